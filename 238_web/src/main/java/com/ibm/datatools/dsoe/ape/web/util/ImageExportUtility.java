/*
 * Turns a diagram model into a laid-out structure and into PNG image bytes. The first generate
 * measures every distinct node id and label with font metrics on a scratch image, hands those
 * sizes to LayoutUtility, and flags nodes whose linked graph is open. The second generate calls
 * the first and draws onto a scaled image in three passes: edges, then nodes, then straight links
 * from each opened node to its linked targets. It then encodes the image as PNG. NodeShapeMaker
 * turns a shape-type name and a bounding rectangle into an AWT outline. The text measured before
 * layout and the text drawn must use the same derived fonts, or labels will not fit their boxes.
 */
package com.ibm.datatools.dsoe.ape.web.util;

import com.ibm.datatools.dsoe.ape.web.adaptor.model.Diagram;
import com.ibm.datatools.dsoe.ape.web.adaptor.model.Node;
import com.ibm.datatools.dsoe.ape.web.cache.CacheService;
import com.ibm.datatools.dsoe.ape.web.cache.CachedEntry;
import com.ibm.datatools.dsoe.ape.web.exception.ServerRuntimeException;
import com.ibm.datatools.dsoe.ape.web.graph.layout.LayoutContext;
import com.ibm.datatools.dsoe.ape.web.graph.layout.LayoutUtility;
import com.ibm.datatools.dsoe.ape.web.handlers.PropMessages;
import com.ibm.datatools.dsoe.ape.web.model.LayoutInfo;
import com.ibm.datatools.dsoe.ape.web.model.LayoutInfo.DiagramInfo;
import com.ibm.datatools.dsoe.ape.web.model.LayoutInfo.EdgeInfo;
import com.ibm.datatools.dsoe.ape.web.model.LayoutInfo.NodeInfo;
import com.ibm.datatools.dsoe.ape.web.model.LayoutInfo.PointInfo;
import com.ibm.datatools.dsoe.ape.web.model.LayoutInfo.RectangleInfo;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.RoundRectangle2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.imageio.stream.ImageOutputStream;

public class ImageExportUtility
{

	/**
	 * Base font for node labels. Both measuring and drawing derive the id font at 2/3 of this size
	 * in bold and the subheading font at 5/6 of it, so size 11 gives about 7.3 and 9.2 points.
	 */
	public final static Font NODE_FONT = new Font("Serif", Font.PLAIN, 11);

	/**
	 * Builds node outlines from a bounding rectangle. Several shapes reach outside it: the hexagon
	 * by 5 pixels on each side, the trapezoids and parallelogram by about 0.29 of the height, the
	 * arrowpolygon_1 peak by height/6 above the top, and the pipe curves by height/3.
	 */
	private static class NodeShapeMaker
	{

		/**
		 * Shape-type names are matched against these strings ignoring case.
		 */
		private static String HEXAGON = "hexagon";
		private static String TRAPEZOID_UPSIDEDOWN = "trapezoid_upsidedown";
		private static String ROUNDEDRECTANGLE = "roundedrectangle";
		private static String TRAPEZOID = "trapezoid";
		private static String ARROWPOLYGON = "arrowpolygon";
		private static String DIAMOND = "diamond";
		private static String OCTAGON = "octagon";
		private static String PARALLELOGRAM = "parallelogram";
		private static String ELLIPSE = "ellipse";
		private static String PIPE = "pipe";
		private static String ARROWPOLYGON_1 = "arrowpolygon_1";

		/**
		 * Generate the shape Object
		 * 
		 * @param boundingRect
		 *            bounding rectangle
		 * @param nodeShapeType
		 *            shape type name
		 */
		public static Shape makeShape(Rectangle boundingRect, String nodeShapeType)
		{
			// The names are tested in order, and any name that matches none of them, including an
			// empty one, gets a plain rectangle. A null type throws NullPointerException from
			// compareToIgnoreCase.
			Shape nodeShape = null;

			if (nodeShapeType.compareToIgnoreCase(PIPE) == 0)
			{
				nodeShape = makePipe(boundingRect);
			}
			else if (nodeShapeType.compareToIgnoreCase(HEXAGON) == 0)
			{
				nodeShape = makeHexagon(boundingRect);
			}
			else if (nodeShapeType.compareToIgnoreCase(TRAPEZOID_UPSIDEDOWN) == 0)
			{
				nodeShape = makeTrapezoidUpsidedown(boundingRect);
			}
			else if (nodeShapeType.compareToIgnoreCase(ROUNDEDRECTANGLE) == 0)
			{
				nodeShape = makeRoundedRectangle(boundingRect);
			}
			else if (nodeShapeType.compareToIgnoreCase(TRAPEZOID) == 0)
			{
				nodeShape = makeTrapezoid(boundingRect);
			}
			else if (nodeShapeType.compareToIgnoreCase(ARROWPOLYGON) == 0)
			{
				nodeShape = makeArrowPolygon(boundingRect);
			}
			else if (nodeShapeType.compareToIgnoreCase(DIAMOND) == 0)
			{
				nodeShape = makeDiamond(boundingRect);
			}
			else if (nodeShapeType.compareToIgnoreCase(OCTAGON) == 0)
			{
				nodeShape = makeOctagon(boundingRect);
			}
			else if (nodeShapeType.compareToIgnoreCase(PARALLELOGRAM) == 0)
			{
				nodeShape = makeParallelogram(boundingRect);
			}
			else if (nodeShapeType.compareToIgnoreCase(ELLIPSE) == 0)
			{
				nodeShape = makeEllipse(boundingRect);
			}
			else if (nodeShapeType.compareToIgnoreCase(ARROWPOLYGON_1) == 0)
			{
				nodeShape = makeArrowPolygon_1(boundingRect);
			}
			else
			// use rectangle for NONE type
			{
				nodeShape = makeRectangle(boundingRect);
			}

			return nodeShape;
		}

