package com.ibm.datatools.dsoe.vph.joinsequence.layout.impl;

import com.ibm.datatools.dsoe.vph.joinsequence.core.model.IJoinSequenceNode;
import com.ibm.datatools.dsoe.vph.joinsequence.layout.api.Alignment;
import com.ibm.datatools.dsoe.vph.joinsequence.layout.api.IEdge;
import com.ibm.datatools.dsoe.vph.joinsequence.layout.api.IGraph;
import com.ibm.datatools.dsoe.vph.joinsequence.layout.api.INode;
import com.ibm.datatools.dsoe.vph.joinsequence.layout.api.LayoutContext;
import com.ibm.datatools.dsoe.vph.joinsequence.layout.api.Size;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.draw2d.geometry.Rectangle;

/**
 * A layout node that holds its children in six lists, one per alignment slot, and places itself
 * and its whole subtree recursively. Every child added must be a NodeImpl, because layout and edge
 * routing cast each child to it.
 */
public class NodeImpl implements INode
{
	// Fields associated with the node
	private Size dimension = null;
	private boolean isHidden = false;

	// List of Node's for each alignment location
	private List<INode> hlNodes = null;
	private List<INode> hmNodes = null;
	private List<INode> hrNodes = null;
	private List<INode> vaNodes = null;
	private List<INode> vmNodes = null;
	private List<INode> vbNodes = null;

	// Additional links associated with a node
	private INode parent = null;
	private Point stub = null;
	private Point stub_v = null;
	private Rectangle boundingRect = null;
	private Alignment alignment = null; // The alignment property for this node
	private IEdge edge = null;
	private IJoinSequenceNode data = null;
	private IGraph parentGraph = null;

	// Bit flags: 0x02 collapsed, 0x80 left collapsed, 0x100 below collapsed
	private int state;

	public IJoinSequenceNode getData() {
		return data;
	}

	public void setData(IJoinSequenceNode data) {
		this.data = data;
	}

	public IEdge getEdge() {
		return edge;
	}

	public void setEdge(IEdge edge) {
		this.edge = edge;
	}

	public Alignment getAlignment() {
		return alignment;
	}

	public void setAlignment(Alignment alignment) {
		this.alignment = alignment;
	}

	public INode getParent()
	{
		return parent;
	}

	public void setParent(INode parent) {
		this.parent = parent;
	}

	public NodeImpl()
	{
		hlNodes = new ArrayList<INode>();
		hmNodes = new ArrayList<INode>();
		hrNodes = new ArrayList<INode>();
		vaNodes = new ArrayList<INode>();
		vmNodes = new ArrayList<INode>();
		vbNodes = new ArrayList<INode>();
		dimension = new Size(0, 0);
		stub = new Point(0, 0);
		stub_v = new Point(0, 0);
		boundingRect = new Rectangle(0, 0, 0, 0);
		// Bit 0x01 is set here, but none of the methods below test it. Only 0x02, 0x80 and 0x100
		// are read or cleared.
		state = 1;
	}

	/**
	 * Return the bounding Rectangle object
	 */
	public Rectangle getBoundingRectangle()
	{
		return this.boundingRect;
	}

	/**
	 * Set the bounding Rectangle object
	 */
	public void setBoundingRectangle(Rectangle bounds)
	{
		this.boundingRect = bounds;
	}

	public void setNodeDimension(int width, int height)
	{
		this.dimension = new Size(width, height);
	}

	public Size getNodeDimension()
	{
		return this.dimension;
	}
	/**
	 * Add a node to the Horz - Left (hl) list
	 */
	public void addHlNode(INode node)
	{
		// Null children are dropped, so the lists never hold null through these adders.
		if(node != null)
		{
			this.hlNodes.add(node);
		}
	}

	/**
	 * Add a node to the Horz - Middle (hm) list
	 */
	public void addHmNode(INode node)
	{
		if(node != null)
		{
			this.hmNodes.add(node);
		}
	}
	/**
	 * Add a node to the Horz - Right (hr) list
	 */
	public void addHrNode(INode node)
	{
		if(node != null)
		{
			this.hrNodes.add(node);
		}
	}
	/**
	 * Add a node to the Vert - Top (va) list
	 */
	public void addVaNode(INode node)
	{
		if(node != null)
		{
			this.vaNodes.add(node);
		}
	}
	/**
	 * Add a node to the Vert - Middle (vm) list
	 */
	public void addVmNode(INode node)
	{
		if(node != null)
		{
			this.vmNodes.add(node);
		}
	}
	/**
	 * Add a node to the Vert - Bottom (vb) list
	 */
	public void addVbNode(INode node)
	{
		if(node != null)
		{
			this.vbNodes.add(node);
		}
	}

