/*
 * Checks the z/OS editability property tester: a z/OS table and a plain view can be edited, while
 * an alias naming no table cannot.
 */
package com.ibm.datatools.sqltools.data.db2.zseries;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.zSeries.ZSeriesFactory;

import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.junit.jupiter.api.Test;

/** The table data of DB2 for z/OS: which tables' data can be edited. */
class ZSeriesTableDataTest {

	@Test
	void tablesAndViewsAreEditableAliasesNot() {
		ZSeriesTableEditabilityPropertyTester tester = new ZSeriesTableEditabilityPropertyTester();
		// Only the object and the "editability" property matter here; the arguments and expected
		// value are empty or null.
		assertTrue(tester.test(ZSeriesFactory.eINSTANCE.createZSeriesTable(), "editability", new Object[0], null));
		assertTrue(tester.test(SQLTablesFactory.eINSTANCE.createViewTable(), "editability", new Object[0], null));
		assertFalse(tester.test(DB2ModelFactory.eINSTANCE.createDB2Alias(), "editability", new Object[0], null));
	}
}
