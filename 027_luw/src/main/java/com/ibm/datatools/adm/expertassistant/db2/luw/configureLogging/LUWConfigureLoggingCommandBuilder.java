/*
 * Builds the ordered change commands that reconfigure database logging. One UPDATE DATABASE
 * CONFIGURATION string is assembled from the command model's archive method, log paths, log
 * counts, file size and index build flag. That string is then placed between quiesce, unquiesce
 * and connect statements, and it is followed by connect reset and deactivate. The update itself is
 * issued either once or through generateSetClientStatements, which subclasses override to address
 * partitions. When archiving is switched on from off, backup statements from the backup command
 * builder are appended before a final reconnect.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.configureLogging;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.CommandObject;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupDatabaseAvailabilityType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWLogArchMeth1;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWLogArchMeth2;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommand;
import com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommandsFactory;
import com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommandsPackage;
import com.ibm.datatools.adm.expertassistant.db2.luw.commands.ddl.LUWGenericCommandBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.util.CommandHelper;
import com.ibm.datatools.adm.expertassistant.util.VersionSpecificAdminCommandFactory;
import com.ibm.datatools.changecmd.db2.luw.fe.DB2LuwConnectChangeCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwActivateChangeCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwDB2UpdateDbCfgChgCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwQuiesceChgCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwUnQuiesceChgCommand;
import com.ibm.db.models.db2.luw.LUWDatabasePartition;
import com.ibm.dbtools.changecmd.ChangeCommand;

import java.util.ArrayList;

import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;

/**
 * The Class LUWConfigureLoggingCommandBuilder builds the change commands
 * for a LUWConfigureLoggingCommand.
 */
public class LUWConfigureLoggingCommandBuilder extends LUWGenericCommandBuilder {

	/** The space. */
	public static String space = " ";

	/** The constant property - off. */
	private static final String OFF = "logarchmeth1 OFF logarchmeth2 OFF";

	/** The constant attribute =logarchmeth1 LOGRETAIN. */
	private static final String ARCHIVE_MANUAL_SEGMENT = "logarchmeth1 LOGRETAIN";

	/** The constant attribute =logarchmeth1 USEREXIT. */
	private static final String ARCHIVE_USER_SEGMENT = "logarchmeth1 USEREXIT";

	/** The constant attribute ="logarchmeth1 \"DISK:". */
	private static final String ARCHIVE_AUTO_SEGMENT = "logarchmeth1 \"DISK:";

	/** The constant attribute =""". */
	private static final String ARCHIVE_AUTO_SEGMENT_END = "\"";

	/** The Constant FAIL_ARCHIVE_PATH_SEGMENT. */
	private static final String FAIL_ARCHIVE_PATH_SEGMENT = "failarchpath";

	/** The Constant LOG_PRIMARY_SEGMENT. */
	private static final String LOG_PRIMARY_SEGMENT = "logprimary";

	/** The Constant LOG_SECOND_SEGMENT. */
	private static final String LOG_SECOND_SEGMENT = "logsecond";

	/** The Constant LOG_FILE_SIZE_SEGMENT. */
	private static final String LOG_FILE_SIZE_SEGMENT = "logfilsiz";

	/** The Constant NEW_LOG_PATH_SEGMENT. */
	private static final String NEW_LOG_PATH_SEGMENT = "newlogpath";

	/** The Constant MIRROR_LOG_PATH_SEGMENT. */
	private static final String MIRROR_LOG_PATH_SEGMENT = "mirrorlogpath";

	/** The quiesce database statement. */
	private static final String QUIESCE_STATMENT = "QUIESCE DATABASE IMMEDIATE FORCE CONNECTIONS";

	/** The unquiesce database statement. */
	private static final String UNQUIESCE_DATABASE = "UNQUIESCE DATABASE";

	/** Constant for set client command. */
	public static final String SET_CLIENT_PREFIX = "SET CLIENT CONNECT_DBPARTITIONNUM"; //$NON-NLS-1$

	/** Constant for CONNECT_RESET. */
	private static final String CONNECT_RESET = "CONNECT RESET";

