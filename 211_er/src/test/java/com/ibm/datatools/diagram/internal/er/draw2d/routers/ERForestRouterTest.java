/*
 * Checks that the layer's tree router groups generalization branches by hint. Connections with the
 * same hint and target share one sub-router and one trunk, while a different hint gets a
 * sub-router of its own. The fixture places three subtypes below one supertype and lays out each
 * branch as soon as it is added.
 */
package com.ibm.datatools.diagram.internal.er.draw2d.routers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.diagram.internal.er.draw2d.feedback.ERConnectionLayerEx;
import com.ibm.datatools.diagram.internal.er.draw2d.feedback.ERTreePolylineConnection;

import org.eclipse.draw2d.ChopboxAnchor;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gmf.runtime.draw2d.ui.internal.routers.ITreeConnection;
import org.junit.jupiter.api.Test;

/** Generalizations drawn as trees: the connections to one supertype of one set meet on one trunk. */
@SuppressWarnings("restriction")
class ERForestRouterTest {

	/**
	 * Creates an 80 by 40 figure with its top-left corner at the given point and adds it to the
	 * parent.
	 */
	private static IFigure box(IFigure parent, int x, int y) {
		Figure box = new Figure();
		box.setBounds(new Rectangle(x, y, 80, 40));
		parent.add(box);
		return box;
	}

	/**
	 * layout() runs right after the connection joins the layer, so the tree router has computed
	 * its points before the test reads them.
	 */
	private static ERTreePolylineConnection branch(ERConnectionLayerEx layer, IFigure source, IFigure target, String hint) {
		ERTreePolylineConnection conn = new ERTreePolylineConnection();
		conn.setHint(hint);
		conn.setConnectionRouter(layer.getTreeRouter());
		conn.setSourceAnchor(new ChopboxAnchor(source));
		conn.setTargetAnchor(new ChopboxAnchor(target));
		layer.add(conn);
		conn.layout();
		return conn;
	}

	@Test
	void branchesOfOneSetMeetOnOneTrunk() {
		Figure diagram = new Figure();
		diagram.setBounds(new Rectangle(0, 0, 600, 400));
		ERConnectionLayerEx layer = new ERConnectionLayerEx();
		layer.setBounds(diagram.getBounds());
		// The supertype spans y 0 to 40 and the subtypes start at y 200, so the routed branches
		// run vertically between them.
		IFigure supertype = box(diagram, 160, 0);
		IFigure left = box(diagram, 0, 200);
		IFigure right = box(diagram, 320, 200);
		IFigure other = box(diagram, 480, 200);
		ERForestRouter router = (ERForestRouter) layer.getTreeRouter();

		ERTreePolylineConnection a = branch(layer, left, supertype, "set1");
		ERTreePolylineConnection b = branch(layer, right, supertype, "set1");
		ERTreePolylineConnection c = branch(layer, other, supertype, "set2");

		assertSame(router.getSubRouter(a), router.getSubRouter(b));
		assertNotSame(router.getSubRouter(a), router.getSubRouter(c));
		assertEquals(ITreeConnection.Orientation.VERTICAL, a.getOrientation());
		PointList pa = a.getPoints();
		PointList pb = b.getPoints();
		// Expects four points: one leaving the subtype's top at y 200, a bend, the shared trunk
		// point at index 2, and an end on the supertype's bottom at 0 + 40 = 40.
		assertEquals(4, pa.size());
		assertEquals(pa.getPoint(2), pb.getPoint(2), "one trunk"); //$NON-NLS-1$
		assertEquals(40, pa.getPoint(3).y, "the trunk ends on the supertype's bottom"); //$NON-NLS-1$
		assertEquals(200, pa.getPoint(0).y, "the branch leaves the subtype's top"); //$NON-NLS-1$
		assertTrue(router.getSubRouter(a).isOrthogonalTreeBranch(a, pa));

		// Removing b from the sub-router it shares with a leaves a as the only connection in it.
		router.getSubRouter(b).remove(b);
		assertEquals(1, router.getSubRouter(a).getConnectionList().size());
	}
}
