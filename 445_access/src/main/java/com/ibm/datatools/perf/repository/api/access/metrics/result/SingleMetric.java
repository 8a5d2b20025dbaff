package com.ibm.datatools.perf.repository.api.access.metrics.result;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * A SingleMetric is a metric which has a single value because of aggregation or
 * because the metric itself has only one sample.
 * 
 * It has a timestamp indicating the lower bound of the interval for which the
 * value was computed.
 * 
 */
public class SingleMetric implements IMetric, Serializable, Comparable<SingleMetric> {

	private static final long			serialVersionUID	= 5333799553939322114L;
	private boolean						aggregatedKeyValue	= false;
	
	private static final double I_C_VALUE = 1.00E-270;
	private static final String			COPYRIGHT			= new String(
			"Licensed Materials - Property of Acme\n5724-Y94\n " +
			"Copyright Acme Corp. 2011 All Rights Reserved.\n" +
			"US Government Users Restricted Rights - " +
			"Use, duplication or\n" +
			"disclosure restricted by GSA ADP Schedule " +
			"Contract with\n" +
			"Acme Corp.");

	protected Calendar					startTime;
	protected Calendar					endTime;
	private MetricType				metricType			=	MetricType.NOT_POPULATED;
	
	protected static final String QUOTE = "'"; 

	public static SingleMetric createSingleMetric(Object value, DataType dataType)
	{
		return createSingleMetric(value, dataType, null, null);
	}
	
	/**
	 * 	Depending on the given dataType, an instance of a Metric subclass is returned.
	 *	This is useful if no type-specific handling is necessary.
	 * 
	 * @param value
	 * @param dataType
	 * @param startTime set to null if it does not apply or if it isn't known (only endTime is set in this case)
	 * @param endTime if it isn't set, the considered time interval starts at startTime until now.
	 * @return
	 */
	public static SingleMetric createSingleMetric(Object value, DataType dataType, Calendar startTime, Calendar endTime)
	{
		// Create an invalid metric directly,
		// i.e. certain string metrics do not have a value, but have a valid string representation
		// that should go into tree as a "leaf".  These strings should be converted to the metric type
		// and the appropriate invalid metric should be generated during read time.
		if(value instanceof String)
		{
			// A String that names a MetricType becomes an invalid metric of that type, whatever
			// the dataType is. Any other string falls through to the dataType switch.
			try{
				return createInvalidMetric((String)value, startTime, endTime);
			}
			catch(IllegalArgumentException e){
				// not an invalid-metric representation, continue with the normal handling
			}
			
		}
		
		// tiny positive values mark a calculation error
		if(value instanceof Number)
		{
			double dvalue = ((Number)value).doubleValue();
			// Any positive value below I_C_VALUE (1.00E-270) becomes a CALCULATION_ERROR metric.
			// Zero and negative values pass through, so 0.0 stays a valid value.
			if(dvalue>0 && dvalue<I_C_VALUE)
			{
				return createInvalidMetric(MetricType.CALCULATION_ERROR, startTime, endTime);	
			}
		}
		
		// Null is checked only after the String and Number tests, and neither of those matches
		// null, so a null value always yields NOT_POPULATED.
		if(value == null)
		{
			return createInvalidMetric(MetricType.NOT_POPULATED, startTime, endTime);
		}
		
		switch (dataType)
		{
			case Double:
				if (value instanceof Number)
					return new DoubleMetric(((Number) value).doubleValue(), startTime, endTime);

				throw new IllegalArgumentException("Cannot create a metric of type " + dataType
						+ " for non-Double data: " + value);

			// Only Integer is accepted here. Long, Short or Byte values throw, even though they
			// would fit.
			case Integer:
				if (value instanceof Integer)
					return new IntegerMetric(((Number) value).intValue(), startTime, endTime);

				throw new IllegalArgumentException("Cannot create a metric of type " + dataType
						+ " for non-Integer data: " + value);
			
			case Short:
				// An Integer is accepted only when it lies within the short range; any other
				// Integer is rejected.
				if (value instanceof Byte
						|| value instanceof Short
						|| (value instanceof Integer
								&& ((Integer) value).intValue() == ((Integer) value).shortValue()))
					return new ShortMetric(((Number) value).shortValue(), startTime, endTime);

				throw new IllegalArgumentException("Cannot create a metric of type " + dataType
						+ " for non-Short data: " + value);
				
			case Long:
				// A BigInteger beyond the long range is truncated to its low 64 bits by
				// longValue().
				if (value instanceof Long
						|| value instanceof BigInteger)
					return new LongMetric(((Number) value).longValue(), startTime, endTime);
				else if (value instanceof BigDecimal
						|| value instanceof Double)
				{
					// Math.round rounds to the nearest long, half up. For example 2.5 gives 3,
					// -2.5 gives -2 and -2.7 gives -3.
					Double doubleValue = ((Number) value).doubleValue();
					return new LongMetric(Math.round(doubleValue), startTime, endTime);
				}
				else
					throw new IllegalArgumentException("Cannot create a metric of type " + dataType
						+ " for non-Long data: " + value);

			case String:
				if (value instanceof String)
					return new StringMetric((String)value, startTime, endTime);

				throw new IllegalArgumentException("Cannot create a metric of type " + dataType
						+ " for non-String data: " + value);

			case Date:
				// A Timestamp gets its own message pointing to Calendar, so callers must convert
				// it before passing it in.
				if (value instanceof Calendar)
					return new DateMetric((Calendar)value, startTime, endTime);
				else if (value instanceof Timestamp)
					throw new IllegalArgumentException("Cannot create a metric of type " + dataType
							+ " for sql.Timestamp data: " + value
							+ ". Use Calendar objects instead.");

				throw new IllegalArgumentException("Cannot create a metric of type " + dataType
							+ " for non-Date data: " + value);

			case Unknown:
				return generateUnknownMetric(value, startTime, endTime);

			case Time:
				if (value instanceof Number)
				{	// convert the time value from milliseconds to seconds
					// The input is taken as milliseconds and stored as whole seconds, rounded half
					// up. For example 1499 gives 1 and 1500 gives 2.
					double unroundedTimeValue = (((Number)value).doubleValue())/1000;
					Long roundedTimeValue = Math.round(unroundedTimeValue);
					return new TimeMetric(roundedTimeValue, startTime, endTime);					
				}
				else
					throw new IllegalArgumentException("Cannot create a metric of type " + dataType
						+ " for non-Time data: " + value);
				
			default:
				throw new IllegalArgumentException("DataType " + dataType + " not supported.");
		}
	}

