// Stand-in for org.eclipse.gmf.runtime.draw2d.ui.internal.routers.ObliqueRouter of the graphical
// modelling runtime (not served): routes a connection through its bendpoints (draw2d's bendpoint router,
// served 3.2), its ends put on the edges of the figures it joins, toward the next point.
package org.eclipse.gmf.runtime.draw2d.ui.internal.routers;

import java.util.Iterator;
import java.util.List;

import org.eclipse.draw2d.Bendpoint;
import org.eclipse.draw2d.BendpointConnectionRouter;
import org.eclipse.draw2d.Connection;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PointList;

public class ObliqueRouter extends BendpointConnectionRouter {

	public void route(Connection conn) {
		PointList points = calculateBendPoints(conn);
		routeLine(conn, 0, points);
		conn.setPoints(points);
	}

	/** The points of the connection: its ends' reference points and its bendpoints between. */
	protected PointList calculateBendPoints(Connection conn) {
		PointList points = new PointList();
		if (conn.getSourceAnchor() == null || conn.getTargetAnchor() == null) {
			return points;
		}
		Point source = conn.getSourceAnchor().getReferencePoint().getCopy();
		conn.translateToRelative(source);
		points.addPoint(source);
		List bendpoints = (List) getConstraint(conn);
		if (bendpoints != null) {
			for (Iterator i = bendpoints.iterator(); i.hasNext();) {
				Point p = ((Bendpoint) i.next()).getLocation().getCopy();
				points.addPoint(p);
			}
		}
		Point target = conn.getTargetAnchor().getReferencePoint().getCopy();
		conn.translateToRelative(target);
		points.addPoint(target);
		return points;
	}

	/** Lays out the line (its ends on the figures' edges). */
	public void routeLine(Connection conn, int nestedRoutingDepth, PointList newLine) {
		resetEndPointsToEdge(conn, newLine);
	}

	/** Puts the line's ends where the anchors meet it: each anchor's location toward the next point. */
	protected void resetEndPointsToEdge(Connection conn, PointList newLine) {
		if (newLine.size() < 2 || conn.getSourceAnchor() == null || conn.getTargetAnchor() == null) {
			return;
		}
		Point towardSource = newLine.getPoint(1).getCopy();
		conn.translateToAbsolute(towardSource);
		Point start = conn.getSourceAnchor().getLocation(towardSource).getCopy();
		conn.translateToRelative(start);
		Point towardTarget = newLine.getPoint(newLine.size() - 2).getCopy();
		conn.translateToAbsolute(towardTarget);
		Point end = conn.getTargetAnchor().getLocation(towardTarget).getCopy();
		conn.translateToRelative(end);
		newLine.setPoint(start, 0);
		newLine.setPoint(end, newLine.size() - 1);
	}
}
