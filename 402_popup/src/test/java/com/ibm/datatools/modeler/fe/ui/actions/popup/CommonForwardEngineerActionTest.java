/*
 * Runs CommonForwardEngineerAction on a one-table model and reads the DDL that the opened
 * generation wizard shows. platform runs once: it builds an extension registry from the plug-ins'
 * plugin.xml files, creates the core and user interface plug-ins, and replaces the data tools'
 * database definition registry. The test queues a runnable that reads and closes the wizard before
 * it runs the action. That runnable can only run while events are dispatched on this thread, which
 * the open wizard dialog does.
 */
package com.ibm.datatools.modeler.fe.ui.actions.popup;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.plugin.DMPlugin;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URL;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinitionRegistry;
import org.eclipse.datatools.connectivity.sqm.core.rte.fe.GenericDdlGenerator;
import org.eclipse.datatools.connectivity.sqm.internal.core.definition.DatabaseDefinitionRegistryImpl;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;

/**
 * "Generate DDL" on a table of a data model: the DDL generation wizard opens with the table's DDL.
 */
class CommonForwardEngineerActionTest {

	@BeforeAll
	static void platform() throws Exception {
		// The token is both keys of the registry and goes with every contribution.
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		contribute(registry, ContainmentServiceImpl.class, "org.eclipse.datatools.connectivity.sqm.core", token);
		contribute(registry, DataToolsPlugin.class, DataToolsPlugin.PLUGIN_ID, token);
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
		new DataToolsPlugin();
		// Runs after DataToolsPlugin is created. The user interface plug-in gets a proxy bundle so
		// that its messages can be read.
		uiPlugin();
		// outside OSGi the data tools' registry finds no definition bundles: the generic SQL one
		DatabaseDefinitionRegistryImpl.INSTANCE = (DatabaseDefinitionRegistry) Proxy.newProxyInstance(
				DatabaseDefinitionRegistry.class.getClassLoader(), new Class<?>[] { DatabaseDefinitionRegistry.class },
				(proxy, method, args) -> Proxy.newProxyInstance(DatabaseDefinition.class.getClassLoader(),
						new Class<?>[] { DatabaseDefinition.class },
						(p, m, a) -> m.getName().equals("getDDLGenerator") ? new GenericDdlGenerator() : null));
	}

	/** The core user interface plug-in, as its message bundle reads it: its bundle at its classes. */
	private static void uiPlugin() throws Exception {
		// The plug-in is created first, and then its private Plugin.bundle field is set to the
		// proxy.
		DMPlugin ui = new DMPlugin();
		URL location = DMPlugin.class.getProtectionDomain().getCodeSource().getLocation();
		// getEntry answers the code location for any path, and getSymbolicName answers the
		// plug-in's name. Other methods return false, 0, 0L or null according to their return
		// type, since null for a primitive result would throw NullPointerException out of the
		// proxy.
		Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
				(proxy, method, args) -> {
					switch (method.getName()) {
					case "getEntry":
						return location;
					case "getSymbolicName":
						return "com.ibm.datatools.core.ui";
					default:
						Class<?> type = method.getReturnType();
						return type == boolean.class ? Boolean.FALSE : type == int.class ? Integer.valueOf(0)
								: type == long.class ? Long.valueOf(0) : null;
					}
				});
		Field field = Plugin.class.getDeclaredField("bundle");
		field.setAccessible(true);
		field.set(ui, bundle);
	}

	/**
	 * Reads plugin.xml from the archive root when the class comes from a .jar, and otherwise
	 * resolves it against the class directory.
	 */
	private static void contribute(IExtensionRegistry registry, Class<?> of, String bundle, Object token) throws Exception {
		URL jar = of.getProtectionDomain().getCodeSource().getLocation();
		URL xml = jar.getPath().endsWith(".jar") ? new URL("jar:" + jar + "!/plugin.xml") : new URL(jar, "plugin.xml");
		try (InputStream in = xml.openStream()) {
			registry.addContribution(in, ContributorFactorySimple.createContributor(bundle), false, null, null, token);
		}
	}

	@Test
	void generateDdlOpensTheWizardWithTheTablesDdl() {
		// One schema S holds one table ORDERS with one column ID, and the schema sits directly on
		// the database with no catalog.
		Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		db.setName("DB");
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("S");
		db.getSchemas().add(schema);
		PersistentTable table = SQLTablesFactory.eINSTANCE.createPersistentTable();
		table.setName("ORDERS");
		Column id = SQLTablesFactory.eINSTANCE.createColumn();
		id.setName("ID");
		table.getColumns().add(id);
		schema.getTables().add(table);

		Display display = Display.getDefault();
		// A one-element array is used because the lambda can only capture effectively final locals
		// but still has to hand the text back.
		String[] shown = new String[1];
		// The runnable is queued before run and executes once events are next dispatched on this
		// thread, by which time the wizard's dialog is expected to be open. It finds the shell
		// whose data is a WizardDialog, since a JFace window stores itself as its shell's data. It
		// then reads the page's first text field and closes the dialog so that the action can
		// return.
		display.asyncExec(() -> {
			for (Shell shell : display.getShells()) {
				if (shell.getData() instanceof WizardDialog) {
					IWizardPage page = ((WizardDialog) shell.getData()).getCurrentPage();
					shown[0] = text((org.eclipse.swt.widgets.Composite) page.getControl());
					((WizardDialog) shell.getData()).close();
				}
			}
		});
		CommonForwardEngineerAction action = new CommonForwardEngineerAction();
		// The table is given as the selection, the way a view would give it: a selection event
		// from a provider that has no selection of its own.
		action.selectionChanged(new SelectionChangedEvent(new Provider(), new StructuredSelection(table)));
		action.run();

		assertNotNull(shown[0], "the wizard opened");
		assertTrue(shown[0].contains("CREATE TABLE") && shown[0].contains("ORDERS"), shown[0]);
	}

	/**
	 * Searches only the composite's direct children for the first Text. It returns null if there
	 * is none, which then fails the notNull check.
	 */
	private static String text(org.eclipse.swt.widgets.Composite composite) {
		for (Control c : composite.getChildren()) {
			if (c instanceof Text) {
				return ((Text) c).getText();
			}
		}
		return null;
	}

	/**
	 * A selection provider that ignores listeners and always reports an empty selection. It is
	 * needed because SelectionChangedEvent, like any EventObject, rejects a null source.
	 */
	private static class Provider implements ISelectionProvider {
		public void addSelectionChangedListener(ISelectionChangedListener listener) {
		}

		public ISelection getSelection() {
			return StructuredSelection.EMPTY;
		}

		public void removeSelectionChangedListener(ISelectionChangedListener listener) {
		}

		public void setSelection(ISelection selection) {
		}
	}
}
