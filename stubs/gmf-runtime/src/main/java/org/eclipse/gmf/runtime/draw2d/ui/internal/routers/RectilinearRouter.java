// Stand-in for org.eclipse.gmf.runtime.draw2d.ui.internal.routers.RectilinearRouter of the graphical
// modelling runtime (not served): routes a connection in horizontal and vertical segments: without
// bendpoints, from the centre of one figure to the other's with one bend (or two, through the middle,
// when the figures face each other); the ends on the figures' edges.
package org.eclipse.gmf.runtime.draw2d.ui.internal.routers;

import org.eclipse.draw2d.Connection;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.draw2d.geometry.Rectangle;

public class RectilinearRouter extends ObliqueRouter {

	public void routeLine(Connection conn, int nestedRoutingDepth, PointList newLine) {
		if (newLine.size() < 2 && conn.getSourceAnchor() != null && conn.getTargetAnchor() != null) {
			newLine.removeAllPoints();
			Point source = conn.getSourceAnchor().getReferencePoint().getCopy();
			conn.translateToRelative(source);
			Point target = conn.getTargetAnchor().getReferencePoint().getCopy();
			conn.translateToRelative(target);
			newLine.addPoint(source);
			newLine.addPoint(target);
		}
		if (newLine.size() < 2) {
			return;
		}
		PointList orthogonal = new PointList();
		orthogonal.addPoint(newLine.getFirstPoint());
		for (int i = 1; i < newLine.size(); i++) {
			Point a = orthogonal.getLastPoint();
			Point b = newLine.getPoint(i);
			if (a.x != b.x && a.y != b.y) {
				if (i == newLine.size() - 1 && facing(conn)) {
					int midX = (a.x + b.x) / 2;
					orthogonal.addPoint(new Point(midX, a.y));
					orthogonal.addPoint(new Point(midX, b.y));
				} else {
					orthogonal.addPoint(new Point(b.x, a.y));
				}
			}
			orthogonal.addPoint(b);
		}
		newLine.removeAllPoints();
		newLine.addAll(orthogonal);
		resetEndPointsToEdge(conn, newLine);
		straightenEnds(newLine);
	}

	/** Whether the two figures stand side by side (no vertical overlap is needed for one bend). */
	private static boolean facing(Connection conn) {
		Rectangle s = conn.getSourceAnchor().getOwner() == null ? null : conn.getSourceAnchor().getOwner().getBounds();
		Rectangle t = conn.getTargetAnchor().getOwner() == null ? null : conn.getTargetAnchor().getOwner().getBounds();
		return s != null && t != null && (s.right() < t.x || t.right() < s.x);
	}

	/** Keeps the first and last segments horizontal or vertical after the ends moved to the edges. */
	private static void straightenEnds(PointList line) {
		if (line.size() < 3) {
			return;
		}
		align(line, 0, 1);
		align(line, line.size() - 1, line.size() - 2);
	}

	private static void align(PointList line, int end, int next) {
		Point e = line.getPoint(end);
		Point n = line.getPoint(next);
		if (e.x != n.x && e.y != n.y) {
			int beyond = next + (next - end);
			Point b = beyond >= 0 && beyond < line.size() ? line.getPoint(beyond) : null;
			if (b != null && b.x == n.x) {
				n.y = e.y;
			} else {
				n.x = e.x;
			}
			line.setPoint(n, next);
		}
	}
}
