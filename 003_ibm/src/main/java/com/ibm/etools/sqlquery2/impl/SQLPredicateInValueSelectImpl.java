package com.ibm.etools.sqlquery2.impl;

import com.ibm.etools.sqlquery2.SQLDeleteStatement;
import com.ibm.etools.sqlquery2.SQLPredicateInValueSelect;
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

/**
 * @generated
 */
public class SQLPredicateInValueSelectImpl extends SQLPredicateInImpl implements SQLPredicateInValueSelect {
	/**
	 * The cached value of the '{@link #getRightQuery() <em>Right Query</em>}' reference.
	 * @see #getRightQuery()
	 * @generated
	 * @ordered
	 */
	protected SQLQueryCombined rightQuery = null;

	/**
	 * The cached value of the '{@link #getLeftExpression() <em>Left Expression</em>}' reference.
	 * @see #getLeftExpression()
	 * @generated
	 * @ordered
	 */
	protected SQLValueExpression leftExpression = null;

	/**
	 * @generated
	 */
	protected SQLPredicateInValueSelectImpl() {
		super();
	}

	/**
	 * @generated
	 */
	protected EClass eStaticClass() {
		return SQLQuery2Package.eINSTANCE.getSQLPredicateInValueSelect();
	}

	/**
	 * @return the right side Query
	 * @generated
	 */
	public SQLQueryCombined getRightQuery() {
		return rightQuery;
	}

