package com.ibm.datatools.dsoe.explain.luw.list;

/**
 * Histograms is a collection of histogram.
 * <P>
 * 
 * 
 *
 */
public interface Histograms {
	/**
	 * return the number of histograms
	 */
	public int size();
	/**
	 * get the iterator of histograms
	 */
	public HistogramIterator iterator();
}
