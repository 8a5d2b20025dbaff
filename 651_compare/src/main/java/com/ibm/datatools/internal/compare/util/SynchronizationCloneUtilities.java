package com.ibm.datatools.internal.compare.util;

import com.ibm.datatools.internal.compare.CompareItemDescriptorRegistry;
import com.ibm.datatools.internal.compare.ext.RequiredProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Copies objects of one model into another for a synchronization: source (with all it contains)
 * is copied under target, in the containment feature that holds source in its own container.
 * The references of the copies point at the copies, at the objects the element map pairs with
 * the referenced ones, or at their counterparts (same path) in the target's model; references to
 * other models are kept only when cross model references are cloned. Every copy is added to the
 * element map (source object to copy), and the elements the contributed required providers name
 * for source are copied along.
 */
public class SynchronizationCloneUtilities {

	private SynchronizationCloneUtilities() {
	}

	/**
	 * @param target the object that gets the copy
	 * @param source the object to copy
	 * @param elementMap source objects to their target counterparts; receives the copies
	 * @param cloneCrossModelReference keep references to objects of other models
	 * @return the copies made, source's copy first
	 */
	public static EObject[] cloneWithElementMapForCompareAndSyncOnly(EObject target, EObject source, Map elementMap,
			boolean cloneCrossModelReference) {
		return cloneWithElementMapForCompareOnly(target, source, elementMap, Collections.EMPTY_LIST,
				new ArrayList(), cloneCrossModelReference);
	}

	/**
	 * The same, for a synchronization in the given direction.
	 */
	public static EObject[] cloneWithElementMapForCompareAndSyncOnly(EObject target, EObject source, Map elementMap,
			boolean leftToRight, boolean cloneCrossModelReference) {
		return cloneWithElementMapForCompareAndSyncOnly(target, source, elementMap, cloneCrossModelReference);
	}

	/**
	 * @param containmentExclusion objects of source's subtree that are not copied
	 * @param copiedCrossReferenceExclusion receives the referenced objects of other models that
	 *            were left out of the copies
	 */
	public static EObject[] cloneWithElementMapForCompareOnly(EObject target, EObject source, Map elementMap,
			Collection containmentExclusion, Collection copiedCrossReferenceExclusion, boolean cloneCrossModelReference) {
		if (target == null || source == null) {
			return new EObject[0];
		}
		SyncCopier copier = new SyncCopier(target, elementMap, containmentExclusion, copiedCrossReferenceExclusion,
				cloneCrossModelReference);
		EObject copy = copier.copy(source);
		copier.copyReferences();
		if (!addToTarget(target, source, copy)) {
			return new EObject[0];
		}
		List copies = new ArrayList();
		copies.add(copy);
		for (Iterator it = copier.entrySet().iterator(); it.hasNext();) {
			Map.Entry e = (Map.Entry) it.next();
			elementMap.put(e.getKey(), e.getValue());
			if (e.getValue() != copy) {
				copies.add(e.getValue());
			}
			// a copy held only by the containment service (a table, its index) lies in the target's file
			EObject copied = (EObject) e.getValue();
			if (copied.eContainer() == null && copied.eResource() == null && target.eResource() != null) {
				target.eResource().getContents().add(copied);
			}
		}
		for (Iterator it = CompareItemDescriptorRegistry.INSTANCE.getRequiredProviders(source.eClass()).iterator(); it.hasNext();) {
			Collection required = ((RequiredProvider) it.next()).getRequiredElements(source);
			for (Iterator it2 = required == null ? Collections.EMPTY_LIST.iterator() : required.iterator(); it2.hasNext();) {
				EObject element = (EObject) it2.next();
				if (!elementMap.containsKey(element)) {
					EObject[] more = cloneWithElementMapForCompareOnly(target, element, elementMap,
							containmentExclusion, copiedCrossReferenceExclusion, cloneCrossModelReference);
					Collections.addAll(copies, more);
				}
			}
		}
		return (EObject[]) copies.toArray(new EObject[copies.size()]);
	}

	/** Puts the copy in target, in the feature that holds source; false when target has none. */
	private static boolean addToTarget(EObject target, EObject source, EObject copy) {
		EStructuralFeature feature = CompareItemUtil.getContainmentFeature(source);
		if (feature == null || !target.eClass().getEAllStructuralFeatures().contains(feature)) {
			feature = null;
			for (Iterator it = target.eClass().getEAllContainments().iterator(); it.hasNext() && feature == null;) {
				EReference ref = (EReference) it.next();
				if (ref.getEReferenceType().isSuperTypeOf(copy.eClass())) {
					feature = ref;
				}
			}
			if (feature == null) {
				return false;
			}
		}
		if (feature.isMany()) {
			List list = (List) target.eGet(feature);
			if (!list.contains(copy)) {
				list.add(copy);
			}
		} else {
			target.eSet(feature, copy);
		}
		return true;
	}

