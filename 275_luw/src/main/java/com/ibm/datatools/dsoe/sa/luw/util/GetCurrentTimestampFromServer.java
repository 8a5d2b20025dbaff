/*
 * Reads the database server's current time by running SELECT CURRENT TIMESTAMP against
 * SYSIBM.SYSDUMMY1. The query goes through a DynamicSQLExecutor built on the caller's connection.
 * The static execute method runs the query without parameters, keeps the timestamp from the result
 * set, closes the result set, and traces entry and exit. SQL failures become
 * GetCurrentTimestampException.
 */
package com.ibm.datatools.dsoe.sa.luw.util;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.sa.luw.exception.GetCurrentTimestampException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

public final class GetCurrentTimestampFromServer {

	private static String className = GetCurrentTimestampFromServer.class.getName();

	private GetCurrentTimestampFromServer() {
	}

	/**
	 * Returns the server timestamp, or null if the query yields no row. If there are several rows,
	 * the last one read wins, though SYSDUMMY1 holds a single row in DB2.
	 */
	public static Timestamp execute(Connection conn) throws DSOEException {
		Timestamp value = null;
		try {

			if (Tracer.isEnabled()) {
				Tracer.entry(7, className, "execute",
						"Begin to get the timestamp information");
			}
			String queryString = "SELECT CURRENT TIMESTAMP FROM SYSIBM.SYSDUMMY1";

			DynamicSQLExecutor executor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
			executor.setSQLStatement(queryString);
			// The query has no parameter markers, so both the type array and the value array are
			// passed as null.
			ParaType[] paraTypes = null;
			Object[] paras = null;
			ResultSet rs = executor.executeQueryPreparedStmt(paraTypes, paras);

			try {
				while (rs.next()) {
					value = rs.getTimestamp(1);
				}
			} finally {
				// The result set is closed whether or not reading succeeds.
				rs.close();
			}
			
		} catch (SQLException sqle) {
			// Wraps the driver error with message code GET_CURRENT_TIMESTAMP_FAILURE; the result
			// set was already closed by the inner finally if reading had started.
			DSOEException e = new GetCurrentTimestampException(sqle, new OSCMessage(
					SAConst.GET_CURRENT_TIMESTAMP_FAILURE));
			if (Tracer.isEnabled()) {
				Tracer.exception(7, className, "execute", e);
			}
			value = null;
			throw e;
		}
		if (Tracer.isEnabled()) {
			Tracer.exit(7, className, "execute",
					"Exit after getting timestamp information " + value);
		}
		return value;

	}

}
