package com.ibm.datatools.compare.ldm.internal.extensions;

import com.ibm.datatools.compare.CompareItemDescriptor;
import com.ibm.datatools.internal.compare.AbstractCompareItem;

import org.eclipse.emf.ecore.EObject;

/**
 * The attributes that two logical entities share stand in another order; left and right are the
 * entities, their values the names of those attributes in each entity's order.
 */
public class AttributeOrderCompareItem extends AbstractCompareItem {

	public AttributeOrderCompareItem(CompareItemDescriptor desc, EObject left, EObject right, EObject ancestor) {
		super(desc, left, right, ancestor);
	}

	public String getName() {
		return Messages.ATTRIBUTE_ORDER;
	}

	public boolean isLeaf() {
		return true;
	}
}
