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
import com.ibm.etools.sqlquery2.SQLValueExpression;
import com.ibm.etools.sqlquery2.SQLValueExpressionCaseElse;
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
import java.util.ListIterator;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Function</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.etools.sqlquery2.impl.SQLValueExpressionFunctionImpl#isSpecialRegister <em>Special Register</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.impl.SQLValueExpressionFunctionImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.impl.SQLValueExpressionFunctionImpl#isDistinct <em>Distinct</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.impl.SQLValueExpressionFunctionImpl#isColumnFunction <em>Column Function</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.impl.SQLValueExpressionFunctionImpl#getParameters <em>Parameters</em>}</li>
 * </ul>
 * 
 */
public class SQLValueExpressionFunctionImpl extends SQLValueExpressionImpl implements SQLValueExpressionFunction {
	/**
	 * The default value of the '{@link #isSpecialRegister() <em>Special Register</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 * @see #isSpecialRegister()
	 * @generated
	 * @ordered
	 */
	protected static final boolean SPECIAL_REGISTER_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isSpecialRegister() <em>Special Register</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 * @see #isSpecialRegister()
	 * @generated
	 * @ordered
	 */
	protected boolean				specialRegister	= SPECIAL_REGISTER_EDEFAULT;

	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected static final String	NAME_EDEFAULT	= null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected String				name			= NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #isDistinct() <em>Distinct</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 * @see #isDistinct()
	 * @generated
	 * @ordered
	 */
	protected static final boolean	DISTINCT_EDEFAULT	= false;

	/**
	 * The cached value of the '{@link #isDistinct() <em>Distinct</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 * @see #isDistinct()
	 * @generated
	 * @ordered
	 */
	protected boolean				distinct		= DISTINCT_EDEFAULT;

	/**
	 * The default value of the '{@link #isColumnFunction() <em>Column Function</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 * @see #isColumnFunction()
	 * @generated
	 * @ordered
	 */
	protected static final boolean	COLUMN_FUNCTION_EDEFAULT	= false;

	/**
	 * The cached value of the '{@link #isColumnFunction() <em>Column Function</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 * @see #isColumnFunction()
	 * @generated
	 * @ordered
	 */
	protected boolean				columnFunction	= COLUMN_FUNCTION_EDEFAULT;

	/**
	 * The cached value of the '{@link #getParameters() <em>Parameters</em>}' containment
	 * reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 * @see #getParameters()
	 * @generated
	 * @ordered
	 */
	protected EList					parameters		= null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 * @generated This field/method will be replaced during code generation
	 */
	static Class					sqlAssignmentExpressionClass;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 * @generated This field/method will be replaced during code generation
	 */
	static Class					sqlCallStatementClass;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 * @generated This field/method will be replaced during code generation
	 */
	static Class					sqlValuesRowClass;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 * @generated This field/method will be replaced during code generation
	 */
	static Class					sqlOrderByExpressionClass;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 * @generated This field/method will be replaced during code generation
	 */
	static Class					sqlResultColumnClass;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 * @generated This field/method will be replaced during code generation
	 */
	static Class					sqlPredicateBasicClass;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 * @generated This field/method will be replaced during code generation
	 */
	static Class					sqlPredicateLikeClass;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 * @generated This field/method will be replaced during code generation
	 */
	static Class					sqlPredicateNullClass;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 * @generated This field/method will be replaced during code generation
	 */
	static Class					sqlPredicateInValueListClass;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 * @generated This field/method will be replaced during code generation
	 */
	static Class					sqlPredicateInValueRowSelectClass;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 * @generated This field/method will be replaced during code generation
	 */
	static Class					sqlPredicateInValueSelectClass;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 * @generated This field/method will be replaced during code generation
	 */
	static Class					sqlPredicateQuantifiedRowSelectClass;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 * @generated This field/method will be replaced during code generation
	 */
	static Class					sqlPredicateQuantifiedValueSelectClass;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 * @generated This field/method will be replaced during code generation
	 */
	static Class					sqlPredicateBetweenClass;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 * @generated This field/method will be replaced during code generation
	 */
	static Class					sqlValueExpressionCastClass;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 * @generated This field/method will be replaced during code generation
	 */
	static Class					sqlValueExpressionFunctionClass;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 * @generated This field/method will be replaced during code generation
	 */
	static Class					sqlValueExpressionCombinedClass;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 * @generated This field/method will be replaced during code generation
	 */
	static Class					sqlGroupingExpressionClass;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 * @generated This field/method will be replaced during code generation
	 */
	static Class					sqlValueExpressionCaseElseClass;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 * @generated This field/method will be replaced during code generation
	 */
	static Class					sqlValueExpressionCaseSimpleClass;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 * @generated This field/method will be replaced during code generation
	 */
	static Class					sqlValueExpressionCaseSimpleContentClass;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 * @generated This field/method will be replaced during code generation
	 */
	static Class					sqlValueExpressionCaseSearchContentClass;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 * @generated This field/method will be replaced during code generation
	 */
	static Class					sqlValueExpressionLabeledDurationClass;

