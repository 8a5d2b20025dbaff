/*
 * Walks keys one at a time; hasNext tells whether next has another.
 */
package com.ibm.datatools.dsoe.explain.luw.list;

import com.ibm.datatools.dsoe.explain.luw.Key;

public interface KeyIterator {
	public boolean hasNext();
	public Key next();
}
