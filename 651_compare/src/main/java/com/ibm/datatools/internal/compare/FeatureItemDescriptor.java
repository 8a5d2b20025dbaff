/*
 * Describes one structural feature for comparison: it reads the feature's value from an object
 * through CompareItemUtil and builds a leaf item whose kind, attribute or reference, follows the
 * feature's type.
 */
package com.ibm.datatools.internal.compare;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.compare.CompareItemDescriptor;
import com.ibm.datatools.internal.compare.util.CompareItemUtil;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Descriptor of one feature of an object: its value is the feature's value, its item an
 * {@link EAttributeCompareItem} or an {@link EReferenceCompareItem}.
 */
public class FeatureItemDescriptor implements CompareItemDescriptor {

	private EStructuralFeature feature;

	public FeatureItemDescriptor(EStructuralFeature feature) {
		this.feature = feature;
	}

	public EStructuralFeature getFeature() {
		return feature;
	}

	public Object getValue(EObject data) {
		return CompareItemUtil.getValue(data, feature);
	}

	public CompareItem createCompareItem(EObject left, EObject right, EObject ancestor) {
		// Any other feature, such as an EReference, gets a reference item.
		if (feature instanceof EAttribute) {
			return new EAttributeCompareItem(this, left, right, ancestor);
		}
		return new EReferenceCompareItem(this, left, right, ancestor);
	}

	/**
	 * The cast fails with a ClassCastException when the feature is an attribute.
	 */
	EReference getEReference() {
		return (EReference) feature;
	}
}
