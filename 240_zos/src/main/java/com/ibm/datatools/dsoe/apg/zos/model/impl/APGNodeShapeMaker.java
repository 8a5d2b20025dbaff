/*
 * Builds java.awt Shape outlines for plan-graph nodes from a bounding Rectangle and a shape-type
 * string matched without regard to case, and computes companion Rectangles that carry each shape's
 * placement offset. makeShape sends the type to a private builder per shape, and diamond reuses
 * the hexagon builder. Several builders draw past the bounding rectangle by an amount computed
 * from its height (or a fixed 5). caculateShapeBounds and caculateReversedShapeBounds return that
 * same amount as the x or y of a new rectangle, and caculateShapeBounds also enlarges it when a
 * duplicate-node mark is needed. Every method is static and shares only the constant names below.
 */
package com.ibm.datatools.dsoe.apg.zos.model.impl;

import com.ibm.datatools.dsoe.apg.zos.InputConst;

import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.RoundRectangle2D;

public class APGNodeShapeMaker
{
	/**
	 * Passed to the InputConst trace calls as the source label.
	 */
	private static String className = APGNodeShapeMaker.class.getName();
	/**
	 * Shape-type names compared with compareToIgnoreCase by makeShape and both bounds methods, so
	 * "Hexagon" and "HEXAGON" select the same branch.
	 */
	private static String HEXAGON = "hexagon";//$NON-NLS-1$
	private static String TRAPEZOID_UPSIDEDOWN = "trapezoid_upsidedown";//$NON-NLS-1$
	private static String ROUNDEDRECTANGLE = "roundedrectangle";//$NON-NLS-1$
	private static String TRAPEZOID = "trapezoid";//$NON-NLS-1$
	private static String ARROWPOLYGON = "arrowpolygon";//$NON-NLS-1$
	private static String DIAMOND = "diamond";//$NON-NLS-1$
	private static String OCTAGON = "octagon";//$NON-NLS-1$
	private static String PARALLELOGRAM = "parallelogram";//$NON-NLS-1$
	private static String ELLIPSE = "ellipse";//$NON-NLS-1$
	private static String PIPE = "pipe";//$NON-NLS-1$
	private static String ARROWPOLYGON_1 = "arrowpolygon_1";//$NON-NLS-1$

	/**
	 * Returns the node shape for the given bounding rectangle and shape type;
	 * unknown types yield a plain rectangle.
	 */
	public static Shape makeShape(Rectangle boundingRect, String nodeShapeType)
	{
		String methodName = "public static Shape makeShape(Rectangle boundingRect, String nodeShapeType)";
		// Both trace calls check isTraceEnabled first, so the message strings, including the
		// StringBuilder concatenation, are only built while tracing is on.
		if (InputConst.isTraceEnabled())
			InputConst.entryTraceOnly(className, methodName,
					"Returns the node shape using node's bounding rectangle and node's shape type.");

		if (InputConst.isTraceEnabled())
			InputConst.infoTraceOnly(
					className,
					methodName,
					new StringBuilder("boundingRect: ").append(boundingRect).append(" nodeShapeType:").append(nodeShapeType).toString());

		// nodeShapeType must be non-null, because compareToIgnoreCase is called on it and a null
		// type throws NullPointerException before any branch is chosen.
		if (nodeShapeType.compareToIgnoreCase(PIPE) == 0)
		{
			return makePipe(boundingRect);
		}
		else if (nodeShapeType.compareToIgnoreCase(HEXAGON) == 0)
		{
			return makeHexagon(boundingRect);
		}
		else if (nodeShapeType.compareToIgnoreCase(TRAPEZOID_UPSIDEDOWN) == 0)
		{
			return makeTrapezoidUpsidedown(boundingRect);
		}
		else if (nodeShapeType.compareToIgnoreCase(ROUNDEDRECTANGLE) == 0)
		{
			return makeRoundedRectangle(boundingRect);
		}
		else if (nodeShapeType.compareToIgnoreCase(TRAPEZOID) == 0)
		{
			return makeTrapezoid(boundingRect);
		}
		else if (nodeShapeType.compareToIgnoreCase(ARROWPOLYGON) == 0)
		{
			return makeArrowPolygon(boundingRect);
		}
		else if (nodeShapeType.compareToIgnoreCase(DIAMOND) == 0)
		{
			return makeDiamond(boundingRect);
		}
		else if (nodeShapeType.compareToIgnoreCase(OCTAGON) == 0)
		{
			return makeOctagon(boundingRect);
		}
		else if (nodeShapeType.compareToIgnoreCase(PARALLELOGRAM) == 0)
		{
			return makeParallelogram(boundingRect);
		}
		else if (nodeShapeType.compareToIgnoreCase(ELLIPSE) == 0)
		{
			return makeEllipse(boundingRect);
		}
		else if (nodeShapeType.compareToIgnoreCase(ARROWPOLYGON_1) == 0)
		{
			return makeArrowPolygon_1(boundingRect);
		}
		else
		{
			return makeRectangle(boundingRect);
		}
	}

