/*
 * Holds the shared constant values for the explain stored-procedure code. These include database
 * type codes, register and option names per database family, preference-store keys, and
 * stored-procedure result codes. It also holds product and version strings, the version and locale
 * sent with stored-procedure input, and index and name pairs for explain tables, table spaces and
 * one database. Every field is a public static final. All of them are compile-time constants
 * except VE_SP_REQUESTED_LOCALE, which is computed once when the class is initialized. There is no
 * mutable state and no call order to respect.
 */
package com.ibm.datatools.visualexplain.data.util;

import java.util.Locale;

/**
 * Constants that are used universally over all VE stored procedure related classes 
 */
public class SPConstants
{
	// This is the MENU Label that needs to show up in the datatools explain UI
	public static final String  MENU_ITEM = "Explain SQL/XQuery"; //$NON-NLS-1$
	
	// Database type constants
	public static final int 	DBTYPE_NONE = 0;
	/**
	 * The type codes are distinct ints starting at DBTYPE_NONE = 0, so callers can test them with
	 * == or a switch; a new family needs a value not already used here, for example 4.
	 */
	public static final int 	DBTYPE_DB2ZOS = 1;
	public static final int 	DBTYPE_DB2LUW = 2;
	public static final int 	DBTYPE_IDS = 3;
	
	// Other connectivity constants 
	public static final String  P_DB_DFT = "<database default>"; //$NON-NLS-1$
	
	// XML input name for the separator between SQL statements
	public static final String  XMLIN_STMT_DELIM  = "STMT_DELIM"; //$NON-NLS-1$
	//----------------------------------------------------------------------------------------------------------
	// DB2ZOS Register names known by the plugin - so to translate back and forth into XML/registerpreference names
	//----------------------------------------------------------------------------------------------------------
	public static final String  REG_DEGREE_ZOS  = "DEGREE"; //$NON-NLS-1$
	/**
	 * The z/OS names are bare words such as DEGREE, while the LUW names below carry the full
	 * CURRENT register text. The same setting therefore has a different string per family, and the
	 * caller must choose the set that matches the database type.
	 */
	public static final String  REG_MQT_ZOS = "MQT"; //$NON-NLS-1$
	public static final String  REG_MQT_AGE_ZOS = "MQT_AGE"; //$NON-NLS-1$
	public static final String  REG_SCHEMA_ZOS = "SCHEMA"; //$NON-NLS-1$
	public static final String  REG_SQLID_ZOS = "SQLID"; //$NON-NLS-1$
	public static final String  REG_QUERY_ACCELERATION_ZOS = "QUERY_ACCELERATION"; //$NON-NLS-1$
	
	//------------------------------------------------------------------------------------------------------------
	// DB2LUW Register names known by the plugin - so to translate back and forth into XML/registerpreference names
	//------------------------------------------------------------------------------------------------------------
	public static final String  REG_DEGREE_LUW  = "CURRENT DEGREE"; //$NON-NLS-1$
	/**
	 * These values are the full special-register names, with embedded spaces, for example CURRENT
	 * DEGREE for the degree setting rather than the z/OS form DEGREE.
	 */
	public static final String  REG_MQT_LUW = "CURRENT MAINTAINED TABLE TYPES FOR OPTIMIZATION"; //$NON-NLS-1$
	public static final String  REG_MQT_AGE_LUW = "CURRENT REFRESH AGE"; //$NON-NLS-1$
	public static final String  REG_SCHEMA_LUW = "CURRENT SCHEMA"; //$NON-NLS-1$
	public static final String  REG_PATH_LUW = "CURRENT PATH"; //$NON-NLS-1$
	public static final String  REG_QUERY_OPT_LUW = "CURRENT QUERY OPTIMIZATION"; //$NON-NLS-1$
	public static final String  REG_OPT_PROF_LUW = "CURRENT OPTIMIZATION PROFILE"; //$NON-NLS-1$
	public static final String  REG_ISOLATION_LUW = "CURRENT ISOLATION"; //$NON-NLS-1$
	public static final String	REG_FED_ASYNC_LUW = "CURRENT FEDERATED ASYNCHRONY"; //$NON-NLS-1$
	/**
	 * Despite sitting in the register group, this value is an XML input name like
	 * XMLIN_STMT_DELIM, not a CURRENT register, and it has no CURRENT prefix.
	 */
	public static final String  XMLIN_RETURN_COLUMN_STATS_LUW  = "RETURN_COLUMN_STATS"; //$NON-NLS-1$
	
