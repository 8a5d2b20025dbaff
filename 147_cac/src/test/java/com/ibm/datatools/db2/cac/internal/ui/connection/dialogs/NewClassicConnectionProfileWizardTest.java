/*
 * Drives the connection profile wizard and the profile property page outside the workbench, and
 * checks that the profiles they make can connect. start sets a temporary connectivity workspace,
 * adds plugin.xml contributions to the extension registry, opens an in-memory H2 database with a
 * STAFF table and starts the data server. Each test makes a driver instance from the JDBC driver's
 * jar and fills the page fields found by walking its controls. It then opens a connection through
 * the profile to the server's port. Both tests share the H2 connection and the server, which stop
 * closes.
 */
package com.ibm.datatools.db2.cac.internal.ui.connection.dialogs;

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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.drivers.DriverInstance;
import org.eclipse.datatools.connectivity.drivers.DriverManager;
import org.eclipse.datatools.connectivity.internal.ConnectionProfile;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;
import com.ibm.datatools.db2.cac.ClassicDriverValuesProvider;
import com.ibm.datatools.enablement.db2.cac.classic.JDBCClassicConnectionFactory;
import com.ibm.datatools.enablement.db2.cac.classic.JDBCClassicJDBCConnection;

import stub.cac.server.ClassicDataServerStub;

/**
 * New > Connection Profile > DB2 Classic Integration: the profile named, a classic driver definition
 * chosen and its connection details entered, the profile made connects to the classic data server
 * (stood in for, its data source an in-memory H2 database).
 */
class NewClassicConnectionProfileWizardTest {

	/**
	 * Shared by both tests; opened in start and closed in stop.
	 */
	static Connection h2;
	static ClassicDataServerStub server;

	/** Outside the workbench: the connectivity plug-in, 342's and 148's, and this one in the extension registry. */
	@BeforeAll
	static void start(@TempDir Path workspace) throws Exception {
		// Points the connectivity workspace path at the temporary directory before any profile or
		// driver instance is made.
		System.setProperty("org.eclipse.datatools.connectivity_workspacepath", workspace.toString());
		// Installed before any contribution is added, because each addition passes its TOKEN as
		// the registry's user token.
		DefinitionRegistryStandIn.install();
		IExtensionRegistry registry = RegistryFactory.getRegistry();
		add(registry, ConnectionProfile.class, "org.eclipse.datatools.connectivity");
		add(registry, JDBCClassicConnectionFactory.class, "com.ibm.datatools.enablement.db2.cac.classic");
		add(registry, ClassicDriverValuesProvider.class, "com.ibm.datatools.db2.cac");
		add(registry, NewClassicConnectionProfileWizard.class, "com.ibm.datatools.db2.cac.ui");
		// Stays open for the whole class, because an H2 in-memory database lasts only while a
		// connection to it is open.
		h2 = java.sql.DriverManager.getConnection("jdbc:h2:mem:CACWIZ", "CACUSER", "CACPWD");
		try (Statement s = h2.createStatement()) {
			s.execute("CREATE TABLE STAFF (ID INTEGER, NAME VARCHAR(20))");
			s.execute("INSERT INTO STAFF VALUES (10, 'Sanders')");
		}
		// The tests read the port back through getPort and never reuse this argument.
		server = new ClassicDataServerStub(0);
	}

	@AfterAll
	static void stop() throws Exception {
		server.close();
		h2.close();
	}

	/**
	 * Adds every plugin.xml the class's loader sees under the class's code source, whether a
	 * directory (base/) or a jar (base!/), as a contribution of the given bundle name. The
	 * trailing slash is stripped from base so that both forms match. A code source with no
	 * plugin.xml adds nothing.
	 */
	private static void add(IExtensionRegistry registry, Class<?> of, String bundle) throws Exception {
		String base = of.getProtectionDomain().getCodeSource().getLocation().toString().replaceAll("/$", "");
		for (URL pluginXml : Collections.list(of.getClassLoader().getResources("plugin.xml"))) {
			if (pluginXml.toString().contains(base + "/") || pluginXml.toString().contains(base + "!/")) {
				try (InputStream in = pluginXml.openStream()) {
					registry.addContribution(in, ContributorFactorySimple.createContributor(bundle), false, null, null,
							DefinitionRegistryStandIn.TOKEN);
				}
			}
		}
	}

	/**
	 * Collects depth first, in child order, every control under and including the given one that
	 * is an instance of type. The tests rely on that order to tell the name, driver class, URL,
	 * user and password fields apart by index.
	 */
	private static List<Control> all(Control control, Class<?> type, List<Control> found) {
		if (type.isInstance(control)) {
			found.add(control);
		}
		if (control instanceof Composite) {
			for (Control child : ((Composite) control).getChildren()) {
				all(child, type, found);
			}
		}
		return found;
	}

