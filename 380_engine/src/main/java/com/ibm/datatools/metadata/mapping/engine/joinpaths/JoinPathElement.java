package com.ibm.datatools.metadata.mapping.engine.joinpaths;

import java.util.Collection;

/**
 * One join of a join path: two tables and the conditions joining them. Join constraints (foreign
 * keys, user defined constraints) are path elements themselves; JoinPathElmImpl is the element a
 * path holds.
 */
public abstract class JoinPathElement implements JoinConstraint
{
	/** The conditions of the join (JoinCondition), in order. */
	public abstract Collection getConditions();

	/** Whether the join has no condition (a cross join of its tables). */
	public abstract boolean isEmpty();

	/** Whether every condition of the join is complete. */
	public abstract boolean isValid();

	/** The cost of using this join in a path. */
	public abstract float getCost();

	/** Adds a condition to the join; false where the join takes none. */
	protected abstract boolean add(JoinCondition cond);
}
