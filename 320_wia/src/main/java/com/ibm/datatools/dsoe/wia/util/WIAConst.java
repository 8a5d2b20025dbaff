/*
 * Gathers fixed values shared by workload index analysis code: the Y/N spellings of boolean
 * settings, numeric limits and defaults, keys for statement attributes, and the element names of
 * the analysis XML document. There are no methods and no state. Every member is a public static
 * final String, int or double, so each is a compile-time constant that Java copies into the
 * classes that read it. Changing a value here takes effect in those classes only once they are
 * recompiled.
 */
package com.ibm.datatools.dsoe.wia.util;

/**
 * Has only static members, so nothing here depends on an instance.
 */
public class WIAConst
{

  /**
   * Boolean settings are kept as one-letter text, so a comparison with equals is case-sensitive
   * and a lowercase y would not match this value.
   */
  public static final String CONFIGURATION_VALUE_BOOLEAN_TRUE = "Y";

  public static final String CONFIGURATION_VALUE_BOOLEAN_FALSE = "N";

  public static final int DB2_MAXIMUM_KEYS_PER_INDEX = 64;

  public static final int DEFAULT_CLUSTERRATIO = 50;

  public static final int APA_NUMBER_OF_SQL_TO_UPDATE_WRC = 100;

  public static final int NUMBER_OF_SQL_TO_COMMIT = 1;

  public static final int NUMBER_OF_SQL_TO_WHATIF = 30;

  public static final String SQL_ATTR_STMT_ID = "INSTID";

  public static final String SQL_ATTR_EXEC = "STAT_EXEC";

  public static final String SQL_ATTR_ACCUM_CPU = "STAT_CPU";

  public static final String SQL_ATTR_ELAPSED_TIME = "STAT_ELAP";

  public static final String SQL_ATTR_QUALIFIER = "QUALIFIER";

  /**
   * Declared double although written as a whole number, so it holds 10000.0 and arithmetic with it
   * gives a double without a cast; DEFAULT_COL_CARDINALITY and DEFAULT_CV behave the same way.
   */
  public static final double DEFAULT_TABLE_CARDINALITY = 10000;

  public static final double DEFAULT_COL_CARDINALITY = 25;

  public static final int DEFAULT_FREEPAGE = 0;

  public static final int DEFAULT_PCTFREE = 10;

  public static final String DEFAULT_INDEX_CREATOR = "DB2OE";

  public static final double DEFAULT_CV = 1;

  public static final int DEFAULT_QUERY_BENEFIT_THRESHOLD = 5;

  public static final int DB2_MAXIMUM_KEY_LENGTH = 2000;

  public static final int DB2_V8CM_MAXIMUM_KEY_LENGTH = 255;

  public static final int INDEX_NAME_MAX_LENGTH = 128;

  public static final String VIRTUAL_INDEX_NAME_FLAG = "_VIRT_IDX_";

  /**
   * Kept as a String rather than an int, so it can only be matched by text equality against a code
   * already turned into text.
   */
  public static final String UNAUTHORIZED_SQL_CODE = "553";

  public static final int DEFAULT_TABLE_PRIORITY = 0;

  // XML related constants
  public static final String XML_HEADER = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n";

  public static final String CURRENT_VERSION = "2.2.0.1";

  public static final String WIA_INFO_TAG = "WorkloadIndexAnalysisInfo";

  public static final String VERSION_TAG = "Version";

  public static final String WORKLOAD_NAME_TAG = "Workload";

  public static final String BEGIN_TIME_TAG = "BeginTime";

  public static final String END_TIME_TAG = "EndTime";

  public static final String STATUS_TAG = "Status";

  public static final String SESSION_ID_TAG = "SessionID";

  public static final String PHASE_TAG = "Phase";

  public static final String RECOMMEND_POLICY_TAG = "RecommendPolicy";

  public static final String QUERY_WEIGHT_POLICY_TAG = "QueryWeightPolicy";

  public static final String ESTIMATED_DASD_TAG = "EstimatedDASDUsage";

  public static final String PERFORMANCE_IMPROVEMENT_TAG = "PerformanceImprovement";

