/*
 * Builds DB2 LUW catalog objects in memory, hands them to the task assistants' inputs and pages,
 * and checks the command text generateCommands returns or the answer of isValid. Where code reads
 * the catalog or calls a procedure through JDBC, an in-memory H2 database supplies the SYSIBMADM,
 * SYSCAT or SYSPROC objects it uses, reached directly or through dynamic proxies of the connection
 * profile interfaces. Tests that open a page build it on a Shell of the default Display, find its
 * controls by walking the widget tree and dispose the shell afterwards. The extension registry is
 * set up once, before all tests.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.adm.db2.luw.ui.internal.configAutoMaint.ConfigAutoMaintTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.configureLogging.ConfigureLoggingTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.configureLogging.pages.DB2LuwConfigureLoggingSizePage;
import com.ibm.datatools.adm.db2.luw.ui.internal.createdb.CreateTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.dbcfg.ConfigParameter;
import com.ibm.datatools.adm.db2.luw.ui.internal.dbcfg.ConfigParameterCommand;
import com.ibm.datatools.adm.db2.luw.ui.internal.dbcfg.ConfigParameterCommandScript;
import com.ibm.datatools.adm.db2.luw.ui.internal.dbcfg.ConfigParamsCommandHandler;
import com.ibm.datatools.adm.db2.luw.ui.internal.hadr.HadrManageTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.hadr.command.CopyObjects;
import com.ibm.datatools.adm.db2.luw.ui.internal.hadr.command.QueryHandler;
import com.ibm.datatools.adm.db2.luw.ui.internal.hadr.command.StandbyDb;
import com.ibm.datatools.adm.db2.luw.ui.internal.hputable.HPUTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.hputable.pages.DB2LuwHPUTableTargetPage;
import com.ibm.datatools.adm.db2.luw.ui.internal.quiesceinstance.QuiesceInstanceTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.rebind.RebindTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.rebind.pages.DB2LuwRebindOptionsPage;
import com.ibm.datatools.adm.db2.luw.ui.internal.reorg.ReorgTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.reorg.pages.ReorgIntroductionPage;
import com.ibm.datatools.adm.db2.luw.ui.internal.restore.RestoreTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.restore.properties.RestoreTypes;
import com.ibm.datatools.adm.db2.luw.ui.internal.rollforward.RollforwardTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.startinstance.StartInstanceTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.stopinstance.StopInstanceTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.tableload.TableLoadTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.unquiesce.UnquiesceDatabaseSDCommand;
import com.ibm.datatools.adm.db2.luw.ui.internal.unquiesce.UnquiesceDatabaseTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.unquiesceinstance.UnquiesceInstanceTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.checkboxlistmodel.CheckBoxListModel;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWColumn;
import com.ibm.db.models.db2.luw.LUWDatabasePackage;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWIndex;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.db.models.db2.luw.impl.LUWDatabaseImpl;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Schema;

/**
 * The task assistants fill their input from the pages' choices and show the commands they make
 * of it: reorg table (classic and in place), roll forward of table spaces, restore (into a new
 * database, redirected), create database (storage, region, table spaces), rebind of a package, HADR takeover, the HADR setup's copy list and port check, high performance unload, maintenance windows, logging sizes, a table load's ASC column ranges; the configuration parameters editor
 * saves its changes through SYSPROC.ADMIN_CMD (an H2 alias here). The objects are a DB2 LUW
 * catalog model not loaded from a connection.
 */
public class TaskAssistantCommandsTest {

	/**
	 * Runs once before any test so that the containment providers for schemas and persistent
	 * tables are registered under the core connectivity plug-in before any input is made.
	 */
	@BeforeAll
	public static void registry() throws Exception {
		// the platform's extension registry, with the served containment point the inputs read
		String served = "org.eclipse.datatools.connectivity.sqm.internal.core.containment.";
		String plugin = "<plugin><extension-point id=\"logicalContainment\" name=\"logicalContainment\"/>"
				+ "<extension point=\"org.eclipse.datatools.connectivity.sqm.core.logicalContainment\">"
				+ "<containment package=\"http:///org/eclipse/datatools/modelbase/sql/schema.ecore\" class=\"Schema\" provider=\"" + served + "SchemaContainmentProvider\"/>"
				+ "<containment package=\"http:///org/eclipse/datatools/modelbase/sql/tables.ecore\" class=\"PersistentTable\" provider=\"" + served + "TableContainmentProvider\"/>"
				+ "</extension></plugin>";
		TestRegistry.contribute("org.eclipse.datatools.connectivity.sqm.core", new ByteArrayInputStream(plugin.getBytes("UTF-8")));
	}

