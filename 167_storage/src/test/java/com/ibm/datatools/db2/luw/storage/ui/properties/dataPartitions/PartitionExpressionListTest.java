/*
 * Two tests build a small DB2 LUW model in memory (database, schema, a table with columns A and B,
 * and a data partition key with two expressions) and show it through PartitionExpressionList in a
 * real SWT shell. They then check the list's table, label provider and cell modifier against that
 * model. Each test first calls platform(), which fills an extension registry only when none exists
 * yet and gives the plug-ins the list reads from a bundle through reflection. The shell and the
 * widget factory are disposed in finally blocks, so a failed assertion does not leave them open.
 */
package com.ibm.datatools.db2.luw.storage.ui.properties.dataPartitions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.List;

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
import com.ibm.db.models.db2.luw.LUWDataPartitionKey;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWPartitionExpression;
import com.ibm.db.models.db2.luw.LUWTable;

/**
 * The data partition key of a table: its partition expressions listed (their column and nulls
 * ordering; the table's columns offered to choose from), and the nulls ordering of an expression is edited in its row.
 */
class PartitionExpressionListTest {

	@Test
	void theKeysExpressionsAreListedAndTheirNullsOrderingIsEdited() throws Exception {
		// This must run before the list is built, because the list reads its texts and icons from
		// these plug-ins.
		platform();
		LUWDatabase db = LUWFactory.eINSTANCE.createLUWDatabase();
		db.setVersion("V9.1"); //$NON-NLS-1$
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		// The schema joins the table to its database, so the table can reach the database through
		// its schema.
		db.getSchemas().add(schema);
		LUWTable table = LUWFactory.eINSTANCE.createLUWTable();
		schema.getTables().add(table);
		LUWColumn a = column(table, "A"); //$NON-NLS-1$
		LUWColumn b = column(table, "B"); //$NON-NLS-1$

		Shell shell = new Shell(Display.getDefault());
		TabbedPropertySheetWidgetFactory factory = new TabbedPropertySheetWidgetFactory();
		try {
			Composite composite = new Composite(shell, SWT.NONE);
			PartitionExpressionList list = new PartitionExpressionList(composite, factory);
			LUWDataPartitionKey key = LUWFactory.eINSTANCE.createLUWDataPartitionKey();
			table.setDataPartitionKey(key);
			// The expressions are added in the order B then A, which is the reverse of the column
			// order. This lets the assertions tell the key's order from the table's order.
			LUWPartitionExpression first = expression(key, b);
			expression(key, a);
			list.update(table, false);
			// The columns offered for choice follow the table's own order (A, B), not the order of
			// the key's expressions.
			assertEquals(List.of(a, b), List.of(list.getColumnContentProvider().getElements(table)));
			// The list's table widget is found as the first Table child of the composite it was
			// built in.
			org.eclipse.swt.widgets.Table rows = (org.eclipse.swt.widgets.Table) java.util.Arrays.stream(composite.getChildren())
					.filter(c -> c instanceof org.eclipse.swt.widgets.Table).findFirst().get();
			assertEquals(2, rows.getItemCount());
			// There is one row per expression, in the key's order, so row 0 shows column B.
			assertEquals("B", rows.getItem(0).getText(PartitionExpressionList.KEY_COLUMN_INDEX)); //$NON-NLS-1$

			// The label provider is built on its own and reads everything it shows from the
			// expression it is given.
			PartitionExpressionColLabelProvider labels = new PartitionExpressionColLabelProvider();
			assertEquals("B", labels.getColumnText(first, PartitionExpressionList.KEY_COLUMN_INDEX)); //$NON-NLS-1$
			// An expression whose nulls ordering has not been edited shows the nulls-first text.
			assertEquals(PartitionExpressionList.NULLS_FIRST_TEXT, labels.getColumnText(first, PartitionExpressionList.NULLS_COLUMN_INDEX));

			PartitionExpressionCellModifier cells = new PartitionExpressionCellModifier();
			// The cell modifier addresses columns by their label text. The key column's label is
			// refused, so a row's column cannot be changed in place.
			assertFalse(cells.canModify(first, PartitionExpressionList.COLUMN_LABELS[PartitionExpressionList.KEY_COLUMN_INDEX]));
			assertTrue(cells.canModify(first, PartitionExpressionList.COL_NULLS_TEXT));
			// The editor's value is the choice index wrapped in an Integer. NULLS_LAST_INDEX sets
			// nullsLast on the expression, getValue maps the flag back to that index, and the
			// label then shows the nulls-last text.
			cells.modify(first, PartitionExpressionList.COL_NULLS_TEXT, Integer.valueOf(PartitionExpressionList.NULLS_LAST_INDEX));
			assertTrue(first.isNullsLast());
			assertEquals(Integer.valueOf(PartitionExpressionList.NULLS_LAST_INDEX), cells.getValue(first, PartitionExpressionList.COL_NULLS_TEXT));
			assertEquals(PartitionExpressionList.NULLS_LAST_TEXT, labels.getColumnText(first, PartitionExpressionList.NULLS_COLUMN_INDEX));
		} finally {
			// Disposing the shell also disposes the composite and the table inside it. The widget
			// factory is separate and must be disposed on its own.
			shell.dispose();
			factory.dispose();
		}
	}

