package com.ibm.etools.sqlquery2.impl;

import com.ibm.etools.sqlmodel.SQLGenParms;
import com.ibm.etools.sqlmodel.SQLGenParmsDefault;
import com.ibm.etools.sqlquery2.SQLAssignmentExpression;
import com.ibm.etools.sqlquery2.SQLCallStatement;
import com.ibm.etools.sqlquery2.SQLGroupingExpression;
import com.ibm.etools.sqlquery2.SQLOrderByExpression;
import com.ibm.etools.sqlquery2.SQLPredicateBasic;
import com.ibm.etools.sqlquery2.SQLPredicateBetween;
import com.ibm.etools.sqlquery2.SQLPredicateInValueList;
import com.ibm.etools.sqlquery2.SQLPredicateInValueRowSelect;
import com.ibm.etools.sqlquery2.SQLPredicateInValueSelect;
import com.ibm.etools.sqlquery2.SQLPredicateLike;
import com.ibm.etools.sqlquery2.SQLPredicateNull;
import com.ibm.etools.sqlquery2.SQLPredicateQuantifiedRowSelect;
import com.ibm.etools.sqlquery2.SQLPredicateQuantifiedValueSelect;
import com.ibm.etools.sqlquery2.SQLQuery2Package;
import com.ibm.etools.sqlquery2.SQLResultColumn;
import com.ibm.etools.sqlquery2.SQLSearchCondition;
import com.ibm.etools.sqlquery2.SQLValueExpression;
import com.ibm.etools.sqlquery2.SQLValueExpressionCaseElse;
import com.ibm.etools.sqlquery2.SQLValueExpressionCaseSearch;
import com.ibm.etools.sqlquery2.SQLValueExpressionCaseSearchContent;
import com.ibm.etools.sqlquery2.SQLValueExpressionCaseSimple;
import com.ibm.etools.sqlquery2.SQLValueExpressionCaseSimpleContent;
import com.ibm.etools.sqlquery2.SQLValueExpressionCast;
import com.ibm.etools.sqlquery2.SQLValueExpressionCombined;
import com.ibm.etools.sqlquery2.SQLValueExpressionFunction;
import com.ibm.etools.sqlquery2.SQLValueExpressionLabeledDuration;
import com.ibm.etools.sqlquery2.SQLValueExpressionUnaryOperator;
import com.ibm.etools.sqlquery2.SQLValuesRow;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>SQL Value Expression Case Search Content</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.etools.sqlquery2.impl.SQLValueExpressionCaseSearchContentImpl#getExpression <em>Expression</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.impl.SQLValueExpressionCaseSearchContentImpl#getCondition <em>Condition</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.impl.SQLValueExpressionCaseSearchContentImpl#getSearch <em>Search</em>}</li>
 * </ul>
 *
 * @generated
 */
public class SQLValueExpressionCaseSearchContentImpl extends SQLValueExpressionCaseSearchImpl implements SQLValueExpressionCaseSearchContent {
	/**
	 * The cached value of the '{@link #getExpression() <em>Expression</em>}' reference.
	 * @see #getExpression()
	 * @generated
	 * @ordered
	 */
	protected SQLValueExpression expression = null;

	/**
	 * The cached value of the '{@link #getCondition() <em>Condition</em>}' reference.
	 * @see #getCondition()
	 * @generated
	 * @ordered
	 */
	protected SQLSearchCondition condition = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected SQLValueExpressionCaseSearchContentImpl() {
		super();
	}

	public String getSQL() {
		return getSQL(null);
	}
	