	/**
	 * Each call makes a new database named SAMPLE that holds only this schema, so no two tests
	 * share catalog objects.
	 */
	private static DB2Schema schema(String name) {
		LUWDatabase database = LUWFactory.eINSTANCE.createLUWDatabase();
		database.setName("SAMPLE");
		DB2Schema schema = DB2ModelFactory.eINSTANCE.createDB2Schema();
		schema.setName(name);
		database.getSchemas().add(schema);
		return schema;
	}

	/**
	 * The SALES.ORDERS table whose qualified name the reorg commands print, in a database of its
	 * own.
	 */
	private static LUWTable table() {
		LUWTable table = LUWFactory.eINSTANCE.createLUWTable();
		table.setName("ORDERS");
		table.setSchema(schema("SALES"));
		return table;
	}

	@Test
	public void reorgInPlaceRunsOnlineAndStarts() {
		// The method value increment makes the reorg in place, which puts INPLACE before the
		// access and truncate clauses and START after them.
		ReorgTAInput input = new ReorgTAInput(new Object[] { table() }, "com.ibm.datatools.table.reorg");
		input.setMethod("increment");
		input.setAllow(" ALLOW WRITE ACCESS");
		input.setTruncate(" NOTRUNCATE TABLE");
		assertArrayEquals(new String[] { "REORG TABLE SALES.ORDERS INPLACE ALLOW WRITE ACCESS NOTRUNCATE TABLE START" },
				input.generateCommands());
	}

	@Test
	public void classicReorgUsesItsTableSpacesAndLongData() {
		ReorgTAInput input = new ReorgTAInput(new Object[] { table() }, "com.ibm.datatools.table.reorg");
		input.setIndex(" INDEX SALES.IX1");
		input.setAllow(" ALLOW READ ACCESS");
		input.setTempData(" USE TEMPSPACE1");
		input.setTempSpace(" USE LONGTS");
		assertEquals("REORG TABLE SALES.ORDERS INDEX SALES.IX1 ALLOW READ ACCESS USE TEMPSPACE1", input.generateCommands()[0]);
		// the long data's table space only with LONGLOBDATA
		input.setLobData(" LONGLOBDATA");
		assertEquals("REORG TABLE SALES.ORDERS INDEX SALES.IX1 ALLOW READ ACCESS USE TEMPSPACE1 LONGLOBDATA USE LONGTS",
				input.generateCommands()[0]);
	}

	@Test
	public void tableSpacesRollForwardReturnsToActiveOrStaysPending() {
		LUWTableSpace tableSpace = LUWFactory.eINSTANCE.createLUWTableSpace();
		tableSpace.setName("USERSPACE1");
		// With the entire database turned off, the command names the chosen table spaces and adds
		// ONLINE; with no final state set, the default gives AND STOP.
		RollforwardTAInput input = new RollforwardTAInput(table().getSchema().getDatabase(), "com.ibm.datatools.databaseortablespace.rollforward");
		input.setDatabaseName("SAMPLE");
		input.setEntireDB(false);
		input.setSelectedTableSpaces(new LUWTableSpace[] { tableSpace });
		assertEquals("ROLLFORWARD DATABASE SAMPLE TO END OF LOGS AND STOP TABLESPACE (USERSPACE1) ONLINE", input.generateCommands()[0]);
		// The two flags are set the way the final state page sets them for leave pending, which
		// drops AND STOP; the alternate logs add a quoted OVERFLOW LOG PATH.
		input.setLeaveInRollforwardPendingState(true);
		input.setReturnToActiveState(false);
		input.setLogDirs("/db2/overflow");
		input.setUseAlternateLogs(true);
		assertEquals("ROLLFORWARD DATABASE SAMPLE TO END OF LOGS TABLESPACE (USERSPACE1) ONLINE OVERFLOW LOG PATH (\"/db2/overflow\")",
				input.generateCommands()[0]);
	}

	@Test
	public void restoreIntoANewDatabaseThenRollForward() throws Exception {
		RestoreTAInput input = new RestoreTAInput(table().getSchema().getDatabase(), "com.ibm.datatools.database.restore");
		input.setArchiveLogging(true);
		input.setManualInput(true);
		input.setBackupFileLoc("/backups");
		input.setBackupDate(new SimpleDateFormat("yyyy-MM-dd").parse("2026-01-02"));
		input.setBackupTime(10, 20, 30);
		input.setRestoreType(RestoreTypes.RESTORE_NEW_DB);
		// A restore into a new database is not valid until the new database's name is given.
		assertFalse(input.isValid());
		input.setNewDbName("COPY1");
		assertTrue(input.isValid());
		input.setRollforward(true);
		// Roll forward with mark as complete adds a second command that runs on the new database
		// COPY1, not SAMPLE, and ends with AND STOP.
		input.setMarkAsComplete(true);
		// The TAKEN AT timestamp is the backup date followed by the hour, minute and second, two
		// digits each, so the time 10, 20, 30 ends it with 102030.
		assertArrayEquals(new String[] { "RESTORE DATABASE SAMPLE FROM \"/backups\" TAKEN AT 20260102102030 INTO COPY1 WITHOUT PROMPTING",
				"ROLLFORWARD DATABASE COPY1 TO END OF LOGS AND STOP" }, input.generateCommands());
	}

