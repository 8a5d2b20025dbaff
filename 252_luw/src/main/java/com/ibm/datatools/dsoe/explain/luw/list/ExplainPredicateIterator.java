package com.ibm.datatools.dsoe.explain.luw.list;

import com.ibm.datatools.dsoe.explain.luw.ExplainPredicate;

/**
 * Iterator can be used to get <code>ExplainPredicate</code> one by one.
 * <P>
 * 
 * 
 *
 */
public interface ExplainPredicateIterator {
	/**
	 * return true if more ExplainPredicates exist
	 */
	public boolean hasNext();
	/**
	 * get one ExplainPredicate
	 */
	public ExplainPredicate next();
}
