package com.ibm.datatools.routines.webservices;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.drivers.jdbc.IJDBCDriverDefinitionConstants;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;
import com.ibm.datatools.routines.dbservices.DbservicesPlugin;
import com.ibm.datatools.routines.dbservices.util.ConService;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Schema;

/**
 * The result sets of a stored procedure read into its model for a web service: a procedure the
 * database (in-memory Derby) does not hold is not called and its model keeps no result table. (The
 * call itself reads the type names through the procedure's data development project, which needs a
 * workspace.)
 */
class RoutineWebServiceAPITest {

	private static final String URL = "jdbc:derby:memory:webservices;create=true"; //$NON-NLS-1$

	private Connection con;
	private ConnectionInfo info;
	private IConnectionProfile profile;
	private Database db;

	@BeforeAll
	static void workbenchStandIns() throws Exception {
		DefinitionRegistryStandIn.install();
		String point = "<plugin><extension-point id=\"logicalContainment\" name=\"logicalContainment\"/></plugin>"; //$NON-NLS-1$
		RegistryFactory.getRegistry().addContribution(new ByteArrayInputStream(point.getBytes(StandardCharsets.UTF_8)),
				ContributorFactorySimple.createContributor("org.eclipse.datatools.connectivity.sqm.core"), false, null, null, //$NON-NLS-1$
				DefinitionRegistryStandIn.TOKEN);
		DbservicesPlugin.initializeTraceForHeadlessMode(Files.createTempFile("webservices", ".trace").toString()); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@BeforeEach
	@SuppressWarnings("unchecked")
	void database() throws Exception {
		con = DriverManager.getConnection(URL);
		try (Statement s = con.createStatement()) {
			s.execute("CREATE TABLE APP.ORDERS (ID INTEGER, CUSTOMER VARCHAR(40), AMOUNT DECIMAL(9,2))"); //$NON-NLS-1$
		}
		DatabaseDefinition def = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition("Derby", "10.1"); //$NON-NLS-1$ //$NON-NLS-2$
		db = SQLSchemaFactory.eINSTANCE.createDatabase();
		profile = (IConnectionProfile) proxy(IConnectionProfile.class, def);
		info = (ConnectionInfo) proxy(ConnectionInfo.class, def);
		// the connection the routine services hold for the profile (in the workbench opened through its
		// driver jars)
		Field held = ConService.class.getDeclaredField("sharedConnections"); //$NON-NLS-1$
		held.setAccessible(true);
		((java.util.Map<Object, Object>) held.get(ConService.getInstance())).put(info, con);
	}

	@AfterEach
	void dropDatabase() {
		try {
			DriverManager.getConnection("jdbc:derby:memory:webservices;drop=true"); //$NON-NLS-1$
		} catch (SQLException expected) {
			// Derby reports a dropped database by an exception
		}
	}

	/** The connection info and profile as the data tools give them for a Derby profile. */
	private Object proxy(Class<?> type, DatabaseDefinition def) {
		return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { type }, (p, m, args) -> {
			switch (m.getName()) {
			case "getSharedConnection": return con; //$NON-NLS-1$
			case "getSharedDatabase": return db; //$NON-NLS-1$
			case "getDatabaseDefinition": return def; //$NON-NLS-1$
			case "getConnectionProfile": return profile; //$NON-NLS-1$
			case "getName": case "getDatabaseName": return "webservices"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			case "getURL": return URL; //$NON-NLS-1$
			case "getUserName": return "APP"; //$NON-NLS-1$ //$NON-NLS-2$
			case "getPassword": return ""; //$NON-NLS-1$ //$NON-NLS-2$
			case "getDriverClassName": return "org.apache.derby.jdbc.EmbeddedDriver"; //$NON-NLS-1$ //$NON-NLS-2$
			case "getBaseProperties": case "getProperties": return profileProperties(); //$NON-NLS-1$ //$NON-NLS-2$
			case "hashCode": return System.identityHashCode(p); //$NON-NLS-1$
			case "equals": return p == args[0]; //$NON-NLS-1$
			case "toString": return "webservices"; //$NON-NLS-1$ //$NON-NLS-2$
			}
			Class<?> r = m.getReturnType();
			return r == boolean.class ? Boolean.FALSE : r == int.class ? Integer.valueOf(0) : null;
		});
	}

	private static Properties profileProperties() {
		Properties p = new Properties();
		p.setProperty(IJDBCDriverDefinitionConstants.DATABASE_VENDOR_PROP_ID, "Derby"); //$NON-NLS-1$
		p.setProperty(IJDBCDriverDefinitionConstants.DATABASE_VERSION_PROP_ID, "10.1"); //$NON-NLS-1$
		p.setProperty(IJDBCDriverDefinitionConstants.DATABASE_NAME_PROP_ID, "webservices"); //$NON-NLS-1$
		p.setProperty(IJDBCDriverDefinitionConstants.URL_PROP_ID, URL);
		p.setProperty(IJDBCDriverDefinitionConstants.USERNAME_PROP_ID, "APP"); //$NON-NLS-1$
		p.setProperty(IJDBCDriverDefinitionConstants.DRIVER_CLASS_PROP_ID, "org.apache.derby.jdbc.EmbeddedDriver"); //$NON-NLS-1$
		return p;
	}

	@Test
	void procedureNotInTheDatabaseIsNotCalled() throws Exception {
		Method register = DatabaseConnectionRegistry.class.getDeclaredMethod("registerConnectionForDatabase", //$NON-NLS-1$
				ConnectionInfo.class, Database.class);
		register.setAccessible(true);
		register.invoke(DatabaseConnectionRegistry.getInstance(), info, db);
		DB2Schema schema = DB2ModelFactory.eINSTANCE.createDB2Schema();
		schema.setName("APP"); //$NON-NLS-1$
		db.getSchemas().add(schema);
		DB2Procedure sp = DB2ModelFactory.eINSTANCE.createDB2Procedure();
		sp.setName("MISSING"); //$NON-NLS-1$
		sp.setSchema(schema);
		assertEquals(-1, RoutineWebServiceAPI.loadRSMetaData(sp));
		assertEquals(0, sp.getResultSet().size());
	}
}
