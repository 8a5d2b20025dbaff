package com.ibm.datatools.adm.expertassistant.ui.db2.luw.managemultiplehadr.pages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.runtime.Plugin;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.internal.ConnectionProfile;
import org.eclipse.datatools.connectivity.internal.InternalProfileManager;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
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

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWHADRDatabaseRole;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWHADRSynchronizationMode;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWHADRPairStateEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommandPrimaryDatabaseAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommandStandbyDatabaseAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRPrimaryDatabase;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRStandbyDatabase;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUW101CommandModelHelperFactory;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWCommandModelHelperFactory;
import com.ibm.datatools.adm.expertassistant.db2.luw.managemultiplehadr.LUWManageMultipleHADRCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.model.util.ICommandModelHelper;
import com.ibm.datatools.adm.expertassistant.script.ExpertAssistantScript;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.TestPlatform;

/**
 * Manage HADR on a DB2 10.1 database: the helper of the 10.1 factory makes the command that manages a primary and
 * its standbys, and its Manage HADR page lists them; a selected standby shows its fields, and its takeover choice
 * makes the command's script.
 */
public class LUWManageMultipleHADRPageTest {

	private static Shell shell;

	/** The workbench's preferences outside the workbench: run in background only. */
	static class RunInBackground extends ScopedPreferenceStore {
		RunInBackground() {
			super(null, null);
		}

		public boolean getBoolean(String name) {
			return "RUN_IN_BACKGROUND".equals(name);
		}
	}

