/*
 * Holds ParallelGroupImpl objects in the inherited elements field and hands them out through
 * ParallelGroupIteratorImpl, which casts each one back to ParallelGroup.
 */
package com.ibm.datatools.dsoe.explain.zos.list.impl;

import com.ibm.datatools.dsoe.explain.zos.impl.ParallelGroupImpl;
import com.ibm.datatools.dsoe.explain.zos.list.ParallelGroupIterator;
import com.ibm.datatools.dsoe.explain.zos.list.ParallelGroups;

public class ParallelGroupsImpl extends ExplainElements implements
		ParallelGroups {

	public ParallelGroupsImpl(ParallelGroupImpl[] elements) {
		super(elements);
	}

	/**
	 * Each call returns a new iterator object built on the same elements array.
	 */
	public ParallelGroupIterator iterator() {
		return new ParallelGroupIteratorImpl(this.elements);
	}

}
