/*
 * Typed Index iterator over an element array; ordering, end handling and reset all come from the
 * base cursor.
 */
package com.ibm.datatools.dsoe.explain.luw.list.impl;

import com.ibm.datatools.dsoe.explain.luw.Index;
import com.ibm.datatools.dsoe.explain.luw.impl.ExplainElement;
import com.ibm.datatools.dsoe.explain.luw.list.IndexIterator;

public class IndexIteratorImpl extends ExplainElementIterator implements
IndexIterator {

	IndexIteratorImpl(ExplainElement[] elements) {
		super(elements);
	}

	public Index next() {
		return (Index) super.nextCommon();
	}

}
