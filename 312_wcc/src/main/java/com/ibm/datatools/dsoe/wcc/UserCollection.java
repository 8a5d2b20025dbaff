/*
 * Abstraction over a sized group of users, walked with UserIterator.
 */
package com.ibm.datatools.dsoe.wcc;

public interface UserCollection {
	public int size();

	public UserIterator iterator();
}
