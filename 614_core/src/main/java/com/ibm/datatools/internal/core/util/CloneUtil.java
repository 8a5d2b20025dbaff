package com.ibm.datatools.internal.core.util;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.modelbase.sql.schema.Catalog;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Copies model elements with their contained elements and the references among them, keeping a map from each original to its copy.
 * The data tools platform's IBM enablement serves it as {@link org.eclipse.datatools.enablement.ibm.util.CloneUtil}; the
 * clone and cloneWithElementMap methods are this class's own (the served ones return no copies).
 */
public class CloneUtil extends org.eclipse.datatools.enablement.ibm.util.CloneUtil {

	/**
	 * The element's counterpart in the map; with searchContainers, where it has none of its own,
	 * the one the served lookup finds under its nearest mapped container.
	 */
	public static EObject findMappedElement(EObject element, Map map, boolean searchContainers) {
		if (searchContainers) {
			return findMappedElement(element, map);
		}
		return (EObject) map.get(element);
	}

	/**
	 * The element's counterpart in the map, else the one the served lookup finds under its nearest
	 * mapped container. A database that holds its schemas in one unnamed catalog (a Derby database
	 * read from the server) is searched there for those of a database without catalogs (its model).
	 */
	public static EObject findMappedElement(EObject element, Map map) {
		EObject mapped = org.eclipse.datatools.enablement.ibm.util.CloneUtil.findMappedElement(element, map);
		for (Iterator it = ContainmentServiceImpl.INSTANCE.getAllContainers(element).iterator(); mapped == null && it.hasNext();) {
			Object container = it.next();
			Object counterpart = map.get(container);
			if (container instanceof Database && ((Database) container).getCatalogs().isEmpty() && counterpart instanceof Database
					&& ((Database) counterpart).getCatalogs().size() == 1) {
				Catalog catalog = (Catalog) ((Database) counterpart).getCatalogs().get(0);
				if (catalog.getName() == null || catalog.getName().length() == 0) {
					Map inCatalog = new HashMap(map);
					inCatalog.put(container, catalog);
					mapped = org.eclipse.datatools.enablement.ibm.util.CloneUtil.findMappedElement(element, inCatalog);
				}
			}
		}
		return mapped;
	}

	public static EObject[] clone(EObject target, EObject source) {
		return cloneWithElementMap(target, source, new HashMap());
	}

	public static EObject[] clone(EObject[] targets, EObject[] sources) {
		return cloneWithElementMap(targets, sources, new HashMap());
	}

	public static EObject[] cloneWithElementMap(EObject target, EObject source, Map map) {
		return cloneWithElementMap(target, source, map, false, true);
	}

	public static EObject[] cloneWithElementMap(EObject target, EObject source, Map map, boolean cloneCrossModelReference) {
		return cloneWithElementMap(target, source, map, false, true, cloneCrossModelReference);
	}

	public static EObject[] cloneWithElementMap(EObject target, EObject source, Map map, boolean reparent, boolean copyReferences) {
		return cloneWithElementMap(target, source, map, reparent, copyReferences, true);
	}

	public static EObject[] cloneWithElementMap(EObject target, EObject source, Map map, boolean reparent, boolean copyReferences,
			boolean cloneCrossModelReference) {
		return cloneWithElementMap(new EObject[] { target }, new EObject[] { source }, map, reparent, copyReferences,
				cloneCrossModelReference);
	}

	public static EObject[] cloneWithElementMap(EObject[] targets, EObject[] sources, Map map) {
		return cloneWithElementMap(targets, sources, map, false, true);
	}

	public static EObject[] cloneWithElementMap(EObject[] targets, EObject[] sources, Map map, boolean reparent, boolean copyReferences) {
		return cloneWithElementMap(targets, sources, map, reparent, copyReferences, true);
	}

