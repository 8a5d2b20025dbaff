/*
 * Holds static column-name tables for the LUW capture sources. The string arrays list the columns
 * read from each source. The HashMaps translate a source column name, the key, into a capture
 * column name, the value. A lookup with get returns null for any name without an entry, and keys
 * match exactly, including case. Everything is built in static initializers when the class is
 * first loaded, in textual order. Every field is public, static and non-final, so a change made
 * through any reference is seen by every user of the class.
 */
package com.ibm.datatools.dsoe.wcc.luw.util;

import java.util.HashMap;

/**
 * Column lists of the LUW capture sources and maps from their column names
 * to the column names used by the workload capture.
 */
public class WCC2CaptureColumnMap {

	/**
	 * Package columns. Several of them, such as PKGSCHEMA, PKGNAME and PKGVERSION, are the values
	 * that SQLCollectionFromLUWExplainTableMap produces rather than its keys.
	 */
	public static String[] SQLCollectionFromLUWPackage = new String[] {"PKGSCHEMA", "PKGNAME", "OWNER", "DEFAULT_SCHEMA", "UNIQUE_ID", "TOTAL_SECT",
			"ISOLATION", "FUNC_PATH", "QUERYOPT", "EXPLAIN_LEVEL", "EXPLAIN_MODE", "EXPLICIT_BIND_TIME", "LAST_BIND_TIME", "DEGREE", "DYNAMICRULES",
			"REFRESHAGE", "REOPTVAR", "PKGVERSION", "STMTNO", "SECTNO", "LASTUSED"};

	public static String[] SQLCollectionFromLUWPackage_V95 = new String[] {};

	/**
	 * Every name here except STMT_TEXT is a key of SQLCollectionFromLUWExplainTableMap, so
	 * translating STMT_TEXT through that map returns null.
	 */
	public static String[] SQLCollectionFromLUWExplainTable = new String[] {"EXPLAIN_TABLE_SCHEMA", "EXPLAIN_REQUESTER", "EXPLAIN_TIME", "PACKAGE_NAME",
			"PACKAGE_CREATOR", "PACKAGE_VERSION", "STATEMENT_NUMBER", "SECTION_NUMBER", "SQL_TYPE", "TOTAL_COST", "STMT_TEXT",
			"ORIGINAL_SOURCE_SCHEMA", "ORIGINAL_SOURCE", "ORIGINAL_SOURCE_TYPE"};

	/**
	 * Created here but filled by the second static block below. This declaration and its
	 * initializer must stay above that block: Java runs field initializers and static blocks in
	 * textual order, so a later initializer would replace the filled map with an empty one.
	 */
	public static HashMap<String, String> SQLCollectionFromLUWExplainTableMap = new HashMap<String, String>();

	/**
	 * Filled by the static block that follows. Its keys are event-monitor column names.
	 */
	public static HashMap<String, String> SQLCollectionFromEventMonitorTableMap = new HashMap<String, String>();

