/*
 * Runs a RUNSTATS command text on the database through the SYSPROC.ADMIN_CMD stored procedure,
 * using a connection the caller supplies. The single static method prepares the call, binds the
 * command as a character stream, executes it, traces the outcome and closes the statement. SQL
 * failures reach the caller as ExecuteRunstatsFailureException rather than as a return value.
 */
package com.ibm.datatools.dsoe.sa.luw.util;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.sa.luw.exception.ExecuteRunstatsFailureException;

import java.io.CharArrayReader;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;

// executes - "CALL SYSPROC.ADMIN_CMD(?)";
// 1st parameter is the string representation of a runstat command to be executed
@SuppressWarnings("restriction")
public final class ExecuteRunstatsSP {

	private static String className = ExecuteRunstatsSP.class.getName();

	private ExecuteRunstatsSP() {
	}

	/**
	 * Returns true when the call completes; SQL failures are thrown instead. The connection stays
	 * open and belongs to the caller. A null runstats string fails with NullPointerException at
	 * toCharArray, which the SQLException handler does not catch.
	 */
	public static boolean execute(Connection conn, String runstats) throws DSOEException {
		boolean status = true;
		CallableStatement cstmt = null;
		try {
			if (Tracer.isEnabled()) {
				Tracer.entry(7, className, "execute",
						"Begin to execute stored procedure");
			}
			String queryString = "CALL SYSPROC.ADMIN_CMD(?)";

			cstmt = conn.prepareCall(queryString);
			CharArrayReader ci = new CharArrayReader(runstats.toCharArray());
			// The length argument is a count of chars that matches the reader built from the same
			// string, so 'RUNSTATS ON TABLE S.T' binds 21 characters.
			cstmt.setCharacterStream(1, ci, runstats.length());
			// The flag only says whether the first result is a result set; it is traced but does
			// not change the returned status.
			boolean resultsAvailable = cstmt.execute();
						
			if (Tracer.isEnabled()) {
				Tracer.trace(7, className, "execute", resultsAvailable ? "true" : "false");
			}
			
			// The statement is closed here on success; the finally block closes it when execute throws.
			cstmt.close();
			
		} catch (SQLException sqle) {
			// Wraps the driver error with message code EXECUTE_RUNSTATS_FAILURE so that callers
			// see a DSOEException.
			DSOEException e = new ExecuteRunstatsFailureException(sqle, new OSCMessage(
					SAConst.EXECUTE_RUNSTATS_FAILURE));
			if (Tracer.isEnabled()) {
				Tracer.exception(7, className, "execute", e);
			}
			status = false;
			throw e;
		} finally {
			if (cstmt != null) {
				try {
					cstmt.close();
				} catch (SQLException ignore) {
				}
			}
		}
		if (Tracer.isEnabled()) {
			Tracer.exit(7, className, "execute",
					"Exit after executing stored procedure " + (status ? "true" :"false") );
		}
		return status;

	}

}
