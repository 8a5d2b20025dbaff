package com.ibm.etools.sqlquery2.impl;

import com.ibm.etools.sqlquery2.SQLPredicateIn;
import com.ibm.etools.sqlquery2.SQLQuery2Package;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>SQLPredicateIn</b></em>'.
 * @generated
 */
public abstract class SQLPredicateInImpl extends SQLPredicateImpl implements SQLPredicateIn {
	protected static final boolean NOT_IN_EDEFAULT = false;

	protected boolean notIn = NOT_IN_EDEFAULT;

	/**
	 * @generated
	 */
	public SQLPredicateInImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SQLQuery2Package.Literals.SQL_PREDICATE_IN;
	}

	public boolean isNotIn() {
		return notIn;
	}

	public void setNotIn(boolean newNotIn) {
		boolean oldNotIn = notIn;
		notIn = newNotIn;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SQLQuery2Package.SQL_PREDICATE_IN__NOT_IN, oldNotIn, notIn));
	}

	/**
	 * Its own features by their IDs; the inherited ones by the supertype, which dispatches by feature.
	 * @generated NOT
	 */
	@Override
	public Object eGet(org.eclipse.emf.ecore.EStructuralFeature eFeature, boolean resolve) {
		int featureID = eDerivedStructuralFeatureID(eFeature);
		return featureID >= SQLQuery2Package.SQL_PREDICATE_FEATURE_COUNT ? eGet(featureID, resolve, true) : super.eGet(eFeature, resolve);
	}

	@Override
	public void eSet(org.eclipse.emf.ecore.EStructuralFeature eFeature, Object newValue) {
		int featureID = eDerivedStructuralFeatureID(eFeature);
		if (featureID >= SQLQuery2Package.SQL_PREDICATE_FEATURE_COUNT) eSet(featureID, newValue); else super.eSet(eFeature, newValue);
	}

	@Override
	public void eUnset(org.eclipse.emf.ecore.EStructuralFeature eFeature) {
		int featureID = eDerivedStructuralFeatureID(eFeature);
		if (featureID >= SQLQuery2Package.SQL_PREDICATE_FEATURE_COUNT) eUnset(featureID); else super.eUnset(eFeature);
	}

	@Override
	public boolean eIsSet(org.eclipse.emf.ecore.EStructuralFeature eFeature) {
		int featureID = eDerivedStructuralFeatureID(eFeature);
		return featureID >= SQLQuery2Package.SQL_PREDICATE_FEATURE_COUNT ? eIsSet(featureID) : super.eIsSet(eFeature);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case SQLQuery2Package.SQL_PREDICATE_IN__NOT_IN:
				return isNotIn();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case SQLQuery2Package.SQL_PREDICATE_IN__NOT_IN:
				setNotIn((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case SQLQuery2Package.SQL_PREDICATE_IN__NOT_IN:
				setNotIn(NOT_IN_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case SQLQuery2Package.SQL_PREDICATE_IN__NOT_IN:
				return notIn != NOT_IN_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (notIn: ");
		result.append(notIn);
		result.append(')');
		return result.toString();
	}

} //SQLPredicateInImpl
