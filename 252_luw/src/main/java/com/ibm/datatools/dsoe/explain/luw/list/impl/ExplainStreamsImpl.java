/*
 * Holds explain streams through ExplainElements, built only from ExplainStreamImpl arrays; each
 * iterator call returns a new ExplainStreamIteratorImpl over the inherited elements.
 */
package com.ibm.datatools.dsoe.explain.luw.list.impl;

import com.ibm.datatools.dsoe.explain.luw.impl.ExplainStreamImpl;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainStreamIterator;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainStreams;

public class ExplainStreamsImpl extends ExplainElements implements ExplainStreams {

	public ExplainStreamsImpl(ExplainStreamImpl[] elements) {
		super(elements);
	}

	public ExplainStreamIterator iterator() {
		return new ExplainStreamIteratorImpl(elements);
	}
}
