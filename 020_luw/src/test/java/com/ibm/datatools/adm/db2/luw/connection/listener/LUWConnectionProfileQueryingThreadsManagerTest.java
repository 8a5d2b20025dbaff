/*
 * Runs the querying thread of the LUW connection profile manager against an in-memory H2 database
 * with SYSIBMADM tables for database configuration, instance and system information. The profile,
 * its managed connection, the connection and the connection info are dynamic proxies chained so
 * that the shared connection handed out is the H2 one. Base properties live in one Properties
 * object: reads return a clone and writes replace its contents, so the assertions see exactly what
 * the thread stored. The test starts the thread, waits for it and checks the stored values.
 */
package com.ibm.datatools.adm.db2.luw.connection.listener;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.junit.jupiter.api.Test;

/**
 * A connect's querying thread stores the database's properties in its profile, against an embedded database shaped
 * like DB2's administrative views.
 */
@SuppressWarnings("restriction")
class LUWConnectionProfileQueryingThreadsManagerTest {

	interface Answer { Object answer(String method, Object[] args); }

	@SuppressWarnings("unchecked")
	private static <T> T proxy(Class<T> type, Answer answer) {
		// Answers hashCode and equals by identity so the proxies can be used as hash keys, and
		// passes every other call to the given Answer.
		return (T) Proxy.newProxyInstance(LUWConnectionProfileQueryingThreadsManagerTest.class.getClassLoader(), new Class<?>[] { type },
				(p, method, args) -> switch (method.getName()) {
					case "hashCode" -> System.identityHashCode(p);
					case "equals" -> p == args[0];
					default -> answer.answer(method.getName(), args);
				});
	}

	/** The profile's properties after a connect; the partition query, which this database can't answer, keeps the profile from counting as fully updated. */
	@Test
	void aConnectStoresTheDatabasePropertiesInTheProfile() throws Exception {
		// NON_KEYWORDS=VALUE lets H2 accept VALUE as a column name in the DBCFG table.
		try (Connection connection = DriverManager.getConnection("jdbc:h2:mem:luw;NON_KEYWORDS=VALUE"); Statement s = connection.createStatement()) {
			s.execute("CREATE SCHEMA SYSIBMADM");
			s.execute("CREATE TABLE SYSIBMADM.DBCFG(NAME VARCHAR(32), VALUE VARCHAR(256))");
			s.execute("INSERT INTO SYSIBMADM.DBCFG VALUES ('logarchmeth1', 'LOGRETAIN'), ('logarchmeth2', 'OFF')");
			s.execute("CREATE TABLE SYSIBMADM.ENV_INST_INFO(INST_NAME VARCHAR(128), FIXPACK_NUM INTEGER)");
			s.execute("INSERT INTO SYSIBMADM.ENV_INST_INFO VALUES ('db2inst1', 4)");
			s.execute("CREATE TABLE SYSIBMADM.ENV_SYS_INFO(OS_NAME VARCHAR(256))");
			s.execute("INSERT INTO SYSIBMADM.ENV_SYS_INFO VALUES ('AIX')");

			Properties properties = new Properties();
			IConnectionProfile[] profile = new IConnectionProfile[1];
			ConnectionInfo info = proxy(ConnectionInfo.class, (name, args) -> "getSharedConnection".equals(name) ? connection : null);
			IConnection iconnection = proxy(IConnection.class, (name, args) -> "getRawConnection".equals(name) ? info : null);
			IManagedConnection managed = proxy(IManagedConnection.class, (name, args) -> "getConnection".equals(name) ? iconnection : null);
			profile[0] = proxy(IConnectionProfile.class, (name, args) -> switch (name) {
				case "getName" -> "Sales";
				// Returns a copy, so the code under test can change the stored properties only
				// through setBaseProperties.
				case "getBaseProperties" -> (Properties) properties.clone();
				case "setBaseProperties" -> { properties.clear(); properties.putAll((Properties) args[0]); yield null; }
				case "getConnectionState" -> IConnectionProfile.CONNECTED_STATE;
				case "getManagedConnection" -> managed;
				default -> null;
			});

			LUWConnectionProfileQueryingThreadsManager manager = new LUWConnectionProfileQueryingThreadsManager(profile[0]);
			manager.createThread();
			Thread thread = manager.getCurrentThread();
			assertEquals("LUWConnectionProfileQueryingThread_Sales", thread.getName());
			// Waits at most ten seconds, after which the thread is expected to have finished and
			// removed itself from the manager, as the next assertion checks.
			thread.join(10000);

			assertNull(manager.getCurrentThread());
			// The lowercase logarchmeth1 row in DBCFG ends up under the LogArchMeth1 profile key.
			assertEquals("LOGRETAIN", properties.getProperty("com.ibm.dbtools.cme.db.LogArchMeth1"));
			assertEquals("db2inst1", properties.getProperty("com.ibm.dbtools.cme.db.instance"));
			// The integer FIXPACK_NUM 4 is stored as the string "4".
			assertEquals("4", properties.getProperty("com.ibm.dbtools.common.databaseFixPackLevel"));
			assertEquals("AIX", properties.getProperty("com.ibm.dbtools.cme.db.dataServerOS"));
			assertNotNull(properties.getProperty("com.ibm.dbtools.common.propertiesLastRefreshTime"));
			assertNull(properties.getProperty("com.ibm.dbtools.common.allPropertiesUpdated"));
		}
	}
}