	private static class SyncCopier extends EcoreUtil.Copier {
		private static final long serialVersionUID = 1L;

		private final EObject targetRoot;
		private final Map elementMap;
		private final Collection containmentExclusion;
		private final Collection crossReferenceExclusion;
		private final boolean cloneCrossModelReference;
		private EObject sourceRoot;

		SyncCopier(EObject target, Map elementMap, Collection containmentExclusion, Collection crossReferenceExclusion,
				boolean cloneCrossModelReference) {
			super(true, false);
			this.targetRoot = ContainmentServiceImpl.INSTANCE.getRootElement(target);
			this.elementMap = elementMap;
			this.containmentExclusion = containmentExclusion;
			this.crossReferenceExclusion = crossReferenceExclusion;
			this.cloneCrossModelReference = cloneCrossModelReference;
		}

		/**
		 * Copies the object with what EMF holds in its containment features and what the
		 * containment service says it contains (e.g. a schema's tables); the copies of the latter
		 * join the copy through the copied references.
		 */
		public EObject copy(EObject eObject) {
			if (sourceRoot == null) {
				sourceRoot = ContainmentServiceImpl.INSTANCE.getRootElement(eObject);
			}
			EObject copy = super.copy(eObject);
			Collection contained = ContainmentServiceImpl.INSTANCE.getContainedElements(eObject);
			for (Iterator it = contained == null ? Collections.EMPTY_LIST.iterator() : contained.iterator(); it.hasNext();) {
				EObject child = (EObject) it.next();
				if (!containsKey(child) && !containmentExclusion.contains(child) && child.eContainer() == null) {
					copy(child);
				}
			}
			return copy;
		}

		protected void copyContainment(EReference eReference, EObject eObject, EObject copyEObject) {
			if (!eObject.eIsSet(eReference)) {
				return;
			}
			if (eReference.isMany()) {
				List values = (List) eObject.eGet(eReference);
				List copies = (List) copyEObject.eGet(getTarget(eReference));
				for (Iterator it = values.iterator(); it.hasNext();) {
					EObject child = (EObject) it.next();
					if (!containmentExclusion.contains(child)) {
						copies.add(copy(child));
					}
				}
			} else {
				EObject child = (EObject) eObject.eGet(eReference);
				if (child != null && !containmentExclusion.contains(child)) {
					copyEObject.eSet(getTarget(eReference), copy(child));
				}
			}
		}

		/** @return the object a copy refers to in place of obj, or null to leave it out */
		public EObject get(Object obj) {
			EObject copy = (EObject) super.get(obj);
			if (copy != null || !(obj instanceof EObject)) {
				return copy;
			}
			EObject referenced = (EObject) obj;
			EObject resolved = resolve(referenced);
			if (resolved == null) {
				crossReferenceExclusion.add(referenced);
			}
			return resolved;
		}

		private EObject resolve(EObject referenced) {
			EObject copy = (EObject) super.get(referenced);
			if (copy != null) {
				return copy;
			}
			EObject mapped = (EObject) elementMap.get(referenced);
			if (mapped != null) {
				return mapped;
			}
			if (ContainmentServiceImpl.INSTANCE.getRootElement(referenced) == sourceRoot) {
				return findCounterpart(referenced);
			}
			return cloneCrossModelReference ? referenced : null;
		}

		/** @return the object at the same path under the target's root, or null */
		private EObject findCounterpart(EObject obj) {
			EObject sourceContainer = CompareItemUtil.getContainer(obj);
			if (sourceContainer == null) {
				return obj == sourceRoot ? targetRoot : null;
			}
			EObject container = resolve(sourceContainer);
			if (container == null) {
				return null;
			}
			List candidates = CompareItemUtil.getContents(container);
			String identity = CompareItemUtil.getIdentity(obj);
			for (Iterator it = candidates.iterator(); it.hasNext();) {
				EObject candidate = (EObject) it.next();
				if (candidate != null && identity.equals(CompareItemUtil.getIdentity(candidate))) {
					return candidate;
				}
			}
			return null;
		}
	}
}
