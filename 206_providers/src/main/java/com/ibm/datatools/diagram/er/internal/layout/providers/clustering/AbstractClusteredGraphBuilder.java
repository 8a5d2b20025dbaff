package com.ibm.datatools.diagram.er.internal.layout.providers.clustering;

import com.ibm.datatools.diagram.er.internal.layout.providers.graph.edges.DataEdge;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Insets;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.draw2d.graph.CompoundDirectedGraph;
import org.eclipse.draw2d.graph.DirectedGraph;
import org.eclipse.draw2d.graph.Edge;
import org.eclipse.draw2d.graph.EdgeList;
import org.eclipse.draw2d.graph.Node;
import org.eclipse.draw2d.graph.NodeList;
import org.eclipse.draw2d.graph.Subgraph;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ConnectionEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ShapeEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ShapeNodeEditPart;
import org.eclipse.gmf.runtime.draw2d.ui.mapmode.MapModeUtil;

/**
 * Clustering layout utility. <br>
 * The implementation is extended to support (Physical) Data Model build clustering framework.
 */
public abstract class AbstractClusteredGraphBuilder{

	/**
	 * Cluster root name
	 */
	private static final String ROOT_CLUSTER= "ROOT_CLUSTER";

	/**
	 * EdgeNode name
	 */
	private static final String EDGE_NODE= "EDGE_NODE";
	
	/**
	 * Debug flag.
	 */
	private static final boolean DEBUG= false;
	
	/**
	 * Default padding inside a node
	 */
	private static final int NODE_PADDING= 70;

	/**
	 * Default padding inside a graph
	 */
	private static final int GRAPH_PADDING= 50;

	/**
	 * List of nodes and clusters.
	 */
	private NodeList nodeList= new NodeList();

	/**
	 * List of edges
	 */
	private EdgeList edgeList= new EdgeList();

	/**
	 * The root cluster
	 */
	protected Subgraph rootCluster;

	/**
	 * keys are the UnderlyingObjects and values are the ShapeEditPart
	 */
	private Map shapeEditPartMap= new HashMap();

	/**
	 * keys are the UnderlyingObjects and values are the associated nodes and clusters
	 */
	private Map nodeMap= new HashMap();
	
	/**
	 * list to prevent a underlying object from being used twice in a traversal
	 */
	private List edgeDataList= new LinkedList();
	
	/**
	 * minimum x position of this input array
	 */
	private int minX= -1;

	/**
	 * minimum y position of this input array
	 */
	private int minY= -1;	

	/**
	 * Constructs the graph builder.
	 */
	public AbstractClusteredGraphBuilder(boolean diagramDisplay){
	}

	/**
	 * init shapeEditPartMap and register the UnderlyingObject to the specific Map(fixedRootSourceList and targetMap for Clustering) by calling registerUnderlyingObject(Object)
	 * @param selectedObjects the list of the selected objects
	 */
	private int registerShapeEditPart(List selectedObjects){
		// Only ShapeEditParts are registered; a selection of connections alone leaves the map
		// empty, which makes buildNodes take the edge-only path.
		Iterator iterator= selectedObjects.iterator();
		while(iterator.hasNext()){
			Object current= iterator.next();
			if(current instanceof ShapeEditPart){
				Object underlyingObject= getUnderlyingObject((ShapeEditPart)current);
				shapeEditPartMap.put(underlyingObject, current);
				
				registerUnderlyingObject(underlyingObject);
			}
		}
		// Counts distinct underlying objects, so two edit parts resolving to the same element
		// count once and the later one wins in the map.
		return shapeEditPartMap.size();
	}

	/**
	 * Implementation dependent method
	 * @param obj FK list for Clustering algorithm and dependency list for dependency edge
	 */
	protected abstract void registerUnderlyingObject(Object obj);

	/**
	 * Sets the metrics of a node.
	 * @param node the Node to have its metrics set.
	 * @param rect the node's metrics (position and dimension).
	 */
	@SuppressWarnings("restriction")
	private void setNodeMetrics(Node node, Rectangle rect){
		Rectangle rectDP= new Rectangle(rect);
		// Metrics are converted from logical to device units, so the layout works in device
		// pixels.
		MapModeUtil.getMapMode().LPtoDP(rectDP);
		node.width= rectDP.width;
		node.height= rectDP.height;
		node.x= rectDP.x;
		node.y= rectDP.y;
	}

