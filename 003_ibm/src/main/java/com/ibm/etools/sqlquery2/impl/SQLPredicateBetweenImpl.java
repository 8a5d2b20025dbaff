package com.ibm.etools.sqlquery2.impl;

import com.ibm.etools.sqlmodel.SQLGenParms;
import com.ibm.etools.sqlmodel.SQLGenParmsDefault;
import com.ibm.etools.sqlquery2.SQLGroupBySpecification;
import com.ibm.etools.sqlquery2.SQLPredicateBetween;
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
 * An implementation of the model object '<em><b>SQLPredicateBetween</b></em>'.
 * @generated
 */
public class SQLPredicateBetweenImpl extends SQLPredicateImpl implements SQLPredicateBetween {
	protected static final boolean NOT_BETWEEN_EDEFAULT = false;

	protected boolean notBetween = NOT_BETWEEN_EDEFAULT;

	protected SQLValueExpression leftExpression;

	protected SQLValueExpression rightExpression1;

	protected SQLValueExpression rightExpression2;

	/**
	 * @generated
	 */
	public SQLPredicateBetweenImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SQLQuery2Package.Literals.SQL_PREDICATE_BETWEEN;
	}

	public boolean isNotBetween() {
		return notBetween;
	}

	public void setNotBetween(boolean newNotBetween) {
		boolean oldNotBetween = notBetween;
		notBetween = newNotBetween;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SQLQuery2Package.SQL_PREDICATE_BETWEEN__NOT_BETWEEN, oldNotBetween, notBetween));
	}

	public SQLValueExpression getLeftExpression() {
		return leftExpression;
	}

	public NotificationChain basicSetLeftExpression(SQLValueExpression newLeftExpression, NotificationChain msgs) {
		SQLValueExpression oldLeftExpression = leftExpression;
		leftExpression = newLeftExpression;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, SQLQuery2Package.SQL_PREDICATE_BETWEEN__LEFT_EXPRESSION, oldLeftExpression, newLeftExpression);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setLeftExpression(SQLValueExpression newLeftExpression) {
		if (newLeftExpression != leftExpression) {
			NotificationChain msgs = null;
			if (leftExpression != null)
				msgs = ((InternalEObject)leftExpression).eInverseRemove(this, SQLQuery2Package.SQL_VALUE_EXPRESSION__BETWEEN_LEFT, SQLValueExpression.class, msgs);
			if (newLeftExpression != null)
				msgs = ((InternalEObject)newLeftExpression).eInverseAdd(this, SQLQuery2Package.SQL_VALUE_EXPRESSION__BETWEEN_LEFT, SQLValueExpression.class, msgs);
			msgs = basicSetLeftExpression(newLeftExpression, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SQLQuery2Package.SQL_PREDICATE_BETWEEN__LEFT_EXPRESSION, newLeftExpression, newLeftExpression));
	}

	public SQLValueExpression getRightExpression1() {
		return rightExpression1;
	}

	public NotificationChain basicSetRightExpression1(SQLValueExpression newRightExpression1, NotificationChain msgs) {
		SQLValueExpression oldRightExpression1 = rightExpression1;
		rightExpression1 = newRightExpression1;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, SQLQuery2Package.SQL_PREDICATE_BETWEEN__RIGHT_EXPRESSION1, oldRightExpression1, newRightExpression1);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setRightExpression1(SQLValueExpression newRightExpression1) {
		if (newRightExpression1 != rightExpression1) {
			NotificationChain msgs = null;
			if (rightExpression1 != null)
				msgs = ((InternalEObject)rightExpression1).eInverseRemove(this, SQLQuery2Package.SQL_VALUE_EXPRESSION__BETWEEN_RIGHT1, SQLValueExpression.class, msgs);
			if (newRightExpression1 != null)
				msgs = ((InternalEObject)newRightExpression1).eInverseAdd(this, SQLQuery2Package.SQL_VALUE_EXPRESSION__BETWEEN_RIGHT1, SQLValueExpression.class, msgs);
			msgs = basicSetRightExpression1(newRightExpression1, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SQLQuery2Package.SQL_PREDICATE_BETWEEN__RIGHT_EXPRESSION1, newRightExpression1, newRightExpression1));
	}

	public SQLValueExpression getRightExpression2() {
		return rightExpression2;
	}

	public NotificationChain basicSetRightExpression2(SQLValueExpression newRightExpression2, NotificationChain msgs) {
		SQLValueExpression oldRightExpression2 = rightExpression2;
		rightExpression2 = newRightExpression2;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, SQLQuery2Package.SQL_PREDICATE_BETWEEN__RIGHT_EXPRESSION2, oldRightExpression2, newRightExpression2);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setRightExpression2(SQLValueExpression newRightExpression2) {
		if (newRightExpression2 != rightExpression2) {
			NotificationChain msgs = null;
			if (rightExpression2 != null)
				msgs = ((InternalEObject)rightExpression2).eInverseRemove(this, SQLQuery2Package.SQL_VALUE_EXPRESSION__BETWEEN_RIGHT2, SQLValueExpression.class, msgs);
			if (newRightExpression2 != null)
				msgs = ((InternalEObject)newRightExpression2).eInverseAdd(this, SQLQuery2Package.SQL_VALUE_EXPRESSION__BETWEEN_RIGHT2, SQLValueExpression.class, msgs);
			msgs = basicSetRightExpression2(newRightExpression2, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SQLQuery2Package.SQL_PREDICATE_BETWEEN__RIGHT_EXPRESSION2, newRightExpression2, newRightExpression2));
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
		b.append((getLeftExpression() == null ? "" : getLeftExpression().getSQL(parms)));
		b.append(isNotBetween() ? " NOT BETWEEN " : " BETWEEN ");
		b.append((getRightExpression1() == null ? "" : getRightExpression1().getSQL(parms))).append(" AND ").append((getRightExpression2() == null ? "" : getRightExpression2().getSQL(parms)));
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
			case SQLQuery2Package.SQL_PREDICATE_BETWEEN__LEFT_EXPRESSION:
				if (leftExpression != null)
					msgs = ((InternalEObject)leftExpression).eInverseRemove(this, SQLQuery2Package.SQL_VALUE_EXPRESSION__BETWEEN_LEFT, SQLValueExpression.class, msgs);
				return basicSetLeftExpression((SQLValueExpression)otherEnd, msgs);
			case SQLQuery2Package.SQL_PREDICATE_BETWEEN__RIGHT_EXPRESSION1:
				if (rightExpression1 != null)
					msgs = ((InternalEObject)rightExpression1).eInverseRemove(this, SQLQuery2Package.SQL_VALUE_EXPRESSION__BETWEEN_RIGHT1, SQLValueExpression.class, msgs);
				return basicSetRightExpression1((SQLValueExpression)otherEnd, msgs);
			case SQLQuery2Package.SQL_PREDICATE_BETWEEN__RIGHT_EXPRESSION2:
				if (rightExpression2 != null)
					msgs = ((InternalEObject)rightExpression2).eInverseRemove(this, SQLQuery2Package.SQL_VALUE_EXPRESSION__BETWEEN_RIGHT2, SQLValueExpression.class, msgs);
				return basicSetRightExpression2((SQLValueExpression)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case SQLQuery2Package.SQL_PREDICATE_BETWEEN__LEFT_EXPRESSION:
				return basicSetLeftExpression(null, msgs);
			case SQLQuery2Package.SQL_PREDICATE_BETWEEN__RIGHT_EXPRESSION1:
				return basicSetRightExpression1(null, msgs);
			case SQLQuery2Package.SQL_PREDICATE_BETWEEN__RIGHT_EXPRESSION2:
				return basicSetRightExpression2(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case SQLQuery2Package.SQL_PREDICATE_BETWEEN__NOT_BETWEEN:
				return isNotBetween();
			case SQLQuery2Package.SQL_PREDICATE_BETWEEN__LEFT_EXPRESSION:
				return getLeftExpression();
			case SQLQuery2Package.SQL_PREDICATE_BETWEEN__RIGHT_EXPRESSION1:
				return getRightExpression1();
			case SQLQuery2Package.SQL_PREDICATE_BETWEEN__RIGHT_EXPRESSION2:
				return getRightExpression2();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case SQLQuery2Package.SQL_PREDICATE_BETWEEN__NOT_BETWEEN:
				setNotBetween((Boolean)newValue);
				return;
			case SQLQuery2Package.SQL_PREDICATE_BETWEEN__LEFT_EXPRESSION:
				setLeftExpression((SQLValueExpression)newValue);
				return;
			case SQLQuery2Package.SQL_PREDICATE_BETWEEN__RIGHT_EXPRESSION1:
				setRightExpression1((SQLValueExpression)newValue);
				return;
			case SQLQuery2Package.SQL_PREDICATE_BETWEEN__RIGHT_EXPRESSION2:
				setRightExpression2((SQLValueExpression)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case SQLQuery2Package.SQL_PREDICATE_BETWEEN__NOT_BETWEEN:
				setNotBetween(NOT_BETWEEN_EDEFAULT);
				return;
			case SQLQuery2Package.SQL_PREDICATE_BETWEEN__LEFT_EXPRESSION:
				setLeftExpression((SQLValueExpression)null);
				return;
			case SQLQuery2Package.SQL_PREDICATE_BETWEEN__RIGHT_EXPRESSION1:
				setRightExpression1((SQLValueExpression)null);
				return;
			case SQLQuery2Package.SQL_PREDICATE_BETWEEN__RIGHT_EXPRESSION2:
				setRightExpression2((SQLValueExpression)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case SQLQuery2Package.SQL_PREDICATE_BETWEEN__NOT_BETWEEN:
				return notBetween != NOT_BETWEEN_EDEFAULT;
			case SQLQuery2Package.SQL_PREDICATE_BETWEEN__LEFT_EXPRESSION:
				return leftExpression != null;
			case SQLQuery2Package.SQL_PREDICATE_BETWEEN__RIGHT_EXPRESSION1:
				return rightExpression1 != null;
			case SQLQuery2Package.SQL_PREDICATE_BETWEEN__RIGHT_EXPRESSION2:
				return rightExpression2 != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (notBetween: ");
		result.append(notBetween);
		result.append(')');
		return result.toString();
	}

} //SQLPredicateBetweenImpl
