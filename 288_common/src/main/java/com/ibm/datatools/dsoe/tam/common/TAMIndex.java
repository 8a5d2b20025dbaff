package com.ibm.datatools.dsoe.tam.common;

import com.ibm.datatools.dsoe.tam.common.constants.TAMIndexExtensionType;
import com.ibm.datatools.dsoe.tam.common.constants.TAMIndexType;
import com.ibm.datatools.dsoe.tam.common.constants.TAMUniqueRuleType;

import java.sql.Timestamp;

/**
 * 
 * @zInternalAPI
 */
public interface TAMIndex extends TAMObject{
	
	/**
	 * 
	 * @return the schema of the index, or null if the index is partitioned
	 */
	public String getSchema();
	
	/**
	 * 
	 * @return the name of the index, or null if the index is partitioned
	 */
	public String getName();
	
	/**
	 * 
	 * @return the type of this Index
	 */
	public TAMIndexType getType();
	
	/**
	 * 
	 * @return Index's unique rule, one of TAMUniqueRuleType.
	 */
	public TAMUniqueRuleType getUniqueRule();
	
	/**
	 * 
	 * @return the total number of active leaf pages
	 */
	public long getLeafPages();
	
	/**
	 * 
	 * @return a number indicating the depth of the index tree
	 */
	public int getLevels();
	
	/**
	 * 
	 * @return the percentage of the rows that are in clustering order, for an index on a partitioned table, return 0 indicating clusterRatio is null
	 */
	public double getClusterRatio();
	
	/**
	 * 
	 * @return the cardinality of concatenated key columns for the index
	 */
	public double getFullKeyCard();
	
	/**
	 * 
	 * @return the cardinality for the 1st key column
	 */
	public double getFirstKeyCard();
	
	/**
	 * 
	 * @return the list of Keys of the Index
	 */
	public TAMKey[] getTAMKeys();
	
	/**
	 * 
	 * @return the parent Table of the Index
	 */
	public TAMTable getTAMTable();
	
	/**
	 * 
	 * @return true if one of index key columns includes a superfluous predicate created by RUNSTATS.
	 */
	public boolean isContainRandomKeys();

	/**
	 * 
	 * @return true if some predicates may be eligible for being excluded from the combined filter factor
	 */
	public boolean isExcludeNullKeys();
	
	/**
	 *  
	 * @return TAMIndexExtentionType if the index has an extension on the index type for non-relational index,
	 *  i.e. RTREE, NGRAM
	 */	
	public TAMIndexExtensionType getExtensionType();
	
	/**
	 * 
	 * @return true if it is a clustering index
	 */
	public boolean isClustering();

	/**
	 * Returns the time the index statistics were collected, to be read together with the count and
	 * ratio values above, which come from that collection.
	 */
	public Timestamp getStatsTime();
}
