package com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind97.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind.LUWRebindCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind97.LUW97RebindCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind97.LUW97RebindCommandPackage;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy: {@link #doSwitch(EObject) doSwitch(object)} calls
 * {@link #caseXXX(Object) caseXXX} for each class of the model, from the class itself up its supertypes,
 * until one returns a non-null result.
 * @generated
 */
public class LUW97RebindCommandSwitch<T> extends Switch<T> {
	protected static LUW97RebindCommandPackage modelPackage;

	public LUW97RebindCommandSwitch() {
		if (modelPackage == null) {
			modelPackage = LUW97RebindCommandPackage.eINSTANCE;
		}
	}

	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		return ePackage == modelPackage;
	}

	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case LUW97RebindCommandPackage.LUW97_REBIND_COMMAND: {
				LUW97RebindCommand luw97RebindCommand = (LUW97RebindCommand)theEObject;
				T result = caseLUW97RebindCommand(luw97RebindCommand);
				if (result == null) result = caseLUWRebindCommand(luw97RebindCommand);
				if (result == null) result = caseLUWGenericCommand(luw97RebindCommand);
				if (result == null) result = caseAdminCommand(luw97RebindCommand);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	public T caseLUW97RebindCommand(LUW97RebindCommand object) {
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

} //LUW97RebindCommandSwitch
