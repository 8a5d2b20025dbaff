package com.ibm.datatools.metadata.mapping.engine.joinpaths.search;

/**
 * Represents a very general search algorithm
 */
public abstract class GeneralQueueSearch {
	private final static transient boolean debug = true;

	// the queue
	protected GeneralQueue Q;
	
	/**
	 * Constructor
	 */
	public GeneralQueueSearch(GeneralQueue Q)
	{
		this.Q = Q;
	}
	
	/**
	 * Add a search node to the queue
	 */
	protected void addNode(SearchNode node)
	{
		Q.add(node);
	}
	
   /**
	 * Perform search. Returns the first state passing goal test.
	 */
	public SearchNode search()
	{
		// Nodes are taken from the front until one passes the goal test or the queue runs dry; the
		// queue's ordering decides the search strategy.
		while(!Q.isEmpty())
		{
			if (debug) System.out.println("Q size = "+Q.size());
  			SearchNode n = (SearchNode) Q.removeFront();
			if (debug) System.out.println("Q size = "+Q.size()+", current state = "+n+", cost = "+n.getPathCost());
			if (debug) System.out.println("Q = "+Q);
			// The goal test is made when a node is removed, not when it is added, so a queue
			// ordered by cost returns the cheapest goal found.
			if (n.getState().isGoal())
				return n;
			// A rejected node is dropped without expanding, so none of its successors are ever
			// queued.
			if (acceptNode(n))
				n.expand(Q);
		}
		// Null means the queue emptied without reaching a goal.
		return null;
	}
	
	public abstract boolean acceptNode(SearchNode node);
}
