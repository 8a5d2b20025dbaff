/*
 * Scans a logical model resource for references to objects stored in other resources: the domains
 * of attributes, the attribute groups of entities, the entities at the other end of relationships
 * and generalizations, and the entities shown on diagrams. Each cross-resource reference adds the
 * referenced model's path to the returned names and is recorded in a caller-owned map, keyed first
 * by the referenced file and then by the referring object. Entries that come back as strings, and
 * relationship or generalization ends with no entity or resource, become warning markers.
 * reportReferences later turns one file's entries of that map into info markers. Every marker
 * carries REPORT=REFERENCES, so cleanupMarkers removes only these.
 */
package com.ibm.datatools.logical.internal.ui.util;

import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.diagram.core.util.DiagramHelper;
import com.ibm.datatools.logical.LogicalPlugin;
import com.ibm.datatools.logical.containment.LogicalModelContainment;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.logical.util.NamespaceHelper;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.AttributeGroup;
import com.ibm.db.models.logical.Domain;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Generalization;
import com.ibm.db.models.logical.Relationship;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.datatools.connectivity.sqm.internal.core.ResourceUtil;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.gmf.runtime.common.ui.util.WorkbenchPartActivator;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.ui.texteditor.MarkerUtilities;

/**
 * Tracks resource references against the logical model
 * 
 *
 */
public class LogicalReferenceHelper {

	/**
	 * getName strips this prefix from platform resource URI paths but keeps its trailing slash.
	 */
	private static final String RESOURCE = "/resource/";
	/**
	 * getReferencedModelsAsString ends every name with this separator, and referencedModelExists
	 * relies on that to match whole names only.
	 */
	private static final String SEPARATOR = ";";

	/**
	 * REPORT=REFERENCES tags the markers created here. SUBJECT holds the referring object and
	 * REFERENCEID holds the referenced object's URI fragment or its name.
	 * LogicalReferenceNavigation reads both back.
	 */
	public static final String REPORT = "report";
	public static final String REFERENCES = "references";
	public static final String SUBJECT = "subject";
	public static final String REFERENCEID = "referenceId";

	/**
	 * Localized words inserted into marker messages between the referenced object and its
	 * location.
	 */
	public static final String BELONGS = ResourceLoader.getResourceLoader().queryString("DATATOOLS.LOGICAL.UI.REFERENCE.BELONGS");
	public static final String UNRESOLVED = ResourceLoader.getResourceLoader().queryString("DATATOOLS.LOGICAL.UI.REFERENCE.UNRESOLVED");

	private LogicalModelContainment containment = LogicalModelContainment.eINSTANCE;
	private LogicalPlugin plugin = LogicalPlugin.getDefault();
	/**
	 * Reset at the start of each scan, so only a scan that finds an unresolved reference opens
	 * the Problems view.
	 */
	private boolean unresolved = false;

