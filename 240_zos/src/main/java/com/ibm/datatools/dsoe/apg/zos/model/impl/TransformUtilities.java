package com.ibm.datatools.dsoe.apg.zos.model.impl;

import java.awt.Point;
import java.awt.Rectangle;

/**
 * Mirrors points and rectangles of a diagram across a horizontal line (the diagram turned upside
 * down).
 */
public class TransformUtilities
{
	/**
	 * The point mirrored across the line y = y_axis (a null point stays null).
	 */
	public static Point reversePointAlongWithY_Axis(Point point, int y_axis)
	{
		if (point == null)
			return null;
		return new Point(point.x, 2 * y_axis - point.y);
	}

	/**
	 * The rectangle mirrored across the line y = y_axis: its bottom edge becomes its top edge.
	 */
	public static Rectangle reverseRetangleAlongWithY_Axis(Rectangle rect, int y_axis)
	{
		if (rect == null)
			return null;
		return new Rectangle(rect.x, 2 * y_axis - rect.y - rect.height, rect.width, rect.height);
	}
}