	private static Shape makeTrapezoidUpsidedown(Rectangle boundingRect)
	{
		int rectHeight = boundingRect.height;
		// offset = h·√3/6, so the top edge extends offset past each side while the bottom edge is
		// inset by offset, and each slanted side leans 30 degrees from vertical; h=30, x=0, w=100
		// gives top (-8.66,0)-(108.66,0) and bottom (91.34,30)-(8.66,30).
		float offset = (float) (rectHeight * Math.sqrt(3.0d) / 6.0d);
		GeneralPath trapezoidUpsidedown = new GeneralPath();
		trapezoidUpsidedown.moveTo(
				(float) (boundingRect.x - offset),
				(float) (boundingRect.y));
		trapezoidUpsidedown.lineTo(
				(float) (boundingRect.x + boundingRect.width + offset),
				(float) (boundingRect.y));
		trapezoidUpsidedown.lineTo(
				(float) (boundingRect.x + boundingRect.width - offset),
				(float) (boundingRect.y + boundingRect.height));
		trapezoidUpsidedown.lineTo(
				(float) (boundingRect.x + offset),
				(float) (boundingRect.y + boundingRect.height));
		trapezoidUpsidedown.closePath();
		return trapezoidUpsidedown;
	}

	private static Shape makeRoundedRectangle(Rectangle boundingRect)
	{
		// Arc width and height are both 2/3 of the height, so h=30 gives a 20-pixel arc, meaning
		// corners of radius 10, and the outline stays inside the rectangle.
		float offset = (float) (boundingRect.height * 2.0d / 3.0d);
		RoundRectangle2D roundedRectangle = new RoundRectangle2D.Float(
				boundingRect.x,
				boundingRect.y,
				boundingRect.width,
				boundingRect.height,
				offset,
				offset);
		return roundedRectangle;
	}

	private static Shape makeTrapezoid(Rectangle boundingRect)
	{
		int rectHeight = boundingRect.height;
		// Mirror of the upside-down trapezoid: the top edge is inset by h·√3/6 and the bottom edge
		// sticks out by the same amount, so h=30 widens the base by about 8.66 on each side.
		float offset = (float) (rectHeight * Math.sqrt(3.0d) / 6.0d);
		GeneralPath trapezoid = new GeneralPath();
		trapezoid.moveTo(
				(float) (boundingRect.x + offset),
				(float) (boundingRect.y));
		trapezoid.lineTo(
				(float) (boundingRect.x + boundingRect.width - offset),
				(float) (boundingRect.y));
		trapezoid.lineTo(
				(float) (boundingRect.x + boundingRect.width + offset),
				(float) (boundingRect.y + boundingRect.height));
		trapezoid.lineTo(
				(float) (boundingRect.x - offset),
				(float) (boundingRect.y + boundingRect.height));
		trapezoid.closePath();
		return trapezoid;
	}

