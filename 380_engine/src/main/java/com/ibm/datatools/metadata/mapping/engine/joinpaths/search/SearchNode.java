package com.ibm.datatools.metadata.mapping.engine.joinpaths.search;

import java.util.Iterator;

/**
 * Class for a search node, which has state and back pointer
 * to its parent in the search tree.  Also contains
 * the search depth (of the node) and the path cost from the
 * start node
 * 
 * 
 */
public abstract class SearchNode {

	/**
	 * Must be non-null, because the constructor calls state.getCost() and toString delegates to
	 * it.
	 */
	protected State state; //binding between this node in the tree and the search state this node refers to
	protected SearchNode parent; //search node that generated this node
	protected int depth; //depth of search
	protected float pathCost; //path cost from start to this search node
	/**
	 * Stored but never read in this class.
	 */
	protected Object operation; //operator leading to this search node

	public SearchNode(State startState) {
		this(startState, null, null);
	}

	/**
	 * Path cost adds up the per-step state costs. For example, a root with cost 2 has pathCost 2,
	 * and a child with cost 3 gets pathCost 5 and depth 1.
	 */
	public SearchNode(State currentState, SearchNode parent, Object op) {
		state = currentState;
		this.parent = parent;
		this.operation = op;

		if (this.parent != null) {
			depth = parent.depth + 1;
			pathCost = parent.pathCost + state.getCost();
		} else {
			depth = 0;
			// The root's own cost is included, so pathCost is never zero unless the start state
			// costs nothing.
			pathCost = state.getCost();
		}
	}

	public State getState() {
		return state;
	}
	
	public SearchNode getParent() {
		return parent;
	}

	public int getDepth() {
		return depth;
	}

	public float getPathCost() {
		return pathCost;
	}

	/**
	 * Expand the current search node, adding Successor nodes along its out edge to the queue 
	 * @param toAdd
	 */
	public void expand(GeneralQueue toAdd) {
		// Each successor becomes a node through generateNode, so the subclass decides the node
		// type and the parent link.
		for (Iterator s = getState().successors().iterator(); s.hasNext();) {
			State state = (State)s.next();
			SearchNode node = generateNode(state);
			toAdd.add(node);
		}
	}
	
	/**
	 * @return a new Search node given the farState
	 */
	abstract protected SearchNode generateNode(State farState);

	public String toString() {
		return state.toString();
	}

}
