/*
 * Lays out small graphs of tables in nested clusters and checks where the tables land, then drives
 * the cell weights of one grid directly. The first two tests link tables by DataEdge, order the
 * clusters with OrderClusters.visit and pass that order to ArrangeClusters.arrange with a corner
 * of (10, 20). They then compare the bounds of every pair of tables. The third test builds a
 * GridStructure by hand and asks WeightUtil for the best free cells beside a placed node.
 */
package com.ibm.datatools.diagram.er.internal.layout.providers.graph.grid;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.draw2d.graph.DirectedGraph;
import org.eclipse.draw2d.graph.Node;
import org.eclipse.draw2d.graph.Subgraph;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.diagram.er.internal.layout.providers.graph.ArrangeClusters;
import com.ibm.datatools.diagram.er.internal.layout.providers.graph.edges.DataEdge;
import com.ibm.datatools.diagram.er.internal.layout.providers.graph.util.OrderClusters;

/** Clusters of tables laid out on grids: every table in a cell of its own, the clusters apart. */
class GridLayoutTest {

	/**
	 * Every table gets the same 100 by 60 size, so any overlap comes only from the positions the
	 * layout gives.
	 */
	private static Node table(DirectedGraph graph, Subgraph cluster, String name) {
		Node node = new Node(name, cluster);
		node.width = 100;
		node.height = 60;
		graph.nodes.add(node);
		return node;
	}

	/**
	 * The area a node covers, used to test pairs of tables for overlap.
	 */
	private static Rectangle bounds(Node node) {
		return new Rectangle(node.x, node.y, node.width, node.height);
	}

	@Test
	void clustersOfTablesAreLaidOutWithoutOverlapsFromTheGivenCorner() {
		DirectedGraph graph = new DirectedGraph();
		Subgraph root = new Subgraph("root");
		Subgraph sales = new Subgraph("sales", root);
		Subgraph staff = new Subgraph("staff", root);
		// The clusters go into the graph's nodes too, with the tables as their members through the
		// Node constructor.
		graph.nodes.add(root);
		graph.nodes.add(sales);
		graph.nodes.add(staff);
		Node order = table(graph, sales, "ORDER");
		Node customer = table(graph, sales, "CUSTOMER");
		Node item = table(graph, sales, "ITEM");
		Node product = table(graph, sales, "PRODUCT");
		Node invoice = table(graph, sales, "INVOICE");
		Node employee = table(graph, staff, "EMPLOYEE");
		Node department = table(graph, staff, "DEPARTMENT");
		graph.edges.add(new DataEdge(order, customer));
		graph.edges.add(new DataEdge(item, order));
		graph.edges.add(new DataEdge(item, product));
		graph.edges.add(new DataEdge(invoice, order));
		graph.edges.add(new DataEdge(employee, department));
		// The only link between the two clusters, so the layout has to place linked clusters
		// apart.
		graph.edges.add(new DataEdge(order, employee));

		OrderClusters ordering = new OrderClusters();
		ordering.visit(graph);
		// The corner (10, 20) is checked below as the least x and y of every table.
		new ArrangeClusters().arrange(graph, ordering.getOrderByDepth(), 10, 20);

		List tables = List.of(order, customer, item, product, invoice, employee, department);
		for (int i = 0; i < tables.size(); i++) {
			Node a = (Node) tables.get(i);
			assertTrue(a.x >= 10 && a.y >= 20, a + " starts at the corner");
			for (int j = i + 1; j < tables.size(); j++) {
				// Each pair is compared once, since j starts after i.
				assertFalse(bounds(a).intersects(bounds((Node) tables.get(j))), a + " and " + tables.get(j));
			}
		}
		// The union of the sales tables' bounds; staff tables must fall outside it, so the
		// clusters are apart as wholes, not only table by table.
		Rectangle salesBox = bounds(order);
		for (Node node : new Node[] { customer, item, product, invoice }) {
			salesBox.union(bounds(node));
		}
		assertFalse(salesBox.intersects(bounds(employee)));
		assertFalse(salesBox.intersects(bounds(department)));
	}

	@Test
	void subClustersOfAClusterAreLaidOutApart() {
		DirectedGraph graph = new DirectedGraph();
		Subgraph root = new Subgraph("root");
		Subgraph sales = new Subgraph("sales", root);
		// Two sub clusters under sales, while CUSTOMER sits in sales itself beside them.
		Subgraph orders = new Subgraph("orders", sales);
		Subgraph products = new Subgraph("products", sales);
		graph.nodes.add(root);
		graph.nodes.add(sales);
		graph.nodes.add(orders);
		graph.nodes.add(products);
		Node customer = table(graph, sales, "CUSTOMER");
		Node order = table(graph, orders, "ORDER");
		Node item = table(graph, orders, "ITEM");
		Node product = table(graph, products, "PRODUCT");
		Node category = table(graph, products, "CATEGORY");
		graph.edges.add(new DataEdge(order, customer));
		graph.edges.add(new DataEdge(item, order));
		graph.edges.add(new DataEdge(item, product));
		graph.edges.add(new DataEdge(product, category));

		OrderClusters ordering = new OrderClusters();
		ordering.visit(graph);
		new ArrangeClusters().arrange(graph, ordering.getOrderByDepth(), 10, 20);

		List tables = List.of(customer, order, item, product, category);
		for (int i = 0; i < tables.size(); i++) {
			for (int j = i + 1; j < tables.size(); j++) {
				assertFalse(bounds((Node) tables.get(i)).intersects(bounds((Node) tables.get(j))), tables.get(i) + " and " + tables.get(j));
			}
		}
	}

	@Test
	void theBestLinkedTableIsInTheMiddleWithItsNeighboursAroundIt() {
		// Two rings give a 3 by 3 grid whose middle cell is (2, 2).
		GridStructure structure = new GridStructure(2, 5, null, true);
		Node middle = new Node("ORDER");
		Node other = new Node("CUSTOMER");
		// Linking CUSTOMER to ORDER is what makes a cell beside ORDER weigh 1.
		new DataEdge(other, middle);
		structure.getGridPositionList().add(new GridPosition(structure.getMiddleRow(), structure.getMiddleColumn(), middle));

		// Column 3, rows 1 to 3, with no corners counted: only (2, 3) has the middle beside it, so
		// it wins, and later equal weights cannot replace it.
		Weight east = WeightUtil.findVerticalWeight(other, 1, 3, 3, structure, true, false);
		// In row 1 the cell (1, 2) is the one beside the middle, so this weight also has value 1.
		Weight north = WeightUtil.findHorizontalWeight(other, 1, 1, 3, structure, true, false);

		// beside the middle on the east side, not in a corner
		assertTrue(east.row == 2 && east.column == 3 && east.value == 1);
		// On the tie of 1 and 1, findBestWeight keeps the first, north.
		assertTrue(WeightUtil.findBestWeight(north, east).value == 1);
		for (int row = 1; row <= 3; row++) {
			structure.getGridPositionList().add(new GridPosition(row, 3, new Node()));
		}
		// With all three cells of column 3 taken, no free cell is left, so the busy weight with
		// value -1 comes back.
		assertTrue(WeightUtil.findVerticalWeight(other, 1, 3, 3, structure, true, false).isBusy());
	}
}
