/*
 * Index part iterator over an element array: next takes the base class's nextCommon step and casts
 * its result to IndexPart, and hasNext is inherited.
 */
package com.ibm.datatools.dsoe.explain.luw.list.impl;

import com.ibm.datatools.dsoe.explain.luw.IndexPart;
import com.ibm.datatools.dsoe.explain.luw.impl.ExplainElement;
import com.ibm.datatools.dsoe.explain.luw.list.IndexPartIterator;

public class IndexPartIteratorImpl extends ExplainElementIterator implements IndexPartIterator {

	IndexPartIteratorImpl(ExplainElement[] elements) {
		super(elements);
	}

	public IndexPart next() {
		return (IndexPart) super.nextCommon();
	}
}
