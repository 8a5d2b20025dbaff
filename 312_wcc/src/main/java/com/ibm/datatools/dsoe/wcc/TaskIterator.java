package com.ibm.datatools.dsoe.wcc;

/**
 * A forward-only iterator over the tasks of a TaskCollection.
 */
public interface TaskIterator {
	public boolean hasNext();

	public Task next();
}
