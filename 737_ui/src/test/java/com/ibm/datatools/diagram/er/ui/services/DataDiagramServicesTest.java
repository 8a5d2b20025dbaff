/*
 * Checks that the diagram services hide and show only the column compartments of a diagram's table
 * shapes and leave the key compartment as it was. A one-table schema is put on a diagram, and its
 * table view's compartments are found by their notation type.
 */
package com.ibm.datatools.diagram.er.ui.services;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.gmf.runtime.notation.View;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.diagram.internal.er.editparts.ERDiagramEditPartsTest;

/**
 * The diagram services hide and show the compartments of one kind of all the shapes of a diagram, and no other.
 */
class DataDiagramServicesTest {

	@BeforeAll
	static void platform() throws Exception {
		ERDiagramEditPartsTest.platform();
	}

	/**
	 * Gives the first child view of the shape whose type matches, or null when none does; every
	 * child is cast to View.
	 */
	private static View compartment(View shape, String type) {
		for (Object child : shape.getChildren()) {
			if (type.equals(((View) child).getType())) {
				return (View) child;
			}
		}
		return null;
	}

	@Test
	void columnCompartmentsHiddenAndShownKeysKept() {
		Schema schema = ERDiagramEditPartsTest.schema();
		PersistentTable emp = ERDiagramEditPartsTest.table(schema, "EMP", "ID"); //$NON-NLS-1$ //$NON-NLS-2$
		DataDiagram diagram = ERDiagramEditPartsTest.diagram(schema);
		View table = ERDiagramEditPartsTest.tableView(diagram, emp);
		View columns = compartment(table, "Column.Compartment"); //$NON-NLS-1$
		View keys = compartment(table, "Key.Compartment"); //$NON-NLS-1$

		// Hiding the columns must leave the key compartment visible, so the service acts only on
		// one compartment type.
		IDataDiagramServices.INSTANCE.setColumnCompartmentVisibility(diagram, false);
		assertFalse(columns.isVisible());
		assertTrue(keys.isVisible());
		// Showing again must restore the same compartment view that was hidden.
		IDataDiagramServices.INSTANCE.setColumnCompartmentVisibility(diagram, true);
		assertTrue(columns.isVisible());
	}
}
