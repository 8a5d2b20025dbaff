/*
 * Returns Frequency entries in array order through the base cursor; with a null array, hasNext is
 * false and next returns null at once.
 */
package com.ibm.datatools.dsoe.explain.luw.list.impl;

import com.ibm.datatools.dsoe.explain.luw.Frequency;
import com.ibm.datatools.dsoe.explain.luw.impl.ExplainElement;
import com.ibm.datatools.dsoe.explain.luw.list.FrequencyIterator;

public class FrequencyIteratorImpl extends ExplainElementIterator implements FrequencyIterator {

	FrequencyIteratorImpl(ExplainElement[] elements) {
		super(elements);
	}

	 public Frequency next() {
		return (Frequency) super.nextCommon();
	}
}
