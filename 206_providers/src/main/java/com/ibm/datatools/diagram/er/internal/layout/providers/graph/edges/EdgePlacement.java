/*
 * Routes every edge of a draw2d graph in two passes. First, each shape node gets its anchors
 * placed and its bounds registered as an obstacle. Then each edge is routed, and edges with no
 * route are removed from the graph. The order matters so that all obstacles are known before the
 * first route is sought.
 */
package com.ibm.datatools.diagram.er.internal.layout.providers.graph.edges;

import java.util.Iterator;

import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.draw2d.graph.DirectedGraph;
import org.eclipse.draw2d.graph.EdgeList;
import org.eclipse.draw2d.graph.Node;
import org.eclipse.draw2d.graph.NodeList;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ShapeEditPart;

public class EdgePlacement {
	private static final String EDGE_NODE = "EDGE_NODE";
	private static final boolean DEBUG = false;
	private Routing routing; // Routes
	private AnchorPlacement anchoring; // anchor algorithm
	{
		routing = new Routing();
		anchoring = new AnchorPlacement();
	}

	private void debugEdge(Node source, Node target) {
	}
	private boolean isShape(Node node)
	{
		// Counts a node as a shape when its data is a ShapeEditPart or equals the EDGE_NODE
		// marker; nodes without data never count.
		if ((node.data != null && node.data instanceof ShapeEditPart)|| node.data != null && node.data.equals(EDGE_NODE)){
			return true;
		}
		return false;
	}

	private void setObstaclesAndAnchors(DirectedGraph graph) {
		NodeList nodes = graph.nodes;

		for (Iterator nodesIterator = nodes.iterator(); nodesIterator.hasNext();) {
			Node node = (Node) nodesIterator.next();
			if (isShape(node)) {
				anchoring.placeAnchors(node);
				routing.addObstacles(new Rectangle(
						node.x, node.y, node.width, node.height));
			}
		}

	}

	private void routeEdges(DirectedGraph graph) {
		EdgeList edges = graph.edges;

		for (Iterator edgeIterator = edges.iterator(); edgeIterator.hasNext();) {

			// Every edge must be a DataEdge. Removing through the iterator avoids a concurrent
			// modification error.
			DataEdge edge = (DataEdge) edgeIterator.next();
			debugEdge(edge.source, edge.target);
			if (routing.calculateBestRoute(edge)) {
				routing.setPoints(edge);
				routing.cleanSegments();
			} else
				// Remove edges that do not have route
				edgeIterator.remove();
		}

	}

	public void execute(DirectedGraph graph)

	{
		setObstaclesAndAnchors(graph);
		routeEdges(graph);
	}
}
