/*
 * Collects the string and number constants the workflow editor uses to name its folder tabs, menu
 * categories, submenus, menu items, review views, component states and report titles. Menu ids are
 * built by joining a tab id with a dot-separated path, so each id encodes where its item sits in
 * the menu tree. For example, INVOKE_FOLDERTAB_ID "TAB04" plus ".CATEGORY02.MENUITEM01" gives
 * "TAB04.CATEGORY02.MENUITEM01" for the workload advisor options. The view ids and display strings
 * are plain literals that are not derived from any tab. Because the derived values are
 * compile-time constants, code that compares ids must use these constants rather than retyping the
 * strings.
 */
package com.ibm.datatools.dsoe.workflow.ui.api;

/**
 * Only static constants and one nested enum; nothing here is instantiated or keeps state.
 */
public class EditorConstants
{
    
    /**
     * Root ids of the folder tabs; every menu id below starts with one of these.
     * MANAGE_FOLDERTAB_ID is a plain word rather than a TABnn code, and no menu id here is derived
     * from it.
     */
    public static final String STATUS_FOLDERTAB_ID = "TAB01";
    
    public static final String CAPTURE_FOLDERTAB_ID = "TAB02";
    
    public static final String MANAGE_FOLDERTAB_ID = "manageTab";
    
    public static final String INVOKE_FOLDERTAB_ID = "TAB04";
    
    public static final String REVIEW_FOLDERTAB_ID = "TAB05";
    
    public static final String COMPARE_FOLDERTAB_ID = "TAB06";
    
    /**
     * Resolves to "TAB04.SUBMENU01", a submenu that hangs directly under the tab rather than under
     * a category.
     */
    public static final String INVOKE_SUBMENU_SINGLE_QUERY_ADVANCED = INVOKE_FOLDERTAB_ID
            + ".SUBMENU01";
    
    /**
     * Under each tab, CATEGORY01 holds the single query items and CATEGORY02 the workload items,
     * e.g. "TAB04.CATEGORY02" and "TAB04.CATEGORY01".
     */
    public static final String INVOKE_CATEGORY_WORKLOAD = INVOKE_FOLDERTAB_ID + ".CATEGORY02";
    
    public static final String INVOKE_CATEGORY_SINGLEQUERY = INVOKE_FOLDERTAB_ID + ".CATEGORY01";
    
    /**
     * Resolves to "TAB04.QUERYWORKLOAD"; a named segment is used here instead of a numbered
     * category.
     */
    public static final String INVOKE_CATEGORY_PROJECT_TREE = INVOKE_FOLDERTAB_ID + ".QUERYWORKLOAD";
    
    /**
     * The review ids mirror the invoke ids above, with "TAB05" as the prefix, e.g.
     * "TAB05.CATEGORY01".
     */
    public static final String REVIEW_SUBMENU_SINGLE_QUERY_ADVANCED = REVIEW_FOLDERTAB_ID
            + ".SUBMENU01";
    
    public static final String REVIEW_CATEGORY_SINGLE_QUERY = REVIEW_FOLDERTAB_ID + ".CATEGORY01";
    
    public static final String REVIEW_CATEGORY_WORKLOAD = REVIEW_FOLDERTAB_ID + ".CATEGORY02";
    
    public static final String REVIEW_CATEGORY_PROJECT_TREE = REVIEW_FOLDERTAB_ID + ".QUERYWORKLOAD";
    
    /**
     * Resolves to "TAB01.MENUITEM01". The next constant is built from CAPTURE_FOLDERTAB_ID and
     * resolves to "TAB02.MENUITEM02".
     */
    public static final String STATUS_MENUITEM_BASIC = STATUS_FOLDERTAB_ID + ".MENUITEM01";
    
    public static final String STATUS_MENUITEM_ADVANCED = CAPTURE_FOLDERTAB_ID + ".MENUITEM02";
    
    /**
     * Capture items in CATEGORY01 are numbered MENUITEM01 to MENUITEM04, e.g.
     * "TAB02.CATEGORY01.MENUITEM01".
     */
    public static final String CAPTURE_MENUITEM_INPUT_TEXT = CAPTURE_FOLDERTAB_ID
            + ".CATEGORY01.MENUITEM01";
    
