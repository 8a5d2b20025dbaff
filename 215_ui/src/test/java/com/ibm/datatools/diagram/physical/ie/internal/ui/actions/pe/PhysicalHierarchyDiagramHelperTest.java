/*
 * Checks which children PhysicalHierarchyDiagramHelper offers for a schema when an IE overview
 * diagram is made: the persistent tables in name order, with the temporary table left out. The
 * schema and tables come from the ER edit part tests' helpers, after their platform setup.
 */
package com.ibm.datatools.diagram.physical.ie.internal.ui.actions.pe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.datatools.modelbase.sql.tables.TemporaryTable;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.diagram.internal.er.editparts.ERDiagramEditPartsTest;

/** What the new IE overview diagram of a schema offers to show. */
class PhysicalHierarchyDiagramHelperTest {

	@BeforeAll
	static void platform() throws Exception {
		ERDiagramEditPartsTest.platform();
	}

	@Test
	void overviewOffersTheSchemaTablesByNameWithoutTemporaryTables() {
		Schema schema = ERDiagramEditPartsTest.schema();
		// Added first yet expected second: CUSTOMER sorts before orders, so the result does not
		// follow insertion order.
		ERDiagramEditPartsTest.table(schema, "orders", "ID"); //$NON-NLS-1$ //$NON-NLS-2$
		PersistentTable customer = ERDiagramEditPartsTest.table(schema, "CUSTOMER", "ID"); //$NON-NLS-1$ //$NON-NLS-2$
		// A temporary table in the same schema, which must not appear among the helper's children.
		TemporaryTable temp = SQLTablesFactory.eINSTANCE.createTemporaryTable();
		temp.setName("ALL_TEMP"); //$NON-NLS-1$
		schema.getTables().add(temp);

		PhysicalHierarchyDiagramHelper helper = new PhysicalHierarchyDiagramHelper();
		List children = helper.getChildren(schema);
		// Two of the three tables remain, because the temporary one is dropped.
		assertEquals(2, children.size());
		assertEquals(customer, children.get(0));
		assertEquals("orders", ((PersistentTable) children.get(1)).getName()); //$NON-NLS-1$
		// A table counts as a leaf, so the overview does not descend into it.
		assertTrue(helper.isLeafObject(customer));
	}
}
