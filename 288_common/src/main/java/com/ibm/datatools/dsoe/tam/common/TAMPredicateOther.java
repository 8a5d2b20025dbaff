package com.ibm.datatools.dsoe.tam.common;

/**
 * 
 * @zInternalAPI
 */
public interface TAMPredicateOther extends TAMPredicate{
	/*all predicates not identified as local predicate, join predicate or compound predicate*/
}
