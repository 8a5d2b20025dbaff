package com.ibm.datatools.dsoe.preferences.ui;

import com.ibm.datatools.dsoe.qa.zos.impl.QueryRewriteZOSRuleID;

/**
 * The constants used in the PreferencePages.
 */
public class PrefConstants {
    // SA prefs suffix for z/os
    public static final String SUFFIX_ZOS = PrefResource.getText("SUFFIX_ZOS");

    // SA column groups prefs
    public static final String PKEY_SA_COLUMN_GROUPS_ZOS = "CHECK_CORRELATION"
            + PrefConstants.SUFFIX_ZOS;

    // SA check conflicts prefs
    public static final String PKEY_SA_CHECK_CONFLICTS_ZOS = "ENABLE_CONFLICT"
            + PrefConstants.SUFFIX_ZOS;

    // SA tolerance prefs
    public static final String PKEY_SA_DISABLE_PERIOD_TOLERANCE_ZOSONLY_ZOS = "ENABLE_PERIOD_TOLERANCE"
            + PrefConstants.SUFFIX_ZOS;

    // SA 'Identifying Obsolete Statistics in Catalog' pref
    public static final String PKEY_SA_OBSOLETE_ZOSONLY_ZOS = "STATISTICS.OBSOLETE"
            + PrefConstants.SUFFIX_ZOS;

    // SA 'Statistic is obsolete after' pref
    public static final String PKEY_SA_OBSOLETE_DAYS_ZOSONLY_ZOS = "OBSOLETE.DAYS"
            + PrefConstants.SUFFIX_ZOS;

    // SA 'Disable static range filter factor' pref
    public static final String PKEY_SA_DISABLE_DRF_ZOSONLY_ZOS = "ENABLE_DRF"
            + PrefConstants.SUFFIX_ZOS;

    // SA 'Replace literal with' pref
    public static final String PKEY_SA_LITERAL_BLANK_ZOSONLY_ZOS = "LITERAL.BLANK"
            + PrefConstants.SUFFIX_ZOS;

    // SA 'Use recommendations with default values'
    public static final String PKEY_SA_PREDEFINED_DEFAULTS_ZOSONLY_ZOS = "PREDEFINED_DEFAULTS"
            + PrefConstants.SUFFIX_ZOS;

    // Prefix for default values of preference keys
    public static final String SA_DEFAULT = "DEFAULT.";

    // SA tolerance days pref
    public static final String PKEY_SA_TOLERATE_DAYS_ZOSONLY_ZOS = "TOLERANCE_DAYS"
            + PrefConstants.SUFFIX_ZOS;

    // SA enable reopt(only zos has)
    public static final String PKEY_SA_ENABLE_REPOT = "ENABLE_REOPT"
            + PrefConstants.SUFFIX_ZOS;

    // SA 'Sort device'
    public static final String PKEY_SA_SORT_SORTDEV_ZOSONLY_ZOS = "SORT.DEVT"
            + PrefConstants.SUFFIX_ZOS;

    // SA 'Number of sort devices'
    public static final String PKEY_SA_SORT_SORTNUM_ZOSONLY_ZOS = "SORT.NUMBER"
            + PrefConstants.SUFFIX_ZOS;

    // SA 'Maximum number of the most frequent column group values'
    public static final String PKEY_SA_COLGROUP_INDEX_FREQVAL_COUNT_ZOSONLY_ZOS = "FREQUENCY.VALUE.COUNT"
            + PrefConstants.SUFFIX_ZOS;

    // SA 'Number of histogram quantiles to be collected for the ICF column
    // group of the first key column of an index'
    public static final String PKEY_SA_COLGROUP_INDEX_HISTOGRAM_NUMQUANTILES_ZOSONLY_ZOS = "QUANTILE.COUNT"
            + PrefConstants.SUFFIX_ZOS;

    // SA 'Access options'
    public static final String PKEY_SA_ACCESS_OPTIONS_ZOS = "RUNSTATS.SHRLEVEL"
            + PrefConstants.SUFFIX_ZOS;

    // SA 'Report data collected while generating statistics script'
    public static final String PKEY_SA_REPORT_ZOSONLY_ZOS = "RUNSTATS.REPORT"
            + PrefConstants.SUFFIX_ZOS;

    // SA 'Update system catalog statistics'
    public static final String PKEY_SA_UPDATE_ZOSONLY_ZOS = "RUNSTATS.UPDATE"
            + PrefConstants.SUFFIX_ZOS;

