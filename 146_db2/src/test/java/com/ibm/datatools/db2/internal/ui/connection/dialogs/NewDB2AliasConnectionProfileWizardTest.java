/*
 * start points the connectivity workspace at a temporary folder, starts the shared test platform,
 * and adds the connectivity plug-in's and this plug-in's plugin.xml to its registry. The first
 * test takes the new-profile wizard from the registry, drives its pages by picking text fields and
 * combos by position, and checks the stored profile. The second test builds a profile directly and
 * edits its URL through the property page. Both tests depend on the order in which the pages
 * create their fields.
 */
package com.ibm.datatools.db2.internal.ui.connection.dialogs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.drivers.DriverInstance;
import org.eclipse.datatools.connectivity.drivers.DriverManager;
import org.eclipse.datatools.connectivity.internal.ConnectionProfile;
import org.eclipse.datatools.connectivity.internal.ConnectionProfileManager;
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
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.datatools.db2.Platform;

/**
 * New > Connection Profile > Database alias: the alias profile type, its driver template and wizard as this
 * plug-in registers them; the profile made by the wizard, and its Properties page (no database is reached).
 */
class NewDB2AliasConnectionProfileWizardTest {

	static final String PROFILE = "com.ibm.datatools.db2.alias.connectionProfile"; //$NON-NLS-1$
	static final String TEMPLATE = "com.ibm.datatools.db2.alias.driverTemplate"; //$NON-NLS-1$

	/** Outside the workbench: the connectivity plug-in and this one in the extension registry. */
	@BeforeAll
	static void start(@TempDir Path workspace) throws Exception {
		// Set first so that the connectivity code keeps its profiles and drivers in the temporary
		// folder instead of a real workspace.
		System.setProperty("org.eclipse.datatools.connectivity_workspacepath", workspace.toString()); //$NON-NLS-1$
		Platform.start();
		IExtensionRegistry registry = RegistryFactory.getRegistry();
		// The connectivity classes come from a jar, so their plugin.xml is read through a jar:
		// URL; this plug-in's classes come from a folder, so plugin.xml is resolved against that
		// folder.
		add(registry, new URL("jar:" + ConnectionProfile.class.getProtectionDomain().getCodeSource().getLocation() + "!/plugin.xml"), //$NON-NLS-1$ //$NON-NLS-2$
				"org.eclipse.datatools.connectivity"); //$NON-NLS-1$
		add(registry, new URL(NewDB2AliasConnectionProfileWizard.class.getProtectionDomain().getCodeSource().getLocation(), "plugin.xml"), //$NON-NLS-1$
				"com.ibm.datatools.db2.ui"); //$NON-NLS-1$
	}

	private static void add(IExtensionRegistry registry, URL pluginXml, String bundle) throws Exception {
		try (InputStream in = pluginXml.openStream()) {
			// A contribution is accepted only with Platform.TOKEN, the key the registry was
			// created with.
			registry.addContribution(in, ContributorFactorySimple.createContributor(bundle), false, null, null, Platform.TOKEN);
		}
	}