	/**
	 * Maps a value to a metric by its Java class when no DataType is given. Unsupported classes
	 * give NOT_POPULATED instead of throwing, and only Timestamp throws.
	 */
	private static SingleMetric generateUnknownMetric(Object value, Calendar startTime, Calendar endTime) {
		if (value instanceof String)
			return new StringMetric((String)value, startTime, endTime);
		else if (value instanceof Byte
				|| value instanceof Short)
			return new ShortMetric(((Number) value).shortValue(), startTime, endTime);
		else if (value instanceof Integer)
		{
				return new IntegerMetric(((Number) value).intValue(), startTime, endTime);
		}
		else if (value instanceof Long
				|| value instanceof BigInteger)
		{
				return new LongMetric(((Number) value).longValue(), startTime, endTime);
		}
		else if (value instanceof Double
				|| value instanceof Float)
			return new DoubleMetric(((Number) value).doubleValue(), startTime, endTime);
		else if (value instanceof BigDecimal)
		{
			// Ask if there is a loss of precision
			if (((BigDecimal) value).longValue() != ((BigDecimal) value).doubleValue())
				return new DoubleMetric(((BigDecimal) value).doubleValue(), startTime, endTime);
			else
				return new LongMetric(((BigDecimal) value).longValue(), startTime, endTime);
		}
		else if (value instanceof Calendar)
		{
			return new DateMetric((Calendar)value, startTime, endTime);
		}
		else if (value instanceof Timestamp)
			throw new IllegalArgumentException("Cannot create a metric for sql.Timestamp data: " + value
						+ ". Use Calendar objects instead.");
		
		// create a not populated invalid metric for unsupported values
		return createInvalidMetric(startTime, endTime);
	}
	
	public static SingleMetric createInvalidMetric(MetricType metricType, Calendar startTime, Calendar endTime)
	{
		SingleMetric singleMetric = new SingleMetric();
		singleMetric.setMetricType(metricType);
		singleMetric.setStartTime(startTime);
		singleMetric.setEndTime(endTime);
		
		return singleMetric;
	}
	
	public static SingleMetric createInvalidMetric(Calendar startTime, Calendar endTime)
	{
		return createInvalidMetric(MetricType.NOT_POPULATED, startTime, endTime);
	}
	
	public static SingleMetric createInvalidMetric()
	{
		return createInvalidMetric(null, null);
	}
	
	/**
	 * Throws IllegalArgumentException unless the string is accepted by
	 * MetricType.isValidStringRepresenation. createSingleMetric relies on this exception to fall
	 * back to normal handling.
	 */
	public static SingleMetric createInvalidMetric(String invalidStringRepresentation, Calendar startTime, Calendar endTime)
	{
		if(!MetricType.isValidStringRepresenation(invalidStringRepresentation))
		{
			throw new IllegalArgumentException("cannot create an invalid metric with this string representation: "+
					invalidStringRepresentation);
		}
		
		MetricType metricType = null;
		for (MetricType type : MetricType.values())
		{
			if (type != MetricType.VALID && invalidStringRepresentation.equals(type.getStringRepresenation()))
				metricType = type;
		}
		if (metricType == null)
			metricType = MetricType.valueOf(invalidStringRepresentation);
		
		return createInvalidMetric(metricType, startTime, endTime);
	}
		
	
	/** Returns whether this single metric is a key value of a metric that is also used for
	 * series metrics.
	 */
	public boolean isAggregatedKeyValue() {
		return aggregatedKeyValue;
	}
	
