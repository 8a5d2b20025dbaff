package com.ibm.datatools.dsoe.explain.luw;

/**
 * A data partition of a range-partitioned table (SYSCAT.DATAPARTITIONS) and the table space it
 * is stored in.
 */
public interface DataPartition {
	public String getName();

	public int getID();

	public int getTbspId();

	public String getAccessMode();

	public int getSeqNo();

	public String getStatus();

	public String getLowInclusive();

	public String getLowValue();

	public String getHighInclusive();

	public String getHighValue();

	public Table getTable();

	public Tablespace getTablespace();
}
