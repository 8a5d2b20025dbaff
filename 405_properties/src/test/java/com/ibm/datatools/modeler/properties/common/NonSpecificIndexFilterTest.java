package com.ibm.datatools.modeler.properties.common;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsFactory;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.modeler.properties.TestPlatform;
import com.ibm.datatools.modeler.properties.table.ColumnDataTypeFieldExtensionPoint;

/**
 * The index sections' filter reads the user interface contexts of the core UI (runtimeUIContext) and the columns
 * table of a table's properties the data type fields contributed to this plug-in (columnDataTypeFields): both points
 * are declared, so with nothing contributed an index gets the sections and the columns table no extra field.
 */
class NonSpecificIndexFilterTest {

	@BeforeAll
	static void platform() throws Exception {
		TestPlatform.start();
	}

	@Test
	void indexesGetTheirSectionsAndColumnsNoExtraField() {
		assertTrue(new NonSpecificIndexFilter().select(SQLConstraintsFactory.eINSTANCE.createIndex()));
		assertFalse(new NonSpecificIndexFilter().select(SQLTablesFactory.eINSTANCE.createPersistentTable()));
		assertTrue(ColumnDataTypeFieldExtensionPoint.getInstance().getColumnDataTypeFields().isEmpty());
	}
}
