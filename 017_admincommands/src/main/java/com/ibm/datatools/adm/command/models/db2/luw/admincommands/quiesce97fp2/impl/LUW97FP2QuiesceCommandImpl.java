package com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce97fp2.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.impl.LUWQuiesceCommandImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce97fp2.LUW97FP2QuiesceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce97fp2.LUW97FP2QuiesceCommandPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>LUW97FP2QuiesceCommand</b></em>'.
 * @generated
 */
public class LUW97FP2QuiesceCommandImpl extends LUWQuiesceCommandImpl implements LUW97FP2QuiesceCommand {
	protected static final boolean RESTRICTED_ACCESS_EDEFAULT = false;

	protected boolean restrictedAccess = RESTRICTED_ACCESS_EDEFAULT;

	/**
	 * @generated
	 */
	public LUW97FP2QuiesceCommandImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUW97FP2QuiesceCommandPackage.Literals.LUW97_FP2_QUIESCE_COMMAND;
	}

	public boolean isRestrictedAccess() {
		return restrictedAccess;
	}

	public void setRestrictedAccess(boolean newRestrictedAccess) {
		boolean oldRestrictedAccess = restrictedAccess;
		restrictedAccess = newRestrictedAccess;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUW97FP2QuiesceCommandPackage.LUW97_FP2_QUIESCE_COMMAND__RESTRICTED_ACCESS, oldRestrictedAccess, restrictedAccess));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUW97FP2QuiesceCommandPackage.LUW97_FP2_QUIESCE_COMMAND__RESTRICTED_ACCESS:
				return isRestrictedAccess();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUW97FP2QuiesceCommandPackage.LUW97_FP2_QUIESCE_COMMAND__RESTRICTED_ACCESS:
				setRestrictedAccess((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LUW97FP2QuiesceCommandPackage.LUW97_FP2_QUIESCE_COMMAND__RESTRICTED_ACCESS:
				setRestrictedAccess(RESTRICTED_ACCESS_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUW97FP2QuiesceCommandPackage.LUW97_FP2_QUIESCE_COMMAND__RESTRICTED_ACCESS:
				return restrictedAccess != RESTRICTED_ACCESS_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (restrictedAccess: ");
		result.append(restrictedAccess);
		result.append(')');
		return result.toString();
	}

} //LUW97FP2QuiesceCommandImpl
