/*
 * Runs a fixed set of numbered static SQL statements through SQLJ contexts built lazily on the
 * inherited connection. Callers pass a number that indexes the sqls array from WIAHCSQLs, plus
 * parallel arrays of parameter types and values; executeQuery handles numbers 0, 2, 3, 5 and 6,
 * and executeUpdate handles 1 and 4. Each public execute method validates its input, checks
 * conditions for the statement kind, then calls a body method that binds host variables and runs
 * the profiled statement, retrying once on a -4498 client-reroute exception. The last result set
 * is kept in a field so getNextResultSet can replace it and close can release it together with the
 * contexts.
 */
package com.ibm.datatools.dsoe.common.da;

import com.ibm.datatools.dsoe.common.DSOECommon;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import sqlj.runtime.ConnectionContext;
import sqlj.runtime.ExecutionContext;
import sqlj.runtime.error.RuntimeRefErrors;
import sqlj.runtime.profile.RTStatement;

public class WIAHCStaticSQLExecutorImpl extends SQLExecutorImpl implements
		BatchStaticSQLExecutor {
	/**
	 * Used as the class name in every trace and log call below.
	 */
	private static final String className = WIAHCStaticSQLExecutorImpl.class
			.getName();
	/**
	 * Loaded once per class; the trace messages and the switch cases in the body methods index
	 * this array with the same sqlNo.
	 */
	private static final String[] sqls = WIAHCSQLs.getSqls();
	private static final int size = sqls.length + 1;
	/**
	 * Statement kind codes handed to the inherited checkConditions along with the SQL text.
	 */
	private static int SELECT = 1;
	private static int NON_SELECT = 2;
	private static int STORED_PROC = 3;
	/**
	 * Created on the first execution from the inherited connection and reused until close sets it
	 * back to null; the execution context in the next field is taken from it.
	 */
	WIAHCSQLJContext sqljCxt = null;
	ExecutionContext execSQLJCxt = null;
	/**
	 * Result set of the most recent query: set by executeQueryBody, replaced by getNextResultSet
	 * and closed by close.
	 */
	private ResultSet rs;

	public WIAHCStaticSQLExecutorImpl() {
	}

	public WIAHCStaticSQLExecutorImpl(Connection conn) {
		super(conn);
	}

	/**
	 * Does no range check, so a number outside 0 to sqls.length-1 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public String getSQLStatement(int sqlNo) {
		return sqls[sqlNo];
	}

	/**
	 * Validates the number and array lengths, traces, checks SELECT conditions and then runs the
	 * query body. A SQLException with code -4498 whose class is recognised as a client reroute
	 * triggers one rerun on the same contexts; any other failure, or a failure of the rerun, is
	 * wrapped into OSCSQLException carrying the SQL error code and state.
	 */
	public ResultSet executeQuery(int sqlNo, ParaType[] hostVarTypes,
			Object[] hostVars) throws ConnectionFailException, OSCSQLException {
		String methodName = "executeQuery(int sqlNo, Object[] hostVar)";

		// check the input and conditions
		checkInputGeneral(sqlNo, hostVarTypes, hostVars);
		// The message is concatenated on every call, whether or not tracing is enabled.
		DAConst.entryTraceOnly(
				className,
				methodName,
				"Starts to execute the SQL statement:\n" + sqls[sqlNo]
						+ ". Parameters: " + getArrayString(hostVars)
						+ ". Parameter types: "
						+ getArrayString(hostVarTypes));
		// Runs after checkInputGeneral, so sqls[sqlNo] is already known to be below sqls.length.
		checkConditions(sqls[sqlNo], SELECT);
		try {
			executeQueryBody(sqlNo, hostVarTypes, hostVars);
		} catch (SQLException sqlEx) {
			// check whether -4498 error
			if (sqlEx.getErrorCode() == -4498
					&& DSOECommon.isClientRerouteException(sqlEx.getClass()
							.toString())) {
				if (DAConst.isTraceEnabled()) {
					DAConst.traceOnly(className, methodName,
							"meet -4498 error, re-run the statement");
				}
				// The rerun reuses the cached sqljCxt and execSQLJCxt, and its failure is not
				// retried, so at most two attempts are made.
				try {
					// re-run the statement
					executeQueryBody(sqlNo, hostVarTypes, hostVars);
				} catch (SQLException e) {
					if (DAConst.isTraceEnabled()) {
						DAConst.exceptionTraceOnly(e, className, methodName,
								"Fails to execute the SQL statement.");
					}
					// Wraps the rerun's own exception, so the first reroute error is not carried
					// into the OSCSQLException.
					throw new OSCSQLException(e, new OSCMessage("04010201"),
							e.getErrorCode(), e.getSQLState());
				}
			} else {
				if (DAConst.isTraceEnabled()) {
					DAConst.exceptionTraceOnly(sqlEx, className, methodName,
							"Fails to execute the SQL statement.");
				}
				throw new OSCSQLException(sqlEx, new OSCMessage("04010201"),
						sqlEx.getErrorCode(), sqlEx.getSQLState());
			}
		}

		DAConst.exitTraceOnly(className, methodName,
				"Succeeds to execute the SQL statement.");
		// When sqlNo matches none of the query cases the body leaves rs untouched, so the value
		// from an earlier call, or null, is returned.
		return rs;
	}

	/**
	 * Dispatches on sqlNo; each case requires exactly one Integer host variable, binds it as
	 * parameter 1 of the statement at the matching section of profile key 0, wraps the query
	 * result in a typed iterator and stores its result set in rs. Sections map as 0→0, 2→1, 3→2,
	 * 5→3 and 6→4.
	 */
	private void executeQueryBody(int sqlNo, ParaType[] hostVarTypes,
			Object[] hostVars) throws SQLException, OSCSQLException {

		// Both contexts survive between calls, so a rerun after a reroute error uses the same
		// objects; only close clears them.
		if (sqljCxt == null)
			this.sqljCxt = new WIAHCSQLJContext(connection);

		if (execSQLJCxt == null) {
			this.execSQLJCxt = sqljCxt.getExecutionContext();
		}

		switch (sqlNo) {
		case 0: {
			// check input
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
			// A non-Integer element throws ClassCastException and a null element throws
			// NullPointerException; neither is a SQLException, so neither is wrapped or retried by
			// executeQuery.
			int hostVar_0 = ((Integer) (hostVars[0])).intValue();
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WIAHCIter1 iter;
			// Synchronizing on the execution context keeps the register, bind, execute and release
			// sequence from interleaving with another thread that uses the same context.
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
						__sJT_connCtx,
						WIAHCStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 0);
				try {
					__sJT_stmt.setInt(1, hostVar_0);
					iter = new WIAHCIter1(
							__sJT_execCtx.executeQuery(),
							__sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					// Runs in finally so the registered statement is released even when binding or
					// execution throws.
					__sJT_execCtx.releaseStatement();
				}
			}
			// Only the underlying result set is kept; the typed iterator is not referenced after
			// this point.
			this.rs = iter.getResultSet();
		}
			break;
		// Profile section 1; cases 2 and 5 both wrap their results in WIAHCIter2.
		case 2: {
			// check input
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
			int hv0 = ((Integer) (hostVars[0])).intValue();
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WIAHCIter2 iter;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
						__sJT_connCtx,
						WIAHCStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 1);
				try {
					__sJT_stmt.setInt(1, hv0);
					iter = new WIAHCIter2(
							__sJT_execCtx.executeQuery(),
							__sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			this.rs = iter.getResultSet();
		}
			break;
		// Profile section 2, read through WIAHCIter3.
		case 3: {
			// check input
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
			int hostVar_0 = ((Integer) (hostVars[0])).intValue();
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WIAHCIter3 iter;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
						__sJT_connCtx,
						WIAHCStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 2);
				try {
					__sJT_stmt.setInt(1, hostVar_0);
					iter = new WIAHCIter3(
							__sJT_execCtx.executeQuery(),
							__sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			this.rs = iter.getResultSet();
		}
			break;
		// Profile section 3, the same iterator type as case 2 but a different statement.
		case 5: {
			// check input
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
			int hv0 = ((Integer) (hostVars[0])).intValue();
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WIAHCIter2 iter;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
						__sJT_connCtx,
						WIAHCStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 3);
				try {
					__sJT_stmt.setInt(1, hv0);
					iter = new WIAHCIter2(
							__sJT_execCtx.executeQuery(),
							__sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			this.rs = iter.getResultSet();
		}
			break;
		// Profile section 4, read through WIAHCIter4.
		case 6: {
			// check input
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
			int hostVar_0 = ((Integer) (hostVars[0])).intValue();
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WIAHCIter4 iter;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
						__sJT_connCtx,
						WIAHCStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 4);
				try {
					__sJT_stmt.setInt(1, hostVar_0);
					iter = new WIAHCIter4(
							__sJT_execCtx.executeQuery(),
							__sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			this.rs = iter.getResultSet();
		}
			break;
		}
	}

	/**
	 * Uses the same lazy context setup as executeQueryBody. Case 1 expects two Strings followed by
	 * two Integers and runs section 5; case 4 expects two Integers followed by five Doubles and
	 * runs section 6. Returns the update count from executeUpdate, or -1 when sqlNo matches
	 * neither case.
	 */
	private int executeUpdateBody(int sqlNo, ParaType[] hostVarTypes,
			Object[] hostVars) throws SQLException, OSCSQLException {

		int retValue = -1;
		if (sqljCxt == null)
			this.sqljCxt = new WIAHCSQLJContext(connection);
		if (execSQLJCxt == null)
			this.execSQLJCxt = sqljCxt.getExecutionContext();

		switch (sqlNo) {
		case 1: {
			// check input
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 4);

			// pass in host variable
			String hv0 = ((String) (hostVars[0]));
			String hv1 = ((String) (hostVars[1]));
			int hv2 = ((Integer) (hostVars[2])).intValue();
			int hv3 = ((Integer) (hostVars[3])).intValue();

			// execute the SQL
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
						__sJT_connCtx,
						WIAHCStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 5);
				try {
					// Array order must match the parameter markers: hostVars[0] and [1] go to
					// positions 1 and 2 as strings, [2] and [3] to positions 3 and 4 as ints.
					__sJT_stmt.setString(1, hv0);
					__sJT_stmt.setString(2, hv1);
					__sJT_stmt.setInt(3, hv2);
					__sJT_stmt.setInt(4, hv3);
					retValue = __sJT_execCtx.executeUpdate();
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
		}
			break;
		case 4: {
			// check input
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 7);

			// pass in host variable
			int hv0 = ((Integer) (hostVars[0])).intValue();
			int hv1 = ((Integer) (hostVars[1])).intValue();
			// A Float or Integer where a Double is expected fails this cast before anything is
			// bound.
			double hv2 = ((Double) (hostVars[2])).doubleValue();
			double hv3 = ((Double) (hostVars[3])).doubleValue();
			double hv4 = ((Double) (hostVars[4])).doubleValue();
			double hv5 = ((Double) (hostVars[5])).doubleValue();
			double hv6 = ((Double) (hostVars[6])).doubleValue();

			// execute the SQL
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
						__sJT_connCtx,
						WIAHCStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 6);
				try {
					__sJT_stmt.setInt(1, hv0);
					__sJT_stmt.setInt(2, hv1);
					__sJT_stmt.setDouble(3, hv2);
					__sJT_stmt.setDouble(4, hv3);
					__sJT_stmt.setDouble(5, hv4);
					__sJT_stmt.setDouble(6, hv5);
					__sJT_stmt.setDouble(7, hv6);
					retValue = __sJT_execCtx.executeUpdate();
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
		}
			break;
		}
		return retValue;
	}

	/**
	 * Mirrors executeQuery but checks NON_SELECT conditions and returns the row count from the
	 * body, with the same single rerun on a client-reroute -4498 error.
	 */
	public int executeUpdate(int sqlNo, ParaType[] hostVarTypes,
			Object[] hostVars) throws ConnectionFailException, OSCSQLException {

		String methodName = "executeUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";

		// check input and conditions
		checkInputGeneral(sqlNo, hostVarTypes, hostVars);
		DAConst.entryTraceOnly(
				className,
				methodName,
				"Starts to execute the SQL statement:\n" + sqls[sqlNo]
						+ ". Parameters: " + getArrayString(hostVars)
						+ ". Parameter types: "
						+ getArrayString(hostVarTypes));
		checkConditions(sqls[sqlNo], NON_SELECT);

		// Stays -1 only when the body matched no update case, since every failing path leaves by
		// throwing.
		int retValue = -1;
		try {
			retValue = executeUpdateBody(sqlNo, hostVarTypes, hostVars);
		} catch (SQLException sqlEx) {
			// check whether -4498 error
			if (sqlEx.getErrorCode() == -4498
					&& DSOECommon.isClientRerouteException(sqlEx.getClass()
							.toString())) {
				if (DAConst.isTraceEnabled()) {
					DAConst.traceOnly(className, methodName,
							"meet -4498 error, re-run the statement");
				}
				try {
					// re-run the statement
					retValue = executeUpdateBody(sqlNo, hostVarTypes, hostVars);
				} catch (SQLException e) {
					if (DAConst.isTraceEnabled()) {
						DAConst.exceptionTraceOnly(e, className, methodName,
								"Fails to execute the SQL statement.");
					}
					throw new OSCSQLException(e, new OSCMessage("04010201"),
							e.getErrorCode(), e.getSQLState());
				}
			} else {
				if (DAConst.isTraceEnabled()) {
					DAConst.exceptionTraceOnly(sqlEx, className, methodName,
							"Fails to execute the SQL statement.");
				}
				throw new OSCSQLException(sqlEx, new OSCMessage("04010201"),
						sqlEx.getErrorCode(), sqlEx.getSQLState());
			}
		}
		DAConst.exitTraceOnly(className, methodName,
				"Succeeds to execute the SQL statement.");
		return retValue;
	}

	public ResultSet executeStroredProcedure(int sqlNo,
			ParaType[] inParaTypes, Object[] inParas, ParaType[] outParaTypes,
			Object[] outParas) {
		throw new UnsupportedOperationException();
	}

	/**
	 * Asks the execution context for the next result set of the last statement and stores it in
	 * rs, replacing the earlier reference. Returns null when no statement has run yet, so there is
	 * no execution context, or when the context reports no further result.
	 */
	public ResultSet getNextResultSet() throws OSCSQLException {
		String methodName = "getNextResultSet()";

		DAConst.entryTraceOnly(className, methodName, "");

		ResultSet retValue = null;
		try {
			if (execSQLJCxt != null) {
				this.rs = execSQLJCxt.getNextResultSet();
				if (this.rs != null)
					retValue = this.rs;
			}
		} catch (SQLException sqlEx) {
			DAConst.traceOnly(className, methodName,
					"Fails to get more ResultSet.");
			throw new OSCSQLException(sqlEx, new OSCMessage("04010201"),
					sqlEx.getErrorCode(), sqlEx.getSQLState());
		}

		DAConst.exitTraceOnly(className, methodName, "");
		return retValue;
	}

	// closes the result set and drops the references to the connection and
	// the SQLJ contexts
	public void close() {
		String methodName = "close()";

		DAConst.entryTraceOnly(className, methodName,
				"Starts to close the SQL executor.");
		// A failure to close the result set is traced and logged as a warning instead of thrown,
		// and the finally block clears all four fields whether or not the close succeeded.
		try {
			if (rs != null) {
				rs.close();
			}
		} catch (SQLException sqlEx) {
			DAConst.exceptionTraceOnly(sqlEx, className, methodName,
					"Fails to close SQL executor.");
			DAConst.warningLogTrace(className, methodName,
					"Fails to close SQL executor.");
		} finally {
			rs = null;
			connection = null;
			sqljCxt = null;
			execSQLJCxt = null;
		}

		DAConst.exitTraceOnly(className, methodName,
				"Succeeds to close the SQL executor.");
	}

	// no way to check the each input array element's type with its real value
	// type. But it's not important, if put them into the statements
	// Once there is something wrong, the exception will be thrown from the JDBC
	// API.
	private boolean checkInputGeneral(int sqlNo, ParaType[] hostVarTypes,
			Object[] hostVars) throws OSCSQLException {
		String methodName = "checkInputGeneral(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";

		// sqlNo is compared only with sqls.length; for example, with 7 statements, 6 passes and 7
		// is rejected with message 04010203.
		if (sqlNo >= sqls.length) {
			DAConst.traceOnly(
					className,
					methodName,
					"SQL number exceeds the number of SQLs in the static SQL executor."
							+ "sqlNo is: " + sqlNo);
			throw new OSCSQLException(null,
					new OSCMessage("04010203"));
		}
		// The length match is tested only when both arrays are present; null arrays pass here and
		// are rejected by checkInputSpecial in every case that the body methods handle.
		if (hostVars != null && hostVarTypes != null) {
			if (hostVars.length != hostVarTypes.length) {
				DAConst.traceOnly(
						className,
						methodName,
						"Fails to execute the SQL statement."
								+ "Length of input parameters and parameter types are not same");
				throw new OSCSQLException(null,
						new OSCMessage("04010204"));
			}
		}
		return true;
	}

	// precondition is before it, the input need to be checkd, one is for not
	// null, one is for the length of input host variable's array should be
	// the expected number
	private boolean checkInputSpecial(int sqlNo, ParaType[] hostVarTypes,
			Object[] hostVars, int hostVarnumber) throws OSCSQLException {
		String methodName = "checkInputSpecial(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars, int hostVarnumber)";
		// Requires both arrays to be non-null and hostVars to hold exactly hostVarnumber elements;
		// hostVarTypes is only length-matched against hostVars by checkInputGeneral, which runs
		// first.
		if (hostVars != null && hostVarTypes != null) {
			if (hostVars.length != hostVarnumber) {
				DAConst.traceOnly(
						className,
						methodName,
						"Fails to execute the SQL statement."
								+ "Input parameter's number doesn't match the host variable's number.");
				throw new OSCSQLException(
						null,
						new OSCMessage(
								"04010205"));
			}
		} else {
			DAConst.traceOnly(
					className,
					methodName,
					"Fails to execute the SQL statement."
							+ "The parameter, which should not be null, is null.");
			throw new OSCSQLException(null,
					new OSCMessage("04010206"));
		}
		return true;
	}

	public void executeBatchUpdate(int sqlNo, ParaType[] hostVarTypes,
			Object[] hostVars) throws ConnectionFailException, OSCSQLException {
	}
}
