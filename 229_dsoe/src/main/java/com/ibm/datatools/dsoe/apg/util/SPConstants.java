package com.ibm.datatools.dsoe.apg.util;

import java.util.Locale;

/**
 * SP Constants
 */
public class SPConstants {

	/**
	 * menu item
	 */
	public static final String MENU_ITEM = "Explain SQL/XQuery";

	/**
	 * The database type is none of z/OS, LUW, IDS when detecting connection
	 */
	public static final int DBTYPE_NONE = 0;
	/**
	 * The database type is z/OS when detecting the connection
	 */
	public static final int DBTYPE_DB2ZOS = 1;
	/**
	 * The database type is LUW when detecting the connection
	 */
	public static final int DBTYPE_DB2LUW = 2;
	/**
	 * The database type is IDS when detecting the connection
	 */
	public static final int DBTYPE_IDS = 3;
	/**
	 * Default database
	 */
	public static final String P_DB_DFT = "<database default>";

	// the tag name for SETTINGS
	/**
	 * XMLIN STMT_DELIM
	 */
	public static final String XMLIN_STMT_DELIM = "STMT_DELIM";
	// the name of all kinds of db registers
	// for zOS
	/**
	 * ZOS degree current register
	 */
	public static final String REG_DEGREE_ZOS = "DEGREE";
	/**
	 * Register names for z/OS are bare keywords, while the LUW names below carry the full CURRENT
	 * prefix; a name from one set cannot be used in place of the other.
	 */
	public static final String REG_MQT_ZOS = "MQT";
	public static final String REG_MQT_AGE_ZOS = "MQT_AGE";
	public static final String REG_SCHEMA_ZOS = "SCHEMA";
	public static final String REG_SQLID_ZOS = "SQLID";

	// for LUW
	public static final String REG_DEGREE_LUW = "CURRENT DEGREE";
	/**
	 * The LUW form of the MQT register is the maintained table types register, and MQT age maps to
	 * the refresh age register.
	 */
	public static final String REG_MQT_LUW = "CURRENT MAINTAINED TABLE TYPES FOR OPTIMIZATION";
	public static final String REG_MQT_AGE_LUW = "CURRENT REFRESH AGE";
	public static final String REG_SCHEMA_LUW = "CURRENT SCHEMA";
	public static final String REG_PATH_LUW = "CURRENT PATH";
	public static final String REG_QUERY_OPT_LUW = "CURRENT QUERY OPTIMIZATION";
	public static final String REG_OPT_PROF_LUW = "CURRENT OPTIMIZATION PROFILE";
	public static final String REG_ISOLATION_LUW = "CURRENT ISOLATION";
	public static final String REG_FED_ASYNC_LUW = "CURRENT FEDERATED ASYNCHRONY";
	/**
	 * partial column statistics info enabled
	 */
	public static final String XMLIN_RETURN_COLUMN_STATS_LUW = "RETURN_COLUMN_STATS";

	// for IDS
	public static final String REG_COLLATION_IDS = "COLLATION";
	/**
	 * IDS setting names are bare keywords with no CURRENT prefix.
	 */
	public static final String REG_EXTDIRECTIVES_IDS = "EXTDIRECTIVES";
	public static final String REG_OPTCOMPIND_IDS = "OPTCOMPIND";
	public static final String REG_OPTIMLEVEL_IDS = "OPTIMLEVEL";
	public static final String REG_OPT_GOAL_IDS = "OPT_GOAL";
	public static final String REG_PDQPRIORITY_IDS = "PDQPRIORITY";

