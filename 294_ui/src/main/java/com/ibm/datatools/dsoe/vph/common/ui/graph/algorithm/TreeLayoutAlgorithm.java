package com.ibm.datatools.dsoe.vph.common.ui.graph.algorithm;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.draw2d.geometry.Rectangle;

public class TreeLayoutAlgorithm {
	
	/**
	 * Width and height used for node dimensions and spacing; values are not checked, so negative
	 * sizes pass through the layout.
	 */
	public static class Size {
		private int width = 0;
		private int height = 0;
		
		public Size(int w, int h)
		{
			width = w;
			height = h;
		}

		public int getWidth() {
			return width;
		}

		public int getHeight() {
			return height;
		}
		
		/**
		 * Adds in place, changing this instance.
		 */
		public void add(Size size)
		{
			width += size.getWidth();
			height += size.getHeight();
		}

	}
	
	public static class Alignment {
		private String type = "";
		private Alignment(String type)
		{
			this.type = type;
		}
		
		public String toString()
		{
			return type;
		}
		
		/**
		 * Match ignores case; null or an unknown name gives null, not a default.
		 */
		public static Alignment toAlignment(String type)
		{
			if (type == null) return null;
			
			if (HL.toString().equalsIgnoreCase(type))
			{
				return HL;
			}
			else if (HM.toString().equalsIgnoreCase(type))
			{
				return HM;
			}
			else if (HR.toString().equalsIgnoreCase(type))
			{
				return HR;
			}
			else if (VA.toString().equalsIgnoreCase(type))
			{
				return VA;
			}
			else if (VM.toString().equalsIgnoreCase(type))
			{
				return VM;
			}
			else if (VB.toString().equalsIgnoreCase(type))
			{
				return VB;
			}
			
			return null;
		}

		public static Alignment HL = new Alignment("hleft");
		public static Alignment HM = new Alignment("hmid");
		public static Alignment HR = new Alignment("hright");
		public static Alignment VA = new Alignment("vabove");
		public static Alignment VM = new Alignment("vmid");
		public static Alignment VB = new Alignment("vbelow");
	}

	public static class Graph {
		private Node root = null;

		public Node getRoot() {
			return root;
		}

		public void setRoot(Node root) {
			this.root = root;
		}

		/**
		 * starts laying out algorithm
		 * 
		 * @param myPosition		start position of the root node
		 * @param parentSize		dimension of parent node
		 * @param sizeOfSpacing		dimension of spacing between nodes
		 * @return the bounding rectangle of the laid out tree
		 */
		public Rectangle layout(Point myPosition, Size parentSize, Size sizeOfSpacing) {
			// An empty graph returns an empty rectangle, and no edges are computed.
			if (root != null) {
				Rectangle b = root.calculatePosition(myPosition, parentSize, sizeOfSpacing);
				root.calculateEdgePosition(sizeOfSpacing);
				return b;
			}
			return new Rectangle(0, 0, 0, 0);
		}
		
	}

	/**
	 * A tree node whose children are kept in six lists, one per alignment; the list a child is in,
	 * not its alignment field, decides where calculatePosition places it, while the alignment
	 * field picks the edge shape.
	 */
	public static class Node {
		private Node parent = null;
		//childs
		private List<Node> hmNodes = null;
		private List<Node> hlNodes = null;
		private List<Node> hrNodes = null;
		private List<Node> vaNodes = null;
		private List<Node> vmNodes = null;
		private List<Node> vbNodes = null;
		private Size dimension = null;

		private Rectangle boundingRect = null;
		private Point stub = null;
		private Point stub_v = null;
		private boolean hidden = false;
		private boolean collapsed = false;
		private boolean belowCollapsed = false;
		private boolean leftCollapsed = false;
		//alignment with its parent
		private Alignment alignment = Alignment.HM;
		//its leading edge
		private Edge edge = null;
		//data object
		private Object data = null;

		public Node(Size dimension) {
			hmNodes = new ArrayList<Node>();
			hlNodes = new ArrayList<Node>();
			hrNodes = new ArrayList<Node>();
			vaNodes = new ArrayList<Node>();
			vmNodes = new ArrayList<Node>();
			vbNodes = new ArrayList<Node>();
			boundingRect = new Rectangle(0, 0, 0, 0);
			this.dimension = dimension;
			stub = new Point(0, 0);
			stub_v = new Point(0, 0);
			hidden = false;
			collapsed = false;
			belowCollapsed = false;
			leftCollapsed = false;
		}

