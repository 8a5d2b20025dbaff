package com.ibm.datatools.dsoe.explain.luw.list;

import com.ibm.datatools.dsoe.explain.luw.DataPartition;

/**
 * Iterator can be used to get <code>DataPartition</code> one by one
 * <P>
 * 
 * 
 *
 */
public interface DataPartitionIterator {
	/**
	 * return true if more data partitions exist
	 */
	public boolean hasNext();
	/**
	 * get one data partition
	 */
	public DataPartition next();
	
}
