package com.ibm.datatools.perf.repository.api.access.metrics.aggregation;

import com.ibm.datatools.perf.repository.api.access.metrics.result.IMetric;

/**
 * <p>
 * Interface for metric aggregation operators
 * </p>
 */
public interface IMetricAggregationOperator {
	
    /**
     * <p>
     * Adds the given metric to the aggregation
     * </p>
     *
     * @param metric the metric to add to the aggregation
     * @param info the info about this metric
     */
    public void addMetric(IMetric metric, OperatorInfo info);

    /**
     * <p>
     * Aggregates the values
     * </p>
     *
     * @return {@link IMetric} representing the aggregated results inside this operator
     */
    public IMetric aggregate();
}
