/*
 * Builds an LUW table under a schema of a DB2 UDB database with a given version, default
 * organization flag and ORGANIZE BY value. It then asks the column and row label providers whether
 * each one selects that table. The helper always sets the database default explicitly. The last
 * test leaves both the default and the table's organization unset to see what a fresh V10.5 model
 * gives.
 */
package com.ibm.datatools.db2.ui.providers.label;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;


import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.db.models.db2.DB2TableOrganization;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWTable;

/**
 * The label service's choice between column- and row-organized DB2 tables: the table's ORGANIZE BY,
 * or when unspecified the database's default, and only from DB2 10.5 on.
 */
class TableOrganizationLabelTest {

	@BeforeAll
	static void containment() throws Exception {
		// The platform is started once, before any table is built.
		com.ibm.datatools.db2.Platform.start();
	}

	/**
	 * defaultRow sets the database's organize-by-row default, which governs tables whose ORGANIZE
	 * BY is UNSPECIFIED.
	 */
	private static LUWTable table(String version, boolean defaultRow, DB2TableOrganization organization) {
		LUWDatabase db = LUWFactory.eINSTANCE.createLUWDatabase();
		db.setVendor("DB2 UDB");
		db.setVersion(version);
		db.setDefaultOrganizeByRow(defaultRow);
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		db.getSchemas().add(schema);
		LUWTable table = LUWFactory.eINSTANCE.createLUWTable();
		table.setOrganizeBy(organization);
		schema.getTables().add(table);
		return table;
	}

	@Test
	void anUnspecifiedTableFollowsTheDatabaseDefault() {
		DB2ColumnTableLabelProvider column = new DB2ColumnTableLabelProvider();
		DB2RowTableLabelProvider row = new DB2RowTableLabelProvider();
		// Trace: UNSPECIFIED with a row default of false falls to column organization, so only the
		// column provider selects it.
		LUWTable byDefault = table("V10.5", false, DB2TableOrganization.UNSPECIFIED_LITERAL);
		assertTrue(column.select(byDefault));
		assertFalse(row.select(byDefault));
		// An explicit ROW wins over the database's column default.
		LUWTable explicitRow = table("V10.5", false, DB2TableOrganization.ROW_LITERAL);
		assertTrue(row.select(explicitRow));
		assertFalse(column.select(explicitRow));
	}

	@Test
	void beforeTenFiveNoTableIsLabelledByOrganization() {
		// At V10.1 neither table is labelled, not even with ROW and a row default, and COLUMN at
		// V10.1 is not labelled either.
		LUWTable old = table("V10.1", true, DB2TableOrganization.ROW_LITERAL);
		assertFalse(new DB2RowTableLabelProvider().select(old));
		assertFalse(new DB2ColumnTableLabelProvider().select(table("V10.1", false, DB2TableOrganization.COLUMN_LITERAL)));
	}

	@Test
	void anUnspecifiedTableOfANewDatabaseIsRowOrganized() {
		LUWDatabase db = LUWFactory.eINSTANCE.createLUWDatabase();
		db.setVendor("DB2 UDB");
		db.setVersion("V10.5");
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		db.getSchemas().add(schema);
		// Neither setOrganizeBy nor setDefaultOrganizeByRow is called, and the model's own
		// defaults must still lead to row organization.
		LUWTable table = LUWFactory.eINSTANCE.createLUWTable();
		schema.getTables().add(table);
		assertTrue(new DB2RowTableLabelProvider().select(table));
	}
}
