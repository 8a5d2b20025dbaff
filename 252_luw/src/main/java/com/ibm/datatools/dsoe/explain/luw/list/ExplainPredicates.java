package com.ibm.datatools.dsoe.explain.luw.list;

/**
 * <code>ExplainPredicates</code> is a collection of <code>ExplainPredicate</code>.
 * <P>
 * 
 * 
 *
 */
public interface ExplainPredicates {
	/**
	 * return the number of ExplainPredicates
	 */
	public int size();
	/**
	 * get the iterator of ExplainPredicates
	 */
	public ExplainPredicateIterator iterator();
}
