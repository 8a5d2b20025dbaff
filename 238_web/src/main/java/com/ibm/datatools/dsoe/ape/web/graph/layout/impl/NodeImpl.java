/*
 * Lays out a tree of plan-graph nodes and routes the connector lines between each node and its
 * parent. Each node keeps six child lists: HL, HM and HR children are placed in a row below the
 * node, and VA, VM and VB children are stacked in a column to the right of all horizontal content.
 * layout first runs the recursive calculatePosition, which fills each node's boundingRect and
 * stub. It then runs calculateEdgePosition, which reads those rectangles to build each edge's line
 * and arrow points, so the two passes must run in that order. A bit field tracks collapse state,
 * and hidden or collapsed branches are pushed to a (-1,-1) sentinel so that they end with empty
 * rectangles.
 */
package com.ibm.datatools.dsoe.ape.web.graph.layout.impl;

import com.ibm.datatools.dsoe.ape.web.adaptor.api.INodeConfigurationProvider;
import com.ibm.datatools.dsoe.ape.web.adaptor.model.Node;
import com.ibm.datatools.dsoe.ape.web.graph.layout.Alignment;
import com.ibm.datatools.dsoe.ape.web.graph.layout.IEdge;
import com.ibm.datatools.dsoe.ape.web.graph.layout.IGraph;
import com.ibm.datatools.dsoe.ape.web.graph.layout.INode;
import com.ibm.datatools.dsoe.ape.web.graph.layout.LayoutContext;
import com.ibm.datatools.dsoe.ape.web.graph.layout.NodeShapeColorParser;
import com.ibm.datatools.dsoe.ape.web.graph.layout.Point;
import com.ibm.datatools.dsoe.ape.web.graph.layout.Rectangle;
import com.ibm.datatools.dsoe.ape.web.graph.layout.Size;
import com.ibm.datatools.dsoe.ape.web.util.Utility;

import java.util.ArrayList;
import java.util.List;

public class NodeImpl implements INode
{

	/**
	 * Replaced on every layout by the size Utility.getNodeDimension computes for the node's data,
	 * so a size set through setNodeDimension lasts only until the next layout.
	 */
	private Size dimension = null;

	private boolean isHidden = false;

	private boolean highlightBorder = false;
	private boolean upperFontSmaller = false;

	private boolean linkedLinesShown = false;

	/**
	 * The six child lists are filled by the add methods, which drop nulls; layout and shiftDown
	 * cast each entry to NodeImpl, so every child must be a NodeImpl.
	 */
	private List<INode> hlNodes = null;

	private List<INode> hmNodes = null; // horizontal middle nodes

	private List<INode> hrNodes = null;

	// vertical above nodes
	private List<INode> vaNodes = null;

	private List<INode> vmNodes = null;

	private List<INode> vbNodes = null;

	private INode parent = null;

	/**
	 * Set to the node's centered position before any horizontal child is placed; only its y is
	 * later moved to the final position, and its x anchors the elbow of vertical edges.
	 */
	private Point stub = null; // stub based on which sub graph will expand

	private Point stub_v = null; // default as stub of vertical Above

	/**
	 * The node's own box without spacing after layout; a zero width and height marks a node left
	 * at the sentinel, and shiftDown and calculatePosition skip such children.
	 */
	private Rectangle boundingRect = null;

	private Alignment alignment = null;

	private String nodeShape = null;

	private String nodeColor = null;

	private IEdge edge = null;
	private Node data = null;

	private IGraph parentGraph = null;

	private boolean selected = false;

	private double scale = 1;

	private boolean isReversedUp = false;
	private boolean isReversedLeft = false;

	private boolean forPrint = false;

	private String backgroundColor = null;

	/**
	 * The code uses bit 2 for collapsed, bit 128 for left collapsed and bit 256 for below
	 * collapsed.
	 */
	private int state = 0;//from right bit to left bit: collapsed,left collapsed, below collapsed

	/**
	 * Compared case-insensitively with the node shape to decide whether a horizontal edge ends
	 * above the node's top.
	 */
	private static String ARROWPOLYGON_1 = "arrowpolygon_1";

	public boolean isReversedUp()
	{
		return isReversedUp;
	}

	public void setReversedUp(boolean isReversedUp)
	{
		// calculatePosition resets this flag to false at the start of each layout, so a value set
		// here lasts only until the next layout.
		final boolean oldValue = this.isReversedUp;
		final boolean newValue = isReversedUp;
		if (oldValue == newValue)
			return;
		this.isReversedUp = isReversedUp;
	}

