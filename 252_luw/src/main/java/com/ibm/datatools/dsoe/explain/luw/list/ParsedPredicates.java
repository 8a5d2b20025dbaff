package com.ibm.datatools.dsoe.explain.luw.list;

/**
 * <code>ParsedPredicates</code> is a collection of <code>ParsedPredicate</code>.
 * <P>
 * 
 * 
 *
 */
public interface ParsedPredicates {
	/**
	 * return the number of parsed predicates
	 */
	public int size();
	/**
	 * get the iterator of parsed predicates
	 */
	public ParsedPredicateIterator iterator();
}
