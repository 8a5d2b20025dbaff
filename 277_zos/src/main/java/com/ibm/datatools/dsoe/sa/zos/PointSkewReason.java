package com.ibm.datatools.dsoe.sa.zos;

/**
 * This class represents the reason why a column is point skew.
 * 
 *
 */
public class PointSkewReason {

	/**
	 * Message for this reason; it is fixed by the private constructor.
	 */
	private String reason;
	
	/**
	 * Far less table cardinality than column cardinality is a critical sign of column skew.
	 */
	public static final PointSkewReason COLCARD_FAR_LESS_THAN_TABCARD = new PointSkewReason("The column cardinality is far less than the table cardinality.");

	/**
	 * If a predicate is like "c IS NULL" and "c" is skew column, "c" is likely to be point skew.
	 */
	public static final PointSkewReason COL_IS_NULL = new PointSkewReason("The column value is null.");

	/**
	 * If predicate is like "column = 'x'" where "x" is the default point frequent value of "column"
	 */
	public static final PointSkewReason COL_OP_DEFAULT_VALUE = new PointSkewReason("The column value is one of the default point frequent values.");

	/**
	 * If predicate is like "column = ' '", and blanks is more frequent than other values, then column is skew
	 */
	public static final PointSkewReason COL_OP_BLANKS = new PointSkewReason("The column value is blank.");

	/**
	 * Frequency statistics shows the column skew
	 */
	public static final PointSkewReason FREQ_STATS = new PointSkewReason("The column value comes up frequently.");

	
	/**
	 * The constructor is private, so the five constants are the only instances; compare them with
	 * ==.
	 */
	private PointSkewReason(String reason) {
		this.reason = reason;
	}

	/**
	 * Returns the full sentence, including its trailing period.
	 */
	public String toString() {
		return this.reason;
	}

}
