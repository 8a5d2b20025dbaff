/*
 * Inserts one WIAPredicateData row through a shared BatchStaticSQLExecutor and returns the
 * database-assigned ID, also storing it on the predicate via setID. The statement is run as a
 * query so the new ID can be read from its result set.
 */
package com.ibm.datatools.dsoe.wia.db;

import com.ibm.datatools.dsoe.common.da.BatchStaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;

import java.sql.ResultSet;
import java.sql.SQLException;

public class WIAPredicateDataManager
{
	private static final String CLASS_NAME = WIAPredicateDataManager.class.getName();
	private BatchStaticSQLExecutor sqlExec = null;

	public WIAPredicateDataManager(BatchStaticSQLExecutor sqlExec)
	{
		this.sqlExec = sqlExec;
	}

	public int insert(WIAPredicateData predicate) throws StaticSQLExecutorException,
			ConnectionFailException, OSCSQLException, SQLException
	{
		String METHOD_NAME = "insert(Connection,WIAPredicateData)";

		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceEntry(
					CLASS_NAME,
					METHOD_NAME,
					"Starts to insert a new predicate in query block no." + predicate.getQBlockNo()
							+ " with type " + predicate.getType().toString() + " for statement ID "
							+ predicate.getStmtID() + " in session with ID " + predicate.getSessionID());
		}

		ParaType paraTypes[] = { ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.CHAR,
				ParaType.DOUBLE, ParaType.CHAR };
		// Values follow paraTypes: three integers, the type as text, the filter factor as a
		// double, then the predicate text; getType must be non-null since toString is called on
		// it.
		Object paras[] = { predicate.getSessionID(), predicate.getQBlockNo(), predicate.getStmtID(),
				predicate.getType().toString(), predicate.getFilterFactor(), predicate.getText() };

		// Returned unchanged as -1 when no row comes back; with several rows the last ID wins.
		int predID = -1;
		ResultSet rs = sqlExec.executeQuery(12, paraTypes, paras);

		try
		{
		while (rs.next())
		{
			predID = rs.getInt("ID");
			if (WIATraceLogger.isTraceEnabled())
			{
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						"new predicate inserted successfully with ID " + predID);
			}
		}
		}
		finally
		{
			// Closed in finally so the result set is released even if reading the ID fails.
			rs.close();
		}
		predicate.setID(predID);
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns new predicate ID " + predID
					+ " for predicate in query block no." + predicate.getQBlockNo() + " with type "
					+ predicate.getType().toString() + " for statement ID " + predicate.getStmtID()
					+ " in session with ID " + predicate.getSessionID());
		}

		return predID;
	}
}
