/*
 * Walks the exceptions of a WQAExceptions collection, one at a time.
 */
package com.ibm.datatools.dsoe.wqa.list;

import com.ibm.datatools.dsoe.wqa.WQAException;

public interface WQAExceptionIterator
{
	public boolean hasNext();

	public WQAException next();
}
