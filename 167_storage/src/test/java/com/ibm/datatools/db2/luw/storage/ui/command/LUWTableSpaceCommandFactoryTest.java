/*
 * Runs the table space command factory outside a running workbench. A one-time setup builds an
 * extension registry from the plug-in descriptors of the data tools containment, core and core UI
 * libraries, plus an inline containment entry for LUW table spaces, and makes it the default. It
 * then creates the two plug-in singletons if absent, giving the UI one a proxy bundle. The single
 * case applies a large table space to two tables and a view, then clones it once per table,
 * checking the LOB data references and the clone names.
 */
package com.ibm.datatools.db2.luw.storage.ui.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URL;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.db.models.db2.luw.LUWView;
import com.ibm.db.models.db2.luw.TableSpaceType;

/**
 * The LUW apply table space wizard's commands: the selected LUW tables placed in the chosen table
 * space (a large one holding their LOB data), or each in its own clone of it under a free name.
 */
class LUWTableSpaceCommandFactoryTest {

	/** Outside the workbench: the data tools' containment (with the LUW table space's), the core's and the core user interface's extension points. */
	@BeforeAll
	static void registry() throws Exception {
		// One token serves as both master and user key, so the same object later authorizes
		// addContribution.
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		contribute(registry, ContainmentServiceImpl.class, "org.eclipse.datatools.connectivity.sqm.core", token); //$NON-NLS-1$
		contribute(registry, DataToolsPlugin.class, DataToolsPlugin.PLUGIN_ID, token);
		contribute(registry, DMPlugin.class, "com.ibm.datatools.core.ui", token); //$NON-NLS-1$
		// This inline plug-in fragment registers a logical containment provider for the LUW table
		// space class, so ContainmentServiceImpl can find a table space's container when clone
		// commands are built.
		String plugin = "<plugin><extension point=\"org.eclipse.datatools.connectivity.sqm.core.logicalContainment\">" //$NON-NLS-1$
				+ "<containment package=\"http:///com/ibm/db/models/db2/luw.ecore\" class=\"LUWTableSpace\"" //$NON-NLS-1$
				+ " provider=\"com.ibm.datatools.db2.containment.LUWTableSpaceContainmentProvider\"/>" //$NON-NLS-1$
				+ "</extension></plugin>"; //$NON-NLS-1$
		registry.addContribution(new ByteArrayInputStream(plugin.getBytes("UTF-8")), //$NON-NLS-1$
				ContributorFactorySimple.createContributor("com.ibm.datatools.db2.containment"), false, null, null, token); //$NON-NLS-1$
		// Making it the default lets plug-in code that looks up the registry find this one.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
		// Created only when no default instance exists yet, so repeated setup in one JVM reuses
		// the existing plug-in.
		if (DataToolsPlugin.getDefault() == null)
			new DataToolsPlugin();
		if (DMPlugin.getDefault() == null) {
			// the core user interface plug-in (its texts), its bundle at this build's classes
			DMPlugin ui = new DMPlugin();
			// The dynamic proxy answers only what is needed. getEntry returns the class location
			// whatever path is asked, and getSymbolicName returns the core UI id. Any other call
			// returns false, zero or null according to its return type.
			Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
					(proxy, method, args) -> "getEntry".equals(method.getName()) ? DMPlugin.class.getProtectionDomain().getCodeSource().getLocation() //$NON-NLS-1$
							: "getSymbolicName".equals(method.getName()) ? "com.ibm.datatools.core.ui" //$NON-NLS-1$ //$NON-NLS-2$
							: method.getReturnType() == boolean.class ? Boolean.FALSE
							: method.getReturnType() == int.class ? Integer.valueOf(0)
							: method.getReturnType() == long.class ? Long.valueOf(0) : null);
			// Plugin keeps its bundle in a private field, written here by reflection.
			Field field = Plugin.class.getDeclaredField("bundle"); //$NON-NLS-1$
			field.setAccessible(true);
			field.set(ui, bundle);
		}
	}

	private static void contribute(IExtensionRegistry registry, Class<?> of, String bundle, Object token) throws Exception {
		URL jar = of.getProtectionDomain().getCodeSource().getLocation();
		// Example: a location ending in core.jar becomes jar:<location>!/plugin.xml, while a class
		// directory resolves plugin.xml relative to itself.
		URL xml = jar.getPath().endsWith(".jar") ? new URL("jar:" + jar + "!/plugin.xml") : new URL(jar, "plugin.xml"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		try (InputStream in = xml.openStream()) {
			// The contribution is not persisted, is registered under the given bundle name and
			// uses the registry's token.
			registry.addContribution(in, ContributorFactorySimple.createContributor(bundle), false, null, null, token);
		}
	}

	@Test
	void tablesArePlacedInTheTableSpaceOrEachInItsOwnClone() throws Exception {
		LUWDatabase db = LUWFactory.eINSTANCE.createLUWDatabase();
		db.setName("SAMPLE"); //$NON-NLS-1$
		LUWTableSpace large = LUWFactory.eINSTANCE.createLUWTableSpace();
		// Taking the name SAM0001 forces the clones to skip it.
		large.setName("SAM0001"); //$NON-NLS-1$
		large.setTablespaceType(TableSpaceType.LARGE_LITERAL);
		db.getTablespaces().add(large);
		LUWTable orders = LUWFactory.eINSTANCE.createLUWTable();
		LUWTable items = LUWFactory.eINSTANCE.createLUWTable();
		LUWView view = LUWFactory.eINSTANCE.createLUWView();
		// The view is not an LUW storage table, so both factory methods skip it.
		Table[] tables = { orders, view, items };

		DataToolsCompositeCommand apply = new DataToolsCompositeCommand("apply"); //$NON-NLS-1$
		// The large type routes to the LOB data reference; passing false and a null utility skips
		// the volumetrics update.
		LUWTableSpaceCommandFactory.INSTANCE.createAddTablesToTableSpaceCommand(large, tables, apply, TableSpaceType.LARGE_LITERAL, false, null);
		apply.execute(new NullProgressMonitor(), null);
		assertSame(large, orders.getLOBDataTableSpace());
		assertSame(large, items.getLOBDataTableSpace());
		// The regular data reference stays unset because only the LOB reference is written.
		assertNull(orders.getRegularDataTableSpace());

		DataToolsCompositeCommand clone = new DataToolsCompositeCommand("clone"); //$NON-NLS-1$
		// The empty prefix falls back to the first three letters of SAMPLE, which is SAM. With
		// SAM0001 taken, orders gets SAM0002 and items SAM0003, and the view is skipped.
		LUWTableSpaceCommandFactory.INSTANCE.createAddTableSpaceForEachTableCommand(large, tables, clone, db, TableSpaceType.LARGE_LITERAL, "", false, null); //$NON-NLS-1$
		clone.execute(new NullProgressMonitor(), null);
		// The original table space plus one clone for each of the two tables.
		assertEquals(3, db.getTablespaces().size());
		assertEquals("SAM0002", orders.getLOBDataTableSpace().getName()); //$NON-NLS-1$
		assertEquals("SAM0003", items.getLOBDataTableSpace().getName()); //$NON-NLS-1$
		// The clone is added under the container found through the registered containment
		// provider, which is the database.
		assertSame(db, ((LUWTableSpace) db.getTablespaces().get(2)).getDatabase());
	}
}
