/*
 * Runs the common queries against an in-memory H2 database whose SYSIBMADM tables are shaped like
 * the administrative views, reached through a connection profile built from dynamic proxies. Each
 * reader takes the profile's shared connection, queries one table and writes what it finds into
 * the profile's base properties, which land in the Properties object the test passed in. Each test
 * gets a new database, so rows one test changes never reach another.
 */
package com.ibm.dbtools.common.query;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.ibm.dbtools.common.ConnectionService;

/**
 * The common queries against an embedded database shaped like DB2's administrative views.
 */
@SuppressWarnings("restriction")
class CommonQueryTest {

	private Connection connection;

	@BeforeEach
	void database() throws Exception {
		// nanoTime makes each test's database name distinct, so every test starts from empty
		// tables; NON_KEYWORDS=VALUE lets H2 accept VALUE as a column name.
		connection = DriverManager.getConnection("jdbc:h2:mem:admin" + System.nanoTime() + ";NON_KEYWORDS=VALUE");
		try (Statement s = connection.createStatement()) {
			s.execute("CREATE SCHEMA SYSIBMADM");
			s.execute("CREATE TABLE SYSIBMADM.DBCFG(NAME VARCHAR(32), VALUE VARCHAR(256), DBPARTITIONNUM SMALLINT)");
			// logarchmeth1 has one row per partition with different values; the expected DISK
			// value is the partition 0 row, which is also the first inserted.
			s.execute("INSERT INTO SYSIBMADM.DBCFG VALUES ('logarchmeth1', 'DISK:/db2/archive/', 0), ('logarchmeth1', 'OFF', 1), ('logarchmeth2', 'OFF', 0),"
					+ " ('auto_maint', 'ON', 0), ('auto_db_backup', 'OFF', 0), ('trackmod', 'ON', 0), ('logbufsz', '256', 0)");
			s.execute("CREATE TABLE SYSIBMADM.ENV_INST_INFO(INST_NAME VARCHAR(128), RELEASE_NUM VARCHAR(128), FIXPACK_NUM INTEGER)");
			s.execute("INSERT INTO SYSIBMADM.ENV_INST_INFO VALUES ('db2inst1', '0A050107', 7)");
			s.execute("CREATE TABLE SYSIBMADM.ENV_SYS_INFO(OS_NAME VARCHAR(256), HOST_NAME VARCHAR(256))");
			s.execute("INSERT INTO SYSIBMADM.ENV_SYS_INFO VALUES ('LINUX', 'dbhost')");
			s.execute("CREATE TABLE SYSIBMADM.DB_HISTORY(OPERATION CHAR(1), OPERATIONTYPE CHAR(1), START_TIME VARCHAR(14), END_TIME VARCHAR(14))");
			// Two backups, full then incremental, and a restore row with a later start; the
			// expected last backup time is the incremental backup's END_TIME, so restore rows
			// don't count, and FullBackup comes out true though the latest backup is incremental.
			s.execute("INSERT INTO SYSIBMADM.DB_HISTORY VALUES ('B', 'F', '20260110100000', '20260110101500'), ('B', 'I', '20260212090000', '20260212090500'),"
					+ " ('R', 'F', '20260301080000', '20260301081000')");
			s.execute("CREATE TABLE SYSIBMADM.SNAPHADR(DB_NAME VARCHAR(128), HADR_ROLE VARCHAR(10))");
			// Only SALES is PRIMARY, while the profile names the database in lower case; the
			// expected hadr_setup of true shows the name is matched regardless of case.
			s.execute("INSERT INTO SYSIBMADM.SNAPHADR VALUES ('SALES', 'PRIMARY'), ('OTHER', 'STANDARD')");
			s.execute("CREATE TABLE SYSIBMADM.REG_VARIABLES(REG_VAR_NAME VARCHAR(256), REG_VAR_VALUE VARCHAR(2048))");
			s.execute("INSERT INTO SYSIBMADM.REG_VARIABLES VALUES ('DB2_CREATE_DB_ON_PATH', 'yes')");
			s.execute("CREATE TABLE SYSIBMADM.DB2_MEMBER(ID SMALLINT, HOME_HOST VARCHAR(255), CURRENT_HOST VARCHAR(255), STATE VARCHAR(32), ALERT VARCHAR(32),"
					+ " DB_PARTITION_NUM SMALLINT, LOGICAL_PORT SMALLINT, NETNAME VARCHAR(255))");
			s.execute("INSERT INTO SYSIBMADM.DB2_MEMBER VALUES (0, 'hostA', 'hostA', 'STARTED', 'NO', 0, 0, 'hostA-ib0')");
			s.execute("CREATE TABLE SYSIBMADM.DB2_CF(ID SMALLINT, CURRENT_HOST VARCHAR(255), STATE VARCHAR(32), ALERT VARCHAR(32))");
			// DB2_CF has no home host, partition, port or net name: its entry in the expected
			// cluster string repeats CURRENT_HOST and adds 0, 0 and an empty name, giving
			// 128:hostC:hostC:PRIMARY:CF:NO:0:0: after the member entry.
			s.execute("INSERT INTO SYSIBMADM.DB2_CF VALUES (128, 'hostC', 'PRIMARY', 'NO')");
		}
	}

