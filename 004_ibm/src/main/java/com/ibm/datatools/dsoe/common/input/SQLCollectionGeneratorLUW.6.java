package com.ibm.datatools.dsoe.common.input;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import java.util.Properties;

/**
 * Builds the SQL text used to query DB2 event monitor tables for activity and statement metrics,
 * in the variants for different server versions.
 */
public class SQLCollectionGeneratorLUW {
	
/**
 * When true, every generated query gets an extra predicate that keeps only ACT rows whose
 * COORD_PARTITION_NUM equals PARTITION_NUMBER. It is static, so it affects every call in the
 * process.
 */
private static boolean DPF = false;
	
	/**
	 * Generate the query for 9.5 event monitor table
	 * @param props
	 * 	source SQL collection related properties
	 * @return
	 * 	the query text
	 */
	private static String generateQueryForEventMonitorTableV95(Properties props)
	{
		// Properties.get returns Object, so a value that is not a String fails the cast. A missing
		// key gives null, which StringBuilder.append writes into the query as the literal text
		// "null".
		String activityTable = (String)props.get(DSOEConstants.evmActivityLogicalGroup);
		String activitystmtTable = (String)props.get(DSOEConstants.evmActivitystmtLogicalGroup);
		// The fragments carry no newlines, so each one must keep its own leading or trailing space
		// or tab to separate SQL tokens, as in " ACT" followed by "\tGROUP BY". METRICS_SUM
		// collapses all ACT rows sharing the four key columns into one row. The outer query joins
		// back to STMT and ACT on all four keys. MS.* comes last in the select list, so anything
		// reading columns by position depends on this order.
		StringBuilder sb = new StringBuilder("WITH METRICS_SUM AS (")
		.append("\tSELECT ")
		.append("\t\tACT.ACTIVITY_ID,")
		.append("\t\tACT.ACTIVITY_SECONDARY_ID,")
		.append("\t\tACT.APPL_ID,")
		.append("\t\tACT.UOW_ID,")
		.append("\t\tMAX(ACT.QUERY_COST_ESTIMATE) AS QUERY_COST_ESTIMATE,")
		// a negative summed preparation time is reported as NULL
		.append("\t\tCASE WHEN SUM(ACT.PREP_TIME) < 0 ")
		.append("\t\tTHEN NULL ")
		.append("\t\tELSE SUM(ACT.PREP_TIME) END AS PREP_TIME,")
		.append("\t\tSUM(ACT.ACT_EXEC_TIME) \t\tAS ACT_EXEC_TIME,")
		.append("\t\tMIN(ACT.TIME_STARTED) \t\tAS TIME_STARTED,")
		.append("\t\tMAX(ACT.TIME_COMPLETED) \tAS TIME_COMPLETED,")
		.append("\t\tSUM(ACT.SYSTEM_CPU_TIME + ACT.USER_CPU_TIME) AS TOTAL_CPU_TIME ")
		.append("\tFROM  ")
		.append("\t")
		.append(activityTable)
		.append(" ACT")
		.append("\tGROUP BY ACT.ACTIVITY_ID,ACT.ACTIVITY_SECONDARY_ID, ")
		.append("\t\t\t ACT.APPL_ID, ACT.UOW_ID)")

		.append("SELECT ")
		.append("\tSTMT.STMT_TEXT,")
		.append("\tACT.APPL_NAME, ")
		.append("\tWL.WORKLOADNAME, ")
		.append("\tACT.SESSION_AUTH_ID, ")
		.append("\tACT.TPMON_ACC_STR, ")
		.append("\tACT.TPMON_CLIENT_APP, ")
		.append("\tACT.TPMON_CLIENT_USERID, ")
		.append("\tACT.TPMON_CLIENT_WKSTN, ")
		.append("\tACT.ACTIVITY_TYPE,")
		.append("\tSTMT.CREATOR AS PKGSCHEMA , ")
		.append("\tSTMT.PACKAGE_NAME AS PKGNAME, ")
		.append(" \tSTMT.PACKAGE_VERSION_ID AS PKGVERSION, ")
		.append("\tSTMT.SECTION_NUMBER, ")
		.append("\tSTMT.STMT_QUERY_ID AS STATEMENT_NUMBER,")
		.append("\tSTMT.STMT_LAST_USE_TIME AS LASTUSED,")
		.append("\tSTMT.STMT_TYPE AS SECTION_TYPE,")
		.append("\tSTMT.STMT_FIRST_USE_TIME,")
		.append("\tMS.* ")
		.append("FROM \tMETRICS_SUM MS, ")
		.append("\t\t")
		.append(activitystmtTable)
		.append(" STMT, ")
		.append("\t\t")
		.append(activityTable)
		.append(" ACT, ")
		.append("\t\tSYSCAT.WORKLOADS WL ")
		.append("WHERE \tWL.WORKLOADID = ACT.WORKLOAD_ID ")
		.append("AND \tMS.ACTIVITY_ID = STMT.ACTIVITY_ID ")
		.append("AND \tMS.ACTIVITY_ID = ACT.ACTIVITY_ID ")
		.append("AND \tMS.ACTIVITY_SECONDARY_ID = STMT.ACTIVITY_SECONDARY_ID ")
		.append("AND \tMS.ACTIVITY_SECONDARY_ID = ACT.ACTIVITY_SECONDARY_ID ")
		.append("AND \tMS.APPL_ID = STMT.APPL_ID AND MS.APPL_ID = ACT.APPL_ID ")
		.append("AND \tMS.UOW_ID = STMT.UOW_ID AND MS.UOW_ID = ACT.UOW_ID ")
		.append((DPF)?"AND \tACT.COORD_PARTITION_NUM = ACT.PARTITION_NUMBER  ":"");

		return sb.toString();

	}

