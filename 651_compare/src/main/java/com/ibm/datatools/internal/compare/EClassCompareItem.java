package com.ibm.datatools.internal.compare;

import com.ibm.datatools.compare.CompareItemDescriptor;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.ENamedElement;

/**
 * A pair of objects: both sides set when the object is on both sides and differs (its children
 * are the differences), one side null when the object was added or removed.
 */
public class EClassCompareItem extends AbstractCompareItem {

	public EClassCompareItem(CompareItemDescriptor desc, EObject left, EObject right, EObject ancestor) {
		super(desc, left, right, ancestor);
	}

	/** @return the name of the object (left side first), or its class name when unnamed */
	public String getName() {
		EObject obj = getLeft() != null ? getLeft() : getRight();
		if (obj == null) {
			obj = getAncestor();
		}
		if (obj == null) {
			return ""; //$NON-NLS-1$
		}
		if (obj instanceof ENamedElement && ((ENamedElement) obj).getName() != null) {
			return ((ENamedElement) obj).getName();
		}
		return obj.eClass().getName();
	}

	public boolean isLeaf() {
		return children == null || children.isEmpty();
	}
}
