/*
 * Fills public static String fields from a properties bundle through Eclipse NLS and then exposes
 * them to callers as plain field reads. The private bundle name tells NLS which file family to
 * open. The static initializer passes that name and this class to NLS.initializeMessages, which
 * writes each loaded value into the field whose name equals the key. Class initialization runs
 * before any field can be read, so every read sees the loaded text and never the bare null
 * default. Nothing in the class writes a field after loading; the bundle alone decides each
 * field's value.
 */
package com.ibm.datatools.dsoe.ui;

import org.eclipse.osgi.util.NLS;

/**
 * Each public static String field is filled by Eclipse NLS, which matches the field name to a key
 * of the same name in a properties bundle. A field keeps the text found for its key, so renaming a
 * field without renaming its key breaks the lookup. Field order and the blank-line groups do not
 * affect loading.
 */
// Static message string fields that supply UI labels, titles, tooltips and descriptions, loaded through NLS.
public class OSCUIMessages extends NLS {
    /**
     * NLS turns this dotted base name into com/ibm/datatools/dsoe/ui/messages.properties and its
     * locale-suffixed siblings, and opens them through the class loader of OSCUIMessages. The
     * files must therefore sit in that package on this class's path. The field is private and
     * final, so NLS passes over it when it assigns values, and no bundle key named BUNDLE_NAME can
     * overwrite it. The trailing marker tells Eclipse string-externalization tooling to leave this
     * literal alone.
     */
    private static final String BUNDLE_NAME = "com.ibm.datatools.dsoe.ui.messages"; //$NON-NLS-1$

    static {
        // Runs once, when the JVM first initializes the class; that happens on the first read of
        // any field below. NLS reads the variants for the default locale from most to least
        // specific. For de_CH it tries messages_de_CH, then messages_de, then messages.properties.
        // A key already set from a more specific file keeps that value, and later files only fill
        // fields still unset. Any field left without a key in every variant gets a placeholder
        // text that names the key, so it never stays null. The locale in force at this moment
        // fixes the texts for the life of the class.
        NLS.initializeMessages(BUNDLE_NAME, OSCUIMessages.class);
    }

    /**
     * NLS sets only fields that are public, static and not final. Making a field private, or final
     * with an initializer, takes it out of NLS's reach. Its bundle key is then treated as unused,
     * and the field keeps whatever Java gives it: null for a non-public field, or the literal for
     * a final one.
     */
    public static String ADVANCE_PAGE_INTERVAL;
    public static String ADVANCE_PAGE_CONSOLIDATE_TIME;

    /**
     * The field receives the value exactly as Properties parsed it. Whitespace after the separator
     * is dropped, trailing spaces are kept, and a backslash at line end joins the next line. NLS
     * does no formatting while loading, so a placeholder such as {0} stays literally in the text
     * until something like NLS.bind fills it.
     */
    public static String ADVANCE_PAGE_RUNTIME_TOOLTIP;
    public static String ADVANCE_PAGE_TYPE_TOOLTIP;
    /**
     * If one bundle file lists the same key twice, Properties keeps the later entry. Only that
     * value reaches ADVANCE_PAGE_CAPTURE_TIME, and the earlier one is silently lost.
     */
    public static String ADVANCE_PAGE_CAPTURE_TIME;

    /**
     * ADVANCE_PAGE_TIME_BUTTON, CAPTURE_PAGE_TIME_BUTTON, DEFINE_CONSOLIDATE_DIALOG_TIME_BUTTON,
     * DEFINE_EXPLAIN_DIALOG_TIME_BUTTON and RESCHEDULE_DIALOG_TIME_BUTTON are five distinct keys.
     * NLS never falls back from one to another, so text edited under one key changes only the
     * field with that exact name.
     */
    public static String ADVANCE_PAGE_TIME_BUTTON;
    /**
     * Sits beside MONITOR_OPTION_DIALOG_MINUTE_LABEL, START_MONITOR_PAGE_MINUTES_LABEL and
     * WORKLOAD_PAGE_MINUTES_LABEL, each read under its own key. The singular MINUTE and plural
     * MINUTES spellings must each match their own bundle entry.
     */
    public static String ADVANCE_PAGE_MINUTE_LABEL;

    /**
     * ADVANCE_PAGE_WARMUP_LABEL and ADVANCE_PAGE_WARMUP_TIME are separate entries. A bundle
     * holding only one of them leaves the other with the placeholder text.
     */
    public static String ADVANCE_PAGE_WARMUP_LABEL;
    public static String ADVANCE_PAGE_WARMUP_TIME;

    /**
     * The other ADVANCE_PAGE_EXPLAIN_ keys are declared in the alphabetical block near the end.
     * Java rejects a second declaration of a name that already exists anywhere in this class, so
     * check both places before adding an ADVANCE_PAGE_ field.
     */
    public static String ADVANCE_PAGE_EXPLAIN_DESC;

    /**
     * A key never acts as a prefix. The _ANOTHERWORKLOAD, _CATEGORY and _FILE variants of this
     * name are looked up on their own, and a missing variant gets its own placeholder text, not
     * the value of this field.
     */
    public static String CAPTURE_WORKLOAD_WIZARD_FILTER_DESC;

    /**
     * CAPTURE_PAGE_IMMEDIATELY, CAPTURE_PAGE_START_IMMEDIATELY and
     * START_MONITOR_PAGE_IMMEDIATELY_LABEL each map to their own key. The presence of one in the
     * bundle says nothing about the others.
     */
    public static String CAPTURE_PAGE_IMMEDIATELY;
    public static String CAPTURE_PAGE_IMMEDIATELY_DESC;
    /**
     * The ONE_TIME, MULTI_TIME, CONTINUOUS and CUSTOMIZE descriptions on the next lines are read
     * independently. Each needs its own bundle entry to avoid the placeholder.
     */
    public static String CAPTURE_PAGE_ONE_TIME_DESC;
    public static String CAPTURE_PAGE_MULTI_TIME_DESC;
    public static String CAPTURE_PAGE_CONTINUOUS_DESC;
    public static String CAPTURE_PAGE_CUSTOMIZE_DESC;
    public static String CAPTURE_PAGE_START_TIME;
    /**
     * CAPTURE_PAGE_TIME_BUTTON_TOOLTIP and CAPTURE_PAGE_CHANGE_TIME_TOOLTIP, declared further
     * down, are different keys. Keep them apart when editing the bundle.
     */
    public static String CAPTURE_PAGE_TIME_BUTTON;
    public static String CAPTURE_PAGE_TIME_BUTTON_TOOLTIP;
    public static String CAPTURE_PAGE_END_TIME;
    public static String CAPTURE_PAGE_INTERVAL;
    /**
     * PROGRESS_ fields appear both here among the feature groups and in the alphabetical block.
     * Their place in the file has no bearing on which bundle entry fills them.
     */
    public static String PROGRESS_DEFINE_CAPTURE_TASK;
    public static String CAPTURE_FUNCTION_TABLE_VIEW_TOP_MSG;
    public static String PROGRESS_REFRESH_TASK_LIST;
    /**
     * ACESS is the spelling of both the field and the key here. NLS matches names letter for
     * letter, so the bundle entry must read DEFINE_CONSOLIDATE_DIALOG_CONSOLIDATE_ACESS_PLAN
     * exactly.
     */
    public static String DEFINE_CONSOLIDATE_DIALOG_CONSOLIDATE_LITERAL;
    public static String DEFINE_CONSOLIDATE_DIALOG_CONSOLIDATE_ACESS_PLAN;
    /**
     * The key must read TITLW_2 exactly, suffix included. DEFINE_CONSOLIDATE_DIALOG_TITLE and
     * DEFINE_CONSOLIDATE_DIALOG_CONSOLIDATE_TITLE are two further, unrelated keys.
     */
    public static String DEFINE_CONSOLIDATE_DIALOG_CONSOLIDATE_TITLW_2;
    public static String DEFINE_CONSOLIDATE_DIALOG_CONSOLIDATE_TITLW_MESSAGE;
    /**
     * DEFINE_EXPLAIN_DIALOG_TITLE_2 and DEFINE_EXPLAIN_DIALOG_TITLE, declared below, are
     * independent. The _2 suffix is part of the key, not a version or an index that NLS
     * interprets.
     */
    public static String DEFINE_EXPLAIN_DIALOG_TITLE_2;
    public static String DEFINE_EXPLAIN_DIALOG_MESSAGE;

    /**
     * These tooltip keys pair by name with the DEFINE_CONSOLIDATE_DIALOG_CONSOLIDATE_LITERAL and
     * _ACESS_PLAN labels above. NLS does not link them: either one may be present in the bundle
     * without the other.
     */
    public static String DEFINE_CONSOLIDATE_DIALOG_CONSOLIDATE_LITERAL_TOOLTIP;
    public static String DEFINE_CONSOLIDATE_DIALOG_CONSOLIDATE_ACESS_PLAN_TOOLTIP;
    public static String DEFINE_CONSOLIDATE_DIALOG_SOURCE_NAME;
    public static String DEFINE_CONSOLIDATE_DIALOG_CONSOLIDATE_EXPLAIN;
    public static String DEFINE_CONSOLIDATE_DIALOG_CONSOLIDATE_TIME;
    public static String DEFINE_CONSOLIDATE_DIALOG_TIME_BUTTON;
    /**
     * DEFINE_CONSOLIDATE_DIALOG_TIME_BUTTON_TOOLTIP and the _TOOLTIP1 field below are looked up
     * separately. A trailing digit on a key gets no special treatment from NLS.
     */
    public static String DEFINE_CONSOLIDATE_DIALOG_TIME_BUTTON_TOOLTIP;
    public static String DEFINE_CONSOLIDATE_DIALOG_TIME_BUTTON_TOOLTIP1;
    /**
     * DEFINE_CONSOLIDATE_DIALOG_TITLE sits alongside DEFINE_CONSOLIDATE_DIALOG_CONSOLIDATE_TITLW_2
     * and DEFINE_CONSOLIDATE_DIALOG_CONSOLIDATE_TITLE. Changing the value of one does not alter
     * the other two.
     */
    public static String DEFINE_CONSOLIDATE_DIALOG_TITLE;

    /**
     * The EXPLAIN_ALL and EXPLAIN_PARTIAL keys each come in a _DESC and a _BUTTON form. All four
     * are separate bundle entries.
     */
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
    /**
     * DEFINE_EXPLAIN_DIALOG_TITLE is declared here, while DEFINE_EXPLAIN_DIALOG_INTRO, _KEEP_DESC,
     * _REPLACE_DESC and similar keys live in the alphabetical block. Search the whole class before
     * adding another DEFINE_EXPLAIN_DIALOG_ field.
     */
    public static String DEFINE_EXPLAIN_DIALOG_TITLE;

    public static String PROGRESS_DEFINE_EXPLAIN_TASK;
    /**
     * PROGRESS_CAPTURE_DGTT_DDL_TASK and PROGRESS_CAPTURE_CGTT_DDL_TASK differ by one letter. Each
     * key must be typed exactly, or its field receives the placeholder text.
     */
    public static String PROGRESS_CAPTURE_DGTT_DDL_TASK;
    public static String PROGRESS_CAPTURE_CGTT_DDL_TASK;
    public static String PROGRESS_RUN_EXPLAIN_TASK;

    /**
     * PROGRESS_DEFINE_WORKLOAD and PROGRESS_REFRESH_WORKLOAD_LIST are filled like every other
     * field. Their PROGRESS_ prefix has no meaning to the loader.
     */
    public static String PROGRESS_DEFINE_WORKLOAD;
    public static String PROGRESS_REFRESH_WORKLOAD_LIST;

    /**
     * WSA_PAGE_TITLE is declared here, away from the other WSA_PAGE_ fields in the alphabetical
     * block. A second WSA_PAGE_TITLE declaration there would not compile.
     */
    public static String WSA_PAGE_TITLE;

    public static String PROGRESS_REMOVE_WORKLOAD;
    public static String PROGRESS_GENERATE_SNAPSHOT;
    /**
     * WORKLOAD_STMTTAB_SCHEDULE_EXPLAIN is declared here, while WORKLOAD_STMTTAB_SCHEDULE,
     * _SCHEDULE_ADVISORS, _SCHEDULE_CAPTURE and their siblings are further down. All are separate
     * keys.
     */
    public static String WORKLOAD_STMTTAB_SCHEDULE_EXPLAIN;

    public static String PROGRESS_DEFINE_COMPARISON_TASK;
    public static String PROGRESS_DEFINE_CONSOLIDATE_TASK;

    public static String PROGRESS_LIST_STATEMENT;

    public static String PROGRESS_RESCHEDULE_TASK;
    /**
     * WORKLOAD_TASKTAB_EXPLAIN stands apart from the WORKLOAD_TASKTAB_ block near the end but is
     * filled the same way.
     */
    public static String WORKLOAD_TASKTAB_EXPLAIN;

    public static String PROGRESS_LIST_TASK;
    /**
     * RESCHEDULE_DIALOG_START_TIME, _END_TIME and _INTERVAL have their own keys, distinct from the
     * CAPTURE_PAGE_ start, end and interval keys.
     */
    public static String RESCHEDULE_DIALOG_START_TIME;
    public static String RESCHEDULE_DIALOG_END_TIME;
    public static String RESCHEDULE_DIALOG_INTERVAL;
    public static String RESCHEDULE_DIALOG_TIME_BUTTON;
    public static String RESCHEDULE_DIALOG_TITLE;

    /**
     * ERROR_MESSAGE is a separate key from CAPTURE_SQL_ERROR_MESSAGE and
     * TASK_NOTIFY_DIALOG_ERROR_MESSAGE. NLS matches whole names and never a shared suffix.
     */
    public static String ERROR_MESSAGE;

    /**
     * WORKLOADTAB_INFO_SECTION_TITLE and WORKLOADTAB_STMT_SECTION_TITLE sit here, while
     * WORKLOADTAB_CHANGE, WORKLOADTAB_DESC and the rest appear later in alphabetical order.
     */
    public static String WORKLOADTAB_INFO_SECTION_TITLE;
    public static String WORKLOADTAB_STMT_SECTION_TITLE;

    /**
     * These six WORKLOADTAB_ tooltips are plain fields. Each must match its own entry to avoid the
     * missing-key placeholder.
     */
    public static String WORKLOADTAB_SUBSYSTEM_TOOLTIP;
    public static String WORKLOADTAB_WORKLOADNAME_TOOLTIP;
    public static String WORKLOADTAB_RENAME_TOOLTIP;
    public static String WORKLOADTAB_CONFIG_TOOLTIP;
    public static String WORKLOADTAB_RUNSTAT_TOOLTIP;
    public static String WORKLOADTAB_CHANGE_TOOLTIP;

    /**
     * WCC_FILTER_PAGE_QUALIFIER, _CATEGORY_NAME and _WORKLOAD_NAME are read under their own keys.
     * WCC is used here exactly as it stands in the name.
     */
    public static String WCC_FILTER_PAGE_QUALIFIER;
    public static String WCC_FILTER_PAGE_CATEGORY_NAME;
    public static String WCC_FILTER_PAGE_WORKLOAD_NAME;

    /**
     * The three QUERY_ADVISOR_CONFIDENCE_ keys and the three QUERY_ADVISOR_SEVERITY_ keys are six
     * independent entries. Giving the HIGH confidence key a value does not give one to the HIGH
     * severity key.
     */
    public static String QUERY_ADVISOR_CONFIDENCE_HIGH;
    public static String QUERY_ADVISOR_CONFIDENCE_MEDIUM;
    public static String QUERY_ADVISOR_CONFIDENCE_LOW;
    public static String QUERY_ADVISOR_SEVERITY_HIGH;
    public static String QUERY_ADVISOR_SEVERITY_MEDIUM;
    public static String QUERY_ADVISOR_SEVERITY_LOW;

    /**
     * BROWSE_PARAM_OPTION_DLG_TITLE heads a group of BROWSE_PARAM_ tooltip keys. Each tooltip is
     * looked up on its own.
     */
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

    /**
     * SA_CONFLICT_DESC, SA_DEFAULT_DESC and SA_GENERAL_DESC are distinct from SA_CONFLICT and
     * SA_GENERAL in the alphabetical block. Dropping the _DESC suffix names a different key.
     */
    public static String SA_CONFLICT_DESC;
    public static String SA_DEFAULT_DESC;
    public static String SA_GENERAL_DESC;

    /**
     * WSA_CONFLICT_DESC and WSA_GENERAL_DESC differ from the SA_ keys above only by the leading W.
     * Each still needs its own bundle line.
     */
    public static String WSA_CONFLICT_DESC;
    public static String WSA_GENERAL_DESC;

    /**
     * ANNOTATION_TAB_ keys continue below with the customize-dialog entries and again in the
     * alphabetical block, for example ANNOTATION_TAB_RESET_LABEL. Check both places for a name
     * before declaring it.
     */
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

    /**
     * The ANNOTATION_TAB_CUSTOMIZE_DIALOG_ keys are separate from ANNOTATION_TAB_CUSTOMIZE_LABEL,
     * _TOOLTIP and _ANNOTATION above.
     */
    public static String ANNOTATION_TAB_CUSTOMIZE_DIALOG_TABLE;
    public static String ANNOTATION_TAB_CUSTOMIZE_DIALOG_AVAILABLE;
    public static String ANNOTATION_TAB_CUSTOMIZE_DIALOG_DISPLAY;
    public static String ANNOTATION_TAB_CUSTOMIZE_DIALOG_PREDICATE;
    public static String ANNOTATION_TAB_CUSTOMIZE_DIALOG_TITLE;

    /**
     * ANNOTATION_TAB_QA_BUTTON and ANNOTATION_TAB_QUERYONLY_BUTTON are read as written. QA is not
     * expanded or otherwise altered by the lookup.
     */
    public static String ANNOTATION_TAB_QA_BUTTON;
    public static String ANNOTATION_TAB_QUERYONLY_BUTTON;

    /**
     * IAPARSER_RECOMM_FOUND_MSG is filled on its own; the IA prefix carries no meaning to NLS.
     */
    public static String IAPARSER_RECOMM_FOUND_MSG;

    /**
     * H2KEY and L2KEY sit inside one key name. The underscores and digits must match the bundle
     * entry exactly.
     */
    public static String QUERY_ANNOTATION_ALWAYS_OUTPUT_H2KEY_L2KEY;
    public static String QUERY_ANNOTATION_ALWAYS_OUTPUT_H2KEY_L2KEY_TOOLTIP;
    public static String QUERY_ANNOTATION_DECIMAL_LENGTH;
    /**
     * QUERY_ANNOTATION_DECIMAL_LENGTH_TOOLTIP and QUERY_ANNOTATION_DECIMAL_LENGTH_TEXT_TOOLTIP are
     * two keys. Filling one does not fill the other.
     */
    public static String QUERY_ANNOTATION_DECIMAL_LENGTH_TOOLTIP;
    public static String QUERY_ANNOTATION_DECIMAL_LENGTH_TEXT_TOOLTIP;

    /**
     * EXPLAIN_PAGE_ keys, EXPLAINER_PAGE_ keys further down, and EXPLAIN_DIALOG_ keys are all
     * separate name families. A one-word difference in the prefix means a different bundle entry.
     */
    public static String EXPLAIN_PAGE_LIST_AUTHID;
    public static String EXPLAIN_PAGE_AUTHID_COLUMN;
    public static String EXPLAIN_PAGE_REVOKE_PRIVILEGE;
    public static String EXPLAIN_PAGE_REVOKE_PRIVILEGE_TOOLTIP;
    public static String EXPLAIN_PAGE_LIST_AUTHID_PROGRESS_LABEL;

    /**
     * WORKLOADVIEW_REMOVE_WORKLOAD_CONFIRM is declared here, apart from the WORKLOADVIEW_ block
     * near the end.
     */
    public static String WORKLOADVIEW_REMOVE_WORKLOAD_CONFIRM;

    /**
     * WORKLOAD_WIZARD_WORKLOAD_NAME_TOOLTIP here and WORKLOAD_WIZARD_WORKLOAD_NAME_TOOLTIP1 in the
     * alphabetical block are two keys. The same holds for the _DESCRIPTION_, _SOURCE_NAME_,
     * _SOURCE_TYPE_ and _SOURCE_DESCRIPTION_ tooltip pairs.
     */
    public static String WORKLOAD_WIZARD_WORKLOAD_NAME_TOOLTIP;
    public static String WORKLOAD_WIZARD_WORKLOAD_OWNER_TOOLTIP;
    public static String WORKLOAD_WIZARD_WORKLOAD_DESCRIPTION_TOOLTIP;
    public static String WORKLOAD_WIZARD_SOURCE_EXISTING_TOOLTIP;
    public static String WORKLOAD_WIZARD_SOURCE_NEW_TOOLTIP;
    public static String WORKLOAD_WIZARD_SOURCE_TYPE_TOOLTIP;
    public static String WORKLOAD_WIZARD_SOURCE_DESCRIPTION_TOOLTIP;
    public static String WORKLOAD_WIZARD_SOURCE_NAME_TOOLTIP;

    /**
     * CAPTURE_PAGE_CAPTURE_PROFILE_TOOLTIP and CAPTURE_PAGE_START_TIME_TOOLTIP are separate from
     * CAPTURE_PAGE_START_TIME and the other CAPTURE_PAGE_ labels.
     */
    public static String CAPTURE_PAGE_CAPTURE_PROFILE_TOOLTIP;
    public static String CAPTURE_PAGE_START_TIME_TOOLTIP;

    /**
     * ERROR_DIALOG_RUN_ADVISORS_COMPARISON_ONLY, _DEFINED_STATUS and _INCORRECT_STATUS are three
     * entries even though they share a long prefix.
     */
    public static String ERROR_DIALOG_RUN_ADVISORS_COMPARISON_ONLY;
    public static String ERROR_DIALOG_RUN_ADVISORS_DEFINED_STATUS;

    /**
     * The key is spelled TITILE, as in the field. The bundle must use the same letters, since NLS
     * applies no fuzzy matching.
     */
    public static String EO_REPLACE_CONFIRM_DIALOG_TITILE;
    public static String ERROR_DIALOG_RUN_ADVISORS_INCORRECT_STATUS;
    /**
     * DISCRIPTION is spelled as it stands in this name. ERROR_DIALOG_TITLE_CANNOT_RUN_WTCTO on the
     * next line is a separate key.
     */
    public static String ERROR_DIALOG_DISCRIPTION_CANNOT_RUN_WTCTO;
    public static String ERROR_DIALOG_TITLE_CANNOT_RUN_WTCTO;

    /**
     * CAPTURE_PAGE_END_TIME_TOOLTIP, _INTERVAL_TOOLTIP and _CHANGE_TIME_TOOLTIP continue the
     * CAPTURE_PAGE_ tooltips declared above. Each has its own bundle line.
     */
    public static String CAPTURE_PAGE_END_TIME_TOOLTIP;
    public static String CAPTURE_PAGE_INTERVAL_TOOLTIP;
    public static String CAPTURE_PAGE_CHANGE_TIME_TOOLTIP;

    // Capture SQL related

    public static String CAPTURE_SQL_ACTIONS_CAPTURE_QUERY_ENV;
    /**
     * CAPTURE_SQL_ACTIONS_CAPTURE_QUERY_ENV_TOOLTIP pairs by name with the field above it but is
     * resolved separately. It can be present or absent on its own.
     */
    public static String CAPTURE_SQL_ACTIONS_CAPTURE_QUERY_ENV_TOOLTIP;
    public static String CAPTURE_SQL_ACTIONS_DESELECT_ALL;

    /**
     * CAPTURE_SQL_ACTIONS_HELP is a single key. No help content is loaded by this class beyond the
     * text stored under that key.
     */
    public static String CAPTURE_SQL_ACTIONS_HELP;

    /**
     * YES_LABEL and NO_LABEL are independent of STATUS_TYPE_YES, STATUS_TYPE_NO,
     * WSA_LUW_TABLES_STATUS_YES and WSA_LUW_TABLES_STATUS_NO. Each pair needs its own bundle
     * entries.
     */
    public static String YES_LABEL;
    public static String NO_LABEL;

    /**
     * The CAPTURE_SQL_ACTIONS_ group continues here after YES_LABEL and NO_LABEL. Only the names
     * matter to the loader, not their position among other fields.
     */
    public static String CAPTURE_SQL_ACTIONS_INVOKE_ADVISORS_AND_TOOLS;
    public static String CAPTURE_SQL_ACTIONS_INVOKE_ADVISORS_AND_TOOLS_TOOLTIP;
    public static String CAPTURE_SQL_ACTIONS_MANAGE_QUERY_WORKLOAD;
    public static String CAPTURE_SQL_ACTIONS_RETRIEVE_QUERY;
    public static String CAPTURE_SQL_ACTIONS_SEARCH;
    public static String CAPTURE_SQL_ACTIONS_SELECT_ALL;
    public static String CAPTURE_SQL_ACTIONS_VIEW_SQL_STATEMENT;
    public static String CAPTURE_SQL_ADD_TO_STATEMENT_GROUP;
    /**
     * A key may be as long as any Java identifier. The bundle line must repeat this whole name
     * with no abbreviation.
     */
    public static String CAPTURE_SQL_CACHE_TRACE_PANEL_DISABLE_CACHE_TRACE_WHEN_FINISHING;
    public static String CAPTURE_SQL_CACHE_TRACE_THREAD_NAME;
    public static String CAPTURE_SQL_CANNOT_PARSE_ERROR_MESSAGE;
    /**
     * CATEGOEY is the spelling of this key, while CAPTURE_SQL_CATEGORY_CATEGORY and
     * CAPTURE_SQL_CATEGORY_UPDATE below use CATEGORY. They are unrelated entries.
     */
    public static String CAPTURE_SQL_CATEGOEY_SQL;

    public static String CAPTURE_SQL_CATEGORY_CATEGORY;
    public static String CAPTURE_SQL_CATEGORY_UPDATE;

    /**
     * CAPTURE_SQL_CONFIRM_CAPTURE_FROM_ESTIMATE through CAPTURE_SQL_TEXT_CLEAR are separate from
     * CAPTURE_SQL_CLEAR in the alphabetical block.
     */
    public static String CAPTURE_SQL_CONFIRM_CAPTURE_FROM_ESTIMATE;
    public static String CAPTURE_SQL_CREATE_STATEMENT_GROUP;
    public static String CAPTURE_SQL_TEXT_DESC;
    public static String CAPTURE_SQL_TEXT_CLEAR;

    /**
     * CAPTURE_SQL_DATABASE_CONNECTION and CAPTURE_SQL_DATABASE_NOT_CONNECTED are separate from
     * CONNECTION_STATUS_WIDGET_DATABASE_CONNECTION and CONNECTION_STATUS_WIDGET_NO_DB_CONNECTION.
     */
    public static String CAPTURE_SQL_DATABASE_CONNECTION;
    public static String CAPTURE_SQL_DATABASE_NOT_CONNECTED;
    public static String CAPTURE_SQL_OUTPUT_SECTION_FOR_PLAN_TABLE_SECTION_TITLE;
    public static String CAPTURE_SQL_OUTPUT_TABLE_SHOW_APG_MENU_ITEM;
    public static String CAPTURE_SQL_OUTPUT_TABLE_COLUMN_NO;
    public static String CAPTURE_SQL_OUTPUT_TABLE_COLUMN_STATEMENT_TEXT;
    public static String CAPTURE_SQL_OUTPUT_TABLE_EXPLAIN_MESSAGE;
    public static String CAPTURE_SQL_OUTPUT_TABLE_NUMBER_OF_STATEMENT_MSG;
    public static String CAPTURE_SQL_OUTPUT_TABLE_PERIOD;
    public static String CAPTURE_SQL_OUTPUT_TABLE_PLANTABLE_RESULT_MSG;
    public static String CAPTURE_SQL_OUTPUT_TABLE_WORKLOAD_MESSAGE;
    /**
     * The six STEP_MESSAGE keys differ only in STMTCACHE or OTHER, QWT or QT, and an optional
     * _NO_STEP suffix. Each of the six is looked up by its full name.
     */
    public static String CAPTURE_SQL_OUTPUT_TABLE_STEP_MESSAGE_STMTCACHE_QWT;
    public static String CAPTURE_SQL_OUTPUT_TABLE_STEP_MESSAGE_STMTCACHE_QT;
    public static String CAPTURE_SQL_OUTPUT_TABLE_STEP_MESSAGE_OTHER_QWT;
    public static String CAPTURE_SQL_OUTPUT_TABLE_STEP_MESSAGE_OTHER_QT;
    public static String CAPTURE_SQL_OUTPUT_TABLE_STEP_MESSAGE_OTHER_QWT_NO_STEP;
    public static String CAPTURE_SQL_OUTPUT_TABLE_STEP_MESSAGE_OTHER_QT_NO_STEP;

    /**
     * Key matching is case-sensitive. This field ends in _Tooltip, so a bundle line ending in
     * _TOOLTIP would leave it with the placeholder and be reported as an unused key.
     */
    public static String CAPTURE_SQL_OUTPUT_TABLE_BUTTON_EXPORT_Tooltip;
    public static String CAPTURE_SQL_OUTPUT_TABLE_BUTTON_INVOKE;
    public static String CAPTURE_SQL_OUTPUT_TABLE_BUTTON_SAVEWORKLOAD;
    /**
     * The mixed-case _Tooltip suffix used here and on the next line must be kept in the bundle
     * exactly as written.
     */
    public static String CAPTURE_SQL_OUTPUT_TABLE_BUTTON_SAVEWORKLOAD_Tooltip;
    public static String CAPTURE_SQL_OUTPUT_TABLE_BUTTON_SEARCH_Tooltip;
    public static String CAPTURE_SQL_SECTION_TITLE_CAPTURE_OUTPUT;
    /**
     * CAPTURE_TAB_SEPARATE_QUERY_OUTPUT and CAPTURE_TAB_COPY_SUBQUERY_TOOLTIP use the CAPTURE_TAB_
     * prefix, as do CAPTURE_TAB_SEPARATE_QUERY_BLOCKS and its tooltip further down.
     */
    public static String CAPTURE_TAB_SEPARATE_QUERY_OUTPUT;
    public static String CAPTURE_TAB_COPY_SUBQUERY_TOOLTIP;
    public static String CAPTURE_SQL_SECTION_TITLE_SOURCE;
    public static String CAPTURE_SQL_DSE_VIEW_SECTION_TITLE_STEPS;
    /**
     * The name repeats CAPTURE_SQL_DSE_VIEW_SOURCE twice. The bundle key must repeat it the same
     * way, or this field receives the placeholder.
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
     * The final 0 belongs to the key CAPTURE_SQL_DSE_VIEW_TOP_MSG0. No key without the digit is
     * read.
     */
    public static String CAPTURE_SQL_DSE_VIEW_TOP_MSG0;
    public static String CAPTURE_SQL_DS_SQL_OR_ROUTINE_EDITOR_TOP_MSG;
    public static String CAPTURE_SQL_DS_SQL_OR_ROUTINE_EDITOR_TITLE_STEPS;
    public static String CAPTURE_SQL_DS_SQL_OR_ROUTINE_EDITOR_INSTRUCTIONS;
    /**
     * The CAPTURE_SQL_OMPE_ keys are used as they stand; the lookup does not split or interpret
     * OMPE.
     */
    public static String CAPTURE_SQL_OMPE_TOP_MSG;
    public static String CAPTURE_SQL_OMPE_VIEW_TITLE;
    public static String CAPTURE_SQL_OMPE_VIEW_DESC;
    public static String CAPTURE_SQL_OMPE_MENU_LABEL;
    public static String CAPTURE_SQL_OMPE_MENU_TOOLTIP;

    /**
     * EO_DEPLOY_Message ends in mixed case, unlike most keys here. The bundle must keep Message
     * with a capital M and lower-case remainder.
     */
    public static String EO_DEPLOY_Message;
    public static String EO_GENERATE_SCRIPT_PROMPT;
    public static String SELECTIVITY_BUTTON_RUNIA_ON_TOP_OF_SELECTIVITY;
    public static String SELECTIVITY_BUTTON_GENERATE_DEPLOY_SCRIPT;
    public static String SELECTIVITY_BUTTON_CALCULATE_FF;
    /**
     * This field ends in _tooltip in lower case, while SELECTIVITY_BUTTON_VALIDATION_TOOLTIP and
     * SELECTIVITY_BUTTON_DEPLOY_TOOLTIP use upper case. Each must match its own casing in the
     * bundle.
     */
    public static String SELECTIVITY_BUTTON_CALCULATE_FF_tooltip;
    public static String SELECTIVITY_BUTTON_VALIDATION;
    public static String SELECTIVITY_BUTTON_VALIDATION_TOOLTIP;
    public static String SELECTIVITY_BUTTON_DEPLOY;
    public static String SELECTIVITY_BUTTON_DEPLOY_TOOLTIP;

    /**
     * The SELECTIVITY_WIZARD_ keys here are separate from the SELECTIVITY_WIZARD_INPUT_ keys in
     * the alphabetical block, such as SELECTIVITY_WIZARD_INPUT_TABLE_CARD.
     */
    public static String SELECTIVITY_WIZARD_TITLE;
    public static String SELECTIVITY_WIZARD_INPUT_LITERALS;
    public static String SELECTIVITY_WIZARD_INPUT_LITERALS_DESCRIPTION;
    public static String SELECTIVITY_WIZARD_INPUT_LITERALS_BUTTON;
    public static String SELECTIVITY_WIZARD_RUNSQL_PAGE_TITLE;
    public static String SELECTIVITY_WIZARD_RUNSQL_PAGE_DESCRIPTION;
    public static String SELECTIVITY_WIZARD_RUNSQL_PAGE_FAIL_TITLE;
    public static String SELECTIVITY_WIZARD_RUNSQL_PAGE_FAIL_DESC;
    public static String SELECTIVITY_WIZARD_INPUT_LITERALS_HEADER;

    /**
     * DIALOG_TITILE_CONFIRM, CONFIRM_DIALOG_TITLE, CONFIRMATION_DIALOG_TITLE and DIALOG_COMFIRM
     * are four distinct keys. Editing one leaves the others unchanged.
     */
    public static String DIALOG_TITILE_CONFIRM;
    /**
     * CAPTURE_SQL_ERROR and CAPTURE_SQL_ERROR_MESSAGE are separate. The first is not a prefix of
     * the second as far as NLS is concerned.
     */
    public static String CAPTURE_SQL_ERROR;
    public static String CAPTURE_SQL_ERROR_MESSAGE;

    /**
     * ERRORCANNOT has no separating underscore in this name. The bundle key must run the words
     * together the same way.
     */
    public static String CAPTURE_SQL_ERRORCANNOT_PROCESS_FILE;

    /**
     * TILE and CLAP appear in these names as spelled. The bundle must use the same spelling, and
     * CAPTURE_SQL_EXPORTED_WORKLOAD_VIEW_ACCU_ELAP_TIME beside them is a different pattern again.
     */
    public static String CAPTURE_SQL_EXPORTED_WORKLOAD_VIEW_ACCU_CPU_TILE;
    public static String CAPTURE_SQL_EXPORTED_WORKLOAD_VIEW_ACCU_ELAP_TIME;
    public static String CAPTURE_SQL_EXPORTED_WORKLOAD_VIEW_AVG_CLAP_TILE;
    public static String CAPTURE_SQL_EXPORTED_WORKLOAD_VIEW_AVG_CPU_TIME;
    public static String CAPTURE_SQL_EXPORTED_WORKLOAD_VIEW_BROWSE_AND_SELECT_FILE;
    public static String CAPTURE_SQL_EXPORTED_WORKLOAD_VIEW_BROWSE_BUTTON;
    public static String CAPTURE_SQL_EXPORTED_WORKLOAD_VIEW_FILE_PATH;
    public static String CAPTURE_SQL_EXPORTED_WORKLOAD_VIEW_OPEN_WORKLOAD_FILE;

	/**
	 * These four are the only PackageFilterPageLUW keys this class reads: _1, _2, _4 and _5. A
	 * bundle entry for any other number has no field to receive it and NLS may log it as unused.
	 */
	public static String PackageFilterPageLUW_1;
	public static String PackageFilterPageLUW_2;
	public static String PackageFilterPageLUW_4;
	public static String PackageFilterPageLUW_5;
	
	/**
	 * PACKAGE_NAME_APG_COST_COMPARISON sits here, while the other PACKAGE_NAME_ and PACKAGE_DESC_
	 * keys are mostly in the alphabetical block.
	 */
	public static String PACKAGE_NAME_APG_COST_COMPARISON;
	
	/**
	 * WCC_SP_NAME is distinct from PACKAGE_DESC_WCC_SP and PACKAGE_NAME_WCC. Each needs its own
	 * bundle line.
	 */
	public static String WCC_SP_NAME;
	public static String PACKAGE_DESC_QUERY_ADVISOR;
	public static String PACKAGE_DESC_WCC;
	public static String PACKAGE_DESC_WSA;
	
	/**
	 * BINDPKG_PAGE_BIND_PACKAGE_CONFIRM and BINDPKG_PAGE_FREE_PACKAGE_CONFIRM are separate entries
	 * that share only their prefix.
	 */
	public static String BINDPKG_PAGE_BIND_PACKAGE_CONFIRM;
	public static String BINDPKG_PAGE_FREE_PACKAGE_CONFIRM;
	
	// Create table messages
	public static String CREATE_TABLE_PAGE_ALL_TABLES;
	/**
	 * CREATE_TABLE_PAGE_TABLE_GROUP and the confirm keys below follow
	 * CREATE_TABLE_PAGE_ALL_TABLES. Each is its own entry.
	 */
	public static String CREATE_TABLE_PAGE_TABLE_GROUP;
	public static String CREATE_TABLE_PAGE_CREATE_TABLE_CONFIRM;
	public static String CREATE_TABLE_PAGE_DROP_TABLE_CONFIRM;
	// Subsystem view messages
	public static String COMPONENT_NAME_SERVICE_CENTER;
	/**
	 * COMPONENT_NAME_DESIGN_CENTER is filled separately from COMPONENT_NAME_SERVICE_CENTER just
	 * above.
	 */
	public static String COMPONENT_NAME_DESIGN_CENTER;
	/**
	 * SUBSYSTEM_VIEW_INFO_SERVER_STATUS_TAB and _ENABLED_COMPONENTS_TAB sit here, while
	 * SUBSYSTEM_VIEW_INFO_HOST, _LOCATION, _PORT and _SQLID are in the alphabetical block.
	 */
	public static String SUBSYSTEM_VIEW_INFO_SERVER_STATUS_TAB;
	public static String SUBSYSTEM_VIEW_INFO_ENABLED_COMPONENTS_TAB;

	// Statistics advisor messages
	public static String SA_CONFLICT_QUANTILE_CARD_GREATER_THAN_COLCARD;
	/**
	 * Each SA_CONFLICT_ text here has a matching _TOOLTIP1 key declared in the alphabetical block.
	 * NLS does not link the pair, so both entries are needed.
	 */
	public static String SA_CONFLICT_QUANTILE_CARD_GREATER_THAN_COLGROUP_CARD;
	public static String SA_CONFLICT_SUM_OF_HISTOGRAM_GREATER_THAN_COLCARD;
	public static String SA_CONFLICT_SUM_OF_HISTOGRAM_GREATER_THAN_COLGROUP_CARD;
	public static String SA_CONFLICT_SUM_OF_HISTOGRAM_FREQUENCY_GREATER_THAN_ONE;
	public static String SA_CONFLICT_QUANTILE_FREQUENCY_OUT_OF_RANGE;
	/**
	 * SA_CONFLICT_DRF_LESS_THAN_NPAGES and SA_CONFLICT_DRF_GREATER_THAN_TABCARD are separate from
	 * SA_INCONSISTENT_DRF and SA_DISABLE_DRF. DRF is kept exactly as written in every name.
	 */
	public static String SA_CONFLICT_DRF_LESS_THAN_NPAGES;
	public static String SA_CONFLICT_DRF_GREATER_THAN_TABCARD;
	/**
	 * SA_DISABLE_XML and SA_DISABLE_DRF here pair with SA_DISABLE_XML_TOOLTIP and
	 * SA_DISABLE_DRF_TOOLTIP further down.
	 */
	public static String SA_DISABLE_XML;
	public static String SA_DISABLE_DRF;
	/**
	 * The LIKE_OP and RANGE_OP keys each come with a _TOOLTIP partner on the next line.
	 */
	public static String SA_COLLECT_HISTOGRAM_FOR_LIKE_OP;
	public static String SA_COLLECT_HISTOGRAM_FOR_LIKE_OP_TOOLTIP;
	public static String SA_COLLECT_HISTOGRAM_FOR_RANGE_OP;
	public static String SA_COLLECT_HISTOGRAM_FOR_RANGE_OP_TOOLTIP;
	/**
	 * SA_QUANTILE_COUNT and SA_SORT_NUMBER, with their tooltips, are separate from
	 * SA_FREQUENCY_VALUE_COUNT in the alphabetical block.
	 */
	public static String SA_QUANTILE_COUNT;
	public static String SA_QUANTILE_COUNT_TOOLTIP;
	public static String SA_SORT_NUMBER;
	public static String SA_SORT_NUMBER_TOOLTIP;

	/**
	 * SAVE_WORKLOAD_PROGRESS_MSG is a standalone key.
	 */
	public static String SAVE_WORKLOAD_PROGRESS_MSG;

	/**
	 * WSA_PAGE_AGGRESSIVE_COLLECT and its tooltip are part of the WSA_PAGE_ family, which is split
	 * between this spot and the alphabetical block.
	 */
	public static String WSA_PAGE_AGGRESSIVE_COLLECT;
	public static String WSA_PAGE_AGGRESSIVE_COLLECT_TOOLTIP;

	/**
	 * WSA_PAGE_WEIGHT_POLICY heads three policy-option keys. Each option text is resolved
	 * independently.
	 */
	public static String WSA_PAGE_WEIGHT_POLICY;
	public static String WSA_PAGE_WEIGHT_POLICY_ELAPSED_TIME;
	public static String WSA_PAGE_WEIGHT_POLICY_CPU_TIME;
	public static String WSA_PAGE_WEIGHT_POLICY_EXECUTION_TIMES;
	
	/**
	 * TASK_NOTIFY_DIALOG_ keys also include TASK_NOTIFY_DIALOG_NEVER_SHOW_AGAIN in the
	 * alphabetical block. The trailing tabs on these lines have no effect.
	 */
	public static String TASK_NOTIFY_DIALOG_FAILED_TITLE;
	public static String TASK_NOTIFY_DIALOG_CONTINUOUS_TITLE;	
	public static String TASK_NOTIFY_DIALOG_ERROR_MESSAGE;	
	public static String TASK_NOTIFY_DIALOG_NEWLY_CAPTURE_STATEMENT;	
	
	
	/**
	 * These WIA_PAGE_QUERY_WEIGHT_*_DESC keys differ from
	 * WIA_PAGE_QUERY_WEIGHT_ACCUMULATED_CPU_TIME_DESC, _AVERAGE_CPU_TIME_DESC and similar names
	 * declared near the end. For example, ACCUMULATED_CPU_DESC and ACCUMULATED_CPU_TIME_DESC are
	 * two keys.
	 */
	public static String WIA_PAGE_QUERY_WEIGHT_EXECUTION_TIME_DESC;
	public static String WIA_PAGE_QUERY_WEIGHT_ACCUMULATED_CPU_DESC;
	public static String WIA_PAGE_QUERY_WEIGHT_AVERAGE_CPU_DESC;
	public static String WIA_PAGE_QUERY_WEIGHT_ESTIMATE_COST_DESC;
	public static String WIA_PAGE_QUERY_WEIGHT_CATALOG_STATISTICS_DESC;
	
	/**
	 * The three WIA_PAGE_RECOMMEND_POLICY_*_DESC keys pair by name with the option labels declared
	 * further down. Each is still looked up alone.
	 */
	public static String WIA_PAGE_RECOMMEND_POLICY_AUTOMATIC_DESC;
	public static String WIA_PAGE_RECOMMEND_POLICY_INDEX_GAIN_DESC;
	public static String WIA_PAGE_RECOMMEND_POLICY_QUERY_GAIN_DESC;
	
	/**
	 * The four WIA_PAGE_ tab keys are separate from WIA_PAGE_INDEX_POLICY_TAB in the alphabetical
	 * block.
	 */
	public static String WIA_PAGE_GENERAL_TAB;
	public static String WIA_PAGE_QUERY_WEIGHT_POLICY_TAB;
	public static String WIA_PAGE_INDEX_TAB;
	public static String WIA_PAGE_ADDITIONAL_TAB;
	public static String WIA_PAGE_RUNSTATS_OPTION;
	public static String WIA_PAGE_RUNSTATS_OPTION_DESC;
	/**
	 * WIA_PAGE_ENABLE_LARGE_PAGE_OPTION and its tooltip are filled like any other field.
	 */
	public static String WIA_PAGE_ENABLE_LARGE_PAGE_OPTION;
	public static String WIA_PAGE_ENABLE_LARGE_PAGE_OPTION_TOOLTIP;
	public static String WIA_PAGE_INCREMENTAL_OPTION;
	public static String WIA_PAGE_INCREMENTAL_OPTION_DESC;
	/**
	 * WIA_PAGE_MAX_KEY_PER_IX_OPTION introduces the UNLIMITED and SPECIFY key groups that follow.
	 * Each has label, tooltip and sometimes _DESC or _TEXT_TOOLTIP variants as separate entries.
	 */
	public static String WIA_PAGE_MAX_KEY_PER_IX_OPTION;
	public static String WIA_PAGE_UNLIMITED_KEY_PER_IX;
	public static String WIA_PAGE_UNLIMITED_KEY_PER_IX_TOOLTIP;
	public static String WIA_PAGE_UNLIMITED_KEY_PER_IX_DESC;
	public static String WIA_PAGE_SPECIFY_KEY_NUMBER_PER_IX;
	public static String WIA_PAGE_SPECIFY_KEY_NUMBER_PER_IX_TOOLTIP;
	public static String WIA_PAGE_SPECIFY_KEY_NUMBER_PER_IX_TEXT_TOOLTIP;
	public static String WIA_PAGE_KEYS_LABEL;
	public static String WIA_PAGE_KEYS_TOOLTIP;

	/**
	 * FREEPAGE and PCTFREE each have an _OPTION, a _TOOLTIP and a _TOOLTIP1 key. These are six
	 * lookups in all, plus the shared _DESC.
	 */
	public static String WIA_PAGE_FREEPAGE_PCTFREE_OPTION_DESC;
	public static String WIA_PAGE_FREEPAGE_OPTION;
	public static String WIA_PAGE_FREEPAGE_OPTION_TOOLTIP;
	public static String WIA_PAGE_FREEPAGE_OPTION_TOOLTIP1;
	public static String WIA_PAGE_PCTFREE_OPTION;
	public static String WIA_PAGE_PCTFREE_OPTION_TOOLTIP;
	public static String WIA_PAGE_PCTFREE_OPTION_TOOLTIP1;

	/**
	 * The foreign-key option has label, tooltip and description keys, resolved one by one.
	 */
	public static String WIA_PAGE_GENERATE_FOREIGN_KEY_OPTION;
	public static String WIA_PAGE_GENERATE_FOREIGN_KEY_OPTION_TOOLTIP;
	public static String WIA_PAGE_GENERATE_FOREIGN_KEY_OPTION_DESC;

	/**
	 * WIA_PAGE_QUERY_WEIGHT_OPTION_DESC, _OPTION and _DESCRIPTION are three keys. _DESC and
	 * _DESCRIPTION are not treated as the same.
	 */
	public static String WIA_PAGE_QUERY_WEIGHT_OPTION_DESC;
	public static String WIA_PAGE_QUERY_WEIGHT_OPTION;
	public static String WIA_PAGE_QUERY_WEIGHT_DESCRIPTION;

	/**
	 * These WIA_PAGE_QUERY_WEIGHT_ labels pair with the _DESC keys near the top of the WIA block,
	 * but each label is read on its own.
	 */
	public static String WIA_PAGE_QUERY_WEIGHT_EXECUTION_TIME;
	public static String WIA_PAGE_QUERY_WEIGHT_ACCUMULATED_CPU;
	public static String WIA_PAGE_QUERY_WEIGHT_AVERAGE_CPU;
	public static String WIA_PAGE_QUERY_WEIGHT_ESTIMATE_COST;
	public static String WIA_PAGE_QUERY_WEIGHT_CATALOG_STATISTICS;

	/**
	 * WIA_PAGE_RECOMMEND_POLICY_OPTION_DESC, _OPTION and _DESC are distinct from
	 * WIA_PAGE_RECOMMEND_POLICY_LABEL a few lines below.
	 */
	public static String WIA_PAGE_RECOMMEND_POLICY_OPTION_DESC;
	public static String WIA_PAGE_RECOMMEND_POLICY_OPTION;
	public static String WIA_PAGE_RECOMMEND_POLICY_DESC;
	public static String WIA_PAGE_RECOMMEND_POLICY_AUTOMATIC;
	public static String WIA_PAGE_RECOMMEND_POLICY_INDEX_GAIN;
	public static String WIA_PAGE_RECOMMEND_POLICY_QUERY_GAIN;

	/**
	 * DASD appears in these names exactly as written, and the bundle keys must match it.
	 */
	public static String WIA_PAGE_DASD_OPTION_DESC;
	public static String WIA_PAGE_RECOMMEND_POLICY_LABEL;
	public static String WIA_PAGE_UNLIMITED_DASD_SPACE;
	public static String WIA_PAGE_UNLIMITED_DASD_SPACE_TOOLTIP;
	public static String WIA_PAGE_SPECIFY_DASD_SPACE;
	public static String WIA_PAGE_SPECIFY_DASD_SPACE_TOOLTIP;
	public static String WIA_PAGE_SPECIFY_DASD_SPACE_TEXT_TOOLTIP;
	public static String WIA_PAGE_MB_LABEL;

	/**
	 * The WIA_PAGE_ per-table index keys are resolved one at a time. That includes the
	 * customized-table column headings and the add and remove button texts.
	 */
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

	/**
	 * The WIA_PAGE_ADD_CUSTOMIZED_IX_NUMBER_DIALOG_ keys are separate from
	 * WIA_PAGE_ADD_CUSTOMIZED_IX_NUMBER above. The added _DIALOG_ makes a new key.
	 */
	public static String WIA_PAGE_ADD_CUSTOMIZED_IX_NUMBER_DIALOG_DESC;
	public static String WIA_PAGE_ADD_CUSTOMIZED_IX_NUMBER_DIALOG_CREATOR;
	public static String WIA_PAGE_ADD_CUSTOMIZED_IX_NUMBER_DIALOG_NAME;
	public static String WIA_PAGE_ADD_CUSTOMIZED_IX_NUMBER_DIALOG_INDEX_NUMBER;
	public static String WIA_PAGE_ADD_CUSTOMIZED_IX_NUMBER_DIALOG_TITLE;
	
	/**
	 * WIA_PAGE_TITLE, WSA_PAGE_TITLE and WQA_PAGE_TITLE are three independent keys declared in
	 * different parts of the class.
	 */
	public static String WIA_PAGE_TITLE;

	/**
	 * WORKLOAD_IATAB_ keys are split between this group and further WORKLOAD_IATAB_ entries in the
	 * alphabetical block. Check both before adding a name.
	 */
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
	 * The 18, 19 and 20 endings are part of these key names. The lookup does not read them as
	 * numbers or as indexes into a list.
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
	 * HIGHTED is the spelling of this key. The bundle line must use it as written.
	 */
	public static String WORKLOAD_IATAB_SHOW_RELATED_SQL_HIGHTED;
	public static String WORKLOAD_IATAB_SHOW_RELATED_SQL_BUTTON_SINGLE;
	public static String WORKLOAD_IATAB_EXIST_INDEX_SHOW_RELATED_SQL_BUTTON;
	public static String WORKLOAD_IATAB_WHATIF_ANALYSIS_BUTTON;
	public static String WORKLOAD_IATAB_WHATIF_ANALYSIS_BUTTON_TOOLTIP;
	public static String WORKLOAD_IATAB_RUN_BUTTON;
	public static String WORKLOAD_IATAB_RUN_BUTTON_TOOLTIP;
	/**
	 * WORKLOAD_IATAB_RUN_HOUSE_CLEAN_WARNING is separate from
	 * WORKLOAD_IATAB_HOUSE_CLEAN_SECTION_DESC above.
	 */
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
	 * WORKLOAD_NO_RECOMMENDATION is a standalone key.
	 */
	public static String WORKLOAD_NO_RECOMMENDATION;

	/**
	 * The MONITOR_FILTER_PAGE_ family continues in the alphabetical block, for example
	 * MONITOR_FILTER_PAGE_STMT and MONITOR_FILTER_PAGE_TOTAL. Those are separate from the
	 * _STMT_LABEL and _TOTAL_LABEL keys here.
	 */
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

	/**
	 * Most MONITOR_SOURCE_PAGE_ label keys here have a _TOOLTIP partner. Each key of a pair must
	 * exist in the bundle for both fields to receive real text.
	 */
	public static String MONITOR_SOURCE_PAGE_TITLE;
	public static String MONITOR_SOURCE_PAGE_DESC;
	public static String MONITOR_SOURCE_PAGE_AUTHID_LABEL;
	public static String MONITOR_SOURCE_PAGE_AUTHID_LABEL_TOOLTIP;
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

	/**
	 * The MONITOR_NAME_PAGE_ keys each resolve independently, including the NORMAL and EXCEPTION
	 * monitor label, tooltip and description triples.
	 */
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
	 * MONITOR_WIZARD_TITLE and the four step keys are separate from MONITOR_DETAIL_TITLE and
	 * MONITOR_OPTION_DIALOG_TITLE.
	 */
	public static String MONITOR_WIZARD_TITLE;
	public static String MONITOR_WIZARD_STEP_MONITOR_NAME;
	public static String MONITOR_WIZARD_STEP_SOURCE;
	public static String MONITOR_WIZARD_STEP_FILTER;
	public static String MONITOR_WIZARD_STEP_START_MONITOR;

	/**
	 * MONITOR_OPTION_DIALOG_ keys also continue in the alphabetical block.
	 * MONITOR_OPTION_DIALOG_RESTART_PROFILE_THRESHOLD here and its _TOOLTIP there are two keys.
	 */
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
	public static String MONITOR_OPTION_DIALOG_RESTART_PROFILE_THRESHOLD;

	/**
	 * From here the QMF_HPO_ keys are spaced by blank lines. That spacing has no effect.
	 * QMF_HPO_LM*, QMF_HPO_L* and QMF_HPO_F* are distinct key sets; QMF_HPO_LMDATE and
	 * QMF_HPO_LDATE, for example, are different entries.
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

	/**
	 * QMF_HPO_DATE, _TIME, _TSOID, _SQLID, _ENVIRO and _MODE have no letter after HPO_. They
	 * differ from the LM, L and F variants.
	 */
	public static String QMF_HPO_DATE;

	public static String QMF_HPO_TIME;

	public static String QMF_HPO_TSOID;

	public static String QMF_HPO_SQLID;

	public static String QMF_HPO_ENVIRO;

	public static String QMF_HPO_MODE;

	/**
	 * QMF_HPO_ROWCT, _CPUCT, _SUCCESS and _ETIME are read like the others, one key per field.
	 */
	public static String QMF_HPO_ROWCT;

	public static String QMF_HPO_CPUCT;

	public static String QMF_HPO_SUCCESS;

	public static String QMF_HPO_ETIME;

	/**
	 * Short keys such as EXPLAIN, PLAN, STMT and PROGRAM are whole names. A bundle line EXPLAIN
	 * fills only this field, not EXPLAIN_TIME or WORKLOAD_EXPLAIN.
	 */
	public static String EXPLAIN;

	/**
	 * SMFID, CQM_SUBSYSTEM and DB2_SUBSYSTEM are used as they stand.
	 */
	public static String SMFID;

	public static String CQM_SUBSYSTEM;

	public static String DB2_SUBSYSTEM;

	/**
	 * INTERVAL_NUMBER, INTERVAL_START and INTERVAL_END are separate from APPLSRC_START_INTERVAL
	 * and APPLSRC_END_INTERVAL.
	 */
	public static String INTERVAL_NUMBER;

	public static String PLAN;

	public static String COLLECTION;

	public static String PROGRAM;

	public static String STMT;

	public static String STMTTYPE;

	public static String SQL_CALLS;

	/**
	 * DB2_CPU, DB2_ELAPSED and their AVG_ forms are four keys. AVG_DB2_CPU is not derived from
	 * DB2_CPU.
	 */
	public static String DB2_CPU;

	public static String DB2_ELAPSED;

	public static String AVG_DB2_CPU;

	public static String AVG_DB2_ELAPSED;

	public static String INTERVAL_START;

	public static String INTERVAL_END;

	/**
	 * CONTOKEN, CORRID and AUTHID are distinct from APPLSRC_CONTOKEN and
	 * WORKLOAD_STMTTAB_TABLE_AUTHID.
	 */
	public static String CONTOKEN;

	public static String CORRID;

	public static String AUTHID;

	public static String STMT_QUALIFIER;

	/**
	 * METRICS_TOKEN, TEXT_TOKEN, METRICS_TIMESTAMP and TEXT_TIMESTAMP below are four independent
	 * entries.
	 */
	public static String METRICS_TOKEN;

	public static String TEXT_TOKEN;

	public static String METRICS_TIMESTAMP;

	public static String WORKSTATION_USER;

	public static String WORKSTATION_TRAN;

	public static String WORKLOAD_NAME;

	public static String DECLARE_STMT_NUM;

	public static String CCSID;

	public static String TEXT_TIMESTAMP;

	/**
	 * QM_FILTER_ keys pair a _DESC text with a matching QM_FILTER_PAGE_STEP_ key. Both halves must
	 * exist in the bundle.
	 */
	public static String QM_FILTER_STATIC_SQL_DESC;

	public static String QM_FILTER_PAGE_STEP_STATIC_SQL;

	public static String QM_FILTER_DYNAMIC_SQL_DESC;

	public static String QM_FILTER_PAGE_STEP_DYNAMIC_SQL;

	public static String QM_FILTER_PAGE_TITLE;

	public static String QM_FILTER_PAGE_DESC;
	
	/**
	 * QM_FILTER_PAGE_DESC_NOLIMIT is separate from QM_FILTER_PAGE_DESC. The suffix gives it its
	 * own entry.
	 */
	public static String QM_FILTER_PAGE_DESC_NOLIMIT;

	public static String QM_FILTER_PAGE_FILTER_BY_DESC;

	public static String QM_FILTER_PAGE_PRODUCT_INFO_DESC;

	/**
	 * The QM_FILTER_PAGE_FILTER_BY_ keys and the shorter QM_FILTER_BY_ keys below them are
	 * different names.
	 */
	public static String QM_FILTER_PAGE_FILTER_BY_STATIC_SQL;

	public static String QM_FILTER_PAGE_FILTER_BY_DYNAMIC_SQL;

	public static String QM_FILTER_PAGE_FILTER_BY_STATIC_AND_DYNAMIC_SQL;

	public static String QM_FILTER_BY_STATIC_SQL;

	public static String QM_FILTER_BY_DYNAMIC_SQL;

	/**
	 * QM_TABLE_SCHEMA and QM_VERSION each have a _TOOLTIP partner, all read independently.
	 */
	public static String QM_TABLE_SCHEMA;

	public static String QM_TABLE_SCHEMA_TOOLTIP;

	public static String QM_VERSION;
	
	public static String QM_VERSION_TOOLTIP;
	
	/**
	 * The space before the semicolon here and on the next few lines does not change the field
	 * name. The key is FILTER_BY_OBJECT.
	 */
	public static String FILTER_BY_OBJECT ;

	public static String FILTER_BY_OBJECT_GROUP_TEXT ;
	
	/**
	 * FILTER_BY_PACKAGE_GROUP_TEXT is separate from FILTER_PACKAGE_GROUP_TEXT in the alphabetical
	 * block. The added BY_ makes a new key.
	 */
	public static String FILTER_BY_PACKAGE_GROUP_TEXT ;

	public static String FILTER_BY_QM_GROUP_TEXT ;

	/**
	 * The FILTER_EXPLAIN_TABLE_ keys each resolve on their own, including the title key.
	 */
	public static String FILTER_EXPLAIN_TABLE_FUNCTABLE;

	public static String FILTER_EXPLAIN_TABLE_PLANTABLE;

	public static String FILTER_EXPLAIN_TABLE_STMT_TABLE;

	public static String FILTER_EXPLAIN_TABLE_TITLE;

	/**
	 * QMSTATICOBJ_FILTER_TABLE_TITLE and QMDYNOBJ_FILTER_TABLE_TITLE are single-word prefixes and
	 * must be matched exactly.
	 */
	public static String QMSTATICOBJ_FILTER_TABLE_TITLE;

	public static String QMDYNOBJ_FILTER_TABLE_TITLE;

	/**
	 * ENTER_A_SCHEMA is a standalone key, separate from SERVICEWORKLOAD_ENTER_A_WORKLOAD.
	 */
	public static String ENTER_A_SCHEMA;
	
	/**
	 * APPLSRC_FILTER_PAGE_DESC and APPLSRC_FILTER_PAGE_DESC_NOLIMIT, two lines below, follow the
	 * same split as the QM_ and CATALOG_ pairs. Each is its own key.
	 */
	public static String APPLSRC_FILTER_PAGE_TITLE;
	
	public static String APPLSRC_FILTER_PAGE_DESC;
	
	public static String APPLSRC_FILTER_PAGE_DESC_NOLIMIT;

	public static String APPLSRC_FILTER_PAGE_SRC_REQUIREMENT;
	
	public static String APPLSRC_FILTER_PAGE_SRC_INFO_DESC;
	
	public static String APPLSRC_FILTER_PAGE_DEPOBJ_INFO_DESC;
	
	/**
	 * APPLSRC_SRC_ and APPLSRC_OBJDEP_ keys each come as a label and _TOOLTIP pair.
	 */
	public static String APPLSRC_SRC_QUALIFIER;
	
	public static String APPLSRC_SRC_QUALIFIER_TOOLTIP;
	
	public static String APPLSRC_SRC_NAME;
	
	public static String APPLSRC_SRC_NAME_TOOLTIP;
	
	public static String APPLSRC_OBJDEP_QUALIFIER;
	
	public static String APPLSRC_OBJDEP_QUALIFIER_TOOLTIP;
	
	public static String APPLSRC_OBJDEP_NAME;
	
	public static String APPLSRC_OBJDEP_NAME_TOOLTIP;
	
	/**
	 * APPLSRC_FILTER_COLUMN_MAPPING_PAGE_STEP and APPLSRC_FILTER_PAGE_STEP_COLUMN_MAPPING use the
	 * same words in a different order. NLS treats them as unrelated keys.
	 */
	public static String APPLSRC_FILTER_COLUMN_MAPPING_PAGE_STEP;
	
	public static String APPLSRC_FILTER_PAGE_STEP_COLUMN_MAPPING;
	
	public static String APPLSRC_FILTER_COLUMN_MAPPING_PAGE_TITLE;
	
	public static String APPLSRC_FILTER_COLUMN_MAPPING_PAGE_DESC;
	
	public static String APPLSRC_FILTER_COLUMN_MAPPING_PAGE_SQL_DESC;
	
	public static String APPLSRC_FILTER_COLUMN_MAPPING_PAGE_DEPOBJ_DESC;
	
	/**
	 * APPLSRC_FILTER_COLUMN_MAPPING_JOINCOL and APPLSRC_COLMAP_STATIC_SQL are read one by one like
	 * the rest.
	 */
	public static String APPLSRC_FILTER_COLUMN_MAPPING_JOINCOL;
	
	public static String APPLSRC_COLMAP_STATIC_SQL;
	
	public static String APPLSRC_COLMAP_STATIC_SQL_TOOLTIP;
	
	/**
	 * This run of APPLSRC_*_TOOLTIP keys matches the APPLSRC_ label keys below by name. The loader
	 * never derives one from the other.
	 */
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
	
	/**
	 * Among the APPLSRC_ labels, APPLSRC_AVG_STAT_CPU, APPLSRC_AVG_STAT_ELAP and
	 * APPLSRC_AVG_STAT_GPAG have only a label key in this class, with no _TOOLTIP field beside
	 * them.
	 */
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
	 * APPLSRC_AVG_STAT_CPU is separate from APPLSRC_STAT_CPU and from AVG_STAT_CPU in the
	 * alphabetical block.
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
	
    /**
     * The spaces or tabs before a field have no effect; APPLSRC_FILTER_SQL_PAGE_DESC is filled
     * like the rest.
     */
    public static String APPLSRC_FILTER_SQL_PAGE_DESC;
	
		
	public static String APPLSRC_FILTER_PAGE_STEP_SQL;
	
	public static String APPLSRC_FILTER_SRC_CONDITION_DESC;
	
	public static String APPLSRC_FILTER_SRC_ATTRIBUTES_GROUP_DESC;
	
	public static String APPLSRC_FILTER_OBJ_TABLE_TITLE;
	
	/**
	 * The APPLSRC_MISSING_ keys and APPLSRC_WARNING_REMOVE_DEPOBJECT_TABLE_OR_VIEW are message
	 * texts loaded like any other. Only the stored strings differ.
	 */
	public static String APPLSRC_MISSING_METRICS_COLUMN_MAPPING;

	public static String APPLSRC_MISSING_DEPOBJECT_COLUMN_MAPPING;

	public static String APPLSRC_MISSING_BOTH_METRICS_DEPOBJECT_COLUMN_MAPPING;
	
	public static String APPLSRC_MISSING_METRICS_TABLE_OR_VIEW;
			
	public static String APPLSRC_MISSING_BOTH_METRICS_DEPOBJECT_TABLE_OR_VIEW;
	
	/**
	 * The extra space after String does not change the field name. The key is
	 * APPLSRC_WARNING_REMOVE_DEPOBJECT_TABLE_OR_VIEW.
	 */
	public static String  APPLSRC_WARNING_REMOVE_DEPOBJECT_TABLE_OR_VIEW;
	
	public static String  APPLSRC_MISSING_FILTER_CONDITION;
	
	/**
	 * INSTID is distinct from WORKLOAD_STMTTAB_TABLE_INSTID. Each short column-like key needs its
	 * own entry.
	 */
	public static String INSTID;

  /**
   * The prefix InvokeWorkloadTuningAdvisorOptionsView_ is mixed case. The bundle key must repeat
   * each capital letter exactly, because matching is case-sensitive.
   */
  public static String InvokeWorkloadTuningAdvisorOptionsView_DATA_MART;

  public static String InvokeWorkloadTuningAdvisorOptionsView_GENERAL_OPTIONS;

  public static String InvokeWorkloadTuningAdvisorOptionsView_HEADING_DESC;

  /**
   * RESTORE_GLOBAL, RESTORE_GLOBAL_DATA_MART, RESTORE_GLOBAL_TOOLTIP and RESTOREGLOBAL below are
   * four separate keys under the same prefix.
   */
  public static String InvokeWorkloadTuningAdvisorOptionsView_RESTORE_GLOBAL;

  public static String InvokeWorkloadTuningAdvisorOptionsView_RESTORE_GLOBAL_DATA_MART;

  public static String InvokeWorkloadTuningAdvisorOptionsView_RESTORE_GLOBAL_TOOLTIP;

  /**
   * RESTOREGLOBAL has no underscore and is not an alias of RESTORE_GLOBAL. Each needs its own
   * bundle line.
   */
  public static String InvokeWorkloadTuningAdvisorOptionsView_RESTOREGLOBAL;

  public static String InvokeWorkloadTuningAdvisorOptionsView_SAVE_GLOBAL;

  public static String InvokeWorkloadTuningAdvisorOptionsView_SAVE_GLOBAL_TOOLTIP;
  
  /**
   * LAST_UPDATE_TS and LAST_EXPLAIN_TS are separate from WORKLOAD_STMTTAB_TABLE_LAST_UPDATE_TS and
   * WORKLOAD_STMTTAB_TABLE_LAST_EXPLAIN_TS.
   */
  public static String LAST_UPDATE_TS;
	  
  public static String LAST_EXPLAIN_TS;

  /**
   * SOURCE and SOURCENAME are two keys, as are WORKLOAD_STMTTAB_TABLE_SOURCE and
   * WORKLOAD_STMTTAB_TABLE_SOURCENAME further down.
   */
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

  /**
   * PERMANENT is a standalone key with no tooltip or description partner in this class.
   */
  public static String PERMANENT;
	
	
  /**
   * EXCEPTION_COUNT is separate from WORKLOAD_STMTTAB_TABLE_EXCEPTION_COUNT.
   */
  public static String EXCEPTION_COUNT;

	
	/**
	 * Each AVG_STAT_ key here stands beside a STAT_ key of the same ending in the alphabetical
	 * block, for example AVG_STAT_GPAG and STAT_GPAG. They are filled independently.
	 */
	public static String AVG_STAT_GPAG;

	public static String AVG_STAT_SYNR;

	public static String AVG_STAT_WRIT;
	
	public static String AVG_STAT_EROW;
	
	public static String AVG_STAT_PROW;
	
	public static String AVG_STAT_SORT;

	public static String AVG_STAT_INDX;

	public static String AVG_STAT_RSCN;
	
	public static String AVG_STAT_PGRP;
	
	/**
	 * The AVG_STAT_SUS_ keys cover SYNIO, LOCK, SWIT, GLCK, OTHR and OTHW. STAT_SUS_ in the
	 * alphabetical block has further endings, such as CLAIM and DRAIN, with no AVG_ counterpart
	 * here.
	 */
	public static String AVG_STAT_SUS_SYNIO;
	
	public static String AVG_STAT_SUS_LOCK;
	
	public static String AVG_STAT_SUS_SWIT;

	public static String AVG_STAT_SUS_GLCK;

	public static String AVG_STAT_SUS_OTHR;
	
	public static String AVG_STAT_SUS_OTHW;
		
	/**
	 * AVG_STAT_RIDLIMT and AVG_STAT_RIDSTOR match STAT_RIDLIMT and STAT_RIDSTOR by ending but are
	 * separate entries.
	 */
	public static String AVG_STAT_RIDLIMT;
	
	public static String AVG_STAT_RIDSTOR;


	/**
	 * CATEGORY_WIZARD_SQL_CATEGORY_TITLE and CATEGORY_WIZARD_SQL_FILTERS_TITLE are separate from
	 * the CATEGORY_ action keys such as CATEGORY_ADD_SQL.
	 */
	public static String CATEGORY_WIZARD_SQL_CATEGORY_TITLE;

	public static String CATEGORY_WIZARD_SQL_FILTERS_TITLE;
  
   
    /**
     * SELECT_PROJECT_CONNECTION and CHANGE_PROJECT_CONNECTION are two keys, also distinct from the
     * CHANGE_CONNECTION_ keys.
     */
    public static String SELECT_PROJECT_CONNECTION;
    
    public static String CHANGE_PROJECT_CONNECTION;
 	
    /**
     * The CLONE_PROJECT_ keys, through CLONE_PROJECT_IS_COPY_RESULT, each resolve separately.
     * CLONE_PROJECT_ACTION_FAIL and CLONE_PROJECT_ACTION_FAIL_MESSAGE are two entries.
     */
    public static String CLONE_PROJECT_DIALOG_TITLE;
    
    public static String CLONE_PROJECT_DIALOG_MAIN_TITLE;
    
    public static String CLONE_PROJECT_DIALOG_MAIN_INFO;
    
    /**
     * CLONE_PROJECT_WORD_COPY holds just what the bundle stores under that key. Nothing in this
     * class builds a name from it.
     */
    public static String CLONE_PROJECT_WORD_COPY;

    public static String CLONE_PROJECT_TARGET_PROJ_NAME;

    public static String CLONE_PROJECT_ACTION_TASK_NAME;

    public static String CLONE_PROJECT_ACTION_SETTING_CONN;

    public static String CLONE_PROJECT_ACTION_REFRESHING;

    public static String CLONE_PROJECT_ACTION_COPY_PROJECT_CONTENT;

    public static String CLONE_PROJECT_ACTION_FAIL;

    public static String CLONE_PROJECT_ACTION_FAIL_MESSAGE;
    
    public static String CLONE_PROJECT_IS_COPY_RESULT;
  
    /**
     * EDITOR_CLOSE_CONFIRMATION, BROWSER_CLOSE_CONFIRMATION and TEXT_EDITOR_CLOSE_CONFIRMATION are
     * independent. One does not default to another.
     */
    public static String EDITOR_CLOSE_CONFIRMATION;
    
    public static String BROWSER_CLOSE_CONFIRMATION;
    
    public static String TEXT_EDITOR_CLOSE_CONFIRMATION;
    
    /**
     * STATEMENTDIALOG_TITLE runs two words together without an underscore, and the key must do the
     * same.
     */
    public static String STATEMENTDIALOG_TITLE;
    
    public static String WORKLOAD_STATEMENT_DISPLAYED;
    
    /**
     * INVOKE_TAB_USE_SP and INVOKE_TAB_WORKLOAD_USE_SP are separate keys.
     */
    public static String INVOKE_TAB_USE_SP;
    
	public static String INVOKE_TAB_PARTIAL_SQL_TEXT;
	
	public static String INVOKE_TAB_APREPORT_DIALOG_TITLE;
	
	public static String INVOKE_TAB_APREPORT_DIALOG_TEXT;
	
	/**
	 * INVOKE_TAB_RUNALLADVISORS_REFRESH_AGE_NUMERIC_VALUE is a separate key from
	 * INVOKE_TAB_RUNALLADVISORS_REFRESH_AGE and its tooltip further down.
	 */
	public static String INVOKE_TAB_RUNALLADVISORS_REFRESH_AGE_NUMERIC_VALUE;
	
	/**
	 * Invoke Tab: labels
	 */
	public static String INVOKE_TAB_RUNALLADVISORS_VIEW_DESC;

	/**
	 * INVOKE_TAB_RUNALLADVISORS_MULTIPLE_SQLS is separate from its _4_FORMAT_SQL and _4_BREAK_SQL
	 * variants.
	 */
	public static String INVOKE_TAB_RUNALLADVISORS_MULTIPLE_SQLS;

	//run&format button
	public static String INVOKE_TAB_RUNALLADVISORS_MULTIPLE_SQLS_4_FORMAT_SQL;
	
	/**
	 * A digit inside a name, as in _4_BREAK_, is an ordinary character of the key.
	 */
	public static String INVOKE_TAB_RUNALLADVISORS_MULTIPLE_SQLS_4_BREAK_SQL;
	
	/**
	 * From here the INVOKE_TAB_RUNALLADVISORS_ option labels mostly come with a _TOOLTIP key. Each
	 * half must be present in the bundle separately.
	 */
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

	/**
	 * This key ends in _TOOLTIPS, plural, like the _GET_ACCEL_ARCHIVE_TOOLTIPS key below. Writing
	 * _TOOLTIP in the bundle would not fill it.
	 */
	public static String INVOKE_TAB_RUNALLADVISORS_QUERY_ACCELERATION_TOOLTIPS;

	/**
	 * The three INVOKE_TAB_QUERY_ACCELERATION_*_VALUE keys give one text per value. Each is looked
	 * up on its own.
	 */
	public static String INVOKE_TAB_QUERY_ACCELERATION_NONE_VALUE;
	
	public static String INVOKE_TAB_QUERY_ACCELERATION_ENABLE_VALUE;
	
	public static String INVOKE_TAB_QUERY_ACCELERATION_ENABLE_FAILBACK_VALUE;

	/**
	 * INVOKE_TAB_RUNALLADVISORS_GET_ACCEL_ARCHIVE is separate from
	 * INVOKE_TAB_RUNALLADVISORS_GET_ARCHIVE in the alphabetical block.
	 */
	public static String INVOKE_TAB_RUNALLADVISORS_GET_ACCEL_ARCHIVE;

	public static String INVOKE_TAB_RUNALLADVISORS_GET_ACCEL_ARCHIVE_TOOLTIPS;
	
	/**
	 * INVOKE_TAB_RUNALLADVISORS_REEXPLAIN is distinct from TABHANDLER4QUERY_REEXPLAIN,
	 * WORKLOADVIEW_REEXPLAIN and INVOKE_TAB_WORKLOAD_CHECKBOX_LABEL_REEXPLAIN.
	 */
	public static String INVOKE_TAB_RUNALLADVISORS_REEXPLAIN;
	
	public static String INVOKE_TAB_RUNALLADVISORS_QUALIFIER;

	public static String INVOKE_TAB_RUNALLADVISORS_QUALIFIER_TOOLTIP;
	
	public static String INVOKE_TAB_RUNALLADVISORS_RUN_BUTTON;

	public static String INVOKE_TAB_RUNALLADVISORS_RUN_BUTTON_TOOLTIP;

	/**
	 * OPT_PROF, ISOLATION_LEVEL, PATH, QUERY_OPT and DEGREE have no _TOOLTIP partner here. Only
	 * their label keys are read.
	 */
	public static String INVOKE_TAB_RUNALLADVISORS_OPT_PROF;

	public static String INVOKE_TAB_RUNALLADVISORS_ISOLATION_LEVEL;

	public static String INVOKE_TAB_RUNALLADVISORS_PATH;

	public static String INVOKE_TAB_RUNALLADVISORS_QUERY_OPT;

	public static String INVOKE_TAB_RUNALLADVISORS_DEGREE;

	/**
	 * COLLECT_ACTUALS, COLLECT and COLLECT_ZOS are three separate keys, and two of them have
	 * tooltips.
	 */
	public static String INVOKE_TAB_RUNALLADVISORS_COLLECT_ACTUALS;

	public static String INVOKE_TAB_RUNALLADVISORS_COLLECT_ACTUALS_TOOLTIP;

	public static String INVOKE_TAB_RUNALLADVISORS_COLLECT;

	public static String INVOKE_TAB_RUNALLADVISORS_COLLECT_ZOS;

	public static String INVOKE_TAB_RUNALLADVISORS_COLLECT_ZOS_TOOLTIP;
	
	/**
	 * The INVOKE_TAB_RUNALLADVISORS_ section and report keys resolve independently of the
	 * INVOKE_TAB_WORKLOAD_ keys that follow.
	 */
	public static String INVOKE_TAB_RUNALLADVISORS_QUERY_TEXT_SECTION_TITLE;

	public static String INVOKE_TAB_RUNALLADVISORS_ADVISOR_OPTIONS;

	public static String INVOKE_TAB_RUNALLADVISORS_SUMMARY_REPORT;

	public static String INVOKE_TAB_RUNALLADVISORS_CHOOSE_TUNING;
	
	/**
	 * INVOKE_TAB_RUN_SQL and its tooltip differ from INVOKE_TAB_RUNALLADVISORS_RUN_BUTTON.
	 */
	public static String INVOKE_TAB_RUN_SQL;
	
	public static String INVOKE_TAB_RUN_SQL_TOOLTIP;
	
	public static String INVOKE_TAB_CHOOSE_TUNING_VIEW_DESC;
	
	public static String INVOKE_TAB_SINGLEOPTIONS_DESC;

	
  /**
   * The INVOKE_TAB_SINGLEOPTIONS_ restore and save keys each have a button and a tooltip key.
   */
  public static String INVOKE_TAB_SINGLEOPTIONS_RESTORE_BUTTON;
  
  public static String INVOKE_TAB_SINGLEOPTIONS_RESTORE_TOOLTIP;
  
  public static String INVOKE_TAB_SINGLEOPTIONS_SAVE_BUTTON;
  
  /**
   * CHANGE_CONNECTION_WARNING sits among INVOKE_TAB_ fields but is an ordinary key. It is separate
   * from CHANGE_CONNECTION_CANNOT_CONTINUE.
   */
  public static String CHANGE_CONNECTION_WARNING;
  
  public static String INVOKE_TAB_SINGLEOPTIONS_SAVE_TOOLTIP;
  
  /**
   * INVOKE_TAB_CHOOSE_TUNING_GROUP_TITLE and _RUN_BUTTON differ from
   * INVOKE_TAB_CHOOSE_TUNING_BUTTON and INVOKE_TAB_CHOOSE_TUNING_VIEW_DESC.
   */
  public static String INVOKE_TAB_CHOOSE_TUNING_GROUP_TITLE;

  public static String INVOKE_TAB_CHOOSE_TUNING_RUN_BUTTON;
	
	/**
	 * The report-dialog title and text keys come in pairs for SUMMARY_REPORT, WORKLOAD_REPORT and
	 * APREPORT, six entries in all.
	 */
	public static String INVOKE_TAB_SUMMARY_REPORT_DIALOG_TITLE;
	
	public static String INVOKE_TAB_SUMMARY_REPORT_DIALOG_TEXT;	
	
	public static String INVOKE_TAB_WORKLOAD_CHOOSE_TUNING_VIEW_DESC;
	
	public static String INVOKE_TAB_WORKLOAD_REPORT_DIALOG_TITLE;
	
	public static String INVOKE_TAB_WORKLOAD_REPORT_DIALOG_TEXT;
	
	/**
	 * The INVOKE_TAB_WORKLOAD_ keys here continue in the alphabetical block, for example
	 * INVOKE_TAB_WORKLOAD_TITLE and INVOKE_TAB_WORKLOAD_NOT_FOUND_IN_DB.
	 */
	public static String INVOKE_TAB_WORKLOAD_VIEW_DESC;

	public static String INVOKE_TAB_WORKLOAD_ADVISOR_OPTIONS;

	public static String INVOKE_TAB_WORKLOAD_CHOOSE_TUNING;

	public static String INVOKE_TAB_WORKLOAD_REPORT;
	
	/**
	 * INVOKE_TAB_WORKLOAD_SCHEDULE, _CONFIRM_OPEN_SCHEDULE and _OPEN_SCHEDULE are three keys with
	 * a shared stem.
	 */
	public static String INVOKE_TAB_WORKLOAD_SCHEDULE;
	
	public static String INVOKE_TAB_WORKLOAD_CONFIRM_OPEN_SCHEDULE;
	
	public static String INVOKE_TAB_WORKLOAD_OPEN_SCHEDULE;
	
	/**
	 * The INVOKE_TAB_WORKLOAD_ name, owner, status and description keys are separate from the
	 * WORKLOADTAB_ and WORKLOAD_WIZARD_ keys of similar wording.
	 */
	public static String INVOKE_TAB_WORKLOAD_NAME;
	
	public static String INVOKE_TAB_WORKLOAD_OWNER;
	
	public static String INVOKE_TAB_WORKLOAD_STATUS;
	
	public static String INVOKE_TAB_WORKLOAD_DESCRIPTION;
	
	public static String INVOKE_TAB_WORKLOAD_RUN_BUTTON;
	
	public static String INVOKE_TAB_WORKLOAD_USE_SP;
	
	public static String INVOKE_TAB_WORKLOAD_VIEW_STATEMENT_TEXT;
	
	public static String INVOKE_TAB_WORKLOAD_INVOKE_SINGLE;
	
	/**
	 * INVOKE_TAB_WORKLOAD_INFO_UNAVAILABLE is separate from CONNECTION_INFO_NOT_AVAILABLE and
	 * NOTAVAILABLE.
	 */
	public static String INVOKE_TAB_WORKLOAD_INFO_UNAVAILABLE;
	
	/**
	 * Invoke Tab: messages
	 */
	public static String INVOKE_TAB_TEST_CANDIDATE_INDEX_HEADER_TEXT;
	
	/**
	 * INVOKE_TAB_TEST_CANDIDATE_INDEX_NO_TABLES pairs with the header-text key above. Both must be
	 * in the bundle.
	 */
	public static String INVOKE_TAB_TEST_CANDIDATE_INDEX_NO_TABLES;
	
	/**
	 * INVOKE_TAB_CHOOSE_TUNING_BUTTON and INVOKE_TAB_WORKLOAD_CHOOSE_TUNING_BUTTON differ only by
	 * WORKLOAD_ and are two keys.
	 */
	public static String INVOKE_TAB_CHOOSE_TUNING_BUTTON;
	
	public static String INVOKE_TAB_WORKLOAD_CHOOSE_TUNING_BUTTON;

	public static String INVOKE_TAB_WORKLOAD_TEST_CANDIDATE_DESC;
	

	
	/**
	 * The compare-workload task key and its tooltip resolve independently.
	 */
	public static String INVOKE_TAB_COMPARE_WORKLOAD_TASK;
	
	public static String INVOKE_TAB_COMPARE_WORKLOAD_TASK_TOOLTIP;
	
	/**
	 * INVOKE_TAB_FORMAT_SQL and its tooltip are separate from
	 * INVOKE_TAB_FORMAT_SQL_ERROR_DIALOG_TITLE below.
	 */
	public static String INVOKE_TAB_FORMAT_SQL;
	
	public static String INVOKE_TAB_FORMAT_SQL_TOOLTIP;
	
	
	/*****************************************************
	 * 
	 * AnalyzeProductionSQL
	 *
	 *****************************************************/
	public static String CAPTURE_TAB_SEPARATE_QUERY_BLOCKS;
	
	/**
	 * CAPTURE_TAB_SEPARATE_QUERY_BLOCKS_TOOLTIP completes the pair begun just above. It is looked
	 * up separately.
	 */
	public static String CAPTURE_TAB_SEPARATE_QUERY_BLOCKS_TOOLTIP;
	
	/**
	 * INVOKE_TAB_RUNALLADVISORS_ORIGINAL_FORMATTED_QUERY_DIALOG stands alone among the INVOKE_TAB_
	 * keys.
	 */
	public static String INVOKE_TAB_RUNALLADVISORS_ORIGINAL_FORMATTED_QUERY_DIALOG;
	
	public static String INVOKE_TAB_FORMAT_SQL_ERROR_DIALOG_TITLE;
	
	public static String INVOKE_TAB_SEPARATE_SQL_ERROR_DIALOG_TITLE;
	
	/**
	 * INVOKE_TAB_UNDO is a single key with no tooltip partner here.
	 */
	public static String INVOKE_TAB_UNDO;

    /** Texts of the keys the other screens of the tuning read. */
    public static String ABHANDLER4ADVISORS_PROGRESS_LOAD_RESULT;
    /**
     * From here the fields run mostly in alphabetical order. Java rejects a second field of the
     * same name, so a key already declared in the groups above, such as WSA_PAGE_TITLE, cannot be
     * added to this block as well.
     */
    public static String ABHANDLER4ADVISORS_PROGRESS_TASK_NAME;
    public static String ABHANDLER4ADVISORS_PROGRESS_UPDATE_ADVISORS;
    public static String ABHANDLER4ADVISORS_PROGRESS_UPDATE_APG;
    public static String ABHANDLER4ADVISORS_PROGRESS_UPDATE_CONTEXT;
    public static String ABHANDLER4ADVISORS_PROGRESS_UPDATE_FORMATTER;
    /**
     * ACCESSCREATOR, ACCESSNAME and ACCESSTYPE run their words together. ACCESS_DEGREE and
     * ACCESS_PGROUP_ID use underscores, and each key must match its own form.
     */
    public static String ACCESSCREATOR;
    public static String ACCESSNAME;
    public static String ACCESSTYPE;
    public static String ACCESS_DEGREE;
    /**
     * The ACCESS_PATH_COMPARE_DIALOG_ keys resolve one by one. That includes every _TOOLTIP and
     * the SOURCE and TARGET collection names.
     */
    public static String ACCESS_PATH_COMPARE_DIALOG_ADD_BUTTON;
    public static String ACCESS_PATH_COMPARE_DIALOG_COLLECTION_COLUMN;
    public static String ACCESS_PATH_COMPARE_DIALOG_COLLECTION_GROUP;
    public static String ACCESS_PATH_COMPARE_DIALOG_COLLECTION_NAME;
    public static String ACCESS_PATH_COMPARE_DIALOG_COLLECTION_NAME_TOOLTIP;
    public static String ACCESS_PATH_COMPARE_DIALOG_COMPARE_COLLECTION;
    public static String ACCESS_PATH_COMPARE_DIALOG_COMPARE_VERSION;
    public static String ACCESS_PATH_COMPARE_DIALOG_GENERATE_REPORT;
    public static String ACCESS_PATH_COMPARE_DIALOG_HEAD_DESC;
    public static String ACCESS_PATH_COMPARE_DIALOG_HEAD_TITLE;
    public static String ACCESS_PATH_COMPARE_DIALOG_LEARN_BUTTON;
    public static String ACCESS_PATH_COMPARE_DIALOG_PACKAGE_FILTER;
    public static String ACCESS_PATH_COMPARE_DIALOG_PACKAGE_FILTER_COLUMN;
    public static String ACCESS_PATH_COMPARE_DIALOG_REMOVE_BUTTON;
    public static String ACCESS_PATH_COMPARE_DIALOG_SCHEMA;
    public static String ACCESS_PATH_COMPARE_DIALOG_SCHEMA_TOOLTIP;
    public static String ACCESS_PATH_COMPARE_DIALOG_SOURCE_COLLECTION_NAME;
    public static String ACCESS_PATH_COMPARE_DIALOG_SOURCE_COLLECTION_NAME_TOOLTIP;
    public static String ACCESS_PATH_COMPARE_DIALOG_SOURCE_COLUMN;
    public static String ACCESS_PATH_COMPARE_DIALOG_SQLID;
    public static String ACCESS_PATH_COMPARE_DIALOG_SQLID_TOOLTIP;
    public static String ACCESS_PATH_COMPARE_DIALOG_TARGET_COLLECTION_NAME;
    public static String ACCESS_PATH_COMPARE_DIALOG_TARGET_COLLECTION_NAME_TOOLTIP;
    public static String ACCESS_PATH_COMPARE_DIALOG_TARGET_COLUMN;
    public static String ACCESS_PATH_COMPARE_DIALOG_TITLE;
    public static String ACCESS_PATH_COMPARE_DIALOG_VERSION_GROUP;
    public static String ACCESS_PGROUP_ID;
    public static String ACCUM_LOGICAL_IO;
    /**
     * ACTION_MESSAGE_ keys cover several dialogs. Each title and message is its own entry, for
     * example ACTION_MESSAGE_RENAME_TITLE and ACTION_MESSAGE_RENAME_MESSAGE.
     */
    public static String ACTION_MESSAGE_ACCESS_PLAN_COMPARE;
    public static String ACTION_MESSAGE_ACCESS_PLAN_COMPARE_JOB;
    public static String ACTION_MESSAGE_DATABASE_NOT_SUPPORT;
    public static String ACTION_MESSAGE_RENAME_MESSAGE;
    public static String ACTION_MESSAGE_RENAME_NEWNAME;
    public static String ACTION_MESSAGE_RENAME_TITLE;
    public static String ACTION_MESSAGE_STATEMENT_GROUP_NAME;
    public static String ACTION_MESSAGE_STATEMENT_GROUP_TITLE;
    public static String ACTION_MESSAGE_TUTORIAL_RESTRICTION_MESSAGE;
    public static String ACTION_MESSAGE_TUTORIAL_RESTRICTION_TITLE;
    public static String ACTION_MESSAGE_TUTORIAL_RESTRICTION_WITH_ADVICE;
    public static String ACTION_MESSAGE_VERSION_NAME;
    public static String ACTION_MESSAGE_VERSION_TITLE;
    public static String ACTION_MESSAGE_WORKLOAD_GROUP_NAME;
    public static String ACTION_MESSAGE_WORKLOAD_GROUP_TITLE;
    /**
     * ADMIN_INFO_SQL_REQUIRED_WARNING uses ADMIN_, while ADM_INFO_SQL_SCHEMA_LABEL two lines below
     * uses ADM_. They are different prefixes.
     */
    public static String ADMIN_INFO_SQL_REQUIRED_WARNING;
    public static String ADMIN_SCHEDULER_AUTH_INFO;
    public static String ADM_INFO_SQL_SCHEMA_LABEL;
    public static String ADM_INFO_SQL_SCHEMA_NAME;
    /**
     * These ADVANCE_PAGE_ keys complement the ADVANCE_PAGE_ group at the top of the class. The two
     * sets must not share a name.
     */
    public static String ADVANCE_PAGE_EXPLAIN_CONSOLIDATE;
    public static String ADVANCE_PAGE_EXPLAIN_CONSOLIDATE_DESC;
    public static String ADVANCE_PAGE_EXPLAIN_CONSOLIDATE_TOOLTIP;
    public static String ADVANCE_PAGE_EXPLAIN_KEEP;
    public static String ADVANCE_PAGE_EXPLAIN_KEEP_DESC;
    public static String ADVANCE_PAGE_EXPLAIN_KEEP_TOOLTIP;
    public static String ADVANCE_PAGE_EXPLAIN_NONE;
    public static String ADVANCE_PAGE_EXPLAIN_NONE_DESC;
    public static String ADVANCE_PAGE_EXPLAIN_REPLACE;
    public static String ADVANCE_PAGE_EXPLAIN_REPLACE_DESC;
    public static String ADVANCE_PAGE_EXPLAIN_REPLACE_TOOLTIP;
    public static String ADVANCE_PAGE_KEEP_OLD;
    public static String ADVANCE_PAGE_RUNTIME_DESC;
    public static String ADVANCE_PAGE_SNAP_CACHE_TIME;
    public static String ADVANCE_PAGE_START_TIME;
    public static String ADVANCE_PAGE_STOP_TIME;
    public static String ADVANCE_PAGE_TURNOFF_TRACE;
    public static String ADVANCE_PAGE_TURNON_TRACE;
    public static String ADVISORS_OPTIONS_DIALOG_TITLE;
    /**
     * ADVISOR_TAB_APA, _IA, _QA and _SA are four keys, separate from WLADVTAB_IA, WLADVTAB_QA and
     * WLADVTAB_SA.
     */
    public static String ADVISOR_TAB_APA;
    public static String ADVISOR_TAB_IA;
    public static String ADVISOR_TAB_QA;
    public static String ADVISOR_TAB_SA;
    /**
     * The digits in 2AFTER and 3AFTER, and the trailing MESSAGE1, MESSAGE2 and MESSAGE3, are plain
     * parts of the key names.
     */
    public static String ADVISOR_TAB_TUTORIAL_CHECK_2AFTER_INDEX_ADVISOR_MESSAGE1;
    public static String ADVISOR_TAB_TUTORIAL_CHECK_2AFTER_INDEX_ADVISOR_MESSAGE2;
    public static String ADVISOR_TAB_TUTORIAL_CHECK_3AFTER_INDEX_ADVISOR_MESSAGE1;
    public static String ADVISOR_TAB_TUTORIAL_CHECK_IA_RECOMMENDATION_MESSAGE;
    public static String ADVISOR_TAB_TUTORIAL_LEARN_MORE_MESSAGE;
    public static String ADVISOR_TAB_TUTORIAL_OPEN_ANALYSIS_RESULT_MESSAGE1;
    public static String ADVISOR_TAB_TUTORIAL_OPEN_ANALYSIS_RESULT_MESSAGE2;
    public static String ADVISOR_TAB_TUTORIAL_OPEN_ANALYSIS_RESULT_MESSAGE3;
    public static String ADVISOR_TAB_TUTORIAL_OPEN_REWRITTEN_QUERY_MESSAGE1;
    public static String ADVISOR_TAB_TUTORIAL_OPEN_REWRITTEN_QUERY_MESSAGE2;
    public static String ADVISOR_TAB_TUTORIAL_PROJECT_MESSAGE;
    /**
     * ADVTAB_ keys are distinct from ADVISOR_TAB_ and WLADVTAB_ keys despite the similar wording.
     */
    public static String ADVTAB_DETAILS_NO_SELECTED;
    public static String ADVTAB_DETAILS_TOOLTIP;
    public static String ADVTAB_RUN_TOOLTIP;
    /**
     * The ANNOTATION_ACTION_ keys and the QUERY_ANNOTATION_ACTION_ keys further down end the same
     * way but are separate entries.
     */
    public static String ANNOTATION_ACTION_CLEAR_HIGHLIGHTS;
    public static String ANNOTATION_ACTION_COLLAPSE_ALL;
    public static String ANNOTATION_ACTION_CUSTOMIZE;
    public static String ANNOTATION_ACTION_EXPAND_ALL;
    public static String ANNOTATION_AFTER_PARSE;
    /**
     * The ANNOTATION_MESSAGE_ keys each map to a single text.
     */
    public static String ANNOTATION_MESSAGE_EVALUATE_STAGE;
    public static String ANNOTATION_MESSAGE_FILTER_FACTOR;
    public static String ANNOTATION_MESSAGE_LOCAL_JOIN;
    public static String ANNOTATION_MESSAGE_OPERATOR_TYPE;
    public static String ANNOTATION_MESSAGE_QUALIFIED_ROWS;
    public static String ANNOTATION_MESSAGE_TABLE_REF;
    /**
     * These ANNOTATION_TAB_ keys add to the ANNOTATION_TAB_ group near the top. The two groups
     * must not declare the same name.
     */
    public static String ANNOTATION_TAB_ADDITIONAL_INFO;
    public static String ANNOTATION_TAB_COLLAPSEALL_LABEL;
    public static String ANNOTATION_TAB_COLLAPSEALL_TOOLTIP;
    public static String ANNOTATION_TAB_COMMENT_COLUMN;
    public static String ANNOTATION_TAB_COPY_QUERY_LABEL;
    public static String ANNOTATION_TAB_COPY_QUERY_TOOLTIP;
    public static String ANNOTATION_TAB_EXPANDALL_LABEL;
    public static String ANNOTATION_TAB_EXPANDALL_TOOLTIP;
    public static String ANNOTATION_TAB_QUERYLINE_COLUMN;
    public static String ANNOTATION_TAB_RESET_LABEL;
    public static String ANNOTATION_TAB_RESET_TOOLTIP;
    public static String ANNOTATION_TAB_STATISTICS_COLUMN;
    /**
     * APADETAILSTAB_ and QADETAILSTAB_ section titles share endings but are separate keys.
     */
    public static String APADETAILSTAB_EXAMPLES_SECTION_TITLE;
    public static String APADETAILSTAB_PROBLEM_SECTION_TITLE;
    public static String APADETAILSTAB_RECO_SECTION_TITLE;
    public static String APADETAILSTAB_RELATED_SECTION_TITLE;
    public static String APATAB_DETAIL_MESSAGE;
    public static String APATAB_PLANTABLE_DESC;
    public static String APATAB_PLANTABLE_TITLE;
    public static String APATAB_RECOMMENDATION_TITLE;
    public static String APATAB_RULE_LINK;
    /**
     * SERVERITY is the spelling of this key, as in the field.
     */
    public static String APATAB_WARNINGLIST_COLUMN_SERVERITY;
    public static String APE_DIALOG_TITLE_APE;
    /**
     * CACULATE is spelled as in the field. The APG_COMPARE_ keys each resolve independently.
     */
    public static String APG_COMPARE_CACULATE_MSG;
    public static String APG_COMPARE_CLEAR_ALL_HIGHLIGHTS;
    public static String APG_COMPARE_CLEAR_HIGHLIGHTS;
    public static String APG_COMPARE_COLLAPSE_ALL;
    public static String APG_COMPARE_CREATE_APG_MESSAGE;
    public static String APG_COMPARE_DIALOG_IDENTICAL_MESSAGE;
    public static String APG_COMPARE_DIALOG_RESULT_TITLE;
    public static String APG_COMPARE_EXPAND_ALL;
    public static String APG_COMPARE_GENERATING_TREE_MSG;
    public static String APG_COMPARE_HIGHLIGHT_ALL_DIFFERENTS;
    public static String APG_COMPARE_HIGHLIGHT_MSG;
    public static String APG_COMPARE_LOADING_MSG;
    public static String APG_COMPARE_LOADING_VERSION_MSG;
    public static String APG_COMPARE_REPAINT_HIGHLIGHTS;
    public static String APG_COMPARE_RUNNING_MSG;
    public static String APG_COMPARE_SECTION_TEXT;
    public static String APG_COMPARE_ZOOM_IN;
    public static String APG_COMPARE_ZOOM_OUT;
    /**
     * APPLNAME is a standalone key.
     */
    public static String APPLNAME;
    /**
     * AVG_STAT_CPU and AVG_STAT_ELAP sit here in alphabetical order, while the other AVG_STAT_
     * keys are in the group above. None of these names is declared twice.
     */
    public static String AVG_STAT_CPU;
    public static String AVG_STAT_ELAP;
    /**
     * BINDTIME and BIND_TIME, two lines below each other, are separate keys that differ by an
     * underscore.
     */
    public static String BINDTIME;
    /**
     * The BIND_ keys use short endings such as CDATA, CHOLD and DYNRL, kept exactly as written.
     */
    public static String BIND_CDATA;
    public static String BIND_CHOLD;
    public static String BIND_DEGRE;
    public static String BIND_DYNRL;
    public static String BIND_ISO;
    public static String BIND_QUALIFIER;
    public static String BIND_SQLRL;
    public static String BIND_TIME;
    public static String CACHED_TS;
    public static String CALL_TYPE;
    /**
     * CANCEL_TASK_CONFIRMATION is separate from PROGRESS_CANCEL_TASK and WORKLOAD_TASKTAB_CANCEL.
     */
    public static String CANCEL_TASK_CONFIRMATION;
    /**
     * The CAPTURE_INPUT_TEXT_ keys are separate from CAPTURE_SQL_TEXT_DESC and
     * CAPTURE_SQL_TEXT_CLEAR.
     */
    public static String CAPTURE_INPUT_TEXT_ENTER_SQL;
    public static String CAPTURE_INPUT_TEXT_VIEW_TOP_MSG;
    public static String CAPTURE_INPUT_TEXT_WARNING_MULTIPLE_SQLS;
    public static String CAPTURE_OUTPUT_ACTIONS_EXPORT;
    /**
     * _TOOLTIP2 and _TOOLTIP_SEPARATE_SQL are two keys. There is no field named
     * CAPTURE_OUTPUT_ACTIONS_EXPORT_TOOLTIP without a suffix.
     */
    public static String CAPTURE_OUTPUT_ACTIONS_EXPORT_TOOLTIP2;
    public static String CAPTURE_OUTPUT_ACTIONS_EXPORT_TOOLTIP_SEPARATE_SQL;
    public static String CAPTURE_PAGE_START_IMMEDIATELY;
    /**
     * CAPTURE_SQL_CLEAR is separate from CAPTURE_SQL_TEXT_CLEAR in the CAPTURE_SQL_ group above.
     */
    public static String CAPTURE_SQL_CLEAR;
    /**
     * The CAPTURE_SQL_EVENT_MON_ keys, including the two validation messages, are read one by one.
     */
    public static String CAPTURE_SQL_EVENT_MON_ACTTYPE_VALIDATION_MSG;
    public static String CAPTURE_SQL_EVENT_MON_DESC;
    public static String CAPTURE_SQL_EVENT_MON_INFOR_DESC;
    public static String CAPTURE_SQL_EVENT_MON_INFOR_SECTION;
    public static String CAPTURE_SQL_EVENT_MON_NAME;
    public static String CAPTURE_SQL_EVENT_MON_OWNER;
    public static String CAPTURE_SQL_EVENT_MON_SELECT_MON_TYPE;
    public static String CAPTURE_SQL_EVENT_MON_STMTTYPE_VALIDATION_MSG;
    /**
     * CAPTURE_SQL_EXPORTED_WORKLOAD_VIEW_OUTPUT_TABLE_ keys and _RUN_BUTTON and _TOP_MSG add to
     * the CAPTURE_SQL_EXPORTED_WORKLOAD_VIEW_ group above without sharing a name.
     */
    public static String CAPTURE_SQL_EXPORTED_WORKLOAD_VIEW_OUTPUT_TABLE_COLUMN_EXEC_COUNT;
    public static String CAPTURE_SQL_EXPORTED_WORKLOAD_VIEW_OUTPUT_TABLE_COLUMN_NO;
    public static String CAPTURE_SQL_EXPORTED_WORKLOAD_VIEW_OUTPUT_TABLE_COLUMN_SOURCE;
    public static String CAPTURE_SQL_EXPORTED_WORKLOAD_VIEW_OUTPUT_TABLE_COLUMN_STATEMENT_TEXT;
    public static String CAPTURE_SQL_EXPORTED_WORKLOAD_VIEW_RUN_BUTTON;
    public static String CAPTURE_SQL_EXPORTED_WORKLOAD_VIEW_TOP_MSG;
    /**
     * CAPTURE_SQL_FILE_ keys and CAPTURE_SQL_FILE_VIEW_ keys are parallel but distinct. For
     * example, CAPTURE_SQL_FILE_CHARACTER_SET and CAPTURE_SQL_FILE_VIEW_CHARACTER_SET are two
     * entries.
     */
    public static String CAPTURE_SQL_FILE;
    public static String CAPTURE_SQL_FILE_BROWSE;
    public static String CAPTURE_SQL_FILE_CHANGE;
    public static String CAPTURE_SQL_FILE_CHARACTER_SET;
    public static String CAPTURE_SQL_FILE_LABEL_STEP1;
    public static String CAPTURE_SQL_FILE_LABEL_STEP2;
    public static String CAPTURE_SQL_FILE_VIEW_BROWSE_AND_SELECT_FILE;
    public static String CAPTURE_SQL_FILE_VIEW_BROWSE_BUTTON;
    public static String CAPTURE_SQL_FILE_VIEW_CHARACTER_SET;
    public static String CAPTURE_SQL_FILE_VIEW_FILE_PATH;
    public static String CAPTURE_SQL_FILE_VIEW_OPEN_SQL_SOURCE_FILE;
    public static String CAPTURE_SQL_FILE_VIEW_RUN_BUTTON;
    public static String CAPTURE_SQL_FILE_VIEW_SEPARATING_CHAR_LABEL;
    public static String CAPTURE_SQL_FILE_VIEW_TOP_MSG;
    /**
     * The CAPTURE_SQL_FILTER_ action keys are separate from the CAPTURE_SQL_FILTER_WIDGET_ keys
     * that follow.
     */
    public static String CAPTURE_SQL_FILTER_DELETE;
    public static String CAPTURE_SQL_FILTER_EDIT;
    public static String CAPTURE_SQL_FILTER_NAME;
    public static String CAPTURE_SQL_FILTER_NEW;
    public static String CAPTURE_SQL_FILTER_REFRESH;
    public static String CAPTURE_SQL_FILTER_SAVE;
    public static String CAPTURE_SQL_FILTER_SAVEAS;
    public static String CAPTURE_SQL_FILTER_SEARCH;
    public static String CAPTURE_SQL_FILTER_WIDGET_ADD_FILTER_LABEL;
    public static String CAPTURE_SQL_FILTER_WIDGET_CAPTURE_BUTTON_TEXT;
    public static String CAPTURE_SQL_FILTER_WIDGET_CONFIRM_DELETE_DIALOG_TITLE;
    public static String CAPTURE_SQL_FILTER_WIDGET_CONFIRM_DELETE_MESSAGE;
    public static String CAPTURE_SQL_FILTER_WIDGET_EDIT_FILTER_LABEL;
    /**
     * NALE is the spelling in this key. CAPTURE_SQL_FILTER_NAME two groups up is a different
     * entry.
     */
    public static String CAPTURE_SQL_FILTER_WIDGET_FILTER_NALE_LABEL;
    /**
     * The four FILTER_SECTION_STEP_ keys are looked up independently.
     */
    public static String CAPTURE_SQL_FILTER_WIDGET_FILTER_SECTION_STEP_CAPTURE;
    public static String CAPTURE_SQL_FILTER_WIDGET_FILTER_SECTION_STEP_FILTER;
    public static String CAPTURE_SQL_FILTER_WIDGET_FILTER_SECTION_STEP_SCHEDULE;
    public static String CAPTURE_SQL_FILTER_WIDGET_FILTER_SECTION_STEP_TRACE;
    public static String CAPTURE_SQL_FILTER_WIDGET_FILTER_SECTION_TITLE;
    public static String CAPTURE_SQL_FILTER_WIDGET_INVALID_FILTER_NAME_MSG;
    public static String CAPTURE_SQL_FILTER_WIDGET_NEW_FILTER_LABEL;
    public static String CAPTURE_SQL_FILTER_WIDGET_NO_FILTER_DEFINED_MESSAGE;
    public static String CAPTURE_SQL_FILTER_WIDGET_REMOVE_FILTER_LABEL;
    public static String CAPTURE_SQL_FILTER_WIDGET_RUN_LABEL;
    public static String CAPTURE_SQL_FILTER_WIDGET_SAVE_FILTER_AS_LABEL;
    public static String CAPTURE_SQL_FILTER_WIDGET_SCHEDULE_LABEL;
    /**
     * CAPTURE_SQL_FORM_TITLE is separate from CAPTURE_SQL_SECTION_TITLE_ keys in the early
     * CAPTURE_SQL_ group.
     */
    public static String CAPTURE_SQL_FORM_TITLE;
    public static String CAPTURE_SQL_IQE_VIEW_HINT_MSG;
    public static String CAPTURE_SQL_IQE_VIEW_TOP_MSG;
    /**
     * CAPTURE_SQL_JOB_GET_TRACE_INFORMATION is a standalone key.
     */
    public static String CAPTURE_SQL_JOB_GET_TRACE_INFORMATION;
    public static String CAPTURE_SQL_LABEL_SELECT_CONNECTION_PROFILE;
    public static String CAPTURE_SQL_LOAD_PROGRESS_MESSAGE;
    public static String CAPTURE_SQL_LOAD_XML_PROGRESS_MESSAGE;
    /**
     * The CAPTURE_SQL_LUW_ keys include two validation messages that resolve separately from
     * CAPTURE_SQL_LUW_PACKAGE_CACHE_MSG.
     */
    public static String CAPTURE_SQL_LUW_EXPLAIN_TABLES_DESC;
    public static String CAPTURE_SQL_LUW_PACKAGE_CACHE_MSG;
    public static String CAPTURE_SQL_LUW_PACKAGE_CACHE_SECTYPE_VALIDATION_MSG;
    public static String CAPTURE_SQL_LUW_PACKAGE_CACHE_STR_VALIDATION_MSG;
    public static String CAPTURE_SQL_LUW_PACKAGE_VIEW_TOP_MESSAGE;
    /**
     * The CAPTURE_SQL_OPM_INTG_PROFILE_ keys hold label texts only, such as
     * CAPTURE_SQL_OPM_INTG_PROFILE_USER_NAME. This class stores no values entered by users.
     */
    public static String CAPTURE_SQL_OPM_INTG_PROFILE_ADD;
    public static String CAPTURE_SQL_OPM_INTG_PROFILE_CON_DESC;
    public static String CAPTURE_SQL_OPM_INTG_PROFILE_CON_NAME;
    public static String CAPTURE_SQL_OPM_INTG_PROFILE_DB_NAME;
    public static String CAPTURE_SQL_OPM_INTG_PROFILE_DEL;
    public static String CAPTURE_SQL_OPM_INTG_PROFILE_DETAIL;
    public static String CAPTURE_SQL_OPM_INTG_PROFILE_DIALOG_DESC;
    public static String CAPTURE_SQL_OPM_INTG_PROFILE_EMPTY_NAME;
    public static String CAPTURE_SQL_OPM_INTG_PROFILE_EXTEND_INSIGHT;
    public static String CAPTURE_SQL_OPM_INTG_PROFILE_EXTEND_INSIGHT_PORT;
    public static String CAPTURE_SQL_OPM_INTG_PROFILE_GROUP;
    public static String CAPTURE_SQL_OPM_INTG_PROFILE_NAME;
    public static String CAPTURE_SQL_OPM_INTG_PROFILE_NEW;
    public static String CAPTURE_SQL_OPM_INTG_PROFILE_OPM_HOST;
    public static String CAPTURE_SQL_OPM_INTG_PROFILE_TITLE;
    public static String CAPTURE_SQL_OPM_INTG_PROFILE_URL;
    public static String CAPTURE_SQL_OPM_INTG_PROFILE_USER_NAME;
    /**
     * VENDER is the spelling of this key. VENDOR in the alphabetical block is a different entry.
     */
    public static String CAPTURE_SQL_OPM_INTG_PROFILE_VENDER;
    public static String CAPTURE_SQL_OPM_INTG_PROFILE_VERSION;
    public static String CAPTURE_SQL_OPM_MSG;
    public static String CAPTURE_SQL_OPM_REPOSITORY_INFO_LIST_LABEL;
    public static String CAPTURE_SQL_OPM_REPOSITORY_INFO_NEW_REPOSITORY_LABEL;
    public static String CAPTURE_SQL_OPM_REPOSITORY_INFO_NEW_REPOSITORY_TOOLTIP;
    public static String CAPTURE_SQL_OPM_REPOSITORY_INFO_SECTION_DESC;
    public static String CAPTURE_SQL_OPM_REPOSITORY_INFO_SECTION_TITLE;
    /**
     * The seven TIMEFRAME_COMBO_LABEL_ keys are separate entries. Their endings, from 15MINS to
     * 1MONTH, are key text and are not parsed as durations by the loader.
     */
    public static String CAPTURE_SQL_OPM_REPOSITORY_INFO_TIMEFRAME_COMBO_LABEL_15MINS;
    public static String CAPTURE_SQL_OPM_REPOSITORY_INFO_TIMEFRAME_COMBO_LABEL_1DAY;
    public static String CAPTURE_SQL_OPM_REPOSITORY_INFO_TIMEFRAME_COMBO_LABEL_1HOUR;
    public static String CAPTURE_SQL_OPM_REPOSITORY_INFO_TIMEFRAME_COMBO_LABEL_1MONTH;
    public static String CAPTURE_SQL_OPM_REPOSITORY_INFO_TIMEFRAME_COMBO_LABEL_1WEEK;
    public static String CAPTURE_SQL_OPM_REPOSITORY_INFO_TIMEFRAME_COMBO_LABEL_30MINS;
    public static String CAPTURE_SQL_OPM_REPOSITORY_INFO_TIMEFRAME_COMBO_LABEL_6HOURS;
    public static String CAPTURE_SQL_OPM_REPOSITORY_INFO_TIMEFRAME_LABEL_CHOOSE;
    public static String CAPTURE_SQL_OPM_REPOSITORY_INFO_TIMEFRAME_LABEL_LATESTDATA;
    public static String CAPTURE_SQL_PACKAGE_PLAN_VIEW_TOP_MSG;
    /**
     * CAPTURE_SQL_PERIOD is separate from CAPTURE_SQL_OUTPUT_TABLE_PERIOD.
     */
    public static String CAPTURE_SQL_PERIOD;
    public static String CAPTURE_SQL_PLAN_TABLE_VIEW_TOP_MSG;
    public static String CAPTURE_SQL_QMF_HPO_VIEW_TOP_MSG;
    public static String CAPTURE_SQL_QMF_VIEW_TOP_MSG;
    public static String CAPTURE_SQL_QUERY;
    /**
     * The _4QT_ and _4QWT_ forms are two keys that differ by one letter.
     */
    public static String CAPTURE_SQL_QUERY_MONITOR_TOP_4QT_MSG;
    public static String CAPTURE_SQL_QUERY_MONITOR_TOP_4QWT_MSG;
    public static String CAPTURE_SQL_ROW_NUMBER;
    public static String CAPTURE_SQL_SHOW_FORMATTED_SQL_DIALOG_TITLE;
    public static String CAPTURE_SQL_SOURCE;
    public static String CAPTURE_SQL_SOURCE_TYPE;
    public static String CAPTURE_SQL_SQL_CATEGORY_SELECT_CONN_TITLE_MSG;
    public static String CAPTURE_SQL_SQL_CATEGORY_VIEW_TOP_MSG;
    public static String CAPTURE_SQL_SQL_PROCEDURE_TOP_MSG;
    /**
     * The CAPTURE_SQL_STATEMENT_CACHE_VIEW_ keys end in _MESSAGE, while most TOP texts here end in
     * _MSG. Each must match its own ending.
     */
    public static String CAPTURE_SQL_STATEMENT_CACHE_VIEW_SINGLE_TOP_MESSAGE;
    public static String CAPTURE_SQL_STATEMENT_CACHE_VIEW_WORKLOAD_TOP_MESSAGE;
    public static String CAPTURE_SQL_STATEMENT_TABLE_VIEW_TOP_MSG;
    public static String CAPTURE_SQL_TO_TUNE;
    public static String CAPTURE_SQL_WARNING;
    public static String CAPTURE_SQL_WARN_MESSAGE_NOT_SUPPORT_STMT_CACHE;
    /**
     * CAPTURE_WORKLOAD_ENV_HAS_MORE_THAN_ONE_WORKLOAD_SELECTED is separate from the
     * MULTI_WORKLOAD_SELECTED_ keys.
     */
    public static String CAPTURE_WORKLOAD_ENV_HAS_MORE_THAN_ONE_WORKLOAD_SELECTED;
    public static String CAPTURE_WORKLOAD_WIZARD_FILTER_DESC_ANOTHERWORKLOAD;
    public static String CAPTURE_WORKLOAD_WIZARD_FILTER_DESC_CATEGORY;
    public static String CAPTURE_WORKLOAD_WIZARD_FILTER_DESC_FILE;
    public static String CAPTURE_WORKLOAD_WIZARD_FILTER_TITLE_ANOTHERWORKLOAD;
    public static String CAPTURE_WORKLOAD_WIZARD_FILTER_TITLE_CATEGORY;
    public static String CAPTURE_WORKLOAD_WIZARD_FILTER_TITLE_FILE;
    /**
     * CATALOG_FILTER_PAGE_DESC and CATALOG_FILTER_PAGE_DESC_NOLIMIT follow the same split as the
     * QM_ and APPLSRC_ filter pages.
     */
    public static String CATALOG_FILTER_PAGE_ACCESS_PLAN_GROUP;
    public static String CATALOG_FILTER_PAGE_ALL_ACCESS_PLAN;
    public static String CATALOG_FILTER_PAGE_CLEAR_ACCESS_PLAN;
    public static String CATALOG_FILTER_PAGE_DESC;
    public static String CATALOG_FILTER_PAGE_DESC_NOLIMIT;
    public static String CATALOG_FILTER_PAGE_ENABLE_ACCESS_PLAN;
    public static String CATALOG_FILTER_PAGE_ENABLE_ACCESS_PLAN_TOOLTIP;
    public static String CATALOG_FILTER_PAGE_ESTIMATE_COST;
    public static String CATALOG_FILTER_PAGE_FILTER_BY_PACKAGE;
    public static String CATALOG_FILTER_PAGE_FILTER_BY_PLAN;
    public static String CATALOG_FILTER_PAGE_STEP_ACCESS_PATH;
    public static String CATALOG_FILTER_PAGE_STEP_COST_OBJECT;
    public static String CATALOG_FILTER_PAGE_STEP_PACKAGE;
    public static String CATALOG_FILTER_PAGE_STEP_PLAN;
    public static String CATALOG_FILTER_PAGE_TITLE;
    public static String CATALOG_FILTER_PAGE_WELCOME;
    /**
     * CATEGORY_UPDATESQL_LABEL and CATEGORY_UPDATE_SQL differ in underscores and suffix and are
     * separate keys.
     */
    public static String CATEGORY_ADD_CATEGORY;
    public static String CATEGORY_ADD_SQL;
    public static String CATEGORY_COPY_SQL;
    public static String CATEGORY_DELETE;
    public static String CATEGORY_RENAME_CATEGORY;
    public static String CATEGORY_UPDATESQL_LABEL;
    public static String CATEGORY_UPDATE_SQL;
    public static String CHANGE_CONNECTION_CANNOT_CONTINUE;
    /**
     * CHANGE_TIME_BUTTON and its tooltip are separate from the *_TIME_BUTTON keys of individual
     * dialogs.
     */
    public static String CHANGE_TIME_BUTTON;
    public static String CHANGE_TIME_BUTTON_TOOLTIP;
    /**
     * COLLID is a separate key from APPLSRC_COLLID, WIA_TAB_COL_COLLID and
     * WORKLOAD_STMTTAB_TABLE_COLLID.
     */
    public static String COLLID;
    public static String COLUMN_FN_EVAL;
    /**
     * COMPARE_APG_ keys are distinct from the APG_COMPARE_ keys above, with the same words in
     * swapped order. For example, COMPARE_APG_EXPAND_ALL and APG_COMPARE_EXPAND_ALL are two
     * entries.
     */
    public static String COMPARE_APG_BUTTON_MSG;
    public static String COMPARE_APG_COLLAPSE_ALL;
    public static String COMPARE_APG_CURRENT_INTERNAL_PROJECT;
    public static String COMPARE_APG_ERROR_MSG;
    public static String COMPARE_APG_EXPAND_ALL;
    public static String COMPARE_APG_GRAPH_COMP;
    public static String COMPARE_APG_LEFT_TREE;
    public static String COMPARE_APG_PLAN_COMP;
    public static String COMPARE_APG_RESULT_MENU;
    public static String COMPARE_APG_RESULT_SUBMENU;
    public static String COMPARE_APG_RESULT_TITLE;
    public static String COMPARE_APG_RESULT_VIEW_TOP_MSG;
    public static String COMPARE_APG_RIGHT_TREE;
    public static String COMPARE_APG_VIEW_TOP_MSG;
    /**
     * COMPARE_QUERY_TEXT_BOTH_ERROR_FRONT_MSG and _END_MSG are two fragments stored under two
     * keys. This class does not join them.
     */
    public static String COMPARE_QUERY_TEXT_BOTH_ERROR_END_MSG;
    public static String COMPARE_QUERY_TEXT_BOTH_ERROR_FRONT_MSG;
    public static String COMPARE_QUERY_TEXT_ERROR_MSG;
    public static String COMPARE_QUERY_TEXT_RESULT_DIALOG_IDENTICAL_MESSAGE;
    public static String COMPARE_QUERY_TEXT_RESULT_SUBMENU;
    public static String COMPARE_QUERY_TEXT_VIEW_TOP_MSG;
    /**
     * The CONFIGURE_GROUP_DIALOG_ keys resolve independently. That includes
     * CONFIGURE_GROUP_DIALOG_GROUP_EXIST_WARNING and CONFIGURE_GROUP_DIALOG_EXIST_GROUP.
     */
    public static String CONFIGURE_GROUP_DIALOG_ADD_MEMBER;
    public static String CONFIGURE_GROUP_DIALOG_ADD_MEMBER_TOOLTIP;
    public static String CONFIGURE_GROUP_DIALOG_DESC;
    public static String CONFIGURE_GROUP_DIALOG_EXIST_GROUP;
    public static String CONFIGURE_GROUP_DIALOG_GROUP_ALIAS;
    public static String CONFIGURE_GROUP_DIALOG_GROUP_ALIAS_TOOLTIP;
    public static String CONFIGURE_GROUP_DIALOG_GROUP_EXIST_WARNING;
    public static String CONFIGURE_GROUP_DIALOG_GROUP_NAME;
    public static String CONFIGURE_GROUP_DIALOG_GROUP_NAME_TOOLTIP;
    public static String CONFIGURE_GROUP_DIALOG_NEW_GROUP;
    public static String CONFIGURE_GROUP_DIALOG_REMOVE_GROUP;
    public static String CONFIGURE_GROUP_DIALOG_REMOVE_GROUP_TOOLTIP;
    public static String CONFIGURE_GROUP_DIALOG_REMOVE_MEMBER;
    public static String CONFIGURE_GROUP_DIALOG_REMOVE_MEMBER_TOOLTIP;
    public static String CONFIGURE_GROUP_DIALOG_TABLE_MEMBER_NAME;
    public static String CONFIGURE_GROUP_DIALOG_TITLE;
    /**
     * CONFIRMATION_DIALOG_TITLE and CONFIRM_DIALOG_TITLE are two keys, alongside
     * DIALOG_TITILE_CONFIRM and DIALOG_COMFIRM elsewhere.
     */
    public static String CONFIRMATION_DIALOG_TITLE;
    public static String CONFIRM_CANCEL_ADVISOR;
    public static String CONFIRM_DIALOG_TITLE;
    /**
     * CONFIRM_WAIT, CONFIRM_RUNNING_TASK_WAIT_OR_CANCEL and CONFIRM_RUNNING_TASK_NO_PRIVILEGE are
     * filled independently.
     */
    public static String CONFIRM_WAIT;
    public static String CONFIRM_RUNNING_TASK_WAIT_OR_CANCEL;
    public static String CONFIRM_RUNNING_TASK_NO_PRIVILEGE;
    /**
     * The CONNECTIONPROVIDER4WCC_ keys use a digit within the prefix, kept exactly as written.
     */
    public static String CONNECTIONPROVIDER4WCC_MONITORNOTSUPPORT;
    public static String CONNECTIONPROVIDER4WCC_NONE_LICENSED_FEATURE;
    public static String CONNECTIONPROVIDER4WCC_WARNING;
    public static String CONNECTION_INFO_NOT_AVAILABLE;
    /**
     * CONNECTION_INPUT_PASSWORD_TEXT and CONNECTION_INPUT_SAVE_PASSWORD_TEXT hold label texts from
     * the bundle. This class holds no credentials.
     */
    public static String CONNECTION_INPUT_CONNECTION_PROPERTIES_TEXT;
    public static String CONNECTION_INPUT_CONNECT_TO_TEXT;
    public static String CONNECTION_INPUT_DIALOG_TITLE_TEXT;
    public static String CONNECTION_INPUT_PASSWORD_TEXT;
    public static String CONNECTION_INPUT_SAVE_PASSWORD_TEXT;
    public static String CONNECTION_INPUT_USERNAME_TEXT;
    public static String CONNECTION_STATUS_WIDGET_DATABASE_CONNECTION;
    public static String CONNECTION_STATUS_WIDGET_NO_DB_CONNECTION;
    /**
     * The CONNECTION_THREAD_ keys resolve independently of the CONNECTION_INPUT_ and
     * CONNECTION_STATUS_WIDGET_ keys.
     */
    public static String CONNECTION_THREAD_CONNECTION_FAILED;
    public static String CONNECTION_THREAD_CONNECT_TO_DB;
    public static String CONNECTION_THREAD_ERROR;
    public static String CONNECTION_THREAD_RETRIEVE_SERVER_ACTIVATION_JOB_TEXT;
    /**
     * CONNECT_PAGE_PASSWORD and CONNECT_PAGE_USERID are label keys like the others, separate from
     * the CONNECTION_INPUT_ labels.
     */
    public static String CONNECT_PAGE_PASSWORD;
    public static String CONNECT_PAGE_USERID;
    public static String CONN_UTIL_NO_CONNECTION_BOUND;
    /**
     * CONTENTTAB4LUW_ and CONTEXTTAB4LUW_ differ by one letter.
     * CONTEXTTAB4LUW_EXPLAIN_OPTION_LABEL belongs to the second family.
     */
    public static String CONTENTTAB4LUW_CURRENT_PATH;
    public static String CONTENTTAB4LUW_GROUP_STATIST_LABEL;
    public static String CONTENTTAB4LUW_ISOLATION;
    public static String CONTENTTAB4LUW_ISOLATION_LEVEL_LABEL;
    /**
     * The four CONTENTTAB4LUW_ISOLATION_VALUE_ keys end in CS, RR, RS and UR, each read as a
     * separate key.
     */
    public static String CONTENTTAB4LUW_ISOLATION_VALUE_CS;
    public static String CONTENTTAB4LUW_ISOLATION_VALUE_RR;
    public static String CONTENTTAB4LUW_ISOLATION_VALUE_RS;
    public static String CONTENTTAB4LUW_ISOLATION_VALUE_UR;
    public static String CONTENTTAB4LUW_MAINTD_TAB_TYPES;
    /**
     * The five CONTENTTAB4LUW_MAINTD_TAB_TYPES_VALUE_ keys give one text per value.
     */
    public static String CONTENTTAB4LUW_MAINTD_TAB_TYPES_VALUE_ALL;
    public static String CONTENTTAB4LUW_MAINTD_TAB_TYPES_VALUE_FEDERATED_TOOL;
    public static String CONTENTTAB4LUW_MAINTD_TAB_TYPES_VALUE_NONE;
    public static String CONTENTTAB4LUW_MAINTD_TAB_TYPES_VALUE_SYSTEM;
    public static String CONTENTTAB4LUW_MAINTD_TAB_TYPES_VALUE_USER;
    public static String CONTENTTAB4LUW_OPTIMIZATION;
    public static String CONTENTTAB4LUW_OPTIMIZATION_PROFILE_LABEL;
    public static String CONTENTTAB4LUW_QUERY_OPTIMIZATION_LABEL;
    public static String CONTENTTAB4LUW_SCHEMA_LABEL;
    /**
     * The CONTENTTAB4ZOS_ keys parallel some CONTENTTAB4LUW_ ones but share no entries with them.
     */
    public static String CONTENTTAB4ZOS_APP_ENV_LABEL;
    public static String CONTENTTAB4ZOS_EXPLAIN_OPTION_LABEL;
    public static String CONTENTTAB4ZOS_GROUP_MEMBER_LABEL;
    /**
     * The CONTENTTAB4ZOS_MQT_ value keys are five separate entries, one of them
     * CONTENTTAB4ZOS_MQT_VALUE without a qualifier.
     */
    public static String CONTENTTAB4ZOS_MQT_ALL_VALUE;
    public static String CONTENTTAB4ZOS_MQT_NONE_VALUE;
    public static String CONTENTTAB4ZOS_MQT_SYSTEM_VALUE;
    public static String CONTENTTAB4ZOS_MQT_USER_VALUE;
    public static String CONTENTTAB4ZOS_MQT_VALUE;
    public static String CONTENTTAB4ZOS_OPTIMIZATION_HINT;
    public static String CONTENTTAB4ZOS_PROCEDURE_NAME_LABEL;
    public static String CONTENTTAB4ZOS_PROCEDURE_SCHEMA_LABEL;
    public static String CONTENTTAB4ZOS_QUERY_NUMBER_LABEL;
    /**
     * CONTENTTAB4ZOS_REFRESH_AGE_0_VALUE, _ANY_VALUE and _MQT_VALUE are three keys. The 0 is part
     * of the name and is not a number the loader interprets.
     */
    public static String CONTENTTAB4ZOS_REFRESH_AGE_0_VALUE;
    public static String CONTENTTAB4ZOS_REFRESH_AGE_ANY_VALUE;
    public static String CONTENTTAB4ZOS_REFRESH_AGE_MQT_VALUE;
    public static String CONTENTTAB4ZOS_SCHEMA_LABEL;
    public static String CONTENTTAB4ZOS_USE_SP_HINT;
    /**
     * The CONTENTTAB_ keys without a 4LUW or 4ZOS infix form a third family of their own.
     */
    public static String CONTENTTAB_CURRENT_DEGREE_LABEL;
    public static String CONTENTTAB_DEFAULT_STRING;
    public static String CONTENTTAB_DEGREE_1_VALUE;
    public static String CONTENTTAB_DEGREE_ANY_VALUE;
    public static String CONTENTTAB_DEGREE_DEGREE_VALUE;
    public static String CONTENTTAB_MAINTAINED_TABLE_TYPE_LABEL;
    public static String CONTENTTAB_REFRESH_AGE_LABEL;
    public static String CONTEXTTAB4LUW_EXPLAIN_OPTION_LABEL;
    /**
     * The CONTEXTTAB_ keys include mixed-case names. CONTEXTTAB_CurrentMaintainedTableTypes,
     * CONTEXTTAB_Currentdegree_tooltip and CONTEXTTAB_Currentrefreshage_tooltip must keep their
     * exact casing in the bundle.
     */
    public static String CONTEXTTAB_APPEVN;
    public static String CONTEXTTAB_APPEVN_CURRENTBLETYPE;
    public static String CONTEXTTAB_APPEVN_CURRENTDEGREE;
    public static String CONTEXTTAB_APPEVN_CURRENTREFRESHAGE;
    public static String CONTEXTTAB_APPEVN_CURRENT_PATH;
    public static String CONTEXTTAB_APPEVN_CURRENT_PATH_TOOLTIPS;
    public static String CONTEXTTAB_APPEVN_SCHEMA;
    public static String CONTEXTTAB_CurrentMaintainedTableTypes;
    public static String CONTEXTTAB_Currentdegree_tooltip;
    public static String CONTEXTTAB_Currentrefreshage_tooltip;
    public static String CONTEXTTAB_GROUP_MEMBER;
    public static String CONTEXTTAB_HINT;
    /**
     * COPIES, CORRELATION_NAME, COST_CATEGORY and CPU_TIME are standalone keys. CPU_TIME is
     * separate from EXPLAIN_INFO_FILTER_CPU_MS and the other CPU_ keys.
     */
    public static String COPIES;
    public static String CORRELATION_NAME;
    public static String COST_CATEGORY;
    public static String CPU_TIME;
    /**
     * CREATEDB_DLG_CREATE uses a DLG_ infix, which is distinct from DIALOG_ in other keys.
     */
    public static String CREATEDB_DLG_CREATE;
    public static String CREATE_TUTORIAL_PROJECT_ERROR_DIALOG_MESSAGE;
    public static String CREATE_TUTORIAL_PROJECT_ERROR_DIALOG_TITLE;
    public static String CREATOR;
    public static String CTEREF;
    public static String CURSQLID;
    /**
     * The CUSTOMIZE_COLUMN_PAGE_ keys mix cases: _ADDALL_tooltip, _Down_tooltip and _Up_tooltip
     * sit next to _DOWN_LABEL and _UP_LABEL. Each form is its own case-sensitive key.
     */
    public static String CUSTOMIZE_COLUMN_PAGE_ADDALL_tooltip;
    public static String CUSTOMIZE_COLUMN_PAGE_ADD_tooltip;
    public static String CUSTOMIZE_COLUMN_PAGE_AVAILABLE_LABEL;
    public static String CUSTOMIZE_COLUMN_PAGE_DESC;
    public static String CUSTOMIZE_COLUMN_PAGE_DISPLAY_LABEL;
    public static String CUSTOMIZE_COLUMN_PAGE_DOWN_LABEL;
    public static String CUSTOMIZE_COLUMN_PAGE_Down_tooltip;
    public static String CUSTOMIZE_COLUMN_PAGE_REMOVEALL_tooltip;
    public static String CUSTOMIZE_COLUMN_PAGE_REMOVE_tooltip;
    public static String CUSTOMIZE_COLUMN_PAGE_TITLE;
    public static String CUSTOMIZE_COLUMN_PAGE_UP_LABEL;
    public static String CUSTOMIZE_COLUMN_PAGE_Up_tooltip;
    /**
     * The CUSTOMIZE_DIALOG_ keys each resolve separately. Many come with a _TOOLTIP partner, and
     * CUSTOMIZE_DIALOG_TUNING_REPORT has _FULL and _SHORT variants with their own tooltips.
     */
    public static String CUSTOMIZE_DIALOG_ANALYSIS_TOOLS;
    public static String CUSTOMIZE_DIALOG_APA;
    public static String CUSTOMIZE_DIALOG_APG;
    public static String CUSTOMIZE_DIALOG_COLLECT_ACTUAL_COST;
    public static String CUSTOMIZE_DIALOG_COLLECT_ACTUAL_COST_DESC;
    public static String CUSTOMIZE_DIALOG_GENERATE_DESC;
    public static String CUSTOMIZE_DIALOG_GENERATE_REPORTS;
    public static String CUSTOMIZE_DIALOG_IA;
    public static String CUSTOMIZE_DIALOG_QA;
    public static String CUSTOMIZE_DIALOG_QUERY_ANNOTATION;
    public static String CUSTOMIZE_DIALOG_QUERY_FORMATTER;
    public static String CUSTOMIZE_DIALOG_QUERY_REPORT;
    public static String CUSTOMIZE_DIALOG_SA;
    public static String CUSTOMIZE_DIALOG_SAVE_QUERY;
    public static String CUSTOMIZE_DIALOG_SAVE_QUERY_TEXT;
    public static String CUSTOMIZE_DIALOG_SAVE_RESULT;
    public static String CUSTOMIZE_DIALOG_SAVE_RESULT_TEXT;
    public static String CUSTOMIZE_DIALOG_SELECT_DEFAULTS;
    public static String CUSTOMIZE_DIALOG_STATISTICADVISOR_LUW;
    public static String CUSTOMIZE_DIALOG_TAP;
    public static String CUSTOMIZE_DIALOG_TITLE;
    public static String CUSTOMIZE_DIALOG_TUNING_REPORT;
    public static String CUSTOMIZE_DIALOG_TUNING_REPORT_FULL;
    public static String CUSTOMIZE_DIALOG_TUNING_REPORT_FULL_TOOLTIP;
    public static String CUSTOMIZE_DIALOG_TUNING_REPORT_SHORT;
    public static String CUSTOMIZE_DIALOG_TUNING_REPORT_SHORT_TOOLTIP;
    public static String CUSTOMIZE_DIALOG_WAPA;
    public static String CUSTOMIZE_DIALOG_WAPA_TOOLTIP;
    public static String CUSTOMIZE_DIALOG_WAQT;
    public static String CUSTOMIZE_DIALOG_WCE;
    public static String CUSTOMIZE_DIALOG_WDC;
    public static String CUSTOMIZE_DIALOG_WDC_TOOLTIP;
    public static String CUSTOMIZE_DIALOG_WIA;
    public static String CUSTOMIZE_DIALOG_WIA_TOOLTIP;
    public static String CUSTOMIZE_DIALOG_WORKLOAD_REPORT;
    public static String CUSTOMIZE_DIALOG_WORKLOAD_REPORT_TOOLTIP;
    public static String CUSTOMIZE_DIALOG_WORKLOAD_SUMMARY_REPORT;
    public static String CUSTOMIZE_DIALOG_WORKLOAD_SUMMARY_REPORT_TOOLTIP;
    public static String CUSTOMIZE_DIALOG_WQA;
    public static String CUSTOMIZE_DIALOG_WQA_TOOLTIP;
    public static String CUSTOMIZE_DIALOG_WQT;
    public static String CUSTOMIZE_DIALOG_WQT_TOOLTIP;
    public static String CUSTOMIZE_DIALOG_WSA;
    public static String CUSTOMIZE_DIALOG_WSA_TABLE;
    public static String CUSTOMIZE_DIALOG_WSA_TOOLTIP;
    public static String CUSTOMIZE_DIALOG_WSVA;
    public static String CUSTOMIZE_DIALOG_WSVA_TOOLTIP;
    public static String CUSTOMIZE_DIALOG_WTP;
    public static String CUSTOMIZE_DIALOG_WTP_TOOLTIP;
    public static String CUSTOMIZE_DIALOG_WTSA;
    public static String CUSTOMIZE_DIALOG_WTSA_TOOLTIP;
    /**
     * DISPALY is the spelling of this key. CUSTOMIZE_WORKLOAD_DIALOG_SORT and _TITLE are separate
     * entries.
     */
    public static String CUSTOMIZE_WORKLOAD_DIALOG_DISPALY;
    public static String CUSTOMIZE_WORKLOAD_DIALOG_SORT;
    public static String CUSTOMIZE_WORKLOAD_DIALOG_TITLE;
    /**
     * The DATA_MART_ keys resolve independently of the
     * InvokeWorkloadTuningAdvisorOptionsView_DATA_MART key.
     */
    public static String DATA_MART_ACCELERATOR;
    public static String DATA_MART_CONNECTED;
    public static String DATA_MART_DESC;
    public static String DATA_MART_FORWARD;
    public static String DATA_MART_GB;
    public static String DATA_MART_LIST;
    public static String DATA_MART_LIST_STOP;
    public static String DATA_MART_MEMORY_CONST;
    public static String DATA_MART_MEM_RECOMMENDED;
    public static String DATA_MART_SIZE;
    public static String DATA_MART_USE_EXIST;
    public static String DATA_MART_VIRTUAL;
    public static String DB2_V9_LABEL;
    /**
     * The DB_INFO_CACHE_ keys each map to one text.
     */
    public static String DB_INFO_CACHE_ACTION_NOT_ENABLE;
    public static String DB_INFO_CACHE_DB_STATUS;
    public static String DB_INFO_CACHE_ENABLE_ACTION;
    public static String DB_INFO_CACHE_GET_DB_STATUS;
    public static String DB_INFO_CACHE_UNSUPPORT_DB_CM_MODE;
    public static String DB_INFO_CACHE_UNSUPPORT_DB_VERSION;
    /**
     * DEFERPREP is a standalone key.
     */
    public static String DEFERPREP;
    /**
     * The DEFINE_ANALYZE_DIALOG_ keys come as label and _TOOLTIP pairs for IA, QA and SA, plus
     * schedule and title.
     */
    public static String DEFINE_ANALYZE_DIALOG_IA;
    public static String DEFINE_ANALYZE_DIALOG_IA_TOOLTIP;
    public static String DEFINE_ANALYZE_DIALOG_QA;
    public static String DEFINE_ANALYZE_DIALOG_QA_TOOLTIP;
    public static String DEFINE_ANALYZE_DIALOG_SA;
    public static String DEFINE_ANALYZE_DIALOG_SA_TOOLTIP;
    public static String DEFINE_ANALYZE_DIALOG_SCHEDULE;
    public static String DEFINE_ANALYZE_DIALOG_TITLE;
    /**
     * These DEFINE_CONSOLIDATE_DIALOG_ and DEFINE_EXPLAIN_DIALOG_ keys add to the groups near the
     * top of the class. None of these names appears there.
     */
    public static String DEFINE_CONSOLIDATE_DIALOG_CHANGE_TIME_TOOLTIP;
    public static String DEFINE_CONSOLIDATE_DIALOG_CONSOLIDATE_TITLE;
    public static String DEFINE_CONSOLIDATE_DIALOG_SOURCE_NAME_TOOLTIP;
    public static String DEFINE_EXPLAIN_DIALOG_CONSOLIDATE_DESC;
    public static String DEFINE_EXPLAIN_DIALOG_INTRO;
    public static String DEFINE_EXPLAIN_DIALOG_KEEP_DESC;
    public static String DEFINE_EXPLAIN_DIALOG_OUTDATED_TOOLTIP;
    public static String DEFINE_EXPLAIN_DIALOG_REPLACE_DESC;
    public static String DEFINE_EXPLAIN_DIALOG_START_TIME_TOOLTIP;
    /**
     * DEGREE, ACCESS_DEGREE, JOIN_DEGREE and CONTENTTAB_DEGREE_DEGREE_VALUE are four separate
     * keys.
     */
    public static String DEGREE;
    public static String DETAILSTAB_RECO_NUMBER;
    public static String DIAGNOSTIC_MESSAGES_NODE;
    /**
     * COMFIRM is the spelling of DIALOG_COMFIRM, which is separate from the other confirm-title
     * keys.
     */
    public static String DIALOG_COMFIRM;
    /**
     * The three DIALOG_DATANOTEXIST_ keys, for full, partial and title, are filled one at a time.
     */
    public static String DIALOG_DATANOTEXIST_FULL;
    public static String DIALOG_DATANOTEXIST_PARTIAL;
    public static String DIALOG_DATANOTEXIST_TITLE;
    /**
     * DIALOG_ERROR, DIALOG_ERROR_DMESSAGE and DIALOG_ERROR_DSTACKTRACE are separate from
     * ERROR_DIALOG_TITLE and DIALOG_WARNING.
     */
    public static String DIALOG_ERROR;
    public static String DIALOG_ERROR_DMESSAGE;
    public static String DIALOG_ERROR_DSTACKTRACE;
    public static String DIALOG_EXPLAIN_ERROR_TITLE;
    public static String DIALOG_EXPLAIN_SQL_DESC;
    /**
     * DIALOG_EXPLAIN_SQL_RESPONSE1 and _RESPONSE2 are two numbered keys. Nothing here reads them
     * as a sequence.
     */
    public static String DIALOG_EXPLAIN_SQL_RESPONSE1;
    public static String DIALOG_EXPLAIN_SQL_RESPONSE2;
    public static String DIALOG_IA_WARNING_DIALOG;
    public static String DIALOG_IA_WARNING_TITLE;
    public static String DIALOG_INFORMATION;
    public static String DIALOG_INVALIDATEPATH_TITLE;
    public static String DIALOG_INVALIDATEQN;
    public static String DIALOG_LISTWORKLOADTASK;
    public static String DIALOG_LISTWORKLOADTASK_DESC1;
    public static String DIALOG_LISTWORKLOADTASK_DESC2;
    public static String DIALOG_MESS_INVALID_SCHEMA;
    public static String DIALOG_MESS_INVALID_SQL;
    public static String DIALOG_MESS_SQL_EMPTY;
    public static String DIALOG_PARSEINFO_MISSING;
    public static String DIALOG_PARTIALEXPLAININFO;
    public static String DIALOG_PARTIALEXPLAIN_RUN_APG;
    public static String DIALOG_PARTIALEXPLAIN_RUN_NONE;
    public static String DIALOG_PARTIALEXPLAIN_TITLE;
    public static String DIALOG_QUESTION;
    /**
     * DIALOG_TAMABEND, DIALOG_WCEABEND, DIALOG_WIAABEND, DIALOG_WSAABEND and DIALOG_WTAABEND are
     * kept exactly as written. Each is its own entry.
     */
    public static String DIALOG_TAMABEND;
    public static String DIALOG_TIME;
    public static String DIALOG_TUNING_INVOLVE_DGTT_LUW;
    public static String DIALOG_VIEWSQL;
    public static String DIALOG_VIEW_SQL_ERROR;
    public static String DIALOG_WARNING;
    public static String DIALOG_WCEABEND;
    public static String DIALOG_WIAABEND;
    public static String DIALOG_WIADDL;
    public static String DIALOG_WIARUN;
    public static String DIALOG_WIARUN_RUNBUTTON;
    public static String DIALOG_WIARUN_SUCCESS;
    public static String DIALOG_WIASQL;
    /**
     * The DIALOG_WORKLOAD_ keys resolve independently, including the REMOVE_ALLSQL_DESC and
     * REMOVE_SQL_DESC pair.
     */
    public static String DIALOG_WORKLOAD_INPUTQUERY;
    public static String DIALOG_WORKLOAD_INPUTQUERY_QUALIFIER;
    public static String DIALOG_WORKLOAD_INPUTQUERY_SQL;
    public static String DIALOG_WORKLOAD_REMOVE_ALLSQL_DESC;
    public static String DIALOG_WORKLOAD_REMOVE_SQL;
    public static String DIALOG_WORKLOAD_REMOVE_SQL_DESC;
    public static String DIALOG_WORKLOAD_REMOVE_SQL_ERROR;
    public static String DIALOG_WORKLOAD_SWITCHTO_STMT;
    public static String DIALOG_WORKLOAD_SWITCHTO_STMT_DESC;
    public static String DIALOG_WSAABEND;
    public static String DIALOG_WTAABEND;
    /**
     * DSOEEDITOR_QUERY_TAB_NAME is separate from QUERY_SELECTION_PAGE_QUERY_TAB_NAME near the end.
     */
    public static String DSOEEDITOR_QUERY_TAB_NAME;
    public static String DYNAMICRULES;
    /**
     * ELAPSEDTIME, ELAPSEDTIME_SECOND and ELAPSED_TIME are three keys. The underscore in
     * ELAPSED_TIME makes it distinct.
     */
    public static String ELAPSEDTIME;
    public static String ELAPSEDTIME_SECOND;
    public static String ELAPSED_TIME;
    /**
     * The EO_ keys here join EO_DEPLOY_Message, EO_GENERATE_SCRIPT_PROMPT and
     * EO_REPLACE_CONFIRM_DIALOG_TITILE from the groups above.
     */
    public static String EO_CANDIDATE_COLUMN;
    public static String EO_CURRENT_FF_COLUMN;
    public static String EO_DEPLOY_OPTION;
    public static String EO_DEPLOY_PACKAGE_LEVEL;
    public static String EO_DEPLOY_SYSTEM_LEVEL;
    /**
     * CONFIRMTION is the spelling in EO_DIALOG_CONFIRMTION_MESSAGE.
     */
    public static String EO_DIALOG_CONFIRMTION_MESSAGE;
    public static String EO_OVERRIDDEN_FF_COLUMN;
    /**
     * EO_RUN_SQL_COLUMN1 through COLUMN3 are three separate keys. The digits are key text only.
     */
    public static String EO_RUN_SQL_COLUMN1;
    public static String EO_RUN_SQL_COLUMN2;
    public static String EO_RUN_SQL_COLUMN3;
    public static String EO_RUN_SQL_RUN_BUTTON;
    public static String EO_RUN_SQL_SAVE_BUTTON;
    public static String EO_RUN_SQL_STATUS;
    public static String EO_RUN_SQL_TITLE;
    public static String EO_RUN_SQL_WARNING;
    public static String EO_TAB_HEADER;
    /**
     * FORMMATTING is spelled as in the field.
     */
    public static String EO_WIZARD_FORMMATTING_WARNING;
    public static String EO_WIZARD_QUESTION;
    /**
     * ERROR_CATEGORY_NODE_NAME and WARNING_CATEGORY_NODE_NAME are parallel keys, each with its own
     * entry.
     */
    public static String ERROR_CATEGORY_NODE_NAME;
    /**
     * The ERROR_DIALOG_ trace keys each have a _DESC partner, and ERROR_DIALOG_TITLE is separate
     * from ERROR_DIALOG_TITLE_CANNOT_RUN_WTCTO.
     */
    public static String ERROR_DIALOG_DISABLE_TRACE;
    public static String ERROR_DIALOG_DISABLE_TRACE_DESC;
    public static String ERROR_DIALOG_ENABLE_TRACE;
    public static String ERROR_DIALOG_ENABLE_TRACE_DESC;
    public static String ERROR_DIALOG_SHOW_TRACE_FILES;
    public static String ERROR_DIALOG_TITLE;
    /**
     * EXPANSION_REASON, EXPLAINABLE and EXPREDICATE are standalone keys.
     */
    public static String EXPANSION_REASON;
    public static String EXPLAINABLE;
    /**
     * EXPLAINER_PAGE_ keys are a separate family from EXPLAIN_PAGE_ ones.
     */
    public static String EXPLAINER_PAGE_EXPLAIN_STMT_CACHE_SP;
    public static String EXPLAINER_PAGE_EXPLAIN_STMT_CACHE_SP_TOOLTIP;
    /**
     * The EXPLAIN_DIALOG_ALERT_MSG_ keys each map to one text.
     */
    public static String EXPLAIN_DIALOG_ALERT_MSG_CONTINUETOANALYZE;
    public static String EXPLAIN_DIALOG_ALERT_MSG_FIXERROR;
    public static String EXPLAIN_DIALOG_ALERT_MSG_NOSTMTSEXPLAINED;
    public static String EXPLAIN_DIALOG_ALERT_MSG_UNEXPLAINSTMTS;
    public static String EXPLAIN_DIALOG_BUTTON_LABEL_STARTEXPLAIN;
    public static String EXPLAIN_DIALOG_CB_LABEL_RUNADVISORS;
    public static String EXPLAIN_DIALOG_CB_LABEL_RUNCOMP;
    public static String EXPLAIN_DIALOG_TEXT_AGE_TOOLTIP;
    public static String EXPLAIN_DIALOG_TEXT_DEGREE_TOOLTIP;
    public static String EXPLAIN_DIALOG_TEXT_LABEL_TITLE;
    public static String EXPLAIN_DIALOG_TEXT_LEVEL_TOOLTIP;
    public static String EXPLAIN_DIALOG_TEXT_OPTIM_TOOLTIP;
    public static String EXPLAIN_DIALOG_TEXT_PATH_TOOLTIP;
    public static String EXPLAIN_DIALOG_TEXT_PROFILE_TOOLTIP;
    public static String EXPLAIN_DIALOG_TEXT_SCHEMA_TOOLTIP;
    public static String EXPLAIN_DIALOG_TEXT_TYPE_TOOLTIP;
    /**
     * EXPLAIN_DIALOG_TITLE_COLLECTION is separate from DEFINE_EXPLAIN_DIALOG_TITLE and
     * DIALOG_EXPLAIN_ERROR_TITLE.
     */
    public static String EXPLAIN_DIALOG_TITLE_COLLECTION;
    /**
     * The EXPLAIN_INFO_FILTER_ keys resolve independently. The _CPU_MS and _CPU_SU forms are two
     * keys.
     */
    public static String EXPLAIN_INFO_FILTER_COST_CATEGORY;
    public static String EXPLAIN_INFO_FILTER_CPU_MS;
    public static String EXPLAIN_INFO_FILTER_CPU_SU;
    public static String EXPLAIN_INFO_FILTER_NUM_HYBRID_JOINS;
    public static String EXPLAIN_INFO_FILTER_NUM_MERGESCAN_JOINS;
    public static String EXPLAIN_INFO_FILTER_NUM_NONMATCHING_INDEXSCANS;
    public static String EXPLAIN_INFO_FILTER_NUM_RELATIONAL_SCAN;
    public static String EXPLAIN_INFO_FILTER_NUM_SORT_NODES;
    /**
     * EXPLAIN_TIME and EXPLAIN_TS are separate, as are LAST_EXPLAIN_TS and
     * WORKLOAD_STMTTAB_TABLE_LAST_EXPLAIN_TS.
     */
    public static String EXPLAIN_TIME;
    public static String EXPLAIN_TS;
    /**
     * The EXPORT_WORKLOAD_DIALOG_ keys are separate from MANAGE_WORKLOAD_EXPORT_WORKLOAD and
     * PROGRESS_EXPORT_WORKLOAD.
     */
    public static String EXPORT_WORKLOAD_DIALOG_ALL;
    public static String EXPORT_WORKLOAD_DIALOG_DEF_AND_STMTS;
    public static String EXPORT_WORKLOAD_DIALOG_TITLE;
    public static String EXPREDICATE;
    public static String FACTCOLCARDTODIMCOLCARD_RATIO;
    /**
     * FILE_EXTENSION_TXT takes its value from the bundle like any other field. Whatever text the
     * bundle stores under this key is what callers get.
     */
    public static String FILE_EXTENSION_TXT;
    /**
     * FILTER_ACCESS_PATH_INSTRUCTION and the other FILTER_*_INSTRUCTION keys each hold their own
     * text.
     */
    public static String FILTER_ACCESS_PATH_INSTRUCTION;
    public static String FILTER_CACHE_SORT_CHAR_STYLE;
    public static String FILTER_CACHE_SORT_IBM_STYLE;
    public static String FILTER_CACHE_TITLE;
    public static String FILTER_COST_OBJECT_INSTRUCTION;
    /**
     * FILTER_PACKAGE_GROUP_TEXT here and FILTER_BY_PACKAGE_GROUP_TEXT above are two keys.
     */
    public static String FILTER_PACKAGE_GROUP_TEXT;
    public static String FILTER_PACKAGE_INSTRUCTION;
    /**
     * FILTER_PAGE_DESC, _DESC_WITHOUTQUALIFIER and _DESC_WITHOUTQUALIFIER_OPM are three keys, each
     * extending the one before.
     */
    public static String FILTER_PAGE_DESC;
    public static String FILTER_PAGE_DESC_WITHOUTQUALIFIER;
    public static String FILTER_PAGE_DESC_WITHOUTQUALIFIER_OPM;
    public static String FILTER_PAGE_EXPLANATION_TABLE_SCHEMA;
    /**
     * FILTER_PAGE_EXPLANATION_TABLE_SCHEMA_tooltip, FILTER_PAGE_Maximumrows_tooltip and
     * FILTER_PAGE_Viewname_tooltip use mixed case. The bundle must match it exactly.
     */
    public static String FILTER_PAGE_EXPLANATION_TABLE_SCHEMA_tooltip;
    public static String FILTER_PAGE_FILTER_QT_QUERY;
    public static String FILTER_PAGE_MAXROW_LABEL;
    public static String FILTER_PAGE_Maximumrows_tooltip;
    public static String FILTER_PAGE_REFINE_DESC;
    public static String FILTER_PAGE_REFINE_RUNTIME_DESC;
    public static String FILTER_PAGE_REFINE_TITLE;
    public static String FILTER_PAGE_TABLE_QUALIFIER_LABEL;
    public static String FILTER_PAGE_TITLE;
    public static String FILTER_PAGE_VIEWNAME_LABEL;
    public static String FILTER_PAGE_Viewname_tooltip;
    public static String FILTER_PAGE_WORKLOAD_REFINE_ACCESS_PATH_DESC;
    public static String FILTER_PLAN_DESC;
    public static String FILTER_PLAN_GROUP_TEXT;
    public static String FILTER_PLAN_INSTRUCTION;
    /**
     * The FILTER_TABLE_ column keys are separate from PACKDEP_FILTER_TABLE_ keys.
     */
    public static String FILTER_TABLE_COLUMN_NAME;
    public static String FILTER_TABLE_COMMENT;
    public static String FILTER_TABLE_DESCRIPTION;
    public static String FILTER_TABLE_OPERATOR;
    public static String FILTER_TABLE_VALUE;
    /**
     * FORMAT_PAGE_SORTKEYS is a standalone key.
     */
    public static String FORMAT_PAGE_SORTKEYS;
    /**
     * FUNCTION_NAME, FUNCTION_TEXT and FUNCTION_TYPE are separate from SPEC_FUNC_NAME.
     */
    public static String FUNCTION_NAME;
    public static String FUNCTION_TEXT;
    public static String FUNCTION_TYPE;
    /**
     * FilterPage_0 through FilterPage_5 are six mixed-case keys. Each must appear in the bundle
     * with capital F and P and the same digit.
     */
    public static String FilterPage_0;
    public static String FilterPage_1;
    public static String FilterPage_2;
    public static String FilterPage_3;
    public static String FilterPage_4;
    public static String FilterPage_5;
    /**
     * GROUP_MEMBER is separate from CONTEXTTAB_GROUP_MEMBER, CONTENTTAB4ZOS_GROUP_MEMBER_LABEL and
     * the GROUP_MEMBER_PART_ keys.
     */
    public static String GROUP_MEMBER;
    public static String GROUP_MEMBER_PART_CLEAR_ALL;
    public static String GROUP_MEMBER_PART_CONFIGURE_GROUP;
    public static String GROUP_MEMBER_PART_CONFIGURE_GROUP_TOOLTIP;
    /**
     * GROUP_MEMBER_PART_GROUP_EXIST_MEMBER_DESC and _NO_EXIST_MEMBER_DESC are two keys that differ
     * by NO_.
     */
    public static String GROUP_MEMBER_PART_GROUP_DESCRIPTION;
    public static String GROUP_MEMBER_PART_GROUP_EXIST_MEMBER_DESC;
    public static String GROUP_MEMBER_PART_GROUP_NAME;
    public static String GROUP_MEMBER_PART_GROUP_NO_EXIST_MEMBER_DESC;
    public static String GROUP_MEMBER_PART_SELECT_ALL;
    /**
     * Each GUIDE_MESSAGE_DIALOG_ STEP1 to STEP3 key comes as a _LABEL and a _MSG, six entries plus
     * the prompt, title and top message.
     */
    public static String GUIDE_MESSAGE_DIALOG_PROMPT_MSG;
    public static String GUIDE_MESSAGE_DIALOG_STEP1_LABEL;
    public static String GUIDE_MESSAGE_DIALOG_STEP1_MSG;
    public static String GUIDE_MESSAGE_DIALOG_STEP2_LABEL;
    public static String GUIDE_MESSAGE_DIALOG_STEP2_MSG;
    public static String GUIDE_MESSAGE_DIALOG_STEP3_LABEL;
    public static String GUIDE_MESSAGE_DIALOG_STEP3_MSG;
    public static String GUIDE_MESSAGE_DIALOG_TITLE;
    public static String GUIDE_MESSAGE_DIALOG_TOP_MESSAGE;
    /**
     * The HINT_EXISTING_ keys and HINT_USED each resolve on their own.
     */
    public static String HINT_EXISTING_ACCESSPATH;
    public static String HINT_EXISTING_PARAMETER;
    public static String HINT_EXISTING_SELECTIVITY_HINT;
    public static String HINT_EXISTING_TRADITIONAL;
    public static String HINT_USED;
    /**
     * IADETAILSTAB_RECOMMENDATION_DESC and the IA_TESTCANDIDATE_ keys are separate from
     * IA_TOOLTIPS_ and IA_WHATIF_ keys.
     */
    public static String IADETAILSTAB_RECOMMENDATION_DESC;
    public static String IA_TESTCANDIDATE_DESC;
    public static String IA_TESTCANDIDATE_ESTIMATED_STATS;
    public static String IA_TESTCANDIDATE_SHELL_TITLE;
    public static String IA_TESTCANDIDATE_TITLE;
    public static String IA_TESTCANDIDATE_WORKLOAD_DESC;
    /**
     * The IA_TOOLTIPS_ keys include NEW_NEW_INCLUDE_COLS and NEW_OLD_INCLUDE_COLS, which differ in
     * one word. Each is its own entry.
     */
    public static String IA_TOOLTIPS_DROP_INCLUDE_COLS;
    public static String IA_TOOLTIPS_DROP_INDEX_NAME;
    public static String IA_TOOLTIPS_DROP_KEY_COLS;
    public static String IA_TOOLTIPS_DROP_REASONS;
    public static String IA_TOOLTIPS_INCLUDE_COLS;
    public static String IA_TOOLTIPS_INDEX_CREATION_TIME;
    public static String IA_TOOLTIPS_INDEX_LAST_USED_DATE;
    public static String IA_TOOLTIPS_INDEX_NAME;
    public static String IA_TOOLTIPS_KEY_COLS;
    public static String IA_TOOLTIPS_MODIFIED_INDEX_NAME;
    public static String IA_TOOLTIPS_NEW_KEY_COLS;
    public static String IA_TOOLTIPS_NEW_NEW_INCLUDE_COLS;
    public static String IA_TOOLTIPS_NEW_OLD_COLS;
    public static String IA_TOOLTIPS_NEW_OLD_INCLUDE_COLS;
    public static String IA_TOOLTIPS_REASONS;
    public static String IA_TOOLTIPS_REPLACEMENT_INCLUDE_COLS;
    public static String IA_TOOLTIPS_REPLACEMENT_KEY_COLS;
    /**
     * The IA_WHATIF_PARAMETERDIALOG_ keys each resolve separately. FIRST_KEY, FIRST_2KEY,
     * FIRST_3KEY, FIRST_4KEY and FULL_KEY cardinality are five different keys.
     */
    public static String IA_WHATIF_PARAMETERDIALOG_CLUSTER_RATIO;
    public static String IA_WHATIF_PARAMETERDIALOG_DENSITY;
    public static String IA_WHATIF_PARAMETERDIALOG_DRF;
    public static String IA_WHATIF_PARAMETERDIALOG_FIRST_2KEY_CARDINALITY;
    public static String IA_WHATIF_PARAMETERDIALOG_FIRST_3KEY_CARDINALITY;
    public static String IA_WHATIF_PARAMETERDIALOG_FIRST_4KEY_CARDINALITY;
    public static String IA_WHATIF_PARAMETERDIALOG_FIRST_KEY_CARDINALITY;
    public static String IA_WHATIF_PARAMETERDIALOG_FREEPAGE;
    public static String IA_WHATIF_PARAMETERDIALOG_FULL_KEY_CARDINALITY;
    public static String IA_WHATIF_PARAMETERDIALOG_GENERATE_APG;
    public static String IA_WHATIF_PARAMETERDIALOG_GROUP;
    public static String IA_WHATIF_PARAMETERDIALOG_LEAF_PAGES;
    public static String IA_WHATIF_PARAMETERDIALOG_LEVELS;
    public static String IA_WHATIF_PARAMETERDIALOG_MINPCTUSED;
    public static String IA_WHATIF_PARAMETERDIALOG_PAGE_SIZE;
    public static String IA_WHATIF_PARAMETERDIALOG_PCTFREE;
    public static String IA_WHATIF_PARAMETERDIALOG_RESTORE;
    public static String IA_WHATIF_PARAMETERDIALOG_REVSCAN;
    public static String IA_WHATIF_PARAMETERDIALOG_SEQPAGES;
    public static String IA_WHATIF_TITLE;
    /**
     * IA_WIA_DIALOG_ENTER_SERVERID_AND_PASSWD_FOR_CLIENTAUTH and
     * WDA_DIALOG_ENTER_SERVERID_AND_PASSWD_FOR_CLIENTAUTH are separate prompt texts. Neither holds
     * a credential.
     */
    public static String IA_WIA_DIALOG_ENTER_SERVERID_AND_PASSWD_FOR_CLIENTAUTH;
    public static String IBM_SERVICE_DATA;
    /**
     * IMPORT_WORKLOAD_DIALOG_TITLE, _WORKLOAD_NAME and
     * IMPORT_WORKLOAD_INPUT_WORKLOADNAME_DIALOG_TITLE are three keys.
     */
    public static String IMPORT_WORKLOAD_DIALOG_TITLE;
    public static String IMPORT_WORKLOAD_DIALOG_WORKLOAD_NAME;
    public static String IMPORT_WORKLOAD_INPUT_WORKLOADNAME_DIALOG_TITLE;
    /**
     * INDEXONLY is separate from WORKLOAD_ACCESS_PATH_PAGE_INDEX_ONLY.
     */
    public static String INDEXONLY;
    public static String INFORMATION_DIALOG_TITLE;
    public static String INPUT_LITERALS_DIALOG_COLUMN1;
    /**
     * WARING is the spelling of INPUT_WARING_MSG and INPUT_WARING_TITILE. INPUT_WORKLOADNAME below
     * is unrelated.
     */
    public static String INPUT_WARING_MSG;
    public static String INPUT_WARING_TITILE;
    public static String INPUT_WORKLOADNAME;
    /**
     * INVOKE_COMPARISON_JOB_NAME is a standalone key.
     */
    public static String INVOKE_COMPARISON_JOB_NAME;
    public static String INVOKE_TAB_APREPORT_VIEW_DESC;
    /**
     * The CURRENT_BUSINESS_TIME, CURRENT_SYSTEM_TIME and GET_ARCHIVE keys each have a _TOOLTIPS
     * partner, plural, as with other INVOKE_TAB_RUNALLADVISORS_ tooltips.
     */
    public static String INVOKE_TAB_RUNALLADVISORS_CURRENT_BUSINESS_TIME;
    public static String INVOKE_TAB_RUNALLADVISORS_CURRENT_BUSINESS_TIME_TOOLTIPS;
    public static String INVOKE_TAB_RUNALLADVISORS_CURRENT_SYSTEM_TIME;
    public static String INVOKE_TAB_RUNALLADVISORS_CURRENT_SYSTEM_TIME_TOOLTIPS;
    public static String INVOKE_TAB_RUNALLADVISORS_GET_ARCHIVE;
    public static String INVOKE_TAB_RUNALLADVISORS_GET_ARCHIVE_TOOLTIPS;
    /**
     * These INVOKE_TAB_WORKLOAD_ keys add to the group in the upper part of the class without
     * repeating any name there.
     */
    public static String INVOKE_TAB_WORKLOAD_CHECKBOX_LABEL_REEXPLAIN;
    public static String INVOKE_TAB_WORKLOAD_NOT_FOUND_IN_DB;
    public static String INVOKE_TAB_WORKLOAD_REPORT_PATH_ERROR;
    public static String INVOKE_TAB_WORKLOAD_TITLE;
    /**
     * INVOKE_WORKLOAD_ADVISORS, INVOKE_WORKLOAD_OPTIONS_WTAA and
     * INVOKE_WORKLOAD_SUMMARY_REPORT_VIEW_DESC use INVOKE_WORKLOAD_ without TAB_.
     */
    public static String INVOKE_WORKLOAD_ADVISORS;
    public static String INVOKE_WORKLOAD_OPTIONS_WTAA;
    public static String INVOKE_WORKLOAD_SUMMARY_REPORT_VIEW_DESC;
    /**
     * INV_DROPALT, INV_LRU, INV_REVOKE and INV_RUNSTATS are used as they stand.
     */
    public static String INV_DROPALT;
    public static String INV_LRU;
    public static String INV_REVOKE;
    public static String INV_RUNSTATS;
    /**
     * ISOLATION is separate from CONTENTTAB4LUW_ISOLATION and TUNESQL_CONTEXT_DISPLAY_ISOLATION.
     */
    public static String ISOLATION;
    /**
     * JOIN_DEGREE, JOIN_PGROUP_ID and JOIN_TYPE are standalone keys.
     */
    public static String JOIN_DEGREE;
    public static String JOIN_PGROUP_ID;
    public static String JOIN_TYPE;
    /**
     * The LICENSE_ keys each map to one text. LICENSE_NEEDED_WARNING_MESSAGE has separate _LUW and
     * _ZOS variants.
     */
    public static String LICENSE_DIALOG_MAIN_TITLE;
    public static String LICENSE_DIALOG_MESSAGE;
    public static String LICENSE_DIALOG_TITLE;
    public static String LICENSE_LINK_DEMO;
    public static String LICENSE_LINK_LEARN_MORE;
    public static String LICENSE_NEEDED_BUT_CONN_FAIL_WARNING_MESSAGE;
    public static String LICENSE_NEEDED_WARNING_MESSAGE;
    public static String LICENSE_NEEDED_WARNING_MESSAGE_LUW;
    public static String LICENSE_NEEDED_WARNING_MESSAGE_ZOS;
    public static String LICENSE_UNLICENSED_TOOLTIP;
    /**
     * LINES and LITERAL_REPL are standalone keys.
     */
    public static String LINES;
    public static String LITERAL_REPL;
    /**
     * The MANAGE_ keys resolve independently. MANAGE_COMMON_DESC and MANAGE_COMMON_DESC_DB2LUW are
     * two entries.
     */
    public static String MANAGE_COMMON_COMPARISON_WORKLOAD;
    public static String MANAGE_COMMON_DESC;
    public static String MANAGE_COMMON_DESC_DB2LUW;
    public static String MANAGE_COMMON_HELP;
    public static String MANAGE_COMMON_IMPORT_WORKLOAD;
    public static String MANAGE_COMMON_NEW_WORKLOAD;
    public static String MANAGE_COMMON_OPEN_WORKLOAD_LIST;
    /**
     * MANAGE_COMPARE_WORKLOAD is separate from MANAGE_COMMON_COMPARISON_WORKLOAD and
     * MANAGE_SCHEDULE_COMPARE_WORKLOAD.
     */
    public static String MANAGE_COMPARE_WORKLOAD;
    public static String MANAGE_INVOKE_ADVISOR;
    public static String MANAGE_REFINE_WORKLOAD;
    public static String MANAGE_REVIEW_RESULTS;
    public static String MANAGE_REVIEW_RESULTS_CHOOSE_ONE;
    public static String MANAGE_REVIEW_RESULTS_DIALOG_TITLE;
    public static String MANAGE_REVIEW_WORKLOAD_ADVISOR_RECOMMENDATIONS;
    public static String MANAGE_REVIEW_WORKLOAD_COMPARISON_RESULTS;
    public static String MANAGE_SCHEDULE_ADVISORS;
    public static String MANAGE_SCHEDULE_CAPTURE_STATEMENTS;
    public static String MANAGE_SCHEDULE_COMPARE_WORKLOAD;
    public static String MANAGE_SCHEDULE_CONSOLIDATE_STATEMENTS;
    public static String MANAGE_SCHEDULE_EXPLAIN;
    public static String MANAGE_STATEMENT_COMMON_DESC;
    public static String MANAGE_WORKLOAD_EXPORT_WORKLOAD;
    public static String MANAGE_WORKLOAD_HISTORY;
    public static String MANAGE_WORKLOAD_INVOKE_SINGLE_ADVISORS;
    public static String MANAGE_WORKLOAD_LIST;
    public static String MANAGE_WORKLOAD_LIST_GROUP_DESC;
    /**
     * MANAGE_WORKLOAD_RESULTS_TOOLTIP_LUW and _ZOS are two keys with no shared base entry.
     */
    public static String MANAGE_WORKLOAD_RESULTS_TOOLTIP_LUW;
    public static String MANAGE_WORKLOAD_RESULTS_TOOLTIP_ZOS;
    public static String MANAGE_WORKLOAD_REVIEW;
    public static String MANAGE_WORKLOAD_SCHEDULED_TASKS;
    public static String MANAGE_WORKLOAD_SHOW_LATEST_APG;
    public static String MANAGE_WORKLOAD_SHOW_STMT;
    public static String MANAGE_WORKLOAD_STATEMENT_CUSTOMIZE;
    public static String MANAGE_WORKLOAD_STATEMENT_REFINE;
    public static String MANAGE_WORKLOAD_STATEMENT_SORT;
    /**
     * MATCHCOLS is a standalone key.
     */
    public static String MATCHCOLS;
    /**
     * The MENU_ keys are short whole names. MENU_RUNIA, MENU_RUNQA and MENU_RUNSA are three
     * entries.
     */
    public static String MENU_APG;
    public static String MENU_REPORT;
    public static String MENU_RUNALL;
    public static String MENU_RUNANNOTATE;
    public static String MENU_RUNAPA;
    public static String MENU_RUNIA;
    public static String MENU_RUNQA;
    public static String MENU_RUNSA;
    public static String MENU_SAVE;
    public static String MENU_SERVICESQL;
    public static String MENU_VPH;
    /**
     * MERGE_JOIN_COLS, METHOD and MIXOPSEQ are filled like any other key.
     */
    public static String MERGE_JOIN_COLS;
    public static String METHOD;
    public static String MIXOPSEQ;
    /**
     * The MONITORVIEW_ keys resolve separately. MONITORVIEW_DETAIL_PUSHNO_ALL, _EACH and _LEAVE
     * are three entries.
     */
    public static String MONITORVIEW_DETAIL_GRANULARITY;
    public static String MONITORVIEW_DETAIL_PUSHNO_ALL;
    public static String MONITORVIEW_DETAIL_PUSHNO_EACH;
    public static String MONITORVIEW_DETAIL_PUSHNO_LEAVE;
    public static String MONITORVIEW_DETAIL_SOURCELIST;
    public static String MONITORVIEW_DETAIL_TABLE_SOURCEAUTHID;
    public static String MONITORVIEW_DETAIL_TABLE_SOURCECOLLECTION;
    public static String MONITORVIEW_DETAIL_TABLE_SOURCEIPADDRESS;
    public static String MONITORVIEW_DETAIL_TABLE_SOURCEPACK;
    public static String MONITORVIEW_DETAIL_TABLE_SOURCEPLAN;
    public static String MONITORVIEW_DETAIL_TITLE;
    /**
     * The MONITORVIEW_ menu and tool item keys are separate from the MONITORVIEW_ confirmation
     * title and message keys.
     */
    public static String MONITORVIEW_DISABLE_MONITOR_PROFILE_MENUITEM;
    public static String MONITORVIEW_EDIT_MONITOR_PROFILE_MENUITEM;
    public static String MONITORVIEW_ENABLE_MONITOR_PROFILE_MENUITEM;
    public static String MONITORVIEW_MONITORING_STATUS_LABEL;
    public static String MONITORVIEW_MONITORLIST_DESC;
    public static String MONITORVIEW_MONITORLIST_MONITOR;
    public static String MONITORVIEW_MONITORLIST_RESTART;
    public static String MONITORVIEW_MONITORLIST_SCHEDULE;
    public static String MONITORVIEW_MONITORLIST_STOPALL;
    public static String MONITORVIEW_MONITORLIST_TITLE;
    public static String MONITORVIEW_MONITOR_PROFILE_TOOLITEM;
    public static String MONITORVIEW_NEW_MONITOR_PROFILE_MENUITEM;
    public static String MONITORVIEW_PROGRESS_LOADMONITORS_DESC;
    public static String MONITORVIEW_REMOVE_MONITOR_PROFILE_CONFIRMATION_TITLE;
    public static String MONITORVIEW_REMOVE_MONITOR_PROFILE_MENUITEM;
    public static String MONITORVIEW_SCHEDULE_SNAPSHOT_MENUITEM;
    public static String MONITORVIEW_START_MONITORING_CONFIRMATION_MESSAGE;
    public static String MONITORVIEW_START_MONITORING_CONFIRMATION_TITLE;
    public static String MONITORVIEW_STOP_MONITORING_CONFIRMATION_MESSAGE;
    public static String MONITORVIEW_STOP_MONITORING_CONFIRMATION_TITLE;
    public static String MONITORVIEW_TABLE_DESC;
    public static String MONITORVIEW_TABLE_NAME;
    public static String MONITORVIEW_TABLE_OWNER;
    public static String MONITORVIEW_TABLE_SUMMARY;
    public static String MONITORVIEW_UM_DESC;
    public static String MONITORVIEW_UM_USER;
    /**
     * MONITOR_DETAIL_TITLE is separate from MONITORVIEW_DETAIL_TITLE. The missing VIEW makes it a
     * different key.
     */
    public static String MONITOR_DETAIL_TITLE;
    /**
     * These MONITOR_FILTER_PAGE_ keys add to the group of the same prefix in the upper part of the
     * class, with no shared names.
     */
    public static String MONITOR_FILTER_PAGE_ABSOLUTE_CPU_DESC;
    public static String MONITOR_FILTER_PAGE_ABSOLUTE_CPU_TIME_EXCEPTION;
    public static String MONITOR_FILTER_PAGE_COMPLETE_RUNTIME_INFO;
    /**
     * MONITOR_FILTER_PAGE_COMPLETE_RUNTIME_INFO_2 and MONITOR_FILTER_PAGE_MINIMAL_RUNTIME_INFO_2
     * end in _2, while their base forms read COMPLETE and MINIMUM. Each key must be spelled as
     * declared.
     */
    public static String MONITOR_FILTER_PAGE_COMPLETE_RUNTIME_INFO_2;
    public static String MONITOR_FILTER_PAGE_COMPLETE_RUNTIME_INFO_TOOLTIP;
    public static String MONITOR_FILTER_PAGE_CPU_TIME_THRESHOLD;
    public static String MONITOR_FILTER_PAGE_CPU_TIME_THRESHOLD_TOOLTIP;
    public static String MONITOR_FILTER_PAGE_MINIMAL_RUNTIME_INFO_2;
    public static String MONITOR_FILTER_PAGE_MINIMUM_RUNTIME_INFO;
    public static String MONITOR_FILTER_PAGE_MINIMUM_RUNTIME_INFO_TOOLTIP;
    public static String MONITOR_FILTER_PAGE_NORMAL_EXECUTION_DESC;
    public static String MONITOR_FILTER_PAGE_NORMAL_EXECUTION_LABEL;
    public static String MONITOR_FILTER_PAGE_NORMAL_TOTAL;
    public static String MONITOR_FILTER_PAGE_PUSH_OUT_EXPLAIN_INFO;
    public static String MONITOR_FILTER_PAGE_PUSH_OUT_EXPLAIN_INFO_TOOLTIP;
    public static String MONITOR_FILTER_PAGE_RELATIVE_CPU_TIME_THRESHOLD;
    public static String MONITOR_FILTER_PAGE_RELATIVE_CPU_TIME_THRESHOLD_TOOLTIP;
    /**
     * RELATTIVE is the spelling of this key. MONITOR_FILTER_PAGE_RELATIVE_CPU_TIME_THRESHOLD two
     * lines above spells RELATIVE, and they are separate entries.
     */
    public static String MONITOR_FILTER_PAGE_RELATTIVE_CPU_TIME_EXCEPTION;
    public static String MONITOR_FILTER_PAGE_STMT;
    public static String MONITOR_FILTER_PAGE_STMT_TOOLTIP;
    public static String MONITOR_FILTER_PAGE_TOTAL;
    public static String MONITOR_FILTER_PAGE_TOTAL_TOOLTIP;
    /**
     * MONITOR_OPTION_DIALOGEND_TIME_LABEL and MONITOR_OPTION_DIALOGSTART_TIME_LABEL run DIALOG
     * into the next word. The bundle keys must do the same.
     */
    public static String MONITOR_OPTION_DIALOGEND_TIME_LABEL;
    public static String MONITOR_OPTION_DIALOGSTART_TIME_LABEL;
    public static String MONITOR_OPTION_DIALOG_LIMIT_LABEL;
    public static String MONITOR_OPTION_DIALOG_PERCENT_LABEL;
    public static String MONITOR_OPTION_DIALOG_RESTART_PROFILE_CHECK_BUTTON;
    public static String MONITOR_OPTION_DIALOG_RESTART_PROFILE_CHECK_BUTTON_TOOLTIP;
    public static String MONITOR_OPTION_DIALOG_RESTART_PROFILE_THRESHOLD_TOOLTIP;
    public static String MONITOR_OPTION_DIALOG_START_OPTIONS_BUTTON;
    public static String MONITOR_OPTION_DIALOG_START_OPTIONS_BUTTON_TOOLTIP;
    public static String MONITOR_OPTION_DIALOG_START_OPTIONS_BUTTON_TOOLTIP1;
    public static String MONITOR_OPTION_DIALOG_TITLE;
    /**
     * The MONITOR_SOURCE_PAGE_ dynamic and embedded statement keys add to the MONITOR_SOURCE_PAGE_
     * group above.
     */
    public static String MONITOR_SOURCE_PAGE_DYNAMIC_STATEMENTS;
    public static String MONITOR_SOURCE_PAGE_DYNAMIC_STATEMENTS_TOOLTIP;
    public static String MONITOR_SOURCE_PAGE_EMBEDDED_STATEMENTS;
    public static String MONITOR_SOURCE_PAGE_EMBEDDED_STATEMENTS_TOOLTIP;
    /**
     * MONITOR_SUBSYSTEM_DESC and MONITOR_Subsystem_tooltip differ in case as well as ending. The
     * second must keep its lower-case letters in the bundle.
     */
    public static String MONITOR_SUBSYSTEM_DESC;
    public static String MONITOR_Subsystem_tooltip;
    public static String MORE_ACTIONS;
    /**
     * The six MULTI_WORKLOAD_SELECTED_NO_ keys each map to one text. MUST_SELECT_A_WORKLOAD is
     * separate.
     */
    public static String MULTI_WORKLOAD_SELECTED_NO_HISTORY;
    public static String MULTI_WORKLOAD_SELECTED_NO_IMPORT_DGTT;
    public static String MULTI_WORKLOAD_SELECTED_NO_REEXPLAIN;
    public static String MULTI_WORKLOAD_SELECTED_NO_RESULT;
    public static String MULTI_WORKLOAD_SELECTED_NO_STMT;
    public static String MULTI_WORKLOAD_SELECTED_NO_TASK;
    public static String MUST_SELECT_A_WORKLOAD;
    /**
     * NAME is a whole key and fills only this field. Keys that merely end in _NAME are unaffected
     * by it.
     */
    public static String NAME;
    /**
     * NEWWPROJECT has a doubled W in every NEWWPROJECT_WIZARD_ key, and the bundle keys must
     * repeat it.
     */
    public static String NEWWPROJECT_WIZARD_DESC;
    public static String NEWWPROJECT_WIZARD_ERROR_EXISTINGPROJECT;
    public static String NEWWPROJECT_WIZARD_NEWWORKLOAD;
    public static String NEWWPROJECT_WIZARD_NEWWORKLOAD_TOOLTIP;
    public static String NEWWPROJECT_WIZARD_PROGRESS;
    public static String NEWWPROJECT_WIZARD_TITLE;
    public static String NEWWPROJECT_WIZARD_USEEXISTING;
    public static String NEWWPROJECT_WIZARD_USEEXISTING_TOOLTIP;
    public static String NEWWPROJECT_WIZARD_WORKLOADS;
    public static String NEWWPROJECT_WIZARD_WORKLOADS_TOOLTIP;
    /**
     * NOTAVAILABLE is separate from TUTORIAL_NOT_AVAILABLE and CONNECTION_INFO_NOT_AVAILABLE.
     */
    public static String NOTAVAILABLE;
    /**
     * NO_LICENSE_WARNING_MESSAGE and its _LUW and _ZOS forms are three keys, separate from
     * LICENSE_NEEDED_WARNING_MESSAGE and its variants.
     */
    public static String NO_LICENSE_FOUND_MESSAGE;
    public static String NO_LICENSE_WARNING_MESSAGE;
    public static String NO_LICENSE_WARNING_MESSAGE_LUW;
    public static String NO_LICENSE_WARNING_MESSAGE_ZOS;
    public static String NO_STATEMENT_TEXT_FOUND;
    /**
     * OPERATIVE, OPTHINT and OWNER are standalone keys. OPTHINT is separate from CONTEXTTAB_HINT
     * and INVOKE_TAB_RUNALLADVISORS_OPT_HINT.
     */
    public static String OPERATIVE;
    public static String OPTHINT;
    public static String OWNER;
    /**
     * The PACKAGE_DESC_ and PACKAGE_NAME_ keys here add to PACKAGE_DESC_QUERY_ADVISOR,
     * PACKAGE_DESC_WCC, PACKAGE_DESC_WSA and PACKAGE_NAME_APG_COST_COMPARISON declared above.
     */
    public static String PACKAGE_DESC_BASIC;
    public static String PACKAGE_DESC_QIA;
    public static String PACKAGE_DESC_QUERY_ANNOTATION;
    public static String PACKAGE_DESC_WCC_SP;
    public static String PACKAGE_DESC_WIA;
    public static String PACKAGE_DESC_WQA;
    public static String PACKAGE_NAME_BASIC;
    public static String PACKAGE_NAME_QIA;
    public static String PACKAGE_NAME_QUERY_ADVISOR;
    public static String PACKAGE_NAME_QUERY_ANNOTATION;
    public static String PACKAGE_NAME_WCC;
    public static String PACKAGE_NAME_WIA;
    public static String PACKAGE_NAME_WQA;
    public static String PACKAGE_NAME_WSA;
    public static String PACKAGE_NAME_WTSA;
    /**
     * The PACKDEP_FILTER_TABLE_ keys resolve independently. The PACKDEP_FILTER_TABLE_LUW_ forms,
     * such as _LUW_INDEX, are separate from the plain forms, such as _INDEX.
     */
    public static String PACKDEP_FILTER_TABLE_ADD_BUTTON;
    public static String PACKDEP_FILTER_TABLE_ADD_BUTTON_TOOLTIP;
    public static String PACKDEP_FILTER_TABLE_ALIAS;
    public static String PACKDEP_FILTER_TABLE_DB;
    public static String PACKDEP_FILTER_TABLE_DIALOG_TITLE;
    public static String PACKDEP_FILTER_TABLE_GROUP_DESC;
    public static String PACKDEP_FILTER_TABLE_GROUP_TEXT;
    public static String PACKDEP_FILTER_TABLE_INDEX;
    public static String PACKDEP_FILTER_TABLE_LUW_ALIAS;
    public static String PACKDEP_FILTER_TABLE_LUW_FUNCTIONMAP;
    public static String PACKDEP_FILTER_TABLE_LUW_INDEX;
    public static String PACKDEP_FILTER_TABLE_LUW_MATQUERYTYPE;
    public static String PACKDEP_FILTER_TABLE_LUW_NICK;
    public static String PACKDEP_FILTER_TABLE_LUW_PAGESIZE;
    public static String PACKDEP_FILTER_TABLE_LUW_PRIDEP;
    public static String PACKDEP_FILTER_TABLE_LUW_ROUTINEINS;
    public static String PACKDEP_FILTER_TABLE_LUW_SEQOBJ;
    public static String PACKDEP_FILTER_TABLE_LUW_SERVERDEF;
    public static String PACKDEP_FILTER_TABLE_LUW_STRCTYPE;
    public static String PACKDEP_FILTER_TABLE_LUW_TABLE;
    public static String PACKDEP_FILTER_TABLE_LUW_TRIGGER;
    public static String PACKDEP_FILTER_TABLE_LUW_TYPEDTAB;
    public static String PACKDEP_FILTER_TABLE_LUW_TYPEDVIEW;
    public static String PACKDEP_FILTER_TABLE_LUW_VIEWUNTYPED;
    public static String PACKDEP_FILTER_TABLE_LUW_XSROBJ;
    public static String PACKDEP_FILTER_TABLE_MQT;
    public static String PACKDEP_FILTER_TABLE_OBJECT_NAME;
    public static String PACKDEP_FILTER_TABLE_OBJECT_NAME_TOOLTIP;
    public static String PACKDEP_FILTER_TABLE_OBJECT_QUALIFIER;
    public static String PACKDEP_FILTER_TABLE_OBJECT_QUALIFIER_TOOLTIP;
    public static String PACKDEP_FILTER_TABLE_OBJECT_TYPE;
    public static String PACKDEP_FILTER_TABLE_OBJECT_TYPE_TOOLTIP;
    public static String PACKDEP_FILTER_TABLE_PLAN_GROUP_DESC;
    public static String PACKDEP_FILTER_TABLE_PLAN_GROUP_TEXT;
    public static String PACKDEP_FILTER_TABLE_PTS;
    public static String PACKDEP_FILTER_TABLE_REMOVE_BUTTON;
    public static String PACKDEP_FILTER_TABLE_REMOVE_BUTTON_TOOLTIP;
    public static String PACKDEP_FILTER_TABLE_SEQ;
    public static String PACKDEP_FILTER_TABLE_SP;
    public static String PACKDEP_FILTER_TABLE_SYN;
    public static String PACKDEP_FILTER_TABLE_TABLE;
    public static String PACKDEP_FILTER_TABLE_TS;
    public static String PACKDEP_FILTER_TABLE_UDF;
    public static String PACKDEP_FILTER_TABLE_VIEW;
    /**
     * The PACKDEP_FILTER_VERSION_ keys for ALL, DESC and LAST are three entries.
     */
    public static String PACKDEP_FILTER_VERSION_ALL;
    public static String PACKDEP_FILTER_VERSION_DESC;
    public static String PACKDEP_FILTER_VERSION_LAST;
    /**
     * PAGE_RANGE and PARALLELISM_MODE are standalone keys.
     */
    public static String PAGE_RANGE;
    public static String PARALLELISM_MODE;
    /**
     * The PARAMETER_DLG_ keys come as label and tooltip pairs for RESTORE and SAVE, plus OK and
     * CANCEL tooltips.
     */
    public static String PARAMETER_DLG_CANCEL_TOOLTIP;
    public static String PARAMETER_DLG_OK_TOOLTIP;
    public static String PARAMETER_DLG_RESTORE;
    public static String PARAMETER_DLG_RESTORE_TOOLTIP;
    public static String PARAMETER_DLG_SAVE;
    public static String PARAMETER_DLG_SAVE_TOOLTIP;
    /**
     * PARENT_PLANNO and PARENT_QBLOCKNO are separate from PLANNO and QBLOCKNO.
     */
    public static String PARENT_PLANNO;
    public static String PARENT_QBLOCKNO;
    /**
     * PATH, PLANNAME, PLANNO and PLNAME are four keys. PLANNAME and PLNAME are distinct despite
     * their likeness.
     */
    public static String PATH;
    public static String PLANNAME;
    public static String PLANNO;
    public static String PLAN_TABLE_FILTER_COLUMN_NAME;
    public static String PLNAME;
    /**
     * PREFETCH and PRIMARY_ACCESSTYPE are separate from WORKLOAD_ACCESS_PATH_PAGE_PREFETCH and
     * ACCESSTYPE.
     */
    public static String PREFETCH;
    public static String PRIMARY_ACCESSTYPE;
    public static String PRIMAUTH;
    /**
     * PROCMS and PROCSU are two standalone keys.
     */
    public static String PROCMS;
    public static String PROCSU;
    /**
     * PROGNAME and PROGRAM_NAME are separate, as is PROGRAM above.
     */
    public static String PROGNAME;
    public static String PROGRAM_NAME;
    /**
     * This run of PROGRESS_ keys adds to the PROGRESS_ fields in the upper groups. Each name must
     * appear only once in the class.
     */
    public static String PROGRESS_ADD_STATEMENT;
    public static String PROGRESS_APAACTION_DESC;
    public static String PROGRESS_APG;
    public static String PROGRESS_CANCEL_TASK;
    public static String PROGRESS_CHECK_OPM_PROFILE_STATUS;
    public static String PROGRESS_COLLECTEXPLAININFO;
    public static String PROGRESS_DEFINE_ANALYZE_TASK;
    public static String PROGRESS_DEFINE_MONITOR;
    public static String PROGRESS_DISABLE_CACHE_TRACE;
    public static String PROGRESS_DISABLE_MONITOR_PROFILE;
    public static String PROGRESS_EDIT_MONITOR_PROFILE;
    public static String PROGRESS_EDIT_QUERY_RUNTIME;
    public static String PROGRESS_ENABLE_CACHE_TRACE;
    public static String PROGRESS_ENABLE_MONITOR_PROFILE;
    public static String PROGRESS_EO;
    public static String PROGRESS_EXECUTEDDL;
    public static String PROGRESS_EXPLAIN;
    public static String PROGRESS_EXPORT_WORKLOAD;
    public static String PROGRESS_FORMATACTION_ANNOTATESQL;
    public static String PROGRESS_FORMATACTION_FORMATTER;
    public static String PROGRESS_FORMATACTION_PARSESQL;
    public static String PROGRESS_GATHER_APG;
    /**
     * WORLOAD is the spelling in PROGRESS_GATHER_WORLOAD_EXPLAIN.
     */
    public static String PROGRESS_GATHER_WORLOAD_EXPLAIN;
    public static String PROGRESS_IAACTION_DESC;
    public static String PROGRESS_IMPORT_WORKLOAD;
    public static String PROGRESS_LIST_MONITOR_PROFILE_STATEMENTS;
    public static String PROGRESS_QUERYREPORT;
    public static String PROGRESS_QUERY_ADVISOR;
    public static String PROGRESS_REMOVE_MONITOR_PROFILE;
    public static String PROGRESS_REMOVE_STATEMENT;
    /**
     * PROGRESS_RESETPARAMETER and its _DESC and EP_SECTION_ variants are five separate keys.
     */
    public static String PROGRESS_RESETPARAMETER;
    public static String PROGRESS_RESETPARAMETER_DESC;
    public static String PROGRESS_RESETPARAMETER_EP_SECTION_DESC;
    public static String PROGRESS_RESETPARAMETER_EP_SECTION_PC_DESC;
    public static String PROGRESS_RESETPARAMETER_EP_SECTION_TITLE;
    public static String PROGRESS_RETRIEVE_EXISTING_INDEXES;
    public static String PROGRESS_RETRIEVE_EXISTING_TABLES;
    /**
     * The PROGRESS_RF*_RETRIEVESQL keys each resolve on their own.
     */
    public static String PROGRESS_RFCATALOG_RETRIEVESQL;
    public static String PROGRESS_RFDEFAULT;
    public static String PROGRESS_RFQMFHPO_RETRIEVESQL;
    public static String PROGRESS_RFQMF_RETRIEVESQL;
    public static String PROGRESS_RFSTMTCACHE_RETRIEVESQL;
    public static String PROGRESS_SAACTION_DESC;
    public static String PROGRESS_SCHEDULE_CONSOLIDATE;
    public static String PROGRESS_SCHEDULE_SNAPSHOT;
    public static String PROGRESS_SENDSSFILE;
    public static String PROGRESS_SERVICESQL;
    public static String PROGRESS_START_MONITORING;
    public static String PROGRESS_STOP_MONITORING;
    public static String PROGRESS_SUMMARY_REPORT;
    public static String PROGRESS_SUMMARY_REPORT_INVOKE_ADVISORS;
    public static String PROGRESS_SUMMARY_REPORT_REUSE_ANALYSIS_RESULT;
    public static String PROGRESS_TAP;
    /**
     * The PROJECT_CONINFO_ keys hold label texts for connection fields. This class does not fill
     * them from a live connection.
     */
    public static String PROJECT_CONINFO_CONNAME;
    public static String PROJECT_CONINFO_CONURL;
    public static String PROJECT_CONINFO_CURRENT_MEM_NAME;
    public static String PROJECT_CONINFO_CURRENT_SCHEMA;
    public static String PROJECT_CONINFO_DBNAME;
    public static String PROJECT_CONINFO_DBPRODUCT;
    public static String PROJECT_CONINFO_DBSQLID;
    public static String PROJECT_CONINFO_DBUSERID;
    public static String PROJECT_CONINFO_DBVERSION;
    public static String PROJECT_CONINFO_DRIVER_NAME;
    public static String PROJECT_CONINFO_NON_DS;
    /**
     * PROJECT_NAVIGATOR_ACTION_DELETE_TITLE and PROJECT_TUTORAL_TITLE are separate from the
     * PROJNAV_ keys. TUTORAL is spelled as in the field.
     */
    public static String PROJECT_NAVIGATOR_ACTION_DELETE_TITLE;
    public static String PROJECT_TUTORAL_TITLE;
    /**
     * PROJNAV_ keys are separate from PROJVIEW_ and PROJ_ keys.
     */
    public static String PROJNAV_CONFIG;
    public static String PROJNAV_DEFAULTPNAME;
    public static String PROJNAV_DIALOG_RENAME_DESC;
    public static String PROJNAV_DIALOG_RENAME_ILLEGALCHAR;
    public static String PROJNAV_POPUP_OPEN;
    public static String PROJNAV_VIEWQUERY;
    public static String PROJNAV_WELCOME;
    /**
     * The PROJVIEW_ keys each map to one text.
     */
    public static String PROJVIEW_ANNOTATION;
    public static String PROJVIEW_APAADV;
    public static String PROJVIEW_APG;
    public static String PROJVIEW_BUSY;
    public static String PROJVIEW_INDEXADV;
    public static String PROJVIEW_QUERYADV;
    public static String PROJVIEW_QUERYFORMATTER;
    public static String PROJVIEW_STATADV;
    /**
     * PROJ_QUERY_NODE_NAME is a standalone key.
     */
    public static String PROJ_QUERY_NODE_NAME;
    /**
     * The PROJ_SAVE_DIALOG_ and PROJ_SELECT_DIALOG_ keys are parallel but distinct. For example,
     * PROJ_SAVE_DIALOG_COMBO_NEW_PROJECT and PROJ_SELECT_DIALOG_COMBO_NEW_PROJECT are two entries.
     */
    public static String PROJ_SAVE_DIALOG_CANCEL_BTN_LABEL;
    public static String PROJ_SAVE_DIALOG_COMBO_NEW_PROJECT;
    public static String PROJ_SAVE_DIALOG_COMBO_NEW_QUERY_GROUP;
    public static String PROJ_SAVE_DIALOG_COMBO_NEW_WORKLOAD_GROUP;
    public static String PROJ_SAVE_DIALOG_DESC;
    public static String PROJ_SAVE_DIALOG_DIALOG_TITLE_EXIT;
    public static String PROJ_SAVE_DIALOG_LABEL_PROJECT_NAME;
    public static String PROJ_SAVE_DIALOG_LABEL_QUERY_GROUP_NAME;
    public static String PROJ_SAVE_DIALOG_LABEL_WORKLOAD_GROUP_NAME;
    public static String PROJ_SAVE_DIALOG_OK_BTN_LABEL;
    public static String PROJ_SAVE_DIALOG_TITLE_NEW;
    public static String PROJ_SELECT_DIALOG_COMBO_NEW_PROJECT;
    public static String PROJ_SELECT_DIALOG_COMBO_NEW_QUERY_GROUP;
    public static String PROJ_SELECT_DIALOG_DIALOG_TITLE;
    public static String PROJ_SELECT_DIALOG_LABEL_CONNECTION;
    public static String PROJ_SELECT_DIALOG_LABEL_DATABASE_NAME;
    public static String PROJ_SELECT_DIALOG_LABEL_PROJECT_NAME;
    public static String PROJ_SELECT_DIALOG_LABEL_QUERY_GROUP_NAME;
    public static String PROJ_SELECT_DIALOG_LABEL_QUERY_NAME;
    /**
     * The PROJ_SELECT_DIALOG_MESSAGE_ keys resolve independently.
     */
    public static String PROJ_SELECT_DIALOG_MESSAGE_EXISTING_NAME;
    public static String PROJ_SELECT_DIALOG_MESSAGE_FAIL_CREATE_QUERY;
    public static String PROJ_SELECT_DIALOG_MESSAGE_FAIL_CREATE_QUERY_GROUP;
    public static String PROJ_SELECT_DIALOG_MESSAGE_FAIL_CREATE_WORKLOAD_GROUP;
    public static String PROJ_SELECT_DIALOG_MESSAGE_ILLEGAL_CHAR;
    public static String PROJ_SELECT_DIALOG_MESSAGE_NEW_NAME_BLANK;
    public static String PROJ_SELECT_DIALOG_MESSAGE_NEW_QUERY_GROUP;
    public static String PROJ_SELECT_DIALOG_MESSAGE_NEW_WORKLOAD_GROUP;
    public static String PROJ_SELECT_DIALOG_TITLE_ADD_TO_GROUP;
    public static String PROJ_SELECT_DIALOG_TITLE_ERROR;
    public static String PROJ_SELECT_DIALOG_TITLE_NEW;
    public static String PROJ_SELECT_DIALOG_TITLE_NEW_QUERY_GROUP;
    public static String PROJ_SELECT_DIALOG_TITLE_NEW_WORKLOAD_GROUP;
    /**
     * PROJ_TUNE_WORKLOAD_LAUNCH_ERROR and PROJ_TUNE_WORKLOAD_TITLE are two keys.
     */
    public static String PROJ_TUNE_WORKLOAD_LAUNCH_ERROR;
    public static String PROJ_TUNE_WORKLOAD_TITLE;
    /**
     * QADETAILSTAB_ section titles parallel the APADETAILSTAB_ ones but share no entries.
     */
    public static String QADETAILSTAB_EXAMPLES_SECTION_TITLE;
    public static String QADETAILSTAB_PROBLEM_SECTION_TITLE;
    public static String QADETAILSTAB_RECO_SECTION_TITLE;
    public static String QADETAILSTAB_RELATED_SECTION_TITLE;
    /**
     * The QATAB_ keys each resolve separately. QATAB_SUPPRESS, QATAB_SUPPRESS_ACTION and
     * QATAB_SUPPRESS_COLUMN are three entries.
     */
    public static String QATAB_DESC_COLUMN;
    public static String QATAB_EXPLANATION_LABEL;
    public static String QATAB_HIDE_RULE_LINK;
    public static String QATAB_HIGHLIGHTED_TEXT_TOOLTIP;
    public static String QATAB_LINE_NUMBER_COLUMN;
    public static String QATAB_LIST_INTRO;
    public static String QATAB_LIST_NORECOMMENDATION;
    public static String QATAB_MESSAGE_LABEL;
    public static String QATAB_NUMBER_COLUMN;
    public static String QATAB_ORIGINAL_TITLE;
    public static String QATAB_RECOMMENDATION_LIST_SECTION_TITLE;
    public static String QATAB_RECOMM_DETAIL;
    public static String QATAB_SELECTED_RECOMMENDATION_SECTION_TITLE;
    public static String QATAB_SEVERITY_COLUMN;
    public static String QATAB_SQLTEXT_SECTION_TITLE;
    public static String QATAB_SUPPRESS;
    public static String QATAB_SUPPRESS_ACTION;
    public static String QATAB_SUPPRESS_COLUMN;
    public static String QATAB_SUPPRESS_DIALOG_WARNING;
    public static String QATAB_TRANSFORMED_TITLE;
    public static String QATAB_UNSUPPRESS_ACTION;
    /**
     * QBLOCKNO and QBLOCK_TYPE differ by an underscore and suffix and are separate keys.
     */
    public static String QBLOCKNO;
    public static String QBLOCK_TYPE;
    /**
     * The QIA_ action and dialog keys resolve separately from the QIA_TAB_ keys.
     */
    public static String QIA_ACTION_WHATIF;
    public static String QIA_DIALOG_ADD_INDEX_ALL_INCLUDE;
    public static String QIA_DIALOG_ADD_INDEX_COLUMN_NULL;
    public static String QIA_DIALOG_ADD_INDEX_NAME_EXIST;
    public static String QIA_DIALOG_WHATIF_BLU_TABLE_ONLY;
    /**
     * QIA_TAB_BUTTON_ keys each map to one text. QIA_TAB_BUTTON_RUN_TESTCANDIDATE has its own
     * _TOOLTIP partner.
     */
    public static String QIA_TAB_BUTTON_ADD;
    public static String QIA_TAB_BUTTON_DESELECT_ALL;
    public static String QIA_TAB_BUTTON_EDIT;
    public static String QIA_TAB_BUTTON_REMOVE;
    public static String QIA_TAB_BUTTON_REVERT;
    public static String QIA_TAB_BUTTON_RUN_DDL;
    public static String QIA_TAB_BUTTON_RUN_TESTCANDIDATE;
    public static String QIA_TAB_BUTTON_RUN_TESTCANDIDATE_TOOLTIP;
    public static String QIA_TAB_BUTTON_RUN_WHATIF;
    public static String QIA_TAB_BUTTON_SELECT_ALL;
    public static String QIA_TAB_BUTTON_SHOW_DDL;
    public static String QIA_TAB_DEFAULT_TAB_NAME;
    public static String QIA_TAB_DEFAULT_TAB_TITLE;
    public static String QIA_TAB_DISK_SPACE_REQUIRED;
    /**
     * DESK_SAPCE is the spelling in this key.
     */
    public static String QIA_TAB_FEATURE_ESTIMATED_DESK_SAPCE_NOT_AVAILABLE;
    public static String QIA_TAB_FEATURE_NAME_INDEX;
    public static String QIA_TAB_FILTER_BOTH;
    public static String QIA_TAB_FILTER_LABEL;
    public static String QIA_TAB_FILTER_UNUSED;
    public static String QIA_TAB_FILTER_USED;
    public static String QIA_TAB_GROUP_NAME;
    public static String QIA_TAB_LABEL_ESTIMATED_PF_IMPROVEMENT;
    public static String QIA_TAB_LABEL_EXIST_INDEX;
    public static String QIA_TAB_LABEL_PF_IMPROVEMENT;
    public static String QIA_TAB_MEGABYTE;
    /**
     * INPROVEMENT is the spelling in QIA_TAB_NO_INPROVEMENT.
     */
    public static String QIA_TAB_NO_INPROVEMENT;
    public static String QIA_TAB_RECOMM_DETAIL;
    public static String QIA_TAB_RESULT_TAB_NAME;
    public static String QIA_TAB_RESULT_TAB_TITLE;
    /**
     * The QIA_TAB_TABLE_COLUMN_ keys each resolve separately. CREATER is spelled as in the field.
     */
    public static String QIA_TAB_TABLE_COLUMN_DEFINED_BY;
    public static String QIA_TAB_TABLE_COLUMN_DISABLE;
    public static String QIA_TAB_TABLE_COLUMN_DISK_SPACE;
    public static String QIA_TAB_TABLE_COLUMN_FEATURE_DETAIL;
    public static String QIA_TAB_TABLE_COLUMN_INDEX_COLUMNS;
    public static String QIA_TAB_TABLE_COLUMN_OBJECT_CREATER;
    public static String QIA_TAB_TABLE_COLUMN_OBJECT_NAME;
    public static String QIA_TAB_TABLE_COLUMN_USED_IN_PLAN;
    public static String QIA_TAB_TITLE_INDEX_ADVISOR;
    public static String QIA_TAB_WHATIF_RESULT_CUSTOMIZE_INDEX;
    public static String QIA_TAB_WHATIF_RESULT_EXIST_INDEX;
    public static String QIA_TAB_WHATIF_TITLE;
    /**
     * The QMF_ keys without HPO_ are separate from all QMF_HPO_ keys.
     */
    public static String QMF_CREATED;
    /**
     * The QMF_HPO_F*, QMF_HPO_L* and the earlier QMF_HPO_LM* keys are three parallel sets.
     * QMF_HPO_LDATE and QMF_HPO_LMDATE, for example, are different entries.
     */
    public static String QMF_HPO_FACTN;
    public static String QMF_HPO_FDATE;
    public static String QMF_HPO_FENVIRO;
    public static String QMF_HPO_FMODE;
    public static String QMF_HPO_FSQLID;
    public static String QMF_HPO_FTIME;
    public static String QMF_HPO_FTSOID;
    public static String QMF_HPO_LACTN;
    public static String QMF_HPO_LDATE;
    public static String QMF_HPO_LENVIRO;
    public static String QMF_HPO_LMODE;
    public static String QMF_HPO_LSQLID;
    public static String QMF_HPO_LTIME;
    public static String QMF_HPO_LTSOID;
    /**
     * QMF_HPO_OBJNAME, _OBJOWNER and _SSID have no F, L or LM counterpart here.
     */
    public static String QMF_HPO_OBJNAME;
    public static String QMF_HPO_OBJOWNER;
    public static String QMF_HPO_SSID;
    public static String QMF_LAST_USED;
    public static String QMF_MODEL;
    public static String QMF_MODIFIED;
    public static String QMF_NAME;
    public static String QMF_OWNER;
    public static String QMF_REMARKS;
    public static String QMF_RESTRICTED;
    public static String QMF_SUBTYPE;
    public static String QMF_TYPE;
    /**
     * QUALIFIER and QUERYNO are standalone keys. QUALIFIER is separate from
     * WORKLOAD_STMTTAB_TABLE_QUALIFIER.
     */
    public static String QUALIFIER;
    public static String QUERYNO;
    /**
     * The QUERY_ANNOTATION_ACTION_ keys parallel the ANNOTATION_ACTION_ keys but are separate
     * entries.
     */
    public static String QUERY_ANNOTATION_ACTION_CLEAR_HIGHLIGHTS;
    public static String QUERY_ANNOTATION_ACTION_COLLAPSE_ALL;
    public static String QUERY_ANNOTATION_ACTION_CUSTOMIZE;
    public static String QUERY_ANNOTATION_ACTION_EXPAND_ALL;
    /**
     * QUERY_ANNOTATION_OUTPUT_QUERY_ONLY and _QUERY_WITH_ANNOTATION add to the QUERY_ANNOTATION_
     * group above.
     */
    public static String QUERY_ANNOTATION_OUTPUT_QUERY_ONLY;
    public static String QUERY_ANNOTATION_OUTPUT_QUERY_WITH_ANNOTATION;
    public static String QUERY_REPORT_QUERY_REPORT_LABEL;
    /**
     * LABLE is the spelling in QUERY_REPORT_REPORT_LABLE, while its neighbours end in LABEL.
     */
    public static String QUERY_REPORT_REPORT_LABLE;
    public static String QUERY_REPORT_WORKLOAD_REPORT_LABEL;
    /**
     * REASON is a whole key, separate from EXPANSION_REASON and WTSA_TABLE_COL_REASON.
     */
    public static String REASON;
    /**
     * The REFINE_WIZARD_ step keys come as _TITLE and _DESCRIPTION pairs, except STEP3, which has
     * only a title key.
     */
    public static String REFINE_WIZARD_FILTER_SECTION_TITLE;
    public static String REFINE_WIZARD_GROUP_TEXT_COSTFILTER;
    public static String REFINE_WIZARD_GROUP_TEXT_OBJECTFILTER;
    public static String REFINE_WIZARD_LABEL_TEXT_COSTFILTER;
    public static String REFINE_WIZARD_LABEL_TEXT_OBJECTFILTER;
    public static String REFINE_WIZARD_OBJECTFILTER_NAME_TOOLTIP;
    public static String REFINE_WIZARD_OBJECTFILTER_QUALIFIER_TOOLTIP;
    public static String REFINE_WIZARD_OBJECTFILTER_TYPE_TOOLTIP;
    public static String REFINE_WIZARD_STEP1_DESCRIPTION;
    public static String REFINE_WIZARD_STEP1_TITLE;
    public static String REFINE_WIZARD_STEP2_DESCRIPTION;
    public static String REFINE_WIZARD_STEP2_TITLE;
    public static String REFINE_WIZARD_STEP3_TITLE;
    public static String REFINE_WIZARD_STEP4_DESCRIPTION;
    public static String REFINE_WIZARD_STEP4_TITLE;
    public static String REFINE_WIZARD_STEP5_DESCRIPTION;
    public static String REFINE_WIZARD_STEP5_TITLE;
    public static String REFINE_WIZARD_TITLE;
    public static String REFINE_WIZARD_WORKLOAD_NAME;
    /**
     * The REFINE_WORKLOAD_AP_PAGE_ keys use short endings such as NLJOIN and SMJOIN, kept exactly
     * as written.
     */
    public static String REFINE_WORKLOAD_AP_PAGE_AM;
    public static String REFINE_WORKLOAD_AP_PAGE_FJOIN;
    public static String REFINE_WORKLOAD_AP_PAGE_GROUPBY;
    public static String REFINE_WORKLOAD_AP_PAGE_HJOIN;
    public static String REFINE_WORKLOAD_AP_PAGE_IDSCAN;
    public static String REFINE_WORKLOAD_AP_PAGE_JM;
    public static String REFINE_WORKLOAD_AP_PAGE_JTYPE;
    public static String REFINE_WORKLOAD_AP_PAGE_LPIDSCAN;
    public static String REFINE_WORKLOAD_AP_PAGE_NLJOIN;
    public static String REFINE_WORKLOAD_AP_PAGE_NMIDSCAN;
    public static String REFINE_WORKLOAD_AP_PAGE_OJOIN;
    public static String REFINE_WORKLOAD_AP_PAGE_SJOIN;
    public static String REFINE_WORKLOAD_AP_PAGE_SMJOIN;
    public static String REFINE_WORKLOAD_AP_PAGE_SORT;
    public static String REFINE_WORKLOAD_AP_PAGE_SORTING;
    public static String REFINE_WORKLOAD_AP_PAGE_TBSCAN;
    public static String REFINE_WORKLOAD_AP_PAGE_TTB;
    public static String REFINE_WORKLOAD_AP_PAGE_ZZJOIN;
    /**
     * DESPRITION is the spelling of this key. The REFINE_WIZARD_ keys use DESCRIPTION.
     */
    public static String REFINE_WORKLOAD_STEP3_DESPRITION;
    public static String REFINE_WORKLOAD_STEP4_LABEL_ROWS;
    public static String REFINE_WORKLOAD_WIZARD_WORKLOAD_DESC;
    /**
     * REMARKS is separate from QMF_REMARKS.
     */
    public static String REMARKS;
    /**
     * COMFIRM is the spelling in REMOVE_WORKLOAD_THREAD_COMFIRM_DELETE.
     */
    public static String REMOVE_WORKLOAD_THREAD_COMFIRM_DELETE;
    public static String REMOVE_WORKLOAD_THREAD_DELETE_MESSAGE;
    /**
     * TALBE is the spelling in several REPORTTAB_APGOPTION_ keys. REPORTTAB_APGOPTION_INDEX_TABLE
     * uses TABLE, and both forms must match the bundle as declared.
     */
    public static String REPORTTAB_APGOPTION_COLUMN_COLUMNDISTRIBUTION;
    public static String REPORTTAB_APGOPTION_INCLUDEEXPLAINOFATTR;
    public static String REPORTTAB_APGOPTION_INDEX_KEY;
    public static String REPORTTAB_APGOPTION_INDEX_TABLE;
    public static String REPORTTAB_APGOPTION_OPERATOR_AFTERJOIN;
    public static String REPORTTAB_APGOPTION_OPERATOR_JOIN;
    public static String REPORTTAB_APGOPTION_OPERATOR_MATCH;
    public static String REPORTTAB_APGOPTION_OPERATOR_SCREENING;
    public static String REPORTTAB_APGOPTION_OPERATOR_STAG1;
    public static String REPORTTAB_APGOPTION_OPERATOR_STAG2;
    public static String REPORTTAB_APGOPTION_PARALLELPART_TASK;
    public static String REPORTTAB_APGOPTION_PARALLELTASK_MULTI;
    public static String REPORTTAB_APGOPTION_SORT_KEY;
    public static String REPORTTAB_APGOPTION_TALBE_COLUMNS;
    public static String REPORTTAB_APGOPTION_TALBE_INDICES;
    public static String REPORTTAB_APGOPTION_TALBE_TABLEPARTITIONS;
    public static String REPORTTAB_APGOPTION_TALBE_TALBESPACE;
    /**
     * The REPORT_ keys resolve separately. REPORT_SHOW_INDEX, _INDEX_HTML and _INDEX_TEXT are
     * three entries, and the same holds for PREDICATE and TABLE.
     */
    public static String REPORT_FORMATS;
    public static String REPORT_OPTION;
    public static String REPORT_PAGE_APG_INDEX;
    public static String REPORT_PAGE_FINISH_DLG_MSG;
    public static String REPORT_PAGE_FINISH_DLG_OPEN;
    public static String REPORT_PAGE_FINISH_DLG_TITLE;
    public static String REPORT_PAGE_GENERATE_REPORT;
    public static String REPORT_QUERY_BROWSER;
    public static String REPORT_RESTORE_DEFAULT;
    public static String REPORT_SAVE_DEFAULT;
    public static String REPORT_SHOW_HTML;
    public static String REPORT_SHOW_INDEX;
    public static String REPORT_SHOW_INDEX_HTML;
    public static String REPORT_SHOW_INDEX_TEXT;
    public static String REPORT_SHOW_PREDICATE;
    public static String REPORT_SHOW_PREDICATE_HTML;
    public static String REPORT_SHOW_PREDICATE_TEXT;
    public static String REPORT_SHOW_TABLE;
    public static String REPORT_SHOW_TABLE_HTML;
    public static String REPORT_SHOW_TABLE_TEXT;
    public static String REPORT_SHOW_TXT;
    public static String REPORT_VIEW_TITLE;
    public static String REPORT_WORKBENCH_BROWSER;
    public static String REPORT_WORKLOAD_DIALOG_TITLE;
    /**
     * REVIEW_EO_VIEW_WARNING1 to WARNING3 are three keys. ReviewEOVIEW_DESC further down is a
     * mixed-case key of its own.
     */
    public static String REVIEW_EO_VIEW_WARNING1;
    public static String REVIEW_EO_VIEW_WARNING2;
    public static String REVIEW_EO_VIEW_WARNING3;
    /**
     * The REVIEW_SINGLE_ENV_CAPTURE_VIEW_ keys include RESTORE and SAVE global-prefs pairs with
     * tooltips, each looked up separately.
     */
    public static String REVIEW_SINGLE_ENV_CAPTURE_VIEW_DESC;
    public static String REVIEW_SINGLE_ENV_CAPTURE_VIEW_FTP_TAB;
    public static String REVIEW_SINGLE_ENV_CAPTURE_VIEW_OPTIONS_TAB;
    public static String REVIEW_SINGLE_ENV_CAPTURE_VIEW_RESTORE_GLOBAL_PREFS;
    public static String REVIEW_SINGLE_ENV_CAPTURE_VIEW_RESTORE_GLOBAL_PREFS_TOOLTIP;
    public static String REVIEW_SINGLE_ENV_CAPTURE_VIEW_SAVE_GLOBAL_PREFS;
    public static String REVIEW_SINGLE_ENV_CAPTURE_VIEW_SAVE_GLOBAL_PREFS_TOOLTIP;
    public static String REVIEW_SINGLE_ENV_CAPTURE_VIEW_TABLE_GROUP;
    public static String REVIEW_SINGLE_ENV_CAPTURE_VIEW_TABLE_GROUP_DESC;
    /**
     * The REVIEW_SINGLE_QUERY_ and REVIEW_SINGLE_RECO_ keys each resolve on their own.
     */
    public static String REVIEW_SINGLE_QUERY_RECO_TAB_RECO_TAB;
    public static String REVIEW_SINGLE_QUERY_VIEW_APG_REPORT_NO_SQLTEXT;
    public static String REVIEW_SINGLE_QUERY_VIEW_APG_REPORT_TITLE;
    public static String REVIEW_SINGLE_QUERY_VIEW_DESC;
    public static String REVIEW_SINGLE_QUERY_VIEW_SUMMARY_REPORT_NO_DATA;
    public static String REVIEW_SINGLE_QUERY_VIEW_SUMMARY_REPORT_NO_EXPLAIN;
    public static String REVIEW_SINGLE_QUERY_VIEW_SUMMARY_REPORT_TITLE;
    public static String REVIEW_SINGLE_QUERY_VIEW_WARN_DESC;
    public static String REVIEW_SINGLE_RECO_VIEW_DESC;
    public static String REVIEW_SINGLE_RECO_VIEW_FAILED_ADV;
    /**
     * The four REVIEW_SINGLE_RECO_VIEW_*_REPORT_PREFIX keys hold texts that this class stores
     * unchanged.
     */
    public static String REVIEW_SINGLE_RECO_VIEW_INDEX_REPORT_PREFIX;
    public static String REVIEW_SINGLE_RECO_VIEW_NO_RECO_GENERATED;
    public static String REVIEW_SINGLE_RECO_VIEW_PRED_REPORT_PREFIX;
    public static String REVIEW_SINGLE_RECO_VIEW_TABLE_REPORT_PREFIX;
    public static String REVIEW_SINGLE_RECO_VIEW_TUNING_REPORT_PREFIX;
    /**
     * REVIEW_SINGLE_STATS_DETAIL_ keys are separate from REVIEW_WSADETAILS_ keys.
     */
    public static String REVIEW_SINGLE_STATS_DETAIL_DESC;
    public static String REVIEW_SINGLE_STATS_DETAIL_DIALOG_WARNING_TEXT;
    public static String REVIEW_SINGLE_STATS_DETAIL_RERUN_DIALOG_TEXT;
    /**
     * The REVIEW_TAB_ keys resolve independently, from REVIEW_TAB_DISPLAYED_REPORT_FILE onward.
     */
    public static String REVIEW_TAB_DISPLAYED_REPORT_FILE;
    public static String REVIEW_TAB_SELECT_REPORT_BAD_DATA;
    public static String REVIEW_TAB_SELECT_REPORT_TITLE;
    public static String REVIEW_TAB_SINGLEOPTIONS_DESC;
    public static String REVIEW_TAB_SINGLEOPTIONS_TITLE;
    /**
     * The REVIEW_TAB_TEST_CANDIDATE_INDEX_ keys are separate from
     * INVOKE_TAB_TEST_CANDIDATE_INDEX_HEADER_TEXT and its NO_TABLES partner.
     */
    public static String REVIEW_TAB_TEST_CANDIDATE_INDEX_ACCESS_PLAN;
    public static String REVIEW_TAB_TEST_CANDIDATE_INDEX_HEADER_TEXT;
    public static String REVIEW_TAB_TEST_CANDIDATE_INDEX_OPEN_APG;
    public static String REVIEW_TAB_TEST_CANDIDATE_INDEX_OPEN_COMPARE;
    public static String REVIEW_TAB_TEST_CANDIDATE_INDEX_OPEN_REPORT;
    public static String REVIEW_TAB_TEST_CANDIDATE_INDEX_RESULT;
    public static String REVIEW_TAB_TEST_CANDIDATE_INDEX_SHOWAPG_TOOLTIP;
    /**
     * REVIEW_TAB_VPH_LUW_NO_DATA and REVIEW_TAB_VPH_NO_DATA are two keys.
     */
    public static String REVIEW_TAB_VPH_LUW_NO_DATA;
    public static String REVIEW_TAB_VPH_NO_DATA;
    /**
     * The REVIEW_TAB_WAQT_ keys each map to one text. REVIEW_TAB_WAQT_ISFACT_TRUE and _FALSE are
     * separate entries.
     */
    public static String REVIEW_TAB_WAQT_BENEFIT;
    public static String REVIEW_TAB_WAQT_CARDINALITY;
    public static String REVIEW_TAB_WAQT_COST_AFTER;
    public static String REVIEW_TAB_WAQT_COST_BEFORE;
    public static String REVIEW_TAB_WAQT_CREATOR;
    public static String REVIEW_TAB_WAQT_DETAILS;
    public static String REVIEW_TAB_WAQT_FACT;
    public static String REVIEW_TAB_WAQT_FACT_TABLE;
    public static String REVIEW_TAB_WAQT_ISFACT_FALSE;
    public static String REVIEW_TAB_WAQT_ISFACT_TRUE;
    public static String REVIEW_TAB_WAQT_MART_BENEFIT;
    public static String REVIEW_TAB_WAQT_MART_DETAILS;
    public static String REVIEW_TAB_WAQT_MART_DETAILS_DESC;
    public static String REVIEW_TAB_WAQT_MART_DETAILS_TOOLTIP;
    public static String REVIEW_TAB_WAQT_MART_NAME;
    public static String REVIEW_TAB_WAQT_MART_SAVE;
    public static String REVIEW_TAB_WAQT_MART_SIZE;
    public static String REVIEW_TAB_WAQT_MEMORY;
    public static String REVIEW_TAB_WAQT_NAME;
    public static String REVIEW_TAB_WAQT_SIZE;
    public static String REVIEW_TAB_WAQT_STATEMENTS;
    public static String REVIEW_TAB_WAQT_STATEMENT_TEXT;
    /**
     * REVIEW_TAB_WAQT_STATUS_1 to STATUS_5 are five keys. The digits are part of each name and are
     * not indexes that NLS resolves.
     */
    public static String REVIEW_TAB_WAQT_STATUS_1;
    public static String REVIEW_TAB_WAQT_STATUS_2;
    public static String REVIEW_TAB_WAQT_STATUS_3;
    public static String REVIEW_TAB_WAQT_STATUS_4;
    public static String REVIEW_TAB_WAQT_STATUS_5;
    public static String REVIEW_TAB_WAQT_TABLES;
    /**
     * The REVIEW_TAB_WORKLOAD_ keys resolve separately from the WORKLOADTAB_ and WORKLOADVIEW_
     * families.
     */
    public static String REVIEW_TAB_WORKLOAD_CAPTURE_ENV;
    public static String REVIEW_TAB_WORKLOAD_CAPTURE_ENV_TOOLTIP;
    public static String REVIEW_TAB_WORKLOAD_INVOKE_WORKLOAD;
    public static String REVIEW_TAB_WORKLOAD_OPEN_REPORT;
    public static String REVIEW_TAB_WORKLOAD_REFRESH_TOOLTIP;
    public static String REVIEW_TAB_WORKLOAD_REPORT;
    public static String REVIEW_TAB_WORKLOAD_STATEMENTS;
    public static String REVIEW_TAB_WORKLOAD_VIEW_DESC;
    public static String REVIEW_TAB_WQAQUERYDETAILS_DETAILS_SECTION;
    public static String REVIEW_TAB_WQAQUERYDETAILS_QUERYSECTION;
    public static String REVIEW_TAB_WQASUMMARY_VIEW_STMT;
    public static String REVIEW_TAB_WQASUMMARY_VIEW_STMT_TOOLTIP;
    /**
     * REVIEW_TAB_WQATab_DETAIL_TOOL_TIP and REVIEW_TAB_WQATab_SHOWQUERYDETAIL_TOOLTIP use
     * mixed-case WQATab, and the first splits TOOL_TIP. Both must be matched exactly.
     */
    public static String REVIEW_TAB_WQATab_DETAIL_TOOL_TIP;
    public static String REVIEW_TAB_WQATab_SHOWQUERYDETAIL_TOOLTIP;
    /**
     * The REVIEW_WORKLOAD_SUMMARY_REPORT_ keys resolve independently, including the _DIALOG_NORMAL
     * and _DIALOG_SHORT variants.
     */
    public static String REVIEW_WORKLOAD_SUMMARY_REPORT_ERROR;
    public static String REVIEW_WORKLOAD_SUMMARY_REPORT_VIEW_DESC;
    public static String REVIEW_WORKLOAD_SUMMARY_REPORT_DIALOG_TITLE;
    public static String REVIEW_WORKLOAD_SUMMARY_REPORT_DIALOG_MESSAGE;
    public static String REVIEW_WORKLOAD_SUMMARY_REPORT_DIALOG_NORMAL;
    public static String REVIEW_WORKLOAD_SUMMARY_REPORT_DIALOG_SHORT;
    public static String REVIEW_WORKLOAD_VIEW_SUMMARY_REPORT_PREFIX;
    /**
     * The REVIEW_WSADETAILS_ keys each map to one text. COMPLETE_DESC and COMPLETE_ONLY_DESC are
     * two entries.
     */
    public static String REVIEW_WSADETAILS_COMPLETE_DESC;
    public static String REVIEW_WSADETAILS_COMPLETE_ONLY_DESC;
    public static String REVIEW_WSADETAILS_FILTER_DB_NAME;
    public static String REVIEW_WSADETAILS_FILTER_TABLE_CARDINALITY;
    public static String REVIEW_WSADETAILS_FILTER_TABLE_NAME;
    public static String REVIEW_WSADETAILS_FILTER_TABLE_REFERENCE_COUNT;
    public static String REVIEW_WSADETAILS_FILTER_TABLE_SPACE;
    public static String REVIEW_WSADETAILS_FILTER_TABLE_WEIGHT;
    public static String REVIEW_WSADETAILS_RECOMMEND_RERUN;
    public static String REVIEW_WSADETAILS_REPAIR_DESC;
    public static String REVIEW_WSADETAILS_RUNSTATSTHREAD;
    public static String REVIEW_WSADETAILS_RUNSTATS_FAILED;
    public static String REVIEW_WSADETAILS_RUNSTATS_FAILED_TITLE;
    public static String REVIEW_WSASUMMARY_VIEWDETAILSITEM_TOOLTIP;
    public static String REVIEW_WSATAB_COMPLETE;
    public static String REVIEW_WSATAB_REPAIR;
    /**
     * ROUTINE_ID is a standalone key.
     */
    public static String ROUTINE_ID;
    /**
     * The RUNTIME_STATS_PAGE_ keys each map to one text.
     */
    public static String RUNTIME_STATS_PAGE_ACCUMULATE;
    public static String RUNTIME_STATS_PAGE_AVERAGE;
    public static String RUNTIME_STATS_PAGE_CPU;
    public static String RUNTIME_STATS_PAGE_ELAPSED;
    public static String RUNTIME_STATS_PAGE_EXEC;
    public static String RUNTIME_STATS_PAGE_GETPAGE;
    public static String RUNTIME_STATS_PAGE_SYNIO;
    /**
     * RUN_WHAT_IF_WARNING is separate from QIA_TAB_BUTTON_RUN_WHATIF and other what-if keys.
     */
    public static String RUN_WHAT_IF_WARNING;
    /**
     * ReviewEOVIEW_DESC is mixed case and must be written exactly so in the bundle.
     */
    public static String ReviewEOVIEW_DESC;
    /**
     * The ReviewSingleQueryFormattedQueryView_ keys repeat REVIEW_SINGLE_FORMATTED_QUERY_ after
     * the mixed-case prefix. The full string is the key, and _VIEW_DESC and _VIEW_DESC2 are two
     * entries.
     */
    public static String ReviewSingleQueryFormattedQueryView_REVIEW_SINGLE_FORMATTED_QUERY_OPEN_DIALOG_TITLE;
    public static String ReviewSingleQueryFormattedQueryView_REVIEW_SINGLE_FORMATTED_QUERY_OPEN_DIALOG_TOOLTIP;
    public static String ReviewSingleQueryFormattedQueryView_REVIEW_SINGLE_FORMATTED_QUERY_ORIGTAB_DESC;
    public static String ReviewSingleQueryFormattedQueryView_REVIEW_SINGLE_FORMATTED_QUERY_TRANSTAB_DESC;
    public static String ReviewSingleQueryFormattedQueryView_REVIEW_SINGLE_FORMATTED_QUERY_VIEW_DESC;
    public static String ReviewSingleQueryFormattedQueryView_REVIEW_SINGLE_FORMATTED_QUERY_VIEW_DESC2;
    /**
     * ReviewWSVAScriptsWizardMainPage_errormsg_0 is mixed case with a lower-case errormsg. The
     * bundle key must match every character.
     */
    public static String ReviewWSVAScriptsWizardMainPage_errormsg_0;
    public static String ReviewWorkAdvOptionsDialog_HEADER_DESC;
    public static String ReviewWorkAdvOptionsDialog_WORKLOAD_OPTIONS;
    /**
     * RunWSVAScriptAction_4 and RunWSVAScriptAction_5 are the only RunWSVAScriptAction keys this
     * class reads.
     */
    public static String RunWSVAScriptAction_4;
    public static String RunWSVAScriptAction_5;
    /**
     * The SADETAILTAB_ keys resolve independently. The SADETAILTAB_NODE_TYPE_ values are six
     * separate entries.
     */
    public static String SADETAILTAB_CONFLICT;
    public static String SADETAILTAB_EXPLAIN;
    public static String SADETAILTAB_FILTER;
    public static String SADETAILTAB_FILTER_BUTTON;
    public static String SADETAILTAB_FILTER_CRITERIA;
    public static String SADETAILTAB_FILTER_REPORT;
    /**
     * HIGHTLIGHT is the spelling in SADETAILTAB_HIGHTLIGHT_ALL and its tooltip.
     */
    public static String SADETAILTAB_HIGHTLIGHT_ALL;
    public static String SADETAILTAB_HIGHTLIGHT_ALL_TOOLTIP;
    public static String SADETAILTAB_KEYWORD;
    public static String SADETAILTAB_KEYWORD_TOOLTIP;
    public static String SADETAILTAB_NOCONFLICT;
    public static String SADETAILTAB_NOCONFLICT_WORKLOAD;
    public static String SADETAILTAB_NODE_TYPE;
    public static String SADETAILTAB_NODE_TYPE_ANY;
    public static String SADETAILTAB_NODE_TYPE_COLUMN;
    public static String SADETAILTAB_NODE_TYPE_COL_GROUP;
    public static String SADETAILTAB_NODE_TYPE_INDEX;
    public static String SADETAILTAB_NODE_TYPE_KEY_TARGET_GROUP;
    public static String SADETAILTAB_NODE_TYPE_TABLE;
    public static String SADETAILTAB_NODE_VALUE;
    public static String SADETAILTAB_NONE;
    public static String SADETAILTAB_RESET;
    public static String SADETAILTAB_SEARCH;
    public static String SADETAILTAB_SEARCH_FORM_TEXT;
    public static String SADETAILTAB_SEARCH_SECTION_TEXT;
    /**
     * The SATAB_ACTION_ keys each map to one text. PERVIOUS is the spelling in
     * SATAB_ACTION_RETRIEVE_PERVIOUS and SATAB_JOB_RETRIEVE_PERVIOUS_CMD.
     */
    public static String SATAB_ACTION_COPY;
    public static String SATAB_ACTION_CREATE_PROFILE;
    public static String SATAB_ACTION_DETAIL;
    public static String SATAB_ACTION_RETRIEVE_PERVIOUS;
    public static String SATAB_ACTION_RUN;
    public static String SATAB_ACTION_RUN_SAVE;
    public static String SATAB_ACTION_SAVE_FILE;
    public static String SATAB_ACTION_SAVE_PROFILE;
    public static String SATAB_ACTION_SUMMARY;
    public static String SATAB_ACTION_UPDATE_PROFILE;
    public static String SATAB_JOB_RETRIEVE_PERVIOUS_CMD;
    public static String SATAB_JOB_RUNSTATS_SUCCESS;
    public static String SATAB_JOB_RUNSTATS_SUCCESS_RUN_SAVE;
    public static String SATAB_JOB_RUNSTATS_SUCCESS_SAVE;
    public static String SATAB_JOB_TITLE_CREATE_PROFILE;
    public static String SATAB_JOB_TITLE_UPDATE_PROFILE;
    public static String SATAB_MENU_CREATE_PROFILE;
    public static String SATAB_MENU_UPDATE_PROFILE;
    public static String SATAB_RECOMMENDATION_TITLE;
    /**
     * The SATAB_RECOMMENDLIST_COLUMN_ keys include _RECOMMEND_COMPLETEDESC and
     * _RECOMMEND_PARTICALDESC, each spelled as declared.
     */
    public static String SATAB_RECOMMENDLIST_COLUMN_ADVISOR;
    public static String SATAB_RECOMMENDLIST_COLUMN_DESC;
    public static String SATAB_RECOMMENDLIST_COLUMN_PRIORITY;
    public static String SATAB_RECOMMENDLIST_COLUMN_RECOMMEND_COMPLETEDESC;
    public static String SATAB_RECOMMENDLIST_COLUMN_RECOMMEND_DESC;
    public static String SATAB_RECOMMENDLIST_COLUMN_RECOMMEND_PARTICALDESC;
    public static String SATAB_RECOMMENDLIST_TITLE;
    public static String SATAB_RECOMMEND_DESC2;
    public static String SATAB_RECOMMEND_PREDICATE;
    public static String SATAB_RECOMMEND_REASONDETAIL;
    public static String SATAB_RECOMMEND_RUNDETAIL;
    public static String SATAB_RESULT_TITLE;
    public static String SATAB_RUN_ACTION_JOB_TITLE;
    public static String SATAB_RUN_AND_SAVE_ACTION_JOB_TITLE;
    public static String SATAB_SAVE_ACTION_JOB_TITLE;
    public static String SATAB_SAVE_RUNSTATS_SUCCESS;
    /**
     * SA_CONFLICT is separate from SA_CONFLICT_DESC and SA_CONFLICT_RULE. Each whole name is its
     * own key.
     */
    public static String SA_CONFLICT;
    /**
     * Each SA_CONFLICT_ text key from here on is paired with a _TOOLTIP1 key. As with the pairs
     * above, each half is looked up alone.
     */
    public static String SA_CONFLICT_COLGROUP_CARD_GREATER_THAN_SUPERSET_COLGROUP_CARD;
    public static String SA_CONFLICT_COLGROUP_CARD_GREATER_THAN_SUPERSET_COLGROUP_CARD_TOOLTIP1;
    public static String SA_CONFLICT_DIFFERENT_COLGROUP_CARD_FROM_COLDIST_AND_INDEX;
    public static String SA_CONFLICT_DIFFERENT_COLGROUP_CARD_FROM_COLDIST_AND_INDEX_TOOLTIP1;
    public static String SA_CONFLICT_DIFFERENT_COLGROUP_CARD_FROM_INDEXES;
    public static String SA_CONFLICT_DIFFERENT_COLGROUP_CARD_FROM_INDEXES_TOOLTIP1;
    public static String SA_CONFLICT_DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_COLDIST_AND_INDEX;
    public static String SA_CONFLICT_DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_COLDIST_AND_INDEX_TOOLTIP1;
    public static String SA_CONFLICT_DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_INDEXES;
    public static String SA_CONFLICT_DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_INDEXES_TOOLTIP1;
    public static String SA_CONFLICT_DRF_GREATER_THAN_TABCARD_TOOLTIP1;
    public static String SA_CONFLICT_DRF_LESS_THAN_NPAGES_TOOLTIP1;
    public static String SA_CONFLICT_FREQUENCY_OUT_OF_RANGE;
    public static String SA_CONFLICT_FREQUENCY_OUT_OF_RANGE_TOOLTIP1;
    public static String SA_CONFLICT_INDEX_FULLKEYCARD_LESS_THAN_ANY_KEY_CARD;
    public static String SA_CONFLICT_INDEX_FULLKEYCARD_LESS_THAN_ANY_KEY_CARD_TOOLTIP1;
    public static String SA_CONFLICT_INDEX_FULLKEYCARD_LESS_THAN_FIRSTKEYCARD;
    public static String SA_CONFLICT_INDEX_FULLKEYCARD_LESS_THAN_FIRSTKEYCARD_TOOLTIP1;
    public static String SA_CONFLICT_NUMBER_OF_FREQUENCY_RECORDS_GREATER_THAN_COLGROUP_CARD;
    public static String SA_CONFLICT_NUMBER_OF_FREQUENCY_RECORDS_GREATER_THAN_COLGROUP_CARD_TOOLTIP1;
    public static String SA_CONFLICT_PRODUCT_OF_COLCARD_LESS_THAN_COLGROUP_CARD;
    public static String SA_CONFLICT_PRODUCT_OF_COLCARD_LESS_THAN_COLGROUP_CARD_TOOLTIP1;
    public static String SA_CONFLICT_QUANTILE_CARD_GREATER_THAN_COLCARD_TOOLTIP1;
    public static String SA_CONFLICT_QUANTILE_CARD_GREATER_THAN_COLGROUP_CARD_TOOLTIP1;
    public static String SA_CONFLICT_QUANTILE_FREQUENCY_OUT_OF_RANGE_TOOLTIP1;
    public static String SA_CONFLICT_RULE;
    public static String SA_CONFLICT_SINGLE_COL_INDEX_FULLKEYCARD_NOT_EQUAL_FIRSTKEYCARD;
    public static String SA_CONFLICT_SINGLE_COL_INDEX_FULLKEYCARD_NOT_EQUAL_FIRSTKEYCARD_TOOLTIP1;
    public static String SA_CONFLICT_SUM_OF_FREQUENCY_GREAT_THAN_ONE;
    public static String SA_CONFLICT_SUM_OF_FREQUENCY_GREAT_THAN_ONE_TOOLTIP1;
    public static String SA_CONFLICT_SUM_OF_HISTOGRAM_FREQUENCY_GREATER_THAN_ONE_TOOLTIP1;
    public static String SA_CONFLICT_SUM_OF_HISTOGRAM_GREATER_THAN_COLCARD_TOOLTIP1;
    public static String SA_CONFLICT_SUM_OF_HISTOGRAM_GREATER_THAN_COLGROUP_CARD_TOOLTIP1;
    public static String SA_CONFLICT_TABCARD_LESS_THAN_COLCARD;
    public static String SA_CONFLICT_TABCARD_LESS_THAN_COLCARD_TOOLTIP1;
    public static String SA_CONFLICT_TABCARD_LESS_THAN_COLGROUP_CARD;
    public static String SA_CONFLICT_TABCARD_LESS_THAN_COLGROUP_CARD_TOOLTIP1;
    public static String SA_CONFLICT_TABCARD_LESS_THAN_INDEX_KEYCARD;
    public static String SA_CONFLICT_TABCARD_LESS_THAN_INDEX_KEYCARD_TOOLTIP1;
    public static String SA_CONFLICT_TABCARD_NOT_EQUAL_UNIQUE_INDEX_FULLKEYCARD;
    public static String SA_CONFLICT_TABCARD_NOT_EQUAL_UNIQUE_INDEX_FULLKEYCARD_TOOLTIP1;
    /**
     * SA_CONFLICT_THRESHOLD is separate from SA_SAMPLE_THRESHOLD and WSA_PAGE_THRESHOLD.
     */
    public static String SA_CONFLICT_THRESHOLD;
    /**
     * SA_DISABLE_DRF_TOOLTIP and SA_DISABLE_XML_TOOLTIP complete pairs whose label keys are
     * declared in the upper groups.
     */
    public static String SA_DISABLE_DRF_TOOLTIP;
    public static String SA_DISABLE_VOLATILE;
    public static String SA_DISABLE_VOLATILE_TOOLTIP;
    public static String SA_DISABLE_XML_TOOLTIP;
    public static String SA_FREQUENCY_VALUE_COUNT;
    public static String SA_FREQUENCY_VALUE_COUNT_TOOLTIP;
    /**
     * SA_GENERAL is separate from SA_GENERAL_DESC in the upper groups.
     */
    public static String SA_GENERAL;
    /**
     * SA_INCONSISTENT_DRF and SA_INCONSISTENT_DRF_IN_PART_INDEX are two keys, each with its own
     * _TOOLTIP1.
     */
    public static String SA_INCONSISTENT_DRF;
    public static String SA_INCONSISTENT_DRF_IN_PART_INDEX;
    public static String SA_INCONSISTENT_DRF_IN_PART_INDEX_TOOLTIP1;
    public static String SA_INCONSISTENT_DRF_TOOLTIP1;
    /**
     * SA_LITERAL_BLANK and its tooltip are filled independently.
     */
    public static String SA_LITERAL_BLANK;
    public static String SA_LITERAL_BLANK_TOOLTIP;
    public static String SA_MAXIMUM_FREQ_LESS_RECIPROCAL_COLCARD;
    public static String SA_MAXIMUM_FREQ_LESS_RECIPROCAL_COLCARD_TOOLTIP1;
    public static String SA_NON_CONTINUOUS_QUANTILE;
    public static String SA_NON_CONTINUOUS_QUANTILE_TOOLTIP1;
    public static String SA_QUANTILE_HIGHVALUE_GREATER_NEXT_LOWVALUE;
    public static String SA_QUANTILE_HIGHVALUE_GREATER_NEXT_LOWVALUE_TOOLTIP1;
    public static String SA_QUANTILE_HIGHVALUE_LESS_LOWVALUE;
    public static String SA_QUANTILE_HIGHVALUE_LESS_LOWVALUE_TOOLTIP1;
    /**
     * SA_REPORT is a standalone key.
     */
    public static String SA_REPORT;
    /**
     * The SA_SAMPLE_ keys and the SA_SORTDEV and SA_TOLERATE_ keys each resolve separately.
     * SA_TOLERATE_DAYS has no tooltip partner here.
     */
    public static String SA_SAMPLE_GROUP;
    public static String SA_SAMPLE_RATE;
    public static String SA_SAMPLE_RATE_TOOLTIP;
    public static String SA_SAMPLE_THRESHOLD;
    public static String SA_SAMPLE_THRESHOLD_TOOLTIP;
    public static String SA_SORTDEV;
    public static String SA_SORTDEV_TOOLTIP;
    public static String SA_TOLERATE_CONFLICT;
    public static String SA_TOLERATE_CONFLICT_TOOLTIP;
    public static String SA_TOLERATE_DAYS;
    /**
     * SCHEDULED_TASK_LIST_DESC_LUW and _ZOS are two keys.
     */
    public static String SCHEDULED_TASK_LIST_DESC_LUW;
    public static String SCHEDULED_TASK_LIST_DESC_ZOS;
    /**
     * The SCHEDULE_CONSOLIDATE_DIALOG_ and SCHEDULE_SNAPSHOT_DIALOG_ keys are separate from
     * PROGRESS_SCHEDULE_CONSOLIDATE and PROGRESS_SCHEDULE_SNAPSHOT.
     */
    public static String SCHEDULE_CONSOLIDATE_DIALOG_SUB_TITLE;
    public static String SCHEDULE_CONSOLIDATE_DIALOG_TITLE;
    public static String SCHEDULE_SNAPSHOT_DIALOG_DESC;
    public static String SCHEDULE_SNAPSHOT_DIALOG_MONITOR_PROFILES;
    public static String SCHEDULE_SNAPSHOT_DIALOG_START_TIME;
    public static String SCHEDULE_SNAPSHOT_DIALOG_START_TIME_TOOLTIP;
    public static String SCHEDULE_SNAPSHOT_DIALOG_TITLE;
    /**
     * SCHEMA and SCHEMA_NAME are separate, as are INVOKE_TAB_RUNALLADVISORS_SCHEMA and
     * CONTEXTTAB_APPEVN_SCHEMA.
     */
    public static String SCHEMA;
    public static String SCHEMA_NAME;
    /**
     * SCPROCESSACTION_17 is the only numbered SCPROCESSACTION key in this class. The other two
     * have word endings.
     */
    public static String SCPROCESSACTION_17;
    public static String SCPROCESSACTION_CUSTOMIZED_TUNED;
    public static String SCPROCESSACTION_TUNE_ALL;
    /**
     * SECTNO and SECTNOI differ by a final letter and are separate keys, as are WIA_COL_SECTNOI
     * and WIA_TAB_COL_SECTNO.
     */
    public static String SECTNO;
    public static String SECTNOI;
    /**
     * FAILE is the spelling in SELECTIVITY_DEPLOY_FAILE.
     */
    public static String SELECTIVITY_DEPLOY_FAILE;
    public static String SELECTIVITY_DEPLOY_PROFILE;
    public static String SELECTIVITY_DEPLOY_PROFILE_COPY;
    public static String SELECTIVITY_DEPLOY_PROFILE_DESC;
    public static String SELECTIVITY_DEPLOY_PROFILE_SAVE;
    public static String SELECTIVITY_DEPLOY_PROFILE_TITLE;
    public static String SELECTIVITY_DEPLOY_RESULT;
    public static String SELECTIVITY_DEPLOY_SUCCESS;
    public static String SELECTIVITY_RUN_SQL_FAIL;
    public static String SELECTIVITY_RUN_SQL_FAIL_COLUMN1;
    public static String SELECTIVITY_RUN_SQL_FAIL_COLUMN2;
    /**
     * The SELECTIVITY_VALIDATION_DIALOG_ keys each resolve separately from
     * SELECTIVITY_VALIDATION_FAIL and _SUCCESS.
     */
    public static String SELECTIVITY_VALIDATION_DIALOG_APE;
    public static String SELECTIVITY_VALIDATION_DIALOG_APG;
    public static String SELECTIVITY_VALIDATION_DIALOG_CLOSE;
    public static String SELECTIVITY_VALIDATION_DIALOG_COMPARE;
    public static String SELECTIVITY_VALIDATION_DIALOG_IA;
    public static String SELECTIVITY_VALIDATION_DIALOG_TITLE;
    public static String SELECTIVITY_VALIDATION_FAIL;
    public static String SELECTIVITY_VALIDATION_SUCCESS;
    /**
     * SELECTIVITY_WIZARD_INPUT_LITERALS_LABEL and _LABEL1 are two keys, separate from the
     * INPUT_LITERALS keys in the upper groups.
     */
    public static String SELECTIVITY_WIZARD_INPUT_LITERALS_LABEL;
    public static String SELECTIVITY_WIZARD_INPUT_LITERALS_LABEL1;
    /**
     * The SELECTIVITY_WIZARD_INPUT_TABLE_CARD_ keys include two numbered column keys and a
     * warning. Each is looked up alone.
     */
    public static String SELECTIVITY_WIZARD_INPUT_TABLE_CARD;
    public static String SELECTIVITY_WIZARD_INPUT_TABLE_CARD_COLUMN1;
    public static String SELECTIVITY_WIZARD_INPUT_TABLE_CARD_COLUMN2;
    public static String SELECTIVITY_WIZARD_INPUT_TABLE_CARD_TITLE;
    public static String SELECTIVITY_WIZARD_INPUT_TABLE_CARD_WARNING;
    /**
     * The SERVER_ACTIVATION_ keys each map to one text.
     */
    public static String SERVER_ACTIVATION_NO_LICENSE;
    public static String SERVER_ACTIVATION_QT4LUW;
    public static String SERVER_ACTIVATION_QT4ZOS;
    public static String SERVER_ACTIVATION_QWT4LUW;
    public static String SERVER_ACTIVATION_QWT4ZOS;
    public static String SERVER_ACTIVATION_SAMPLE_DATABASE;
    public static String SERVER_ID;
    /**
     * The SERVICESQL_ keys resolve independently. SERVICESQL_ADDDIALOG_ runs ADD and DIALOG
     * together.
     */
    public static String SERVICESQL_ADDDIALOG_CONFIRM;
    public static String SERVICESQL_ADDDIALOG_CREATOR;
    public static String SERVICESQL_ADDDIALOG_NAME;
    public static String SERVICESQL_ADDDIALOG_TITLE;
    public static String SERVICESQL_COLLECT_COLSTATS_CHECKBOX;
    public static String SERVICESQL_COLLECT_COLSTATS_CHECKBOX_TOOLTIP;
    public static String SERVICESQL_COLLECT_DDL_CHECKBOX;
    public static String SERVICESQL_COLLECT_DDL_CHECKBOX_TOOLTIP;
    public static String SERVICESQL_COLLECT_STATS_CHECKBOX;
    public static String SERVICESQL_COLLECT_STATS_CHECKBOX_TOOLTIP;
    public static String SERVICESQL_DIALOG_INVALIDATEPATH;
    public static String SERVICESQL_DIALOG_PMRMISSING;
    /**
     * The SERVICESQL_DIALOG_PROXY_ keys hold label texts, including PROXY_PASSWORD. This class
     * stores no proxy settings.
     */
    public static String SERVICESQL_DIALOG_PROXY;
    public static String SERVICESQL_DIALOG_PROXY_ADDRESS;
    public static String SERVICESQL_DIALOG_PROXY_DESC;
    public static String SERVICESQL_DIALOG_PROXY_ENABLE;
    public static String SERVICESQL_DIALOG_PROXY_PASSWORD;
    public static String SERVICESQL_DIALOG_PROXY_PORT;
    public static String SERVICESQL_DIALOG_PROXY_USER;
    /**
     * The SERVICESQL_GENPAGE_ tooltip keys are separate from the SERVICESQL_GEN_ label keys that
     * follow.
     */
    public static String SERVICESQL_GENPAGE_ADD_TOOLTIP;
    public static String SERVICESQL_GENPAGE_C2V_TOOLTIP;
    public static String SERVICESQL_GENPAGE_DIRECTORY_TOOLTIP;
    public static String SERVICESQL_GENPAGE_GENREPORT_TOOLTIP;
    public static String SERVICESQL_GENPAGE_PASSWORD_TOOLTIP;
    public static String SERVICESQL_GENPAGE_PMR_TOOLTIP;
    public static String SERVICESQL_GENPAGE_PORT_TOOLTIP;
    public static String SERVICESQL_GENPAGE_PROXY_TOOLTIP;
    public static String SERVICESQL_GENPAGE_REMOVE_TOOLTIP;
    public static String SERVICESQL_GENPAGE_SEND_TOOLTIP;
    public static String SERVICESQL_GENPAGE_SERVERNAME_TOOLTIP;
    public static String SERVICESQL_GENPAGE_USER_TOOLTIP;
    public static String SERVICESQL_GENPAGE_VERSION_TOOLTIP;
    public static String SERVICESQL_GEN_BROWSE;
    public static String SERVICESQL_GEN_BROWSE_TOOLTIP;
    /**
     * The SERVICESQL_GEN_FTPGROUP_ keys each map to one text, including _FILE_EXIST.
     */
    public static String SERVICESQL_GEN_FTPGROUP;
    public static String SERVICESQL_GEN_FTPGROUP_ADD;
    public static String SERVICESQL_GEN_FTPGROUP_DIRECTORY;
    public static String SERVICESQL_GEN_FTPGROUP_FILELIST;
    public static String SERVICESQL_GEN_FTPGROUP_FILE_EXIST;
    public static String SERVICESQL_GEN_FTPGROUP_PASSWORD;
    public static String SERVICESQL_GEN_FTPGROUP_PORT;
    public static String SERVICESQL_GEN_FTPGROUP_PROXY;
    public static String SERVICESQL_GEN_FTPGROUP_REMOVE;
    public static String SERVICESQL_GEN_FTPGROUP_SERVER;
    public static String SERVICESQL_GEN_FTPGROUP_USER;
    public static String SERVICESQL_GEN_GENGROUP;
    /**
     * The SERVICESQL_GEN_GENGROUP_CONVERT_ keys give one text per ending, such as V7, V8COMPAT and
     * V10NFM. The endings are key text and are not version numbers the loader reads.
     */
    public static String SERVICESQL_GEN_GENGROUP_CONVERT;
    public static String SERVICESQL_GEN_GENGROUP_CONVERT_NOCONVERSION;
    public static String SERVICESQL_GEN_GENGROUP_CONVERT_V10CM;
    public static String SERVICESQL_GEN_GENGROUP_CONVERT_V10NFM;
    public static String SERVICESQL_GEN_GENGROUP_CONVERT_V7;
    public static String SERVICESQL_GEN_GENGROUP_CONVERT_V8COMPAT;
    public static String SERVICESQL_GEN_GENGROUP_CONVERT_V8NEW;
    public static String SERVICESQL_GEN_GENGROUP_CONVERT_V9CM;
    public static String SERVICESQL_GEN_GENGROUP_CONVERT_V9NF;
    /**
     * EDITTTED is the spelling in SERVICESQL_GEN_GENGROUP_EDITTTED and its tooltip.
     */
    public static String SERVICESQL_GEN_GENGROUP_EDITTTED;
    public static String SERVICESQL_GEN_GENGROUP_EDITTTED_TOOLTIP;
    public static String SERVICESQL_GEN_GENGROUP_EXPPARSEINFOPAR;
    public static String SERVICESQL_GEN_GENGROUP_EXPPARSEINFOPAR_TOOLTIP;
    public static String SERVICESQL_GEN_GENGROUP_PAR;
    public static String SERVICESQL_GEN_GENGROUP_PAR_TOOLTIP;
    public static String SERVICESQL_GEN_GENGROUP_PMR;
    public static String SERVICESQL_GEN_GENGROUP_RETAIN;
    public static String SERVICESQL_GEN_GENGROUP_RETAIN_TOOLTIP;
    public static String SERVICESQL_GEN_GENGROUP_VERSION;
    public static String SERVICESQL_GEN_GENREPORT;
    public static String SERVICESQL_GEN_INCLUDEAR;
    public static String SERVICESQL_GEN_SEND;
    /**
     * The SERVICESQL_OBJPAGE_ keys, including the CNSEC_ set, each resolve on their own.
     */
    public static String SERVICESQL_OBJPAGE_ADD_TOOLTIP;
    public static String SERVICESQL_OBJPAGE_CNSEC;
    public static String SERVICESQL_OBJPAGE_CNSEC_ADD;
    public static String SERVICESQL_OBJPAGE_CNSEC_CREATOR;
    public static String SERVICESQL_OBJPAGE_CNSEC_NAME;
    public static String SERVICESQL_OBJPAGE_CNSEC_REMOVE;
    public static String SERVICESQL_OBJPAGE_DESC;
    public static String SERVICESQL_OBJPAGE_FILE;
    public static String SERVICESQL_OBJPAGE_FILE_TOOLTIP;
    public static String SERVICESQL_OBJPAGE_REMOVE_TOOLTIP;
    public static String SERVICESQL_OBJPAGE_SQLSEC;
    public static String SERVICESQL_OBJPAGE_TABLE_EXIST;
    public static String SERVICESQL_OBJPAGE_TITLE;
    public static String SERVICESQL_OBJPAGE_USE_UPPER_CASE;
    /**
     * SERVICESQL_PROXY_ADDRESS_TOOLTIP and _PORT_TOOLTIP are separate from
     * SERVICESQL_DIALOG_PROXY_ADDRESS and _PORT.
     */
    public static String SERVICESQL_PROXY_ADDRESS_TOOLTIP;
    public static String SERVICESQL_PROXY_PORT_TOOLTIP;
    public static String SERVICESQL_TITLE;
    public static String SERVICESQL_UPLOADFTPFILE_PROGRESS_TITLE;
    /**
     * The SERVICEWORKLOAD_ keys each map to one text. SERVICEWORKLOAD_DIALOG_UNIQUEID and
     * _UNIQUEID_WARNING are two entries.
     */
    public static String SERVICEWORKLOAD_DIALOG_MESSAGE;
    public static String SERVICEWORKLOAD_DIALOG_PATH;
    public static String SERVICEWORKLOAD_DIALOG_SEND_IBM;
    public static String SERVICEWORKLOAD_DIALOG_SEND_OTHER_SUBSYSTEM;
    public static String SERVICEWORKLOAD_DIALOG_TITLE;
    public static String SERVICEWORKLOAD_DIALOG_UNIQUEID;
    public static String SERVICEWORKLOAD_DIALOG_UNIQUEID_WARNING;
    public static String SERVICEWORKLOAD_ENTER_A_WORKLOAD;
    public static String SERVICEWORKLOAD_JOB_PROGRESS_DESC;
    public static String SERVICEWORKLOAD_JOB_TASK_DESC;
    public static String SERVICEWORKLOAD_JOB_TITLE;
    public static String SERVICEWORKLOAD_MISSING_PACKAGE;
    public static String SERVICEWORKLOAD_NOTIFICATION;
    /**
     * SERVICE_FILES_SENDING_DIALOG_MESSAGE and _TITLE are separate from the SERVICEWORKLOAD_ keys.
     */
    public static String SERVICE_FILES_SENDING_DIALOG_MESSAGE;
    public static String SERVICE_FILES_SENDING_DIALOG_TITLE;
    /**
     * SHOW_SQL_TEXT is separate from SQL_TEXT and STMT_TEXT.
     */
    public static String SHOW_SQL_TEXT;
    /**
     * The SORTC_ and SORTN_ keys are two parallel sets of five. SORTC_JOIN and SORTN_JOIN, for
     * example, are different entries.
     */
    public static String SORTC_GROUPBY;
    public static String SORTC_JOIN;
    public static String SORTC_ORDERBY;
    public static String SORTC_PGROUP_ID;
    public static String SORTC_UNIQ;
    public static String SORTN_GROUPBY;
    public static String SORTN_JOIN;
    public static String SORTN_ORDERBY;
    public static String SORTN_PGROUP_ID;
    public static String SORTN_UNIQ;
    /**
     * The SORT_FACTOR_PART_ keys are separate from the SORT_PAGE_ keys.
     */
    public static String SORT_FACTOR_PART_AVAILABLE_ATTR;
    public static String SORT_FACTOR_PART_SORT_ATTR;
    /**
     * The SORT_PAGE_ keys mix cases as CUSTOMIZE_COLUMN_PAGE_ does, with _ADDALL_tooltip and
     * _Ascending_tooltip beside _ASCEND_LABEL. Each must match its casing in the bundle.
     */
    public static String SORT_PAGE_ADDALL_tooltip;
    public static String SORT_PAGE_ADD_tooltip;
    public static String SORT_PAGE_ASCEND_LABEL;
    public static String SORT_PAGE_AVAILABLE_LABEL;
    public static String SORT_PAGE_Ascending_tooltip;
    public static String SORT_PAGE_COLUMN_INCLUDE_LABEL;
    public static String SORT_PAGE_COLUMN_LABEL;
    public static String SORT_PAGE_DESC;
    public static String SORT_PAGE_DESCEND_LABEL;
    public static String SORT_PAGE_DOWN_LABEL;
    public static String SORT_PAGE_Descending_tooltip;
    public static String SORT_PAGE_Down_tooltip;
    public static String SORT_PAGE_REMOVEALL_tooltip;
    public static String SORT_PAGE_REMOVE_tooltip;
    public static String SORT_PAGE_SORT_LABEL;
    public static String SORT_PAGE_TITLE;
    public static String SORT_PAGE_UP_LABEL;
    public static String SORT_PAGE_Up_tooltip;
    /**
     * SPECIFY_DIALOG_CHOOSE_EXISTING_VERSION and _CREATE_NEW_VERSION are two keys.
     */
    public static String SPECIFY_DIALOG_CHOOSE_EXISTING_VERSION;
    public static String SPECIFY_DIALOG_CREATE_NEW_VERSION;
    public static String SPEC_FUNC_NAME;
    /**
     * SQLRULES is separate from BIND_SQLRL.
     */
    public static String SQLRULES;
    /**
     * CATETORY is the spelling in the first two SQLTAB_ keys. The SQLTAB_CATE_ keys that follow
     * use a shortened CATE_ form.
     */
    public static String SQLTAB_CATETORY_NO_CATETORY;
    public static String SQLTAB_CATETORY_RENAMEERROR;
    public static String SQLTAB_CATE_ADDTOCATE;
    public static String SQLTAB_CATE_ADDTOCATE_CATE;
    public static String SQLTAB_CATE_ADDTOCATE_CREATENEWITEM;
    public static String SQLTAB_CATE_ADDTOCATE_DESC;
    public static String SQLTAB_CATE_ADDTOCATE_STMT;
    public static String SQLTAB_CATE_ADDTOCATE_STMTCOMMENT;
    public static String SQLTAB_CATE_ADDTOCATE_STMTNAME;
    public static String SQLTAB_CATE_CHANGECATEGORY;
    public static String SQLTAB_CATE_COPYCATEGORY;
    public static String SQLTAB_CATE_CREATECA;
    public static String SQLTAB_CATE_DELCA;
    public static String SQLTAB_CATE_DELCA_DESC;
    public static String SQLTAB_CATE_DELETESTMT;
    public static String SQLTAB_CATE_DELETESTMT_DESC;
    public static String SQLTAB_CATE_EMPTY;
    public static String SQLTAB_CATE_EXISTED;
    public static String SQLTAB_CATE_RENAME;
    public static String SQLTAB_CATE_RENAME_DESC;
    public static String SQLTAB_CATE_TITLE_COMMENT;
    public static String SQLTAB_CATE_TITLE_NAME;
    public static String SQLTAB_CATE_TITLE_SQLSTMT;
    public static String SQLTAB_CATE_UPGRADE_SQL;
    /**
     * SQLTAB_RETRIEVE_QUERY_tooltip ends in lower case, unlike most tooltip keys.
     */
    public static String SQLTAB_RETRIEVE_QUERY;
    public static String SQLTAB_RETRIEVE_QUERY_tooltip;
    /**
     * The SQLTAB_SOURCE_ keys include SQLTAB_SOURCE_FILE_LABLE, spelled as in the field.
     */
    public static String SQLTAB_SOURCE_CHANGE_CHARSET;
    public static String SQLTAB_SOURCE_FILE_BROWSE;
    public static String SQLTAB_SOURCE_FILE_CHARSET;
    public static String SQLTAB_SOURCE_FILE_LABLE;
    public static String SQLTAB_STMT_REFRESH;
    public static String SQLTAB_TEXT_HINT_CATEGORIZE;
    public static String SQLTAB_TEXT_TITLE;
    public static String SQLTAB_TOOLITEM_ACTION;
    public static String SQLTAB_TOOLITEM_CATEGORIZE;
    public static String SQLTAB_TOOLITEM_RUNVPH;
    /**
     * SQL_DIALOG_TUNE_QUERY_BUTTON and the SQL_DIALOG_WARNING pair are separate from
     * DIALOG_WARNING.
     */
    public static String SQL_DIALOG_TUNE_QUERY_BUTTON;
    public static String SQL_DIALOG_WARNING;
    public static String SQL_DIALOG_WARNING_MESSAGE;
    public static String SQL_TEXT;
    /**
     * MONITORRING is the spelling in both START_MONITORRING_DIALOG_ keys. The START_MONITOR_PAGE_
     * keys below spell MONITOR.
     */
    public static String START_MONITORRING_DIALOG_BUTTON;
    public static String START_MONITORRING_DIALOG_START_LATER;
    public static String START_MONITOR_PAGE_DESC;
    public static String START_MONITOR_PAGE_DESC_LABEL;
    public static String START_MONITOR_PAGE_DETAIL_GROUP;
    public static String START_MONITOR_PAGE_DISABLE_MONITOR_DESC;
    public static String START_MONITOR_PAGE_DISABLE_MONITOR_PROFILE;
    /**
     * DONNOT is the spelling in START_MONITOR_PAGE_DONNOT_START_DESC and _LABEL.
     */
    public static String START_MONITOR_PAGE_DONNOT_START_DESC;
    public static String START_MONITOR_PAGE_DONNOT_START_LABEL;
    public static String START_MONITOR_PAGE_IMMEDIATELY_DESC;
    public static String START_MONITOR_PAGE_IMMEDIATELY_LABEL;
    public static String START_MONITOR_PAGE_INTERVAL_DESCRIPTION;
    public static String START_MONITOR_PAGE_INTERVAL_LABEL;
    public static String START_MONITOR_PAGE_INTERVAL_LABEL_TOOLTIP;
    public static String START_MONITOR_PAGE_MINUTES_LABEL;
    public static String START_MONITOR_PAGE_SCHEDULE_DESC;
    public static String START_MONITOR_PAGE_SCHEDULE_LABEL;
    public static String START_MONITOR_PAGE_START_TIME_LABEL;
    public static String START_MONITOR_PAGE_STOP_TIME_LABEL;
    public static String START_MONITOR_PAGE_TITLE;
    public static String START_MONITOR_PAGE_TYPE_LABEL;
    /**
     * STATEMENT_GROUP_PREFIX, STATEMENT_PREFIX, VERSION_PREFIX, WORKLOAD_PREFIX,
     * WORKLOAD_GROUP_PREFIX and WHATIF_PREFIX are separate keys. This class only stores their
     * texts and builds no names from them.
     */
    public static String STATEMENT_GROUP_PREFIX;
    public static String STATEMENT_LIST_COMMON_DESC;
    public static String STATEMENT_LIST_COMMON_DESC_DB2LUW;
    public static String STATEMENT_PREFIX;
    /**
     * The STATISTICSADVISORTAB_ keys use mixed-case endings such as _Copy and _Details_tooltip.
     * The bundle keys must keep that casing.
     */
    public static String STATISTICSADVISORTAB_Copy;
    public static String STATISTICSADVISORTAB_Details_tooltip;
    public static String STATISTICSADVISORTAB_Run_tooltip;
    public static String STATISTICSADVISORTAB_Save_tooltip;
    /**
     * The STATISTICS_COLLECT_ keys each map to one text. INGORE and OJBECT are spelled as in the
     * fields.
     */
    public static String STATISTICS_COLLECT_DIALOG_DESC;
    public static String STATISTICS_COLLECT_DIALOG_TITLE;
    public static String STATISTICS_COLLECT_LOAD_INGORE_TABLE;
    public static String STATISTICS_COLLECT_DIALOG_TABLE_DBNAME;
    public static String STATISTICS_COLLECT_DIALOG_TABLE_TSNAME;
    public static String STATISTICS_COLLECT_DIALOG_TABLE_TBNAME;
    public static String STATISTICS_COLLECT_DIALOG_TABLE_OJBECT_NAME;
    public static String STATISTICS_COLLECT_DIALOG_TABLE_TYPE;
    public static String STATISTICS_COLLECT_DIALOG_TABLE_COLL_TYPE;
    /**
     * The STATUS_ keys each resolve separately. STATUS_TYPE_NO and STATUS_TYPE_YES are separate
     * from NO_LABEL and YES_LABEL.
     */
    public static String STATUS_DESC;
    public static String STATUS_NOT_RUN;
    public static String STATUS_OK;
    public static String STATUS_TYPE_NO;
    public static String STATUS_TYPE_YES;
    /**
     * The STAT_ keys here pair by ending with the AVG_STAT_ keys declared earlier, but each is
     * filled on its own.
     */
    public static String STAT_CPU;
    public static String STAT_ELAP;
    public static String STAT_EROW;
    public static String STAT_EXEC;
    public static String STAT_GPAG;
    public static String STAT_INDX;
    public static String STAT_PGRP;
    public static String STAT_PROW;
    public static String STAT_RIDLIMT;
    public static String STAT_RIDSTOR;
    public static String STAT_RSCN;
    public static String STAT_SORT;
    public static String STAT_SUS_CLAIM;
    public static String STAT_SUS_DRAIN;
    public static String STAT_SUS_GLCK;
    public static String STAT_SUS_LATCH;
    public static String STAT_SUS_LOCK;
    /**
     * STAT_SUS_LOCK_V10 is separate from STAT_SUS_LOCK. The _V10 ending is only part of the name.
     */
    public static String STAT_SUS_LOCK_V10;
    public static String STAT_SUS_LOG;
    public static String STAT_SUS_OTHR;
    public static String STAT_SUS_OTHW;
    public static String STAT_SUS_PLATCH;
    public static String STAT_SUS_SWIT;
    public static String STAT_SUS_SYNIO;
    public static String STAT_SYNR;
    /**
     * STAT_TS is separate from CACHED_TS, TIMESTAMP and the other _TS keys.
     */
    public static String STAT_TS;
    public static String STAT_WRIT;
    /**
     * STMTNO, STMTNOI, STMTTOKEN and STMT_TOKEN are four keys. STMTTOKEN and STMT_TOKEN differ
     * only by an underscore.
     */
    public static String STMTNO;
    public static String STMTNOI;
    public static String STMTTOKEN;
    /**
     * STMT_CACHE_NOT_SUPPORTED_ON_V8CM is a standalone key.
     */
    public static String STMT_CACHE_NOT_SUPPORTED_ON_V8CM;
    /**
     * STMT_ENCODE, STMT_ID, STMT_TEXT and STMT_TYPE are separate from STMTTYPE and APPLSRC_STMTID.
     */
    public static String STMT_ENCODE;
    public static String STMT_ID;
    public static String STMT_TEXT;
    public static String STMT_TOKEN;
    public static String STMT_TYPE;
    /**
     * The SUBSYSTEM_CONFIG_ keys each map to one text, including the five COLUMN_ keys.
     */
    public static String SUBSYSTEM_CONFIG_ADD_GROUP;
    public static String SUBSYSTEM_CONFIG_ADD_MEMBER;
    public static String SUBSYSTEM_CONFIG_COLUMN_HOST;
    public static String SUBSYSTEM_CONFIG_COLUMN_LOCATION;
    public static String SUBSYSTEM_CONFIG_COLUMN_NAME;
    public static String SUBSYSTEM_CONFIG_COLUMN_PORT;
    public static String SUBSYSTEM_CONFIG_COLUMN_SUBALIAS;
    public static String SUBSYSTEM_CONFIG_DELETE_GROUP;
    public static String SUBSYSTEM_CONFIG_DELETE_LINK;
    public static String SUBSYSTEM_CONFIG_DELETE_MEMBER;
    public static String SUBSYSTEM_CONFIG_EDIT_GROUP;
    public static String SUBSYSTEM_CONFIG_MEMBER_CREATE_ERROR;
    public static String SUBSYSTEM_CONFIG_TITLE;
    /**
     * SUBSYSTEM_EXPLAIN and the SUBSYSTEM_STATUS_SQLID_ pair are separate from the SUBSYSTEM_VIEW_
     * keys.
     */
    public static String SUBSYSTEM_EXPLAIN;
    public static String SUBSYSTEM_STATUS_SQLID_ENABLED;
    public static String SUBSYSTEM_STATUS_SQLID_NOT_ENABLED;
    /**
     * These SUBSYSTEM_VIEW_ keys add to SUBSYSTEM_VIEW_INFO_SERVER_STATUS_TAB and
     * _ENABLED_COMPONENTS_TAB declared in the upper groups.
     */
    public static String SUBSYSTEM_VIEW_EXPORT;
    public static String SUBSYSTEM_VIEW_INFO_HOST;
    public static String SUBSYSTEM_VIEW_INFO_LOCATION;
    public static String SUBSYSTEM_VIEW_INFO_PORT;
    public static String SUBSYSTEM_VIEW_INFO_SQLID;
    public static String SUBSYSTEM_VIEW_NAME_COLUMN;
    /**
     * SUBSYSTEM_WIZARD_Cancel_tooltip and _Finish_tooltip use mixed case that the bundle keys must
     * repeat.
     */
    public static String SUBSYSTEM_WIZARD_Cancel_tooltip;
    public static String SUBSYSTEM_WIZARD_Finish_tooltip;
    /**
     * The TABHANDLER4ADVISORS_ keys resolve separately from the ABHANDLER4ADVISORS_ keys at the
     * start of this block. The two prefixes differ by a leading T.
     */
    public static String TABHANDLER4ADVISORS_EXPLAIN_TITLE;
    public static String TABHANDLER4ADVISORS_OPEN_VERSION_TEXT;
    public static String TABHANDLER4ADVISORS_QUERY_ANNOTATION_TEXT;
    public static String TABHANDLER4ADVISORS_QUERY_FORMATTER;
    public static String TABHANDLER4ADVISORS_RECOMMENDATION_TEXT;
    public static String TABHANDLER4ADVISORS_SAMPLE_PROJECT_NOT_SUPPORT;
    public static String TABHANDLER4ADVISORS_TITLE_APG;
    public static String TABHANDLER4ADVISORS_TITLE_CONTEXT;
    public static String TABHANDLER4ADVISORS_WARNING;
    /**
     * The TABHANDLER4QUERY_ keys each map to one text. TABHANDLER4QUERY_TUNE_QUERY and
     * _TUNE_QUERY_AND_REPORT are two entries.
     */
    public static String TABHANDLER4QUERY_ASK_VERSION_FOR_VPH;
    public static String TABHANDLER4QUERY_CONTEXT;
    public static String TABHANDLER4QUERY_CUSTOM_TUNE_QUERY;
    public static String TABHANDLER4QUERY_EO;
    public static String TABHANDLER4QUERY_EXPLAINANDPARSE0;
    public static String TABHANDLER4QUERY_EXPLAIN_OPTIONS_LABEL;
    public static String TABHANDLER4QUERY_EXPLAIN_TITLE;
    public static String TABHANDLER4QUERY_GENERATE_REPORT;
    public static String TABHANDLER4QUERY_LEARN_MORE;
    public static String TABHANDLER4QUERY_OPEN_VPH;
    public static String TABHANDLER4QUERY_PARTIAL;
    public static String TABHANDLER4QUERY_QUERY_ENVIRONMENT_CAPTURE;
    public static String TABHANDLER4QUERY_QUERY_TEXT;
    public static String TABHANDLER4QUERY_QUERY_TEXT_TOOLTIP;
    public static String TABHANDLER4QUERY_REEXPLAIN;
    public static String TABHANDLER4QUERY_REFRESH_PRODUCT_INFO;
    public static String TABHANDLER4QUERY_REPORT_DIALOG_SPECIFY_VERSION_TEXT;
    public static String TABHANDLER4QUERY_SERVER_ACTIVATION;
    public static String TABHANDLER4QUERY_SPECIFY_VERSION_TITLE;
    public static String TABHANDLER4QUERY_TITLE;
    public static String TABHANDLER4QUERY_TUNE_QUERY;
    public static String TABHANDLER4QUERY_TUNE_QUERY_AND_REPORT;
    /**
     * EXPLIAN is the spelling in TABHANDLER4QUERY_USE_DB_EXPLIAN.
     */
    public static String TABHANDLER4QUERY_USE_DB_EXPLIAN;
    public static String TABHANDLER4QUERY_USE_EXECUTABLE_ID_MSG;
    public static String TABHANDLER4QUERY_VPH;
    public static String TABHANDLER4QUERY_WHATIF_DIALOG_SPECIFY_VERSION_TEXT;
    public static String TABHANDLER4QUERY_WHAT_IF_ANALYSIS;
    /**
     * The TABLE_ encoding keys DCCSID, MCCSID and SCCSID and TABLE_ENCODE are separate from CCSID
     * and STMT_ENCODE.
     */
    public static String TABLE_DCCSID;
    public static String TABLE_ENCODE;
    public static String TABLE_MCCSID;
    public static String TABLE_SCCSID;
    /**
     * TABLE_TYPE and TABNO are standalone keys.
     */
    public static String TABLE_TYPE;
    public static String TABNO;
    /**
     * TASK_HISTORY_DESC and the TASK_LAUNCH_ keys each resolve separately. OVERVIREW is spelled as
     * in two of them.
     */
    public static String TASK_HISTORY_DESC;
    public static String TASK_LAUNCH_OVERVIEW_DESC;
    public static String TASK_LAUNCH_OVERVIEW_LEARN_MORE_TEXT;
    public static String TASK_LAUNCH_OVERVIEW_TEXT;
    public static String TASK_LAUNCH_OVERVIEW_TITLE;
    public static String TASK_LAUNCH_OVERVIREW_HIDE_TEXT;
    public static String TASK_LAUNCH_OVERVIREW_WIZARD_TITLE;
    /**
     * TASK_NOTIFY_DIALOG_NEVER_SHOW_AGAIN adds to the TASK_NOTIFY_DIALOG_ keys in the upper
     * groups.
     */
    public static String TASK_NOTIFY_DIALOG_NEVER_SHOW_AGAIN;
    /**
     * TIMESTAMP, TNAME, TOPFREQTOAVGFREQ_RATIO and TOTAL_COST are standalone keys. TOTAL_COST is
     * separate from WAPA_COL_TOTAL_COST and the other _TOTAL_COST keys.
     */
    public static String TIMESTAMP;
    public static String TNAME;
    public static String TOPFREQTOAVGFREQ_RATIO;
    public static String TOTAL_COST;
    /**
     * TRIAL_LICENSE_EXPIRED_MESSAGE is separate from the LICENSE_ and NO_LICENSE_ keys.
     */
    public static String TRIAL_LICENSE_EXPIRED_MESSAGE;
    /**
     * TSLOCKMODE is a standalone key.
     */
    public static String TSLOCKMODE;
    /**
     * The TUNESQL_CONTEXT_DISPLAY_ keys each map to one text.
     */
    public static String TUNESQL_CONTEXT_DISPLAY_AGE;
    public static String TUNESQL_CONTEXT_DISPLAY_ASYNCHRONY;
    public static String TUNESQL_CONTEXT_DISPLAY_DEGREE;
    public static String TUNESQL_CONTEXT_DISPLAY_ISOLATION;
    public static String TUNESQL_CONTEXT_DISPLAY_OPTIM;
    public static String TUNESQL_CONTEXT_DISPLAY_PATH;
    public static String TUNESQL_CONTEXT_DISPLAY_PROFILE;
    public static String TUNESQL_CONTEXT_DISPLAY_SCHEMA;
    public static String TUNESQL_CONTEXT_DISPLAY_TABLE_TYPE;
    /**
     * The TUNESQL_ customize, version and what-if keys resolve independently.
     */
    public static String TUNESQL_CUSTOMIZE_INDEX_MSG;
    public static String TUNESQL_CUSTOMIZE_INDEX_TITLE;
    public static String TUNESQL_VERSION_NAME;
    public static String TUNESQL_VERSION_NAME_DESC;
    public static String TUNESQL_VERSION_NOT_SHOW_DLG;
    public static String TUNESQL_VERSION_TUNE_TITLE;
    public static String TUNESQL_WHATIF_ANALYSIS_RESULT;
    public static String TUNESQL_WHATIF_CONFIG_MSG;
    public static String TUNESQL_WHATIF_CONFIG_RESULT;
    public static String TUNESQL_WHATIF_NO_INDEX_MSG;
    public static String TUNESQL_WHATIF_PARAM;
    /**
     * TUNE_WORKLOAD_TASK_NOTIFICATION and its tooltip are two keys.
     */
    public static String TUNE_WORKLOAD_TASK_NOTIFICATION;
    public static String TUNE_WORKLOAD_TASK_NOTIFICATION_TOOLTIP;
    /**
     * TUTORIAL_CONNNAME_PROJECTEXPLORER_LUW and _ZOS spell CONNNAME with three Ns, and the bundle
     * keys must do the same.
     */
    public static String TUTORIAL_CONNNAME_PROJECTEXPLORER_LUW;
    public static String TUTORIAL_CONNNAME_PROJECTEXPLORER_ZOS;
    /**
     * UNIT_MICROSECONDS and UNIT_MILLISECONDS are two label keys. Their values are text only, and
     * this class does no unit conversion.
     */
    public static String UNIT_MICROSECONDS;
    public static String UNIT_MILLISECONDS;
    /**
     * USERS and USE_ADM_INFO_SQL_FOR_SS_LABEL are standalone keys.
     */
    public static String USERS;
    public static String USE_ADM_INFO_SQL_FOR_SS_LABEL;
    /**
     * VALID, VENDOR, VERSION and VERSION_PREFIX are separate keys. VERSION is not a prefix source
     * for the others.
     */
    public static String VALID;
    public static String VENDOR;
    public static String VERSION;
    public static String VERSION_PREFIX;
    /**
     * SUMMERY is the spelling in both VERSION_SUMMERY_ keys.
     */
    public static String VERSION_SUMMERY_HIDDEN_RECOMMENDATION;
    public static String VERSION_SUMMERY_RECOMMENDATION;
    /**
     * The VIEWQUERIESTAB_ keys end in mixed-case tooltip names such as _Configure_tooltip, which
     * the bundle must match.
     */
    public static String VIEWQUERIESTAB_Configure_tooltip;
    public static String VIEWQUERIESTAB_Disablecachetrace_tooltip;
    public static String VIEWQUERIESTAB_Enablecachetrace_tooltip;
    public static String VIEWQUERIESTAB_Selectaview_tooltip;
    public static String VIEWQUERIESTAB_Selectsource_tooltip;
    /**
     * The VIEWQUERY_VIEW_ keys each resolve separately, from menu items to the search dialog.
     */
    public static String VIEWQUERY_VIEW_COLUMN_MENUITEM;
    public static String VIEWQUERY_VIEW_CUSTOMIZE_TOOLITEM;
    public static String VIEWQUERY_VIEW_CUSTOMIZE_TOOLITEM_TOOLTIP;
    public static String VIEWQUERY_VIEW_DEFAULT_VIEWNAME;
    public static String VIEWQUERY_VIEW_DELETE_MENUITEM;
    public static String VIEWQUERY_VIEW_DISABLE_CACHE_TRACE;
    public static String VIEWQUERY_VIEW_DISABLE_TRACE_WHEN_FINISH;
    public static String VIEWQUERY_VIEW_ENABLE_CACHE_TRACE;
    public static String VIEWQUERY_VIEW_FILTER_MENUITEM;
    public static String VIEWQUERY_VIEW_MONITOR_LIST_INITIAL_TEXT;
    public static String VIEWQUERY_VIEW_MONITOR_PROFILE_LABEL;
    public static String VIEWQUERY_VIEW_NEWVIEW_LABEL;
    public static String VIEWQUERY_VIEW_NEWVIEW_MENUITEM;
    /**
     * The five VIEWQUERY_VIEW_PROGRESS_SHOW_ keys each map to one text.
     */
    public static String VIEWQUERY_VIEW_PROGRESS_SHOW_APPLSRC;
    public static String VIEWQUERY_VIEW_PROGRESS_SHOW_FUNCTION_TABLE;
    public static String VIEWQUERY_VIEW_PROGRESS_SHOW_PLAN_TABLE;
    public static String VIEWQUERY_VIEW_PROGRESS_SHOW_QUERY_MONITOR;
    public static String VIEWQUERY_VIEW_PROGRESS_SHOW_STATEMENT_TABLE;
    public static String VIEWQUERY_VIEW_REFRESH_TOOLITEM;
    public static String VIEWQUERY_VIEW_SAVEAS_DLG_MSG;
    public static String VIEWQUERY_VIEW_SAVEAS_DLG_TITLE;
    public static String VIEWQUERY_VIEW_SAVEAS_MENUITEM;
    public static String VIEWQUERY_VIEW_SAVE_MENUITEM;
    /**
     * The VIEWQUERY_VIEW_SEARCHDLG_ keys include _CASESENSITIVE and _REGULAR, each with a _TOOLTIP
     * partner.
     */
    public static String VIEWQUERY_VIEW_SEARCHDLG_BUTTON_FIND_NEXT;
    public static String VIEWQUERY_VIEW_SEARCHDLG_CASESENSITIVE;
    public static String VIEWQUERY_VIEW_SEARCHDLG_CASESENSITIVE_TOOLTIP;
    public static String VIEWQUERY_VIEW_SEARCHDLG_DESC;
    public static String VIEWQUERY_VIEW_SEARCHDLG_REGULAR;
    public static String VIEWQUERY_VIEW_SEARCHDLG_REGULAR_TOOLTIP;
    public static String VIEWQUERY_VIEW_SEARCHDLG_STATUS_LABEL;
    public static String VIEWQUERY_VIEW_SEARCHDLG_TITLE;
    public static String VIEWQUERY_VIEW_SEARCHDLG_WARNING;
    public static String VIEWQUERY_VIEW_SORT_MENUITEM;
    public static String VIEWQUERY_VIEW_VIEWLIST_DESC;
    public static String VIEWQUERY_VIEW_VIEW_NAME;
    public static String VIEWQUERY_VIEW_VIEW_TOOLITEM;
    public static String VIEWQUERY_VIEW_VIEW_TOOLITEM_TOOLTIP;
    /**
     * VIEW_CREATOR and VIEW_NAME are separate from VIEWQUERY_VIEW_VIEW_NAME.
     */
    public static String VIEW_CREATOR;
    public static String VIEW_NAME;
    /**
     * The VIEW_WIZARD_STEP_ keys and VIEW_WIZARD_TITLE are filled independently.
     */
    public static String VIEW_WIZARD_STEP_COLUMN;
    public static String VIEW_WIZARD_STEP_FILTER;
    public static String VIEW_WIZARD_STEP_OBJECT_FILTER;
    public static String VIEW_WIZARD_STEP_RUNTIME_STATS_FILTER;
    public static String VIEW_WIZARD_STEP_SORT;
    public static String VIEW_WIZARD_TITLE;
    /**
     * The WAPA_ keys keep short infixes such as AC_, BT_, COL_ and STAT_ exactly as written.
     * WAPA_COL_H_SEVERITY, _M_SEVERITY and _L_SEVERITY are three entries.
     */
    public static String WAPA_AC_DESEL_ALL;
    public static String WAPA_AC_SEL_ALL;
    public static String WAPA_AC_SHOW_RECOM;
    public static String WAPA_AC_SHOW_STAT;
    public static String WAPA_AC_VIEW_SQL_STAT;
    public static String WAPA_BT_FILTER_SEV;
    public static String WAPA_BT_FILTER_WT;
    public static String WAPA_COL_COUNT;
    public static String WAPA_COL_CPU_COST;
    public static String WAPA_COL_HYBRID_JOIN;
    public static String WAPA_COL_H_SEVERITY;
    public static String WAPA_COL_INDEX_SCAN;
    public static String WAPA_COL_IO;
    public static String WAPA_COL_L_SEVERITY;
    public static String WAPA_COL_M_SEVERITY;
    public static String WAPA_COL_NEST_LOOP_JOIN;
    public static String WAPA_COL_QUERY_BLOCK;
    public static String WAPA_COL_SEVERITY;
    public static String WAPA_COL_SORT;
    public static String WAPA_COL_SORT_MERGE_JOIN;
    public static String WAPA_COL_STAT_NO;
    public static String WAPA_COL_STAT_TYPE;
    public static String WAPA_COL_TABLE_SCAN;
    public static String WAPA_COL_TOTAL_COST;
    public static String WAPA_COL_WARN_TYPE;
    public static String WAPA_COL_WORK_FILE;
    /**
     * WAPA_FILTER_DESC, WAPA_LB_SUMMARY and the WAPA_STAT_ warning keys each resolve on their own.
     */
    public static String WAPA_FILTER_DESC;
    public static String WAPA_LB_SUMMARY;
    public static String WAPA_STAT_ANA;
    public static String WAPA_STAT_H_WARN;
    public static String WAPA_STAT_L_WARN;
    public static String WAPA_STAT_M_WARN;
    public static String WAPA_STAT_WARN;
    public static String WAPA_TAB_DETAIL;
    public static String WAPA_TAB_QUERY_DETAIL;
    public static String WAPA_TAB_STAT_LIST;
    /**
     * WARNING_CATEGORY_NODE_NAME, WARNING_DIALOG_MSG and WARNING_DIALOG_TITLE are separate from
     * DIALOG_WARNING.
     */
    public static String WARNING_CATEGORY_NODE_NAME;
    public static String WARNING_DIALOG_MSG;
    public static String WARNING_DIALOG_TITLE;
    /**
     * WCC_EDITOR_TITLE is separate from WCC_FILTER_PAGE_ and WCC_PAGE_ keys.
     */
    public static String WCC_EDITOR_TITLE;
    /**
     * Each WCC_PAGE_QUERY_WEIGHT_ label has a _TOOLTIP partner, and both are needed for both
     * fields to hold real text.
     */
    public static String WCC_PAGE_QUERY_WEIGHT_ACCUMULATED_CPU_TIME;
    public static String WCC_PAGE_QUERY_WEIGHT_ACCUMULATED_CPU_TIME_TOOLTIP;
    public static String WCC_PAGE_QUERY_WEIGHT_ACCUMULATED_ELAPSED_TIME;
    public static String WCC_PAGE_QUERY_WEIGHT_ACCUMULATED_ELAPSED_TIME_TOOLTIP;
    public static String WCC_PAGE_QUERY_WEIGHT_AVERAGE_CPU_TIME;
    public static String WCC_PAGE_QUERY_WEIGHT_AVERAGE_CPU_TIME_TOOLTIP;
    public static String WCC_PAGE_QUERY_WEIGHT_AVERAGE_ELAPSED_TIME;
    public static String WCC_PAGE_QUERY_WEIGHT_AVERAGE_ELAPSED_TIME_TOOLTIP;
    public static String WCC_PAGE_QUERY_WEIGHT_NUMBER_OF_EXECUTIONS;
    public static String WCC_PAGE_QUERY_WEIGHT_NUMBER_OF_EXECUTIONS_TOOLTIP;
    /**
     * The WCC_SCHEDULE_ scheduler keys end their tooltips in lower-case _tooltip.
     */
    public static String WCC_SCHEDULE_SCHEDULER_DESCRIPTION;
    public static String WCC_SCHEDULE_USE_ADMIN_SCHEDULER;
    public static String WCC_SCHEDULE_USE_ADMIN_SCHEDULER_tooltip;
    public static String WCC_SCHEDULE_USE_CLIENT_SCHEDULER;
    public static String WCC_SCHEDULE_USE_CLIENT_SCHEDULER_tooltip;
    /**
     * The WCE_ keys each map to one text. WCE_SUMMARY_STMT_TYPE_WITH_HOST_VAR and
     * _WITHOUT_HOST_VAR are two entries.
     */
    public static String WCE_ACCESS_PLAN_SUMMARY;
    public static String WCE_DETAIL_SECTION_TITLE;
    public static String WCE_DIALOG_TITLE_OPEN_CATALOG;
    public static String WCE_DIALOG_TITLE_OPEN_COLGROUP;
    public static String WCE_DIALOG_TITLE_OPEN_PREDICATE_COL;
    public static String WCE_DIALOG_TITLE_OPEN_RELATED_INDEX;
    public static String WCE_DIALOG_TITLE_OPEN_STMT;
    public static String WCE_STMT_TYPE_SUMMARY;
    public static String WCE_SUMMARY_COUNT;
    public static String WCE_SUMMARY_DESC;
    public static String WCE_SUMMARY_NO_OF_STMT;
    public static String WCE_SUMMARY_PERCENTAGE;
    public static String WCE_SUMMARY_SECTION_TITLE;
    public static String WCE_SUMMARY_STMT_TYPE_WITHOUT_HOST_VAR;
    public static String WCE_SUMMARY_STMT_TYPE_WITH_HOST_VAR;
    public static String WCE_SUMMARY_TABLE_CARD;
    public static String WCE_SUMMARY_TABLE_NAME;
    public static String WCE_SUMMARY_TABLE_REF_COUNT;
    public static String WCE_SUMMARY_TABLE_SCHEMA;
    public static String WCE_SUMMARY_TABLE_UPDATETARGET;
    public static String WCE_TABLE_REFERENCE_SUMMARY;
    /**
     * WDA_CLIENTAUTH_DIALOG_TITLE and WDA_DIALOG_ENTER_SERVERID_AND_PASSWD_FOR_CLIENTAUTH are
     * prompt texts only.
     */
    public static String WDA_CLIENTAUTH_DIALOG_TITLE;
    public static String WDA_DIALOG_ENTER_SERVERID_AND_PASSWD_FOR_CLIENTAUTH;
    /**
     * Each WDA_LUW_INDEX_TABLE_COLUMN_ key has a _TOOLTIP partner, resolved separately.
     */
    public static String WDA_LUW_INDEX_TABLE_COLUMN_COLCOUNT;
    public static String WDA_LUW_INDEX_TABLE_COLUMN_COLCOUNT_TOOLTIP;
    public static String WDA_LUW_INDEX_TABLE_COLUMN_COLNAMES;
    public static String WDA_LUW_INDEX_TABLE_COLUMN_COLNAMES_TOOLTIP;
    public static String WDA_LUW_INDEX_TABLE_COLUMN_CREATOR;
    public static String WDA_LUW_INDEX_TABLE_COLUMN_CREATOR_TOOLTIP;
    public static String WDA_LUW_INDEX_TABLE_COLUMN_EXISTS;
    public static String WDA_LUW_INDEX_TABLE_COLUMN_EXISTS_TOOLTIP;
    public static String WDA_LUW_INDEX_TABLE_COLUMN_FIRSTKEYCARD;
    public static String WDA_LUW_INDEX_TABLE_COLUMN_FIRSTKEYCARD_TOOLTIP;
    public static String WDA_LUW_INDEX_TABLE_COLUMN_FULLKEYCARD;
    public static String WDA_LUW_INDEX_TABLE_COLUMN_FULLKEYCARD_TOOLTIP;
    public static String WDA_LUW_INDEX_TABLE_COLUMN_INDEXTYPE;
    public static String WDA_LUW_INDEX_TABLE_COLUMN_INDEXTYPE_TOOLTIP;
    public static String WDA_LUW_INDEX_TABLE_COLUMN_NAME;
    public static String WDA_LUW_INDEX_TABLE_COLUMN_NAME_TOOLTIP;
    public static String WDA_LUW_INDEX_TABLE_COLUMN_NLEAF;
    public static String WDA_LUW_INDEX_TABLE_COLUMN_NLEAF_TOOLTIP;
    public static String WDA_LUW_INDEX_TABLE_COLUMN_NLEVELS;
    public static String WDA_LUW_INDEX_TABLE_COLUMN_NLEVELS_TOOLTIP;
    public static String WDA_LUW_INDEX_TABLE_COLUMN_TBCREATOR;
    public static String WDA_LUW_INDEX_TABLE_COLUMN_TBCREATOR_TOOLTIP;
    public static String WDA_LUW_INDEX_TABLE_COLUMN_TBNAME;
    public static String WDA_LUW_INDEX_TABLE_COLUMN_TBNAME_TOOLTIP;
    /**
     * The WDA_LUW_MDC_TABLE_COLUMN_ keys follow the same label and tooltip pairing.
     */
    public static String WDA_LUW_MDC_TABLE_COLUMN_ORGANIZED_BY;
    public static String WDA_LUW_MDC_TABLE_COLUMN_ORGANIZED_BY_TOOLTIP;
    public static String WDA_LUW_MDC_TABLE_COLUMN_SELECTION_FLAG;
    public static String WDA_LUW_MDC_TABLE_COLUMN_SELECTION_FLAG_TOOLTIP;
    public static String WDA_LUW_MDC_TABLE_COLUMN_TABLESPACE;
    public static String WDA_LUW_MDC_TABLE_COLUMN_TABLESPACE_TOOLTIP;
    public static String WDA_LUW_MDC_TABLE_COLUMN_TABLE_EXISTS;
    public static String WDA_LUW_MDC_TABLE_COLUMN_TABLE_EXISTS_TOOLTIP;
    public static String WDA_LUW_MDC_TABLE_COLUMN_TABLE_NAME;
    public static String WDA_LUW_MDC_TABLE_COLUMN_TABLE_NAME_TOOLTIP;
    public static String WDA_LUW_MDC_TABLE_COLUMN_TABLE_SCHEMA;
    public static String WDA_LUW_MDC_TABLE_COLUMN_TABLE_SCHEMA_TOOLTIP;
    public static String WDA_LUW_MDC_TABLE_COLUMN_USE_TABLE;
    public static String WDA_LUW_MDC_TABLE_COLUMN_USE_TABLE_TOOLTIP;
    /**
     * The WDA_LUW_MQT_TABLE_COLUMN_ keys likewise pair a label with a tooltip.
     */
    public static String WDA_LUW_MQT_TABLE_COLUMN_CREATOR;
    public static String WDA_LUW_MQT_TABLE_COLUMN_CREATOR_TOOLTIP;
    public static String WDA_LUW_MQT_TABLE_COLUMN_EXISTS;
    public static String WDA_LUW_MQT_TABLE_COLUMN_EXISTS_TOOLTIP;
    public static String WDA_LUW_MQT_TABLE_COLUMN_MQT_SOURCE;
    public static String WDA_LUW_MQT_TABLE_COLUMN_MQT_SOURCE_TOOLTIP;
    public static String WDA_LUW_MQT_TABLE_COLUMN_NAME;
    public static String WDA_LUW_MQT_TABLE_COLUMN_NAME_TOOLTIP;
    public static String WDA_LUW_MQT_TABLE_COLUMN_NUMCOLS;
    public static String WDA_LUW_MQT_TABLE_COLUMN_NUMCOLS_TOOLTIP;
    public static String WDA_LUW_MQT_TABLE_COLUMN_NUMROWS;
    public static String WDA_LUW_MQT_TABLE_COLUMN_NUMROWS_TOOLTIP;
    public static String WDA_LUW_MQT_TABLE_COLUMN_REFRESH_TYPE;
    public static String WDA_LUW_MQT_TABLE_COLUMN_REFRESH_TYPE_TOOLTIP;
    public static String WDA_LUW_MQT_TABLE_COLUMN_REPLICATE;
    public static String WDA_LUW_MQT_TABLE_COLUMN_REPLICATE_TOOLTIP;
    public static String WDA_LUW_MQT_TABLE_COLUMN_ROWSIZE;
    public static String WDA_LUW_MQT_TABLE_COLUMN_ROWSIZE_TOOLTIP;
    public static String WDA_LUW_MQT_TABLE_COLUMN_TBSPACE;
    public static String WDA_LUW_MQT_TABLE_COLUMN_TBSPACE_TOOLTIP;
    public static String WDA_LUW_MQT_TABLE_COLUMN_USE_MQT;
    public static String WDA_LUW_MQT_TABLE_COLUMN_USE_MQT_TOOLTIP;
    /**
     * The WDA_LUW_MQT_TABLE_TRANS_ keys end in _D or _I. Each of the four is a separate key, and
     * the letter is not interpreted.
     */
    public static String WDA_LUW_MQT_TABLE_TRANS_MQT_SRC_D;
    public static String WDA_LUW_MQT_TABLE_TRANS_MQT_SRC_I;
    public static String WDA_LUW_MQT_TABLE_TRANS_REFRESH_TYPE_D;
    public static String WDA_LUW_MQT_TABLE_TRANS_REFRESH_TYPE_I;
    /**
     * The WDA_LUW_RUN_DDL_ button and title keys each map to one text.
     */
    public static String WDA_LUW_RUN_DDL_BTN_CANCEL;
    public static String WDA_LUW_RUN_DDL_BTN_OK;
    public static String WDA_LUW_RUN_DDL_BTN_RUN;
    public static String WDA_LUW_RUN_DDL_TITLE_RUN_DDL;
    public static String WDA_LUW_RUN_DDL_TITLE_VIEW_SQL;
    public static String WDA_LUW_TABLE_COLUMN_RECOMMENDATION_ACTION;
    public static String WDA_LUW_TABLE_COLUMN_RECOMMENDATION_ACTION_TOOLTIP;
    /**
     * The WDA_LUW_TP_TABLE_COLUMN_ keys pair labels with tooltips. _USEIT and _USE_TABLE are two
     * different entries.
     */
    public static String WDA_LUW_TP_TABLE_COLUMN_COLNAMES;
    public static String WDA_LUW_TP_TABLE_COLUMN_COLNAMES_TOOLTIP;
    public static String WDA_LUW_TP_TABLE_COLUMN_COST;
    public static String WDA_LUW_TP_TABLE_COLUMN_COST_TOOLTIP;
    public static String WDA_LUW_TP_TABLE_COLUMN_TABLESPACE;
    public static String WDA_LUW_TP_TABLE_COLUMN_TABLESPACE_TOOLTIP;
    public static String WDA_LUW_TP_TABLE_COLUMN_TABLE_EXISTS;
    public static String WDA_LUW_TP_TABLE_COLUMN_TABLE_EXISTS_TOOLTIP;
    public static String WDA_LUW_TP_TABLE_COLUMN_TABLE_NAME;
    public static String WDA_LUW_TP_TABLE_COLUMN_TABLE_NAME_TOOLTIP;
    public static String WDA_LUW_TP_TABLE_COLUMN_TABLE_SCHEMA;
    public static String WDA_LUW_TP_TABLE_COLUMN_TABLE_SCHEMA_TOOLTIP;
    public static String WDA_LUW_TP_TABLE_COLUMN_USEIT;
    public static String WDA_LUW_TP_TABLE_COLUMN_USEIT_TOOLTIP;
    public static String WDA_LUW_TP_TABLE_COLUMN_USE_TABLE;
    public static String WDA_LUW_TP_TABLE_COLUMN_USE_TABLE_TOOLTIP;
    /**
     * The WDA_LUW_VIEW_ keys resolve separately, from the section titles to the workload-detail
     * table columns.
     */
    public static String WDA_LUW_VIEW_HELP_TOOLTIP;
    public static String WDA_LUW_VIEW_INDEX_DETAILS_SECTION_INLINE_TEXT;
    public static String WDA_LUW_VIEW_INDEX_DETAILS_SECTION_TITLE;
    public static String WDA_LUW_VIEW_MDC_DETAILS_SECTION_INLINE_TEXT;
    public static String WDA_LUW_VIEW_MDC_DETAILS_SECTION_TITLE;
    public static String WDA_LUW_VIEW_MQT_DETAILS_SECTION_INLINE_TEXT;
    public static String WDA_LUW_VIEW_MQT_DETAILS_SECTION_TITLE;
    public static String WDA_LUW_VIEW_RUN_DDL_TOOLTIP;
    public static String WDA_LUW_VIEW_TP_DETAILS_SECTION_TITLE;
    public static String WDA_LUW_VIEW_WORKLOAD_DETAIL_BUTTON_OK;
    public static String WDA_LUW_VIEW_WORKLOAD_DETAIL_TITLE;
    public static String WDA_LUW_VIEW_WORKLOAD_DETAIL_TOOLTIP;
    public static String WDA_LUW_VIEW_WORKLOAD_TABLE_COLUMN_COMPILABLE;
    public static String WDA_LUW_VIEW_WORKLOAD_TABLE_COLUMN_COST_AFTER;
    public static String WDA_LUW_VIEW_WORKLOAD_TABLE_COLUMN_COST_BEFORE;
    public static String WDA_LUW_VIEW_WORKLOAD_TABLE_COLUMN_FREQUENCY;
    public static String WDA_LUW_VIEW_WORKLOAD_TABLE_COLUMN_STATEMENT_TEXT;
    /**
     * WHATIF_PREFIX and WHATIF_RESTRICT_INCLUDE_COLUMNS are separate from the TUNESQL_WHATIF_
     * keys.
     */
    public static String WHATIF_PREFIX;
    public static String WHATIF_RESTRICT_INCLUDE_COLUMNS;
    /**
     * WHEN_OPTIMIZE is a standalone key.
     */
    public static String WHEN_OPTIMIZE;
    /**
     * The WIA_COL_ keys, including the WIA_COL_T_ ones, are separate from WIA_TABLE_COL_ and
     * WIA_TAB_COL_ keys.
     */
    public static String WIA_COL_SECTNOI;
    public static String WIA_COL_T_DPSI;
    public static String WIA_COL_T_IUDM_COUNT;
    public static String WIA_COL_T_REC_COUNT;
    public static String WIA_COL_T_STATEMENTS_COUNT;
    public static String WIA_COL_T_TOTAL_COST;
    public static String WIA_COL_T_USED;
    public static String WIA_COL_T_USED_BEFORE;
    /**
     * WIA_DIALOG_WHATIF_BLU_TABLE_ONLY is separate from QIA_DIALOG_WHATIF_BLU_TABLE_ONLY.
     */
    public static String WIA_DIALOG_WHATIF_BLU_TABLE_ONLY;
    /**
     * WIA_OPTION_IMPROVE_THRESHOLD and WIA_OPTION_TIME_LIMIT are two keys.
     */
    public static String WIA_OPTION_IMPROVE_THRESHOLD;
    public static String WIA_OPTION_TIME_LIMIT;
    /**
     * Each WIA_PAGE_INDEX_POLICY_ level comes as a label, a _DESC and a _TOOLTIP key, three
     * lookups per level.
     */
    public static String WIA_PAGE_INDEX_POLICY_BASIC;
    public static String WIA_PAGE_INDEX_POLICY_BASIC_DESC;
    public static String WIA_PAGE_INDEX_POLICY_BASIC_TOOLTIP;
    public static String WIA_PAGE_INDEX_POLICY_COMPREHENSIVE;
    public static String WIA_PAGE_INDEX_POLICY_COMPREHENSIVE_DESC;
    public static String WIA_PAGE_INDEX_POLICY_COMPREHENSIVE_TOOLTIP;
    public static String WIA_PAGE_INDEX_POLICY_CUSTOM;
    public static String WIA_PAGE_INDEX_POLICY_CUSTOM_DESC;
    public static String WIA_PAGE_INDEX_POLICY_CUSTOM_TOOLTIP;
    public static String WIA_PAGE_INDEX_POLICY_HIGH_THRESHOLD;
    public static String WIA_PAGE_INDEX_POLICY_HIGH_THRESHOLD_TOOLTIP;
    public static String WIA_PAGE_INDEX_POLICY_LOW_THRESHOLD;
    public static String WIA_PAGE_INDEX_POLICY_LOW_THRESHOLD_TOOLTIP;
    public static String WIA_PAGE_INDEX_POLICY_MILD;
    public static String WIA_PAGE_INDEX_POLICY_MILD_DESC;
    public static String WIA_PAGE_INDEX_POLICY_MILD_TOOLTIP;
    public static String WIA_PAGE_INDEX_POLICY_MINIMAL;
    public static String WIA_PAGE_INDEX_POLICY_MINIMAL_DESC;
    public static String WIA_PAGE_INDEX_POLICY_MINIMAL_TOOLTIP;
    public static String WIA_PAGE_INDEX_POLICY_MODERATE;
    public static String WIA_PAGE_INDEX_POLICY_MODERATE_DESC;
    public static String WIA_PAGE_INDEX_POLICY_MODERATE_TOOLTIP;
    public static String WIA_PAGE_INDEX_POLICY_TAB;
    /**
     * The WIA_PAGE_INDEX_POLICY_TABLE_PRIORITY_ keys each map to one text, including the dialog
     * keys.
     */
    public static String WIA_PAGE_INDEX_POLICY_TABLE_PRIORITY_ADD_BUTTON;
    public static String WIA_PAGE_INDEX_POLICY_TABLE_PRIORITY_ADD_BUTTON_TOOLTIP;
    public static String WIA_PAGE_INDEX_POLICY_TABLE_PRIORITY_COMPREHENSIVE;
    public static String WIA_PAGE_INDEX_POLICY_TABLE_PRIORITY_DESC;
    public static String WIA_PAGE_INDEX_POLICY_TABLE_PRIORITY_DIALOG_DESC;
    public static String WIA_PAGE_INDEX_POLICY_TABLE_PRIORITY_DIALOG_PRIORITY;
    public static String WIA_PAGE_INDEX_POLICY_TABLE_PRIORITY_DIALOG_TITLE;
    public static String WIA_PAGE_INDEX_POLICY_TABLE_PRIORITY_MINIMAL;
    public static String WIA_PAGE_INDEX_POLICY_TABLE_PRIORITY_MODERATE;
    public static String WIA_PAGE_INDEX_POLICY_TABLE_PRIORITY_REMOVE_BUTTON;
    public static String WIA_PAGE_INDEX_POLICY_TABLE_PRIORITY_REMOVE_BUTTON_TOOLTIP;
    public static String WIA_PAGE_INDEX_POLICY_TAB_DESC;
    public static String WIA_PAGE_INDEX_POLICY_TAB_DESCRIPTION_LABEL;
    public static String WIA_PAGE_INDEX_POLICY_TAB_PERCENT;
    /**
     * The WIA_PAGE_INDEX_RECOMM_POLICY_ keys pair label, description and tooltip for BENEFIT_COST
     * and BENEFIT_ONLY.
     */
    public static String WIA_PAGE_INDEX_RECOMM_POLICY_BENEFIT_COST;
    public static String WIA_PAGE_INDEX_RECOMM_POLICY_BENEFIT_COST_DESC;
    public static String WIA_PAGE_INDEX_RECOMM_POLICY_BENEFIT_COST_TOOLTIP;
    public static String WIA_PAGE_INDEX_RECOMM_POLICY_BENEFIT_ONLY;
    public static String WIA_PAGE_INDEX_RECOMM_POLICY_BENEFIT_ONLY_DESC;
    public static String WIA_PAGE_INDEX_RECOMM_POLICY_BENEFIT_ONLY_TOOLTIP;
    public static String WIA_PAGE_INDEX_RECOMM_POLICY_DESC;
    /**
     * These WIA_PAGE_QUERY_WEIGHT_*_DESC keys are separate from the shorter
     * WIA_PAGE_QUERY_WEIGHT_*_DESC names in the upper WIA group. For example,
     * AVERAGE_CPU_TIME_DESC and AVERAGE_CPU_DESC are two entries.
     */
    public static String WIA_PAGE_QUERY_WEIGHT_ACCUMULATED_CPU_TIME_DESC;
    public static String WIA_PAGE_QUERY_WEIGHT_ACCUMULATED_ELAPSED_TIME_DESC;
    public static String WIA_PAGE_QUERY_WEIGHT_AVERAGE_CPU_TIME_DESC;
    public static String WIA_PAGE_QUERY_WEIGHT_AVERAGE_ELAPSED_TIME_DESC;
    /**
     * WIA_PAGE_QUERY_WEIGHT_INTRO and _NUMBER_OF_EXECUTION_DESC are filled independently.
     */
    public static String WIA_PAGE_QUERY_WEIGHT_INTRO;
    public static String WIA_PAGE_QUERY_WEIGHT_NUMBER_OF_EXECUTION_DESC;
    /**
     * The WIA_RELATED_SQL_STATEMENT_DIALOG_ keys include _SHOW_SQL, _SHOW_SQLS and
     * _SHOW_SQL_IN_WORKLOAD as three separate entries.
     */
    public static String WIA_RELATED_SQL_STATEMENT_DIALOG_TABLE_COLUMN1;
    public static String WIA_RELATED_SQL_STATEMENT_DIALOG_TABLE_COLUMN2;
    public static String WIA_RELATED_SQL_STATEMENT_DIALOG_TOOLITEM_SHOW_SQL;
    public static String WIA_RELATED_SQL_STATEMENT_DIALOG_TOOLITEM_SHOW_SQLS;
    public static String WIA_RELATED_SQL_STATEMENT_DIALOG_TOOLITEM_SHOW_SQL_IN_WORKLOAD;
    /**
     * The WIA_TABLE_COL_ keys each map to one text. WIA_TABLE_COL_IX_TYPE has its own _TOOLTIP.
     */
    public static String WIA_TABLE_COL_ACTION;
    public static String WIA_TABLE_COL_CARDINALITY;
    public static String WIA_TABLE_COL_DPSI;
    public static String WIA_TABLE_COL_DROP;
    public static String WIA_TABLE_COL_EXCLUDE_NULLKEYS;
    public static String WIA_TABLE_COL_INCLUDE_COLUMNS;
    public static String WIA_TABLE_COL_INDEX;
    public static String WIA_TABLE_COL_INDEX_COLUMNS;
    public static String WIA_TABLE_COL_INDEX_COUNT;
    public static String WIA_TABLE_COL_IUDM_COUNT;
    public static String WIA_TABLE_COL_IX_TYPE;
    public static String WIA_TABLE_COL_IX_TYPE_TOOLTIP;
    public static String WIA_TABLE_COL_OLD_INCLUDE_COLUMNS;
    public static String WIA_TABLE_COL_OLD_INDEX_COLUMNS;
    public static String WIA_TABLE_COL_RECOMMEND_REASONS;
    public static String WIA_TABLE_COL_REF_COUNT;
    public static String WIA_TABLE_COL_R_STATEMENTS_COUNTS;
    public static String WIA_TABLE_COL_TABLE;
    public static String WIA_TABLE_COL_TOTAL_COST;
    public static String WIA_TABLE_COL_UNIQUE;
    /**
     * The WIA_TAB_ keys resolve separately, including the WIA_TAB_TABLE_COLUMN_ set.
     */
    public static String WIA_TAB_COL_ACTUAL_CPU;
    public static String WIA_TAB_COL_COLLID;
    public static String WIA_TAB_COL_PACKAGENAME;
    public static String WIA_TAB_COL_SECTNO;
    public static String WIA_TAB_COL_STMTNO;
    public static String WIA_TAB_LABEL_TOTAL_TOTAL_IUD_COST;
    public static String WIA_TAB_LABEL_TOTAL_TOTAL_IUD_COST_UNIT;
    public static String WIA_TAB_LOSER_INDEX_SECTION_TITLE;
    public static String WIA_TAB_L_ACTUAL_CPU;
    public static String WIA_TAB_SECTION_EXISTING_INDEX;
    public static String WIA_TAB_SECTION_OPTIONS;
    public static String WIA_TAB_SECTION_RECOMMEND;
    public static String WIA_TAB_SECTION_RECOMMEND_PARAMETER;
    public static String WIA_TAB_TABLE_COLUMN_CREATION_TIME;
    public static String WIA_TAB_TABLE_COLUMN_CREATOR;
    public static String WIA_TAB_TABLE_COLUMN_DDL;
    public static String WIA_TAB_TABLE_COLUMN_FOREIGN_KEY;
    public static String WIA_TAB_TABLE_COLUMN_INDEX_COLUMNS;
    public static String WIA_TAB_TABLE_COLUMN_LAST_USED_TIME;
    public static String WIA_TAB_TABLE_COLUMN_LOST_REASON;
    public static String WIA_TAB_TABLE_COLUMN_OBJECT_NAME;
    public static String WIA_TAB_TABLE_COLUMN_USED;
    public static String WIA_TAB_TABLE_COLUMN_USED_WITHOUT_RECOMMEND;
    /**
     * WIA_T_ORGI_RECOM, WIA_WHATIFPAGE_QUESTION and WIA_WHATIFPAGE_TOOLTIP are standalone keys.
     */
    public static String WIA_T_ORGI_RECOM;
    public static String WIA_WHATIFPAGE_QUESTION;
    public static String WIA_WHATIFPAGE_TOOLTIP;
    /**
     * The WIZARD_ keys resolve independently. WIZARD_DESELECTALL has both _TOOLTIP and _TOOLTIP1
     * partners.
     */
    public static String WIZARD_CONNECTION_ERROR;
    public static String WIZARD_DESELECTALL;
    public static String WIZARD_DESELECTALL_TOOLTIP;
    public static String WIZARD_DESELECTALL_TOOLTIP1;
    public static String WIZARD_EXPORTPROJECT_BROWSE;
    public static String WIZARD_EXPORTPROJECT_BROWSE_TOOLTIP;
    public static String WIZARD_EXPORTPROJECT_DESC;
    public static String WIZARD_EXPORTPROJECT_OPTIONS;
    /**
     * OVERWTITE is the spelling in the WIZARD_EXPORTPROJECT_ overwrite keys. The
     * WIZARD_EXPORT_OECATEGORY_ keys use OVERWRITE.
     */
    public static String WIZARD_EXPORTPROJECT_OVERWTITECHECK_LABEL;
    public static String WIZARD_EXPORTPROJECT_OVERWTITECHECK_LABEL_TOOLTIP;
    public static String WIZARD_EXPORTPROJECT_OVERWTITEDIALOG_LABEL;
    public static String WIZARD_EXPORTPROJECT_PROJECT;
    public static String WIZARD_EXPORTPROJECT_QUESTION;
    public static String WIZARD_EXPORTPROJECT_SELECTROOT;
    public static String WIZARD_EXPORTPROJECT_SELECTROOT_TOOLTIP;
    public static String WIZARD_EXPORTPROJECT_TITLE;
    /**
     * WIZARD_EXPORT_DESELECTALL and WIZARD_EXPORT_SELECTALL are separate from WIZARD_DESELECTALL
     * and WIZARD_SELECTALL.
     */
    public static String WIZARD_EXPORT_DESELECTALL;
    public static String WIZARD_EXPORT_DESELECTALL_TOOLTIP1;
    /**
     * WIZARD_EXPORT_IMPORT_EXTENSION holds whatever text the bundle stores under that key.
     */
    public static String WIZARD_EXPORT_IMPORT_EXTENSION;
    public static String WIZARD_EXPORT_OECATEGORY_BROWSE;
    public static String WIZARD_EXPORT_OECATEGORY_BROWSE_TOOLTIP;
    public static String WIZARD_EXPORT_OECATEGORY_DESC;
    public static String WIZARD_EXPORT_OECATEGORY_LABEL;
    public static String WIZARD_EXPORT_OECATEGORY_OVERWRITECHECK_LABEL;
    public static String WIZARD_EXPORT_OECATEGORY_OVERWRITECHECK_LABEL_TOOLTIP;
    public static String WIZARD_EXPORT_OECATEGORY_OVERWRITEDIALOG_LABEL;
    public static String WIZARD_EXPORT_OECATEGORY_OVERWRITE_QUESTION;
    public static String WIZARD_EXPORT_OECATEGORY_SELECTROOT;
    public static String WIZARD_EXPORT_OECATEGORY_SELECTROOT_TOOLTIP;
    public static String WIZARD_EXPORT_OECATEGORY_TITLE;
    public static String WIZARD_EXPORT_SELECTALL;
    public static String WIZARD_EXPORT_SELECTALL_TOOLTIP1;
    /**
     * The WIZARD_IMPORTPROJECT_ and WIZARD_IMPORT_OECATEGORY_ keys parallel the export ones but
     * share no entries with them.
     */
    public static String WIZARD_IMPORTPROJECT_BROWSE;
    public static String WIZARD_IMPORTPROJECT_BROWSE_TOOLTIP;
    public static String WIZARD_IMPORTPROJECT_DESC;
    public static String WIZARD_IMPORTPROJECT_PROJECT;
    public static String WIZARD_IMPORTPROJECT_SELECTROOT;
    public static String WIZARD_IMPORTPROJECT_SELECTROOT_TOOLTIP;
    public static String WIZARD_IMPORTPROJECT_TASK_DESC;
    public static String WIZARD_IMPORTPROJECT_TITLE;
    /**
     * WIZARD_IMPORT_CVS_DIR and WIZARD_IMPORT_XML_FILE are standalone keys.
     */
    public static String WIZARD_IMPORT_CVS_DIR;
    public static String WIZARD_IMPORT_OECATEGORY_BROWSE;
    public static String WIZARD_IMPORT_OECATEGORY_BROWSE_TOOLTIP;
    public static String WIZARD_IMPORT_OECATEGORY_DESC;
    public static String WIZARD_IMPORT_OECATEGORY_SELECTROOT;
    public static String WIZARD_IMPORT_OECATEGORY_SELECTROOT_TOOLTIP;
    public static String WIZARD_IMPORT_OECATEGORY_TITLE;
    public static String WIZARD_IMPORT_XML_FILE;
    public static String WIZARD_NEWOEPROJECT_TITLE;
    /**
     * NAME_EXIST and RESOURCE_NAME_EXIST here are separate from the NAME_EXSIST and
     * RESOURCE_NAME_EXSIST keys near the end of the class. All four must exist in the bundle.
     */
    public static String WIZARD_NEW_QUERY_TUNER_PROJECT_NAME_EXIST;
    public static String WIZARD_NEW_QUERY_TUNER_PROJECT_RESOURCE_NAME_EXIST;
    /**
     * WIZARD_SELECTALL has _TOOLTIP and _TOOLTIP1 partners, looked up separately.
     */
    public static String WIZARD_SELECTALL;
    public static String WIZARD_SELECTALL_TOOLTIP;
    public static String WIZARD_SELECTALL_TOOLTIP1;
    public static String WIZARD_STEP_TITLE;
    /**
     * The WLADVTAB_ keys each map to one text. PROGESS is spelled as in WLADVTAB_PROGESS_DESC and
     * _TITLE.
     */
    public static String WLADVTAB_BAR_RECOMMENDATION;
    public static String WLADVTAB_BAR_RUN;
    public static String WLADVTAB_BAR_STATUS;
    public static String WLADVTAB_BAR_SUMMARY;
    public static String WLADVTAB_DETAILS;
    public static String WLADVTAB_IA;
    public static String WLADVTAB_OPTIONS;
    public static String WLADVTAB_OPTIONS_IA_TOOLTIP;
    public static String WLADVTAB_OPTIONS_QA_TOOLTIP;
    public static String WLADVTAB_OPTIONS_SA_TOOLTIP;
    public static String WLADVTAB_PROGESS_DESC;
    public static String WLADVTAB_PROGESS_TITLE;
    public static String WLADVTAB_QA;
    public static String WLADVTAB_REFRESH;
    public static String WLADVTAB_REFRESH_TOOLTIP;
    public static String WLADVTAB_RUN;
    public static String WLADVTAB_SA;
    /**
     * The WLADVTAB_STATUS_ keys give one text per status ending. A status with no key here has no
     * text from this class.
     */
    public static String WLADVTAB_STATUS;
    public static String WLADVTAB_STATUS_ABEND;
    public static String WLADVTAB_STATUS_CANCELLED;
    public static String WLADVTAB_STATUS_CANCELLING;
    public static String WLADVTAB_STATUS_FINISHED;
    public static String WLADVTAB_STATUS_FRESH;
    public static String WLADVTAB_STATUS_MISS_EXCEPTION;
    public static String WLADVTAB_STATUS_RUNNING;
    public static String WLADVTAB_STATUS_SCHEDULED;
    public static String WLADVTAB_STATUS_SLEEPING;
    public static String WLADVTAB_STATUS_UNKNOWN;
    public static String WLADVTAB_TITLE;
    /**
     * These WORKLOADTAB_ keys add to the WORKLOADTAB_ group in the upper part of the class without
     * repeating a name.
     */
    public static String WORKLOADTAB_CHANGE;
    public static String WORKLOADTAB_DESC;
    public static String WORKLOADTAB_HISTORY_DESC;
    public static String WORKLOADTAB_MODIFYWORKLOAD;
    public static String WORKLOADTAB_MODIFYWORKLOAD_COMMENT;
    public static String WORKLOADTAB_MODIFYWORKLOAD_NAME;
    public static String WORKLOADTAB_MODIFYWORKLOAD_PROGRESS_DESC;
    public static String WORKLOADTAB_MODIFYWORKLOAD_PROGRESS_TITLE;
    public static String WORKLOADTAB_NAME;
    public static String WORKLOADTAB_OWNER;
    public static String WORKLOADTAB_REPORT;
    public static String WORKLOADTAB_SERVICE_WORKLOAD;
    public static String WORKLOADTAB_STATUS;
    public static String WORKLOADTAB_STMT_NO;
    /**
     * The WORKLOADUSERTAB_ keys resolve independently. _PRIVILEGES_ and _WLUSER_ forms of OWNER,
     * READONLY and UPDATE are separate entries.
     */
    public static String WORKLOADUSERTAB_ADD;
    public static String WORKLOADUSERTAB_ADDWCCUSER;
    public static String WORKLOADUSERTAB_ADDWCCUSER_TOOLTIP;
    public static String WORKLOADUSERTAB_ADD_TOOLTIP;
    public static String WORKLOADUSERTAB_DESC;
    public static String WORKLOADUSERTAB_DIALOG_NEWUSER;
    public static String WORKLOADUSERTAB_DIALOG_NEWUSER_DESC;
    public static String WORKLOADUSERTAB_DIALOG_NEWUSER_EXISTING;
    public static String WORKLOADUSERTAB_PRIVILEGES_OWNER;
    public static String WORKLOADUSERTAB_PRIVILEGES_READONLY;
    public static String WORKLOADUSERTAB_PRIVILEGES_UPDATE;
    public static String WORKLOADUSERTAB_PROGRESS_DESC;
    public static String WORKLOADUSERTAB_PROGRESS_TITLE;
    public static String WORKLOADUSERTAB_REMOVE;
    public static String WORKLOADUSERTAB_REMOVEWCCUSER;
    public static String WORKLOADUSERTAB_REMOVEWCCUSER_TOOLTIP;
    public static String WORKLOADUSERTAB_REMOVE_TOOLTIP;
    public static String WORKLOADUSERTAB_TITLE;
    public static String WORKLOADUSERTAB_WCCUSER;
    public static String WORKLOADUSERTAB_WLUSER;
    public static String WORKLOADUSERTAB_WLUSER_OWNER;
    public static String WORKLOADUSERTAB_WLUSER_READONLY;
    public static String WORKLOADUSERTAB_WLUSER_UPDATE;
    /**
     * The WORKLOADVIEW_ keys each map to one text. WORKLOADVIEW_SCHEDULE and _SCHEDULE_LUW are two
     * entries.
     */
    public static String WORKLOADVIEW_ADD_TO_GROUP_DIALOG_TITLE_TEXT;
    public static String WORKLOADVIEW_ADVISORS;
    public static String WORKLOADVIEW_CHOOSE_LOCAL_WORKLOAD_TEXT;
    public static String WORKLOADVIEW_COMBO_NEW_PROJECT_TEXT;
    public static String WORKLOADVIEW_COMBO_NEW_WORKLOAD_GROUP_TEXT;
    public static String WORKLOADVIEW_CONNECTION_LABEL;
    public static String WORKLOADVIEW_CREATE_TEXT_TITLE;
    public static String WORKLOADVIEW_CREATE_WORKLOAD_GROUP_MESSAGE_TEXT;
    public static String WORKLOADVIEW_DATABASE_LABEL;
    public static String WORKLOADVIEW_DGTT_EXISTS_DESC;
    public static String WORKLOADVIEW_ERROR_TITLE_TEXT;
    /**
     * WORKLOADVIEW_EXPORT_DGTT_DDL and WORKLOADVIEW_IMPORT_DGTT_DDL each have a _SUCCESS partner,
     * and the export key also has _NONE.
     */
    public static String WORKLOADVIEW_EXPORT_DGTT_DDL;
    public static String WORKLOADVIEW_EXPORT_DGTT_DDL_NONE;
    public static String WORKLOADVIEW_EXPORT_DGTT_DDL_SUCCESS;
    public static String WORKLOADVIEW_FAILED_CREATE_WORKLOAD_GROUP_TEXT;
    public static String WORKLOADVIEW_HISTORY;
    public static String WORKLOADVIEW_IA;
    public static String WORKLOADVIEW_IMPORT_DGTT_DDL;
    public static String WORKLOADVIEW_IMPORT_DGTT_DDL_SUCCESS;
    public static String WORKLOADVIEW_NEW_PROJECT_NAME_MESSAGE_TEXT;
    public static String WORKLOADVIEW_PRINT_DDL_EXEC_RESULT;
    public static String WORKLOADVIEW_PROGRESS_LOADWORKLOAD_TITLE;
    public static String WORKLOADVIEW_PROJECT;
    public static String WORKLOADVIEW_PROJECT_NAME_TEXT_LABEL;
    public static String WORKLOADVIEW_REEXPLAIN;
    public static String WORKLOADVIEW_SA;
    public static String WORKLOADVIEW_SADETAIL;
    public static String WORKLOADVIEW_SCHEDULE;
    public static String WORKLOADVIEW_SCHEDULE_LUW;
    public static String WORKLOADVIEW_SELECT_TITLE_TEXT;
    public static String WORKLOADVIEW_STMT;
    public static String WORKLOADVIEW_SUBSYSTEM_CONFIG;
    public static String WORKLOADVIEW_SUBSYSTEM_SUBSYS;
    public static String WORKLOADVIEW_SUBSYSTEM_SUBSYS_ENABLE;
    public static String WORKLOADVIEW_SUBSYSTEM_SUBSYS_PARTIAL_ENABLE;
    public static String WORKLOADVIEW_SUBSYSTEM_TITLE;
    public static String WORKLOADVIEW_TASKS;
    public static String WORKLOADVIEW_USER;
    /**
     * The WORKLOADVIEW_WORKLOADLIST_ keys resolve separately, from comparison to refresh and
     * remove.
     */
    public static String WORKLOADVIEW_WORKLOADLIST_COMPARISON_INVOKE;
    public static String WORKLOADVIEW_WORKLOADLIST_COMPARISON_RESULT;
    public static String WORKLOADVIEW_WORKLOADLIST_COMPARISON_RESULT_DIALOG;
    public static String WORKLOADVIEW_WORKLOADLIST_COMPARISON_RESULT_DIALOG_DESC;
    public static String WORKLOADVIEW_WORKLOADLIST_CREATE_TIME;
    public static String WORKLOADVIEW_WORKLOADLIST_OPEN;
    public static String WORKLOADVIEW_WORKLOADLIST_OPEN_ADVISORS;
    public static String WORKLOADVIEW_WORKLOADLIST_OPEN_HISTORY;
    public static String WORKLOADVIEW_WORKLOADLIST_OPEN_STMT;
    public static String WORKLOADVIEW_WORKLOADLIST_OPEN_TASK;
    public static String WORKLOADVIEW_WORKLOADLIST_PROGRESS_RECOVER;
    public static String WORKLOADVIEW_WORKLOADLIST_PROGRESS_RECOVER_DESC;
    public static String WORKLOADVIEW_WORKLOADLIST_RECOVERTASK_DIALOG;
    public static String WORKLOADVIEW_WORKLOADLIST_RECOVERTASK_DIALOG_DESC;
    public static String WORKLOADVIEW_WORKLOADLIST_REFRESH;
    public static String WORKLOADVIEW_WORKLOADLIST_REMOVE;
    public static String WORKLOADVIEW_WORKLOADLIST_SETREADY_DIALOG;
    public static String WORKLOADVIEW_WORKLOADLIST_SETREADY_DIALOG_DESC;
    /**
     * WORKLOADVIEW_ING_CANCEL_RUNNING_TASK and _ING_RESET_STATUS use an ING_ infix that must be
     * kept exactly.
     */
    public static String WORKLOADVIEW_ING_CANCEL_RUNNING_TASK;
    public static String WORKLOADVIEW_ING_RESET_STATUS;
    public static String WORKLOADVIEW_CONNECTION_NOT_READY;
    public static String WORKLOADVIEW_WORKLOADLIST_SHOW_UNEXPLAINED_STATEMENT;
    public static String WORKLOADVIEW_WORKLOADLIST_TABLE_COMPARABLE;
    /**
     * COOEXECTIME is the spelling in the _LUW and _ZOS table keys.
     * WORKLOADVIEW_WORKLOADLIST_TABLE_CPUTIME_ keys are separate.
     */
    public static String WORKLOADVIEW_WORKLOADLIST_TABLE_COOEXECTIME_LUW;
    public static String WORKLOADVIEW_WORKLOADLIST_TABLE_COOEXECTIME_ZOS;
    public static String WORKLOADVIEW_WORKLOADLIST_TABLE_CPUTIME_LUW;
    public static String WORKLOADVIEW_WORKLOADLIST_TABLE_CPUTIME_ZOS;
    public static String WORKLOADVIEW_WORKLOADLIST_TABLE_DESC;
    public static String WORKLOADVIEW_WORKLOADLIST_TABLE_EXEC_NA;
    public static String WORKLOADVIEW_WORKLOADLIST_TABLE_EXEC_SECOND;
    public static String WORKLOADVIEW_WORKLOADLIST_TABLE_NAME;
    public static String WORKLOADVIEW_WORKLOADLIST_TABLE_OWNER;
    public static String WORKLOADVIEW_WORKLOADLIST_TABLE_SUMMARY;
    public static String WORKLOADVIEW_WORKLOADLIST_TABLE_TOTAL_NO;
    public static String WORKLOADVIEW_WORKLOAD_GROUP_NAME_TEXT_LABEL;
    public static String WORKLOADVIEW_WQA;
    public static String WORKLOADVIEW_WQADETAIL;
    public static String WORKLOADVIEW_WQASUMMARY;
    public static String WORKLOADVIEW_WTAA;
    public static String WORKLOADVIEW_WTAA_TOOLTIP;
    /**
     * Most WORKLOAD_ACCESS_PATH_PAGE_ keys pair a label with a _TOOLTIP. The group headings, such
     * as _JOIN_METHOD and _PREFETCH, have no tooltip.
     */
    public static String WORKLOAD_ACCESS_PATH_PAGE_ACCESS_TYPE;
    public static String WORKLOAD_ACCESS_PATH_PAGE_CP_PARALLEL;
    public static String WORKLOAD_ACCESS_PATH_PAGE_CP_PARALLEL_TOOLTIP;
    public static String WORKLOAD_ACCESS_PATH_PAGE_DYNAMIC_PREFETCH;
    public static String WORKLOAD_ACCESS_PATH_PAGE_DYNAMIC_PREFETCH_TOOLTIP;
    public static String WORKLOAD_ACCESS_PATH_PAGE_FULL_OUTER_JOIN;
    public static String WORKLOAD_ACCESS_PATH_PAGE_FULL_OUTER_JOIN_TOOLTIP;
    public static String WORKLOAD_ACCESS_PATH_PAGE_HYBRID_JOIN;
    public static String WORKLOAD_ACCESS_PATH_PAGE_HYBRID_JOIN_TOOLTIP;
    public static String WORKLOAD_ACCESS_PATH_PAGE_INDEX_ONLY;
    public static String WORKLOAD_ACCESS_PATH_PAGE_INDEX_ONLY_TOOLTIP;
    public static String WORKLOAD_ACCESS_PATH_PAGE_INNER_JOIN;
    public static String WORKLOAD_ACCESS_PATH_PAGE_INNER_JOIN_TOOLTIP;
    public static String WORKLOAD_ACCESS_PATH_PAGE_IN_LIST;
    public static String WORKLOAD_ACCESS_PATH_PAGE_IN_LIST_TOOLTIP;
    public static String WORKLOAD_ACCESS_PATH_PAGE_IO_PARALLEL;
    public static String WORKLOAD_ACCESS_PATH_PAGE_IO_PARALLEL_TOOLTIP;
    public static String WORKLOAD_ACCESS_PATH_PAGE_JOIN_METHOD;
    public static String WORKLOAD_ACCESS_PATH_PAGE_JOIN_TYPE;
    public static String WORKLOAD_ACCESS_PATH_PAGE_LEFT_OUTER_JOIN;
    public static String WORKLOAD_ACCESS_PATH_PAGE_LEFT_OUTER_JOIN_TOOLTIP;
    public static String WORKLOAD_ACCESS_PATH_PAGE_LIST_PREFETCH;
    public static String WORKLOAD_ACCESS_PATH_PAGE_LIST_PREFETCH_TOOLTIP;
    public static String WORKLOAD_ACCESS_PATH_PAGE_MATCHING;
    public static String WORKLOAD_ACCESS_PATH_PAGE_MATCHING_TOOLTIP;
    public static String WORKLOAD_ACCESS_PATH_PAGE_MULTI_INDEX;
    public static String WORKLOAD_ACCESS_PATH_PAGE_MULTI_INDEX_TOOLTIP;
    public static String WORKLOAD_ACCESS_PATH_PAGE_NLJ;
    public static String WORKLOAD_ACCESS_PATH_PAGE_NLJ_TOOLTIP;
    public static String WORKLOAD_ACCESS_PATH_PAGE_NON_INDEX_ONLY;
    public static String WORKLOAD_ACCESS_PATH_PAGE_NON_INDEX_ONLY_TOOLTIP;
    public static String WORKLOAD_ACCESS_PATH_PAGE_NON_MATCHING;
    public static String WORKLOAD_ACCESS_PATH_PAGE_NON_MATCHING_TOOLTIP;
    public static String WORKLOAD_ACCESS_PATH_PAGE_ONE_FETCH;
    public static String WORKLOAD_ACCESS_PATH_PAGE_ONE_FETCH_TOOLTIP;
    public static String WORKLOAD_ACCESS_PATH_PAGE_PARALLELISM;
    public static String WORKLOAD_ACCESS_PATH_PAGE_PREFETCH;
    public static String WORKLOAD_ACCESS_PATH_PAGE_SEQ_PREFETCH;
    public static String WORKLOAD_ACCESS_PATH_PAGE_SEQ_PREFETCH_TOOLTIP;
    public static String WORKLOAD_ACCESS_PATH_PAGE_SMJ;
    public static String WORKLOAD_ACCESS_PATH_PAGE_SMJ_TOOLTIP;
    public static String WORKLOAD_ACCESS_PATH_PAGE_SORT;
    public static String WORKLOAD_ACCESS_PATH_PAGE_SORTC_GROUPBY;
    public static String WORKLOAD_ACCESS_PATH_PAGE_SORTC_GROUPBY_TOOLTIP;
    public static String WORKLOAD_ACCESS_PATH_PAGE_SORTC_JOIN;
    public static String WORKLOAD_ACCESS_PATH_PAGE_SORTC_JOIN_TOOLTIP;
    public static String WORKLOAD_ACCESS_PATH_PAGE_SORTC_ORDERBY;
    public static String WORKLOAD_ACCESS_PATH_PAGE_SORTC_ORDERBY_TOOLTIP;
    public static String WORKLOAD_ACCESS_PATH_PAGE_SORTC_UNIQUE;
    public static String WORKLOAD_ACCESS_PATH_PAGE_SORTC_UNIQUE_TOOLTIP;
    public static String WORKLOAD_ACCESS_PATH_PAGE_START_JOIN;
    public static String WORKLOAD_ACCESS_PATH_PAGE_START_JOIN_TOOLTIP;
    public static String WORKLOAD_ACCESS_PATH_PAGE_SYSPLEX_PARALLEL;
    public static String WORKLOAD_ACCESS_PATH_PAGE_SYSPLEX_PARALLEL_TOOLTIP;
    public static String WORKLOAD_ACCESS_PATH_PAGE_TSCAN;
    public static String WORKLOAD_ACCESS_PATH_PAGE_TSCAN_TOOLTIP;
    /**
     * WORKLOAD_ACTION_GROUP_TITLE and WORKLOAD_ANALYSE are standalone keys.
     */
    public static String WORKLOAD_ACTION_GROUP_TITLE;
    public static String WORKLOAD_ANALYSE;
    /**
     * The WORKLOAD_*TAB_RUN*PROGRESS_ keys for AQT, DA and similar tabs each map to one title or
     * description.
     */
    public static String WORKLOAD_AQTTAB_RUNAQTPROGRESS_DESC;
    public static String WORKLOAD_AQTTAB_RUNAQTPROGRESS_TITLE;
    public static String WORKLOAD_BUILDTAM_RUNSAPROGRESS_TITLE;
    /**
     * The WORKLOAD_COMPARE_ keys are separate from MANAGE_COMPARE_WORKLOAD and
     * INVOKE_TAB_COMPARE_WORKLOAD_TASK.
     */
    public static String WORKLOAD_COMPARE_METHOD_DIALOG_TITLE;
    public static String WORKLOAD_COMPARE_METHOD_OPTIONS;
    public static String WORKLOAD_COMPARE_METHOD_SNAPSHOT;
    public static String WORKLOAD_COMPARE_METHOD_WORKLOAD;
    public static String WORKLOAD_COMPARE_REEXPLAIN_WORKLOAD;
    public static String WORKLOAD_DATAB_RUNDAPROGRESS_TITLE;
    /**
     * WORKLOAD_DIALOG_SHOW_STMTS_BTN_Tooltip ends in mixed-case _Tooltip.
     */
    public static String WORKLOAD_DIALOG_SHOW_STMTS_BTN_Tooltip;
    /**
     * WORKLOAD_EXPLAIN is separate from EXPLAIN and from the WORKLOAD_EXPLAIN_ keys that follow.
     */
    public static String WORKLOAD_EXPLAIN;
    public static String WORKLOAD_EXPLAIN_BTN_LABEL_ANALYZE;
    public static String WORKLOAD_EXPLAIN_BTN_LABEL_CONTINUEEXPLAIN;
    public static String WORKLOAD_EXPLAIN_BTN_LABEL_PROCESS;
    public static String WORKLOAD_EXPLAIN_BTN_LABEL_REEXPLAIN;
    public static String WORKLOAD_EXPLAIN_CONTINUE_ANALYZE;
    public static String WORKLOAD_EXPLAIN_DIALOG_ERROR_INGSTATUS;
    public static String WORKLOAD_EXPLAIN_DIALOG_ERROR_PENDING;
    public static String WORKLOAD_EXPLAIN_DIALOG_INTERNAL_ERROR_REEXPLAIN;
    /**
     * WORKLOAD_EXPLAIN_DIALOG_MSG_RESUME1 and _RESUME2 are two keys, paired by name with
     * _TITLE_RESUME.
     */
    public static String WORKLOAD_EXPLAIN_DIALOG_MSG_RESUME1;
    public static String WORKLOAD_EXPLAIN_DIALOG_MSG_RESUME2;
    public static String WORKLOAD_EXPLAIN_DIALOG_TITLE_RESUME;
    public static String WORKLOAD_EXPLAIN_STATUS_TITLE;
    /**
     * STATMENTS is the spelling in WORKLOAD_EXPORT_ALL_STATMENTS and in the
     * WORKLOAD_SHOW_UNEXPLAINED_STATMENTS keys.
     */
    public static String WORKLOAD_EXPORT_ALL_STATMENTS;
    public static String WORKLOAD_GROUP_PREFIX;
    /**
     * The WORKLOAD_HISTORYTAB_ keys each resolve on their own.
     */
    public static String WORKLOAD_HISTORYTAB_DESC;
    public static String WORKLOAD_HISTORYTAB_PROGRESS_DESC;
    public static String WORKLOAD_HISTORYTAB_PROGRESS_TITLE;
    public static String WORKLOAD_HISTORYTAB_TABLE_ELAPSEDTIME;
    public static String WORKLOAD_HISTORYTAB_TABLE_EVENT;
    public static String WORKLOAD_HISTORYTAB_TABLE_OWNER;
    public static String WORKLOAD_HISTORYTAB_TABLE_START;
    public static String WORKLOAD_HISTORYTAB_TABLE_STATUS;
    public static String WORKLOAD_HISTORYTAB_TABLE_STOP;
    public static String WORKLOAD_HISTORYTAB_TITLE;
    /**
     * These WORKLOAD_IATAB_ keys add to the WORKLOAD_IATAB_ group in the upper part of the class.
     */
    public static String WORKLOAD_IATAB_ESTIMATED_CPU_SAVING;
    public static String WORKLOAD_IATAB_EXTRACTPROGRESS_DESC;
    public static String WORKLOAD_IATAB_EXTRACTPROGRESS_TITLE;
    public static String WORKLOAD_IATAB_LABEL_DISK_SPACE;
    public static String WORKLOAD_IATAB_LABEL_DISK_SPACE_MB_SAVED;
    public static String WORKLOAD_IATAB_LABEL_DISK_SPACE_MB_USED;
    public static String WORKLOAD_IATAB_LABEL_PERFORMANCE_CHANGE;
    public static String WORKLOAD_IATAB_LABEL_PERFORMANCE_PERCENT_FASTER;
    public static String WORKLOAD_IATAB_LABEL_PERFORMANCE_PERCENT_SLOWER;
    /**
     * The WORKLOAD_IATAB_RUNIAPROGRESS_PHASE_ keys use short endings kept exactly as written. Each
     * is one entry.
     */
    public static String WORKLOAD_IATAB_RUNIAPROGRESS_CURRENTPHASE;
    public static String WORKLOAD_IATAB_RUNIAPROGRESS_DESC;
    public static String WORKLOAD_IATAB_RUNIAPROGRESS_PHASE_APA;
    public static String WORKLOAD_IATAB_RUNIAPROGRESS_PHASE_CIC;
    public static String WORKLOAD_IATAB_RUNIAPROGRESS_PHASE_CIE;
    public static String WORKLOAD_IATAB_RUNIAPROGRESS_PHASE_CIG;
    public static String WORKLOAD_IATAB_RUNIAPROGRESS_PHASE_CIR;
    public static String WORKLOAD_IATAB_RUNIAPROGRESS_PHASE_HC;
    public static String WORKLOAD_IATAB_RUNIAPROGRESS_PHASE_RCA;
    public static String WORKLOAD_IATAB_RUNIAPROGRESS_TITLE;
    /**
     * WORKLOAD_ID and the WORKLOAD_LUW_ keys are standalone.
     */
    public static String WORKLOAD_ID;
    public static String WORKLOAD_LUW_DASD_REQUIRED;
    public static String WORKLOAD_LUW_PERFORMANCE_IMPROVE;
    /**
     * WORKLOAD_NOTEXPLAINED and WORKLOAD_NOTEXPLAINED_RUN_BTN are two keys.
     */
    public static String WORKLOAD_NOTEXPLAINED;
    public static String WORKLOAD_NOTEXPLAINED_RUN_BTN;
    public static String WORKLOAD_OBJECT_FILTER_WARNING;
    /**
     * The WORKLOAD_PAGE_ keys pair labels with tooltips, except WORKLOAD_PAGE_MINUTES_LABEL.
     */
    public static String WORKLOAD_PAGE_CHECK_STATUS_LABEL;
    public static String WORKLOAD_PAGE_CHECK_STATUS_TOOLTIP;
    public static String WORKLOAD_PAGE_MINUTES_LABEL;
    public static String WORKLOAD_PAGE_RECEIVE_NOTIFICATION_LABEL;
    public static String WORKLOAD_PAGE_RECEIVE_NOTIFICATION_TOOLTIP;
    public static String WORKLOAD_PAGE_USE_WCCSP;
    public static String WORKLOAD_PAGE_USE_WCCSP_TOOLTIP;
    public static String WORKLOAD_PREFIX;
    /**
     * The WORKLOAD_QATAB_ keys are separate from QATAB_ and WORKLOAD_WQATAB_ keys.
     */
    public static String WORKLOAD_QATAB_EXTRACTPROGRESS_DESC;
    public static String WORKLOAD_QATAB_RUNQAPROGRESS_DESC;
    public static String WORKLOAD_QATAB_RUNQAPROGRESS_TITLE;
    public static String WORKLOAD_REPORT_GENERATION_FAILED;
    /**
     * The WORKLOAD_RPTAB_ keys each map to one text.
     */
    public static String WORKLOAD_RPTAB_BROWSE;
    public static String WORKLOAD_RPTAB_DESC;
    public static String WORKLOAD_RPTAB_FORMAT;
    public static String WORKLOAD_RPTAB_HTML;
    public static String WORKLOAD_RPTAB_LOCATION;
    public static String WORKLOAD_RPTAB_RUNIAPROGRESS_DESC;
    public static String WORKLOAD_RPTAB_RUNIAPROGRESS_TITLE;
    public static String WORKLOAD_RPTAB_TEXT;
    /**
     * The WORKLOAD_RUN*PROGRESS_ keys for WTCI, WTSA and WTCTO are separate entries.
     */
    public static String WORKLOAD_RUNWTCIPROGRESS_DESC;
    public static String WORKLOAD_RUNWTCIPROGRESS_TITLE;
    public static String WORKLOAD_RUNWTSAPROGRESS_TITLE;
    public static String WORKLOAD_RUN_WTCTO_PROGRESS_TITLE;
    /**
     * The WORKLOAD_SATAB_ keys resolve separately. COMPLETERUN and PARTICALRUN are spelled as in
     * the fields.
     */
    public static String WORKLOAD_SATAB_EXTRACTPROGRESS_DESC;
    public static String WORKLOAD_SATAB_EXTRACTPROGRESS_TITLE;
    public static String WORKLOAD_SATAB_RECOMMENDLIST_COLUMN_DESC;
    public static String WORKLOAD_SATAB_RECOMMENDLIST_COLUMN_NUMBER;
    public static String WORKLOAD_SATAB_RECOMMENDLIST_COLUMN_PRIORITY;
    /**
     * WORKLOAD_SATAB_RECOMMENDLIST_COLUMN_PRIORITY_VALUE_HIGH and _LOW are two value keys.
     */
    public static String WORKLOAD_SATAB_RECOMMENDLIST_COLUMN_PRIORITY_VALUE_HIGH;
    public static String WORKLOAD_SATAB_RECOMMENDLIST_COLUMN_PRIORITY_VALUE_LOW;
    public static String WORKLOAD_SATAB_RECOMMENDLIST_COLUMN_RECOMMEND;
    public static String WORKLOAD_SATAB_RECOMMENDLIST_COLUMN_RECOMMEND_COMPLETEDESC;
    public static String WORKLOAD_SATAB_RECOMMENDLIST_COLUMN_RECOMMEND_COMPLETERUN;
    public static String WORKLOAD_SATAB_RECOMMENDLIST_COLUMN_RECOMMEND_PARTICALDESC;
    public static String WORKLOAD_SATAB_RECOMMENDLIST_COLUMN_RECOMMEND_PARTICALRUN;
    public static String WORKLOAD_SATAB_RECOMMENDLIST_TITLE;
    public static String WORKLOAD_SATAB_RECOMMEND_ACTION;
    public static String WORKLOAD_SATAB_RECOMMEND_ACTION_COPY;
    public static String WORKLOAD_SATAB_RECOMMEND_ACTION_DETAILS;
    public static String WORKLOAD_SATAB_RECOMMEND_ACTION_RUN;
    /**
     * WORKLOAD_SATAB_RECOMMEND_ALWAYS_VERIFY and WORKLOAD_SATAB_RECOMMEND_VERIFY are separate
     * entries.
     */
    public static String WORKLOAD_SATAB_RECOMMEND_ALWAYS_VERIFY;
    public static String WORKLOAD_SATAB_RECOMMEND_DESC;
    public static String WORKLOAD_SATAB_RECOMMEND_DESC2;
    public static String WORKLOAD_SATAB_RECOMMEND_RUNDETAIL;
    public static String WORKLOAD_SATAB_RECOMMEND_TITLE;
    public static String WORKLOAD_SATAB_RECOMMEND_VERIFY;
    public static String WORKLOAD_SATAB_RESULT_TITLE;
    public static String WORKLOAD_SATAB_RUNSAPROGRESS_DESC;
    public static String WORKLOAD_SATAB_RUNSAPROGRESS_TITLE;
    public static String WORKLOAD_SATAB_VALIDATED_TITLE;
    public static String WORKLOAD_SATAB_VERIFY_JOB_DESC;
    public static String WORKLOAD_SATAB_VERIFY_JOB_TITLE;
    /**
     * The three WORKLOAD_SHOW_UNEXPLAINED_STATMENTS keys are separate from
     * WORKLOADVIEW_WORKLOADLIST_SHOW_UNEXPLAINED_STATEMENT, which spells STATEMENT.
     */
    public static String WORKLOAD_SHOW_UNEXPLAINED_STATMENTS;
    public static String WORKLOAD_SHOW_UNEXPLAINED_STATMENTS_DESC;
    public static String WORKLOAD_SHOW_UNEXPLAINED_STATMENTS_STATUS;
    /**
     * The WORKLOAD_SQLLIST_DIALOG_ keys each map to one text.
     */
    public static String WORKLOAD_SQLLIST_DIALOG_BUTTON_DISPLAY_TOOLTIP;
    public static String WORKLOAD_SQLLIST_DIALOG_COLUMN_REASON;
    public static String WORKLOAD_SQLLIST_DIALOG_COLUMN_STMT;
    public static String WORKLOAD_SQLLIST_DIALOG_LABEL;
    public static String WORKLOAD_SQLLIST_DIALOG_TITLE;
    /**
     * The WORKLOAD_STMTTAB_ADVISORS_ keys include two dialog messages and a dialog continue key,
     * all separate.
     */
    public static String WORKLOAD_STMTTAB_ADVISORS_GENERATE_WORKLOAD;
    public static String WORKLOAD_STMTTAB_ADVISORS_RUNALL;
    public static String WORKLOAD_STMTTAB_ADVISORS_RUNIA;
    public static String WORKLOAD_STMTTAB_ADVISORS_RUNIA_DIALOG_CONTINUE;
    public static String WORKLOAD_STMTTAB_ADVISORS_RUNIA_DIALOG_MESSAGE;
    public static String WORKLOAD_STMTTAB_ADVISORS_RUNQA;
    public static String WORKLOAD_STMTTAB_ADVISORS_RUNSA;
    public static String WORKLOAD_STMTTAB_ADVISORS_RUNWTOA_DIALOG_MESSAGE;
    /**
     * These WORKLOAD_STMTTAB_ keys add to WORKLOAD_STMTTAB_SCHEDULE_EXPLAIN in the upper groups.
     */
    public static String WORKLOAD_STMTTAB_ALL_TAB;
    public static String WORKLOAD_STMTTAB_BTN_WRAP;
    public static String WORKLOAD_STMTTAB_CAPTURE;
    public static String WORKLOAD_STMTTAB_CAPTURE_MANUALINPUT;
    public static String WORKLOAD_STMTTAB_CAPTURE_MANUALREMOVE;
    public static String WORKLOAD_STMTTAB_CAPTURE_MANUALREMOVEALL;
    public static String WORKLOAD_STMTTAB_CAPTURE_TOOLTIP;
    public static String WORKLOAD_STMTTAB_CAPTURE_WIZARD;
    /**
     * WORKLOAD_STMTTAB_COMBO_WRAP_TEXT and _COMBO_WRAP_TEXT_1 are two keys.
     */
    public static String WORKLOAD_STMTTAB_COMBO_WRAP_TEXT;
    public static String WORKLOAD_STMTTAB_COMBO_WRAP_TEXT_1;
    public static String WORKLOAD_STMTTAB_DESC;
    public static String WORKLOAD_STMTTAB_DIALOG_LABEL_WRAP;
    public static String WORKLOAD_STMTTAB_DIALOG_TITLE_CUSTOMIZE;
    /**
     * The WORKLOAD_STMTTAB_EDIT_RUNTIME_DIALOG_ keys resolve independently. _DESC and _DESC_DB2LUW
     * are two entries.
     */
    public static String WORKLOAD_STMTTAB_EDIT_RUNTIME_DIALOG_ACCUMULATED_CPU_TIME;
    public static String WORKLOAD_STMTTAB_EDIT_RUNTIME_DIALOG_ACCUMULATED_ELAPSED_TIME;
    public static String WORKLOAD_STMTTAB_EDIT_RUNTIME_DIALOG_DESC;
    public static String WORKLOAD_STMTTAB_EDIT_RUNTIME_DIALOG_DESC_DB2LUW;
    public static String WORKLOAD_STMTTAB_EDIT_RUNTIME_DIALOG_EXECUTION_COUNT;
    public static String WORKLOAD_STMTTAB_EDIT_RUNTIME_DIALOG_EXECUTION_COUNT_TOOLTIP;
    public static String WORKLOAD_STMTTAB_EDIT_RUNTIME_DIALOG_MANUALLY_EDIT;
    public static String WORKLOAD_STMTTAB_EDIT_RUNTIME_DIALOG_RESET;
    public static String WORKLOAD_STMTTAB_EDIT_RUNTIME_DIALOG_TITLE;
    public static String WORKLOAD_STMTTAB_EDIT_RUNTIME_DIALOG_TOTAL_CPU_TIME;
    public static String WORKLOAD_STMTTAB_EDIT_RUNTIME_DIALOG_TOTAL_CPU_TIME_TOOLTIP;
    public static String WORKLOAD_STMTTAB_EDIT_RUNTIME_DIALOG_TOTAL_EXEC_TIME;
    public static String WORKLOAD_STMTTAB_EDIT_RUNTIME_DIALOG_TOTAL_EXEC_TIME_TOOLTIP;
    public static String WORKLOAD_STMTTAB_HISTORY;
    public static String WORKLOAD_STMTTAB_MONITOR_TAB;
    public static String WORKLOAD_STMTTAB_QUERY_TOOLS;
    public static String WORKLOAD_STMTTAB_QUERY_TOOLS_TOOLTIP;
    public static String WORKLOAD_STMTTAB_REMOVE;
    public static String WORKLOAD_STMTTAB_REMOVE_TOOLTIP;
    public static String WORKLOAD_STMTTAB_SCHEDULE;
    public static String WORKLOAD_STMTTAB_SCHEDULE_ADVISORS;
    public static String WORKLOAD_STMTTAB_SCHEDULE_CAPTURE;
    public static String WORKLOAD_STMTTAB_SCHEDULE_CONSOLIDATE;
    public static String WORKLOAD_STMTTAB_SCHEDULE_MENU;
    public static String WORKLOAD_STMTTAB_SCHEDULE_TOOLTIP;
    /**
     * The WORKLOAD_STMTTAB_TABLE_ keys are separate from the standalone keys of similar wording.
     * For example, WORKLOAD_STMTTAB_TABLE_INSTID and INSTID are two entries.
     */
    public static String WORKLOAD_STMTTAB_TABLE_AUTHID;
    public static String WORKLOAD_STMTTAB_TABLE_AVE_CPU;
    public static String WORKLOAD_STMTTAB_TABLE_AVE_ELAPSED;
    public static String WORKLOAD_STMTTAB_TABLE_AVG_STAT_GPAG;
    public static String WORKLOAD_STMTTAB_TABLE_AVG_STAT_SUS_SYNIO;
    public static String WORKLOAD_STMTTAB_TABLE_BACK;
    public static String WORKLOAD_STMTTAB_TABLE_CACHED_TS;
    public static String WORKLOAD_STMTTAB_TABLE_COLLID;
    public static String WORKLOAD_STMTTAB_TABLE_CPU;
    public static String WORKLOAD_STMTTAB_TABLE_EC;
    public static String WORKLOAD_STMTTAB_TABLE_ELAPSED;
    public static String WORKLOAD_STMTTAB_TABLE_EXCEPTION_COUNT;
    public static String WORKLOAD_STMTTAB_TABLE_EXPLAINED;
    public static String WORKLOAD_STMTTAB_TABLE_INSTID;
    public static String WORKLOAD_STMTTAB_TABLE_IP_ADDR;
    public static String WORKLOAD_STMTTAB_TABLE_LAST_EXPLAIN_TS;
    public static String WORKLOAD_STMTTAB_TABLE_LAST_UPDATE_TS;
    public static String WORKLOAD_STMTTAB_TABLE_NEXT;
    public static String WORKLOAD_STMTTAB_TABLE_PACKAGE_NAME;
    public static String WORKLOAD_STMTTAB_TABLE_PLAN_NAME;
    public static String WORKLOAD_STMTTAB_TABLE_PROGRAM_NAME;
    public static String WORKLOAD_STMTTAB_TABLE_QUALIFIER;
    public static String WORKLOAD_STMTTAB_TABLE_QUERY_NAME;
    public static String WORKLOAD_STMTTAB_TABLE_SECTION;
    public static String WORKLOAD_STMTTAB_TABLE_SOURCE;
    public static String WORKLOAD_STMTTAB_TABLE_SOURCENAME;
    public static String WORKLOAD_STMTTAB_TABLE_STAT_GPAG;
    public static String WORKLOAD_STMTTAB_TABLE_STAT_SUS_SYNIO;
    public static String WORKLOAD_STMTTAB_TABLE_STMT;
    public static String WORKLOAD_STMTTAB_TABLE_STMTPERPAGE;
    public static String WORKLOAD_STMTTAB_TABLE_USERID;
    public static String WORKLOAD_STMTTAB_TABLE_VERSION;
    public static String WORKLOAD_STMTTAB_TITLE;
    /**
     * TOOLES is the spelling in WORKLOAD_STMTTAB_TOOLES_EDIT_RUNTIME. WORKLOAD_STMTTAB_TOOLS_TUNE
     * uses TOOLS.
     */
    public static String WORKLOAD_STMTTAB_TOOLES_EDIT_RUNTIME;
    public static String WORKLOAD_STMTTAB_TOOLS_TUNE;
    public static String WORKLOAD_STMTTAB_WORKLOAD_TOOLS;
    public static String WORKLOAD_STMTTAB_WORKLOAD_TOOLS_TOOLTIP;
    /**
     * WORKLOAD_SUMMARY_REPORT_ADVISOR_OPTIONS and _OPTIONS are two keys.
     */
    public static String WORKLOAD_SUMMARY_REPORT_ADVISOR_OPTIONS;
    public static String WORKLOAD_SUMMARY_REPORT_OPTIONS;
    public static String WORKLOAD_SVATAB_RUNIAPROGRESS_TITLE;
    /**
     * These WORKLOAD_TASKTAB_ keys add to WORKLOAD_TASKTAB_EXPLAIN in the upper groups.
     */
    public static String WORKLOAD_TASKTAB_ALL_EXPLAINED;
    public static String WORKLOAD_TASKTAB_CANCEL;
    public static String WORKLOAD_TASKTAB_CANCEL_TOOLTIP;
    /**
     * The WORKLOAD_TASKTAB_COLUMN_TYPE_ keys give one text per type ending, each a separate entry.
     */
    public static String WORKLOAD_TASKTAB_COLUMN_TYPE_WAPA;
    public static String WORKLOAD_TASKTAB_COLUMN_TYPE_WAPC;
    public static String WORKLOAD_TASKTAB_COLUMN_TYPE_WDA;
    public static String WORKLOAD_TASKTAB_COLUMN_TYPE_WIA;
    public static String WORKLOAD_TASKTAB_COLUMN_TYPE_WQA;
    public static String WORKLOAD_TASKTAB_COLUMN_TYPE_WSA;
    public static String WORKLOAD_TASKTAB_COLUMN_TYPE_WSVA;
    public static String WORKLOAD_TASKTAB_COLUMN_TYPE_WTCTO;
    public static String WORKLOAD_TASKTAB_COLUMN_TYPE_WTSA;
    public static String WORKLOAD_TASKTAB_COMMONPANEL_DESC_DB2LUW;
    public static String WORKLOAD_TASKTAB_DESC;
    /**
     * WORKLOAD_TASKTAB_NEW and its _ADVISOR, _CAPTURE, _CONSOLIDATE and _TOOLTIP forms are five
     * keys.
     */
    public static String WORKLOAD_TASKTAB_NEW;
    public static String WORKLOAD_TASKTAB_NEW_ADVISOR;
    public static String WORKLOAD_TASKTAB_NEW_CAPTURE;
    public static String WORKLOAD_TASKTAB_NEW_CONSOLIDATE;
    public static String WORKLOAD_TASKTAB_NEW_TOOLTIP;
    public static String WORKLOAD_TASKTAB_REFRESH_TOOLTIP;
    public static String WORKLOAD_TASKTAB_RESCHEDULE;
    public static String WORKLOAD_TASKTAB_RESCHEDULE_TOOLTIP;
    public static String WORKLOAD_TASKTAB_TABLE_OWNER;
    public static String WORKLOAD_TASKTAB_TABLE_START;
    public static String WORKLOAD_TASKTAB_TABLE_STATUS;
    public static String WORKLOAD_TASKTAB_TABLE_STATUS_DES;
    public static String WORKLOAD_TASKTAB_TABLE_STOP;
    public static String WORKLOAD_TASKTAB_TABLE_TASK;
    public static String WORKLOAD_TASKTAB_TITLE;
    /**
     * WORKLOAD_UNEXPLAIN_DIALOG_TEXT_UNEXPLAIN and the WORKLOAD_WCETAB_ keys are standalone.
     */
    public static String WORKLOAD_UNEXPLAIN_DIALOG_TEXT_UNEXPLAIN;
    public static String WORKLOAD_WCETAB_RUNWCEPROGRESS_DESC;
    public static String WORKLOAD_WCETAB_RUNWCEPROGRESS_TITLE;
    /**
     * These WORKLOAD_WIZARD_ keys add to the WORKLOAD_WIZARD_ tooltips in the upper groups. The
     * _TOOLTIP1 forms here are separate from the _TOOLTIP forms there.
     */
    public static String WORKLOAD_WIZARD_ADVANCED_DESC;
    public static String WORKLOAD_WIZARD_ADVANCED_OPTIONS;
    public static String WORKLOAD_WIZARD_ADVANCED_TITLE;
    public static String WORKLOAD_WIZARD_ADVANCED_TYPE;
    public static String WORKLOAD_WIZARD_ADVANCED_TYPE_IMMEDIATE;
    public static String WORKLOAD_WIZARD_ADVANCED_WHEN_TO;
    public static String WORKLOAD_WIZARD_CAPTUREWIZARD;
    public static String WORKLOAD_WIZARD_CAPTURE_DESC;
    public static String WORKLOAD_WIZARD_CAPTURE_DESCRIPTION;
    public static String WORKLOAD_WIZARD_CAPTURE_DETAIL;
    /**
     * The WORKLOAD_WIZARD_CAPTURE_PROFILE_ keys pair each option with a _DESC key.
     */
    public static String WORKLOAD_WIZARD_CAPTURE_PROFILE;
    public static String WORKLOAD_WIZARD_CAPTURE_PROFILE_ATONCE_DESC;
    public static String WORKLOAD_WIZARD_CAPTURE_PROFILE_CUSTOMIZE;
    public static String WORKLOAD_WIZARD_CAPTURE_PROFILE_CUSTOMIZE_DESC;
    public static String WORKLOAD_WIZARD_CAPTURE_PROFILE_OFFPEAK;
    public static String WORKLOAD_WIZARD_CAPTURE_PROFILE_OFFPEAK_DESC;
    public static String WORKLOAD_WIZARD_CAPTURE_PROFILE_ONETIME;
    public static String WORKLOAD_WIZARD_CAPTURE_PROFILE_ONETIME_DESC;
    public static String WORKLOAD_WIZARD_CAPTURE_PROFILE_TIMEPERIOD;
    public static String WORKLOAD_WIZARD_CAPTURE_PROFILE_TIMEPERIOD_DESC;
    public static String WORKLOAD_WIZARD_CAPTURE_SCHEDULE_GATHER_EXPLAIN;
    public static String WORKLOAD_WIZARD_CAPTURE_TITLE;
    /**
     * WORKLOAD_WIZARD_FILTER_TABLE_DESCRIPTION and the refine-workload remove-filter keys are
     * filled independently.
     */
    public static String WORKLOAD_WIZARD_FILTER_TABLE_DESCRIPTION;
    public static String WORKLOAD_WIZARD_REFINE_WORKLOAD_REMOVEALL_FILTER;
    public static String WORKLOAD_WIZARD_REFINE_WORKLOAD_REMOVE_FILTER;
    public static String WORKLOAD_WIZARD_SOURCE_BUTTON_CREATE_NEW_FILTER;
    public static String WORKLOAD_WIZARD_SOURCE_BUTTON_USE_EXISTING_FILTER;
    /**
     * The WORKLOAD_WIZARD_SOURCE_ keys include one label per source type, each its own entry.
     */
    public static String WORKLOAD_WIZARD_SOURCE_DESC;
    public static String WORKLOAD_WIZARD_SOURCE_DESCRIPTION;
    public static String WORKLOAD_WIZARD_SOURCE_DESCRIPTION_TOOLTIP1;
    public static String WORKLOAD_WIZARD_SOURCE_EXISTING;
    public static String WORKLOAD_WIZARD_SOURCE_NAME;
    public static String WORKLOAD_WIZARD_SOURCE_NAME_TOOLTIP1;
    public static String WORKLOAD_WIZARD_SOURCE_NEW;
    public static String WORKLOAD_WIZARD_SOURCE_TITLE;
    public static String WORKLOAD_WIZARD_SOURCE_TOOLTIP_CLICK_TO_SELECT_EXISTING_FILTER;
    public static String WORKLOAD_WIZARD_SOURCE_TYPE;
    public static String WORKLOAD_WIZARD_SOURCE_TYPE_CATALOG;
    public static String WORKLOAD_WIZARD_SOURCE_TYPE_CATEGORY;
    public static String WORKLOAD_WIZARD_SOURCE_TYPE_FILE;
    public static String WORKLOAD_WIZARD_SOURCE_TYPE_QMF;
    public static String WORKLOAD_WIZARD_SOURCE_TYPE_QMFHPO;
    public static String WORKLOAD_WIZARD_SOURCE_TYPE_STMT;
    public static String WORKLOAD_WIZARD_SOURCE_TYPE_TOOLTIP1;
    public static String WORKLOAD_WIZARD_SOURCE_TYPE_WORKLOAD;
    /**
     * The five WORKLOAD_WIZARD_STEP_ keys are separate from MONITOR_WIZARD_STEP_ and
     * VIEW_WIZARD_STEP_ keys.
     */
    public static String WORKLOAD_WIZARD_STEP_ADVANCED;
    public static String WORKLOAD_WIZARD_STEP_CAPTURE;
    public static String WORKLOAD_WIZARD_STEP_FILTER;
    public static String WORKLOAD_WIZARD_STEP_SOURCE;
    public static String WORKLOAD_WIZARD_STEP_WORKLOAD;
    public static String WORKLOAD_WIZARD_WORKLOADWIZARD;
    /**
     * The WORKLOAD_WIZARD_WORKLOAD_ keys resolve separately. _COLLECT_LATEST_EXPLAIN and
     * _COLLECT_LATEST_EXPLAIN_PACKAGE are two entries.
     */
    public static String WORKLOAD_WIZARD_WORKLOAD_CAPTURE_DGTT_DDL;
    public static String WORKLOAD_WIZARD_WORKLOAD_CAPTURE_DGTT_DDL_TOOLTIP;
    public static String WORKLOAD_WIZARD_WORKLOAD_COLLECT_LATEST_EXPLAIN;
    public static String WORKLOAD_WIZARD_WORKLOAD_COLLECT_LATEST_EXPLAIN_PACKAGE;
    public static String WORKLOAD_WIZARD_WORKLOAD_COLLECT_LATEST_EXPLAIN_TOOLTIP;
    public static String WORKLOAD_WIZARD_WORKLOAD_DESC;
    public static String WORKLOAD_WIZARD_WORKLOAD_DESCRIPTION;
    public static String WORKLOAD_WIZARD_WORKLOAD_DESCRIPTION_TOOLTIP1;
    public static String WORKLOAD_WIZARD_WORKLOAD_INVALIDATENAME;
    public static String WORKLOAD_WIZARD_WORKLOAD_INVALIDFILTER;
    public static String WORKLOAD_WIZARD_WORKLOAD_LONGNAME;
    public static String WORKLOAD_WIZARD_WORKLOAD_NAME;
    public static String WORKLOAD_WIZARD_WORKLOAD_NAME_TOOLTIP1;
    public static String WORKLOAD_WIZARD_WORKLOAD_OWNER;
    public static String WORKLOAD_WIZARD_WORKLOAD_REQUIREDNAME;
    public static String WORKLOAD_WIZARD_WORKLOAD_TITLE;
    /**
     * WANING is the spelling in three WORKLOAD_WQASUMMARYTAB_COLUMN_SORTBY_ keys, while the
     * S-prefixed ones spell WARNING. Each key must be written as declared.
     */
    public static String WORKLOAD_WQASUMMARYTAB_COLUMN_NUMBER;
    public static String WORKLOAD_WQASUMMARYTAB_COLUMN_SORTBY;
    public static String WORKLOAD_WQASUMMARYTAB_COLUMN_SORTBY_HWANING;
    public static String WORKLOAD_WQASUMMARYTAB_COLUMN_SORTBY_LWANING;
    public static String WORKLOAD_WQASUMMARYTAB_COLUMN_SORTBY_MWANING;
    public static String WORKLOAD_WQASUMMARYTAB_COLUMN_SORTBY_SHWARNING;
    public static String WORKLOAD_WQASUMMARYTAB_COLUMN_SORTBY_SLWARNING;
    public static String WORKLOAD_WQASUMMARYTAB_COLUMN_SORTBY_SMWARNING;
    public static String WORKLOAD_WQASUMMARYTAB_COLUMN_SORTBY_TOTALLY;
    public static String WORKLOAD_WQASUMMARYTAB_COLUMN_SORTBY_WARNING;
    /**
     * CRETERIA is the spelling in the WORKLOAD_WQASUMMARYTAB_CRETERIA_ keys.
     */
    public static String WORKLOAD_WQASUMMARYTAB_CRETERIA;
    public static String WORKLOAD_WQASUMMARYTAB_CRETERIA_DEGREE;
    public static String WORKLOAD_WQASUMMARYTAB_CRETERIA_HDEGREE;
    public static String WORKLOAD_WQASUMMARYTAB_CRETERIA_HDEGREE_TOOLTIP;
    public static String WORKLOAD_WQASUMMARYTAB_CRETERIA_LDEGREE;
    public static String WORKLOAD_WQASUMMARYTAB_CRETERIA_LDEGREE_TOOLTIP;
    public static String WORKLOAD_WQASUMMARYTAB_CRETERIA_MDEGREE;
    public static String WORKLOAD_WQASUMMARYTAB_CRETERIA_MDEGREE_TOOLTIP;
    public static String WORKLOAD_WQASUMMARYTAB_CRETERIA_NOWARNING;
    public static String WORKLOAD_WQASUMMARYTAB_CRETERIA_NOWARNING_TOOLTIP;
    public static String WORKLOAD_WQASUMMARYTAB_CRETERIA_RESTORE;
    public static String WORKLOAD_WQASUMMARYTAB_CRETERIA_RESTORE_TOOLTIP;
    public static String WORKLOAD_WQASUMMARYTAB_CRETERIA_SAVEAS;
    public static String WORKLOAD_WQASUMMARYTAB_CRETERIA_SAVEAS_TOOLTIP;
    public static String WORKLOAD_WQASUMMARYTAB_DESC;
    public static String WORKLOAD_WQASUMMARYTAB_TITLE;
    public static String WORKLOAD_WQASUMMARYTAB_VIEW;
    public static String WORKLOAD_WQASUMMARYTAB_VIEW_TOOLTIP1;
    /**
     * The WORKLOAD_WQATAB_ keys each map to one text. NOPRCESS is spelled as in the field.
     */
    public static String WORKLOAD_WQATAB_COLUMN_HWARNING;
    public static String WORKLOAD_WQATAB_COLUMN_LWARNING;
    public static String WORKLOAD_WQATAB_COLUMN_MWARNING;
    public static String WORKLOAD_WQATAB_COLUMN_STATUS;
    public static String WORKLOAD_WQATAB_COLUMN_STATUS_NOPRCESS;
    public static String WORKLOAD_WQATAB_COLUMN_STATUS_OK;
    public static String WORKLOAD_WQATAB_COLUMN_STATUS_WITHEXCEPTION;
    public static String WORKLOAD_WQATAB_COLUMN_STATUS_WITHWARNING;
    public static String WORKLOAD_WQATAB_COLUMN_TEXT;
    public static String WORKLOAD_WQATAB_COLUMN_WARNING;
    public static String WORKLOAD_WQATAB_DESC;
    public static String WORKLOAD_WQATAB_DETAIL;
    public static String WORKLOAD_WQATAB_QUERYTAB;
    public static String WORKLOAD_WQATAB_STMTTAB;
    public static String WORKLOAD_WQATAB_TITLE;
    /**
     * WQA_PAGE_TITLE is separate from WIA_PAGE_TITLE and WSA_PAGE_TITLE.
     */
    public static String WQA_PAGE_TITLE;
    /**
     * The WSA_LUW_ keys resolve independently. The WSA_LUW_COL_STATUS_ values are six separate
     * entries.
     */
    public static String WSA_LUW_COLGROUP_DETAILS_WARNING;
    public static String WSA_LUW_COLGROUP_TABLE_COLGROUP_CARD;
    public static String WSA_LUW_COLGROUP_TABLE_COLGROUP_ID;
    public static String WSA_LUW_COLGROUP_TABLE_COLGROUP_NAME;
    public static String WSA_LUW_COLGROUP_TABLE_COLGROUP_STATUS;
    public static String WSA_LUW_COLUMN_DETAILS_WARNING;
    public static String WSA_LUW_COL_STATUS_AVAILABLE;
    public static String WSA_LUW_COL_STATUS_CONFLICTING;
    public static String WSA_LUW_COL_STATUS_MISSING;
    public static String WSA_LUW_COL_STATUS_MISSING_STATS;
    public static String WSA_LUW_COL_STATUS_NOROW;
    public static String WSA_LUW_COL_STATUS_OBSOLETE;
    /**
     * The WSA_LUW_COL_TABLE_COLUMN_NAME_ keys use short endings such as H2KEY and L2KEY, kept
     * exactly.
     */
    public static String WSA_LUW_COL_TABLE_COLUMN_NAME_BASIC;
    public static String WSA_LUW_COL_TABLE_COLUMN_NAME_CARD;
    public static String WSA_LUW_COL_TABLE_COLUMN_NAME_COLUMN;
    public static String WSA_LUW_COL_TABLE_COLUMN_NAME_FREQ;
    public static String WSA_LUW_COL_TABLE_COLUMN_NAME_FREQVAL_COUNT;
    public static String WSA_LUW_COL_TABLE_COLUMN_NAME_FREQ_STATUS;
    public static String WSA_LUW_COL_TABLE_COLUMN_NAME_H2KEY;
    public static String WSA_LUW_COL_TABLE_COLUMN_NAME_L2KEY;
    public static String WSA_LUW_COL_TABLE_COLUMN_NAME_QUANT;
    public static String WSA_LUW_COL_TABLE_COLUMN_NAME_QUANT_STATUS;
    public static String WSA_LUW_COL_TABLE_COLUMN_NAME_REASON;
    public static String WSA_LUW_COL_TABLE_COLUMN_NAME_RECO_STATS;
    /**
     * The WSA_LUW_FREQ_TABLE_ and WSA_LUW_QUANT_TABLE_ keys each map to one text.
     */
    public static String WSA_LUW_FREQ_TABLE_COLUMN_ITEMS;
    public static String WSA_LUW_FREQ_TABLE_COLUMN_NAME;
    public static String WSA_LUW_FREQ_TABLE_COLUMN_VALUE;
    public static String WSA_LUW_FREQ_TABLE_SEQ_VALUE;
    /**
     * The WSA_LUW_INDEX_TABLE_INDEX_ keys are separate from the WDA_LUW_INDEX_TABLE_COLUMN_ keys.
     */
    public static String WSA_LUW_INDEX_TABLE_INDEX_COL;
    public static String WSA_LUW_INDEX_TABLE_INDEX_EXT;
    public static String WSA_LUW_INDEX_TABLE_INDEX_FIRSTKEYCARD;
    public static String WSA_LUW_INDEX_TABLE_INDEX_FULLKEYCARD;
    public static String WSA_LUW_INDEX_TABLE_INDEX_LEAF;
    public static String WSA_LUW_INDEX_TABLE_INDEX_LEVELS;
    public static String WSA_LUW_INDEX_TABLE_INDEX_NAME;
    public static String WSA_LUW_INDEX_TABLE_INDEX_STATUS;
    public static String WSA_LUW_INDEX_TABLE_INDEX_TIMESTAMP;
    public static String WSA_LUW_OK_TABLES_STATUS;
    public static String WSA_LUW_PROB_TABLES_STATUS;
    public static String WSA_LUW_QUANT_TABLE_COLUMN_ITEMS;
    /**
     * The WSA_LUW_SUMMARY_TABLE_COLUMN_NAME_ keys mostly pair a label with a _TOOLTIP.
     * _UDI_COUNTER pairs with _UDI_TOOLTIP, not with _UDI_COUNTER_TOOLTIP.
     */
    public static String WSA_LUW_SUMMARY_TABLE_COLUMN_NAME_CARD;
    public static String WSA_LUW_SUMMARY_TABLE_COLUMN_NAME_QUERY_COST;
    public static String WSA_LUW_SUMMARY_TABLE_COLUMN_NAME_QUERY_COST_TOOLTIP;
    public static String WSA_LUW_SUMMARY_TABLE_COLUMN_NAME_SELECT_LABEL;
    public static String WSA_LUW_SUMMARY_TABLE_COLUMN_NAME_SQL_REF;
    public static String WSA_LUW_SUMMARY_TABLE_COLUMN_NAME_SQL_REF_TOOLTIP;
    public static String WSA_LUW_SUMMARY_TABLE_COLUMN_NAME_STATSCONFLICT;
    public static String WSA_LUW_SUMMARY_TABLE_COLUMN_NAME_STATSCONFLICT_TOOLTIP;
    public static String WSA_LUW_SUMMARY_TABLE_COLUMN_NAME_STATSEMPTY;
    public static String WSA_LUW_SUMMARY_TABLE_COLUMN_NAME_STATSEMPTY_TOOLTIP;
    public static String WSA_LUW_SUMMARY_TABLE_COLUMN_NAME_STATSMISSING;
    public static String WSA_LUW_SUMMARY_TABLE_COLUMN_NAME_STATSMISSING_TOOLTIP;
    public static String WSA_LUW_SUMMARY_TABLE_COLUMN_NAME_STATSOLD;
    public static String WSA_LUW_SUMMARY_TABLE_COLUMN_NAME_STATSOLD_TOOLTIP;
    public static String WSA_LUW_SUMMARY_TABLE_COLUMN_NAME_STATSTBLOLD;
    public static String WSA_LUW_SUMMARY_TABLE_COLUMN_NAME_STATSTBLOLD_TOOLTIP;
    public static String WSA_LUW_SUMMARY_TABLE_COLUMN_NAME_STATUS;
    public static String WSA_LUW_SUMMARY_TABLE_COLUMN_NAME_TABLE;
    public static String WSA_LUW_SUMMARY_TABLE_COLUMN_NAME_TABLE_TOOLTIP;
    public static String WSA_LUW_SUMMARY_TABLE_COLUMN_NAME_TIMESTAMP;
    public static String WSA_LUW_SUMMARY_TABLE_COLUMN_NAME_TIMESTAMP_TOOLTIP;
    public static String WSA_LUW_SUMMARY_TABLE_COLUMN_NAME_TYPE;
    public static String WSA_LUW_SUMMARY_TABLE_COLUMN_NAME_TYPE_TOOLTIP;
    public static String WSA_LUW_SUMMARY_TABLE_COLUMN_NAME_UDI_COUNTER;
    public static String WSA_LUW_SUMMARY_TABLE_COLUMN_NAME_UDI_TOOLTIP;
    public static String WSA_LUW_SUMMARY_TABLE_NAME_SELECT;
    public static String WSA_LUW_SUMMARY_TABLE_VALUE_YES;
    /**
     * WSA_LUW_TABLES_STATUS_ keys are separate from WSA_LUW_TABLE_STATUS_ keys, which drop the S
     * in TABLES.
     */
    public static String WSA_LUW_TABLES_STATUS_NO;
    public static String WSA_LUW_TABLES_STATUS_NOT_COLLECTED;
    public static String WSA_LUW_TABLES_STATUS_YES;
    /**
     * WSA_LUW_TABLE_COL1 and WSA_LUW_TABLE_COL2 are two keys whose digits are key text only.
     */
    public static String WSA_LUW_TABLE_COL1;
    public static String WSA_LUW_TABLE_COL2;
    public static String WSA_LUW_TABLE_DETAILS_COLGROUP_TAB_NAME;
    public static String WSA_LUW_TABLE_DETAILS_CONFLICT_TAB_NAME;
    public static String WSA_LUW_TABLE_DETAILS_FREQ_TAB_NAME;
    public static String WSA_LUW_TABLE_DETAILS_INDEX_TAB_NAME;
    public static String WSA_LUW_TABLE_DETAILS_NOCONFLICT;
    public static String WSA_LUW_TABLE_DETAILS_QUANT_TAB_NAME;
    public static String WSA_LUW_TABLE_STATUS_OK;
    public static String WSA_LUW_TABLE_STATUS_PROB;
    public static String WSA_LUW_TABLE_TYPE_TABLE;
    public static String WSA_LUW_TABLE_TYPE_VIEW;
    /**
     * The WSA_LUW_TOOLBAR_TOOLTIP_ keys each map to one text.
     */
    public static String WSA_LUW_TOOLBAR_TOOLTIP_RETRIEVE;
    public static String WSA_LUW_TOOLBAR_TOOLTIP_RUNSAVE;
    public static String WSA_LUW_TOOLBAR_TOOLTIP_SAVE;
    /**
     * The WSA_LUW_USER_PRIVILEGE_RUNSTATS_ keys include _MSG and _MSG1, separate entries.
     */
    public static String WSA_LUW_USER_PRIVILEGE_RUNSTATS_MERGED_MSG;
    public static String WSA_LUW_USER_PRIVILEGE_RUNSTATS_MERGED_MSG_RERUN;
    public static String WSA_LUW_USER_PRIVILEGE_RUNSTATS_MSG;
    public static String WSA_LUW_USER_PRIVILEGE_RUNSTATS_MSG1;
    /**
     * The WSA_LUW_VIEW_ keys resolve independently, including the WSVA warning and its _DESC.
     */
    public static String WSA_LUW_VIEW_ACTION_LIST_ALL_TABLES;
    public static String WSA_LUW_VIEW_ACTION_LIST_TABLES_LABEL;
    public static String WSA_LUW_VIEW_ACTION_LIST_TABLES_NOREC;
    public static String WSA_LUW_VIEW_ACTION_LIST_TABLES_RECO;
    public static String WSA_LUW_VIEW_AUTOSTATS_LABEL;
    public static String WSA_LUW_VIEW_DESC;
    public static String WSA_LUW_VIEW_DESC_WSVA_WARNING;
    public static String WSA_LUW_VIEW_DESC_WSVA_WARNING_DESC;
    public static String WSA_LUW_VIEW_DESELECT_ALL_TOOLTIP;
    public static String WSA_LUW_VIEW_HELP_TOOLTIP;
    public static String WSA_LUW_VIEW_RUNSTATS_LABEL;
    public static String WSA_LUW_VIEW_RUNSTATS_SELECTED_TOOLTIP;
    public static String WSA_LUW_VIEW_SELECT_ALL_TOOLTIP;
    public static String WSA_LUW_VIEW_TABLE_DETAILS_SECTION_TITLE;
    /**
     * The WSA_LUW_WIZARD_ keys each map to one text. _CONSOLIDATE_SELECT and
     * _NON_CONSOLIDATE_SELECT are two entries.
     */
    public static String WSA_LUW_WIZARD_COPY_RUNSTATS_TOOLTIP;
    public static String WSA_LUW_WIZARD_RUN_PAGE_ACTION;
    public static String WSA_LUW_WIZARD_RUN_PAGE_ACTION_LABEL;
    public static String WSA_LUW_WIZARD_RUN_PAGE_DESC;
    public static String WSA_LUW_WIZARD_RUN_PAGE_RUNSAVE_ACTION;
    public static String WSA_LUW_WIZARD_RUN_PAGE_RUN_ACTION;
    public static String WSA_LUW_WIZARD_RUN_PAGE_SAVE_ACTION;
    public static String WSA_LUW_WIZARD_RUN_PAGE_TITLE_TOP;
    public static String WSA_LUW_WIZARD_RUN_RUNSTATS_MSG;
    public static String WSA_LUW_WIZARD_SAVE_RUNSTATS_TOOLTIP;
    public static String WSA_LUW_WIZARD_SELECT_PAGE_CMDTYPE1;
    public static String WSA_LUW_WIZARD_SELECT_PAGE_CMDTYPE2;
    public static String WSA_LUW_WIZARD_SELECT_PAGE_CONSOLIDATE_LABEL;
    public static String WSA_LUW_WIZARD_SELECT_PAGE_CONSOLIDATE_SELECT;
    public static String WSA_LUW_WIZARD_SELECT_PAGE_DELETE_TOOLTIP;
    public static String WSA_LUW_WIZARD_SELECT_PAGE_DESC;
    public static String WSA_LUW_WIZARD_SELECT_PAGE_FROM_SERVER_LABEL;
    public static String WSA_LUW_WIZARD_SELECT_PAGE_NONCONSOLIDATE_LABEL;
    public static String WSA_LUW_WIZARD_SELECT_PAGE_NON_CONSOLIDATE_SELECT;
    public static String WSA_LUW_WIZARD_SELECT_PAGE_SPECIFY;
    public static String WSA_LUW_WIZARD_SELECT_PAGE_TITLE;
    public static String WSA_LUW_WIZARD_TITLE;
    /**
     * VALIDDATION is the spelling in WSA_PAGE_ALWAYS_VALIDDATION and WSA_PAGE_VALIDDATION_GROUP.
     */
    public static String WSA_PAGE_ALWAYS_VALIDDATION;
    /**
     * These WSA_PAGE_ frequency, histogram and threshold keys add to the WSA_PAGE_ fields in the
     * upper groups.
     */
    public static String WSA_PAGE_FREQ_MULTI_COLUMN;
    public static String WSA_PAGE_FREQ_MULTI_COLUMN_TOOLTIP;
    public static String WSA_PAGE_FREQ_SINGLE_COLUMN;
    public static String WSA_PAGE_FREQ_SINGLE_COLUMN_TOOLTIP;
    public static String WSA_PAGE_FREQ_THRESHOLD;
    public static String WSA_PAGE_HIST_MULTI_COLUMN;
    public static String WSA_PAGE_HIST_MULTI_COLUMN_TOOLTIP;
    public static String WSA_PAGE_HIST_SINGLE_COLUMN;
    public static String WSA_PAGE_HIST_SINGLE_COLUMN_TOOLTIP;
    public static String WSA_PAGE_HIST_THRESHOLD;
    public static String WSA_PAGE_PROMPT_DIALOG;
    public static String WSA_PAGE_THRESHOLD;
    public static String WSA_PAGE_THRESHOLD_INTRO;
    public static String WSA_PAGE_THRESHOLD_UNIFORM;
    public static String WSA_PAGE_THRESHOLD_UNIFORM_TOOLTIP;
    public static String WSA_PAGE_VALIDDATION_GROUP;
    /**
     * The WSVA_ number keys are listed in text order, so WSVA_10 precedes WSVA_2. Order has no
     * effect on lookup. Only the numbers declared here are read, and a bundle entry such as
     * WSVA_15 has no field to receive it.
     */
    public static String WSVA_0;
    public static String WSVA_1;
    public static String WSVA_10;
    public static String WSVA_11;
    public static String WSVA_12;
    public static String WSVA_13;
    public static String WSVA_14;
    public static String WSVA_18;
    public static String WSVA_2;
    public static String WSVA_20;
    public static String WSVA_21;
    public static String WSVA_22;
    public static String WSVA_23;
    public static String WSVA_26;
    public static String WSVA_29;
    public static String WSVA_3;
    public static String WSVA_32;
    public static String WSVA_33;
    public static String WSVA_4;
    public static String WSVA_42;
    public static String WSVA_43;
    public static String WSVA_45;
    public static String WSVA_46;
    public static String WSVA_47;
    public static String WSVA_48;
    public static String WSVA_5;
    public static String WSVA_51;
    public static String WSVA_52;
    public static String WSVA_53;
    public static String WSVA_54;
    public static String WSVA_56;
    public static String WSVA_57;
    public static String WSVA_58;
    public static String WSVA_6;
    public static String WSVA_60;
    public static String WSVA_62;
    public static String WSVA_64;
    public static String WSVA_7;
    public static String WSVA_8;
    public static String WSVA_9;
    /**
     * WSVA_AFFECTED_STATEMENTS through WSVA_TAB_DEF are word-ended keys, separate from the
     * numbered WSVA_ ones.
     */
    public static String WSVA_AFFECTED_STATEMENTS;
    public static String WSVA_CHECK_COLUMN;
    /**
     * WSVA_CREATEMOD_ keys exist for 1, 2, 3, 4, 11, 12 and 16 only.
     */
    public static String WSVA_CREATEMOD_1;
    public static String WSVA_CREATEMOD_11;
    public static String WSVA_CREATEMOD_12;
    public static String WSVA_CREATEMOD_16;
    public static String WSVA_CREATEMOD_2;
    public static String WSVA_CREATEMOD_3;
    public static String WSVA_CREATEMOD_4;
    public static String WSVA_CURRENT_EXEC_TIME;
    public static String WSVA_ESTIMATED_TIME_RUNSTATS;
    public static String WSVA_NAME;
    public static String WSVA_OWNER;
    public static String WSVA_RI;
    /**
     * WSVA_SAVEPROFILE_1 to WSVA_SAVEPROFILE_8 are eight separate keys.
     */
    public static String WSVA_SAVEPROFILE_1;
    public static String WSVA_SAVEPROFILE_2;
    public static String WSVA_SAVEPROFILE_3;
    public static String WSVA_SAVEPROFILE_4;
    public static String WSVA_SAVEPROFILE_5;
    public static String WSVA_SAVEPROFILE_6;
    public static String WSVA_SAVEPROFILE_7;
    public static String WSVA_SAVEPROFILE_8;
    /**
     * WSVA_SCRIPTWIZARD_0 to WSVA_SCRIPTWIZARD_3 are four separate keys.
     */
    public static String WSVA_SCRIPTWIZARD_0;
    public static String WSVA_SCRIPTWIZARD_1;
    public static String WSVA_SCRIPTWIZARD_2;
    public static String WSVA_SCRIPTWIZARD_3;
    public static String WSVA_STATE;
    public static String WSVA_TAB_DEF;
    /**
     * The WTAA_ keys resolve independently. WTAA_ACCELERATE_DIALOG_DESC1 to DESC3 are three
     * entries.
     */
    public static String WTAA_ACCELERATE_ACTION;
    public static String WTAA_ACCELERATE_ACTION_TOOLTIP;
    public static String WTAA_ACCELERATE_DIALOG_ACTION;
    public static String WTAA_ACCELERATE_DIALOG_DESC1;
    public static String WTAA_ACCELERATE_DIALOG_DESC2;
    public static String WTAA_ACCELERATE_DIALOG_DESC3;
    public static String WTAA_ACCELERATE_DIALOG_TITLE;
    public static String WTAA_ACCELERATE_DIALOG_WARNING;
    /**
     * The WTAA_ADD_TABLES_TO_ACCELERATOR_ keys give separate error-title, failure and success
     * texts.
     */
    public static String WTAA_ADD_TABLES_TO_ACCELERATOR_ERROR_TITLE;
    public static String WTAA_ADD_TABLES_TO_ACCELERATOR_FAILURE;
    public static String WTAA_ADD_TABLES_TO_ACCELERATOR_SUCCESSFUL;
    public static String WTAA_CANDIDATE_LIST_PROGRESS;
    public static String WTAA_CANDIDATE_TABLES;
    public static String WTAA_CHOOSE_DESC;
    public static String WTAA_CHOOSE_TITLE;
    public static String WTAA_CHOOSE_WHATIF;
    public static String WTAA_CPU_SAVINGS;
    public static String WTAA_CPU_SAVINGS_TOOLTIP;
    public static String WTAA_ELIGIBLE;
    public static String WTAA_ELIGIBLE_TOOLTIP;
    /**
     * The WTAA_FILTER_ keys each map to one text.
     */
    public static String WTAA_FILTER_ALL;
    public static String WTAA_FILTER_CANDIDATE_REMOVE;
    public static String WTAA_FILTER_EXTRA;
    public static String WTAA_FILTER_NOT_RECOMMENDED;
    public static String WTAA_FILTER_RECOMMENDED;
    public static String WTAA_HARD;
    public static String WTAA_IMPORT_ACTION;
    public static String WTAA_IMPORT_CHECKBOX;
    public static String WTAA_IMPORT_EXISTING_DESC;
    public static String WTAA_IMPORT_SELECT_DESC;
    public static String WTAA_IMPORT_TITLE;
    public static String WTAA_INCLUDE_ACCELERATOR_TABLES;
    public static String WTAA_INELIGIBLE;
    public static String WTAA_INELIGIBLE_TOOLTIP;
    public static String WTAA_MSG_TO_REENABLE_SELECTION_DIALOG;
    public static String WTAA_RECOMMENDATIONS;
    public static String WTAA_RELATED_ACCELERATORS_DIALOG_TITLE;
    public static String WTAA_RELATED_STATEMENTS_DIALOG_TITLE;
    public static String WTAA_RELATED_TABLES_DIALOG_TITLE;
    public static String WTAA_REWRITABLE;
    public static String WTAA_REWRITABLE_TOOLTIP;
    public static String WTAA_RUN_PROGRESS_DESC;
    public static String WTAA_RUN_PROGRESS_TITLE;
    public static String WTAA_SAVINGS;
    public static String WTAA_SAVINGS_TOOLTIP;
    public static String WTAA_SCHEMA_TOOLTIP;
    public static String WTAA_SHORT;
    public static String WTAA_SOFT;
    public static String WTAA_TABLE_TOOLTIP;
    public static String WTAA_TEST_CANDIDATE_DESC;
    /**
     * The WTAA_VIEW_ keys pair a plural and a _SINGLE form. WTAA_VIEW_RELATED_SQLS and
     * WTAA_VIEW_RELATED_SQLS_SINGLE are two entries.
     */
    public static String WTAA_VIEW_ESTIMATED_RUNTIME_COST;
    public static String WTAA_VIEW_ESTIMATED_RUNTIME_COST_TOOLTIP;
    public static String WTAA_VIEW_ESTIMATED_RUNTIME_ELAP_COST;
    public static String WTAA_VIEW_ESTIMATED_RUNTIME_ELAP_COST_TOOLTIP;
    public static String WTAA_VIEW_RELATED_ACCELERATORS;
    public static String WTAA_VIEW_RELATED_ACCELERATORS_SINGLE;
    public static String WTAA_VIEW_RELATED_SQLS;
    public static String WTAA_VIEW_RELATED_SQLS_SINGLE;
    public static String WTAA_VIEW_RELATED_TABLES;
    public static String WTAA_VIEW_RELATED_TABLES_SINGLE;
    /**
     * The WTAA_TABLE_COL_ keys follow the WTAA_VIEW_ ones, outside strict alphabetical order.
     * Position has no effect on which entry fills them.
     */
    public static String WTAA_TABLE_COL_ACCELERATOR;
    public static String WTAA_TABLE_COL_CPU_COST;
    public static String WTAA_TABLE_COL_ENABLED;
    public static String WTAA_TABLE_COL_LOCATION;
    public static String WTAA_TABLE_COL_STARTED;
    public static String WTAA_WHATIF;
    public static String WTAA_WHATIF_BUTTON_TOOLTIP;
    public static String WTAA_WHATIF_TOOLTIP;
    /**
     * The WTSA_ keys resolve independently. WTSA_COMBO_LABEL_CONVERT_TABLE and _NOT_CONVERT_TABLE
     * are two entries.
     */
    public static String WTSA_CHECKBOX_BUTTON_TEXT_ALL;
    public static String WTSA_COMBO_LABEL_ALLTABLES;
    public static String WTSA_COMBO_LABEL_CONVERT_TABLE;
    public static String WTSA_COMBO_LABEL_NOT_CONVERT_TABLE;
    public static String WTSA_DDL_WARNING;
    public static String WTSA_DIALOG_TITLE_CHANGE_TYPE;
    public static String WTSA_INVOKE_CHANGE_TABLE_TYPE_BUTTON_LABEL;
    public static String WTSA_INVOKE_TEST_CANDIDATE_TABLES_GROUP_TITLE;
    public static String WTSA_INVOKE_TEST_CANDIDATE_TABLES_TAB_DESCRIPTION;
    public static String WTSA_RADIO_BUTTON_TEXT_CONVERT;
    public static String WTSA_RADIO_BUTTON_TEXT_SHADOW;
    public static String WTSA_RADIO_BUTTON_TOOLTIP_CONVERT;
    public static String WTSA_RADIO_BUTTON_TOOLTIP_SHADOW;
    /**
     * LABLE is the spelling in WTSA_REVIEW_BUTTON_LABLE_TABLES, while the other
     * WTSA_REVIEW_BUTTON_ keys use LABEL.
     */
    public static String WTSA_REVIEW_BUTTON_LABEL_DDL;
    public static String WTSA_REVIEW_BUTTON_LABEL_RUN;
    public static String WTSA_REVIEW_BUTTON_LABEL_STMTS;
    public static String WTSA_REVIEW_BUTTON_LABEL_TEST_CANDIDATE;
    public static String WTSA_REVIEW_BUTTON_LABEL_WARNING;
    public static String WTSA_REVIEW_BUTTON_LABLE_TABLES;
    public static String WTSA_REVIEW_DIALOG_TITLE_TABLES;
    /**
     * The WTSA_REVIEW_LABEL_ keys separate ADJUSTED and NON_ADJUSTED costs into distinct entries.
     */
    public static String WTSA_REVIEW_LABEL_ADJUSTED_IUD_COST;
    public static String WTSA_REVIEW_LABEL_ADJUSTED_WORKLOAD_COST;
    public static String WTSA_REVIEW_LABEL_ALL_TABLE_NUMBER;
    public static String WTSA_REVIEW_LABEL_IUD_COST;
    public static String WTSA_REVIEW_LABEL_NON_ADJUSTED_IUD_COST;
    public static String WTSA_REVIEW_LABEL_NON_ADJUSTED_WORKLOAD_COST;
    public static String WTSA_REVIEW_LABEL_RECOMMENDED_TABLE_NUMBER;
    public static String WTSA_REVIEW_LABEL_TEST_TABLE_NUMBER;
    public static String WTSA_REVIEW_LABEL_WORKLOAD_COST;
    /**
     * Most WTSA_TABLE_COL_ keys pair a label with a _TOOLTIP. WTSA_TABLE_COL_TOTAL_COST and the
     * two _VALUE_ keys have none.
     */
    public static String WTSA_TABLE_COL_CARD;
    public static String WTSA_TABLE_COL_CARD_TOOLTIP;
    public static String WTSA_TABLE_COL_CONVERSION_WARNING;
    public static String WTSA_TABLE_COL_CONVERSION_WARNING_TOOLTIP;
    public static String WTSA_TABLE_COL_COST;
    public static String WTSA_TABLE_COL_COST_AFTER;
    public static String WTSA_TABLE_COL_COST_AFTER_TOOLTIP;
    public static String WTSA_TABLE_COL_COST_BEFORE;
    public static String WTSA_TABLE_COL_COST_BEFORE_TOOLTIP;
    public static String WTSA_TABLE_COL_COST_TOOLTIP;
    public static String WTSA_TABLE_COL_CREATOR;
    public static String WTSA_TABLE_COL_CREATOR_TOOLTIP;
    public static String WTSA_TABLE_COL_CURRENT_TABLE_STORE;
    public static String WTSA_TABLE_COL_CURRENT_TABLE_STORE_TOOLTIP;
    public static String WTSA_TABLE_COL_IUDM_STMT;
    public static String WTSA_TABLE_COL_IUDM_STMT_TOOLTIP;
    public static String WTSA_TABLE_COL_LABEL_TABLE_TYPE;
    public static String WTSA_TABLE_COL_NEW_TABLE_STORE;
    public static String WTSA_TABLE_COL_NEW_TABLE_STORE_TOOLTIP;
    public static String WTSA_TABLE_COL_NUM_EXECUTIONS;
    public static String WTSA_TABLE_COL_NUM_EXECUTIONS_TOOLTIP;
    public static String WTSA_TABLE_COL_PERFORMANCE_GAIN;
    public static String WTSA_TABLE_COL_PERFORMANCE_GAIN_TOOLTIP;
    public static String WTSA_TABLE_COL_REASON;
    public static String WTSA_TABLE_COL_REASON_TOOLTIP;
    public static String WTSA_TABLE_COL_REFERENCES;
    public static String WTSA_TABLE_COL_REFERENCES_TOOLTIP;
    public static String WTSA_TABLE_COL_STMT_TEXT;
    public static String WTSA_TABLE_COL_STMT_TEXT_TOOLTIP;
    public static String WTSA_TABLE_COL_TABLE;
    public static String WTSA_TABLE_COL_TABLE_TOOLTIP;
    public static String WTSA_TABLE_COL_TOTAL_COST;
    public static String WTSA_TABLE_COL_VALUE_CONVERT;
    public static String WTSA_TABLE_COL_VALUE_SHADOW;
    public static String WTSA_TABLE_COL_WEIGHT;
    public static String WTSA_TABLE_COL_WEIGHT_TOOLTIP;
    /**
     * The WTSA_TAB_LABEL_ keys each map to one text.
     */
    public static String WTSA_TAB_LABEL_AFFECTED_STMT;
    public static String WTSA_TAB_LABEL_PERFORMANCE_IMPROVEMENT_TOOLTIP;
    public static String WTSA_TAB_LABEL_UNAFFECTED_STMT;
    /**
     * QUERY_SELECTION_PAGE_QUERY_TAB_NAME and _WORKLOAD_TAB_NAME sit after the W keys. A new field
     * may go anywhere in the class as long as its name is not already declared.
     */
    public static String QUERY_SELECTION_PAGE_QUERY_TAB_NAME;
    public static String QUERY_SELECTION_PAGE_WORKLOAD_TAB_NAME;
    /**
     * The TUTORIAL_ keys here are separate from TUTORIAL_CONNNAME_PROJECTEXPLORER_ keys and
     * TUTORIAL_RUN_TUNING_MESSAGE.
     */
    public static String TUTORIAL_DBSELECTION_LUW;
    public static String TUTORIAL_DBSELECTION_ZOS;
    public static String TUTORIAL_NOT_AVAILABLE;
    public static String TUTORIAL_PROJECT_CREATION_PROGRESSBAR;
    public static String TUTORIAL_TITLE_STATEMENTID;
    public static String TUTORIAL_TITLE_STATEMENTTEXT;
    /**
     * The WIZARD_NEW_QUERY_TUNER_ keys here add to the two declared in the WIZARD_ run above.
     */
    public static String WIZARD_NEW_QUERY_TUNER_PROJECT_AUTO_OPEN_EDITOR;
    public static String WIZARD_NEW_QUERY_TUNER_PROJECT_DEFAULT_NAME;
    public static String WIZARD_NEW_QUERY_TUNER_PROJECT_DESC;
    /**
     * EXSIST is the spelling of this key and of RESOURCE_NAME_EXSIST two lines below. They are
     * separate from the EXIST keys declared earlier, and each spelling needs its own bundle entry.
     */
    public static String WIZARD_NEW_QUERY_TUNER_PROJECT_NAME_EXSIST;
    public static String WIZARD_NEW_QUERY_TUNER_PROJECT_NAME_TOOLTIP;
    public static String WIZARD_NEW_QUERY_TUNER_PROJECT_RESOURCE_NAME_EXSIST;
    public static String WIZARD_NEW_QUERY_TUNER_TUTORIAL_PROJECT_TITLE;
    /**
     * NO_LICENSE_UPGRADE_OQWT and OQT_UPGRADE_OQWT are used as they stand, separate from the
     * NO_LICENSE_ warning keys.
     */
    public static String NO_LICENSE_UPGRADE_OQWT;
    public static String OQT_UPGRADE_OQWT;
    /**
     * TUTORIAL_RUN_TUNING_MESSAGE is the last field NLS fills. Its bundle entry is subject to the
     * same exact, case-sensitive match as every other key.
     */
    public static String TUTORIAL_RUN_TUNING_MESSAGE;
}
