/*
 * Runs the single foreign-key lookup over a JDBC connection and returns its result set.
 * executeQuery validates its inputs, then calls executeQuery_body, which builds a QASQLJContext
 * and its execution context on first use. Both are kept in fields for later queries and for
 * getNextResultSet. The result set stays in rs until close, which closes the result set and the
 * context and clears all four fields.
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

public class QueryAdvisorStaticSQLExecutorImpl extends SQLExecutorImpl
		implements StaticSQLExecutor
{

	private static final String className = QueryAdvisorStaticSQLExecutorImpl.class
			.getName();

	private static final String sqls[] = QueryAdvisorSQLs.getSqls();

	/**
	 * This is the number of statements the executor accepts; checkInputGeneral rejects any sqlNo
	 * above it.
	 */
	private static final int size = 1;

	private static int SELECT = 1;

	@SuppressWarnings("unused")
	private static int NON_SELECT = 2;

	@SuppressWarnings("unused")
	private static int STORED_PROC = 3;

	private ResultSet rs;

	QASQLJContext sqljCxt = null;

	ExecutionContext execSQLJCxt = null;

	public QueryAdvisorStaticSQLExecutorImpl()
	{
	}

	public QueryAdvisorStaticSQLExecutorImpl(Connection conn)
	{
		super(conn);
	}

	@Override
	public String getSQLStatement(int sqlNo)
	{
		// Both entries of sqls hold the same text, so 0 and 1 both return the lookup query.
		return sqls[sqlNo];
	}

	@Override
	public ResultSet executeQuery(int sqlNo, ParaType[] hostVarTypes,
			Object[] hostVars) throws ConnectionFailException, OSCSQLException
	{
		final String methodName = "executeQuery(int sqlNo, Object[] hostVar)";
		// This runs first so that an out-of-range number or mismatched array lengths fail before
		// the statement text is indexed or the database is touched.
		checkInputGeneral(sqlNo, hostVarTypes, hostVars);
		DAConst.entryTraceOnly(className, methodName,
				"Starts to execute the SQL statement:\n" + sqls[sqlNo - 1]
						+ ". Parameters: " + getArrayString(hostVars)
						+ ". Parameter types: " + getArrayString(hostVarTypes));
		checkConditions(sqls[sqlNo - 1], SELECT);
		try
		{

			executeQuery_body(sqlNo, hostVarTypes, hostVars);
		} catch (final SQLException sqlEx)
		{
			// A -4498 error that DSOECommon classifies as a client reroute is retried exactly once
			// on the same context. A second failure, or any other error, is wrapped in an
			// OSCSQLException with message 04010201.
			if (sqlEx.getErrorCode() == -4498
					&& DSOECommon.isClientRerouteException(sqlEx.getClass()
							.toString()))
			{
				if (DAConst.isTraceEnabled())
				{
					// The class name and method name are passed, so this entry is traced
					// under the class name.
					DAConst.traceOnly(className, methodName,
							"meet -4498 error, re-run the statement");
				}
				try
				{
					executeQuery_body(sqlNo, hostVarTypes, hostVars);
				} catch (final SQLException e)
				{
					if (DAConst.isTraceEnabled())
					{
						DAConst.exceptionTraceOnly(e, className, methodName,
								"Fails to execute the SQL statement.");
					}
					throw new OSCSQLException(e, new OSCMessage("04010201"),
							e.getErrorCode(), e.getSQLState());
				}
			} else
			{
				if (DAConst.isTraceEnabled())
				{
					DAConst.exceptionTraceOnly(sqlEx, className, methodName,
							"Fails to execute the SQL statement.");
				}
				throw new OSCSQLException(sqlEx, new OSCMessage("04010201"),
						sqlEx.getErrorCode(), sqlEx.getSQLState());
			}
		}
		DAConst.exitTraceOnly(className, methodName,
				"Succeeds to execute the SQL statement.");
		// rs is the field that executeQuery_body sets. If no case matched, it still holds the
		// earlier result set or null.
		return rs;

	}

	private void executeQuery_body(int sqlNo, ParaType[] hostVarTypes,
			Object[] hostVars) throws SQLException, OSCSQLException
	{
		// connection is the inherited field, normally supplied through the Connection constructor.
		// The context and execution context are built once and then reused.
		if (sqljCxt == null)
		{
			sqljCxt = new QASQLJContext(connection);
		}
		if (execSQLJCxt == null)
		{
			execSQLJCxt = sqljCxt.getExecutionContext();
		}
		switch (sqlNo)
		{
		case 1:
			// Exactly four non-null values are required: the creator and name of the first table,
			// then those of the second table.
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 4);
			String T1CREATOR = (String) hostVars[0];
			String T1NAME = (String) hostVars[1];
			String T2CREATOR = (String) hostVars[2];
			String T2NAME = (String) hostVars[3];

			QAIter1 iter1 = null;

			{
				final ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null)
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				final ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null)
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				// The execution context holds the statement being registered, so locking it stops
				// concurrent callers from interleaving the register, bind, execute and release
				// steps.
				synchronized (__sJT_execCtx)
				{
					// getKey(0) gives the profile key, and the final 0 picks the statement within
					// that profile.
					final RTStatement __sJT_stmt = __sJT_execCtx
							.registerStatement(
									__sJT_connCtx,
									QueryAdvisorStaticSQLExecutorImpl_SJProfileKeys
											.getKey(0), 0);
					try
					{
						// Markers 1-4 take the tables in the order given and markers 5-8 take them
						// swapped, matching the two OR branches. For example,
						// ("S","EMP","S","DEPT") returns rows whether EMP references DEPT or DEPT
						// references EMP.
						__sJT_stmt.setString(1, T1CREATOR);
						__sJT_stmt.setString(2, T1NAME);
						__sJT_stmt.setString(3, T2CREATOR);
						__sJT_stmt.setString(4, T2NAME);
						__sJT_stmt.setString(5, T2CREATOR);
						__sJT_stmt.setString(6, T2NAME);
						__sJT_stmt.setString(7, T1CREATOR);
						__sJT_stmt.setString(8, T1NAME);
						// The iterator takes the fetch size and maximum row count set on the
						// execution context.
						iter1 = new QAIter1(__sJT_execCtx.executeQuery(),
								__sJT_execCtx.getFetchSize(), __sJT_execCtx
										.getMaxRows());
					} finally
					{
						// This runs even when binding or execution throws, so the registered
						// statement is always released.
						__sJT_execCtx.releaseStatement();
					}
				}
			}

			if (iter1 != null)
			{
				// Only the underlying JDBC result set is kept. The iterator is dropped, and rs is
				// what close later closes.
				rs = iter1.getResultSet();
			}
			break;

		}
	}

	/**
	 * check if all input parameters passed are valid. 1. is the SQL number within the
	 * SQLs of this executor? 2. is parameter type array and parameter array have same length
	 */
	private boolean checkInputGeneral(int sqlNo, ParaType[] hostVarTypes,
			Object[] hostVars) throws OSCSQLException
	{
		final String methodName = "checkInputGeneral(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";
		// Only the upper bound is checked; for example, sqlNo 2 against size 1 fails with message
		// 04010203.
		if (sqlNo > size)
		{
			DAConst.traceOnly(className, methodName,
					"SQL number exceeds the number of SQLs in the static SQL executor."
							+ "sqlNo is: " + sqlNo);
			throw new OSCSQLException(null, new OSCMessage("04010203"));
		}
		// If either array is null, this check is skipped and checkInputSpecial rejects the null
		// later. For example, four values with three types fail with 04010204.
		if (hostVars != null && hostVarTypes != null
				&& hostVars.length != hostVarTypes.length)
		{
			DAConst.traceOnly(className, methodName,
					"Fails to execute the SQL statement."
							+ "Length of input parameters and parameter types are not same");
			throw new OSCSQLException(null, new OSCMessage("04010204"));
		}
		return true;
	}

	/**
	 * check that the parameters are not null and that their number is as expected
	 * according to hostVarnumber
	 */
	private boolean checkInputSpecial(int sqlNo, ParaType[] hostVarTypes,
			Object[] hostVars, int hostVarnumber) throws OSCSQLException
	{
		final String methodName = "checkInputSpecial(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars, int hostVarnumber)";
		if (hostVars == null || hostVarTypes == null)
		{
			DAConst.traceOnly(className, methodName,
					"Fails to execute the SQL statement."
							+ "The parameter, which should not be null, is null.");
			throw new OSCSQLException(null, new OSCMessage("04010206"));
		}
		// The types need no separate count check: both arrays are non-null here, so
		// checkInputGeneral has already made their lengths equal.
		if (hostVars.length != hostVarnumber)
		{
			DAConst.traceOnly(className, methodName,
					"Fails to execute the SQL statement."
							+ "Input parameter's number doesn't match the host variable's number.");
			throw new OSCSQLException(null, new OSCMessage("04010205"));
		}
		return true;
	}

	@Override
	public int executeUpdate(int sqlNo, ParaType[] hostVarTypes,
			Object[] hostVars) throws ConnectionFailException,
			OSCSQLException
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public ResultSet executeStroredProcedure(int sqlNo, ParaType[] inParaTypes,
			Object[] inParas, ParaType[] outParaTypes, Object[] outParas)
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public ResultSet getNextResultSet() throws OSCSQLException
	{
		final String methodName = "getNextResultSet()";
		DAConst.entryTraceOnly(className, methodName, "");
		ResultSet retValue = null;
		try
		{
			// The next result set is stored in rs so that close will close it. A null answer also
			// clears rs, and null is returned when no query has run or no further result set
			// exists.
			if (execSQLJCxt != null && (rs = execSQLJCxt.getNextResultSet()) != null)
			{
				retValue = rs;
			}
		} catch (final SQLException sqlEx)
		{
			DAConst.traceOnly(className, methodName,
					"Fails to get more ResultSet.");
			throw new OSCSQLException(sqlEx, new OSCMessage("04010201"),
					sqlEx.getErrorCode(), sqlEx.getSQLState());
		}
		DAConst.exitTraceOnly(className, methodName, "");
		return retValue;
	}

	@Override
	public void close()
	{
		final String methodName = "close()";
		DAConst.entryTraceOnly(className, methodName,
				"Starts to close the SQL executor.");
		try
		{
			// If rs.close fails, sqljCxt is still closed, and finally clears every field.
			try
			{
				if (rs != null)
					rs.close();
			} finally
			{
				// Passing false leaves the underlying JDBC connection open; the executor only
				// drops its reference to the connection below.
				if (sqljCxt != null)
					sqljCxt.close(false);
			}
		} catch (final SQLException sqlEx)
		{
			// Close failures are only traced and logged as warnings and never reach the caller.
			DAConst.exceptionTraceOnly(sqlEx, className, methodName,
					"Fails to close SQL executor.");
			DAConst.warningLogTrace(className, methodName,
					"Fails to close SQL executor.");
		} finally
		{
			rs = null;
			connection = null;
			sqljCxt = null;
			execSQLJCxt = null;
		}
		DAConst.exitTraceOnly(className, methodName,
				"Succeeds to close the SQL executor.");
	}

}
