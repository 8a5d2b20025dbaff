/*
 * Static helpers that run DB2 statements for the access plan graph code over a JDBC connection and
 * report failures as DAException. executeUpdate is the shared path: it obtains a
 * DynamicSQLExecutor from SQLExecutorFactory, runs the statement, maps connection failures to code
 * 10104 and SQL failures to 101005, and always releases the executor. setCurrentSchema,
 * setCurrentDegree and explainQuery only build their statement text and delegate to it.
 * getDecimalChar runs its own query through the same executor cycle, and getDBVersion reads the
 * product version from connection metadata.
 */
package com.ibm.datatools.dsoe.apg.zos;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

public class DB2AccessUtil {

	private static String className = DB2AccessUtil.class.getName();

	/**
	 * Executes a non-select SQL statement.
	 * 
	 * @param con
	 *            (Connection)
	 * @param query
	 *            (String)
	 * @throws DAException
	 */
	public static void executeUpdate(Connection con, String query) throws DAException {
		String methodName = "public static void executeUpdate(...)";
		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
			InputConst.entryLogTrace(className, methodName, "Began to executes a non-select SQL query!");

		// The executor is created before the try so the finally block can release it whether the
		// statement succeeds or throws.
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(con);
		sqlExecutor.setSQLStatement(query);

		try {
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
				InputConst.infoLogTrace(className, methodName,
						"\n" + InputConst.getCurrentTime() + "\n" + query);

			sqlExecutor.executeUpdate();

			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
				InputConst.exitLogTrace(className, methodName, "executed successfully." + InputConst.getCurrentTime());
		} catch (ConnectionFailException conFailException) {
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
				InputConst.exceptionLogTrace(conFailException, className, methodName, conFailException.getMessage());
			// The cause is logged but not attached, so the DAException carries only the code and
			// no tokens.
			throw new DAException(10104);
		} catch (OSCSQLException oscsqlEx) {
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
				InputConst.exceptionLogTrace(oscsqlEx, className, methodName, oscsqlEx.getMessage());
			throw new DAException(101005);
		} finally {
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
				InputConst.infoLogTrace(className, methodName, "Close SQL Statement and recordset");
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
	}

	/**
	 * This method is to turn a timestamp into a time string without ':' and
	 * ' ' characters.
	 * 
	 * @param timestamp
	 *            {@link java.sql.Timestamp}.
	 * @return String
	 */
	static String getTimestampString(Timestamp timestamp) {
		String time = timestamp.toString();
		return time.replace(':', '.').replace(' ', '-');
	}

	/**
	 * This method is to get DB2 version.
	 * 
	 * @param con
	 *            (Connection)
	 * @return String
	 * @throws DAException
	 */
	public static String getDBVersion(Connection con) throws DAException {
		try {
			// A null connection raises 10104 with one empty token. The catch below does not
			// intercept it because DAException is not an SQLException.
			if (con == null) {
				String[] errorToken = new String[] { "" };
				throw new DAException(10104, errorToken);
			}
			DatabaseMetaData meta = con.getMetaData();
			return meta.getDatabaseProductVersion();
		} catch (SQLException ex) {
			String[] errorToken = new String[] { "SQLCODE=" + ex.getErrorCode() + " " + ex.getMessage() };
			throw new DAException(101005, errorToken);
		}
	}

	/**
	 * Sets the current SQLID.
	 * 
	 * @param con
	 *            (Connection)
	 * @param schemaName
	 *            (String)
	 * @throws DAException
	 */
	public static void setCurrentSchema(Connection con, String schemaName) throws DAException {
		// The name is upper-cased and each single quote doubled so it stays inside the quoted
		// literal; o'neil becomes 'O''NEIL'.
		String query = "SET CURRENT SQLID = '" + schemaName.toUpperCase().replace("'", "''") + "'";
		executeUpdate(con, query);
	}

	public static void setCurrentDegree(Connection con, int degree) throws DAException {
		// A negative degree sends no statement. 0 maps to ANY and any positive value is sent as
		// its digits, so 4 gives SET CURRENT DEGREE = '4'.
		if (degree < 0)
			return;

		String curDegree = degree == 0 ? "ANY" : Integer.toString(degree);
		String query = "SET CURRENT DEGREE = '" + curDegree.toUpperCase() + "'";
		executeUpdate(con, query);
	}

	public static void explainQuery(Connection con, String query, int queryno) throws DAException {
		String explainQuery = "EXPLAIN ALL SET QUERYNO = " + queryno + " FOR " + query;
		try {
			DB2AccessUtil.executeUpdate(con, explainQuery);
		} catch (DAException ex) {
			ex.printStackTrace();
			String[] errorToken = new String[] { ex.getErrorTokens() };
			throw new DAException(101017, errorToken);
		}
	}

	public static String getDecimalChar(Connection con) throws DAException {
		String methodName = "public static void executeUpdate(...)";
		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
			InputConst.entryLogTrace(className, methodName, "Began to executes SQL query to get Decimal Char!");

		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(con);
		// The query formats a small decimal literal with CHAR and compares it with two forms that
		// differ only in the separator, so the database's decimal point decides the result code.
		String query = "SELECT CASE WHEN CHAR( DECIMAL (1/10 , 2 , 1)) = ' 0.0' THEN 1 WHEN CHAR( DECIMAL (1/10 , 2 , 1)) = ' 0,0' THEN 2 ELSE 3 END AS C1 FROM SYSIBM.SYSDUMMY1;";
		sqlExecutor.setSQLStatement(query);
		if (InputConst.isTraceEnabled())
			InputConst.infoTraceOnly(className, methodName, "Query: " + query);
		try {
			ResultSet rs = sqlExecutor.executeQuery();
			// Only the first row is read. The code maps to "D" for a period, "C" for a comma and
			// "E" for anything else.
			rs.next();
			int resultCode = rs.getInt(1);
			String decimalChar = "D";
			if (resultCode == 1) {
				if (InputConst.isTraceEnabled())
					InputConst.infoTraceOnly(className, methodName, "Decimal point is .");
			} else if (resultCode == 2) {
				if (InputConst.isTraceEnabled())
					InputConst.infoTraceOnly(className, methodName, "Decimal point is ,");
				decimalChar = "C";
			} else {
				if (InputConst.isTraceEnabled())
					InputConst.infoTraceOnly(className, methodName, "Decimal point unknown");
				decimalChar = "E";
			}
			return decimalChar;
		} catch (ConnectionFailException conFailException) {
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
				InputConst.exceptionLogTrace(conFailException, className, methodName, conFailException.getMessage());
			throw new DAException(10104);
		} catch (OSCSQLException oscsqlEx) {
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
				InputConst.exceptionLogTrace(oscsqlEx, className, methodName, oscsqlEx.getMessage());
			throw new DAException(101005);
		} catch (SQLException sqlEx) {
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
				InputConst.exceptionLogTrace(sqlEx, className, methodName, sqlEx.getMessage());
			throw new DAException(101005);
		} finally {
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
				InputConst.infoLogTrace(className, methodName, "Close SQL Statement and recordset");
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
	}
}
