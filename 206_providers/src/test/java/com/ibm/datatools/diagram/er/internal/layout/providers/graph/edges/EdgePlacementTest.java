package com.ibm.datatools.diagram.er.internal.layout.providers.graph.edges;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.graph.DirectedGraph;
import org.eclipse.draw2d.graph.Node;
import org.junit.jupiter.api.Test;

/** Edges routed in horizontal and vertical segments around the shapes between their ends. */
class EdgePlacementTest {

	private static Node shape(DirectedGraph graph, int x, int y) {
		Node node = new Node("EDGE_NODE");
		node.x = x;
		node.y = y;
		node.width = 100;
		node.height = 60;
		graph.nodes.add(node);
		return node;
	}

	@Test
	void anEdgeTakesTheBendThatPassesTheShapeInTheWayAndAnEdgeWithNoFreeWayIsDropped() {
		DirectedGraph graph = new DirectedGraph();
		Node source = shape(graph, 0, 0);
		Node target = shape(graph, 400, 200);
		shape(graph, 200, 150); // in the way of a step in the middle
		DataEdge routed = new DataEdge(source, target);
		graph.edges.add(routed);
		Node walledIn = shape(graph, 0, 400);
		shape(graph, 200, 400); // between the two ends, on the straight way and on the corner way
		Node farSide = shape(graph, 400, 400);
		DataEdge blocked = new DataEdge(walledIn, farSide);
		graph.edges.add(blocked);

		new EdgePlacement().execute(graph);

		assertEquals(List.of(new Point(100, 30), new Point(450, 30), new Point(450, 200)), routed.getPointList());
		assertTrue(graph.edges.contains(routed));
		assertFalse(graph.edges.contains(blocked));
	}
}
