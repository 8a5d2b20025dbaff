/*
 * Opens SubsystemWizard on a connected version 9 subsystem and checks which page each task starts
 * on and how the pages chain. A one-time setup builds the DBCUIPlugin shared instance by hand with
 * a proxied bundle. It also gives PrefUIPlugin an in-memory preference store.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.wizards;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.dbconfig.ui.DBCUIPlugin;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.StatusType;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.preferences.ui.OEPreferenceInitializer;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URL;

import org.eclipse.core.runtime.Plugin;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.widgets.Display;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;

/** The subsystem wizard's steps, as its status part opens it on a z/OS subsystem. */
public class SubsystemWizardTest {

	/** the plug-ins outside the workbench (also for the subsystem status section's test, which opens this wizard) */
	@BeforeAll
	public static void plugins() throws Exception {
		Display.getDefault();
		// Skipped if another test class has already installed the shared instance in this JVM.
		if (DBCUIPlugin.getDefault() == null) {
			// the wizard's images are read from the plug-in's bundle: here, the part's own classes
			DBCUIPlugin plugin = new DBCUIPlugin();
			URL location = DBCUIPlugin.class.getProtectionDomain().getCodeSource().getLocation();
			// The proxy answers getEntry with that location for any path. It gives false, 0 or 0L
			// for boolean, int and long methods, because a proxy returning null for a primitive
			// return type throws NullPointerException. Every other method returns null.
			Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
					(proxy, method, args) -> method.getName().equals("getEntry") ? location
							: method.getReturnType() == boolean.class ? Boolean.FALSE
									: method.getReturnType() == int.class ? Integer.valueOf(0)
											: method.getReturnType() == long.class ? Long.valueOf(0) : null);
			// Plugin keeps its bundle in a private field, so it is set by reflection.
			Field field = Plugin.class.getDeclaredField("bundle");
			field.setAccessible(true);
			field.set(plugin, bundle);
			// the shared instance is published as the framework starts the plug-in
			field = DBCUIPlugin.class.getDeclaredField("plugin");
			field.setAccessible(true);
			field.set(null, plugin);
		}
		final PreferenceStore store = new PreferenceStore();
		// the default that the preference initializer gives the workbench's store
		store.setDefault("subsystem.show.user.page", true);
		// Built only for what its constructor does; the override makes getPreferenceStore return
		// the store above.
		new PrefUIPlugin() {
			public IPreferenceStore getPreferenceStore() {
				return store;
			}
		};
	}

	/**
	 * Packages and tables are missing and explain is already enabled; the connect-task tests rely
	 * on these statuses.
	 */
	private static Subsystem subsystem() {
		Subsystem s = new Subsystem();
		s.setVersion(9);
		s.setConnected(true);
		s.setPkgStatus(StatusType.NO);
		s.setExplainStatus(StatusType.YES);
		s.setTableStatus(StatusType.NO);
		return s;
	}

	@Test
	void eachTaskOpensItsOwnStep() {
		assertTrue(new SubsystemWizard(subsystem(), SubsystemWizard.CREATE_TABLE).getStartingPage() instanceof CreateTablePage);
		assertTrue(new SubsystemWizard(subsystem(), SubsystemWizard.ENABLE_EXPLAIN).getStartingPage() instanceof EnableExplainPage);
		SubsystemWizard users = new SubsystemWizard(subsystem(), SubsystemWizard.USER_MANAGEMENT);
		assertTrue(users.getStartingPage() instanceof UserPage);
		// The user-management task has only its own page.
		assertNull(users.getNextPage(users.getStartingPage()));
	}

	@Test
	void aConnectedSubsystemWithoutPackagesStartsAtTheBindStep() {
		SubsystemWizard wizard = new SubsystemWizard(subsystem(), SubsystemWizard.CONNECT_SUBSYSTEM);
		// connect, bind, users, statistics profile tables and the tables: explain is enabled already
		IWizardPage page = wizard.getStartingPage();
		assertTrue(page instanceof BindPackagePage);
		assertTrue((page = wizard.getNextPage(page)) instanceof UserPage);
		assertTrue((page = wizard.getNextPage(page)) instanceof StatsProfileTablePage);
		assertTrue((page = wizard.getNextPage(page)) instanceof CreateTablePage);
		assertNull(wizard.getNextPage(page));
		// The connect page still comes before the starting bind page, so going back reaches it.
		assertTrue(wizard.getPreviousPage(wizard.getStartingPage()) instanceof ConnectPage);
	}

	@Test
	void aConnectedSubsystemNeedingOnlyThePackagesStartsAtTheBindStep() {
		Subsystem subsystem = subsystem();
		subsystem.setTableStatus(StatusType.YES);
		// connect, bind, users and statistics profile tables
		assertTrue(new SubsystemWizard(subsystem, SubsystemWizard.CONNECT_SUBSYSTEM).getStartingPage() instanceof BindPackagePage);
	}

	@Test
	void theUserStepIsLeftOutWhenThePreferenceHidesIt() {
		IPreferenceStore store = OEPreferenceInitializer.getPreferenceStore();
		// This changes the shared store, so the finally block must put the default back for the
		// other tests.
		store.setValue("subsystem.show.user.page", false);
		try {
			SubsystemWizard wizard = new SubsystemWizard(subsystem(), SubsystemWizard.CONNECT_SUBSYSTEM);
			// With the user page hidden, the bind step is followed straight by the statistics
			// profile tables.
			assertTrue(wizard.getNextPage(wizard.getStartingPage()) instanceof StatsProfileTablePage);
		} finally {
			store.setToDefault("subsystem.show.user.page");
		}
	}
}