    // SA 'Insert historical statistics'
    public static final String PKEY_SA_HISTORY_ZOSONLY_ZOS = "RUNSTATS.HISTORY"
            + PrefConstants.SUFFIX_ZOS;

    // SA 'Force roll up'
    public static final String PKEY_SA_FORCE_ROLLUP_ZOSONLY_ZOS = "RUNSTATS.FORCEROLLUP"
            + PrefConstants.SUFFIX_ZOS;

    // SA 'Use table sample RUNSTATS' on z/OS
    public static final String PKEY_SA_TABLE_SAMPLE_ZOS_ZOSONLY_ZOS = "ENABLE_SAMPLING"
            + PrefConstants.SUFFIX_ZOS;

    // SA 'Sampling rate'
    public static final String PKEY_SA_SAMPLING_RATE_ZOS = "SAMPLING.RATE"
            + PrefConstants.SUFFIX_ZOS;

    // SA 'Sampling threshold'
    public static final String PKEY_SA_TABLE_SAMPLE_THRESHOLD_ZOS = "SAMPLING.THRESHOLD"
            + PrefConstants.SUFFIX_ZOS;

    public static final String SA_DISABLE_CORRELATION = "SA_CHECK_CORRELATION"; //$NON-NLS-1$ 		
    public static final String SA_DISABLE_POINT_SKEW = "SA_CHECK_POINT_SKEW";//$NON-NLS-1$
    public static final String SA_DISABLE_RANGE_SKEW = "SA_CHECK_RANGE_SKEW";//$NON-NLS-1$

    // Statistics Advisor preference keys, common for both LUW and ZOS
    public static final String PKEY_SA_COLLECTION_LEVEL = "SA_COLLECTION_LEVEL";//$NON-NLS-1$
    /**
     * These are the values stored under PKEY_SA_COLLECTION_LEVEL. The preference keeps the text
     * itself, so changing one of these strings leaves a saved level that matches none of them.
     */
    public static final String PKEY_SA_COLLECTION_LEVEL_ADVANCED = "ADVANCED";//$NON-NLS-1$
    public static final String PKEY_SA_COLLECTION_LEVEL_BASIC = "BASIC";//$NON-NLS-1$
    public static final String PKEY_SA_COLLECTION_LEVEL_CUSTOM = "CUSTOM";//$NON-NLS-1$
    /**
     * The intermediate level is stored as "MEDIUM". Code reading the saved value must compare
     * against this constant, not against the word "INTERMEDIATE".
     */
    public static final String PKEY_SA_COLLECTION_LEVEL_INTERMEDIATE = "MEDIUM";//$NON-NLS-1$

    /**
     * Quality levels use full strings with the SA_ prefix, unlike the short collection level
     * values above. The two sets therefore never share a value.
     */
    public static final String PKEY_SA_QUALITY_LEVEL_LOW = "SA_QUALITY_LEVEL_LOW";//$NON-NLS-1$
    public static final String PKEY_SA_QUALITY_LEVEL_MEDIUM = "SA_QUALITY_LEVEL_MEDIUM";//$NON-NLS-1$
    public static final String PKEY_SA_QUALITY_LEVEL_HIGH = "SA_QUALITY_LEVEL_HIGH";//$NON-NLS-1$
    public static final String PKEY_SA_QUALITY_LEVEL_CUSTOM = "SA_QUALITY_LEVEL_CUSTOM";//$NON-NLS-1$
   
    
    public static final String SUPPRESS_RULE_LEVEL = "SUPPRESS_RULE_LEVEL";//$NON-NLS-1$

    public static final String SUPPRESS_RULE_NOT_SHOW_DIALOG = "SUPPRESS_RULE_NOT_SHOW_DIALOG";//$NON-NLS-1$
    
    public static final String REPOSITORY_CONNECTION_ALIAS = "REPOSITORY_CONNECTION_ALIAS";//$NON-NLS-1$
    
    
    public static final String CONTEXT_ID_QUERY_REPORT_PAGE = "com.ibm.datatools.dsoe.preferences.ui.apr_prefs";//$NON-NLS-1$
    /**
     * The space inside this ID is part of it, so the string must be passed exactly as written.
     */
    public static final String CONTEXT_ID_WORKLOAD_REPORT_PAGE = "com.ibm.datatools.dsoe.preferences.ui.workload report_preference_page";//$NON-NLS-1$
    
