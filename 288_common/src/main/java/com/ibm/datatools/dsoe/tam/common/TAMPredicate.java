package com.ibm.datatools.dsoe.tam.common;

import com.ibm.datatools.dsoe.tam.common.constants.TAMPredicateOperator;

/**
 * 
 * @zInternalAPI
 */
public interface TAMPredicate extends TAMObject {
	
	/**
	 * Returns the predicate number, which is unique within its statement; pair it with getStmtID
	 * to identify a predicate across the workload.
	 */
	public int getID();
	/**
	 * 
	 * @return the statement ID of the local predicate
	 */
	public int getStmtID();
	
	/**
	 * 
	 * @return the filter factor of the predicate
	 */
	public double getFilterFactor();
	
	/**
	 * 
	 * @return the type of predicate, 1: local, 2: join, 3: compound, 99: other types
	 */
	public int getType();
	
	/**
	 * 
	 * @return the operator type of the simple predicate, possible value include
	 * EQUAL, ADVANCED or RANGE.  If the predicate is not a simple predicate, the value would be
	 * NOT_DETERMINIED.
	 */
	public TAMPredicateOperator getPredComparisonOP();
	
	/**
	 * Returns the predicate text as it appears in the statement.
	 */
	public String getText();

	/**
	 * Returns the predicate form as an integer code.
	 */
	public int getPredicateForm();
	
	/**
	 * 
	 * @return the related parent predicate
	 */
	public int getParentPredNo();
}