	public boolean isReversedLeft()
	{
		return isReversedLeft;
	}

	public void setReversedLeft(boolean isReversed)
	{
		isReversedLeft = isReversed;
	}

	public void setHighlightBorder(boolean highlightBorder)
	{
		this.highlightBorder = highlightBorder;
	}

	public boolean isHighlightBorder()
	{
		return highlightBorder;

	}

	public boolean isUpperFontSmaller()
	{
		return upperFontSmaller;
	}

	public void setUpperFontSmaller(boolean upperFontSmaller)
	{
		this.upperFontSmaller = upperFontSmaller;
	}

	public Node getData()
	{
		return data;

	}

	/**
	 * Sets the model data of this node and derives its shape, color and background color.
	 * @param data
	 * @param confProvider
	 */
	public void setData(Node data, INodeConfigurationProvider confProvider)
	{
		// When data is null, shape and color keep their previous values; only the background color
		// is refreshed.
		this.data = data;
		if (this.data != null)
		{
			final String nodeShape = NodeShapeColorParser.getNodeShape(this.data, confProvider);
			this.nodeShape = nodeShape;

			final String nodeColor = NodeShapeColorParser.getNodeColor(this.data, confProvider);
			this.nodeColor = nodeColor;
		}

		backgroundColor = NodeShapeColorParser.getBackgroundColor();

	}

	public IEdge getEdge()
	{
		return edge;
	}

	public void setEdge(IEdge edge)
	{
		this.edge = edge;
	}

	public String getNodeShape()
	{
		return nodeShape;
	}

	public Alignment getAlignment()
	{
		return alignment;
	}

	public void setAlignment(Alignment alignment)
	{
		this.alignment = alignment;
	}

	public INode getParent()
	{
		return parent;
	}

	public void setParent(INode parent)
	{
		this.parent = parent;
	}

	public boolean hasLinkedNodes()
	{
		return false;
	}

	/**
	 * Every list and geometry field starts non-null, so the layout code reads them without null
	 * checks; state starts at 1 with none of the collapse bits set.
	 */
	public NodeImpl()
	{
		hlNodes = new ArrayList();
		hmNodes = new ArrayList();
		hrNodes = new ArrayList();

		vaNodes = new ArrayList();
		vmNodes = new ArrayList();
		vbNodes = new ArrayList();

		dimension = new Size(0, 0);

		stub = new Point(0, 0);
		stub_v = new Point(0, 0);
		boundingRect = new Rectangle(0, 0, 0, 0);
		state = 1;
	}

	public Rectangle getBoundingRectangle()
	{
		return boundingRect;
	}

	public void setBoundingRectangle(Rectangle bounds)
	{
		boundingRect = bounds;
	}

	public void setNodeDimension(int width, int height)
	{
		dimension = new Size(width, height);
	}

	public Size getNodeDimension()
	{
		return dimension;
	}

	/**
	 * Null nodes are ignored here, but the layout loops still null-check entries because the
	 * getters expose the lists themselves.
	 */
	public void addHlNode(INode node)
	{
		if (node != null)
			hlNodes.add(node);
	}

	public void addHmNode(INode node)
	{
		if (node != null)
			hmNodes.add(node);
	}

	public void addHrNode(INode node)
	{
		if (node != null)
			hrNodes.add(node);
	}

	public void addVaNode(INode node)
	{
		if (node != null)
			vaNodes.add(node);
	}

	public void addVmNode(INode node)
	{
		if (node != null)
			vmNodes.add(node);
	}

	public void addVbNode(INode node)
	{
		if (node != null)
			vbNodes.add(node);
	}

	/**
	 * Each of these getters returns the internal list itself, so changes made through it change
	 * the input of the next layout.
	 */
	public List<INode> getHlNodes()
	{
		return hlNodes;
	}

	public List<INode> getHmNodes()
	{
		return hmNodes;
	}

	public List<INode> getHrNodes()
	{
		return hrNodes;
	}

	public List<INode> getVaNodes()
	{
		return vaNodes;
	}

	public List<INode> getVmNodes()
	{
		return vmNodes;
	}

	public List<INode> getVbNodes()
	{
		return vbNodes;
	}