    public static final String INVALID_DOUBLE_NUMBER = "99010112";
    public static final String INVALID_NON_NEGATIVE_INTEGER = "99010109";

    public static final String CONTEXT_ID_EXPLAIN_PAGE = "com.ibm.datatools.dsoe.preferences.ui.global_prefs_exp";//$NON-NLS-1$

  
    public static final String SCHEMA_NAME_EMPTY = "99010120";
    public static final String PROCEDURE_NAME_EMPTY = "99010121";
    
    public static final String CONTEXT_ID_GENERAL_PAGE = "com.ibm.datatools.dsoe.preferences.ui.general_preference_page";
    
    

    /**
     * Database type codes, where 0 means no type. Each type has its own distinct value, so a
     * switch over them needs one case per code.
     */
    public static final int DBTYPE_NONE = 0;

    public static final int DBTYPE_DB2ZOS = 1;

    public static final int DBTYPE_DB2LUW = 2;
    
    public static final int DBTYPE_IDS = 3;

    // sqls status
    public static final String SQLSTATE_UNKNOWN = "UNKNOWN";

    // SQL state of a successful completion
    public static final String SQLSTATE_OK = "00000";

    public static final String P_QUERY_DELIMITER = "sqlStmtDelimiterPreference";

    public static final String DB2UDBAS400_LITERAL = "DB2 UDB iSeries";

    public static final String DB2UDBLUW_LITERAL = "DB2 UDB";
    
    public static final String IDS_LITERAL = "Informix";

    public static final String LUW_SUFFIX = "_LUW";
    /**
     * A fixed literal, unlike SUFFIX_ZOS, which is read through PrefResource when this class
     * loads. Keys built from the two suffixes match only if that resource text is exactly "_ZOS".
     */
    public static final String ZOS_SUFFIX= "_ZOS";

    public static final String button = "button";
    public static final String DB_VERSION_8_REL_0_LITERAL = "V8.0";
    public static final String DB_VERSION_8_REL_1_LITERAL = "V8.1";
    public static final String DB_VERSION_8_REL_2_LITERAL = "V8.2";
    /**
     * Unlike the V8 literals above, this one has no leading "V", so a prefix test for "V" does not
     * match it.
     */
    public static final String DB_VERSION_10_REL_0_LITERAL = "10.0";
    
    // begin define db versions
    public static final int DB_VERSION_7 = 7;
    /**
     * These are plain major numbers. The string literals above also carry a release part, so
     * "V8.1" and 8 both stand for version 8.
     */
    public static final int DB_VERSION_8 = 8;
    public static final int DB_VERSION_9 = 9;
    /**
     * Same text as IDS_LITERAL, so the two constants compare equal with equals.
     */
    public static final String IDS = "Informix";
    
    public static final String APG_AFTERJOIN = "Afterjoin_Predicates";
    public static final String APG_COLUMNDIST = "Coldist";
    public static final String APG_COLUMNS = "Columns";
    public static final String APG_GENAPGXML = "GetAPGXMLFile";
    public static final String APG_INDEXKEY = "Indexkeys";
    public static final String APG_INDICES = "Indexes";
    public static final String APG_JOIN = "Join_Predicates";
    public static final String APG_MATCHING = "Matching_Predicates";
    public static final String APG_PARALLEL_TASKS = "Parallel_Tasks";
    public static final String APG_PARALLEL_TASKS_MULTIKEYS = "Parallel_Task_Multikeys";
    /**
     * Keys in this group mix all-uppercase and mixed-case text. Lookups must use the constant
     * rather than retyping the string.
     */
    public static final String APG_REPORT_GEN_HTML = "GETACCESSPATHHTMLREPORT";
    public static final String APG_REPORT_GEN_TEXT = "GETACCESSPATHTEXTREPORT";
    public static final String APG_REPORT_PATH = "REPORTFILEPATH";
    public static final String APG_SCREENING = "Screening_Predicates";
    public static final String APG_SHOWATTR = "SHOWATTREXPLAIN";
    public static final String APG_SORTKEY = "Sortkeys";
    public static final String APG_STAGE1 = "Stage1_Predicates";    
    public static final String APG_STAGE2 = "Stage2_Predicates";
    public static final String APG_TABLE = "Table";
    public static final String APG_TABLE_COL_GROUP = "ColGroup";
    public static final String APG_TABLEPAR = "Table_Partitions";
    public static final String APG_TABLESPACE = "Tablespace";