  public static final String CPU_COST_IMPROVEMENT_TAG = "CPUCostImprovement";

  public static final String CONFIG_MAX_INDEX_SPACE_TAG = "MaxIndexSpace";

  public static final String CONFIG_MAX_INDEX_PER_TABLE_TAG = "MaxIndexPerTable";

  public static final String CONFIG_MAX_INDEX_LIST_TAG = "MaxIndexList";

  public static final String CONFIG_INDEX_GENERATION_POLICY_TAG = "IndexGenerationPolicy";

  public static final String CONFIG_HIGH_SIGNIFICANCE_THRESHOLD_TAG = "HighSignificanceThreshold";

  public static final String CONFIG_MEDIUM_SIGNIFICANCE_THRESHOLD_TAG = "MediumSignificanceThreshold";

  public static final String CONFIG_QUERY_BENEFIT_THRESHOLD_TAG = "QueryBenefitThreshold";

  public static final String WARNING_MESSAGES_TAG = "WarningMessages";

  public static final String WARNING_MESSAGE_TAG = "WarningMessage";

  public static final String MESSAGE_ID_TAG = "ID";

  public static final String MESSAGE_TOKEN_TAG = "Tokens";

  public static final String STATMENTS_TAG = "Statements";

  public static final String TABLES_TAG = "Tables";

  public static final String INDEX_RECOMMENDATIONS_TAG = "IndexRecommendations";

  public static final String EXISTING_INDEXES_TAG = "ExistingIndexes";

  public static final String TABLE_TAG = "Table";

  /**
   * Element names repeat: "Creator" here and in INDEX_CREATOR_TAG, and "Name" in TABLE_NAME_TAG,
   * INDEX_NAME_TAG and KEY_NAME_TAG. The XML therefore cannot tell these elements apart by name
   * alone, and a reader has to rely on the enclosing element.
   */
  public static final String TABLE_CREATOR_TAG = "Creator";

  public static final String TABLE_NAME_TAG = "Name";

  public static final String INDEX_RECOMMENDATION_TAG = "IndexRecommendation";

  public static final String INDEX_CREATOR_TAG = "Creator";

  public static final String INDEX_NAME_TAG = "Name";

  public static final String INDEX_CREATION_TIME = "CreationTime";

  public static final String INDEX_LAST_USED = "LastUsed";

  public static final String INDEX_DDL_TAG = "DDL";

  public static final String INDEX_BENEFIT_TAG = "Benefit";

  /**
   * Holds the same text as PERFORMANCE_IMPROVEMENT_TAG and STMT_PERF_IMPROV_TAG, just as
   * STMT_CPU_COST_IMPROV_TAG repeats CPU_COST_IMPROVEMENT_TAG. Editing one of these strings
   * changes only that constant, so elements that matched before would then differ.
   */
  public static final String INDEX_PERF_IMPROV_TAG = "PerformanceImprovement";

  public static final String INDEX_LEAF_PAGES_TAG = "LeafPages";

  public static final String INDEX_LEVELS_TAG = "Levels";

  public static final String INDEX_PAGE_SIZE_TAG = "PageSize";

  public static final String INDEX_SIZE_TAG = "IndexSize";

  public static final String INDEX_FIRST_KEY_CARD_TAG = "FirstKeyCard";

  public static final String INDEX_FULL_KEY_CARD_TAG = "FullKeyCard";

  public static final String INDEX_IS_FIRST_KEY_CARD_DERIVED_TAG = "IsFirstKeyCardDerived";

  public static final String INDEX_IS_FULL_KEY_CARD_DERIVED_TAG = "IsFullKeyCardDerived";

  public static final String INDEX_RECOMMEND_REASONS_TAG = "RecommendReasons";

  public static final String INDEX_RECOMMEND_REASON_TAG = "RecommendReason";

  public static final String KEYS_TAG = "Keys";

  public static final String KEY_TAG = "Key";

  public static final String KEY_NAME_TAG = "Name";

  public static final String KEY_SEQUENCE_TAG = "Sequence";

