/*
 * Cursor over the Histogram elements inside one HistogramSameTime group.
 */
package com.ibm.datatools.dsoe.explain.zos.list;

import com.ibm.datatools.dsoe.explain.zos.Histogram;

public interface HistogramSameTimeIterator {

	boolean hasNext();

	Histogram next();

}
