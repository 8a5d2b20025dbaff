package com.ibm.datatools.diagram.internal.er.draw2d.routers;

import com.ibm.datatools.diagram.internal.er.draw2d.IntersectionPoint;
import com.ibm.datatools.diagram.internal.er.draw2d.feedback.ERFeedbackConnection;
import com.ibm.datatools.diagram.internal.er.draw2d.feedback.ERPolylineConnection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.draw2d.Connection;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gmf.runtime.draw2d.ui.internal.routers.RectilinearRouter;

/**
 * The rectilinear router of ER diagrams. While a shape is moved, the feedback connection of each
 * of its relationships is routed here and kept for its master connection (the command setting the
 * bounds then stores the feedback's points as the relationship's bendpoints); routing the master
 * again drops it. A relationship's line is hidden where it passes over other shapes: its points
 * carry where it crosses them.
 */
public class ERRectilinearRouter extends RectilinearRouter {

	private final Map feedbacks = new HashMap();

	public void routeLine(Connection conn, int nestedRoutingDepth, PointList newLine) {
		super.routeLine(conn, nestedRoutingDepth, newLine);
		if (conn instanceof ERFeedbackConnection) {
			ERFeedbackConnection feedback = (ERFeedbackConnection) conn;
			feedback.setNewPoints(newLine.getCopy());
			if (feedback.getMasterConnection() != null) {
				feedbacks.put(feedback.getMasterConnection(), feedback);
			}
		}
	}

	public void route(Connection conn) {
		super.route(conn);
		if (!(conn instanceof ERFeedbackConnection)) {
			feedbacks.remove(conn);
			if (conn instanceof ERPolylineConnection) {
				((ERPolylineConnection) conn).setIntersectionPoints(getIntersectionPoints(conn));
			}
		}
	}

	public void remove(Connection conn) {
		feedbacks.remove(conn);
		super.remove(conn);
	}

	/** Whether a feedback connection was routed for the connection since it was last routed. */
	public boolean hasFeedback(Connection conn) {
		return feedbacks.containsKey(conn);
	}

	public ERFeedbackConnection getFeedback(Connection conn) {
		return (ERFeedbackConnection) feedbacks.get(conn);
	}

	/**
	 * The connection's points with, in order along each segment, an intersection point where it
	 * enters and where it leaves each other shape beside the two it joins.
	 */
	protected List getIntersectionPoints(Connection conn) {
		PointList points = conn.getPoints();
		List result = new ArrayList();
		List obstacles = obstacles(conn);
		for (int i = 0; i < points.size(); i++) {
			Point p = points.getPoint(i);
			if (i > 0) {
				result.addAll(crossings(points.getPoint(i - 1), p, obstacles));
			}
			result.add(p);
		}
		return result;
	}

	/** The bounds of the shapes beside the connection's ends, in the connection's coordinates. */
	private static List obstacles(Connection conn) {
		List result = new ArrayList();
		IFigure source = conn.getSourceAnchor() == null ? null : conn.getSourceAnchor().getOwner();
		IFigure target = conn.getTargetAnchor() == null ? null : conn.getTargetAnchor().getOwner();
		IFigure layer = source == null ? null : source.getParent();
		if (layer == null) {
			return result;
		}
		for (Iterator i = layer.getChildren().iterator(); i.hasNext();) {
			IFigure shape = (IFigure) i.next();
			if (shape != source && shape != target && shape.isVisible()) {
				Rectangle r = shape.getBounds().getCopy();
				shape.translateToAbsolute(r);
				conn.translateToRelative(r);
				result.add(r);
			}
		}
		return result;
	}

	/** Where a horizontal or vertical segment enters and leaves each shape, in its direction. */
	private static List crossings(Point a, Point b, List obstacles) {
		List found = new ArrayList();
		for (Iterator i = obstacles.iterator(); i.hasNext();) {
			Rectangle r = (Rectangle) i.next();
			if (a.y == b.y && a.y > r.y && a.y < r.bottom()) {
				int lo = Math.min(a.x, b.x);
				int hi = Math.max(a.x, b.x);
				if (lo < r.x && hi > r.right()) {
					boolean forward = a.x < b.x;
					found.add(new IntersectionPoint(forward ? r.x : r.right(), a.y, r));
					found.add(new IntersectionPoint(forward ? r.right() : r.x, a.y, r));
				}
			} else if (a.x == b.x && a.x > r.x && a.x < r.right()) {
				int lo = Math.min(a.y, b.y);
				int hi = Math.max(a.y, b.y);
				if (lo < r.y && hi > r.bottom()) {
					boolean forward = a.y < b.y;
					found.add(new IntersectionPoint(a.x, forward ? r.y : r.bottom(), r));
					found.add(new IntersectionPoint(a.x, forward ? r.bottom() : r.y, r));
				}
			}
		}
		final boolean horizontal = a.y == b.y;
		final boolean forward = horizontal ? a.x < b.x : a.y < b.y;
		java.util.Collections.sort(found, new java.util.Comparator() {
			public int compare(Object o1, Object o2) {
				int d = horizontal ? ((Point) o1).x - ((Point) o2).x : ((Point) o1).y - ((Point) o2).y;
				return forward ? d : -d;
			}
		});
		return found;
	}
}
