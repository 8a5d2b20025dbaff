/*
 * Defines the int codes for kinds of predicate. Codes 1 to 7 compare a column with a literal or
 * test it for null. Codes 101 to 105 repeat the first five with a marker in place of the literal.
 * Codes 106 to 113 cover expressions, subqueries, column-to-column joins and exists tests.
 */
package com.ibm.datatools.dsoe.wce.zos;

public class WLSignificantPredicateConstants {

	public static final int COL_EQ_LIT = 1;

	public static final int COL_NOT_EQ_LIT = 2;

	public static final int COL_IN_LIT = 3;

	public static final int COL_NOT_IN_LIT = 4;

	public static final int COL_OP_LIT = 5;

	public static final int COL_IS_NULL = 6;

	public static final int COL_IS_NOT_NULL = 7;

	/**
	 * Each marker code is its literal code plus 100, so COL_EQ_MARKER is 101; the two null tests
	 * have no marker form.
	 */
	public static final int COL_EQ_MARKER = 100 + COL_EQ_LIT;

	public static final int COL_NOT_EQ_MARKER = 100 + COL_NOT_EQ_LIT;

	public static final int COL_IN_MARKER = 100 + COL_IN_LIT;

	public static final int COL_NOT_IN_MARKER = 100 + COL_NOT_IN_LIT;

	public static final int COL_OP_MARKER = 100 + COL_OP_LIT;

	public static final int COL_EQ_NONCOLEXP = 106;

	public static final int COL_EQ_NONCORSUB = 107;

	public static final int COL_IN_NONCOLEXP = 108;

	public static final int COL_IN_NONCORSUB = 109;

	public static final int COL_LIKE_OR_BETWEEN = 110;

	public static final int T1_COL_EQ_T2_COL = 111;

	public static final int XEXISTS = 112;

	public static final int NXEXISTS = 113;

	public static final int LOW_CONFIDENCE = 0;

}