	private static Shape makeArrowPolygon_1(Rectangle boundingRect)
	{
		GeneralPath arrowPolygon_1 = new GeneralPath();
		// The top corners drop by h/6 and the apex rises h/6 above y at the horizontal centre,
		// giving a pentagon that points up; h=30 puts the shoulders at y+5 and the tip at y-5.
		float offset_h = (float) (boundingRect.height / 6.0d);

		arrowPolygon_1.moveTo(
				(float) boundingRect.x,
				(float) (boundingRect.y + offset_h));
		arrowPolygon_1.lineTo(
				(float) (boundingRect.x + boundingRect.width / 2.0d),
				(float) (boundingRect.y - offset_h));
		arrowPolygon_1.lineTo(
				(float) (boundingRect.x + boundingRect.width),
				(float) (boundingRect.y + offset_h));
		arrowPolygon_1.lineTo(
				(float) (boundingRect.x + boundingRect.width),
				(float) (boundingRect.y + boundingRect.height));
		arrowPolygon_1.lineTo(
				(float) (boundingRect.x),
				(float) (boundingRect.y + boundingRect.height));
		arrowPolygon_1.closePath();
		return arrowPolygon_1;
	}

	/**
	 * caculate the possible bounds for a specified shape according to the shape type and x y width height
	 */
	public static Rectangle caculateShapeBounds(
			Rectangle boundingRect,
			String nodeShapeType,
			boolean havingDuplicateNode)
	{
		// Each branch returns a new rectangle at x or y equal to the overhang that the matching
		// builder draws, truncated to int, with the input's size; the input's own x and y are
		// never used.
		if (nodeShapeType.compareToIgnoreCase(PIPE) == 0)
		{
			float offset = (float) (boundingRect.height / 3.0d);
			if (havingDuplicateNode)
			{
				// signWidth uses integer division and is halved again: h=30 gives 10, so width and
				// height each grow by 5, while h=5 gives 1 and 1/2 adds nothing.
				int signWidth = boundingRect.height / 3;
				return new Rectangle((int) offset, 0, boundingRect.width + signWidth / 2, boundingRect.height + signWidth / 2);
			}
			else
				return new Rectangle((int) offset, 0, boundingRect.width, boundingRect.height);
		}
		else if (nodeShapeType.compareToIgnoreCase(HEXAGON) == 0)
		{
			// Matches the fixed 5 pixels that makeHexagon draws to the left of the rectangle.
			int HOffset = 5;
			if (havingDuplicateNode)
			{
				int signWidth = boundingRect.height / 3;
				return new Rectangle(HOffset, 0, boundingRect.width + signWidth / 2, boundingRect.height + signWidth / 2);
			}
			else
				return new Rectangle(HOffset, 0, boundingRect.width, boundingRect.height);
		}
		else if (nodeShapeType.compareToIgnoreCase(ROUNDEDRECTANGLE) == 0)
		{
			if (havingDuplicateNode)
			{
				int signWidth = boundingRect.height / 3;
				return new Rectangle(0, 0, boundingRect.width + signWidth / 2, boundingRect.height + signWidth / 2);
			}
			else
				return new Rectangle(0, 0, boundingRect.width, boundingRect.height);
		}
		else if (nodeShapeType.compareToIgnoreCase(TRAPEZOID) == 0)
		{
			int rectHeight = boundingRect.height;
			// Same formula as the trapezoid builders; the cast truncates, so h=30 gives 8.66 and
			// then x=8.
			float offset = (float) (rectHeight * Math.sqrt(3.0d) / 6.0d);
			if (havingDuplicateNode)
			{
				int signWidth = boundingRect.height / 3;
				return new Rectangle((int) offset, 0, boundingRect.width + signWidth / 2, boundingRect.height + signWidth / 2);
			}
			else
				return new Rectangle((int) offset, 0, boundingRect.width, boundingRect.height);
		}
		else if (nodeShapeType.compareToIgnoreCase(ARROWPOLYGON) == 0)
		{
			if (havingDuplicateNode)
			{
				int signWidth = boundingRect.height / 3;
				return new Rectangle(0, 0, boundingRect.width + signWidth / 2, boundingRect.height + signWidth / 2);
			}
			else
				return new Rectangle(0, 0, boundingRect.width, boundingRect.height);
		}
		else if (nodeShapeType.compareToIgnoreCase(DIAMOND) == 0)
		{
			// 5 as for the hexagon, because makeDiamond draws the hexagon outline.
			int HOffset = 5;
			if (havingDuplicateNode)
			{
				int signWidth = boundingRect.height / 3;
				return new Rectangle(HOffset, 0, boundingRect.width + signWidth / 2, boundingRect.height + signWidth / 2);
			}
			else
				return new Rectangle(HOffset, 0, boundingRect.width, boundingRect.height);
		}
		else if (nodeShapeType.compareToIgnoreCase(OCTAGON) == 0)
		{
			if (havingDuplicateNode)
			{
				int signWidth = boundingRect.height / 3;
				return new Rectangle(0, 0, boundingRect.width + signWidth / 2, boundingRect.height + signWidth / 2);
			}
			else
				return new Rectangle(0, 0, boundingRect.width, boundingRect.height);
		}
		else if (nodeShapeType.compareToIgnoreCase(PARALLELOGRAM) == 0)
		{
			int rectHeight = boundingRect.height;
			float offset = (float) (rectHeight * Math.sqrt(3.0d) / 6.0d);
			if (havingDuplicateNode)
			{
				int signWidth = boundingRect.height / 3;
				return new Rectangle((int) offset, 0, boundingRect.width + signWidth / 2, boundingRect.height + signWidth / 2);
			}
			else
				return new Rectangle((int) offset, 0, boundingRect.width, boundingRect.height);
		}
		else if (nodeShapeType.compareToIgnoreCase(ELLIPSE) == 0)
		{
			if (havingDuplicateNode)
			{
				int signWidth = boundingRect.height / 3;
				return new Rectangle(0, 0, boundingRect.width + signWidth / 2, boundingRect.height + signWidth / 2);
			}
			else
				return new Rectangle(0, 0, boundingRect.width, boundingRect.height);
		}
		else if (nodeShapeType.compareToIgnoreCase(ARROWPOLYGON_1) == 0)
		{
			// The arrowpolygon_1 tip sits h/6 above the top, so y is that value truncated plus
			// one; h=30 gives 5+1=6 and h=20 gives 3+1=4.
			float offset_h = (float) (boundingRect.height / 6.0d);
			if (havingDuplicateNode)
			{
				int signWidth = boundingRect.height / 3;
				return new Rectangle(0, (int) offset_h + 1, boundingRect.width + signWidth / 2, boundingRect.height + signWidth / 2);
			}
			else
				return new Rectangle(0, (int) offset_h + 1, boundingRect.width, boundingRect.height);
		}
		else if (nodeShapeType.compareToIgnoreCase(TRAPEZOID_UPSIDEDOWN) == 0)
		{
			int rectHeight = boundingRect.height;
			float offset = (float) (rectHeight * Math.sqrt(3.0d) / 6.0d);
			if (havingDuplicateNode)
			{
				int signWidth = boundingRect.height / 3;
				// In this branch a duplicate mark grows only the height; the width stays as given.
				return new Rectangle((int) offset, 0, boundingRect.width, boundingRect.height + signWidth / 2);
			}
			else
				return new Rectangle((int) offset, 0, boundingRect.width, boundingRect.height);
		}
		else
		{
			if (havingDuplicateNode)
			{
				int signWidth = boundingRect.height / 3;
				return new Rectangle(0, 0, boundingRect.width + signWidth / 2, boundingRect.height + signWidth / 2);
			}
			else
				return new Rectangle(0, 0, boundingRect.width, boundingRect.height);
		}

	}