	static {
		SQLCollectionFromEventMonitorTableMap.put("ACTIVITY_ID", "ACTIVITY_ID");
		SQLCollectionFromEventMonitorTableMap.put("ACTIVITY_SECONDARY_ID", "ACTIVITY_SECONDARY_ID");
		SQLCollectionFromEventMonitorTableMap.put("APPL_ID", "APPL_ID");
		SQLCollectionFromEventMonitorTableMap.put("UOW_ID", "UOW_ID");
		SQLCollectionFromEventMonitorTableMap.put("EVENT_MONITOR_NAME", "EVENT_MONITOR_NAME");
		SQLCollectionFromEventMonitorTableMap.put("EXECUTABLE_ID", "EXECUTABLE_ID");
		SQLCollectionFromEventMonitorTableMap.put("NUM_EXECUTIONS", "NUM_EXECUTIONS");
		SQLCollectionFromEventMonitorTableMap.put("ADDRESS", "ADDRESS");
		SQLCollectionFromEventMonitorTableMap.put("APPL_NAME", "APPL_NAME");
		SQLCollectionFromEventMonitorTableMap.put("WORKLOADNAME", "WORKLOADNAME");
		SQLCollectionFromEventMonitorTableMap.put("SESSION_AUTH_ID", "SESSION_AUTH_ID");
		SQLCollectionFromEventMonitorTableMap.put("TPMON_ACC_STR", "TPMON_ACC_STR");
		SQLCollectionFromEventMonitorTableMap.put("TPMON_CLIENT_APP", "TPMON_CLIENT_APP");
		SQLCollectionFromEventMonitorTableMap.put("TPMON_CLIENT_USERID", "TPMON_CLIENT_USERID");
		SQLCollectionFromEventMonitorTableMap.put("TPMON_CLIENT_WKSTN", "TPMON_CLIENT_WKSTN");
		SQLCollectionFromEventMonitorTableMap.put("ACTIVITY_TYPE", "ACTIVITY_TYPE");
		// The package columns are renamed, not copied: get("PKGSCHEMA") returns "CREATOR" and
		// get("STMTNO") returns "STATEMENT_NUMBER", while the entries above return their own key.
		SQLCollectionFromEventMonitorTableMap.put("PKGSCHEMA", "CREATOR");
		SQLCollectionFromEventMonitorTableMap.put("PKGNAME", "PACKAGE_NAME");
		SQLCollectionFromEventMonitorTableMap.put("PKGVERSION", "PACKAGE_VERSION_ID");
		SQLCollectionFromEventMonitorTableMap.put("DEFAULT_SCHEMA", "DEFAULT_SCHEMA");
		SQLCollectionFromEventMonitorTableMap.put("SECTION_NUMBER", "SECTION_NUMBER");
		SQLCollectionFromEventMonitorTableMap.put("STMTNO", "STATEMENT_NUMBER");

		SQLCollectionFromEventMonitorTableMap.put("LASTUSED", "LASTUSED");
		SQLCollectionFromEventMonitorTableMap.put("SECTION_TYPE", "SECTION_TYPE");
		SQLCollectionFromEventMonitorTableMap.put("STMT_FIRST_USE_TIME", "STMT_FIRST_USE_TIME");
		SQLCollectionFromEventMonitorTableMap.put("TIME_STARTED", "TIME_STARTED");
		SQLCollectionFromEventMonitorTableMap.put("TIME_COMPLETED", "TIME_COMPLETED");
		// STMT_TYPE_ID and ACTIVITY_TYPE both map to ACTIVITY_TYPE, so the map is not one-to-one,
		// and inverting it would keep only one of the two keys.
		SQLCollectionFromEventMonitorTableMap.put("STMT_TYPE_ID", "ACTIVITY_TYPE");

	}

	/**
	 * Each name in this list has a key in SQLCollectionFromEventMonitorTableMap, so translating
	 * the list never yields null. The map also holds NUM_EXECUTIONS and ACTIVITY_TYPE, which this
	 * list lacks.
	 */
	public static String[] SQLCollectionFromEventMonitorTable = new String[] {"ACTIVITY_ID", "ACTIVITY_SECONDARY_ID", "APPL_ID", "UOW_ID",
			"EVENT_MONITOR_NAME", "EXECUTABLE_ID", "ADDRESS", "APPL_NAME", "WORKLOADNAME", "SESSION_AUTH_ID", "TPMON_ACC_STR", "TPMON_CLIENT_APP",
			"TPMON_CLIENT_USERID", "TPMON_CLIENT_WKSTN", "STMT_TYPE_ID", "PKGSCHEMA", "PKGNAME", "PKGVERSION", "DEFAULT_SCHEMA", "SECTION_NUMBER",
			"STMTNO", "LASTUSED", "SECTION_TYPE", "STMT_FIRST_USE_TIME", "TIME_STARTED", "TIME_COMPLETED"};

