/*
 * Tests DatabaseIncrementalREProvider.reverseEngineer, which merges objects from a source database
 * into a model database that already holds some of them. database builds either side from compact
 * schema specs, and catalog, schema and table look objects up by name again after the merge.
 * platform runs once and sets up the extension registry that the plug-ins read. Each test builds
 * fresh databases, so the tests share no model state.
 */
package com.ibm.datatools.modeler.fe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.core.DataToolsPlugin;

import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsFactory;
import org.eclipse.datatools.modelbase.sql.schema.Catalog;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EObject;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Reverse engineering objects of a database into a data model that already holds some of them.
 */
class DatabaseIncrementalREProviderTest {

	/** Outside the workbench: the data tools' containment and the core's extension points. */
	@BeforeAll
	static void platform() throws Exception {
		// The token is both keys of the registry and goes with every contribution.
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		contribute(registry, ContainmentServiceImpl.class, "org.eclipse.datatools.connectivity.sqm.core", token);
		contribute(registry, DataToolsPlugin.class, DataToolsPlugin.PLUGIN_ID, token);
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
		// The core plug-in is constructed only when getDefault gives null, so a default that is
		// already in place is kept.
		if (RDBCorePlugin.getDefault() == null) {
			new RDBCorePlugin();
		}
	}

	/**
	 * Reads plugin.xml from the archive root when the class comes from a .jar, and otherwise
	 * resolves it against the class directory. The contribution goes in under the given bundle
	 * name.
	 */
	private static void contribute(IExtensionRegistry registry, Class<?> of, String bundle, Object token) throws Exception {
		URL jar = of.getProtectionDomain().getCodeSource().getLocation();
		URL xml = jar.getPath().endsWith(".jar") ? new URL("jar:" + jar + "!/plugin.xml") : new URL(jar, "plugin.xml");
		try (InputStream in = xml.openStream()) {
			registry.addContribution(in, ContributorFactorySimple.createContributor(bundle), false, null, null, token);
		}
	}

	/**
	 * A database with a catalog C of the schemas given as SCHEMA=TABLE:COL,COL;TABLE:COL (the data
	 * tools' schemas are held by catalogs); each table with an index on its first column.
	 */
	private static Database database(String... schemas) {
		// Example: "S1=T1:ID,NAME;T2:A" gives schema S1 holding table T1 with columns ID and NAME
		// and table T2 with column A, plus indices IX_T1 and IX_T2. "S1" alone gives an empty
		// schema.
		Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		db.setName("DB");
		db.setVendor("DB2 UDB");
		db.setVersion("V9.7");
		Catalog catalog = SQLSchemaFactory.eINSTANCE.createCatalog();
		catalog.setName("C");
		db.getCatalogs().add(catalog);
		for (String spec : schemas) {
			String[] s = spec.split("=");
			Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
			schema.setName(s[0]);
			catalog.getSchemas().add(schema);
			// A spec without = has no tables. Each table spec needs a colon and at least one
			// column name, because parts[1] is read unchecked.
			for (String t : s.length > 1 ? s[1].split(";") : new String[0]) {
				String[] parts = t.split(":");
				PersistentTable table = SQLTablesFactory.eINSTANCE.createPersistentTable();
				table.setName(parts[0]);
				for (String c : parts[1].split(",")) {
					Column col = SQLTablesFactory.eINSTANCE.createColumn();
					col.setName(c);
					table.getColumns().add(col);
				}
				schema.getTables().add(table);
				Index index = SQLConstraintsFactory.eINSTANCE.createIndex();
				index.setName("IX_" + parts[0]);
				index.setTable(table);
				// The index is listed on the schema, which is where the test later counts it.
				schema.getIndices().add(index);
			}
		}
		return db;
	}

	private static Catalog catalog(Database db) {
		// Every database built here holds exactly one catalog, so the first one is that catalog.
		return (Catalog) db.getCatalogs().get(0);
	}

	/**
	 * Linear search by name; returns null when no schema has that name.
	 */
	private static Schema schema(Database db, String name) {
		for (Object s : catalog(db).getSchemas()) {
			if (name.equals(((Schema) s).getName())) {
				return (Schema) s;
			}
		}
		return null;
	}

	private static Table table(Schema schema, String name) {
		for (Object t : schema.getTables()) {
			if (name.equals(((Table) t).getName())) {
				return (Table) t;
			}
		}
		return null;
	}

	@Test
	void objectsOfTheDatabaseJoinTheModelWhereItLacksThem() {
		// catalog is the source: S1 holds T1 with ID and NAME plus T2, and S2 holds T3. model has
		// only S1, with T1 and its column ID.
		Database catalog = database("S1=T1:ID,NAME;T2:A", "S2=T3:X");
		Database model = database("S1=T1:ID");
		Table modelT1 = table(schema(model, "S1"), "T1");
		DatabaseIncrementalREProvider provider = new DatabaseIncrementalREProvider();

		// The source handed over is the source database's catalog, not the database itself. The
		// call reports true here, where there is something to load.
		assertTrue(provider.reverseEngineer(model, 0, new EObject[] { catalog(catalog) }, new NullProgressMonitor()));

		assertSame(modelT1, table(schema(model, "S1"), "T1"), "a table the model has stays");
		assertEquals(2, modelT1.getColumns().size(), "and gets the column it lacked");
		assertNotNull(table(schema(model, "S1"), "T2"));
		Table t3 = table(schema(model, "S2"), "T3");
		assertNotSame(table(schema(catalog, "S2"), "T3"), t3, "the model gets a copy");
		assertEquals(1, t3.getColumns().size());
		assertEquals(1, schema(model, "S2").getIndices().size(), "with the schema's index");
		assertTrue(model.getEAnnotations().isEmpty() && catalog.getEAnnotations().isEmpty(), "the load properties are taken off again");
		assertFalse(provider.reverseEngineer(model, 0, new EObject[0], new NullProgressMonitor()), "nothing to load");
	}

	@Test
	void aCanceledLoadTakesTheLoadPropertiesOff() {
		Database catalog = database("S1=T1:ID");
		// The monitor is canceled before the call, so the provider sees the cancellation from the
		// start.
		NullProgressMonitor canceled = new NullProgressMonitor();
		canceled.setCanceled(true);

		assertFalse(new DatabaseIncrementalREProvider().reverseEngineer(database("S1"), 0, new EObject[] { catalog(catalog) }, canceled));
		// Only the source database is checked here. The target is a throwaway database with an
		// empty S1.
		assertTrue(catalog.getEAnnotations().isEmpty());
	}
}
