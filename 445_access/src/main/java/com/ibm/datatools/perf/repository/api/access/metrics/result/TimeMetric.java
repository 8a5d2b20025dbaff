package com.ibm.datatools.perf.repository.api.access.metrics.result;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Saves metric values for data type Time
 */
public class TimeMetric extends SingleMetric
{

	private static final long	serialVersionUID	= -1493563538483391525L;
	private static final String	COPYRIGHT			= new String(
			"Licensed Materials - Property of Acme\n5724-Y94\n " +
			"Copyright Acme Corp. 2011 All Rights Reserved.\n" +
			"US Government Users Restricted Rights - " +
			"Use, duplication or\n" +
			"disclosure restricted by GSA ADP Schedule " +
			"Contract with\n" +
			"Acme Corp.");
	
	/**
	 * The value is in seconds when created through SingleMetric.createSingleMetric with DataType
	 * Time.
	 */
	Long						value;

	public TimeMetric(Long value, Calendar startTime, Calendar endTime)
	{
		// For a null value, startTime and endTime stay unset as well.
		if (value == null)
			setMetricType(MetricType.NOT_POPULATED);
		else
		{
			this.value = value;
			this.startTime = startTime;	
			this.endTime = endTime;	
			setMetricType(MetricType.VALID);
		}
	}
	
	/**
	 * Constructs a Time metric with no time information
	 * If other types are needed, better use an instance of a class derived from {@link SingleMetric}.
	 * @param value
	 */
	public TimeMetric(Long value)
	{
		if (value == null)
			setMetricType(MetricType.NOT_POPULATED);
		else
		{ 
			this.value = value;
			setMetricType(MetricType.VALID);
		}
	}

	/**
	 * Returns the string representation of this Metric.
	 * In contrast to <code>toString</code>, this method does not return
	 * data type dependent values like single quotes for the string representation of
	 * a StringMetric.
	 * @param locale
	 * 
	 */
	public String getStringRepresentation(Locale locale)
	{
		if (!isValid())
			return super.getStringRepresentation(locale);
		
		// This prints the bare seconds count, for example 2 for a value created from 1500 ms.
		return getNumberValue().toString(); 
	}

	@Override
	public Number getNumberValue()
	{
		return value;
	}
	
	public Object getValue()
	{
		return (getNumberValue());
	}

	/**
	 * The time in the unit given (the metric keeps whole seconds), null where the metric holds none.
	 */
	public Long getTimeValue(TimeUnit unit)
	{
		return value == null ? null : Long.valueOf(unit.convert(value.longValue(), TimeUnit.SECONDS));
	}

	public boolean isSeries()
	{
		return false;
	}


	@Override
	public boolean equals(Object obj) {
		if(!(obj instanceof TimeMetric))
		{
			return false;
		}
		
		if( obj == this )
		{
			return true;
		}

		TimeMetric other = (TimeMetric)obj;
		
		// Two metrics that hold no value are equal.
		return value == null ? other.value == null : value.equals(other.value);

	}


	@Override
	public BigDecimal getValueAsBigDecimal() {
		// This dereferences the value, so it throws NullPointerException on a NOT_POPULATED
		// TimeMetric.
		return new BigDecimal(getNumberValue().longValue());
	}


	public int compareTo(SingleMetric metric) {
		if (metric instanceof TimeMetric)
		{
			// Values are compared numerically. Any non-TimeMetric argument throws
			// UnsupportedOperationException.
			Long v1 = getNumberValue().longValue();
			Long v2 = ((TimeMetric)metric).getNumberValue().longValue();
			return v1.compareTo(v2);
		}
		else throw new UnsupportedOperationException();
	}
	
	public DataType getDataType()
	{
		return DataType.Time;
	}

}
