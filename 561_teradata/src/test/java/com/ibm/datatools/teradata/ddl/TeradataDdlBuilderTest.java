/*
 * Builds model objects with the SQL model factories and checks two outputs of TeradataDdlBuilder:
 * the COMMENT ON statement for a distinct user-defined type, and the default value written for a
 * date column.
 */
package com.ibm.datatools.teradata.ddl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.datatools.modelbase.sql.datatypes.DistinctUserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesFactory;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.junit.jupiter.api.Test;

/** Statements and clauses that the DDL builder writes. */
class TeradataDdlBuilderTest {

	private final TeradataDdlBuilder builder = new TeradataDdlBuilder(null);

	@Test
	void typeCommentsAndNullDatetimeDefaultsAreValidSql() {
		DistinctUserDefinedType type = SQLDataTypesFactory.eINSTANCE.createDistinctUserDefinedType();
		type.setName("EURO");
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("SYSUDTLIB");
		type.setSchema(schema);
		type.setDescription("money");
		// The type is named by its schema and name, SYSUDTLIB.EURO. The description is set so that
		// there is a comment to write.
		assertTrue(builder.commentOn(type, false, true).startsWith("COMMENT ON TYPE SYSUDTLIB.EURO IS"));

		Column column = SQLTablesFactory.eINSTANCE.createColumn();
		column.setContainedType(SQLDataTypesFactory.eINSTANCE.createDateDataType());
		column.setDefaultValue("null");
		// A lowercase "null" default on a date column comes back as the keyword NULL.
		assertEquals("NULL", builder.getDefaultValue(column));
	}
}
