/*
 * Tests the Sybase procedure services against an embedded Derby database. Each test gets a fresh
 * in-memory database, created in the per-test setup and dropped afterwards, and a proxy
 * ConnectionInfo that answers with that connection and the Derby 10.1 definition. The procedure
 * helper builds a model of APP.SLEEPER around a given CREATE source. The build helper runs the
 * services synchronously and records listener messages, and externalName reads the stored method
 * back from Derby's catalog. One test builds twice and checks that the second source replaced the
 * first and that a drop was reported; the other checks the SELECT text used to run a function.
 */
package com.ibm.datatools.routines.dbservices.sybaseants;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;
import com.ibm.datatools.routines.dbservices.ActionEvent;
import com.ibm.datatools.routines.dbservices.BuildOptions;
import com.ibm.datatools.routines.dbservices.DbservicesPlugin;
import com.ibm.datatools.routines.dbservices.IActionListener;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.DB2Source;

/**
 * A Sybase procedure built by its services: its CREATE PROCEDURE source run on the connection, and built again after
 * a change, the procedure of its name dropped first (an embedded Derby database stands in for the Sybase server, the
 * procedure's source in Derby's dialect); a Sybase function is run by SELECT, Sybase having no VALUES.
 */
class ServicesForSybaseSPTest {

	/**
	 * The create=true attribute makes each connection after a drop create the database again,
	 * empty.
	 */
	private static final String URL = "jdbc:derby:memory:sybase;create=true"; //$NON-NLS-1$

	private Connection con;
	private ConnectionInfo info;
	/**
	 * JUnit creates a new instance for each test, so this list gathers the messages of one test's
	 * builds. It is also used as the text of failing assertions.
	 */
	private final List<String> messages = new ArrayList<String>();

