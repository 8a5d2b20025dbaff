/*
 * Shared constants for the Visual Explain UI plugin: the plugin id, titles, database type codes,
 * SQLSTATE values, preference-store keys, product and version literals, and help context ids.
 * MENU_ITEM and APG_TITLE call UIResource while the class is being initialized, so that text is
 * read once, on first use of any non-constant member of this class, and stays fixed afterwards.
 */
package com.ibm.datatools.visualexplain.apg.ui.util;

import com.ibm.datatools.visualexplain.apg.ui.UIResource;

/**
 * Constants for VisualExplainAPGUIPlugin
 * 
 */
public class APGConstants {

	// Package and plugin names
	public static final String PLUGIN_NAME = "com.ibm.datatools.visualexplain.apg.ui";
	/**
	 * Evaluates to the plugin id followed by a dot, "com.ibm.datatools.visualexplain.apg.ui.".
	 */
	public static final String DOCLINK_PREFIX = APGConstants.PLUGIN_NAME + ".";
    
    // Define menu items
	public static final String MENU_ITEM                = UIResource.getText("VE_MENU_ITEM");
	/**
	 * Static finals are set in source order, once per class load; a failure in UIResource here
	 * makes the whole class fail to initialize.
	 */
	public static final String APG_TITLE                = UIResource.getText("VE_APG_VIEWER_TITLE");

	// Database type constants
	public final static int DBTYPE_NONE   = 0;
	/**
	 * Database type codes are distinct ints from 0 to 4, with 0 meaning no type.
	 */
	public final static int DBTYPE_DB2ZOS = 1;
	public final static int DBTYPE_DB2LUW = 2;
	public final static int DBTYPE_IDS    = 3;
	public final static int DBTYPE_ORACLE    = 4;
	
	// SQL STATE constants
	public final static String SQLSTATE_UNKNOWN = "UNKNOWN";
	/**
	 * "00000" is the standard SQLSTATE for successful completion; "UNKNOWN" is not five
	 * characters, so it cannot equal a real SQLSTATE.
	 */
	public final static String SQLSTATE_OK      = "00000";

	// Preferences
	// Define the keys to the preferences store
	public final static String P_LAUNCH_VE_WIZARD           = "bLauncVEWizardPreference";
	/**
	 * Each literal is the name under which the value is saved in the preference store; changing
	 * one leaves values saved under the old name unread.
	 */
	public final static String P_TRACE_SP                   = "bTraceSPPreference";
	public final static String P_TRACE_VIEWER               = "bTraceViewerPreference";
	public final static String P_WORKPATH                   = "workpathPreference";
	public final static String P_RETAIN                     = "retainExpainRecordPreference";
	public final static String P_QUERY_DELIMITER            = "sqlStmtDelimiterPreference";
	public final static String P_LEGACY_EXPLAIN             = "bEnableLegacyExplain";
	
	public final static String P_ZOS_CURRENT_DEGREE         = "zosCurrentDegreePreference";
	public final static String P_ZOS_CURRENT_MTTFO          = "zosCurrentMTTFOPreference";
	public final static String P_ZOS_CURRENT_REFRESH_AGE    = "zosCurrentRefreshAgePreference";
	public final static String P_ZOS_CURRENT_SCHEMA         = "zosCurrentSchemaPreference";
	public final static String P_ZOS_CURRENT_SQLID          = "zosCurrentSQLIDPreference";
	public final static String P_ZOS_CREATE_EXPLAIN_TABLES  = "zosVECreateExplainTable";
	public final static String P_ZOS_USE_UPPER_CASE         = "zosVEUseUpperCase";
	public final static String P_ZOS_VE_DBNAME              = "zosVEDatabaseName";
	public final static String P_ZOS_VE_STOGROUP            = "zosVEStorageGroup";
	/**
	 * APGPreferenceInitializer sets no default for this key or the next, so reads fall back to the
	 * store's built-in default (empty string, false or zero).
	 */
	public final static String P_ZOS_VE_EXPLAIN_SCHEMA      = "zosVEExplainSchema";
	public final static String P_ZOS_QUERY_ACCELERATION     = "zosQueryAccelerationPreference";
	
	public final static String P_LUW_CURRENT_DEGREE         = "luwCurrentDegreePreference";
	public final static String P_LUW_CURRENT_MTTFO          = "luwCurrentMTTFOPreference";
	public final static String P_LUW_CURRENT_REFRESH_AGE    = "luwCurrentRefreshAgePreference";
	public final static String P_LUW_CURRENT_SCHEMA         = "luwCurrentSchemaPreference";
	public final static String P_LUW_CURRENT_FED_ASYNC      = "luwCurrentFedAsyncPreference";
	public final static String P_LUW_CURRENT_OPT_PROF       = "luwCurrentOptProfPreference";
	public final static String P_LUW_CURRENT_ISOLATION      = "luwCurrentIsolationPreference";
	public final static String P_LUW_CURRENT_PATH           = "luwCurrentPathPreference";
	public final static String P_LUW_CURRENT_QUERY_OPT      = "luwCurrentQueryOptPreference";
	public final static String P_LUW_COLUMN_GROUP_STAT      = "luwColumnGroupStatPerference";
	public final static String P_LUW_USE_SP                 = "luwUseSP";
	
