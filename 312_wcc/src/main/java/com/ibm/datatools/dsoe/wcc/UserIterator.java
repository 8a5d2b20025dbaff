/*
 * Forward-only cursor that yields User objects one at a time.
 */
package com.ibm.datatools.dsoe.wcc;

public interface UserIterator {
	public boolean hasNext();

	public User next();
}
