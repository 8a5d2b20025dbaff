/*
 * Sized collection of KeyTarget elements, walked through a KeyTargetIterator from iterator().
 */
package com.ibm.datatools.dsoe.explain.zos.list;

public interface KeyTargets {
	public int size();

	public KeyTargetIterator iterator();
}
