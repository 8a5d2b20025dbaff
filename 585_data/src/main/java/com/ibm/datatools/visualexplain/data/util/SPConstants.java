/*
 * Holds only constants, with no methods or state: database type codes, names of registers and
 * settings for each database product, preference keys, stored procedure return codes, product and
 * version strings, and integer codes with matching name literals for explain tables, table spaces
 * and a database. Groups are told apart by name prefix or suffix such as ZOS, LUW, IDS and ORACLE.
 * Every member except the requested locale is a compile-time constant, so Java inlines its value
 * into the code that reads it, and a changed value reaches that code only once it is recompiled.
 */
package com.ibm.datatools.visualexplain.data.util;

import java.util.Locale;

/**
 * Every member is static, so values are read through the class name and an instance would carry
 * nothing.
 */
public class SPConstants
{
    /*Menu item*/
    public static final String MENU_ITEM                                        = "Explain SQL/XQuery";
    
    /*Data Base Type*/
    public static final int DBTYPE_NONE                                         = 0;
    /**
     * The type codes are distinct small integers from 0 to 3, with 0 meaning no database type, so
     * one int field can hold the type and be checked with a switch.
     */
    public static final int DBTYPE_DB2ZOS                                       = 1;
    public static final int DBTYPE_DB2LUW                                       = 2;
    public static final int DBTYPE_IDS                                          = 3;
    
    /*For registers*/
    public static final String P_DB_DFT                                         = "<database default>";
    public static final String XMLIN_STMT_DELIM                                 = "STMT_DELIM"; 
    
    /**
     * The z/OS names are bare keys such as "DEGREE", while the LUW names below carry the full
     * "CURRENT ..." register text with spaces, so a name from one product never equals a name from
     * the other.
     */
    public static final String REG_DEGREE_ZOS                                   = "DEGREE"; 
    public static final String REG_MQT_ZOS                                      = "MQT";
    public static final String REG_MQT_AGE_ZOS                                  = "MQT_AGE";
    public static final String REG_SCHEMA_ZOS                                   = "SCHEMA";
    public static final String REG_SQLID_ZOS                                    = "SQLID";
    public static final String REG_DEGREE_LUW                                   = "CURRENT DEGREE"; 
    public static final String REG_MQT_LUW                                      = "CURRENT MAINTAINED TABLE TYPES FOR OPTIMIZATION";
    public static final String REG_MQT_AGE_LUW                                  = "CURRENT REFRESH AGE";
    public static final String REG_SCHEMA_LUW                                   = "CURRENT SCHEMA";
    public static final String REG_PATH_LUW                                     = "CURRENT PATH";
    public static final String REG_QUERY_OPT_LUW                                = "CURRENT QUERY OPTIMIZATION";
    public static final String REG_OPT_PROF_LUW                                 = "CURRENT OPTIMIZATION PROFILE";
    public static final String REG_ISOLATION_LUW                                = "CURRENT ISOLATION";
    public static final String REG_FED_ASYNC_LUW                                = "CURRENT FEDERATED ASYNCHRONY";
    public static final String XMLIN_RETURN_COLUMN_STATS_LUW                    = "RETURN_COLUMN_STATS";
    
   
    /**
     * Informix setting names are single upper-case words with no CURRENT prefix.
     */
    public static final String REG_COLLATION_IDS                                = "COLLATION";
    public static final String REG_EXTDIRECTIVES_IDS                            = "EXTDIRECTIVES";
    public static final String REG_OPTCOMPIND_IDS                               = "OPTCOMPIND";
    public static final String REG_OPTIMLEVEL_IDS                               = "OPTIMLEVEL";
    public static final String REG_OPT_GOAL_IDS                                 = "OPT_GOAL";
    public static final String REG_PDQPRIORITY_IDS                              = "PDQPRIORITY";

    /**
     * The two Oracle names are kept apart from the DB2 and Informix groups by their ORACLE suffix.
     */
    public static final String REG_OPTMODE_ORACLE                               = "OPTIMIZER_MODE";
    public static final String REG_PLANTABLE_ORACLE                             = "PLAN_TABLE";

