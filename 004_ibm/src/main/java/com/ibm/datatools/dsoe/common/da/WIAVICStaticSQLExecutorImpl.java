/*
 * Runs a fixed, numbered set of SQL statements through the SQLJ runtime, where sqlNo picks both
 * the statement text in sqls and the branch that binds its host variables. executeQuery and
 * executeUpdate first check their input, then call a body method that lazily builds one connection
 * context and one execution context shared by all statements. A query leaves its result in the rs
 * field, which executeQuery returns and getNextResultSet replaces. A SQLException with code -4498
 * from a client reroute exception class triggers one re-run before the error is wrapped in
 * OSCSQLException. When checkV8cm finds a DB2 version 8 connection with mode below 5, both execute
 * methods hand the whole call to a second executor, and close resets all of this state, which
 * setConnection relies on before it binds a new connection.
 */
package com.ibm.datatools.dsoe.common.da;

import com.ibm.datatools.dsoe.common.DSOECommon;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import sqlj.runtime.ConnectionContext;
import sqlj.runtime.ExecutionContext;
import sqlj.runtime.error.RuntimeRefErrors;
import sqlj.runtime.profile.RTStatement;

/**
 * Static SQL executor for the statements in WIAVICSQLs. On a DB2 V8 connection whose mode is
 * below 5 the calls are delegated to the V8 CM static SQL executor.
 */
public class WIAVICStaticSQLExecutorImpl extends SQLExecutorImpl implements StaticSQLExecutor {
	/**
	 * Class name passed to every trace and log call as the source of the entry.
	 */
	private static final String className = WIAVICStaticSQLExecutorImpl.class.getName();

	/**
	 * Statement texts indexed by sqlNo, used for tracing, for checkConditions and by
	 * getSQLStatement; the statements actually run are the ones registered from the profile in the
	 * body methods.
	 */
	private static final String sqls[] = (String[]) WIAVICSQLs.getSqls();

	/**
	 * Number of statements; checkInputGeneral rejects any sqlNo at or above this value.
	 */
	private static final int size = WIAVICSQLs.getSqls().length;

	/**
	 * Kind flag passed to checkConditions for statements run by executeQuery; NON_SELECT below is
	 * passed by executeUpdate.
	 */
	private static int SELECT = 1;

	private static int NON_SELECT = 2;
	
	/**
	 * Connection context over connection, created on the first execution and shared by every
	 * statement until close sets it back to null.
	 */
	WIAVICSQLJContext sqljCxt = null;
	/**
	 * Execution context of sqljCxt: it is the lock held while a statement is registered, run and
	 * released, and the source of the update count and of further result sets.
	 */
	ExecutionContext execSQLJCxt = null;

	/**
	 * True only when checkV8cm found a version 8 connection with mode below 5 and sqlExecutorV8cm
	 * exists; executeQuery and executeUpdate then delegate.
	 */
	private boolean isV8cm = false;

	private StaticSQLExecutor sqlExecutorV8cm;

	/**
	 * Class name handed to SQLExecutorFactory to create the delegate executor.
	 */
	private String sqlExecutorNameV8cm = "com.ibm.datatools.dsoe.common.da.WIAVICStaticSQLExecutorImplV8cm";

	/**
	 * Result set of the last query, returned by executeQuery, replaced by getNextResultSet and
	 * closed in close.
	 */
	private ResultSet rs;

	/**
	 * Leaves connection unset and does not run checkV8cm, so isV8cm stays false until
	 * setConnection is called.
	 */
	public WIAVICStaticSQLExecutorImpl() {
	}

	//For the WIAVICStaticSQLExecutorImpl object, it is a must to check the DB version
	public WIAVICStaticSQLExecutorImpl(Connection conn) {
		super(conn);
		checkV8cm();
	}

	/**
	 * Closes the current resources and switches to the given connection, re-checking the DB
	 * version so that the V8 CM executor is bound to the new connection.
	 */
	public void setConnection(Connection conn) {
		// close nulls connection and sqlExecutorV8cm, so it must run before the new connection is
		// stored; checkV8cm then finds no delegate and creates one for the new connection.
		close();
		this.connection = conn;

		checkV8cm();
	}

