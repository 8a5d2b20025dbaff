/*
 * Checks ShowRelatedAction.getRelated on a small model in which the view OPEN_ORDERS depends on
 * the table ORDERS through a select dependency. platform runs once: it sets up the extension
 * registry and the plug-ins, then builds the shared model in the static fields parent and view.
 * action sets a fresh action's private direction and containment fields by reflection, without
 * going through the action's own options. Every test reads that model and none changes it.
 */
package com.ibm.datatools.modeler.modelanalysis.actions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.dependency.DependencyImpactDescription;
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
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Dependency;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;

/**
 * The impact analysis of the "Analyze Impact" action: what an object depends on, what it impacts,
 * both, as the action's options ask.
 */
class ShowRelatedActionTest {

	/**
	 * The depended-on table ORDERS, with its column ID.
	 */
	private static PersistentTable parent;

	/**
	 * The view that depends on parent; it has no columns, and nothing depends on it.
	 */
	private static ViewTable view;

	@BeforeAll
	static void platform() throws Exception {
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		contribute(registry, ContainmentServiceImpl.class, "org.eclipse.datatools.connectivity.sqm.core", token);
		contribute(registry, DataToolsPlugin.class, DataToolsPlugin.PLUGIN_ID, token);
		// The modelanalysis plug-in's plugin.xml is contributed as well, under its own bundle
		// name, next to the containment and core ones.
		contribute(registry, ShowRelatedAction.class, "com.ibm.datatools.modeler.modelanalysis", token);
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
		new DataToolsPlugin();
		uiPlugin();

		Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		db.setName("DB");
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("S");
		db.getSchemas().add(schema);
		parent = table(schema, "ORDERS", "ID");
		view = SQLTablesFactory.eINSTANCE.createViewTable();
		view.setName("OPEN_ORDERS");
		schema.getTables().add(view);
		// The view holds the dependency, and its target end is parent. This makes the view the
		// dependent side and parent the depended-on side.
		Dependency d = SQLSchemaFactory.eINSTANCE.createDependency();
		d.setTargetEnd(parent);
		d.setDependencyType("select");
		view.getDependencies().add(d);
	}

	/** The core user interface plug-in, as its message bundle reads it: its bundle at its classes. */
	private static void uiPlugin() throws Exception {
		// Creates the plug-in, then replaces its private Plugin.bundle field with a proxy. The
		// proxy answers getEntry with the code location, getSymbolicName with the name, and other
		// methods with false, 0, 0L or null by return type.
		DMPlugin ui = new DMPlugin();
		URL location = DMPlugin.class.getProtectionDomain().getCodeSource().getLocation();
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

	/**
	 * Creates a persistent table with one column, adds it to schema, and returns it.
	 */
	private static PersistentTable table(Schema schema, String name, String column) {
		PersistentTable t = SQLTablesFactory.eINSTANCE.createPersistentTable();
		t.setName(name);
		Column c = SQLTablesFactory.eINSTANCE.createColumn();
		c.setName(column);
		t.getColumns().add(c);
		schema.getTables().add(t);
		return t;
	}

	/**
	 * Sets m_direction and m_isContainment on a fresh action. The int and boolean arrive boxed,
	 * and Field.set unboxes them for primitive fields.
	 */
	private static ShowRelatedAction action(int direction, boolean containment) throws Exception {
		ShowRelatedAction action = new ShowRelatedAction();
		set(action, "m_direction", direction);
		set(action, "m_isContainment", containment);
		return action;
	}

	private static void set(Object o, String name, Object value) throws Exception {
		// getDeclaredField sees only fields declared by ShowRelatedAction itself, not inherited
		// ones.
		Field f = ShowRelatedAction.class.getDeclaredField(name);
		f.setAccessible(true);
		f.set(o, value);
	}

	@Test
	void anObjectsDependenciesAndTheObjectsItImpactsReadFromDependentToDependedOn() throws Exception {
		// Direction 1 on the view lists what the view depends on: one description with target
		// ORDERS, the view as its first source, and the dependency's type.
		DependencyImpactDescription[] dependencies = action(1, false).getRelated(view);
		assertEquals(1, dependencies.length);
		assertSame(parent, dependencies[0].getTarget());
		assertSame(view, dependencies[0].getSource()[0]);
		assertEquals("select", dependencies[0].getType());

		// Direction 0 on ORDERS lists what it impacts, and the description keeps the dependency's
		// orientation: target ORDERS, source the view.
		DependencyImpactDescription[] impacted = action(0, false).getRelated(parent);
		assertEquals(1, impacted.length);
		assertSame(parent, impacted[0].getTarget(), "an impact reads as the dependency it comes from");
		assertSame(view, impacted[0].getSource()[0]);

		// Direction 2 with containment true on the view gives one description, which is the view's
		// own dependency.
		DependencyImpactDescription[] both = action(2, true).getRelated(view);
		assertEquals(1, both.length, "the view impacts nothing");
		// Direction 0 on the view gives an empty array, not null.
		assertTrue(action(0, false).getRelated(view).length == 0);
		assertNull(new ShowRelatedAction().getRelated(view), "no direction chosen yet");
	}
}
