/*
 * Typed iterator: the constructor passes the array to ExplainElementIterator, and next casts the
 * result of the shared nextCommon to QueryBlock.
 */
package com.ibm.datatools.dsoe.explain.zos.list.impl;

import com.ibm.datatools.dsoe.explain.zos.QueryBlock;
import com.ibm.datatools.dsoe.explain.zos.impl.ExplainElement;
import com.ibm.datatools.dsoe.explain.zos.list.QueryBlockIterator;

public class QueryBlockIteratorImpl extends ExplainElementIterator implements
		QueryBlockIterator {

	/**
	 * Package-private; QueryBlocksImpl in this package creates it.
	 */
	QueryBlockIteratorImpl(ExplainElement[] elements) {
		super(elements);
	}

	public QueryBlock next() {
		return (QueryBlock) super.nextCommon();
	}
}
