/*
 * Renders plan-graph nodes with Java2D into BufferedImages and converts them to SWT images for
 * display and printing. The generate methods set shared state on the instance (scale, 3D,
 * highlight and print mode) and cache one image per node id in nodesImages. getSWTImage(String)
 * converts a cached image. getSWTImage(NodeImpl) and getReversedSWTImage render a node on demand
 * with whatever state was set last. Each image's background is filled with a key colour that the
 * SWT image then marks as its transparent pixel: TRANSPARENT_COLOR on screen and white for print.
 * A generate call should therefore come before any conversion, so that the mode and the
 * transparent pixel match.
 */
package com.ibm.datatools.dsoe.apg.zos.ui.figure;

import com.ibm.datatools.dsoe.apg.zos.APGProperties;
import com.ibm.datatools.dsoe.apg.zos.model.impl.APGNodeShapeMaker;
import com.ibm.datatools.dsoe.apg.zos.model.impl.NodeImpl;
import com.ibm.datatools.dsoe.apg.zos.ui.util.APGNodeOutlineShapeMaker;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;
import java.util.Collection;
import java.util.Hashtable;

import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.PaletteData;

/**
 *
 * Used to convert java Image (High Quality) to SWT image, for better performance and printing
 *
 */


public class APGSWTImageConvertService
{

	/**
	 * The masks fit TYPE_4BYTE_ABGR bytes read as 32-bit pixels, so raster bytes are passed to SWT
	 * unchanged.
	 */
	private static final PaletteData PALETTE_DATA = new PaletteData(0xFF,
			0xFF00, 0xFF0000);

	/**
	 * Static and changeable through setTRANSPARENT_COLOR, so a new value affects later background
	 * fills and transparent pixels in every instance.
	 */
	private static int TRANSPARENT_COLOR = 0x9999FF;// light blue for transparent
	private static int TRANSPARENT_PRINT_COLOR = 0xFFFFFF;// white for transparent
	/**
	 * Added to the shape's width and height before scaling, in both getNodeBounds and
	 * getReversedNodeBounds.
	 */
	static final int OFFSET = 4;

	/**
	 * Keyed by getNodeId(); a node with an id already present replaces the earlier image. It stays
	 * null when the constructor gets a null collection.
	 */
	Hashtable nodesImages; // to contain the offscreen images of all nodes.
	Object[] nodeArray = null;

	/**
	 * scale, threeDView, showNodeHighLight and forPrint are read by the private generators and
	 * drawNode, and are set by the public generate methods.
	 */
	double scale = 1.0; // the scale to draw the image.
	boolean threeDView; // if draw the image in 3D.
	boolean showNodeHighLight; // if enable the node highlighted support.
	boolean forPrint;
	APGProperties properties;
	static final int THREAD_COUNT = 2;

	public static void setTRANSPARENT_COLOR(int color)
	{
		TRANSPARENT_COLOR = color;
	}

	private static int toSWTPixel(int rgb)
	{
		// TYPE_4BYTE_ABGR bytes put the opaque alpha in the high byte, red in the low byte and
		// blue above green.
		return 0xFF000000 | ((rgb & 0xFF) << 16) | (rgb & 0xFF00) | ((rgb >> 16) & 0xFF);
	}

	public APGSWTImageConvertService(Collection nodes,
			APGProperties properties)
	{
		this.properties = properties;

		// With null nodes both nodesImages and nodeArray stay null, and every generate method then
		// throws IllegalArgumentException.
		if (nodes == null)
		{
			return;
		}
		int count = nodes.size();
		nodesImages = new Hashtable(count);
		nodeArray = nodes.toArray();
	}

	/**
	 * clear the cached offscreen images.
	 *
	 */
	public void clear()
	{
		if (nodesImages != null)
		{
			nodesImages.clear();
		}
		// Drops all cached images and then asks the JVM to collect garbage.
		System.gc();
	}

