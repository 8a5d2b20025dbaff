package com.ibm.datatools.perf.repository.api.access.metrics.aggregation;

import com.ibm.datatools.perf.repository.api.access.metrics.result.DataType;
import com.ibm.datatools.perf.repository.api.access.metrics.result.IMetric;
import com.ibm.datatools.perf.repository.api.access.metrics.result.SingleMetric;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * <p>
 * Aggregation operator which aggregates to the average of all included values;
 * </p>
 */
public class AverageAggregationOperator extends SingleMetricAggregationOperator {

    private static final String COPYRIGHT = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
        + "5724-Y94\n" //$NON-NLS-1$
        + " Copyright IBM Corp. 2011 All Rights Reserved.\n" //$NON-NLS-1$
        + "US Government Users Restricted Rights - Use, duplication or\n" //$NON-NLS-1$
        + "disclosure restricted by GSA ADP Schedule Contract with\n" //$NON-NLS-1$
        + "IBM Corp."; //$NON-NLS-1$

    /**
     * The sum of the added values
     */
    private BigDecimal sum = null;

    /**
     * The number of added values
     */
    private int count;

    /**
     * <p>
     * Creates a new {@link AverageAggregationOperator} instance
     * </p>
     */
    public AverageAggregationOperator() {
        // The result is always reported as Double, whatever type the inputs have.
        super(DataType.Double);

        sum = new BigDecimal(0);
        count = 0;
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
        if (!metric.isSeries()) {
            // Sums in BigDecimal so no precision is lost while adding. Series metrics are rejected
            // below.
            this.sum = this.sum.add(((SingleMetric) metric).getValueAsBigDecimal());
            this.count++;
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
        if (count != 0) {
            // Divides with DECIMAL64 (16 digits); without a MathContext, a non-terminating
            // quotient such as 10/3 would throw. Example: sum 10, count 3 gives 3.333333333333333.
            return this.getBigDecimalAsMetric(this.sum.divide(new BigDecimal(count), MathContext.DECIMAL64));
        }
        // With no values added, the result is a null-valued metric rather than zero.
        return this.getBigDecimalAsMetric(null);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.ibm.datatools.perf.repository.api.access.metrics.aggregation.SingleMetricAggregationOperator
     * #clone()
     */
    @Override
    public AverageAggregationOperator clone() {
        // Returns a fresh, empty operator of the same kind, not a copy of the accumulated state.
        return new AverageAggregationOperator();
    }
}
