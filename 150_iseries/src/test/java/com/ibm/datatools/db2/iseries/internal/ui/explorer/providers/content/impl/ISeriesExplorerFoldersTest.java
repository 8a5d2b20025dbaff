/*
 * Each test builds a Database holding a DB2Schema named SALES, with the vendor as the only
 * difference, and calls init(null) on ISeriesServerExplorerContentProviderNav before loading.
 * Loading the schema gives the folder nodes. Loading a folder gives its children, and getParent on
 * a folder leads back to the schema. A schema whose database vendor is "DB2 UDB iSeries" gets the
 * two folders; "DB2 UDB" gets none.
 */
package com.ibm.datatools.db2.iseries.internal.ui.explorer.providers.content.impl;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.db2.iseries.ui.explorer.virtual.IISeriesGlobalVariableNode;
import com.ibm.datatools.db2.iseries.ui.explorer.virtual.IISeriesMQTFolderNode;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.iSeries.ISeriesFactory;
import com.ibm.db.models.db2.iSeries.ISeriesGlobalVariable;
import com.ibm.db.models.db2.iSeries.ISeriesMaterializedQueryTable;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.junit.jupiter.api.Test;

/**
 * The Data Source Explorer's folders of iSeries schemas: Materialized Query Tables (the schema's
 * MQTs, not its tables) and Global Variables; none under schemas of other databases.
 */
class ISeriesExplorerFoldersTest {

	/**
	 * The schema is added to the database, so the provider can reach the vendor through the
	 * schema.
	 */
	private static DB2Schema schema(String vendor) {
		Database database = SQLSchemaFactory.eINSTANCE.createDatabase();
		database.setName("AS400");
		database.setVendor(vendor);
		database.setVersion("V7R1");
		DB2Schema schema = DB2ModelFactory.eINSTANCE.createDB2Schema();
		schema.setName("SALES");
		database.getSchemas().add(schema);
		return schema;
	}

	@Test
	void anISeriesSchemaShowsItsMQTsAndGlobalVariablesInTheirFolders() {
		DB2Schema schema = schema("DB2 UDB iSeries");
		ISeriesMaterializedQueryTable totals = ISeriesFactory.eINSTANCE.createISeriesMaterializedQueryTable();
		totals.setName("TOTALS");
		// An unnamed plain ISeriesTable is added next to the MQT, so the folder check below proves
		// that only MQTs are listed.
		schema.getTables().add(ISeriesFactory.eINSTANCE.createISeriesTable());
		schema.getTables().add(totals);
		ISeriesGlobalVariable region = ISeriesFactory.eINSTANCE.createISeriesGlobalVariable();
		region.setName("REGION");
		schema.getGlobalVariables().add(region);
		ISeriesServerExplorerContentProviderNav content = new ISeriesServerExplorerContentProviderNav();
		content.init(null);

		Object[] folders = content.load(schema);
		// There are exactly two folders, in this order: the MQT folder first, then global
		// variables.
		assertEquals(2, folders.length);
		assertTrue(folders[0] instanceof IISeriesMQTFolderNode);
		assertTrue(folders[1] instanceof IISeriesGlobalVariableNode);
		assertArrayEquals(new Object[] { totals }, content.load(folders[0]));
		assertArrayEquals(new Object[] { region }, content.load(folders[1]));
		// The Global Variables folder reports the schema it was made for as its parent.
		assertEquals(schema, content.getParent(folders[1]));
	}

	@Test
	void aSchemaOfAnotherDatabaseHasNoFolders() {
		ISeriesServerExplorerContentProviderNav content = new ISeriesServerExplorerContentProviderNav();
		content.init(null);
		// With vendor "DB2 UDB", load returns an empty array rather than null.
		assertEquals(0, content.load(schema("DB2 UDB")).length);
	}
}
