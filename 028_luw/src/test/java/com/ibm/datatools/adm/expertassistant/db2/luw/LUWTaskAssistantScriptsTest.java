/*
 * Checks what the LUW task assistants produce for reorg, backup, rollforward, quiesce, recover,
 * restore and the start and stop commands. Each test builds a command model and attaches a model
 * helper whose connection profile utilities report SAMPLE, plus a vendor and version where a
 * generator is chosen by them. It then compares the script builder's statements, or the version
 * generator's change commands, with literal text. The reorg test also runs its script over JDBC
 * through a connection profile put in place by reflection, into an in-memory H2 database where
 * SYSPROC.ADMIN_CMD is an alias of adminCmd, and reads the command back from ADMIN_COMMANDS. The
 * registry set up once before all tests supplies the extension points the builders and lookups
 * read.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.internal.InternalProfileManager;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAnnotation;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandExecutionRunner;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsFactory;
import com.ibm.datatools.adm.command.models.admincommands.CommandObject;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupDatabaseAvailabilityType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupLocation;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupMedia;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupMediaType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgAccessType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgMethodType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgTableCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardTargetObjectEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceActionType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWQuiescedInstanceAccessType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover.LUWRecoverCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover.LUWRecoverCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover.LUWRecoverTypeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWBackupImage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreObjectTypeEnum;
import com.ibm.datatools.adm.expertassistant.db2.luw.helper.quiesce.LUWQuiesceCommandScriptBuilderAdapter;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startdatabase.LUWStartDatabaseCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startdatabase.LUWStartDatabaseCommandFactory;
import com.ibm.datatools.adm.expertassistant.db2.luw.commands.ddl.LUW105ScriptGenerator;
import com.ibm.datatools.adm.expertassistant.db2.luw.commands.ddl.LUW97CommandGenerator;
import com.ibm.datatools.adm.expertassistant.db2.luw.startdatabase.LUWStartDatabaseCommandModelHelper;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceCommandFactory;
import com.ibm.datatools.adm.expertassistant.db2.luw.startinstance.LUWStartInstanceCommandModelHelper;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopinstance.LUWStopDatabaseManagerPureScaleCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopinstance.LUWStopInstanceCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopinstance.LUWStopInstanceScopeEnum;
import com.ibm.datatools.adm.expertassistant.db2.luw.stopinstance.LUWStopInstanceCommandModelHelper;
import com.ibm.db.models.db2.luw.LUWMember;
import com.ibm.db.models.db2.luw.LUWMemberType;
import com.ibm.dbtools.changecmd.ChangeCommand;
import org.eclipse.core.runtime.NullProgressMonitor;
import com.ibm.datatools.adm.expertassistant.db2.luw.helper.recover.LUWRecoverCommandScriptBuilderAdapter;
import com.ibm.datatools.adm.expertassistant.db2.luw.helper.restore.LUWRestoreCommandScriptBuilderAdapter;
import com.ibm.datatools.adm.explorer.model.Instance;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.backup.LUWBackupCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.backup.LUWBackupCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.reorg.LUWReorgTableCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.reorg.LUWReorgTableCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.helper.rollforward.LUWRollForwardCommandScriptBuilderAdapter;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.script.ExpertAssistantScript;
import com.ibm.datatools.adm.expertassistant.util.ConnectionProfileUtilities;
import com.ibm.datatools.core.connection.information.ConnectionDescriptor;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWTable;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;

/**
 * The task assistants' scripts: each command's statements from its script builder, and a script
 * run on the database of its connection profile (an in-memory H2 database whose SYSPROC.ADMIN_CMD
 * keeps the commands it is given).
 */
public class LUWTaskAssistantScriptsTest {

	/** the commands the stand-in ADMIN_CMD was given */
	public static final List<String> ADMIN_COMMANDS = new ArrayList<String>();

	/** The stand-in of the database's ADMIN_CMD procedure: keeps the command it runs. */
	public static void adminCmd(String command) {
		// Called by H2 once for each CALL of the alias, with the SQL string literal already
		// unquoted, so each list entry holds the bare command text. The list only grows, so the
		// JDBC test clears it before running its script.
		ADMIN_COMMANDS.add(command);
	}

