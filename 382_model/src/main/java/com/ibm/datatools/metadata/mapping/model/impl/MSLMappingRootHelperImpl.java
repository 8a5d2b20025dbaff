/*
 * Defines the EMF model object for a mapping helper that adds one reference, the specification, to
 * the features it inherits from MappingHelperImpl. The specification link runs both ways:
 * setSpecification and the eInverseAdd and eInverseRemove callbacks keep this field and the
 * specification's root-helper end in step. Every change is collected in one NotificationChain and
 * dispatched once at the end. The reflective eGet, eSet, eUnset and eIsSet methods turn a feature
 * into its derived ID and call the typed accessors; IDs not listed go to the dynamic handlers.
 */
package com.ibm.datatools.metadata.mapping.model.impl;

import com.ibm.datatools.metadata.mapping.model.MSLMappingRootHelper;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.InternalEList;
import org.eclipse.emf.mapping.Mapping;
import org.eclipse.emf.mapping.MappingHelper;
import org.eclipse.emf.mapping.impl.MappingHelperImpl;

/**
 * Helper for an MSLMappingRoot which is being mapped.
 * Feature IDs: 0 mapper, 1 helped object, 2 nested in, 3 nested, 4 specification.
 */

public class MSLMappingRootHelperImpl extends MappingHelperImpl implements MSLMappingRootHelper {
	/**
	 * Copyright notice
	 */
	public static final String copyright = "Copyright (c)2004 by International Business Machines Corp.  All rights reserved.";

	/**
	 * The cached value of the '{@link #getSpecification() <em>Specification</em>}' reference.
	 * @see #getSpecification()
	 */
	protected MSLMappingRootSpecification specification = null;
protected MSLMappingRootHelperImpl() {
	super();
}
/**
 * return the helper class
 */
protected EClass eStaticClass() {
	return MSLPackage.eINSTANCE.getMSLMappingRootHelper();
}
/**
 * Returns the value of the '<em><b>Specification</b></em>' reference.
 * The default value is <code>null</code>.
 * A proxy is resolved before it is returned.
 */
public MSLMappingRootSpecification getSpecification() {
	// A proxy stands for an object not yet loaded. It is resolved on first read and the result
	// replaces the cached field, so later reads skip resolution. A RESOLVE notification goes out
	// only if resolution produced a different object and listeners exist.
	if (specification != null && specification.eIsProxy()) {
		MSLMappingRootSpecification oldSpecification = specification;
		specification = (MSLMappingRootSpecification)eResolveProxy((InternalEObject)specification);
		if (specification != oldSpecification) {
			if (eNotificationRequired()) {
                eNotify(new ENotificationImpl(this, Notification.RESOLVE, 4, oldSpecification, specification)); 
            }
        }
    }
    return specification;
}
/**
 * Returns the field as stored, so a proxy stays unresolved; eGet uses this when resolve is false.
 */
public MSLMappingRootSpecification basicGetSpecification() {
	return specification;
}
/**
 * Changes only this side of the link and never calls the other end. The SET notification starts
 * the chain when msgs is null, otherwise it is appended. The caller must dispatch the returned
 * chain.
 */
public NotificationChain basicSetSpecification(MSLMappingRootSpecification newSpecification, NotificationChain msgs) {
	MSLMappingRootSpecification oldSpecification = specification;
	specification = newSpecification;
	if (eNotificationRequired()) {
		ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 4, oldSpecification, newSpecification);
			if (msgs == null) {
				msgs = notification;
			} else {
				msgs.add(notification);
			}
		}
	return msgs;
}
/**
 * Sets the specification, keeping the opposite reference (rootHelper, feature 7) of the
 * old and new specification in sync.
 */
public void setSpecification(MSLMappingRootSpecification newSpecification) {
	// When the value is unchanged, no inverse work is done, but listeners still get a SET
	// notification whose old and new values are the same object.
	if (newSpecification != specification) {
		NotificationChain msgs = null;
		// The order matters: detach the old specification, attach the new one, then store the
		// field. All three steps add to one chain, so listeners see them in a single dispatch.
		if (specification != null)
			msgs = ((InternalEObject)specification).eInverseRemove(this, MSLPackage.MSL_MAPPING_ROOT_SPECIFICATION__ROOT_HELPER, MSLMappingRootSpecification.class, msgs);
		if (newSpecification != null)
			msgs = ((InternalEObject)newSpecification).eInverseAdd(this, MSLPackage.MSL_MAPPING_ROOT_SPECIFICATION__ROOT_HELPER, MSLMappingRootSpecification.class, msgs);
		msgs = basicSetSpecification(newSpecification, msgs);
		if (msgs != null) msgs.dispatch();
	}
	else if (eNotificationRequired())
		eNotify(new ENotificationImpl(this, Notification.SET, 4, newSpecification, newSpecification));
}

/**
 * Called when another object sets its end of a two-way link to this helper. Cases 0 and 2 are
 * container features, so the helper first leaves any current container and has at most one. Case 3
 * uses basicAdd so the other end is not called back again.
 */
