package com.ibm.datatools.perf.repository.api.access.metrics.definitions;

/**
 * Integer codes for METRIC_TYPE; the values are not contiguous, so do not treat them as an ordinal
 * range.
 */
public interface E2EMetricTypeConstants {
	
	/** METRIC_TYPE value of a String metric. */
	public static final int COUNTER_STRING 			= 2;
	/** METRIC_TYPE value of a Time metric. */
	public static final int COUNTER_TIME 			= 6;
	/** METRIC_TYPE value of a Decimal metric. */
	public static final int COUNTER_DECIMAL 		= 10;
	/** METRIC_TYPE value of an Int metric. */
	public static final int COUNTER_INT 			= 5;
	/** METRIC_TYPE value of a Date metric. */
	public static final int COUNTER_DATE 			= 7;

}
