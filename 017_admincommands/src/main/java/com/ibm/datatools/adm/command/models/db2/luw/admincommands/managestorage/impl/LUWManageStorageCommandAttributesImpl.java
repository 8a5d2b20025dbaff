package com.ibm.datatools.adm.command.models.db2.luw.admincommands.managestorage.impl;

import com.ibm.datatools.adm.command.models.admincommands.impl.AdminCommandAttributesImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managestorage.LUWManageStorageCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managestorage.LUWManageStorageCommandPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>LUWManageStorageCommandAttributes</b></em>'.
 * @generated
 */
public class LUWManageStorageCommandAttributesImpl extends AdminCommandAttributesImpl implements LUWManageStorageCommandAttributes {
	protected static final boolean MEMORY_INFORMATION_FROM_DATABASE_AVAILABLE_EDEFAULT = false;

	protected boolean memoryInformationFromDatabaseAvailable = MEMORY_INFORMATION_FROM_DATABASE_AVAILABLE_EDEFAULT;

	/**
	 * @generated
	 */
	public LUWManageStorageCommandAttributesImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWManageStorageCommandPackage.Literals.LUW_MANAGE_STORAGE_COMMAND_ATTRIBUTES;
	}

	public boolean isMemoryInformationFromDatabaseAvailable() {
		return memoryInformationFromDatabaseAvailable;
	}

	public void setMemoryInformationFromDatabaseAvailable(boolean newMemoryInformationFromDatabaseAvailable) {
		boolean oldMemoryInformationFromDatabaseAvailable = memoryInformationFromDatabaseAvailable;
		memoryInformationFromDatabaseAvailable = newMemoryInformationFromDatabaseAvailable;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWManageStorageCommandPackage.LUW_MANAGE_STORAGE_COMMAND_ATTRIBUTES__MEMORY_INFORMATION_FROM_DATABASE_AVAILABLE, oldMemoryInformationFromDatabaseAvailable, memoryInformationFromDatabaseAvailable));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUWManageStorageCommandPackage.LUW_MANAGE_STORAGE_COMMAND_ATTRIBUTES__MEMORY_INFORMATION_FROM_DATABASE_AVAILABLE:
				return isMemoryInformationFromDatabaseAvailable();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUWManageStorageCommandPackage.LUW_MANAGE_STORAGE_COMMAND_ATTRIBUTES__MEMORY_INFORMATION_FROM_DATABASE_AVAILABLE:
				setMemoryInformationFromDatabaseAvailable((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LUWManageStorageCommandPackage.LUW_MANAGE_STORAGE_COMMAND_ATTRIBUTES__MEMORY_INFORMATION_FROM_DATABASE_AVAILABLE:
				setMemoryInformationFromDatabaseAvailable(MEMORY_INFORMATION_FROM_DATABASE_AVAILABLE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUWManageStorageCommandPackage.LUW_MANAGE_STORAGE_COMMAND_ATTRIBUTES__MEMORY_INFORMATION_FROM_DATABASE_AVAILABLE:
				return memoryInformationFromDatabaseAvailable != MEMORY_INFORMATION_FROM_DATABASE_AVAILABLE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (memoryInformationFromDatabaseAvailable: ");
		result.append(memoryInformationFromDatabaseAvailable);
		result.append(')');
		return result.toString();
	}

} //LUWManageStorageCommandAttributesImpl
