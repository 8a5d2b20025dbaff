/*
 * Fetches the RUNSTATS statistics profile stored for one table in the STATISTICS_PROFILE column of
 * SYSIBM.SYSTABLES. The static method binds the table name and the schema (creator) as VARCHAR
 * parameters. It reads the CLOB into a String, closes the result set, and traces entry and exit.
 * SQL failures become GetStatsProfileFromServerFailureException.
 */
package com.ibm.datatools.dsoe.sa.luw.util;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.sa.luw.exception.GetStatsProfileFromServerFailureException;

import java.sql.Clob;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

public final class GetProfileFromServer {

	private static String className = GetProfileFromServer.class.getName();

	private GetProfileFromServer() {
	}

	/**
	 * Returns an empty string when the table is not found or its stored profile is null. When
	 * several rows match, the last non-null profile read wins.
	 */
	public static String retrieveProfileFromServer(Connection conn, String schemaName,
			String tableName) throws DSOEException {

		if (Tracer.isEnabled()) {
			Tracer.entry(7, className, "retrieveProfileFromServer",
					"Begin to retrieve stats profile from server");
		}

		String profile = "";

		try {
			String queryString = "SELECT STATISTICS_PROFILE FROM SYSIBM.SYSTABLES WHERE NAME=? AND CREATOR =? ";

			DynamicSQLExecutor executor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
			executor.setSQLStatement(queryString);
			ParaType[] paraTypes = { ParaType.VARCHAR, ParaType.VARCHAR };
			// The values follow the markers in the query, NAME first and then CREATOR, which is
			// the reverse of the method's parameter order.
			Object[] paras = { tableName, schemaName };
			ResultSet rs = executor.executeQueryPreparedStmt(paraTypes, paras);
			
			try {
				while (rs.next()) {
					// getSubString counts positions from 1, so start 1 with the full length copies
					// the whole CLOB; the long length is cast to int for that call.
					Clob clobObj = rs.getClob(1);
					// wasNull must be checked after getClob, because a null column gives a null
					// Clob and calling length on it would throw NullPointerException.
					if (!rs.wasNull())// check if any null values
						profile = clobObj.getSubString(1, (int) clobObj.length());
				}
			} finally {
				rs.close();
			}
		} catch (SQLException sqle) {
			DSOEException e = new GetStatsProfileFromServerFailureException(sqle, new OSCMessage(
					SAConst.STATS_PROFILE_RETRIEVAL_FAILURE));
			if (Tracer.isEnabled()) {
				Tracer.exception(7, className, "retrieveProfileFromServer", e);
			}
			profile = null;
			throw e;
		}
		if (Tracer.isEnabled()) {
			Tracer.exit(7, className, "retrieveProfileFromServer",
					"Exit after retrieving stats profile from server " + profile);
		}
		return profile;

	}

}
