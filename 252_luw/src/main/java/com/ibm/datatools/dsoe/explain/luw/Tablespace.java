package com.ibm.datatools.dsoe.explain.luw;

import com.ibm.datatools.dsoe.explain.luw.constants.TablespaceType;
import com.ibm.datatools.dsoe.explain.luw.list.Tables;

import java.sql.Timestamp;

/**
 * A table space of the catalog (SYSCAT.TABLESPACES) with its buffer pool and the explained tables
 * stored in it.
 */
public interface Tablespace {
	public String getName();

	public String getOwner();

	public Timestamp getCreateTime();

	public TablespaceType getType();

	public int getExtentSize();

	public int getPrefetchSize();

	public double getOverhead();

	public int getPageSize();

	public String getRemarks();

	public String getDBPGName();

	public Integer getTablespaceID();

	public BufferPool getBufferPool();

	public Tables getTables();
}
