/*
 * Walks frequency values one at a time; hasNext guards each next.
 */
package com.ibm.datatools.dsoe.explain.luw.list;

import com.ibm.datatools.dsoe.explain.luw.Frequency;

public interface FrequencyIterator {
	public boolean hasNext();
	public Frequency next();
}
