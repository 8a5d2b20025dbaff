package com.ibm.datatools.adm.command.models.db2.luw.admincommands.load105.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load105.LUW105LoadCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load105.LUW105LoadCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.LUW95LoadCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy: {@link #doSwitch(EObject) doSwitch(object)} calls
 * {@link #caseXXX(Object) caseXXX} for each class of the model, from the class itself up its supertypes,
 * until one returns a non-null result.
 * @generated
 */
public class LUW105LoadCommandSwitch<T> extends Switch<T> {
	protected static LUW105LoadCommandPackage modelPackage;

	public LUW105LoadCommandSwitch() {
		if (modelPackage == null) {
			modelPackage = LUW105LoadCommandPackage.eINSTANCE;
		}
	}

	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		return ePackage == modelPackage;
	}

	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case LUW105LoadCommandPackage.LUW105_LOAD_COMMAND: {
				LUW105LoadCommand luw105LoadCommand = (LUW105LoadCommand)theEObject;
				T result = caseLUW105LoadCommand(luw105LoadCommand);
				if (result == null) result = caseLUW95LoadCommand(luw105LoadCommand);
				if (result == null) result = caseLUWLoadCommand(luw105LoadCommand);
				if (result == null) result = caseLUWGenericCommand(luw105LoadCommand);
				if (result == null) result = caseAdminCommand(luw105LoadCommand);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	public T caseLUW105LoadCommand(LUW105LoadCommand object) {
		return null;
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

} //LUW105LoadCommandSwitch
