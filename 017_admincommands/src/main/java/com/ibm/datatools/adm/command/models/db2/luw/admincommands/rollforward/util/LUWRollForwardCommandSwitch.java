package com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardCommandPackage;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy: {@link #doSwitch(EObject) doSwitch(object)} calls
 * {@link #caseXXX(Object) caseXXX} for each class of the model, from the class itself up its supertypes,
 * until one returns a non-null result.
 * @generated
 */
public class LUWRollForwardCommandSwitch<T> extends Switch<T> {
	protected static LUWRollForwardCommandPackage modelPackage;

	public LUWRollForwardCommandSwitch() {
		if (modelPackage == null) {
			modelPackage = LUWRollForwardCommandPackage.eINSTANCE;
		}
	}

	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		return ePackage == modelPackage;
	}

	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case LUWRollForwardCommandPackage.LUW_ROLL_FORWARD_COMMAND: {
				LUWRollForwardCommand luwRollForwardCommand = (LUWRollForwardCommand)theEObject;
				T result = caseLUWRollForwardCommand(luwRollForwardCommand);
				if (result == null) result = caseLUWGenericCommand(luwRollForwardCommand);
				if (result == null) result = caseAdminCommand(luwRollForwardCommand);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LUWRollForwardCommandPackage.LUW_ROLL_FORWARD_COMMAND_ATTRIBUTES: {
				LUWRollForwardCommandAttributes luwRollForwardCommandAttributes = (LUWRollForwardCommandAttributes)theEObject;
				T result = caseLUWRollForwardCommandAttributes(luwRollForwardCommandAttributes);
				if (result == null) result = caseAdminCommandAttributes(luwRollForwardCommandAttributes);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	public T caseLUWRollForwardCommand(LUWRollForwardCommand object) {
		return null;
	}

	public T caseLUWRollForwardCommandAttributes(LUWRollForwardCommandAttributes object) {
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

} //LUWRollForwardCommandSwitch
