/*
 * Defines, as static constants, the upper-case column names for statement tables, in two families
 * marked by the suffixes _ZOS and _LUW. Fixed-order arrays give the columns of each table layout.
 * Name lists sort columns into integer, decimal and timestamp groups for membership checks. Two
 * maps link column names to message strings. The groups all share the same name strings, so a
 * column renamed in one array must be renamed in the lists and maps too, or lookups by that name
 * will miss.
 */
package com.ibm.datatools.dsoe.ui.workload.manage;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Holds only static fields and static initializer blocks, so all state is one shared copy that is
 * built once, when the class is initialized. The arrays are final references but their elements
 * can still be written, and any such write is seen by every reader.
 */
public class WorkloadStatementTablePanelConst
{
	/**
	 * Base column order for the _ZOS family: 33 names, with run statistics first, then STMT_TEXT,
	 * then identifying columns, timestamps and the synchronous I/O pair. Every name here has a key
	 * in messages_ZOS, so a label lookup for any of these columns finds a value.
	 */
	public static final String[] ALL_COLUMNS_ZOS = new String[] { "SOURCE", "STAT_EXEC", "STAT_ELAP",
			"AVG_STAT_ELAP", "STAT_CPU", "AVG_STAT_CPU", "STAT_GPAG", "AVG_STAT_GPAG", "EXPLAINED",
			"STMT_TEXT", "IP_ADDRESS", "AUTHID", "PLAN", "COLLECTION", "PACKAGE", "EXCEPTION_COUNT",
			"PLNAME", "COLLID", "PKGNAME", "VERSION", "SECTNOI", "OWNER", "NAME", "OBJOWNER",
			"OBJNAME", "INSTID", "SOURCENAME", "QUALIFIER", "CACHED_TS", "LAST_UPDATE_TS",
			"LAST_EXPLAIN_TS", "STAT_SUS_SYNIO", "AVG_STAT_SUS_SYNIO" };
	/**
	 * Same order as ALL_COLUMNS_ZOS, with eight columns inserted after STMT_TEXT (PROCMS through
	 * NUM_SORT_NODES) and STMT_ID inserted after SECTNOI, for 42 in total. STMT_ID has no key in
	 * messages_ZOS, so HashMap.get returns null for it.
	 */
	public static final String[] ALL_COLUMNS_ZOS_V10 = new String[] { "SOURCE", "STAT_EXEC",
			"STAT_ELAP", "AVG_STAT_ELAP", "STAT_CPU", "AVG_STAT_CPU", "STAT_GPAG", "AVG_STAT_GPAG",
			"EXPLAINED", "STMT_TEXT", "PROCMS", "PROCSU", "COST_CATEGORY",
			"NUM_RELATIONAL_SCANS", "NUM_NONMATCHING_INDEXSCANS", "NUM_MERGESCAN_JOINS",
			"NUM_HYBRID_JOINS", "NUM_SORT_NODES", "IP_ADDRESS", "AUTHID", "PLAN", "COLLECTION",
			"PACKAGE", "EXCEPTION_COUNT", "PLNAME", "COLLID", "PKGNAME", "VERSION", "SECTNOI",
			"STMT_ID", "OWNER", "NAME", "OBJOWNER", "OBJNAME", "INSTID", "SOURCENAME",
			"QUALIFIER", "CACHED_TS", "LAST_UPDATE_TS", "LAST_EXPLAIN_TS", "STAT_SUS_SYNIO",
			"AVG_STAT_SUS_SYNIO" };
	/**
	 * Identical to ALL_COLUMNS_ZOS_V10 except that EXPANSION_REASON is appended as a 43rd entry.
	 * That name has no key in messages_ZOS, so a label lookup for it returns null.
	 */
	public static final String[] ALL_COLUMNS_ZOS_V11 = new String[] { "SOURCE", "STAT_EXEC",
			"STAT_ELAP", "AVG_STAT_ELAP", "STAT_CPU", "AVG_STAT_CPU", "STAT_GPAG", "AVG_STAT_GPAG",
			"EXPLAINED", "STMT_TEXT", "PROCMS", "PROCSU", "COST_CATEGORY",
			"NUM_RELATIONAL_SCANS", "NUM_NONMATCHING_INDEXSCANS", "NUM_MERGESCAN_JOINS",
			"NUM_HYBRID_JOINS", "NUM_SORT_NODES", "IP_ADDRESS", "AUTHID", "PLAN", "COLLECTION",
			"PACKAGE", "EXCEPTION_COUNT", "PLNAME", "COLLID", "PKGNAME", "VERSION", "SECTNOI",
			"STMT_ID", "OWNER", "NAME", "OBJOWNER", "OBJNAME", "INSTID", "SOURCENAME",
			"QUALIFIER", "CACHED_TS", "LAST_UPDATE_TS", "LAST_EXPLAIN_TS", "STAT_SUS_SYNIO",
			"AVG_STAT_SUS_SYNIO", "EXPANSION_REASON" };

