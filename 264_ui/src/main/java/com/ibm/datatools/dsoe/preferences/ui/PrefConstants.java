package com.ibm.datatools.dsoe.preferences.ui;

/**
 * Constant keys, suffixes and labels used by the preference pages.
 */
public class PrefConstants {

	/**
	 * Plain text, not taken from the resource bundle, so it does not vary by locale.
	 */
	public static final String MENU_ITEM = "Query Tuner Preferences";
	/**
	 * The fully qualified name of this class, read at class load.
	 */
	public static final String className = PrefConstants.class.getName();
	public static final String ID_PLUGIN = "com.ibm.datatools.dsoe.preferences.ui";
	public static final String UI_PLUGIN = "com.ibm.datatools.dsoe.ui";

	/**
	 * The plugin id with a trailing dot, i.e. "com.ibm.datatools.dsoe.preferences.ui.", ready to
	 * have a key name appended.
	 */
	public static final String PREFIX = ID_PLUGIN + ".";

	/**
	 * Evaluates to "com.ibm.datatools.dsoe.preferences.ui.sa_preference_page".
	 */
	public static final String CONTEXT_ID_SA_PAGE = ID_PLUGIN + "." + "sa_preference_page"; //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * Not final and starts as null. It is set at runtime, so every reader must allow for null.
	 */
	public static String RUNTIME_WORKSPACE_PATH = null;
	
	public static final int GUI_ID = 0;

	/**
	 * The suffixes come from the resource bundle when the class loads, so they are not
	 * compile-time constants. Every key built from them follows the resource text, and changing
	 * that text changes which stored entries those keys find.
	 */
	public static final String SUFFIX_LUW = PrefResource.getText("SUFFIX_LUW");
	public static final String SUFFIX_ZOS = PrefResource.getText("SUFFIX_ZOS");
	
	/**
	 * This key is distinct from PKEY_SA_ENABLE_VOLATILE_LUW because the prefix text differs, even
	 * though both end in SUFFIX_LUW.
	 */
	public static final String DISABLE_VOLATILE_LUW = "07010501" + SUFFIX_LUW;
	public static final String ENABLE_VOLATILE_ZOS = "ENABLE_VOLATILE" + SUFFIX_ZOS;
	
	public static final String DB2_V9_LABEL = PrefResource.getText("DB2_V9_LABEL");

	/**
	 * A literal rather than resource text, so the string is the same in every locale.
	 */
	public static final String P_DB_DFT = "<database default>";
	
	public static final String LOGTRACE_JDBC = "JDBC_TRACE_ENABLED";
	public static final String LOGTRACE_TRACE = "TRACE_ENABLED";
	public static final String LOGTRACE_TRACE_FILE_LIMIT = "TRACE_FILE_LIMIT";
	public static final String LOGTRACE_TRACE_PATH = "TRACE_PATH";
	public static final String LOGTRACE_CURRENT_TRACE_FILE = "TRACE_CURRENT_FILE";
	
	public static final String TUNE_WORKLOAD_CHECK_AUTHORIZED = "TUNE_WORKLOAD_CHECK_AUTHORIZED";
	public static final String PKEY_ENABLE_PRIORITY_FOR_TUNING_RESULT = "ENABLE_PRIORITY_FOR_TUNING_RESULT";
	
	public static final String LOGTRACE_EXPLAIN_CONTENT = "LOGTRACE_EXPLAIN_CONTENT";
	public static final String LOGTRACE_EXPLAIN_PRIVILEGE = "LOGTRACE_EXPLAIN_PRIVILEGE";

	public static final String GENERAL_MAX_ROW_NUMBER = "MAXIMUM_ROW_NUMBER";
	public static final String GENERAL_STATEMENT_DELIMITER = "STATEMENT_DELIMITER";
	/**
	 * The string on the right is the key that is stored and looked up. Changing its spelling would
	 * point at a different stored entry.
	 */
	public static final String GENERAL_STATEMENT_SIWTCH_QUTOE = "SWITCH_DOUBLESINGE_QUOTE";

	/**
	 * Holds the value "6" rather than a key name, as a string. Callers that need a number must
	 * parse it.
	 */
	public static final String GENERAL_DECIMAL_SCALE = "6";

