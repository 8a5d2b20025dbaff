/*
 * Paints one node of a diagram as a prebuilt SWT image and, when constructed, recursively creates
 * a NodeFigure for every visible child node, adding each one directly to the shared
 * DiagramNodesLayer rather than nesting it inside this figure. The node's connection to its parent
 * is registered on that same layer. Position and size come from the node model on every getBounds
 * call: shape bounds, then OFFSET, then scale, then the layer's dx/dy shift. Selecting,
 * unselecting or refreshing disposes the owned image, recomputes the node shape and fetches a new
 * image; the setters for print, scale, highlight and 3D view rebuild the image from the node id.
 */
package com.ibm.datatools.dsoe.apg.zos.ui.figure;

import com.ibm.datatools.dsoe.apg.zos.APGProperties;
import com.ibm.datatools.dsoe.apg.zos.model.impl.APGNodeShapeMaker;
import com.ibm.datatools.dsoe.apg.zos.model.impl.NodeImpl;
import com.ibm.datatools.dsoe.apg.zos.ui.util.APGNodeOutlineShapeMaker;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.MouseEvent;
import org.eclipse.draw2d.MouseListener;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.graphics.Image;

/**
 * Figure that paints the image of a node and builds the figures of its child nodes and its connection.
 */
public class NodeFigure extends Figure
{
	/**
	 * Shape-type name compared case-insensitively; only this shape gets the reversed shape and
	 * reversed image when the figure is reversed.
	 */
	private static String ARROWPOLYGON_1 = "arrowpolygon_1"; //$NON-NLS-1$

	APGProperties properties;

	NodeImpl nodeImpl;

	/**
	 * Added to the shape width and height before scaling in getBounds, so the figure is a little
	 * larger than the node shape.
	 */
	static final int OFFSET = 4;

	boolean threeDView;

	boolean showNodeHighLight;

	boolean forPrint;

	DiagramNodesLayer parentFigure;

	/**
	 * Multiplies the model coordinates and size in getBounds; the layer's dx/dy offset is added
	 * after scaling and is not scaled.
	 */
	double scale = 1.0;

	/**
	 * Owned by this figure: every method that replaces it disposes the previous one first, and
	 * dispose releases it.
	 */
	Image img = null;
	
	/**
	 * Only changes which bounds and shape calculations are used; setting it does not rebuild the
	 * image, so refreshNode or a select call is needed afterwards.
	 */
	boolean isReversed = false;	

	/**
	 * When false, constructChildrenFigure still registers the connection but creates no child
	 * figures.
	 */
	boolean drawChildNodes = true;

	public NodeFigure(APGProperties properties, NodeImpl nodeImpl, boolean threeDView, double scale,
			boolean showNodeHighLight, boolean forPrint, DiagramNodesLayer parentFigure)
	{
		this.properties = properties;
		this.parentFigure = parentFigure;
		this.nodeImpl = nodeImpl;
		this.scale = scale;
		this.threeDView = threeDView;
		this.showNodeHighLight = showNodeHighLight;
		this.forPrint = forPrint;


		// The image is built before the children so that each child figure, created recursively in
		// constructChildrenFigure, is added to the layer after this node's figure exists.
		this.setLayoutManager(new XYLayout());
		img = this.constructNodeImage();
		this.constructChildrenFigure();
		// The listener adds itself to this figure in its own constructor, so no reference to it
		// needs to be kept.
		new APGNodeFigureMouseListener(this);

	}


	/**
	 * Releases only this figure's image; child figures are separate figures on the layer and are
	 * not reached from here.
	 */
	public void dispose()
	{
		if (img != null && !img.isDisposed())
		{
			img.dispose();
		}

	}

