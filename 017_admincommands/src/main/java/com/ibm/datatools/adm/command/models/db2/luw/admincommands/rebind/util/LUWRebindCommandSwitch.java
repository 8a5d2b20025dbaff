package com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind.LUWRebindCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind.LUWRebindCommandPackage;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy: {@link #doSwitch(EObject) doSwitch(object)} calls
 * {@link #caseXXX(Object) caseXXX} for each class of the model, from the class itself up its supertypes,
 * until one returns a non-null result.
 * @generated
 */
public class LUWRebindCommandSwitch<T> extends Switch<T> {
	protected static LUWRebindCommandPackage modelPackage;

	public LUWRebindCommandSwitch() {
		if (modelPackage == null) {
			modelPackage = LUWRebindCommandPackage.eINSTANCE;
		}
	}

	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		return ePackage == modelPackage;
	}

	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case LUWRebindCommandPackage.LUW_REBIND_COMMAND: {
				LUWRebindCommand luwRebindCommand = (LUWRebindCommand)theEObject;
				T result = caseLUWRebindCommand(luwRebindCommand);
				if (result == null) result = caseLUWGenericCommand(luwRebindCommand);
				if (result == null) result = caseAdminCommand(luwRebindCommand);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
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

} //LUWRebindCommandSwitch
