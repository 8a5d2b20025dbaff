/*
 * List of histograms kept by ExplainElements; the constructor takes only HistogramImpl arrays, and
 * each iterator call builds a new HistogramIteratorImpl.
 */
package com.ibm.datatools.dsoe.explain.luw.list.impl;

import com.ibm.datatools.dsoe.explain.luw.impl.HistogramImpl;
import com.ibm.datatools.dsoe.explain.luw.list.HistogramIterator;
import com.ibm.datatools.dsoe.explain.luw.list.Histograms;

public class HistogramsImpl extends ExplainElements implements Histograms {

	public HistogramsImpl(HistogramImpl[] elements) {
		super(elements);
	}

	public HistogramIterator iterator() {
		return new HistogramIteratorImpl(elements);
	}
}
