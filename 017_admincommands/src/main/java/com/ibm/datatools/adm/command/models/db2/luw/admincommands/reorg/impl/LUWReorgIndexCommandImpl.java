package com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.impl.LUWGenericCommandImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgAccessType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgIndexCommand;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>LUWReorgIndexCommand</b></em>'.
 * @generated
 */
public abstract class LUWReorgIndexCommandImpl extends LUWGenericCommandImpl implements LUWReorgIndexCommand {
	protected static final LUWReorgAccessType ACCESS_TYPE_EDEFAULT = LUWReorgAccessType.NOT_SPECIFIED;

	protected LUWReorgAccessType accessType = ACCESS_TYPE_EDEFAULT;

	/**
	 * @generated
	 */
	public LUWReorgIndexCommandImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWReorgCommandPackage.Literals.LUW_REORG_INDEX_COMMAND;
	}

	public LUWReorgAccessType getAccessType() {
		return accessType;
	}

	public void setAccessType(LUWReorgAccessType newAccessType) {
		LUWReorgAccessType oldAccessType = accessType;
		accessType = newAccessType == null ? ACCESS_TYPE_EDEFAULT : newAccessType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWReorgCommandPackage.LUW_REORG_INDEX_COMMAND__ACCESS_TYPE, oldAccessType, accessType));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUWReorgCommandPackage.LUW_REORG_INDEX_COMMAND__ACCESS_TYPE:
				return getAccessType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUWReorgCommandPackage.LUW_REORG_INDEX_COMMAND__ACCESS_TYPE:
				setAccessType((LUWReorgAccessType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LUWReorgCommandPackage.LUW_REORG_INDEX_COMMAND__ACCESS_TYPE:
				setAccessType(ACCESS_TYPE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUWReorgCommandPackage.LUW_REORG_INDEX_COMMAND__ACCESS_TYPE:
				return accessType != ACCESS_TYPE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (accessType: ");
		result.append(accessType);
		result.append(')');
		return result.toString();
	}

} //LUWReorgIndexCommandImpl
