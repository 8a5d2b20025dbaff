/*
 * Adapts a plain Iterator to WorkloadHistoryIterator, passing hasNext through and casting each
 * element returned by next to WorkloadHistory.
 */
package com.ibm.datatools.dsoe.wcc.impl;

import com.ibm.datatools.dsoe.wcc.WorkloadHistory;
import com.ibm.datatools.dsoe.wcc.WorkloadHistoryIterator;

import java.util.Iterator;

/**
 * @see WorkloadHistoryIterator
 */
public class WorkloadHistoryIteratorImpl implements WorkloadHistoryIterator {

	private Iterator iterator;

	public WorkloadHistoryIteratorImpl(Iterator iterator) {
		super();
		this.iterator = iterator;
	}

	/**
	 * @see com.ibm.datatools.dsoe.wcc.WorkloadHistoryIterator#hasNext()
	 */
	public boolean hasNext() {
		return this.iterator.hasNext();
	}

	/**
	 * @see com.ibm.datatools.dsoe.wcc.WorkloadHistoryIterator#next()
	 */
	public WorkloadHistory next() {
		// An element that is not a WorkloadHistory throws ClassCastException here.
		return (WorkloadHistory) this.iterator.next();
	}

}
