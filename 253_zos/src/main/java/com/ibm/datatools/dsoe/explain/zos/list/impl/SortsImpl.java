/*
 * Holds SortImpl objects in the inherited elements field and exposes them through
 * SortIteratorImpl, which casts each one back to Sort.
 */
package com.ibm.datatools.dsoe.explain.zos.list.impl;

import com.ibm.datatools.dsoe.explain.zos.impl.SortImpl;
import com.ibm.datatools.dsoe.explain.zos.list.SortIterator;
import com.ibm.datatools.dsoe.explain.zos.list.Sorts;

public class SortsImpl extends ExplainElements implements Sorts {

	public SortsImpl(SortImpl[] elements) {
		super(elements);
	}

	/**
	 * Each call returns a new iterator over the same array.
	 */
	public SortIterator iterator() {
		return new SortIteratorImpl(this.elements);
	}
}
