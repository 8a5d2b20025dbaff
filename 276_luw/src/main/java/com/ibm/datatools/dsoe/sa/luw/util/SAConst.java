/*
 * Holds the shared string and numeric constants for this package: message ids given to OSCMessage
 * when a database helper fails, property names and option values, and tuning numbers for weights,
 * obsolescence and conflict thresholds. The class only holds static members and cannot be
 * instantiated.
 */
package com.ibm.datatools.dsoe.sa.luw.util;

/**
 * Error ids are grouped by their middle digits; the 0706 group is the one the sibling database
 * helpers pass to OSCMessage.
 */
public final class SAConst {

	// errors
	public static final String INVALID_INITIALIZATION_PARAMETER = "07010101";
	public static final String INVALID_CONFIGURATION_FILE = "07010102";
	public static final String ADD_INFO_FAILURE = "07010201";
	public static final String INVALID_EXPLAIN_INFO = "07010301";
	/**
	 * Used by the runstats helper when the ADMIN_CMD call or the statement close fails.
	 */
	public static final String EXECUTE_RUNSTATS_FAILURE = "07010601";
	/**
	 * Used when reading a value from SYSIBMADM.DBCFG fails.
	 */
	public static final String GET_DB_CONFIG_INFO_FAILURE = "07010602";
	/**
	 * Used when the SYSTABLES profile query or its result set close fails.
	 */
	public static final String STATS_PROFILE_RETRIEVAL_FAILURE = "07010603";
	public static final String STATS_VIEW_BASE_TABLES_RETRIEVAL_FAILURE = "07010604";
	/**
	 * Used when the SYSDUMMY1 timestamp query fails.
	 */
	public static final String GET_CURRENT_TIMESTAMP_FAILURE = "07010605";
	public static final String INVALID_SA_XML_CONTENT = "07010401";
	public static final String INVALID_FILE_PATH = "07010501";
	public static final String INVALID_FILE_NAME = "07010502";
	/**
	 * Unlike the other ids this field is not final, so any code can reassign it at runtime.
	 */
	public static String INVALID_SA_INFO_STATUS = "07040101";

	// private constructor
	private SAConst() {}

	// property names
	public static final String QUALITY_LEVEL = "QUALITY_LEVEL";
	/**
	 * Each COMMON_ name and its unprefixed twin hold the same string, so lookups through either
	 * name hit the same key.
	 */
	public static final String COMMON_ENABLE_VOLATILE = "ENABLE_VOLATILE";
	public static final String ENABLE_VOLATILE = "ENABLE_VOLATILE";
	public static final String COMMON_ENABLE_XML = "ENABLE_XML";
	public static final String ENABLE_XML = "ENABLE_XML";
	public static final String COMMON_CHECK_COLUMN_GROUPS = "CHECK_COLUMN_GROUPS";
	public static final String CHECK_COLUMN_GROUPS = "CHECK_COLUMN_GROUPS";
	public static final String CHECK_INCONSISTENT_STATS = "CHECK_INCONSISTENT_STATS";
	public static final String COMMON_CHECK_DETAILED_INDEX_STATS = "CHECK_DETAILED_INDEX_STATS";
	public static final String CHECK_DETAILED_INDEX_STATS = "CHECK_DETAILED_INDEX_STATS";
	public static final String COMMON_CHECK_STATS_VIEW = "CHECK_STATS_VIEW";
	public static final String CHECK_STATS_VIEW = "CHECK_STATS_VIEW";
	public static final String CHECK_POINT_SKEW_AGGRESSIVE = "CHECK_POINT_SKEW_AGGRESSIVE";
	public static final String CHECK_POINT_SKEW_CONSERVATIVE = "CHECK_POINT_SKEW_CONSERVATIVE";
	public static final String COMMON_UTIL_IMPACT_PRIORITY_ENABLE = "UTIL_IMPACT_PRIORITY_ENABLE";
	public static final String COMMON_UTIL_IMPACT_PRIORITY = "UTIL_IMPACT_PRIORITY";
	public static final String UTIL_IMPACT_PRIORITY = "UTIL_IMPACT_PRIORITY";
	public static final String COMMON_FREQUENCY_VALUE_COUNT = "FREQUENCY.VALUE.COUNT";
	public static final String FREQUENCY_VALUE_COUNT = "FREQUENCY.VALUE.COUNT";
	public static final String COMMON_QUANTILE_COUNT = "QUANTILE.COUNT";
	public static final String QUANTILE_COUNT = "QUANTILE.COUNT";
	public static final String COMMON_TABLE_ACCESS_OPTION = "TABLE_ACCESS_OPTION";
	public static final String TABLE_ACCESS_OPTION = "TABLE_ACCESS_OPTION";
	/**
	 * The three values allowed for the TABLE_ACCESS_OPTION property; the read and write forms are
	 * full clause texts, not flags.
	 */
	public static final String COMMON_TABLE_ACCESS_OPTION_NONE = "NONE";
	public static final String COMMON_TABLE_ACCESS_OPTION_READ = "ALLOW READ ACCESS";
	public static final String COMMON_TABLE_ACCESS_OPTION_WRITE = "ALLOW WRITE ACCESS";
	public static final String COMMON_TABLE_SAMPLE_METHOD = "TABLE_SAMPLE_METHOD";
	public static final String TABLE_SAMPLE_METHOD = "TABLE_SAMPLE_METHOD";
	/**
	 * The three values allowed for the TABLE_SAMPLE_METHOD property.
	 */
	public static final String COMMON_TABLE_SAMPLE_METHOD_NONE = "NONE";
	public static final String COMMON_TABLE_SAMPLE_METHOD_SYSTEM = "SYSTEM";
	public static final String COMMON_TABLE_SAMPLE_METHOD_BERNOULLI = "BERNOULLI";
	public static final String COMMON_SAMPLING_THRESHOLD = "SAMPLING.THRESHOLD";
	public static final String SAMPLING_THRESHOLD = "SAMPLING.THRESHOLD";
	public static final String COMMON_SAMPLING_PERCENTAGE_RATE = "SAMPLING.PERCENTAGE.RATE";
	public static final String SAMPLING_PERCENTAGE_RATE = "SAMPLING.PERCENTAGE.RATE";
	public static final String COMMON_REPEATABLE_ENABLE = "REPEATABLE_ENABLE";
	public static final String COMMON_REPEATABLE = "REPEATABLE";
	public static final String REPEATABLE = "REPEATABLE";
	public static final String COMMON_STATISTICS_OBSOLETE = "STATISTICS.OBSOLETE";
	public static final String STATISTICS_OBSOLETE = "STATISTICS.OBSOLETE";
	public static final String COMMON_OBSOLETE_DAYS = "OBSOLETE.DAYS";
	public static final String OBSOLETE_DAYS = "OBSOLETE.DAYS";