	/**
	 * Names of _ZOS columns whose values are whole numbers. The list also names columns outside
	 * the ALL_COLUMNS arrays, such as STMTNO, so matching goes by name and not by position.
	 */
	static String[] integerList_ZOS = new String[] { "STAT_EXEC", "STAT_GPAG", "EXCEPTION_COUNT",
			"INSTID", "STMT_ID", "STMTNO", "PROCMS", "PROCSU", "NUM_RELATIONAL_SCANS",
			"NUM_NONMATCHING_INDEXSCANS", "NUM_MERGESCAN_JOINS", "NUM_HYBRID_JOINS",
			"NUM_SORT_NODES" };
	/**
	 * Timestamp column names for the _ZOS family. Several of them, such as BINDTIME and
	 * TIME_STAMP, appear in no column array of this class, so this list covers more names than the
	 * tables here.
	 */
	static String[] timestampList_ZOS = new String[] { "BINDTIME", "BIND_TIME", "CACHED_TS",
			"EXPLAIN_TS", "STAT_TS", "TIME", "LAST_UPDATE_TS", "TIME_STAMP", "TIMESTAMP" };
	/**
	 * Decimal-valued _ZOS columns. AVG_STAT_GPAG is also in decimalList_2digits_ZOS, so a column
	 * can belong to both groups, and which group is checked first decides the result for it.
	 */
	static String[] decimalList_ZOS = new String[] { "STAT_ELAP", "AVG_STAT_ELAP", "STAT_CPU",
			"AVG_STAT_CPU", "STAT_SUS_SYNIO", "AVG_STAT_SUS_SYNIO", "AVG_STAT_GPAG" };
	/**
	 * A subset of decimalList_ZOS that holds the single name AVG_STAT_GPAG.
	 */
	static String[] decimalList_2digits_ZOS = new String[] { "AVG_STAT_GPAG" };

