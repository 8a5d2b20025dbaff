package com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.LUW105ManagePureScaleHostMaintenanceModeCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.LUWManagePureScaleHostMaintenanceModeCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.LUWManagePureScaleHostMaintenanceModeCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.LUWManagePureScaleHostMaintenanceModeCommandPackage;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy: {@link #doSwitch(EObject) doSwitch(object)} calls
 * {@link #caseXXX(Object) caseXXX} for each class of the model, from the class itself up its supertypes,
 * until one returns a non-null result.
 * @generated
 */
public class LUWManagePureScaleHostMaintenanceModeCommandSwitch<T> extends Switch<T> {
	protected static LUWManagePureScaleHostMaintenanceModeCommandPackage modelPackage;

	public LUWManagePureScaleHostMaintenanceModeCommandSwitch() {
		if (modelPackage == null) {
			modelPackage = LUWManagePureScaleHostMaintenanceModeCommandPackage.eINSTANCE;
		}
	}

	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		return ePackage == modelPackage;
	}

	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case LUWManagePureScaleHostMaintenanceModeCommandPackage.LUW_MANAGE_PURE_SCALE_HOST_MAINTENANCE_MODE_COMMAND: {
				LUWManagePureScaleHostMaintenanceModeCommand luwManagePureScaleHostMaintenanceModeCommand = (LUWManagePureScaleHostMaintenanceModeCommand)theEObject;
				T result = caseLUWManagePureScaleHostMaintenanceModeCommand(luwManagePureScaleHostMaintenanceModeCommand);
				if (result == null) result = caseLUWGenericCommand(luwManagePureScaleHostMaintenanceModeCommand);
				if (result == null) result = caseAdminCommand(luwManagePureScaleHostMaintenanceModeCommand);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LUWManagePureScaleHostMaintenanceModeCommandPackage.LUW_MANAGE_PURE_SCALE_HOST_MAINTENANCE_MODE_COMMAND_ATTRIBUTES: {
				LUWManagePureScaleHostMaintenanceModeCommandAttributes luwManagePureScaleHostMaintenanceModeCommandAttributes = (LUWManagePureScaleHostMaintenanceModeCommandAttributes)theEObject;
				T result = caseLUWManagePureScaleHostMaintenanceModeCommandAttributes(luwManagePureScaleHostMaintenanceModeCommandAttributes);
				if (result == null) result = caseAdminCommandAttributes(luwManagePureScaleHostMaintenanceModeCommandAttributes);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LUWManagePureScaleHostMaintenanceModeCommandPackage.LUW105_MANAGE_PURE_SCALE_HOST_MAINTENANCE_MODE_COMMAND_ATTRIBUTES: {
				LUW105ManagePureScaleHostMaintenanceModeCommandAttributes luw105ManagePureScaleHostMaintenanceModeCommandAttributes = (LUW105ManagePureScaleHostMaintenanceModeCommandAttributes)theEObject;
				T result = caseLUW105ManagePureScaleHostMaintenanceModeCommandAttributes(luw105ManagePureScaleHostMaintenanceModeCommandAttributes);
				if (result == null) result = caseLUWManagePureScaleHostMaintenanceModeCommandAttributes(luw105ManagePureScaleHostMaintenanceModeCommandAttributes);
				if (result == null) result = caseAdminCommandAttributes(luw105ManagePureScaleHostMaintenanceModeCommandAttributes);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	public T caseLUWManagePureScaleHostMaintenanceModeCommand(LUWManagePureScaleHostMaintenanceModeCommand object) {
		return null;
	}

	public T caseLUWManagePureScaleHostMaintenanceModeCommandAttributes(LUWManagePureScaleHostMaintenanceModeCommandAttributes object) {
		return null;
	}

	public T caseLUW105ManagePureScaleHostMaintenanceModeCommandAttributes(LUW105ManagePureScaleHostMaintenanceModeCommandAttributes object) {
		return null;
	}

	public T caseLUWGenericCommand(LUWGenericCommand object) {
		return null;
	}

	public T caseAdminCommand(AdminCommand object) {
		return null;
	}

	public T caseAdminCommandAttributes(AdminCommandAttributes object) {
		return null;
	}

	@Override
	public T defaultCase(EObject object) {
		return null;
	}

} //LUWManagePureScaleHostMaintenanceModeCommandSwitch
