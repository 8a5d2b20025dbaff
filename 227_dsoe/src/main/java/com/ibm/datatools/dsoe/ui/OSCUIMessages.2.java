package com.ibm.datatools.dsoe.ui;

import org.eclipse.osgi.util.NLS;

// Static message string fields that supply UI labels, titles, tooltips and descriptions, loaded through NLS.
public class OSCUIMessages extends NLS {

	/**
	 * Each field name is the key looked up in the message bundle. NLS matches fields to keys by
	 * exact name through reflection, so renaming a field without renaming its key still compiles,
	 * but the field then receives a missing-message placeholder instead of its text.
	 */
	public static String PackageFilterPageLUW_1;
	/**
	 * The numeric suffix is part of the key. The gap between _2 and _4 has no effect on loading,
	 * since NLS matches keys by name only.
	 */
	public static String PackageFilterPageLUW_2;
	public static String PackageFilterPageLUW_4;
	public static String PackageFilterPageLUW_5;
	
	/**
	 * These fields must stay public, static and non-final. NLS assigns them reflectively when
	 * messages are initialized, and a final field would not receive the bundle value.
	 */
	public static String PACKAGE_NAME_APG_COST_COMPARISON;
	
	public static String WCC_SP_NAME;
	/**
	 * The PACKAGE_DESC_ keys share a prefix with PACKAGE_NAME_APG_COST_COMPARISON only by
	 * convention. NLS treats every field as an independent key.
	 */
	public static String PACKAGE_DESC_QUERY_ADVISOR;
	public static String PACKAGE_DESC_WCC;
	public static String PACKAGE_DESC_WSA;
	
	/**
	 * Confirm texts are read from these fields at the time they are shown. A value is whatever was
	 * loaded when the class was initialized, and changes to the bundle later are not picked up.
	 */
	public static String BINDPKG_PAGE_BIND_PACKAGE_CONFIRM;
	public static String BINDPKG_PAGE_FREE_PACKAGE_CONFIRM;
	
	// Create table messages
	public static String CREATE_TABLE_PAGE_ALL_TABLES;
	public static String CREATE_TABLE_PAGE_TABLE_GROUP;
	public static String CREATE_TABLE_PAGE_CREATE_TABLE_CONFIRM;
	public static String CREATE_TABLE_PAGE_DROP_TABLE_CONFIRM;
	// Subsystem view messages
	public static String COMPONENT_NAME_SERVICE_CENTER;
	public static String COMPONENT_NAME_DESIGN_CENTER;
	public static String SUBSYSTEM_VIEW_INFO_SERVER_STATUS_TAB;
	public static String SUBSYSTEM_VIEW_INFO_ENABLED_COMPONENTS_TAB;

	// Statistics advisor messages
	public static String SA_CONFLICT_QUANTILE_CARD_GREATER_THAN_COLCARD;
	/**
	 * Each conflict message is a separate key. Adding a new conflict text means adding both a
	 * field here and a matching entry in every bundle file, or that locale falls back to the
	 * default file or the placeholder.
	 */
	public static String SA_CONFLICT_QUANTILE_CARD_GREATER_THAN_COLGROUP_CARD;
	public static String SA_CONFLICT_SUM_OF_HISTOGRAM_GREATER_THAN_COLCARD;
	public static String SA_CONFLICT_SUM_OF_HISTOGRAM_GREATER_THAN_COLGROUP_CARD;
	public static String SA_CONFLICT_SUM_OF_HISTOGRAM_FREQUENCY_GREATER_THAN_ONE;
	public static String SA_CONFLICT_QUANTILE_FREQUENCY_OUT_OF_RANGE;
	public static String SA_CONFLICT_DRF_LESS_THAN_NPAGES;
	public static String SA_CONFLICT_DRF_GREATER_THAN_TABCARD;
	public static String SA_DISABLE_XML;
	public static String SA_DISABLE_DRF;
	public static String SA_COLLECT_HISTOGRAM_FOR_LIKE_OP;
	/**
	 * A _TOOLTIP field is a separate key from its label. Removing one from the bundle does not
	 * affect the other.
	 */
	public static String SA_COLLECT_HISTOGRAM_FOR_LIKE_OP_TOOLTIP;
	public static String SA_COLLECT_HISTOGRAM_FOR_RANGE_OP;
	public static String SA_COLLECT_HISTOGRAM_FOR_RANGE_OP_TOOLTIP;
	public static String SA_QUANTILE_COUNT;
	public static String SA_QUANTILE_COUNT_TOOLTIP;
	public static String SA_SORT_NUMBER;
	public static String SA_SORT_NUMBER_TOOLTIP;

