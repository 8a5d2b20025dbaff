package com.ibm.datatools.dsoe.apg.zos.ui.figure;

import java.util.List;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.MouseEvent;
import org.eclipse.draw2d.MouseListener;
import org.eclipse.draw2d.MouseMotionListener;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Rectangle;

/**
 * 
 * Represents a layer for displaying all nodes connections.
 * 
 * 
 */
public class DiagramConnectionsLayer extends Figure {
	/**
	 * Returned by getBounds instead of the Figure's own bounds, so this layer's size follows
	 * setBoundingRect; it starts as an empty rectangle.
	 */
	Rectangle boundingRect;
	DiagramNodesLayer nodesLayer = null;

	/**
	 * Lays out NodeConnectionFigure children with XYLayout and forwards all mouse input to the
	 * nodes layer once one is set.
	 */
	public DiagramConnectionsLayer() {

		boundingRect = new Rectangle();
		setLayoutManager(new XYLayout());
		// Both listeners register themselves in their constructors, so no reference to them is
		// kept here.
		new APGDiagramConnectionsLayerMouseListener(this);
		new APGDiagramConnectionsLayerMouseMotionListener(this);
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
		// Kept by reference, so later changes to the caller's rectangle also change this layer's
		// bounds.
		boundingRect = rect;
	}

	/**
	 * Gets the <code>Rectangle</code> bounding rectangle.
	 * 
	 * @return The bounding rectangle
	 */
	public Rectangle getBounds() {
		// Returns the stored instance itself, so a caller that modifies it resizes this layer.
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
		// The hints are ignored; the size is always that of the bounding rectangle.
		return new Dimension(getBounds().width, getBounds().height);
	}

	public Dimension getMinimumSize(int w, int h) {
		return new Dimension(getBounds().width, getBounds().height);
	}

	public void setScale(double scale) {
		// Every child must be a NodeConnectionFigure, or the cast throws ClassCastException.
		List children = getChildren();
		for (int i = 0; children != null && i < (children.size()); i++) {
			NodeConnectionFigure child = (NodeConnectionFigure) children.get(i);
			child.setScale(scale);
		}
	}

	public void reverseDiagram() {
		List children = getChildren();
		for (int i = 0; children != null && i < (children.size()); i++) {
			NodeConnectionFigure child = (NodeConnectionFigure) children.get(i);
			child.reverseNodeConnection();
		}
	}

	/**
	 * 
	 * <b>APGDiagramConnectionsLayerMouseListener</b> is the mouse listener of
	 * diagram connections layer.
	 * 
	 * 
	 */
	class APGDiagramConnectionsLayerMouseListener implements MouseListener {
		/**
		 * The <code>APGDiagramConnectionsLayerMouseListener</code> constructor.
		 * 
		 * @param figure
		 *            The connections layer to listen to
		 */
		public APGDiagramConnectionsLayerMouseListener(
				DiagramConnectionsLayer figure) {
			figure.addMouseListener(this);
		}

		/**
		 * Handles the mouse button pressed event.
		 * 
		 * @param me
		 *            The mouse event
		 */
		public void mousePressed(MouseEvent me) {

			// Events are dropped until setDiagramNodesLayer has been called.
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
	 * <b>APGDiagramConnectionsLayerMouseMotionListener</b> is the mouse motion
	 * listener of diagram connections layer.
	 * 
	 * 
	 */
	class APGDiagramConnectionsLayerMouseMotionListener implements
			MouseMotionListener {
		/**
		 * The <code>APGDiagramConnectionsLayerMouseMotionListener</code>
		 * constructor.
		 * 
		 * @param fig
		 *            The connections layer to listen to
		 */
		public APGDiagramConnectionsLayerMouseMotionListener(
				DiagramConnectionsLayer fig) {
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
}