	/**
	 * Computed from the node model on each call instead of stored bounds, so it tracks model,
	 * scale and layer offset changes without relayout.
	 */
	@Override
	public Rectangle getBounds()
	{
		if (nodeImpl == null)
		{
			return new Rectangle(0, 0, 0, 0);
		}
		Rectangle bs = null;
		// An upside-down trapezoid with a duplicate node grows upward only; e.g. height 30 gives
		// signWidth 10, so y moves up by 5 and height grows by 5 while x and width stay the same.
		if (nodeImpl.getNodeShapeType().compareToIgnoreCase("trapezoid_upsidedown") == 0) //$NON-NLS-1$
		{
			int signWidth = nodeImpl.getBoundingRectangle().height / 3;
			if (nodeImpl.getHavingDuplicateNode())
			{
				bs = new Rectangle(nodeImpl.getBoundingRectangle().x, nodeImpl.getBoundingRectangle().y
						- signWidth / 2, nodeImpl.getBoundingRectangle().width, nodeImpl.getBoundingRectangle().height
						+ signWidth / 2);

			} else
			{
				bs = new Rectangle(nodeImpl.getBoundingRectangle().x, nodeImpl.getBoundingRectangle().y,
						nodeImpl.getBoundingRectangle().width, nodeImpl.getBoundingRectangle().height);
			}
		} else if (nodeImpl.getHavingDuplicateNode())
		{
			// Other shapes with a duplicate grow up and to the left: height 30 gives signWidth 10,
			// so x and y each move back 5 and width and height each grow by 5.
			int signWidth = nodeImpl.getBoundingRectangle().height / 3;
			bs = new Rectangle(nodeImpl.getBoundingRectangle().x - signWidth / 2, nodeImpl.getBoundingRectangle().y
					- signWidth / 2, nodeImpl.getBoundingRectangle().width + signWidth / 2, nodeImpl
					.getBoundingRectangle().height
					+ signWidth / 2);

		} else
		{
			bs = new Rectangle(nodeImpl.getBoundingRectangle().x, nodeImpl.getBoundingRectangle().y,
					nodeImpl.getBoundingRectangle().width, nodeImpl.getBoundingRectangle().height);

		}
		Rectangle shapeBounds = null;
		if (this.isReversed)
		{
			shapeBounds = APGNodeOutlineShapeMaker
					.getReversedShapeBounds(bs, this.nodeImpl.getNodeShapeType());
		}
		else
		{
			shapeBounds = APGNodeOutlineShapeMaker
					.getShapeBounds(bs, this.nodeImpl.getNodeShapeType());
		}
		// Example: shape x 20, width 100, scale 1.5, layer dx 10 gives x = 30 + 10 = 40 and width
		// = (100 + 4) * 1.5 = 156; casts truncate toward zero.
		return new Rectangle((int) (shapeBounds.x * scale) + this.parentFigure.getDx(),
				(int) (shapeBounds.y * scale) + this.parentFigure.getDy(), (int) ((shapeBounds.width + OFFSET) * scale),
				(int) ((shapeBounds.height + OFFSET) * scale));
	}

	/**
	 * Looks the image up by node id; returns null when there is no node, and paintFigure then
	 * draws nothing.
	 */
	private Image constructNodeImage()
	{
		if (nodeImpl == null)
			return null;

		Image img = parentFigure.getImageConvertService().getSWTImage(nodeImpl.getNodeId());
		return img;
	}

	public void selectNodeFigure()
	{
		// The selected flag is set before the shape and image are rebuilt from nodeImpl.
		nodeImpl.setSelected(true);

		if (img != null && !img.isDisposed())
		{
			img.dispose();
			img = null;
		}

		// Only an arrowpolygon_1 node on a reversed figure uses the reversed shape and reversed
		// image; every other case, reversed or not, uses the normal shape with the duplicate-node
		// flag.
		if (this.isReversed
				&& nodeImpl.getNodeShapeType().compareToIgnoreCase(ARROWPOLYGON_1) == 0)
		{
			java.awt.Rectangle bds = APGNodeShapeMaker.caculateReversedShapeBounds(nodeImpl
					.getBoundingRectangle(), nodeImpl.getNodeShapeType());
			nodeImpl.setNodeShape(APGNodeShapeMaker.makeReversedArrowPloyon_1(bds));
			
			if (img != null && !img.isDisposed())
			{
				img.dispose();
				img = null;
			}
			img = parentFigure.getImageConvertService().getReversedSWTImage(nodeImpl);
		}
		else
		{
			java.awt.Rectangle bds = APGNodeShapeMaker.caculateShapeBounds(nodeImpl
					.getBoundingRectangle(), nodeImpl.getNodeShapeType(), nodeImpl
					.getHavingDuplicateNode());
			nodeImpl.setNodeShape(APGNodeShapeMaker.makeShape(bds, nodeImpl.getNodeShapeType()));			

			if (img != null && !img.isDisposed())
			{
				img.dispose();
				img = null;
			}

			img = parentFigure.getImageConvertService().getSWTImage(nodeImpl);
		}

		this.repaint();
	}
	
