/*
 * Walks indexes one at a time; hasNext tells whether next has another.
 */
package com.ibm.datatools.dsoe.explain.luw.list;

import com.ibm.datatools.dsoe.explain.luw.Index;

public interface IndexIterator {
	public boolean hasNext();
	public Index next();
}