	// /////////////////////////////////////////////////////////////////
	// the preference items name list
	/**
	 * the query delimiter
	 */
	public static final String P_QUERY_DELIMITER = "sqlStmtDelimiterPreference";
	// for zOS
	public static final String P_ZOS_CURRENT_DEGREE = "zosCurrentDegreePreference";
	/**
	 * Preference keys are stored names; renaming one orphans values users have already saved under
	 * the old key.
	 */
	public static final String P_ZOS_CURRENT_MTTFO = "zosCurrentMTTFOPreference";
	public static final String P_ZOS_CURRENT_REFRESH_AGE = "zosCurrentRefreshAgePreference";
	public static final String P_ZOS_CURRENT_SCHEMA = "zosCurrentSchemaPreference";
	public static final String P_ZOS_CURRENT_SQLID = "zosCurrentSQLIDPreference";

	// for LUW
	public static final String P_LUW_CURRENT_DEGREE = "luwCurrentDegreePreference";
	public static final String P_LUW_CURRENT_MTTFO = "luwCurrentMTTFOPreference";
	public static final String P_LUW_CURRENT_REFRESH_AGE = "luwCurrentRefreshAgePreference";
	public static final String P_LUW_CURRENT_SCHEMA = "luwCurrentSchemaPreference";
	public static final String P_LUW_CURRENT_USER = "luwCurrentUserPreference";
	public static final String P_LUW_CURRENT_FED_ASYNC = "luwCurrentFedAsyncPreference";
	public static final String P_LUW_CURRENT_OPT_PROF = "luwCurrentOptProfPreference";
	public static final String P_LUW_CURRENT_ISOLATION = "luwCurrentIsolationPreference";
	public static final String P_LUW_CURRENT_PATH = "luwCurrentPathPreference";
	public static final String P_LUW_CURRENT_QUERY_OPT = "luwCurrentQueryOptPreference";

	/**
	 * The key text is spelled "Perference"; saved values are found only by this exact text.
	 */
	public static final String P_LUW_COLUMN_GROUP_STAT = "luwColumnGroupStatPerference";
	/**
	 * The key text reads "AGP", not "APG"; keep it as it is so stored values still match.
	 */
	public static final String p_LUW_APG_INFO_PATH = "luwAGPInfoPath";

	// for IDS
	public static final String p_IDS_COLLATION = "idsCollationPreference";
	public static final String p_IDS_OPT_GOAL = "idsOptgoalPreference";
	public static final String p_IDS_OPTIMLEVEL = "idsOptimLevelPreference";
	public static final String p_IDS_OPTCOMPIND = "idsOptCompIndPreference";
	public static final String p_IDS_EXTDIRECTIVES = "idsExtDirectivesPreference";
	public static final String p_IDS_PDQPRIORITY = "idsPdqPriorityPreference";

	// /////////////////////////////////////////////////////////////////

	/**
	 * Trace file name
	 */
	public static final String SP_TRACE_FILE = "sp.trc";

	/*
	 * if code < 0, indicate an error or warning return
	 */
	public static final int SP_NO_DATA = -99999;
	/**
	 * These codes count down from -99999 in steps of one and must stay distinct and negative,
	 * because a negative code marks an error or warning return; add new codes below the lowest
	 * one.
	 */
	public static final int SP_NO_PLANTABLE = -99998;
	public static final int SP_PKG_NOT_BOUND = -99997;
	public static final int SP_EXECUTE_ERROR = -99996;
	public static final int SP_EXECUTE_WARNING = -99995;
	public static final int SP_CLIENT_API_NOT_SUPPORTED = -99994;
	public static final int SP_CLIENT_API_FAILED = -99993;
	public static final int SP_BUILD_XML_INPUT_ERROR = -99992;
	public static final int SP_INVALID_PARMS = -99991;
	public static final int SP_RECOVER_FAILED = -99990;
	public static final int SP_PARSE_OUTPUT_ERROR = -99989;
	public static final int SP_FETCH_RESULTSET_ERROR = -99988;
	public static final int SP_SET_REGISTER_FAILED = -99987;
	public static final int SP_SET_CURRENT_SCHEMA_FAILED = -99986;
	public static final int SP_CREATE_EXPLAIN_TABLE_FAILED = -99985;
	public static final int SP_BIND_PACKAGE_ERROR = -99984;
	/**
	 * The lowest code used so far; the next new code would be -99982.
	 */
	public static final int SP_NOT_FOUND = -99983;