	/** the platform's extension registry, with the served containment of schemas and tables (a catalog object's database is found by it) */
	@BeforeAll
	public static void registry() throws Exception {
		// One object serves as both master and user token, so that same object must be passed to
		// each addContribution below for the registry to accept the change; the null strategy
		// gives the registry its default strategy.
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		// Package prefix of the two containment providers; each full class name is this prefix
		// plus SchemaContainmentProvider or TableContainmentProvider.
		String served = "org.eclipse.datatools.connectivity.sqm.internal.core.containment.";
		// The extension point is declared with the short id logicalContainment. Because the
		// contributor below is named org.eclipse.datatools.connectivity.sqm.core, the full id
		// becomes that name plus .logicalContainment, which is exactly what the extension's point
		// attribute names. Each containment element ties an EMF package URI and class name to a
		// provider class.
		String plugin = "<plugin><extension-point id=\"logicalContainment\" name=\"logicalContainment\"/>"
				+ "<extension point=\"org.eclipse.datatools.connectivity.sqm.core.logicalContainment\">"
				+ "<containment package=\"http:///org/eclipse/datatools/modelbase/sql/schema.ecore\" class=\"Schema\" provider=\"" + served + "SchemaContainmentProvider\"/>"
				+ "<containment package=\"http:///org/eclipse/datatools/modelbase/sql/tables.ecore\" class=\"PersistentTable\" provider=\"" + served + "TableContainmentProvider\"/>"
				+ "</extension></plugin>";
		// The false argument keeps the contribution from being persisted, and the null translation
		// bundle leaves attribute values as written.
		registry.addContribution(new ByteArrayInputStream(plugin.getBytes("UTF-8")),
				ContributorFactorySimple.createContributor("org.eclipse.datatools.connectivity.sqm.core"), false, null, null, token);
		// Declares scriptGeneration under the assistant's namespace and maps product DB2 UDB,
		// version V10.5 to LUW105ScriptGenerator. These are the same vendor and version strings
		// that the start and stop tests' profile utilities return.
		String generators = "<plugin><extension-point id=\"scriptGeneration\" name=\"scriptGeneration\"/>"
				+ "<extension point=\"com.ibm.datatools.adm.expertassistant.scriptGeneration\"><scriptGenerator product=\"DB2 UDB\" version=\"V10.5\" class=\""
				+ LUW105ScriptGenerator.class.getName() + "\"/></extension></plugin>";
		registry.addContribution(new ByteArrayInputStream(generators.getBytes("UTF-8")),
				ContributorFactorySimple.createContributor("com.ibm.datatools.adm.expertassistant"), false, null, null, token);
		// From here RegistryFactory.getRegistry() returns this registry, so any code that looks up
		// either extension point sees these contributions. It is done once for the class, before
		// any test runs.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
	}

	/** The database name of the command's connection: SAMPLE. */
	private static ConnectionProfileUtilities sample(AdminCommand command) {
		// Anonymous subclass that overrides only the database name; every other profile query
		// keeps the inherited behaviour for this command.
		return new ConnectionProfileUtilities(command) {
			public String getDatabaseNameFromProfile() {
				return "SAMPLE";
			}
		};
	}

	/** Puts the helper on the command, as its model helper annotation. */
	private static void annotate(AdminCommand command, AbstractCommandModelHelper helper) {
		// Builders and generators find the helper on the command by this key, so they reach the
		// helper, and its connection profile utilities, through the annotation list.
		AdminCommandAnnotation annotation = AdminCommandsFactory.eINSTANCE.createAdminCommandAnnotation();
		annotation.setKey(ExpertAssistantUtilities.adminCommandModelHelperID);
		annotation.setValue(helper);
		command.getAnnotations().add(annotation);
	}

	/**
	 * Builds a table contained by a new schema so that a qualified name can be written. With
	 * schema SALES and table Orders, the reorg statement shows SALES."Orders".
	 */
	private static LUWTable table(String schemaName, String name) {
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName(schemaName);
		LUWTable table = LUWFactory.eINSTANCE.createLUWTable();
		table.setName(name);
		table.setSchema(schema);
		return table;
	}

