/*
 * Holds shared constants: configuration flag values, default statistics and sizes, DB2 limits,
 * statement attribute column names, and the element names used when writing and reading analysis
 * results as XML. Every field is a public static final String or number set from a constant
 * expression, so the compiler copies each value into the classes that use it. A change here
 * therefore takes effect only after those classes are rebuilt.
 */
package com.ibm.datatools.dsoe.wia.util;

public class WIAConst {
   /**
    * The boolean configuration values are the one-letter strings Y and N, so comparisons need
    * equals on these exact upper-case letters.
    */
   public static final String CONFIGURATION_VALUE_BOOLEAN_TRUE = "Y";

   public static final String CONFIGURATION_VALUE_BOOLEAN_FALSE = "N";

   public static final int DB2_MAXIMUM_KEYS_PER_INDEX = 64;

   public static final int DEFAULT_CLUSTERRATIO = 90;

   public static final int APA_NUMBER_OF_SQL_TO_UPDATE_WRC = 100;

   public static final int NUMBER_OF_SQL_TO_COMMIT = 128;

   public static final int NUMBER_OF_SQL_TO_WHATIF = 30;

   /**
    * Statement attribute names start here. Pairs ending in _ZOS and _LUW hold different column
    * names, for example STAT_EXEC against NUM_EXECUTIONS, while names without a suffix have a
    * single spelling.
    */
   public static final String SQL_ATTR_STMT_ID = "INSTID";

   public static final String SQL_ATTR_QUERY_NO = "QUERYNO";

   public static final String SQL_ATTR_EXEC_ZOS = "STAT_EXEC";

   public static final String SQL_ATTR_EXEC_LUW = "NUM_EXECUTIONS";

   public static final String SQL_ATTR_ACCUM_CPU_ZOS = "STAT_CPU";

   public static final String SQL_ATTR_ACCUM_CPU_LUW = "TOTAL_CPU_TIME";

   public static final String SQL_ATTR_ELAPSED_TIME_ZOS = "STAT_ELAP";

   public static final String SQL_ATTR_ELAPSED_TIME_LUW = "COORD_STMT_EXEC_TIME";

   public static final String SQL_ATTR_EXECB = "STAT_EXECB";

   public static final String SQL_ATTR_QUALIFIER = "QUALIFIER";

   public static final String SQL_ATTR_MODIFIEDSQLTEXT = "MODIFIEDSQLTEXT";

   public static final String SQL_ATTR_STMTNO_ZOS = "STMTTNO";

   public static final String SQL_ATTR_STMTNOI_ZOS = "STMTNOI";

   public static final String SQL_ATTR_SECTNO_ZOS = "SECTNOI";

   public static final String SQL_ATTR_SECTNOI_ZOS = "SECTNOI";

   public static final String SQL_ATTR_COLLID = "COLLID";

   public static final String SQL_ATTR_PACKAGE_NAME = "NAME";

   public static final String SQL_ATTR_PACKAGE_PKGNAME = "PKGNAME";

   public static final String SQL_ATTR_SOURCE = "SOURCE";

   public static final String SQL_ATTR_SOURCE_PACKAGE = "PACKAGE";

   public static final String SQL_ATTR_SOURCE_APPLSRC = "APPLSRC";

   public static final String SQL_ATTR_STMTNO_LUW = "SECTNO";

   public static final String SQL_ATTR_EXPLAIN_STATUS = "EXPLAIN_STATUS";

   public static final String SQL_ATTR_EXPLAIN_STATUS_NONE = "NONE";

   /**
    * These double defaults are repeated as ints further down: DEFAULT_TABLE_CARD is 10000, and
    * DEFAULT_COL_CARD and DEFAULT_FIRST_KEY_CARD are 25. Changing one form leaves the other
    * behind.
    */
   public static final double DEFAULT_TABLE_CARDINALITY = 10000.0;

   public static final double DEFAULT_COL_CARDINALITY = 25.0;

   /**
    * defalut freepage
    */
   public static final int DEFAULT_FREEPAGE = 0;

   /**
    * defalut pctfree
    */
   public static final int DEFAULT_PCTFREE = 10;

