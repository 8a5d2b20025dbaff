/*
 * Holds column groups through ExplainElements; each iterator call builds a new
 * ColGroupIteratorImpl over the inherited elements field.
 */
package com.ibm.datatools.dsoe.explain.luw.list.impl;

import com.ibm.datatools.dsoe.explain.luw.impl.ColGroupImpl;
import com.ibm.datatools.dsoe.explain.luw.list.ColGroupIterator;
import com.ibm.datatools.dsoe.explain.luw.list.ColGroups;

public class ColGroupsImpl extends ExplainElements implements ColGroups {

	public ColGroupsImpl(ColGroupImpl[] elements) {
		super(elements);
	}

	public ColGroupIterator iterator() {
		return new ColGroupIteratorImpl(elements);
	}
}