		/*
		 * Implements Method to draw a shape of "Pipe"
		 */
		private static Shape makePipe(Rectangle boundingRect)
		{

			// The path runs along the top edge, down the right side as a cubic curve, back along
			// the bottom, and up the left side as a second curve, so both sides bow into an S
			// shape.
			GeneralPath pipe = new GeneralPath();

			pipe.moveTo(boundingRect.x, boundingRect.y);

			pipe.lineTo(boundingRect.x + boundingRect.width, boundingRect.y);

			float control1x, control1y, control2x, control2y, offset;

			// Computed in floating point so small heights do not truncate to zero. A height of 30
			// gives 10.
			offset = (float) (boundingRect.height / 3.0);

			// With height 30, the right side's control points are at x+w+10, y+7.5 and at x+w-10,
			// y+22.5. That pushes the top of the curve outward and pulls the bottom of it inward.
			control1x = boundingRect.x + boundingRect.width + offset;
			control1y = (float) (boundingRect.y + boundingRect.height / 4.0);
			control2x = boundingRect.x + boundingRect.width - offset;
			control2y = (float) (boundingRect.y + boundingRect.height * 3.0 / 4.0);
			pipe.curveTo(control1x, control1y, control2x, control2y, boundingRect.x
					+ boundingRect.width, boundingRect.y + boundingRect.height);

			pipe.lineTo(boundingRect.x, boundingRect.y + boundingRect.height);

			// The left curve mirrors the right one but runs upward, so its first control point
			// comes from the lower quarter.
			control1x = boundingRect.x - offset;
			control1y = (float) (boundingRect.y + boundingRect.height * 3.0 / 4.0);
			control2x = boundingRect.x + offset;
			control2y = (float) (boundingRect.y + boundingRect.height / 4.0);
			pipe.curveTo(control1x, control1y, control2x, control2y, boundingRect.x,
					boundingRect.y);

			return pipe;
		}

		/*
		 * Implements Method to draw a shape of "Hexagon"
		 */
		private static Shape makeHexagon(Rectangle boundingRect)
		{
			// Left and right tips sit at mid-height and reach 5 pixels (HOffset) beyond the
			// rectangle. For x=0, w=100, h=30, the top edge spans 10 to 90 and the tips are at
			// x=-5 and x=105, both at y=15.
			GeneralPath hexagon = new GeneralPath();

			// Integer division by 2 below truncates odd heights, so a height of 31 puts the tips
			// at y+15.
			int rectHeight = (int) boundingRect.height;
			int HOffset = 5;

			hexagon.moveTo(boundingRect.x + rectHeight / 2 - HOffset, boundingRect.y);
			hexagon.lineTo(boundingRect.x + boundingRect.width - rectHeight / 2 + HOffset,
					boundingRect.y);
			hexagon.lineTo(boundingRect.x + boundingRect.width + HOffset, boundingRect.y
					+ rectHeight / 2);
			hexagon.lineTo(boundingRect.x + boundingRect.width - rectHeight / 2 + HOffset,
					boundingRect.y + boundingRect.height);
			hexagon.lineTo(boundingRect.x + rectHeight / 2 - HOffset, boundingRect.y
					+ boundingRect.height);
			hexagon.lineTo(boundingRect.x - HOffset, boundingRect.y + rectHeight / 2);
			hexagon.closePath();

			return hexagon;
		}

		/*
		 * Implements Method to draw a Trapezoid_upsidedown shape
		 */
		private static Shape makeTrapezoidUpsidedown(Rectangle boundingRect)
		{
			int rectHeight = (int) boundingRect.height;

			// For h=30 the offset is about 8.66. The top edge widens by this much on each side and
			// the bottom edge narrows by it.
			float offset = (float) ((rectHeight * Math.sqrt(3)) / 6);

			GeneralPath trapezoidUpsidedown = new GeneralPath();

			trapezoidUpsidedown.moveTo(boundingRect.x - offset, boundingRect.y);
			trapezoidUpsidedown.lineTo(boundingRect.x + boundingRect.width + offset,
					boundingRect.y);
			trapezoidUpsidedown.lineTo(boundingRect.x + boundingRect.width - offset,
					boundingRect.y + boundingRect.height);
			trapezoidUpsidedown.lineTo(boundingRect.x + offset, boundingRect.y
					+ boundingRect.height);
			trapezoidUpsidedown.closePath();

			return trapezoidUpsidedown;
		}

