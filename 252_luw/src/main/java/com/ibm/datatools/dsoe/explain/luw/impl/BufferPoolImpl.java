/*
 * Holds a buffer pool's name, block size and page size. loadData fills them from one catalog row,
 * and clone copies them into a fresh instance from EPElementFactory.
 */
package com.ibm.datatools.dsoe.explain.luw.impl;

import com.ibm.datatools.dsoe.explain.luw.BufferPool;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * The buffer pool of a table space, read from the same row as the table space
 * (SYSCAT.BUFFERPOOLS joined with SYSCAT.TABLESPACES).
 */
public class BufferPoolImpl extends CatalogTableElement implements BufferPool {

	private String name;
	private int blockSize;
	private int pageSize;

	@Override
	void dispose() {
		name = null;
		blockSize = 0;
		pageSize = 0;
	}

	/**
	 * Reads the current row only, so the caller positions the cursor; a SQL NULL size becomes 0
	 * through getInt.
	 */
	@Override
	boolean loadData(ResultSet data, ExplainInfoImpl epInfo) throws SQLException {
		this.name = data.getString("BPNAME");
		this.blockSize = data.getInt("BLOCKSIZE");
		this.pageSize = data.getInt("BP_PAGESIZE");
		return true;
	}

	public String getName() {
		return name;
	}

	public int getBlockSize() {
		return blockSize;
	}

	public int getPageSize() {
		return pageSize;
	}

	/**
	 * All three fields are strings or primitives, so the copy shares nothing it could change.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		BufferPoolImpl newObj = (BufferPoolImpl) EPElementFactory.generate(BufferPoolImpl.class.getName());
		newObj.name = name;
		newObj.blockSize = blockSize;
		newObj.pageSize = pageSize;
		return newObj;
	}
}
