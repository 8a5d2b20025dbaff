package com.ibm.datatools.dsoe.ape.web.graph.layout;

import com.ibm.datatools.dsoe.ape.web.adaptor.model.Node;

import java.util.List;

/**
 * Written (no part held it, members from the callers): a node of the laid-out graph (IGraph), with
 * the plan node it shows, the edge to its parent, its bounds and colour, the children it shows
 * beside (H) and below (V) it and its collapsed states. impl.NodeImpl implements it.
 */
public interface INode
{
	public Node getData();

	public IEdge getEdge();

	public Rectangle getBoundingRectangle();

	public String getNodeColor();

	public List<INode> getHNodes();

	public List<INode> getVNodes();

	public boolean isCollapsed();

	public boolean isLeftCollapsed();

	public boolean isBelowCollapsed();

	public String getNodeShape();

	public void setScale(double scale);

	/**
	 * Places the node at the position and its shown children around it, and returns the bounds of
	 * the whole branch.
	 */
	public Rectangle layout(Point myPosition, Size parentSize, Size myParentsGap, LayoutContext context);
}