	static {

		SQLCollectionFromLUWExplainTableMap.put("EXPLAIN_TABLE_SCHEMA", "EXPLAIN_TABLE_SCHEMA");
		SQLCollectionFromLUWExplainTableMap.put("EXPLAIN_REQUESTER", "EXPLAIN_REQUESTER");
		SQLCollectionFromLUWExplainTableMap.put("EXPLAIN_TIME", "EXPLAIN_TIME");
		// Renaming entries: get("PACKAGE_NAME") returns "PKGNAME" and get("PACKAGE_VERSION")
		// returns "PKGVERSION"; most other keys in this block map to themselves.
		SQLCollectionFromLUWExplainTableMap.put("PACKAGE_NAME", "PKGNAME");
		// PACKAGE_SCHEMA and PACKAGE_CREATOR both yield PKGSCHEMA, so either spelling lands in the
		// same capture column. Only PACKAGE_CREATOR appears in SQLCollectionFromLUWExplainTable.
		SQLCollectionFromLUWExplainTableMap.put("PACKAGE_SCHEMA", "PKGSCHEMA");
		SQLCollectionFromLUWExplainTableMap.put("PACKAGE_CREATOR", "PKGSCHEMA");
		SQLCollectionFromLUWExplainTableMap.put("PACKAGE_VERSION", "PKGVERSION");
		SQLCollectionFromLUWExplainTableMap.put("STATEMENT_NUMBER", "STATEMENT_NUMBER");
		SQLCollectionFromLUWExplainTableMap.put("TOTAL_COST", "TOTAL_COST");
		SQLCollectionFromLUWExplainTableMap.put("SECTION_NUMBER", "SECTION_NUMBER");
		// SQL_TYPE becomes SECTION_TYPE, the target name also used by the event-monitor and
		// package-cache maps.
		SQLCollectionFromLUWExplainTableMap.put("SQL_TYPE", "SECTION_TYPE");
		SQLCollectionFromLUWExplainTableMap.put("DEFAULT_SCHEMA", "DEFAULT_SCHEMA");
		SQLCollectionFromLUWExplainTableMap.put("ISOLATION", "ISOLATION");
		SQLCollectionFromLUWExplainTableMap.put("FUNC_PATH", "FUNC_PATH");
		SQLCollectionFromLUWExplainTableMap.put("QUERYOPT", "QUERYOPT");
		SQLCollectionFromLUWExplainTableMap.put("DEGREE", "DEGREE");
		SQLCollectionFromLUWExplainTableMap.put("DYNAMICRULES", "DYNAMICRULES");
		SQLCollectionFromLUWExplainTableMap.put("REFRESHAGE", "REFRESHAGE");
		SQLCollectionFromLUWExplainTableMap.put("EXPLAIN_LEVEL", "EXPLAIN_LEVEL");
		SQLCollectionFromLUWExplainTableMap.put("EXPLAIN_MODE", "EXPLAIN_MODE");
		SQLCollectionFromLUWExplainTableMap.put("EXPLICIT_BIND_TIME", "EXPLICIT_BIND_TIME");
		SQLCollectionFromLUWExplainTableMap.put("LAST_BIND_TIME", "LAST_BIND_TIME");
		SQLCollectionFromLUWExplainTableMap.put("LASTUSED", "LASTUSED");
		SQLCollectionFromLUWExplainTableMap.put("REOPTVAR", "REOPTVAR");
		SQLCollectionFromLUWExplainTableMap.put("OPTPROFILENAME", "OPTPROFILENAME");

		// The original-source columns translate to ROUTINENAME, ROUTINESCHEMA and ROUTINETYPE, the
		// routine column names also listed in SQLCollectionFromLUWSP.
		SQLCollectionFromLUWExplainTableMap.put("ORIGINAL_SOURCE", "ROUTINENAME");
		SQLCollectionFromLUWExplainTableMap.put("ORIGINAL_SOURCE_SCHEMA", "ROUTINESCHEMA");
		SQLCollectionFromLUWExplainTableMap.put("ORIGINAL_SOURCE_TYPE", "ROUTINETYPE");
	}

