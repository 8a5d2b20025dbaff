/*
 * Computes a rate per minute for single metrics. Each addMetric adds the metric's value to a
 * running BigDecimal sum and the info's time span in milliseconds to a running total. aggregate
 * divides the sum by that total expressed in minutes. Series metrics are rejected, and a zero
 * total yields the metric built from null.
 */
package com.ibm.datatools.perf.repository.api.access.metrics.aggregation;

import com.ibm.datatools.perf.repository.api.access.metrics.result.DataType;
import com.ibm.datatools.perf.repository.api.access.metrics.result.IMetric;
import com.ibm.datatools.perf.repository.api.access.metrics.result.SingleMetric;

import java.math.BigDecimal;
import java.math.MathContext;

public class AveragePerMinuteAggregationOperator extends SingleMetricAggregationOperator {

    private static final String COPYRIGHT = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
        + "5724-Y94\n" //$NON-NLS-1$
        + " Copyright IBM Corp. 2011 All Rights Reserved.\n" //$NON-NLS-1$
        + "US Government Users Restricted Rights - Use, duplication or\n" //$NON-NLS-1$
        + "disclosure restricted by GSA ADP Schedule Contract with\n" //$NON-NLS-1$
        + "IBM Corp."; //$NON-NLS-1$

    private BigDecimal sum = new BigDecimal(0);
    /**
     * Total of the time spans reported by each added metric's OperatorInfo, so info must not be
     * null when a metric is added here.
     */
    private long milliseconds = 0;

    public AveragePerMinuteAggregationOperator() {
        super(DataType.Double);
    }

    @Override
    public void addMetric(IMetric metric, OperatorInfo info) {
        if (!metric.isSeries()) {
            this.sum = this.sum.add(((SingleMetric) metric).getValueAsBigDecimal());
            long millis = info.getTimeInfo();
            this.milliseconds = this.milliseconds + millis;
        } else {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public IMetric aggregate() {
        
        // Converts milliseconds to minutes: 150000 ms gives 2.5 minutes, so a sum of 10 yields 4
        // per minute, and the check below avoids dividing by zero.
        double minutes = milliseconds / (60.0*1000);
        if(minutes != 0){
            return this.getBigDecimalAsMetric(this.sum.divide(new BigDecimal(minutes), MathContext.DECIMAL64));
        } else {
            return this.getBigDecimalAsMetric(null);
        }
    }

    @Override
    public AveragePerMinuteAggregationOperator clone() {
        return new AveragePerMinuteAggregationOperator();
    }

}
