package com.ibm.datatools.dsoe.sa.zos;

/**
 * This class represents the reason why a column is range skew.
 * 
 *
 */
public class RangeSkewReason {

	/**
	 * Message for this reason; it is fixed by the private constructor.
	 */
	private String reason;

	/**
     * Like predicate and between predicate is likely to be range skew 
     */
	public static final RangeSkewReason LIKE_PREDICATE = new RangeSkewReason("The column appears in LIKE or BETWEEN predicate.");
	
	/**
	 * Numeric range predicate is likely to be range skew
	 */
	public static final RangeSkewReason RANGE_PREDICATE = new RangeSkewReason("The column appears in RANGE predicate.");

	/**
	 * The constructor is private, so LIKE_PREDICATE and RANGE_PREDICATE are the only instances.
	 */
	private RangeSkewReason(String reason) {
		this.reason = reason;
	}

	public String toString() {
		return this.reason;
	}
}
