/*
 * Holds ParallelTaskImpl objects in the inherited elements field and hands them out through
 * ParallelTaskIteratorImpl, which casts each one back to ParallelTask.
 */
package com.ibm.datatools.dsoe.explain.zos.list.impl;

import com.ibm.datatools.dsoe.explain.zos.impl.ParallelTaskImpl;
import com.ibm.datatools.dsoe.explain.zos.list.ParallelTaskIterator;
import com.ibm.datatools.dsoe.explain.zos.list.ParallelTasks;

public class ParallelTasksImpl extends ExplainElements implements
		ParallelTasks {
	public ParallelTasksImpl(ParallelTaskImpl[] elements) {
		super(elements);
	}

	/**
	 * Each call returns a new iterator over the same array.
	 */
	public ParallelTaskIterator iterator() {
		return new ParallelTaskIteratorImpl(this.elements);
	}

}
