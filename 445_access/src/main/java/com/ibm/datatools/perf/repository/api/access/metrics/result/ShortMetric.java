package com.ibm.datatools.perf.repository.api.access.metrics.result;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Locale;

/**
 * This class represents a number metric. Values can be accessed as {@link java.lang.Number}.
 * 
 */
public class ShortMetric extends SingleMetric {

	private static final long serialVersionUID = -7274533506724980764L;
	private static final String COPYRIGHT =
		new String("Licensed Materials - Property of IBM"+ "\n"+"5724-Y94" +"\n"+ " Copyright IBM Corp. 2011 All Rights Reserved." + "\n"+
			"US Government Users Restricted Rights - Use, duplication or" +"\n"+
			"disclosure restricted by GSA ADP Schedule Contract with"+"\n"+"IBM Corp.");
	
	Short value;

	/**
	 * Create an metric containing a number.
	 * @param value The numeric value
	 * @param startTime
	 * @param endTime
	 */
	public ShortMetric(Short value, Calendar startTime, Calendar endTime) {
		// A null value leaves the metric NOT_POPULATED and also drops the start and end times, so
		// an unpopulated metric never carries a time range.
		if(value == null) {
			setMetricType(MetricType.NOT_POPULATED);
		} else {
			this.value = value;
			this.startTime = startTime;
			this.endTime = endTime;
			setMetricType(MetricType.VALID);
		}
	}
	
	public ShortMetric(Short value) {
		if(value == null) {
			setMetricType(MetricType.NOT_POPULATED);
		} else {
			this.value = value;
			setMetricType(MetricType.VALID);
		}
	}

	@Override
	public String getStringRepresentation(Locale locale) {
		// Unpopulated metrics have a null value, so the base representation is used instead of
		// dereferencing it.
		if(!isValid())
			return super.getStringRepresentation(locale);
		return value.toString();
	}

	@Override
	public Number getNumberValue() {
		return value;
	}

	@Override
	public Object getValue() {
		return getNumberValue();
	}

	@Override
	public boolean isSeries() {
		return false;
	}

	@Override
	public boolean equals(Object obj) {
		if(!(obj instanceof ShortMetric))
			return false;
		if (obj == this)
			return true;
        ShortMetric other = (ShortMetric) obj;
		// Only the number is compared, not the times. On an unpopulated metric value is null and
		// it equals only another unpopulated metric.
		return value == null ? other.value == null : value.equals(other.value);
	}

	@Override
	public BigDecimal getValueAsBigDecimal() {
		return new BigDecimal(getNumberValue().shortValue());
	}

	@Override
	public int compareTo(SingleMetric metric) {
		if(metric instanceof ShortMetric) {
			// Only two ShortMetric instances can be ordered; any other SingleMetric type throws,
			// so a sorted map must not mix metric types.
			Short  thisValue = getNumberValue().shortValue(), otherValue = ((ShortMetric)metric).getNumberValue().shortValue();
			return thisValue.compareTo(otherValue);
		}
		throw new UnsupportedOperationException();
	}

	@Override
	public DataType getDataType() {
		return DataType.Short;
	}

}