	/*
	 * define supported DB product name and version
	 */
	public static final String DB2_ZSERIES = "DB2 UDB zSeries";
	public static final String DB2_LUW = "DB2 UDB";
	public static final String IDS = "Informix";

	/**
	 * Version tags compared as text, not as numbers.
	 */
	public static final String DB_V8 = "V8";
	public static final String DB_V9 = "V9";
	/**
	 * Holds the same text as DB_V9, so comparing a version string against either constant gives
	 * the same result.
	 */
	public static final String DB2_ZOS_V91 = "V9";

	/**
	 * Major version of OSC SP
	 */
	public static final String VE_SP_MAJOR_VERSION = "1";

	/**
	 * Minor version of OSC SP
	 */
	public static final String VE_SP_MINOR_VERSION = "0";

	/**
	 * Captured once from the JVM default locale when this class is initialized, so a later change
	 * to the default locale is not seen here.
	 */
	public final static String VE_SP_REQUESTED_LOCALE = Locale.getDefault().toString();

	public final static String SQLSTATE_UNKNOWN = "UNKNOWN";

	/**
	 * Five zero characters, the SQLSTATE for success; SQLSTATE_UNKNOWN is a word, not a
	 * five-character state, so it can never equal a state reported by the database.
	 */
	public final static String SQLSTATE_OK = "00000";

	/////////////////////////////////////////////////////////////////
	// table IDs

	/**
	 * DB2 PLAN_TABLE
	 */
	public final static int PLAN_TABLE = 0;

	/**
	 * DB2 DSN_STATEMNT_TABLE
	 */
	public final static int DSN_STATEMNT_TABLE = 1;

	/**
	 * DB2 DSN_FUNCTION_TABLE
	 */
	public final static int DSN_FUNCTION_TABLE = 2;

	/**
	 * DB2 DSN_PREDICAT_TABLE
	 */
	public final static int DSN_PREDICAT_TABLE = 3;

	/**
	 * DB2 DSN_STRUCT_TABLE
	 */
	public final static int DSN_STRUCT_TABLE = 4;

	/**
	 * DB2 DSN_PGROUP_TABLE
	 */
	public final static int DSN_PGROUP_TABLE = 5;

	/**
	 * DB2 DSN_PTASK_TABLE
	 */
	public final static int DSN_PTASK_TABLE = 6;

	/**
	 * DB2 DSN_FILTER_TABLE
	 */
	public final static int DSN_FILTER_TABLE = 7;

	/**
	 * DB2 DSN_DETCOST_TABLE
	 */
	public final static int DSN_DETCOST_TABLE = 8;

	/**
	 * DB2 DSN_SORT_TABLE
	 */
	public final static int DSN_SORT_TABLE = 9;

	/**
	 * DB2 DSN_SORTKEY_TABLE
	 */
	public final static int DSN_SORTKEY_TABLE = 10;

	/**
	 * DB2 DSN_PGRANGE_TABLE
	 */
	public final static int DSN_PGRANGE_TABLE = 11;

	/**
	 * DB2 DSN_VIEWREF_TABLE
	 */
	public final static int DSN_VIEWREF_TABLE = 12;

	/**
	 * DB2 DSN_QUERY_TABLE
	 */
	public final static int DSN_QUERY_TABLE = 13;


	/////////////////////////////////////////////////////////////////
	// IDS table IDs

	/**
	 * DSNFXNTS
	 */
	public final static int DSNFXNTS = 0;

	/**
	 * DSNPGRTS
	 */
	public final static int DSNPGRTS = 1;

	/**
	 * DSNPTKTS
	 */
	public final static int DSNPTKTS = 2;

	/**
	 * DSNEXPTS
	 */
	public final static int DSNEXPTS = 3;

	/**
	 * DSNQRYTS
	 */
	public final static int DSNQRYTS = 4;

