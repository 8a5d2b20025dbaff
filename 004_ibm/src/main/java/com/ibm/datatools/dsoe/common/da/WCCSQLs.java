/*
 * Keeps every SQL statement the data-access code runs as one ordered string array and maps a
 * four-digit statement number to an index in it. The statements cover capturing statement-cache
 * rows into a temporary result table, finding or inserting shared statement texts, keeping
 * statement instances and their runtime totals, managing workloads, sources, tasks, authorization
 * IDs and event history, and moving or deleting explain rows across the explain tables. A caller
 * passes a number such as 1001 or 4013 to getSQL, translateSQLNo turns it into an index, and the
 * string at that index is returned. Numbers are positions, so the entry order in each group and
 * the group sizes in translateSQLNo must change together.
 */
package com.ibm.datatools.dsoe.common.da;

/**
 * Package-private holder with only static members and no instance state; everything goes through
 * the shared array, so the class never needs to be constructed.
 */
class WCCSQLs {

	/**
	 * Entries are grouped by the section comments below and addressed only by position, so every
	 * entry counts as a slot, empty strings included, and inserting or removing one shifts every
	 * later number in that group and every group after it. Adjacent literals are joined with no
	 * separator, so the whitespace at the start of a fragment is what keeps keywords apart, and a
	 * new fragment needs its own leading space. The field is neither final nor copied on the way
	 * out, so a change made through getSqls is seen by every later getSQL call.
	 */
	private static String[] sqls = {
			// SELECT statements, SQL numbers 1001 - 1110
			"SELECT" + "      STATUS" + "      , ANALYZE_COUNT" + "  FROM" + "      DSN_WCC_WORKLOADS" + "  WHERE"
					+ "      WLID = ?",

			"SELECT" + "      STMT_ID" + "     , CACHED_TS" + "     , EXPLAIN_TS" + "     , HASHKEY"
					+ "      , (CASE WHEN BIND_DYNRL = 'B' THEN BIND_QUALIFIER ELSE SCHEMA END) AS QUALIFIER"
					+ "  FROM" + "      DSN_WCC_CAPTURE_TEMP_RESULT" + "  WHERE" + "      SRCID = ?",

			"SELECT" + "      INSTID" + "     , STMT_TEXT_ID" + "  FROM" + "      DSN_WCC_CAPTURE_TEMP_RESULT"
					+ "  WHERE" + "      STMT_ID = ?" + "      AND EXPLAIN_TS = ?" + "      AND SRCID = ?",

			"SELECT" + "      T.STMT_TEXT_ID AS STMT_TEXT_ID" + "  FROM" + "      DSN_WCC_STATEMENT_TEXTS T"
					+ "     , DSN_WCC_CAPTURE_TEMP_RESULT C" + "  WHERE" + "       C.SRCID = ?"
					+ "      AND C.EXPLAIN_TS = ?" + "      AND C.STMT_ID = ?" + "      AND T.HASHKEY = ?"
					+ "      AND (CASE WHEN C.BIND_DYNRL = 'B' THEN C.BIND_QUALIFIER ELSE C.SCHEMA END) = T.QUALIFIER"
					+ "      AND VARCHAR(SUBSTR(C.STMT_TEXT, 1, 4096)) = VARCHAR(SUBSTR(T.STMT_TEXT, 1, 4096))",

			"SELECT" + "      T.STMT_TEXT_ID AS STMT_TEXT_ID" + " FROM" + "      DSN_WCC_STATEMENT_TEXTS T"
					+ "     , DSN_WCC_CAPTURE_TEMP_RESULT C" + "  WHERE" + "      C.SRCID = ?"
					+ "      AND C.EXPLAIN_TS = ?" + "      AND C.STMT_ID = ?"
					+ "      AND T.STMT_TEXT_ID IN (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)"
					+ "      AND VARCHAR(SUBSTR(C.STMT_TEXT, 4097, 4096)) = VARCHAR(SUBSTR(T.STMT_TEXT, 4097, 4096))",

			"SELECT" + "      T.STMT_TEXT_ID AS STMT_TEXT_ID" + "  FROM" + "      DSN_WCC_STATEMENT_TEXTS T"
					+ "     , DSN_WCC_CAPTURE_TEMP_RESULT C" + "  WHERE" + "      C.SRCID = ?"
					+ "      AND C.EXPLAIN_TS = ?" + "      AND C.STMT_ID = ?"
					+ "      AND T.STMT_TEXT_ID IN (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)"
					+ "      AND VARCHAR(SUBSTR(C.STMT_TEXT, 8193, 4096)) = VARCHAR(SUBSTR(T.STMT_TEXT, 8193, 4096))",

			"SELECT" + "      T.STMT_TEXT_ID AS STMT_TEXT_ID" + "  FROM" + "      DSN_WCC_STATEMENT_TEXTS T"
					+ "     , DSN_WCC_CAPTURE_TEMP_RESULT C" + "  WHERE" + "      C.SRCID = ?"
					+ "      AND C.EXPLAIN_TS = ?" + "      AND C.STMT_ID = ?"
					+ "      AND T.STMT_TEXT_ID IN (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)"
					+ "       AND VARCHAR(SUBSTR(C.STMT_TEXT, 12289, 4096)) = VARCHAR(SUBSTR(T.STMT_TEXT, 12289, 4096))",

			"SELECT" + "      STMT_TEXT" + "  FROM" + "      DSN_WCC_STATEMENT_TEXTS" + "  WHERE"
					+ "      STMT_TEXT_ID = ?",

			"SELECT" + "      STMT_TEXT" + "  FROM" + "      DSN_WCC_CAPTURE_TEMP_RESULT" + "  WHERE"
					+ "      SRCID = ?" + "      AND EXPLAIN_TS = ?" + "      AND STMT_ID = ?",

			"SELECT" + "      STMT_TEXT_ID"
					+ "  FROM FINAL TABLE(INSERT INTO DSN_WCC_STATEMENT_TEXTS(STMT_TEXT, HASHKEY, QUALIFIER)"
					+ "      SELECT" + "      C.STMT_TEXT" + "     , C.HASHKEY"
					+ "     , CASE WHEN C.BIND_DYNRL = 'B' THEN C.BIND_QUALIFIER ELSE C.SCHEMA END" + "  FROM"
					+ "      DSN_WCC_CAPTURE_TEMP_RESULT C" + "  WHERE" + "      C.EXPLAIN_TS = ?"
					+ "      AND C.STMT_ID = ?" + "      AND C.SRCID = ?)",

			"SELECT" + "      I.INSTID AS INSTID" + "  FROM" + "      DSN_WCC_STATEMENT_INSTANCES I"
					+ "     , DSN_WCC_CAPTURE_TEMP_RESULT C" + "  WHERE" + "      C.SRCID = ?"
					+ "      AND C.EXPLAIN_TS = ?" + "      AND C.STMT_ID = ?" + "      AND C.SRCID = I.SRCID"
					+ "      AND I.STMT_TEXT_ID = C.STMT_TEXT_ID" + "      AND I.PRIMAUTH = C.PRIMAUTH"
					+ "      AND I.CURSQLID = C.CURSQLID" + "      AND I.BIND_ISO = C.BIND_ISO"
					+ "      AND I.BIND_CDATA = C.BIND_CDATA" + "      AND I.BIND_DYNRL = C.BIND_DYNRL"
					+ "      AND I.BIND_DEGREE = C.BIND_DEGRE" + "      AND I.BIND_SQLRL = C.BIND_SQLRL"
					+ "      AND I.BIND_CHOLD = C.BIND_CHOLD",

			"SELECT" + "      INSTID" + "     , MAX(EXPLAIN_TS) AS EXPLAIN_TS" + " FROM"
					+ "      DSN_WCC_CAPTURE_TEMP_RESULT" + "  WHERE" + "      SRCID = ?" + "  GROUP BY"
					+ "      INSTID",

			"SELECT      COUNT(*) AS COUNT FROM PLAN_TABLE WHERE" + "      QUERYNO = ?" + "     AND BIND_TIME = ?",

			"SELECT" + "       COUNT(*) AS COUNT" + "      , B.BIND_TIME AS BIND_TIME" + "  FROM" + "   PLAN_TABLE A"
					+ "      , PLAN_TABLE B" + "  WHERE" + "       A.QUERYNO = ?"
					+ "       AND A.BIND_TIME = ?" + "       AND B.QUERYNO = A.QUERYNO"
					+ "       AND B.BIND_TIME < A.BIND_TIME" + "       AND A.QBLOCKNO = B.QBLOCKNO"
					+ "       AND A.PLANNO = B.PLANNO" + "       AND A.TNAME = B.TNAME"
					+ "       AND A.METHOD = B.METHOD" + "       AND A.ACCESSTYPE = B.ACCESSTYPE"
					+ "       AND A.MATCHCOLS = B.MATCHCOLS" + "       AND A.INDEXONLY = B.INDEXONLY"
					+ "       AND A.PREFETCH = B.PREFETCH" + "       AND A.SORTN_UNIQ = B.SORTN_UNIQ"
					+ "       AND A.SORTN_JOIN = B.SORTN_JOIN"
					+ "       AND A.SORTN_ORDERBY = B.SORTN_ORDERBY"
					+ "       AND A.SORTN_GROUPBY = B.SORTN_GROUPBY" + "       AND A.SORTC_UNIQ = B.SORTC_UNIQ"
					+ "       AND A.SORTC_JOIN = B.SORTC_JOIN" + "       AND A.SORTC_ORDERBY = B.SORTC_ORDERBY"
					+ "       AND A.SORTC_GROUPBY = B.SORTC_GROUPBY" + "       AND A.JOIN_TYPE = B.JOIN_TYPE"
					+ "       AND (A.ACCESS_DEGREE = B.ACCESS_DEGREE" + "       OR (A.ACCESS_DEGREE IS NULL"
					+ "       AND B.ACCESS_DEGREE IS NULL))" + "       AND (A.JOIN_DEGREE = B.JOIN_DEGREE"
					+ "       OR (A.JOIN_DEGREE IS NULL" + "       AND B.JOIN_DEGREE IS NULL))"
					+ "       AND (A.PARALLELISM_MODE = B. PARALLELISM_MODE"
					+ "       OR (A. PARALLELISM_MODE IS NULL"
					+ "       AND B. PARALLELISM_MODE IS NULL))"
					+ "       AND (A.MERGE_JOIN_COLS = B. MERGE_JOIN_COLS"
					+ "       OR (A. MERGE_JOIN_COLS IS NULL"
					+ "       AND B. MERGE_JOIN_COLS IS NULL))" + " GROUP BY" + "      B.BIND_TIME ",

			"SELECT" + "       C.INSTID AS INSTID" + "     , MIN(C.STAT_TS) AS STAT_TS"
					+ "     , MAX(C.EXPLAIN_TS) AS EXPLAIN_TS" + "     , SUM (C.STAT_EXEC) AS STAT_EXEC"
					+ "     , SUM(C.STAT_GPAG) AS STAT_GPAG" + "     , SUM(C.STAT_SYNR) AS STAT_SYNR"
					+ "     , SUM(C.STAT_WRIT) AS STAT_WRIT" + "     , SUM(C.STAT_EROW) AS STAT_EROW"
					+ "     , SUM(C.STAT_PROW) AS STAT_PROW" + "     , SUM(C.STAT_SORT) AS STAT_SORT"
					+ "     , SUM(C.STAT_INDX) AS STAT_INDX" + "     , SUM(C.STAT_RSCN) AS STAT_RSCN"
					+ "     , SUM(C.STAT_PGRP) AS STAT_PGRP" + "     , SUM(C.STAT_ELAP) AS STAT_ELAP"
					+ "     , SUM(C.STAT_CPU) AS STAT_CPU" + "     , SUM(C.STAT_SUS_SYNIO) AS STAT_SUS_SYNIO"
					+ "     , SUM(C.STAT_SUS_LOCK) AS STAT_SUS_LOCK"
					+ "     , SUM(C.STAT_SUS_SWIT) AS STAT_SUS_SWIT"
					+ "     , SUM(C.STAT_SUS_GLCK) AS STAT_SUS_GLCK"
					+ "     , SUM(C.STAT_SUS_OTHR) AS STAT_SUS_OTHR"
					+ "     , SUM(C.STAT_SUS_OTHW) AS STAT_SUS_OTHW"
					+ "     , SUM(C.STAT_RIDLIMT) AS STAT_RIDLIMT"
					+ "     , SUM(C.STAT_RIDSTOR) AS STAT_RIDSTOR" + "  FROM" + "       DSN_WCC_CAPTURE_TEMP_RESULT C"
					+ "   WHERE" + "       SRCID = ?" + "       AND C.STAT_EXEC = ("
					+ "      SELECT MAX(STAT_EXEC)" + "       FROM DSN_WCC_CAPTURE_TEMP_RESULT"
					+ "       WHERE" + "           INSTID = C.INSTID" + "           AND CACHED_TS = C.CACHED_TS"
					+ "           AND STAT_TS = C.STAT_TS)" + "   GROUP BY" + "       INSTID",

			"SELECT" + "      BEGINTS" + "     , ENDTS" + "  FROM" + "      DSN_WCC_STATEMENT_RUNTIME" + "  WHERE"
					+ "      INSTID = ?",

			"SELECT" + "      STAT_EXEC" + "     , STAT_GPAG" + "     , STAT_SYNR"
					+ "     , STAT_WRIT" + "     , STAT_EROW" + "     , STAT_PROW"
					+ "     , STAT_SORT" + "     , STAT_INDX" + "     , STAT_RSCN"
					+ "     , STAT_PGRP" + "     , STAT_ELAP" + "     , STAT_CPU"
					+ "     , STAT_SUS_SYNIO" + "     , STAT_SUS_LOCK" + "     , STAT_SUS_SWIT"
					+ "     , STAT_SUS_GLCK" + "     , STAT_SUS_OTHR" + "     , STAT_SUS_OTHW"
					+ "     , STAT_RIDLIMT" + "     , STAT_RIDSTOR" + "  FROM"
					+ "      DSN_WCC_STATEMENT_RUNTIME" + "  WHERE"
					+ "      INSTID = ?",

			"SELECT" + "      QT.NODE_DATA AS NODE_DATA" + "     , QT.TYPE AS TYPE"
					+ " FROM"
					+ "     DSN_QUERY_TABLE QT"
					+ " WHERE"
					+ "     QT.QUERYNO = ?"
					+ "     AND QT.QUERY_STAGE = 'BEFORE'" + "      AND QT.TYPE <> 'SUMMARY'"
					+ "      AND QT.EXPLAIN_TIME = (SELECT MAX(EXPLAIN_TIME) FROM DSN_QUERY_TABLE WHERE QUERYNO = QT.QUERYNO)"
					+ "  ORDER BY" + "      QT.SEQNO",

			"SELECT" + "      STMT_TEXT_ID" + " FROM" + "     DSN_WCC_STATEMENT_TEXTS T" + " WHERE" + "     HASHKEY = ?"
					+ "     AND QUALIFIER = ?" + "     AND VARCHAR(SUBSTR(STMT_TEXT, 1, 4096)) = ?",

			"SELECT" + "      STMT_TEXT_ID" + " FROM" + "     DSN_WCC_STATEMENT_TEXTS" + " WHERE"
					+ "     STMT_TEXT_ID IN (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)"
					+ "     AND VARCHAR(SUBSTR(STMT_TEXT, 4097, 4096)) = ?",
			"SELECT" + "      STMT_TEXT_ID" + " FROM" + "     DSN_WCC_STATEMENT_TEXTS" + " WHERE"
					+ "     STMT_TEXT_ID IN (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)"
					+ "     AND VARCHAR(SUBSTR(STMT_TEXT, 8193, 4096)) = ?",
			"SELECT" + "      STMT_TEXT_ID" + " FROM" + "     DSN_WCC_STATEMENT_TEXTS" + " WHERE"
					+ "     STMT_TEXT_ID IN (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)"
					+ "     AND VARCHAR(SUBSTR(STMT_TEXT, 12289, 4096)) = ?",

			"SELECT      STMT_TEXT_ID FROM FINAL TABLE(INSERT INTO DSN_WCC_STATEMENT_TEXTS (STMT_TEXT, HASHKEY, QUALIFIER) VALUES(?, ?, ?))",

			"SELECT" + "      LITERALS" + " FROM" + "     DSN_WCC_STATEMENT_INSTANCES" + " WHERE" + "     INSTID = ?"
					+ "     AND LITERALS <> ?",

			"SELECT" + "      WLID" + "     , STATUS" + "     , DESCRIPTION" + "     , OWNER" + "     , ANALYZE_COUNT"
					+ " FROM" + "     DSN_WCC_WORKLOADS" + " WHERE" + "     NAME = ?",

			"SELECT" + "      I.INSTID AS INSTID" + "     , I.LAST_EXPLAIN_TS AS LAST_EXPLAIN_TS" + "     , T.QUALIFIER AS SCHEMA"
					+ "     , T.STMT_TEXT AS TEXT" + "  FROM"
					+ "      DSN_WCC_STATEMENT_INSTANCES I" + "     , DSN_WCC_STATEMENT_TEXTS T" + " WHERE"
					+ "      I.WLID = ?" + "     AND I.STMT_TEXT_ID = T.STMT_TEXT_ID"
					+ " ORDER BY I.INSTID",
			"SELECT" + "      I.INSTID AS INSTID" + "     , I.LAST_EXPLAIN_TS AS LAST_EXPLAIN_TS" + "     , T.QUALIFIER AS SCHEMA"
					+ "     , T.STMT_TEXT AS TEXT" + "  FROM"
					+ "      DSN_WCC_STATEMENT_INSTANCES I" + "     , DSN_WCC_STATEMENT_TEXTS T" + " WHERE"
					+ "      I.WLID = ?" + "     AND I.STMT_TEXT_ID = T.STMT_TEXT_ID"
					+ "      AND I.LAST_EXPLAIN_TS IS NULL" + " ORDER BY I.INSTID",

			"SELECT" + "      I.INSTID AS INSTID" + "     , I.LAST_EXPLAIN_TS AS LAST_EXPLAIN_TS" + "     , T.QUALIFIER AS SCHEMA"
					+ "     , T.STMT_TEXT AS TEXT" + "  FROM"
					+ "      DSN_WCC_STATEMENT_INSTANCES I" + "     , DSN_WCC_STATEMENT_TEXTS T" + " WHERE"
					+ "      I.WLID = ?" + "     AND I.STMT_TEXT_ID = T.STMT_TEXT_ID"
					+ "      AND (I.LAST_EXPLAIN_TS < ? OR I.LAST_EXPLAIN_TS IS NULL)" + "ORDER BY I.INSTID",

			"SELECT      COUNT(*) AS COUNT FROM PLAN_TABLE WHERE" + "      QUERYNO = ?"
					+ "     AND BIND_TIME = (SELECT MAX(P.BIND_TIME) FROM PLAN_TABLE P WHERE P.QUERYNO = PLAN_TABLE.QUERYNO)",

			"SELECT"
					+ "       COUNT(*) AS COUNT" + "  FROM"
					+ "       PLAN_TABLE A" + "      , PLAN_TABLE B" + "  WHERE"
					+ "       A.QUERYNO = ?" + "       AND A.BIND_TIME = ?" + "       AND B.QUERYNO = A.QUERYNO"
					+ "       AND B.BIND_TIME = (SELECT MAX(P.BIND_TIME) FROM PLAN_TABLE P WHERE P.QUERYNO = A.QUERYNO)"
					+ "      AND A.QBLOCKNO = B.QBLOCKNO" + "       AND A.PLANNO = B.PLANNO"
					+ "       AND A.TNAME = B.TNAME" + "       AND A.METHOD = B.METHOD"
					+ "       AND A.ACCESSTYPE = B.ACCESSTYPE" + "       AND A.MATCHCOLS = B.MATCHCOLS"
					+ "       AND A.INDEXONLY = B.INDEXONLY" + "       AND A.PREFETCH = B.PREFETCH"
					+ "       AND A.SORTN_UNIQ = B.SORTN_UNIQ" + "       AND A.SORTN_JOIN = B.SORTN_JOIN"
					+ "       AND A.SORTN_ORDERBY = B.SORTN_ORDERBY"
					+ "       AND A.SORTN_GROUPBY = B.SORTN_GROUPBY" + "       AND A.SORTC_UNIQ = B.SORTC_UNIQ"
					+ "       AND A.SORTC_JOIN = B.SORTC_JOIN" + "       AND A.SORTC_ORDERBY = B.SORTC_ORDERBY"
					+ "       AND A.SORTC_GROUPBY = B.SORTC_GROUPBY" + "       AND A.JOIN_TYPE = B.JOIN_TYPE"
					+ "       AND (A.ACCESS_DEGREE = B.ACCESS_DEGREE" + "       OR (A.ACCESS_DEGREE IS NULL"
					+ "       AND B.ACCESS_DEGREE IS NULL))" + "       AND (A.JOIN_DEGREE = B.JOIN_DEGREE"
					+ "       OR (A.JOIN_DEGREE IS NULL" + "       AND B.JOIN_DEGREE IS NULL))"
					+ "       AND (A.PARALLELISM_MODE = B. PARALLELISM_MODE"
					+ "       OR (A. PARALLELISM_MODE IS NULL"
					+ "       AND B. PARALLELISM_MODE IS NULL))"
					+ "       AND (A.MERGE_JOIN_COLS = B. MERGE_JOIN_COLS"
					+ "       OR (A. MERGE_JOIN_COLS IS NULL"
					+ "       AND B. MERGE_JOIN_COLS IS NULL)) ",

			"SELECT" + "      W.WLID AS WLID"
					+ "      , W.NAME AS WL_NAME"
					+ "     , W.DESCRIPTION AS WL_DESCRIPTION"
					+ "     , W.OWNER AS OWNER"
					+ "     , W.STATUS AS STATUS"
					+ "     , W.ANALYZE_COUNT AS ANALYZE_COUNT"
					+ "     , S.SRCID AS SRCID"
					+ "     , S.NAME AS SRC_NAME"
					+ "     , S.TYPE AS TYPE"
					+ "     , S.LASTUPDATETS AS LASTUPDATETS"
					+ "     , S.DESCRIPTION AS SRC_DESCRIPTION"
					+ "     , S.QUERY_COUNT AS QUERY_COUNT"
					+ "     , SD.CONDITION AS CONDITION"
					+ "     , SD.OPERATOR AS OPERATOR"
					+ "     , SD.VALUE AS VALUE"
					+ "     , SD.LOCATION AS LOCATION"
					+ "     , SD.SRCWLID AS SRCWLID"
					+ " FROM"
					+ "      DSN_WCC_WORKLOADS W"
					+ "     , DSN_WCC_WORKLOAD_SOURCES S" + "     , DSN_WCC_SOURCE_DETAIL SD" + " WHERE"
					+ "      W.NAME = ?"
					+ "      AND S.WLID = W.WLID"
					+ "      AND S.SRCID = SD.SRCID"
					+ " ORDER BY"
					+ "      S.SRCID",

			"", "",

			"SELECT" + "      TASKID" + " FROM" + "      DSN_WCC_TASKS" + " WHERE" + "      (SRCID = ? OR WLID = ?)"
					+ "     AND STARTTIME = ? OR (" + "     STARTTIME < ?"
					+ "      AND (ENDTIME > ? OR ENDTIME IS NULL)" + "      AND TYPE = 1"
					+ "      AND SUBTYPE IN (2, 3) )" + "     AND STATUS IN ('N', 'R', 'S', 'W')"
					+ "     AND LAST_UPDATE_TS <> ?",
			"SELECT TASKID FROM" + "      DSN_WCC_TASKS" + " WHERE" + "      (SRCID = ? OR WLID = ?)"
					+ "     AND ((STARTTIME BETWEEN ? AND ? OR ENDTIME BETWEEN ? AND ?)"
					+ " OR (ENDTIME IS NULL AND STARTTIME < ? AND TYPE = 3)"
					+ " OR (STARTTIME < ? AND ENDTIME > ?))" + "      AND STATUS IN ('N', 'R', 'S', 'W')"
					+ "      AND LAST_UPDATE_TS <> ?",
			"SELECT" + "      TASKID" + " FROM" + "      DSN_WCC_TASKS" + " WHERE" + "      (SRCID = ? OR WLID = ?)"
					+ "      AND ((STARTTIME > ? AND ENDTIME IS NULL) OR ENDTIME > ?)"
					+ "      AND STATUS IN ('N', 'R', 'S', 'W')" + "     AND LAST_UPDATE_TS <> ?",
			"SELECT" + "      TASKID" + "     , CREATOR" + "      , LAST_UPDATE_TS" + " FROM FINAL TABLE (" + "INSERT INTO DSN_WCC_TASKS("
					+ "SRCID, CREATOR, STATUS, START_TIME, CONSOLIDATION_TIME, TYPE, SUBTYPE, CONSOLIDATE_RUNTIMEINFO, "
					+ "CONSOLIDATE_EXPLAININFO, CONSOLIDATE_LITERALS, KEEP_STATEMENTS, START_TRACE, WARMUP_TIME, STOP_TRACE, LAST_UPDATE_TS) "
					+ "VALUES (?, CURRENT SQLID, 'N', ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, CURRENT TIMESTAMP))",
			"SELECT" + "      TASKID" + "     , CREATOR" + "      , LAST_UPDATE_TS" + " FROM FINAL TABLE (" + "INSERT INTO DSN_WCC_TASKS("
					+ "SRCID, CREATOR, STATUS, STARTTIME, ENDTIME, INTERVAL, CONSOLIDATION_TIME, TYPE, SUBTYPE, "
					+ "CONSOLIDATE_RUNTIMEINFO, CONSOLIDATE_EXPLAININFO, CONSOLIDATE_LITERALS, KEEP_STATEMENTS, START_TRACE, "
					+ "WARMUP_TIME, STOP_TRACE, LAST_UPDATE_TS) "
					+ "VALUES (?, CURRENT SQLID, 'N', ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, CURRENT TIMESTAMP))",
			"SELECT" + "      TASKID" + "     , CREATOR" + "      , LAST_UPDATE_TS" + " FROM FINAL TABLE (" + "INSERT INTO DSN_WCC_TASKS("
					+ "SRCID, CREATOR, STATUS, STARTTIME, INTERVAL, " + "TYPE, SUBTYPE, CONSOLIDATE_RUNTIMEINFO, "
					+ "CONSOLIDATE_EXPLAININFO, CONSOLIDATE_LITERALS, KEEP_STATEMENTS, START_TRACE, WARMUP_TIME, STOP_TRACE, "
					+ "LAST_UPDATE_TS) " + "VALUES (?, CURRENT SQLID, 'N', ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, CURRENT TIMESTAMP))",
			"SELECT" + "      TASKID" + "     , CREATOR" + "      , LAST_UPDATE_TS" + " FROM FINAL TABLE (INSERT "
					+ "INTO DSN_WCC_TASKS(SRCID, CREATOR, STATUS, START_TIME, "
					+ "TYPE, CONSOLIDATE_EXPLAININFO, LAST_UPDATE_TS) "
					+ "VALUES (?, CURRENT SQLID, 'N', ?, ?, ?, CURRENT TIMESTAMP))",
			"SELECT" + "      TASKID" + "     , CREATOR" + "      , LAST_UPDATE_TS" + " FROM FINAL TABLE (INSERT INTO DSN_WCC_TASKS(WLID, CREATOR,"
					+ " STATUS, START_TIME, CONSOLIDATION_TIME, TYPE, SUBTYPE, LAST_UPDATE_TS) "
					+ "VALUES (?, CURRENT SQLID, 'N', ?, ?, ?, ?, CURRENT TIMESTAMP))",
			"SELECT" + "      START_TIME" + "     , END_TIME" + "     , INTERVAL" + "     , CONSOLIDATION_TIME"
					+ "     , STATUS" + "     , CONSOLIDATE_RUNTIMEINFO" + "     , CONSOLIDATE_EXPLAININFO"
					+ "     , CONSOLIDATE_LITERALS" + "     , KEEP_STATEMENTS" + "     , START_TRACE" + "     , STOP_TRACE"
					+ "     , WARMUP_TIME" + "     , LAST_UPDATE_TS" + " FROM" + "      DSN_WCC_TASKS"
					+ " WHERE" + "      TASKID = ? ",
			"SELECT" + "      TASKID" + "     , CREATOR" + "      , LAST_UPDATE_TS" + " FROM FINAL TABLE (INSERT INTO DSN_WCC_TASKS(WLID, CREATOR,"
					+ " STATUS, START_TIME, TYPE, SUBTYPE, LAST_UPDATE_TS) "
					+ "VALUES (?, CURRENT SQLID, 'N', ?, ?, ?, CURRENT TIMESTAMP))",

			"",
			"SELECT" + "      AUTHID" + " FROM" + "      DSN_WCC_WORKLOAD_AUTHIDS" + " WHERE" + "      WLID IS NULL",
			"SELECT" + "      AUTHID" + " FROM" + "      DSN_WCC_WORKLOAD_AUTHIDS" + " WHERE" + "      AUTHID = ?"
					+ "      AND WLID IS NULL",
			"SELECT" + "      DISTINCT W.NAME AS WL_NAME" + " FROM" + "      DSN_WCC_WORKLOADS W"
					+ "     , DSN_WCC_WORKLOAD_AUTHIDS WA" + " WHERE" + "      WA.AUTHID = ?" + "      AND WA.WLID = W.WLID",

			"SELECT" + "      NAME" + " FROM" + "      DSN_WCC_WORKLOADS" + " WHERE" + "      OWNER = ?",
			"SELECT" + "      I.INSTID AS INSTID" + "     , I.LITERALS AS LITERALS" + "     , T.QUALIFIER AS SCHEMA"
					+ "     , T.STMT_TEXT AS TEXT" + "  FROM"
					+ "      DSN_WCC_STATEMENT_INSTANCES I" + "     , DSN_WCC_STATEMENT_TEXTS T"
					+ " WHERE" + "      I.SRCID = ?" + "     AND I.STMT_TEXT_ID = T.STMT_TEXT_ID"
					+ " ORDER BY" + "      I.INSTID",
			"SELECT" + "      OWNER" + " FROM" + "      DSN_WCC_WORKLOADS" + " WHERE WLID = ?",
			"SELECT" + "      AUTHID" + " FROM" + "      DSN_WCC_WORKLOAD_AUTHIDS" + " WHERE" + "      WLID = ?",

			"SELECT" + "      CURRENT SQLID AS SQLID" + " FROM" + "      SYSIBM.SYSDUMMY1",
			"SELECT" + "      NAME" + " FROM" + "      DSN_WCC_WORKLOADS" + " ORDER BY" + "      WLID",
			"SELECT" + "      WLID" + "     , NAME" + "     , DESCRIPTION" + "     , OWNER" + "     , STATUS"
					+ "     , ANALYZE_COUNT" + " FROM"
					+ "      DSN_WCC_WORKLOADS" + " ORDER BY"
					+ "     WLID",
			"SELECT" + "      W.WLID AS WLID" + "     , W.NAME AS NAME" + "     , W.DESCRIPTION AS DESCRIPTION"
					+ "     , W.OWNER AS OWNER" + "     , W.STATUS AS STATUS" + "     , W.ANALYZE_COUNT AS ANALYZE_COUNT"
					+ " FROM" + "      DSN_WCC_WORKLOADS W" + "     , DSN_WCC_WORKLOAD_AUTHIDS WA"
					+ " WHERE" + "      WA.AUTHID = ?" + "     AND WA.WLID = W.WLID" + " ORDER BY"
					+ "     W.WLID",
			"SELECT" + "      T.TASKID AS TASKID" + "      , S.NAME AS SRCNAME" + "     , T.TYPE AS TYPE"
					+ "     , T.CREATOR AS CREATOR" + "     , T.START_TIME AS STARTTIME"
					+ "     , T.END_TIME AS ENDTIME" + "     , T.INTERVAL AS INTERVAL"
					+ "     , T.CONSOLIDATION_TIME AS CONSOLIDATION_TIME" + "      , T.SUBTYPE AS SUBTYPE"
					+ "     , T.CONSOLIDATE_RUNTIMEINFO AS CONSOLIDATE_RUNTIMEINFO"
					+ "     , T.CONSOLIDATE_EXPLAININFO AS CONSOLIDATE_EXPLAININFO"
					+ "     , T.CONSOLIDATE_LITERALS AS CONSOLIDATE_LITERALS"
					+ "     , T.KEEP_STATEMENTS AS KEEP_STATEMENTS" + "     , T.START_TRACE AS START_TRACE"
					+ "     , T.WARMUP_TIME AS WARMUP_TIME" + "     , T.STOP_TRACE AS STOP_TRACE"
					+ "     , T.LAST_UPDATE_TS AS LAST_UPDATE_TS" + "      , T.STATUS AS STATUS"
					+ " FROM" + "      DSN_WCC_TASKS T" + "     , DSN_WCC_WORKLOADS W"
					+ "     , DSN_WCC_WORKLOAD_SOURCES S" + " WHERE" + "      W.WLID = ?"
					+ "      AND W.WLID = S.WLID" + "      AND (W.WLID = T.WLID OR S.SRCID = T.SRCID) ",
			"SELECT" + "      TYPE" + "     , BEGINTS" + "     , ENDTS" + "     , DESCRIPTION" + "     , STATUS"
					+ "      , OWNER" + " FROM" + "      DSN_WCC_EVENT_HISTORY" + " WHERE" + "      WLID = ?",
			"SELECT" + "      TYPE" + "     , BEGINTS" + "     , ENDTS" + "     , DESCRIPTION" + "     , STATUS"
					+ "      , OWNER" + " FROM" + "      DSN_WCC_EVENT_HISTORY" + " WHERE" + "      WLID = ?"
					+ "     AND ENDTS < ?",
			"SELECT" + "      TYPE" + "     , BEGINTS" + "     , ENDTS" + "     , DESCRIPTION" + "     , STATUS"
					+ "      , OWNER" + " FROM" + "      DSN_WCC_EVENT_HISTORY" + " WHERE" + "      WLID = ?"
					+ "     AND BEGINTS > ?",
			"SELECT" + "      TYPE" + "     , BEGINTS" + "     , ENDTS" + "     , DESCRIPTION" + "     , STATUS"
					+ "      , OWNER" + " FROM" + "      DSN_WCC_EVENT_HISTORY" + " WHERE" + "      WLID = ?"
					+ "     AND BEGINTS > ?" + "     AND ENDTS < ?",
			"SELECT" + "      T.QUALIFIER AS QUALIFIER" + "     , T.STMT_TEXT AS TEXT" + "     , I.LITERALS AS LITERALS"
					+ "      , I.CACHED_TS AS CACHED_TS"
					+ "      , I.LAST_UPDATE_TS AS LAST_UPDATE_TS"
					+ "     , I.LAST_EXPLAIN_TS AS LAST_EXPLAIN_TS"
					+ "     , S.TYPE AS SRCTYPE"
					+ " FROM"
					+ "      DSN_WCC_STATEMENT_TEXTS T"
					+ "     , DSN_WCC_STATEMENT_INSTANCES I"
					+ "      , DSN_WCC_WORKLOAD_SOURCES S"
					+ " WHERE"
					+ "      I.WLID = ?"
					+ "      AND (I.SRCID = S.SRCID OR I.SRCID IS NULL)"
					+ "      AND I.STMT_TEXT_ID = T.STMT_TEXT_ID"
					+ "      AND I.LAST_UPDATE_TS BETWEEN ? AND ?"
					+ "ORDER BY"
					+ "      T.STMT_TEXT_ID",
			"SELECT" + "      I.INSTID AS INSTID" + "      , T.QUALIFIER AS QUALIFIER" + "     , T.STMT_TEXT AS TEXT"
					+ "     , I.LITERALS AS LITERALS"
					+ "      , I.PLANNAME AS PLANNAME" + "     , I.COLLID AS COLLID" + "     , I.PKGNAME AS PKGNAME"
					+ "     , I.VERSION AS VERSION" + "     , I.SECTNOI AS SECTNOI" + "     , I.REOPT AS REOPT"
					+ "     , I.PRIMAUTH AS PRIMAUTH" + "     , I.CURSQLID AS CURSQLID" + "     , I.BIND_ISO AS BIND_ISO"
					+ "     , I.BIND_CDATA AS BIND_CDATA" + "     , I.BIND_DYNRL AS BIND_DYNRL"
					+ "     , I.BIND_DEGREE AS BIND_DEGRE" + "     , I.BIND_SQLRL AS BIND_SQLRL"
					+ "     , I.BIND_CHOLD AS BIND_CHOLD"
					+ "     , I.CACHED_TS AS CACHED_TS" + "     , I.LAST_UPDATE_TS AS LAST_UPDATE_TS"
					+ "     , I.LAST_EXPLAIN_TS AS LAST_EXPLAIN_TS" + " FROM" + "      DSN_WCC_STATEMENT_TEXTS T"
					+ "     , DSN_WCC_STATEMENT_INSTANCES I" + " WHERE" + "      I.SRCID = ?"
					+ "      AND I.STMT_TEXT_ID = T.STMT_TEXT_ID" + "      AND I.LAST_UPDATE_TS BETWEEN ? AND ?"
					+ "ORDER BY" + "      T.STMT_TEXT_ID",
			"SELECT" + "      I.INSTID AS INSTID" + "      , T.QUALIFIER AS QUALIFIER" + "     , T.STMT_TEXT AS TEXT"
					+ "     , I.LITERALS AS LITERALS"
					+ "      , I.PLANNAME AS PLANNAME" + "     , I.COLLID AS COLLID" + "     , I.PKGNAME AS PKGNAME"
					+ "     , I.VERSION AS VERSION" + "     , I.SECTNOI AS SECTNOI" + "     , I.REOPT AS REOPT"
					+ "     , I.PRIMAUTH AS PRIMAUTH" + "     , I.CURSQLID AS CURSQLID" + "     , I.BIND_ISO AS BIND_ISO"
					+ "     , I.BIND_CDATA AS BIND_CDATA" + "     , I.BIND_DYNRL AS BIND_DYNRL"
					+ "     , I.BIND_DEGREE AS BIND_DEGRE" + "     , I.BIND_SQLRL AS BIND_SQLRL"
					+ "     , I.BIND_CHOLD AS BIND_CHOLD"
					+ "     , I.CACHED_TS AS CACHED_TS" + "     , I.LAST_UPDATE_TS AS LAST_UPDATE_TS"
					+ "     , I.LAST_EXPLAIN_TS AS LAST_EXPLAIN_TS" + "      , R.STAT_EXEC AS STAT_EXEC"
					+ "     , R.STAT_GPAG AS STAT_GPAG" + "     , R.STAT_SYNR AS STAT_SYNR"
					+ "\t\t, R.STAT_WRIT AS STAT_WRIT" + "     , R.STAT_EROW AS STAT_EROW"
					+ "     , R.STAT_PROW AS STAT_PROW" + "     , R.STAT_SORT AS STAT_SORT"
					+ "     , R.STAT_INDX AS STAT_INDX" + "     , R.STAT_RSCN AS STAT_RSCN"
					+ "     , R.STAT_PGRP AS STAT_PGRP" + "     , R.STAT_ELAP AS STAT_ELAP"
					+ "     , R.STAT_CPU AS STAT_CPU" + "     , R.STAT_SUS_SYNIO AS STAT_SUS_SYNIO"
					+ "     , R.STAT_SUS_LOCK AS STAT_SUS_LOCK" + "     , R.STAT_SUS_SWIT AS STAT_SUS_SWIT"
					+ "     , R.STAT_SUS_GLCK AS STAT_SUS_GLCK" + "     , R.STAT_SUS_OTHR AS STAT_SUS_OTHR"
					+ "     , R.STAT_SUS_OTHW AS STAT_SUS_OTHW" + "     , R.STAT_RIDLIMT AS STAT_RIDLIMT"
					+ "     , R.STAT_RIDSTOR AS STAT_RIDSTOR" + "     , R.AVG_STAT_GPAG AS AVG_STAT_GPAG"
					+ "     , R.AVG_STAT_SYNR AS AVG_STAT_SYNR" + "     , R.AVG_STAT_WRIT AS AVG_STAT_WRIT"
					+ "     , R.AVG_STAT_EROW AS AVG_STAT_EROW" + "     , R.AVG_STAT_PROW AS AVG_STAT_PROW"
					+ "     , R.AVG_STAT_SORT AS AVG_STAT_SORT" + "     , R.AVG_STAT_INDX AS AVG_STAT_INDX"
					+ "     , R.AVG_STAT_RSCN AS AVG_STAT_RSCN" + "     , R.AVG_STAT_PGRP AS AVG_STAT_PGRP"
					+ "     , R.AVG_STAT_ELAP AS AVG_STAT_ELAP" + "     , R.AVG_STAT_CPU AS AVG_STAT_CPU"
					+ "     , R.AVG_STAT_SUS_SYNIO AS AVG_STAT_SUS_SYNIO"
					+ "     , R.AVG_STAT_SUS_LOCK AS AVG_STAT_SUS_LOCK"
					+ "     , R.AVG_STAT_SUS_SWIT AS AVG_STAT_SUS_SWIT"
					+ "     , R.AVG_STAT_SUS_GLCK AS AVG_STAT_SUS_GLCK"
					+ "     , R.AVG_STAT_SUS_OTHR AS AVG_STAT_SUS_OTHR"
					+ "     , R.AVG_STAT_SUS_OTHW AS AVG_STAT_SUS_OTHW"
					+ "     , R.AVG_STAT_RIDLIMT AS AVG_STAT_RIDLIMT"
					+ "     , R.AVG_STAT_RIDSTOR AS AVG_STAT_RIDSTOR" + " FROM"
					+ "      DSN_WCC_STATEMENT_TEXTS T" + "     , DSN_WCC_STATEMENT_INSTANCES I"
					+ "      , DSN_WCC_STATEMENT_RUNTIME R" + " WHERE" + "      I.SRCID = ?"
					+ "      AND I.LAST_UPDATE_TS BETWEEN ? AND ?" + "      AND I.STMT_TEXT_ID = T.STMT_TEXT_ID"
					+ "      AND I.INSTID = R.INSTID" + " ORDER BY" + "      T.STMT_TEXT_ID",
			"SELECT" + "      DETAIL" + " FROM" + "      DSN_WCC_STATEMENT_EXPLAIN_INFO" + " WHERE" + "      QUERYNO = ?"
					+ "      AND EXPLAIN_TIME = ?" + " ORDER BY" + "      SEQNO",
			"SELECT" + "      COUNT(DISTINCT TYPE) AS COUNT" + " FROM" + "      DSN_QUERY_TABLE" + " WHERE"
					+ "      QUERYNO = ?" + "      AND QUERY_STAGE = 'BEFORE'" + "      AND TYPE <> 'SUMMARY'"
					+ "     AND EXPLAIN_TIME = (SELECT MAX(QT.EXPLAIN_TIME) FROM DSN_QUERY_TABLE QT WHERE DSN_QUERY_TABLE.QUERYNO = QT.QUERYNO) ",
			"SELECT" + "      NODE_DATA" + " FROM" + "      DSN_QUERY_TABLE" + " WHERE" + "      QUERYNO = ?"
					+ "      AND QUERY_STAGE = 'BEFORE'" + "      AND TYPE = 'SELECT'"
					+ "     AND EXPLAIN_TIME = (SELECT MAX(QT.EXPLAIN_TIME) FROM DSN_QUERY_TABLE QT WHERE DSN_QUERY_TABLE.QUERYNO = QT.QUERYNO)"
					+ " ORDER BY" + "      SEQNO",
			"SELECT" + "      NODE_DATA" + " FROM" + "      DSN_QUERY_TABLE" + " WHERE" + "      QUERYNO = ?"
					+ "      AND QUERY_STAGE = 'BEFORE'" + "      AND TYPE NOT IN ('SUMMARY', 'SELECT')"
					+ "      AND EXPLAIN_TIME = (SELECT MAX(QT.EXPLAIN_TIME) FROM DSN_QUERY_TABLE QT WHERE DSN_QUERY_TABLE.QUERYNO = QT.QUERYNO)"
					+ " ORDER BY" + "      SEQNO",
			"SELECT" + "      INFO.BEGINTS AS BEGINTS" + "     , INFO.ENDTS AS ENDTS" + "     , INFO.STATUS AS STATUS"
					+ "     , INFO.DETAIL AS DETAIL" + "     , INFO.DESCRIPTION AS DESCRIPTION" + " FROM"
					+ "      DSN_WCC_WORKLOAD_INFO INFO" + " WHERE" + "      INFO.DESCRIPTION = ?"
					+ "      AND INFO.WLID = ?"
					+ "      AND INFO.BEGINTS = (SELECT MAX(BEGINTS) FROM DSN_WCC_WORKLOAD_INFO WHERE WLID = INFO.WLID AND DESCRIPTION = INFO.DESCRIPTION AND BEGINTS < ?)"
					+ "ORDER BY" + "      INFO.SEQNO ",
			"SELECT" + "      CURRENT TIMESTAMP AS TIMESTAMP" + " FROM" + "      SYSIBM.SYSDUMMY1",

			"SELECT" + "      CURRENT SCHEMA AS SCHEMA" + " FROM" + "      SYSIBM.SYSDUMMY1",

			"SELECT" + "      DISTINCT BIND_TIME AS EXPLAIN_TIME" + " FROM" + "      PLAN_TABLE" + " WHERE"
					+ "      QUERYNO = ?",

			"SELECT" + "      AUTHID" + " FROM" + "      DSN_WCC_WORKLOAD_AUTHIDS" + " WHERE" + "      WLID = ?"
					+ "      AND PRIVILEGE = ?",
			"SELECT" + "      INSTID" + " FROM" + "      DSN_WCC_STATEMENT_INSTANCES" + " WHERE" + "      SRCID = ?"
					+ "      AND STMT_TEXT_ID = ?" + "     AND BIND_ISO = ?" + "      AND BIND_DEGRE = ?"
					+ "     AND BIND_DYNRL = ?",

			"SELECT" + "      T.TASKID AS TASKID" + "      , S.NAME AS SRCNAME" + "     , T.TYPE AS TYPE"
					+ "     , T.CREATOR AS CREATOR" + "     , T.START_TIME AS START_TIME"
					+ "     , T.END_TIME AS END_TIME" + "     , T.INTERVAL AS INTERVAL"
					+ "     , T.CONSOLIDATION_TIME AS CONSOLIDATION_TIME" + "      , T.SUBTYPE AS SUBTYPE"
					+ "     , T.CONSOLIDATE_RUNTIMEINFO AS CONSOLIDATE_RUNTIMEINFO"
					+ "     , T.CONSOLIDATE_EXPLAININFO AS CONSOLIDATE_EXPLAININFO"
					+ "     , T.CONSOLIDATE_LITERALS AS CONSOLIDATE_LITERALS"
					+ "     , T.KEEP_STATEMENTS AS KEEP_STATEMENTS" + "     , T.START_TRACE AS START_TRACE"
					+ "     , T.WARMUP_TIME AS WARMUP_TIME" + "     , T.STOP_TRACE AS STOP_TRACE"
					+ "     , T.LAST_UPDATE_TS AS LAST_UPDATE_TS" + "      , T.STATUS AS STATUS"
					+ "      , W.NAME AS WLNAME" + " FROM" + "      DB2OSC.DSN_WCC_TASKS T"
					+ "      , DB2OSC.DSN_WCC_WORKLOADS W" + "     , DB2OSC.DSN_WCC_WORKLOAD_SOURCES S" + " WHERE"
					+ "      T.TASKID IN (:hostVar_0, :hostVar_1, :hostVar_2, :hostVar_3, :hostVar_4, :hostVar_5, :hostVar_6, :hostVar_7, :hostVar_8, :hostVar_9)"
					+ "      AND ((W.WLID = T.WLID AND T.SRCID IS NULL ) OR (S.SRCID = T.SRCID AND "
					+ "T.WLID IS NULL AND S.WLID = W.WLID) )",
			"SELECT" + "      INSTID" + " FROM" + "      DSN_WCC_STATEMENT_INSTANCES" + " WHERE" + "      SRCID = ?"
					+ "      AND STMT_TEXT_ID = ?",
			"SELECT" + "      INSTID" + " FROM FINAL TABLE (INSERT INTO DSN_WCC_STATEMENT_INSTANCES"
					+ "                   (WLID, SRCID, STMT_TEXT_ID,"
					+ "                    PLANNAME, COLLID, PKGNAME, VERSION, SECTNOI,"
					+ "                    BIND_ISO, BIND_DYNRL, BIND_DEGRE, BIND_SQLRL,"
					+ "                   CACHED_TS, LAST_UPDATE_TS)"
					+ "                    VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, CURRENT TIMESTAMP, CURRENT TIMESTAMP))",
			"SELECT" + "      INSTID" + " FROM FINAL TABLE (INSERT INTO DSN_WCC_STATEMENT_INSTANCES"
					+ "                   (WLID, SRCID, STMT_TEXT_ID,"
					+ "                    CACHED_TS, LAST_UPDATE_TS)"
					+ "                    VALUES(?, ?, ?, CURRENT TIMESTAMP, CURRENT TIMESTAMP))",
			"SELECT" + "      INSTID" + " FROM FINAL TABLE (INSERT INTO DSN_WCC_STATEMENT_INSTANCES"
					+ "                   (WLID, SRCID, STMT_TEXT_ID,"
					+ "                    PLANNAME, COLLID, PKGNAME, VERSION, BIND_CDATA,"
					+ "                    CACHED_TS, LAST_UPDATE_TS)"
					+ "                    VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?))",
			"SELECT" + "      INSTID" + " FROM" + "      DSN_WCC_STATEMENT_INSTANCES" + " WHERE" + "      SRCID = ?"
					+ "      AND STMT_TEXT_ID = ?" + "     AND PLANNAME = ?",
			"SELECT" + "      INSTID" + " FROM FINAL TABLE (INSERT INTO DSN_WCC_STATEMENT_INSTANCES"
					+ "                   (WLID, SRCID, STMT_TEXT_ID,"
					+ "                    PLANNAME, COLLID,"
					+ "                    CACHED_TS, LAST_UPDATE_TS)"
					+ "                    VALUES(?, ?, ?, ?, ?, ?, ?))",
			"SELECT" + "      INSTID" + " FROM" + "      DSN_WCC_STATEMENT_INSTANCES" + " WHERE" + "      SRCID = ?",
			"SELECT" + "      I2.INSTID AS INSTID" + " FROM" + "      DSN_WCC_STATEMENT_INSTANCES I1"
					+ "       , DSN_WCC_STATEMENT_INSTANCES I2" + " WHERE" + "      I1.INSTID = ?"
					+ "      AND I1.INSTID <> I2.INSTID" + "     AND I1.SRCID = I2.SRCID"
					+ "     AND I1.STMT_TEXT_ID = I2.STMT_TEXT_ID"
					+ "     AND (I1.PLANNAME = I2.PLANNAME OR (I1.PLANNAME IS NULL AND I2.PLANNAME IS NULL))"
					+ "     AND (I1.COLLID = I2.COLLID OR (I1.COLLID IS NULL AND I2.COLLID IS NULL))"
					+ "     AND (I1.PKGNAME = I2.PKGNAME OR (I1.PKGNAME IS NULL AND I2.PKGNAME IS NULL))"
					+ "     AND (I1.VERSION = I2.VERSION OR (I1.VERSION IS NULL AND I2.VERSION IS NULL))"
					+ "     AND (I1.SECTNOI = I2.SECTNOI OR (I1.SECTNOI IS NULL AND I2.SECTNOI IS NULL))"
					+ "     AND (I1.PRIMAUTH = I2.PRIMAUTH OR (I1.PRIMAUTH IS NULL AND I2.PRIMAUTH IS NULL))"
					+ "     AND (I1.CURSQLID = I2.CURSQLID OR (I1.CURSQLID IS NULL AND I2.CURSQLID IS NULL))"
					+ "     AND (I1.BIND_ISO = I2.BIND_ISO OR (I1.BIND_ISO IS NULL AND I2.BIND_ISO IS NULL))"
					+ "     AND (I1.BIND_CDATA = I2.BIND_CDATA OR (I1.BIND_CDATA IS NULL AND I2.BIND_CDATA IS NULL))"
					+ "     AND (I1.BIND_DYNRL = I2.BIND_DYNRL OR (I1.BIND_DYNRL IS NULL AND I2.BIND_DYNRL IS NULL))"
					+ "     AND (I1.BIND_DEGREE = I2.BIND_DEGREE OR (I1.BIND_DEGREE IS NULL AND I2.BIND_DEGREE IS NULL))"
					+ "     AND (I1.BIND_SQLRL = I2.BIND_SQLRL OR (I1.BIND_SQLRL IS NULL AND I2.BIND_SQLRL IS NULL))"
					+ "     AND (I1.BIND_CHOLD = I2.BIND_CHOLD OR (I1.BIND_CHOLD IS NULL AND I2.BIND_CHOLD IS NULL))",
			"SELECT" + "      MIN(I.CACHED_TS) AS CACHED_TS" + "     , MAX(I.LAST_UPDATE_TS) AS LAST_UPDATE_TS" + "     , SUM(R.STAT_EXEC) AS STAT_EXEC"
					+ "     , SUM(R.STAT_GPAG) AS STAT_GPAG" + "     , SUM(R.STAT_SYNR) AS STAT_SYNR"
					+ "     , SUM(R.STAT_WRIT) AS STAT_WRIT" + "     , SUM(R.STAT_EROW) AS STAT_EROW"
					+ "     , SUM(R.STAT_PROW) AS STAT_PROW" + "     , SUM(R.STAT_SORT) AS STAT_SORT"
					+ "     , SUM(R.STAT_INDX) AS STAT_INDX" + "     , SUM(R.STAT_RSCN) AS STAT_RSCN"
					+ "     , SUM(R.STAT_PGRP) AS STAT_PGRP" + "     , SUM(R.STAT_ELAP) AS STAT_ELAP"
					+ "     , SUM(R.STAT_CPU) AS STAT_CPU" + "     , SUM(R.STAT_SUS_SYNIO) AS STAT_SUS_SYNIO"
					+ "     , SUM(R.STAT_SUS_LOCK) AS STAT_SUS_LOCK" + "     , SUM(R.STAT_SUS_SWIT) AS STAT_SUS_SWIT"
					+ "     , SUM(R.STAT_SUS_GLCK) AS STAT_SUS_GLCK" + "     , SUM(R.STAT_SUS_OTHR) AS STAT_SUS_OTHR"
					+ "     , SUM(R.STAT_SUS_OTHW) AS STAT_SUS_OTHW" + "     , SUM(R.STAT_RIDLIMT) AS STAT_RIDLIMT"
					+ "     , SUM(R.STAT_RIDSTOR) AS STAT_RIDSTOR" + " FROM"
					+ "      DSN_WCC_STATEMENT_INSTANCES I" + "     , DSN_WCC_STATEMENT_RUNTIME R" + " WHERE"
					+ "     I.INSTID IN (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)" + "     AND I.INSTID = R.INSTID",
			"SELECT" + "      LITERALS" + " FROM" + "      DSN_WCC_STATEMENT_INSTANCES" + " WHERE"
					+ "      INSTID IN (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
			"SELECT DISTINCT" + "      I.INSTID AS INSTID" + "     , P.BIND_TIME AS BIND_TIME" + " FROM"
					+ "      DSN_WCC_STATEMENT_INSTANCES I" + "     , PLAN_TABLE P" + " WHERE" + "      I.SRCID = ?"
					+ "      AND I.INSTID = P.QUERYNO" + "      AND P.BIND_TIME > I.LAST_EXPLAIN_TS"
					+ " ORDER BY" + "      I.INSTID" + "     , P.BIND_TIME",

			"SELECT" + "      I.INSTID AS INSTID" + "      , MAX(P.BIND_TIME) AS BIND_TIME" + " FROM"
					+ "      DSN_WCC_STATEMENT_INSTANCES I" + "     , PLAN_TABLE P" + " WHERE" + "      I.SRCID = ?"
					+ "      AND I.INSTID = P.QUERYNO" + " GROUP BY" + "      I.INSTID",
			"SELECT" + "      MAX(BIND_TIME) AS BIND_TIME" + " FROM" + "      PLAN_TABLE" + " WHERE" + "      QUERYNO = ? ",
			"SELECT" + "      DISTINCT BIND_TIME AS BIND_TIME" + " FROM" + "      PLAN_TABLE" + " WHERE" + "      QUERYNO = ?"
					+ " ORDER BY" + "      BIND_TIME",
			"SELECT" + "      STATUS" + "      , QUERY_COUNT" + "      , CONSOLIDATION_STATUS" + " FROM"
					+ "      DSN_WCC_WORKLOAD_SOURCES" + " WHERE" + "      SRCID = ?",
			"SELECT" + "      DISTINCT STATUS AS STATUS" + " FROM" + "      DSN_WCC_WORKLOAD_SOURCES" + " WHERE"
					+ "      WLID = ?",
			"SELECT" + "      MAX(LAST_UPDATE_TS) AS MAX_TS" + "      , MIN(LAST_UPDATE_TS) AS MIN_TS" + " FROM"
					+ "      DSN_WCC_STATEMENT_INSTANCES" + " WHERE" + "      WLID = ?",
			"SELECT" + "      OWNER" + " FROM" + "      DSN_WCC_EVENT_HISTORY" + " WHERE" + "      WLID = ?"
					+ "      AND TYPE = ?" + " ORDER BY" + "      BEGINTS",
			"SELECT" + "      MAX(BIND_TIME) AS BIND_TIME" + " FROM" + "      PLAN_TABLE" + " WHERE" + "      QUERYNO = ?"
					+ "      AND BIND_TIME < ?",
			"SELECT" + "      PRIVILEGE" + " FROM" + "      DSN_WCC_WORKLOAD_AUTHIDS" + " WHERE" + "      WLID = ?"
					+ "      AND AUTHID = CURRENT SQLID",
			"SELECT" + "      INSTID" + " FROM" + "      DSN_WCC_STATEMENT_INSTANCES" + " WHERE" + "      WLID = ?"
					+ "      AND STMT_TEXT_ID = ?",
			"SELECT" + "      INSTID" + " FROM FINAL TABLE (INSERT INTO DSN_WCC_STATEMENT_INSTANCES"
					+ "                   (WLID, STMT_TEXT_ID,"
					+ "                    CACHED_TS, LAST_UPDATE_TS)"
					+ "                    VALUES(?, ?, CURRENT TIMESTAMP, CURRENT TIMESTAMP))",

			"SELECT" + "      TASKID" + "     , CREATOR" + "      , LAST_UPDATE_TS" + " FROM FINAL TABLE (" + "INSERT INTO DSN_WCC_TASKS("
					+ "SRCID, CREATOR, STATUS, TYPE, SUBTYPE, CONSOLIDATE_RUNTIMEINFO, "
					+ "CONSOLIDATE_EXPLAININFO, CONSOLIDATE_LITERALS, KEEP_STATEMENTS, START_TRACE, WARMUP_TIME, STOP_TRACE, LAST_UPDATE_TS) "
					+ "VALUES (?, CURRENT SQLID, 'N', ?, ?, ?, ?, ?, ?, ?, ?, ?, CURRENT TIMESTAMP))",
			"SELECT" + "      TASKID" + "     , CREATOR" + "      , LAST_UPDATE_TS" + " FROM FINAL TABLE (" + "INSERT INTO DSN_WCC_TASKS("
					+ "SRCID, CREATOR, STATUS, INTERVAL, TYPE, "
					+ "SUBTYPE, CONSOLIDATE_RUNTIMEINFO, CONSOLIDATE_EXPLAININFO, CONSOLIDATE_LITERALS, KEEP_STATEMENTS, START_TRACE, WARMUP_TIME, STOP_TRACE, LAST_UPDATE_TS) "
					+ "VALUES (?, CURRENT SQLID, 'N', ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, CURRENT TIMESTAMP))",
			"SELECT" + "      TASKID" + "     , CREATOR" + "      , LAST_UPDATE_TS" + " FROM FINAL TABLE (INSERT "
					+ "INTO DSN_WCC_TASKS(SRCID, CREATOR, STATUS, "
					+ "TYPE, CONSOLIDATE_EXPLAININFO, LAST_UPDATE_TS) "
					+ "VALUES (?, CURRENT SQLID, 'N', ?, ?, CURRENT TIMESTAMP))",
			"SELECT" + "      TASKID" + "     , CREATOR" + "      , LAST_UPDATE_TS" + " FROM FINAL TABLE (INSERT INTO DSN_WCC_TASKS(WLID, CREATOR,"
					+ " STATUS, TYPE, SUBTYPE, LAST_UPDATE_TS) VALUES (?, " + "CURRENT SQLID, 'N', ?, ?, CURRENT TIMESTAMP))",
			"SELECT" + "      TASKID" + "     , CREATOR" + "      , LAST_UPDATE_TS" + " FROM FINAL TABLE (INSERT INTO DSN_WCC_TASKS(WLID, CREATOR,"
					+ " STATUS, CONSOLIDATION_TIME, TYPE, SUBTYPE, LAST_UPDATE_TS) "
					+ "VALUES (?, CURRENT SQLID, 'N', ?, ?, ?, CURRENT TIMESTAMP))",
			"SELECT      COUNT(*) AS COUNT FROM SYSIBM.SYSROUTINES WHERE" + "      SCHEMA = 'DB2OSC'" + "      AND NAME = ?",
			"SELECT    I.INSTID AS INSTID" + " FROM    DB2OSC.DSN_WCC_STATEMENT_INSTANCES I" + " WHERE    I.SRCID IS NULL"
					+ "    AND I.LAST_UPDATE_TS BETWEEN :hostVar_0 AND :hostVar_1",

			"SELECT" + "      SRCID" + " FROM FINAL TABLE(" + "\t INSERT INTO DB2OSC.DSN_WCC_WORKLOAD_SOURCES"
					+ "\t (WLID, NAME, TYPE, LASTUPDATETS, DESCRIPTION, STATUS, QUERY_COUNT, CONSOLIDATION_STATUS)" + "\t VALUES("
					+ ":WLID, :NAME, :TYPE, CURRENT TIMESTAMP, :DESCRIPTION, 1, 0, 21))",
			"SELECT WLID"
					+ " FROM FINAL TABLE(" + "\t INSERT INTO DB2OSC.DSN_WCC_WORKLOADS"
					+ "\t (NAME, DESCRIPTION, OWNER, STATUS, ANALYZE_COUNT)"
					+ "\t  VALUES("
					+ ":NAME, :DESCRIPTION, CURRENT SQLID, 1, 0))",
			"SELECT" + "      MAX(SEQNO) AS SEQNO"
					+ " FROM"
					+ "      DB2OSC.DSN_WCC_SOURCE_DETAIL"
					+ " WHERE"
					+ "      SRCID = :hostVar_0",
			"SELECT" + "      W.NAME AS WLNAME" + "     , S.NAME AS SRCNAME"
					+ " FROM" + "      DSN_WCC_TASKS T"
					+ "     LEFT OUTER JOIN DSN_WCC_WORKLOADS W ON T.WLID = W.WLID"
					+ "      LEFT OUTER JOIN DSN_WCC_WORKLOAD_SOURCES S ON T.SRCID = S.SRCID"
					+ " WHERE" + "      T.TASKID = ? ",
			"SELECT" + "      CONFIG" + " FROM" + "     DSN_WCC_TASKS"
					+ " WHERE" + "      TASKID = ?",
			"SELECT" + "      COUNT(*) AS COUNT"
					+ " FROM"
					+ "      DB2OSC.DSN_WCC_STATEMENT_INSTANCES"
					+ " WHERE"
					+ "      WLID = ?"
					+ "     AND LAST_EXPLAIN_TS IS NOT NULL ",
			"SELECT" + "      COUNT(*) AS COUNT"
					+ " FROM"
					+ "      DB2OSC.DSN_WCC_STATEMENT_INFO"
					+ " WHERE"
					+ "      INSTID = :hostVar_0"
					+ "      AND TYPE = :hostVar_1"
					+ "      AND EXPLAIN_TIME = :hostVar_2"
					+ " ORDER BY" + "      SEQNO ",

			// UPDATE statements, SQL numbers 2001 - 2069
			"UPDATE" + "      DSN_WCC_WORKLOADS" + "  SET" + "      STATUS = ?" + "  WHERE" + "      WLID = ? ",
			"UPDATE" + "      DSN_WCC_CAPTURE_TEMP_RESULT" + "  SET" + "      STMT_TEXT_ID = ?" + "  WHERE" + "      STMT_ID = ?"
					+ "      AND CACHED_TS = ?" + "      AND SRCID = ?",
			"UPDATE" + "      DSN_WCC_CAPTURE_TEMP_RESULT" + "  SET" + "      INSTID = ?" + "  WHERE" + "      STMT_ID = ?"
					+ "      AND CACHED_TS = ?" + "      AND SRCID = ?",

			"UPDATE" + "      DSN_WCC_STATEMENT_INSTANCES" + "  SET" + "      LAST_UPDATE_TS = ?" + "  WHERE" + "      INSTID = ?",

			"UPDATE" + "      PLAN_TABLE" + "  SET" + "      QUERYNO = ?" + "  WHERE" + "      QUERYNO = ?" + "      AND BIND_TIME = ?"
					+ "      AND COLLID = 'DSNDYNAMICSQLCACHE'",
			"UPDATE" + "      DSN_FUNCTION_TABLE" + "  SET" + "      QUERYNO = ?" + "  WHERE" + "      QUERYNO = ?" + "      AND EXPLAIN_TIME = ?"
					+ "      AND COLLID = 'DSNDYNAMICSQLCACHE'",
			"UPDATE" + "      DSN_STATEMNT_TABLE" + "  SET" + "      QUERYNO = ?" + "  WHERE" + "      QUERYNO = ?" + "      AND EXPLAIN_TIME = ?"
					+ "      AND COLLID = 'DSNDYNAMICSQLCACHE'",
			"UPDATE" + "      DSN_STRUCT_TABLE" + "  SET" + "      QUERYNO = ?" + "  WHERE" + "      QUERYNO = ?" + "      AND EXPLAIN_TIME = ?",
			"UPDATE" + "      DSN_PREDICAT_TABLE" + "  SET" + "      QUERYNO = ?" + "  WHERE" + "      QUERYNO = ?" + "      AND EXPLAIN_TIME = ?",
			"UPDATE" + "      DSN_FILTER_TABLE" + "  SET" + "      QUERYNO = ?" + "  WHERE" + "      QUERYNO = ?" + "      AND EXPLAIN_TIME = ?",
			"UPDATE" + "      DSN_DETCOST_TABLE" + "  SET" + "      QUERYNO = ?" + "  WHERE" + "      QUERYNO = ?" + "      AND EXPLAIN_TIME = ?",
			"UPDATE" + "      DSN_SORT_TABLE" + "  SET" + "      QUERYNO = ?" + "  WHERE" + "      QUERYNO = ?" + "      AND EXPLAIN_TIME = ?"
					+ "      AND COLLID = 'DSNDYNAMICSQLCACHE'",
			"UPDATE" + "      DSN_SORTKEY_TABLE" + "  SET" + "      QUERYNO = ?" + "  WHERE" + "      QUERYNO = ?" + "      AND EXPLAIN_TIME = ?"
					+ "      AND COLLID = 'DSNDYNAMICSQLCACHE'",
			"UPDATE" + "      DSN_PGRANGE_TABLE" + "  SET" + "      QUERYNO = ?" + "  WHERE" + "      QUERYNO = ?" + "      AND EXPLAIN_TIME = ?",
			"UPDATE" + "      DSN_PGROUP_TABLE" + "  SET" + "      QUERYNO = ?" + "  WHERE" + "      QUERYNO = ?" + "      AND EXPLAIN_TIME = ?"
					+ "      AND COLLID = 'DSNDYNAMICSQLCACHE'",
			"UPDATE" + "      DSN_PTASK_TABLE" + "  SET" + "      QUERYNO = ?" + "  WHERE" + "      QUERYNO = ?" + "      AND EXPLAIN_TIME = ?",
			"UPDATE" + "      DSN_WCC_STATEMENT_INSTANCES" + "  SET" + "      LAST_EXPLAIN_TS = ?" + "  WHERE" + "      INSTID = ?",

			"UPDATE" + "      DSN_WCC_STATEMENT_RUNTIME" + "  SET" + "      ENDTS = ?" + "     , STAT_EXEC = STAT_EXEC + ?"
					+ "     , STAT_GPAG = STAT_GPAG + ?" + "     , STAT_SYNR = STAT_SYNR + ?" + "     , STAT_WRIT = STAT_WRIT + ?"
					+ "     , STAT_EROW = STAT_EROW + ?" + "     , STAT_PROW = STAT_PROW + ?" + "     , STAT_SORT = STAT_SORT + ?"
					+ "     , STAT_INDX = STAT_INDX + ?" + "     , STAT_RSCN = STAT_RSCN + ?" + "     , STAT_PGRP = STAT_PGRP + ?"
					+ "     , STAT_ELAP = STAT_ELAP + ?" + "     , STAT_CPU = STAT_CPU + ?" + "     , STAT_SUS_SYNIO = STAT_SUS_SYNIO + ?"
					+ "     , STAT_SUS_LOCK = STAT_SUS_LOCK + ?" + "     , STAT_SUS_SWIT = STAT_SUS_SWIT + ?"
					+ "     , STAT_SUS_GLCK = STAT_SUS_GLCK + ?" + "     , STAT_SUS_OTHR = STAT_SUS_OTHR + ?"
					+ "     , STAT_SUS_OTHW = STAT_SUS_OTHW + ?" + "     , STAT_RIDLIMT = STAT_RIDLIMT + ?"
					+ "     , STAT_RIDSTOR = STAT_RIDSTOR + ?" + "     , AVG_STAT_GPAG = ?" + "     , AVG_STAT_SYNR = ?"
					+ "     , AVG_STAT_WRIT = ?" + "     , AVG_STAT_EROW = ?" + "     , AVG_STAT_PROW = ?" + "     , AVG_STAT_SORT = ?"
					+ "     , AVG_STAT_INDX = ?" + "     , AVG_STAT_RSCN = ?" + "     , AVG_STAT_PGRP = ?" + "     , AVG_STAT_ELAP = ?"
					+ "     , AVG_STAT_CPU = ?" + "     , AVG_STAT_SUS_SYNIO = ?" + "     , AVG_STAT_SUS_LOCK = ?"
					+ "     , AVG_STAT_SUS_SWIT = ?" + "     , AVG_STAT_SUS_GLCK = ?" + "     , AVG_STAT_SUS_OTHR = ?"
					+ "     , AVG_STAT_SUS_OTHW = ?" + "     , AVG_STAT_RIDLIMT = ?" + "     , AVG_STAT_RIDSTOR = ?"
					+ "  WHERE" + "      INSTID = ?",
			"UPDATE" + "      DSN_WCC_STATEMENT_RUNTIME" + "  SET" + "      BEGINTS = ?" + "     , ENDTS = ?" + "     , STAT_EXEC = ?"
					+ "     , STAT_GPAG = ?" + "     , STAT_SYNR = ?" + "     , STAT_WRIT = ?" + "     , STAT_EROW = ?"
					+ "     , STAT_PROW = ?" + "     , STAT_SORT = ?" + "     , STAT_INDX = ?" + "     , STAT_RSCN = ?"
					+ "     , STAT_PGRP = ?" + "     , STAT_ELAP = ?" + "     , STAT_CPU = ?" + "     , STAT_SUS_SYNIO = ?"
					+ "     , STAT_SUS_LOCK = ?" + "     , STAT_SUS_SWIT = ?" + "     , STAT_SUS_GLCK = ?" + "     , STAT_SUS_OTHR = ?"
					+ "     , STAT_SUS_OTHW = ?" + "     , STAT_RIDLIMT = ?" + "     , STAT_RIDSTOR = ?" + "     , AVG_STAT_GPAG = ?"
					+ "     , AVG_STAT_SYNR = ?" + "     , AVG_STAT_WRIT = ?" + "     , AVG_STAT_EROW = ?" + "     , AVG_STAT_PROW = ?"
					+ "     , AVG_STAT_SORT = ?" + "     , AVG_STAT_INDX = ?" + "     , AVG_STAT_RSCN = ?" + "     , AVG_STAT_PGRP = ?"
					+ "     , AVG_STAT_ELAP = ?" + "     , AVG_STAT_CPU = ?" + "     , AVG_STAT_SUS_SYNIO = ?"
					+ "     , AVG_STAT_SUS_LOCK = ?" + "     , AVG_STAT_SUS_SWIT = ?" + "     , AVG_STAT_SUS_GLCK = ?"
					+ "     , AVG_STAT_SUS_OTHR = ?" + "     , AVG_STAT_SUS_OTHW = ?" + "     , AVG_STAT_RIDLIMT = ?"
					+ "     , AVG_STAT_RIDSTOR = ?" + "  WHERE" + "      INSTID = ?",
			// LITERALS, INSTID
			"UPDATE      DSN_WCC_STATEMENT_INSTANCES SET     LITERALS = ? WHERE     INSTID = ?",
			"UPDATE" + "      DSN_WCC_STATEMENT_INSTANCES" + "  SET LAST_EXPLAIN_TS = " + "(SELECT MAX(BIND_TIME) FROM PLAN_TABLE "
					+ "WHERE QUERYNO = ?)" + "  WHERE INSTID = ? ",
			"UPDATE      DSN_WCC_TASKS SET      STATUS = ? WHERE      TASKID = ?",
			"UPDATE      DSN_WCC_STATEMENT_INSTANCES SET      STMT_TEXT_ID = ?     , LITERALS = ?" + " WHERE      INSTID = ?",
			// ownerID, ID
			"UPDATE      DSN_WCC_WORKLOADS SET      OWNER = ? WHERE      WLID = ?",
			// startTime, ID
			"UPDATE      DSN_WCC_TASKS SET      START_TIME = ?      , LAST_UPDATE_TS = CURRENT TIMESTAMP" + " WHERE      TASKID = ?",
			// time, ID
			"UPDATE      DSN_WCC_TASKS SET      END_TIME = ?      , LAST_UPDATE_TS = CURRENT TIMESTAMP" + " WHERE      TASKID = ?",
			// interval, ID
			"UPDATE      DSN_WCC_TASKS SET      INTERVAL = ?      , LAST_UPDATE_TS = CURRENT TIMESTAMP" + " WHERE      TASKID = ?",
			// value, id
			"UPDATE      DSN_WCC_TASKS SET      CONSOLIDATE_RUNTIMEINFO = ?      , LAST_UPDATE_TS = CURRENT TIMESTAMP"
					+ " WHERE      TASKID = ?",
			// value, id
			"UPDATE      DSN_WCC_TASKS SET      CONSOLIDATE_EXPLAININFO = ?      , LAST_UPDATE_TS = CURRENT TIMESTAMP"
					+ " WHERE      TASKID = ?",
			// value, id
			"UPDATE      DSN_WCC_TASKS SET      CONSOLIDATE_LITERALS = ?      , LAST_UPDATE_TS = CURRENT TIMESTAMP"
					+ " WHERE      TASKID = ?",
			// consolidationTime, id
			"UPDATE      DSN_WCC_TASKS SET      CONSOLIDATION_TIME = ?      , LAST_UPDATE_TS = CURRENT TIMESTAMP"
					+ " WHERE      TASKID = ?",
			// keepStmt, id
			"UPDATE      DSN_WCC_TASKS SET      KEEP_STATEMENTS = ?      , LAST_UPDATE_TS = CURRENT TIMESTAMP" + " WHERE      TASKID = ?",
			"",
			// status, wlID
			"UPDATE      DSN_WCC_WORKLOADS SET      STATUS = ? WHERE      WLID = ?",
			// wlID
			"UPDATE      DSN_WCC_WORKLOADS SET     ANALYZE_COUNT = ANALYZE_COUNT + 1 WHERE     WLID = ?",
			"UPDATE      DSN_WCC_WORKLOADS SET     ANALYZE_COUNT = ANALYZE_COUNT - 1 WHERE     WLID = ?",
			"UPDATE" + "      DSN_WCC_STATEMENT_INSTANCES" + "  SET" + "      LAST_UPDATE_TS = CURRENT TIMESTAMP"
					+ "  WHERE" + "      INSTID = ?",
			// STAT_EXEC, INSTID
			"UPDATE      DSN_WCC_STATEMENT_RUNTIME SET      STAT_EXEC = ? WHERE      INSTID = ?",

			// QUERYNO, list
			"UPDATE      PLAN_TABLE" + " SET      QUERYNO = ?" + " WHERE      QUERYNO IN (?, ?, ?, ?, ?, ?, ?, ?, ?, ?) ",
			"UPDATE      DSN_FUNCTION_TABLE" + " SET      QUERYNO = ?" + " WHERE      QUERYNO IN (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)  ",
			"UPDATE      DSN_STATEMNT_TABLE" + " SET      QUERYNO = ?" + " WHERE      QUERYNO IN (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)  ",
			"UPDATE      DSN_STRUCT_TABLE" + " SET      QUERYNO = ?" + " WHERE      QUERYNO IN (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)  ",
			"UPDATE      DSN_PREDICAT_TABLE" + " SET      QUERYNO = ?" + " WHERE      QUERYNO IN (?, ?, ?, ?, ?, ?, ?, ?, ?, ?) ",
			"UPDATE      DSN_FILTER_TABLE" + " SET      QUERYNO = ?" + " WHERE      QUERYNO IN (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)  ",
			"UPDATE      DSN_DETCOST_TABLE" + " SET      QUERYNO = ?" + " WHERE      QUERYNO IN (?, ?, ?, ?, ?, ?, ?, ?, ?, ?) ",
			"UPDATE      DSN_SORT_TABLE" + " SET      QUERYNO = ?" + " WHERE      QUERYNO IN (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)  ",
			"UPDATE      DSN_SORTKEY_TABLE" + " SET      QUERYNO = ?" + " WHERE      QUERYNO IN (?, ?, ?, ?, ?, ?, ?, ?, ?, ?) ",
			"UPDATE      DSN_PGRANGE_TABLE" + " SET      QUERYNO = ?" + " WHERE      QUERYNO IN (?, ?, ?, ?, ?, ?, ?, ?, ?, ?) ",
			"UPDATE      DSN_PGROUP_TABLE" + " SET      QUERYNO = ?" + " WHERE      QUERYNO IN (?, ?, ?, ?, ?, ?, ?, ?, ?, ?) ",
			"UPDATE      DSN_PTASK_TABLE" + " SET      QUERYNO = ?" + " WHERE      QUERYNO IN (?, ?, ?, ?, ?, ?, ?, ?, ?, ?) ",
			"UPDATE      DSN_QUERY_TABLE" + " SET      QUERYNO = ?" + " WHERE      QUERYNO IN (?, ?, ?, ?, ?, ?, ?, ?, ?, ?) ",

			"UPDATE      DSN_WCC_WORKLOAD_SOURCES" + " SET      STATUS = ?" + " WHERE      SRCID = ?"
					+ "      AND STATUS NOT IN (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
			"UPDATE      DSN_WCC_WORKLOAD_SOURCES" + " SET      STATUS = ?" + " WHERE      WLID = ?",
			"UPDATE      DSN_WCC_WORKLOAD_SOURCES" + " SET      QUERY_COUNT = ?" + " WHERE      SRCID = ?",
			"UPDATE      DSN_WCC_WORKLOAD_SOURCES" + " SET      QUERY_COUNT = "
					+ "(SELECT COUNT(*) FROM DSN_WCC_STATEMENT_INSTANCES WHERE SRCID = ?)" + " WHERE      SRCID = ?",
			"UPDATE      DSN_WCC_WORKLOAD_SOURCES" + " SET      STATUS = :hostVar_0" + " WHERE      WLID = :hostVar_1"
					+ "      AND QUERY_COUNT = 0",
			"UPDATE      DSN_WCC_WORKLOAD_SOURCES" + " SET      STATUS = :hostVar_0" + " WHERE      WLID = :hostVar_1"
					+ "      AND QUERY_COUNT > 0" + "      AND SRCID IN (SELECT DISTINCT SRCID FROM DSN_WCC_STATEMENT_INSTANCES "
					+ "WHERE WLID = :hostVar_1 AND LAST_EXPLAIN_TS IS NULL )",
			"UPDATE      DSN_WCC_WORKLOAD_SOURCES" + " SET      STATUS = :hostVar_0" + " WHERE      WLID = :hostVar_1"
					+ "      AND QUERY_COUNT > 0" + "      AND SRCID NOT IN (SELECT DISTINCT SRCID FROM "
					+ "DSN_WCC_STATEMENT_INSTANCES WHERE WLID = :hostVar_1 AND LAST_EXPLAIN_TS IS NULL )",

			// startTrace, id
			"UPDATE      DSN_WCC_TASKS SET      START_TRACE = ?      , LAST_UPDATE_TS = CURRENT TIMESTAMP" + " WHERE      TASKID = ?",
			// stopTrace, id
			"UPDATE      DSN_WCC_TASKS SET      STOP_TRACE = ?      , LAST_UPDATE_TS = CURRENT TIMESTAMP" + " WHERE      TASKID = ?",
			// warmupTime, id
			"UPDATE      DSN_WCC_TASKS SET      WARMUP_TIME = ?      , LAST_UPDATE_TS = CURRENT TIMESTAMP" + " WHERE      TASKID = ?",

			"UPDATE      DSN_WCC_EXPLAIN_HISTORY" + " SET      QUERYNO = ?" + " WHERE      QUERYNO IN (?, ?, ?, ?, ?, ?, ?, ?, ?, ?) ",
			"UPDATE      DSN_WCC_WORKLOAD_SOURCES SET" + "      CONSOLIDATION_STATUS = ? WHERE      SRCID = ?",
			"UPDATE" +
					"     DB2OSC.DSN_WCC_WORKLOAD_SOURCES" +
					" SET     NAME = :SRCNAME" +
					" WHERE     SRCID = :SRCID",
			"UPDATE" +
					"     DB2OSC.DSN_WCC_WORKLOAD_SOURCES" +
					" SET     DESCRIPTION = :DESCRIPTION" +
					" WHERE     SRCID = :SRCID",

			"UPDATE" + "     DB2OSC.DSN_WCC_WORKLOADS" + " SET     NAME = :WLNAME" + " WHERE     WLID = :WLID",
			"UPDATE" + "     DB2OSC.DSN_WCC_WORKLOADS" + " SET     DESCRIPTION = :DESCRIPTION" + " WHERE     WLID = :WLID",

			// CONFIG, TASKID
			"UPDATE      DSN_WCC_TASKS" + " SET      CONFIG = ?" + "WHERE      TASKID = ?",
			"UPDATE      DB2OSC.DSN_WCC_STATEMENT_RUNTIME SET      STAT_EXEC = ? WHERE      INSTID = ?",

			// INSERT statements, SQL numbers 3001 - 3014
			"INSERT INTO      DSN_WCC_TABLE_STATUS      VALUES('DSN_STATEMENT_CACHE_TABLE')",

			"INSERT INTO      DSN_WCC_CAPTURE_TEMP_RESULT(STMT_ID"
					+ "     , CACHED_TS     , EXPLAIN_TS     , HASHKEY     , STMT_TEXT     , BIND_QUALIFIER     , SCHEMA"
					+ "     , PRIMAUTH     , CURSQLID     , BIND_ISO     , BIND_CDATA     , BIND_DYNRL     , BIND_DEGRE     , BIND_SQLRL"
					+ "     , BIND_CHOLD     , STAT_EXEC     , STAT_GPAG     , STAT_SYNR     , STAT_WRIT     , STAT_EROW     , STAT_PROW"
					+ "     , STAT_SORT     , STAT_INDX     , STAT_RSCN     , STAT_PGRP     , STAT_ELAP     , STAT_CPU     , STAT_SUS_SYNIO"
					+ "     , STAT_SUS_LOCK     , STAT_SUS_SWIT     , STAT_SUS_GLCK     , STAT_SUS_OTHR     , STAT_SUS_OTHW"
					+ "     , STAT_RIDLIMT     , STAT_RIDSTOR     , STAT_TS, SRCID)"
					+ "      VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? ,?, ?, ?, ?, ?, ?, ?, ?, ?, ?, "
					+ "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",

			"INSERT INTO      DSN_WCC_CAPTURE_TEMP_RESULT(STMT_ID"
					+ "     , CACHED_TS     , EXPLAIN_TS     , HASHKEY     , STMT_TEXT     , BIND_QUALIFIER     , SCHEMA"
					+ "     , PRIMAUTH     , CURSQLID     , BIND_ISO     , BIND_CDATA     , BIND_DYNRL     , BIND_DEGRE     , BIND_SQLRL"
					+ "     , BIND_CHOLD     , SRCID)" + "      VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? ,?, ?, ?, ?)",
			"INSERT INTO      DSN_WCC_STATEMENT_RUNTIME(INSTID"
					+ "     , BEGINTS     , ENDTS     , STAT_EXEC     , STAT_GPAG     , STAT_SYNR     , STAT_WRIT     , STAT_EROW     , STAT_PROW"
					+ "     , STAT_SORT     , STAT_INDX     , STAT_RSCN     , STAT_PGRP     , STAT_ELAP     , STAT_CPU     , STAT_SUS_SYNIO     , STAT_SUS_LOCK"
					+ "     , STAT_SUS_SWIT     , STAT_SUS_GLCK     , STAT_SUS_OTHR     , STAT_SUS_OTHW     , STAT_RIDLIMT     , STAT_RIDSTOR"
					+ "     , AVG_STAT_GPAG     , AVG_STAT_SYNR     , AVG_STAT_WRIT     , AVG_STAT_EROW     , AVG_STAT_PROW     , AVG_STAT_SORT"
					+ "     , AVG_STAT_INDX     , AVG_STAT_RSCN     , AVG_STAT_PGRP     , AVG_STAT_ELAP     , AVG_STAT_CPU     , AVG_STAT_SUS_SYNIO"
					+ "     , AVG_STAT_SUS_LOCK     , AVG_STAT_SUS_SWIT     , AVG_STAT_SUS_GLCK     , AVG_STAT_SUS_OTHR     , AVG_STAT_SUS_OTHW"
					+ "     , AVG_STAT_RIDLIMT     , AVG_STAT_RIDSTOR)" + "      VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, "
					+ "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? , ?, ?, ?, ?, ?, ? ,?, ?, ?, ?, "
					+ "?, ?, ?)",

			"INSERT INTO" + "      DSN_WCC_EVENT_HISTORY"
					+ "      (WLID, OWNER, TYPE, BEGINTS, ENDTS, TASKID, DESCRIPTION, STATUS)" + "     VALUES"
					+ "(?, CURRENT SQLID, ?, ?, ?, ?, ?, ?)",
			"INSERT INTO"
					+ "      DSN_WCC_WORKLOAD_AUTHIDS"
					+ "(WLID, AUTHID)"
					+ "      VALUES(NULL, ?)",
			// WLID, AUTHID
			"INSERT INTO" + "      DSN_WCC_WORKLOAD_AUTHIDS" + "(WLID, AUTHID)      VALUES" + "(?, ?)",
			"INSERT INTO      DSN_WCC_STATEMENT_EXPLAIN_INFO(" + "QUERYNO, SEQNO, TIMESTAMP, DETAIL)" + "      VALUES" + "(?, ?, ?, ?)",
			"INSERT INTO" + "      DSN_WCC_WORKLOAD_INFO " + "(WLID, STATUS, DESCRIPTION, BEGINTS, ENDTS, SEQNO, DETAIL) "
					+ "VALUES " + "(?, ?, ?, ?, ?, ?, ?)",
			// wlid ,authid, PRIVILEGE
			"INSERT INTO" + "      DSN_WCC_WORKLOAD_AUTHIDS" + "(WLID, AUTHID, PRIVILEGE)      VALUES" + "(?, ?, ?)",
			"INSERT INTO      DSN_WCC_STATEMENT_RUNTIME(INSTID, STAT_EXEC)      VALUES(?, ?)",
			"INSERT INTO      DSN_WCC_EXPLAIN_HISTORY(QUERYNO, EXPLAIN_TIME)     VALUES(?, ?)",
			"INSERT INTO" + "     DB2OSC.DSN_WCC_SOURCE_DETAIL"
					+ "     VALUES"
					+ "(:SRCID," + ":SEQNO, :CONDITION," + ":OPERATOR,:VALUE)",
			"INSERT INTO      DB2OSC.DSN_WCC_STATEMENT_RUNTIME(INSTID, STAT_EXEC)      VALUES(?, ?)",

			// DELETE statements, SQL numbers 4001 - 4108
			"DELETE FROM      DSN_STATEMENT_CACHE_TABLE",
			"DELETE FROM      DSN_WCC_TABLE_STATUS  WHERE      NAME = 'DSN_STATEMENT_CACHE_TABLE'",
			"DELETE FROM      DSN_WCC_CAPTURE_TEMP_RESULT" + "  WHERE      SRCID = ?",

			"DELETE FROM      PLAN_TABLE" + "  WHERE      QUERYNO = ?" + "      AND BIND_TIME IN (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
			"DELETE FROM      DSN_FUNCTION_TABLE" + "  WHERE      QUERYNO = ?      AND EXPLAIN_TIME IN (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
			"DELETE FROM      DSN_STATEMNT_TABLE" + "  WHERE      QUERYNO = ?      AND EXPLAIN_TIME IN (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
			"DELETE FROM      DSN_STRUCT_TABLE" + "  WHERE      QUERYNO = ?      AND EXPLAIN_TIME IN (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
			"DELETE FROM      DSN_PREDICAT_TABLE" + "  WHERE      QUERYNO = ?      AND EXPLAIN_TIME IN (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
			"DELETE FROM      DSN_FILTER_TABLE" + "  WHERE      QUERYNO = ?      AND EXPLAIN_TIME IN (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
			"DELETE FROM      DSN_DETCOST_TABLE" + "  WHERE      QUERYNO = ?      AND EXPLAIN_TIME IN (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
			"DELETE FROM      DSN_SORT_TABLE" + "  WHERE      QUERYNO = ?      AND EXPLAIN_TIME IN (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
			"DELETE FROM      DSN_SORTKEY_TABLE" + "  WHERE      QUERYNO = ?      AND EXPLAIN_TIME IN (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
			"DELETE FROM      DSN_PGRANGE_TABLE" + "  WHERE      QUERYNO = ?" + "      AND EXPLAIN_TIME IN (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
			"DELETE FROM      DSN_PGROUP_TABLE" + "  WHERE      QUERYNO = ?" + "      AND EXPLAIN_TIME IN (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
			"DELETE FROM      DSN_PTASK_TABLE" + "  WHERE      QUERYNO = ?" + "      AND EXPLAIN_TIME IN (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
			"DELETE FROM      DSN_QUERY_TABLE" + "  WHERE      QUERYNO = ?" + "      AND EXPLAIN_TIME IN (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
			"DELETE FROM     DSN_WCC_STATEMENT_INSTANCES WHERE     SRCID = ?",
			"DELETE FROM     PLAN_TABLE WHERE     QUERYNO IN (SELECT INSTID FROM DSN_WCC_STATEMENT_INSTANCES WHERE SRCID = ?)",
			"DELETE FROM     DSN_FUNCTION_TABLE WHERE     QUERYNO IN (SELECT INSTID FROM DSN_WCC_STATEMENT_INSTANCES WHERE SRCID = ?)",
			"DELETE FROM     DSN_STATEMNT_TABLE WHERE     QUERYNO IN (SELECT INSTID FROM DSN_WCC_STATEMENT_INSTANCES WHERE SRCID = ?)",
			"DELETE FROM     DSN_STRUCT_TABLE WHERE     QUERYNO IN (SELECT INSTID FROM DSN_WCC_STATEMENT_INSTANCES WHERE SRCID = ?)",
			"DELETE FROM     DSN_PREDICAT_TABLE WHERE     QUERYNO IN (SELECT INSTID FROM DSN_WCC_STATEMENT_INSTANCES WHERE SRCID = ?)",
			"DELETE FROM     DSN_FILTER_TABLE WHERE     QUERYNO IN (SELECT INSTID FROM DSN_WCC_STATEMENT_INSTANCES WHERE SRCID = ?)",
			"DELETE FROM     DSN_DETCOST_TABLE WHERE     QUERYNO IN (SELECT INSTID FROM DSN_WCC_STATEMENT_INSTANCES WHERE SRCID = ?)",
			"DELETE FROM     DSN_SORT_TABLE WHERE     QUERYNO IN (SELECT INSTID FROM DSN_WCC_STATEMENT_INSTANCES WHERE SRCID = ?)",
			"DELETE FROM     DSN_SORTKEY_TABLE WHERE     QUERYNO IN (SELECT INSTID FROM DSN_WCC_STATEMENT_INSTANCES WHERE SRCID = ?)",
			"DELETE FROM     DSN_PGRANGE_TABLE WHERE     QUERYNO IN (SELECT INSTID FROM DSN_WCC_STATEMENT_INSTANCES WHERE SRCID = ?)",
			"DELETE FROM     DSN_PGROUP_TABLE WHERE     QUERYNO IN (SELECT INSTID FROM DSN_WCC_STATEMENT_INSTANCES WHERE SRCID = ?)",
			"DELETE FROM     DSN_PTASK_TABLE WHERE     QUERYNO IN (SELECT INSTID FROM DSN_WCC_STATEMENT_INSTANCES WHERE SRCID = ?)",
			"DELETE FROM     DSN_QUERY_TABLE WHERE     QUERYNO IN (SELECT INSTID FROM DSN_WCC_STATEMENT_INSTANCES WHERE SRCID = ?)",
			"DELETE FROM     PLAN_TABLE WHERE     QUERYNO = ?" + "     AND BIND_TIME = (SELECT\tMAX(P.BIND_TIME) "
					+ "FROM PLAN_TABLE P WHERE QUERYNO = P.QUERYNO)",
			"DELETE FROM     DSN_FUNCTION_TABLE WHERE     QUERYNO = ?"
					+ "     AND EXPLAIN_TIME = (SELECT MAX(P.EXPLAIN_TIME) FROM DSN_FUNCTION_TABLE P WHERE QUERYNO = P.QUERYNO)",
			"DELETE FROM     DSN_STATEMNT_TABLE WHERE     QUERYNO = ?"
					+ "     AND EXPLAIN_TIME = (SELECT MAX(P.EXPLAIN_TIME) FROM DSN_STATEMNT_TABLE P WHERE QUERYNO = P.QUERYNO)",
			"DELETE FROM     DSN_STRUCT_TABLE WHERE     QUERYNO = ?"
					+ "     AND EXPLAIN_TIME = (SELECT MAX(P.EXPLAIN_TIME) FROM DSN_STRUCT_TABLE P WHERE QUERYNO = P.QUERYNO)",
			"DELETE FROM     DSN_PREDICAT_TABLE WHERE     QUERYNO = ?"
					+ "     AND EXPLAIN_TIME = (SELECT MAX(P.EXPLAIN_TIME) FROM DSN_PREDICAT_TABLE P WHERE QUERYNO = P.QUERYNO)",
			"DELETE FROM     DSN_FILTER_TABLE WHERE     QUERYNO = ?"
					+ "     AND EXPLAIN_TIME = (SELECT MAX(P.EXPLAIN_TIME) FROM DSN_FILTER_TABLE P WHERE QUERYNO = P.QUERYNO)",
			"DELETE FROM     DSN_DETCOST_TABLE WHERE     QUERYNO = ?"
					+ "     AND EXPLAIN_TIME = (SELECT MAX(P.EXPLAIN_TIME) FROM DSN_DETCOST_TABLE P WHERE QUERYNO = P.QUERYNO)",
			"DELETE FROM     DSN_SORT_TABLE WHERE     QUERYNO = ?"
					+ "     AND EXPLAIN_TIME = (SELECT MAX(P.EXPLAIN_TIME) FROM DSN_SORT_TABLE P WHERE QUERYNO = P.QUERYNO)",
			"DELETE FROM     DSN_SORTKEY_TABLE WHERE     QUERYNO = ?"
					+ "     AND EXPLAIN_TIME = (SELECT MAX(P.EXPLAIN_TIME) FROM DSN_SORTKEY_TABLE P WHERE QUERYNO = P.QUERYNO)",
			"DELETE FROM     DSN_PGRANGE_TABLE WHERE     QUERYNO = ?"
					+ "     AND EXPLAIN_TIME = (SELECT MAX(P.EXPLAIN_TIME) FROM DSN_PGRANGE_TABLE P WHERE\tQUERYNO = P.QUERYNO)",
			"DELETE FROM     DSN_PGROUP_TABLE WHERE     QUERYNO = ?"
					+ "     AND EXPLAIN_TIME = (SELECT MAX(P.EXPLAIN_TIME) FROM DSN_PGROUP_TABLE P WHERE QUERYNO = P.QUERYNO)",
			"DELETE FROM     DSN_PTASK_TABLE WHERE     QUERYNO = ?"
					+ "     AND EXPLAIN_TIME = (SELECT MAX(P.EXPLAIN_TIME) FROM DSN_PTASK_TABLE P WHERE QUERYNO = P.QUERYNO)",
			"DELETE FROM     DSN_QUERY_TABLE WHERE     QUERYNO = ?"
					+ "     AND EXPLAIN_TIME = (SELECT MAX(P.EXPLAIN_TIME) FROM DSN_QUERY_TABLE P WHERE QUERYNO = P.QUERYNO)",
			// AUTHID
			"DELETE FROM" + "      DSN_WCC_WORKLOAD_AUTHIDS" + " WHERE      AUTHID = ?",
			// wlid, list
			"DELETE FROM" + "      DSN_WCC_WORKLOAD_AUTHIDS" + " WHERE      WLID = ?      AND AUTHID IN (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
			// wlid, descrip, beginTS, endTS
			"DELETE FROM" + "      DSN_WCC_WORKLOAD_INFO" + " WHERE      WLID = ?"
					+ "      AND DESCRIPTION = ?      AND BEGINTS BETWEEN ? AND ?",
			"DELETE FROM" + "      DSN_WCC_STATEMENT_INSTANCES" + " WHERE      INSTID IN (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
			"DELETE FROM     PLAN_TABLE WHERE     QUERYNO = ?" + "     AND BIND_TIME < ?",
			"DELETE FROM     DSN_FUNCTION_TABLE WHERE     QUERYNO = ?" + "     AND EXPLAIN_TIME < ?",
			"DELETE FROM     DSN_STATEMNT_TABLE WHERE     QUERYNO = ?" + "     AND EXPLAIN_TIME < ?",
			"DELETE FROM     DSN_STRUCT_TABLE WHERE     QUERYNO = ?" + "     AND EXPLAIN_TIME < ?",
			"DELETE FROM     DSN_PREDICAT_TABLE WHERE     QUERYNO = ?" + "     AND EXPLAIN_TIME < ?",
			"DELETE FROM     DSN_FILTER_TABLE WHERE     QUERYNO = ?" + "     AND EXPLAIN_TIME < ?",
			"DELETE FROM     DSN_DETCOST_TABLE WHERE     QUERYNO = ?" + "     AND EXPLAIN_TIME < ?",
			"DELETE FROM     DSN_SORT_TABLE WHERE     QUERYNO = ?" + "     AND EXPLAIN_TIME < ?",
			"DELETE FROM     DSN_SORTKEY_TABLE WHERE     QUERYNO = ?" + "     AND EXPLAIN_TIME < ?",
			"DELETE FROM     DSN_PGRANGE_TABLE WHERE     QUERYNO = ?" + "     AND EXPLAIN_TIME < ?",
			"DELETE FROM     DSN_PGROUP_TABLE WHERE     QUERYNO = ?" + "     AND EXPLAIN_TIME < ?",
			"DELETE FROM     DSN_PTASK_TABLE WHERE     QUERYNO = ?" + "     AND EXPLAIN_TIME < ?",
			"DELETE FROM     DSN_QUERY_TABLE WHERE     QUERYNO = ?" + "     AND EXPLAIN_TIME < ?",
			"DELETE FROM      PLAN_TABLE WHERE      QUERYNO IN (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
			"DELETE FROM     DSN_FUNCTION_TABLE WHERE     QUERYNO IN (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
			"DELETE FROM     DSN_STATEMNT_TABLE WHERE     QUERYNO IN (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
			"DELETE FROM     DSN_STRUCT_TABLE WHERE     QUERYNO IN (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
			"DELETE FROM     DSN_PREDICAT_TABLE WHERE     QUERYNO IN (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
			"DELETE FROM     DSN_FILTER_TABLE WHERE     QUERYNO IN (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
			"DELETE FROM     DSN_DETCOST_TABLE WHERE     QUERYNO IN (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
			"DELETE FROM     DSN_SORT_TABLE WHERE     QUERYNO IN (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
			"DELETE FROM     DSN_SORTKEY_TABLE WHERE     QUERYNO IN (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
			"DELETE FROM     DSN_PGRANGE_TABLE WHERE     QUERYNO IN (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
			"DELETE FROM     DSN_PGROUP_TABLE WHERE     QUERYNO IN (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
			"DELETE FROM     DSN_PTASK_TABLE WHERE     QUERYNO IN (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
			"DELETE FROM     DSN_QUERY_TABLE WHERE     QUERYNO IN (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
			"DELETE FROM      PLAN_TABLE WHERE      QUERYNO IN " + "(SELECT INSTID FROM DSN_WCC_STATEMENT_INSTANCES "
					+ "WHERE WLID = ? AND LAST_UPDATE_TS BETWEEN ? AND ?)",
			"DELETE FROM     DSN_FUNCTION_TABLE WHERE     QUERYNO IN " + "(SELECT INSTID FROM DSN_WCC_STATEMENT_INSTANCES "
					+ "WHERE WLID = ? AND LAST_UPDATE_TS BETWEEN ? AND ?)",
			"DELETE FROM     DSN_STATEMNT_TABLE WHERE     QUERYNO IN " + "(SELECT INSTID FROM DSN_WCC_STATEMENT_INSTANCES "
					+ "WHERE WLID = ? AND LAST_UPDATE_TS BETWEEN ? AND ?)",
			"DELETE FROM     DSN_STRUCT_TABLE WHERE     QUERYNO IN " + "(SELECT INSTID FROM DSN_WCC_STATEMENT_INSTANCES "
					+ "WHERE WLID = ? AND LAST_UPDATE_TS BETWEEN ? AND ?)",
			"DELETE FROM     DSN_PREDICAT_TABLE WHERE     QUERYNO IN " + "(SELECT INSTID FROM DSN_WCC_STATEMENT_INSTANCES "
					+ "WHERE WLID = ? AND LAST_UPDATE_TS BETWEEN ? AND ?)",
			"DELETE FROM     DSN_FILTER_TABLE WHERE     QUERYNO IN " + "(SELECT INSTID FROM DSN_WCC_STATEMENT_INSTANCES "
					+ "WHERE WLID = ? AND LAST_UPDATE_TS BETWEEN ? AND ?)",
			"DELETE FROM     DSN_DETCOST_TABLE WHERE     QUERYNO IN " + "(SELECT INSTID FROM DSN_WCC_STATEMENT_INSTANCES "
					+ "WHERE WLID = ? AND LAST_UPDATE_TS BETWEEN ? AND ?)",
			"DELETE FROM     DSN_SORT_TABLE WHERE     QUERYNO IN " + "(SELECT INSTID FROM DSN_WCC_STATEMENT_INSTANCES "
					+ "WHERE WLID = ? AND LAST_UPDATE_TS BETWEEN ? AND ?)",
			"DELETE FROM     DSN_SORTKEY_TABLE WHERE     QUERYNO IN " + "(SELECT INSTID FROM DSN_WCC_STATEMENT_INSTANCES "
					+ "WHERE WLID = ? AND LAST_UPDATE_TS BETWEEN ? AND ?)",
			"DELETE FROM     DSN_PGRANGE_TABLE WHERE     QUERYNO IN " + "(SELECT INSTID FROM DSN_WCC_STATEMENT_INSTANCES "
					+ "WHERE WLID = ? AND LAST_UPDATE_TS BETWEEN ? AND ?)",
			"DELETE FROM     DSN_PGROUP_TABLE WHERE     QUERYNO IN " + "(SELECT INSTID FROM DSN_WCC_STATEMENT_INSTANCES "
					+ "WHERE WLID = ? AND LAST_UPDATE_TS BETWEEN ? AND ?)",
			"DELETE FROM     DSN_PTASK_TABLE WHERE     QUERYNO IN " + "(SELECT INSTID FROM DSN_WCC_STATEMENT_INSTANCES "
					+ "WHERE WLID = ? AND LAST_UPDATE_TS BETWEEN ? AND ?)",
			"DELETE FROM     DSN_QUERY_TABLE WHERE     QUERYNO IN " + "(SELECT INSTID FROM DSN_WCC_STATEMENT_INSTANCES "
					+ "WHERE WLID = ? AND LAST_UPDATE_TS BETWEEN ? AND ?)",
			"DELETE FROM" + "     DSN_WCC_STATEMENT_INSTANCES" + "  WHERE      WLID = ?" + "      AND CACHED_TS > ?"
					+ "      AND LAST_UPDATE_TS < ?",
			"DELETE FROM" + "     DSN_WCC_WORKLOADS" + "  WHERE      WLID = ? ",

			"DELETE FROM      DSN_WCC_EXPLAIN_HISTORY" + "  WHERE      INSTID = ?"
					+ "      AND EXPLAIN_TIME IN (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
			"DELETE FROM     DSN_WCC_EXPLAIN_HISTORY" + "  WHERE     INSTID = ?     AND EXPLAIN_TIME < ?",
			"DELETE FROM     DSN_WCC_EXPLAIN_HISTORY" + "  WHERE     INSTID IN "
					+ "(SELECT INSTID FROM DSN_WCC_STATEMENT_INSTANCES WHERE SRCID = ?)",
			"DELETE FROM     DSN_WCC_EXPLAIN_HISTORY WHERE     INSTID IN (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
			"DELETE FROM      DSN_WCC_TASKS WHERE      TASKID = ?",

			"DELETE FROM     DSN_WCC_EXPLAIN_HISTORY" + "  WHERE     INSTID IN "
					+ "(SELECT INSTID FROM DSN_WCC_STATEMENT_INSTANCES "
					+ "WHERE WLID = ? AND LAST_UPDATE_TS BETWEEN ? AND ?)",

			"DELETE FROM      PLAN_TABLE" + "  WHERE     (QUERYNO, BIND_TIME) IN (SELECT DISTINCT STMT_ID, CACHED_TS "
					+ "FROM DSN_WCC_CAPTURE_TEMP_RESULT WHERE SRCID = ?)",
			"DELETE FROM       DSN_FUNCTION_TABLE" + " WHERE       (QUERYNO, EXPLAIN_TIME) IN (SELECT DISTINCT STMT_ID, "
					+ "CACHED_TS FROM DSN_WCC_CAPTURE_TEMP_RESULT WHERE SRCID = ?)",
			"DELETE FROM       DSN_STATEMNT_TABLE" + " WHERE       (QUERYNO, EXPLAIN_TIME) IN (SELECT DISTINCT STMT_ID, "
					+ "CACHED_TS FROM DSN_WCC_CAPTURE_TEMP_RESULT WHERE SRCID = ?)",
			"DELETE FROM       DSN_STRUCT_TABLE" + " WHERE       (QUERYNO, EXPLAIN_TIME) IN (SELECT DISTINCT STMT_ID, "
					+ "CACHED_TS FROM DSN_WCC_CAPTURE_TEMP_RESULT WHERE SRCID = ?)",
			"DELETE FROM       DSN_PREDICAT_TABLE" + " WHERE       (QUERYNO, EXPLAIN_TIME) IN (SELECT DISTINCT STMT_ID, "
					+ "CACHED_TS FROM DSN_WCC_CAPTURE_TEMP_RESULT WHERE SRCID = ?)",
			"DELETE FROM       DSN_FILTER_TABLE" + " WHERE       (QUERYNO, EXPLAIN_TIME) IN (SELECT DISTINCT STMT_ID, "
					+ "CACHED_TS FROM DSN_WCC_CAPTURE_TEMP_RESULT WHERE SRCID = ?)",
			"DELETE FROM       DSN_DETCOST_TABLE" + " WHERE       (QUERYNO, EXPLAIN_TIME) IN (SELECT DISTINCT STMT_ID, "
					+ "CACHED_TS FROM DSN_WCC_CAPTURE_TEMP_RESULT WHERE SRCID = ?)",
			"DELETE FROM       DSN_SORT_TABLE" + " WHERE       (QUERYNO, EXPLAIN_TIME) IN (SELECT DISTINCT STMT_ID, "
					+ "CACHED_TS FROM DSN_WCC_CAPTURE_TEMP_RESULT WHERE SRCID = ?)",
			"DELETE FROM       DSN_SORTKEY_TABLE" + " WHERE       (QUERYNO, EXPLAIN_TIME) IN (SELECT DISTINCT STMT_ID, "
					+ "CACHED_TS FROM DSN_WCC_CAPTURE_TEMP_RESULT WHERE SRCID = ?)",
			"DELETE FROM       DSN_PGRANGE_TABLE" + " WHERE       (QUERYNO, EXPLAIN_TIME) IN (SELECT DISTINCT STMT_ID, "
					+ "CACHED_TS FROM DSN_WCC_CAPTURE_TEMP_RESULT WHERE SRCID = ?)",
			"DELETE FROM       DSN_PGROUP_TABLE" + " WHERE       (QUERYNO, EXPLAIN_TIME) IN (SELECT DISTINCT STMT_ID, "
					+ "CACHED_TS FROM DSN_WCC_CAPTURE_TEMP_RESULT WHERE SRCID = ?)",
			"DELETE FROM       DSN_PTASK_TABLE" + " WHERE       (QUERYNO, EXPLAIN_TIME) IN (SELECT DISTINCT STMT_ID, "
					+ "CACHED_TS FROM DSN_WCC_CAPTURE_TEMP_RESULT WHERE SRCID = ?)",

			"DELETE FROM" +
					"     DB2OSC.DSN_WCC_WORKLOAD_SOURCES" +
					" WHERE     SRCID=:SRCID",

			"DELETE FROM" +
					"     DB2OSC.DSN_WCC_SOURCE_DETAIL" +
					" WHERE     SRCID=:SRCID",

			// EXPLAIN statements, SQL numbers 5001 - 5002
			"EXPLAIN STMTCACHE ALL",
			"EXPLAIN STMTCACHE STMTID ?",

			};

