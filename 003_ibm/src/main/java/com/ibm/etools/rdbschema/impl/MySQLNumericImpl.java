package com.ibm.etools.rdbschema.impl;

import com.ibm.etools.rdbschema.MySQLNumeric;
import com.ibm.etools.rdbschema.RDBSchemaPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>MySQLNumeric</b></em>'.
 * @generated
 */
public class MySQLNumericImpl extends SQLNumericImpl implements MySQLNumeric {
	protected static final boolean ZEROFILL_EDEFAULT = false;

	protected boolean zerofill = ZEROFILL_EDEFAULT;

	protected static final String LENGTH_EDEFAULT = null;

	protected String length = LENGTH_EDEFAULT;

	protected static final String DECIMALS_EDEFAULT = null;

	protected String decimals = DECIMALS_EDEFAULT;

	/**
	 * @generated
	 */
	public MySQLNumericImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RDBSchemaPackage.Literals.MY_SQL_NUMERIC;
	}

	public boolean isZerofill() {
		return zerofill;
	}

	public void setZerofill(boolean newZerofill) {
		boolean oldZerofill = zerofill;
		zerofill = newZerofill;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.MY_SQL_NUMERIC__ZEROFILL, oldZerofill, zerofill));
	}

	public String getLength() {
		return length;
	}

	public void setLength(String newLength) {
		String oldLength = length;
		length = newLength;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.MY_SQL_NUMERIC__LENGTH, oldLength, length));
	}

	public String getDecimals() {
		return decimals;
	}

	public void setDecimals(String newDecimals) {
		String oldDecimals = decimals;
		decimals = newDecimals;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.MY_SQL_NUMERIC__DECIMALS, oldDecimals, decimals));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case RDBSchemaPackage.MY_SQL_NUMERIC__ZEROFILL:
				return isZerofill();
			case RDBSchemaPackage.MY_SQL_NUMERIC__LENGTH:
				return getLength();
			case RDBSchemaPackage.MY_SQL_NUMERIC__DECIMALS:
				return getDecimals();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case RDBSchemaPackage.MY_SQL_NUMERIC__ZEROFILL:
				setZerofill((Boolean)newValue);
				return;
			case RDBSchemaPackage.MY_SQL_NUMERIC__LENGTH:
				setLength((String)newValue);
				return;
			case RDBSchemaPackage.MY_SQL_NUMERIC__DECIMALS:
				setDecimals((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.MY_SQL_NUMERIC__ZEROFILL:
				setZerofill(ZEROFILL_EDEFAULT);
				return;
			case RDBSchemaPackage.MY_SQL_NUMERIC__LENGTH:
				setLength(LENGTH_EDEFAULT);
				return;
			case RDBSchemaPackage.MY_SQL_NUMERIC__DECIMALS:
				setDecimals(DECIMALS_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.MY_SQL_NUMERIC__ZEROFILL:
				return zerofill != ZEROFILL_EDEFAULT;
			case RDBSchemaPackage.MY_SQL_NUMERIC__LENGTH:
				return LENGTH_EDEFAULT == null ? length != null : !LENGTH_EDEFAULT.equals(length);
			case RDBSchemaPackage.MY_SQL_NUMERIC__DECIMALS:
				return DECIMALS_EDEFAULT == null ? decimals != null : !DECIMALS_EDEFAULT.equals(decimals);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (zerofill: ");
		result.append(zerofill);
		result.append(", length: ");
		result.append(length);
		result.append(", decimals: ");
		result.append(decimals);
		result.append(')');
		return result.toString();
	}

} //MySQLNumericImpl
