/*
 * Models a predicate that holds a left value expression, a right combined query, a quantifier type
 * and a comparison operator, all as EMF-notifying features on top of the inherited predicate
 * features. Typed setters store the value and, when listeners exist, emit SET notifications. The
 * two reference setters also unlink the old child and link the new one through the inverse
 * methods, collecting every notification into one chain that is dispatched once at the end. The
 * reflective methods map feature IDs 0 to 16 onto these accessors; IDs 0 to 12 belong to inherited
 * features. The inverse and container methods keep both ends of each containment link in step.
 */
package com.ibm.etools.sqlquery2.impl;

import com.ibm.etools.sqlquery2.SQLDeleteStatement;
import com.ibm.etools.sqlquery2.SQLPredicateComparisonOperator;
import com.ibm.etools.sqlquery2.SQLPredicateQuantifiedType;
import com.ibm.etools.sqlquery2.SQLPredicateQuantifiedValueSelect;
import com.ibm.etools.sqlquery2.SQLQuery2Package;
import com.ibm.etools.sqlquery2.SQLQueryCombined;
import com.ibm.etools.sqlquery2.SQLQuerySelect;
import com.ibm.etools.sqlquery2.SQLSearchConditionCombined;
import com.ibm.etools.sqlquery2.SQLTableJoined;
import com.ibm.etools.sqlquery2.SQLUpdateStatement;
import com.ibm.etools.sqlquery2.SQLValueExpression;
import com.ibm.etools.sqlquery2.SQLValueExpressionCaseSearchContent;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class SQLPredicateQuantifiedValueSelectImpl extends SQLPredicateQuantifiedImpl implements SQLPredicateQuantifiedValueSelect {
	/**
	 * The default value of the '{@link #getQuantifiedType() <em>Quantified Type</em>}' attribute.
	 * @see #getQuantifiedType()
	 */
	protected static final SQLPredicateQuantifiedType QUANTIFIED_TYPE_EDEFAULT = SQLPredicateQuantifiedType.SOME_LITERAL;

	/**
	 * The cached value of the '{@link #getQuantifiedType() <em>Quantified Type</em>}' attribute.
	 * @see #getQuantifiedType()
	 */
	protected SQLPredicateQuantifiedType quantifiedType = QUANTIFIED_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getComparisonOperator() <em>Comparison Operator</em>}' attribute.
	 * @see #getComparisonOperator()
	 */
	protected static final SQLPredicateComparisonOperator COMPARISON_OPERATOR_EDEFAULT = SQLPredicateComparisonOperator.EQUAL_LITERAL;

	/**
	 * The cached value of the '{@link #getComparisonOperator() <em>Comparison Operator</em>}' attribute.
	 * @see #getComparisonOperator()
	 */
	protected SQLPredicateComparisonOperator comparisonOperator = COMPARISON_OPERATOR_EDEFAULT;

	/**
	 * The cached value of the '{@link #getRightQuery() <em>Right Query</em>}' containment reference.
	 * @see #getRightQuery()
	 */
	protected SQLQueryCombined rightQuery = null;

	/**
	 * The cached value of the '{@link #getLeftExpression() <em>Left Expression</em>}' containment reference.
	 * @see #getLeftExpression()
	 */
	protected SQLValueExpression leftExpression = null;

	/**
	 * Protected, so only this package and subclasses can create instances; the instance starts
	 * with both enum attributes at their defaults and both references null.
	 */
	protected SQLPredicateQuantifiedValueSelectImpl() {
		super();
	}

	/**
	 * The reflective methods depend on this metaclass, because eDerivedStructuralFeatureID numbers
	 * features relative to it.
	 */
	protected EClass eStaticClass() {
		return SQLQuery2Package.eINSTANCE.getSQLPredicateQuantifiedValueSelect();
	}

	public SQLPredicateQuantifiedType getQuantifiedType() {
		return quantifiedType;
	}

	public void setQuantifiedType(SQLPredicateQuantifiedType newQuantifiedType) {
		SQLPredicateQuantifiedType oldQuantifiedType = quantifiedType;
		// A null argument is replaced by the default, so the field is never null. For example,
		// setQuantifiedType(null) stores SOME_LITERAL, and eIsSet for feature 13 then reports
		// false.
		quantifiedType = newQuantifiedType == null ? QUANTIFIED_TYPE_EDEFAULT : newQuantifiedType;
		// A notification is built only when listeners exist. The ID 13 must match the case numbers
		// used in eGet, eSet, eUnset and eIsSet.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldQuantifiedType, quantifiedType));
	}

	public SQLPredicateComparisonOperator getComparisonOperator() {
		return comparisonOperator;
	}

	public void setComparisonOperator(SQLPredicateComparisonOperator newComparisonOperator) {
		SQLPredicateComparisonOperator oldComparisonOperator = comparisonOperator;
		// Same null-to-default rule as the quantifier: null becomes EQUAL_LITERAL and is reported
		// under feature ID 14.
		comparisonOperator = newComparisonOperator == null ? COMPARISON_OPERATOR_EDEFAULT : newComparisonOperator;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldComparisonOperator, comparisonOperator));
	}

	public SQLQueryCombined getRightQuery() {
		return rightQuery;
	}

	/**
	 * Assigns the field without touching the child's container link, so callers must handle the
	 * inverse side themselves. The notification is either returned as a new chain (when msgs is
	 * null) or appended to the given chain, and the caller is responsible for dispatching it.
	 */
	public NotificationChain basicSetRightQuery(SQLQueryCombined newRightQuery, NotificationChain msgs) {
		SQLQueryCombined oldRightQuery = rightQuery;
		rightQuery = newRightQuery;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 15, oldRightQuery, newRightQuery);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setRightQuery(SQLQueryCombined newRightQuery) {
		// Compares by identity. Passing the current child again skips all relinking and only sends
		// a SET whose old and new values are the same object.
		if (newRightQuery != rightQuery) {
			NotificationChain msgs = null;
			// Tells the outgoing child to drop its container link, using feature 22 as numbered in
			// SQLQueryCombined. This runs before the new child is added, so that a child's
			// container is never left pointing here after it is replaced.
			if (rightQuery != null)
				msgs = ((InternalEObject)rightQuery).eInverseRemove(this, 22, queryCombinedClass == null ? (queryCombinedClass = loadClass("com.ibm.etools.sqlquery2.SQLQueryCombined")) : queryCombinedClass, msgs);
			if (newRightQuery != null)
				msgs = ((InternalEObject)newRightQuery).eInverseAdd(this, 22, queryCombinedClass == null ? (queryCombinedClass = loadClass("com.ibm.etools.sqlquery2.SQLQueryCombined")) : queryCombinedClass, msgs);
			// The field is updated last, after both inverse calls have added their notifications
			// to msgs.
			msgs = basicSetRightQuery(newRightQuery, msgs);
			// All notifications from the remove, the add and the field change go out together
			// here, so listeners see one consistent change.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, newRightQuery, newRightQuery));
	}

	public SQLValueExpression getLeftExpression() {
		return leftExpression;
	}

	public NotificationChain basicSetLeftExpression(SQLValueExpression newLeftExpression, NotificationChain msgs) {
		SQLValueExpression oldLeftExpression = leftExpression;
		leftExpression = newLeftExpression;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 16, oldLeftExpression, newLeftExpression);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setLeftExpression(SQLValueExpression newLeftExpression) {
		// Same sequence as setRightQuery, but here the inverse feature is 17 as numbered in
		// SQLValueExpression, and the notification is reported under feature ID 16.
		if (newLeftExpression != leftExpression) {
			NotificationChain msgs = null;
			if (leftExpression != null)
				msgs = ((InternalEObject)leftExpression).eInverseRemove(this, 17, valueExpressionClass == null ? (valueExpressionClass = loadClass("com.ibm.etools.sqlquery2.SQLValueExpression")) : valueExpressionClass, msgs);
			if (newLeftExpression != null)
				msgs = ((InternalEObject)newLeftExpression).eInverseAdd(this, 17, valueExpressionClass == null ? (valueExpressionClass = loadClass("com.ibm.etools.sqlquery2.SQLValueExpression")) : valueExpressionClass, msgs);
			msgs = basicSetLeftExpression(newLeftExpression, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, newLeftExpression, newLeftExpression));
	}

	/**
	 * Called from the other end when a link is being formed. It sets this side only and returns
	 * the chain without calling back, which avoids an endless add/add loop.
	 */
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		// A non-negative ID is a feature known to baseClass, and eDerivedStructuralFeatureID
		// translates it into this class's numbering.
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				// IDs 2 to 9 are the inherited container features. The object must leave its
				// current container before it is attached to the new one, because it can have only
				// one container at a time.
				case 2:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 2, msgs);
				case 3:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 3, msgs);
				case 4:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 4, msgs);
				case 5:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 5, msgs);
				case 6:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 6, msgs);
				case 7:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 7, msgs);
				case 8:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 8, msgs);
				case 9:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 9, msgs);
				// A new right query is arriving from its own side. The current child is told to
				// let go first, using an opposite-less ID of EOPPOSITE_FEATURE_BASE minus 15, and
				// then only the field here is set.
				case 15:
					if (rightQuery != null)
						msgs = ((InternalEObject)rightQuery).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 15, null, msgs);
					return basicSetRightQuery((SQLQueryCombined)otherEnd, msgs);
				case 16:
					if (leftExpression != null)
						msgs = ((InternalEObject)leftExpression).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 16, null, msgs);
					return basicSetLeftExpression((SQLValueExpression)otherEnd, msgs);
				default:
					// IDs not handled above go to the dynamic-feature support of the base
					// implementation.
					return eDynamicInverseAdd(otherEnd, featureID, baseClass, msgs);
			}
		}
		// A negative ID means the container holds this object through a reference that has no
		// opposite, so only the container pointer is replaced.
		if (eContainer != null)
			msgs = eBasicRemoveFromContainer(msgs);
		return eBasicSetContainer(otherEnd, featureID, msgs);
	}

	/**
	 * Mirror of eInverseAdd. It clears just this side (the container pointer or one of the two
	 * child fields) and returns the chain without notifying otherEnd again.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case 2:
					return eBasicSetContainer(null, 2, msgs);
				case 3:
					return eBasicSetContainer(null, 3, msgs);
				case 4:
					return eBasicSetContainer(null, 4, msgs);
				case 5:
					return eBasicSetContainer(null, 5, msgs);
				case 6:
					return eBasicSetContainer(null, 6, msgs);
				case 7:
					return eBasicSetContainer(null, 7, msgs);
				case 8:
					return eBasicSetContainer(null, 8, msgs);
				case 9:
					return eBasicSetContainer(null, 9, msgs);
				case 15:
					return basicSetRightQuery(null, msgs);
				case 16:
					return basicSetLeftExpression(null, msgs);
				default:
					return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
			}
		}
		return eBasicSetContainer(null, featureID, msgs);
	}

	/**
	 * Detaches this object from its current container by asking the container to remove it from
	 * the feature that holds it. The container feature ID chooses both the feature number and the
	 * base class: for example, ID 2 maps to feature 4 of SQLUpdateStatement.
	 */
	public NotificationChain eBasicRemoveFromContainer(NotificationChain msgs) {
		if (eContainerFeatureID >= 0) {
			switch (eContainerFeatureID) {
				case 2:
					return ((InternalEObject)eContainer).eInverseRemove(this, 4, updateStatementClass == null ? (updateStatementClass = loadClass("com.ibm.etools.sqlquery2.SQLUpdateStatement")) : updateStatementClass, msgs);
				case 3:
					return ((InternalEObject)eContainer).eInverseRemove(this, 3, deleteStatementClass == null ? (deleteStatementClass = loadClass("com.ibm.etools.sqlquery2.SQLDeleteStatement")) : deleteStatementClass, msgs);
				case 4:
					return ((InternalEObject)eContainer).eInverseRemove(this, 13, tableJoinedClass == null ? (tableJoinedClass = loadClass("com.ibm.etools.sqlquery2.SQLTableJoined")) : tableJoinedClass, msgs);
				case 5:
					// IDs 5 and 6 both belong to SQLSearchConditionCombined but to different
					// features, 11 and 12; the same pattern holds for 7 and 8 on SQLQuerySelect,
					// which map to 19 and 20.
					return ((InternalEObject)eContainer).eInverseRemove(this, 11, searchConditionCombinedClass == null ? (searchConditionCombinedClass = loadClass("com.ibm.etools.sqlquery2.SQLSearchConditionCombined")) : searchConditionCombinedClass, msgs);
				case 6:
					return ((InternalEObject)eContainer).eInverseRemove(this, 12, searchConditionCombinedClass == null ? (searchConditionCombinedClass = loadClass("com.ibm.etools.sqlquery2.SQLSearchConditionCombined")) : searchConditionCombinedClass, msgs);
				case 7:
					return ((InternalEObject)eContainer).eInverseRemove(this, 19, querySelectClass == null ? (querySelectClass = loadClass("com.ibm.etools.sqlquery2.SQLQuerySelect")) : querySelectClass, msgs);
				case 8:
					return ((InternalEObject)eContainer).eInverseRemove(this, 20, querySelectClass == null ? (querySelectClass = loadClass("com.ibm.etools.sqlquery2.SQLQuerySelect")) : querySelectClass, msgs);
				case 9:
					return ((InternalEObject)eContainer).eInverseRemove(this, 36, valueExpressionCaseSearchContentClass == null ? (valueExpressionCaseSearchContentClass = loadClass("com.ibm.etools.sqlquery2.SQLValueExpressionCaseSearchContent")) : valueExpressionCaseSearchContentClass, msgs);
				default:
					return eDynamicBasicRemoveFromContainer(msgs);
			}
		}
		// For a negative container feature ID, subtracting it from EOPPOSITE_FEATURE_BASE gives
		// back the container's own feature ID, which is passed with no base class.
		return eContainer.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - eContainerFeatureID, null, msgs);
	}

	/**
	 * Boolean attributes are boxed here. The resolve flag is passed on only for features that are
	 * not listed, through eDynamicGet.
	 */
	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return isParen() ? Boolean.TRUE : Boolean.FALSE;
			case 1:
				return isNotParen() ? Boolean.TRUE : Boolean.FALSE;
			case 2:
				return getUpdateStatement();
			case 3:
				return getDeleteStatement();
			case 4:
				return getJoinTable();
			case 5:
				return getCombinedLeft();
			case 6:
				return getCombinedRight();
			case 7:
				return getQuerySelectHaving();
			case 8:
				return getQuerySelectWhere();
			case 9:
				return getSearchContent();
			case 10:
				return isNotPred() ? Boolean.TRUE : Boolean.FALSE;
			case 11:
				return isHasSelectivity() ? Boolean.TRUE : Boolean.FALSE;
			case 12:
				return getSelectivityValue();
			case 13:
				return getQuantifiedType();
			case 14:
				return getComparisonOperator();
			case 15:
				return getRightQuery();
			case 16:
				return getLeftExpression();
		}
		return eDynamicGet(eFeature, resolve);
	}

	/**
	 * Each value is cast to the feature's type, so a wrong type throws ClassCastException, and a
	 * null for a boolean feature throws NullPointerException on unboxing.
	 */
	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				setParen(((Boolean)newValue).booleanValue());
				return;
			case 1:
				setNotParen(((Boolean)newValue).booleanValue());
				return;
			case 2:
				setUpdateStatement((SQLUpdateStatement)newValue);
				return;
			case 3:
				setDeleteStatement((SQLDeleteStatement)newValue);
				return;
			case 4:
				setJoinTable((SQLTableJoined)newValue);
				return;
			case 5:
				setCombinedLeft((SQLSearchConditionCombined)newValue);
				return;
			case 6:
				setCombinedRight((SQLSearchConditionCombined)newValue);
				return;
			case 7:
				setQuerySelectHaving((SQLQuerySelect)newValue);
				return;
			case 8:
				setQuerySelectWhere((SQLQuerySelect)newValue);
				return;
			case 9:
				setSearchContent((SQLValueExpressionCaseSearchContent)newValue);
				return;
			case 10:
				setNotPred(((Boolean)newValue).booleanValue());
				return;
			case 11:
				setHasSelectivity(((Boolean)newValue).booleanValue());
				return;
			case 12:
				setSelectivityValue((Integer)newValue);
				return;
			case 13:
				setQuantifiedType((SQLPredicateQuantifiedType)newValue);
				return;
			case 14:
				setComparisonOperator((SQLPredicateComparisonOperator)newValue);
				return;
			case 15:
				setRightQuery((SQLQueryCombined)newValue);
				return;
			case 16:
				setLeftExpression((SQLValueExpression)newValue);
				return;
		}
		eDynamicSet(eFeature, newValue);
	}

	/**
	 * Restores each feature to its initial state: false for flags, null for references and the
	 * declared default for the selectivity value and the two enums.
	 */
	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				setParen(false);
				return;
			case 1:
				setNotParen(false);
				return;
			case 2:
				setUpdateStatement((SQLUpdateStatement)null);
				return;
			case 3:
				setDeleteStatement((SQLDeleteStatement)null);
				return;
			case 4:
				setJoinTable((SQLTableJoined)null);
				return;
			case 5:
				setCombinedLeft((SQLSearchConditionCombined)null);
				return;
			case 6:
				setCombinedRight((SQLSearchConditionCombined)null);
				return;
			case 7:
				setQuerySelectHaving((SQLQuerySelect)null);
				return;
			case 8:
				setQuerySelectWhere((SQLQuerySelect)null);
				return;
			case 9:
				setSearchContent((SQLValueExpressionCaseSearchContent)null);
				return;
			case 10:
				setNotPred(false);
				return;
			case 11:
				setHasSelectivity(false);
				return;
			case 12:
				setSelectivityValue(SELECTIVITY_VALUE_EDEFAULT);
				return;
			case 13:
				setQuantifiedType(QUANTIFIED_TYPE_EDEFAULT);
				return;
			case 14:
				setComparisonOperator(COMPARISON_OPERATOR_EDEFAULT);
				return;
			case 15:
				setRightQuery((SQLQueryCombined)null);
				return;
			case 16:
				setLeftExpression((SQLValueExpression)null);
				return;
		}
		eDynamicUnset(eFeature);
	}

	/**
	 * Reports whether a feature differs from its initial state, not whether it was ever assigned.
	 */
	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return paren;
			case 1:
				return notParen;
			case 2:
				return getUpdateStatement() != null;
			case 3:
				return getDeleteStatement() != null;
			case 4:
				return getJoinTable() != null;
			case 5:
				return getCombinedLeft() != null;
			case 6:
				return getCombinedRight() != null;
			case 7:
				return getQuerySelectHaving() != null;
			case 8:
				return getQuerySelectWhere() != null;
			case 9:
				return getSearchContent() != null;
			case 10:
				return notPred;
			case 11:
				return hasSelectivity;
			case 12:
				// The null check keeps this comparison correct whether or not the selectivity
				// default is null.
				return SELECTIVITY_VALUE_EDEFAULT == null ? selectivityValue != null : !SELECTIVITY_VALUE_EDEFAULT.equals(selectivityValue);
			case 13:
				// This compares by identity against the default, so explicitly setting
				// SOME_LITERAL still counts as unset.
				return quantifiedType != QUANTIFIED_TYPE_EDEFAULT;
			case 14:
				return comparisonOperator != COMPARISON_OPERATOR_EDEFAULT;
			case 15:
				return rightQuery != null;
			case 16:
				return leftExpression != null;
		}
		return eDynamicIsSet(eFeature);
	}

	/**
	 * A proxy is printed with only the superclass text. Otherwise the two enum attributes are
	 * appended in parentheses after the inherited description.
	 */
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (quantifiedType: ");
		result.append(quantifiedType);
		result.append(", comparisonOperator: ");
		result.append(comparisonOperator);
		result.append(')');
		return result.toString();
	}

	// Lazily loaded classes passed as base class to the inverse add/remove calls
	static Class queryCombinedClass;

	/**
	 * Filled on first use as the SQLValueExpression base class for the left-expression inverse
	 * calls, and then reused by every instance.
	 */
	static Class valueExpressionClass;

	/**
	 * Base class used when the container feature ID is 2.
	 */
	static Class updateStatementClass;

	static Class deleteStatementClass;

	static Class tableJoinedClass;

	/**
	 * Shared by container feature IDs 5 and 6.
	 */
	static Class searchConditionCombinedClass;

	/**
	 * Shared by container feature IDs 7 and 8.
	 */
	static Class querySelectClass;

	/**
	 * Base class used when the container feature ID is 9.
	 */
	static Class valueExpressionCaseSearchContentClass;

	/**
	 * Wraps the checked ClassNotFoundException in NoClassDefFoundError, an unchecked Error, so the
	 * lazy-load expressions in the inverse methods need no try block.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
