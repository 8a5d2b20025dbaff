package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance95.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.ConfigureAutomaticMaintenanceParameters;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.LUWConfigureAutomaticMaintenanceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance95.LUW95ConfigureAutomaticMaintenanceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance95.LUW95ConfigureAutomaticMaintenanceCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance95.LUW95ConfigureAutomaticMaintenanceParameters;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy: {@link #doSwitch(EObject) doSwitch(object)} calls
 * {@link #caseXXX(Object) caseXXX} for each class of the model, from the class itself up its supertypes,
 * until one returns a non-null result.
 * @generated
 */
public class LUW95ConfigureAutomaticMaintenanceCommandSwitch<T> extends Switch<T> {
	protected static LUW95ConfigureAutomaticMaintenanceCommandPackage modelPackage;

	public LUW95ConfigureAutomaticMaintenanceCommandSwitch() {
		if (modelPackage == null) {
			modelPackage = LUW95ConfigureAutomaticMaintenanceCommandPackage.eINSTANCE;
		}
	}

	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		return ePackage == modelPackage;
	}

	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case LUW95ConfigureAutomaticMaintenanceCommandPackage.LUW95_CONFIGURE_AUTOMATIC_MAINTENANCE_COMMAND: {
				LUW95ConfigureAutomaticMaintenanceCommand luw95ConfigureAutomaticMaintenanceCommand = (LUW95ConfigureAutomaticMaintenanceCommand)theEObject;
				T result = caseLUW95ConfigureAutomaticMaintenanceCommand(luw95ConfigureAutomaticMaintenanceCommand);
				if (result == null) result = caseLUWConfigureAutomaticMaintenanceCommand(luw95ConfigureAutomaticMaintenanceCommand);
				if (result == null) result = caseLUWGenericCommand(luw95ConfigureAutomaticMaintenanceCommand);
				if (result == null) result = caseAdminCommand(luw95ConfigureAutomaticMaintenanceCommand);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LUW95ConfigureAutomaticMaintenanceCommandPackage.LUW95_CONFIGURE_AUTOMATIC_MAINTENANCE_PARAMETERS: {
				LUW95ConfigureAutomaticMaintenanceParameters luw95ConfigureAutomaticMaintenanceParameters = (LUW95ConfigureAutomaticMaintenanceParameters)theEObject;
				T result = caseLUW95ConfigureAutomaticMaintenanceParameters(luw95ConfigureAutomaticMaintenanceParameters);
				if (result == null) result = caseConfigureAutomaticMaintenanceParameters(luw95ConfigureAutomaticMaintenanceParameters);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	public T caseLUW95ConfigureAutomaticMaintenanceCommand(LUW95ConfigureAutomaticMaintenanceCommand object) {
		return null;
	}

	public T caseLUW95ConfigureAutomaticMaintenanceParameters(LUW95ConfigureAutomaticMaintenanceParameters object) {
		return null;
	}

	public T caseLUWConfigureAutomaticMaintenanceCommand(LUWConfigureAutomaticMaintenanceCommand object) {
		return null;
	}

	public T caseLUWGenericCommand(LUWGenericCommand object) {
		return null;
	}

	public T caseAdminCommand(AdminCommand object) {
		return null;
	}

	public T caseConfigureAutomaticMaintenanceParameters(ConfigureAutomaticMaintenanceParameters object) {
		return null;
	}

	@Override
	public T defaultCase(EObject object) {
		return null;
	}

} //LUW95ConfigureAutomaticMaintenanceCommandSwitch
