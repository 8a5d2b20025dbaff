/*
 * Sized collection of Predicate elements, walked through a PredicateIterator from iterator().
 */
package com.ibm.datatools.dsoe.explain.zos.list;

public interface Predicates {
	
	public int size();
	
	public PredicateIterator iterator();
	
}
