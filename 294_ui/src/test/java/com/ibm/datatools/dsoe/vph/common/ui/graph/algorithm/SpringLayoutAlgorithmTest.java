package com.ibm.datatools.dsoe.vph.common.ui.graph.algorithm;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.vph.common.ui.graph.algorithm.SpringLayoutAlgorithm.EdgeItemImpl;
import com.ibm.datatools.dsoe.vph.common.ui.graph.algorithm.SpringLayoutAlgorithm.NodeItem;
import com.ibm.datatools.dsoe.vph.common.ui.graph.algorithm.SpringLayoutAlgorithm.NodeItemImpl;

import java.awt.Rectangle;

import org.junit.jupiter.api.Test;

/**
 * The join graph layout (as DiagramLayoutUtility runs it): tables joined to each other end up
 * closer than tables with no join between them, all inside the layout bounds.
 */
public class SpringLayoutAlgorithmTest {

	private static double distance(NodeItem a, NodeItem b) {
		return Math.hypot(a.getEndX() - b.getEndX(), a.getEndY() - b.getEndY());
	}

	@Test
	public void joinedTablesEndCloserThanUnjoinedOnesInsideTheBounds() {
		SpringLayoutAlgorithm.Graph graph = new SpringLayoutAlgorithm.Graph();
		NodeItemImpl[] t = new NodeItemImpl[4];
		for (int i = 0; i < t.length; i++) {
			t[i] = new NodeItemImpl();
			graph.addNodeItem(t[i]);
		}
		// T1 - T2 and T3 - T4 are joined, nothing joins the two pairs
		new EdgeItemImpl(t[0], t[1]);
		new EdgeItemImpl(t[2], t[3]);

		SpringLayoutAlgorithm layout = new SpringLayoutAlgorithm(graph);
		Rectangle bds = new Rectangle();
		bds.setRect(50.0, 50.0, 360, 300);
		layout.setLayoutBounds(bds);
		layout.setMaxIterations(100000);
		layout.layout();

		for (NodeItemImpl n : t) {
			assertTrue(n.getEndX() >= 50 && n.getEndX() <= 410, "x inside the bounds");
			assertTrue(n.getEndY() >= 50 && n.getEndY() <= 350, "y inside the bounds");
		}
		double joined = Math.max(distance(t[0], t[1]), distance(t[2], t[3]));
		double unjoined = Math.min(Math.min(distance(t[0], t[2]), distance(t[0], t[3])),
				Math.min(distance(t[1], t[2]), distance(t[1], t[3])));
		assertTrue(joined < unjoined, "joined " + joined + " unjoined " + unjoined);
	}
}
