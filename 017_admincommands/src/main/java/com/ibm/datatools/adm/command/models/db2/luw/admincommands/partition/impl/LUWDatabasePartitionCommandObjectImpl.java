package com.ibm.datatools.adm.command.models.db2.luw.admincommands.partition.impl;

import com.ibm.datatools.adm.command.models.admincommands.impl.CommandObjectImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.partition.LUWAdminDatabasePartitionPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.partition.LUWDatabasePartitionCommandObject;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>LUWDatabasePartitionCommandObject</b></em>'.
 * @generated
 */
public class LUWDatabasePartitionCommandObjectImpl extends CommandObjectImpl implements LUWDatabasePartitionCommandObject {
	protected static final boolean SELECTED_EDEFAULT = false;

	protected boolean selected = SELECTED_EDEFAULT;

	/**
	 * @generated
	 */
	public LUWDatabasePartitionCommandObjectImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWAdminDatabasePartitionPackage.Literals.LUW_DATABASE_PARTITION_COMMAND_OBJECT;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean newSelected) {
		boolean oldSelected = selected;
		selected = newSelected;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWAdminDatabasePartitionPackage.LUW_DATABASE_PARTITION_COMMAND_OBJECT__SELECTED, oldSelected, selected));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUWAdminDatabasePartitionPackage.LUW_DATABASE_PARTITION_COMMAND_OBJECT__SELECTED:
				return isSelected();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUWAdminDatabasePartitionPackage.LUW_DATABASE_PARTITION_COMMAND_OBJECT__SELECTED:
				setSelected((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LUWAdminDatabasePartitionPackage.LUW_DATABASE_PARTITION_COMMAND_OBJECT__SELECTED:
				setSelected(SELECTED_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUWAdminDatabasePartitionPackage.LUW_DATABASE_PARTITION_COMMAND_OBJECT__SELECTED:
				return selected != SELECTED_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (selected: ");
		result.append(selected);
		result.append(')');
		return result.toString();
	}

} //LUWDatabasePartitionCommandObjectImpl
