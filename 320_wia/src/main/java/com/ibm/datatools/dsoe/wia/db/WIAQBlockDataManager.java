/*
 * Stores query block rows and reads back the IDs recorded for a session. insert turns a
 * WIAQBlockData into six typed parameters and runs an update, returning the row count.
 * selectIDsBySession runs a query on the session ID and collects the ID column into an int array.
 * Each method gets its own executor from SQLExecutorFactory and returns it in a finally block, so
 * no executor is kept between calls.
 */
package com.ibm.datatools.dsoe.wia.db;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.WIAAPAStaticSQLExecutorImpl;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.LinkedList;

/**
 * 
 * this class is the data access manager for the Query Block data object
 *
 */
public class WIAQBlockDataManager {

	private static final String CLASS_NAME = WIAQBlockDataManager.class
			.getName();

	/**
	 * this insert method insert the query block object into the database
	 * 
	 * @param conn
	 * @param qBlock
	 * @return the number of rows inserted
	 * @throws StaticSQLExecutorException
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 */
	public int insert(Connection conn, WIAQBlockData qBlock)
			throws StaticSQLExecutorException, ConnectionFailException,
			OSCSQLException, SQLException {
		final String METHOD_NAME = "insert(Connection,WIAQBlockData)";
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to insert a new query block no. "
							+ qBlock.getQBlockNo() + " in session with ID "
							+ qBlock.getSessionID());
		}
		int rowCount = 0;

		// The six parameters are, in order: session ID, statement ID, query block number, view
		// eligible info (which may be null), the one-letter type from getTypeString (M, I, U, D,
		// or O for any other type), and the qualified rows, autoboxed to Double.
		ParaType[] para = new ParaType[] { ParaType.INTEGER, ParaType.INTEGER,
				ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.DOUBLE };
		Object[] value = new Object[] { new Integer(qBlock.getSessionID()),
				new Integer(qBlock.getStmtID()),
				new Integer(qBlock.getQBlockNo()), qBlock.getViewEligibleInfo(), qBlock.getTypeString(), qBlock.getQualifiedRows() };

		
		StaticSQLExecutor sqlExec = SQLExecutorFactory.newStaticSQLExecutor(
				conn, WIAAPAStaticSQLExecutorImpl.class.getName());
		try {
			rowCount = sqlExec.executeUpdate(3,
					para, value);
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExec);
		}

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, rowCount
					+ " rows inserted for query block no. "
					+ qBlock.getQBlockNo() + " in session with ID "
					+ qBlock.getSessionID());
		}
		return rowCount;
	}
	
	
	public int[] selectIDsBySession(Connection conn, int sessionID) throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException
	{
		final String METHOD_NAME = "selectIDsBySession(Connection,int)";
	    if(WIATraceLogger.isTraceEnabled()) {
	      WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
	          "Starts to select statement IDs in session ID " + sessionID);
	    }
	    ParaType[] para = new ParaType[]{ParaType.INTEGER};
	    Object[] value = new Object[]{new Integer(sessionID)};
		StaticSQLExecutor sqlExec = SQLExecutorFactory.newStaticSQLExecutor(conn, WIAAPAStaticSQLExecutorImpl.class.getName());
		LinkedList idList = new LinkedList();
		ResultSet rs = null;
		int [] stmtIDs;
		try {
		rs = sqlExec.executeQuery(65, para, value);
		while (rs.next())
		{
			int stmtID = rs.getInt("ID");
			if(WIATraceLogger.isTraceEnabled()) {
			      WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "get statment ID " +  stmtID );		    
			    }
			// Only positive IDs are kept, so rows with 0 or negative IDs are skipped; for IDs 5, 0
			// and 8 the result is {5, 8}, in query order.
			if (stmtID > 0)
				idList.add(new Integer(stmtID));
		}
		// Closing and nulling rs here stops the finally block from closing it a second time; if an
		// exception occurs before this point, the finally block closes it instead.
		rs.close();		
		rs = null;
		// The list is copied into a primitive array; with no matching rows, the method returns an
		// empty array rather than null.
		stmtIDs = new int[idList.size()];
		for (int i=0; i<stmtIDs.length; i++)
		{
		    stmtIDs[i] = ((Integer) (idList.get(i))).intValue();	
		}
		} finally {
			try {
				if (rs != null)
					rs.close();
			} finally {
				SQLExecutorFactory.releaseSQLExecutor(sqlExec);
			}
		}
	    if(WIATraceLogger.isTraceEnabled()) {
	      WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
	          "Returns " + stmtIDs.length + " statement IDs successfully in session ID " + sessionID);
	    }
	    return stmtIDs;
	}

}
