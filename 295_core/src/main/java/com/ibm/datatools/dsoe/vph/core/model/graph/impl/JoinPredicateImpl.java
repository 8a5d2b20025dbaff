package com.ibm.datatools.dsoe.vph.core.model.graph.impl;

import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinPredicate;

/**
 * Internal implementation for a join predicate.
 * 
 *
 */
public class JoinPredicateImpl extends AbstractPredicate implements IJoinPredicate
{

	/**
	 * All state comes from AbstractPredicate; join predicates add no fields.
	 */
	public JoinPredicateImpl()
	{
		super();
	}

}