	/**
	 * Returns the statement text for a statement number, or throws ArrayIndexOutOfBoundsException
	 * when the translated index falls outside the array. Most texts use JDBC ? markers, but some
	 * use named markers such as :hostVar_0, :SRCID or :WLID, which plain JDBC does not bind, so
	 * the caller has to use whatever binding suits that form. Statements with a fixed list of ten
	 * IN markers need a value for all ten. Statements written as SELECT ... FROM FINAL
	 * TABLE(INSERT ...) insert a row and return its generated columns, such as STMT_TEXT_ID,
	 * INSTID or TASKID, in one call.
	 */
	public static String getSQL(int sqlNo) {
		// For example, 2003 gives 2003 - 2000 + 110 - 1 = 112, the third update statement, and
		// 1001 gives 0, the first select.
		int index = translateSQLNo(sqlNo);
		// No bounds check happens here, so a number under 1001 or from 6000 up, which gives a
		// negative index, makes the array access throw instead of returning null or an empty
		// string.
		return sqls[index];
	}

	/**
	 * Returns the backing array itself rather than a copy, so a caller that iterates over it sees
	 * every slot in index order, including empty ones. A caller that writes into it changes the
	 * statement later returned by getSQL for that position.
	 */
	public static String[] getSqls() {
		// Returns the static reference directly; the length is the sum of the group sizes, which
		// the translation offsets assume to be 110 + 69 + 14 + 108 + 2 = 303.
		return sqls;
	}