	/**
	 * Runs once for the class. The null check skips tracing setup when another test class has
	 * already done it.
	 */
	@BeforeAll
	static void standIns() throws Exception {
		DefinitionRegistryStandIn.install();
		if (DbservicesPlugin.getTraceManager() == null) {
			DbservicesPlugin.initializeTraceForHeadlessMode(Files.createTempFile("dbservices", ".trace").toString()); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	@BeforeEach
	void database() throws Exception {
		con = DriverManager.getConnection(URL);
		DatabaseDefinition def = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition("Derby", "10.1"); //$NON-NLS-1$ //$NON-NLS-2$
		// The identity hashCode agrees with the identity equals below, and toString is answered so
		// the proxy prints readably. Other methods return false, 0 or null by return type.
		info = (ConnectionInfo) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { ConnectionInfo.class },
				(p, m, args) -> {
					switch (m.getName()) {
					case "getSharedConnection": return con; //$NON-NLS-1$
					case "getDatabaseDefinition": return def; //$NON-NLS-1$
					case "getDriverClassName": return "org.apache.derby.jdbc.EmbeddedDriver"; //$NON-NLS-1$ //$NON-NLS-2$
					case "getName": case "getDatabaseName": return "sybase"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					case "hashCode": return System.identityHashCode(p); //$NON-NLS-1$
					case "equals": return p == args[0]; //$NON-NLS-1$
					case "toString": return "sybase"; //$NON-NLS-1$ //$NON-NLS-2$
					}
					Class<?> r = m.getReturnType();
					return r == boolean.class ? Boolean.FALSE : r == int.class ? Integer.valueOf(0) : null;
				});
	}

	@AfterEach
	void dropDatabase() {
		// Dropping the in-memory database after each test means the next test's connection starts
		// with no SLEEPER procedure.
		try {
			DriverManager.getConnection("jdbc:derby:memory:sybase;drop=true"); //$NON-NLS-1$
		} catch (SQLException expected) {
			// Derby reports a dropped database by an exception
		}
	}

	/**
	 * Each call builds a complete new model: database, schema APP, and procedure SLEEPER with the
	 * given CREATE text as its body. One empty extended-options entry is attached to the
	 * procedure.
	 */
	private DB2Procedure procedure(String body) {
		Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		db.setName("sybase"); //$NON-NLS-1$
		db.setVendor("Derby"); //$NON-NLS-1$
		db.setVersion("10.1"); //$NON-NLS-1$
		DB2Schema schema = DB2ModelFactory.eINSTANCE.createDB2Schema();
		schema.setName("APP"); //$NON-NLS-1$
		db.getSchemas().add(schema);
		DB2Procedure sp = DB2ModelFactory.eINSTANCE.createDB2Procedure();
		sp.setName("SLEEPER"); //$NON-NLS-1$
		sp.setLanguage("SQL"); //$NON-NLS-1$
		sp.setSchema(schema);
		DB2Source source = DB2ModelFactory.eINSTANCE.createDB2Source();
		source.setBody(body);
		sp.setSource(source);
		sp.getExtendedOptions().add(DB2ModelFactory.eINSTANCE.createDB2ExtendedOptions());
		return sp;
	}

	private void build(DB2Procedure sp) throws Exception {
		ServicesForSybaseSP services = new ServicesForSybaseSP();
		services.setup(info, sp);
		// Status messages are recorded as they are, and completion is recorded as "code:message".
		// This lets an assertion look for the DROP statement that was sent.
		services.addListener(new IActionListener() {
			public void actionStatusChanged(ActionEvent e) {
				messages.add(e.getMessage());
			}

			public void actionCompleted(Object o, ActionEvent e) {
				messages.add(e.getActionEventCode() + ":" + e.getMessage()); //$NON-NLS-1$
			}
		});
		BuildOptions options = new BuildOptions();
		// Builds on the calling thread, so the catalog can be read as soon as build returns.
		options.setDoInSeparateThread(false);
		services.build(options);
	}

	/**
	 * Derby keeps a procedure's external method in ALIASINFO, which is cast to VARCHAR so it can
	 * be read as a string. A missing row fails the assertion with the recorded messages.
	 */
	private String externalName() throws SQLException {
		try (ResultSet rs = con.createStatement().executeQuery(
				"SELECT CAST(A.ALIASINFO AS VARCHAR(200)) FROM SYS.SYSALIASES A WHERE A.ALIAS = 'SLEEPER'")) { //$NON-NLS-1$
			assertTrue(rs.next(), messages.toString());
			return rs.getString(1);
		}
	}

	@Test
	void procedureIsCreatedAndReplacedWhenBuiltAgain() throws Exception {
		build(procedure("CREATE PROCEDURE APP.SLEEPER() LANGUAGE JAVA PARAMETER STYLE JAVA NO SQL " //$NON-NLS-1$
				+ "EXTERNAL NAME 'java.lang.Thread.yield'")); //$NON-NLS-1$
		assertTrue(externalName().startsWith("yield("), externalName()); //$NON-NLS-1$

		// The second build uses the same name with a different method. The builder finds SLEEPER
		// in the metadata and drops it first; without that drop the CREATE would fail because the
		// procedure already exists.
		build(procedure("CREATE PROCEDURE APP.SLEEPER() LANGUAGE JAVA PARAMETER STYLE JAVA NO SQL " //$NON-NLS-1$
				+ "EXTERNAL NAME 'java.lang.System.gc'")); //$NON-NLS-1$
		assertTrue(externalName().startsWith("gc("), messages.toString()); //$NON-NLS-1$
		// The builder's drop text is "DROP PROCEDURE " plus schema APP, a dot, and the name found
		// in the metadata. The null check is there because recorded messages may be null.
		assertTrue(messages.stream().anyMatch(m -> m != null && m.contains("DROP PROCEDURE APP.SLEEPER")), messages.toString()); //$NON-NLS-1$
	}

	@Test
	void functionIsRunBySelect() {
		// With "dbo.f" and a count of 2, the loop appends "?" and then ", ?", and the closing
		// parenthesis gives "SELECT dbo.f(?, ?)".
		assertEquals("SELECT dbo.f(?, ?)", SybaseUDFRunner.genRunSQL("dbo.f", 2)); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