public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
	if (featureID >= 0) {
		switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
			case 0:
				if (eContainer != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return eBasicSetContainer(otherEnd, 0, msgs);
			case 2:
				if (eContainer != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return eBasicSetContainer(otherEnd, 2, msgs);
			case 3:
				return ((InternalEList)getNested()).basicAdd(otherEnd, msgs);
			case 4:
				// The new specification already points here, so only the old one must be told to
				// drop its root-helper link before the field is replaced.
				if (specification != null)
					msgs = ((InternalEObject)specification).eInverseRemove(this, MSLPackage.MSL_MAPPING_ROOT_SPECIFICATION__ROOT_HELPER, MSLMappingRootSpecification.class, msgs);
				return basicSetSpecification((MSLMappingRootSpecification)otherEnd, msgs);
		}
		return eDynamicInverseAdd(otherEnd, featureID, baseClass, msgs);
	}
	else {
		// A negative feature ID stands for a containment with no named opposite; the helper still
		// leaves its old container first.
		if (eContainer != null)
			msgs = eBasicRemoveFromContainer(msgs);
		return eBasicSetContainer(otherEnd, featureID, msgs);
	}
}
/**
 * Clears only this side. The other end has already dropped its link and is calling back here.
 */
public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
	if (featureID >= 0) {
		switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
			case 0:
				return eBasicSetContainer(null, 0, msgs);
				case 2:
				return eBasicSetContainer(null, 2, msgs);
				case 3:
				return ((InternalEList)getNested()).basicRemove(otherEnd, msgs);
				case 4:
				return basicSetSpecification(null, msgs);
				}
		return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
	}
	else {
		return eBasicSetContainer(null, featureID, msgs);
	}
}
/**
 * Removes this helper from its container through the container's opposite feature.
 */
public NotificationChain eBasicRemoveFromContainer(NotificationChain msgs) {
	// For case 0 the container is asked to remove the helper through Mapping feature 0. For case 2
	// it uses MappingHelper feature 3, the nested list. For a negative ID, EOPPOSITE_FEATURE_BASE
	// minus the ID gives the container's own feature ID.
	if (eContainerFeatureID >= 0) {
		switch (eContainerFeatureID) {
			case 0:
				return eContainer.eInverseRemove(this, 0, Mapping.class, msgs);
			case 2:
				return eContainer.eInverseRemove(this, 3, MappingHelper.class, msgs);
		}
		return eDynamicBasicRemoveFromContainer(msgs);
	}
	else {
		return eContainer.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - eContainerFeatureID, null, msgs);
	}
}
/**
 * The resolve flag matters only for features 1 and 4, the references that can hold proxies.
 */
public Object eGet(EStructuralFeature eFeature, boolean resolve) {
	switch (eDerivedStructuralFeatureID(eFeature)) {
		case 0:
			return getMapper();
		case 2:
			return getNestedIn();
		case 3:
			return getNested();
		case 1:
			if (resolve) return getHelpedObject();
			return basicGetHelpedObject();
		case 4:
			if (resolve) return getSpecification();
			return basicGetSpecification();
		}
	return eDynamicGet(eFeature, resolve);
}
public void eSet(EStructuralFeature eFeature, Object newValue) {
	switch (eDerivedStructuralFeatureID(eFeature)) {
		case 0:
			setMapper((Mapping)newValue);
			return;
		case 2:
			setNestedIn((MappingHelper)newValue);
			return;
		case 3:
			// Replaces the nested list's contents rather than the list object, so newValue must be
			// a Collection.
			getNested().clear();
			getNested().addAll((Collection)newValue);
			return;
		case 1:
			setHelpedObject((EObject)newValue);
			return;
		case 4:
			setSpecification((MSLMappingRootSpecification)newValue);
			return;
		}
	eDynamicSet(eFeature, newValue);
}
public void eUnset(EStructuralFeature eFeature) {
	switch (eDerivedStructuralFeatureID(eFeature)) {
		case 0:
			setMapper((Mapping)null);
			return;
		case 2:
			setNestedIn((MappingHelper)null);
			return;
		case 3:
			getNested().clear();
			return;
		case 1:
			setHelpedObject((EObject)null);
			return;
		case 4:
			setSpecification((MSLMappingRootSpecification)null);
			return;
		}
	eDynamicUnset(eFeature);
}
public boolean eIsSet(EStructuralFeature eFeature) {
	switch (eDerivedStructuralFeatureID(eFeature)) {
		case 0:
			return getMapper() != null;
		case 2:
			return getNestedIn() != null;
		case 3:
			// A nested list that was never created, or that is empty, both count as unset.
			return nested != null && !nested.isEmpty();
		case 1:
			return helpedObject != null;
		case 4:
			// Reads the field directly, so a proxy that has not been resolved counts as set and is
			// not loaded.
			return specification != null;
		}
	return eDynamicIsSet(eFeature);
}

}
