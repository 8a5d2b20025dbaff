/*
 * Predicate built from sub-predicates, read by index or flattened, joined by a string operator.
 */
package com.ibm.datatools.dsoe.tam.common;

/**
 * 
 * @zInternalAPI
 */
public interface TAMPredicateCompound extends TAMPredicate
{
	public TAMPredicate getPredicate(int index);
	
	public TAMPredicate[] getAllSimpleBooleanPredicates();
	
	public String getOperator();
}
