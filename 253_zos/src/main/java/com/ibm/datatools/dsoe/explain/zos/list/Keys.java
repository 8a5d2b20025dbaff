/*
 * Sized collection of Key elements, walked through a KeyIterator from iterator().
 */
package com.ibm.datatools.dsoe.explain.zos.list;

public interface Keys {
	public int size();

	public KeyIterator iterator();
}
