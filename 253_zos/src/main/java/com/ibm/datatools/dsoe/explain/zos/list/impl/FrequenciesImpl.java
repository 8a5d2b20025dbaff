/*
 * Wraps the full Frequency array; its iterator walks it in runs of consecutive equal stats time,
 * returning each run as one FreqSameTime group rather than single elements.
 */
package com.ibm.datatools.dsoe.explain.zos.list.impl;

import com.ibm.datatools.dsoe.explain.zos.impl.FrequencyImpl;
import com.ibm.datatools.dsoe.explain.zos.list.Frequencies;
import com.ibm.datatools.dsoe.explain.zos.list.FrequencyIterator;

/**
 * An array of frequency data, derived from different time.
 */
public class FrequenciesImpl extends ExplainElements implements Frequencies {

	public FrequenciesImpl(FrequencyImpl[] elements) {
		super(elements);
	}

	public FrequencyIterator iterator() {
		return new FrequencyIteratorImpl(elements);
	}

}
