package com.ibm.datatools.dsoe.apg.zos.ui.util;

import com.ibm.datatools.dsoe.apg.zos.model.impl.APGNodeShapeMaker;

import org.eclipse.draw2d.geometry.Rectangle;

/**
 * The bounds of a node's drawn outline on the graph canvas, for its shape type: the node's bounds
 * grown on each side by the overhang of its shape that the model's shape maker gives.
 */
public class APGNodeOutlineShapeMaker
{
	public static Rectangle getShapeBounds(Rectangle bounds, String nodeShapeType)
	{
		return grow(bounds, APGNodeShapeMaker.caculateShapeBounds(toAwt(bounds), nodeShapeType, false));
	}

	public static Rectangle getReversedShapeBounds(Rectangle bounds, String nodeShapeType)
	{
		return grow(bounds, APGNodeShapeMaker.caculateReversedShapeBounds(toAwt(bounds), nodeShapeType));
	}

	private static java.awt.Rectangle toAwt(Rectangle r)
	{
		return new java.awt.Rectangle(r.x, r.y, r.width, r.height);
	}

	private static Rectangle grow(Rectangle bounds, java.awt.Rectangle overhang)
	{
		return new Rectangle(bounds.x - overhang.x, bounds.y - overhang.y, bounds.width + 2 * overhang.x,
				bounds.height + 2 * overhang.y);
	}
}
