package com.ibm.datatools.dsoe.common.input;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import java.util.Properties;

public class SQLCollectionGeneratorLUW {
    /**
     * When true, both metrics queries keep only activity rows whose PARTITION_NUMBER equals
     * COORD_PARTITION_NUMBER.
     */
    private static boolean DPF = false;

	/**
	 * Builds the statement-collection query over activity event monitor tables. The table names
	 * come from props and are concatenated straight into the SQL text, so each must already be a
	 * usable table reference.
	 */
	private static String generateQueryForEventMonitorTableV974(Properties props){
		String activityTable = (String)props.get(DSOEConstants.evmActivityLogicalGroup);
		String activitystmtTable = (String)props.get(DSOEConstants.evmActivitystmtLogicalGroup);
		String activityMetricsTable = (String) props.get(DSOEConstants.evmActivityMetricsLogicalGroup);
		// A non-empty activity metrics table selects the metrics form. In that case the
		// INMEMORYMONITORING property must hold a Boolean, because a missing value throws
		// NullPointerException on unboxing.
		if (activityMetricsTable!=null && activityMetricsTable.length()!=0)
		{
			//this is metric version
			boolean inMemoryMonitoring =(Boolean) props.get("INMEMORYMONITORING");
			// The metrics table is joined to the activity table on all four key columns and summed
			// per activity. This gives MS one row per activity, carrying both timing and metric
			// columns.
			if (inMemoryMonitoring)
			{
				// for in memory event monitoring, metrics are summed from the activity metrics table
				String query = 
					"WITH METRICS_SUM AS ("+
					"	SELECT " + 
					"		ACT.ACTIVITY_ID," +
					"		ACT.ACTIVITY_SECONDARY_ID," +
					"		ACT.APPL_ID," +
					"		ACT.UOW_ID," +
					"		MAX(ACT.QUERY_COST_ESTIMATE) AS QUERY_COST_ESTIMATE," +
					"		CASE WHEN SUM(ACT.PREP_TIME) < 0 "+ 
					"		THEN NULL " + 
					"		ELSE SUM(ACT.PREP_TIME) END AS PREP_TIME," +
					"		SUM(ACT.ACT_EXEC_TIME) " +
					"		AS ACT_EXEC_TIME," +
					"		MIN(ACT.TIME_STARTED) " +
					"		AS TIME_STARTED," +
					"		MAX(ACT.TIME_COMPLETED) "+
					"	AS TIME_COMPLETED," +
					"		SUM(AM.TOTAL_ACT_TIME) " +
					"		AS TOTAL_ACT_TIME," +
					"		SUM(AM.TOTAL_CPU_TIME) " +
					"		AS TOTAL_CPU_TIME," +
					"		SUM(AM.POOL_READ_TIME) " +
					"		AS POOL_READ_TIME," +
					"		SUM(AM.POOL_WRITE_TIME) "+
					"	AS POOL_WRITE_TIME," +
					"		SUM(AM.DIRECT_READ_TIME) " +
					"	AS DIRECT_READ_TIME," +
					"		SUM(AM.DIRECT_WRITE_TIME) " +
					"	AS DIRECT_WRITE_TIME," +
					"		SUM(AM.LOCK_WAIT_TIME)" +
					"		AS LOCK_WAIT_TIME," +
					"		SUM(AM.TOTAL_SECTION_SORT_TIME)" +
					"	AS TOTAL_SECTION_SORT_TIME," +
					"		SUM(AM.TOTAL_SECTION_SORT_PROC_TIME)" +
					"	AS TOTAL_SECTION_SORT_PROC_TIME," +
					"		SUM(AM.TOTAL_SECTION_SORTS)" +
					"	AS TOTAL_SECTION_SORTS," +
					"		SUM(AM.ROWS_MODIFIED)" +
					"		AS ROWS_MODIFIED," +
					"		SUM(AM.ROWS_READ)"+
					"			AS ROWS_READ," +
					"		SUM(AM.ROWS_RETURNED)" +
					"		AS ROWS_RETURNED," +
					"		SUM(AM.TOTAL_SORTS)" +
					"			AS TOTAL_SORTS," +
					"		SUM(AM.TOTAL_ROUTINE_TIME)" +
					"	AS TOTAL_ROUTINE_TIME," +
					"		SUM(AM.TOTAL_ROUTINE_INVOCATIONS) AS TOTAL_ROUTINE_INVOCATIONS," +
					"			SUM(AM.COORD_STMT_EXEC_TIME) AS COORD_STMT_EXEC_TIME," +
					"		SUM(AM.STMT_EXEC_TIME)" +
					"		AS STMT_EXEC_TIME" +
					"	FROM  	" + activityMetricsTable + " AM, " +					
					"		  	" + activityTable + " ACT"+
					"	WHERE 	AM.ACTIVITY_ID = ACT.ACTIVITY_ID" +
					"	AND   	AM.ACTIVITY_SECONDARY_ID = ACT.ACTIVITY_SECONDARY_ID	" +
					"	AND   	AM.APPL_ID = ACT.APPL_ID" +
					"	AND   	AM.UOW_ID = ACT.UOW_ID" +         
					"	GROUP BY ACT.ACTIVITY_ID,ACT.ACTIVITY_SECONDARY_ID, " +
					"			 ACT.APPL_ID, ACT.UOW_ID)"+
					
					"SELECT " +
					"	STMT.EXECUTABLE_ID," +
					"	STMT.STMT_TEXT," +
					"	ACT.ADDRESS," +
					"	ACT.APPL_NAME, " +
					"	WL.WORKLOADNAME , " +
					"	ACT.SESSION_AUTH_ID, " +
					"	ACT.TPMON_ACC_STR, " +
					"	ACT.TPMON_CLIENT_APP, " +
					"	ACT.TPMON_CLIENT_USERID, " +
					"	ACT.TPMON_CLIENT_WKSTN, " +
					"	ACT.ACTIVITY_TYPE," +
					"	STMT.CREATOR AS PKGSCHEMA," +
					"	STMT.PACKAGE_NAME AS PKGNAME," +
					" 	STMT.PACKAGE_VERSION_ID AS PKGVERSION," +
					"	(SELECT COMPENV.VALUE AS DEFAULT_SCHEMA FROM TABLE(SYSPROC.COMPILATION_ENV(STMT.COMP_ENV_DESC)) COMPENV WHERE COMPENV.NAME = 'SCHEMA')," +
					"	STMT.SECTION_NUMBER," +
					"	STMT.STMT_QUERY_ID AS STATEMENT_NUMBER," +
					"	STMT.STMT_LAST_USE_TIME AS LASTUSED,"+
					"	STMT.STMT_TYPE AS SECTION_TYPE," +					
					"	STMT.STMT_FIRST_USE_TIME," +
					"	MS.* " +
					"FROM 	METRICS_SUM MS, " +
					"		" + activitystmtTable + " STMT, " +
					"		" + activityTable + " ACT, " +
					"		SYSCAT.WORKLOADS WL, " +
					"		SYSCAT.PACKAGES PKG " +
					"WHERE 	WL.WORKLOADID = ACT.WORKLOAD_ID " +
					"AND 	MS.ACTIVITY_ID = STMT.ACTIVITY_ID " +
					"AND 	MS.ACTIVITY_ID = ACT.ACTIVITY_ID " +
					"AND 	MS.ACTIVITY_SECONDARY_ID = STMT.ACTIVITY_SECONDARY_ID " +
					"AND 	MS.ACTIVITY_SECONDARY_ID = ACT.ACTIVITY_SECONDARY_ID " +
					"AND 	MS.APPL_ID = STMT.APPL_ID AND MS.APPL_ID = ACT.APPL_ID " +
					"AND 	MS.UOW_ID = STMT.UOW_ID AND MS.UOW_ID = ACT.UOW_ID " +				
					"AND    PKG.PKGSCHEMA = STMT.CREATOR AND PKG.PKGNAME = STMT.PACKAGE_NAME AND PKG.PKGVERSION = STMT.PACKAGE_VERSION_ID " + 
					(DPF ?
					"AND 	ACT.COORD_PARTITION_NUM = ACT.PARTITION_NUMBER  " : "");
				// The inner joins to SYSCAT.WORKLOADS and SYSCAT.PACKAGES drop any statement with
				// no matching workload or package row. A negative summed PREP_TIME comes back as
				// NULL, so rows of 5 and 7 give 12, but a sum of -1 gives NULL.
				return query;
			
			}
			else 
			{
				// Without the metrics join, MS.* returns only the activity timing columns. Readers
				// of the result must therefore cope with fewer columns than the in-memory form.
				String query =
					"WITH METRICS_SUM AS ("+
					"	SELECT " + 
					"		ACT.ACTIVITY_ID," +
					"		ACT.ACTIVITY_SECONDARY_ID," +
					"		ACT.APPL_ID," +
					"		ACT.UOW_ID," +
					"		MAX(ACT.QUERY_COST_ESTIMATE) AS QUERY_COST_ESTIMATE," +
					"		CASE WHEN SUM(ACT.PREP_TIME) < 0 "+ 
					"		THEN NULL " + 
					"		ELSE SUM(ACT.PREP_TIME) END AS PREP_TIME," +
					"		SUM(ACT.ACT_EXEC_TIME) " +
					"		AS ACT_EXEC_TIME," +
					"		MIN(ACT.TIME_STARTED) " +
					"		AS TIME_STARTED," +
					"		MAX(ACT.TIME_COMPLETED) "+
					"	AS TIME_COMPLETED" +									
					"	FROM  	" + activityTable + " ACT"+
					"	GROUP BY ACT.ACTIVITY_ID,ACT.ACTIVITY_SECONDARY_ID, " +
					"			 ACT.APPL_ID, ACT.UOW_ID)"+
					
					"SELECT " +
					"	STMT.EXECUTABLE_ID," +
					"	STMT.STMT_TEXT," +
					"	ACT.ADDRESS," +
					"	ACT.APPL_NAME, " +
					"	WL.WORKLOADNAME , " +
					"	ACT.SESSION_AUTH_ID, " +
					"	ACT.TPMON_ACC_STR, " +
					"	ACT.TPMON_CLIENT_APP, " +
					"	ACT.TPMON_CLIENT_USERID, " +
					"	ACT.TPMON_CLIENT_WKSTN, " +
					"	ACT.ACTIVITY_TYPE," +	
					"	STMT.CREATOR AS PKGSCHEMA , " +
					"	STMT.PACKAGE_NAME AS PKGNAME, " +
					" 	STMT.PACKAGE_VERSION_ID AS PKGVERSION, " +
					"	(SELECT COMPENV.VALUE AS DEFAULT_SCHEMA FROM TABLE(SYSPROC.COMPILATION_ENV(STMT.COMP_ENV_DESC)) COMPENV WHERE COMPENV.NAME = 'SCHEMA'),"+
					"	STMT.SECTION_NUMBER, " +
					"	STMT.STMT_QUERY_ID AS STATEMENT_NUMBER,"+
					"	STMT.STMT_LAST_USE_TIME AS LASTUSED,"+
					"	STMT.STMT_TYPE AS SECTION_TYPE," +					
					"	STMT.STMT_FIRST_USE_TIME," +
					"	MS.* " +
					"FROM 	METRICS_SUM MS, " +
					"		" + activitystmtTable + " STMT, " +
					"		" + activityTable + " ACT, " +
					"		SYSCAT.WORKLOADS WL, " +
					"		SYSCAT.PACKAGES PKG " +
					"WHERE 	WL.WORKLOADID = ACT.WORKLOAD_ID " +
					"AND 	MS.ACTIVITY_ID = STMT.ACTIVITY_ID " +
					"AND 	MS.ACTIVITY_ID = ACT.ACTIVITY_ID " +
					"AND 	MS.ACTIVITY_SECONDARY_ID = STMT.ACTIVITY_SECONDARY_ID " +
					"AND 	MS.ACTIVITY_SECONDARY_ID = ACT.ACTIVITY_SECONDARY_ID " +
					"AND 	MS.APPL_ID = STMT.APPL_ID AND MS.APPL_ID = ACT.APPL_ID " +
					"AND 	MS.UOW_ID = STMT.UOW_ID AND MS.UOW_ID = ACT.UOW_ID " +				
					"AND     PKG.PKGSCHEMA = STMT.CREATOR AND PKG.PKGNAME = STMT.PACKAGE_NAME AND PKG.PKGVERSION = STMT.PACKAGE_VERSION_ID " + 
					(DPF ?
					"AND 	ACT.COORD_PARTITION_NUM = ACT.PARTITION_NUMBER  " : "");
				return query;				
			}			
		}
		else 
		{ 
			// An empty or absent metrics table name falls back to the query from
			// generateQueryForEventMonitorTabbleV97.
			return generateQueryForEventMonitorTabbleV97(props);
		}	
	}	
	
}
