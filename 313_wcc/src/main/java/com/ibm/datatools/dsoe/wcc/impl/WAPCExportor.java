/*
 * Exports the WAPC session records stored for one workload ID as an XML string. The string holds a
 * <sessions> element with one <session> per row of AOC_WAPC_SESSIONS, each holding its <message>
 * rows from AOC_WAPC_EX and one <result> entry per AOC_WAPC_RS row. export clones the given
 * connection, builds three executors on the clone, runs exportSessions, then releases them. RESULT
 * blobs are not inlined: they are written to files in tempDir, and the XML records only their file
 * names. Output goes into the buffer sb, and export returns null on failure or when no session was
 * found.
 */
package com.ibm.datatools.dsoe.wcc.impl;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.util.XMLUtility;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

public class WAPCExportor {

	/**
	 * Directory that receives the wapc_<session>_<n> files; it is dereferenced as soon as a
	 * session has a result row.
	 */
	private File tempDir = null;

	private int workloadID = 0;

	private Connection conn = null;

	/**
	 * Clone of conn made in initConnectionAndExecutor; all three executors run on it, and
	 * releaseConnectionAndExecutor hands it back.
	 */
	private Connection newConn = null;

	/**
	 * XML output buffer, filled by exportSessions and read by export; emptied when the workload
	 * has no sessions.
	 */
	private StringBuilder sb = null;

	/**
	 * Each query has its own executor, so the message and result queries can run inside the loop
	 * over session rows without resetting the statement of the session executor.
	 */
	private DynamicSQLExecutor sessionExecutor = null;

	private DynamicSQLExecutor resultExecutor = null;

	private DynamicSQLExecutor messageExecutor = null;

	private static String GET_SESSIONS_SQL = "SELECT SESSIONID, "
			+ "TASKID, START_TIME, END_TIME, USER_ID, CLIENT_ID, STATUS, OWNER_LIST, PACKAGES_DONE"
			+ " FROM DB2OSC.AOC_WAPC_SESSIONS WHERE WLID = ?";

	/**
	 * Ordering by SEQNO makes the per-session file counter in exportSessions follow sequence
	 * order.
	 */
	private static String GET_SESSION_RESULT = "SELECT SEQNO, RESULT FROM DB2OSC.AOC_WAPC_RS WHERE "
			+ "SESSIONID = ? ORDER BY SEQNO ASC";

	private static String GET_SESSION_MESSAGES = "SELECT TYPE, MESSAGE_ID,"
			+ " TOKEN_1, TOKEN_2, TOKEN_3, TOKEN_4, OCCUR_TIME FROM DB2OSC.AOC_WAPC_EX WHERE"
			+ " SESSIONID = ?";

	public WAPCExportor(Connection conn, int workloadID, File tempDir) {
		this.conn = conn;
		this.workloadID = workloadID;
		this.tempDir = tempDir;
		sb = new StringBuilder();
	}

