/*
 * Checks the change commands that the version generators LUW97CommandGenerator and
 * LUW91CommandGenerator build for backup, configure, quiesce, unquiesce and restore commands. Each
 * test makes a command model and attaches a model helper of the command's kind, whose profile
 * utilities report database SAMPLE and profile SAMPLEPROFILE. It then calls
 * generateBaseAdminCommandChangeCommands with a NullProgressMonitor and compares the commands'
 * toString texts, in order, with a literal list. The expected texts keep the generators' exact
 * spacing, including doubled spaces and a trailing space in BACKUP.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.commands.ddl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.common.util.BasicEList;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAnnotation;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandExecutionRunner;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupDatabaseAvailabilityType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupLocation;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupMedia;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupMediaType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigurationParameter;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWQuiescedInstanceAccessType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceActionType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.unquiesce.LUWUnQuiesceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.unquiesce.LUWUnquiesceCommandFactory;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.backup.LUWBackupCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.configure.LUWConfigureCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.quiesce.LUWQuiesceCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.restore.LUWRestoreCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.unquiesce.LUWUnQuiesceCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.util.ConnectionProfileUtilities;
import com.ibm.db.models.db2.luw.LUWDatabasePartition;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWPartitionGroup;
import com.ibm.dbtools.changecmd.ChangeCommand;

/**
 * The change commands the task assistant editor shows and runs for a command, from the generator
 * registered for the database's version (taskDDLGeneration).
 */
public class LUWCommandGeneratorTest {

	/**
	 * The generators find the helper on the command by the model helper key, so each test attaches
	 * its helper this way before generating.
	 */
	private static void annotate(final AdminCommand command, AbstractCommandModelHelper helper) {
		AdminCommandAnnotation annotation = AdminCommandsFactory.eINSTANCE.createAdminCommandAnnotation();
		annotation.setKey(ExpertAssistantUtilities.adminCommandModelHelperID);
		annotation.setValue(helper);
		command.getAnnotations().add(annotation);
	}

	/** The database SAMPLE of the profile SAMPLEPROFILE. */
	private static ConnectionProfileUtilities sample(AdminCommand command) {
		// Only the database and profile names are overridden; other profile queries keep the
		// inherited behaviour.
		return new ConnectionProfileUtilities(command) {
			public String getDatabaseNameFromProfile() {
				return "SAMPLE";
			}

			public String getConnectionProfileName() {
				return "SAMPLEPROFILE";
			}
		};
	}

	/**
	 * Compressed backup of SAMPLE to two file-system directories on the CLP runner, with a backup
	 * helper. Availability, logs, quiesce and partitions are left to each test.
	 */
	private static LUWBackupCommand backup() {
		final LUWBackupCommand command = LUWBackupCommandFactory.eINSTANCE.createLUWBackupCommand();
		command.setExecutionRunner(AdminCommandExecutionRunner.CLP);
		LUWBackupMedia media = LUWBackupCommandFactory.eINSTANCE.createLUWBackupMedia();
		media.setMediaType(LUWBackupMediaType.FILE_SYSTEM);
		for (String path : new String[] { "/backups/a", "/backups/b" }) {
			LUWBackupLocation location = LUWBackupCommandFactory.eINSTANCE.createLUWBackupLocation();
			location.setBackupLocation(path);
			media.getBackupLocations().add(location);
		}
		command.setMedia(media);
		command.setCompress(true);
		annotate(command, new LUWBackupCommandModelHelper() {
			{
				adminCommand = command;
				connectionProfileUtilities = sample(command);
			}
		});
		return command;
	}

	/**
	 * The toString of each change command, in the generator's order, so comparing lists checks
	 * both the text and the order.
	 */
	private static List<String> texts(ArrayList<ChangeCommand> commands) {
		List<String> texts = new ArrayList<String>();
		for (ChangeCommand c : commands)
			texts.add(c.toString());
		return texts;
	}