	/**
	 * Builds a new list each call in the order HL, HM, HR; changing the result does not touch the
	 * node.
	 */
	public List<INode> getHNodes()
	{

		List<INode> nodes = new ArrayList();
		int count = hlNodes.size();
		for (int i = 0; i < count; i++)
		{
			nodes.add(hlNodes.get(i));
		}
		count = hmNodes.size();
		for (int i = 0; i < count; i++)
		{
			nodes.add(hmNodes.get(i));
		}
		count = hrNodes.size();
		for (int i = 0; i < count; i++)
		{
			nodes.add(hrNodes.get(i));
		}

		return nodes;
	}

	/**
	 * Builds a new list each call in the order VA, VM, VB.
	 */
	public List<INode> getVNodes()
	{
		List<INode> nodes = new ArrayList();
		int count = vaNodes.size();
		for (int i = 0; i < count; i++)
		{
			nodes.add(vaNodes.get(i));
		}
		count = vmNodes.size();
		for (int i = 0; i < count; i++)
		{
			nodes.add(vmNodes.get(i));
		}
		count = vbNodes.size();
		for (int i = 0; i < count; i++)
		{
			nodes.add(vbNodes.get(i));
		}
		return nodes;
	}

	public boolean isHidden()
	{
		return isHidden;
	}

	public void setHidden(boolean isHidden)
	{
		this.isHidden = isHidden;

	}

	/**
	 * Sets only bit 2; the left and below bits are left as they are.
	 */
	public void setCollapsed()
	{

		state = state | 2;
	}

	/**
	 * Clears bits 2, 128 and 256 together, so one call undoes setCollapsed, setLeftCollapsed and
	 * setBelowCollapsed; any other bit, such as the initial 1, is kept.
	 */
	public void setExpanded()
	{

		state = ((state & (~2) & (~128) & (~256)));
	}

	public void setLeftCollapsed()
	{

		state = state | 128;
	}

	public void setBelowCollapsed()
	{

		state = state | 256;
	}

	/**
	 * Dividing a masked bit by its value yields 1 only when that bit is set. For example,
	 * setLeftCollapsed then setBelowCollapsed give 1|128|256 = 385, which counts as collapsed even
	 * though bit 2 is clear.
	 */
	public boolean isCollapsed()
	{

		if ((((state & 2) / 2) == 1) || (((state & 128) / 128 == 1) && ((state & 256) / 256 == 1)))
			return true;
		else
			return false;

	}

	public boolean isLeftCollapsed()
	{

		if ((state & 128) / 128 == 1)
			return true;
		else
			return false;
	}

	public boolean isBelowCollapsed()
	{

		if ((state & 256) / 256 == 1)
			return true;
		else
			return false;
	}

	/**
	 * Moves this node's box and all non-empty descendant boxes by the offset; stub_v moves only
	 * horizontally, and stub does not move.
	 */
	private void shiftDown(Point ptVOff)
	{
		boundingRect.x += ptVOff.x;
		boundingRect.y += ptVOff.y;

		stub_v.x += ptVOff.x;

		// Children with an empty rectangle sit at the sentinel and are not moved, which keeps them
		// empty.
		for (int i = 0; i < hlNodes.size(); i++)
		{
			NodeImpl childNode = (NodeImpl) hlNodes.get(i);
			if (childNode != null)
			{
				if ((childNode.getBoundingRectangle() != null)
						&& (childNode.getBoundingRectangle().width != 0 || childNode.getBoundingRectangle().height != 0))
				{
					childNode.shiftDown(ptVOff);
				}
			}
		}

		for (int i = 0; i < hmNodes.size(); i++)
		{
			NodeImpl childNode = (NodeImpl) hmNodes.get(i);
			if (childNode != null)
			{
				if ((childNode.getBoundingRectangle() != null)
						&& (childNode.getBoundingRectangle().width != 0 || childNode.getBoundingRectangle().height != 0))
				{
					childNode.shiftDown(ptVOff);
				}
			}
		}

		for (int i = 0; i < hrNodes.size(); i++)
		{
			NodeImpl childNode = (NodeImpl) hrNodes.get(i);
			if (childNode != null)
			{
				if ((childNode.getBoundingRectangle() != null)
						&& (childNode.getBoundingRectangle().width != 0 || childNode.getBoundingRectangle().height != 0))
				{
					childNode.shiftDown(ptVOff);
				}
			}
		}

		for (int i = 0; i < vaNodes.size(); i++)
		{
			NodeImpl childNode = (NodeImpl) vaNodes.get(i);
			if (childNode != null)
			{
				if ((childNode.getBoundingRectangle() != null)
						&& (childNode.getBoundingRectangle().width != 0 || childNode.getBoundingRectangle().height != 0))
				{
					childNode.shiftDown(ptVOff);
				}
			}
		}

		for (int i = 0; i < vmNodes.size(); i++)
		{
			NodeImpl childNode = (NodeImpl) vmNodes.get(i);
			if (childNode != null)
			{
				if ((childNode.getBoundingRectangle() != null)
						&& (childNode.getBoundingRectangle().width != 0 || childNode.getBoundingRectangle().height != 0))
				{
					childNode.shiftDown(ptVOff);
				}
			}
		}

		for (int i = 0; i < vbNodes.size(); i++)
		{
			NodeImpl childNode = (NodeImpl) vbNodes.get(i);
			if (childNode != null)
			{
				if ((childNode.getBoundingRectangle() != null)
						&& (childNode.getBoundingRectangle().width != 0 || childNode.getBoundingRectangle().height != 0))
				{
					childNode.shiftDown(ptVOff);
				}
			}
		}

	}