	public static final String LOCAL_DATABASE_STATUS = "LOCAL_DATABASE_STATUS";
	public static final String GENERAL_ESTIMATE_COST_INFORMATION = "ESTIMATE_COST_INFORMATION";
	public static final String GENERAL_DBSTATUS_PROMPT_DIALOG = "DBSTATUS_PROMPT_DIALOG";
	
	public static final String GENERAL_USE_DERBY = "USE_DERBY";
	public static final String GENERAL_DERBY_PATH = "DERBY_PATH";
	
	public static final String GENERAL_QUERY_NAME = "GENERAL_QUERY_NAME";
	public static final String GENERAL_RESULT_NAME = "GENERAL_RESULT_NAME";
	public static final String GENERAL_SHOW_DUPLICATE_PROMPT = "GENERAL_SHOW_DUPLICATE_PROMPT";
	public static final String GENERAL_DUPLICATE_NODE_ACTION_APPEND = "GENERAL_DUPLICATE_NODE_ACTION_APPEND";
	public static final String GENERAL_CUSTOM_NODE_MANAGEMENT = "GENERAL_CUSTOM_NODE_MANAGEMENT";
	
	public static final String EXPLAINER_REFRESH_CATALOGINFO_FROM_DB = "REFRESHDB";
	/**
	 * The LUW and zOS refresh-catalog keys are the same string, so both platforms share one stored
	 * value.
	 */
	public static final String EXPLAINER_REFRESHCATALOG_LUW = "REFRESHCATALOG";
	public static final String EXPLAINER_REFRESHCATALOG_ZOS = "REFRESHCATALOG";
	
	public static final String EXPLAINER_PROCNAME = "PROCNAME";
	public static final String EXPLAINER_PROCSCHEMA = "PROCSCHEMA";
	
	public static final String EXPLAINER_QUERY_NUMBER = "EXPLAINER_QUERY_NUMBER";
	public static final String EXPLAINER_GROUP_MEMBER = "EXPLAINER_GROUP_MEMBER";
	public static final String EXPLAINER_OPTIMIZATION_HINT = "EXPLAINER_OPTIMIZATION_HINT";
	
	public static final String PKEY_WCC_EXPLAIN_CLIENT_SIDE = "WCC_EXPLAIN_CLIENT_SIDE";
	
	public static final String CONTEXT_OPTION_QUERY_NUMBER= "QUERYNO";
	public static final String CONTEXT_OPTION_SQLID = "SQLID";
	public static final String CONTEXT_OPTION_SCHEMA = "SCHEMA";
	
	public static final String CONTEXT_OPTION_HINT="HINT";
	public static final String CONTEXT_OPTION_DEGREE="DEGREE";
	public static final String CONTEXT_OPTION_MQT_AGE="MQT_AGE";
	public static final String CONTEXT_OPTION_MQT_TABLE_TYPE="MQT";
	public static final String CONTEXT_OPTION_REEXPLAIN = "REEXPLAIN";
	public static final String CONTEXT_OPTION_EXPLAIN_SP = "BYPROC";
	
	public static final String CONTEXT_OPTION_ISOLATION="ISOLATION";
	public static final String CONTEXT_OPTION_OPT_PROFILE="OPT_PROFILE";
	
	public static final String CONTEXT_OPTION_MAINTD_TAB_TYPES="MAINTD_TAB_TYPES";
	
	public static final String CONTEXT_OPTION_PATH = "PATH";
	
	public static final String CONTEXT_QUERY_OPT = "QUERY_OPT";
	public static final String CONTEXT_REFRESH_AGE = "REFRESH_AGE";
	public static final String CONTEXT_RETURN_COLUMN_STATS = "RETURN_COLUMN_STATS";
	
	public static final String P_ZOS_CURRENT_DEGREE = "zosCurrentDegreePreference";
	public static final String P_ZOS_CURRENT_MTTFO = "zosCurrentMTTFOPreference";
	public static final String P_ZOS_CURRENT_REFRESH_AGE = "zosCurrentRefreshAgePreference";
	public static final String P_ZOS_CURRENT_QUERY_ACCELERATION = "zosCurrentQueryAccelerationPreference";

