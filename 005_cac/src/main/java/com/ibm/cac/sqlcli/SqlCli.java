package com.ibm.cac.sqlcli;

import com.ibm.cac.cacapi.CSHdr;
import com.ibm.cac.cacapi.CXErr;
import com.ibm.cac.cacapi.CXException;
import com.ibm.cac.cacapi.SQLCAHdr;
import com.ibm.cac.cacapi.SQLCSHdr;
import com.ibm.cac.cacapi.SQLDA;
import com.ibm.cac.cacapi.VciSocket;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.SocketException;

/**
 * Call level interface of the driver: one session with a data server over the message protocol of
 * com.ibm.cac.cacapi. A request is a message header, the control subsystem header, a blank SQL
 * communication area and an SQL command (SQLCSHdr: its header, then cursor name, statement name,
 * statement text, argument row, result row layout); the reply carries the server's SQL communication
 * areas (the first is the statement's, the others warnings) and, for prepare, describe and fetch,
 * the command's data (the descriptor, or rows, several to a reply).
 * <p>
 * Calls return SQL_SUCCESS (0), 1 (a success the caller reads on: a warning, a call that gave rows),
 * SQL_NO_DATA (100, end of rows) or SQL_ERROR (-1); getCXException and getErrCode tell the failure,
 * getSQLCAHdr the server's last SQL communication area (a commit or rollback that succeeds leaves the statement's),
 * getConnSQLCAHdr the last of the connection's.
 */
public class SqlCli {
	public static final int SQL_SUCCESS = 0;
	public static final int SQL_SUCCESS_WITH_INFO = 1;
	public static final int SQL_NO_DATA = 100;
	public static final int SQL_ERROR = -1;
	public static final int SQL_COMMIT = 1;
	public static final int SQL_ROLLBACK = 2;

	static final byte TYPE_DB2STMT_DYNEXEC = 0x01;
	static final byte TYPE_DB2STMT_CLOSE = 0x02;
	static final byte TYPE_DB2STMT_DESCRIBE = 0x03;
	static final byte TYPE_DB2STMT_EXEC = 0x05;
	static final byte TYPE_DB2STMT_FETCH = 0x06;
	static final byte TYPE_DB2STMT_OPEN = 0x07;
	static final byte TYPE_DB2STMT_PREPARE = 0x08;
	static final byte TYPE_DB2_DYNEXEC_COMMIT = 0x06;
	static final byte TYPE_DB2_DYNEXEC_ROLLBACK = 0x10;
	/** CLOSE subtype that also drops the prepared statement. */
	static final byte CLOSE_DROP = 0x01;
	/** The server's SQLCA sets this diagnostic (the fifth) to 1 when a call left a result set open. */
	static final int SQLERRD_RESULT_SET = 4;
	static final int SQLERRD_ROWS = 2;

	private static final int MSG_HDR = 260;
	private static final int CS_HDR = 88;

	private VciSocket socket = null;
	private CSHdr connHdr = null;
	private String szCodePage = null;
	private int fetchBufferSize = 0xf000;
	private int pacing = -1;
	private int responseTimeOut = 0;
	private boolean autoCommit = true;
	private int stmtCount = 0;

	private CXException cxException = new CXException(0);
	private int errCode = 0;
	private SQLCAHdr sqlca = null;
	private SQLCAHdr connSqlca = null;

	/**
	 * Connects to the data source: szDSN is "name:protocol", the protocol "tcp/host/port". The bind
	 * carries the data source name as its location, the user and the encrypted password.
	 */
	public synchronized int SQLConnect(String szDSN, int dsnLen, String szUID, int uidLen, String szPWD, int pwdLen) {
		reset();
		int colon = szDSN.indexOf(':');
		if (colon < 0)
			return fail(new CXException(CXErr.INVALID_URL));
		String dsName = szDSN.substring(0, colon);
		String protocol = szDSN.substring(colon + 1);
		try {
			socket = new VciSocket();
			socket.connect(protocol, null);
			if (responseTimeOut > 0)
				socket.getSocket().setSoTimeout(responseTimeOut);
		} catch (IOException e) {
			socket = null;
			return fail(new CXException(CXErr.CONNECT_ERROR, e.getMessage()));
		}
		try {
			String login = System.getProperty("user.name", "JDBC");
			if (login.length() > 8)
				login = login.substring(0, 8);
			connHdr = new CSHdr(login, dsName, szUID == null ? "" : szUID, szPWD == null ? "" : szPWD);
			connHdr.setCodePage(szCodePage);
			connHdr.setFetchBufferSize(fetchBufferSize);
			connHdr.setPacing(pacing);
			connHdr.sendCSBind(socket);
			connHdr.flushMsgHdr(socket);
			DataInputStream in = connHdr.recvCSHdr(socket, true);
			if (in == null)
				throw new CXException(CXErr.SESSION_REJECTED);
			if (connHdr.getMsgSize() >= MSG_HDR + 796 + CS_HDR + SQLCAHdr.SQLCA_LENGTH) {
				SQLCAHdr ca = new SQLCAHdr();
				ca.setCodePage(szCodePage);
				ca.recvSQLCAHdr(in);
				sqlca = connSqlca = ca;
				if (ca.getSQLCODE() < 0) {
					closeSocket();
					return fail(new CXException(ca.getSQLCODE(), ca.getSqlerrmcText()));
				}
			}
			return SQL_SUCCESS;
		} catch (CXException e) {
			closeSocket();
			return fail(e);
		}
	}