	@Test
	public void redirectedRestoreSetsTheContainersThenContinues() throws Exception {
		RestoreTAInput input = new RestoreTAInput(table().getSchema().getDatabase(), "com.ibm.datatools.database.restore");
		input.setArchiveLogging(true);
		input.setManualInput(true);
		input.setBackupFileLoc("/backups");
		input.setBackupDate(new SimpleDateFormat("yyyy-MM-dd").parse("2026-01-02"));
		// Zero padding gives 000001 for the time 0, 0, 1.
		input.setBackupTime(0, 0, 1);
		// Redirecting containers splits the restore into three commands: the REDIRECT restore
		// without rolling forward, a SET TABLESPACE CONTAINERS for table space 2 with each path as
		// PATH '...', and the CONTINUE that resumes the restore.
		input.setTbspContRedirect(true);
		input.setTbspNum(2);
		input.setContPaths(new String[] { "/db/c1", "/db/c2" });
		assertArrayEquals(new String[] {
				"RESTORE DATABASE SAMPLE FROM \"/backups\" TAKEN AT 20260102000001 REDIRECT WITHOUT ROLLING FORWARD WITHOUT PROMPTING",
				"SET TABLESPACE CONTAINERS FOR 2 USING (PATH '/db/c1', PATH '/db/c2')",
				"RESTORE DATABASE SAMPLE CONTINUE" }, input.generateCommands());
	}

	@Test
	public void createDatabaseWithItsRegionAndTableSpaces() {
		CreateTAInput input = new CreateTAInput(table().getSchema().getDatabase(), "com.ibm.datatools.database.create");
		input.setNewDbName("SALES2");
		input.setStoragePaths(new String[] { "/data1", "/data2" });
		input.setUseDbPathAsStorage(false);
		input.setDefaultDirectory("/db2home");
		input.setCodeset("UTF-8");
		input.setTerritory("US");
		input.setCollate("SYSTEM");
		input.setPgSize("8 K");
		input.setUserTablespaceAutoStorage(false);
		input.setUserTablespaceLowMain(true);
		input.setLpUserStoragePaths(new String[] { "/user1" });
		input.setUserExtentSize("32");
		input.setTempTablespaceAutoStorage(false);
		input.setTempTablespaceHighPerf(true);
		// Each high performance path is a pair of path and kind; the kind File prints as FILE, and
		// the size 5120.0 prints as the whole number 5120.
		input.setHpTempStoragePaths(new String[][] { { "/temp1", "File" } });
		input.setHpTempStoragePathSize(new String[] { "5120.0" });
		// Turning automatic maintenance off adds a second command that updates the new database's
		// configuration.
		input.setAutoMaintenance(false);
		assertArrayEquals(new String[] {
				"CREATE DATABASE SALES2 AUTOMATIC STORAGE YES ON '/data1', '/data2' DBPATH ON '/db2home' USING CODESET UTF-8 TERRITORY US"
						+ " COLLATE USING SYSTEM PAGESIZE 8 K CATALOG TABLESPACE MANAGED BY AUTOMATIC STORAGE"
						+ " USER TABLESPACE MANAGED BY SYSTEM USING ('/user1') EXTENTSIZE 32"
						+ " TEMPORARY TABLESPACE MANAGED BY DATABASE USING (FILE '/temp1' 5120)",
				"UPDATE DATABASE CONFIGURATION FOR SALES2 USING AUTO_MAINT OFF" }, input.generateCommands());
	}