	@Test
	public void onlineBackupToTwoDirectories() {
		LUWBackupCommand command = backup();
		command.setDatabaseAvailabilityType(LUWBackupDatabaseAvailabilityType.ONLINE);
		command.setIncludeLogs(true);
		// The doubled spaces after COMPRESS and LOGS and the trailing space belong to the
		// generator's text, so any change in spacing fails this test.
		assertEquals(List.of("BACKUP DATABASE SAMPLE ONLINE TO \"/backups/a\", \"/backups/b\" COMPRESS  INCLUDE LOGS  WITHOUT PROMPTING "),
				texts(new LUW97CommandGenerator().generateBaseAdminCommandChangeCommands(command, new NullProgressMonitor())));
	}

	/** Offline with quiesce: the database is quiesced and deactivated around the backup, then connected again and unquiesced. */
	@Test
	public void offlineBackupWithQuiesce() {
		LUWBackupCommand command = backup();
		command.setDatabaseAvailabilityType(LUWBackupDatabaseAvailabilityType.OFFLINE);
		command.setQuiesce(true);
		// The list starts at QUIESCE and ends at UNQUIESCE, with no leading CONNECT TO and no
		// trailing CONNECT RESET; the reconnect before UNQUIESCE is still there.
		assertEquals(List.of("QUIESCE DATABASE IMMEDIATE FORCE CONNECTIONS", "CONNECT RESET", "DEACTIVATE DATABASE SAMPLE",
				"BACKUP DATABASE SAMPLE TO \"/backups/a\", \"/backups/b\" COMPRESS  EXCLUDE LOGS  WITHOUT PROMPTING ",
				"CONNECT TO SAMPLE", "UNQUIESCE DATABASE"),
				texts(new LUW97CommandGenerator().generateBaseAdminCommandChangeCommands(command, new NullProgressMonitor())));
	}

	/** Offline with quiesce on a partition (V9.1): quiesced while connected, connected again before the unquiesce. */
	@Test
	public void offlineBackupWithQuiesceOfAPartition() {
		final LUWBackupCommand command = backup();
		command.setDatabaseAvailabilityType(LUWBackupDatabaseAvailabilityType.OFFLINE);
		command.setQuiesce(true);
		// Removing the helper that backup() attached leaves the partitioned helper below as the
		// only one on the command.
		command.getAnnotations().clear();
		annotate(command, new LUWBackupCommandModelHelper() {
			{
				adminCommand = command;
				connectionProfileUtilities = sample(command);
			}

			// Reports a partitioned database, which the expected list shows as an extra partition
			// setting just before the backup.
			public boolean isDatabasePartitioned() {
				return true;
			}
		});
		LUWPartitionGroup group = LUWFactory.eINSTANCE.createLUWPartitionGroup();
		group.setName("IBMDEFAULTGROUP");
		LUWDatabasePartition partition = LUWFactory.eINSTANCE.createLUWDatabasePartition();
		partition.setNumber(1);
		partition.setGroup(group);
		// Partition number 1 in group IBMDEFAULTGROUP yields SET CLIENT CONNECT_DBPARTITIONNUM 1,
		// placed after the deactivate and before BACKUP; the LUW91 generator produces this list.
		command.getPartitions().add(partition);
		assertEquals(List.of("QUIESCE DATABASE IMMEDIATE FORCE CONNECTIONS", "CONNECT RESET", "DEACTIVATE DATABASE SAMPLE",
				"SET CLIENT CONNECT_DBPARTITIONNUM 1",
				"BACKUP DATABASE SAMPLE TO \"/backups/a\", \"/backups/b\" COMPRESS  EXCLUDE LOGS  WITHOUT PROMPTING ",
				"CONNECT TO SAMPLE", "UNQUIESCE DATABASE"),
				texts(new LUW91CommandGenerator().generateBaseAdminCommandChangeCommands(command, new NullProgressMonitor())));
	}