	/**
	 * The Informix and Oracle keys use a lowercase p prefix but serve the same role as the P_ keys
	 * above.
	 */
	public final static String p_IDS_COLLATION              = "idsCollationPreference";
	public final static String p_IDS_OPT_GOAL               = "idsOptgoalPreference";
	public final static String p_IDS_OPTIMLEVEL             = "idsOptimLevelPreference";
	public final static String p_IDS_OPTCOMPIND             = "idsOptCompIndPreference";
	public final static String p_IDS_EXTDIRECTIVES          = "idsExtDirectivesPreference";
	public final static String p_IDS_PDQPRIORITY            = "idsPdqPriorityPreference";
	
	public final static String p_ORACLE_OPTIMIZER_MODE      = "oracleOptimizerModePreference";
	public final static String p_ORACLE_PLAN_TABLE          = "oraclePlanTablePreference";

	/**
	 * Same text that APGPreferenceInitializer writes as the default for every special-register
	 * preference.
	 */
	public final static String P_DB_DFT                            = "<database default>";
	
	// DB constants  
	public final static String DB2UDBZSERIES_LITERAL = "DB2 UDB zSeries";
	public final static String DB2UDBAS400_LITERAL = "DB2 UDB iSeries";
	public final static String DB2UDBLUW_LITERAL   = "DB2 UDB";
	/**
	 * Holds the same string as IDS below, as ORACLE_LITERAL does with ORACLE, so equality checks
	 * cannot tell those pairs apart.
	 */
	public final static String IDS_LITERAL   = "Informix";
	public final static String ORACLE_LITERAL   = "Oracle";
	
	/**
	 * Display literals for server versions; they are plain strings, so comparing them does not
	 * order versions numerically.
	 */
	public final static String DB_ISERIES_VERSION_5_REL_3_LITERAL     = "V5R3";
	public final static String DB_ISERIES_VERSION_5_REL_4_LITERAL     = "V5R4";
	public final static String DB_ZSERIES_VERSION_8_COMPAT_LITERAL    = "V8 (Compatibility Mode)";
	public final static String DB_ZSERIES_VERSION_8_NEWFUN_LITERAL    = "V8 (New-Function Mode)";
	public final static String DB_ZSERIES_VERSION_9_LITERAL           = "V9";
	public final static String DB_VERSION_8_REL_0_LITERAL             = "V8.0";
	public final static String DB_VERSION_8_REL_1_LITERAL             = "V8.1";
	public final static String DB_VERSION_8_REL_2_LITERAL             = "V8.2";
	public final static String DB_VERSION_10_REL_0_LITERAL            = "10.0";

	/**
	 * Major version numbers as ints, so unlike the literals above they can be compared with < and
	 * >.
	 */
	public static final int DB_VERSION_7 = 7;
	public static final int DB_VERSION_8 = 8;
	public static final int DB_VERSION_9 = 9;

	public final static String DB2FAMILY = "DB2 Family";
	
	/**
	 * Most constants below begin with this value followed by a slash, so only an exact equality
	 * test, not a prefix test, separates DB2390 from them.
	 */
	public final static String DB2390 = "DB2";
	public final static String DB2NT = "DB2/NT";
	public final static String DB2NT64 = "DB2/NT64";
	public final static String DB26000 = "DB2/6000";
	public final static String DB2AIX64 = "DB2/AIX64";
	public final static String DB26000PE = "DB2/6000 PE";
	public final static String DB2HPUX = "DB2/HPUX";
	public final static String DB2HPUX64 = "DB2/HP64";
	public final static String DB2SUN = "DB2/SUN";
	public final static String SUN64= "DB2/SUN64";
	public final static String LINUX = "DB2/LINUX";
	public final static String DYNIX = "DB2/PTX";
	public final static String DB22 = "DB2/2";
	public final static String WORKSTATION = "WORKSTATION";
    public final static String DB2LINUX390 = "DB2/LINUX390";
    public final static String IDS = "Informix";
    public final static String ORACLE = "Oracle";
	
	// Context IDs
	/** VisualExplain wizard page for general setting */
	public static final String CONTEXT_ID_VE_GENERAL_WIZARD_PAGE = PLUGIN_NAME + ".general_settings_wizard_page";
	/** VisualExplain wizard page for stored procedure */
	public static final String CONTEXT_ID_VE_SP_WIZARD_PAGE = PLUGIN_NAME + ".storedprocedure_wizard_page";
	/** VisualExplain preference page for general setting */
	public static final String CONTEXT_ID_VE_GENERAL_PREF_PAGE = PLUGIN_NAME + ".general_settings_preference_page";
	/** VisualExplain preference page for stored procedure */
	public static final String CONTEXT_ID_VE_SP_PREF_PAGE = PLUGIN_NAME + ".storedprocedure_preference_page";


}
