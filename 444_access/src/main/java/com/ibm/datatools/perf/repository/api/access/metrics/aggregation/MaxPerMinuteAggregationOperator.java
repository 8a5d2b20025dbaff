/*
 * Finds the highest per-minute rate among buckets. addMetric routes each metric to an
 * AveragePerMinuteAggregationOperator keyed by the info's bucket ID. aggregate feeds each bucket's
 * per-minute result into a MaxAggregationOperator and returns its maximum. The bucket map is the
 * only state and grows with each new bucket ID; with no metric added the result is null.
 */
package com.ibm.datatools.perf.repository.api.access.metrics.aggregation;

import com.ibm.datatools.perf.repository.api.access.metrics.result.DataType;
import com.ibm.datatools.perf.repository.api.access.metrics.result.IMetric;

import java.util.HashMap;
import java.util.Iterator;

/**
 * <p>
 * Aggregation operator which aggregates to the maximum of the per-minute
 * averages of all buckets;
 * </p>
 */
public class MaxPerMinuteAggregationOperator extends SingleMetricAggregationOperator {

    private static final String COPYRIGHT = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
        + "5724-Y94\n" //$NON-NLS-1$
        + " Copyright IBM Corp. 2011 All Rights Reserved.\n" //$NON-NLS-1$
        + "US Government Users Restricted Rights - Use, duplication or\n" //$NON-NLS-1$
        + "disclosure restricted by GSA ADP Schedule Contract with\n" //$NON-NLS-1$
        + "IBM Corp."; //$NON-NLS-1$

    private HashMap<String, AveragePerMinuteAggregationOperator> bucketMap = null;

    public MaxPerMinuteAggregationOperator() {
        super(DataType.Double);
        this.bucketMap = new HashMap<String, AveragePerMinuteAggregationOperator>();
    }

    @Override
    public void addMetric(IMetric metric, OperatorInfo info) {
        String bucketID = info.getBucketID();
        // A HashMap allows a null bucket ID, so metrics without one share a single bucket.
        AveragePerMinuteAggregationOperator avgPerMinuteOp = this.bucketMap.get(bucketID);
        if (avgPerMinuteOp == null) {
            avgPerMinuteOp = new AveragePerMinuteAggregationOperator();
            this.bucketMap.put(bucketID, avgPerMinuteOp);
        }
        avgPerMinuteOp.addMetric(metric, info);

    }

    @Override
    public IMetric aggregate() {
        MaxAggregationOperator maxOperator = new MaxAggregationOperator();
        Iterator<AveragePerMinuteAggregationOperator> it = this.bucketMap.values().iterator();
        while(it.hasNext()){
            AveragePerMinuteAggregationOperator op = it.next();
            // Info is passed as null because the max operator does not read it; e.g. buckets at 4
            // and 6 per minute give 6.
            maxOperator.addMetric(op.aggregate(), null);
        }
        return maxOperator.aggregate();
    }

    @Override
    public MaxPerMinuteAggregationOperator clone() {
        return new MaxPerMinuteAggregationOperator();
    }

}
