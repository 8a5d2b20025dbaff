package com.ibm.datatools.dsoe.ape.web.graph.layout;

import java.util.ArrayList;
import java.util.List;

/**
 * The points of a path of the plan graph's layout (an edge's line or arrow head).
 */
public class PointList
{
	private final List<Point> points = new ArrayList<Point>();

	public void addPoint(Point point)
	{
		points.add(point);
	}

	/**
	 * The smallest rectangle holding all points (a horizontal line has height 0); null when there
	 * are none.
	 */
	public Rectangle getBounds()
	{
		if (points.isEmpty())
			return null;
		Point first = points.get(0);
		int left = first.x, top = first.y, right = first.x, bottom = first.y;
		for (Point p : points)
		{
			left = Math.min(left, p.x);
			top = Math.min(top, p.y);
			right = Math.max(right, p.x);
			bottom = Math.max(bottom, p.y);
		}
		return new Rectangle(left, top, right - left, bottom - top);
	}
}