	/**
	 * Reorg of SALES.Orders with the index scan option, run by the given runner, with a reorg
	 * helper that reports SAMPLE. The method and access types are taken by their integer values
	 * through the generated enum get(int), and the expected statements show the clauses they
	 * yield.
	 */
	private static LUWReorgTableCommand reorg(AdminCommandExecutionRunner runner) {
		final LUWReorgTableCommand command = LUWReorgCommandFactory.eINSTANCE.createLUWReorgTableCommand();
		command.setExecutionRunner(runner);
		CommandObject object = AdminCommandsFactory.eINSTANCE.createCommandObject();
		object.setSqlObject(table("SALES", "Orders"));
		command.getCommandObjects().add(object);
		command.setMethodType(LUWReorgMethodType.get(0));
		command.setAccessType(LUWReorgAccessType.get(2));
		command.setIndexScan(true);
		// The anonymous helper's instance initializer sets its inherited adminCommand and
		// connectionProfileUtilities fields, which is why command must be final here.
		annotate(command, new LUWReorgTableCommandModelHelper() {
			{
				adminCommand = command;
				connectionProfileUtilities = sample(command);
			}
		});
		return command;
	}

	/** Puts a connection profile of that name, connecting to the H2 database of the URL, among the profile manager's. */
	private static void registerProfile(String name, String url) throws Exception {
		// The profile is a dynamic proxy. getName gives the name, and createConnection opens a new
		// H2 connection to the URL on each call; every other method returns null.
		ClassLoader loader = LUWTaskAssistantScriptsTest.class.getClassLoader();
		IConnectionProfile profile = (IConnectionProfile) Proxy.newProxyInstance(loader, new Class<?>[] { IConnectionProfile.class },
				(p, m, a) -> switch (m.getName()) {
				case "getName" -> name;
				case "createConnection" -> {
					Connection conn = DriverManager.getConnection(url);
					// The returned IConnection hands out the raw JDBC connection and closes it on
					// close; any other call returns null.
					yield Proxy.newProxyInstance(loader, new Class<?>[] { IConnection.class }, (c, cm, ca) -> switch (cm.getName()) {
					case "getRawConnection" -> conn;
					case "close" -> {
						conn.close();
						yield null;
					}
					default -> null;
					});
				}
				default -> null;
				});
		// The manager keeps its profiles in the private array mProfiles, so the field is read and
		// replaced by reflection. A null array counts as empty, and the new profile is appended
		// with no check on its name, so registering the same name twice gives two entries.
		InternalProfileManager manager = InternalProfileManager.getInstance();
		Field profiles = InternalProfileManager.class.getDeclaredField("mProfiles");
		profiles.setAccessible(true);
		IConnectionProfile[] known = (IConnectionProfile[]) profiles.get(manager);
		List<IConnectionProfile> all = new ArrayList<IConnectionProfile>(known == null ? List.of() : Arrays.asList(known));
		all.add(profile);
		profiles.set(manager, all.toArray(new IConnectionProfile[0]));
	}

	/**
	 * With the JDBC runner the whole reorg becomes one CALL of SYSPROC.ADMIN_CMD, whose argument
	 * is the REORG text as a single-quoted literal.
	 */
	@Test
	public void reorgTableRunsThroughTheDatabasesAdminCommand() throws Exception {
		LUWReorgTableCommand command = reorg(AdminCommandExecutionRunner.JDBC);
		ArrayList<ExpertAssistantScript> scripts = new LUWReorgTableCommandScriptBuilder().generateExpertAssistantScripts(command);
		assertEquals(1, scripts.size());
		assertEquals(List.of("CALL SYSPROC.ADMIN_CMD( 'REORG TABLE SALES.\"Orders\" ALLOW READ ACCESS INDEXSCAN' )"),
				scripts.get(0).getScriptStatements());

		// This profile name is the one the descriptor names below, which is how the script reaches
		// this H2 database.
		registerProfile("taReorg", "jdbc:h2:mem:tareorg");
		// This connection stays open for the whole run. An H2 in-memory database lasts only while
		// some connection to it is open, so closing it early would drop the SYSPROC schema and the
		// alias before the script's own connection is made.
		try (Connection conn = DriverManager.getConnection("jdbc:h2:mem:tareorg")) {
			conn.createStatement().execute("CREATE SCHEMA SYSPROC");
			// CREATE ALIAS binds the procedure name to the static method adminCmd through the
			// class's fully qualified name, so the script's CALL runs Java code in this class.
			conn.createStatement().execute("CREATE ALIAS SYSPROC.ADMIN_CMD FOR \"" + LUWTaskAssistantScriptsTest.class.getName() + ".adminCmd\"");
			ConnectionDescriptor descriptor = new ConnectionDescriptor();
			descriptor.setConnectionName("taReorg");
			ExpertAssistantScript script = scripts.get(0);
			script.setConnectionDescriptor(descriptor);
			// Cleared right before execute because the list is static and shared by all tests;
			// afterwards it should hold exactly the one command the CALL passed.
			ADMIN_COMMANDS.clear();
			script.execute(command);
			assertTrue(script.isScriptExecutionSuccessful());
			// The captured text is the literal's content, without the CALL wrapper or the
			// enclosing single quotes.
			assertEquals(List.of("REORG TABLE SALES.\"Orders\" ALLOW READ ACCESS INDEXSCAN"), ADMIN_COMMANDS);
		}
	}

