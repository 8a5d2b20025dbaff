/*
 * Typed iterator over Index elements: next() advances the inherited cursor via nextCommon and
 * casts the element, returning null once exhausted.
 */
package com.ibm.datatools.dsoe.explain.zos.list.impl;

import com.ibm.datatools.dsoe.explain.zos.Index;
import com.ibm.datatools.dsoe.explain.zos.impl.ExplainElement;
import com.ibm.datatools.dsoe.explain.zos.list.IndexIterator;

/**
 * Iterator for an array of Indexes
 */
public class IndexIteratorImpl extends ExplainElementIterator implements IndexIterator {
	IndexIteratorImpl(ExplainElement[] elements) {
		super(elements);
	}

	public Index next() {
		return (Index) super.nextCommon();
	}
}
