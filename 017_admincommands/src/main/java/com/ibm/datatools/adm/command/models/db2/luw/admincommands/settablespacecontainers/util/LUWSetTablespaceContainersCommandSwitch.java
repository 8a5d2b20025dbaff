package com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.LUWSetTablespaceContainersCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.LUWSetTablespaceContainersCommandPackage;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy: {@link #doSwitch(EObject) doSwitch(object)} calls
 * {@link #caseXXX(Object) caseXXX} for each class of the model, from the class itself up its supertypes,
 * until one returns a non-null result.
 * @generated
 */
public class LUWSetTablespaceContainersCommandSwitch<T> extends Switch<T> {
	protected static LUWSetTablespaceContainersCommandPackage modelPackage;

	public LUWSetTablespaceContainersCommandSwitch() {
		if (modelPackage == null) {
			modelPackage = LUWSetTablespaceContainersCommandPackage.eINSTANCE;
		}
	}

	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		return ePackage == modelPackage;
	}

	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case LUWSetTablespaceContainersCommandPackage.LUW_SET_TABLESPACE_CONTAINERS_COMMAND: {
				LUWSetTablespaceContainersCommand luwSetTablespaceContainersCommand = (LUWSetTablespaceContainersCommand)theEObject;
				T result = caseLUWSetTablespaceContainersCommand(luwSetTablespaceContainersCommand);
				if (result == null) result = caseLUWGenericCommand(luwSetTablespaceContainersCommand);
				if (result == null) result = caseAdminCommand(luwSetTablespaceContainersCommand);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	public T caseLUWSetTablespaceContainersCommand(LUWSetTablespaceContainersCommand object) {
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

} //LUWSetTablespaceContainersCommandSwitch
