package com.ibm.datatools.dsoe.ui;

import org.eclipse.osgi.util.NLS;

/**
 * Each public static String field is filled by Eclipse NLS, which matches the field name to a key
 * of the same name in a properties bundle. A field keeps the text found for its key, so renaming a
 * field without renaming its key breaks the lookup. Field order and the blank-line groups do not
 * affect loading.
 */
// Static message string fields that supply UI labels, titles, tooltips and descriptions, loaded through NLS.
/**
 * Holds the user-visible strings of this UI plugin as public static String fields. Eclipse NLS
 * fills them by reflection, matching each field name to a key of exactly the same spelling in the
 * message bundle. The names are therefore the contract with the properties file: renaming a field
 * without renaming its key, or the other way round, leaves that field without its translated text.
 * NLS then puts a "missing message" placeholder in the field and logs a warning. NLS only binds
 * fields that are public, static and not final, so making a field final stops it from being
 * filled. Until binding has run, every field here is null. Texts meant for NLS.bind carry
 * {0}-style placeholders, and the number of arguments passed must match them.
 */
public class OSCUIMessages extends NLS {
    /**
     * NLS assigns these fields by reflection, so they must stay public, static and non-final.
     * Until NLS.initializeMessages has run for this class, every field is still null.
     */
    public static String ADVANCE_PAGE_INTERVAL;
    public static String ADVANCE_PAGE_CONSOLIDATE_TIME;

    public static String ADVANCE_PAGE_RUNTIME_TOOLTIP;
    public static String ADVANCE_PAGE_TYPE_TOOLTIP;
    public static String ADVANCE_PAGE_CAPTURE_TIME;

    public static String ADVANCE_PAGE_TIME_BUTTON;
    public static String ADVANCE_PAGE_MINUTE_LABEL;

    public static String ADVANCE_PAGE_WARMUP_LABEL;
    public static String ADVANCE_PAGE_WARMUP_TIME;

    public static String ADVANCE_PAGE_EXPLAIN_DESC;

    public static String CAPTURE_WORKLOAD_WIZARD_FILTER_DESC;

    public static String CAPTURE_PAGE_IMMEDIATELY;
    public static String CAPTURE_PAGE_IMMEDIATELY_DESC;
    public static String CAPTURE_PAGE_ONE_TIME_DESC;
    public static String CAPTURE_PAGE_MULTI_TIME_DESC;
    public static String CAPTURE_PAGE_CONTINUOUS_DESC;
    public static String CAPTURE_PAGE_CUSTOMIZE_DESC;
    public static String CAPTURE_PAGE_START_TIME;
    public static String CAPTURE_PAGE_TIME_BUTTON;
    public static String CAPTURE_PAGE_TIME_BUTTON_TOOLTIP;
    public static String CAPTURE_PAGE_END_TIME;
    public static String CAPTURE_PAGE_INTERVAL;
    public static String PROGRESS_DEFINE_CAPTURE_TASK;
    public static String CAPTURE_FUNCTION_TABLE_VIEW_TOP_MSG;
    public static String PROGRESS_REFRESH_TASK_LIST;
    /**
     * The "LITERAL" and "ACESS_PLAN" entries are the consolidate dialog's two options. Each one
     * has its own _TOOLTIP field further down, and the two fields of a pair are separate keys that
     * must both be present.
     */
    public static String DEFINE_CONSOLIDATE_DIALOG_CONSOLIDATE_LITERAL;
    public static String DEFINE_CONSOLIDATE_DIALOG_CONSOLIDATE_ACESS_PLAN;
    /**
     * Keys are matched character for character. This field and the others in its group must keep
     * the spelling used in the properties file, or the lookup fails.
     */
    public static String DEFINE_CONSOLIDATE_DIALOG_CONSOLIDATE_TITLW_2;
    public static String DEFINE_CONSOLIDATE_DIALOG_CONSOLIDATE_TITLW_MESSAGE;
    public static String DEFINE_EXPLAIN_DIALOG_TITLE_2;
    public static String DEFINE_EXPLAIN_DIALOG_MESSAGE;

    public static String DEFINE_CONSOLIDATE_DIALOG_CONSOLIDATE_LITERAL_TOOLTIP;
    public static String DEFINE_CONSOLIDATE_DIALOG_CONSOLIDATE_ACESS_PLAN_TOOLTIP;
    public static String DEFINE_CONSOLIDATE_DIALOG_SOURCE_NAME;
    public static String DEFINE_CONSOLIDATE_DIALOG_CONSOLIDATE_EXPLAIN;
    public static String DEFINE_CONSOLIDATE_DIALOG_CONSOLIDATE_TIME;
    public static String DEFINE_CONSOLIDATE_DIALOG_TIME_BUTTON;
    public static String DEFINE_CONSOLIDATE_DIALOG_TIME_BUTTON_TOOLTIP;
    /**
     * The trailing "1" is part of the key. This field and
     * DEFINE_CONSOLIDATE_DIALOG_TIME_BUTTON_TOOLTIP are two distinct entries.
     */
    public static String DEFINE_CONSOLIDATE_DIALOG_TIME_BUTTON_TOOLTIP1;
    public static String DEFINE_CONSOLIDATE_DIALOG_TITLE;

    public static String DEFINE_EXPLAIN_DIALOG_EXPLAIN_ALL_DESC;
    public static String DEFINE_EXPLAIN_DIALOG_EXPLAIN_PARTIAL_DESC;
    public static String DEFINE_EXPLAIN_DIALOG_START_TIME;
    public static String DEFINE_EXPLAIN_DIALOG_EXPLAIN_TYPE;
    public static String DEFINE_EXPLAIN_DIALOG_EXPLAIN_ALL_BUTTON;
    public static String DEFINE_EXPLAIN_DIALOG_EXPLAIN_PARTIAL_BUTTON;
    public static String DEFINE_EXPLAIN_DIALOG_OUTDATED_TIME;
    public static String DEFINE_EXPLAIN_DIALOG_TIME_BUTTON;
    public static String DEFINE_EXPLAIN_DIALOG_TIME_BUTTON_TOOLTIP;
    public static String DEFINE_EXPLAIN_DIALOG_EXPLAIN_DESC;
    public static String DEFINE_EXPLAIN_DIALOG_TITLE;