	/**
	 * The first row (the expression on A) is selected, and a Delete key release is sent to the
	 * table. Afterwards both the key and the rows must hold only the expression on B.
	 */
	@Test
	void theSelectedExpressionIsDeletedWithTheDeleteKey() throws Exception {
		platform();
		LUWDatabase db = LUWFactory.eINSTANCE.createLUWDatabase();
		db.setVersion("V9.1"); //$NON-NLS-1$
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		db.getSchemas().add(schema);
		LUWTable table = LUWFactory.eINSTANCE.createLUWTable();
		schema.getTables().add(table);
		LUWColumn a = column(table, "A"); //$NON-NLS-1$
		LUWColumn b = column(table, "B"); //$NON-NLS-1$

		Shell shell = new Shell(Display.getDefault());
		TabbedPropertySheetWidgetFactory factory = new TabbedPropertySheetWidgetFactory();
		try {
			Composite composite = new Composite(shell, SWT.NONE);
			PartitionExpressionList list = new PartitionExpressionList(composite, factory);
			LUWDataPartitionKey key = LUWFactory.eINSTANCE.createLUWDataPartitionKey();
			table.setDataPartitionKey(key);
			expression(key, a);
			LUWPartitionExpression second = expression(key, b);
			list.update(table, false);
			org.eclipse.swt.widgets.Table rows = (org.eclipse.swt.widgets.Table) java.util.Arrays.stream(composite.getChildren())
					.filter(c -> c instanceof org.eclipse.swt.widgets.Table).findFirst().get();
			rows.setSelection(0);
			org.eclipse.swt.widgets.Event delete = new org.eclipse.swt.widgets.Event();
			delete.keyCode = SWT.DEL;
			// notifyListeners delivers the event straight to the table's listeners without a real
			// key press. Because of this, the assertions that follow already see its effect.
			rows.notifyListeners(SWT.KeyUp, delete);
			assertEquals(List.of(second), key.getPartitionExpressions());
			assertEquals(1, rows.getItemCount());
		} finally {
			shell.dispose();
			factory.dispose();
		}
	}

	/**
	 * Each new expression is appended to the end of the key's list, so the order of calls sets the
	 * order of the rows.
	 */
	private static LUWPartitionExpression expression(LUWDataPartitionKey key, LUWColumn column) {
		LUWPartitionExpression expression = LUWFactory.eINSTANCE.createLUWPartitionExpression();
		expression.setColumn(column);
		key.getPartitionExpressions().add(expression);
		return expression;
	}

