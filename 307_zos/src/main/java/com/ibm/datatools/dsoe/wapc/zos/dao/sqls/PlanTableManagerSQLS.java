/*
 * Queries that read access path rows for statements listed in a work table aliased PK; all but one
 * outer-join SYSIBM.SYSINDEXES to get the cluster ratio of the accessed index. Package queries
 * match PLAN_TABLE on collection, program, version, bind time and query number and filter on
 * PK.OWNER, while explain queries match DB2OSC.PLAN_TABLE on query number and explain time only.
 * Some queries append MERGC, MERGN, SCAN_DIRECTION and EXPANSION_REASON, so a reader must use the
 * column set of the query it ran. A parameter marker cannot name a table, so FROM ? and any '#'
 * are replaced as text before the statement is prepared.
 */
package com.ibm.datatools.dsoe.wapc.zos.dao.sqls;

/**
 * Every member is a final static String, so the texts need no instance and cannot be reassigned.
 */
public class PlanTableManagerSQLS {
	
	
	
	public final static String GET_PLAN_TABLE_RECORD_PACKAGE = "SELECT" +
			" PT.APPLNAME" +
			" , PT.COLLID" +
			" , PT.PROGNAME" +
			" , PT.VERSION" +
			" , PT.QUERYNO" +
			" , PT.QBLOCKNO" +
			" , PT.PLANNO" +
			" , PT.METHOD" +
			" , PT.CREATOR" +
			" , PT.TNAME" +
			" , PT.TABNO" +
			" , PT.ACCESSTYPE" +
			" , PT.MATCHCOLS" +
			" , PT.ACCESSCREATOR" +
			" , PT.ACCESSNAME" +
			" , PT.INDEXONLY" +
			" , PT.SORTN_UNIQ" +
			" , PT.SORTN_JOIN" +
			" , PT.SORTN_ORDERBY" +
			" , PT.SORTN_GROUPBY" +
			" , PT.SORTC_UNIQ" +
			" , PT.SORTC_JOIN" +
			" , PT.SORTC_ORDERBY" +
			" , PT.SORTC_GROUPBY" +
			" , CASE" +
			" WHEN PT.PREFETCH = 'D' THEN ''" +
			"     ELSE PT.PREFETCH" +
			" END AS PREFETCH" +
			" , PT.MIXOPSEQ" +
			" , PT.COLUMN_FN_EVAL" +
			" , VALUE (PT.ACCESS_DEGREE, -1 )  AS ACCESS_DEGREE" +
			" , VALUE (PT.JOIN_DEGREE, -1 ) AS JOIN_DEGREE" +
			" , VALUE (PT.PARALLELISM_MODE, '') AS PARALLELISM_MODE" +
			" , VALUE (PT.MERGE_JOIN_COLS, -1)  AS MERGE_JOIN_COLS" +
			" , VALUE (PT.CORRELATION_NAME, '') AS CORRELATION_NAME" +
			" , VALUE (PT.PAGE_RANGE, '') AS PAGE_RANGE" +
			" , VALUE (PT.JOIN_TYPE , '') AS JOIN_TYPE" +
			" , VALUE (PT.OPTHINT , '') AS OPTHINT" +
			" , VALUE (PT.HINT_USED , '') AS HINT_USED" +
			" , PT.BIND_TIME" +
			" , PT.PRIMARY_ACCESSTYPE" +
			" , PT.PARENT_QBLOCKNO" +
			" , VALUE (PT.TABLE_TYPE, '') AS TABLE_TYPE" +
			" , VALUE (PT.QBLOCK_TYPE, '') AS QBLOCK_TYPE" +
			" , VALUE (IX.CLUSTERRATIOF, 0.0) AS CLUSTERRATIOF" +
			" FROM ? AS PK" +
			" LEFT OUTER JOIN PLAN_TABLE AS PT" +
			" ON PT.COLLID = PK.COLLID" +
			" AND PT.PROGNAME  = PK.NAME" +
			" AND PT.VERSION   = PK.VERSION" +
			" AND PT.BIND_TIME = PK.BINDTIME" +
			" AND PT.QUERYNO = PK.QUERYNO" +
			" LEFT OUTER JOIN SYSIBM.SYSINDEXES AS IX" +
			" ON PT.ACCESSCREATOR = IX.CREATOR" +
			" AND PT.ACCESSNAME = IX.NAME" +
			" WHERE PK.OWNER = '#'" +
			" AND (PT.TABLE_TYPE IS NULL OR PT.TABLE_TYPE NOT IN ('B', 'I', 'S'))" +
			" AND PT.QBLOCK_TYPE NOT IN ('DELCUR', 'UPDCUR')" +
			" ORDER BY PT.COLLID, PT.PROGNAME, PT.QUERYNO, PT.QBLOCKNO, PT.PLANNO, PT.MIXOPSEQ" +
			" WITH UR"; 
	