	/**
	 * Returns the names of all models referenced by the specified resource.
	 * 
	 * @param res
	 *            The resource to search for references.
	 */
	@SuppressWarnings("unchecked")
	public Collection<String> getReferencedModels(Resource res, HashMap<IResource, HashMap<EObject, Set<SQLObject>>> referenceMap) {

		// A null resource returns before the map or any markers are touched.
		if (res == null)
			return Collections.<String>emptyList();

		IResource ires = EMFUtilities.getIFile(res);
		// A resource with no existing workspace file also returns early, leaving the map and old
		// markers as they were.
		if (null == ires || !ires.exists()) {
			return Collections.<String>emptyList();
		}

		// Cleanup all existing markers
		referenceMap.clear(); // all references replaced by current scan
		// Existing reference markers are removed first so a rescan does not duplicate them.
		cleanupMarkers(ires);
		unresolved = false;

		// Only the first root element that is a logical Package is scanned.
		com.ibm.db.models.logical.Package root = null;
		EObject[] objects = ResourceUtil.getRootElements(res);
		for (EObject eObj : objects) {
			if (eObj instanceof com.ibm.db.models.logical.Package) {
				root = (com.ibm.db.models.logical.Package) eObj;
				break;
			}
		}

		// With no package root the result is empty, even though the map and markers have already
		// been cleared.
		if (root == null)
			return Collections.<String>emptyList();

		// The set drops duplicates: ten attributes using domains from one other model add that
		// model's name once.
		Set<String> refModels = new HashSet<String>();
		List<Entity> entList = containment.getEntitiesRecursively(root);
		List<Diagram> diagramList = DiagramHelper.getAllDiagrams(root);

		// Each attribute maps either to a Domain or to a String; only these two kinds are handled.
		Map<Attribute, Object> refDomainMap = plugin.getAllReferencedDomains(root);
		Set<Attribute> attSet = refDomainMap.keySet();
		for (Attribute att : attSet) {
			Object obj = refDomainMap.get(att);
			// A String entry cannot be followed to another model, so it becomes a warning marker
			// and sets the flag that opens the Problems view.
			if (obj instanceof String) {
				String dt = (String) obj;
				setMarker(IMarker.SEVERITY_WARNING, ires, att, dt);
				unresolved = true;
			} else if (obj instanceof Domain) {
				Domain domain = (Domain) obj;
				Resource domainRes = domain.eResource();
				// A domain without a resource or URI is skipped with no marker.
				if (domainRes != null && domainRes.getURI() != null) {
					// References inside the same resource are neither returned nor recorded;
					// continue moves on to the next attribute.
					if (domainRes == res) // same model
						continue;
					String domainModel = getName(domainRes.getURI());
					refModels.add(domainModel);
					IResource idomainRes = EMFUtilities.getIFile(domainRes);
					// Recorded under the domain's file, with the attribute as subject.
					addReference(referenceMap, idomainRes, att, domain);
				}
			}
		}

		// Each entity maps to a list that can mix String entries and AttributeGroup objects.
		Map<Entity, List> refAttGroupMap = plugin.getAllReferencedAttributeGroups(root);
		Set<Entity> entSet = refAttGroupMap.keySet();
		for (Entity ent : entSet) {
			List agList = refAttGroupMap.get(ent);
			for (Object obj : agList) {
				if (obj instanceof String) {
					String agr = (String) obj;
					setMarker(IMarker.SEVERITY_WARNING, ires, ent, agr);
					unresolved = true;
				} else if (obj instanceof AttributeGroup) {
					AttributeGroup ag = (AttributeGroup) obj;
					Resource agRes = ag.eResource();
					if (agRes != null && agRes.getURI() != null) {
						// Here continue skips only this group, not the rest of the entity's list.
						if (agRes == res) // same model
							continue;
						String agModel = getName(agRes.getURI());
						refModels.add(agModel);
						IResource iagRes = EMFUtilities.getIFile(agRes);
						addReference(referenceMap, iagRes, ent, ag);
					}
				}
			}
		}

		// Traverse each entity and record relationship and generalization
		// references
		for (Entity ent : entList) {
			// For these relationships the parent end's entity is the one checked. A relationship
			// with no parent end is skipped without a marker.
			List<Relationship> relList = ent.getRelationships();
			for (Relationship rel : relList) {
				if (rel.getParentEnd() == null) {
					continue;
				}
				Entity refEnt = rel.getParentEnd().getEntity();
				processRelGenRefEntity(ires, ent, rel, refEnt, res, referenceMap, refModels);
			}

			// For referencing relationships, with and without a primary key, the child end's
			// entity is the one checked instead.
			relList = ent.getReferencingRelationships();
			relList.addAll(ent.getReferencingRelationshipsWithoutPrimaryKey());
			for (Relationship rel : relList) {
				if (rel.getChildEnd() == null) {
					continue;
				}
				Entity refEnt = rel.getChildEnd().getEntity();
				processRelGenRefEntity(ires, ent, rel, refEnt, res, referenceMap, refModels);
			}

			// Generalizations check the supertype; specializations below check the subtype.
			List<Generalization> genList = ent.getGeneralizations();
			for (Generalization gen : genList) {
				Entity refEnt = gen.getSupertype();
				processRelGenRefEntity(ires, ent, gen, refEnt, res, referenceMap, refModels);
			}

			genList = ent.getSpecializations();
			for (Generalization gen : genList) {
				Entity refEnt = gen.getSubtype();
				processRelGenRefEntity(ires, ent, gen, refEnt, res, referenceMap, refModels);
			}
		}

		// Every persisted child of a diagram is cast to Node. Its element counts only if it is an
		// Entity in another resource, and the diagram is recorded as the subject.
		for (Diagram diagram : diagramList) {
			@SuppressWarnings("rawtypes")
			Iterator iter = (diagram.getPersistedChildren()).iterator();
			while (iter.hasNext()) {
				EObject eobj = ((Node) iter.next()).getElement();
				if (eobj instanceof Entity) {
					Entity ent = (Entity) eobj;
					Resource entRes = ent.eResource();
					if (entRes != null && entRes.getURI() != null) {
						if (entRes == res) // same model
							continue;
						String entModel = getName(entRes.getURI());
						refModels.add(entModel);
						IResource ientRes = EMFUtilities.getIFile(entRes);
						addReference(referenceMap, ientRes, diagram, ent);
					}
				}
			}
		}

		// The Problems view opens only when this scan found something unresolved.
		if (unresolved)
			openProblemView();

		return refModels;
	}

