/*
 * Records one error message row for a session. insert binds the session ID, phase, message ID and
 * message tokens, runs update statement 18, and returns the row count reported by the executor,
 * with entry and exit tracing when enabled.
 */
package com.ibm.datatools.dsoe.wia.db;

import com.ibm.datatools.dsoe.common.da.BatchStaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;

import java.sql.SQLException;

public class WIAErrorHistoryDataManager {

	private static final String CLASS_NAME = WIAErrorHistoryDataManager.class.getName();
	private BatchStaticSQLExecutor sqlExec;

	public WIAErrorHistoryDataManager(BatchStaticSQLExecutor sqlExec) {
		this.sqlExec = sqlExec;
	}

	public int insert(WIAErrorHistoryData errorHistory) throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException
	{
		String METHOD_NAME = "insert(Connection,WIAErrorHistData)";
		if(WIATraceLogger.isTraceEnabled()){
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to insert a new error message with ID " + errorHistory.getErrorMsgID() + " at phase " + errorHistory.getPhase().toString()
					+ " in session ID "
					+ errorHistory.getSessionID());
		}

		// The phase is bound as VARCHAR and the message ID as CHAR, in the same order as paras.
		ParaType[] paraTypes = { ParaType.INTEGER, ParaType.VARCHAR, ParaType.CHAR, ParaType.VARCHAR};

		String errorMsgTokens = errorHistory.getErrorMsgTokens();
		// Tokens are capped at 512 characters. A 600-character string keeps its first 512, one of
		// exactly 512 is unchanged, and a null string throws NullPointerException here.
		if (errorMsgTokens.length() >= 512) {
			errorMsgTokens = errorMsgTokens.substring(0, 512);
		}
		
		Object[] paras = new Object[] {new Integer(errorHistory.getSessionID()), errorHistory.getPhase().toString(), errorHistory.getErrorMsgID(), errorMsgTokens};

		//  Execute query
		int insertRow;

		// The count is returned as is, without any check that a row was written.
		insertRow = sqlExec.executeUpdate(18, paraTypes, paras);

		if(WIATraceLogger.isTraceEnabled()){
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, insertRow + " rows inserted for error message ID " + errorHistory.getErrorMsgID() + " at phase " + errorHistory.getPhase().toString()
					+ " in session ID "
					+ errorHistory.getSessionID());
		}

		return insertRow;
	}
}
