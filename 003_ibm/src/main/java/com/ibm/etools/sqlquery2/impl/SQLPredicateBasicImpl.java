package com.ibm.etools.sqlquery2.impl;

import com.ibm.etools.sqlmodel.SQLGenParms;
import com.ibm.etools.sqlmodel.SQLGenParmsDefault;
import com.ibm.etools.sqlquery2.SQLGroupBySpecification;
import com.ibm.etools.sqlquery2.SQLPredicateBasic;
import com.ibm.etools.sqlquery2.SQLPredicateComparisonOperator;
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
 * An implementation of the model object '<em><b>SQLPredicateBasic</b></em>'.
 * @generated
 */
public class SQLPredicateBasicImpl extends SQLPredicateImpl implements SQLPredicateBasic {
	protected static final SQLPredicateComparisonOperator COMPARISON_OPERATOR_EDEFAULT = SQLPredicateComparisonOperator.EQUAL_LITERAL;

	protected SQLPredicateComparisonOperator comparisonOperator = COMPARISON_OPERATOR_EDEFAULT;

	protected SQLValueExpression rightExpression;

	protected SQLValueExpression leftExpression;

	/**
	 * @generated
	 */
	public SQLPredicateBasicImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SQLQuery2Package.Literals.SQL_PREDICATE_BASIC;
	}

	public SQLPredicateComparisonOperator getComparisonOperator() {
		return comparisonOperator;
	}

	public void setComparisonOperator(SQLPredicateComparisonOperator newComparisonOperator) {
		SQLPredicateComparisonOperator oldComparisonOperator = comparisonOperator;
		comparisonOperator = newComparisonOperator == null ? COMPARISON_OPERATOR_EDEFAULT : newComparisonOperator;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SQLQuery2Package.SQL_PREDICATE_BASIC__COMPARISON_OPERATOR, oldComparisonOperator, comparisonOperator));
	}

	public SQLValueExpression getRightExpression() {
		return rightExpression;
	}

	public NotificationChain basicSetRightExpression(SQLValueExpression newRightExpression, NotificationChain msgs) {
		SQLValueExpression oldRightExpression = rightExpression;
		rightExpression = newRightExpression;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, SQLQuery2Package.SQL_PREDICATE_BASIC__RIGHT_EXPRESSION, oldRightExpression, newRightExpression);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setRightExpression(SQLValueExpression newRightExpression) {
		if (newRightExpression != rightExpression) {
			NotificationChain msgs = null;
			if (rightExpression != null)
				msgs = ((InternalEObject)rightExpression).eInverseRemove(this, SQLQuery2Package.SQL_VALUE_EXPRESSION__BASIC_RIGHT, SQLValueExpression.class, msgs);
			if (newRightExpression != null)
				msgs = ((InternalEObject)newRightExpression).eInverseAdd(this, SQLQuery2Package.SQL_VALUE_EXPRESSION__BASIC_RIGHT, SQLValueExpression.class, msgs);
			msgs = basicSetRightExpression(newRightExpression, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SQLQuery2Package.SQL_PREDICATE_BASIC__RIGHT_EXPRESSION, newRightExpression, newRightExpression));
	}

	public SQLValueExpression getLeftExpression() {
		return leftExpression;
	}

	public NotificationChain basicSetLeftExpression(SQLValueExpression newLeftExpression, NotificationChain msgs) {
		SQLValueExpression oldLeftExpression = leftExpression;
		leftExpression = newLeftExpression;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, SQLQuery2Package.SQL_PREDICATE_BASIC__LEFT_EXPRESSION, oldLeftExpression, newLeftExpression);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setLeftExpression(SQLValueExpression newLeftExpression) {
		if (newLeftExpression != leftExpression) {
			NotificationChain msgs = null;
			if (leftExpression != null)
				msgs = ((InternalEObject)leftExpression).eInverseRemove(this, SQLQuery2Package.SQL_VALUE_EXPRESSION__BASIC_LEFT, SQLValueExpression.class, msgs);
			if (newLeftExpression != null)
				msgs = ((InternalEObject)newLeftExpression).eInverseAdd(this, SQLQuery2Package.SQL_VALUE_EXPRESSION__BASIC_LEFT, SQLValueExpression.class, msgs);
			msgs = basicSetLeftExpression(newLeftExpression, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SQLQuery2Package.SQL_PREDICATE_BASIC__LEFT_EXPRESSION, newLeftExpression, newLeftExpression));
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
		b.append(" ").append(comparison(getComparisonOperator())).append(" ");
		b.append((getRightExpression() == null ? "" : getRightExpression().getSQL(parms)));
		if (isHasSelectivity()) b.append(" SELECTIVITY ").append(getSelectivityValue());
		if (isNotParen() || isParen()) b.append(")");
		return b.toString();
	}

	/**
	 * The operator as SQL writes it.
	 * @generated NOT
	 */
	protected String comparison(SQLPredicateComparisonOperator op) {

		if (op == null) return "=";
		switch (op.getValue()) {
			case SQLPredicateComparisonOperator.NOT_EQUAL: return "<>";
			case SQLPredicateComparisonOperator.LESS_THAN: return "<";
			case SQLPredicateComparisonOperator.GREATER_THAN: return ">";
			case SQLPredicateComparisonOperator.LESS_THAN_OR_EQUAL: return "<=";
			case SQLPredicateComparisonOperator.GREATER_THAN_OR_EQUAL: return ">=";
			default: return "=";
		}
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
			case SQLQuery2Package.SQL_PREDICATE_BASIC__RIGHT_EXPRESSION:
				if (rightExpression != null)
					msgs = ((InternalEObject)rightExpression).eInverseRemove(this, SQLQuery2Package.SQL_VALUE_EXPRESSION__BASIC_RIGHT, SQLValueExpression.class, msgs);
				return basicSetRightExpression((SQLValueExpression)otherEnd, msgs);
			case SQLQuery2Package.SQL_PREDICATE_BASIC__LEFT_EXPRESSION:
				if (leftExpression != null)
					msgs = ((InternalEObject)leftExpression).eInverseRemove(this, SQLQuery2Package.SQL_VALUE_EXPRESSION__BASIC_LEFT, SQLValueExpression.class, msgs);
				return basicSetLeftExpression((SQLValueExpression)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case SQLQuery2Package.SQL_PREDICATE_BASIC__RIGHT_EXPRESSION:
				return basicSetRightExpression(null, msgs);
			case SQLQuery2Package.SQL_PREDICATE_BASIC__LEFT_EXPRESSION:
				return basicSetLeftExpression(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case SQLQuery2Package.SQL_PREDICATE_BASIC__COMPARISON_OPERATOR:
				return getComparisonOperator();
			case SQLQuery2Package.SQL_PREDICATE_BASIC__RIGHT_EXPRESSION:
				return getRightExpression();
			case SQLQuery2Package.SQL_PREDICATE_BASIC__LEFT_EXPRESSION:
				return getLeftExpression();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case SQLQuery2Package.SQL_PREDICATE_BASIC__COMPARISON_OPERATOR:
				setComparisonOperator((SQLPredicateComparisonOperator)newValue);
				return;
			case SQLQuery2Package.SQL_PREDICATE_BASIC__RIGHT_EXPRESSION:
				setRightExpression((SQLValueExpression)newValue);
				return;
			case SQLQuery2Package.SQL_PREDICATE_BASIC__LEFT_EXPRESSION:
				setLeftExpression((SQLValueExpression)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case SQLQuery2Package.SQL_PREDICATE_BASIC__COMPARISON_OPERATOR:
				setComparisonOperator(COMPARISON_OPERATOR_EDEFAULT);
				return;
			case SQLQuery2Package.SQL_PREDICATE_BASIC__RIGHT_EXPRESSION:
				setRightExpression((SQLValueExpression)null);
				return;
			case SQLQuery2Package.SQL_PREDICATE_BASIC__LEFT_EXPRESSION:
				setLeftExpression((SQLValueExpression)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case SQLQuery2Package.SQL_PREDICATE_BASIC__COMPARISON_OPERATOR:
				return comparisonOperator != COMPARISON_OPERATOR_EDEFAULT;
			case SQLQuery2Package.SQL_PREDICATE_BASIC__RIGHT_EXPRESSION:
				return rightExpression != null;
			case SQLQuery2Package.SQL_PREDICATE_BASIC__LEFT_EXPRESSION:
				return leftExpression != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (comparisonOperator: ");
		result.append(comparisonOperator);
		result.append(')');
		return result.toString();
	}

} //SQLPredicateBasicImpl
