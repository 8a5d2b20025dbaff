/*
 * Turns a configure-logging command into one DB2 CLP script. The script connects, quiesces and
 * unquiesces the database with FORCE CONNECTIONS, and resets the connection. It then reconnects to
 * run a single UPDATE DATABASE CONFIGURATION statement, resets again and ends with DEACTIVATE
 * DATABASE. generateScripts wraps the statements from generateStatements in a script. When the
 * connection profile is connected, it adds a disconnect before the script and, unless logarchmeth1
 * moves away from OFF, a reconnect after it. All statements use the database name read through the
 * inherited connectionUtilities, and the UPDATE text is fully built before it is placed in the
 * list.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.configureLogging;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWLogArchMeth1;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWLogArchMeth2;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.commands.ddl.LUWGenericCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.script.ExpertAssistantScript;
import com.ibm.datatools.adm.expertassistant.util.ConnectConnectionProfileJobOperation;
import com.ibm.datatools.adm.expertassistant.util.DisconnectConnectionProfileJobOperation;

import java.util.ArrayList;

import org.eclipse.datatools.connectivity.IConnectionProfile;

public class LUWConfigureLoggingCommandScriptBuilder extends
		LUWGenericCommandScriptBuilder {
	/**
	 * Statement texts reused for every connect and reset the script emits; CONNECT_TO is always
	 * followed by one space and the delimited database name.
	 */
	protected static final String CONNECT_RESET = "CONNECT RESET"; //$NON-NLS-1$
	protected static final String CONNECT_TO = "CONNECT TO"; //$NON-NLS-1$

	/**
	 * Returns an IBM copyright string
	 * 
	 * @return IBM copyright string
	 */
	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-L29 " + '\uFFFD' + " Copyright IBM Corp. 2005, 2013. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}

	/**
	 * Appends CONNECT TO the profile's database, the prebuilt UPDATE text and CONNECT RESET, in
	 * that order, to the given list; these are the same three statements the non-partitioned
	 * branch of generateStatements adds. The buffer is only read, so it must be complete before
	 * the call.
	 */
	protected void generateSetClientStatements(
			LUWConfigureLoggingCommand luwConfigureLoggingCommand,
			ArrayList<String> luwConfigureLoggingStatementsList,
			StringBuffer luwConfigureLoggingStatementStringBuffer) {
		// The database name is read from the profile again here, not taken from the caller.
		StringBuffer connectToStringBuffer = new StringBuffer(CONNECT_TO);
		connectToStringBuffer.append(" ").append( //$NON-NLS-1$
				delimitedIdentifier(connectionUtilities
						.getDatabaseNameFromProfile()));
		luwConfigureLoggingStatementsList.add(connectToStringBuffer.toString());
		luwConfigureLoggingStatementsList.add(luwConfigureLoggingStatementStringBuffer.toString());
		luwConfigureLoggingStatementsList.add(CONNECT_RESET);
	}
	
	protected ArrayList<ExpertAssistantScript> generateScripts(
			AdminCommand adminCommand) {
		ArrayList<ExpertAssistantScript> expertAssistantScripts = new ArrayList<ExpertAssistantScript>();
		ExpertAssistantScript configureLoggingDatabaseScript = new ExpertAssistantScript();
		configureLoggingDatabaseScript
				.setScriptStatements(generateStatements(adminCommand));

		IConnectionProfile connectionProfile = connectionUtilities
				.getConnectionProfile();
		// Profile operations are attached only when the profile is connected at build time;
		// otherwise the script carries the statements alone.
		if (connectionProfile.getConnectionState() == IConnectionProfile.CONNECTED_STATE) {
			// disconnects the connection profile
			DisconnectConnectionProfileJobOperation disconnectConnectionProfileOperation = new DisconnectConnectionProfileJobOperation(
					connectionProfile);
			// The disconnect runs before the statements, so the profile holds no connection of its
			// own while the script quiesces and deactivates the database.
			configureLoggingDatabaseScript
					.addPreExecutionOperation(disconnectConnectionProfileOperation);
			// reconnects the connection profile if no backup is expected
			LUWConfigureLoggingCommand luwConfigureLoggingCommand = (LUWConfigureLoggingCommand)adminCommand;
			LUWConfigureLoggingCommandAttributes configureLoggingCommandAttributes = (LUWConfigureLoggingCommandAttributes)ExpertAssistantUtilities
					.getAdminCommandAttributes(luwConfigureLoggingCommand);
			// True exactly when the database currently has logarchmeth1 OFF and the command sets
			// any other value. For example OFF to DISK gives true and no reconnect is queued,
			// while DISK to OFF or OFF to OFF gives false. This is the same case in which the
			// repairer in this package adds a backup subsequent command.
			boolean isBackupNeeded = (configureLoggingCommandAttributes
					.getCurrentLogArchMeth1() == LUWLogArchMeth1.OFF)
					&& (luwConfigureLoggingCommand.getLogArchMeth1() != LUWLogArchMeth1.OFF);
			if (!isBackupNeeded) {
				ConnectConnectionProfileJobOperation connectConnectionProfileOperation = new ConnectConnectionProfileJobOperation(
						connectionProfile);
				configureLoggingDatabaseScript
						.addPostExecutionOperation(connectConnectionProfileOperation);
			}
			
		}
		// builds the list
		expertAssistantScripts.add(configureLoggingDatabaseScript);
		return expertAssistantScripts;
	}

	private ArrayList<String> generateStatements(AdminCommand adminCommand) {
		// Computed once, so the first CONNECT TO, the later reconnect and DEACTIVATE DATABASE all
		// use the same delimited name.
		final String DATABASE_NAME_FROM_PROFILE = delimitedIdentifier(connectionUtilities
				.getDatabaseNameFromProfile());

		LUWConfigureLoggingCommand luwConfigureLoggingCommand = (LUWConfigureLoggingCommand) adminCommand;
		ArrayList<String> luwConfigureLoggingStatementsList = new ArrayList<String>();
		StringBuffer connectToStringBuffer = new StringBuffer(CONNECT_TO);
		connectToStringBuffer.append(" ").append( //$NON-NLS-1$
				DATABASE_NAME_FROM_PROFILE);
		luwConfigureLoggingStatementsList.add(connectToStringBuffer.toString());
				
		// Used below only to choose the partitioned or non-partitioned path.
		LUWConfigureLoggingCommandModelHelper luwConfigureLoggingCommandModelHelper = (LUWConfigureLoggingCommandModelHelper) ExpertAssistantUtilities
		.getAdminCommandModelHelper(adminCommand);
		
		// Every clause appended here ends with one space, so the finished statement has a trailing
		// space. For example, DISK with path " /arch " and no failure path yields USING
		// logarchmeth1 "DISK:/arch" logprimary ... LOGINDEXBUILD OFF followed by a space.
		StringBuffer luwConfigureLoggingStatementStringBuffer = new StringBuffer(
				"UPDATE DATABASE CONFIGURATION USING").append(" "); //$NON-NLS-1$ //$NON-NLS-2$

		LUWLogArchMeth1 logArchMeth1 = luwConfigureLoggingCommand
				.getLogArchMeth1();
		LUWLogArchMeth2 logArchMeth2 = luwConfigureLoggingCommand
				.getLogArchMeth2();

		// Both OFF writes both parameters. A logarchmeth1 other than OFF writes only logarchmeth1
		// and possibly failarchpath. logarchmeth1 OFF with logarchmeth2 not OFF writes neither, so
		// logarchmeth2 appears only in the both-OFF case.
		if ((logArchMeth1 == LUWLogArchMeth1.OFF)
				&& (logArchMeth2 == LUWLogArchMeth2.OFF)) {
			luwConfigureLoggingStatementStringBuffer.append(
					"logarchmeth1 OFF logarchmeth2 OFF").append(" "); //$NON-NLS-1$ //$NON-NLS-2$

		} else if (logArchMeth1 != LUWLogArchMeth1.OFF) {
			if (logArchMeth1 == LUWLogArchMeth1.LOGRETAIN) {
				luwConfigureLoggingStatementStringBuffer.append(
						"logarchmeth1 LOGRETAIN").append("\u0020"); //$NON-NLS-1$ //$NON-NLS-2$

			} else if (logArchMeth1 == LUWLogArchMeth1.USEREXIT) {
				luwConfigureLoggingStatementStringBuffer.append(
						"logarchmeth1 USEREXIT").append("\u0020"); //$NON-NLS-1$ //$NON-NLS-2$

			} else if (logArchMeth1 == LUWLogArchMeth1.DISK) {
				// The primary archive path must be non-null; it is trimmed and placed inside the
				// quotes after DISK:.
				luwConfigureLoggingStatementStringBuffer.append(
						"logarchmeth1 \"DISK:").append( //$NON-NLS-1$
						luwConfigureLoggingCommand.getPrimaryArchiveLogPath()
								.trim()).append("\"").append(" "); //$NON-NLS-1$ //$NON-NLS-2$

			} else if (logArchMeth1 == LUWLogArchMeth1.TSM) {
				luwConfigureLoggingStatementStringBuffer.append(
						"logarchmeth1 TSM").append("\u0020"); //$NON-NLS-1$ //$NON-NLS-2$

			} else if (logArchMeth1 == LUWLogArchMeth1.VENDOR) {
				// A null vendor path becomes empty, giving logarchmeth1 "VENDOR:" with nothing
				// after the colon.
				String vendorDLLPath = (luwConfigureLoggingCommand
						.getVendorDLLPath() != null) ? luwConfigureLoggingCommand
						.getVendorDLLPath()
						: ""; //$NON-NLS-1$

				luwConfigureLoggingStatementStringBuffer
						.append("logarchmeth1 \"VENDOR:"); //$NON-NLS-1$
				luwConfigureLoggingStatementStringBuffer.append(vendorDLLPath);
				luwConfigureLoggingStatementStringBuffer.append("\""); //$NON-NLS-1$
				luwConfigureLoggingStatementStringBuffer.append("\u0020"); //$NON-NLS-1$
			}

			// failarchpath is considered only for DISK, TSM and VENDOR, never for LOGRETAIN or
			// USEREXIT. The blank test trims the path but the untrimmed value is appended, and a
			// null path throws on trim.
			if (((logArchMeth1 == LUWLogArchMeth1.DISK)
					|| (logArchMeth1 == LUWLogArchMeth1.TSM) || (logArchMeth1 == LUWLogArchMeth1.VENDOR))) {
				if (!luwConfigureLoggingCommand.getFailureArchiveLogPath()
						.trim().equals("")) { //$NON-NLS-1$
					luwConfigureLoggingStatementStringBuffer.append(
							"failarchpath").append("\u0020").append( //$NON-NLS-1$ //$NON-NLS-2$
							"\"") //$NON-NLS-1$
							.append(luwConfigureLoggingCommand
									.getFailureArchiveLogPath().toString())
							.append("\"").append(" "); //$NON-NLS-1$ //$NON-NLS-2$
				}
			}
		}

		// newLogPath and mirrorLogPath must be non-null because both are trimmed;
		// currentNewLogPath from the command attributes is trimmed only when newLogPath is
		// non-blank.
		String newLogPath = luwConfigureLoggingCommand.getNewLogPath();
		String currentNewLogPath = ((LUWConfigureLoggingCommandAttributes)ExpertAssistantUtilities.getAdminCommandAttributes(luwConfigureLoggingCommand)).getCurrentNewLogPath();
		String mirrorLogPath = luwConfigureLoggingCommand.getMirrorLogPath();

		// newlogpath is added only when it is non-blank and differs, ignoring surrounding blanks,
		// from the current new log path. An unchanged path is therefore never re-issued.
		if (!newLogPath.trim().equals("") && !newLogPath.trim().equals(currentNewLogPath.trim())) { //$NON-NLS-1$
			luwConfigureLoggingStatementStringBuffer.append("newlogpath")
					.append("\u0020").append("\"").append( //$NON-NLS-1$ //$NON-NLS-2$
							luwConfigureLoggingCommand.getNewLogPath().trim())
					.append("\"").append("\u0020"); //$NON-NLS-1$ //$NON-NLS-2$
		}

		// Unlike newlogpath, mirrorlogpath is written whenever it is non-blank, even if it matches
		// the current value.
		if (!mirrorLogPath.trim().equals("")) { //$NON-NLS-1$
			luwConfigureLoggingStatementStringBuffer.append("mirrorlogpath")
					.append("\u0020").append("\"").append( //$NON-NLS-1$ //$NON-NLS-2$
							luwConfigureLoggingCommand.getMirrorLogPath()
									.trim()).append("\"").append("\u0020"); //$NON-NLS-1$ //$NON-NLS-2$
		}

		// logprimary, logsecond and logfilsiz are always written, using the text
		// StringBuffer.append produces for each value.
		luwConfigureLoggingStatementStringBuffer.append("logprimary").append( //$NON-NLS-1$
				"\u0020").append( //$NON-NLS-1$
				luwConfigureLoggingCommand.getLogPrimary()).append("\u0020"); //$NON-NLS-1$
		luwConfigureLoggingStatementStringBuffer.append("logsecond").append( //$NON-NLS-1$
				"\u0020").append( //$NON-NLS-1$
				luwConfigureLoggingCommand.getLogSecondary()).append("\u0020"); //$NON-NLS-1$
		luwConfigureLoggingStatementStringBuffer
				.append("logfilsiz").append( //$NON-NLS-1$
						"\u0020").append( //$NON-NLS-1$
						luwConfigureLoggingCommand.getLogFileSize()).append(
						"\u0020"); //$NON-NLS-1$

		// LOGINDEXBUILD is always written, as ON or OFF from the boolean.
		if (luwConfigureLoggingCommand.isLogIndexBuild()) {
			luwConfigureLoggingStatementStringBuffer.append("LOGINDEXBUILD ON") //$NON-NLS-1$
					.append("\u0020"); //$NON-NLS-1$

		} else {
			luwConfigureLoggingStatementStringBuffer.append("LOGINDEXBUILD OFF") //$NON-NLS-1$
					.append("\u0020"); //$NON-NLS-1$

		}
		// These follow the first CONNECT TO, so the quiesce runs on that connection and CONNECT
		// RESET ends it before the UPDATE is issued on a new connection.
		luwConfigureLoggingStatementsList.add("QUIESCE DATABASE IMMEDIATE FORCE CONNECTIONS"); //$NON-NLS-1$
		luwConfigureLoggingStatementsList.add("UNQUIESCE DATABASE"); //$NON-NLS-1$
		luwConfigureLoggingStatementsList.add(CONNECT_RESET);
		
		// Either branch adds CONNECT TO, the UPDATE and CONNECT RESET in that order.
		if (luwConfigureLoggingCommandModelHelper.isDatabasePartitioned()) {
			generateSetClientStatements(
					luwConfigureLoggingCommand, luwConfigureLoggingStatementsList,
					luwConfigureLoggingStatementStringBuffer);
		} else {
			luwConfigureLoggingStatementsList.add(connectToStringBuffer.toString());
			luwConfigureLoggingStatementsList.add(luwConfigureLoggingStatementStringBuffer.toString());
			luwConfigureLoggingStatementsList.add(CONNECT_RESET);
		}
		
		// DEACTIVATE comes after the last CONNECT RESET, so the script holds no connection when it
		// runs.
		luwConfigureLoggingStatementsList
				.add("DEACTIVATE DATABASE " + DATABASE_NAME_FROM_PROFILE); //$NON-NLS-1$

		return luwConfigureLoggingStatementsList;
	}

}
