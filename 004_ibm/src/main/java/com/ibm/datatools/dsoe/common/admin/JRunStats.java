/*
 * Runs a RUNSTATS utility statement through the SYSPROC.DSNUTILU stored procedure and wraps its
 * return code and output lines in a JRunStatsResult. removeNewLineAndMultiSpaceChars first
 * flattens the statement to one line. execute then calls the procedure on a cloned connection and
 * releases both the connection and the executor afterwards.
 */
package com.ibm.datatools.dsoe.common.admin;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 *         retrieve utility result and return code for utilities
 * 
 */
public class JRunStats {
	/**
	 * empty utility statement
	 */
	public static final int UNKNOWN = 0;

	/**
	 * tablespace utility statement
	 */
	public static final int TABLESPACE = 1;

	/**
	 * index utility statement
	 */
	public static final int INDEX = 2;

	/**
	 * the tablespace utility statement prefix
	 */
	public static final String ts = "RUNSTATS TABLESPACE ";

	/**
	 * the index utility statement prefix
	 */
	public static final String idx = "RUNSTATS INDEX";

	/**
	 * execute a RUNSTATS utility statement through SYSPROC.DSNUTILU
	 */
	public static JRunStatsResult execute(Connection con, String rsstmt) throws OSCSQLException, ConnectionFailException {
		String utStmt = removeNewLineAndMultiSpaceChars(rsstmt);

		ParaType inTypes[] = new ParaType[] { ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR };
		Object inParas[] = new Object[] { "RUNSTATS", "NO", utStmt };
		ParaType outTypes[] = new ParaType[] { ParaType.INTEGER };
		Object outParas[] = new Object[] { null };

		// Falls back to the caller's connection when cloning returns null; the finally block then
		// releases that connection too.
		Connection clone = ConnectionFactory.cloneConnection(con);
		if (clone == null) {
			clone = con;
		}
		DynamicSQLExecutor executor = SQLExecutorFactory.newDynamicSQLExecutor(clone);
		executor.setSQLStatement("CALL SYSPROC.DSNUTILU(?,?,?,?)");
		try {
			ResultSet rs = executor.executeStoredProc(inTypes, inParas, outTypes, outParas);
			// The single INTEGER output parameter carries the utility return code. Each row's
			// second column is appended as one output line, and a null result set gives a result
			// with no lines.
			int retCode = ((Integer) outParas[0]).intValue();
			JRunStatsResult ret = new JRunStatsResult(retCode);
			if (rs == null) {
				return ret;
			}
			while (rs.next()) {
				ret.append(rs.getString(2));
			}
			rs.close();
			return ret;

		} catch (SQLException e) {
			// Error code -4470 returns an empty result, whose return code is 0 and whose text is
			// empty, so isSuccess counts it as a success. Other errors are wrapped in
			// OSCSQLException.
			if (e.getErrorCode() == -4470) {
				return new JRunStatsResult();
			}
			throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(), e.getSQLState());
		} finally {
			ConnectionFactory.releaseConnection(clone);
			SQLExecutorFactory.releaseSQLExecutor(executor);
		}
	}

	/**
	 * Drops every CR and LF and collapses runs of spaces; prev starts as a space, so leading
	 * spaces go too. For example, "RUNSTATS  TABLESPACE\n DB.TS" becomes "RUNSTATS TABLESPACE
	 * DB.TS", keeping the space after the newline because prev was the newline. A line break with
	 * no space beside it joins the two words.
	 */
	private static String removeNewLineAndMultiSpaceChars(String input) {
		int len = input.length();
		int size = 0;
		char[] buffer = new char[len];
		char prev = ' ';
		for (int i = 0; i < len; i++) {
			char curr = input.charAt(i);
			if ((curr == '\n') || (curr == '\r')) {
				prev = curr;
				continue;
			}
			if ((prev == ' ') && (curr == ' ')) {
				prev = curr;
				continue;
			}
			buffer[(size++)] = input.charAt(i);
			prev = curr;
		}
		return new String(buffer, 0, size);
	}
}
