/*
 * Read-only cursor that yields PageRange elements one at a time through hasNext and next.
 */
package com.ibm.datatools.dsoe.explain.zos.list;

import com.ibm.datatools.dsoe.explain.zos.PageRange;

public interface PageRangeIterator {

	boolean hasNext();

	PageRange next();

}
