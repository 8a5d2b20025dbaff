package com.ibm.datatools.diagram.er.physical.internal.layout.providers.layout;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.datatools.modelbase.sql.schema.Schema;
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
		viewer.getControl().setSize(800, 600);
		viewer.flush();

		Command arrange = new DataToolsLayoutProvider(true).layoutEditParts((GraphicalEditPart) viewer.getContents(),
				new ObjectAdapter("DEFAULT")); //$NON-NLS-1$
		assertNotNull(arrange);
		assertTrue(arrange.canExecute());
		viewer.getEditDomain().getCommandStack().execute(arrange);

		assertFalse(bounds(emp).intersects(bounds(dept)));
	}
}
