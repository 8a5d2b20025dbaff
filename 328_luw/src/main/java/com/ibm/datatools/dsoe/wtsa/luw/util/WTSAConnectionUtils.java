/*
 * Reads and sets DB2 special registers (current SQLID, schema and timestamp) over a JDBC
 * connection by running one statement through a DynamicSQLExecutor from SQLExecutorFactory. Each
 * method creates its own executor and hands it back to the factory, so calls share no state apart
 * from the class name used for tracing. Failures are handled differently: getCurrentSQLID throws,
 * getCurrentSchema returns null, getCurrentTimestamp falls back to the local clock, and the two
 * setters only swallow or trace the error.
 */
package com.ibm.datatools.dsoe.wtsa.luw.util;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

public class WTSAConnectionUtils {

	private static final String CLASS_NAME = WTSAConnectionUtils.class.getName();

	/**
	 * Set current SQLID
	 * 
	 * @param sqlid
	 * @param con
	 */
	public static void setSqlid(String sqlid, Connection con) {

		// A null sqlid leaves the register unchanged and no executor is created.
		if (sqlid == null) {
			return;
		}
		DynamicSQLExecutor exec = SQLExecutorFactory.newDynamicSQLExecutor(con);
		// quotes are doubled so the value stays inside the string literal
		exec.setSQLStatement("SET CURRENT SQLID = '" + sqlid.replace("'", "''") + "'");
		try {
			// Any failure of the update is discarded, so the caller cannot tell whether the SQLID
			// changed.
			exec.executeUpdate();
		} catch (Throwable t) {

		}
		// The release runs after both a successful and a failed update, because the catch absorbs
		// every Throwable.
		SQLExecutorFactory.releaseSQLExecutor(exec);
	}

	public static String getCurrentSQLID(Connection con)
			throws StaticSQLExecutorException, ConnectionFailException,
			OSCSQLException, SQLException {

		final String METHOD_NAME = "getCurrentSQLID()";

		if (WTSATraceLogger.isTraceEnabled()) {
			WTSATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to get current SQLID");
		}

		// SYSIBM.SYSDUMMY1 is DB2's one-row table, so the query yields a single row holding the
		// register value.
		String sql = "SELECT CURRENT SQLID AS CURRENT_SQLID "
				+ "FROM SYSIBM.SYSDUMMY1";

		DynamicSQLExecutor executor = SQLExecutorFactory
				.newDynamicSQLExecutor(con);
		ResultSet rs = null;
		String sqlID;
		try {
			executor.setSQLStatement(sql);

			rs = executor.executeQuery();
			rs.next();

			// The value is looked up by the alias given in the SQL, so renaming the alias means
			// changing both places.
			sqlID = rs.getString("CURRENT_SQLID");
		} finally {
			// The close and release run even when an earlier call throws.
			if (rs != null)
				rs.close();
			SQLExecutorFactory.releaseSQLExecutor(executor);
		}

		if (WTSATraceLogger.isTraceEnabled()) {
			WTSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Returns current SQLID: " + sqlID);
		}

		return sqlID;
	}

	public static String getCurrentSchema(Connection con) {

		final String METHOD_NAME = "private String getSchema(Connection con)";
		DynamicSQLExecutor executor = null;
		try {
			if (con == null)
				return null;
			// The column is read by position (index 1), so this query needs no alias.
			String sql = "SELECT CURRENT SCHEMA FROM SYSIBM.SYSDUMMY1";
			executor = SQLExecutorFactory.newDynamicSQLExecutor(con);
			executor.setSQLStatement(sql);

			ResultSet rs = executor.executeQuery();
			rs.next();
			// Surrounding blanks are trimmed from the returned schema name.
			String schema = rs.getString(1).trim();
			rs.close();
			return schema;
		} catch (Throwable t) {
			if (WTSATraceLogger.isTraceEnabled())
				WTSATraceLogger.traceException(t, CLASS_NAME, METHOD_NAME,
						"Unexpected exception: " + t.getMessage());
		} finally {
			if (executor != null)
				SQLExecutorFactory.releaseSQLExecutor(executor);
		}
		return null;
	}

	public static void setSchema(String schema, Connection con) {

		final String METHOD_NAME = "private void setSchema(String schema)";
		DynamicSQLExecutor executor = null;
		try {
			// Returning here happens before any executor exists, so the finally block has nothing
			// to release.
			if (schema == null || con == null)
				return;
			// quotes are doubled so the value stays inside the string literal
			String sql = "SET CURRENT SCHEMA = '" + schema.replace("'", "''") + "'";
			executor = SQLExecutorFactory.newDynamicSQLExecutor(con);
			executor.setSQLStatement(sql);
			executor.executeUpdate();
		} catch (Throwable t) {
			if (WTSATraceLogger.isTraceEnabled())
				WTSATraceLogger.traceException(t, CLASS_NAME, METHOD_NAME,
						"Unexpected exception: " + t.getMessage());
		} finally {
			if (executor != null)
				SQLExecutorFactory.releaseSQLExecutor(executor);
		}
	}

	/**
	 * Get the current timestamp of DB.
	 * 
	 * @param con
	 * 
	 * @return Timestamp
	 */
	public static Timestamp getCurrentTimestamp(Connection con) {

		final String methodName = "getCurrentTimestamp()";

		if (WTSATraceLogger.isTraceEnabled()) {
			WTSATraceLogger.traceEntry(CLASS_NAME, methodName,
					"Starts to get current timestamp");
		}

		DynamicSQLExecutor dExec = null;
		try {
			dExec = SQLExecutorFactory.newDynamicSQLExecutor(con);

			dExec.setSQLStatement("SELECT CURRENT TIMESTAMP AS CURRENT_TIMESTAMP "
					+ "FROM SYSIBM.SYSDUMMY1 ");
			ResultSet rs = dExec.executeQuery();
			rs.next();

			Timestamp currentTimestamp = rs
					.getTimestamp("CURRENT_TIMESTAMP");
			rs.close();

			if (WTSATraceLogger.isTraceEnabled()) {
				WTSATraceLogger.traceExit(CLASS_NAME, methodName,
						"Returns current timestamp: "
								+ currentTimestamp.toString());
			}

			return currentTimestamp;

		} catch (Throwable t) {
			if (WTSATraceLogger.isTraceEnabled()) {
				WTSATraceLogger.traceException(t, CLASS_NAME, methodName,
						"Error when get current time.");
			}

			// On any failure the JVM's clock time is returned, so a caller cannot tell database
			// time from local time. The finally block still releases the executor.
			return new Timestamp(System.currentTimeMillis());

		} finally {
			if (dExec != null) {
				SQLExecutorFactory.releaseSQLExecutor(dExec);
			}
		}
	}
}