	//check DB version and mode and decides to use v8 CM APIs or not
	private void checkV8cm() {
		String methodName = "checkV8cm()";
		try {
			// Both conditions must hold: version 8 with mode 4 delegates, while version 8 with
			// mode 5, or any other version, does not.
			if (ConnectionFactory.getDBVersion(this.connection) == 8
					&& ConnectionFactory.getDbMode(this.connection) < 5) {
				//create a static V8 SQL executor and use it
				if (this.sqlExecutorV8cm == null) {
					try {
						// A failed creation is only traced; isV8cm then stays false and the
						// statements in this class are used.
						this.sqlExecutorV8cm = (StaticSQLExecutor) SQLExecutorFactory
								.newStaticSQLExecutor(this.connection, this.sqlExecutorNameV8cm);
					} catch (StaticSQLExecutorException e) {
						if (DAConst.isTraceEnabled()) {
							DAConst.exceptionTraceOnly(e, className, methodName,
									"Failed when generating static SQL executor for V8 CM.");
						}
					}
				}
				// An existing delegate is reused, so a repeated check on the same connection does
				// not create a second one.
				this.isV8cm = this.sqlExecutorV8cm != null;
			} else {
				this.isV8cm = false;
			}
		} catch (OSCSQLException e) {
			if (DAConst.isTraceEnabled()) {
				DAConst.exceptionTraceOnly(e, className, methodName,
						"Failed when checking DB version.");
			}
			// A failed version lookup turns delegation off instead of reaching the caller.
			this.isV8cm = false;

		}
	}

	/**
	 * get SQL statement
	 * 
	 * @param sqlNo
	 * @return
	 */
	public String getSQLStatement(int sqlNo) {
		// There is no range check and no delegation here: a negative sqlNo, or one at or above
		// size, throws ArrayIndexOutOfBoundsException.
		return sqls[sqlNo];
	}

