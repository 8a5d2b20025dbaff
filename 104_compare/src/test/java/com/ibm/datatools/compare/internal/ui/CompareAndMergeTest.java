package com.ibm.datatools.compare.internal.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.compare.ComparePlugin;
import com.ibm.datatools.compare.DataModelComparator;
import com.ibm.datatools.compare.ui.CompareUIPlugin;
import com.ibm.datatools.compare.ui.ModelCompareInput;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.plugin.DMPlugin;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.Iterator;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinitionRegistry;
import org.eclipse.datatools.connectivity.sqm.internal.core.definition.DatabaseDefinitionRegistryImpl;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsFactory;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.swt.widgets.Display;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;

/**
 * The compare editor's input comparing two small models, and the merge commands that copy a
 * difference from one model into the other.
 */
class CompareAndMergeTest {

	/** Outside the workbench: the extension points of the data tools' containment, the core, the compare engine and this plug-in. */
	@BeforeAll
	static void platform() throws Exception {
		// One token serves as both master and user token, and the same token is passed to each
		// contribution so the registry accepts it.
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		contribute(registry, ContainmentServiceImpl.class, "org.eclipse.datatools.connectivity.sqm.core", token);
		contribute(registry, DataToolsPlugin.class, DataToolsPlugin.PLUGIN_ID, token);
		contribute(registry, ComparePlugin.class, ComparePlugin.PLUGIN_ID, token);
		contribute(registry, DMPlugin.class, "com.ibm.datatools.core.ui", token);
		contribute(registry, CompareUIPlugin.class, "com.ibm.datatools.compare.ui", token);
		// Code that asks RegistryFactory for the registry now gets this one and sees the
		// contributions added above.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
		// Created before the definitions and models; database() and run() reach it through
		// DataToolsPlugin.getDefault().
		new DataToolsPlugin();
		definitions();
		started(new DMPlugin(), "com.ibm.datatools.core.ui");
		started(new org.eclipse.compare.internal.CompareUIPlugin(), "org.eclipse.compare");
	}

	/**
	 * The models' database definitions, as far as the compare reads them (their product and
	 * version): outside OSGi the data tools' registry finds no definition bundles.
	 */
	private static void definitions() {
		// The fake registry answers only a one-argument getDefinition; any other call throws, so a
		// use it does not cover fails the test with that method's name.
		DatabaseDefinitionRegistryImpl.INSTANCE = (DatabaseDefinitionRegistry) Proxy.newProxyInstance(
				DatabaseDefinitionRegistry.class.getClassLoader(), new Class<?>[] { DatabaseDefinitionRegistry.class },
				(proxy, method, args) -> {
					if (method.getName().equals("getDefinition") && args.length == 1) {
						Database db = (Database) args[0];
						// Example: a database of vendor "DB2 UDB", version "V9.7" gets a
						// definition whose getProduct is "DB2 UDB" and getVersion "V9.7"; every
						// other method returns null.
						return Proxy.newProxyInstance(DatabaseDefinition.class.getClassLoader(),
								new Class<?>[] { DatabaseDefinition.class }, (p, m, a) -> m.getName().equals("getProduct")
										? db.getVendor() : m.getName().equals("getVersion") ? db.getVersion() : null);
					}
					throw new UnsupportedOperationException(method.getName());
				});
	}

