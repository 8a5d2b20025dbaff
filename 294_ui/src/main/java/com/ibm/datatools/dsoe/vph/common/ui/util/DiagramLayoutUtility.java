/*
 * Computes positions for the nodes of join graph and join sequence diagrams, and sets connection
 * bendpoints for the tree diagrams. The join graph path gives the padded size of each table node
 * to a spring layout and copies the resulting positions back as node bounds. The two tree paths
 * rebuild each model tree as a TreeLayoutAlgorithm graph, giving any parent with only one child an
 * empty sibling. They lay the graph out with gaps derived from the table name font, then copy the
 * rectangles back with a running offset. Each child edge's four line points then become two
 * bendpoints. Defined join sequence trees are placed left to right, and query block trees are
 * stacked top to bottom.
 */
package com.ibm.datatools.dsoe.vph.common.ui.util;

import com.ibm.datatools.dsoe.vph.common.ui.graph.algorithm.SpringLayoutAlgorithm;
import com.ibm.datatools.dsoe.vph.common.ui.graph.algorithm.SpringLayoutAlgorithm.EdgeItem;
import com.ibm.datatools.dsoe.vph.common.ui.graph.algorithm.SpringLayoutAlgorithm.NodeItem;
import com.ibm.datatools.dsoe.vph.common.ui.graph.algorithm.TreeLayoutAlgorithm;
import com.ibm.datatools.dsoe.vph.common.ui.graph.algorithm.TreeLayoutAlgorithm.Edge;
import com.ibm.datatools.dsoe.vph.common.ui.graph.algorithm.TreeLayoutAlgorithm.Graph;
import com.ibm.datatools.dsoe.vph.common.ui.graph.algorithm.TreeLayoutAlgorithm.Node;
import com.ibm.datatools.dsoe.vph.common.ui.graph.algorithm.TreeLayoutAlgorithm.Size;
import com.ibm.datatools.dsoe.vph.common.ui.graph.figures.LayoutUtility;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.AbstractCustomizaedJoinSequenceTreeStyleGraphNode;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.AbstractJoinGraphNode;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.AbstractJoinSequenceNode;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.ConnectionBendpoint;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.CustomizaedJoinSequenceTreeStyleConnection;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.IUIConstant;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.JoinGraphConnection;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.JoinGraphDiagramModel;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.JoinGraphNode;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.JoinSequenceGraphConnection;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.JoinSequenceOperatorNode;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.JoinSequenceTableReferenceNode;
import com.ibm.datatools.dsoe.vph.core.model.customization.INode;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinSequenceNode;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinSequenceQueryBlockModel;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.draw2d.FigureUtilities;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontMetrics;

/**
 * Holds no state of its own; every method works only on its arguments and the shared font
 * registry.
 */
public class DiagramLayoutUtility {

