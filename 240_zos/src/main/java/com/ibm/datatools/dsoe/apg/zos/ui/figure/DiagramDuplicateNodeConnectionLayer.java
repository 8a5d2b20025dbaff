package com.ibm.datatools.dsoe.apg.zos.ui.figure;

import com.ibm.datatools.dsoe.apg.zos.model.impl.NodeImpl;
import com.ibm.datatools.dsoe.apg.zos.ui.util.APGUtil;
import com.ibm.datatools.dsoe.apg.zos.ui.util.ColorManager;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.MouseEvent;
import org.eclipse.draw2d.MouseListener;
import org.eclipse.draw2d.MouseMotionListener;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;

/**
 * Draws a red line from each registered node to each of its duplicates, and forwards all mouse
 * input to the nodes layer.
 */
public class DiagramDuplicateNodeConnectionLayer extends Figure{

	Rectangle boundingRect;
	DiagramNodesLayer nodesLayer = null;
	
	/**
	 * Keyed by node id, so adding a node whose id is already present replaces the earlier entry;
	 * Hashtable rejects a null id with NullPointerException.
	 */
	Hashtable duplicateNodes = new Hashtable();
	
	public DiagramDuplicateNodeConnectionLayer() {
		boundingRect = new Rectangle();
		setLayoutManager(new XYLayout());
		new DiagramDuplicateNodeConnectionLayerMouseListener(this);
		new DiagramDuplicateNodeConnectionLayerMouseMotionListener(this);
	}

	public void addDuplicateNode(NodeImpl node)
	{
		if(node == null) return;
		duplicateNodes.put(node.getNodeId(), node);
		// Repaint so the lines appear or vanish without waiting for another change.
		this.repaint();	
	}
	
	public void removeDuplicateNode(NodeImpl node)
	{
		if(node == null) return;
		duplicateNodes.remove(node.getNodeId());	
		this.repaint();
	}
	
	/**
	 * Uses integer division, e.g. x 10 and width 5 give a center x of 12.
	 */
	private Point getCenterPoint(Rectangle rect)
	{
		Point centerPt = new Point (rect.x + rect.width/2, rect.y + rect.height/2);
		return centerPt;
	}
	
	/**
	 * nodesLayer must be set before the first paint, because its scale and offsets are read here.
	 */
	protected void paintFigure(Graphics g) {
		Enumeration keys = duplicateNodes.keys();
		
		double scale = nodesLayer.getScale();
		
		while(keys.hasMoreElements())
		{
			String key = (String) keys.nextElement();
			NodeImpl node = (NodeImpl) duplicateNodes.get(key);
			
			// Node rectangles are in unscaled model coordinates; scale and offset are applied only
			// when drawing.
			Point centerOrg = getCenterPoint(APGUtil.toDraw2DRectangle(node.getBoundingRectangle()));
		
			//draw lines from node to duplicate node
			List lst = node.getDuplicateNodeList();
			for(int i = 0; lst != null && i< lst.size(); i++)
			{
				NodeImpl duplicateNode = (NodeImpl) lst.get(i);
				if(duplicateNode == null) continue;
				Rectangle rect = APGUtil.toDraw2DRectangle(duplicateNode.getBoundingRectangle());
				
				// A duplicate whose rectangle is all zeros gets no line.
				if(rect.x == 0 && rect.y == 0 && rect.width == 0 && rect.height == 0) continue;
				
				Point centerOut = getCenterPoint(rect);
				
				Point startPt, endPt;
				// The line joins facing edges. Node at x 100, width 50 and duplicate at x 10,
				// width 40 give centers 125 and 30, so the line runs from (100, node center y) to
				// (50, duplicate center y).
				if(centerOut.x < centerOrg.x)
				{
					startPt = new Point(APGUtil.toDraw2DRectangle(node.getBoundingRectangle()).x, centerOrg.y);
					endPt = new Point(rect.x + rect.width, centerOut.y);
				}
				else
				{
					startPt = new Point(APGUtil.toDraw2DRectangle(node.getBoundingRectangle()).x + APGUtil.toDraw2DRectangle(node.getBoundingRectangle()).width, centerOrg.y);
					endPt = new Point(rect.x, centerOut.y);
				}
				
				g.setForegroundColor(ColorManager.RED);
				g.setLineWidth(2);
				
				// Each point is scaled, truncated to int, then shifted by the nodes layer offset,
				// e.g. x 100 at scale 1.5 with dx 20 becomes 170.
				g.drawLine(nodesLayer.getDx()+(int) (startPt.x*scale), nodesLayer.getDy() + (int)(startPt.y*scale), nodesLayer.getDx()+(int)(endPt.x*scale), nodesLayer.getDy()+(int)(endPt.y*scale));				
				
			}			
		}		
	}
	
