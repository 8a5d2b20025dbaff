package com.ibm.etools.sqlquery2.impl;

import com.ibm.etools.sqlmodel.SQLGenParms;
import com.ibm.etools.sqlmodel.SQLGenParmsDefault;
import com.ibm.etools.sqlquery2.SQLGroupBySpecification;
import com.ibm.etools.sqlquery2.SQLPredicateQuantifiedRowSelect;
import com.ibm.etools.sqlquery2.SQLPredicateQuantifiedType;
import com.ibm.etools.sqlquery2.SQLQuery2Package;
import com.ibm.etools.sqlquery2.SQLQueryCombined;
import com.ibm.etools.sqlquery2.SQLResult;
import com.ibm.etools.sqlquery2.SQLTable;
import com.ibm.etools.sqlquery2.SQLTableReference;
import com.ibm.etools.sqlquery2.SQLValueExpression;
import com.ibm.etools.sqlquery2.SQLValueExpressionColumn;
import java.util.Collection;
import java.util.Iterator;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>SQLPredicateQuantifiedRowSelect</b></em>'.
 * @generated
 */
public class SQLPredicateQuantifiedRowSelectImpl extends SQLPredicateQuantifiedImpl implements SQLPredicateQuantifiedRowSelect {
	protected static final SQLPredicateQuantifiedType QUANTIFIED_TYPE_EDEFAULT = SQLPredicateQuantifiedType.SOME_LITERAL;

	protected SQLPredicateQuantifiedType quantifiedType = QUANTIFIED_TYPE_EDEFAULT;

	protected SQLQueryCombined rightQuery;

	protected EList leftExpressions;

