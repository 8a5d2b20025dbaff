/*
 * Keeps Workload objects in insertion order in a list and exposes them through a
 * WorkloadIteratorImpl wrapping that list's iterator; add appends without checking for null or
 * duplicates.
 */
package com.ibm.datatools.dsoe.wcc.impl;

import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadCollection;
import com.ibm.datatools.dsoe.wcc.WorkloadIterator;

import java.util.ArrayList;
import java.util.List;

/**
 * @see WorkloadCollection
 *  
 */
public class WorkloadCollectionImpl implements WorkloadCollection {

	private List workloads = new ArrayList();

	public int size() {
		return this.workloads.size();
	}

	public WorkloadIterator iterator() {
		return new WorkloadIteratorImpl(this.workloads.iterator());
	}

	public void add(Workload workload) {
		this.workloads.add(workload);
	}

}