	/*
	 * Maps an SQL number to its position in sqls: the thousands digit selects
	 * the group (1 select, 2 update, 3 insert, 4 delete, 5 explain), the rest
	 * is the 1-based position within that group. Numbers from 6000 up give -1.
	 */
	private static int translateSQLNo(int sqlNo) {
		// Stays at -1 only when no branch matches, that is, for numbers from 6000 up; every lower
		// number, even zero or a negative one, takes the first branch.
		int retValue = -1;
		// Each branch tests only the upper bound of its thousand, so the lower bound of a group is
		// never checked, and a remainder larger than the group size moves into the next group. For
		// example, 1111 gives 110, the same index as 2001.
		if (sqlNo < 2000) {
			// Subtracting 1000 and then 1 makes 1001 map to index 0; 1110 maps to 109, the last
			// select slot, and 1000 maps to -1, so it does not exist.
			retValue = sqlNo - 1000 - 1;
		} else if (sqlNo < 3000) {
			// Adds the 110 select slots as the base: 2001 gives 110 and 2069 gives 178. 2000 would
			// give 109, the last select, because the lower bound is never checked.
			retValue = sqlNo - 2000 + 110 - 1;
		} else if (sqlNo < 4000) {
			// The base is the select and update slots together, 110 + 69 = 179: 3001 gives 179 and
			// 3014 gives 192.
			retValue = sqlNo - 3000 + 110 + 69 - 1;
		} else if (sqlNo < 5000) {
			// The base adds the 14 insert slots, for 193: 4001 gives 193 and 4108 gives 300. These
			// offsets must match the real number of entries in each group, or every later number
			// points at the wrong statement.
			retValue = sqlNo - 4000 + 110 + 69 + 14 - 1;
		} else if (sqlNo < 6000) {
			// The base adds the 108 delete slots, for 301: 5001 gives 301 and 5002 gives 302, the
			// last array slot. 5003 gives 303, one past the end, so getSQL throws.
			retValue = sqlNo - 5000 + 110 + 69 + 14 + 108 - 1;
		}

		// The result can be negative or beyond the array length, and getSQL indexes it as it is,
		// so out-of-range numbers come out as an exception there rather than as a result from this
		// method.
		return retValue;
	}
}
