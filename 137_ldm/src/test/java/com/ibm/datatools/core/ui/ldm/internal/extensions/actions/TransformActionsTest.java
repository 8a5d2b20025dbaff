package com.ibm.datatools.core.ui.ldm.internal.extensions.actions;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.StructuredSelection;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.diagram.internal.er.editparts.ERDiagramEditPartsTest;

/**
 * Transform to Logical Data Model is offered for the schemas and tables of a saved physical model
 * (one in a resource), not for tables held nowhere nor for an empty selection.
 */
class TransformActionsTest {

	@BeforeAll
	static void platform() throws Exception {
		ERDiagramEditPartsTest.platform();
	}

	@Test
	void toLogicalForObjectsOfAPhysicalModel() {
		Schema schema = ERDiagramEditPartsTest.schema();
		PersistentTable table = ERDiagramEditPartsTest.table(schema, "EMP", "ID"); //$NON-NLS-1$ //$NON-NLS-2$
		// a model keeps its tables as contents of its resource, beside the schema listing them
		schema.eResource().getContents().add(table);
		TransformToLogicalAction action = new TransformToLogicalAction();
		IAction menuItem = new Action() {
		};

		action.selectionChanged(menuItem, new StructuredSelection(new Object[] { schema, table }));
		assertTrue(menuItem.isEnabled());

		action.selectionChanged(menuItem, new StructuredSelection(SQLTablesFactory.eINSTANCE.createPersistentTable()));
		assertFalse(menuItem.isEnabled());

		action.selectionChanged(menuItem, StructuredSelection.EMPTY);
		assertFalse(menuItem.isEnabled());
	}
}
