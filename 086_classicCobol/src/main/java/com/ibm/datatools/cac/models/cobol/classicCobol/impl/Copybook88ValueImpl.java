package com.ibm.datatools.cac.models.cobol.classicCobol.impl;

import com.ibm.datatools.cac.models.cobol.classicCobol.ClassicCobolPackage;
import com.ibm.datatools.cac.models.cobol.classicCobol.Copybook88Value;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EModelElementImpl;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Copybook88 Value</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.datatools.cac.models.cobol.classicCobol.impl.Copybook88ValueImpl#getLowerLimit <em>Lower Limit</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.cobol.classicCobol.impl.Copybook88ValueImpl#getUpperLimit <em>Upper Limit</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.cobol.classicCobol.impl.Copybook88ValueImpl#isRange <em>Range</em>}</li>
 * </ul>
 *
 * @generated
 */
public class Copybook88ValueImpl extends EModelElementImpl implements Copybook88Value {
	/**
	 * The default value of the '{@link #getLowerLimit() <em>Lower Limit</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLowerLimit()
	 * @generated
	 * @ordered
	 */
	protected static final String LOWER_LIMIT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLowerLimit() <em>Lower Limit</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLowerLimit()
	 * @generated
	 * @ordered
	 */
	protected String lowerLimit = LOWER_LIMIT_EDEFAULT;

	/**
	 * The default value of the '{@link #getUpperLimit() <em>Upper Limit</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUpperLimit()
	 * @generated
	 * @ordered
	 */
	protected static final String UPPER_LIMIT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getUpperLimit() <em>Upper Limit</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUpperLimit()
	 * @generated
	 * @ordered
	 */
	protected String upperLimit = UPPER_LIMIT_EDEFAULT;

	/**
	 * The default value of the '{@link #isRange() <em>Range</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isRange()
	 * @generated
	 * @ordered
	 */
	protected static final boolean RANGE_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isRange() <em>Range</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isRange()
	 * @generated
	 * @ordered
	 */
	protected boolean range = RANGE_EDEFAULT;

	protected Copybook88ValueImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ClassicCobolPackage.Literals.COPYBOOK88_VALUE;
	}

	public String getLowerLimit() {
		return lowerLimit;
	}

	public void setLowerLimit(String newLowerLimit) {
		String oldLowerLimit = lowerLimit;
		lowerLimit = newLowerLimit;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldLowerLimit, lowerLimit));
	}

	public String getUpperLimit() {
		return upperLimit;
	}

	public void setUpperLimit(String newUpperLimit) {
		String oldUpperLimit = upperLimit;
		upperLimit = newUpperLimit;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldUpperLimit, upperLimit));
	}

	public boolean isRange() {
		return range;
	}

	public void setRange(boolean newRange) {
		boolean oldRange = range;
		range = newRange;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldRange, range));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 1:
				return getLowerLimit();
			case 2:
				return getUpperLimit();
			case 3:
				return isRange() ? Boolean.TRUE : Boolean.FALSE;
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 1:
				setLowerLimit((String)newValue);
				return;
			case 2:
				setUpperLimit((String)newValue);
				return;
			case 3:
				setRange((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 1:
				setLowerLimit(LOWER_LIMIT_EDEFAULT);
				return;
			case 2:
				setUpperLimit(UPPER_LIMIT_EDEFAULT);
				return;
			case 3:
				setRange(RANGE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 1:
				return LOWER_LIMIT_EDEFAULT == null ? lowerLimit != null : !LOWER_LIMIT_EDEFAULT.equals(lowerLimit);
			case 2:
				return UPPER_LIMIT_EDEFAULT == null ? upperLimit != null : !UPPER_LIMIT_EDEFAULT.equals(upperLimit);
			case 3:
				return range != RANGE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (lowerLimit: ");
		result.append(lowerLimit);
		result.append(", upperLimit: ");
		result.append(upperLimit);
		result.append(", range: ");
		result.append(range);
		result.append(')');
		return result.toString();
	}

} //Copybook88ValueImpl