	@Test
	void aClassicProfileMadeByTheWizardConnects() throws Exception {
		String driverJar = new File(com.ibm.cac.jdbc.Driver.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
		// Made from the classic driver template and pointed at the jar holding the JDBC driver
		// class, so the details page can offer it by this name.
		DriverManager.getInstance().createNewDriverInstance("com.ibm.datatools.enablement.db2.cac.classic.driverTemplate",
				"Classic JDBC Driver", driverJar);
		Shell shell = new Shell(Display.getDefault());
		// The wizard class comes from the newWizard element named for the profile type; get throws
		// NoSuchElementException if that contribution was never added.
		IConfigurationElement newWizard = Arrays.stream(RegistryFactory.getRegistry()
				.getConfigurationElementsFor("org.eclipse.datatools.connectivity.connectionProfile"))
				.filter(e -> "newWizard".equals(e.getName()) && "DB2 Classic Integration".equals(e.getAttribute("name")))
				.findFirst().get();
		NewClassicConnectionProfileWizard wizard = (NewClassicConnectionProfileWizard) newWizard.createExecutableExtension("class");
		WizardDialog dialog = new WizardDialog(shell, wizard);
		// create builds the dialog and the wizard's page controls, which the field lookups below
		// need.
		dialog.create();

		// the profile's name
		IWizardPage namePage = wizard.getPages()[0];
		((Text) all(namePage.getControl(), Text.class, new ArrayList<>()).get(0)).setText("classic");
		assertTrue(namePage.isPageComplete());

		// its driver definition (the one with the driver's jar) and connection details
		IWizardPage details = wizard.getPages()[1];
		dialog.showPage(details);
		Combo drivers = (Combo) all(details.getControl(), Combo.class, new ArrayList<>()).get(0);
		drivers.select(Arrays.asList(drivers.getItems()).indexOf("Classic JDBC Driver"));
		// select alone sends no event, so the Selection listener is fired by hand. The driver
		// class check below depends on what that listener fills in.
		drivers.notifyListeners(SWT.Selection, new Event());
		List<Control> fields = all(details.getControl(), Text.class, new ArrayList<>());
		assertEquals("com.ibm.cac.jdbc.Driver", ((Text) fields.get(0)).getText());
		((Text) fields.get(1)).setText("jdbc:cac:CACWIZ:tcp/127.0.0.1/" + server.getPort());
		((Text) fields.get(2)).setText("CACUSER");
		((Text) fields.get(3)).setText("CACPWD");
		assertTrue(details.isPageComplete());
		// performFinish makes the profile under the name typed on the first page, which is the
		// name the lookup below uses.
		assertTrue(wizard.performFinish());
		dialog.close();

		IConnectionProfile profile = ProfileManager.getInstance().getProfileByName("classic");
		assertEquals("com.ibm.datatools.enablement.db2.cac.classic.connectionProfile", profile.getProviderId());
		// Asking for a java.sql.Connection opens the connection, and getConnectException stays
		// null only when that succeeded.
		IConnection connection = profile.createConnection(Connection.class.getName());
		assertInstanceOf(JDBCClassicJDBCConnection.class, connection);
		assertNull(connection.getConnectException());
		try (ResultSet rs = ((Connection) connection.getRawConnection()).createStatement()
				.executeQuery("SELECT NAME FROM STAFF WHERE ID = 10")) {
			assertTrue(rs.next());
			assertEquals("Sanders", rs.getString(1));
		}
		connection.close();
	}

	/** The profile's Properties > DB2 Classic Integration page: its URL mended there, the profile connects. */
	@Test
	void theProfilePropertiesKeepItsConnectionDetails() throws Exception {
		String driverJar = new File(com.ibm.cac.jdbc.Driver.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
		DriverInstance driver = DriverManager.getInstance().createNewDriverInstance(
				"com.ibm.datatools.enablement.db2.cac.classic.driverTemplate", "Classic JDBC Driver 2", driverJar);
		Properties properties = new Properties();
		properties.putAll(driver.getPropertySet().getBaseProperties());
		properties.setProperty("org.eclipse.datatools.connectivity.driverDefinitionID", driver.getId());
		// Port 1 is only what the page must show at first; the URL is changed to the server's port
		// before any connection is tried.
		properties.setProperty("org.eclipse.datatools.connectivity.db.URL", "jdbc:cac:CACWIZ:tcp/127.0.0.1/1");
		properties.setProperty("org.eclipse.datatools.connectivity.db.username", "CACUSER");
		properties.setProperty("org.eclipse.datatools.connectivity.db.password", "CACPWD");
		IConnectionProfile profile = ProfileManager.getInstance().createProfile("classic properties", "",
				"com.ibm.datatools.enablement.db2.cac.classic.connectionProfile", properties);

		Shell shell = new Shell(Display.getDefault());
		ClassicProfilePropertyPage page = new ClassicProfilePropertyPage();
		// The element is set before createControl, so the fields are filled from this profile.
		page.setElement((IAdaptable) profile);
		page.createControl(shell);
		List<Control> fields = all(page.getControl(), Text.class, new ArrayList<>());
		assertEquals("jdbc:cac:CACWIZ:tcp/127.0.0.1/1", ((Text) fields.get(1)).getText());
		((Text) fields.get(1)).setText("jdbc:cac:CACWIZ:tcp/127.0.0.1/" + server.getPort());
		// performOk must write the edited URL back into the profile, because the connection below
		// succeeds only with the new port.
		assertTrue(page.performOk());
		shell.dispose();

		IConnection connection = profile.createConnection(Connection.class.getName());
		assertNull(connection.getConnectException());
		connection.close();
	}
}
