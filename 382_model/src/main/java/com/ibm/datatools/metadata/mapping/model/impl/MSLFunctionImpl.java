package com.ibm.datatools.metadata.mapping.model.impl;

import com.ibm.datatools.metadata.mapping.model.MSLFunction;
import com.ibm.datatools.metadata.mapping.model.MSLPackage;
import com.ibm.datatools.metadata.mapping.model.MSLVisitor;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>MSL Function</b></em>'.
 * 
 */
public class MSLFunctionImpl extends MSLMappingRefinementImpl implements MSLFunction
{

    /**
     * Copyright statement for this class.
     */
    public static final String copyright = "Copyright (c)2004 by International Business Machines Corp.  All rights reserved.";

    /**
     * Constructs a new MSLFunctionImpl.
     * 
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    protected MSLFunctionImpl()
    {
        super();
    }

    /**
     * This returns the type of this element.
     * 
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    protected EClass eStaticClass()
    {
        return MSLPackage.eINSTANCE.getMSLFunction();
    }

    /**
     * This notifies the content that it has been removed from the parent.
     * 
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID,
            Class baseClass, NotificationChain msgs)
    {
        if (featureID >= 0)
        {
            // feature 0: annotations
            switch (eDerivedStructuralFeatureID(featureID, baseClass))
            {
            case 0:
                return ((InternalEList)getAnnotations()).basicRemove(otherEnd, msgs);
            default:
                return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
            }
        }
        return eBasicSetContainer(null, featureID, msgs);
    }

    /**
     * This returns the value of the given feature.
     * 
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public Object eGet(EStructuralFeature eFeature, boolean resolve)
    {
        // feature 0: annotations, feature 1: value
        switch (eDerivedStructuralFeatureID(eFeature))
        {
        case 0:
            return getAnnotations();
        case 1:
            return getValue();
        }
        return eDynamicGet(eFeature, resolve);
    }

    /**
     * This sets the value of the given feature.
     * 
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public void eSet(EStructuralFeature eFeature, Object newValue)
    {
        switch (eDerivedStructuralFeatureID(eFeature))
        {
        case 0:
        {
            getAnnotations().clear();
            getAnnotations().addAll((Collection)newValue);
            return;
        }
        case 1:
            setValue((String)newValue);
            return;
        }
        eDynamicSet(eFeature, newValue);
    }

    /**
     * This unsets the value of the given feature.
     * 
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public void eUnset(EStructuralFeature eFeature)
    {
        switch (eDerivedStructuralFeatureID(eFeature))
        {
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
     * This returns whether the value of the given feature is set.
     * 
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public boolean eIsSet(EStructuralFeature eFeature)
    {
        switch (eDerivedStructuralFeatureID(eFeature))
        {
        case 0:
            return annotations != null && !annotations.isEmpty();
        case 1:
            return VALUE_EDEFAULT == null ? value != null : !VALUE_EDEFAULT.equals(value);
        }
        return eDynamicIsSet(eFeature);
    }

    /*
     * Calls the appropriate visit method on the visitor and
     * return its result. 
     */
    public boolean accept(MSLVisitor visitor, Object data) {
    	return visitor.visit(this, data);
    }

} //MSLFunctionImpl
