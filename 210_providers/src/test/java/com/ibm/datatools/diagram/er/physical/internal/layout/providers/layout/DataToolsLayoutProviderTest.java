/*
 * Opens physical diagrams in a viewer sized 800 by 600 and checks that their tables end up not
 * overlapping. One test makes two table shapes at the same place and executes the command of
 * DataToolsLayoutProvider for the diagram's contents. The other drops two tables at the origin
 * through a DropDataObjectsRequest, whose command both fills and arranges the diagram. The first
 * test compares notation Bounds, the second compares figure bounds.
 */
package com.ibm.datatools.diagram.er.physical.internal.layout.providers.layout;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.common.core.util.ObjectAdapter;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramGraphicalViewer;
import org.eclipse.gmf.runtime.notation.Bounds;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.diagram.internal.core.editPolicies.requests.DropDataObjectsRequest;
import com.ibm.datatools.diagram.internal.er.editparts.ERDiagramEditPartsTest;

/**
 * Arrange of a physical data diagram (under Xvfb): the data tools layout places the diagram's tables
 * apart from each other.
 */
class DataToolsLayoutProviderTest {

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

	/**
	 * Reads a node's notation bounds into a draw2d rectangle. Width and height are raised to at
	 * least 1, because a shape left at its default size stores -1 there. A rectangle without area
	 * would make intersects false whatever the positions, and the overlap check would then pass
	 * regardless.
	 */
	private static Rectangle bounds(Node view) {
		Bounds b = (Bounds) view.getLayoutConstraint();
		return new Rectangle(b.getX(), b.getY(), Math.max(1, b.getWidth()), Math.max(1, b.getHeight()));
	}

	@Test
	void arrangingTheDiagramPlacesItsTablesApart() {
		Schema schema = ERDiagramEditPartsTest.schema();
		DataDiagram diagram = ERDiagramEditPartsTest.diagram(schema);
		// both tables made at the same place
		Node emp = (Node) ERDiagramEditPartsTest.tableView(diagram, ERDiagramEditPartsTest.table(schema, "EMP", "ID")); //$NON-NLS-1$ //$NON-NLS-2$
		Node dept = (Node) ERDiagramEditPartsTest.tableView(diagram, ERDiagramEditPartsTest.table(schema, "DEPT", "NO")); //$NON-NLS-1$ //$NON-NLS-2$
		shell = new Shell(Display.getDefault());
		DiagramGraphicalViewer viewer = ERDiagramEditPartsTest.open(shell, diagram);
		// The control is given a size so the viewer has an area to lay out in; flush brings the
		// edit parts and figures up to date before the layout reads them.
		viewer.getControl().setSize(800, 600);
		viewer.flush();

		// layoutEditParts only builds the command; the bounds change when it is executed on the
		// command stack below.
		Command arrange = new DataToolsLayoutProvider(true).layoutEditParts((GraphicalEditPart) viewer.getContents(),
				new ObjectAdapter("DEFAULT")); //$NON-NLS-1$
		assertNotNull(arrange);
		assertTrue(arrange.canExecute());
		viewer.getEditDomain().getCommandStack().execute(arrange);

		// Both tables began at the same place, so no overlap afterwards means the layout moved at
		// least one of them.
		assertFalse(bounds(emp).intersects(bounds(dept)));
	}

	@Test
	void theTablesOfANewOverviewDiagramLieApart() {
		Schema schema = ERDiagramEditPartsTest.schema();
		DataDiagram diagram = ERDiagramEditPartsTest.diagram(schema);
		List tables = new ArrayList();
		tables.add(ERDiagramEditPartsTest.table(schema, "CUSTOMER", "CUSTOMER_NAME")); //$NON-NLS-1$ //$NON-NLS-2$
		tables.add(ERDiagramEditPartsTest.table(schema, "ORDERS", "ORDER_CUSTOMER_ID")); //$NON-NLS-1$ //$NON-NLS-2$
		shell = new Shell(Display.getDefault());
		DiagramGraphicalViewer viewer = ERDiagramEditPartsTest.open(shell, diagram);
		viewer.getControl().setSize(800, 600);

		// an overview diagram is filled as its tables are dropped on it, at the diagram's origin, and then arranged
		DropDataObjectsRequest drop = new DropDataObjectsRequest();
		drop.setObjects(tables);
		drop.setLocation(new Point(0, 0));
		viewer.getEditDomain().getCommandStack().execute(viewer.getContents().getCommand(drop));
		// Flushing first makes the figures' bounds reflect the executed drop and arrange before
		// they are read.
		viewer.flush();

		Node customer = (Node) diagram.getChildren().get(0);
		Node orders = (Node) diagram.getChildren().get(1);
		IFigure customerFigure = ((GraphicalEditPart) viewer.getEditPartRegistry().get(customer)).getFigure();
		IFigure ordersFigure = ((GraphicalEditPart) viewer.getEditPartRegistry().get(orders)).getFigure();
		// Figure bounds carry the drawn sizes, so this check needs no minimum size the way
		// bounds() does.
		assertFalse(customerFigure.getBounds().intersects(ordersFigure.getBounds()));
	}
}