    public static String PROGRESS_DEFINE_EXPLAIN_TASK;
    public static String PROGRESS_CAPTURE_DGTT_DDL_TASK;
    public static String PROGRESS_CAPTURE_CGTT_DDL_TASK;
    public static String PROGRESS_RUN_EXPLAIN_TASK;

    public static String PROGRESS_DEFINE_WORKLOAD;
    public static String PROGRESS_REFRESH_WORKLOAD_LIST;

    public static String WSA_PAGE_TITLE;

    public static String PROGRESS_REMOVE_WORKLOAD;
    public static String PROGRESS_GENERATE_SNAPSHOT;
    public static String WORKLOAD_STMTTAB_SCHEDULE_EXPLAIN;

    public static String PROGRESS_DEFINE_COMPARISON_TASK;
    public static String PROGRESS_DEFINE_CONSOLIDATE_TASK;

    public static String PROGRESS_LIST_STATEMENT;

    public static String PROGRESS_RESCHEDULE_TASK;
    public static String WORKLOAD_TASKTAB_EXPLAIN;

    public static String PROGRESS_LIST_TASK;
    public static String RESCHEDULE_DIALOG_START_TIME;
    public static String RESCHEDULE_DIALOG_END_TIME;
    public static String RESCHEDULE_DIALOG_INTERVAL;
    public static String RESCHEDULE_DIALOG_TIME_BUTTON;
    public static String RESCHEDULE_DIALOG_TITLE;

    public static String ERROR_MESSAGE;

    public static String WORKLOADTAB_INFO_SECTION_TITLE;
    public static String WORKLOADTAB_STMT_SECTION_TITLE;

    public static String WORKLOADTAB_SUBSYSTEM_TOOLTIP;
    public static String WORKLOADTAB_WORKLOADNAME_TOOLTIP;
    public static String WORKLOADTAB_RENAME_TOOLTIP;
    public static String WORKLOADTAB_CONFIG_TOOLTIP;
    public static String WORKLOADTAB_RUNSTAT_TOOLTIP;
    public static String WORKLOADTAB_CHANGE_TOOLTIP;

    public static String WCC_FILTER_PAGE_QUALIFIER;
    public static String WCC_FILTER_PAGE_CATEGORY_NAME;
    public static String WCC_FILTER_PAGE_WORKLOAD_NAME;

    public static String QUERY_ADVISOR_CONFIDENCE_HIGH;
    public static String QUERY_ADVISOR_CONFIDENCE_MEDIUM;
    public static String QUERY_ADVISOR_CONFIDENCE_LOW;
    public static String QUERY_ADVISOR_SEVERITY_HIGH;
    public static String QUERY_ADVISOR_SEVERITY_MEDIUM;
    public static String QUERY_ADVISOR_SEVERITY_LOW;

    public static String BROWSE_PARAM_OPTION_DLG_TITLE;
    public static String BROWSE_PARAM_KEYWORD_TOOLTIP;
    public static String BROWSE_PARAM_FIND_TOOLTIP;
    public static String BROWSE_PARAM_OPTION_TOOLTIP;
    public static String BROWSE_PARAM_FIND_NEXT_TOOLTIP;
    public static String BROWSE_PARAM_PARAMETER_TOOLTIP;
    public static String BROWSE_PARAM_FIELD_TOOLTIP;
    public static String BROWSE_PARAM_PANEL_TOOLTIP;
    public static String BROWSE_PARAM_SAVE_AS_TOOLTIP;
    public static String BROWSE_PARAM_APPEND_TO_TOOLTIP;
    public static String BROWSE_PARAM_PRINT_SELECTION_TOOLTIP;
    public static String BROWSE_PARAM_PRINT_ALL_TOOLTIP;

    public static String SA_CONFLICT_DESC;
    public static String SA_DEFAULT_DESC;
    public static String SA_GENERAL_DESC;

    public static String WSA_CONFLICT_DESC;
    public static String WSA_GENERAL_DESC;

    public static String ANNOTATION_TAB_SAVE_TOOLTIP;
    public static String ANNOTATION_TAB_PRINT_TOOLTIP;
    public static String ANNOTATION_TAB_SAVE_LABEL;
    public static String ANNOTATION_TAB_SAVE_QUERY_LABEL;
    public static String ANNOTATION_TAB_SAVE_ANNOTATION_LABEL;
    public static String ANNOTATION_TAB_SQL_FILE;
    public static String ANNOTATION_TAB_PRINT_LABEL;
    public static String ANNOTATION_TAB_PRINT_QUERY_LABEL;
    public static String ANNOTATION_TAB_PRINT_ANNOTATION_LABEL;
    public static String ANNOTATION_TAB_CUSTOMIZE_LABEL;
    public static String ANNOTATION_TAB_CUSTOMIZE_TOOLTIP;
    public static String ANNOTATION_TAB_CUSTOMIZE_ANNOTATION;

    public static String ANNOTATION_TAB_CUSTOMIZE_DIALOG_TABLE;
    public static String ANNOTATION_TAB_CUSTOMIZE_DIALOG_AVAILABLE;
    public static String ANNOTATION_TAB_CUSTOMIZE_DIALOG_DISPLAY;
    public static String ANNOTATION_TAB_CUSTOMIZE_DIALOG_PREDICATE;
    public static String ANNOTATION_TAB_CUSTOMIZE_DIALOG_TITLE;

    public static String ANNOTATION_TAB_QA_BUTTON;
    public static String ANNOTATION_TAB_QUERYONLY_BUTTON;

    public static String IAPARSER_RECOMM_FOUND_MSG;

    /**
     * The field name, including H2KEY and L2KEY, is the lookup key as written. Changing its case
     * or wording means editing the properties file as well.
     */
    public static String QUERY_ANNOTATION_ALWAYS_OUTPUT_H2KEY_L2KEY;
    public static String QUERY_ANNOTATION_ALWAYS_OUTPUT_H2KEY_L2KEY_TOOLTIP;
    public static String QUERY_ANNOTATION_DECIMAL_LENGTH;
    public static String QUERY_ANNOTATION_DECIMAL_LENGTH_TOOLTIP;
    public static String QUERY_ANNOTATION_DECIMAL_LENGTH_TEXT_TOOLTIP;

    public static String EXPLAIN_PAGE_LIST_AUTHID;
    public static String EXPLAIN_PAGE_AUTHID_COLUMN;
    public static String EXPLAIN_PAGE_REVOKE_PRIVILEGE;
    public static String EXPLAIN_PAGE_REVOKE_PRIVILEGE_TOOLTIP;
    public static String EXPLAIN_PAGE_LIST_AUTHID_PROGRESS_LABEL;

