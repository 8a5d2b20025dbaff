/*
 * Read-only cursor that yields ParallelGroup elements one at a time through hasNext and next.
 */
package com.ibm.datatools.dsoe.explain.zos.list;

import com.ibm.datatools.dsoe.explain.zos.ParallelGroup;

public interface ParallelGroupIterator {
	public boolean hasNext();

	public ParallelGroup next();

}
