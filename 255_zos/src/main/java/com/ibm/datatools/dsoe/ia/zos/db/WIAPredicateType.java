package com.ibm.datatools.dsoe.ia.zos.db;

import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

/**
 * Type-safe set of predicate types; each constant wraps a one-character code stored in the
 * database.
 */
public class WIAPredicateType {

	/**
	 * Type of predicate: Local equal predicate (e.g., columnA = 3)
	 */
	public static final WIAPredicateType LOCAL_EQUAL = new WIAPredicateType("E");

	/**
	 * Type of predicate: Local range predicate (e.g., columnA > 3)
	 */
	public static final WIAPredicateType LOCAL_RANGE = new WIAPredicateType("R");

	/**
	 * Type of predicate: Local in predicate (e.g., columnA IN (1, 2, 3))
	 */
	public static final WIAPredicateType LOCAL_IN = new WIAPredicateType("I");

	/**
	 * Type of predicate: Local in predicate with non-correlated subquery (e.g., columnA IN (SELECT c1 FROM table2))
	 */
	public static final WIAPredicateType LOCAL_IN_NONCORR_SUBQ = new WIAPredicateType("N");

	/**
	 * Type of predicate: Join predicate between tables (e.g., table1.columnA =
	 * table2.columnB)
	 */
	public static final WIAPredicateType JOIN = new WIAPredicateType("J");

	/**
	 * Type of predicate: Stage-1 predicate
	 */
	public static final WIAPredicateType STAGE1 = new WIAPredicateType("1");

	/**
	 * Type of predicate: Stage-1 predicate from NOT IN subquery
	 */
	public static final WIAPredicateType STAGE1_NOT_IN = new WIAPredicateType("O");

	private String predicateType;

	private static final String CLASS_NAME = WIAPredicateType.class.getName();

	private WIAPredicateType(String type)
	{
		predicateType = type;
	}

	public String toString()
	{
		return predicateType;
	}

	/**
	 * Maps a stored code back to its constant; codes are case-sensitive, so "e" is not
	 * LOCAL_EQUAL. A null argument throws NullPointerException, and an unknown code is traced and
	 * returns null.
	 */
	public static WIAPredicateType valueOf(String type)
	{
		String METHOD_NAME = "valueOf(String)";

		if (type.equals(LOCAL_EQUAL.toString()))
			return LOCAL_EQUAL;
		else if (type.equals(LOCAL_RANGE.toString()))
			return LOCAL_RANGE;
		else if (type.equals(LOCAL_IN.toString()))
			return LOCAL_IN;
		else if (type.equals(LOCAL_IN_NONCORR_SUBQ.toString()))
			return LOCAL_IN_NONCORR_SUBQ;
		else if (type.equals(JOIN.toString()))
			return JOIN;
		else if (type.equals(STAGE1.toString()))
			return STAGE1;
		else if (type.equals(STAGE1_NOT_IN.toString()))
			return STAGE1_NOT_IN;
		else
		{
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Invalid value for predicate type: " + type);
			return null;
		}
	}
}