	// Positions this node and all of its child branches; returns the area covered by the subtree.
	private Rectangle calculatePosition(Point myPosition, Size parentSize, Size sizeOfSpacing,
			LayoutContext context)
	{
		// Each layout pass starts with the flag cleared.
		isReversedUp = false;

		// Recomputing the size here makes every layout reflect the current data and context.
		dimension = Utility.getNodeDimension(this.getData(), context);

		// Works on a copy so the caller's Point is not changed by the moves below.
		Point myPos = new Point();
		myPos.x = myPosition.x;
		myPos.y = myPosition.y;

		Point ptVOff = new Point(0, 0); // vertical line breaking point;

		Rectangle rcHorz = new Rectangle(0, 0, 0, 0);
		Rectangle rcVert = new Rectangle(0, 0, 0, 0);
		Rectangle rcMyRect = new Rectangle(0, 0, 0, 0);

		Size NS = new Size(0, 0);

		// Zero or one middle child picks the mode where the node is centered over that child
		// rather than averaged over several.
		boolean singleHMid = hmNodes.size() <= 1 ? true : false;

		// check if the node is hidden, if so, set its position invalid
		if (isHidden())
		{
			// The sentinel is passed to every child below, so a hidden node hides its whole
			// subtree, and at the end its rectangle is zeroed.
			myPos = new Point(-1, -1);
		}

		NS = new Size(dimension.getWidth(), dimension.getHeight());

		rcMyRect.setSize(NS.getWidth(), NS.getHeight());

		// center the node within the width given by the parent
		int xCenter = parentSize.getWidth() / 2 - rcMyRect.width / 2;

		// Example: a parent width of 100 and a node width of 40 give 50 - 20 = 30, so the node
		// moves 30 to the right. Children placed at the sentinel get a parent size of 0, so
		// xCenter is never positive for them and the sentinel survives.
		if (xCenter > 0)
		{
			myPos.x += xCenter;
		}

		// The stub takes the centered position before any HL child can push the node to the right.
		stub.x = myPos.x;
		stub.y = myPos.y;

		// From here on, NS is the node's cell including spacing; the node's own size stays in
		// rcMyRect.
		NS.add(sizeOfSpacing);

		// Both areas start as the node's own cell and grow by union as children are placed.
		rcHorz = new Rectangle(myPos.x, myPos.y, NS.getWidth(), NS.getHeight());
		rcVert = new Rectangle(myPos.x, myPos.y, NS.getWidth(), NS.getHeight());

		for (int i = 0; i < hlNodes.size(); i++)
		{
			NodeImpl childNode = (NodeImpl) hlNodes.get(i);
			if (childNode != null)
			{
				// Horizontal children are sent to the sentinel when this node is placed at the
				// sentinel, collapsed or below-collapsed, or when the child itself is hidden.
				if ((myPos.x == -1 && myPos.y == -1) || isCollapsed() || childNode.isHidden()
						|| isBelowCollapsed())
				{
					childNode.calculatePosition(new Point(-1, -1), new Size(0, 0), sizeOfSpacing,
							context);
				}
				else
				{
					// HL children go one cell row below the node, each one starting at the right
					// edge of the area so far. The node then moves to that edge, and the width
					// grows by one cell to reserve room for the node.
					rcHorz = rcHorz.union(childNode.calculatePosition(new Point(myPos.x, myPos.y
							+ NS.getHeight()), new Size(0, 0), sizeOfSpacing, context));
					myPos.x = rcHorz.x + rcHorz.width;
					rcHorz.width += NS.getWidth(); // further increase by itself
				}
			} // if childNode
		} // for HL 0 - i

		for (int i = 0; i < hmNodes.size(); i++)
		{
			NodeImpl childNode = (NodeImpl) hmNodes.get(i);
			if (childNode != null)
			{
				if ((myPos.x == -1 && myPos.y == -1) || isCollapsed() || childNode.isHidden()
						|| isBelowCollapsed())
				{
					childNode.calculatePosition(new Point(-1, -1), new Size(0, 0), sizeOfSpacing,
							context);
				}
				else
				{
					xCenter = 0;
					// With one middle child, the child receives the node's width as its parent
					// width so that it centers itself. xCenter then centers the node over a wider
					// child: node 40, child 60 at x=100 gives 100 + (30 - 20) = 110.
					if (singleHMid)
					{
						// use parent width as size
						rcHorz = rcHorz.union(childNode.calculatePosition(new Point(myPos.x, myPos.y
								+ NS.getHeight()), new Size(rcMyRect.width, rcMyRect.height),
								sizeOfSpacing, context));
						xCenter = childNode.getBoundingRectangle().width / 2 - rcMyRect.width / 2;
					}
					else if (i == 0)
					{
						rcHorz = rcHorz.union(childNode.calculatePosition(new Point(myPos.x, myPos.y
								+ NS.getHeight()), new Size(0, 0), sizeOfSpacing, context));
					}
					else
					{
						rcHorz = rcHorz.union(childNode.calculatePosition(new Point(rcHorz.x
								+ rcHorz.width, myPos.y + NS.getHeight()), new Size(0, 0),
								sizeOfSpacing, context));
					}

					// This is a running mean of the middle children's x. At i=0 the node takes the
					// first child's x; at i=1, with the node at 100 and the child at 200, it moves
					// to 150, and so on with integer division.
					myPos.x += (childNode.getBoundingRectangle().x - myPos.x) / (i + 1);
					myPos.x += xCenter;
				}
			} // if childNode
		} // for HM 0 - i

		for (int i = 0; i < hrNodes.size(); i++)
		{
			NodeImpl childNode = (NodeImpl) hrNodes.get(i);
			if (childNode != null)
			{
				if ((myPos.x == -1 && myPos.y == -1) || isCollapsed() || childNode.isHidden()
						|| isBelowCollapsed())
				{
					childNode.calculatePosition(new Point(-1, -1), new Size(0, 0), sizeOfSpacing,
							context);
				}
				else
				{
					// HR children continue the row to the right of everything placed so far.
					rcHorz = rcHorz.union(childNode.calculatePosition(new Point(rcHorz.x
							+ rcHorz.width, myPos.y + NS.getHeight()), new Size(0, 0), sizeOfSpacing,
							context));
				}
			} // if childNode
		} // for HR 0 - i

		// record where the node stands before any vertical child is placed
		ptVOff.x = myPos.x;
		// Records the node's position before the vertical children, so the offset they cause can
		// be measured at the end.
		ptVOff.y = myPos.y;

		for (int i = 0; i < vaNodes.size(); i++)
		{
			NodeImpl childNode = (NodeImpl) vaNodes.get(i);
			if (childNode != null)
			{
				if ((myPos.x == -1 && myPos.y == -1) || isCollapsed() || childNode.isHidden()
						|| isLeftCollapsed())
				{
					childNode.calculatePosition(new Point(-1, -1), new Size(0, 0), sizeOfSpacing,
							context);
				}
				else
				{
					if (i == 0)
					{
						ptVOff.x = myPos.x;
						ptVOff.y = myPos.y;

						// The vertical area is reset to span from the node to the right edge of
						// the horizontal row, one cell high. The first VA child starts at its
						// right edge on the node's row.
						rcVert.setBounds(new Rectangle(myPos.x, myPos.y, (rcHorz.x + rcHorz.width - myPos.x),
								NS.getHeight()));

						rcVert = rcVert.union(childNode.calculatePosition(
								new Point(rcVert.x + rcVert.width, myPos.y), new Size(0, 0),
								sizeOfSpacing, context));
					}
					else
					{
						rcVert = rcVert.union(childNode.calculatePosition(new Point(rcHorz.x
								+ rcHorz.width, rcVert.y + rcVert.height),
								new Size(0, 0),sizeOfSpacing, context));
					}
					// The node moves below each VA child, so those children stack above it.
					myPos.y = rcVert.y + rcVert.height;
				}
			} // if childNode
		} // for VA 0 - i

		for (int i = 0; i < vmNodes.size(); i++)
		{
			NodeImpl childNode = (NodeImpl) vmNodes.get(i);
			if (childNode != null)
			{
				if ((myPos.x == -1 && myPos.y == -1) || isCollapsed() || childNode.isHidden()
						|| isLeftCollapsed())
				{
					childNode.calculatePosition(new Point(-1, -1), new Size(0, 0), sizeOfSpacing,
							context);
				}
				else
				{
					// A VM child starts the column only when there are no VA children; otherwise
					// it continues below the column.
					if (vaNodes.size() == 0 && i == 0)
					{
						ptVOff.x = myPos.x;
						ptVOff.y = myPos.y;

						rcVert = rcVert.setBounds(new Rectangle(myPos.x, myPos.y, (rcHorz.x + rcHorz.width - myPos.x),
								NS.getHeight()));

						rcVert = rcVert.union(childNode.calculatePosition(
								new Point(rcVert.x + rcVert.width, myPos.y),
								new Size(0, 0),
								sizeOfSpacing, context));
					}
					else
					{
						rcVert = rcVert.union(childNode.calculatePosition(new Point(rcHorz.x
								+ rcHorz.width, rcVert.y + rcVert.height), new Size(0, 0), sizeOfSpacing, context));
					}

					// Running mean of the VM children's y, which centers the node vertically on
					// them.
					myPos.y += (childNode.getBoundingRectangle().y - myPos.y) / (i + 1);
				}
			} // if childNode
		} // for VM 0 - i

		for (int i = 0; i < vbNodes.size(); i++)
		{
			NodeImpl childNode = (NodeImpl) vbNodes.get(i);
			if (childNode != null)
			{
				if ((myPos.x == -1 && myPos.y == -1) || isCollapsed() || childNode.isHidden()
						|| isLeftCollapsed())
				{
					childNode.calculatePosition(new Point(-1, -1), new Size(0, 0), sizeOfSpacing,
							context);
				}
				else
				{
					// When VB children start the column, the first one goes one cell row below the
					// node; the node's y is not moved for them.
					if (vaNodes.size() == 0 && vmNodes.size() == 0 && i == 0)
					{
						rcVert = rcVert.setBounds(new Rectangle(myPos.x, myPos.y, (rcHorz.x + rcHorz.width - myPos.x),
								NS.getHeight()));

						rcVert = rcVert.union(childNode.calculatePosition(new Point(rcHorz.x
								+ rcHorz.width, myPos.y + NS.getHeight()), new Size(0, 0),
								sizeOfSpacing, context));
					}
					else
					{
						// Later vertical children stack below the column, at the right edge of the
						// horizontal row.
						rcVert = rcVert.union(childNode.calculatePosition(new Point(rcHorz.x
								+ rcHorz.width, rcVert.y + rcVert.height), new Size(0, 0), sizeOfSpacing, context));
					}
				}
			} // if childNode
		} // for VB 0 - i

		// A node at the sentinel ends with an empty rectangle, which shiftDown and the caller's
		// union read as not placed.
		if (myPos.x == -1 && myPos.y == -1)
		{
			boundingRect = boundingRect.setBounds(new Rectangle(0, 0, 0, 0));
			rcHorz = rcHorz.setBounds(new Rectangle(0, 0, 0, 0));
		}
		else
		{
			// flag to sign a vertical offset set to all existing horizontal nodes downwards
			boolean bVertOffset = false;
			// Offset the vertical children caused. Its x is zero on this path, because the
			// vertical loops change only myPos.y.
			ptVOff.x = myPos.x - ptVOff.x;
			ptVOff.y = myPos.y - ptVOff.y;

			// only shift if vertical nodes exist
			if ((vaNodes.size() > 0 || vmNodes.size() > 0) && !isLeftCollapsed())
			{
				// shift down angled Upper L nodes
				for (int i = 0; i < hlNodes.size(); i++)
				{
					NodeImpl childNode = (NodeImpl) hlNodes.get(i);
					if (childNode != null)
					{
						if ((childNode.getBoundingRectangle() != null)
								&& (childNode.getBoundingRectangle().width != 0 || childNode.getBoundingRectangle().height != 0))
						{
							// Example: if VA children pushed the node from y=0 to y=120, each
							// placed horizontal subtree moves down 120 so that it stays below the
							// node's final position.
							childNode.shiftDown(ptVOff);
							bVertOffset = true;
						}
					}
				}

				// shift down angled Upper Middle nodes
				for (int i = 0; i < hmNodes.size(); i++)
				{
					NodeImpl childNode = (NodeImpl) hmNodes.get(i);
					if (childNode != null)
					{
						if ((childNode.getBoundingRectangle() != null)
								&& (childNode.getBoundingRectangle().width != 0 || childNode.getBoundingRectangle().height != 0))
						{
							childNode.shiftDown(ptVOff);
							bVertOffset = true;
						}
					}
				}

				// shift down angled Upper Right nodes
				for (int i = 0; i < hrNodes.size(); i++)
				{
					NodeImpl childNode = (NodeImpl) hrNodes.get(i);
					if (childNode != null)
					{
						if ((childNode.getBoundingRectangle() != null)
								&& (childNode.getBoundingRectangle().width != 0 || childNode.getBoundingRectangle().height != 0))
						{
							childNode.shiftDown(ptVOff);
							bVertOffset = true;
						}
					}
				}
			}

			if (bVertOffset)
			{ // shift corresponding vertical line below these separation lines
				// The horizontal area moves with its children so that the returned bounds cover
				// where they now are.
				rcHorz.x += ptVOff.x;
				rcHorz.y += ptVOff.y;
			}

			// The final box uses the node's size without spacing, at the position after the
			// horizontal and vertical adjustments.
			boundingRect.x = myPos.x;
			boundingRect.y = myPos.y;

			boundingRect.width = rcMyRect.width;
			boundingRect.height = rcMyRect.height;

			// Only y follows the final position; x keeps the centered value set before the HL
			// children.
			stub.y = myPos.y;
		}

		// The area of the whole subtree, which the caller unions into its own row or column.
		return rcHorz.union(rcVert);
	}

