/*
 * Cursor over HistogramSameTime groups, where each group holds Histogram elements that share one
 * timestamp.
 */
package com.ibm.datatools.dsoe.explain.zos.list;

public interface HistogramIterator {

	boolean hasNext();

	HistogramSameTime next();

}