		/*
		 * Implements Method to draw a Rounded Rectangle shape
		 */
		private static Shape makeRoundedRectangle(Rectangle boundingRect)
		{

			// The corner arc width and height are both 2/3 of the rectangle's height, so h=30
			// gives 20-pixel arcs.
			float offset = (float) (boundingRect.height * 2.0 / 3.0);

			RoundRectangle2D roundedRectangle = new RoundRectangle2D.Float(boundingRect.x,
					boundingRect.y, boundingRect.width, boundingRect.height, offset, offset);

			return roundedRectangle;
		}

		/*
		 * Implements Method to draw a "Trapezoid" shape
		 */
		private static Shape makeTrapezoid(Rectangle boundingRect)
		{

			// This is the mirror of the upside-down trapezoid: the top is inset by the offset and
			// the bottom is widened by it.
			int rectHeight = (int) boundingRect.height;
			float offset = (float) ((rectHeight * Math.sqrt(3)) / 6);

			GeneralPath trapezoid = new GeneralPath();

			trapezoid.moveTo(boundingRect.x + offset, boundingRect.y);
			trapezoid.lineTo(boundingRect.x + boundingRect.width - offset, boundingRect.y);
			trapezoid.lineTo(boundingRect.x + boundingRect.width + offset, boundingRect.y
					+ boundingRect.height);
			trapezoid.lineTo(boundingRect.x - offset, boundingRect.y + boundingRect.height);
			trapezoid.closePath();

			return trapezoid;
		}

		/*
		 * Implements Method to draw a "ArrowPolygon_1" shape
		 */
		private static Shape makeArrowPolygon_1(Rectangle boundingRect)
		{
			GeneralPath arrowPolygon_1 = new GeneralPath();

			// Both shoulders sit height/6 below the top edge, and the peak at the horizontal
			// center rises height/6 above it. For h=30 these are y+5 and y-5.
			float offset_h = (float) (boundingRect.height / 6.0);

			arrowPolygon_1.moveTo(boundingRect.x, boundingRect.y + offset_h);
			arrowPolygon_1.lineTo((float) (boundingRect.x + boundingRect.width / 2.0),
					boundingRect.y - offset_h);
			arrowPolygon_1.lineTo(boundingRect.x + boundingRect.width, boundingRect.y
					+ offset_h);
			arrowPolygon_1.lineTo(boundingRect.x + boundingRect.width, boundingRect.y
					+ boundingRect.height);
			arrowPolygon_1.lineTo(boundingRect.x, boundingRect.y + boundingRect.height);
			arrowPolygon_1.closePath();

			return arrowPolygon_1;
		}

		/*
		 * Implements Method to draw a "ArrowPolygon" shape
		 */
		private static Shape makeArrowPolygon(Rectangle boundingRect)
		{
			GeneralPath arrowPolygon = new GeneralPath();

			// Half the height gives a right-pointing tip at mid-height with 45-degree edges. For
			// h=30 the slant starts 15 pixels before the right edge.
			float offset = (float) (boundingRect.height / 2.0);

			arrowPolygon.moveTo(boundingRect.x, boundingRect.y);
			arrowPolygon.lineTo(boundingRect.x + boundingRect.width - offset,
					boundingRect.y);
			arrowPolygon.lineTo(boundingRect.x + boundingRect.width, boundingRect.y
					+ offset);
			arrowPolygon.lineTo(boundingRect.x + boundingRect.width - offset,
					boundingRect.y + boundingRect.height);
			arrowPolygon.lineTo(boundingRect.x, boundingRect.y + boundingRect.height);
			arrowPolygon.closePath();

			return arrowPolygon;
		}

		/*
		 * Implements Method to draw a "Diamond" shape
		 */
		private static Shape makeDiamond(Rectangle boundingRect)
		{
			// A diamond is drawn with exactly the same outline as a hexagon.
			return makeHexagon(boundingRect);
		}

		/*
		 * Implements Method to draw a Octagon shape
		 */
		private static Shape makeOctagon(Rectangle boundingRect)
		{
			int rectHeight = (int) boundingRect.height;
			// Corners are cut by 7/24 of the height along both axes, so a height of 24 cuts 7
			// pixels off each corner.
			float offset = (float) (rectHeight * 7.0 / 24.0);

			GeneralPath octagon = new GeneralPath();

			octagon.moveTo(boundingRect.x + offset, boundingRect.y);
			octagon.lineTo(boundingRect.x + boundingRect.width - offset, boundingRect.y);
			octagon.lineTo(boundingRect.x + boundingRect.width, boundingRect.y + offset);
			octagon.lineTo(boundingRect.x + boundingRect.width, boundingRect.y
					+ boundingRect.height - offset);
			octagon.lineTo(boundingRect.x + boundingRect.width - offset, boundingRect.y
					+ boundingRect.height);
			octagon.lineTo(boundingRect.x + offset, boundingRect.y + boundingRect.height);
			octagon.lineTo(boundingRect.x, boundingRect.y + boundingRect.height - offset);
			octagon.lineTo(boundingRect.x, boundingRect.y + offset);
			octagon.closePath();

			return octagon;
		}

