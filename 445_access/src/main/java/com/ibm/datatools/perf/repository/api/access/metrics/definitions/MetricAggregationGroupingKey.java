package com.ibm.datatools.perf.repository.api.access.metrics.definitions;

/**
 * Aggregation key options for a grouping of metrics with the same parent key. 
 */
public enum MetricAggregationGroupingKey {
	/** Take the first key for aggregation. */
	KEYS,
	/** Take the parent key for the aggregation. */
	PARENTKEYS,
	/** Take all elemts as a single object, ignoring the keys. */
	DATABASE,
	/** Do not group but accumulate results over all programs and rows. */
	NONE;	
}
