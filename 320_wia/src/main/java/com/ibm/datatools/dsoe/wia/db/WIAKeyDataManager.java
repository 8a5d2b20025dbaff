package com.ibm.datatools.dsoe.wia.db;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.WIAAPAStaticSQLExecutorImpl;
import com.ibm.datatools.dsoe.common.da.WIACICStaticSQLExecutorImpl;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.wia.impl.WIAObjectFactory;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.LinkedList;
import java.util.ListIterator;

/**
 * 
 * this class is the data access manager for the key data object
 *
 */
public class WIAKeyDataManager 
{

	private static final String CLASS_NAME = WIAKeyDataManager.class.getName();

	
	/**
	 * this insert method insert the key object into the database
	 * 
	 * @param conn
	 * @param key
	 * @return the number of rows insert
	 * @throws StaticSQLExecutorException
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 */
	public int insert(Connection conn, WIAKeyData key) throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException
	{
		final String METHOD_NAME = "insert(Connection,WIAKeyData)";
	    if(WIATraceLogger.isTraceEnabled()) {
	      WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
          "Starts to insert a new index key with column ID " + key.getColumnID() 
        + " of index ID " + key.getIndexID() + " in session with ID " + key.getSessionID());
	    }
		int rowCount = 0;

		// The parameter types line up by position with the values below: session, index, column,
		// sequence, then the order text.
		ParaType[] para = new ParaType[]{ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.CHAR};
	    // The order slot starts as an empty string and is replaced only when the key has an order,
	    // so a null order is stored as an empty value.
	    Object[] value = new Object[]{new Integer(key.getSessionID()), new Integer(key.getIndexID()), new Integer(key.getColumnID()), new Integer(key.getSequence()), ""};
	    if (key.getOrder() != null)
	      value[4] = key.getOrder().toString();

	    StaticSQLExecutor sqlExec = SQLExecutorFactory.newStaticSQLExecutor(conn, WIAAPAStaticSQLExecutorImpl.class.getName());
	    try {
	    // Runs statement 7 of the APA executor and returns how many rows were written.
	    rowCount = sqlExec.executeUpdate(7, para, value);
	    } finally {
	    // The executor is handed back to the factory whether or not the update succeeds.
	    SQLExecutorFactory.releaseSQLExecutor(sqlExec);
	    }

	    if(WIATraceLogger.isTraceEnabled()) {
	      WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
          rowCount + " rows inserted for index key with column ID " + key.getColumnID() 
        + " of index ID " + key.getIndexID() + " in session with ID " + key.getSessionID());
	    }
	    return rowCount;
	  }
	
	
	/**
	 * 
	 * this method get an array of key objects by select object from database based on a specific index ID
	 * 
	 * @param conn
	 * @param indexID
	 * @return
	 * @throws StaticSQLExecutorException
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 */
	public WIAKeyData[] selectByIndexID(Connection conn, int indexID) throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException
	{
		final String METHOD_NAME = "selectByIndexID(Connection,int)";
	    if(WIATraceLogger.isTraceEnabled()) {
	      WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
	        "Starts to select keys by index ID " + indexID);
	    }
		StaticSQLExecutor sqlExec = null;

        // The only parameter of the query is the index ID.
        ParaType[] para = new ParaType[]{ParaType.INTEGER};
        Object[] value = new Object[]{new Integer(indexID)};

        // This read goes through the CIC executor, while the insert uses the APA executor.
        sqlExec = SQLExecutorFactory.newStaticSQLExecutor(conn, WIACICStaticSQLExecutorImpl.class.getName());

        // Every key created here is collected in this list, and the finally block drops each one
        // still listed back to WIAObjectFactory when reading fails.
        LinkedList keyList = new LinkedList();
        try 
        {
	        ResultSet rs = sqlExec.executeQuery(51, para, value);
	        while(rs.next()) 
	        {
	          int sessionID = rs.getInt("SESSION_ID");
	          int columnID = rs.getInt("COLUMN_ID");
	          int sequence = rs.getInt("SEQUENCE");
	          String order = rs.getString("ORDER");
	          int columnNo = rs.getInt("COL_NO");
	          
	          WIAKeyData key = (WIAKeyData)(WIAObjectFactory.generate(WIAKeyData.class.getName()));
	          // The key comes from the object factory, so it is cleared before any field is set.
	          key.clear();
	          key.setSessionID(sessionID);
	          // The index ID is taken from the argument, because the loop does not read it from
	          // the row.
	          key.setIndexID(indexID);
	          key.setColumnID(columnID);
	          key.setSequence(sequence);
	          key.setOrder(ColumnOrder.valueOf(order)); 
	          key.setColumnNo(columnNo);
	          keyList.add(key);
	          
	          if(WIATraceLogger.isTraceEnabled()) {
	            WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
	              "generate a key with SESSION_ID: " + sessionID + ", COLUMN_ID: " + columnID + ", SEQUENCE: " + sequence + ", ORDER: " + order + ", COL_NO: " + columnNo);
	          }
	        }

	        // If no rows match, this returns a zero-length array, never null.
	        WIAKeyData[] keys = new WIAKeyData[keyList.size()];
	        keys = (WIAKeyData[])keyList.toArray(keys);
	        // The returned keys belong to the caller, so they are not dropped below.
	        keyList.clear();
	        if(WIATraceLogger.isTraceEnabled()) {
	          WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
	            "Returns " + keys.length + " keys by index ID " + indexID);
	        }

	        return keys;
        }
        finally 
        {
    		// The executor is released on every exit path, including when the query or a row read
    		// throws.
    		if(sqlExec != null)
    			SQLExecutorFactory.releaseSQLExecutor(sqlExec);

	    	if(!keyList.isEmpty()) {
	    		ListIterator itr = keyList.listIterator();
	    		while (itr.hasNext()) 
	    			WIAObjectFactory.drop(itr.next());
	    	}
        }
	}
}
