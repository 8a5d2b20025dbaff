/*
 * Holds a KeyTargetImpl array; iterator() returns a fresh KeyTargetIteratorImpl with its own
 * cursor, starting before the first element on every call.
 */
package com.ibm.datatools.dsoe.explain.zos.list.impl;

import com.ibm.datatools.dsoe.explain.zos.impl.KeyTargetImpl;
import com.ibm.datatools.dsoe.explain.zos.list.KeyTargetIterator;
import com.ibm.datatools.dsoe.explain.zos.list.KeyTargets;

/**
 * An array of KeyTarget.
 */
public class KeyTargetsImpl extends ExplainElements implements KeyTargets {
	public KeyTargetsImpl(KeyTargetImpl[] elements) {
		super(elements);
	}

	public KeyTargetIterator iterator() {
		return new KeyTargetIteratorImpl(elements);
	}

}