		/*
		 * Implements Method to draw a Paralleogram shape
		 */
		private static Shape makeParallelogram(Rectangle boundingRect)
		{
			int rectHeight = (int) boundingRect.height;

			// The top edge is shifted right by the offset and the bottom edge left by it, spanning
			// x+offset to x+w+offset on top and x-offset to x+w-offset below.
			float offset = (float) (rectHeight * (Math.sqrt(3)) / 6);

			GeneralPath parallelogram = new GeneralPath();

			parallelogram.moveTo(boundingRect.x + offset, boundingRect.y);
			parallelogram.lineTo(boundingRect.x + boundingRect.width + offset, boundingRect.y);
			parallelogram.lineTo(boundingRect.x + boundingRect.width - offset, boundingRect.y
					+ boundingRect.height);
			parallelogram.lineTo(boundingRect.x - offset, boundingRect.y
					+ boundingRect.height);
			parallelogram.closePath();

			return parallelogram;
		}

		/*
		 * Implements Method to draw a ellipse shape
		 */
		private static Shape makeEllipse(Rectangle boundingRect)
		{
			// The ellipse fills the bounding rectangle exactly.
			Ellipse2D ellipse = new Ellipse2D.Float(boundingRect.x, boundingRect.y,
					boundingRect.width, boundingRect.height);

			return ellipse;
		}

		/*
		 * Implements Method to draw a rectangle shape
		 */
		private static Shape makeRectangle(Rectangle boundingRect)
		{
			// Fallback outline, traced as a closed path exactly on the rectangle.
			GeneralPath rectangle = new GeneralPath();

			rectangle.moveTo(boundingRect.x, boundingRect.y);
			rectangle.lineTo(boundingRect.x + boundingRect.width, boundingRect.y);
			rectangle.lineTo(boundingRect.x + boundingRect.width, boundingRect.y
					+ boundingRect.height);
			rectangle.lineTo(boundingRect.x, boundingRect.y + boundingRect.height);
			rectangle.closePath();

			return rectangle;
		}

	}

	/**
	 * Builds the laid-out diagram. It needs a cache entry for the session, since the layout
	 * context reads its node configuration from that entry.
	 */
	public static LayoutInfo.DiagramInfo generate(String sessionId, Diagram model,
			List<String> openedLinkedNodes, Locale locale, boolean expandedVersion)
			throws ServerRuntimeException
	{

		// A missing entry stops the call with a ServerRuntimeException carrying a localized
		// message, before any measuring is done.
		CachedEntry entry = CacheService.getInstance().getEntry(sessionId);

		if (entry == null)
			throw new ServerRuntimeException(PropMessages.getMessage("NO_CACAHED_DATA_FOUND",
					locale));

		// The image only supplies a Graphics2D for font metrics, so its 100x100 size has no effect
		// on the result.
		BufferedImage awtImage = new BufferedImage(100, 100, BufferedImage.TYPE_4BYTE_ABGR);
		Graphics2D g2 = (Graphics2D) awtImage.getGraphics();

		float fontSize = NODE_FONT.getSize();
		boolean isItalic = NODE_FONT.isItalic();
		// The style flags are added as bits. NODE_FONT is plain, so the id font is bold only.
		// Drawing derives the same fonts the same way, so measured widths match drawn widths.
		Font idFont = NODE_FONT.deriveFont(Font.BOLD + (isItalic ? Font.ITALIC : 0),
				fontSize * 2 / 3);
		Font smallNodeFont = NODE_FONT.deriveFont(Font.PLAIN + (isItalic ? Font.ITALIC : 0),
				fontSize * 5 / 6);

		FontMetrics idFm = g2.getFontMetrics(idFont);
		FontMetrics nodeFm = g2.getFontMetrics(NODE_FONT);
		FontMetrics smallNodeFm = g2.getFontMetrics(smallNodeFont);

		// Font heights set here are the line heights the layout reserves for the id, the name
		// label and the subheading.
		LayoutContext context = new LayoutContext(Utility.getNodeConfigurationProvider(entry));
		context.setIdFontHeight(idFm.getHeight());
		context.setLabelAFontHeight(nodeFm.getHeight());
		context.setLabelBFontHeight(smallNodeFm.getHeight());
		context.setLocale(locale);
		context.setExpandedVersion(expandedVersion);

		// Each distinct string is collected once, so it is measured only once. The contains checks
		// scan the lists linearly.
		List<Node> nodes = model.getAllNodes();
		List<String> ids = new ArrayList<String>();
		List<String> label1s = new ArrayList<String>();
		List<String> label2s = new ArrayList<String>();
		String nid;
		String label1;
		String label2;
		for (Node node : nodes)
		{
			nid = node.getNumberLabel();
			if (!Utility.isEmptyString(nid))
			{
				// The id is measured with its parentheses because drawNode draws ids in that form.
				nid = "(" + nid + ")";
				if (!ids.contains(nid))
					ids.add(nid);
			}
			label1 = node.getNameLabel();
			if (!Utility.isEmptyString(label1) && !label1s.contains(label1))
				label1s.add(label1);
			// The subheading is first turned into a localized message, and that text is what gets
			// measured and stored.
			label2 = Utility.getSubheadingMessage(node.getSubheadingLabel(), locale);
			if (!Utility.isEmptyString(label2) && !label2s.contains(label2))
				label2s.add(label2);
		}

		// Widths are keyed by the text itself, so nodes that share a label share one entry.
		for (String id : ids)
		{
			context.putIdWidth(id, idFm.stringWidth(id));
		}
		for (String name : label1s)
		{
			context.putLabelAWidth(name, nodeFm.stringWidth(name));
		}
		for (String name : label2s)
		{
			context.putLabelBWidth(name, smallNodeFm.stringWidth(name));
		}

		// The layout works in unscaled pixel coordinates. The image pass applies any scale later.
		DiagramInfo diagram = LayoutUtility.layout(sessionId, 0, model, context, locale);
		List<NodeInfo> ns = diagram.getNodes();
		// Marking these nodes makes drawNode show a minus sign instead of a plus on their expand
		// box. A null list leaves every flag unchanged.
		for (NodeInfo n : ns)
		{
			if (openedLinkedNodes != null && openedLinkedNodes.contains(n.getId()))
				n.setLinkShown(true);
		}

		return diagram;
	}

