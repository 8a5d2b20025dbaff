/*
 * Reads and writes session rows through numbered static SQL statements run by an executor from
 * SQLExecutorFactory on the caller's connection. Each method builds two parallel arrays, one of
 * parameter types and one of values, in the order the statement expects. It then runs the
 * statement and releases the executor in a finally block, so the executor is handed back even when
 * the SQL throws. The two query methods also close their result set inside that block. Any SQL or
 * executor exception passes straight to the caller.
 */
package com.ibm.datatools.dsoe.ia.zos.db;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.WIAITGStaticSQLExecutorImpl;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.ia.zos.WIAPhase;
import com.ibm.datatools.dsoe.wia.WIASessionStatus;
import com.ibm.datatools.dsoe.ia.zos.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.ia.zos.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.ia.zos.impl.WIAObjectFactory;
import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * WIASessionDataManager provides methods to perform database operations on the table for Session
 */
public class WIASessionDataManager
{
	private final static String CLASS_NAME = WIASessionDataManager.class.getName();

	/**
	 * Insert a session into the session table
	 * 
	 * @param conn
	 * @param session
	 * @return
	 * @throws StaticSQLExecutorException
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 */
	public int insert(Connection conn, WIASessionData session) throws StaticSQLExecutorException,
			ConnectionFailException, OSCSQLException, SQLException
	{
		final String METHOD_NAME = "insert(Connection,WIASessionData)";
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to insert a new session for workload " + session.getWorkloadName());
		}
		// Six types, matched position by position with paras: workload name, start time, SQLID,
		// then success phase, current phase and status as CHAR.
		ParaType[] paraTypes = new ParaType[]
		{ ParaType.VARCHAR, ParaType.TIMESTAMP, ParaType.VARCHAR, ParaType.CHAR, ParaType.CHAR,
				ParaType.CHAR };
		// A null success phase becomes an empty string here, whereas updatePhaseAndStatus passes
		// SQL null for the same case.
		String successPhase = session.getSuccessPhase() == null ? "" : session.getSuccessPhase()
				.toString();
		// getCurrentPhase and getStatus are dereferenced without checks, so a session missing
		// either throws NullPointerException before any SQL runs.
		Object[] paras = new Object[]
		{ session.getWorkloadName(), session.getStartTime(), session.getCurrentSQLID(),
				successPhase, session.getCurrentPhase().toString(), session.getStatus().toString() };
		// Stays -1 if the statement returns no row.
		int sessionID = -1;
		// Passes -1 where the other methods pass the session ID, since no ID exists yet.
		StaticSQLExecutor sqlExec = SQLExecutorFactory.newStaticSQLExecutor(conn,
				WIAITGStaticSQLExecutorImpl.class.getName(), -1);
		ResultSet rs = null;
		try
		{
			// Statement 1 runs as a query rather than an update, so the new row's ID comes back in
			// an ID column of the result set.
			rs = sqlExec.executeQuery(1, paraTypes, paras);
			// If several rows come back, the ID from the last one is kept.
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
			try
			{
				// The nested try ensures the executor is released even if closing the result set
				// throws.
				if (rs != null)
					rs.close();
			}
			finally
			{
				SQLExecutorFactory.releaseSQLExecutor(sqlExec);
			}
		}
		// Writes the ID back into the caller's object, so afterwards session.getID() equals the
		// return value; with no row both are -1.
		session.setID(sessionID);
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns new session ID " + sessionID);
		}
		return sessionID;
	}

	/**
	 * Select session by session ID
	 * 
	 * @param conn
	 * @param sessionID
	 * @return
	 * @throws StaticSQLExecutorException
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 */
	public WIASessionData selectByID(Connection conn, int sessionID)
			throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException,
			SQLException
	{
		final String METHOD_NAME = "selectByID(Connection,int)";
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to select a session by ID " + sessionID);
		}
		ParaType[] paraTypes = new ParaType[]
		{ ParaType.INTEGER };
		Object[] paras = new Object[]
		{ new Integer(sessionID) };
		StaticSQLExecutor sqlExec = SQLExecutorFactory.newStaticSQLExecutor(conn,
				WIAITGStaticSQLExecutorImpl.class.getName(), sessionID);
		WIASessionData session = null;
		ResultSet rs = null;
		try
		{
		// Statement 34 is run with the session ID as its only parameter.
		rs = sqlExec.executeQuery(34, paraTypes, paras);
		while (rs.next())
		{
			String currentSQLID = rs.getString("CURRENT_SQLID");
			String successPhase = rs.getString("SUCCESS_PHASE");
			String currentPhase = rs.getString("CURRENT_PHASE");
			// A row with a null CURRENT_SQLID or CURRENT_PHASE builds no object, so the method can
			// return null even when a row exists.
			if (currentSQLID != null && currentPhase != null)
			{
				// Only ID, SQLID and phases are filled in; workload name, start time and status
				// are left unset. With several qualifying rows, the last one wins.
				session = (WIASessionData) WIAObjectFactory.generate(WIASessionData.class.getName());
				session.setID(sessionID);
				session.setCurrentSQLID(currentSQLID);
				// The stored text is turned back into a phase by WIAPhase.valueOf.
				session.setCurrentPhase(WIAPhase.valueOf(currentPhase));
				// A null SUCCESS_PHASE column maps to a null phase rather than going through
				// valueOf.
				if (successPhase == null)
				{
					session.setSuccessPhase(null);
				}
				else
				{
					session.setSuccessPhase(WIAPhase.valueOf(successPhase));
				}
			}
			// This trace runs for every row, including rows skipped by the check above.
			if (WIATraceLogger.isTraceEnabled())
			{
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						"get session " + "(" + "CURRENT_SQLID" + ": " + currentSQLID + ", "
								+ "SUCCESS_PHASE" + ": " + successPhase + ", "
								+ "CURRENT_PHASE" + ": " + currentPhase + " with ID "
								+ sessionID);
			}
		}
		}
		finally
		{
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
		// Callers must handle null, which means either no row or no row with both SQLID and
		// current phase set.
		if (session != null)
		{
			if (WIATraceLogger.isTraceEnabled())
			{
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Returns session with current SQLID " + session.getCurrentSQLID()
								+ " and current phase " + session.getCurrentPhase().toString()
								+ " by ID " + sessionID);
			}
			return session;
		}
		else
		{
			if (WIATraceLogger.isTraceEnabled())
			{
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns no session with ID "
						+ sessionID);
			}
			return null;
		}
	}

	/**
	 * Update success phase and current phase and current status of WIA session
	 * 
	 * @param conn
	 * @param sessionID
	 * @param successPhase
	 * @param currentPhase
	 * @param status
	 * @return
	 * @throws StaticSQLExecutorException
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 */
	public int updatePhaseAndStatus(Connection conn, int sessionID, WIAPhase successPhase,
			WIAPhase currentPhase, WIASessionStatus status) throws StaticSQLExecutorException,
			ConnectionFailException, OSCSQLException, SQLException
	{
		final String METHOD_NAME = "updatePhaseAndStatus(Connection,int,WIAPhase,WIAPhase,WIASessionStatus)";
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to update phase and status in session ID " + sessionID);
		}
		ParaType[] paraTypes = new ParaType[]
		{ ParaType.INTEGER, ParaType.CHAR, ParaType.CHAR, ParaType.CHAR };
		// Null stays SQL null here instead of becoming an empty string as in insert.
		String strSucPhase = successPhase == null ? null : successPhase.toString();
		// currentPhase and status are dereferenced without checks, so both must be non-null.
		Object[] paras = new Object[]
		{ new Integer(sessionID), strSucPhase, currentPhase.toString(), status.toString() };
		StaticSQLExecutor sqlExec = SQLExecutorFactory.newStaticSQLExecutor(conn,
				WIAITGStaticSQLExecutorImpl.class.getName(), sessionID);
		int updateRow;
		try
		{
			// Statement 19 returns the affected row count; 0 means no session had this ID.
			updateRow = sqlExec.executeUpdate(19,
					paraTypes, paras);
		}
		finally
		{
			// No result set is opened here, so only the executor needs releasing.
			SQLExecutorFactory.releaseSQLExecutor(sqlExec);
		}
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, updateRow + " rows updated with "
					+ "success phase " + strSucPhase + " and current phase "
					+ currentPhase.toString() + " and status " + status.toString() + " for session "
					+ "ID " + sessionID);
		}
		return updateRow;
	}

	/**
	 * Delete a WIA session
	 * 
	 * @param conn
	 * @param sessionID
	 * @return
	 * @throws StaticSQLExecutorException
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 */
	public int delete(Connection conn, int sessionID) throws StaticSQLExecutorException,
			ConnectionFailException, OSCSQLException, SQLException
	{
		final String METHOD_NAME = "delete(Connection,int)";
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to delete session with ID " + sessionID);
		}
		ParaType[] paraTypes = new ParaType[]
		{ ParaType.INTEGER };
		Object[] paras = new Object[]
		{ new Integer(sessionID) };
		StaticSQLExecutor sqlExec = SQLExecutorFactory.newStaticSQLExecutor(conn,
				WIAITGStaticSQLExecutorImpl.class.getName(), sessionID);
		int deleteRow;
		try
		{
			// Statement 20 returns the number of rows deleted, 0 if the ID was not present.
			deleteRow = sqlExec.executeUpdate(20, paraTypes, paras);
		}
		finally
		{
			SQLExecutorFactory.releaseSQLExecutor(sqlExec);
		}
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, deleteRow + " rows deleted for "
					+ "session ID " + sessionID);
		}
		return deleteRow;
	}
}
