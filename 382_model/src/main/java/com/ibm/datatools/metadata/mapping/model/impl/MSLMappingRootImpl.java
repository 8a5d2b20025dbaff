/*
 * Defines the EMF model object for a mapping root, built on MappingRootImpl, with feature-ID
 * switches for reflective access and for links that run both ways. The helper (0), nested (1) and
 * nested-in container (2) features have opposite ends, kept in step through eInverseAdd,
 * eInverseRemove and eBasicRemoveFromContainer. The remaining features, inputs through command
 * stack, are handled only reflectively by calling the inherited accessors. IDs outside the
 * switches go to the dynamic handlers.
 */
package com.ibm.datatools.metadata.mapping.model.impl;

import com.ibm.datatools.metadata.mapping.model.MSLMappingRoot;
import com.ibm.datatools.metadata.mapping.model.MSLPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.InternalEList;
import org.eclipse.emf.mapping.Mapping;
import org.eclipse.emf.mapping.MappingHelper;
import org.eclipse.emf.mapping.impl.MappingRootImpl;

/**
 * Implementation of an MSLMappingRoot which is being mapped.
 * Feature IDs: 0 helper, 1 nested, 2 nested in, 3 inputs, 4 outputs,
 * 5 type mapping, 6 output read only, 7 top to bottom, 8 command stack.
 */

public class MSLMappingRootImpl extends MappingRootImpl implements MSLMappingRoot {
	/**
	 * Copyright notice
	 */
	public static final String copyright = "Copyright (c)2004 by International Business Machines Corp.  All rights reserved.";

protected MSLMappingRootImpl() {
	super();
}
/**
 * Returns the EClass of MSLMappingRoot.
 */
protected EClass eStaticClass() {
	return MSLPackage.eINSTANCE.getMSLMappingRoot();
}
/**
 * Called when another object sets its end of a link to this root. For the helper, the old helper
 * is told to drop its end with feature ID -1 and no base class before the new one is stored, so
 * one chain carries both changes.
 */
public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
	if (featureID >= 0) {
		switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
			case 0:
				if (helper != null)
					msgs = ((InternalEObject)helper).eInverseRemove(this, -1, null, msgs);
				return basicSetHelper((MappingHelper)otherEnd, msgs);
			case 1:
				return ((InternalEList)getNested()).basicAdd(otherEnd, msgs);
			case 2:
				// Feature 2 is the container link; the root leaves any current container first, so
				// it always has at most one.
				if (eContainer != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return eBasicSetContainer(otherEnd, 2, msgs);
			}
		return eDynamicInverseAdd(otherEnd, featureID, baseClass, msgs);
		}
	else {
		if (eContainer != null)
			msgs = eBasicRemoveFromContainer(msgs);
		return eBasicSetContainer(otherEnd, featureID, msgs);
	}
}
/**
 * Clears only this side of the link; the other end has already updated itself.
 */
public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
	if (featureID >= 0) {
		switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
			case 0:
				return basicSetHelper(null, msgs);
			case 1:
				return ((InternalEList)getNested()).basicRemove(otherEnd, msgs);
			case 2:
				return eBasicSetContainer(null, 2, msgs);
				}
		return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
	}
	else {
		return eBasicSetContainer(null, featureID, msgs);
	}
}
/**
 * Removes this root from its containing mapping through the mapping's nested feature.
 */
public NotificationChain eBasicRemoveFromContainer(NotificationChain msgs) {
	// The only named container feature is 2, and the containing Mapping is asked to remove the
	// root from its nested feature 1. A negative ID maps back through EOPPOSITE_FEATURE_BASE.
	if (eContainerFeatureID >= 0) {
		switch (eContainerFeatureID) {
			case 2:
				return eContainer.eInverseRemove(this, 1, Mapping.class, msgs);
			}
		return eDynamicBasicRemoveFromContainer(msgs);
		}
	else {
		return eContainer.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - eContainerFeatureID, null, msgs);
	}
}
public Object eGet(EStructuralFeature eFeature, boolean resolve) {
	switch (eDerivedStructuralFeatureID(eFeature)) {
		case 0:
			return getHelper();
		case 1:
			return getNested();
		case 2:
			return getNestedIn();
		case 3:
			return getInputs();
		case 4:
			return getOutputs();
		case 5:
			if (resolve) return getTypeMapping();
			return basicGetTypeMapping();
		case 6:
			// The boolean features are returned boxed, because eGet returns Object.
			return isOutputReadOnly() ? Boolean.TRUE : Boolean.FALSE;
		case 7:
			return isTopToBottom() ? Boolean.TRUE : Boolean.FALSE;
		case 8:
			return getCommandStack();
		}
	return eDynamicGet(eFeature, resolve);
}
public void eSet(EStructuralFeature eFeature, Object newValue) {
	switch (eDerivedStructuralFeatureID(eFeature)) {
		case 0:
			setHelper((MappingHelper)newValue);
			return;
		case 1:
			getNested().clear();
			getNested().addAll((Collection)newValue);
			return;
		case 2:
			setNestedIn((Mapping)newValue);
			return;
		case 3:
			getInputs().clear();
			getInputs().addAll((Collection)newValue);
			return;
		case 4:
			getOutputs().clear();
			getOutputs().addAll((Collection)newValue);
			return;
		case 5:
			setTypeMapping((Mapping)newValue);
			return;
		// Calls booleanValue, so for features 6 and 7 newValue must be a non-null Boolean.
		case 6:
			setOutputReadOnly(((Boolean)newValue).booleanValue());
			return;
		case 7:
			setTopToBottom(((Boolean)newValue).booleanValue());
			return;
		case 8:
			setCommandStack((String)newValue);
			return;
		}
	eDynamicSet(eFeature, newValue);
}
/**
 * Unset restores the defaults: null references, empty lists, false flags and
 * COMMAND_STACK_EDEFAULT for the command stack.
 */
public void eUnset(EStructuralFeature eFeature) {
	switch (eDerivedStructuralFeatureID(eFeature)) {
		case 0:
			setHelper((MappingHelper)null);
			return;
		case 1:
			getNested().clear();
			return;
		case 2:
			setNestedIn((Mapping)null);
			return;
		case 3:
			getInputs().clear();
			return;
		case 4:
			getOutputs().clear();
			return;
		case 5:
			setTypeMapping((Mapping)null);
			return;
		case 6:
			setOutputReadOnly(false);
			return;
		case 7:
			setTopToBottom(false);
			return;
		case 8:
			setCommandStack(COMMAND_STACK_EDEFAULT);
			return;
		}
	eDynamicUnset(eFeature);
}
public boolean eIsSet(EStructuralFeature eFeature) {
	switch (eDerivedStructuralFeatureID(eFeature)) {
		case 0:
			return helper != null;
		case 1:
			return nested != null && !nested.isEmpty();
		case 2:
			return getNestedIn() != null;
		case 3:
			return inputs != null && !inputs.isEmpty();
		case 4:
			return outputs != null && !outputs.isEmpty();
		case 5:
			return typeMapping != null;
		case 6:
			// A flag counts as set only when it is true, which is also the value eUnset would
			// change.
			return outputReadOnly;
		case 7:
			return topToBottom;
		case 8:
			// Command stack is set when it differs from the default, and both a null and a
			// non-null default are handled. For example, with a null default, any non-null string
			// counts as set.
			return COMMAND_STACK_EDEFAULT == null ? commandStack != null : !COMMAND_STACK_EDEFAULT.equals(commandStack);
		}
	return eDynamicIsSet(eFeature);
}

}
