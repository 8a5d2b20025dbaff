/*
 * Runs a fixed, numbered set of SQL statements through the SQLJ runtime on a JDBC connection, as
 * single queries, single updates or one batched update. Each public execute method checks the host
 * variable arrays, traces the statement text and calls a private body method. The body lazily
 * builds one connection context and its execution context, picks the registered statement for the
 * number, binds the host variables in marker order and runs it. A SQLException with error -4498
 * that DSOECommon marks as a client reroute makes the body run once more; any other failure, or a
 * second failure, becomes an OSCSQLException. The last result set, both contexts and the
 * connection are shared fields that close() releases and clears, and setConnection closes before
 * it swaps connections.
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
 * Statement numbers are 1-based positions in the WIASQLs list, and each case in a body method ties
 * one number to one statement index under profile key 0.
 */
public class WIACICStaticSQLExecutorImpl extends SQLExecutorImpl implements BatchStaticSQLExecutor
{
	private final static String className = WIACICStaticSQLExecutorImpl.class.getName();
	/**
	 * Loaded once per class; getSQLStatement and the trace messages index it with sqlNo - 1.
	 */
	private final static String[] sqls = WIASQLs.getSqls();
	private final static int size = sqls.length + 1;

	/**
	 * Kind passed to checkConditions by executeQuery; executeUpdate passes NON_SELECT instead.
	 */
	private static int SELECT = 1;

	private static int NON_SELECT = 2;

	private static int STORED_PROC = 3;

	/**
	 * Built on first use from the current connection and set back to null by close(), so the next
	 * execute after a close or setConnection builds a fresh one.
	 */
	WIACICSQLJContext sqljCxt = null;

	/**
	 * Taken from sqljCxt once and reused by every statement; statement registration, update
	 * counts, batching and getNextResultSet all go through it.
	 */
	ExecutionContext execSQLJCxt = null;

	/**
	 * Result set of the most recent query or getNextResultSet call; executeQuery returns this same
	 * object and close() closes it.
	 */
	private ResultSet rs;

	public WIACICStaticSQLExecutorImpl()
	{
		super();
	}

	public WIACICStaticSQLExecutorImpl(Connection conn)
	{
		super(conn);
	}

	@Override
	public void setConnection(Connection conn)
	{
		// close() must come first because it sets the connection field to null along with the
		// contexts; in the other order the new connection would be lost. The cleared contexts are
		// rebuilt from conn on the next execute.
		close();
		super.connection = conn;
	}

	@Override
	public String getSQLStatement(int sqlNo)
	{
		// sqlNo is 1-based, so sqlNo 28 reads sqls[27]; 0 or a number past the end of the list
		// throws ArrayIndexOutOfBoundsException.
		return sqls[sqlNo - 1];
	}

