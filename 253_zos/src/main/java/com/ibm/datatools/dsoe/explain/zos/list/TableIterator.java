/*
 * Read-only cursor that yields Table elements one at a time through hasNext and next.
 */
package com.ibm.datatools.dsoe.explain.zos.list;

import com.ibm.datatools.dsoe.explain.zos.Table;

public interface TableIterator {

	boolean hasNext();

	Table next();

}
