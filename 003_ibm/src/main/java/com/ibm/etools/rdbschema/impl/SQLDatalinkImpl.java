package com.ibm.etools.rdbschema.impl;

import com.ibm.etools.rdbschema.DataLinkControlOption;
import com.ibm.etools.rdbschema.RDBSchemaPackage;
import com.ibm.etools.rdbschema.SQLDatalink;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>SQLDatalink</b></em>'.
 * @generated
 */
public class SQLDatalinkImpl extends RDBPredefinedTypeImpl implements SQLDatalink {
	protected static final String LENGTH_EDEFAULT = null;

	protected String length = LENGTH_EDEFAULT;

	protected static final DataLinkControlOption DATALINK_CONTROL_EDEFAULT = DataLinkControlOption.NOFILELINKCONTROL_LITERAL;

	protected DataLinkControlOption datalinkControl = DATALINK_CONTROL_EDEFAULT;

	protected static final String INTEGRITY_EDEFAULT = null;

	protected String integrity = INTEGRITY_EDEFAULT;

	protected static final String READ_PERMISSION_EDEFAULT = null;

	protected String readPermission = READ_PERMISSION_EDEFAULT;

	protected static final String WRITE_PERMISSION_EDEFAULT = null;

	protected String writePermission = WRITE_PERMISSION_EDEFAULT;

	protected static final String RECOVERY_EDEFAULT = null;

	protected String recovery = RECOVERY_EDEFAULT;

	protected static final String UNLINK_EDEFAULT = null;

	protected String unlink = UNLINK_EDEFAULT;

