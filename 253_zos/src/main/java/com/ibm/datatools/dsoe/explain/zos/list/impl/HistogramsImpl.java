/*
 * Wraps the full Histogram array; its iterator returns runs of consecutive equal stats time as
 * HistogramSameTime groups rather than single elements.
 */
package com.ibm.datatools.dsoe.explain.zos.list.impl;

import com.ibm.datatools.dsoe.explain.zos.impl.HistogramImpl;
import com.ibm.datatools.dsoe.explain.zos.list.HistogramIterator;
import com.ibm.datatools.dsoe.explain.zos.list.Histograms;

/** 
 * An array of histogram data, derived from different time.
 * 
 */
public class HistogramsImpl extends ExplainElements implements Histograms {

	public HistogramsImpl(HistogramImpl[] elements) {
		super(elements);
	}

	public HistogramIterator iterator() {
		return new HistogramIteratorImpl(elements);
	}

}