	//-------------------------------------------------------------------------------------------------------------------------------
	// IDS Register/OptionSetting names known by the plugin - so to translate back and forth into XML/registerpreference names
	//-------------------------------------------------------------------------------------------------------------------------------
	public static final String REG_COLLATION_IDS = "COLLATION"; //$NON-NLS-1$
	/**
	 * The IDS names are plain option words with no CURRENT prefix, the same bare style as the z/OS
	 * set.
	 */
	public static final String REG_EXTDIRECTIVES_IDS = "EXTDIRECTIVES"; //$NON-NLS-1$
	public static final String REG_OPTCOMPIND_IDS = "OPTCOMPIND"; //$NON-NLS-1$
	public static final String REG_OPTIMLEVEL_IDS = "OPTIMLEVEL"; //$NON-NLS-1$
	public static final String REG_OPT_GOAL_IDS = "OPT_GOAL"; //$NON-NLS-1$
	public static final String REG_PDQPRIORITY_IDS = "PDQPRIORITY"; //$NON-NLS-1$
	
	//-------------------------------------------------------------------------------------------------------------------------------
	// Oracle Register names known by the plugin - so to translate back and forth into XML/registerpreference names
	//-------------------------------------------------------------------------------------------------------------------------------
	public static final String REG_OPTMODE_ORACLE = "OPTIMIZER_MODE"; //$NON-NLS-1$
	/**
	 * The text PLAN_TABLE is the same as PLAN_TABLE_LITERAL further down, so a plain string
	 * comparison cannot tell the Oracle register name from the explain table name.
	 */
	public static final String REG_PLANTABLE_ORACLE = "PLAN_TABLE"; //$NON-NLS-1$
	

	//-------------------------------------------------------------------------------------------------------------------------------
	// API names known by the plugin for DB2ZOS API calls
	//-------------------------------------------------------------------------------------------------------------------------------
	public static final String API_CREATE_EXPLAIN_TABLES = "API_CREATE_EXPLAIN_TABLES"; //$NON-NLS-1$
	/**
	 * The field name says ZOS but the value of API_ZOS_STOGROUP is API_STOGROUP, so any lookup
	 * must use the constant itself and not a string rebuilt from the field name.
	 */
	public static final String API_ZOS_DBNAME = "API_ZOS_DBNAME"; //$NON-NLS-1$
	public static final String API_ZOS_STOGROUP = "API_STOGROUP"; //$NON-NLS-1$
	
	//------------------------------------------------------------------------------------------------------------------------
	// Preferences that need to be set
	//------------------------------------------------------------------------------------
	public static final String P_QUERY_DELIMITER = "sqlStmtDelimiterPreference"; //$NON-NLS-1$
	
	//-------------------------------------------------------------------------------------------------------------------------------
	// Preferences that need to be set - db2 zos
	//-------------------------------------------------------------------------------------------------------------------------------
	public static final String P_ZOS_CURRENT_DEGREE = "zosCurrentDegreePreference"; //$NON-NLS-1$
	/**
	 * Each key is a camel-case string starting with the family prefix zos. A stored value is found
	 * only under this exact text, so editing a value loses access to anything saved under the old
	 * text.
	 */
	public static final String P_ZOS_CURRENT_MTTFO = "zosCurrentMTTFOPreference"; //$NON-NLS-1$
	public static final String P_ZOS_CURRENT_REFRESH_AGE = "zosCurrentRefreshAgePreference"; //$NON-NLS-1$
	public static final String P_ZOS_CURRENT_SCHEMA = "zosCurrentSchemaPreference"; //$NON-NLS-1$
	public static final String P_ZOS_CURRENT_SQLID = "zosCurrentSQLIDPreference"; //$NON-NLS-1$
	public static final String P_ZOS_QUERY_ACCELERATION = "zosQueryAccelerationPreference"; //$NON-NLS-1$