	/** Constant for CONNECT TO. */
	private static final String CONNECT_TO = "CONNECT TO ";

	/** The Deactivate Database statement. */
	private static final String DEACTIVATE_DATABASE = "DEACTIVATE DATABASE ";

	/**
	 * Generate set client statements.
	 *
	 * @param configureLoggingCommand the configure logging command
	 * @param changeCommands the change commands
	 * @param command the command
	 */
	protected void generateSetClientStatements(LUWConfigureLoggingCommand configureLoggingCommand,
			ArrayList<ChangeCommand> changeCommands, StringBuffer command) {
		// In this builder the update is added once, with no SET CLIENT statement. That holds even
		// for a partitioned database, because generateChangeCommands calls this method only in the
		// partitioned case.
		changeCommands.add(new LuwDB2UpdateDbCfgChgCommand(command.toString()));
	}

	/**
	 * {@inheritDoc}
	 */
	public ArrayList<ChangeCommand> generateChangeCommands(AdminCommand command) {

		// The caller must pass a LUWConfigureLoggingCommand; any other AdminCommand throws
		// ClassCastException here.
		LUWConfigureLoggingCommand configureLoggingCommand = (LUWConfigureLoggingCommand) command;
		ArrayList<ChangeCommand> changeCommands = new ArrayList<ChangeCommand>();

		LUWConfigureLoggingCommandModelHelper helper = (LUWConfigureLoggingCommandModelHelper)ExpertAssistantUtilities.getAdminCommandModelHelper(command);
		// The delimited name of the profile's database is reused for both CONNECT TO statements
		// and for DEACTIVATE.
		String databaseName = this.delimitedIdentifier(this.connectionUtilities.getDatabaseNameFromProfile());

		// Every setting appended below ends with a space, so the finished string ends in a
		// trailing blank after LOGINDEXBUILD ON or OFF.
		StringBuffer configureCommandStringBuffer = new StringBuffer("UPDATE DATABASE CONFIGURATION USING ");

		LUWLogArchMeth1 logArchMeth1 = configureLoggingCommand.getLogArchMeth1();
		LUWLogArchMeth2 logArchMeth2 = configureLoggingCommand.getLogArchMeth2();

		/*
		 * Turn both LOGARCHMETH1 and LOGARCHMETH2 off when both are off;
		 * otherwise set LOGARCHMETH1 if it is not off
		 */
		if (logArchMeth1 == LUWLogArchMeth1.OFF && logArchMeth2 == LUWLogArchMeth2.OFF) {
			// For example, both methods off gives "UPDATE DATABASE CONFIGURATION USING
			// logarchmeth1 OFF logarchmeth2 OFF ".
			configureCommandStringBuffer.append(OFF).append(LUWConfigureLoggingCommandBuilder.space);
		} else {

			// If logarchmeth1 is OFF but logarchmeth2 is not, no archive setting is written at
			// all. A logarchmeth1 value other than LOGRETAIN, USEREXIT or DISK also writes
			// nothing.
			if (logArchMeth1 != LUWLogArchMeth1.OFF) {
				if (logArchMeth1 == LUWLogArchMeth1.LOGRETAIN) {
					configureCommandStringBuffer.append(ARCHIVE_MANUAL_SEGMENT).append(
							LUWConfigureLoggingCommandBuilder.space);
				} else if (logArchMeth1 == LUWLogArchMeth1.USEREXIT) {
					configureCommandStringBuffer.append(ARCHIVE_USER_SEGMENT).append(
							LUWConfigureLoggingCommandBuilder.space);
				} else if (logArchMeth1 == LUWLogArchMeth1.DISK){
					// The primary path is trimmed, so " /arch " yields logarchmeth1 "DISK:/arch"
					// followed by a space.
					configureCommandStringBuffer.append(ARCHIVE_AUTO_SEGMENT)
							.append(configureLoggingCommand.getPrimaryArchiveLogPath().trim()).append(ARCHIVE_AUTO_SEGMENT_END)
							.append(LUWConfigureLoggingCommandBuilder.space);
					// The failarchpath setting is written only for DISK and only when the failure
					// path is non-blank. The value is appended without trimming, giving text such
					// as failarchpath "/fail".
					if (!configureLoggingCommand.getFailureArchiveLogPath().trim().equals("")) {
						configureCommandStringBuffer.append(FAIL_ARCHIVE_PATH_SEGMENT)
						.append(LUWConfigureLoggingCommandBuilder.space).append(ARCHIVE_AUTO_SEGMENT_END)
						.append(configureLoggingCommand.getFailureArchiveLogPath().toString()).append(ARCHIVE_AUTO_SEGMENT_END)
						.append(LUWConfigureLoggingCommandBuilder.space);
					}
				}
			}

		}

		/*
		 * append NEWLOGPATH if it is not empty and differs from the current one
		 */
		String newLogPath = configureLoggingCommand.getNewLogPath();
		// The attributes hold the current configuration values that the new ones are compared
		// against. They are fetched again at the backup check further down.
		LUWConfigureLoggingCommandAttributes attributes = (LUWConfigureLoggingCommandAttributes) ExpertAssistantUtilities.getAdminCommandAttributes(configureLoggingCommand);
		String currentNewLogPath = attributes.getCurrentNewLogPath();
		String mirrorLogPath = configureLoggingCommand.getMirrorLogPath();
		
		// The comparison ignores surrounding blanks, so "/db2/logs " matches a current
		// "/db2/logs" and no newlogpath is written.
		if ((!newLogPath.trim().equals("")) && !newLogPath.trim().equals(currentNewLogPath.trim())) {
			// For example, a new path of "/db2/new" with a current path of "/db2/logs" appends
			// newlogpath "/db2/new" plus a space.
			configureCommandStringBuffer.append(NEW_LOG_PATH_SEGMENT)
					.append(LUWConfigureLoggingCommandBuilder.space).append(ARCHIVE_AUTO_SEGMENT_END)
					.append(configureLoggingCommand.getNewLogPath().trim()).append(ARCHIVE_AUTO_SEGMENT_END)
					.append(LUWConfigureLoggingCommandBuilder.space);
		}

		/*
		 * append MIRRORLOGPATH if it is not empty
		 */
		if ((!mirrorLogPath.trim().equals(""))) {
			// The mirror path is written whenever it is non-blank, with no comparison against its
			// current value.
			configureCommandStringBuffer.append(MIRROR_LOG_PATH_SEGMENT)
					.append(LUWConfigureLoggingCommandBuilder.space).append(ARCHIVE_AUTO_SEGMENT_END)
					.append(configureLoggingCommand.getMirrorLogPath().trim()).append(ARCHIVE_AUTO_SEGMENT_END)
					.append(LUWConfigureLoggingCommandBuilder.space);
		}

		// The logprimary, logsecond and logfilsiz settings are always written. Values 13, 4 and
		// 1024 give "logprimary 13 logsecond 4 logfilsiz 1024 ".
		configureCommandStringBuffer.append(LOG_PRIMARY_SEGMENT).append(LUWConfigureLoggingCommandBuilder.space)
				.append(configureLoggingCommand.getLogPrimary()).append(LUWConfigureLoggingCommandBuilder.space);

		configureCommandStringBuffer.append(LOG_SECOND_SEGMENT).append(LUWConfigureLoggingCommandBuilder.space)
				.append(configureLoggingCommand.getLogSecondary()).append(LUWConfigureLoggingCommandBuilder.space);

		configureCommandStringBuffer.append(LOG_FILE_SIZE_SEGMENT).append(LUWConfigureLoggingCommandBuilder.space)
				.append(configureLoggingCommand.getLogFileSize()).append(LUWConfigureLoggingCommandBuilder.space);
		if (configureLoggingCommand.isLogIndexBuild()) {
			configureCommandStringBuffer.append("LOGINDEXBUILD ON ");
		} else {
			configureCommandStringBuffer.append("LOGINDEXBUILD OFF ");
		}


		// The list order is the order in which statements are produced: quiesce, unquiesce,
		// connect, the update, connect reset, deactivate, an optional backup, then a reconnect.
		changeCommands.add(new LuwQuiesceChgCommand(QUIESCE_STATMENT));
		changeCommands.add(new LuwUnQuiesceChgCommand(UNQUIESCE_DATABASE));
		// The database of the connection profile is the CONNECT TO target.
		changeCommands.add(new DB2LuwConnectChangeCommand(CONNECT_TO.concat(databaseName)));
		
		// For a partitioned database the update is delegated, so a subclass can emit one SET
		// CLIENT and update pair per partition.
		if (helper.isDatabasePartitioned()) {
			generateSetClientStatements(configureLoggingCommand,changeCommands, configureCommandStringBuffer);
			
		}
		else
			changeCommands.add(new LuwDB2UpdateDbCfgChgCommand(configureCommandStringBuffer.toString()));
	
		// Connect reset and deactivate follow the update in both the partitioned and the
		// unpartitioned case.
		changeCommands.add(new DB2LuwConnectChangeCommand(CONNECT_RESET));
		changeCommands.add(new LuwActivateChangeCommand(DEACTIVATE_DATABASE + databaseName));
		
		// The backup is added only when the current logarchmeth1 is OFF and the requested one is
		// not, which is a switch from circular to archive logging. Any other transition skips
		// straight to the reconnect.
		if (((LUWConfigureLoggingCommandAttributes) ExpertAssistantUtilities.getAdminCommandAttributes(configureLoggingCommand)).getCurrentLogArchMeth1() == LUWLogArchMeth1.OFF
				&& configureLoggingCommand.getLogArchMeth1() != LUWLogArchMeth1.OFF)
		{
			// The backup selection is the SQL object of the first command object; an empty command
			// object list throws IndexOutOfBoundsException.
			IStructuredSelection selection= new StructuredSelection(((CommandObject) configureLoggingCommand.getCommandObjects().get(0)).getSqlObject());

			// If the factory returns null, no backup statements are added, but the final CONNECT
			// TO still is.
			LUWBackupCommand backupCommand= (LUWBackupCommand)VersionSpecificAdminCommandFactory.getInstance().create("com.ibm.datatools.adm.expertassistant.db2.luw.Backup",selection);
			if (backupCommand != null)
			{
				if (helper.isDatabasePartitioned())
				{
					// On a partitioned database the backup covers only the partitions of
					// IBMDEFAULTGROUP.
					EList<LUWDatabasePartition> partitions = helper.getDatabasePartitionsFromPartitionGroup("IBMDEFAULTGROUP");
					LUWGenericCommandModelHelper.addDatabasePartitionsToModel(backupCommand,partitions);
				}

				// the backup goes to the media its helper sets (the model keeps no image path)
				// The backup is forced to be offline and unquiesced because the database has just
				// been deactivated.
				AbstractCommandModelHelper.setModelSingleFeatureValue(backupCommand, LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommand_DatabaseAvailabilityType(), LUWBackupDatabaseAvailabilityType.OFFLINE);
				// The backup is set to offline with no quiesce, matching a database that has just
				// been deactivated.
				AbstractCommandModelHelper.setModelSingleFeatureValue(backupCommand, LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommand_Quiesce(), false);
				
				// The backup becomes the main command of a new ExpertAssistantCommand so that
				// CommandHelper can generate its statements. Those statements land after
				// deactivate and before the reconnect.
				ExpertAssistantCommand expertAssistantCommand = ExpertAssistantCommandsFactory.eINSTANCE.createExpertAssistantCommand();
				AbstractCommandModelHelper.setModelSingleFeatureValue(expertAssistantCommand, ExpertAssistantCommandsPackage.eINSTANCE.getExpertAssistantCommand_MainCommand(), backupCommand);
				CommandHelper genericHelper = new CommandHelper(expertAssistantCommand);
				ArrayList<ChangeCommand> commands = genericHelper.generateAdminCommandStatements();

				changeCommands.addAll(commands);
			}
		}

		// The final reconnect is added whether or not a backup was generated, so the statement
		// list always ends connected to the database.
		changeCommands.add(new DB2LuwConnectChangeCommand(CONNECT_TO.concat(databaseName)));
				
		return changeCommands;
	}


}