	private void calculateEdgePosition(Size sizeOfSpacing)
	{
		// A node with no parent gets no edge, but its children are still routed by the loops
		// below.
		if (getParent() != null)
		{
			NodeImpl parentNode = (NodeImpl) getParent();

			Rectangle parentRect = parentNode.getBoundingRectangle().getCopy();

			// arrow size scaled by the node font size
			int basicArrowHeight = 8;
			int basicNodeFontSize = 14;
			int nodeFontSize = 10;
			// With these constants the arrow height is (8 * 10) / 14 = 5 in integer math, and half
			// of it is 2.
			int arrowHeight = (basicArrowHeight * nodeFontSize) / basicNodeFontSize;

			if (alignment == Alignment.HL || alignment == Alignment.HM || alignment == Alignment.HR)
			{
				// Horizontal children connect from their top center to the parent's bottom center,
				// with a bend halfway down the spacing gap.
				Point ptParent = new Point(parentRect.x + parentRect.width/2, parentRect.y
						+ parentRect.height);
				Point ptNode;
				// For the arrow shape, the end point is raised by a sixth of the node height:
				// height 36 puts it 6 above the top.
				if (this.getNodeShape().compareToIgnoreCase(ARROWPOLYGON_1) == 0)
				{
					float offset_h = (float) (boundingRect.height / 6.0);
					ptNode = new Point(boundingRect.x + boundingRect.width / 2, boundingRect.y
							- (int) offset_h);
				}
				else
				{
					ptNode = new Point(boundingRect.x + boundingRect.width / 2, boundingRect.y);
				}
				// Line points run from the node to the bend at the node's x, across to the
				// parent's x, then up to the parent.
				Point ptStub = new Point(ptParent.x, ptParent.y + sizeOfSpacing.getHeight() / 2);

				Point ptSquare = new Point(ptNode.x, ptStub.y);

				// add line points
				List<Point> points = new ArrayList();
				points.add(ptNode);
				points.add(ptSquare);
				points.add(ptStub);
				points.add(ptParent);

				if (getEdge() != null)
					((EdgeImpl) getEdge()).setLinePoints(points);

				// add arrow points
				Point ptLeftArrow = new Point(ptParent.x - arrowHeight / 2, ptParent.y + arrowHeight);
				Point ptRightArrow = new Point(ptParent.x + arrowHeight / 2, ptParent.y + arrowHeight);

				// The arrow apex is at the parent's bottom edge, with its base 5 below and 4 wide,
				// so it points up into the parent.
				List<Point> arrowList = new ArrayList();
				arrowList.add(ptParent);
				arrowList.add(ptLeftArrow);
				arrowList.add(ptRightArrow);

				if (getEdge() != null)
					((EdgeImpl) getEdge()).setArrowPoints(arrowList);

			}

			else
			{
				// Vertical alignments, and a null alignment, connect the node's left middle to the
				// parent's right middle.
				Point ptParent = new Point(parentRect.x + parentRect.width, parentRect.y + parentRect.height
						/ 2);
				Point ptNode = new Point(boundingRect.x, boundingRect.y + boundingRect.height / 2);

				// The bend x is half a spacing width to the left of the node's stub.
				Point ptStub = new Point(stub.x - sizeOfSpacing.getWidth() / 2, ptParent.y);

				Point ptSquare = new Point(ptStub.x, ptNode.y);

				// add line points
				List<Point> points = new ArrayList();
				points.add(ptNode);
				points.add(ptSquare);
				points.add(ptStub);
				points.add(ptParent);

				if (getEdge() != null)
					((EdgeImpl) getEdge()).setLinePoints(points);

				// add arrow points
				Point ptLeftArrow = new Point(ptParent.x + arrowHeight, ptParent.y + arrowHeight / 2);
				Point ptRightArrow = new Point(ptParent.x + arrowHeight, ptParent.y - arrowHeight / 2);

				// The apex sits on the parent's right edge, with its base 5 to the right, so the
				// arrow points left into the parent.
				List<Point> arrowList = new ArrayList();
				arrowList.add(ptParent);
				arrowList.add(ptLeftArrow);
				arrowList.add(ptRightArrow);

				if (getEdge() != null)
					((EdgeImpl) getEdge()).setArrowPoints(arrowList);

			}
		}

		// Children are visited even when hidden or collapsed, so their edges are built from their
		// empty rectangles.
		for (int i = 0; i < hlNodes.size(); i++)
		{
			NodeImpl childNode = (NodeImpl) hlNodes.get(i);
			if (childNode != null)
				childNode.calculateEdgePosition(sizeOfSpacing); // recurse into the child branch
		}

		for (int i = 0; i < hmNodes.size(); i++)
		{
			NodeImpl childNode = (NodeImpl) hmNodes.get(i);
			if (childNode != null)
				childNode.calculateEdgePosition(sizeOfSpacing); // recurse into the child branch
		}

		for (int i = 0; i < hrNodes.size(); i++)
		{
			NodeImpl childNode = (NodeImpl) hrNodes.get(i);
			if (childNode != null)
				childNode.calculateEdgePosition(sizeOfSpacing); // recurse into the child branch
		}

		for (int i = 0; i < vaNodes.size(); i++)
		{
			NodeImpl childNode = (NodeImpl) vaNodes.get(i);
			if (childNode != null)
				childNode.calculateEdgePosition(sizeOfSpacing); // recurse into the child branch
		}

		for (int i = 0; i < vmNodes.size(); i++)
		{
			NodeImpl childNode = (NodeImpl) vmNodes.get(i);
			if (childNode != null)
				childNode.calculateEdgePosition(sizeOfSpacing); // recurse into the child branch
		}

		for (int i = 0; i < vbNodes.size(); i++)
		{
			NodeImpl childNode = (NodeImpl) vbNodes.get(i);
			if (childNode != null)
				childNode.calculateEdgePosition(sizeOfSpacing); // recurse into the child branch
		}
	}

