/*
 * Iterates ExplainStream elements front to back; each next call advances the base position by one
 * and casts, giving null after the final element.
 */
package com.ibm.datatools.dsoe.explain.luw.list.impl;

import com.ibm.datatools.dsoe.explain.luw.ExplainStream;
import com.ibm.datatools.dsoe.explain.luw.impl.ExplainElement;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainStreamIterator;

public class ExplainStreamIteratorImpl extends ExplainElementIterator implements ExplainStreamIterator {

	ExplainStreamIteratorImpl(ExplainElement[] elements) {
		super(elements);
	}

	public ExplainStream next() {
		return (ExplainStream) super.nextCommon();
	}

}