	public static final String P_ZOS_CURRENT_SCHEMA = "zosCurrentSchemaPreference";
	public static final String P_ZOS_CURRENT_SQLID = "zosCurrentSQLIDPreference";
	public static final String P_ZOS_CURRENT_PATH = "zosCurrentPathPreference";
	
	public static final String P_ZOS_USE_UPPER_CASE = "zosVEUseUpperCase";
	
	public static final String P_ZOS_CURRENT_SYSTEM_TIME = "zosCurrentSystemTimePreference";
	public static final String P_ZOS_CURRENT_BUSINESS_TIME = "zosCurrentBusinessTimePreference";


	public static final String P_ZOS_CURRENT_GET_ARCHIVE = "zosCurrentGetArchivePreference";
	
	public static final String P_LUW_CURRENT_DEGREE = "luwCurrentDegreePreference";
	public static final String P_LUW_CURRENT_MTTFO = "luwCurrentMTTFOPreference";
	public static final String P_LUW_CURRENT_REFRESH_AGE = "luwCurrentRefreshAgePreference";
	
	public static final String P_LUW_CURRENT_SCHEMA = "luwCurrentSchemaPreference";
	public static final String P_LUW_CURRENT_FED_ASYNC = "luwCurrentFedAsyncPreference";
	public static final String P_LUW_CURRENT_OPT_PROF = "luwCurrentOptProfPreference";
	public static final String P_LUW_CURRENT_ISOLATION = "luwCurrentIsolationPreference";
	
	public static final String P_LUW_CURRENT_PATH = "luwCurrentPathPreference";
	
	public static final String P_LUW_CURRENT_QUERY_OPT = "luwCurrentQueryOptPreference";
	
	/**
	 * As with the other keys, the exact spelling of this string is the stored key. Altering it
	 * would leave earlier values unread.
	 */
	public static final String P_LUW_COLUMN_GROUP_STAT = "luwColumnGroupStatPerference";
	public static final String P_LUW_USE_SP = "luwUseSP";
	
	public static final String EXPLAINER_STORE_PROCEDUCE_ENABLE = "EXPLAINER_STORE_PROCEDUCE_ENABLE";
	public static final String EXPLAIN_STMTCACHE_SP = "EXPLAIN_STMTCACHE_SP";
	
	public static final String PRINT_DGTT_DDL_EXEC_RESULT = "PRINT_DGTT_DDL_EXEC_RESULT";

	// Annotation tooltip messages
	public static String ANNOTATION_MESSAGE_EVALUATE_STAGE = PrefResource.getText("ANNOTATION_MESSAGE_EVALUATE_STAGE"); //$NON-NLS-1$
	/**
	 * The annotation labels above and below are not final. They are loaded once at class load and
	 * can be reassigned later, so a reader sees the current value rather than the bundle text.
	 */
	public static String ANNOTATION_MESSAGE_EVALUATE_STAGE_TOOLTIP = PrefResource.getText("ANNOTATION_MESSAGE_EVALUATE_STAGE_TOOLTIP"); //$NON-NLS-1$
	public static String ANNOTATION_MESSAGE_FF_TOOLTIP = PrefResource.getText("ANNOTATION_MESSAGE_FF_TOOLTIP"); //$NON-NLS-1$
	public static String ANNOTATION_MESSAGE_FILTER_FACTOR = PrefResource.getText("ANNOTATION_MESSAGE_FILTER_FACTOR"); //$NON-NLS-1$
	public static String ANNOTATION_MESSAGE_FILTER_FACTOR_TOOLTIP = PrefResource.getText("ANNOTATION_MESSAGE_FILTER_FACTOR_TOOLTIP"); //$NON-NLS-1$

