/*
 * Runs the Manage HADR page end to end without a running workbench, using sh scripts on the PATH
 * and a profile manager filled by reflection. Setup gives WorkbenchPlugin a proxy bundle and a
 * preference store built without a constructor. The test writes db2 and db2pd scripts, registers
 * two profiles, creates the command through the 10.1 helper factory, builds the page and waits for
 * the refresh to fill the table. It then selects rows, picks the standby's profile and clicks
 * check boxes, and finally the script builder turns the resulting model into statements that are
 * compared.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.managemultiplehadr.pages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.function.BooleanSupplier;
import java.nio.file.attribute.PosixFilePermissions;
import java.nio.file.Paths;
import java.nio.file.Path;
import java.nio.file.Files;

import org.eclipse.core.runtime.Plugin;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.internal.ConnectionProfile;
import org.eclipse.datatools.connectivity.internal.InternalProfileManager;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.internal.WorkbenchPlugin;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.eclipse.ui.preferences.ScopedPreferenceStore;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommandPrimaryDatabaseAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommandStandbyDatabaseAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRStandbyDatabase;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUW101CommandModelHelperFactory;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWCommandModelHelperFactory;
import com.ibm.datatools.adm.expertassistant.db2.luw.managemultiplehadr.LUWManageMultipleHADRCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.model.util.ICommandModelHelper;
import com.ibm.datatools.adm.expertassistant.script.ExpertAssistantScript;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.TestPlatform;
import com.ibm.datatools.core.connection.information.IConnectionInformationService;

/**
 * Manage HADR on a DB2 10.1 database: the helper of the 10.1 factory makes the command that manages a primary and
 * its standbys, and its Manage HADR page lists them as db2pd (a stand-in on the test's PATH) reports them; a selected
 * standby shows its fields and, given its connection profile, its start choice makes the command's script.
 */
public class LUWManageMultipleHADRPageTest {

	/**
	 * Opened with a fill layout in setup, so isVisible checks on page widgets can return true.
	 */
	private static Shell shell;

	/** The workbench's preferences outside the workbench: run in background only. */
	static class RunInBackground extends ScopedPreferenceStore {
		/**
		 * Never runs in this test: the one instance is made by Unsafe.allocateInstance, which
		 * skips all constructors.
		 */
		RunInBackground() {
			super(null, null);
		}

		/**
		 * Only RUN_IN_BACKGROUND reads true; every other boolean preference reads false.
		 */
		public boolean getBoolean(String name) {
			return "RUN_IN_BACKGROUND".equals(name);
		}
	}

