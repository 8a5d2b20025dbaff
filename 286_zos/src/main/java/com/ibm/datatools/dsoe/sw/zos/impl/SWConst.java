/*
 * Holds package-wide constants for the service workload code. They are integer version numbers,
 * option strings for level, scope and YES/NO choices, and version-format option names. They also
 * include the lowercase module-version keys that SSIbmServiceDataParser matches against each
 * record's version, and the message codes passed to OSCMessage when an operation fails.
 */
package com.ibm.datatools.dsoe.sw.zos.impl;

class SWConst {

	static final int VER5 = 5;

	static final int VER6 = 6;

	static final int VER7 = 7;

	static final int VER8 = 8;

	static final int VER9 = 9;
	static final int VER10 = 10;

	/**
	 * Integer marker distinct from every VERn value above.
	 */
	static final int UNKNOWN = -1;

	// group for Level choice
	static final String LEVEL_SUBSYSTEM = "SUBSYSTEM_LEVEL_SERVICE";

	static final String LEVEL_DATABASE = "DATABASE_LEVEL_SERVICE";

	static final String LEVEL_WORKLOAD = "WORKLOAD_LEVEL_SERVICE";

	// group for scope choice
	static final String SCOPE_DDL_ONLY = "DDL_ONLY";

	static final String SCOPE_STAT_ONLY = "STAT_ONLY";

	static final String SCOPE_ALL = "ALL";

	// edited flag
	static final String EDITED_YES = "YES";

	/**
	 * The YES and NO pairs in this and the following groups share the same literals, so a value
	 * alone does not show which option it belongs to.
	 */
	static final String EDITED_NO = "NO";

	// parallelism
	static final String PARALLELISM_YES = "YES";

	static final String PARALLELISM_NO = "NO";

	// gen expparse
	static final String EXPPARSE_YES = "YES";

	static final String EXPPARSE_NO = "NO";

	// import MQT
	static final String IMPORT_MQT_YES = "YES";

	static final String IMPORT_MQT_NO = "NO";

	// version format option group
	static final String VERSION_FORMAT_OPTION_NO_CONVERSION = "no_conversion";

	/**
	 * Values in this group differ in case and style, such as V9_NFM against v8_new_function_mode,
	 * so they cannot be derived from a version number by a single pattern.
	 */
	static final String VERSION_FORMAT_OPTION_V9_NFM = "V9_NFM";

	static final String VERSION_FORMAT_OPTION_V9_CM = "V9_CM";

	static final String VERSION_FORMAT_OPTION_V8_NFM = "v8_new_function_mode";

	static final String VERSION_FORMAT_OPTION_V8_CM = "v8_compatibility_mode";

	static final String VERSION_FORMAT_OPTION_V7 = "v7";

	// module version
	static final String V7_DB = "v7";

	/**
	 * SSIbmServiceDataParser compares these with equalsIgnoreCase: v8 and v9 select the
	 * 124-character header layout, and v7 selects the 148-character one.
	 */
	static final String V8_DB = "v8";

	static final String V9_DB = "v9";

	static final String UNKNOW_VERSION = "";

	// error codes
	static final String INITIALIZE_ERROR = "26000001";

	/**
	 * Error codes are eight-digit strings, and several constants share a value; for example,
	 * 26000025, 26000004, 26000005 and 26000011 each back more than one key. A code on its own
	 * therefore does not tell which constant was used.
	 */
	static final String INVALID_OPTIONS = "26000002";

	static final String PROCESS_VIEW_ERROR = "26000025";

	static final String GET_LIST_OF_DB_AND_TS_ERROR = "26000025";

	static final String PARSE_LIST_OF_ALL_TABLE_ERROR = "26000025";

	static final String GEN_TABLE_DDL_ERROR_CLONE_TABLE = "26000003";

	static final String GEN_TABLE_DDL_ERROR_TABLE = "26000011";

