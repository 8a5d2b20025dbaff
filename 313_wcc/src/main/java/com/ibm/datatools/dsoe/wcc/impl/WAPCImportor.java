/*
 * Copies workload access plan comparison sessions from a parsed XML document into the database
 * tables for one workload. For each session element, importInfo inserts a session row, then reads
 * back that row's id, then stores the session's messages and result files under that id. Result
 * contents come from files in tempDir, named by each result's file attribute. All attribute
 * reading goes through attr, which turns both an absent attribute and the text "null" into a Java
 * null. getWlStatus reads the document root independently of importInfo.
 */
package com.ibm.datatools.dsoe.wcc.impl;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import com.ibm.datatools.dsoe.wcc.WorkloadStatusType;

/**
 * Reads back what WAPCExportor wrote into an exported workload: the workload access plan
 * comparison sessions (the <code>session</code> elements), with their messages and the result
 * files saved next to the workload XML, and stores them for the imported workload.
 */
public class WAPCImportor {
	/**
	 * The insert supplies no SESSIONID, so the id has to be read back afterwards with
	 * GET_SESSION_ID.
	 */
	private static final String ADD_SESSION = "INSERT INTO DB2OSC.AOC_WAPC_SESSIONS (WLID, TASKID, START_TIME, "
			+ "END_TIME, USER_ID, CLIENT_ID, STATUS, OWNER_LIST, PACKAGES_DONE) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)";
	private static final String GET_SESSION_ID = "SELECT MAX(SESSIONID) FROM DB2OSC.AOC_WAPC_SESSIONS WHERE WLID = ?";
	private static final String ADD_MESSAGE = "INSERT INTO DB2OSC.AOC_WAPC_EX (SESSIONID, TYPE, MESSAGE_ID, "
			+ "TOKEN_1, TOKEN_2, TOKEN_3, TOKEN_4, OCCUR_TIME) VALUES (?, ?, ?, ?, ?, ?, ?, ?)";
	private static final String ADD_RESULT = "INSERT INTO DB2OSC.AOC_WAPC_RS (SESSIONID, SEQNO, RESULT) VALUES (?, ?, ?)";

	private Connection conn;
	private int workloadID;
	private File tempDir;
	private Document doc;

	public WAPCImportor(Connection conn, int workloadID, File tempDir, Document doc) {
		this.conn = conn;
		this.workloadID = workloadID;
		this.tempDir = tempDir;
		this.doc = doc;
	}

	/**
	 * Stores each session of the document for the workload.
	 */
	public void importInfo() throws SQLException, IOException {
		NodeList sessions = doc.getElementsByTagName("session");
		for (int i = 0; i < sessions.getLength(); i++) {
			Element session = (Element) sessions.item(i);
			PreparedStatement ps = conn.prepareStatement(ADD_SESSION);
			try {
				ps.setInt(1, workloadID);
				// An absent task_id or one written as "null" becomes SQL NULL. Any other
				// non-numeric text throws NumberFormatException.
				String taskID = attr(session, "task_id");
				if (taskID == null)
					ps.setNull(2, java.sql.Types.INTEGER);
				else
					ps.setInt(2, Integer.parseInt(taskID));
				ps.setTimestamp(3, timestamp(attr(session, "start_time")));
				ps.setTimestamp(4, timestamp(attr(session, "end_time")));
				ps.setString(5, attr(session, "user_id"));
				ps.setString(6, attr(session, "client_id"));
				ps.setString(7, attr(session, "status"));
				ps.setString(8, attr(session, "owner_list"));
				String done = attr(session, "packages_done");
				// An absent packages_done is stored as 0 rather than NULL.
				ps.setFloat(9, done == null ? 0 : Float.parseFloat(done));
				ps.executeUpdate();
			} finally {
				ps.close();
			}
			// This must run after the insert above. The new session's id is taken as the highest
			// one for the workload, and the messages and results below are linked to it.
			int sessionID = newSessionID();
			importMessages(session, sessionID);
			importResults(session, sessionID);
		}
	}

	/**
	 * MAX always returns exactly one row. If the workload has no sessions, the value is SQL NULL,
	 * and getInt turns that into 0.
	 */
	private int newSessionID() throws SQLException {
		PreparedStatement ps = conn.prepareStatement(GET_SESSION_ID);
		try {
			ps.setInt(1, workloadID);
			ResultSet rs = ps.executeQuery();
			rs.next();
			return rs.getInt(1);
		} finally {
			ps.close();
		}
	}

	private void importMessages(Element session, int sessionID) throws SQLException {
		NodeList messages = session.getElementsByTagName("message");
		for (int i = 0; i < messages.getLength(); i++) {
			Element message = (Element) messages.item(i);
			PreparedStatement ps = conn.prepareStatement(ADD_MESSAGE);
			try {
				ps.setInt(1, sessionID);
				ps.setString(2, attr(message, "type"));
				ps.setString(3, attr(message, "message_id"));
				ps.setString(4, attr(message, "token_1"));
				ps.setString(5, attr(message, "token_2"));
				ps.setString(6, attr(message, "token_3"));
				ps.setString(7, attr(message, "token_4"));
				ps.setTimestamp(8, timestamp(attr(message, "occur_time")));
				ps.executeUpdate();
			} finally {
				ps.close();
			}
		}
	}

	/**
	 * Each result file is streamed into the RESULT column, using the file's current length as the
	 * stream length. A missing file makes FileInputStream throw before the row is inserted.
	 */
	private void importResults(Element session, int sessionID) throws SQLException, IOException {
		NodeList results = session.getElementsByTagName("result");
		for (int i = 0; i < results.getLength(); i++) {
			Element result = (Element) results.item(i);
			File file = new File(tempDir, attr(result, "file"));
			InputStream in = new FileInputStream(file);
			PreparedStatement ps = conn.prepareStatement(ADD_RESULT);
			try {
				ps.setInt(1, sessionID);
				ps.setInt(2, Integer.parseInt(attr(result, "seqno")));
				ps.setBinaryStream(3, in, file.length());
				ps.executeUpdate();
			} finally {
				ps.close();
				in.close();
			}
		}
	}

	/**
	 * @return the status the exported workload had when it held comparison sessions (its
	 *         <code>status</code> attribute), or null
	 */
	public WorkloadStatusType getWlStatus() {
		// The status is reported only when the document holds at least one session. Otherwise the
		// result is null, even if the root element has a status attribute.
		if (doc.getElementsByTagName("session").getLength() == 0)
			return null;
		String status = attr(doc.getDocumentElement(), "status");
		return status == null ? null : WorkloadStatusType.getStatus(Integer.parseInt(status));
	}

	/** an attribute's value; the exporter writes "null" for a missing value */
	private static String attr(Element e, String name) {
		// DOM's getAttribute returns an empty string for an absent attribute. So absent, empty and
		// "null" all map to null here.
		String value = e.getAttribute(name);
		return value.length() == 0 || "null".equals(value) ? null : value;
	}

	private static Timestamp timestamp(String value) {
		// Timestamp.valueOf accepts only the yyyy-mm-dd hh:mm:ss[.fffffffff] form. Any other text
		// throws IllegalArgumentException.
		return value == null ? null : Timestamp.valueOf(value);
	}
}