		public Rectangle getBoundingRectangle() {
			return boundingRect;
		}

		/**
		 * This method shifts down the node and all its child nodes.
		 * 
		 * @param	ptVOff offset to shift by
		 */
		private void shiftDown(Point ptVOff) {
		 
			boundingRect.x += ptVOff.x;
			boundingRect.y += ptVOff.y;
			stub_v.x += ptVOff.x;
			// HL nodes	
			for (int i = 0; i < hlNodes.size(); i++) {
				Node childNode = (Node) hlNodes.get(i);
				// Only subtrees that were actually placed are shifted; a hidden or collapsed
				// subtree keeps its empty bounds at the origin.
				if (childNode != null && childNode.getBoundingRectangle() != null && (childNode.getBoundingRectangle().width != 0 || childNode.getBoundingRectangle().height != 0))
				{
					childNode.shiftDown(ptVOff);
				}
			}
			//M nodes
			for (int i = 0; i < hmNodes.size(); i++) {
				Node childNode = (Node) hmNodes.get(i);
				if (childNode != null && childNode.getBoundingRectangle() != null && (childNode.getBoundingRectangle().width != 0 || childNode.getBoundingRectangle().height != 0))
				{
					childNode.shiftDown(ptVOff);
				}
			}
			//HR nodes
			for (int i = 0; i < hrNodes.size(); i++) {
				Node childNode = (Node) hrNodes.get(i);
				if (childNode != null && childNode.getBoundingRectangle() != null && (childNode.getBoundingRectangle().width != 0 || childNode.getBoundingRectangle().height != 0))
				{
					childNode.shiftDown(ptVOff);
				}
			}
			//Va nodes
			for (int i = 0; i < vaNodes.size(); i++) {
				Node childNode = (Node) vaNodes.get(i);
				if (childNode != null && childNode.getBoundingRectangle() != null && (childNode.getBoundingRectangle().width != 0 || childNode.getBoundingRectangle().height != 0))
				{
					childNode.shiftDown(ptVOff);
				}
			}
			//vm nodes
			for (int i = 0; i < vmNodes.size(); i++) {
				Node childNode = (Node) vmNodes.get(i);
				if (childNode != null && childNode.getBoundingRectangle() != null && (childNode.getBoundingRectangle().width != 0 || childNode.getBoundingRectangle().height != 0))
				{
					childNode.shiftDown(ptVOff);
				}
			}
			//vb Nodes
			for (int i = 0; i < vbNodes.size(); i++) {
				Node childNode = (Node) vbNodes.get(i);
				if (childNode != null && childNode.getBoundingRectangle() != null && (childNode.getBoundingRectangle().width != 0 || childNode.getBoundingRectangle().height != 0))
				{
					childNode.shiftDown(ptVOff);
				}
			}
		}
		
