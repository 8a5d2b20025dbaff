/*
 * Ordered list of workloads that can be added to and walked through a WorkloadIterator.
 */
package com.ibm.datatools.dsoe.wcc.impl;

import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadCollection;
import com.ibm.datatools.dsoe.wcc.WorkloadIterator;

import java.util.ArrayList;
import java.util.List;

public class WorkloadCollectionImpl implements WorkloadCollection {

	public WorkloadCollectionImpl() {
	}

	public int size() {
		return this.workloads.size();
	}

	/**
	 * Each call wraps a new ArrayList iterator. Calling add during a walk makes that iterator's
	 * next throw ConcurrentModificationException.
	 */
	public WorkloadIterator iterator() {
		return new WorkloadIteratorImpl(this.workloads.iterator());
	}

	public void add(Workload workload) {
		this.workloads.add(workload);
	}

	private List workloads = new ArrayList();
}