	/**
	 * Loads the named class, failing with a NoClassDefFoundError like a class literal would.
	 */
	static Class class$(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 * @generated
	 */
	protected SQLValueExpressionFunctionImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * 
	 * Get the SQL string for the function using the default generation parameters.
	 * 
	 * @return String <!-- end-user-doc -->
	 * 
	 * 
	 * @generated NOT
	 */
	public String getSQL() {

		return getSQL(null);

	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return String <!-- end-user-doc -->
	 * 
	 * 
	 * @generated NOT
	 */
	public String getSQL(SQLGenParms parms) {

		// Return a default instance if no parms object is supplied
		if (parms == null) {
			parms = SQLGenParmsDefault.getDefault();
		}
		StringBuffer buffer = new StringBuffer();
		if (isSpecialRegister()) {
			buffer.append(getName());
		} else {
			buffer.append(getName()).append("("); //$NON-NLS-1$
			if (isDistinct()) {
				buffer.append("DISTINCT ");
			}
			ListIterator paramIterator = getParameters().listIterator();
			if (getParameters().size() > 0) {
				while (paramIterator.hasNext()) {
					SQLValueExpression next = (SQLValueExpression) paramIterator.next();
					buffer.append(next.getSQL(parms));
					if (paramIterator.hasNext()) {
						buffer.append(", "); //$NON-NLS-1$
					}
				}
			}
			// COUNT without parameters is written as COUNT(*)
			else if (getName().equals("COUNT") || getName().equals("COUNT_BIG")) //$NON-NLS-1$ //$NON-NLS-2$
			{
				buffer.append("*");
			}
			buffer.append(")"); //$NON-NLS-1$
		}
		return super.getSQL(buffer, parms).toString();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 * @generated This field/method will be replaced during code generation
	 */
	protected EClass eStaticClass() {
		return SQLQuery2Package.eINSTANCE.getSQLValueExpressionFunction();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 * @generated
	 */
	public boolean isSpecialRegister() {
		return specialRegister;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 * @generated
	 */
	public void setSpecialRegister(boolean newSpecialRegister) {
		boolean oldSpecialRegister = specialRegister;
		specialRegister = newSpecialRegister;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 33, oldSpecialRegister, specialRegister));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 * @generated
	 */
	public String getName() {
		return name;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 * @generated
	 */
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 34, oldName, name));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 * @generated
	 */
	public boolean isDistinct() {
		return distinct;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 * @generated
	 */
	public void setDistinct(boolean newDistinct) {
		boolean oldDistinct = distinct;
		distinct = newDistinct;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 35, oldDistinct, distinct));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 * @generated
	 */
	public boolean isColumnFunction() {
		return columnFunction;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 * @generated
	 */
	public void setColumnFunction(boolean newColumnFunction) {
		boolean oldColumnFunction = columnFunction;
		columnFunction = newColumnFunction;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 36, oldColumnFunction, columnFunction));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 * @generated
	 */
	public EList getParameters() {
		if (parameters == null) {
			parameters = new EObjectContainmentWithInverseEList(com.ibm.etools.sqlquery2.SQLValueExpression.class,
																this,
																37,
																22);
		}
		return parameters;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 * @generated
	 */
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case 2 :
					if (eContainer != null) {
						msgs = eBasicRemoveFromContainer(msgs);
					}
					return eBasicSetContainer(otherEnd, 2, msgs);
				case 3 :
					if (eContainer != null) {
						msgs = eBasicRemoveFromContainer(msgs);
					}
					return eBasicSetContainer(otherEnd, 3, msgs);
				case 4 :
					if (eContainer != null) {
						msgs = eBasicRemoveFromContainer(msgs);
					}
					return eBasicSetContainer(otherEnd, 4, msgs);
				case 5 :
					if (eContainer != null) {
						msgs = eBasicRemoveFromContainer(msgs);
					}
					return eBasicSetContainer(otherEnd, 5, msgs);
				case 6 :
					if (eContainer != null) {
						msgs = eBasicRemoveFromContainer(msgs);
					}
					return eBasicSetContainer(otherEnd, 6, msgs);
				case 7 :
					if (eContainer != null) {
						msgs = eBasicRemoveFromContainer(msgs);
					}
					return eBasicSetContainer(otherEnd, 7, msgs);
				case 8 :
					if (eContainer != null) {
						msgs = eBasicRemoveFromContainer(msgs);
					}
					return eBasicSetContainer(otherEnd, 8, msgs);
				case 9 :
					if (eContainer != null) {
						msgs = eBasicRemoveFromContainer(msgs);
					}
					return eBasicSetContainer(otherEnd, 9, msgs);
				case 10 :
					if (eContainer != null) {
						msgs = eBasicRemoveFromContainer(msgs);
					}
					return eBasicSetContainer(otherEnd, 10, msgs);
				case 11 :
					if (eContainer != null) {
						msgs = eBasicRemoveFromContainer(msgs);
					}
					return eBasicSetContainer(otherEnd, 11, msgs);
				case 12 :
					if (eContainer != null) {
						msgs = eBasicRemoveFromContainer(msgs);
					}
					return eBasicSetContainer(otherEnd, 12, msgs);
				case 13 :
					if (eContainer != null) {
						msgs = eBasicRemoveFromContainer(msgs);
					}
					return eBasicSetContainer(otherEnd, 13, msgs);
				case 14 :
					if (eContainer != null) {
						msgs = eBasicRemoveFromContainer(msgs);
					}
					return eBasicSetContainer(otherEnd, 14, msgs);
				case 15 :
					if (eContainer != null) {
						msgs = eBasicRemoveFromContainer(msgs);
					}
					return eBasicSetContainer(otherEnd, 15, msgs);
				case 16 :
					if (eContainer != null) {
						msgs = eBasicRemoveFromContainer(msgs);
					}
					return eBasicSetContainer(otherEnd, 16, msgs);
				case 17 :
					if (eContainer != null) {
						msgs = eBasicRemoveFromContainer(msgs);
					}
					return eBasicSetContainer(otherEnd, 17, msgs);
				case 18 :
					if (eContainer != null) {
						msgs = eBasicRemoveFromContainer(msgs);
					}
					return eBasicSetContainer(otherEnd, 18, msgs);
				case 19 :
					if (eContainer != null) {
						msgs = eBasicRemoveFromContainer(msgs);
					}
					return eBasicSetContainer(otherEnd, 19, msgs);
				case 20 :
					if (eContainer != null) {
						msgs = eBasicRemoveFromContainer(msgs);
					}
					return eBasicSetContainer(otherEnd, 20, msgs);
				case 21 :
					if (eContainer != null) {
						msgs = eBasicRemoveFromContainer(msgs);
					}
					return eBasicSetContainer(otherEnd, 21, msgs);
				case 22 :
					if (eContainer != null) {
						msgs = eBasicRemoveFromContainer(msgs);
					}
					return eBasicSetContainer(otherEnd, 22, msgs);
				case 23 :
					if (eContainer != null) {
						msgs = eBasicRemoveFromContainer(msgs);
					}
					return eBasicSetContainer(otherEnd, 23, msgs);
				case 24 :
					if (eContainer != null) {
						msgs = eBasicRemoveFromContainer(msgs);
					}
					return eBasicSetContainer(otherEnd, 24, msgs);
				case 25 :
					if (eContainer != null) {
						msgs = eBasicRemoveFromContainer(msgs);
					}
					return eBasicSetContainer(otherEnd, 25, msgs);
				case 26 :
					if (eContainer != null) {
						msgs = eBasicRemoveFromContainer(msgs);
					}
					return eBasicSetContainer(otherEnd, 26, msgs);
				case 27 :
					if (eContainer != null) {
						msgs = eBasicRemoveFromContainer(msgs);
					}
					return eBasicSetContainer(otherEnd, 27, msgs);
				case 28 :
					if (eContainer != null) {
						msgs = eBasicRemoveFromContainer(msgs);
					}
					return eBasicSetContainer(otherEnd, 28, msgs);
				case 29 :
					if (eContainer != null) {
						msgs = eBasicRemoveFromContainer(msgs);
					}
					return eBasicSetContainer(otherEnd, 29, msgs);
				case 30 :
					if (eContainer != null) {
						msgs = eBasicRemoveFromContainer(msgs);
					}
					return eBasicSetContainer(otherEnd, 30, msgs);
				case 31 :
					if (eContainer != null) {
						msgs = eBasicRemoveFromContainer(msgs);
					}
					return eBasicSetContainer(otherEnd, 31, msgs);
				case 32 :
					if (eContainer != null) {
						msgs = eBasicRemoveFromContainer(msgs);
					}
					return eBasicSetContainer(otherEnd, 32, msgs);
				case 37 :
					return ((InternalEList) getParameters()).basicAdd(otherEnd, msgs);
			}
			return eDynamicInverseAdd(otherEnd, featureID, baseClass, msgs);
		}
		if (eContainer != null) {
			msgs = eBasicRemoveFromContainer(msgs);
		}
		return eBasicSetContainer(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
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
				case 10 :
					return eBasicSetContainer(null, 10, msgs);
				case 11 :
					return eBasicSetContainer(null, 11, msgs);
				case 12 :
					return eBasicSetContainer(null, 12, msgs);
				case 13 :
					return eBasicSetContainer(null, 13, msgs);
				case 14 :
					return eBasicSetContainer(null, 14, msgs);
				case 15 :
					return eBasicSetContainer(null, 15, msgs);
				case 16 :
					return eBasicSetContainer(null, 16, msgs);
				case 17 :
					return eBasicSetContainer(null, 17, msgs);
				case 18 :
					return eBasicSetContainer(null, 18, msgs);
				case 19 :
					return eBasicSetContainer(null, 19, msgs);
				case 20 :
					return eBasicSetContainer(null, 20, msgs);
				case 21 :
					return eBasicSetContainer(null, 21, msgs);
				case 22 :
					return eBasicSetContainer(null, 22, msgs);
				case 23 :
					return eBasicSetContainer(null, 23, msgs);
				case 24 :
					return eBasicSetContainer(null, 24, msgs);
				case 25 :
					return eBasicSetContainer(null, 25, msgs);
				case 26 :
					return eBasicSetContainer(null, 26, msgs);
				case 27 :
					return eBasicSetContainer(null, 27, msgs);
				case 28 :
					return eBasicSetContainer(null, 28, msgs);
				case 29 :
					return eBasicSetContainer(null, 29, msgs);
				case 30 :
					return eBasicSetContainer(null, 30, msgs);
				case 31 :
					return eBasicSetContainer(null, 31, msgs);
				case 32 :
					return eBasicSetContainer(null, 32, msgs);
				case 37 :
					return ((InternalEList) getParameters()).basicRemove(otherEnd, msgs);
			}
			return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
		}
		return eBasicSetContainer(null, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 * @generated
	 */
	public NotificationChain eBasicRemoveFromContainer(NotificationChain msgs) {
		if (eContainerFeatureID >= 0) {
			switch (eContainerFeatureID) {
				case 2 :
					return eContainer.eInverseRemove(this, 3, (sqlAssignmentExpressionClass == null)
							? (sqlAssignmentExpressionClass = class$("com.ibm.etools.sqlquery2.SQLAssignmentExpression")) /*generated*/
							: sqlAssignmentExpressionClass, msgs);
				case 3 :
					return eContainer.eInverseRemove(this, 2, (sqlCallStatementClass == null)
							? (sqlCallStatementClass = class$("com.ibm.etools.sqlquery2.SQLCallStatement")) /*generated*/
							: sqlCallStatementClass, msgs);
				case 4 :
					return eContainer.eInverseRemove(this, 1, (sqlValuesRowClass == null)
							? (sqlValuesRowClass = class$("com.ibm.etools.sqlquery2.SQLValuesRow")) /*generated*/
							: sqlValuesRowClass, msgs);
				case 5 :
					return eContainer.eInverseRemove(this, 2, (sqlOrderByExpressionClass == null)
							? (sqlOrderByExpressionClass = class$("com.ibm.etools.sqlquery2.SQLOrderByExpression")) /*generated*/
							: sqlOrderByExpressionClass, msgs);
				case 6 :
					return eContainer.eInverseRemove(this, 2, (sqlResultColumnClass == null)
							? (sqlResultColumnClass = class$("com.ibm.etools.sqlquery2.SQLResultColumn")) /*generated*/
							: sqlResultColumnClass, msgs);
				case 7 :
					return eContainer.eInverseRemove(this, 14, (sqlPredicateBasicClass == null)
							? (sqlPredicateBasicClass = class$("com.ibm.etools.sqlquery2.SQLPredicateBasic")) /*generated*/
							: sqlPredicateBasicClass, msgs);
				case 8 :
					return eContainer.eInverseRemove(this, 15, (sqlPredicateBasicClass == null)
							? (sqlPredicateBasicClass = class$("com.ibm.etools.sqlquery2.SQLPredicateBasic")) /*generated*/
							: sqlPredicateBasicClass, msgs);
				case 9 :
					return eContainer.eInverseRemove(this, 14, (sqlPredicateLikeClass == null)
							? (sqlPredicateLikeClass = class$("com.ibm.etools.sqlquery2.SQLPredicateLike")) /*generated*/
							: sqlPredicateLikeClass, msgs);
				case 10 :
					return eContainer.eInverseRemove(this, 15, (sqlPredicateLikeClass == null)
							? (sqlPredicateLikeClass = class$("com.ibm.etools.sqlquery2.SQLPredicateLike")) /*generated*/
							: sqlPredicateLikeClass, msgs);
				case 11 :
					return eContainer.eInverseRemove(this, 14, (sqlPredicateNullClass == null)
							? (sqlPredicateNullClass = class$("com.ibm.etools.sqlquery2.SQLPredicateNull")) /*generated*/
							: sqlPredicateNullClass, msgs);
				case 12 :
					return eContainer.eInverseRemove(this, 14, (sqlPredicateInValueListClass == null)
							? (sqlPredicateInValueListClass = class$("com.ibm.etools.sqlquery2.SQLPredicateInValueList")) /*generated*/
							: sqlPredicateInValueListClass, msgs);
				case 13 :
					return eContainer.eInverseRemove(this, 15, (sqlPredicateInValueListClass == null)
							? (sqlPredicateInValueListClass = class$("com.ibm.etools.sqlquery2.SQLPredicateInValueList")) /*generated*/
							: sqlPredicateInValueListClass, msgs);
				case 14 :
					return eContainer.eInverseRemove(this, 14, (sqlPredicateInValueRowSelectClass == null)
							? (sqlPredicateInValueRowSelectClass = class$("com.ibm.etools.sqlquery2.SQLPredicateInValueRowSelect")) /*generated*/
							: sqlPredicateInValueRowSelectClass, msgs);
				case 15 :
					return eContainer.eInverseRemove(this, 15, (sqlPredicateInValueSelectClass == null)
							? (sqlPredicateInValueSelectClass = class$("com.ibm.etools.sqlquery2.SQLPredicateInValueSelect")) /*generated*/
							: sqlPredicateInValueSelectClass, msgs);
				case 16 :
					return eContainer.eInverseRemove(this, 15, (sqlPredicateQuantifiedRowSelectClass == null)
							? (sqlPredicateQuantifiedRowSelectClass = class$("com.ibm.etools.sqlquery2.SQLPredicateQuantifiedRowSelect")) /*generated*/
							: sqlPredicateQuantifiedRowSelectClass, msgs);
				case 17 :
					return eContainer
							.eInverseRemove(this, 16, (sqlPredicateQuantifiedValueSelectClass == null)
									? (sqlPredicateQuantifiedValueSelectClass = class$("com.ibm.etools.sqlquery2.SQLPredicateQuantifiedValueSelect")) /*generated*/
									: sqlPredicateQuantifiedValueSelectClass, msgs);
				case 18 :
					return eContainer.eInverseRemove(this, 14, (sqlPredicateBetweenClass == null)
							? (sqlPredicateBetweenClass = class$("com.ibm.etools.sqlquery2.SQLPredicateBetween")) /*generated*/
							: sqlPredicateBetweenClass, msgs);
				case 19 :
					return eContainer.eInverseRemove(this, 15, (sqlPredicateBetweenClass == null)
							? (sqlPredicateBetweenClass = class$("com.ibm.etools.sqlquery2.SQLPredicateBetween")) /*generated*/
							: sqlPredicateBetweenClass, msgs);
				case 20 :
					return eContainer.eInverseRemove(this, 16, (sqlPredicateBetweenClass == null)
							? (sqlPredicateBetweenClass = class$("com.ibm.etools.sqlquery2.SQLPredicateBetween")) /*generated*/
							: sqlPredicateBetweenClass, msgs);
				case 21 :
					return eContainer.eInverseRemove(this, 36, (sqlValueExpressionCastClass == null)
							? (sqlValueExpressionCastClass = class$("com.ibm.etools.sqlquery2.SQLValueExpressionCast")) /*generated*/
							: sqlValueExpressionCastClass, msgs);
				case 22 :
					return eContainer.eInverseRemove(this, 37, (sqlValueExpressionFunctionClass == null)
							? (sqlValueExpressionFunctionClass = class$("com.ibm.etools.sqlquery2.SQLValueExpressionFunction")) /*generated*/
							: sqlValueExpressionFunctionClass, msgs);
				case 23 :
					return eContainer.eInverseRemove(this, 34, (sqlValueExpressionCombinedClass == null)
							? (sqlValueExpressionCombinedClass = class$("com.ibm.etools.sqlquery2.SQLValueExpressionCombined")) /*generated*/
							: sqlValueExpressionCombinedClass, msgs);
				case 24 :
					return eContainer.eInverseRemove(this, 35, (sqlValueExpressionCombinedClass == null)
							? (sqlValueExpressionCombinedClass = class$("com.ibm.etools.sqlquery2.SQLValueExpressionCombined")) /*generated*/
							: sqlValueExpressionCombinedClass, msgs);
				case 25 :
					return eContainer.eInverseRemove(this, 2, (sqlGroupingExpressionClass == null)
							? (sqlGroupingExpressionClass = class$("com.ibm.etools.sqlquery2.SQLGroupingExpression")) /*generated*/
							: sqlGroupingExpressionClass, msgs);
				case 26 :
					return eContainer.eInverseRemove(this, 1, (sqlValueExpressionCaseElseClass == null)
							? (sqlValueExpressionCaseElseClass = class$("com.ibm.etools.sqlquery2.SQLValueExpressionCaseElse")) /*generated*/
							: sqlValueExpressionCaseElseClass, msgs);
				case 27 :
					return eContainer.eInverseRemove(this, 35, (sqlValueExpressionCaseSimpleClass == null)
							? (sqlValueExpressionCaseSimpleClass = class$("com.ibm.etools.sqlquery2.SQLValueExpressionCaseSimple")) /*generated*/
							: sqlValueExpressionCaseSimpleClass, msgs);
				case 28 :
					return eContainer.eInverseRemove(this, 1, (sqlValueExpressionCaseSimpleContentClass == null)
							? (sqlValueExpressionCaseSimpleContentClass = class$("com.ibm.etools.sqlquery2.SQLValueExpressionCaseSimpleContent")) /*generated*/
							: sqlValueExpressionCaseSimpleContentClass, msgs);
				case 29 :
					return eContainer.eInverseRemove(this, 2, (sqlValueExpressionCaseSimpleContentClass == null)
							? (sqlValueExpressionCaseSimpleContentClass = class$("com.ibm.etools.sqlquery2.SQLValueExpressionCaseSimpleContent")) /*generated*/
							: sqlValueExpressionCaseSimpleContentClass, msgs);
				case 30 :
					return eContainer.eInverseRemove(this, 35, (sqlValueExpressionCaseSearchContentClass == null)
							? (sqlValueExpressionCaseSearchContentClass = class$("com.ibm.etools.sqlquery2.SQLValueExpressionCaseSearchContent")) /*generated*/
							: sqlValueExpressionCaseSearchContentClass, msgs);
				case 31 :
					return eContainer.eInverseRemove(this, 16, (sqlPredicateLikeClass == null)
							? (sqlPredicateLikeClass = class$("com.ibm.etools.sqlquery2.SQLPredicateLike")) /*generated*/
							: sqlPredicateLikeClass, msgs);
				case 32 :
					return eContainer.eInverseRemove(this, 34, (sqlValueExpressionLabeledDurationClass == null)
							? (sqlValueExpressionLabeledDurationClass = class$("com.ibm.etools.sqlquery2.SQLValueExpressionLabeledDuration")) /*generated*/
							: sqlValueExpressionLabeledDurationClass, msgs);
			}
			return eDynamicBasicRemoveFromContainer(msgs);
		}
		return eContainer.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - eContainerFeatureID, null, msgs);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 * @generated
	 */
	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0 :
				return getUnaryOperator();
			case 1 :
				return isParen()
						? Boolean.TRUE
						: Boolean.FALSE;
			case 2 :
				return getAssignment();
			case 3 :
				return getCallStatement();
			case 4 :
				return getValueRow();
			case 5 :
				return getOrderBy();
			case 6 :
				return getResultColumn();
			case 7 :
				return getBasicRight();
			case 8 :
				return getBasicLeft();
			case 9 :
				return getLikePattern();
			case 10 :
				return getLikeMatching();
			case 11 :
				return getPredicateNull();
			case 12 :
				return getInListRight();
			case 13 :
				return getInListLeft();
			case 14 :
				return getInRowLeft();
			case 15 :
				return getInValueLeft();
			case 16 :
				return getQuantifiedRowLeft();
			case 17 :
				return getQuantifiedValueLeft();
			case 18 :
				return getBetweenLeft();
			case 19 :
				return getBetweenRight1();
			case 20 :
				return getBetweenRight2();
			case 21 :
				return getCast();
			case 22 :
				return getFunction();
			case 23 :
				return getCombinedLeft();
			case 24 :
				return getCombinedRight();
			case 25 :
				return getGrouping();
			case 26 :
				return getCaseElse();
			case 27 :
				return getSimple();
			case 28 :
				return getWhenSimpleContent();
			case 29 :
				return getResultSimpleContent();
			case 30 :
				return getSearchContent();
			case 31 :
				return getLikeEscape();
			case 32 :
				return getLabeledDuration();
			case 33 :
				return isSpecialRegister()
						? Boolean.TRUE
						: Boolean.FALSE;
			case 34 :
				return getName();
			case 35 :
				return isDistinct()
						? Boolean.TRUE
						: Boolean.FALSE;
			case 36 :
				return isColumnFunction()
						? Boolean.TRUE
						: Boolean.FALSE;
			case 37 :
				return getParameters();
		}
		return eDynamicGet(eFeature, resolve);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 * @generated
	 */
	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0 :
				setUnaryOperator((SQLValueExpressionUnaryOperator) newValue);
				return;
			case 1 :
				setParen(((Boolean) newValue).booleanValue());
				return;
			case 2 :
				setAssignment((SQLAssignmentExpression) newValue);
				return;
			case 3 :
				setCallStatement((SQLCallStatement) newValue);
				return;
			case 4 :
				setValueRow((SQLValuesRow) newValue);
				return;
			case 5 :
				setOrderBy((SQLOrderByExpression) newValue);
				return;
			case 6 :
				setResultColumn((SQLResultColumn) newValue);
				return;
			case 7 :
				setBasicRight((SQLPredicateBasic) newValue);
				return;
			case 8 :
				setBasicLeft((SQLPredicateBasic) newValue);
				return;
			case 9 :
				setLikePattern((SQLPredicateLike) newValue);
				return;
			case 10 :
				setLikeMatching((SQLPredicateLike) newValue);
				return;
			case 11 :
				setPredicateNull((SQLPredicateNull) newValue);
				return;
			case 12 :
				setInListRight((SQLPredicateInValueList) newValue);
				return;
			case 13 :
				setInListLeft((SQLPredicateInValueList) newValue);
				return;
			case 14 :
				setInRowLeft((SQLPredicateInValueRowSelect) newValue);
				return;
			case 15 :
				setInValueLeft((SQLPredicateInValueSelect) newValue);
				return;
			case 16 :
				setQuantifiedRowLeft((SQLPredicateQuantifiedRowSelect) newValue);
				return;
			case 17 :
				setQuantifiedValueLeft((SQLPredicateQuantifiedValueSelect) newValue);
				return;
			case 18 :
				setBetweenLeft((SQLPredicateBetween) newValue);
				return;
			case 19 :
				setBetweenRight1((SQLPredicateBetween) newValue);
				return;
			case 20 :
				setBetweenRight2((SQLPredicateBetween) newValue);
				return;
			case 21 :
				setCast((SQLValueExpressionCast) newValue);
				return;
			case 22 :
				setFunction((SQLValueExpressionFunction) newValue);
				return;
			case 23 :
				setCombinedLeft((SQLValueExpressionCombined) newValue);
				return;
			case 24 :
				setCombinedRight((SQLValueExpressionCombined) newValue);
				return;
			case 25 :
				setGrouping((SQLGroupingExpression) newValue);
				return;
			case 26 :
				setCaseElse((SQLValueExpressionCaseElse) newValue);
				return;
			case 27 :
				setSimple((SQLValueExpressionCaseSimple) newValue);
				return;
			case 28 :
				setWhenSimpleContent((SQLValueExpressionCaseSimpleContent) newValue);
				return;
			case 29 :
				setResultSimpleContent((SQLValueExpressionCaseSimpleContent) newValue);
				return;
			case 30 :
				setSearchContent((SQLValueExpressionCaseSearchContent) newValue);
				return;
			case 31 :
				setLikeEscape((SQLPredicateLike) newValue);
				return;
			case 32 :
				setLabeledDuration((SQLValueExpressionLabeledDuration) newValue);
				return;
			case 33 :
				setSpecialRegister(((Boolean) newValue).booleanValue());
				return;
			case 34 :
				setName((String) newValue);
				return;
			case 35 :
				setDistinct(((Boolean) newValue).booleanValue());
				return;
			case 36 :
				setColumnFunction(((Boolean) newValue).booleanValue());
				return;
			case 37 :
				getParameters().clear();
				getParameters().addAll((Collection) newValue);
				return;
		}
		eDynamicSet(eFeature, newValue);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 * @generated
	 */
	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0 :
				setUnaryOperator(UNARY_OPERATOR_EDEFAULT);
				return;
			case 1 :
				setParen(false);
				return;
			case 2 :
				setAssignment((SQLAssignmentExpression) null);
				return;
			case 3 :
				setCallStatement((SQLCallStatement) null);
				return;
			case 4 :
				setValueRow((SQLValuesRow) null);
				return;
			case 5 :
				setOrderBy((SQLOrderByExpression) null);
				return;
			case 6 :
				setResultColumn((SQLResultColumn) null);
				return;
			case 7 :
				setBasicRight((SQLPredicateBasic) null);
				return;
			case 8 :
				setBasicLeft((SQLPredicateBasic) null);
				return;
			case 9 :
				setLikePattern((SQLPredicateLike) null);
				return;
			case 10 :
				setLikeMatching((SQLPredicateLike) null);
				return;
			case 11 :
				setPredicateNull((SQLPredicateNull) null);
				return;
			case 12 :
				setInListRight((SQLPredicateInValueList) null);
				return;
			case 13 :
				setInListLeft((SQLPredicateInValueList) null);
				return;
			case 14 :
				setInRowLeft((SQLPredicateInValueRowSelect) null);
				return;
			case 15 :
				setInValueLeft((SQLPredicateInValueSelect) null);
				return;
			case 16 :
				setQuantifiedRowLeft((SQLPredicateQuantifiedRowSelect) null);
				return;
			case 17 :
				setQuantifiedValueLeft((SQLPredicateQuantifiedValueSelect) null);
				return;
			case 18 :
				setBetweenLeft((SQLPredicateBetween) null);
				return;
			case 19 :
				setBetweenRight1((SQLPredicateBetween) null);
				return;
			case 20 :
				setBetweenRight2((SQLPredicateBetween) null);
				return;
			case 21 :
				setCast((SQLValueExpressionCast) null);
				return;
			case 22 :
				setFunction((SQLValueExpressionFunction) null);
				return;
			case 23 :
				setCombinedLeft((SQLValueExpressionCombined) null);
				return;
			case 24 :
				setCombinedRight((SQLValueExpressionCombined) null);
				return;
			case 25 :
				setGrouping((SQLGroupingExpression) null);
				return;
			case 26 :
				setCaseElse((SQLValueExpressionCaseElse) null);
				return;
			case 27 :
				setSimple((SQLValueExpressionCaseSimple) null);
				return;
			case 28 :
				setWhenSimpleContent((SQLValueExpressionCaseSimpleContent) null);
				return;
			case 29 :
				setResultSimpleContent((SQLValueExpressionCaseSimpleContent) null);
				return;
			case 30 :
				setSearchContent((SQLValueExpressionCaseSearchContent) null);
				return;
			case 31 :
				setLikeEscape((SQLPredicateLike) null);
				return;
			case 32 :
				setLabeledDuration((SQLValueExpressionLabeledDuration) null);
				return;
			case 33 :
				setSpecialRegister(SPECIAL_REGISTER_EDEFAULT);
				return;
			case 34 :
				setName(NAME_EDEFAULT);
				return;
			case 35 :
				setDistinct(DISTINCT_EDEFAULT);
				return;
			case 36 :
				setColumnFunction(COLUMN_FUNCTION_EDEFAULT);
				return;
			case 37 :
				getParameters().clear();
				return;
		}
		eDynamicUnset(eFeature);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 * @generated
	 */
	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0 :
				return unaryOperator != UNARY_OPERATOR_EDEFAULT;
			case 1 :
				return paren;
			case 2 :
				return getAssignment() != null;
			case 3 :
				return getCallStatement() != null;
			case 4 :
				return getValueRow() != null;
			case 5 :
				return getOrderBy() != null;
			case 6 :
				return getResultColumn() != null;
			case 7 :
				return getBasicRight() != null;
			case 8 :
				return getBasicLeft() != null;
			case 9 :
				return getLikePattern() != null;
			case 10 :
				return getLikeMatching() != null;
			case 11 :
				return getPredicateNull() != null;
			case 12 :
				return getInListRight() != null;
			case 13 :
				return getInListLeft() != null;
			case 14 :
				return getInRowLeft() != null;
			case 15 :
				return getInValueLeft() != null;
			case 16 :
				return getQuantifiedRowLeft() != null;
			case 17 :
				return getQuantifiedValueLeft() != null;
			case 18 :
				return getBetweenLeft() != null;
			case 19 :
				return getBetweenRight1() != null;
			case 20 :
				return getBetweenRight2() != null;
			case 21 :
				return getCast() != null;
			case 22 :
				return getFunction() != null;
			case 23 :
				return getCombinedLeft() != null;
			case 24 :
				return getCombinedRight() != null;
			case 25 :
				return getGrouping() != null;
			case 26 :
				return getCaseElse() != null;
			case 27 :
				return getSimple() != null;
			case 28 :
				return getWhenSimpleContent() != null;
			case 29 :
				return getResultSimpleContent() != null;
			case 30 :
				return getSearchContent() != null;
			case 31 :
				return getLikeEscape() != null;
			case 32 :
				return getLabeledDuration() != null;
			case 33 :
				return specialRegister != SPECIAL_REGISTER_EDEFAULT;
			case 34 :
				return NAME_EDEFAULT == null
						? name != null
						: !NAME_EDEFAULT.equals(name);
			case 35 :
				return distinct != DISTINCT_EDEFAULT;
			case 36 :
				return columnFunction != COLUMN_FUNCTION_EDEFAULT;
			case 37 :
				return parameters != null && !parameters.isEmpty();
		}
		return eDynamicIsSet(eFeature);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 * @generated
	 */
	public String toString() {
		if (eIsProxy()) {
			return super.toString();
		}

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (specialRegister: ");
		result.append(specialRegister);
		result.append(", name: ");
		result.append(name);
		result.append(", distinct: ");
		result.append(distinct);
		result.append(", columnFunction: ");
		result.append(columnFunction);
		result.append(')');
		return result.toString();
	}

}//SQLValueExpressionFunctionImpl