    public static String WORKLOADVIEW_REMOVE_WORKLOAD_CONFIRM;

    public static String WORKLOAD_WIZARD_WORKLOAD_NAME_TOOLTIP;
    public static String WORKLOAD_WIZARD_WORKLOAD_OWNER_TOOLTIP;
    public static String WORKLOAD_WIZARD_WORKLOAD_DESCRIPTION_TOOLTIP;
    public static String WORKLOAD_WIZARD_SOURCE_EXISTING_TOOLTIP;
    public static String WORKLOAD_WIZARD_SOURCE_NEW_TOOLTIP;
    public static String WORKLOAD_WIZARD_SOURCE_TYPE_TOOLTIP;
    public static String WORKLOAD_WIZARD_SOURCE_DESCRIPTION_TOOLTIP;
    public static String WORKLOAD_WIZARD_SOURCE_NAME_TOOLTIP;

    public static String CAPTURE_PAGE_CAPTURE_PROFILE_TOOLTIP;
    public static String CAPTURE_PAGE_START_TIME_TOOLTIP;

    public static String ERROR_DIALOG_RUN_ADVISORS_COMPARISON_ONLY;
    public static String ERROR_DIALOG_RUN_ADVISORS_DEFINED_STATUS;

    /**
     * The key is spelled TITILE here and in DIALOG_TITILE_CONFIRM. Code that reads these fields
     * and the bundle have to use that spelling unchanged.
     */
    public static String EO_REPLACE_CONFIRM_DIALOG_TITILE;
    public static String ERROR_DIALOG_RUN_ADVISORS_INCORRECT_STATUS;
    public static String ERROR_DIALOG_DISCRIPTION_CANNOT_RUN_WTCTO;
    public static String ERROR_DIALOG_TITLE_CANNOT_RUN_WTCTO;

    public static String CAPTURE_PAGE_END_TIME_TOOLTIP;
    public static String CAPTURE_PAGE_INTERVAL_TOOLTIP;
    public static String CAPTURE_PAGE_CHANGE_TIME_TOOLTIP;

    // Capture SQL related

    public static String CAPTURE_SQL_ACTIONS_CAPTURE_QUERY_ENV;
    public static String CAPTURE_SQL_ACTIONS_CAPTURE_QUERY_ENV_TOOLTIP;
    public static String CAPTURE_SQL_ACTIONS_DESELECT_ALL;

    public static String CAPTURE_SQL_ACTIONS_HELP;

    /**
     * YES_LABEL and NO_LABEL are general button texts used by the capture pages. Their values come
     * from the bundle like every other field here.
     */
    public static String YES_LABEL;
    public static String NO_LABEL;

    public static String CAPTURE_SQL_ACTIONS_INVOKE_ADVISORS_AND_TOOLS;
    public static String CAPTURE_SQL_ACTIONS_INVOKE_ADVISORS_AND_TOOLS_TOOLTIP;
    public static String CAPTURE_SQL_ACTIONS_MANAGE_QUERY_WORKLOAD;
    public static String CAPTURE_SQL_ACTIONS_RETRIEVE_QUERY;
    public static String CAPTURE_SQL_ACTIONS_SEARCH;
    public static String CAPTURE_SQL_ACTIONS_SELECT_ALL;
    public static String CAPTURE_SQL_ACTIONS_VIEW_SQL_STATEMENT;
    public static String CAPTURE_SQL_ADD_TO_STATEMENT_GROUP;
    public static String CAPTURE_SQL_CACHE_TRACE_PANEL_DISABLE_CACHE_TRACE_WHEN_FINISHING;
    public static String CAPTURE_SQL_CACHE_TRACE_THREAD_NAME;
    public static String CAPTURE_SQL_CANNOT_PARSE_ERROR_MESSAGE;
    /**
     * CATEGOEY is the key as it stands. Changing it only here leaves the field without a matching
     * key.
     */
    public static String CAPTURE_SQL_CATEGOEY_SQL;

    public static String CAPTURE_SQL_CATEGORY_CATEGORY;
    public static String CAPTURE_SQL_CATEGORY_UPDATE;

    public static String CAPTURE_SQL_CONFIRM_CAPTURE_FROM_ESTIMATE;
    public static String CAPTURE_SQL_CREATE_STATEMENT_GROUP;
    public static String CAPTURE_SQL_TEXT_DESC;
    public static String CAPTURE_SQL_TEXT_CLEAR;

    public static String CAPTURE_SQL_DATABASE_CONNECTION;
    public static String CAPTURE_SQL_DATABASE_NOT_CONNECTED;
    public static String CAPTURE_SQL_OUTPUT_SECTION_FOR_PLAN_TABLE_SECTION_TITLE;
    public static String CAPTURE_SQL_OUTPUT_TABLE_SHOW_APG_MENU_ITEM;
    public static String CAPTURE_SQL_OUTPUT_TABLE_COLUMN_NO;
    public static String CAPTURE_SQL_OUTPUT_TABLE_COLUMN_STATEMENT_TEXT;
    public static String CAPTURE_SQL_OUTPUT_TABLE_EXPLAIN_MESSAGE;
    /**
     * Values can be message patterns for NLS.bind. If a pattern has {0}-style slots, callers must
     * pass the same number of arguments, or the unfilled slots remain as literal text.
     */
    public static String CAPTURE_SQL_OUTPUT_TABLE_NUMBER_OF_STATEMENT_MSG;
    public static String CAPTURE_SQL_OUTPUT_TABLE_PERIOD;
    public static String CAPTURE_SQL_OUTPUT_TABLE_PLANTABLE_RESULT_MSG;
    public static String CAPTURE_SQL_OUTPUT_TABLE_WORKLOAD_MESSAGE;
    public static String CAPTURE_SQL_OUTPUT_TABLE_STEP_MESSAGE_STMTCACHE_QWT;
    public static String CAPTURE_SQL_OUTPUT_TABLE_STEP_MESSAGE_STMTCACHE_QT;
    public static String CAPTURE_SQL_OUTPUT_TABLE_STEP_MESSAGE_OTHER_QWT;
    public static String CAPTURE_SQL_OUTPUT_TABLE_STEP_MESSAGE_OTHER_QT;
    public static String CAPTURE_SQL_OUTPUT_TABLE_STEP_MESSAGE_OTHER_QWT_NO_STEP;
    public static String CAPTURE_SQL_OUTPUT_TABLE_STEP_MESSAGE_OTHER_QT_NO_STEP;

