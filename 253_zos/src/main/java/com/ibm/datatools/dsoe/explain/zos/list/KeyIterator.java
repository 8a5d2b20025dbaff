/*
 * Read-only cursor that yields Key elements one at a time through hasNext and next.
 */
package com.ibm.datatools.dsoe.explain.zos.list;

import com.ibm.datatools.dsoe.explain.zos.Key;

public interface KeyIterator {

	boolean hasNext();

	Key next();

}
