/*
 * Gathers the constants used across this package: eight-digit message code strings, configuration
 * key strings, CONFLICT.-prefixed identifiers, a few int limits, and two static switches. The
 * class is final and declares only static members. It extends SAConst, so that class's static
 * constants can also be reached through WSAConst, and any constant here with the same name hides
 * the inherited one. isTraceEnabled is the guard that StaticSQLExecutorProxy and WSASCALogger test
 * before they build a trace message, so message text is only assembled while Tracer is on.
 */
package com.ibm.datatools.dsoe.wsa.util;

import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.sa.zos.util.SAConst;

public final class WSAConst extends SAConst {
	/**
	 * Message codes are held as strings, not numbers, so compare them with equals; several begin
	 * with a zero, which would be lost if they were parsed to int.
	 */
	public static final String INVALID_FILE_PATH = "07010501";
	public static final String INVALID_FILE_NAME = "07010502";

	public static final String INVALID_INITIALIZATION_PARAMETER = "07010101";
	public static final String INVALID_CONFIGURATION_FILE = "07010102";

	public static final String ADD_INFO_FAILURE = "19010201";

	public static final String INVALID_EXPLAIN_INFO = "19010301";

	public static final String NO_WEIGHT_INFO = "19010601";

	public static final String INVALID_WSA_INFO_STATUS = "19010801";

	public static final String INVALID_SA_XML_CONTENT = "07010401";

	public static final String TABLE_OUT_OF_CAPACITY = "19010705";

	/**
	 * This value equals the literal 19 that StaticSQLExecutorProxy and WSASCALogger pass as the
	 * first argument to every Tracer call, but those calls do not read this constant, so changing
	 * it here alone leaves them unchanged.
	 */
	public static final int COMPONENT_ID = 19;

	/**
	 * The value carries a WSA_ prefix that the constant name lacks, so search for the value text,
	 * not the constant name, when tracing where this key is read.
	 */
	public static final String FACTORY_CAPACITY = "WSA_FACTORY_CAPACITY";

	// the magnitude of reference count of literal manager
	public static final int LITERAL_REF_COUNT_THRESHOLD = 10;

	/**
	 * These two keys and the ones down to USE_DERBY hold a value that spells the constant name
	 * exactly; a lookup must match that text, case included.
	 */
	public static final String WSA_COLLECT_HISTOGRAM_FOR_RANGE_OP = "WSA_COLLECT_HISTOGRAM_FOR_RANGE_OP";
	public static final String WSA_COLLECT_HISTOGRAM_FOR_LIKE_OP = "WSA_COLLECT_HISTOGRAM_FOR_LIKE_OP";

	public static final String WSA_AGGRESSIVE_COLLECT = "WSA_AGGRESSIVE_COLLECT";

	public static final String WSA_NUIFORM_THRESHOLD = "WSA_NUIFORM_THRESHOLD";

	/**
	 * Each WSA_-prefixed threshold key has an unprefixed twin further down, such as
	 * FREQ_THRESHOLD_FOR_SINGLE_COLUMN. The two values are different strings, so an entry stored
	 * under one is never found by a lookup with the other.
	 */
	public static final String WSA_FREQ_THRESHOLD_FOR_SINGLE_COLUMN = "WSA_FREQ_THRESHOLD_FOR_SINGLE_COLUMN";
	public static final String WSA_FREQ_THRESHOLD_FOR_MULTI_COLUMN = "WSA_FREQ_THRESHOLD_FOR_MULTI_COLUMN";

	public static final String WSA_HIST_THRESHOLD_FOR_SINGLE_COLUMN = "WSA_HIST_THRESHOLD_FOR_SINGLE_COLUMN";
	public static final String WSA_HIST_THRESHOLD_FOR_MULTI_COLUMN = "WSA_HIST_THRESHOLD_FOR_MULTI_COLUMN";

	public static final String DISABLE_VOLATILE = "DISABLE_VOLATILE";

	public static final String DISABLE_XML = "DISABLE_XML";
	
	public static final String DISABLE_DRF = "DISABLE_DRF";

	public static final String USE_DERBY = "USE_DERBY";

	public static final String DISABLE_PERIOD_TOLERANCE = "DISABLE_PERIOD_TOLERANCE";
	
	public static final String TOLERANCE_DAYS = "TOLERANCE_DAYS";

	/**
	 * From here some keys use dots as separators (LITERAL.BLANK, SAMPLING.RATE, the RUNSTATS.
	 * keys) and others use underscores. The separator is part of the key, so the constant
	 * SAMPLING_RATE holds the dotted text SAMPLING.RATE.
	 */
	public static final String LITERAL_BLANK = "LITERAL.BLANK";


	public static final String QW_POLICY = "QW_POLICY";

	public static final String AGGRESSIVE_COLLECT = "AGGRESSIVE_COLLECT";

	public static final String SAMPLING_THRESHOLD = "SAMPLING.THRESHOLD";

	public static final String SAMPLING_RATE = "SAMPLING.RATE";

	public static final String FREQUENCY_VALUE_COUNT = "FREQUENCY.VALUE.COUNT";

