package com.ibm.datatools.dsoe.wapc.luw.dao.sqls;

/**
 * SQL statements for the WAPC session result table (the result files of a comparison session, in
 * sequence number order)
 */
public class SessionResultManagerSQLS {

	public static String GET_RESULT = "SELECT RESULT FROM " + "SYSTOOLS.QT_WAPC"
			+ "_SESSIONS_RESULT WHERE SESSIONID = ? ORDER BY SEQNO";

	public static String DELETE_RESULT = "DELETE FROM " + "SYSTOOLS.QT_WAPC"
			+ "_SESSIONS_RESULT WHERE SESSIONID = ?";

	public static String INSERT_RESULT = "INSERT INTO " + "SYSTOOLS.QT_WAPC"
			+ "_SESSIONS_RESULT (SESSIONID, SEQNO, RESULT) VALUES (?, ?, ?)";
}
