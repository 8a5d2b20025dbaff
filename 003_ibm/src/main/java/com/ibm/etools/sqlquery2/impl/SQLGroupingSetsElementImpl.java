/*
 * Abstract base for grouping-sets elements, holding the link by which an element is contained in a
 * SQLGroupingSets. The link lives in EMF's container slot under feature ID 0; getSets reads it
 * back, and setSets, eInverseAdd, eInverseRemove and eBasicRemoveFromContainer keep both ends in
 * step. The expression and sublist subclasses extend each reflective switch with their own
 * features and still rely on case 0 for sets.
 */
package com.ibm.etools.sqlquery2.impl;

import com.ibm.etools.sqlquery2.SQLGroupingSets;
import com.ibm.etools.sqlquery2.SQLGroupingSetsElement;
import com.ibm.etools.sqlquery2.SQLQuery2Package;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

// Feature IDs: 0 = sets
public abstract class SQLGroupingSetsElementImpl extends EObjectImpl implements SQLGroupingSetsElement {

protected SQLGroupingSetsElementImpl() {
	super();
}

/**
 * @see org.eclipse.emf.ecore.impl.BasicEObjectImpl#eStaticClass()
 */
protected EClass eStaticClass() {
	return SQLQuery2Package.eINSTANCE.getSQLGroupingSetsElement();
}

/**
 * @see com.ibm.etools.sqlquery2.SQLGroupingSetsElement#getSets()
 */
public SQLGroupingSets getSets() {
	// Any other container feature, such as a sublist holding an expression, gives null here.
	if (eContainerFeatureID != 0)
		return null;
	return (SQLGroupingSets)eContainer;
}

/**
 * @see com.ibm.etools.sqlquery2.SQLGroupingSetsElement#setSets(com.ibm.etools.sqlquery2.SQLGroupingSets)
 */
public void setSets(SQLGroupingSets newSets) {
	// Reparenting happens when the target differs from the current container or the same container
	// holds this element under another feature; otherwise only a touch notification with equal old
	// and new values is sent.
	if (newSets != eContainer || (eContainerFeatureID != 0 && newSets != null)) {
		if (EcoreUtil.isAncestor(this, newSets))
			throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
		NotificationChain msgs = null;
		// Leave the old owner first, then have the new SQLGroupingSets add this element to its
		// feature 1 list, then record it as container with ID 0. One chain carries all resulting
		// notifications and is dispatched at the end.
		if (eContainer != null)
			msgs = eBasicRemoveFromContainer(msgs);
		if (newSets != null)
			msgs = ((InternalEObject)newSets).eInverseAdd(this, 1, SQLGroupingSets.class, msgs);
		msgs = eBasicSetContainer((InternalEObject)newSets, 0, msgs);
		if (msgs != null) msgs.dispatch();
	}
	else if (eNotificationRequired())
		eNotify(new ENotificationImpl(this, Notification.SET, 0, newSets, newSets));
}

/**
 * @see org.eclipse.emf.ecore.impl.BasicEObjectImpl#eInverseAdd(InternalEObject, int, Class, NotificationChain)
 */
public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, Class inverseClass, NotificationChain msgs) {
	// Reached when a SQLGroupingSets list adds this element; any previous owner is left first, so
	// the element is held by one container at a time.
	if (featureID >= 0) {
		switch (eDerivedStructuralFeatureID(featureID, inverseClass)) {
			case 0:
				if (eContainer != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return eBasicSetContainer(otherEnd, 0, msgs);
			default:
				return eDynamicInverseAdd(otherEnd, featureID, inverseClass, msgs);
		}
	}
	// A negative ID marks a container with no declared opposite and is stored unchanged.
	if (eContainer != null)
		msgs = eBasicRemoveFromContainer(msgs);
	return eBasicSetContainer(otherEnd, featureID, msgs);
}

/**
 * @see org.eclipse.emf.ecore.impl.BasicEObjectImpl#eInverseRemove(InternalEObject, int, Class, NotificationChain)
 */
public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class inverseClass, NotificationChain msgs) {
	// The owner calls this while removing the element from its list, so only the container slot is
	// cleared here.
	if (featureID >= 0) {
		switch (eDerivedStructuralFeatureID(featureID, inverseClass)) {
			case 0:
				return eBasicSetContainer(null, 0, msgs);
			default:
				return eDynamicInverseRemove(otherEnd, featureID, inverseClass, msgs);
		}
	}
	return eBasicSetContainer(null, featureID, msgs);
}

/**
 * @see org.eclipse.emf.ecore.impl.BasicEObjectImpl#eBasicRemoveFromContainer(NotificationChain)
 */
public NotificationChain eBasicRemoveFromContainer(NotificationChain msgs) {
	if (eContainerFeatureID >= 0) {
		switch (eContainerFeatureID) {
			case 0:
				// Asks the owning SQLGroupingSets to drop this element from its feature 1 list.
				return ((InternalEObject)eContainer).eInverseRemove(this, 1, SQLGroupingSets.class, msgs);
			default:
				return eDynamicBasicRemoveFromContainer(msgs);
		}
	}
	// A negative container ID is turned back into the container's own feature ID by subtracting it
	// from EOPPOSITE_FEATURE_BASE.
	return ((InternalEObject)eContainer).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - eContainerFeatureID, null, msgs);
}

/**
 * @see org.eclipse.emf.ecore.impl.BasicEObjectImpl#eGet(EStructuralFeature, boolean)
 */
public Object eGet(EStructuralFeature eFeature, boolean resolve) {
	switch (eDerivedStructuralFeatureID(eFeature)) {
		case 0:
			return getSets();
	}
	return eDynamicGet(eFeature, resolve);
}

/**
 * @see org.eclipse.emf.ecore.impl.BasicEObjectImpl#eSet(EStructuralFeature, Object)
 */
public void eSet(EStructuralFeature eFeature, Object newValue) {
	switch (eDerivedStructuralFeatureID(eFeature)) {
		case 0:
			setSets((SQLGroupingSets)newValue);
			return;
	}
	eDynamicSet(eFeature, newValue);
}

/**
 * @see org.eclipse.emf.ecore.impl.BasicEObjectImpl#eUnset(EStructuralFeature)
 */
public void eUnset(EStructuralFeature eFeature) {
	switch (eDerivedStructuralFeatureID(eFeature)) {
		case 0:
			// Unsetting goes through setSets(null), so the owner's list loses this element too.
			setSets((SQLGroupingSets)null);
			return;
	}
	eDynamicUnset(eFeature);
}

/**
 * @see org.eclipse.emf.ecore.impl.BasicEObjectImpl#eIsSet(EStructuralFeature)
 */
public boolean eIsSet(EStructuralFeature eFeature) {
	switch (eDerivedStructuralFeatureID(eFeature)) {
		case 0:
			// Derived from the container slot rather than from a field, so it is true exactly
			// while a SQLGroupingSets holds this element.
			return getSets() != null;
	}
	return eDynamicIsSet(eFeature);
}

} //SQLGroupingSetsElementImpl
