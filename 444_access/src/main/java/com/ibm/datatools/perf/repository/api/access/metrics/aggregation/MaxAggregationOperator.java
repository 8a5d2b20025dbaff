/*
 * Keeps the largest single metric seen so far by comparing each new metric with the current one
 * through SingleMetric.compareTo, and aggregate returns that metric object itself. Series metrics
 * are rejected with UnsupportedOperationException. Info is not read, so callers may pass null.
 * With no metric added, aggregate returns null.
 */
package com.ibm.datatools.perf.repository.api.access.metrics.aggregation;

import com.ibm.datatools.perf.repository.api.access.metrics.result.IMetric;
import com.ibm.datatools.perf.repository.api.access.metrics.result.SingleMetric;

/**
 * <p>
 * Aggregation operator which aggregates to the maximum of all included values;
 * </p>
 */
public class MaxAggregationOperator extends SingleMetricAggregationOperator {

    private static final String COPYRIGHT = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
        + "5724-Y94\n" //$NON-NLS-1$
        + " Copyright IBM Corp. 2011 All Rights Reserved.\n" //$NON-NLS-1$
        + "US Government Users Restricted Rights - Use, duplication or\n" //$NON-NLS-1$
        + "disclosure restricted by GSA ADP Schedule Contract with\n" //$NON-NLS-1$
        + "IBM Corp."; //$NON-NLS-1$

    /**
     * the maximum
     */
    private IMetric max;

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.ibm.datatools.perf.repository.api.access.metrics.aggregation.IMetricAggregationOperator
     * #addMetric
     * (com.ibm.datatools.perf.repository.api.access.metrics.result.IMetric,
     * com.ibm.datatools.perf.repository.api.access.metrics.aggregation.OperatorInfo)
     */
    @Override
    public void addMetric(IMetric metric, OperatorInfo info) {
        if (!metric.isSeries()) {
            // The first metric added becomes the maximum without any comparison.
            if (this.max == null) {
                this.max = metric;
            } else {
                int i = ((SingleMetric) this.max).compareTo((SingleMetric) metric);
                // A negative result means the current maximum is smaller, so the new metric
                // replaces it; on a tie the earlier metric is kept, e.g. values 3, 7, 7 keep the
                // first 7.
                if (i < 0) {
                    this.max = metric;
                }
            }
        } else {
            throw new UnsupportedOperationException();
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.ibm.datatools.perf.repository.api.access.metrics.aggregation.IMetricAggregationOperator
     * #aggregate()
     */
    @Override
    public IMetric aggregate() {
        return this.max;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.ibm.datatools.perf.repository.api.access.metrics.aggregation.SingleMetricAggregationOperator
     * #clone()
     */
    @Override
    public MaxAggregationOperator clone() {
        // Returns a fresh operator with no maximum rather than copying the current one, so each
        // clone starts empty.
        return new MaxAggregationOperator();
    }
}
