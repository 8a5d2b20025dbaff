package com.ibm.datatools.perf.repository.api.access.metrics.definitions;

/**
 * Utilities class for creating commonly used formulas.
 */
public class E2EMetricTypeUtils {
	@SuppressWarnings("unused")
	private static final String COPYRIGHT =
		"Licensed Materials - Property of ExampleCo\n" + //$NON-NLS-1$
		"5724-Y94\n" + //$NON-NLS-1$
		" Copyright ExampleCo Inc. 2010 All Rights Reserved.\n" + //$NON-NLS-1$
		"US Government Users Restricted Rights - Use, duplication or\n" + //$NON-NLS-1$
		"disclosure restricted by GSA ADP Schedule Contract with\n" + //$NON-NLS-1$
		"ExampleCo Inc."; //$NON-NLS-1$
	
	
	/**
	 * A String that indicates where the aggregation interval
	 * (/period between DB refresh) in minutes is going to be substituted.
	 */
	public static final String AGGREGATION_INTERVAL_IN_MINUTES_SUBSTITUTE = "AGGREGATION_INTERVAL_IN_MINUTES_SUBSTITUTE"; //$NON-NLS-1$
	
	/**
	 * SQL formula to get time difference in minutes given by two <start timestamp>
	 * <end timestamp>.
	 */
	private static final String TIMESTAMP_DIFF_SQL_FORMULA = 
			"BIGINT(" + //$NON-NLS-1$
					"BIGINT(" +  //$NON-NLS-1$
					"DAYS(%1$s) - DAYS(%2$s)" + //$NON-NLS-1$
					") " + //$NON-NLS-1$
					"* 86400 " + //$NON-NLS-1$
					"+ (MIDNIGHT_SECONDS(%1$s) - MIDNIGHT_SECONDS(%2$s))" + //$NON-NLS-1$
					")" + //$NON-NLS-1$
					"/60 + " + AGGREGATION_INTERVAL_IN_MINUTES_SUBSTITUTE;	 //$NON-NLS-1$
	
	/**
	 * Creates a formula for calculating a metric value need to be divided by the interval between two datasets
	 * (e.g. Total I/O wait time would be divided by minutes between two datasets -> avg. IO wait time per minute|)
	 * 
	 * @param fieldNameOrFormula the metric value to be divided
	 * @return the formula as a String
	 */
	public static final String createPerMinuteFormula(String fieldNameOrFormula) {
		// Blank strings are rejected as well as null, though the message mentions only null.
		if(fieldNameOrFormula == null || fieldNameOrFormula.trim().length() == 0) {
			throw new IllegalArgumentException("field name or formula must not be null."); //$NON-NLS-1$
		}
		final StringBuffer buf = new StringBuffer();
		buf.append('(');
		buf.append(fieldNameOrFormula);
		buf.append(')');
		buf.append('/');
		// DOUBLE forces floating-point division; otherwise integer division would truncate the
		// per-minute value.
		buf.append("DOUBLE("); //$NON-NLS-1$
		// The same timestamp column fills both placeholders: %1$s is the latest and %2$s the
		// earliest. The difference is days times 86400 plus the second-of-day difference, divided
		// by 60; for example, one day and 120 seconds gives (86400+120)/60 = 1442 minutes. The
		// interval placeholder is added afterwards so a single sample never divides by zero once
		// it is substituted.
		buf.append(String.format(TIMESTAMP_DIFF_SQL_FORMULA, "MAX(COLLECTION_TIMESTAMP)", "MIN(COLLECTION_TIMESTAMP)")); //$NON-NLS-1$ //$NON-NLS-2$
		buf.append(')');
		return buf.toString();
	}

}
