/*
 * Writes one WIAColSeqKeyData row to the database through a static SQL executor. insert builds a
 * parameter list from the key, gets an executor for the key's session, runs statement 11 and
 * returns the number of rows it affected. Trace entries before and after record the sequence,
 * column and session IDs. Exceptions from the executor propagate to the caller, and the executor
 * is released either way.
 */
package com.ibm.datatools.dsoe.ia.zos.db;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.WIAAPAStaticSQLExecutorImpl;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.ia.zos.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.ia.zos.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

import java.sql.Connection;
import java.sql.SQLException;

public class WIAColSeqKeyDataManager
{
	private static final String CLASS_NAME = WIAColSeqKeyDataManager.class.getName();

	public int insert(Connection conn, WIAColSeqKeyData colSeqKey)
			throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException,
			SQLException
	{
		final String METHOD_NAME = "insert(Connection,WIAColSeqKeyData)";
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to insert a new column sequence key in column sequence ID "
							+ colSeqKey.getColSeqID() + " with column ID "
							+ colSeqKey.getColumnID() + " in session with ID "
							+ colSeqKey.getSessionID());
		}
		// The types line up with paras by position: session ID, column sequence ID, sequence and
		// column ID as integers, then the order code as CHAR; changing one array without the other
		// misbinds the statement parameters.
		ParaType[] paraTypes = new ParaType[]
		{ ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.CHAR };
		// The key's order must be set, because getOrder().toString() throws NullPointerException
		// on null; its value is "A" or "D".
		Object[] paras = new Object[]
		{ new Integer(colSeqKey.getSessionID()), new Integer(colSeqKey.getColSeqID()),
				new Integer(colSeqKey.getSequence()), new Integer(colSeqKey.getColumnID()),
				colSeqKey.getOrder().toString() };
		// The executor is tied to the key's session ID, so that ID must be set before insert is
		// called.
		StaticSQLExecutor sqlExec = SQLExecutorFactory.newStaticSQLExecutor(conn, WIAAPAStaticSQLExecutorImpl.class.getName(), colSeqKey.getSessionID());
		int rowCount;
		try
		{
			// statement 11 inserts a column sequence key
			rowCount = sqlExec.executeUpdate(
					11, paraTypes, paras);
		}
		finally
		{
			// The executor is released even if executeUpdate throws.
			SQLExecutorFactory.releaseSQLExecutor(sqlExec);
		}
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, rowCount
					+ " rows inserted for column sequence key in column sequence ID "
					+ colSeqKey.getColSeqID() + " with column ID " + colSeqKey.getColumnID()
					+ " in session with ID " + colSeqKey.getSessionID());
		}
		// The count is whatever executeUpdate reported; it is returned without checking it.
		return rowCount;
	}
}