	public void setDiagramNodesLayer(DiagramNodesLayer layer) {
		nodesLayer = layer;
	}

	/**
	 * Sets the <code>Rectangle</code> bounding rectangle.
	 * 
	 * @param rect
	 *            The bounding rectangle
	 */
	public void setBoundingRect(Rectangle rect) {
		boundingRect = rect;
	}

	/**
	 * Gets the <code>Rectangle</code> bounding rectangle.
	 * 
	 * @return The bounding rectangle
	 */
	public Rectangle getBounds() {
		return boundingRect;
	}

	/**
	 * Gets the <code>Dimension</code> preferred size of the diagram.
	 * 
	 * @param wHint
	 *            The preferred width
	 * @param hHint
	 *            The preferred height
	 * @return The preferred <code>Dimension<code>
	 */
	public Dimension getPreferredSize(int wHint, int hHint) {
		return new Dimension(getBounds().width, getBounds().height);
	}

	public Dimension getMinimumSize(int w, int h) {
		return new Dimension(getBounds().width, getBounds().height);
	}

	/**
	 * 
	 * <b>DiagramDuplicateNodeConnectionLayerMouseListener</b> is the mouse listener of
	 * the duplicate node connection layer.
	 * 
	 * 
	 */
	class DiagramDuplicateNodeConnectionLayerMouseListener implements MouseListener {
		/**
		 * The <code>DiagramDuplicateNodeConnectionLayerMouseListener</code> constructor.
		 * 
		 * @param figure
		 *            The layer to listen to
		 */
		public DiagramDuplicateNodeConnectionLayerMouseListener(
				DiagramDuplicateNodeConnectionLayer figure) {
			figure.addMouseListener(this);
		}

		/**
		 * Handles the mouse button pressed event.
		 * 
		 * @param me
		 *            The mouse event
		 */
		public void mousePressed(MouseEvent me) {

			if (nodesLayer == null)
				return;
			nodesLayer.handleMousePressed(me);

		}

		/**
		 * Handles the mouse button released event.
		 * 
		 * @param me
		 *            The mouse event
		 */
		public void mouseReleased(MouseEvent me) {
			if (nodesLayer == null)
				return;
			nodesLayer.handleMouseReleased(me);
		}

		/**
		 * Handles the mouse button double clicked event.
		 * 
		 * @param me
		 *            The mouse event
		 */
		public void mouseDoubleClicked(MouseEvent me) {
			System.out
					.println("mouseDoubleClicked in APGDiagramConnectionsLayer");
			if (nodesLayer == null)
				return;
			nodesLayer.handleMouseDoubleClicked(me);

		}

	}

	/**
	 * 
	 * <b>DiagramDuplicateNodeConnectionLayerMouseMotionListener</b> is the mouse motion
	 * listener of the duplicate node connection layer.
	 * 
	 * 
	 */
	class DiagramDuplicateNodeConnectionLayerMouseMotionListener implements
			MouseMotionListener {
		/**
		 * The <code>DiagramDuplicateNodeConnectionLayerMouseMotionListener</code>
		 * constructor.
		 * 
		 * @param fig
		 *            The layer to listen to
		 */
		public DiagramDuplicateNodeConnectionLayerMouseMotionListener(
                DiagramDuplicateNodeConnectionLayer fig) {
			fig.addMouseMotionListener(this);
		}

		public void mouseDragged(MouseEvent me) {
			if (nodesLayer == null)
				return;
			nodesLayer.handleMouseDragged(me);

		}

		public void mouseEntered(MouseEvent me) {

			if (nodesLayer == null)
				return;
			nodesLayer.handleMouseEntered(me);

		}

		public void mouseExited(MouseEvent me) {

			if (nodesLayer == null)
				return;
			nodesLayer.handleMouseExited(me);

		}

		public void mouseHover(MouseEvent me) {
			if (nodesLayer == null)
				return;
			nodesLayer.handleMouseHover(me);

		}

		public void mouseMoved(MouseEvent me) {
			if (nodesLayer == null)
				return;
			nodesLayer.handleMouseMoved(me);

		}
	}

	public DiagramNodesLayer getNodesLayer() {
		return nodesLayer;
	}

	/**
	 * Writes the same field as setDiagramNodesLayer.
	 */
	public void setNodesLayer(DiagramNodesLayer nodesLayer) {
		this.nodesLayer = nodesLayer;
	}
}
