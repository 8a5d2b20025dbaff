package com.ibm.datatools.dsoe.common.da;

import com.ibm.datatools.dsoe.common.DSOECommon;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import sqlj.runtime.ExecutionContext;

public class WIACIRStaticSQLExecutorImpl extends SQLExecutorImpl implements BatchStaticSQLExecutor {

	public WIACIRStaticSQLExecutorImpl() {
	}

	public WIACIRStaticSQLExecutorImpl(Connection conn) {
		super(conn);
		// Only this constructor and setConnection decide the V8 CM routing. After the no-argument
		// constructor, isV8cm stays false until a connection is set.
		checkV8cm();
	}

	private static final String className = WIACIRStaticSQLExecutorImpl.class.getName();

	//SQL statement
	private static final String[] sqls = (String[]) WIACIRSQLs.getSqls();

	//size of the array
	private static final int size = 13;

	// constant to identify that static SQL is select SQL or non-select SQL.
	private static int SELECT = 1;

	private static int NON_SELECT = 2;

	//connection context
	WIACIRSQLJContext sqljCxt = null;

	//execution context
	ExecutionContext execSQLJCxt = null;

	private boolean isV8cm = false;

	private StaticSQLExecutor sqlExecutorV8cm;

	private String sqlExecutorNameV8cm = WIACIRStaticSQLExecutorImplV8cm.class.getName();

	private ResultSet rs;

	/**
	 * Set up a connection. All SQL statements are executed under this connection.
	 *
	 * @param conn
	 *		a Connection object
	 */
	@Override
	public void setConnection(Connection conn) {
		// Closing first drops the old result set, the V8 executor and both SQLJ contexts, so the
		// next statement builds fresh contexts on the new connection. close() also sets the
		// connection to null, so the assignment must come after it.
		close();
		connection = conn;
		checkV8cm();
	}

	private void checkV8cm() {

		final String methodName = "checkV8cm()";
		try {
			// A version 8 connection whose mode is below 5 is served by the separate V8 CM
			// executor. A higher mode, or any other version, runs the static SQL here.
			if (ConnectionFactory.getDBVersion(connection) == 8
					&& ConnectionFactory.getDbMode(connection) < 5) {
				// filter out V8 NFM case
				if (sqlExecutorV8cm == null) {
					try {
						sqlExecutorV8cm = SQLExecutorFactory.newStaticSQLExecutor(connection,
								sqlExecutorNameV8cm);
					} catch (StaticSQLExecutorException e) {

						if (DAConst.isTraceEnabled())
							DAConst
									.exceptionTraceOnly(e, className, methodName,
											"Failed when generating static SQL executor for V8 CM.");
					}
				}
				isV8cm = sqlExecutorV8cm != null;
			} else {
				isV8cm = false;
			}
		} catch (OSCSQLException e) {
			if (DAConst.isTraceEnabled())
				DAConst.exceptionTraceOnly(e, className, methodName, "Failed when checking DB version.");
			// If the version or mode cannot be read, the connection is treated as not being V8 CM.
			isV8cm = false;
		}
	}

	/**
	 Get the static SQL statement according to the SQL number.
	 @param sqlNo int, the index of the SQL in the SQLs array.
	 @return String, a SQL statement
	 */
	@Override
	public String getSQLStatement(int sqlNo) {
		return sqls[sqlNo];
	}

