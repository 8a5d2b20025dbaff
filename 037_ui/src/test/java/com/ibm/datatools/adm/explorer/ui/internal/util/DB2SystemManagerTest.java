/*
 * Sets up a private extension registry and a temporary connectivity workspace, then registers two
 * things: a systems driver with an empty host, and a DB2 database profile whose URL names a host.
 * It then runs createSystemProfiles. The checks are that a profile named after that host now
 * stores it, and that the driver's host is still empty. add loads the plugin.xml next to a given
 * class first, so that the connectivity extension points exist before the test's own contribution
 * is added.
 */
package com.ibm.datatools.adm.explorer.ui.internal.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Properties;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.drivers.DriverManager;
import org.eclipse.datatools.connectivity.drivers.PropertySetImpl;
import org.eclipse.datatools.connectivity.internal.ConnectionProfile;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.datatools.core.connection.information.IConnectionInformationService;

class DB2SystemManagerTest {

	/** The system of a DB2 database profile's host takes its own copy of the systems driver's properties: the driver,
	 * which the new system connection page starts from, keeps its empty host. */
	@Test
	void aDatabaseHostBecomesASystemAndTheDriverKeepsItsEmptyHost(@TempDir Path workspace) throws Exception {
		// This is done first, before the registry and the profile and driver managers are used
		// below.
		System.setProperty("org.eclipse.datatools.connectivity_workspacepath", workspace.toString());
		Object token = new Object();
		// One object serves as both master and user token, and the same object is passed to every
		// addContribution call.
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		add(registry, ConnectionProfile.class, "org.eclipse.datatools.connectivity", token);
		add(registry, IConnectionInformationService.class, "com.ibm.datatools.core.connection", token);
		// Declares the systems category with two profile types in it: the DB2 System type and
		// test.db2, which the database profile below uses. It also declares the systems driver
		// template, with an empty jar list allowed and no default driver created.
		String xml = "<plugin><extension point=\"org.eclipse.datatools.connectivity.connectionProfile\">"
				+ "<category id=\"com.ibm.datatools.adm.explorer.ui.systems\" name=\"Systems\"/>"
				+ "<connectionProfile id=\"com.ibm.datatools.adm.explorer.db2.luw.ui.systems.connection.profile\" name=\"DB2 System\""
				+ " category=\"com.ibm.datatools.adm.explorer.ui.systems\"/>"
				+ "<connectionProfile id=\"test.db2\" name=\"DB2\" category=\"com.ibm.datatools.adm.explorer.ui.systems\"/></extension>"
				+ "<extension point=\"org.eclipse.datatools.connectivity.driverExtension\"><driverTemplate"
				+ " id=\"com.ibm.datatools.adm.explorer.db2.luw.ui.systems.driverTemplate\" name=\"DB2 administration server\""
				+ " jarList=\"\" emptyJarListIsOK=\"true\" createDefault=\"false\"/></extension></plugin>";
		registry.addContribution(new ByteArrayInputStream(xml.getBytes()), ContributorFactorySimple.createContributor("test"), false, null, null, token);
		// Making this the default provider lets code that asks RegistryFactory for the registry
		// see these contributions.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
		// The driver is added by hand because the template sets createDefault to false. Its host
		// property is an empty string, which the last assertion expects to stay empty.
		PropertySetImpl driver = new PropertySetImpl("DB2 administration server", "systems.driver");
		Properties driverProperties = new Properties();
		driverProperties.setProperty("org.eclipse.datatools.connectivity.drivers.defnType", "com.ibm.datatools.adm.explorer.db2.luw.ui.systems.driverTemplate");
		driverProperties.setProperty("jarList", "");
		driverProperties.setProperty("com.ibm.datatools.adm.explorer.ui.systemName", "");
		driver.setBaseProperties(driverProperties);
		DriverManager.getInstance().addDriverInstance(driver);
		Properties database = new Properties();
		database.setProperty("org.eclipse.datatools.connectivity.db.vendor", "DB2 UDB");
		// dbhost in this URL is the name the new system profile is expected to get.
		database.setProperty("org.eclipse.datatools.connectivity.db.URL", "jdbc:db2://dbhost:50000/SHOP");
		ProfileManager.getInstance().createProfile("SHOP", "", "test.db2", database);

		DB2SystemManager.getInstance().createSystemProfiles(false);

		// A profile named dbhost must now exist and hold that host in its own base properties.
		assertEquals("dbhost", ProfileManager.getInstance().getProfileByName("dbhost").getBaseProperties()
				.getProperty("com.ibm.datatools.adm.explorer.ui.systemName"));
		// The driver is looked up again by ID, so this reads its property set as the DriverManager
		// holds it after the run.
		assertEquals("", DriverManager.getInstance().getDriverInstanceByID("systems.driver").getPropertySet()
				.getBaseProperties().getProperty("com.ibm.datatools.adm.explorer.ui.systemName"));
	}

	/**
	 * Adds the plugin.xml files found at the given class's code location, under the given
	 * contributor name. base is that location without a trailing slash. A plugin.xml URL matches
	 * when it lies under base as a folder (base/) or inside it as a jar (base!/). For example,
	 * with base file:/x/a.jar, jar:file:/x/a.jar!/plugin.xml matches, while a plugin.xml from
	 * another class path entry is skipped.
	 */
	private static void add(IExtensionRegistry registry, Class<?> of, String bundle, Object token) throws Exception {
		String base = of.getProtectionDomain().getCodeSource().getLocation().toString().replaceAll("/$", "");
		for (URL pluginXml : Collections.list(of.getClassLoader().getResources("plugin.xml"))) {
			if (pluginXml.toString().contains(base + "/") || pluginXml.toString().contains(base + "!/")) {
				try (InputStream in = pluginXml.openStream()) {
					registry.addContribution(in, ContributorFactorySimple.createContributor(bundle), false, null, null, token);
				}
			}
		}
	}
}
