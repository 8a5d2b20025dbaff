package com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg105.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgTableCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg105.LUW105ReorgCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg105.LUW105ReorgTableCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97.LUW97ReorgTableCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97fp1.LUW97FP1ReorgTableCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy: {@link #doSwitch(EObject) doSwitch(object)} calls
 * {@link #caseXXX(Object) caseXXX} for each class of the model, from the class itself up its supertypes,
 * until one returns a non-null result.
 * @generated
 */
public class LUW105ReorgCommandSwitch<T> extends Switch<T> {
	protected static LUW105ReorgCommandPackage modelPackage;

	public LUW105ReorgCommandSwitch() {
		if (modelPackage == null) {
			modelPackage = LUW105ReorgCommandPackage.eINSTANCE;
		}
	}

	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		return ePackage == modelPackage;
	}

	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case LUW105ReorgCommandPackage.LUW105_REORG_TABLE_COMMAND: {
				LUW105ReorgTableCommand luw105ReorgTableCommand = (LUW105ReorgTableCommand)theEObject;
				T result = caseLUW105ReorgTableCommand(luw105ReorgTableCommand);
				if (result == null) result = caseLUW97FP1ReorgTableCommand(luw105ReorgTableCommand);
				if (result == null) result = caseLUW97ReorgTableCommand(luw105ReorgTableCommand);
				if (result == null) result = caseLUWReorgTableCommand(luw105ReorgTableCommand);
				if (result == null) result = caseLUWGenericCommand(luw105ReorgTableCommand);
				if (result == null) result = caseAdminCommand(luw105ReorgTableCommand);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	public T caseLUW105ReorgTableCommand(LUW105ReorgTableCommand object) {
		return null;
	}

	public T caseLUW97FP1ReorgTableCommand(LUW97FP1ReorgTableCommand object) {
		return null;
	}

	public T caseLUW97ReorgTableCommand(LUW97ReorgTableCommand object) {
		return null;
	}

	public T caseLUWReorgTableCommand(LUWReorgTableCommand object) {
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

} //LUW105ReorgCommandSwitch
