/*
 * Builds Big SQL and other-vendor database models in memory. It checks the explorer's content
 * provider and the Big SQL add-table commands against them. The one-time setup first gives the
 * core plug-ins a minimal extension registry and a proxy bundle. After that, schema() makes a
 * fresh database and schema for each test, so the tests share only the plug-in singletons.
 */
package com.ibm.datatools.bigsql.internal.ui.explorer;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.bigsql.internal.ui.explorer.providers.content.impl.ServerExplorerContentProviderNav;
import com.ibm.datatools.bigsql.ui.explorer.virtual.ILUWHadoopTableFolderNode;
import com.ibm.datatools.bigsql.ui.command.BigSQLCommandFactory;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWHBaseTable;
import com.ibm.db.models.db2.luw.LUWHadoopTable;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URL;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.Bundle;
import org.eclipse.core.runtime.RegistryFactory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The Data Source Explorer's Hadoop tables folder: under a Big SQL schema only, listing the
 * schema's Hadoop and HBase tables and not its other tables.
 */
class HadoopTableFolderTest {

	/**
	 * Runs once before all tests. The registry and the plug-in singletons it installs last for the
	 * whole JVM, so each step first checks whether another test class already set it up.
	 */
	@BeforeAll
	static void startCore() throws Exception {
		// the core's registries, as in HadoopTablePropertiesTest (set once a JVM)
		if (RegistryFactory.getRegistry() == null) {
			// One token serves as both the master and the user key of the registry, and
			// addContribution below must present it.
			Object token = new Object();
			IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
			// Declares only the databaseDefinition extension point, under the connectivity core's
			// contributor id, with no extensions on it.
			registry.addContribution(new ByteArrayInputStream("<plugin><extension-point id=\"databaseDefinition\" name=\"databaseDefinition\"/></plugin>".getBytes("UTF-8")),
					ContributorFactorySimple.createContributor("org.eclipse.datatools.connectivity.sqm.core"), false, null, null, token);
			RegistryFactory.setDefaultRegistryProvider(() -> registry);
		}
		if (DataToolsPlugin.getDefault() == null) {
			// Created only when no default exists yet, so a later test class in the same JVM
			// reuses it.
			new DataToolsPlugin();
		}
		// the core UI plug-in whose texts name new tables, on a bundle that answers its entries from its jar
		DMPlugin ui = DMPlugin.getDefault() != null ? DMPlugin.getDefault() : new DMPlugin();
		// The jar or directory the DMPlugin class was loaded from. The proxy returns it for every
		// getEntry call, whatever path is asked for.
		URL location = DMPlugin.class.getProtectionDomain().getCodeSource().getLocation();
		// Boolean, int and long methods answer false or 0, because a proxy that returns null for a
		// primitive return type throws NullPointerException. Every other method answers null.
		Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
				(proxy, method, args) -> "getEntry".equals(method.getName()) ? location //$NON-NLS-1$
						: "getSymbolicName".equals(method.getName()) ? "com.ibm.datatools.core.ui" //$NON-NLS-1$ //$NON-NLS-2$
						: method.getReturnType() == boolean.class ? Boolean.FALSE
						: method.getReturnType() == int.class ? Integer.valueOf(0)
						: method.getReturnType() == long.class ? Long.valueOf(0) : null);
		// Plugin keeps its bundle in a private field. Setting the field by reflection makes the
		// plug-in's getBundle() return the proxy without an OSGi framework.
		Field field = Plugin.class.getDeclaredField("bundle"); //$NON-NLS-1$
		field.setAccessible(true);
		field.set(ui, bundle);
	}

	/**
	 * Each call makes a new database BIGSQL, version 3.0, of the given vendor, holding one empty
	 * schema WEB. The vendor is the only thing the tests vary.
	 */
	private static DB2Schema schema(String vendor) {
		LUWDatabase database = LUWFactory.eINSTANCE.createLUWDatabase();
		database.setName("BIGSQL");
		database.setVendor(vendor);
		database.setVersion("3.0");
		DB2Schema schema = DB2ModelFactory.eINSTANCE.createDB2Schema();
		schema.setName("WEB");
		database.getSchemas().add(schema);
		return schema;
	}

	@Test
	void aBigSQLSchemaShowsItsHadoopAndHBaseTablesInTheFolder() {
		DB2Schema schema = schema("Big SQL");
		LUWHadoopTable clicks = LUWFactory.eINSTANCE.createLUWHadoopTable();
		clicks.setName("CLICKS");
		LUWHBaseTable users = LUWFactory.eINSTANCE.createLUWHBaseTable();
		users.setName("USERS");
		schema.getTables().add(clicks);
		// A plain LUW table sits between the two, and it must not appear among the folder's
		// children.
		schema.getTables().add(LUWFactory.eINSTANCE.createLUWTable());
		schema.getTables().add(users);
		ServerExplorerContentProviderNav content = new ServerExplorerContentProviderNav();
		content.init(null);

		// Loading the schema yields only the Hadoop table folder, whose parent is the schema.
		// Loading that folder yields CLICKS then USERS in the schema's order, and skips the plain
		// table.
		Object[] folders = content.load(schema);
		assertEquals(1, folders.length);
		assertTrue(folders[0] instanceof ILUWHadoopTableFolderNode);
		assertEquals(schema, ((ILUWHadoopTableFolderNode) folders[0]).getParent());
		assertArrayEquals(new Object[] { clicks, users }, content.load(folders[0]));
	}

	@Test
	void aSchemaOfAnotherVendorHasNoFolder() {
		ServerExplorerContentProviderNav content = new ServerExplorerContentProviderNav();
		content.init(null);
		// The model is the same except for vendor DB2 UDB, and the schema gets no folder at all.
		assertEquals(0, content.load(schema("DB2 UDB")).length);
	}

	@Test
	void addHBaseTableAddsANewlyNamedHBaseTableToTheSchemaUndoneOnUndo() throws Exception {
		DB2Schema schema = schema("Big SQL");
		// Executing the command adds one new HBase table to the empty schema and reports it as its
		// first affected object.
		IDataToolsCommand add = BigSQLCommandFactory.INSTANCE.createAddHBaseTableCommand("Add", schema);
		add.execute(new NullProgressMonitor(), null);
		assertEquals(1, schema.getTables().size());
		LUWHBaseTable table = (LUWHBaseTable) schema.getTables().get(0);
		assertEquals(table, add.getAffectedObjects().iterator().next());
		// A second command adds a Hadoop table after the first, and the test requires the
		// generated names of the two to differ.
		IDataToolsCommand second = BigSQLCommandFactory.INSTANCE.createAddHadoopTableCommand("Add", schema);
		second.execute(new NullProgressMonitor(), null);
		assertTrue(schema.getTables().get(1) instanceof LUWHadoopTable);
		assertTrue(!table.getName().equals(((LUWHadoopTable) schema.getTables().get(1)).getName()));
		// Undoing only the second command removes its table and leaves the HBase table, so one
		// table remains.
		second.undo(new NullProgressMonitor(), null);
		assertEquals(1, schema.getTables().size());
	}
}
