/*
 * Yields ExplainArgument items from an element array in index order.
 */
package com.ibm.datatools.dsoe.explain.luw.list.impl;

import com.ibm.datatools.dsoe.explain.luw.ExplainArgument;
import com.ibm.datatools.dsoe.explain.luw.impl.ExplainElement;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainArgumentIterator;

public class ExplainArgumentIteratorImpl extends ExplainElementIterator implements ExplainArgumentIterator {
	
	ExplainArgumentIteratorImpl(ExplainElement[] elements) {
		super(elements);
	}

	@Override
	public ExplainArgument next() {
		// A null from nextCommon, which means the array is null or used up, casts to null without
		// error.
		return (ExplainArgument) super.nextCommon();
	}

}
