/*
 * A leaf item for one attribute whose values differ between the two owner objects, labelled by the
 * attribute's name.
 */
package com.ibm.datatools.internal.compare;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;

/**
 * An attribute whose value differs; left and right are the owners.
 */
public class EAttributeCompareItem extends AbstractCompareItem {

	public EAttributeCompareItem(FeatureItemDescriptor desc, EObject left, EObject right, EObject ancestor) {
		super(desc, left, right, ancestor);
	}

	/**
	 * The cast holds because FeatureItemDescriptor creates this item only for EAttribute features.
	 */
	public EAttribute getEAttribute() {
		return (EAttribute) ((FeatureItemDescriptor) descriptor).getFeature();
	}

	public String getName() {
		return getEAttribute().getName();
	}

	public boolean isLeaf() {
		return true;
	}
}