	/**
	 * Decimal-valued _LUW columns. Each of these five names also appears in integerList_LUW, so a
	 * column passes both membership checks, and the order in which the groups are tested decides
	 * how it is treated.
	 */
	static String[] declimalList_LUW = new String[] { "AVG_STMT_EXEC_TIME", "AVG_CPU_TIME",
			"AVG_LOCK_WAIT_TIME", "AVG_IO_WAIT_TIME", "ROWS_READ_PER_ROWS_RETURNED" };
	/**
	 * Whole-number _LUW columns. The list is long and covers names from every _LUW column array
	 * here, including the averages from declimalList_LUW.
	 */
	static String[] integerList_LUW = new String[] { "NUM_EXECUTIONS", "COORD_STMT_EXEC_TIME",
			"QUERY_COST_ESTIMATE", "MEMBER", "SECTION_NUMBER", "NUM_EXEC_WITH_METRICS",
			"STMT_PKG_CACHE_ID", "PREP_TIME", "TOTAL_ACT_TIME", "TOTAL_ACT_WAIT_TIME",
			"POOL_READ_TIME", "POOL_WRITE_TIME", "DIRECT_READ_TIME", "DIRECT_WRITE_TIME",
			"LOCK_WAIT_TIME", "TOTAL_SECTION_SORT_TIME", "TOTAL_SECTION_SORT_PROC_TIME",
			"TOTAL_SECTION_SORTS", "LOCK_ESCALS", "LOCK_WAITS", "ROWS_MODIFIED", "ROWS_READ",
			"ROWS_RETURNED", "DIRECT_READS", "DIRECT_READ_REQS", "DIRECT_WRITES",
			"DIRECT_WRITE_REQS", "POOL_DATA_L_READS", "POOL_TEMP_DATA_L_READS",
			"POOL_XDA_L_READS", "POOL_TEMP_XDA_L_READS", "POOL_INDEX_L_READS",
			"POOL_TEMP_INDEX_L_READS", "POOL_DATA_P_READS", "POOL_TEMP_DATA_P_READS",
			"POOL_XDA_P_READS", "POOL_TEMP_XDA_P_READS", "POOL_INDEX_P_READS",
			"POOL_TEMP_INDEX_P_READS", "POOL_DATA_WRITES", "POOL_XDA_WRITES",
			"POOL_INDEX_WRITES", "TOTAL_SORTS", "POST_THRESHOLD_SORTS",
			"POST_SHRTHRESHOLD_SORTS", "SORT_OVERFLOWS", "WLM_QUEUE_TIME_TOTAL",
			"WLM_QUEUE_ASSIGNMENTS_TOTAL", "DEADLOCKS", "FCM_RECV_VOLUME", "FCM_RECVS_TOTAL",
			"FCM_SEND_VOLUME", "FCM_SENDS_TOTAL", "FCM_RECV_WAIT_TIME", "FCM_SEND_WAIT_TIME",
			"LOCK_TIMEOUTS", "LOG_BUFFER_WAIT_TIME", "NUM_LOG_BUFFER_FULL", "LOG_DISK_WAIT_TIME",
			"LOG_DISK_WAITS_TOTAL", "LAST_METRICS_UPDATE", "NUM_CORRD_EXEC",
			"NUM_COORD_EXEC_WITH_METRICS", "TOTAL_ROUTINE_TIME", "TOTAL_ROUTINE_INVOCATIONS",
			"QUERY_COST_ESTIMATE", "TOTAL_SECTION_TIME", "TOTAL_SECTION_PROC_TIME",
			"TOTAL_ROUTINE_NON_SECT_TIME", "TOTAL_ROUTINE_NON_SECT_PROC_TIME", "NUM_COORD_EXEC",
			"AVG_STMT_EXEC_TIME", "AVG_CPU_TIME", "AVG_LOCK_WAIT_TIME", "TOTAL_IO_WAIT_TIME",
			"AVG_IO_WAIT_TIME", "ROWS_READ_PER_ROWS_RETURNED", "COORD_COST_ESTIMATE",
			"TOTAL_SECT", "QUERYOPT", "DEGREE", "REFRESHAGE", "STMTNO", "TOTAL_CPU_TIME",
			"STMT_EXEC_TIME" };

	/**
	 * Each list is a fixed-size view made by Arrays.asList over the array above. It writes through
	 * to that array, while add or remove throws UnsupportedOperationException. Because these
	 * fields are built from the arrays during static initialization, the arrays must be declared
	 * above them; declared below, they would still be null here and Arrays.asList would throw.
	 */
	public static List<String> integerList_ZOS_List = Arrays.asList(integerList_ZOS);
	public static List<String> integerList_LUW_List = Arrays.asList(integerList_LUW);
	public static List<String> decimalList_ZOS_List = Arrays.asList(decimalList_ZOS);
	public static List<String> decimalList_LUW_List = Arrays.asList(declimalList_LUW);
	/**
	 * View over decimalList_2digits_ZOS. A contains check succeeds only for AVG_STAT_GPAG.
	 */
	public static List<String> decimalList_2digits_ZOS_List = Arrays
			.asList(decimalList_2digits_ZOS);
	public static List<String> timeList_LUW_List = null;
	/**
	 * View over timestampList_ZOS, built like the other lists, so the rules about fixed size and
	 * write-through apply to it as well.
	 */
	public static List<String> timeList_ZOS = Arrays.asList(timestampList_ZOS);