    /**
     * Matching is case-sensitive, so the mixed-case "_Tooltip" ending has to match the key
     * exactly. Changing it to "_TOOLTIP" would point at a different key.
     */
    public static String CAPTURE_SQL_OUTPUT_TABLE_BUTTON_EXPORT_Tooltip;
    public static String CAPTURE_SQL_OUTPUT_TABLE_BUTTON_INVOKE;
    public static String CAPTURE_SQL_OUTPUT_TABLE_BUTTON_SAVEWORKLOAD;
    public static String CAPTURE_SQL_OUTPUT_TABLE_BUTTON_SAVEWORKLOAD_Tooltip;
    public static String CAPTURE_SQL_OUTPUT_TABLE_BUTTON_SEARCH_Tooltip;
    public static String CAPTURE_SQL_SECTION_TITLE_CAPTURE_OUTPUT;
    public static String CAPTURE_TAB_SEPARATE_QUERY_OUTPUT;
    public static String CAPTURE_TAB_COPY_SUBQUERY_TOOLTIP;
    public static String CAPTURE_SQL_SECTION_TITLE_SOURCE;
    public static String CAPTURE_SQL_DSE_VIEW_SECTION_TITLE_STEPS;
    /**
     * Part of this long name is repeated, and the repeat is part of the key. The properties entry
     * must carry the identical name.
     */
    public static String CAPTURE_SQL_DSE_VIEW_SOURCE_CAPTURE_SQL_DSE_VIEW_SOURCE_HINT_MSG;
    public static String CAPTURE_SQL_DSE_VIEW_SOURCE_UDF_HINT_MSG;
    public static String CAPTURE_SQL_DSE_VIEW_SOURCE_VIEW_HINT_MSG;
    public static String CAPTURE_SQL_DSE_VIEW_SOURCE_VIEW_SQL_PROCEDURE_HINT_MSG;
    public static String CAPTURE_SQL_DSE_VIEW_SOURCE_VIEW_SQL_PROCEDURE_TOP_MSG;
    public static String CAPTURE_SQL_DSE_VIEW_SOURCE_VIEW_TOP_MSG;
    public static String CAPTURE_SQL_DSE_VIEW_SOURCE_VIEW_TRIGGER_HINT_MSG;
    public static String CAPTURE_SQL_DSE_VIEW_SOURCE_VIEW_TRIGGER_TOP_MSG;
    public static String CAPTURE_SQL_DSE_VIEW_SOURCE_VIEW_TRIGGER_UDF_TOP_MSG;
    public static String CAPTURE_SQL_DSE_VIEW_SOURCE_VIEW_UDF_TOP_MSG;

    /**
     * The "0" suffix is part of the key and is not a format argument.
     */
    public static String CAPTURE_SQL_DSE_VIEW_TOP_MSG0;
    public static String CAPTURE_SQL_DS_SQL_OR_ROUTINE_EDITOR_TOP_MSG;
    public static String CAPTURE_SQL_DS_SQL_OR_ROUTINE_EDITOR_TITLE_STEPS;
    public static String CAPTURE_SQL_DS_SQL_OR_ROUTINE_EDITOR_INSTRUCTIONS;
    public static String CAPTURE_SQL_OMPE_TOP_MSG;
    public static String CAPTURE_SQL_OMPE_VIEW_TITLE;
    public static String CAPTURE_SQL_OMPE_VIEW_DESC;
    public static String CAPTURE_SQL_OMPE_MENU_LABEL;
    public static String CAPTURE_SQL_OMPE_MENU_TOOLTIP;

    public static String EO_DEPLOY_Message;
    public static String EO_GENERATE_SCRIPT_PROMPT;
    public static String SELECTIVITY_BUTTON_RUNIA_ON_TOP_OF_SELECTIVITY;
    public static String SELECTIVITY_BUTTON_GENERATE_DEPLOY_SCRIPT;
    public static String SELECTIVITY_BUTTON_CALCULATE_FF;
    public static String SELECTIVITY_BUTTON_CALCULATE_FF_tooltip;
    public static String SELECTIVITY_BUTTON_VALIDATION;
    public static String SELECTIVITY_BUTTON_VALIDATION_TOOLTIP;
    public static String SELECTIVITY_BUTTON_DEPLOY;
    public static String SELECTIVITY_BUTTON_DEPLOY_TOOLTIP;

    public static String SELECTIVITY_WIZARD_TITLE;
    public static String SELECTIVITY_WIZARD_INPUT_LITERALS;
    public static String SELECTIVITY_WIZARD_INPUT_LITERALS_DESCRIPTION;
    public static String SELECTIVITY_WIZARD_INPUT_LITERALS_BUTTON;
    public static String SELECTIVITY_WIZARD_RUNSQL_PAGE_TITLE;
    public static String SELECTIVITY_WIZARD_RUNSQL_PAGE_DESCRIPTION;
    public static String SELECTIVITY_WIZARD_RUNSQL_PAGE_FAIL_TITLE;
    public static String SELECTIVITY_WIZARD_RUNSQL_PAGE_FAIL_DESC;
    public static String SELECTIVITY_WIZARD_INPUT_LITERALS_HEADER;

    public static String DIALOG_TITILE_CONFIRM;
    public static String CAPTURE_SQL_ERROR;
    public static String CAPTURE_SQL_ERROR_MESSAGE;

    public static String CAPTURE_SQL_ERRORCANNOT_PROCESS_FILE;

    public static String CAPTURE_SQL_EXPORTED_WORKLOAD_VIEW_ACCU_CPU_TILE;
    public static String CAPTURE_SQL_EXPORTED_WORKLOAD_VIEW_ACCU_ELAP_TIME;
    /**
     * The name is only a key, whatever text it maps to. The displayed text comes entirely from the
     * bundle entry.
     */
    public static String CAPTURE_SQL_EXPORTED_WORKLOAD_VIEW_AVG_CLAP_TILE;
    public static String CAPTURE_SQL_EXPORTED_WORKLOAD_VIEW_AVG_CPU_TIME;
    public static String CAPTURE_SQL_EXPORTED_WORKLOAD_VIEW_BROWSE_AND_SELECT_FILE;
    public static String CAPTURE_SQL_EXPORTED_WORKLOAD_VIEW_BROWSE_BUTTON;
    public static String CAPTURE_SQL_EXPORTED_WORKLOAD_VIEW_FILE_PATH;
    /**
     * New messages need a field here and a key of the same name in the base properties file. A
     * locale-specific file can override the text; without an override the base text is shown.
     */
    public static String CAPTURE_SQL_EXPORTED_WORKLOAD_VIEW_OPEN_WORKLOAD_FILE;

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