	/**
	 * Reports whether relations already maps this connection's source item to its target item,
	 * comparing items by identity. Only the source-to-target direction is checked, so a connection
	 * in the reverse direction counts as new. Returns false when any argument is null.
	 */
	private static boolean isConnectionExist(JoinGraphConnection con,
			Map<AbstractJoinGraphNode, SpringLayoutAlgorithm.NodeItem> snodes,
			Map<SpringLayoutAlgorithm.NodeItem, SpringLayoutAlgorithm.NodeItem> relations) {
		if (con == null || snodes == null || relations == null) {
			return false;
		}

		AbstractJoinGraphNode source = con.getSource();
		AbstractJoinGraphNode target = con.getTarget();
		SpringLayoutAlgorithm.NodeItem sourceItem = snodes.get(source);
		SpringLayoutAlgorithm.NodeItem targetItem = snodes.get(target);

		if (relations.containsKey(sourceItem)) {
			SpringLayoutAlgorithm.NodeItem mappedTarget = relations.get(sourceItem);
			if (targetItem == mappedTarget) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Only JoinGraphNode entries get a spring item, so other node kinds keep their bounds. Bounds
	 * are written into the model nodes in place.
	 */
	public static void layoutJoinGraphWithSpringLayoutAlgorithm(JoinGraphDiagramModel model) {
		if (model == null) {
			return;
		}

		SpringLayoutAlgorithm.Graph graph = new SpringLayoutAlgorithm.Graph();

		// sizes and snodes are keyed by model node and read back after layout. relations holds one
		// target per source item, so putting a second target for the same source replaces the
		// first.
		Map<AbstractJoinGraphNode, Dimension> sizes = new Hashtable<AbstractJoinGraphNode, Dimension>();
		Map<AbstractJoinGraphNode, SpringLayoutAlgorithm.NodeItem> snodes = new Hashtable<AbstractJoinGraphNode, SpringLayoutAlgorithm.NodeItem>();
		Map<SpringLayoutAlgorithm.NodeItem, SpringLayoutAlgorithm.NodeItem> relations = new Hashtable<SpringLayoutAlgorithm.NodeItem, SpringLayoutAlgorithm.NodeItem>();

		List<NodeItem> entities = new ArrayList<SpringLayoutAlgorithm.NodeItem>();
		List<EdgeItem> relationships = new ArrayList<SpringLayoutAlgorithm.EdgeItem>();

		List<AbstractJoinGraphNode> nodes = model.getNodes();

		int count = nodes.size();
		// Running sums of all padded widths and heights, used below to size the layout area.
		int width = 0;
		int height = 0;
		for (int i = 0; i < count; i++) {
			AbstractJoinGraphNode node = nodes.get(i);
			if (node instanceof JoinGraphNode) {
				JoinGraphNode tnode = (JoinGraphNode) node;
				Dimension size = LayoutUtility.getTableReferenceNodeSize(tnode);
				// Adds 24 to both width and height, so a 100x60 table becomes 124x84, leaving room
				// between neighbouring tables.
				size = size.expand(24, 24);
				sizes.put(node, size);

				SpringLayoutAlgorithm.NodeItemImpl snode = new SpringLayoutAlgorithm.NodeItemImpl();
				snodes.put(node, snode);
				entities.add(snode);

				width = width + size.width;
				height = height + size.height;

				graph.addNodeItem(snode);
			}
		}

		// Visits both outgoing and incoming connections of every table, so each connection is seen
		// from both of its ends; isConnectionExist keeps the second visit from adding it again.
		for (int i = 0; i < count; i++) {
			AbstractJoinGraphNode node = nodes.get(i);
			if (node instanceof JoinGraphNode) {
				JoinGraphNode tnode = (JoinGraphNode) node;
				List<JoinGraphConnection> connections = tnode.getSourceConnections();
				int num = connections.size();
				for (int j = 0; j < num; j++) {
					JoinGraphConnection con = connections.get(j);
					if (!isConnectionExist(con, snodes, relations)) {
						AbstractJoinGraphNode source = con.getSource();
						AbstractJoinGraphNode target = con.getTarget();

						SpringLayoutAlgorithm.NodeItem sourceItem = snodes.get(source);
						SpringLayoutAlgorithm.NodeItem targetItem = snodes.get(target);

						// Hashtable rejects null keys and values. Both ends of every connection
						// must therefore be JoinGraphNode instances registered in snodes, or this
						// put throws NullPointerException outside the try below.
						relations.put(sourceItem, targetItem);
					}
				}

				connections = tnode.getTargetConnections();
				num = connections.size();
				for (int j = 0; j < num; j++) {
					JoinGraphConnection con = connections.get(j);
					if (!isConnectionExist(con, snodes, relations)) {
						AbstractJoinGraphNode source = con.getSource();
						AbstractJoinGraphNode target = con.getTarget();

						SpringLayoutAlgorithm.NodeItem sourceItem = snodes.get(source);
						SpringLayoutAlgorithm.NodeItem targetItem = snodes.get(target);

						relations.put(sourceItem, targetItem);
					}
				}
			}
		}

		Iterator<NodeItem> keys = relations.keySet().iterator();
		while (keys.hasNext()) {
			SpringLayoutAlgorithm.NodeItem source = keys.next();

			SpringLayoutAlgorithm.NodeItem target = relations.get(source);

			SpringLayoutAlgorithm.EdgeItemImpl relationship = new SpringLayoutAlgorithm.EdgeItemImpl(
					source, target);
			relationships.add(relationship);
		}

		try {
			SpringLayoutAlgorithm layout = new SpringLayoutAlgorithm(graph);
			Rectangle bds = new Rectangle();
			// The area starts at 50,50. Its width is 90 percent of the summed widths and its
			// height is the summed heights. For example, three 124x84 nodes give a width of
			// (int)(372*0.9)=334 and a height of 252.
			bds.setRect(50.0, 50.0, (int) (width * 0.9), height * 1);
			layout.setLayoutBounds(bds);
			layout.setMaxIterations(100000);
			layout.layout();
			 
			count = nodes.size();
			for (int i = 0; i < count; i++) {
				AbstractJoinGraphNode node = nodes.get(i);

				// Only JoinGraphNode instances were laid out; the join predicate boxes follow their
				// tables by themselves.
				SpringLayoutAlgorithm.NodeItem entity = snodes.get(node);
				Dimension size = sizes.get(node);
				if (entity == null)
					continue;
				// The item's end position becomes the top-left corner, and the padded size from
				// the first pass becomes the width and height.
				org.eclipse.draw2d.geometry.Rectangle draw2dBounds = new org.eclipse.draw2d.geometry.Rectangle(
						(int) entity.getEndX(), (int) entity.getEndY(), size.width, size.height);
				node.setBounds(draw2dBounds);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Works in two steps: first a grid size from LayoutUtility, then the preferred size derived
	 * from that grid. Null input, and node kinds other than table reference and operator, get 0x0.
	 */
	private static Dimension getJoinSequenceNodeSize(AbstractJoinSequenceNode model){
		if(model==null){
			return new org.eclipse.draw2d.geometry.Dimension(0, 0);
		}
		
		if(model instanceof JoinSequenceTableReferenceNode){
			JoinSequenceTableReferenceNode m = (JoinSequenceTableReferenceNode)model;
			Dimension size = LayoutUtility.getJoinSequenceTableReferenceNodeGridSize(m);
			size = LayoutUtility.getJoinSequenceTableReferenceNodePreferredSize(size);

			return size;
		}
		else if(model instanceof JoinSequenceOperatorNode){
			JoinSequenceOperatorNode m = (JoinSequenceOperatorNode)model;
			Dimension size = LayoutUtility.getJoinSequenceOperatorNodeGridSize(m);
			size = LayoutUtility.getJoinSequenceOperatorNodePreferredSize(size);

			return size;
		}
		else{
			return new org.eclipse.draw2d.geometry.Dimension(0, 0);
		}
	}
	
	/**
	 * Does a linear search for the connection whose source and target are exactly these objects,
	 * by identity rather than equals. Returns the first match, or null when nothing matches or the
	 * list is null. Callers pass the child as source and the parent as target.
	 */
	private static JoinSequenceGraphConnection getJoinSequenceGraphConnection(AbstractJoinSequenceNode source, AbstractJoinSequenceNode target, List<JoinSequenceGraphConnection> connections)
	{
		if(connections!=null){
			int count = connections.size();
			for(int i=0;i<count;i++){
				JoinSequenceGraphConnection con = connections.get(i);
				if(con.getSource()==source && con.getTarget()==target){
					return con;
				}
			}
			
			return null;
		}
		else{
			return null;
		}
	}
	
	/**
	 * Performs the same identity search as getJoinSequenceGraphConnection, over the customized
	 * tree style connection type.
	 */
	private static CustomizaedJoinSequenceTreeStyleConnection getHintCustomizationJoinSequenceGraphConnection(AbstractCustomizaedJoinSequenceTreeStyleGraphNode source, AbstractCustomizaedJoinSequenceTreeStyleGraphNode target, List<CustomizaedJoinSequenceTreeStyleConnection> connections)
	{
		if(connections!=null){
			int count = connections.size();
			for(int i=0;i<count;i++){
				CustomizaedJoinSequenceTreeStyleConnection con = connections.get(i);
				if(con.getSource()==source && con.getTarget()==target){
					return con;
				}
			}
			
			return null;
		}
		else{
			return null;
		}
	}
	
	/**
	 * A node is a root when no other node in the list names it as its left or right child; a node
	 * that lists itself as a child is not counted against it. Each call scans the whole list, so
	 * getRootNodes takes time quadratic in the list size.
	 */
	private static boolean isRootNode(INode node, List<INode> nodes){
		int count = nodes.size();
		for(int i=0;i<count;i++){
			INode otherNode = nodes.get(i);
			if(otherNode!=node){
				if(otherNode.getLeft()==node || otherNode.getRight()==node){
					return false;
				}
			}
		}
		
		return true;
	}
	
	/**
	 * Returns the roots in input order, or a new empty list for null or empty input. A child whose
	 * parent is absent from the list is also reported as a root.
	 */
	public static List<INode> getRootNodes(List<INode> nodes){
		List<INode> roots = new ArrayList<INode>();
		if(nodes==null || nodes.size()==0){
			return roots;
		}
		
		int count = nodes.size();
		for(int i=0;i<count;i++){
			INode node = nodes.get(i);
			if(isRootNode(node, nodes)){
				roots.add(node);
			}
		}
		
		return roots;
	}
	
	/**
	 * Lays out each tree found by getRootNodes and places the trees side by side from x=40, y=40.
	 * maps must hold a graph node for every INode reached from a root, or getPreferredSize is
	 * called on null. Returns the x where a next tree would start, together with the fixed y of
	 * 40.
	 */
	public static Dimension layoutDefinedJoinSequenceWithTreeLayoutAlgorithm(List<INode> nodes, Map<INode, AbstractCustomizaedJoinSequenceTreeStyleGraphNode> maps, List<CustomizaedJoinSequenceTreeStyleConnection> connections)
	{
		Font tableNameFont = FontRegistry.getInstance().getFont(null, IUIConstant.TABLE_NAME_FONTDATA);  
	    FontMetrics nodeFm = FigureUtilities.getFontMetrics(tableNameFont);
	    // The horizontal gap is the larger of (font height / 3 + 7) and 14, and the vertical gap
	    // is the larger of the font height and 20. A 15 pixel font gives 14 by 20; a 30 pixel font
	    // gives 17 by 30.
	    Size sizeOfSpacing = new Size(Math.max(nodeFm.getHeight()/3+7, 14), Math.max(nodeFm.getHeight(), 20));
	    
		List<INode> roots = getRootNodes(nodes);
		int count = roots.size();
		int offset_x = 40;
		int offset_y = 40;
		int SPACE=15;
		
		for(int i=0;i<count;i++){
			// nodeMaps collects only the real nodes of this tree. Placeholders are left out, so
			// they never get bounds or bendpoints.
			Map<INode, Node> nodeMaps = new Hashtable<INode, Node>();
			INode root = roots.get(i);
			AbstractCustomizaedJoinSequenceTreeStyleGraphNode rootGraphNode = maps.get(root);
			Dimension size = rootGraphNode.getPreferredSize();
			Size dim = new Size(size.width, size.height);
			Node rootNode = new Node(dim);
			rootNode.setData(root);
			rootNode.setEdge(null);
			Graph graph = new Graph();
			graph.setRoot(rootNode);
			nodeMaps.put(root, rootNode);
			
			// stack1 and stack2 act as FIFO queues kept in lockstep: index 0 of each holds a model
			// node and its layout node, so the tree is walked level by level. They must always be
			// added to and removed from together.
			List<INode> stack1 = new ArrayList<INode>();
			List<Node> stack2 = new ArrayList<Node>();
			stack1.add(root);
			stack2.add(rootNode);
			while(!stack1.isEmpty()){
				INode nmodel = stack1.get(0);
				stack1.remove(0);
				
				TreeLayoutAlgorithm.Node node = stack2.get(0);
				stack2.remove(0);

				INode left = nmodel.getLeft();
				INode right = nmodel.getRight();

				if (left != null) {
					AbstractCustomizaedJoinSequenceTreeStyleGraphNode leftGraphNode = maps.get(left);
					Dimension leftSize = leftGraphNode.getPreferredSize();
					Size leftDim = new Size(leftSize.width, leftSize.height);
					Node lnode = new Node(leftDim);
					lnode.setParent(node);
					lnode.setData(left);
					// Every real child gets an Edge; the bendpoint pass reads its line points
					// after layout.
					lnode.setEdge(new Edge());
					node.getHmNodes().add(lnode);

					nodeMaps.put(left, lnode);

					stack1.add(left);
					stack2.add(lnode);

					// empty placeholder so a single child keeps its left/right position
					if (right == null) {
						// The placeholder borrows the left child's size and has null data; it is
						// never queued, so it gets no children of its own.
						Node rnode = new Node(leftDim);
						rnode.setParent(node);
						rnode.setData(null);
						rnode.setEdge(new Edge());
						node.getHmNodes().add(rnode);
					}
				}

				if (right != null) {
					AbstractCustomizaedJoinSequenceTreeStyleGraphNode rightGraphNode = maps.get(right);
					Dimension rightSize = rightGraphNode.getPreferredSize();
					Size rightDim = new Size(rightSize.width, rightSize.height);

					// A lone right child gets an empty left sibling of the same size, added first
					// so the real child stays second.
					if (left == null) {
						Node lnode = new Node(rightDim);
						lnode.setParent(node);
						lnode.setData(null);
						lnode.setEdge(new Edge());
						node.getHmNodes().add(lnode);
					}

					Node rnode = new Node(rightDim);
					rnode.setData(right);
					rnode.setEdge(new Edge());
					rnode.setParent(node);
					node.getHmNodes().add(rnode);

					nodeMaps.put(right, rnode);

					stack1.add(right);
					stack2.add(rnode);
				}
			}

			// Lays out the tree from an origin of (gap width, half gap height), with a zero Size
			// as the second argument and the font-based gaps. The returned bounds give the tree's
			// extent, which sets the next offset.
			org.eclipse.draw2d.geometry.Rectangle layoutBounds = graph.layout(new Point(sizeOfSpacing.getWidth(), sizeOfSpacing.getHeight()/2), new Size(0, 0), sizeOfSpacing);
			
			Iterator<INode> keys = nodeMaps.keySet().iterator();
			while(keys.hasNext()){
				INode key = keys.next();
				Node n = nodeMaps.get(key);
				AbstractCustomizaedJoinSequenceTreeStyleGraphNode source = maps.get(key);
				// Copies each laid-out rectangle, shifted by this tree's offset, into the graph
				// node's bounds, and relayout refreshes the node. This must run before the
				// bendpoint pass, which reads the bounds heights.
				source.getBounds().x = offset_x + n.getBoundingRectangle().x;
				source.getBounds().y = offset_y + n.getBoundingRectangle().y;
				source.getBounds().width = n.getBoundingRectangle().width;
				source.getBounds().height = n.getBoundingRectangle().height;
				
				source.relayout();
			}
			
			keys = nodeMaps.keySet().iterator();
			while(keys.hasNext()){
				INode key = keys.next();
				Node n = nodeMaps.get(key);
				AbstractCustomizaedJoinSequenceTreeStyleGraphNode source = maps.get(key);
				
				// Only children have a parent set. The root also has a null edge, so it never
				// receives bendpoints.
				if(n.getParent()!=null){
					INode parentKey = (INode)n.getParent().getData();
					AbstractCustomizaedJoinSequenceTreeStyleGraphNode target = maps.get(parentKey);
					
					CustomizaedJoinSequenceTreeStyleConnection conn = getHintCustomizationJoinSequenceGraphConnection(source, target, connections);
					// Needs the connection from this child to its parent and an edge with line
					// points. Points 0 to 3 are then read, so the list must hold at least four.
					if(conn!=null && n.getEdge()!=null && n.getEdge().getLinePoints()!=null){
						PointList points = n.getEdge().getLinePoints();
						// p0 moves up by half the parent's height and p3 moves down by half the
						// child's height; p1 and p2 are then stored as offsets from these two
						// ends. For example, with p1=(100,80), the shifted p0=(100,60) and
						// p3=(140,120), the offsets are (0,20) and (-40,-40).
						Point p0 = points.getPoint(0).getCopy();
						p0.y = p0.y-target.getBounds().height/2;
						Point p1 = points.getPoint(1).getCopy();
						Point p2 = points.getPoint(2).getCopy();
						Point p3 = points.getPoint(3).getCopy();
						p3.y = p3.y+source.getBounds().height/2;
						ConnectionBendpoint bp1 = new ConnectionBendpoint(p1.getDifference(p0), p1.getDifference(p3));
						ConnectionBendpoint bp2 = new ConnectionBendpoint(p2.getDifference(p0), p2.getDifference(p3));
						// Clears the old bendpoints first, so repeated layouts do not pile up
						// points.
						conn.getBendpoints().clear();
						conn.getBendpoints().add(bp1);
						conn.getBendpoints().add(bp2);
						conn.relayout();
					}
				}
			}
			
			// The next tree starts to the right of this one, plus a 15 pixel gap. For example,
			// from 40 with bounds x=14 and width=200, the offset becomes 269; y stays 40 for every
			// tree.
			offset_x = offset_x + layoutBounds.x+ layoutBounds.width + SPACE;
			offset_y = 40;
		}
		
		// With no roots, this returns 40 by 40.
		return new Dimension(offset_x, offset_y);
	}
	
	/**
	 * Lays out each root tree of the query block and stacks the trees from (50,50) downwards. maps
	 * must hold a diagram node for every model node reached. A missing node is sized 0x0 while the
	 * tree is built, but its bounds cannot be set later.
	 */
	public static void layoutJoinSequenceGraphWithTreeLayoutAlgorithm(IJoinSequenceQueryBlockModel model, Map<IJoinSequenceNode, AbstractJoinSequenceNode> maps, List<JoinSequenceGraphConnection> connections) {
		if (model == null) {
			return;
		}
		
		Font tableNameFont = FontRegistry.getInstance().getFont(null, IUIConstant.TABLE_NAME_FONTDATA);  
	    FontMetrics nodeFm = FigureUtilities.getFontMetrics(tableNameFont);
	    // Uses the same font-based gaps as the defined join sequence layout.
	    Size sizeOfSpacing = new Size(Math.max(nodeFm.getHeight()/3+7, 14), Math.max(nodeFm.getHeight(), 20));
	    
		List<IJoinSequenceNode> roots = model.getRoots();
		int count = roots.size();
		int offset_x = 50;
		int offset_y = 50;
		for(int i=0;i<count;i++){
			Map<IJoinSequenceNode, Node> nodeMaps = new Hashtable<IJoinSequenceNode, Node>();
			IJoinSequenceNode root = roots.get(i);
			Dimension size = getJoinSequenceNodeSize(maps.get(root));
			Size dim = new Size(size.width, size.height);
			Node rootNode = new Node(dim);
			rootNode.setData(root);
			rootNode.setEdge(null);
			Graph graph = new Graph();
			graph.setRoot(rootNode);
			nodeMaps.put(root, rootNode);
			
			List<IJoinSequenceNode> stack1 = new ArrayList<IJoinSequenceNode>();
			List<Node> stack2 = new ArrayList<Node>();
			stack1.add(root);
			stack2.add(rootNode);
			// Follows the same lockstep, level-by-level build as
			// layoutDefinedJoinSequenceWithTreeLayoutAlgorithm, but sizes come from
			// getJoinSequenceNodeSize instead of the graph node's preferred size.
			while(!stack1.isEmpty()){
				IJoinSequenceNode nmodel = stack1.get(0);
				stack1.remove(0);
				
				TreeLayoutAlgorithm.Node node = stack2.get(0);
				stack2.remove(0);

				IJoinSequenceNode left = nmodel.getLeft();
				IJoinSequenceNode right = nmodel.getRight();

				if (left != null) {
					Dimension leftSize = getJoinSequenceNodeSize(maps.get(left));
					Size leftDim = new Size(leftSize.width, leftSize.height);
					Node lnode = new Node(leftDim);
					lnode.setParent(node);
					lnode.setData(left);
					lnode.setEdge(new Edge());
					node.getHmNodes().add(lnode);

					nodeMaps.put(left, lnode);

					stack1.add(left);
					stack2.add(lnode);

					// empty placeholder so a single child keeps its left/right position
					if (right == null) {
						Node rnode = new Node(leftDim);
						rnode.setParent(node);
						rnode.setData(null);
						rnode.setEdge(new Edge());
						node.getHmNodes().add(rnode);
					}
				}

				if (right != null) {
					Dimension rightSize = getJoinSequenceNodeSize(maps.get(right));
					Size rightDim = new Size(rightSize.width, rightSize.height);

					if (left == null) {
						Node lnode = new Node(rightDim);
						lnode.setParent(node);
						lnode.setData(null);
						lnode.setEdge(new Edge());
						node.getHmNodes().add(lnode);
					}

					Node rnode = new Node(rightDim);
					rnode.setData(right);
					rnode.setEdge(new Edge());
					rnode.setParent(node);
					node.getHmNodes().add(rnode);

					nodeMaps.put(right, rnode);

					stack1.add(right);
					stack2.add(rnode);
				}
			}

			org.eclipse.draw2d.geometry.Rectangle layoutBounds = graph.layout(new Point(sizeOfSpacing.getWidth(), sizeOfSpacing.getHeight()/2), new Size(0, 0), sizeOfSpacing);
			
			Iterator<IJoinSequenceNode> keys = nodeMaps.keySet().iterator();
			while(keys.hasNext()){
				IJoinSequenceNode key = keys.next();
				TreeLayoutAlgorithm.Node n = nodeMaps.get(key);
				AbstractJoinSequenceNode source = maps.get(key);
				// Positions are shifted by the running vertical offset; x stays 50 for every tree
				// here.
				source.getBounds().x = offset_x + n.getBoundingRectangle().x;
				source.getBounds().y = offset_y + n.getBoundingRectangle().y;
				source.getBounds().width = n.getBoundingRectangle().width;
				source.getBounds().height = n.getBoundingRectangle().height;
				
				source.relayout();
			}
			
			keys = nodeMaps.keySet().iterator();
			while(keys.hasNext()){
				IJoinSequenceNode key = keys.next();
				TreeLayoutAlgorithm.Node n = nodeMaps.get(key);
				AbstractJoinSequenceNode source = maps.get(key);
				
				if(n.getParent()!=null){
					IJoinSequenceNode parentKey = (IJoinSequenceNode)n.getParent().getData();
					AbstractJoinSequenceNode target = maps.get(parentKey);
					
					// Looks up the connection from child to parent. Where none is found, that
					// connection keeps its old bendpoints.
					JoinSequenceGraphConnection conn = getJoinSequenceGraphConnection(source, target, connections);
					if(conn!=null && n.getEdge()!=null && n.getEdge().getLinePoints()!=null){
						PointList points = n.getEdge().getLinePoints();
						Point p0 = points.getPoint(0).getCopy();
						p0.y = p0.y-target.getBounds().height/2;
						Point p1 = points.getPoint(1).getCopy();
						Point p2 = points.getPoint(2).getCopy();
						Point p3 = points.getPoint(3).getCopy();
						p3.y = p3.y+source.getBounds().height/2;
						ConnectionBendpoint bp1 = new ConnectionBendpoint(p1.getDifference(p0), p1.getDifference(p3));
						ConnectionBendpoint bp2 = new ConnectionBendpoint(p2.getDifference(p0), p2.getDifference(p3));
						conn.getBendpoints().clear();
						conn.getBendpoints().add(bp1);
						conn.getBendpoints().add(bp2);
						conn.relayout();
					}
				}
			}
			
			// The next tree starts below this one with no extra gap. For example, from 50 with
			// bounds y=10 and height=300, the offset becomes 360.
			offset_y = offset_y + layoutBounds.y + layoutBounds.height;
		}
	}
}
