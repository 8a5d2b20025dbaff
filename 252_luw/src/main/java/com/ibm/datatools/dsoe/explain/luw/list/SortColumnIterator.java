/*
 * Walks sort columns one at a time; hasNext guards each next.
 */
package com.ibm.datatools.dsoe.explain.luw.list;

import com.ibm.datatools.dsoe.explain.luw.SortColumn;

public interface SortColumnIterator {
	public boolean hasNext();
	public SortColumn next();
}