    public static final String EXPLAIN_CACHE_PROCNAME = "EXPLAIN_CACHE_PROCNAME";
    public static final String EXPLAIN_CACHE_PROCSCHEMA = "EXPLAIN_CACHE_PROCSCHEMA";
    public static final String EXPLAINER_CACHE_TIME = "CACHE_TIME";
    public static final String EXPLAINER_CHECKINTERVAL = "CHECKINTERVAL";
    public static final String EXPLAINER_REFRESH_INTERVAL = "REFRESH_INTERVAL";
    public static final String REEXPLAIN_HASRUNADVISOR = "REEXPLAIN_HASRUNADVISOR";
    public static final String REEXPLAIN_HASRUNADVISOR_CONFIRM = "REEXPLAIN_HASRUNADVISOR_CONFIRM";
    /**
     * These are lowercase, unlike the uppercase keys around them. String.equals is case sensitive,
     * so callers must match this exact case.
     */
    public static final String REEXPLAIN_LOCAL = "local";
    public static final String REEXPLAIN_REEXPLAIN = "reexplain";
    /**
     * The stored text is "REFRESHSTATS", not the constant's name, so lookups must go through this
     * constant.
     */
    public static final String REEXPLAIN_REFRESH_CATALOGINFO = "REFRESHSTATS";
    public static final String REEXPLAIN_SQLCHANGED = "REEXPLAIN_SQLCHANGED";
    public static final String REEXPLAIN_SQLCHANGED_CONFIRM = "REEXPLAIN_SQLCHANGED_CONFIRM";
    public static final String REEXPLAIN_SYSTEMEXPLAIN = "systemexplain";
   
