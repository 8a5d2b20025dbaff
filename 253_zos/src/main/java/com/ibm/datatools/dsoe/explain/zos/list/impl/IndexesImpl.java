/*
 * Holds an IndexImpl array; iterator() returns a fresh IndexIteratorImpl whose cursor starts
 * before the first element, separate from any earlier iterator.
 */
package com.ibm.datatools.dsoe.explain.zos.list.impl;

import com.ibm.datatools.dsoe.explain.zos.impl.IndexImpl;
import com.ibm.datatools.dsoe.explain.zos.list.IndexIterator;
import com.ibm.datatools.dsoe.explain.zos.list.Indexes;

/**
 * Array of Indexes
 */
public class IndexesImpl extends ExplainElements implements Indexes {

	public IndexesImpl(IndexImpl[] elements) {
		super(elements);
	}

	public IndexIterator iterator() {
		return new IndexIteratorImpl(elements);
	}

}