	/**
	 * Returns the XML text, or null when cloning fails, when anything is thrown during the export
	 * (logged if logging or tracing is on), or when the buffer is empty.
	 */
	public String export() {
		try {
			initConnectionAndExecutor();
		} catch (SQLException e) {
			return null;
		} catch (ConnectionFailException e) {
			return null;
		}
		try {
			exportSessions();
		} catch (Throwable e) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(e, WAPCExportor.class.getName(),
						"public String export()",
						"Fail to export wapc session info.");
			// Executors and the cloned connection are released on both the failure path and the
			// success path.
			releaseConnectionAndExecutor();
			return null;
		}
		releaseConnectionAndExecutor();
		// exportSessions empties the buffer when the workload had no sessions, and that becomes a
		// null result here.
		if (sb.toString().equals(""))
			return null;
		return sb.toString();
	}

	private void initConnectionAndExecutor() throws SQLException,
			ConnectionFailException {
		// With a null conn nothing is created and the executors stay null, so exportSessions fails
		// inside the Throwable catch of export and export returns null.
		if (conn != null) {
			newConn = ConnectionFactory.cloneConnection(conn);
			sessionExecutor = SQLExecutorFactory.newDynamicSQLExecutor(newConn);
			resultExecutor = SQLExecutorFactory.newDynamicSQLExecutor(newConn);
			messageExecutor = SQLExecutorFactory.newDynamicSQLExecutor(newConn);
		}
	}

	private void releaseConnectionAndExecutor() {
		SQLExecutorFactory.releaseSQLExecutor(sessionExecutor);
		SQLExecutorFactory.releaseSQLExecutor(resultExecutor);
		SQLExecutorFactory.releaseSQLExecutor(messageExecutor);
		ConnectionFactory.releaseConnection(newConn);
	}

	private void exportSessions() throws ConnectionFailException,
			OSCSQLException, IOException {
		sb.append("<sessions>\n");
		int sessionCount = 0;
		sessionExecutor.setSQLStatement(GET_SESSIONS_SQL);
		ResultSet sessionRS = null;
		ResultSet resultRS = null;
		ResultSet messageRS = null;
		int sessionID = -1;
		// This one INTEGER parameter type serves all three queries: the workload ID here, and the
		// session ID for messages and results.
		ParaType[] paraTypes = { ParaType.INTEGER };
		Object[] paras = { workloadID };
		try {
			sessionRS = sessionExecutor.executeQueryPreparedStmt(paraTypes,
					paras);
			while (sessionRS.next()) {
				sessionCount++;
				sessionID = sessionRS.getInt("SESSIONID");
				sb.append("<session start_time='");
				sb.append(sessionRS.getTimestamp("START_TIME"));
				sb.append("' end_time='");
				sb.append(sessionRS.getTimestamp("END_TIME"));
				sb.append("' user_id='");
				// Text columns are XML-escaped because they land inside single-quoted attributes;
				// STATUS, the timestamps and the float are appended as they are.
				sb.append(XMLUtility.replaceStringToXMLString(sessionRS
						.getString("USER_ID")));
				sb.append("' client_id='");
				sb.append(XMLUtility.replaceStringToXMLString(sessionRS
						.getString("CLIENT_ID")));
				sb.append("' status='");
				sb.append(sessionRS.getString("STATUS"));
				sb.append("' owner_list='");
				sb.append(XMLUtility
						.replaceStringToXMLString(getStringFromClob(sessionRS
								.getClob("OWNER_LIST"))));
				sb.append("' packages_done='");
				sb.append(sessionRS.getFloat("PACKAGES_DONE"));
				int taskID = sessionRS.getInt("TASKID");
				// getInt returns 0 for SQL NULL, so wasNull is what decides whether task_id is
				// emitted.
				if (!sessionRS.wasNull())
					sb.append("' task_id='").append(taskID);
				sb.append("' >\n");
				messageExecutor.setSQLStatement(GET_SESSION_MESSAGES);
				// paras now holds the session ID, and both the message query and the result query
				// below use it.
				paras = new Object[] { sessionID };
				messageRS = messageExecutor.executeQueryPreparedStmt(paraTypes,
						paras);
				while (messageRS.next()) {
					sb.append("<message type='");
					sb.append(messageRS.getString("TYPE"));
					sb.append("' message_id='");
					sb.append(messageRS.getString("MESSAGE_ID"));
					sb.append("' token_1='");
					sb.append(XMLUtility.replaceStringToXMLString(messageRS
							.getString("TOKEN_1")));
					sb.append("' token_2='");
					sb.append(XMLUtility.replaceStringToXMLString(messageRS
							.getString("TOKEN_2")));
					sb.append("' token_3='");
					sb.append(XMLUtility.replaceStringToXMLString(messageRS
							.getString("TOKEN_3")));
					sb.append("' token_4='");
					sb.append(XMLUtility.replaceStringToXMLString(messageRS
							.getString("TOKEN_4")));
					sb.append("' occur_time='");
					sb.append(messageRS.getTimestamp("OCCUR_TIME"));
					sb.append("' />\n");
				}
				resultExecutor.setSQLStatement(GET_SESSION_RESULT);
				resultRS = resultExecutor.executeQueryPreparedStmt(paraTypes,
						paras);
				File file = null;
				Blob blobObject = null;
				InputStream inTempXML = null;
				FileOutputStream outTempXML = null;
				// count restarts at 0 for each session and numbers both the file name and the
				// seqno attribute, whatever the SEQNO values are; for example, session 7 with two
				// result rows writes wapc_7_0 and wapc_7_1.
				int count = 0;
				int c = 0;
				while (resultRS.next()) {
					blobObject = resultRS.getBlob("RESULT");
					inTempXML = blobObject.getBinaryStream();
					try {
						file = new File(new StringBuilder(tempDir.getPath())
								.append(File.separator).append("wapc_")
								.append(sessionID).append("_").append(count)
								.toString());
						outTempXML = new FileOutputStream(file);
						// The nested finally blocks close the output file and then the blob
						// stream, even when the copy fails.
						try {
							// Copies one byte at a time until read returns -1 at end of stream.
							while ((c = inTempXML.read()) != -1)
								outTempXML.write(c);
							outTempXML.flush();
						} finally {
							outTempXML.close();
						}
					} finally {
						inTempXML.close();
					}
					sb.append("<result seqno='").append(count)
							.append("' file='wapc_");
					sb.append(sessionID).append("_").append(count)
							.append("' />\n");
					count++;
				}
				sb.append("</session>\n");
			}
		} catch (ConnectionFailException e) {
			throw e;
		} catch (OSCSQLException e) {
			throw e;
		} catch (SQLException e) {
			// Plain JDBC errors are wrapped in OSCSQLException with their vendor error code and
			// SQLSTATE; the other two exception types are rethrown unchanged.
			throw new OSCSQLException(e,
					new OSCMessage("04010201"),
					e.getErrorCode(), e.getSQLState());
		} finally {
			// Close failures are swallowed, so a failed close never replaces an exception from the
			// try block.
			try {
				if (sessionRS != null)
					sessionRS.close();
				if (resultRS != null)
					resultRS.close();
				if (messageRS != null)
					messageRS.close();
			} catch (SQLException e) {
			}
		}
		sb.append("</sessions>\n");
		// With no session rows the whole buffer, including the <sessions> wrapper, is cleared, so
		// export reports null.
		if (sessionCount == 0)
			sb.delete(0, sb.length());
	}

	/**
	 * Reads a whole CLOB into a String; returns null for a null CLOB or when reading throws
	 * SQLException.
	 */
	public static String getStringFromClob(Clob c) {
		if (c == null)
			return null;
		try {
			// getSubString positions start at 1, and the long length is cast to int.
			return c.getSubString(1, (int) c.length());
		} catch (SQLException e) {
			return null;
		}
	}

}
