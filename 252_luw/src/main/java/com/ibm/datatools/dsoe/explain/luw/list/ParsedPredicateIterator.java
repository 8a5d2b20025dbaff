package com.ibm.datatools.dsoe.explain.luw.list;

import com.ibm.datatools.dsoe.explain.luw.ParsedPredicate;

/**
 * Iterator can be used to get <code>ParsedPredicate</code> one by one.
 * <P>
 * 
 * 
 *
 */
public interface ParsedPredicateIterator {
	/**
	 * return true if more ParsedPredicates exist
	 */
	public boolean hasNext();
	/**
	 * get one ParsedPredicate
	 */
	public ParsedPredicate next();
}
