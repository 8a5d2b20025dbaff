/*
 * Checks where Add Table is offered. The test builds a schema with one table, EMP, and a diagram
 * showing a view of it. It opens that diagram in a viewer on a new shell, then asks the action
 * about the diagram's edit part and about the table's edit part.
 */
package com.ibm.datatools.diagram.er.internal.ui.actions;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramGraphicalViewer;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.diagram.internal.er.editparts.ERDiagramEditPartsTest;

/**
 * Add Table of the ER diagram's popup menu is offered on the canvas of a physical data diagram only.
 */
class AddTableActionTest {

	/**
	 * Created by the test and disposed after it, so the viewer and its widgets do not outlive the
	 * test.
	 */
	private Shell shell;

	@BeforeAll
	static void platform() throws Exception {
		ERDiagramEditPartsTest.platform();
	}

	@AfterEach
	void close() {
		if (shell != null) {
			shell.dispose();
		}
	}

	@Test
	void addTableOnThePhysicalDiagramCanvasOnly() {
		Schema schema = ERDiagramEditPartsTest.schema();
		PersistentTable emp = ERDiagramEditPartsTest.table(schema, "EMP", "ID"); //$NON-NLS-1$ //$NON-NLS-2$
		DataDiagram diagram = ERDiagramEditPartsTest.diagram(schema);
		ERDiagramEditPartsTest.tableView(diagram, emp);
		shell = new Shell(Display.getDefault());
		DiagramGraphicalViewer viewer = ERDiagramEditPartsTest.open(shell, diagram);

		// A null page is enough here, because only isSupported is called and the action is never
		// run.
		AddTableAction action = new AddTableAction(null);
		EditPart canvas = viewer.getContents();
		assertTrue(action.isSupported((IGraphicalEditPart) canvas));
		// The canvas has exactly one child, the edit part of the EMP view added above, so index 0
		// is that table.
		assertFalse(action.isSupported((IGraphicalEditPart) canvas.getChildren().get(0)));
	}
}