	/**
	 * DSNLOBT2
	 */
	public final static int DSNLOBT2 = 5;

	/**
	 * DSNDWBDB
	 */
	public final static int DSNDWBDB = 0;


	/////////////////////////////////////////////////////////////////
	// table definitions

	/**
	 * DB2 PLAN_TABLE Literal
	 */
	public final static String PLAN_TABLE_LITERAL = "PLAN_TABLE";

	/**
	 * DB2 DSN_STATEMNT_TABLE Literal
	 */
	public final static String DSN_STATEMNT_TABLE_LITERAL = "DSN_STATEMNT_TABLE";

	/**
	 * DB2 DSN_FUNCTION_TABLE Literal
	 */
	public final static String DSN_FUNCTION_TABLE_LITERAL = "DSN_FUNCTION_TABLE";

	/**
	 * DB2 DSN_PREDICAT_TABLE Literal
	 */
	public final static String DSN_PREDICAT_TABLE_LITERAL = "DSN_PREDICAT_TABLE";

	/**
	 * DB2 DSN_STRUCT_TABLE Literal
	 */
	public final static String DSN_STRUCT_TABLE_LITERAL = "DSN_STRUCT_TABLE";

	/**
	 * DB2 DSN_PGROUP_TABLE Literal
	 */
	public final static String DSN_PGROUP_TABLE_LITERAL = "DSN_PGROUP_TABLE";

	/**
	 * DB2 DSN_PTASK_TABLE Literal
	 */
	public final static String DSN_PTASK_TABLE_LITERAL = "DSN_PTASK_TABLE";

	/**
	 * DB2 DSN_FILTER_TABLE Literal
	 */
	public final static String DSN_FILTER_TABLE_LITERAL = "DSN_FILTER_TABLE";

	/**
	 * DB2 DSN_DETCOST_TABLE Literal
	 */
	public final static String DSN_DETCOST_TABLE_LITERAL = "DSN_DETCOST_TABLE";

	/**
	 * DB2 DSN_SORT_TABLE Literal
	 */
	public final static String DSN_SORT_TABLE_LITERAL = "DSN_SORT_TABLE";

	/**
	 * DB2 DSN_SORTKEY_TABLE Literal
	 */
	public final static String DSN_SORTKEY_TABLE_LITERAL = "DSN_SORTKEY_TABLE";

	/**
	 * DB2 DSN_PGRANGE_TABLE Literal
	 */
	public final static String DSN_PGRANGE_TABLE_LITERAL = "DSN_PGRANGE_TABLE";

	/**
	 * DB2 DSN_VIEWREF_TABLE Literal
	 */
	public final static String DSN_VIEWREF_TABLE_LITERAL = "DSN_VIEWREF_TABLE";

	/**
	 * DB2 DSN_QUERY_TABLE Literal
	 */
	public final static String DSN_QUERY_TABLE_LITERAL = "DSN_QUERY_TABLE";


	/////////////////////////////////////////////////////////////////
	// IDS table definitions

	/**
	 * DSNFXNTS_LITERAL
	 */
	public final static String DSNFXNTS_LITERAL = "DSNFXNTS";

	/**
	 * DSNPGRTS_LITERAL
	 */
	public final static String DSNPGRTS_LITERAL = "DSNPGRTS";

	/**
	 * DSNPTKTS_LITERAL
	 */
	public final static String DSNPTKTS_LITERAL = "DSNPTKTS";

	/**
	 * DSNEXPTS_LITERAL
	 */
	public final static String DSNEXPTS_LITERAL = "DSNEXPTS";

	/**
	 * DSNQRYTS_LITERAL
	 */
	public final static String DSNQRYTS_LITERAL = "DSNQRYTS";

	/**
	 * DSNLOBT2_LITERAL
	 */
	public final static String DSNLOBT2_LITERAL = "DSNLOBT2";

	/**
	 * DSNDWBDB_LITERAL
	 */
	public final static String DSNDWBDB_LITERAL = "DSNDWBDB";

}