	/** a database managed user table space that grows, its container's size left blank */
	@Test
	public void aDatabaseManagedTableSpaceWithABlankSizeGrows() {
		CreateTAInput input = new CreateTAInput(table().getSchema().getDatabase(), "com.ibm.datatools.database.create");
		input.setNewDbName("SALES3");
		input.setUserTablespaceAutoStorage(false);
		input.setUserTablespaceHighPerf(true);
		input.setHpUserStoragePaths(new String[][] { { "/user1", "File" } });
		// The blank size comes out as 0 in the container, followed by AUTORESIZE YES and the
		// increase size with its unit; the page size and the catalog and temporary table spaces
		// keep their defaults.
		input.setHpUserStoragePathSize(new String[] { "" });
		input.setUserIncreaseSize("10");
		input.setUserIncreaseSizeUnit("M");
		assertEquals("CREATE DATABASE SALES3 AUTOMATIC STORAGE YES PAGESIZE 4 K CATALOG TABLESPACE MANAGED BY AUTOMATIC STORAGE"
				+ " USER TABLESPACE MANAGED BY DATABASE USING (FILE '/user1' 0) AUTORESIZE YES INCREASESIZE 10 M"
				+ " TEMPORARY TABLESPACE MANAGED BY AUTOMATIC STORAGE", input.generateCommands()[0]);
	}

	/** the commands SYSPROC.ADMIN_CMD was called with */
	static final List<String> ADMIN_COMMANDS = new ArrayList<String>();

	/**
	 * H2 calls this static method for each call of the SYSPROC.ADMIN_CMD alias, which records the
	 * command text; the list is static and never cleared, so a second test using it would also see
	 * earlier entries.
	 */
	public static void adminCmd(String command) {
		ADMIN_COMMANDS.add(command);
	}

	@Test
	public void changedConfigurationParametersAreSavedThroughAdminCmd() throws Exception {
		ConfigParameter logfilsiz = new ConfigParameter(true);
		logfilsiz.setName("LOGFILSIZ");
		logfilsiz.setDeferredValue("2048");
		ConfigParameterCommandScript script = new ConfigParameterCommandScript();
		// An IMMEDIATE command on a parameter whose deferred value is 2048 prints that value with
		// IMMEDIATE after it.
		ConfigParameterCommand command = new ConfigParameterCommand(ConfigParameterCommand.IMMEDIATE);
		command.setParameter(logfilsiz);
		script.add(command);
		script.setDb("SAMPLE");
		try (Connection connection = DriverManager.getConnection("jdbc:h2:mem:dbcfg")) {
			connection.createStatement().execute("CREATE SCHEMA SYSPROC");
			// The alias binds the procedure name to adminCmd by class name, so the handler's JDBC
			// call ends up in the recording list.
			connection.createStatement().execute("CREATE ALIAS SYSPROC.ADMIN_CMD FOR \"" + getClass().getName() + ".adminCmd\"");
			ConfigParamsCommandHandler.setConfigParams(connection, script);
		}
		assertEquals(List.of("UPDATE DB CFG FOR SAMPLE USING LOGFILSIZ 2048 IMMEDIATE"), ADMIN_COMMANDS);
	}

	@Test
	public void rebindNamesThePackageVersionAndResolve() {
		LUWDatabasePackage pkg = LUWFactory.eINSTANCE.createLUWDatabasePackage();
		pkg.setName("PKG1");
		pkg.setVersion("V2");
		pkg.setSchema(schema("APP"));
		RebindTAInput input = new RebindTAInput(new Object[] { pkg }, "com.ibm.datatools.adm.db2.luw.ui.internal.rebind");
		input.setResolveStr("ANY");
		// The package's schema, name and version give APP.PKG1 VERSION V2, with RESOLVE ANY after
		// them.
		assertArrayEquals(new String[] { "REBIND PACKAGE APP.PKG1 VERSION V2 RESOLVE ANY" }, input.generateCommands());
	}

	/** the options page puts its first choices into the command as they read */
	@Test
	public void rebindOptionsPageChoicesGoIntoTheCommand() {
		LUWDatabasePackage pkg = LUWFactory.eINSTANCE.createLUWDatabasePackage();
		pkg.setName("PKG1");
		pkg.setVersion("");
		pkg.setSchema(schema("APP"));
		RebindTAInput input = new RebindTAInput(new Object[] { pkg }, "com.ibm.datatools.adm.db2.luw.ui.internal.rebind");
		Shell shell = new Shell(Display.getDefault());
		try {
			// Only building the page sets the input from its first choices; no control is touched,
			// and the text, two spaces included, is asserted as it is generated.
			new DB2LuwRebindOptionsPage(shell, input);
			assertArrayEquals(new String[] { "REBIND PACKAGE APP.PKG1 RESOLVE ANY REOPT  NONE" }, input.generateCommands());
		} finally {
			shell.dispose();
		}
	}