	public List<INode> getHlNodes()
	{
		return this.hlNodes;
	}

	public List<INode> getHmNodes()
	{
		return this.hmNodes;
	}

	public List<INode> getHrNodes()
	{
		return this.hrNodes;
	}

	public List<INode> getVaNodes()
	{
		return this.vaNodes;
	}

	public List<INode> getVmNodes()
	{
		return this.vmNodes;
	}

	public List<INode> getVbNodes()
	{
		return this.vbNodes;
	}
	/**
	 * Return all horizontal nodes (left, middle, right)
	 */
	public List<INode> getHNodes()
	{
		List<INode> nodes = new ArrayList<INode>();
		int count = this.hlNodes.size();
		for(int i = 0; i < count; i++)
		{
			nodes.add(this.hlNodes.get(i));
		}
		count = this.hmNodes.size();
		for(int i = 0; i < count; i++)
		{
			nodes.add(this.hmNodes.get(i));
		}
		count = this.hrNodes.size();
		for(int i = 0; i < count; i++)
		{
			nodes.add(this.hrNodes.get(i));
		}

		return nodes;
	}
	/**
	 * Return all vertical nodes (top, middle, bottom)
	 */
	public List<INode> getVNodes()
	{
		List<INode> nodes = new ArrayList<INode>();
		int count = this.vaNodes.size();
		for(int i = 0; i < count; i++)
		{
			nodes.add(this.vaNodes.get(i));
		}
		count = this.vmNodes.size();
		for(int i = 0; i < count; i++)
		{
			nodes.add(this.vmNodes.get(i));
		}
		count = this.vbNodes.size();
		for(int i = 0; i < count; i++)
		{
			nodes.add(this.vbNodes.get(i));
		}

		return nodes;
	}

	public boolean isHidden() {
		return isHidden;
	}

	public void setHidden(boolean isHidden) {
		this.isHidden = isHidden;
	}

	public void setCollapsed()
	{
		this.state = state | 0x02;
	}
	
	public void setExpanded()
	{
		// Clears the collapsed, left-collapsed and below-collapsed bits together, so one call
		// undoes all three setters.
		this.state = (state & ~0x02)&~0x80&~0x100;
	}
	
	public void setLeftCollapsed()
	{
		this.state = this.state | 0x80;
	}
	public void setBelowCollapsed()
	{
		this.state = this.state | 0x100;
	}
	
	public boolean isCollapsed()
	{
		
		// A node also counts as collapsed when it is both left-collapsed and below-collapsed, even
		// if bit 0x02 was never set.
		if(((this.state&0x02)/0x02 == 1)||(((this.state&0x80)/0x80 == 1)&&((this.state&0x100)/0x100 == 1)))
			return true;
		else
			return false;
	}

	public boolean isLeftCollapsed()
	{
		if((this.state&0x80)/0x80 == 1)
			return true;
		else
			return false;
	}

	public boolean isBelowCollapsed()
	{
		if((this.state&0x100)/0x100 == 1)
			return true;
		else
			return false;
		
	}
	