	/**
	 * NLS looks fields up by name, not by position, so the order and grouping of these
	 * declarations do not affect binding. A new entry can go anywhere in the class, as long as its
	 * key is added to the bundle.
	 */
	public static String QMF_HPO_USE_CT;

	public static String QMF_HPO_CAN_CT;

	public static String QMF_HPO_RUN_CT;

	public static String QMF_HPO_LMDATE;

	public static String QMF_HPO_LMTIME;

	public static String QMF_HPO_LMTSOID;

	public static String QMF_HPO_LMACTN;

	public static String QMF_HPO_LMENVIRO;

	public static String QMF_HPO_LMMODE;

	public static String QMF_HPO_DATE;

	public static String QMF_HPO_TIME;

	public static String QMF_HPO_TSOID;

	public static String QMF_HPO_SQLID;

	public static String QMF_HPO_ENVIRO;

	public static String QMF_HPO_MODE;

	public static String QMF_HPO_ROWCT;

	public static String QMF_HPO_CPUCT;

	public static String QMF_HPO_SUCCESS;

	public static String QMF_HPO_ETIME;

	public static String EXPLAIN;

	public static String SMFID;

	public static String CQM_SUBSYSTEM;

	public static String DB2_SUBSYSTEM;

	public static String INTERVAL_NUMBER;

	public static String PLAN;

	public static String COLLECTION;

	public static String PROGRAM;

	public static String STMT;

	public static String STMTTYPE;

	public static String SQL_CALLS;

	public static String DB2_CPU;

	public static String DB2_ELAPSED;

	public static String AVG_DB2_CPU;

	public static String AVG_DB2_ELAPSED;

	public static String INTERVAL_START;

	public static String INTERVAL_END;

	public static String CONTOKEN;

	public static String CORRID;

	public static String AUTHID;

	public static String STMT_QUALIFIER;

	public static String METRICS_TOKEN;

	public static String TEXT_TOKEN;

	public static String METRICS_TIMESTAMP;

	public static String WORKSTATION_USER;

	public static String WORKSTATION_TRAN;

	public static String WORKLOAD_NAME;

	public static String DECLARE_STMT_NUM;

	public static String CCSID;

	public static String TEXT_TIMESTAMP;

	public static String QM_FILTER_STATIC_SQL_DESC;

	public static String QM_FILTER_PAGE_STEP_STATIC_SQL;

	public static String QM_FILTER_DYNAMIC_SQL_DESC;

	public static String QM_FILTER_PAGE_STEP_DYNAMIC_SQL;

	public static String QM_FILTER_PAGE_TITLE;

	public static String QM_FILTER_PAGE_DESC;
	
	public static String QM_FILTER_PAGE_DESC_NOLIMIT;

	public static String QM_FILTER_PAGE_FILTER_BY_DESC;

	public static String QM_FILTER_PAGE_PRODUCT_INFO_DESC;

	public static String QM_FILTER_PAGE_FILTER_BY_STATIC_SQL;

	public static String QM_FILTER_PAGE_FILTER_BY_DYNAMIC_SQL;

	public static String QM_FILTER_PAGE_FILTER_BY_STATIC_AND_DYNAMIC_SQL;

	public static String QM_FILTER_BY_STATIC_SQL;

	public static String QM_FILTER_BY_DYNAMIC_SQL;

	public static String QM_TABLE_SCHEMA;

	public static String QM_TABLE_SCHEMA_TOOLTIP;

	public static String QM_VERSION;
	
	public static String QM_VERSION_TOOLTIP;
	
	public static String FILTER_BY_OBJECT ;

	public static String FILTER_BY_OBJECT_GROUP_TEXT ;
	
	public static String FILTER_BY_PACKAGE_GROUP_TEXT ;

	public static String FILTER_BY_QM_GROUP_TEXT ;

	public static String FILTER_EXPLAIN_TABLE_FUNCTABLE;

	public static String FILTER_EXPLAIN_TABLE_PLANTABLE;

	public static String FILTER_EXPLAIN_TABLE_STMT_TABLE;

	public static String FILTER_EXPLAIN_TABLE_TITLE;

	public static String QMSTATICOBJ_FILTER_TABLE_TITLE;

	public static String QMDYNOBJ_FILTER_TABLE_TITLE;

	public static String ENTER_A_SCHEMA;
	
	public static String APPLSRC_FILTER_PAGE_TITLE;
	
	public static String APPLSRC_FILTER_PAGE_DESC;
	
	public static String APPLSRC_FILTER_PAGE_DESC_NOLIMIT;

	public static String APPLSRC_FILTER_PAGE_SRC_REQUIREMENT;
	
	public static String APPLSRC_FILTER_PAGE_SRC_INFO_DESC;
	
	public static String APPLSRC_FILTER_PAGE_DEPOBJ_INFO_DESC;
	
	public static String APPLSRC_SRC_QUALIFIER;
	
	public static String APPLSRC_SRC_QUALIFIER_TOOLTIP;
	
	public static String APPLSRC_SRC_NAME;
	
	public static String APPLSRC_SRC_NAME_TOOLTIP;
	
	public static String APPLSRC_OBJDEP_QUALIFIER;
	
	public static String APPLSRC_OBJDEP_QUALIFIER_TOOLTIP;
	
	public static String APPLSRC_OBJDEP_NAME;
	
	public static String APPLSRC_OBJDEP_NAME_TOOLTIP;
	
	/**
	 * This name and the next differ only in word order, and each is its own key. Each needs its
	 * own entry in the bundle, and code that reads one never gets the other's text.
	 */
	public static String APPLSRC_FILTER_COLUMN_MAPPING_PAGE_STEP;
	
	public static String APPLSRC_FILTER_PAGE_STEP_COLUMN_MAPPING;
	
	public static String APPLSRC_FILTER_COLUMN_MAPPING_PAGE_TITLE;
	