	/**
	 * Same join, filters and ordering as GET_PLAN_TABLE_RECORD_PACKAGE, with MERGC and MERGN
	 * appended after CLUSTERRATIOF. Every earlier column keeps its position, so code reading those
	 * columns serves both queries; the two new ones are read without a VALUE default.
	 */
	public final static String GET_PLAN_TABLE_RECORD_PACKAGE_V10NFMUP = "SELECT" +
			" PT.APPLNAME" +
			" , PT.COLLID" +
			" , PT.PROGNAME" +
			" , PT.VERSION" +
			" , PT.QUERYNO" +
			" , PT.QBLOCKNO" +
			" , PT.PLANNO" +
			" , PT.METHOD" +
			" , PT.CREATOR" +
			" , PT.TNAME" +
			" , PT.TABNO" +
			" , PT.ACCESSTYPE" +
			" , PT.MATCHCOLS" +
			" , PT.ACCESSCREATOR" +
			" , PT.ACCESSNAME" +
			" , PT.INDEXONLY" +
			" , PT.SORTN_UNIQ" +
			" , PT.SORTN_JOIN" +
			" , PT.SORTN_ORDERBY" +
			" , PT.SORTN_GROUPBY" +
			" , PT.SORTC_UNIQ" +
			" , PT.SORTC_JOIN" +
			" , PT.SORTC_ORDERBY" +
			" , PT.SORTC_GROUPBY" +
			" , CASE" +
			" WHEN PT.PREFETCH = 'D' THEN ''" +
			"     ELSE PT.PREFETCH" +
			" END AS PREFETCH" +
			" , PT.MIXOPSEQ" +
			" , PT.COLUMN_FN_EVAL" +
			" , VALUE (PT.ACCESS_DEGREE, -1 )  AS ACCESS_DEGREE" +
			" , VALUE (PT.JOIN_DEGREE, -1 ) AS JOIN_DEGREE" +
			" , VALUE (PT.PARALLELISM_MODE, '') AS PARALLELISM_MODE" +
			" , VALUE (PT.MERGE_JOIN_COLS, -1)  AS MERGE_JOIN_COLS" +
			" , VALUE (PT.CORRELATION_NAME, '') AS CORRELATION_NAME" +
			" , VALUE (PT.PAGE_RANGE, '') AS PAGE_RANGE" +
			" , VALUE (PT.JOIN_TYPE , '') AS JOIN_TYPE" +
			" , VALUE (PT.OPTHINT , '') AS OPTHINT" +
			" , VALUE (PT.HINT_USED , '') AS HINT_USED" +
			" , PT.BIND_TIME" +
			" , PT.PRIMARY_ACCESSTYPE" +
			" , PT.PARENT_QBLOCKNO" +
			" , VALUE (PT.TABLE_TYPE, '') AS TABLE_TYPE" +
			" , VALUE (PT.QBLOCK_TYPE, '') AS QBLOCK_TYPE" +
			" , VALUE (IX.CLUSTERRATIOF, 0.0) AS CLUSTERRATIOF" +
			" , PT.MERGC" +
			" , PT.MERGN" +
			" FROM ? AS PK" +
			" LEFT OUTER JOIN PLAN_TABLE AS PT" +
			" ON PT.COLLID = PK.COLLID" +
			" AND PT.PROGNAME  = PK.NAME" +
			" AND PT.VERSION   = PK.VERSION" +
			" AND PT.BIND_TIME = PK.BINDTIME" +
			" AND PT.QUERYNO = PK.QUERYNO" +
			" LEFT OUTER JOIN SYSIBM.SYSINDEXES AS IX" +
			" ON PT.ACCESSCREATOR = IX.CREATOR" +
			" AND PT.ACCESSNAME = IX.NAME" +
			" WHERE PK.OWNER = '#'" +
			" AND (PT.TABLE_TYPE IS NULL OR PT.TABLE_TYPE NOT IN ('B', 'I', 'S'))" +
			" AND PT.QBLOCK_TYPE NOT IN ('DELCUR', 'UPDCUR')" +
			" ORDER BY PT.COLLID, PT.PROGNAME, PT.QUERYNO, PT.QBLOCKNO, PT.PLANNO, PT.MIXOPSEQ" +
			" WITH UR"; 
	
	
	/**
	 * PK must supply QUERYNO and EXPLAIN_TIME, the latter compared with BIND_TIME, instead of
	 * collection, program and version. There is no owner filter and no '#' to replace. Besides
	 * DELCUR and UPDCUR blocks, INSERT, UNION and UNIONA blocks are also excluded. Rows are
	 * ordered by query number first, since collection and program take no part in the match.
	 */
	public final static String GET_PLAN_TABLE_RECORD_EXPLAIN_VERSION = "SELECT" +
			" PT.APPLNAME" +
			" , PT.COLLID" +
			" , PT.PROGNAME" +
			" , PT.VERSION" +
			" , PT.QUERYNO" +
			" , PT.QBLOCKNO" +
			" , PT.PLANNO" +
			" , PT.METHOD" +
			" , PT.CREATOR" +
			" , PT.TNAME" +
			" , PT.TABNO" +
			" , PT.ACCESSTYPE" +
			" , PT.MATCHCOLS" +
			" , PT.ACCESSCREATOR" +
			" , PT.ACCESSNAME" +
			" , PT.INDEXONLY" +
			" , PT.SORTN_UNIQ" +
			" , PT.SORTN_JOIN" +
			" , PT.SORTN_ORDERBY" +
			" , PT.SORTN_GROUPBY" +
			" , PT.SORTC_UNIQ" +
			" , PT.SORTC_JOIN" +
			" , PT.SORTC_ORDERBY" +
			" , PT.SORTC_GROUPBY" +
			" , CASE" +
			" WHEN PT.PREFETCH = 'D' THEN ''" +
			"     ELSE PT.PREFETCH" +
			" END AS PREFETCH" +
			" , PT.MIXOPSEQ" +
			" , PT.COLUMN_FN_EVAL" +
			" , VALUE (PT.ACCESS_DEGREE, -1 )  AS ACCESS_DEGREE" +
			" , VALUE (PT.JOIN_DEGREE, -1 ) AS JOIN_DEGREE" +
			" , VALUE (PT.PARALLELISM_MODE, '') AS PARALLELISM_MODE" +
			" , VALUE (PT.MERGE_JOIN_COLS, -1)  AS MERGE_JOIN_COLS" +
			" , VALUE (PT.CORRELATION_NAME, '') AS CORRELATION_NAME" +
			" , VALUE (PT.PAGE_RANGE, '') AS PAGE_RANGE" +
			" , VALUE (PT.JOIN_TYPE , '') AS JOIN_TYPE" +
			" , VALUE (PT.OPTHINT , '') AS OPTHINT" +
			" , VALUE (PT.HINT_USED , '') AS HINT_USED" +
			" , PT.BIND_TIME" +
			" , PT.PRIMARY_ACCESSTYPE" +
			" , PT.PARENT_QBLOCKNO" +
			" , VALUE (PT.TABLE_TYPE, '') AS TABLE_TYPE" +
			" , VALUE (PT.QBLOCK_TYPE, '') AS QBLOCK_TYPE" +
			" , VALUE (IX.CLUSTERRATIOF, 0.0) AS CLUSTERRATIOF" +
			" FROM ? AS PK" +
			" LEFT OUTER JOIN DB2OSC.PLAN_TABLE AS PT" +
			" ON PT.QUERYNO = PK.QUERYNO" +
			" AND PT.BIND_TIME = PK.EXPLAIN_TIME" +
			" LEFT OUTER JOIN SYSIBM.SYSINDEXES AS IX" +
			" ON PT.ACCESSCREATOR = IX.CREATOR" +
			" AND PT.ACCESSNAME = IX.NAME" +
			" WHERE (PT.TABLE_TYPE IS NULL OR PT.TABLE_TYPE NOT IN ('B', 'I', 'S'))" +
			" AND PT.QBLOCK_TYPE NOT IN ('INSERT', 'UNION', 'UNIONA'" + 
			"                                   ,'DELCUR', 'UPDCUR')" +
			" ORDER BY PT.QUERYNO, PT.QBLOCKNO, PT.PLANNO, PT.MIXOPSEQ" +
			" WITH UR"; 
	
