/*
 * Typed iterator: the constructor passes the array to ExplainElementIterator, and next casts the
 * result of the shared nextCommon to ParallelTask.
 */
package com.ibm.datatools.dsoe.explain.zos.list.impl;

import com.ibm.datatools.dsoe.explain.zos.ParallelTask;
import com.ibm.datatools.dsoe.explain.zos.impl.ExplainElement;
import com.ibm.datatools.dsoe.explain.zos.list.ParallelTaskIterator;

public class ParallelTaskIteratorImpl extends ExplainElementIterator implements
		ParallelTaskIterator {

	/**
	 * Package-private, so only classes in this package, such as ParallelTasksImpl, can create it.
	 */
	ParallelTaskIteratorImpl(ExplainElement[] elements) {
		super(elements);
	}

	public ParallelTask next() {
		return (ParallelTask) super.nextCommon();
	}
}