	@AfterEach
	void close() throws Exception {
		connection.close();
	}

	/** A connected profile of database SALES whose shared connection is the embedded database. */
	private IConnectionProfile profile(Properties properties, Connection shared) {
		// The database name and URL are the only properties set here; the last test reads host and
		// port back from this URL.
		properties.setProperty("org.eclipse.datatools.connectivity.db.databaseName", "sales");
		properties.setProperty("org.eclipse.datatools.connectivity.db.URL", "jdbc:db2://dbhost.example.com:50001/sales");
		// A one-element array lets the ConnectionInfo proxy hand out the profile, which is only
		// built further down.
		IConnectionProfile[] profile = new IConnectionProfile[1];
		ConnectionInfo info = proxy(ConnectionInfo.class, (name, args) -> switch (name) {
			case "getSharedConnection" -> shared;
			case "getConnectionProfile" -> profile[0];
			default -> null;
		});
		// Profile, managed connection, connection and ConnectionInfo chain to the shared
		// connection; passing null for shared gives a connected profile with no connection to
		// query.
		IConnection iconnection = proxy(IConnection.class, (name, args) -> "getRawConnection".equals(name) ? info : null);
		IManagedConnection managed = proxy(IManagedConnection.class, (name, args) -> "getConnection".equals(name) ? iconnection : null);
		profile[0] = proxy(IConnectionProfile.class, (name, args) -> switch (name) {
			// A copy goes out, so the caller's Properties change only through setBaseProperties,
			// which replaces the whole set.
			case "getBaseProperties" -> (Properties) properties.clone();
			case "setBaseProperties" -> { properties.clear(); properties.putAll((Properties) args[0]); yield null; }
			case "getConnectionState" -> IConnectionProfile.CONNECTED_STATE;
			// The managed connection is found only under the connection info factory id; any other
			// id gets null.
			case "getManagedConnection" -> ConnectionService.CONNECTION_INFO_FACTORY.equals(args[0]) ? managed : null;
			default -> null;
		});
		return profile[0];
	}

	/**
	 * Gets the called method's name and arguments and returns its result; any name not handled
	 * yields null.
	 */
	interface Answer { Object answer(String method, Object[] args); }

	@SuppressWarnings("unchecked")
	private static <T> T proxy(Class<T> type, Answer answer) {
		return (T) Proxy.newProxyInstance(CommonQueryTest.class.getClassLoader(), new Class<?>[] { type },
				(p, method, args) -> switch (method.getName()) {
					// hashCode and equals are answered here by identity, so the proxies behave as
					// distinct objects in maps and comparisons.
					case "hashCode" -> System.identityHashCode(p);
					case "equals" -> p == args[0];
					default -> answer.answer(method.getName(), args);
				});
	}