		/**
		 * Edges are set only for nodes that have one; children are visited in every direction, and
		 * nodes with empty bounds still get points from their zero rectangle.
		 */
		private void calculateEdgePosition(Size sizeOfSpacing)
		{
			if (this.getParent() != null)
			{
				Node parentNode = this.getParent();
				// Parent bounds must already be final, which is why Graph.layout runs
				// calculatePosition over the whole tree before any edge is computed.
				Rectangle parentRect = (Rectangle)parentNode.getBoundingRectangle().getCopy();
				if (this.alignment == Alignment.HL || 
					this.alignment == Alignment.HM || 
					this.alignment == Alignment.HR)
				{
					//edge from the bottom of the parent to the top of this node
					Point ptParent = new Point(parentRect.x + parentRect.width/2, parentRect.y + parentRect.height);
					Point ptNode = new Point(boundingRect.x + boundingRect.width/2, boundingRect.y);
					Point ptStub = new Point(ptParent.x, ptParent.y + sizeOfSpacing.getHeight()/2);
					Point ptSquare = new Point(ptNode.x, ptStub.y);
					
					PointList points = new PointList();
					points.addPoint(ptNode);
					points.addPoint(ptSquare);
					points.addPoint(ptStub);
					points.addPoint(ptParent);
					
					if (this.getEdge() != null)
					{
						this.getEdge().setLinePoints(points);
					}
				}
				else
				{
					//edge from the right side of the parent to the left side of this node
					Point ptParent = new Point(parentRect.x + parentRect.width, parentRect.y + parentRect.height/2);
					Point ptNode = new Point(boundingRect.x, boundingRect.y + boundingRect.height/2);
					// The bend x is half the horizontal spacing left of this node's stub, so side
					// edges turn between the parent and the child.
					Point ptStub = new Point(stub.x - sizeOfSpacing.getWidth()/2, ptParent.y);
					Point ptSquare = new Point(ptStub.x, ptNode.y);
					
					PointList points = new PointList();
					points.addPoint(ptNode);
					points.addPoint(ptSquare);
					points.addPoint(ptStub);
					points.addPoint(ptParent);
					
					if (this.getEdge() != null)
					{
						this.getEdge().setLinePoints(points);
					}
				}
			}
			
			for (int i = 0; i < hlNodes.size(); i++) {
				Node childNode = (Node) hlNodes.get(i);
				if (childNode != null)
				{
					childNode.calculateEdgePosition(sizeOfSpacing);
				}
			}
			//M nodes
			for (int i = 0; i < hmNodes.size(); i++) {
				Node childNode = (Node) hmNodes.get(i);
				if (childNode != null)
				{
					childNode.calculateEdgePosition(sizeOfSpacing);
				}
			}
			//HR nodes
			for (int i = 0; i < hrNodes.size(); i++) {
				Node childNode = (Node) hrNodes.get(i);
				if (childNode != null)
				{
					childNode.calculateEdgePosition(sizeOfSpacing);
				}
			}
			//Va nodes
			for (int i = 0; i < vaNodes.size(); i++) {
				Node childNode = (Node) vaNodes.get(i);
				if (childNode != null)
				{
					childNode.calculateEdgePosition(sizeOfSpacing);
				}
			}
			//vm nodes
			for (int i = 0; i < vmNodes.size(); i++) {
				Node childNode = (Node) vmNodes.get(i);
				if (childNode != null)
				{
					childNode.calculateEdgePosition(sizeOfSpacing);
				}
			}
			//vb Nodes
			for (int i = 0; i < vbNodes.size(); i++) {
				Node childNode = (Node) vbNodes.get(i);
				if (childNode != null)
				{
					childNode.calculateEdgePosition(sizeOfSpacing);
				}
			}
		}