    public static final String CAPTURE_MENUITEM_FILE = CAPTURE_FOLDERTAB_ID + ".CATEGORY01.MENUITEM02";
    
    public static final String CAPTURE_MENUITEM_SQL_CATEGORY = CAPTURE_FOLDERTAB_ID
            + ".CATEGORY01.MENUITEM03";
    
    public static final String CAPTURE_MENUITEM_EXPORTED_WORKLOAD = CAPTURE_FOLDERTAB_ID
            + ".CATEGORY01.MENUITEM04";
    
    /**
     * Capture items under CATEGORY02 are nested one level deeper in a submenu, e.g.
     * "TAB02.CATEGORY02.SUBMENU01.MENUITEM01". The constants whose names end in ZOS are under
     * SUBMENU01 and those ending in LUW are under SUBMENU02.
     */
    public static final String CAPTURE_MENUITEM_STATEMENT_CACHE = CAPTURE_FOLDERTAB_ID
            + ".CATEGORY02.SUBMENU01.MENUITEM01";
    
    public static final String CAPTURE_MENUITEM_PLAN_PACKAGE = CAPTURE_FOLDERTAB_ID
            + ".CATEGORY02.SUBMENU01.MENUITEM02";
    
    public static final String CAPTURE_MENUITEM_QMF = CAPTURE_FOLDERTAB_ID
            + ".CATEGORY02.SUBMENU01.MENUITEM03";
    
    public static final String CAPTURE_MENUITEM_QMF_HPO = CAPTURE_FOLDERTAB_ID
            + ".CATEGORY02.SUBMENU01.MENUITEM04";
    
    /**
     * These two items use named suffixes (MENUITEM_APPLSRC, MENUITEM_QM) instead of numbers, so
     * code that parses numbers out of ids would not handle them.
     */
    public static final String CAPTURE_MENUITEM_APPLSRC = CAPTURE_FOLDERTAB_ID
            + ".CATEGORY02.SUBMENU01.MENUITEM_APPLSRC";
    
    public static final String CAPTURE_MENUITEM_QM = CAPTURE_FOLDERTAB_ID
            + ".CATEGORY02.SUBMENU01.MENUITEM_QM";
    
    /**
     * The numbering under SUBMENU01 has gaps (05 to 08, then 12); the ids only need to be unique,
     * not consecutive.
     */
    public static final String CAPTURE_MENUITEM_SQL_PROCEDURE_ZOS = CAPTURE_FOLDERTAB_ID
            + ".CATEGORY02.SUBMENU01.MENUITEM05";
    
    public static final String CAPTURE_MENUITEM_PLAN_TABLE = CAPTURE_FOLDERTAB_ID
            + ".CATEGORY02.SUBMENU01.MENUITEM06";
    
    public static final String CAPTURE_MENUITEM_STATEMENT_TABLE = CAPTURE_FOLDERTAB_ID
            + ".CATEGORY02.SUBMENU01.MENUITEM07";
    
    public static final String CAPTURE_MENUITEM_FUNCTION_TABLE = CAPTURE_FOLDERTAB_ID
            + ".CATEGORY02.SUBMENU01.MENUITEM08";
    
    public static final String CAPTURE_MENUITEM_VIEW_TRIGGER_UDF_ZOS = CAPTURE_FOLDERTAB_ID
            + ".CATEGORY02.SUBMENU01.MENUITEM12";
    
    /**
     * Resolves to "TAB02.CATEGORY02.SUBMENU02.MENUITEM01", which the same item number under
     * SUBMENU01 does not clash with because the submenu segment differs.
     */
    public static final String CAPTURE_MENUITEM_PACKAGE = CAPTURE_FOLDERTAB_ID
            + ".CATEGORY02.SUBMENU02.MENUITEM01";
    
    public static final String CAPTURE_MENUITEM_SQL_PROCEDURE_LUW = CAPTURE_FOLDERTAB_ID
            + ".CATEGORY02.SUBMENU02.MENUITEM02";
    