	/**
	 * Returns the same offsets as caculateShapeBounds without the duplicate-mark enlargement,
	 * except that arrowpolygon_1 gets y 0.
	 */
	public static Rectangle caculateReversedShapeBounds(Rectangle boundingRect, String nodeShapeType)
	{
		if (nodeShapeType.compareToIgnoreCase(PIPE) == 0)
		{

			float offset = (float) (boundingRect.height / 3.0d);
			return new Rectangle((int) offset, 0, boundingRect.width, boundingRect.height);

		}
		else if (nodeShapeType.compareToIgnoreCase(HEXAGON) == 0)
		{
			int HOffset = 5;

			return new Rectangle(HOffset, 0, boundingRect.width, boundingRect.height);

		}
		else if (nodeShapeType.compareToIgnoreCase(ROUNDEDRECTANGLE) == 0)
		{

			return new Rectangle(0, 0, boundingRect.width, boundingRect.height);

		}
		else if (nodeShapeType.compareToIgnoreCase(TRAPEZOID) == 0)
		{
			int rectHeight = boundingRect.height;
			float offset = (float) (rectHeight * Math.sqrt(3.0d) / 6.0d);

			return new Rectangle((int) offset, 0, boundingRect.width, boundingRect.height);

		}
		else if (nodeShapeType.compareToIgnoreCase(ARROWPOLYGON) == 0)
		{

			return new Rectangle(0, 0, boundingRect.width, boundingRect.height);

		}
		else if (nodeShapeType.compareToIgnoreCase(DIAMOND) == 0)
		{
			int HOffset = 5;
			return new Rectangle(HOffset, 0, boundingRect.width, boundingRect.height);

		}
		else if (nodeShapeType.compareToIgnoreCase(OCTAGON) == 0)
		{
			return new Rectangle(0, 0, boundingRect.width, boundingRect.height);

		}
		else if (nodeShapeType.compareToIgnoreCase(PARALLELOGRAM) == 0)
		{
			int rectHeight = boundingRect.height;
			float offset = (float) (rectHeight * Math.sqrt(3.0d) / 6.0d);
			return new Rectangle((int) offset, 0, boundingRect.width, boundingRect.height);

		}
		else if (nodeShapeType.compareToIgnoreCase(ELLIPSE) == 0)
		{

			return new Rectangle(0, 0, boundingRect.width, boundingRect.height);

		}
		else if (nodeShapeType.compareToIgnoreCase(ARROWPOLYGON_1) == 0)
		{

			// makeReversedArrowPloyon_1 keeps its top edge on boundingRect.y and points downward,
			// so no vertical offset is added here.
			return new Rectangle(0, 0, boundingRect.width, boundingRect.height);

		}
		else if (nodeShapeType.compareToIgnoreCase(TRAPEZOID_UPSIDEDOWN) == 0)
		{
			int rectHeight = boundingRect.height;
			float offset = (float) (rectHeight * Math.sqrt(3.0d) / 6.0d);
			return new Rectangle((int) offset, 0, boundingRect.width, boundingRect.height);

		}
		else
		{
			return new Rectangle(0, 0, boundingRect.width, boundingRect.height);

		}

	}

