package com.ibm.datatools.core.ui.internal.extensions.actions;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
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
 * Generate DDL (forward engineering) is offered for tables of a database model, not for objects
 * outside a database nor for an empty selection; the objects it passes to the wizard are the selection.
 */
class ForwardEngineerActionTest {

	@BeforeAll
	static void platform() throws Exception {
		ERDiagramEditPartsTest.platform();
	}

	@Test
	void tablesOfADatabaseModel() {
		Schema schema = ERDiagramEditPartsTest.schema();
		PersistentTable table = ERDiagramEditPartsTest.table(schema, "EMP", "ID"); //$NON-NLS-1$ //$NON-NLS-2$
		ForwardEngineerAction action = new ForwardEngineerAction();
		IAction menuItem = new Action() {
		};
		menuItem.setEnabled(false);

		action.selectionChanged(menuItem, new StructuredSelection(table));
		assertTrue(menuItem.isEnabled());
		assertArrayEquals(new Object[] { table }, action.getSelection());

		action.selectionChanged(menuItem, new StructuredSelection(SQLTablesFactory.eINSTANCE.createPersistentTable()));
		assertFalse(menuItem.isEnabled());

		action.selectionChanged(menuItem, StructuredSelection.EMPTY);
		assertFalse(menuItem.isEnabled());
	}
}
