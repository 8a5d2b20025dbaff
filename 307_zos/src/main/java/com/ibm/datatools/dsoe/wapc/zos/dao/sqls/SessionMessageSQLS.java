/*
 * SQL text to store and read session messages, each a message id with four tokens; GET_MESSAGES
 * has no ORDER BY, so row order is not fixed.
 */
package com.ibm.datatools.dsoe.wapc.zos.dao.sqls;

/**
 * Collection of SQLs related to DB2OSC.AOC_WAPC_EX table management
 * 
 */

public class SessionMessageSQLS
{
	public static String INSERT_MESSAGE = "INSERT INTO DB2OSC.AOC_WAPC_EX"
			+ "(SESSIONID, TYPE, MESSAGE_ID, TOKEN_1, TOKEN_2, TOKEN_3, TOKEN_4, OCCUR_TIME) "
			+ "VALUES(?, ?, ?, ?, ?, ?, ?, ?)";

	public static String GET_MESSAGES = "SELECT TYPE, MESSAGE_ID, TOKEN_1, TOKEN_2, TOKEN_3, TOKEN_4, OCCUR_TIME "
			+ "FROM DB2OSC.AOC_WAPC_EX WHERE SESSIONID = ?";

}
