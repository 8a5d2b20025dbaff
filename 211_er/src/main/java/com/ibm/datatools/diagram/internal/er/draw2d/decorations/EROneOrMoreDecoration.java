/*
 * Builds a crow's-foot line end the same way as the exactly-one end: a stroke template and a
 * cross-tip box put through a single scale, rotate and translate transform. Only the stroke
 * template differs; the cross-tip box, given as the polyline's own points, is the outline the
 * anchor uses.
 */
package com.ibm.datatools.diagram.internal.er.draw2d.decorations;

import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.RotatableDecoration;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.draw2d.geometry.Transform;

/**
 * The end of a relationship line for one or more: a crow's foot with a bar behind it.
 */
public class EROneOrMoreDecoration extends AbstractERDecoration implements
		RotatableDecoration, ScalableDecoration {

	public static final PointList CROSS_TIP = new PointList();
	public static final PointList MANY = new PointList();

	private Point location = new Point();
	private PointList crossTemplate = CROSS_TIP;
	private PointList manyTemplate = MANY;
	private Transform transform = new Transform();
	private PointList manyPoints = new PointList();

	static {
		// The crow's foot fans from (-2,0) to (0,1), (0,0) and (0,-1) at the tip; the bar crosses at x = -3.
		MANY.addPoint(0, 1);
		MANY.addPoint(-2, 0);
		MANY.addPoint(0, 0);
		// One continuous polyline: it returns to (-2, 0) after each prong so all three start
		// there, then runs on to x = -3 to draw the bar.
		MANY.addPoint(-2, 0);
		MANY.addPoint(0, -1);
		MANY.addPoint(-2, 0);
		MANY.addPoint(-3, 0);
		MANY.addPoint(-3, 1);
		MANY.addPoint(-3, -1);

		CROSS_TIP.addPoint(-5, 3);
		CROSS_TIP.addPoint(-5, -3);
		CROSS_TIP.addPoint(0, 3);
		CROSS_TIP.addPoint(0, -3);
	}

	public void outlineShape(Graphics g) {
		g.drawPolyline(getManyPoints());
	}
		
	/**
	 * @see RotatableDecoration#setReferencePoint(Point)
	 */
	public void setReferencePoint(Point p) {
		Point pt = Point.SINGLETON;
		pt.setLocation(p);
		// Example: a tip at (100, 50) and a reference at (100, 0) give atan2(50, 0), a quarter
		// turn. With scale 1, template point (-2, 0) then lands at (100, 48), back toward the
		// reference.
		setRotation(Math.atan2(pt.negate().translate(location).y,
				pt.x));
	}

	public PointList getPoints() {
		return getAnchorOutlinePoints();
	}

	public void removeAllPoints() {
		super.removeAllPoints();
		manyPoints.removeAllPoints();
	}

	private PointList getAnchorOutlinePoints() {
		PointList superPoints = super.getPoints();
		if (superPoints.size() == 0) {
			// Filled from the cross template only when empty; the same list is returned either
			// way.
			for (int i = 0; i < crossTemplate.size(); i++)
				addPoint(transform.getTransformed(crossTemplate.getPoint(i)));
			return superPoints;
		}

		return superPoints;
	}

	private PointList getManyPoints() {
		if (manyPoints.size() == 0) {
			for (int i = 0; i < manyTemplate.size(); i++)
				manyPoints.addPoint(transform.getTransformed(manyTemplate.getPoint(i)));
		}
		return manyPoints;
	}

	public void setLocation(Point p) {
		// Clearing both point lists makes the next getPoints or paint rebuild them with the new
		// transform.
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
