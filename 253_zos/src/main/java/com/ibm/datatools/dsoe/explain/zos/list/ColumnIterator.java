/*
 * Read-only cursor that yields Column elements one at a time through hasNext and next.
 */
package com.ibm.datatools.dsoe.explain.zos.list;

import com.ibm.datatools.dsoe.explain.zos.Column;

public interface ColumnIterator {
	boolean hasNext();

	Column next();
}