	/** Ends the session: an unbind message, then the socket is closed. */
	public synchronized int SQLDisconnect() {
		reset();
		if (socket == null)
			return SQL_SUCCESS;
		try {
			CSHdr cs = (CSHdr) connHdr.clone();
			cs.setUnBind();
			cs.sendCSBind(socket);
			cs.flushMsgHdr(socket);
		} catch (CXException e) {
			fail(e);
		}
		closeSocket();
		return cxException.getErrorCode() == 0 ? SQL_SUCCESS : SQL_ERROR;
	}

	/** A new statement handle with its own statement and cursor names, or null without a session. */
	public synchronized SQLStmt SQLAllocStmt() {
		reset();
		if (socket == null) {
			fail(new CXException(CXErr.CONNECT_ERROR));
			return null;
		}
		SQLStmt stmt = new SQLStmt();
		stmtCount++;
		stmt.setStmtIndex(stmtCount);
		stmt.setStmtName("STMT" + stmtCount);
		stmt.setCursorName("CURSOR" + stmtCount);
		stmt.setCSHdr(connHdr);
		return stmt;
	}

	/**
	 * Prepares the statement text under the handle's statement name; the server answers with the
	 * result's descriptor (no columns for a statement that gives no rows).
	 */
	public int SQLPrepare(SQLStmt stmt, String sql, int len, int type, boolean bCall) {
		reset();
		stmt.clearDataBuffer();
		stmt.setCallStatement(bCall);
		stmt.setMetaData(null);
		try {
			SQLCSHdr q = new SQLCSHdr(TYPE_DB2STMT_PREPARE, (byte) 0, null, stmt.getStmtName(), sql, szCodePage);
			int rc = request(q, stmt, false);
			if (rc < 0)
				return rc;
			stmt.setMetaData(q.getSqlMetaData());
			if (q.getPMetaData() != null)
				stmt.setParameterMetaData(q.getPMetaData());
			return rc;
		} catch (CXException e) {
			return fail(e);
		}
	}

	/** Describes the prepared statement's result into the handle's meta data. */
	public int SQLDescribe(SQLStmt stmt) {
		reset();
		try {
			SQLCSHdr q = new SQLCSHdr(TYPE_DB2STMT_DESCRIBE, (byte) 0, null, stmt.getStmtName(), null, szCodePage);
			int rc = request(q, stmt, false);
			if (rc < 0)
				return rc;
			stmt.setMetaData(q.getSqlMetaData());
			return rc;
		} catch (CXException e) {
			return fail(e);
		}
	}

	/**
	 * Opens the handle's cursor on its prepared query with the bound arguments; maxRows 0 is no limit.
	 * The rows of a scroll insensitive cursor are then fetched into the handle's row cache.
	 */
	public int SQLOpen(SQLStmt stmt, int maxRows) {
		reset();
		// the bound arguments stay for the next open
		stmt.setData1(null);
		stmt.setSQLCSHdr(null);
		try {
			SQLCSHdr q = new SQLCSHdr(TYPE_DB2STMT_OPEN, (byte) 0, stmt.getCursorName(), stmt.getStmtName(), null, szCodePage, maxRows);
			q.setPMetaData(stmt.getParameterMetaData());
			q.prepareArgs(stmt.getArgs());
			stmt.setFromOpen(true);
			int rc = request(q, stmt, true);
			// a scroll insensitive result reads its rows into the statement's row cache as they come
			if (rc == SQL_SUCCESS && stmt.getResultSetType() == java.sql.ResultSet.TYPE_SCROLL_INSENSITIVE) {
				stmt.initDataVector();
				new SQLFetchScroll(stmt, this).start();
			}
			return rc;
		} catch (CXException e) {
			return fail(e);
		}
	}