	/**
	 * executeQuery
	 * 
	 * @param sqlNo
	 * @param hostVarTypes
	 * @param hostVars
	 * @return
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 */
	public ResultSet executeQuery(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
			throws ConnectionFailException, OSCSQLException {
		String methodName = "executeQuery(int sqlNo, Object[] hostVar)";
		//delegate it to static SQL executor for v8 CM
		if (this.isV8cm) {
			// The delegate receives the raw arguments, so the checks and tracing below are skipped
			// on this path.
			return this.sqlExecutorV8cm.executeQuery(sqlNo, hostVarTypes, hostVars);
		}

		// Rejects a sqlNo past the table and mismatched array lengths; null arrays pass here and
		// are rejected later by checkInputSpecial inside the body.
		checkInputGeneral(sqlNo, hostVarTypes, hostVars);
		if (DAConst.isTraceEnabled()) {
			DAConst.entryTraceOnly(className, methodName,
					"Starts to execute the SQL statement:\n" + sqls[sqlNo] + ". Parameters: "
							+ getArrayString(hostVars) + ". Parameter types: "
							+ getArrayString(hostVarTypes));
		}

		checkConditions(sqls[sqlNo], SELECT);

		try {
			executeQueryBody(sqlNo, hostVarTypes, hostVars);
		} catch (SQLException sqlEx) {
			// if is -4498 error, then re-execute the statement
			if (sqlEx.getErrorCode() == -4498
					&& DSOECommon.isClientRerouteException(sqlEx.getClass().toString())) {
				if (DAConst.isTraceEnabled()) {
					DAConst.traceOnly(className, methodName,
							"meet -4498 error, re-run the statement");
				}
				try {
					// The re-run reuses the sqljCxt and execSQLJCxt built by the first attempt.
					executeQueryBody(sqlNo, hostVarTypes, hostVars);
				} catch (SQLException e) {
					if (DAConst.isTraceEnabled()) {
						DAConst.exceptionTraceOnly(e, className, methodName,
								"Fails to execute the SQL statement.");
					}
					//throw OSCException exception
					throw new OSCSQLException(e, new OSCMessage("04010201"),
							e.getErrorCode(), e.getSQLState());
				}

			} else {
				if (DAConst.isTraceEnabled()) {
					DAConst.exceptionTraceOnly(sqlEx, className, methodName,
							"Fails to execute the SQL statement.");
				}
				//throw OSCException exception
				throw new OSCSQLException(sqlEx, new OSCMessage("04010201"),
						sqlEx.getErrorCode(), sqlEx.getSQLState());
			}

		}

		if (DAConst.isTraceEnabled()) {
			DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement.");
		}
		// The caller gets the rs field as it stands, which the next query or getNextResultSet
		// overwrites.
		return rs;
	}

	//It is used to return a resultset if the input SQL is a SELECT statement
	private void executeQueryBody(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
			throws SQLException, OSCSQLException {
		// Contexts are created on the first call after construction or close, then reused by every
		// later statement.
		if (sqljCxt == null) {
			sqljCxt = new WIAVICSQLJContext(connection);
		}
		if (execSQLJCxt == null) {
			execSQLJCxt = sqljCxt.getExecutionContext();
		}

		// Query numbers handled here are 0, 1, 3, 6, 7, 8 and 9; numbers 2, 4 and 5 are run by
		// executeUpdateBody.
		switch (sqlNo) {
		case 0:
			// Requires non-null arrays and exactly one value; checkInputGeneral has already made
			// the type array the same length.
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);

			// Unboxing throws ClassCastException if the value is not an Integer, and
			// NullPointerException if it is null.
			int SESSION_ID = (Integer) hostVars[0];
			{
				ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null) {
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null) {
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				WIAVICIter0 iter0;
				// Holding the execution context lock keeps the register, bind, execute and release
				// of one statement from interleaving with another thread using the same context.
				synchronized (__sJT_execCtx) {
					// The last argument is the statement's entry in profile key 0, which differs
					// from sqlNo: here it is entry 0, while sqlNo 1, 3, 6, 7, 8 and 9 use entries
					// 1 to 6 in that order.
					RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
							WIAVICStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 0);
					try {
						// This statement has two markers that take the same session id; for
						// example, 42 is bound to both marker 1 and marker 2.
						__sJT_stmt.setInt(1, SESSION_ID);
						__sJT_stmt.setInt(2, SESSION_ID);

						iter0 = new WIAVICIter0(__sJT_execCtx.executeQuery(), __sJT_execCtx
								.getFetchSize(), __sJT_execCtx.getMaxRows());
					} finally {
						// Released in finally, so a bind or execute failure still frees the
						// registered statement before the SQLException propagates.
						__sJT_execCtx.releaseStatement();
					}
				}
				// The iterator only wraps the rows; its underlying JDBC result set is what callers
				// read.
				rs = ((ResultSet) iter0.getResultSet());
			}
			break;
		case 1:
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);

			SESSION_ID = (Integer) hostVars[0];
			{
				ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null) {
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null) {
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				WIAVICIter1 iter1;
				synchronized (__sJT_execCtx) {
					// sqlNo 1 uses profile entry 1 and binds a single session id.
					RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
							WIAVICStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 1);
					try {
						__sJT_stmt.setInt(1, SESSION_ID);
						iter1 = new WIAVICIter1(__sJT_execCtx.executeQuery(), __sJT_execCtx
								.getFetchSize(), __sJT_execCtx.getMaxRows());
					} finally {
						__sJT_execCtx.releaseStatement();
					}
				}
				rs = ((ResultSet) iter1.getResultSet());
			}
			break;
		case 3:
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);

			SESSION_ID = (Integer) hostVars[0];
			{
				ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null) {
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null) {
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				WIAVICIter0 iter0;
				synchronized (__sJT_execCtx) {
					// sqlNo 3 uses profile entry 2 and returns its rows through the same
					// WIAVICIter0 wrapper as sqlNo 0.
					RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
							WIAVICStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 2);
					try {
						__sJT_stmt.setInt(1, SESSION_ID);
						iter0 = new WIAVICIter0(__sJT_execCtx.executeQuery(), __sJT_execCtx
								.getFetchSize(), __sJT_execCtx.getMaxRows());
					} finally {
						__sJT_execCtx.releaseStatement();
					}
				}
				rs = ((ResultSet) iter0.getResultSet());
			}
			break;
		case 6:
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);

			// The two strings are bound in array order, creator as marker 1 and table name as
			// marker 2; a null element passes the cast unchanged.
			String TBCREATOR = (String) hostVars[0];
			String TBNAME = (String) hostVars[1];
			{
				ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null) {
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null) {
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				WIAVICIter6 iter6;
				synchronized (__sJT_execCtx) {
					RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
							WIAVICStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 3);
					try {
						__sJT_stmt.setString(1, TBCREATOR);
						__sJT_stmt.setString(2, TBNAME);
						iter6 = new WIAVICIter6(__sJT_execCtx.executeQuery(), __sJT_execCtx
								.getFetchSize(), __sJT_execCtx.getMaxRows());
					} finally {
						__sJT_execCtx.releaseStatement();
					}
				}
				rs = ((ResultSet) iter6.getResultSet());
			}
			break;
		case 7:
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);

			String TBOWNER = (String) hostVars[0];
			String TBNAME1 = (String) hostVars[1];
			{
				ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null) {
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null) {
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				WIAVICIter7 iter7;
				synchronized (__sJT_execCtx) {
					// sqlNo 7 binds its owner and name pair to profile entry 4.
					RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
							WIAVICStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 4);
					try {
						__sJT_stmt.setString(1, TBOWNER);
						__sJT_stmt.setString(2, TBNAME1);
						iter7 = new WIAVICIter7(__sJT_execCtx.executeQuery(), __sJT_execCtx
								.getFetchSize(), __sJT_execCtx.getMaxRows());
					} finally {
						__sJT_execCtx.releaseStatement();
					}
				}
				rs = ((ResultSet) iter7.getResultSet());
			}
			break;
		case 8:
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);

			SESSION_ID = (Integer) hostVars[0];
			{
				ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null) {
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null) {
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				WIAVICIter0 iter0;
				synchronized (__sJT_execCtx) {
					// sqlNo 8 and 9 each bind one session id and wrap their rows in WIAVICIter0,
					// using profile entries 5 and 6.
					RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
							WIAVICStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 5);
					try {
						__sJT_stmt.setInt(1, SESSION_ID);
						iter0 = new WIAVICIter0(__sJT_execCtx.executeQuery(), __sJT_execCtx
								.getFetchSize(), __sJT_execCtx.getMaxRows());
					} finally {
						__sJT_execCtx.releaseStatement();
					}
				}
				rs = ((ResultSet) iter0.getResultSet());
			}
			break;
		case 9:
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);

			SESSION_ID = (Integer) hostVars[0];
			{
				ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null) {
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null) {
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				WIAVICIter0 iter0;
				synchronized (__sJT_execCtx) {
					RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
							WIAVICStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 6);
					try {
						__sJT_stmt.setInt(1, SESSION_ID);
						iter0 = new WIAVICIter0(__sJT_execCtx.executeQuery(), __sJT_execCtx
								.getFetchSize(), __sJT_execCtx.getMaxRows());
					} finally {
						__sJT_execCtx.releaseStatement();
					}
				}
				rs = ((ResultSet) iter0.getResultSet());
			}
			break;
		}

	}

	/**
	 * executeUpdate
	 * 
	 * @param sqlNo
	 * @param hostVarTypes
	 * @param hostVars
	 * @return
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 */
	public int executeUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
			throws ConnectionFailException, OSCSQLException {
		String methodName = "executeUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";
		//delegate to the static SQL executor for v8. CM
		if (this.isV8cm) {
			// As in executeQuery, the delegate does its own checks and tracing.
			return this.sqlExecutorV8cm.executeUpdate(sqlNo, hostVarTypes, hostVars);
		}
		checkInputGeneral(sqlNo, hostVarTypes, hostVars);
		if (DAConst.isTraceEnabled()) {
			DAConst.entryTraceOnly(className, methodName,
					"Starts to execute the SQL statement:\n" + sqls[sqlNo] + ". Parameters: "
							+ getArrayString(hostVars) + ". Parameter types: "
							+ getArrayString(hostVarTypes));
		}

		checkConditions(sqls[sqlNo], NON_SELECT);
		// Placeholder replaced by the body's update count on success; both failure paths throw
		// instead of returning it.
		int retValue = -1;
		try {
			retValue = executeUpdateBody(sqlNo, hostVarTypes, hostVars);
		} catch (SQLException sqlEx) {
			// Same single-retry rule as executeQuery; when the first run hit the reroute error,
			// the returned count comes from the second run.
			if (sqlEx.getErrorCode() == -4498
					&& DSOECommon.isClientRerouteException(sqlEx.getClass().toString())) {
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
					//throw OSCException exception
					throw new OSCSQLException(e, new OSCMessage("04010201"),
							e.getErrorCode(), e.getSQLState());
				}
			} else {
				if (DAConst.isTraceEnabled()) {
					DAConst.exceptionTraceOnly(sqlEx, className, methodName,
							"Fails to execute the SQL statement.");
				}
				//throw OSCException exception
				throw new OSCSQLException(sqlEx, new OSCMessage("04010201"),
						sqlEx.getErrorCode(), sqlEx.getSQLState());
			}
		}

		if (DAConst.isTraceEnabled()) {
			DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement.");
		}
		return retValue;
	}

	//It is used to return a result if the input SQL is a non-SELECT statement
	private int executeUpdateBody(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
			throws SQLException, OSCSQLException {
		int retValue = -1;
		if (sqljCxt == null) {
			sqljCxt = new WIAVICSQLJContext(connection);
		}
		if (execSQLJCxt == null) {
			execSQLJCxt = sqljCxt.getExecutionContext();
		}

		// Update numbers handled are 2, 4 and 5, mapped to profile entries 7, 8 and 9.
		switch (sqlNo) {
		case 2:
			// Requires exactly nine values: indexes 0 to 2, 5 and 6 must be Integer, 3 and 4
			// Double, and 7 and 8 String.
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 9);

			int VI_NLEAF = (Integer) hostVars[0];

			int VI_NLEVELS = (Integer) hostVars[1];

			int VI_PGSIZE = (Integer) hostVars[2];

			double VI_FIRSTKEYCARDF = (Double) hostVars[3];

			double VI_FULLKEYCARDF = (Double) hostVars[4];

			int INDEX_SIZE = (Integer) hostVars[5];

			int ID = (Integer) hostVars[6];

			String FSTKEYCARD_DERIVED = (String) hostVars[7];

			String FULKEYCARD_DERIVED = (String) hostVars[8];
			{
				ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null) {
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null) {
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				synchronized (__sJT_execCtx) {
					RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
							WIAVICStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 7);
					try {
						// Markers follow the statement, not the array: ID from hostVars[6] is
						// bound last as marker 9, and the two strings from hostVars[7] and
						// hostVars[8] become markers 7 and 8.
						__sJT_stmt.setInt(1, VI_NLEAF);
						__sJT_stmt.setInt(2, VI_NLEVELS);
						__sJT_stmt.setInt(3, VI_PGSIZE);
						__sJT_stmt.setDouble(4, VI_FIRSTKEYCARDF);
						__sJT_stmt.setDouble(5, VI_FULLKEYCARDF);
						__sJT_stmt.setInt(6, INDEX_SIZE);
						__sJT_stmt.setString(7, FSTKEYCARD_DERIVED);
						__sJT_stmt.setString(8, FULKEYCARD_DERIVED);
						__sJT_stmt.setInt(9, ID);
						__sJT_execCtx.executeUpdate();
					} finally {
						__sJT_execCtx.releaseStatement();
					}
				}
				// Each update case breaks from inside its block, so control goes straight to
				// reading the update count.
				break;

			}
		case 4:
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);

			int SESSION_ID = (Integer) hostVars[0];
			{
				ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null) {
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null) {
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				synchronized (__sJT_execCtx) {
					RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
							WIAVICStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 8);
					try {
						__sJT_stmt.setInt(1, SESSION_ID);
						__sJT_execCtx.executeUpdate();
					} finally {
						__sJT_execCtx.releaseStatement();
					}
				}
				break;

			}
		case 5:
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);

			SESSION_ID = (Integer) hostVars[0];
			// The session id and the second id are bound as markers 1 and 2 of profile entry 9.
			int ID1 = (Integer) hostVars[1];
			{
				ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null) {
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null) {
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				synchronized (__sJT_execCtx) {
					RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
							WIAVICStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 9);
					try {
						__sJT_stmt.setInt(1, SESSION_ID);

						__sJT_stmt.setInt(2, ID1);
						__sJT_execCtx.executeUpdate();
					} finally {
						__sJT_execCtx.releaseStatement();
					}
				}
				break;

			}
		}
		// The count is read from the shared execution context after the switch, so it reflects the
		// executeUpdate just run in whichever case matched.
		retValue = execSQLJCxt.getUpdateCount();
		return retValue;
	}

	/**
	 * executeStroredProcedure
	 * 
	 * @param sqlNo
	 * @param inParaTypes
	 * @param inParas
	 * @param outParaTypes
	 * @param outParas
	 * @return
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 */
	public ResultSet executeStroredProcedure(int sqlNo, ParaType[] inParaTypes, Object[] inParas,
			ParaType[] outParaTypes, Object[] outParas) throws ConnectionFailException,
			OSCSQLException {
		//There is no stored procedure among these static SQL statements
		throw new UnsupportedOperationException();
	}

	/**
	 * getNextResultSet
	 * 
	 * @return
	 * @throws OSCSQLException
	 */
	public ResultSet getNextResultSet() throws OSCSQLException {
		String methodName = "getNextResultSet()";
		if (DAConst.isTraceEnabled()) {
			DAConst.entryTraceOnly(className, methodName, "");
		}
		ResultSet retValue = null;
		try {
			// execSQLJCxt is null before any statement has run on this executor and after close;
			// null is then returned without touching rs.
			if (execSQLJCxt != null) {
				// rs is replaced even when the runtime returns null, so after the last result set
				// the field is cleared and the caller gets null.
				rs = execSQLJCxt.getNextResultSet();
				if (rs != null) {
					retValue = rs;
				}
			}
		} catch (SQLException sqlEx) {
			if (DAConst.isTraceEnabled()) {
				DAConst.traceOnly(className, methodName, "Fails to get more ResultSet.");
			}
			//throw OSCException exception
			throw new OSCSQLException(sqlEx, new OSCMessage("04010201"), sqlEx
					.getErrorCode(), sqlEx.getSQLState());
		}
		if (DAConst.isTraceEnabled()) {
			DAConst.exitTraceOnly(className, methodName, "");
		}
		return retValue;
	}

	/**
	 * Close all statements and releases the resources.
	 */
	public void close() {
		String methodName = "close()";
		if (DAConst.isTraceEnabled()) {
			DAConst.entryTraceOnly(className, methodName, "Starts to close the SQL executor.");
		}

		try {
			// The V8 CM executor is released even when it was never used, and before rs is
			// closed so that a failure closing rs cannot skip this release.
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutorV8cm);

			// rs is set to null in finally, so a second close skips this step.
			if (rs != null) {
				rs.close();
			}
		} catch (SQLException sqlEx) {
			if (DAConst.isTraceEnabled()) {
				DAConst.exceptionTraceOnly(sqlEx, className, methodName,
						"Fails to close SQL executor.");
			}
			if (DAConst.isTraceEnabled() || DAConst.isLogEnabled()) {
				DAConst.warningLogTrace(className, methodName, "Fails to close SQL executor.");
			}
		} finally {
			// Clearing runs even after a failed close, so the next execution rebuilds its contexts
			// from whatever connection is set then, and checkV8cm builds a new delegate.
			rs = null;
			this.connection = null;
			this.sqljCxt = null;
			this.execSQLJCxt = null;
			this.sqlExecutorV8cm = null;
		}

		if (DAConst.isTraceEnabled()) {
			DAConst.exitTraceOnly(className, methodName, "Succeeds to close the SQL executor.");
		}
	}

	private boolean checkInputGeneral(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
			throws OSCSQLException {
		String methodName = "checkInputGeneral(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";
		// Only the upper bound is checked; for example, if size is 10, sqlNo 10 is rejected with
		// message 04010203.
		if (sqlNo >= size) {
			if (DAConst.isTraceEnabled()) {
				DAConst
						.traceOnly(
								className,
								methodName,
								"SQL number exceeds the number of SQLs in the static SQL executor.sqlNo is: "
										+ sqlNo);
			}
			throw new OSCSQLException(null, new OSCMessage("04010203"));
		}
		// Lengths are compared only when both arrays exist: non-null arrays of lengths 2 and 3
		// fail with 04010204, while a null array passes on to checkInputSpecial.
		if (  hostVars != null
				&& hostVarTypes != null
				&& (hostVars.length != hostVarTypes.length)) {
			if (DAConst.isTraceEnabled()) {
				DAConst
						.traceOnly(className, methodName,
								"Fails to execute the SQL statement.Length of input parameters and parameter types are not same");
			}
			throw new OSCSQLException(null, new OSCMessage("04010204"));
		}

		return true;
	}

	private boolean checkInputSpecial(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars,
			int hostVarnumber) throws OSCSQLException {
		String methodName = "checkInputSpecial(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars, int hostVarnumber)";
		// Every statement in the body methods takes at least one host variable, so a null array is
		// always rejected here.
		if ( hostVars == null
				|| hostVarTypes == null) {
			if (DAConst.isTraceEnabled()) {
				DAConst
						.traceOnly(className, methodName,
								"Fails to execute the SQL statement.The parameter, which should not be null, is null.");
			}
			throw new OSCSQLException(null, new OSCMessage("04010206"));
		}

		// Only the value count is compared with hostVarnumber; the type array length was matched
		// to it in checkInputGeneral, and the types themselves are not inspected.
		if (hostVars.length != hostVarnumber) {
			if (DAConst.isTraceEnabled()) {
				DAConst
						.traceOnly(className, methodName,
								"Fails to execute the SQL statement.Input parameter's number doesn't match the host variable's number.");
			}
			throw new OSCSQLException(null, new OSCMessage("04010205"));
		}
		// The result is always true; failures are reported only through the thrown exception.
		return true;
	}

}
