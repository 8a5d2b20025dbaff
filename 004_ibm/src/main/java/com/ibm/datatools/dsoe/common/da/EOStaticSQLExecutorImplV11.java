/*
 * Runs a fixed set of SQL statements, each chosen by an index sqlNo, through one SQLJ connection
 * context and one execution context that are built on first use and then reused. executeQuery
 * validates and traces the call, then hands it to executeQueryBody, which registers the matching
 * profile statement, binds any host variables and stores the result set in rs. On a client reroute
 * error the body is retried once. getNextResultSet moves rs on to further result sets from the
 * same execution context. close closes rs and drops the connection and both contexts.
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

public class EOStaticSQLExecutorImplV11 extends SQLExecutorImpl implements StaticSQLExecutor {

	private static final String className = EOStaticSQLExecutorImplV11.class.getName();

	/**
	 * Statement text indexed by sqlNo, used for tracing and for checkConditions; the statement
	 * actually run is the profile entry that executeQueryBody picks for the same index.
	 */
	private static final String[] sqls = EOSQLs.getSqls();

	private static final int size = 2;

	private static int SELECT = 1, NON_SELECT = 2;

	/**
	 * Holds the last result set set by executeQueryBody or getNextResultSet; executeQuery returns
	 * this field, and close closes it.
	 */
	private ResultSet rs;

	/**
	 * Created from connection on the first execution and kept until close; execSQLJCxt is taken
	 * from it once and shared by every later statement.
	 */
	EOSQLJContext sqljCxt = null;

	ExecutionContext execSQLJCxt = null;

	public EOStaticSQLExecutorImplV11() {

	}

	public EOStaticSQLExecutorImplV11(Connection conn) {
		super(conn);
	}

	/**
	 * sqlNo is not range-checked here, so an index past the end of the table raises
	 * ArrayIndexOutOfBoundsException.
	 */
	public String getSQLStatement(int sqlNo) {
		return sqls[sqlNo];
	}

	public ResultSet executeQuery(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
			throws ConnectionFailException, OSCSQLException {
		String methodName = "executeQuery(int sqlNo, Object[] hostVar)";
		// Only rejects value and type arrays of unequal length; the count each statement needs is
		// checked later inside executeQueryBody.
		checkInputGeneral(sqlNo, hostVarTypes, hostVars);
		DAConst.entryTraceOnly(
				className,
				methodName,
				new StringBuilder("Starts to execute the SQL statement:\n").append(sqls[sqlNo])
						.append(". Parameters: ").append(this.getArrayString(hostVars))
						.append(". Parameter types: ").append(this.getArrayString(hostVarTypes))
						.toString());
		checkConditions(sqls[sqlNo], EOStaticSQLExecutorImplV11.SELECT);

		try {
			this.executeQueryBody(sqlNo, hostVarTypes, hostVars);
		} catch (SQLException sqlEx) {
			// a client reroute (-4498) is retried once
			if (sqlEx.getErrorCode() == -4498
					&& DSOECommon.isClientRerouteException(sqlEx.getClass().toString())) {
				if (DAConst.isTraceEnabled()) {
					DAConst.traceOnly(className, methodName,
							"meet -4498 error, re-run the statement");
				}
				try {
					// The retry reuses the same contexts and host variables; a second SQLException
					// of any kind is wrapped without another retry.
					this.executeQueryBody(sqlNo, hostVarTypes, hostVars);
				} catch (SQLException e) {
					if (DAConst.isTraceEnabled()) {
						DAConst.exceptionTraceOnly(e, className, methodName,
								"Fails to execute the SQL statement.");
					}
					throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(),
							e.getSQLState());
				}
			} else {
				// Any other SQL error, or a -4498 whose class is not recognised as a client
				// reroute, fails at once.
				if (DAConst.isTraceEnabled()) {
					DAConst.exceptionTraceOnly(sqlEx, className, methodName,
							"Fails to execute the SQL statement.");
				}
				throw new OSCSQLException(sqlEx, new OSCMessage("04010201"), sqlEx.getErrorCode(),
						sqlEx.getSQLState());
			}
		}

		DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement.");
		// rs is the field set by executeQueryBody, so the caller gets the same object that close
		// will later close.
		return rs;

	}

	private void executeQueryBody(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
			throws SQLException, OSCSQLException {
		// Contexts are created only when null: once on the first call, and again after close has
		// cleared them.
		if (sqljCxt == null) {
			sqljCxt = new EOSQLJContext(connection);
		}
		if (execSQLJCxt == null) {
			execSQLJCxt = sqljCxt.getExecutionContext();
		}
		// sqlNo picks the statement: 0, 1 and 2 map to entries 0, 1 and 2 of profile key 0; any
		// other value matches no case and leaves rs as it was.
		switch (sqlNo) {
		case 0: {
			// Statement 0 takes exactly one host variable, which must be an Integer for the cast
			// below; null arrays are rejected.
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);

			Integer hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			EOIter1 iter;
			// Register, execute and release all act on the one shared execution context, so the
			// block holds its lock; the finally releases the statement even when execution throws.
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						EOStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 0);
				try {
					// Binds the value to parameter position 1, the statement's first placeholder.
					__sJT_stmt.setIntWrapper(1, hostVar_0);
					iter = new EOIter1(__sJT_execCtx.executeQuery(),
							__sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}

			rs = iter.getResultSet();

			break;
		}
		case 1: {
			// Statements 1 and 2 take no host variables, so callers must pass empty, non-null
			// arrays.
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 0);
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			EOIter2 iter;
			synchronized (__sJT_execCtx) {
				__sJT_execCtx.registerStatement(__sJT_connCtx,
						EOStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 1);
				try {
					iter = new EOIter2(__sJT_execCtx.executeQuery(),
							__sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}

			rs = iter.getResultSet();

			break;
		}
		case 2: {
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 0);
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			EOIter3 iter;
			synchronized (__sJT_execCtx) {
				__sJT_execCtx.registerStatement(__sJT_connCtx,
						EOStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 2);
				try {
					iter = new EOIter3(__sJT_execCtx.executeQuery(),
							__sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}

			rs = iter.getResultSet();

			break;
		}
		}
	}

	public int executeUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
			throws ConnectionFailException, OSCSQLException {
		int retValue = -1;

		String methodName = "executeUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";
		checkInputGeneral(sqlNo, hostVarTypes, hostVars);
		DAConst.entryTraceOnly(
				className,
				methodName,
				new StringBuilder("Starts to execute the SQL statement:\n").append(sqls[sqlNo])
						.append(". Parameters: ").append(this.getArrayString(hostVars))
						.append(". Parameter types: ").append(this.getArrayString(hostVarTypes))
						.toString());
		checkConditions(sqls[sqlNo], EOStaticSQLExecutorImplV11.NON_SELECT);

		try {
			// The body only makes sure both contexts exist; a failure while creating them is
			// traced and wrapped as OSCSQLException.
			if (sqljCxt == null) {
				sqljCxt = new EOSQLJContext(connection);
			}
			if (execSQLJCxt == null) {
				execSQLJCxt = sqljCxt.getExecutionContext();
			}
		} catch (SQLException sqlEx) {
			DAConst.exceptionTraceOnly(sqlEx, className, methodName,
					"Fails to execute the SQL statement.");
			throw new OSCSQLException(sqlEx, new OSCMessage("04010201"), sqlEx.getErrorCode(),
					sqlEx.getSQLState());
		}

		DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement.");

		return retValue;
	}

	public ResultSet executeStroredProcedure(int sqlNo, ParaType[] inParaTypes, Object[] inParas,
			ParaType[] outParaTypes, Object[] outParas) {
		throw new java.lang.UnsupportedOperationException();
	}

	public ResultSet getNextResultSet() throws OSCSQLException {
		String methodName = "getNextResultSet()";
		DAConst.entryTraceOnly(className, methodName, "");
		ResultSet retValue = null;

		try {
			// Returns null when no statement has run yet or there is no further result set;
			// otherwise rs is replaced, so close acts on the newest one.
			if ((execSQLJCxt != null) && ((rs = execSQLJCxt.getNextResultSet()) != null)) {
				retValue = rs;
			}
		} catch (SQLException sqlEx) {
			DAConst.traceOnly(className, methodName, "Fails to get more ResultSet.");
			throw new OSCSQLException(sqlEx, new OSCMessage("04010201"), sqlEx.getErrorCode(),
					sqlEx.getSQLState());
		}

		DAConst.exitTraceOnly(className, methodName, "");
		return retValue;
	}

	/**
	 * A failing close is logged as a warning rather than thrown; the finally clears rs, connection
	 * and both contexts in every case.
	 */
	public void close() {
		String methodName = "close()";
		DAConst.entryTraceOnly(className, methodName, "Starts to close the SQL executor.");

		try {
			if (rs != null) {
				rs.close();
			}
		} catch (SQLException sqlEx) {
			DAConst.exceptionTraceOnly(sqlEx, className, methodName,
					"Fails to close SQL executor.");
			DAConst.warningLogTrace(className, methodName, "Fails to close SQL executor.");
		} finally {
			rs = null;

			connection = null;

			sqljCxt = null;

			execSQLJCxt = null;
		}

		DAConst.exitTraceOnly(className, methodName, "Succeeds to close the SQL executor.");
	}

	private boolean checkInputGeneral(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
			throws OSCSQLException {
		String methodName = "checkInputGeneral(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";
		// Lengths are compared only when both arrays are given: one value with two types fails
		// with 04010204, while a null type array passes here.
		if (hostVars != null && hostVarTypes != null && hostVars.length != hostVarTypes.length) {
			DAConst.traceOnly(className, methodName,
					"Fails to execute the SQL statement.Length of input parameters and parameter types are not same");
			throw new OSCSQLException(null, new OSCMessage("04010204"));
		}
		return true;
	}

	private boolean checkInputSpecial(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars,
			int hostVarnumber) throws OSCSQLException {

		String methodName = "checkInputSpecial(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars, int hostVarnumber)";
		// Both arrays must be non-null and hostVars must hold exactly hostVarnumber entries. Types
		// are not counted, since checkInputGeneral already matched the two lengths. For example,
		// statement 0 given two values fails with 04010205.
		if (hostVars != null && hostVarTypes != null) {
			if (hostVars.length == hostVarnumber) {
				return true;
			} else {
				DAConst.traceOnly(className, methodName,
						"Fails to execute the SQL statement.Input parameter's number doesn't match the host variable's number.");
				throw new OSCSQLException(null, new OSCMessage("04010205"));
			}
		} else {
			DAConst.traceOnly(className, methodName,
					"Fails to execute the SQL statement.The parameter, which should not be null, is null.");
			throw new OSCSQLException(null, new OSCMessage("04010206"));
		}
	}
}
