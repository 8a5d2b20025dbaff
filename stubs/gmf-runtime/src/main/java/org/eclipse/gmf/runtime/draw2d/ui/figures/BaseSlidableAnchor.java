// Stand-in for org.eclipse.gmf.runtime.draw2d.ui.figures.BaseSlidableAnchor of the graphical modelling
// runtime (not served): a draw2d anchor (served draw2d 3.2) whose reference point is a point of its figure
// given relative to the figure's bounds (0..1 each way, the centre by default); a connection ends where the
// line from the other end towards that point crosses the figure's bounds. The relative point is written
// "(x,y)" as the anchor's terminal.
package org.eclipse.gmf.runtime.draw2d.ui.figures;

import org.eclipse.draw2d.AbstractConnectionAnchor;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PrecisionPoint;
import org.eclipse.draw2d.geometry.Rectangle;

public class BaseSlidableAnchor extends AbstractConnectionAnchor {

	private final PrecisionPoint relativeReference;

	public BaseSlidableAnchor(IFigure owner) {
		this(owner, null);
	}

	public BaseSlidableAnchor(IFigure owner, PrecisionPoint relativeReference) {
		super(owner);
		this.relativeReference = relativeReference == null ? new PrecisionPoint(0.5, 0.5) : relativeReference;
	}

	/** The figure's bounds in absolute coordinates. */
	protected Rectangle getBox() {
		Rectangle box = getOwner().getBounds().getCopy();
		getOwner().translateToAbsolute(box);
		return box;
	}

	public Point getReferencePoint() {
		Rectangle box = getBox();
		return new PrecisionPoint(box.x + relativeReference.preciseX * box.width,
				box.y + relativeReference.preciseY * box.height);
	}

	public Point getLocation(Point reference) {
		Rectangle box = getBox();
		Point anchor = getReferencePoint();
		double dx = anchor.x - reference.x;
		double dy = anchor.y - reference.y;
		if (box.contains(reference) || (dx == 0 && dy == 0)) {
			return anchor;
		}
		// the first crossing of the segment reference -> anchor with the box's sides
		double t = 1;
		if (dx != 0) {
			double side = dx > 0 ? box.x : box.x + box.width;
			double s = (side - reference.x) / dx;
			if (s >= 0 && s <= 1 && within(reference.y + s * dy, box.y, box.y + box.height)) {
				t = Math.min(t, s);
			}
		}
		if (dy != 0) {
			double side = dy > 0 ? box.y : box.y + box.height;
			double s = (side - reference.y) / dy;
			if (s >= 0 && s <= 1 && within(reference.x + s * dx, box.x, box.x + box.width)) {
				t = Math.min(t, s);
			}
		}
		return new PrecisionPoint(reference.x + t * dx, reference.y + t * dy);
	}

	private static boolean within(double v, double low, double high) {
		return v >= low && v <= high;
	}

	/** Whether the anchor is at the figure's centre. */
	public boolean isDefaultAnchor() {
		return relativeReference.preciseX == 0.5 && relativeReference.preciseY == 0.5;
	}

	/** The relative reference point as "(x,y)". */
	public String getTerminal() {
		return "(" + relativeReference.preciseX + "," + relativeReference.preciseY + ")"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/** The relative point of a terminal "(x,y)"; the centre when the text is no such terminal. */
	public static PrecisionPoint parseTerminalString(String terminal) {
		try {
			String t = terminal.trim();
			int comma = t.indexOf(',');
			if (t.startsWith("(") && t.endsWith(")") && comma > 0) { //$NON-NLS-1$ //$NON-NLS-2$
				return new PrecisionPoint(Double.parseDouble(t.substring(1, comma)),
						Double.parseDouble(t.substring(comma + 1, t.length() - 1)));
			}
		} catch (RuntimeException e) {
			// not a terminal: the centre
		}
		return new PrecisionPoint(0.5, 0.5);
	}

	/** Where the point lies relative to the bounds (0..1 each way inside them). */
	public static PrecisionPoint getAnchorRelativeLocation(Point p, Rectangle bounds) {
		double x = bounds.width == 0 ? 0.5 : (p.x - bounds.x) / (double) bounds.width;
		double y = bounds.height == 0 ? 0.5 : (p.y - bounds.y) / (double) bounds.height;
		return new PrecisionPoint(x, y);
	}
}
