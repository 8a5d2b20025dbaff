/*
 * Operator that also reports which predicates it applies and, for each one, how it is applied.
 */
package com.ibm.datatools.dsoe.tuningreport.accessoperation;

import com.ibm.datatools.dsoe.tuningreport.predicate.PredicateID;

import java.util.List;

public interface FilterOperator extends BasicOperator {

	public List<PredicateID> getAppliedPredicateIDs();

	public List<String> getHowPredicateApplied();
}
