/*
 * Presents a FrequencyImpl array as Frequencies: size is the array length, or zero if the array is
 * null, and iterator returns a new cursor that starts before the first element.
 */
package com.ibm.datatools.dsoe.explain.luw.list.impl;

import com.ibm.datatools.dsoe.explain.luw.impl.FrequencyImpl;
import com.ibm.datatools.dsoe.explain.luw.list.Frequencies;
import com.ibm.datatools.dsoe.explain.luw.list.FrequencyIterator;

public class FrequenciesImpl extends ExplainElements implements Frequencies{

	public FrequenciesImpl(FrequencyImpl[] elements) {
		super(elements);
	}

	public FrequencyIterator iterator() {
		return new FrequencyIteratorImpl(elements);
	}

}
