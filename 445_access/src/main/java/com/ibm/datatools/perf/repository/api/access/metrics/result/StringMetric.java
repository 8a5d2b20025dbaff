package com.ibm.datatools.perf.repository.api.access.metrics.result;

import java.util.Calendar;
import java.util.Locale;

/**
 * Saves metric values for data type String
 *
 */
public class StringMetric extends SingleMetric
{

	private static final long		serialVersionUID	= -2217498756906431764L;
	private static final String		COPYRIGHT			= new String(
			"Licensed Materials - Property of Acme\n5724-Y94\n " +
			"Copyright Acme Corp. 2011 All Rights Reserved.\n" +
			"US Government Users Restricted Rights - " +
			"Use, duplication or\n" +
			"disclosure restricted by GSA ADP Schedule " +
			"Contract with\n" +
			"Acme Corp.");
	String							value;

	/**
	 * Constructs a String metric.
	 * If other types are needed, better use an instanc of a class derived from {@link SingleMetric}.
	 * @param value
	 * @param startTime a {@link Calendar} representing the time when the metric was retrieved, or the beginning of the interval for which the metric was retrieved, e.g.
	 * a stored summary.
	 * @param endTime a {@link Calendar} representing the end of the interval for which the metric was retrieved, or null.
	 */
	public StringMetric(String value, Calendar startTime, Calendar endTime)
	{
		// For a null value, startTime and endTime are also left unset, so the time interval is
		// lost.
		if (value == null)
			setMetricType(MetricType.NOT_POPULATED);
		else
		{ 
			// The value is trimmed, so " a " and "a" are stored, compared and printed the same.
			this.value = value.trim();
			this.startTime = startTime;
			this.endTime = endTime;	
			setMetricType(MetricType.VALID);
		}
	}
	
	/**
	 * Constructs a String metric with no time information
	 * If other types are needed, better use an instance of a class derived from {@link SingleMetric}.
	 * @param value
	 */
	public StringMetric(String value)
	{
		if (value == null)
			setMetricType(MetricType.NOT_POPULATED);
		else
		{ 
			this.value = value.trim();
			setMetricType(MetricType.VALID);
		}
	}
	
	/**
	 * Returns the string representation of this Metric, enclosed in single quotes.
	 * @param locale
	 * 
	 */
	public String getStringRepresentation(Locale locale)
	{
		if (!isValid())
			return super.getStringRepresentation(locale);
		
		// For example the value abc is rendered as 'abc', while toString() returns abc without
		// quotes.
		return QUOTE + getStringValue() + QUOTE;
	}

	public String toString()
	{
		if (!isValid())
			return super.toString();
		
		return getStringValue();
	}

	/**
	 * Tries to return a String even if the underlying data type is not a String type
	 * 
	 * @return
	 */
	public String getStringValue()
	{
		return value;
	}

	public Object getValue()
	{
		return (getStringValue());
	}

	public boolean isSeries()
	{
		return false;
	}

	@Override
	public boolean equals(Object obj) {
		if(!(obj instanceof StringMetric))
		{
			return false;
		}
		
		if( obj == this )
		{
			return true;
		}

		StringMetric other = (StringMetric)obj;
		
		// A metric built from null has its value unset; it equals only another metric with an unset
		// value.
		return value == null ? other.value == null : value.equals(other.value);

	}

	public int compareTo(SingleMetric metric) {
		if (metric instanceof StringMetric)
		{
			String s1 = getStringValue();
			String s2 = metric.getStringValue();
			// Both values must be non-null. Comparing with a NOT_POPULATED StringMetric throws
			// NullPointerException.
			return s1.compareTo(s2);
		}
		else throw new UnsupportedOperationException();
	}
	
	public DataType getDataType()
	{
		return DataType.String;
	}

}
