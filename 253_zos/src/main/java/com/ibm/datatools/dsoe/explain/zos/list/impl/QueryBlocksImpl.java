/*
 * Holds QueryBlockImpl objects in the inherited elements field and exposes them through
 * QueryBlockIteratorImpl, which casts each one back to QueryBlock.
 */
package com.ibm.datatools.dsoe.explain.zos.list.impl;

import com.ibm.datatools.dsoe.explain.zos.impl.QueryBlockImpl;
import com.ibm.datatools.dsoe.explain.zos.list.QueryBlockIterator;
import com.ibm.datatools.dsoe.explain.zos.list.QueryBlocks;

public class QueryBlocksImpl extends ExplainElements implements QueryBlocks {
	public QueryBlocksImpl(QueryBlockImpl[] elements) {
		super(elements);
	}

	/**
	 * Each call returns a new iterator over the same array.
	 */
	public QueryBlockIterator iterator() {
		return new QueryBlockIteratorImpl(this.elements);
	}
}
