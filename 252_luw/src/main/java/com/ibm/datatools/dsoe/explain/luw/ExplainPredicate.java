package com.ibm.datatools.dsoe.explain.luw;

import com.ibm.datatools.dsoe.explain.luw.constants.AppliedType;
import com.ibm.datatools.dsoe.explain.luw.constants.PredicateOperator;
import com.ibm.datatools.dsoe.explain.luw.constants.WhenEvaluated;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainOperators;

/**
 * EXPLAIN_PREDICATE Table
 * 
 * 
 */

public interface ExplainPredicate {

	public ExplainOperators getExplainOperators();

	public int getID();

	public double getFilterFactor();

	public String getText();

	public PredicateOperator getOperator();

	public boolean getIsSubqueryRequired();

	public WhenEvaluated getWhenEvaluated();

	/**
	 * Together with getHowApplieds, this gives the number of ranges the predicate is applied over.
	 */
	public int getRangeNum();

	/**
	 * The position of the index key column the predicate is applied to; -1 when it is not applied
	 * to an index key.
	 */
	public int getIndexColSeq();

	/**
	 * Returns an array of applied types for the given index; the valid range of index is defined
	 * by the implementation.
	 */
	public AppliedType[] getHowApplieds(int index);

	public ParsedPredicate getParsedPredicate();

}
