// Stand-in for org.eclipse.gmf.runtime.draw2d.ui.geometry.LineSeg of the graphical modelling runtime (not
// served): a line segment from an origin to a terminus: horizontal or vertical, its parallel through a
// point, and where it meets another segment.
package org.eclipse.gmf.runtime.draw2d.ui.geometry;

import org.eclipse.draw2d.geometry.Point;

public class LineSeg {

	private final Point origin;

	private final Point terminus;

	public LineSeg(Point origin, Point terminus) {
		this.origin = origin.getCopy();
		this.terminus = terminus.getCopy();
	}

	public Point getOrigin() {
		return origin;
	}

	public Point getTerminus() {
		return terminus;
	}

	public boolean isHorizontal() {
		return origin.y == terminus.y;
	}

	public boolean isVertical() {
		return origin.x == terminus.x;
	}

	/** The segment of the same direction and length whose origin is the point. */
	public LineSeg getParallelLineSegThroughPoint(Point point) {
		Point delta = terminus.getTranslated(-origin.x, -origin.y);
		return new LineSeg(point, point.getTranslated(delta));
	}

	/** Where the two segments meet (within the tolerance beyond their ends), or null where they don't. */
	public Point intersect(LineSeg line, int tolerance) {
		double x1 = origin.x, y1 = origin.y, x2 = terminus.x, y2 = terminus.y;
		double x3 = line.origin.x, y3 = line.origin.y, x4 = line.terminus.x, y4 = line.terminus.y;
		double d = (x1 - x2) * (y3 - y4) - (y1 - y2) * (x3 - x4);
		if (d == 0) {
			return null;
		}
		double px = ((x1 * y2 - y1 * x2) * (x3 - x4) - (x1 - x2) * (x3 * y4 - y3 * x4)) / d;
		double py = ((x1 * y2 - y1 * x2) * (y3 - y4) - (y1 - y2) * (x3 * y4 - y3 * x4)) / d;
		if (within(px, py, x1, y1, x2, y2, tolerance) && within(px, py, x3, y3, x4, y4, tolerance)) {
			return new Point((int) Math.round(px), (int) Math.round(py));
		}
		return null;
	}

	private static boolean within(double px, double py, double x1, double y1, double x2, double y2, int tolerance) {
		return px >= Math.min(x1, x2) - tolerance && px <= Math.max(x1, x2) + tolerance
				&& py >= Math.min(y1, y2) - tolerance && py <= Math.max(y1, y2) + tolerance;
	}
}