	/**
	 * Maps _ZOS column names to message strings from OSCUIMessages. Keys are exact, case-sensitive
	 * column names, and a get for any unlisted name, such as STMT_ID, EXPANSION_REASON or
	 * PRIMAUTH, returns null.
	 */
	public static HashMap<String, String> messages_ZOS = new HashMap<String, String>();
	/**
	 * Fills messages_ZOS once, during class initialization. The block must stay after the field
	 * declaration: static initializers run in textual order, so placed earlier the block could not
	 * reference the field, and the field's own initializer would then run afterwards and replace
	 * the filled map with an empty one.
	 */
	static
	{
		// STAT_EXEC and STAT_EXECB map to the same message, so both keys give one label. The pair
		// STAT_GPAG and STAT_GPAGB below follows the same pattern.
		messages_ZOS.put("STAT_EXEC",
				com.ibm.datatools.dsoe.ui.OSCUIMessages.WORKLOAD_STMTTAB_TABLE_EC);
		messages_ZOS.put("STAT_EXECB",
				com.ibm.datatools.dsoe.ui.OSCUIMessages.WORKLOAD_STMTTAB_TABLE_EC);
		messages_ZOS.put("STAT_CPU",
				com.ibm.datatools.dsoe.ui.OSCUIMessages.WORKLOAD_STMTTAB_TABLE_CPU);
		messages_ZOS.put("STAT_ELAP",
				com.ibm.datatools.dsoe.ui.OSCUIMessages.WORKLOAD_STMTTAB_TABLE_ELAPSED);
		messages_ZOS.put("SOURCE",
				com.ibm.datatools.dsoe.ui.OSCUIMessages.WORKLOAD_STMTTAB_TABLE_SOURCE);
		messages_ZOS.put("EXPLAINED",
				com.ibm.datatools.dsoe.ui.OSCUIMessages.WORKLOAD_STMTTAB_TABLE_EXPLAINED);
		messages_ZOS.put("STMT_TEXT",
				com.ibm.datatools.dsoe.ui.OSCUIMessages.WORKLOAD_STMTTAB_TABLE_STMT);
		// The next eight keys match the eight columns that ALL_COLUMNS_ZOS_V10 inserts after
		// STMT_TEXT. They take their strings from the EXPLAIN_INFO_FILTER messages rather than the
		// WORKLOAD_STMTTAB ones.
		messages_ZOS.put("PROCMS",
				com.ibm.datatools.dsoe.ui.OSCUIMessages.EXPLAIN_INFO_FILTER_CPU_MS);
		messages_ZOS.put("PROCSU",
				com.ibm.datatools.dsoe.ui.OSCUIMessages.EXPLAIN_INFO_FILTER_CPU_SU);
		messages_ZOS.put("COST_CATEGORY",
				com.ibm.datatools.dsoe.ui.OSCUIMessages.EXPLAIN_INFO_FILTER_COST_CATEGORY);
		messages_ZOS.put("NUM_RELATIONAL_SCANS",
				com.ibm.datatools.dsoe.ui.OSCUIMessages.EXPLAIN_INFO_FILTER_NUM_RELATIONAL_SCAN);
		messages_ZOS.put("NUM_NONMATCHING_INDEXSCANS",
				com.ibm.datatools.dsoe.ui.OSCUIMessages.EXPLAIN_INFO_FILTER_NUM_NONMATCHING_INDEXSCANS);
		messages_ZOS.put("NUM_MERGESCAN_JOINS",
				com.ibm.datatools.dsoe.ui.OSCUIMessages.EXPLAIN_INFO_FILTER_NUM_MERGESCAN_JOINS);
		messages_ZOS.put("NUM_HYBRID_JOINS",
				com.ibm.datatools.dsoe.ui.OSCUIMessages.EXPLAIN_INFO_FILTER_NUM_HYBRID_JOINS);
		messages_ZOS.put("NUM_SORT_NODES",
				com.ibm.datatools.dsoe.ui.OSCUIMessages.EXPLAIN_INFO_FILTER_NUM_SORT_NODES);

		messages_ZOS.put("AVG_STAT_ELAP",
				com.ibm.datatools.dsoe.ui.OSCUIMessages.WORKLOAD_STMTTAB_TABLE_AVE_ELAPSED);
		messages_ZOS.put("AVG_STAT_CPU",
				com.ibm.datatools.dsoe.ui.OSCUIMessages.WORKLOAD_STMTTAB_TABLE_AVE_CPU);
		messages_ZOS.put("EXCEPTION_COUNT",
				com.ibm.datatools.dsoe.ui.OSCUIMessages.WORKLOAD_STMTTAB_TABLE_EXCEPTION_COUNT);
		// PLNAME, COLLID and PKGNAME share messages with PLAN, COLLECTION and PACKAGE further
		// down, so two different columns can show the same label.
		messages_ZOS.put("PLNAME",
				com.ibm.datatools.dsoe.ui.OSCUIMessages.WORKLOAD_STMTTAB_TABLE_PLAN_NAME);
		messages_ZOS.put("COLLID",
				com.ibm.datatools.dsoe.ui.OSCUIMessages.WORKLOAD_STMTTAB_TABLE_COLLID);
		messages_ZOS.put("PKGNAME",
				com.ibm.datatools.dsoe.ui.OSCUIMessages.WORKLOAD_STMTTAB_TABLE_PACKAGE_NAME);
		messages_ZOS.put("VERSION",
				com.ibm.datatools.dsoe.ui.OSCUIMessages.WORKLOAD_STMTTAB_TABLE_VERSION);
		messages_ZOS.put("SECTNOI",
				com.ibm.datatools.dsoe.ui.OSCUIMessages.WORKLOAD_STMTTAB_TABLE_SECTION);
		// OWNER and OBJOWNER both map to the USERID message, and NAME and OBJNAME both map to
		// QUERY_NAME. This matches COLUMNS_QMF_ZOS and COLUMNS_QMFHPO_ZOS, which use one pair
		// each.
		messages_ZOS.put("OWNER",
				com.ibm.datatools.dsoe.ui.OSCUIMessages.WORKLOAD_STMTTAB_TABLE_USERID);
		messages_ZOS.put("NAME",
				com.ibm.datatools.dsoe.ui.OSCUIMessages.WORKLOAD_STMTTAB_TABLE_QUERY_NAME);
		messages_ZOS.put("OBJOWNER",
				com.ibm.datatools.dsoe.ui.OSCUIMessages.WORKLOAD_STMTTAB_TABLE_USERID);
		messages_ZOS.put("OBJNAME",
				com.ibm.datatools.dsoe.ui.OSCUIMessages.WORKLOAD_STMTTAB_TABLE_QUERY_NAME);
		messages_ZOS.put("AUTHID",
				com.ibm.datatools.dsoe.ui.OSCUIMessages.WORKLOAD_STMTTAB_TABLE_AUTHID);
		messages_ZOS.put("IP_ADDRESS",
				com.ibm.datatools.dsoe.ui.OSCUIMessages.WORKLOAD_STMTTAB_TABLE_IP_ADDR);
		messages_ZOS.put("PLAN",
				com.ibm.datatools.dsoe.ui.OSCUIMessages.WORKLOAD_STMTTAB_TABLE_PLAN_NAME);
		messages_ZOS.put("COLLECTION",
				com.ibm.datatools.dsoe.ui.OSCUIMessages.WORKLOAD_STMTTAB_TABLE_COLLID);
		messages_ZOS.put("PACKAGE",
				com.ibm.datatools.dsoe.ui.OSCUIMessages.WORKLOAD_STMTTAB_TABLE_PACKAGE_NAME);
		messages_ZOS.put("INSTID",
				com.ibm.datatools.dsoe.ui.OSCUIMessages.WORKLOAD_STMTTAB_TABLE_INSTID);
		messages_ZOS.put("SOURCENAME",
				com.ibm.datatools.dsoe.ui.OSCUIMessages.WORKLOAD_STMTTAB_TABLE_SOURCENAME);
		messages_ZOS.put("QUALIFIER",
				com.ibm.datatools.dsoe.ui.OSCUIMessages.WORKLOAD_STMTTAB_TABLE_QUALIFIER);
		messages_ZOS.put("CACHED_TS",
				com.ibm.datatools.dsoe.ui.OSCUIMessages.WORKLOAD_STMTTAB_TABLE_CACHED_TS);
		messages_ZOS.put("LAST_UPDATE_TS",
				com.ibm.datatools.dsoe.ui.OSCUIMessages.WORKLOAD_STMTTAB_TABLE_LAST_UPDATE_TS);
		messages_ZOS.put("LAST_EXPLAIN_TS",
				com.ibm.datatools.dsoe.ui.OSCUIMessages.WORKLOAD_STMTTAB_TABLE_LAST_EXPLAIN_TS);
		messages_ZOS.put("STAT_SUS_SYNIO",
				com.ibm.datatools.dsoe.ui.OSCUIMessages.WORKLOAD_STMTTAB_TABLE_STAT_SUS_SYNIO);
		messages_ZOS.put("AVG_STAT_SUS_SYNIO",
				com.ibm.datatools.dsoe.ui.OSCUIMessages.WORKLOAD_STMTTAB_TABLE_AVG_STAT_SUS_SYNIO);
		// PROGRAM_NAME is absent from every ALL_COLUMNS_ZOS array but is the first column of
		// COLUMNS_CACHE_ZOS, so this key serves that layout.
		messages_ZOS.put("PROGRAM_NAME",
				com.ibm.datatools.dsoe.ui.OSCUIMessages.WORKLOAD_STMTTAB_TABLE_PROGRAM_NAME);
		messages_ZOS.put("STAT_GPAG",
				com.ibm.datatools.dsoe.ui.OSCUIMessages.WORKLOAD_STMTTAB_TABLE_STAT_GPAG);
		messages_ZOS.put("STAT_GPAGB",
				com.ibm.datatools.dsoe.ui.OSCUIMessages.WORKLOAD_STMTTAB_TABLE_STAT_GPAG);
		messages_ZOS.put("AVG_STAT_GPAG",
				com.ibm.datatools.dsoe.ui.OSCUIMessages.WORKLOAD_STMTTAB_TABLE_AVG_STAT_GPAG);

	}
	/**
	 * Holds as keys exactly the eight names in ALL_COLUMNS_LUW, in a different order, so a
	 * containsKey check on a name from that array succeeds.
	 */
	public static HashMap<String, String> messages_LUW = new HashMap<String, String>();
	/**
	 * Like the _ZOS block, this must follow its field declaration, because static initialization
	 * runs top to bottom.
	 */
	static
	{
		messages_LUW.put("SOURCE", "");
		messages_LUW.put("NUM_EXECUTIONS", "");
		messages_LUW.put("COORD_STMT_EXEC_TIME", "");
		messages_LUW.put("TOTAL_CPU_TIME", "");
		messages_LUW.put("QUERY_COST_ESTIMATE", "");
		messages_LUW.put("STMT_EXEC_TIME", "");
		messages_LUW.put("EXPLAINED", "");
		messages_LUW.put("STMT_TEXT", "");
	}