	public static String SAVE_WORKLOAD_PROGRESS_MSG;

	public static String WSA_PAGE_AGGRESSIVE_COLLECT;
	public static String WSA_PAGE_AGGRESSIVE_COLLECT_TOOLTIP;

	public static String WSA_PAGE_WEIGHT_POLICY;
	public static String WSA_PAGE_WEIGHT_POLICY_ELAPSED_TIME;
	public static String WSA_PAGE_WEIGHT_POLICY_CPU_TIME;
	public static String WSA_PAGE_WEIGHT_POLICY_EXECUTION_TIMES;
	
	public static String TASK_NOTIFY_DIALOG_FAILED_TITLE;
	/**
	 * Trailing whitespace after a declaration has no effect on the key name.
	 */
	public static String TASK_NOTIFY_DIALOG_CONTINUOUS_TITLE;	
	public static String TASK_NOTIFY_DIALOG_ERROR_MESSAGE;	
	public static String TASK_NOTIFY_DIALOG_NEWLY_CAPTURE_STATEMENT;	
	
	
	/**
	 * The _DESC variants here and the plain names further down are separate keys. Both sets must
	 * exist in the bundle even though their names overlap.
	 */
	public static String WIA_PAGE_QUERY_WEIGHT_EXECUTION_TIME_DESC;
	public static String WIA_PAGE_QUERY_WEIGHT_ACCUMULATED_CPU_DESC;
	public static String WIA_PAGE_QUERY_WEIGHT_AVERAGE_CPU_DESC;
	public static String WIA_PAGE_QUERY_WEIGHT_ESTIMATE_COST_DESC;
	public static String WIA_PAGE_QUERY_WEIGHT_CATALOG_STATISTICS_DESC;
	
	public static String WIA_PAGE_RECOMMEND_POLICY_AUTOMATIC_DESC;
	public static String WIA_PAGE_RECOMMEND_POLICY_INDEX_GAIN_DESC;
	public static String WIA_PAGE_RECOMMEND_POLICY_QUERY_GAIN_DESC;
	
	public static String WIA_PAGE_GENERAL_TAB;
	public static String WIA_PAGE_QUERY_WEIGHT_POLICY_TAB;
	public static String WIA_PAGE_INDEX_TAB;
	public static String WIA_PAGE_ADDITIONAL_TAB;
	public static String WIA_PAGE_RUNSTATS_OPTION;
	public static String WIA_PAGE_RUNSTATS_OPTION_DESC;
	public static String WIA_PAGE_ENABLE_LARGE_PAGE_OPTION;
	public static String WIA_PAGE_ENABLE_LARGE_PAGE_OPTION_TOOLTIP;
	public static String WIA_PAGE_INCREMENTAL_OPTION;
	public static String WIA_PAGE_INCREMENTAL_OPTION_DESC;
	public static String WIA_PAGE_MAX_KEY_PER_IX_OPTION;
	public static String WIA_PAGE_UNLIMITED_KEY_PER_IX;
	public static String WIA_PAGE_UNLIMITED_KEY_PER_IX_TOOLTIP;
	public static String WIA_PAGE_UNLIMITED_KEY_PER_IX_DESC;
	public static String WIA_PAGE_SPECIFY_KEY_NUMBER_PER_IX;
	public static String WIA_PAGE_SPECIFY_KEY_NUMBER_PER_IX_TOOLTIP;
	public static String WIA_PAGE_SPECIFY_KEY_NUMBER_PER_IX_TEXT_TOOLTIP;
	public static String WIA_PAGE_KEYS_LABEL;
	public static String WIA_PAGE_KEYS_TOOLTIP;

	public static String WIA_PAGE_FREEPAGE_PCTFREE_OPTION_DESC;
	public static String WIA_PAGE_FREEPAGE_OPTION;
	public static String WIA_PAGE_FREEPAGE_OPTION_TOOLTIP;
	/**
	 * The TOOLTIP1 keys are distinct from TOOLTIP. The trailing digit must appear in the bundle
	 * key exactly as written here.
	 */
	public static String WIA_PAGE_FREEPAGE_OPTION_TOOLTIP1;
	public static String WIA_PAGE_PCTFREE_OPTION;
	public static String WIA_PAGE_PCTFREE_OPTION_TOOLTIP;
	public static String WIA_PAGE_PCTFREE_OPTION_TOOLTIP1;