	/**
	 * Two distinct int codes, kept one apart, with no string form here.
	 */
	public static final int EXISTING_STATS_VIEW_USED = 147;
	public static final int EXISTING_STATS_VIEW_UNUSED = 148;

	// Constants used for computing PCTWeightForTimeDistance variable
	public static long thirtyDaysInMillisecond = 30 * 24 * 60 * 60 * 1000L; // 2592000000L
	/**
	 * Only the last factor is long, and that is enough: 60*24*60*60 is 5,184,000 as an int, well
	 * below the int limit, and multiplying by 1000L promotes the product to long before it could
	 * overflow. These tuning fields are not final, so a change at runtime affects every user of
	 * the class.
	 */
	public static long sixtyDaysInMillisecond = 60 * 24 * 60 * 60 * 1000L; // 5184000000L
	public static long ninetyDaysInMillisecond = 90 * 24 * 60 * 60 * 1000L; // 7776000000L
	/**
	 * The weights fall from 15 to 10 to 5 across the three named bands, with 0 as the default.
	 */
	public static double adjustedPctWeightForLargeTimeDistance = 15;
	public static double adjustedPctWeightForMediumTimeDistance = 10;
	public static double adjustedPctWeightForSmallTimeDistance = 5;
	public static double defaultPctWeightForTimeDistance = 0;

	// Constants used for computing PCTWeightForTableSize variable
	public static long largeTableSize = 500000L;
	/**
	 * Sizes are plain counts held as longs: 500,000, 100,000 and 1,000 from large to small.
	 */
	public static long mediumTableSize = 100000L;
	public static long smallTableSize = 1000L;
	/**
	 * These weights run the other way from the time ones: 0 for the large band rising to 15 for
	 * the insignificant band.
	 */
	public static double adjustedPctWeightForLargeTableSize = 0;
	public static double adjustedPctWeightForMediumTableSize = 5;
	public static double adjustedPctWeightForSmallTableSize = 10;
	public static double adjustedPctWeightForInsignificantTableSize = 15;
	public static double defaultPctWeightForTableSize = 0;

	/**
	 * Expressed as a percentage, 50.0 meaning half, unlike the conflict thresholds below, which
	 * are fractions.
	 */
	public static double obsoleteThresholdPct = 50.0;

	// conflict values thresholds
	public static double defaultConflictValuesThreshold = 0.05;
	/**
	 * A fraction, so 0.10 means ten percent, against the 0.05 (five percent) default.
	 */
	public static double conflictValues10PctThreshold = 0.10;
}
