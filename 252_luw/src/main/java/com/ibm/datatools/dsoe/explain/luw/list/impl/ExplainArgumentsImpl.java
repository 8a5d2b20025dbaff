/*
 * List of explain arguments kept by ExplainElements; the constructor accepts only
 * ExplainArgumentImpl arrays, and each iterator call wraps the inherited elements in a new
 * ExplainArgumentIteratorImpl.
 */
package com.ibm.datatools.dsoe.explain.luw.list.impl;

import com.ibm.datatools.dsoe.explain.luw.impl.ExplainArgumentImpl;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainArgumentIterator;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainArguments;

public class ExplainArgumentsImpl extends ExplainElements implements ExplainArguments {

	public ExplainArgumentsImpl(ExplainArgumentImpl[] elements) {
		super(elements);
	}

	public ExplainArgumentIterator iterator() {
		return new ExplainArgumentIteratorImpl(elements);
	}
}
