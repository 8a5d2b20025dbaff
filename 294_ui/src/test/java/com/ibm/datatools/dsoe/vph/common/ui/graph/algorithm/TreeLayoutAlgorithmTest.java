package com.ibm.datatools.dsoe.vph.common.ui.graph.algorithm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.vph.common.ui.graph.algorithm.TreeLayoutAlgorithm.Edge;
import com.ibm.datatools.dsoe.vph.common.ui.graph.algorithm.TreeLayoutAlgorithm.Graph;
import com.ibm.datatools.dsoe.vph.common.ui.graph.algorithm.TreeLayoutAlgorithm.Node;
import com.ibm.datatools.dsoe.vph.common.ui.graph.algorithm.TreeLayoutAlgorithm.Size;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.junit.jupiter.api.Test;

/**
 * The tree layout of a user defined join sequence (as DiagramLayoutUtility builds it): a join
 * with its outer (left) and inner (right) inputs below it, the left one on the left.
 */
public class TreeLayoutAlgorithmTest {

	private static Node child(Node parent, int w, int h) {
		Node n = new Node(new Size(w, h));
		n.setParent(parent);
		n.setEdge(new Edge());
		parent.getHmNodes().add(n);
		return n;
	}

	@Test
	public void joinInputsAreLaidOutBelowTheJoinLeftBeforeRight() {
		Node join = new Node(new Size(60, 30));
		Node left = child(join, 80, 40);
		Node right = child(join, 80, 40);
		Graph graph = new Graph();
		graph.setRoot(join);

		Rectangle bounds = graph.layout(new Point(10, 10), new Size(0, 0), new Size(14, 20));

		Rectangle j = join.getBoundingRectangle();
		Rectangle l = left.getBoundingRectangle();
		Rectangle r = right.getBoundingRectangle();
		assertEquals(60, j.width);
		assertEquals(80, l.width);
		assertTrue(l.y >= j.bottom(), "inputs below the join");
		assertEquals(l.y, r.y);
		assertTrue(l.right() <= r.x, "outer input left of the inner one");
		// the join is centred over its inputs
		int joinCentre = j.x + j.width / 2;
		assertTrue(joinCentre > l.x + l.width / 2 && joinCentre < r.x + r.width / 2);
		assertTrue(bounds.contains(l) && bounds.contains(r));
		// each input gets a square edge from its top centre up to the bottom centre of the join
		assertEquals(4, left.getEdge().getLinePoints().size());
		assertEquals(new Point(l.x + l.width / 2, l.y), left.getEdge().getLinePoints().getFirstPoint());
		assertEquals(new Point(joinCentre, j.bottom()), left.getEdge().getLinePoints().getLastPoint());
	}

	@Test
	public void emptyGraphHasEmptyBounds() {
		Graph graph = new Graph();
		assertNull(graph.getRoot());
		assertEquals(new Rectangle(0, 0, 0, 0), graph.layout(new Point(0, 0), new Size(0, 0), new Size(14, 20)));
	}
}
