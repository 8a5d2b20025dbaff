package com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.LUW95LoadCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.LUW95LoadCommandPackage;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy: {@link #doSwitch(EObject) doSwitch(object)} calls
 * {@link #caseXXX(Object) caseXXX} for each class of the model, from the class itself up its supertypes,
 * until one returns a non-null result.
 * @generated
 */
public class LUW95LoadCommandSwitch<T> extends Switch<T> {
	protected static LUW95LoadCommandPackage modelPackage;

	public LUW95LoadCommandSwitch() {
		if (modelPackage == null) {
			modelPackage = LUW95LoadCommandPackage.eINSTANCE;
		}
	}

	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		return ePackage == modelPackage;
	}

	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case LUW95LoadCommandPackage.LUW95_LOAD_COMMAND: {
				LUW95LoadCommand luw95LoadCommand = (LUW95LoadCommand)theEObject;
				T result = caseLUW95LoadCommand(luw95LoadCommand);
				if (result == null) result = caseLUWLoadCommand(luw95LoadCommand);
				if (result == null) result = caseLUWGenericCommand(luw95LoadCommand);
				if (result == null) result = caseAdminCommand(luw95LoadCommand);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	public T caseLUW95LoadCommand(LUW95LoadCommand object) {
		return null;
	}

	public T caseLUWLoadCommand(LUWLoadCommand object) {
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

} //LUW95LoadCommandSwitch