	/**
	 * generate the offscreen images of the nodes only used for 2d view scale is
	 * the zoom factor, for 2d view only the normal image will be generated, no
	 * highlight
	 * 
	 * @param scale
	 * @return
	 * @throws IllegalArgumentException
	 */
	protected boolean generateOffscreenAwtImage(double scale)
			throws IllegalArgumentException
	{
		// Only forPrint is reset here; threeDView and showNodeHighLight keep whatever values an
		// earlier four-argument call gave them, or false.
		forPrint = false; 

		if (nodeArray == null)
		{
			throw new IllegalArgumentException(
					"node array passed in is null");
		}

		this.scale = scale;
		NodeImpl nodeImpl;
		BufferedImage img;

		int nodeCount = nodeArray.length;

		for (int i = 0; i < nodeCount; i++)
		{
			nodeImpl = (NodeImpl) nodeArray[i];
			img = generateOffscreenAwtImage(nodeImpl);
			// The single-node generator returns null only for a null node, so null entries in the
			// collection are skipped without calling getNodeId.
			if (img != null)
			{
				nodesImages.put(nodeImpl.getNodeId(), img);
			}
		}
		return true;
	}
	/**
	 * generate the offscreen images of the nodes for printing, scale is
	 * the zoom factor
	 */
	protected boolean generateOffscreenAwtImageForPrint(double scale) throws IllegalArgumentException
	{
		
		if (nodeArray == null)
		{
			throw new IllegalArgumentException(
					"node array passed in is null");
		}
		
		// Same loop as the screen version, but the white print colour becomes both the background
		// and the transparent pixel.
		forPrint = true;
		this.scale = scale;
		NodeImpl nodeImpl;
		BufferedImage img;

		int nodeCount = nodeArray.length;

		for (int i = 0; i < nodeCount; i++)
		{
			nodeImpl = (NodeImpl) nodeArray[i];
			img = generateOffscreenAwtImage(nodeImpl);
			if (img != null)
			{
				nodesImages.put(nodeImpl.getNodeId(), img);
			}
		}
		return true;
	}

	/**
	 * generate the offscreen images of the nodes only used for 3d view
	 * 
	 * @param scale
	 * @param threeDView
	 * @param showNodeHighLight
	 * @return
	 * @throws IllegalArgumentException
	 */
	protected boolean generateOffscreenAwtImage(double scale,
			boolean threeDView, boolean showNodeHighLight, boolean forPrint)
			throws IllegalArgumentException
	{
		if (nodeArray == null)
		{
			throw new IllegalArgumentException(
					"node array passed in is null");
		}

		// Sets all four shared flags before rendering, so later on-demand calls render in the same
		// mode.
		this.scale = scale;
		this.threeDView = threeDView;
		this.showNodeHighLight = showNodeHighLight;
		this.forPrint = forPrint;
		NodeImpl nodeImpl;
		BufferedImage img;

		int nodeCount = nodeArray.length;

		for (int i = 0; i < nodeCount; i++)
		{
			nodeImpl = (NodeImpl) nodeArray[i];
			img = generateOffscreenAwtImage(nodeImpl);
			if (img != null)
			{
				nodesImages.put(nodeImpl.getNodeId(), img);
			}
		}
		return true;
	}

	/**
	 * Gives the scaled image box for a node. The shape bounds grow by OFFSET and, for a node with
	 * a duplicate, by half of a sign width equal to a third of the bounding height. Example: shape
	 * (10,20,80,40), bounding height 30, scale 1.5 gives signWidth 10 and half 5. The box is then
	 * ((10-5)*1.5, (20-5)*1.5, (80+4+5)*1.5, (40+4+5)*1.5), truncated to (7,22,133,73). An
	 * upside-down trapezoid gets the extra only in height, with x and y unshifted.
	 */
	private Rectangle getNodeBounds(NodeImpl nodeImpl)
	{
		if (nodeImpl == null)
		{
			return new Rectangle(0, 0, 0, 0);
		}
		Rectangle bs = new Rectangle(nodeImpl.getBoundingRectangle().x, nodeImpl
				.getBoundingRectangle().y, nodeImpl.getBoundingRectangle().width,
				nodeImpl.getBoundingRectangle().height);
		Rectangle shapeBounds = APGNodeOutlineShapeMaker
				.getShapeBounds(bs, nodeImpl.getNodeShapeType());

		int signWidth = 0;
		if (nodeImpl.getHavingDuplicateNode())
			signWidth = nodeImpl.getBoundingRectangle().height / 3;

		if (nodeImpl.getNodeShapeType().compareToIgnoreCase(
				"trapezoid_upsidedown") == 0)
			return new Rectangle((int) (shapeBounds.x * scale),
					(int) (shapeBounds.y * scale), (int) ((shapeBounds.width
							+ OFFSET + 0) * scale), (int) ((shapeBounds.height
							+ OFFSET + signWidth / 2) * scale));

		return new Rectangle((int) ((shapeBounds.x - signWidth / 2) * scale),
				(int) ((shapeBounds.y - signWidth / 2) * scale),
				(int) ((shapeBounds.width + OFFSET + signWidth / 2) * scale),
				(int) ((shapeBounds.height + OFFSET + signWidth / 2) * scale));

	}

