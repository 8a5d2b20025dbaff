package com.ibm.datatools.dsoe.parse.zos;

import com.ibm.datatools.dsoe.parse.zos.dataType.PredicateCombinedOperator;

/**
 * A FMPredicate representing a combined predicate, from the left and right predicates.
 * <p>
 * <tt>PredicateCombined = (Predicate Operator Predicate)</tt>
 */
public interface PredicateCombined extends FMPredicate {

	/**
	 * Get the left side FMPredicate.
	 * 
	 * @return FMPredicate
	 */
	FMPredicate getLeft();

	/**
	 * Get the PredicateCombinedOperator. AND | OR Operator. PredicateCombinedOperator.AND
	 * 
	 * @return PredicateCombinedOperator
	 */
	PredicateCombinedOperator getOperator();

	/**
	 * Get the right side FMPredicate.
	 * 
	 * @return FMPredicate
	 */
	FMPredicate getRight();

}