	/**
	 * Moves to the cursor's next row (the handle's data1); rows come several to a reply and are
	 * read from the handle's data buffer until it is used up. Returns SQL_NO_DATA at the end.
	 */
	public int SQLFetch(SQLStmt stmt) {
		reset();
		try {
			for (;;) {
				SQLCSHdr buf = stmt.getDataBuffer();
				if (buf != null && buf.recvSQLCSHdr() == 0) {
					stmt.setData1(buf.getData());
					return SQL_SUCCESS;
				}
				if (buf != null && buf.getEOR()) {
					stmt.setData1(null);
					errCode = SQL_NO_DATA;
					return SQL_NO_DATA;
				}
				if (stmt.getMetaData() == null) {
					int rc = SQLDescribe(stmt);
					if (rc < 0)
						return rc;
				}
				SQLCSHdr q = new SQLCSHdr(TYPE_DB2STMT_FETCH, (byte) 0, stmt.getCursorName(), stmt.getStmtName(), null, szCodePage);
				q.prepareRes(stmt.getMetaData());
				int rc = request(q, stmt, false);
				if (rc < 0)
					return rc;
				if (sqlca != null && sqlca.getSQLCODE() == SQL_NO_DATA)
					q.setEOR();
				stmt.setSQLCSHdr(q);
			}
		} catch (CXException e) {
			return fail(e);
		}
	}

	/** Closes the handle's cursor. */
	public int SQLClose(SQLStmt stmt) {
		reset();
		try {
			SQLCSHdr q = new SQLCSHdr(TYPE_DB2STMT_CLOSE, (byte) 0, stmt.getCursorName(), stmt.getStmtName(), null, szCodePage);
			int rc = request(q, stmt, false);
			stmt.clearDataBuffer();
			return rc;
		} catch (CXException e) {
			return fail(e);
		}
	}

	/** Closes the handle's cursor and drops its prepared statement. */
	public int SQLFreeStmt(SQLStmt stmt) {
		reset();
		if (socket == null)
			return SQL_SUCCESS;
		try {
			SQLCSHdr q = new SQLCSHdr(TYPE_DB2STMT_CLOSE, CLOSE_DROP, stmt.getCursorName(), stmt.getStmtName(), null, szCodePage);
			int rc = request(q, stmt, false);
			stmt.clearDataBuffer();
			return rc;
		} catch (CXException e) {
			return fail(e);
		}
	}

	/**
	 * Runs a call statement; returns 1 when the call left rows to read through the handle's cursor.
	 */
	public int SQLExecute(SQLStmt stmt) {
		int rc = execute(stmt);
		if (rc == SQL_SUCCESS && sqlca != null && sqlca.getSqlerrd(SQLERRD_RESULT_SET) == 1) {
			stmt.setMetaData(null);
			return SQL_SUCCESS_WITH_INFO;
		}
		return rc;
	}

	/** Runs the prepared statement with its bound arguments; the rows it changed are its update count. */
	public int SQLExecute(SQLStmt stmt, boolean bUpdate) {
		return execute(stmt);
	}

	private int execute(SQLStmt stmt) {
		reset();
		try {
			SQLCSHdr q = new SQLCSHdr(TYPE_DB2STMT_EXEC, (byte) 0, stmt.getCursorName(), stmt.getStmtName(), null, szCodePage);
			q.setPMetaData(stmt.getParameterMetaData());
			q.prepareArgs(stmt.getArgs());
			stmt.setExecutingThread(Thread.currentThread());
			int rc = request(q, stmt, false);
			stmt.setExecutingThread(null);
			if (rc >= 0 && sqlca != null)
				stmt.setUpdateCount(sqlca.getSqlerrd(SQLERRD_ROWS));
			return rc;
		} catch (CXException e) {
			stmt.setExecutingThread(null);
			return fail(e);
		}
	}

	/** Commits (SQL_COMMIT) or rolls back (SQL_ROLLBACK) the session's unit of work. */
	public int SQLTransact(int type) {
		reset();
		if (socket == null)
			return SQL_SUCCESS;
		try {
			byte sub = type == SQL_ROLLBACK ? TYPE_DB2_DYNEXEC_ROLLBACK : TYPE_DB2_DYNEXEC_COMMIT;
			SQLCSHdr q = new SQLCSHdr(TYPE_DB2STMT_DYNEXEC, sub, null, null, null, szCodePage);
			SQLCAHdr stmtSqlca = sqlca;
			int rc = request(q, null, false);
			if (sqlca != null)
				connSqlca = sqlca;
			// the rollback after a failed statement leaves that statement's area (its message) unless it fails itself
			if (rc != SQL_ERROR)
				sqlca = stmtSqlca;
			return rc;
		} catch (CXException e) {
			return fail(e);
		}
	}

	/** Marks the statement cancelled and interrupts the thread waiting on its reply. */
	public int SQLCancel(SQLStmt stmt) {
		stmt.setCancelled(true);
		Thread t = stmt.getExecutingThread();
		if (t != null)
			t.interrupt();
		return SQL_SUCCESS;
	}

