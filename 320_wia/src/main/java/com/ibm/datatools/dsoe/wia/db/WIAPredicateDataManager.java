/*
 * Writes one predicate row and returns the ID the database assigns to it. insert packs the session
 * ID, query block number, statement ID, type code and filter factor into typed parameters. It runs
 * them as a query on an executor from SQLExecutorFactory, reads the ID from the result and stores
 * it back into the predicate with setID. stmtID must already be filled, for instance by
 * setForeignKeyValues, because insert reads only the stored field.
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

/**
 * 
 * this class is the data access manager for the predicate data object
 *
 */
public class WIAPredicateDataManager {

	private static final String CLASS_NAME = WIAPredicateDataManager.class.getName();
	
	/**
	 * this insert method insert the predicate object into the database
	 * 
	 * @param conn
	 * @param predicate
	 * @return the ID of the predicate data just inserted
	 * @throws StaticSQLExecutorException
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 */
	public int insert(Connection conn, WIAPredicateData predicate) throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException
	{
		final String METHOD_NAME = "insert(Connection,WIAPredicateData)";
	    if(WIATraceLogger.isTraceEnabled()) {
	      WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
          "Starts to insert a new predicate in query block no." +  predicate.getQBlockNo() 
          + " with type " + predicate.getType().toString() 
          + " for statement ID " + predicate.getStmtID() 
          + " in session with ID " + predicate.getSessionID());
	    }

		// The five parameter types must line up position by position with the values below. The
		// type is sent as its one-character code from WIAPredicateType.toString, so a null type
		// throws NullPointerException.
		ParaType[] para = new ParaType[]{ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.CHAR, ParaType.DOUBLE};
	    Object[] value = new Object[]{new Integer(predicate.getSessionID()), new Integer(predicate.getQBlockNo()), new Integer(predicate.getStmtID()), predicate.getType().toString(), new Double(predicate.getFilterFactor()) };
	    
	    // Stays -1 when the query returns no row; if several rows come back, the last ID read
	    // wins.
	    int predID = -1;
	    StaticSQLExecutor sqlExec = SQLExecutorFactory.newStaticSQLExecutor(conn, WIAAPAStaticSQLExecutorImpl.class.getName());
	    ResultSet rs = null;
	    try {
	    rs = sqlExec.executeQuery(12, para, value);
	    while (rs.next())
	    {
	    	predID = rs.getInt("ID");
	    	if(WIATraceLogger.isTraceEnabled()) {
		      WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "new predicate inserted successfully with ID " +  predID);		    
	    	}
	    }
	    } finally {
			// Closing the result set sits in its own try, so the executor is released even when
			// close throws.
			try {
				if (rs != null)
					rs.close();
			} finally {
				SQLExecutorFactory.releaseSQLExecutor(sqlExec);
			}
	    }
	    // The predicate is updated only after the query completes; on an exception its ID is left
	    // unchanged.
	    predicate.setID(predID);	    
	   
	    if(WIATraceLogger.isTraceEnabled()) {
	      WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
          "Returns new predicate ID " + predID 
          +" for predicate in query block no." +  predicate.getQBlockNo() 
          + " with type " + predicate.getType().toString() 
          + " for statement ID " + predicate.getStmtID() 
          + " in session with ID " + predicate.getSessionID());
	    }
	    return predID;
	  }	
}
