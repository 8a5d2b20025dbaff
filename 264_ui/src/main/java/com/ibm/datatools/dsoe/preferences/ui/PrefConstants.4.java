package com.ibm.datatools.dsoe.preferences.ui;

import com.ibm.datatools.dsoe.apa.zos.AccessPathZOSAnalysisRuleID;
import com.ibm.datatools.dsoe.qa.zos.impl.QueryRewriteZOSRuleID;

/**
 * Preference constants: query rewrite rule keys, statistics advisor labels and
 * flags, access path and query advisor suppression settings, and the related
 * rule lists.
 */
public class PrefConstants {

	/**
	 * Each rule key is whatever toString() returns for the enum constant, so changing that enum
	 * constant or its toString() changes the key.
	 */
	public static final String QUERY_REWRITE_AMBIGUOUS_CURSOR = QueryRewriteZOSRuleID.AMBIGUOUS_CURSOR.toString();

	public static final String QUERY_REWRITE_CARTESIAN_JOIN = QueryRewriteZOSRuleID.CARTESIAN_JOIN.toString();

	public static final String QUERY_REWRITE_DISTINCT_REPLACE_BY_GB = QueryRewriteZOSRuleID.DISTINCT_REPLACE_BY_GB.toString();

	public static final String QUERY_REWRITE_JOIN_KEY = QueryRewriteZOSRuleID.JOIN_KEY.toString();

	public static final String QUERY_REWRITE_MISSING_RI_JOIN_PRED = QueryRewriteZOSRuleID.MISSING_RI_JOIN_PRED.toString();

	public static final String QUERY_REWRITE_NOT_IN_SUBQ = QueryRewriteZOSRuleID.NOT_IN_SUBQ.toString();

	public static final String QUERY_REWRITE_OUTJ_2_PARENT_TABLE = QueryRewriteZOSRuleID.OUTJ_2_PARENT_TABLE.toString();

	public static final String QUERY_REWRITE_PRED_LOCALIZE_JOIN = QueryRewriteZOSRuleID.PRED_LOCALIZE_JOIN.toString();

	public static final String QUERY_REWRITE_PRED_LOCALIZE_SINGLE_TAB = QueryRewriteZOSRuleID.PRED_LOCALIZE_SINGLE_TAB.toString();

	public static final String QUERY_REWRITE_PRED_PRED_PUSH_DOWN = QueryRewriteZOSRuleID.PRED_PUSH_DOWN.toString();

	public static final String QUERY_REWRITE_PRED_TRANSITIVE_CLOSURE = QueryRewriteZOSRuleID.PRED_TRANSITIVE_CLOSURE.toString();

	public static final String QUERY_REWRITE_REORG_GROUP_BY_COL = QueryRewriteZOSRuleID.REORG_GROUP_BY_COL.toString();

	public static final String QUERY_REWRITE_RESIDUAL_PRED_REWRITE = QueryRewriteZOSRuleID.RESIDUAL_PRED_REWRITE.toString();

	public static final String QUERY_REWRITE_SARGABLE_PRED_REWRITE = QueryRewriteZOSRuleID.SARGABLE_PRED_REWRITE.toString();

	public static final String QUERY_REWRITE_STAR_IN_SELECT_LIST = QueryRewriteZOSRuleID.STAR_IN_SELECT_LIST.toString();

	// Statistics advisor
	public static final String SA_INDEX_CLAUSE_SAMPLED = PrefResource
			.getText("SA_INDEX_CLAUSE_SAMPLED");

	/**
	 * Every PrefResource lookup in this class runs once, during class initialization. An exception
	 * from PrefResource.getText at that point makes PrefConstants fail to initialize.
	 */
	public static final String SA_REPORT = PrefResource
			.getText("SA_REPORT");
	public static final String SA_REPORT_TOOLTIP = PrefResource
			.getText("SA_REPORT_TOOLTIP");

