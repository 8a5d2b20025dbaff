package com.ibm.datatools.aqt.advisor.model.impl;

import com.ibm.datatools.aqt.advisor.model.ModelPackage;
import com.ibm.datatools.aqt.advisor.model.Predicate;
import com.ibm.datatools.aqt.advisor.model.Table;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Predicate</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.datatools.aqt.advisor.model.impl.PredicateImpl#getNumber <em>Number</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.advisor.model.impl.PredicateImpl#getType <em>Type</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.advisor.model.impl.PredicateImpl#getLeftSide <em>Left Side</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.advisor.model.impl.PredicateImpl#getLeftTable <em>Left Table</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.advisor.model.impl.PredicateImpl#getRightSide <em>Right Side</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.advisor.model.impl.PredicateImpl#getRightTable <em>Right Table</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class PredicateImpl extends EObjectImpl implements Predicate {
	/**
	 * The default value of the '{@link #getNumber() <em>Number</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNumber()
	 * @generated
	 * @ordered
	 */
	protected static final int NUMBER_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getNumber() <em>Number</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNumber()
	 * @generated
	 * @ordered
	 */
	protected int number = NUMBER_EDEFAULT;

	/**
	 * The default value of the '{@link #getType() <em>Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getType()
	 * @generated
	 * @ordered
	 */
	protected static final String TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getType() <em>Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getType()
	 * @generated
	 * @ordered
	 */
	protected String type = TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getLeftSide() <em>Left Side</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLeftSide()
	 * @generated
	 * @ordered
	 */
	protected static final String LEFT_SIDE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLeftSide() <em>Left Side</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLeftSide()
	 * @generated
	 * @ordered
	 */
	protected String leftSide = LEFT_SIDE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getLeftTable() <em>Left Table</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLeftTable()
	 * @generated
	 * @ordered
	 */
	protected Table leftTable;

	/**
	 * The default value of the '{@link #getRightSide() <em>Right Side</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRightSide()
	 * @generated
	 * @ordered
	 */
	protected static final String RIGHT_SIDE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getRightSide() <em>Right Side</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRightSide()
	 * @generated
	 * @ordered
	 */
	protected String rightSide = RIGHT_SIDE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getRightTable() <em>Right Table</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRightTable()
	 * @generated
	 * @ordered
	 */
	protected Table rightTable;

	protected PredicateImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.PREDICATE;
	}

	public int getNumber() {
		return number;
	}

	public void setNumber(int newNumber) {
		int oldNumber = number;
		number = newNumber;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldNumber, number));
	}

	public String getType() {
		return type;
	}

	public void setType(String newType) {
		String oldType = type;
		type = newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldType, type));
	}

	public String getLeftSide() {
		return leftSide;
	}

	public void setLeftSide(String newLeftSide) {
		String oldLeftSide = leftSide;
		leftSide = newLeftSide;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldLeftSide, leftSide));
	}

	public Table getLeftTable() {
		if (leftTable != null && leftTable.eIsProxy()) {
			InternalEObject oldLeftTable = (InternalEObject)leftTable;
			leftTable = (Table)eResolveProxy(oldLeftTable);
			if (leftTable != oldLeftTable) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 3, oldLeftTable, leftTable));
			}
		}
		return leftTable;
	}

	public Table basicGetLeftTable() {
		return leftTable;
	}

	public void setLeftTable(Table newLeftTable) {
		Table oldLeftTable = leftTable;
		leftTable = newLeftTable;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldLeftTable, leftTable));
	}

	public String getRightSide() {
		return rightSide;
	}

	public void setRightSide(String newRightSide) {
		String oldRightSide = rightSide;
		rightSide = newRightSide;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldRightSide, rightSide));
	}

	public Table getRightTable() {
		if (rightTable != null && rightTable.eIsProxy()) {
			InternalEObject oldRightTable = (InternalEObject)rightTable;
			rightTable = (Table)eResolveProxy(oldRightTable);
			if (rightTable != oldRightTable) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 5, oldRightTable, rightTable));
			}
		}
		return rightTable;
	}

	public Table basicGetRightTable() {
		return rightTable;
	}

	public void setRightTable(Table newRightTable) {
		Table oldRightTable = rightTable;
		rightTable = newRightTable;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldRightTable, rightTable));
	}

	// feature IDs: 0 number, 1 type, 2 leftSide, 3 leftTable, 4 rightSide, 5 rightTable
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return new Integer(getNumber());
			case 1:
				return getType();
			case 2:
				return getLeftSide();
			case 3:
				if (resolve) return getLeftTable();
				return basicGetLeftTable();
			case 4:
				return getRightSide();
			case 5:
				if (resolve) return getRightTable();
				return basicGetRightTable();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setNumber((Integer)newValue);
				return;
			case 1:
				setType((String)newValue);
				return;
			case 2:
				setLeftSide((String)newValue);
				return;
			case 3:
				setLeftTable((Table)newValue);
				return;
			case 4:
				setRightSide((String)newValue);
				return;
			case 5:
				setRightTable((Table)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setNumber(NUMBER_EDEFAULT);
				return;
			case 1:
				setType(TYPE_EDEFAULT);
				return;
			case 2:
				setLeftSide(LEFT_SIDE_EDEFAULT);
				return;
			case 3:
				setLeftTable((Table)null);
				return;
			case 4:
				setRightSide(RIGHT_SIDE_EDEFAULT);
				return;
			case 5:
				setRightTable((Table)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return number != NUMBER_EDEFAULT;
			case 1:
				return TYPE_EDEFAULT == null ? type != null : !TYPE_EDEFAULT.equals(type);
			case 2:
				return LEFT_SIDE_EDEFAULT == null ? leftSide != null : !LEFT_SIDE_EDEFAULT.equals(leftSide);
			case 3:
				return leftTable != null;
			case 4:
				return RIGHT_SIDE_EDEFAULT == null ? rightSide != null : !RIGHT_SIDE_EDEFAULT.equals(rightSide);
			case 5:
				return rightTable != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (number: ");
		result.append(number);
		result.append(", type: ");
		result.append(type);
		result.append(", leftSide: ");
		result.append(leftSide);
		result.append(", rightSide: ");
		result.append(rightSide);
		result.append(')');
		return result.toString();
	}

} //PredicateImpl
