package com.ibm.db2zos.osc.sc.apg.ui.graph;

import com.ibm.db2zos.osc.sc.apg.ui.model.api.Alignment;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.Node;

import java.beans.PropertyChangeListener;
import java.util.List;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;

/**
 * INode.java
 * 
 *
 * A node in the layoutManager. Contains all info needed to do
 * a graph of a DTD.
 */
public interface INode {
  /**
   * Event used to indicate that the node has been selected or 
   * unselected. It's used while firing property change event.
   * The old value and new value of event will be Boolean object.
   * True if the node has been selected. False, otherwise.
   *
   */
  public static final String NODE_SELECTION_STATE_CHANGE_EVENT = "NODE_SELECTION_STATE_CHANGE_EVENT";
  
  /**
   * Event used to indicate that the node has collapsed or 
   * expanded. It's used while firing property change event.
   * The old value and new value of event will be null
   *
   */
  public static final String NODE_COLLAPSED_STATE_CHANGE_EVENT = "NODE_COLLAPSED_STATE_CHANGE_EVENT";
  
  /**
   * Event used to indicate that the node has left collapsed or 
   * expanded. It's used while firing property change event.
   * The old value and new value of event will be null
   *
   */
  public static final String NODE_LEFT_COLLAPSED_STATE_CHANGE_EVENT = "NODE_LEFT_COLLAPSED_STATE_CHANGE_EVENT";

  /**
   * Event used to indicate that the node has below collapsed or 
   * expanded. It's used while firing property change event.
   * The old value and new value of event will be null
   *
   */
  public static final String NODE_BELOW_COLLAPSED_STATE_CHANGE_EVENT = "NODE_BELOW_COLLAPSED_STATE_CHANGE_EVENT";
  
  /**
   * Event used to indicate that the node's appearance has been changed
   * It's used while firing property change event.
   * The old value and new value of event will be null
   *
   */
   public static final String NODE_APPEARANCE_CHANGE_EVENT = "NODE_COLOR_AND_SHAPE_CHANGE_EVENT";
   
  /**
   * Event used to indicate that the node's linked lines has been shown or unshown. 
   * It's used while firing property change event.  The old value and new value of 
   * event will be Boolean object. True if the node has been selected. False, otherwise.
   *
   */
  public static final String NODE_LINKED_LINES_STATE_CHANGE_EVENT = "NODE_LINKED_LINES_STATE_CHANGE_EVENT";
  
  /**
   * Event used to indicate that the node's scale has been changed. It's used while firing property 
   * change event. The old value and new value of the event will be Double object.
   *
   */
  public static final String NODE_SCALE_CHANGE_EVENT = "NODE_SCALE_CHANGE_EVENT";
  
  /**
   * Event used to indicate that the node's border highlight state is toggled. It's used while firing property change event.
   * The old value and new value of the event will be Boolean objects
   *
   */
  public static final String NODE_BORDER_HIGHLIGHT_STATE_CHANGE_EVENT = "NODE_BORDER_HIGHLIGHT_STATE_CHANGE_EVENT";
  
  /**
   * Event used to indicate that the node's bounds has been changed. It's used while firing property change event.
   * The old value and new value of the event will be null.
   *
   */
  public static final String NODE_BOUNDS_CHANGE_EVENT = "NODE_BOUNDS_CHANGE_EVENT";
  /** Normal state. **/
  final static public int NORMAL = 1; // 0000 0001

  /** Collapsed state. **/
  final static public int COLLAPSED = 2; // 0000 0010

  /** Left part of the node is collapsed **/
  final static public int LEFT_COLLAPSED = 128; // 1000 0000

  /** Below part of the node is collapsed **/
  final static public int BELOW_COLLAPSED = 256; // 1 0000 0000

  /**
   * Get a bounding Rectangle for this Node.
   * @return the bounding rect
   */
  public Rectangle getBoundingRectangle();
  
  /**
   * Set the bounding rectangle for this node This will override the pointLoc,
   * if pointLoc has ever been set.
   * 
   * @param bounds
   *            the bounds to set it to
   */
  public void setBoundingRectangle(Rectangle bounds);
  
  /**
   * Layout the content of this node. Determine size, 
   * depending on whether the content includes secondary diagrams
   * @param top  Top offset for the layout
   * @param min  Minimum size as specified by node's breath (and depth) 
   * @param max Maximum size as specified by node's breath (and depth)
   */
  public Rectangle layout(Point top, Size min, Size max);

  /**
   * Get the alignment for this Node.
   * @return the Alignment
   */
  public Alignment getAlignment();
  
  /**
   * Gets the node shape assigned to this node
   * @return the node shape
   */
  public String getNodeShape();

  /**
   * Gets the node color string assigned to this node
   * @return the node color string
   */
  public String getNodeColor();

  /**
   * Set node color and shape as changed
   * @param changed
   */
  public void setNodeColorAndShapeChanged(boolean changed);

  /**
   * Retrieves the diagram node this INode encapsulates
   * @return The diagram node
   */
  public Node getData();
  
  /**
   * Sets node font as changed or not
   * @param changed
   */
  public void setNodeFontChanged(boolean changed);
  
  /**
   * Sets node highlight and three d view preferences as changed or not
   * @param changed
   */
  public void setNodeHightlightedAndThreeDViewChanged(boolean changed);

  /**
   * Checks whether this node is reversed (turned) on the x axis.
   * @return whether this node is reversed.
   */
  public boolean isReversedUp();

