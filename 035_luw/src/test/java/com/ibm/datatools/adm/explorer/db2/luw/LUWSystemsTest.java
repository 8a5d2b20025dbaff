/*
 * Builds an Eclipse extension registry outside the workbench and sets it as the default. It then
 * checks that a DB2 vendor name maps to the LUW system manager, while another vendor maps to none.
 * It also checks that a system profile connects through the DB2 administration server and runs a
 * shell command, and that an unresolvable host is refused with a message. The system helper
 * registers a driver instance that points at the template contributed in registry, and the
 * connection factory tests go through that driver.
 */
package com.ibm.datatools.adm.explorer.db2.luw;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Properties;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.drivers.DriverManager;
import org.eclipse.datatools.connectivity.drivers.PropertySetImpl;
import org.eclipse.datatools.connectivity.internal.ConnectionProfile;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.datatools.adm.explorer.db2.luw.connection.das.LUWDASConnectionFactory;
import com.ibm.datatools.adm.explorer.db2.luw.system.manager.LUWSystemManager;
import com.ibm.datatools.adm.explorer.system.manager.SystemManagerService;
import com.ibm.datatools.cmdexec.RemoteExecutor;
import com.ibm.datatools.cmdexec.RemoteCommand;
import com.ibm.datatools.das.db2.luw.DASRemoteExecutor;

class LUWSystemsTest {

	/** Outside the workbench: a registry of the connectivity and system manager plug-ins and this one, and a workspace
	 * that keeps the driver definitions. */
	@BeforeAll
	static void registry(@TempDir Path workspace) throws Exception {
		// Set before any connectivity code runs, so the driver definitions added in system land in
		// the temporary directory.
		System.setProperty("org.eclipse.datatools.connectivity_workspacepath", workspace.toString());
		// The same object is both master and user token, so each later addContribution call made
		// with it is accepted.
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		add(registry, ConnectionProfile.class, "org.eclipse.datatools.connectivity", token);
		add(registry, SystemManagerService.class, "com.ibm.datatools.adm.explorer.system.manager", token);
		add(registry, LUWSystemManager.class, "com.ibm.datatools.adm.explorer.db2.luw", token);
		// the systems' driver template, which the explorer's UI plug-in declares
		String template = "<plugin><extension point=\"org.eclipse.datatools.connectivity.driverExtension\"><driverTemplate"
				+ " id=\"com.ibm.datatools.adm.explorer.db2.luw.ui.systems.driverTemplate\" name=\"DB2 systems\" jarList=\"\""
				+ " emptyJarListIsOK=\"true\" createDefault=\"false\"/></extension></plugin>";
		// Registers the driver template id that the driver built in system names as its defnType.
		registry.addContribution(new ByteArrayInputStream(template.getBytes()), ContributorFactorySimple.createContributor("com.ibm.datatools.adm.explorer.db2.luw.ui"), false, null, null, token);
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
	}

	private static void add(IExtensionRegistry registry, Class<?> of, String bundle, Object token) throws Exception {
		// The location of the jar or directory holding the class, with any trailing slash removed,
		// so both patterns below compare against the same form.
		String base = of.getProtectionDomain().getCodeSource().getLocation().toString().replaceAll("/$", "");
		for (URL pluginXml : Collections.list(of.getClassLoader().getResources("plugin.xml"))) {
			// Keeps only the plugin.xml inside that location, whether it is a directory (base/) or
			// a jar (base!/), out of every plugin.xml on the class path.
			if (pluginXml.toString().contains(base + "/") || pluginXml.toString().contains(base + "!/")) {
				try (InputStream in = pluginXml.openStream()) {
					registry.addContribution(in, ContributorFactorySimple.createContributor(bundle), false, null, null, token);
				}
			}
		}
	}

	/** DB2 for Linux, UNIX and Windows profiles have their system manager; other vendors' have none. */
	@Test
	void managesTheSystemsOfDB2Profiles() {
		// The vendor name DB2 UDB maps to the same system profile provider id that system gives
		// its profiles.
		assertEquals("com.ibm.datatools.adm.explorer.db2.luw.ui.systems.connection.profile",
				SystemManagerService.getSystemManager("DB2 UDB").getSystemProfileProviderID());
		assertNull(SystemManagerService.getSystemManager("Oracle"));
	}

	/** A system profile connects to its host's administration server, which then runs its commands. */
	@Test
	void connectsThroughTheAdministrationServer() throws Exception {
		IConnection connection = new LUWDASConnectionFactory().createConnection(system("localhost"));

		// If the raw connection is not a DAS executor, the connect exception becomes the failure
		// message.
		RemoteExecutor executor = assertInstanceOf(DASRemoteExecutor.class, connection.getRawConnection(), String.valueOf(connection.getConnectException()));
		// Type SYS_CMD runs the text as an operating system command, so stdout is the echoed word
		// followed by a newline.
		assertEquals("up\n", executor.execute(new RemoteCommand("echo up", RemoteCommand.Type.SYS_CMD, 0)).getStdOut());
	}

	/** On a host where no administration server answers, the connection is refused with the reason. */
	@Test
	void refusesAHostWithoutAdministrationServer() throws Exception {
		// The .invalid top-level domain never resolves, so no administration server can answer.
		IConnection connection = new LUWDASConnectionFactory().createConnection(system("dbserver.invalid"));

		assertNull(connection.getRawConnection());
		assertEquals("No DB2 administration server answers on dbserver.invalid.", connection.getConnectException().getMessage());
	}

	private static ConnectionProfile system(String host) {
		Properties properties = new Properties();
		// The keys are the system, user and password keys of the RXA driver definition constants.
		properties.setProperty("com.ibm.datatools.adm.explorer.ui.systemName", host);
		properties.setProperty("com.ibm.datatools.adm.explorer.ui.userName", "db2admin");
		properties.setProperty("com.ibm.datatools.adm.explorer.ui.password", "pw");
		// Registered with the DriverManager under this id, which the profile's driverDefinitionID
		// property names below.
		PropertySetImpl driver = new PropertySetImpl("DB2 administration server", "com.ibm.datatools.adm.explorer.db2.luw.systems.driver");
		Properties driverProperties = new Properties();
		driverProperties.setProperty("org.eclipse.datatools.connectivity.drivers.defnType", "com.ibm.datatools.adm.explorer.db2.luw.ui.systems.driverTemplate");
		driverProperties.setProperty("jarList", "");
		driver.setBaseProperties(driverProperties);
		DriverManager.getInstance().addDriverInstance(driver);
		properties.setProperty("org.eclipse.datatools.connectivity.driverDefinitionID", "com.ibm.datatools.adm.explorer.db2.luw.systems.driver");
		// The provider id matches the one the system manager for DB2 UDB reports.
		ConnectionProfile profile = new ConnectionProfile(host, "", "com.ibm.datatools.adm.explorer.db2.luw.ui.systems.connection.profile");
		profile.setBaseProperties(properties);
		return profile;
	}
}
