/*
 * Read-only cursor that yields SortKey elements one at a time through hasNext and next.
 */
package com.ibm.datatools.dsoe.explain.zos.list;

import com.ibm.datatools.dsoe.explain.zos.SortKey;

public interface SortKeyIterator {

	boolean hasNext();

	SortKey next();

}
