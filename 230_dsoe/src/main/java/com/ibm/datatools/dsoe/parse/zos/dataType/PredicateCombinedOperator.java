/*
 * Holds the two logical connectives as shared constants and maps "AND" or "OR" text to them.
 */
package com.ibm.datatools.dsoe.parse.zos.dataType;

import com.ibm.datatools.dsoe.parse.zos.Operator;

/**
 * 
 *         combined operators for predicate including: and, or.
 * 
 */
public class PredicateCombinedOperator extends Operator
{
	public static final PredicateCombinedOperator AND = new PredicateCombinedOperator("AND");

	public static final PredicateCombinedOperator OR = new PredicateCombinedOperator("OR");

	/**
	 * Exact, case-sensitive match: "and" or "NOT" give null, and a null argument throws
	 * NullPointerException.
	 */
	public static PredicateCombinedOperator getOperator(String operatorString)
	{
		if (operatorString.equals("AND"))
		{
			return AND;
		}
		else if (operatorString.equals("OR"))
		{
			return OR;
		}
		else
		{
			return null;
		}
	}

	private PredicateCombinedOperator(String operator)
	{
		super(operator);
	}
}
