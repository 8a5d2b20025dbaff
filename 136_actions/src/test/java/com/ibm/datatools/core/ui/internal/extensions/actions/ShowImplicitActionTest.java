/*
 * Opens an ER diagram of one table in a real graphical viewer and checks that Show Implicit
 * Relationships enables its menu item only when the diagram's root edit part is selected. Shared
 * platform setup comes from the ER edit-parts test. Each test keeps the shell it opens so that the
 * shell can be disposed afterwards.
 */
package com.ibm.datatools.core.ui.internal.extensions.actions;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramGraphicalViewer;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.diagram.internal.er.editparts.ERDiagramEditPartsTest;

/**
 * Show Implicit Relationships is offered on a physical ER diagram selected in its editor, not on a table of it.
 */
class ShowImplicitActionTest {

	/**
	 * Set by a test only after the diagram is built; it stays null if setup fails earlier, which
	 * close checks.
	 */
	private Shell shell;

	@BeforeAll
	static void platform() throws Exception {
		ERDiagramEditPartsTest.platform();
	}

	@AfterEach
	void close() {
		// Disposing the shell also disposes the viewer opened in it, so later tests start without
		// leftover widgets.
		if (shell != null) {
			shell.dispose();
		}
	}

	@Test
	void offeredOnAPhysicalDiagram() {
		Schema schema = ERDiagramEditPartsTest.schema();
		PersistentTable emp = ERDiagramEditPartsTest.table(schema, "EMP", "ID"); //$NON-NLS-1$ //$NON-NLS-2$
		DataDiagram diagram = ERDiagramEditPartsTest.diagram(schema);
		ERDiagramEditPartsTest.tableView(diagram, emp);
		// The viewer needs a live SWT display; Display.getDefault creates one on first use.
		shell = new Shell(Display.getDefault());
		DiagramGraphicalViewer viewer = ERDiagramEditPartsTest.open(shell, diagram);
		EditPart diagramPart = viewer.getContents();
		ShowImplicitAction action = new ShowImplicitAction();
		IAction menuItem = new Action() {
		};

		// The viewer's contents part is the edit part of the diagram itself, the one case the
		// action accepts.
		action.selectionChanged(menuItem, new StructuredSelection(diagramPart));
		assertTrue(menuItem.isEnabled());

		// A child of the diagram part (the view of the table added above) must disable the item
		// again.
		action.selectionChanged(menuItem, new StructuredSelection(diagramPart.getChildren().get(0)));
		assertFalse(menuItem.isEnabled());
	}
}
