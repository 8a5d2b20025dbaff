package com.ibm.datatools.dsoe.explain.luw.list;

/**
 * <code>DataPartitions</code> is a collection of
 * <code>DataPartition</code>.
 * <P>
 * 
 */
public interface DataPartitions {

	/**
	 * return the number of <code>DataPartition</code>s
	 */
	public int size();

	/**
	 * get the <code>DataPartitionIterator</code> of
	 * <code>DataPartition</code>s
	 */
	public DataPartitionIterator iterator();
}
