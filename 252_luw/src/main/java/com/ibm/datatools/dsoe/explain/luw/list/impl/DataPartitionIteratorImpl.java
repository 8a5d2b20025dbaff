/*
 * Typed iterator over data partitions: the base class keeps the position and next only casts its
 * result, so past the end it returns null rather than throwing.
 */
package com.ibm.datatools.dsoe.explain.luw.list.impl;

import com.ibm.datatools.dsoe.explain.luw.DataPartition;
import com.ibm.datatools.dsoe.explain.luw.impl.ExplainElement;
import com.ibm.datatools.dsoe.explain.luw.list.DataPartitionIterator;

public class DataPartitionIteratorImpl extends ExplainElementIterator implements DataPartitionIterator {
	
	DataPartitionIteratorImpl(ExplainElement[] elements) {
		super(elements);
	}

	@Override
	public DataPartition next() {
		return  ( DataPartition ) super.nextCommon();
	}

}
