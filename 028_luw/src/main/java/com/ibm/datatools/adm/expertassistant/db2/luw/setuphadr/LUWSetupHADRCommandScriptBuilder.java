package com.ibm.datatools.adm.expertassistant.db2.luw.setuphadr;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWLoadCopyMediaType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommandAttributes;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.commands.ddl.LUWGenericCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.script.ExpertAssistantScript;
import com.ibm.datatools.core.connection.information.IConnectionDescriptor;
import com.ibm.datatools.core.connection.information.IConnectionInformationService;

import java.util.ArrayList;

import org.eclipse.datatools.connectivity.internal.ConnectionProfile;

/**
 * This is the base class containing utilities and common scripting behaviour needed to script the
 * SETUP HADR EA. It contains the core framework needed to build multiple scripts.
 */

public class LUWSetupHADRCommandScriptBuilder extends LUWGenericCommandScriptBuilder {
	protected final String UPDATE_DB_CFG = "UPDATE DB CFG FOR ";
	private final String DEACTIVATE_COMMAND = "DEACTIVATE DATABASE ";
	private final String START_HADR = "START HADR ON DATABASE ";
	private final String UPDATE_ALTERNATE_COMMAND = "UPDATE ALTERNATE SERVER FOR DATABASE ";
	/**
	 * In the command line processor, the leading "!" hands the rest of the line to the operating
	 * system shell, which is how db2set runs from inside a script.
	 */
	protected final String DB2SET = "!db2set ";
	private final String COPY_NO_OVERRIDE = "DB2_LOAD_COPY_NO_OVERRIDE=";
	private final String DOUBLE_QUOTES = "\"";

	private String primaryDatabaseName = null;

	// Not used here; the scripts are built in generateScripts
	protected ArrayList<String> generateScriptStatements(AdminCommand adminCommand) {
		// This returns null. Statement lists are built per script in generateScripts, which
		// replaces the single-list flow of the generic builder.
		return null;
	}

	/*
	 * Driver method that will build the list of scripts that will be returned to the user.
	 */
	@Override
	protected ArrayList<ExpertAssistantScript> generateScripts(AdminCommand adminCommand) {

		// Get the input details needed to execute the SETUP HADR EA
		LUWSetupHADRCommand ea = (LUWSetupHADRCommand) adminCommand;
		LUWSetupHADRCommandAttributes commandAttributes =
				(LUWSetupHADRCommandAttributes) ExpertAssistantUtilities
						.getAdminCommandAttributes(ea);
		ConnectionProfile primaryDatabaseConnectionProfile =
				(ConnectionProfile) commandAttributes.getPrimaryConnectionProfile();
		ConnectionProfile standbyDatabaseConnectionProfile =
				(ConnectionProfile) commandAttributes.getStandbyConnectionProfile();

		// Setup the list of resulting EA scripts
		ArrayList<ExpertAssistantScript> scriptList = new ArrayList<ExpertAssistantScript>();

		// Every helper reads this field rather than taking the name as a parameter, so it must be
		// set before any statement list is built. The standby statements also use this name, so
		// both databases are addressed by the same name.
		primaryDatabaseName = ea.getPrimaryDatabaseName();
		// Primary Database script creation
		ExpertAssistantScript primaryDatabaseExecutionScript = new ExpertAssistantScript();

		primaryDatabaseExecutionScript.setScriptStatements(this.
				generateVersonSpecificPrimaryDatabaseScriptCommands(ea, commandAttributes));
		IConnectionDescriptor primaryConnectionDescriptor =
				IConnectionInformationService.INSTANCE
						.getConnectionInformation(primaryDatabaseConnectionProfile);
		primaryDatabaseExecutionScript.setConnectionDescriptor(primaryConnectionDescriptor);
		// The file-transfer step is attached only when there are objects to copy. It runs as a
		// pre-execution operation of the primary script, so the transfer happens before any
		// primary configuration statement.
		if (ea.getCopyObjects().size() > 0) {
			LUWSetupHADRCopyObjectsScriptJobOperation copyObjectsFileTransfer =
					new LUWSetupHADRCopyObjectsScriptJobOperation(
							IAManager.SETUP_HADR_FILE_TRANSFER_SCRIPT_NAME);
			primaryDatabaseExecutionScript.addPreExecutionOperation(copyObjectsFileTransfer);
		}
		scriptList.add(primaryDatabaseExecutionScript);

		// Standby Database Script Creation
		ExpertAssistantScript standbyDatabaseScript = new ExpertAssistantScript();
		standbyDatabaseScript.setScriptStatements(this
				.generateVersionSpecificStandbyDatabaseScriptCommands(ea, commandAttributes));
		IConnectionDescriptor standbyConnectionDescriptor =
				IConnectionInformationService.INSTANCE
						.getConnectionInformation(standbyDatabaseConnectionProfile);
		standbyDatabaseScript.setConnectionDescriptor(standbyConnectionDescriptor);
		scriptList.add(standbyDatabaseScript);

		// Start HADR on primary database
		ExpertAssistantScript primaryDatabaseStartHADRScript = new ExpertAssistantScript();
		primaryDatabaseStartHADRScript
				.setScriptStatements(this.generatePrimaryDatabaseStartHADRScriptCommands(ea));
		// This reuses the primary descriptor, so this third script runs against the same
		// connection as the first one.
		primaryDatabaseStartHADRScript.setConnectionDescriptor(primaryConnectionDescriptor);
		scriptList.add(primaryDatabaseStartHADRScript);

		return scriptList;
	}