	/**
	 * @generated
	 */
	public SQLPredicateQuantifiedRowSelectImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SQLQuery2Package.Literals.SQL_PREDICATE_QUANTIFIED_ROW_SELECT;
	}

	public SQLPredicateQuantifiedType getQuantifiedType() {
		return quantifiedType;
	}

	public void setQuantifiedType(SQLPredicateQuantifiedType newQuantifiedType) {
		SQLPredicateQuantifiedType oldQuantifiedType = quantifiedType;
		quantifiedType = newQuantifiedType == null ? QUANTIFIED_TYPE_EDEFAULT : newQuantifiedType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SQLQuery2Package.SQL_PREDICATE_QUANTIFIED_ROW_SELECT__QUANTIFIED_TYPE, oldQuantifiedType, quantifiedType));
	}

	public SQLQueryCombined getRightQuery() {
		return rightQuery;
	}

	public NotificationChain basicSetRightQuery(SQLQueryCombined newRightQuery, NotificationChain msgs) {
		SQLQueryCombined oldRightQuery = rightQuery;
		rightQuery = newRightQuery;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, SQLQuery2Package.SQL_PREDICATE_QUANTIFIED_ROW_SELECT__RIGHT_QUERY, oldRightQuery, newRightQuery);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setRightQuery(SQLQueryCombined newRightQuery) {
		if (newRightQuery != rightQuery) {
			NotificationChain msgs = null;
			if (rightQuery != null)
				msgs = ((InternalEObject)rightQuery).eInverseRemove(this, SQLQuery2Package.SQL_QUERY_COMBINED__QUANTIFIED_ROW_RIGHT, SQLQueryCombined.class, msgs);
			if (newRightQuery != null)
				msgs = ((InternalEObject)newRightQuery).eInverseAdd(this, SQLQuery2Package.SQL_QUERY_COMBINED__QUANTIFIED_ROW_RIGHT, SQLQueryCombined.class, msgs);
			msgs = basicSetRightQuery(newRightQuery, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SQLQuery2Package.SQL_PREDICATE_QUANTIFIED_ROW_SELECT__RIGHT_QUERY, newRightQuery, newRightQuery));
	}

	public EList getLeftExpressions() {
		if (leftExpressions == null) {
			leftExpressions = new EObjectContainmentWithInverseEList<SQLValueExpression>(SQLValueExpression.class, this, SQLQuery2Package.SQL_PREDICATE_QUANTIFIED_ROW_SELECT__LEFT_EXPRESSIONS, SQLQuery2Package.SQL_VALUE_EXPRESSION__QUANTIFIED_ROW_LEFT);
		}
		return leftExpressions;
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
		b.append("(");
		for (Iterator it = getLeftExpressions().iterator(); it.hasNext();) {
			b.append(((SQLValueExpression) it.next()).getSQL(parms));
			if (it.hasNext()) b.append(", ");
		}
		b.append(") = ");
		if (getQuantifiedType() != null) b.append(getQuantifiedType().getName()).append(" ");
		b.append("(").append((getRightQuery() == null ? "" : getRightQuery().getSQL(parms))).append(")");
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
		return featureID >= SQLQuery2Package.SQL_PREDICATE_QUANTIFIED_FEATURE_COUNT ? eGet(featureID, resolve, true) : super.eGet(eFeature, resolve);
	}

	@Override
	public void eSet(org.eclipse.emf.ecore.EStructuralFeature eFeature, Object newValue) {
		int featureID = eDerivedStructuralFeatureID(eFeature);
		if (featureID >= SQLQuery2Package.SQL_PREDICATE_QUANTIFIED_FEATURE_COUNT) eSet(featureID, newValue); else super.eSet(eFeature, newValue);
	}

	@Override
	public void eUnset(org.eclipse.emf.ecore.EStructuralFeature eFeature) {
		int featureID = eDerivedStructuralFeatureID(eFeature);
		if (featureID >= SQLQuery2Package.SQL_PREDICATE_QUANTIFIED_FEATURE_COUNT) eUnset(featureID); else super.eUnset(eFeature);
	}

	@Override
	public boolean eIsSet(org.eclipse.emf.ecore.EStructuralFeature eFeature) {
		int featureID = eDerivedStructuralFeatureID(eFeature);
		return featureID >= SQLQuery2Package.SQL_PREDICATE_QUANTIFIED_FEATURE_COUNT ? eIsSet(featureID) : super.eIsSet(eFeature);
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case SQLQuery2Package.SQL_PREDICATE_QUANTIFIED_ROW_SELECT__RIGHT_QUERY:
				if (rightQuery != null)
					msgs = ((InternalEObject)rightQuery).eInverseRemove(this, SQLQuery2Package.SQL_QUERY_COMBINED__QUANTIFIED_ROW_RIGHT, SQLQueryCombined.class, msgs);
				return basicSetRightQuery((SQLQueryCombined)otherEnd, msgs);
			case SQLQuery2Package.SQL_PREDICATE_QUANTIFIED_ROW_SELECT__LEFT_EXPRESSIONS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getLeftExpressions()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case SQLQuery2Package.SQL_PREDICATE_QUANTIFIED_ROW_SELECT__RIGHT_QUERY:
				return basicSetRightQuery(null, msgs);
			case SQLQuery2Package.SQL_PREDICATE_QUANTIFIED_ROW_SELECT__LEFT_EXPRESSIONS:
				return ((InternalEList<?>)getLeftExpressions()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case SQLQuery2Package.SQL_PREDICATE_QUANTIFIED_ROW_SELECT__QUANTIFIED_TYPE:
				return getQuantifiedType();
			case SQLQuery2Package.SQL_PREDICATE_QUANTIFIED_ROW_SELECT__RIGHT_QUERY:
				return getRightQuery();
			case SQLQuery2Package.SQL_PREDICATE_QUANTIFIED_ROW_SELECT__LEFT_EXPRESSIONS:
				return getLeftExpressions();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case SQLQuery2Package.SQL_PREDICATE_QUANTIFIED_ROW_SELECT__QUANTIFIED_TYPE:
				setQuantifiedType((SQLPredicateQuantifiedType)newValue);
				return;
			case SQLQuery2Package.SQL_PREDICATE_QUANTIFIED_ROW_SELECT__RIGHT_QUERY:
				setRightQuery((SQLQueryCombined)newValue);
				return;
			case SQLQuery2Package.SQL_PREDICATE_QUANTIFIED_ROW_SELECT__LEFT_EXPRESSIONS:
				getLeftExpressions().clear();
				getLeftExpressions().addAll((Collection<? extends SQLValueExpression>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case SQLQuery2Package.SQL_PREDICATE_QUANTIFIED_ROW_SELECT__QUANTIFIED_TYPE:
				setQuantifiedType(QUANTIFIED_TYPE_EDEFAULT);
				return;
			case SQLQuery2Package.SQL_PREDICATE_QUANTIFIED_ROW_SELECT__RIGHT_QUERY:
				setRightQuery((SQLQueryCombined)null);
				return;
			case SQLQuery2Package.SQL_PREDICATE_QUANTIFIED_ROW_SELECT__LEFT_EXPRESSIONS:
				getLeftExpressions().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case SQLQuery2Package.SQL_PREDICATE_QUANTIFIED_ROW_SELECT__QUANTIFIED_TYPE:
				return quantifiedType != QUANTIFIED_TYPE_EDEFAULT;
			case SQLQuery2Package.SQL_PREDICATE_QUANTIFIED_ROW_SELECT__RIGHT_QUERY:
				return rightQuery != null;
			case SQLQuery2Package.SQL_PREDICATE_QUANTIFIED_ROW_SELECT__LEFT_EXPRESSIONS:
				return leftExpressions != null && !leftExpressions.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (quantifiedType: ");
		result.append(quantifiedType);
		result.append(')');
		return result.toString();
	}

} //SQLPredicateQuantifiedRowSelectImpl