	/**
	 * @generated
	 */
	public NotificationChain basicSetRightQuery(SQLQueryCombined newRightQuery, NotificationChain msgs) {
		SQLQueryCombined oldRightQuery = rightQuery;
		rightQuery = newRightQuery;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 14, oldRightQuery, newRightQuery);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * @param newRightQuery the new value of the '{@link #getRightQuery() <em>Right Query</em>}' reference.
	 * @generated
	 */
	public void setRightQuery(SQLQueryCombined newRightQuery) {
		if(newRightQuery != rightQuery) {
			NotificationChain msgs = null;
			if (rightQuery != null)
				msgs = ((InternalEObject)rightQuery).eInverseRemove(this, 20, SQLQueryCombined.class, msgs);
			if(newRightQuery != null)
				msgs = ((InternalEObject)newRightQuery).eInverseAdd(this, 20, SQLQueryCombined.class, msgs);
			msgs = basicSetRightQuery(newRightQuery, msgs);
			if(msgs != null)
				msgs.dispatch();
		} else if(eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, newRightQuery, newRightQuery));
	}

	/**
	 * @return the left side value expression
	 * @generated
	 */
	public SQLValueExpression getLeftExpression() {
		return leftExpression;
	}

	/**
	 * @generated
	 */
	public NotificationChain basicSetLeftExpression(SQLValueExpression newLeftExpression, NotificationChain msgs) {
		SQLValueExpression oldLeftExpression = leftExpression;
		leftExpression = newLeftExpression;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 15, oldLeftExpression, newLeftExpression);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * @param newLeftExpression the new value of the '{@link #getLeftExpression() <em>Left Expression</em>}' reference.
	 * @generated
	 */
	public void setLeftExpression(SQLValueExpression newLeftExpression) {
		if(newLeftExpression != leftExpression) {
			NotificationChain msgs = null;
			if (leftExpression != null)
				msgs = ((InternalEObject)leftExpression).eInverseRemove(this, 15, SQLValueExpression.class, msgs);
			if(newLeftExpression != null)
				msgs = ((InternalEObject)newLeftExpression).eInverseAdd(this, 15, SQLValueExpression.class, msgs);
			msgs = basicSetLeftExpression(newLeftExpression, msgs);
			if(msgs != null)
				msgs.dispatch();
		} else if(eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, newLeftExpression, newLeftExpression));
	}

	/**
	 * @generated
	 */
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case 2 :
					if(eContainer != null) msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 2, msgs);
				case 3 :
					if(eContainer != null) msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 3, msgs);
				case 4 :
					if(eContainer != null) msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 4, msgs);
				case 5 :
					if(eContainer != null) msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 5, msgs);
				case 6 :
					if(eContainer != null) msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 6, msgs);
				case 7 :
					if(eContainer != null) msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 7, msgs);
				case 8 :
					if(eContainer != null) msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 8, msgs);
				case 9 :
					if(eContainer != null) msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 9, msgs);
				case 14 :
					if(rightQuery != null)
						msgs = ((InternalEObject)rightQuery).eInverseRemove(this, 20, SQLQueryCombined.class, msgs);
					return basicSetRightQuery((SQLQueryCombined)otherEnd, msgs);
				case 15 :
					if(leftExpression != null)
						msgs = ((InternalEObject)leftExpression).eInverseRemove(this, 15, SQLValueExpression.class, msgs);
					return basicSetLeftExpression((SQLValueExpression)otherEnd, msgs);
				default :
					return eDynamicInverseAdd(otherEnd, featureID, baseClass, msgs);
			}
		}
		if(eContainer != null) msgs = eBasicRemoveFromContainer(msgs);
		return eBasicSetContainer(otherEnd, featureID, msgs);
	}

	/**
	 * @generated
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case 2 :
					return eBasicSetContainer(null, 2, msgs);
				case 3 :
					return eBasicSetContainer(null, 3, msgs);
				case 4 :
					return eBasicSetContainer(null, 4, msgs);
				case 5 :
					return eBasicSetContainer(null, 5, msgs);
				case 6 :
					return eBasicSetContainer(null, 6, msgs);
				case 7 :
					return eBasicSetContainer(null, 7, msgs);
				case 8 :
					return eBasicSetContainer(null, 8, msgs);
				case 9 :
					return eBasicSetContainer(null, 9, msgs);
				case 14 :
					return basicSetRightQuery(null, msgs);
				case 15 :
					return basicSetLeftExpression(null, msgs);
				default :
					return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
			}
		}
		return eBasicSetContainer(null, featureID, msgs);
	}

	/**
	 * @generated
	 */
	public NotificationChain eBasicRemoveFromContainer(NotificationChain msgs) {
		if(eContainerFeatureID >= 0) {
			switch (eContainerFeatureID) {
				case 2 :
					return ((InternalEObject)eContainer).eInverseRemove(this, 4, SQLUpdateStatement.class, msgs);
				case 3 :
					return ((InternalEObject)eContainer).eInverseRemove(this, 3, SQLDeleteStatement.class, msgs);
				case 4 :
					return ((InternalEObject)eContainer).eInverseRemove(this, 13, SQLTableJoined.class, msgs);
				case 5 :
					return ((InternalEObject)eContainer).eInverseRemove(this, 11, SQLSearchConditionCombined.class, msgs);
				case 6 :
					return ((InternalEObject)eContainer).eInverseRemove(this, 12, SQLSearchConditionCombined.class, msgs);
				case 7 :
					return ((InternalEObject)eContainer).eInverseRemove(this, 19, SQLQuerySelect.class, msgs);
				case 8 :
					return ((InternalEObject)eContainer).eInverseRemove(this, 20, SQLQuerySelect.class, msgs);
				case 9 :
					return ((InternalEObject)eContainer).eInverseRemove(this, 36, SQLValueExpressionCaseSearchContent.class, msgs);
			}
			return eDynamicBasicRemoveFromContainer(msgs);
		}
		return ((InternalEObject)eContainer).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - eContainerFeatureID, null, msgs);
	}

	/**
	 * @generated
	 */
	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0 :
				return isParen() ? Boolean.TRUE : Boolean.FALSE;
			case 1 :
				return isNotParen() ? Boolean.TRUE : Boolean.FALSE;
			case 2 :
				return getUpdateStatement();
			case 3 :
				return getDeleteStatement();
			case 4 :
				return getJoinTable();
			case 5 :
				return getCombinedLeft();
			case 6 :
				return getCombinedRight();
			case 7 :
				return getQuerySelectHaving();
			case 8 :
				return getQuerySelectWhere();
			case 9 :
				return getSearchContent();
			case 10 :
				return isNotPred() ? Boolean.TRUE : Boolean.FALSE;
			case 11 :
				return isHasSelectivity() ? Boolean.TRUE : Boolean.FALSE;
			case 12 :
				return getSelectivityValue();
			case 13 :
				return isNotIn() ? Boolean.TRUE : Boolean.FALSE;
			case 14 :
				return getRightQuery();
			case 15 :
				return getLeftExpression();
		}
		return eDynamicGet(eFeature, resolve);
	}

	/**
	 * @generated
	 */
	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0 :
				setParen(((Boolean)newValue).booleanValue());
				return;
			case 1 :
				setNotParen(((Boolean)newValue).booleanValue());
				return;
			case 2 :
				setUpdateStatement((SQLUpdateStatement)newValue);
				return;
			case 3 :
				setDeleteStatement((SQLDeleteStatement)newValue);
				return;
			case 4 :
				setJoinTable((SQLTableJoined)newValue);
				return;
			case 5 :
				setCombinedLeft((SQLSearchConditionCombined)newValue);
				return;
			case 6 :
				setCombinedRight((SQLSearchConditionCombined)newValue);
				return;
			case 7 :
				setQuerySelectHaving((SQLQuerySelect)newValue);
				return;
			case 8 :
				setQuerySelectWhere((SQLQuerySelect)newValue);
				return;
			case 9 :
				setSearchContent((SQLValueExpressionCaseSearchContent)newValue);
				return;
			case 10 :
				setNotPred(((Boolean)newValue).booleanValue());
				return;
			case 11 :
				setHasSelectivity(((Boolean)newValue).booleanValue());
				return;
			case 12 :
				setSelectivityValue((Integer)newValue);
				return;
			case 13 :
				setNotIn(((Boolean)newValue).booleanValue());
				return;
			case 14 :
				setRightQuery((SQLQueryCombined)newValue);
				return;
			case 15 :
				setLeftExpression((SQLValueExpression)newValue);
				return;
		}
		eDynamicSet(eFeature, newValue);
	}

	/**
	 * @generated
	 */
	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0 :
				setParen(false);
				return;
			case 1 :
				setNotParen(false);
				return;
			case 2 :
				setUpdateStatement((SQLUpdateStatement)null);
				return;
			case 3 :
				setDeleteStatement((SQLDeleteStatement)null);
				return;
			case 4 :
				setJoinTable((SQLTableJoined)null);
				return;
			case 5 :
				setCombinedLeft((SQLSearchConditionCombined)null);
				return;
			case 6 :
				setCombinedRight((SQLSearchConditionCombined)null);
				return;
			case 7 :
				setQuerySelectHaving((SQLQuerySelect)null);
				return;
			case 8 :
				setQuerySelectWhere((SQLQuerySelect)null);
				return;
			case 9 :
				setSearchContent((SQLValueExpressionCaseSearchContent)null);
				return;
			case 10 :
				setNotPred(false);
				return;
			case 11 :
				setHasSelectivity(false);
				return;
			case 12 :
				setSelectivityValue(SELECTIVITY_VALUE_EDEFAULT);
				return;
			case 13 :
				setNotIn(false);
				return;
			case 14 :
				setRightQuery((SQLQueryCombined)null);
				return;
			case 15 :
				setLeftExpression((SQLValueExpression)null);
				return;
		}
		eDynamicUnset(eFeature);
	}

	/**
	 * @generated
	 */
	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0 :
				return paren;
			case 1 :
				return notParen;
			case 2 :
				return getUpdateStatement() != null;
			case 3 :
				return getDeleteStatement() != null;
			case 4 :
				return getJoinTable() != null;
			case 5 :
				return getCombinedLeft() != null;
			case 6 :
				return getCombinedRight() != null;
			case 7 :
				return getQuerySelectHaving() != null;
			case 8 :
				return getQuerySelectWhere() != null;
			case 9 :
				return getSearchContent() != null;
			case 10 :
				return notPred;
			case 11 :
				return hasSelectivity;
			case 12 :
				return SELECTIVITY_VALUE_EDEFAULT == null ? selectivityValue != null : !SELECTIVITY_VALUE_EDEFAULT.equals(selectivityValue);
			case 13 :
				return notIn;
			case 14 :
				return rightQuery != null;
			case 15 :
				return leftExpression != null;
		}
		return eDynamicIsSet(eFeature);
	}
}