	public static String WIA_PAGE_GENERATE_FOREIGN_KEY_OPTION;
	public static String WIA_PAGE_GENERATE_FOREIGN_KEY_OPTION_TOOLTIP;
	public static String WIA_PAGE_GENERATE_FOREIGN_KEY_OPTION_DESC;

	public static String WIA_PAGE_QUERY_WEIGHT_OPTION_DESC;
	public static String WIA_PAGE_QUERY_WEIGHT_OPTION;
	public static String WIA_PAGE_QUERY_WEIGHT_DESCRIPTION;

	public static String WIA_PAGE_QUERY_WEIGHT_EXECUTION_TIME;
	public static String WIA_PAGE_QUERY_WEIGHT_ACCUMULATED_CPU;
	public static String WIA_PAGE_QUERY_WEIGHT_AVERAGE_CPU;
	public static String WIA_PAGE_QUERY_WEIGHT_ESTIMATE_COST;
	public static String WIA_PAGE_QUERY_WEIGHT_CATALOG_STATISTICS;

	public static String WIA_PAGE_RECOMMEND_POLICY_OPTION_DESC;
	public static String WIA_PAGE_RECOMMEND_POLICY_OPTION;
	public static String WIA_PAGE_RECOMMEND_POLICY_DESC;
	public static String WIA_PAGE_RECOMMEND_POLICY_AUTOMATIC;
	public static String WIA_PAGE_RECOMMEND_POLICY_INDEX_GAIN;
	public static String WIA_PAGE_RECOMMEND_POLICY_QUERY_GAIN;

	public static String WIA_PAGE_DASD_OPTION_DESC;
	public static String WIA_PAGE_RECOMMEND_POLICY_LABEL;
	public static String WIA_PAGE_UNLIMITED_DASD_SPACE;
	public static String WIA_PAGE_UNLIMITED_DASD_SPACE_TOOLTIP;
	public static String WIA_PAGE_SPECIFY_DASD_SPACE;
	public static String WIA_PAGE_SPECIFY_DASD_SPACE_TOOLTIP;
	public static String WIA_PAGE_SPECIFY_DASD_SPACE_TEXT_TOOLTIP;
	public static String WIA_PAGE_MB_LABEL;

	public static String WIA_PAGE_MAX_IX_PER_TABLE_DESC;
	public static String WIA_PAGE_MAX_IX_PER_TABLE_LABEL;
	public static String WIA_PAGE_UNLIMITED_IX_PER_TABLE;
	public static String WIA_PAGE_UNLIMITED_IX_PER_TABLE_TOOLTIP;
	public static String WIA_PAGE_SPECIFY_IX_NUMBER_PER_TABLE;
	public static String WIA_PAGE_SPECIFY_IX_NUMBER_PER_TABLE_TOOLTIP;
	public static String WIA_PAGE_SPECIFY_IX_NUMBER_PER_TABLE_TEXT_TOOLTIP;
	public static String WIA_PAGE_APPLY_IX_NUMBER_PER_TABLE;
	public static String WIA_PAGE_CUSTOMIZED_IX_NUMBER_TABLE;
	public static String WIA_PAGE_CUSTOMIZED_IX_NUMBER_TABLE_CREATOR;
	public static String WIA_PAGE_CUSTOMIZED_IX_NUMBER_TABLE_NAME;
	public static String WIA_PAGE_CUSTOMIZED_IX_NUMBER_TABLE_INDEX_NUMBER;
	public static String WIA_PAGE_ADD_CUSTOMIZED_IX_NUMBER;
	public static String WIA_PAGE_REMOVE_CUSTOMIZED_IX_NUMBER;

	public static String WIA_PAGE_ADD_CUSTOMIZED_IX_NUMBER_DIALOG_DESC;
	public static String WIA_PAGE_ADD_CUSTOMIZED_IX_NUMBER_DIALOG_CREATOR;
	public static String WIA_PAGE_ADD_CUSTOMIZED_IX_NUMBER_DIALOG_NAME;
	public static String WIA_PAGE_ADD_CUSTOMIZED_IX_NUMBER_DIALOG_INDEX_NUMBER;
	public static String WIA_PAGE_ADD_CUSTOMIZED_IX_NUMBER_DIALOG_TITLE;
	
