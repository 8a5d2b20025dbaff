package com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97fp1.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgTableCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97.LUW97ReorgTableCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97fp1.LUW97FP1ReorgCommandPackage;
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
public class LUW97FP1ReorgCommandSwitch<T> extends Switch<T> {
	protected static LUW97FP1ReorgCommandPackage modelPackage;

	public LUW97FP1ReorgCommandSwitch() {
		if (modelPackage == null) {
			modelPackage = LUW97FP1ReorgCommandPackage.eINSTANCE;
		}
	}

	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		return ePackage == modelPackage;
	}

	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case LUW97FP1ReorgCommandPackage.LUW97_FP1_REORG_TABLE_COMMAND: {
				LUW97FP1ReorgTableCommand luw97fp1ReorgTableCommand = (LUW97FP1ReorgTableCommand)theEObject;
				T result = caseLUW97FP1ReorgTableCommand(luw97fp1ReorgTableCommand);
				if (result == null) result = caseLUW97ReorgTableCommand(luw97fp1ReorgTableCommand);
				if (result == null) result = caseLUWReorgTableCommand(luw97fp1ReorgTableCommand);
				if (result == null) result = caseLUWGenericCommand(luw97fp1ReorgTableCommand);
				if (result == null) result = caseAdminCommand(luw97fp1ReorgTableCommand);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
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

} //LUW97FP1ReorgCommandSwitch
