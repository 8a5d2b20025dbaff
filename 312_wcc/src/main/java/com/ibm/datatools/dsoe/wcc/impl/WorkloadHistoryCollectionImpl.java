/*
 * Keeps a workload's history events in an ArrayList, in the order add is called, and hands them
 * out through a WorkloadHistoryIterator that wraps a new list iterator on each call.
 */
package com.ibm.datatools.dsoe.wcc.impl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.ibm.datatools.dsoe.wcc.WorkloadHistory;
import com.ibm.datatools.dsoe.wcc.WorkloadHistoryCollection;
import com.ibm.datatools.dsoe.wcc.WorkloadHistoryIterator;

/**
 * The events of a workload's history, in the order they were added.
 */
public class WorkloadHistoryCollectionImpl implements WorkloadHistoryCollection {
	private List<WorkloadHistory> events = new ArrayList<WorkloadHistory>();

	public void add(WorkloadHistory event) {
		events.add(event);
	}

	public int size() {
		return events.size();
	}

	/**
	 * If an event is added while this iterator is in use, its next call throws
	 * ConcurrentModificationException, as ArrayList iterators do.
	 */
	public WorkloadHistoryIterator iterator() {
		final Iterator<WorkloadHistory> it = events.iterator();
		return new WorkloadHistoryIterator() {
			public boolean hasNext() {
				return it.hasNext();
			}

			public WorkloadHistory next() {
				return it.next();
			}
		};
	}
}