	@BeforeAll
	public static void platform() throws Exception {
		TestPlatform.install();
		if (WorkbenchPlugin.getDefault() == null) {
			// the workbench's preference store (its run-in-background choice), outside the workbench
			Field bundle = Plugin.class.getDeclaredField("bundle");
			bundle.setAccessible(true);
			bundle.set(new WorkbenchPlugin(), Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
					(proxy, method, args) -> "getSymbolicName".equals(method.getName()) ? "org.eclipse.ui.workbench"
							: method.getReturnType() == boolean.class ? Boolean.FALSE
							: method.getReturnType() == int.class ? Integer.valueOf(0)
							: method.getReturnType() == long.class ? Long.valueOf(0) : null));
		}
		// the refresh jobs run without the progress dialog: the workbench's run-in-background choice
		Field unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
		unsafeField.setAccessible(true);
		Object unsafe = unsafeField.get(null);
		Object store = unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, RunInBackground.class);
		Field preferenceStore = AbstractUIPlugin.class.getDeclaredField("preferenceStore");
		preferenceStore.setAccessible(true);
		preferenceStore.set(WorkbenchPlugin.getDefault(), store);
		shell = new Shell(Display.getDefault());
		shell.setLayout(new FillLayout());
		shell.open();
	}

	@AfterAll
	public static void close() {
		shell.dispose();
	}

	private static ConnectionProfile profile(String name) {
		ConnectionProfile profile = new ConnectionProfile(name, "", "com.ibm.datatools.db2.luw.connectionProfile");
		Properties properties = new Properties();
		properties.setProperty("org.eclipse.datatools.connectivity.db.databaseName", "SAMPLE");
		properties.setProperty("org.eclipse.datatools.connectivity.db.version", "V10.1");
		profile.setBaseProperties(properties);
		return profile;
	}

	private static String text(Composite top, String key) {
		Label label = TestPlatform.find(top, Label.class, key);
		return label.getText();
	}

	@Test
	public void theStandbysOfThePrimaryAreManagedFromThePage() throws Exception {
		ConnectionProfile primaryProfile = profile("SAMPLE");
		ConnectionProfile standbyProfile = profile("SAMPLE_STANDBY");
		// the connection profiles of the primary and the standby database, the only ones of the workspace
		Field profiles = InternalProfileManager.class.getDeclaredField("mProfiles");
		profiles.setAccessible(true);
		profiles.set(InternalProfileManager.getInstance(), new IConnectionProfile[] { primaryProfile, standbyProfile });
		ICommandModelHelper helper = new LUW101CommandModelHelperFactory().createCommandModelHelper(LUWCommandModelHelperFactory.MANAGE_HADR_COMMAND_ID);
		final LUWManageMultipleHADRCommand command = (LUWManageMultipleHADRCommand) helper.createAdminCommand(new StructuredSelection(primaryProfile));
		LUWManageMultipleHADRCommandAttributes attributes = (LUWManageMultipleHADRCommandAttributes) ExpertAssistantUtilities.getAdminCommandAttributes(command);

		Composite parent = new Composite(shell, SWT.NONE);
		parent.setLayout(new FillLayout());
		LUWManageMultipleHADRPage page = new LUWManageMultipleHADRPage(parent, new TabbedPropertySheetWidgetFactory(), command);
		page.initialRefreshJob.join();
		shell.layout(true, true);

		// what the refresh jobs read from the pair: the primary and one standby
		LUWManageMultipleHADRCommandFactory factory = LUWManageMultipleHADRCommandFactory.eINSTANCE;
		LUWManageMultipleHADRCommandPrimaryDatabaseAttributes primary = factory.createLUWManageMultipleHADRCommandPrimaryDatabaseAttributes();
		primary.setRole(LUWHADRDatabaseRole.PRIMARY);
		primary.setMemberHost("hosta");
		primary.setInstance("db2inst1");
		primary.setConnectionProfile(primaryProfile);
		attributes.setPrimaryDatabaseAttributes(primary);
		LUWManageMultipleHADRPrimaryDatabase primaryDatabase = factory.createLUWManageMultipleHADRPrimaryDatabase();
		primaryDatabase.setInstanceName("db2inst1");
		command.setPrimaryDatabase(primaryDatabase);
		LUWManageMultipleHADRCommandStandbyDatabaseAttributes standby = factory.createLUWManageMultipleHADRCommandStandbyDatabaseAttributes();
		standby.setRole(LUWHADRDatabaseRole.STANDBY);
		standby.setMemberHost("hostb");
		standby.setInstance("db2inst2");
		standby.setSynchronizationMode(LUWHADRSynchronizationMode.NEARSYNC);
		standby.setState(LUWHADRPairStateEnum.PEER);
		standby.setConnectionProfile(standbyProfile);
		attributes.getStandbyDatabasesAttributes().add(standby);
		LUWManageMultipleHADRStandbyDatabase standbyDatabase = factory.createLUWManageMultipleHADRStandbyDatabase();
		standbyDatabase.setInstanceName("db2inst2");
		command.getStandbyDatabases().add(standbyDatabase);

		page.databaseWidget.refresh();
		TableViewer viewer = page.databaseWidget.getDatabaseViewer();
		assertEquals(2, viewer.getTable().getItemCount());
		assertEquals("hosta", viewer.getTable().getItem(0).getText(1));
		assertEquals("hostb", viewer.getTable().getItem(1).getText(1));
		assertEquals("NEARSYNC", viewer.getTable().getItem(1).getText(3));

		// the standby's row shows the standby, with its fields
		viewer.setSelection(new StructuredSelection(standby), true);
		assertEquals(1, command.getSelectedIndex());
		assertTrue(page.standbyWidget.getTopComposite().isVisible());
		assertFalse(page.primaryWidget.getTopComposite().isVisible());
		assertEquals("hostb", text(page.standbyWidget.getTopComposite(), "STANDBY_MEMBER_HOST"));
		assertEquals("PEER", text(page.standbyWidget.getTopComposite(), "HADR_STATE"));

		// managed, the standby takes over as the primary
		Composite top = page.standbyWidget.getTopComposite();
		TestPlatform.click(TestPlatform.find(top, Button.class, "LUWManageHADRPage.standbyManageButton"), true);
		assertTrue(standbyDatabase.isManage());
		assertTrue(standbyDatabase.isStopHADR(), "a standby's choice starts as stop");
		Button takeover = TestPlatform.find(top, Button.class, "LUWManageHADRPage.standbyTakeoverHADRButton");
		assertTrue(takeover.isEnabled());
		TestPlatform.click(takeover, true);
		assertTrue(standbyDatabase.isTakeover());
		assertFalse(standbyDatabase.isStopHADR());

		List<String> statements = new ArrayList<String>();
		for (ExpertAssistantScript script : new LUWManageMultipleHADRCommandScriptBuilder().generateExpertAssistantScripts(command)) {
			statements.addAll(script.getScriptStatements());
		}
		assertEquals(List.of("-- On standby database - hostb(db2inst2)", "ATTACH TO db2inst2", "ACTIVATE DATABASE SAMPLE",
				"TAKEOVER HADR ON DATABASE SAMPLE"), statements);

		// the primary's row shows the primary, whose stop is made after the standbys' choices
		viewer.setSelection(new StructuredSelection(primary), true);
		assertTrue(page.primaryWidget.getTopComposite().isVisible());
		assertEquals("hosta", text(page.primaryWidget.getTopComposite(), "PRIMARY_MEMBER_HOST"));
	}
}
