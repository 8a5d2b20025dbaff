package com.ibm.datatools.dsoe.apg.zos.ui.figure;

import com.ibm.datatools.dsoe.apg.zos.model.impl.DiagramImpl;
import com.ibm.datatools.dsoe.apg.zos.model.impl.NodeImpl;

import java.awt.Rectangle;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.draw2d.geometry.Dimension;

/**
 * Represents a diagram.
 * 
 * 
 */
public class DiagramFigure extends Figure {
	private DiagramNodesLayer diagramNodesLayer = null;
	private DiagramConnectionsLayer diagramConnectionsLayer = null;
	private DiagramDuplicateNodeConnectionLayer duplicateNodeConnectionLayer = null;

	/**
	 * Offset margin; getMinimumSize adds it on both sides.
	 */
	private int cx = 0;
	private int cy = 0;

	double scale = 1.0;

	/**
	 * The <code>DiagramFigure</code> layout manager is set to XYLayout by
	 * default.
	 */
	public DiagramFigure() {
		setLayoutManager(new XYLayout());
	}

	/**
	 * Gets the diagram model of the nodes layer, or null when no nodes layer
	 * has been added.
	 */
	public DiagramImpl getDiagramImpl() {
		if (diagramNodesLayer == null)
			return null;
		return diagramNodesLayer.diagramImpl;
	}

	/**
	 * Requires addDiagramFigure to have been called first.
	 */
	public void setSelectedNode(NodeImpl node) {
		diagramNodesLayer.setSelectedNode(node);
	}
	
	public void setSelectedNode(String nodeid) {
		diagramNodesLayer.setSelectedNode(nodeid);
	}

	/**
	 * The diagram viewport changed with the associated parameter.
	 * 
	 * @param bounds
	 *            <code>Rectangle</code> representing the viewport
	 */
	public void setViewBounds(Rectangle bounds) {
		diagramNodesLayer.setViewportRect(bounds);
	}

	/**
	 * Gets the nodes layer of this <code>DiagramFigure</code>.
	 * 
	 * @return The nodes layer
	 */
	public DiagramNodesLayer getDiagramNodesLayer() {
		return diagramNodesLayer;
	}
	
	public DiagramDuplicateNodeConnectionLayer getDiagramDuplicateNodeConnectionLayer() {
		return duplicateNodeConnectionLayer;
	}

	/**
	 * Adds the nodes layer, connections layer and duplicate node connection
	 * layer to this <code>DiagramFigure</code>.
	 * 
	 * @param nodesLayer
	 *            The nodes layer
	 * @param connectionsLayer
	 *            The connections layer
	 * @param duplicateNodeConnectionLayer
	 *            The duplicate node connection layer
	 */
	public void addDiagramFigure(DiagramNodesLayer nodesLayer,
			DiagramConnectionsLayer connectionsLayer, DiagramDuplicateNodeConnectionLayer duplicateNodeConnectionLayer) {
		diagramNodesLayer = nodesLayer;
		diagramConnectionsLayer = connectionsLayer;
		// Add order sets the stacking: nodes at the bottom, connections above them, duplicate
		// lines on top. Later children paint over earlier ones and are hit-tested first.
		add(diagramNodesLayer);
		// A width and height of -1 make XYLayout use the child's preferred size, which for these
		// layers is their bounding rectangle size.
		getLayoutManager().setConstraint(
				diagramNodesLayer,
				new org.eclipse.draw2d.geometry.Rectangle(diagramNodesLayer
						.getBounds().x, diagramNodesLayer.getBounds().y, -1,
						-1));
		add(diagramConnectionsLayer);
		getLayoutManager().setConstraint(
				diagramConnectionsLayer,
				new org.eclipse.draw2d.geometry.Rectangle(
						diagramConnectionsLayer.getBounds().x,
						diagramConnectionsLayer.getBounds().y, -1, -1));
		
		this.duplicateNodeConnectionLayer = duplicateNodeConnectionLayer;
		add(this.duplicateNodeConnectionLayer);
		getLayoutManager().setConstraint(
				this.duplicateNodeConnectionLayer,
				new org.eclipse.draw2d.geometry.Rectangle(
						this.duplicateNodeConnectionLayer.getBounds().x,
						this.duplicateNodeConnectionLayer.getBounds().y, -1, -1));
	}

	/**
	 * Gets the preferred size of the diagram figure.
	 * 
	 * @param wHint
	 *            The preferred width
	 * @param hHint
	 *            The preferred height
	 * @return The preferred diagram <code>Dimension<code>
		 */
	public Dimension getPreferredSize(int wHint, int hHint) {
		if (diagramNodesLayer == null)
			return new Dimension(0, 0);
		return new Dimension(diagramNodesLayer.getBounds().width,
				diagramNodesLayer.getBounds().height);
	}

	public Dimension getMinimumSize(int w, int h) {
		if (diagramNodesLayer == null)
			return new Dimension(0, 0);

		// E.g. a 800x600 nodes layer with offset 20,10 gives 840x620.
		return new Dimension(diagramNodesLayer.getBounds().width + 2 * cx,
				diagramNodesLayer.getBounds().height + 2 * cy);
	}

	public Dimension getDiagramSize()
	{
		if (diagramNodesLayer == null)
			return new Dimension(0, 0);
		return new Dimension(diagramNodesLayer.getBounds().width,
				diagramNodesLayer.getBounds().height);
	}
	
	public int getCx() {
		return cx;
	}

	public int getCy() {
		return cy;
	}

	public void setOffset(int cx, int cy) {
		this.cx = cx;
		this.cy = cy;
		if (diagramNodesLayer != null) {
			diagramNodesLayer.setOffset(cx, cy);
			// Constraints are rebuilt from current bounds after the nodes layer gets the new
			// offset; the duplicate node connection layer's constraint is not updated here.
			getLayoutManager()
					.setConstraint(
							diagramNodesLayer,
							new org.eclipse.draw2d.geometry.Rectangle(
									diagramNodesLayer.getBounds().x,
									diagramNodesLayer.getBounds().y, -1, -1));
			getLayoutManager()
					.setConstraint(
							diagramConnectionsLayer,
							new org.eclipse.draw2d.geometry.Rectangle(
									diagramConnectionsLayer.getBounds().x,
									diagramConnectionsLayer.getBounds().y, -1,
									-1));
			diagramNodesLayer.adjustSelectedSymbolFigureLoaction();
		}

		this.repaint();
	}

	public void reverseDiagramUpAndDown() {
		diagramNodesLayer.reverseDiagramUpAndDown();
		this.repaint();
	}

	public void reverseDiagramLeftAndRight() {
		diagramNodesLayer.reverseDiagramLeftAndRight();
		this.repaint();
	}

	/**
	 * Only the nodes layer receives the scale; revalidate makes the layout pick up the changed
	 * sizes.
	 */
	public void setScale(double scale) {
		this.scale = scale;
		if (diagramNodesLayer != null)
			diagramNodesLayer.setScale(this.scale);
		revalidate();
		this.repaint();
	}

	public DiagramConnectionsLayer getDiagramConnectionsLayer() {
		return diagramConnectionsLayer;
	}
	

}