	/**
	 * Puts each source (reparent) or a copy of it with all it contains (EMF's containment and the
	 * containment service's, e.g. a table's columns, keys and indexes) into its target, the new
	 * container, in the feature that holds the source in its own container. References among the
	 * copies point at the copies; a reference to an element left out points at the element the
	 * map pairs with it, at the target in place of the source's container, or, with
	 * copyReferences, at the element itself where it lies in a target's model or
	 * cloneCrossModelReference allows another model.
	 * @param map receives each original and its copy
	 * @return the sources' copies (the moved sources), one for each source
	 */
	private static EObject[] cloneWithElementMap(EObject[] targets, EObject[] sources, Map map, boolean reparent,
			boolean copyReferences, boolean cloneCrossModelReference) {
		ContainmentService containment = ContainmentServiceImpl.INSTANCE;
		EObject[] result = new EObject[sources.length];
		if (reparent) {
			for (int i = 0; i < sources.length; i++) {
				result[i] = addToTarget(targets[i], sources[i], sources[i]) ? sources[i] : null;
			}
			return result;
		}
		ElementCopier copier = new ElementCopier(map, copyReferences, cloneCrossModelReference);
		for (int i = 0; i < sources.length; i++) {
			copier.targetRoots.add(containment.getRootElement(targets[i]));
			EObject container = containment.getContainer(sources[i]);
			if (container != null) {
				copier.counterparts.put(container, targets[i]);
			}
		}
		for (int i = 0; i < sources.length; i++) {
			result[i] = copier.copy(sources[i]);
		}
		copier.copyReferences();
		map.putAll(copier);
		for (int i = 0; i < sources.length; i++) {
			if (!addToTarget(targets[i], sources[i], result[i])) {
				result[i] = null;
			}
		}
		return result;
	}

	/** Puts element into target, in the feature that holds source; false when target has none. */
	private static boolean addToTarget(EObject target, EObject source, EObject element) {
		EStructuralFeature feature = ContainmentServiceImpl.INSTANCE.getContainmentFeature(source);
		if (feature == null || !target.eClass().getEAllStructuralFeatures().contains(feature)) {
			feature = null;
			for (Iterator it = target.eClass().getEAllContainments().iterator(); it.hasNext() && feature == null;) {
				EReference reference = (EReference) it.next();
				if (reference.getEReferenceType().isSuperTypeOf(element.eClass())) {
					feature = reference;
				}
			}
			// else a reference of the target that holds such elements, as a database's schemas (held by
			// the containment service, not by EMF) for a schema taken from a catalog
			for (Iterator it = target.eClass().getEAllReferences().iterator(); it.hasNext() && feature == null;) {
				EReference reference = (EReference) it.next();
				if (reference.getEReferenceType().isSuperTypeOf(element.eClass())) {
					feature = reference;
				}
			}
			if (feature == null) {
				return false;
			}
		}
		if (feature.isMany()) {
			List list = (List) target.eGet(feature);
			if (!list.contains(element)) {
				list.add(element);
			}
		} else {
			target.eSet(feature, element);
		}
		// elements held only by the containment service lie in their container's resource
		if (element.eContainer() == null && target.eResource() != null) {
			if (element.eResource() != target.eResource()) {
				target.eResource().getContents().add(element);
			}
			reResource(element);
		}
		return true;
	}

	private static class ElementCopier extends EcoreUtil.Copier {
		private static final long serialVersionUID = 1L;

		private final Map map;
		private final boolean copyReferences;
		private final boolean cloneCrossModelReference;
		final Set targetRoots = new HashSet();
		final Map counterparts = new HashMap();
		private EReference reference;

		ElementCopier(Map map, boolean copyReferences, boolean cloneCrossModelReference) {
			super(true, false);
			this.map = map;
			this.copyReferences = copyReferences;
			this.cloneCrossModelReference = cloneCrossModelReference;
		}

		/** Copies what EMF and the containment service say the object contains. */
		public EObject copy(EObject eObject) {
			EObject copy = super.copy(eObject);
			Collection contained = ContainmentServiceImpl.INSTANCE.getContainedElements(eObject);
			for (Iterator it = contained == null ? null : contained.iterator(); it != null && it.hasNext();) {
				EObject child = (EObject) it.next();
				if (!containsKey(child) && child.eContainer() == null) {
					copy(child);
				}
			}
			return copy;
		}

		protected void copyReference(EReference eReference, EObject eObject, EObject copyEObject) {
			reference = eReference;
			super.copyReference(eReference, eObject, copyEObject);
		}

		/** @return what a copy refers to in place of obj, or null to leave it out */
		public EObject get(Object obj) {
			EObject copy = super.get(obj);
			if (copy != null || !(obj instanceof EObject) || reference == null) {
				return copy;
			}
			Object mapped = map.get(obj);
			if (mapped == null) {
				mapped = counterparts.get(obj);
			}
			if (mapped instanceof EObject) {
				// a counterpart of another kind (the target database for a schema's catalog) is left out
				return reference.getEReferenceType().isInstance(mapped) ? (EObject) mapped : null;
			}
			EObject referenced = (EObject) obj;
			boolean keep = copyReferences && (reference.getEOpposite() == null || reference.getEOpposite().isMany())
					&& (cloneCrossModelReference || targetRoots.contains(ContainmentServiceImpl.INSTANCE.getRootElement(referenced)));
			return keep ? referenced : null;
		}
	}
}
