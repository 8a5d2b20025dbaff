/*
 * Builds a HADR command with one primary and one standby and attaches a model helper and command
 * attributes to it through annotations. It also fakes the workspace's connection profiles, then
 * constructs the Databases page on a shared shell. The page's private widgets are reached through
 * reflection, so the test depends on their field names. Selecting a row in the table viewer must
 * write that database into the command attributes and switch the stack layout's top control to or
 * away from the standby group.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.setupmultiplehadr.pages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Properties;

import org.eclipse.datatools.connectivity.ICategory;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IConnectionProfileProvider;
import org.eclipse.datatools.connectivity.internal.InternalProfileManager;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAnnotation;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRPrimaryDatabase;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRStandbyDatabase;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.setupmultiplehadr.LUWSetupMultipleHADRCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.Activator;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.TestPlatform;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IconManager;

/**
 * The Databases tab of setting up HADR on several databases: the primary and its standbys in the table; a selected
 * standby shows its standby database group, the primary does not.
 */
public class LUWSetupMultipleHADRDatabasesPageTest {

	/**
	 * Parent of every composite the test creates. It is made in the class setup and disposed in
	 * close, so the page's widgets live until all tests have run.
	 */
	private static Shell shell;

	@BeforeAll
	public static void platform() throws Exception {
		TestPlatform.install();
		shell = new Shell(Display.getDefault());
		// the decorations' icons (platform: addresses are not read outside the workbench)
		for (String key : IconManager.getIconKeys())
			if (Activator.getDefault().getImageRegistry().getDescriptor(key) == null)
				Activator.getDefault().getImageRegistry().put(key, ImageDescriptor.getMissingImageDescriptor());
		// The warning decoration is looked up by its full platform URL rather than through
		// IconManager's keys, so it gets its own missing-image entry if the registry has none yet.
		String warning = "platform:/plugin/com.ibm.datatools.adm.expertassistant.ui.db2.luw/icons/warning_decorate.gif";
		if (Activator.getDefault().getImageRegistry().getDescriptor(warning) == null)
			Activator.getDefault().getImageRegistry().put(warning, ImageDescriptor.getMissingImageDescriptor());
	}

	@AfterAll
	public static void close() {
		shell.dispose();
	}

	/**
	 * Reads a field by name from the class given, not from the owner's runtime class, so the field
	 * must be declared exactly there. A renamed field fails with NoSuchFieldException from
	 * getDeclaredField.
	 */
	private static Object field(Object owner, Class<?> type, String name) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	/**
	 * Builds a connection profile as a dynamic proxy. getName returns the given name, both
	 * property getters return one Properties holding the database name SAMPLE, and category and
	 * provider return proxies of their own. Any other method returns null, which a proxy can only
	 * return from methods with an object result.
	 */
	private static IConnectionProfile profile(String name) {
		Properties properties = new Properties();
		properties.setProperty("org.eclipse.datatools.connectivity.db.databaseName", "SAMPLE");
		// The category proxy answers only getId, with the database category id; every other call
		// on it returns null.
		ICategory category = (ICategory) Proxy.newProxyInstance(ICategory.class.getClassLoader(), new Class<?>[] { ICategory.class },
				(p, m, a) -> "getId".equals(m.getName()) ? "org.eclipse.datatools.connectivity.db.category" : null);
		// The provider's getCategory hands back the same category proxy that the profile's own
		// getCategory returns.
		IConnectionProfileProvider provider = (IConnectionProfileProvider) Proxy.newProxyInstance(IConnectionProfileProvider.class.getClassLoader(),
				new Class<?>[] { IConnectionProfileProvider.class }, (p, m, a) -> "getCategory".equals(m.getName()) ? category : null);
		return (IConnectionProfile) Proxy.newProxyInstance(IConnectionProfile.class.getClassLoader(),
				new Class<?>[] { IConnectionProfile.class }, (p, m, a) -> switch (m.getName()) {
				case "getName" -> name;
				case "getBaseProperties", "getProperties" -> properties;
				case "getCategory" -> category;
				case "getProvider" -> provider;
				// Identity-based hashCode and equals make each proxy equal only to itself, so the
				// two profiles stay apart in collections; a[0] is the single argument of equals.
				case "hashCode" -> System.identityHashCode(p);
				case "equals" -> p == a[0];
				default -> null;
				});
	}

