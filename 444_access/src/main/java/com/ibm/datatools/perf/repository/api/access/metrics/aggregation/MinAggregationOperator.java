package com.ibm.datatools.perf.repository.api.access.metrics.aggregation;

import com.ibm.datatools.perf.repository.api.access.metrics.result.IMetric;
import com.ibm.datatools.perf.repository.api.access.metrics.result.SingleMetric;

/**
 * Determine the minimum value of all metrics added via {@link #addMetric(IMetric, OperatorInfo)}.
 * The aggregated value is the smallest metric added.
 * <br><br>
 * IMPORTANT:<br>
 * This aggregation operator works on aggregated metrics. Thus only SingleMetrics can be added. If
 * a series is added via {@link #addMetric(IMetric, OperatorInfo)} an UnsupportedOperationException
 * is thrown.
 */
public class MinAggregationOperator extends SingleMetricAggregationOperator {

	private static final String COPYRIGHT = 
"Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
"5724-Y94\n " + //$NON-NLS-1$
"Copyright Example Vendor 2011 All Rights Reserved.\n" + //$NON-NLS-1$
"US Government Users Restricted Rights - Use, duplication or\n" + //$NON-NLS-1$
"disclosure restricted by GSA ADP Schedule Contract with\n" + //$NON-NLS-1$
"Example Vendor."; //$NON-NLS-1$
	
	/**
	 * Stays null until the first metric is added, so aggregate() returns null when nothing was
	 * added.
	 */
	private IMetric min = null;
	
	public MinAggregationOperator() {
		super();
	}
	
	/**
	 * Add a metric to determine the minimum value from all added metrics.
	 */
	public void addMetric(IMetric metric, OperatorInfo oInfo) {
		
		// a series can't be aggregated, thus an exception is thrown
		if (metric.isSeries()){
			throw new UnsupportedOperationException();
		}
		
		if(min == null) {
			min = metric;
		} else {
			// Both casts hold because series were rejected above; a positive result means the
			// stored minimum is larger than the new metric.
			int result = ((SingleMetric)min).compareTo(((SingleMetric)metric));
			
			// Only a strictly smaller metric replaces the stored one, so on ties the metric added
			// first is kept.
			if(result > 0)
				min = metric;
		}
	}
	
	public IMetric aggregate() {
		return min;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public MinAggregationOperator clone(){
		// Returns a fresh operator with no minimum, so the accumulated state is never carried over
		// into the clone.
		return new MinAggregationOperator();
	}
	
}
