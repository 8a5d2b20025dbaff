package com.ibm.datatools.adm.command.models.db2.luw.admincommands.unquiesce.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.unquiesce.LUWUnQuiesceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.unquiesce.LUWUnquiesceCommandPackage;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy: {@link #doSwitch(EObject) doSwitch(object)} calls
 * {@link #caseXXX(Object) caseXXX} for each class of the model, from the class itself up its supertypes,
 * until one returns a non-null result.
 * @generated
 */
public class LUWUnquiesceCommandSwitch<T> extends Switch<T> {
	protected static LUWUnquiesceCommandPackage modelPackage;

	public LUWUnquiesceCommandSwitch() {
		if (modelPackage == null) {
			modelPackage = LUWUnquiesceCommandPackage.eINSTANCE;
		}
	}

	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		return ePackage == modelPackage;
	}

	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case LUWUnquiesceCommandPackage.LUW_UN_QUIESCE_COMMAND: {
				LUWUnQuiesceCommand luwUnQuiesceCommand = (LUWUnQuiesceCommand)theEObject;
				T result = caseLUWUnQuiesceCommand(luwUnQuiesceCommand);
				if (result == null) result = caseLUWGenericCommand(luwUnQuiesceCommand);
				if (result == null) result = caseAdminCommand(luwUnQuiesceCommand);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	public T caseLUWUnQuiesceCommand(LUWUnQuiesceCommand object) {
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

} //LUWUnquiesceCommandSwitch