	public static final String SA_SAMPLING_RATE_ZOS = PrefResource
			.getText("SA_SAMPLING_RATE_ZOS");
	public static final String SA_SAMPLING_RATE_LUW = PrefResource
			.getText("SA_SAMPLING_RATE_LUW");
	public static final String SA_SAMPLING_REPEATABLE = PrefResource
			.getText("SA_SAMPLING_REPEATABLE");
	public static final String SA_SAMPLING_REPEATABLE_TOOLTIP = PrefResource
			.getText("SA_SAMPLING_REPEATABLE_TOOLTIP");

	public static final String SA_SORT = PrefResource
			.getText("SA_SORT");
	public static final String SA_SORT_SORTDEV = PrefResource
			.getText("SA_SORT_SORTDEV");
	public static final String SA_SORT_SORTNUM = PrefResource
			.getText("SA_SORT_SORTNUM");
	public static final String SA_TABLE_SAMPLE_BERNOULLI = PrefResource
			.getText("SA_TABLE_SAMPLE_BERNOULLI");
	public static final String SA_TABLE_SAMPLE_LUW = PrefResource
			.getText("SA_TABLE_SAMPLE_LUW");
	public static final String SA_TABLE_SAMPLE_LUW_TOOLTIP = PrefResource
			.getText("SA_TABLE_SAMPLE_LUW_TOOLTIP");
	public static final String SA_TABLE_SAMPLE_SYSTEM = PrefResource
			.getText("SA_TABLE_SAMPLE_SYSTEM");
	public static final String SA_TABLE_SAMPLE_ZOS = PrefResource
			.getText("SA_TABLE_SAMPLE_ZOS");
	public static final String SA_TABLE_SAMPLE_THRESHOLD_ZOS = PrefResource
			.getText("SA_TABLE_SAMPLE_THRESHOLD_ZOS");
	public static final String SA_TABLE_SAMPLE_THRESHOLD_LUW = PrefResource
			.getText("SA_TABLE_SAMPLE_THRESHOLD_LUW");
	public static final String SA_UTIL_IMPACT_PRIORITY = PrefResource
			.getText("SA_UTIL_IMPACT_PRIORITY");
	public static final String SA_UTIL_IMPACT_PRIORITY_TOOLTIP = PrefResource
			.getText("SA_UTIL_IMPACT_PRIORITY_TOOLTIP");
	public static final String SA_MISC = PrefResource
			.getText("SA_MISC");

	public static final String SA_CLIENT_RESOURCE = PrefResource
			.getText("SA_CLIENT_RESOURCE");
	public static final String SA_SERVER_RESOURCE = PrefResource
			.getText("SA_SERVER_RESOURCE");

	/**
	 * These are plain literals, not looked up through PrefResource, and they run from the lowest
	 * degree to the highest.
	 */
	public static final String[] SA_RSC_CONST_DEGREE = new String[] {
			"LOW", "MEDIUM", "HIGH" };

	public static final String SA_COMMRULES_PANEL_TITLE_TEXT = PrefResource.getText("SA_COMMRULES_PANEL_TITLE_LABEL");
	/**
	 * Several fields from here on read a key that differs from the field name, e.g.
	 * SA_TABLESTAT_CHB_TEXT reads "SA_DISABLE_VOLATILE_ZOS". When tracing a label to its resource
	 * entry, search by the key string, not by the field name.
	 */
	public static final String SA_TABLESTAT_CHB_TEXT = PrefResource.getText("SA_DISABLE_VOLATILE_ZOS");
	public static final String SA_XMLSTAT_CHB_TEXT = PrefResource.getText("SA_DISABLE_XML_ZOS");
	/**
	 * The key is spelled "LABLE" and has to match the resource entry exactly.
	 */
	public static final String SA_REPETITION_CHB_TEXT = PrefResource.getText("SA_REPETITION_CHB_LABLE");
	public static final String SA_OLD_CHB_TEXT = PrefResource.getText("SA_OBSOLETE_ZOSONLY_ZOS");
	public static final String SA_OBSOLETE_ZOSONLY_ZOS_TOOLTIP = PrefResource.getText("SA_OBSOLETE_ZOSONLY_ZOS_TOOLTIP");
	public static final String SA_OBSOLETEAGE_LABEL_TEXT = PrefResource.getText("SA_OBSOLETEDAY_ZOSONLY_ZOS");
	public static final String SA_TOLERATE_CHB_TEXT = PrefResource.getText("SA_TOLERATE_CHECKOPTION_LABEL");
	public static final String SA_TOLERATE_LABEL_TEXT = PrefResource.getText("SA_TOLERATE_DAYS_MAX");

