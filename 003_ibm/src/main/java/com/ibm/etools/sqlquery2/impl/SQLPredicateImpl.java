package com.ibm.etools.sqlquery2.impl;

import com.ibm.etools.sqlmodel.SQLGenParms;
import com.ibm.etools.sqlquery2.SQLDeleteStatement;
import com.ibm.etools.sqlquery2.SQLPredicate;
import com.ibm.etools.sqlquery2.SQLQuery2Package;
import com.ibm.etools.sqlquery2.SQLQuerySelect;
import com.ibm.etools.sqlquery2.SQLSearchConditionCombined;
import com.ibm.etools.sqlquery2.SQLTableJoined;
import com.ibm.etools.sqlquery2.SQLUpdateStatement;
import com.ibm.etools.sqlquery2.SQLValueExpressionCaseSearchContent;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.etools.sqlquery2.impl.SQLPredicateImpl#isNotPred <em>Not Pred</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.impl.SQLPredicateImpl#isHasSelectivity <em>Has Selectivity</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.impl.SQLPredicateImpl#getSelectivityValue <em>Selectivity Value</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public abstract class SQLPredicateImpl extends SQLSearchConditionImpl implements SQLPredicate {
	/**
	 * The default value of the '{@link #isNotPred() <em>Not Pred</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isNotPred()
	 * @generated
	 * @ordered
	 */
	protected static final boolean NOT_PRED_EDEFAULT = false;
	/**
	 * The cached value of the '{@link #isNotPred() <em>Not Pred</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isNotPred()
	 * @generated
	 * @ordered
	 */
	protected boolean notPred = NOT_PRED_EDEFAULT;
	/**
	 * The default value of the '{@link #isHasSelectivity() <em>Has Selectivity</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isHasSelectivity()
	 * @generated
	 * @ordered
	 */
	protected static final boolean HAS_SELECTIVITY_EDEFAULT = false;
	/**
	 * The cached value of the '{@link #isHasSelectivity() <em>Has Selectivity</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isHasSelectivity()
	 * @generated
	 * @ordered
	 */
	protected boolean hasSelectivity = HAS_SELECTIVITY_EDEFAULT;
	/**
	 * The default value of the '{@link #getSelectivityValue() <em>Selectivity Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSelectivityValue()
	 * @generated
	 * @ordered
	 */
	protected static final Integer SELECTIVITY_VALUE_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getSelectivityValue() <em>Selectivity Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSelectivityValue()
	 * @generated
	 * @ordered
	 */
	protected Integer selectivityValue = SELECTIVITY_VALUE_EDEFAULT;

	// Lazily loaded container classes used in eBasicRemoveFromContainer
	static Class updateStatementClass;
	static Class deleteStatementClass;
	static Class tableJoinedClass;
	static Class searchConditionCombinedClass;
	static Class querySelectClass;
	static Class valueExpressionCaseSearchContentClass;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected SQLPredicateImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * This method returns the SQL representation of the receiving object.
	 * <!-- end-user-doc -->
	 * @model
	 * generated NOT
	 */
	public String getSQL() {
		return "";
	}

	/**
	 * <!-- begin-user-doc -->
	 * This method returns the SQL representation of the receiving object.
	 * <!-- end-user-doc -->
	 * @model
	 * generated NOT
	 */
	public String getSQL(SQLGenParms genParms) {
		return "";
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected EClass eStaticClass() {
		return SQLQuery2Package.eINSTANCE.getSQLPredicate();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isNotPred() {
		return notPred;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setNotPred(boolean newNotPred) {
		boolean oldNotPred = notPred;
		notPred = newNotPred;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldNotPred, notPred));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isHasSelectivity() {
		return hasSelectivity;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setHasSelectivity(boolean newHasSelectivity) {
		boolean oldHasSelectivity = hasSelectivity;
		hasSelectivity = newHasSelectivity;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldHasSelectivity, hasSelectivity));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Integer getSelectivityValue() {
		return selectivityValue;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setSelectivityValue(Integer newSelectivityValue) {
		Integer oldSelectivityValue = selectivityValue;
		selectivityValue = newSelectivityValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldSelectivityValue, selectivityValue));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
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
				default:
					return eDynamicInverseAdd(otherEnd, featureID, baseClass, msgs);
			}
		}
		if (eContainer != null)
			msgs = eBasicRemoveFromContainer(msgs);
		return eBasicSetContainer(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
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
				default:
					return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
			}
		}
		return eBasicSetContainer(null, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public NotificationChain eBasicRemoveFromContainer(NotificationChain msgs) {
		if (eContainerFeatureID >= 0) {
			switch (eContainerFeatureID) {
				case 2: {
					InternalEObject eC = (InternalEObject)eContainer;
					Class clz = updateStatementClass;
					if (clz == null) {
						try {
							clz = Class.forName("com.ibm.etools.sqlquery2.SQLUpdateStatement");
						} catch (ClassNotFoundException ex) {
							throw new NoClassDefFoundError(ex.getMessage());
						}
						updateStatementClass = clz;
					}
					return eC.eInverseRemove(this, 4, clz, msgs);
				}
				case 3: {
					InternalEObject eC = (InternalEObject)eContainer;
					Class clz = deleteStatementClass;
					if (clz == null) {
						try {
							clz = Class.forName("com.ibm.etools.sqlquery2.SQLDeleteStatement");
						} catch (ClassNotFoundException ex) {
							throw new NoClassDefFoundError(ex.getMessage());
						}
						deleteStatementClass = clz;
					}
					return eC.eInverseRemove(this, 3, clz, msgs);
				}
				case 4: {
					InternalEObject eC = (InternalEObject)eContainer;
					Class clz = tableJoinedClass;
					if (clz == null) {
						try {
							clz = Class.forName("com.ibm.etools.sqlquery2.SQLTableJoined");
						} catch (ClassNotFoundException ex) {
							throw new NoClassDefFoundError(ex.getMessage());
						}
						tableJoinedClass = clz;
					}
					return eC.eInverseRemove(this, 13, clz, msgs);
				}
				case 5: {
					InternalEObject eC = (InternalEObject)eContainer;
					Class clz = searchConditionCombinedClass;
					if (clz == null) {
						try {
							clz = Class.forName("com.ibm.etools.sqlquery2.SQLSearchConditionCombined");
						} catch (ClassNotFoundException ex) {
							throw new NoClassDefFoundError(ex.getMessage());
						}
						searchConditionCombinedClass = clz;
					}
					return eC.eInverseRemove(this, 11, clz, msgs);
				}
				case 6: {
					InternalEObject eC = (InternalEObject)eContainer;
					Class clz = searchConditionCombinedClass;
					if (clz == null) {
						try {
							clz = Class.forName("com.ibm.etools.sqlquery2.SQLSearchConditionCombined");
						} catch (ClassNotFoundException ex) {
							throw new NoClassDefFoundError(ex.getMessage());
						}
						searchConditionCombinedClass = clz;
					}
					return eC.eInverseRemove(this, 12, clz, msgs);
				}
				case 7: {
					InternalEObject eC = (InternalEObject)eContainer;
					Class clz = querySelectClass;
					if (clz == null) {
						try {
							clz = Class.forName("com.ibm.etools.sqlquery2.SQLQuerySelect");
						} catch (ClassNotFoundException ex) {
							throw new NoClassDefFoundError(ex.getMessage());
						}
						querySelectClass = clz;
					}
					return eC.eInverseRemove(this, 19, clz, msgs);
				}
				case 8: {
					InternalEObject eC = (InternalEObject)eContainer;
					Class clz = querySelectClass;
					if (clz == null) {
						try {
							clz = Class.forName("com.ibm.etools.sqlquery2.SQLQuerySelect");
						} catch (ClassNotFoundException ex) {
							throw new NoClassDefFoundError(ex.getMessage());
						}
						querySelectClass = clz;
					}
					return eC.eInverseRemove(this, 20, clz, msgs);
				}
				case 9: {
					InternalEObject eC = (InternalEObject)eContainer;
					Class clz = valueExpressionCaseSearchContentClass;
					if (clz == null) {
						try {
							clz = Class.forName("com.ibm.etools.sqlquery2.SQLValueExpressionCaseSearchContent");
						} catch (ClassNotFoundException ex) {
							throw new NoClassDefFoundError(ex.getMessage());
						}
						valueExpressionCaseSearchContentClass = clz;
					}
					return eC.eInverseRemove(this, 36, clz, msgs);
				}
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
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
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
				setNotPred(NOT_PRED_EDEFAULT);
				return;
			case 11:
				setHasSelectivity(HAS_SELECTIVITY_EDEFAULT);
				return;
			case 12:
				setSelectivityValue(SELECTIVITY_VALUE_EDEFAULT);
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
				return notPred != NOT_PRED_EDEFAULT;
			case 11:
				return hasSelectivity != HAS_SELECTIVITY_EDEFAULT;
			case 12:
				return SELECTIVITY_VALUE_EDEFAULT == null ? selectivityValue != null : !SELECTIVITY_VALUE_EDEFAULT.equals(selectivityValue);
		}
		return eDynamicIsSet(eFeature);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (notPred: ");
		result.append(notPred);
		result.append(", hasSelectivity: ");
		result.append(hasSelectivity);
		result.append(", selectivityValue: ");
		result.append(selectivityValue);
		result.append(')');
		return result.toString();
	}

}
