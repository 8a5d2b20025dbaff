/*
 * Inserts a predicate row through a static SQL executor and records the database-generated ID on
 * the predicate object. The numbered statement is run as a query whose result carries the new ID
 * in its ID column. The result set is then closed and the executor released in nested finally
 * blocks.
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
import java.sql.ResultSet;
import java.sql.SQLException;

public class WIAPredicateDataManager {

	private static final String CLASS_NAME = WIAPredicateDataManager.class.getName();

	/**
	 * Returns the new ID, or -1 when the result has no row. getType must be non-null, since the
	 * parameter list always calls toString on it.
	 */
	public int insert(Connection conn, WIAPredicateData predicate)
			throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException,
			SQLException
	{
		String METHOD_NAME = "insert(Connection,WIAPredicateData)";

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to insert a new predicate in query block no."
					+ predicate.getQBlockNo() + " with type " + predicate.getType().toString()
					+ " for statement ID " + predicate.getStmtID() + " in session with ID "
					+ predicate.getSessionID());

		ParaType[] paraTypes = { ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER,
				ParaType.CHAR, ParaType.DOUBLE };
		Object[] paras = { new Integer(predicate.getSessionID()),
				new Integer(predicate.getQBlockNo()), new Integer(predicate.getStmtID()),
				predicate.getType().toString(), new Double(predicate.getFilterFactor()) };

		int predID = -1;

		StaticSQLExecutor sqlExec = SQLExecutorFactory.newStaticSQLExecutor(conn,
				WIAAPAStaticSQLExecutorImpl.class.getName(), predicate.getSessionID());

		// statement 12: insert predicate, returns the generated ID
		ResultSet rs = null;
		try
		{
			rs = sqlExec.executeQuery(12, paraTypes, paras);

			// If several rows come back, the last ID wins; with none, predID stays -1 and that
			// value is stored on the predicate.
			while (rs.next())
			{
				predID = rs.getInt("ID");

				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"new predicate inserted successfully with ID " + predID);
			}
		}
		finally
		{
			// The result set is closed before the executor is released, also after an exception.
			try
			{
				if (rs != null)
					rs.close();
			}
			finally
			{
				SQLExecutorFactory.releaseSQLExecutor(sqlExec);
			}
		}

		// The ID is set only after the executor has been released, so after an exception the
		// predicate keeps its previous ID.
		predicate.setID(predID);

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns new predicate ID " + predID
					+ " for predicate in query block no." + predicate.getQBlockNo()
					+ " with type " + predicate.getType().toString() + " for statement ID "
					+ predicate.getStmtID() + " in session with ID " + predicate.getSessionID());

		return predID;
	}
}