	/**
	 * Creates a new node in the graph for a ShapeEditPart
	 * @param current the ShapeEditPart currently being processd.
	 */
	@SuppressWarnings("restriction")
	private Node createNode(ShapeEditPart current, Subgraph st){
		if (current == null) {
			return null;
		}

		Point nodePoint= new Point(current.getLocation());
		MapModeUtil.getMapMode().LPtoDP(nodePoint);
		// -1 marks "not yet set"; the first node seeds the minimum, later ones only lower it.
		// Nodes at (120, 40) and (80, 90) give minX 80 and minY 40.
		minX= minX == -1 ? nodePoint.x : Math.min(nodePoint.x, minX);
		minY= minY == -1 ? nodePoint.y : Math.min(nodePoint.y, minY);
		
		Node node= new Node(current, st);
		node.setPadding(new Insets(NODE_PADDING));
		Dimension size= current.getSize();
		// Position is left at 0,0 here; only the size is carried over, and the original location
		// is kept only through minX and minY.
		setNodeMetrics(node, new Rectangle(0, 0, size.width, size.height));
		nodeList.add(node);
		
		EObject obj= getUnderlyingObject(current);
		nodeMap.put(obj, node);
		
		return node;
	}

	/**
	 * Debugging hook for a node; does nothing.
	 * @param current The underlying data object this node contains.
	 * @param st The node.
	 */
	private void debugNode(EObject current, Subgraph st){
	}

	/**
	 * Debugging hook for the nodes of an edge; does nothing.
	 * @param source The source node of an edge.
	 * @param target The target node of an edge.
	 */
	private void debugEdge(Node source, Node target){
	}
	
	/**
	 * Debugging hook for clustering; does nothing.
	 * @param current The sqlObject associated with a cluster.
	 * @param st The cluster.
	 */
	private void debugCluster(SQLObject current, Subgraph st){
	}

	/**
	 * Get the ConnectionEditPart based on it start point Node and end point Node
	 * @param str source node
	 * @param tgt target node
	 * @param obj current ConnectionEditPart's semantic element
	 */
	private ConnectionEditPart getConnectionEditPart(Node str, Node tgt, EObject obj){
		// Assumes the source node holds a ShapeEditPart as its data; nodes built by registerNodes
		// hold a name string instead.
		ShapeEditPart editPart= (ShapeEditPart)str.data;
		Iterator it= editPart.getSourceConnections().iterator();
		while(it.hasNext()){
			ConnectionEditPart ce= (ConnectionEditPart)it.next();
			EObject confo= ce.resolveSemanticElement();
			if(obj.equals(confo)){
				return ce;
			}
		}
		
		// Falls back to the target connections when the element is not among the source
		// connections; returns null if neither side has it.
		it= editPart.getTargetConnections().iterator();
		while(it.hasNext()){
			ConnectionEditPart ce= (ConnectionEditPart)it.next();
			EObject confo= ce.resolveSemanticElement();
			if(obj.equals(confo)){
				return ce;
			}
		}
		return null;
	}

	/**
	 * Builds the nodes for graphing.
	 * @param graph The graph on which to build the node list
	 * @param selectedObjects, if no objects here, it will consider it is dependency build
	 */
	private void buildNodes(DirectedGraph graph, List selectedObjects){
		int registerNum= registerShapeEditPart(selectedObjects);
		// A nonzero count means shapes were selected and full clustering runs; zero with a
		// non-empty selection means connections only; an empty selection builds nothing.
		if (registerNum != 0) {
			traverseAndBuild();
		}else if( registerNum == 0 && selectedObjects.size() != 0){
			traverseAndBuildEdges(selectedObjects);
		}
	}

	/**
	 * USE ONLY when EdgeList and NodeList are not assigned Edge and Node element
	 * @param dep the diagram edit part whose children are registered
	 */
	private void registerNodes(DiagramEditPart dep){
		List ls= dep.getChildren();
		Iterator iterator= ls.iterator();
		while(iterator.hasNext()){
			EditPart eb= (EditPart)iterator.next();
			if(eb instanceof ShapeNodeEditPart){
				ShapeNodeEditPart nodeEditPart= (ShapeNodeEditPart)eb;
				// These nodes carry the EDGE_NODE name as data and no parent, and keep the diagram
				// location, unlike nodes from createNode.
				Node node= new Node(EDGE_NODE, null);
				Point nodePoint= nodeEditPart.getLocation();
				Dimension size= nodeEditPart.getSize();
				setNodeMetrics(node, new Rectangle(nodePoint.x, nodePoint.y, size.width, size.height));
				nodeList.add(node);
				
				EObject obj= getUnderlyingObject(nodeEditPart);
				nodeMap.put(obj, node);
			}
		}
	}
	
