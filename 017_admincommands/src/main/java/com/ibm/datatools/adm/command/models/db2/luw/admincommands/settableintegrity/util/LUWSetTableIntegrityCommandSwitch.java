package com.ibm.datatools.adm.command.models.db2.luw.admincommands.settableintegrity.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settableintegrity.LUWSetTableIntegrityCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settableintegrity.LUWSetTableIntegrityCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settableintegrity.LUWSetTableIntegrityCommandPackage;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy: {@link #doSwitch(EObject) doSwitch(object)} calls
 * {@link #caseXXX(Object) caseXXX} for each class of the model, from the class itself up its supertypes,
 * until one returns a non-null result.
 * @generated
 */
public class LUWSetTableIntegrityCommandSwitch<T> extends Switch<T> {
	protected static LUWSetTableIntegrityCommandPackage modelPackage;

	public LUWSetTableIntegrityCommandSwitch() {
		if (modelPackage == null) {
			modelPackage = LUWSetTableIntegrityCommandPackage.eINSTANCE;
		}
	}

	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		return ePackage == modelPackage;
	}

	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case LUWSetTableIntegrityCommandPackage.LUW_SET_TABLE_INTEGRITY_COMMAND: {
				LUWSetTableIntegrityCommand luwSetTableIntegrityCommand = (LUWSetTableIntegrityCommand)theEObject;
				T result = caseLUWSetTableIntegrityCommand(luwSetTableIntegrityCommand);
				if (result == null) result = caseLUWGenericCommand(luwSetTableIntegrityCommand);
				if (result == null) result = caseAdminCommand(luwSetTableIntegrityCommand);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LUWSetTableIntegrityCommandPackage.LUW_SET_TABLE_INTEGRITY_COMMAND_ATTRIBUTES: {
				LUWSetTableIntegrityCommandAttributes luwSetTableIntegrityCommandAttributes = (LUWSetTableIntegrityCommandAttributes)theEObject;
				T result = caseLUWSetTableIntegrityCommandAttributes(luwSetTableIntegrityCommandAttributes);
				if (result == null) result = caseAdminCommandAttributes(luwSetTableIntegrityCommandAttributes);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	public T caseLUWSetTableIntegrityCommand(LUWSetTableIntegrityCommand object) {
		return null;
	}

	public T caseLUWSetTableIntegrityCommandAttributes(LUWSetTableIntegrityCommandAttributes object) {
		return null;
	}

	public T caseLUWGenericCommand(LUWGenericCommand object) {
		return null;
	}

	public T caseAdminCommand(AdminCommand object) {
		return null;
	}

	public T caseAdminCommandAttributes(AdminCommandAttributes object) {
		return null;
	}

	@Override
	public T defaultCase(EObject object) {
		return null;
	}

} //LUWSetTableIntegrityCommandSwitch
