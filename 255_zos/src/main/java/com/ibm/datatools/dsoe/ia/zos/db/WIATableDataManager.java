/*
 * Reads and writes the stored rows for the tables of a session through numbered static SQL
 * statements. Each method builds a matching pair of parameter-type and value arrays and takes a
 * StaticSQLExecutor from SQLExecutorFactory for the session. It runs the statement and, in a
 * finally block, closes any open result set and then releases the executor. insert and updateWRC
 * use the WIAAPAStaticSQLExecutorImpl executor and write the resulting table ID back onto the
 * given WIATableData; selectIDsBySession reads through WIACICStaticSQLExecutorImpl. A table ID of
 * -1 means no row was found.
 */
package com.ibm.datatools.dsoe.ia.zos.db;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.WIAAPAStaticSQLExecutorImpl;
import com.ibm.datatools.dsoe.common.da.WIACICStaticSQLExecutorImpl;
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

public class WIATableDataManager
{
	private static final String CLASS_NAME = WIATableDataManager.class.getName();
    
	/**
	 * Inserts one table row and returns the value of the ID column that statement 4 yields, also
	 * storing it on table through setID. It returns -1 when the query yields no rows, and when it
	 * yields several, the last row's ID wins. The executor is obtained before the try block, so a
	 * failure there is thrown with nothing to release.
	 */
	public int insert(Connection conn, WIATableData table) throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException{
		final String METHOD_NAME = "insert(Connection,WIATableData)";
		// The guard keeps the StringBuilder message from being built when tracing is off.
		if (WIATraceLogger.isTraceEnabled())
        {
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, new StringBuilder("Starts to insert a new table ").append(table.getCreator())
	            .append(".").append(table.getName()).append(" in session with ID ")
	            .append(table.getSessionID()).toString());
        }
		// These eleven types must line up position by position with paras: session ID, creator,
		// name, volatile flag, cardinality, max candidate index number, existing index count,
		// winner index count, the two weighted reference counts and the column count.
		ParaType[] paraTypes = new ParaType[] { ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.DOUBLE, ParaType.INTEGER,
                                                ParaType.INTEGER,ParaType.INTEGER, ParaType.DOUBLE, ParaType.DOUBLE, ParaType.INTEGER};
		// The volatile flag is passed as a one-character VARCHAR, "Y" or "N", not as a boolean.
		String isVolatile = table.isVolatile() ? "Y" : "N";
		Object[] paras = new Object[] { new Integer(table.getSessionID()), table.getCreator(), table.getName(),
				  isVolatile , new Double(table.getCardinality()), new Integer(  table.getMaxCandidateIndexNo()),
				  new Integer(table.getNumberOfExistIndex()), new Integer(table.getNumberOfWinnerIndex()), new Double(table.getWeightRefCount()),
				  new Double(table.getBasicWeightRefCount()), new Integer(table.getColCount())};
		// Stays -1 if the result set has no rows, and that -1 is then set on table and returned.
		int tableID = -1;
		StaticSQLExecutor sqlExec = SQLExecutorFactory.newStaticSQLExecutor(conn, WIAAPAStaticSQLExecutorImpl.class.getName(), table
                .getSessionID());
		ResultSet rs = null;
		try {
		// statement 4: insert the table row and return its generated ID
		rs = sqlExec.executeQuery(4, paraTypes, paras);
		 while (rs.next()) {
	            tableID = rs.getInt("ID");
	            if(WIATraceLogger.isTraceEnabled())
	            {
	            	WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder("new table inserted successfully with ID ").append(tableID).toString());
	            }
	        }
		} finally {
	        // The result set is closed before the executor is released, also when the query or a
	        // read throws.
	        try {
	        	if (rs != null) rs.close();
	        } finally {
	        	SQLExecutorFactory.releaseSQLExecutor(sqlExec);
	        }
		}
	    table.setID(tableID);
	    if(WIATraceLogger.isTraceEnabled())
        {
	    	WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder("Returns new table ID ").append(tableID)
	            .append(" for table ").append(table.getCreator())
	            .append(".").append(table.getName()).append(" in session with ID ")
	            .append(table.getSessionID()).toString());
        }
	    return tableID;
	}

	/**
	 * Looks up the stored ID of table by session, creator and name and sets it on table, whatever
	 * the result. Only when the ID is positive does it update that row's two weighted reference
	 * counts, so a table that is not found gives -1 and no update. Both statements share one
	 * executor, which is released once at the end.
	 */
	public int updateWRC(Connection conn,WIATableData table) throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException{
		final String METHOD_NAME = "updateWRC(Connection,WIATableData)";
		if (WIATraceLogger.isTraceEnabled())
        {
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, new StringBuilder("Starts to update WRC for table ").append(table.getCreator())
	            .append(".").append(table.getName()).append(" in session with ID ")
	            .append(table.getSessionID()).toString());
        }
		ParaType[] paraTypes1 = new ParaType[] { ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR};
		Object[] paras1 = new Object[] { new Integer(table.getSessionID()), table.getCreator(), table.getName()};
		int tableID = -1;
		StaticSQLExecutor exec = SQLExecutorFactory.newStaticSQLExecutor(conn, WIAAPAStaticSQLExecutorImpl.class.getName(), table.getSessionID());
		ResultSet rs = null;
		try {
		// statement 55: look up the table ID by session, creator and name
		rs = exec.executeQuery(55, paraTypes1, paras1);
		while (rs.next()) {
			tableID = rs.getInt("ID");
	        if(WIATraceLogger.isTraceEnabled())
	        {
	        	WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder("table ID ").append(tableID).append(" selected for ").append(table.getCreator())
 	            .append(".").append(table.getName()).toString());
	        }
	     }
		// The result set is closed and nulled here so the finally block does not close it a second
		// time, while the executor stays open for the update.
		rs.close();
		rs = null;
		table.setID(tableID);
		
		// IDs of 0 or below, including the -1 default, skip the update.
		if(tableID > 0){
			ParaType[] paraTypes2 = new ParaType[] { ParaType.INTEGER, ParaType.INTEGER, ParaType.DOUBLE, ParaType.DOUBLE};
			// The values follow paraTypes2 in order: session ID, table ID, weighted reference
			// count, basic weighted reference count.
			Object[] paras2 = new Object[] { new Integer(table.getSessionID()), new Integer(tableID),  new Double(table.getWeightRefCount()), new Double(table.getBasicWeightRefCount())};
			// statement 14: update the weighted reference counts of the table
			int updateRow = exec.executeUpdate(14, paraTypes2, paras2);	
            if(WIATraceLogger.isTraceEnabled())
            {
            	WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder().append(updateRow).append(" row updated for table ID ").append(tableID)
            			.append(" with WRC ").append(table.getWeightRefCount()).append(" and ").append(table.getBasicWeightRefCount()).toString());
            }
		}
		
		} finally {
		 try {
			 if (rs != null) rs.close();
		 } finally {
			 SQLExecutorFactory.releaseSQLExecutor(exec);
		 }
		}
		if(WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder("table ").append(table.getCreator())
		     .append(".").append(table.getName()).append(" with ID ").append(tableID)
		     .append(" updated in session with ID ").append(table.getSessionID()).toString());
		}
		 return tableID;
		
	}

	/**
	 * Returns the IDs of the session's tables in the order statement 28 yields them, leaving out
	 * any that are 0 or below. For example, rows 3, 0 and 7 give [3, 7]. When no rows qualify, it
	 * returns an empty array, not null.
	 */
	public int[] selectIDsBySession(Connection conn, int sessionID) throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException{
		final String METHOD_NAME = "selectIDsBySession(Connection,int)";
	    if(WIATraceLogger.isTraceEnabled())
	    {
	    	WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, new StringBuilder("Starts to select table IDs in session ID ").append(sessionID).toString());
	    }
	    ParaType[] paraTypes = new ParaType[] { ParaType.INTEGER};
		Object[] paras = new Object[] {new Integer(sessionID)};
		// Unlike the other two methods, this one reads through the WIACIC executor.
		StaticSQLExecutor sqlExec = SQLExecutorFactory.newStaticSQLExecutor(conn, WIACICStaticSQLExecutorImpl.class.getName(), sessionID);
		LinkedList tableIDList = new LinkedList();
		int[] tableIDs = null;
		ResultSet rs = null;
		try {
		// statement 28: select all table IDs of the session
		rs = sqlExec.executeQuery(28, paraTypes, paras);
		while (rs.next()) {
			int tableID = rs.getInt("ID");
			if (WIATraceLogger.isTraceEnabled())
		     {
		    	 WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder("get table ID ").append(tableID).toString());
		     }
		     if (tableID > 0)
		     {
		    	tableIDList.add(new Integer(tableID));
		     }
		}
		} finally {
			try {
				if (rs != null) rs.close();
			} finally {
				SQLExecutorFactory.releaseSQLExecutor(sqlExec);
			}
		}
		// The array is sized from the filtered list, so it holds only the positive IDs.
		tableIDs = new int[tableIDList.size()];
		for (int i = 0; i < tableIDs.length; i++)
		{
		     tableIDs[i] = ((Integer)tableIDList.get(i)).intValue();
		}
		if (WIATraceLogger.isTraceEnabled())
	    {
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder("Returns ").append(tableIDs.length)
	        .append(" table IDs successfully in session ID ")
	        .append(sessionID).toString());
	    }
		return tableIDs;
	}

}