	/**
	 * Traverse selected edges and build
	 * @param selectedObjects the selected list
	 */
	private void traverseAndBuildEdges(List selectedObjects){
		Iterator iterator= selectedObjects.iterator();
		while(iterator.hasNext()){
			Object edit= iterator.next();
			if(edit instanceof ConnectionEditPart){
				// Nodes are registered once, from the diagram of the first connection, so later
				// connections reuse the same node map.
				if(nodeList.isEmpty()){
					registerNodes((DiagramEditPart)(((ConnectionEditPart)edit).getSource()).getParent());
				}
				
				ConnectionEditPart ce= (ConnectionEditPart)edit;
				EObject dep= ce.resolveSemanticElement();
				
				ShapeNodeEditPart nodeEditPart1= (ShapeNodeEditPart)ce.getSource();
				ShapeNodeEditPart nodeEditPart2= (ShapeNodeEditPart)ce.getTarget();
				
				EObject dotObj1= getUnderlyingObject(nodeEditPart1);
				EObject dotObj2= getUnderlyingObject(nodeEditPart2);
								
				// Both ends must be diagram children registered above; otherwise str or tgt is
				// null.
				Node str= (Node)nodeMap.get(dotObj1);
				Node tgt= (Node)nodeMap.get(dotObj2);
				DataEdge datagEdge= new DataEdge((ConnectionEditPart)edit, str, tgt);
				
				assignRank(datagEdge, dep);
				
				edgeDataList.add(dep);
				edgeList.add(datagEdge);
				// Nodes are added again for every connection, so a node shared by several
				// connections appears more than once in the list.
				nodeList.add(str);
				nodeList.add(tgt);
			}
		}
	}

	/**
	 * Remove reference to a cluster if it's empty
	 * @param cluster the subtraph currently being processed.
	 */
	private void removeCluster(Subgraph cluster){
		
		// Only a cluster still tracked in the node list is detached, so a second call for the same
		// cluster does nothing.
		if(nodeList.contains(cluster) && cluster.members.isEmpty()){
			Subgraph parent= (Subgraph)cluster.getParent();
			parent.members.remove(cluster);
			nodeList.remove(cluster);
		}
	}

	/**
	 * Debugging hook for the clustering result; does nothing.
	 * @param nodes, The list of nodes in the diagram.
	 */
	private void debugClusters(List nodes){
	}
	
	/**
	 * Clean all empty clusters
	 */
	protected void cleanEmptyClusters(){
		for(Iterator iterator=nodeList.iterator();iterator.hasNext();){
			
			Node nd = (Node) iterator.next();
			// The parent check keeps the root cluster even when it is empty. Removal goes through
			// the iterator so the loop over nodeList stays valid.
			if((Object)nd instanceof Subgraph && ((Subgraph)((Object)nd)).members.size() == 0 && nd.getParent() != null){
				Subgraph st= (Subgraph)((Object)nd);
				Subgraph parent = (Subgraph)st.getParent();
				parent.members.remove(st);
				iterator.remove();
			}
		}
	}
	
	/**
	 * Set the parent for cluster
	 * @param st Subgraoh (cluster) to be assigned new parent
	 * @param csb new parent Subgraph
	 */
	protected void setParentCluster(Subgraph st, Subgraph csb){
		// Assumes st is a direct member of the root cluster; from any other parent it would stay
		// listed there as well.
		rootCluster.members.remove(st);
		st.setParent(csb);
		csb.members.add(st);
	}
	
	/**
	 * update clustering
	 * @param st old Subgraph
	 * @param csb new parent Subgraph
	 * @param currentNode Node to be assigned
	 */
	protected void updateCluster(Subgraph st, Subgraph csb, Node currentNode){
		// The node leaves the old cluster first so an emptied cluster can be pruned before the
		// node joins the new one.
		st.members.remove(currentNode);
		removeCluster(st);
		currentNode.setParent(csb);
		Subgraph parent = (Subgraph)currentNode.getParent();
		parent.members.add(currentNode);
	}
	