   public static final String DEFAULT_INDEX_CREATOR = "DB2OE";

   /**
    * Default cv value of table & index
    */
   public static final double DEFAULT_CV = 1.0;

   public static final int DEFAULT_QUERY_BENEFIT_THRESHOLD = 5;

   /**
    * Two key-length ceilings exist: 2000 in general and 255 under the V8CM name. A 300-byte key
    * fits the first and exceeds the second.
    */
   public static final int DB2_MAXIMUM_KEY_LENGTH = 2000;

   public static final int DB2_V8CM_MAXIMUM_KEY_LENGTH = 255;

   /**
    * The flag _VIRT_IDX_ below is 10 characters long, so a name that carries it and stays within
    * this 128-character limit has 118 characters left for everything else.
    */
   public static final int INDEX_NAME_MAX_LENGTH = 128;

   public static final String VIRTUAL_INDEX_NAME_FLAG = "_VIRT_IDX_";

   /**
    * The SQL code is held as the String 553, so comparing it with an int code needs a conversion
    * such as String.valueOf.
    */
   public static final String UNAUTHORIZED_SQL_CODE = "553";

   public static final int DEFAULT_TABLE_PRIORITY = 0;

   /**
    * Replacing the placeholder needs the exact text _SCHEMA_, underscores included.
    */
   public static final String SCHEMA_PLACEHOLDER = "_SCHEMA_";

   /**
    * Appended to an index name, these suffixes read, for example, IX1.[Modified] and IX1.[Drop];
    * the leading dot and the brackets are part of each value.
    */
   public static final String ALTER_EXIST_IX_APPEND = ".[Modified]";

   public static final String DROP_EXIST_IX_APPEND = ".[Drop]";

   /**
    * The header ends with a newline, so the element written after it starts on its own line. It
    * declares UTF-8, so the text that follows must be encoded that way to match.
    */
   public static final String XML_HEADER = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n";

   /**
    * Current version for serialization
    */
   public static final String CURRENT_VERSION = "4.1.2";

   /**
    * XML element names start here. Most constants from this point on are tag strings, mixed with a
    * few configuration values, separators and sizes.
    */
   public static final String WIA_INFO_TAG = "WorkloadIndexAnalysisInfo";

   public static final String VERSION_TAG = "Version";

   public static final String INSTANCE_VERSION = "InstanceVersion";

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

   public static final String CONFIG_USER_SCENARIO_TAG = "UserScenario";

   public static final String CONFIG_QUERY_BENEFIT_THRESHOLD_TAG = "QueryBenefitThreshold";

   public static final String CONFIG_BENEFIT_THRESHOLD_TAG = "BenefitThreshold";

   public static final String CONFIG_TIME_LIMIT_TAG = "TimeLimit";

   public static final String CONFIG_WIA_CONFIG_TYPE = "WIA";

   public static final String CONFIG_WAQT_CONFIG_TYPE = "WAQT";

   public static final String CONFIG_CLEAN_SPACE = "ConfigCleanSpace";

   public static final String CONFIG_REGRESS_TOLERANCE = "RegressTolerance";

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
    * TABLE_CREATOR_TAG and INDEX_CREATOR_TAG share the text Creator, and TABLE_NAME_TAG,
    * INDEX_NAME_TAG and KEY_NAME_TAG share Name. A reader that matches on tag text alone cannot
    * tell them apart; only the enclosing element can.
    */
   public static final String TABLE_CREATOR_TAG = "Creator";

   public static final String TABLE_NAME_TAG = "Name";

   public static final String INDEX_RECOMMENDATION_TAG = "IndexRecommendation";

   public static final String MODIFIED_INDEXES_TAG = "ModifiedIndexes";

   public static final String MODIFIED_INDEX_TAG = "ModifiedIndex";

   public static final String LOSER_INDEXES_TAG = "LoserIndexes";

   public static final String LOSER_INDEX_TAG = "LoserIndex";

   public static final String INDEX_CREATOR_TAG = "Creator";

   public static final String INDEX_NAME_TAG = "Name";

