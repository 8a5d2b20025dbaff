/*
 * Integer codes that classify predicate patterns, named by the operator and by what the column is
 * compared with.
 */
package com.ibm.datatools.dsoe.parse.zos.util;

public interface SignificantPredicateConstants
{

	/**
	 * Comparisons with literals and the null tests use the values 1 to 7.
	 */
	public static final int COL_EQ_LIT = 1;
	public static final int COL_NOT_EQ_LIT = 2;
	public static final int COL_IN_LIT = 3;
	public static final int COL_NOT_IN_LIT = 4;
	public static final int COL_OP_LIT = 5;
	public static final int COL_IS_NULL = 6;
	public static final int COL_IS_NOT_NULL = 7;

	/**
	 * Marker comparisons and the remaining patterns start at 101, apart from the literal range, so
	 * each value names exactly one pattern.
	 */
	public static final int COL_EQ_MARKER = 101;
	public static final int COL_NOT_EQ_MARKER = 102;
	public static final int COL_IN_MARKER = 103;
	public static final int COL_NOT_IN_MARKER = 104;
	public static final int COL_OP_MARKER = 105;

	public static final int COL_EQ_NONCOLEXP = 106;
	public static final int COL_EQ_NONCORSUB = 107;
	public static final int COL_IN_NONCOLEXP = 108;
	public static final int COL_IN_NONCORSUB = 109;

	public static final int COL_LIKE_OR_BETWEEN = 110;
	
	public static final int T1_COL_EQ_T2_COL = 111;

	public static final int XEXISTS = 112;
	public static final int NXEXISTS = 113;
	/** the percentage of predicate column correlated to table column
	 * might be low. for example, all predicate column are function */
	public static final int LOW_CONFIDENCE = 0;
}
