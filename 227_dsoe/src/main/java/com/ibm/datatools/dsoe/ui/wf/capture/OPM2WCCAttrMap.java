/*
 * Holds static lookup tables that turn OPM TopSQLStatements metric names into statement attribute
 * names. The tables are filled once, in the static initializer when the class loads. They are
 * public and can be changed by any caller.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import java.util.HashMap;

public class OPM2WCCAttrMap
{

	/**
	 * OPM4OQT_VX and OPM4OQT have the same twelve keys; the six identifying keys map to the same
	 * names in both, and the six counters differ only by a trailing B in this table, e.g.
	 * Occurences maps to STAT_EXECB here and STAT_EXEC in OPM4OQT.
	 */
	public static HashMap<String, String> OPM4OQT_VX;
	public static HashMap<String, String> OPM4OQT;
	public static HashMap<String, String> OPM_STAT;

	/**
	 * Keys are case-sensitive HashMap keys, so a lookup must match the spelling exactly, including
	 * the lowercase n in the table-scan key and the spelling Occurences.
	 */
	static
	{
		OPM4OQT_VX = new HashMap<String, String>();

		OPM4OQT_VX.put("TopSQLStatementsE2ESrvObjectQualifierLatest", "QUALIFIER");
		OPM4OQT_VX.put("TopSQLStatementsE2EPackageNameMax", "NAME");
		OPM4OQT_VX.put("TopSQLStatementsE2ESrvPackageCollectionIdLatest", "COLLID");
		OPM4OQT_VX.put("TopSQLStatementsE2EPackageVersionMax", "VERSION");
		OPM4OQT_VX.put("TopSQLStatementsE2ESrvApplicationNameLatest", "PROGRAM_NAME");
		OPM4OQT_VX.put("TopSQLStatementsE2ESrvAuthorizationIdLatest", "PRIMAUTH");
		OPM4OQT_VX.put("TopSQLStatementsOccurences", "STAT_EXECB");
		OPM4OQT_VX.put("TopSQLStatementsE2ENumberOfRowsReadTotal", "STAT_EROWB");
		OPM4OQT_VX.put("TopSQLStatementsE2ENumberOfRowsReturnedOrModifiedTotal", "STAT_PROWB");
		OPM4OQT_VX.put("TopSQLStatementsE2ENumberOfSorts", "STAT_SORTB");
		OPM4OQT_VX.put("TopSQLStatementsE2ENumberOfIndexScans", "STAT_INDXB");
		OPM4OQT_VX.put("TopSQLStatementsE2EnumberOfTableScans", "STAT_RSCNB");

		OPM4OQT = new HashMap<String, String>();

		OPM4OQT.put("TopSQLStatementsE2ESrvObjectQualifierLatest", "QUALIFIER");
		OPM4OQT.put("TopSQLStatementsE2EPackageNameMax", "NAME");
		OPM4OQT.put("TopSQLStatementsE2ESrvPackageCollectionIdLatest", "COLLID");
		OPM4OQT.put("TopSQLStatementsE2EPackageVersionMax", "VERSION");
		OPM4OQT.put("TopSQLStatementsE2ESrvApplicationNameLatest", "PROGRAM_NAME");
		OPM4OQT.put("TopSQLStatementsE2ESrvAuthorizationIdLatest", "PRIMAUTH");
		OPM4OQT.put("TopSQLStatementsOccurences", "STAT_EXEC");
		OPM4OQT.put("TopSQLStatementsE2ENumberOfRowsReadTotal", "STAT_EROW");
		OPM4OQT.put("TopSQLStatementsE2ENumberOfRowsReturnedOrModifiedTotal", "STAT_PROW");
		OPM4OQT.put("TopSQLStatementsE2ENumberOfSorts", "STAT_SORT");
		OPM4OQT.put("TopSQLStatementsE2ENumberOfIndexScans", "STAT_INDX");
		OPM4OQT.put("TopSQLStatementsE2EnumberOfTableScans", "STAT_RSCN");

		// Holds the three timing metrics, total CPU, total execution time and average response
		// time, which appear in neither of the other two maps.
		OPM_STAT = new HashMap<String, String>();
		
		OPM_STAT.put("TopSQLStatementsE2ESrvCPUTimeTotal", "STAT_CPU");
		OPM_STAT.put("TopSQLStatementsE2EExecutionTimeTotal", "STAT_ELAP");
		OPM_STAT.put("TopSQLStatementsAvgE2EResponseTime", "AVG_ELAP");
	}

}