	/**
	 * Vertical flip of the arrowpolygon_1 outline: the bottom corners rise by h/6 and the tip
	 * drops h/6 below the bottom. width/2 is integer division here, so width 101 puts the tip at
	 * x+50.
	 */
	public static Shape makeReversedArrowPloyon_1(Rectangle boundingRect)
	{
		GeneralPath arrowPolygon_1 = new GeneralPath();
		float offset_h = (float) (boundingRect.height / 6.0d);

		arrowPolygon_1.moveTo(
				boundingRect.x,
				boundingRect.y);
		arrowPolygon_1.lineTo(
				boundingRect.x,
				(float) (boundingRect.y + boundingRect.height - offset_h));
		arrowPolygon_1.lineTo(
				(boundingRect.x + boundingRect.width / 2),
				(float) (boundingRect.y + boundingRect.height + offset_h));
		arrowPolygon_1.lineTo(
				(boundingRect.x + boundingRect.width),
				(float) (boundingRect.y + boundingRect.height - offset_h));
		arrowPolygon_1.lineTo(
				(boundingRect.x + boundingRect.width),
				(float) (boundingRect.y));
		arrowPolygon_1.closePath();
		return arrowPolygon_1;
	}

	private static Shape makeArrowPolygon(Rectangle boundingRect)
	{
		GeneralPath arrowPolygon = new GeneralPath();
		// offset = h/2, so the pointed right end meets at mid-height with 45-degree edges; h=30,
		// x=0, w=100 gives (0,0),(85,0),(100,15),(85,30),(0,30). This outline assumes width is at
		// least h/2.
		float offset = (float) (boundingRect.height / 2.0d);
		arrowPolygon.moveTo(
				(float) (boundingRect.x),
				(float) (boundingRect.y));
		arrowPolygon.lineTo(
				(float) (boundingRect.x + boundingRect.width - offset),
				(float) (boundingRect.y));
		arrowPolygon.lineTo(
				(float) (boundingRect.x + boundingRect.width),
				(float) (boundingRect.y + offset));
		arrowPolygon.lineTo(
				(float) (boundingRect.x + boundingRect.width - offset),
				(float) (boundingRect.y + boundingRect.height));
		arrowPolygon.lineTo(
				(float) (boundingRect.x),
				(float) (boundingRect.y + boundingRect.height));
		arrowPolygon.closePath();
		return arrowPolygon;
	}

