/*
 * Reads and writes rows of the comparison session table through the shared dynamic SQL executor.
 * Each public method gets an executor for the connection, binds its parameters in the order of the
 * matching SessionManagerSQLS statement, and releases the executor in a finally block whatever
 * happens. A session's status is stored as the ordinal of SessionStatus, written as text. Its
 * compared versions are stored as CLOB text that session(rs) and the result entry reader parse
 * back. Readers that walk a ResultSet trace any SQLException and turn it into an OSCSQLException
 * through sqlFailure, and the list readers return null rather than an empty list when no row
 * matches.
 */
package com.ibm.datatools.dsoe.wapc.luw.dao;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.OSCLobFactory;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wapc.common.api.ComparisonResultEntry;
import com.ibm.datatools.dsoe.wapc.common.api.SessionStatus;
import com.ibm.datatools.dsoe.wapc.common.util.CompTracer;
import com.ibm.datatools.dsoe.wapc.common.util.CompUtil;
import com.ibm.datatools.dsoe.wapc.common.workload.SessionMessageManager;
import com.ibm.datatools.dsoe.wapc.luw.dao.sqls.SessionManagerSQLS;
import com.ibm.datatools.dsoe.wapc.luw.dao.sqls.SessionMessageSQLS;
import com.ibm.datatools.dsoe.wapc.luw.result.ExplainVersionComparisonResultEntryImpl;
import com.ibm.datatools.dsoe.wapc.luw.workload.session.ExplainSessionImpl;
import com.ibm.datatools.dsoe.wcc.Workload;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * The explain version comparison sessions of LUW workloads in the session table
 * (SYSTOOLS.QT_WAPC_SESSIONS): made, updated (times, status, versions compared as METADATA, done
 * ratio), read by workload or id, removed; the finished sessions with a kept result as result entries.
 */
public class SessionManager {

	/**
	 * Passed to the tracer as the class that a traced failure belongs to.
	 */
	public static final String CLASS_NAME = SessionManager.class.getName();

