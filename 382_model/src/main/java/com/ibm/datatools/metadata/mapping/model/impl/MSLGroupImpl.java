/*
 * Implements EMF reflective access for a group refinement with two inherited features: the
 * annotations list (ID 0) and the string value (ID 1). eGet, eSet, eUnset and eIsSet each switch
 * on the feature ID derived for this class, and hand any other ID to the dynamic-feature handlers.
 * accept double-dispatches to the visitor.
 */
package com.ibm.datatools.metadata.mapping.model.impl;

import com.ibm.datatools.metadata.mapping.model.MSLGroup;
import com.ibm.datatools.metadata.mapping.model.MSLPackage;
import com.ibm.datatools.metadata.mapping.model.MSLVisitor;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.InternalEList;

public class MSLGroupImpl extends MSLCollectionRefinementImpl implements MSLGroup {

    public static final String copyright = "Copyright (c)2004 by Sample Vendor Ltd.  All rights reserved."; //$NON-NLS-1$

	protected MSLGroupImpl() {
		super();
	}
	protected EClass eStaticClass() {
		return MSLPackage.eINSTANCE.getMSLGroup();
	}
	/**
	 * EMF calls this when the opposite end of a link lets go of this object. For annotations,
	 * otherEnd is removed from the list without calling back the other end. A negative featureID
	 * denotes the container link, so the container is cleared instead.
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
	 * Annotations count as set only when the list exists and is non-empty. Value is compared
	 * null-safely with VALUE_EDEFAULT: when the default is null, any non-null value counts as set.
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

    /**
     * Double dispatch selects the visitor's overload for MSLGroup and returns its result
     * unchanged.
     */
    public boolean accept(MSLVisitor visitor, Object data) {
        return visitor.visit(this, data);
    }
}
