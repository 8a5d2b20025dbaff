/*
 * Models a grouping-sets specification that owns an ordered list of grouping-sets elements, either
 * expressions or sublists, and is itself held by a SQLQuerySelect under container feature 0. The
 * element list is a containment list with an inverse, so list edits also set or clear each
 * element's container. eInverseAdd and eInverseRemove let an element's own setSets call update
 * only the list. The querySelect accessors come from the superclass; this class routes the
 * reflective calls to them and to the list.
 */
package com.ibm.etools.sqlquery2.impl;

import com.ibm.etools.sqlquery2.SQLGroupingSets;
import com.ibm.etools.sqlquery2.SQLGroupingSetsElement;
import com.ibm.etools.sqlquery2.SQLQuery2Package;
import com.ibm.etools.sqlquery2.SQLQuerySelect;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

// Feature IDs: 0 = querySelect, 1 = setsElements
public class SQLGroupingSetsImpl extends SQLGroupBySpecificationImpl implements SQLGroupingSets {
	/**
	 * Created lazily by getSetsElements; null and empty both mean the feature is unset.
	 */
	protected EList setsElements = null;

protected SQLGroupingSetsImpl() {
	super();
}

/**
 * @see org.eclipse.emf.ecore.impl.BasicEObjectImpl#eStaticClass()
 */
protected EClass eStaticClass() {
	return SQLQuery2Package.eINSTANCE.getSQLGroupingSets();
}

/**
 * @see com.ibm.etools.sqlquery2.SQLGroupingSets#getSetsElements()
 */
public EList getSetsElements() {
	// The list owns feature 1 and its element type is SQLGroupingSetsElement, so expressions and
	// sublists can both be added. Each add calls the element's eInverseAdd with feature 0.
	if (setsElements == null) {
		// inverse feature 0 is the element's sets
		setsElements = new EObjectContainmentWithInverseEList(SQLGroupingSetsElement.class, this, 1, 0);
	}
	return setsElements;
}

/**
 * @see org.eclipse.emf.ecore.impl.BasicEObjectImpl#eInverseAdd(InternalEObject, int, Class, NotificationChain)
 */
public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, Class inverseClass, NotificationChain msgs) {
	if (featureID >= 0) {
		switch (eDerivedStructuralFeatureID(featureID, inverseClass)) {
			// Reached when a SQLQuerySelect takes this object; any current owner is left first, so
			// it stays in one container.
			case 0:
				if (eContainer != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return eBasicSetContainer(otherEnd, 0, msgs);
			case 1:
				// Reached from an element's setSets after it has chosen this owner, so basicAdd
				// updates only the list.
				return ((InternalEList)getSetsElements()).basicAdd(otherEnd, msgs);
			default:
				return eDynamicInverseAdd(otherEnd, featureID, inverseClass, msgs);
		}
	}
	if (eContainer != null)
		msgs = eBasicRemoveFromContainer(msgs);
	return eBasicSetContainer(otherEnd, featureID, msgs);
}

/**
 * @see org.eclipse.emf.ecore.impl.BasicEObjectImpl#eInverseRemove(InternalEObject, int, Class, NotificationChain)
 */
public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class inverseClass, NotificationChain msgs) {
	if (featureID >= 0) {
		switch (eDerivedStructuralFeatureID(featureID, inverseClass)) {
			case 0:
				return eBasicSetContainer(null, 0, msgs);
			case 1:
				// The element is leaving on its own, so basicRemove drops it without another
				// inverse call.
				return ((InternalEList)getSetsElements()).basicRemove(otherEnd, msgs);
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
				// Asks the owning SQLQuerySelect to drop this object from its feature numbered 21,
				// counted relative to SQLQuerySelect.
				return ((InternalEObject)eContainer).eInverseRemove(this, 21, SQLQuerySelect.class, msgs);
			default:
				return eDynamicBasicRemoveFromContainer(msgs);
		}
	}
	return ((InternalEObject)eContainer).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - eContainerFeatureID, null, msgs);
}

/**
 * @see org.eclipse.emf.ecore.impl.BasicEObjectImpl#eGet(EStructuralFeature, boolean)
 */
public Object eGet(EStructuralFeature eFeature, boolean resolve) {
	switch (eDerivedStructuralFeatureID(eFeature)) {
		case 0:
			return getQuerySelect();
		case 1:
			return getSetsElements();
	}
	return eDynamicGet(eFeature, resolve);
}

/**
 * @see org.eclipse.emf.ecore.impl.BasicEObjectImpl#eSet(EStructuralFeature, Object)
 */
public void eSet(EStructuralFeature eFeature, Object newValue) {
	switch (eDerivedStructuralFeatureID(eFeature)) {
		case 0:
			setQuerySelect((SQLQuerySelect)newValue);
			return;
		case 1:
			getSetsElements().clear();
			// Clearing first detaches every old element, then the new ones are attached in the
			// collection's order, each leaving any former owner.
			getSetsElements().addAll((Collection)newValue);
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
			setQuerySelect((SQLQuerySelect)null);
			return;
		case 1:
			// Clearing sets each removed element's container back to null.
			getSetsElements().clear();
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
			return getQuerySelect() != null;
		case 1:
			// Reads the field directly, so the check does not create the list.
			return setsElements != null && !setsElements.isEmpty();
	}
	return eDynamicIsSet(eFeature);
}

} //SQLGroupingSetsImpl