	/** Binds an argument (0-based position) for the next open or execute. */
	public int SQLSetParam(SQLStmt stmt, int index, int sqlType, Object value) {
		if (index < 0)
			return fail(new CXException(CXErr.ARGS_PREPARE_ERROR));
		stmt.setObject(index, sqlType, value);
		return SQL_SUCCESS;
	}

	/** Binds an argument of a call statement (0-based position). */
	public int SQLSetParam1(SQLStmt stmt, int index, int sqlType, Object value) {
		if (index < 0)
			return fail(new CXException(CXErr.ARGS_PREPARE_ERROR));
		stmt.setObject(index, sqlType, value, true);
		return SQL_SUCCESS;
	}

	public int getUpdateCount(SQLStmt stmt) {
		return stmt.getUpdateCount();
	}

	public boolean getAutoCommit() {
		return autoCommit;
	}

	public void setAutoCommit(boolean autoCommit) {
		this.autoCommit = autoCommit;
	}

	public CXException getCXException() {
		return cxException;
	}

	public int getErrCode() {
		return errCode;
	}

	public SQLCAHdr getSQLCAHdr() {
		return sqlca;
	}

	public SQLCAHdr getConnSQLCAHdr() {
		return connSqlca != null ? connSqlca : sqlca;
	}

	public void setCodePage(String codePage) {
		szCodePage = codePage;
		if (connHdr != null)
			connHdr.setCodePage(codePage);
	}

	public void setFetchBufferSize(int size) {
		if (size > 0)
			fetchBufferSize = size;
	}

	public void setPacing(int pacing) {
		this.pacing = pacing;
	}

	/** Milliseconds a reply may take (0 keeps the socket's default). */
	public void setResponseTimeOut(int millis) {
		responseTimeOut = millis;
		if (socket != null && socket.getSocket() != null && millis > 0) {
			try {
				socket.getSocket().setSoTimeout(millis);
			} catch (SocketException e) {
				fail(new CXException(CXErr.TIMEOUT_ERROR, e.getMessage()));
			}
		}
	}

	/**
	 * Sends the command and reads the reply: its SQL communication areas, then its command data
	 * into q. Returns SQL_ERROR for a negative SQL code, SQL_NO_DATA for 100, else SQL_SUCCESS.
	 */
	private synchronized int request(SQLCSHdr q, SQLStmt stmt, boolean maxRowsHeader) throws CXException {
		if (socket == null)
			throw new CXException(CXErr.CONNECT_ERROR);
		CSHdr cs = (CSHdr) connHdr.clone();
		DataOutputStream out = cs.sendCSData(socket, q.getSize());
		SQLCAHdr blank = new SQLCAHdr();
		blank.setCodePage(szCodePage);
		blank.sendSQLCAHdr(out);
		if (maxRowsHeader)
			q.sendSQLCSHdr2(out);
		else
			q.sendSQLCSHdr(out);
		q.sendSQLCSData(out);
		cs.flushMsgHdr(socket);

		DataInputStream in = cs.recvCSData(socket);
		if (in == null)
			throw new CXException(CXErr.RECV_ERROR);
		int n = cs.getNumSQLCA();
		sqlca = null;
		if (n > 0) {
			SQLCAHdr ca = new SQLCAHdr();
			ca.setCodePage(szCodePage);
			ca.recvSQLCAHdr(in);
			sqlca = ca;
			q.setSQLCAHdr(ca);
			q.setNumSQLCA(n);
			if (n > 1 && stmt != null)
				stmt.readSQLCAHeaders(in, szCodePage, n);
		}
		int dataLength = cs.getMsgSize() - MSG_HDR - CS_HDR - n * SQLCAHdr.SQLCA_LENGTH;
		if (dataLength >= 44) {
			q.recvSQLCSHdr(in);
			q.setDataLength(dataLength);
			q.setNumberOfRecords(cs.getNumberOfRecords());
			q.recvSQLCSData(in);
		}
		if (sqlca != null && sqlca.getSQLCODE() < 0) {
			errCode = sqlca.getSQLCODE();
			cxException = new CXException(errCode, sqlca.getSqlerrmcText());
			return SQL_ERROR;
		}
		if (sqlca != null && sqlca.getSQLCODE() == SQL_NO_DATA && q.getNumberOfRecords() == 0
				&& dataLength < 44) {
			errCode = SQL_NO_DATA;
			cxException = new CXException(SQL_NO_DATA);
			return SQL_NO_DATA;
		}
		return SQL_SUCCESS;
	}

	private void reset() {
		errCode = 0;
		cxException = new CXException(0);
	}

	private int fail(CXException e) {
		cxException = e;
		errCode = e.getErrorCode();
		return SQL_ERROR;
	}

	private void closeSocket() {
		try {
			if (socket != null)
				socket.disConnect();
		} catch (IOException e) {
			// the session is over either way
		}
		socket = null;
	}
}
