/*
 * Checks that removing needless objects with two option bits combined empties a schema holding one
 * table and one view.
 */
package com.ibm.datatools.bigsql.re;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.eclipse.emf.ecore.EObject;
import org.junit.jupiter.api.Test;

import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.luw.LUWView;

class BigSQLDatabaseREProviderTest {

	@Test
	void theTablesAndViewOptionsTogetherRemoveBothKinds() {
		DB2Schema schema = DB2ModelFactory.eINSTANCE.createDB2Schema();
		LUWTable table = LUWFactory.eINSTANCE.createLUWTable();
		LUWView view = LUWFactory.eINSTANCE.createLUWView();
		schema.getTables().add(table);
		schema.getTables().add(view);

		// Both option bits are passed in one value, and neither the table nor the view remains.
		new BigSQLDatabaseREProvider().removeNeedlessObjects(new EObject[] { schema }, 0x8 | 0x100);

		assertEquals(0, schema.getTables().size());
	}
}
