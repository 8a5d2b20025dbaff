/*
 * Abstract base for mapping refinements that adds no features of its own. It reports its own
 * EClass and repeats the reflective handling of the two inherited features, annotations (0) and
 * value (1), resolving feature IDs against this class's numbering. Each switch passes IDs other
 * than these to the dynamic-feature methods.
 */
package com.ibm.datatools.metadata.mapping.model.impl;

import com.ibm.datatools.metadata.mapping.model.MSLMappingRefinement;
import com.ibm.datatools.metadata.mapping.model.MSLPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.InternalEList;

public abstract class MSLMappingRefinementImpl extends MSLRefinementImpl implements MSLMappingRefinement {

    public static final String copyright = "Copyright (c)2004 by Sample Vendor Ltd.  All rights reserved."; //$NON-NLS-1$

	protected MSLMappingRefinementImpl() {
		super();
	}
	protected EClass eStaticClass() {
		return MSLPackage.eINSTANCE.getMSLMappingRefinement();
	}
	/**
	 * Only annotations take part in inverse removal. A negative featureID clears the container
	 * link.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case 0:
					return ((InternalEList)getAnnotations()).basicRemove(otherEnd, msgs);
				default:
					return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
			}
		}
		return eBasicSetContainer(null, featureID, msgs);
	}

	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return getAnnotations();
			case 1:
				return getValue();
		}
		return eDynamicGet(eFeature, resolve);
	}

	/**
	 * Reflective set of annotations replaces the whole list; value is cast to String, so other
	 * types fail with ClassCastException.
	 */
	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				getAnnotations().clear();
				getAnnotations().addAll((Collection)newValue);
				return;
			case 1:
				setValue((String)newValue);
				return;
		}
		eDynamicSet(eFeature, newValue);
	}

	/**
	 * After an unset, the annotations list is empty and value equals VALUE_EDEFAULT, so eIsSet
	 * reports both features as unset.
	 */
	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				getAnnotations().clear();
				return;
			case 1:
				setValue(VALUE_EDEFAULT);
				return;
		}
		eDynamicUnset(eFeature);
	}

	/**
	 * Value is compared null-safely. With a null default, any non-null value is set; otherwise,
	 * only a value unequal to the default is set.
	 */
	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return annotations != null && !annotations.isEmpty();
			case 1:
				return VALUE_EDEFAULT == null ? value != null : !VALUE_EDEFAULT.equals(value);
		}
		return eDynamicIsSet(eFeature);
	}
}
