/*
 * Typed iterator over ObjectRuntimeInfo elements: next() advances the shared cursor through
 * nextCommon and casts the element, returning null once the array has been fully walked.
 */
package com.ibm.datatools.dsoe.explain.zos.list.impl;

import com.ibm.datatools.dsoe.explain.zos.ObjectRuntimeInfo;
import com.ibm.datatools.dsoe.explain.zos.impl.ExplainElement;
import com.ibm.datatools.dsoe.explain.zos.list.ObjectRuntimeInfoIterator;

/**
 * Iterator for an array of ObjectRuntimeInfo.
 * 
 */
public class ObjectRuntimeInfoIteratorImpl extends ExplainElementIterator implements ObjectRuntimeInfoIterator {

	ObjectRuntimeInfoIteratorImpl(ExplainElement[] elements) {
		super(elements);
	}

	public ObjectRuntimeInfo next() {
		return (ObjectRuntimeInfo) super.nextCommon();
	}
}
