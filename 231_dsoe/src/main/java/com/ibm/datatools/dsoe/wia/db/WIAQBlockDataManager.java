/*
 * Inserts one query-block row for a statement in a session through a shared
 * BatchStaticSQLExecutor. Unlike the other insert methods in this package, it runs a plain update,
 * so no generated ID is read back and the data object is left unchanged.
 */
package com.ibm.datatools.dsoe.wia.db;

import com.ibm.datatools.dsoe.common.da.BatchStaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;

import java.sql.SQLException;

public class WIAQBlockDataManager
{
	private static final String CLASS_NAME = WIAQBlockDataManager.class.getName();
	private BatchStaticSQLExecutor sqlExec = null;

	public WIAQBlockDataManager(BatchStaticSQLExecutor sqlExec)
	{
		this.sqlExec = sqlExec;
	}

	public int insert(WIAQBlockData qBlock) throws StaticSQLExecutorException, ConnectionFailException,
			OSCSQLException, SQLException
	{
		String METHOD_NAME = "insert(Connection,WIAQBlockData)";

		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to insert a new query block no. "
					+ qBlock.getQBlockNo() + " in session with ID " + qBlock.getSessionID());
		}

		ParaType paraTypes[] = { ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.VARCHAR,
				ParaType.VARCHAR, ParaType.DOUBLE };

		// Session ID, statement ID and block number are boxed as integers, followed by the
		// view-eligibility info and type as strings and the qualified-row count as a double.
		Object paras[] = { new Integer(qBlock.getSessionID()), new Integer(qBlock.getStmtID()),
				new Integer(qBlock.getQBlockNo()), qBlock.getViewEligibleInfo(), qBlock.getTypeString(),
				qBlock.getQualifiedRows() };

		// The value returned to the caller is this affected-row count, not a key.
		int rowCount = sqlExec.executeUpdate(3, paraTypes, paras);
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, rowCount
					+ " rows inserted for query block no. " + qBlock.getQBlockNo() + " in session with ID "
					+ qBlock.getSessionID());
		}

		return rowCount;
	}
}