  public static final String KEY_ORDER_TAG = "Order";

  public static final String STATEMENT_TAG = "Statement";

  public static final String STMT_TEXT_TAG = "Text";

  public static final String STMT_FREQUENCY_TAG = "Frequency";

  public static final String STMT_ACCUMULATED_CPU_TIME_TAG = "AccumulatedCPUTime";

  public static final String STMT_AVERAGE_CPU_TIME_TAG = "AverageCPUTime";

  public static final String STMT_ACCUMULATED_ELAPSED_TIME_TAG = "AccumulatedElapsedTime";

  public static final String STMT_AVERAGE_ELAPSED_TIME_TAG = "AverageElapsedTime";

  public static final String STMT_ORIGINAL_COST_TAG = "OriginalCost";

  public static final String STMT_FINAL_COST_TAG = "FinalCost";

  public static final String STMT_PERF_IMPROV_TAG = "PerformanceImprovement";

  public static final String STMT_ORIGINAL_CPU_COST_TAG = "OriginalCPUCost";

  public static final String STMT_FINAL_CPU_COST_TAG = "FinalCPUCost";

  public static final String STMT_CPU_COST_IMPROV_TAG = "CPUCostImprovement";

  public static final String STMT_INSTANCE_ID_TAG = "InstanceID";

  public static final String EXISTING_INDEX_TAG = "ExistingIndex";

  public static final String EXISTING_INDEX_IS_RECOMMENDED_TAG = "IsRecommended";

  public static final String EXISTING_INDEX_IS_RECOMMENDED_DROP_BY_CPU_TAG = "IsRecommendedDropByCPU";

  public static final String EXISTING_INDEX_IS_RECOMMENDED_DROP_BY_TOTAL_TAG = "IsRecommendedDropByTotal";

  public static final String EXISTING_INDEX_IS_ORIGINAL_USED_TAG = "IsOriginalUsed";

  public static final String EXISTING_INDEX_IS_FOREIGN_KEY_INDEX_TAG = "IsForeignKeyIndex";

  public static final String STMT_RECOMMEND_EXISTING_INDEXES_TAG = "RecommendedExistingIndexes";

  public static final String STMT_ORIGINAL_USED_EXISTING_INDEXES_TAG = "OriginalUsedExistingIndexes";

  public static final String RELEVANT_STMT_IDS_TAG = "IDs";

  /**
   * Separator named for relevant statement IDs. "#" has no special meaning in a regular
   * expression, so it can be passed to String.split unescaped; for example "12#40#7" splits into
   * "12", "40" and "7".
   */
  public static final String RELEVANT_STMT_ID_SEPERATOR = "#";

  /**
   * Both ratios are doubles. Used as a factor, 1 leaves a value unchanged and 0.5 halves it, so a
   * benefit of 20 stays 20 under this ratio and becomes 10 under BENEFIT_RATIO_FOR_NEW_EIX.
   */
  public static final double BENEFIT_RATIO_FOR_OPTIMIZER = 1;

  public static final double BENEFIT_RATIO_FOR_NEW_EIX = 0.5;

  public static final String INDEX_HC_POLICY_TAG = "IndexHCPolicy";

  public static final String INDEX_HC_RESULT_TAG = "IndexHCResult";

  /**
   * The health-check result names mix styles: CleanSpace and PerformanceImpact are single
   * camel-case words, while the four cost names join words with an underscore, such as
   * Original_CPUCost. Code that reads them must use these exact spellings.
   */
  public static final String INDEX_HC_RESULT_CLEAN_SPACE = "CleanSpace";

  public static final String INDEX_HC_RESULT_PERFORMANCE_IMPACT = "PerformanceImpact";

  public static final String INDEX_HC_RESULT_ORG_CPU_COST = "Original_CPUCost";

  public static final String INDEX_HC_RESULT_ORG_TOTAL_COST = "Original_TotalCost";

  public static final String INDEX_HC_RESULT_ACT_CPU_COST = "Actual_CPUCost";

  public static final String INDEX_HC_RESULT_ACT_TOTAL_COST = "Actual_TotalCost";

}
