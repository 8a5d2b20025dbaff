package com.ibm.datatools.perf.repository.api.access.metrics.definitions;

/**
 * Aggregation functions that can be applied to a metric column.
 * 
 */
public enum MetricAggregationFunction {
	
	/**
	 * Average of all values.
	 */
	AVG(true, "AVG(%1$s)", "AVG", true), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	
	/**
	 * Equals average; to separate usage from other metrics.
	 */
	AVGPERMINUTE(false, "AVGPERMINUTE", "APM", true), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	
	/**
	 * Equals maximum; to separate usage from other metrics.
	 */
	MAXPERMINUTE(false, "MAXPERMINUTE", "MPM", true), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	
	/**
	 * Count all values, multiple occurrences count twice.
	 */
	COUNT(true, "COUNT(%1$s)", "CNT", false), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	
	/**
	 * Count distinct values. Doubled values are counted only once.
	 */
	COUNT_DISTINCT(true, "COUNT(DISTINCT %1$s)", "CND", false), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	
	/**
	 * The maximum value in the given set.
	 */
	MAX(true, "MAX(%1$s)", "MAX", false), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	
	/**
	 * The minimum value in the given set.
	 */
	MIN(true, "MIN(%1$s)", "MIN", false), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	
	/**
	 * The sum of all values in the set.
	 */
	SUM(true, "SUM(%1$s)", "SUM", false), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	
	/**
	 * The first value in the set (by ordering).
	 */
	FIRST(true, "MIN(%1$s)", "FIRST", false), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	
	/**
	 * The last value in the set (by ordering).
	 */
	LAST(true, "MAX(%1$s)", "LAST", false), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	
	/**
	 * A user-defined aggregation function. This requires a formula to be defined with one
	 * placeholder (e.g. %1$s) indicating the place for the value without aggregation function.
	 */
	USER_DEFINED(true, "(%1$s)", "USD", false), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	
	/**
	 * Internal aggregation function denoting the default aggregation; it has no SQL string.
	 */
	DEFAULT(true, null, "DEF", false),
	/**
	 * The separate semicolon keeps adding a constant a one-line change.
	 */
	;
	
	/** True, if this is a standard SQL aggregation function. */
	private final boolean isSQLStandardFunction;
	
	/** The text used in SQL for this aggregation function. */
	private final String sqlString;
	
	/** A short name used in performance warehouse column names. */
	private String shortName;
	
	/** If the resulting aggregation is a double. */
	private boolean aggregationResultIsDouble;
	
	/**
	 * The SQL strings use %1$s for the column, so one argument fills every occurrence. FIRST and
	 * LAST map to MIN and MAX, meaning ordering by value rather than by time.
	 */
	private MetricAggregationFunction(boolean isSQLStandardFunction, String sqlString, String shortName, 
			boolean aggregationResultIsDouble) {
		this.isSQLStandardFunction = isSQLStandardFunction;
		this.sqlString = sqlString;
		this.shortName = shortName;
		this.aggregationResultIsDouble = aggregationResultIsDouble;
	}
	
	/**
	 * @return True, if this is a standard SQL aggregation function.
	 */
	public final boolean isSQLStandardFunction() {
		return this.isSQLStandardFunction;
	}
	
	/**
	 * @return The SQL string used to represent this function in a column
	 * 			statement.<br>
	 * Depending on the formula to be used, the SQL string
	 * may also contain a placeholder at the right formula position.
	 */
	public final String getSQLString() {
		return this.sqlString;
	}
	
	/**
	 * @return A short name which can be used to insert into user defined metric names.
	 */
	public String getShortName() {
		return this.shortName;
	}
	
	/**
	 * Returns the SQL representation.
	 * 
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		// Returns null for DEFAULT, so string concatenation yields "null" and a direct call on the
		// result throws.
		return getSQLString();
	}
	
	/**
	 * Generates a SQL column entry for this aggregation function
	 * for the specified column or formula string.
	 * This is done by using the {@link #sqlString}
	 * which contains place-holder formatter directives which are
	 * substituted by this call.
	 * 
	 * @param columnOrFormulaString
	 *            The column string or formula to apply this
	 *            aggregation function to.
	 * @return The formatted SQL string for this column entry
	 */
	public String generateColumn(String columnOrFormulaString) {
		// For DEFAULT the format string is null and String.format throws NullPointerException. For
		// example, SUM with "X" gives "SUM(X)".
		return String.format(this.getSQLString(), columnOrFormulaString);
	}
	
	/**
	 * A simple help method telling whether values being aggregated with this
	 * aggregation function to double. Used for WCA integration because
	 * aggregated values are stored as double, but the original columns are not.
	 */
	public boolean aggregatesToDouble() {
		return this.aggregationResultIsDouble;
	}
}
