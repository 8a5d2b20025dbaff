package com.ibm.datatools.perf.repository.api.access.metrics.definitions;

/**
 * Denotes the position where the formula should apply in relation to the aggregation steps.
 * 
 */
public enum MetricAggregationFormulaPosition {
	/**
	 * Metric formulas will be applied before any aggregation.
	 */
	FORMULA_FIRST,
	/**
	 * Metric formulas will be applied before the last aggregation step.
	 * Which means metric formulas will be applied for each parallel partition elem but after the aggregation of statements.
	 */
	FORMULA_BEFORE_GLOBAL,
	/**
	 * Metric formula will be applied as last step after all aggregations.
	 */
	FORMULA_LAST;
}
