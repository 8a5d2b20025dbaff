package com.ibm.datatools.adm.db2.luw.ui.internal.configure;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EObject;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.adm.db2.luw.ui.internal.TaskAssistantCommandsTest;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.adm.db2.luw.ui.internal.configure.model.ConfigurePartitionedInstance;
import com.ibm.datatools.adm.db2.luw.ui.internal.configure.model.DatabaseParameter;
import com.ibm.datatools.adm.db2.luw.ui.internal.configure.properties.PerMemberParamPage;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.dbtools.common.ConnectionService;
import com.ibm.dbtools.common.query.CommonQuery;

/**
 * Configure on a pureScale database (two members and a cluster caching facility, in an embedded database shaped
 * like the administrative views): the member-level parameters are configured per member, the others for the database,
 * and the instance's parameters are listed; its editor has a Member tab.
 */
@SuppressWarnings("restriction")
public class ConfigurePureScaleTest {

	/**
	 * The proxies' lambdas read these fields when they are called, not when they are built, so a
	 * proxy made before a field is set still sees its later value.
	 */
	private static IConnectionProfile profile;
	private static ConnectionInfo info;

	/** the task input reads the containment service and a section the editing domain, as the task assistants' tests give them */
	@BeforeAll
	public static void pureScale() throws Exception {
		TaskAssistantCommandsTest.registry();
		// A shared plug-in instance is made only when none exists, so one left by an earlier test
		// in the run is kept.
		if (DataToolsPlugin.getDefault() == null)
			new DataToolsPlugin();
		// DB_CLOSE_DELAY=-1 keeps the in-memory database alive between connections, and
		// NON_KEYWORDS=VALUE lets VALUE be used as a column name below.
		Connection connection = DriverManager.getConnection("jdbc:h2:mem:configurepurescale;DB_CLOSE_DELAY=-1;NON_KEYWORDS=VALUE");
		try (Statement s = connection.createStatement()) {
			s.execute("CREATE SCHEMA SYSIBMADM");
			s.execute("CREATE TABLE SYSIBMADM.DB2_MEMBER(ID SMALLINT, HOME_HOST VARCHAR(255), CURRENT_HOST VARCHAR(255), STATE VARCHAR(32), ALERT VARCHAR(32),"
					+ " DB_PARTITION_NUM SMALLINT, LOGICAL_PORT SMALLINT, NETNAME VARCHAR(255))");
			// Two members, 0 and 1, each on its own host; the caching facility gets ID 128 in its
			// own table.
			s.execute("INSERT INTO SYSIBMADM.DB2_MEMBER VALUES (0, 'hosta', 'hosta', 'STARTED', 'NO', 0, 0, 'hosta'), (1, 'hostb', 'hostb', 'STARTED', 'NO', 1, 0, 'hostb')");
			s.execute("CREATE TABLE SYSIBMADM.DB2_CF(ID SMALLINT, CURRENT_HOST VARCHAR(255), STATE VARCHAR(32), ALERT VARCHAR(32))");
			s.execute("INSERT INTO SYSIBMADM.DB2_CF VALUES (128, 'hostcf', 'PRIMARY', 'NO')");
			s.execute("CREATE TABLE SYSIBMADM.REG_VARIABLES(REG_VAR_NAME VARCHAR(256))");
			s.execute("CREATE TABLE SYSIBMADM.DBCFG(NAME VARCHAR(32), VALUE VARCHAR(256), VALUE_FLAGS VARCHAR(10), DEFERRED_VALUE VARCHAR(256),"
					+ " DEFERRED_VALUE_FLAGS VARCHAR(10), DATATYPE VARCHAR(128), DBPARTITIONNUM SMALLINT)");
			// Both database parameters are stored for partition 0 only, the member the test looks
			// up.
			s.execute("INSERT INTO SYSIBMADM.DBCFG VALUES ('locklist', '4096', 'NONE', '4096', 'NONE', 'INTEGER', 0), ('logfilsiz', '1024', 'NONE', '1024', 'NONE', 'INTEGER', 0)");
			// CREATE TABLE AS with WHERE 1 = 0 copies the column list without DBPARTITIONNUM and
			// copies no rows, so the instance table starts empty.
			s.execute("CREATE TABLE SYSIBMADM.DBMCFG AS SELECT NAME, VALUE, VALUE_FLAGS, DEFERRED_VALUE, DEFERRED_VALUE_FLAGS, DATATYPE FROM SYSIBMADM.DBCFG WHERE 1 = 0");
			s.execute("INSERT INTO SYSIBMADM.DBMCFG VALUES ('numdb', '32', 'NONE', '32', 'NONE', 'INTEGER')");
		}
		Properties properties = new Properties();
		properties.setProperty("org.eclipse.datatools.connectivity.db.version", "V10.5");
		properties.setProperty("org.eclipse.datatools.connectivity.db.username", "db2inst1");
		properties.setProperty("org.eclipse.datatools.connectivity.db.password", "pw");
		// The profile is still null here, so getConnectionProfile answers with whatever the field
		// holds at call time, which is the proxy set just below.
		info = proxy(ConnectionInfo.class, (name, args) -> switch (name) {
			case "getSharedConnection" -> connection;
			case "getConnectionProfile" -> profile;
			default -> null;
		});
		IConnection iconnection = proxy(IConnection.class, (name, args) -> "getRawConnection".equals(name) ? info : null);
		IManagedConnection managed = proxy(IManagedConnection.class, (name, args) -> "getConnection".equals(name) ? iconnection : null);
		// setBaseProperties merges into the same Properties object that getProperties returns, so
		// anything stored through the profile is read back by later calls.
		profile = proxy(IConnectionProfile.class, (name, args) -> switch (name) {
			case "getProperties", "getBaseProperties" -> properties;
			case "setBaseProperties" -> { properties.putAll((Properties) args[0]); yield null; }
			case "getConnectionState" -> IConnectionProfile.CONNECTED_STATE;
			// Only the connection-info factory key yields the managed connection, and every other
			// factory gets null.
			case "getManagedConnection" -> ConnectionService.CONNECTION_INFO_FACTORY.equals(args[0]) ? managed : null;
			default -> null;
		});
		CommonQuery.getSDClusterProperties(profile);
	}