	/**
	 * Rebuilds shape and image as selectNodeFigure does, but leaves the selected flag untouched
	 * and does not repaint, so the caller must repaint to show the change.
	 */
	public void refreshNode(){	
		if (img != null && !img.isDisposed())
		{
			img.dispose();
			img = null;
		}
		if (this.isReversed
				&& nodeImpl.getNodeShapeType().compareToIgnoreCase(ARROWPOLYGON_1) == 0)
		{
			java.awt.Rectangle bds = APGNodeShapeMaker.caculateReversedShapeBounds(nodeImpl
					.getBoundingRectangle(), nodeImpl.getNodeShapeType());
			nodeImpl.setNodeShape(APGNodeShapeMaker.makeReversedArrowPloyon_1(bds));
			
			img = parentFigure.getImageConvertService().getReversedSWTImage(nodeImpl);
		}
		else
		{
			java.awt.Rectangle bds = APGNodeShapeMaker.caculateShapeBounds(nodeImpl
					.getBoundingRectangle(), nodeImpl.getNodeShapeType(), nodeImpl
					.getHavingDuplicateNode());
			nodeImpl.setNodeShape(APGNodeShapeMaker.makeShape(bds, nodeImpl.getNodeShapeType()));
			
			img = parentFigure.getImageConvertService().getSWTImage(nodeImpl);
		}
		
		
	}

	/**
	 * Mirrors selectNodeFigure with the selected flag cleared.
	 */
	public void unselectNodeFigure()
	{
		nodeImpl.setSelected(false);

		if (img != null && !img.isDisposed())
		{
			img.dispose();
			img = null;
		}

		if (this.isReversed
				&& nodeImpl.getNodeShapeType().compareToIgnoreCase(ARROWPOLYGON_1) == 0)
		{
			java.awt.Rectangle bds = APGNodeShapeMaker.caculateReversedShapeBounds(nodeImpl
					.getBoundingRectangle(), nodeImpl.getNodeShapeType());
			nodeImpl.setNodeShape(APGNodeShapeMaker.makeReversedArrowPloyon_1(bds));
			
			img = parentFigure.getImageConvertService().getReversedSWTImage(nodeImpl);
		}
		else
		{
			java.awt.Rectangle bds = APGNodeShapeMaker.caculateShapeBounds(nodeImpl
					.getBoundingRectangle(), nodeImpl.getNodeShapeType(), nodeImpl
					.getHavingDuplicateNode());
			nodeImpl.setNodeShape(APGNodeShapeMaker.makeShape(bds, nodeImpl.getNodeShapeType()));
			
			img = parentFigure.getImageConvertService().getSWTImage(nodeImpl);
		}

		this.repaint();
	}


	class APGNodeFigureMouseListener implements MouseListener
	{
		public APGNodeFigureMouseListener(NodeFigure figure)
		{
			figure.addMouseListener(this);
		}

		public void mousePressed(MouseEvent me)
		{

		}

		public void mouseReleased(MouseEvent me)
		{


		}

		public void mouseDoubleClicked(MouseEvent me)
		{

		}
	}

