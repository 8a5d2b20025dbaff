package com.ibm.datatools.dsoe.ape.web.graph.layout;

import com.ibm.datatools.dsoe.ape.web.adaptor.model.Diagram;

import java.util.List;

/**
 * Graph laid out from a Diagram. LayoutUtility calls setModel, then layout, and only then reads
 * the bounding rectangle and the displayed nodes and edges. Keep that order when adding callers.
 */
public interface IGraph
{
	/**
	 * Set the model which is the root of the graph.
	 * @param model the diagram model
	 * @param context the layout context
	 */
	public void setModel(Diagram model, LayoutContext context);
	
	/**
	 * Layout the current model's nodes
	 */
	public void layout(LayoutContext context);
	
	/**
	 * Get the minimum bounding rectangle of all edges and nodes
	 * @return the bounding rectangle
	 */
	public Rectangle getBoundingRectangle();
	
	/**
	 * Get all nodes in the graph
	 * @return the list of all nodes
	 */
	public List<INode> getAllNodes();
	
	/**
	 * Get all edges in the graph
	 * @return the list of all edges
	 */
	public List<IEdge> getAllEdges();
	
	/**
	 * Get all displayed nodes which are across layers
	 * @return the list of all displayed nodes
	 */
	public List<INode> getDisplayedNodes();
	
	/**
	 * Get all displayed edges which are across layers
	 * @return the list of all displayed edges
	 */
	public List<IEdge> getDisplayedEdges();
}