	/**
	 * Base _LUW column order. It is the _LUW counterpart of ALL_COLUMNS_ZOS, with SOURCE first,
	 * then execution and cost figures, then EXPLAINED and STMT_TEXT last.
	 */
	public static final String[] ALL_COLUMNS_LUW = new String[] { "SOURCE", "NUM_EXECUTIONS",
			"STMT_EXEC_TIME", "TOTAL_CPU_TIME", "QUERY_COST_ESTIMATE", "COORD_STMT_EXEC_TIME",
			"EXPLAINED", "STMT_TEXT" };
	/**
	 * Mixes package identity columns with the execution figures of ALL_COLUMNS_LUW. SOURCE is left
	 * out.
	 */
	public static final String[] COLUMNS_STAGINGTABLE_LUW = new String[] { "PACKAGE_SCHEMA",
			"PACKAGE_NAME", "PACKAGE_VERSION_ID", "NUM_EXECUTIONS", "EXPLAINED", "STMT_TEXT",
			"STMT_EXEC_TIME", "TOTAL_CPU_TIME", "SECTION_NUMBER", "SQL_TYPE", "OWNER",
			"DEFAULT_SCHEMA", "QUERY_COST_ESTIMATE", "COORD_STMT_EXEC_TIME" };
	/**
	 * _ZOS staging layout. It pairs identity columns and bind options with the STAT and AVG_STAT
	 * figures. PRIMAUTH, CURSQLID and the BIND_ names have no key in messages_ZOS.
	 */
	public static final String[] COLUMNS_STAGINGTABLE_ZOS = new String[] { "PLNAME", "PKGNAME",
			"COLLID", "VERSION", "SECTNOI", "STMT_TEXT", "PRIMAUTH", "CURSQLID", "STAT_EXEC",
			"STAT_CPU", "STAT_ELAP", "STAT_GPAG", "AVG_STAT_CPU", "AVG_STAT_ELAP",
			"AVG_STAT_GPAG", "BIND_DEGREE", "BIND_ISO", "BIND_DYNRL", "BIND_SQLRL", "BIND_CDATA",
			"BIND_CHOLD", "STMT_TOKEN", "BIND_TIME", "QUERYNO", "BIND_OWNER",
			"BIND_EXPLAIN_OPTION" };

