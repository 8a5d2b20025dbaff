/*
 * Runs a numbered set of static SQL statements through the SQLJ runtime and returns each result as
 * a JDBC ResultSet. It supports two bound queries, each taking two String host variables.
 * executeQuery validates the inputs, traces, and calls executeQueryBody. That method creates a V9
 * connection context and its execution context on first use and reuses both afterwards. The latest
 * result set is held in a field shared with getNextResultSet and close, and close also drops the
 * contexts and the connection. Updates and stored procedures throw UnsupportedOperationException,
 * and executeBatchUpdate returns without doing anything.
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
public class WIACATStaticSQLExecutorImplV9 extends SQLExecutorImpl
		implements BatchStaticSQLExecutor {

	private static final String className = WIACATStaticSQLExecutorImplV9.class.getName();
	/**
	 * Statement texts indexed by sqlNo; size bounds the sqlNo accepted by checkInputGeneral.
	 */
	private static final String[] sqls = WIACATSQLs.getSqls();
	private static final int size = sqls.length;
	/**
	 * Statement-kind codes; executeQuery passes only SELECT, to checkConditions.
	 */
	private static int SELECT = 1;
	private static int NON_SELECT = 2;
	private static int STORED_PROC = 3;

	/**
	 * Constructor
	 */
	public WIACATStaticSQLExecutorImplV9() {
		super();
	}

	/**
	 * SQLJ Connection Context
	 */
	WIACATSQLJContextV9 sqljCxt = null;
	/**
	 * Both contexts stay null until the first query. The execution context comes from the
	 * connection context, and close resets both to null.
	 */
	ExecutionContext execSQLJCxt = null;

	/**
	 * Constructor
	 *
	 * @param conn
	 */
	public WIACATStaticSQLExecutorImplV9(final Connection conn) {
		super(conn);
	}

	@Override
	public String getSQLStatement(final int sqlNo) {
		// A sqlNo outside 0 to size-1 raises ArrayIndexOutOfBoundsException here, because nothing
		// checks the range first.
		return sqls[sqlNo];
	}

	/**
	 * Holds the result set from the latest query or from getNextResultSet; close closes it.
	 */
	private ResultSet rs;

	@Override
	public ResultSet executeQuery(final int sqlNo, final ParaType[] hostVarTypes,
			final Object[] hostVars) throws ConnectionFailException, OSCSQLException {
		final String methodName = "executeQuery(int sqlNo, Object[] hostVar)";
		// The general check runs before the trace, because the trace reads sqls[sqlNo].
		checkInputGeneral(sqlNo, hostVarTypes, hostVars);

		DAConst.entryTraceOnly(className, methodName,
				"Starts to execute the SQL statement:\n" + sqls[sqlNo] + ". Parameters: "
						+ getArrayString(hostVars) + ". Parameter types: "
						+ getArrayString(hostVarTypes));

		// The inherited checkConditions receives the statement text and the SELECT kind before
		// execution.
		checkConditions(sqls[sqlNo], SELECT);

		// execute sql
		try {
			// On success, executeQueryBody has already stored the result in rs, and that field is
			// returned below.
			executeQueryBody(sqlNo, hostVarTypes, hostVars);
		} catch (final SQLException sqlEx) {
			// a client reroute (-4498) is retried once
			if (sqlEx.getErrorCode() == -4498
					&& DSOECommon.isClientRerouteException(sqlEx.getClass().toString())) {
				if (DAConst.isTraceEnabled()) {
					DAConst.traceOnly(className, methodName, "meet -4498 error, re-run the statement");
				}
				// Only a -4498 error whose class DSOECommon.isClientRerouteException accepts
				// reaches this point. The statement is run once more with the cached contexts, and
				// a second failure is wrapped and thrown.
				try {
					executeQueryBody(sqlNo, hostVarTypes, hostVars);
				} catch (final SQLException e) {
					if (DAConst.isTraceEnabled()) {
						DAConst.exceptionTraceOnly(e, className, methodName,
								"Fails to execute the SQL statement.");
					}
					throw new OSCSQLException(e, new OSCMessage("04010201"),
							e.getErrorCode(), e.getSQLState());
				}
			} else {
				// Every other SQLException is wrapped immediately, keeping its error code and SQL
				// state.
				if (DAConst.isTraceEnabled()) {
					DAConst.exceptionTraceOnly(sqlEx, className, methodName,
							"Fails to execute the SQL statement.");
				}
				throw new OSCSQLException(sqlEx, new OSCMessage("04010201"),
						sqlEx.getErrorCode(), sqlEx.getSQLState());
			}
		}
		DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement.");
		return rs;
	}

	/**
	 * Creates the SQLJ contexts if needed, runs the statement for sqlNo, and stores its result set
	 * in rs. The two cases differ only in the statement index passed to registerStatement and in
	 * the iterator type built from the query result.
	 */
	private void executeQueryBody(final int sqlNo, final ParaType[] hostVarTypes,
			final Object[] hostVars) throws SQLException, OSCSQLException {
		if (sqljCxt == null) {
			sqljCxt = new WIACATSQLJContextV9(connection);
		}

		if (execSQLJCxt == null) {
			execSQLJCxt = sqljCxt.getExecutionContext();
		}

		switch (sqlNo) {
		case 0: {
			// Requires both arrays to be non-null and exactly two host variables. Each value must
			// be a String, or the cast throws ClassCastException.
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
			WIACATV9Iter0 iter;
			final java.lang.String hostVar_0 = (java.lang.String) hostVars[0];
			final java.lang.String hostVar_1 = (java.lang.String) hostVars[1];

			final ConnectionContext connCtx = sqljCxt;
			// The contexts are checked through the SQLJ runtime error helper before use.
			if (connCtx == null) {
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
			final ExecutionContext execCtx = execSQLJCxt;
			if (execCtx == null) {
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
			// Locking the execution context makes register, bind, execute and release one unit for
			// every caller sharing the context.
			synchronized (execCtx) {
				// Both statements live in profile key 0; the third argument picks statement 0 here
				// and statement 1 in the next case.
				final RTStatement stmt = execCtx.registerStatement(connCtx,
						WIACATStaticSQLExecutorImplV9_SJProfileKeys.getKey(0), 0);
				try {
					stmt.setString(1, hostVar_0);
					stmt.setString(2, hostVar_1);
					iter = new WIACATV9Iter0(execCtx.executeQuery(), execCtx.getFetchSize(),
							execCtx.getMaxRows());
				} finally {
					// Released in finally so the execution context is freed even if binding or
					// executing throws.
					execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		case 1: {
			// Same rules as statement 0: two non-null String host variables, bound as parameters 1
			// and 2.
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
			WIACATV9Iter1 iter;
			final java.lang.String hostVar_0 = (java.lang.String) hostVars[0];
			final java.lang.String hostVar_1 = (java.lang.String) hostVars[1];

			final ConnectionContext connCtx = sqljCxt;
			if (connCtx == null) {
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
			final ExecutionContext execCtx = execSQLJCxt;
			if (execCtx == null) {
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
			synchronized (execCtx) {
				// Statement index 1 of the same profile key 0; for example, hostVars {a, b} bind a
				// and b to its two parameters.
				final RTStatement stmt = execCtx.registerStatement(connCtx,
						WIACATStaticSQLExecutorImplV9_SJProfileKeys.getKey(0), 1);
				try {
					stmt.setString(1, hostVar_0);
					stmt.setString(2, hostVar_1);
					iter = new WIACATV9Iter1(execCtx.executeQuery(), execCtx.getFetchSize(),
							execCtx.getMaxRows());
				} finally {
					execCtx.releaseStatement();
				}
			}
			// Only the JDBC ResultSet behind the iterator is kept and returned.
			rs = iter.getResultSet();
			break;
		}
		}
	}

	@Override
	public int executeUpdate(final int sqlNo, final ParaType[] hostVarTypes, final Object[] hostVars)
			throws ConnectionFailException, OSCSQLException {
		throw new UnsupportedOperationException();
	}

	@Override
	public ResultSet executeStroredProcedure(final int sqlNo, final ParaType[] inParaTypes,
			final Object[] inParas, final ParaType[] outParaTypes, final Object[] outParas) {
		throw new UnsupportedOperationException();
	}

	/**
	 * Returns the next result set of the last executed statement, or null when nothing has run yet
	 * or no results remain. rs is overwritten with the returned value, including null.
	 */
	@Override
	public ResultSet getNextResultSet() throws OSCSQLException {
		final String methodName = "getNextResultSet()";
		DAConst.entryTraceOnly(className, methodName, "");

		// execute sql
		ResultSet retValue = null;
		try {
			if (execSQLJCxt != null) {
				if ((rs = execSQLJCxt.getNextResultSet()) != null) {
					retValue = rs;
				}
			}
		} catch (final SQLException sqlEx) {
			DAConst.traceOnly(className, methodName, "Fails to get more ResultSet.");
			throw new OSCSQLException(sqlEx, new OSCMessage("04010201"),
					sqlEx.getErrorCode(), sqlEx.getSQLState());
		}

		DAConst.exitTraceOnly(className, methodName, "");
		return retValue;
	}

	/**
	 * A failure to close the result set is logged as a warning and never thrown. The finally block
	 * clears the result set, the connection and both contexts in every case.
	 */
	@Override
	public void close() {
		final String methodName = "close()";
		// close ResultSet
		DAConst.entryTraceOnly(className, methodName, "Starts to close the SQL executor.");
		try {
			if (rs != null) {
				rs.close();
			}
		} catch (final SQLException sqlEx) {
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
	private boolean checkInputGeneral(final int sqlNo, final ParaType[] hostVarTypes,
			final Object[] hostVars) throws OSCSQLException {
		final String methodName = "checkInputGeneral(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";
		// Rejects a sqlNo at or above the statement count, and arrays whose lengths differ. Null
		// arrays pass here and are refused later by checkInputSpecial. Example: three values with
		// two types fail with 04010204.
		if (sqlNo >= size) {
			DAConst.traceOnly(className, methodName,
					"SQL number exceeds the number of SQLs in the static SQL executor." + "sqlNo is: "
							+ sqlNo);
			throw new OSCSQLException(null, new OSCMessage("04010203"));
		} else if (hostVars != null && hostVarTypes != null
				&& hostVars.length != hostVarTypes.length) {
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
	private boolean checkInputSpecial(final int sqlNo, final ParaType[] hostVarTypes,
			final Object[] hostVars, final int hostVarnumber) throws OSCSQLException {
		final String methodName = "checkInputSpecial(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars, int hostVarnumber)";
		// Null arrays are refused here. The value count must equal hostVarnumber, and the type
		// array already has the same length because checkInputGeneral compared the two.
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

	/**
	 * Accepts any arguments, then returns without validating or executing anything.
	 */
	@Override
	public void executeBatchUpdate(final int sqlNo, final ParaType[] hostVarTypes,
			final Object[] hostVars) throws ConnectionFailException, OSCSQLException {
		// batch updates do nothing in this executor
	}

}
