/*
 * Builds result tables of INTEGER columns through the EMF factories and checks two ModelUtil
 * operations: getCopy keeps the column count, and getTableColumnTypeSig gives repeated names
 * distinct suffixes.
 */
package com.ibm.datatools.routines.core.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PrimitiveType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesFactory;
import org.eclipse.datatools.modelbase.sql.routines.RoutineResultTable;
import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesFactory;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.junit.jupiter.api.Test;

/** Result tables of routines: their copies and the column signature of a function's return table. */
class ModelUtilCopyTest {

	/**
	 * Sets both the primitive type and the name "INTEGER"; the name is the type text that appears
	 * in the expected signature.
	 */
	private static Column column(String name) {
		Column column = SQLTablesFactory.eINSTANCE.createColumn();
		column.setName(name);
		PredefinedDataType type = SQLDataTypesFactory.eINSTANCE.createIntegerDataType();
		type.setPrimitiveType(PrimitiveType.INTEGER_LITERAL);
		type.setName("INTEGER");
		column.setContainedType(type);
		return column;
	}

	/**
	 * Two columns go in, so the copy must hold exactly two, no more and no fewer.
	 */
	@Test
	void theCopyOfAResultTableHoldsEachColumnOnce() {
		RoutineResultTable table = SQLRoutinesFactory.eINSTANCE.createRoutineResultTable();
		table.getColumns().add(column("ID"));
		table.getColumns().add(column("NAME"));
		assertEquals(2, ModelUtil.getCopy(table).getColumns().size());
	}

	@Test
	void repeatedLongColumnNamesGetDistinctSuffixes() {
		RoutineResultTable table = SQLRoutinesFactory.eINSTANCE.createRoutineResultTable();
		table.getColumns().add(column("ABCDEFGHIJ"));
		table.getColumns().add(column("ABCDEFGHIJ"));
		table.getColumns().add(column("ABCDEFGHIJ"));
		// The first name fits whole within the length 10. Its repeats are cut to eight characters
		// so that a one-digit count keeps them at ten: ABCDEFGH1, then ABCDEFGH2.
		assertEquals("ABCDEFGHIJ INTEGER,ABCDEFGH1 INTEGER,ABCDEFGH2 INTEGER",
				ModelUtil.getTableColumnTypeSig(table, true, false, 10, 5));
	}
}