	private static Shape makeDiamond(Rectangle boundingRect)
	{
		// Diamond nodes share the hexagon outline, which is why both bounds methods give diamond
		// the same x offset of 5.
		return makeHexagon(boundingRect);
	}

	/**
	 * Straight top and bottom edges joined by two cubic Bézier sides; the left side uses the same
	 * control offsets at the same heights as the right, so both sides bend alike, like a cylinder
	 * seen from the side.
	 */
	private static Shape makePipe(Rectangle boundingRect)
	{
		GeneralPath pipe = new GeneralPath();

		pipe.moveTo(
				(float) (boundingRect.x),
				(float) (boundingRect.y));
		pipe.lineTo(
				(float) (boundingRect.x + boundingRect.width),
				(float) (boundingRect.y));

		// The control points sit h/3 left and right of each side, at one quarter and three
		// quarters of the height; h=30 gives 10, the same x that both bounds methods return for
		// pipe.
		float offset = (float) (boundingRect.height / 3.0d);

		float control1x = (float) (boundingRect.x + boundingRect.width + offset);
		float control1y = (float) (boundingRect.y + boundingRect.height / 4.0d);

		float control2x = (float) (boundingRect.x + boundingRect.width - offset);
		float control2y = (float) (boundingRect.y + boundingRect.height * 3.0d / 4.0d);

		pipe.curveTo(
				control1x,
				control1y,
				control2x,
				control2y,
				(float) (boundingRect.x + boundingRect.width),
				(float) (boundingRect.y + boundingRect.height));

		pipe.lineTo(
				(float) (boundingRect.x),
				(float) (boundingRect.y + boundingRect.height));

		control1x = (float) (boundingRect.x - offset);
		control1y = (float) (boundingRect.y + boundingRect.height * 3.0d / 4.0d);

		control2x = (float) (boundingRect.x + offset);
		control2y = (float) (boundingRect.y + boundingRect.height / 4.0d);
		pipe.curveTo(
				control1x,
				control1y,
				control2x,
				control2y,
				(float) (boundingRect.x),
				(float) (boundingRect.y));

		return pipe;
	}

	private static Shape makeOctagon(Rectangle boundingRect)
	{
		int rectHeight = boundingRect.height;
		// Cuts each corner by 7/24 of the height on both axes, so the diagonals run at 45 degrees;
		// h=24 cuts 7 pixels. The outline stays within the rectangle, matching bounds x 0.
		float offset = (float) (rectHeight * 7.0d / 24.0d);
		GeneralPath octagon = new GeneralPath();
		octagon.moveTo(boundingRect.x + offset, boundingRect.y);
		octagon.lineTo(boundingRect.x + boundingRect.width - offset, boundingRect.y);
		octagon.lineTo(boundingRect.x + boundingRect.width, boundingRect.y + offset);
		octagon.lineTo(boundingRect.x + boundingRect.width, boundingRect.y + boundingRect.height - offset);
		octagon.lineTo(boundingRect.x + boundingRect.width - offset, boundingRect.y + boundingRect.height);
		octagon.lineTo(boundingRect.x + offset, boundingRect.y + boundingRect.height);
		octagon.lineTo(boundingRect.x, boundingRect.y + boundingRect.height - offset);
		octagon.lineTo(boundingRect.x, boundingRect.y + offset);
		octagon.closePath();
		return octagon;
	}

