/*
 * Paints an overview of a graph onto a caller's Java2D Graphics2D in three passes. Displayed nodes
 * are filled and outlined first, then displayed edges are drawn over them as black polylines, and
 * last, link lines join nodes that show linked lines to their targets. Node colors come from
 * six-digit hex strings parsed by getColor, and link dashes come from setLineStyle, which maps SWT
 * line style numbers onto AWT strokes. All methods are static and keep no state apart from the
 * stroke and paint they leave set on the Graphics2D.
 */
package com.ibm.db2zos.osc.sc.apg.ui.figure;

import com.ibm.db2zos.osc.sc.apg.ui.configuration.UIConfiguration;
import com.ibm.db2zos.osc.sc.apg.ui.graph.IEdge;
import com.ibm.db2zos.osc.sc.apg.ui.graph.IGraph;
import com.ibm.db2zos.osc.sc.apg.ui.graph.INode;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.NodeLink;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.NodeLinkIterator;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.NodeLinkType;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.NodeLinks;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.util.List;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.SWT;

public class OverviewNodeDrawerUtility
{
	private static String ARROWPOLYGON_1 = "arrowpolygon_1";

	private static void setLineStyle(Graphics2D g2, int style, int width)
	{
		if (g2 == null)
		{
			return;
		}

		// Each dash array alternates drawn and skipped lengths in user-space units, so dash draws
		// 18 and then skips 9.
		float[] dash =
		{ 18.0f, 9.0f };
		float[] dash_dot =
		{ 9.0f, 3.0f, 3.0f, 3.0f };
		float[] dash_dot_dot =
		{ 9.0f, 3.0f, 3.0f, 3.0f, 3.0f, 3.0f };

		float[] dot =
		{ 3.0f, 3.0f };
		// Any other style is a solid line
		float[] dashPattern;
		// The cases match SWT.LINE_DASH (2), LINE_DOT (3), LINE_DASHDOT (4) and LINE_DASHDOTDOT
		// (5); SWT.LINE_SOLID and any other value leave the pattern null, which BasicStroke draws
		// as a solid line.
		switch (style)
		{
		case 2:
			dashPattern = dash;
			break;
		case 3:
			dashPattern = dot;
			break;
		case 4:
			dashPattern = dash_dot;
			break;
		case 5:
			dashPattern = dash_dot_dot;
			break;
		default:
			dashPattern = null;
			break;
		}
		BasicStroke s = new BasicStroke(width, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_ROUND, 0.0f, null, 0.0f);
		// The second stroke reuses the first stroke's width, square cap and round join, and adds
		// the chosen dash pattern starting at phase 0.
		s = new BasicStroke(s.getLineWidth(), s.getEndCap(), s.getLineJoin(), s.getMiterLimit(), dashPattern, 0.0f);

		g2.setStroke(s);
	}

	private static Point getCenterPoint(Rectangle rect)
	{
		// Integer division rounds the center down, so x 10 with width 5 gives 12.
		Point centerPt = new Point(rect.x + rect.width / 2, rect.y + rect.height / 2);
		return centerPt;
	}

	public static void drawOverviewDiagram(IGraph diagram, Graphics2D g2)
	{
		if (diagram == null || g2 == null)
		{
			return;
		}
		// Draw the nodes first to ensure the edges are drawn on the top of
		// nodes
		List nodes = diagram.getDisplayedNodes();
		if (nodes != null)
		{
			int count = nodes.size();
			for (int i = 0; i < count; i++)
			{
				INode node = (INode) nodes.get(i);
				drawOverviewNode(node, g2);
			}
		}
		// Draw edges
		List edges = diagram.getDisplayedEdges();
		if (edges != null)
		{
			int count = edges.size();
			for (int i = 0; i < count; i++)
			{
				IEdge edge = (IEdge) edges.get(i);
				drawOverviewEdge(edge, g2);
			}
		}
		// Draw linked lines
		nodes = diagram.getDisplayedNodesWithLinkLines();
		// Link lines are drawn last so they lie over both nodes and edges.
		int count = nodes.size();
		for (int i = 0; i < count; i++)
		{
			INode from = (INode) nodes.get(i);
			// A source is skipped when it is missing or hidden, has no links, or has its link
			// lines turned off.
			if (from == null || from.getData() == null || diagram.isNodeHidden(from.getData().getNodeId()) ||
					!from.hasLinkedNodes() || !from.isLinkedLinesShown())
			{
				continue;
			}
			NodeLinks nodeLinks = from.getData().getNodeLinks();
			if (nodeLinks != null)
			{
				Point centerOrg = getCenterPoint(from.getBoundingRectangle());
				NodeLinkIterator links = nodeLinks.iterator();
				while (links.hasNext())
				{
					NodeLink link = links.next();
					INode to = diagram.getINodeByNodeid(link.getLinkTo());
					// A target that cannot be resolved, or that is hidden, gets no line.
					if (to == null || diagram.isNodeHidden(link.getLinkTo()))
					{
						continue;
					}
					Rectangle rect = to.getBoundingRectangle();
					if (rect.x == 0 && rect.y == 0 && rect.width == 0 && rect.height == 0)
					{
						// This is the case that the node is put inside
						// otherNodes holding area, we will not draw
						// the link line in this case:
						continue;
					}
					NodeLinkType linktype = link.getLinkType();
					Point centerOut = getCenterPoint(rect);
					Point startPt, endPt;
					// The line leaves the source on the side facing the target. Source bounds
					// (100,50,40,20) with center (120,60) and target bounds (10,80,30,20) with
					// center (25,90) give a start of (100,60) on the source's left edge and an end
					// of (40,90) on the target's right edge.
					if (centerOut.x < centerOrg.x)
					{
						startPt = new Point(from.getBoundingRectangle().x, centerOrg.y);
						endPt = new Point(rect.x + rect.width, centerOut.y);
					}
					else
					{
						startPt = new Point(from.getBoundingRectangle().x + from.getBoundingRectangle().width, centerOrg.y);
						endPt = new Point(rect.x, centerOut.y);
					}

					// Every link line uses the configured link color at width 2, and only its dash
					// depends on the link type; CSE and unrecognized types are drawn solid.
					g2.setColor(getColor(UIConfiguration.getInstance().getNodeLinkLineColor()));
					if (linktype == NodeLinkType.CSE)
					{
						setLineStyle(g2, SWT.LINE_SOLID, 2);
					}
					else if (linktype == NodeLinkType.DASHES)
					{
						setLineStyle(g2, SWT.LINE_DASH, 2);
					}
					else if (linktype == NodeLinkType.DOTTED_LINE)
					{
						setLineStyle(g2, SWT.LINE_DOT, 2);
					}
					else
					// UNKNOWN TYPE
					{
						setLineStyle(g2, SWT.LINE_SOLID, 2);
					}

					g2.drawLine(startPt.x, startPt.y, endPt.x, endPt.y);

				} // end while
			} // end if
		} // end for
	}

