package com.ibm.etools.sqlquery2.impl;

import com.ibm.etools.sqlmodel.SQLGenParms;
import com.ibm.etools.sqlmodel.SQLGenParmsDefault;
import com.ibm.etools.sqlquery2.SQLGroupBySpecification;
import com.ibm.etools.sqlquery2.SQLPredicateNull;
import com.ibm.etools.sqlquery2.SQLQuery2Package;
import com.ibm.etools.sqlquery2.SQLResult;
import com.ibm.etools.sqlquery2.SQLTable;
import com.ibm.etools.sqlquery2.SQLTableReference;
import com.ibm.etools.sqlquery2.SQLValueExpression;
import com.ibm.etools.sqlquery2.SQLValueExpressionColumn;
import java.util.Iterator;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>SQLPredicateNull</b></em>'.
 * @generated
 */
public class SQLPredicateNullImpl extends SQLPredicateImpl implements SQLPredicateNull {
	protected static final boolean NOT_NULL_EDEFAULT = false;

	protected boolean notNull = NOT_NULL_EDEFAULT;

	protected SQLValueExpression expression;

	/**
	 * @generated
	 */
	public SQLPredicateNullImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SQLQuery2Package.Literals.SQL_PREDICATE_NULL;
	}

	public boolean isNotNull() {
		return notNull;
	}

	public void setNotNull(boolean newNotNull) {
		boolean oldNotNull = notNull;
		notNull = newNotNull;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SQLQuery2Package.SQL_PREDICATE_NULL__NOT_NULL, oldNotNull, notNull));
	}

	public SQLValueExpression getExpression() {
		return expression;
	}

	public NotificationChain basicSetExpression(SQLValueExpression newExpression, NotificationChain msgs) {
		SQLValueExpression oldExpression = expression;
		expression = newExpression;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, SQLQuery2Package.SQL_PREDICATE_NULL__EXPRESSION, oldExpression, newExpression);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setExpression(SQLValueExpression newExpression) {
		if (newExpression != expression) {
			NotificationChain msgs = null;
			if (expression != null)
				msgs = ((InternalEObject)expression).eInverseRemove(this, SQLQuery2Package.SQL_VALUE_EXPRESSION__PREDICATE_NULL, SQLValueExpression.class, msgs);
			if (newExpression != null)
				msgs = ((InternalEObject)newExpression).eInverseAdd(this, SQLQuery2Package.SQL_VALUE_EXPRESSION__PREDICATE_NULL, SQLValueExpression.class, msgs);
			msgs = basicSetExpression(newExpression, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SQLQuery2Package.SQL_PREDICATE_NULL__EXPRESSION, newExpression, newExpression));
	}

	/**
	 * @generated NOT
	 */
	public String getSQL() {
		// With the default writing settings.
		return getSQL(null);
	}

	/**
	 * @generated NOT
	 */
	public String getSQL(SQLGenParms parms) {
		if (parms == null) parms = SQLGenParmsDefault.getDefault();
		StringBuffer b = new StringBuffer();
		if (isNotParen()) b.append(" NOT (");
		else if (isParen()) b.append("(");
		if (isNotPred()) b.append(" NOT ");
		b.append((getExpression() == null ? "" : getExpression().getSQL(parms)));
		b.append(isNotNull() ? " IS NOT NULL" : " IS NULL");
		if (isHasSelectivity()) b.append(" SELECTIVITY ").append(getSelectivityValue());
		if (isNotParen() || isParen()) b.append(")");
		return b.toString();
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

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case SQLQuery2Package.SQL_PREDICATE_NULL__EXPRESSION:
				if (expression != null)
					msgs = ((InternalEObject)expression).eInverseRemove(this, SQLQuery2Package.SQL_VALUE_EXPRESSION__PREDICATE_NULL, SQLValueExpression.class, msgs);
				return basicSetExpression((SQLValueExpression)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case SQLQuery2Package.SQL_PREDICATE_NULL__EXPRESSION:
				return basicSetExpression(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case SQLQuery2Package.SQL_PREDICATE_NULL__NOT_NULL:
				return isNotNull();
			case SQLQuery2Package.SQL_PREDICATE_NULL__EXPRESSION:
				return getExpression();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case SQLQuery2Package.SQL_PREDICATE_NULL__NOT_NULL:
				setNotNull((Boolean)newValue);
				return;
			case SQLQuery2Package.SQL_PREDICATE_NULL__EXPRESSION:
				setExpression((SQLValueExpression)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case SQLQuery2Package.SQL_PREDICATE_NULL__NOT_NULL:
				setNotNull(NOT_NULL_EDEFAULT);
				return;
			case SQLQuery2Package.SQL_PREDICATE_NULL__EXPRESSION:
				setExpression((SQLValueExpression)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case SQLQuery2Package.SQL_PREDICATE_NULL__NOT_NULL:
				return notNull != NOT_NULL_EDEFAULT;
			case SQLQuery2Package.SQL_PREDICATE_NULL__EXPRESSION:
				return expression != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (notNull: ");
		result.append(notNull);
		result.append(')');
		return result.toString();
	}

} //SQLPredicateNullImpl
