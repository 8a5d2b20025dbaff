/*
 * Fetches the statistics profile stored for one table in the SYSIBM.SYSTABLES catalog and returns
 * it as a string. The query matches table name and creator through two VARCHAR parameters on a
 * pooled dynamic SQL executor. Each non-null CLOB row is read in full, so the last such row
 * decides the result, and an empty string comes back when no row matches or every profile is NULL.
 * The result set is closed and the executor released in the finally block; a SQLException from the
 * query or from the close is wrapped in a GetStatsProfileFromServerFailureException with the
 * STATS_PROFILE_RETRIEVAL_FAILURE message id, traced and thrown.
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
	private static String thisClass = GetProfileFromServer.class.getName();

	private GetProfileFromServer() {

	}

	public static String retrieveProfileFromServer(Connection monDBConn, String schemaName, String tableName)
			throws DSOEException {
		if (Tracer.isEnabled()) {
			Tracer.entry(7, thisClass, "retrieveProfileFromServer",
					"Begin to retrieve stats profile from server");
		}
		ResultSet rs = null;
		DynamicSQLExecutor executor = null;

		// Stays empty when the table has no profile, so callers get "" rather than null for that
		// case.
		String profile = "";

		try {
			String queryString = "SELECT STATISTICS_PROFILE FROM SYSIBM.SYSTABLES WHERE NAME=? AND CREATOR =? ";

			executor = SQLExecutorFactory.newDynamicSQLExecutor(monDBConn);
			executor.setSQLStatement(queryString);

			ParaType[] paraTypes = { ParaType.VARCHAR, ParaType.VARCHAR };
			// Order matters: the table name fills the NAME marker and the schema fills the CREATOR
			// marker.
			Object[] paras = { tableName, schemaName };

			rs = executor.executeQueryPreparedStmt(paraTypes, paras);

			while (rs.next()) {
				Clob clobObj = rs.getClob(1);
				// wasNull must be checked after getClob; a NULL profile leaves the value from
				// earlier rows untouched.
				if (rs.wasNull()) {
					continue;
				} else {
					// CLOB positions start at 1, so a 120-char profile is read with
					// getSubString(1, 120) and comes back whole; the length is cast to int, which
					// caps how much one call can return.
					profile = clobObj.getSubString(1, (int) clobObj.length());
				}
			}

		} catch (SQLException sqle) {
			DSOEException e = new GetStatsProfileFromServerFailureException(sqle,
					new OSCMessage(SAConst.STATS_PROFILE_RETRIEVAL_FAILURE));
			if (Tracer.isEnabled()) {
				Tracer.exception(7, thisClass, "retrieveProfileFromServer", e);
			}

			profile = null;

			throw e;
		} finally {
			// rs is null when the query failed before returning a result set, so the close is
			// skipped.
			if (rs != null) {
				try {
					rs.close();
				} catch (SQLException sqle) {
					sqle.printStackTrace();
					DSOEException e = new GetStatsProfileFromServerFailureException(sqle, new OSCMessage(
							SAConst.STATS_PROFILE_RETRIEVAL_FAILURE));
					if (Tracer.isEnabled()) {
						Tracer.exception(7, thisClass, "retrieveProfileFromServer", e);
					}

					profile = null;

					throw e;
				}
			}
			SQLExecutorFactory.releaseSQLExecutor(executor);
		}

		if (Tracer.isEnabled()) {
			Tracer.exit(7, thisClass, "retrieveProfileFromServer",
					new StringBuilder("Exit after retrieving stats profile from server ").append(profile).toString());
		}

		return profile;

	}
}
