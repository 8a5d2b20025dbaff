package com.ibm.datatools.dsoe.ape.web.graph.layout.impl;

import com.ibm.datatools.dsoe.ape.web.adaptor.model.Diagram;
import com.ibm.datatools.dsoe.ape.web.adaptor.model.Node;
import com.ibm.datatools.dsoe.ape.web.graph.layout.Alignment;
import com.ibm.datatools.dsoe.ape.web.graph.layout.IEdge;
import com.ibm.datatools.dsoe.ape.web.graph.layout.IGraph;
import com.ibm.datatools.dsoe.ape.web.graph.layout.INode;
import com.ibm.datatools.dsoe.ape.web.graph.layout.LayoutContext;
import com.ibm.datatools.dsoe.ape.web.graph.layout.Point;
import com.ibm.datatools.dsoe.ape.web.graph.layout.Rectangle;
import com.ibm.datatools.dsoe.ape.web.graph.layout.Size;
import com.ibm.datatools.dsoe.ape.web.util.Utility;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * The default implementation of the <code>IGraph</code> interface.
 * 
 */
public class GraphImpl implements IGraph {
	private List<INode> nodes = null;
	private List<IEdge> edges = null;
	private INode root = null;
	//model
	private Diagram data = null;
	//geometry
	private Rectangle bounds = null;
	private double scale = 1.0;

	/**
	 * Constructor
	 */
	public GraphImpl() {
		nodes = new ArrayList<INode>();
		edges = new ArrayList<IEdge>();
	}

	/**
	 * get scale
	 */
	public double getScale() {
		return scale;
	}

	/**
	 * set scale
	 */
	public void setScale(double scale) {
		//get all nodes, set scale 
		List<INode> nodes = getAllNodes();
		// Every node and edge gets the scale, including ones hidden under a collapsed node.
		if (nodes != null) {
			int count = nodes.size();
			for (int i = 0; i < count; i++) {
				INode node = nodes.get(i);
				node.setScale(scale);
			}
		}
		//get all edges, set scale 
		List<IEdge> edges = getAllEdges();
		if (edges != null) {
			int count = edges.size();
			for (int i = 0; i < count; i++) {
				IEdge edge = edges.get(i);
				edge.setScale(scale);
			}
		}
		this.scale = scale;
	}

	/**
	 * get root node
	 * 
	 * @return return root node
	 */
	public INode getRootNode() {
		return root;
	}

	/**
	 * get all edges
	 */
	public List<IEdge> getAllEdges() {
		return this.edges;
	}

	/**
	 * get all nodes
	 */
	public List<INode> getAllNodes() {
		return this.nodes;
	}


	/**
	 * add all displayed nodes
	 */
	public List<INode> getDisplayedNodes() {
		// Breadth-first walk from the root. The "stack" list is used as a FIFO queue. A node comes
		// before its horizontal children, and those come before its vertical children.
		List<INode> nodes = new ArrayList<INode>();
		List<INode> stack = new ArrayList<INode>();
		if (this.root == null) {
			return nodes;
		}
		stack.add(this.root);
		while (!stack.isEmpty()) {
			INode node = (INode) stack.get(0);
			stack.remove(0);
			if (node == null) {
				continue;
			}
			nodes.add(node);
			// A collapsed node hides both kinds of children. Below-collapsed hides only horizontal
			// children and left-collapsed hides only vertical ones.
			if (node.isCollapsed() || node.isBelowCollapsed()) {
				// don't display horizontal children
			} else {
				List<INode> lst = node.getHNodes();
				int count = lst.size();
				for (int i = 0; i < count; i++) {
					stack.add((INode) lst.get(i));
				}
			}

			//if the node is left collapsed, don't display its vertical children
			if (node.isCollapsed() || node.isLeftCollapsed()) {
				// don't display vertical children
			} else {
				List<INode> lst = node.getVNodes();
				int count = lst.size();
				for (int i = 0; i < count; i++) {
					stack.add((INode) lst.get(i));
				}
			}

		}
		return nodes;
	}

	/**
	 * get displayed edges
	 */
	public List<IEdge> getDisplayedEdges() {
		List<IEdge> edges = new ArrayList<IEdge>();
		List<INode> stack = new ArrayList<INode>();
		if (this.root == null) {
			return edges;
		}
		stack.add(this.root);
		while (!stack.isEmpty()) {
			INode node = (INode) stack.get(0);
			stack.remove(0);
			if (node == null) {
				continue;
			}
			// The root has no edge, so it adds nothing here. Every other displayed node adds its
			// incoming edge.
			if (node.getEdge() != null) {
				edges.add(node.getEdge());
			}
			if (node.isCollapsed() || node.isBelowCollapsed()) {
				// don't display	 horizontal children
			} else {
				List<INode> lst = node.getHNodes();
				int count = lst.size();
				for (int i = 0; i < count; i++) {
					stack.add((INode) lst.get(i));
				}
			}
			//if the node is left collapsed, don't display its vertical children
			if (node.isCollapsed() || node.isLeftCollapsed()) {
				// don't display vertical children
			} else {
				List<INode> lst = node.getVNodes();
				int count = lst.size();
				for (int i = 0; i < count; i++) {
					stack.add((INode) lst.get(i));
				}
			}

		}
		return edges;
	}

