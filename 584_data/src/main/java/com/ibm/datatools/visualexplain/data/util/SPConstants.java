/*
 * Holds shared constants for the explain feature: database type codes, register names and
 * preference keys per database, request parameter names, negative return codes, strings placed in
 * XML input, and index and name pairs for explain tables. The class has only static final fields
 * and no methods, so callers read the values directly. The int and String literals are
 * compile-time constants that Java inlines into the classes using them, so changing one means
 * recompiling those classes; VE_SP_REQUESTED_LOCALE is the exception, computed when this class
 * loads.
 */
package com.ibm.datatools.visualexplain.data.util;

import java.util.Locale;

/*
 * This class defines the constants used in Explain SQL/XQuery feature.
 */
public class SPConstants {

	public static final String MENU_ITEM = "Explain SQL/XQuery";

	// Database types
	public static final int DBTYPE_NONE = 0;
	/**
	 * Type codes run from DBTYPE_NONE at 0 to DBTYPE_IDS at 3 with no gaps, so a switch or range
	 * check over them has four cases.
	 */
	public static final int DBTYPE_DB2ZOS = 1;
	public static final int DBTYPE_DB2LUW = 2;
	public static final int DBTYPE_IDS = 3;
	
	// Comand constructor
	public static final String P_DB_DFT = "<database default>";
	public static final String XMLIN_STMT_DELIM = "STMT_DELIM";

	// DB2 zSeries strings and registered DSNAAPI vars for DB2 zSeries
	public static final String REG_DEGREE_ZOS = "DEGREE";
	/**
	 * The z/OS register values are bare keywords such as "MQT", while the LUW values below spell
	 * the full "CURRENT ..." register, so the two sets are not interchangeable strings.
	 */
	public static final String REG_MQT_ZOS = "MQT";
	public static final String REG_MQT_AGE_ZOS = "MQT_AGE";
	public static final String REG_SCHEMA_ZOS = "SCHEMA";
	public static final String REG_SQLID_ZOS = "SQLID";
	public static final String REG_QUERY_ACCELERATION_ZOS = "QUERY_ACCELERATION";

	// DB2 LUW strings and registered DSNAAPI vars for LUW
	public static final String REG_DEGREE_LUW = "CURRENT DEGREE";
	/**
	 * Each LUW value is the complete special register name, spaces included, e.g. "CURRENT REFRESH
	 * AGE" rather than "MQT_AGE".
	 */
	public static final String REG_MQT_LUW = "CURRENT MAINTAINED TABLE TYPES FOR OPTIMIZATION";
	public static final String REG_MQT_AGE_LUW = "CURRENT REFRESH AGE";
	public static final String REG_SCHEMA_LUW = "CURRENT SCHEMA";
	public static final String REG_PATH_LUW = "CURRENT PATH";
	public static final String REG_QUERY_OPT_LUW = "CURRENT QUERY OPTIMIZATION";
	public static final String REG_OPT_PROF_LUW = "CURRENT OPTIMIZATION PROFILE";
	public static final String REG_ISOLATION_LUW = "CURRENT ISOLATION";
	public static final String REG_FED_ASYNC_LUW = "CURRENT FEDERATED ASYNCHRONY";
	public static final String XMLIN_RETURN_COLUMN_STATS_LUW = "RETURN_COLUMN_STATS";

	// IDS strings
	public static final String REG_COLLATION_IDS = "COLLATION";
	public static final String REG_EXTDIRECTIVES_IDS = "EXTDIRECTIVES";
	public static final String REG_OPTCOMPIND_IDS = "OPTCOMPIND";
	public static final String REG_OPTIMLEVEL_IDS = "OPTIMLEVEL";
	public static final String REG_OPT_GOAL_IDS = "OPT_GOAL";
	public static final String REG_PDQPRIORITY_IDS = "PDQPRIORITY";
	
	// Oracle strings
	public static final String REG_OPTMODE_ORACLE = "OPTIMIZER_MODE";
	/**
	 * REG_PLANTABLE_ORACLE has the same text as PLAN_TABLE_LITERAL further down, so an equals
	 * comparison can't tell the two apart.
	 */
	public static final String REG_PLANTABLE_ORACLE = "PLAN_TABLE";

	/**
	 * DSNAAPI input parms
	 */
	public static final String API_CREATE_EXPLAIN_TABLES = "API_CREATE_EXPLAIN_TABLES";
	public static final String API_ZOS_DBNAME = "API_ZOS_DBNAME";
	/**
	 * The value here is "API_STOGROUP", without the ZOS part of the constant's name, so any lookup
	 * has to use this exact string.
	 */
	public static final String API_ZOS_STOGROUP = "API_STOGROUP";
	
