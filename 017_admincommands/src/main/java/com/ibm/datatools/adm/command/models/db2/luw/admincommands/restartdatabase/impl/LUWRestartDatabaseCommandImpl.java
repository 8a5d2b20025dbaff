package com.ibm.datatools.adm.command.models.db2.luw.admincommands.restartdatabase.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.impl.LUWGenericCommandImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restartdatabase.LUWRestartDatabaseCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restartdatabase.LUWRestartDatabaseCommandPackage;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

/**
 * An implementation of the model object '<em><b>LUWRestartDatabaseCommand</b></em>'.
 * @generated
 */
public class LUWRestartDatabaseCommandImpl extends LUWGenericCommandImpl implements LUWRestartDatabaseCommand {
	protected EList<String> databaseNames;

	/**
	 * @generated
	 */
	public LUWRestartDatabaseCommandImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWRestartDatabaseCommandPackage.Literals.LUW_RESTART_DATABASE_COMMAND;
	}

	public EList<String> getDatabaseNames() {
		if (databaseNames == null) {
			databaseNames = new EDataTypeUniqueEList<String>(String.class, this, LUWRestartDatabaseCommandPackage.LUW_RESTART_DATABASE_COMMAND__DATABASE_NAMES);
		}
		return databaseNames;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUWRestartDatabaseCommandPackage.LUW_RESTART_DATABASE_COMMAND__DATABASE_NAMES:
				return getDatabaseNames();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUWRestartDatabaseCommandPackage.LUW_RESTART_DATABASE_COMMAND__DATABASE_NAMES:
				getDatabaseNames().clear();
				getDatabaseNames().addAll((Collection<? extends String>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LUWRestartDatabaseCommandPackage.LUW_RESTART_DATABASE_COMMAND__DATABASE_NAMES:
				getDatabaseNames().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUWRestartDatabaseCommandPackage.LUW_RESTART_DATABASE_COMMAND__DATABASE_NAMES:
				return databaseNames != null && !databaseNames.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (databaseNames: ");
		result.append(databaseNames);
		result.append(')');
		return result.toString();
	}

} //LUWRestartDatabaseCommandImpl