   public static final String REPLACED_BY_INDEX_CREATOR_TAG = "RecommendIndexCreator";

   public static final String REPLACED_BY_INDEX_NAME_TAG = "RecommendIndexName";

   public static final String INDEX_CREATION_TIME = "CreationTime";

   public static final String INDEX_LAST_USED = "LastUsed";

   public static final String INDEX_DDL_TAG = "DDL";

   public static final String INDEX_BENEFIT_TAG = "Benefit";

   /**
    * PerformanceImprovement is also the value of PERFORMANCE_IMPROVEMENT_TAG and
    * STMT_PERF_IMPROV_TAG, so renaming one of the three breaks their equality.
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

   public static final String INCLUDE_KEYS_TAG = "IncludeKeys";

   public static final String OLD_KEYS_TAG = "OldKeys";

   public static final String KEY_TAG = "Key";

   public static final String KEY_NAME_TAG = "Name";

   public static final String KEY_SEQUENCE_TAG = "Sequence";

   public static final String KEY_ORDER_TAG = "Order";

   /**
    * Tag values can differ in case from their constant names, as ColNO does here. XML names are
    * case-sensitive, so the exact spelling counts.
    */
   public static final String KEY_COL_NO = "ColNO";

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

   public static final String STMT_STMT_NO_TAG = "StmtNo";

   public static final String STMT_SEC_NO_TAG = "SecNo";

   public static final String STMT_PACKAGE_NAME_TAG = "PkgName";

   public static final String STMT_COLLID_TAG = "CollID";

   public static final String STMT_QUALIFIER = "Qualifier";

   public static final String EXISTING_INDEX_TAG = "ExistingIndex";

   public static final String EXISTING_INDEX_IS_RECOMMENDED_TAG = "IsRecommended";

   public static final String EXISTING_INDEX_IS_RECOMMENDED_DROP_BY_CPU_TAG = "IsRecommendedDropByCPU";

   public static final String EXISTING_INDEX_IS_RECOMMENDED_DROP_BY_TOTAL_TAG = "IsRecommendedDropByTotal";

   public static final String EXISTING_INDEX_IS_ORIGINAL_USED_TAG = "IsOriginalUsed";

   public static final String EXISTING_INDEX_IS_FOREIGN_KEY_INDEX_TAG = "IsForeignKeyIndex";

   /**
    * Unlike most tags in this group, these three have no Is prefix: Disabled, Clustering and
    * NullKeysIndexed.
    */
   public static final String EXISTING_INDEX_IS_DISABLED = "Disabled";

   public static final String EXISTING_INDEX_IS_CLUSTERING = "Clustering";

   public static final String EXISTING_INDEX_IS_NULLKEYS_INDEXED = "NullKeysIndexed";

   public static final String DROP_INDEX_TAG = "DropIndex";

   public static final String DROP_INDEXES_TAG = "DropIndexes";

   public static final String STMT_RECOMMEND_EXISTING_INDEXES_TAG = "RecommendedExistingIndexes";

   /**
    * ModifiedIndexes and LoserIndexes are the same texts as MODIFIED_INDEXES_TAG and
    * LOSER_INDEXES_TAG above, so the statement-level and top-level lists share element names.
    */
   public static final String STMT_MODIFIED_INDEXES_TAG = "ModifiedIndexes";

   public static final String STMT_LOSER_INDEXES_TAG = "LoserIndexes";

   public static final String STMT_ORIGINAL_USED_EXISTING_INDEXES_TAG = "OriginalUsedExistingIndexes";

   /**
    * IDs, RefStmtIDs and OriginalIDs are three distinct names for lists of statement ids.
    */
   public static final String RELEVANT_STMT_IDS_TAG = "IDs";

   public static final String TABLE_RELEVANT_STMT_IDS_TAG = "RefStmtIDs";

   public static final String ORIG_RELEVANT_STMT_IDS_TAG = "OriginalIDs";

   public static final String IUD_COST_TAG = "IUDCost";

   /**
    * Joining ids 3, 7 and 12 with this separator gives 3#7#12, and splitting that string on #
    * gives the three ids back. An id that itself contains # would split into extra parts.
    */
   public static final String RELEVANT_STMT_ID_SEPERATOR = "#";

