/*
 * Wraps a ColGroupImpl array and hands out a new ColGroupIteratorImpl over that same array on each
 * iterator() call, each starting before the first element.
 */
package com.ibm.datatools.dsoe.explain.zos.list.impl;

import com.ibm.datatools.dsoe.explain.zos.impl.ColGroupImpl;
import com.ibm.datatools.dsoe.explain.zos.list.ColGroupIterator;
import com.ibm.datatools.dsoe.explain.zos.list.ColGroups;

/**
 * Array of ColGroups. 
 *
 */
public class ColGroupsImpl extends ExplainElements implements ColGroups {

	public ColGroupsImpl(ColGroupImpl[] elements) {
		super(elements);
	}

	public ColGroupIterator iterator() {
		return new ColGroupIteratorImpl(elements);
	}

}
