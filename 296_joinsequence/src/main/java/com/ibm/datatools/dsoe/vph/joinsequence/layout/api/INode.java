/*
 * Contract for a layout node that wraps one join sequence model node. It lays itself out from a
 * given location, holds its children grouped by six alignments with horizontal and vertical
 * aggregates, owns the edge that leads to it, and carries hidden and collapse state.
 */
package com.ibm.datatools.dsoe.vph.joinsequence.layout.api;

import com.ibm.datatools.dsoe.vph.joinsequence.core.model.IJoinSequenceNode;

import java.util.List;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;

public interface INode {
	public final static int NORMAL = 1;
	public final static int COLLAPSED = 2;
	public final static int LEFT_COLLAPSED = 128;
	public final static int BELOW_COLLAPSED = 256;
	
	public Rectangle getBoundingRectangle();
	public void setBoundingRectangle(Rectangle rect);
	/**
	 * GraphImpl calls this on the root with a location derived from spacing and a zero parent
	 * size, and it uses the returned rectangle as the graph bounds.
	 */
	public Rectangle layout(Point location, Size parentSize, Size sizeOfSpacing, LayoutContext context);
	public IJoinSequenceNode getData();
	public Alignment getAlignment();
	public List<INode> getHlNodes();
	public List<INode> getHmNodes();
	public List<INode> getHrNodes();
	public List<INode> getVaNodes();
	public List<INode> getVmNodes();
	public List<INode> getVbNodes();
	public List<INode> getHNodes();
	public List<INode> getVNodes();
	public IEdge getEdge();
	public boolean isHidden();
	public void setHidden(boolean hide);
	public boolean isCollapsed();
	public void setCollapsed();
	public void setExpanded();
	
	public boolean isLeftCollapsed();
	public boolean isBelowCollapsed();
	public void setLeftCollapsed();
	public void setBelowCollapsed();
}
