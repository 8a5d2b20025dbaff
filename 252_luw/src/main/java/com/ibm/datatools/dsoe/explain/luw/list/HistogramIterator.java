package com.ibm.datatools.dsoe.explain.luw.list;

import com.ibm.datatools.dsoe.explain.luw.Histogram;

/**
 * Iterator can be used to get Histogram one by one
 * <P>
 * 
 * 
 *
 */
public interface HistogramIterator {
	/**
	 * return true if more Histogram exist
	 */
	public boolean hasNext();
	/**
	 * get one Histogram
	 */
	public Histogram next();
}
