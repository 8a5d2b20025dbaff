package com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceCommandPackage;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy: {@link #doSwitch(EObject) doSwitch(object)} calls
 * {@link #caseXXX(Object) caseXXX} for each class of the model, from the class itself up its supertypes,
 * until one returns a non-null result.
 * @generated
 */
public class LUWQuiesceCommandSwitch<T> extends Switch<T> {
	protected static LUWQuiesceCommandPackage modelPackage;

	public LUWQuiesceCommandSwitch() {
		if (modelPackage == null) {
			modelPackage = LUWQuiesceCommandPackage.eINSTANCE;
		}
	}

	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		return ePackage == modelPackage;
	}

	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case LUWQuiesceCommandPackage.LUW_QUIESCE_COMMAND: {
				LUWQuiesceCommand luwQuiesceCommand = (LUWQuiesceCommand)theEObject;
				T result = caseLUWQuiesceCommand(luwQuiesceCommand);
				if (result == null) result = caseLUWGenericCommand(luwQuiesceCommand);
				if (result == null) result = caseAdminCommand(luwQuiesceCommand);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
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

} //LUWQuiesceCommandSwitch
