/*
 * Holds an ObjectRuntimeInfoImpl array; iterator() builds a new ObjectRuntimeInfoIteratorImpl over
 * the same array on each call, so every iterator starts before the first element with its own
 * position.
 */
package com.ibm.datatools.dsoe.explain.zos.list.impl;

import com.ibm.datatools.dsoe.explain.zos.impl.ObjectRuntimeInfoImpl;
import com.ibm.datatools.dsoe.explain.zos.list.ObjectRuntimeInfoIterator;
import com.ibm.datatools.dsoe.explain.zos.list.ObjectRuntimeInfos;

/**
 * Array for ObjectRuntimeInfo.
 */
public class ObjectRuntimeInfosImpl extends ExplainElements implements ObjectRuntimeInfos {

	public ObjectRuntimeInfosImpl(ObjectRuntimeInfoImpl[] elements) {
		super(elements);
	}

	public ObjectRuntimeInfoIterator iterator() {
		return new ObjectRuntimeInfoIteratorImpl(elements);
	}

}
