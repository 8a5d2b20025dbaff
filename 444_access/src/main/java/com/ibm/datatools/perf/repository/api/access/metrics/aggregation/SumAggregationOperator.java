/*
 * Adds up single metrics in an exact BigDecimal running total. aggregate converts that total back
 * to the operator's data type through getBigDecimalAsMetric, so a null data type gives an invalid
 * metric. clone returns a new operator with the same data type and a total of zero.
 */
package com.ibm.datatools.perf.repository.api.access.metrics.aggregation;

import com.ibm.datatools.perf.repository.api.access.metrics.result.DataType;
import com.ibm.datatools.perf.repository.api.access.metrics.result.IMetric;
import com.ibm.datatools.perf.repository.api.access.metrics.result.SingleMetric;

import java.math.BigDecimal;

public class SumAggregationOperator extends SingleMetricAggregationOperator {
	
	private static final String COPYRIGHT = 
"Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
"5724-Y94\n " + //$NON-NLS-1$
"Copyright Example Vendor 2011 All Rights Reserved.\n" + //$NON-NLS-1$
"US Government Users Restricted Rights - Use, duplication or\n" + //$NON-NLS-1$
"disclosure restricted by GSA ADP Schedule Contract with\n" + //$NON-NLS-1$
"Example Vendor."; //$NON-NLS-1$

	/**
	 * Starts at zero, so aggregate with nothing added encodes 0.
	 */
	private BigDecimal sum = null;

	public SumAggregationOperator(DataType dataType) {
		super(dataType);
		sum = new BigDecimal(0);
	}
	
	/**
	 * Add a metric which can be summed together with the other metrics, added via
	 * {@link #addMetric(IMetric, OperatorInfo)}.
	 */
	public void addMetric(IMetric metric, OperatorInfo oInfo) {
		if (metric.isSeries()){
			throw new UnsupportedOperationException();
		}else{
        	SingleMetric singleMetric = (SingleMetric) metric;
			// The total stays a BigDecimal while adding and is narrowed to the data type only in
			// aggregate.
			sum = sum.add(singleMetric.getValueAsBigDecimal());
		}
	}
	
	public IMetric aggregate() {
		return getBigDecimalAsMetric(sum);
	}
	
	public SumAggregationOperator clone(){
		// The accumulated sum is not carried over, so the clone starts empty.
		return new SumAggregationOperator(this.getDataType());
	}

}
