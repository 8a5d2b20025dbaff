/*
 * Models a grouping-sets element that can sit either directly inside a SQLGroupingSets or inside a
 * SQLGroupingSetsElementSublist, and that also keeps a two-way link to a SQLGroup. Both possible
 * owners share the single EMF container slot, so the container feature ID decides which getter
 * returns it, and at most one of getSets and getSublist is non-null. The setters do the
 * bookkeeping on both ends, gather the resulting notifications in one NotificationChain and
 * dispatch it once. eInverseAdd, eInverseRemove and eBasicRemoveFromContainer are the hooks the
 * other ends call back into, and each of them changes only this side.
 */
package com.ibm.etools.sqlquery2.impl;

import com.ibm.etools.sqlquery2.SQLGroup;
import com.ibm.etools.sqlquery2.SQLGroupingSets;
import com.ibm.etools.sqlquery2.SQLGroupingSetsElementExpression;
import com.ibm.etools.sqlquery2.SQLGroupingSetsElementSublist;
import com.ibm.etools.sqlquery2.SQLQuery2Package;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

// Feature IDs: 0 = sets, 1 = sublist, 2 = group
public class SQLGroupingSetsElementExpressionImpl extends SQLGroupingSetsElementImpl implements SQLGroupingSetsElementExpression {
	/**
	 * The non-containment end of the link to a SQLGroup; within this class it changes only through
	 * basicSetGroup, so every change records a notification when listeners exist.
	 */
	protected SQLGroup group = null;

protected SQLGroupingSetsElementExpressionImpl() {
	super();
}

/**
 * @see org.eclipse.emf.ecore.impl.BasicEObjectImpl#eStaticClass()
 */
protected EClass eStaticClass() {
	return SQLQuery2Package.eINSTANCE.getSQLGroupingSetsElementExpression();
}

/**
 * @see com.ibm.etools.sqlquery2.SQLGroupingSetsElementExpression#getSublist()
 */
public SQLGroupingSetsElementSublist getSublist() {
	// Returns the container only when it holds this element through feature 1; while the element
	// sits directly in a SQLGroupingSets (feature 0) the result is null even though eContainer is
	// set.
	if (eContainerFeatureID != 1)
		return null;
	return (SQLGroupingSetsElementSublist)eContainer;
}

/**
 * @see com.ibm.etools.sqlquery2.SQLGroupingSetsElementExpression#setSublist(com.ibm.etools.sqlquery2.SQLGroupingSetsElementSublist)
 */
public void setSublist(SQLGroupingSetsElementSublist newSublist) {
	// Reparenting happens when the target differs from the current container, or when the same
	// container holds this element through another feature. A call with the current sublist, or
	// null on an unattached element, only sends the touch notification below. setSublist(null)
	// while a SQLGroupingSets holds the element also detaches it from there, because null differs
	// from that container.
	if (newSublist != eContainer || (eContainerFeatureID != 1 && newSublist != null)) {
		// Stops the element from being placed under itself or one of its own descendants, which
		// would turn the containment tree into a cycle.
		if (EcoreUtil.isAncestor(this, newSublist))
			throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
		NotificationChain msgs = null;
		// Order matters: detach from the old owner so its list drops this element, let the new
		// sublist add it to its feature 1 list, then record the new container with ID 1. Example:
		// moving from grouping sets S to sublist L removes it from S and adds it to L; afterwards
		// getSets() returns null and getSublist() returns L.
		if (eContainer != null)
			msgs = eBasicRemoveFromContainer(msgs);
		if (newSublist != null)
			msgs = ((InternalEObject)newSublist).eInverseAdd(this, 1, SQLGroupingSetsElementSublist.class, msgs);
		msgs = eBasicSetContainer((InternalEObject)newSublist, 1, msgs);
		// Notifications from both ends go out together, only once the model is consistent again.
		if (msgs != null) msgs.dispatch();
	}
	else if (eNotificationRequired())
		eNotify(new ENotificationImpl(this, Notification.SET, 1, newSublist, newSublist));
}

/**
 * @see com.ibm.etools.sqlquery2.SQLGroupingSetsElementExpression#getGroup()
 */
public SQLGroup getGroup() {
	return group;
}

/**
 * Sets the field without telling the other end; it is used by callers that have already handled
 * the SQLGroup side and pass their chain in. With no listeners the chain comes back unchanged,
 * possibly still null.
 */
public NotificationChain basicSetGroup(SQLGroup newGroup, NotificationChain msgs) {
	SQLGroup oldGroup = group;
	group = newGroup;
	if (eNotificationRequired()) {
		ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 2, oldGroup, newGroup);
		if (msgs == null) msgs = notification; else msgs.add(notification);
	}
	return msgs;
}

/**
 * @see com.ibm.etools.sqlquery2.SQLGroupingSetsElementExpression#setGroup(com.ibm.etools.sqlquery2.SQLGroup)
 */