	/**
	 * The subject recorded is the relationship or generalization, not the entity. A referenced
	 * entity with a resource but a null URI is ignored. A missing entity, or one with no resource,
	 * becomes a warning.
	 */
	private void processRelGenRefEntity(IResource ires, Entity ent, SQLObject relGen, Entity refEnt, Resource res,
			HashMap<IResource, HashMap<EObject, Set<SQLObject>>> referenceMap, Set<String> refModels) {

		if (refEnt != null && refEnt.eResource() != null) {
			Resource reRes = refEnt.eResource();
			if (reRes.getURI() != null) {
				if (reRes != res) { // if not same model
					String reModel = getName(reRes.getURI());
					refModels.add(reModel);
					IResource ireRes = EMFUtilities.getIFile(reRes);
					addReference(referenceMap, ireRes, relGen, refEnt);
				}
			}
		} else {
			setMarker(IMarker.SEVERITY_WARNING, ires, ent, relGen, refEnt);
			unresolved = true;
		}

	}

	/**
	 * Creates the inner map and set on first use. The set drops a reference already recorded for
	 * the same subject.
	 */
	private void addReference(HashMap<IResource, HashMap<EObject, Set<SQLObject>>> referenceMap, IResource irefRes,
			EObject subject, SQLObject reference) {
		if (!referenceMap.containsKey(irefRes)) {
			HashMap<EObject, Set<SQLObject>> subjectMap = new HashMap<EObject, Set<SQLObject>>();
			referenceMap.put(irefRes, subjectMap);
		}
		HashMap<EObject, Set<SQLObject>> subjectMap = referenceMap.get(irefRes);
		if (!subjectMap.containsKey(subject)) {
			Set<SQLObject> refSet = new HashSet<SQLObject>();
			subjectMap.put(subject, refSet);
		}
		subjectMap.get(subject).add(reference);
	}

	/**
	 * Report all the references from a model
	 * 
	 * @param res
	 *            current resource
	 * @param irefRes
	 * @param referenceMap
	 */
	public void reportReferences(Resource res, IResource irefRes, HashMap<IResource, HashMap<EObject, Set<SQLObject>>> referenceMap) {
		// Markers go on res's file after its old reference markers are cleared, and only irefRes's
		// entries are reported. The casts rely on the pairs built by getReferencedModels:
		// Attribute to Domain, Entity to AttributeGroup, Relationship or Generalization to Entity,
		// Diagram to Entity.
		IResource ires = EMFUtilities.getIFile(res);
		cleanupMarkers(ires);
		HashMap<EObject, Set<SQLObject>> subjectMap = referenceMap.get(irefRes);
		if (subjectMap != null) {
			Set<EObject> subjSet = subjectMap.keySet();
			for (EObject subject : subjSet) {
				Set<SQLObject> refSet = subjectMap.get(subject);
				for (SQLObject reference : refSet) {
					if (subject instanceof Attribute) {
						Attribute att = (Attribute) subject;
						Domain domain = (Domain) reference;
						setMarker(IMarker.SEVERITY_INFO, ires, att, domain);
					} else if (subject instanceof Entity) {
						Entity ent = (Entity) subject;
						AttributeGroup ag = (AttributeGroup) reference;
						setMarker(IMarker.SEVERITY_INFO, ires, ent, ag);
					} else if (subject instanceof Relationship) {
						Relationship rel = (Relationship) subject;
						Entity refEnt = (Entity) reference;
						Entity ent = null;
						// The entity named in the location is the side other than the referenced
						// one: the owning entity, unless that is refEnt, in which case the parent
						// end's entity.
						if (refEnt != rel.getOwningEntity()) {
							ent = rel.getOwningEntity();
						} else {
							ent = rel.getParentEnd().getEntity();
						}
						setMarker(IMarker.SEVERITY_INFO, ires, ent, rel, refEnt);
					} else if (subject instanceof Generalization) {
						Generalization gen = (Generalization) subject;
						Entity refEnt = (Entity) reference;
						Entity ent = null;
						// Likewise the subtype is named, unless the subtype is the referenced
						// entity, in which case the supertype.
						if (refEnt != gen.getSubtype()) {
							ent = gen.getSubtype();
						} else {
							ent = gen.getSupertype();
						}
						setMarker(IMarker.SEVERITY_INFO, ires, ent, gen, refEnt);
					} else if (subject instanceof Diagram) {
						Diagram diagram = (Diagram) subject;
						Entity ent = (Entity) reference;
						// The diagram's host object is cast to a logical Package, whose qualified
						// name prefixes the location.
						com.ibm.db.models.logical.Package pkg = (com.ibm.db.models.logical.Package) DiagramHelper.getHostSQLObject(diagram);
						setMarker(IMarker.SEVERITY_INFO, ires, pkg, diagram, ent);
					}
				}
			}
		}
		// Opens the Problems view on every call, even when irefRes has no entries.
		openProblemView();
	}

