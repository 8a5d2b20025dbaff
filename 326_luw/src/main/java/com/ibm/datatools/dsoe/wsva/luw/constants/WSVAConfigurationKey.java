/*
 * String keys for the stats view analysis configuration settings; each key's value is exactly its
 * constant's name. Most limits come as two keys, one ending in _ENABLE and one holding the value.
 */
package com.ibm.datatools.dsoe.wsva.luw.constants;

public class WSVAConfigurationKey {
	/**
	 * Specifies runstats reference intervals.
	 *  */
	public static final String STATS_REF_INT = "STATS_REF_INT";
	public static final String STATS_VIEW_CREATOR_SCHEMA_ENABLE = "STATS_VIEW_CREATOR_SCHEMA_ENABLE";
	public static final String STATS_VIEW_CREATOR = "STATS_VIEW_CREATOR"; 
	public static final String RUN_STATS_TIME_LIMIT_ENABLE = "RUN_STATS_TIME_LIMIT_ENABLE"; 
	public static final String RUN_STATS_TIME_LIMIT = "RUN_STATS_TIME_LIMIT"; 
	public static final String STATS_VIEWS_LIMIT_ENABLE = "STATS_VIEWS_LIMIT_ENABLE";
	public static final String STATS_VIEWS_LIMIT = "STATS_VIEWS_LIMIT"; 
	public static final String STATS_VIEWS_PER_TABLE_LIMIT_ENABLE = "STATS_VIEWS_PER_TABLE_LIMIT_ENABLE"; 
	public static final String STATS_VIEWS_PER_TABLE_LIMIT = "STATS_VIEWS_PER_TABLE_LIMIT";
	/**
	 * Like STATS_REF_INT, this key has no matching _ENABLE key.
	 */
	public static final String COLUMNS_PER_STATS_VIEW_LIMIT = "COLUMNS_PER_STATS_VIEW_LIMIT"; 	
}
