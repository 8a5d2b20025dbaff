/*
 * Runs the export wizard headless on one mock profile and checks that a descriptor file for it
 * lands in the folder taken from the preferences. The folder preference lives in an in-memory
 * store, the profile is a dynamic proxy placed directly into the profile manager, and the page is
 * built on a throwaway shell. The wizard must be able to finish straight away, because the profile
 * starts checked and the folder comes from the store.
 */
package com.ibm.datatools.dbdescriptor.ui.wizard;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.internal.InternalProfileManager;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.datatools.common.ui.DatatoolsCommonUIPlugin;
import com.ibm.datatools.common.ui.util.AdministrativePreferences;
import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;

/** Generate Database Descriptors: the checked profiles' descriptors written into the folder of the preferences. */
public class DBDescriptorExportWizardTest {

	@Test
	public void exportsTheCheckedProfilesIntoThePreferencesFolder(@TempDir Path dir) throws Exception {
		// Installs the test definition registry before any profile or descriptor code runs.
		DefinitionRegistryStandIn.install();
		IPreferenceStore store = new PreferenceStore();
		// Built only to override getPreferenceStore, so the preferences read by the page come from
		// the store set just below.
		new DatatoolsCommonUIPlugin() {
			public IPreferenceStore getPreferenceStore() {
				return store;
			}
		};
		store.setValue(AdministrativePreferences.SOURCE_DBDESCRIPTOR_DIR, dir.toString());
		// the descriptors' schema is copied from the installed plug-in folder, which a test has not: put it there
		Files.copy(DBDescriptorExportWizardTest.class.getResourceAsStream("/xmlSchema/DBDescriptor.xsd"), dir.resolve("DBDescriptor.xsd"));

		Properties props = new Properties();
		props.setProperty("org.eclipse.datatools.connectivity.db.URL", "jdbc:db2://dbhost:50000/SALES");
		props.setProperty("org.eclipse.datatools.connectivity.db.databaseName", "SALES");
		props.setProperty("org.eclipse.datatools.connectivity.db.username", "alice");
		props.setProperty("org.eclipse.datatools.connectivity.db.vendor", "DB2 UDB");
		props.setProperty("org.eclipse.datatools.connectivity.db.version", "V9.7");
		props.setProperty("org.eclipse.datatools.connectivity.driverDefinitionID", "DriverDefn.db2.jcc");
		// The proxy answers the name, both property sets and a disconnected state; hashCode and
		// equals follow identity, and every other call returns null.
		IConnectionProfile profile = (IConnectionProfile) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IConnectionProfile.class }, (p, m, a) -> switch (m.getName()) {
				case "getName" -> "SALES";
				case "getBaseProperties" -> props;
				case "getProperties" -> props;
				case "getConnectionState" -> IConnectionProfile.DISCONNECTED_STATE;
				case "hashCode" -> 1;
				case "equals" -> p == a[0];
				default -> null;
				});
		// The profile manager's private profile array is replaced by reflection, so the page lists
		// exactly this one profile.
		Field profiles = InternalProfileManager.class.getDeclaredField("mProfiles");
		profiles.setAccessible(true);
		profiles.set(InternalProfileManager.getInstance(), new IConnectionProfile[] { profile });

		// Reuses the thread's display when one exists, since creating a second one on the same
		// thread fails.
		Display display = Display.getCurrent() != null ? Display.getCurrent() : new Display();
		Shell shell = new Shell(display);
		try {
			DBDescriptorExportWizard wizard = new DBDescriptorExportWizard();
			wizard.addPages();
			// Builds the page's controls, which also runs its first validation, before canFinish
			// is asked.
			wizard.getPages()[0].createControl(shell);
			assertTrue(wizard.canFinish());
			assertTrue(wizard.performFinish());
		} finally {
			// The shell is disposed even when an assertion fails, so later tests get a clean
			// display.
			shell.dispose();
		}
		// The expected file name and conName both come from the profile's name, SALES.
		String written = new String(Files.readAllBytes(new File(dir.toFile(), "SALES.xml").toPath()), StandardCharsets.UTF_8);
		assertTrue(written.contains("conName=\"SALES\""));
	}
}