	public final static String RUNSTATS_REPORT = "RUNSTATS.REPORT";

	public static final String UNIFORM_THRESHOLD = "UNIFORM_THRESHOLD";

	public static final String SHRLEVEL = "RUNSTATS.SHRLEVEL";

	public static final String UPDATE = "RUNSTATS.UPDATE";

	public static final String HISTORY = "RUNSTATS.HISTORY";

	public static final String NON_UNIFORM_THRESHOLD = "NON_UNIFORM_THRESHOLD";

	public static final String FREQ_THRESHOLD_FOR_SINGLE_COLUMN = "FREQ_THRESHOLD_FOR_SINGLE_COLUMN";

	public static final String FREQ_THRESHOLD_FOR_MULTI_COLUMN = "FREQ_THRESHOLD_FOR_MULTI_COLUMN";

	public static final String HIST_THRESHOLD_FOR_SINGLE_COLUMN = "HIST_THRESHOLD_FOR_SINGLE_COLUMN";

	public static final String HIST_THRESHOLD_FOR_MULTI_COLUMN = "HIST_THRESHOLD_FOR_MULTI_COLUMN";

	public static final String COLLECT_HISTOGRAM_FOR_LIKE_OP = "COLLECT_HISTOGRAM_FOR_LIKE_OP";

	public static final String COLLECT_HISTOGRAM_FOR_RANGE_OP = "COLLECT_HISTOGRAM_FOR_RANGE_OP";

	public static final String QUANTILE_COUNT = "QUANTILE.COUNT";

	public static final String SORT_NUMBER = "SORT.NUMBER";

	public static final String SORT_DEVT = "SORT.DEVT";

	// switches for consistency checkers
	public static final String CHECK_POINT_SKEW = "CHECK_POINT_SKEW";

	public static final String CHECK_RANGE_SKEW = "CHECK_RANGE_SKEW";

	public static final String CHECK_CORRELATION = "CHECK_CORRELATION";

	// a template to retrieve all default values from property
	public static final String DEFAULT_VALUES_PREFIX = "DEFAULT.";

	public static final String ENABLE_CORR_RULE_OF_HIGH_COL_CARD = "ENABLE_CORR_RULE_OF_HIGH_COL_CARD";


	// TABCARD, COLGROUPCOLNO(column set)
	public static final String CONFLICT_TABCARD_LESS_THAN_COLCARD = "CONFLICT.TABCARD_LESS_THAN_COLCARD";

	/**
	 * Every conflict identifier, from the one above to the last in the class, is its constant name
	 * with the first underscore turned into a dot. For example, CONFLICT_DRF_LESS_THAN_NPAGES
	 * holds CONFLICT.DRF_LESS_THAN_NPAGES, so all of them can be told apart from plain keys by the
	 * CONFLICT. prefix.
	 */
	public static final String CONFLICT_TABCARD_LESS_THAN_COLGROUP_CARD = "CONFLICT.TABCARD_LESS_THAN_COLGROUP_CARD";

	// INDEX, INDEXSPACESTATS(indexspace)
	public static final String CONFLICT_TABCARD_LESS_THAN_INDEX_KEYCARD = "CONFLICT.TABCARD_LESS_THAN_INDEX_KEYCARD";

	public static final String CONFLICT_TABCARD_NOT_EQUAL_UNIQUE_INDEX_FULLKEYCARD = "CONFLICT.TABCARD_NOT_EQUAL_UNIQUE_INDEX_FULLKEYCARD";

	public static final String CONFLICT_INDEX_FULLKEYCARD_LESS_THAN_FIRSTKEYCARD = "CONFLICT.INDEX_FULLKEYCARD_LESS_THAN_FIRSTKEYCARD";

	public static final String CONFLICT_INDEX_FULLKEYCARD_LESS_THAN_ANY_KEY_CARD = "CONFLICT.INDEX_FULLKEYCARD_LESS_THAN_ANY_KEY_CARD";

	public static final String CONFLICT_SINGLE_COL_INDEX_FULLKEYCARD_NOT_EQUAL_FIRSTKEYCARD = "CONFLICT.SINGLE_COL_INDEX_FULLKEYCARD_NOT_EQUAL_FIRSTKEYCARD";

	// COLGROUPDIST, COLDIST/INDEXSPACESTATS/INDEX
	public static final String CONFLICT_COLGROUP_CARD_GREATER_THAN_SUPERSET_COLGROUP_CARD = "CONFLICT.COLGROUP_CARD_GREATER_THAN_SUPERSET_COLGROUP_CARD";

	public static final String CONFLICT_SUM_OF_FREQUENCY_GREAT_THAN_ONE = "CONFLICT.SUM_OF_FREQUENCY_GREAT_THAN_ONE";

	public static final String CONFLICT_FREQUENCY_OUT_OF_RANGE = "CONFLICT.FREQUENCY_OUT_OF_RANGE";

	public static final String CONFLICT_NUMBER_OF_FREQUENCY_RECORDS_GREATER_THAN_COLGROUP_CARD = "CONFLICT.NUMBER_OF_FREQUENCY_RECORDS_GREATER_THAN_COLGROUP_CARD";

