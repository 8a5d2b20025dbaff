// Part of the stand-in for the graph layout library (another product, not served): places levels of nodes one
// after the other in the flow direction, each level's nodes side by side, and shapes the links between them.
// Used by the hierarchical and the tree layouts.
package ilog.views.eclipse.graphlayout.runtime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;

public class LayeredPlacement {

	private LayeredPlacement() {
	}

	/**
	 * Places the levels.
	 * @param flowDirection IlvDirection.Bottom (levels from top to bottom), Top, Right or Left
	 * @param justification 0: nodes centred in their level's band; IlvDirection.Left/Right/Top/Bottom: aligned on
	 *        that side of the band (the sides across the flow)
	 * @param alongOffset the space between nodes of a level, in model units
	 * @param acrossOffset the space between levels, in model units
	 */
	public static void place(IlvGraphModel model, List<List<Object>> levels, int flowDirection, int justification,
			int alongOffset, int acrossOffset) {
		boolean vertical = flowDirection != IlvDirection.Left && flowDirection != IlvDirection.Right;
		List<List<Object>> ordered = new ArrayList<List<Object>>(levels);
		if (flowDirection == IlvDirection.Top || flowDirection == IlvDirection.Left) {
			Collections.reverse(ordered);
		}
		int widest = 0;
		for (List<Object> level : ordered) {
			widest = Math.max(widest, length(model, level, vertical, alongOffset));
		}
		int across = acrossOffset;
		for (List<Object> level : ordered) {
			int thickness = 0;
			for (Object node : level) {
				Rectangle b = model.getBounds(node);
				thickness = Math.max(thickness, vertical ? b.height : b.width);
			}
			int along = alongOffset + (widest - length(model, level, vertical, alongOffset)) / 2;
			for (Object node : level) {
				Rectangle b = model.getBounds(node);
				int size = vertical ? b.height : b.width;
				int shift = (thickness - size) / 2;
				if (justification == IlvDirection.Top || justification == IlvDirection.Left) {
					shift = 0;
				} else if (justification == IlvDirection.Bottom || justification == IlvDirection.Right) {
					shift = thickness - size;
				}
				if (vertical) {
					model.moveNode(node, along, across + shift);
					along += b.width + alongOffset;
				} else {
					model.moveNode(node, across + shift, along);
					along += b.height + alongOffset;
				}
			}
			across += thickness + acrossOffset;
		}
	}

	private static int length(IlvGraphModel model, List<Object> level, boolean vertical, int alongOffset) {
		int length = 0;
		for (Object node : level) {
			Rectangle b = model.getBounds(node);
			length += (vertical ? b.width : b.height) + alongOffset;
		}
		return length - alongOffset;
	}

	/**
	 * Gives each link between two nodes an orthogonal route: out of its source in the flow direction, across at
	 * the middle of the space between the two, into its target (no bend where the two are in line).
	 */
	public static void orthogonalLinks(IlvGraphModel model, int flowDirection) {
		boolean vertical = flowDirection != IlvDirection.Left && flowDirection != IlvDirection.Right;
		for (Object link : model.getLinks()) {
			Rectangle a = model.getBounds(model.getFrom(link));
			Rectangle b = model.getBounds(model.getTo(link));
			List<Point> points = new ArrayList<Point>();
			if (a != b) {
				Point ca = a.getCenter();
				Point cb = b.getCenter();
				if (vertical && ca.x != cb.x) {
					int middle = a.bottom() <= b.y ? (a.bottom() + b.y) / 2 : b.bottom() <= a.y ? (b.bottom() + a.y) / 2
							: (ca.y + cb.y) / 2;
					points.add(new Point(ca.x, middle));
					points.add(new Point(cb.x, middle));
				} else if (!vertical && ca.y != cb.y) {
					int middle = a.right() <= b.x ? (a.right() + b.x) / 2 : b.right() <= a.x ? (b.right() + a.x) / 2
							: (ca.x + cb.x) / 2;
					points.add(new Point(middle, ca.y));
					points.add(new Point(middle, cb.y));
				}
			}
			model.setLinkPoints(link, points);
		}
	}

	/** Gives each link a straight route (no bend points). */
	public static void straightLinks(IlvGraphModel model) {
		for (Object link : model.getLinks()) {
			model.setLinkPoints(link, new ArrayList<Point>());
		}
	}
}