	/**
	 * Tries to return a Number even if the underlying data type is not a numeric type
	 */
	public Number getNumberValue()
	{
		return null;
	}

	/**
	 * Tries to return a String even if the underlying data type is not a String type
	 */
	public String getStringValue()
	{
		return null;
	}

	/**
	 * Returns a Calendar, if the underlying data type is a date.
	 * 
	 * @return
	 */
	public Calendar getCalendarValue()
	{
		return null;
	}
	
	/**
	 * Return the underlying value of the DataType of this instance
	 * @return
	 */
	public Object getValue()
	{
		return null;
	}
	
	/**
	 * Return the SQL representation of the underlying value of the DataType of this instance.
	 * By default this is the value returned by {@link #getValue()}.
	 * 
	 * @return
	 */
	public Object getSqlTypeValue()
	{
		return getValue();
	}
	

	/**
	 * Returns the string representation of this Metric.
	 * In contrast to <code>toString</code>, this method does not return
	 * data type dependend values like single quotes for the string repesentation of
	 * a StringMetric.
	 * @param locale
	 * 
	 */
	public String getStringRepresentation(Locale locale)
	{
		// This call has no effect on the result, but it throws NullPointerException when locale is
		// null.
		locale.getCountry();
		// The base class carries no value, so its representation is the MetricType text alone.
		return metricType.getStringRepresenation();
	}

	public boolean isSeries()
	{
		return false;
	}
	
	/**
	 * Checks whether this single metric is valid and holds a meaningful value.
	 * 
	 * @return
	 */
	public boolean isValid()
	{
		// Subclass constructors set VALID only when they get a non-null value.
		return metricType.equals(MetricType.VALID);
	}

	public String toString()
	{
		if (!isValid())
		{
			return metricType.getStringRepresenation();
		}

		return getStringRepresentation(Locale.getDefault());
	}
	
	public String toStringWithTimeInformation()
	{
		return toString() + getTimeRepresenation(Locale.getDefault());
	}

	
	/**
	 * Returns the start and end time as "[start,end] " for valid metrics, or an empty string otherwise.
	 * @param locale
	 * @return
	 */
	private String getTimeRepresenation(Locale locale) {
		StringBuffer buf = new StringBuffer();
		if(isValid()){
			// Times are formatted with SHORT date and time styles of the given locale. A null
			// bound is printed as the NOT_POPULATED text.
			DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, locale);
			buf.append('[');
			if(getStartTime()!=null){
				buf.append(dateFormat.format(getStartTime().getTime()));
			}
			else{
				buf.append(MetricType.NOT_POPULATED.getStringRepresenation());
			}
			buf.append(',');
			if(getEndTime()!=null){
				buf.append(dateFormat.format(getEndTime().getTime()));
			}
			else{
				buf.append(MetricType.NOT_POPULATED.getStringRepresenation());
			}
			buf.append(']');
			buf.append(' ');
		}
		
		return buf.toString();
	}


	public BigDecimal getValueAsBigDecimal() {
		return null;
	}


	public int compareTo(SingleMetric metric) {
		// Only subclasses define an order. Sorting a collection that holds base-class instances
		// throws.
		throw new UnsupportedOperationException();
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean equals(Object o)
	{
		if (o instanceof SingleMetric)
			return ((SingleMetric)o).toString().equals(toString());
		return super.equals(o);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public int hashCode() {
		int hc = 1;
		if (getValue() != null)
			hc = getValue().hashCode();
		return hc;
	}

	/**
	 * see {@link IMetric#getEndTime() }
	 */
	public Calendar getEndTime()
	{
		return this.endTime;
	}

	/**
	 * see {@link IMetric#getStartTime() }
	 */
	public Calendar getStartTime()
	{
		return this.startTime;
	}
	
	/**
	 * see {@link IMetric#getMetricType() }
	 */
	public MetricType getMetricType()
	{
		return this.metricType;
	}
	
	/**
	 * This method exists for subclasses. External users should not change or depend on MetricType.
	 */
	public void setMetricType(MetricType metricType)
	{
		this.metricType = metricType;
	}
	
	public void setEndTime(Calendar endTime)
	{
		this.endTime = endTime;
	}
	
	public void setStartTime(Calendar startTime)
	{
		this.startTime = startTime;
	}

	public DataType getDataType()
	{
		return DataType.Unknown;
	}

	public boolean isHistogram()
	{
		return false;
	}
}