	/** A user interface plug-in, as its message and image bundles read it: its bundle at its classes. */
	private static void started(Plugin plugin, String symbolicName) throws Exception {
		URL location = plugin.getClass().getProtectionDomain().getCodeSource().getLocation();
		// getEntry ignores the path asked for and always answers the classes' location.
		Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
				(proxy, method, args) -> {
					switch (method.getName()) {
					case "getEntry":
						return location;
					case "getSymbolicName":
						return symbolicName;
					default:
						// A proxy handler may not return null for a primitive return type, so
						// boolean, int and long methods get false or zero; other methods get null.
						Class<?> type = method.getReturnType();
						return type == boolean.class ? Boolean.FALSE : type == int.class ? Integer.valueOf(0)
								: type == long.class ? Long.valueOf(0) : null;
					}
				});
		// Outside OSGi nothing sets the plug-in's private bundle field, so it is set by
		// reflection.
		Field field = Plugin.class.getDeclaredField("bundle");
		field.setAccessible(true);
		field.set(plugin, bundle);
	}

	private static void contribute(IExtensionRegistry registry, Class<?> of, String bundle, Object token) throws Exception {
		URL jar = of.getProtectionDomain().getCodeSource().getLocation();
		// For a jar the descriptor is read from its root through a jar: URL; for a class folder
		// such as .../classes/ it resolves to .../classes/plugin.xml.
		URL xml = jar.getPath().endsWith(".jar") ? new URL("jar:" + jar + "!/plugin.xml") : new URL(jar, "plugin.xml");
		try (InputStream in = xml.openStream()) {
			// The contributor carries the plug-in's symbolic name, so its extensions count as that
			// plug-in's.
			registry.addContribution(in, ContributorFactorySimple.createContributor(bundle), false, null, null, token);
		}
	}

	/** A database of one schema with the tables given as NAME:COL,COL; the first column of each is its primary key. */
	private static Database database(String file, String... tables) {
		// Example: "T1:ID,NAME" gives table T1 with columns ID and NAME and primary key PK_T1
		// whose only member is ID. Every database is named DB with schema S, vendor "DB2 UDB" and
		// version "V9.7".
		Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		db.setName("DB");
		db.setVendor("DB2 UDB");
		db.setVersion("V9.7");
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("S");
		db.getSchemas().add(schema);
		for (String spec : tables) {
			String[] parts = spec.split(":");
			PersistentTable t = SQLTablesFactory.eINSTANCE.createPersistentTable();
			t.setName(parts[0]);
			for (String c : parts[1].split(",")) {
				Column col = SQLTablesFactory.eINSTANCE.createColumn();
				col.setName(c);
				t.getColumns().add(col);
			}
			PrimaryKey pk = SQLConstraintsFactory.eINSTANCE.createPrimaryKey();
			pk.setName("PK_" + parts[0]);
			pk.getMembers().add(t.getColumns().get(0));
			t.getConstraints().add(pk);
			schema.getTables().add(t);
		}
		Resource r = new XMIResourceImpl(URI.createURI("memory:/" + file + ".xmi"));
		DataToolsPlugin.getDefault().getResourceSet().getResources().add(r);
		DataToolsPlugin.getDefault().getCommandManager().addContents(r, db);
		return db;
	}

	private static Table table(Database db, String name) {
		for (Object t : ((Schema) db.getSchemas().get(0)).getTables()) {
			if (name.equals(((Table) t).getName())) {
				return (Table) t;
			}
		}
		return null;
	}

	private static Column column(Table t, String name) {
		for (Object c : t.getColumns()) {
			if (name.equals(((Column) c).getName())) {
				return (Column) c;
			}
		}
		return null;
	}

	/**
	 * Searches direct children only, by name, and returns null when none matches.
	 */
	private static CompareItem child(CompareItem item, String name) {
		for (Iterator<?> it = item.getChildren().iterator(); it.hasNext();) {
			CompareItem child = (CompareItem) it.next();
			if (name.equals(child.getName())) {
				return child;
			}
		}
		return null;
	}

	/**
	 * Joins names with commas in list order, so member order is checked too, e.g. "ID,NAME".
	 */
	private static String names(Iterable<?> objects) {
		StringBuilder b = new StringBuilder();
		for (Object o : objects) {
			b.append(b.length() == 0 ? "" : ",").append(((org.eclipse.datatools.modelbase.sql.schema.SQLObject) o).getName());
		}
		return b.toString();
	}

	private static void run(ICommand cmd) throws Exception {
		// A factory that returns no command fails here rather than inside execute.
		assertNotNull(cmd);
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	}

	@Test
	void theEditorInputComparesTwoModels() throws Exception {
		Database left = database("editorLeft", "T1:ID,NAME", "T2:A");
		Database right = database("editorRight", "T1:ID", "T3:X");
		Display.getDefault(); // the sides' icons
		ModelCompareEditorInput input = new ModelCompareEditorInput(new CompareConfiguration(new PreferenceStore()));

		assertTrue(input.initializeCompareConfiguration(left, right, false));
		input.run(new NullProgressMonitor());

		ModelCompareInput result = (ModelCompareInput) input.getCompareResult();
		assertTrue(result instanceof ModelCompareRootInput);
		CompareItem schema = child(result.getCompareItem(), "S");
		// T2 exists only on the left, so its item has no right side; T3 exists only on the right,
		// so no left side.
		assertSame(table(left, "T2"), child(schema, "T2").getLeft());
		assertNull(child(schema, "T2").getRight());
		assertNull(child(schema, "T3").getLeft());
		// A column only the left T1 has shows up as a child of the T1 item.
		assertSame(column(table(left, "T1"), "NAME"), child(child(schema, "T1"), "NAME").getLeft());
	}

	@Test
	void aMergeCopiesWhatTheTargetLacks() throws Exception {
		Database left = database("mergeLeft", "T1:ID,NAME", "T2:A");
		Database right = database("mergeRight", "T1:ID", "T3:X");
		CompareItem schema = child(DataModelComparator.getInstance().compare(left, right, null), "S");

		// Merges the whole schema left to right; the last argument false is the updating form, as
		// the reference test shows.
		run(MergeCommandFactory.createMergeSynchronizationCommand(schema, true, false, null, schema.getRootItem(), false));

		assertEquals("ID,NAME", names(table(right, "T1").getColumns()));
		assertNotNull(table(right, "T2"), "the table the target lacked is copied");
		// The copied table keeps its primary key, with A still its member.
		assertEquals("A", names(((PrimaryKey) ((PersistentTable) table(right, "T2")).getConstraints().get(0)).getMembers()));
		assertNotNull(table(right, "T3"), "a merge removes no table of the target");
	}

	@Test
	void aReferenceMergeKeepsTheTargetsValuesUnlessItUpdates() throws Exception {
		Database left = database("refLeft", "T1:ID,NAME");
		Database right = database("refRight", "T1:ID,NAME");
		PrimaryKey rightKey = (PrimaryKey) ((PersistentTable) table(right, "T1")).getConstraints().get(0);
		// Makes the key members differ: left ID, right ID,NAME; the "members" item is the key's
		// member reference.
		rightKey.getMembers().add(column(table(right, "T1"), "NAME"));
		CompareItem members = child(child(child(child(DataModelComparator.getInstance().compare(left, right, null), "S"),
				"T1"), "PK_T1"), "members");

		// With the last argument true, the target's extra member stays.
		run(MergeCommandFactory.createMergeSynchronizationCommand(members, true, false, null, members.getRootItem(), true));
		assertEquals("ID,NAME", names(rightKey.getMembers()), "a no-update merge keeps the target's NAME");

		// With the last argument false, the target's members become the source's, ID.
		run(MergeCommandFactory.createMergeSynchronizationCommand(members, true, false, null, members.getRootItem(), false));
		assertEquals("ID", names(rightKey.getMembers()), "a merge that updates makes the target's members the source's");
		// The member must be the right model's own ID column, not the left one.
		assertSame(column(table(right, "T1"), "ID"), rightKey.getMembers().get(0), "the member is the target model's column");
	}

	@Test
	void undoingAnItemSetTakesTheElementItAttachedOutOfTheModel() throws Exception {
		Database left = database("setLeft", "T1:ID");
		Database right = database("setRight", "T1:ID", "T3:X");
		CompareItem t3 = child(child(DataModelComparator.getInstance().compare(left, right, null), "S"), "T3");
		// A fresh table in no resource; setting it as the left side of T3's item attaches it to
		// the left model.
		Table copy = SQLTablesFactory.eINSTANCE.createPersistentTable();
		ItemSetCommand cmd = new ItemSetCommand("set", t3, copy, true);

		run(cmd);
		assertSame(left.eResource(), copy.eResource(), "the new left side is attached to the left model");
		cmd.undo(new NullProgressMonitor(), null);
		assertNull(copy.eResource(), "undo leaves no stray root in the left model");
	}

	@Test
	void undoingAnItemMergeTakesTheElementItAttachedOutOfTheModel() throws Exception {
		Database left = database("itemMergeLeft", "T1:ID");
		Database right = database("itemMergeRight", "T1:ID", "T3:X");
		CompareItem t3 = child(child(DataModelComparator.getInstance().compare(left, right, null), "S"), "T3");
		Table copy = SQLTablesFactory.eINSTANCE.createPersistentTable();
		// The same check for ItemMergeCommand: running attaches the table to the left model, and
		// undo must detach it again.
		ItemMergeCommand cmd = new ItemMergeCommand("merge", t3, copy, true);

		run(cmd);
		assertSame(left.eResource(), copy.eResource(), "the new left side is attached to the left model");
		cmd.undo(new NullProgressMonitor(), null);
		assertNull(copy.eResource(), "undo leaves no stray root in the left model");
	}
}
