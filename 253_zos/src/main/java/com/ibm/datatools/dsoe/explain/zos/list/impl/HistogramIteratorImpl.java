/*
 * Walks Histogram elements in runs: each next() returns a HistogramSameTime of consecutive
 * elements whose stats time equals the next unread one, so hasNext counts remaining runs, not
 * elements.
 */
package com.ibm.datatools.dsoe.explain.zos.list.impl;

import com.ibm.datatools.dsoe.explain.zos.impl.ExplainElement;
import com.ibm.datatools.dsoe.explain.zos.impl.HistogramImpl;
import com.ibm.datatools.dsoe.explain.zos.list.HistogramIterator;
import com.ibm.datatools.dsoe.explain.zos.list.HistogramSameTime;

import java.sql.Timestamp;
import java.util.ArrayList;

public class HistogramIteratorImpl extends ExplainElementIterator implements HistogramIterator {
	HistogramIteratorImpl(ExplainElement[] elements) {
		super(elements);
	}

	public HistogramSameTime next() {
		return new HistogramSameTimeImpl(getSameTimeElements());
	}

	/**
	 * Collects the consecutive elements starting at the next position that
	 * share its stats time, and leaves pos on the last one collected.
	 */
	private HistogramImpl[] getSameTimeElements() {
		ArrayList sameTimeElements = new ArrayList();

		// Requires hasNext to be true, else elements[pos] runs past the end. Example: times A,A,B
		// from pos -1 give A,A with pos 1, then B with pos 2; A,B,A gives three runs.
		pos++;
		Timestamp time = ((HistogramImpl) elements[pos]).getStatsTime();
		int i = pos;
		while (i < elements.length) {
			if (((HistogramImpl) elements[i]).getStatsTime().equals(time)) {
				sameTimeElements.add(elements[i]);
				i++;
				continue;
			} else {
				break;
			}
		}

		pos = i - 1;
		return (HistogramImpl[]) sameTimeElements.toArray(new HistogramImpl[sameTimeElements.size()]);
	}
}
