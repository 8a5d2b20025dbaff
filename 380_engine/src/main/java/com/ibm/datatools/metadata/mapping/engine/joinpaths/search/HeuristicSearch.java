package com.ibm.datatools.metadata.mapping.engine.joinpaths.search;

/**
 * This general heuristic search algorithm needs a start node to initialize the
 * search loop, then uses the list of successors to continue
 * until it finds a goal state
 *
 */
public class HeuristicSearch extends GeneralQueueSearch {
	/**
	 * Nodes are ordered by HeuristicComparator through a PriorityQueue rather than in insertion
	 * order.
	 */
	public HeuristicSearch() {
		super(new PriorityQueue(new HeuristicComparator()));
	}
	
	public void addState(State in) {
		// The given state is wrapped as a root node, with depth 0 and no parent.
		super.addNode(new HeuristicSearchNode(in));
	}

	/**
	 * Every node is accepted, so nothing is filtered out here, including states that were already
	 * queued.
	 */
	public boolean acceptNode(SearchNode s) {
		return true;
	}
}
