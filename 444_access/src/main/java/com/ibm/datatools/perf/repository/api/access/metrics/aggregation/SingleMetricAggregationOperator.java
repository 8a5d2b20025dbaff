package com.ibm.datatools.perf.repository.api.access.metrics.aggregation;

import com.ibm.datatools.perf.repository.api.access.metrics.result.DataType;
import com.ibm.datatools.perf.repository.api.access.metrics.result.DoubleMetric;
import com.ibm.datatools.perf.repository.api.access.metrics.result.IMetric;
import com.ibm.datatools.perf.repository.api.access.metrics.result.IntegerMetric;
import com.ibm.datatools.perf.repository.api.access.metrics.result.LongMetric;
import com.ibm.datatools.perf.repository.api.access.metrics.result.ShortMetric;
import com.ibm.datatools.perf.repository.api.access.metrics.result.SingleMetric;
import com.ibm.datatools.perf.repository.api.access.metrics.result.TimeMetric;

import java.math.BigDecimal;

/**
 * Abstract class for all aggregation operators that work only on aggregated metrics.
 * Thus only SingleMetrics can be added via {@link #addMetric(IMetric, OperatorInfo)}.
 * If in an implementing class in {@link #addMetric(IMetric, OperatorInfo)} a series is added an UnsupportedOperationException 
 * should be thrown. 
 * <br><br>
 * A SingleMetric is a metric which has one value only. A Series describes a metric
 * with time based values.
 */
public abstract class SingleMetricAggregationOperator implements IMetricAggregationOperator, Cloneable {

	private static final String COPYRIGHT = 
"Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
"5724-Y94\n " + //$NON-NLS-1$
"Copyright Example Vendor 2011 All Rights Reserved.\n" + //$NON-NLS-1$
"US Government Users Restricted Rights - Use, duplication or\n" + //$NON-NLS-1$
"disclosure restricted by GSA ADP Schedule Contract with\n" + //$NON-NLS-1$
"Example Vendor."; //$NON-NLS-1$
	
	/**
	 * Stays null when the no-argument constructor is used, which makes getBigDecimalAsMetric
	 * return an invalid metric for every value.
	 */
	private DataType dataType = null;
	
	public SingleMetricAggregationOperator(DataType dataType) {
		this.dataType = dataType;
	}	
	
	/**
	 * Creates an operator without a data type; {@link #getBigDecimalAsMetric(BigDecimal)}
	 * then returns an invalid metric.
	 */
	public SingleMetricAggregationOperator(){
	}
	
	/**
	 * Adds a {@link SingleMetric}.
	 */
	public abstract void addMetric(IMetric metric, OperatorInfo oInfo);
	
	/**
	 * Aggregates the metrics added via {@link #addMetric(IMetric, OperatorInfo)}.
	 */
	public abstract IMetric aggregate();
	

	/**
	 * Encodes a BigDecimal into a SingleMetric according to <code>this</code>'s DataType.
	 * @param val Value to convert
	 * @return Returns a value according to the DataType of this aggregation operator.
	 */
	public SingleMetric getBigDecimalAsMetric(BigDecimal val)
	{
		// A null value or a missing data type gives an invalid metric instead of an exception.
		if ((val == null) || (dataType == null))
		{
			return SingleMetric.createInvalidMetric();
		}

		if (dataType.equals(DataType.Double))
		{
			return new DoubleMetric(val.doubleValue());
		}

		if (dataType.equals(DataType.Integer))
		{
			// intValue drops any fraction and keeps only the low 32 bits, so a sum beyond the int
			// range wraps; for example 2147483648 becomes -2147483648.
			return new IntegerMetric(val.intValue());
		}

		if (dataType.equals(DataType.Long))
		{
			return new LongMetric(val.longValue());
		}

		if (dataType.equals(DataType.Short))
		{
			// shortValue keeps only the low 16 bits; for example 40000 becomes -25536.
			return new ShortMetric(val.shortValue());
		}

		if (dataType.equals(DataType.Time))
		{
			// Time values are carried as longs, so any fraction is dropped here as well.
			return new TimeMetric(val.longValue());
		}
		// Any data type not listed above also yields an invalid metric.
		return SingleMetric.createInvalidMetric();
	}
	
	/**
	 * @return the dataType
	 */
	public DataType getDataType() {
		return dataType;
	}
	
	public SingleMetricAggregationOperator clone(){
		// Subclasses override this with a fresh instance; this base version returns null.
		return null;
	}
}
