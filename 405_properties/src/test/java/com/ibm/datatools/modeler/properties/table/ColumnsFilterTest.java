/*
 * Checks ColumnsFilter, which decides whether the generic column table applies to an element. For
 * a database with the vendor and version set here, a table made by createLUWHadoopTable is
 * rejected, while a plain persistent table in the same schema is accepted.
 */
package com.ibm.datatools.modeler.properties.table;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.modeler.properties.TestPlatform;
import com.ibm.db.models.db2.luw.LUWFactory;

/** The generic column table leaves a Big SQL Hadoop table (a table of the DB2 model) to the DB2 column table. */
class ColumnsFilterTest {

	@BeforeAll
	static void platform() throws Exception {
		TestPlatform.start();
	}

	@Test
	void aHadoopTableGetsOnlyTheDB2ColumnTable() {
		Database bigSql = SQLSchemaFactory.eINSTANCE.createDatabase();
		bigSql.setVendor("Big SQL");
		bigSql.setVersion("3.0");
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		// Both tables reach the database through the same schema, so the vendor cannot be what
		// separates them; only the table's type differs.
		schema.setDatabase(bigSql);
		BaseTable hadoop = LUWFactory.eINSTANCE.createLUWHadoopTable();
		hadoop.setSchema(schema);
		BaseTable plain = SQLTablesFactory.eINSTANCE.createPersistentTable();
		plain.setSchema(schema);

		assertFalse(new ColumnsFilter().select(hadoop));
		assertTrue(new ColumnsFilter().select(plain));
	}
}