	//-------------------------------------------------------------------------------------------------------------------------------
	// Preferences that need to be set - db2 luw   
	//-------------------------------------------------------------------------------------------------------------------------------
	public static final String P_LUW_CURRENT_DEGREE = "luwCurrentDegreePreference"; //$NON-NLS-1$
	/**
	 * The LUW keys follow the same pattern with the prefix luw; the group has eleven keys, from
	 * CURRENT DEGREE through the column-group statistics setting.
	 */
	public static final String P_LUW_CURRENT_MTTFO = "luwCurrentMTTFOPreference"; //$NON-NLS-1$
	public static final String P_LUW_CURRENT_REFRESH_AGE = "luwCurrentRefreshAgePreference"; //$NON-NLS-1$
	public static final String P_LUW_CURRENT_SCHEMA = "luwCurrentSchemaPreference"; //$NON-NLS-1$
	public static final String P_LUW_CURRENT_USER = "luwCurrentUserPreference"; //$NON-NLS-1$
	public static final String P_LUW_CURRENT_FED_ASYNC = "luwCurrentFedAsyncPreference"; //$NON-NLS-1$
	public static final String P_LUW_CURRENT_OPT_PROF = "luwCurrentOptProfPreference"; //$NON-NLS-1$
	public static final String P_LUW_CURRENT_ISOLATION = "luwCurrentIsolationPreference"; //$NON-NLS-1$
	public static final String P_LUW_CURRENT_PATH = "luwCurrentPathPreference"; //$NON-NLS-1$
	public static final String P_LUW_CURRENT_QUERY_OPT = "luwCurrentQueryOptPreference"; //$NON-NLS-1$
	/**
	 * As with every preference key, the string is matched character for character, so the value is
	 * kept exactly as written here.
	 */
	public static final String P_LUW_COLUMN_GROUP_STAT = "luwColumnGroupStatPerference"; //$NON-NLS-1$
	
	//-------------------------------------------------------------------------------------------------------------------------------
	// Preferences that need to be set - IDS
	//-------------------------------------------------------------------------------------------------------------------------------
	public static final String p_IDS_COLLATION = "idsCollationPreference"; //$NON-NLS-1$
	/**
	 * The IDS and Oracle key fields start with a lowercase p_, so references must use that exact
	 * field spelling, for example SPConstants.p_IDS_OPT_GOAL.
	 */
	public static final String p_IDS_OPT_GOAL = "idsOptgoalPreference"; //$NON-NLS-1$
	public static final String p_IDS_OPTIMLEVEL = "idsOptimLevelPreference"; //$NON-NLS-1$
	public static final String p_IDS_OPTCOMPIND = "idsOptCompIndPreference"; //$NON-NLS-1$
	public static final String p_IDS_EXTDIRECTIVES = "idsExtDirectivesPreference"; //$NON-NLS-1$
	public static final String p_IDS_PDQPRIORITY = "idsPdqPriorityPreference"; //$NON-NLS-1$
	
	//-------------------------------------------------------------------------------------------------------------------------------
	// Preferences that need to be set - Oracle
	//-------------------------------------------------------------------------------------------------------------------------------
	public static final String p_ORACLE_OPTIMIZER_MODE = "oracleOptimizerModePreference"; //$NON-NLS-1$
	/**
	 * The Oracle group has only two keys, matching the two Oracle register names above.
	 */
	public static final String p_ORACLE_PLAN_TABLE = "oraclePlanTablePreference"; //$NON-NLS-1$
	
