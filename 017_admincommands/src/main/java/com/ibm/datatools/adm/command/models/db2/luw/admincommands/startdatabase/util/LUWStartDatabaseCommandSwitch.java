package com.ibm.datatools.adm.command.models.db2.luw.admincommands.startdatabase.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startdatabase.LUWStartDatabaseCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startdatabase.LUWStartDatabaseCommandPackage;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy: {@link #doSwitch(EObject) doSwitch(object)} calls
 * {@link #caseXXX(Object) caseXXX} for each class of the model, from the class itself up its supertypes,
 * until one returns a non-null result.
 * @generated
 */
public class LUWStartDatabaseCommandSwitch<T> extends Switch<T> {
	protected static LUWStartDatabaseCommandPackage modelPackage;

	public LUWStartDatabaseCommandSwitch() {
		if (modelPackage == null) {
			modelPackage = LUWStartDatabaseCommandPackage.eINSTANCE;
		}
	}

	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		return ePackage == modelPackage;
	}

	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case LUWStartDatabaseCommandPackage.LUW_START_DATABASE_COMMAND: {
				LUWStartDatabaseCommand luwStartDatabaseCommand = (LUWStartDatabaseCommand)theEObject;
				T result = caseLUWStartDatabaseCommand(luwStartDatabaseCommand);
				if (result == null) result = caseLUWGenericCommand(luwStartDatabaseCommand);
				if (result == null) result = caseAdminCommand(luwStartDatabaseCommand);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	public T caseLUWStartDatabaseCommand(LUWStartDatabaseCommand object) {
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

} //LUWStartDatabaseCommandSwitch
