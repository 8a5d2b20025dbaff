package com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.impl;

import com.ibm.datatools.adm.command.models.admincommands.impl.AdminCommandAttributesImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardCommandPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>LUWRollForwardCommandAttributes</b></em>'.
 * @generated
 */
public class LUWRollForwardCommandAttributesImpl extends AdminCommandAttributesImpl implements LUWRollForwardCommandAttributes {
	protected static final java.util.Date LAST_BACKUP_DATE_EDEFAULT = null;

	protected java.util.Date lastBackupDate = LAST_BACKUP_DATE_EDEFAULT;

	protected static final String DATABASE_LOGGING_TYPE_EDEFAULT = null;

	protected String databaseLoggingType = DATABASE_LOGGING_TYPE_EDEFAULT;

	/**
	 * @generated
	 */
	public LUWRollForwardCommandAttributesImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWRollForwardCommandPackage.Literals.LUW_ROLL_FORWARD_COMMAND_ATTRIBUTES;
	}

	public java.util.Date getLastBackupDate() {
		return lastBackupDate;
	}

	public void setLastBackupDate(java.util.Date newLastBackupDate) {
		java.util.Date oldLastBackupDate = lastBackupDate;
		lastBackupDate = newLastBackupDate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWRollForwardCommandPackage.LUW_ROLL_FORWARD_COMMAND_ATTRIBUTES__LAST_BACKUP_DATE, oldLastBackupDate, lastBackupDate));
	}

	public String getDatabaseLoggingType() {
		return databaseLoggingType;
	}

	public void setDatabaseLoggingType(String newDatabaseLoggingType) {
		String oldDatabaseLoggingType = databaseLoggingType;
		databaseLoggingType = newDatabaseLoggingType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWRollForwardCommandPackage.LUW_ROLL_FORWARD_COMMAND_ATTRIBUTES__DATABASE_LOGGING_TYPE, oldDatabaseLoggingType, databaseLoggingType));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUWRollForwardCommandPackage.LUW_ROLL_FORWARD_COMMAND_ATTRIBUTES__LAST_BACKUP_DATE:
				return getLastBackupDate();
			case LUWRollForwardCommandPackage.LUW_ROLL_FORWARD_COMMAND_ATTRIBUTES__DATABASE_LOGGING_TYPE:
				return getDatabaseLoggingType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUWRollForwardCommandPackage.LUW_ROLL_FORWARD_COMMAND_ATTRIBUTES__LAST_BACKUP_DATE:
				setLastBackupDate((java.util.Date)newValue);
				return;
			case LUWRollForwardCommandPackage.LUW_ROLL_FORWARD_COMMAND_ATTRIBUTES__DATABASE_LOGGING_TYPE:
				setDatabaseLoggingType((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LUWRollForwardCommandPackage.LUW_ROLL_FORWARD_COMMAND_ATTRIBUTES__LAST_BACKUP_DATE:
				setLastBackupDate(LAST_BACKUP_DATE_EDEFAULT);
				return;
			case LUWRollForwardCommandPackage.LUW_ROLL_FORWARD_COMMAND_ATTRIBUTES__DATABASE_LOGGING_TYPE:
				setDatabaseLoggingType(DATABASE_LOGGING_TYPE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUWRollForwardCommandPackage.LUW_ROLL_FORWARD_COMMAND_ATTRIBUTES__LAST_BACKUP_DATE:
				return LAST_BACKUP_DATE_EDEFAULT == null ? lastBackupDate != null : !LAST_BACKUP_DATE_EDEFAULT.equals(lastBackupDate);
			case LUWRollForwardCommandPackage.LUW_ROLL_FORWARD_COMMAND_ATTRIBUTES__DATABASE_LOGGING_TYPE:
				return DATABASE_LOGGING_TYPE_EDEFAULT == null ? databaseLoggingType != null : !DATABASE_LOGGING_TYPE_EDEFAULT.equals(databaseLoggingType);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (lastBackupDate: ");
		result.append(lastBackupDate);
		result.append(", databaseLoggingType: ");
		result.append(databaseLoggingType);
		result.append(')');
		return result.toString();
	}

} //LUWRollForwardCommandAttributesImpl
