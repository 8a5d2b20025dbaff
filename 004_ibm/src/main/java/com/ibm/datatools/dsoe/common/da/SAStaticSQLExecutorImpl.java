package com.ibm.datatools.dsoe.common.da;

import com.ibm.datatools.dsoe.common.DSOECommon;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import sqlj.runtime.ExecutionContext;

/**
* This class only support sqlj static sql.
* */
public class SAStaticSQLExecutorImpl extends SQLExecutorImpl implements
		StaticSQLExecutor {
	/**
	 * Used as the class name in every trace entry this executor writes.
	 */
	private final static String className = SAStaticSQLExecutorImpl.class
			.getName();

	/**
	 * Statement texts indexed by sqlNo, used for tracing and checkConditions. The switch cases
	 * below run 0 as a query and 1 and 2 as updates.
	 */
	private static final String[] sqls = SASQLs.getSqls();

	/**
	 * Upper bound for checkInputGeneral. Valid indexes run 0..size-1, so an sqlNo equal to size is
	 * already rejected.
	 */
	private final static int size = sqls.length;

	// SQLJ Context
	SASQLJContext sqljCxt = null;

	/**
	 * Created from sqljCxt on the first execution and shared by every statement this executor
	 * runs. Update counts and further result sets are read from it afterwards.
	 */
	ExecutionContext execSQLJCxt = null;

	// specify the sql type:select, non-select and stored procedure
	private static int SELECT = 1;

	private static int NON_SELECT = 2;

	private static int STORED_PROC = 3;

	/**
	 * Holds the result set from the last executeQuery or getNextResultSet. close() closes it, and
	 * the next query replaces it.
	 */
	private ResultSet rs;

	// Constructor.
	public SAStaticSQLExecutorImpl() {
		super();
	}

	public SAStaticSQLExecutorImpl(Connection conn) {
		super(conn);
	}

	/**
	 * get the SQL: string by input number,
	 * 
	 * @param sqlNo
	 * @return
	 */
	public String getSQLStatement(int sqlNo) {
		// There is no range check here. An sqlNo outside 0..size-1 throws
		// ArrayIndexOutOfBoundsException.
		return sqls[sqlNo];
	}

	/**
	 * Execute the query request.
	 * 
	 * @param sqlNo the number of SQL statement
	 * @param hostVar the hostVar for execute the SQL statement
	 * @return ResultSet
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * */
	public ResultSet executeQuery(int sqlNo, ParaType[] hostVarTypes,
			Object[] hostVars) throws ConnectionFailException,
			OSCSQLException {
		final String methodName = "executeQuery(int sqlNo, Object[] hostVar)";
		// Must run before the trace below, because sqls[sqlNo] there relies on sqlNo being below
		// size.
		checkInputGeneral(sqlNo, hostVarTypes, hostVars);
		DAConst.entryTraceOnly(className, methodName,
				"Starts to execute the SQL statement:" + "\n" + sqls[sqlNo]
						+ ". Parameters: " + getArrayString(hostVars)
						+ ". Parameter types: "
						+ getArrayString(hostVarTypes));

		this.checkConditions(sqls[sqlNo], SELECT);

		// A failure is retried exactly once, and only for error code -4498 raised as a client
		// reroute exception. A second failure, or any other SQLException, is wrapped in
		// OSCSQLException with message 04010201, keeping the original error code and SQLSTATE.
		try {
			executeQueryBody(sqlNo, hostVarTypes, hostVars);
		} catch (SQLException sqlEx) {
			// client reroute: run the statement once more
			if (sqlEx.getErrorCode() == -4498
					&& DSOECommon.isClientRerouteException(sqlEx.getClass()
							.toString())) {
				if (DAConst.isTraceEnabled())
					DAConst.traceOnly(className, methodName,
							"meet -4498 error, re-run the statement");
				try {
					// The retry reuses sqljCxt and execSQLJCxt as they are. They are not rebuilt
					// between attempts.
					executeQueryBody(sqlNo, hostVarTypes, hostVars);
				} catch (SQLException e) {
					if (DAConst.isTraceEnabled())
						DAConst.exceptionTraceOnly(e, className, methodName,
								"Fails to execute the SQL statement.");
					throw new OSCSQLException(e, new OSCMessage(
							"04010201"), e.getErrorCode(),
							e.getSQLState());
				}
			} else {
				if (DAConst.isTraceEnabled())
					DAConst.exceptionTraceOnly(sqlEx, className, methodName,
							"Fails to execute the SQL statement.");
				throw new OSCSQLException(sqlEx, new OSCMessage(
						"04010201"), sqlEx.getErrorCode(),
						sqlEx.getSQLState());
			}
		}

		DAConst.exitTraceOnly(className, methodName,
				"Succeeds to execute the SQL statement.");
		// Returns the field, so the executor still owns the result set and close() closes it.
		return rs;
	}

	/**
	 * actually execute the executeQuery
	 * 
	 * @param sqlNo
	 * @param hostVarTypes
	 * @param hostVars
	 * @throws SQLException
	 */
	private void executeQueryBody(int sqlNo, ParaType[] hostVarTypes,
			Object[] hostVars) throws SQLException, OSCSQLException {
		// init the sqljCxt and execSQLJCxt if they are null
		if (sqljCxt == null)
			sqljCxt = new SASQLJContext(this.connection);

		// Both contexts are created once and kept until close() clears them, so later calls reuse
		// the same connection context.
		if (execSQLJCxt == null)
			execSQLJCxt = sqljCxt.getExecutionContext();

		// call the assistant method to execute select sql or stored procedure
		switch (sqlNo) {
		case 0: {
			// Check whether the input parameter is correct
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
			// The casts require both host variables to be Strings, or a ClassCastException is
			// thrown. CREATOR and NAME are bound as parameters 1 and 2.
			java.lang.String CREATOR = (java.lang.String) hostVars[0];
			java.lang.String NAME = (java.lang.String) hostVars[1];
			if (rs != null) {
				rs.close();
				rs = null;
			}
			SAIter0 iter0;
			{
				// declare statement #0
				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors
								.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors
								.raise_NULL_EXEC_CTX();
					// The execution context is shared, so register, bind, execute and release all
					// run under its lock. releaseStatement in finally frees the registered
					// statement even when execution throws.
					synchronized (__sJT_execCtx) {
						// set and execute statement #0
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx
								.registerStatement(
										__sJT_connCtx,
										SAStaticSQLExecutorImpl_SJProfileKeys
												.getKey(0), 0);
						try {
							__sJT_stmt.setString(1, CREATOR);
							__sJT_stmt.setString(2, NAME);
							// The iterator takes the fetch size and max rows currently set on the
							// execution context.
							iter0 = new SAIter0(
									__sJT_execCtx.executeQuery(),
									__sJT_execCtx.getFetchSize(),
									__sJT_execCtx.getMaxRows());
						}

						finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
			}
			// The cursor opened above is exposed through rs, so closing rs closes it.
			rs = iter0.getResultSet();
			break;
		}
		// An sqlNo with no matching case executes nothing.
		default:
			// do nothing
		}

	}

	/**
	 * check the input parameter, make sure their number and type is correct
	 * 
	 * @param sqlNo
	 * @param hostVars
	 * @return
	 * @throws OSCSQLException
	 */
	private boolean checkInputGeneral(int sqlNo, ParaType[] hostVarTypes,
			Object[] hostVars) throws OSCSQLException {
		final String methodName = "checkInputGeneral(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";

		if (sqlNo >= size) {
			DAConst.traceOnly(className, methodName,
					"SQL number exceeds the number of SQLs in the static SQL executor."
							+ "sqlNo is: " + sqlNo);
			throw new OSCSQLException(null, new OSCMessage(
					"04010203"));
		}

		// the length of input host var must be same as its type.
		if (hostVars != null && hostVarTypes != null) {
			// When either array is null, the length comparison is skipped. checkInputSpecial then
			// rejects nulls for the statements that need parameters.
			if (hostVars.length != hostVarTypes.length) {
				DAConst.traceOnly(className, methodName,
						"Fails to execute the SQL statement."
								+ "Length of input parameters and parameter types are not same");
				throw new OSCSQLException(null, new OSCMessage(
						"04010204"));
			}
		}
		return true;
	}

	/**
	 * check the input parameter, make sure their number and type is correct
	 * 
	 * @param sqlNo
	 * @param hostVars
	 * @param hostVarnumber
	 * @return
	 * @throws OSCSQLException
	 */
	private boolean checkInputSpecial(int sqlNo, ParaType[] hostVarTypes,
			Object[] hostVars, int hostVarnumber) throws OSCSQLException {
		final String methodName = "checkInputSpecial(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars, int hostVarnumber)";
		// Both arrays must be non-null. Only the length of hostVars is compared with the expected
		// count; checkInputGeneral has already matched it to hostVarTypes.
		if (hostVars != null && hostVarTypes != null) {
			if (hostVars.length != hostVarnumber) {
				DAConst.traceOnly( className, methodName,
						"Fails to execute the SQL statement."
								+ "Input parameter's number doesn't match the host variable's number.");
				throw new OSCSQLException(null, new OSCMessage(
						"04010205"));
			}
			return true;
		}
		// Reached when either array is null.
		DAConst
				.traceOnly(className, methodName,
						"Fails to execute the SQL statement."
								+ "The parameter, which should not be null, is null.");
		throw new OSCSQLException(null, new OSCMessage(
				"04010206"));
	}

	/**
	 * Execute the update request.
	 * 
	 * @param sqlNo the number of SQL statement
	 * @param hostVar the hostVar for execute the SQL statement
	 * @return the update count
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * */
	public int executeUpdate(int sqlNo, ParaType[] hostVarTypes,
			Object[] hostVars) throws ConnectionFailException,
			OSCSQLException {
		final String methodName = "executeUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";
		checkInputGeneral(sqlNo, hostVarTypes, hostVars);

		DAConst.entryTraceOnly(className, methodName,
				"Starts to execute the SQL statement:" + "\n"
						+ SASQLs.getSQL(sqlNo) + ". Parameters: "
						+ getArrayString(hostVars) + ". Parameter types: "
						+ getArrayString(hostVarTypes));

		this.checkConditions(SASQLs.getSQL(sqlNo), NON_SELECT);
		// Stays -1 only if an exception escapes. On success it holds the update count from the
		// execution context.
		int retValue = -1;
		try {
			// Follows the same single-retry rule for -4498 client reroute as executeQuery.
			retValue = executeUpdate_body(sqlNo, hostVarTypes, hostVars);
		} catch (SQLException sqlEx) {
			// client reroute: run the statement once more
			if (sqlEx.getErrorCode() == -4498
					&& DSOECommon.isClientRerouteException(sqlEx.getClass()
							.toString())) {
				if (DAConst.isTraceEnabled())
					DAConst.traceOnly(className, methodName,
							"meet -4498 error, re-run the statement");
				try {
					retValue = executeUpdate_body(sqlNo,
							hostVarTypes, hostVars);
				} catch (SQLException e) {
					if (DAConst.isTraceEnabled())
						DAConst.exceptionTraceOnly(e, className, methodName,
								"Fails to execute the SQL statement.");
					throw new OSCSQLException(e, new OSCMessage(
							"04010201"), e.getErrorCode(),
							e.getSQLState());
				}
			} else {
				if (DAConst.isTraceEnabled())
					DAConst.exceptionTraceOnly(sqlEx, className, methodName,
							"Fails to execute the SQL statement.");
				throw new OSCSQLException(sqlEx, new OSCMessage(
						"04010201"), sqlEx.getErrorCode(),
						sqlEx.getSQLState());
			}
		}
		DAConst.exitTraceOnly(className, methodName,
				"Succeeds to execute the SQL statement.");
		return retValue;
	}

	/**
	 * actually execute the executeUpdate
	 * 
	 * @param sqlNo
	 * @param hostVarTypes
	 * @param hostVars
	 * @return
	 * @throws SQLException
	 * @throws OSCSQLException
	 */
	private int executeUpdate_body(int sqlNo, ParaType[] hostVarTypes,
			Object[] hostVars) throws SQLException, OSCSQLException {
		int retValue = -1;
		// init the sqljCxt and execSQLJCxt if they are null
		if (sqljCxt == null)
			sqljCxt = new SASQLJContext(this.connection);

		if (execSQLJCxt == null)
			execSQLJCxt = sqljCxt.getExecutionContext();
		// call the assistant method to execute update non-select sql or stored
		// procedure
		switch (sqlNo) {
		case 1: {
			// Check whether the input parameter is correct
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 3);
			// Callers pass CREATOR, NAME, PROFILE in this order for both update statements. Each
			// statement binds them in its own marker order.
			java.lang.String CREATOR = (java.lang.String) hostVars[0];
			java.lang.String NAME = (java.lang.String) hostVars[1];
			java.lang.String PROFILE = (java.lang.String) hostVars[2];
			{
				// declare statement #1
				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors
								.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors
								.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						// set and execute statement #1
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx
								.registerStatement(
										__sJT_connCtx,
										SAStaticSQLExecutorImpl_SJProfileKeys
												.getKey(0), 1);
						try {
							// Statement 1 binds PROFILE first, then CREATOR and NAME.
							__sJT_stmt.setString(1, PROFILE);
							__sJT_stmt.setString(2, CREATOR);
							__sJT_stmt.setString(3, NAME);
							__sJT_execCtx.executeUpdate();
						}

						finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		}
		case 2: {
			// Check whether the input parameter is correct
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 3);
			java.lang.String CREATOR = (java.lang.String) hostVars[0];
			java.lang.String NAME = (java.lang.String) hostVars[1];
			java.lang.String PROFILE = (java.lang.String) hostVars[2];
			{
				// declare statement #2
				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors
								.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors
								.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						// set and execute statement #2
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx
								.registerStatement(
										__sJT_connCtx,
										SAStaticSQLExecutorImpl_SJProfileKeys
												.getKey(0), 2);
						try {
							// Statement 2 binds in input order: CREATOR, NAME, PROFILE.
							__sJT_stmt.setString(1, CREATOR);
							__sJT_stmt.setString(2, NAME);
							__sJT_stmt.setString(3, PROFILE);
							__sJT_execCtx.executeUpdate();
						}

						finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		}
		default:
			// do nothing
		}
		// Reads the update count of the last statement run on the shared execution context.
		retValue = this.execSQLJCxt.getUpdateCount();
		return retValue;
	}

	/**
	 * Stored procedures are not supported by this executor.
	 * 
	 * @param sqlNo the number of stored procedure
	 * @return never returns normally
	 * @throws UnsupportedOperationException always
	 * */

	public ResultSet executeStroredProcedure(int sqlNo,
			ParaType[] inParaTypes, Object[] inParas,
			ParaType[] outParaTypes, Object[] outParas) {
		throw new UnsupportedOperationException();
	}

	/**
	 * 
	 * @return
	 * @throws OSCSQLException
	 */
	public ResultSet getNextResultSet() throws OSCSQLException {
		final String methodName = "getNextResultSet()";
		DAConst.entryTraceOnly(className, methodName, "");
		ResultSet retValue = null;
		try {
			// Before any statement has run the context is null, so null is returned.
			if (execSQLJCxt != null) {
				// The new result set replaces rs, so close() closes it.
				rs = execSQLJCxt.getNextResultSet();
				if (rs != null)
					retValue = rs;
			}
		} catch (SQLException sqlEx) {
			DAConst.traceOnly(className,
					methodName, "Fails to get more ResultSet.");
			throw new OSCSQLException(sqlEx, new OSCMessage(
					"04010201"), sqlEx.getErrorCode(),
					sqlEx.getSQLState());
		}
		DAConst.exitTraceOnly(className, methodName, "");
		return retValue;
	}

	/**
	 * close all ResultSet and connection
	 * 
	 * */
	public void close() {
		final String methodName = "close()";
		DAConst.entryTraceOnly(className, methodName, "Starts to close the SQL executor.");
		// rs is closed before the SQLJ context. close(false) closes the context but leaves the
		// underlying JDBC connection open.
		try {
			try {
				if (rs != null)
					rs.close();
			} finally {
				if (sqljCxt != null)
					sqljCxt.close(false);
			}
		} catch (SQLException sqlEx) {
			DAConst.exceptionTraceOnly(sqlEx, className, methodName,
				"Fails to close SQL executor.");
			DAConst.warningLogTrace(className, methodName,
				"Fails to close SQL executor.");
		} finally {
			// The fields are cleared even when closing fails, so the next use after setConnection
			// builds new contexts.
			rs = null;
			this.connection = null;
			this.sqljCxt = null;
			this.execSQLJCxt = null;
		}
		DAConst.exitTraceOnly(className, methodName, "Succeeds to close the SQL executor.");
	}

}
