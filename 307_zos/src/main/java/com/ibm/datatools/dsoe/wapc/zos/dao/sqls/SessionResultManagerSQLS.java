/*
 * SQL text for session results kept as rows keyed by SESSIONID and SEQNO; UPDATE_RESULT rewrites
 * one numbered row.
 */
package com.ibm.datatools.dsoe.wapc.zos.dao.sqls;

/**
 * Collection of SQLs related to DB2OSC.AOC_WAPC_RS table management
 * 
 */

public class SessionResultManagerSQLS
{
	/**
	 * SEQNO order returns rows in the order they were numbered.
	 */
	public static String GET_RESULT = "SELECT RESULT "
			+ " FROM DB2OSC.AOC_WAPC_RS "
			+ " WHERE SESSIONID = ? "
			+ " ORDER BY SEQNO";

	public static String DELETE_RESULT = "DELETE FROM DB2OSC.AOC_WAPC_RS WHERE SESSIONID = ?";

	public static String INSERT_RESULT = "INSERT INTO DB2OSC.AOC_WAPC_RS(SESSIONID, SEQNO, RESULT) VALUES(?, ?, ?)";

	public static String GET_RESULT_COUNT = "SELECT COUNT(SESSIONID) FROM DB2OSC.AOC_WAPC_RS WHERE SESSIONID = ?";

	public static String UPDATE_RESULT = "UPDATE DB2OSC.AOC_WAPC_RS SET RESULT = ? WHERE SESSIONID = ? AND SEQNO = ?";
}
