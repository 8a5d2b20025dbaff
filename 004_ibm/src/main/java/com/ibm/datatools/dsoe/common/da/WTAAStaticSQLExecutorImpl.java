/*
 * Runs a fixed set of static SQL statements, chosen by an integer sqlNo, through a SQLJ connection
 * context and execution context that are built lazily on the JDBC connection. Queries, updates,
 * one stored procedure call and one batched update each go through a public method: it traces,
 * checks conditions, calls a private body, and wraps any SQLException in an OSCSQLException with
 * message 04010201. The query, update and batch paths run their body a second time when the
 * failure has error code -4498 and DSOECommon reports its class as a client reroute exception. The
 * two contexts and the latest result set are shared instance state, reused across calls until
 * close() clears them. setConnection closes first, so the next call rebuilds the contexts on the
 * new connection.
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
 * Holds no lock of its own. Callers sharing one instance share its contexts and rs field, and only
 * the register, bind, execute and release steps of each statement are serialized, on the execution
 * context.
 */
public class WTAAStaticSQLExecutorImpl extends SQLExecutorImpl implements BatchStaticSQLExecutor
{
	private static final String className = WTAAStaticSQLExecutorImpl.class.getName();
	/**
	 * Connection context wrapping the connection field. Whichever body method runs first creates
	 * it, and it is kept until close() sets it back to null.
	 */
	WTAASQLJContext sqljCxt = null;

	/**
	 * Execution context taken from sqljCxt. Every statement registers on it, and it carries the
	 * update count, the pending batch and any further result sets from one call to the next.
	 */
	ExecutionContext execSQLJCxt = null;

	public WTAAStaticSQLExecutorImpl(Connection dbConnection)
	{
		super(dbConnection);
	}

	/**
	 * Result set of the latest query or getNextResultSet call. Each such call replaces the
	 * reference, and close() closes only the set held here at that moment.
	 */
	private ResultSet rs;

	/**
	 * Sets no connection here. setConnection must supply one before any execute method, because
	 * the bodies build the SQLJ context from the connection field.
	 */
	public WTAAStaticSQLExecutorImpl()
	{
	}

	/**
	 * Set one database connection to the object. The executor is closed first.
	 * 
	 * @param conn
	 *            the database connection
	 */
	@Override
	public void setConnection(Connection conn)
	{
		// Closing first clears the contexts bound to the old connection. Without it, the lazily
		// built contexts would keep running statements on the previous connection.
		this.close();
		this.connection = conn;
	}

	/**
	 * Get the SQL string.
	 * 
	 * @param sqlNo
	 *            the SQL index
	 * @return SQL based on the index.
	 */
	@Override
	public String getSQLStatement(int sqlNo)
	{
		return WTAASQLs.getSQL(sqlNo);
	}

