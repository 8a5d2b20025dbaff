package com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance105fp5.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.impl.LUWStartInstanceCommandImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance105fp5.LUW105FP5StartInstanceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance105fp5.LUW105FP5StartInstanceCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance97fp2.LUW97FP2StartInstanceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance97fp2.LUW97FP2StartInstanceCommandPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>LUW105FP5StartInstanceCommand</b></em>'.
 * @generated
 */
public class LUW105FP5StartInstanceCommandImpl extends LUWStartInstanceCommandImpl implements LUW105FP5StartInstanceCommand {
	protected static final boolean RESTRICTED_ACCESS_IN_ADMIN_MODE_EDEFAULT = false;

	protected boolean restrictedAccessInAdminMode = RESTRICTED_ACCESS_IN_ADMIN_MODE_EDEFAULT;

	protected static final String KEY_STORE_PW_EDEFAULT = null;

	protected String keyStorePW = KEY_STORE_PW_EDEFAULT;

	protected static final String KEY_STORE_FD_EDEFAULT = null;

	protected String keyStoreFD = KEY_STORE_FD_EDEFAULT;

	protected static final String KEY_STORE_F_NAME_EDEFAULT = null;

	protected String keyStoreFName = KEY_STORE_F_NAME_EDEFAULT;