	public static String WIA_PAGE_TITLE;

	public static String WORKLOAD_IATAB_SECTION_TITLE;
	public static String WORKLOAD_IATAB_SECTION_DESC;
	public static String WORKLOAD_IATAB_HOUSE_CLEAN_SECTION_DESC;
	public static String WORKLOAD_IATAB_LABEL_DESC;
	public static String WORKLOAD_IATAB_LABEL_PERFORMANCE_IMPROVEMENT;
	public static String WORKLOAD_IATAB_LABEL_PERFORMANCE_IMPACT;
	public static String WORKLOAD_IATAB_LABEL_PERFORMANCE_IMPROVEMENT_TOOLTIP;
	public static String WORKLOAD_IATAB_LABEL_PERCENT;
	public static String WORKLOAD_IATAB_LABEL_DASD_SPACE;
	public static String WORKLOAD_IATAB_LABEL_SAVED_SPACE;
	public static String WORKLOAD_IATAB_LABEL_DASD_SPACE_TOOLTIP;
	public static String WORKLOAD_IATAB_LABEL_MB;
	public static String WORKLOAD_IATAB_RECOMMENDATION_TAB_TITLE;
	public static String WORKLOAD_IATAB_RECOMMENDATION_DROP_TAB_TITLE;
	public static String WORKLOAD_IATAB_RECOMMENDATION_TAB_WHATIFTITLE;
	/**
	 * The _18, _19 and _20 suffixes are independent keys. Field declaration order does not affect
	 * loading, so reordering fields here is harmless.
	 */
	public static String WORKLOAD_IATAB_RECOMMENDATION_TABLE_18;
	public static String WORKLOAD_IATAB_RECOMMENDATION_TABLE_19;
	public static String WORKLOAD_IATAB_RECOMMENDATION_TABLE_20;
	public static String WORKLOAD_IATAB_RECOMMENDATION_TABLE_ALTER_LABEL;
	public static String WORKLOAD_IATAB_RECOMMENDATION_TABLE_COLUMN_FEATURE_DETAIL;
	public static String WORKLOAD_IATAB_RECOMMENDATION_TABLE_COLUMN_ACTION;
	public static String WORKLOAD_IATAB_RECOMMENDATION_TABLE_COLUMN_OBJECT;
	public static String WORKLOAD_IATAB_RECOMMENDATION_TABLE_COLUMN_COLUMNS;
	public static String WORKLOAD_IATAB_RECOMMENDATION_TABLE_COLUMN_SIZE;
	public static String WORKLOAD_IATAB_RECOMMENDATION_TABLE_HELP_ICON;
	public static String WORKLOAD_IATAB_RECOMMENDATION_TABLE_IUD_COST;
	public static String WORKLOAD_IATAB_ESTIMATED_PERFORMANCE_IMPROVEMENT;
	public static String WORKLOAD_IATAB_SHOW_DDL_BUTTON;
	public static String WORKLOAD_IATAB_SHOW_DDL_BUTTON_TOOLTIP;
	public static String WORKLOAD_IATAB_SHOW_RELATED_SQL_BUTTON;
	public static String WORKLOAD_IATAB_SHOW_RELATED_SQL_PROMPT;
	public static String WORKLOAD_IATAB_SHOW_RELATED_SQL_SELECTED;
	/**
	 * The bundle key must use this exact spelling. Correcting the spelling in only one place
	 * detaches the field from its text.
	 */
	public static String WORKLOAD_IATAB_SHOW_RELATED_SQL_HIGHTED;
	public static String WORKLOAD_IATAB_SHOW_RELATED_SQL_BUTTON_SINGLE;
	public static String WORKLOAD_IATAB_EXIST_INDEX_SHOW_RELATED_SQL_BUTTON;
	public static String WORKLOAD_IATAB_WHATIF_ANALYSIS_BUTTON;
	public static String WORKLOAD_IATAB_WHATIF_ANALYSIS_BUTTON_TOOLTIP;
	public static String WORKLOAD_IATAB_RUN_BUTTON;
	public static String WORKLOAD_IATAB_RUN_BUTTON_TOOLTIP;
	public static String WORKLOAD_IATAB_RUN_HOUSE_CLEAN_WARNING;
	public static String WORKLOAD_IATAB_WHATIF_ANALYSIS_OPTIONS_DIALOG_DESC;
	public static String WORKLOAD_IATAB_WHATIF_ANALYSIS_OPTIONS_DIALOG_TITLE;
	public static String WORKLOAD_IATAB_OPTION_DESC;
	public static String WORKLOAD_IATAB_OPTION_DASD;
	public static String WORKLOAD_IATAB_OPTION_NO_LIMIT;
	public static String WORKLOAD_IATAB_OPTION_MB_LABEL;
	public static String WORKLOAD_IATAB_OPTION_INDEX_NUMBER;
	public static String WORKLOAD_IATAB_OPTION_CUSTOMIZED_TABLE_DESC;
	