    public static final String API_CREATE_EXPLAIN_TABLES                        = "API_CREATE_EXPLAIN_TABLES";
    public static final String API_ZOS_DBNAME                                   = "API_ZOS_DBNAME";
    /**
     * The value is "API_STOGROUP", which lacks the ZOS part of the constant's name, so code
     * comparing by string must use that exact value.
     */
    public static final String API_ZOS_STOGROUP                                   = "API_STOGROUP";
    
    /* plug-in preference - for "Remember me" support   */
    public static final String P_QUERY_DELIMITER                                = "sqlStmtDelimiterPreference";
    /**
     * Each preference key embeds its product, for example "zos" here and "luw" below, so the same
     * register saved for two products gets two separate keys.
     */
    public static final String P_ZOS_CURRENT_DEGREE                             = "zosCurrentDegreePreference";
    public static final String P_ZOS_CURRENT_MTTFO                              = "zosCurrentMTTFOPreference";
    public static final String P_ZOS_CURRENT_REFRESH_AGE                        = "zosCurrentRefreshAgePreference";
    public static final String P_ZOS_CURRENT_SCHEMA                             = "zosCurrentSchemaPreference";
    public static final String P_ZOS_CURRENT_SQLID                              = "zosCurrentSQLIDPreference";
    
    public static final String P_LUW_CURRENT_DEGREE                             = "luwCurrentDegreePreference";
    public static final String P_LUW_CURRENT_MTTFO                              = "luwCurrentMTTFOPreference";
    public static final String P_LUW_CURRENT_REFRESH_AGE                        = "luwCurrentRefreshAgePreference";
    public static final String P_LUW_CURRENT_SCHEMA                             = "luwCurrentSchemaPreference";
    public static final String P_LUW_CURRENT_USER                               = "luwCurrentUserPreference";
    
    /**
     * All LUW preference key strings differ from one another, so each setting keeps its own stored
     * value.
     */
    public static final String P_LUW_CURRENT_FED_ASYNC                          = "luwCurrentFedAsyncPreference";
    public static final String P_LUW_CURRENT_OPT_PROF                           = "luwCurrentOptProfPreference";
    public static final String P_LUW_CURRENT_ISOLATION                          = "luwCurrentIsolationPreference";
    public static final String P_LUW_CURRENT_PATH                               = "luwCurrentPathPreference";
    public static final String P_LUW_CURRENT_QUERY_OPT                          = "luwCurrentQueryOptPreference";
    public static final String P_LUW_COLUMN_GROUP_STAT                          = "luwColumnGroupStatPerference";
    
    /**
     * These constants start with lower-case p_, unlike the P_ groups above; Java names are case
     * sensitive, so references must use p_ exactly.
     */
    public static final String p_IDS_COLLATION                                  = "idsCollationPreference";
    public static final String p_IDS_OPT_GOAL                                   = "idsOptgoalPreference";
    public static final String p_IDS_OPTIMLEVEL                                 = "idsOptimLevelPreference";
    public static final String p_IDS_OPTCOMPIND                                 = "idsOptCompIndPreference";
    public static final String p_IDS_EXTDIRECTIVES                              = "idsExtDirectivesPreference";
    public static final String p_IDS_PDQPRIORITY                                = "idsPdqPriorityPreference";
    
    public static final String p_ORACLE_OPTIMIZER_MODE                          = "oracleOptimizerModePreference";
    public static final String p_ORACLE_PLAN_TABLE                              = "oraclePlanTablePreference";
    
    /**
     * The value is a bare file name with no directory part.
     */
    public static final String SP_TRACE_FILE                                    = "sp.trc";   //the file that will contain the SP return code each time is:call or bind 
    
