package com.ibm.datatools.perf.repository.api.access.metrics.definitions;

/**
 * The type of result set from an aggregation.
 * 
 */
public enum MetricAggregationResultType {
	/** Create a single metric from a set of e2e metrics. */
	SINGLE_METRIC,
	/** One metric per key with detailed elements per parent key. */
	HISTOGRAM_SERIES,
	/** one metric per key with details per parent key and partition key -> aggregation over statements of each partition separately */
	HISTOGRAM_SERIES_OF_PARTITIONS,
	/** Create a time series for the metric. */
	TIME_SERIES
}
