package com.ibm.datatools.dsoe.wcc.luw.sp;

import java.util.HashMap;
import java.util.Map;

/**
 * Fixed SQL text for the explain stored procedure, looked up by number. Every statement is built
 * once, when the class loads. Fragments carry leading or trailing spaces so that joined pieces
 * never run two tokens together, as in " WHERE" + "     T.TASKID = ?".
 */
public class ExplainSPSQLs {


	/**
	 * The statements are built in the static block, so assigning this field afterwards does not
	 * change any stored SQL. Query 6 compares CREATOR with the literal 'SYSTOOLS' and does not
	 * read this field at all.
	 */
	public static String OQT_LUW_GLOBAL_SCHEMA = "SYSTOOLS";

	/**
	 * Keys are grouped by kind: 1-22 are SELECTs, 51-52 INSERTs, 101-104 UPDATEs, and 151-153
	 * stored procedure CALLs. Numbers are not contiguous, so a gap such as 23 or 53 has no entry.
	 */
	static Map<Integer, String> SQL_MAP = new HashMap<Integer, String>();

	static{

        //SELECT WLID FROM OQT_LUW_GLOBAL_SCHEMA.QT_WCC_WORKLOAD_TASK T WHERE T.TASKID = ? FETCH FIRST ROW ONLY  FOR READ ONLY
        SQL_MAP.put(1, new StringBuilder(" SELECT ")
		.append("     WLID")
		.append(" FROM ")
		.append(OQT_LUW_GLOBAL_SCHEMA + ".QT_WCC_WORKLOAD_TASK T")
		.append(" WHERE")
		.append("     T.TASKID = ?")
		.append(" FETCH FIRST ROW ONLY ")
		.append(" FOR READ ONLY ")
		.toString());

        //SELECT  CONFIGURATION AS CONFIG FROM OQT_LUW_GLOBAL_SCHEMA.QT_WCC_WORKLOAD_TASK T WHERE T.TASKID = ? FETCH FIRST ROW ONLY  FOR READ ONLY
        SQL_MAP.put(2, new StringBuilder(" SELECT ")
		.append("     CONFIGURATION AS CONFIG")
		.append(" FROM ")
		.append(OQT_LUW_GLOBAL_SCHEMA + ".QT_WCC_WORKLOAD_TASK T")
		.append(" WHERE")
		.append("     T.TASKID = ?")
		.append(" FETCH FIRST ROW ONLY ")
		.append(" FOR READ ONLY ")
		.toString());

        //SELECT INSTID, EXECUTABLE_ID, MEMBER FROM OQT_LUW_GLOBAL_SCHEMA.QT_WCC_STMT_INSTANCE  WHERE WLID = ? ORDER BY INSTID FOR READ ONLY
        SQL_MAP.put(3, new StringBuilder(" SELECT INSTID, ")
		.append("     EXECUTABLE_ID, ")
		.append("     MEMBER ")
		.append(" FROM ")
		.append(OQT_LUW_GLOBAL_SCHEMA + ".QT_WCC_STMT_INSTANCE ")
		.append(" WHERE ")
		.append("     WLID = ? ")
		.append(" ORDER BY INSTID ")
		.append(" FOR READ ONLY ")
		.toString());

        //SELECT I.INSTID AS INSTID , I.DEFAULT_SCHEMA AS SCHEMA , T.STMT_TEXT AS TEXT , T.STMT_TEXT_LONG AS STMT_TEXT_LONG , S.TYPE AS TYPE FROM OQT_LUW_GLOBAL_SCHEMA.QT_WCC_STMT_INSTANCE I, OQT_LUW_GLOBAL_SCHEMA.QT_WCC_STMT_TEXT T, OQT_LUW_GLOBAL_SCHEMA.QT_WCC_WORKLOAD_SOURCE S  WHERE I.WLID = ?  AND I.STMT_TEXT_ID = T.STMT_TEXT_ID AND I.WLID = S.WLID AND I.SRCID = S.SRCID  ORDER BY I.INSTID  FOR READ ONLY
        SQL_MAP.put(4, new StringBuilder(" SELECT ")
		.append("     I.INSTID AS INSTID ")
		.append("    , I.DEFAULT_SCHEMA AS SCHEMA ")
		.append("    , T.STMT_TEXT AS TEXT ")
		.append("    , T.STMT_TEXT_LONG AS STMT_TEXT_LONG ")
		.append("    , S.TYPE AS TYPE")
		.append(" FROM ")
		.append("    " + OQT_LUW_GLOBAL_SCHEMA + ".QT_WCC_STMT_INSTANCE I, ")
		.append(OQT_LUW_GLOBAL_SCHEMA + ".QT_WCC_STMT_TEXT T, ")
		.append(OQT_LUW_GLOBAL_SCHEMA + ".QT_WCC_WORKLOAD_SOURCE S ")
		.append(" WHERE ")
		.append("     I.WLID = ? ")
		.append("     AND I.STMT_TEXT_ID = T.STMT_TEXT_ID ")
		.append("     AND I.WLID = S.WLID ")
		.append("     AND I.SRCID = S.SRCID ")
		.append(" ORDER BY I.INSTID ")
		.append(" FOR READ ONLY ")
		.toString());

        //SELECT  CREATOR  FROM  SYSIBM.SYSTABLES WHERE  NAME = 'EXPLAIN_INSTANCE'  AND CREATOR = ?  FOR READ ONLY
        SQL_MAP.put(5, " SELECT " + " CREATOR " + " FROM " + " SYSIBM.SYSTABLES" + " WHERE " + " NAME = 'EXPLAIN_INSTANCE' " + " AND CREATOR = ? " + " FOR READ ONLY ");

        //SELECT  CREATOR  FROM  SYSIBM.SYSTABLES WHERE  NAME = 'EXPLAIN_INSTANCE'  AND CREATOR = 'SYSTOOLS'  FOR READ ONLY
        SQL_MAP.put(6, " SELECT " + " CREATOR " + " FROM " + " SYSIBM.SYSTABLES" + " WHERE " + " NAME = 'EXPLAIN_INSTANCE' " + " AND CREATOR = 'SYSTOOLS' " + " FOR READ ONLY ");

        //SELECT  CREATOR  FROM  SYSIBM.SYSTABLES WHERE  NAME = 'EXPLAIN_INSTANCE'  ORDER BY CREATOR  FOR READ ONLY
        SQL_MAP.put(7, " SELECT " + " CREATOR " + " FROM " + " SYSIBM.SYSTABLES" + " WHERE " + " NAME = 'EXPLAIN_INSTANCE' " + " ORDER BY CREATOR " + " FOR READ ONLY ");

        //SELECT I.INSTID AS INSTID       , I.DEFAULT_SCHEMA AS SCHEMA       , T.STMT_TEXT AS TEXT       , T.STMT_TEXT_LONG AS STMT_TEXT_LONG       , S.TYPE AS TYPE  FROM  OQT_LUW_GLOBAL_SCHEMA.QT_WCC_STMT_INSTANCE I, OQT_LUW_GLOBAL_SCHEMA.QT_WCC_STMT_TEXT T, OQT_LUW_GLOBAL_SCHEMA.QT_WCC_WORKLOAD_SOURCE S  WHERE   I.WLID =  ?  AND I.EXPLAIN_STATUS = 0 AND I.STMT_TEXT_ID = T.STMT_TEXT_ID  AND I.WLID = S.WLID AND I.SRCID = S.SRCID  ORDER BY I.INSTID  FOR READ ONLY
        SQL_MAP.put(8, new StringBuilder(" SELECT ")
		.append("I.INSTID AS INSTID ")
		.append("      , I.DEFAULT_SCHEMA AS SCHEMA ")
		.append("      , T.STMT_TEXT AS TEXT ")
		.append("      , T.STMT_TEXT_LONG AS STMT_TEXT_LONG ")
		.append("      , S.TYPE AS TYPE ")
		.append(" FROM ")
		.append(" " + OQT_LUW_GLOBAL_SCHEMA + ".QT_WCC_STMT_INSTANCE I, ")
		.append(OQT_LUW_GLOBAL_SCHEMA + ".QT_WCC_STMT_TEXT T, ")
		.append(OQT_LUW_GLOBAL_SCHEMA + ".QT_WCC_WORKLOAD_SOURCE S ")
		.append(" WHERE ")
		.append("  I.WLID =  ? ")
		.append("     AND I.EXPLAIN_STATUS = 0 ")
		.append("     AND I.STMT_TEXT_ID = T.STMT_TEXT_ID ")
		.append("     AND I.WLID = S.WLID ")
		.append("     AND I.SRCID = S.SRCID ")
		.append(" ORDER BY I.INSTID ")
		.append(" FOR READ ONLY ")
		.toString());

        //SELECT      STATUS AS STATUS  FROM OQT_LUW_GLOBAL_SCHEMA.QT_WCC_WORKLOAD_TASK T WHERE     T.TASKID = ? FETCH FIRST ROW ONLY  FOR READ ONLY
        SQL_MAP.put(9, new StringBuilder(" SELECT ")
		.append("     STATUS AS STATUS ")
		.append(" FROM ")
		.append(OQT_LUW_GLOBAL_SCHEMA + ".QT_WCC_WORKLOAD_TASK T")
		.append(" WHERE")
		.append("     T.TASKID = ?")
		.append(" FETCH FIRST ROW ONLY ")
		.append(" FOR READ ONLY ")
		.toString());

        //SELECT      EXPLAINED_STATEMENTS  FROM OQT_LUW_GLOBAL_SCHEMA.QT_WCC_WORKLOAD_TASK T WHERE     T.TASKID = ? FETCH FIRST ROW ONLY  FOR READ ONLY
        SQL_MAP.put(10, new StringBuilder(" SELECT ")
		.append("     EXPLAINED_STATEMENTS ")
		.append(" FROM ")
		.append(OQT_LUW_GLOBAL_SCHEMA + ".QT_WCC_WORKLOAD_TASK T")
		.append(" WHERE")
		.append("     T.TASKID = ?")
		.append(" FETCH FIRST ROW ONLY ")
		.append(" FOR READ ONLY ")
		.toString());

        //SELECT COUNT(*) AS COUNT  FROM      OQT_LUW_GLOBAL_SCHEMA.QT_WCC_TEMP_EXPLAIN_HANDLE  WHERE WLID = ?
        SQL_MAP.put(11, new StringBuilder(" SELECT ")
		.append( "COUNT(*) AS COUNT ")
		.append(" FROM ")
		.append("     " + OQT_LUW_GLOBAL_SCHEMA + ".QT_WCC_TEMP_EXPLAIN_HANDLE ")
		.append(" WHERE WLID = ? ")
		.toString());

        //SELECT DEFAULT_SCHEMA  FROM      OQT_LUW_GLOBAL_SCHEMA.QT_WCC_STMT_INSTANCE  WHERE INSTID = ?
        SQL_MAP.put(12, new StringBuilder(" SELECT ")
		.append( "DEFAULT_SCHEMA ")
		.append(" FROM ")
		.append("     " + OQT_LUW_GLOBAL_SCHEMA + ".QT_WCC_STMT_INSTANCE ")
		.append(" WHERE INSTID = ? ")
		.toString());

        //SELECT DEGREE  FROM      OQT_LUW_GLOBAL_SCHEMA.QT_WCC_STMT_INSTANCE  WHERE INSTID = ?
        SQL_MAP.put(13, new StringBuilder(" SELECT ")
		.append( "DEGREE ")
		.append(" FROM ")
		.append("     " + OQT_LUW_GLOBAL_SCHEMA + ".QT_WCC_STMT_INSTANCE ")
		.append(" WHERE INSTID = ? ")
		.toString());

        //SELECT OPTPROFILENAME  FROM      OQT_LUW_GLOBAL_SCHEMA.QT_WCC_STMT_INSTANCE  WHERE INSTID = ?
        SQL_MAP.put(14, new StringBuilder(" SELECT ")
		.append( "OPTPROFILENAME ")
		.append(" FROM ")
		.append("     " + OQT_LUW_GLOBAL_SCHEMA + ".QT_WCC_STMT_INSTANCE ")
		.append(" WHERE INSTID = ? ")
		.toString());

        //SELECT MAINTAINED_TABLE_TYPE  FROM      OQT_LUW_GLOBAL_SCHEMA.QT_WCC_STMT_INSTANCE  WHERE INSTID = ?
        SQL_MAP.put(15, new StringBuilder(" SELECT ")
		.append( "MAINTAINED_TABLE_TYPE ")
		.append(" FROM ")
		.append("     " + OQT_LUW_GLOBAL_SCHEMA + ".QT_WCC_STMT_INSTANCE ")
		.append(" WHERE INSTID = ? ")
		.toString());

        //SELECT REFRESHAGE  FROM      OQT_LUW_GLOBAL_SCHEMA.QT_WCC_STMT_INSTANCE  WHERE INSTID = ?
        SQL_MAP.put(16, new StringBuilder(" SELECT ")
		.append( "REFRESHAGE ")
		.append(" FROM ")
		.append("     " + OQT_LUW_GLOBAL_SCHEMA + ".QT_WCC_STMT_INSTANCE ")
		.append(" WHERE INSTID = ? ")
		.toString());

        //SELECT FUNC_PATH  FROM      OQT_LUW_GLOBAL_SCHEMA.QT_WCC_STMT_INSTANCE  WHERE INSTID = ?
        SQL_MAP.put(17, new StringBuilder(" SELECT ")
		.append( "FUNC_PATH ")
		.append(" FROM ")
		.append("     " + OQT_LUW_GLOBAL_SCHEMA + ".QT_WCC_STMT_INSTANCE ")
		.append(" WHERE INSTID = ? ")
		.toString());

        //SELECT QUERYOPT  FROM      OQT_LUW_GLOBAL_SCHEMA.QT_WCC_STMT_INSTANCE  WHERE INSTID = ?
        SQL_MAP.put(18, new StringBuilder(" SELECT ")
		.append( "QUERYOPT ")
		.append(" FROM ")
		.append("     " + OQT_LUW_GLOBAL_SCHEMA + ".QT_WCC_STMT_INSTANCE ")
		.append(" WHERE INSTID = ? ")
		.toString());

        //SELECT ISOLATION  FROM      OQT_LUW_GLOBAL_SCHEMA.QT_WCC_STMT_INSTANCE  WHERE INSTID = ?
        SQL_MAP.put(19, new StringBuilder(" SELECT ")
		.append( "ISOLATION ")
		.append(" FROM ")
		.append("     " + OQT_LUW_GLOBAL_SCHEMA + ".QT_WCC_STMT_INSTANCE ")
		.append(" WHERE INSTID = ? ")
		.toString());

		// Returns one row per statement instance of a workload, ordered by INSTID, with its
		// EXPLAIN_DB_ENV value. Query 104 writes that column one instance at a time.
		SQL_MAP.put(20, new StringBuilder(" SELECT ")
		.append("INSTID, ")
		.append("      EXPLAIN_DB_ENV ")
		.append(" FROM ")
		.append(OQT_LUW_GLOBAL_SCHEMA + ".QT_WCC_STMT_INSTANCE ")
		.append(" WHERE ")
		.append("     WLID = ? ")
		.append(" ORDER BY INSTID ")
		.append(" FOR READ ONLY ")
		.toString());

        //SELECT INSTID,      EXECUTABLE_ID,      MEMBER  FROM OQT_LUW_GLOBAL_SCHEMA.QT_WCC_STMT_INSTANCE   WHERE    WLID = ?  AND EXPLAIN_STATUS = 0  ORDER BY INSTID  FOR READ ONLY
        SQL_MAP.put(21, new StringBuilder(" SELECT ")
		.append( "INSTID, ")
		.append("     EXECUTABLE_ID, ")
		.append("     MEMBER ")
		.append(" FROM ")
		.append(OQT_LUW_GLOBAL_SCHEMA + ".QT_WCC_STMT_INSTANCE ")
		.append(" WHERE ")
		.append("      WLID = ? ")
		.append("  AND EXPLAIN_STATUS = 0 ")
		.append(" ORDER BY INSTID ")
		.append(" FOR READ ONLY ")
		.toString());

        //SELECT INSTID,      PKGSCHEMA,      PKGNAME,      PKGVERSION,      SECTION_NUMBER  FROM OQT_LUW_GLOBAL_SCHEMA.QT_WCC_STMT_INSTANCE  WHERE  WLID = ?  ORDER BY INSTID  FOR READ ONLY
        SQL_MAP.put(22, new StringBuilder(" SELECT INSTID, ")
		.append("     PKGSCHEMA, ")
		.append("     PKGNAME, ")
		.append("     PKGVERSION, ")
		.append("     SECTION_NUMBER ")
		.append(" FROM ")
		.append(OQT_LUW_GLOBAL_SCHEMA + ".QT_WCC_STMT_INSTANCE ")
		.append(" WHERE ")
		.append("      WLID = ? ")
		.append(" ORDER BY INSTID ")
		.append(" FOR READ ONLY ")
		.toString());


		// The nine markers bind in the column order listed, from TASKID through TOKEN_4, so
		// callers must set parameters 1-9 in that order.
		SQL_MAP.put(51,"INSERT INTO " + OQT_LUW_GLOBAL_SCHEMA + ".QT_WCC_ERROR_MESSAGE"
				+ "(TASKID, INSTID, WLID, SRCID, MESSAGE_ID, TOKEN_1, TOKEN_2, TOKEN_3, TOKEN_4) "
				+ "VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?)");

		// Nine markers in column order, INSTID first and SECTNO last. Query 11 counts the rows
		// written here for one WLID.
		SQL_MAP.put(52, new StringBuilder("INSERT INTO ")
		.append(OQT_LUW_GLOBAL_SCHEMA + ".QT_WCC_TEMP_EXPLAIN_HANDLE ")
		.append("(INSTID, WLID, EXPLAIN_REQUESTER, EXPLAIN_TIME, SOURCE_NAME, SOURCE_SCHEMA, SOURCE_VERSION, STMTNO, SECTNO) ")
		.append("VALUES ")
		.append("(?, ?, ?, ?, ?, ?, ?, ?, ?)")
		.toString());

		// The new EXPLAINED_STATEMENTS value is parameter 1 and TASKID is parameter 2. Query 10
		// reads the same column back for one task.
		SQL_MAP.put(101, new StringBuilder(" UPDATE  ")
		.append(OQT_LUW_GLOBAL_SCHEMA + ".QT_WCC_WORKLOAD_TASK ")
		.append(" SET ")
		.append(" EXPLAINED_STATEMENTS = ? ")
		.append(" WHERE ")
		.append(" TASKID = ? ").toString());

        //UPDATE  OQT_LUW_GLOBAL_SCHEMA.QT_WCC_STMT_INSTANCE  SET  EXPLAIN_STATUS = ?  WHERE  WLID = ?
        SQL_MAP.put(102, new StringBuilder(" UPDATE  ")
		.append(OQT_LUW_GLOBAL_SCHEMA + ".QT_WCC_STMT_INSTANCE ")
		.append(" SET ")
		.append(" EXPLAIN_STATUS = ? ")
		.append(" WHERE ")
		.append(" WLID = ? ").toString());

        //UPDATE  OQT_LUW_GLOBAL_SCHEMA.QT_WCC_STMT_INSTANCE  SET  EXPLAIN_STATUS = ?  WHERE  INSTID = ?
        SQL_MAP.put(103, new StringBuilder(" UPDATE  ")
		.append(OQT_LUW_GLOBAL_SCHEMA + ".QT_WCC_STMT_INSTANCE ")
		.append(" SET ")
		.append(" EXPLAIN_STATUS = ? ")
		.append(" WHERE ")
		.append(" INSTID = ? ").toString());

		// Sets EXPLAIN_DB_ENV for a single instance. Parameter 1 is the value and parameter 2 is
		// the INSTID. Query 20 reads the column for a whole workload.
		SQL_MAP.put(104, new StringBuilder(" UPDATE  ")
		.append(OQT_LUW_GLOBAL_SCHEMA + ".QT_WCC_STMT_INSTANCE ")
		.append(" SET ")
		.append(" EXPLAIN_DB_ENV = ? ")
		.append(" WHERE ")
		.append(" INSTID = ? ").toString());

        //CALL SYSPROC.EXPLAIN_FROM_SECTION(?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
        SQL_MAP.put(151, " CALL SYSPROC.EXPLAIN_FROM_SECTION"+"(?, ?, ?, ?, ?, ?, ?, ?, ?, ?) ");

        //CALL SYSPROC.EXPLAIN_FROM_ACTIVITY(?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
        SQL_MAP.put(152, " CALL SYSPROC.EXPLAIN_FROM_ACTIVITY"+"(?, ?, ?, ?, ?, ?, ?, ?, ?, ?) ");

        //CALL SYSPROC.EXPLAIN_FROM_CATALOG( ?, ?, ?, ?, ?, ?, ?, ?, ?, ? )
        SQL_MAP.put(153, " CALL SYSPROC.EXPLAIN_FROM_CATALOG"+"( ?, ?, ?, ?, ?, ?, ?, ?, ?, ? ) ");

	}

	/**
	 * Returns null for any number not registered above, so the caller gets no SQL and no error.
	 * Markers are positional, so callers must bind them in the order they appear in the text.
	 */
	public static String getSQL(int sqlNo){
		return SQL_MAP.get(sqlNo);
	}
}
