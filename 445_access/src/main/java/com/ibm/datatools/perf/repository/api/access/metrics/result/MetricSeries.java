/*
 * Holds a series of metric pairs, each key metric mapped to a value metric, plus the start and end
 * time of the series. The public constructor copies the caller's map into a TreeMap and hands it
 * to fillMetricSeries. fillMetricSeries stores the map and times and sets the metric type. Every
 * reader treats a null map as an unpopulated series: iteration is empty, lookups return null and
 * the string form is the type's marker.
 */
package com.ibm.datatools.perf.repository.api.access.metrics.result;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Series of metrics, stored as a sorted map from key metrics to value metrics,
 * together with the start and end time of the series.
 * 
 */
public class MetricSeries implements IMetric {

	private static final String COPYRIGHT =
		new String("Licensed Materials - Property of IBM"+ "\n"+"5724-Y94" +"\n"+ " Copyright IBM Corp. 2011 All Rights Reserved." + "\n"+
			"US Government Users Restricted Rights - Use, duplication or" +"\n"+
			"disclosure restricted by GSA ADP Schedule Contract with"+"\n"+"IBM Corp.");
	
	
	/*package*/ Map<SingleMetric, SingleMetric> metricMap;
	protected Calendar startTime;
	protected Calendar endTime;
	private MetricType metricType;
	
	/**
	 * Copying into a TreeMap sorts the keys by SingleMetric.compareTo. The number metrics here
	 * throw UnsupportedOperationException when compared with another metric class, so keys of
	 * mixed classes fail during putAll.
	 */
	public MetricSeries(Map<SingleMetric, SingleMetric> metricMap, Calendar startTime, Calendar endTime) {
		
		TreeMap<SingleMetric, SingleMetric> treeMap = null;
		if(metricMap != null) {
			treeMap = new TreeMap<SingleMetric, SingleMetric>();
			treeMap.putAll(metricMap);
		}
		
		fillMetricSeries(treeMap, startTime, endTime);
	}
	
	protected MetricSeries() {
		setMetricType(MetricType.NOT_POPULATED);
	}
	
	/**
	 * Subclasses call this to populate a series. A null map leaves the times unset and marks the
	 * series NOT_POPULATED.
	 */
	protected void fillMetricSeries(SortedMap<SingleMetric, SingleMetric> seriesMap, Calendar start, Calendar end) {
		if(seriesMap == null) {
			setMetricType(MetricType.NOT_POPULATED);
		} else {
			this.metricMap = seriesMap;
			this.startTime = start;
			this.endTime = end;
			setMetricType(MetricType.VALID);
		}
	}
	
	public static IMetric createInvalidMetric() {
		MetricSeries metricSeries = new MetricSeries(null, null, null);
		metricSeries.setMetricType(MetricType.NOT_POPULATED);
		return metricSeries;
	}

	/**
	 * Gets an iterator over all key metrics.
	 * @return Iterator of {@link com.ibm.datatools.perf.repository.api.access.metrics.result.SingleMetric}
	 */
	public final Iterator<SingleMetric> getKeyMetricIterator() {
		// An unpopulated series yields an empty iterator rather than null, so callers can loop
		// without a check.
		if(metricMap == null)
			return new HashSet<SingleMetric> ().iterator();
		return metricMap.keySet().iterator();
	}

	/**
	 * Gets a specific metric from the series.
	 * @param keyMetric
	 * @return the metric stored for the key, or <code>null</code> if there is none
	 */
	public final SingleMetric getMetric(final SingleMetric keyMetric) {
		if(metricMap == null)
			return null;		
		return metricMap.get(keyMetric);
	}

	/**
	 * Returns the stored map itself, so changes made through it change this series. It is null
	 * when the series is unpopulated.
	 */
	public final Map<SingleMetric, SingleMetric> getMetricMap() {
		return metricMap;
	}
	
	public boolean isSeries() {
		return true;
	}

	/**
	 * Validity depends only on whether a map is present, not on the stored metric type.
	 */
	public boolean isValid() {
		if(metricMap != null)
			return true;
		else
			return false;
	}

	public String toString() {
		StringBuffer buf = new StringBuffer();
		if(!isValid()) {
			// Returns the type's marker, for example "N/P" for NOT_POPULATED. A valid series
			// prints each pair as " (key , value) " in key order.
			return metricType.getStringRepresenation();
		}
		for(final Iterator<SingleMetric> iter=getKeyMetricIterator(); iter.hasNext();) {
			final SingleMetric keyMetric=iter.next();
			final SingleMetric value=getMetric(keyMetric);

			buf.append(" (");
			buf.append(keyMetric.getStringRepresentation(Locale.getDefault())+" , "+value.getStringRepresentation(Locale.getDefault()));
			buf.append(") ");
		}
		return buf.toString();
	}


	public String toStringWithTimeInformation() {
		return toString()+getTimeRepresenation(Locale.getDefault());
	}

	private String getTimeRepresenation(Locale locale){
		StringBuffer buf=new StringBuffer();

		if (isValid()) {
			// Style 3 is DateFormat.SHORT for both date and time, giving output such as
			// "[start,end] ".
			DateFormat dateFormat=DateFormat.getDateTimeInstance (3,3,locale);
	
			buf.append('[');
			buf.append(dateFormat.format(getStartTime().getTime()));
			buf.append(',');
			buf.append(dateFormat.format(getEndTime().getTime()));
			buf.append(']');
			buf.append(' ');
		}
		return buf.toString();
	}
	
	public Calendar getEndTime() {
		return endTime;
	}

	public Calendar getStartTime() {
		return startTime;
	}

	public MetricType getMetricType() {
		return this.metricType;
	}

	protected void setMetricType(MetricType type) {
		this.metricType = type;
	}
	
	public boolean isHistogram() {
		return false;
	}
}