	public static String ANNOTATION_MESSAGE_LOCAL_JOIN = PrefResource.getText("ANNOTATION_MESSAGE_LOCAL_JOIN"); //$NON-NLS-1$
	public static String ANNOTATION_MESSAGE_LOCAL_JOIN_TOOLTIP = PrefResource.getText("ANNOTATION_MESSAGE_LOCAL_JOIN_TOOLTIP"); //$NON-NLS-1$
	public static String ANNOTATION_MESSAGE_TABLE_REF = PrefResource.getText("ANNOTATION_MESSAGE_TABLE_REF"); //$NON-NLS-1$
	public static String ANNOTATION_MESSAGE_TABLE_REF_TOOLTIP = PrefResource.getText("ANNOTATION_MESSAGE_TABLE_REF_TOOLTIP"); //$NON-NLS-1$
	public static String ANNOTATION_MESSAGE_OPERATOR_TYPE = PrefResource.getText("ANNOTATION_MESSAGE_OPERATOR_TYPE"); //$NON-NLS-1$
	public static String ANNOTATION_MESSAGE_OPERATOR_TYPE_TOOLTIP = PrefResource.getText("ANNOTATION_MESSAGE_OPERATOR_TYPE_TOOLTIP"); //$NON-NLS-1$
	public static String ANNOTATION_MESSAGE_QUALIFIED_ROWS = PrefResource.getText("ANNOTATION_MESSAGE_QUALIFIED_ROWS"); //$NON-NLS-1$
	public static String ANNOTATION_MESSAGE_QUALIFIED_ROWS_TOOLTIP = PrefResource.getText("ANNOTATION_MESSAGE_QUALIFIED_ROWS_TOOLTIP"); //$NON-NLS-1$

	public static String ANNOTATION_MESSAGE_CARDF_TOOLTIP = PrefResource.getText("ANNOTATION_MESSAGE_CARDF_TOOLTIP"); //$NON-NLS-1$
	public static String ANNOTATION_MESSAGE_COLCARDF_TOOLTIP = PrefResource.getText("ANNOTATION_MESSAGE_COLCARDF_TOOLTIP"); //$NON-NLS-1$
	public static String ANNOTATION_MESSAGE_HIGH2KEY_TOOLTIP = PrefResource.getText("ANNOTATION_MESSAGE_HIGH2KEY_TOOLTIP"); //$NON-NLS-1$
	public static String ANNOTATION_MESSAGE_LOW2KEY_TOOLTIP = PrefResource.getText("ANNOTATION_MESSAGE_LOW2KEY_TOOLTIP"); //$NON-NLS-1$
	public static String ANNOTATION_MESSAGE_MAX_FREQ_TOOLTIP = PrefResource.getText("ANNOTATION_MESSAGE_MAX_FREQ_TOOLTIP"); //$NON-NLS-1$
	public static String ANNOTATION_MESSAGE_NPAGES_TOOLTIP = PrefResource.getText("ANNOTATION_MESSAGE_NPAGES_TOOLTIP"); //$NON-NLS-1$
	public static String ANNOTATION_MESSAGE_TABLE_QUALIFIED_ROWS_TOOLTIP = PrefResource.getText("ANNOTATION_MESSAGE_TABLE_QUALIFIED_ROWS_TOOLTIP"); //$NON-NLS-1$

	//zOS
	public static final String QUERY_ANNOTATION_ALWAYS_OUTPUT_H2KEY_L2KEY = "ALWAYS_OUTPUT_H2KEY_L2KEY" + SUFFIX_ZOS;
	public static final String QUERY_ANNOTATION_DECIMAL_LENGTH = "DECLENGTH" + SUFFIX_ZOS;
	public static final String QUERY_ANNOTATION_PREDICATE_ANNOTATIONS = "QA_PREDICATE_ANNOTATIONS" + SUFFIX_ZOS;
	public static final String QUERY_ANNOTATION_SORTKEYS = "SORTFACTORS" + SUFFIX_ZOS;
	public static final String QUERY_ANNOTATION_TABLE_ANNOTATIONS = "QA_TABLE_ANNOTATIONS" + SUFFIX_ZOS;
	public static final String QUERY_ANNOTATION_SHOW_VIEW_MQT_ZOS = "MERGE_VIEW_MQT_DEFINITION" + SUFFIX_ZOS;
	//LUW
	public static final String QUERY_ANNOTATION_ALWAYS_OUTPUT_H2KEY_L2KEY_LUW = "ALWAYS_OUTPUT_H2KEY_L2KEY_LUW";
	public static final String QUERY_ANNOTATION_DECIMAL_LENGTH_LUW = "DECLENGTH_LUW";
	public static final String QUERY_ANNOTATION_PREDICATE_ANNOTATIONS_LUW = "QA_PREDICATE_ANNOTATIONS_LUW";
	public static final String QUERY_ANNOTATION_SORTKEYS_LUW = "SORTFACTORS_LUW";
	public static final String QUERY_ANNOTATION_TABLE_ANNOTATIONS_LUW = "QA_TABLE_ANNOTATIONS_LUW";
	public static final String QUERY_ANNOTATION_SHOW_VIEW_MQT_LUW = "MERGE_VIEW_MQT_DEFINITION_LUW";
	
