/*
 * Models a sublist entry inside a super group as an EMF object. It is held by a SQLSuperGroup
 * through feature 0 and owns a list of element expressions through feature 1, and each expression
 * points back to its sublist. The reflective methods eGet, eSet, eUnset and eIsSet route generic
 * access by derived feature ID to the typed accessors. The EMF list and container code calls
 * eInverseAdd, eInverseRemove and eBasicRemoveFromContainer to keep both ends of each containment
 * link in step. The expression list is built lazily on first access, and the class it holds is
 * looked up once and cached in a static field shared by all instances.
 */
package com.ibm.etools.sqlquery2.impl;

import com.ibm.etools.sqlquery2.SQLQuery2Package;
import com.ibm.etools.sqlquery2.SQLSuperGroup;
import com.ibm.etools.sqlquery2.SQLSuperGroupElementSublist;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class SQLSuperGroupElementSublistImpl extends SQLSuperGroupElementImpl implements SQLSuperGroupElementSublist {
	/**
	 * The cached value of the '{@link #getElementExpressions() <em>Element Expressions</em>}' containment reference list.
	 * @see #getElementExpressions()
	 */
	protected EList elementExpressions = null;

	protected SQLSuperGroupElementSublistImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return SQLQuery2Package.eINSTANCE.getSQLSuperGroupElementSublist();
	}

	public EList getElementExpressions()
	{
		// The list is built only on demand; eIsSet reads the field directly, so a list that was
		// never touched counts as unset without being allocated.
		if (elementExpressions == null)
		{
			Class theClass = sqlSuperGroupElementExpressionClass;
			// The first call resolves the element interface by name and caches it; a
			// ClassNotFoundException is rethrown as NoClassDefFoundError, an Error, so callers
			// need not handle a checked exception.
			if (theClass == null)
			{
				try
				{
					theClass = Class.forName("com.ibm.etools.sqlquery2.SQLSuperGroupElementExpression"); //$NON-NLS-1$
				}
				catch (ClassNotFoundException ex)
				{
					throw new NoClassDefFoundError(ex.getMessage());
				}
				sqlSuperGroupElementExpressionClass = theClass;
			}
			// feature 1 is elementExpressions; 1 is the opposite feature on the element expression
			elementExpressions = new EObjectContainmentWithInverseEList(theClass, this, 1, 1);
		}
		return elementExpressions;
	}

	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		// Non-negative IDs are this object's own features; a negative ID encodes the opposite
		// feature of a container that has no modeled reference here.
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case 0: // group
					// This object can have only one container, so it must leave the old group's
					// list before the new one is recorded; otherwise the old group would still
					// list it.
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 0, msgs);
				case 1: // elementExpressions
					// basicAdd inserts without calling back into the other end, because that end
					// has already linked itself.
					return ((InternalEList)getElementExpressions()).basicAdd(otherEnd, msgs);
				default:
					return eDynamicInverseAdd(otherEnd, featureID, baseClass, msgs);
			}
		}
		if (eContainer != null)
			msgs = eBasicRemoveFromContainer(msgs);
		return eBasicSetContainer(otherEnd, featureID, msgs);
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case 0: // group
					// The group is dropping this sublist, so only the container pointer is cleared
					// here.
					return eBasicSetContainer(null, 0, msgs);
				case 1: // elementExpressions
					return ((InternalEList)getElementExpressions()).basicRemove(otherEnd, msgs);
				default:
					return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
			}
		}
		return eBasicSetContainer(null, featureID, msgs);
	}

	public NotificationChain eBasicRemoveFromContainer(NotificationChain msgs) {
		if (eContainerFeatureID >= 0) {
			switch (eContainerFeatureID) {
				case 0: // group; 3 is the elements feature of SQLSuperGroup
					return eContainer.eInverseRemove(this, 3, SQLSuperGroup.class, msgs);
				default:
					return eDynamicBasicRemoveFromContainer(msgs);
			}
		}
		// A negative container feature ID is turned back into the container's own feature ID.
		return eContainer.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - eContainerFeatureID, null, msgs);
	}

	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return getGroup();
			case 1:
				return getElementExpressions();
		}
		return eDynamicGet(eFeature, resolve);
	}

	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				setGroup((SQLSuperGroup)newValue);
				return;
			case 1:
				// Assigning the whole list clears it first, which detaches the current
				// expressions, then adds the new ones, which sets each one's back reference to
				// this sublist.
				getElementExpressions().clear();
				getElementExpressions().addAll((Collection)newValue);
				return;
		}
		eDynamicSet(eFeature, newValue);
	}

	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				setGroup((SQLSuperGroup)null);
				return;
			case 1:
				getElementExpressions().clear();
				return;
		}
		eDynamicUnset(eFeature);
	}

	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return getGroup() != null;
			case 1:
				// Only a list that exists and has at least one expression counts as set.
				return elementExpressions != null && !elementExpressions.isEmpty();
		}
		return eDynamicIsSet(eFeature);
	}

	static Class sqlSuperGroupElementExpressionClass;

} //SQLSuperGroupElementSublistImpl
