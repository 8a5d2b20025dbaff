/*
 * Builds a DBD of four segments, fills the diagram page from it and reads the page's private
 * viewer by reflection. It then checks the edit parts and connections, gives the diagram figure a
 * size and compares the laid-out bounds of each segment's figure. The shell is disposed even when
 * an assertion fails.
 */
package com.ibm.datatools.db2.cac.ui.wizards.ims;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.cac.models.ims.classicIMS.ClassicIMSFactory;
import com.ibm.datatools.cac.models.ims.classicIMS.DBD;
import com.ibm.datatools.cac.models.ims.classicIMS.Segment;
import com.ibm.datatools.db2.cac.ui.wizards.ims.diagram.parts.DiagramEditPart;
import com.ibm.datatools.db2.cac.ui.wizards.ims.diagram.parts.TableEditPart;

import java.lang.reflect.Field;

import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

/** The IMS table wizard's diagram page: the segment hierarchy of a DBD, each parent centred above its children. */
class TableDBDWizardDiagrammingPageTest {

	/**
	 * Adds the new segment to its parent's leaves only; the child's own parent link is left unset.
	 */
	private static Segment segment(String name, Segment parent) {
		Segment s = ClassicIMSFactory.eINSTANCE.createSegment();
		s.setName(name);
		if (parent != null)
			parent.getLeaves().add(s);
		return s;
	}

	/**
	 * Casts each diagram child to TableEditPart, so a child of any other kind throws
	 * ClassCastException; a missing name fails with the segment name as the message.
	 */
	private static TableEditPart part(DiagramEditPart diagram, String name) {
		for (Object child : diagram.getChildren())
			if (((TableEditPart) child).getName().equals(name))
				return (TableEditPart) child;
		throw new AssertionError(name);
	}

	@Test
	void theSegmentsAreDrawnAsATreeUnderTheRoot() throws Exception {
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		try {
			DBD dbd = ClassicIMSFactory.eINSTANCE.createDBD();
			Segment root = segment("PARTROOT", null);
			dbd.setRoot(root);
			segment("STANINFO", root);
			Segment stock = segment("STOKSTAT", root);
			segment("CYCCOUNT", stock);

			TableDBDWizardDiagrammingPage page = new TableDBDWizardDiagrammingPage();
			page.createControl(shell);
			page.populateDiagram(dbd);
			// The page keeps its viewer private, so the test reaches it through the declared
			// field.
			Field f = TableDBDWizardDiagrammingPage.class.getDeclaredField("viewer");
			f.setAccessible(true);
			GraphicalViewer viewer = (GraphicalViewer) f.get(page);
			// The diagram edit part is the first child of the viewer's root edit part.
			DiagramEditPart diagram = (DiagramEditPart) viewer.getRootEditPart().getChildren().get(0);
			assertEquals(4, diagram.getChildren().size());
			assertEquals("PARTROOT", diagram.getRootTableEditPart().getName());
			// PARTROOT has two children, STANINFO and STOKSTAT, so two connections leave it;
			// CYCCOUNT hangs from STOKSTAT.
			assertEquals(2, diagram.getRootTableEditPart().getSourceConnections().size());

			// Bounds are only laid out once the figure has a size and is validated; read before
			// this, they would not reflect the tree layout.
			diagram.getFigure().setSize(600, 400);
			diagram.getFigure().validate();
			Rectangle rootBox = part(diagram, "PARTROOT").getFigure().getBounds();
			Rectangle staninfo = part(diagram, "STANINFO").getFigure().getBounds();
			Rectangle stokstat = part(diagram, "STOKSTAT").getFigure().getBounds();
			Rectangle cyccount = part(diagram, "CYCCOUNT").getFigure().getBounds();
			assertTrue(rootBox.y < staninfo.y && staninfo.y == stokstat.y && stokstat.y < cyccount.y);
			assertTrue(staninfo.x < stokstat.x);
			// The root sits midway between its two children, using integer division: with STANINFO
			// at x 10 and STOKSTAT at x 210 the root is at 10 + 200 / 2 = 110.
			assertEquals(staninfo.x + (stokstat.x - staninfo.x) / 2, rootBox.x);
			// CYCCOUNT is STOKSTAT's only child, so centring puts it at the same x.
			assertEquals(cyccount.x, stokstat.x);
		} finally {
			shell.dispose();
		}
	}
}