	/**
	 * Execute a query SQL. The statement is run once more on a client reroute (-4498) error.
	 * 
	 * @param sqlNo
	 *            the SQL index
	 * @return the result set.
	 * @throws OSCSQLException
	 */
	@Override
	public ResultSet executeQuery(int sqlNo, ParaType[] obType, Object[] ob)
			throws ConnectionFailException, OSCSQLException
	{
		String methodName = "executeQuery(int sqlNo, Object[] hostVar)";

		if (DAConst.isTraceEnabled())
		{
			DAConst.entryTraceOnly(className, methodName,
					"Starts to execute the SQL statement:\n" + getSQLStatement(sqlNo)
							+ ". Parameters: " + getArrayString(ob) + ". Parameter types: "
							+ getArrayString(obType));
		}

		// Runs before the first attempt only; the rerun below does not call it again.
		// executeUpdate passes 2 and executeStroredProcedure passes 3 in place of 1.
		checkConditions(getSQLStatement(sqlNo), 1);

		try
		{
			// The body stores its result in the rs field rather than returning it, and this method
			// returns that field at the end.
			executeQueryBody(sqlNo, obType, ob);
		}
		catch (SQLException sqlEx)
		{
			// Both the error code and the exception class must match for a rerun. Any other
			// SQLException is wrapped at once.
			if (sqlEx.getErrorCode() == -4498
					&& DSOECommon.isClientRerouteException(sqlEx.getClass().toString()))
			{
				if (DAConst.isTraceEnabled())
					DAConst.traceOnly(className, methodName, "meet -4498 error, re-run the statement");
				try
				{
					// The rerun reuses the same contexts. A second failure is wrapped with no
					// further retry, so a statement runs at most twice per call.
					executeQueryBody(sqlNo, obType, ob);
				}
				catch (SQLException e)
				{
					if (DAConst.isTraceEnabled())
						DAConst.exceptionTraceOnly(e, className, methodName,
								"Fails to execute the SQL statement.");
					throw new OSCSQLException(e, new OSCMessage("04010201"),
							e.getErrorCode(), e.getSQLState());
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
			DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement.");
		return rs;
	}

	/**
	 * Takes host variables out of ob by position with casts, so ob must hold at least as many
	 * values of the expected types as the chosen case reads. Otherwise a ClassCastException or
	 * ArrayIndexOutOfBoundsException escapes, and the SQLException rerun does not catch it. obType
	 * is not read here.
	 */
	private void executeQueryBody(int sqlNo, ParaType[] obType, Object[] ob) throws SQLException,
			OSCSQLException
	{
		// create the sqlj context and execution context if they do not exist yet.
		if (sqljCxt == null)
			sqljCxt = new WTAASQLJContext(connection);
		if (execSQLJCxt == null)
			execSQLJCxt = sqljCxt.getExecutionContext();

		// Each sqlNo maps to a statement position under profile key 0, and the position differs
		// from sqlNo. For example, sqlNo 5 uses position 0, 10 uses 3, 17 uses 10 and 22 uses 12.
		switch (sqlNo)
		{
		case 5:
		{
			String hv0 = (String)ob[0];
			String hv1 = (String)ob[1];

			{
				ConnectionContext connCtx = sqljCxt;
				if (connCtx == null)
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				ExecutionContext execCtx = execSQLJCxt;
				if (execCtx == null)
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				WTAAIter2 iter;
				// Locking the execution context keeps registration, binding, execution and release
				// together for threads that share this executor.
				synchronized (execCtx)
				{
					RTStatement stmt = execCtx.registerStatement(connCtx,
							WTAAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 0);
					try
					{
						// Host variables bind to 1-based positions in their order in ob: ob[0]
						// goes to position 1 and ob[1] to position 2.
						stmt.setString(1, hv0);
						stmt.setString(2, hv1);
						iter = new WTAAIter2(execCtx.executeQuery(), execCtx.getFetchSize(),
								execCtx.getMaxRows());
					}
					finally
					{
						// Releasing in finally frees the context for the next registration even
						// when executeQuery throws.
						execCtx.releaseStatement();
					}
				}
				// Only the ResultSet taken from the iterator is kept. It is read outside the lock,
				// after the statement has been released.
				rs = iter.getResultSet();
			}
			break;
		}
		// Binds no host variables, so ob is not read for this sqlNo.
		case 6:
		{

			{
				ConnectionContext connCtx = sqljCxt;
				if (connCtx == null)
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				ExecutionContext execCtx = execSQLJCxt;
				if (execCtx == null)
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				WTAAIter0 iter;
				synchronized (execCtx)
				{
					execCtx.registerStatement(connCtx,
							WTAAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 1);
					try
					{
						iter = new WTAAIter0(execCtx.executeQuery(), execCtx.getFetchSize(),
								execCtx.getMaxRows());
					}
					finally
					{
						execCtx.releaseStatement();
					}
				}
				rs = iter.getResultSet();
			}
			break;
		}
		case 7:
		{

			{
				ConnectionContext connCtx = sqljCxt;
				if (connCtx == null)
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				ExecutionContext execCtx = execSQLJCxt;
				if (execCtx == null)
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				WTAAIter1 iter;
				synchronized (execCtx)
				{
					execCtx.registerStatement(connCtx,
							WTAAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 2);
					try
					{
						iter = new WTAAIter1(execCtx.executeQuery(), execCtx.getFetchSize(),
								execCtx.getMaxRows());
					}
					finally
					{
						execCtx.releaseStatement();
					}
				}
				rs = iter.getResultSet();
			}
			break;
		}
		// Reads one String, ob[0], and binds it to position 1.
		case 10:
		{
			String hv0 = (String)ob[0];

			{
				ConnectionContext connCtx = sqljCxt;
				if (connCtx == null)
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				ExecutionContext execCtx = execSQLJCxt;
				if (execCtx == null)
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				WTAAIter3 iter;
				synchronized (execCtx)
				{
					RTStatement stmt = execCtx.registerStatement(connCtx,
							WTAAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 3);
					try
					{
						stmt.setString(1, hv0);
						iter = new WTAAIter3(execCtx.executeQuery(), execCtx.getFetchSize(),
								execCtx.getMaxRows());
					}
					finally
					{
						execCtx.releaseStatement();
					}
				}
				rs = iter.getResultSet();
			}
			break;
		}
		// Uses the same iterator type as case 10, but with statement position 4 and no bound
		// values. Cases 12 and 13 follow the same pattern with positions 5 and 6.
		case 11:
		{

			{
				ConnectionContext connCtx = sqljCxt;
				if (connCtx == null)
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				ExecutionContext execCtx = execSQLJCxt;
				if (execCtx == null)
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				WTAAIter3 iter;
				synchronized (execCtx)
				{
					execCtx.registerStatement(connCtx,
							WTAAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 4);
					try
					{
						iter = new WTAAIter3(execCtx.executeQuery(), execCtx.getFetchSize(),
								execCtx.getMaxRows());
					}
					finally
					{
						execCtx.releaseStatement();
					}
				}
				rs = iter.getResultSet();
			}
			break;
		}
		case 12:
		{

			{
				ConnectionContext connCtx = sqljCxt;
				if (connCtx == null)
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				ExecutionContext execCtx = execSQLJCxt;
				if (execCtx == null)
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				WTAAIter3 iter;
				synchronized (execCtx)
				{
					execCtx.registerStatement(connCtx,
							WTAAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 5);
					try
					{
						iter = new WTAAIter3(execCtx.executeQuery(), execCtx.getFetchSize(),
								execCtx.getMaxRows());
					}
					finally
					{
						execCtx.releaseStatement();
					}
				}
				rs = iter.getResultSet();
			}
			break;
		}
		case 13:
		{

			{
				ConnectionContext connCtx = sqljCxt;
				if (connCtx == null)
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				ExecutionContext execCtx = execSQLJCxt;
				if (execCtx == null)
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				WTAAIter3 iter;
				synchronized (execCtx)
				{
					execCtx.registerStatement(connCtx,
							WTAAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 6);
					try
					{
						iter = new WTAAIter3(execCtx.executeQuery(), execCtx.getFetchSize(),
								execCtx.getMaxRows());
					}
					finally
					{
						execCtx.releaseStatement();
					}
				}
				rs = iter.getResultSet();
			}
			break;
		}
		case 14:
		{

			{
				ConnectionContext connCtx = sqljCxt;
				if (connCtx == null)
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				ExecutionContext execCtx = execSQLJCxt;
				if (execCtx == null)
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				WTAAIter0 iter;
				synchronized (execCtx)
				{
					execCtx.registerStatement(connCtx,
							WTAAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 7);
					try
					{
						iter = new WTAAIter0(execCtx.executeQuery(), execCtx.getFetchSize(),
								execCtx.getMaxRows());
					}
					finally
					{
						execCtx.releaseStatement();
					}
				}
				rs = iter.getResultSet();
			}
			break;
		}
		case 15:
		{

			{
				ConnectionContext connCtx = sqljCxt;
				if (connCtx == null)
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				ExecutionContext execCtx = execSQLJCxt;
				if (execCtx == null)
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				WTAAIter15 iter;
				synchronized (execCtx)
				{
					execCtx.registerStatement(connCtx,
							WTAAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 8);
					try
					{
						iter = new WTAAIter15(execCtx.executeQuery(), execCtx.getFetchSize(),
								execCtx.getMaxRows());
					}
					finally
					{
						execCtx.releaseStatement();
					}
				}
				rs = iter.getResultSet();
			}
			break;
		}
		// Reads five Strings, ob[0] to ob[4], and binds them to positions 1 to 5 in that order.
		case 16:
		{
			String hv0 = (String)ob[0];
			String hv1 = (String)ob[1];
			String hv2 = (String)ob[2];
			String hv3 = (String)ob[3];
			String hv4 = (String)ob[4];

			{
				ConnectionContext connCtx = sqljCxt;
				if (connCtx == null)
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				ExecutionContext execCtx = execSQLJCxt;
				if (execCtx == null)
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				WTAAIter16 iter;
				synchronized (execCtx)
				{
					RTStatement stmt = execCtx.registerStatement(connCtx,
							WTAAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 9);
					try
					{
						stmt.setString(1, hv0);
						stmt.setString(2, hv1);
						stmt.setString(3, hv2);
						stmt.setString(4, hv3);
						stmt.setString(5, hv4);
						iter = new WTAAIter16(execCtx.executeQuery(), execCtx.getFetchSize(),
								execCtx.getMaxRows());
					}
					finally
					{
						execCtx.releaseStatement();
					}
				}
				rs = iter.getResultSet();
			}
			break;
		}
		// ob[0] must be an Integer, and ob[1] and ob[2] must be Strings. setIntWrapper binds the
		// boxed Integer to position 1.
		case 17:
		{
			Integer hv0 = (Integer)ob[0];
			String hv1 = (String)ob[1];
			String hv2 = (String)ob[2];

			{
				ConnectionContext connCtx = sqljCxt;
				if (connCtx == null)
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				ExecutionContext execCtx = execSQLJCxt;
				if (execCtx == null)
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				WTAAIter17 iter;
				synchronized (execCtx)
				{
					RTStatement stmt = execCtx.registerStatement(connCtx,
							WTAAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 10);
					try
					{
						stmt.setIntWrapper(1, hv0);
						stmt.setString(2, hv1);
						stmt.setString(3, hv2);
						iter = new WTAAIter17(execCtx.executeQuery(), execCtx.getFetchSize(),
								execCtx.getMaxRows());
					}
					finally
					{
						execCtx.releaseStatement();
					}
				}
				rs = iter.getResultSet();
			}
			break;
		}
		case 20:
		{
			String hv0 = (String)ob[0];

			{
				ConnectionContext connCtx = sqljCxt;
				if (connCtx == null)
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				ExecutionContext execCtx = execSQLJCxt;
				if (execCtx == null)
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				WTAAIter20 iter;
				synchronized (execCtx)
				{
					RTStatement stmt = execCtx.registerStatement(connCtx,
							WTAAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 11);
					try
					{
						stmt.setString(1, hv0);
						iter = new WTAAIter20(execCtx.executeQuery(), execCtx.getFetchSize(),
								execCtx.getMaxRows());
					}
					finally
					{
						execCtx.releaseStatement();
					}
				}
				rs = iter.getResultSet();
			}
			break;
		}
		case 22:
		{

			{
				ConnectionContext connCtx = sqljCxt;
				if (connCtx == null)
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				ExecutionContext execCtx = execSQLJCxt;
				if (execCtx == null)
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				WTAAIter22 iter;
				synchronized (execCtx)
				{
					execCtx.registerStatement(connCtx,
							WTAAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 12);
					try
					{
						iter = new WTAAIter22(execCtx.executeQuery(), execCtx.getFetchSize(),
								execCtx.getMaxRows());
					}
					finally
					{
						execCtx.releaseStatement();
					}
				}
				rs = iter.getResultSet();
			}
			break;
		}
		}
	}

	/**
	 * Execute an update SQL. The statement is run once more on a client reroute (-4498) error.
	 * 
	 * @param sqlNo
	 *            the SQL index
	 * @return the update count.
	 * @throws OSCSQLException
	 */
	@Override
	public int executeUpdate(int sqlNo, ParaType[] obType, Object[] ob)
			throws ConnectionFailException, OSCSQLException
	{
		String methodName = "executeUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";
		if (DAConst.isTraceEnabled())
		{
			DAConst.entryTraceOnly(className, methodName,
					"Starts to execute the SQL statement:\n" + getSQLStatement(sqlNo)
							+ ". Parameters: " + getArrayString(ob) + ". Parameter types: "
							+ getArrayString(obType));
		}
		// Passes 2 where executeQuery passes 1 and executeStroredProcedure passes 3.
		checkConditions(getSQLStatement(sqlNo), 2);
		int retValue = -1;
		try
		{
			retValue = executeUpdateBody(sqlNo, obType, ob);
		}
		catch (SQLException sqlEx)
		{
			if (sqlEx.getErrorCode() == -4498
					&& DSOECommon.isClientRerouteException(sqlEx.getClass().toString()))
			{
				if (DAConst.isTraceEnabled())
					DAConst.traceOnly(className, methodName, "meet -4498 error, re-run the statement");
				try
				{
					// Same single rerun as in executeQuery. The update count of the rerun is the
					// value returned.
					retValue = executeUpdateBody(sqlNo, obType, ob);
				}
				catch (SQLException e)
				{
					if (DAConst.isTraceEnabled())
						DAConst.exceptionTraceOnly(e, className, methodName,
								"Fails to execute the SQL statement.");
					throw new OSCSQLException(e, new OSCMessage("04010201"),
							e.getErrorCode(), e.getSQLState());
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
			DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement.");
		return retValue;
	}

	/**
	 * Runs the chosen update and then returns the execution context's update count. The count is
	 * read after the switch, so every case shares one exit.
	 */
	private int executeUpdateBody(int sqlNo, ParaType[] obType, Object[] ob) throws SQLException,
			OSCSQLException
	{
		int retValue = -1;
		if (sqljCxt == null)
			sqljCxt = new WTAASQLJContext(connection);
		if (execSQLJCxt == null)
			execSQLJCxt = sqljCxt.getExecutionContext();
		// Update statements use positions 13 to 17: sqlNo 3 maps to 13, 4 to 14, 8 to 15, 18 to 16
		// and 19 to 17.
		switch (sqlNo)
		{
		case 3:
		{
			String hv0 = (String)ob[0];

			{
				ConnectionContext connCtx = sqljCxt;
				if (connCtx == null)
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				ExecutionContext execCtx = execSQLJCxt;
				if (execCtx == null)
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				synchronized (execCtx)
				{
					RTStatement stmt = execCtx.registerStatement(connCtx,
							WTAAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 13);
					try
					{
						stmt.setString(1, hv0);
						execCtx.executeUpdate();
					}
					finally
					{
						execCtx.releaseStatement();
					}
				}
			}
			break;
		}
		case 4:
		{
			String hv0 = (String)ob[0];

			{
				ConnectionContext connCtx = sqljCxt;
				if (connCtx == null)
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				ExecutionContext execCtx = execSQLJCxt;
				if (execCtx == null)
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				synchronized (execCtx)
				{
					RTStatement stmt = execCtx.registerStatement(connCtx,
							WTAAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 14);
					try
					{
						stmt.setString(1, hv0);
						execCtx.executeUpdate();
					}
					finally
					{
						execCtx.releaseStatement();
					}
				}
			}
			break;
		}
		case 8:
		{
			String hv0 = (String)ob[0];

			{
				ConnectionContext connCtx = sqljCxt;
				if (connCtx == null)
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				ExecutionContext execCtx = execSQLJCxt;
				if (execCtx == null)
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				synchronized (execCtx)
				{
					RTStatement stmt = execCtx.registerStatement(connCtx,
							WTAAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 15);
					try
					{
						stmt.setString(1, hv0);
						execCtx.executeUpdate();
					}
					finally
					{
						execCtx.releaseStatement();
					}
				}
			}
			break;
		}
		case 18:
		{
			// ob[0] must be an Integer, bound as a boxed value through setIntWrapper. Case 19
			// reads its value the same way.
			Integer hv0 = (Integer)ob[0];

			{
				ConnectionContext connCtx = sqljCxt;
				if (connCtx == null)
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				ExecutionContext execCtx = execSQLJCxt;
				if (execCtx == null)
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				synchronized (execCtx)
				{
					RTStatement stmt = execCtx.registerStatement(connCtx,
							WTAAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 16);
					try
					{
						stmt.setIntWrapper(1, hv0);
						execCtx.executeUpdate();
					}
					finally
					{
						execCtx.releaseStatement();
					}
				}
			}
			break;
		}
		case 19:
		{
			Integer hv0 = (Integer)ob[0];

			{
				ConnectionContext connCtx = sqljCxt;
				if (connCtx == null)
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				ExecutionContext execCtx = execSQLJCxt;
				if (execCtx == null)
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				synchronized (execCtx)
				{
					RTStatement stmt = execCtx.registerStatement(connCtx,
							WTAAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 17);
					try
					{
						stmt.setIntWrapper(1, hv0);
						execCtx.executeUpdate();
					}
					finally
					{
						execCtx.releaseStatement();
					}
				}
			}
			break;
		}
		}

		// getUpdateCount reports the statement just run on execSQLJCxt, because every case
		// executes on that one shared context.
		retValue = execSQLJCxt.getUpdateCount();
		return retValue;
	}

	/**
	 * Execute a stored procedure.
	 * 
	 * @param sqlNo
	 *            the SQL index. Each index maps to one SQL statement in WTAASQLs.
	 * @param obType
	 *            types of the input parameters
	 * @param ob
	 *            the input parameters
	 * @param outType
	 *            types of the output parameters
	 * @param out
	 *            receives the output parameters
	 * @return the next result set of the execution context, or null.
	 * @throws OSCSQLException
	 */
	@Override
	public ResultSet executeStroredProcedure(int sqlNo, ParaType[] obType, Object[] ob,
			ParaType[] outType, Object[] out) throws ConnectionFailException, OSCSQLException
	{
		String methodName = "executeStroredProcedure(int sqlNo, ParaType[] inParaTypes, Object[] inParas, ParaType[] outParaTypes, Object[] outParas)";

		// Lengths are compared only when both arrays of a pair are non-null, so null arrays pass
		// here. For case 21, checkInputSpecial checks the inputs again more strictly.
		checkInputGeneral(sqlNo, obType, ob);
		checkInputGeneral(sqlNo, outType, out);
		// Traces entry and exit without checking isTraceEnabled, unlike the query and update
		// methods.
		DAConst.entryTraceOnly(className, methodName, "Starts to execute the SQL statement:\n"
				+ getSQLStatement(sqlNo) + ". prameters: " + getArrayString(ob)
				+ ". Parameter types: " + getArrayString(obType));

		checkConditions(getSQLStatement(sqlNo), 3);

		ResultSet retValue = null;

		// Unlike the query, update and batch paths, this method has no -4498 rerun. Every
		// SQLException is wrapped once.
		try
		{
			if (sqljCxt == null)
				sqljCxt = new WTAASQLJContext(connection);
			if (execSQLJCxt == null)
				execSQLJCxt = sqljCxt.getExecutionContext();
			switch (sqlNo)
			{
			case 21:
			{
				// Requires exactly four inputs, ob[0] to ob[3], and a non-null obType. The length
				// of obType is not compared to four here.
				checkInputSpecial(sqlNo, obType, ob, 4);

				String DB2Command = (String)ob[0];
				Integer commandLength = (Integer)ob[1];
				String processingType = (String)ob[2];
				String DB2Member = (String)ob[3];
				// out is written only after execute and every output read have succeeded, so a
				// failure in between leaves the caller's out array unchanged.
				int commandsExecuted = 0;
				int IFIReturnCode = 0;
				int IFIReasonCode = 0;
				int excessBytes = 0;
				int groupIFIReasonCode = 0;
				int groupExcessBytes = 0;
				int returnCode = 0;
				String message = null;

				{
					ConnectionContext connCtx = sqljCxt;
					if (connCtx == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx)
					{
						RTStatement stmt = execCtx.registerStatement(connCtx,
								WTAAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 18);
						try
						{
							stmt.setString(1, DB2Command);
							stmt.setIntWrapper(2, commandLength);
							stmt.setString(3, processingType);
							stmt.setString(4, DB2Member);
							// Positions 1 to 4 are inputs and 5 to 12 are outputs. The outputs are
							// read back from the same registered statement before releaseStatement
							// runs in finally.
							execCtx.execute();
							commandsExecuted = stmt.getIntNoNull(5);
							IFIReturnCode = stmt.getIntNoNull(6);
							IFIReasonCode = stmt.getIntNoNull(7);
							excessBytes = stmt.getIntNoNull(8);
							groupIFIReasonCode = stmt.getIntNoNull(9);
							groupExcessBytes = stmt.getIntNoNull(10);
							returnCode = stmt.getIntNoNull(11);
							message = stmt.getString(12);
						}
						finally
						{
							execCtx.releaseStatement();
						}
					}
				}
				// out must have at least eight slots: the seven integers are boxed into out[0]
				// through out[6], and the message String goes to out[7].
				out[0] = new Integer(commandsExecuted);
				out[1] = new Integer(IFIReturnCode);
				out[2] = new Integer(IFIReasonCode);
				out[3] = new Integer(excessBytes);
				out[4] = new Integer(groupIFIReasonCode);
				out[5] = new Integer(groupExcessBytes);
				out[6] = new Integer(returnCode);
				out[7] = message;
				break;
			}
			}
			// Runs for every sqlNo that reaches this point and returns the first result set the
			// execution context has pending, or null if there is none.
			retValue = execSQLJCxt.getNextResultSet();
		}
		catch (SQLException sqlEx)
		{
			DAConst.exceptionTraceOnly(sqlEx, className, methodName,
					"Fails to execute the SQL statement.");
			throw new OSCSQLException(sqlEx, new OSCMessage("04010201"),
					sqlEx.getErrorCode(), sqlEx.getSQLState());
		}

		DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement.");
		return retValue;
	}

	/**
	 * Get the next result set.
	 * 
	 * @return the next result set, or null if there is none.
	 * @throws OSCSQLException
	 */
	@Override
	public ResultSet getNextResultSet() throws OSCSQLException
	{
		String methodName = "getNextResultSet()";
		if (DAConst.isTraceEnabled())
		{
			DAConst.entryTraceOnly(className, methodName, "");
		}

		ResultSet retValue = null;
		try
		{
			// Before any execution, or after close(), there is no execution context, and the
			// method returns null without touching rs.
			if (execSQLJCxt != null)
			{
				// rs is overwritten even when the call returns null, so once the last set is
				// consumed the field holds null and close() has no set to close.
				if ((rs = execSQLJCxt.getNextResultSet()) != null){
					retValue = rs;
				}
			}
		}
		catch (SQLException sqlEx)
		{
			if (DAConst.isTraceEnabled())
				DAConst.traceOnly(className, methodName, "Fails to get more ResultSet.");
			throw new OSCSQLException(sqlEx, new OSCMessage("04010201"),
					sqlEx.getErrorCode(), sqlEx.getSQLState());
		}

		if (DAConst.isTraceEnabled())
		{
			DAConst.exitTraceOnly(className, methodName, "");
		}
		return retValue;
	}

	/**
	 * Close the result set and release the connection and contexts.
	 * 
	 */
	@Override
	public void close()
	{
		String methodName = "close()";
		if (DAConst.isTraceEnabled())
		{
			DAConst.entryTraceOnly(className, methodName, "Starts to close the SQL executor.");
		}

		try
		{
			// Only the result set is closed here. The connection reference is cleared below but
			// the connection itself is not closed.
			if (rs != null)
				rs.close();
		}
		catch (SQLException sqlEx)
		{
			// Ignore it. Output warning messages in the log.
			if (DAConst.isTraceEnabled())
				DAConst.exceptionTraceOnly(sqlEx, className, methodName,
						"Fails to close SQL executor.");

			if ((DAConst.isTraceEnabled()) || (DAConst.isLogEnabled()))
				DAConst.warningLogTrace(className, methodName, "Fails to close SQL executor.");
		}
		finally
		{
			// Clearing the contexts in finally makes the next execute call build fresh ones from
			// the connection field, which stays null until setConnection runs again.
			rs = null;
			connection = null;
			sqljCxt = null;
			execSQLJCxt = null;
		}
		if (DAConst.isTraceEnabled())
		{
			DAConst.exitTraceOnly(className, methodName, "Succeeds to close the SQL executor.");
		}
	}

	/**
	 * Check that the parameters and parameter types have the same length.
	 * 
	 * @param sqlNo
	 * @param obType
	 * @param ob
	 * @throws OSCSQLException
	 */
	private boolean checkInputGeneral(int sqlNo, ParaType[] obType, Object[] ob)
			throws OSCSQLException
	{
		String methodName = "checkInputGeneral(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";
		// Throws message 04010204 only when both arrays are non-null and their lengths differ. It
		// otherwise returns true, a value the callers ignore.
		if (ob != null && obType != null && (ob.length != obType.length))
		{
			DAConst
					.traceOnly(className, methodName,
							"Fails to execute the SQL statement."
									+ "Length of input parameters and parameter types are not same");
			throw new OSCSQLException(null, new OSCMessage("04010204"));
		}
		return true;
	}

	/**
	 * Check that the parameters are not null and match the number of host variables.
	 * 
	 */
	private boolean checkInputSpecial(int sqlNo, ParaType[] obType, Object[] ob, int hostVarnumber)
			throws OSCSQLException
	{
		String methodName = "checkInputSpecial(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars, int hostVarnumber)";
		// A null ob or obType throws message 04010206. Only ob's length is then compared to
		// hostVarnumber, and a mismatch throws message 04010205.
		if (ob == null || obType == null)
		{
			DAConst.traceOnly(className, methodName,
					"Fails to execute the SQL statement."
							+ "The parameter, which should not be null, is null.");
			throw new OSCSQLException(null, new OSCMessage("04010206"));
		}
		else
		{
			if (ob.length != hostVarnumber)
			{
				DAConst.traceOnly(className, methodName,
						"Fails to execute the SQL statement."
								+ "Input parameter's number doesn't match the host variable's number.");
				throw new OSCSQLException(null, new OSCMessage(
						"04010205"));
			}
		}
		return true;
	}

	/**
	 * Runs the batch body with the same single -4498 rerun as the other paths, and also checks the
	 * first chained exception. It traces entry unconditionally and does not call checkConditions.
	 */
	@Override
	public void executeBatchUpdate(int sqlNo, ParaType[] obType, Object[] ob)
			throws ConnectionFailException, OSCSQLException
	{
		String methodName = "executeBatchUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";
		DAConst.entryTraceOnly(className, methodName,
				"Starts to execute the SQL statement:\n" + WTAASQLs.getSQL(sqlNo) + ". Parameters: "
						+ getArrayString(ob) + ". Parameter types: " + getArrayString(obType));

		try
		{
			executeBatchUpdateBody(sqlNo, obType, ob);
		}
		catch (SQLException sqlEx)
		{
			if (sqlEx.getErrorCode() == -4498
					&& DSOECommon.isClientRerouteException(sqlEx.getClass().toString()))
			{
				if (DAConst.isTraceEnabled())
					DAConst.traceOnly(className, methodName,
							"sqlEx.getErrorCode() == -4498, re-run the statement");
				try
				{
					executeBatchUpdateBody(sqlNo, obType, ob);
				}
				catch (SQLException e)
				{
					if (DAConst.isTraceEnabled())
						DAConst.exceptionTraceOnly(e, className, methodName,
								"Fails to execute the SQL statement.");
					throw new OSCSQLException(e, new OSCMessage("04010201"),
							e.getErrorCode(), e.getSQLState());
				}
			}
			else
			{
				// a batch failure may carry the reroute error as the next exception
				SQLException nextSQLEx = sqlEx.getNextException();
				// Only the first chained exception is inspected; deeper links in the chain are not
				// walked.
				if (nextSQLEx == null)
				{
					if (DAConst.isTraceEnabled())
						DAConst.exceptionTraceOnly(sqlEx, className, methodName,
								"Fails to execute the SQL statement.");
					throw new OSCSQLException(sqlEx, new OSCMessage(
							"04010201"), sqlEx.getErrorCode(), sqlEx
							.getSQLState());
				}
				else
				{
					if (nextSQLEx.getErrorCode() == -4498
							&& DSOECommon.isClientRerouteException(nextSQLEx.getClass().toString()))
					{
						if (DAConst.isTraceEnabled())
							DAConst.traceOnly(className, methodName,
									"nextSQLEx.getErrorCode() == -4498, re-run the statement");
						try
						{
							// The rerun queues and sends the whole batch again from ob, since the
							// failed body cancelled whatever it had left queued.
							executeBatchUpdateBody(sqlNo, obType, ob);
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
						if (DAConst.isTraceEnabled())
							DAConst.exceptionTraceOnly(sqlEx, className, methodName,
									"Fails to execute the SQL statement.");
						throw new OSCSQLException(sqlEx, new OSCMessage(
								"04010201"), sqlEx.getErrorCode(), sqlEx
								.getSQLState());
					}
				}
			}
		}

		DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement.");
	}

	/**
	 * Queues one statement execution per row of ob and sends them all with executeBatch. On
	 * failure it cancels the pending rows, and it always turns batching off before returning or
	 * throwing.
	 */
	private void executeBatchUpdateBody(int sqlNo, ParaType[] obType, Object[] ob)
			throws SQLException, OSCSQLException
	{
		if (sqljCxt == null)
			this.sqljCxt = new WTAASQLJContext(connection);
		if (execSQLJCxt == null)
			execSQLJCxt = sqljCxt.getExecutionContext();
		// In batching mode, each executeUpdate below queues its row instead of running it at once.
		execSQLJCxt.setBatching(true);
		// Set only after executeBatch returns, so the finally block can tell a failed run from a
		// completed one.
		boolean batchDone = false;
		try
		{
		// each batch entry holds obType.length consecutive values of ob
		int batchLength = obType.length;
		// Uses integer division. With obType of length 8 and ob of length 24, three rows are
		// queued, and row 1 reads ob[8] to ob[15]. A trailing partial row is skipped, and an empty
		// obType throws ArithmeticException.
		int batchCount = ob.length / batchLength;

		switch (sqlNo)
		{
		// Reads eight values per row, so batchLength must be at least 8. With a larger
		// batchLength, the extra values of each row are skipped.
		case 2:
		{
			for (int index = 0; index < batchCount; index++)
			{
				String hv0 = (String)ob[index * batchLength + 0];
				String hv1 = (String)ob[index * batchLength + 1];
				String hv2 = (String)ob[index * batchLength + 2];
				String hv3 = (String)ob[index * batchLength + 3];
				String hv4 = (String)ob[index * batchLength + 4];
				String hv5 = (String)ob[index * batchLength + 5];
				String hv6 = (String)ob[index * batchLength + 6];
				// Unboxing to int throws NullPointerException if this entry is null, so the eighth
				// value of each row must be a non-null Integer.
				int hv7 = (Integer)ob[index * batchLength + 7];

				{
					ConnectionContext connCtx = sqljCxt;
					if (connCtx == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx)
					{
						// Every row registers the same statement position, 19, and binds seven
						// Strings and one int to positions 1 to 8.
						RTStatement stmt = execCtx.registerStatement(connCtx,
								WTAAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 19);
						try
						{
							stmt.setString(1, hv0);
							stmt.setString(2, hv1);
							stmt.setString(3, hv2);
							stmt.setString(4, hv3);
							stmt.setString(5, hv4);
							stmt.setString(6, hv5);
							stmt.setString(7, hv6);
							stmt.setInt(8, hv7);
							execCtx.executeUpdate();
						}
						finally
						{
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		}
		}

		// Sends the rows queued by the loop above. If it throws, batchDone stays false and the
		// finally block cancels them.
		execSQLJCxt.executeBatch();
		batchDone = true;
		}
		finally
		{
			try
			{
				// Rows still queued after a failure are dropped, so a rerun does not queue them
				// again.
				if (!batchDone)
				{
					execSQLJCxt.cancel();
				}
			}
			finally
			{
				// Runs whether or not the batch succeeds. It returns the context to
				// one-statement-at-a-time execution for later calls.
				execSQLJCxt.setBatching(false);
			}
		}
	}
}
