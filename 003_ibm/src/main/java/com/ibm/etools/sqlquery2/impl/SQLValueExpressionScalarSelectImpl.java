package com.ibm.etools.sqlquery2.impl;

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
import com.ibm.etools.sqlquery2.SQLQuery;
import com.ibm.etools.sqlquery2.SQLQuery2Package;
import com.ibm.etools.sqlquery2.SQLResultColumn;
import com.ibm.etools.sqlquery2.SQLValueExpressionCaseElse;
import com.ibm.etools.sqlquery2.SQLValueExpressionCaseSearchContent;
import com.ibm.etools.sqlquery2.SQLValueExpressionCaseSimple;
import com.ibm.etools.sqlquery2.SQLValueExpressionCaseSimpleContent;
import com.ibm.etools.sqlquery2.SQLValueExpressionCast;
import com.ibm.etools.sqlquery2.SQLValueExpressionCombined;
import com.ibm.etools.sqlquery2.SQLValueExpressionFunction;
import com.ibm.etools.sqlquery2.SQLValueExpressionLabeledDuration;
import com.ibm.etools.sqlquery2.SQLValueExpressionScalarSelect;
import com.ibm.etools.sqlquery2.SQLValueExpressionUnaryOperator;
import com.ibm.etools.sqlquery2.SQLValuesRow;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * @generated
 */
public class SQLValueExpressionScalarSelectImpl extends SQLValueExpressionImpl implements SQLValueExpressionScalarSelect {
  /**
   * The cached value of the '{@link #getQuery() <em>Query</em>}' reference.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getQuery()
   * @generated
   * @ordered
   */
  protected SQLQuery query = null;

  /**
   * @generated This field/method will be replaced during code generation
   */
  protected SQLValueExpressionScalarSelectImpl() {
    super();
  }

  /**
   * Returns the meta object for class '{@link com.ibm.etools.sqlquery2.SQLValueExpressionScalarSelect <em>Scalar Select</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for class '<em>Scalar Select</em>'.
   * @see com.ibm.etools.sqlquery2.SQLValueExpressionScalarSelect
   * @generated
   */
  protected EClass eStaticClass() {
    return SQLQuery2Package.eINSTANCE.getSQLValueExpressionScalarSelect();
  }