	/**
	 * The location is the attribute's qualified name. A resolved domain gives a message of EClass
	 * name, qualified name, BELONGS and platform path, and its URI fragment becomes the
	 * referenceId. Anything else is treated as an unresolved name.
	 */
	public void setMarker(int severity, IResource res, Attribute att, Object reference) {

		String location = String.format("%s", NamespaceHelper.getQualifiedName(att)); //$NON-NLS-1$
		String message;
		String referenceId = null;

		if (reference instanceof Domain) {
			Domain domain = (Domain) reference;
			Resource domainRes = domain.eResource();
			message = String.format(domain.eClass().getName() + " \"%s\" %s \"%s\"", NamespaceHelper.getQualifiedName(domain), BELONGS,
					domainRes.getURI().toPlatformString(true));
			referenceId = domainRes.getURIFragment(domain);
		} else {
			// The unresolved value's toString serves as both the displayed name and the
			// referenceId.
			message = String.format("Domain \"%s\" %s \"%s\"", reference.toString(), BELONGS, UNRESOLVED);
			referenceId = reference.toString();
		}

		setMarker(severity, res, message, location, att, referenceId);
	}

	/**
	 * Same scheme as the attribute overload, for an entity and its attribute group.
	 */
	public void setMarker(int severity, IResource res, Entity ent, Object reference) {

		String location = String.format("%s", NamespaceHelper.getQualifiedName(ent)); //$NON-NLS-1$
		String message;
		String referenceId = null;

		if (reference instanceof AttributeGroup) {
			AttributeGroup ag = (AttributeGroup) reference;
			Resource agRes = ag.eResource();
			message = String.format(ag.eClass().getName() + " \"%s\" %s \"%s\"", NamespaceHelper.getQualifiedName(ag), BELONGS,
					agRes.getURI().toPlatformString(true));
			referenceId = agRes.getURIFragment(ag);
		} else {
			message = String.format("AttributeGroup \"%s\" %s \"%s\"", reference.toString(), BELONGS, UNRESOLVED);
			referenceId = reference.toString();
		}
		setMarker(severity, res, message, location, ent, referenceId);

	}

	/**
	 * The location is the entity's qualified name plus "::" and the relationship or generalization
	 * name. A null refEnt puts "null" in the message and leaves referenceId null.
	 */
	public void setMarker(int severity, IResource res, Entity ent, SQLObject relGen, Entity refEnt) {
		String location = String.format("%s::%s", NamespaceHelper.getQualifiedName(ent), relGen.getName()); //$NON-NLS-1$
		String message;
		String referenceId = null;
		if (refEnt != null && refEnt.eResource() != null) {
			Resource peRes = refEnt.eResource();
			message = String.format(refEnt.eClass().getName() + " \"%s\" %s \"%s\"", NamespaceHelper.getQualifiedName(refEnt), BELONGS,
					peRes.getURI().toPlatformString(true));
			referenceId = peRes.getURIFragment(refEnt);
		} else if (refEnt != null) {
			message = String.format("Entity \"%s\" %s \"%s\"", refEnt.getName(), BELONGS, UNRESOLVED);
			referenceId = refEnt.getName();
		} else {
			message = String.format("Entity \"%s\" %s \"%s\"", null, BELONGS, UNRESOLVED);
		}
		setMarker(severity, res, message, location, relGen, referenceId);
	}

