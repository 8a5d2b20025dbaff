/*
 * Sized collection of ColGroup elements, walked through a ColGroupIterator from iterator().
 */
package com.ibm.datatools.dsoe.explain.zos.list;

public interface ColGroups {
	public int size();

	public ColGroupIterator iterator();
}
