package com.ibm.datatools.dsoe.wsa.analyze;

/**
 * Kind codes for significant predicates; values up to 100 are literal forms, values above 100 are
 * marker, expression, subquery, join and XML-exists forms.
 */
public interface WLSignificantPredicateConstants
{
	//column1 = literal
	static final int	COL_EQ_LIT				= 1;

	//column1 <> literal
	static final int	COL_NOT_EQ_LIT			= 2;

	//column1 in (literal 1, literal 2,...)
	static final int	COL_IN_LIT				= 3;

	//column1 not in (literal 1, literal 2,...)
	static final int	COL_NOT_IN_LIT			= 4;

	//column1 <,> literal
	static final int	COL_OP_LIT				= 5;

	//column1 is null
	static final int	COL_IS_NULL				= 6;

	//column1 is not null
	static final int	COL_IS_NOT_NULL			= 7;

	//column1 = marker
	static final int	COL_EQ_MARKER			= 101;

	//column1 <> marker
	static final int	COL_NOT_EQ_MARKER		= 102;

	//column1 in (marker 1, marker 2,...)
	static final int	COL_IN_MARKER			= 103;

	//column1 not in (marker 1, marker 2,...)
	static final int	COL_NOT_IN_MARKER		= 104;

	//column1 <,>, marker
	static final int	COL_OP_MARKER			= 105;

	//column = (expression)
	static final int	COL_EQ_NONCOLEXP 		= 106;

	//column = (non-correlated subquery)
	static final int	COL_EQ_NONCORSUB         = 107;

	//column in (expression)
	static final int	COL_IN_NONCOLEXP		= 108;

	//column in (non-correlated subquery)
	static final int	COL_IN_NONCORSUB		= 109;

	//like or between
	static final int	COL_LIKE_OR_BETWEEN		= 110;

	//column1 = another table's column2
	static final int	T1_COL_EQ_T2_COL		= 111;
	
	//xexists
	static final int XEXISTS = 112;
	
	//nxexists
	static final int NXEXISTS = 113;
	
	/**
	 * Lies under the high confidence threshold in WLSignificantPredicate, so it tests as high
	 * confidence there.
	 */
	static final int	LOW_CONFIDENCE = 0;
}