	/**
	 * This key carries the text shown when no recommendation is present. The field itself is a
	 * plain String, so callers that format it see only what the bundle supplies.
	 */
	public static String WORKLOAD_NO_RECOMMENDATION;

	public static String MONITOR_FILTER_PAGE_SPIKE_DESC;
	public static String MONITOR_FILTER_PAGE_CARDINALITY_DESC;
	public static String MONITOR_FILTER_PAGE_ASUTIME_DESC;
	public static String MONITOR_FILTER_PAGE_TITLE;
	public static String MONITOR_FILTER_PAGE_DESC;
	public static String MONITOR_FILTER_PAGE_MONITOR_TYPE_LABEL;
	public static String MONITOR_FILTER_PAGE_MONITOR_DESC_LABEL;
	public static String MONITOR_FILTER_PAGE_SPIKE_LABEL;
	public static String MONITOR_FILTER_PAGE_CARDINALITY_LABEL;
	public static String MONITOR_FILTER_PAGE_ASUTIME_LABEL;
	public static String MONITOR_FILTER_PAGE_MONITOR_SETTING_GROUP;
	public static String MONITOR_FILTER_PAGE_MONITOR_SETTING_DESC;
	public static String MONITOR_FILTER_PAGE_CPU_THRESHOLD_LABEL;
	public static String MONITOR_FILTER_PAGE_PERCENT_LABEL;
	public static String MONITOR_FILTER_PAGE_CARDINALITY_THRESHOLD_LABEL;
	public static String MONITOR_FILTER_PAGE_ASUTIME_THRESHOLD_LABEL;
	public static String MONITOR_FILTER_PAGE_SECONDS_LABEL;
	public static String MONITOR_FILTER_PAGE_GENERAL_SETTING_GROUP;
	public static String MONITOR_FILTER_PAGE_GRANULARITY_LABEL;
	public static String MONITOR_FILTER_PAGE_GRANULARITY_RUNTIME_ONLY;
	public static String MONITOR_FILTER_PAGE_GRANULARITY_ALL_INFORMATION;
	public static String MONITOR_FILTER_PAGE_STMT_LABEL;
	public static String MONITOR_FILTER_PAGE_NUMBER_STMT_LABEL;
	public static String MONITOR_FILTER_PAGE_TOTAL_LABEL;
	public static String MONITOR_FILTER_PAGE_NUMBER_TOTAL_LABEL;

