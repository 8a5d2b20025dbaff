package com.ibm.etools.rdbschema.impl;

import com.ibm.etools.rdbschema.MySQLExactNumeric;
import com.ibm.etools.rdbschema.RDBSchemaPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>MySQLExactNumeric</b></em>'.
 * @generated
 */
public class MySQLExactNumericImpl extends SQLExactNumericImpl implements MySQLExactNumeric {
	protected static final String LENGTH_EDEFAULT = null;

	protected String length = LENGTH_EDEFAULT;

	protected static final boolean UNSIGNED_EDEFAULT = false;

	protected boolean unsigned = UNSIGNED_EDEFAULT;

	protected static final boolean ZEROFILL_EDEFAULT = false;

	protected boolean zerofill = ZEROFILL_EDEFAULT;

	/**
	 * @generated
	 */
	public MySQLExactNumericImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RDBSchemaPackage.Literals.MY_SQL_EXACT_NUMERIC;
	}

	public String getLength() {
		return length;
	}

	public void setLength(String newLength) {
		String oldLength = length;
		length = newLength;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.MY_SQL_EXACT_NUMERIC__LENGTH, oldLength, length));
	}

	public boolean isUnsigned() {
		return unsigned;
	}

	public void setUnsigned(boolean newUnsigned) {
		boolean oldUnsigned = unsigned;
		unsigned = newUnsigned;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.MY_SQL_EXACT_NUMERIC__UNSIGNED, oldUnsigned, unsigned));
	}

	public boolean isZerofill() {
		return zerofill;
	}

	public void setZerofill(boolean newZerofill) {
		boolean oldZerofill = zerofill;
		zerofill = newZerofill;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.MY_SQL_EXACT_NUMERIC__ZEROFILL, oldZerofill, zerofill));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case RDBSchemaPackage.MY_SQL_EXACT_NUMERIC__LENGTH:
				return getLength();
			case RDBSchemaPackage.MY_SQL_EXACT_NUMERIC__UNSIGNED:
				return isUnsigned();
			case RDBSchemaPackage.MY_SQL_EXACT_NUMERIC__ZEROFILL:
				return isZerofill();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case RDBSchemaPackage.MY_SQL_EXACT_NUMERIC__LENGTH:
				setLength((String)newValue);
				return;
			case RDBSchemaPackage.MY_SQL_EXACT_NUMERIC__UNSIGNED:
				setUnsigned((Boolean)newValue);
				return;
			case RDBSchemaPackage.MY_SQL_EXACT_NUMERIC__ZEROFILL:
				setZerofill((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.MY_SQL_EXACT_NUMERIC__LENGTH:
				setLength(LENGTH_EDEFAULT);
				return;
			case RDBSchemaPackage.MY_SQL_EXACT_NUMERIC__UNSIGNED:
				setUnsigned(UNSIGNED_EDEFAULT);
				return;
			case RDBSchemaPackage.MY_SQL_EXACT_NUMERIC__ZEROFILL:
				setZerofill(ZEROFILL_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.MY_SQL_EXACT_NUMERIC__LENGTH:
				return LENGTH_EDEFAULT == null ? length != null : !LENGTH_EDEFAULT.equals(length);
			case RDBSchemaPackage.MY_SQL_EXACT_NUMERIC__UNSIGNED:
				return unsigned != UNSIGNED_EDEFAULT;
			case RDBSchemaPackage.MY_SQL_EXACT_NUMERIC__ZEROFILL:
				return zerofill != ZEROFILL_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (length: ");
		result.append(length);
		result.append(", unsigned: ");
		result.append(unsigned);
		result.append(", zerofill: ");
		result.append(zerofill);
		result.append(')');
		return result.toString();
	}

} //MySQLExactNumericImpl