	@Test
	public void locklistIsConfiguredPerMember() throws Exception {
		// The model object is a proxy whose eGet returns the profile, the only thing the input
		// reads from it here.
		ConfigureInput input = new ConfigureInput(proxy(EObject.class, (name, args) -> "eGet".equals(name) ? profile : null), PropertySection.CONTRIBUTOR_ID);
		assertTrue(((DatabaseParameter) input.getMemberModel().getParametersFor("0").findParameter("LOCKLIST")).getSupportsAutomatic());
		assertNull(input.getDatabaseModel().getParametersFor("0").findParameter("LOCKLIST"));
		assertNotNull(((ConfigurePartitionedInstance) input.getInstanceModel()).getParametersFor("INSTANCE").findParameter("NUMDB"));
	}

	/** the Member tab is there for a database of the connection */
	@Test
	public void theMemberTabIsShown() throws Exception {
		LUWDatabase database = LUWFactory.eINSTANCE.createLUWDatabase();
		// The registering method is not public, so it is reached by reflection to tie this
		// database to the fake connection info.
		Method register = DatabaseConnectionRegistry.class.getDeclaredMethod("registerConnectionForDatabase", ConnectionInfo.class, Database.class);
		register.setAccessible(true);
		register.invoke(DatabaseConnectionRegistry.getInstance(), info, database);
		assertTrue(new PerMemberParamPage().select(database));
	}

	interface Answer { Object answer(String method, Object[] args); }

	@SuppressWarnings("unchecked")
	private static <T> T proxy(Class<T> type, Answer answer) {
		// hashCode and equals are answered by identity so proxies can act as map keys. Otherwise
		// the Answer's null for an int return would throw NullPointerException when unboxed.
		return (T) Proxy.newProxyInstance(ConfigurePureScaleTest.class.getClassLoader(), new Class<?>[] { type },
				(p, method, args) -> switch (method.getName()) {
					case "hashCode" -> System.identityHashCode(p);
					case "equals" -> p == args[0];
					default -> answer.answer(method.getName(), args);
				});
	}
}