    // begin query formatter preference keys
    public static final String QUERY_FORMATTER_MERGEOPERATOR = "MERGEOPERATOR";
    public static final String QUERY_FORMATTER_SHOW_ANNOTATION = "SHOW_ANNOTATION";
    // end query formatter preference keys
    
    
    // begin query rewrite preference keys
    public static final String QUERY_REWRITE_AMBIGUOUS_CURSOR = QueryRewriteZOSRuleID.AMBIGUOUS_CURSOR.toString(); 
    /**
     * The rule key on the line above is whatever QueryRewriteZOSRuleID.AMBIGUOUS_CURSOR.toString()
     * returns. Changing that enum therefore changes the saved key, while the _CLICK and _SELECTION
     * keys here are fixed literals and stay the same. Every rule below follows the same three-key
     * pattern.
     */
    public static final String QUERY_REWRITE_AMBIGUOUS_CURSOR_CLICK = "QUERY_REWRITE_AMBIGUOUS_CURSOR_CLICK"; 
    public static final String QUERY_REWRITE_AMBIGUOUS_CURSOR_SELECTION = "QUERY_REWRITE_AMBIGUOUS_CURSOR_SELECTION"; 
    public static final String QUERY_REWRITE_CARTESIAN_JOIN = QueryRewriteZOSRuleID.CARTESIAN_JOIN.toString(); 
    public static final String QUERY_REWRITE_CARTESIAN_JOIN_CLICK = "QUERY_REWRITE_CARTESIAN_JOIN_CLICK"; 
    public static final String QUERY_REWRITE_CARTESIAN_JOIN_SELECTION = "QUERY_REWRITE_CARTESIAN_JOIN_SELECTION"; 
    public static final String QUERY_REWRITE_DISTINCT_REPLACE_BY_GB = QueryRewriteZOSRuleID.DISTINCT_REPLACE_BY_GB.toString(); 
    public static final String QUERY_REWRITE_DISTINCT_REPLACE_BY_GB_CLICK = "QUERY_REWRITE_DISTINCT_REPLACE_BY_GB_CLICK"; 
    public static final String QUERY_REWRITE_DISTINCT_REPLACE_BY_GB_SELECTION = "QUERY_REWRITE_DISTINCT_REPLACE_BY_GB_SELECTION";
    public static final String QUERY_REWRITE_JOIN_KEY = QueryRewriteZOSRuleID.JOIN_KEY.toString(); 
    public static final String QUERY_REWRITE_JOIN_KEY_CLICK = "QUERY_REWRITE_JOIN_KEY_CLICK";
    public static final String QUERY_REWRITE_JOIN_KEY_SELECTION = "QUERY_REWRITE_JOIN_KEY_SELECTION";
    public static final String QUERY_REWRITE_MISSING_RI_JOIN_PRED = QueryRewriteZOSRuleID.MISSING_RI_JOIN_PRED.toString(); 
    public static final String QUERY_REWRITE_MISSING_RI_JOIN_PRED_CLICK = "QUERY_REWRITE_MISSING_RI_JOIN_PRED_CLICK"; 
    public static final String QUERY_REWRITE_MISSING_RI_JOIN_PRED_SELECTION = "QUERY_REWRITE_MISSING_RI_JOIN_PRED_SELECTION"; 
    public static final String QUERY_REWRITE_NOT_IN_SUBQ = QueryRewriteZOSRuleID.NOT_IN_SUBQ.toString(); 
    public static final String QUERY_REWRITE_NOT_IN_SUBQ_CLICK = "QUERY_REWRITE_NOT_IN_SUBQ_CLICK"; 
    public static final String QUERY_REWRITE_NOT_IN_SUBQ_SELECTION = "QUERY_REWRITE_NOT_IN_SUBQ_SELECTION"; 
    public static final String QUERY_REWRITE_OUTJ_2_PARENT_TABLE = QueryRewriteZOSRuleID.OUTJ_2_PARENT_TABLE.toString(); 
    public static final String QUERY_REWRITE_OUTJ_2_PARENT_TABLE_CLICK = "QUERY_REWRITE_OUTJ_2_PARENT_TABLE_CLICK";
    public static final String QUERY_REWRITE_OUTJ_2_PARENT_TABLE_SELECTION = "QUERY_REWRITE_OUTJ_2_PARENT_TABLE_SELECTION";
    public static final String QUERY_REWRITE_PRED_LOCALIZE_JOIN = QueryRewriteZOSRuleID.PRED_LOCALIZE_JOIN.toString(); 
    public static final String QUERY_REWRITE_PRED_LOCALIZE_JOIN_CLICK = "QUERY_REWRITE_PRED_LOCALIZE_JOIN_CLICK"; 
    public static final String QUERY_REWRITE_PRED_LOCALIZE_JOIN_SELECTION = "QUERY_REWRITE_PRED_LOCALIZE_JOIN_SELECTION"; 
    public static final String QUERY_REWRITE_PRED_LOCALIZE_SINGLE_TAB = QueryRewriteZOSRuleID.PRED_LOCALIZE_SINGLE_TAB.toString(); 
    public static final String QUERY_REWRITE_PRED_LOCALIZE_SINGLE_TAB_CLICK = "QUERY_REWRITE_PRED_LOCALIZE_SINGLE_TAB_CLICK"; 
    public static final String QUERY_REWRITE_PRED_LOCALIZE_SINGLE_TAB_SELECTION = "QUERY_REWRITE_PRED_LOCALIZE_SINGLE_TAB_SELECTION";
    public static final String QUERY_REWRITE_PRED_PRED_PUSH_DOWN = QueryRewriteZOSRuleID.PRED_PUSH_DOWN.toString(); 
    public static final String QUERY_REWRITE_PRED_PRED_PUSH_DOWN_CLICK = "QUERY_REWRITE_PRED_PRED_PUSH_DOWN_CLICK";
    public static final String QUERY_REWRITE_PRED_PRED_PUSH_DOWN_SELECTION = "QUERY_REWRITE_PRED_PRED_PUSH_DOWN_SELECTION";
    public static final String QUERY_REWRITE_PRED_TRANSITIVE_CLOSURE = QueryRewriteZOSRuleID.PRED_TRANSITIVE_CLOSURE.toString(); 
    public static final String QUERY_REWRITE_PRED_TRANSITIVE_CLOSURE_CLICK = "QUERY_REWRITE_PRED_TRANSITIVE_CLOSURE_CLICK";
    public static final String QUERY_REWRITE_PRED_TRANSITIVE_CLOSURE_SELECTION = "QUERY_REWRITE_PRED_TRANSITIVE_CLOSURE_SELECTION";
    public static final String QUERY_REWRITE_REORG_GROUP_BY_COL = QueryRewriteZOSRuleID.REORG_GROUP_BY_COL.toString(); 
    public static final String QUERY_REWRITE_REORG_GROUP_BY_COL_CLICK = "QUERY_REWRITE_REORG_GROUP_BY_COL_CLICK";
    public static final String QUERY_REWRITE_REORG_GROUP_BY_COL_SELECTION = "QUERY_REWRITE_REORG_GROUP_BY_COL_SELECTION";
    public static final String QUERY_REWRITE_RESIDUAL_PRED_REWRITE = QueryRewriteZOSRuleID.RESIDUAL_PRED_REWRITE.toString(); 
    public static final String QUERY_REWRITE_RESIDUAL_PRED_REWRITE_CLICK = "QUERY_REWRITE_RESIDUAL_PRED_REWRITE_CLICK";
    public static final String QUERY_REWRITE_RESIDUAL_PRED_REWRITE_SELECTION = "QUERY_REWRITE_RESIDUAL_PRED_REWRITE_SELECTION";
    public static final String QUERY_REWRITE_SARGABLE_PRED_REWRITE = QueryRewriteZOSRuleID.SARGABLE_PRED_REWRITE.toString(); 
    public static final String QUERY_REWRITE_SARGABLE_PRED_REWRITE_CLICK = "QUERY_REWRITE_SARGABLE_PRED_REWRITE_CLICK";
    public static final String QUERY_REWRITE_SARGABLE_PRED_REWRITE_SELECTION = "QUERY_REWRITE_SARGABLE_PRED_REWRITE_SELECTION";
    public static final String QUERY_REWRITE_STAR_IN_SELECT_LIST = QueryRewriteZOSRuleID.STAR_IN_SELECT_LIST.toString(); 
    public static final String QUERY_REWRITE_STAR_IN_SELECT_LIST_CLICK = "QUERY_REWRITE_STAR_IN_SELECT_LIST_CLICK"; 
    public static final String QUERY_REWRITE_STAR_IN_SELECT_LIST_SELECTION = "QUERY_REWRITE_STAR_IN_SELECT_LIST_SELECTION"; 
    // end query rewrite preference keys

