package com.ibm.db2zos.osc.sc.apg.ui.graph;

import com.ibm.db2zos.osc.sc.apg.ui.model.api.Diagram;

import java.beans.PropertyChangeListener;
import java.util.List;

import org.eclipse.draw2d.geometry.Rectangle;

/**
 * IGraph.java
 * 
 *
 * The layoutManager interface
 */
public interface IGraph {

  /**
   * Event used to indicate that the scale of IGraph object has been changed
   * It's used while firing property change event. The old value and
   * new value of the event will be Double object.
   *
   */
  public static final String GRAPH_SCALE_CHANGE_EVENT = "GRAPH_SCALE_CHANGE_EVENT";
  
  /**
   * Event used to indicate that the layout of IGraph object has been changed
   * It's used while firing property change event. The old value and 
   * new value of the event will be null
   *
   */
  public static final String GRAPH_LAYOUT_CHANGE_EVENT = "GRAPH_LAYOUT_CHANGE_EVENT";

	/**
	 * Get the top level root node in the model which all the rest come from.
	 * @return the root of the tree
	 */
	public INode getRootNode();

	/**
	 * Sets an INode compatible model. This does the setup
	 * so that the layoutManager will make a Graph especially
	 * for the model passed in.
	 * @param model the DTD model
	 */
	public void setModel(Diagram model);
	
	/**
	 * Gets the diagram model object associated with this IGraph object
	 * @return The DTD model
	 */
	public Diagram getModel();	

	/**
	 * Gets all nodes used in the Diagram
	 * @return A list of all nodes
	 */
	public List getAllNodes();

	/**
	 * Gets all edges used in the Diagram
	 * @return A list of all edges
	 */
	public List getAllEdges();

	/**
	 * Get the nodes that are supposed to be displayed.
	 * @return A list of the nodes.
	 */
	public List getDisplayedNodes();

	 /**
  * Get the edges that are supposed to be displayed.
  * @return A list of the edges.
  */
 public List getDisplayedEdges();

	/**
	 * Get the nodes that are supposed to be displayed and linked lines to such visible nodes are shown
	 * @return A list of the nodes.
	 */
	public List getDisplayedNodesWithLinkLines();

	/**
	 * This method returns the corresponding INode for a nodeid. Note if there is any textblock without starting a node
	 * , this textblock node will have same id as previous node with un-reversible edge pointed to it.
	 * 
	 * Another possible situation is top level graph node.
	 * When this situation happens, it only returns first node with this id.
	 * In addition, there is theortical possibility that a textblock node and a node may share
	 * same id; this is not checked.
	 * If getINodeByNodeId return null, it's an inner edge of object,which made out of multiple text nodes.
	 * @param nodeID the node id
	 * @return the INode that has this id
	 */
	public INode getINodeByNodeid(String nodeID);

	/**
	 * Return whether the the node with specified nodeID is hidden
	 * @param nodeID
	 * @return true the node is hidden from diagram
	 */
	public boolean isNodeHidden(String nodeID);

	/**
	 * Do the layoutManager. Decides on initial x,y.
	 * 
	 */
	public void layout();

	/**
	 * Get the outer bounds of the diagram should fit into
	 * @return the boundingRect Rectangle
	 */
	public Rectangle getBoundingRectangle();

	/**
	 * Set whether the diagram graph is Horizontal reverse on x axis.
	 * @param hReversed Whether the diagram graph is horizontal reversed.
	 */
	public void setHReversed(boolean hReversed);

	/**
	 * Set whether the diagram graph is Vertical reverse on y axis.
	 * @param vReversed Whether the diagram graph is vertical reversed.
	 */
	public void setVReversed(boolean vReversed);

	/**
	 * Get whether the diagram graph is Horizontal reversed on x axis
	 * @return Whether the diagram graph is horizontal reversed.
	 */
	public boolean isHReversed();

	/**
	 * Get whether the diagram graph is Vertical reversed on y axis
	 * @return Whether the diagram graph is vertical reversed.
	 */
	public boolean isVReversed();

	/**
	 * Set the scale for diagram nodes
	 * @param scale
	 */
	public void setScale(double scale);

	/**
	 * Get the scale for diagram nodes
	 * @return the scale
	 */
	public double getScale();

	/**
	 * Add change listener to this object.
	 * @param listener A PropertyChangeListener object
	 */
	public void addPropertyChangeListener(PropertyChangeListener listener);
	
	/**
	 * Remove change listener from this object.
	 * @param listener A PropertyChangeListener object
	 */
	public void removePropertyChangeListener(PropertyChangeListener listener);
}