	/**
	 * The location is the package name, "::" and the diagram name. The entity is expected to have
	 * a resource with a URI.
	 */
	public void setMarker(int severity, IResource res, com.ibm.db.models.logical.Package pkg, Diagram diagram, Entity entity) {

		String location = String.format("%s::%s", NamespaceHelper.getQualifiedName(pkg), diagram.getName()); //$NON-NLS-1$
		Resource entityRes = entity.eResource();
		String message = String.format(entity.eClass().getName() + " \"%s\" %s \"%s\"", NamespaceHelper.getQualifiedName(entity), BELONGS,
				entityRes.getURI().toPlatformString(true));
		String referenceId = entityRes.getURIFragment(entity);
		setMarker(severity, res, message, location, diagram, referenceId);
	}

	/**
	 * The subject EObject itself is stored as a marker attribute. Exceptions are printed and
	 * swallowed, so one failed marker does not stop a scan.
	 */
	public void setMarker(int severity, IResource resource, String message, String location, EObject subject, String referenceId) {
		try {
			Map attrs = new HashMap();
			attrs.put(IMarker.SEVERITY, new Integer(severity));
			attrs.put(IMarker.MESSAGE, message);
			attrs.put(IMarker.LOCATION, location);
			attrs.put(REPORT, REFERENCES);
			attrs.put(SUBJECT, subject);
			attrs.put(REFERENCEID, referenceId);
			// The same marker type id is used by cleanupMarkers and
			// LogicalReferenceNavigation.provides.
			MarkerUtilities.createMarker(resource, attrs, "com.ibm.datatools.logical.ui.LogicalReferenceMarker");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void cleanupMarkers(IResource r) {
		try {
			// Searches the resource and all its members, and deletes only markers tagged
			// REPORT=REFERENCES.
			if (r.exists()) {
				IMarker[] markers = r.findMarkers("com.ibm.datatools.logical.ui.LogicalReferenceMarker", true, IResource.DEPTH_INFINITE);
				for (IMarker marker : markers) {
					if (REFERENCES.equals(marker.getAttribute(REPORT)))
						marker.delete();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Open the Problem view
	 */
	public void openProblemView() {
		try {
			// Failures to show the view are printed and ignored.
			WorkbenchPartActivator.showProblemView();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the names of all models referenced by the specified resource,
	 * separated by SEPARATOR.
	 * 
	 * @param r
	 *            The resource to search for references.
	 */
	public String getReferencedModelsAsString(Resource r) {
		// Each name is followed by SEPARATOR, so two models give "/p/a.ldm;/p/b.ldm;", in the
		// set's iteration order.
		String refModels = "";
		// The map is a throwaway, but the scan still clears and rewrites the file's markers.
		Iterator<String> iter = getReferencedModels(r, new HashMap<IResource, HashMap<EObject, Set<SQLObject>>>()).iterator();
		while (iter.hasNext()) {
			refModels += iter.next();
			refModels += SEPARATOR;
		}
		return refModels;
	}

	/**
	 * Example: "/resource/p/m.ldm" has the 10-character prefix, and substring(9) yields
	 * "/p/m.ldm". Other paths are returned unchanged.
	 */
	private String getName(URI uri) {
		String path = uri.path();
		if (path.startsWith(RESOURCE))
			return path.substring(RESOURCE.length() - 1);
		else
			return path;
	}

	/**
	 * Returns true if the provided path corresponds to a referenced model.
	 * 
	 * @param path
	 *            The fully qualified path of a model.
	 */
	public boolean referencedModelExists(Resource res, String path) {

		// Example: names "/p/a;/p/b;" become ";/p/a;/p/b;", so "/p/a" matches as ";/p/a;" but "/p"
		// does not.
		String refModels = SEPARATOR + getReferencedModelsAsString(res);
		// The path must match a whole name between separators in the joined names.
		// Each call runs a full scan.
		if (refModels.contains(SEPARATOR + path + SEPARATOR)) {
			return true;
		}
		return false;
	}
}
