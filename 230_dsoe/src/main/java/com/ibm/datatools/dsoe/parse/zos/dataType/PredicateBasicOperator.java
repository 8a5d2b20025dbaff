/*
 * Holds the comparison, range, membership, pattern, existence and null-test operators used in
 * predicates as shared constants, and getOperator maps operator text to them. Every constant's own
 * text maps back to that constant, and one extra spelling, "<>", is accepted as a synonym. The
 * private constructor makes these twenty constants the only instances, so results can be compared
 * by reference.
 */
package com.ibm.datatools.dsoe.parse.zos.dataType;

import com.ibm.datatools.dsoe.parse.zos.Operator;

/**
 * 
 *         basic operators for predicate including: equal, not equal, less than, greater than, less
 *         than or equal, greater than or equal, between, not between, in, not in, like, not like,
 *         exists, not exists
 * 
 */
public class PredicateBasicOperator extends Operator
{
	public static final PredicateBasicOperator BETWEEN = new PredicateBasicOperator("BETWEEN");

	public static final PredicateBasicOperator EQUAL = new PredicateBasicOperator("=");

	public static final PredicateBasicOperator EXISTS = new PredicateBasicOperator("EXISTS");
	
	public static final PredicateBasicOperator XMLEXISTS = new PredicateBasicOperator("XMLEXISTS");

	public static final PredicateBasicOperator NOT_XMLEXISTS = new PredicateBasicOperator("NOT XMLEXISTS");

	public static final PredicateBasicOperator GREATER_THAN = new PredicateBasicOperator(">");

	public static final PredicateBasicOperator GREATER_THAN_OR_EQUAL = new PredicateBasicOperator(
			">=");

	public static final PredicateBasicOperator IN = new PredicateBasicOperator("IN");

	/**
	 * The null-aware comparisons are separate constants from EQUAL and NOT_EQUAL. getOperator
	 * reaches them only through the full phrase with single spaces.
	 */
	public static final PredicateBasicOperator IS_DISTINCT = new PredicateBasicOperator(
			"IS DISTINCT FROM");

	public static final PredicateBasicOperator IS_NOT_DISTINCT = new PredicateBasicOperator(
			"IS NOT DISTINCT FROM");

	public static final PredicateBasicOperator IS_NOT_NULL = new PredicateBasicOperator("IS NOT NULL");

	public static final PredicateBasicOperator IS_NULL = new PredicateBasicOperator(
			"IS NULL");

	public static final PredicateBasicOperator LESS_THAN = new PredicateBasicOperator("<");

	public static final PredicateBasicOperator LESS_THAN_OR_EQUAL = new PredicateBasicOperator(
			"<=");

	public static final PredicateBasicOperator LIKE = new PredicateBasicOperator("LIKE");

	public static final PredicateBasicOperator NOT_BETWEEN = new PredicateBasicOperator(
			"NOT BETWEEN");

	/**
	 * Built with "!=". Input "<>" also maps to this same object, so the spelling that was read is
	 * not kept.
	 */
	public static final PredicateBasicOperator NOT_EQUAL = new PredicateBasicOperator("!=");

	public static final PredicateBasicOperator NOT_EXISTS = new PredicateBasicOperator("NOT EXISTS");

	public static final PredicateBasicOperator NOT_IN = new PredicateBasicOperator("NOT IN");

	public static final PredicateBasicOperator NOT_LIKE = new PredicateBasicOperator("NOT LIKE");

	/**
	 * Compares with exact, case-sensitive equals, so "<" never matches "<=" by prefix and the
	 * order of the tests does not matter. Multi-word operators must use single spaces as written,
	 * so "NOT  IN" with two spaces, or "not in", give null. A null argument throws
	 * NullPointerException.
	 */
	public static PredicateBasicOperator getOperator(String operatorString)
	{
		if (operatorString.equals("="))
		{
			return EQUAL;
		}
		else if (operatorString.equals("!="))
		{
			return NOT_EQUAL;
		}
		else if (operatorString.equals("<>"))
		{
			// The second spelling of not-equal: both "!=" and "<>" return the same NOT_EQUAL
			// object.
			return NOT_EQUAL;
		}
		else if (operatorString.equals("<"))
		{
			return LESS_THAN;
		}
		else if (operatorString.equals(">"))
		{
			return GREATER_THAN;
		}
		else if (operatorString.equals("<="))
		{
			return LESS_THAN_OR_EQUAL;
		}
		else if (operatorString.equals(">="))
		{
			return GREATER_THAN_OR_EQUAL;
		}
		else if (operatorString.equals("BETWEEN"))
		{
			return BETWEEN;
		}
		else if (operatorString.equals("NOT BETWEEN"))
		{
			return NOT_BETWEEN;
		}
		else if (operatorString.equals("IN"))
		{
			return IN;
		}
		else if (operatorString.equals("NOT IN"))
		{
			return NOT_IN;
		}
		else if (operatorString.equals("LIKE"))
		{
			return LIKE;
		}
		else if (operatorString.equals("NOT LIKE"))
		{
			return NOT_LIKE;
		}
		else if (operatorString.equals("EXISTS"))
		{
			return EXISTS;
		}
		else if (operatorString.equals("NOT EXISTS"))
		{
			return NOT_EXISTS;
		}
		else if (operatorString.equals("IS NULL"))
		{
			return IS_NULL;
		}
		else if (operatorString.equals("IS NOT NULL"))
		{
			return IS_NOT_NULL;
		}
		else if (operatorString.equals("IS DISTINCT FROM"))
		{
			return IS_DISTINCT;
		}
		else if (operatorString.equals("IS NOT DISTINCT FROM"))
		{
			return IS_NOT_DISTINCT;
		}
		else if (operatorString.equals("XMLEXISTS"))
		{
			return XMLEXISTS;
		}
		else if (operatorString.equals("NOT XMLEXISTS"))
		{
			return NOT_XMLEXISTS;
		}
		else
		{
			// Unrecognized text, including combined forms such as "= ANY", yields null.
			return null;
		}
	}

	private PredicateBasicOperator(String operator)
	{
		super(operator);
	}
}