	/**
	 * @generated
	 */
	public LUW105FP5StartInstanceCommandImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUW105FP5StartInstanceCommandPackage.Literals.LUW105_FP5_START_INSTANCE_COMMAND;
	}

	public boolean isRestrictedAccessInAdminMode() {
		return restrictedAccessInAdminMode;
	}

	public void setRestrictedAccessInAdminMode(boolean newRestrictedAccessInAdminMode) {
		boolean oldRestrictedAccessInAdminMode = restrictedAccessInAdminMode;
		restrictedAccessInAdminMode = newRestrictedAccessInAdminMode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUW105FP5StartInstanceCommandPackage.LUW105_FP5_START_INSTANCE_COMMAND__RESTRICTED_ACCESS_IN_ADMIN_MODE, oldRestrictedAccessInAdminMode, restrictedAccessInAdminMode));
	}

	public String getKeyStorePW() {
		return keyStorePW;
	}

	public void setKeyStorePW(String newKeyStorePW) {
		String oldKeyStorePW = keyStorePW;
		keyStorePW = newKeyStorePW;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUW105FP5StartInstanceCommandPackage.LUW105_FP5_START_INSTANCE_COMMAND__KEY_STORE_PW, oldKeyStorePW, keyStorePW));
	}

	public String getKeyStoreFD() {
		return keyStoreFD;
	}

	public void setKeyStoreFD(String newKeyStoreFD) {
		String oldKeyStoreFD = keyStoreFD;
		keyStoreFD = newKeyStoreFD;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUW105FP5StartInstanceCommandPackage.LUW105_FP5_START_INSTANCE_COMMAND__KEY_STORE_FD, oldKeyStoreFD, keyStoreFD));
	}

	public String getKeyStoreFName() {
		return keyStoreFName;
	}

	public void setKeyStoreFName(String newKeyStoreFName) {
		String oldKeyStoreFName = keyStoreFName;
		keyStoreFName = newKeyStoreFName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUW105FP5StartInstanceCommandPackage.LUW105_FP5_START_INSTANCE_COMMAND__KEY_STORE_F_NAME, oldKeyStoreFName, keyStoreFName));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUW105FP5StartInstanceCommandPackage.LUW105_FP5_START_INSTANCE_COMMAND__RESTRICTED_ACCESS_IN_ADMIN_MODE:
				return isRestrictedAccessInAdminMode();
			case LUW105FP5StartInstanceCommandPackage.LUW105_FP5_START_INSTANCE_COMMAND__KEY_STORE_PW:
				return getKeyStorePW();
			case LUW105FP5StartInstanceCommandPackage.LUW105_FP5_START_INSTANCE_COMMAND__KEY_STORE_FD:
				return getKeyStoreFD();
			case LUW105FP5StartInstanceCommandPackage.LUW105_FP5_START_INSTANCE_COMMAND__KEY_STORE_F_NAME:
				return getKeyStoreFName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUW105FP5StartInstanceCommandPackage.LUW105_FP5_START_INSTANCE_COMMAND__RESTRICTED_ACCESS_IN_ADMIN_MODE:
				setRestrictedAccessInAdminMode((Boolean)newValue);
				return;
			case LUW105FP5StartInstanceCommandPackage.LUW105_FP5_START_INSTANCE_COMMAND__KEY_STORE_PW:
				setKeyStorePW((String)newValue);
				return;
			case LUW105FP5StartInstanceCommandPackage.LUW105_FP5_START_INSTANCE_COMMAND__KEY_STORE_FD:
				setKeyStoreFD((String)newValue);
				return;
			case LUW105FP5StartInstanceCommandPackage.LUW105_FP5_START_INSTANCE_COMMAND__KEY_STORE_F_NAME:
				setKeyStoreFName((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LUW105FP5StartInstanceCommandPackage.LUW105_FP5_START_INSTANCE_COMMAND__RESTRICTED_ACCESS_IN_ADMIN_MODE:
				setRestrictedAccessInAdminMode(RESTRICTED_ACCESS_IN_ADMIN_MODE_EDEFAULT);
				return;
			case LUW105FP5StartInstanceCommandPackage.LUW105_FP5_START_INSTANCE_COMMAND__KEY_STORE_PW:
				setKeyStorePW(KEY_STORE_PW_EDEFAULT);
				return;
			case LUW105FP5StartInstanceCommandPackage.LUW105_FP5_START_INSTANCE_COMMAND__KEY_STORE_FD:
				setKeyStoreFD(KEY_STORE_FD_EDEFAULT);
				return;
			case LUW105FP5StartInstanceCommandPackage.LUW105_FP5_START_INSTANCE_COMMAND__KEY_STORE_F_NAME:
				setKeyStoreFName(KEY_STORE_F_NAME_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUW105FP5StartInstanceCommandPackage.LUW105_FP5_START_INSTANCE_COMMAND__RESTRICTED_ACCESS_IN_ADMIN_MODE:
				return restrictedAccessInAdminMode != RESTRICTED_ACCESS_IN_ADMIN_MODE_EDEFAULT;
			case LUW105FP5StartInstanceCommandPackage.LUW105_FP5_START_INSTANCE_COMMAND__KEY_STORE_PW:
				return KEY_STORE_PW_EDEFAULT == null ? keyStorePW != null : !KEY_STORE_PW_EDEFAULT.equals(keyStorePW);
			case LUW105FP5StartInstanceCommandPackage.LUW105_FP5_START_INSTANCE_COMMAND__KEY_STORE_FD:
				return KEY_STORE_FD_EDEFAULT == null ? keyStoreFD != null : !KEY_STORE_FD_EDEFAULT.equals(keyStoreFD);
			case LUW105FP5StartInstanceCommandPackage.LUW105_FP5_START_INSTANCE_COMMAND__KEY_STORE_F_NAME:
				return KEY_STORE_F_NAME_EDEFAULT == null ? keyStoreFName != null : !KEY_STORE_F_NAME_EDEFAULT.equals(keyStoreFName);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class baseClass) {
		if (baseClass == LUW97FP2StartInstanceCommand.class) {
			switch (derivedFeatureID) {
				case LUW105FP5StartInstanceCommandPackage.LUW105_FP5_START_INSTANCE_COMMAND__RESTRICTED_ACCESS_IN_ADMIN_MODE: return LUW97FP2StartInstanceCommandPackage.LUW97_FP2_START_INSTANCE_COMMAND__RESTRICTED_ACCESS_IN_ADMIN_MODE;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class baseClass) {
		if (baseClass == LUW97FP2StartInstanceCommand.class) {
			switch (baseFeatureID) {
				case LUW97FP2StartInstanceCommandPackage.LUW97_FP2_START_INSTANCE_COMMAND__RESTRICTED_ACCESS_IN_ADMIN_MODE: return LUW105FP5StartInstanceCommandPackage.LUW105_FP5_START_INSTANCE_COMMAND__RESTRICTED_ACCESS_IN_ADMIN_MODE;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (restrictedAccessInAdminMode: ");
		result.append(restrictedAccessInAdminMode);
		result.append(", keyStorePW: ");
		result.append(keyStorePW);
		result.append(", keyStoreFD: ");
		result.append(keyStoreFD);
		result.append(", keyStoreFName: ");
		result.append(keyStoreFName);
		result.append(')');
		return result.toString();
	}

} //LUW105FP5StartInstanceCommandImpl
