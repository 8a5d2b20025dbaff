package com.ibm.datatools.adm.command.models.db2.luw.admincommands.revalidate.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.revalidate.LUWRevalidateCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.revalidate.LUWRevalidateCommandPackage;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy: {@link #doSwitch(EObject) doSwitch(object)} calls
 * {@link #caseXXX(Object) caseXXX} for each class of the model, from the class itself up its supertypes,
 * until one returns a non-null result.
 * @generated
 */
public class LUWRevalidateCommandSwitch<T> extends Switch<T> {
	protected static LUWRevalidateCommandPackage modelPackage;

	public LUWRevalidateCommandSwitch() {
		if (modelPackage == null) {
			modelPackage = LUWRevalidateCommandPackage.eINSTANCE;
		}
	}

	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		return ePackage == modelPackage;
	}

	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case LUWRevalidateCommandPackage.LUW_REVALIDATE_COMMAND: {
				LUWRevalidateCommand luwRevalidateCommand = (LUWRevalidateCommand)theEObject;
				T result = caseLUWRevalidateCommand(luwRevalidateCommand);
				if (result == null) result = caseLUWGenericCommand(luwRevalidateCommand);
				if (result == null) result = caseAdminCommand(luwRevalidateCommand);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	public T caseLUWRevalidateCommand(LUWRevalidateCommand object) {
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

} //LUWRevalidateCommandSwitch