	/**
	 * do layout on the model
	 */
	public void layout(LayoutContext context) {
		// Spacing is max(fontHeight/3+8, 15) wide and max(fontHeight, 15) high. For example, a
		// font height of 30 gives 18 x 30, and 12 gives 15 x 15.
		Size sizeOfSpacing = new Size(Math.max(context.getLabelAFontHeight() / 3+8, 15), Math.max(context.getLabelAFontHeight(), 15));
		if (root == null) {
			// Without a root the bounds are an empty rectangle at the origin, so
			// getBoundingRectangle has a value after layout.
			bounds = new Rectangle(0, 0, 0, 0);
			return;
		}
		// The root's top-left is placed at (50, 60), which leaves a margin around the drawing.
		bounds = root.layout(new Point(50, 60), new Size(0, 0), sizeOfSpacing, context);
	}

	/**
	 * get bounding rectangle for this graph
	 */
	public Rectangle getBoundingRectangle() {
		return bounds;
	}

	/**
	 * Get model
	 * 
	 * @return
	 */
	public Diagram getModel() {
		return this.data;
	}

	/**
	 * set data on the graph
	 */
	public void setModel(Diagram model, LayoutContext context) {
		this.data = model;
		// The node and edge lists are emptied even when the model or its root is null.
		this.nodes.clear();
		this.edges.clear();
		//model is null
		if (model == null) {
			return;
		}

		//root is null
		if (model.getRootNode() == null) {
			return;
		}

		Node rootModel = model.getRootNode();
		List<Node> modelStack = new ArrayList<Node>();
		List<INode> nodeStack = new ArrayList<INode>();
		// This map holds the alignment of each queued model node until that node is processed.
		// Hashtable rejects null keys, so a null child throws.
		Map<Node, Alignment> alignments = new Hashtable<Node, Alignment>();
		NodeImpl diagramRoot = new NodeImpl();
		diagramRoot.setParent(null);
		diagramRoot.setEdge(null);
		this.root = diagramRoot;
		modelStack.add(rootModel);
		nodeStack.add(diagramRoot);
		//root aligment
		alignments.put(rootModel, Alignment.HM);

		// modelStack and nodeStack are parallel FIFO queues. Entry 0 of each belongs to the same
		// node, so they must always be added to and removed from together.
		while (!modelStack.isEmpty()) {
			Node node = (Node) modelStack.get(0);
			NodeImpl nodeImpl = (NodeImpl) nodeStack.get(0);
			modelStack.remove(0);
			nodeStack.remove(0);

			//set node dimension
			Size size = Utility.getNodeDimension(node, context);

			nodeImpl.setNodeDimension(size.getWidth(), size.getHeight());
			//set alignment
			nodeImpl.setAlignment(alignments.get(node));

			//set data on the tree node, copy properties from model to tree node for later use
			//of the layout algorithm
			nodeImpl.setData(node,context.getNodeConfigurationProvider());
			
			//this lable is upperfont smaller  
			nodeImpl.setUpperFontSmaller(true);

			//has horizontal collapsed node
			if (node.isHcollapsed()) {
				// A horizontally collapsed model node becomes left-collapsed, which hides its
				// vertical children. A vertically collapsed one becomes below-collapsed, which
				// hides its horizontal children.
				nodeImpl.setLeftCollapsed();
			}
			if (node.isVcollapsed()) {
				nodeImpl.setBelowCollapsed();
			}
			alignments.remove(node);
			//set parent graph
			nodeImpl.setParentGraph(this);
			nodes.add(nodeImpl);

			// add the edge from current node
			IEdge edge = nodeImpl.getEdge();
			// The root's edge is null. Each child gets a new EdgeImpl when it is created, so there
			// is one edge per non-root node.
			if (edge != null) {
				this.edges.add(edge);
			}

			// add all horizontal children
			List<Node> hlNodes = node.getHorizontalChildren();
			if (hlNodes != null) {
				// Horizontal children are queued before vertical ones, which matches the order
				// used by getDisplayedNodes.
				for (Node child : hlNodes) {
					NodeImpl childImpl = new NodeImpl();
					childImpl.setParent(nodeImpl);
					childImpl.setEdge(new EdgeImpl());
					nodeImpl.addHmNode(childImpl);
					modelStack.add(child);
					nodeStack.add(childImpl);
					alignments.put(child, Alignment.HM);
				}
			}

			// add all vertical children
			List<Node> vaNodes = node.getVerticalChildren();
			if (vaNodes != null) {
				for (Node child : vaNodes) {
					NodeImpl childImpl = new NodeImpl();
					childImpl.setParent(nodeImpl);
					childImpl.setEdge(new EdgeImpl());
					nodeImpl.addVmNode(childImpl);
					modelStack.add(child);
					nodeStack.add(childImpl);
					alignments.put(child, Alignment.VM);
				}
			}
		}
	}
}