	@Test
	public void aSelectedStandbyShowsItsStandbyDatabase() throws Exception {
		LUWSetupMultipleHADRCommandFactory factory = LUWSetupMultipleHADRCommandFactory.eINSTANCE;
		final LUWSetupMultipleHADRCommand command = factory.createLUWSetupMultipleHADRCommand();
		LUWSetupMultipleHADRPrimaryDatabase primary = factory.createLUWSetupMultipleHADRPrimaryDatabase();
		primary.setDatabaseName("SAMPLE");
		command.setPrimaryDatabase(primary);
		LUWSetupMultipleHADRStandbyDatabase standby = factory.createLUWSetupMultipleHADRStandbyDatabase();
		standby.setHostName("standby1");
		standby.setInstanceName("db2inst1");
		command.getStandbyDatabases().add(standby);
		final LUWSetupMultipleHADRCommandAttributes commandAttributes = factory.createLUWSetupMultipleHADRCommandAttributes();
		// the connection profiles of the primary and the standby database, the only ones of the workspace
		IConnectionProfile primaryProfile = profile("SAMPLE");
		IConnectionProfile standbyProfile = profile("SAMPLE_STANDBY");
		commandAttributes.setPrimaryConnectionProfile(primaryProfile);
		commandAttributes.getStandbyConnectionProfiles().add(standbyProfile);
		// Replaces the private profile array of the InternalProfileManager singleton with exactly
		// these two profiles. The singleton keeps this array after the test returns, so later
		// tests in the same run see it too.
		Field profiles = InternalProfileManager.class.getDeclaredField("mProfiles");
		profiles.setAccessible(true);
		profiles.set(InternalProfileManager.getInstance(), new IConnectionProfile[] { primaryProfile, standbyProfile });
		AdminCommandAnnotation helper = AdminCommandsFactory.eINSTANCE.createAdminCommandAnnotation();
		helper.setKey(ExpertAssistantUtilities.adminCommandModelHelperID);
		// The instance initializer of this anonymous subclass sets the helper's command and
		// attributes fields at construction, before the page is built below.
		helper.setValue(new LUWSetupMultipleHADRCommandModelHelper() {
			{
				adminCommand = command;
				adminCommandAttributes = commandAttributes;
			}
		});
		// The helper and the attributes are both attached to the command under their
		// ExpertAssistantUtilities keys before the page is constructed.
		command.getAnnotations().add(helper);
		AdminCommandAnnotation attributes = AdminCommandsFactory.eINSTANCE.createAdminCommandAnnotation();
		attributes.setKey(ExpertAssistantUtilities.adminCommandAttributesID);
		attributes.setValue(commandAttributes);
		command.getAnnotations().add(attributes);

		Composite parent = new Composite(shell, SWT.NONE);
		// The page fills its table and standby group during construction, which is why the fields
		// can be read straight after it.
		LUWSetupMultipleHADRDatabasesPage page = new LUWSetupMultipleHADRDatabasesPage(new LUWSetupMultipleHADRDatabasesSection(), parent,
				new TabbedPropertySheetWidgetFactory(), command);
		LUWSetupMultipleHADRDatabasesTableWidget table = (LUWSetupMultipleHADRDatabasesTableWidget) field(page, LUWSetupMultipleHADRDatabasesPage.class, "databasesTable");
		TableViewer viewer = (TableViewer) field(table, LUWSetupMultipleHADRDatabasesTableWidget.class, "dbTable");
		// Two rows: the primary and the one standby.
		assertEquals(2, viewer.getTable().getItemCount());
		StackLayout stack = (StackLayout) field(page, LUWSetupMultipleHADRDatabasesPage.class, "standbyLayout");
		LUWSetupMultipleHADRStandbyDatabaseGroup group = (LUWSetupMultipleHADRStandbyDatabaseGroup) field(page, LUWSetupMultipleHADRDatabasesPage.class, "standbyDatabaseGroup");

		// The true argument asks the viewer to reveal the row. A JFace viewer's setSelection
		// notifies its selection listeners, and the assertions show that this writes the chosen
		// database into the attributes and raises the standby group.
		viewer.setSelection(new StructuredSelection(standby), true);
		assertSame(standby, commandAttributes.getSelectedDatabase());
		assertSame(group.getComposite(), stack.topControl);

		// Selecting the primary puts some other control on top of the stack; the test checks only
		// that it is not the standby group.
		viewer.setSelection(new StructuredSelection(primary), true);
		assertSame(primary, commandAttributes.getSelectedDatabase());
		assertFalse(stack.topControl == group.getComposite());
		assertTrue(page.getAttachedControl() != null);
	}
}
