/*
 * Tests that a classic connection profile, built through the data tools' own driver and profile
 * managers, connects and runs SQL. Setup builds an extension registry from the plugin.xml files of
 * three bundles and points the connectivity workspace at a temporary directory. It also fills an
 * in-memory H2 database named CACPROF with one row and starts a ClassicDataServerStub. The test
 * then makes a driver definition from the classic template and a profile of the classic type on
 * that driver. It checks the connection class, the driver name and the row read back.
 */
package com.ibm.datatools.db2.cac;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Collections;
import java.util.Properties;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.drivers.DriverInstance;
import org.eclipse.datatools.connectivity.drivers.DriverManager;
import org.eclipse.datatools.connectivity.drivers.models.TemplateDescriptor;
import org.eclipse.datatools.connectivity.internal.ConnectionProfile;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.datatools.enablement.db2.cac.classic.IClassicConnectionProfileConstants;
import com.ibm.datatools.enablement.db2.cac.classic.JDBCClassicConnectionFactory;
import com.ibm.datatools.enablement.db2.cac.classic.JDBCClassicJDBCConnection;

import stub.cac.server.ClassicDataServerStub;

/**
 * A classic connection profile as the data tools make one: its driver definition from this plug-in's
 * classic driver template, its connection from 342's classic profile type, against the stand-in classic
 * data server (its data source an in-memory H2 database).
 */
class ClassicConnectionProfileTest {

	static final String TEMPLATE = "com.ibm.datatools.enablement.db2.cac.classic.driverTemplate";
	static final String PROFILE = "com.ibm.datatools.enablement.db2.cac.classic.connectionProfile";

	static Connection h2;
	static ClassicDataServerStub server;

	/** Outside the workbench: a registry of the connectivity plug-in, 342's and this one, and a workspace
	 * that keeps the driver definitions and profiles. */
	@BeforeAll
	static void start(@TempDir Path workspace) throws Exception {
		// Set before any connectivity manager is used, so the driver definitions and profiles the
		// test creates are kept under the temporary directory.
		System.setProperty("org.eclipse.datatools.connectivity_workspacepath", workspace.toString());
		Object token = new Object();
		// One object serves as both master and user token, and the same token must be passed again
		// to every addContribution call.
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		add(registry, ConnectionProfile.class, "org.eclipse.datatools.connectivity", token);
		add(registry, JDBCClassicConnectionFactory.class, "com.ibm.datatools.enablement.db2.cac.classic", token);
		add(registry, ClassicDriverValuesProvider.class, "com.ibm.datatools.db2.cac", token);
		// From here on, the connectivity managers resolve the driver template and the profile type
		// through this registry.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);

		// The connection is kept open in a static field until stop, because H2 drops an in-memory
		// database once its last connection closes.
		h2 = java.sql.DriverManager.getConnection("jdbc:h2:mem:CACPROF", "CACUSER", "CACPWD");
		try (Statement s = h2.createStatement()) {
			s.execute("CREATE TABLE STAFF (ID INTEGER, NAME VARCHAR(20))");
			s.execute("INSERT INTO STAFF VALUES (10, 'Sanders')");
		}
		// Port 0 leaves the choice of port to the stub; the test later reads the actual port
		// through getPort to build the URL.
		server = new ClassicDataServerStub(0);
	}

	@AfterAll
	static void stop() throws Exception {
		server.close();
		h2.close();
	}

	private static void add(IExtensionRegistry registry, Class<?> of, String bundle, Object token) throws Exception {
		// The code-source location of a class from the bundle, with any trailing slash stripped,
		// so that a slash can be added back on the next line.
		String base = of.getProtectionDomain().getCodeSource().getLocation().toString().replaceAll("/$", "");
		for (URL pluginXml : Collections.list(of.getClassLoader().getResources("plugin.xml"))) {
			// Matching base plus '/' covers a classes directory and base plus '!/' covers a jar.
			// For example, a base of file:/x/classes matches file:/x/classes/plugin.xml but not
			// file:/x/classes2/plugin.xml.
			if (pluginXml.toString().contains(base + "/") || pluginXml.toString().contains(base + "!/")) {
				try (InputStream in = pluginXml.openStream()) {
					// Each file is contributed under the given bundle name so its extensions
					// belong to that contributor. The false flag means the contribution is not
					// persisted.
					registry.addContribution(in, ContributorFactorySimple.createContributor(bundle), false, null, null, token);
				}
			}
		}
	}

	/** A profile of the classic type on a driver definition of the classic template connects and runs SQL. */
	@Test
	void aClassicProfileConnectsThroughItsDriverDefinition() throws Exception {
		TemplateDescriptor template = TemplateDescriptor.getDriverTemplateDescriptor(TEMPLATE);
		assertEquals(IClassicConnectionProfileConstants.CLASSIC_CATEGORY_ID, template.getParentCategory());
		// The driver definition's jar is wherever the Classic JDBC driver class was loaded from on
		// the test classpath.
		String driverJar = new File(com.ibm.cac.jdbc.Driver.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
		DriverInstance driver = DriverManager.getInstance().createNewDriverInstance(TEMPLATE, "Classic JDBC Driver", driverJar);
		// The driver class comes from the template's defaults; the test sets no driver class
		// itself.
		assertEquals("com.ibm.cac.jdbc.Driver", driver.getProperty("org.eclipse.datatools.connectivity.db.driverClass"));

		Properties properties = new Properties();
		// The driver's base properties are copied first. The driver ID, URL, user and password set
		// next then take precedence over them.
		properties.putAll(driver.getPropertySet().getBaseProperties());
		properties.setProperty("org.eclipse.datatools.connectivity.driverDefinitionID", driver.getId());
		// The data source name CACPROF matches the H2 database name, and the port is the one the
		// stub actually opened.
		properties.setProperty("org.eclipse.datatools.connectivity.db.URL", "jdbc:cac:CACPROF:tcp/127.0.0.1/" + server.getPort());
		properties.setProperty("org.eclipse.datatools.connectivity.db.username", "CACUSER");
		properties.setProperty("org.eclipse.datatools.connectivity.db.password", "CACPWD");
		IConnectionProfile profile = ProfileManager.getInstance().createProfile("classic", "", PROFILE, properties);

		// Asking for a java.sql.Connection selects the classic plug-in's connection factory. A
		// null connect exception afterwards means the connect succeeded.
		IConnection connection = profile.createConnection(Connection.class.getName());
		assertInstanceOf(JDBCClassicJDBCConnection.class, connection);
		assertNull(connection.getConnectException());
		Connection jdbc = (Connection) connection.getRawConnection();
		assertTrue(jdbc.getMetaData().getDriverName().contains("Classic JDBC Driver"));
		// The query goes through the classic driver and server to H2, so the single row inserted
		// in start must come back.
		try (ResultSet rs = jdbc.createStatement().executeQuery("SELECT NAME FROM STAFF WHERE ID = 10")) {
			assertTrue(rs.next());
			assertEquals("Sanders", rs.getString(1));
		}
		connection.close();
	}
}
