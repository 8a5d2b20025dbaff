/*
 * Predicate tied to a single table access and column access, plus its expression kind.
 */
package com.ibm.datatools.dsoe.tam.common;

import com.ibm.datatools.dsoe.tam.common.constants.TAMExpressionType;

/**
 * 
 * @zInternalAPI
 */
public interface TAMPredicateLocal extends TAMPredicate
{
	public TAMTableAccess getTableAccess();
	
	public TAMColumnAccess getColumnAccess();
	
	public TAMExpressionType getExpressionType();
}
