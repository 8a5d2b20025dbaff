package com.ibm.datatools.dsoe.sa.luw.util;

/**
 * This class holds constants used in SA
 *
 */
public final class SAConst {	
	/**
	 * Holds only constants, so it is never instantiated.
	 */
	private SAConst() { };
	
	//NLS Messages
	
	/**
	 * The message is thrown when initialization parameter is invalid.
	 *
	 */
	public static final String INVALID_INITIALIZATION_PARAMETER = "07010101";
	
	/**
	 * The message is thrown when the configuration file is invalid.
	 *
	 */
	public static final String INVALID_CONFIGURATION_FILE = "07010102";
	
	/**
	 * The message is thrown due to failure in adding info .
	 *
	 */
	public static final String ADD_INFO_FAILURE  = "07010201";
	
	
	/**
	 * The message is thrown due to invalid explain info.
	 *
	 */
	public static final String INVALID_EXPLAIN_INFO  = "07010301";
	

	/**
	 * The message is thrown when the retrieval of SA xml content failed
	 *
	 */
	public static final String INVALID_SA_XML_CONTENT  = "07010401";
	
	
	/**
	 * The message is thrown due to specification of an invalid file name. 
	 *
	 */
	public static final String INVALID_FILE_NAME = "07010502";

	
	/**
	 * The message is thrown due to specification of an invalid file path
	 *
	 */
	public static final String INVALID_FILE_PATH = "07010501";
	
	/**
	 * The message is thrown if execution of RUNSTATS fails.
	 *
	 */
	public static final String EXECUTE_RUNSTATS_FAILURE = "07010601";
	
	/**
	 * The message is thrown if the attempt to retrieve configuration information fails
	 *
	 */
	public static final String GET_DB_CONFIG_INFO_FAILURE = "07010602";
	
	
	
	/**
	 * The message is thrown if the attempt to retrieve the stats profile from the server fails
	 *
	 */
	public static final String STATS_PROFILE_RETRIEVAL_FAILURE = "07010603";

	
	/**
	 * The message is thrown if the attempt to retrieve the base tables of a stats view fails
	 *
	 */
	public static final String STATS_VIEW_BASE_TABLES_RETRIEVAL_FAILURE = "07010604";

	
	/**
	 * The message is thrown if the attempt to get the current timestamp from the server fails
	 *
	 */
	public static final String GET_CURRENT_TIMESTAMP_FAILURE = "07010605";
	
/**
	 * The message is thrown due to the invalid analysis report result.
	 *
	 */
	public static String INVALID_SA_INFO_STATUS = "07040101";
	

	

	/* Quality Level
	 * 
	 */
	public static final String QUALITY_LEVEL = "QUALITY_LEVEL";
	
	/**
	 * Quality levels are numeric strings compared as text, so lookups must use these exact values.
	 */
	public static final String QUALITY_LEVEL_LOW = "1";
	
	public static final String QUALITY_LEVEL_MEDIUM= "2";
	
	public static final String QUALITY_LEVEL_HIGH = "3";
	
	/**
	 * CUSTOM lets the advanced settings below take effect instead of a preset level.
	 */
	public static final String QUALITY_LEVEL_CUSTOM= "4";
	
	
	/**
	 * The following are  ADVANCE variablew for SA 
	 *
	 */
	public static final String  ENABLE_VOLATILE = "ENABLE_VOLATILE";
	
	/**
	 * These keys name advanced options; the strings must match the keys used in the configuration
	 * they are read from.
	 */
	public static final String ENABLE_XML  = "ENABLE_XML";
	
	public static final String CHECK_COLUMN_GROUPS = "CHECK_COLUMN_GROUPS";
	
	public static final String CHECK_INCONSISTENT_STATS = "CHECK_INCONSISTENT_STATS";
	
	public static final String CHECK_DETAILED_INDEX_STATS = "CHECK_DETAILED_INDEX_STATS"; 
	
	public static final String CHECK_STATS_VIEW = "CHECK_STATS_VIEW";
	
	public static final String CHECK_POINT_SKEW_AGGRESSIVE = "CHECK_POINT_SKEW_AGGRESSIVE"; 
	
	public static final String CHECK_POINT_SKEW_CONSERVATIVE = "CHECK_POINT_SKEW_CONSERVATIVE"; 
	
	
	/**
	 * Keys with dots, such as FREQUENCY.VALUE.COUNT, keep their dotted form; renaming them breaks
	 * lookups of stored settings.
	 */
	public static final String UTIL_IMPACT_PRIORITY = "UTIL_IMPACT_PRIORITY";
	
	public static final String FREQUENCY_VALUE_COUNT = "FREQUENCY.VALUE.COUNT"; 
	
	public static final String QUANTILE_COUNT = "QUANTILE.COUNT"; 
	

	
	/**
	 * Advanced Table level
	 *
	 */
	
	
	/**
	 * Use 'ALLOW READ ACCESS' option or 'ALLOW WRITE ACCESS' for RUNSTATS
	 * Valid values : NONE, READ, WRITE
	 */
	public static final String TABLE_ACCESS_OPTION = "TABLE_ACCESS_OPTION";
	
	
	/**
	 * Values of the table access option for RUNSTATS
	 */
	
	public static final String TABLE_ACCESS_OPTION_NONE = "NONE";
	/**
	 * The READ and WRITE values are full RUNSTATS clause text, while NONE is only a marker meaning
	 * no access clause.
	 */
	public static final String TABLE_ACCESS_OPTION_READ = "ALLOW READ ACCESS";
	public static final String TABLE_ACCESS_OPTION_WRITE = "ALLOW WRITE ACCESS";
	

	
	/**
	 * Use native 'TABLESAMPLE' function for RUNSTATS
	 * Valid values : NONE, SYSTEM, BERNOULLI
	 */
	public static final String TABLE_SAMPLE_METHOD = "TABLE_SAMPLE_METHOD";
	
	/**
	 * NONE is a marker for no TABLESAMPLE; SYSTEM and BERNOULLI are the sampling method keywords
	 * themselves.
	 */
	public static final String TABLE_SAMPLE_METHOD_NONE = "NONE";
	public static final String TABLE_SAMPLE_METHOD_SYSTEM = "SYSTEM";
	public static final String TABLE_SAMPLE_METHOD_BERNOULLI = "BERNOULLI";

	
	
	/**
	 * If the table row count is larger than this threshold then sampling is used in RUNSTATS.
	 * Percentage rate specified in SAMPLING.PERCENTAGE.RATE used to perform sampling
	 * Valid values :  integers >0
	 */
	public static final String SAMPLING_THRESHOLD = "SAMPLING.THRESHOLD";
	
	
	/**
	 * The percentage of data that should be sampled in RUNSTATS
	 * Valid values :  1-100
	 */
	public static final String SAMPLING_PERCENTAGE_RATE = "SAMPLING.PERCENTAGE.RATE";
	
	

	/**
	 * Use seed to control data sampling for RUNSTATS
	 * Valid values :  0-2147483647
	 */
	public static final String REPEATABLE = "REPEATABLE";

	
	
	
	/**
	 * If statistics are older than this threshold then they are considered obsolete
	 * Valid values :  integers >0
	 */
	public static final String STATISTICS_OBSOLETE = "STATISTICS.OBSOLETE";
	
	
	
	/**
	 * Valid values can be
	 * 
	 *  HOURS
	 *  
	 */
	public static final String OBSOLETE_HOURS = "OBSOLETE.HOURS";
	
}
