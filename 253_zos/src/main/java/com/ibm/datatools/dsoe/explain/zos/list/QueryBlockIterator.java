/*
 * Read-only cursor that yields QueryBlock elements one at a time through hasNext and next.
 */
package com.ibm.datatools.dsoe.explain.zos.list;

import com.ibm.datatools.dsoe.explain.zos.QueryBlock;

public interface QueryBlockIterator {

	boolean hasNext();

	QueryBlock next();

}
