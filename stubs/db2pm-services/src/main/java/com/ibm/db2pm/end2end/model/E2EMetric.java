// Stand-in for com.ibm.db2pm.end2end.model.E2EMetric of the product maker's performance monitor libraries: one
// end-to-end metric value as the monitor loaded it: a single counter, or a data series (a counter for each key counter),
// which for a response time histogram has the bins as its keys.
package com.ibm.db2pm.end2end.model;

import java.util.LinkedHashMap;
import java.util.Map;

import com.ibm.db2pm.hostconnection.counter.Counter;

public class E2EMetric {

	private final Counter counter;
	private final Map<Counter, Counter> dataSeries;
	private final boolean histogram;

	/** A single value. */
	public E2EMetric(Counter counter) {
		this.counter = counter;
		this.dataSeries = null;
		this.histogram = false;
	}

	/** A data series (a histogram where its keys are bins). */
	public E2EMetric(Map<Counter, Counter> dataSeries, boolean histogram) {
		this.counter = null;
		this.dataSeries = new LinkedHashMap<Counter, Counter>(dataSeries);
		this.histogram = histogram;
	}

	public boolean isSingleMetric() {
		return counter != null;
	}

	public boolean isDataSeries() {
		return dataSeries != null;
	}

	public boolean isHistogram() {
		return histogram;
	}

	public Counter getCounter() {
		return counter;
	}

	public Map<Counter, Counter> getDataSeries() {
		return dataSeries;
	}
}
