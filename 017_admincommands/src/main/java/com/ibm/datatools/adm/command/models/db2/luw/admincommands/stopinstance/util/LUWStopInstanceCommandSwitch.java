package com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopinstance.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.purescale.LUWGenericPureScaleCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopinstance.LUWStopDatabaseManagerPureScaleCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopinstance.LUWStopInstanceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopinstance.LUWStopInstanceCommandPackage;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy: {@link #doSwitch(EObject) doSwitch(object)} calls
 * {@link #caseXXX(Object) caseXXX} for each class of the model, from the class itself up its supertypes,
 * until one returns a non-null result.
 * @generated
 */
public class LUWStopInstanceCommandSwitch<T> extends Switch<T> {
	protected static LUWStopInstanceCommandPackage modelPackage;

	public LUWStopInstanceCommandSwitch() {
		if (modelPackage == null) {
			modelPackage = LUWStopInstanceCommandPackage.eINSTANCE;
		}
	}

	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		return ePackage == modelPackage;
	}

	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case LUWStopInstanceCommandPackage.LUW_STOP_INSTANCE_COMMAND: {
				LUWStopInstanceCommand luwStopInstanceCommand = (LUWStopInstanceCommand)theEObject;
				T result = caseLUWStopInstanceCommand(luwStopInstanceCommand);
				if (result == null) result = caseLUWGenericCommand(luwStopInstanceCommand);
				if (result == null) result = caseAdminCommand(luwStopInstanceCommand);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LUWStopInstanceCommandPackage.LUW_STOP_DATABASE_MANAGER_PURE_SCALE_COMMAND: {
				LUWStopDatabaseManagerPureScaleCommand luwStopDatabaseManagerPureScaleCommand = (LUWStopDatabaseManagerPureScaleCommand)theEObject;
				T result = caseLUWStopDatabaseManagerPureScaleCommand(luwStopDatabaseManagerPureScaleCommand);
				if (result == null) result = caseLUWStopInstanceCommand(luwStopDatabaseManagerPureScaleCommand);
				if (result == null) result = caseLUWGenericPureScaleCommand(luwStopDatabaseManagerPureScaleCommand);
				if (result == null) result = caseLUWGenericCommand(luwStopDatabaseManagerPureScaleCommand);
				if (result == null) result = caseAdminCommand(luwStopDatabaseManagerPureScaleCommand);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	public T caseLUWStopInstanceCommand(LUWStopInstanceCommand object) {
		return null;
	}

	public T caseLUWStopDatabaseManagerPureScaleCommand(LUWStopDatabaseManagerPureScaleCommand object) {
		return null;
	}

	public T caseLUWGenericCommand(LUWGenericCommand object) {
		return null;
	}

	public T caseAdminCommand(AdminCommand object) {
		return null;
	}

	public T caseLUWGenericPureScaleCommand(LUWGenericPureScaleCommand object) {
		return null;
	}

	@Override
	public T defaultCase(EObject object) {
		return null;
	}

} //LUWStopInstanceCommandSwitch
