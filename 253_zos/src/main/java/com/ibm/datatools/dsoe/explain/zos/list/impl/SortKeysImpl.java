/*
 * Holds SortKeyImpl objects in the inherited elements field and exposes them through
 * SortKeyIteratorImpl, which casts each one back to SortKey.
 */
package com.ibm.datatools.dsoe.explain.zos.list.impl;

import com.ibm.datatools.dsoe.explain.zos.impl.SortKeyImpl;
import com.ibm.datatools.dsoe.explain.zos.list.SortKeyIterator;
import com.ibm.datatools.dsoe.explain.zos.list.SortKeys;

public class SortKeysImpl extends ExplainElements implements SortKeys {

	public SortKeysImpl(SortKeyImpl[] elements) {
		super(elements);
	}

	/**
	 * Each call returns a new iterator over the same array.
	 */
	public SortKeyIterator iterator() {
		return new SortKeyIteratorImpl(this.elements);
	}
}