	/**
	 * Declared without an initializer and created in the block right after it, so it stays null
	 * only until class initialization finishes.
	 */
	public static HashMap<String, String> SQLCollectionFromLUWPackageCacheMap;
	static {
		SQLCollectionFromLUWPackageCacheMap = new HashMap<String, String>();
		SQLCollectionFromLUWPackageCacheMap.put("PKGSCHEMA", "PKGSCHEMA");
		SQLCollectionFromLUWPackageCacheMap.put("PKGNAME", "PKGNAME");
		SQLCollectionFromLUWPackageCacheMap.put("PKGVERSION", "PKGVERSION");
		SQLCollectionFromLUWPackageCacheMap.put("ISOLATION", "ISOLATION");
		SQLCollectionFromLUWPackageCacheMap.put("FUNC_PATH", "FUNC_PATH");
		SQLCollectionFromLUWPackageCacheMap.put("QUERYOPT", "QUERYOPT");
		SQLCollectionFromLUWPackageCacheMap.put("DEGREE", "DEGREE");
		// DYNAMICRULES becomes SQLRULES here, as in STAGINGTABLEMAP, whereas
		// SQLCollectionFromLUWExplainTableMap keeps DYNAMICRULES unchanged.
		SQLCollectionFromLUWPackageCacheMap.put("DYNAMICRULES", "SQLRULES");
		SQLCollectionFromLUWPackageCacheMap.put("REFRESHAGE", "REFRESHAGE");
		SQLCollectionFromLUWPackageCacheMap.put("MEMBER", "MEMBER");
		SQLCollectionFromLUWPackageCacheMap.put("SECTION_TYPE", "SECTION_TYPE");
		SQLCollectionFromLUWPackageCacheMap.put("EXECUTABLE_ID", "EXECUTABLE_ID");
		SQLCollectionFromLUWPackageCacheMap.put("SECTION_NUMBER", "SECTION_NUMBER");
		SQLCollectionFromLUWPackageCacheMap.put("NUM_EXECUTIONS", "NUM_EXECUTIONS");
		SQLCollectionFromLUWPackageCacheMap.put("NUM_EXEC_WITH_METRICS", "NUM_EXEC_WITH_METRICS");
		SQLCollectionFromLUWPackageCacheMap.put("VALID", "VALID");
		SQLCollectionFromLUWPackageCacheMap.put("STMT_TYPE_ID", "STMT_TYPE_ID");
		SQLCollectionFromLUWPackageCacheMap.put("STMT_PKG_CACHE_ID", "STMT_PKG_CACHE_ID");
		SQLCollectionFromLUWPackageCacheMap.put("MAINTAINED_TABLE_TYPE", "MAINTAINED_TABLE_TYPE");
		SQLCollectionFromLUWPackageCacheMap.put("DEFAULT_SCHEMA", "DEFAULT_SCHEMA");
	}

	/**
	 * Runtime metric columns of the package cache. Of these, only NUM_EXEC_WITH_METRICS is also a
	 * key of SQLCollectionFromLUWPackageCacheMap.
	 */
	public static String[] SQLCollectionFromLUWPackageCache_RUNTIME = new String[] {"INSTID", "EFFECTIVE_ISOLATION",
			"PREP_TIME",

			"TOTAL_ACT_TIME", "TOTAL_CPU_TIME", "POOL_READ_TIME", "POOL_WRITE_TIME", "DIRECT_READ_TIME", "DIRECT_WRITE_TIME", "LOCK_WAIT_TIME",
			"TOTAL_SECTION_SORT_TIME", "TOTAL_SECTION_SORT_PROC_TIME", "TOTAL_SECTION_SORTS", "ROWS_MODIFIED", "ROWS_READ", "ROWS_RETURNED",
			"NUM_EXEC_WITH_METRICS", "TOTAL_SORTS", "NUM_COORD_EXEC", "NUM_COORD_EXEC_WITH_METRICS", "TOTAL_ROUTINE_TIME",
			"TOTAL_ROUTINE_INVOCATIONS", "QUERY_COST_ESTIMATE", "COORD_STMT_EXEC_TIME", "STMT_EXEC_TIME"};

