/*
 * Builds mappings whose inputs are a table, its columns or both, hands each mapping to
 * SQLModelHelper and checks the merged database it returns. The fixture is one schema SRC with its
 * own database, holding CUSTOMER with columns ID and NAME. copiedTable asserts that the copy has
 * exactly one table in its first schema, so each test only has to count that table's columns.
 */
package com.ibm.datatools.metadata.mapping.edit.action.expression;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.datatools.metadata.mapping.model.MSLFactory;
import com.ibm.datatools.metadata.mapping.model.MSLMapping;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.junit.jupiter.api.Test;

/**
 * The copy of a mapping's input tables that the expression builder checks an expression against: each table
 * once, with each of its columns once, however many of the mapping's inputs come from it.
 */
class SQLModelHelperTest {

	private final Table customer = SQLTablesFactory.eINSTANCE.createPersistentTable();
	private final Column id = column("ID");
	private final Column name = column("NAME");

	/**
	 * Links the model together: the schema gets a database, the table gets the schema, and each
	 * column gets CUSTOMER as its table.
	 */
	SQLModelHelperTest() {
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("SRC");
		schema.setDatabase(SQLSchemaFactory.eINSTANCE.createDatabase());
		customer.setName("CUSTOMER");
		customer.setSchema(schema);
		id.setTable(customer);
		name.setTable(customer);
	}

	private static Column column(String columnName) {
		Column column = SQLTablesFactory.eINSTANCE.createColumn();
		column.setName(columnName);
		return column;
	}

	/**
	 * Adds the inputs to a new mapping in the given order before asking for the merged database;
	 * the one-table assertion is shared by both tests.
	 */
	private static Table copiedTable(Object... inputs) {
		MSLMapping mapping = MSLFactory.eINSTANCE.createMSLMapping();
		for (Object input : inputs)
			mapping.getInputs().add(input);
		Database copy = new SQLModelHelper(mapping).getMergedDatabase();
		Schema schema = (Schema) copy.getSchemas().get(0);
		assertEquals(1, schema.getTables().size());
		return (Table) schema.getTables().get(0);
	}

	@Test
	void aTableAndOneOfItsColumnsGiveOneTable() {
		// CUSTOMER and its ID column as inputs: the table brings both of its columns and ID is not
		// added a second time, so the count is 2, not 3.
		assertEquals(2, copiedTable(customer, id).getColumns().size());
	}

	@Test
	void twoColumnsOfATableGiveEachColumnOnce() {
		// Only the two columns as inputs: their common table appears once, with each column once.
		assertEquals(2, copiedTable(id, name).getColumns().size());
	}
}