		/**
		 * This method calculates new node and its child nodes position.
		 * 
		 * @param aPoint		the start position of this node
		 * @param oNodeSize		the dimension of the parent node, used for centering
		 * @param oSpacing		the spacing between nodes
		 * @return	the rectangle covering this node and its child nodes
		 */
		private Rectangle calculatePosition(Point aPoint, Size oNodeSize, Size oSpacing) {
			// centering is done 1 level to top
			Point myPos = new Point();
			myPos.x = aPoint.x;
			myPos.y = aPoint.y;
			Point ptVOff = new Point(0, 0); // offset for shifting the horizontal children down
			Rectangle rcHorz = new Rectangle(0, 0, 0, 0);
			Rectangle rcVert = new Rectangle(0, 0, 0, 0);
			Rectangle rcMyRect = new Rectangle(0, 0, 0, 0);
			Size NS = new Size(0, 0);
			
			boolean singleHMid = false;
			
			// Zero or one middle child counts as single, so that child is handed this node's size
			// and can be centred under it.
			if (hmNodes.size() <= 1)
			{
				singleHMid = true;
			}

			if (isHidden()) {
				myPos = new Point(-1, -1);
			}

			NS = new Size(dimension.getWidth(), dimension.getHeight());
			rcMyRect.setSize(NS.getWidth(), NS.getHeight());

			// adjust x to center above the middle nodes
			int xCenter = oNodeSize.getWidth() / 2 - rcMyRect.width / 2;

			if (xCenter > 0)
				myPos.x += xCenter;

			stub.x = myPos.x;
			stub.y = myPos.y; // stub is vertical connecting stub underneath the
								// node
			// added size
			NS.add(oSpacing);
			// now initialize bounding rect based on the stub size
			rcHorz = new Rectangle(myPos.x, myPos.y, NS.getWidth(), NS.getHeight());
			rcVert = new Rectangle(myPos.x, myPos.y, NS.getWidth(), NS.getHeight());

			// now TAKE CARE OF THE HL NODES !!
			for (int i = 0; i < hlNodes.size(); i++) {
				Node childNode = (Node) hlNodes.get(i);
				if (childNode != null) {
					// Any of these conditions keeps the child out of the layout, but it is still
					// visited with the (-1,-1) marker so its whole subtree gets empty bounds.
					if (myPos.x == -1 && myPos.y == -1 ||  // this node hidden? 
						isCollapsed() || 				   // this node collapsed?
						childNode.isHidden() || 		   // child node hidden?
						(isBelowCollapsed())) { 		   // children below this node collapsed?
						childNode.calculatePosition(new Point(-1, -1), new Size(0, 0), oSpacing);
					} else
					{
						rcHorz = rcHorz.union(childNode.calculatePosition(new Point(myPos.x, myPos.y + NS.getHeight()), new Size(0, 0), oSpacing));
						// Each left child advances x past the area used so far, and the width
						// grows by one more cell so the next child is not placed on top of it.
						myPos.x = rcHorz.x + rcHorz.width;
						rcHorz.width += NS.getWidth();
					}
				}
			}

			// now TAKE CARE OF THE H NODES !!
			for (int i = 0; i < hmNodes.size(); i++) {
				Node childNode =(Node) hmNodes.get(i);
				if (childNode != null) {
					if (myPos.x == -1 && myPos.y == -1 ||  // this node hidden? 
						isCollapsed() || 				   // this node collapsed?
						childNode.isHidden() || 		   // child node hidden?
						(isBelowCollapsed())) { 		   // children below this node collapsed?
						childNode.calculatePosition(new Point(-1, -1), new Size(0, 0), oSpacing);
					} else {
						xCenter = 0;
						
						if (singleHMid) {
							// a single middle child gets this node's size so it can be centered below it
							rcHorz = rcHorz.union(childNode.calculatePosition(new Point(myPos.x, myPos.y + NS.getHeight()), new Size(rcMyRect.width, rcMyRect.height),
									oSpacing) );
							// Half the child's width minus half this node's width; with a 200-wide
							// child subtree and an 80-wide node the node moves right by 100-40=60
							// so it sits centred over the child.
							xCenter  = childNode.getBoundingRectangle().width / 2 - rcMyRect.width / 2 ;// balance child nodes x position
						} else{
							if ( 0 == i ){
								rcHorz = rcHorz.union(childNode.calculatePosition(new Point(myPos.x, myPos.y + NS.getHeight()), new Size(0, 0),
									oSpacing) );
							} else{
								rcHorz = rcHorz.union(childNode.calculatePosition(new Point(rcHorz.x + rcHorz.width, myPos.y + NS.getHeight()),
										new Size(0, 0), oSpacing) );
							}
						}

						// Moves this node's x toward each middle child's x by a running average
						// over i+1 children, so it ends near the mean of their left edges. With
						// children at x=0 and x=100 and a start of 0, x stays 0 after the first
						// and becomes 0+(100-0)/2=50 after the second.
						myPos.x += (childNode.getBoundingRectangle().x - myPos.x) / (i + 1);
						myPos.x += xCenter;
					}
				}
			}

			// now TAKE CARE OF THE HR NODES !!
			for (int i = 0; i < hrNodes.size(); i++) {
				Node childNode = (Node) hrNodes.get(i);
				if (childNode != null) {
					if (myPos.x == -1 && myPos.y == -1 ||  // this node hidden? 
						isCollapsed() || 				   // this node collapsed?
						childNode.isHidden() || 		   // child node hidden?
						(isBelowCollapsed())) { 		   // children below this node collapsed?
						childNode.calculatePosition(new Point(-1, -1), new Size(0, 0), oSpacing);
					} else {
						rcHorz = rcHorz.union(childNode.calculatePosition(new Point(rcHorz.x + rcHorz.width, myPos.y + NS.getHeight()), new Size(0, 0),
								oSpacing) );
					}
				}
			}

			// record where the node stands before any vertical child is placed
			ptVOff.x = myPos.x;
			ptVOff.y = myPos.y;
			// NOW GET YOUNGEST CHILDs
			// Check things out first !!!
			for (int i = 0; i < vaNodes.size(); i++) {
				Node childNode = vaNodes.get(i);
				if (childNode != null) {
					// Vertical children use isLeftCollapsed rather than isBelowCollapsed, so each
					// direction can be collapsed on its own.
					if (myPos.x == -1 && myPos.y == -1 || 
						isCollapsed() || 
						childNode.isHidden() || 
						(isLeftCollapsed())) {
						childNode.calculatePosition(new Point(-1, -1), new Size(0, 0), oSpacing);
					}
					else {
						if (i == 0) {
							ptVOff.x = myPos.x;
							ptVOff.y = myPos.y;
							// The vertical band starts at this node and spans the full width
							// already used by the horizontal children, so the first vertical child
							// is placed to the right of all of them.
							rcVert.setBounds(new Rectangle(myPos.x, myPos.y, rcHorz.x + rcHorz.width - myPos.x, NS.getHeight()));
							rcVert = rcVert.union(childNode.calculatePosition(new Point(rcVert.x + rcVert.width, myPos.y), new Size(0, 0), oSpacing));
						} else {
							rcVert = rcVert.union(
							// take horizontal width of all others, not the width of
										// one alone !
							childNode.calculatePosition(new Point(rcHorz.x + rcHorz.width, rcVert.y + rcVert.height), new Size(0, 0), oSpacing));
						}

						// now increase vertical distance for all children
						// together
						myPos.y = rcVert.y + rcVert.height;
					}
				}
			}

			for (int i = 0; i < vmNodes.size(); i++) {
				Node childNode = (Node) vmNodes.get(i);
				if (childNode != null) {
					if (myPos.x == -1 && myPos.y == -1 ||  
						isCollapsed() || 
						childNode.isHidden() ||
						(isLeftCollapsed())) {
						childNode.calculatePosition(new Point(-1, -1), new Size(0, 0), oSpacing);
					}
					else {
						if (vaNodes.size() == 0 && i == 0) {
							ptVOff.x = myPos.x;
							ptVOff.y = myPos.y;
							rcVert = rcVert.setBounds(new Rectangle(myPos.x, myPos.y, rcHorz.x + rcHorz.width - myPos.x, NS.getHeight()));
							rcVert = rcVert.union(childNode.calculatePosition(new Point(rcVert.x + rcVert.width, myPos.y), new Size(0, 0), oSpacing));
						} else {
							rcVert = rcVert.union(
							// take horizontal width of all others, not the width of
										// one alone !
							childNode.calculatePosition(new Point(rcHorz.x + rcHorz.width, rcVert.y + rcVert.height), new Size(0, 0), oSpacing));
						}

						// now increase vertical distance for all children
						// together
						myPos.y += (childNode.getBoundingRectangle().y - myPos.y) / (i + 1);
					}
				}
			}

			for (int i = 0; i < vbNodes.size(); i++) {
				Node childNode = (Node) vbNodes.get(i);
				if (childNode != null) {
					if (myPos.x == -1 && myPos.y == -1 ||  
						isCollapsed() || 
						childNode.isHidden() ||
						(isLeftCollapsed())) {
						childNode.calculatePosition(new Point(-1, -1), new Size(0, 0), oSpacing);
					}
					else if (vaNodes.size() == 0 && vmNodes.size() == 0 && i == 0) {
						rcVert = rcVert.setBounds(new Rectangle(myPos.x, myPos.y, rcHorz.x + rcHorz.width - myPos.x, NS.getHeight()));
						rcVert = rcVert.union(childNode.calculatePosition(new Point(rcHorz.x + rcHorz.width, myPos.y + NS.getHeight()), new Size(0, 0),
								oSpacing));
					} else {
						rcVert = rcVert.union(childNode.calculatePosition(new Point(rcHorz.x + rcHorz.width, rcVert.y + rcVert.height), new Size(0, 0),
								oSpacing));
					}
				}
			}

			// The (-1,-1) position is the marker for a hidden node or one placed under a hidden,
			// collapsed or below-collapsed parent; such a node reports empty bounds so edges and
			// shifts ignore it.
			if (myPos.x == -1 && myPos.y == -1) {
				boundingRect = boundingRect.setBounds(new Rectangle(0, 0, 0, 0));
				rcHorz = rcHorz.setBounds(new Rectangle(0, 0, 0, 0));
			} else {
				boolean bVertOffset = false;
				// Turns ptVOff from the position held before the first vertical child into the
				// distance this node moved down while stacking its vertical children, which is the
				// amount the horizontal children must follow.
				ptVOff.x = myPos.x - ptVOff.x;
				ptVOff.y = myPos.y - ptVOff.y;

				// If this node here has no vertical children then do nothing
				if ( !(vaNodes.size() > 0 || vmNodes.size() > 0) || isLeftCollapsed())  {
				}
				// if it has however vertical children then first
				// shift the horizontal child nodes down (all)
				else {
					for (int i = 0; i < hlNodes.size(); i++) {
						Node childNode = (Node) hlNodes.get(i);
						if(childNode != null && childNode.getBoundingRectangle() != null && (childNode.getBoundingRectangle().width != 0 || childNode.getBoundingRectangle().height != 0))
						{
							childNode.shiftDown(ptVOff);
							bVertOffset = true;
						}
					}
					
					for (int i = 0; i < hmNodes.size(); i++) {
						Node childNode = (Node) hmNodes.get(i);
						if (childNode != null && childNode.getBoundingRectangle() != null && (childNode.getBoundingRectangle().width != 0 || childNode.getBoundingRectangle().height != 0)){
							 childNode.shiftDown(ptVOff);
							 bVertOffset = true;
						}
					}
					for (int i = 0; i < hrNodes.size(); i++) {
						Node childNode = (Node) hrNodes.get(i);
						if(childNode != null && childNode.getBoundingRectangle() != null && (childNode.getBoundingRectangle().width != 0 || childNode.getBoundingRectangle().height != 0)){
							 childNode.shiftDown(ptVOff);
							 bVertOffset = true;
						}
					}
				}

				if (bVertOffset) {
					// The horizontal area is moved as well, so the returned union matches where
					// the children ended up.
					rcHorz.x += ptVOff.x;
					rcHorz.y += ptVOff.y;
				}

				boundingRect.x = myPos.x;
				boundingRect.y = myPos.y;
				boundingRect.width = rcMyRect.width;
				boundingRect.height = rcMyRect.height;
				
				//update the stub to the final vertical position
				stub.y = myPos.y;
			}

			// The union covers this node, its horizontal children and its vertical children; it is
			// empty for a hidden node.
			return (rcHorz.union(rcVert));
		}