	/**
	 * Method to return the default statements for the primary database script specific to the
	 * version of SETUP HADR.
	 */
	protected ArrayList<String> generateVersonSpecificPrimaryDatabaseScriptCommands(
			LUWSetupHADRCommand ea, LUWSetupHADRCommandAttributes commandAttributes) {
		ArrayList<String> statements = new ArrayList<String>();

		// The order is configuration, then the registry and instance restart, then the quiesce
		// cycle. The quiesce therefore runs on the restarted instance.
		statements.addAll(this.generatePrimaryDatabaseScriptCommands(ea, commandAttributes));
		statements.addAll(this.generateVersionSpecificRegistryCommands(ea));
		statements.addAll(this.generatePrimaryQuiesceScriptCommands(ea));

		return statements;
	}

	/**
	 * Method to return the default statements for the standby database script specific to the
	 * version of SETUP HADR.
	 */
	protected ArrayList<String> generateVersionSpecificStandbyDatabaseScriptCommands(
			LUWSetupHADRCommand ea, LUWSetupHADRCommandAttributes commandAttributes) {
		ArrayList<String> statements = new ArrayList<String>();

		// The standby is configured, restarted if registry values changed, and only then started
		// as standby.
		statements.addAll(this.generateStandbyDatabaseScriptCommands(ea, commandAttributes));
		// Registry commands are emitted in both the primary and the standby scripts because db2set
		// applies to each instance separately.
		statements.addAll(this.generateVersionSpecificRegistryCommands(ea));
		statements.addAll(this.generateStandbyDatabaseStartHADRScriptCommands(ea));

		return statements;
	}