	public static final String SA_BLANK_CHK_TEXT = PrefResource.getText("SA_LITERAL_BLANK");
	public static final String SA_ADD_PREDEFINED_CHK_TEXT = PrefResource.getText("SA_ADD_PREDEFINED_CHK_TEXT");
	public static final String SA_SPECRULES_PANEL_TITLE_TEXT = PrefResource.getText("SA_SPECRULES_PANEL_TITLE_TEXT");
	public static final String SA_BASIC_CHB_TEXT = PrefResource.getText("SA_BASIC_CHB_TEXT");
	public static final String SA_BASIC_CHB_TOOLTIP = PrefResource.getText("SA_BASIC_CHB_TOOLTIP");
	public static final String SA_INCONSISTENT_CHB_TEXT = PrefResource.getText("SA_CHECK_CONFLICTS_ZOS");
	public static final String SA_CHECK_CONFLICTS_ZOS_TOOLTIP = PrefResource.getText("SA_CHECK_CONFLICTS_ZOS_TOOLTIP");
	public static final String SA_CHECK_BASIC_CHB_TEXT = PrefResource.getText("SA_CHECK_BASIC_CHB_TEXT");
	public static final String SA_CHECK_BASIC_CHB_TOOLTIP = PrefResource.getText("SA_CHECK_BASIC_CHB_TOOLTIP");
	public static final String SA_CHECK_REOPT_CHB_TEXT = PrefResource.getText("SA_ENABLE_REPOT_LABEL");

	public static final String SA_COMMON_PARA_PANEL_LABEL = PrefResource.getText("SA_COMMON_PARA_PANEL_LABEL");
	public static final String SA_SPECIFIC_PARA_PANEL_LABEL = PrefResource.getText("SA_SPECIFIC_PARA_PANEL_LABEL");
	public static final String WSA_SPECIFIC_PARA_PANEL_LABEL = PrefResource.getText("WSA_SPECIFIC_PARA_PANEL_LABEL");

	public static final String WQA_PAGE_SHOW_ALL_DESC = PrefResource.getText("WQA_PAGE_SHOW_ALL_DESC");
	public static final String WQA_PAGE_SHOW_ALL_LABEL = PrefResource.getText("WQA_PAGE_SHOW_ALL_LABEL");

	public static final String SERVICESQL_TRANSFER_ASCII = "ASCII";//$NON-NLS-1$
	/**
	 * This is a fully qualified key. The NON-NLS markers keep these literals out of translation.
	 */
	public static final String SERVICESQL_TRANSFER_TYPE = "com.ibm.datatools.dsoe.ui.servicesql.transfer.type";//$NON-NLS-1$

	// QA Suppress
	public static final String QA_SUPPRESS_RULE_NOT_SHOW_DIALOG = "QA_SUPPRESS_RULE_NOT_SHOW_DIALOG";
	/**
	 * The suppression keys are literals equal to their field names rather than resource lookups,
	 * so they are the same in every locale.
	 */
	public static final String QA_SUPPRESS_RULE_LEVEL = "QA_SUPPRESS_RULE_LEVEL";
	public static final String QA_SUPPRESS_RULES = "QA_SUPPRESS_RULES";
	public static final String QA_IS_SHOW_ALL_RECOMMENDATIONS = "QA_IS_SHOW_ALL_RECOMMENDATIONS";
	public static final String APA_IS_SHOW_ALL_RECOMMENDATIONS = "APA_IS_SHOW_ALL_RECOMMENDATIONS";
	public static final String WAPA_IS_SHOW_ALL_RECOMMENDATIONS = "WAPA_IS_SHOW_ALL_RECOMMENDATIONS";
	/**
	 * A rule id that contained a comma would be split in two when a joined list is split on this
	 * separator.
	 */
	public static final String SUPPRESS_RULE_SPLITER = ",";
	
