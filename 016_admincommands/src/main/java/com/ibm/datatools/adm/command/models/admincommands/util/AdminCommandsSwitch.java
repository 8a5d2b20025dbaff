/*
 * Dispatches a model object to the case method for its class in this package, for each of the four
 * classes listed. Each case tries only the object's own case method and falls back to defaultCase
 * when that returns null, since none of these classes chains to a supertype here. The EMF Switch
 * base class calls doSwitch with the classifier ID once isSwitchFor has accepted the package.
 * Subclasses override the case methods to return non-null results.
 */
package com.ibm.datatools.adm.command.models.admincommands.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAnnotation;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.CommandObject;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsPackage;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * The switch of the model: calls the case method of an object's class, then those of its super
 * types, until one gives a non-null result, else defaultCase.
 */
public class AdminCommandsSwitch<T> extends Switch<T> {
	/**
	 * Static and shared by every instance; the first constructor call fills it from eINSTANCE,
	 * which initializes the package.
	 */
	protected static AdminCommandsPackage modelPackage;

	public AdminCommandsSwitch() {
		if (modelPackage == null) {
			modelPackage = AdminCommandsPackage.eINSTANCE;
		}
	}

	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		// Compares by identity against the package instance that was stored.
		return ePackage == modelPackage;
	}

	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
		case AdminCommandsPackage.ADMIN_COMMAND_ANNOTATION: {
			AdminCommandAnnotation adminCommandAnnotation = (AdminCommandAnnotation) theEObject;
			T result = caseAdminCommandAnnotation(adminCommandAnnotation);
			// A null result from the case method means the case was not handled, so defaultCase
			// decides.
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case AdminCommandsPackage.ADMIN_COMMAND: {
			AdminCommand adminCommand = (AdminCommand) theEObject;
			T result = caseAdminCommand(adminCommand);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case AdminCommandsPackage.COMMAND_OBJECT: {
			CommandObject commandObject = (CommandObject) theEObject;
			T result = caseCommandObject(commandObject);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES: {
			AdminCommandAttributes adminCommandAttributes = (AdminCommandAttributes) theEObject;
			T result = caseAdminCommandAttributes(adminCommandAttributes);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		// Covers any classifier ID not listed, such as a data type of the package.
		default:
			return defaultCase(theEObject);
		}
	}

	public T caseAdminCommandAnnotation(AdminCommandAnnotation object) {
		return null;
	}

	public T caseAdminCommand(AdminCommand object) {
		return null;
	}

	public T caseCommandObject(CommandObject object) {
		return null;
	}

	public T caseAdminCommandAttributes(AdminCommandAttributes object) {
		return null;
	}

	@Override
	public T defaultCase(EObject object) {
		// With no overrides, every doSwitch call therefore returns null.
		return null;
	}
}
