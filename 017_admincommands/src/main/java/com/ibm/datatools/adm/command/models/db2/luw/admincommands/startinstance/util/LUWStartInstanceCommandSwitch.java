package com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.purescale.LUWGenericPureScaleCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartDatabaseManagerPureScaleCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceCommandPackage;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy: {@link #doSwitch(EObject) doSwitch(object)} calls
 * {@link #caseXXX(Object) caseXXX} for each class of the model, from the class itself up its supertypes,
 * until one returns a non-null result.
 * @generated
 */
public class LUWStartInstanceCommandSwitch<T> extends Switch<T> {
	protected static LUWStartInstanceCommandPackage modelPackage;

	public LUWStartInstanceCommandSwitch() {
		if (modelPackage == null) {
			modelPackage = LUWStartInstanceCommandPackage.eINSTANCE;
		}
	}

	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		return ePackage == modelPackage;
	}

	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case LUWStartInstanceCommandPackage.LUW_START_INSTANCE_COMMAND: {
				LUWStartInstanceCommand luwStartInstanceCommand = (LUWStartInstanceCommand)theEObject;
				T result = caseLUWStartInstanceCommand(luwStartInstanceCommand);
				if (result == null) result = caseLUWGenericCommand(luwStartInstanceCommand);
				if (result == null) result = caseAdminCommand(luwStartInstanceCommand);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LUWStartInstanceCommandPackage.LUW_START_DATABASE_MANAGER_PURE_SCALE_COMMAND: {
				LUWStartDatabaseManagerPureScaleCommand luwStartDatabaseManagerPureScaleCommand = (LUWStartDatabaseManagerPureScaleCommand)theEObject;
				T result = caseLUWStartDatabaseManagerPureScaleCommand(luwStartDatabaseManagerPureScaleCommand);
				if (result == null) result = caseLUWStartInstanceCommand(luwStartDatabaseManagerPureScaleCommand);
				if (result == null) result = caseLUWGenericPureScaleCommand(luwStartDatabaseManagerPureScaleCommand);
				if (result == null) result = caseLUWGenericCommand(luwStartDatabaseManagerPureScaleCommand);
				if (result == null) result = caseAdminCommand(luwStartDatabaseManagerPureScaleCommand);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	public T caseLUWStartInstanceCommand(LUWStartInstanceCommand object) {
		return null;
	}

	public T caseLUWStartDatabaseManagerPureScaleCommand(LUWStartDatabaseManagerPureScaleCommand object) {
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

} //LUWStartInstanceCommandSwitch
