/*
 * Adapts a raw Iterator to WorkloadIterator by casting each element to Workload, so a non-Workload
 * element makes next throw ClassCastException.
 */
package com.ibm.datatools.dsoe.wcc.impl;

import java.util.Iterator;

import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadIterator;

/**
 * Traverses the workloads of a WorkloadCollectionImpl.
 */
public class WorkloadIteratorImpl implements WorkloadIterator {
	private Iterator iterator;

	public WorkloadIteratorImpl(Iterator iterator) {
		this.iterator = iterator;
	}

	public boolean hasNext() {
		return iterator.hasNext();
	}

	public Workload next() {
		return (Workload) iterator.next();
	}
}
