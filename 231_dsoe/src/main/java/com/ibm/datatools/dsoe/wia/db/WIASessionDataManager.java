/*
 * Creates and updates session rows through a shared BatchStaticSQLExecutor. insert stores a new
 * session, reads the generated ID back from the query's result set, and saves it on the
 * WIASessionData. updatePhaseAndStatus later changes the success phase, current phase and status
 * of an existing session by that ID, so insert must run first to obtain the ID.
 */
package com.ibm.datatools.dsoe.wia.db;

import com.ibm.datatools.dsoe.common.da.BatchStaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;
import com.ibm.datatools.dsoe.wia.zos.WIAPhase;
import com.ibm.datatools.dsoe.wia.zos.WIASessionStatus;

import java.sql.ResultSet;
import java.sql.SQLException;

public class WIASessionDataManager
{
	private static final String CLASS_NAME = WIASessionDataManager.class.getName();
	private BatchStaticSQLExecutor sqlExec = null;

	public WIASessionDataManager(BatchStaticSQLExecutor sqlExec)
	{
		this.sqlExec = sqlExec;
	}

	public int insert(WIASessionData session) throws StaticSQLExecutorException, ConnectionFailException,
			OSCSQLException, SQLException
	{
		String METHOD_NAME = "insert(Connection,WIASessionData)";

		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to insert a new session for workload "
					+ session.getWorkloadName());
		}

		ParaType paraTypes[] = { ParaType.VARCHAR, ParaType.TIMESTAMP, ParaType.VARCHAR, ParaType.CHAR,
				ParaType.CHAR, ParaType.CHAR };
		// On insert a missing success phase is stored as an empty string, whereas
		// updatePhaseAndStatus passes SQL null for the same case.
		String successPhase = session.getSuccessPhase() == null ? "" : session.getSuccessPhase().toString();
		// getCurrentPhase and getStatus must be non-null because toString is called on both.
		Object paras[] = { session.getWorkloadName(), session.getStartTime(), session.getCurrentSQLID(),
				successPhase, session.getCurrentPhase().toString(), session.getStatus().toString() };

		// Left at -1 if the query returns no row; otherwise the last ID read is kept.
		int sessionID = -1;
		ResultSet rs = sqlExec.executeQuery(1, paraTypes, paras);

		try
		{
		while (rs.next())
		{
			sessionID = rs.getInt("ID");
			if (WIATraceLogger.isTraceEnabled())
			{
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						"new session inserted successfully with ID " + sessionID);
			}

		}
		}
		finally
		{
			// Closed in finally so the result set is released even when reading the ID throws.
			rs.close();
		}
		session.setID(sessionID);
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns new session ID " + sessionID);
		}

		return sessionID;
	}

	public int updatePhaseAndStatus(int sessionID, WIAPhase successPhase, WIAPhase currentPhase,
			WIASessionStatus status) throws StaticSQLExecutorException, ConnectionFailException,
			OSCSQLException, SQLException
	{
		String METHOD_NAME = "updatePhaseAndStatus(Connection,int,WIAPhase,WIAPhase,WIASessionStatus)";

		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to update phase and status in session ID " + sessionID);
		}

		ParaType paraTypes[] = { ParaType.CHAR, ParaType.CHAR, ParaType.CHAR, ParaType.INTEGER };
		String strSucPhase = successPhase == null ? null : successPhase.toString();
		// The session ID comes last to match the trailing INTEGER type; currentPhase and status
		// must be non-null.
		Object paras[] = { strSucPhase, currentPhase.toString(), status.toString(), sessionID };
		// The count from executeUpdate is returned as is, so callers can tell how many session
		// rows changed.
		int updateRow = sqlExec.executeUpdate(19, paraTypes, paras);
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, updateRow + " rows updated with success phase "
					+ strSucPhase + " and current phase " + currentPhase.toString() + " and status "
					+ status.toString() + " for session ID " + sessionID);
		}

		return updateRow;
	}
}