	/**
	 * Method that generates the set of statements that will be applied to the primary database.
	 */
	protected ArrayList<String> generatePrimaryDatabaseScriptCommands(LUWSetupHADRCommand ea,
			LUWSetupHADRCommandAttributes commandAttributes) {

		ArrayList<String> statements = new ArrayList<String>();

		if (ea.getClientRerouteOptions().isClientReroute()) {
			statements.add("--Primary Database Configuration Commands");
			statements.add("-- Configure primary databases for client reroute - "
					+ ea.getPrimaryHostName() + "(" + ea.getPrimaryInstanceName() + ") - "
					+ primaryDatabaseName);
			// For example, with alternate host h2 and port 50000 this emits "UPDATE ALTERNATE
			// SERVER FOR DATABASE <name> USING HOSTNAME h2 PORT 50000".
			statements.add(UPDATE_ALTERNATE_COMMAND + primaryDatabaseName + " USING HOSTNAME "
					+ ea.getClientRerouteOptions().getAlternatePrimaryHostName() + " PORT "
					+ ea.getClientRerouteOptions().getAlternatePrimaryPortNumber());
		}

		statements.add("-- Update HADR configuration parameters on primary database - "
				+ ea.getPrimaryHostName() + "(" + ea.getPrimaryInstanceName() + ") - "
				+ primaryDatabaseName);
		// The parameter is written only when it is requested and not already on, so an
		// already-configured database gets no redundant update. The standby uses the same test.
		if (!commandAttributes.isCurrentLogIndexBuild() && ea.isLogIndexBuild()) {
			statements.add(UPDATE_DB_CFG + primaryDatabaseName + " USING LOGINDEXBUILD ON ");
		}
		if (!commandAttributes.isCurrentIndexRec() && ea.isIndexRec()) {
			statements.add(UPDATE_DB_CFG + primaryDatabaseName + " USING INDEXREC RESTART ");
		}
		// These values point the primary at the standby. The sync mode and timeout lines use the
		// same values as the standby script.
		statements
				.add(UPDATE_DB_CFG + primaryDatabaseName + " USING HADR_LOCAL_HOST " +
						ea.getPrimaryHostName());
		statements
				.add(UPDATE_DB_CFG + primaryDatabaseName + " USING HADR_LOCAL_SVC " +
						ea.getPrimaryHADRService());
		statements.add(UPDATE_DB_CFG + primaryDatabaseName + " USING HADR_REMOTE_HOST " +
				ea.getStandbyHostName());
		statements
				.add(UPDATE_DB_CFG + primaryDatabaseName + " USING HADR_REMOTE_SVC " +
						ea.getStandbyHADRService());
		statements.add(UPDATE_DB_CFG + primaryDatabaseName + " USING HADR_REMOTE_INST " +
				ea.getStandbyInstanceName());
		statements.add(UPDATE_DB_CFG + primaryDatabaseName + " USING HADR_SYNCMODE " +
				ea.getSynchronizationMode());
		statements.add(UPDATE_DB_CFG + primaryDatabaseName + " USING HADR_TIMEOUT " +
				ea.getTimeOut());

		return statements;
	}

	/** Method to quiesce the primary database to prepare it for HADR operation. */
	protected ArrayList<String> generatePrimaryQuiesceScriptCommands(LUWSetupHADRCommand ea) {

		ArrayList<String> statements = new ArrayList<String>();

		statements.add("CONNECT TO " + primaryDatabaseName);
		// Forcing connections off and then releasing the quiesce at once leaves the primary with
		// no open applications before HADR is started.
		statements.add("QUIESCE DATABASE IMMEDIATE FORCE CONNECTIONS");
		statements.add("UNQUIESCE DATABASE");
		// Resetting the connection lets the later DEACTIVATE and START HADR run without this
		// script still holding the database.
		statements.add("CONNECT RESET");

		return statements;
	}