	public String getSQL(SQLGenParms parms){

		if (parms == null) {
			parms = SQLGenParmsDefault.getDefault(); 
		}

		StringBuffer statement = new StringBuffer();
		if (getCondition() != null) {
			statement.append("WHEN ");//$NON-NLS-1$
			statement.append(getCondition().getSQL(parms));
			statement.append(" ");//$NON-NLS-1$
		}
		if (getExpression() != null) {
			statement.append("THEN ");//$NON-NLS-1$
			statement.append(getExpression().getSQL(parms));
		}
		return statement.toString();
	}


	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected EClass eStaticClass() {
		return SQLQuery2Package.eINSTANCE.getSQLValueExpressionCaseSearchContent();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public SQLValueExpression getExpression() {
		return expression;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetExpression(SQLValueExpression newExpression, NotificationChain msgs) {
		SQLValueExpression oldExpression = expression;
		expression = newExpression;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 35, oldExpression, newExpression);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setExpression(SQLValueExpression newExpression) {
		if (newExpression != expression) {
			NotificationChain msgs = null;
			if (expression != null)
				msgs = ((InternalEObject)expression).eInverseRemove(this, 30, SQLValueExpression.class, msgs);
			if (newExpression != null)
				msgs = ((InternalEObject)newExpression).eInverseAdd(this, 30, SQLValueExpression.class, msgs);
			msgs = basicSetExpression(newExpression, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 35, newExpression, newExpression));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public SQLSearchCondition getCondition() {
		return condition;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetCondition(SQLSearchCondition newCondition, NotificationChain msgs) {
		SQLSearchCondition oldCondition = condition;
		condition = newCondition;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 36, oldCondition, newCondition);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setCondition(SQLSearchCondition newCondition) {
		if (newCondition != condition) {
			NotificationChain msgs = null;
			if (condition != null)
				msgs = ((InternalEObject)condition).eInverseRemove(this, 9, SQLSearchCondition.class, msgs);
			if (newCondition != null)
				msgs = ((InternalEObject)newCondition).eInverseAdd(this, 9, SQLSearchCondition.class, msgs);
			msgs = basicSetCondition(newCondition, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 36, newCondition, newCondition));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public SQLValueExpressionCaseSearch getSearch() {
		if (eContainerFeatureID != 37) return null;
		return (SQLValueExpressionCaseSearch)eContainer;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setSearch(SQLValueExpressionCaseSearch newSearch) {
		if (newSearch != eContainer || (eContainerFeatureID != 37 && newSearch != null)) {
			if (EcoreUtil.isAncestor(this, newSearch))
				throw new IllegalArgumentException(new StringBuffer().append("Recursive containment not allowed for ").append(toString()).toString());
			NotificationChain msgs = null;
			if (eContainer != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newSearch != null)
				msgs = ((InternalEObject)newSearch).eInverseAdd(this, 34, SQLValueExpressionCaseSearch.class, msgs);
			msgs = eBasicSetContainer((InternalEObject)newSearch, 37, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 37, newSearch, newSearch));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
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
				case 10:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 10, msgs);
				case 11:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 11, msgs);
				case 12:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 12, msgs);
				case 13:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 13, msgs);
				case 14:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 14, msgs);
				case 15:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 15, msgs);
				case 16:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 16, msgs);
				case 17:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 17, msgs);
				case 18:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 18, msgs);
				case 19:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 19, msgs);
				case 20:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 20, msgs);
				case 21:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 21, msgs);
				case 22:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 22, msgs);
				case 23:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 23, msgs);
				case 24:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 24, msgs);
				case 25:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 25, msgs);
				case 26:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 26, msgs);
				case 27:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 27, msgs);
				case 28:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 28, msgs);
				case 29:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 29, msgs);
				case 30:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 30, msgs);
				case 31:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 31, msgs);
				case 32:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 32, msgs);
				case 33:
					if (expressionCaseElse != null)
						msgs = ((InternalEObject)expressionCaseElse).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 33, null, msgs);
					return basicSetExpressionCaseElse((SQLValueExpressionCaseElse)otherEnd, msgs);
				case 34:
					return ((InternalEList)getContents()).basicAdd(otherEnd, msgs);
				case 35:
					if (expression != null)
						msgs = ((InternalEObject)expression).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 35, null, msgs);
					return basicSetExpression((SQLValueExpression)otherEnd, msgs);
				case 36:
					if (condition != null)
						msgs = ((InternalEObject)condition).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 36, null, msgs);
					return basicSetCondition((SQLSearchCondition)otherEnd, msgs);
				case 37:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 37, msgs);
			}
		}
		else {
			if (eContainer != null)
				msgs = eBasicRemoveFromContainer(msgs);
			return eBasicSetContainer(otherEnd, featureID, msgs);
		}
		return eDynamicInverseAdd(otherEnd, featureID, baseClass, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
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
				case 10:
					return eBasicSetContainer(null, 10, msgs);
				case 11:
					return eBasicSetContainer(null, 11, msgs);
				case 12:
					return eBasicSetContainer(null, 12, msgs);
				case 13:
					return eBasicSetContainer(null, 13, msgs);
				case 14:
					return eBasicSetContainer(null, 14, msgs);
				case 15:
					return eBasicSetContainer(null, 15, msgs);
				case 16:
					return eBasicSetContainer(null, 16, msgs);
				case 17:
					return eBasicSetContainer(null, 17, msgs);
				case 18:
					return eBasicSetContainer(null, 18, msgs);
				case 19:
					return eBasicSetContainer(null, 19, msgs);
				case 20:
					return eBasicSetContainer(null, 20, msgs);
				case 21:
					return eBasicSetContainer(null, 21, msgs);
				case 22:
					return eBasicSetContainer(null, 22, msgs);
				case 23:
					return eBasicSetContainer(null, 23, msgs);
				case 24:
					return eBasicSetContainer(null, 24, msgs);
				case 25:
					return eBasicSetContainer(null, 25, msgs);
				case 26:
					return eBasicSetContainer(null, 26, msgs);
				case 27:
					return eBasicSetContainer(null, 27, msgs);
				case 28:
					return eBasicSetContainer(null, 28, msgs);
				case 29:
					return eBasicSetContainer(null, 29, msgs);
				case 30:
					return eBasicSetContainer(null, 30, msgs);
				case 31:
					return eBasicSetContainer(null, 31, msgs);
				case 32:
					return eBasicSetContainer(null, 32, msgs);
				case 33:
					return basicSetExpressionCaseElse(null, msgs);
				case 34:
					return ((InternalEList)getContents()).basicRemove(otherEnd, msgs);
				case 35:
					return basicSetExpression(null, msgs);
				case 36:
					return basicSetCondition(null, msgs);
				case 37:
					return eBasicSetContainer(null, 37, msgs);
			}
		}
		else {
			return eBasicSetContainer(null, featureID, msgs);
		}
		return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain eBasicRemoveFromContainer(NotificationChain msgs) {
		if (eContainerFeatureID >= 0) {
			switch (eContainerFeatureID) {
				case 2:
					return ((InternalEObject)eContainer).eInverseRemove(this, 3, SQLAssignmentExpression.class, msgs);
				case 3:
					return ((InternalEObject)eContainer).eInverseRemove(this, 2, SQLCallStatement.class, msgs);
				case 4:
					return ((InternalEObject)eContainer).eInverseRemove(this, 1, SQLValuesRow.class, msgs);
				case 5:
					return ((InternalEObject)eContainer).eInverseRemove(this, 2, SQLOrderByExpression.class, msgs);
				case 6:
					return ((InternalEObject)eContainer).eInverseRemove(this, 2, SQLResultColumn.class, msgs);
				case 7:
					return ((InternalEObject)eContainer).eInverseRemove(this, 14, SQLPredicateBasic.class, msgs);
				case 8:
					return ((InternalEObject)eContainer).eInverseRemove(this, 15, SQLPredicateBasic.class, msgs);
				case 9:
					return ((InternalEObject)eContainer).eInverseRemove(this, 14, SQLPredicateLike.class, msgs);
				case 10:
					return ((InternalEObject)eContainer).eInverseRemove(this, 15, SQLPredicateLike.class, msgs);
				case 11:
					return ((InternalEObject)eContainer).eInverseRemove(this, 14, SQLPredicateNull.class, msgs);
				case 12:
					return ((InternalEObject)eContainer).eInverseRemove(this, 14, SQLPredicateInValueList.class, msgs);
				case 13:
					return ((InternalEObject)eContainer).eInverseRemove(this, 15, SQLPredicateInValueList.class, msgs);
				case 14:
					return ((InternalEObject)eContainer).eInverseRemove(this, 14, SQLPredicateInValueRowSelect.class, msgs);
				case 15:
					return ((InternalEObject)eContainer).eInverseRemove(this, 15, SQLPredicateInValueSelect.class, msgs);
				case 16:
					return ((InternalEObject)eContainer).eInverseRemove(this, 15, SQLPredicateQuantifiedRowSelect.class, msgs);
				case 17:
					return ((InternalEObject)eContainer).eInverseRemove(this, 16, SQLPredicateQuantifiedValueSelect.class, msgs);
				case 18:
					return ((InternalEObject)eContainer).eInverseRemove(this, 14, SQLPredicateBetween.class, msgs);
				case 19:
					return ((InternalEObject)eContainer).eInverseRemove(this, 15, SQLPredicateBetween.class, msgs);
				case 20:
					return ((InternalEObject)eContainer).eInverseRemove(this, 16, SQLPredicateBetween.class, msgs);
				case 21:
					return ((InternalEObject)eContainer).eInverseRemove(this, 36, SQLValueExpressionCast.class, msgs);
				case 22:
					return ((InternalEObject)eContainer).eInverseRemove(this, 37, SQLValueExpressionFunction.class, msgs);
				case 23:
					return ((InternalEObject)eContainer).eInverseRemove(this, 34, SQLValueExpressionCombined.class, msgs);
				case 24:
					return ((InternalEObject)eContainer).eInverseRemove(this, 35, SQLValueExpressionCombined.class, msgs);
				case 25:
					return ((InternalEObject)eContainer).eInverseRemove(this, 2, SQLGroupingExpression.class, msgs);
				case 26:
					return ((InternalEObject)eContainer).eInverseRemove(this, 1, SQLValueExpressionCaseElse.class, msgs);
				case 27:
					return ((InternalEObject)eContainer).eInverseRemove(this, 35, SQLValueExpressionCaseSimple.class, msgs);
				case 28:
					return ((InternalEObject)eContainer).eInverseRemove(this, 1, SQLValueExpressionCaseSimpleContent.class, msgs);
				case 29:
					return ((InternalEObject)eContainer).eInverseRemove(this, 2, SQLValueExpressionCaseSimpleContent.class, msgs);
				case 30:
					return ((InternalEObject)eContainer).eInverseRemove(this, 35, SQLValueExpressionCaseSearchContent.class, msgs);
				case 31:
					return ((InternalEObject)eContainer).eInverseRemove(this, 16, SQLPredicateLike.class, msgs);
				case 32:
					return ((InternalEObject)eContainer).eInverseRemove(this, 34, SQLValueExpressionLabeledDuration.class, msgs);
				case 37:
					return ((InternalEObject)eContainer).eInverseRemove(this, 34, SQLValueExpressionCaseSearch.class, msgs);
				default:
					return eDynamicBasicRemoveFromContainer(msgs);
			}
		}
		return ((InternalEObject)eContainer).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - eContainerFeatureID, null, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return getUnaryOperator();
			case 1:
				return isParen() ? Boolean.TRUE : Boolean.FALSE;
			case 2:
				return getAssignment();
			case 3:
				return getCallStatement();
			case 4:
				return getValueRow();
			case 5:
				return getOrderBy();
			case 6:
				return getResultColumn();
			case 7:
				return getBasicRight();
			case 8:
				return getBasicLeft();
			case 9:
				return getLikePattern();
			case 10:
				return getLikeMatching();
			case 11:
				return getPredicateNull();
			case 12:
				return getInListRight();
			case 13:
				return getInListLeft();
			case 14:
				return getInRowLeft();
			case 15:
				return getInValueLeft();
			case 16:
				return getQuantifiedRowLeft();
			case 17:
				return getQuantifiedValueLeft();
			case 18:
				return getBetweenLeft();
			case 19:
				return getBetweenRight1();
			case 20:
				return getBetweenRight2();
			case 21:
				return getCast();
			case 22:
				return getFunction();
			case 23:
				return getCombinedLeft();
			case 24:
				return getCombinedRight();
			case 25:
				return getGrouping();
			case 26:
				return getCaseElse();
			case 27:
				return getSimple();
			case 28:
				return getWhenSimpleContent();
			case 29:
				return getResultSimpleContent();
			case 30:
				return getSearchContent();
			case 31:
				return getLikeEscape();
			case 32:
				return getLabeledDuration();
			case 33:
				return getExpressionCaseElse();
			case 34:
				return getContents();
			case 35:
				return getExpression();
			case 36:
				return getCondition();
			case 37:
				return getSearch();
		}
		return eDynamicGet(eFeature, resolve);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				setUnaryOperator((SQLValueExpressionUnaryOperator)newValue);
				return;
			case 1:
				setParen(((Boolean)newValue).booleanValue());
				return;
			case 2:
				setAssignment((SQLAssignmentExpression)newValue);
				return;
			case 3:
				setCallStatement((SQLCallStatement)newValue);
				return;
			case 4:
				setValueRow((SQLValuesRow)newValue);
				return;
			case 5:
				setOrderBy((SQLOrderByExpression)newValue);
				return;
			case 6:
				setResultColumn((SQLResultColumn)newValue);
				return;
			case 7:
				setBasicRight((SQLPredicateBasic)newValue);
				return;
			case 8:
				setBasicLeft((SQLPredicateBasic)newValue);
				return;
			case 9:
				setLikePattern((SQLPredicateLike)newValue);
				return;
			case 10:
				setLikeMatching((SQLPredicateLike)newValue);
				return;
			case 11:
				setPredicateNull((SQLPredicateNull)newValue);
				return;
			case 12:
				setInListRight((SQLPredicateInValueList)newValue);
				return;
			case 13:
				setInListLeft((SQLPredicateInValueList)newValue);
				return;
			case 14:
				setInRowLeft((SQLPredicateInValueRowSelect)newValue);
				return;
			case 15:
				setInValueLeft((SQLPredicateInValueSelect)newValue);
				return;
			case 16:
				setQuantifiedRowLeft((SQLPredicateQuantifiedRowSelect)newValue);
				return;
			case 17:
				setQuantifiedValueLeft((SQLPredicateQuantifiedValueSelect)newValue);
				return;
			case 18:
				setBetweenLeft((SQLPredicateBetween)newValue);
				return;
			case 19:
				setBetweenRight1((SQLPredicateBetween)newValue);
				return;
			case 20:
				setBetweenRight2((SQLPredicateBetween)newValue);
				return;
			case 21:
				setCast((SQLValueExpressionCast)newValue);
				return;
			case 22:
				setFunction((SQLValueExpressionFunction)newValue);
				return;
			case 23:
				setCombinedLeft((SQLValueExpressionCombined)newValue);
				return;
			case 24:
				setCombinedRight((SQLValueExpressionCombined)newValue);
				return;
			case 25:
				setGrouping((SQLGroupingExpression)newValue);
				return;
			case 26:
				setCaseElse((SQLValueExpressionCaseElse)newValue);
				return;
			case 27:
				setSimple((SQLValueExpressionCaseSimple)newValue);
				return;
			case 28:
				setWhenSimpleContent((SQLValueExpressionCaseSimpleContent)newValue);
				return;
			case 29:
				setResultSimpleContent((SQLValueExpressionCaseSimpleContent)newValue);
				return;
			case 30:
				setSearchContent((SQLValueExpressionCaseSearchContent)newValue);
				return;
			case 31:
				setLikeEscape((SQLPredicateLike)newValue);
				return;
			case 32:
				setLabeledDuration((SQLValueExpressionLabeledDuration)newValue);
				return;
			case 33:
				setExpressionCaseElse((SQLValueExpressionCaseElse)newValue);
				return;
			case 34:
				getContents().clear();
				getContents().addAll((Collection)newValue);
				return;
			case 35:
				setExpression((SQLValueExpression)newValue);
				return;
			case 36:
				setCondition((SQLSearchCondition)newValue);
				return;
			case 37:
				setSearch((SQLValueExpressionCaseSearch)newValue);
				return;
		}
		eDynamicSet(eFeature, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				setUnaryOperator(UNARY_OPERATOR_EDEFAULT);
				return;
			case 1:
				setParen(false);
				return;
			case 2:
				setAssignment(null);
				return;
			case 3:
				setCallStatement(null);
				return;
			case 4:
				setValueRow(null);
				return;
			case 5:
				setOrderBy(null);
				return;
			case 6:
				setResultColumn(null);
				return;
			case 7:
				setBasicRight(null);
				return;
			case 8:
				setBasicLeft(null);
				return;
			case 9:
				setLikePattern(null);
				return;
			case 10:
				setLikeMatching(null);
				return;
			case 11:
				setPredicateNull(null);
				return;
			case 12:
				setInListRight(null);
				return;
			case 13:
				setInListLeft(null);
				return;
			case 14:
				setInRowLeft(null);
				return;
			case 15:
				setInValueLeft(null);
				return;
			case 16:
				setQuantifiedRowLeft(null);
				return;
			case 17:
				setQuantifiedValueLeft(null);
				return;
			case 18:
				setBetweenLeft(null);
				return;
			case 19:
				setBetweenRight1(null);
				return;
			case 20:
				setBetweenRight2(null);
				return;
			case 21:
				setCast(null);
				return;
			case 22:
				setFunction(null);
				return;
			case 23:
				setCombinedLeft(null);
				return;
			case 24:
				setCombinedRight(null);
				return;
			case 25:
				setGrouping(null);
				return;
			case 26:
				setCaseElse(null);
				return;
			case 27:
				setSimple(null);
				return;
			case 28:
				setWhenSimpleContent(null);
				return;
			case 29:
				setResultSimpleContent(null);
				return;
			case 30:
				setSearchContent(null);
				return;
			case 31:
				setLikeEscape(null);
				return;
			case 32:
				setLabeledDuration(null);
				return;
			case 33:
				setExpressionCaseElse(null);
				return;
			case 34:
				getContents().clear();
				return;
			case 35:
				setExpression(null);
				return;
			case 36:
				setCondition(null);
				return;
			case 37:
				setSearch(null);
				return;
		}
		eDynamicUnset(eFeature);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return unaryOperator != UNARY_OPERATOR_EDEFAULT;
			case 1:
				return paren;
			case 2:
				return getAssignment() != null;
			case 3:
				return getCallStatement() != null;
			case 4:
				return getValueRow() != null;
			case 5:
				return getOrderBy() != null;
			case 6:
				return getResultColumn() != null;
			case 7:
				return getBasicRight() != null;
			case 8:
				return getBasicLeft() != null;
			case 9:
				return getLikePattern() != null;
			case 10:
				return getLikeMatching() != null;
			case 11:
				return getPredicateNull() != null;
			case 12:
				return getInListRight() != null;
			case 13:
				return getInListLeft() != null;
			case 14:
				return getInRowLeft() != null;
			case 15:
				return getInValueLeft() != null;
			case 16:
				return getQuantifiedRowLeft() != null;
			case 17:
				return getQuantifiedValueLeft() != null;
			case 18:
				return getBetweenLeft() != null;
			case 19:
				return getBetweenRight1() != null;
			case 20:
				return getBetweenRight2() != null;
			case 21:
				return getCast() != null;
			case 22:
				return getFunction() != null;
			case 23:
				return getCombinedLeft() != null;
			case 24:
				return getCombinedRight() != null;
			case 25:
				return getGrouping() != null;
			case 26:
				return getCaseElse() != null;
			case 27:
				return getSimple() != null;
			case 28:
				return getWhenSimpleContent() != null;
			case 29:
				return getResultSimpleContent() != null;
			case 30:
				return getSearchContent() != null;
			case 31:
				return getLikeEscape() != null;
			case 32:
				return getLabeledDuration() != null;
			case 33:
				return expressionCaseElse != null;
			case 34:
				return contents != null && !contents.isEmpty();
			case 35:
				return expression != null;
			case 36:
				return condition != null;
			case 37:
				return getSearch() != null;
		}
		return eDynamicIsSet(eFeature);
	}

} //SQLValueExpressionCaseSearchContentImpl
