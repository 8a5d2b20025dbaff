package com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97fp1.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97.impl.LUW97ReorgTableCommandImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97fp1.LUW97FP1ReorgCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97fp1.LUW97FP1ReorgTableCommand;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>LUW97FP1ReorgTableCommand</b></em>'.
 * @generated
 */
public class LUW97FP1ReorgTableCommandImpl extends LUW97ReorgTableCommandImpl implements LUW97FP1ReorgTableCommand {
	protected static final String ON_DATA_PARTITION_EDEFAULT = null;

	protected String onDataPartition = ON_DATA_PARTITION_EDEFAULT;

	/**
	 * @generated
	 */
	public LUW97FP1ReorgTableCommandImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUW97FP1ReorgCommandPackage.Literals.LUW97_FP1_REORG_TABLE_COMMAND;
	}

	public String getOnDataPartition() {
		return onDataPartition;
	}

	public void setOnDataPartition(String newOnDataPartition) {
		String oldOnDataPartition = onDataPartition;
		onDataPartition = newOnDataPartition;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUW97FP1ReorgCommandPackage.LUW97_FP1_REORG_TABLE_COMMAND__ON_DATA_PARTITION, oldOnDataPartition, onDataPartition));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUW97FP1ReorgCommandPackage.LUW97_FP1_REORG_TABLE_COMMAND__ON_DATA_PARTITION:
				return getOnDataPartition();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUW97FP1ReorgCommandPackage.LUW97_FP1_REORG_TABLE_COMMAND__ON_DATA_PARTITION:
				setOnDataPartition((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LUW97FP1ReorgCommandPackage.LUW97_FP1_REORG_TABLE_COMMAND__ON_DATA_PARTITION:
				setOnDataPartition(ON_DATA_PARTITION_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUW97FP1ReorgCommandPackage.LUW97_FP1_REORG_TABLE_COMMAND__ON_DATA_PARTITION:
				return ON_DATA_PARTITION_EDEFAULT == null ? onDataPartition != null : !ON_DATA_PARTITION_EDEFAULT.equals(onDataPartition);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (onDataPartition: ");
		result.append(onDataPartition);
		result.append(')');
		return result.toString();
	}

} //LUW97FP1ReorgTableCommandImpl