	/** What the administration tools read of a connected database lands in its profile under the names they read. */
	@Test
	void storesTheDatabasePropertiesInTheProfile() {
		Properties properties = new Properties();
		IConnectionProfile profile = profile(properties, connection);

		// Each reader returns true when its query ran and its values were stored.
		assertTrue(CommonQuery.getDbCfgParams(profile));
		assertTrue(CommonQuery.getHadrProperties(profile));
		assertTrue(CommonQuery.getSDClusterProperties(profile));
		assertTrue(CommonQuery.getBackupInformation(profile));
		assertTrue(CommonQuery.getInstanceAndFixPackInfo(profile));
		assertTrue(CommonQuery.getCreateDbOnPath(profile));
		assertEquals("LINUX", ConnectionService.getDataServerOS(profile));

		assertEquals("DISK:/db2/archive/", properties.getProperty("com.ibm.dbtools.cme.db.LogArchMeth1"));
		assertEquals("OFF", properties.getProperty("com.ibm.dbtools.cme.db.LogArchMeth2"));
		assertEquals("ON", properties.getProperty("com.ibm.dbtools.cme.db.autoMaint"));
		assertEquals("OFF", properties.getProperty("com.ibm.dbtools.cme.db.autoDbBackup"));
		assertEquals("ON", properties.getProperty("com.ibm.dbtools.cme.db.trackmod"));
		// hadr_setup is stored as a Boolean object, so get is needed; getProperty would give null
		// for a non-String value.
		assertEquals(Boolean.TRUE, properties.get("com.ibm.dbtools.cme.db.hadr_setup"));
		assertEquals("0:hostA:hostA:STARTED:MEMBER:NO:0:0:hostA-ib0;128:hostC:hostC:PRIMARY:CF:NO:0:0:;",
				properties.getProperty("com.ibm.dbtools.cme.db.sdClusterInformation"));
		assertEquals("20260212090500", properties.getProperty("com.ibm.dbtools.cme.db.LastBackupTime"));
		assertEquals("true", properties.getProperty("com.ibm.dbtools.cme.db.FullBackup"));
		assertEquals("db2inst1", properties.getProperty("com.ibm.dbtools.cme.db.instance"));
		assertEquals("7", properties.getProperty("com.ibm.dbtools.common.databaseFixPackLevel"));
		assertEquals(CommonQuery.REGISTRY_VARIABLE_BOOLEAN_YES, properties.getProperty("com.ibm.dbtools.common.createDbOnPath"));
		// The operating system read above is also kept in the profile.
		assertEquals("LINUX", properties.getProperty("com.ibm.dbtools.cme.db.dataServerOS"));
		assertEquals("db2inst1", ConnectionService.getDB2Instance(profile));
	}

