package com.ibm.datatools.dsoe.parse.zos;

import com.ibm.datatools.dsoe.parse.zos.dataType.QueryCombinedOperator;

/**
 * This is a combined query block
 */
public interface SubqueryCombined extends Subquery {

	/**
	 * The left query block of a combined query.
	 * 
	 * @return left
	 */
	Subquery getLeft();

	/**
	 * QueryCombinedOperator of this query block.
	 * 
	 * @return QueryCombinedOperator
	 */
	public QueryCombinedOperator getOperator();

	/**
	 * The right query block of a combined query.
	 * 
	 * @return right
	 */
	Subquery getRight();

}
