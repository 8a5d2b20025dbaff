package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy: {@link #doSwitch(EObject) doSwitch(object)} calls
 * {@link #caseXXX(Object) caseXXX} for each class of the model, from the class itself up its supertypes,
 * until one returns a non-null result.
 * @generated
 */
public class LUWConfigureLoggingCommandSwitch<T> extends Switch<T> {
	protected static LUWConfigureLoggingCommandPackage modelPackage;

	public LUWConfigureLoggingCommandSwitch() {
		if (modelPackage == null) {
			modelPackage = LUWConfigureLoggingCommandPackage.eINSTANCE;
		}
	}

	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		return ePackage == modelPackage;
	}

	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case LUWConfigureLoggingCommandPackage.LUW_CONFIGURE_LOGGING_COMMAND: {
				LUWConfigureLoggingCommand luwConfigureLoggingCommand = (LUWConfigureLoggingCommand)theEObject;
				T result = caseLUWConfigureLoggingCommand(luwConfigureLoggingCommand);
				if (result == null) result = caseLUWGenericCommand(luwConfigureLoggingCommand);
				if (result == null) result = caseAdminCommand(luwConfigureLoggingCommand);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LUWConfigureLoggingCommandPackage.LUW_CONFIGURE_LOGGING_COMMAND_ATTRIBUTES: {
				LUWConfigureLoggingCommandAttributes luwConfigureLoggingCommandAttributes = (LUWConfigureLoggingCommandAttributes)theEObject;
				T result = caseLUWConfigureLoggingCommandAttributes(luwConfigureLoggingCommandAttributes);
				if (result == null) result = caseAdminCommandAttributes(luwConfigureLoggingCommandAttributes);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	public T caseLUWConfigureLoggingCommand(LUWConfigureLoggingCommand object) {
		return null;
	}

	public T caseLUWConfigureLoggingCommandAttributes(LUWConfigureLoggingCommandAttributes object) {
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

} //LUWConfigureLoggingCommandSwitch
