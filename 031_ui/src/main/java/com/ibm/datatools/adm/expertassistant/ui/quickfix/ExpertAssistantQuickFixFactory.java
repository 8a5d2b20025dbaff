package com.ibm.datatools.adm.expertassistant.ui.quickfix;

import com.ibm.datatools.adm.expertassistant.ui.internal.i18n.IAManager;

/**
 * This abstract class is used by classes wishing to implement a quick fix
 * factory to be used by items in the DBA watch list view when creating items
 * (e.g. quick fixes and resolutions).
 * 
 */
public abstract class ExpertAssistantQuickFixFactory {

	/**
	 * @param quickFixName
	 *            The name of quick fix.
	 * @return The quick fix.
	 */
	protected ExpertAssistantQuickFix createQuickFix(String quickFixName) {
		// A new quick fix starts with empty object and resolution lists and no validation entry.
		return new ExpertAssistantQuickFix(quickFixName);
	}

	/**
	 * @return The remove command objects quick fix resolution.
	 */
	protected ExpertAssistantRemoveCommandObjectsResolution createRemoveCommandObjectsResolution() {
		// Each call returns a new resolution with an empty object list, named with the localized
		// remove-command-objects label.
		return new ExpertAssistantRemoveCommandObjectsResolution(
				IAManager.EA_REMOVE_COMMAND_OBJECTS_RESOLUTION);
	}
}
