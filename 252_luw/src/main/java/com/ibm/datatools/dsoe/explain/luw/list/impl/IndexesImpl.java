/*
 * Holds indexes through ExplainElements, built only from IndexImpl arrays; every iterator call
 * returns a new IndexIteratorImpl.
 */
package com.ibm.datatools.dsoe.explain.luw.list.impl;

import com.ibm.datatools.dsoe.explain.luw.impl.IndexImpl;
import com.ibm.datatools.dsoe.explain.luw.list.IndexIterator;
import com.ibm.datatools.dsoe.explain.luw.list.Indexes;

public class IndexesImpl extends ExplainElements implements Indexes {

	public IndexesImpl(IndexImpl[] elements) {
		super(elements);
	}

	public IndexIterator iterator() {
		return new IndexIteratorImpl(elements);
	}
}
