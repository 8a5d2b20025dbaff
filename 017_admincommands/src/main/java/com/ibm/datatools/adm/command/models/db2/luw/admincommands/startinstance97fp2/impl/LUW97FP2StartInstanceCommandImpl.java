package com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance97fp2.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.impl.LUWStartInstanceCommandImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance97fp2.LUW97FP2StartInstanceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance97fp2.LUW97FP2StartInstanceCommandPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>LUW97FP2StartInstanceCommand</b></em>'.
 * @generated
 */
public class LUW97FP2StartInstanceCommandImpl extends LUWStartInstanceCommandImpl implements LUW97FP2StartInstanceCommand {
	protected static final boolean RESTRICTED_ACCESS_IN_ADMIN_MODE_EDEFAULT = false;

	protected boolean restrictedAccessInAdminMode = RESTRICTED_ACCESS_IN_ADMIN_MODE_EDEFAULT;

	/**
	 * @generated
	 */
	public LUW97FP2StartInstanceCommandImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUW97FP2StartInstanceCommandPackage.Literals.LUW97_FP2_START_INSTANCE_COMMAND;
	}

	public boolean isRestrictedAccessInAdminMode() {
		return restrictedAccessInAdminMode;
	}

	public void setRestrictedAccessInAdminMode(boolean newRestrictedAccessInAdminMode) {
		boolean oldRestrictedAccessInAdminMode = restrictedAccessInAdminMode;
		restrictedAccessInAdminMode = newRestrictedAccessInAdminMode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUW97FP2StartInstanceCommandPackage.LUW97_FP2_START_INSTANCE_COMMAND__RESTRICTED_ACCESS_IN_ADMIN_MODE, oldRestrictedAccessInAdminMode, restrictedAccessInAdminMode));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUW97FP2StartInstanceCommandPackage.LUW97_FP2_START_INSTANCE_COMMAND__RESTRICTED_ACCESS_IN_ADMIN_MODE:
				return isRestrictedAccessInAdminMode();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUW97FP2StartInstanceCommandPackage.LUW97_FP2_START_INSTANCE_COMMAND__RESTRICTED_ACCESS_IN_ADMIN_MODE:
				setRestrictedAccessInAdminMode((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LUW97FP2StartInstanceCommandPackage.LUW97_FP2_START_INSTANCE_COMMAND__RESTRICTED_ACCESS_IN_ADMIN_MODE:
				setRestrictedAccessInAdminMode(RESTRICTED_ACCESS_IN_ADMIN_MODE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUW97FP2StartInstanceCommandPackage.LUW97_FP2_START_INSTANCE_COMMAND__RESTRICTED_ACCESS_IN_ADMIN_MODE:
				return restrictedAccessInAdminMode != RESTRICTED_ACCESS_IN_ADMIN_MODE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (restrictedAccessInAdminMode: ");
		result.append(restrictedAccessInAdminMode);
		result.append(')');
		return result.toString();
	}

} //LUW97FP2StartInstanceCommandImpl