    public static final String CAPTURE_MENUITEM_VIEW_TRIGGER_UDF_LUW = CAPTURE_FOLDERTAB_ID
            + ".CATEGORY02.SUBMENU02.MENUITEM06";
    
    /**
     * Single query invoke items resolve to "TAB04.CATEGORY01.MENUITEMnn", with item numbers 01,
     * 02, 03, 05, 07 and 08.
     */
    public static final String INVOKE_MENUITEM_SINGLE_QUERY_ADVISOR_OPTIONS = INVOKE_FOLDERTAB_ID
            + ".CATEGORY01.MENUITEM01";
    
    public static final String INVOKE_MENUITEM_SINGLE_QUERY_RUN_ALL_ADVISORS = INVOKE_FOLDERTAB_ID
            + ".CATEGORY01.MENUITEM02";
    
    public static final String INVOKE_MENUITEM_SINGLE_QUERY_SUMMARY_REPORT = INVOKE_FOLDERTAB_ID
            + ".CATEGORY01.MENUITEM03";
    
    public static final String INVOKE_MENUITEM_SINGLE_QUERY_APG_REPORT = INVOKE_FOLDERTAB_ID
            + ".CATEGORY01.MENUITEM05";
    
    public static final String INVOKE_MENUITEM_SINGLE_QUERY_TEST_CANDIDATE_INDEXES = INVOKE_FOLDERTAB_ID
            + ".CATEGORY01.MENUITEM07";
    
    public static final String INVOKE_MENUITEM_SINGLE_QUERY_VISUAL_PLAN_HINT = INVOKE_FOLDERTAB_ID
            + ".CATEGORY01.MENUITEM08";
    
    /**
     * Workload invoke items resolve to "TAB04.CATEGORY02.MENUITEMnn", with item numbers 01, 02, 04
     * and 05.
     */
    public static final String INVOKE_MENUITEM_WORKLOAD_ADVISOR_OPTIONS = INVOKE_FOLDERTAB_ID
            + ".CATEGORY02.MENUITEM01";
    
    public static final String INVOKE_MENUITEM_WORKLOAD_RUN_ALL_ADVISORS = INVOKE_FOLDERTAB_ID
            + ".CATEGORY02.MENUITEM02";
    
    public static final String INVOKE_MENUITEM_WORKLOAD_REPORT = INVOKE_FOLDERTAB_ID
            + ".CATEGORY02.MENUITEM04";
    
    public static final String INVOKE_MENUITEM_WORKLOAD_SCHEDULE = INVOKE_FOLDERTAB_ID
            + ".CATEGORY02.MENUITEM05";
    
    /**
     * Single query review items resolve to "TAB05.CATEGORY01.MENUITEMnn", with item numbers 01 to
     * 07, 09 and 10.
     */
    public static final String REVIEW_MENUITEM_SINGLE_QUERY_RECOMMENDATIONS = REVIEW_FOLDERTAB_ID
            + ".CATEGORY01.MENUITEM01";
    
    public static final String REVIEW_MENUITEM_SINGLE_QUERY_FORMATTED_QUERY = REVIEW_FOLDERTAB_ID
            + ".CATEGORY01.MENUITEM02";
    
    public static final String REVIEW_MENUITEM_SINGLE_QUERY_APG = REVIEW_FOLDERTAB_ID
            + ".CATEGORY01.MENUITEM03";
    
    public static final String REVIEW_MENUITEM_SINGLE_QUERY_SUMMARY_REPORT = REVIEW_FOLDERTAB_ID
            + ".CATEGORY01.MENUITEM04";
    
    public static final String REVIEW_MENUITEM_SINGLE_QUERY_APG_REPORT = REVIEW_FOLDERTAB_ID
            + ".CATEGORY01.MENUITEM05";
    
    public static final String REVIEW_MENUITEM_SINGLE_QUERY_COMPARE_APG = REVIEW_FOLDERTAB_ID
            + ".CATEGORY01.MENUITEM06";
    
    public static final String REVIEW_MENUITEM_SINGLE_QUERY_CAPTURE_ENV = REVIEW_FOLDERTAB_ID
            + ".CATEGORY01.MENUITEM07";
    