	/**
	 * Method that generates the script commands for the standby database.
	 */
	protected ArrayList<String> generateStandbyDatabaseScriptCommands(LUWSetupHADRCommand ea,
			LUWSetupHADRCommandAttributes commandAttributes) {

		ArrayList<String> statements = new ArrayList<String>();

		if (ea.getClientRerouteOptions().isClientReroute()) {
			statements.add("--Standby Database Configuration Commands");
			statements.add("-- Configure standby databases for client reroute - "
					+ ea.getStandbyHostName() + "(" + ea.getStandbyInstanceName() + ") - "
					+ primaryDatabaseName);
			// The standby's alternate server uses the alternate standby host and port, but it
			// still names the database by the primary database name.
			statements.add(UPDATE_ALTERNATE_COMMAND + primaryDatabaseName + " USING HOSTNAME "
					+ ea.getClientRerouteOptions().getAlternateStandbyHostName() + " PORT "
					+ ea.getClientRerouteOptions().getAlternateStandbyPortNumber());
		}

		statements.add("-- Update HADR configuration parameters on standby database - "
				+ ea.getStandbyHostName() + "(" + ea.getStandbyInstanceName() + ") - "
				+ this.primaryDatabaseName);
		if (!commandAttributes.isCurrentLogIndexBuild() && ea.isLogIndexBuild()) {
			statements.add(UPDATE_DB_CFG + primaryDatabaseName + " USING LOGINDEXBUILD ON ");
		}
		if (!commandAttributes.isCurrentIndexRec() && ea.isIndexRec()) {
			statements.add(UPDATE_DB_CFG + primaryDatabaseName + " USING INDEXREC RESTART ");
		}
		// The local and remote values are mirrored relative to the primary script: here the
		// standby is local and the primary is remote.
		statements
				.add(UPDATE_DB_CFG + primaryDatabaseName + " USING HADR_LOCAL_HOST " +
						ea.getStandbyHostName());
		statements
				.add(UPDATE_DB_CFG + primaryDatabaseName + " USING HADR_LOCAL_SVC " +
						ea.getStandbyHADRService());
		statements
				.add(UPDATE_DB_CFG + primaryDatabaseName + " USING HADR_REMOTE_HOST " +
						ea.getPrimaryHostName());
		statements
				.add(UPDATE_DB_CFG + primaryDatabaseName + " USING HADR_REMOTE_SVC " +
						ea.getPrimaryHADRService());
		statements.add(UPDATE_DB_CFG + primaryDatabaseName + " USING HADR_REMOTE_INST " +
				ea.getPrimaryInstanceName());
		statements.add(UPDATE_DB_CFG + primaryDatabaseName + " USING HADR_SYNCMODE " +
				ea.getSynchronizationMode());
		statements.add(UPDATE_DB_CFG + primaryDatabaseName + " USING HADR_TIMEOUT " +
				ea.getTimeOut());

		return statements;
	}

	/**
	 * Method to return the commands for starting HADR on the Standby database.
	 */
	protected ArrayList<String> generateStandbyDatabaseStartHADRScriptCommands(
			LUWSetupHADRCommand ea) {

		ArrayList<String> statements = new ArrayList<String>();

		// Provide the command to start HADR if selected
		if (ea.isStartHADR()) {
			statements.add("-- Start HADR on standby database - " + ea.getStandbyHostName() + "(" +
					ea.getStandbyInstanceName() + ") - " + primaryDatabaseName);
			// The database is deactivated before START HADR AS STANDBY is issued.
			statements.add(DEACTIVATE_COMMAND + primaryDatabaseName);
			statements.add(START_HADR + primaryDatabaseName + " AS STANDBY");
		}

		return statements;
	}
	private ArrayList<String> generatePrimaryDatabaseStartHADRScriptCommands(LUWSetupHADRCommand ea) {
		ArrayList<String> statements = new ArrayList<String>();

		// Provide the command to start HADR if selected
		if (ea.isStartHADR()) {
			statements.add("-- Start HADR on primary database - " + ea.getPrimaryHostName() + "(" +
					ea.getPrimaryInstanceName() + ") - " + primaryDatabaseName);
			// The database is deactivated first so that START HADR can activate it in the primary
			// role.
			statements.add(DEACTIVATE_COMMAND + primaryDatabaseName);
			statements.add(START_HADR + primaryDatabaseName + " AS PRIMARY");
		}

		return statements;
	}