	/**
	 * Walks depth first, parent before children, in the order getChildren returns them; the tests
	 * pick fields by their index in this list.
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
	void anAliasProfileIsMadeByItsWizard() throws Exception {
		// The alias provider must be registered under the display name its plugin.xml gives it.
		assertEquals("Database alias", ConnectionProfileManager.getInstance().getProvider(PROFILE).getName()); //$NON-NLS-1$
		// A driver instance of the alias template must exist before the wizard opens, so that the
		// driver combo has an entry to select.
		DriverManager.getInstance().createNewDriverInstance(TEMPLATE, "Alias JDBC driver", "db2jcc.jar"); //$NON-NLS-1$ //$NON-NLS-2$
		Shell shell = new Shell(Display.getDefault());
		IConfigurationElement newWizard = Arrays.stream(RegistryFactory.getRegistry()
				.getConfigurationElementsFor("org.eclipse.datatools.connectivity.connectionProfile")) //$NON-NLS-1$
				.filter(e -> "newWizard".equals(e.getName()) && PROFILE.equals(e.getAttribute("profile"))) //$NON-NLS-1$ //$NON-NLS-2$
				.findFirst().get();
		NewDB2AliasConnectionProfileWizard wizard = (NewDB2AliasConnectionProfileWizard) newWizard.createExecutableExtension("class"); //$NON-NLS-1$
		WizardDialog dialog = new WizardDialog(shell, wizard);
		// create builds the page controls that the lookups below search.
		dialog.create();

		// The first text on the name page holds the profile name, and a name is all the page needs
		// to be complete.
		IWizardPage namePage = wizard.getPages()[0];
		((Text) all(namePage.getControl(), Text.class, new ArrayList<>()).get(0)).setText("SAMPLE"); //$NON-NLS-1$
		assertTrue(namePage.isPageComplete());

		// the alias page lists the driver definitions of the alias category
		IWizardPage details = wizard.getPages()[1];
		dialog.showPage(details);
		Combo drivers = (Combo) all(details.getControl(), Combo.class, new ArrayList<>()).get(0);
		// Selecting an item in code fires no selection event, so the event is sent by hand for the
		// page to load the driver's values.
		drivers.select(Arrays.asList(drivers.getItems()).indexOf("Alias JDBC driver")); //$NON-NLS-1$
		drivers.notifyListeners(SWT.Selection, new Event());
		List<Control> fields = all(details.getControl(), Text.class, new ArrayList<>());
		// Field 0 shows the driver class taken from the template; the URL and the user name follow
		// as fields 1 and 2.
		assertEquals("com.ibm.db2.jcc.DB2Driver", ((Text) fields.get(0)).getText()); //$NON-NLS-1$
		((Text) fields.get(1)).setText("jdbc:db2://localhost:50000/SAMPLE"); //$NON-NLS-1$
		((Text) fields.get(2)).setText("db2user"); //$NON-NLS-1$
		assertTrue(details.isPageComplete());
		// Finishing creates the profile from the values entered on both pages.
		assertTrue(wizard.performFinish());
		dialog.close();
		shell.dispose();

		// The profile is found by the name typed on the first page.
		IConnectionProfile profile = ProfileManager.getInstance().getProfileByName("SAMPLE"); //$NON-NLS-1$
		assertEquals(PROFILE, profile.getProviderId());
		Properties properties = profile.getBaseProperties();
		assertEquals("jdbc:db2://localhost:50000/SAMPLE", properties.getProperty("org.eclipse.datatools.connectivity.db.URL")); //$NON-NLS-1$ //$NON-NLS-2$
		// No page set a vendor, yet the stored profile carries this one.
		assertEquals("DB2 UDB zSeries", properties.getProperty("org.eclipse.datatools.connectivity.db.vendor")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** The profile's Properties > Database alias page: its URL mended there is kept. */
	@Test
	void theAliasProfilePropertiesKeepItsConnectionDetails() throws Exception {
		// A driver name of its own keeps this test apart from the driver the other test made,
		// whichever test runs first.
		DriverInstance driver = DriverManager.getInstance().createNewDriverInstance(TEMPLATE, "Alias JDBC driver 2", "db2jcc.jar"); //$NON-NLS-1$ //$NON-NLS-2$
		Properties properties = new Properties();
		// Starts from the driver's own properties, then ties the profile to the driver's id and
		// gives it a URL to edit.
		properties.putAll(driver.getPropertySet().getBaseProperties());
		properties.setProperty("org.eclipse.datatools.connectivity.driverDefinitionID", driver.getId()); //$NON-NLS-1$
		properties.setProperty("org.eclipse.datatools.connectivity.db.URL", "jdbc:db2://localhost:1/SAMPLE"); //$NON-NLS-1$ //$NON-NLS-2$
		IConnectionProfile profile = ProfileManager.getInstance().createProfile("alias properties", "", PROFILE, properties); //$NON-NLS-1$ //$NON-NLS-2$

		Shell shell = new Shell(Display.getDefault());
		DB2AliasDBProfilePropertyPage page = new DB2AliasDBProfilePropertyPage();
		page.setElement((IAdaptable) profile);
		page.createControl(shell);
		List<Control> fields = all(page.getControl(), Text.class, new ArrayList<>());
		// On this page the URL is the second text field.
		assertEquals("jdbc:db2://localhost:1/SAMPLE", ((Text) fields.get(1)).getText()); //$NON-NLS-1$
		((Text) fields.get(1)).setText("jdbc:db2://localhost:50000/SAMPLE"); //$NON-NLS-1$
		// performOk writes the edited URL back into the profile's base properties; the check runs
		// after the shell is disposed.
		assertTrue(page.performOk());
		shell.dispose();
		assertEquals("jdbc:db2://localhost:50000/SAMPLE", //$NON-NLS-1$
				profile.getBaseProperties().getProperty("org.eclipse.datatools.connectivity.db.URL")); //$NON-NLS-1$
	}
}
