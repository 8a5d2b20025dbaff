package com.ibm.datatools.dsoe.ui;

import org.eclipse.osgi.util.NLS;

/**
 * Each public static String field is filled by Eclipse NLS, which matches the field name to a key
 * of the same name in a properties bundle. A field keeps the text found for its key, so renaming a
 * field without renaming its key breaks the lookup. Field order and the blank-line groups do not
 * affect loading.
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
}
