/*
 * Drives z/OS table property widgets in a shell against tables in one shared schema under the data
 * tools command manager. platform builds an extension registry from the plugin.xml of sqm core,
 * data tools core and core UI, and starts DMPlugin with a proxy bundle. It then adds a database
 * holding schema SALES to an in-memory XMI resource through the command manager. Each test adds
 * its own table, builds a widget on a fresh composite and calls update with the table. A test that
 * edits then fires a Selection event and reads the attribute back.
 */
package com.ibm.datatools.db2.zseries.ui.properties;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.db.models.db2.zSeries.AuditType;
import com.ibm.db.models.db2.zSeries.ZSeriesTable;
import com.ibm.db.models.db2.zSeries.ZSeriesFactory;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URL;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;

/**
 * The general properties of z/OS tables: the audit setting and the volatile flag set on the table through the data
 * tools' command manager, each on the attribute it names.
 */
class ZSeriesTableElementsTest {

	/**
	 * Created once in platform and disposed in close after all tests.
	 */
	private static Shell shell;
	/**
	 * Shared by both tests, so the tables of both accumulate in this schema.
	 */
	private static Schema schema;

	@BeforeAll
	static void platform() throws Exception {
		// One token serves as both master and user token, and addContribution later needs it as
		// the key.
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		// Each contribution reads the plugin.xml beside the given class and registers it under the
		// given bundle id.
		contribute(registry, ContainmentServiceImpl.class, "org.eclipse.datatools.connectivity.sqm.core", token); //$NON-NLS-1$
		contribute(registry, DataToolsPlugin.class, DataToolsPlugin.PLUGIN_ID, token);
		contribute(registry, DMPlugin.class, "com.ibm.datatools.core.ui", token); //$NON-NLS-1$
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
		new DataToolsPlugin();
		started(new DMPlugin(), "com.ibm.datatools.core.ui"); //$NON-NLS-1$
		shell = new Shell(Display.getDefault());

		Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		db.setName("DSNDB"); //$NON-NLS-1$
		schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("SALES"); //$NON-NLS-1$
		db.getSchemas().add(schema);
		// The resource lives only in the resource set, and nothing here saves it.
		Resource r = new XMIResourceImpl(URI.createURI("memory:/zos.xmi")); //$NON-NLS-1$
		DataToolsPlugin.getDefault().getResourceSet().getResources().add(r);
		// The database enters through the command manager's addContents rather than by adding it
		// to r directly.
		DataToolsPlugin.getDefault().getCommandManager().addContents(r, db);
	}

	/**
	 * A class location ending in .jar becomes a jar: URL to the plugin.xml inside it. A class
	 * directory such as .../classes/ resolves plugin.xml relative to it, giving
	 * .../classes/plugin.xml.
	 */
	private static void contribute(IExtensionRegistry registry, Class<?> of, String bundle, Object token) throws Exception {
		URL jar = of.getProtectionDomain().getCodeSource().getLocation();
		URL xml = jar.getPath().endsWith(".jar") ? new URL("jar:" + jar + "!/plugin.xml") : new URL(jar, "plugin.xml"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		try (InputStream in = xml.openStream()) {
			registry.addContribution(in, ContributorFactorySimple.createContributor(bundle), false, null, null, token);
		}
	}

	/** A plug-in as its message bundles read it: its bundle at its classes. */
	private static void started(Plugin plugin, String symbolicName) throws Exception {
		URL location = plugin.getClass().getProtectionDomain().getCodeSource().getLocation();
		// getEntry returns the plug-in's class location for any path, and getSymbolicName returns
		// the given id. Primitive returns get false or 0, so unboxing the proxy's answer cannot
		// fail.
		Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
				(proxy, method, args) -> {
					switch (method.getName()) {
					case "getEntry": //$NON-NLS-1$
						return location;
					case "getSymbolicName": //$NON-NLS-1$
						return symbolicName;
					default:
						Class<?> type = method.getReturnType();
						return type == boolean.class ? Boolean.FALSE : type == int.class ? Integer.valueOf(0)
								: type == long.class ? Long.valueOf(0) : null;
					}
				});
		// The bundle is set by reflection because no OSGi framework starts the plug-in.
		Field field = Plugin.class.getDeclaredField("bundle"); //$NON-NLS-1$
		field.setAccessible(true);
		field.set(plugin, bundle);
	}

	@AfterAll
	static void close() {
		shell.dispose();
	}

	/**
	 * Returns the first direct child of parent that has the type, or null. Grandchildren are not
	 * searched.
	 */
	private static <T extends Control> T child(Composite parent, Class<T> type) {
		for (Control c : parent.getChildren())
			if (type.isInstance(c))
				return type.cast(c);
		return null;
	}

	@Test
	void auditAndVolatileAreSetOnTheTable() {
		ZSeriesTable table = ZSeriesFactory.eINSTANCE.createZSeriesTable();
		table.setName("ORDERS"); //$NON-NLS-1$
		schema.getTables().add(table);
		Composite tab = new Composite(shell, SWT.NONE);
		tab.setLayout(new FormLayout());
		TabbedPropertySheetWidgetFactory factory = new TabbedPropertySheetWidgetFactory();
		Audit audit = new Audit(tab, factory, null);
		CCombo combo = child(tab, CCombo.class);
		// update binds the widget to the table before the selection is made.
		audit.update(table, false);
		// A programmatic select fires no SWT event, so the Selection event is sent by hand to run
		// the widget's listener.
		combo.select(combo.indexOf("CHANGES")); //$NON-NLS-1$
		combo.notifyListeners(SWT.Selection, new Event());
		assertEquals(AuditType.CHANGES_LITERAL, table.getAudit());

		Composite tab2 = new Composite(shell, SWT.NONE);
		tab2.setLayout(new FormLayout());
		Volatile vol = new Volatile(tab2, factory, null);
		Button box = child(tab2, Button.class);
		vol.update(table, false);
		// The same applies to setSelection: the event is sent explicitly.
		box.setSelection(true);
		box.notifyListeners(SWT.Selection, new Event());
		assertTrue(table.isVolatile());
		// Only the volatile flag changes, and the edit procedure stays unset.
		assertEquals(null, table.getEditProc());
	}

	@Test
	void acceleratedTableShowsItsAccelerator() {
		ZSeriesTable table = ZSeriesFactory.eINSTANCE.createZSeriesTable();
		schema.getTables().add(table);
		// The filter rejects a table without an accelerator and accepts the same table once one is
		// set.
		assertEquals(false, new AcceleratorFilter().select(table));
		table.setAccelerator("ACCEL1"); //$NON-NLS-1$
		assertTrue(new AcceleratorFilter().select(table));
		Composite tab = new Composite(shell, SWT.NONE);
		tab.setLayout(new FormLayout());
		Accelerator accelerator = new Accelerator(tab, new TabbedPropertySheetWidgetFactory(), null);
		accelerator.update(table, false);
		// The attached control is a Text whose content is the accelerator's name.
		assertEquals("ACCEL1", ((org.eclipse.swt.widgets.Text) accelerator.getAttachedControl()).getText()); //$NON-NLS-1$
	}
}
