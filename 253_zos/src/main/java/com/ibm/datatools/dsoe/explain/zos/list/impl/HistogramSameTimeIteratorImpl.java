package com.ibm.datatools.dsoe.explain.zos.list.impl;

import com.ibm.datatools.dsoe.explain.zos.Histogram;
import com.ibm.datatools.dsoe.explain.zos.impl.ExplainElement;
import com.ibm.datatools.dsoe.explain.zos.list.HistogramSameTimeIterator;

/**
 * Iterator to an array of Histogram, which all derived from the same
 * time.
 * 
 */
public class HistogramSameTimeIteratorImpl extends ExplainElementIterator implements HistogramSameTimeIterator {

	HistogramSameTimeIteratorImpl(ExplainElement[] elements) {
		super(elements);
	}

	public Histogram next() {
		// Returns null after the last histogram; all histograms yielded share the same stats time.
		return (Histogram) super.nextCommon();
	}
}