	public static String APPLSRC_FILTER_COLUMN_MAPPING_PAGE_DESC;
	
	public static String APPLSRC_FILTER_COLUMN_MAPPING_PAGE_SQL_DESC;
	
	public static String APPLSRC_FILTER_COLUMN_MAPPING_PAGE_DEPOBJ_DESC;
	
	public static String APPLSRC_FILTER_COLUMN_MAPPING_JOINCOL;
	
	public static String APPLSRC_COLMAP_STATIC_SQL;
	
	public static String APPLSRC_COLMAP_STATIC_SQL_TOOLTIP;
	
	public static String APPLSRC_DB2_SUBSYSTEM_TOOLTIP;
	
	public static String APPLSRC_START_INTERVAL_TOOLTIP;
	
	public static String APPLSRC_COLLID_TOOLTIP;
	
	public static String APPLSRC_END_INTERVAL_TOOLTIP;
	
	public static String APPLSRC_PLNAME_TOOLTIP;
	
	public static String APPLSRC_SECTNOI_TOOLTIP;
	
	public static String APPLSRC_PKGNAME_TOOLTIP;
	
	public static String APPLSRC_STMTNOI_TOOLTIP;
	
	public static String APPLSRC_CONTOKEN_TOOLTIP;
	
	public static String APPLSRC_STAT_EXEC_TOOLTIP;
	
	public static String APPLSRC_PRIMAUTH_TOOLTIP;
	
	public static String APPLSRC_STAT_CPU_TOOLTIP;
	
	public static String APPLSRC_STMT_TEXT_TOOLTIP;
	
	public static String APPLSRC_STAT_ELAP_TOOLTIP;
			
	public static String APPLSRC_STAT_GPAG_TOOLTIP;
	
	public static String APPLSRC_STMTID_TOOLTIP;
	
	public static String APPLSRC_METRICID_TOOLTIP;
	
	public static String APPLSRC_SEQNO_TOOLTIP;
	
	public static String APPLSRC_DEFAULT_SCHEMA_TOOLTIP;
	   
	public static String APPLSRC_OBJ_QUALIFIER_TOOLTIP;
	
	public static String APPLSRC_DBNAME_TOOLTIP;
	
	public static String APPLSRC_OBJ_NAME_TOOLTIP;
	
	public static String APPLSRC_TBSPNAME_TOOLTIP;
	
	public static String APPLSRC_OBJ_TYPE_TOOLTIP;
	
	public static String APPLSRC_DB2_SUBSYSTEM;
	
	public static String APPLSRC_START_INTERVAL;
	
	public static String APPLSRC_COLLID;
	
	public static String APPLSRC_END_INTERVAL;
	
	public static String APPLSRC_PLNAME;
	
	public static String APPLSRC_SECTNOI;
	
	public static String APPLSRC_PKGNAME;
		
	public static String APPLSRC_STMTNOI;
	
	public static String APPLSRC_CONTOKEN;
	
	public static String APPLSRC_STAT_EXEC;
	
	public static String APPLSRC_PRIMAUTH;
	
	public static String APPLSRC_STAT_CPU;
	
	/**
	 * The average labels are separate keys from the total labels around them, so changing the
	 * wording of one does not change the other.
	 */
	public static String APPLSRC_AVG_STAT_CPU;
	
	public static String APPLSRC_STMT_TEXT;
		
	public static String APPLSRC_STAT_ELAP;
	
	public static String APPLSRC_AVG_STAT_ELAP;
	
	public static String APPLSRC_STMTID;
	
	public static String APPLSRC_METRICID;
	
	public static String APPLSRC_STAT_GPAG;
	
	public static String APPLSRC_AVG_STAT_GPAG;
	
	public static String APPLSRC_SEQNO;
	
	public static String APPLSRC_DEFAULT_SCHEMA;
	   
	public static String APPLSRC_OBJ_QUALIFIER;
	 
	public static String APPLSRC_OBJ_TYPE;
	
	public static String APPLSRC_DBNAME;
	
	public static String APPLSRC_TBSPNAME;
	
	public static String APPLSRC_OBJ_NAME;	
	
    public static String APPLSRC_FILTER_SQL_PAGE_DESC;
	
		
	public static String APPLSRC_FILTER_PAGE_STEP_SQL;
	
	public static String APPLSRC_FILTER_SRC_CONDITION_DESC;
	
	public static String APPLSRC_FILTER_SRC_ATTRIBUTES_GROUP_DESC;
	
	public static String APPLSRC_FILTER_OBJ_TABLE_TITLE;
	
	public static String APPLSRC_MISSING_METRICS_COLUMN_MAPPING;

	public static String APPLSRC_MISSING_DEPOBJECT_COLUMN_MAPPING;

	public static String APPLSRC_MISSING_BOTH_METRICS_DEPOBJECT_COLUMN_MAPPING;
	
	public static String APPLSRC_MISSING_METRICS_TABLE_OR_VIEW;
			
	public static String APPLSRC_MISSING_BOTH_METRICS_DEPOBJECT_TABLE_OR_VIEW;
	
	public static String  APPLSRC_WARNING_REMOVE_DEPOBJECT_TABLE_OR_VIEW;
	
	public static String  APPLSRC_MISSING_FILTER_CONDITION;
	
	public static String INSTID;

  /**
   * Key matching is case-sensitive, so these mixed-case names must appear in the bundle with
   * exactly this capitalization and prefix. An all-caps key of the same words would not bind.
   */
  public static String InvokeWorkloadTuningAdvisorOptionsView_DATA_MART;

  public static String InvokeWorkloadTuningAdvisorOptionsView_GENERAL_OPTIONS;

  public static String InvokeWorkloadTuningAdvisorOptionsView_HEADING_DESC;

  public static String InvokeWorkloadTuningAdvisorOptionsView_RESTORE_GLOBAL;

  public static String InvokeWorkloadTuningAdvisorOptionsView_RESTORE_GLOBAL_DATA_MART;

  public static String InvokeWorkloadTuningAdvisorOptionsView_RESTORE_GLOBAL_TOOLTIP;

  public static String InvokeWorkloadTuningAdvisorOptionsView_RESTOREGLOBAL;

  public static String InvokeWorkloadTuningAdvisorOptionsView_SAVE_GLOBAL;

  public static String InvokeWorkloadTuningAdvisorOptionsView_SAVE_GLOBAL_TOOLTIP;
  