	@BeforeAll
	public static void platform() throws Exception {
		TestPlatform.install();
		// The plugin is made once per JVM; getDefault is read again below, so the new plugin has
		// to become the default.
		if (WorkbenchPlugin.getDefault() == null) {
			// the workbench's preference store (its run-in-background choice), outside the workbench
			Field bundle = Plugin.class.getDeclaredField("bundle");
			bundle.setAccessible(true);
			// The proxy answers getSymbolicName with the workbench's name and every other call
			// with false, zero or null according to its return type.
			bundle.set(new WorkbenchPlugin(), Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
					(proxy, method, args) -> "getSymbolicName".equals(method.getName()) ? "org.eclipse.ui.workbench"
							: method.getReturnType() == boolean.class ? Boolean.FALSE
							: method.getReturnType() == int.class ? Integer.valueOf(0)
							: method.getReturnType() == long.class ? Long.valueOf(0) : null));
		}
		// the refresh jobs run without the progress dialog: the workbench's run-in-background choice
		Field unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
		// theUnsafe is a private static field, so get is called with null.
		unsafeField.setAccessible(true);
		Object unsafe = unsafeField.get(null);
		// allocateInstance creates a RunInBackground without running super(null, null).
		Object store = unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, RunInBackground.class);
		// AbstractUIPlugin keeps its store in a private field; once it is set, getPreferenceStore
		// hands back this store instead of making its own.
		Field preferenceStore = AbstractUIPlugin.class.getDeclaredField("preferenceStore");
		preferenceStore.setAccessible(true);
		preferenceStore.set(WorkbenchPlugin.getDefault(), store);
		shell = new Shell(Display.getDefault());
		// A real size and an open shell let the page lay out and report its widgets as visible.
		shell.setLayout(new FillLayout());
		shell.open();
	}

	@AfterAll
	public static void close() {
		shell.dispose();
	}

	/**
	 * Builds a DB2 LUW profile for database SAMPLE on localhost port 50000; profiles made here
	 * differ only in name and instance.
	 */
	private static ConnectionProfile profile(String name, String instance) {
		ConnectionProfile profile = new ConnectionProfile(name, "", "org.eclipse.datatools.enablement.ibm.db2.luw.connectionProfile");
		Properties properties = new Properties();
		properties.setProperty("org.eclipse.datatools.connectivity.db.databaseName", "SAMPLE");
		properties.setProperty("org.eclipse.datatools.connectivity.db.vendor", "DB2 UDB");
		properties.setProperty("org.eclipse.datatools.connectivity.db.version", "V10.1");
		properties.setProperty("org.eclipse.datatools.connectivity.db.URL", "jdbc:db2://localhost:50000/SAMPLE");
		properties.setProperty("com.ibm.dbtools.cme.db.instance", instance);
		properties.setProperty(IConnectionInformationService.PROP_DISPLAY_STRATEGY, "default");
		profile.setBaseProperties(properties);
		return profile;
	}

	/** A stand-in command on the test's PATH (directory standin.bin) that prints the given lines. */
	private static void standIn(String command, String... lines) throws Exception {
		// Each line becomes an echo inside double quotes, so a line must not contain a double
		// quote, and any dollar sign in it would be expanded by sh.
		Path file = Paths.get(System.getProperty("standin.bin"), command);
		Files.createDirectories(file.getParent());
		StringBuilder script = new StringBuilder("#!/bin/sh\n");
		for (String line : lines) {
			script.append("echo \"").append(line).append("\"\n");
		}
		Files.writeString(file, script.toString());
		// rwxr-xr-x makes the script executable; this needs a POSIX file system.
		Files.setPosixFilePermissions(file, PosixFilePermissions.fromString("rwxr-xr-x"));
	}

	/** Runs the page's queued work until the condition holds. */
	private static void waitFor(BooleanSupplier condition) {
		// A ten-second cap; on timeout the method just returns and the assertions that follow
		// report what is missing.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
			// When no event is pending, a 20 ms timer is queued before sleeping, so the loop wakes
			// up to check the condition again even if nothing else posts an event.
			if (!Display.getDefault().readAndDispatch()) {
				Display.getDefault().timerExec(20, () -> { });
				Display.getDefault().sleep();
			}
		}
	}

	/**
	 * Finds a label under top by its key and returns its text.
	 */
	private static String text(Composite top, String key) {
		Label label = TestPlatform.find(top, Label.class, key);
		return label.getText();
	}

	@Test
	public void theStandbysOfThePrimaryAreManagedFromThePage() throws Exception {
		// the command line processor of this machine: db2, and db2pd, which reports the primary and its standby
		standIn("db2", "DB20000I  The QUIT command completed successfully.");
		// One primary in PEER state with one standby on hostb, instance db2inst2; the table rows
		// and field values checked below come from these lines.
		standIn("db2pd", "Database Member 0 -- Database SAMPLE -- Active", "",
				"                            HADR_ROLE = PRIMARY",
				"                        HADR_SYNCMODE = NEARSYNC",
				"                           HADR_STATE = PEER",
				"                  PRIMARY_MEMBER_HOST = localhost",
				"                     PRIMARY_INSTANCE = db2inst1",
				"                  STANDBY_MEMBER_HOST = hostb",
				"                     STANDBY_INSTANCE = db2inst2",
				"                  HADR_CONNECT_STATUS = CONNECTED",
				"            PRIMARY_LOG_FILE,PAGE,POS = S0000012.LOG, 120, 48912000");
		// Both use database SAMPLE; db2inst1 matches the primary instance db2pd reports, db2inst2
		// the standby's.
		ConnectionProfile primaryProfile = profile("SAMPLE", "db2inst1");
		ConnectionProfile standbyProfile = profile("SAMPLE_STANDBY", "db2inst2");
		// the connection profiles of the primary and the standby database, the only ones of the workspace
		Field profiles = InternalProfileManager.class.getDeclaredField("mProfiles");
		profiles.setAccessible(true);
		// mProfiles is private, hence reflection; the standby's profile combo later finds
		// SAMPLE_STANDBY among these.
		profiles.set(InternalProfileManager.getInstance(), new IConnectionProfile[] { primaryProfile, standbyProfile });

		// Manage HADR on a 10.1 database
		ICommandModelHelper helper = new LUW101CommandModelHelperFactory().createCommandModelHelper(LUWCommandModelHelperFactory.MANAGE_HADR_COMMAND_ID);
		// The selection holds the primary's profile, from which the helper builds the command.
		final LUWManageMultipleHADRCommand command = (LUWManageMultipleHADRCommand) helper.createAdminCommand(new StructuredSelection(primaryProfile));
		// The page fills these attributes from the refresh; the test reads the HADR setup flag,
		// the primary and the standby from them.
		LUWManageMultipleHADRCommandAttributes attributes = (LUWManageMultipleHADRCommandAttributes) ExpertAssistantUtilities.getAdminCommandAttributes(command);
		Composite parent = new Composite(shell, SWT.NONE);
		parent.setLayout(new FillLayout());
		final LUWManageMultipleHADRPage page = new LUWManageMultipleHADRPage(parent, new TabbedPropertySheetWidgetFactory(), command);
		// Lays out the whole tree so the page's widgets have sizes before the refresh fills them.
		shell.layout(true, true);
		// join waits for the first refresh job; the table is still checked with waitFor, which
		// runs pending display work until both rows show and the refresh button is enabled again.
		page.initialRefreshJob.join();
		assertTrue(attributes.isHadrSetup());
		final TableViewer viewer = page.databaseWidget.getDatabaseViewer();
		waitFor(() -> viewer.getTable().getItemCount() == 2 && page.refreshButton.isEnabled());

		// the primary and its standby, as the refresh read them
		assertEquals(2, viewer.getTable().getItemCount());
		// Column indexes used here: 0 role, 1 host, 2 database, 3 sync mode, 4 state.
		assertEquals("PRIMARY", viewer.getTable().getItem(0).getText(0));
		assertEquals("localhost", viewer.getTable().getItem(0).getText(1));
		assertEquals("SAMPLE", viewer.getTable().getItem(0).getText(2));
		assertEquals("hostb", viewer.getTable().getItem(1).getText(1));
		assertEquals("NEARSYNC", viewer.getTable().getItem(1).getText(3));
		assertEquals("PEER", viewer.getTable().getItem(1).getText(4));

		// the primary's row shows the primary
		LUWManageMultipleHADRCommandPrimaryDatabaseAttributes primary = attributes.getPrimaryDatabaseAttributes();
		// Selecting the primary's attributes object sets the command's selected index to 0 and
		// shows the primary widget.
		viewer.setSelection(new StructuredSelection(primary), true);
		assertEquals(0, command.getSelectedIndex());
		assertTrue(page.primaryWidget.getTopComposite().isVisible());
		// Of the db2pd value S0000012.LOG, 120, 48912000, the label holds the file name only.
		assertEquals("S0000012.LOG", text(page.primaryWidget.getTopComposite(), "PRIMARY_LOG_FILE"));

		// the standby's row shows the standby; given its connection profile, it can be managed
		LUWManageMultipleHADRCommandStandbyDatabaseAttributes standby = attributes.getStandbyDatabasesAttributes().get(0);
		// The standby is the second row, so the selected index becomes 1 and the standby widget
		// replaces the primary one.
		viewer.setSelection(new StructuredSelection(standby), true);
		assertEquals(1, command.getSelectedIndex());
		Composite top = page.standbyWidget.getTopComposite();
		assertTrue(top.isVisible());
		assertFalse(page.primaryWidget.getTopComposite().isVisible());
		assertEquals("PEER", text(top, "HADR_STATE"));
		Button manage = TestPlatform.find(top, Button.class, "LUWManageHADRPage.standbyManageButton");
		// Disabled while the standby has no profile; it becomes enabled once one is chosen below.
		assertFalse(manage.isEnabled());
		Combo profileCombo = TestPlatform.find(top, Combo.class, "LUWManageMultipleHADRPage.connectionProfileCombo");
		profileCombo.select(profileCombo.indexOf("SAMPLE_STANDBY"));
		// Combo.select sends no Selection event, so it is sent by hand; the page then shows the
		// chosen profile's name in the standby row's database column.
		profileCombo.notifyListeners(SWT.Selection, new Event());
		assertEquals("SAMPLE_STANDBY", viewer.getTable().getItem(1).getText(2));
		assertTrue(manage.isEnabled());

		// managed, its HADR is started as the standby
		LUWManageMultipleHADRStandbyDatabase standbyDatabase = command.getStandbyDatabases().get(0);
		// Each click writes into the command's first standby database entry, checked on the line
		// after it.
		TestPlatform.click(manage, true);
		assertTrue(standbyDatabase.isManage());
		TestPlatform.click(TestPlatform.find(top, Button.class, "LUWManageHADRPage.standbyStartHADRButton"), true);
		assertTrue(standbyDatabase.isStartHADR());

		// Statements from all generated scripts, gathered in order.
		List<String> statements = new ArrayList<String>();
		for (ExpertAssistantScript script : new LUWManageMultipleHADRCommandScriptBuilder().generateExpertAssistantScripts(command)) {
			statements.addAll(script.getScriptStatements());
		}
		// The standby alone contributes: a header naming hostb and db2inst2, an attach to its
		// instance, deactivate, then start HADR as standby; the primary, left unchanged, adds
		// nothing.
		assertEquals(List.of("-- On standby database - hostb(db2inst2)", "ATTACH TO db2inst2", "DEACTIVATE DATABASE SAMPLE",
				"START HADR ON DATABASE SAMPLE AS STANDBY"), statements);
	}
}
