/*
 * Writes one error history entry by running statement 18 as an update through a static SQL
 * executor obtained for the entry's session, and returns the count the executor reports. Unlike
 * the column reference and GBOBDist managers shown here, it uses the ITG executor implementation
 * and reads no generated ID back. The executor is released whether or not the update throws.
 */
package com.ibm.datatools.dsoe.ia.zos.db;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.WIAITGStaticSQLExecutorImpl;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.ia.zos.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.ia.zos.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

import java.sql.Connection;
import java.sql.SQLException;

public class WIAErrorHistoryDataManager 
{
	private static final String CLASS_NAME = WIAErrorHistoryDataManager.class.getName();
	
	public int insert(Connection conn, WIAErrorHistoryData errorHistory) throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException
	{
		String METHOD_NAME = "insert(Connection,WIAErrorHistData)";
		if(WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, new StringBuilder("Starts to insert a new error message with ID ").append(errorHistory.getErrorMsgID()).append(" at phase ").append(errorHistory.getPhase().toString()).append(" in session ID ").append(errorHistory.getSessionID()).toString());
		}
	
		ParaType[] paraTypes = new ParaType[4];
		paraTypes[0] = ParaType.INTEGER; //SESSION_ID
		paraTypes[1] = ParaType.VARCHAR; //PHASE
		paraTypes[2] = ParaType.CHAR;    //ERROR_MSG_ID
		paraTypes[3] = ParaType.VARCHAR; //ERROR_MSG_TOKENS
		// Order must match paraTypes; the phase is sent as its toString text, so a null phase
		// throws NullPointerException, while the message ID and tokens are passed unchanged.
		Object[] paras = new Object[] {
				new Integer(errorHistory.getSessionID()),
				errorHistory.getPhase().toString(),
				errorHistory.getErrorMsgID(),				
				errorHistory.getErrorMsgTokens()
		};
		
		// The executor is tied to this connection and the entry's session ID and is handed back in
		// the finally block below.
		StaticSQLExecutor sqlExec = SQLExecutorFactory.newStaticSQLExecutor(conn, WIAITGStaticSQLExecutorImpl.class.getName(), errorHistory.getSessionID());
		// Assigned only inside the try; if executeUpdate throws, the exception propagates after
		// the release, and the exit trace and return are skipped.
		int insertRow;
		try
		{
			// statement 18: insert error message history
			insertRow = sqlExec.executeUpdate(18, paraTypes, paras);
		}
		finally
		{
			// Released whether or not executeUpdate throws.
			SQLExecutorFactory.releaseSQLExecutor(sqlExec);
		}
		
		if (WIATraceLogger.isTraceEnabled()) 
		{			
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder(String.valueOf(insertRow)).append(" rows inserted for error message ID ").append(errorHistory.getErrorMsgID()).append(" at phase ").append(errorHistory.getPhase().toString()).append(" in session ID ").append(errorHistory.getSessionID()).toString());
		}
		
		return insertRow;
	}		
}
