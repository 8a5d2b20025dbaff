/*
 * Typed iterator: the constructor passes the array to ExplainElementIterator, and next casts the
 * result of the shared nextCommon to ParallelGroup.
 */
package com.ibm.datatools.dsoe.explain.zos.list.impl;

import com.ibm.datatools.dsoe.explain.zos.ParallelGroup;
import com.ibm.datatools.dsoe.explain.zos.impl.ExplainElement;
import com.ibm.datatools.dsoe.explain.zos.list.ParallelGroupIterator;

public class ParallelGroupIteratorImpl extends ExplainElementIterator implements
		ParallelGroupIterator {

	/**
	 * Package-private, so only classes in this package, such as ParallelGroupsImpl, can create it.
	 */
	ParallelGroupIteratorImpl(ExplainElement[] elements) {
		super(elements);
	}

	public ParallelGroup next() {
		return (ParallelGroup) super.nextCommon();
	}

}
