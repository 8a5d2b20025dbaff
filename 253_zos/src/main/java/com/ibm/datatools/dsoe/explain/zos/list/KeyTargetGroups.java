/*
 * Sized collection of KeyTargetGroup elements, walked through a KeyTargetGroupIterator from
 * iterator().
 */
package com.ibm.datatools.dsoe.explain.zos.list;

public interface KeyTargetGroups {

	public int size();

	public KeyTargetGroupIterator iterator();
}
