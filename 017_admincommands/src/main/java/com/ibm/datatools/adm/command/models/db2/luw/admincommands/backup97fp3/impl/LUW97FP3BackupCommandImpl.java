package com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup97fp3.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.impl.LUWBackupCommandImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup97fp3.LUW97FP3BackupCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup97fp3.LUW97FP3BackupCommandPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>LUW97FP3BackupCommand</b></em>'.
 * @generated
 */
public class LUW97FP3BackupCommandImpl extends LUWBackupCommandImpl implements LUW97FP3BackupCommand {
	protected static final boolean DEDUP_DEVICE_EDEFAULT = false;

	protected boolean dedupDevice = DEDUP_DEVICE_EDEFAULT;

	/**
	 * @generated
	 */
	public LUW97FP3BackupCommandImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUW97FP3BackupCommandPackage.Literals.LUW97_FP3_BACKUP_COMMAND;
	}

	public boolean isDedupDevice() {
		return dedupDevice;
	}

	public void setDedupDevice(boolean newDedupDevice) {
		boolean oldDedupDevice = dedupDevice;
		dedupDevice = newDedupDevice;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUW97FP3BackupCommandPackage.LUW97_FP3_BACKUP_COMMAND__DEDUP_DEVICE, oldDedupDevice, dedupDevice));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUW97FP3BackupCommandPackage.LUW97_FP3_BACKUP_COMMAND__DEDUP_DEVICE:
				return isDedupDevice();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUW97FP3BackupCommandPackage.LUW97_FP3_BACKUP_COMMAND__DEDUP_DEVICE:
				setDedupDevice((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LUW97FP3BackupCommandPackage.LUW97_FP3_BACKUP_COMMAND__DEDUP_DEVICE:
				setDedupDevice(DEDUP_DEVICE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUW97FP3BackupCommandPackage.LUW97_FP3_BACKUP_COMMAND__DEDUP_DEVICE:
				return dedupDevice != DEDUP_DEVICE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (dedupDevice: ");
		result.append(dedupDevice);
		result.append(')');
		return result.toString();
	}

} //LUW97FP3BackupCommandImpl
