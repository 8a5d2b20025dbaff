/*
 * Runs a fixed set of numbered SQL statements through the SQLJ runtime. Each public method maps
 * sqlNo to a switch case, which binds hostVars by position to a registered profile statement and
 * executes it. A connection context and an execution context are built lazily from the inherited
 * connection field. Every execution shares them until close drops them, together with the
 * connection and the last query result held in rs. The query, update and batch paths each rerun
 * their body once when the SQLException has error code -4498 and
 * DSOECommon.isClientRerouteException accepts its class name. Any other SQLException becomes an
 * OSCSQLException with message 04010201.
 */
package com.ibm.datatools.dsoe.common.da;

import com.ibm.datatools.dsoe.common.DSOECommon;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.ConnectionContext;
import sqlj.runtime.ExecutionContext;
import sqlj.runtime.error.RuntimeRefErrors;
import sqlj.runtime.profile.RTStatement;

/**
 * Statement numbers map to profile statement indexes as follows: queries 1, 5 and 7 to 0, 1 and 2;
 * updates 3, 4 and 6 to 3, 4 and 5; batch statement 2 to 6. A new statement needs a case in the
 * matching body with its own index.
 */
public class WEOStaticSQLExecutorImplV11 extends SQLExecutorImpl implements
		BatchStaticSQLExecutor {
	private static final String className = WEOStaticSQLExecutorImplV11.class.getName(); //$NON-NLS-1$

	/**
	 * Built from connection on the first execution after construction or close, then reused by
	 * every body until close sets it back to null.
	 */
	WEOSQLJContext sqljCxt = null;

	/**
	 * Taken from sqljCxt once and shared. Its lock serializes statement use, and executeUpdateBody
	 * reads the update count from it.
	 */
	ExecutionContext execSQLJCxt = null;

	/**
	 * Result set of the most recent query. executeQuery returns it, getNextResultSet replaces it,
	 * and close closes it.
	 */
	private ResultSet rs;

	public WEOStaticSQLExecutorImplV11() {}

	/**
	 * The contexts are later built from the inherited connection field; this constructor hands
	 * conn to the superclass.
	 */
	public WEOStaticSQLExecutorImplV11(Connection conn) {
		super(conn);
	}

	@Override
	public void setConnection(Connection conn) {
		// close sets connection to null, so the assignment has to come after it or the new
		// connection would be wiped. close also drops contexts bound to the old connection, which
		// makes the next execution rebuild them from conn.
		close();
		this.connection = conn;
	}

	@Override
	public String getSQLStatement(int sqlNo) {
		// The text from WEOSQLsV11 feeds only trace output and checkConditions in this class. What
		// actually runs is chosen by the profile key and index in the body methods, so editing
		// this text alone does not change the executed SQL.
		return WEOSQLsV11.getSQL(sqlNo);
	}

	@Override
	public ResultSet executeQuery(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
			throws ConnectionFailException, OSCSQLException {
		String methodName = "executeQuery(int sqlNo, Object[] hostVar)"; //$NON-NLS-1$

		if (DAConst.isTraceEnabled()) {
			DAConst.entryTraceOnly(className, methodName, "Starts to execute the SQL statement:\n" //$NON-NLS-1$
					+ getSQLStatement(sqlNo) + ". Parameters: " + getArrayString(hostVars) //$NON-NLS-1$
					+ ". Parameter types: " + getArrayString(hostVarTypes)); //$NON-NLS-1$
		}
		// Called before any context is built or statement run.
		checkConditions(getSQLStatement(sqlNo), 1);

		try {
			// A ClassCastException or NullPointerException from casting or unboxing hostVars is
			// not an SQLException, so it leaves this method without being wrapped.
			executeQueryBody(sqlNo, hostVarTypes, hostVars);
		} catch (SQLException sqlEx) {
			// Only one rerun is made, so the body runs at most twice; a second failure of any code
			// is wrapped and thrown. Nothing here resets sqljCxt or execSQLJCxt, so the rerun
			// reuses the same contexts.
			if (sqlEx.getErrorCode() == -4498 && DSOECommon.isClientRerouteException(sqlEx.getClass().toString())) {
				if (DAConst.isTraceEnabled()) {
					DAConst.traceOnly(className, methodName, "meet -4498 error, re-run the statement");
				}
				try {
					executeQueryBody(sqlNo, hostVarTypes, hostVars);
				} catch (SQLException e) {
					if (DAConst.isTraceEnabled()) {
						DAConst.exceptionTraceOnly(e, className, methodName,
								"Fails to execute the SQL statement."); //$NON-NLS-1$
					}
					throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(),
							e.getSQLState());

				}
			} else {
			if (DAConst.isTraceEnabled()) {
				DAConst.exceptionTraceOnly(sqlEx, className, methodName,
						"Fails to execute the SQL statement."); //$NON-NLS-1$
			}
			throw new OSCSQLException(sqlEx, new OSCMessage("04010201"), sqlEx
					.getErrorCode(), sqlEx.getSQLState());
			}
		}

		if (DAConst.isTraceEnabled()) {
			DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement."); //$NON-NLS-1$
		}

		// For an sqlNo with no case in executeQueryBody, nothing runs and this returns whatever rs
		// held before, which is null after close.
		return rs;
	}

	/**
	 * Builds the contexts if they are absent, runs the query picked by sqlNo and stores its result
	 * set in rs. hostVarTypes is never read. hostVars[0] must be an Integer, and hostVars[1] must
	 * be an Integer, or a String for case 5.
	 */
	private void executeQueryBody(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
			throws SQLException, OSCSQLException {
		if (sqljCxt == null) {
			sqljCxt = new WEOSQLJContext(connection);
		}

		if (execSQLJCxt == null) {
			execSQLJCxt = sqljCxt.getExecutionContext();
		}

		switch (sqlNo) {
		case 1: {
			// A null element fails unboxing with NullPointerException, and a non-Integer element
			// fails the cast with ClassCastException.
			int hv0 = (java.lang.Integer) hostVars[0];
			int hv1 = (java.lang.Integer) hostVars[1];
			{
				ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null)
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null)
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				// Locking the shared execution context keeps the register, bind, execute and
				// release sequence from interleaving with another thread that uses the same
				// context.
				synchronized (__sJT_execCtx) {
					// Index 0 picks the first statement under profile key 0. These indexes count
					// up through the class and are not equal to sqlNo.
					RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
							WEOStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 0);
					try {
						__sJT_stmt.setInt(1, hv0);
						__sJT_stmt.setInt(2, hv1);
						{
							// The iterator wraps the cursor with the context's fetch size and row
							// limit. Only its ResultSet is kept, so callers read rows through rs.
							WEOIter01 iter1 = new WEOIter01(__sJT_execCtx.executeQuery(),
									__sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
							rs = iter1.getResultSet();
						}
					} finally {
						// Released even when binding or execution throws, so the context stays
						// free to register the next statement.
						__sJT_execCtx.releaseStatement();
					}
				}
			}
		}
			break;

		case 5: {
			int hv0 = (java.lang.Integer) hostVars[0];
			java.lang.String hv1 = (String) hostVars[1];
			{
				ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null)
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null)
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				synchronized (__sJT_execCtx) {
					RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
							WEOStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 1);
					try {
						__sJT_stmt.setInt(1, hv0);
						__sJT_stmt.setString(2, hv1);
						{
							WEOIter02 iter2 = new WEOIter02(__sJT_execCtx.executeQuery(),
									__sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
							rs = iter2.getResultSet();
						}
					} finally {
						__sJT_execCtx.releaseStatement();
					}
				}
			}
		}
			break;

		case 7: {
			int hv0 = (java.lang.Integer) hostVars[0];
			int hv1 = (java.lang.Integer) hostVars[1];
			{
				ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null)
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null)
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				synchronized (__sJT_execCtx) {
					RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
							WEOStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 2);
					try {
						__sJT_stmt.setInt(1, hv0);
						__sJT_stmt.setInt(2, hv1);
						{
							WEOIter03 iter4 = new WEOIter03(__sJT_execCtx.executeQuery(),
									__sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
							rs = iter4.getResultSet();
						}
					} finally {
						__sJT_execCtx.releaseStatement();
					}
				}
			}
		}
			break;

		}
	}

	@Override
	public int executeUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
			throws ConnectionFailException, OSCSQLException {
		String methodName = "executeUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)"; //$NON-NLS-1$

		if (DAConst.isTraceEnabled()) {
			DAConst.entryTraceOnly(className, methodName, "Starts to execute the SQL statement:\n" //$NON-NLS-1$
					+ getSQLStatement(sqlNo) + ". Parameters: " + getArrayString(hostVars) //$NON-NLS-1$
					+ ". Parameter types: " + getArrayString(hostVarTypes)); //$NON-NLS-1$
		}
		// Same checks, trace and retry shape as executeQuery; checkConditions gets 2 here instead
		// of 1.
		checkConditions(getSQLStatement(sqlNo), 2);

		// When the body returns normally this -1 is always overwritten.
		int retValue = -1;
		try {
			retValue = executeUpdateBody(sqlNo, hostVarTypes, hostVars);
		} catch (SQLException sqlEx) {
			// The returned count comes from whichever attempt succeeds.
			if (sqlEx.getErrorCode() == -4498 && DSOECommon.isClientRerouteException(sqlEx.getClass().toString())) {
				if (DAConst.isTraceEnabled()) {
					DAConst.traceOnly(className, methodName, "meet -4498 error, re-run the statement");
				}
				try {
					retValue = executeUpdateBody(sqlNo, hostVarTypes, hostVars);
				} catch (SQLException e) {
					if (DAConst.isTraceEnabled()) {
						DAConst.exceptionTraceOnly(e, className, methodName,
								"Fails to execute the SQL statement."); //$NON-NLS-1$
					}
					throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(),
							e.getSQLState());


				}
			} else {
			if (DAConst.isTraceEnabled()) {
				DAConst.exceptionTraceOnly(sqlEx, className, methodName,
						"Fails to execute the SQL statement."); //$NON-NLS-1$
			}
			throw new OSCSQLException(sqlEx, new OSCMessage("04010201"), sqlEx
					.getErrorCode(), sqlEx.getSQLState());
			}
		}

		if (DAConst.isTraceEnabled()) {
			DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement."); //$NON-NLS-1$
		}
		return retValue;
	}

	/**
	 * Runs one of three updates and returns the execution context's update count. For example,
	 * case 3 needs six values ordered Integer, Integer, String, Timestamp, Timestamp, Integer,
	 * which bind to positions 1 to 6. The timestamps may be null, since they are not unboxed.
	 */
	private int executeUpdateBody(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
			throws SQLException, OSCSQLException {
		int retValue = -1;
		if (sqljCxt == null) {
			sqljCxt = new WEOSQLJContext(connection);
		}

		if (execSQLJCxt == null) {
			execSQLJCxt = sqljCxt.getExecutionContext();
		}

		switch (sqlNo) {
		case 3: {
			int hv0 = (java.lang.Integer) hostVars[0];
			int hv1 = (java.lang.Integer) hostVars[1];
			java.lang.String hv2 = (String) hostVars[2];
			java.sql.Timestamp hv3 = (java.sql.Timestamp) hostVars[3];
			java.sql.Timestamp hv4 = (java.sql.Timestamp) hostVars[4];
			int hv5 = (java.lang.Integer) hostVars[5];
			{
				ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null)
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null)
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				synchronized (__sJT_execCtx) {
					RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
							WEOStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 3);
					try {
						__sJT_stmt.setInt(1, hv0);
						__sJT_stmt.setInt(2, hv1);
						__sJT_stmt.setString(3, hv2);
						__sJT_stmt.setTimestamp(4, hv3);
						__sJT_stmt.setTimestamp(5, hv4);
						__sJT_stmt.setInt(6, hv5);
						// The affected-row count stays on the execution context and is read after
						// the switch, outside the lock.
						__sJT_execCtx.executeUpdate();
					} finally {
						__sJT_execCtx.releaseStatement();
					}
				}
			}
		}
			break;

		case 4: {
			int hv0 = (java.lang.Integer) hostVars[0];
			int hv1 = (java.lang.Integer) hostVars[1];
			int hv2 = (java.lang.Integer) hostVars[2];
			java.lang.String hv3 = (String) hostVars[3];
			java.lang.String hv4 = (String) hostVars[4];
			java.lang.String hv5 = (String) hostVars[5];
			{
				ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null)
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null)
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				synchronized (__sJT_execCtx) {
					RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
							WEOStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 4);
					try {
						__sJT_stmt.setInt(1, hv0);
						__sJT_stmt.setInt(2, hv1);
						__sJT_stmt.setInt(3, hv2);
						__sJT_stmt.setString(4, hv3);
						__sJT_stmt.setString(5, hv4);
						__sJT_stmt.setString(6, hv5);
						__sJT_execCtx.executeUpdate();
					} finally {
						__sJT_execCtx.releaseStatement();
					}
				}
			}
		}
			break;

		case 6: {
			java.lang.String hv0 = (String) hostVars[0];
			int hv1 = (java.lang.Integer) hostVars[1];
			int hv2 = (java.lang.Integer) hostVars[2];
			{
				ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null)
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null)
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				synchronized (__sJT_execCtx) {
					RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
							WEOStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 5);
					try {
						__sJT_stmt.setString(1, hv0);
						__sJT_stmt.setInt(2, hv1);
						__sJT_stmt.setInt(3, hv2);
						__sJT_execCtx.executeUpdate();
					} finally {
						__sJT_execCtx.releaseStatement();
					}
				}
			}
		}
			break;

		}
		// For an sqlNo with no case, nothing runs before this read.
		retValue = execSQLJCxt.getUpdateCount();
		return retValue;
	}

	/**
	 * Executes nothing itself. After the length checks and checkConditions with 3, it returns
	 * whatever getNextResultSet on the shared execution context yields; sqlNo and the parameter
	 * values serve only the checks and trace.
	 */
	@Override
	public ResultSet executeStroredProcedure(int sqlNo, ParaType[] inParaTypes, Object[] inParas,
			ParaType[] outParaTypes, Object[] outParas) throws ConnectionFailException,
			OSCSQLException {
		String methodName = "executeStroredProcedure("; //$NON-NLS-1$
		methodName += "int sqlNo, ParaType[] inParaTypes, Object[] inParas, ParaType[] outParaTypes, Object[] outParas)"; //$NON-NLS-1$
		// Only a length mismatch between a type array and its value array fails; a null array
		// passes.
		checkInputGeneral(sqlNo, inParaTypes, inParas);
		checkInputGeneral(sqlNo, outParaTypes, outParas);

		DAConst.entryTraceOnly(className, methodName, "Starts to execute the SQL statement:\n" //$NON-NLS-1$
				+ getSQLStatement(sqlNo) + ". prameters: " + getArrayString(inParas) //$NON-NLS-1$
				+ ". Parameter types: " + getArrayString(inParaTypes)); //$NON-NLS-1$
		checkConditions(getSQLStatement(sqlNo), 3);

		ResultSet retValue = null;
		try {
			// The contexts are built here too, so a call right after close gives a new execution
			// context.
			if (sqljCxt == null) {
				sqljCxt = new WEOSQLJContext(connection);
			}

			if (execSQLJCxt == null) {
				execSQLJCxt = sqljCxt.getExecutionContext();
			}

			// This result set is not stored in rs, so neither close nor getNextResultSet will
			// close it.
			retValue = execSQLJCxt.getNextResultSet();
		} catch (SQLException sqlEx) {
			DAConst.exceptionTraceOnly(sqlEx, className, methodName,
					"Fails to execute the SQL statement."); //$NON-NLS-1$
			throw new OSCSQLException(sqlEx, new OSCMessage("04010201"), sqlEx
					.getErrorCode(), sqlEx.getSQLState());
		}
		DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement."); //$NON-NLS-1$

		return retValue;
	}

	@Override
	public ResultSet getNextResultSet() throws OSCSQLException {
		String methodName = "getNextResultSet()"; //$NON-NLS-1$
		if (DAConst.isTraceEnabled()) {
			DAConst.entryTraceOnly(className, methodName, ""); //$NON-NLS-1$
		}

		ResultSet retValue = null;
		try {
			// The field rs is replaced by the next result set, if any. The method returns null when no
			// statement has run since the last close, or when no further result set exists.
			ResultSet next = (execSQLJCxt != null) ? execSQLJCxt.getNextResultSet() : null;
			if (next != null) {
				// Closing the previous set before the swap keeps at most one result set held
				// through rs.
				if (rs != null) {
					rs.close();
				}
				retValue = rs = next;
			}
		} catch (SQLException sqlEx) {
			if (DAConst.isTraceEnabled()) {
				DAConst.traceOnly(className, methodName, "Fails to get more ResultSet."); //$NON-NLS-1$
			}
			// The SQLException's code and state are carried into the OSCSQLException.
			throw new OSCSQLException(sqlEx, new OSCMessage("04010201"), sqlEx
					.getErrorCode(), sqlEx.getSQLState());
		}

		if (DAConst.isTraceEnabled()) {
			DAConst.exitTraceOnly(className, methodName, ""); //$NON-NLS-1$
		}

		return retValue;
	}

	@Override
	public void close() {
		String methodName = "close()"; //$NON-NLS-1$
		if (DAConst.isTraceEnabled()) {
			DAConst.entryTraceOnly(className, methodName, "Starts to close the SQL executor."); //$NON-NLS-1$
		}
		try {
			// A SQLException from closing rs is traced or logged but not rethrown, so
			// setConnection can call close without declaring it.
			if (rs != null) {
				rs.close();
			}
		} catch (SQLException sqlEx) {
			if (DAConst.isTraceEnabled()) {
				DAConst.exceptionTraceOnly(sqlEx, className, methodName,
						"Fails to close SQL executor."); //$NON-NLS-1$
			}
			if (DAConst.isTraceEnabled() || DAConst.isLogEnabled()) {
				DAConst.warningLogTrace(className, methodName, "Fails to close SQL executor."); //$NON-NLS-1$
			}
		} finally {
			// The finally block clears every field even if closing rs failed. The next execution
			// then rebuilds both contexts from whatever connection setConnection has supplied.
			rs = null;
			connection = null;
			sqljCxt = null;
			execSQLJCxt = null;
		}
		if (DAConst.isTraceEnabled()) {
			DAConst
					.exitTraceOnly(className, methodName, "Succeeds to close the SQL executor."); //$NON-NLS-1$
		}
	}

	/**
	 * Throws 04010204 only when both arrays are present with different lengths. A null array on
	 * either side passes, every path that doesn't throw returns true, and sqlNo is not read.
	 */
	private boolean checkInputGeneral(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
			throws OSCSQLException {
		String methodName = "checkInputGeneral(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)"; //$NON-NLS-1$
		if ((hostVars != null) && (hostVarTypes != null)) {
			if (hostVars.length != hostVarTypes.length) {
				DAConst.traceOnly(className, methodName,
						"Fails to execute the SQL statement.Length of input parameters and parameter types are not same"); //$NON-NLS-1$
				throw new OSCSQLException(null, new OSCMessage("04010204"));
			}
			return true;
		}
		return true;
	}

	/**
	 * Stricter than checkInputGeneral: either array being null throws 04010206, and a hostVars
	 * length other than hostVarnumber throws 04010205. The length of hostVarTypes itself is not
	 * compared.
	 */
	private boolean checkInputSpecial(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars,
			int hostVarnumber) throws OSCSQLException {
		String methodName = "checkInputSpecial(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars, int hostVarnumber)"; //$NON-NLS-1$
		if ((hostVars != null) && (hostVarTypes != null)) {
			if (hostVars.length != hostVarnumber) {
				DAConst.traceOnly(className, methodName,
						"Fails to execute the SQL statement.Input parameter's number doesn't match the host variable's number."); //$NON-NLS-1$
				throw new OSCSQLException(null, new OSCMessage("04010205"));
			}
			return true;
		} else {
			DAConst.traceOnly(className, methodName,
					"Fails to execute the SQL statement.The parameter, which should not be null, is null."); //$NON-NLS-1$
			throw new OSCSQLException(null, new OSCMessage("04010206"));

		}

	}

	@Override
	public void executeBatchUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
			throws ConnectionFailException, OSCSQLException {
		String methodName = "executeBatchUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)"; //$NON-NLS-1$
		DAConst.entryTraceOnly(className, methodName, "Starts to execute the SQL statement:\n" //$NON-NLS-1$
				+ WEOSQLsV11.getSQL(sqlNo) + ". Parameters: " + getArrayString(hostVars) //$NON-NLS-1$
				+ ". Parameter types: " + getArrayString(hostVarTypes)); //$NON-NLS-1$
		// No checkConditions call is made on this path before the batch runs.
		try {
			executeBatchUpdateBody(sqlNo, hostVarTypes, hostVars);
		} catch (SQLException sqlEx) {
			// Batch errors can arrive chained, so the retry test is applied to the thrown
			// exception first and then to its chained exception.
			if (sqlEx.getErrorCode() == -4498 && DSOECommon.isClientRerouteException(sqlEx.getClass().toString())) {
				if (DAConst.isTraceEnabled()) {
					DAConst.traceOnly(className, methodName, "sqlEx.getErrorCode() == -4498, re-run the statement");
				}
				try {
					executeBatchUpdateBody(sqlNo, hostVarTypes, hostVars);
				} catch (SQLException e) {
					if (DAConst.isTraceEnabled()) {
						DAConst.exceptionTraceOnly(e, className, methodName,
								"Fails to execute the SQL statement."); //$NON-NLS-1$
					}
					throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(),
							e.getSQLState());


				}
			} else {
				// Only the first chained exception is examined; any later links in the chain are
				// ignored.
				SQLException nextSQLEx = sqlEx.getNextException();
				if (nextSQLEx == null) {
					if (DAConst.isTraceEnabled()) {
						DAConst.exceptionTraceOnly(sqlEx, className, methodName,
								"Fails to execute the SQL statement."); //$NON-NLS-1$
					}
					throw new OSCSQLException(sqlEx, new OSCMessage("04010201"), sqlEx
							.getErrorCode(), sqlEx.getSQLState());
				} else {
					if (nextSQLEx.getErrorCode() == -4498 && DSOECommon.isClientRerouteException(nextSQLEx.getClass().toString())) {
						if (DAConst.isTraceEnabled()) {
							DAConst.traceOnly(className, methodName, "nextSQLEx.getErrorCode() == -4498, re-run the statement");
						}
						try {
							// The rerun goes through the whole body again, so every row is
							// re-registered and the batch is sent again.
							executeBatchUpdateBody(sqlNo, hostVarTypes, hostVars);
						} catch (SQLException e) {
							if (DAConst.isTraceEnabled()) {
								DAConst.exceptionTraceOnly(e, className, methodName,
										"Fails to execute the SQL statement."); //$NON-NLS-1$
							}
							throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(),
									e.getSQLState());


						}
					} else {
					if (DAConst.isTraceEnabled()) {
						DAConst.exceptionTraceOnly(sqlEx, className, methodName,
								"Fails to execute the SQL statement."); //$NON-NLS-1$
					}
					throw new OSCSQLException(sqlEx, new OSCMessage("04010201"), sqlEx
							.getErrorCode(), sqlEx.getSQLState());
					}
				}
			}
		}

		DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement."); //$NON-NLS-1$
	}

	/**
	 * hostVars holds rows laid end to end, each as long as hostVarTypes, whose length sets the row
	 * width. Only the length of hostVarTypes is used, not its contents. A null hostVarTypes throws
	 * NullPointerException, and an empty one divides by zero below.
	 */
	private void executeBatchUpdateBody(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
			throws SQLException, OSCSQLException {
		if (sqljCxt == null) {
			sqljCxt = new WEOSQLJContext(connection);
		}

		if (execSQLJCxt == null) {
			execSQLJCxt = sqljCxt.getExecutionContext();
		}

		// With batching on, each executeUpdate in the loop is added to the pending batch. The
		// executeBatch call below sends the rows together.
		execSQLJCxt.setBatching(true);
		int batchLength = hostVarTypes.length;

		// Integer division drops a trailing partial row. For example, 5 types with 10 values gives
		// batchCount 2, reading indexes 0 to 4 and then 5 to 9; 12 values also gives 2, and the
		// last 2 values go unread.
		int batchCount = hostVars.length / batchLength;
		switch (sqlNo) {

		case 2: {
			for (int i = 0; i < batchCount; i++) {
				// Each row must hold at least five values. Offsets 0 to 4 are read as Integer,
				// Integer, Integer, String, Integer.
				int hv0 = (java.lang.Integer) hostVars[i * batchLength + 0];
				int hv1 = (java.lang.Integer) hostVars[i * batchLength + 1];
				int hv2 = (java.lang.Integer) hostVars[i * batchLength + 2];
				java.lang.String hv3 = (String) hostVars[i * batchLength + 3];
				int hv4 = (java.lang.Integer) hostVars[i * batchLength + 4];
				{
					ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
								WEOStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 6);
						try {
							__sJT_stmt.setInt(1, hv0);
							__sJT_stmt.setInt(2, hv1);
							__sJT_stmt.setInt(3, hv2);
							__sJT_stmt.setString(4, hv3);
							__sJT_stmt.setInt(5, hv4);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
			}
		}
			break;

		}
		try {
			// A failure here reaches executeBatchUpdate as an SQLException, where the retry logic,
			// including the check on the chained exception, applies.
			execSQLJCxt.executeBatch();
		} finally {
			// Batching is switched off whether or not executeBatch succeeds.
			execSQLJCxt.setBatching(false);
		}
	}

}
