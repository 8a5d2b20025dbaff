// Stand-in for org.eclipse.gmf.runtime.emf.core.util.CrossReferenceAdapter of the graphical modelling
// runtime (not served): EMF's cross-reference adapter (served), found on an element, its resource or
// its resource set.
package org.eclipse.gmf.runtime.emf.core.util;

import java.util.Iterator;

import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.ECrossReferenceAdapter;

public class CrossReferenceAdapter extends ECrossReferenceAdapter {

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
