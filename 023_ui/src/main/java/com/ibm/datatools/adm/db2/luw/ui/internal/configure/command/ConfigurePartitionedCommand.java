package com.ibm.datatools.adm.db2.luw.ui.internal.configure.command;

import com.ibm.datatools.adm.db2.luw.ui.internal.configure.model.ConfigureParameter;
import com.ibm.datatools.adm.db2.luw.ui.internal.configure.model.ConfigurePartitionedInstance;
import com.ibm.datatools.adm.db2.luw.ui.internal.configure.model.DatabaseParameter;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.PartitionedCommand;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * Extends PartitionedCommand class to generate output/commands for updating 
 * parameters on DBM and DB command lines.
 * 
 */
public abstract class ConfigurePartitionedCommand extends PartitionedCommand {

	/**
	 * Copyright MACRO
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}

	protected String PREFIX = ""; 
	protected String UPDATE = "UPDATE";
	protected String OBJECT = "";
	protected String CFG = "CFG";
	protected String DBPARTITIONNUM = ""; 
	protected String USING = "USING";
	protected String placeholder = ""; 
	protected String placeholderDeferred = "";
	protected String AUTOMATIC = "AUTOMATIC";
	protected String MANUAL = "MANUAL";
	protected String DEFERRED = "DEFERRED";
	/**
	 * Built while OBJECT and DBPARTITIONNUM are still empty. regenerateStatementsFor rebuilds it
	 * before each use.
	 */
	protected String WHAT_TO_UPDATE = new StringBuilder(UPDATE).append(SPACE)
			.append(OBJECT).append(SPACE).append(CFG).append(SPACE).append(
					DBPARTITIONNUM).append(SPACE).append(USING).append(SPACE)
			.toString();
	/**
	 * The command to issue after executing DB CFG command if logging related DB CFG parameters are altered.
	 */
	public static final String CONNECT_RESET = "CONNECT RESET";
	/**
	 * Recomputed on every generateFromParametersChanged call, so it reflects only the most recent
	 * parameter set.
	 */
	protected boolean issueConnectReset = false;
	/**
	 * Model used to collect and generate commands.
	 */
	protected ConfigurePartitionedInstance configureModel;
	/**
	 * HashMap populated by regenerateStatementsFor(String) that contains input for a command identified by a string index.
	 */
	protected HashMap<String, String[]> commands;
	/**
	 * Constants commonly used.
	 */
	protected static final String SPACE = " ";
	protected static final String COMMA = ",";
	/**
	 * The maximum size of the command array.
	 */
	protected static final int MAX_COMMAND_SIZE = 10;
	
	
	// The following variables are just set to avoid the numbers littered
	// everywhere. Each of these corresponds to a keyword associated with a
	// default or deferred parameter.
	protected  int PREFIX_STATEMENT = 0; 
	/**
	 * These indexes are used nowhere in the shown code.
	 */
	protected  int VALUE =  1; 
	protected  int VALUE_AUTO = 2; 
	protected  int AUTO = 3; 
	protected  int MAN = 4; 
	protected  int VALUE_DEF = 5; 
	protected  int VALUE_AUTO_DEF =  6; 
	protected  int AUTO_DEF = 7; 
	protected  int MAN_DEF = 8; 
	
	/**
	 * Strings that contain parameters that are generated immediately (can be issued live);
	 */
	protected List<String> immediate;	
	/**
	 * Strings that contain parameters that will require database to shut down.
	 */
	protected List<String> deferred;	

	public ConfigurePartitionedCommand() {
	}
	/**
	 * Default Constructor
	 * @param model
	 */
	public ConfigurePartitionedCommand(ConfigurePartitionedInstance model) {
		super();
		this.configureModel = model;
		// The model is kept both as configureModel and as the inherited instance field.
		this.instance = model;
		this.commands = new HashMap<String, String[]>();
		this.immediate = new ArrayList<String>();
		this.deferred = new ArrayList<String>();
		// Called from the constructor, so subclass overrides run before subclass field
		// initializers and subclass constructor bodies.
		initializeCommandsList();
	}

	/**
	 * To be implemented in subclasses.
	 */

	public abstract void initializeCommandsList(); 

	/**
	 * Regenerates the statements for a certain command.
	 * @param partition
	 */
	public void regenerateStatementsFor(String partition) {
		// DBPARTITIONNUM is appended without a separator, so it must be empty or begin with a
		// space.
		this.WHAT_TO_UPDATE = new StringBuilder(UPDATE).append(SPACE).append(
				OBJECT).append(SPACE).append(CFG).append(DBPARTITIONNUM)
				.append(SPACE).append(USING).append(SPACE).toString();

		List<String> latest = new ArrayList<String>();
		// The order is prefix, then the immediate update, then the deferred update. Empty parts
		// are dropped.
		if (PREFIX.length() > 0) {
			latest.add(PREFIX);
		}
		if (placeholder.length() > 0) {
			latest.add(new StringBuilder(WHAT_TO_UPDATE).append(placeholder)
					.toString());
		}
		if (placeholderDeferred.length() > 0) {
			latest.add(new StringBuilder(WHAT_TO_UPDATE).append(
					placeholderDeferred).toString());
		}
		String[] statements = latest.toArray(new String[latest.size()]);
		this.commands.put(partition, statements);
	}