	/**
	 * Each new column is appended to the table's columns, so the order of calls sets the order of
	 * the column choices.
	 */
	private static LUWColumn column(LUWTable table, String name) {
		LUWColumn column = LUWFactory.eINSTANCE.createLUWColumn();
		column.setName(name);
		table.getColumns().add(column);
		return column;
	}

	/** Outside the workbench: the containment of the data tools, the core's extension points and the plug-ins the list reads its texts and icons from. */
	private static void platform() throws Exception {
		// The check lets a later test in the same JVM reuse the registry made by the first test.
		if (RegistryFactory.getRegistry() == null) {
			// One object serves as both the master and the user token, and the same object must be
			// passed to every addContribution call.
			Object token = new Object();
			IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
			contribute(registry, ContainmentServiceImpl.class, "org.eclipse.datatools.connectivity.sqm.core", token); //$NON-NLS-1$
			contribute(registry, DataToolsPlugin.class, DataToolsPlugin.PLUGIN_ID, token);
			contribute(registry, DMPlugin.class, "com.ibm.datatools.core.ui", token); //$NON-NLS-1$
			// Once set as the default provider, RegistryFactory.getRegistry returns this registry,
			// and so does the check on later calls.
			RegistryFactory.setDefaultRegistryProvider(() -> registry);
		}
		if (DataToolsPlugin.getDefault() == null) {
			new DataToolsPlugin();
		}
		// This call runs on every invocation, whether the plug-in instance already existed or was
		// just made, so its bundle is always set.
		started(DMPlugin.getDefault() != null ? DMPlugin.getDefault() : new DMPlugin(), "com.ibm.datatools.core.ui"); //$NON-NLS-1$
		started(PropertiesUIPlugin.getDefault() != null ? PropertiesUIPlugin.getDefault() : new PropertiesUIPlugin(),
				"com.ibm.datatools.modeler.properties"); //$NON-NLS-1$
	}

	/**
	 * The plug-in gets a Bundle proxy. getEntry returns the plug-in's code location whatever path
	 * is asked for, and getSymbolicName returns the given id. Methods returning boolean, int or
	 * long give false or zero, because a proxy returning null for a primitive result throws a
	 * NullPointerException. All other methods return null.
	 */
	private static void started(Plugin plugin, String symbolicName) throws Exception {
		URL location = plugin.getClass().getProtectionDomain().getCodeSource().getLocation();
		Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
				(proxy, method, args) -> "getEntry".equals(method.getName()) ? location //$NON-NLS-1$
						: "getSymbolicName".equals(method.getName()) ? symbolicName //$NON-NLS-1$
						: method.getReturnType() == boolean.class ? Boolean.FALSE
						: method.getReturnType() == int.class ? Integer.valueOf(0)
						: method.getReturnType() == long.class ? Long.valueOf(0) : null);
		// The bundle is written into Plugin's private field, since the plug-in is never started
		// with a real bundle context.
		Field field = Plugin.class.getDeclaredField("bundle"); //$NON-NLS-1$
		field.setAccessible(true);
		field.set(plugin, bundle);
	}

	/**
	 * The plugin.xml file is read from the jar or class folder that holds the given class, and its
	 * extensions are registered under the given id.
	 */
	private static void contribute(IExtensionRegistry registry, Class<?> of, String bundle, Object token) throws Exception {
		URL jar = of.getProtectionDomain().getCodeSource().getLocation();
		// A jar location needs a jar: URL pointing inside the archive. A folder location, which
		// ends in a slash, resolves plugin.xml relative to itself.
		URL xml = jar.getPath().endsWith(".jar") ? new URL("jar:" + jar + "!/plugin.xml") : new URL(jar, "plugin.xml"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		try (InputStream in = xml.openStream()) {
			// The false flag means the contribution is not persisted. The stream is closed by the
			// try block once the registry has read it.
			registry.addContribution(in, ContributorFactorySimple.createContributor(bundle), false, null, null, token);
		}
	}
}
