/*
 * Typed iterator: the constructor passes the array to ExplainElementIterator, and next casts the
 * result of nextCommon to Sort.
 */
package com.ibm.datatools.dsoe.explain.zos.list.impl;

import com.ibm.datatools.dsoe.explain.zos.Sort;
import com.ibm.datatools.dsoe.explain.zos.impl.ExplainElement;
import com.ibm.datatools.dsoe.explain.zos.list.SortIterator;

public class SortIteratorImpl extends ExplainElementIterator implements
		SortIterator {

	/**
	 * Package-private; SortsImpl in this package creates it.
	 */
	SortIteratorImpl(ExplainElement[] elements) {
		super(elements);
	}

	public Sort next() {
		return (Sort) super.nextCommon();
	}
}