	/**
	 * Like getNodeBounds but built from the reversed shape bounds, with only OFFSET added and no
	 * room for a duplicate sign.
	 */
	private Rectangle getReversedNodeBounds(NodeImpl nodeImpl)
	{
		if (nodeImpl == null)
		{
			return new Rectangle(0, 0, 0, 0);
		}
		
		Rectangle bs = new Rectangle(nodeImpl.getBoundingRectangle().x, nodeImpl
				.getBoundingRectangle().y, nodeImpl.getBoundingRectangle().width,
				nodeImpl.getBoundingRectangle().height);
		Rectangle shapeBounds = APGNodeOutlineShapeMaker
				.getReversedShapeBounds(bs, nodeImpl.getNodeShapeType());

		return new Rectangle((int) (shapeBounds.x * scale),
				(int) (shapeBounds.y * scale), (int) ((shapeBounds.width
						+ OFFSET) * scale),
				(int) ((shapeBounds.height + OFFSET) * scale));
	}

	/**
	 * get the cached offscreen image of a node as an SWT image
	 * 
	 * @param nodeid
	 * @return
	 */
	public Image getSWTImage(String nodeid)
	{
		// Returns null for an id that was never generated. The transparent pixel follows the
		// current forPrint, so it matches images generated in that same mode.
		BufferedImage awtImage = (BufferedImage) nodesImages.get(nodeid);

		if (awtImage == null) 
			return null;
		
		int width = awtImage.getWidth();
		int height = awtImage.getHeight();

		ImageData swtImageData = new ImageData(width, height, 32,
				PALETTE_DATA);

		// the background is transparent, need to set the transparent color
		if (!forPrint) 
			swtImageData.transparentPixel = toSWTPixel(TRANSPARENT_COLOR);
		else
			swtImageData.transparentPixel = toSWTPixel(TRANSPARENT_PRINT_COLOR);

		// The raster's byte array is used directly as the SWT pixel data.
		swtImageData.data = ((DataBufferByte) awtImage.getData()
				.getDataBuffer()).getData();

		Image swtImage = new Image(null, swtImageData);
		awtImage.flush();

		return swtImage;
	}

	/**
	 * get the offscreen image of node
	 */
	public Image getSWTImage(NodeImpl nodeImpl)
	{
		// Renders the node again rather than reading nodesImages, so the result reflects the
		// node's current state and the current flags.
		BufferedImage awtImage = generateOffscreenAwtImage(nodeImpl);

		if (awtImage == null) return null;

		int width = awtImage.getWidth();
		int height = awtImage.getHeight();

		ImageData swtImageData = new ImageData(width, height, 32,
				PALETTE_DATA);

		// the background is transparent, need to set the transparent color
		if (!forPrint) swtImageData.transparentPixel = toSWTPixel(TRANSPARENT_COLOR);
		else swtImageData.transparentPixel = toSWTPixel(TRANSPARENT_PRINT_COLOR);

		swtImageData.data = ((DataBufferByte) awtImage.getData()
				.getDataBuffer()).getData();

		Image swtImage = new Image(null, swtImageData);
		awtImage.flush();

		return swtImage;
	}

	/**
	 * get the reversed offscreen image of node
	 */
	public Image getReversedSWTImage(NodeImpl nodeImpl)
	{
		// Reversed rendering follows the same conversion, with the image size taken from
		// getReversedNodeBounds.
		BufferedImage awtImage = generateReversedOffscreenAwtImage(nodeImpl);

		if (awtImage == null) return null;

		int width = awtImage.getWidth();
		int height = awtImage.getHeight();

		ImageData swtImageData = new ImageData(width, height, 32,
				PALETTE_DATA);

		// the background is transparent, need to set the transparent color
		if (!forPrint) swtImageData.transparentPixel = toSWTPixel(TRANSPARENT_COLOR);
		else swtImageData.transparentPixel = toSWTPixel(TRANSPARENT_PRINT_COLOR);

		swtImageData.data = ((DataBufferByte) awtImage.getData()
				.getDataBuffer()).getData();

		Image swtImage = new Image(null, swtImageData);
		awtImage.flush();

		return swtImage;
	}

