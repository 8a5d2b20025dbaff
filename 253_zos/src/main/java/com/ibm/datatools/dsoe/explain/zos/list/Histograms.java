/*
 * Sized collection whose iterator yields HistogramSameTime groups rather than single Histogram
 * elements.
 */
package com.ibm.datatools.dsoe.explain.zos.list;

public interface Histograms {
	public int size();

	public HistogramIterator iterator();
}
