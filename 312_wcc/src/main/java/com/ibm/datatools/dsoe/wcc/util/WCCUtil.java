package com.ibm.datatools.dsoe.wcc.util;

import java.sql.Connection;
import java.sql.Timestamp;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;

/**
 * Helpers of the workload tasks: message texts and the errors a task records for a workload's
 * statements in the workload error message table.
 */
public class WCCUtil {

	/** statement 2002 of the common workload statements */
	private static final String ADD_ERROR_MESSAGE = " INSERT INTO DB2OSC.DSN_WCC_ERROR_MESSAGE(TASKID, INSTID, WLID, "
			+ "SRCID, MESSAGE_ID, TOKEN_1, TOKEN_2, TOKEN_3, TOKEN_4,DESCRIPTION,ERRORTIME) "
			+ "VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?,?,?)";

	/**
	 * @return the text of the message with the given id, its tokens filled in
	 */
	public static String getOSCMessage(String messageId, Object[] tokens) {
		return OSCMessage.getMessage(messageId, tokens);
	}

	/**
	 * Records an error of a task .
	 * 
	 * @param srcID
	 *            the source the error belongs to, or null
	 */
	public static void addErrorMessage(Connection con, int taskID, int instID, int wlID, Integer srcID, int msgID,
			String token1, String token2, String token3, String token4, String description, Timestamp errorTime)
			throws DataAccessException {
		DynamicSQLExecutor executor = SQLExecutorFactory.newDynamicSQLExecutor(con);
		try {
			executor.setSQLStatement(ADD_ERROR_MESSAGE);
			ParaType[] types = { ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER,
					ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR,
					ParaType.VARCHAR, ParaType.TIMESTAMP };
			Object[] values = { Integer.valueOf(taskID), Integer.valueOf(instID), Integer.valueOf(wlID), srcID,
					Integer.valueOf(msgID), token1, token2, token3, token4, description, errorTime };
			executor.executeUpdatePreparedStmt(types, values);
		} catch (ConnectionFailException e) {
			throw new DataAccessException(e, new OSCMessage("14010101"));
		} catch (OSCSQLException e) {
			throw new DataAccessException(e, new OSCMessage("14010102"));
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(executor);
		}
	}
}
