// Stand-in for org.eclipse.gmf.runtime.emf.core.util.CrossReferenceAdapter of the graphical modelling
// runtime (not served): EMF's cross-reference adapter (served), found on an element, its resource or
// its resource set.
package org.eclipse.gmf.runtime.emf.core.util;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.ECrossReferenceAdapter;

public class CrossReferenceAdapter extends ECrossReferenceAdapter {

	private final boolean resolve;

	public CrossReferenceAdapter() {
		this(true);
	}

	/** An adapter that, when resolve is false, indexes proxies as they are, loading nothing. */
	public CrossReferenceAdapter(boolean resolve) {
		this.resolve = resolve;
	}

	protected boolean resolve() {
		return resolve;
	}

	public static CrossReferenceAdapter getExistingCrossReferenceAdapter(EObject eObject) {
		if (eObject == null) {
			return null;
		}
		CrossReferenceAdapter found = on(eObject);
		if (found == null && eObject.eResource() != null) {
			found = on(eObject.eResource());
			if (found == null) {
				found = getExistingCrossReferenceAdapter(eObject.eResource().getResourceSet());
			}
		}
		return found;
	}

	public static CrossReferenceAdapter getExistingCrossReferenceAdapter(ResourceSet resourceSet) {
		return resourceSet == null ? null : on(resourceSet);
	}

	/** The objects of the given class (any class when null) that refer to the referenced object through the reference. */
	public Set getNonNavigableInverseReferencers(EObject referenced, EReference reference, EClass eClass) {
		Set referencers = new HashSet();
		for (Iterator i = getInverseReferences(referenced).iterator(); i.hasNext();) {
			EStructuralFeature.Setting setting = (EStructuralFeature.Setting) i.next();
			if (setting.getEStructuralFeature() == reference
					&& (eClass == null || eClass.isInstance(setting.getEObject()))) {
				referencers.add(setting.getEObject());
			}
		}
		return referencers;
	}

	private static CrossReferenceAdapter on(Notifier notifier) {
		for (Iterator i = notifier.eAdapters().iterator(); i.hasNext();) {
			Object adapter = i.next();
			if (adapter instanceof CrossReferenceAdapter) {
				return (CrossReferenceAdapter) adapter;
			}
		}
		return null;
	}
}
