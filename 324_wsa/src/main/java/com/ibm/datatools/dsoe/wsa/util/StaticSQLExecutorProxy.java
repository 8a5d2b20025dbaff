package com.ibm.datatools.dsoe.wsa.util;

import com.ibm.datatools.dsoe.common.da.BatchStaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.WSAStaticSQLExecutorImpl;
import com.ibm.datatools.dsoe.common.da.WSAStaticSQLExecutorImplV8CM;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.trace.Tracer;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;

/**
 * 
 * This is a wrapper for SQL Executors.
 * 
 *
 */

public class StaticSQLExecutorProxy
{
	private Connection connection;
	private StaticSQLExecutor executor;
	private final static String className = StaticSQLExecutorProxy.class.getName();
	private String executorName="";

	
	/**
	 * Constructor.
	 * 
	 * @param con
	 *            Connection
	 * @throws OSCSQLException
	 */
	public StaticSQLExecutorProxy(Connection con) throws OSCSQLException {
		
		connection = con;
		executor = null;
		// V8 compatibility-mode connections need their own executor class; every other connection
		// uses the default WSA executor.
		boolean isV8CM = ConnectionFactory.isV8CM(con);
		if (isV8CM) {			
			this.executorName = WSAStaticSQLExecutorImplV8CM.class.getName();
		}else{
			this.executorName = WSAStaticSQLExecutorImpl.class.getName();
		}
		
		
	}

	/**
	 * Constructor.
	 * 
	 * @param con
	 *            Connection
	 * @param executorName
	 *            the name of a specific static SQL executor
	 */
	public StaticSQLExecutorProxy(Connection con, String executorName)
	{
		connection = con;
		executor = null;
		// Passing an empty name makes getExecutor fall back to the Derby executor.
		this.executorName = executorName;
	}

	/**
	 * Execute a write sql.
	 * 
	 * @param statementId
	 *            Statement ID
	 * @param paraType
	 *            Parameter type
	 * @param paraData
	 *            Parameter data
	 * @return Number of rows affected by SQL execution.
	 * @throws ConnectionFailException
	 *             Connection fail exception
	 * @throws OSCSQLException
	 *             SQL execution exception
	 */
	public int executeUpdate(int statementId, ParaType[] paraType, Object[] paraData) throws ConnectionFailException,
			OSCSQLException
	{
		if (WSAConst.isTraceEnabled())
		{
			// The message is built only when tracing is on, so the array formatting costs nothing
			// otherwise.
			String msg = statementId + " " + Arrays.toString(paraType) + " " + Arrays.toString(paraData);
			Tracer.trace(19, className, "executeUpdate", msg);
		}

		return getExecutor().executeUpdate(statementId, paraType, paraData);
	}

	/**
	 * Execute a query sql.
	 * 
	 * @param statementId
	 *            Statement ID
	 * @param paraType
	 *            Parameter type
	 * @param paraData
	 *            Parameter data
	 * @return Results of SQL query.
	 * @throws ConnectionFailException
	 *             Connection fail exception
	 * @throws OSCSQLException
	 *             SQL execution exception
	 */
	public ResultSet executeQuery(int statementId, ParaType[] paraType, Object[] paraData)
			throws ConnectionFailException, OSCSQLException
	{
		if (WSAConst.isTraceEnabled())
		{
			String msg = statementId + " " + Arrays.toString(paraType) + " " + Arrays.toString(paraData);
			Tracer.trace(19, className, "executeQuery", msg);
		}
		return getExecutor().executeQuery(statementId, paraType, paraData);
	}

	/**
	 * Execute a batch of write sql.
	 * 
	 * @param statementId
	 *            Statement ID
	 * @param paraType
	 *            Parameter type
	 * @param paraData
	 *            Parameter data
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 */
	public void executeBatchUpdate(int statementId, ParaType[] paraType, Object[] paraData)
			throws ConnectionFailException, OSCSQLException
	{

		String method = "executeBatchUpdate";
		if (WSAConst.isTraceEnabled())
		{
			String msg = statementId + " " + Arrays.toString(paraType) + " " + Arrays.toString(paraData);
			Tracer.trace(19, className, method, msg);
		}

		try
		{
			// Only executors implementing BatchStaticSQLExecutor support batches; any other type
			// lands in the catch below.
			BatchStaticSQLExecutor executor = (BatchStaticSQLExecutor) getExecutor();
			executor.executeBatchUpdate(statementId, paraType, paraData);
		}
		catch (ClassCastException e)
		{
			// The batch is silently skipped here, not rethrown, so callers get no signal that
			// nothing was written.
			Tracer.trace(19, className, method, "cannot execute batch update");
		}

	}

	private StaticSQLExecutor getExecutor() throws OSCSQLException
	{

		try
		{
			// An empty executor name selects a Derby executor, created once and reused on later
			// calls.
			if ("".equals(executorName))
			{
				if (executor == null)
				{
					executor = SQLExecutorFactory.newDerbyExecutor(connection, "wsa");
				}
			}
			else
			{
				// With a named executor a fresh one is created on every call, so any previous
				// executor is released first to avoid leaking it; a ResultSet from an earlier
				// query may not survive the next call.
				if (executor != null)
				{
					this.close();
				}
				executor = SQLExecutorFactory.newStaticSQLExecutor(connection, executorName);
			}
			
		}
		catch (StaticSQLExecutorException e)
		{
			if (WSAConst.isTraceEnabled())
			{
				// trace
				Tracer.exception(19, className, "getExecutor", e);
			}
			// Both executor-creation failures are wrapped into OSCSQLException so callers handle
			// one exception type.
			throw new OSCSQLException(e);
		}
		catch (SQLException e)
		{
			if (WSAConst.isTraceEnabled())
			{
				// trace
				Tracer.exception(19, className, "getExecutor", e);
			}
			throw new OSCSQLException(e);
		}
		return executor;
	}

	/**
	 * Make the SQL executor released.
	 */
	public void close()
	{
		// After release the field is nulled, so the next getExecutor call builds a new executor.
		SQLExecutorFactory.releaseSQLExecutor(executor);
		executor = null;
	}

	/**
	 * change the auto commit setting of connection.
	 */
	public void setAutoCommit(boolean autoCommit) throws SQLException
	{
		// This changes the shared connection itself, so it affects every executor created on it.
		connection.setAutoCommit(autoCommit);
	}
}
