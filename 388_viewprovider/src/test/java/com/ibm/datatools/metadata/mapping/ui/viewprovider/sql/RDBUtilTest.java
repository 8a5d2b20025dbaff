package com.ibm.datatools.metadata.mapping.ui.viewprovider.sql;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Arrays;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.junit.jupiter.api.Test;

/** The SQL sources and targets of a mapping unfold from database to schemas, tables and columns (the label provider takes the workbench's images, so it runs in the workbench only). */
class RDBUtilTest {

	@Test
	void databasesUnfoldToSchemasTablesAndColumns() {
		Database database = SQLSchemaFactory.eINSTANCE.createDatabase();
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		database.getSchemas().add(schema);
		PersistentTable table = SQLTablesFactory.eINSTANCE.createPersistentTable();
		schema.getTables().add(table);
		Column id = SQLTablesFactory.eINSTANCE.createColumn();
		id.setName("ID"); //$NON-NLS-1$
		table.getColumns().add(id);

		assertEquals(Arrays.asList(schema), RDBUtil.getChildren(database));
		assertEquals(Arrays.asList(table), RDBUtil.getChildren(schema));
		assertEquals(Arrays.asList(id), RDBUtil.getChildren(table));
		assertNull(RDBUtil.getChildren(id), "a column is a leaf"); //$NON-NLS-1$
	}
}