	/** A database without HADR, pureScale, backups or the registry variable: the readers find no stale values. */
	@Test
	void aPlainDatabaseKeepsNoClusterOrBackupValues() throws Exception {
		// The member row stays, yet the expected cluster string is null, so without a CF row no
		// cluster information is kept; the only backup left has no END_TIME.
		try (Statement s = connection.createStatement()) {
			s.execute("DELETE FROM SYSIBMADM.DB2_CF");
			s.execute("DELETE FROM SYSIBMADM.DB_HISTORY WHERE OPERATIONTYPE = 'F'");
			s.execute("UPDATE SYSIBMADM.DB_HISTORY SET END_TIME = NULL");
			s.execute("UPDATE SYSIBMADM.SNAPHADR SET HADR_ROLE = 'STANDARD'");
			s.execute("DELETE FROM SYSIBMADM.REG_VARIABLES");
		}
		Properties properties = new Properties();
		// Values stored earlier must be removed by the readers, not left in place.
		properties.setProperty("com.ibm.dbtools.cme.db.sdClusterInformation", "0:old:old:STARTED:MEMBER:NO:0:0:x;");
		properties.setProperty("com.ibm.dbtools.cme.db.LastBackupTime", "20200101000000");
		IConnectionProfile profile = profile(properties, connection);

		assertTrue(CommonQuery.getSDClusterProperties(profile));
		assertTrue(CommonQuery.getBackupInformation(profile));
		assertTrue(CommonQuery.getHadrProperties(profile));
		assertTrue(CommonQuery.getCreateDbOnPath(profile));

		assertNull(properties.getProperty("com.ibm.dbtools.cme.db.sdClusterInformation"));
		assertNull(properties.getProperty("com.ibm.dbtools.cme.db.LastBackupTime"));
		// With no full backup row left, FullBackup is written as "false" rather than removed.
		assertEquals("false", properties.getProperty("com.ibm.dbtools.cme.db.FullBackup"));
		assertEquals(Boolean.FALSE, properties.get("com.ibm.dbtools.cme.db.hadr_setup"));
		// With no registry variable row the reader stores REGISTRY_VARIABLE_NOT_SET instead of
		// leaving the key out.
		assertEquals(CommonQuery.REGISTRY_VARIABLE_NOT_SET, properties.getProperty("com.ibm.dbtools.common.createDbOnPath"));
	}

	/** A query the server can't answer, or a profile with no connection, reports failure and leaves the profile as it was. */
	@Test
	void aFailedQueryLeavesTheProfileAsItWas() {
		Properties properties = new Properties();
		properties.setProperty("com.ibm.dbtools.cme.db.dpfInformation", "0:IBMCATGROUP:dbhost:0:dbhost;");
		IConnectionProfile profile = profile(properties, connection);

		// the embedded database has no table function DB_PARTITIONS
		assertFalse(CommonQuery.getDPFPartInfo(profile));
		assertEquals("0:IBMCATGROUP:dbhost:0:dbhost;", properties.getProperty("com.ibm.dbtools.cme.db.dpfInformation"));

		Properties unconnected = new Properties();
		// With no shared connection, readers return false or null and write nothing.
		IConnectionProfile noConnection = profile(unconnected, null);
		assertFalse(CommonQuery.getDbCfgParams(noConnection));
		assertNull(CommonQuery.getDB2Instance(noConnection));
		assertNull(ConnectionService.getDataServerOS(noConnection));
		assertNull(unconnected.getProperty("com.ibm.dbtools.cme.db.LogArchMeth1"));
	}

	/** Host, port and catalog partition come from the profile's URL and stored partitions without asking the server. */
	@Test
	void readsHostPortAndCatalogPartitionFromTheProfile() {
		Properties properties = new Properties();
		IConnectionProfile profile = profile(properties, null);
		// Set after the profile is built; it still counts because the profile reads this same
		// Properties object.
		properties.setProperty("com.ibm.dbtools.cme.db.dpfInformation", "0:IBMDEFAULTGROUP:a:0:a;3:IBMCATGROUP:b:1:b;");
		assertEquals("dbhost.example.com", ConnectionService.getHostName(profile));
		assertEquals("50001", ConnectionService.getPortNumber(profile));
		// The catalog partition is the first field of the entry whose group is IBMCATGROUP, here 3
		// from 3:IBMCATGROUP:b:1:b.
		assertEquals(3, ConnectionService.getCatalogPartition(profile));

		properties.setProperty("org.eclipse.datatools.connectivity.db.URL", "jdbc:db2://[fe80::1]/sales");
		// The brackets of an IPv6 literal are stripped from the host name; with no port in the URL
		// the port reads as -1.
		assertEquals("fe80::1", ConnectionService.getHostName(profile));
		assertEquals(-1, ConnectionService.getPortNumberFromURL(profile));
		// formatHostName puts the brackets back for an IPv6 address.
		assertEquals("[fe80::1]", ConnectionService.formatHostName(ConnectionService.getHostName(profile)));
	}
}
