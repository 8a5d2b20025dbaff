package com.ibm.etools.sqlquery2.impl;

import com.ibm.etools.sqlquery2.SQLDeleteStatement;
import com.ibm.etools.sqlquery2.SQLPredicateQuantified;
import com.ibm.etools.sqlquery2.SQLQuery2Package;
import com.ibm.etools.sqlquery2.SQLQuerySelect;
import com.ibm.etools.sqlquery2.SQLSearchConditionCombined;
import com.ibm.etools.sqlquery2.SQLTableJoined;
import com.ibm.etools.sqlquery2.SQLUpdateStatement;
import com.ibm.etools.sqlquery2.SQLValueExpressionCaseSearchContent;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;

/**
 * <!-- begin-user-doc --> An implementation of the model object
 * '<em><b>Predicate Quantified</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.ibm.etools.sqlquery2.impl.SQLPredicateQuantifiedImpl#getUpdateStatement
 * <em>Update Statement</em>}</li>
 * <li>
 * {@link com.ibm.etools.sqlquery2.impl.SQLPredicateQuantifiedImpl#getDeleteStatement
 * <em>Delete Statement</em>}</li>
 * <li>{@link com.ibm.etools.sqlquery2.impl.SQLPredicateQuantifiedImpl#getJoinTable
 * <em>Join Table</em>}</li>
 * <li>
 * {@link com.ibm.etools.sqlquery2.impl.SQLPredicateQuantifiedImpl#getCombinedLeft
 * <em>Combined Left</em>}</li>
 * <li>
 * {@link com.ibm.etools.sqlquery2.impl.SQLPredicateQuantifiedImpl#getCombinedRight
 * <em>Combined Right</em>}</li>
 * <li>
 * {@link com.ibm.etools.sqlquery2.impl.SQLPredicateQuantifiedImpl#getQuerySelectHaving
 * <em>Query Select Having</em>}</li>
 * <li>
 * {@link com.ibm.etools.sqlquery2.impl.SQLPredicateQuantifiedImpl#getQuerySelectWhere
 * <em>Query Select Where</em>}</li>
 * <li>{@link com.ibm.etools.sqlquery2.impl.SQLPredicateQuantifiedImpl#getSearchContent
 * <em>Search Content</em>}</li>
 * </ul>
 * 
 * @generated
 */
public abstract class SQLPredicateQuantifiedImpl extends SQLPredicateImpl
		implements SQLPredicateQuantified {

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected SQLPredicateQuantifiedImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated NOT
	 */
	protected EClass eStaticClass() {
		return SQLQuery2Package.eINSTANCE.getSQLPredicateQuantified();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * Features 2 to 9 are the container references.
	 * 
	 * @generated NOT
	 */
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID,
			Class baseClass, NotificationChain msgs) {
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
			default:
				return eDynamicInverseAdd(otherEnd, featureID, baseClass, msgs);
			}
		}
		if (eContainer != null)
			msgs = eBasicRemoveFromContainer(msgs);
		return eBasicSetContainer(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated NOT
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, Class baseClass, NotificationChain msgs) {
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
			default:
				return eDynamicInverseRemove(otherEnd, featureID, baseClass,
						msgs);
			}
		}
		return eBasicSetContainer(null, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated NOT
	 */
	public NotificationChain eBasicRemoveFromContainer(NotificationChain msgs) {
		if (eContainerFeatureID >= 0) {
			switch (eContainerFeatureID) {
			case 2:
				return eContainer.eInverseRemove(this, 4,
						SQLUpdateStatement.class, msgs);
			case 3:
				return eContainer.eInverseRemove(this, 3,
						SQLDeleteStatement.class, msgs);
			case 4:
				return eContainer.eInverseRemove(this, 13,
						SQLTableJoined.class, msgs);
			case 5:
				return eContainer.eInverseRemove(this, 11,
						SQLSearchConditionCombined.class, msgs);
			case 6:
				return eContainer.eInverseRemove(this, 12,
						SQLSearchConditionCombined.class, msgs);
			case 7:
				return eContainer.eInverseRemove(this, 19,
						SQLQuerySelect.class, msgs);
			case 8:
				return eContainer.eInverseRemove(this, 20,
						SQLQuerySelect.class, msgs);
			case 9:
				return eContainer.eInverseRemove(this, 36,
						SQLValueExpressionCaseSearchContent.class, msgs);
			default:
				return eDynamicBasicRemoveFromContainer(msgs);
			}
		}
		return eContainer.eInverseRemove(this, EOPPOSITE_FEATURE_BASE
				- eContainerFeatureID, null, msgs);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated NOT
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
		}
		return eDynamicGet(eFeature, resolve);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated NOT
	 */
	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
		case 0:
			setParen(((Boolean) newValue).booleanValue());
			return;
		case 1:
			setNotParen(((Boolean) newValue).booleanValue());
			return;
		case 2:
			setUpdateStatement((SQLUpdateStatement) newValue);
			return;
		case 3:
			setDeleteStatement((SQLDeleteStatement) newValue);
			return;
		case 4:
			setJoinTable((SQLTableJoined) newValue);
			return;
		case 5:
			setCombinedLeft((SQLSearchConditionCombined) newValue);
			return;
		case 6:
			setCombinedRight((SQLSearchConditionCombined) newValue);
			return;
		case 7:
			setQuerySelectHaving((SQLQuerySelect) newValue);
			return;
		case 8:
			setQuerySelectWhere((SQLQuerySelect) newValue);
			return;
		case 9:
			setSearchContent((SQLValueExpressionCaseSearchContent) newValue);
			return;
		case 10:
			setNotPred(((Boolean) newValue).booleanValue());
			return;
		case 11:
			setHasSelectivity(((Boolean) newValue).booleanValue());
			return;
		case 12:
			setSelectivityValue((Integer) newValue);
			return;
		}
		eDynamicSet(eFeature, newValue);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated NOT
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
			setUpdateStatement((SQLUpdateStatement) null);
			return;
		case 3:
			setDeleteStatement((SQLDeleteStatement) null);
			return;
		case 4:
			setJoinTable((SQLTableJoined) null);
			return;
		case 5:
			setCombinedLeft((SQLSearchConditionCombined) null);
			return;
		case 6:
			setCombinedRight((SQLSearchConditionCombined) null);
			return;
		case 7:
			setQuerySelectHaving((SQLQuerySelect) null);
			return;
		case 8:
			setQuerySelectWhere((SQLQuerySelect) null);
			return;
		case 9:
			setSearchContent((SQLValueExpressionCaseSearchContent) null);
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
		}
		eDynamicUnset(eFeature);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated NOT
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
			return SELECTIVITY_VALUE_EDEFAULT == null ? selectivityValue != null
					: !SELECTIVITY_VALUE_EDEFAULT.equals(selectivityValue);
		}
		return eDynamicIsSet(eFeature);
	}
} // SQLPredicateQuantifiedImpl