	/**
	 * These two titles are not loaded here. They stay null until something assigns them.
	 */
	public static String QA_OPTIONS_DIALOG_TITLE;
	public static String APA_OPTIONS_DIALOG_TITLE;
	
	/**
	 * These four are localized display labels. The APG_*_NODE constants below are the fixed keys;
	 * the names differ only by an underscore.
	 */
	public static String APG_OBJECTNODE = PrefResource.getText("APG_OBJECTNODE"); //$NON-NLS-1$
	public static String APG_JOINNODE = PrefResource.getText("APG_JOINNODE"); //$NON-NLS-1$
	public static String APG_ATTCHANGE = PrefResource.getText("APG_ATTCHANGE"); //$NON-NLS-1$
	public static String APG_SORTNODE = PrefResource.getText("APG_SORTNODE"); //$NON-NLS-1$
	/**
	 * Fixed key strings, independent of locale, unlike the APG labels above.
	 */
	public static final String APG_OBJECT_NODE = "APG_OBJECT_NODE";
	public static final String APG_JOIN_NODE = "APG_JOIN_NODE";
	public static final String APG_ATTRIBUTE_CHANGE = "APG_ATTRIBUTE_CHANGE";
	public static final String APG_SORT_NODE = "APG_SORT_NODE";
	public static final String APG_LEFT_NODE = "APG_LEFT_NODE";
	public static final String APG_RIGHT_NODE = "APG_RIGHT_NODE";

	// Query report options
	public static final String QUERY_REPORT_INDEX = "QUERY_SHOW_INDEX_REPORT"; //$NON-NLS-1$
	public static final String QUERY_REPORT_PREDICATE = "QUERY_SHOW_PREDICATE_REPORT"; //$NON-NLS-1$
	public static final String QUERY_REPORT_TABLE = "QUERY_SHOW_TABLE_REPORT"; //$NON-NLS-1$
	public static final String QUERY_REPORT_GEN_HTML = "QUERY_GEN_HTML"; //$NON-NLS-1$
	public static final String QUERY_REPORT_GEN_TEXT = "QUERY_GEN_TEXT"; //$NON-NLS-1$
	public static final String QUERY_REPORT_SHOW_LEGEND = "QUERY_SHOW_LEGEND"; //$NON-NLS-1$

	// Workload report options
	public static final String WORKLOAD_REPORT_TABLE = "WORKLOAD_SHOW_TABLE_REPORT"; //$NON-NLS-1$
	public static final String WORKLOAD_REPORT_GEN_HTML = "WORKLOAD_GEN_HTML"; //$NON-NLS-1$
	public static final String WORKLOAD_REPORT_GEN_TEXT = "WORKLOAD_GEN_TEXT"; //$NON-NLS-1$
	public static final String WORKLOAD_REPORT_SHOW_LEGEND = "WORKLOAD_SHOW_LEGEND"; //$NON-NLS-1$

	public static final String WAPC_PARTIAL_RESULT = "WAPC_PARTIAL_RESULT";
	public static final String WAPC_SHOW_RUNTIME_METRICS = "WAPC_SHOW_RUNTIME_METRICS";

	//LUW
	public static final String PKEY_SA_QUALITY_LEVEL_LUW = "QUALITY_LEVEL" + SUFFIX_LUW;
	
