/*
 * Builds figures only, with no diagram model: a 600 by 400 area, a supertype box at (160, 0) and
 * two subtype boxes at y 200. Both are joined to the supertype by tree connections with the same
 * hint, routed by the layer's tree router. Branch a's routed points are frozen as its constraint.
 * The policy's move-bendpoint feedback is then driven on a bare connection edit part, and both
 * branches are checked to lie horizontally afterwards.
 */
package com.ibm.datatools.diagram.logical.internal.ie.editpolicies;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.diagram.internal.er.draw2d.feedback.ERConnectionLayerEx;
import com.ibm.datatools.diagram.internal.er.draw2d.feedback.ERTreePolylineConnection;
import com.ibm.datatools.diagram.internal.er.draw2d.routers.ERForestRouter;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.AbsoluteBendpoint;
import org.eclipse.gmf.runtime.gef.ui.figures.SlidableAnchor;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.editparts.AbstractConnectionEditPart;
import org.eclipse.gef.requests.BendpointRequest;
import org.eclipse.gmf.runtime.draw2d.ui.internal.routers.ITreeConnection;
import org.junit.jupiter.api.Test;

/**
 * A generalization tree's trunk dragged beside the supertype turns the tree: its branches then leave the
 * subtypes sideways and meet a horizontal trunk.
 */
@SuppressWarnings("restriction")
class IETreeConnectionBendpointEditPolicyTest {

	private static IFigure box(IFigure parent, int x, int y) {
		Figure box = new Figure();
		// Every box is 80 by 40, so the supertype spans x 160 to 240, the two values checked at
		// the end.
		box.setBounds(new Rectangle(x, y, 80, 40));
		parent.add(box);
		return box;
	}

	private static ERTreePolylineConnection branch(ERConnectionLayerEx layer, IFigure source, IFigure target) {
		ERTreePolylineConnection conn = new ERTreePolylineConnection();
		conn.setHint("set"); //$NON-NLS-1$
		conn.setConnectionRouter(layer.getTreeRouter());
		conn.setSourceAnchor(new SlidableAnchor(source));
		conn.setTargetAnchor(new SlidableAnchor(target));
		layer.add(conn);
		// Routing now fills getPoints, which the test copies into a constraint below.
		conn.layout();
		return conn;
	}

	@Test
	void theTrunkDraggedBesideTheSupertypeTurnsTheTree() {
		Figure diagram = new Figure();
		diagram.setBounds(new Rectangle(0, 0, 600, 400));
		ERConnectionLayerEx layer = new ERConnectionLayerEx();
		layer.setBounds(diagram.getBounds());
		IFigure supertype = box(diagram, 160, 0);
		final ERTreePolylineConnection a = branch(layer, box(diagram, 0, 200), supertype);
		ERTreePolylineConnection b = branch(layer, box(diagram, 320, 200), supertype);
		// With the supertype above both subtypes, the tree starts vertical.
		assertEquals(ITreeConnection.Orientation.VERTICAL, a.getOrientation());
		List<AbsoluteBendpoint> constraint = new ArrayList<AbsoluteBendpoint>();
		PointList points = a.getPoints();
		// Each routed point becomes an absolute bendpoint, so the drag below moves the point at
		// its index in this list.
		for (int i = 0; i < points.size(); i++) {
			constraint.add(new AbsoluteBendpoint(points.getPoint(i)));
		}
		a.setRoutingConstraint(constraint);

		AbstractConnectionEditPart host = new AbstractConnectionEditPart() {
			protected IFigure createFigure() {
				return a;
			}

			protected void createEditPolicies() {
			}
		};
		IETreeConnectionBendpointEditPolicy policy = new IETreeConnectionBendpointEditPolicy() {
			{
				// An instance initializer gives the inherited handles field an empty list, as no
				// selection handles were ever made for this bare host.
				handles = new ArrayList();
			}
		};
		policy.setHost(host);
		BendpointRequest drag = new BendpointRequest();
		drag.setType(RequestConstants.REQ_MOVE_BENDPOINT);
		drag.setSource(host);
		drag.setIndex(2);
		// Point 2 dragged to (40, 20): y 20 lies within the supertype's 0 to 40 height and x 40
		// lies left of its left side at 160, so the trunk sits beside it.
		drag.setLocation(new Point(40, 20));
		policy.showSourceFeedback(drag);

		ERForestRouter router = (ERForestRouter) layer.getTreeRouter();
		// The sub-router holding a no longer lays it out top-down.
		assertFalse(router.getSubRouter(a).isTopDown(a));
		assertEquals(ITreeConnection.Orientation.HORIZONTAL, b.getOrientation());
		// b is laid out again so its points follow the new orientation.
		b.layout();
		PointList turned = b.getPoints();
		// Points 1 and 2 share an x, so that segment is vertical.
		assertEquals(turned.getPoint(2).x, turned.getPoint(1).x, "the shoulder runs along the trunk's side"); //$NON-NLS-1$
		assertTrue(turned.getPoint(3).x == 160 || turned.getPoint(3).x == 240, "the trunk ends on the supertype's side: " + turned); //$NON-NLS-1$
	}
}
