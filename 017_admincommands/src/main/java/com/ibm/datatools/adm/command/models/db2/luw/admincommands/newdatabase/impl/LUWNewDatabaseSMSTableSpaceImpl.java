package com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseSMSTableSpace;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

/**
 * An implementation of the model object '<em><b>LUWNewDatabaseSMSTableSpace</b></em>'.
 * @generated
 */
public class LUWNewDatabaseSMSTableSpaceImpl extends LUWNewDatabaseTableSpaceImpl implements LUWNewDatabaseSMSTableSpace {
	protected EList<String> containers;

	/**
	 * @generated
	 */
	public LUWNewDatabaseSMSTableSpaceImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWNewDatabaseCommandPackage.Literals.LUW_NEW_DATABASE_SMS_TABLE_SPACE;
	}

	public EList<String> getContainers() {
		if (containers == null) {
			containers = new EDataTypeUniqueEList<String>(String.class, this, LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_SMS_TABLE_SPACE__CONTAINERS);
		}
		return containers;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_SMS_TABLE_SPACE__CONTAINERS:
				return getContainers();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_SMS_TABLE_SPACE__CONTAINERS:
				getContainers().clear();
				getContainers().addAll((Collection<? extends String>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_SMS_TABLE_SPACE__CONTAINERS:
				getContainers().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_SMS_TABLE_SPACE__CONTAINERS:
				return containers != null && !containers.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (containers: ");
		result.append(containers);
		result.append(')');
		return result.toString();
	}

} //LUWNewDatabaseSMSTableSpaceImpl
