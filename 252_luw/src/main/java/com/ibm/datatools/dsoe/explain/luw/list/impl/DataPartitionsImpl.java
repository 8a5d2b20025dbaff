/*
 * Exposes a DataPartitionImpl array as a DataPartitions collection.
 */
package com.ibm.datatools.dsoe.explain.luw.list.impl;

import com.ibm.datatools.dsoe.explain.luw.impl.DataPartitionImpl;
import com.ibm.datatools.dsoe.explain.luw.list.DataPartitionIterator;
import com.ibm.datatools.dsoe.explain.luw.list.DataPartitions;

public class DataPartitionsImpl extends ExplainElements implements DataPartitions {
	
	public DataPartitionsImpl(DataPartitionImpl[] elements) {
		super(elements);
	}

	public DataPartitionIterator iterator() {
		// Each call builds a new iterator at position -1 over the same array, so separate loops do
		// not share progress.
		return new DataPartitionIteratorImpl(elements);
	}

}