	/**
	 Execute a static SQL select statement. The parameters "hostVarTypes" correspond to host variable type in the
	 static SQL statement, they must have the same length. 
	 @param sqlNo int, the index of the SQL in the SQLs array
	 @param hostVarTypes ParaType[], an array of host variable type
	 @param hostVars Object[], an array input parameters
	 @return ResultSet, the current result set of the executor.
	 @exception ConnectionFailException, An ConnectionFailException has occurred when the connection fails.
	 @exception OSCSQLException, An OSCSQLException has occurred when executing the SQL statement.
	 */
	@Override
	public ResultSet executeQuery(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws ConnectionFailException,
			OSCSQLException {
		final String methodName = "executeQuery(int sqlNo, Object[] hostVar)";
		// The delegate is called before any input check here, so its own checks are the ones that
		// apply.
		if (isV8cm) {
			return sqlExecutorV8cm.executeQuery(sqlNo, hostVarTypes, hostVars);
		}
		checkInputGeneral(sqlNo, hostVarTypes, hostVars);

		if (DAConst.isTraceEnabled()) {
			DAConst.entryTraceOnly(className, methodName, "Starts to execute the SQL statement:\n" + sqls[sqlNo]
					+ ". Parameters: " + getArrayString(hostVars) + ". Parameter types: "
					+ getArrayString(hostVarTypes));
		}

		//check connection and sql 
		checkConditions(sqls[sqlNo], SELECT);

		try {
			//executor
			executeQueryBody(sqlNo, hostVarTypes, hostVars);
		} catch (SQLException sqlEx) {
			// Only an error with code -4498 whose exception class is reported as a client reroute
			// is retried, and only once. Any other error, or a second failure, is wrapped in an
			// OSCSQLException with message 04010201.
			if (sqlEx.getErrorCode() != -4498
					|| !DSOECommon.isClientRerouteException(sqlEx.getClass().toString())) {
				if (DAConst.isTraceEnabled())
					DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to execute the SQL statement.");
				throw new OSCSQLException(sqlEx, new OSCMessage("04010201"),
						sqlEx.getErrorCode(), sqlEx.getSQLState());
			} else {
				if (DAConst.isTraceEnabled())
					DAConst.traceOnly(className, methodName, "meet -4498 error, re-run the statement");
				try {
					//executor
					executeQueryBody(sqlNo, hostVarTypes, hostVars);
				} catch (SQLException e) {
					if (DAConst.isTraceEnabled())
						DAConst.exceptionTraceOnly(e, className, methodName, "Fails to execute the SQL statement.");
					throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(),
							e.getSQLState());
				}
			}
		}

		if (DAConst.isTraceEnabled())
			DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement.");
		return rs;
	}

