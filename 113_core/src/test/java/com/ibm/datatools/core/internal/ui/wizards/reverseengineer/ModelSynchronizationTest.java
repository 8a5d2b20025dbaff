/*
 * Runs reverse-engineering synchronization outside the workbench. @BeforeAll fills a new default
 * extension registry from four plug-ins' plugin.xml and sets up the data tools and user interface
 * plug-ins. Each test builds in-memory databases with database() and reads them back with table()
 * and columns(). It then checks REWizard.synchronize, CompareTester and the command manager's undo
 * history. The last test disposes that history so it does not carry into another test.
 */
package com.ibm.datatools.core.internal.ui.wizards.reverseengineer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.compare.ComparePlugin;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.objectexplorer.CompareTester;
import com.ibm.datatools.core.ui.plugin.DMPlugin;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URL;

import org.eclipse.core.commands.operations.OperationHistoryFactory;
import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsFactory;
import org.eclipse.datatools.modelbase.sql.schema.Catalog;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;

/**
 * Reverse engineering into an existing model: what was read from the database is compared with
 * the model and its differences copied in, as one command of the data tools' undo history.
 */
class ModelSynchronizationTest {

	/** Outside the workbench: the data tools' containment and the extension points of the core, the compare engine and this plug-in. */
	@BeforeAll
	static void platform() throws Exception {
		// One token is both the registry's master and user key; addContribution accepts a
		// contribution only with one of them, so the same object goes to each contribute call.
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		contribute(registry, ContainmentServiceImpl.class, "org.eclipse.datatools.connectivity.sqm.core", token);
		contribute(registry, DataToolsPlugin.class, DataToolsPlugin.PLUGIN_ID, token);
		contribute(registry, ComparePlugin.class, ComparePlugin.PLUGIN_ID, token);
		contribute(registry, DMPlugin.class, "com.ibm.datatools.core.ui", token);
		// From here RegistryFactory.getRegistry returns this registry, holding all four
		// contributions.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
		// database() and the tests reach the resource set, command manager and undo context
		// through DataToolsPlugin.getDefault(), so an instance is made before any test.
		new DataToolsPlugin();
		uiPlugin();
	}

