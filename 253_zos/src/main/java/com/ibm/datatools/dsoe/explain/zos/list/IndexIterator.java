/*
 * Read-only cursor that yields Index elements one at a time through hasNext and next.
 */
package com.ibm.datatools.dsoe.explain.zos.list;

import com.ibm.datatools.dsoe.explain.zos.Index;

public interface IndexIterator {

	boolean hasNext();

	Index next();
}
