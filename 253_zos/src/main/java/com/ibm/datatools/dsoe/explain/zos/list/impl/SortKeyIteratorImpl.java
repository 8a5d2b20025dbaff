/*
 * Typed iterator: the constructor passes the array to ExplainElementIterator, and next casts the
 * result of nextCommon to SortKey.
 */
package com.ibm.datatools.dsoe.explain.zos.list.impl;

import com.ibm.datatools.dsoe.explain.zos.SortKey;
import com.ibm.datatools.dsoe.explain.zos.impl.ExplainElement;
import com.ibm.datatools.dsoe.explain.zos.list.SortKeyIterator;

public class SortKeyIteratorImpl extends ExplainElementIterator implements
		SortKeyIterator {

	/**
	 * Package-private; SortKeysImpl in this package creates it.
	 */
	SortKeyIteratorImpl(ExplainElement[] elements) {
		super(elements);
	}

	public SortKey next() {
		return (SortKey) super.nextCommon();
	}
}