	/**
	 * Method to generate database registry commands if required by the version of HADR being used.
	 */
	protected ArrayList<String> generateVersionSpecificRegistryCommands(LUWSetupHADRCommand ea) {
		ArrayList<String> statements = new ArrayList<String>();

		// The instance is stopped and restarted only when at least one registry variable will be
		// written. If neither option is set, this returns an empty list and the instance keeps
		// running.
		if (ea.isPeerWaitLimit() || ea.getCopyOptions().isOverrideCopyNo()) {
			statements.addAll(this.generateRegistryCommands(ea));
			statements.addAll(this.generateStartInstanceCommand());
		}

		return statements;
	}

	/**
	 * Method to generate generic DB2 registry commands
	 */
	protected ArrayList<String> generateRegistryCommands(LUWSetupHADRCommand ea) {
		ArrayList<String> statements = new ArrayList<String>();

		statements.add("--DB2 Registry Variables ");
		// The db2stop comes first, the db2set lines follow, and db2start is appended by the
		// caller. Registry values set this way are only picked up when the instance starts again.
		statements.addAll(this.generateStopInstanceCommand());
		statements.addAll(this.generatePeerWaitLimitCommand(ea));
		statements.addAll(this.generateCopyOverRideCommand(ea));

		return statements;

	}

	/**
	 * Method that generates the db2set commands used to setup the peer wait limit if applicable
	 */
	private ArrayList<String> generatePeerWaitLimitCommand(LUWSetupHADRCommand ea) {
		ArrayList<String> statements = new ArrayList<String>();

		if (ea.isPeerWaitLimit()) {
			statements.add(DB2SET + "DB2_HADR_PEER_WAIT_LIMIT=" + ea.getPeerWaitLimitValue());
		}

		return statements;

	}

	/**
	 * Method that returns the db2set commands used to configure COPY NO override. Need double
	 * quotes around the override.
	 */
	private ArrayList<String> generateCopyOverRideCommand(LUWSetupHADRCommand ea) {
		ArrayList<String> statements = new ArrayList<String>();

		// Check that the copy no override is to be set
		if (ea.getCopyOptions().isOverrideCopyNo()) {
			// The media type decides the override text. TSM gives "COPY YES USE TSM", VENDOR_DLL
			// gives "COPY YES LOAD <dll>", and any other type falls back to "COPY YES TO
			// <location>".
			if (ea.getCopyOptions().getMediaType().equals(LUWLoadCopyMediaType.TSM)) {
				// For TSM this emits the line !db2set DB2_LOAD_COPY_NO_OVERRIDE="COPY YES USE
				// TSM". The quotes keep the multi-word value together as one argument.
				statements.add(DB2SET + COPY_NO_OVERRIDE + DOUBLE_QUOTES + "COPY YES USE TSM"
						+ DOUBLE_QUOTES);
			}
			else
				// If loading into a vendor dll
				if (ea.getCopyOptions().getMediaType().equals(LUWLoadCopyMediaType.VENDOR_DLL)) {
					statements.add(DB2SET + COPY_NO_OVERRIDE + DOUBLE_QUOTES + "COPY YES LOAD "
							+ ea.getCopyOptions().getVendorDLL() + DOUBLE_QUOTES);
				}
				else {
					statements.add(DB2SET + COPY_NO_OVERRIDE + DOUBLE_QUOTES + "COPY YES TO "
							+ ea.getCopyOptions().getCopyLocation() + DOUBLE_QUOTES);
				}
		}

		return statements;
	}

	/**
	 * Method that generates the command to stop the instance.
	 */
	private ArrayList<String> generateStopInstanceCommand() {
		ArrayList<String> statements = new ArrayList<String>();

		statements.add("db2stop FORCE");

		return statements;
	}

	/**
	 * Method that generates the db2 call to start the instance.
	 */
	protected ArrayList<String> generateStartInstanceCommand() {
		ArrayList<String> statements = new ArrayList<String>();

		statements.add("db2start");

		return statements;
	}

}
