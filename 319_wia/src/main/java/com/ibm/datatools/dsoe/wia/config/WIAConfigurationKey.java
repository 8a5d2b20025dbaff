/*
 * Collects the names of configuration settings as public string constants, so callers share one
 * spelling of each key. Each field's string value, not its Java name, is the key text. Renaming a
 * field leaves the key unchanged, while editing a string changes the key.
 */
package com.ibm.datatools.dsoe.wia.config;

/**
 * Holds only static constants. Nothing here reads, validates or supplies defaults for any setting.
 */
public class WIAConfigurationKey
{
  public static final String USER_SCENARIO = "USER_SCENARIO";
  public static final String CLEAN_SPACE = "CLEAN_SPACE";
  public static final String REGRESS_TOLERANCE = "REGRESS_TOLERANCE";
  public static final String PREFER_SPACE = "PREFER_SPACE";
  
  public static final String HC_POLICY = "HC_POLICY";

  /**
   * Several index keys are shorter than their field names: INDEX_SPACE is "IXSPACE",
   * MAX_INDEX_PER_TABLE is "MAX_IX_PER_TABLE", MAX_KEY_PER_INDEX is "MAX_KEY_PER_IX" and
   * INDEX_EXPANSION_THRESHOLD is "IX_EXPANSION_THRESHOLD". Search for the string, not the field
   * name, when tracing a key.
   */
  public static final String INDEX_SPACE = "IXSPACE";
  public static final String MAX_INDEX_PER_TABLE = "MAX_IX_PER_TABLE";
  public static final String MAX_KEY_PER_INDEX = "MAX_KEY_PER_IX";
  public static final String MAX_IX_LIST = "MAX_IX_LIST";
  public static final String INDEX_CREATOR = "INDEX_CREATOR";
  public static final String RUNSTATS = "RUNSTATS";
  public static final String QW_POLICY = "QW_POLICY";
  public static final String INCREMENTAL = "INCREMENTAL";
  public static final String INDEX_EXPANSION_THRESHOLD = "IX_EXPANSION_THRESHOLD";
  /**
   * The field is INDEX_RECOMMEND_POLICY, but the key text is only "RECOMMEND_POLICY".
   */
  public static final String INDEX_RECOMMEND_POLICY = "RECOMMEND_POLICY";
  public static final String RESUME = "RESUME";
  public static final String STOP_AT_ANY_PHASE = "STOP_AT_ANY_PHASE";

  /**
   * These two also differ from their text: CLUSTER_RATIO is "CLUSTERRATIO" and
   * ENABLE_LARGE_INDEX_PAGE is "ENABLE_LARGE_PAGE".
   */
  public static final String CLUSTER_RATIO = "CLUSTERRATIO";
  public static final String ENABLE_LARGE_INDEX_PAGE = "ENABLE_LARGE_PAGE";
  public static final String SKIP_RCA = "SKIP_RCA";
  public static final String FREEPAGE = "FREEPAGE";
  public static final String PCTFREE = "PCTFREE";

  /**
   * CV_THRESHOLD carries the text "INDEX_RECOMMEND_THRESHOLD", so a lookup by that text lands on
   * this field even though the field name does not suggest it.
   */
  public static final String CV_THRESHOLD = "INDEX_RECOMMEND_THRESHOLD";
  public static final String QUERY_BENEFIT_THRESHOLD = "QUERY_BENEFIT_THRESHOLD";
  public static final String INDEX_GENERATION_POLICY = "INDEX_GENERATION_POLICY";

  public static final String MEDIUM_SIGNIFICANCE_THRESHOLD = "MEDIUM_SIGNIFICANCE_THRESHOLD";
  public static final String HIGH_SIGNIFICANCE_THRESHOLD = "HIGH_SIGNIFICANCE_THRESHOLD";
  public static final String TABLE_PRIORITY = "TABLE_PRIORITY";
  /**
   * From here to the end of this group, each long key name is spelled exactly like its field, so
   * field and text can be used interchangeably.
   */
  public static final String LOW_SIGNIFICANCE_THRESHOLD_FOR_QUERY_WEIGHT_GROUP = "LOW_SIGNIFICANCE_THRESHOLD_FOR_QUERY_WEIGHT_GROUP";
  public static final String HIGH_SIGNIFICANCE_THRESHOLD_FOR_QUERY_WEIGHT_GROUP = "HIGH_SIGNIFICANCE_THRESHOLD_FOR_QUERY_WEIGHT_GROUP";
  public static final String COST_BENEFIT_THRESHOLD_FOR_HIGH_SIGNIFICANT_QUERIES = "COST_BENEFIT_THRESHOLD_FOR_HIGH_SIGNIFICANT_QUERIES";
  public static final String COST_BENEFIT_THRESHOLD_FOR_MEDIUM_SIGNIFICANT_QUERIES = "COST_BENEFIT_THRESHOLD_FOR_MEDIUM_SIGNIFICANT_QUERIES";
  public static final String COST_BENEFIT_THRESHOLD_FOR_LOW_SIGNIFICANT_QUERIES = "COST_BENEFIT_THRESHOLD_FOR_LOW_SIGNIFICANT_QUERIES";
  public static final String INTELLIGENT_COST_BENEFIT_THRESHOLD = "INTELLIGENT_COST_BENEFIT_THRESHOLD";

  public static final String EXPLAIN_BYPROC = "EXPLAIN_BYPROC";
  public static final String PROCSCHEMA = "PROCSCHEMA";
  public static final String PROCNAME = "PROCNAME";
  public static final String DELETE_HISTORY_DATA = "DELETE_HISTORY_DATA";
  public static final String MIPS = "MIPS";
  public static final String PERFORMANCE_GAIN_THRESHOLD = "PERFORMANCE_GAIN_THRESHOLD";
  public static final String CACHE_HIT_RATIO = "CACHE_HIT_RATIO";
  
  /**
   * TASK_ID and WORKLOAD_ID name identifier settings; the identifiers themselves are not held in
   * this class.
   */
  public static final String TASK_ID = "TASK_ID";
  public static final String WORKLOAD_ID = "WORKLOAD_ID";
  
  public static final String USE_DEFAULT_STATS  = "USE_DEFAULT_STATS";
  public static final String CLEAN_SQL_OBJECT  = "CLEAN_SQL_OBJECT";
  public static final String IUD_COST_CALC_ENABLE = "IUD_COST_CALC_ENABLE";
  public static final String CANDIDATE_IUD = "CANDIDATE_IUD";
  
  /**
   * These are only key names. The values they label, including the one under PASSWORD, are not
   * stored in this class.
   */
  public static final String SQLID = "SQLID";
  public static final String USER = "USER";
  public static final String DB_ALIAS = "DB_ALIAS";
  public static final String PASSWORD = "PASSWORD";
  public static final String TIME_LIMIT = "TIME_LIMIT";
  public static final String SCHEMA = "SCHEMA";
  public static final String CHECK_UNIQUE = "CHECK_UNIQUE";
  public static final String QUERYNO="QUERYNO";

  /**
   * DATAREPEATFACTOR is the last whole key. The "EP." constant after it is a prefix string, not a
   * complete key name.
   */
  public static final String USE_DERBY = "USE_DERBY";
  public static final String INDEX_DDL_APPENDIX = "INDEX_DDL_APPENDIX";
  public static final String STATEMENT_GROUP_SIZE = "STATEMENT_GROUP_SIZE";
  public static final String DATAREPEATFACTOR="DATAREPEATFACTOR";

  //ep related configuration keys
  public static final String EP_PRIFIX="EP.";
 

}