public void setGroup(SQLGroup newGroup) {
	// Calls with the same group skip the inverse bookkeeping and only send a SET notification
	// whose old and new values are equal.
	if (newGroup != group) {
		NotificationChain msgs = null;
		// The old group is asked to drop this element and the new one to list it, both through
		// SQLGroup feature 1, before the field itself changes.
		if (group != null)
			msgs = ((InternalEObject)group).eInverseRemove(this, 1, SQLGroup.class, msgs);
		if (newGroup != null)
			msgs = ((InternalEObject)newGroup).eInverseAdd(this, 1, SQLGroup.class, msgs);
		msgs = basicSetGroup(newGroup, msgs);
		if (msgs != null) msgs.dispatch();
	}
	else if (eNotificationRequired())
		eNotify(new ENotificationImpl(this, Notification.SET, 2, newGroup, newGroup));
}

/**
 * @see org.eclipse.emf.ecore.impl.BasicEObjectImpl#eInverseAdd(InternalEObject, int, Class, NotificationChain)
 */
public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, Class inverseClass, NotificationChain msgs) {
	// Non-negative IDs name a declared opposite; eDerivedStructuralFeatureID maps the ID, which is
	// given relative to inverseClass, onto this class's numbering.
	if (featureID >= 0) {
		switch (eDerivedStructuralFeatureID(featureID, inverseClass)) {
			// Reached when a sublist adds this element to its list; any current owner is left
			// first, so the element is never held by two containers.
			case 1:
				if (eContainer != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return eBasicSetContainer(otherEnd, 1, msgs);
			case 0:
				if (eContainer != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return eBasicSetContainer(otherEnd, 0, msgs);
			case 2:
				// When a SQLGroup starts referring to this element, the link to any previous group
				// is dropped first, so that group stops listing it.
				if (group != null)
					msgs = ((InternalEObject)group).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 2, null, msgs);
				return basicSetGroup((SQLGroup)otherEnd, msgs);
			default:
				return eDynamicInverseAdd(otherEnd, featureID, inverseClass, msgs);
		}
	}
	// A negative ID marks a container with no declared opposite and is stored as given.
	if (eContainer != null)
		msgs = eBasicRemoveFromContainer(msgs);
	return eBasicSetContainer(otherEnd, featureID, msgs);
}

/**
 * @see org.eclipse.emf.ecore.impl.BasicEObjectImpl#eInverseRemove(InternalEObject, int, Class, NotificationChain)
 */
public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class inverseClass, NotificationChain msgs) {
	// Called by the other end while it drops this element; only this side is cleared, because the
	// caller has already updated its own.
	if (featureID >= 0) {
		switch (eDerivedStructuralFeatureID(featureID, inverseClass)) {
			case 1:
				return eBasicSetContainer(null, 1, msgs);
			case 0:
				return eBasicSetContainer(null, 0, msgs);
			case 2:
				return basicSetGroup(null, msgs);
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
	// Owners through feature 0 and feature 1 both keep their elements in their own feature 1 list,
	// so the two cases differ only in the class that the ID is relative to.
	if (eContainerFeatureID >= 0) {
		switch (eContainerFeatureID) {
			case 1:
				return ((InternalEObject)eContainer).eInverseRemove(this, 1, SQLGroupingSetsElementSublist.class, msgs);
			case 0:
				return ((InternalEObject)eContainer).eInverseRemove(this, 1, SQLGroupingSets.class, msgs);
			default:
				return eDynamicBasicRemoveFromContainer(msgs);
		}
	}
	// For a negative container ID, EOPPOSITE_FEATURE_BASE minus that ID gives back the container's
	// own feature ID; with the base at -1, a stored ID of -4 maps to feature 3.
	return ((InternalEObject)eContainer).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - eContainerFeatureID, null, msgs);
}

/**
 * @see org.eclipse.emf.ecore.impl.BasicEObjectImpl#eGet(EStructuralFeature, boolean)
 */
public Object eGet(EStructuralFeature eFeature, boolean resolve) {
	switch (eDerivedStructuralFeatureID(eFeature)) {
		case 0:
			return getSets();
		case 1:
			return getSublist();
		case 2:
			return getGroup();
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
		case 1:
			setSublist((SQLGroupingSetsElementSublist)newValue);
			return;
		case 2:
			setGroup((SQLGroup)newValue);
			return;
	}
	eDynamicSet(eFeature, newValue);
}

/**
 * @see org.eclipse.emf.ecore.impl.BasicEObjectImpl#eUnset(EStructuralFeature)
 */
public void eUnset(EStructuralFeature eFeature) {
	// Unsetting goes through the setters with null, so the container or the group is detached with
	// the same bookkeeping on both ends.
	switch (eDerivedStructuralFeatureID(eFeature)) {
		case 0:
			setSets((SQLGroupingSets)null);
			return;
		case 1:
			setSublist((SQLGroupingSetsElementSublist)null);
			return;
		case 2:
			setGroup((SQLGroup)null);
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
			return getSets() != null;
		case 1:
			return getSublist() != null;
		case 2:
			return group != null;
	}
	return eDynamicIsSet(eFeature);
}

} //SQLGroupingSetsElementExpressionImpl
