/*
 * Insert and read statements for per-session message rows in SYSTOOLS.QT_WAPC_SESSION_EXCEPTIONS,
 * keyed by SESSIONID.
 */
package com.ibm.datatools.dsoe.wapc.luw.dao.sqls;

/**
 * SQL statements for the WAPC session exception table
 * 
 *
 */
public class SessionMessageSQLS {
	
	/**
	 * Eight parameters: session, type, message id, four tokens and occurrence time.
	 */
	public static String INSERT_MESSAGE = "INSERT INTO " 
		+ "SYSTOOLS.QT_WAPC"
		+ "_SESSION_EXCEPTIONS(SESSIONID, TYPE, MESSAGE_ID, TOKEN_1, TOKEN_2, TOKEN_3, TOKEN_4, OCCUR_TIME) "
		+ "VALUES(?, ?, ?, ?, ?, ?, ?, ?)";

	public static String GET_MESSAGES = "SELECT TYPE, MESSAGE_ID, TOKEN_1, TOKEN_2, TOKEN_3, TOKEN_4, OCCUR_TIME " 
		+ "FROM " + "SYSTOOLS.QT_WAPC" + "_SESSION_EXCEPTIONS " +
		"WHERE SESSIONID = ?";
	
}
