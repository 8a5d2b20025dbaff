package com.ibm.datatools.perf.repository.api.access.metrics.aggregation;

import com.ibm.datatools.perf.repository.api.access.metrics.result.DataType;
import com.ibm.datatools.perf.repository.api.access.metrics.result.IMetric;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Set;

/**
 * <p>
 * This metric aggregation operator returns the number of different aggregated values;
 * </p>
 */
public class CountDistinctAggregationOperator extends SingleMetricAggregationOperator {

    private static final String COPYRIGHT = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
    + "5724-Y94\n" //$NON-NLS-1$
    + " Copyright IBM Corp. 2011 All Rights Reserved.\n" //$NON-NLS-1$
    + "US Government Users Restricted Rights - Use, duplication or\n" //$NON-NLS-1$
    + "disclosure restricted by GSA ADP Schedule Contract with\n" //$NON-NLS-1$
    + "IBM Corp."; //$NON-NLS-1$
    
    /**
     * the distinct value set
     */
    private Set<IMetric> distinctMetricSet = new HashSet<IMetric>();
    
    /**
     * <p>
     * Creates a new {@link CountDistinctAggregationOperator} instance
     * </p>
     */
    public CountDistinctAggregationOperator() {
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
        // Distinctness depends on the equals and hashCode of the metric implementation; equal
        // metrics added twice count once.
        this.distinctMetricSet.add(metric);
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
        // An empty set yields 0.
        return this.getBigDecimalAsMetric(new BigDecimal(this.distinctMetricSet.size()));
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.ibm.datatools.perf.repository.api.access.metrics.aggregation.SingleMetricAggregationOperator
     * #clone()
     */
    @Override
    public CountDistinctAggregationOperator clone() {
        // Returns a fresh operator with an empty set.
        return new CountDistinctAggregationOperator();
    }
}
