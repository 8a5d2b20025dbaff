package com.ibm.datatools.dsoe.wsa.luw.constants;

/**
 * This enumeration defines the reasons why statistics type need to be modified.
 * 
 *
 */
public enum WSAColumnStatsTypeReason {

	NO_SKEW, // no skew in the column histogram

	POINT_SKEW, // point skew in the column histogram

	RANGE_SKEW, // range skew in the column histogram

	POINT_AND_RANGE_SKEW, // point and range skew in the column histogram

	/**
	 * The _AND_LIKE reasons add like predicates to a skew case; NO_SKEW has no like variant.
	 */
	POINT_SKEW_AND_LIKE, // point skew together with like predicates

	RANGE_SKEW_AND_LIKE, // range skew together with like predicates

	POINT_AND_RANGE_SKEW_AND_LIKE // point and range skew together with like predicates

}