	/** A table named with an apostrophe: the quote is doubled inside the ADMIN_CMD string. */
	@Test
	public void reorgOfATableNamedWithAnApostropheKeepsTheAdminCommandStringWhole() {
		LUWReorgTableCommand command = reorg(AdminCommandExecutionRunner.JDBC);
		// Replacing only the command object's table keeps the rest of the reorg. The assertion
		// checks that the single-quoted argument still ends after INDEXSCAN and is not cut short
		// at the apostrophe.
		command.getCommandObjects().get(0).setSqlObject(table("SALES", "O'Brien"));
		assertEquals(List.of("CALL SYSPROC.ADMIN_CMD( 'REORG TABLE SALES.\"O''Brien\" ALLOW READ ACCESS INDEXSCAN' )"),
				new LUWReorgTableCommandScriptBuilder().generateExpertAssistantScripts(command).get(0).getScriptStatements());
	}

	/** Start database has no command builder of its own: the editor's commands are its script builder's statements. */
	@Test
	public void startDatabaseCommandsAreItsScriptStatements() {
		final LUWStartDatabaseCommand command = LUWStartDatabaseCommandFactory.eINSTANCE.createLUWStartDatabaseCommand();
		// Besides the database name, the vendor and version are answered with the same strings as
		// the registered scriptGeneration entry.
		annotate(command, new LUWStartDatabaseCommandModelHelper() {
			{
				adminCommand = command;
				connectionProfileUtilities = new ConnectionProfileUtilities(command) {
					public String getDatabaseNameFromProfile() {
						return "SAMPLE";
					}

					public String getDatabaseVendorFromProfile() {
						return "DB2 UDB";
					}

					public String getDatabaseVersion() {
						return "V10.5";
					}
				};
			}
		});
		// The generator turns the command into change commands; the only one expected is the
		// ACTIVATE DATABASE statement for SAMPLE.
		ArrayList<ChangeCommand> commands = new LUW97CommandGenerator().generateBaseAdminCommandChangeCommands(command, new NullProgressMonitor());
		assertEquals(1, commands.size());
		assertEquals("ACTIVATE DATABASE SAMPLE", commands.get(0).toString());
	}

	/** Start instance in admin mode for a user: the editor's db2start carries the mode, as its script builder writes it. */
	@Test
	public void startInstanceCommandCarriesTheAdminMode() {
		final LUWStartInstanceCommand command = LUWStartInstanceCommandFactory.eINSTANCE.createLUWStartInstanceCommand();
		// Admin mode is restricted to user DBAUSER. The expected db2start text appends ADMIN MODE
		// USER and then the name exactly as given, unquoted.
		command.setStartInAdminMode(true);
		command.setAdminModeAccessType(LUWQuiescedInstanceAccessType.USER);
		command.setUserNameWithAdminModeAccess("DBAUSER");
		annotate(command, new LUWStartInstanceCommandModelHelper() {
			{
				adminCommand = command;
				connectionProfileUtilities = new ConnectionProfileUtilities(command) {
					public String getDatabaseVendorFromProfile() {
						return "DB2 UDB";
					}

					public String getDatabaseVersion() {
						return "V10.5";
					}
				};
			}
		});
		ArrayList<ChangeCommand> commands = new LUW97CommandGenerator().generateBaseAdminCommandChangeCommands(command, new NullProgressMonitor());
		assertEquals(1, commands.size());
		assertEquals("db2start ADMIN MODE USER DBAUSER", commands.get(0).toString());
	}

