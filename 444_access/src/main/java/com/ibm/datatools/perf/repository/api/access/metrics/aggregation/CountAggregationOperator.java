package com.ibm.datatools.perf.repository.api.access.metrics.aggregation;

import com.ibm.datatools.perf.repository.api.access.metrics.result.DataType;
import com.ibm.datatools.perf.repository.api.access.metrics.result.IMetric;

import java.math.BigDecimal;

/**
 * <p>
 * This metric aggregation operator returns the number of aggregated values how
 * often the addMetric() method was called;
 * </p>
 */
public class CountAggregationOperator extends SingleMetricAggregationOperator {

    private static final String COPYRIGHT = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
        + "5724-Y94\n" //$NON-NLS-1$
        + " Copyright IBM Corp. 2011 All Rights Reserved.\n" //$NON-NLS-1$
        + "US Government Users Restricted Rights - Use, duplication or\n" //$NON-NLS-1$
        + "disclosure restricted by GSA ADP Schedule Contract with\n" //$NON-NLS-1$
        + "IBM Corp."; //$NON-NLS-1$

    /**
     * the counter
     */
    private int count = 0;

    /**
     * <p>
     * Creates a new {@link CountAggregationOperator} instance
     * </p>
     */
    public CountAggregationOperator() {
        // The result is reported as Integer.
        super(DataType.Integer);
    }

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
        // Counts every call, including series and null-valued metrics; the metric itself is never
        // inspected.
        this.count++;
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
        // Zero calls yields 0, not null.
        return this.getBigDecimalAsMetric(new BigDecimal(this.count));
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.ibm.datatools.perf.repository.api.access.metrics.aggregation.SingleMetricAggregationOperator
     * #clone()
     */
    @Override
    public CountAggregationOperator clone() {
        // Returns a fresh operator with the count back at zero.
        return new CountAggregationOperator();
    }
}
