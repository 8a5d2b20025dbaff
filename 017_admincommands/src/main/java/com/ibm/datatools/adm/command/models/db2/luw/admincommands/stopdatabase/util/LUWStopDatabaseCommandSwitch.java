package com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopdatabase.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.purescale.LUWGenericPureScaleCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopdatabase.LUWStopDatabaseCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopdatabase.LUWStopDatabaseCommandPackage;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy: {@link #doSwitch(EObject) doSwitch(object)} calls
 * {@link #caseXXX(Object) caseXXX} for each class of the model, from the class itself up its supertypes,
 * until one returns a non-null result.
 * @generated
 */
public class LUWStopDatabaseCommandSwitch<T> extends Switch<T> {
	protected static LUWStopDatabaseCommandPackage modelPackage;

	public LUWStopDatabaseCommandSwitch() {
		if (modelPackage == null) {
			modelPackage = LUWStopDatabaseCommandPackage.eINSTANCE;
		}
	}

	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		return ePackage == modelPackage;
	}

	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case LUWStopDatabaseCommandPackage.LUW_STOP_DATABASE_COMMAND: {
				LUWStopDatabaseCommand luwStopDatabaseCommand = (LUWStopDatabaseCommand)theEObject;
				T result = caseLUWStopDatabaseCommand(luwStopDatabaseCommand);
				if (result == null) result = caseLUWGenericCommand(luwStopDatabaseCommand);
				if (result == null) result = caseLUWGenericPureScaleCommand(luwStopDatabaseCommand);
				if (result == null) result = caseAdminCommand(luwStopDatabaseCommand);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	public T caseLUWStopDatabaseCommand(LUWStopDatabaseCommand object) {
		return null;
	}

	public T caseLUWGenericCommand(LUWGenericCommand object) {
		return null;
	}

	public T caseLUWGenericPureScaleCommand(LUWGenericPureScaleCommand object) {
		return null;
	}

	public T caseAdminCommand(AdminCommand object) {
		return null;
	}

	@Override
	public T defaultCase(EObject object) {
		return null;
	}

} //LUWStopDatabaseCommandSwitch
