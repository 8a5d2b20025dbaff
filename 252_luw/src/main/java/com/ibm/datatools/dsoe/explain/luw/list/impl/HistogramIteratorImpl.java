/*
 * Yields one Histogram element per next call by casting what the base cursor returns; once the
 * array is used up, the result is null.
 */
package com.ibm.datatools.dsoe.explain.luw.list.impl;

import com.ibm.datatools.dsoe.explain.luw.Histogram;
import com.ibm.datatools.dsoe.explain.luw.impl.ExplainElement;
import com.ibm.datatools.dsoe.explain.luw.list.HistogramIterator;

public class HistogramIteratorImpl extends ExplainElementIterator implements HistogramIterator {

	HistogramIteratorImpl(ExplainElement[] elements) {
		super(elements);
	}

	public Histogram next() {
		return (Histogram) super.nextCommon();
	}

}