	/**
	 * Combines package identity (PKGSCHEMA, PKGNAME, PKGVERSION), routine identity (ROUTINESCHEMA,
	 * ROUTINENAME, ROUTINETYPE, SPECIFICNAME) and statement position (STMTNO, SECTNO).
	 */
	public static String[] SQLCollectionFromLUWSP = new String[] {"PKGSCHEMA", "PKGNAME", "PKGVERSION", "OWNER", "OWNERTYPE", "FUNC_PATH", "CREATE_TIME",
			"LASTUSED",

			"ROUTINESCHEMA", "ROUTINEMODULENAME", "ROUTINENAME", "ROUTINETYPE", "SPECIFICNAME", "DETERMINISTIC", "EXTERNAL_ACTION", "NULLCALL",

			"STMTNO", "SECTNO", "ALTER_TIME", "QUALIFIER"};

	/**
	 * Runtime metric columns of the staging table. Most have a key in STAGINGTABLEMAP, but
	 * STAT_PROW and STAT_EROW do not, so translating them returns null.
	 */
	public static String[] STAGINGTABLE_RUNTIME_ATTRIBUTES = new String[] {"STAT_SORT", "STAT_PROW", "STAT_EROW", "SQL_CALLS",

			"CPU_TIME", "ELAPSED_TIME", "STAT_SUS_LOCK",

			"PREP_TIME", "TOTAL_ACT_TIME", "POOL_READ_TIME", "POOL_WRITE_TIME", "DIRECT_READ_TIME", "DIRECT_WRITE_TIME",

			"TOTAL_SECTION_SORT_NAME", "TOTAL_SECTION_SORT_PROC_TIME", "TOTAL_SECTION_SORTS", "ROWS_MODIFIED", "ROWS_READ", "ROWS_RETURNED",
			"NUM_EXEC_WITH_METRICS", "NUM_COORD_EXEC", "NUM_COORD_EXEC_WITH_METRICS", "TOTAL_ROUTINE_TIME", "TOTAL_ROUTINE_INVOCATIONS",
			"QUERY_COST_ESTIMATE", "COORD_STMT_EXEC_TIME"};

	/**
	 * Each of these names has a key in STAGINGTABLEMAP, so translating the whole list through that
	 * map never produces null.
	 */
	public static String[] STAGINGTABLE_STATEMENT_ATTRIBUTES = new String[] {"VENDOR", "SERVER_ID", "INTERVAL_START", "INTERVAL_END", "WORKLOAD_ID", //5
			"PLANNAME", "COLLID", "PROGRAM", "CONTOKEN", "VERSION",//10
			"SECTNO", "STMTNO", "SCHEMA", "STMTTYPE", "CALL_TYPE", //15
			"SQL_CALLS", "ELAPSED_TIME", "CPU_TIME", "ACCUM_LOGICAL_IO", "TEXT_TOKEN", //20
			"REOPT", "ISOLATION", "PATHSCHEMAS", "DYNAMICRULES", "DEGREE", //25  
			"SQLRULES", "DEFAULT_SCHEMA", "QUERYOPT", "REFRESHAGE", "OPTPROFILESCHEMA", //30  
			"OPTPROFILENAME", "MAINTAINED_TABLE_TYPE", "BIND_TIME", "QUERYNO", "BIND_OWNER", //35  
			"BIND_EXPLAIN_OPTION"};

