package com.ibm.datatools.adm.command.models.db2.luw.admincommands.unquiesce.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.impl.LUWGenericCommandImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.unquiesce.LUWUnQuiesceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.unquiesce.LUWUnquiesceCommandPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>LUWUnQuiesceCommand</b></em>'.
 * @generated
 */
public class LUWUnQuiesceCommandImpl extends LUWGenericCommandImpl implements LUWUnQuiesceCommand {
	protected static final String INSTANCE_NAME_EDEFAULT = "";

	protected String instanceName = INSTANCE_NAME_EDEFAULT;

	/**
	 * @generated
	 */
	public LUWUnQuiesceCommandImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWUnquiesceCommandPackage.Literals.LUW_UN_QUIESCE_COMMAND;
	}

	public String getInstanceName() {
		return instanceName;
	}

	public void setInstanceName(String newInstanceName) {
		String oldInstanceName = instanceName;
		instanceName = newInstanceName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWUnquiesceCommandPackage.LUW_UN_QUIESCE_COMMAND__INSTANCE_NAME, oldInstanceName, instanceName));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUWUnquiesceCommandPackage.LUW_UN_QUIESCE_COMMAND__INSTANCE_NAME:
				return getInstanceName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUWUnquiesceCommandPackage.LUW_UN_QUIESCE_COMMAND__INSTANCE_NAME:
				setInstanceName((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LUWUnquiesceCommandPackage.LUW_UN_QUIESCE_COMMAND__INSTANCE_NAME:
				setInstanceName(INSTANCE_NAME_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUWUnquiesceCommandPackage.LUW_UN_QUIESCE_COMMAND__INSTANCE_NAME:
				return INSTANCE_NAME_EDEFAULT == null ? instanceName != null : !INSTANCE_NAME_EDEFAULT.equals(instanceName);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (instanceName: ");
		result.append(instanceName);
		result.append(')');
		return result.toString();
	}

} //LUWUnQuiesceCommandImpl