		/**
		 * determine whether the node is hidden.
		 * 
		 * @return	true if the node is hidden.
		 */
		public boolean isHidden() {
			return hidden;
		}

		/**
		 * set this node to be hidden or shown.
		 * 
		 * @param hidden	hidden or show this node.
		 */
		public void setHidden(boolean hidden) {
			this.hidden = hidden;
		}

		public boolean isCollapsed() {
			return collapsed;
		}

		public void setCollapsed(boolean collapsed) {
			this.collapsed = collapsed;
		}

		public boolean isBelowCollapsed() {
			return belowCollapsed;
		}

		public void setBelowCollapsed(boolean belowCollapsed) {
			this.belowCollapsed = belowCollapsed;
		}

		public List<Node> getHmNodes() {
			return hmNodes;
		}

		public List<Node> getHlNodes() {
			return hlNodes;
		}

		public boolean isLeftCollapsed() {
			return leftCollapsed;
		}

		public void setLeftCollapsed(boolean leftCollapsed) {
			this.leftCollapsed = leftCollapsed;
		}

		public List<Node> getHrNodes() {
			return hrNodes;
		}

		public List<Node> getVaNodes() {
			return vaNodes;
		}

		public List<Node> getVmNodes() {
			return vmNodes;
		}

		public List<Node> getVbNodes() {
			return vbNodes;
		}

		public Node getParent() {
			return parent;
		}

		public void setParent(Node parent) {
			this.parent = parent;
		}

		public Alignment getAlignment() {
			return alignment;
		}

		public void setAlignment(Alignment alignment) {
			this.alignment = alignment;
		}

		public Edge getEdge() {
			return edge;
		}

		public void setEdge(Edge edge) {
			this.edge = edge;
		}

		public Object getData() {
			return data;
		}

		public void setData(Object data) {
			this.data = data;
		}
	}
	
	public static class Edge
	{
		private PointList linePoints = null;
		
		public Edge()
		{
			linePoints = new PointList();
		}
		
		public void addLinePoint(Point point)
		{
			if (point != null)
			{
				linePoints.addPoint(point);
			}
		}
		
		public PointList getLinePoints() {
			return linePoints;
		}
		/**
		 * Replaces the list rather than copying it, so later changes to the passed PointList show
		 * up in this edge.
		 */
		public void setLinePoints(PointList points) {
			this.linePoints = points;
		}
		
	}
}