	public static byte[] generate(String sessionId, Diagram diagram,
			List<String> openedLinkedNodes, double scale, Locale locale) throws IOException,
			ServerRuntimeException
	{

		// Only a scale above 1 asks the layout for its expanded version. A scale of exactly 1 does
		// not.
		boolean expandedVersion = false;
		if (scale > 1)
			expandedVersion = true;

		DiagramInfo model = generate(sessionId, diagram, openedLinkedNodes, locale,
				expandedVersion);

		// Image size is the layout size times the scale, truncated. For example, 400x300 at 1.5
		// gives 600x450. A size that truncates to 0 makes the BufferedImage constructor throw.
		BufferedImage awtImage = new BufferedImage((int) (model.getWidth() * scale),
				(int) (model.getHeight() * scale), BufferedImage.TYPE_4BYTE_ABGR);
		Graphics2D g2 = (Graphics2D) awtImage.getGraphics();

		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2.setRenderingHint(RenderingHints.KEY_COLOR_RENDERING,
				RenderingHints.VALUE_COLOR_RENDER_QUALITY);
		g2.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);

		// Drawing code uses layout coordinates, and this transform scales them. The old transform
		// is restored once drawing ends.
		final AffineTransform oldTransform = g2.getTransform();
		AffineTransform scaleTransform = new AffineTransform();
		scaleTransform.setToScale(scale, scale);
		g2.transform(scaleTransform);

		// Edges are drawn first so that nodes filled afterwards cover the edge ends that touch
		// them.
		List<EdgeInfo> edges = model.getEdges();
		if (edges != null)
			for (EdgeInfo edge : edges)
			{
				drawEdge(g2, edge);
			}

		// The map lets link lookups by id avoid rescanning the node list. Hashtable rejects null
		// keys, so a node with a null id would throw here.
		Map<String, NodeInfo> map = new Hashtable<String, NodeInfo>();
		List<NodeInfo> nodes = model.getNodes();
		if (nodes != null)
			for (NodeInfo node : nodes)
			{
				drawNode(g2, node);
				map.put(node.getId(), node);
			}

		// Links are drawn last, on top of nodes. Ids that are not in the map, and targets that are
		// not in the map, are skipped without error.
		if (openedLinkedNodes != null && openedLinkedNodes.size() > 0)
		{
			for (String nid : openedLinkedNodes)
			{
				NodeInfo source = map.get(nid);

				if (source != null)
				{
					List<String> targets = source.getLinkedNodes();

					if (targets != null && targets.size() > 0)
					{
						for (String tid : targets)
						{
							NodeInfo target = map.get(tid);
							if (target != null)
							{
								drawNodeLink(g2, source, target);
							}
						}
					}
				}
			}
		}
		g2.setTransform(oldTransform);

		// Draws nothing; it only releases cached resources before the image is encoded.
		awtImage.flush();
		// This is just the starting buffer capacity; the stream grows as the PNG is written.
		ByteArrayOutputStream baos = new ByteArrayOutputStream(37628);
		// The image stream writes into baos. Closing it in finally pushes out buffered data before
		// the bytes are copied.
		ImageOutputStream ios = (ImageOutputStream) ImageIO.createImageOutputStream(baos);
		try
		{
			ImageIO.write(awtImage, "png", ios);
			ios.flush();
		}
		finally
		{
			ios.close();
		}

