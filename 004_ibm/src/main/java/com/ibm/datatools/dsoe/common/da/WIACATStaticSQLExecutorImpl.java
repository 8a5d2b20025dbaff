/*
 * Runs a numbered set of static SQL statements through the SQLJ runtime and returns each result as
 * a plain JDBC ResultSet. executeQuery validates the inputs and writes a trace. It then delegates
 * to executeQueryBody. That method builds one SQLJ connection context and one execution context
 * from the inherited connection the first time it runs, and keeps both for later calls. The last
 * result set is kept in a field so that getNextResultSet can replace it and close can release it
 * together with the contexts. Only queries are supported; the update and stored-procedure entry
 * points throw UnsupportedOperationException.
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

/**
 * Implementation for WIACAT Data Access
 *
 */
public class WIACATStaticSQLExecutorImpl extends SQLExecutorImpl implements StaticSQLExecutor {

	private static final String className = WIACATStaticSQLExecutorImpl.class.getName();
	/**
	 * Statement texts indexed by sqlNo; size is their count and is the upper bound that
	 * checkInputGeneral enforces.
	 */
	private static final String[] sqls = WIACATSQLs.getSqls();
	private static final int size = sqls.length;
	/**
	 * Statement-kind codes; executeQuery passes SELECT to checkConditions.
	 */
	private static int SELECT = 1;
	private static int NON_SELECT = 2;
	private static int STORED_PROC = 3;

	/**
	 * Constructor
	 */
	public WIACATStaticSQLExecutorImpl() {
		super();
	}

	/**
	 * SQLJ Connection Context
	 */
	WIACATSQLJContext sqljCxt = null;
	/**
	 * Both contexts start null and are created by the first executeQuery. The execution context is
	 * taken from the connection context, so they are set in that order, and close clears them
	 * together.
	 */
	ExecutionContext execSQLJCxt = null;

	/**
	 * Constructor
	 * 
	 * @param conn
	 */
	public WIACATStaticSQLExecutorImpl(Connection conn) {
		super(conn);
	}

	@Override
	public String getSQLStatement(int sqlNo) {
		// Nothing checks the range here, so a sqlNo outside 0 to size-1 raises
		// ArrayIndexOutOfBoundsException.
		return sqls[sqlNo];
	}

	/**
	 * Holds the result set of the latest query or of the last getNextResultSet call; close closes
	 * it.
	 */
	private ResultSet rs;

	@Override
	public ResultSet executeQuery(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws ConnectionFailException,
			OSCSQLException {
		String methodName = "executeQuery(int sqlNo, Object[] hostVar)";
		// Validation runs first because the trace text below indexes sqls[sqlNo], which needs a
		// sqlNo below size.
		checkInputGeneral(sqlNo, hostVarTypes, hostVars);

		DAConst.entryTraceOnly(className, methodName, "Starts to execute the SQL statement:\n" + sqls[sqlNo]
				+ ". Parameters: " + getArrayString(hostVars) + ". Parameter types: " + getArrayString(hostVarTypes));

		// The inherited checkConditions receives the statement text and the SELECT kind before
		// anything runs.
		checkConditions(sqls[sqlNo], SELECT);

		// execute sql
		try {
			executeQueryBody(sqlNo, hostVarTypes, hostVars);
		} catch (SQLException sqlEx) {
			// a client reroute (-4498) is retried once
			if (sqlEx.getErrorCode() == -4498 && DSOECommon.isClientRerouteException(sqlEx.getClass().toString()))
			{
				if (DAConst.isTraceEnabled())
					DAConst.traceOnly(className, methodName, "meet -4498 error, re-run the statement");
				// The second attempt reuses the cached contexts and the same host variables. A
				// SQLException from it is wrapped with its own error code and SQL state, so there
				// is never a third attempt.
				try {
					executeQueryBody(sqlNo, hostVarTypes, hostVars);
				} catch (SQLException e) {
					if (DAConst.isTraceEnabled())
						DAConst.exceptionTraceOnly(e, className, methodName, "Fails to execute the SQL statement.");
					throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(),
							e.getSQLState());
				}
			} else {
				// Every other SQLException is wrapped at once, and its error code and SQL state
				// are kept for the caller.
				if (DAConst.isTraceEnabled())
					DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to execute the SQL statement.");
				throw new OSCSQLException(sqlEx, new OSCMessage("04010201"), sqlEx.getErrorCode(),
						sqlEx.getSQLState());
			}
		}
		DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement.");
		return rs;
	}

