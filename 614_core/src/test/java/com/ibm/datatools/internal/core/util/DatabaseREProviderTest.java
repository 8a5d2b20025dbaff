/*
 * Checks DatabaseREProvider copying chosen schemas from a database read from the server into the
 * model's database. reverseEngineer copies a schema with its table, column and primary key, and
 * leaves the source in place. buildVertex copies a schema held in a catalog straight into the
 * model's database. platform() builds one extension registry from the plugin.xml files of the data
 * tools' containment plugin and the core plugin, because the cloning reads their extension points.
 * CloneUtilTest calls platform() too.
 */
package com.ibm.datatools.internal.core.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.ibm.datatools.core.DataToolsPlugin;

import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsFactory;
import org.eclipse.datatools.modelbase.sql.schema.Catalog;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.junit.jupiter.api.Test;

/**
 * Reverse engineering: the schemas chosen in a database read from the server are copied into the model's database.
 */
class DatabaseREProviderTest {

	/** Outside the workbench: the data tools' containment and the core's extension points (the cloning reads them). */
	static void platform() throws Exception {
		// Only the first call builds and installs the registry; later calls, from this or other
		// test classes, find it and reuse it.
		if (RegistryFactory.getRegistry() == null) {
			// The same token is passed as both of the registry's keys and to each addContribution,
			// so the contributions are accepted under that key.
			Object token = new Object();
			IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
			contribute(registry, ContainmentServiceImpl.class, "org.eclipse.datatools.connectivity.sqm.core", token);
			contribute(registry, DataToolsPlugin.class, DataToolsPlugin.PLUGIN_ID, token);
			RegistryFactory.setDefaultRegistryProvider(() -> registry);
		}
	}

	private static void contribute(IExtensionRegistry registry, Class<?> of, String bundle, Object token) throws Exception {
		// The code source location is either a jar or a classes directory, depending on how the
		// class was loaded.
		URL jar = of.getProtectionDomain().getCodeSource().getLocation();
		// A jar location such as file:/x/a.jar becomes jar:file:/x/a.jar!/plugin.xml, and a
		// directory URL resolves to plugin.xml inside that directory.
		URL xml = jar.getPath().endsWith(".jar") ? new URL("jar:" + jar + "!/plugin.xml") : new URL(jar, "plugin.xml");
		try (InputStream in = xml.openStream()) {
			// The contributor takes the plugin's id, so its extension points and extensions are
			// registered under that name.
			registry.addContribution(in, ContributorFactorySimple.createContributor(bundle), false, null, null, token);
		}
	}

	@Test
	void theChosenSchemasAreCopiedIntoTheModelsDatabaseWithTheirTables() throws Exception {
		platform();
		Database read = SQLSchemaFactory.eINSTANCE.createDatabase();
		read.setVendor("DB2 UDB");
		read.setVersion("V9.7");
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("APP");
		read.getSchemas().add(schema);
		PersistentTable table = SQLTablesFactory.eINSTANCE.createPersistentTable();
		table.setName("ORDERS");
		schema.getTables().add(table);
		Column id = SQLTablesFactory.eINSTANCE.createColumn();
		id.setName("ID");
		table.getColumns().add(id);
		PrimaryKey pk = SQLConstraintsFactory.eINSTANCE.createPrimaryKey();
		pk.getMembers().add(id);
		table.getConstraints().add(pk);
		Database model = SQLSchemaFactory.eINSTANCE.createDatabase();
		model.setVendor("DB2 UDB");
		model.setVersion("V9.7");

		// The schema is the only chosen element. The other arguments are 0 and null, so nothing
		// else guides the copy.
		new DatabaseREProvider().reverseEngineer(model, 0, null, new EObject[] { schema }, null);

		assertEquals(1, model.getSchemas().size());
		Schema copy = (Schema) model.getSchemas().get(0);
		// The model must hold a new schema object, not the one read.
		assertNotSame(schema, copy);
		assertEquals("APP", copy.getName());
		PersistentTable copiedTable = (PersistentTable) copy.getTables().get(0);
		assertEquals("ORDERS", copiedTable.getName());
		// The copied key's member is the copied table's own column, so the key reference was
		// carried over to the copy rather than left pointing at the original.
		assertSame(copiedTable.getColumns().get(0), copiedTable.getPrimaryKey().getMembers().get(0));
		// Copying leaves the source database's schema where it was.
		assertSame(schema, read.getSchemas().get(0), "the database read keeps its schema");
	}

	/** Derby's schemas lie in an unnamed catalog: the copy goes into the model's database (and file), without a catalog. */
	@Test
	void aSchemaOfADatabaseWithCatalogsIsCopiedIntoTheModelsDatabase() throws Exception {
		platform();
		Database read = SQLSchemaFactory.eINSTANCE.createDatabase();
		read.setVendor("Derby");
		read.setVersion("10.1");
		Catalog catalog = SQLSchemaFactory.eINSTANCE.createCatalog();
		catalog.setName("");
		read.getCatalogs().add(catalog);
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("APP");
		catalog.getSchemas().add(schema);
		Database model = SQLSchemaFactory.eINSTANCE.createDatabase();
		model.setVendor("Derby");
		model.setVersion("10.1");

		// The model is the target and the schema the chosen element. The schema sits in a catalog
		// of the database read.
		new DatabaseREProvider().buildVertex(new EObject[] { model }, new EObject[] { schema });
		// getDefault() can be null outside the workbench, so a new plugin instance supplies the
		// command manager. addContents places the model in the resource.
		Resource resource = new XMIResourceImpl();
		(DataToolsPlugin.getDefault() != null ? DataToolsPlugin.getDefault() : new DataToolsPlugin()).getCommandManager()
				.addContents(resource, model);

		assertEquals(1, model.getSchemas().size());
		// The copy sits directly in the model's database, with no catalog.
		assertNull(((Schema) model.getSchemas().get(0)).getCatalog());
		assertSame(resource, ((Schema) model.getSchemas().get(0)).eResource(), "the model's file holds the schema");
		// The source catalog still holds its schema, so the schema was copied and not moved.
		assertEquals(1, catalog.getSchemas().size());
	}
}
