/*
 * Inserts one query block row by binding the session ID, statement ID and block number, in that
 * order, to a numbered update run by a static SQL executor from SQLExecutorFactory. The executor
 * is obtained per call for the block's session and released before the trace and the return, and
 * the update count goes back to the caller.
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

public class WIAQBlockDataManager {

	private static final String CLASS_NAME = WIAQBlockDataManager.class.getName();

	/**
	 * stmtID is read as stored, so a block linked to a statement object needs setForeignKeyValues
	 * called first. Otherwise the row gets whatever stmtID holds, which is -1 after clear.
	 */
	public int insert(Connection conn, WIAQBlockData qBlock) throws StaticSQLExecutorException,
			ConnectionFailException, OSCSQLException, SQLException
	{
		String METHOD_NAME = "insert(Connection,WIAQBlockData)";

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to insert a new query block no. " + qBlock.getQBlockNo()
							+ " in session with ID " + qBlock.getSessionID());

		ParaType[] paraTypes = { ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER };
		Object[] paras = { new Integer(qBlock.getSessionID()), new Integer(qBlock.getStmtID()),
				new Integer(qBlock.getQBlockNo()) };

		StaticSQLExecutor sqlExec = SQLExecutorFactory.newStaticSQLExecutor(conn,
				WIAAPAStaticSQLExecutorImpl.class.getName(), qBlock.getSessionID());

		// statement 3: insert query block
		int rowCount;
		try {
			rowCount = sqlExec.executeUpdate(3, paraTypes, paras);
		} finally {
			// Released whether or not the update throws.
			SQLExecutorFactory.releaseSQLExecutor(sqlExec);
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, rowCount
					+ " rows inserted for query block no. " + qBlock.getQBlockNo()
					+ " in session with ID " + qBlock.getSessionID());

		return rowCount;
	}
}