	@Test
	public void hadrTakeoverRunsOnTheStandbyByForce() {
		HadrManageTAInput input = new HadrManageTAInput(table().getSchema().getDatabase(), "com.ibm.datatools.database.hadrManage");
		// Not valid until both databases are named, the standby takeover is chosen and the standby
		// profile is marked valid.
		assertFalse(input.isValid());
		input.getPrimaryDb().setDbName("SAMPLE");
		input.getStandbyDb().setDbName("SAMPLE");
		input.getManageOptions().setGenerateStandby(true);
		input.getManageOptions().setStandbyTakeover(true);
		input.setValidStandbyProfile(true);
		assertTrue(input.isValid());
		// Three commands, in this order: the attach, the activation of the database, then the
		// takeover by force.
		assertArrayEquals(new String[] { "ATTACH TO  \"\"", "ACTIVATE DATABASE SAMPLE", "TAKEOVER HADR ON DATABASE SAMPLE BY FORCE " },
				input.generateCommands());
	}

	/**
	 * The proxy implements one interface: the named method returns the given result,
	 * getConnectionState returns CONNECTED_STATE, and every other method returns null.
	 */
	private static Object proxy(Class<?> type, String method, Object result) {
		return Proxy.newProxyInstance(TaskAssistantCommandsTest.class.getClassLoader(), new Class<?>[] { type },
				(proxy, m, args) -> m.getName().equals(method) ? result : m.getName().equals("getConnectionState") ? IConnectionProfile.CONNECTED_STATE : null);
	}

	/** the HADR setup copies each library file of the user functions to the standby, with all its functions */
	@Test
	public void hadrCopyListHoldsEveryLibraryFileWithAllItsFunctions() throws Exception {
		try (Connection connection = DriverManager.getConnection("jdbc:h2:mem:udfs")) {
			connection.createStatement().execute("CREATE SCHEMA SYSIBMADM");
			connection.createStatement().execute("CREATE TABLE SYSIBMADM.REG_VARIABLES AS SELECT 'DB2PATH' REG_VAR_NAME, '/opt/db2' REG_VAR_VALUE");
			connection.createStatement().execute("CREATE TABLE SYSIBMADM.ENV_SYS_INFO AS SELECT 'LINUX' OS_NAME");
			connection.createStatement().execute("CREATE SCHEMA SYSCAT");
			connection.createStatement().execute("CREATE TABLE SYSCAT.ROUTINES (ROUTINENAME VARCHAR(20), IMPLEMENTATION VARCHAR(20), ORIGIN CHAR(1), ROUTINESCHEMA VARCHAR(20))");
			// Three external routines in two libraries; the library name is the part of
			// IMPLEMENTATION before the exclamation mark, udfa for F1 and F2 and udfb for F3.
			connection.createStatement().execute("INSERT INTO SYSCAT.ROUTINES VALUES ('F1', 'udfa!f1', 'E', 'APP'), ('F2', 'udfa!f2', 'E', 'APP'), ('F3', 'udfb!f3', 'E', 'APP')");
			// The proxies chain the profile to a managed connection and then to a connection whose
			// raw connection is a ConnectionInfo sharing this H2 connection.
			Object info = proxy(ConnectionInfo.class, "getSharedConnection", connection);
			Object managed = proxy(IManagedConnection.class, "getConnection", proxy(IConnection.class, "getRawConnection", info));
			IConnectionProfile profile = (IConnectionProfile) proxy(IConnectionProfile.class, "getManagedConnection", managed);
			List<String> copied = new ArrayList<String>();
			for (CopyObjects object : new QueryHandler(profile, null, null).getCopyObjectList()) {
				copied.add(object.getPrimaryFile() + ": " + object.getFuncName());
			}
			// Each library becomes one entry: the DB2PATH value, FUNCTION and the library name
			// with .so for a Linux server, then the names of its functions joined by a space.
			assertEquals(List.of("/opt/db2/FUNCTION/udfa.so: F1 F2", "/opt/db2/FUNCTION/udfb.so: F3"), copied);
		}
	}