	/**
	 * Statement metrics first, with each total followed by its average, then package and section
	 * identity and finally pool and direct I/O times.
	 */
	public static final String[] COLUMNS_EVENTMONITOR_LUW = new String[] { "STMT_EXEC_TIME",
			// eventmonitor
			"AVG_STMT_EXEC_TIME", "TOTAL_CPU_TIME", "AVG_CPU_TIME", "STMT_TEXT", "LOCK_WAIT_TIME",
			"AVG_LOCK_WAIT_TIME", "PREP_TIME", "ROWS_READ_PER_ROWS_RETURNED", "TOTAL_ACT_TIME",
			"TOTAL_SECTION_SORT_TIME", "TOTAL_SECTION_SORT_PROC_TIME", "TOTAL_SECTION_SORTS",
			"TOTAL_SORTS", "TOTAL_ROUTINE_TIME", "TOTAL_ROUTINE_INVOCATIONS",
			"QUERY_COST_ESTIMATE", "COORD_STMT_EXEC_TIME", "ROWS_MODIFIED", "ROWS_READ",
			"ROWS_RETURNED", "NUM_EXECUTIONS", "SECTION_TYPE", "PACKAGE_NAME", "PACKAGE_SCHEMA",
			"PACKAGE_VERSION_ID", "SECTION_NUMBER", "EFFECTIVE_ISOLATION", "POOL_READ_TIME",
			"POOL_WRITE_TIME", "DIRECT_READ_TIME", "DIRECT_WRITE_TIME"

	};
	public static final String[] COLUMNS_EVENTMONITORV95_LUW = new String[] {
	};
	/**
	 * Adds MEMBER and NUM_COORD_EXEC at the front, two I/O wait columns, and the two WITH_METRICS
	 * counters at the end. Otherwise it follows the order of COLUMNS_EVENTMONITOR_LUW. The
	 * trailing comma before the closing brace is legal in a Java array initializer and adds no
	 * element.
	 */
	public static final String[] COLUMNS_PACKAGECACHE_LUW = new String[] { "MEMBER",
			"NUM_COORD_EXEC", "STMT_EXEC_TIME", "AVG_STMT_EXEC_TIME", "TOTAL_CPU_TIME",
			"AVG_CPU_TIME", "STMT_TEXT", "LOCK_WAIT_TIME", "AVG_LOCK_WAIT_TIME",
			"TOTAL_IO_WAIT_TIME", "AVG_IO_WAIT_TIME", "PREP_TIME", "ROWS_READ_PER_ROWS_RETURNED",
			"TOTAL_ACT_TIME", "TOTAL_SECTION_SORT_TIME", "TOTAL_SECTION_SORT_PROC_TIME",
			"TOTAL_SECTION_SORTS", "TOTAL_SORTS", "TOTAL_ROUTINE_TIME",
			"TOTAL_ROUTINE_INVOCATIONS", "QUERY_COST_ESTIMATE", "COORD_STMT_EXEC_TIME",
			"ROWS_MODIFIED", "ROWS_READ", "ROWS_RETURNED", "NUM_EXECUTIONS", "SECTION_TYPE",
			"PACKAGE_NAME", "PACKAGE_SCHEMA", "PACKAGE_VERSION_ID", "SECTION_NUMBER",
			"EFFECTIVE_ISOLATION", "POOL_READ_TIME", "POOL_WRITE_TIME", "DIRECT_READ_TIME",
			"DIRECT_WRITE_TIME",
			"NUM_EXEC_WITH_METRICS", "NUM_COORD_EXEC_WITH_METRICS", };
	/**
	 * Package layout for _LUW, keyed by PKGSCHEMA and PKGNAME, with bind and explain settings
	 * after STMT_TEXT and STMTNO last.
	 */
	public static final String[] COLUMNS_PACKAGE_LUW = new String[] { "PKGSCHEMA", "PKGNAME",
			"STMT_TEXT", "OWNER", "DEFAULT_SCHEMA", "UNIQUE_ID", "TOTAL_SECT", "ISOLATION",
			"FUNC_PATH", "QUERYOPT", "EXPLAIN_LEVEL", "EXPLAIN_MODE", "EXPLICIT_BIND_TIME",
			"LAST_BIND_TIME", "DEGREE", "DYNAMICRULES", "REFRESHAGE", "REOPTVAR", "PKGVERSION",
			"LASTUSED", "STMTNO" };
	/**
	 * Uses the package columns without OWNER, moves LASTUSED earlier, and adds ROUTINESCHEMA,
	 * ROUTINENAME and ROUTINETYPE at the end.
	 */
	public static final String[] COLUMNS_EXPLAINTABLE_LUW = new String[] { "PKGSCHEMA", "PKGNAME",
			"STMT_TEXT", "DEFAULT_SCHEMA", "UNIQUE_ID", "TOTAL_SECT", "ISOLATION", "FUNC_PATH",
			"QUERYOPT", "EXPLAIN_LEVEL", "EXPLAIN_MODE", "EXPLICIT_BIND_TIME", "LAST_BIND_TIME",
			"LASTUSED", "DEGREE", "DYNAMICRULES", "REFRESHAGE", "REOPTVAR", "PKGVERSION", "STMTNO",
			"ROUTINESCHEMA", "ROUTINENAME", "ROUTINETYPE" };
	/**
	 * Puts the routine identity first, then statement position (STMTNO, SECTNO) and routine
	 * attributes, with the package name pair last.
	 */
	public static final String[] COLUMNS_SQLPROC_LUW = new String[] { "ROUTINESCHEMA",
			"ROUTINENAME", "STMTNO", "SECTNO", "STMT_TEXT", "LASTUSED", "OWNER", "SPECIFICNAME",
			"DETERMINISTIC", "EXTERNAL_ACTION", "NULLCALL", "CREATE_TIME", "FUNC_PATH", "QUALIFIER",
			"PKGSCHEMA", "PKGNAME" };