	public static String MONITOR_SOURCE_PAGE_TITLE;
	public static String MONITOR_SOURCE_PAGE_DESC;
	public static String MONITOR_SOURCE_PAGE_AUTHID_LABEL;
	public static String MONITOR_SOURCE_PAGE_AUTHID_LABEL_TOOLTIP;
	/**
	 * Field names containing words like ADDRESS are still only keys. Nothing in this class parses
	 * or validates the texts they hold.
	 */
	public static String MONITOR_SOURCE_PAGE_IP_ADDRESS_LABEL;
	public static String MONITOR_SOURCE_PAGE_IP_ADDRESS_LABEL_TOOLTIP;
	public static String MONITOR_SOURCE_PAGE_PLAN_NAME_LABEL;
	public static String MONITOR_SOURCE_PAGE_PLAN_NAME_LABEL_TOOLTIP;
	public static String MONITOR_SOURCE_PAGE_COLLID_LABEL;
	public static String MONITOR_SOURCE_PAGE_COLLID_LABEL_TOOLTIP;
	public static String MONITOR_SOURCE_PAGE_PACKAGE_NAME_LABEL;
	public static String MONITOR_SOURCE_PAGE_PACKAGE_NAME_LABEL_TOOLTIP;
	public static String MONITOR_SOURCE_PAGE_ADD_BUTTON;
	public static String MONITOR_SOURCE_PAGE_REMOVE_BUTTON;
	public static String MONITOR_SOURCE_PAGE_SOURCE_LIST_LABEL;
	public static String MONITOR_SOURCE_PAGE_TABLE_COLUMN_AUTHID;
	public static String MONITOR_SOURCE_PAGE_TABLE_COLUMN_IP_ADDRESS;
	public static String MONITOR_SOURCE_PAGE_TABLE_COLUMN_PLAN_NAME;
	public static String MONITOR_SOURCE_PAGE_TABLE_COLUMN_COLLID;
	public static String MONITOR_SOURCE_PAGE_TABLE_COLUMN_PACKAGE_NAME;
	public static String MONITOR_SOURCE_PAGE_TABLE_COLUMN_GROUP_MEMBER;

	public static String MONITOR_NAME_PAGE_TITLE;
	public static String MONITOR_NAME_PAGE_DESC;
	public static String MONITOR_NAME_PAGE_SUBSYSTEM_LABEL;
	public static String MONITOR_NAME_PAGE_MONITOR_NAME_LABEL;
	public static String MONITOR_NAME_PAGE_MONITOR_NAME_LABEL_TOOLTIP;
	public static String MONITOR_NAME_PAGE_OWNER_LABEL;
	public static String MONITOR_NAME_PAGE_TYPE_LABEL;
	public static String MONITOR_NAME_PAGE_NORMAL_MONITOR;
	public static String MONITOR_NAME_PAGE_NORMAL_MONITOR_TOOLTIP;
	public static String MONITOR_NAME_PAGE_NORMAL_MONITOR_DESC;
	public static String MONITOR_NAME_PAGE_EXCEPTION_MONITOR;
	public static String MONITOR_NAME_PAGE_EXCEPTION_MONITOR_TOOLTIP;
	public static String MONITOR_NAME_PAGE_EXCEPTION_MONITOR_DESC;
	public static String MONITOR_NAME_PAGE_DESC_LABEL;
	public static String MONITOR_NAME_PAGE_DESC_LABEL_TOOLTIP;

	/**
	 * The MONITOR_WIZARD_STEP_ keys are declared in step order for readability only. NLS does not
	 * depend on that order.
	 */
	public static String MONITOR_WIZARD_TITLE;
	public static String MONITOR_WIZARD_STEP_MONITOR_NAME;
	public static String MONITOR_WIZARD_STEP_SOURCE;
	public static String MONITOR_WIZARD_STEP_FILTER;
	public static String MONITOR_WIZARD_STEP_START_MONITOR;

	public static String MONITOR_OPTION_DIALOG_SUB_TITLE;
	public static String MONITOR_OPTION_DIALOG_DESC;
	public static String MONITOR_OPTION_DIALOG_FREQUENCY_LABEL;
	public static String MONITOR_OPTION_DIALOG_FREQUENCY_LABEL_TOOLTIP;
	public static String MONITOR_OPTION_DIALOG_MINUTE_LABEL;
	public static String MONITOR_OPTION_DIALOG_NORMAL_TOTAL_LABEL;
	public static String MONITOR_OPTION_DIALOG_NORMAL_TOTAL_LABEL_TOOLTIP;
	public static String MONITOR_OPTION_DIALOG_EXCEPTION_TOTAL_LABEL;
	public static String MONITOR_OPTION_DIALOG_EXCEPTION_TOTAL_LABEL_TOOLTIP;
	public static String MONITOR_OPTION_DIALOG_STMT_LABEL;
	public static String MONITOR_OPTION_DIALOG_STMT_LABEL_TOOLTIP;
	public static String MONITOR_OPTION_DIALOG_GLOBAL_LABEL;
	public static String MONITOR_OPTION_DIALOG_GLOBAL_LABEL_TOOLTIP;
	/**
	 * New messages can be appended anywhere in the class, provided each has a matching key in the
	 * bundle.
	 */
	public static String MONITOR_OPTION_DIALOG_RESTART_PROFILE_THRESHOLD;


}
