/*
 * Writes statements of a session and reads back their IDs. insert sends 18 typed values from a
 * WIAStatementData to statement 2 as a query, takes the ID column of the result as the new
 * statement ID and stores it on the object. selectIDsBySession runs statement 21 for a session and
 * collects the positive IDs. Each method gets a static SQL executor bound to the session ID,
 * WIAAPAStaticSQLExecutorImpl for insert and WIACIGStaticSQLExecutorImpl for the lookup. It closes
 * the result set before releasing the executor in nested finally blocks.
 */
package com.ibm.datatools.dsoe.ia.zos.db;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.WIAAPAStaticSQLExecutorImpl;
import com.ibm.datatools.dsoe.common.da.WIACIGStaticSQLExecutorImpl;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.ia.zos.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.ia.zos.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.LinkedList;

/**
 * The statement data manager.
 */
public class WIAStatementDataManager
{
	private final static String CLASS_NAME = WIAStatementDataManager.class.getName();

	/**
	 * Insert a new statement. The statement shall belong to a parent session
	 * which had been inserted before this call.
	 * 
	 * @param conn
	 *            , the jdbc connection.
	 * @param stmt
	 *            , the statement.
	 * @return the generated statement ID.
	 */
	public int insert(final Connection conn, final WIAStatementData stmt)
			throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException,
			SQLException
	{
		final String METHOD_NAME = "insert(Connection,WIAStatementData)";

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to insert a new statement with ID " + stmt.getID() + " in session with ID "
							+ stmt.getSessionID()+ ": "+ stmt.getText());

		// paraTypes[i] gives the type of paras[i], with 18 entries each: the problem type is CHAR,
		// the text CLOB and the schema VARCHAR. The statement ID is not a parameter, because it
		// comes back from the query.
		ParaType[] paraTypes = new ParaType[] {ParaType.INTEGER, ParaType.INTEGER, ParaType.DOUBLE, ParaType.DOUBLE,
				ParaType.DOUBLE, ParaType.DOUBLE, ParaType.DOUBLE, ParaType.DOUBLE,  ParaType.DOUBLE,
				ParaType.CHAR, ParaType.DOUBLE, ParaType.CLOB, ParaType.VARCHAR, ParaType.INTEGER, ParaType.DOUBLE, ParaType.DOUBLE, ParaType.DOUBLE, ParaType.DOUBLE};
		
		// getProblemType() must be non-null, because its toString() is taken here.
		Object[] paras = new Object[] {new Integer(stmt.getSessionID()),
				new Integer(stmt.getQueryFrequency()), 
				new Double(stmt.getAccumulatedCPUCost()), 
				new Double(stmt.getOriginalEstimatedCost()),
				new Double(stmt.getEstimatedCostBaseline()),
				new Double(stmt.getEstimatedCostNormal()),
				new Double(stmt.getEstimatedCost2ndTier()),
				new Double(stmt.getEstimatedCost3()),
				new Double(stmt.getEstimatedCost4()),
				stmt.getProblemType().toString(), 
				new Double(stmt.getQueryWeight()), 
				stmt.getText(), 
				stmt.getSchema(), 
				new Integer(stmt.getInstanceID()),
				new Double(stmt.getElapsedTime()),
				new Double(stmt.getOriginalCPUCost()),
				new Double(stmt.getEstimatedCPUCost1()),
				new Double(stmt.getEstimatedCPUCost2())};

		
		// Stays -1 when the query returns no row, so -1 is what the caller and the object see in
		// that case.
		int stmtID = -1;
		
		
		StaticSQLExecutor sqlExec = SQLExecutorFactory.newStaticSQLExecutor(conn,
				WIAAPAStaticSQLExecutorImpl.class.getName(), stmt.getSessionID());
		ResultSet rs = null;
		try {
		rs = sqlExec.executeQuery(2, paraTypes, paras);
		
		// If more than one row came back, the last ID read wins.
		while(rs.next()) {
			stmtID = rs.getInt("ID");
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, 
						"new statement inserted successfully with ID "+ stmtID);
		}
		
		} finally {
			try {
				if (rs != null) rs.close();
			} finally {
				// Cleanup runs whether or not the query succeeds.
				SQLExecutorFactory.releaseSQLExecutor(sqlExec);
			}
		}
		
		// The object is updated in place as well as the ID being returned.
		stmt.setID(stmtID);

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, 
					" new statement inserted with ID "+ stmtID 
					+ " for statement with instance ID " + stmt.getInstanceID() + " in session with ID "+ stmt.getSessionID()+ ": "+ stmt.getText());

		return stmtID;
	}

	/**
	 * Returns the statement IDs of a session as a primitive array, skipping zero and negative IDs.
	 * The array is empty, not null, when none qualify.
	 */
	public int[] selectIDsBySession(final Connection conn, int sessionID)
			throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException,
			SQLException
	{
		final String METHOD_NAME = "selectIDsBySession(Connection,int)";

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to select statement IDs in session ID " + sessionID);

		ParaType[] paraTypes = new ParaType[] {ParaType.INTEGER};
		Object[] paras = new Object[] {new Integer(sessionID)};

		StaticSQLExecutor sqlExec = SQLExecutorFactory.newStaticSQLExecutor(conn,
				WIACIGStaticSQLExecutorImpl.class.getName(), sessionID);

	
		LinkedList<Integer> idList = new LinkedList<Integer>();
		
		int[] stmtIDs;
		ResultSet rs = null;
		try {
		// Statement 21 takes the session ID as its only INTEGER parameter.
		rs = sqlExec.executeQuery(21, paraTypes, paras);
		while(rs.next()) {
			int stmtID = rs.getInt("ID");
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, 
						"get statment ID "+ stmtID);
			
			// only keep positive statement IDs
			if(stmtID > 0) {
				idList.add(new Integer(stmtID));
			}
		}
		
		// On the normal path the result set is closed and nulled here, so the finally block does
		// not close it again. If an exception occurs first, it stays open and the finally block
		// closes it.
		rs.close();
		rs = null;
		
		// Copied by index from the list. For example, rows with IDs 5, 0 and 8 give {5, 8}.
		stmtIDs = new int[idList.size()];
		for(int i=0; i<stmtIDs.length; i++) {
			stmtIDs[i] = idList.get(i).intValue();
		}
		
		
		} finally {
			try {
				if (rs != null) rs.close();
			} finally {
				SQLExecutorFactory.releaseSQLExecutor(sqlExec);
			}
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Returns " + stmtIDs.length + " statement IDs successfully in session ID "+ sessionID);

		return stmtIDs;
	}
}