  public static String LAST_UPDATE_TS;
	  
  public static String LAST_EXPLAIN_TS;

  public static String SOURCE;

  public static String SOURCENAME;
  
  
  /**
   * oscui field
   * SQL Category browser: tree: node statement column name
   */
  public static String WCC_STATEMENT;

  /**
   * oscui field
   * SQL Category browser: tree: group statment column name
   */  
  public static String SUMMARY;

  public static String PERMANENT;
	
	
  public static String EXCEPTION_COUNT;

	
	public static String AVG_STAT_GPAG;

	public static String AVG_STAT_SYNR;

	public static String AVG_STAT_WRIT;
	
	public static String AVG_STAT_EROW;
	
	public static String AVG_STAT_PROW;
	
	public static String AVG_STAT_SORT;

	public static String AVG_STAT_INDX;

	public static String AVG_STAT_RSCN;
	
	public static String AVG_STAT_PGRP;
	
	public static String AVG_STAT_SUS_SYNIO;
	
	public static String AVG_STAT_SUS_LOCK;
	
	public static String AVG_STAT_SUS_SWIT;

	public static String AVG_STAT_SUS_GLCK;

	public static String AVG_STAT_SUS_OTHR;
	
	public static String AVG_STAT_SUS_OTHW;
		
	public static String AVG_STAT_RIDLIMT;
	
	public static String AVG_STAT_RIDSTOR;


	public static String CATEGORY_WIZARD_SQL_CATEGORY_TITLE;

	public static String CATEGORY_WIZARD_SQL_FILTERS_TITLE;
  
   
    /**
     * The indentation changes from here on, but it has no effect: these are ordinary message
     * fields bound the same way as the ones above.
     */
    public static String SELECT_PROJECT_CONNECTION;
    
    public static String CHANGE_PROJECT_CONNECTION;
 	
    public static String CLONE_PROJECT_DIALOG_TITLE;
    
    public static String CLONE_PROJECT_DIALOG_MAIN_TITLE;
    
    public static String CLONE_PROJECT_DIALOG_MAIN_INFO;
    
    public static String CLONE_PROJECT_WORD_COPY;

    public static String CLONE_PROJECT_TARGET_PROJ_NAME;

    public static String CLONE_PROJECT_ACTION_TASK_NAME;

    public static String CLONE_PROJECT_ACTION_SETTING_CONN;

    public static String CLONE_PROJECT_ACTION_REFRESHING;

    public static String CLONE_PROJECT_ACTION_COPY_PROJECT_CONTENT;

    public static String CLONE_PROJECT_ACTION_FAIL;

    public static String CLONE_PROJECT_ACTION_FAIL_MESSAGE;
    
    public static String CLONE_PROJECT_IS_COPY_RESULT;
  
    public static String EDITOR_CLOSE_CONFIRMATION;
    
    public static String BROWSER_CLOSE_CONFIRMATION;
    
    public static String TEXT_EDITOR_CLOSE_CONFIRMATION;
    
    public static String STATEMENTDIALOG_TITLE;
    
    public static String WORKLOAD_STATEMENT_DISPLAYED;
    
    public static String INVOKE_TAB_USE_SP;
    
	public static String INVOKE_TAB_PARTIAL_SQL_TEXT;
	
	public static String INVOKE_TAB_APREPORT_DIALOG_TITLE;
	
	public static String INVOKE_TAB_APREPORT_DIALOG_TEXT;
	
	public static String INVOKE_TAB_RUNALLADVISORS_REFRESH_AGE_NUMERIC_VALUE;
	
	/**
	 * Invoke Tab: labels
	 */
	public static String INVOKE_TAB_RUNALLADVISORS_VIEW_DESC;

	public static String INVOKE_TAB_RUNALLADVISORS_MULTIPLE_SQLS;

	//run&format button
	public static String INVOKE_TAB_RUNALLADVISORS_MULTIPLE_SQLS_4_FORMAT_SQL;
	
	public static String INVOKE_TAB_RUNALLADVISORS_MULTIPLE_SQLS_4_BREAK_SQL;
	
	public static String INVOKE_TAB_RUNALLADVISORS_CONTEXT_OPTIONS_TITLE;

	public static String INVOKE_TAB_RUNALLADVISORS_QUERY_NUMBER;

	public static String INVOKE_TAB_RUNALLADVISORS_QUERY_NUMBER_TOOLTIP;

	public static String INVOKE_TAB_RUNALLADVISORS_CURRENT_DEGREE;

	public static String INVOKE_TAB_RUNALLADVISORS_CURRENT_DEGREE_TOOLTIP;

	public static String INVOKE_TAB_RUNALLADVISORS_SQLID;

	public static String INVOKE_TAB_RUNALLADVISORS_SQLID_TOOLTIP;

	public static String INVOKE_TAB_RUNALLADVISORS_REFRESH_AGE;

	public static String INVOKE_TAB_RUNALLADVISORS_REFRESH_AGE_TOOLTIP;

	public static String INVOKE_TAB_RUNALLADVISORS_SCHEMA;

	public static String INVOKE_TAB_RUNALLADVISORS_SCHEMA_TOOLTIP;

	public static String INVOKE_TAB_RUNALLADVISORS_MAINT_TABLE_TYPES;

	public static String INVOKE_TAB_RUNALLADVISORS_MAINT_TABLE_TYPES_TOOLTIP;

	public static String INVOKE_TAB_RUNALLADVISORS_OPT_HINT;

	public static String INVOKE_TAB_RUNALLADVISORS_OPT_HINT_TOOLTIP;

	public static String INVOKE_TAB_RUNALLADVISORS_QUERY_ACCELERATION;

	public static String INVOKE_TAB_RUNALLADVISORS_QUERY_ACCELERATION_TOOLTIPS;

	public static String INVOKE_TAB_QUERY_ACCELERATION_NONE_VALUE;
	
	public static String INVOKE_TAB_QUERY_ACCELERATION_ENABLE_VALUE;
	
	public static String INVOKE_TAB_QUERY_ACCELERATION_ENABLE_FAILBACK_VALUE;

	public static String INVOKE_TAB_RUNALLADVISORS_GET_ACCEL_ARCHIVE;

	public static String INVOKE_TAB_RUNALLADVISORS_GET_ACCEL_ARCHIVE_TOOLTIPS;
	
