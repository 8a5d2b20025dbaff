/*
 * Read-only cursor that yields ParallelTask elements one at a time through hasNext and next.
 */
package com.ibm.datatools.dsoe.explain.zos.list;

import com.ibm.datatools.dsoe.explain.zos.ParallelTask;

public interface ParallelTaskIterator {
	public boolean hasNext();

	public ParallelTask next();

}
