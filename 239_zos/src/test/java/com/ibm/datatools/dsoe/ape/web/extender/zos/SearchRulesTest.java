/*
 * Checks the plan search rules against one flat list of nodes made by plan, where each node's
 * identifier is its 1-based position.
 */
package com.ibm.datatools.dsoe.ape.web.extender.zos;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.ibm.datatools.dsoe.ape.web.adaptor.model.Node;

class SearchRulesTest {

	/**
	 * Builds nodes whose identifiers run 1, 2, 3 and so on in label order, so an expected id is
	 * the position of its label.
	 */
	private static List<Node> plan(String... labels) {
		List<Node> nodes = new ArrayList<Node>();
		for (int i = 0; i < labels.length; i++) {
			Node node = new Node();
			node.setIdentifier(String.valueOf(i + 1));
			node.setNameLabel(labels[i]);
			nodes.add(node);
		}
		return nodes;
	}

	/** Each rule finds the nodes of its operator in a plan, in the plan's order. */
	@Test
	void eachRuleFindsTheNodesOfItsOperator() {
		// NLJOIN appears at ids 2 and 8, and both are expected back in plan order; the test
		// expects no rule to pick the lowercase ixscan at id 9.
		List<Node> plan = plan("RETURN", "NLJOIN", "MSJOIN", "SORT", "FETCH", "IXSCAN", "TBSCAN", "NLJOIN", "ixscan");

		assertEquals(Arrays.asList("2", "8"), new Search4CJ().search(plan));
		assertEquals(Arrays.asList("3"), new Search4SMJ().search(plan));
		assertEquals(Arrays.asList("4"), new Search4SORT().search(plan));
		assertEquals(Arrays.asList("5"), new Search4RID().search(plan));
		assertEquals(Arrays.asList("6"), new Search4NonMatchIndex().search(plan));
		ISearchRules scans = new Search4RSCAN();
		assertEquals(Arrays.asList("7"), scans.search(plan));
	}
}
