package com.ibm.datatools.dsoe.parse.zos;

import com.ibm.datatools.dsoe.parse.zos.dataType.PredicateBasicOperator;
import com.ibm.datatools.dsoe.parse.zos.dataType.PredicateQuantifiedType;

/**
 * A FMPredicate representing a basic predicate. <br>
 * <tt>PredicateBasic = LHS [BasicOperator QuantifiedType] RHS</tt>
 */
public interface PredicateBasic extends FMPredicate {
	
	/**
	 * Get LHS. Left hand side of a basic predicate
	 * 
	 * @return LHS
	 */
	LHS getLHS();

	/**
	 * Get PredicateBasicOperator. Operator. Valid only if the predicate is a basic predicate.
	 * 
	 * @return PredicateBasicOperator
	 */
	PredicateBasicOperator getOperator();

	/**
	 * @return PredicateQuantifiedType
	 */
	PredicateQuantifiedType getQuantifiedType();

	/**
	 * Get RHS. Right hand side of a basic predicate
	 * 
	 * @return RHS
	 */
	RHS getRHS();
}
