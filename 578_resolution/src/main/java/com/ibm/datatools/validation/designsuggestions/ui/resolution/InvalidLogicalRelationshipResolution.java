/*
 * Supplies marker fixes for logical-model relationships whose references are broken.
 * hasResolutions always answers true, and getResolutions picks one fix per call: removal when the
 * marker's elementId attribute names at least one Entity, rebuild otherwise. Rebuild looks through
 * the files of the project for the real target of every unresolved proxy a marked relationship
 * holds, and re-points that proxy. Removal first drops marked relationships that have lost an end
 * or an end's entity, then resolves or cuts each proxy held under a marked entity, and then cleans
 * the entity's own relationship ends. Each fix runs inside the data tools command manager with a
 * fresh resolvedProxy map.
 */
package com.ibm.datatools.validation.designsuggestions.ui.resolution;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.validation.designsuggestions.ui.l10n.Messages;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.FeatureMapUtil;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.ui.IMarkerResolution;
import org.eclipse.ui.IMarkerResolutionGenerator;
import org.eclipse.ui.IMarkerResolutionGenerator2;

/**
 * Offers either removal of dangling relationships, when the marker names an entity, or a rebuild
 * of proxy references, when it names only relationships. The entity and relationship lists are
 * filled by isDanglingReference from the marker that getResolutions or a resolution's run method
 * is given.
 */
public class InvalidLogicalRelationshipResolution implements IMarkerResolutionGenerator, IMarkerResolutionGenerator2{

	
	private static final String REBUILD_RELATIONSHIP = Messages.rebuild_logical_relationship;
	private static final String REMOVE_RELATIONSHIP = Messages.remove_logical_dangling_relationship;
	
	/**
	 * These lists are refilled from the marker each time getResolutions is called or a resolution
	 * runs.
	 */
	private List<Relationship> relationships = new LinkedList<Relationship>();
	private List<Entity> entities = new LinkedList<Entity>();
	
	/**
	 * Maps an old proxy URI to the URI of the object found for it, and the first mapping is kept.
	 * It is null until a fix runs and is read only on paths that start in run.
	 */
	private HashMap<URI, URI> resolvedProxy;
	
	public IMarkerResolution[] getResolutions(IMarker marker) {
		// Calling isDanglingReference also refills the relationships and entities lists, which the
		// chosen fix reads again when it runs.
		if (isDanglingReference(marker))
			return new IMarkerResolution[] { RemoveRelationship() };
		else
			return new IMarkerResolution[] { RebuildRelationship() };
		
	}
	
	public boolean hasResolutions(IMarker marker) {
		// Because this is always true, a fix is offered even when the marker's ids match nothing;
		// that fix then finds empty lists and changes nothing.
		return true;
	}
	
