/*
 * List of index parts kept by ExplainElements; the constructor takes only IndexPartImpl arrays,
 * and each iterator call builds a new IndexPartIteratorImpl over them.
 */
package com.ibm.datatools.dsoe.explain.luw.list.impl;

import com.ibm.datatools.dsoe.explain.luw.impl.IndexPartImpl;
import com.ibm.datatools.dsoe.explain.luw.list.IndexPartIterator;
import com.ibm.datatools.dsoe.explain.luw.list.IndexParts;

public class IndexPartsImpl extends ExplainElements implements IndexParts {

	public IndexPartsImpl(IndexPartImpl[] elements) {
		super(elements);
	}

	public IndexPartIterator iterator() {
		return new IndexPartIteratorImpl(elements);
	}
}