	private static void drawOverviewEdge(IEdge edge, Graphics2D g2)
	{
		if (edge == null || g2 == null)
		{
			return;
		}
		// Graphics2D.drawPolyline takes separate x and y arrays, so the draw2d point list is
		// copied into them.
		PointList plist = edge.getLinePoints();
		int nPoints = plist.size();
		int[] xPoints = new int[nPoints];
		int[] yPoints = new int[nPoints];
		for (int i = 0; i < nPoints; i++)
		{
			Point p = plist.getPoint(i);
			xPoints[i] = p.x;
			yPoints[i] = p.y;

		}
		g2.setColor(java.awt.Color.black);
		g2.drawPolyline(xPoints, yPoints, nPoints);
	}

	private static void drawOverviewNode(INode node, Graphics2D g2)
	{
		if (node == null || g2 == null)
		{
			return;
		}
		Rectangle bounds = node.getBoundingRectangle();
		// A node collapsed in any direction gets a diagonal, cyclic white to dark gray gradient
		// across its bounds instead of its own color.
		if (node.isCollapsed() || node.isLeftCollapsed() || node.isBelowCollapsed())
		{
			g2.setPaint(new GradientPaint(bounds.x, bounds.y, java.awt.Color.white, bounds.x + bounds.width, bounds.y + bounds.height,
					java.awt.Color.darkGray, true));
		}
		else
		{
			String nodeColorString = node.getNodeColor();
			Color nodeColor = getColor(nodeColorString);
			g2.setPaint(nodeColor);
		}
		Shape newShape = APGNodeShapeMaker.makeShape(new java.awt.Rectangle(bounds.x, bounds.y, bounds.width, bounds.height),
				node.getNodeShape());
		// A reversed-up node whose shape name matches arrowpolygon_1, ignoring case, swaps the
		// default shape for the reversed arrow from APGNodeShapeMaker.
		if (node.isReversedUp() && node.getNodeShape() != null && node.getNodeShape().compareToIgnoreCase(ARROWPOLYGON_1) == 0)
		{
			newShape = APGNodeShapeMaker.makeReversedArrowPloyon_1(new java.awt.Rectangle(bounds.x, bounds.y, bounds.width, bounds.height));
		}
		// The shape is filled first and then outlined in black so the border stays on top.
		g2.fill(newShape);
		g2.setPaint(java.awt.Color.black);
		g2.draw(newShape);
	}

	private static Color getColor(String colorString)
	{
		// Only a trimmed six-character RRGGBB hex string is parsed, so "FF8000" gives (255,128,0);
		// a string of any other length falls back to gray.
		if (colorString == null || colorString.trim().length() != 6)
		{
			return java.awt.Color.gray;
		}
		else
		{
			try
			{
				String newColorString = colorString.trim();
				String redString = newColorString.substring(0, 2);
				String greenString = newColorString.substring(2, 4);
				String blueString = newColorString.substring(4);
				int redValue = Integer.parseInt(redString, 16);
				int greenValue = Integer.parseInt(greenString, 16);
				int blueValue = Integer.parseInt(blueString, 16);
				return new Color(redValue, greenValue, blueValue);
			}
			catch (Throwable e)
			{
				// A non-hex pair, as in "GG0000", makes parseInt throw, and then the trace is
				// printed and gray is returned.
				e.printStackTrace();
			}
			return java.awt.Color.gray;
		}
	}
}