    // Begin: Strings for dialog
    public static final String ANNOTATION_TAB_CUSTOMIZE_DIALOG_TABLE          =PrefResource.getText("ANNOTATION_TAB_CUSTOMIZE_DIALOG_TABLE");
	/**
	 * Like the line above, each of these is resolved once, when this class is initialized. They
	 * keep the locale that was active at that moment and do not follow later locale changes. These
	 * are display strings, not preference keys.
	 */
	public static final String ANNOTATION_TAB_CUSTOMIZE_DIALOG_AVAILABLE      =PrefResource.getText("ANNOTATION_TAB_CUSTOMIZE_DIALOG_AVAILABLE");
	public static final String ANNOTATION_TAB_CUSTOMIZE_DIALOG_DISPLAY        =PrefResource.getText("ANNOTATION_TAB_CUSTOMIZE_DIALOG_DISPLAY");
	public static final String ANNOTATION_TAB_CUSTOMIZE_DIALOG_PREDICATE      =PrefResource.getText("ANNOTATION_TAB_CUSTOMIZE_DIALOG_PREDICATE");
	
	
	// Begin: Statistics Advisor Strings
	
	public static final String SA_COLLECT_HISTOGRAM_FOR_LIKE_OP =PrefResource.getText("SA_COLLECT_HISTOGRAM_FOR_LIKE_OP");
	public static final String SA_COLLECT_HISTOGRAM_FOR_RANGE_OP =PrefResource.getText("SA_COLLECT_HISTOGRAM_FOR_RANGE_OP");
	
	
	public static final String SA_CONFLICT_COLGROUP_CARD_GREATER_THAN_SUPERSET_COLGROUP_CARD  =PrefResource.getText("SA_CONFLICT_COLGROUP_CARD_GREATER_THAN_SUPERSET_COLGROUP_CARD");
	public static final String SA_CONFLICT_DIFFERENT_COLGROUP_CARD_FROM_COLDIST_AND_INDEX  =PrefResource.getText("SA_CONFLICT_DIFFERENT_COLGROUP_CARD_FROM_COLDIST_AND_INDEX");
	public static final String SA_CONFLICT_DIFFERENT_COLGROUP_CARD_FROM_INDEXES=  PrefResource.getText("SA_CONFLICT_DIFFERENT_COLGROUP_CARD_FROM_INDEXES");
	// End: Statistics Advisor Strings

}
