package com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind91.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind.LUWRebindCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind91.LUW91RebindCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind91.LUW91RebindCommandPackage;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy: {@link #doSwitch(EObject) doSwitch(object)} calls
 * {@link #caseXXX(Object) caseXXX} for each class of the model, from the class itself up its supertypes,
 * until one returns a non-null result.
 * @generated
 */
public class LUW91RebindCommandSwitch<T> extends Switch<T> {
	protected static LUW91RebindCommandPackage modelPackage;

	public LUW91RebindCommandSwitch() {
		if (modelPackage == null) {
			modelPackage = LUW91RebindCommandPackage.eINSTANCE;
		}
	}

	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		return ePackage == modelPackage;
	}

	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case LUW91RebindCommandPackage.LUW91_REBIND_COMMAND: {
				LUW91RebindCommand luw91RebindCommand = (LUW91RebindCommand)theEObject;
				T result = caseLUW91RebindCommand(luw91RebindCommand);
				if (result == null) result = caseLUWRebindCommand(luw91RebindCommand);
				if (result == null) result = caseLUWGenericCommand(luw91RebindCommand);
				if (result == null) result = caseAdminCommand(luw91RebindCommand);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	public T caseLUW91RebindCommand(LUW91RebindCommand object) {
		return null;
	}

	public T caseLUWRebindCommand(LUWRebindCommand object) {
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

} //LUW91RebindCommandSwitch