	/**
	 * Creates the SQLJ contexts when they are missing, runs the statement chosen by sqlNo, and
	 * leaves its result set in rs. For example, sqlNo 0 with hostVars {a, b} binds a to parameter
	 * 1 and b to parameter 2 of profile statement 0.
	 */
	private void executeQueryBody(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws SQLException, OSCSQLException {
		if (sqljCxt == null) {
			sqljCxt = new WIACATSQLJContext(connection);
		}

		if (execSQLJCxt == null) {
			execSQLJCxt = sqljCxt.getExecutionContext();
		}

		// Only statement 0 is bound here. Any other number fails.
		switch (sqlNo) {
		case 0: {
			// Statement 0 needs both arrays to be non-null and exactly two host variables. Each
			// value must be a String, or the cast below throws ClassCastException.
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
			WIACATIter0 iter;
			java.lang.String hostVar_0 = (java.lang.String) hostVars[0];
			java.lang.String hostVar_1 = (java.lang.String) hostVars[1];

			ConnectionContext connCtx = sqljCxt;
			// These null checks raise errors through the SQLJ runtime helper before either context
			// is used.
			if (connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext execCtx = execSQLJCxt;
			if (execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			// Locking the execution context keeps the register, bind, execute and release steps
			// together as one unit for every caller sharing it.
			synchronized (execCtx) {
				// Profile key 0 with statement index 0 selects the bound statement; the key is
				// loaded once by the profile-keys class.
				RTStatement stmt = execCtx.registerStatement(connCtx, WIACATStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 0);
				try {
					stmt.setString(1, hostVar_0);
					stmt.setString(2, hostVar_1);
					iter = new WIACATIter0(execCtx.executeQuery(), execCtx.getFetchSize(), execCtx.getMaxRows());
				} finally {
					// The statement is released in finally, so the execution context is freed even
					// when binding or execution throws.
					execCtx.releaseStatement();
				}
			}
			// Only the iterator's underlying JDBC ResultSet is kept and handed back to the caller.
			rs = iter.getResultSet();
			break;
		}
		default:
			// Uses the same message key as a sqlNo that checkInputGeneral rejects as too large.
			throw new OSCSQLException(null, new OSCMessage("04010203"));
		}
	}

	@Override
	public int executeUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws ConnectionFailException, OSCSQLException {
		throw new UnsupportedOperationException();
	}

	@Override
	public ResultSet executeStroredProcedure(int sqlNo, ParaType[] inParaTypes, Object[] inParas, ParaType[] outParaTypes, Object[] outParas) {
		throw new UnsupportedOperationException();
	}

	/**
	 * Asks the execution context for the next result set of the last statement. It returns null
	 * when no statement has run yet or when no more results remain. rs is replaced by whatever the
	 * context returns, including null.
	 */
	@Override
	public ResultSet getNextResultSet() throws OSCSQLException {
		String methodName = "getNextResultSet()";
		DAConst.entryTraceOnly(className, methodName, "");

		// execute sql
		ResultSet retValue = null;
		try{
			if (execSQLJCxt != null) {
				if ((rs = execSQLJCxt.getNextResultSet()) != null)
					retValue = rs;
			}
		} catch (SQLException sqlEx) {
			DAConst.traceOnly(className, methodName, "Fails to get more ResultSet.");
			throw new OSCSQLException(sqlEx, new OSCMessage("04010201"),
					sqlEx.getErrorCode(), sqlEx.getSQLState());
		}

		DAConst.exitTraceOnly(className, methodName, "");
		return retValue;
	}

	/**
	 * Closes the held result set and logs a failure as a warning instead of throwing. The finally
	 * block then drops the result set, the connection and both contexts whatever happened.
	 */
	@Override
	public void close() {
		String methodName = "close()";
		// close ResultSet
		DAConst.entryTraceOnly(className, methodName, "Starts to close the SQL executor.");
		try {
			if (rs != null)
				rs.close();
		} catch (SQLException sqlEx) {
			DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to close SQL executor.");
			DAConst.warningLogTrace(className, methodName, "Fails to close SQL executor.");

		} finally {
			rs = null;
			connection = null;
			sqljCxt = null;
			execSQLJCxt = null;
		}

		DAConst.exitTraceOnly(className, methodName, "Succeeds to close the SQL executor.");

	}

	/**
	 * check the general inputs.
	 * 
	 * @param sqlNo
	 * @param hostVarTypes
	 * @param hostVars
	 * @return
	 * @throws OSCSQLException
	 */
	private boolean checkInputGeneral(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws OSCSQLException {
		String methodName = "checkInputGeneral(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";
		// Rejects a sqlNo at or above the statement count, and arrays of unequal length. Null
		// arrays pass this check and are left to checkInputSpecial. Example: two host variables
		// with one type fail with 04010204.
		if (sqlNo >= size) {
			DAConst.traceOnly(className, methodName,
					"SQL number exceeds the number of SQLs in the static SQL executor." + "sqlNo is: " + sqlNo);
			throw new OSCSQLException(null, new OSCMessage("04010203"));
		} else if (hostVars != null && hostVarTypes != null && hostVars.length != hostVarTypes.length) {
			DAConst.traceOnly(className, methodName, "Fails to execute the SQL statement."
					+ "Length of input parameters and parameter types are not same");
			throw new OSCSQLException(null, new OSCMessage("04010204"));
		}
		return true;
	}

	/**
	 * Check the inputs of a specific SQL statement, do NOT allow null hostVars
	 * 
	 * @param sqlNo
	 * @param hostVarTypes
	 * @param hostVars
	 * @param hostVarnumber
	 * @return
	 * @throws OSCSQLException
	 */
	private boolean checkInputSpecial(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars, int hostVarnumber)
			throws OSCSQLException {
		String methodName = "checkInputSpecial(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars, int hostVarnumber)";
		// Unlike checkInputGeneral, this method refuses null arrays. Only the host-variable count
		// is compared with hostVarnumber, because checkInputGeneral has already matched the type
		// array's length to it.
		if (hostVars == null || hostVarTypes == null) {
			DAConst.traceOnly(className, methodName, "Fails to execute the SQL statement."
					+ "The parameter, which should not be null, is null.");
			throw new OSCSQLException(null, new OSCMessage("04010206"));
		} else if (hostVars.length != hostVarnumber) {
			DAConst.traceOnly(className, methodName, "Fails to execute the SQL statement."
					+ "Input parameter's number doesn't match the host variable's number.");
			throw new OSCSQLException(null, new OSCMessage("04010205"));
		}
		return true;
	}

}
