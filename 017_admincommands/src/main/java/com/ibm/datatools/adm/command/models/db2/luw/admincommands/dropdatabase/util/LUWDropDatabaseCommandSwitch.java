package com.ibm.datatools.adm.command.models.db2.luw.admincommands.dropdatabase.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.dropdatabase.LUWDropDatabaseCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.dropdatabase.LUWDropDatabaseCommandPackage;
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
public class LUWDropDatabaseCommandSwitch<T> extends Switch<T> {
	protected static LUWDropDatabaseCommandPackage modelPackage;

	public LUWDropDatabaseCommandSwitch() {
		if (modelPackage == null) {
			modelPackage = LUWDropDatabaseCommandPackage.eINSTANCE;
		}
	}

	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		return ePackage == modelPackage;
	}

	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case LUWDropDatabaseCommandPackage.LUW_DROP_DATABASE_COMMAND: {
				LUWDropDatabaseCommand luwDropDatabaseCommand = (LUWDropDatabaseCommand)theEObject;
				T result = caseLUWDropDatabaseCommand(luwDropDatabaseCommand);
				if (result == null) result = caseLUWGenericCommand(luwDropDatabaseCommand);
				if (result == null) result = caseAdminCommand(luwDropDatabaseCommand);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	public T caseLUWDropDatabaseCommand(LUWDropDatabaseCommand object) {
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

} //LUWDropDatabaseCommandSwitch
