/*
 * Static helpers that write and read session message rows using SQL supplied by the caller, run
 * through a DynamicSQLExecutor. insertMessage binds eight values in a fixed order.
 * getSessionMessages binds one session ID and maps each row back into a SessionMessageImpl. The
 * type is stored as an enum ordinal and read back by index. The executor is released in finally on
 * every path. Executor failures are traced and rethrown, and a JDBC SQLException while reading is
 * wrapped in OSCSQLException.
 */
package com.ibm.datatools.dsoe.wapc.common.workload;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wapc.common.api.SessionMessage;
import com.ibm.datatools.dsoe.wapc.common.util.CompTracer;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;

/**
 * Manager of all Session Message.
 * 
 */
public class SessionMessageManager {

	public static final String CLASS_NAME = SessionMessageManager.class
			.getName();

	/**
	 * Insert a message to database Table
	 * 
	 * @param conn
	 * @param sql
	 * @param message
	 *            Message to insert
	 * @throws com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException
	 * @throws com.ibm.datatools.dsoe.common.da.exception.OSCSQLException
	 */
	public static void insertMessage(Connection conn, String sql,
			SessionMessage message) throws ConnectionFailException,
			OSCSQLException {
		String METHOD_NAME = "public static void insertMessage(Connection conn, SessionMessage message)";

		// The message's own time wins. Otherwise the server time is read from conn, and a failure
		// there is only traced.
		Timestamp occurTime = null;
		if(message.getOccurTime() != null){
			occurTime = message.getOccurTime();
		}
		else{
			try {
				occurTime = WCCConst.getCurrentTimestamp(conn);
			} catch (DataAccessException e) {
				CompTracer.exceptionTraceOnly(e, SessionMessageManager.CLASS_NAME,
		        		METHOD_NAME, "Failed to get server time.");
			}
		}		
		// This catches both a failed server read and a null result, so a timestamp is always
		// bound.
		if(occurTime == null){
			occurTime = new Timestamp(System.currentTimeMillis());
		}
		// The caller's SQL placeholders must follow this order: session ID, type ordinal, message
		// ID, four tokens, time. The tokens array needs at least four entries (SessionMessageUtil
		// always builds four), and getType must not be null.
		Object[] paras = new Object[] { message.getSessionID(),
				message.getType().ordinal(), message.getMessageID(),
				message.getTokens()[0], message.getTokens()[1],
				message.getTokens()[2], message.getTokens()[3],
				occurTime };
		ParaType[] paraTypes = new ParaType[] { ParaType.INTEGER,
				ParaType.CHAR, ParaType.CHAR, ParaType.VARCHAR,
				ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR,ParaType.TIMESTAMP };

		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory
				.newDynamicSQLExecutor(conn);
		sqlExecutor.setSQLStatement(sql);
		try {
			sqlExecutor.executeUpdatePreparedStmt(paraTypes, paras);
		} catch (ConnectionFailException e) {
			CompTracer.exceptionTraceOnly(e, CLASS_NAME,
					METHOD_NAME, "Failed to insert message.");
			// Rethrown after tracing so a caller such as SessionMessageUtil can fall back to
			// saving the message to a local file.
			throw e;
		} catch (OSCSQLException e) {
			CompTracer.exceptionTraceOnly(e, CLASS_NAME,
					METHOD_NAME, "Failed to insert message.");
			throw e;
		}
		finally{
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}

	}

	/**
	 * Get all messages of a comparison
	 * 
	 * @param conn
	 * @param sessionID
	 * @return List of message
	 * @throws com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException
	 * @throws com.ibm.datatools.dsoe.common.da.exception.OSCSQLException
	 */
	public static ArrayList<SessionMessage> getSessionMessages(
			Connection conn, String sql, int sessionID) throws ConnectionFailException,
			OSCSQLException {
		String METHOD_NAME = "public static List<SessionMessage> getSessionMessages(Connection conn, int sessionID)";

		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory
				.newDynamicSQLExecutor(conn);
		sqlExecutor.setSQLStatement(sql);

		ResultSet rs = null;

		// The query must have exactly one integer placeholder, which is the session ID.
		ParaType[] paraTypes = new ParaType[] { ParaType.INTEGER };
		Object[] paras = new Object[] { sessionID };
		ArrayList<SessionMessage> results = new ArrayList<SessionMessage>();
		try {
			rs = sqlExecutor.executeQueryPreparedStmt(paraTypes, paras);
			SessionMessageImpl smi = null;
			while (rs.next()) {
				smi = new SessionMessageImpl();
				// The session ID comes from the argument, not from the row.
				smi.setSessionID(sessionID);
				smi.setMessageID(rs.getString("MESSAGE_ID"));
				// The TYPE column is parsed as text and then used as an index into Type.values().
				// Stored rows therefore depend on the declaration order of the Type constants: a
				// row holding 1 maps to the second constant.
				int type = Integer.parseInt(rs.getString("TYPE"));
				smi.setType(SessionMessage.Type.values()[type]);
				smi.setOccurTime(rs.getTimestamp("OCCUR_TIME"));
				// Null token columns stay null here, and getFiltetedTokens later drops them.
				String[] tokens = new String[] { rs.getString("TOKEN_1"),
						rs.getString("TOKEN_2"), rs.getString("TOKEN_3"),
						rs.getString("TOKEN_4") };
				smi.setTokens(tokens);
				results.add(smi);
			}
			return results;
		} catch (ConnectionFailException e) {
			CompTracer.exceptionTraceOnly(e, CLASS_NAME,
					METHOD_NAME, "Failed to get comparison result messages.");
			throw e;
		} catch (OSCSQLException e) {
			CompTracer.exceptionTraceOnly(e, CLASS_NAME,
					METHOD_NAME, "Failed to get comparison result messages.");
			throw e;
		} catch (SQLException e) {
			CompTracer.exceptionTraceOnly(e, CLASS_NAME,
					METHOD_NAME, "Failed to get comparison result messages.");
			// Keeps the vendor error code and SQLState of the JDBC failure inside the wrapped
			// exception.
			throw new OSCSQLException(e, new OSCMessage(
					"04010201"), e.getErrorCode(), e
					.getSQLState());
		}
		finally{
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
	}
}