	/** a HADR port next above the server port of the profile's URL is refused */
	@Test
	public void hadrPortNextAboveTheServerPortIsRefused() {
		Properties properties = new Properties();
		// The server port 50000 comes from this URL; the profile answers getBaseProperties and
		// reports itself disconnected.
		properties.setProperty("org.eclipse.datatools.connectivity.db.URL", "jdbc:db2://dbhost:50000/SAMPLE");
		IConnectionProfile profile = (IConnectionProfile) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IConnectionProfile.class }, (proxy, method, args) -> switch (method.getName()) {
					case "getBaseProperties" -> properties;
					case "getConnectionState" -> IConnectionProfile.DISCONNECTED_STATE;
					default -> null;
				});
		StandbyDb standby = new StandbyDb("SAMPLE");
		standby.setConnProfile(profile);
		// 50002 is accepted, while 50001, the port just above 50000, is refused.
		standby.setHadrPortNumber("50002");
		assertTrue(standby.isValidHadrPortNumber());
		standby.setHadrPortNumber("50001");
		assertFalse(standby.isValidHadrPortNumber());
	}

	/** the instance tasks on a DB2 LUW database's menu in the Data Source Explorer, opened on that database */
	@Test
	public void instanceTasksOpenOnTheDatabaseTheirMenuIsOn() {
		// The database comes from no connection profile, so both quiesce commands print the
		// unknown instance text where an instance name would go.
		Database database = table().getSchema().getDatabase();
		assertEquals("db2start", new StartInstanceTAInput(database, "com.ibm.datatools.instance.startinstance").generateCommands()[0]);
		assertEquals("db2stop FORCE", new StopInstanceTAInput(database, "com.ibm.datatools.instance.stopinstance").generateCommands()[0]);
		assertEquals("QUIESCE INSTANCE (unknown instance)", new QuiesceInstanceTAInput(database, "com.ibm.datatools.instance.quiesceinstance").generateCommands()[0]);
		assertEquals("UNQUIESCE INSTANCE (unknown instance)", new UnquiesceInstanceTAInput(database, "com.ibm.datatools.instance.unquiesceinstance").generateCommands()[0]);
	}

	/** Unquiesce Database on a pureScale database lists the members its profile holds and starts each one ticked */
	@Test
	public void unquiesceDatabaseStartsTheTickedPureScaleMember() {
		Properties properties = new Properties();
		properties.setProperty("com.ibm.dbtools.cme.db.instance", "db2inst1");
		// Semicolons separate the entries and colons separate their fields; the third entry has
		// type CF, not MEMBER.
		properties.setProperty("com.ibm.dbtools.cme.db.sdClusterInformation",
				"0:hostA:hostA:STARTED:MEMBER:NO:0:0:a;1:hostB:hostB:STARTED:MEMBER:NO:1:0:b;128:hostC:hostC:PRIMARY:CF:NO:0:0:;");
		IConnectionProfile profile = (IConnectionProfile) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IConnectionProfile.class }, (proxy, method, args) -> switch (method.getName()) {
					case "getProperties", "getBaseProperties" -> properties;
					case "getConnectionState" -> IConnectionProfile.DISCONNECTED_STATE;
					default -> null;
				});
		CheckBoxListModel members = new UnquiesceDatabaseTAInput(profile, "com.ibm.datatools.database.unquiesce").getCheckBoxListModel();
		// All members are cleared and only the item at index 1 is ticked, which gives a single
		// db2start for member 1.
		members.selectAll(false);
		members.selectItem(members.getCheckBoxList().get(1), true);
		assertArrayEquals(new String[] { "db2start MEMBER 1" }, new UnquiesceDatabaseSDCommand(members).generateCommands());
	}

	/** a connected database of a server on Linux, as its SYSIBMADM.ENV_SYS_INFO tells (an H2 table here) */
	static class LinuxDatabase extends LUWDatabaseImpl implements ICatalogObject {
		public void refresh() {
		}

		public Connection getConnection() {
			try {
				// DB_CLOSE_DELAY=-1 keeps the in-memory database for as long as the JVM runs, so
				// every call reaches the same data; IF NOT EXISTS lets the setup run again on each
				// call.
				Connection connection = DriverManager.getConnection("jdbc:h2:mem:hpu;DB_CLOSE_DELAY=-1");
				connection.createStatement().execute("CREATE SCHEMA IF NOT EXISTS SYSIBMADM");
				connection.createStatement().execute("CREATE TABLE IF NOT EXISTS SYSIBMADM.ENV_SYS_INFO AS SELECT 'LINUX' OS_NAME");
				return connection;
			} catch (SQLException e) {
				throw new IllegalStateException(e);
			}
		}

		/**
		 * Returns itself, so code that asks this catalog object for its database gets the Linux
		 * database.
		 */
		public Database getCatalogDatabase() {
			return this;
		}
	}

	private static HPUTAInput unload() {
		LUWTable table = table();
		LinuxDatabase database = new LinuxDatabase();
		database.setName("SAMPLE");
		// Adding the table's schema here means the input, reached through the table, finds a
		// database that answers getConnection.
		database.getSchemas().add(table.getSchema());
		return new HPUTAInput(table, "com.ibm.datatools.database.hpu");
	}

	@Test
	public void anUnloadNamesItsFormatBeforeTheTargetPageIsOpened() {
		// Even before any page is opened, the command carries FORMAT DEL and the ! terminator that
		// the script options line declares.
		assertEquals("--<ScriptOptions statementTerminator=\"!\"/>\nUNLOAD TABLESPACE SELECT * FROM SALES.ORDERS;  FORMAT DEL;!",
				unload().generateCommands()[0]);
	}

	private static Text text(Composite composite) {
		for (Control child : composite.getChildren()) {
			// Depth-first: returns the first Text found in child order, either directly under the
			// composite or inside a nested composite.
			Text text = child instanceof Text ? (Text) child : child instanceof Composite ? text((Composite) child) : null;
			if (text != null) {
				return text;
			}
		}
		return null;
	}

	/** Run (enabled on each update of the input while it is valid) follows the check of the output directory typed */
	@Test
	public void anUnloadIsValidOnceItsOutputDirectoryIsFound() throws Exception {
		// the page lists the profiles of the data tools' workspace
		System.setProperty("org.eclipse.datatools.connectivity_workspacepath", System.getProperty("java.io.tmpdir"));
		// Declares the initialization provider extension point with no contributions, for the
		// profile listing the page makes.
		TestRegistry.contribute("org.eclipse.datatools.connectivity", new ByteArrayInputStream(
				"<plugin><extension-point id=\"ProfileManagerInitializationProvider\" name=\"p\"/></plugin>".getBytes("UTF-8")));
		HPUTAInput input = unload();
		List<Boolean> valid = new ArrayList<Boolean>();
		// The listener records isValid on every property change, so the last entry is the validity
		// after the typed directory was checked.
		input.addPropertyChangeListener(event -> valid.add(input.isValid()));
		// The output path starts out invalid, so the true asserted below must come from typing the
		// directory.
		input.setOutPutPathValid(false);
		Shell shell = new Shell(Display.getDefault());
		try {
			new DB2LuwHPUTableTargetPage(shell, null, null, null, input);
			// The first Text in the shell takes the output directory; the system temporary
			// directory exists, so the check finds it.
			text(shell).setText(System.getProperty("java.io.tmpdir"));
			assertTrue(valid.get(valid.size() - 1));
		} finally {
			shell.dispose();
		}
	}

	/**
	 * A disconnected profile whose properties name only the instance db2inst1.
	 */
	private static IConnectionProfile disconnectedProfile() {
		Properties properties = new Properties();
		properties.setProperty("com.ibm.dbtools.cme.db.instance", "db2inst1");
		return (IConnectionProfile) Proxy.newProxyInstance(TaskAssistantCommandsTest.class.getClassLoader(),
				new Class<?>[] { IConnectionProfile.class }, (proxy, method, args) -> switch (method.getName()) {
					case "getProperties", "getBaseProperties" -> properties;
					case "getConnectionState" -> IConnectionProfile.DISCONNECTED_STATE;
					default -> null;
				});
	}

	/** offline maintenance windows alone go into the policy call too, so they need a weekday */
	@Test
	public void offlineMaintenanceWindowsNeedAWeekday() {
		ConfigAutoMaintTAInput input = new ConfigAutoMaintTAInput(disconnectedProfile(), "com.ibm.datatools.database.configautomaint");
		input.setCreateOfflineMaintWindows(true);
		input.setMondayOffline(false);
		input.setTuesdayOffline(false);
		input.setWednesdayOffline(false);
		input.setThursdayOffline(false);
		input.setFridayOffline(false);
		input.setSaturdayOffline(false);
		input.setSundayOffline(false);
		// With offline windows turned on and no weekday ticked, the input is not valid.
		assertFalse(input.isValid());
	}

	private static Button check(Composite composite) {
		for (Control child : composite.getChildren()) {
			// Only buttons with the CHECK style count; radio and push buttons are skipped.
			Button check = child instanceof Button && (child.getStyle() & SWT.CHECK) != 0 ? (Button) child
					: child instanceof Composite ? check((Composite) child) : null;
			if (check != null) {
				return check;
			}
		}
		return null;
	}

	/** a database with infinite logging (LOGSECOND -1) opens its size page with infinite logging ticked and keeps it */
	@Test
	public void infiniteLoggingIsKeptWhenTheSizePageOpens() {
		ConfigureLoggingTAInput input = new ConfigureLoggingTAInput(disconnectedProfile(), "com.ibm.datatools.adm.db2.luw.ui.internal.configureLogging");
		input.setLoggingType(ConfigureLoggingTAInput.archive);
		// A LOGSECOND of -1 is what the size page must read as infinite logging.
		input.setLogSecond(-1);
		Shell shell = new Shell(Display.getDefault());
		try {
			new DB2LuwConfigureLoggingSizePage(shell, null, null, null, input);
			// Opening the page ticks the first check box and leaves the input's -1 unchanged.
			assertTrue(check(shell).getSelection());
			assertEquals(-1, input.getLogSecond());
		} finally {
			shell.dispose();
		}
	}

	/** the controls of a kind under the composite, in the order they were made */
	private static <T extends Control> List<T> controls(Composite composite, Class<T> kind, List<T> found) {
		// getChildren returns children in the order they were made, and the search goes
		// depth-first, so list indexes follow the page's construction order.
		for (Control child : composite.getChildren()) {
			if (kind.isInstance(child))
				found.add(kind.cast(child));
			else if (child instanceof Composite)
				controls((Composite) child, kind, found);
		}
		return found;
	}

	/** a click on a radio button or a choice in a combo, as the user makes it */
	private static void choose(Control control) {
		// In SWT, setSelection sends no event, so the Selection event is sent by hand to run the
		// page's listeners as a click would; setSelection does not clear the other radio buttons.
		if (control instanceof Button)
			((Button) control).setSelection(true);
		control.notifyListeners(SWT.Selection, new org.eclipse.swt.widgets.Event());
	}

	/** a reorg switched to in place names the clustered index its combo then shows */
	@Test
	public void aReorgSwitchedToInPlaceUsesTheIndexItShows() {
		LUWTable table = table();
		LinuxDatabase database = new LinuxDatabase();
		database.setName("SAMPLE");
		database.getSchemas().add(table.getSchema());
		for (String name : new String[] { "IX1", "IX2" }) {
			LUWIndex index = LUWFactory.eINSTANCE.createLUWIndex();
			index.setName(name);
			// Only IX2 is clustered.
			index.setClustered(name.equals("IX2"));
			table.getIndex().add(index);
		}
		ReorgTAInput input = new ReorgTAInput(new Object[] { table }, "com.ibm.datatools.table.reorg");
		Shell shell = new Shell(Display.getDefault());
		try {
			new ReorgIntroductionPage(shell, null, null, table, input);
			List<Button> buttons = controls(shell, Button.class, new ArrayList<Button>());
			choose(buttons.get(5)); // index, IX1
			choose(buttons.get(0)); // in place
			// After the switch to in place, the combo shows the clustered IX2, and the command
			// names that index rather than the IX1 picked before.
			assertEquals("IX2", controls(shell, Combo.class, new ArrayList<Combo>()).get(0).getText());
			assertTrue(input.generateCommands()[0].contains(" INDEX IX2 "), input.generateCommands()[0]);
		} finally {
			shell.dispose();
		}
	}

	/** an ASC load with an end position before its start in any checked row, not only the last, is not valid */
	@Test
	public void anAscLoadWithAnyReversedRangeIsNotValid() throws Exception {
		LUWTable table = table();
		for (String name : new String[] { "ID", "NAME" }) {
			LUWColumn column = LUWFactory.eINSTANCE.createLUWColumn();
			column.setName(name);
			table.getColumns().add(column);
		}
		// The registry method is private, so reflection registers the table's database with a
		// ConnectionInfo whose profile is the disconnected one, and the load input finds a profile
		// for that database.
		Method register = DatabaseConnectionRegistry.class.getDeclaredMethod("registerConnectionForDatabase", ConnectionInfo.class, Database.class);
		register.setAccessible(true);
		register.invoke(DatabaseConnectionRegistry.getInstance(), proxy(ConnectionInfo.class, "getConnectionProfile", disconnectedProfile()),
				table.getSchema().getDatabase());
		TableLoadTAInput input = new TableLoadTAInput(table, "com.ibm.datatools.table.load");
		input.setInputFiles("/tmp/orders.asc");
		input.setASCFormat();
		Shell shell = new Shell(Display.getDefault());
		try {
			Table asc = new Table(shell, SWT.CHECK);
			for (int i = 0; i < 4; i++)
				new TableColumn(asc, SWT.NONE);
			// The columns are name, start, end and a fourth left blank; ID runs from 5 to 1, which
			// is reversed, and NAME from 6 to 20, so the reversed range is in the first checked
			// row, not the last.
			for (String[] row : new String[][] { { "ID", "5", "1", "" }, { "NAME", "6", "20", "" } }) {
				TableItem item = new TableItem(asc, SWT.NONE);
				item.setText(row);
				item.setChecked(true);
			}
			input.setASCColTable(asc);
			// The commands are generated from the ticked rows before isValid is read.
			input.generateCommands();
			assertFalse(input.isValid());
		} finally {
			shell.dispose();
		}
	}
}
