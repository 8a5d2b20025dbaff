/*
 * Checks that the convert-to-column-store helper's title names each selected table as
 * schema.table. With tables ITEMS and ORDERS in schema DB2INST1, the expected title lists them
 * comma-separated in selection order.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.convertcolumnstore;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWTable;

import java.util.Arrays;

import org.eclipse.jface.viewers.StructuredSelection;
import org.junit.jupiter.api.Test;

/** Convert to Column Organized on two tables is titled with the tables it converts. */
class LUWConvertColumnStoreTitleTest {

	@Test
	void theTitleNamesTheTables() {
		DB2Schema schema = DB2ModelFactory.eINSTANCE.createDB2Schema();
		schema.setName("DB2INST1"); //$NON-NLS-1$
		LUWTable items = LUWFactory.eINSTANCE.createLUWTable();
		items.setName("ITEMS"); //$NON-NLS-1$
		items.setSchema(schema);
		LUWTable orders = LUWFactory.eINSTANCE.createLUWTable();
		orders.setName("ORDERS"); //$NON-NLS-1$
		orders.setSchema(schema);
		// The selection, set in the instance initializer, is the helper's only input for the
		// title.
		LUWConvertColumnStoreCommandModelHelper helper = new LUWConvertColumnStoreCommandModelHelper() {
			{
				selection = new StructuredSelection(Arrays.asList(items, orders));
			}
		};
		// DB2INST1.ITEMS comes first and DB2INST1.ORDERS second, matching the order of the list
		// passed to StructuredSelection.
		assertEquals("Convert tables to column store: DB2INST1.ITEMS, DB2INST1.ORDERS", helper.getAdminCommandTitle()); //$NON-NLS-1$
	}
}