	/**
	 * MERGC, MERGN, SCAN_DIRECTION and EXPANSION_REASON are appended in that order.
	 * EXPANSION_REASON is also a join key, so a statement listed in PK under two expansion reasons
	 * yields two groups of plan rows, each matched only to its own reason. ORDER BY puts
	 * EXPANSION_REASON right after QUERYNO so each group stays contiguous before the query block
	 * and plan step sort; a reader that breaks groups on query number alone would merge the two.
	 */
	public final static String GET_PLAN_TABLE_RECORD_PACKAGE_V11UP = "SELECT" +
			" PT.APPLNAME" +
			" , PT.COLLID" +
			" , PT.PROGNAME" +
			" , PT.VERSION" +
			" , PT.QUERYNO" +
			" , PT.QBLOCKNO" +
			" , PT.PLANNO" +
			" , PT.METHOD" +
			" , PT.CREATOR" +
			" , PT.TNAME" +
			" , PT.TABNO" +
			" , PT.ACCESSTYPE" +
			" , PT.MATCHCOLS" +
			" , PT.ACCESSCREATOR" +
			" , PT.ACCESSNAME" +
			" , PT.INDEXONLY" +
			" , PT.SORTN_UNIQ" +
			" , PT.SORTN_JOIN" +
			" , PT.SORTN_ORDERBY" +
			" , PT.SORTN_GROUPBY" +
			" , PT.SORTC_UNIQ" +
			" , PT.SORTC_JOIN" +
			" , PT.SORTC_ORDERBY" +
			" , PT.SORTC_GROUPBY" +
			" , CASE" +
			" WHEN PT.PREFETCH = 'D' THEN ''" +
			"     ELSE PT.PREFETCH" +
			" END AS PREFETCH" +
			" , PT.MIXOPSEQ" +
			" , PT.COLUMN_FN_EVAL" +
			" , VALUE (PT.ACCESS_DEGREE, -1 )  AS ACCESS_DEGREE" +
			" , VALUE (PT.JOIN_DEGREE, -1 ) AS JOIN_DEGREE" +
			" , VALUE (PT.PARALLELISM_MODE, '') AS PARALLELISM_MODE" +
			" , VALUE (PT.MERGE_JOIN_COLS, -1)  AS MERGE_JOIN_COLS" +
			" , VALUE (PT.CORRELATION_NAME, '') AS CORRELATION_NAME" +
			" , VALUE (PT.PAGE_RANGE, '') AS PAGE_RANGE" +
			" , VALUE (PT.JOIN_TYPE , '') AS JOIN_TYPE" +
			" , VALUE (PT.OPTHINT , '') AS OPTHINT" +
			" , VALUE (PT.HINT_USED , '') AS HINT_USED" +
			" , PT.BIND_TIME" +
			" , PT.PRIMARY_ACCESSTYPE" +
			" , PT.PARENT_QBLOCKNO" +
			" , VALUE (PT.TABLE_TYPE, '') AS TABLE_TYPE" +
			" , VALUE (PT.QBLOCK_TYPE, '') AS QBLOCK_TYPE" +
			" , VALUE (IX.CLUSTERRATIOF, 0.0) AS CLUSTERRATIOF" +
			" , PT.MERGC" +
			" , PT.MERGN" +
			" , PT.SCAN_DIRECTION" +
			" , PT.EXPANSION_REASON" +
			" FROM ? AS PK" +
			" LEFT OUTER JOIN PLAN_TABLE AS PT" +
			" ON PT.COLLID = PK.COLLID" +
			" AND PT.PROGNAME  = PK.NAME" +
			" AND PT.VERSION   = PK.VERSION" +
			" AND PT.BIND_TIME = PK.BINDTIME" +
			" AND PT.QUERYNO = PK.QUERYNO" +
			" AND PT.EXPANSION_REASON = PK.EXPANSION_REASON" +
			" LEFT OUTER JOIN SYSIBM.SYSINDEXES AS IX" +
			" ON PT.ACCESSCREATOR = IX.CREATOR" +
			" AND PT.ACCESSNAME = IX.NAME" +
			" WHERE PK.OWNER = '#'" +
			" AND (PT.TABLE_TYPE IS NULL OR PT.TABLE_TYPE NOT IN ('B', 'I', 'S'))" +
			" AND PT.QBLOCK_TYPE NOT IN ('DELCUR', 'UPDCUR')" +
			" ORDER BY PT.COLLID, PT.PROGNAME, PT.QUERYNO, PT.EXPANSION_REASON" +
			", PT.QBLOCKNO, PT.PLANNO, PT.MIXOPSEQ" +
			" WITH UR"; 
	
	
	/**
	 * Explain counterpart of GET_PLAN_TABLE_RECORD_PACKAGE_V11UP: the same column list,
	 * DB2OSC.PLAN_TABLE matched on query number, explain time and EXPANSION_REASON, the wider
	 * block type exclusion of GET_PLAN_TABLE_RECORD_EXPLAIN_VERSION, and ordering by query number
	 * and then expansion reason so rows of one expansion stay together.
	 */
	public final static String GET_PLAN_TABLE_RECORD_EXPLAIN_VERSION_V11UP = "SELECT" +
			" PT.APPLNAME" +
			" , PT.COLLID" +
			" , PT.PROGNAME" +
			" , PT.VERSION" +
			" , PT.QUERYNO" +
			" , PT.QBLOCKNO" +
			" , PT.PLANNO" +
			" , PT.METHOD" +
			" , PT.CREATOR" +
			" , PT.TNAME" +
			" , PT.TABNO" +
			" , PT.ACCESSTYPE" +
			" , PT.MATCHCOLS" +
			" , PT.ACCESSCREATOR" +
			" , PT.ACCESSNAME" +
			" , PT.INDEXONLY" +
			" , PT.SORTN_UNIQ" +
			" , PT.SORTN_JOIN" +
			" , PT.SORTN_ORDERBY" +
			" , PT.SORTN_GROUPBY" +
			" , PT.SORTC_UNIQ" +
			" , PT.SORTC_JOIN" +
			" , PT.SORTC_ORDERBY" +
			" , PT.SORTC_GROUPBY" +
			" , CASE" +
			" WHEN PT.PREFETCH = 'D' THEN ''" +
			"     ELSE PT.PREFETCH" +
			" END AS PREFETCH" +
			" , PT.MIXOPSEQ" +
			" , PT.COLUMN_FN_EVAL" +
			" , VALUE (PT.ACCESS_DEGREE, -1 )  AS ACCESS_DEGREE" +
			" , VALUE (PT.JOIN_DEGREE, -1 ) AS JOIN_DEGREE" +
			" , VALUE (PT.PARALLELISM_MODE, '') AS PARALLELISM_MODE" +
			" , VALUE (PT.MERGE_JOIN_COLS, -1)  AS MERGE_JOIN_COLS" +
			" , VALUE (PT.CORRELATION_NAME, '') AS CORRELATION_NAME" +
			" , VALUE (PT.PAGE_RANGE, '') AS PAGE_RANGE" +
			" , VALUE (PT.JOIN_TYPE , '') AS JOIN_TYPE" +
			" , VALUE (PT.OPTHINT , '') AS OPTHINT" +
			" , VALUE (PT.HINT_USED , '') AS HINT_USED" +
			" , PT.BIND_TIME" +
			" , PT.PRIMARY_ACCESSTYPE" +
			" , PT.PARENT_QBLOCKNO" +
			" , VALUE (PT.TABLE_TYPE, '') AS TABLE_TYPE" +
			" , VALUE (PT.QBLOCK_TYPE, '') AS QBLOCK_TYPE" +
			" , VALUE (IX.CLUSTERRATIOF, 0.0) AS CLUSTERRATIOF" +
			" , PT.MERGC" +
			" , PT.MERGN" +
			" , PT.SCAN_DIRECTION" +
			" , PT.EXPANSION_REASON" +
			" FROM ? AS PK" +
			" LEFT OUTER JOIN DB2OSC.PLAN_TABLE AS PT" +
			" ON PT.QUERYNO = PK.QUERYNO" +
			" AND PT.BIND_TIME = PK.EXPLAIN_TIME" +
			" AND PT.EXPANSION_REASON = PK.EXPANSION_REASON" +
			" LEFT OUTER JOIN SYSIBM.SYSINDEXES AS IX" +
			" ON PT.ACCESSCREATOR = IX.CREATOR" +
			" AND PT.ACCESSNAME = IX.NAME" +
			" WHERE (PT.TABLE_TYPE IS NULL OR PT.TABLE_TYPE NOT IN ('B', 'I', 'S'))" +
			" AND PT.QBLOCK_TYPE NOT IN ('INSERT', 'UNION', 'UNIONA'" + 
			"                                   ,'DELCUR', 'UPDCUR')" +
			" ORDER BY PT.QUERYNO, PT.EXPANSION_REASON, PT.QBLOCKNO, PT.PLANNO, PT.MIXOPSEQ" +
			" WITH UR"; 

	
	/**
	 * With no SYSIBM.SYSINDEXES join, CLUSTERRATIOF is the constant 0.0, which keeps the column at
	 * the same position as in GET_PLAN_TABLE_RECORD_EXPLAIN_VERSION without looking up any cluster
	 * ratio. It is the only query here that ends without WITH UR, so it runs at the isolation
	 * level in effect for the connection. Join, filters and ordering otherwise match
	 * GET_PLAN_TABLE_RECORD_EXPLAIN_VERSION.
	 */
	public final static String GET_PLAN_TABLE_RECORD_EXPLAIN_VERSION_V8CM = "SELECT" +
			" PT.APPLNAME" +
			" , PT.COLLID" +
			" , PT.PROGNAME" +
			" , PT.VERSION" +
			" , PT.QUERYNO" +
			" , PT.QBLOCKNO" +
			" , PT.PLANNO" +
			" , PT.METHOD" +
			" , PT.CREATOR" +
			" , PT.TNAME" +
			" , PT.TABNO" +
			" , PT.ACCESSTYPE" +
			" , PT.MATCHCOLS" +
			" , PT.ACCESSCREATOR" +
			" , PT.ACCESSNAME" +
			" , PT.INDEXONLY" +
			" , PT.SORTN_UNIQ" +
			" , PT.SORTN_JOIN" +
			" , PT.SORTN_ORDERBY" +
			" , PT.SORTN_GROUPBY" +
			" , PT.SORTC_UNIQ" +
			" , PT.SORTC_JOIN" +
			" , PT.SORTC_ORDERBY" +
			" , PT.SORTC_GROUPBY" +
			" , CASE" +
			" WHEN PT.PREFETCH = 'D' THEN ''" +
			"     ELSE PT.PREFETCH" +
			" END AS PREFETCH" +
			" , PT.MIXOPSEQ" +
			" , PT.COLUMN_FN_EVAL" +
			" , VALUE (PT.ACCESS_DEGREE, -1 )  AS ACCESS_DEGREE" +
			" , VALUE (PT.JOIN_DEGREE, -1 ) AS JOIN_DEGREE" +
			" , VALUE (PT.PARALLELISM_MODE, '') AS PARALLELISM_MODE" +
			" , VALUE (PT.MERGE_JOIN_COLS, -1)  AS MERGE_JOIN_COLS" +
			" , VALUE (PT.CORRELATION_NAME, '') AS CORRELATION_NAME" +
			" , VALUE (PT.PAGE_RANGE, '') AS PAGE_RANGE" +
			" , VALUE (PT.JOIN_TYPE , '') AS JOIN_TYPE" +
			" , VALUE (PT.OPTHINT , '') AS OPTHINT" +
			" , VALUE (PT.HINT_USED , '') AS HINT_USED" +
			" , PT.BIND_TIME" +
			" , PT.PRIMARY_ACCESSTYPE" +
			" , PT.PARENT_QBLOCKNO" +
			" , VALUE (PT.TABLE_TYPE, '') AS TABLE_TYPE" +
			" , VALUE (PT.QBLOCK_TYPE, '') AS QBLOCK_TYPE" +
			" , 0.0 AS CLUSTERRATIOF" +
			" FROM ? AS PK" +
			" LEFT OUTER JOIN DB2OSC.PLAN_TABLE AS PT" +
			" ON PT.QUERYNO = PK.QUERYNO" +
			" AND PT.BIND_TIME = PK.EXPLAIN_TIME" +
			" WHERE (PT.TABLE_TYPE IS NULL OR PT.TABLE_TYPE NOT IN ('B', 'I', 'S'))" +
			" AND PT.QBLOCK_TYPE NOT IN ('INSERT', 'UNION', 'UNIONA'" + 
			"                                   ,'DELCUR', 'UPDCUR')" +
			" ORDER BY PT.QUERYNO, PT.QBLOCKNO, PT.PLANNO, PT.MIXOPSEQ"; 
	

}
