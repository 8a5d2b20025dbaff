/*
 * Declares read access to the catalog statistics of one index partition: counts and sizes come
 * back as int, long, short or double values, the statistics time as a Timestamp, and the storage
 * as a Tablespace object.
 */
package com.ibm.datatools.dsoe.explain.luw;

import java.sql.Timestamp;

/**
 * The statistics of one index partition of a partitioned index (SYSCAT.INDEXPARTITIONS) and its
 * table space.
 */
public interface IndexPart {
	public int getAVGLeafKeySize();
	public int getAVGNLeafKeySize();
	public long getINDCard();
	public double getClusterFactor();
	public short getClusterRatio();
	public int getDensity();
	public long getEmptyNLeafs();
	public long getFirst2KeyCard();
	public long getFirst3KeyCard();
	public long getFirst4KeyCard();
	public long getFirstKeyCard();
	public long getFullKeyCard();
	/**
	 * The data partition this index partition belongs to, given by the ID that DataPartition.getID
	 * reports.
	 */
	public int getDataPartitionID();
	public long getNLeafs();
	public int getNLevels();
	public short getPCTFree();
	public long getRIDs();
	public long getRIDsDeleted();
	public long getSequentialPages();
	public Timestamp getStatsTime();
	public Tablespace getTablespace();
}
