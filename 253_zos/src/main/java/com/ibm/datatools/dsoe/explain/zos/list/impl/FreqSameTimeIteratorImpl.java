package com.ibm.datatools.dsoe.explain.zos.list.impl;

import com.ibm.datatools.dsoe.explain.zos.Frequency;
import com.ibm.datatools.dsoe.explain.zos.impl.ExplainElement;
import com.ibm.datatools.dsoe.explain.zos.list.FreqSameTimeIterator;

/**
 * Iterator to an array of frequency data, which all derived from the same
 * time.
 */
public class FreqSameTimeIteratorImpl extends ExplainElementIterator implements FreqSameTimeIterator {

	FreqSameTimeIteratorImpl(ExplainElement[] elements) {
		super(elements);
	}

	public Frequency next() {
		// Returns null past the end; every frequency yielded carries the same stats time.
		return (Frequency) super.nextCommon();
	}
}