	public static final String QA_PROMPT_PROJ = "QA_PROMPT_PROJ";
	public static final String QA_SCOPE_PROJ = "QA_SCOPE_PROJ";

	// APA Suppress
	public static final String APA_SUPPRESS_RULE_NOT_SHOW_DIALOG = "APA_SUPPRESS_RULE_NOT_SHOW_DIALOG";
	public static final String APA_SUPPRESS_RULE_LEVEL = "APA_SUPPRESS_RULE_LEVEL";
	public static final String APA_SUPPRESS_RULES = "APA_SUPPRESS_RULES";

	/**
	 * Both hidden-recommendation labels read the same resource key as WQA_PAGE_SHOW_ALL_LABEL, so
	 * all three show identical text. Giving one of them its own wording needs a new key.
	 */
	public static final String APA_HIDDEN_RECOMMENDATION = PrefResource.getText("WQA_PAGE_SHOW_ALL_LABEL");

	public static final String QA_HIDDEN_RECOMMENDATION = PrefResource.getText("WQA_PAGE_SHOW_ALL_LABEL");
	public static final String QA_PAGE_LABEL = PrefResource.getText("QA_PAGE_LABEL");
	public static final String APA_PAGE_LABEL = PrefResource.getText("APA_PAGE_LABEL");
	public static final String QA_LEVEL_LABEL = PrefResource.getText("QA_LEVEL_LABEL");
	public static final String APA_LEVEL_LABEL = PrefResource.getText("APA_LEVEL_LABEL");
	public static final String APA_WAPA_LEVEL_LABEL = PrefResource.getText("APA_WAPA_LEVEL_LABEL");
	public static final String WAPA_LEVEL_LABEL = PrefResource.getText("WAPA_LEVEL_LABEL");
	public static final String WAPA_SUPPRESS_RULE_LEVEL = "WAPA_SUPPRESS_RULE_LEVEL";
	public static final String WAPA_SUPPRESS_RULES = "WAPA_SUPPRESS_RULES";

	/**
	 * Holds the 15 query rewrite rule ids in display order. QUERY_REWRITE_RULE_SELECTIONS and
	 * QUERY_REWRITE_RULE_CLICKS list their keys in the same order, so index i in all three arrays
	 * refers to one rule. Adding, removing or moving a rule means editing all three arrays at the
	 * same position.
	 */
	public static final String[] QUERY_REWRITE_RULES = new String[] {
			QUERY_REWRITE_MISSING_RI_JOIN_PRED, QUERY_REWRITE_PRED_LOCALIZE_JOIN,
			QUERY_REWRITE_PRED_LOCALIZE_SINGLE_TAB, QUERY_REWRITE_PRED_PRED_PUSH_DOWN, QUERY_REWRITE_PRED_TRANSITIVE_CLOSURE,
			QUERY_REWRITE_SARGABLE_PRED_REWRITE,
			QUERY_REWRITE_RESIDUAL_PRED_REWRITE,
			QUERY_REWRITE_STAR_IN_SELECT_LIST, QUERY_REWRITE_DISTINCT_REPLACE_BY_GB, QUERY_REWRITE_REORG_GROUP_BY_COL,
			QUERY_REWRITE_CARTESIAN_JOIN, QUERY_REWRITE_JOIN_KEY, QUERY_REWRITE_AMBIGUOUS_CURSOR,
			QUERY_REWRITE_OUTJ_2_PARENT_TABLE, QUERY_REWRITE_NOT_IN_SUBQ };