	public static final String PKEY_SA_ENABLE_VOLATILE_LUW = "ENABLE_VOLATILE" + SUFFIX_LUW;
	public static final String PKEY_SA_ENABLE_XML_LUW = "ENABLE_XML" + SUFFIX_LUW;
	
	public static final String PKEY_SA_CHECK_COLUMN_GROUPS_LUW = "CHECK_COLUMN_GROUPS" + SUFFIX_LUW;
	public static final String PKEY_SA_CHECK_INCONSISTENT_STATS_LUW = "CHECK_INCONSISTENT_STATS" + SUFFIX_LUW;
	public static final String PKEY_SA_CHECK_DETAILED_INDEX_STATS_LUW = "CHECK_DETAILED_INDEX_STATS" + SUFFIX_LUW;
	public static final String PKEY_SA_CHECK_STATS_VIEW_LUW = "CHECK_STATS_VIEW" + SUFFIX_LUW;
	
	public static final String PKEY_SA_UTIL_IMPACT_PRIORITY_LUW = "UTIL_IMPACT_PRIORITY" + SUFFIX_LUW;
	
	/**
	 * The dots are part of the key text itself. The full key is "FREQUENCY.VALUE.COUNT" followed
	 * by the LUW suffix text.
	 */
	public static final String PKEY_SA_FREQUENCY_VALUE_COUNT_LUW = "FREQUENCY.VALUE.COUNT" + SUFFIX_LUW;
	public static final String PKEY_SA_QUANTILE_COUNT_LUW = "QUANTILE.COUNT" + SUFFIX_LUW;
	public static final String PKEY_SA_TABLE_ACCESS_OPTION_LUW = "TABLE_ACCESS_OPTION" + SUFFIX_LUW;
	public static final String PKEY_SA_TABLE_SAMPLE_METHOD_LUW = "TABLE_SAMPLE_METHOD" + SUFFIX_LUW;
	public static final String PKEY_SA_SAMPLING_THRESHOLD_LUW = "SAMPLING.THRESHOLD" + SUFFIX_LUW;
	public static final String PKEY_SA_SAMPLING_PERCENTAGE_RATE_LUW = "SAMPLING.PERCENTAGE.RATE" + SUFFIX_LUW;
	public static final String PKEY_SA_REPEATABLE_LUW = "REPEATABLE" + SUFFIX_LUW;
	public static final String PKEY_SA_OBSOLETE_LUW = "STATISTICS.OBSOLETE" + SUFFIX_LUW;
	public static final String PKEY_SA_OBSOLETE_DAYS_LUW = "OBSOLETE.DAYS" + SUFFIX_LUW;
	
	//zOS
	public static final String PKEY_SA_QUALITY_LEVEL_ZOS = "QUALITY_LEVEL" + SUFFIX_ZOS;
	/**
	 * Each zOS key here is the literal name followed by the resource-supplied SUFFIX_ZOS, so it
	 * changes if that text changes.
	 */
	public static final String PKEY_SA_DISTRIBUTION_STATS_ZOSONLY_ZOS = "DISTRIBUTION_STATS" + SUFFIX_ZOS;
	public static final String PKEY_SA_DISTRIBUTION_STATS_POINT_SKEW_ZOS = "CHECK_POINT_SKEW" + SUFFIX_ZOS;
	public static final String PKEY_SA_DISTRIBUTION_STATS_RANGE_SKEW_ZOS = "CHECK_RANGE_SKEW" + SUFFIX_ZOS;
	public static final String PKEY_SA_COLLECT_HISTOGRAM_FOR_RANGE_OP_ZOSONLY_ZOS = "COLLECT_HISTOGRAM_FOR_RANGE_OP" + SUFFIX_ZOS;
	
	/**
	 * Resolves to the same string as ENABLE_VOLATILE_ZOS, so both constants read and write one
	 * shared stored value.
	 */
	public static final String PKEY_SA_DISABLE_VOLATILE_ZOS = "ENABLE_VOLATILE" + SUFFIX_ZOS;
	public static final String PKEY_SA_DISABLE_XML_ZOS = "ENABLE_XML" + SUFFIX_ZOS;

}