	/**
	 * @generated
	 */
	public SQLDatalinkImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RDBSchemaPackage.Literals.SQL_DATALINK;
	}

	public String getLength() {
		return length;
	}

	public void setLength(String newLength) {
		String oldLength = length;
		length = newLength;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.SQL_DATALINK__LENGTH, oldLength, length));
	}

	public DataLinkControlOption getDatalinkControl() {
		return datalinkControl;
	}

	public void setDatalinkControl(DataLinkControlOption newDatalinkControl) {
		DataLinkControlOption oldDatalinkControl = datalinkControl;
		datalinkControl = newDatalinkControl == null ? DATALINK_CONTROL_EDEFAULT : newDatalinkControl;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.SQL_DATALINK__DATALINK_CONTROL, oldDatalinkControl, datalinkControl));
	}

	public String getIntegrity() {
		return integrity;
	}

	public void setIntegrity(String newIntegrity) {
		String oldIntegrity = integrity;
		integrity = newIntegrity;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.SQL_DATALINK__INTEGRITY, oldIntegrity, integrity));
	}

	public String getReadPermission() {
		return readPermission;
	}

	public void setReadPermission(String newReadPermission) {
		String oldReadPermission = readPermission;
		readPermission = newReadPermission;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.SQL_DATALINK__READ_PERMISSION, oldReadPermission, readPermission));
	}

	public String getWritePermission() {
		return writePermission;
	}

	public void setWritePermission(String newWritePermission) {
		String oldWritePermission = writePermission;
		writePermission = newWritePermission;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.SQL_DATALINK__WRITE_PERMISSION, oldWritePermission, writePermission));
	}

	public String getRecovery() {
		return recovery;
	}

	public void setRecovery(String newRecovery) {
		String oldRecovery = recovery;
		recovery = newRecovery;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.SQL_DATALINK__RECOVERY, oldRecovery, recovery));
	}

	public String getUnlink() {
		return unlink;
	}

	public void setUnlink(String newUnlink) {
		String oldUnlink = unlink;
		unlink = newUnlink;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.SQL_DATALINK__UNLINK, oldUnlink, unlink));
	}

	/**
	 * @generated NOT
	 */
	public boolean hasReadPermission() {
		// Set when the text holds a value.
		return readPermission != null && readPermission.trim().length() > 0;
	}

	/**
	 * @generated NOT
	 */
	public boolean hasWritePermission() {
		// Set when the text holds a value.
		return writePermission != null && writePermission.trim().length() > 0;
	}

	/**
	 * @generated NOT
	 */
	public boolean hasLength() {
		// Set when the text holds a value.
		return length != null && length.trim().length() > 0;
	}

	/**
	 * @generated NOT
	 */
	public boolean hasIntegrity() {
		// Set when the text holds a value.
		return integrity != null && integrity.trim().length() > 0;
	}

	/**
	 * @generated NOT
	 */
	public boolean hasRecovery() {
		// Set when the text holds a value.
		return recovery != null && recovery.trim().length() > 0;
	}

	/**
	 * @generated NOT
	 */
	public boolean hasUnlink() {
		// Set when the text holds a value.
		return unlink != null && unlink.trim().length() > 0;
	}

	/**
	 * @generated NOT
	 */
	public boolean hasDatalinkControl() {
		// Set when it refers to one.
		return getDatalinkControl() != null;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case RDBSchemaPackage.SQL_DATALINK__LENGTH:
				return getLength();
			case RDBSchemaPackage.SQL_DATALINK__DATALINK_CONTROL:
				return getDatalinkControl();
			case RDBSchemaPackage.SQL_DATALINK__INTEGRITY:
				return getIntegrity();
			case RDBSchemaPackage.SQL_DATALINK__READ_PERMISSION:
				return getReadPermission();
			case RDBSchemaPackage.SQL_DATALINK__WRITE_PERMISSION:
				return getWritePermission();
			case RDBSchemaPackage.SQL_DATALINK__RECOVERY:
				return getRecovery();
			case RDBSchemaPackage.SQL_DATALINK__UNLINK:
				return getUnlink();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case RDBSchemaPackage.SQL_DATALINK__LENGTH:
				setLength((String)newValue);
				return;
			case RDBSchemaPackage.SQL_DATALINK__DATALINK_CONTROL:
				setDatalinkControl((DataLinkControlOption)newValue);
				return;
			case RDBSchemaPackage.SQL_DATALINK__INTEGRITY:
				setIntegrity((String)newValue);
				return;
			case RDBSchemaPackage.SQL_DATALINK__READ_PERMISSION:
				setReadPermission((String)newValue);
				return;
			case RDBSchemaPackage.SQL_DATALINK__WRITE_PERMISSION:
				setWritePermission((String)newValue);
				return;
			case RDBSchemaPackage.SQL_DATALINK__RECOVERY:
				setRecovery((String)newValue);
				return;
			case RDBSchemaPackage.SQL_DATALINK__UNLINK:
				setUnlink((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.SQL_DATALINK__LENGTH:
				setLength(LENGTH_EDEFAULT);
				return;
			case RDBSchemaPackage.SQL_DATALINK__DATALINK_CONTROL:
				setDatalinkControl(DATALINK_CONTROL_EDEFAULT);
				return;
			case RDBSchemaPackage.SQL_DATALINK__INTEGRITY:
				setIntegrity(INTEGRITY_EDEFAULT);
				return;
			case RDBSchemaPackage.SQL_DATALINK__READ_PERMISSION:
				setReadPermission(READ_PERMISSION_EDEFAULT);
				return;
			case RDBSchemaPackage.SQL_DATALINK__WRITE_PERMISSION:
				setWritePermission(WRITE_PERMISSION_EDEFAULT);
				return;
			case RDBSchemaPackage.SQL_DATALINK__RECOVERY:
				setRecovery(RECOVERY_EDEFAULT);
				return;
			case RDBSchemaPackage.SQL_DATALINK__UNLINK:
				setUnlink(UNLINK_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.SQL_DATALINK__LENGTH:
				return LENGTH_EDEFAULT == null ? length != null : !LENGTH_EDEFAULT.equals(length);
			case RDBSchemaPackage.SQL_DATALINK__DATALINK_CONTROL:
				return datalinkControl != DATALINK_CONTROL_EDEFAULT;
			case RDBSchemaPackage.SQL_DATALINK__INTEGRITY:
				return INTEGRITY_EDEFAULT == null ? integrity != null : !INTEGRITY_EDEFAULT.equals(integrity);
			case RDBSchemaPackage.SQL_DATALINK__READ_PERMISSION:
				return READ_PERMISSION_EDEFAULT == null ? readPermission != null : !READ_PERMISSION_EDEFAULT.equals(readPermission);
			case RDBSchemaPackage.SQL_DATALINK__WRITE_PERMISSION:
				return WRITE_PERMISSION_EDEFAULT == null ? writePermission != null : !WRITE_PERMISSION_EDEFAULT.equals(writePermission);
			case RDBSchemaPackage.SQL_DATALINK__RECOVERY:
				return RECOVERY_EDEFAULT == null ? recovery != null : !RECOVERY_EDEFAULT.equals(recovery);
			case RDBSchemaPackage.SQL_DATALINK__UNLINK:
				return UNLINK_EDEFAULT == null ? unlink != null : !UNLINK_EDEFAULT.equals(unlink);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (length: ");
		result.append(length);
		result.append(", datalinkControl: ");
		result.append(datalinkControl);
		result.append(", integrity: ");
		result.append(integrity);
		result.append(", readPermission: ");
		result.append(readPermission);
		result.append(", writePermission: ");
		result.append(writePermission);
		result.append(", recovery: ");
		result.append(recovery);
		result.append(", unlink: ");
		result.append(unlink);
		result.append(')');
		return result.toString();
	}

} //SQLDatalinkImpl