	public static final String CONFLICT_MAXIMUM_FREQUENCY_LESS_THAN_RECIPROCAL_OF_COLGROUP_CARD = "CONFLICT.MAXIMUM_FREQUENCY_LESS_THAN_RECIPROCAL_OF_COLGROUP_CARD";

	public static final String CONFLICT_PRODUCT_OF_COLCARD_LESS_THAN_COLGROUP_CARD = "CONFLICT.PRODUCT_OF_COLCARD_LESS_THAN_COLGROUP_CARD";

	// COLGROUPCOLNO, index
	public static final String CONFLICT_DIFFERENT_COLGROUP_CARD_FROM_INDEXES = "CONFLICT.DIFFERENT_COLGROUP_CARD_FROM_INDEXES";

	public static final String CONFLICT_DIFFERENT_COLGROUP_CARD_FROM_COLDIST_AND_INDEX = "CONFLICT.DIFFERENT_COLGROUP_CARD_FROM_COLDIST_AND_INDEX";

	public static final String CONFLICT_DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_INDEXES = "CONFLICT.DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_INDEXES";

	public static final String CONFLICT_DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_COLDIST_AND_INDEX = "CONFLICT.DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_COLDIST_AND_INDEX";

	// QUANTILE, COLDIST/index/COLGROUPDIST
	public static final String CONFLICT_QUANTILE_CARD_GREATER_THAN_COLCARD = "CONFLICT.QUANTILE_CARD_GREATER_THAN_COLCARD";

	public static final String CONFLICT_QUANTILE_CARD_GREATER_THAN_COLGROUP_CARD = "CONFLICT.QUANTILE_CARD_GREATER_THAN_COLGROUP_CARD";

	public static final String CONFLICT_SUM_OF_HISTOGRAM_GREATER_THAN_COLCARD = "CONFLICT.SUM_OF_HISTOGRAM_GREATER_THAN_COLCARD";

	public static final String CONFLICT_SUM_OF_HISTOGRAM_GREATER_THAN_COLGROUP_CARD = "CONFLICT.SUM_OF_HISTOGRAM_GREATER_THAN_COLGROUP_CARD";

	public static final String CONFLICT_SUM_OF_HISTOGRAM_FREQUENCY_GREATER_THAN_ONE = "CONFLICT.SUM_OF_HISTOGRAM_FREQUENCY_GREATER_THAN_ONE";

	public static final String CONFLICT_QUANTILE_FREQUENCY_OUT_OF_RANGE = "CONFLICT.QUANTILE_FREQUENCY_OUT_OF_RANGE";

	public static final String CONFLICT_NONCONTINUOUS_QUANTILE_NUMBER = "CONFLICT.NONCONTINUOUS_QUANTILE_NUMBER";

	public static final String CONFLICT_QUANTILE_HIGHVALUE_LESS_THAN_LOWVALUE = "CONFLICT.QUANTILE_HIGHVALUE_LESS_THAN_LOWVALUE";

	public static final String CONFLICT_QUANTILE_HIGHVALUE_GREATER_THAN_NEXT_LOWVALUE = "CONFLICT.QUANTILE_HIGHVALUE_GREATER_THAN_NEXT_LOWVALUE";

	// CLUSTERRATIOF, INDEXSPACESTATS
	public static final String CONFLICT_INCONSISTENT_DRF = "CONFLICT.INCONSISTENT_DRF";

	// CARDF(for partitioned indexes), NLEAF
	public static final String CONFLICT_INCONSISTENT_DRF_IN_PARTITIONED_INDEX = "CONFLICT.INCONSISTENT_DRF_IN_PARTITIONED_INDEX";
	
	// NLEAF, CARDF
	public static final String CONFLICT_DRF_LESS_THAN_NPAGES = "CONFLICT.DRF_LESS_THAN_NPAGES";
	
	// TABCARD, CARDF
	public static final String CONFLICT_DRF_GREATER_THAN_TABCARD = "CONFLICT.DRF_GREATER_THAN_TABCARD";
	
	/**
	 * Reads Tracer.isEnabled on each call instead of caching it, so switching tracing at run time
	 * takes effect at the next guarded call. Callers test it first so that Arrays.toString of
	 * parameter arrays runs only while tracing is on.
	 */
	public static boolean isTraceEnabled()
	{
		return Tracer.isEnabled();
	}

	/**
	 * Returns the constant false, so any branch guarded by this method is never taken, whatever
	 * the Tracer state.
	 */
	public static boolean isLogEnabled()
	{
		return false;
	}
	
	/**
	 * This limit and TABLE_CAPACITY_IN_WORKLOAD below are compile-time constants, as are the key
	 * strings above. Java copies such values into each class that reads them, so after changing
	 * one here, those classes must be recompiled to see the new value.
	 */
	public static final int BATCH_UPDATE_SIZE = 2000;


	public static final int TABLE_CAPACITY_IN_WORKLOAD = 500;
	

}
