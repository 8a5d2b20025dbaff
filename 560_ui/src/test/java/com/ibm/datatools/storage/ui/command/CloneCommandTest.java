/*
 * Runs a CloneCommand on an in-memory schema model outside a workbench. The @BeforeAll step builds
 * an extension registry from the plugin.xml files of three plug-ins on the class path and makes it
 * the default registry. It then creates the core and UI plug-in objects by hand and gives the UI
 * plug-in a proxy bundle. The test copies a one-column table into another schema, then undoes the
 * copy.
 */
package com.ibm.datatools.storage.ui.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.plugin.DMPlugin;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.HashMap;
import java.util.List;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;

/** The apply table space wizards' copy of a model object: made under a new name in the target, and undone. */
class CloneCommandTest {

	/** Outside the workbench: the containment of the data tools, the core's extension points, the core user interface plug-in (its bundle at this build's classes). */
	@BeforeAll
	static void platform() throws Exception {
		Object token = new Object();
		// One object serves as both master and user token, and each addContribution below presents
		// it.
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		contribute(registry, ContainmentServiceImpl.class, "org.eclipse.datatools.connectivity.sqm.core", token);
		contribute(registry, DataToolsPlugin.class, DataToolsPlugin.PLUGIN_ID, token);
		contribute(registry, DMPlugin.class, "com.ibm.datatools.core.ui", token);
		// Code asking RegistryFactory for the registry now gets this one.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
		new DataToolsPlugin();
		DMPlugin ui = new DMPlugin();
		Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
				(proxy, method, args) -> {
					switch (method.getName()) {
					case "getEntry":
						// Any entry path resolves to the root of the UI plug-in's classes, so its
						// resources are read from this build.
						return DMPlugin.class.getProtectionDomain().getCodeSource().getLocation();
					case "getSymbolicName":
						return "com.ibm.datatools.core.ui";
					default:
						// Other methods answer false or zero for primitive returns, because a
						// proxy handler returning null there throws NullPointerException.
						Class<?> type = method.getReturnType();
						return type == boolean.class ? Boolean.FALSE : type == int.class ? Integer.valueOf(0)
								: type == long.class ? Long.valueOf(0) : null;
					}
				});
		// Plugin keeps its bundle in a private field that the OSGi framework would normally set,
		// so reflection sets it here.
		Field field = Plugin.class.getDeclaredField("bundle");
		field.setAccessible(true);
		field.set(ui, bundle);
	}

	private static void contribute(IExtensionRegistry registry, Class<?> of, String bundle, Object token) throws Exception {
		URL jar = of.getProtectionDomain().getCodeSource().getLocation();
		// A jar location needs a jar: URL into the archive. A class directory's location ends in a
		// slash, so plugin.xml resolves inside it.
		URL xml = jar.getPath().endsWith(".jar") ? new URL("jar:" + jar + "!/plugin.xml") : new URL(jar, "plugin.xml");
		try (InputStream in = xml.openStream()) {
			// The contribution is not persisted and has no translation bundle or translator.
			registry.addContribution(in, ContributorFactorySimple.createContributor(bundle), false, null, null, token);
		}
	}

	@Test
	void copyIntoTargetUnderNewNameAndUndo() throws Exception {
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("S");
		PersistentTable source = SQLTablesFactory.eINSTANCE.createPersistentTable();
		source.setName("T1");
		Column column = SQLTablesFactory.eINSTANCE.createColumn();
		column.setName("C1");
		source.getColumns().add(column);
		schema.getTables().add(source);
		Schema target = SQLSchemaFactory.eINSTANCE.createSchema();
		target.setName("S2");

		// The new name T1_COPY is passed in, and the remaining arguments are left null, empty or
		// false.
		CloneCommand command = new CloneCommand("Clone", source, target, "T1_COPY", null, null, new HashMap(), false);
		command.execute(new NullProgressMonitor(), null);

		List tables = target.getTables();
		assertEquals(1, tables.size());
		Table copy = (Table) tables.get(0);
		// The copy is a new object under the new name with column C1 carried over, and the source
		// keeps T1.
		assertNotSame(source, copy);
		assertEquals("T1_COPY", copy.getName());
		assertEquals("C1", ((Column) copy.getColumns().get(0)).getName());
		assertEquals("T1", source.getName());

		command.undo(new NullProgressMonitor(), null);
		// Undo removes the copy, leaving the target empty again.
		assertTrue(target.getTables().isEmpty());
	}
}
