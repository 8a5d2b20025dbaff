package com.ibm.datatools.adm.command.models.db2.luw.admincommands.runstats.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.runstats.LUWRunstatsCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.runstats.LUWRunstatsCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.runstats.LUWRunstatsCommandPackage;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy: {@link #doSwitch(EObject) doSwitch(object)} calls
 * {@link #caseXXX(Object) caseXXX} for each class of the model, from the class itself up its supertypes,
 * until one returns a non-null result.
 * @generated
 */
public class LUWRunstatsCommandSwitch<T> extends Switch<T> {
	protected static LUWRunstatsCommandPackage modelPackage;

	public LUWRunstatsCommandSwitch() {
		if (modelPackage == null) {
			modelPackage = LUWRunstatsCommandPackage.eINSTANCE;
		}
	}

	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		return ePackage == modelPackage;
	}

	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case LUWRunstatsCommandPackage.LUW_RUNSTATS_COMMAND: {
				LUWRunstatsCommand luwRunstatsCommand = (LUWRunstatsCommand)theEObject;
				T result = caseLUWRunstatsCommand(luwRunstatsCommand);
				if (result == null) result = caseLUWGenericCommand(luwRunstatsCommand);
				if (result == null) result = caseAdminCommand(luwRunstatsCommand);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LUWRunstatsCommandPackage.LUW_RUNSTATS_COMMAND_ATTRIBUTES: {
				LUWRunstatsCommandAttributes luwRunstatsCommandAttributes = (LUWRunstatsCommandAttributes)theEObject;
				T result = caseLUWRunstatsCommandAttributes(luwRunstatsCommandAttributes);
				if (result == null) result = caseAdminCommandAttributes(luwRunstatsCommandAttributes);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	public T caseLUWRunstatsCommand(LUWRunstatsCommand object) {
		return null;
	}

	public T caseLUWRunstatsCommandAttributes(LUWRunstatsCommandAttributes object) {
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

} //LUWRunstatsCommandSwitch
