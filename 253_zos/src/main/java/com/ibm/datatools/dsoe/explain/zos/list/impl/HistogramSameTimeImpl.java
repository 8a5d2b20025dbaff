/*
 * Holds Histogram elements grouped by HistogramIteratorImpl under one stats time; getStatsTime
 * reads that time from the first element and iterator() walks elements singly.
 */
package com.ibm.datatools.dsoe.explain.zos.list.impl;

import com.ibm.datatools.dsoe.explain.zos.impl.HistogramImpl;
import com.ibm.datatools.dsoe.explain.zos.list.HistogramSameTime;
import com.ibm.datatools.dsoe.explain.zos.list.HistogramSameTimeIterator;

import java.sql.Timestamp;

/** 
 * An array of Histogram, which are all derived from the same time.
 * 
 */
public class HistogramSameTimeImpl extends ExplainElements implements HistogramSameTime {

	public HistogramSameTimeImpl(HistogramImpl[] elements) {
		super(elements);
	}

	public HistogramSameTimeIterator iterator() {
		return new HistogramSameTimeIteratorImpl(elements);
	}

	public Timestamp getStatsTime() {
		Timestamp statsTime = null;
		// An empty array yields null; only element 0 is read, so all elements are expected to
		// share one stats time.
		if (elements.length > 0)
			statsTime = ((HistogramImpl) elements[0]).getStatsTime();
		return statsTime;
	}
	

}
