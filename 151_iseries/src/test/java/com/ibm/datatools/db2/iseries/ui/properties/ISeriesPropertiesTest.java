/*
 * Setup builds a private extension registry from the plugin.xml files of DataToolsPlugin and
 * DMPlugin, makes it the default, creates both plug-ins, and makes the shell and widget factory
 * that all tests share. Each test builds an ISeriesTable with one column and adds it, inside a
 * schema, to an XMI resource through the command manager. It then creates one property element on
 * a fresh composite. update shows a value, while typing text and firing DefaultSelection makes the
 * element write it, after which the model is checked.
 */
package com.ibm.datatools.db2.iseries.ui.properties;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URL;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.db.models.db2.iSeries.ISeriesColumn;
import com.ibm.db.models.db2.iSeries.ISeriesFactory;
import com.ibm.db.models.db2.iSeries.ISeriesTable;

/**
 * The iSeries property elements reading and setting the label text and the system name of a column
 * through the data tools' command manager.
 */
class ISeriesPropertiesTest {

	/**
	 * Created once in platform and shared by both tests; close disposes the shell.
	 */
	private static Shell shell;
	private static TabbedPropertySheetWidgetFactory factory;

	/** Outside the workbench: the extension points of the data tools' core and its user interface (whose commands set the values). */
	@BeforeAll
	static void platform() throws Exception {
		// One object serves as both the master and the user token of the new registry, and each
		// addContribution call passes that same object.
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		contribute(registry, DataToolsPlugin.class, DataToolsPlugin.PLUGIN_ID, token);
		contribute(registry, DMPlugin.class, "com.ibm.datatools.core.ui", token);
		// The registry becomes the default before the plug-ins are created, so they see the
		// contributed points.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
		// The plug-in is created here because table() reads its resource set and command manager
		// through getDefault.
		new DataToolsPlugin();
		started(new DMPlugin(), "com.ibm.datatools.core.ui");
		shell = new Shell(Display.getDefault());
		factory = new TabbedPropertySheetWidgetFactory();
	}

	private static void contribute(IExtensionRegistry registry, Class<?> of, String bundle, Object token) throws Exception {
		URL jar = of.getProtectionDomain().getCodeSource().getLocation();
		// For a jar, plugin.xml is read as a jar entry; otherwise it is resolved against the
		// classes directory.
		URL xml = jar.getPath().endsWith(".jar") ? new URL("jar:" + jar + "!/plugin.xml") : new URL(jar, "plugin.xml");
		try (InputStream in = xml.openStream()) {
			registry.addContribution(in, ContributorFactorySimple.createContributor(bundle), false, null, null, token);
		}
	}

	/** A plug-in as its message bundles read it: its bundle at its classes. */
	private static void started(Plugin plugin, String symbolicName) throws Exception {
		// getEntry answers the classes location whatever path is asked for, and getSymbolicName
		// answers the given name. Boolean methods return false, int and long methods return 0, and
		// all others return null. The bundle is written into Plugin's private bundle field.
		URL location = plugin.getClass().getProtectionDomain().getCodeSource().getLocation();
		Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
				(proxy, method, args) -> {
					switch (method.getName()) {
					case "getEntry":
						return location;
					case "getSymbolicName":
						return symbolicName;
					default:
						Class<?> type = method.getReturnType();
						return type == boolean.class ? Boolean.FALSE : type == int.class ? Integer.valueOf(0)
								: type == long.class ? Long.valueOf(0) : null;
					}
				});
		Field field = Plugin.class.getDeclaredField("bundle");
		field.setAccessible(true);
		field.set(plugin, bundle);
	}

	@AfterAll
	static void close() {
		shell.dispose();
	}

	/**
	 * Each call makes a new schema LIB holding the named table and a CUSTOMER_NUMBER column. The
	 * resource URI contains the table name, so the two tests use different resources. The schema
	 * enters its resource through the command manager, whose commands the elements use to set
	 * values.
	 */
	private static ISeriesTable table(String name) {
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("LIB");
		ISeriesTable table = ISeriesFactory.eINSTANCE.createISeriesTable();
		table.setName(name);
		schema.getTables().add(table);
		ISeriesColumn column = ISeriesFactory.eINSTANCE.createISeriesColumn();
		column.setName("CUSTOMER_NUMBER");
		table.getColumns().add(column);
		Resource r = new XMIResourceImpl(URI.createURI("memory:/" + name + ".xmi"));
		DataToolsPlugin.getDefault().getResourceSet().getResources().add(r);
		DataToolsPlugin.getDefault().getCommandManager().addContents(r, schema);
		return table;
	}

	/**
	 * A fresh composite for each element keeps one element's controls apart from another's.
	 */
	private static Composite tab() {
		Composite tab = new Composite(shell, SWT.NONE);
		tab.setLayout(new FormLayout());
		return tab;
	}

	/**
	 * The tests rely on DefaultSelection, the event for pressing Enter, to make the element write
	 * the box's text.
	 */
	private static void enter(Text text, String value) {
		text.setText(value);
		text.notifyListeners(SWT.DefaultSelection, new Event());
	}

	@Test
	void theLabelTextOfAColumnIsShownAndSet() {
		ISeriesColumn column = (ISeriesColumn) table("CUSTOMERS").getColumns().get(0);
		GeneralLabelTextDetails.LabelText element = new GeneralLabelTextDetails().new LabelText(tab(), factory, null);
		Text text = (Text) element.getAttachedControl();
		// named apart from the label of the DB2 column label section on the same tab
		assertEquals("Label text", ((CLabel) text.getParent().getChildren()[1]).getText());

		// A column with no label text shows an empty box.
		element.update(column, false);
		assertEquals("", text.getText());
		// an empty box on a column without label text writes nothing
		enter(text, "");
		assertNull(column.getLabelText());

		enter(text, "Customer number");
		assertEquals("Customer number", column.getLabelText());

		// With the read-only flag set, update makes the box non-editable.
		element.update(column, true);
		assertFalse(text.getEditable());
	}

	@Test
	void theSystemNameOfAColumnIsShownAndSet() {
		ISeriesTable table = table("CUSTOMER_ADDRESSES");
		ISeriesColumn column = (ISeriesColumn) table.getColumns().get(0);
		// The system name is set directly on the model, not through a command, so update has a
		// value to show.
		column.setSystemName("CUSTO00001");
		SystemName element = new SystemName(tab(), factory, null);
		Text text = (Text) element.getAttachedControl();

		element.update(column, false);
		assertEquals("CUSTO00001", text.getText());
		enter(text, "CUSNO");
		assertEquals("CUSNO", column.getSystemName());

		// a table of this model has no system name: the field is empty and an entry writes nothing
		element.update(table, false);
		assertEquals("", text.getText());
		enter(text, "CUSTADDR");
		assertEquals("CUSTOMER_ADDRESSES", table.getName());
	}
}
