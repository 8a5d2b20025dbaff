/*
 * Read-only cursor that yields Sort elements one at a time through hasNext and next.
 */
package com.ibm.datatools.dsoe.explain.zos.list;

import com.ibm.datatools.dsoe.explain.zos.Sort;

public interface SortIterator {

	boolean hasNext();

	Sort next();

}
