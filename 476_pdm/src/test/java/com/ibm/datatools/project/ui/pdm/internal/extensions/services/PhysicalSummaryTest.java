/*
 * Builds a small physical model in a resource and checks each count that PhysicalSummary reports
 * for it. The one-time setup contributes the plugin.xml of the sqm core and of the data tools core
 * to a new registry, then creates the data tools plug-in if it is absent. The model has one
 * database and two schemas, three tables with six columns between them, one view, one primary key
 * and one foreign key.
 */
package com.ibm.datatools.project.ui.pdm.internal.extensions.services;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.core.DataToolsPlugin;

import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsFactory;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The summary of a physical data model that the Data Project Explorer shows: databases, schemas, tables, views,
 * columns and keys, counted through the containment of the data tools.
 */
class PhysicalSummaryTest {

	/** Outside the workbench: the containment of the data tools and the core. */
	@BeforeAll
	static void platform() throws Exception {
		// Guarded so a registry already set up by another test class in the same JVM is reused.
		if (RegistryFactory.getRegistry() == null) {
			Object token = new Object();
			IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
			contribute(registry, ContainmentServiceImpl.class, "org.eclipse.datatools.connectivity.sqm.core", token); //$NON-NLS-1$
			contribute(registry, DataToolsPlugin.class, DataToolsPlugin.PLUGIN_ID, token);
			RegistryFactory.setDefaultRegistryProvider(() -> registry);
		}
		if (DataToolsPlugin.getDefault() == null) {
			new DataToolsPlugin();
		}
	}

	private static void contribute(IExtensionRegistry registry, Class<?> of, String bundle, Object token) throws Exception {
		URL jar = of.getProtectionDomain().getCodeSource().getLocation();
		// For a jar such as file:/lib/x.jar this reads jar:file:/lib/x.jar!/plugin.xml; for a
		// class directory such as file:/bin/ it reads file:/bin/plugin.xml.
		URL xml = jar.getPath().endsWith(".jar") ? new URL("jar:" + jar + "!/plugin.xml") : new URL(jar, "plugin.xml"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		try (InputStream in = xml.openStream()) {
			registry.addContribution(in, ContributorFactorySimple.createContributor(bundle), false, null, null, token);
		}
	}

	/**
	 * Makes one column per name, in the given order, then adds the table to the schema; with no
	 * names the table has no columns.
	 */
	private static PersistentTable table(Schema schema, String... columns) {
		PersistentTable table = SQLTablesFactory.eINSTANCE.createPersistentTable();
		for (String name : columns) {
			Column column = SQLTablesFactory.eINSTANCE.createColumn();
			column.setName(name);
			table.getColumns().add(column);
		}
		schema.getTables().add(table);
		return table;
	}

	@Test
	void countsTheModelsObjects() {
		Database database = SQLSchemaFactory.eINSTANCE.createDatabase();
		Schema sales = SQLSchemaFactory.eINSTANCE.createSchema();
		Schema hr = SQLSchemaFactory.eINSTANCE.createSchema();
		database.getSchemas().add(sales);
		database.getSchemas().add(hr);
		// Sales holds orders with 3 columns and customers with 2, and HR holds one table with 1
		// column, so there are 3 tables and 6 columns.
		PersistentTable orders = table(sales, "ID", "CUSTOMER_ID", "TOTAL"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		PersistentTable customers = table(sales, "ID", "NAME"); //$NON-NLS-1$ //$NON-NLS-2$
		table(hr, "ID"); //$NON-NLS-1$
		// The view goes into the same tables list of Sales, yet it is expected as a view and not
		// as a fourth table.
		sales.getTables().add(SQLTablesFactory.eINSTANCE.createViewTable());
		PrimaryKey key = SQLConstraintsFactory.eINSTANCE.createPrimaryKey();
		customers.getConstraints().add(key);
		ForeignKey customer = SQLConstraintsFactory.eINSTANCE.createForeignKey();
		orders.getConstraints().add(customer);
		// Only the database is a root of the resource; the schemas, tables and keys are reached
		// through it.
		Resource resource = new XMIResourceImpl(URI.createURI("memory:/sales.dbm")); //$NON-NLS-1$
		resource.getContents().add(database);

		PhysicalSummary summary = new PhysicalSummary(resource);

		assertEquals(1, summary.getDatabaseNumber());
		assertEquals(2, summary.getSchemaNumber());
		assertEquals(3, summary.getTableNumber());
		assertEquals(1, summary.getViewNumber());
		// The 6 columns are 3 + 2 + 1; the view has none of its own.
		assertEquals(6, summary.getColumnNumber());
		assertEquals(1, summary.getPrimaryKeyNumber());
		assertEquals(1, summary.getForeignKeyNumber());
	}
}
