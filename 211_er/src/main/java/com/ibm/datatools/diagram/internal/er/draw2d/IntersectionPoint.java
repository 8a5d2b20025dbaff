package com.ibm.datatools.diagram.internal.er.draw2d;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;

/**
 * A point where a connection's line crosses the bounds of a shape it passes over; the line is
 * hidden between the two crossings of one shape.
 */
public class IntersectionPoint extends Point {

	private final Rectangle owningRectangle;

	public IntersectionPoint(int x, int y, Rectangle owningRectangle) {
		super(x, y);
		this.owningRectangle = owningRectangle;
	}

	/** The bounds of the shape crossed. */
	public Rectangle getOwningRectangle() {
		return owningRectangle;
	}
}