  /**
   * Sets up this node to be reversed (turned) on the x axis.  Is set when the layout is reversed.
   * @param isReversed if this node is reversed on the x axis.
   */
  public void setReversedUp(boolean isReversed);

  /**
   * Checks whether this node is reversed on the y axis.  Only applies to beginning nodes
   * @return whether this node is reversed.
   */
  public boolean isReversedLeft();

  /**
   * Sets up this node to be reversed on the y axis.  Is set when the layout is reversed.
   * Only applies to beginning nodes.
   * @param isReversed if this node is reversed on the y axis
   */
  public void setReversedLeft(boolean isReversed);

  /**
   * Sets whether or not this node is to be rendered for printing. This will improve the quality of the printed model by
   * minimizing pixel artifacts like dead lines between nodes or subnodes when rendered on a printer.
   * 
   * @param leftSubBorder
   *            whether the node has a sub node pushing up against the left border
   * @param upSubBorder
   *            whether the node has a sub node pushing up against the upper border
   */
  public void setForPrint(boolean leftSubBorder, boolean upSubBorder);

  /**
   * Checks if this node is printable (i.e w/o artifacts and colors and optimal size)
   * @return if it is printable
   */
  public boolean isForPrint();

  /**
   * Get the layoutManager associated with this node.
   * @return layoutManager the DiaographLayoutManager associated with this.
   */
  public IGraph getParentGraph();

  /**
   * get the super node
   * @return the super node
   */
  public List getHlNodes();

  /**
   * get the sibling nodes
   * @return the sibling nodes
   */
  public List getHmNodes();

  /**
   * get the sub  nodes
   * @return the sub  nodes
   */
  public List getHrNodes();

  /**
   * get the super nodes
   * @return the super nodes
   */
  public List getVaNodes();

  /**
   * get the sibling nodes
   * @return the sibling nodes
   */
  public List getVmNodes();

  /**
   * get the sub nodes
   * @return the sub nodes
   */
  public List getVbNodes();

  /**
   * Returns all nodes horizontally attached to this node
   * @return horizontal nodes (east and west)
   */
  public List getHNodes();

  /**
   * Returns all nodes vertically attached to this node
   * @return vertical nodes (north and south)
   */
  public List getVNodes();

  /**
   * get the outpath
   * @return the outpath
   */
  public IEdge getEdge();

  /**
   * @return the invisible
   */
  public boolean isHidden();

  /**
   * @param invisible
   *            the invisible to set
   */
  public void setHidden(boolean invisible);

  /**
   * @return the collapsed
   */
  public boolean isCollapsed();

  /**
   * Set this node collapsed
   */
  public void setCollapsed();

  /**
   * Set this node expanded
   */
  public void setExpanded();

  /**
   * Returns true if left part of it is collapsed, false otherwise
   * @return boolean true if left part of it is collapsed, false otherwise
   */
  public boolean isLeftCollapsed();

  /**
   * Returns true if below part of it is collapsed, false otherwise
   * @return boolean true if below part of it is collapsed, false otherwise
   */
  public boolean isBelowCollapsed();

  /**
   * Set left collapsed state for the node
   */
  public void setLeftCollapsed();

  /**
   * Set below collapsed state for the node
   */
  public void setBelowCollapsed();

  /**
   * Sets the background color for this node for revert process
   * @param background
   */
  public void setBackgroundColor(String background);

  /**
   * Gets the background color for the node
   * @return the background color
   */
  public String getBackgroundColor();

  /**
   * Sets this node to be highlighted - focus sets border in a different color.
   * @param hasFocus whether to set the node to highlighted with a distinct 
   *        border or not.
   */
  public void setHighlightBorder(boolean hasFocus);

  /**
   * Checks whether this node is in highlighted state.
   * @return whether the node is highlighted.
   */
  public boolean isHighlightBorder();

  /**
   * Checks if a special font for upper levels is in effect.  If it is, it is pulled out here
   * to be consistent (so unselected graph does not change).
   * @return whether upper fonts are smaller than normal
   */
  public boolean isUpperFontSmaller();

  /**
   * Sets if the fonts for upper levels are smaller than normal.
   * @param isSmaller whether font is small or not
   */
  public void setUpperFontSmaller(boolean isSmaller);

  /**
   * Checks whether this node has linked nodes (other data elements) that we can display.
   * @return true if this node has linked nodes, false otherwise
   */
  public boolean hasLinkedNodes();

  /**
   * Checks whether or not the linked lines are shown for this node
   * @return whether or not the linked lines are shown
   */
  public boolean isLinkedLinesShown();

  /**
   * Sets whether or not the linked lines are shown for this node. 
   * @param enable whether or not try to show the linked lines
   */
  public void setLinkedLinesShown(boolean enable);

  /**
   * Set the scale for diagram node
   * @param scale
   */
  public void setScale(double scale);

  /**
   * Get the scale for diagram node
   * @return the scale
   */
  public double getScale();

  /**
   * Set the node as selected
   * @param isSelected boolean
   */
  public void setSelected(boolean isSelected);
  
  /**
   * Check if the node is selected
   * @return boolean true if the node is selected;false otherwise
   */
  public boolean isSelected();

  /**
   * Add property change listener to the INode object
   * @param listener
   */
  public void addPropertyChangeListener(final PropertyChangeListener listener);

  /**
   * Remove property change listener from the INode object
   * @param listener
   */
  public void removePropertyChangeListener(final PropertyChangeListener listener);
}