	public static String INVOKE_TAB_RUNALLADVISORS_REEXPLAIN;
	
	public static String INVOKE_TAB_RUNALLADVISORS_QUALIFIER;

	public static String INVOKE_TAB_RUNALLADVISORS_QUALIFIER_TOOLTIP;
	
	public static String INVOKE_TAB_RUNALLADVISORS_RUN_BUTTON;

	public static String INVOKE_TAB_RUNALLADVISORS_RUN_BUTTON_TOOLTIP;

	public static String INVOKE_TAB_RUNALLADVISORS_OPT_PROF;

	public static String INVOKE_TAB_RUNALLADVISORS_ISOLATION_LEVEL;

	public static String INVOKE_TAB_RUNALLADVISORS_PATH;

	public static String INVOKE_TAB_RUNALLADVISORS_QUERY_OPT;

	public static String INVOKE_TAB_RUNALLADVISORS_DEGREE;

	public static String INVOKE_TAB_RUNALLADVISORS_COLLECT_ACTUALS;

	public static String INVOKE_TAB_RUNALLADVISORS_COLLECT_ACTUALS_TOOLTIP;

	public static String INVOKE_TAB_RUNALLADVISORS_COLLECT;

	public static String INVOKE_TAB_RUNALLADVISORS_COLLECT_ZOS;

	public static String INVOKE_TAB_RUNALLADVISORS_COLLECT_ZOS_TOOLTIP;
	
	public static String INVOKE_TAB_RUNALLADVISORS_QUERY_TEXT_SECTION_TITLE;

	public static String INVOKE_TAB_RUNALLADVISORS_ADVISOR_OPTIONS;

	public static String INVOKE_TAB_RUNALLADVISORS_SUMMARY_REPORT;

	public static String INVOKE_TAB_RUNALLADVISORS_CHOOSE_TUNING;
	
	public static String INVOKE_TAB_RUN_SQL;
	
	public static String INVOKE_TAB_RUN_SQL_TOOLTIP;
	
	public static String INVOKE_TAB_CHOOSE_TUNING_VIEW_DESC;
	
	public static String INVOKE_TAB_SINGLEOPTIONS_DESC;

	
  public static String INVOKE_TAB_SINGLEOPTIONS_RESTORE_BUTTON;
  
  public static String INVOKE_TAB_SINGLEOPTIONS_RESTORE_TOOLTIP;
  
  public static String INVOKE_TAB_SINGLEOPTIONS_SAVE_BUTTON;
  
  public static String CHANGE_CONNECTION_WARNING;
  
  public static String INVOKE_TAB_SINGLEOPTIONS_SAVE_TOOLTIP;
  
  public static String INVOKE_TAB_CHOOSE_TUNING_GROUP_TITLE;

  public static String INVOKE_TAB_CHOOSE_TUNING_RUN_BUTTON;
	
	public static String INVOKE_TAB_SUMMARY_REPORT_DIALOG_TITLE;
	
	public static String INVOKE_TAB_SUMMARY_REPORT_DIALOG_TEXT;	
	
	public static String INVOKE_TAB_WORKLOAD_CHOOSE_TUNING_VIEW_DESC;
	
	public static String INVOKE_TAB_WORKLOAD_REPORT_DIALOG_TITLE;
	
	public static String INVOKE_TAB_WORKLOAD_REPORT_DIALOG_TEXT;
	
	public static String INVOKE_TAB_WORKLOAD_VIEW_DESC;

	public static String INVOKE_TAB_WORKLOAD_ADVISOR_OPTIONS;

	public static String INVOKE_TAB_WORKLOAD_CHOOSE_TUNING;

	public static String INVOKE_TAB_WORKLOAD_REPORT;
	
	public static String INVOKE_TAB_WORKLOAD_SCHEDULE;
	
	public static String INVOKE_TAB_WORKLOAD_CONFIRM_OPEN_SCHEDULE;
	
	public static String INVOKE_TAB_WORKLOAD_OPEN_SCHEDULE;
	
	public static String INVOKE_TAB_WORKLOAD_NAME;
	
	public static String INVOKE_TAB_WORKLOAD_OWNER;
	
	public static String INVOKE_TAB_WORKLOAD_STATUS;
	
	public static String INVOKE_TAB_WORKLOAD_DESCRIPTION;
	
	public static String INVOKE_TAB_WORKLOAD_RUN_BUTTON;
	
	public static String INVOKE_TAB_WORKLOAD_USE_SP;
	
	public static String INVOKE_TAB_WORKLOAD_VIEW_STATEMENT_TEXT;
	
	public static String INVOKE_TAB_WORKLOAD_INVOKE_SINGLE;
	
	public static String INVOKE_TAB_WORKLOAD_INFO_UNAVAILABLE;
	
	/**
	 * Invoke Tab: messages
	 */
	public static String INVOKE_TAB_TEST_CANDIDATE_INDEX_HEADER_TEXT;
	
	public static String INVOKE_TAB_TEST_CANDIDATE_INDEX_NO_TABLES;
	
	public static String INVOKE_TAB_CHOOSE_TUNING_BUTTON;
	
	public static String INVOKE_TAB_WORKLOAD_CHOOSE_TUNING_BUTTON;

	public static String INVOKE_TAB_WORKLOAD_TEST_CANDIDATE_DESC;
	

	
	public static String INVOKE_TAB_COMPARE_WORKLOAD_TASK;
	
	public static String INVOKE_TAB_COMPARE_WORKLOAD_TASK_TOOLTIP;
	
	public static String INVOKE_TAB_FORMAT_SQL;
	
	public static String INVOKE_TAB_FORMAT_SQL_TOOLTIP;
	
	
	/*****************************************************
	 * 
	 * AnalyzeProductionSQL
	 *
	 *****************************************************/
	public static String CAPTURE_TAB_SEPARATE_QUERY_BLOCKS;
	
	public static String CAPTURE_TAB_SEPARATE_QUERY_BLOCKS_TOOLTIP;
	
	public static String INVOKE_TAB_RUNALLADVISORS_ORIGINAL_FORMATTED_QUERY_DIALOG;
	
	public static String INVOKE_TAB_FORMAT_SQL_ERROR_DIALOG_TITLE;
	
	public static String INVOKE_TAB_SEPARATE_SQL_ERROR_DIALOG_TITLE;
	
	public static String INVOKE_TAB_UNDO;
}