	/**
	 * Body of the query, run again after a client reroute
	 * @param sqlNo
	 * @param hostVarTypes
	 * @param hostVars
	 * @throws SQLException
	 * @throws OSCSQLException
	 */
	private void executeQueryBody(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws SQLException,
			OSCSQLException {
		//initiate sqljContext
		if (sqljCxt == null) {
			// The connection context and its execution context are created once and then reused.
			// They are cleared only by close().
			sqljCxt = new WIACIRSQLJContext(connection);
		}
		if (execSQLJCxt == null) {
			execSQLJCxt = sqljCxt.getExecutionContext();
		}

	}

	/**
	 * Body of the update, run again after a client reroute
	 * @param sqlNo
	 * @param hostVarTypes
	 * @param hostVars
	 * @throws SQLException
	 * @throws OSCSQLException
	 */
	private int executeUpdateBody(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws SQLException,
			OSCSQLException {
		int retValue = -1;
		//initiate sqljContext
		if (sqljCxt == null) {
			sqljCxt = new WIACIRSQLJContext(connection);
		}
		if (execSQLJCxt == null) {
			execSQLJCxt = sqljCxt.getExecutionContext();
		}
		//execute the static SQL statement
		switch (sqlNo) {
		// Only statement 9 is executed by this switch. For any other number nothing runs, and the
		// count read below is whatever the execution context last recorded.
		case 9:
			// Statement 9 takes exactly one host variable, and both arrays must be non-null.
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1); //check parameter 
			// The single value must be an Integer; any other type fails with a ClassCastException
			// here.
			int SESSION_ID = ((Integer) hostVars[0]).intValue(); // parameter 0 
			{
				sqlj.runtime.ConnectionContext connCtx = sqljCxt;
				if (connCtx == null)
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				sqlj.runtime.ExecutionContext execCtx = execSQLJCxt;
				if (execCtx == null) {
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				// The register, execute and release steps share one execution context. Locking it
				// keeps another thread from interleaving its own statement. The finally block
				// releases the statement even when executeUpdate throws.
				synchronized (execCtx) {
					sqlj.runtime.profile.RTStatement _SJStmt = execCtx.registerStatement(connCtx,
							WIACIRStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 0);
					try {
						_SJStmt.setInt(1, (int) SESSION_ID);
						execCtx.executeUpdate();
					} finally {
						execCtx.releaseStatement();
					}
				}
			}
			break;
		default:
			break;
		}

		// This is the update count the execution context holds after its most recent statement.
		retValue = execSQLJCxt.getUpdateCount();

		return retValue;
	}

	/**
	 Execute a static SQL statement without SELECT. The parameters "hostVarTypes" correspond to host variable type in
	 the static SQL statement, they must have the same length. 
	 @param sqlNo int, the index of the SQL in the SQLs array
	 @param hostVarTypes ParaType[], an array of host variable type
	 @param hostVars Object[], an array input parameters
	 @return int, the update count of the execution context.
	 @exception ConnectionFailException, An ConnectionFailException has occurred when the connection fails.
	 @exception OSCSQLException, An OSCSQLException has occurred when executing the SQL statement.
	 */
	@Override
	public int executeUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws ConnectionFailException,
			OSCSQLException {
		final String methodName = "executeUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";
		if (isV8cm) {
			return sqlExecutorV8cm.executeUpdate(sqlNo, hostVarTypes, hostVars);
		}

		checkInputGeneral(sqlNo, hostVarTypes, hostVars);

		if (DAConst.isTraceEnabled()) {
			DAConst.entryTraceOnly(className, methodName, "Starts to execute the SQL statement:\n" + sqls[sqlNo]
					+ ". Parameters: " + getArrayString(hostVars) + ". Parameter types: "
					+ getArrayString(hostVarTypes));
		}

		//check connection and sql 
		checkConditions(sqls[sqlNo], NON_SELECT);

		int retValue = -1;

		try {
			//the body
			retValue = executeUpdateBody(sqlNo, hostVarTypes, hostVars);
		} catch (SQLException sqlEx) {
			if (sqlEx.getErrorCode() != -4498
					|| !DSOECommon.isClientRerouteException(sqlEx.getClass().toString())) {
				if (DAConst.isTraceEnabled())
					DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to execute the SQL statement.");
				throw new OSCSQLException(sqlEx, new OSCMessage("04010201"),
						sqlEx.getErrorCode(), sqlEx.getSQLState());
			} else {
				if (DAConst.isTraceEnabled())
					DAConst.traceOnly(className, methodName, "meet -4498 error, re-run the statement");
				try {
					//the body
					retValue = executeUpdateBody(sqlNo, hostVarTypes, hostVars);
				} catch (SQLException e) {
					if (DAConst.isTraceEnabled())
						DAConst.exceptionTraceOnly(e, className, methodName, "Fails to execute the SQL statement.");
					throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(),
							e.getSQLState());
				}
			}
		}

		if (DAConst.isTraceEnabled())
			DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement.");
		return retValue;
	}

	/**
	 Stored procedures are not supported by this executor.
	 @exception UnsupportedOperationException, always.
	 */
	@Override
	public ResultSet executeStroredProcedure(int sqlNo, ParaType[] inParaTypes, Object[] inParas,
			ParaType[] outParaTypes, Object[] outParas) throws ConnectionFailException, OSCSQLException {

		// Stored procedures are never run by this executor.
		throw new UnsupportedOperationException();
	}

	/**
	 Get more result set.
	 @return ResultSet, the object of result set, or null if there is no more result set.
	 @exception OSCSQLException, An OSCSQLException has occurred when executing the SQL statement.
	 */
	@Override
	public ResultSet getNextResultSet() throws OSCSQLException {
		final String methodName = "getNextResultSet()";
		if (DAConst.isTraceEnabled())
			DAConst.entryTraceOnly(className, methodName, "");
		ResultSet retValue = null;

		try {
			if (execSQLJCxt != null) {
				// The latest result set is kept in rs so that close() can close it.
				rs = execSQLJCxt.getNextResultSet();
				if (rs != null)
					retValue = rs;
			}

		} catch (SQLException sqlEx) {
			if (DAConst.isTraceEnabled())
				DAConst.traceOnly(className, methodName, "Fails to get more ResultSet.");
			throw new OSCSQLException(sqlEx, new OSCMessage("04010201"), sqlEx.getErrorCode(),
					sqlEx.getSQLState());
		}

		if (DAConst.isTraceEnabled())
			DAConst.exitTraceOnly(className, methodName, "");
		return retValue;
	}

	/**
	 * Close the SQL executor and release its resources
	 *
	 */
	@Override
	public void close() {
		final String methodName = "close()";

		if (DAConst.isTraceEnabled())
			DAConst.entryTraceOnly(className, methodName, "Starts to close the SQL executor.");
		try {
			try {
				if (rs != null)
					rs.close();
			} finally {
				//close v8 executor
				SQLExecutorFactory.releaseSQLExecutor(sqlExecutorV8cm);
			}
		} catch (SQLException sqlEx) {
			if (DAConst.isTraceEnabled())
				DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to close SQL executor.");
			if (DAConst.isTraceEnabled() || DAConst.isLogEnabled())
				DAConst.warningLogTrace(className, methodName, "Fails to close SQL executor.");
		} finally {
			// All references are cleared even if closing the result set failed, so a later
			// setConnection starts from an empty state.
			rs = null;
			connection = null;
			sqljCxt = null;
			execSQLJCxt = null;
			sqlExecutorV8cm = null;
		}
		if (DAConst.isTraceEnabled())
			DAConst.exitTraceOnly(className, methodName, "Succeeds to close the SQL executor.");
	}

	/*===================below are private methods==================*/
	/**
	 * Check input parameters of SQL statements. This method will throw
	 * exceptions if the parameters are not valid.
	 */
	private boolean checkInputGeneral(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws OSCSQLException {
		final String methodName = "checkInputGeneral(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";

		// Only the upper bound is compared with size, 13. With sqlNo 13 or more, the call is
		// rejected before sqls is indexed.
		if (sqlNo >= size) {
			if (DAConst.isTraceEnabled())
				DAConst.traceOnly(className, methodName,
						"SQL number exceeds the number of SQLs in the static SQL executor." + "sqlNo is: " + sqlNo);
			throw new OSCSQLException(null, new OSCMessage("04010203"));
		}
		// The lengths are compared only when both arrays are non-null. For example, 2 values with
		// 3 types is rejected with 04010204.
		if (hostVars != null && hostVarTypes != null && hostVars.length != hostVarTypes.length) {
			if (DAConst.isTraceEnabled())
				DAConst.traceOnly(className, methodName,
						"Fails to execute the SQL statement."
								+ "Length of input parameters and parameter types are not same");
			throw new OSCSQLException(null, new OSCMessage("04010204"));
		}
		return true;
	}

	/**
	 * Checks that both arrays are present and that the number of values equals the number of host
	 * variables in the statement. The type count is compared only in checkInputGeneral.
	 */
	private boolean checkInputSpecial(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars, int hostVarnumber)
			throws OSCSQLException {
		final String methodName = "checkInputSpecial(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars, int hostVarnumber)";

		if (hostVars == null || hostVarTypes == null) {
			if (DAConst.isTraceEnabled())
				DAConst
						.traceOnly(className, methodName,
								"Fails to execute the SQL statement.The parameter, which should not be null, is null.");
			throw new OSCSQLException(null, new OSCMessage("04010206"));
		}

		if (hostVars.length != hostVarnumber) {
			if (DAConst.isTraceEnabled())
				DAConst
						.traceOnly(className, methodName,
								"Fails to execute the SQL statement.Input parameter's number doesn't match the host variable's number.");
			throw new OSCSQLException(null, new OSCMessage("04010205"));
		}
		return true;
	}

	private String getArrayInt(int[] array) {
		StringBuffer strBuffer = new StringBuffer();
		if (array == null) {
			return "";
		}
		for (int i = 0; i < array.length; i++) {
			strBuffer.append(String.valueOf(array[i]));
			strBuffer.append("; ");
		}
		return strBuffer.toString();
	}

	/**
	 * Batch updates have no effect in this executor.
	 */
	@Override
	public void executeBatchUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
			throws ConnectionFailException, OSCSQLException {
		// do nothing
	}

}
