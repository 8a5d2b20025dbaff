/*
 * SQL text for session rows in SYSTOOLS.QT_WAPC_SESSIONS. Each statement uses positional ?
 * parameters, which are bound in the order the columns are listed.
 */
package com.ibm.datatools.dsoe.wapc.luw.dao.sqls;

/**
 * SQL statements for the WAPC session table
 * 
 *
 */
public class SessionManagerSQLS {

	/**
	 * Wrapping the INSERT in SELECT ... FROM FINAL TABLE returns the SESSIONID the database
	 * assigns, in the same statement.
	 */
	public static String INSERT_SESSION = "SELECT SESSIONID "
			+ "FROM FINAL TABLE( "
			+ "INSERT INTO "
			+ "SYSTOOLS.QT_WAPC"
			+ "_SESSIONS (WLID, USER_ID, CLIENT_ID, STATUS) VALUES (?, ?, ?, ?))";

	/**
	 * All seven columns are overwritten together, so callers must pass current values for any
	 * field they mean to keep. SESSIONID is parameter eight.
	 */
	public static String UPDATE_SESSION = "UPDATE "
			+ "SYSTOOLS.QT_WAPC"
			+ "_SESSIONS "
			+ "SET START_TIME = ?, END_TIME = ?, USER_ID = ?, CLIENT_ID = ?, STATUS = ?, METADATA = ?, DONE_RATIO = ? "
			+ "WHERE SESSIONID = ?";

	public static String DELETE_SESSION = "DELETE FROM " + "SYSTOOLS.QT_WAPC"
			+ "_SESSIONS " + " WHERE SESSIONID = ?";

	public static String GET_SESSIONS_4_WORKLOAD = "SELECT SESSIONID , START_TIME , END_TIME , USER_ID , CLIENT_ID , STATUS , METADATA , DONE_RATIO " +
		  "FROM " + "SYSTOOLS.QT_WAPC" + "_SESSIONS " +
		  "WHERE WLID = ? ";
			
	public static String GET_SESSION_STATUS = "SELECT STATUS, CLIENT_ID FROM " + "SYSTOOLS.QT_WAPC"
			+ "_SESSIONS " + " WHERE SESSIONID = ?";

	/**
	 * The join on SEQNO = 0 yields one row for each session that has such a result row. Rows are
	 * limited to status codes '2', '3' and '4' and sorted newest start first.
	 */
	public static String GET_COMPARISON_RESULT_ENTRIES = "SELECT SS.SESSIONID, SS.STATUS, SS.START_TIME, SS.END_TIME, SS.USER_ID , SS.METADATA"
			+ " FROM "
			+ "SYSTOOLS.QT_WAPC"
			+ "_SESSIONS AS SS, "
			+ "SYSTOOLS.QT_WAPC"
			+ "_SESSIONS_RESULT AS SR "
			+ "WHERE SS.SESSIONID = SR.SESSIONID "
			+ "AND SR.SEQNO = 0 "
			+ "AND SS.STATUS IN ('2', '3', '4') "
			+ "AND SS.WLID = ? "
			+ "ORDER BY SS.START_TIME DESC";

	public static String GET_SESSIONS_BY_ID = "SELECT SESSIONID , " +
			"START_TIME , " +
			"END_TIME , " +
			"USER_ID , " +
			"CLIENT_ID , " +
			"STATUS , " +
			"METADATA , " +
			"DONE_RATIO " +
			"FROM " + "SYSTOOLS.QT_WAPC" + "_SESSIONS " +
			"WHERE SESSIONID = ? ";

	/**
	 * Only METADATA changes here; the other columns stay as they are.
	 */
	public static String UPDATE_SESSION_METADATA = "UPDATE "
		+ "SYSTOOLS.QT_WAPC"
		+ "_SESSIONS "
		+ "SET  METADATA = ?  "
		+ "WHERE SESSIONID = ?";

}