  //----------------------------------------------------------------------------------------------------------
  // SP related constants - trace file name and error return codes
  //----------------------------------------------------------------------------------------------------------
	public final static String   SP_TRACE_FILE = "sp.trc"; //$NON-NLS-1$
	/**
	 * The stored-procedure codes are nineteen distinct negative ints counting up by one from
	 * -99999 to -99981. Each code therefore identifies exactly one outcome, and a new code would
	 * take -99980 to stay distinct.
	 */
	public final static int    SP_NO_DATA = -99999;
	public final static int    SP_NO_PLANTABLE = -99998;
	public final static int    SP_PKG_NOT_BOUND = -99997;
	public final static int    SP_EXECUTE_ERROR = -99996;
	public final static int    SP_EXECUTE_WARNING = -99995;
	public final static int    SP_CLIENT_API_NOT_SUPPORTED = -99994;
	public final static int    SP_CLIENT_API_FAILED = -99993;
	public final static int    SP_BUILD_XML_INPUT_ERROR = -99992;
	public final static int    SP_INVALID_PARMS = -99991;
	public final static int    SP_RECOVER_FAILED = -99990;
	public final static int    SP_PARSE_OUTPUT_ERROR = -99989;
	public final static int    SP_FETCH_RESULTSET_ERROR = -99988;
	public final static int    SP_SET_REGISTER_FAILED = -99987;
	public final static int    SP_SET_CURRENT_SCHEMA_FAILED = -99986;
	public final static int    SP_CREATE_EXPLAIN_TABLE_FAILED = -99985;
	public final static int    SP_BIND_PACKAGE_ERROR = -99984;
	public final static int    SP_NOT_FOUND = -99983;
	public final static int    SP_DB_NOT_CONNECTED = -99982;
	/**
	 * This is the highest, that is least negative, value in the range that starts at -99999.
	 */
	public final static int    SP_MISSING_TABLES_NO_IMPLICIT_CREATE = -99981;
	

	// Database names
	public static final String  DB2_ZSERIES = "DB2 UDB zSeries"; //$NON-NLS-1$
	/**
	 * These are the product-name strings for each database family, separate from the DBTYPE int
	 * codes above.
	 */
	public static final String DB2_LUW = "DB2 UDB"; //$NON-NLS-1$
	public static final String IDS = "Informix"; //$NON-NLS-1$
	public static final String ORACLE = "Oracle"; //$NON-NLS-1$
	public static final String DB_V8 = "V8"; //$NON-NLS-1$
	public static final String DB_V9 = "V9"; //$NON-NLS-1$
	/**
	 * The value V9 is the same as DB_V9, so a string equality test returns true for both and
	 * cannot tell the two constants apart.
	 */
	public static final String DB2_ZOS_V91 = "V9"; //$NON-NLS-1$
	

	// Version and locale constants for the stored procedure input
	public static final String VE_SP_MAJOR_VERSION = "1"; //$NON-NLS-1$
	public static final String VE_SP_MINOR_VERSION = "0"; //$NON-NLS-1$
	/**
	 * The value is read once at class initialization from the JVM default locale, giving for
	 * example en_US. A later Locale.setDefault does not change it. Because the initializer is not
	 * a constant expression, other classes read this field at run time instead of copying its
	 * value into their own code.
	 */
	public static final String VE_SP_REQUESTED_LOCALE = Locale.getDefault().toString();
	// SP Related SQLSTATE return codes 
	public static final String SQLSTATE_UNKNOWN = "UNKNOWN"; //$NON-NLS-1$
	/**
	 * Five zeros is the SQL-standard state for successful completion, so the stored procedure's
	 * SQLSTATE is compared against this text.
	 */
	public static final String SQLSTATE_OK = "00000"; //$NON-NLS-1$
	/**
	 * The flags are carried as the strings YES and NO, not as booleans.
	 */
	public static final String YES = "YES"; //$NON-NLS-1$
	public static final String NO = "NO"; //$NON-NLS-1$
	
  /**
   * The explain-table indices run from 0 to 13 with no gaps, fourteen tables in all, and each has
   * a same-named _LITERAL string below. The int 0 also means DSNFXNTS and DSNDWBDB in the next
   * groups, so an index alone does not show which group it belongs to.
   */
  public static final int    PLAN_TABLE                      = 0;  
  /**
   * The field and its literal are both spelled STATEMNT, and the two must stay the same text for
   * the pairing to hold.
   */
  public static final int    DSN_STATEMNT_TABLE              = 1;
  public static final int    DSN_FUNCTION_TABLE              = 2;
  public static final int    DSN_PREDICAT_TABLE              = 3;
  public static final int    DSN_STRUCT_TABLE                = 4;
  public static final int    DSN_PGROUP_TABLE                = 5;
  public static final int    DSN_PTASK_TABLE                 = 6;
  public static final int    DSN_FILTER_TABLE                = 7;
  public static final int    DSN_DETCOST_TABLE               = 8;
  public static final int    DSN_SORT_TABLE                  = 9;
  public static final int    DSN_SORTKEY_TABLE               = 10;
  public static final int    DSN_PGRANGE_TABLE               = 11;
  public static final int    DSN_VIEWREF_TABLE               = 12;
  /**
   * DSN_QUERY_TABLE is the last index, so a list sized from these indices holds 13 + 1 = 14
   * entries.
   */
  public static final int    DSN_QUERY_TABLE                 = 13;  
  
