/*
 * Keeps, in one shared instance, the script execution preferences that a command model helper
 * registers for an admin command, keyed by that command object. A lookup for a command with
 * nothing registered, or with null registered, gets a new GenericScriptExecutionPreferences, so
 * callers never receive null. An entry stays until removeExecutionPreferencesFromFactory is called
 * for its command. All three accessors synchronize on the instance, so threads see each other's
 * puts and removes.
 */
package com.ibm.datatools.adm.expertassistant.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.core.runner.script.execution.preferences.GenericScriptExecutionPreferences;

import java.util.HashMap;

/**
 * The execution preferences of each admin command's scripts: those a command model helper put in
 * for its command, else the generic ones.
 */
public class ExpertAssistantExecutionPreferencesFactory {

	private static final ExpertAssistantExecutionPreferencesFactory INSTANCE = new ExpertAssistantExecutionPreferencesFactory();

	private final HashMap<AdminCommand, GenericScriptExecutionPreferences> executionPreferences = new HashMap<AdminCommand, GenericScriptExecutionPreferences>();

	private ExpertAssistantExecutionPreferencesFactory() {
	}

	public static ExpertAssistantExecutionPreferencesFactory getInstance() {
		return INSTANCE;
	}

	public synchronized void addExecutionPreferencesToFactory(AdminCommand adminCommand, GenericScriptExecutionPreferences preferences) {
		executionPreferences.put(adminCommand, preferences);
	}

	public synchronized void removeExecutionPreferencesFromFactory(AdminCommand adminCommand) {
		executionPreferences.remove(adminCommand);
	}

	public synchronized GenericScriptExecutionPreferences getExecutionPreferences(AdminCommand adminCommand) {
		GenericScriptExecutionPreferences preferences = executionPreferences.get(adminCommand);
		// The default is a new object on every call, so a change a caller makes to it is not seen
		// by the next lookup for the same command.
		return preferences != null ? preferences : new GenericScriptExecutionPreferences();
	}
}