	/**
	 * Create Edge according to src and tgt with direction
	 * @param src source node
	 * @param tgt target node
	 * @param inputObject
	 */
	protected Edge createEdge(Node src, Node tgt, EObject inputObject){
		// Edges between clusters are never created, only between plain nodes.
		if((Object)src instanceof Subgraph || (Object)tgt instanceof Subgraph){
			return null;
		}
		
		// Null ends, self-loops and elements already used for an edge are skipped, so each
		// semantic element yields at most one edge.
		if( ! (src== null || tgt== null ) && ! src.equals(tgt) && !edgeDataList.contains(inputObject)){
			
			DataEdge edge= new DataEdge(getConnectionEditPart(src, 
															 tgt, inputObject), src, tgt);
			
			assignRank(edge, inputObject);
			
			edgeDataList.add(inputObject);
			debugEdge(src,tgt);
			
			edgeList.add(edge);
			
			return edge;
		}
		return null;
	}
	
	/**
	 * Check the specific edit part has created associated node or not
	 * @param obj current UnderlyingObject
	 */
	protected boolean hasNode(Object obj){
		return nodeMap.containsKey(obj);
	}
	
	/**
	 * Create a specific node
	 * @param obj current UnderlyingObject
	 * @param str parent Subgraph
	 */
	protected Node createNode(EObject obj, Subgraph str){
		
		Node node = null;
		// Returns the existing node for an element, so the parent passed here is ignored on later
		// calls.
		if(nodeMap.containsKey(obj)){
			node= (Node)nodeMap.get(obj);
		}else{
			debugNode(obj, str);
			// Yields null when the element has no registered edit part; ranking and callers must
			// cope with that.
			node= createNode((ShapeEditPart)shapeEditPartMap.get(obj), str);
			assignRank(node, obj);
		}
		return node;
	}	
	
	/**
	 * Implementation dependent method to assign rank according to the input node
	 * @param node current node
	 * @param obj UnderlyingObject of current node
	 */
	protected abstract void assignRank(Node node, EObject obj);
	
	/**
	 * Implementation dependent method to assign rank according to the input DataEdge
	 * @param edge current DataEdge
	 * @param obj UnderlyingObject of current node
	 */
	protected abstract void assignRank(DataEdge edge, EObject obj);
	
	/**
	 * Get UnderlyingObject of ShapeEditPart
	 * @param editPart current ShapeEditPart
	 */
	@SuppressWarnings("restriction")
	protected EObject getUnderlyingObject(ShapeEditPart editPart){
		return editPart.resolveSemanticElement();
	}

	/**
	 * Creates a subgraph node
	 * @param node current UnderlyingObject
	 * @param subg the parent UnderlyingObject
	 */
	protected Subgraph createSubgraph(SQLObject node, Subgraph subg){
		Subgraph subGraph = null;
		// A null parent creates the root cluster, named ROOT_CLUSTER, and then node may be null.
		if(subg != null){
			subGraph = new Subgraph(node.getName(), subg);
		}else{
			subGraph = new Subgraph(ROOT_CLUSTER);
		}
		// Size starts at zero; the layout grows the cluster around its members and padding.
		subGraph.width= 0;
		subGraph.height= 0;
		subGraph.setPadding(new Insets(GRAPH_PADDING));
		
		debugCluster(node, subg);
		
		nodeList.add(subGraph);
		return subGraph;
	}
	
	/**
	 * Implementation dependent method to traverse and build objects. According to result to create nodes and clusters
	 */
	protected abstract Subgraph traverseAndBuild();

	/**
	 * Build the Graph
	 * @param selectedObjects the list of the selected objects
	 */
	public CompoundDirectedGraph buildGraph(List selectedObjects){
		CompoundDirectedGraph graph= new CompoundDirectedGraph();
		buildNodes(graph, selectedObjects);
			
		// Nodes pass through ClusteringConsolidation before being handed to the graph; edges are
		// used as built.
		ClusteringConsolidation consolidation= new ClusteringConsolidation(nodeList);
		graph.nodes= consolidation.getNodeList();

		graph.edges= edgeList;
		debugClusters(graph.nodes);

		return graph;
	}
	
	/**
	 * get minX attribute
	 */
	public int getMinX() {
		return minX;
	}

	/**
	 * get minY attribute
	 */
	public int getMinY() {
		return minY;
	}
}