    /**
     * Return codes descend by one from -99999 to -99981, nineteen codes in all, each distinct and
     * negative, so one int result can carry any of them.
     */
    public static final int SP_NO_DATA                                          = -99999;    // Warning: explain data is not available 
    public static final int SP_NO_PLANTABLE                                     = -99998;    // Error: plan table does not exist 
    public static final int SP_PKG_NOT_BOUND                                    = -99997;    // Error: Package is not bound 
    public static final int SP_EXECUTE_ERROR                                    = -99996;    // Error: Execute of SQLCA.execute() failed 
    public static final int SP_EXECUTE_WARNING                                  = -99995;    // Warning: execute failed (warning)
    public static final int SP_CLIENT_API_NOT_SUPPORTED                         = -99994;    // Error: SP API is not supported by the current db2 client
    public static final int SP_CLIENT_API_FAILED                                = -99993;    // Error: SP API failed invoking function
    public static final int SP_BUILD_XML_INPUT_ERROR                            = -99992;    // Error: Cannot build the input xml 
    public static final int SP_INVALID_PARMS                                    = -99991;    // Error: Invalid parameter passed to SP API 
    public static final int SP_RECOVER_FAILED                                   = -99990;    
    public static final int SP_PARSE_OUTPUT_ERROR                               = -99989;    // Error: Cannot extract the SP result from the output xml 
    public static final int SP_FETCH_RESULTSET_ERROR                            = -99988;    // Error: Cannot fetch SP result set
    public static final int SP_SET_REGISTER_FAILED                              = -99987;    // Error: Set register failed
    public static final int SP_SET_CURRENT_SCHEMA_FAILED                        = -99986;    // Error: Set schema failed
    public static final int SP_CREATE_EXPLAIN_TABLE_FAILED                      = -99985;    // Error: Create Explain Table Failed
    public static final int SP_BIND_PACKAGE_ERROR                               = -99984;    // Error: Bind of SQLCA package failed 
    public static final int SP_NOT_FOUND                                        = -99983;    // Warning: Procedure SYSPROC.EXPLAIN_QUERY not found or not executable.
    public static final int SP_DB_NOT_CONNECTED                                 = -99982;    // Error: When calling getCatalog the result is null (should be "" on db2 for luw)
    public static final int SP_MISSING_TABLES_NO_IMPLICIT_CREATE                = -99981;    // Error: Missing one or more Explain Tables and no implicit Explain Table creation is selected
    
    /* constants for Database Product Names */
    public static final String DB2_ZSERIES                                      = "DB2 UDB zSeries";
    /**
     * DB2_LUW "DB2 UDB" is a prefix of DB2_ZSERIES "DB2 UDB zSeries", so a startsWith or contains
     * test for DB2_LUW also matches the zSeries name; testing for DB2_ZSERIES first is what
     * separates the two.
     */
    public static final String DB2_LUW                                          = "DB2 UDB";
    public static final String IDS                                              = "Informix";
    public static final String ORACLE                                           = "Oracle";
    
    /**
     * DB_V9 and DB2_ZOS_V91 both hold "V9", so equals() on the value cannot tell which constant
     * produced it.
     */
    public static final String DB_V8                                            = "V8";
    public static final String DB_V9                                            = "V9";
    public static final String DB2_ZOS_V91                                      = "V9";
    
    /* SP Version numbers */
    public static final String VE_SP_MAJOR_VERSION                              = "1";
    public static final String VE_SP_MINOR_VERSION                              = "0";
    /**
     * Not a compile-time constant: Locale.getDefault().toString() runs once when the class is
     * initialised, for example giving "en_US", and a later change of the default locale is not
     * reflected here.
     */
    public static final String VE_SP_REQUESTED_LOCALE                           = Locale.getDefault().toString();
    /**
     * SQLSTATE_OK is the five-character all-zero state, while SQLSTATE_UNKNOWN is a word no real
     * five-character SQLSTATE can equal.
     */
    public static final String SQLSTATE_UNKNOWN                                 = "UNKNOWN";
    public static final String SQLSTATE_OK                                      = "00000";

    /**
     * Flags are kept as the words "YES" and "NO" rather than booleans, so comparisons must match
     * this upper-case spelling.
     */
    public static final String YES                                              = "YES";
    public static final String NO                                               = "NO";
     
