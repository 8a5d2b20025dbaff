/*
 * Checks that a table dropped onto a physical data diagram that already shows another keeps its
 * drop point as its position. The diagram is opened in a real SWT shell through the shared helpers
 * of ERDiagramEditPartsTest. Each drop is a DropObjectsRequest turned into a command by the
 * diagram's contents edit part and run on the edit domain's command stack. The shell is disposed
 * in the finally block whatever the outcome.
 */
package com.ibm.datatools.diagram.er.physical.internal.layout.providers.layout;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Collections;

import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramGraphicalViewer;
import org.eclipse.gmf.runtime.diagram.ui.requests.DropObjectsRequest;
import org.eclipse.gmf.runtime.notation.Bounds;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.diagram.internal.er.editparts.ERDiagramEditPartsTest;

/** A table dropped from the explorers on a physical data diagram that shows another (under Xvfb): it stays where it is dropped. */
class DroppedTableLayoutTest {

	@BeforeAll
	static void platform() throws Exception {
		// Platform setup shared with the edit part tests, run once before any test here.
		ERDiagramEditPartsTest.platform();
	}

	private static void drop(DiagramGraphicalViewer viewer, Object table, int x, int y) {
		DropObjectsRequest drop = new DropObjectsRequest();
		drop.setObjects(Collections.singletonList(table));
		drop.setLocation(new Point(x, y));
		viewer.getEditDomain().getCommandStack().execute(viewer.getContents().getCommand(drop));
		// Brings the viewer's edit parts up to date with the model before the next drop or the
		// check reads it.
		viewer.flush();
	}

	@Test
	void aSecondTableDroppedStaysAtItsDropPoint() {
		Schema schema = ERDiagramEditPartsTest.schema();
		DataDiagram diagram = ERDiagramEditPartsTest.diagram(schema);
		Shell shell = new Shell(Display.getDefault());
		try {
			DiagramGraphicalViewer viewer = ERDiagramEditPartsTest.open(shell, diagram);
			// Both drop points, (200, 100) and (500, 150), lie inside this 800 by 600 control.
			viewer.getControl().setSize(800, 600);
			drop(viewer, ERDiagramEditPartsTest.table(schema, "CUSTOMER", "ID"), 200, 100); //$NON-NLS-1$ //$NON-NLS-2$
			drop(viewer, ERDiagramEditPartsTest.table(schema, "ORDERS", "ORDER_ID"), 500, 150); //$NON-NLS-1$ //$NON-NLS-2$

			Bounds orders = (Bounds) ((Node) diagram.getChildren().get(1)).getLayoutConstraint();
			// Fails if anything, such as a layout run after the drop, moved ORDERS off (500, 150).
			assertEquals(new Point(500, 150), new Point(orders.getX(), orders.getY()));
		} finally {
			shell.dispose();
		}
	}
}
