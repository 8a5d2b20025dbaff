/*
 * Builds just enough of the Eclipse platform, outside a running workbench, to create the
 * CursorType property element on a shell, then drives its combo box as a user would. platform runs
 * once before all tests: it fills a private extension registry from the plug-ins' plugin.xml
 * files, creates the core and user interface plug-ins, and plants a workbench object. close
 * disposes the shared shell after all tests. Each test builds its own model objects and its own
 * tab composite on that shell, finds the element's combo with combo, and checks both the model and
 * the widget after update and choose.
 */
package com.ibm.datatools.modeler.cursortype.properties;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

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
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.internal.Workbench;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.db.models.db2.luw.LUWCursorDataType;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWRowDataType;

/**
 * The cursor type's property element: it offers the row types of the cursor's database and sets
 * the chosen one through the data tools' command manager.
 */
class CursorTypeTest {

	private static Shell shell;

	/**
	 * Outside the workbench: the extension points of the data tools' containment, core and user interface
	 * (whose commands set the row type), and the workbench's help system, with which the element
	 * registers its help context.
	 */
	@BeforeAll
	static void platform() throws Exception {
		// The same token serves as both the master key and the user key of the registry, and it is
		// passed with every contribution, which the registry checks.
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		contribute(registry, ContainmentServiceImpl.class, "org.eclipse.datatools.connectivity.sqm.core", token);
		contribute(registry, DataToolsPlugin.class, DataToolsPlugin.PLUGIN_ID, token);
		contribute(registry, DMPlugin.class, "com.ibm.datatools.core.ui", token);
		// This registry becomes the one RegistryFactory hands out. It is set before the plug-ins
		// below are created, so plug-in code that looks up extension points reads these
		// contributions.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
		// The plug-in is only constructed here; the test reaches it later through
		// DataToolsPlugin.getDefault().
		new DataToolsPlugin();
		// Unlike the core plug-in, the user interface plug-in is also given a bundle, through
		// started.
		started(new DMPlugin(), "com.ibm.datatools.core.ui");
		shell = new Shell(Display.getDefault());
		// Reads the JDK's sun.misc.Unsafe singleton by reflection in order to call
		// allocateInstance, which creates a Workbench without running any constructor.
		Field unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
		unsafeField.setAccessible(true);
		Object unsafe = unsafeField.get(null);
		Object workbench = unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, Workbench.class);
		// The bare Workbench goes into Workbench's private static field instance, so lookups
		// through that field find a workbench object. None of that object's own fields are
		// initialised.
		Field instance = Workbench.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, workbench);
	}

	/**
	 * Feeds the registry the plugin.xml found at the code location of the class of, under the
	 * given bundle name. A location ending in .jar is read through a jar: URL that names
	 * plugin.xml at the archive's root. Any other location is taken as a class directory, and
	 * plugin.xml is resolved against it. The stream is closed once the registry has read it.
	 */
	private static void contribute(IExtensionRegistry registry, Class<?> of, String bundle, Object token) throws Exception {
		URL jar = of.getProtectionDomain().getCodeSource().getLocation();
		URL xml = jar.getPath().endsWith(".jar") ? new URL("jar:" + jar + "!/plugin.xml") : new URL(jar, "plugin.xml");
		try (InputStream in = xml.openStream()) {
			// false asks the registry not to persist the contribution, and no name or translation
			// bundle is given.
			registry.addContribution(in, ContributorFactorySimple.createContributor(bundle), false, null, null, token);
		}
	}

	/** A plug-in as its message bundles read it: its bundle at its classes. */
	private static void started(Plugin plugin, String symbolicName) throws Exception {
		// The proxy answers getEntry with the plug-in's code location, whatever path is asked, and
		// getSymbolicName with the given name. Every other method gets false, 0 or 0L for boolean,
		// int and long results and null for the rest, because a proxy handler that returns null
		// for a primitive result throws NullPointerException.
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
		// Plugin keeps its bundle in a private field named bundle. Setting that field by
		// reflection gives the plug-in this proxy without an OSGi framework.
		Field field = Plugin.class.getDeclaredField("bundle");
		field.setAccessible(true);
		field.set(plugin, bundle);
	}

	@AfterAll
	static void close() {
		shell.dispose();
	}

	/**
	 * Returns the first direct CCombo child of parent, or null if there is none; only direct
	 * children are searched, not nested ones.
	 */
	private static CCombo combo(Composite parent) {
		for (Control child : parent.getChildren())
			if (child instanceof CCombo)
				return (CCombo) child;
		return null;
	}

	/**
	 * select changes the index without firing a Selection event, so the event is sent by hand.
	 * This runs the element's listener just as a user's pick would.
	 */
	private static void choose(CCombo combo, String item) {
		combo.select(combo.indexOf(item));
		combo.notifyListeners(SWT.Selection, new Event());
	}

	@Test
	void theCursorTakesARowTypeOfItsDatabase() {
		// The cursor and two row types share the schema APP of the database SAMPLE, and the
		// element's list holds the row types but not the cursor.
		Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		db.setName("SAMPLE");
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("APP");
		db.getSchemas().add(schema);
		LUWRowDataType person = LUWFactory.eINSTANCE.createLUWRowDataType();
		person.setName("PERSON");
		LUWRowDataType address = LUWFactory.eINSTANCE.createLUWRowDataType();
		address.setName("ADDRESS");
		LUWCursorDataType cursor = LUWFactory.eINSTANCE.createLUWCursorDataType();
		cursor.setName("PERSON_CURSOR");
		schema.getUserDefinedTypes().add(person);
		schema.getUserDefinedTypes().add(address);
		schema.getUserDefinedTypes().add(cursor);
		// Before the element edits the cursor, the database is added through the command manager
		// to an in-memory XMI resource that belongs to the data tools' resource set.
		Resource r = new XMIResourceImpl(URI.createURI("memory:/cursor.xmi"));
		DataToolsPlugin.getDefault().getResourceSet().getResources().add(r);
		DataToolsPlugin.getDefault().getCommandManager().addContents(r, db);

		Composite tab = new Composite(shell, SWT.NONE);
		tab.setLayout(new FormLayout());
		// The element puts its widgets on tab, where combo then finds its CCombo.
		CursorType element = new CursorType(tab, new TabbedPropertySheetWidgetFactory(), null);
		CCombo combo = combo(tab);

		// An editable update fills the list from the row types of the cursor's database.
		element.update(cursor, false);
		// a blank entry first, then the database's row types (not the cursor type itself) by name
		assertArrayEquals(new String[] { " ", "ADDRESS", "PERSON" }, combo.getItems());

		// Picking PERSON sets the cursor's row type to that very PERSON object, and the combo's
		// text follows the choice.
		choose(combo, "PERSON");
		assertSame(person, cursor.getRowType());
		assertEquals("PERSON", combo.getText());

		// The blank entry clears the row type to null.
		choose(combo, " ");
		assertNull(cursor.getRowType());

		// read only: the row type cannot be changed
		cursor.setRowType(address);
		element.update(cursor, true);
		assertFalse(combo.getEnabled());
	}

	@Test
	void aReadOnlyCursorShowsItsRowTypeAndAnEditableOneIsEnabledAgain() {
		// This cursor belongs to no schema or database, yet a read-only update still shows the
		// name of its row type.
		LUWRowDataType person = LUWFactory.eINSTANCE.createLUWRowDataType();
		person.setName("PERSON");
		LUWCursorDataType cursor = LUWFactory.eINSTANCE.createLUWCursorDataType();
		cursor.setRowType(person);
		Composite tab = new Composite(shell, SWT.NONE);
		tab.setLayout(new FormLayout());
		CursorType element = new CursorType(tab, new TabbedPropertySheetWidgetFactory(), null);
		CCombo combo = combo(tab);

		element.update(cursor, true);
		assertEquals("PERSON", combo.getText());
		// The combo is enabled again after an earlier read-only update, so each update sets the
		// enabled state anew rather than keeping the old one.
		element.update(cursor, false);
		assertTrue(combo.getEnabled());
	}
}