	/**
	 * Runs query number sqlNo and leaves its result set in rs; a number with no case here runs
	 * nothing and leaves rs as it was. Each case unboxes its Integer host variables, so a null
	 * element fails with NullPointerException and a non-Integer one with ClassCastException before
	 * any statement is registered.
	 */
	private void executeQueryBody(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
			throws SQLException, OSCSQLException
	{
		// Both contexts are kept across calls, so only the first call after construction or
		// close() creates them.
		if (sqljCxt == null)
		{
			this.sqljCxt = new WIACICSQLJContext(connection);
		}

		if (this.execSQLJCxt == null)
		{
			execSQLJCxt = this.sqljCxt.getExecutionContext();
		}

		switch (sqlNo)
		{
			case 28:
				// Both host variable arrays must be non-null; if either is null this throws
				// OSCSQLException with message 04010206.
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
				int hv0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext __sJT_connCtx = this.sqljCxt;
					if (__sJT_connCtx == null)
					{
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					}
					ExecutionContext __sJT_execCtx = this.execSQLJCxt;
					if (__sJT_execCtx == null)
					{
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					}
					// Locking the execution context keeps registration, binding, execution and
					// release of one statement together for every thread sharing this executor.
					synchronized (__sJT_execCtx)
					{
						// Statement index 0 holds number 28; the other cases map 29 to 1, 62 to 2,
						// 30 to 3, 51 to 4, 69 to 5, 74 to 6, 79 to 7 and 83 to 8.
						RTStatement __sJT_stmt = __sJT_execCtx
								.registerStatement(__sJT_connCtx,
										WIACICStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 0);
						try
						{
							__sJT_stmt.setInt(1, hv0);
							WIACICIter1 iter1 = new WIACICIter1(__sJT_execCtx.executeQuery(),
									__sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
							// Only the JDBC result set is kept; the iterator object goes out of
							// scope after this line.
							rs = iter1.getResultSet();
						}
						finally
						{
							// Runs even when binding or execution throws, so the registered
							// statement is released before the lock is left.
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			case 29:
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
				hv0 = ((Integer) hostVars[0]).intValue();
				int hv1 = ((Integer) hostVars[1]).intValue();
				{
					ConnectionContext __sJT_connCtx = this.sqljCxt;
					if (__sJT_connCtx == null)
					{
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					}
					ExecutionContext __sJT_execCtx = this.execSQLJCxt;
					if (__sJT_execCtx == null)
					{
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					}
					synchronized (__sJT_execCtx)
					{
						RTStatement __sJT_stmt = __sJT_execCtx
								.registerStatement(__sJT_connCtx,
										WIACICStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 1);
						try
						{
							// The statement has eight markers filled from two values in the
							// pattern hv0, hv1, hv1, hv1, repeated twice; hostVars {5, 9} fills
							// them with 5, 9, 9, 9, 5, 9, 9, 9.
							__sJT_stmt.setInt(1, hv0);
							__sJT_stmt.setInt(2, hv1);
							__sJT_stmt.setInt(3, hv1);
							__sJT_stmt.setInt(4, hv1);
							__sJT_stmt.setInt(5, hv0);
							__sJT_stmt.setInt(6, hv1);
							__sJT_stmt.setInt(7, hv1);
							__sJT_stmt.setInt(8, hv1);
							WIACICIter2 iter2 = new WIACICIter2(__sJT_execCtx.executeQuery(),
									__sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
							rs = iter2.getResultSet();
						}
						finally
						{
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			case 30:
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
				hv0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext __sJT_connCtx = this.sqljCxt;
					if (__sJT_connCtx == null)
					{
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					}
					ExecutionContext __sJT_execCtx = this.execSQLJCxt;
					if (__sJT_execCtx == null)
					{
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					}
					synchronized (__sJT_execCtx)
					{
						RTStatement __sJT_stmt = __sJT_execCtx
								.registerStatement(__sJT_connCtx,
										WIACICStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 3);
						try
						{
							__sJT_stmt.setInt(1, hv0);
							WIACICIter3 iter3 = new WIACICIter3(__sJT_execCtx.executeQuery(),
									__sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
							rs = iter3.getResultSet();
						}
						finally
						{
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			case 51:
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
				hv0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext __sJT_connCtx = this.sqljCxt;
					if (__sJT_connCtx == null)
					{
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					}
					ExecutionContext __sJT_execCtx = this.execSQLJCxt;
					if (__sJT_execCtx == null)
					{
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					}
					synchronized (__sJT_execCtx)
					{
						RTStatement __sJT_stmt = __sJT_execCtx
								.registerStatement(__sJT_connCtx,
										WIACICStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 4);
						try
						{
							__sJT_stmt.setInt(1, hv0);
							WIACICIter5 iter5 = new WIACICIter5(__sJT_execCtx.executeQuery(),
									__sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
							rs = iter5.getResultSet();
						}
						finally
						{
							__sJT_execCtx.releaseStatement();
						}
					}

				}
				break;
			case 62:
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
				hv0 = ((Integer) hostVars[0]).intValue();
				hv1 = ((Integer) hostVars[1]).intValue();
				{
					ConnectionContext __sJT_connCtx = this.sqljCxt;
					if (__sJT_connCtx == null)
					{
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					}
					ExecutionContext __sJT_execCtx = this.execSQLJCxt;
					if (__sJT_execCtx == null)
					{
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					}
					synchronized (__sJT_execCtx)
					{
						RTStatement __sJT_stmt = __sJT_execCtx
								.registerStatement(__sJT_connCtx,
										WIACICStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 2);
						try
						{
							// Shares the WIACICIter2 iterator type with cases 29 and 83 but uses
							// statement index 2 with only two markers.
							__sJT_stmt.setInt(1, hv0);
							__sJT_stmt.setInt(2, hv1);
							WIACICIter2 iter2 = new WIACICIter2(__sJT_execCtx.executeQuery(),
									__sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
							rs = iter2.getResultSet();
						}
						finally
						{
							__sJT_execCtx.releaseStatement();
						}
					}

				}
				break;
			case 69:
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
				hv0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext __sJT_connCtx = this.sqljCxt;
					if (__sJT_connCtx == null)
					{
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					}
					ExecutionContext __sJT_execCtx = this.execSQLJCxt;
					if (__sJT_execCtx == null)
					{
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					}
					synchronized (__sJT_execCtx)
					{
						RTStatement __sJT_stmt = __sJT_execCtx
								.registerStatement(__sJT_connCtx,
										WIACICStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 5);
						try
						{
							__sJT_stmt.setInt(1, hv0);
							WIACICIter6 iter6 = new WIACICIter6(__sJT_execCtx.executeQuery(),
									__sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
							rs = iter6.getResultSet();
						}
						finally
						{
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			case 74:
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
				hv0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext __sJT_connCtx = this.sqljCxt;
					if (__sJT_connCtx == null)
					{
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					}
					ExecutionContext __sJT_execCtx = this.execSQLJCxt;
					if (__sJT_execCtx == null)
					{
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					}
					synchronized (__sJT_execCtx)
					{
						RTStatement __sJT_stmt = __sJT_execCtx
								.registerStatement(__sJT_connCtx,
										WIACICStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 6);
						try
						{
							__sJT_stmt.setInt(1, hv0);
							WIACICIter7 iter7 = new WIACICIter7(__sJT_execCtx.executeQuery(),
									__sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
							rs = iter7.getResultSet();
						}
						finally
						{
							__sJT_execCtx.releaseStatement();
						}
					}

				}
				break;
			case 79:
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
				hv0 = ((Integer) hostVars[0]).intValue();
				hv1 = ((Integer) hostVars[1]).intValue();
				{
					ConnectionContext __sJT_connCtx = this.sqljCxt;
					if (__sJT_connCtx == null)
					{
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					}
					ExecutionContext __sJT_execCtx = this.execSQLJCxt;
					if (__sJT_execCtx == null)
					{
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					}
					synchronized (__sJT_execCtx)
					{
						RTStatement __sJT_stmt = __sJT_execCtx
								.registerStatement(__sJT_connCtx,
										WIACICStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 7);
						try
						{
							__sJT_stmt.setInt(1, hv0);
							__sJT_stmt.setInt(2, hv1);
							WIACICIter4 iter7 = new WIACICIter4(__sJT_execCtx.executeQuery(),
									__sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
							rs = iter7.getResultSet();
						}
						finally
						{
							__sJT_execCtx.releaseStatement();
						}
					}

				}
				break;
			case 83:
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 3);
				// Reads tbID, ixID and sessionID from positions 0, 1 and 2 and binds the trio
				// twice; hostVars {10, 20, 30} fills markers 1 to 6 with 10, 20, 30, 10, 20, 30.
				int tbID = ((Integer) hostVars[0]).intValue();
				int ixID = ((Integer) hostVars[1]).intValue();
				int sessionID = ((Integer) hostVars[2]).intValue();
				{
					ConnectionContext __sJT_connCtx = this.sqljCxt;
					if (__sJT_connCtx == null)
					{
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					}
					ExecutionContext __sJT_execCtx = this.execSQLJCxt;
					if (__sJT_execCtx == null)
					{
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					}
					synchronized (__sJT_execCtx)
					{
						RTStatement __sJT_stmt = __sJT_execCtx
								.registerStatement(__sJT_connCtx,
										WIACICStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 8);
						try
						{
							__sJT_stmt.setInt(1, tbID);
							__sJT_stmt.setInt(2, ixID);
							__sJT_stmt.setInt(3, sessionID);
							__sJT_stmt.setInt(4, tbID);
							__sJT_stmt.setInt(5, ixID);
							__sJT_stmt.setInt(6, sessionID);
							WIACICIter2 iter2 = new WIACICIter2(__sJT_execCtx.executeQuery(),
									__sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
							rs = iter2.getResultSet();
						}
						finally
						{
							__sJT_execCtx.releaseStatement();
						}
					}

				}
				break;
		}
	}

	/**
	 * Checks the arrays, traces, checks conditions for the SELECT kind and runs the body with at
	 * most one retry. The returned object is the shared rs field, so a later query,
	 * getNextResultSet or close() replaces or closes it.
	 */
	@Override
	public ResultSet executeQuery(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
			throws ConnectionFailException, OSCSQLException
	{
		String methodName = "executeQuery(int sqlNo, Object[] hostVar)";
		// Compares array lengths only when both arrays are given; null arrays are caught per case
		// inside the body.
		checkInputGeneral(sqlNo, hostVarTypes, hostVars);

		if (DAConst.isTraceEnabled())
			DAConst.entryTraceOnly(className, methodName,
					"Starts to execute the SQL statement:\n" + sqls[sqlNo - 1]
					+ ". Parameters: " + this.getArrayString(hostVars)
					+ ". Parameter types: " + this.getArrayString(hostVarTypes));

		this.checkConditions(sqls[sqlNo - 1], SELECT);
		try
		{
			executeQueryBody(sqlNo, hostVarTypes, hostVars);
		}
		catch (java.sql.SQLException sqlEx)
		{
			// on a client reroute (-4498) the statement is run once more
			if(sqlEx.getErrorCode() == -4498 && DSOECommon.isClientRerouteException(sqlEx.getClass()
					.toString()))
			{
				if(DAConst.isTraceEnabled())
					DAConst.traceOnly(className, methodName, "meet -4498 error, re-run the statement");
				try
				{
					// The retry reuses the existing contexts; if it fails as well, the error is
					// wrapped and not retried again.
					executeQueryBody(sqlNo, hostVarTypes, hostVars);
				}
				catch(SQLException e)
				{
					if (DAConst.isTraceEnabled())
						DAConst.exceptionTraceOnly(e, className, methodName,
								"Fails to execute the SQL statement.");
					
					throw new OSCSQLException(e, new OSCMessage(
							"04010201"), e.getErrorCode(), e.getSQLState());
				}
			}
			else
			{
				if (DAConst.isTraceEnabled())
					DAConst.exceptionTraceOnly(sqlEx, className, methodName,
							"Fails to execute the SQL statement.");
	
				// The wrapped exception keeps the driver's error code and SQLState, with message
				// 04010201.
				throw new OSCSQLException(sqlEx, new OSCMessage(
						"04010201"), sqlEx.getErrorCode(), sqlEx
						.getSQLState());
			}
		}
		if (DAConst.isTraceEnabled())
			DAConst.exitTraceOnly(className, methodName,
					"Succeeds to execute the SQL statement.");

		return rs;
	}

	/**
	 * Returns true or throws OSCSQLException with message 04010204 when both arrays are given and
	 * their lengths differ. When either array is null the length test is skipped, so hostVars null
	 * with two types passes.
	 */
	private boolean checkInputGeneral(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
			throws OSCSQLException
	{
		String methodName = "checkInputGeneral(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";
		if (hostVars != null && hostVarTypes != null)
		{
			if (hostVars.length != hostVarTypes.length)
			{
				if (DAConst.isTraceEnabled())
					DAConst.traceOnly(
							className,
							methodName,
							"Fails to execute the SQL statement.Length of input parameters and parameter types are not same");
				throw new OSCSQLException(null, new OSCMessage(
						"04010204"));
			}
		}
		return true;
	}

	/**
	 * Throws OSCSQLException with message 04010206 when either array is null and otherwise returns
	 * true.
	 */
	private boolean checkInputSpecial(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars,
			int hostVarnumber) throws OSCSQLException
	{
		String methodName = "checkInputSpecial(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars, int hostVarnumber)";
		if (hostVars != null && hostVarTypes != null)
		{
			return true;
		}
		else
		{
			if (DAConst.isTraceEnabled())
				DAConst
						.traceOnly(className, methodName,
								"Fails to execute the SQL statement.The parameter, which should not be null, is null.");
			throw new OSCSQLException(null, new OSCMessage(
					"04010206"));
		}
	}

	/**
	 * Runs update number sqlNo and returns the execution context's update count. Cases 33, 46 and
	 * 70 bind Integer objects with setIntWrapper without unboxing them, while the int cases call
	 * intValue and fail on a null element. A number with no case runs nothing and returns whatever
	 * count the execution context still reports.
	 */
	private int executeUpdateBody(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
			throws SQLException, OSCSQLException
	{

		int retValue = -1;

		if (sqljCxt == null)
		{
			this.sqljCxt = new WIACICSQLJContext(connection);
		}

		if (this.execSQLJCxt == null)
		{
			execSQLJCxt = this.sqljCxt.getExecutionContext();
		}

		switch (sqlNo)
		{
			case 33:
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 3);
				// Expects a byte array, a String and an Integer at positions 0 to 2, bound to
				// markers 1 to 3 in that order; another type at any position throws
				// ClassCastException.
				byte[] hv0 = (byte[]) hostVars[0];
				String hv1 = (String) hostVars[1];
				Integer hv2 = (Integer) hostVars[2];
				{
					ConnectionContext __sJT_connCtx = this.sqljCxt;
					if (__sJT_connCtx == null)
					{
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					}
					ExecutionContext __sJT_execCtx = this.execSQLJCxt;
					if (__sJT_execCtx == null)
					{
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					}
					synchronized (__sJT_execCtx)
					{
						RTStatement __sJT_stmt = __sJT_execCtx
								.registerStatement(__sJT_connCtx,
										WIACICStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 11);
						try
						{
							__sJT_stmt.setBytes(1, hv0);
							__sJT_stmt.setString(2, hv1);
							__sJT_stmt.setIntWrapper(3, hv2);
							__sJT_execCtx.executeUpdate();
						}
						finally
						{
							__sJT_execCtx.releaseStatement();
						}
					}

				}
				break;
			case 46:
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
				// Reuses the hv1 and hv2 locals from case 33, but here the String comes from
				// position 0 and the Integer from position 1.
				hv1 = (String) hostVars[0];
				hv2 = (Integer) hostVars[1];
				{
					ConnectionContext __sJT_connCtx = this.sqljCxt;
					if (__sJT_connCtx == null)
					{
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					}
					ExecutionContext __sJT_execCtx = this.execSQLJCxt;
					if (__sJT_execCtx == null)
					{
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					}
					synchronized (__sJT_execCtx)
					{
						RTStatement __sJT_stmt = __sJT_execCtx
								.registerStatement(__sJT_connCtx,
										WIACICStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 10);
						try
						{
							__sJT_stmt.setString(1, hv1);
							__sJT_stmt.setIntWrapper(2, hv2);
							__sJT_execCtx.executeUpdate();
						}
						finally
						{
							__sJT_execCtx.releaseStatement();
						}
					}

				}
				break;
			case 48:
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
				int hv10 = ((Integer) hostVars[0]).intValue();
				int hv11 = ((Integer) hostVars[1]).intValue();
				{
					ConnectionContext __sJT_connCtx = this.sqljCxt;
					if (__sJT_connCtx == null)
					{
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					}
					ExecutionContext __sJT_execCtx = this.execSQLJCxt;
					if (__sJT_execCtx == null)
					{
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					}
					synchronized (__sJT_execCtx)
					{
						RTStatement __sJT_stmt = __sJT_execCtx
								.registerStatement(__sJT_connCtx,
										WIACICStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 12);
						try
						{
							__sJT_stmt.setInt(1, hv10);
							__sJT_stmt.setInt(2, hv11);
							__sJT_execCtx.executeUpdate();
						}
						finally
						{
							__sJT_execCtx.releaseStatement();
						}
					}

				}
				break;
			case 49:
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
				hv10 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext __sJT_connCtx = this.sqljCxt;
					if (__sJT_connCtx == null)
					{
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					}
					ExecutionContext __sJT_execCtx = this.execSQLJCxt;
					if (__sJT_execCtx == null)
					{
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					}
					synchronized (__sJT_execCtx)
					{
						RTStatement __sJT_stmt = __sJT_execCtx
								.registerStatement(__sJT_connCtx,
										WIACICStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 13);
						try
						{
							__sJT_stmt.setInt(1, hv10);
							__sJT_execCtx.executeUpdate();
						}
						finally
						{
							__sJT_execCtx.releaseStatement();
						}
					}

				}
				break;
			case 63:
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
				hv10 = ((Integer) hostVars[0]).intValue();
				hv11 = ((Integer) hostVars[1]).intValue();
				{
					ConnectionContext __sJT_connCtx = this.sqljCxt;
					if (__sJT_connCtx == null)
					{
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					}
					ExecutionContext __sJT_execCtx = this.execSQLJCxt;
					if (__sJT_execCtx == null)
					{
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					}
					synchronized (__sJT_execCtx)
					{
						RTStatement __sJT_stmt = __sJT_execCtx
								.registerStatement(__sJT_connCtx,
										WIACICStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 14);
						try
						{
							__sJT_stmt.setInt(1, hv10);
							__sJT_stmt.setInt(2, hv11);
							__sJT_execCtx.executeUpdate();
						}
						finally
						{
							__sJT_execCtx.releaseStatement();
						}
					}

				}
				break;
			case 64:
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
				hv10 = ((Integer) hostVars[0]).intValue();
				hv11 = ((Integer) hostVars[1]).intValue();
				{
					ConnectionContext __sJT_connCtx = this.sqljCxt;
					if (__sJT_connCtx == null)
					{
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					}
					ExecutionContext __sJT_execCtx = this.execSQLJCxt;
					if (__sJT_execCtx == null)
					{
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					}
					synchronized (__sJT_execCtx)
					{
						RTStatement __sJT_stmt = __sJT_execCtx
								.registerStatement(__sJT_connCtx,
										WIACICStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 15);
						try
						{
							// Binds the second value first and twice; hostVars {4, 7} fills
							// markers 1 to 3 with 7, 4, 7.
							__sJT_stmt.setInt(1, hv11);
							__sJT_stmt.setInt(2, hv10);
							__sJT_stmt.setInt(3, hv11);
							__sJT_execCtx.executeUpdate();
						}
						finally
						{
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			case 70:
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
				hv2 = (Integer) hostVars[0];
				Integer hv3 = (Integer) hostVars[1];
				{
					ConnectionContext __sJT_connCtx = this.sqljCxt;
					if (__sJT_connCtx == null)
					{
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					}
					ExecutionContext __sJT_execCtx = this.execSQLJCxt;
					if (__sJT_execCtx == null)
					{
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					}
					synchronized (__sJT_execCtx)
					{
						RTStatement __sJT_stmt = __sJT_execCtx
								.registerStatement(__sJT_connCtx,
										WIACICStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 9);
						try
						{
							// Both values stay Integer objects, so a null element reaches
							// setIntWrapper instead of failing on unboxing.
							__sJT_stmt.setIntWrapper(1, hv2);
							__sJT_stmt.setIntWrapper(2, hv3);
							__sJT_execCtx.executeUpdate();
						}
						finally
						{
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			case 75:
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
				hv10 = ((Integer) hostVars[0]).intValue();
				hv11 = ((Integer) hostVars[1]).intValue();
				{
					ConnectionContext __sJT_connCtx = this.sqljCxt;
					if (__sJT_connCtx == null)
					{
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					}
					ExecutionContext __sJT_execCtx = this.execSQLJCxt;
					if (__sJT_execCtx == null)
					{
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					}
					synchronized (__sJT_execCtx)
					{
						RTStatement __sJT_stmt = __sJT_execCtx
								.registerStatement(__sJT_connCtx,
										WIACICStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 16);
						try
						{
							__sJT_stmt.setInt(1, hv10);
							__sJT_stmt.setInt(2, hv11);
							__sJT_execCtx.executeUpdate();
						}
						finally
						{
							__sJT_execCtx.releaseStatement();
						}
					}

				}
				break;
			case 76:
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
				hv1 = (String) hostVars[0];
				hv11 = ((Integer) hostVars[1]).intValue();
				{
					ConnectionContext __sJT_connCtx = this.sqljCxt;
					if (__sJT_connCtx == null)
					{
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					}
					ExecutionContext __sJT_execCtx = this.execSQLJCxt;
					if (__sJT_execCtx == null)
					{
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					}
					synchronized (__sJT_execCtx)
					{
						RTStatement __sJT_stmt = __sJT_execCtx
								.registerStatement(__sJT_connCtx,
										WIACICStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 17);
						try
						{
							// The String comes from position 0 and the unboxed int from position
							// 1.
							__sJT_stmt.setString(1, hv1);
							__sJT_stmt.setInt(2, hv11);
							__sJT_execCtx.executeUpdate();
						}
						finally
						{
							__sJT_execCtx.releaseStatement();
						}
					}

				}
				break;
		}

		// Read after the switch so every case shares one place to fetch the count; it reflects the
		// last statement the execution context ran.
		retValue = execSQLJCxt.getUpdateCount();
		return retValue;

	}

	/**
	 * Follows the same check, trace, condition and retry flow as executeQuery, using the
	 * NON_SELECT kind and statement text from WIASQLs.getSQL. The start value -1 is never
	 * returned, since the body either assigns the count or throws.
	 */
	@Override
	public int executeUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
			throws ConnectionFailException, OSCSQLException
	{
		String methodName = "executeUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";
		checkInputGeneral(sqlNo, hostVarTypes, hostVars);

		if (DAConst.isTraceEnabled())
			DAConst.entryTraceOnly(className, methodName,
					"Starts to execute the SQL statement:\n" + WIASQLs.getSQL(sqlNo)
							+ ". Parameters: " + this.getArrayString(hostVars)
							+ ". Parameter types: " + this.getArrayString(hostVarTypes));
		this.checkConditions(WIASQLs.getSQL(sqlNo), NON_SELECT);
		int retValue = -1;
		try
		{
			retValue = executeUpdateBody(sqlNo, hostVarTypes, hostVars);
		}
		catch (java.sql.SQLException sqlEx)
		{
			// on a client reroute (-4498) the statement is run once more
			if(sqlEx.getErrorCode() == -4498 && DSOECommon.isClientRerouteException(sqlEx.getClass()
					.toString()))
			{
				if(DAConst.isTraceEnabled())
					DAConst.traceOnly(className, methodName, "meet -4498 error, re-run the statement");
				try
				{	
					retValue = executeUpdateBody(sqlNo, hostVarTypes, hostVars);
				}
				catch(SQLException e)
				{
					if (DAConst.isTraceEnabled())
						DAConst.exceptionTraceOnly(e, className, methodName,
								"Fails to execute the SQL statement.");
					
					throw new OSCSQLException(e, new OSCMessage(
							"04010201"), e.getErrorCode(), e.getSQLState());
				}
			}
			else
			{
				if (DAConst.isTraceEnabled())
					DAConst.exceptionTraceOnly(sqlEx, className, methodName,
							"Fails to execute the SQL statement.");
	
				throw new OSCSQLException(sqlEx, new OSCMessage(
						"04010201"), sqlEx.getErrorCode(), sqlEx
						.getSQLState());
			}
		}
		if (DAConst.isTraceEnabled())
			DAConst.exitTraceOnly(className, methodName,
					"Succeeds to execute the SQL statement.");
		return retValue;
	}

	/**
	 * Queues one execution per row of host variables and then runs them all through executeBatch.
	 * Only number 31 has a case, using statement index 18; any other number calls executeBatch
	 * with nothing queued.
	 */
	private void executeBatchUpdateBody(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
			throws SQLException, OSCSQLException
	{

		if (sqljCxt == null)
		{
			this.sqljCxt = new WIACICSQLJContext(connection);
		}

		if (this.execSQLJCxt == null)
		{
			execSQLJCxt = this.sqljCxt.getExecutionContext();
		}

		// With batching on, each executeUpdate below is queued instead of being run at once.
		execSQLJCxt.setBatching(true);
		try
		{
		// hostVars holds batchCount rows of hostVarTypes.length values each
		int batchLength = hostVarTypes.length;

		// Integer division drops a partial row: 3 types and 7 values give 2 rows, and the seventh
		// value is never bound. Zero types throws ArithmeticException, and a null hostVarTypes
		// fails with NullPointerException on the line above.
		int batchCount = hostVars.length / batchLength;

		switch (sqlNo)
		{
			case 31:

				for (int i = 0; i < batchCount; i++)
				{

					// Row i starts at i * batchLength; with 3 values per row, row 1 reads
					// positions 3, 4 and 5.
					int hv0 = ((Integer) hostVars[i * batchLength + 0]).intValue();
					int hv1 = ((Integer) hostVars[i * batchLength + 1]).intValue();
					int hv2 = ((Integer) hostVars[i * batchLength + 2]).intValue();

					{

						ConnectionContext __sJT_connCtx = this.sqljCxt;
						if (__sJT_connCtx == null)
						{
							RuntimeRefErrors.raise_NULL_CONN_CTX();
						}
						ExecutionContext __sJT_execCtx = this.execSQLJCxt;
						if (__sJT_execCtx == null)
						{
							RuntimeRefErrors.raise_NULL_EXEC_CTX();
						}
						synchronized (__sJT_execCtx)
						{
							RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
									__sJT_connCtx, WIACICStaticSQLExecutorImpl_SJProfileKeys
											.getKey(0), 18);
							try
							{
								__sJT_stmt.setInt(1, hv0);
								__sJT_stmt.setInt(2, hv1);
								__sJT_stmt.setInt(3, hv2);
								__sJT_execCtx.executeUpdate();
							}
							finally
							{
								__sJT_execCtx.releaseStatement();
							}
						}

					}

				}

				break;

		}

		// Runs every queued row together; a failure here can arrive as a SQLException that chains
		// a reroute error.
		execSQLJCxt.executeBatch();
		}
		finally
		{
			// Batching is switched off even on failure, so later calls on the shared execution
			// context run at once instead of being queued.
			execSQLJCxt.setBatching(false);
		}
	}

	/**
	 * Runs the body without the array checks or checkConditions and returns no count. Each retry
	 * reruns the whole body, which queues every row again from row 0.
	 */
	@Override
	public void executeBatchUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
			throws ConnectionFailException, OSCSQLException
	{
		String methodName = "executeBatchUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";
		if (DAConst.isTraceEnabled())
			DAConst.entryTraceOnly(className, methodName,
					"Starts to execute the SQL statement:\n" + sqls[sqlNo - 1] + ". Parameters: "
							+ this.getArrayString(hostVars) + ". Parameter types: "
							+ this.getArrayString(hostVarTypes));
		try
		{
			executeBatchUpdateBody(sqlNo, hostVarTypes, hostVars);
		}
		catch (java.sql.SQLException sqlEx)
		{
			if (sqlEx.getErrorCode() == -4498
					&& DSOECommon.isClientRerouteException(sqlEx.getClass().toString()))
			{
				if (DAConst.isTraceEnabled())
					DAConst.traceOnly(className, methodName,
							"sqlEx.getErrorCode() == -4498, re-run the statement");
				try
				{
					executeBatchUpdateBody(sqlNo, hostVarTypes, hostVars);
				}
				catch (SQLException e)
				{
					if (DAConst.isTraceEnabled())
						DAConst.exceptionTraceOnly(e, className, methodName,
								"Fails to execute the SQL statement.");

					throw new OSCSQLException(e, new OSCMessage(
							"04010201"), e.getErrorCode(), e.getSQLState());
				}
			}
			else
			{
				// a batch failure may carry the reroute error as the next exception
				SQLException nextSQLEx = sqlEx.getNextException();
				// With no chained exception the failure is final and is wrapped with its own code
				// and state.
				if (nextSQLEx == null)
				{
					if (DAConst.isTraceEnabled())
						DAConst.exceptionTraceOnly(sqlEx, className, methodName,
								"Fails to execute the SQL statement.");

					throw new OSCSQLException(sqlEx, new OSCMessage(
							"04010201"), sqlEx.getErrorCode(), sqlEx
							.getSQLState());
				}
				else if (nextSQLEx.getErrorCode() == -4498
						&& DSOECommon.isClientRerouteException(nextSQLEx.getClass().toString()))
				{
					if (DAConst.isTraceEnabled())
						DAConst.traceOnly(className, methodName,
								"nextSQLEx.getErrorCode() == -4498, re-run the statement");
					try
					{
						// The rerun starts a new batch from the first row.
						executeBatchUpdateBody(sqlNo, hostVarTypes, hostVars);
					}
					catch (SQLException e)
					{
						if (DAConst.isTraceEnabled())
							DAConst.exceptionTraceOnly(e, className, methodName,
									"Fails to execute the SQL statement.");

						throw new OSCSQLException(e, new OSCMessage(
								"04010201"), e.getErrorCode(), e
								.getSQLState());
					}
				}
				else
				{
					// When the chained exception is not a reroute, the outer exception is wrapped
					// rather than the chained one.
					if (DAConst.isTraceEnabled())
						DAConst.exceptionTraceOnly(sqlEx, className, methodName,
								"Fails to execute the SQL statement.");

					throw new OSCSQLException(sqlEx, new OSCMessage(
							"04010201"), sqlEx.getErrorCode(), sqlEx
							.getSQLState());
				}
			}
		}
		DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement.");
	}

	@Override
	public ResultSet executeStroredProcedure(int sqlNo, ParaType[] inParaTypes, Object[] inParas,
			ParaType[] outParaTypes, Object[] outParas)
	{
		// Every call throws UnsupportedOperationException; no stored procedure number is handled
		// here.
		throw new UnsupportedOperationException();
	}

	/**
	 * Returns null when no statement has run since construction or close(), or when the execution
	 * context has no further result set. Otherwise the next set also replaces rs, so a later
	 * close() closes that one.
	 */
	@Override
	public ResultSet getNextResultSet() throws OSCSQLException
	{
		String methodName = "getNextResultSet()";
		if (DAConst.isTraceEnabled())
			DAConst.entryTraceOnly(className, methodName, "");
		ResultSet retValue = null;
		try
		{
			if (execSQLJCxt != null)
			{

				rs = execSQLJCxt.getNextResultSet();
				if (rs != null)
				{
					retValue = rs;
				}

			}

		}
		catch (SQLException sqlEx)
		{

			if (DAConst.isTraceEnabled())
				DAConst.traceOnly(className, methodName, "Fails to get more ResultSet.");
			// Uses the same message, 04010201, as execution failures, along with the driver's code
			// and state.
			throw new OSCSQLException(sqlEx, new OSCMessage(
					"04010201"), sqlEx.getErrorCode(), sqlEx
					.getSQLState());
		}

		if (DAConst.isTraceEnabled())
			DAConst.exitTraceOnly(className, methodName, "");
		return retValue;
	}

	/**
	 * Closes the current result set and the connection context, then clears all four shared fields
	 * whether or not closing succeeded.
	 */
	@Override
	public void close()
	{
		String methodName = "close()";
		if (DAConst.isTraceEnabled())
			DAConst.entryTraceOnly(className, methodName, "Starts to close the SQL executor.");
		try
		{
			try
			{
				if (null != rs)
					rs.close();
			}
			finally
			{
				// Placed in a finally block so the context is closed even when closing the result
				// set throws.
				if (sqljCxt != null)
				{
					// The false argument closes the SQLJ context while leaving the underlying JDBC
					// connection open.
					sqljCxt.close(false);
				}
			}
		}
		catch (java.sql.SQLException sqlEx)
		{
			// A close failure is only traced and logged as a warning and never thrown, so
			// setConnection still goes on to store the new connection.
			if (DAConst.isTraceEnabled())
				DAConst.exceptionTraceOnly(sqlEx, className, methodName,
						"Fails to close SQL executor.");
			if (DAConst.isTraceEnabled() || DAConst.isLogEnabled())
				DAConst.warningLogTrace(className, methodName, "Fails to close SQL executor.");
		}
		finally
		{
			rs = null;
			// Clears only the reference; the connection object itself is not closed here.
			connection = null;
			sqljCxt = null;
			execSQLJCxt = null;
		}
		if (DAConst.isTraceEnabled())
			DAConst.exitTraceOnly(className, methodName,
					"Succeeds to close the SQL executor.");
	}

}