	private static Shape makeParallelogram(Rectangle boundingRect)
	{
		int rectHeight = boundingRect.height;
		// Top and bottom edges both keep the full width, but the top one shifts right by h·√3/6
		// and the bottom one shifts left by it, so the sides lean 30 degrees; h=30 shifts each by
		// about 8.66.
		float offset = (float) (rectHeight * Math.sqrt(3.0d) / 6.0d);
		GeneralPath parallelogram = new GeneralPath();
		parallelogram.moveTo(
				(float) (boundingRect.x + offset),
				(float) (boundingRect.y));
		parallelogram.lineTo(
				(float) (boundingRect.x + boundingRect.width + offset),
				(float) (boundingRect.y));
		parallelogram.lineTo(
				(float) (boundingRect.x + boundingRect.width - offset),
				(float) (boundingRect.y + boundingRect.height));
		parallelogram.lineTo(
				(float) (boundingRect.x - offset),
				(float) (boundingRect.y + boundingRect.height));
		parallelogram.closePath();
		return parallelogram;
	}

	private static Shape makeEllipse(Rectangle boundingRect)
	{
		// Ellipse inscribed in the bounding rectangle, stored in float precision.
		Ellipse2D ellipse = new Ellipse2D.Float(
				boundingRect.x,
				boundingRect.y,
				boundingRect.width,
				boundingRect.height);
		return ellipse;
	}

	private static Shape makeRectangle(Rectangle boundingRect)
	{
		// Closed four-corner path that exactly traces the bounding rectangle; the shape for any
		// unrecognised type.
		GeneralPath rectangle = new GeneralPath();
		rectangle.moveTo(
				(float) (boundingRect.x),
				(float) (boundingRect.y));
		rectangle.lineTo(
				(float) (boundingRect.x + boundingRect.width),
				(float) (boundingRect.y));
		rectangle.lineTo(
				(float) (boundingRect.x + boundingRect.width),
				(float) (boundingRect.y + boundingRect.height));
		rectangle.lineTo(
				(float) (boundingRect.x),
				(float) (boundingRect.y + boundingRect.height));
		rectangle.closePath();
		return rectangle;
	}

	private static Shape makeHexagon(Rectangle boundingRect)
	{
		GeneralPath hexagon = new GeneralPath();
		int rectHeight = boundingRect.height;

		// Fixed 5-pixel overhang: the left and right points at mid-height reach 5 past the
		// rectangle, and the top and bottom edges are inset by h/2-5. With h=30, x=0, w=100 the
		// points are (10,0),(90,0),(105,15),(90,30),(10,30),(-5,15). rectHeight/2 is integer
		// division, so h=31 puts the points at y+15.
		int HOffset = 5;
		hexagon.moveTo(
				boundingRect.x + rectHeight / 2 - HOffset,
				boundingRect.y);
		hexagon.lineTo(
				boundingRect.x + boundingRect.width - rectHeight / 2 + HOffset,
				(float) (boundingRect.y));
		hexagon.lineTo(
				boundingRect.x + boundingRect.width + HOffset,
				(float) (boundingRect.y + rectHeight / 2));
		hexagon.lineTo(
				boundingRect.x + boundingRect.width - rectHeight / 2 + HOffset,
				(float) (boundingRect.y + boundingRect.height));
		hexagon.lineTo(
				boundingRect.x + rectHeight / 2 - HOffset,
				(float) (boundingRect.y + boundingRect.height));
		hexagon.lineTo(
				boundingRect.x - HOffset,
				(float) (boundingRect.y + rectHeight / 2));
		hexagon.closePath();
		return hexagon;
	}

}