	/**
	 * Returns a string describing whether or not a parameter will be switched
	 * to AUTOMATIC or MANUAL after issuing the command.
	 * 
	 * @param parameter
	 *            The parameter that presumably changes its setting.
	 * @param valueChanged
	 *            Whether or not the value has changed or not.
	 * @return A String that indicates the setting that will apply to the
	 *         parameter.
	 */
	public String checkAutomatic(DatabaseParameter parameter,
			boolean valueChanged) {
		// The default flag is the current setting, and the deferred flag is the pending one.
		String currentSetting = parameter.getDefaultValueFlag();
		String newSetting = parameter.getDeferredValueFlag();
		// With no value change, a differing flag alone produces " AUTOMATIC" or " MANUAL". With a
		// value change, only a switch to AUTOMATIC is emitted, compared case-sensitively here.
		if (valueChanged == false
				&& !currentSetting.equalsIgnoreCase(newSetting)) {
			if (newSetting.equalsIgnoreCase(AUTOMATIC)) {
				return new StringBuilder(SPACE).append(AUTOMATIC).toString();
			} else {
				return new StringBuilder(SPACE).append(MANUAL).toString();
			}
		} else if (valueChanged == true && newSetting.equals(AUTOMATIC)) {
			return new StringBuilder(SPACE).append(AUTOMATIC).toString();
		}
		return "";
	}

	/**
	 * Resets the generated statement strings and the connect reset flag.
	 */
	public void reset() {
		this.placeholder = ""; 
		this.placeholderDeferred = "";
		this.issueConnectReset = false;
	}

	/**
	 * Processes parameters that have changed and appends them as key-value commands to the commands array.
	 * @param parameters Collection of parameters that have been altered by the user
	 * @return The String array of commands to be generated.
	 */
	public String[] generateFromParametersChanged(
			Collection<ConfigureParameter> parameters) {

		// Reset on every call so that a CONNECT RESET requirement from an earlier call does not
		// carry over.
		this.issueConnectReset = false;
		// index 0 holds the immediate parameters, index 1 the deferred ones
		String[] results = {"", ""};
		String currentParameter;
		for (ConfigureParameter parameter : parameters) {
			
			// Only dirty parameters are emitted. A dirty parameter whose value is unchanged is
			// emitted by name alone, plus its flag keyword if that changed.
			if (parameter.isDirty()) {
				currentParameter = parameter.getName();
				// Values are compared case-sensitively, so a change only in letter case is
				// treated as a value change.
				if (!parameter.getDefaultValue().equals(parameter.getDeferredValue())) {
					currentParameter = new StringBuilder(currentParameter).append(SPACE).append(parameter.getDeferredValue()).toString();
					
					// Once any logging parameter sets the flag, later parameters cannot clear it.
					if (issueConnectReset == false) {
						issueConnectReset = isLoggingModified(parameter);
					}
					
					if (parameter.isImmediate()) {
						if (results[0].length() > 0) {
							results[0] = new StringBuilder(results[0]).append(SPACE).toString();
						}
						// Each entry ends with a space, and entries are joined with another space.
						// For example: "LOGFILSIZ 1000  NEWLOGPATH /x ".
						results[0] = new StringBuilder(results[0]).append(currentParameter).append(checkAutomatic((DatabaseParameter)parameter, true)).append(SPACE).toString();
					} else {
						if (results[1].length() > 0) {
							results[1] = new StringBuilder(results[1]).append(SPACE).toString();
						}
						results[1] = new StringBuilder(results[1]).append(currentParameter).append(checkAutomatic((DatabaseParameter)parameter, true)).append(SPACE).toString();
					}	
				} else {
					if (parameter.isImmediate()) {
						if (results[0].length() > 0) {
							results[0] = new StringBuilder(results[0]).append(SPACE).toString();
						}
						results[0] = new StringBuilder(results[0]).append(currentParameter).append(checkAutomatic((DatabaseParameter)parameter, false)).append(SPACE).toString();
					} else {
						if (results[1].length() > 0) {
							results[1] = new StringBuilder(results[1]).append(SPACE).toString();
						}
						results[1] = new StringBuilder(results[1]).append(currentParameter).append(checkAutomatic((DatabaseParameter)parameter, false)).append(SPACE).toString();
					}
				}
			}
		}
		
		if (results[1].length() > 0) {
			// The trailing space on the last entry lets DEFERRED be appended directly. For
			// example: "LOGPRIMARY 5 DEFERRED".
			results[1] = new StringBuilder(results[1]).append(DEFERRED).toString();
		}
		return results;
	}
		
	/**
	 * @return the issueConnectReset
	 */
	public boolean shouldIssueConnectReset() {
		return issueConnectReset;
	}

	/**
	 * @param parameter
	 * @return whether altering the parameter requires a connect reset
	 */
	protected boolean isLoggingModified(ConfigureParameter parameter) {
		return false;
	}
}
