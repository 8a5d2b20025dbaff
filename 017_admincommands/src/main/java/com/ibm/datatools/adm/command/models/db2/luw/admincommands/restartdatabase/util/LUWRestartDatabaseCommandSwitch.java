package com.ibm.datatools.adm.command.models.db2.luw.admincommands.restartdatabase.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restartdatabase.LUWRestartDatabaseCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restartdatabase.LUWRestartDatabaseCommandPackage;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy: {@link #doSwitch(EObject) doSwitch(object)} calls
 * {@link #caseXXX(Object) caseXXX} for each class of the model, from the class itself up its supertypes,
 * until one returns a non-null result.
 * @generated
 */
public class LUWRestartDatabaseCommandSwitch<T> extends Switch<T> {
	protected static LUWRestartDatabaseCommandPackage modelPackage;

	public LUWRestartDatabaseCommandSwitch() {
		if (modelPackage == null) {
			modelPackage = LUWRestartDatabaseCommandPackage.eINSTANCE;
		}
	}

	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		return ePackage == modelPackage;
	}

	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case LUWRestartDatabaseCommandPackage.LUW_RESTART_DATABASE_COMMAND: {
				LUWRestartDatabaseCommand luwRestartDatabaseCommand = (LUWRestartDatabaseCommand)theEObject;
				T result = caseLUWRestartDatabaseCommand(luwRestartDatabaseCommand);
				if (result == null) result = caseLUWGenericCommand(luwRestartDatabaseCommand);
				if (result == null) result = caseAdminCommand(luwRestartDatabaseCommand);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	public T caseLUWRestartDatabaseCommand(LUWRestartDatabaseCommand object) {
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

} //LUWRestartDatabaseCommandSwitch
