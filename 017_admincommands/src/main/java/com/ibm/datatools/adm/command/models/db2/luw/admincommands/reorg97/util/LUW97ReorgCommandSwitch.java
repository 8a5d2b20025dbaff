package com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgIndexCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgTableCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97.LUW97ReorgCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97.LUW97ReorgIndexCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97.LUW97ReorgTableCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy: {@link #doSwitch(EObject) doSwitch(object)} calls
 * {@link #caseXXX(Object) caseXXX} for each class of the model, from the class itself up its supertypes,
 * until one returns a non-null result.
 * @generated
 */
public class LUW97ReorgCommandSwitch<T> extends Switch<T> {
	protected static LUW97ReorgCommandPackage modelPackage;

	public LUW97ReorgCommandSwitch() {
		if (modelPackage == null) {
			modelPackage = LUW97ReorgCommandPackage.eINSTANCE;
		}
	}

	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		return ePackage == modelPackage;
	}

	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case LUW97ReorgCommandPackage.LUW97_REORG_INDEX_COMMAND: {
				LUW97ReorgIndexCommand luw97ReorgIndexCommand = (LUW97ReorgIndexCommand)theEObject;
				T result = caseLUW97ReorgIndexCommand(luw97ReorgIndexCommand);
				if (result == null) result = caseLUWReorgIndexCommand(luw97ReorgIndexCommand);
				if (result == null) result = caseLUWGenericCommand(luw97ReorgIndexCommand);
				if (result == null) result = caseAdminCommand(luw97ReorgIndexCommand);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LUW97ReorgCommandPackage.LUW97_REORG_TABLE_COMMAND: {
				LUW97ReorgTableCommand luw97ReorgTableCommand = (LUW97ReorgTableCommand)theEObject;
				T result = caseLUW97ReorgTableCommand(luw97ReorgTableCommand);
				if (result == null) result = caseLUWReorgTableCommand(luw97ReorgTableCommand);
				if (result == null) result = caseLUWGenericCommand(luw97ReorgTableCommand);
				if (result == null) result = caseAdminCommand(luw97ReorgTableCommand);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	public T caseLUW97ReorgIndexCommand(LUW97ReorgIndexCommand object) {
		return null;
	}

	public T caseLUW97ReorgTableCommand(LUW97ReorgTableCommand object) {
		return null;
	}

	public T caseLUWReorgIndexCommand(LUWReorgIndexCommand object) {
		return null;
	}

	public T caseLUWGenericCommand(LUWGenericCommand object) {
		return null;
	}

	public T caseAdminCommand(AdminCommand object) {
		return null;
	}

	public T caseLUWReorgTableCommand(LUWReorgTableCommand object) {
		return null;
	}

	@Override
	public T defaultCase(EObject object) {
		return null;
	}

} //LUW97ReorgCommandSwitch
