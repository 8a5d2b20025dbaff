package com.ibm.datatools.internal.compare;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

/**
 * A non-containment reference that points at different objects on the two sides; left and right
 * are the owners.
 */
public class EReferenceCompareItem extends AbstractCompareItem {

	public EReferenceCompareItem(FeatureItemDescriptor desc, EObject left, EObject right, EObject ancestor) {
		super(desc, left, right, ancestor);
	}

	public EReference getEReference() {
		return ((FeatureItemDescriptor) descriptor).getEReference();
	}

	public String getName() {
		return getEReference().getName();
	}

	public boolean isLeaf() {
		return true;
	}
}
