/*
 * Wraps a KeyTargetGroupImpl array; each iterator() call creates a new KeyTargetGroupIteratorImpl
 * over the same array, so iterators keep separate positions and each starts before the first
 * element.
 */
package com.ibm.datatools.dsoe.explain.zos.list.impl;

import com.ibm.datatools.dsoe.explain.zos.impl.KeyTargetGroupImpl;
import com.ibm.datatools.dsoe.explain.zos.list.KeyTargetGroupIterator;
import com.ibm.datatools.dsoe.explain.zos.list.KeyTargetGroups;

/**
 * An array of KeyTargetGroup.
 */
public class KeyTargetGroupsImpl extends ExplainElements implements KeyTargetGroups {

	public KeyTargetGroupsImpl(KeyTargetGroupImpl[] elements) {
		super(elements);
	}

	public KeyTargetGroupIterator iterator() {
		return new KeyTargetGroupIteratorImpl(elements);
	}
}
