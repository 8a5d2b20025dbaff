/*
 * Creates the session and exception tables on an in-memory H2 database in DB2 mode. It then runs
 * each SQL constant of SessionManagerSQLS and SessionMessageSQLS in lifecycle order. The id
 * generated by the insert is read back and bound into every later statement, so the steps must run
 * in this order. The values set by the update are the ones the workload and status queries check.
 */
package com.ibm.datatools.dsoe.wapc.luw.dao.sqls;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Timestamp;

import org.junit.jupiter.api.Test;

/**
 * The SQL of the access plan comparison's session store (SYSTOOLS.QT_WAPC_SESSIONS and its
 * exceptions table) run on H2 in DB2 mode: a session added with its generated id read back, updated,
 * found by workload, its messages kept, and removed.
 */
public class ComparisonSessionSQLsTest
{
	@Test
	void sessionLifeCycle() throws Exception
	{
		try (Connection conn = DriverManager.getConnection("jdbc:h2:mem:wapc;MODE=DB2"))
		{
			Statement s = conn.createStatement();
			s.execute("CREATE SCHEMA SYSTOOLS");
			// SESSIONID is an identity column, so INSERT_SESSION does not supply it. The constant
			// is run with executeQuery, so it must return a result set that has SESSIONID.
			s.execute("CREATE TABLE SYSTOOLS.QT_WAPC_SESSIONS (SESSIONID INTEGER GENERATED ALWAYS AS IDENTITY PRIMARY KEY,"
					+ " WLID INTEGER, USER_ID VARCHAR(128), CLIENT_ID VARCHAR(128), STATUS CHAR(1), START_TIME TIMESTAMP,"
					+ " END_TIME TIMESTAMP, METADATA BLOB, DONE_RATIO DOUBLE)");
			s.execute("CREATE TABLE SYSTOOLS.QT_WAPC_SESSION_EXCEPTIONS (SESSIONID INTEGER, TYPE CHAR(1), MESSAGE_ID VARCHAR(16),"
					+ " TOKEN_1 VARCHAR(256), TOKEN_2 VARCHAR(256), TOKEN_3 VARCHAR(256), TOKEN_4 VARCHAR(256), OCCUR_TIME TIMESTAMP)");

			// The four parameters are workload id, user, client and status.
			PreparedStatement ins = conn.prepareStatement(SessionManagerSQLS.INSERT_SESSION);
			ins.setInt(1, 7);
			ins.setString(2, "DBA1");
			ins.setString(3, "client-1");
			ins.setString(4, "R");
			ResultSet rs = ins.executeQuery();
			assertTrue(rs.next());
			int id = rs.getInt("SESSIONID");

			Timestamp start = Timestamp.valueOf("2026-12-15 10:00:00"), end = Timestamp.valueOf("2026-12-15 10:05:00");
			// Eight parameters, with the session id last. Exactly one row must change.
			PreparedStatement upd = conn.prepareStatement(SessionManagerSQLS.UPDATE_SESSION);
			upd.setTimestamp(1, start);
			upd.setTimestamp(2, end);
			upd.setString(3, "DBA1");
			upd.setString(4, "client-1");
			upd.setString(5, "F");
			upd.setBytes(6, new byte[] { 1, 2 });
			upd.setDouble(7, 1.0);
			upd.setInt(8, id);
			assertEquals(1, upd.executeUpdate());

			// Workload 7 has just this one session, so a second next() returns false.
			PreparedStatement byWorkload = conn.prepareStatement(SessionManagerSQLS.GET_SESSIONS_4_WORKLOAD);
			byWorkload.setInt(1, 7);
			rs = byWorkload.executeQuery();
			assertTrue(rs.next());
			assertEquals(id, rs.getInt("SESSIONID"));
			assertEquals("F", rs.getString("STATUS"));
			assertEquals(end, rs.getTimestamp("END_TIME"));
			assertFalse(rs.next());

			PreparedStatement status = conn.prepareStatement(SessionManagerSQLS.GET_SESSION_STATUS);
			status.setInt(1, id);
			rs = status.executeQuery();
			assertTrue(rs.next());
			assertEquals("client-1", rs.getString("CLIENT_ID"));

			// Tokens 2 to 4 are set to null with a VARCHAR type. Only token 1 and the message id
			// are checked when read back.
			PreparedStatement msg = conn.prepareStatement(SessionMessageSQLS.INSERT_MESSAGE);
			msg.setInt(1, id);
			msg.setString(2, "W");
			msg.setString(3, "12000001");
			msg.setString(4, "STMT 3");
			msg.setNull(5, java.sql.Types.VARCHAR);
			msg.setNull(6, java.sql.Types.VARCHAR);
			msg.setNull(7, java.sql.Types.VARCHAR);
			msg.setTimestamp(8, end);
			msg.executeUpdate();
			PreparedStatement msgs = conn.prepareStatement(SessionMessageSQLS.GET_MESSAGES);
			msgs.setInt(1, id);
			rs = msgs.executeQuery();
			assertTrue(rs.next());
			assertEquals("12000001", rs.getString("MESSAGE_ID"));
			assertEquals("STMT 3", rs.getString("TOKEN_1"));

			// Removes the single session row. The message row is not checked afterwards.
			PreparedStatement del = conn.prepareStatement(SessionManagerSQLS.DELETE_SESSION);
			del.setInt(1, id);
			assertEquals(1, del.executeUpdate());
		}
	}
}
