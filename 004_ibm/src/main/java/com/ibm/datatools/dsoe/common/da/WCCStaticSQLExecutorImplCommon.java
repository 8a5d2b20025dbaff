/*
 * Runs a fixed catalogue of SQLJ statements chosen by an integer number, binding the positional
 * values in a caller's Object array to each statement's parameters. executeQuery, executeUpdate
 * and executeBatchUpdate are the public entry points. Each one traces and pre-checks its input,
 * then hands off to a body method. The body creates the SQLJ connection context and its execution
 * context on first use, then switches on the number to register the matching profile entry, bind,
 * execute and release it. When a body throws an SQLException with code -4498 whose class
 * DSOECommon.isClientRerouteException accepts, the body runs once more; any other failure becomes
 * an OSCSQLException. Both contexts and the latest ResultSet are instance fields shared by every
 * call, so update counts and further result sets always come from the most recent statement, and
 * close releases them all.
 */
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
 * Extends SQLExecutorImpl, whose inherited connection field seeds the SQLJ context and whose
 * getArrayString and checkConditions helpers are used for tracing and pre-checking.
 */
public class WCCStaticSQLExecutorImplCommon extends SQLExecutorImpl implements
		StaticSQLExecutor {
	/**
	 * Class name used as the source tag in every trace and log call made here.
	 */
	private static final String className = WCCStaticSQLExecutorImplCommon.class
			.getName();
	private static final String[] sqls = WCCSQLs.getSqls();
	private static final int size = sqls.length;
	private static int SELECT = 1;
	/**
	 * Statement category passed with the SQL text to the inherited checkConditions by
	 * executeUpdate.
	 */
	private static int NON_SELECT = 2;
	private static int STORED_PROC = 3;
	/**
	 * SQLJ connection context built from the inherited connection on the first call of any body
	 * method; every later statement reuses it until close sets it back to null.
	 */
	WCCSQLJContextCommon sqljCxt = null;
	/**
	 * Execution context taken once from sqljCxt and shared by all statements; it holds the update
	 * count, the batching flag and the chain of further result sets, so its state after a call
	 * describes only the most recent statement.
	 */
	ExecutionContext execSQLJCxt = null;

	/**
	 * Result set of the latest query; executeQuery returns this same object, getNextResultSet
	 * closes it before replacing it, and close closes it.
	 */
	private ResultSet rs;

	/**
	 * Creates an executor without passing a connection to the superclass; the body methods later
	 * build the SQLJ context from the inherited connection field, so that field has to hold a
	 * connection by the first execute call.
	 */
	public WCCStaticSQLExecutorImplCommon() {

	}

	/**
	 * Hands the connection to SQLExecutorImpl; the body methods read the inherited connection
	 * field when they first create sqljCxt.
	 */
	public WCCStaticSQLExecutorImplCommon(Connection conn) {
		super(conn);
	}

	/**
	 * Returns the statement text that WCCSQLsCommon holds for the number; this is the same text
	 * written into the trace message before each execution.
	 */
	@Override
	public String getSQLStatement(int sqlNo) {
		return WCCSQLsCommon.getSQL(sqlNo);
	}

	/*
	 * Execte select statement, parameters and parameter types
	 * 
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.datatools.dsoe.common.da.SQLExecutor#executeQuery(int,
	 * com.ibm.datatools.dsoe.common.da.ParaType[], java.lang.Object[])
	 */
	@Override
	public ResultSet executeQuery(int sqlNo, ParaType[] hostVarTypes,
			Object[] hostVars) throws ConnectionFailException, OSCSQLException {
		// Runs a query by number and returns its result set. The work happens in executeQueryBody.
		// An SQLException is retried once, and only when it is a client reroute error; any failure
		// left after that becomes an OSCSQLException with message 04010201 and the driver's error
		// code and SQLSTATE. Exceptions that are not SQLExceptions are not caught here, such as a
		// ClassCastException from a value of the wrong class or the OSCSQLException from the
		// length check.
		String methodName = "executeQuery(int sqlNo, Object[] hostVar)";
		// general check
		checkInputGeneral(sqlNo, hostVarTypes, hostVars);
		// entry trace
		DAConst.entryTraceOnly(className, methodName,
				"Starts to execute the SQL statement:\n" + WCCSQLsCommon.getSQL(sqlNo)
						+ ". Parameters: " + getArrayString(hostVars)
						+ ". Parameter types: " + getArrayString(hostVarTypes));
		try {
			// Any SQLException from the body reaches the catch below, whether it came from
			// creating the contexts, binding values or running the statement.
			executeQueryBody(sqlNo, hostVarTypes, hostVars);
		} catch (SQLException sqlEx) {
			// -4498 with specified message
			if (sqlEx.getErrorCode() == -4498
					&& DSOECommon
							.isClientRerouteException(sqlEx.getClass()
									.toString())) {
				// The retry requires both the -4498 code and an exception class accepted by
				// DSOECommon; a -4498 from any other class takes the else branch and fails without
				// a retry.
				if (DAConst.isTraceEnabled()) {
					DAConst.traceOnly(className, methodName,
							"meet -4498 error, re-run the statement");
				}
				// A single retry: if the second run also fails, in any way, the error is wrapped
				// and thrown, so one call executes the statement at most twice.
				try {
					executeQueryBody(sqlNo, hostVarTypes, hostVars);
				} catch (SQLException e) {
					if (DAConst.isTraceEnabled()) {
						DAConst.exceptionTraceOnly(e, className, methodName,
								"Fails to execute the SQL statement.");
					}
					// The wrapper keeps the retry's exception, not the first one, together with
					// that exception's error code and SQLSTATE.
					throw new OSCSQLException(e, new OSCMessage("04010201"), e
							.getErrorCode(), e.getSQLState());
				}
			} else {
				// Every other SQLException ends here, including a -4498 whose class is not
				// recognised.
				if (DAConst.isTraceEnabled()) {
					DAConst.exceptionTraceOnly(sqlEx, className, methodName,
							"Fails to execute the SQL statement.");
				}
				throw new OSCSQLException(sqlEx, new OSCMessage("04010201"),
						sqlEx.getErrorCode(), sqlEx.getSQLState());
			}
		}

		// exit trace
		DAConst.exitTraceOnly(className, methodName,
				"Succeeds to execute the SQL statement.");
		// Returns the field that the body set. When sqlNo matches no case the body leaves rs
		// unchanged, so the previous query's result set comes back, or null on a fresh executor.
		return rs;
	}

	/**
	 * Does the query work and lets SQLException escape so that executeQuery can decide whether to
	 * retry. It repeats the input check and entry trace, so a direct caller also gets them and a
	 * call through executeQuery traces twice. Each case reads hostVars by position with casts,
	 * registers one statement from the SQLJ profile and binds values in the order its parameters
	 * expect. It then executes the statement and stores the iterator's ResultSet in rs.
	 */
	public ResultSet executeQueryBody(int sqlNo, ParaType[] hostVarTypes,
			Object[] hostVars) throws SQLException, OSCSQLException {
		String methodName = "executeQuery(int sqlNo, Object[] hostVar)";
		// general check
		checkInputGeneral(sqlNo, hostVarTypes, hostVars);

		// entry trace
		DAConst.entryTraceOnly(className, methodName,
				"Starts to execute the SQL statement:\n" + WCCSQLsCommon.getSQL(sqlNo)
						+ ". Parameters: " + getArrayString(hostVars)
						+ ". Parameter types: " + getArrayString(hostVarTypes));

		try {
			// The contexts are created here only when missing and are kept in fields, so the first
			// statement on an executor opens them and every later one reuses them, including a
			// retry after a reroute.
			if (sqljCxt == null) {
				sqljCxt = new WCCSQLJContextCommon(connection);
			}
			// Taking the execution context from sqljCxt ties update counts and further result sets
			// to that connection context.
			if (execSQLJCxt == null) {
				execSQLJCxt = sqljCxt.getExecutionContext();
			}
			// use switch to implement the SQLs
			switch (sqlNo) {

			// Query 1001 unboxes three Integer elements, so a null element throws
			// NullPointerException before anything reaches the database; they bind in array order
			// to positions 1 to 3.
			case 1001: {
				int hostVar_0 = ((Integer) hostVars[0]).intValue();
				int hostVar_1 = ((Integer) hostVars[1]).intValue();
				int hostVar_2 = ((Integer) hostVars[2]).intValue();
				// The local copies follow the SQLJ runtime pattern: a null context raises the
				// runtime's own error here, before registerStatement is reached.
				sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null)
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null)
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					WCCIterCommon1001 iter;
					// Locking the shared execution context stops the register, bind, execute and
					// release steps of one statement from interleaving with another thread that
					// uses the same context.
					synchronized (__sJT_execCtx) {
						// Selects entry 0 of the profile named by getKey(0). Each case passes its
						// own entry number, which has to match the profile's statement order, or
						// different SQL would run with these bindings.
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx
								.registerStatement(
										__sJT_connCtx,
										WCCStaticSQLExecutorImplCommon_SJProfileKeys
												.getKey(0),
										0);
						try {
							__sJT_stmt.setInt(1, hostVar_0);
							__sJT_stmt.setInt(2, hostVar_1);
							__sJT_stmt.setInt(3, hostVar_2);
							// The iterator wraps the executed result using the context's fetch
							// size and maximum row count; only its underlying JDBC ResultSet is
							// kept afterwards.
							iter = new WCCIterCommon1001(__sJT_execCtx
									.executeQuery(), __sJT_execCtx.getFetchSize(),
									__sJT_execCtx.getMaxRows());
						} finally {
							// Releasing in finally frees the context's statement slot even when
							// binding or execution throws, so the next registerStatement on this
							// shared context can go ahead.
							__sJT_execCtx.releaseStatement();
						}
					}
					// rs is assigned after the lock is released; the caller reads the result
					// through the returned reference, and close closes it.
					rs = iter.getResultSet();
					
				break;
			}
						
			// Query 1002 binds five parameters from three values: the two ints fill positions 1
			// and 2 and again 4 and 5, with the String at 3. For hostVars {7, 9, "A"} the bound
			// order is 7, 9, "A", 7, 9.
			case 1002: {
				int hostVar_0 = ((Integer) hostVars[0]).intValue();
				int hostVar_1 = ((Integer) hostVars[1]).intValue();
				java.lang.String hostVar_2 = (java.lang.String) hostVars[2];
				sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null)
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null)
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					WCCIterCommon1002 iter;
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx
								.registerStatement(
										__sJT_connCtx,
										WCCStaticSQLExecutorImplCommon_SJProfileKeys
												.getKey(0),
										1);
						try {
							__sJT_stmt.setInt(1, hostVar_0);
							__sJT_stmt.setInt(2, hostVar_1);
							__sJT_stmt.setString(3, hostVar_2);
							// Entry 1 takes five parameters, so the int pair is bound a second
							// time after the String.
							__sJT_stmt.setInt(4, hostVar_0);
							__sJT_stmt.setInt(5, hostVar_1);
							iter = new WCCIterCommon1002(__sJT_execCtx
									.executeQuery(), __sJT_execCtx.getFetchSize(),
									__sJT_execCtx.getMaxRows());
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
					rs = iter.getResultSet();
					
				break;
			}
						
			// Query 1003 binds int, String, int in array order to positions 1 to 3; an element of
			// the wrong class throws ClassCastException, which the SQLException handling does not
			// catch.
			case 1003: {
				int hostVar_0 = ((Integer) hostVars[0]).intValue();
				java.lang.String hostVar_1 = (java.lang.String) hostVars[1];
				int hostVar_2 = ((Integer) hostVars[2]).intValue();
				sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null)
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null)
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					WCCIterCommon1003 iter;
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx
								.registerStatement(
										__sJT_connCtx,
										WCCStaticSQLExecutorImplCommon_SJProfileKeys
												.getKey(0),
										2);
						try {
							__sJT_stmt.setInt(1, hostVar_0);
							__sJT_stmt.setString(2, hostVar_1);
							__sJT_stmt.setInt(3, hostVar_2);
							iter = new WCCIterCommon1003(__sJT_execCtx
									.executeQuery(), __sJT_execCtx.getFetchSize(),
									__sJT_execCtx.getMaxRows());
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
					rs = iter.getResultSet();
					
				break;
			}
						
			// Query 1004 needs two Integer elements, bound to positions 1 and 2.
			case 1004: {

				int hostVar_0 = ((Integer) hostVars[0]).intValue();
				int hostVar_1 = ((Integer) hostVars[1]).intValue();
				sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null)
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null)
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					WCCIterCommon1004 iter;
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx
								.registerStatement(
										__sJT_connCtx,
										WCCStaticSQLExecutorImplCommon_SJProfileKeys
												.getKey(0),
										3);
						try {
							__sJT_stmt.setInt(1, hostVar_0);
							__sJT_stmt.setInt(2, hostVar_1);
							iter = new WCCIterCommon1004(__sJT_execCtx
									.executeQuery(), __sJT_execCtx.getFetchSize(),
									__sJT_execCtx.getMaxRows());
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
					rs = iter.getResultSet();

				break;
			}
						
			// Query 1005 binds two ints at positions 1 and 2, the same shape as 1004 but using
			// profile entry 4 and its own iterator.
			case 1005: {
				int hostVar_0 = ((Integer) hostVars[0]).intValue();
				int hostVar_1 = ((Integer) hostVars[1]).intValue();
				sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null)
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null)
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					WCCIterCommon1005 iter;
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx
								.registerStatement(
										__sJT_connCtx,
										WCCStaticSQLExecutorImplCommon_SJProfileKeys
												.getKey(0),
										4);
						try {
							__sJT_stmt.setInt(1, hostVar_0);
							__sJT_stmt.setInt(2, hostVar_1);
							iter = new WCCIterCommon1005(__sJT_execCtx
									.executeQuery(), __sJT_execCtx.getFetchSize(),
									__sJT_execCtx.getMaxRows());
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
					rs = iter.getResultSet();
					
				break;
			}
						
			// Query 1006 binds hostVars[0] twice, at positions 1 and 3, with hostVars[1] between
			// them; for {5, 8} the order is 5, 8, 5. Its rows are read through the iterator class
			// that 1005 also uses.
			case 1006: {
				int hostVar_0 = ((Integer) hostVars[0]).intValue();
				int hostVar_1 = ((Integer) hostVars[1]).intValue();
				sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null)
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null)
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					WCCIterCommon1005 iter;
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx
								.registerStatement(
										__sJT_connCtx,
										WCCStaticSQLExecutorImplCommon_SJProfileKeys
												.getKey(0),
										5);
						try {
							__sJT_stmt.setInt(1, hostVar_0);
							__sJT_stmt.setInt(2, hostVar_1);
							__sJT_stmt.setInt(3, hostVar_0);
							iter = new WCCIterCommon1005(__sJT_execCtx
									.executeQuery(), __sJT_execCtx.getFetchSize(),
									__sJT_execCtx.getMaxRows());
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
					rs = iter.getResultSet();

				break;
			}
						
			// Query 1007 binds like 1002: ints at positions 1 and 2, the String at 3, and the same
			// ints again at 4 and 5.
			case 1007: {
				int hostVar_0 = ((Integer) hostVars[0]).intValue();
				int hostVar_1 = ((Integer) hostVars[1]).intValue();
				java.lang.String hostVar_2 = (java.lang.String) hostVars[2];
				sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null)
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null)
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					WCCIterCommon1007 iter;
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx
								.registerStatement(
										__sJT_connCtx,
										WCCStaticSQLExecutorImplCommon_SJProfileKeys
												.getKey(0),
										6);
						try {
							__sJT_stmt.setInt(1, hostVar_0);
							__sJT_stmt.setInt(2, hostVar_1);
							__sJT_stmt.setString(3, hostVar_2);
							__sJT_stmt.setInt(4, hostVar_0);
							__sJT_stmt.setInt(5, hostVar_1);
							iter = new WCCIterCommon1007(__sJT_execCtx
									.executeQuery(), __sJT_execCtx.getFetchSize(),
									__sJT_execCtx.getMaxRows());
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
					rs = iter.getResultSet();

				break;
			}
						
			// Query 1008 takes an int and a String and reads its rows through the iterator class
			// that 1003 also uses.
			case 1008: {

				int hostVar_0 = ((Integer) hostVars[0]).intValue();
				java.lang.String hostVar_1 = (java.lang.String) hostVars[1];
				sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null)
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null)
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					WCCIterCommon1003 iter;
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx
								.registerStatement(
										__sJT_connCtx,
										WCCStaticSQLExecutorImplCommon_SJProfileKeys
												.getKey(0),
										7);
						try {
							__sJT_stmt.setInt(1, hostVar_0);
							__sJT_stmt.setString(2, hostVar_1);
							iter = new WCCIterCommon1003(__sJT_execCtx
									.executeQuery(), __sJT_execCtx.getFetchSize(),
									__sJT_execCtx.getMaxRows());
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
					rs = iter.getResultSet();

				break;
			}
						
			// Query 1009 binds its pair twice in order: for {3, 4} the parameters are 3, 4, 3, 4.
			case 1009: {
				int hostVar_0 = ((Integer) hostVars[0]).intValue();
				int hostVar_1 = ((Integer) hostVars[1]).intValue();
				sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null)
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null)
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					WCCIterCommon1009 iter;
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx
								.registerStatement(
										__sJT_connCtx,
										WCCStaticSQLExecutorImplCommon_SJProfileKeys
												.getKey(0),
										8);
						try {
							__sJT_stmt.setInt(1, hostVar_0);
							__sJT_stmt.setInt(2, hostVar_1);
							__sJT_stmt.setInt(3, hostVar_0);
							__sJT_stmt.setInt(4, hostVar_1);
							iter = new WCCIterCommon1009(__sJT_execCtx
									.executeQuery(), __sJT_execCtx.getFetchSize(),
									__sJT_execCtx.getMaxRows());
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
					rs = iter.getResultSet();

				break;
			}
						
			// Query 1010 takes a single Integer and reads its rows through WCCIterCommon1006.
			case 1010: {

				int hostVar_0 = ((Integer) hostVars[0]).intValue();
				sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null)
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null)
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					WCCIterCommon1006 iter;
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx
								.registerStatement(
										__sJT_connCtx,
										WCCStaticSQLExecutorImplCommon_SJProfileKeys
												.getKey(0),
										9);
						try {
							__sJT_stmt.setInt(1, hostVar_0);
							iter = new WCCIterCommon1006(__sJT_execCtx
									.executeQuery(), __sJT_execCtx.getFetchSize(),
									__sJT_execCtx.getMaxRows());
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
					rs = iter.getResultSet();
					
				break;
			}
						
			// Query 1011 takes a single Integer at position 1. A longer hostVars array still
			// passes checkInputGeneral when the types array has the same length, and its extra
			// elements are ignored.
			case 1011: {
				int hostVar_0 = ((Integer) hostVars[0]).intValue();
				sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null)
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null)
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					WCCIterCommon1005 iter;
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx
								.registerStatement(
										__sJT_connCtx,
										WCCStaticSQLExecutorImplCommon_SJProfileKeys
												.getKey(0),
										10);
						try {
							__sJT_stmt.setInt(1, hostVar_0);
							iter = new WCCIterCommon1005(__sJT_execCtx
									.executeQuery(), __sJT_execCtx.getFetchSize(),
									__sJT_execCtx.getMaxRows());
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
					rs = iter.getResultSet();

				break;
			}
						
			// Query 1012 takes one Integer and reads its rows through WCCIterCommon1010.
			case 1012: {
				int hostVar_0 = ((Integer) hostVars[0]).intValue();
				sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null)
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null)
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					WCCIterCommon1010 iter;
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx
								.registerStatement(
										__sJT_connCtx,
										WCCStaticSQLExecutorImplCommon_SJProfileKeys
												.getKey(0),
										11);
						try {
							__sJT_stmt.setInt(1, hostVar_0);
							iter = new WCCIterCommon1010(__sJT_execCtx
									.executeQuery(), __sJT_execCtx.getFetchSize(),
									__sJT_execCtx.getMaxRows());
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
					rs = iter.getResultSet();
					
				break;
			}
						
			// Query 1013 takes one Integer at position 1 and uses profile entry 12.
			case 1013: {
				int hostVar_0 = ((Integer) hostVars[0]).intValue();
				sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null)
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null)
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					WCCIterCommon1013 iter;
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx
								.registerStatement(
										__sJT_connCtx,
										WCCStaticSQLExecutorImplCommon_SJProfileKeys
												.getKey(0),
										12);
						try {
							__sJT_stmt.setInt(1, hostVar_0);
							iter = new WCCIterCommon1013(__sJT_execCtx
									.executeQuery(), __sJT_execCtx.getFetchSize(),
									__sJT_execCtx.getMaxRows());
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
					rs = iter.getResultSet();
				
				break;
			}
						
			// Query 1014 binds out of array order: hostVars[1] (the String) goes to position 1,
			// hostVars[0] (the int) to position 2, and the Timestamp to 3. For {4, "X", ts} the
			// statement sees "X", 4, ts.
			case 1014: {
				int hostVar_0 = ((Integer) hostVars[0]).intValue();
				java.lang.String hostVar_1 = (java.lang.String) hostVars[1];
				java.sql.Timestamp hostVar_2 = (java.sql.Timestamp) hostVars[2];
				sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null)
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null)
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					WCCIterCommon1014 iter;
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx
								.registerStatement(
										__sJT_connCtx,
										WCCStaticSQLExecutorImplCommon_SJProfileKeys
												.getKey(0),
										13);
						try {
							__sJT_stmt.setString(1, hostVar_1);
							__sJT_stmt.setInt(2, hostVar_0);
							__sJT_stmt.setTimestamp(3, hostVar_2);
							iter = new WCCIterCommon1014(__sJT_execCtx
									.executeQuery(), __sJT_execCtx.getFetchSize(),
									__sJT_execCtx.getMaxRows());
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
					rs = iter.getResultSet();

				break;
			}

			// Query 1015 binds nothing, so hostVars is never read here and may be null;
			// checkInputGeneral also lets null arrays through.
			case 1015: {

				sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null)
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null)
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					WCCIterCommon1015 iter;
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx
								.registerStatement(
										__sJT_connCtx,
										WCCStaticSQLExecutorImplCommon_SJProfileKeys
												.getKey(0),
										14);
						try {
							iter = new WCCIterCommon1015(__sJT_execCtx
									.executeQuery(), __sJT_execCtx.getFetchSize(),
									__sJT_execCtx.getMaxRows());
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
					rs = iter.getResultSet();
				break;
			}
						
			// Query 1016 takes one Integer at position 1 and uses profile entry 15.
			case 1016: {
				int hostVar_0 = ((Integer) hostVars[0]).intValue();
				sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null)
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null)
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					WCCIterCommon1016 iter;
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx
								.registerStatement(
										__sJT_connCtx,
										WCCStaticSQLExecutorImplCommon_SJProfileKeys
												.getKey(0),
										15);
						try {
							__sJT_stmt.setInt(1, hostVar_0);
							iter = new WCCIterCommon1016(__sJT_execCtx
									.executeQuery(), __sJT_execCtx.getFetchSize(),
									__sJT_execCtx.getMaxRows());
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
					rs = iter.getResultSet();
					
				break;
			}
						
			// Query 1017 binds two ints and then a Timestamp at positions 1 to 3; a null Timestamp
			// element passes the cast unchanged and is handed to setTimestamp as null.
			case 1017: {
				int hostVar_0 = ((Integer) hostVars[0]).intValue();
				int hostVar_1 = ((Integer) hostVars[1]).intValue();
				java.sql.Timestamp hostVar_2 = (java.sql.Timestamp) hostVars[2];
				sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null)
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null)
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					WCCIterCommon1017 iter;
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx
								.registerStatement(
										__sJT_connCtx,
										WCCStaticSQLExecutorImplCommon_SJProfileKeys
												.getKey(0),
										16);
						try {
							__sJT_stmt.setInt(1, hostVar_0);
							__sJT_stmt.setInt(2, hostVar_1);
							__sJT_stmt.setTimestamp(3, hostVar_2);
							iter = new WCCIterCommon1017(__sJT_execCtx
									.executeQuery(), __sJT_execCtx.getFetchSize(),
									__sJT_execCtx.getMaxRows());
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
					rs = iter.getResultSet();
					
				break;
			}

			// Query 1018 takes nine values, bound in array order: three Integers, two Strings and
			// four Timestamps. The Integers are unboxed and then boxed again, so a null element
			// throws NullPointerException here even though binding later uses setIntWrapper.
			case 1018: {
				java.lang.Integer hostVar_0 = ((Integer) hostVars[0])
						.intValue();
				java.lang.Integer hostVar_1 = ((Integer) hostVars[1])
						.intValue();
				java.lang.Integer hostVar_2 = ((Integer) hostVars[2])
						.intValue();
				java.lang.String hostVar_3 = (java.lang.String) hostVars[3];
				java.lang.String hostVar_4 = (java.lang.String) hostVars[4];
				java.sql.Timestamp hostVar_5 = (java.sql.Timestamp) hostVars[5];
				java.sql.Timestamp hostVar_6 = (java.sql.Timestamp) hostVars[6];
				java.sql.Timestamp hostVar_7 = (java.sql.Timestamp) hostVars[7];
				java.sql.Timestamp hostVar_8 = (java.sql.Timestamp) hostVars[8];
				sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null)
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null)
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					WCCIterCommon1018 iter;
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx
								.registerStatement(
										__sJT_connCtx,
										WCCStaticSQLExecutorImplCommon_SJProfileKeys
												.getKey(0),
										17);
						try {
							// These Integer locals go to setIntWrapper, the setter that takes the
							// boxed value, instead of setInt.
							__sJT_stmt.setIntWrapper(1, hostVar_0);
							__sJT_stmt.setIntWrapper(2, hostVar_1);
							__sJT_stmt.setIntWrapper(3, hostVar_2);
							__sJT_stmt.setString(4, hostVar_3);
							__sJT_stmt.setString(5, hostVar_4);
							__sJT_stmt.setTimestamp(6, hostVar_5);
							__sJT_stmt.setTimestamp(7, hostVar_6);
							__sJT_stmt.setTimestamp(8, hostVar_7);
							__sJT_stmt.setTimestamp(9, hostVar_8);
							iter = new WCCIterCommon1018(__sJT_execCtx
									.executeQuery(), __sJT_execCtx.getFetchSize(),
									__sJT_execCtx.getMaxRows());
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
					rs = iter.getResultSet();
					
					break;
			}

				// Query 1019 binds its three values twice, at positions 1 to 3 and again at 4 to
				// 6; for {2, "Q", 6} the order is 2, "Q", 6, 2, "Q", 6.
				case 1019: {
					int hostVar_0 = ((java.lang.Integer) hostVars[0]).intValue();
					java.lang.String hostVar_1 = (java.lang.String) hostVars[1];
					int hostVar_2 = ((java.lang.Integer) hostVars[2]).intValue();
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
						WCCIterCommon1019 iter; 
						synchronized (__sJT_execCtx) {
							sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplCommon_SJProfileKeys.getKey(0), 18);
							try {
								__sJT_stmt.setInt(1, hostVar_0);
								__sJT_stmt.setString(2, hostVar_1);
								__sJT_stmt.setInt(3, hostVar_2);
								__sJT_stmt.setInt(4, hostVar_0);
								__sJT_stmt.setString(5, hostVar_1);
								__sJT_stmt.setInt(6, hostVar_2);

								iter = new WCCIterCommon1019(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
							} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
					rs = iter.getResultSet();
					break;
			}
			
			} // end of switch
		} // end of try
		catch (SQLException sqlEx) {
			// Any SQLException raised while building the contexts or running the statement is
			// passed on to executeQuery, which re-runs a rerouted statement and converts the rest.
			DAConst.exceptionTraceOnly(sqlEx, className, methodName,
					"Fails to execute the SQL statement.");
			throw sqlEx;
		}

		// exit trace
		DAConst.exitTraceOnly(className, methodName,
				"Succeeds to execute the SQL statement.");
		// Reached after a case ran, or after no case matched, in which case rs keeps its earlier
		// value.
		return rs;
	}

	/*
	 * Execte non-select statement, with parameters and parameter types
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.datatools.dsoe.common.da.SQLExecutor#executeUpdate(int,
	 * com.ibm.datatools.dsoe.common.da.ParaType[], java.lang.Object[])
	 */
	@Override
	public int executeUpdate(int sqlNo, ParaType[] hostVarTypes,
			Object[] hostVars) throws ConnectionFailException, OSCSQLException {
		// Runs a non-query statement by number and returns the update count. Before any SQLJ work
		// it calls the inherited checkConditions with the statement text and NON_SELECT, so a
		// statement that check rejects never reaches the database. Reroute handling matches
		// executeQuery: one retry for a recognised -4498, and wrapping into OSCSQLException
		// 04010201 otherwise.
		String methodName = "executeUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";

		// Every path that returns overwrites this value: either the first run or the retry sets
		// it, and every other path throws.
		int retValue = -1;

		// general check
		checkInputGeneral(sqlNo, hostVarTypes, hostVars);
		// entry trace
		DAConst.entryTraceOnly(className, methodName,
				"Starts to execute the SQL statement:\n"
						+ WCCSQLsCommon.getSQL(sqlNo) + ". Parameters: "
						+ getArrayString(hostVars) + ". Parameter types: "
						+ getArrayString(hostVarTypes));
		// This runs outside the try, so whatever it throws is never treated as a reroute candidate
		// and is never retried.
		checkConditions(WCCSQLsCommon.getSQL(sqlNo), NON_SELECT);
		try {
			retValue = executeUpdateBody(sqlNo, hostVarTypes, hostVars);
		} catch (SQLException sqlEx) {
			// -4498 with specified message
			if (sqlEx.getErrorCode() == -4498
					&& DSOECommon
							.isClientRerouteException(sqlEx.getClass()
									.toString())) {
				if (DAConst.isTraceEnabled()) {
					DAConst.traceOnly(className, methodName,
							"meet -4498 error, re-run the statement");
				}
				try {
					// The retry's count replaces the failed attempt's, so the caller sees the
					// count from the run that completed.
					retValue = executeUpdateBody(sqlNo, hostVarTypes, hostVars);
				} catch (SQLException e) {
					if (DAConst.isTraceEnabled()) {
						DAConst.exceptionTraceOnly(e, className, methodName,
								"Fails to execute the SQL statement.");
					}
					throw new OSCSQLException(e, new OSCMessage("04010201"), e
							.getErrorCode(), e.getSQLState());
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

	/**
	 * Creates the contexts if they are missing and runs the numbered statement through
	 * executeUpdate on the shared execution context. It then reads getUpdateCount from that same
	 * context. Cases that bind with setIntWrapper pass the Integer object as it is, while int
	 * locals are unboxed first and throw NullPointerException on a null element.
	 */
	private int executeUpdateBody(int sqlNo, ParaType[] hostVarTypes,
			Object[] hostVars) throws SQLException, OSCSQLException,
			ConnectionFailException {
		int retValue = -1;
		if (sqljCxt == null) {
			sqljCxt = new WCCSQLJContextCommon(connection);
		}
		if (execSQLJCxt == null) {
			execSQLJCxt = sqljCxt.getExecutionContext();
		}
		// use switch to implement the SQLs
		switch (sqlNo) {

			// Update 2001 binds two Integer objects, exactly as given, to positions 1 and 2 of
			// profile entry 19.
			case 2001: {
				java.lang.Integer hostVar_0 = (java.lang.Integer) hostVars[0];
				java.lang.Integer hostVar_1 = (java.lang.Integer) hostVars[1];
				sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null)
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null)
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				synchronized (__sJT_execCtx) {
					sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx
							.registerStatement(
									__sJT_connCtx,
									WCCStaticSQLExecutorImplCommon_SJProfileKeys
											.getKey(0),
									19);
					try {
						__sJT_stmt.setIntWrapper(1, hostVar_0);
						__sJT_stmt.setIntWrapper(2, hostVar_1);
						__sJT_execCtx.executeUpdate();
					} finally {
						__sJT_execCtx.releaseStatement();
					}
				}
				break;
			}

			// Update 2002 expects eleven values in this array order: four Integers, six Strings,
			// then one Timestamp.
			case 2002: {

				java.lang.Integer hostVar_0 = (java.lang.Integer) hostVars[0];
				java.lang.Integer hostVar_1 = (java.lang.Integer) hostVars[1];
				java.lang.Integer hostVar_2 = (java.lang.Integer) hostVars[2];
				java.lang.Integer hostVar_3 = (java.lang.Integer) hostVars[3];
				java.lang.String hostVar_4 = (java.lang.String) hostVars[4];
				java.lang.String hostVar_5 = (java.lang.String) hostVars[5];
				java.lang.String hostVar_6 = (java.lang.String) hostVars[6];
				java.lang.String hostVar_7 = (java.lang.String) hostVars[7];
				java.lang.String hostVar_8 = (java.lang.String) hostVars[8];
				java.lang.String hostVar_9 = (java.lang.String) hostVars[9];
				java.sql.Timestamp hostVar_10 = (java.sql.Timestamp) hostVars[10];
				sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null)
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null)
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				synchronized (__sJT_execCtx) {
					sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx
							.registerStatement(
									__sJT_connCtx,
									WCCStaticSQLExecutorImplCommon_SJProfileKeys
											.getKey(0),
									20);
					try {
						__sJT_stmt.setIntWrapper(1, hostVar_0);
						__sJT_stmt.setIntWrapper(2, hostVar_1);
						__sJT_stmt.setIntWrapper(3, hostVar_2);
						__sJT_stmt.setIntWrapper(4, hostVar_3);
						__sJT_stmt.setString(5, hostVar_4);
						__sJT_stmt.setString(6, hostVar_5);
						__sJT_stmt.setString(7, hostVar_6);
						__sJT_stmt.setString(8, hostVar_7);
						__sJT_stmt.setString(9, hostVar_8);
						__sJT_stmt.setString(10, hostVar_9);
						__sJT_stmt.setTimestamp(11, hostVar_10);
						__sJT_execCtx.executeUpdate();
					} finally {
						__sJT_execCtx.releaseStatement();
					}
				}
				break;
			}

			// Update 2003 expects a String first and then eight Integers; each array position maps
			// to the parameter one place higher.
			case 2003: {

				java.lang.String hostVar_0 = (java.lang.String) hostVars[0];
				java.lang.Integer hostVar_1 = (java.lang.Integer) hostVars[1];
				java.lang.Integer hostVar_2 = (java.lang.Integer) hostVars[2];
				java.lang.Integer hostVar_3 = (java.lang.Integer) hostVars[3];
				java.lang.Integer hostVar_4 = (java.lang.Integer) hostVars[4];
				java.lang.Integer hostVar_5 = (java.lang.Integer) hostVars[5];
				java.lang.Integer hostVar_6 = (java.lang.Integer) hostVars[6];
				java.lang.Integer hostVar_7 = (java.lang.Integer) hostVars[7];
				java.lang.Integer hostVar_8 = (java.lang.Integer) hostVars[8];
				sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null)
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null)
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				synchronized (__sJT_execCtx) {
					sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx
							.registerStatement(
									__sJT_connCtx,
									WCCStaticSQLExecutorImplCommon_SJProfileKeys
											.getKey(0),
									21);
					try {
						__sJT_stmt.setString(1, hostVar_0);
						__sJT_stmt.setIntWrapper(2, hostVar_1);
						__sJT_stmt.setIntWrapper(3, hostVar_2);
						__sJT_stmt.setIntWrapper(4, hostVar_3);
						__sJT_stmt.setIntWrapper(5, hostVar_4);
						__sJT_stmt.setIntWrapper(6, hostVar_5);
						__sJT_stmt.setIntWrapper(7, hostVar_6);
						__sJT_stmt.setIntWrapper(8, hostVar_7);
						__sJT_stmt.setIntWrapper(9, hostVar_8);
						__sJT_execCtx.executeUpdate();
					} finally {
						__sJT_execCtx.releaseStatement();
					}
				}
				break;
			}

			// Update 3002 expects eight values ending with a Blob and an int; elements 0, 5 and 7
			// are unboxed, so those three cannot be null.
			case 3002: {

				int hostVar_0 = ((Integer) hostVars[0]).intValue();
				java.lang.String hostVar_1 = (java.lang.String) hostVars[1];
				java.lang.String hostVar_2 = (java.lang.String) hostVars[2];
				java.sql.Timestamp hostVar_3 = (java.sql.Timestamp) hostVars[3];
				java.sql.Timestamp hostVar_4 = (java.sql.Timestamp) hostVars[4];
				int hostVar_5 = ((Integer) hostVars[5]).intValue();
				java.sql.Blob hostVar_6 = (java.sql.Blob) hostVars[6];
				int hostVar_7 = ((Integer) hostVars[7]).intValue();
				sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null)
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null)
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				synchronized (__sJT_execCtx) {
					sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx
							.registerStatement(
									__sJT_connCtx,
									WCCStaticSQLExecutorImplCommon_SJProfileKeys
											.getKey(0),
									22);
					try {
						__sJT_stmt.setInt(1, hostVar_0);
						__sJT_stmt.setString(2, hostVar_1);
						__sJT_stmt.setString(3, hostVar_2);
						__sJT_stmt.setTimestamp(4, hostVar_3);
						__sJT_stmt.setTimestamp(5, hostVar_4);
						__sJT_stmt.setInt(6, hostVar_5);
						__sJT_stmt.setBlob(7, hostVar_6);
						__sJT_stmt.setInt(8, hostVar_7);
						__sJT_execCtx.executeUpdate();
					} finally {
						__sJT_execCtx.releaseStatement();
					}
				}
				break;
			}

			// Update 3003 takes three ints, a Timestamp, a Blob and an Integer; the last is bound
			// as an object and so may be null, unlike the first three.
			case 3003: {

				int hostVar_0 = ((Integer) hostVars[0]).intValue();
				int hostVar_1 = ((Integer) hostVars[1]).intValue();
				int hostVar_2 = ((Integer) hostVars[2]).intValue();
				java.sql.Timestamp hostVar_3 = (java.sql.Timestamp) hostVars[3];
				java.sql.Blob hostVar_4 = (java.sql.Blob) hostVars[4];
				java.lang.Integer hostVar_5 = (java.lang.Integer) hostVars[5];
				sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null)
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null)
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				synchronized (__sJT_execCtx) {
					sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx
							.registerStatement(
									__sJT_connCtx,
									WCCStaticSQLExecutorImplCommon_SJProfileKeys
											.getKey(0),
									23);
					try {
						__sJT_stmt.setInt(1, hostVar_0);
						__sJT_stmt.setInt(2, hostVar_1);
						__sJT_stmt.setInt(3, hostVar_2);
						__sJT_stmt.setTimestamp(4, hostVar_3);
						__sJT_stmt.setBlob(5, hostVar_4);
						__sJT_stmt.setIntWrapper(6, hostVar_5);
						__sJT_execCtx.executeUpdate();
					} finally {
						__sJT_execCtx.releaseStatement();
					}
				}
				break;
			}

			// Update 3004 binds the same sequence of types as 3002 but runs profile entry 24.
			case 3004: {

				int hostVar_0 = ((Integer) hostVars[0]).intValue();
				java.lang.String hostVar_1 = (java.lang.String) hostVars[1];
				java.lang.String hostVar_2 = (java.lang.String) hostVars[2];
				java.sql.Timestamp hostVar_3 = (java.sql.Timestamp) hostVars[3];
				java.sql.Timestamp hostVar_4 = (java.sql.Timestamp) hostVars[4];
				int hostVar_5 = ((Integer) hostVars[5]).intValue();
				java.sql.Blob hostVar_6 = (java.sql.Blob) hostVars[6];
				int hostVar_7 = ((Integer) hostVars[7]).intValue();
				sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null)
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null)
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				synchronized (__sJT_execCtx) {
					sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx
							.registerStatement(
									__sJT_connCtx,
									WCCStaticSQLExecutorImplCommon_SJProfileKeys
											.getKey(0),
									24);
					try {
						__sJT_stmt.setInt(1, hostVar_0);
						__sJT_stmt.setString(2, hostVar_1);
						__sJT_stmt.setString(3, hostVar_2);
						__sJT_stmt.setTimestamp(4, hostVar_3);
						__sJT_stmt.setTimestamp(5, hostVar_4);
						__sJT_stmt.setInt(6, hostVar_5);
						__sJT_stmt.setBlob(7, hostVar_6);
						__sJT_stmt.setInt(8, hostVar_7);
						__sJT_execCtx.executeUpdate();
					} finally {
						__sJT_execCtx.releaseStatement();
					}
				}
				break;
			}
			// Statement 4001 takes a single Integer, which is unboxed and bound at position 1.
			case 4001: {

				int hostVar_0 = ((Integer) hostVars[0]).intValue();
				sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null)
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null)
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				synchronized (__sJT_execCtx) {
					sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx
							.registerStatement(
									__sJT_connCtx,
									WCCStaticSQLExecutorImplCommon_SJProfileKeys
											.getKey(0),
									25);
					try {
						__sJT_stmt.setInt(1, hostVar_0);
						__sJT_execCtx.executeUpdate();
					} finally {
						__sJT_execCtx.releaseStatement();
					}
				}
				break;
			}
					}

			// The count comes from the shared execution context, which reports on the last
			// statement it ran. For an sqlNo with no case nothing runs here, so the value is
			// whatever that context last recorded.
			retValue = execSQLJCxt.getUpdateCount();

		return retValue;
	}

	private int executeInsert(int sqlNo, ParaType[] hostVarTypes,
			Object[] hostVars) throws ConnectionFailException, OSCSQLException {
		String methodName = "executeInsert(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";
		int retValue = -1;
		try {
			retValue = executeInsertBody(sqlNo, hostVarTypes, hostVars);
		} catch (SQLException sqlEx) {
			// -4498 with specified message

			if (sqlEx.getErrorCode() == -4498
					&& DSOECommon
							.isClientRerouteException(sqlEx.getClass()
									.toString())) {
				if (DAConst.isTraceEnabled()) {
					DAConst.traceOnly(className, methodName,
							"meet -4498 error, re-run the statement");
				}
				try {
					retValue = executeUpdateBody(sqlNo, hostVarTypes, hostVars);
				} catch (SQLException e) {
					if (DAConst.isTraceEnabled()) {
						DAConst.exceptionTraceOnly(e, className, methodName,
								"Fails to execute the SQL statement.");
					}
					throw new OSCSQLException(e, new OSCMessage("04010201"), e
							.getErrorCode(), e.getSQLState());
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

	private int executeInsertBody(int sqlNo, ParaType[] hostVarTypes,
			Object[] hostVars) throws SQLException, OSCSQLException {
		int retValue = -1;
		if (sqljCxt == null) {
			sqljCxt = new WCCSQLJContextCommon(connection);
		}
		if (execSQLJCxt == null) {
			execSQLJCxt = sqljCxt.getExecutionContext();
		}
			retValue = execSQLJCxt.getUpdateCount();

		return retValue;
	}

	/**
	 * Moves to the next result set produced by the last statement on the shared execution context.
	 * The current rs is closed and replaced only when another one exists; otherwise rs stays open
	 * and null is returned. Before any statement has run execSQLJCxt is null, and null comes back
	 * without a database call.
	 */
	@Override
	public ResultSet getNextResultSet() throws OSCSQLException {
		String methodName = "getNextResultSet()";
		DAConst.entryTraceOnly(className, methodName, "");
		ResultSet retValue = null;
		try {
			if (execSQLJCxt != null) {
				// A null return from the execution context means no further result is available.
				ResultSet next = execSQLJCxt.getNextResultSet();
				if (next != null) {
					// Closing before the swap means this executor keeps at most one result set
					// open; a failure while closing is converted the same way as a fetch failure.
					if (rs != null)
						rs.close();
					retValue = rs = next;
				}
			}
		} catch (SQLException sqlEx) {
			DAConst.traceOnly(className, methodName,
					"Fails to get more ResultSet.");
			throw new OSCSQLException(sqlEx,
					new OSCMessage("04010201"), sqlEx.getErrorCode(),
					sqlEx.getSQLState());
		}
		DAConst.exitTraceOnly(className, methodName, "");
		return retValue;
	}

	/**
	 * Closes the current result set and then the SQLJ connection context; the inner finally makes
	 * the context close run even when closing rs throws. Failures are logged as warnings only, and
	 * the outer finally clears all four fields, whatever happened, so the executor keeps no
	 * references afterwards.
	 */
	@Override
	public void close() {
		String methodName = "close()";
		DAConst.entryTraceOnly(className, methodName,
				"Starts to close the SQL executor.");
		try {
			try {
			if (rs != null) {
				rs.close();
			}
			} finally {

			if (sqljCxt != null) {
				// Passing false tells SQLJ to release only the context and leave the underlying
				// JDBC connection open.
				sqljCxt.close(false);
			}
			}

		} catch (SQLException sqlEx) {
			// A close failure is traced and logged as a warning but not thrown, so close never
			// passes an exception to its caller.
			DAConst.exceptionTraceOnly(sqlEx,
					className, methodName, "Fails to close SQL executor.");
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
	
	/**
	 * Lets the call through when either array is null; otherwise the two arrays must have the same
	 * length. Three values with two types, for example, throws OSCSQLException 04010204. It checks
	 * neither the count against the statement's parameters nor the element classes; problems there
	 * show up as exceptions in the body methods. It returns true whenever it returns, and callers
	 * ignore the result.
	 */
	private boolean checkInputGeneral(int sqlNo, ParaType[] hostVarTypes,
			Object[] hostVars) throws OSCSQLException {
		String methodName = "checkInputGeneral(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";

		// Null arrays skip the length comparison, so a statement without parameters such as 1015
		// can be called with nulls.
		if (hostVars == null || hostVarTypes == null) {
			return true;
		}

		if (hostVars.length != hostVarTypes.length) {
			DAConst.traceOnly(className, methodName,
					"Fails to execute the SQL statement."
							+ "Length of input parameters and parameter types are not same");
			throw new OSCSQLException(null,
					new OSCMessage("04010204"));
		}
		return true;
	}

	private boolean checkInputSpecial(int sqlNo, ParaType[] hostVarTypes,
			Object[] hostVars, int hostVarnumber) throws OSCSQLException {
		String methodName = "checkInputSpecial(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars, int hostVarnumber)";

		if (hostVars == null || hostVarTypes == null) {
			DAConst
					.traceOnly(className, methodName,
							"Fails to execute the SQL statement."
									+ "The parameter, which should not be null, is null.");
			throw new OSCSQLException(null,
					new OSCMessage("04010206"));
		}
		if (hostVars.length != hostVarnumber) {
			DAConst
					.traceOnly(className, methodName,
							"Fails to execute the SQL statement."
									+ "Input parameter's number doesn't match the host variable's number.");
			throw new OSCSQLException(null,
					new OSCMessage("04010205"));
		}
		return true;
	}

	/**
	 * Stored procedures are not handled here: every call throws UnsupportedOperationException,
	 * whatever the arguments.
	 */
	@Override
	public ResultSet executeStroredProcedure(int sqlNo, ParaType[] inParaTypes,
			Object[] inParas, ParaType[] outParaTypes, Object[] outParas) {
		throw new UnsupportedOperationException();
	}
	
	 /**
	   * Execte the batch statement
		*/
	public void executeBatchUpdate(int sqlNo, ParaType[] hostVarTypes,
			Object[] hostVars) throws ConnectionFailException, OSCSQLException {
		// Runs one statement number for many rows as a single batch and returns nothing. Unlike
		// executeUpdate it calls neither checkInputGeneral nor checkConditions. A recognised -4498
		// on the thrown exception re-runs the whole batch once. Otherwise the next chained
		// exception gets the same test, and a recognised reroute there also re-runs the batch
		// once. Every other failure is wrapped as OSCSQLException 04010201.
		String methodName = "executeBatchUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";

		// entry trace
		DAConst.entryTraceOnly(className, methodName,
				"Starts to execute the SQL statement:\n"
						+ WCCSQLsCommon.getSQL(sqlNo) + ". Parameters: "
						+ getArrayString(hostVars) + ". Parameter types: "
						+ getArrayString(hostVarTypes));
		try {
			// No input check runs before this, so mismatched or null arrays only show up as
			// exceptions thrown from the body.
			executeBatchUpdateBody(sqlNo, hostVarTypes, hostVars);
		} catch (SQLException sqlEx) {
			// -4498 with specified message
			if (sqlEx.getErrorCode() == -4498
					&& DSOECommon
							.isClientRerouteException(sqlEx.getClass()
									.toString())) {
				if (DAConst.isTraceEnabled()) {
					DAConst.traceOnly(className, methodName,
							"sqlEx.getErrorCode() == -4498, re-run the statement");
				}
				try {
					executeBatchUpdateBody(sqlNo, hostVarTypes, hostVars);
				} catch (SQLException e) {
					if (DAConst.isTraceEnabled()) {
						DAConst.exceptionTraceOnly(e, className, methodName,
								"Fails to execute the SQL statement.");
					}
					throw new OSCSQLException(e, new OSCMessage("04010201"), e
							.getErrorCode(), e.getSQLState());
				}
			} else {
				// The thrown exception may carry others in its chain; when there is none, the
				// failure is wrapped at once.
				SQLException nextSQLEx = sqlEx.getNextException();
				if (nextSQLEx == null) {
					if (DAConst.isTraceEnabled()) {
						DAConst.exceptionTraceOnly(sqlEx, className,
								methodName, "Fails to execute the SQL statement.");
					}
					throw new OSCSQLException(sqlEx, new OSCMessage("04010201"),
							sqlEx.getErrorCode(), sqlEx.getSQLState());
				}
				// Only the first chained exception is tested; a reroute further down the chain
				// does not cause a retry, and the wrapper built here holds the outer exception.
				if (!(nextSQLEx.getErrorCode() == -4498 && DSOECommon
						.isClientRerouteException(nextSQLEx.getClass()
								.toString()))) {
					if (DAConst.isTraceEnabled()) {
						DAConst.exceptionTraceOnly(sqlEx, className,
								methodName, "Fails to execute the SQL statement.");
					}
					throw new OSCSQLException(sqlEx, new OSCMessage("04010201"),
							sqlEx.getErrorCode(), sqlEx.getSQLState());
				}
				if (DAConst.isTraceEnabled()) {
					DAConst.traceOnly(className, methodName,
							"nextSQLEx.getErrorCode() == -4498, re-run the statement");
				}
				try {
					// The retry sends every row again, because executeBatchUpdateBody rebuilds the
					// whole batch from hostVars.
					executeBatchUpdateBody(sqlNo, hostVarTypes, hostVars);
				} catch (SQLException e) {
					if (DAConst.isTraceEnabled()) {
						DAConst.exceptionTraceOnly(e, className, methodName,
								"Fails to execute the SQL statement.");
					}
					throw new OSCSQLException(e, new OSCMessage("04010201"), e
							.getErrorCode(), e.getSQLState());
				}
			}
		}
		DAConst.exitTraceOnly(className, methodName,
				"Succeeds to execute the SQL statement.");
	}

	/**
	 * Turns on batching for the shared execution context so that each executeUpdate in the loop is
	 * queued, then sends the queue with executeBatch. hostVars is flat: row k fills indices
	 * k*batchLength through k*batchLength+batchLength-1, where batchLength is the number of types
	 * in one row.
	 */
	private void executeBatchUpdateBody(int sqlNo, ParaType[] hostVarTypes,
			Object[] hostVars) throws SQLException, OSCSQLException {
		if (sqljCxt == null) {
			sqljCxt = new WCCSQLJContextCommon(connection);
		}
		if (execSQLJCxt == null) {
			execSQLJCxt = sqljCxt.getExecutionContext();
		}
		// This has to come before the loop; without it each executeUpdate would run at once and
		// executeBatch would have nothing queued to send.
		execSQLJCxt.setBatching(true);
		try {
		sqlj.runtime.ConnectionContext __sJT_connCtx;
		sqlj.runtime.ExecutionContext __sJT_execCtx;

		// hostVars holds batchCount consecutive rows of batchLength values each
		int batchLength = hostVarTypes.length;
		// Integer division: 6 values with 2 types give 3 rows, and 7 values also give 3, with the
		// seventh value never read. An empty hostVarTypes makes this throw ArithmeticException and
		// a null one throws NullPointerException; the caller's SQLException handler catches
		// neither.
		int batchCount = hostVars.length / batchLength;

		// use switch to implement the SQLs
		switch (sqlNo) {

			// Batch 2001 has two Integers per row. For hostVars {1, 2, 3, 4} with two types, row 0
			// binds 1, 2 and row 1 binds 3, 4, each queued under profile entry 26.
			case 2001: {
				for (int k = 0; k < batchCount; k++) {
					java.lang.Integer hostVar_0 = (java.lang.Integer) hostVars[k
							* batchLength + 0];
					java.lang.Integer hostVar_1 = (java.lang.Integer) hostVars[k
							* batchLength + 1];
					__sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors
								.raise_NULL_CONN_CTX();
					__sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors
								.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx
								.registerStatement(
										__sJT_connCtx,
										WCCStaticSQLExecutorImplCommon_SJProfileKeys
												.getKey(0),
										26);
						try {
							// setIntWrapper takes the Integer as it is, so a null element is
							// passed to the statement instead of failing during unboxing.
							__sJT_stmt.setIntWrapper(1, hostVar_0);
							__sJT_stmt.setIntWrapper(2, hostVar_1);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			}

			// Batch 2002 reads nine values per row, a String followed by eight Integers, so
			// hostVarTypes needs nine entries for the rows to line up.
			case 2002: {
				for (int k = 0; k < batchCount; k++) {
					java.lang.String hostVar_0 = (java.lang.String) hostVars[k
							* batchLength + 0];
					java.lang.Integer hostVar_1 = (java.lang.Integer) hostVars[k
							* batchLength + 1];
					java.lang.Integer hostVar_2 = (java.lang.Integer) hostVars[k
							* batchLength + 2];
					java.lang.Integer hostVar_3 = (java.lang.Integer) hostVars[k
							* batchLength + 3];
					java.lang.Integer hostVar_4 = (java.lang.Integer) hostVars[k
							* batchLength + 4];
					java.lang.Integer hostVar_5 = (java.lang.Integer) hostVars[k
							* batchLength + 5];
					java.lang.Integer hostVar_6 = (java.lang.Integer) hostVars[k
							* batchLength + 6];
					java.lang.Integer hostVar_7 = (java.lang.Integer) hostVars[k
							* batchLength + 7];
					java.lang.Integer hostVar_8 = (java.lang.Integer) hostVars[k
							* batchLength + 8];
					__sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors
								.raise_NULL_CONN_CTX();
					__sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors
								.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx
								.registerStatement(
										__sJT_connCtx,
										WCCStaticSQLExecutorImplCommon_SJProfileKeys
												.getKey(0),
										27);
						try {
							__sJT_stmt.setString(1, hostVar_0);
							__sJT_stmt.setIntWrapper(2, hostVar_1);
							__sJT_stmt.setIntWrapper(3, hostVar_2);
							__sJT_stmt.setIntWrapper(4, hostVar_3);
							__sJT_stmt.setIntWrapper(5, hostVar_4);
							__sJT_stmt.setIntWrapper(6, hostVar_5);
							__sJT_stmt.setIntWrapper(7, hostVar_6);
							__sJT_stmt.setIntWrapper(8, hostVar_7);
							__sJT_stmt.setIntWrapper(9, hostVar_8);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			}

			// Batch 3001 rows hold six values: three Integers, a Timestamp, a Blob and an Integer.
			case 3001: {
				for (int k = 0; k < batchCount; k++) {
					java.lang.Integer hostVar_0 = (java.lang.Integer) hostVars[k
							* batchLength + 0];
					java.lang.Integer hostVar_1 = (java.lang.Integer) hostVars[k
							* batchLength + 1];
					java.lang.Integer hostVar_2 = (java.lang.Integer) hostVars[k
							* batchLength + 2];
					java.sql.Timestamp hostVar_3 = (java.sql.Timestamp) hostVars[k
							* batchLength + 3];
					java.sql.Blob hostVar_4 = (java.sql.Blob) hostVars[k
							* batchLength + 4];
					java.lang.Integer hostVar_5 = (java.lang.Integer) hostVars[k
							* batchLength + 5];
					__sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors
								.raise_NULL_CONN_CTX();
					__sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors
								.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx
								.registerStatement(
										__sJT_connCtx,
										WCCStaticSQLExecutorImplCommon_SJProfileKeys
												.getKey(0),
										28);
						try {
							__sJT_stmt.setIntWrapper(1, hostVar_0);
							__sJT_stmt.setIntWrapper(2, hostVar_1);
							__sJT_stmt.setIntWrapper(3, hostVar_2);
							__sJT_stmt.setTimestamp(4, hostVar_3);
							__sJT_stmt.setBlob(5, hostVar_4);
							__sJT_stmt.setIntWrapper(6, hostVar_5);
							__sJT_execCtx.executeUpdate();

						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			}

			// Batch 3002 rows hold three Integers and a String. This layout differs from the
			// single-row 3002 in executeUpdateBody, which takes eight values, so the number alone
			// does not fix the parameter shape across the two methods.
			case 3002: {
				for (int k = 0; k < batchCount; k++) {
					java.lang.Integer hostVar_0 = (java.lang.Integer) hostVars[k
							* batchLength + 0];
					java.lang.Integer hostVar_1 = (java.lang.Integer) hostVars[k
							* batchLength + 1];
					java.lang.Integer hostVar_2 = (java.lang.Integer) hostVars[k
							* batchLength + 2];
					java.lang.String hostVar_3 = (java.lang.String) hostVars[k
							* batchLength + 3];
					__sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors
								.raise_NULL_CONN_CTX();
					__sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors
								.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx
								.registerStatement(
										__sJT_connCtx,
										WCCStaticSQLExecutorImplCommon_SJProfileKeys
												.getKey(0),
										29);
						try {
							__sJT_stmt.setIntWrapper(1, hostVar_0);
							__sJT_stmt.setIntWrapper(2, hostVar_1);
							__sJT_stmt.setIntWrapper(3, hostVar_2);
							__sJT_stmt.setString(4, hostVar_3);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			}

		}

		// Sends every queued row in one call; an sqlNo with no case queues nothing. A failure in
		// any row surfaces here as the SQLException that executeBatchUpdate handles.
		execSQLJCxt.executeBatch();
		} finally {
		// Also when a row or the batch fails, so later statements on the shared context run at once.
		execSQLJCxt.setBatching(false);
		}
	}


}