  /**
   * The six table-space indices run from 0 to 5 and start again at zero, independent of the table
   * indices.
   */
  public static final int    DSNFXNTS                        = 0;  
  public static final int    DSNPGRTS                        = 1;
  public static final int    DSNPTKTS                        = 2;
  public static final int    DSNEXPTS                        = 3;
  public static final int    DSNQRYTS                        = 4;
  public static final int    DSNLOBT2                        = 5;
  
  /**
   * Only one database index exists, and DSNDWBDB_LITERAL gives its name.
   */
  public static final int    DSNDWBDB                        = 0;
  
  /**
   * Each literal's text is its field name without the _LITERAL suffix, for example
   * DSN_SORT_TABLE_LITERAL holds DSN_SORT_TABLE, which pairs it with the int index of the same
   * base name.
   */
  public static final String PLAN_TABLE_LITERAL              = "PLAN_TABLE";               //$NON-NLS-1$
  public static final String DSN_STATEMNT_TABLE_LITERAL      = "DSN_STATEMNT_TABLE";       //$NON-NLS-1$         
  public static final String DSN_FUNCTION_TABLE_LITERAL      = "DSN_FUNCTION_TABLE";       //$NON-NLS-1$         
  public static final String DSN_PREDICAT_TABLE_LITERAL      = "DSN_PREDICAT_TABLE";       //$NON-NLS-1$         
  public static final String DSN_STRUCT_TABLE_LITERAL        = "DSN_STRUCT_TABLE";         //$NON-NLS-1$           
  public static final String DSN_PGROUP_TABLE_LITERAL        = "DSN_PGROUP_TABLE";         //$NON-NLS-1$           
  public static final String DSN_PTASK_TABLE_LITERAL         = "DSN_PTASK_TABLE";          //$NON-NLS-1$          
  public static final String DSN_FILTER_TABLE_LITERAL        = "DSN_FILTER_TABLE";         //$NON-NLS-1$          
  public static final String DSN_DETCOST_TABLE_LITERAL       = "DSN_DETCOST_TABLE";        //$NON-NLS-1$         
  public static final String DSN_SORT_TABLE_LITERAL          = "DSN_SORT_TABLE";           //$NON-NLS-1$
  public static final String DSN_SORTKEY_TABLE_LITERAL       = "DSN_SORTKEY_TABLE";        //$NON-NLS-1$        
  public static final String DSN_PGRANGE_TABLE_LITERAL       = "DSN_PGRANGE_TABLE";        //$NON-NLS-1$         
  public static final String DSN_VIEWREF_TABLE_LITERAL       = "DSN_VIEWREF_TABLE";        //$NON-NLS-1$         
  public static final String DSN_QUERY_TABLE_LITERAL         = "DSN_QUERY_TABLE";          //$NON-NLS-1$           
    
  /**
   * The table-space name literals follow the same rule and line up one to one with the six indices
   * from DSNFXNTS = 0 to DSNLOBT2 = 5.
   */
  public static final String DSNFXNTS_LITERAL                = "DSNFXNTS";                 //$NON-NLS-1$               
  public static final String DSNPGRTS_LITERAL                = "DSNPGRTS";                 //$NON-NLS-1$          
  public static final String DSNPTKTS_LITERAL                = "DSNPTKTS";                 //$NON-NLS-1$          
  public static final String DSNEXPTS_LITERAL                = "DSNEXPTS";                 //$NON-NLS-1$          
  public static final String DSNQRYTS_LITERAL                = "DSNQRYTS";                 //$NON-NLS-1$          
  public static final String DSNLOBT2_LITERAL                = "DSNLOBT2";                 //$NON-NLS-1$

  /**
   * The single database name literal pairs with DSNDWBDB = 0.
   */
  public static final String DSNDWBDB_LITERAL                = "DSNDWBDB";                 //$NON-NLS-1$  
 
}
