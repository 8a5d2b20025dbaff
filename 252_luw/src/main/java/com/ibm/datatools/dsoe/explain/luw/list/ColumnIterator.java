/*
 * Walks columns one at a time; hasNext tells whether next has another.
 */
package com.ibm.datatools.dsoe.explain.luw.list;

import com.ibm.datatools.dsoe.explain.luw.Column;

public interface ColumnIterator {
	public boolean hasNext();
	public Column next();
}
