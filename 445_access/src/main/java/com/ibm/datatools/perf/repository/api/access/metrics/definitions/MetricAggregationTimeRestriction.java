package com.ibm.datatools.perf.repository.api.access.metrics.definitions;

/**
 * Time-based restriction on the aggregation of a metric.
 * This restriction describes what part of the time frame is
 * included in the aggregation function.
 */
public enum MetricAggregationTimeRestriction {
	
	/** A simple timeframe. */
	TIMEFRAME,
	/** The latest value in a time series. */
	LATEST
	;

}
