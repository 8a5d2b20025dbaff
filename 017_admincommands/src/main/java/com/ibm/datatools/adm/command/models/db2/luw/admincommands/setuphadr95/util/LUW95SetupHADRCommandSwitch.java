package com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr95.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr95.LUW95SetupHADRCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr95.LUW95SetupHADRCommandPackage;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy: {@link #doSwitch(EObject) doSwitch(object)} calls
 * {@link #caseXXX(Object) caseXXX} for each class of the model, from the class itself up its supertypes,
 * until one returns a non-null result.
 * @generated
 */
public class LUW95SetupHADRCommandSwitch<T> extends Switch<T> {
	protected static LUW95SetupHADRCommandPackage modelPackage;

	public LUW95SetupHADRCommandSwitch() {
		if (modelPackage == null) {
			modelPackage = LUW95SetupHADRCommandPackage.eINSTANCE;
		}
	}

	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		return ePackage == modelPackage;
	}

	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case LUW95SetupHADRCommandPackage.LUW95_SETUP_HADR_COMMAND: {
				LUW95SetupHADRCommand luw95SetupHADRCommand = (LUW95SetupHADRCommand)theEObject;
				T result = caseLUW95SetupHADRCommand(luw95SetupHADRCommand);
				if (result == null) result = caseLUWSetupHADRCommand(luw95SetupHADRCommand);
				if (result == null) result = caseLUWGenericCommand(luw95SetupHADRCommand);
				if (result == null) result = caseAdminCommand(luw95SetupHADRCommand);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	public T caseLUW95SetupHADRCommand(LUW95SetupHADRCommand object) {
		return null;
	}

	public T caseLUWSetupHADRCommand(LUWSetupHADRCommand object) {
		return null;
	}

	public T caseLUWGenericCommand(LUWGenericCommand object) {
		return null;
	}

	public T caseAdminCommand(AdminCommand object) {
		return null;
	}

	@Override
	public T defaultCase(EObject object) {
		return null;
	}

} //LUW95SetupHADRCommandSwitch