	/**
	 * Parallel to QUERY_REWRITE_RULES: entry i is that rule's constant name plus "_SELECTION". For
	 * example, index 3 is "QUERY_REWRITE_PRED_PRED_PUSH_DOWN_SELECTION" for the PRED_PUSH_DOWN
	 * rule, which keeps the constant's doubled PRED rather than the enum name.
	 */
	public static final String[] QUERY_REWRITE_RULE_SELECTIONS = new String[] {
			"QUERY_REWRITE_MISSING_RI_JOIN_PRED_SELECTION",
			"QUERY_REWRITE_PRED_LOCALIZE_JOIN_SELECTION",
			"QUERY_REWRITE_PRED_LOCALIZE_SINGLE_TAB_SELECTION",
			"QUERY_REWRITE_PRED_PRED_PUSH_DOWN_SELECTION",
			"QUERY_REWRITE_PRED_TRANSITIVE_CLOSURE_SELECTION",
			"QUERY_REWRITE_SARGABLE_PRED_REWRITE_SELECTION",
			"QUERY_REWRITE_RESIDUAL_PRED_REWRITE_SELECTION",
			"QUERY_REWRITE_STAR_IN_SELECT_LIST_SELECTION",
			"QUERY_REWRITE_DISTINCT_REPLACE_BY_GB_SELECTION",
			"QUERY_REWRITE_REORG_GROUP_BY_COL_SELECTION",
			"QUERY_REWRITE_CARTESIAN_JOIN_SELECTION",
			"QUERY_REWRITE_JOIN_KEY_SELECTION",
			"QUERY_REWRITE_AMBIGUOUS_CURSOR_SELECTION",
			"QUERY_REWRITE_OUTJ_2_PARENT_TABLE_SELECTION",
			"QUERY_REWRITE_NOT_IN_SUBQ_SELECTION"};

	/**
	 * Parallel to QUERY_REWRITE_RULES in the same way, with the suffix "_CLICK" instead.
	 */
	public static final String[] QUERY_REWRITE_RULE_CLICKS = new String[] {
			"QUERY_REWRITE_MISSING_RI_JOIN_PRED_CLICK",
			"QUERY_REWRITE_PRED_LOCALIZE_JOIN_CLICK",
			"QUERY_REWRITE_PRED_LOCALIZE_SINGLE_TAB_CLICK",
			"QUERY_REWRITE_PRED_PRED_PUSH_DOWN_CLICK",
			"QUERY_REWRITE_PRED_TRANSITIVE_CLOSURE_CLICK",
			"QUERY_REWRITE_SARGABLE_PRED_REWRITE_CLICK",
			"QUERY_REWRITE_RESIDUAL_PRED_REWRITE_CLICK",
			"QUERY_REWRITE_STAR_IN_SELECT_LIST_CLICK",
			"QUERY_REWRITE_DISTINCT_REPLACE_BY_GB_CLICK",
			"QUERY_REWRITE_REORG_GROUP_BY_COL_CLICK",
			"QUERY_REWRITE_CARTESIAN_JOIN_CLICK",
			"QUERY_REWRITE_JOIN_KEY_CLICK",
			"QUERY_REWRITE_AMBIGUOUS_CURSOR_CLICK",
			"QUERY_REWRITE_OUTJ_2_PARENT_TABLE_CLICK",
			"QUERY_REWRITE_NOT_IN_SUBQ_CLICK"};

	/**
	 * access path ids
	 */
	public static String AP_PAGE_SORT_MERGE_JOIN = AccessPathZOSAnalysisRuleID.LESS_JOIN_COLS_THAN_JOIN_PREDS_IN_SMJ.toString();
	/**
	 * Field names and rule ids do not match one to one. For example, AP_PAGE_INDIVIDUAL carries
	 * INDIVIDUALSORT and AP_PAGE_SORT_MERGE_JOIN carries LESS_JOIN_COLS_THAN_JOIN_PREDS_IN_SMJ.
	 */
	public static String AP_PAGE_NESTED_LOOP_JOIN = AccessPathZOSAnalysisRuleID.INNER_RSCAN_IN_NLJ.toString();
	public static String AP_PAGE_CARTESIAN_JOIN = AccessPathZOSAnalysisRuleID.CARTESIANJOIN
			.toString();
	public static String AP_PAGE_RELATIONAL_SCAN = AccessPathZOSAnalysisRuleID.RSCAN.toString();
	public static String AP_PAGE_NONMATCHING_INDEX_SCAN = AccessPathZOSAnalysisRuleID.NONMATCHINGIXSCAN
			.toString();
	public static String AP_PAGE_RID_POOL_USAGE = AccessPathZOSAnalysisRuleID.RIDPOOLUSAGE.toString();
	public static String AP_PAGE_INDIVIDUAL = AccessPathZOSAnalysisRuleID.INDIVIDUALSORT
			.toString();
	/**
	 * Description texts
	 */
	public static String AP_PAGE_LABEL = "Select rules for the access path advisor to consider when making recommendations";

