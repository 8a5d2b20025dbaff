/*
 * Draws four small dark-gray squares at the corners of the selected node's outline and forwards
 * all mouse and mouse-motion events on those squares to the DiagramNodesLayer handlers. Bounds are
 * recomputed from the node model on every call: the bounding rectangle is scaled, turned into
 * normal or reversed shape bounds, expanded by a scaled OFFSET on each side, and then shifted by
 * cx and cy. Nothing is painted while the layer has no selected node.
 */
package com.ibm.datatools.dsoe.apg.zos.ui.figure;

import com.ibm.datatools.dsoe.apg.zos.model.impl.NodeImpl;
import com.ibm.datatools.dsoe.apg.zos.ui.util.APGNodeOutlineShapeMaker;
import com.ibm.datatools.dsoe.apg.zos.ui.util.ColorManager;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.MouseEvent;
import org.eclipse.draw2d.MouseListener;
import org.eclipse.draw2d.MouseMotionListener;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.SWT;

/**
 * Set a square size symbol covering the selected node.
 */
public class NodeSelectionSymbolFigure extends Figure
{

	/**
	 * Receives every mouse event on this symbol, so clicks and drags on the corner squares behave
	 * as they do on the layer.
	 */
	DiagramNodesLayer diagramFig = null;

	NodeImpl selectedNodeImpl;

	static final int OFFSET = 4;

	/**
	 * Added to the final x and y in getBounds without scaling; cy does the same for y.
	 */
	int cx = 0;

	int cy = 0;

	double scale;

	/**
	 * Chooses reversed shape bounds in getBounds.
	 */
	boolean isReversedFigure = false;


	public NodeSelectionSymbolFigure(DiagramNodesLayer diagramFig, NodeImpl selectedNodeImpl, int cx, int cy,
			double scale, boolean isReversedFigure)
	{
		this.diagramFig = diagramFig;
		this.selectedNodeImpl = selectedNodeImpl;
		this.cx = cx;
		this.cy = cy;
		this.scale = scale;
		this.isReversedFigure = isReversedFigure;
		new APGSelectedSymbolFigureMouseMotionListener(this);
		new APGSelectedSymbolFigureMouseListener(this);

	}

	/**
	 * Here scale is applied before the shape bounds are taken, and OFFSET is added on every side.
	 * Example: width 100 at scale 2 becomes 200, expanded by 8 on each side to 216.
	 */
	@Override
	public Rectangle getBounds()
	{
		if (selectedNodeImpl == null)
		{
			return new Rectangle(0, 0, 0, 0);
		}
		Rectangle bs = new Rectangle((int) (selectedNodeImpl.getBoundingRectangle().x * scale), (int) (selectedNodeImpl
				.getBoundingRectangle().y * scale),
				(int) (selectedNodeImpl.getBoundingRectangle().width * scale), (int) (selectedNodeImpl
						.getBoundingRectangle().height * scale));

		Rectangle shapeBounds = null;
		if (!isReversedFigure)
		{
			shapeBounds = APGNodeOutlineShapeMaker
					.getShapeBounds(bs, selectedNodeImpl.getNodeShapeType());			
		}
		else
		{
			shapeBounds = APGNodeOutlineShapeMaker
					.getReversedShapeBounds(bs, selectedNodeImpl.getNodeShapeType());
		}
		// Expanding by the same scaled OFFSET that sizes the corner squares puts the squares just
		// outside the node shape.
		shapeBounds = shapeBounds.expand((int) (OFFSET * scale), (int) (OFFSET * scale));
		return new Rectangle(shapeBounds.x + cx, shapeBounds.y + cy, shapeBounds.width, shapeBounds.height);
	}

	
	protected void paintFigure(Graphics g)
	{
		// Returns with nothing drawn while the layer has no current selection, even though this
		// figure may still be on the layer.
		if (diagramFig.selectedNode == null)
		{
			return;
		}
		Rectangle rect = this.getBounds();

		g.setBackgroundColor(ColorManager.DARKGRAY);
		// The four squares, each OFFSET * scale on a side, are drawn at top-left, bottom-left,
		// bottom-right and top-right, each inside the expanded bounds.
		g.fillRectangle(rect.x, rect.y, (int) (OFFSET * scale), (int) (OFFSET * scale));
		g.fillRectangle(rect.x, rect.y + rect.height - (int) (OFFSET * scale), (int) (OFFSET * scale),
				(int) (OFFSET * scale));

		g.fillRectangle(rect.x + rect.width - (int) (OFFSET * scale), rect.y + rect.height - (int) (OFFSET * scale),
				(int) (OFFSET * scale), (int) (OFFSET * scale));

		g.fillRectangle(rect.x + rect.width - (int) (OFFSET * scale), rect.y, (int) (OFFSET * scale),
				(int) (OFFSET * scale));


		g.setLineStyle(SWT.LINE_DASH);
		g.setLineWidth(1);
		g.setForegroundColor(ColorManager.GRAY_COLOR);

	}


	/**
	 * Both listener classes register themselves on the given figure in their constructors and only
	 * delegate to the layer's matching handler.
	 */
	class APGSelectedSymbolFigureMouseListener implements MouseListener
	{
		public APGSelectedSymbolFigureMouseListener(NodeSelectionSymbolFigure fig)
		{
			fig.addMouseListener(this);
		}

		public void mousePressed(MouseEvent me)
		{
			diagramFig.handleMousePressed(me);
		}

		public void mouseReleased(MouseEvent me)
		{
			diagramFig.handleMouseReleased(me);
		}

		public void mouseDoubleClicked(MouseEvent me)
		{
			System.out.println("public void mouseDoubleClicked(MouseEvent me) in APGSelectedSymbolFigure");
			diagramFig.handleMouseDoubleClicked(me);
		}
	}

	class APGSelectedSymbolFigureMouseMotionListener implements MouseMotionListener
	{
		public APGSelectedSymbolFigureMouseMotionListener(NodeSelectionSymbolFigure fig)
		{
			fig.addMouseMotionListener(this);
		}

		public void mouseDragged(MouseEvent me)
		{
			diagramFig.handleMouseDragged(me);

		}

		public void mouseEntered(MouseEvent me)
		{
			diagramFig.handleMouseEntered(me);
		}

		public void mouseExited(MouseEvent me)
		{
			diagramFig.handleMouseExited(me);
		}

		public void mouseHover(MouseEvent me)
		{
			diagramFig.handleMouseHover(me);
		}

		public void mouseMoved(MouseEvent me)
		{
			diagramFig.handleMouseMoved(me);
		}
	}


}
