/*
 * Dispatches on the EMF classifier ID of an object from the expert assistant commands package. For
 * an ExpertAssistantCommand it calls caseExpertAssistantCommand and falls back to defaultCase when
 * that gives null. An object of any other classifier goes straight to defaultCase. Subclasses
 * override the case methods to return results; both defaults here return null.
 */
package com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.util;

import com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommand;
import com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommandsPackage;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * The switch of the model: calls the case method of an object's class, then those of its super
 * types, until one gives a non-null result, else defaultCase.
 */
public class ExpertAssistantCommandsSwitch<T> extends Switch<T> {
	/**
	 * Static and set by the first switch constructed, then shared by all instances.
	 */
	protected static ExpertAssistantCommandsPackage modelPackage;

	public ExpertAssistantCommandsSwitch() {
		if (modelPackage == null) {
			modelPackage = ExpertAssistantCommandsPackage.eINSTANCE;
		}
	}

	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		// Compares by identity with the package instance, so only this exact package is handled by
		// doSwitch(int, EObject).
		return ePackage == modelPackage;
	}

	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
		case ExpertAssistantCommandsPackage.EXPERT_ASSISTANT_COMMAND: {
			ExpertAssistantCommand expertAssistantCommand = (ExpertAssistantCommand) theEObject;
			T result = caseExpertAssistantCommand(expertAssistantCommand);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		default:
			return defaultCase(theEObject);
		}
	}

	public T caseExpertAssistantCommand(ExpertAssistantCommand object) {
		return null;
	}

	@Override
	public T defaultCase(EObject object) {
		return null;
	}
}
