/*
 * Declares only getters for a buffer pool's name, block size and page size.
 */
package com.ibm.datatools.dsoe.explain.luw;

/**
 * BUFFERPOOLs information
 */
public interface BufferPool {
	public String getName();

	public int getBlockSize();

	public int getPageSize();
}
