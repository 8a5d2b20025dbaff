/*
 * Sized collection of ObjectRuntimeInfo elements, walked through an ObjectRuntimeInfoIterator from
 * iterator().
 */
package com.ibm.datatools.dsoe.explain.zos.list;

public interface ObjectRuntimeInfos {

	ObjectRuntimeInfoIterator iterator();

	int size();

}
