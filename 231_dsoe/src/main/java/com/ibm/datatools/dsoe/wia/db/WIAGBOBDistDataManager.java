/*
 * Stores one WIAGBOBDistData row through a shared BatchStaticSQLExecutor and hands back the
 * identifier the database assigns. The insert runs as a query so the new ID can be read from the
 * returned result set. That ID is then written back into the data object as well as returned to
 * the caller.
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

public class WIAGBOBDistDataManager
{
	private static final String CLASS_NAME = WIAGBOBDistDataManager.class.getName();
	/**
	 * Executor supplied by the caller and used for the statement; this class does not open or
	 * close it.
	 */
	private BatchStaticSQLExecutor sqlExec = null;

	public WIAGBOBDistDataManager(BatchStaticSQLExecutor sqlExec)
	{
		this.sqlExec = sqlExec;
	}

	public int insert(WIAGBOBDistData gbObDist) throws StaticSQLExecutorException,
			ConnectionFailException, OSCSQLException, SQLException
	{
		String METHOD_NAME = "insert(Connection,WIAGBOBDistData)";

		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger
					.traceEntry(
							CLASS_NAME,
							METHOD_NAME,
							"Starts to insert a new gb_ob_distinct in query block no."
									+ gbObDist.getQBlockNo() + " with type " + gbObDist.getType().toString()
									+ " for statement ID " + gbObDist.getStmtID() + " in session with ID "
									+ gbObDist.getSessionID());
		}

		ParaType paraTypes[] = { ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER,
				ParaType.CHAR };
		// When no column-sequence data is attached, SQL null is sent in the second slot instead of
		// the object's column-sequence ID.
		Integer colSeqID = gbObDist.getColSeqData() == null ? null : new Integer(gbObDist.getColSeqID());
		Object paras[] = { new Integer(gbObDist.getSessionID()), colSeqID, new Integer(gbObDist.getQBlockNo()),
				new Integer(gbObDist.getStmtID()), gbObDist.getType().toString() };

		// Stays -1 if the result set has no rows, so callers see -1 rather than a stale value.
		int gbObDistID = -1;
		ResultSet rs = sqlExec.executeQuery(13, paraTypes, paras);

		// If several rows come back, the last ID read is the one kept.
		while (rs.next())
		{
			gbObDistID = rs.getInt("ID");
			if (WIATraceLogger.isTraceEnabled())
			{
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						"new gb_ob_distinct inserted successfully with ID " + gbObDistID);
			}
		}
		rs.close();
		gbObDist.setID(gbObDistID);
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns new gb_ob_distinct ID " + gbObDistID
					+ " for gb_ob_distinct in query block no." + gbObDist.getQBlockNo() + " with type "
					+ gbObDist.getType().toString() + " for statement ID " + gbObDist.getStmtID()
					+ " in session with ID " + gbObDist.getSessionID());
		}

		return gbObDistID;
	}
}