	/** The user interface plug-in, as its message and image bundle reads it: its bundle at this build's classes. */
	private static void uiPlugin() throws Exception {
		DMPlugin ui = new DMPlugin();
		// getEntry answers every path with the root of this build's classes, whatever path is
		// asked.
		Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
				(proxy, method, args) -> {
					switch (method.getName()) {
					case "getEntry":
						return DMPlugin.class.getProtectionDomain().getCodeSource().getLocation();
					case "getSymbolicName":
						return "com.ibm.datatools.core.ui";
					default:
						// A proxy handler returning null for a primitive result throws
						// NullPointerException on unboxing, so boolean, int and long calls get
						// false or zero.
						Class<?> type = method.getReturnType();
						return type == boolean.class ? Boolean.FALSE : type == int.class ? Integer.valueOf(0)
								: type == long.class ? Long.valueOf(0) : null;
					}
				});
		// Plugin keeps its bundle in a private field the framework fills on start; here reflection
		// sets it.
		Field field = Plugin.class.getDeclaredField("bundle");
		field.setAccessible(true);
		field.set(ui, bundle);
	}

	private static void contribute(IExtensionRegistry registry, Class<?> of, String bundle, Object token) throws Exception {
		URL jar = of.getProtectionDomain().getCodeSource().getLocation();
		// For a jar the file is read at jar:...!/plugin.xml; a classes folder such as
		// file:/build/classes/ resolves to file:/build/classes/plugin.xml.
		URL xml = jar.getPath().endsWith(".jar") ? new URL("jar:" + jar + "!/plugin.xml") : new URL(jar, "plugin.xml");
		try (InputStream in = xml.openStream()) {
			registry.addContribution(in, ContributorFactorySimple.createContributor(bundle), false, null, null, token);
		}
	}

	private static Database database(String file, String... tables) {
		Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		db.setName("DB");
		db.setVendor("DB2 UDB");
		db.setVersion("V9.7");
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("S");
		db.getSchemas().add(schema);
		for (String spec : tables) {
			// A spec is a table name, a colon and comma-separated columns: "T1:ID,NAME,CITY" gives
			// T1 with ID, NAME and CITY in schema S; a spec without a colon throws
			// ArrayIndexOutOfBoundsException.
			String[] parts = spec.split(":");
			PersistentTable t = SQLTablesFactory.eINSTANCE.createPersistentTable();
			t.setName(parts[0]);
			for (String c : parts[1].split(",")) {
				Column col = SQLTablesFactory.eINSTANCE.createColumn();
				col.setName(c);
				t.getColumns().add(col);
			}
			schema.getTables().add(t);
		}
		Resource r = new XMIResourceImpl(URI.createURI("memory:/" + file + ".xmi"));
		DataToolsPlugin.getDefault().getResourceSet().getResources().add(r);
		DataToolsPlugin.getDefault().getCommandManager().addContents(r, db);
		return db;
	}

	private static Table table(Database db, String name) {
		// Only the first schema is searched; null means no table has the name, which the T2 check
		// relies on.
		for (Object t : ((Schema) db.getSchemas().get(0)).getTables()) {
			if (name.equals(((Table) t).getName())) {
				return (Table) t;
			}
		}
		return null;
	}

	private static String columns(Table t) {
		StringBuilder b = new StringBuilder();
		for (Object c : t.getColumns()) {
			// Names join in column order with no leading comma, giving "ID,NAME,CITY"; a table
			// without columns gives an empty string.
			b.append(b.length() == 0 ? "" : ",").append(((Column) c).getName());
		}
		return b.toString();
	}

	@Test
	void theDatabaseReadIsCopiedIntoTheModelAsOneChange() throws Exception {
		// The read side has a column CITY and a table T3 the model lacks; the model has a table T2
		// the read side lacks.
		Database read = database("read", "T1:ID,NAME,CITY", "T3:X");
		Database model = database("model", "T1:ID,NAME", "T2:A");

		assertTrue(REWizard.synchronize(read, model));
		assertEquals("ID,NAME,CITY", columns(table(model, "T1")));
		assertNotNull(table(model, "T3"));
		assertNull(table(model, "T2"), "what the database no longer has goes");
		// The second run finds no difference, reports false and adds no command, so the undo
		// history still holds one entry.
		assertFalse(REWizard.synchronize(read, model), "nothing left to copy");
		assertEquals(1, OperationHistoryFactory.getOperationHistory()
				.getUndoHistory(DataToolsPlugin.getDefault().getCommandManager().getUndoContext()).length, "one change to undo");
	}

	@Test
	void objectsOfOneKindAreComparableAndTheirContainersMayHoldThem() {
		Database a = database("a", "T1:ID");
		Database b = database("b", "T2:ID");
		Schema schemaB = (Schema) b.getSchemas().get(0);
		ViewTable view = SQLTablesFactory.eINSTANCE.createViewTable();
		view.setName("V");
		// Distinct tables of one kind compare across databases; the same object, a schema and a
		// view table do not.
		assertTrue(CompareTester.INSTANCE.isComparable(table(a, "T1"), table(b, "T2")));
		assertFalse(CompareTester.INSTANCE.isComparable(table(a, "T1"), table(a, "T1")), "not with itself");
		assertFalse(CompareTester.INSTANCE.isComparable(table(a, "T1"), schemaB));
		assertFalse(CompareTester.INSTANCE.isComparable(table(a, "T1"), view), "a view is another kind of table");
		// A schema or database may hold the other side's table, a table may not, and neither may
		// anything but an unnamed catalog among the rest.
		assertTrue(CompareTester.INSTANCE.containsPotentialComparable(schemaB, table(a, "T1")));
		assertTrue(CompareTester.INSTANCE.containsPotentialComparable(b, table(a, "T1")));
		assertFalse(CompareTester.INSTANCE.containsPotentialComparable(table(b, "T2"), table(a, "T1")));
		Catalog unnamed = SQLSchemaFactory.eINSTANCE.createCatalog();
		unnamed.setName("");
		b.getCatalogs().add(unnamed);
		assertTrue(CompareTester.INSTANCE.containsPotentialComparable(unnamed, table(a, "T1")), "Derby's catalog holds its database's schemas");
	}

	private static PrimaryKey primaryKey(Table t) {
		PrimaryKey pk = SQLConstraintsFactory.eINSTANCE.createPrimaryKey();
		// The key's one member is the table's first column; the cast requires a PersistentTable.
		pk.getMembers().add(t.getColumns().get(0));
		((PersistentTable) t).getConstraints().add(pk);
		return pk;
	}

	@Test
	void aNewTablesForeignKeyToATableOfTheModelIsTheModelsOwn() {
		Database read = database("readfk", "PRODUCT:ID", "ORDERS:ID,PRODUCT_ID");
		// Emptying the read resource leaves the read objects, keys included, without a resource.
		read.eResource().getContents().clear();
		Database model = database("modelfk", "PRODUCT:ID");
		PrimaryKey modelKey = primaryKey(table(model, "PRODUCT"));
		ForeignKey fk = SQLConstraintsFactory.eINSTANCE.createForeignKey();
		fk.getMembers().add(table(read, "ORDERS").getColumns().get(1));
		fk.setUniqueConstraint(primaryKey(table(read, "PRODUCT")));
		((PersistentTable) table(read, "ORDERS")).getConstraints().add(fk);

		assertTrue(REWizard.synchronize(read, model));
		// The model's own PRODUCT key must gain one foreign key, and that key must sit in a
		// resource, not among the detached read objects.
		assertEquals(1, modelKey.getForeignKey().size());
		assertNotNull(((ForeignKey) modelKey.getForeignKey().get(0)).eResource(), "the read key is not the model's (its file could not be saved)");
		// Flushing undo and redo for the context keeps this test's commands out of the first
		// test's count, whatever order the tests run in.
		OperationHistoryFactory.getOperationHistory().dispose(
				DataToolsPlugin.getDefault().getCommandManager().getUndoContext(), true, true, false);
	}
}
