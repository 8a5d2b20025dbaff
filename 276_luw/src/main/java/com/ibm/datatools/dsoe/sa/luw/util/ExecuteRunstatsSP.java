/*
 * Runs one command text through the database's ADMIN_CMD stored procedure on the caller's
 * connection and reports the outcome as a boolean. The text is bound as a character stream to the
 * single parameter, the call is executed, and the callable statement is closed in a finally block.
 * Any SQLException from preparing, binding, executing or closing is wrapped in an
 * ExecuteRunstatsFailureException carrying the EXECUTE_RUNSTATS_FAILURE message id, traced, and
 * thrown, so a normal return always yields true.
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

public final class ExecuteRunstatsSP {
	/**
	 * Fully qualified class name, passed to every Tracer call as the source of the trace record.
	 */
	private static String thisClass = ExecuteRunstatsSP.class.getName();

	/**
	 * Only the static execute method is meant to be used, so instances cannot be created.
	 */
	private ExecuteRunstatsSP() {

	}

	public static boolean execute(Connection monDBConn, String runstats) throws DSOEException {

		boolean status = true;
		CallableStatement cstmt = null;

		try {
			if (Tracer.isEnabled()) {
				Tracer.entry(7, thisClass, "execute", "Begin to execute stored procedure");
			}

			// call the ADMIN_CMD stored procedure
			String queryString = "CALL SYSPROC.ADMIN_CMD(?)";
			cstmt = monDBConn.prepareCall(queryString);

			// pass the runstats command text as a character stream
			CharArrayReader ci = new CharArrayReader(runstats.toCharArray());
			// The length passed is the number of chars in the text, which matches the char array
			// behind the reader; a null command fails on toCharArray with a NullPointerException
			// that the SQLException handler does not catch.
			cstmt.setCharacterStream(1, ci, runstats.length());

			// execute stored procedure
			boolean resultsAvailable = cstmt.execute();
			// Whether the call produced a result set only goes to the trace; it does not affect
			// the returned status.
			if (Tracer.isEnabled()) {
				Tracer.trace(7, thisClass, "execute", resultsAvailable ? "true" : "false");
			}
		} catch (SQLException sqle) {
			DSOEException e = new ExecuteRunstatsFailureException(sqle,
					new OSCMessage(SAConst.EXECUTE_RUNSTATS_FAILURE));
			if (Tracer.isEnabled()) {
				Tracer.exception(7, thisClass, "execute", e);
			}

			status = false;
			throw e;
		} finally {
			// The statement is null only when prepareCall failed, so there is nothing to close
			// then.
			if (cstmt != null) {
				try {
					cstmt.close();
				} catch (SQLException e) {
					e.printStackTrace();
					DSOEException e1 = new ExecuteRunstatsFailureException(e,
							new OSCMessage(SAConst.EXECUTE_RUNSTATS_FAILURE));
					if (Tracer.isEnabled()) {
						Tracer.exception(7, thisClass, "execute", e);
					}
					status = false;
					// Thrown from the finally block, this replaces any exception already being
					// thrown by the catch above.
					throw e1;
				}
			}
		}

		if (Tracer.isEnabled()) {
			Tracer.exit(7, thisClass, "execute",
					new StringBuilder("Exit after executing stored procedure ").append(status ? "true" : "false")
							.toString());
		}

		return status;
	}

}
