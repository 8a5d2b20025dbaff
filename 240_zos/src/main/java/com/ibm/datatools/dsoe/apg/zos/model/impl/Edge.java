/*
 * Holds the points of one edge of a diagram and paints it as three connected line segments, from
 * the node point through the square and stub points to the parent point. The colour is kept as a
 * hexadecimal RGB string and turned into a Color each time the edge is drawn. An arrowhead at the
 * parent point is filled only after both arrow points are set through their setters, since neither
 * constructor sets them. The overview drawing always uses black and never draws an arrowhead.
 */
package com.ibm.datatools.dsoe.apg.zos.model.impl;

import com.ibm.datatools.dsoe.apg.zos.InputConst;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;

public class Edge
{

	private static String className = com.ibm.datatools.dsoe.apg.zos.model.impl.Edge.class.getName();

	private Point ptParent;

	private Point ptNode;

	private Point ptStub;

	private Point ptSquare;

	private int width;

	private String color;

	private int edgeType;

	// size of the arrow
	public static int BASIC_ARROW_HEIGHT = 8;

	// basic node font size for the text
	public static int BASIC_NODE_FONT_SIZE = 14;

	// position of the arrow
	private Point ptLeftArrow;

	private Point ptRightArrow;

	private static final int DEFAULT_WIDTH = 1;

	/**
	 * Default colour as a hexadecimal RGB string, in the form that parseColorString reads.
	 */
	private static final String DEFAULT_COLOR = "404040";

	private static final int ARROW = 2;

	public Edge(Point ptParent, Point ptNode, Point ptStub, Point ptSquare, int width, String color, int edgeType)
	{

		this.ptParent = ptParent;
		this.ptNode = ptNode;
		this.ptStub = ptStub;
		this.ptSquare = ptSquare;
		this.width = width;
		this.color = color;
		this.edgeType = edgeType;

	}

	/**
	 * Leaves every point null, so drawEdge and drawOverViewEdge draw nothing until all four line
	 * points are set.
	 */
	public Edge()
	{

		ptParent = null;

		ptNode = null;

		ptStub = null;

		ptSquare = null;

		ptLeftArrow = null;

		ptRightArrow = null;

		width = DEFAULT_WIDTH;

		color = DEFAULT_COLOR;

		edgeType = ARROW;

	}

	public void setPtParent(Point ptParent)
	{
		this.ptParent = ptParent;
	}

	public Point getPtSquare()
	{
		return ptSquare;
	}

	public Point getPtStub()
	{
		return ptStub;
	}

	public Point getPtParent()
	{
		return ptParent;
	}

	public void setPtNode(Point ptNode)
	{
		this.ptNode = ptNode;
	}

	public Point getPtNode()
	{
		return ptNode;
	}

	public void setPtStub(Point ptStub)
	{
		this.ptStub = ptStub;
	}

	public void setPtSquare(Point ptSquare)
	{
		this.ptSquare = ptSquare;
	}

	public void setPtLeftArrow(Point ptLeftArrow)
	{
		this.ptLeftArrow = ptLeftArrow;
	}

	public void setPtRightArrow(Point ptRightArrow)
	{
		this.ptRightArrow = ptRightArrow;
	}

	void setWidth(int width)
	{
		this.width = width;
	}

	public int getWidth()
	{
		return width;
	}

	void setColor(String color)
	{
		this.color = color;
	}

	public String getColor()
	{
		return color;
	}

	void setType(int edgeType)
	{
		this.edgeType = edgeType;
	}

	public int getType()
	{
		return edgeType;
	}

	/**
	 * Reads two hex digits each for red and green and the rest of the string for blue; for example
	 * "1A2B3C" gives (26, 43, 60). A null or too short string, non-hex digits, or extra blue
	 * digits giving a value over 255 all throw, and any failure falls back to Color.DARK_GRAY.
	 */
	private Color parseColorString(String colorStr)
	{
		String methodName = "private Color parseColorString(String colorString)";
		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
			InputConst.entryLogTrace(className, methodName, "Began to parse the color String.");

		try
		{
			String rs = colorStr.substring(0, 2);
			String gs = colorStr.substring(2, 4);
			String bs = colorStr.substring(4);

			if (InputConst.isTraceEnabled())
				InputConst.infoTraceOnly(className, methodName, "RGB=(" + rs + "," + gs + "," + bs);

			int r = Integer.parseInt(rs, 16);
			int g = Integer.parseInt(gs, 16);
			int b = Integer.parseInt(bs, 16);

			return new Color(r, g, b);
		}
		catch (Exception ex)
		{
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
				InputConst.exceptionLogTrace(ex, className, methodName, String.valueOf(ex.getMessage()));

			return Color.DARK_GRAY;
		}

	}

	// draws the edge lines and, if its positions are set, the arrow
	void drawEdge(Graphics2D g)
	{
		// A missing line point skips the whole edge, including the arrowhead.
		if (ptParent == null || ptNode == null || ptStub == null || ptSquare == null)
			return;

		// The colour is parsed again on every call and stays set on the Graphics2D after return.
		g.setColor(parseColorString(color));
		g.drawLine(ptNode.x, ptNode.y, ptSquare.x, ptSquare.y);
		g.drawLine(ptSquare.x, ptSquare.y, ptStub.x, ptStub.y);
		g.drawLine(ptStub.x, ptStub.y, ptParent.x, ptParent.y);

		// The arrowhead is a filled triangle whose tip is ptParent and whose base runs between the
		// two arrow points.
		if (ptLeftArrow != null && ptRightArrow != null)
		{
			int[] x = new int[3];
			x[0] = ptParent.x;
			x[1] = ptLeftArrow.x;
			x[2] = ptRightArrow.x;

			int[] y = new int[3];
			y[0] = ptParent.y;
			y[1] = ptLeftArrow.y;
			y[2] = ptRightArrow.y;

			g.fillPolygon(x, y, 3);
		}
	}

	// draws the overview edge
	void drawOverViewEdge(Graphics2D g)
	{
		if ((ptParent == null) || (ptNode == null) || (ptStub == null) || (ptSquare == null))
			return;

		g.setColor(Color.black);
		g.drawLine(ptNode.x, ptNode.y, ptSquare.x, ptSquare.y);
		g.drawLine(ptSquare.x, ptSquare.y, ptStub.x, ptStub.y);
		g.drawLine(ptStub.x, ptStub.y, ptParent.x, ptParent.y);
	}

	public Point getPtLeftArrow()
	{
		return ptLeftArrow;
	}

	public Point getPtRightArrow()
	{
		return ptRightArrow;
	}

}