   /**
    * The int literal 1 is widened to the double 1.0.
    */
   public static final double BENEFIT_RATIO_FOR_OPTIMIZER = 1;

   // ratio by which the benefit of a new EIX is reduced
   public static final double BENEFIT_RATIO_FOR_NEW_EIX = 0.5;

   /**
    * Index HC result tags follow. The cost names pair Original_ with Actual_ for both CPUCost and
    * TotalCost, and unlike the other tags they use underscores.
    */
   public static final String INDEX_HC_POLICY_TAG = "IndexHCPolicy";

   public static final String INDEX_HC_RESULT_TAG = "IndexHCResult";

   public static final String INDEX_HC_RESULT_CLEAN_SPACE = "CleanSpace";

   public static final String INDEX_HC_RESULT_PERFORMANCE_IMPACT = "PerformanceImpact";

   public static final String INDEX_HC_RESULT_ORG_CPU_COST = "Original_CPUCost";

   public static final String INDEX_HC_RESULT_ORG_TOTAL_COST = "Original_TotalCost";

   public static final String INDEX_HC_RESULT_ACT_CPU_COST = "Actual_CPUCost";

   public static final String INDEX_HC_RESULT_ACT_TOTAL_COST = "Actual_TotalCost";

   public static final String LOST_REASON = "LostReason";

   /**
    * Three levels held as the upper-case strings HIGH, MEDIUM and LOW; they compare by equals and
    * carry no order of their own.
    */
   public static final String CONFIGURATION_VALUE_HIGH = "HIGH";

   public static final String CONFIGURATION_VALUE_MEDIUM = "MEDIUM";

   public static final String CONFIGURATION_VALUE_LOW = "LOW";

   /**
    * LINE_SEP is always a carriage return plus a line feed, whatever the platform's own separator,
    * so output built with it is the same on every system.
    */
   public static final String LINE_SEP = "\r\n";

   public static final String INDEX_TABLE_CREATOR_TAG = "TableCreator";

   public static final String INDEX_TABLE_NAME_TAG = "TableName";

   public static final String CARDINALITY_TAG = "Cardinality";

   public static final String RERFERENCE_COUNT = "ReferenceCount";

   public static final String ACCUM_QUERY_COST = "AccumulatedQueryTotalCost";

   public static final String INDEX_IS_UINQUE_TAG = "IsUnique";

   public static final String INDEX_IS_EXISTING_TAG = "IsExisting";

   public static final String INDEX_FIRST_2_KEY_CARD_TAG = "First2KeyCard";

   public static final String INDEX_FIRST_3_KEY_CARD_TAG = "First3KeyCard";

   public static final String INDEX_FIRST_4_KEY_CARD_TAG = "First4KeyCard";

   public static final String INDEX_MINPCTUSED_TAG = "Minpctused";

   public static final String INDEX_SEQUENTIAL_PAGES_TAG = "SequentialPages";

   public static final String INDEX_DENSITY_TAG = "Density";

   public static final String INDEX_REVERSE_SCANS_TAG = "ReverseScans";

   public static final String INDEX_USED_IN_PLAN_TAG = "IsUsedInPlan";

   public static final String INDEX_RECOMMEND = "IsRecommendedByWIA";

   public static final String INDEX_TYPE = "Indextype";

   /**
    * The maximum group size, 20, is twice the default of 10.
    */
   public static final int STATEMENET_GROUP_SIZE = 10;

   public static final int MAX_STATEMENET_GROUP_SIZE = 20;

   public static final int DEFAULT_FIRST_KEY_CARD = 25;

   public static final int DEFAULT_COL_CARD = 25;

   public static final int DEFAULT_TABLE_CARD = 10000;

   /**
    * 4032 is 64 below 4096, and 32704 is 64 below 32768. The 32k name ends in a lower-case k,
    * while the 4K name uses an upper-case K.
    */
   public static final int MAX_USABLE_PGSIZE_4K = 4032;

   public static final int MAX_USABLE_PGSIZE_32k = 32704;
}