    // Plan Table Management
 	public static final int PLAN_TABLE               = 0;
 	public static final int DSN_STATEMNT_TABLE       = 1;
 	public static final int DSN_FUNCTION_TABLE       = 2;
 	public static final int DSN_PREDICAT_TABLE       = 3;
 	public static final int DSN_STRUCT_TABLE         = 4;
    public static final int DSN_PGROUP_TABLE         = 5;
 	public static final int DSN_PTASK_TABLE          = 6;
 	public static final int DSN_FILTER_TABLE         = 7;
 	public static final int DSN_DETCOST_TABLE        = 8;
 	public static final int DSN_SORT_TABLE           = 9;
 	public static final int DSN_SORTKEY_TABLE        = 10;
 	public static final int DSN_PGRANGE_TABLE        = 11;
 	public static final int DSN_VIEWREF_TABLE        = 12;
 	public static final int DSN_QUERY_TABLE          = 13;
    
 	// table space Management
	public static final int DSNFXNTS                 = 0;
	public static final int DSNPGRTS                 = 1;
	public static final int DSNPTKTS                 = 2;
	public static final int DSNEXPTS                 = 3;
 	public static final int DSNQRYTS                 = 4;
 	public static final int DSNLOBT2                 = 5;
 	
 	// database 
 	public static final int DSNDWBDB                 = 0;
 	
	/**
	 * Each table literal equals its constant's name without the _LITERAL suffix, so a code from
	 * the table group can be paired with its name by matching the two constant names.
	 */
	public static final String PLAN_TABLE_LITERAL             = "PLAN_TABLE";
	public static final String DSN_STATEMNT_TABLE_LITERAL     = "DSN_STATEMNT_TABLE";
	public static final String DSN_FUNCTION_TABLE_LITERAL     = "DSN_FUNCTION_TABLE";
	public static final String DSN_PREDICAT_TABLE_LITERAL     = "DSN_PREDICAT_TABLE";
	public static final String DSN_STRUCT_TABLE_LITERAL       = "DSN_STRUCT_TABLE";
	public static final String DSN_PGROUP_TABLE_LITERAL       = "DSN_PGROUP_TABLE";
	public static final String DSN_PTASK_TABLE_LITERAL        = "DSN_PTASK_TABLE";
	public static final String DSN_FILTER_TABLE_LITERAL       = "DSN_FILTER_TABLE";
	public static final String DSN_DETCOST_TABLE_LITERAL      = "DSN_DETCOST_TABLE";
	public static final String DSN_SORT_TABLE_LITERAL         = "DSN_SORT_TABLE";
	public static final String DSN_SORTKEY_TABLE_LITERAL      = "DSN_SORTKEY_TABLE";
	public static final String DSN_PGRANGE_TABLE_LITERAL      = "DSN_PGRANGE_TABLE";
	public static final String DSN_VIEWREF_TABLE_LITERAL      = "DSN_VIEWREF_TABLE";
	public static final String DSN_QUERY_TABLE_LITERAL        = "DSN_QUERY_TABLE";
	/**
	 * Table space literals follow the same rule, matching DSNFXNTS through DSNLOBT2, codes 0 to 5.
	 */
	public static final String DSNFXNTS_LITERAL               = "DSNFXNTS";
	public static final String DSNPGRTS_LITERAL               = "DSNPGRTS";
	public static final String DSNPTKTS_LITERAL               = "DSNPTKTS";
	public static final String DSNEXPTS_LITERAL               = "DSNEXPTS";
	public static final String DSNQRYTS_LITERAL               = "DSNQRYTS";
	public static final String DSNLOBT2_LITERAL               = "DSNLOBT2";
    /**
     * The only database literal, matching the single database code DSNDWBDB, whose value 0 it
     * shares with PLAN_TABLE and DSNFXNTS.
     */
    public static final String DSNDWBDB_LITERAL               = "DSNDWBDB";
    
}
