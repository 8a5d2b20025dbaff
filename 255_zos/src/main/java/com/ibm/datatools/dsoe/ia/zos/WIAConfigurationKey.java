package com.ibm.datatools.dsoe.ia.zos;

/**
 * Definition of configuration keys in WIA.
 */

public class WIAConfigurationKey {
	/**
	 * Index space restriction.
	 * 
	 * default value = "-1".
	 */
	public static final String INDEX_SPACE = "IXSPACE";
	
	/**
	 * Maximum number of candidate indexes recommended for each table.
	 * 
	 * default value = "-1"
	 */
	public static final String MAX_INDEX_PER_TABLE = "MAX_IX_PER_TABLE";

	/**
	 * Maximum number of keys per index
	 */
	public static final String MAX_KEY_PER_INDEX = "MAX_KEY_PER_IX";
	
	/**
	 * Maximum index list.
	 * 
	 * default value = ""
	 */
	public static final String MAX_IX_LIST = "MAX_IX_LIST";
	
	/**
	 * Runstats setting.
	 * 
	 * default value = 'N'
	 */
	public static final String RUNSTATS = "RUNSTATS";

	/**
	 * index creator
	 */
	public static final String INDEX_CREATOR = "INDEX_CREATOR";
	
	/**
	 * Definition of configuration key query weight policy.
	 */
	public static final String QW_POLICY = "QW_POLICY";
	
	/**
	 * Statistics update setting.
	 * 
	 * default value = 'N'
	 */
	public static final String INCREMENTAL = "INCREMENTAL";
	
	/**
	 * Definition of configuration key index expansion threshold.
	 * 
	 * default value = '0'
	 */
	public static final String INDEX_EXPANSION_THRESHOLD = "IX_EXPANSION_THRESHOLD";
	
	/**
	 * Definition of configuration key index recommend policy.
	 * 
	 * default value = '2'
	 */
	public static final String INDEX_RECOMMEND_POLICY = "RECOMMEND_POLICY";
	
	/**
	 * Resume WIA index analysis session from where it left.
	 * 
	 * default value = "N"
	 */
	public static final String RESUME = "RESUME";
	
	/**
	 * Stop running WIA at the end of any phase
	 */
	public static final String STOP_AT_ANY_PHASE = "STOP_AT_ANY_PHASE";
	
	/**
	 * CLUSTER RATIO
	 */
	public static final String CLUSTER_RATIO = "CLUSTERRATIO";
	
	/**
	 * Enable indexes that use large pages
	 */
	public static final String ENABLE_LARGE_INDEX_PAGE = "ENABLE_LARGE_PAGE";
	
	/**
	 * Skip RCA analysis
	 */
	public static final String SKIP_RCA = "SKIP_RCA";
	
	/**
	 * FREEPAGE
	 */
	public static final String FREEPAGE = "FREEPAGE";
	
	/**
	 * PCTFREE
	 */
	public static final String PCTFREE = "PCTFREE";
	
	/**
	 * conditional variance threshold
	 */
	public static final String CV_THRESHOLD = "INDEX_RECOMMEND_THRESHOLD";
	
	/**
	 * query benefit threshold
	 */
	public static final String QUERY_BENEFIT_THRESHOLD = "QUERY_BENEFIT_THRESHOLD";
	
	/**
	 * index generation policy
	 */
	public static final String INDEX_GENERATION_POLICY = "INDEX_GENERATION_POLICY";
	
	/**
	 * Medium significance threshold, the counterpart of HIGH_SIGNIFICANCE_THRESHOLD.
	 */
	public static final String MEDIUM_SIGNIFICANCE_THRESHOLD = "MEDIUM_SIGNIFICANCE_THRESHOLD";

	/**
	 * high significance threshold
	 */
	public static final String HIGH_SIGNIFICANCE_THRESHOLD = "HIGH_SIGNIFICANCE_THRESHOLD";
	
	// Virtual Index Manager Part
	/**
	 * Definition of configuration key SQLID.
	 */
	public static final String SQLID = "SQLID";
	
	/**
	 * Definition of configuration key QUERYNO.
	 */
	public static final String QUERYNO = "QUERYNO";
	
	/**
	 * Definition of configuration key SCHEMA.
	 */
	public static final String SCHEMA = "SCHEMA";
	
	/**
	 * Definition of configuration key EXPLAIN_BYPROC.
	 */
	public static final String EXPLAIN_BYPROC = "EXPLAIN_BYPROC";
	
	/**
	 * Definition of configuration key PROCSCHEMA.
	 */
	public static final String PROCSCHEMA = "PROCSCHEMA";
	
	/**
	 * Definition of configuration key PROCNAME.
	 */
	public static final String PROCNAME = "PROCNAME";
	
	/**
	 * Definition of configuration key CHECK_UNIQUE.
	 */
	public static final String CHECK_UNIQUE = "CHECK_UNIQUE";
	
	/**
	 * Benefit threshold key, separate from QUERY_BENEFIT_THRESHOLD.
	 */
	public static final String BENEFIT_THRESHOLD = "BENEFIT_THRESHOLD";
}
