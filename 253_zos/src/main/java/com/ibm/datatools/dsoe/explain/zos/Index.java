/*
 * Read-only view of an index: its name, creator and table, its type and uniqueness rule,
 * structural statistics such as leaf pages, levels, key cardinalities and cluster ratio, its
 * storage settings, and its keys, include columns, key targets, key-target groups and parts.
 */
package com.ibm.datatools.dsoe.explain.zos;

import com.ibm.datatools.dsoe.explain.zos.constants.IndexExtensionType;
import com.ibm.datatools.dsoe.explain.zos.constants.IndexPaddedType;
import com.ibm.datatools.dsoe.explain.zos.constants.IndexType;
import com.ibm.datatools.dsoe.explain.zos.constants.IndexUniqueRule;
import com.ibm.datatools.dsoe.explain.zos.list.IndexParts;
import com.ibm.datatools.dsoe.explain.zos.list.KeyTargetGroups;
import com.ibm.datatools.dsoe.explain.zos.list.KeyTargets;
import com.ibm.datatools.dsoe.explain.zos.list.Keys;

import java.sql.Timestamp;

public interface Index {

	String getName();

	String getCreator();

	Table getTable();

	IndexType getType();

	IndexUniqueRule getUniqueRule();

	boolean getUniqueNotNull();

	int getColCount();

	boolean getClustering();

	boolean getClustered();

	int getLeafPages();

	int getLevels();

	double getFirstKeyCard();

	double getFullKeyCard();

	double getClusterRatio();

	/**
	 * Include columns come back as the same Keys list type as getKeys, so code can walk both lists
	 * the same way.
	 */
	Keys getIncludeColumns();

	IndexPaddedType getPadded();

	Timestamp getStatsTime();

	Keys getKeys();
	
	boolean isUnique();
	
	String getIndexSpace();
	
	String getBufferPool();
	
	int getLeafPageSize();
	
	boolean getEraseRule();
	
	boolean getCloseRule();
	
	int getSpace();
	
	int getPieceSize();
	
	boolean isCompressed();
	
	IndexExtensionType getExtensionType();

	int getKeyTargetCount();

	int getUniqeCount();

	KeyTargets getKeyTargets();

	KeyTargetGroups getKeyTargetGroups();

	double getDRF();

	boolean isVirtual();

	/**
	 * Each IndexPart repeats the index-level leaf pages, levels, key cardinalities, cluster ratio,
	 * DRF and stats time for a single part.
	 */
	IndexParts getIndexParts();

	boolean isEnable();

	java.lang.String getMode();

	boolean isExcludeNullKeys();

	boolean isSparse();

}