  /**
   * Returns the value of the '<em><b>Query</b></em>' reference.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the value of the '<em>Query</em>' reference.
   * @see #setQuery(SQLQuery)
   * @generated
   */
  public SQLQuery getQuery() {
    if (query != null && query.eIsProxy()) {
      SQLQuery oldQuery = query;
      query = (SQLQuery)EcoreUtil.resolve(query, this);
      if (query != oldQuery) {
        if (eNotificationRequired())
          eNotify(new ENotificationImpl(this, Notification.RESOLVE, 33, oldQuery, query));
      }
    }
    return query;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public SQLQuery basicGetQuery() {
    return query;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public NotificationChain basicSetQuery(SQLQuery newQuery, NotificationChain msgs) {
    SQLQuery oldQuery = query;
    query = newQuery;
    if (eNotificationRequired()) {
      ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 33, oldQuery, newQuery);
      if (msgs == null) msgs = notification; else msgs.add(notification);
    }
    return msgs;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @param newQuery the new value of the '<em>Query</em>' reference.
   * @see #getQuery()
   * @generated
   */
  public void setQuery(SQLQuery newQuery) {
    if (newQuery != query) {
      NotificationChain msgs = null;
      if (query != null)
        msgs = ((InternalEObject)query).eInverseRemove(this, 17, SQLQuery.class, msgs);
      if (newQuery != null)
        msgs = ((InternalEObject)newQuery).eInverseAdd(this, 17, SQLQuery.class, msgs);
      msgs = basicSetQuery(newQuery, msgs);
      if (msgs != null) msgs.dispatch();
    }
    else if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 33, newQuery, newQuery));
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
          if (query != null)
            msgs = ((InternalEObject)query).eInverseRemove(this, 17, SQLQuery.class, msgs);
          return basicSetQuery((SQLQuery)otherEnd, msgs);
        default:
          return eDynamicInverseAdd(otherEnd, featureID, baseClass, msgs);
      }
    }
    if (eContainer != null)
      msgs = eBasicRemoveFromContainer(msgs);
    return eBasicSetContainer(otherEnd, featureID, msgs);
  }

  static Class sqlAssignmentExpressionClass;
  static Class sqlCallStatementClass;
  static Class sqlValuesRowClass;
  static Class sqlOrderByExpressionClass;
  static Class sqlResultColumnClass;
  static Class sqlPredicateBasicClass;
  static Class sqlPredicateLikeClass;
  static Class sqlPredicateNullClass;
  static Class sqlPredicateInValueListClass;
  static Class sqlPredicateInValueRowSelectClass;
  static Class sqlPredicateInValueSelectClass;
  static Class sqlPredicateQuantifiedRowSelectClass;
  static Class sqlPredicateQuantifiedValueSelectClass;
  static Class sqlPredicateBetweenClass;
  static Class sqlValueExpressionCastClass;
  static Class sqlValueExpressionFunctionClass;
  static Class sqlValueExpressionCombinedClass;
  static Class sqlGroupingExpressionClass;
  static Class sqlValueExpressionCaseElseClass;
  static Class sqlValueExpressionCaseSimpleClass;
  static Class sqlValueExpressionCaseSimpleContentClass;
  static Class sqlValueExpressionCaseSearchContentClass;
  static Class sqlValueExpressionLabeledDurationClass;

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
          return basicSetQuery(null, msgs);
        default:
          return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
      }
    }
    return eBasicSetContainer(null, featureID, msgs);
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
          return ((InternalEObject)eContainer).eInverseRemove(this, 3, sqlAssignmentExpressionClass != null ? sqlAssignmentExpressionClass : (sqlAssignmentExpressionClass = classForName("com.ibm.etools.sqlquery2.SQLAssignmentExpression")), msgs);
        case 3:
          return ((InternalEObject)eContainer).eInverseRemove(this, 2, sqlCallStatementClass != null ? sqlCallStatementClass : (sqlCallStatementClass = classForName("com.ibm.etools.sqlquery2.SQLCallStatement")), msgs);
        case 4:
          return ((InternalEObject)eContainer).eInverseRemove(this, 1, sqlValuesRowClass != null ? sqlValuesRowClass : (sqlValuesRowClass = classForName("com.ibm.etools.sqlquery2.SQLValuesRow")), msgs);
        case 5:
          return ((InternalEObject)eContainer).eInverseRemove(this, 2, sqlOrderByExpressionClass != null ? sqlOrderByExpressionClass : (sqlOrderByExpressionClass = classForName("com.ibm.etools.sqlquery2.SQLOrderByExpression")), msgs);
        case 6:
          return ((InternalEObject)eContainer).eInverseRemove(this, 2, sqlResultColumnClass != null ? sqlResultColumnClass : (sqlResultColumnClass = classForName("com.ibm.etools.sqlquery2.SQLResultColumn")), msgs);
        case 7:
          return ((InternalEObject)eContainer).eInverseRemove(this, 14, sqlPredicateBasicClass != null ? sqlPredicateBasicClass : (sqlPredicateBasicClass = classForName("com.ibm.etools.sqlquery2.SQLPredicateBasic")), msgs);
        case 8:
          return ((InternalEObject)eContainer).eInverseRemove(this, 15, sqlPredicateBasicClass != null ? sqlPredicateBasicClass : (sqlPredicateBasicClass = classForName("com.ibm.etools.sqlquery2.SQLPredicateBasic")), msgs);
        case 9:
          return ((InternalEObject)eContainer).eInverseRemove(this, 14, sqlPredicateLikeClass != null ? sqlPredicateLikeClass : (sqlPredicateLikeClass = classForName("com.ibm.etools.sqlquery2.SQLPredicateLike")), msgs);
        case 10:
          return ((InternalEObject)eContainer).eInverseRemove(this, 15, sqlPredicateLikeClass != null ? sqlPredicateLikeClass : (sqlPredicateLikeClass = classForName("com.ibm.etools.sqlquery2.SQLPredicateLike")), msgs);
        case 11:
          return ((InternalEObject)eContainer).eInverseRemove(this, 14, sqlPredicateNullClass != null ? sqlPredicateNullClass : (sqlPredicateNullClass = classForName("com.ibm.etools.sqlquery2.SQLPredicateNull")), msgs);
        case 12:
          return ((InternalEObject)eContainer).eInverseRemove(this, 14, sqlPredicateInValueListClass != null ? sqlPredicateInValueListClass : (sqlPredicateInValueListClass = classForName("com.ibm.etools.sqlquery2.SQLPredicateInValueList")), msgs);
        case 13:
          return ((InternalEObject)eContainer).eInverseRemove(this, 15, sqlPredicateInValueListClass != null ? sqlPredicateInValueListClass : (sqlPredicateInValueListClass = classForName("com.ibm.etools.sqlquery2.SQLPredicateInValueList")), msgs);
        case 14:
          return ((InternalEObject)eContainer).eInverseRemove(this, 14, sqlPredicateInValueRowSelectClass != null ? sqlPredicateInValueRowSelectClass : (sqlPredicateInValueRowSelectClass = classForName("com.ibm.etools.sqlquery2.SQLPredicateInValueRowSelect")), msgs);
        case 15:
          return ((InternalEObject)eContainer).eInverseRemove(this, 15, sqlPredicateInValueSelectClass != null ? sqlPredicateInValueSelectClass : (sqlPredicateInValueSelectClass = classForName("com.ibm.etools.sqlquery2.SQLPredicateInValueSelect")), msgs);
        case 16:
          return ((InternalEObject)eContainer).eInverseRemove(this, 15, sqlPredicateQuantifiedRowSelectClass != null ? sqlPredicateQuantifiedRowSelectClass : (sqlPredicateQuantifiedRowSelectClass = classForName("com.ibm.etools.sqlquery2.SQLPredicateQuantifiedRowSelect")), msgs);
        case 17:
          return ((InternalEObject)eContainer).eInverseRemove(this, 16, sqlPredicateQuantifiedValueSelectClass != null ? sqlPredicateQuantifiedValueSelectClass : (sqlPredicateQuantifiedValueSelectClass = classForName("com.ibm.etools.sqlquery2.SQLPredicateQuantifiedValueSelect")), msgs);
        case 18:
          return ((InternalEObject)eContainer).eInverseRemove(this, 14, sqlPredicateBetweenClass != null ? sqlPredicateBetweenClass : (sqlPredicateBetweenClass = classForName("com.ibm.etools.sqlquery2.SQLPredicateBetween")), msgs);
        case 19:
          return ((InternalEObject)eContainer).eInverseRemove(this, 15, sqlPredicateBetweenClass != null ? sqlPredicateBetweenClass : (sqlPredicateBetweenClass = classForName("com.ibm.etools.sqlquery2.SQLPredicateBetween")), msgs);
        case 20:
          return ((InternalEObject)eContainer).eInverseRemove(this, 16, sqlPredicateBetweenClass != null ? sqlPredicateBetweenClass : (sqlPredicateBetweenClass = classForName("com.ibm.etools.sqlquery2.SQLPredicateBetween")), msgs);
        case 21:
          return ((InternalEObject)eContainer).eInverseRemove(this, 36, sqlValueExpressionCastClass != null ? sqlValueExpressionCastClass : (sqlValueExpressionCastClass = classForName("com.ibm.etools.sqlquery2.SQLValueExpressionCast")), msgs);
        case 22:
          return ((InternalEObject)eContainer).eInverseRemove(this, 37, sqlValueExpressionFunctionClass != null ? sqlValueExpressionFunctionClass : (sqlValueExpressionFunctionClass = classForName("com.ibm.etools.sqlquery2.SQLValueExpressionFunction")), msgs);
        case 23:
          return ((InternalEObject)eContainer).eInverseRemove(this, 34, sqlValueExpressionCombinedClass != null ? sqlValueExpressionCombinedClass : (sqlValueExpressionCombinedClass = classForName("com.ibm.etools.sqlquery2.SQLValueExpressionCombined")), msgs);
        case 24:
          return ((InternalEObject)eContainer).eInverseRemove(this, 35, sqlValueExpressionCombinedClass != null ? sqlValueExpressionCombinedClass : (sqlValueExpressionCombinedClass = classForName("com.ibm.etools.sqlquery2.SQLValueExpressionCombined")), msgs);
        case 25:
          return ((InternalEObject)eContainer).eInverseRemove(this, 2, sqlGroupingExpressionClass != null ? sqlGroupingExpressionClass : (sqlGroupingExpressionClass = classForName("com.ibm.etools.sqlquery2.SQLGroupingExpression")), msgs);
        case 26:
          return ((InternalEObject)eContainer).eInverseRemove(this, 1, sqlValueExpressionCaseElseClass != null ? sqlValueExpressionCaseElseClass : (sqlValueExpressionCaseElseClass = classForName("com.ibm.etools.sqlquery2.SQLValueExpressionCaseElse")), msgs);
        case 27:
          return ((InternalEObject)eContainer).eInverseRemove(this, 35, sqlValueExpressionCaseSimpleClass != null ? sqlValueExpressionCaseSimpleClass : (sqlValueExpressionCaseSimpleClass = classForName("com.ibm.etools.sqlquery2.SQLValueExpressionCaseSimple")), msgs);
        case 28:
          return ((InternalEObject)eContainer).eInverseRemove(this, 1, sqlValueExpressionCaseSimpleContentClass != null ? sqlValueExpressionCaseSimpleContentClass : (sqlValueExpressionCaseSimpleContentClass = classForName("com.ibm.etools.sqlquery2.SQLValueExpressionCaseSimpleContent")), msgs);
        case 29:
          return ((InternalEObject)eContainer).eInverseRemove(this, 2, sqlValueExpressionCaseSimpleContentClass != null ? sqlValueExpressionCaseSimpleContentClass : (sqlValueExpressionCaseSimpleContentClass = classForName("com.ibm.etools.sqlquery2.SQLValueExpressionCaseSimpleContent")), msgs);
        case 30:
          return ((InternalEObject)eContainer).eInverseRemove(this, 35, sqlValueExpressionCaseSearchContentClass != null ? sqlValueExpressionCaseSearchContentClass : (sqlValueExpressionCaseSearchContentClass = classForName("com.ibm.etools.sqlquery2.SQLValueExpressionCaseSearchContent")), msgs);
        case 31:
          return ((InternalEObject)eContainer).eInverseRemove(this, 16, sqlPredicateLikeClass != null ? sqlPredicateLikeClass : (sqlPredicateLikeClass = classForName("com.ibm.etools.sqlquery2.SQLPredicateLike")), msgs);
        case 32:
          return ((InternalEObject)eContainer).eInverseRemove(this, 34, sqlValueExpressionLabeledDurationClass != null ? sqlValueExpressionLabeledDurationClass : (sqlValueExpressionLabeledDurationClass = classForName("com.ibm.etools.sqlquery2.SQLValueExpressionLabeledDuration")), msgs);
        default:
          return eDynamicBasicRemoveFromContainer(msgs);
      }
    }
    return eContainer.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - eContainerFeatureID, null, msgs);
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
        if (resolve) return getQuery();
        return basicGetQuery();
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
        setQuery((SQLQuery)newValue);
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
        setAssignment((SQLAssignmentExpression)null);
        return;
      case 3:
        setCallStatement((SQLCallStatement)null);
        return;
      case 4:
        setValueRow((SQLValuesRow)null);
        return;
      case 5:
        setOrderBy((SQLOrderByExpression)null);
        return;
      case 6:
        setResultColumn((SQLResultColumn)null);
        return;
      case 7:
        setBasicRight((SQLPredicateBasic)null);
        return;
      case 8:
        setBasicLeft((SQLPredicateBasic)null);
        return;
      case 9:
        setLikePattern((SQLPredicateLike)null);
        return;
      case 10:
        setLikeMatching((SQLPredicateLike)null);
        return;
      case 11:
        setPredicateNull((SQLPredicateNull)null);
        return;
      case 12:
        setInListRight((SQLPredicateInValueList)null);
        return;
      case 13:
        setInListLeft((SQLPredicateInValueList)null);
        return;
      case 14:
        setInRowLeft((SQLPredicateInValueRowSelect)null);
        return;
      case 15:
        setInValueLeft((SQLPredicateInValueSelect)null);
        return;
      case 16:
        setQuantifiedRowLeft((SQLPredicateQuantifiedRowSelect)null);
        return;
      case 17:
        setQuantifiedValueLeft((SQLPredicateQuantifiedValueSelect)null);
        return;
      case 18:
        setBetweenLeft((SQLPredicateBetween)null);
        return;
      case 19:
        setBetweenRight1((SQLPredicateBetween)null);
        return;
      case 20:
        setBetweenRight2((SQLPredicateBetween)null);
        return;
      case 21:
        setCast((SQLValueExpressionCast)null);
        return;
      case 22:
        setFunction((SQLValueExpressionFunction)null);
        return;
      case 23:
        setCombinedLeft((SQLValueExpressionCombined)null);
        return;
      case 24:
        setCombinedRight((SQLValueExpressionCombined)null);
        return;
      case 25:
        setGrouping((SQLGroupingExpression)null);
        return;
      case 26:
        setCaseElse((SQLValueExpressionCaseElse)null);
        return;
      case 27:
        setSimple((SQLValueExpressionCaseSimple)null);
        return;
      case 28:
        setWhenSimpleContent((SQLValueExpressionCaseSimpleContent)null);
        return;
      case 29:
        setResultSimpleContent((SQLValueExpressionCaseSimpleContent)null);
        return;
      case 30:
        setSearchContent((SQLValueExpressionCaseSearchContent)null);
        return;
      case 31:
        setLikeEscape((SQLPredicateLike)null);
        return;
      case 32:
        setLabeledDuration((SQLValueExpressionLabeledDuration)null);
        return;
      case 33:
        setQuery((SQLQuery)null);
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
        return paren != false;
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
        return query != null;
    }
    return eDynamicIsSet(eFeature);
  }

  /**
   * Loads the named class, turning a missing class into a NoClassDefFoundError.
   */
  static Class classForName(String className) {
     try {
        Class c = Class.forName(className);
        return c;
     } catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
     }
  }
}