	/** Stop of a pureScale instance with member 1 chosen on the nodes tab: the editor's db2stop stops that member, as its script builder writes it. */
	@Test
	public void stopPureScaleInstanceStopsTheChosenMember() {
		final LUWStopDatabaseManagerPureScaleCommand command = LUWStopInstanceCommandFactory.eINSTANCE.createLUWStopDatabaseManagerPureScaleCommand();
		// Scope STOP_MEMBER with a single node of member type and id 1. The expected text names
		// that id after MEMBER and ends with QUIESCE.
		command.setScopeOnPureScale(LUWStopInstanceScopeEnum.STOP_MEMBER);
		LUWMember member = LUWFactory.eINSTANCE.createLUWMember();
		member.setId(1);
		member.setType(LUWMemberType.MEMBER_LITERAL);
		command.getPureScaleNodes().add(member);
		annotate(command, new LUWStopInstanceCommandModelHelper() {
			{
				adminCommand = command;
				connectionProfileUtilities = new ConnectionProfileUtilities(command) {
					public String getDatabaseVendorFromProfile() {
						return "DB2 UDB";
					}

					public String getDatabaseVersion() {
						return "V10.5";
					}
				};
			}
		});
		ArrayList<ChangeCommand> commands = new LUW97CommandGenerator().generateBaseAdminCommandChangeCommands(command, new NullProgressMonitor());
		assertEquals(1, commands.size());
		assertEquals("db2stop MEMBER 1 QUIESCE", commands.get(0).toString());
	}

	@Test
	public void reorgTableOnTheCommandLineConnectsFirst() {
		// The CLP runner yields plain statements instead of a CALL, so the script opens with
		// CONNECT TO SAMPLE and closes with CONNECT RESET. Only the first and last statements are
		// checked.
		LUWReorgTableCommand command = reorg(AdminCommandExecutionRunner.CLP);
		List<String> statements = new LUWReorgTableCommandScriptBuilder().generateExpertAssistantScripts(command).get(0).getScriptStatements();
		assertEquals("CONNECT TO SAMPLE", statements.get(0));
		assertEquals("CONNECT RESET", statements.get(statements.size() - 1));
	}

