package com.ibm.datatools.diagram.logical.internal.ie.draw2d.decorations;

import com.ibm.datatools.diagram.internal.er.draw2d.decorations.AbstractERDecoration;
import com.ibm.datatools.diagram.internal.er.draw2d.decorations.ScalableDecoration;

import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.RotatableDecoration;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.draw2d.geometry.Transform;

/**
 * The IE notation's generalization symbol at the supertype end of a generalization's trunk: a circle on the
 * trunk with a bar across the trunk between it and the supertype. Scaled, placed at the trunk's end and turned
 * away from the reference point as the connection's other decorations are.
 */
public class IEGeneralizationDecoration extends AbstractERDecoration implements RotatableDecoration, ScalableDecoration {

	/** The bar across the trunk, a unit from the tip, and the stem from it to the circle. */
	public static final PointList BAR = new PointList();

	/** The circle, its centre three units from the tip. */
	public static final PointList CIRCLE = new PointList();

	static {
		BAR.addPoint(0, 0);
		BAR.addPoint(-1, 0);
		BAR.addPoint(-1, 2);
		BAR.addPoint(-1, -2);
		BAR.addPoint(-1, 0);
		BAR.addPoint(-2, 0);
		for (int i = 0; i <= 12; i++) {
			double angle = Math.PI * 2 * i / 12;
			CIRCLE.addPoint(new Point(-3 + (int) Math.round(Math.cos(angle)), (int) Math.round(Math.sin(angle))));
		}
	}

	private final Point location = new Point();

	private final Transform transform = new Transform();

	private final PointList circlePoints = new PointList();

	public void outlineShape(Graphics g) {
		g.drawPolyline(getPoints());
		g.drawPolygon(getCirclePoints());
	}

	public void setReferencePoint(Point p) {
		Point pt = Point.SINGLETON;
		pt.setLocation(p);
		setRotation(Math.atan2(pt.negate().translate(location).y, pt.x));
	}

	/** The bar and stem, placed (their points also make the figure's bounds with the circle's). */
	public PointList getPoints() {
		PointList points = super.getPoints();
		if (points.size() == 0) {
			for (int i = 0; i < BAR.size(); i++) {
				addPoint(transform.getTransformed(BAR.getPoint(i)));
			}
			PointList circle = getCirclePoints();
			for (int i = 0; i < circle.size(); i++) {
				addPoint(circle.getPoint(i));
			}
			for (int i = circle.size() - 1; i >= 0; i--) {
				addPoint(circle.getPoint(i));
			}
			points = super.getPoints();
		}
		return points;
	}

	private PointList getCirclePoints() {
		if (circlePoints.size() == 0) {
			// the unit circle is worked out after scaling, from the placed tip, centre and a point to the side
			Point tip = transform.getTransformed(new Point(0, 0));
			Point centre = transform.getTransformed(new Point(-3, 0));
			Point side = transform.getTransformed(new Point(0, 3));
			int last = CIRCLE.size() - 1;
			for (int i = 0; i <= last; i++) {
				double angle = Math.PI * 2 * i / last;
				double along = 1 - Math.cos(angle) / 3;
				double across = Math.sin(angle) / 3;
				circlePoints.addPoint(
						(int) Math.round(tip.x + (centre.x - tip.x) * along + (side.x - tip.x) * across),
						(int) Math.round(tip.y + (centre.y - tip.y) * along + (side.y - tip.y) * across));
			}
		}
		return circlePoints;
	}

	public void removeAllPoints() {
		super.removeAllPoints();
		circlePoints.removeAllPoints();
	}

	public void setLocation(Point p) {
		removeAllPoints();
		bounds = null;
		location.setLocation(p);
		transform.setTranslation(p.x, p.y);
	}

	public void setScale(double x, double y) {
		removeAllPoints();
		bounds = null;
		transform.setScale(x, y);
	}

	private void setRotation(double angle) {
		removeAllPoints();
		bounds = null;
		transform.setRotation(angle);
	}
}
