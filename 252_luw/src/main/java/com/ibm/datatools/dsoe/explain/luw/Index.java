package com.ibm.datatools.dsoe.explain.luw;

import com.ibm.datatools.dsoe.explain.luw.constants.IndexType;
import com.ibm.datatools.dsoe.explain.luw.constants.UniqueRuleType;
import com.ibm.datatools.dsoe.explain.luw.list.IndexParts;
import com.ibm.datatools.dsoe.explain.luw.list.Keys;

import java.sql.Timestamp;

/**
 * SYSCAT.INDEXES table
 */

public interface Index {
	public String getSchema();

	public String getName();

	public String getOwner();

	/**
	 * Key cardinalities for the full key and for the leading 1 to 4 key columns.
	 */
	public double getFullKeyCard();

	public double getFirstKeyCard();

	public double getFirst2KeyCard();

	public double getFirst3KeyCard();

	public double getFirst4Keycard();

	public double getClusterRatio();

	public double getClusterFactor();

	public IndexType getType();

	public int getLevels();

	public int getLeafPages();

	public int getColCount();

	public int getUniqueColCount();

	public Keys getKeys();

	public UniqueRuleType getUniqueRule();

	public int getPCTFree();

	public Table getTable();

	public Timestamp getCreateTime();

	public Timestamp getStatsTime();

	public Tablespace getTablespace();

	public String getPageFetchPairs();

	public boolean isPartitionedIndex();

	public IndexParts getIndexParts();

	public boolean isReferredByAPG();
}