	/*
	 * This method to add children nodes and branches.
	 */
	protected void constructChildrenFigure()
	{

		// The connection is registered before the collapse checks, so a collapsed node still shows
		// the edge to its parent node.
		if (nodeImpl.getEdge() != null && nodeImpl.getEdge().getPtNode() != null)
		{
			NodeConnectionFigure connectionFig = new NodeConnectionFigure(nodeImpl.getEdge(), nodeImpl, this.parentFigure);
			this.parentFigure.addConnection(connectionFig);
		}

		if (nodeImpl.isCollapsed())
			return;
		
		if (! this.drawChildNodes)
			return;
		
		// The below-collapsed flag hides the three horizontal child lists (left, mid, right); the
		// vertical lists are governed separately by the left-collapsed flag.
		if (!this.nodeImpl.isBelowCollapsed())
		{
			for (int i = 0; i < nodeImpl.getHleftChildNodes().size(); i++)
			{
				// Each child constructor builds its own subtree in turn, so the whole visible tree
				// under this node is created here; the constraint's x and y come from the child's
				// getBounds and so already include the layer offset and scale.
				NodeImpl childNode = (NodeImpl) nodeImpl.getHleftChildNodes().get(i);
				NodeFigure childFigure = new NodeFigure(this.properties, childNode, this.threeDView, scale,
						this.showNodeHighLight, this.forPrint, this.parentFigure);
				parentFigure.add(childFigure);
				// the bounds of the children will be decided by the container Figure.
				this.parentFigure.getLayoutManager().setConstraint(childFigure,
						new Rectangle(childFigure.getBounds().x, childFigure.getBounds().y, -1, -1));

			}

			for (int i = 0; i < nodeImpl.getHmidChildNodes().size(); i++)
			{
				NodeImpl childNode = (NodeImpl) nodeImpl.getHmidChildNodes().get(i);
				NodeFigure childFigure = new NodeFigure(this.properties, childNode, this.threeDView, scale,
						this.showNodeHighLight, this.forPrint, this.parentFigure);
				parentFigure.add(childFigure);
				// the bounds of the children will be decided by the container Figure.
				this.parentFigure.getLayoutManager().setConstraint(childFigure,
						new Rectangle(childFigure.getBounds().x, childFigure.getBounds().y, -1, -1));

			}
			for (int i = 0; i < nodeImpl.getHrightChildNodes().size(); i++)
			{
				NodeImpl childNode = (NodeImpl) nodeImpl.getHrightChildNodes().get(i);
				NodeFigure childFigure = new NodeFigure(this.properties, childNode, this.threeDView, scale,
						this.showNodeHighLight, this.forPrint, this.parentFigure);
				parentFigure.add(childFigure);
				// the bounds of the children will be decided by the container Figure.
				this.parentFigure.getLayoutManager().setConstraint(childFigure,
						new Rectangle(childFigure.getBounds().x, childFigure.getBounds().y, -1, -1));

			}

		}

		// The left-collapsed flag hides the three vertical child lists (above, mid, below).
		if (!this.nodeImpl.isLeftCollapsed())
		{

			for (int i = 0; i < nodeImpl.getVaboveChildNodes().size(); i++)
			{
				NodeImpl childNode = (NodeImpl) nodeImpl.getVaboveChildNodes().get(i);
				NodeFigure childFigure = new NodeFigure(this.properties, childNode, this.threeDView, scale,
						this.showNodeHighLight, this.forPrint, this.parentFigure);
				parentFigure.add(childFigure);
				// the bounds of the children will be decided by the container Figure.
				this.parentFigure.getLayoutManager().setConstraint(childFigure,
						new Rectangle(childFigure.getBounds().x, childFigure.getBounds().y, -1, -1));

			}

			for (int i = 0; i < nodeImpl.getVmidChildNodes().size(); i++)
			{
				NodeImpl childNode = (NodeImpl) nodeImpl.getVmidChildNodes().get(i);
				NodeFigure childFigure = new NodeFigure(this.properties, childNode, this.threeDView, scale,
						this.showNodeHighLight, this.forPrint, this.parentFigure);
				parentFigure.add(childFigure);
				// the bounds of the children will be decided by the container Figure.
				this.parentFigure.getLayoutManager().setConstraint(childFigure,
						new Rectangle(childFigure.getBounds().x, childFigure.getBounds().y, -1, -1));

			}
			for (int i = 0; i < nodeImpl.getVbelowChildNodes().size(); i++)
			{
				NodeImpl childNode = (NodeImpl) nodeImpl.getVbelowChildNodes().get(i);
				NodeFigure childFigure = new NodeFigure(this.properties, childNode, this.threeDView, scale,
						this.showNodeHighLight, this.forPrint, this.parentFigure);
				parentFigure.add(childFigure);
				// the bounds of the children will be decided by the container Figure.
				this.parentFigure.getLayoutManager().setConstraint(childFigure,
						new Rectangle(childFigure.getBounds().x, childFigure.getBounds().y, -1, -1));

			}

		}


	}

	/**
	 * Disposes the current image and rebuilds it through the node-id lookup, unlike select,
	 * unselect and refresh, which recompute the shape and build the image from the node itself.
	 */
	private void rebuildNodeFigure()
	{

		if (img != null)
		{
			img.dispose();
			img = null;
		}
		img = this.constructNodeImage();
		this.repaint();
	}

	public boolean isForPrint()
	{
		return forPrint;
	}

	public void setForPrint(boolean forPrint)
	{
		this.forPrint = forPrint;
		// Each of these setters stores the flag or scale first, then rebuilds and repaints the
		// image.
		rebuildNodeFigure();
	}

	public NodeImpl getNodeImpl()
	{
		return nodeImpl;
	}

	public double getScale()
	{
		return scale;
	}

	public void setScale(double scale)
	{
		this.scale = scale;
		rebuildNodeFigure();
	}

	public boolean isShowNodeHighLight()
	{
		return showNodeHighLight;
	}

	public void setShowNodeHighLight(boolean showNodeHighLight)
	{
		this.showNodeHighLight = showNodeHighLight;
		rebuildNodeFigure();
	}

	public boolean isThreeDView()
	{
		return threeDView;
	}

	public void setThreeDView(boolean threeDView)
	{
		this.threeDView = threeDView;
		rebuildNodeFigure();
	}

	/**
	 * Draws the image at the top-left corner of getBounds without stretching it; OFFSET and scale
	 * only affect the reported bounds.
	 */
	protected void paintFigure(Graphics g)
	{
		if (img != null && !img.isDisposed())
		{
			g.drawImage(img, getBounds().x, getBounds().y);
		}
	}

	public boolean isReversed()
	{
		return isReversed;
	}


	public void setReversed(boolean isReversed)
	{
		this.isReversed = isReversed;
	}

}
