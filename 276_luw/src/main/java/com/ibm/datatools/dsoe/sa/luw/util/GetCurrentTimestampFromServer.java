/*
 * Reads the database server's current timestamp with a single-row query through a pooled dynamic
 * SQL executor and returns it. The executor is always handed back to the factory in the finally
 * block. A SQLException is wrapped in a GetCurrentTimestampException with the
 * GET_CURRENT_TIMESTAMP_FAILURE message id, traced and thrown; with no row the method returns
 * null.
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
	private static String thisClass = GetCurrentTimestampFromServer.class.getName();

	private GetCurrentTimestampFromServer() {

	}

	public static Timestamp execute(Connection monDBConn) throws DSOEException {
		Timestamp value = null;

		// query catalog table to get timestamp information
		DynamicSQLExecutor executor = SQLExecutorFactory.newDynamicSQLExecutor(monDBConn);

		try {
			if (Tracer.isEnabled())
				Tracer.entry(7, thisClass, "execute", "Begin to get the timestamp information");

			String queryString = "SELECT CURRENT TIMESTAMP FROM SYSIBM.SYSDUMMY1";

			executor.setSQLStatement(queryString);

			// The statement has no parameter markers, so both the type and value arrays are null.
			ParaType[] paraTypes = null;
			Object[] paras = null;

			ResultSet rs = executor.executeQueryPreparedStmt(paraTypes, paras);
			try {
				// SYSIBM.SYSDUMMY1 holds one row, so the loop runs once; with several rows the
				// last one would win.
				while (rs.next()) {
					value = rs.getTimestamp(1);
				}
			} finally {
				rs.close();
			}
		} catch (SQLException sqle) {
			DSOEException e = new GetCurrentTimestampException(sqle,
					new OSCMessage(SAConst.GET_CURRENT_TIMESTAMP_FAILURE));
			if (Tracer.isEnabled())
				Tracer.exception(7, thisClass, "execute", e);
			value = null;
			throw e;
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(executor);
		}

		if (Tracer.isEnabled())
			Tracer.exit(7, thisClass, "execute",
					new StringBuilder("Exit after getting timestamp information ").append(value).toString());

		return value;
	}

}