	/**
	 * The only _ZOS layout that starts with PROGRAM_NAME. It ends with STMT_TOKEN after STMT_TEXT.
	 */
	public static final String[] COLUMNS_CACHE_ZOS = new String[] { "PROGRAM_NAME", "STAT_EXEC",
			"STAT_ELAP", "AVG_STAT_ELAP", "STAT_CPU", "AVG_STAT_CPU", "STAT_GPAG", "AVG_STAT_GPAG",
			"STMT_TEXT", "STMT_TOKEN" };

	/**
	 * Each name in this and the three _ZOS layouts that follow has a key in messages_ZOS.
	 */
	public static final String[] COLUMNS_MONITOR_ZOS = new String[] { "STAT_EXEC", "IP_ADDRESS",
			"AUTHID", "PLAN", "COLLECTION", "PACKAGE", "STAT_CPU", "AVG_STAT_CPU",
			"EXCEPTION_COUNT", "STMT_TEXT" };
	public static final String[] COLUMNS_CATALOG_ZOS = new String[] { "STAT_EXEC", "PLNAME",
			"COLLID", "PKGNAME", "VERSION", "SECTNOI", "STMT_TEXT" };
	public static final String[] COLUMNS_QMF_ZOS = new String[] { "STAT_EXEC", "OWNER", "NAME",
			"STMT_TEXT" };
	public static final String[] COLUMNS_QMFHPO_ZOS = new String[] { "STAT_EXEC", "OBJOWNER",
			"OBJNAME", "STAT_CPU", "AVG_STAT_CPU", "STMT_TEXT" };
	/**
	 * Smallest layouts: an execution count plus the statement text, STAT_EXEC for _ZOS and
	 * NUM_EXECUTIONS for _LUW below.
	 */
	public static final String[] COLUMNS_FILE_CATEGORY_ZOS = new String[] { "STAT_EXEC",
			"STMT_TEXT" };
	public static final String[] COLUMNS_FILE_CATEGORY_LUW = new String[] { "NUM_EXECUTIONS",
			"STMT_TEXT" };
	/**
	 * Adds elapsed and CPU totals and their averages to the minimal _ZOS file layout.
	 */
	public static final String[] COLUMNS_TEXT_ZOS = new String[] { "STAT_EXEC", "STAT_ELAP",
			"AVG_STAT_ELAP", "STAT_CPU", "AVG_STAT_CPU", "STMT_TEXT" };
	/**
	 * Mirrors ALL_COLUMNS_LUW with SOURCE and EXPLAINED removed, in the same relative order.
	 */
	public static final String[] COLUMNS_TEXT_LUW = new String[] { "NUM_EXECUTIONS",
			"STMT_EXEC_TIME", "TOTAL_CPU_TIME", "QUERY_COST_ESTIMATE", "COORD_STMT_EXEC_TIME",
			"STMT_TEXT" };

	/**
	 * Statistics layout with no _ZOS or _LUW suffix. It includes VERSION and ends with SECTNOI,
	 * STMT_TOKEN and PRIMAUTH.
	 */
	public static final String[] COLUMNS_QM = new String[] { "STAT_EXEC", "PLNAME", "COLLID",
			"PKGNAME", "VERSION", "STAT_CPU", "STAT_ELAP", "STAT_GPAG", "AVG_STAT_CPU",
			"AVG_STAT_ELAP", "AVG_STAT_GPAG", "STMT_TEXT", "SECTNOI", "STMT_TOKEN", "PRIMAUTH" };
	/**
	 * Same names and order as COLUMNS_QM except that VERSION is left out.
	 */
	public static final String[] COLUMNS_APPLSRC = new String[] { "STAT_EXEC", "PLNAME", "COLLID",
			"PKGNAME", "STAT_CPU", "STAT_ELAP", "STAT_GPAG", "AVG_STAT_CPU", "AVG_STAT_ELAP",
			"AVG_STAT_GPAG", "STMT_TEXT", "SECTNOI", "STMT_TOKEN", "PRIMAUTH" };

}