	/*
	 * DB2 zSeries Preference page values.
	 */
	public static final String P_QUERY_DELIMITER = "sqlStmtDelimiterPreference";
	/**
	 * The preference keys in the z/OS, LUW, IDS and Oracle groups all carry their own prefix and
	 * are distinct strings, so a single preference store can hold every group without collisions.
	 */
	public static final String P_ZOS_CURRENT_DEGREE = "zosCurrentDegreePreference";
	public static final String P_ZOS_CURRENT_MTTFO = "zosCurrentMTTFOPreference";
	public static final String P_ZOS_CURRENT_REFRESH_AGE = "zosCurrentRefreshAgePreference";
	public static final String P_ZOS_CURRENT_SCHEMA = "zosCurrentSchemaPreference";
	public static final String P_ZOS_CURRENT_SQLID = "zosCurrentSQLIDPreference";
	public static final String P_ZOS_CURRENT_QUERY_ACCELERATION = "zosCurrentQueryAccelerationPreference";
	public static final String P_ZOS_CURRENT_GET_ACCEL_ARCHIVE = "zosCurrentGetAccelArchivePreference";
	public static final String P_ZOS_CURRENT_CURRENT_SYSTEM_TIME = "zosCurrentSystemTimePreference";
	public static final String P_ZOS_CURRENT_CURRENT_BUSINESS_TIME = "zosCurrentBusinessTimePreference";
	public static final String P_ZOS_CURRENT_GET_ARCHIVE = "zosCurrentGetArchivePreference";

	/*
	 * LUW Preference page values.
	 */
	public static final String P_LUW_CURRENT_DEGREE = "luwCurrentDegreePreference";
	/**
	 * The LUW keys mirror the z/OS group (degree, MTTFO, refresh age, schema) and add keys for
	 * user, federated asynchrony, profile, isolation, path and query optimization.
	 */
	public static final String P_LUW_CURRENT_MTTFO = "luwCurrentMTTFOPreference";
	public static final String P_LUW_CURRENT_REFRESH_AGE = "luwCurrentRefreshAgePreference";
	public static final String P_LUW_CURRENT_SCHEMA = "luwCurrentSchemaPreference";
	public static final String P_LUW_CURRENT_USER = "luwCurrentUserPreference";
	public static final String P_LUW_CURRENT_FED_ASYNC = "luwCurrentFedAsyncPreference";
	public static final String P_LUW_CURRENT_OPT_PROF = "luwCurrentOptProfPreference";
	public static final String P_LUW_CURRENT_ISOLATION = "luwCurrentIsolationPreference";
	public static final String P_LUW_CURRENT_PATH = "luwCurrentPathPreference";
	public static final String P_LUW_CURRENT_QUERY_OPT = "luwCurrentQueryOptPreference";
	public static final String P_LUW_COLUMN_GROUP_STAT = "luwColumnGroupStatPerference";

	/*
	 * IDS Preference page values.
	 */
	public static final String p_IDS_COLLATION = "idsCollationPreference";
	/**
	 * The IDS keys match the IDS register strings above one for one: collation, opt goal, optim
	 * level, optcompind, extdirectives and pdqpriority.
	 */
	public static final String p_IDS_OPT_GOAL = "idsOptgoalPreference";
	public static final String p_IDS_OPTIMLEVEL = "idsOptimLevelPreference";
	public static final String p_IDS_OPTCOMPIND = "idsOptCompIndPreference";
	public static final String p_IDS_EXTDIRECTIVES = "idsExtDirectivesPreference";
	public static final String p_IDS_PDQPRIORITY = "idsPdqPriorityPreference";
	
	/*
	 * Oracle Preference page values.
	 */
	public static final String p_ORACLE_OPTIMIZER_MODE = "oracleOptimizerModePreference";
	public static final String p_ORACLE_PLAN_TABLE = "oraclePlanTablePreference";

	// trace file name
	public static final String SP_TRACE_FILE = "sp.trc"; //$NON-NLS-1$
	
	/**
	 * Return codes
	 */
	public static final int SP_NO_DATA = -99999;
	/**
	 * The return codes form one contiguous block from -99999 down to -99981, 19 values that drop
	 * by one each step. None of them equals 0 or any positive value, so they can't be mistaken for
	 * a row count or a success code.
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
	public static final int SP_NOT_FOUND = -99983;
	public static final int SP_DB_NOT_CONNECTED = -99982;
	public static final int SP_MISSING_TABLES_NO_IMPLICIT_CREATE = -99981;

	/**
	 * Used in XML input
	 */
	public static final String DB2_ZSERIES = "DB2 UDB zSeries";
	/**
	 * These database product strings and version tags are the text values written into XML input,
	 * separate from the int DBTYPE codes above.
	 */
	public static final String DB2_LUW = "DB2 UDB";
	public static final String IDS = "Informix";
	public static final String ORACLE = "Oracle";
	public static final String DB_V8 = "V8";
	public static final String DB_V9 = "V9";
	/**
	 * DB2_ZOS_V91 is the same "V9" string as DB_V9, so a version check can't tell the two
	 * constants apart.
	 */
	public static final String DB2_ZOS_V91 = DB_V9;

	public static final String VE_SP_MAJOR_VERSION = "1";
	/**
	 * Major and minor versions are kept as separate strings, "1" and "0", not as one number.
	 */
	public static final String VE_SP_MINOR_VERSION = "0";