	/**
	 * Generate the query for 9.7 event monitor table
	 * @param props
	 * 	source SQL collection related properties
	 * @return
	 * 	the query text
	 */
	private static String generateQueryForEventMonitorTabbleV97(Properties props)
	{
		// The same null and cast rules apply here as in the V95 method: an absent logical group
		// name becomes the text "null" in the query.
		String activityTable = (String)props.get(DSOEConstants.evmActivityLogicalGroup);
		String activitystmtTable = (String)props.get(DSOEConstants.evmActivitystmtLogicalGroup);
		// The value is unboxed from a Boolean. A missing INMEMORYMONITORING key throws
		// NullPointerException, and a non-Boolean value throws ClassCastException.
		boolean inMemoryMonitoring = ((Boolean)props.get("INMEMORYMONITORING"));
		StringBuilder sb = null;
		
			// The two branches give METRICS_SUM different column sets. The in-memory branch parses
			// DETAILS_XML with XMLTABLE under the default monitor namespace and sums each metric
			// as BIGINT per activity key. The other branch reads only ACT columns and, unlike V95,
			// has no TOTAL_CPU_TIME. Because MS.* expands to whatever METRICS_SUM holds, the
			// result width depends on the flag. Both V97 variants select EXECUTABLE_ID, ADDRESS
			// and an unnamed default-schema column before the V95 column list. That column is the
			// SCHEMA entry from SYSPROC.COMPILATION_ENV applied to the statement's COMP_ENV_DESC.
			// The in-memory branch builds its text with + concatenation, so the DPF choice needs
			// its own parentheses. Without them, + binds before ?: and the whole string would
			// become the condition.
			sb = inMemoryMonitoring? new StringBuilder
		("WITH METRICS_SUM AS("
		+ "\tSELECT "
		+ " \tACT.ACTIVITY_ID, "
		+ " \tACT.ACTIVITY_SECONDARY_ID, "
		+ " \tACT.APPL_ID, "
		+ " \tACT.UOW_ID, "
		+ " \tMAX(ACT.QUERY_COST_ESTIMATE) AS QUERY_COST_ESTIMATE, "
		// a negative summed preparation time is reported as NULL
		+ " \tCASE WHEN SUM(ACT.PREP_TIME) < 0 "
		+ " \tTHEN NULL "
		+ " \tELSE SUM(ACT.PREP_TIME) END AS PREP_TIME,"
		+ "\tSUM(ACT.ACT_EXEC_TIME) \t\tAS ACT_EXEC_TIME, "
		+ " \tMIN(ACT.TIME_STARTED) \t\tAS TIME_STARTED, "
		+ " \tMAX(ACT.TIME_COMPLETED) \tAS TIME_COMPLETED, "
		+ " \tSUM(AM.TOTAL_ACT_TIME) \t\tAS TOTAL_ACT_TIME, "
		+ " \tSUM(AM.TOTAL_CPU_TIME) \t\tAS TOTAL_CPU_TIME, "
		+ " \tSUM(AM.POOL_READ_TIME) \t\tAS POOL_READ_TIME, "
		+ " \tSUM(AM.POOL_WRITE_TIME) \tAS POOL_WRITE_TIME, "
		+ " \tSUM(AM.DIRECT_READ_TIME) \tAS DIRECT_READ_TIME, "
		+ " \tSUM(AM.DIRECT_WRITE_TIME) \tAS DIRECT_WRITE_TIME, "
		+ " \tSUM(AM.LOCK_WAIT_TIME)\t\tAS LOCK_WAIT_TIME, "
		+ " \tSUM(AM.TOTAL_SECTION_SORT_TIME)\tAS TOTAL_SECTION_SORT_TIME, "
		+ " \tSUM(AM.TOTAL_SECTION_SORT_PROC_TIME)\tAS TOTAL_SECTION_SORT_PROC_TIME, "
		+ " \tSUM(AM.TOTAL_SECTION_SORTS)\tAS TOTAL_SECTION_SORTS, "
		+ " \tSUM(AM.ROWS_MODIFIED)\t\tAS ROWS_MODIFIED, "
		+ " \tSUM(AM.ROWS_READ)\t\t\tAS ROWS_READ, "
		+ " \tSUM(AM.ROWS_RETURNED)\t\tAS ROWS_RETURNED, "
		+ " \tSUM(AM.TOTAL_SORTS)\t\t\tAS TOTAL_SORTS, "
		+ " \tSUM(AM.TOTAL_ROUTINE_TIME)\tAS TOTAL_ROUTINE_TIME, "
		+ " \tSUM(AM.TOTAL_ROUTINE_INVOCATIONS) AS TOTAL_ROUTINE_INVOCATIONS,\t"
		+ " \tSUM(AM.COORD_STMT_EXEC_TIME) AS COORD_STMT_EXEC_TIME, "
		+ " \tSUM(AM.STMT_EXEC_TIME)\t\tAS STMT_EXEC_TIME"
		+ "    FROM "
		+ activityTable + " ACT,"
		+ "    XMLTABLE( XMLNAMESPACES( default 'http://www.ibm.com/xmlns/prod/db2/mon' ),"
		+ "          '$metrics/activity_metrics' PASSING " 
		+ "               XMLPARSE( DOCUMENT ACT.DETAILS_XML ) as \"metrics\" " 
        + "       \tCOLUMNS " 
        + "\t        TOTAL_ACT_TIME\t\t\t   \tBIGINT PATH 'total_act_time'," 
        + "\t        TOTAL_CPU_TIME             \tBIGINT PATH 'total_cpu_time'," 
        + "\t        POOL_READ_TIME \t\t\t\tBIGINT PATH 'pool_read_time', "
        + "\t\t\tPOOL_WRITE_TIME \t\t\tBIGINT PATH 'pool_write_time', "
        + "\t\t\tDIRECT_READ_TIME\t\t\tBIGINT PATH 'direct_read_time', "
        + "\t\t\tDIRECT_WRITE_TIME\t\t\tBIGINT PATH 'direct_write_time', "
        + "\t\t\tLOCK_WAIT_TIME\t\t\t\tBIGINT PATH 'lock_wait_time', "
        + "\t\t\tTOTAL_SECTION_SORT_TIME\t\tBIGINT PATH 'total_section_sort_time', "
        + "\t\t\tTOTAL_SECTION_SORT_PROC_TIME\tBIGINT PATH 'total_section_sort_proc_time', "
        + "\t\t\tTOTAL_SECTION_SORTS\t\t\tBIGINT PATH 'total_section_sorts', "
        + "\t\t\tROWS_MODIFIED\t\t\t\tBIGINT PATH 'rows_modified', \t"
        + "\t\t\tROWS_READ\t\t\t\t\tBIGINT PATH 'rows_read', "
        + "\t\t\tROWS_RETURNED\t\t\t\tBIGINT PATH 'rows_returned', \t"
        + "\t\t\tTOTAL_SORTS\t\t\t\t\tBIGINT PATH 'total_sorts', "
        + "\t\t\tTOTAL_ROUTINE_TIME\t\t\tBIGINT PATH 'total_routine_time', "
        + "\t\t\tTOTAL_ROUTINE_INVOCATIONS\tBIGINT PATH 'total_routine_invocations',  "
        + "\t\t\tCOORD_STMT_EXEC_TIME\t\tBIGINT PATH 'coord_stmt_exec_time', "
        + "\t\t\tSTMT_EXEC_TIME  \t\t\tBIGINT PATH 'stmt_exec_time'"
		+ "       ) AS AM "        
        + "GROUP BY ACT.ACTIVITY_ID, ACT.ACTIVITY_SECONDARY_ID, "
		+ "\tACT.APPL_ID, "
		+ "\tACT.UOW_ID"
		+ ") "
		+ "SELECT  "
		+ "\tSTMT.EXECUTABLE_ID, "
		+ "\tSTMT.STMT_TEXT, "
		+ "\tACT.ADDRESS,"
		+ "\tACT.APPL_NAME,  "
		+ "\tWL.WORKLOADNAME ,  "
		+ "\tACT.SESSION_AUTH_ID,  "
		+ "\tACT.TPMON_ACC_STR,  "
		+ "\tACT.TPMON_CLIENT_APP,  "
		+ "\tACT.TPMON_CLIENT_USERID,  "
		+ "\tACT.TPMON_CLIENT_WKSTN,  "
		+ "\tACT.ACTIVITY_TYPE, "
		+ "\tSTMT.CREATOR AS PKGSCHEMA , "
		+ "\tSTMT.PACKAGE_NAME AS PKGNAME, "
		+ " \tSTMT.PACKAGE_VERSION_ID AS PKGVERSION, "
		+ "\t(SELECT COMPENV.VALUE AS DEFAULT_SCHEMA FROM TABLE(SYSPROC.COMPILATION_ENV(STMT.COMP_ENV_DESC)) COMPENV WHERE COMPENV.NAME = 'SCHEMA'), "
		+ "\tSTMT.SECTION_NUMBER, "
		+ "\tSTMT.STMT_QUERY_ID AS STATEMENT_NUMBER,"
		+ "\tSTMT.STMT_LAST_USE_TIME AS LASTUSED,"
		+ "\tSTMT.STMT_TYPE AS SECTION_TYPE,"
	    + "\tSTMT.STMT_FIRST_USE_TIME, "
		+ "\tMS.*  "
		+ "FROM \tMETRICS_SUM MS,  "
		+ "\t\t"
		+ activitystmtTable
		+ " STMT,  "
		+ "\t\t"
		+ activityTable
		+ " ACT,  "
		+ "\t\tSYSCAT.WORKLOADS WL  "
		+ "WHERE \tWL.WORKLOADID = ACT.WORKLOAD_ID  "
		+ "AND \tMS.ACTIVITY_ID = STMT.ACTIVITY_ID  "
		+ "AND \tMS.ACTIVITY_ID = ACT.ACTIVITY_ID  "
		+ "AND \tMS.ACTIVITY_SECONDARY_ID = STMT.ACTIVITY_SECONDARY_ID  "
		+ "AND \tMS.ACTIVITY_SECONDARY_ID = ACT.ACTIVITY_SECONDARY_ID  "
		+ "AND \tMS.APPL_ID = STMT.APPL_ID AND MS.APPL_ID = ACT.APPL_ID  "
		+ "AND \tMS.UOW_ID = STMT.UOW_ID AND MS.UOW_ID = ACT.UOW_ID  "
		+ ((DPF) ? "AND \tACT.COORD_PARTITION_NUM = ACT.PARTITION_NUMBER ":""))
		: new StringBuilder
		 ("WITH METRICS_SUM AS (")
		.append("\tSELECT ")
		.append("\t\tACT.ACTIVITY_ID,")
		.append("\t\tACT.ACTIVITY_SECONDARY_ID,")
		.append("\t\tACT.APPL_ID,")
		.append("\t\tACT.UOW_ID,")		
		.append("\t\tMAX(ACT.QUERY_COST_ESTIMATE) AS QUERY_COST_ESTIMATE,")
		.append("\t\tCASE WHEN SUM(ACT.PREP_TIME) < 0 ")
		.append("\t\tTHEN NULL ")
		.append("\t\tELSE SUM(ACT.PREP_TIME) END AS PREP_TIME,")
		.append("\t\tSUM(ACT.ACT_EXEC_TIME) \t\tAS ACT_EXEC_TIME,")
		.append("\t\tMIN(ACT.TIME_STARTED) \t\tAS TIME_STARTED,")
		.append("\t\tMAX(ACT.TIME_COMPLETED) \tAS TIME_COMPLETED")
		.append("\tFROM  ")
		.append("\t")
		.append(activityTable)
		.append(" ACT")
		.append("\tGROUP BY ACT.ACTIVITY_ID,ACT.ACTIVITY_SECONDARY_ID, ")
		.append("\t\t\t ACT.APPL_ID, ACT.UOW_ID)")

		.append("SELECT ")
		.append("\tSTMT.EXECUTABLE_ID,")
		.append("\tSTMT.STMT_TEXT,")
		.append("\tACT.ADDRESS,")
		.append("\tACT.APPL_NAME, ")
		.append("\tWL.WORKLOADNAME, ")
		.append("\tACT.SESSION_AUTH_ID, ")
		.append("\tACT.TPMON_ACC_STR, ")
		.append("\tACT.TPMON_CLIENT_APP, ")
		.append("\tACT.TPMON_CLIENT_USERID, ")
		.append("\tACT.TPMON_CLIENT_WKSTN, ")
		.append("\tACT.ACTIVITY_TYPE,")
		.append("\tSTMT.CREATOR AS PKGSCHEMA , ")
		.append("\tSTMT.PACKAGE_NAME AS PKGNAME, ")
		.append(" \tSTMT.PACKAGE_VERSION_ID AS PKGVERSION, ")
		.append("\t(SELECT COMPENV.VALUE AS DEFAULT_SCHEMA FROM TABLE(SYSPROC.COMPILATION_ENV(STMT.COMP_ENV_DESC)) COMPENV WHERE COMPENV.NAME = 'SCHEMA'),")
		.append("\tSTMT.SECTION_NUMBER, ")
		.append("\tSTMT.STMT_QUERY_ID AS STATEMENT_NUMBER,")
		.append("\tSTMT.STMT_LAST_USE_TIME AS LASTUSED,")
		.append("\tSTMT.STMT_TYPE AS SECTION_TYPE,")
		.append("\tSTMT.STMT_FIRST_USE_TIME,")
		.append("\tMS.* ")
		.append("FROM \tMETRICS_SUM MS, ")
		.append("\t\t")
		.append(activitystmtTable)
		.append(" STMT, ")
		.append("\t\t")
		.append(activityTable)
		.append(" ACT, ")
		.append("\t\tSYSCAT.WORKLOADS WL ")
		.append("WHERE \tWL.WORKLOADID = ACT.WORKLOAD_ID ")
		.append("AND \tMS.ACTIVITY_ID = STMT.ACTIVITY_ID ")
		.append("AND \tMS.ACTIVITY_ID = ACT.ACTIVITY_ID ")
		.append("AND \tMS.ACTIVITY_SECONDARY_ID = STMT.ACTIVITY_SECONDARY_ID ")
		.append("AND \tMS.ACTIVITY_SECONDARY_ID = ACT.ACTIVITY_SECONDARY_ID ")
		.append("AND \tMS.APPL_ID = STMT.APPL_ID AND MS.APPL_ID = ACT.APPL_ID ")
		.append("AND \tMS.UOW_ID = STMT.UOW_ID AND MS.UOW_ID = ACT.UOW_ID ")
		.append((DPF)?"AND \tACT.COORD_PARTITION_NUM = ACT.PARTITION_NUMBER  ":"");
		
		return sb.toString();

	}

}
