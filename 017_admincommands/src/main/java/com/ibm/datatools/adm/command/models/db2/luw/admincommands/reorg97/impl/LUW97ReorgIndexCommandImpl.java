package com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.impl.LUWReorgIndexCommandImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97.LUW97ReorgCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97.LUW97ReorgIndexActionType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97.LUW97ReorgIndexCommand;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>LUW97ReorgIndexCommand</b></em>'.
 * @generated
 */
public class LUW97ReorgIndexCommandImpl extends LUWReorgIndexCommandImpl implements LUW97ReorgIndexCommand {
	protected static final LUW97ReorgIndexActionType ACTION_TYPE_EDEFAULT = LUW97ReorgIndexActionType.NONE;

	protected LUW97ReorgIndexActionType actionType = ACTION_TYPE_EDEFAULT;

	/**
	 * @generated
	 */
	public LUW97ReorgIndexCommandImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUW97ReorgCommandPackage.Literals.LUW97_REORG_INDEX_COMMAND;
	}

	public LUW97ReorgIndexActionType getActionType() {
		return actionType;
	}

	public void setActionType(LUW97ReorgIndexActionType newActionType) {
		LUW97ReorgIndexActionType oldActionType = actionType;
		actionType = newActionType == null ? ACTION_TYPE_EDEFAULT : newActionType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUW97ReorgCommandPackage.LUW97_REORG_INDEX_COMMAND__ACTION_TYPE, oldActionType, actionType));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUW97ReorgCommandPackage.LUW97_REORG_INDEX_COMMAND__ACTION_TYPE:
				return getActionType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUW97ReorgCommandPackage.LUW97_REORG_INDEX_COMMAND__ACTION_TYPE:
				setActionType((LUW97ReorgIndexActionType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LUW97ReorgCommandPackage.LUW97_REORG_INDEX_COMMAND__ACTION_TYPE:
				setActionType(ACTION_TYPE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUW97ReorgCommandPackage.LUW97_REORG_INDEX_COMMAND__ACTION_TYPE:
				return actionType != ACTION_TYPE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (actionType: ");
		result.append(actionType);
		result.append(')');
		return result.toString();
	}

} //LUW97ReorgIndexCommandImpl
