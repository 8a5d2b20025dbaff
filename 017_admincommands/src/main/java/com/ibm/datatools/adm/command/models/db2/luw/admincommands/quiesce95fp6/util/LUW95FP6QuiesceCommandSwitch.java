package com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce95fp6.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce95fp6.LUW95FP6QuiesceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce95fp6.LUW95FP6QuiesceCommandPackage;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy: {@link #doSwitch(EObject) doSwitch(object)} calls
 * {@link #caseXXX(Object) caseXXX} for each class of the model, from the class itself up its supertypes,
 * until one returns a non-null result.
 * @generated
 */
public class LUW95FP6QuiesceCommandSwitch<T> extends Switch<T> {
	protected static LUW95FP6QuiesceCommandPackage modelPackage;

	public LUW95FP6QuiesceCommandSwitch() {
		if (modelPackage == null) {
			modelPackage = LUW95FP6QuiesceCommandPackage.eINSTANCE;
		}
	}

	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		return ePackage == modelPackage;
	}

	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case LUW95FP6QuiesceCommandPackage.LUW95_FP6_QUIESCE_COMMAND: {
				LUW95FP6QuiesceCommand luw95fp6QuiesceCommand = (LUW95FP6QuiesceCommand)theEObject;
				T result = caseLUW95FP6QuiesceCommand(luw95fp6QuiesceCommand);
				if (result == null) result = caseLUWQuiesceCommand(luw95fp6QuiesceCommand);
				if (result == null) result = caseLUWGenericCommand(luw95fp6QuiesceCommand);
				if (result == null) result = caseAdminCommand(luw95fp6QuiesceCommand);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	public T caseLUW95FP6QuiesceCommand(LUW95FP6QuiesceCommand object) {
		return null;
	}

	public T caseLUWQuiesceCommand(LUWQuiesceCommand object) {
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

} //LUW95FP6QuiesceCommandSwitch
