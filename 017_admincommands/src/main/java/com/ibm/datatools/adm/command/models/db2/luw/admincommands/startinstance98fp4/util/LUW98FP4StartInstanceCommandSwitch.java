package com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance98fp4.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.purescale.LUWGenericPureScaleCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartDatabaseManagerPureScaleCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance98fp4.LUW98FP4StartInstanceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance98fp4.LUW98FP4StartInstanceCommandPackage;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy: {@link #doSwitch(EObject) doSwitch(object)} calls
 * {@link #caseXXX(Object) caseXXX} for each class of the model, from the class itself up its supertypes,
 * until one returns a non-null result.
 * @generated
 */
public class LUW98FP4StartInstanceCommandSwitch<T> extends Switch<T> {
	protected static LUW98FP4StartInstanceCommandPackage modelPackage;

	public LUW98FP4StartInstanceCommandSwitch() {
		if (modelPackage == null) {
			modelPackage = LUW98FP4StartInstanceCommandPackage.eINSTANCE;
		}
	}

	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		return ePackage == modelPackage;
	}

	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case LUW98FP4StartInstanceCommandPackage.LUW98_FP4_START_INSTANCE_COMMAND: {
				LUW98FP4StartInstanceCommand luw98fp4StartInstanceCommand = (LUW98FP4StartInstanceCommand)theEObject;
				T result = caseLUW98FP4StartInstanceCommand(luw98fp4StartInstanceCommand);
				if (result == null) result = caseLUWStartDatabaseManagerPureScaleCommand(luw98fp4StartInstanceCommand);
				if (result == null) result = caseLUWStartInstanceCommand(luw98fp4StartInstanceCommand);
				if (result == null) result = caseLUWGenericPureScaleCommand(luw98fp4StartInstanceCommand);
				if (result == null) result = caseLUWGenericCommand(luw98fp4StartInstanceCommand);
				if (result == null) result = caseAdminCommand(luw98fp4StartInstanceCommand);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	public T caseLUW98FP4StartInstanceCommand(LUW98FP4StartInstanceCommand object) {
		return null;
	}

	public T caseLUWStartDatabaseManagerPureScaleCommand(LUWStartDatabaseManagerPureScaleCommand object) {
		return null;
	}

	public T caseLUWStartInstanceCommand(LUWStartInstanceCommand object) {
		return null;
	}

	public T caseLUWGenericPureScaleCommand(LUWGenericPureScaleCommand object) {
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

} //LUW98FP4StartInstanceCommandSwitch
