package com.ibm.datatools.internal.compare;

import com.ibm.datatools.compare.CompareItemDescriptor;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.ENamedElement;

/**
 * One object held by a virtual property that is on one side only, or on both sides with
 * differences (its children); its parent is the {@link VirtualPropertyCompareItem}.
 */
public class VirtualPropertiesDescendantCompareItem extends AbstractCompareItem {

	public VirtualPropertiesDescendantCompareItem(CompareItemDescriptor desc, EObject left, EObject right, EObject ancestor) {
		super(desc, left, right, ancestor);
	}

	public String getName() {
		EObject obj = getLeft() != null ? getLeft() : getRight();
		if (obj instanceof ENamedElement && ((ENamedElement) obj).getName() != null) {
			return ((ENamedElement) obj).getName();
		}
		return obj == null ? "" : obj.eClass().getName(); //$NON-NLS-1$
	}

	public boolean isLeaf() {
		return children == null || children.isEmpty();
	}
}
