package com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance95fp6.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance95fp6.LUW95FP6StartInstanceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance95fp6.LUW95FP6StartInstanceCommandPackage;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy: {@link #doSwitch(EObject) doSwitch(object)} calls
 * {@link #caseXXX(Object) caseXXX} for each class of the model, from the class itself up its supertypes,
 * until one returns a non-null result.
 * @generated
 */
public class LUW95FP6StartInstanceCommandSwitch<T> extends Switch<T> {
	protected static LUW95FP6StartInstanceCommandPackage modelPackage;

	public LUW95FP6StartInstanceCommandSwitch() {
		if (modelPackage == null) {
			modelPackage = LUW95FP6StartInstanceCommandPackage.eINSTANCE;
		}
	}

	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		return ePackage == modelPackage;
	}

	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case LUW95FP6StartInstanceCommandPackage.LUW95_FP6_START_INSTANCE_COMMAND: {
				LUW95FP6StartInstanceCommand luw95fp6StartInstanceCommand = (LUW95FP6StartInstanceCommand)theEObject;
				T result = caseLUW95FP6StartInstanceCommand(luw95fp6StartInstanceCommand);
				if (result == null) result = caseLUWStartInstanceCommand(luw95fp6StartInstanceCommand);
				if (result == null) result = caseLUWGenericCommand(luw95fp6StartInstanceCommand);
				if (result == null) result = caseAdminCommand(luw95fp6StartInstanceCommand);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	public T caseLUW95FP6StartInstanceCommand(LUW95FP6StartInstanceCommand object) {
		return null;
	}

	public T caseLUWStartInstanceCommand(LUWStartInstanceCommand object) {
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

} //LUW95FP6StartInstanceCommandSwitch
