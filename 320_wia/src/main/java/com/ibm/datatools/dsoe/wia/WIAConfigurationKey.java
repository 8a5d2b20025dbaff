package com.ibm.datatools.dsoe.wia;

/**
 * Class for WIA configuration keys
 */

public class WIAConfigurationKey
{
	/** Configuration key for user scenario */
	public static final String USER_SCENARIO = "USER_SCENARIO";

	/** Configuration key for full clean existing indexes */
	public static final String CLEAN_SPACE = "CLEAN_SPACE";

	/** Configuration key for workload statement cost regression tolerance */
	public static final String REGRESS_TOLERANCE = "REGRESS_TOLERANCE";

	/**
	 * Configuration key for index space percentage increase acceptable range,
	 * user supplied value might correct range is [0.0, 100.0]
	 */
	public static final String PREFER_SPACE = "PREFER_SPACE";

	/**
	 * Index recommendation optimization criteria, which can be the CPU cost
	 * only or the total cost
	 */
	public static final String HC_POLICY = "HC_POLICY";

	/** configuration key for existing index space using check box */
	public static final String INDEX_SPACE = "IXSPACE";

	/** maximum number of recommended indexes per table */
	public static final String MAX_INDEX_PER_TABLE = "MAX_IX_PER_TABLE";

	/** maximum number of keys per index */
	public static final String MAX_KEY_PER_INDEX = "MAX_KEY_PER_IX";

	/** maximum number of recommended indexes */
	public static final String MAX_IX_LIST = "MAX_IX_LIST";

	/** creator - index owner */
	public static final String INDEX_CREATOR = "INDEX_CREATOR";

	/** Whether to runstats the workload database or not */
	public static final String RUNSTATS = "RUNSTATS";

	/** Query Weight policy */
	public static final String QW_POLICY = "QW_POLICY";

	/** Whether to run incremental EXPLAIN */
	public static final String INCREMENTAL = "INCREMENTAL";

	/**
	 * Acceptable index cost regression percentage if the answer can decrease
	 * the index usage range is [0.0, 100.0]
	 */
	public static final String INDEX_EXPANSION_THRESHOLD = "IX_EXPANSION_THRESHOLD";

	/** Index recommendation policy */
	public static final String INDEX_RECOMMEND_POLICY = "RECOMMEND_POLICY";

	/** Whether to resume analysis or not */
	public static final String RESUME = "RESUME";

	/** Whether to continue when phase failed or not */
	public static final String STOP_AT_ANY_PHASE = "STOP_AT_ANY_PHASE";

	/** Index cluster ratio */
	public static final String CLUSTER_RATIO = "CLUSTERRATIO";

	/** Enable large index page */
	public static final String ENABLE_LARGE_INDEX_PAGE = "ENABLE_LARGE_PAGE";

	/**
	 * Skip Existing Index usage and access type collection. Existing Index
	 * related recommendations would not be supported, for example, index could
	 * be created only, no index can be dropped
	 */
	public static final String SKIP_RCA = "SKIP_RCA";

	/** Free page */
	public static final String FREEPAGE = "FREEPAGE";

	/** Percentage free */
	public static final String PCTFREE = "PCTFREE";

	/** Coefficient Variance threshold for recommendation */
	public static final String CV_THRESHOLD = "INDEX_RECOMMEND_THRESHOLD";

	/** Query benefit threshold for recommendation */
	public static final String QUERY_BENEFIT_THRESHOLD = "QUERY_BENEFIT_THRESHOLD";

	/** Query index generation policy in WIA candidate index generation phase */
	public static final String INDEX_GENERATION_POLICY = "INDEX_GENERATION_POLICY";

	/** MEDIUM_SIGNIFICANCE_THRESHOLD for index generation policy */
	public static final String MEDIUM_SIGNIFICANCE_THRESHOLD = "MEDIUM_SIGNIFICANCE_THRESHOLD";

	/** High SIGNIFICANCE_THRESHOLD for index generation policy */
	public static final String HIGH_SIGNIFICANCE_THRESHOLD = "HIGH_SIGNIFICANCE_THRESHOLD";

	/** TABLE Priority file name */
	public static final String TABLE_PRIORITY = "TABLE_PRIORITY";
	
	/**Low QueryWeightGroup THRESHOLD for index generation policy */
	public static final String LOW_SIGNIFICANCE_THRESHOLD_FOR_QUERY_WEIGHT_GROUP = "LOW_SIGNIFICANCE_THRESHOLD_FOR_QUERY_WEIGHT_GROUP";
	
	/** High QueryWeightGroup THRESHOLD for index generation policy */
	public static final String HIGH_SIGNIFICANCE_THRESHOLD_FOR_QUERY_WEIGHT_GROUP = "HIGH_SIGNIFICANCE_THRESHOLD_FOR_QUERY_WEIGHT_GROUP";
	
	/**
	 * These three thresholds match the high, medium and low significance levels named by the
	 * significance threshold keys above.
	 */
	public static final String COST_BENEFIT_THRESHOLD_FOR_HIGH_SIGNIFICANT_QUERIES = "COST_BENEFIT_THRESHOLD_FOR_HIGH_SIGNIFICANT_QUERIES";
	public static final String COST_BENEFIT_THRESHOLD_FOR_MEDIUM_SIGNIFICANT_QUERIES = "COST_BENEFIT_THRESHOLD_FOR_MEDIUM_SIGNIFICANT_QUERIES";
	public static final String COST_BENEFIT_THRESHOLD_FOR_LOW_SIGNIFICANT_QUERIES = "COST_BENEFIT_THRESHOLD_FOR_LOW_SIGNIFICANT_QUERIES";
	
	/** Explain by proc */
	public static final String EXPLAIN_BYPROC = "EXPLAIN_BYPROC";
	/**
	 * PROCSCHEMA and PROCNAME are used together with EXPLAIN_BYPROC to name the procedure.
	 */
	public static final String PROCSCHEMA = "PROCSCHEMA";
	public static final String PROCNAME = "PROCNAME";
	/** delete history data */
	public static final String DELETE_HISTORY_DATA = "DELETE_HISTORY_DATA";
}
