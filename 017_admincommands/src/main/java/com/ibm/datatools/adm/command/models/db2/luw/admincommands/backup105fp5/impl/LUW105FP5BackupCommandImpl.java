package com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup105fp5.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup105fp5.LUW105FP5BackupCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup105fp5.LUW105FP5BackupCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup97fp3.impl.LUW97FP3BackupCommandImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWNativeEncryptOptions;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>LUW105FP5BackupCommand</b></em>'.
 * @generated
 */
public class LUW105FP5BackupCommandImpl extends LUW97FP3BackupCommandImpl implements LUW105FP5BackupCommand {
	protected static final String ENCRLIB_EDEFAULT = null;

	protected String encrlib = ENCRLIB_EDEFAULT;

	protected LUWNativeEncryptOptions db2EncryptOptions;

	protected static final boolean EXCLUDE_ENCRPT_LIB_EDEFAULT = false;

	protected boolean excludeEncrptLib = EXCLUDE_ENCRPT_LIB_EDEFAULT;

	/**
	 * @generated
	 */
	public LUW105FP5BackupCommandImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUW105FP5BackupCommandPackage.Literals.LUW105_FP5_BACKUP_COMMAND;
	}

	public String getEncrlib() {
		return encrlib;
	}

	public void setEncrlib(String newEncrlib) {
		String oldEncrlib = encrlib;
		encrlib = newEncrlib;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUW105FP5BackupCommandPackage.LUW105_FP5_BACKUP_COMMAND__ENCRLIB, oldEncrlib, encrlib));
	}

	public LUWNativeEncryptOptions getDb2EncryptOptions() {
		if (db2EncryptOptions != null && db2EncryptOptions.eIsProxy()) {
			InternalEObject oldDb2EncryptOptions = (InternalEObject)db2EncryptOptions;
			db2EncryptOptions = (LUWNativeEncryptOptions)eResolveProxy(oldDb2EncryptOptions);
			if (db2EncryptOptions != oldDb2EncryptOptions) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, LUW105FP5BackupCommandPackage.LUW105_FP5_BACKUP_COMMAND__DB2_ENCRYPT_OPTIONS, oldDb2EncryptOptions, db2EncryptOptions));
			}
		}
		return db2EncryptOptions;
	}

	public LUWNativeEncryptOptions basicGetDb2EncryptOptions() {
		return db2EncryptOptions;
	}

	public void setDb2EncryptOptions(LUWNativeEncryptOptions newDb2EncryptOptions) {
		LUWNativeEncryptOptions oldDb2EncryptOptions = db2EncryptOptions;
		db2EncryptOptions = newDb2EncryptOptions;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUW105FP5BackupCommandPackage.LUW105_FP5_BACKUP_COMMAND__DB2_ENCRYPT_OPTIONS, oldDb2EncryptOptions, db2EncryptOptions));
	}

	public boolean isExcludeEncrptLib() {
		return excludeEncrptLib;
	}

	public void setExcludeEncrptLib(boolean newExcludeEncrptLib) {
		boolean oldExcludeEncrptLib = excludeEncrptLib;
		excludeEncrptLib = newExcludeEncrptLib;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUW105FP5BackupCommandPackage.LUW105_FP5_BACKUP_COMMAND__EXCLUDE_ENCRPT_LIB, oldExcludeEncrptLib, excludeEncrptLib));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUW105FP5BackupCommandPackage.LUW105_FP5_BACKUP_COMMAND__ENCRLIB:
				return getEncrlib();
			case LUW105FP5BackupCommandPackage.LUW105_FP5_BACKUP_COMMAND__DB2_ENCRYPT_OPTIONS:
				if (resolve) return getDb2EncryptOptions();
				return basicGetDb2EncryptOptions();
			case LUW105FP5BackupCommandPackage.LUW105_FP5_BACKUP_COMMAND__EXCLUDE_ENCRPT_LIB:
				return isExcludeEncrptLib();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUW105FP5BackupCommandPackage.LUW105_FP5_BACKUP_COMMAND__ENCRLIB:
				setEncrlib((String)newValue);
				return;
			case LUW105FP5BackupCommandPackage.LUW105_FP5_BACKUP_COMMAND__DB2_ENCRYPT_OPTIONS:
				setDb2EncryptOptions((LUWNativeEncryptOptions)newValue);
				return;
			case LUW105FP5BackupCommandPackage.LUW105_FP5_BACKUP_COMMAND__EXCLUDE_ENCRPT_LIB:
				setExcludeEncrptLib((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LUW105FP5BackupCommandPackage.LUW105_FP5_BACKUP_COMMAND__ENCRLIB:
				setEncrlib(ENCRLIB_EDEFAULT);
				return;
			case LUW105FP5BackupCommandPackage.LUW105_FP5_BACKUP_COMMAND__DB2_ENCRYPT_OPTIONS:
				setDb2EncryptOptions((LUWNativeEncryptOptions)null);
				return;
			case LUW105FP5BackupCommandPackage.LUW105_FP5_BACKUP_COMMAND__EXCLUDE_ENCRPT_LIB:
				setExcludeEncrptLib(EXCLUDE_ENCRPT_LIB_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUW105FP5BackupCommandPackage.LUW105_FP5_BACKUP_COMMAND__ENCRLIB:
				return ENCRLIB_EDEFAULT == null ? encrlib != null : !ENCRLIB_EDEFAULT.equals(encrlib);
			case LUW105FP5BackupCommandPackage.LUW105_FP5_BACKUP_COMMAND__DB2_ENCRYPT_OPTIONS:
				return db2EncryptOptions != null;
			case LUW105FP5BackupCommandPackage.LUW105_FP5_BACKUP_COMMAND__EXCLUDE_ENCRPT_LIB:
				return excludeEncrptLib != EXCLUDE_ENCRPT_LIB_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (encrlib: ");
		result.append(encrlib);
		result.append(", excludeEncrptLib: ");
		result.append(excludeEncrptLib);
		result.append(')');
		return result.toString();
	}

} //LUW105FP5BackupCommandImpl
