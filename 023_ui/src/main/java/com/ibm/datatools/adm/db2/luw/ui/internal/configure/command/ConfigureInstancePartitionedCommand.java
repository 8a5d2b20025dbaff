package com.ibm.datatools.adm.db2.luw.ui.internal.configure.command;

import com.ibm.datatools.adm.db2.luw.ui.internal.configure.model.ConfigureParameter;
import com.ibm.datatools.adm.db2.luw.ui.internal.configure.model.ConfigurePartitionedInstance;

import java.util.Collection;

/**
 * Extends the ConfigurePartitionedCommand to provide functionality to alter DBM
 * cfg
 * 
 */
public class ConfigureInstancePartitionedCommand extends
		ConfigurePartitionedCommand {

	/**
	 * Constructor that establishes the command as being an instance of a
	 * partitioned data model.
	 * 
	 * @param model
	 *            (ConfigurePartitionedInstance) to be used for generating the
	 *            commands.
	 */
	public ConfigureInstancePartitionedCommand(
			ConfigurePartitionedInstance model) {
		super(model);
		this.OBJECT = "DBM";
	}

	/**
	 * Initializes the command list with the various statements that will
	 * eventually comprise the commands.
	 */
	public void initializeCommandsList() {
		// DBM configuration has a single target, so "INSTANCE" is the only key and is used both to
		// look up parameters and to store statements.
		this.commands.put("INSTANCE", new String[MAX_COMMAND_SIZE]);
	}

	/**
	 * Generates the commands based on the parameters that have changed in our
	 * configure model object.
	 * 
	 * @return An array of string containing the commands for the changes
	 *         applied to the model.
	 */
	public String[] generateCommands() {

		// Set before generateFromParametersChanged runs, but that method resets the flag itself.
		// It stays false only because isLoggingModified is not overridden here.
		this.issueConnectReset = false; // DBM commands never perform connect
										// reset

		Collection<ConfigureParameter> parameters = configureModel
				.getParametersFor("INSTANCE").getParameterList();
		String[] results = generateFromParametersChanged(parameters);
		this.placeholder = results[0];
		this.placeholderDeferred = results[1];
		regenerateStatementsFor("INSTANCE");
		// Returns at most two statements, immediate then deferred, and an empty array when nothing
		// changed.
		return this.commands.get("INSTANCE");
	}
	
	/**
	 * Copyright MACRO
	 *  
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}

}
