/*
 * Holds Frequency elements that FrequencyIteratorImpl grouped under one stats time, and reports
 * that time by reading it from the first element.
 */
package com.ibm.datatools.dsoe.explain.zos.list.impl;

import com.ibm.datatools.dsoe.explain.zos.impl.FrequencyImpl;
import com.ibm.datatools.dsoe.explain.zos.list.FreqSameTime;
import com.ibm.datatools.dsoe.explain.zos.list.FreqSameTimeIterator;

import java.sql.Timestamp;

/**
 * An array of Frequency, which are all derived from the same time.
 */
public class FreqSameTimeImpl extends ExplainElements implements FreqSameTime {

	public FreqSameTimeImpl(FrequencyImpl[] elements) {
		super(elements);
	}

	public FreqSameTimeIterator iterator() {
		return new FreqSameTimeIteratorImpl(elements);
	}

	public Timestamp getStatsTime() {
		// An empty array gives null; only the first element is read, so all elements are expected
		// to share one stats time.
		Timestamp statsTime = null;
		if (elements.length > 0)
			statsTime = ((FrequencyImpl) elements[0]).getStatsTime();
		return statsTime;
	}
	

}