	private BufferedImage generateOffscreenAwtImage(NodeImpl node)
	{
		if (node == null) return null;
		Rectangle nodeBounds = getNodeBounds(node);

		// Only the width and height of the scaled bounds are used; the drawing is placed in image
		// coordinates by the shape bounds computed below.
		BufferedImage awtImage = new BufferedImage(nodeBounds.width,
				nodeBounds.height, BufferedImage.TYPE_4BYTE_ABGR);

		Graphics2D g2 = (Graphics2D) awtImage.getGraphics();

		// The background is filled with the key colour that getSWTImage later declares
		// transparent, so the area outside the shape disappears.
		if (!forPrint)
			g2.setColor(new Color(TRANSPARENT_COLOR));
		else
			g2.setColor(new Color(TRANSPARENT_PRINT_COLOR));
		
		g2.fillRect(0, 0, nodeBounds.width, nodeBounds.height);

		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);
		g2.setRenderingHint(RenderingHints.KEY_COLOR_RENDERING,
				RenderingHints.VALUE_COLOR_RENDER_QUALITY);
		g2.setRenderingHint(RenderingHints.KEY_RENDERING,
				RenderingHints.VALUE_RENDER_QUALITY);

		// The scale applies to everything drawNode paints, and the saved transform is restored
		// before g2 is disposed.
		AffineTransform oldTransform = g2.getTransform();

		AffineTransform scaleTransform = new AffineTransform();
		
		scaleTransform.setToScale(scale, scale);

		g2.transform(scaleTransform);
		java.awt.Rectangle bds = APGNodeShapeMaker.caculateShapeBounds(node
				.getBoundingRectangle(), node.getNodeShapeType(), node
				.getHavingDuplicateNode());

		// A node with a duplicate has its shape moved by half a sign width and shrunk by the same
		// amount. With bounding height 30, signWidth is 10, so the shape moves 5 and loses 5 in
		// width and height. An upside-down trapezoid moves only down and shrinks only in height,
		// matching getNodeBounds.
		if (node.getHavingDuplicateNode())
		{
			System.out.println("\n Before: " + bds);
			int signWidth = node.getBoundingRectangle().height / 3;
			//do below shape resize to make room for signing
			if (node.getNodeShapeType().compareToIgnoreCase(
					"trapezoid_upsidedown") == 0)
			{
				bds = new java.awt.Rectangle(bds.x, bds.y + signWidth / 2,
						bds.width, bds.height - signWidth / 2);
			}
			else
			{
				bds = new java.awt.Rectangle(bds.x + signWidth / 2, bds.y
						+ signWidth / 2, bds.width - signWidth / 2,
						bds.height - signWidth / 2);
			}
		}
		// The node's shape is rebuilt and its colours are reloaded from the properties on every
		// render, so both change the NodeImpl itself.
		node.setNodeShape(APGNodeShapeMaker.makeShape(bds, node
				.getNodeShapeType()));

		node.getNodeColorFromProperty(properties.getNodeProperty());

		node.drawNode(g2, properties.getNodeProperty().getNodeFont(),
				threeDView, showNodeHighLight, forPrint);

		g2.setTransform(oldTransform);
		g2.dispose();

		return awtImage;
	}

	private BufferedImage generateReversedOffscreenAwtImage(NodeImpl node)
	{
		if (node == null) return null;

		// Unlike generateOffscreenAwtImage, this neither rebuilds the node's shape nor reloads its
		// colours; it draws the node as it stands.
		Rectangle nodeBounds = getReversedNodeBounds(node);

		BufferedImage awtImage = new BufferedImage(nodeBounds.width,
				nodeBounds.height, BufferedImage.TYPE_4BYTE_ABGR); 

		Graphics2D g2 = (Graphics2D) awtImage.getGraphics();

		if (!forPrint) 
			g2.setColor(new Color(TRANSPARENT_COLOR));
		else 
			g2.setColor(new Color(TRANSPARENT_PRINT_COLOR));

		g2.fillRect(0, 0, nodeBounds.width, nodeBounds.height);

		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);
		g2.setRenderingHint(RenderingHints.KEY_COLOR_RENDERING,
				RenderingHints.VALUE_COLOR_RENDER_QUALITY);
		g2.setRenderingHint(RenderingHints.KEY_RENDERING,
				RenderingHints.VALUE_RENDER_QUALITY);

		AffineTransform oldTransform = g2.getTransform();

		AffineTransform scaleTransform = new AffineTransform();
		scaleTransform.setToScale(scale, scale);

		g2.transform(scaleTransform);

		node.drawNode(g2, properties.getNodeProperty().getNodeFont(),
				threeDView, showNodeHighLight, forPrint);

		g2.setTransform(oldTransform);
		g2.dispose();

		return awtImage;
	}
}