	/**
	 * Compressed full backup of SAMPLE to two file-system directories on the CLP runner; each test
	 * then sets availability and logging on the returned command. The locations keep their
	 * insertion order and appear double-quoted and comma-separated in the BACKUP statement.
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
		command.setFullDatabaseBackup(true);
		command.setCompress(true);
		annotate(command, new LUWBackupCommandModelHelper() {
			{
				adminCommand = command;
				connectionProfileUtilities = sample(command);
			}
		});
		return command;
	}

	@Test
	public void onlineBackupToTwoDirectories() {
		LUWBackupCommand command = backup();
		command.setDatabaseAvailabilityType(LUWBackupDatabaseAvailabilityType.ONLINE);
		command.setIncludeLogs(true);
		// The builder's helper generates the statements straight from the command. The online
		// backup gets no CONNECT around it, and INCLUDE LOGS follows COMPRESS.
		List<String> statements = new LUWBackupCommandScriptBuilder().createScriptBuilderHelper(command).generateStatements(command);
		assertEquals(List.of("BACKUP DATABASE SAMPLE ONLINE TO \"/backups/a\", \"/backups/b\" COMPRESS INCLUDE LOGS WITHOUT PROMPTING"), statements);
	}

	@Test
	public void offlineBackupWithQuiesceIsDoneBetweenQuiesceAndUnquiesce() {
		LUWBackupCommand command = backup();
		command.setDatabaseAvailabilityType(LUWBackupDatabaseAvailabilityType.OFFLINE);
		command.setQuiesce(true);
		List<String> statements = new LUWBackupCommandScriptBuilder().createScriptBuilderHelper(command).generateStatements(command);
		// Offline with quiesce gives eight statements: connect, quiesce forcing connections,
		// disconnect, deactivate, the backup, then connect, unquiesce and disconnect again. With
		// include logs left unset, the backup says EXCLUDE LOGS.
		assertEquals(List.of("CONNECT TO SAMPLE", "QUIESCE DATABASE IMMEDIATE FORCE CONNECTIONS", "CONNECT RESET", "DEACTIVATE DATABASE SAMPLE",
				"BACKUP DATABASE SAMPLE TO \"/backups/a\", \"/backups/b\" COMPRESS EXCLUDE LOGS WITHOUT PROMPTING",
				"CONNECT TO SAMPLE", "UNQUIESCE DATABASE", "CONNECT RESET"), statements);
	}

	@Test
	public void rollForwardOfTableSpacesOnlineToTheEndOfLogsAndComplete() {
		// Rollforward of table space USERSPACE1, online, to the end of logs with completion. Its
		// helper is a reorg helper, which serves only to give SAMPLE.
		final LUWRollForwardCommand command = LUWRollForwardCommandFactory.eINSTANCE.createLUWRollForwardCommand();
		command.setRollForwardType(LUWRollForwardType.END_OF_LOGS);
		command.setCompleteRollForward(true);
		command.setRollForwardTargetObject(LUWRollForwardTargetObjectEnum.TABLESPACE);
		command.getRollForwardTableSpaces().add(LUWFactory.eINSTANCE.createLUWTableSpace());
		command.getRollForwardTableSpaces().get(0).setName("USERSPACE1");
		command.setOnline(true);
		annotate(command, new LUWReorgTableCommandModelHelper() {
			{
				adminCommand = command;
				connectionProfileUtilities = sample(command);
			}
		});
		// A new adapter is made for each check, and its second argument is null in every use here.
		assertEquals(List.of("ROLLFORWARD DATABASE SAMPLE TO END OF LOGS AND COMPLETE TABLESPACE (USERSPACE1) ONLINE"),
				new LUWRollForwardCommandScriptBuilderAdapter(command, null).generateStatements(command));
		// Switches to a UTC point in time, without completion and offline. Date(0) is the epoch
		// instant, written in the dash-and-dot form the assertion shows and followed by USING UTC
		// TIME; neither AND COMPLETE nor ONLINE appears.
		command.setRollForwardType(LUWRollForwardType.POINT_IN_TIME_UTC);
		command.setCompleteRollForward(false);
		command.setPointInTime(new Date(0));
		command.setOnline(false);
		assertEquals(List.of("ROLLFORWARD DATABASE SAMPLE TO 1970-01-01-00.00.00 USING UTC TIME TABLESPACE (USERSPACE1)"),
				new LUWRollForwardCommandScriptBuilderAdapter(command, null).generateStatements(command));
	}

	/** Puts a helper of the reorg command type with the SAMPLE connection on the command (the statements read no more of it). */
	private static void sampleHelper(final AdminCommand command) {
		annotate(command, new LUWReorgTableCommandModelHelper() {
			{
				adminCommand = command;
				connectionProfileUtilities = sample(command);
			}
		});
	}

	@Test
	public void quiesceOfADatabaseOnItsConnectionAndOfAnInstanceForAUser() {
		LUWQuiesceCommand command = LUWQuiesceCommandFactory.eINSTANCE.createLUWQuiesceCommand();
		// Database quiesce deferred with a timeout of 5. With no instance referenced, the
		// statement is wrapped in CONNECT TO SAMPLE and CONNECT RESET.
		command.setActionType(LUWQuiesceActionType.DEFER);
		command.setDeferWithTimeout(true);
		command.setTimeoutMinutes(5);
		sampleHelper(command);
		assertEquals(List.of("CONNECT TO SAMPLE", "QUIESCE DATABASE DEFER WITH TIMEOUT 5", "CONNECT RESET"),
				new LUWQuiesceCommandScriptBuilderAdapter(command, null).generateStatements(command));

		// the instance referenced: the instance's statement, no connection
		com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes attributes = AdminCommandsFactory.eINSTANCE.createAdminCommandAttributes();
		// An attributes annotation whose referenced object is the instance switches the adapter to
		// an instance quiesce with no connect; the earlier helper annotation stays on the command.
		attributes.setReferencedObject(new Instance("db2inst1"));
		AdminCommandAnnotation annotation = AdminCommandsFactory.eINSTANCE.createAdminCommandAnnotation();
		annotation.setKey(ExpertAssistantUtilities.adminCommandAttributesID);
		annotation.setValue(attributes);
		command.getAnnotations().add(annotation);
		command.setInstanceName("db2inst1");
		command.setAccessType(LUWQuiescedInstanceAccessType.USER);
		command.setUserName("admin");
		command.setActionType(LUWQuiesceActionType.IMMEDIATE);
		// The replace calls turn the literal into QUIESCE INSTANCE "db2inst1" USER "admin"
		// IMMEDIATE, so instance and user names are expected double-quoted and in their given
		// case.
		assertEquals(List.of("QUIESCE INSTANCE DB2INST1 USER ADMIN IMMEDIATE".replace("DB2INST1", "\"db2inst1\"").replace("ADMIN", "\"admin\"")),
				new LUWQuiesceCommandScriptBuilderAdapter(command, null).generateStatements(command));
	}

