/*
 * Wraps a KeyImpl array; each iterator() call yields a new KeyIteratorImpl whose cursor starts
 * before the first element.
 */
package com.ibm.datatools.dsoe.explain.zos.list.impl;

import com.ibm.datatools.dsoe.explain.zos.impl.KeyImpl;
import com.ibm.datatools.dsoe.explain.zos.list.KeyIterator;
import com.ibm.datatools.dsoe.explain.zos.list.Keys;

/**
 * Array of Keys
 */
public class KeysImpl extends ExplainElements implements Keys {

	public KeysImpl(KeyImpl[] elements) {
		super(elements);
	}

	public KeyIterator iterator() {
		return new KeyIteratorImpl(elements);
	}

}
