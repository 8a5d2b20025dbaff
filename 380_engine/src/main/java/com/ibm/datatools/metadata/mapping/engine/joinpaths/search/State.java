package com.ibm.datatools.metadata.mapping.engine.joinpaths.search;

import java.util.Collection;

/**
 * Wrapper to the real "state" , which provides
 * isGoal and successors functionality.  This wrapper
 * allows to hide the real data types of the states
 */
public interface State {
	/**
	 * @return true, iff this state is a goal state	 
	 */	 
	public boolean isGoal();
	
	/**
	 * @return the cost of reaching this state from its predecessor
	 */
	public float getCost(); 
	
	/**
	 * Operator leading to this state. Its cost is reported by getCost and added to the parent's
	 * path cost in SearchNode.
	 */
	public Object getOperator();

	/**
	 * @return Collection of State objects that are reachable from this state
	 * The connection between the two states has an associated path cost
	 * see getCost
	 */
	public Collection successors();
}
