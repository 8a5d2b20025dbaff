/*
 * Builds small DB2 LUW models in memory through the EMF factories and checks three things: what
 * DatabaseUtility lists, how MigrateDataMappingPage pairs tables, and the defaults of
 * NewDatabaseConnnectionPage. The schema and table helpers join each new object to its container
 * by setting the container, and that is how the database and schemas reach them. Each test builds
 * its own objects and asserts on them directly.
 */
package com.ibm.datatools.uom.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.ibm.datatools.uom.migration.CopyDataPair;
import com.ibm.datatools.uom.migration.DatabaseUtility;
import com.ibm.datatools.uom.ui.migration.internal.ds.wizards.NewDatabaseConnnectionPage;
import com.ibm.datatools.uom.ui.migration.internal.objadmin.editor.wizards.MigrateDataMappingPage;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWDatabaseContainer;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWIndex;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.luw.LUWTableSpace;

import java.util.List;
import java.util.Properties;

import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.junit.jupiter.api.Test;

/**
 * Object migration without the workbench: the names the mask and ignore page offers (schemas, table spaces,
 * indexes, containers of a database), the table pairs of a data migration (same schema and name first, then
 * same name) and the connection properties of a new DB2 connection.
 */
class MigrationTest {

	/**
	 * Assigned and read only by namesOfTheObjectsOfADatabase.
	 */
	private static LUWDatabase db;

	private static Schema schema(LUWDatabase database, String name) {
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName(name);
		schema.setDatabase(database);
		return schema;
	}

	private static LUWTable table(Schema schema, String name) {
		LUWTable table = LUWFactory.eINSTANCE.createLUWTable();
		table.setName(name);
		table.setSchema(schema);
		return table;
	}

	@Test
	void namesOfTheObjectsOfADatabase() {
		// The model has two schemas, an index on SALES.ORDERS, and one table space with one
		// container; no storage group is made.
		db = LUWFactory.eINSTANCE.createLUWDatabase();
		Schema sales = schema(db, "SALES"); //$NON-NLS-1$
		schema(db, "HR"); //$NON-NLS-1$
		LUWTable orders = table(sales, "ORDERS"); //$NON-NLS-1$
		LUWIndex index = LUWFactory.eINSTANCE.createLUWIndex();
		index.setName("ORDERS_IX"); //$NON-NLS-1$
		index.setSchema(sales);
		index.setTable(orders);
		LUWTableSpace ts = LUWFactory.eINSTANCE.createLUWTableSpace();
		ts.setName("USERSPACE1"); //$NON-NLS-1$
		// The table space is added to the database's list directly, while the container is joined
		// only through its table space.
		db.getTablespaces().add(ts);
		LUWDatabaseContainer container = LUWFactory.eINSTANCE.createLUWDatabaseContainer();
		container.setName("/db2/data/c1"); //$NON-NLS-1$
		container.setTableSpace(ts);

		// List equality checks order too, so SALES must come before HR, as they were created.
		assertEquals(List.of("SALES", "HR"), DatabaseUtility.findAllSchemaNames(db)); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals(List.of("USERSPACE1"), DatabaseUtility.findAllTablespaceNames(db)); //$NON-NLS-1$
		assertEquals(List.of("ORDERS_IX"), DatabaseUtility.findAllIndexNames(db)); //$NON-NLS-1$
		assertEquals(List.of("/db2/data/c1"), DatabaseUtility.findAllContainerNames(db)); //$NON-NLS-1$
		// With no storage group made, the lookup gives an empty list rather than null.
		assertEquals(List.of(), DatabaseUtility.findAllStorageGroupNames(db));
	}

	@Test
	void dataMigrationPairsTablesByName() {
		LUWDatabase source = LUWFactory.eINSTANCE.createLUWDatabase();
		Schema srcSales = schema(source, "SALES"); //$NON-NLS-1$
		Table srcOrders = table(srcSales, "ORDERS"); //$NON-NLS-1$
		Table srcItems = table(srcSales, "ITEMS"); //$NON-NLS-1$
		Table srcNotes = table(srcSales, "NOTES"); //$NON-NLS-1$
		LUWDatabase target = LUWFactory.eINSTANCE.createLUWDatabase();
		Schema archive = schema(target, "ARCHIVE"); //$NON-NLS-1$
		Schema sales = schema(target, "SALES"); //$NON-NLS-1$
		// This ARCHIVE.ORDERS comes before SALES.ORDERS in the target, yet the expected pair for
		// ORDERS is SALES.ORDERS: a same-schema match wins over an earlier same-name one.
		table(archive, "ORDERS"); //$NON-NLS-1$
		Table orders = table(sales, "ORDERS"); //$NON-NLS-1$
		Table archivedItems = table(archive, "ITEMS"); //$NON-NLS-1$

		MigrateDataMappingPage page = new MigrateDataMappingPage();
		// ARCHIVE is given first, so the pairing cannot simply take the first schema's table.
		page.setTargetSchemas(List.of(archive, sales));
		page.setSourceSchemas(List.of(srcSales));
		List<CopyDataPair> pairs = page.getTableMappingData();
		// There is one pair per source table, in source order: ORDERS, ITEMS, NOTES.
		assertEquals(3, pairs.size());
		assertSame(srcOrders, pairs.get(0).getSourceTable());
		assertSame(orders, pairs.get(0).getTargetTable()); // same schema and name
		assertSame(srcItems, pairs.get(1).getSourceTable());
		assertSame(archivedItems, pairs.get(1).getTargetTable()); // same name in another schema
		assertSame(srcNotes, pairs.get(2).getSourceTable());
		assertNull(pairs.get(2).getTargetTable()); // none: the user picks it
	}

	@Test
	void newConnectionProperties() {
		// The page is made but never shown; its properties and profile id are read straight from
		// it.
		NewDatabaseConnnectionPage page = new NewDatabaseConnnectionPage();
		Properties props = page.getProperties();
		assertEquals("DB2 UDB", props.getProperty("org.eclipse.datatools.connectivity.db.vendor")); //$NON-NLS-1$ //$NON-NLS-2$
		// The default URL names localhost on port 50000, with no database after the slash.
		assertEquals("jdbc:db2://localhost:50000/", props.getProperty("org.eclipse.datatools.connectivity.db.URL")); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals("com.ibm.db2.jcc.DB2Driver", props.getProperty("org.eclipse.datatools.connectivity.db.driverClass")); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals(NewDatabaseConnnectionPage.DB2_LUW_PROFILE_ID, page.getConnectionProfileID());
	}
}