	/**
	 * Created in the following block. Its keys include both staging-table names and capture names,
	 * so either form translates.
	 */
	public static HashMap<String, String> STAGINGTABLEMAP;
	static {
		STAGINGTABLEMAP = new HashMap<String, String>();
		STAGINGTABLEMAP.put("VENDOR", "VENDOR");
		STAGINGTABLEMAP.put("SERVER_ID", "SERVER_ID");
		STAGINGTABLEMAP.put("INTERVAL_START", "INTERVAL_START");
		STAGINGTABLEMAP.put("INTERVAL_END", "INTERVAL_END");
		STAGINGTABLEMAP.put("WORKLOAD_ID", "WORKLOAD_ID");
		// PROGRAM and PKGNAME both give PKGNAME, and the capture name maps to itself. For such
		// entries, applying the map twice equals applying it once: PROGRAM -> PKGNAME -> PKGNAME.
		STAGINGTABLEMAP.put("PROGRAM", "PKGNAME");
		STAGINGTABLEMAP.put("PKGNAME", "PKGNAME");
		STAGINGTABLEMAP.put("VERSION", "PKGVERSION");
		STAGINGTABLEMAP.put("PKGVERSION", "PKGVERSION");
		// SQL_CALLS becomes NUM_EXECUTIONS, the count name also used in
		// SQLCollectionFromEventMonitorTableMap and SQLCollectionFromLUWPackageCacheMap.
		STAGINGTABLEMAP.put("SQL_CALLS", "NUM_EXECUTIONS");
		STAGINGTABLEMAP.put("NUM_EXECUTIONS", "NUM_EXECUTIONS");
		STAGINGTABLEMAP.put("SCHEMA", "DEFAULT_SCHEMA");
		STAGINGTABLEMAP.put("PLANNAME", "PLNAME");
		STAGINGTABLEMAP.put("COLLID", "PKGSCHEMA");
		STAGINGTABLEMAP.put("PKGSCHEMA", "PKGSCHEMA");
		STAGINGTABLEMAP.put("SECTNO", "SECTNO");
		STAGINGTABLEMAP.put("STMTNO", "STMTNO");
		STAGINGTABLEMAP.put("TEXT_TOKEN", "STMTID");
		STAGINGTABLEMAP.put("STMTID", "STMTID");
		STAGINGTABLEMAP.put("CONTOKEN", "CONTOKEN");
		STAGINGTABLEMAP.put("STMTTYPE", "STMTTYPE");
		// CALL_TYPE becomes STMT_TYPE_ID, a name that the event-monitor and package-cache maps
		// both accept as a key.
		STAGINGTABLEMAP.put("CALL_TYPE", "STMT_TYPE_ID");
		STAGINGTABLEMAP.put("STMT_TYPE_ID", "STMT_TYPE_ID");
		STAGINGTABLEMAP.put("BIND_TIME", "BIND_TIME");
		// HashMap keys are case-sensitive, so each lower-case or unseparated spelling needs its
		// own entry: get("bindtime") returns "BIND_TIME", but get("Bind_Time") returns null.
		STAGINGTABLEMAP.put("bind_time", "BIND_TIME");
		STAGINGTABLEMAP.put("bindtime", "BIND_TIME");
		STAGINGTABLEMAP.put("BINDTIME", "BIND_TIME");
		STAGINGTABLEMAP.put("QUERYNO", "QUERYNO");
		STAGINGTABLEMAP.put("queryno", "QUERYNO");
		STAGINGTABLEMAP.put("BIND_OWNER", "BIND_OWNER");
		STAGINGTABLEMAP.put("bind_owner", "BIND_OWNER");

		STAGINGTABLEMAP.put("BIND_EXPLAIN_OPTION", "BIND_EXPLAIN_OPTION");
		STAGINGTABLEMAP.put("bind_explain_option", "BIND_EXPLAIN_OPTION");
		// CPU and elapsed times are renamed to TOTAL_CPU_TIME and STMT_EXEC_TIME, the names in
		// SQLCollectionFromLUWPackageCache_RUNTIME. Each target also has a self-entry.
		STAGINGTABLEMAP.put("CPU_TIME", "TOTAL_CPU_TIME");
		STAGINGTABLEMAP.put("TOTAL_CPU_TIME", "TOTAL_CPU_TIME");
		STAGINGTABLEMAP.put("ELAPSED_TIME", "STMT_EXEC_TIME");
		STAGINGTABLEMAP.put("STMT_EXEC_TIME", "STMT_EXEC_TIME");

		// From here on the metrics map to themselves; such entries only make the name known to
		// lookups, so a name missing here returns null instead.
		STAGINGTABLEMAP.put("ACCUM_LOGICAL_IO", "ACCUM_LOGICAL_IO");
		STAGINGTABLEMAP.put("STAT_SORT", "STAT_SORT");
		STAGINGTABLEMAP.put("STAT_SUS_LOCK", "STAT_SUS_LOCK");
		STAGINGTABLEMAP.put("PREP_TIME", "PREP_TIME");
		STAGINGTABLEMAP.put("TOTAL_ACT_TIME", "TOTAL_ACT_TIME");
		STAGINGTABLEMAP.put("POOL_READ_TIME", "POOL_READ_TIME");
		STAGINGTABLEMAP.put("POOL_WRITE_TIME", "POOL_WRITE_TIME");

		STAGINGTABLEMAP.put("DIRECT_READ_TIME", "DIRECT_READ_TIME");
		STAGINGTABLEMAP.put("DIRECT_WRITE_TIME", "DIRECT_WRITE_TIME");
		STAGINGTABLEMAP.put("TOTAL_SECTION_SORT_NAME", "TOTAL_SECTION_SORT_NAME");
		STAGINGTABLEMAP.put("TOTAL_SECTION_SORT_PROC_TIME", "TOTAL_SECTION_SORT_PROC_TIME");
		STAGINGTABLEMAP.put("TOTAL_SECTION_SORTS", "TOTAL_SECTION_SORTS");
		STAGINGTABLEMAP.put("ROWS_MODIFIED", "ROWS_MODIFIED");
		STAGINGTABLEMAP.put("ROWS_READ", "ROWS_READ");
		STAGINGTABLEMAP.put("ROWS_RETURNED", "ROWS_RETURNED");
		STAGINGTABLEMAP.put("NUM_EXEC_WITH_METRICS", "NUM_EXEC_WITH_METRICS");
		STAGINGTABLEMAP.put("NUM_COORD_EXEC", "NUM_COORD_EXEC");
		STAGINGTABLEMAP.put("NUM_COORD_EXEC_WITH_METRICS", "NUM_COORD_EXEC_WITH_METRICS");
		STAGINGTABLEMAP.put("TOTAL_ROUTINE_TIME", "TOTAL_ROUTINE_TIME");
		STAGINGTABLEMAP.put("TOTAL_ROUTINE_INVOCATIONS", "TOTAL_ROUTINE_INVOCATIONS");
		STAGINGTABLEMAP.put("QUERY_COST_ESTIMATE", "QUERY_COST_ESTIMATE");
		STAGINGTABLEMAP.put("COORD_STMT_EXEC_TIME", "COORD_STMT_EXEC_TIME");
		STAGINGTABLEMAP.put("ISOLATION", "ISOLATION");
		STAGINGTABLEMAP.put("QUERYOPT", "QUERYOPT");
		STAGINGTABLEMAP.put("DEGREE", "DEGREE");

		STAGINGTABLEMAP.put("PATHSCHEMAS", "PATHSCHEMAS");
		// REOPT becomes REOPTVAR, the name used in SQLCollectionFromLUWPackage. REOPTVAR itself
		// has no key in this map.
		STAGINGTABLEMAP.put("REOPT", "REOPTVAR");
		STAGINGTABLEMAP.put("DYNAMICRULES", "SQLRULES");
		STAGINGTABLEMAP.put("SQLRULES", "SQLRULES");
		STAGINGTABLEMAP.put("REFRESHAGE", "REFRESHAGE");
		STAGINGTABLEMAP.put("MAINTAINED_TABLE_TYPE", "MAINTAINED_TABLE_TYPE");
		STAGINGTABLEMAP.put("OPTPROFILESCHEMA", "OPTPROFILESCHEMA");
		STAGINGTABLEMAP.put("OPTFILENAME", "OPTFILENAME");
		STAGINGTABLEMAP.put("DEFAULT_SCHEMA", "DEFAULT_SCHEMA");
		STAGINGTABLEMAP.put("STMTTOKEN", "STMTTOKEN");
		STAGINGTABLEMAP.put("OPTPROFILENAME", "OPTPROFILENAME");

	}

}
