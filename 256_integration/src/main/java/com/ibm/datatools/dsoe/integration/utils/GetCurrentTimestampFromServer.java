/*
 * Reads the database server's own current timestamp by running a one-row query through a dynamic
 * SQL executor that the factory creates for the given connection. The executor is released once
 * the query is done, whether or not it failed, and a SQLException is traced and rethrown wrapped
 * in a DSOEException.
 */
package com.ibm.datatools.dsoe.integration.utils;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.trace.Tracer;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

/**
 * This class is used to get the timestamp information from DB2 server
 */
public final class GetCurrentTimestampFromServer {

	private static String className = GetCurrentTimestampFromServer.class
			.getName();

	private GetCurrentTimestampFromServer() {

	}

	public static Timestamp execute(Connection conn) throws DSOEException {
		Timestamp value = null;
		DynamicSQLExecutor executor = SQLExecutorFactory
				.newDynamicSQLExecutor(conn);
		try {
			if (Tracer.isEnabled()) {
				Tracer.entry(17, className, "execute",
						"Begin to get the timestamp information");
			}

			// SYSIBM.SYSDUMMY1 is the DB2 single-row catalog table, so the result carries the
			// server clock rather than the client's.
			String queryString = "SELECT CURRENT TIMESTAMP FROM SYSIBM.SYSDUMMY1";

			executor.setSQLStatement(queryString);

			// The statement has no parameter markers, so both arrays are passed as null.
			ParaType[] paraTypes = null;
			Object[] paras = null;
			ResultSet rs = executor.executeQueryPreparedStmt(paraTypes, paras);

			// If no row comes back, value stays null and null is returned.
			while (rs.next()) {
				value = rs.getTimestamp(1);
			}

			rs.close();

		} catch (SQLException sqle) {
			if (Tracer.isEnabled()) {
				Tracer.exception(17, className, "execute", sqle);
			}
			value = null;

			throw new DSOEException(sqle);
		} finally {
			// Runs on success and on failure, so the executor obtained above goes back to the
			// factory.
			SQLExecutorFactory.releaseSQLExecutor(executor);
		}

		if (Tracer.isEnabled()) {
			Tracer.exit(17, className, "execute",
					"Exit after getting timestamp information " + value);
		}

		return value;
	}

}
