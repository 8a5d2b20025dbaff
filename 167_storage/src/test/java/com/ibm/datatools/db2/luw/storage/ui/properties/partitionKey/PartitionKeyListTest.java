/*
 * One test builds a table with columns A, B and C and a partition key over all three, shows it
 * through PartitionKeyList in an SWT shell, and removes B from the key. platform() prepares the
 * registry and the plug-ins outside the workbench before the list is built, filling the registry
 * only when none exists. The shell and the widget factory are disposed in a finally block.
 */
package com.ibm.datatools.db2.luw.storage.ui.properties.partitionKey;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.Arrays;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.datatools.modeler.properties.PropertiesUIPlugin;
import com.ibm.db.models.db2.luw.LUWColumn;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWPartitionKey;
import com.ibm.db.models.db2.luw.LUWTable;

/** The distribution key list of a table: a column removed leaves the key's columns (not its table). */
class PartitionKeyListTest {

	@Test
	void keyColumnsAreRemovedFromTheKey() throws Exception {
		// The platform must exist before the list is constructed.
		platform();
		LUWDatabase db = LUWFactory.eINSTANCE.createLUWDatabase();
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		db.getSchemas().add(schema);
		LUWTable table = LUWFactory.eINSTANCE.createLUWTable();
		schema.getTables().add(table);
		LUWColumn a = column(table, "A"); //$NON-NLS-1$
		LUWColumn b = column(table, "B"); //$NON-NLS-1$
		LUWColumn c = column(table, "C"); //$NON-NLS-1$
		LUWPartitionKey key = LUWFactory.eINSTANCE.createLUWPartitionKey();
		table.setPartitionKey(key);
		// The key's columns are A, B, C in that order, so the expected result after removing B is
		// A, C.
		key.getColumns().addAll(Arrays.asList(a, b, c));

		Shell shell = new Shell(Display.getDefault());
		TabbedPropertySheetWidgetFactory factory = new TabbedPropertySheetWidgetFactory();
		try {
			// The list is built on a fresh composite inside the shell, with null as its third
			// argument.
			PartitionKeyList list = new PartitionKeyList(new Composite(shell, SWT.NONE), factory, null);
			// The table is given to the list before the removal, so the list works on this table's
			// key.
			list.setObject(table);
			list.removeFromKeyList(key, b);
			// Only B leaves the key, and A and C keep their relative order.
			assertEquals(Arrays.asList(a, c), key.getColumns());
		} finally {
			shell.dispose();
			factory.dispose();
		}
		// This is checked after the widgets are disposed: removing a column and disposing the list
		// leave the key attached to its table.
		assertEquals(table, key.getTable());
	}

	/**
	 * Each new column is appended to the table's columns in call order.
	 */
	private static LUWColumn column(LUWTable table, String name) {
		LUWColumn column = LUWFactory.eINSTANCE.createLUWColumn();
		column.setName(name);
		table.getColumns().add(column);
		return column;
	}

	/** Outside the workbench: the containment of the data tools, the core's extension points and the plug-ins the list reads its texts and icons from. */
	private static void platform() throws Exception {
		// The registry is made only when none exists, so later tests in the same JVM reuse it.
		if (RegistryFactory.getRegistry() == null) {
			Object token = new Object();
			IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
			contribute(registry, ContainmentServiceImpl.class, "org.eclipse.datatools.connectivity.sqm.core", token); //$NON-NLS-1$
			contribute(registry, DataToolsPlugin.class, DataToolsPlugin.PLUGIN_ID, token);
			contribute(registry, DMPlugin.class, "com.ibm.datatools.core.ui", token); //$NON-NLS-1$
			RegistryFactory.setDefaultRegistryProvider(() -> registry);
		}
		if (DataToolsPlugin.getDefault() == null) {
			new DataToolsPlugin();
		}
		// This call runs on both paths, so an existing instance and a new one both get a bundle.
		started(DMPlugin.getDefault() != null ? DMPlugin.getDefault() : new DMPlugin(), "com.ibm.datatools.core.ui"); //$NON-NLS-1$
		started(PropertiesUIPlugin.getDefault() != null ? PropertiesUIPlugin.getDefault() : new PropertiesUIPlugin(),
				"com.ibm.datatools.modeler.properties"); //$NON-NLS-1$
	}

	/**
	 * The Bundle proxy gives the plug-in's code location for any entry and the given id as its
	 * symbolic name. It returns false or zero for primitive results so they do not fail on null,
	 * and null otherwise. The proxy is set into Plugin's private bundle field.
	 */
	private static void started(Plugin plugin, String symbolicName) throws Exception {
		URL location = plugin.getClass().getProtectionDomain().getCodeSource().getLocation();
		Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
				(proxy, method, args) -> "getEntry".equals(method.getName()) ? location //$NON-NLS-1$
						: "getSymbolicName".equals(method.getName()) ? symbolicName //$NON-NLS-1$
						: method.getReturnType() == boolean.class ? Boolean.FALSE
						: method.getReturnType() == int.class ? Integer.valueOf(0)
						: method.getReturnType() == long.class ? Long.valueOf(0) : null);
		Field field = Plugin.class.getDeclaredField("bundle"); //$NON-NLS-1$
		field.setAccessible(true);
		field.set(plugin, bundle);
	}

	/**
	 * Reads plugin.xml from inside the jar or the class folder of the given class, and adds it to
	 * the registry without persisting it, under the given id and token.
	 */
	private static void contribute(IExtensionRegistry registry, Class<?> of, String bundle, Object token) throws Exception {
		URL jar = of.getProtectionDomain().getCodeSource().getLocation();
		URL xml = jar.getPath().endsWith(".jar") ? new URL("jar:" + jar + "!/plugin.xml") : new URL(jar, "plugin.xml"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		try (InputStream in = xml.openStream()) {
			registry.addContribution(in, ContributorFactorySimple.createContributor(bundle), false, null, null, token);
		}
	}
}
