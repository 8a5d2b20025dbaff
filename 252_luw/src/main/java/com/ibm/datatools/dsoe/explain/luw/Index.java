/*
 * Getter-only description of an index from the catalog, with its statistics: key cardinalities for
 * the full key and its leading parts, cluster ratio and factor, levels, leaf pages, page-fetch
 * pairs, and average random and sequential fetch figures. It links to its Table and Tablespace, to
 * its key and include columns as Keys, and to IndexParts for partitioned indexes.
 */
package com.ibm.datatools.dsoe.explain.luw;

import com.ibm.datatools.dsoe.explain.luw.constants.IndexExtensionType;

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
	 * The cardinality getters cover the full key and then the first one to four key columns. Note
	 * that getFirst4Keycard spells Keycard in lower case, unlike the three before it, and callers
	 * must match that spelling.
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

	public long getLeafPages();

	public int getColCount();

	public int getUniqueColCount();

	/**
	 * Each item of Keys can be a Key on a column or one built on an expression, as Key.getKeyType
	 * reports.
	 */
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

	public boolean isVirtual();

	public Keys getIncludeColumns();

	public int getDensity();

	public double getAvgRandomFetchPages();

	public double getAvgRandomPages();

	public double getAvgSequenceFetchGap();

	public double getAvgSequenceFetchPages();

	public double getAvgSequenceGap();

	public double getAvgSequencePages();

	public long getNumEmptyLeafs();

	public long getNumRIDs();

	public long getNumRIDsDeleted();

	public long getSequentialPages();

	public IndexExtensionType getExtensionType();

	public boolean isExcludeNullKeys();

	public boolean isContainRandomKeys();

	public String getViewSchema();

	public String getViewName();

	public String getMode();
}
