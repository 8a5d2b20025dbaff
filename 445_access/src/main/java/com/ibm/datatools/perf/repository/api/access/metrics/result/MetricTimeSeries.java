package com.ibm.datatools.perf.repository.api.access.metrics.result;

import java.util.Calendar;
import java.util.Map;
import java.util.TreeMap;

/**
 * This class represents a Series e.g. for graphs. Values can be accessed iterating over the keys.
 * Metrics are sorted according to their key value.
 * 
 */
public class MetricTimeSeries extends MetricSeries {
	private static final String COPYRIGHT = "Licensed Materials - Property of IBM"+ "\n"+"5724-Y94" +"\n"+ " Copyright IBM Corp. 2011 All Rights Reserved." + "\n"+
	"US Government Users Restricted Rights - Use, duplication or" +"\n"+
	"disclosure restricted by GSA ADP Schedule Contract with"+"\n"+"IBM Corp.";

	/**
	 * Unlike MetricSeries, a null map is not accepted here: putAll throws, so the series is always
	 * VALID. Keys are ordered by their compareTo, which gives time order when the keys are time
	 * metrics.
	 */
	public MetricTimeSeries(Map<SingleMetric, SingleMetric> metricMap, Calendar startTime, Calendar endTime) {
		
		TreeMap<SingleMetric, SingleMetric> treeMap = new TreeMap<SingleMetric, SingleMetric>();
		treeMap.putAll(metricMap);
	
		fillMetricSeries(treeMap, startTime, endTime);
	}
}
