/*
 * Models a grouping-sets element that groups several expression elements and can itself sit in a
 * SQLGroupingSets through the inherited container link. Its expressions are kept in a containment
 * list with an inverse: adding an expression to the list also sets that expression's container to
 * this sublist, and removing it clears that container. eInverseAdd and eInverseRemove pass calls
 * coming from the expressions to the list's basic add and remove, which change only the list side.
 */
package com.ibm.etools.sqlquery2.impl;

import com.ibm.etools.sqlquery2.SQLGroupingSets;
import com.ibm.etools.sqlquery2.SQLGroupingSetsElementExpression;
import com.ibm.etools.sqlquery2.SQLGroupingSetsElementSublist;
import com.ibm.etools.sqlquery2.SQLQuery2Package;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

// Feature IDs: 0 = sets, 1 = setsElementExpressions
public class SQLGroupingSetsElementSublistImpl extends SQLGroupingSetsElementImpl
		implements SQLGroupingSetsElementSublist {
	/**
	 * Created lazily by getSetsElementExpressions; null and empty both count as unset.
	 */
	protected EList setsElementExpressions = null;

	protected SQLGroupingSetsElementSublistImpl() {
		super();
	}

	/**
	 * @see org.eclipse.emf.ecore.impl.BasicEObjectImpl#eStaticClass()
	 */
	protected EClass eStaticClass() {
		return SQLQuery2Package.eINSTANCE.getSQLGroupingSetsElementSublist();
	}

	/**
	 * @see com.ibm.etools.sqlquery2.SQLGroupingSetsElementSublist#getSetsElementExpressions()
	 */
	public EList getSetsElementExpressions() {
		// The list owns feature 1. Each add calls the expression's eInverseAdd with feature 1,
		// which records this sublist as the expression's container after taking the expression
		// from any previous owner.
		if (setsElementExpressions == null) {
			// inverse feature 1 is the expression's sublist
			setsElementExpressions = new EObjectContainmentWithInverseEList(SQLGroupingSetsElementExpression.class, this,
					1,
					1);
		}
		return setsElementExpressions;
	}

	/**
	 * @see org.eclipse.emf.ecore.impl.BasicEObjectImpl#eInverseAdd(InternalEObject, int, Class, NotificationChain)
	 */
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, Class inverseClass,
			NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, inverseClass)) {
			// Reached when a SQLGroupingSets adds this sublist; any current owner is left first,
			// so the sublist stays in one container.
			case 0:
				if (eContainer != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return eBasicSetContainer(otherEnd, 0, msgs);
			case 1:
				// Reached from an expression's setSublist after it has already chosen this
				// sublist, so basicAdd updates only the list and does not call back into the
				// expression.
				return ((InternalEList) getSetsElementExpressions()).basicAdd(otherEnd, msgs);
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
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class inverseClass,
			NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, inverseClass)) {
			case 0:
				return eBasicSetContainer(null, 0, msgs);
			case 1:
				// The expression is leaving on its own, so basicRemove drops it from the list
				// without another inverse call.
				return ((InternalEList) getSetsElementExpressions()).basicRemove(otherEnd, msgs);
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
				// Asks the owning SQLGroupingSets to drop this sublist from its feature 1 list.
				return ((InternalEObject) eContainer).eInverseRemove(this,
						1, SQLGroupingSets.class, msgs);
			default:
				return eDynamicBasicRemoveFromContainer(msgs);
			}
		}
		return ((InternalEObject) eContainer).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - eContainerFeatureID, null,
				msgs);
	}

	/**
	 * @see org.eclipse.emf.ecore.impl.BasicEObjectImpl#eGet(EStructuralFeature, boolean)
	 */
	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
		case 0:
			return getSets();
		case 1:
			return getSetsElementExpressions();
		}
		return eDynamicGet(eFeature, resolve);
	}

	/**
	 * @see org.eclipse.emf.ecore.impl.BasicEObjectImpl#eSet(EStructuralFeature, Object)
	 */
	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
		case 0:
			setSets((SQLGroupingSets) newValue);
			return;
		case 1:
			// Replaces the contents. Clearing detaches each old expression, then each new one is
			// attached and taken from any previous owner; a value that is not a Collection fails
			// the cast.
			getSetsElementExpressions().clear();
			getSetsElementExpressions().addAll((Collection) newValue);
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
			setSets((SQLGroupingSets) null);
			return;
		case 1:
			// Clearing sets each removed expression's container back to null.
			getSetsElementExpressions().clear();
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
			// Checks the field directly, so asking the question does not create the list.
			return setsElementExpressions != null && !setsElementExpressions.isEmpty();
		}
		return eDynamicIsSet(eFeature);
	}

} //SQLGroupingSetsElementSublistImpl