	/** Stores a new session (its workload, user, client and status) and gives it the id the table made; null when none came back. */
	public static ExplainSessionImpl createSession(Connection conn, ExplainSessionImpl session)
			throws ConnectionFailException, OSCSQLException {
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
		sqlExecutor.setSQLStatement(SessionManagerSQLS.INSERT_SESSION);
		// The four types line up one for one with the values below and with the insert's
		// placeholders; the status goes in as its ordinal as text, so a status of ordinal 2 is
		// stored as "2".
		ParaType[] paraTypes = { ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.CHAR };
		Object[] paras = { session.getWorkloadID(), session.getUserID(), session.getClientID(),
				String.valueOf(session.getSessionStatus().ordinal()) };
		try {
			// The insert is run as a query: the first column of its first row is read as the
			// generated id, and the same session object passed in is given that id and returned.
			ResultSet rs = sqlExecutor.executeQueryPreparedStmt(paraTypes, paras);
			if (!rs.next())
				return null;
			session.setSessionID(rs.getInt(1));
			return session;
		} catch (SQLException e) {
			throw sqlFailure(e, "Failed to create session.");
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
	}

	/** Stores the session's times, user, client, status, compared versions and done ratio; the count of rows updated. */
	public static int updateSession(Connection conn, ExplainSessionImpl session) throws ConnectionFailException,
			OSCSQLException {
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
		sqlExecutor.setSQLStatement(SessionManagerSQLS.UPDATE_SESSION);
		// Eight parameters with the session id last, so it has to stay the statement's last
		// placeholder; the done ratio is narrowed from double to float to match the FLOAT type.
		ParaType[] paraTypes = { ParaType.TIMESTAMP, ParaType.TIMESTAMP, ParaType.VARCHAR, ParaType.VARCHAR,
				ParaType.CHAR, ParaType.CLOB, ParaType.FLOAT, ParaType.INTEGER };
		// The version definition is wrapped in a CLOB only when present, and a null definition is
		// bound as null; the same METADATA text is what the result entry reader later parses for
		// versions, description and the empty-result flag.
		Object[] paras = { session.getStartTime(), session.getEndTime(), session.getUserID(), session.getClientID(),
				String.valueOf(session.getSessionStatus().ordinal()),
				session.getVersionDef() == null ? null : OSCLobFactory.createClob(session.getVersionDef()),
				(float) session.getDoneRatio(), session.getID() };
		try {
			// No ResultSet is read here, so there is no SQLException to translate; the executor's
			// own exceptions pass straight through.
			return sqlExecutor.executeUpdatePreparedStmt(paraTypes, paras);
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
	}

	/** Removes the session; whether it was there. */
	public static boolean deleteSession(Connection conn, int id) throws ConnectionFailException, OSCSQLException {
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
		sqlExecutor.setSQLStatement(SessionManagerSQLS.DELETE_SESSION);
		try {
			// Any count above zero means the row was removed, so an id with no row gives false
			// rather than an error.
			return sqlExecutor.executeUpdatePreparedStmt(new ParaType[] { ParaType.INTEGER }, new Object[] { id }) > 0;
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
	}

	/** The workload's sessions, or null when it has none. */
	public static List<ExplainSessionImpl> getSessions(Connection conn, Workload workload)
			throws ConnectionFailException, OSCSQLException {
		List<ExplainSessionImpl> result = new ArrayList<ExplainSessionImpl>();
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
		sqlExecutor.setSQLStatement(SessionManagerSQLS.GET_SESSIONS_4_WORKLOAD);
		try {
			ResultSet rs = sqlExecutor.executeQueryPreparedStmt(new ParaType[] { ParaType.INTEGER },
					new Object[] { workload.getId() });
			while (rs.next()) {
				ExplainSessionImpl session = session(rs);
				// session(rs) fills only table columns, so the workload passed in is attached
				// here; sessions from getSessionByID carry no workload.
				session.setWorkload(workload);
				result.add(session);
			}
		} catch (SQLException e) {
			throw sqlFailure(e, "Failed to get sessions.");
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
		// Rows are collected first so that an answer with no rows can be turned into null at the
		// end; callers must test for null.
		return result.isEmpty() ? null : result;
	}

	/** The session of the id, or null. */
	public static ExplainSessionImpl getSessionByID(Connection conn, int sessionID) throws ConnectionFailException,
			OSCSQLException {
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
		sqlExecutor.setSQLStatement(SessionManagerSQLS.GET_SESSIONS_BY_ID);
		try {
			ResultSet rs = sqlExecutor.executeQueryPreparedStmt(new ParaType[] { ParaType.INTEGER },
					new Object[] { sessionID });
			// Only the first matching row is read; any further rows with that id are ignored.
			return rs.next() ? session(rs) : null;
		} catch (SQLException e) {
			throw sqlFailure(e, "Failed to get session.");
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
	}

	/**
	 * The workload's finished (or stopped) sessions that keep a result, newest first, as result
	 * entries with the versions they compared and their messages; null when there are none.
	 */
	public static List<ComparisonResultEntry> getSessionResultEntries(Connection conn, Workload workload)
			throws ConnectionFailException, OSCSQLException {
		List<ComparisonResultEntry> results = new ArrayList<ComparisonResultEntry>();
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
		sqlExecutor.setSQLStatement(SessionManagerSQLS.GET_COMPARISON_RESULT_ENTRIES);
		try {
			ResultSet rs = sqlExecutor.executeQueryPreparedStmt(new ParaType[] { ParaType.INTEGER },
					new Object[] { workload.getId() });
			while (rs.next()) {
				ExplainVersionComparisonResultEntryImpl entry = new ExplainVersionComparisonResultEntryImpl();
				entry.setWorkloadID(workload.getId());
				entry.setSessionID(rs.getInt("SESSIONID"));
				entry.setStartTS(rs.getTimestamp("START_TIME"));
				entry.setEndTime(rs.getTimestamp("END_TIME"));
				entry.setUserID(rs.getString("USER_ID"));
				// Parsed the same way as in session(rs): the trimmed text is an ordinal index into
				// SessionStatus.values().
				entry.setStatus(SessionStatus.values()[Integer.parseInt(rs.getString("STATUS").trim())]);
				// A blank session serves only to parse the METADATA text; its old and new
				// versions, description and empty-result flag are then copied into the entry.
				ExplainSessionImpl versions = new ExplainSessionImpl();
				versions.setVersionDef(CompUtil.getStringFromClob(rs.getClob("METADATA")));
				// Source and target names and URLs are set only when both versions parse;
				// otherwise they keep the entry's defaults, while description and flag are still
				// copied.
				if (versions.getOldVersion() != null && versions.getNewVersion() != null) {
					entry.setSourceConnectionName(versions.getOldVersion().getConnectionProfileName());
					entry.setSourceWorkloadName(versions.getOldVersion().getWorkloadName());
					entry.setSourceConnectionURL(versions.getOldVersion().getConnectionURL());
					entry.setTargetConnectionName(versions.getNewVersion().getConnectionProfileName());
					entry.setTargetWorkloadName(versions.getNewVersion().getWorkloadName());
					entry.setTargetConnectionURL(versions.getNewVersion().getConnectionURL());
				}
				entry.setDescription(versions.getDescription());
				entry.setEmtryResult(versions.isEmptyResult());
				// Messages come from a separate query per session on the same connection, so each
				// row of the result adds one more query.
				entry.setSessionMessages(SessionMessageManager.getSessionMessages(conn, SessionMessageSQLS.GET_MESSAGES,
						entry.getSessionID()));
				results.add(entry);
			}
		} catch (SQLException e) {
			throw sqlFailure(e, "Failed to get comparison result entries.");
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
		return results.isEmpty() ? null : results;
	}

	/**
	 * Maps the current row to a new session by column name; the caller must already have moved the
	 * cursor onto a row.
	 */
	private static ExplainSessionImpl session(ResultSet rs) throws SQLException {
		ExplainSessionImpl session = new ExplainSessionImpl();
		session.setSessionID(rs.getInt("SESSIONID"));
		session.setStartTime(rs.getTimestamp("START_TIME"));
		session.setEndTime(rs.getTimestamp("END_TIME"));
		session.setUserID(rs.getString("USER_ID"));
		session.setClientID(rs.getString("CLIENT_ID"));
		// The trim strips any padding of the CHAR value before parsing; because the number indexes
		// SessionStatus.values(), reordering that enum's constants changes what stored rows mean.
		session.setStatus(SessionStatus.values()[Integer.parseInt(rs.getString("STATUS").trim())]);
		session.setVersionDef(CompUtil.getStringFromClob(rs.getClob("METADATA")));
		session.setDoneRatio(rs.getDouble("DONE_RATIO"));
		return session;
	}

	/**
	 * Traces the failure, then builds but does not throw an OSCSQLException that keeps the SQL
	 * error code and state, so callers write throw sqlFailure(...) and the compiler sees that path
	 * end.
	 */
	private static OSCSQLException sqlFailure(SQLException e, String message) {
		CompTracer.exceptionTraceOnly(e, CLASS_NAME, "SessionManager", message);
		return new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(), e.getSQLState());
	}
}