    public static final String REVIEW_MENUITEM_SINGLE_QUERY_TEST_CANDIDATE_INDEXES = REVIEW_FOLDERTAB_ID
            + ".CATEGORY01.MENUITEM09";
    
    public static final String REVIEW_MENUITEM_SINGLE_QUERY_PLAN_HINT = REVIEW_FOLDERTAB_ID
            + ".CATEGORY01.MENUITEM10";
    
    /**
     * Workload review items resolve to "TAB05.CATEGORY02.MENUITEM01" through "MENUITEM04".
     */
    public static final String REVIEW_MENUITEM_WORKLOAD_STATEMENTS = REVIEW_FOLDERTAB_ID
            + ".CATEGORY02.MENUITEM01";
    
    public static final String REVIEW_MENUITEM_WORKLOAD_RECOMMENDATIONS = REVIEW_FOLDERTAB_ID
            + ".CATEGORY02.MENUITEM02";
    
    public static final String REVIEW_MENUITEM_WORKLOAD_REPORT = REVIEW_FOLDERTAB_ID
            + ".CATEGORY02.MENUITEM03";
    
    public static final String REVIEW_MENUITEM_WORKLOAD_CAPTURE_ENV = REVIEW_FOLDERTAB_ID
            + ".CATEGORY02.MENUITEM04";
    
    /**
     * Although it is declared after the workload items, this is a single query review item,
     * "TAB05.CATEGORY01.MENUITEM20"; the position in the file has no effect on the id.
     */
    public static final String REVIEW_MENUITEM_SINGLE_QUERY_TEXTUAL_ACCESS_PLAN = REVIEW_FOLDERTAB_ID
            + ".CATEGORY01.MENUITEM20";
    
    /**
     * Status texts for a workflow component: not yet run, failed, or finished.
     */
    public static final String COMP_NOT_RUN = "NOT RUN";
    
    public static final String COMP_FAILED = "FAILED";
    
    public static final String COMP_FINISHED = "FINISHED";
    
    /**
     * Numeric tab positions kept next to the string ids. They are unrelated to the digits in
     * "TAB04" and "TAB05", which are 4 and 5 while these values are 3 and 4.
     */
    public static final int INVOKE_FOLDERTAB_NUMBER = 3;
    
    public static final int REVIEW_FOLDERTAB_NUMBER = 4;
    
    /**
     * Display titles; unlike the ids, these strings are plain English text.
     */
    public static final String ACCESS_PATH_REPORTS = "Access Path Reports";
    
    public static final String SUMMARY_REPORT = "Summary Report";
    
    /**
     * Review view ids are plain literals and do not share the TABnn prefix scheme of the menu ids.
     */
    public static final String VIEWID_REVIEW_QUERY_RECOMMENDATION = "ReviewSingleQueryRecommendations";

    public static final String VIEWID_REVIEW_QUERY_FORMATTED_QUERY = "ReviewSingleQueryFormattedQuery";
    
    public static final String VIEWID_REVIEW_QUERY_APG = "ReviewSingleQueryAccessPlan";
    
    public static final String VIEWID_REVIEW_QUERY_TAP = "TextualAccessPlanView";
    
    public static final String VIEWID_REVIEW_QUERY_SUMMARY_REPORT = "ReviewSingleQuerySummaryReport";
    
    public static final String VIEWID_REVIEW_QUERY_APG_REPORT = "ReviewSingleQueryAccessPathReportView";

    public static final String VIEWID_REVIEW_QUERY_CAPTURE_ENV = "ReviewSingleQueryCaptureEnv";

    public static final String VIEWID_REVIEW_QUERY_VPH = "ReviewVisualPlanHint";

    public static final String VIEWID_REVIEW_QUERY_WHATIF = "ReviewTestCandidateIndexes";

    /**
     * The reports of the tuning workflow a review view switches between: the single-query summary
     * and access plan graph reports, the workload summary and table reports.
     */
    public enum QT_REPORT_TYPE
    {
        singleQuerySummary, singleQueryAPG, workloadSummary, workloadTable
    }
}
