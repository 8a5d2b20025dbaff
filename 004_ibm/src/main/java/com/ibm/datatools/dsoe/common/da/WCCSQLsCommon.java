/*
 * Holds a fixed catalogue of SQL statement texts keyed by integer code. The static initializer
 * fills it once when the class loads, and getSQL hands the texts out. Codes in the 1000s are
 * queries, 2001 is an update, 2002 and the 3000s are inserts, and 4001 is a delete. Some texts use
 * JDBC ? markers and others use :hostVar_N names, so the caller must bind parameters in the style
 * the chosen text uses.
 */
package com.ibm.datatools.dsoe.common.da;

import java.util.HashMap;
import java.util.Map;

class WCCSQLsCommon {
	
	static  Map<Integer,String> SQL_MAP = null;
	
	static {
	
	    SQL_MAP = new HashMap<Integer,String>();

// Three ? markers, bound in order as INSTID, TASKID and TYPE.
SQL_MAP.put(new Integer(1001), ( "SELECT      DETAIL      , ANALYZE_COUNT  "
    +"FROM      DB2OSC.DSN_WCC_STMT_INFO  "
    +"WHERE      INSTID = ?     "
    +"AND TASKID = ?     "
    +"AND TYPE = ?"));
// The third marker takes a WLID for the subquery, so a row matches only when its ERROR_TIME equals
// that workload's latest ERROR_TIME.
SQL_MAP.put(new Integer(1003), ( "SELECT  MESSAGE_ID, TOKEN_1,TOKEN_2,TOKEN_3,TOKEN_4,DESCRIPTION, ERROR_TIME "
    +"FROM DB2OSC.DSN_WCC_ERROR_MESSAGE "
    +"WHERE WLID =? and MESSAGE_ID =? and ERROR_TIME = (SELECT MAX(ERROR_TIME)"
    +" FROM DB2OSC.DSN_WCC_ERROR_MESSAGE "
    +"WHERE WLID = ?)"));
SQL_MAP.put(new Integer(1005), ( "SELECT  I.INSTID,E.TASKID, E.INSTID, E.WLID, T.STMT_TEXT, T.STMT_TEXT_LONG, E.MESSAGE_ID, "
    +"E.TOKEN_1, E.TOKEN_2, E.TOKEN_3, E.TOKEN_4, E.DESCRIPTION FROM "
    +" DB2OSC.DSN_WCC_STMT_INSTS I, DB2OSC.DSN_WCC_STMT_TEXTS T,"
    +"DB2OSC.DSN_WCC_ERROR_MESSAGE E WHERE  I.WLID = ? "
    +"AND I.STMT_TEXT_ID = T.STMT_TEXT_ID "
    +"AND I.INSTID = E.INSTID "
    +"AND I.WLID = E.WLID "
    +"AND E.TASKID = ? AND I.INSTID IS NOT NULL"));
// Unlike 1005, the task id is not a parameter. Both markers take a WLID, and the subquery picks
// that workload's highest TASKID.
SQL_MAP.put(new Integer(1006), ( "SELECT  I.INSTID,E.TASKID, E.INSTID, E.WLID, T.STMT_TEXT, T.STMT_TEXT_LONG, E.MESSAGE_ID, "
    +"E.TOKEN_1, E.TOKEN_2, E.TOKEN_3, E.TOKEN_4, E.DESCRIPTION "
    +"FROM  DB2OSC.DSN_WCC_STMT_INSTS I, DB2OSC.DSN_WCC_STMT_TEXTS T,"
    +"DB2OSC.DSN_WCC_ERROR_MESSAGE E "
    +"WHERE I.WLID = ? "
    +"AND I.STMT_TEXT_ID = T.STMT_TEXT_ID "
    +"AND I.INSTID = E.INSTID "
    +"AND I.WLID = E.WLID "
    +"AND I.INSTID IS NOT NULL AND E.TASKID in  "
    +"(select max(M.TASKID) from DB2OSC.DSN_WCC_ERROR_MESSAGE M where M.WLID = ?)"));
// FETCH FIRST 1 ROWS ONLY limits the result to one row even when several messages match.
SQL_MAP.put(new Integer(1008), ( "SELECT  MESSAGE_ID, TOKEN_1,TOKEN_2,TOKEN_3,TOKEN_4,DESCRIPTION, ERROR_TIME "
    +"FROM DB2OSC.DSN_WCC_ERROR_MESSAGE WHERE WLID = ? AND MESSAGE_ID = ? FETCH FIRST 1 ROWS ONLY"));
SQL_MAP.put(new Integer(2001), ( " UPDATE DB2OSC.DSN_WCC_STMT_INSTS I "
    +"SET I.EXPLAIN_STATUS = :hostVar_0 "
    +"WHERE I.INSTID = :hostVar_1"));
// Eleven columns pair with eleven ? markers in the same order.
SQL_MAP.put(new Integer(2002), ( " INSERT INTO DB2OSC.DSN_WCC_ERROR_MESSAGE(TASKID, INSTID, WLID, "
    +"SRCID, MESSAGE_ID, TOKEN_1, TOKEN_2, TOKEN_3, TOKEN_4,DESCRIPTION,ERROR_TIME) "
    +"VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?,?,?)"));
SQL_MAP.put(new Integer(3001), ( "INSERT INTO        DB2OSC.DSN_WCC_STMT_INFO"
    +"(INSTID, TYPE, SEQNO, EXPLAIN_TIME, DETAIL, TASKID)"
    +"        VALUES(?, ?, ?, ?, ?, ?)"));
SQL_MAP.put(new Integer(3002), ( "INSERT INTO        DB2OSC.DSN_WCC_WL_INFO (WLID, STATUS, DESCRIPTION, BEGINTS, ENDTS, SEQNO, DETAIL, BATCH_ID)"
    +"          VALUES (:hostVar_0, :hostVar_1, :hostVar_2, :hostVar_3, :hostVar_4, :hostVar_5, :hostVar_6,:hostVar_7)"));
SQL_MAP.put(new Integer(3003), ( "\tINSERT INTO \t\t    DB2OSC.DSN_WCC_STMT_INFO(INSTID, TYPE, SEQNO, EXPLAIN_TIME, DETAIL,TASKID) "
    +"\t\t    VALUES(:hostVar_0, :hostVar_1, :hostVar_2, :hostVar_3, :hostVar_4,:hostVar_5)"
    +"\t\t      \t"));
// This is identical to 3003 except that the sixth value goes into EXP_TASKID instead of TASKID.
SQL_MAP.put(new Integer(3004), ( "\tINSERT INTO \t\t    DB2OSC.DSN_WCC_STMT_INFO(INSTID, TYPE, SEQNO, EXPLAIN_TIME, DETAIL,EXP_TASKID) "
    +"\t\t    VALUES(:hostVar_0, :hostVar_1, :hostVar_2, :hostVar_3, :hostVar_4,:hostVar_5)"
    +"\t\t      \t"));
SQL_MAP.put(new Integer(4001), ( "DELETE FROM DB2OSC.DSN_WCC_DGTT_INFO WHERE WLID = :hostVar_0"));
}
	

	
    public static String getSQL(int sqlNo){
    	
    	// The boxed sqlNo equals the stored key by value. A code with no entry, such as 1002,
    	// returns null.
    	return SQL_MAP.get(new Integer(sqlNo)) ;
    }
	
}
