package com.ibm.datatools.diagram.er.internal.layout.providers.graph.edges;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.draw2d.PositionConstants;
import org.eclipse.draw2d.geometry.Insets;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.draw2d.graph.Node;

/**
 * Routes edges in horizontal and vertical segments around the shapes of the diagram (the
 * obstacles): from the side of the source its orientation names to the facing side of the target,
 * first with one bend in the middle of the way (two for a step), else with one bend at the
 * corner; a route that would cross another shape is not taken, and an edge with no such route has
 * none.
 */
public class Routing {
	private final List obstacles = new ArrayList();
	private List route = new ArrayList();

	public void addObstacles(Rectangle obstacle) {
		obstacles.add(obstacle);
	}

	/** Finds the route of the edge; false where every way crosses a shape. */
	public boolean calculateBestRoute(DataEdge edge) {
		Rectangle source = bounds(edge.source);
		Rectangle target = bounds(edge.target);
		boolean horizontal = edge.getOrientation() == PositionConstants.EAST || edge.getOrientation() == PositionConstants.WEST;
		List[] candidates = horizontal ? horizontalRoutes(source, target) : verticalRoutes(source, target);
		for (int i = 0; i < candidates.length; i++) {
			if (isClear(candidates[i], source, target)) {
				route = candidates[i];
				return true;
			}
		}
		route = new ArrayList();
		return false;
	}

	private static List[] horizontalRoutes(Rectangle source, Rectangle target) {
		boolean right = target.getCenter().x >= source.getCenter().x;
		Point start = right ? source.getRight() : source.getLeft();
		Point end = right ? target.getLeft() : target.getRight();
		int middle = (start.x + end.x) / 2;
		List step = points(start, new Point(middle, start.y), new Point(middle, end.y), end);
		Point corner = new Point(target.getCenter().x, start.y);
		Point cornerEnd = start.y <= target.y ? target.getTop() : target.getBottom();
		List bend = points(start, corner, cornerEnd, null);
		return new List[] { step, bend };
	}

	private static List[] verticalRoutes(Rectangle source, Rectangle target) {
		boolean down = target.getCenter().y >= source.getCenter().y;
		Point start = down ? source.getBottom() : source.getTop();
		Point end = down ? target.getTop() : target.getBottom();
		int middle = (start.y + end.y) / 2;
		List step = points(start, new Point(start.x, middle), new Point(end.x, middle), end);
		Point corner = new Point(start.x, target.getCenter().y);
		Point cornerEnd = start.x <= target.x ? target.getLeft() : target.getRight();
		List bend = points(start, corner, cornerEnd, null);
		return new List[] { step, bend };
	}

	private static List points(Point a, Point b, Point c, Point d) {
		List points = new ArrayList();
		points.add(a);
		points.add(b);
		points.add(c);
		if (d != null) {
			points.add(d);
		}
		return points;
	}

	/** True when no segment of the route crosses a shape other than the edge's ends. */
	private boolean isClear(List points, Rectangle source, Rectangle target) {
		for (int i = 0; i + 1 < points.size(); i++) {
			Rectangle segment = segment((Point) points.get(i), (Point) points.get(i + 1));
			for (Iterator it = obstacles.iterator(); it.hasNext();) {
				Rectangle obstacle = (Rectangle) it.next();
				if (obstacle.equals(source) || obstacle.equals(target)) {
					continue;
				}
				if (segment.intersects(obstacle.getCropped(new Insets(1)))) {
					return false;
				}
			}
		}
		return true;
	}

	private static Rectangle segment(Point a, Point b) {
		return new Rectangle(Math.min(a.x, b.x), Math.min(a.y, b.y), Math.abs(a.x - b.x) + 1, Math.abs(a.y - b.y) + 1);
	}

	private static Rectangle bounds(Node node) {
		return new Rectangle(node.x, node.y, node.width, node.height);
	}

	/** Gives the edge the points of its route. */
	public void setPoints(DataEdge edge) {
		for (Iterator it = route.iterator(); it.hasNext();) {
			edge.addPoint((Point) it.next());
		}
	}

	/** Forgets the route found, before the next edge. */
	public void cleanSegments() {
		route = new ArrayList();
	}
}