	/**
	 * Locale.getDefault() is read only once, at class initialization, so a later change to the JVM
	 * default locale is not reflected here. The value has the form produced by Locale.toString(),
	 * e.g. "en_US".
	 */
	public static final String VE_SP_REQUESTED_LOCALE = Locale.getDefault()
			.toString();

	/**
	 * SQLSTATE
	 */
	public static final String SQLSTATE_UNKNOWN = "UNKNOWN";
	/**
	 * "00000" is the standard SQLSTATE for successful completion. SQLSTATE_UNKNOWN is a plain text
	 * marker that no real five-character SQLSTATE can match.
	 */
	public static final String SQLSTATE_OK = "00000";

	/**
	 * Misc start
	 */
	public static final String YES = "YES";
	/**
	 * These flag strings are uppercase, and String.equals is case-sensitive, so "yes" would not
	 * match YES.
	 */
	public static final String NO = "NO";

	// Indices used to save the explain tables in an array.
	public static final int PLAN_TABLE = 0;
	/**
	 * The explain-table indices run from 0 to 13 with no gaps, so an array indexed by them needs
	 * 14 slots. Each index has a matching *_LITERAL name string below.
	 */
	public static final int DSN_STATEMNT_TABLE = 1;
	public static final int DSN_FUNCTION_TABLE = 2;
	public static final int DSN_PREDICAT_TABLE = 3;
	public static final int DSN_STRUCT_TABLE = 4;
	public static final int DSN_PGROUP_TABLE = 5;
	public static final int DSN_PTASK_TABLE = 6;
	public static final int DSN_FILTER_TABLE = 7;
	public static final int DSN_DETCOST_TABLE = 8;
	public static final int DSN_SORT_TABLE = 9;
	public static final int DSN_SORTKEY_TABLE = 10;
	public static final int DSN_PGRANGE_TABLE = 11;
	public static final int DSN_VIEWREF_TABLE = 12;
	public static final int DSN_QUERY_TABLE = 13;

	/**
	 * This second index set starts again at 0 and overlaps the table indices above, so the two
	 * sets can't share one array; an array indexed by this set needs 6 slots.
	 */
	public static final int DSNFXNTS = 0;
	public static final int DSNPGRTS = 1;
	public static final int DSNPTKTS = 2;
	public static final int DSNEXPTS = 3;
	public static final int DSNQRYTS = 4;
	public static final int DSNLOBT2 = 5;

	/**
	 * DSNDWBDB is the only index in its own group, with value 0.
	 */
	public static final int DSNDWBDB = 0;
	
	/**
	 * Each literal matches its index constant's name with "_LITERAL" removed, e.g. PLAN_TABLE at
	 * index 0 pairs with "PLAN_TABLE", which keeps the name and index tables aligned.
	 */
	public static final String PLAN_TABLE_LITERAL = "PLAN_TABLE";
	public static final String DSN_STATEMNT_TABLE_LITERAL = "DSN_STATEMNT_TABLE";
	public static final String DSN_FUNCTION_TABLE_LITERAL = "DSN_FUNCTION_TABLE";
	public static final String DSN_PREDICAT_TABLE_LITERAL = "DSN_PREDICAT_TABLE";
	public static final String DSN_STRUCT_TABLE_LITERAL = "DSN_STRUCT_TABLE";
	public static final String DSN_PGROUP_TABLE_LITERAL = "DSN_PGROUP_TABLE";
	public static final String DSN_PTASK_TABLE_LITERAL = "DSN_PTASK_TABLE";
	public static final String DSN_FILTER_TABLE_LITERAL = "DSN_FILTER_TABLE";
	public static final String DSN_DETCOST_TABLE_LITERAL = "DSN_DETCOST_TABLE";
	public static final String DSN_SORT_TABLE_LITERAL = "DSN_SORT_TABLE";
	public static final String DSN_SORTKEY_TABLE_LITERAL = "DSN_SORTKEY_TABLE";
	public static final String DSN_PGRANGE_TABLE_LITERAL = "DSN_PGRANGE_TABLE";
	public static final String DSN_VIEWREF_TABLE_LITERAL = "DSN_VIEWREF_TABLE";
	public static final String DSN_QUERY_TABLE_LITERAL = "DSN_QUERY_TABLE";
	/**
	 * These literals pair with the DSNFXNTS to DSNLOBT2 indices 0 to 5, and the last one pairs
	 * with DSNDWBDB.
	 */
	public static final String DSNFXNTS_LITERAL = "DSNFXNTS";
	public static final String DSNPGRTS_LITERAL = "DSNPGRTS";
	public static final String DSNPTKTS_LITERAL = "DSNPTKTS";
	public static final String DSNEXPTS_LITERAL = "DSNEXPTS";
	public static final String DSNQRYTS_LITERAL = "DSNQRYTS";
	public static final String DSNLOBT2_LITERAL = "DSNLOBT2";
	public static final String DSNDWBDB_LITERAL = "DSNDWBDB";
}