	/**
	 * Besides answering the question, this collects the marked entities and relationships into
	 * fields that later resolutions read. The getters below collect them again from their marker.
	 */
	private boolean isDanglingReference(IMarker marker) {
		boolean isEntityContext = false;
		// Both lists are cleared first so that ids from an earlier marker do not carry over.
		relationships.clear();
		entities.clear();
		try{
			Resource resource = EMFUtilities.getEMFResource(marker.getResource());
			if (resource != null) {
				EMFUtilities.getOrLoadEMFResource(resource
						.getURI());
				String elementIds = marker.getAttribute("elementId", "");
				StringTokenizer ids = new StringTokenizer(elementIds);
				while (ids.hasMoreTokens()) {
					String id = ids.nextToken();
					// An id that matches no object, or matches one that is neither an Entity nor a
					// Relationship, is skipped. An exception, such as a resource that is not an
					// XMLResource, is printed and keeps whatever was collected so far.
					EObject object = ((XMLResource) resource).getEObject(id);
					if (object != null && object instanceof Entity) {
						isEntityContext = true;
						entities.add((Entity) object);
					}else if (object != null && object instanceof Relationship) {
						relationships.add((Relationship) object);
					}
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return isEntityContext;
	}
	
	private Collection<Relationship> getRelationships(IMarker marker){
		isDanglingReference(marker);
		return relationships;
	}
	
	private Collection<Entity> getEntities(IMarker marker){
		isDanglingReference(marker);
		return entities;
	}
	
	/**
	 * For each unresolved proxy the relationship references, scans the project's top-level files
	 * and stops at the first one that yields a target, then re-points matching proxies in the
	 * relationship's resource. A proxy that no file yields stays as it was. The result is always
	 * true, and run ignores it.
	 */
	private boolean Resolved(Relationship relationship){
		// The parent end is what the fallback in ResolveProxy searches for holders of; it is read
		// once, before any proxy changes.
		RelationshipEnd parentEnd = relationship.getParentEnd();
		Map<EObject, Collection<EStructuralFeature.Setting>> map = EcoreUtil.UnresolvedProxyCrossReferencer.find(relationship);
		for (EObject proxy : map.keySet()) {
			if (proxy.eIsProxy()) {
				Collection<EStructuralFeature.Setting> eFeatures = map.get(proxy);
				InternalEObject brokenObj = (InternalEObject)proxy;
				// The project name is the second segment of the resource URI, so
				// platform:/resource/Sales/model.ldm gives Sales.
				IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(relationship.eResource().getURI().segment(1));
				try {
					for (IResource member : project.members()) {
						if (member instanceof IFile) {
							Resource resource = EMFUtilities.getEMFResource(member);
							if (resource != null && ResolveProxy(resource, parentEnd, brokenObj, eFeatures)){
								resolveAllRelatedProxy(relationship.eResource());
								break;
							}
						}
					}
				} catch (CoreException e) {
					e.printStackTrace();
				}
			}
		}
		
		return true;
	}
	
	/**
	 * Matches by URI fragment first. Only if that fails does it take the first object in resource
	 * of the proxy's exact EClass that references referenced, and setProxy still refuses a target
	 * that is itself a proxy.
	 */
	private boolean ResolveProxy(Resource resource, EObject referenced, InternalEObject proxy, Collection<EStructuralFeature.Setting> features){

		if (resolveProxyReference(resource, proxy, features))
			return true;
		
		EObject reference = findCrossReferencer(resource,referenced, proxy);
				
		if (reference != null) {
			return setProxy(reference, proxy, features);
		}
		
		return false;
		
	}

	/**
	 * Re-points proxy at element's URI, records the old-to-new pair unless the old URI is already
	 * recorded, and writes the proxy back into its features. Returns false with no change when
	 * element is a proxy.
	 */
	private boolean setProxy(EObject element, InternalEObject proxy, Collection<EStructuralFeature.Setting> features){
		if (element.eIsProxy()) {
			return false;
		} else {
			URI uri = EcoreUtil.getURI(element);
			if (!resolvedProxy.containsKey(proxy.eProxyURI()))
				resolvedProxy.put(proxy.eProxyURI(), uri);
			proxy.eSetProxyURI(uri);
			resetReference(proxy, features);
			return true;
		}
	}
	
	private boolean resolveProxyReference(Resource resource, InternalEObject proxy, Collection<EStructuralFeature.Setting> features){
		EObject reference = findProxyReference(resource, proxy.eProxyURI());
		if (reference != null) {
			return setProxy(reference, proxy, features);
		}else
			return false;
		
	}
	
	private EObject findProxyReference(Resource resource, URI uri){
		return resource.getEObject(uri.fragment()); 
	}
	
	/**
	 * Returns the holder of the first setting whose EClass equals the proxy's, or null.
	 */
	private EObject findCrossReferencer(Resource resource, EObject referenced, InternalEObject proxy) {
		Collection<EStructuralFeature.Setting> crossReferencer = EcoreUtil.UsageCrossReferencer.find(referenced, resource);
		
		for (Iterator iterator = crossReferencer.iterator(); iterator.hasNext();) {
			EStructuralFeature.Setting setting = (EStructuralFeature.Setting) iterator.next();
			EObject object = setting.getEObject();
			if (object.eClass() == proxy.eClass() )
				return object;
		}
		
		return null;
	}
	
	/**
	 * Stores the same proxy again in every feature that refers to it once its URI has changed;
	 * list features keep the proxy at its index.
	 */
	private void resetReference(EObject proxy, Collection<EStructuralFeature.Setting> features){
		for (EStructuralFeature.Setting setting : features) {
			EStructuralFeature feature = setting.getEStructuralFeature();

			if (FeatureMapUtil.isMany(setting.getEObject(), feature)) {
				// For multiplicity-many features, put the proxy back at its
				// index in the list.
				@SuppressWarnings("unchecked")
				List<Object> list = (List<Object>) setting.getEObject().eGet(feature);
				list.set(list.indexOf(proxy), proxy);
			} else {
				// For single-values, we need to put the proxy back in the
				// feature.
				setting.getEObject().eSet(feature,proxy);

			}
		}
	}
	
	/**
	 * Order matters: marked relationships are cleaned before the entity's proxies are handled, and
	 * the entity's ends are cleaned last.
	 */
	private void removeDanglingReference(Entity entity){
		for (Relationship relationship : relationships)
			if (relationship.eResource() != null)
				cleanDanglingRelationship(relationship);
		Map<EObject, Collection<EStructuralFeature.Setting>> map = EcoreUtil.ProxyCrossReferencer.find(entity);
		for (EObject proxy : map.keySet()) {
			Collection<EStructuralFeature.Setting> eFeatures = map.get(proxy);
			// Only a match by URI fragment counts here, with no cross-reference fallback as in the
			// rebuild fix, and an unmatched proxy is cut from its features.
			if (! canBeResolved((InternalEObject)proxy, entity.eResource(), eFeatures))
				removeReference(proxy, eFeatures);
		}
	
		cleanDanglingRelationship(entity);
	}
	
	private void cleanDanglingRelationship(Relationship relationship){
		boolean isdangling = false;
		RelationshipEnd childEnd = relationship.getChildEnd();
		RelationshipEnd parentEnd = relationship.getParentEnd();
		
		// A relationship is dangling when an end is missing or an end has no entity. For example,
		// a child end on entity A with a parent end whose entity is null is dangling, so A loses
		// its child end and the relationship is dropped.
		if ((childEnd == null) || (parentEnd == null))
			isdangling = true;
		else if ((childEnd != null) && (childEnd.getEntity() == null))
			isdangling = true;
		else if ((parentEnd != null) && (parentEnd.getEntity() == null))
			isdangling = true;
		
		if (isdangling) {
			if ((childEnd != null) && (childEnd.getEntity() != null)) {
				Entity entity = childEnd.getEntity();
				entity.getRelationshipEnds().remove(childEnd);
			}
			if ((parentEnd != null) && (parentEnd.getEntity() != null)) {
				Entity entity = parentEnd.getEntity();
				entity.getRelationshipEnds().remove(parentEnd);
			}

			// The ends are cleared and the relationship is taken out of its resource's top-level
			// contents, so the relationship needs a resource at this point.
			relationship.getRelationshipEnds().clear();
			relationship.eResource().getContents().remove(relationship);
		}
	}
	
	
	
	
	private void cleanDanglingRelationship(Entity entity){
		// Ends and relationships are gathered first and changed after the loop, because removing
		// ends and cleaning relationships both alter the entity's relationship-end list, which is
		// being iterated.
		Vector<RelationshipEnd> danglingEnds = new Vector<RelationshipEnd>();
		Vector<Relationship> danglingRels = new Vector<Relationship>();
		List<RelationshipEnd> list = entity.getRelationshipEnds();
		for (RelationshipEnd end : list) {
			Relationship relationship = end.getRelationship();
			if (relationship == null) {
				danglingEnds.add(end);
			} else{
				danglingRels.add(relationship);
			}
		}
		// An end with no relationship is removed from the entity and from its resource's top-level
		// contents.
		for (RelationshipEnd end : danglingEnds) {
			list.remove(end);
			end.eResource().getContents().remove(end);
		}
		// Each relationship reached through one of the entity's ends is checked, and dropped only
		// if it is dangling.
		for (Relationship rel : danglingRels)
			cleanDanglingRelationship(rel);
	}
	
	/**
	 * Scans the project's top-level files for an object whose fragment matches the proxy's, and on
	 * the first hit re-points the resource's other proxies that carry a recorded old URI. A
	 * CoreException from members() is printed and returns false, so the caller removes the proxy.
	 */
	private boolean canBeResolved(InternalEObject proxy, Resource resource,
			Collection<EStructuralFeature.Setting> features) {
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(resource.getURI().segment(1));
		try {
			for (IResource member : project.members()) {
				if (member instanceof IFile) {
					Resource r = EMFUtilities.getEMFResource(member);
					if (r != null && resolveProxyReference(r, proxy, features)){
						resolveAllRelatedProxy(resource);
						return true;
					}
				}
			}
		} catch (CoreException e) {
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * Used when no file supplies the target, so the broken reference is dropped instead of kept.
	 */
	private void removeReference(EObject proxy, Collection<EStructuralFeature.Setting> features){
		for (EStructuralFeature.Setting setting : features) {
			EStructuralFeature feature = setting.getEStructuralFeature();

			if (FeatureMapUtil.isMany(setting.getEObject(), feature)) {
				// For multiplicity-many features, remove the proxy from the list.
				@SuppressWarnings("unchecked")
				List<Object> list = (List<Object>) setting.getEObject().eGet(feature);
				list.remove(proxy);
			} else {
				// For single-values, clear the feature.
				setting.getEObject().eSet(feature,null);

			}
		}
	}
	
	/**
	 * Re-points every proxy in the resource whose current URI is a recorded old URI; others are
	 * left alone.
	 */
	private void resolveAllRelatedProxy(Resource resource){
		Map<EObject, Collection<EStructuralFeature.Setting>> map = EcoreUtil.ProxyCrossReferencer.find(resource);
		for (EObject proxy : map.keySet()) {
			if (resolvedProxy.containsKey(((InternalEObject) proxy).eProxyURI()))
				((InternalEObject) proxy).eSetProxyURI(resolvedProxy.get(((InternalEObject) proxy).eProxyURI()));
		}
	}
	
	private IMarkerResolution RebuildRelationship(){
		return new IMarkerResolution() {
			
			public String getLabel() {
				return REBUILD_RELATIONSHIP;
			}
			
			public void run(final IMarker marker) {
				DataToolsPlugin.getDefault().getCommandManager()
				.runCommand(new Runnable() {
					public void run() {
						// initial hash table for restore proxy
						resolvedProxy = new HashMap<URI, URI>();
						// The marker is read again here, so the lists reflect the marker when the
						// fix runs, not when getResolutions was called.
						Collection<Relationship> coll = getRelationships(marker);
						for (Relationship relationship : coll)
							Resolved(relationship);
					}
				});
			}
		};
	}
	
	private IMarkerResolution RemoveRelationship(){
		return new IMarkerResolution() {
			
			public String getLabel() {
				return REMOVE_RELATIONSHIP;
			}
			
			public void run(final IMarker marker) {
				DataToolsPlugin.getDefault().getCommandManager()
				.runCommand(new Runnable() {
					public void run() {
						// initial hash table for restore proxy
						resolvedProxy = new HashMap<URI, URI>();
						Collection<Entity> coll = getEntities(marker);
						for (Entity entity : coll)
							removeDanglingReference(entity);
					}
				});
			}
		};
	}
}