	/**
	 * Unlike the statistics advisor text, these descriptions are fixed English literals and are
	 * not resolved through PrefResource.
	 */
	public static String AP_PAGE_NESTED_LOOP_JOIN_TOOLTIP = "Select this option to specify that the access path advisor considers a nested loop join when making recommendations. The advisor checks whether the access method for the inner table is a relational scan.";
	public static String AP_PAGE_CARTESIAN_JOIN_TOOLTIP = "Select this option to specify that the access path advisor considers a Cartesian join when making recommendations. A Cartesian join is a form of nested loop join without join predicates between the two tables.";

	public static String AP_PAGE_RELATIONAL_SCAN_TOOLTIP = "Select this option to specify that the access path advisor considers a relational scan when making recommendations.";
	public static String AP_PAGE_NONMATCHING_INDEX_SCAN_TOOLTIP = "Select this option to specify that the access path advisor checks whether the access method of a table is a nonmatching index scan. In a non-matching index scan no matching columns are in the index and all index keys are examined.";
	public static String AP_PAGE_RID_POOL_USAGE_TOOLTIP = "Select this option to specify that the access path advisor checks whether an RID pool is used by multiple index scan and list prefetch.";

	public static String AP_PAGE_INDIVIDUAL_TOOLTIP = "Select this option to specify that the access path advisor checks whether a sort operation is used. Sort can be used for join processing, group by, order by, duplicate removal and subquery processing. You can design queries and indexes to avoid sorts.";
	public static String AP_PAGE_SORT_MERGE_JOIN_TOOLTIP = "Select this option to specify that the access path advisor considers a sort merge join when making recommendations. The advisor checks whether the number of join columns selected by the optimizer equals the number of join predicates. If not, a warning is generated.";

	/**
	 * This array copies the values the AP_PAGE_* fields hold when the class initializes. Those
	 * fields are not final, so assigning one later changes the field but not this array. The
	 * initializer must also stay below the fields it reads, because a qualified forward reference
	 * compiles but would put nulls in the array.
	 */
	public static final String[] ACCESS_PATH_RULES = new String[] {
			PrefConstants.AP_PAGE_SORT_MERGE_JOIN,
			PrefConstants.AP_PAGE_NESTED_LOOP_JOIN,
			PrefConstants.AP_PAGE_CARTESIAN_JOIN,
			PrefConstants.AP_PAGE_RELATIONAL_SCAN,
			PrefConstants.AP_PAGE_NONMATCHING_INDEX_SCAN,
			PrefConstants.AP_PAGE_RID_POOL_USAGE,
			PrefConstants.AP_PAGE_INDIVIDUAL };

	public static String VERSION_SHOW_ASK_VERSION_NAME_DIALOG = "VERSION_SHOW_ASK_VERSION_NAME_DIALOG";

	public static String TUNE_QUERY_PROMPT_AUTO_CREATE_PROJECT_DIALOG = "TUNE_QUERY_PROMPT_AUTO_CREATE_PROJECT_DIALOG";
	public static String TUNE_QUERY_SHOW_VERSION_DIALOG = "TUNE_QUERY_SHOW_VERSION_DIALOG";

	/**
	 * The string value itself is the key, including the "AWLAYS" spelling, so editing the literal
	 * changes the key.
	 */
	public static String TUNE_QUERY_AWLAYS_USE_EXIST = "TUNE_QUERY_AWLAYS_USE_EXIST";
	public static String TUNE_QUERY_AWLAYS_CREATE_NEW = "TUNE_QUERY_AWLAYS_CREATE_NEW";

	/**
	 * The trailing dot is part of the value, so "WQA." + name yields a dotted key without adding a
	 * separator.
	 */
	public static final String WQA = "WQA."; //$NON-NLS-1$

}