	/**
	 * Moves this node and every placed descendant by the offset. Only stub_v.x is adjusted, not
	 * stub; unplaced children with zero-size rectangles are skipped together with their subtrees.
	 */
	private void shiftDown(Point ptVOff)
	{
		// Move this node and all of its laid-out children by the given offset

		boundingRect.x += ptVOff.x;
		boundingRect.y += ptVOff.y;
		this.stub_v.x += ptVOff.x;

		for(int i=0;i<this.hlNodes.size();i++)
		{
			NodeImpl childNode = (NodeImpl)this.hlNodes.get(i);
			if(childNode != null)
			{
				if (childNode.getBoundingRectangle() == null) continue;
				if (childNode.getBoundingRectangle().width == 0 && childNode.getBoundingRectangle().height ==0)
				{
					continue;
				}
				childNode.shiftDown(ptVOff);
			}
		}
		for(int i=0;i<this.hmNodes.size();i++)
		{
			NodeImpl childNode = (NodeImpl)this.hmNodes.get(i);
			if(childNode != null)
			{
				if (childNode.getBoundingRectangle() == null) continue;
				if (childNode.getBoundingRectangle().width == 0 && childNode.getBoundingRectangle().height ==0)
				{
					continue;
				}
				childNode.shiftDown(ptVOff);
			}
		}
		for(int i=0;i<this.hrNodes.size();i++)
		{
			NodeImpl childNode = (NodeImpl)this.hrNodes.get(i);
			if(childNode != null)
			{
				if (childNode.getBoundingRectangle() == null) continue;
				if (childNode.getBoundingRectangle().width == 0 && childNode.getBoundingRectangle().height ==0)
				{
					continue;
				}
				childNode.shiftDown(ptVOff);
			}
		}
		for(int i=0;i<this.vaNodes.size();i++)
		{
			NodeImpl childNode = (NodeImpl)this.vaNodes.get(i);
			if(childNode != null)
			{
				if (childNode.getBoundingRectangle() == null) continue;
				if (childNode.getBoundingRectangle().width == 0 && childNode.getBoundingRectangle().height ==0)
				{
					continue;
				}
				childNode.shiftDown(ptVOff);
			}
		}
		for(int i=0;i<this.vmNodes.size();i++)
		{
			NodeImpl childNode = (NodeImpl)this.vmNodes.get(i);
			if(childNode != null)
			{
				if (childNode.getBoundingRectangle() == null) continue;
				if (childNode.getBoundingRectangle().width == 0 && childNode.getBoundingRectangle().height ==0)
				{
					continue;
				}

				childNode.shiftDown(ptVOff);
			}
		}
		for(int i=0;i<this.vbNodes.size();i++)
		{
			NodeImpl childNode = (NodeImpl)this.vbNodes.get(i);
			if(childNode != null)
			{
				if (childNode.getBoundingRectangle() == null) continue;
				if (childNode.getBoundingRectangle().width == 0 && childNode.getBoundingRectangle().height ==0)
				{
					continue;
				}
				childNode.shiftDown(ptVOff);
			}
		}

	}
	/**
	 *This routine will determine the bounding rectangle for a given node
	 */
	private Rectangle calculatePosition(Point myPosition, Size parentSize, Size sizeOfSpacing, LayoutContext context)
	{
		// The size is recomputed on every layout, so a value given to setNodeDimension is replaced
		// at this point.
		this.dimension = NodeSizeHandler.getNodeDimension(getData(), context);
		Point myPos = new Point();
		myPos.x = myPosition.x;
		myPos.y = myPosition.y;
		Point ptVOff = new Point(0, 0);
		Rectangle rcHorz = new Rectangle(0,0,0,0);
		Rectangle rcVert = new Rectangle(0,0,0,0);
		Rectangle rcMyRect = new Rectangle(0,0,0,0);
		Size NS = new Size(0,0);
		boolean singleHMid = (this.hmNodes.size() <= 1);

		if (isHidden())
		{
			myPos = new Point(-1, -1);
		}

		NS = new Size(this.dimension.getWidth(), this.dimension.getHeight());
		rcMyRect.setSize(NS.getWidth(), NS.getHeight());
		// The node is centred only when the parent is wider. For example, a parent 200 wide and a
		// node 80 wide give an offset of 60. A wider node keeps its x instead of moving left.
		int xCenter = parentSize.getWidth()/2 - rcMyRect.width/2;
		if (xCenter > 0)
		{
			myPos.x += xCenter;
		}
		
		stub.x = myPos.x;
		stub.y = myPos.y;

		// Add the spacing to the node size
		NS.add(sizeOfSpacing);

		rcHorz = new Rectangle(myPos.x, myPos.y, NS.getWidth(), NS.getHeight());
		rcVert = new Rectangle(myPos.x, myPos.y, NS.getWidth(), NS.getHeight());

		// Shift the left nodes as far as necessary such that
		// no two nodes with overlap in bounding area
		for(int i=0;i<this.hlNodes.size();i++)
		{
			NodeImpl childNode = (NodeImpl)this.hlNodes.get(i);
			if(childNode != null)
			{
				// (-1, -1) is the sentinel for "not placed". A hidden or collapsed node passes it
				// down, so every descendant ends with a zero-size bounding rectangle. A node
				// really placed at (-1, -1) would be treated the same way.
				if ((myPos.x == -1 && myPos.y == -1)||isCollapsed()||childNode.isHidden()||isBelowCollapsed()) 
				{
					childNode.calculatePosition(new Point(-1, -1), new Size(0, 0), sizeOfSpacing, context);
				}
				else
				{
					// Left children are laid out left to right. Each one starts at the right edge
					// of the area used so far, and one spacing width is added after it so the next
					// child does not touch it.
					rcHorz = rcHorz.union(childNode.calculatePosition(new Point(myPos.x, myPos.y + NS.getHeight()), new Size(0, 0), sizeOfSpacing, context));
					myPos.x = rcHorz.x + rcHorz.width;
					rcHorz.width += NS.getWidth();
				}
			}
		}
		// Shift the middle nodes as far as necessary such that
		// no two nodes with overlap in bounding area
		for(int i=0;i<this.hmNodes.size();i++)
		{
			NodeImpl childNode = (NodeImpl)this.hmNodes.get(i);
			if(childNode != null)
			{
				if ((myPos.x == -1 && myPos.y == -1)||isCollapsed()||childNode.isHidden()||isBelowCollapsed()) 
				{
					childNode.calculatePosition(new Point(-1, -1), new Size(0, 0), sizeOfSpacing, context);
				}
				else
				{
					xCenter = 0;
					if (singleHMid)
					{
						rcHorz = rcHorz.union(childNode.calculatePosition(new Point(myPos.x, myPos.y + NS.getHeight()), new Size(rcMyRect.width, rcMyRect.height), sizeOfSpacing, context));
						// With a single middle child, the node is shifted to centre over it. For
						// example, a child 200 wide and a node 80 wide give 100-40=60.
						xCenter = (childNode.getBoundingRectangle().width/2 - rcMyRect.width/2);
					}
					else if (i == 0)
					{
						rcHorz = rcHorz.union(childNode.calculatePosition(new Point(myPos.x, myPos.y + NS.getHeight()), new Size(0, 0), sizeOfSpacing, context));
					}
					else
					{
						// Middle children after the first are placed after the full horizontal
						// area built so far, not after the previous middle child alone.
						rcHorz = rcHorz.union(childNode.calculatePosition(new Point(rcHorz.x + rcHorz.width, myPos.y + NS.getHeight()), new Size(0, 0), sizeOfSpacing, context));
					}
					// This keeps a running integer mean of the middle children's x. For example,
					// starting at 100 with children at x=40 and x=160 gives 40, then
					// 40+(160-40)/2=100. The node ends up above the average of its middle
					// children.
					myPos.x = myPos.x + (childNode.getBoundingRectangle().x - myPos.x)/(i+1);
					myPos.x += xCenter;
				}

			}
		}
		// Shift the right nodes as far as necessary such that
		// no two nodes with overlap in bounding area
		for(int i=0;i<this.hrNodes.size();i++)
		{
			NodeImpl childNode = (NodeImpl)this.hrNodes.get(i);
			if(childNode != null)
			{
				if ((myPos.x == -1 && myPos.y == -1)||isCollapsed()||childNode.isHidden()||isBelowCollapsed()) 
				{
					childNode.calculatePosition(new Point(-1, -1), new Size(0, 0), sizeOfSpacing, context);
				}
				else 
				{
					// Right children follow everything already laid out horizontally and do not
					// move this node.
					rcHorz = rcHorz.union(childNode.calculatePosition(new Point(rcHorz.x + rcHorz.width, myPos.y + NS.getHeight()), new Size(0, 0), sizeOfSpacing, context));
				}
			}
		}
		// record where the node stands before any vertical child is placed
		ptVOff.x = myPos.x;
		ptVOff.y = myPos.y;
		// loop down the top vertical nodes. Update the x and y of
		// myPos as we do each node
		for(int i=0;i<this.vaNodes.size();i++)
		{
			NodeImpl childNode = (NodeImpl)this.vaNodes.get(i);
			if(childNode != null)
			{
				if ((myPos.x == -1 && myPos.y == -1)||isCollapsed()||childNode.isHidden()||isLeftCollapsed()) 
				{
					childNode.calculatePosition(new Point(-1, -1), new Size(0, 0), sizeOfSpacing, context);
				}
				else 
				{
					if (i == 0)
					{
						// This records the node's position before the vertical children move it.
						// After the loops it is turned into the displacement that is applied to
						// the horizontal subtree.
						ptVOff.x = myPos.x;
						ptVOff.y = myPos.y;
						// The vertical area first spans from the node to the right edge of the
						// horizontal area, so vertical children are placed to the right of all
						// horizontal children.
						rcVert.setBounds(new Rectangle(myPos.x, myPos.y, rcHorz.x + rcHorz.width -myPos.x, NS.getHeight()));
						rcVert = rcVert.union(childNode.calculatePosition(new Point(rcVert.x + rcVert.width, myPos.y), new Size(0, 0), sizeOfSpacing, context));
					}
					else
					{
						rcVert = rcVert.union(childNode.calculatePosition(new Point(rcHorz.x + rcHorz.width, rcVert.y + rcVert.height), new Size(0, 0), sizeOfSpacing, context));
					}

					// Each top child moves the node down to the bottom of the vertical area so
					// far.
					myPos.y = rcVert.y + rcVert.height;
				}

			}
		}
		// loop down the middle vertical nodes. Update the x and y of
		// myPos as we do each node
		for(int i=0;i<this.vmNodes.size();i++)
		{
			NodeImpl childNode = (NodeImpl)this.vmNodes.get(i);
			if(childNode != null)
			{
				if ((myPos.x == -1 && myPos.y == -1)||isCollapsed()||childNode.isHidden()||isLeftCollapsed()) 
				{
					childNode.calculatePosition(new Point(-1, -1), new Size(0, 0), sizeOfSpacing, context);
				}
				else
				{
					if ((this.vaNodes.size() == 0) && i==0)
					{
						ptVOff.x = myPos.x;
						ptVOff.y = myPos.y;
						rcVert.setBounds(new Rectangle(myPos.x, myPos.y, rcHorz.x + rcHorz.width -myPos.x, NS.getHeight()));
						rcVert = rcVert.union(childNode.calculatePosition(new Point(rcVert.x + rcVert.width, myPos.y), new Size(0, 0), sizeOfSpacing, context));
					}
					else
					{
						rcVert = rcVert.union(childNode.calculatePosition(new Point(rcHorz.x + rcHorz.width, rcVert.y + rcVert.height), new Size(0, 0), sizeOfSpacing, context));
					}

					// Running integer mean of the middle vertical children's y, the same as for x
					// in the horizontal middle loop. The node sits beside their average.
					myPos.y = myPos.y + (childNode.getBoundingRectangle().y - myPos.y)/(i+1);
				}

			}
		}
		// loop down the bottom vertical nodes
		for(int i=0;i<this.vbNodes.size();i++)
		{
			NodeImpl childNode = (NodeImpl)this.vbNodes.get(i);
			if(childNode != null)
			{
				if ((myPos.x == -1 && myPos.y == -1)||isCollapsed()||childNode.isHidden()||isLeftCollapsed()) 
				{
					childNode.calculatePosition(new Point(-1, -1), new Size(0, 0), sizeOfSpacing, context);
				}
				else
				{
					// Bottom children never move this node. The first one starts one row below it
					// when there are no top or middle children.
					if (((this.vaNodes.size() == 0) && (this.vmNodes.size() == 0)) && i==0)
					{
						rcVert.setBounds(new Rectangle(myPos.x, myPos.y, rcHorz.x + rcHorz.width -myPos.x, NS.getHeight()));
						rcVert = rcVert.union(childNode.calculatePosition(new Point(rcHorz.x + rcHorz.width, myPos.y + NS.getHeight()), new Size(0, 0), sizeOfSpacing, context));
					}
					else
						rcVert = rcVert.union(childNode.calculatePosition(new Point(rcHorz.x + rcHorz.width, rcVert.y + rcVert.height), new Size(0, 0), sizeOfSpacing, context));
				}
			}
		}

		if (myPos.x == -1  && myPos.y == -1)
		{
			// A node that is not placed gets a zero rectangle. shiftDown and the pass below use
			// this to skip it.
			boundingRect.setBounds(new Rectangle(0,0,0,0));
			rcHorz.setBounds(new Rectangle(0,0,0,0));
		}
		else
		{
			boolean bVertOffset = false;

			ptVOff.x = myPos.x - ptVOff.x;
			ptVOff.y = myPos.y - ptVOff.y;

			// When this node has top or middle vertical children, the node itself
			// has moved; shift the laid-out horizontal children by the same offset
			if (((this.vaNodes.size() > 0) || (this.vmNodes.size() > 0))&& !isLeftCollapsed())
			{
				for(int i=0;i<this.hlNodes.size();i++)
				{
					NodeImpl childNode = (NodeImpl)this.hlNodes.get(i);
					if(childNode != null)
					{
						// Zero-size children were not placed because they are hidden or collapsed,
						// and are left where they are.
						if (childNode.getBoundingRectangle() == null) continue;
						if (childNode.getBoundingRectangle().width == 0 && childNode.getBoundingRectangle().height ==0)
						{
							continue;
						}

						childNode.shiftDown(ptVOff);
						bVertOffset = true;
					}
				}
				for(int i=0;i<this.hmNodes.size();i++)
				{
					NodeImpl childNode = (NodeImpl)this.hmNodes.get(i);
					if(childNode != null)
					{
						if (childNode.getBoundingRectangle() == null) continue;
						if (childNode.getBoundingRectangle().width == 0 && childNode.getBoundingRectangle().height ==0)
						{
							continue;
						}
						childNode.shiftDown(ptVOff);
						bVertOffset = true;
					}
				}
				for(int i=0;i<this.hrNodes.size();i++)
				{
					NodeImpl childNode = (NodeImpl)this.hrNodes.get(i);
					if(childNode != null)
					{
						if (childNode.getBoundingRectangle() == null) continue;
						if (childNode.getBoundingRectangle().width == 0 && childNode.getBoundingRectangle().height ==0)
						{
							continue;
						}
						childNode.shiftDown(ptVOff);
						bVertOffset = true;
					}
				}
			}
			// Move the horizontal bounds by the same offset
			if(bVertOffset)
			{
				rcHorz.x += ptVOff.x;
				rcHorz.y += ptVOff.y;
			}
			boundingRect.x = myPos.x;
			boundingRect.y = myPos.y;
			boundingRect.width = rcMyRect.width;
			boundingRect.height = rcMyRect.height;
			// stub.x keeps the centred x from before the vertical shift; only y follows the final
			// position.
			stub.y = myPos.y;
		}

		return rcHorz.union(rcVert);

	}
	/**
	 * This method will determine the position that the incoming edge will come to for this node
	 */
	private void calculateEdgePosition(Size sizeOfSpacing)
	{
		if(getParent() != null)
		{
			NodeImpl parentNode = (NodeImpl)getParent();
			Rectangle parentRect = parentNode.getBoundingRectangle().getCopy();

			int basicArrowHeight = 10;
			int basicNodeFontSize = 16;
			int nodeFontSize = 10;
			// Integer arithmetic: 10*10/16 = 6 pixels.
			int arrowHeight = basicArrowHeight * nodeFontSize / basicNodeFontSize ;
			// For horizontal alignments the parent is above. The route runs from the child's top
			// centre up to a horizontal stub half a spacing below the parent's bottom centre, then
			// to the parent.
			if(this.alignment == Alignment.HL || this.alignment == Alignment.HM || this.alignment == Alignment.HR)
			{
					// the parent node is above this node;
					Point ptParent = new Point(parentRect.x + parentRect.width/2, parentRect.y + parentRect.height);
					Point ptNode = new Point(boundingRect.x + boundingRect.width/2, boundingRect.y);

					Point ptStub = new Point(ptParent.x, ptParent.y + sizeOfSpacing.getHeight()/2);
					Point ptSquare = new Point(ptNode.x, ptStub.y);

					// Create a list of line segments connecting the parent node to the child node
					// pt 0 = child node loc; pt 1 = Square corner; pt 2 = Stub; pt 3 = parent node loc
					PointList points = new PointList();
					points.addPoint(ptNode);
					points.addPoint(ptSquare);
					points.addPoint(ptStub);
					points.addPoint(ptParent);
					// The edge, if any, must be an EdgeImpl. Points run from the child to the
					// parent.
					if(getEdge() != null) { ((EdgeImpl)getEdge()).setLinePoints(points);}


					// The arrowhead points at the parent's bottom centre and opens downward, 6
					// wide and 6 tall.
					Point ptLeftArrow = new Point(ptParent.x - arrowHeight/2, ptParent.y + arrowHeight);
					Point ptRightArrow = new Point(ptParent.x + arrowHeight/2, ptParent.y + arrowHeight);

					// Now determine the insertion point and the polygon
					PointList arrowList = new PointList();
					arrowList.addPoint(ptParent);
					arrowList.addPoint(ptLeftArrow);
					arrowList.addPoint(ptRightArrow);
					if(getEdge() != null) { ((EdgeImpl)getEdge()).setArrowPoints(arrowList);}

			}
			else
			{
				// the parent node is left of this node;
				Point ptParent = new Point(parentRect.x + parentRect.width, parentRect.y + parentRect.height/2);
				Point ptNode = new Point(boundingRect.x, boundingRect.y + boundingRect.height/2);

				// For vertical alignments the parent is to the left. The stub sits half a spacing
				// left of this node's stub.x, which was set during positioning.
				Point ptStub = new Point(stub.x - sizeOfSpacing.getWidth()/2, ptParent.y);
				Point ptSquare = new Point(ptStub.x, ptNode.y);

				// Create a list of line segments connecting the parent node to the child node
				// pt 0 = child node loc; pt 1 = Square corner; pt 2 = Stub; pt 3 = parent node loc
				PointList points = new PointList();
				points.addPoint(ptNode);
				points.addPoint(ptSquare);
				points.addPoint(ptStub);
				points.addPoint(ptParent);
				if(getEdge() != null) { ((EdgeImpl)getEdge()).setLinePoints(points);}

				// The arrowhead points at the parent's right-middle and opens to the right.
				Point ptLeftArrow = new Point(ptParent.x + arrowHeight, ptParent.y + arrowHeight/2);
				Point ptRightArrow = new Point(ptParent.x + arrowHeight, ptParent.y - arrowHeight/2);

				// Now determine the insertion point and the polygon
				PointList arrowList = new PointList();
				arrowList.addPoint(ptParent);
				arrowList.addPoint(ptLeftArrow);
				arrowList.addPoint(ptRightArrow);
				if(getEdge() != null) { ((EdgeImpl)getEdge()).setArrowPoints(arrowList);}
			}
		}
		// recurse into all child nodes
		for(int i=0;i<this.hlNodes.size();i++)
		{
			NodeImpl childNode = (NodeImpl)this.hlNodes.get(i);
			if(childNode != null)
			{
				childNode.calculateEdgePosition(sizeOfSpacing);
			}
		}
		for(int i=0;i<this.hmNodes.size();i++)
		{
			NodeImpl childNode = (NodeImpl)this.hmNodes.get(i);
			if(childNode != null)
			{
				childNode.calculateEdgePosition(sizeOfSpacing);
			}
		}
		for(int i=0;i<this.hrNodes.size();i++)
		{
			NodeImpl childNode = (NodeImpl)this.hrNodes.get(i);
			if(childNode != null)
			{
				childNode.calculateEdgePosition(sizeOfSpacing);
			}
		}
		for(int i=0;i<this.vaNodes.size();i++)
		{
			NodeImpl childNode = (NodeImpl)this.vaNodes.get(i);
			if(childNode != null)
			{
				childNode.calculateEdgePosition(sizeOfSpacing);
			}
		}
		for(int i=0;i<this.vmNodes.size();i++)
		{
			NodeImpl childNode = (NodeImpl)this.vmNodes.get(i);
			if(childNode != null)
			{
				childNode.calculateEdgePosition(sizeOfSpacing);
			}
		}
		for(int i=0;i<this.vbNodes.size();i++)
		{
			NodeImpl childNode = (NodeImpl)this.vbNodes.get(i);
			if(childNode != null)
			{
				childNode.calculateEdgePosition(sizeOfSpacing);
			}
		}
	}


	/**
	 * This method will simply call the private calculatePosition followed by the calculateEdgePosition
	 */
	public Rectangle layout(Point myPosition, Size parentSize, Size sizeOfSpacing, LayoutContext context)
	{
		// Positions must be computed first, because edge routing reads the final bounding
		// rectangles of both this node and its parent.
		Rectangle bounds = calculatePosition(myPosition, parentSize, sizeOfSpacing, context);
		calculateEdgePosition(sizeOfSpacing);
		
		return bounds;
	}

	public IGraph getParentGraph() {return parentGraph;
	}

	public void setParentGraph(IGraph parentGraph) {	this.parentGraph = parentGraph;
	}

	
}
