/*
 * Draws the end marker of an ER connection for zero-or-more cardinality: a filled circle plus a
 * three-stroke fan, all placed by one Transform. setLocation, setScale and setReferencePoint
 * (through setRotation) change the transform and clear the cached point lists and the inherited
 * bounds. getPoints and getManyPoints rebuild those lists from the static templates on their next
 * call. getBounds widens the inherited bounds to hold the circle, and outlineShape centres the
 * circle in those bounds.
 */
package com.ibm.datatools.diagram.internal.er.draw2d.decorations;

import com.ibm.datatools.diagram.internal.core.util.DiagramUtil;

import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.RotatableDecoration;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.draw2d.geometry.Transform;

/**
 * An arrow-head anchor for end of a connection with an Zero or More cardinality
 */
public class ERZeroOrMoreDecoration extends AbstractERDecoration implements
		RotatableDecoration, ScalableDecoration {

	/**
	 * These are template coordinates shared by every instance; transform scales, rotates and
	 * translates them before use. The tips sit at x <= 0, so they extend back from the location.
	 */
	public static final PointList CROSS_TIP = new PointList();
	public static final PointList MANY = new PointList();

	private Point location = new Point();
	private PointList crossTemplate = CROSS_TIP;
	private PointList manyTemplate = MANY;
	private Transform transform = new Transform();
	private PointList manyPoints = new PointList();

	static {
		// The fan is three strokes from (-2,0) to (0,1), (0,0) and (0,-1); repeating (-2,0) lets a
		// single polyline draw all three.
		MANY.addPoint(0,1);
		MANY.addPoint(-2,0);
		MANY.addPoint(0,0);
		MANY.addPoint(-2,0);
		MANY.addPoint(0,-1);
		
		CROSS_TIP.addPoint(-5, 3);
		CROSS_TIP.addPoint(-5, -3);
		CROSS_TIP.addPoint(0, 3);
		CROSS_TIP.addPoint(0, -3);
	}

	public void outlineShape(Graphics g) {
		Rectangle r = new Rectangle(getBounds());
		Point ptCenter = r.getCenter();
		Rectangle ovalRect = getRecForOval(ptCenter);
		ovalRect.expand(-1*DiagramUtil.MAP1, -1*DiagramUtil.MAP1);
		g.fillOval(ovalRect);
		g.drawOval(ovalRect);
		g.drawPolyline(getManyPoints());
	}
	public Rectangle getBounds() {
		Rectangle rBox = super.getBounds();
		Point ptCenter = rBox.getCenter();
		// The union makes the reported bounds also cover the circle of DiagramUtil.MAP10 square
		// that outlineShape draws around the same centre.
		rBox.union(getRecForOval(ptCenter));
		return rBox;
	}
	private Rectangle getRecForOval(Point pt)
	{
		return new Rectangle(pt.x-DiagramUtil.MAP5, pt.y-DiagramUtil.MAP5, DiagramUtil.MAP10, DiagramUtil.MAP10);
	}

	/**
	 * @see RotatableDecoration#setReferencePoint(Point)
	 */
	public void setReferencePoint(Point p) {
		Point pt = Point.SINGLETON;
		pt.setLocation(p);
		// pt is the shared Point.SINGLETON and is changed in place, so after
		// negate().translate(location) both arguments come from location minus p. For example,
		// location (10,5) with p (0,5) gives atan2(0,10) = 0.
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
			for (int i = 0; i < crossTemplate.size(); i++)
				addPoint(transform.getTransformed(crossTemplate.getPoint(i)));
			return superPoints;
		}

		return superPoints;
	}

	private PointList getManyPoints() {
		// The list is empty only after a clear, so the template is transformed once for each
		// change of location, scale or rotation.
		if (manyPoints.size() == 0) {
			for (int i = 0; i < manyTemplate.size(); i++)
				manyPoints.addPoint(transform.getTransformed(manyTemplate
						.getPoint(i)));
		}
		return manyPoints;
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