	/** A partition of a partitioned database with no registry variable: no command for it. */
	@Test
	public void configureOfAPartitionWithNoRegistryVariables() {
		final LUWConfigureCommand command = LUWConfigureCommandFactory.eINSTANCE.createLUWConfigureDatabaseCommand();
		annotate(command, new LUWConfigureCommandModelHelper() {
			{
				adminCommand = command;
				connectionProfileUtilities = sample(command);
			}

			public boolean isDatabasePartitioned() {
				return true;
			}
		});
		// Registry variables are keyed by partition number as a string. Partition 0 maps to an
		// empty list, and the expected result is no commands at all, not an empty statement.
		command.getRegistryVariables().put("0", new BasicEList<LUWConfigurationParameter>());
		assertEquals(List.of(),
				texts(new LUW97CommandGenerator().generateBaseAdminCommandChangeCommands(command, new NullProgressMonitor())));
	}

	@Test
	public void quiesceInstanceForAUser() {
		final LUWQuiesceCommand command = LUWQuiesceCommandFactory.eINSTANCE.createLUWQuiesceCommand();
		// With an instance name set, the quiesce applies to the instance. The instance and user
		// names are written double-quoted in their given case, as the LUW91 generator produces
		// them.
		command.setInstanceName("db2inst1");
		command.setAccessType(LUWQuiescedInstanceAccessType.USER);
		command.setUserName("bob");
		command.setActionType(LUWQuiesceActionType.IMMEDIATE);
		annotate(command, new LUWQuiesceCommandModelHelper() {
			{
				adminCommand = command;
				connectionProfileUtilities = sample(command);
			}
		});
		assertEquals(List.of("QUIESCE INSTANCE \"db2inst1\" USER \"bob\" IMMEDIATE"),
				texts(new LUW91CommandGenerator().generateBaseAdminCommandChangeCommands(command, new NullProgressMonitor())));
	}

	/** Opened on a database (its profile), the command names no instance: the database is quiesced. */
	@Test
	public void quiesceDatabase() {
		final LUWQuiesceCommand command = LUWQuiesceCommandFactory.eINSTANCE.createLUWQuiesceCommand();
		// No instance name and no force-connections flag, so the text is just QUIESCE DATABASE
		// IMMEDIATE.
		command.setActionType(LUWQuiesceActionType.IMMEDIATE);
		annotate(command, new LUWQuiesceCommandModelHelper() {
			{
				adminCommand = command;
				connectionProfileUtilities = sample(command);
			}
		});
		assertEquals(List.of("QUIESCE DATABASE IMMEDIATE"),
				texts(new LUW97CommandGenerator().generateBaseAdminCommandChangeCommands(command, new NullProgressMonitor())));
	}

	/** Opened on a database, the unquiesce names no instance: the database is unquiesced. */
	@Test
	public void unquiesceDatabase() {
		final LUWUnQuiesceCommand command = LUWUnquiesceCommandFactory.eINSTANCE.createLUWUnQuiesceCommand();
		annotate(command, new LUWUnQuiesceCommandModelHelper() {
			{
				adminCommand = command;
				connectionProfileUtilities = sample(command);
			}
		});
		assertEquals(List.of("UNQUIESCE DATABASE"),
				texts(new LUW97CommandGenerator().generateBaseAdminCommandChangeCommands(command, new NullProgressMonitor())));
	}

	/** A restore of the profile's database from its latest image: its RESTORE statement. */
	@Test
	public void restoreDatabase() {
		// No objects, images or options are set, so only the profile's database name and WITHOUT
		// PROMPTING appear.
		final LUWRestoreCommand command = LUWRestoreCommandFactory.eINSTANCE.createLUWRestoreCommand();
		annotate(command, new LUWRestoreCommandModelHelper() {
			{
				adminCommand = command;
				connectionProfileUtilities = sample(command);
			}
		});
		assertEquals(List.of("RESTORE DATABASE SAMPLE WITHOUT PROMPTING"),
				texts(new LUW97CommandGenerator().generateBaseAdminCommandChangeCommands(command, new NullProgressMonitor())));
	}
}