	@Test
	public void recoverToAPointInTimeWithHistoryFile() {
		LUWRecoverCommand command = LUWRecoverCommandFactory.eINSTANCE.createLUWRecoverCommand();
		command.setRecoverType(LUWRecoverTypeEnum.POINT_IN_TIME_UTC);
		// 86400000 ms is exactly one day after the epoch, so the RECOVER text carries the
		// following midnight in the same dash-and-dot form, followed by USING UTC TIME.
		command.setPointInTime(new Date(86400000L));
		command.setUseHistoryFilePath(true);
		command.setHistoryFilePath("/db2/history");
		// Deactivating first puts DEACTIVATE DATABASE SAMPLE ahead of the RECOVER statement, and
		// the history file path is appended in parentheses.
		command.setDeactivateBeforeRecover(true);
		sampleHelper(command);
		ArrayList<String> statements = new ArrayList<String>();
		// generateStatements fills the list it is given rather than returning one.
		new LUWRecoverCommandScriptBuilderAdapter(command, null).generateStatements(statements);
		assertEquals(List.of("DEACTIVATE DATABASE SAMPLE",
				"RECOVER DATABASE SAMPLE TO 1970-01-02-00.00.00 USING UTC TIME USING HISTORY FILE (/db2/history)"), statements);
		command.setRecoverType(LUWRecoverTypeEnum.END_OF_LOGS);
		command.setDeactivateBeforeRecover(false);
		command.setUseHistoryFilePath(false);
		// Cleared because the adapter writes into the same list. The second run expects only the
		// end-of-logs RECOVER, with no deactivate and no history-file clause.
		statements.clear();
		new LUWRecoverCommandScriptBuilderAdapter(command, null).generateStatements(statements);
		assertEquals(List.of("RECOVER DATABASE SAMPLE TO END OF LOGS"), statements);
	}

	@Test
	public void restoreOfTableSpacesOnlineFromAnImageTakenAtItsTime() {
		LUWRestoreCommand command = LUWRestoreCommandFactory.eINSTANCE.createLUWRestoreCommand();
		command.setObjectType(LUWRestoreObjectTypeEnum.SELECTED_TABLE_SPACES);
		command.getTableSpaces().add(LUWFactory.eINSTANCE.createLUWTableSpace());
		command.getTableSpaces().get(0).setName("USERSPACE1");
		command.setRestoreOnline(true);
		LUWBackupImage image = LUWRestoreCommandFactory.eINSTANCE.createLUWBackupImage();
		LUWBackupMedia media = LUWBackupCommandFactory.eINSTANCE.createLUWBackupMedia();
		media.setMediaType(LUWBackupMediaType.FILE_SYSTEM);
		LUWBackupLocation location = LUWBackupCommandFactory.eINSTANCE.createLUWBackupLocation();
		location.setBackupLocation("/backups");
		media.getBackupLocations().add(location);
		image.setMedia(media);
		// GregorianCalendar takes a zero-based month, so 0 is the first month. The image's time is
		// written after TAKEN AT as fourteen digits, from year through second, with no separators.
		image.setTimeStamp(new java.util.GregorianCalendar(2024, 0, 31, 23, 5, 9).getTime());
		command.getBackupImages().add(image);
		command.setWithoutRollingForward(true);
		sampleHelper(command);
		// This adapter's generateStatements takes no argument and returns the list. Table space,
		// ONLINE, location, time and WITHOUT ROLLING FORWARD all come before WITHOUT PROMPTING.
		assertEquals(List.of("RESTORE DATABASE SAMPLE TABLESPACE (USERSPACE1) ONLINE FROM \"/backups\" TAKEN AT 20240131230509 WITHOUT ROLLING FORWARD WITHOUT PROMPTING"),
				new LUWRestoreCommandScriptBuilderAdapter(command, null).generateStatements());
	}
}
