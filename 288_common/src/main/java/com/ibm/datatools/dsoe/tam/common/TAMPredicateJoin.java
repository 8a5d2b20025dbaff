package com.ibm.datatools.dsoe.tam.common;

/**
 * 
 * @zInternalAPI
 */
public interface TAMPredicateJoin extends TAMPredicate
{
	/**
	 * 
	 * @return the left hand side table access in the join where this join predicate is in
	 * if the predicate is a join predicate, if the predicate is not a join predicate, or the join
	 * is not available, return null
	 */
	public TAMTableAccess getLHSTableAccess();
	
	/**
	 * 
	 * @return the left hand side column access associated with this join predicate
	 * if the predicate is a join predicate, if the predicate is not a join predicate, or the join
	 * is not available, return null
	 */	
	public TAMColumnAccess getLHSColumnAccess();
	
	
	/**
	 * 
	 * @return the right hand side table access in the join that this join predicate is associated with
	 * if the predicate is a join predicate, if the predicate is not a join predicate, or the join
	 * is not available, return null
	 */
	
	public TAMTableAccess getRHSTableAccess();
	
	/**
	 * 
	 * @return the right hand side column access associated with this join predicate
	 * if the predicate is a join predicate, if the predicate is not a join predicate, or the join
	 * is not available, return null
	 */	
	public TAMColumnAccess getRHSColumnAccess();
}