	static final String GEN_AUXTABLE_DDL_ERROR = "26000012";

	static final String GEN_AUXTABLE_INDEX_DDL_ERROR = "26000012";

	static final String GEN_TABLE_INDEX_DDL_ERROR = "26000011";

	static final String GEN_SYSTAB_STATS_V6_STR_ERROR = "26000004";

	static final String GEN_SYSTAB_STATS_V5_STR_ERROR = "26000004";

	static final String GEN_SYSTABLESPACE_STATS_V6_STR_ERROR = "26000004";

	static final String GEN_SYSTABLESPACE_STATS_V5_STR_ERROR = "26000004";

	static final String GEN_SYSINDEX_STATS_V7_STR_ERROR = "26000004";

	static final String GEN_SYSINDEX_STATS_V6_STR_ERROR = "26000004";

	static final String GEN_SYSCOLUMN_STATS_STR_ERROR = "26000004";

	static final String GEN_SYSCOL_STATS_STR_ERROR = "26000004";

	static final String GEN_SYSCOLDIST_STATS_STR_ERROR = "26000004";

	static final String WRITE_DDL_FILE_ERROR = "26000005";

	static final String WRITE_STATS_FILE_ERROR = "26000005";

	static final String WRITE_COLSTATS_FILE_ERROR = "26000005";

	/**
	 * Used by SSIbmServiceDataParser.writeOutput, with the file name and the exception message as
	 * the two message tokens.
	 */
	static final String WRITE_PARM_FILE_ERROR = "26000005";

	static final String WRITE_SQLSTATEMENTS_FILE_ERROR = "26000005";

	static final String WRITE_EXPL_FILE_ERROR = "26000005";

	static final String SAVE_SERVICEWORKLOAD_INFO_ERROR = "26000006";

	static final String LOAD_SERVICEWORKLOAD_INFO_ERROR = "26000007";

	static final String GEN_DATABASE_DDL_ERROR = "26000013";

	static final String GEN_TABLESPACE_DDL_ERROR = "26000014";

	static final String GEN_TABLE_FOREIGN_KEY_CONSTR_ERROR = "26000011";

	static final String GEN_VIEW_DDL_ERROR = "26000015";

	static final String GEN_MQT_DDL_ERROR = "26000025";

	static final String GEN_STOGROUP_DDL_ERROR = "26000016";

	static final String GEN_SYSTABLES_UPDATE_STMT_ERROR = "26000004";

	static final String IMPORT_MQT_ERROR = "26000025";

	static final String V9_NFM_ERROR = "26999999";

	static final String GEN_SQL_PROCEDURE_DDL_ERROR = "26000017";

	static final String GEN_UDT_DDL_ERROR = "26000025";

	static final String INVALID_TABLE_NAME = "26000025";

	static final String CONVERT_V9_PBG = "26999999";

	static final String PRODUCT_DATA = "2007/09";

	static final boolean HOST_FORMAT = true;

	static final String GENERAL_ERROR_EXPLAIN = "26000008";

	static final String GENERAL_ERROR_EXPORT = "26000018";

	static final String GENERAL_ERROR_SQLEXECUTION = "26000019";

	static final String SQL_WITHOUT_EXPLAIN_INFO = "26000009";

	static final String FTP_FAILURE_INIT = "26000010";

	static final String FTP_FAILURE_LOGIN = "26000020";

	static final String FTP_FAILURE_TYPE = "26000021";

	static final String FTP_FAILURE_CHANGE_DIR = "26000022";

	static final String FTP_FAILURE_SENDFILE = "26000023";

	static final String FTP_FAILURE_QUIT = "26000024";

	static final boolean DSNTEP3 = false;

	static final String FTP_PROXY_ENABLE = "YES";

	static final String FTP_PROXY_DISABLE = "NO";

	static final String SP_USED_YES = "YES";

	static final String SP_USED_NO = "NO";

	static final String Set_Empty = "";

}