		return baos.toByteArray();
	}

	/**
	 * Draws a straight line from the side of the source box that faces the target to the opposite
	 * side of the target box, each end at its box's vertical center.
	 */
	private static void drawNodeLink(Graphics2D g2, NodeInfo from, NodeInfo to)
	{
		Point startPt;
		Point endPt;
		g2.setPaint(Color.black);
		g2.setStroke(new BasicStroke(1.0f));

		Point centerOrg = getCenterPoint(from.getBounding());
		Point centerOut = getCenterPoint(to.getBounding());

		// For example, if the source spans x=200 to 280 (center 240) and the target center is at
		// 100, the line runs from x=200 to the target's right edge. When the centers are equal,
		// the right-hand branch is used.
		if (centerOut.x < centerOrg.x)
		{
			startPt = new Point(from.getBounding().getX(), centerOrg.y);
			endPt = new Point(to.getBounding().getX() + to.getBounding().getW(), centerOut.y);

		}
		else
		{
			startPt = new Point(from.getBounding().getX() + from.getBounding().getW(), centerOrg.y);
			endPt = new Point(to.getBounding().getX(), centerOut.y);
		}

		g2.drawLine(startPt.x, startPt.y, endPt.x, endPt.y);
	}

	private static Point getCenterPoint(RectangleInfo rect)
	{
		// Integer halves truncate, so a width of 81 puts the center 40 pixels in.
		Point centerPt = new Point(rect.getX() + rect.getW() / 2, rect.getY() + rect.getH() / 2);
		return centerPt;
	}

	/**
	 * Draws the edge's route as an open polyline and its arrowhead as a filled polygon, both dark
	 * gray.
	 */
	private static void drawEdge(Graphics2D g2, EdgeInfo model)
	{
		g2.setPaint(Color.darkGray);
		g2.setStroke(new BasicStroke(1.0f));
		// Each point list is copied into parallel int arrays for drawPolyline and for building the
		// path.
		List<PointInfo> points = model.getLine_points();
		int count = points.size();
		int[] point_xs = new int[count];
		int[] point_ys = new int[count];
		for (int i = 0; i < count; i++)
		{
			PointInfo p = points.get(i);
			point_xs[i] = p.getX();
			point_ys[i] = p.getY();
		}
		// The parameter is the number of points defined in the vector
		g2.drawPolyline(point_xs, point_ys, count); //(xpoints, ypoints, npoints)

		//fill arrow
		GeneralPath path = new GeneralPath();
		List<PointInfo> points1 = model.getArrow_points();
		int count1 = points1.size();
		int[] point_xs1 = new int[count1];
		int[] point_ys1 = new int[count1];
		for (int i = 0; i < count1; i++)
		{
			PointInfo p = points1.get(i);
			point_xs1[i] = p.getX();
			point_ys1[i] = p.getY();
		}

		// The first arrow point starts the subpath and each later one adds a straight segment.
		// closePath joins the last point back to the first.
		for (int i = 0; i < count1; i++)
		{
			if (i == 0)
				path.moveTo(point_xs1[i], point_ys1[i]);
			else
				path.lineTo(point_xs1[i], point_ys1[i]);
		}
		path.closePath();
		// Fill the arrow head with the current paint
		g2.fill(path);

	}

	/**
	 * Paints one node in this order: filled shape, outline, id and labels, then the
	 * expand/collapse box for nodes with linked nodes.
	 */
	private static void drawNode(Graphics2D g2, NodeInfo model)
	{
		Rectangle bds = convert(model.getBounding());
		// The shape and labels move right and down by half the sign width so the sign box,
		// centered on the new top-left corner, overlaps that corner. For h=30, signWidth is 10, so
		// the shape shifts by 5 and shrinks by 5.
		if (model.isHasLinkedNodes())
		{
			int signWidth = model.getBounding().getH() / 3;
			// An upside-down trapezoid only shifts down and keeps its x and width.
			if (model.getShape().compareToIgnoreCase("trapezoid_upsidedown") == 0)
				bds = new Rectangle(bds.x, (bds.y + signWidth / 2), bds.width, bds.height
						- signWidth / 2);
			else
				bds = new Rectangle(bds.x + signWidth / 2, bds.y + signWidth / 2, bds.width
						- signWidth / 2, bds.height - signWidth / 2);
		}
		Shape nodeShape = NodeShapeMaker.makeShape(bds, model.getShape());

		// Paint with the node color
		String nodeColorString = model.getColor();
		Color nodeColor = getColor(nodeColorString);

		// A node collapsed in either direction gets a repeating diagonal white-to-dark-gray
		// gradient instead of its own color.
		if (model.isHcollapsed() || model.isVcollapsed())
			g2.setPaint(new GradientPaint(bds.x, bds.y, Color.white, bds.x + bds.width, bds.y
					+ bds.height, Color.darkGray, true));
		else
			g2.setPaint(nodeColor);
		// Fill the shape with the current paint
		g2.fill(nodeShape);

		// Outline with the red color when the node has warning
		if (model.isContainWarning())
		{
			// A warning outline uses a 1.5-pixel red stroke, then resets to a default BasicStroke
			// so later lines draw at 1 pixel.
			g2.setPaint(Color.red);
			g2.setStroke(new BasicStroke(1.5f));
			g2.draw(nodeShape);
			g2.setStroke(new BasicStroke());
		}
		else
		// Otherwise, paint with the black color
		{
			g2.setPaint(Color.black);
			g2.draw(nodeShape);
		}

		// Draw Label		
		g2.setColor(Color.black);
		g2.setStroke(new BasicStroke(1.0f));

		// These derivations must stay identical to those in generate, or the drawn text will no
		// longer fit the sizes the layout reserved.
		float fontSize = NODE_FONT.getSize();
		boolean isItalic = NODE_FONT.isItalic();
		Font idFont = NODE_FONT.deriveFont(Font.BOLD + (isItalic ? Font.ITALIC : 0),
				fontSize * 2 / 3);
		Font smallNodeFont = NODE_FONT.deriveFont(Font.PLAIN + (isItalic ? Font.ITALIC : 0),
				fontSize * 5 / 6);

		FontMetrics idFm = g2.getFontMetrics(idFont);
		FontMetrics nodeFm = g2.getFontMetrics(NODE_FONT);
		FontMetrics smallNodeFm = g2.getFontMetrics(smallNodeFont);

		// The id is measured in its parenthesized form. That width shifts the label right, so the
		// id and label are centered together as one run.
		int id_Width = idFm.stringWidth("(" + model.getId_() + ")");
		int id_Height = idFm.getHeight();

		// Exactly one of four cases runs, depending on which of the two labels are empty.
		if (model.getLabel_a().length() > 0 && model.getLabel_b().length() > 0)
		{

			// The two-line block is the main font's ascent plus the small font's full height,
			// centered vertically. With y=0, h=40, ascent 10 and small height 12, the total is 22,
			// A_Y is 19 and B_Y is 31.
			int totalHeight = nodeFm.getAscent() + smallNodeFm.getHeight();

			int A_Width = nodeFm.stringWidth(model.getLabel_a());
			int B_Width = smallNodeFm.stringWidth(model.getLabel_b());
			int A_Y = bds.y + nodeFm.getAscent() + (bds.height - totalHeight) / 2;
			// The id baseline is raised by the main ascent minus the id line height. For ascent 10
			// and id height 9, the id sits 1 pixel above the label baseline.
			int id_Y = A_Y - (nodeFm.getAscent() - id_Height);

			// The run is centered as a whole. For w=100, label 50 and id 20, the id starts at x+15
			// and the label at x+35.
			int A_X = (bds.width - A_Width - id_Width) / 2 + bds.x;
			g2.setFont(idFont);
			if (model.getId_().trim().length() > 0)
				g2.drawString("(" + model.getId_() + ")", A_X, id_Y);
			g2.setFont(NODE_FONT);
			A_X += id_Width;
			g2.drawString(model.getLabel_a(), A_X, A_Y);

			// The highest from which B could start is the size of A plus the size of B
			// Now add the offset in from the top that centers these 2 inside the rectangle
			// start at the correct x pixel and the correct y pixel and draw the string
			g2.setFont(smallNodeFont);
			// The subheading is centered on its own, without the id width.
			int B_X = (bds.width - B_Width) / 2 + bds.x;
			int B_Y = bds.y + totalHeight + (bds.height - totalHeight) / 2;
			g2.drawString(model.getLabel_b(), B_X, B_Y);
		}
		else if (model.getLabel_a().length() == 0 && model.getLabel_b().length() > 0)
		{

			// When only label_b exists, it is drawn as a single line in the main font, not the
			// smaller subheading font.
			int B_Width = nodeFm.stringWidth(model.getLabel_b());
			int B_X = (bds.width - B_Width - id_Width) / 2 + bds.x;
			// A single line is centered by its ascent alone. For y=0, h=40 and ascent 10, the
			// baseline is 10 + 15 = 25.
			int B_Y = bds.y + nodeFm.getAscent() + (bds.height - nodeFm.getAscent()) / 2;
			int id_Y = B_Y - (nodeFm.getAscent() - id_Height);

			g2.setFont(idFont);
			if (model.getId_().trim().length() > 0)
				g2.drawString("(" + model.getId_() + ")", B_X, id_Y);
			g2.setFont(NODE_FONT);
			B_X += id_Width;
			g2.drawString(model.getLabel_b(), B_X, B_Y);
		}
		else if (model.getLabel_b().length() == 0 && model.getLabel_a().length() > 0)
		{
			// This case matches the label_b-only case, but draws label_a.
			int A_Width = nodeFm.stringWidth(model.getLabel_a());
			int A_X = (bds.width - A_Width - id_Width) / 2 + bds.x;
			int A_Y = bds.y + nodeFm.getAscent() + (bds.height - nodeFm.getAscent()) / 2;
			int id_Y = A_Y - (nodeFm.getAscent() - id_Height);

			g2.setFont(idFont);
			if (model.getId_().trim().length() > 0)
				g2.drawString("(" + model.getId_() + ")", A_X, id_Y);
			g2.setFont(NODE_FONT);
			A_X += id_Width;
			g2.drawString(model.getLabel_a(), A_X, A_Y);
		}
		else
		{
			// With no labels, x and y are taken from the model's bounding box rather than the
			// shifted bds, though the height still comes from bds.
			int A_X = (model.getBounding().getW() - id_Width) / 2 + model.getBounding().getX();
			int A_Y = model.getBounding().getY() + nodeFm.getAscent()
					+ (bds.height - nodeFm.getAscent()) / 2;

			int id_Y = A_Y - (nodeFm.getAscent() - id_Height);

			g2.setFont(idFont);
			if (model.getId_().trim().length() > 0)
				g2.drawString("(" + model.getId_() + ")", A_X, id_Y);
		}

		// If node has linked nodes, the expand/collapse sign needs to be drawn
		if (model != null && model.isHasLinkedNodes())
		{
			// The sign box side is a third of the node height, and its lines are inset by a tenth
			// of it. For h=30 the box is 10x10 and the bar runs from 3 to 7 inside it.
			final int signOffset = model.getBounding().getH() / 10;
			final int signWidth = model.getBounding().getH() / 3;
			// The box is centered on the shifted shape's top-left corner, which is why the shape
			// was moved by half its width.
			Rectangle signRect = new Rectangle(bds.x - signWidth / 2, bds.y - signWidth / 2,
					signWidth, signWidth);

			// The box is filled white first so the shape's outline does not show through it.
			g2.setColor(Color.white);
			g2.fillRect(signRect.x, signRect.y, signRect.width, signRect.height);
			g2.setColor(Color.black);
			g2.drawRect(signRect.x, signRect.y, signRect.width, signRect.height);

			// If the graph for the children nodes is not showing, draw the '+' sign
			if (!model.isLinkShown())
			{
				// Draw horizontal line
				g2.setColor(Color.black);
				// Not shown draws a plus from two crossing lines. The horizontal line sits at half
				// the box height and the vertical line at half its width, rounded down.
				g2.drawLine(signRect.x + signOffset, signRect.y + signRect.height / 2, signRect.x
						+ signRect.width - signOffset, signRect.y + signRect.height / 2);
				// Draw vertical line
				g2.drawLine((int) (signRect.x + signRect.width / 2.0), signRect.y + signOffset,
						(int) (signRect.x + signRect.width / 2.0), signRect.y + signRect.height
								- signOffset);
			}
			// Otherwise If the graph for the children nodes is showing, only draw the '-' sign
			else
			{
				// Shown draws only the horizontal bar, a minus sign.
				g2.setColor(Color.black);
				// Draw middle line
				g2.drawLine(signRect.x + signOffset, signRect.y + signRect.height / 2, signRect.x
						+ signRect.width - signOffset, signRect.y + signRect.height / 2);
			}
		}

	}

	/**
	 * Copies the layout rectangle's integer fields into an AWT Rectangle for the shape builders.
	 */
	private static Rectangle convert(RectangleInfo input)
	{
		Rectangle bds = new Rectangle();
		bds.x = input.getX();
		bds.y = input.getY();
		bds.width = input.getW();
		bds.height = input.getH();
		return bds;
	}

	/**
	 * Parses a six-digit RRGGBB hex string. For example, "FF8000" becomes (255, 128, 0).
	 */
	private static Color getColor(String colorString)
	{
		Color nodeColor;

		// The length should be 6 chars for hex digits in RRGGBB format
		if (colorString == null || colorString.trim().length() != 6)
		{
			// Null, or any length other than 6 after trimming, falls back to gray. So "#FF8000",
			// which has seven characters, is gray.
			nodeColor = Color.gray;
		}
		else
		{
			try
			{
				// Trimming is done again here because the length check trimmed only for counting.
				String newString = colorString.trim();
				String redString = newString.substring(0, 2);
				String greenString = newString.substring(2, 4);
				String blueString = newString.substring(4);

				// parseInt with radix 16 accepts either letter case. Non-hex text such as "ZZ0000"
				// throws, which the catch below turns into gray.
				int redValue = Integer.parseInt(redString, 16);
				int greenValue = Integer.parseInt(greenString, 16);
				int blueValue = Integer.parseInt(blueString, 16);

				nodeColor = new Color(redValue, greenValue, blueValue);
			}
			catch (Throwable e)
			{
				// Any parse failure is printed and drawn as gray instead of failing the whole
				// image.
				e.printStackTrace();
				nodeColor = Color.gray;
			}
		}
		return nodeColor;
	}

}
