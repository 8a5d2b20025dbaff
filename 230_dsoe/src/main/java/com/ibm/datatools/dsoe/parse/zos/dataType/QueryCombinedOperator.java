/*
 * Holds six set operators for combining query blocks as shared constants and maps their text back
 * to them. The private constructor makes these the only instances.
 */
package com.ibm.datatools.dsoe.parse.zos.dataType;

import com.ibm.datatools.dsoe.parse.zos.Operator;

/**
 * 
 *         combined operators for query block including: union, union all, except, except all,
 *         intersect, intersect all
 * 
 */
public class QueryCombinedOperator extends Operator
{
	public static final QueryCombinedOperator EXCEPT = new QueryCombinedOperator("EXCEPT");

	public static final QueryCombinedOperator EXCEPT_ALL = new QueryCombinedOperator("EXCEPT ALL");

	public static final QueryCombinedOperator INTERSECT = new QueryCombinedOperator("INTERSECT");

	public static final QueryCombinedOperator INTERSECT_ALL = new QueryCombinedOperator(
			"INTERSECT ALL");

	public static final QueryCombinedOperator UNION = new QueryCombinedOperator("UNION");

	public static final QueryCombinedOperator UNION_ALL = new QueryCombinedOperator("UNION ALL");

	/**
	 * Each ALL form is a separate constant: "UNION" gives UNION and "UNION ALL" gives UNION_ALL,
	 * since matching is exact rather than by prefix. Text with a different case or spacing, such
	 * as "UNION  ALL", gives null. A null argument throws NullPointerException.
	 */
	public static QueryCombinedOperator getOperator(String operatorString)
	{
		if (operatorString.equals("UNION"))
		{
			return UNION;
		}
		else if (operatorString.equals("UNION ALL"))
		{
			return UNION_ALL;
		}
		else if (operatorString.equals("EXCEPT"))
		{
			return EXCEPT;
		}
		else if (operatorString.equals("EXCEPT ALL"))
		{
			return EXCEPT_ALL;
		}
		else if (operatorString.equals("INTERSECT"))
		{
			return INTERSECT;
		}
		else if (operatorString.equals("INTERSECT ALL"))
		{
			return INTERSECT_ALL;
		}
		else
		{
			return null;
		}
	}

	private QueryCombinedOperator(String operator)
	{
		super(operator);
	}
}