	public Rectangle layout(Point myPosition, Size parentSize, Size myParentsGap,
			LayoutContext context)
	{
		// Positions must exist before edges are routed, because the edge pass reads every bounding
		// rectangle; the same gap sets the spacing and the edge bend.
		Rectangle bounds = this.calculatePosition(myPosition, parentSize, myParentsGap, context);

		calculateEdgePosition(myParentsGap);

		return bounds;

	}

	public IGraph getParentGraph()
	{
		return parentGraph;
	}

	public void setParentGraph(IGraph graph)
	{
		this.parentGraph = graph;
	}

	public boolean isLinkedLinesShown()
	{
		return linkedLinesShown;
	}

	public void setLinkedLinesShown(boolean linkedLinesShown)
	{
		this.linkedLinesShown = linkedLinesShown;
	}

	public void setSelected(boolean selected)
	{
		this.selected = selected;
	}

	public boolean isSelected()
	{
		return selected;
	}

	public void setScale(double scale)
	{
		this.scale = scale;
	}

	public double getScale()
	{
		return scale;
	}

	public String getNodeColor()
	{
		return nodeColor;
	}

	public String getBackgroundColor()
	{
		return backgroundColor;
	}

	protected Point getStub_v()
	{
		return stub_v;
	}

	public boolean isForPrint()
	{
		return forPrint;
	}

	/**
	 * Returns the same object as getData.
	 */
	public Node getRealModel()
	{
		return data;
	}

}
