// Stand-in for org.eclipse.gmf.runtime.draw2d.ui.geometry.PointListUtilities of the graphical modelling
// runtime (not served): points along a polyline.
package org.eclipse.gmf.runtime.draw2d.ui.geometry;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PointList;

public class PointListUtilities {

	private PointListUtilities() {
	}

	/**
	 * The point on the polyline (from its segment fromLine on) at a distance along it: a percentage of
	 * its length when relative, else an absolute length.
	 */
	public static Point calculatePointRelativeToLine(PointList points, int fromLine, int distance, boolean relative) {
		if (points.size() == 0) {
			return new Point();
		}
		double total = 0;
		for (int i = Math.max(1, fromLine + 1); i < points.size(); i++) {
			total += points.getPoint(i - 1).getDistance(points.getPoint(i));
		}
		double wanted = relative ? total * distance / 100.0 : distance;
		for (int i = Math.max(1, fromLine + 1); i < points.size(); i++) {
			Point a = points.getPoint(i - 1);
			Point b = points.getPoint(i);
			double d = a.getDistance(b);
			if (wanted <= d && d > 0) {
				return new Point(a.x + (int) Math.round((b.x - a.x) * wanted / d), a.y + (int) Math.round((b.y - a.y) * wanted / d));
			}
			wanted -= d;
		}
		return points.getLastPoint();
	}
}
