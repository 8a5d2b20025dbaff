/*
 * Runs a fixed, numbered set of static SQLJ statements over one JDBC connection, choosing the
 * statement by sqlNo and binding the caller's Object[] host variables to it by position.
 * executeQuery, executeUpdate and executeBatchUpdate each trace the call and delegate to a private
 * body method. When the failure is error -4498 raised by a client-reroute exception class, they
 * run the body once more. Any other SQLException, or a second failure, is wrapped in
 * OSCSQLException. The body methods build the SQLJ connection context from the inherited
 * connection on first use, together with its execution context, and share both across calls until
 * close clears them. The latest query's ResultSet is kept in rs; getNextResultSet replaces it and
 * close closes it.
 */
package com.ibm.datatools.dsoe.common.da;

import com.ibm.datatools.dsoe.common.DSOECommon;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.ConnectionContext;
import sqlj.runtime.ExecutionContext;
import sqlj.runtime.error.RuntimeRefErrors;
import sqlj.runtime.profile.RTStatement;

/**
 * No method here is synchronized on the instance. Only the register, bind, execute and release
 * steps lock the shared execution context, so rs and the lazily built context fields carry no lock
 * of their own.
 */
public class WSAStaticSQLExecutorImplV8CM extends SQLExecutorImpl implements
		BatchStaticSQLExecutor {
	/**
	 * Qualified class name, passed as the source tag to every DAConst trace and log call in this
	 * class.
	 */
	private static final String className = WSAStaticSQLExecutorImplV8CM.class
			.getName();

	/**
	 * Statement texts indexed by sqlNo. executeQuery and getSQLStatement read this table, while
	 * executeUpdate and executeBatchUpdate fetch text through WSASQLsV8CM.getSQL. The statements
	 * that actually run are the SQLJ profile entries chosen in each switch case, not these
	 * strings.
	 */
	private static final String[] sqls;
	/**
	 * Number of statement texts, the exclusive upper bound that checkInputGeneral puts on sqlNo.
	 */
	private static final int size;
	/**
	 * Statement-kind codes handed to checkConditions: executeQuery passes SELECT and executeUpdate
	 * passes NON_SELECT.
	 */
	private static int SELECT = 1;
	private static int NON_SELECT = 2;
	private static int STORED_PROC = 3;
	static {
		// Loaded once when the class initializes, so every instance shares the same table and size
		// always equals its length.
		sqls = WSASQLsV8CM.getSqls();
		size = sqls.length;
	}

	/**
	 * SQLJ connection context, built on first use by any body method from the inherited connection
	 * field. Later calls reuse it, and close closes it without closing the JDBC connection.
	 */
	WSASQLJContextV8CM sqljCxt = null;
	/**
	 * Execution context taken from sqljCxt on first use. Every statement is registered, executed
	 * and released through it. Its update count becomes the result of executeUpdate, and
	 * getNextResultSet reads further result sets from it.
	 */
	ExecutionContext execSQLJCxt = null;

	/**
	 * Sets no connection here. The first execute call builds the SQLJ context from whatever the
	 * inherited connection field holds at that moment.
	 */
	public WSAStaticSQLExecutorImplV8CM() {
	}

	/**
	 * The superclass keeps the connection, and this class reads it lazily: no SQLJ context exists
	 * until the first execute call.
	 */
	public WSAStaticSQLExecutorImplV8CM(Connection conn) {
        super(conn);
 	}
	
	/**
	 * Returns the text for sqlNo from the static table with no range check, so an index outside 0
	 * to size minus 1 throws ArrayIndexOutOfBoundsException.
	 */
	public String getSQLStatement(int sqlNo) {
		return sqls[sqlNo];
	}

	/**
	 * Result set from the most recent query or getNextResultSet call; executeQuery returns it and
	 * close closes it. Update calls leave it untouched, and so does an sqlNo with no query case.
	 */
	private ResultSet rs;

	/**
	 * Runs the query numbered sqlNo. Each case checks the host variable count, casts the values in
	 * the order the statement binds them, and stores the iterator's ResultSet in rs. A wrong-typed
	 * value throws ClassCastException, and a null where a number is expected throws
	 * NullPointerException. Neither is an SQLException, so neither is retried or wrapped by
	 * executeQuery.
	 */
	private void executeQueryBody(int sqlNo, ParaType[] hostVarTypes,
			Object[] hostVars) throws SQLException, OSCSQLException {

		// Created once and then reused. When executeQuery retries by calling this body again, the
		// retry runs on the same context objects rather than new ones.
		if (sqljCxt == null) {
			sqljCxt = new WSASQLJContextV8CM(connection);
		}

		// Taken only after sqljCxt exists, because it is obtained from that context.
		if (execSQLJCxt == null) {
			execSQLJCxt = sqljCxt.getExecutionContext();
		}

		// Only the sqlNo values listed as cases run anything here. Any other number, including
		// update and batch numbers such as 2 or 6, falls to default and leaves rs unchanged.
		// executeQuery then returns the previous result set, or null if none was produced yet.
		switch (sqlNo) {
		// sqlNo 0 expects exactly three values: String, Timestamp, String. They feed only the
		// update, since the query that follows binds no host variables.
		case 0: {
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 3);
			String WLNAME = (String) hostVars[0];
			Timestamp BEGINTIME = (Timestamp) hostVars[1];
			String STATUS = (String) hostVars[2];
			ConnectionContext __sJT_connCtx = sqljCxt;
			// The field was set at the top of this method, so this check raises the SQLJ runtime's
			// null connection context error only if the field was cleared after that. The error is
			// reported before registerStatement would use the null context.
			if (__sJT_connCtx == null) {
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null) {
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
			// runs the update of profile entry 0, then the query of entry 1
			synchronized (__sJT_execCtx) {
				// Profile key 0 with entry index 0 selects the update. Registering claims the
				// execution context for this statement until releaseStatement in the finally
				// block, which runs even if a bind or the execution throws.
				RTStatement __sJT_rtStmt = __sJT_execCtx.registerStatement(
						__sJT_connCtx,
						WSAStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0),
						0);
				try {
					// Positional indexes start at 1. Parameters 1 to 3 take the host values in the
					// order they arrive in hostVars.
					__sJT_rtStmt.setString(1, WLNAME);
					__sJT_rtStmt.setTimestamp(2, BEGINTIME);
					__sJT_rtStmt.setString(3, STATUS);
					// The update is executed and its statement released before the query is
					// registered. The two statements therefore run one after the other on the
					// shared context, each inside its own locked block.
					__sJT_execCtx.executeUpdate();
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			WSAV8CMIter0 iter0;
			synchronized (__sJT_execCtx) {
				// The returned RTStatement is not kept, because entry 1 binds no host variables.
				__sJT_execCtx.registerStatement(
						__sJT_connCtx,
						WSAStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0),
						1);
				try {
					// The iterator wraps the query's JDBC result together with the execution
					// context's fetch size and row limit. Only its ResultSet outlives this block.
					iter0 = new WSAV8CMIter0(__sJT_execCtx.executeQuery(),
							__sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			// rs is assigned after the lock is released and the iterator object is dropped. The
			// caller reads the ResultSet, and close closes it.
			rs = iter0.getResultSet();

		}
			break;

		// sqlNo 1 expects an Integer and then a String, bound as parameters 1 and 2 of profile
		// entry 2.
		case 1: {
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
			// intValue throws NullPointerException when the first element is null, and a
			// non-Integer element throws ClassCastException. Both escape executeQuery unwrapped.
			int SESSIONID = ((Integer) hostVars[0]).intValue();
			String NAME = (String) hostVars[1];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null) {
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null) {
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
			WSAV8CMIter1 iter1;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_rtStmt = __sJT_execCtx.registerStatement(
						__sJT_connCtx,
						WSAStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0),
						2);
				try {
					__sJT_rtStmt.setInt(1, SESSIONID);
					__sJT_rtStmt.setString(2, NAME);
					iter1 = new WSAV8CMIter1(__sJT_execCtx.executeQuery(),
							__sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter1.getResultSet();

		}
			break;

		// sqlNo 3 runs profile entry 3 with Integer, String, String. Number 2, between cases 1 and
		// 3, is handled by executeUpdateBody instead.
		case 3: {
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 3);
			int SESSIONID = ((Integer) hostVars[0]).intValue();
			String DBNAME = (String) hostVars[1];
			String NAME = (String) hostVars[2];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null) {
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null) {
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
			WSAV8CMIter3 iter3;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_rtStmt = __sJT_execCtx.registerStatement(
						__sJT_connCtx,
						WSAStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0),
						3);
				try {
					__sJT_rtStmt.setInt(1, SESSIONID);
					__sJT_rtStmt.setString(2, DBNAME);
					__sJT_rtStmt.setString(3, NAME);
					iter3 = new WSAV8CMIter3(__sJT_execCtx.executeQuery(),
							__sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter3.getResultSet();

		}
			break;

		// sqlNo 5 runs profile entry 4, so from here on case labels and entry indexes differ.
		// Entries are numbered in the order the statements appear in this class: queries take 0 to
		// 21, updates 22 to 48 and batch statements 49 to 56. For example, sqlNo 37 runs entry 21.
		case 5: {
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 3);
			int SESSIONID = ((Integer) hostVars[0]).intValue();
			String CREATOR = (String) hostVars[1];
			String NAME = (String) hostVars[2];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null) {
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null) {
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
			WSAV8CMIter5 iter5;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_rtStmt = __sJT_execCtx.registerStatement(
						__sJT_connCtx,
						WSAStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0),
						4);
				try {
					__sJT_rtStmt.setInt(1, SESSIONID);
					__sJT_rtStmt.setString(2, CREATOR);
					__sJT_rtStmt.setString(3, NAME);
					iter5 = new WSAV8CMIter5(__sJT_execCtx.executeQuery(),
							__sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter5.getResultSet();

		}
			break;

		// sqlNo 8 runs profile entry 5. Its fourth value must be a byte array, because the cast is
		// to byte[] and the bind uses setBytes.
		case 8: {
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 4);
			int SESSIONID = ((Integer) hostVars[0]).intValue();
			String TBCREATOR = (String) hostVars[1];
			String TBNAME = (String) hostVars[2];
			byte[] COLGROUPCOLNO = (byte[]) hostVars[3];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null) {
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null) {
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
			WSAV8CMIter8 iter8;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_rtStmt = __sJT_execCtx.registerStatement(
						__sJT_connCtx,
						WSAStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0),
						5);
				try {
					__sJT_rtStmt.setInt(1, SESSIONID);
					__sJT_rtStmt.setString(2, TBCREATOR);
					__sJT_rtStmt.setString(3, TBNAME);
					// Binary parameter: the bytes are bound as given, with no length or content
					// check here.
					__sJT_rtStmt.setBytes(4, COLGROUPCOLNO);
					iter8 = new WSAV8CMIter8(__sJT_execCtx.executeQuery(),
							__sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter8.getResultSet();

		}
			break;

		// sqlNo 11 takes five values but binds six parameters; the sixth is derived from the
		// fifth.
		case 11: {
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 5);
			int SESSIONID = ((Integer) hostVars[0]).intValue();
			String TBCREATOR = (String) hostVars[1];
			String TBNAME = (String) hostVars[2];
			int COLNO = ((Integer) hostVars[3]).intValue();
			String VALUE = (String) hostVars[4];
			// Computed before any SQL runs, so a null VALUE throws NullPointerException here. For
			// VALUE "abc", parameter 6 is 3. String.length counts UTF-16 code units, not bytes, so
			// a character outside the basic plane counts as 2.
			int LENGTH = VALUE.length();
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null) {
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null) {
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
			WSAV8CMIter11 iter11;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_rtStmt = __sJT_execCtx.registerStatement(
						__sJT_connCtx,
						WSAStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0),
						6);
				try {
					__sJT_rtStmt.setInt(1, SESSIONID);
					__sJT_rtStmt.setString(2, TBCREATOR);
					__sJT_rtStmt.setString(3, TBNAME);
					__sJT_rtStmt.setInt(4, COLNO);
					__sJT_rtStmt.setString(5, VALUE);
					// Binds the computed character count from the line above, not a caller value.
					__sJT_rtStmt.setInt(6, LENGTH);
					iter11 = new WSAV8CMIter11(__sJT_execCtx.executeQuery(),
							__sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter11.getResultSet();

		}
			break;

		// sqlNo 14 and 15 each take only the Integer session value, for profile entries 7 and 8.
		case 14: {
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
			int SESSIONID = ((Integer) hostVars[0]).intValue();
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null) {
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null) {
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
			WSAV8CMIter14 iter14;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_rtStmt = __sJT_execCtx.registerStatement(
						__sJT_connCtx,
						WSAStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0),
						7);
				try {
					__sJT_rtStmt.setInt(1, SESSIONID);
					iter14 = new WSAV8CMIter14(__sJT_execCtx.executeQuery(),
							__sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter14.getResultSet();

		}
			break;

		// Same single-Integer shape as sqlNo 14, but profile entry 8 selects a different statement
		// and iterator class.
		case 15: {
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
			int SESSIONID = ((Integer) hostVars[0]).intValue();
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null) {
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null) {
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
			WSAV8CMIter15 iter15;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_rtStmt = __sJT_execCtx.registerStatement(
						__sJT_connCtx,
						WSAStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0),
						8);
				try {
					__sJT_rtStmt.setInt(1, SESSIONID);
					iter15 = new WSAV8CMIter15(__sJT_execCtx.executeQuery(),
							__sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter15.getResultSet();

		}
			break;

		// sqlNo 16 runs entry 9 with an Integer and a String.
		case 16: {
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
			int SESSIONID = ((Integer) hostVars[0]).intValue();
			String DBNAME = (String) hostVars[1];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null) {
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null) {
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
			WSAV8CMIter16 iter16;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_rtStmt = __sJT_execCtx.registerStatement(
						__sJT_connCtx,
						WSAStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0),
						9);
				try {
					__sJT_rtStmt.setInt(1, SESSIONID);
					__sJT_rtStmt.setString(2, DBNAME);
					iter16 = new WSAV8CMIter16(__sJT_execCtx.executeQuery(),
							__sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter16.getResultSet();

		}
			break;

		// sqlNo 17 runs entry 10 with Integer, String, String.
		case 17: {
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 3);
			int SESSIONID = ((Integer) hostVars[0]).intValue();
			String DBNAME = (String) hostVars[1];
			String TSNAME = (String) hostVars[2];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null) {
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null) {
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
			WSAV8CMIter17 iter17;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_rtStmt = __sJT_execCtx.registerStatement(
						__sJT_connCtx,
						WSAStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0),
						10);
				try {
					__sJT_rtStmt.setInt(1, SESSIONID);
					__sJT_rtStmt.setString(2, DBNAME);
					__sJT_rtStmt.setString(3, TSNAME);
					iter17 = new WSAV8CMIter17(__sJT_execCtx.executeQuery(),
							__sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter17.getResultSet();

		}
			break;

		// sqlNo 18 runs entry 11 with Integer, String, String, the same shape as sqlNo 29 and 30.
		case 18: {
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 3);
			int SESSIONID = ((Integer) hostVars[0]).intValue();
			String TBCREATOR = (String) hostVars[1];
			String TBNAME = (String) hostVars[2];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null) {
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null) {
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
			WSAV8CMIter18 iter18;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_rtStmt = __sJT_execCtx.registerStatement(
						__sJT_connCtx,
						WSAStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0),
						11);
				try {
					__sJT_rtStmt.setInt(1, SESSIONID);
					__sJT_rtStmt.setString(2, TBCREATOR);
					__sJT_rtStmt.setString(3, TBNAME);
					iter18 = new WSAV8CMIter18(__sJT_execCtx.executeQuery(),
							__sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter18.getResultSet();

		}
			break;

		// sqlNo 19 runs entry 12. Its fourth value is an Integer bound with setInt, unlike the
		// byte arrays in the fourth slot of sqlNo 8 and 34 to 37.
		case 19: {
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 4);
			int SESSIONID = ((Integer) hostVars[0]).intValue();
			String TBCREATOR = (String) hostVars[1];
			String TBNAME = (String) hostVars[2];
			int COLNO = ((Integer) hostVars[3]).intValue();
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null) {
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null) {
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
			WSAV8CMIter19 iter19;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_rtStmt = __sJT_execCtx.registerStatement(
						__sJT_connCtx,
						WSAStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0),
						12);
				try {
					__sJT_rtStmt.setInt(1, SESSIONID);
					__sJT_rtStmt.setString(2, TBCREATOR);
					__sJT_rtStmt.setString(3, TBNAME);
					__sJT_rtStmt.setInt(4, COLNO);
					iter19 = new WSAV8CMIter19(__sJT_execCtx.executeQuery(),
							__sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter19.getResultSet();

		}
			break;

		// None of sqlNo 20 to 28 is a query, so the case numbers jump to 29, which runs entry 13.
		case 29: {
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 3);
			int SESSIONID = ((Integer) hostVars[0]).intValue();
			String TBCREATOR = (String) hostVars[1];
			String TBNAME = (String) hostVars[2];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null) {
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null) {
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
			WSAV8CMIter29 iter29;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_rtStmt = __sJT_execCtx.registerStatement(
						__sJT_connCtx,
						WSAStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0),
						13);
				try {
					__sJT_rtStmt.setInt(1, SESSIONID);
					__sJT_rtStmt.setString(2, TBCREATOR);
					__sJT_rtStmt.setString(3, TBNAME);
					iter29 = new WSAV8CMIter29(__sJT_execCtx.executeQuery(),
							__sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter29.getResultSet();

		}
			break;

		// sqlNo 30 takes the same three values as sqlNo 29 and runs entry 14; only the profile
		// entry and the iterator class differ.
		case 30: {
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 3);
			int SESSIONID = ((Integer) hostVars[0]).intValue();
			String TBCREATOR = (String) hostVars[1];
			String TBNAME = (String) hostVars[2];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null) {
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null) {
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
			WSAV8CMIter30 iter30;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_rtStmt = __sJT_execCtx.registerStatement(
						__sJT_connCtx,
						WSAStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0),
						14);
				try {
					__sJT_rtStmt.setInt(1, SESSIONID);
					__sJT_rtStmt.setString(2, TBCREATOR);
					__sJT_rtStmt.setString(3, TBNAME);
					iter30 = new WSAV8CMIter30(__sJT_execCtx.executeQuery(),
							__sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter30.getResultSet();

		}
			break;

		// sqlNo 31 to 33 each take Integer, String, String and run entries 15 to 17 in turn.
		case 31: {
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 3);
			int SESSIONID = ((Integer) hostVars[0]).intValue();
			String IXCREATOR = (String) hostVars[1];
			String IXNAME = (String) hostVars[2];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null) {
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null) {
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
			WSAV8CMIter31 iter31;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_rtStmt = __sJT_execCtx.registerStatement(
						__sJT_connCtx,
						WSAStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0),
						15);
				try {
					__sJT_rtStmt.setInt(1, SESSIONID);
					__sJT_rtStmt.setString(2, IXCREATOR);
					__sJT_rtStmt.setString(3, IXNAME);
					iter31 = new WSAV8CMIter31(__sJT_execCtx.executeQuery(),
							__sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter31.getResultSet();

		}
			break;

		case 32: {
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 3);
			int SESSIONID = ((Integer) hostVars[0]).intValue();
			String IXCREATOR = (String) hostVars[1];
			String IXNAME = (String) hostVars[2];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null) {
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null) {
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
			WSAV8CMIter32 iter32;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_rtStmt = __sJT_execCtx.registerStatement(
						__sJT_connCtx,
						WSAStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0),
						16);
				try {
					__sJT_rtStmt.setInt(1, SESSIONID);
					__sJT_rtStmt.setString(2, IXCREATOR);
					__sJT_rtStmt.setString(3, IXNAME);
					iter32 = new WSAV8CMIter32(__sJT_execCtx.executeQuery(),
							__sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter32.getResultSet();

		}
			break;

		case 33: {
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 3);
			int SESSIONID = ((Integer) hostVars[0]).intValue();
			String IXCREATOR = (String) hostVars[1];
			String IXNAME = (String) hostVars[2];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null) {
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null) {
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
			WSAV8CMIter33 iter33;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_rtStmt = __sJT_execCtx.registerStatement(
						__sJT_connCtx,
						WSAStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0),
						17);
				try {
					__sJT_rtStmt.setInt(1, SESSIONID);
					__sJT_rtStmt.setString(2, IXCREATOR);
					__sJT_rtStmt.setString(3, IXNAME);
					iter33 = new WSAV8CMIter33(__sJT_execCtx.executeQuery(),
							__sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter33.getResultSet();

		}
			break;

		// sqlNo 34 and 35 take a byte array as the fourth value and run entries 18 and 19.
		case 34: {
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 4);
			int SESSIONID = ((Integer) hostVars[0]).intValue();
			String IXCREATOR = (String) hostVars[1];
			String IXNAME = (String) hostVars[2];
			byte[] KEYGROUPKEYNO = (byte[]) hostVars[3];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null) {
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null) {
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
			WSAV8CMIter34 iter34;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_rtStmt = __sJT_execCtx.registerStatement(
						__sJT_connCtx,
						WSAStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0),
						18);
				try {
					__sJT_rtStmt.setInt(1, SESSIONID);
					__sJT_rtStmt.setString(2, IXCREATOR);
					__sJT_rtStmt.setString(3, IXNAME);
					__sJT_rtStmt.setBytes(4, KEYGROUPKEYNO);
					iter34 = new WSAV8CMIter34(__sJT_execCtx.executeQuery(),
							__sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter34.getResultSet();

		}
			break;

		case 35: {
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 4);
			int SESSIONID = ((Integer) hostVars[0]).intValue();
			String IXCREATOR = (String) hostVars[1];
			String IXNAME = (String) hostVars[2];
			byte[] KEYGROUPKEYNO = (byte[]) hostVars[3];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null) {
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null) {
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
			WSAV8CMIter35 iter35;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_rtStmt = __sJT_execCtx.registerStatement(
						__sJT_connCtx,
						WSAStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0),
						19);
				try {
					__sJT_rtStmt.setInt(1, SESSIONID);
					__sJT_rtStmt.setString(2, IXCREATOR);
					__sJT_rtStmt.setString(3, IXNAME);
					__sJT_rtStmt.setBytes(4, KEYGROUPKEYNO);
					iter35 = new WSAV8CMIter35(__sJT_execCtx.executeQuery(),
							__sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter35.getResultSet();

		}
			break;

		// sqlNo 36 and 37 share the four-value layout of sqlNo 8 and run entries 20 and 21. 37 is
		// the highest query number handled.
		case 36: {
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 4);
			int SESSIONID = ((Integer) hostVars[0]).intValue();
			String TBCREATOR = (String) hostVars[1];
			String TBNAME = (String) hostVars[2];
			byte[] COLGROUPCOLNO = (byte[]) hostVars[3];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null) {
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null) {
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
			WSAV8CMIter36 iter36;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_rtStmt = __sJT_execCtx.registerStatement(
						__sJT_connCtx,
						WSAStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0),
						20);
				try {
					__sJT_rtStmt.setInt(1, SESSIONID);
					__sJT_rtStmt.setString(2, TBCREATOR);
					__sJT_rtStmt.setString(3, TBNAME);
					__sJT_rtStmt.setBytes(4, COLGROUPCOLNO);
					iter36 = new WSAV8CMIter36(__sJT_execCtx.executeQuery(),
							__sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter36.getResultSet();

		}
			break;

		case 37: {
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 4);
			int SESSIONID = ((Integer) hostVars[0]).intValue();
			String TBCREATOR = (String) hostVars[1];
			String TBNAME = (String) hostVars[2];
			byte[] COLGROUPCOLNO = (byte[]) hostVars[3];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null) {
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null) {
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
			WSAV8CMIter37 iter37;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_rtStmt = __sJT_execCtx.registerStatement(
						__sJT_connCtx,
						WSAStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0),
						21);
				try {
					__sJT_rtStmt.setInt(1, SESSIONID);
					__sJT_rtStmt.setString(2, TBCREATOR);
					__sJT_rtStmt.setString(3, TBNAME);
					__sJT_rtStmt.setBytes(4, COLGROUPCOLNO);
					iter37 = new WSAV8CMIter37(__sJT_execCtx.executeQuery(),
							__sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter37.getResultSet();

		}
			break;

		default:
			break;
		}
	}

	/**
	 * Validates sqlNo and the array lengths, traces the statement text with its values, and lets
	 * checkConditions vet the text as a SELECT. It then runs the body, retrying once on a
	 * client-reroute -4498 failure. The returned rs belongs to this call only when sqlNo has a
	 * query case.
	 */
	public ResultSet executeQuery(int sqlNo, ParaType[] hostVarTypes,
			Object[] hostVars) throws ConnectionFailException, OSCSQLException {
		String methodName = "executeQuery(int sqlNo, Object[] hostVar)";

		// Must run before sqls[sqlNo] is read below. An sqlNo at or past size then fails with
		// OSCSQLException instead of ArrayIndexOutOfBoundsException.
		checkInputGeneral(sqlNo, hostVarTypes, hostVars);

		// The message joins every value in hostVars and is built on each call, because Java
		// evaluates the argument before entryTraceOnly runs.
		DAConst.entryTraceOnly(className, methodName,
				"Starts to execute the SQL statement:\n" + sqls[sqlNo]
						+ ". Parameters: " + getArrayString(hostVars)
						+ ". Parameter types: "
						+ getArrayString(hostVarTypes));

		// Inherited check that receives the statement text and the SELECT kind before anything
		// executes. If it throws, the body never runs.
		checkConditions(sqls[sqlNo], SELECT);

		try {
			executeQueryBody(sqlNo, hostVarTypes, hostVars);
		} catch (SQLException sqlEx) {
			// The retry applies only when both tests hold: the error code is -4498, and
			// DSOECommon.isClientRerouteException accepts the class string. getClass().toString()
			// yields "class " followed by the qualified name, and that whole string is what the
			// check receives.
			if ((sqlEx.getErrorCode() == -4498)
					&& (DSOECommon.isClientRerouteException(sqlEx.getClass()
							.toString()))) {

				if (DAConst.isTraceEnabled()) {
					DAConst.traceOnly(className, methodName,
							"meet -4498 error, re-run the statement");
				}

				try {
					// A single retry on the same contexts. A second failure of any code is wrapped
					// and thrown, so the method never loops.
					executeQueryBody(sqlNo, hostVarTypes, hostVars);


				} catch (SQLException e) {
					if (DAConst.isTraceEnabled()) {
						DAConst.exceptionTraceOnly(e, className,
								methodName, "Fails to execute the SQL statement.");
					}
					// Wraps the retry's exception, not the first one, and keeps its error code and
					// SQLSTATE.
					throw new OSCSQLException(e, new OSCMessage(
							"04010201"), e.getErrorCode(), e.getSQLState());
				}
			} else {

				if (DAConst.isTraceEnabled()) {
					DAConst.exceptionTraceOnly(sqlEx, className, methodName,
							"Fails to execute the SQL statement.");
				}
				// Every other SQLException is wrapped under the same message key, carrying the
				// driver's error code and SQLSTATE.
				throw new OSCSQLException(sqlEx, new OSCMessage(
						"04010201"), sqlEx.getErrorCode(),
						sqlEx.getSQLState());
			}
		}

		DAConst.exitTraceOnly(className, methodName,
				"Succeeds to execute the SQL statement.");
		// For a query case this is the set produced by this call; after a retry it is the set from
		// the second run.
		return rs;
	}

	/**
	 * Shared pre-check for executeQuery and executeUpdate. It rejects an sqlNo that is not below
	 * size and a pair of arrays of unequal length. A null array passes here and is rejected later
	 * by checkInputSpecial inside the case body. When the method returns, the result is always
	 * true, and callers ignore it.
	 */
	private boolean checkInputGeneral(int sqlNo, ParaType[] hostVarTypes,
			Object[] hostVars) throws OSCSQLException {
		String methodName = "checkInputGeneral(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";

		// With size 10, for example, sqlNo 10 fails here while 9 passes.
		if (sqlNo >= size) {
			DAConst.traceOnly(className, methodName,
					"SQL number exceeds the number of SQLs in the static SQL executor."
							+ "sqlNo is: " + sqlNo);

			throw new OSCSQLException(null, new OSCMessage("04010203"));
		}

		// Lengths are compared only when both arrays exist. Three values with two types fail,
		// while values with null types pass on to the body.
		if ((hostVars != null) && (hostVarTypes != null)
				&& (hostVars.length != hostVarTypes.length)) {
			DAConst
					.traceOnly(className, methodName,
							"Fails to execute the SQL statement.Length of input parameters and parameter types are not same");

			throw new OSCSQLException(null, new OSCMessage("04010204"));
		}

		return true;
	}

	/**
	 * Per-statement check, called first in each case with the count that case reads. Both arrays
	 * must be non-null, and hostVars must hold exactly hostVarnumber values. It does not check
	 * value types. It does not compare hostVarTypes' length with the count either;
	 * checkInputGeneral has already tied that length to hostVars' length when both exist.
	 */
	private boolean checkInputSpecial(int sqlNo, ParaType[] hostVarTypes,
			Object[] hostVars, int hostVarnumber) throws OSCSQLException {
		String methodName = "checkInputSpecial(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars, int hostVarnumber)";

		// Reached after the contexts have been built, so even a rejected first call leaves sqljCxt
		// and execSQLJCxt in place.
		if ((hostVars == null) || (hostVarTypes == null)) {
			DAConst
					.traceOnly(className, methodName,
							"Fails to execute the SQL statement.The parameter, which should not be null, is null.");

			throw new OSCSQLException(null, new OSCMessage("04010206"));
		}

		// The match must be exact, so extra trailing values fail as well as missing ones. For
		// example, sqlNo 1 with three values fails here.
		if (hostVars.length != hostVarnumber) {
			DAConst
					.traceOnly(
							className,
							methodName,
							"Fails to execute the SQL statement.Input parameter's number doesn't match the host variable's number.");

			throw new OSCSQLException(null, new OSCMessage("04010205"));
		}

		return true;
	}

	/**
	 * Runs the non-query numbered sqlNo through the same case pattern as the query body. It then
	 * returns the execution context's update count, which is read after the switch. For an sqlNo
	 * with no case nothing executes, and the value is whatever the context last reported.
	 */
	private int executeUpdateBody(int sqlNo, ParaType[] hostVarTypes,
			Object[] hostVars) throws SQLException, OSCSQLException {

		// The -1 is always overwritten before the return, since getUpdateCount is read on every
		// path that gets there.
		int retValue = -1;

		if (sqljCxt == null) {
			sqljCxt = new WSASQLJContextV8CM(connection);
		}

		if (execSQLJCxt == null) {
			execSQLJCxt = sqljCxt.getExecutionContext();
		}

		// Update numbers are 2, 4, 21 to 26, 28 and 38 to 55. They map in case order to profile
		// entries 22 to 48.
		switch (sqlNo) {
		// sqlNo 2 binds an Integer and a String to entry 22, the same shape as query sqlNo 1.
		case 2: {
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
			int SESSIONID = ((Integer) hostVars[0]).intValue();
			String NAME = (String) hostVars[1];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null) {
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null) {
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_rtStmt = __sJT_execCtx.registerStatement(
						__sJT_connCtx,
						WSAStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0),
						22);
				try {
					__sJT_rtStmt.setInt(1, SESSIONID);
					__sJT_rtStmt.setString(2, NAME);
					__sJT_execCtx.executeUpdate();
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}

		}
			break;

		// sqlNo 4 binds Integer, String, String to entry 23.
		case 4: {
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 3);
			int SESSIONID = ((Integer) hostVars[0]).intValue();
			String DBNAME = (String) hostVars[1];
			String NAME = (String) hostVars[2];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null) {
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null) {
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_rtStmt = __sJT_execCtx.registerStatement(
						__sJT_connCtx,
						WSAStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0),
						23);
				try {
					__sJT_rtStmt.setInt(1, SESSIONID);
					__sJT_rtStmt.setString(2, DBNAME);
					__sJT_rtStmt.setString(3, NAME);
					__sJT_execCtx.executeUpdate();
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}

		}
			break;

		// sqlNo 21 needs thirteen values in this order: an Integer, six Strings, three Doubles, a
		// Timestamp and two Strings. They are bound to entry 24.
		case 21: {
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 13);
			int SESSIONID = ((Integer) hostVars[0]).intValue();
			String CREATOR = (String) hostVars[1];
			String NAME = (String) hostVars[2];
			String TBCREATOR = (String) hostVars[3];
			String TBNAME = (String) hostVars[4];
			String EXTENSIONTYPE = (String) hostVars[5];
			String UNIQUERULE = (String) hostVars[6];
			// The cast is to Double, not Number, so a Float or Integer in slots 7 to 9 throws
			// ClassCastException. A null there throws NullPointerException at doubleValue.
			double FIRSTKEYCARD = ((Double) hostVars[7]).doubleValue();
			double FULLKEYCARD = ((Double) hostVars[8]).doubleValue();
			double DRF = ((Double) hostVars[9]).doubleValue();
			Timestamp STATSTIME = (Timestamp) hostVars[10];
			String CONFLICTING = (String) hostVars[11];
			String XMLCOLNAME = (String) hostVars[12];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null) {
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null) {
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_rtStmt = __sJT_execCtx.registerStatement(
						__sJT_connCtx,
						WSAStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0),
						24);
				try {
					__sJT_rtStmt.setInt(1, SESSIONID);
					__sJT_rtStmt.setString(2, CREATOR);
					__sJT_rtStmt.setString(3, NAME);
					__sJT_rtStmt.setString(4, TBCREATOR);
					__sJT_rtStmt.setString(5, TBNAME);
					__sJT_rtStmt.setString(6, EXTENSIONTYPE);
					__sJT_rtStmt.setString(7, UNIQUERULE);
					__sJT_rtStmt.setDouble(8, FIRSTKEYCARD);
					__sJT_rtStmt.setDouble(9, FULLKEYCARD);
					__sJT_rtStmt.setDouble(10, DRF);
					__sJT_rtStmt.setTimestamp(11, STATSTIME);
					__sJT_rtStmt.setString(12, CONFLICTING);
					__sJT_rtStmt.setString(13, XMLCOLNAME);
					__sJT_execCtx.executeUpdate();
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}

		}
			break;

		// sqlNo 22 binds Integer, String, String, Integer, Integer, String to entry 25.
		case 22: {
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 6);
			int SESSIONID = ((Integer) hostVars[0]).intValue();
			String IXCREATOR = (String) hostVars[1];
			String IXNAME = (String) hostVars[2];
			int KEYSEQ = ((Integer) hostVars[3]).intValue();
			int COLNO = ((Integer) hostVars[4]).intValue();
			String ORDERING = (String) hostVars[5];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null) {
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null) {
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_rtStmt = __sJT_execCtx.registerStatement(
						__sJT_connCtx,
						WSAStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0),
						25);
				try {
					__sJT_rtStmt.setInt(1, SESSIONID);
					__sJT_rtStmt.setString(2, IXCREATOR);
					__sJT_rtStmt.setString(3, IXNAME);
					__sJT_rtStmt.setInt(4, KEYSEQ);
					__sJT_rtStmt.setInt(5, COLNO);
					__sJT_rtStmt.setString(6, ORDERING);
					__sJT_execCtx.executeUpdate();
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}

		}
			break;

		// sqlNo 23 takes eleven values for entry 26. The Integer at index 7 is a length supplied
		// by the caller, unlike sqlNo 11, where the length is computed from the value.
		case 23: {
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 11);
			int SESSIONID = ((Integer) hostVars[0]).intValue();
			String IXCREATOR = (String) hostVars[1];
			String IXNAME = (String) hostVars[2];
			int KEYSEQ = ((Integer) hostVars[3]).intValue();
			String DERIVEDFROM = (String) hostVars[4];
			int COLNO = ((Integer) hostVars[5]).intValue();
			String COLTYPE = (String) hostVars[6];
			int LENGTH = ((Integer) hostVars[7]).intValue();
			int SCALE = ((Integer) hostVars[8]).intValue();
			String NULLS = (String) hostVars[9];
			int CCSID = ((Integer) hostVars[10]).intValue();
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null) {
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null) {
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_rtStmt = __sJT_execCtx.registerStatement(
						__sJT_connCtx,
						WSAStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0),
						26);
				try {
					__sJT_rtStmt.setInt(1, SESSIONID);
					__sJT_rtStmt.setString(2, IXCREATOR);
					__sJT_rtStmt.setString(3, IXNAME);
					__sJT_rtStmt.setInt(4, KEYSEQ);
					__sJT_rtStmt.setString(5, DERIVEDFROM);
					__sJT_rtStmt.setInt(6, COLNO);
					__sJT_rtStmt.setString(7, COLTYPE);
					__sJT_rtStmt.setInt(8, LENGTH);
					__sJT_rtStmt.setInt(9, SCALE);
					__sJT_rtStmt.setString(10, NULLS);
					__sJT_rtStmt.setInt(11, CCSID);
					__sJT_execCtx.executeUpdate();
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}

		}
			break;

		// sqlNo 24 takes nine values for entry 27: a byte array at index 4, a Double at 5 and
		// Timestamps at 6 to 8.
		case 24: {
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 9);
			int SESSIONID = ((Integer) hostVars[0]).intValue();
			String IXCREATOR = (String) hostVars[1];
			String IXNAME = (String) hostVars[2];
			int NUMKEYS = ((Integer) hostVars[3]).intValue();
			byte[] KEYGROUPKEYNO = (byte[]) hostVars[4];
			double CARDINALITY = ((Double) hostVars[5]).doubleValue();
			Timestamp UNIFORMSTATSTIME = (Timestamp) hostVars[6];
			Timestamp FREQSTATSTIME = (Timestamp) hostVars[7];
			Timestamp HISTSTATSTIME = (Timestamp) hostVars[8];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null) {
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null) {
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_rtStmt = __sJT_execCtx.registerStatement(
						__sJT_connCtx,
						WSAStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0),
						27);
				try {
					__sJT_rtStmt.setInt(1, SESSIONID);
					__sJT_rtStmt.setString(2, IXCREATOR);
					__sJT_rtStmt.setString(3, IXNAME);
					__sJT_rtStmt.setInt(4, NUMKEYS);
					__sJT_rtStmt.setBytes(5, KEYGROUPKEYNO);
					__sJT_rtStmt.setDouble(6, CARDINALITY);
					__sJT_rtStmt.setTimestamp(7, UNIFORMSTATSTIME);
					__sJT_rtStmt.setTimestamp(8, FREQSTATSTIME);
					__sJT_rtStmt.setTimestamp(9, HISTSTATSTIME);
					__sJT_execCtx.executeUpdate();
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}

		}
			break;

		// sqlNo 25 takes byte arrays at indexes 3 and 4, followed by a Double, for entry 28.
		case 25: {
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 6);
			int SESSIONID = ((Integer) hostVars[0]).intValue();
			String IXCREATOR = (String) hostVars[1];
			String IXNAME = (String) hostVars[2];
			byte[] KEYGROUPKEYNO = (byte[]) hostVars[3];
			byte[] VALUE = (byte[]) hostVars[4];
			double FREQUENCY = ((Double) hostVars[5]).doubleValue();
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null) {
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null) {
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_rtStmt = __sJT_execCtx.registerStatement(
						__sJT_connCtx,
						WSAStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0),
						28);
				try {
					__sJT_rtStmt.setInt(1, SESSIONID);
					__sJT_rtStmt.setString(2, IXCREATOR);
					__sJT_rtStmt.setString(3, IXNAME);
					__sJT_rtStmt.setBytes(4, KEYGROUPKEYNO);
					__sJT_rtStmt.setBytes(5, VALUE);
					__sJT_rtStmt.setDouble(6, FREQUENCY);
					__sJT_execCtx.executeUpdate();
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}

		}
			break;

		// sqlNo 26 takes nine values for entry 29: byte arrays at 3, 5 and 6, an Integer at 4 and
		// Doubles at 7 and 8.
		case 26: {
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 9);
			int SESSIONID = ((Integer) hostVars[0]).intValue();
			String IXCREATOR = (String) hostVars[1];
			String IXNAME = (String) hostVars[2];
			byte[] KEYGROUPKEYNO = (byte[]) hostVars[3];
			int QUANTILENO = ((Integer) hostVars[4]).intValue();
			byte[] LOWVALUE = (byte[]) hostVars[5];
			byte[] HIGHVALUE = (byte[]) hostVars[6];
			double FREQUENCY = ((Double) hostVars[7]).doubleValue();
			double CARDINALITY = ((Double) hostVars[8]).doubleValue();
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null) {
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null) {
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_rtStmt = __sJT_execCtx.registerStatement(
						__sJT_connCtx,
						WSAStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0),
						29);
				try {
					__sJT_rtStmt.setInt(1, SESSIONID);
					__sJT_rtStmt.setString(2, IXCREATOR);
					__sJT_rtStmt.setString(3, IXNAME);
					__sJT_rtStmt.setBytes(4, KEYGROUPKEYNO);
					__sJT_rtStmt.setInt(5, QUANTILENO);
					__sJT_rtStmt.setBytes(6, LOWVALUE);
					__sJT_rtStmt.setBytes(7, HIGHVALUE);
					__sJT_rtStmt.setDouble(8, FREQUENCY);
					__sJT_rtStmt.setDouble(9, CARDINALITY);
					__sJT_execCtx.executeUpdate();
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}

		}
			break;

		// sqlNo 28 follows the layout of sqlNo 26, with TBCREATOR and TBNAME in place of IXCREATOR
		// and IXNAME, plus a trailing byte array at index 9. It runs entry 30. sqlNo 27 is a batch
		// statement and has no case here.
		case 28: {
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 10);
			int SESSIONID = ((Integer) hostVars[0]).intValue();
			String TBCREATOR = (String) hostVars[1];
			String TBNAME = (String) hostVars[2];
			byte[] COLGROUPCOLNO = (byte[]) hostVars[3];
			int QUANTILENO = ((Integer) hostVars[4]).intValue();
			byte[] LOWVALUE = (byte[]) hostVars[5];
			byte[] HIGHVALUE = (byte[]) hostVars[6];
			double FREQUENCY = ((Double) hostVars[7]).doubleValue();
			double CARDINALITY = ((Double) hostVars[8]).doubleValue();
			byte[] BASECOLGROUPCOLNO = (byte[]) hostVars[9];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null) {
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null) {
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_rtStmt = __sJT_execCtx.registerStatement(
						__sJT_connCtx,
						WSAStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0),
						30);
				try {
					__sJT_rtStmt.setInt(1, SESSIONID);
					__sJT_rtStmt.setString(2, TBCREATOR);
					__sJT_rtStmt.setString(3, TBNAME);
					__sJT_rtStmt.setBytes(4, COLGROUPCOLNO);
					__sJT_rtStmt.setInt(5, QUANTILENO);
					__sJT_rtStmt.setBytes(6, LOWVALUE);
					__sJT_rtStmt.setBytes(7, HIGHVALUE);
					__sJT_rtStmt.setDouble(8, FREQUENCY);
					__sJT_rtStmt.setDouble(9, CARDINALITY);
					__sJT_rtStmt.setBytes(10, BASECOLGROUPCOLNO);
					__sJT_execCtx.executeUpdate();
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}

		}
			break;

		// sqlNo 38 to 52 each take only the Integer session value and run consecutive profile
		// entries 31 to 45. Within this range sqlNo n runs entry n minus 7; for example, sqlNo 45
		// runs entry 38.
		case 38: {
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
			int SESSIONID = ((Integer) hostVars[0]).intValue();
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null) {
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null) {
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_rtStmt = __sJT_execCtx.registerStatement(
						__sJT_connCtx,
						WSAStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0),
						31);
				try {
					__sJT_rtStmt.setInt(1, SESSIONID);
					__sJT_execCtx.executeUpdate();
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}

		}
			break;

		case 39: {
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
			int SESSIONID = ((Integer) hostVars[0]).intValue();
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null) {
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null) {
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_rtStmt = __sJT_execCtx.registerStatement(
						__sJT_connCtx,
						WSAStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0),
						32);
				try {
					__sJT_rtStmt.setInt(1, SESSIONID);
					__sJT_execCtx.executeUpdate();
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}

		}
			break;

		case 40: {
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
			int SESSIONID = ((Integer) hostVars[0]).intValue();
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null) {
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null) {
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_rtStmt = __sJT_execCtx.registerStatement(
						__sJT_connCtx,
						WSAStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0),
						33);
				try {
					__sJT_rtStmt.setInt(1, SESSIONID);
					__sJT_execCtx.executeUpdate();
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}

		}
			break;

		case 41: {
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
			int SESSIONID = ((Integer) hostVars[0]).intValue();
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null) {
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null) {
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_rtStmt = __sJT_execCtx.registerStatement(
						__sJT_connCtx,
						WSAStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0),
						34);
				try {
					__sJT_rtStmt.setInt(1, SESSIONID);
					__sJT_execCtx.executeUpdate();
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}

		}
			break;

		case 42: {
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
			int SESSIONID = ((Integer) hostVars[0]).intValue();
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null) {
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null) {
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_rtStmt = __sJT_execCtx.registerStatement(
						__sJT_connCtx,
						WSAStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0),
						35);
				try {
					__sJT_rtStmt.setInt(1, SESSIONID);
					__sJT_execCtx.executeUpdate();
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}

		}
			break;

		case 43: {
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
			int SESSIONID = ((Integer) hostVars[0]).intValue();
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null) {
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null) {
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_rtStmt = __sJT_execCtx.registerStatement(
						__sJT_connCtx,
						WSAStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0),
						36);
				try {
					__sJT_rtStmt.setInt(1, SESSIONID);
					__sJT_execCtx.executeUpdate();
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}

		}
			break;

		case 44: {
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
			int SESSIONID = ((Integer) hostVars[0]).intValue();
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null) {
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null) {
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_rtStmt = __sJT_execCtx.registerStatement(
						__sJT_connCtx,
						WSAStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0),
						37);
				try {
					__sJT_rtStmt.setInt(1, SESSIONID);
					__sJT_execCtx.executeUpdate();
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}

		}
			break;

		case 45: {
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
			int SESSIONID = ((Integer) hostVars[0]).intValue();
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null) {
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null) {
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_rtStmt = __sJT_execCtx.registerStatement(
						__sJT_connCtx,
						WSAStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0),
						38);
				try {
					__sJT_rtStmt.setInt(1, SESSIONID);
					__sJT_execCtx.executeUpdate();
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}

		}
			break;

		case 46: {
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
			int SESSIONID = ((Integer) hostVars[0]).intValue();
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null) {
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null) {
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_rtStmt = __sJT_execCtx.registerStatement(
						__sJT_connCtx,
						WSAStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0),
						39);
				try {
					__sJT_rtStmt.setInt(1, SESSIONID);
					__sJT_execCtx.executeUpdate();
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}

		}
			break;

		case 47: {
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
			int SESSIONID = ((Integer) hostVars[0]).intValue();
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null) {
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null) {
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_rtStmt = __sJT_execCtx.registerStatement(
						__sJT_connCtx,
						WSAStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0),
						40);
				try {
					__sJT_rtStmt.setInt(1, SESSIONID);
					__sJT_execCtx.executeUpdate();
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}

		}
			break;

		case 48: {
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
			int SESSIONID = ((Integer) hostVars[0]).intValue();
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null) {
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null) {
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_rtStmt = __sJT_execCtx.registerStatement(
						__sJT_connCtx,
						WSAStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0),
						41);
				try {
					__sJT_rtStmt.setInt(1, SESSIONID);
					__sJT_execCtx.executeUpdate();
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}

		}
			break;

		case 49: {
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
			int SESSIONID = ((Integer) hostVars[0]).intValue();
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null) {
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null) {
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_rtStmt = __sJT_execCtx.registerStatement(
						__sJT_connCtx,
						WSAStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0),
						42);
				try {
					__sJT_rtStmt.setInt(1, SESSIONID);
					__sJT_execCtx.executeUpdate();
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}

		}
			break;

		case 50: {
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
			int SESSIONID = ((Integer) hostVars[0]).intValue();
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null) {
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null) {
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_rtStmt = __sJT_execCtx.registerStatement(
						__sJT_connCtx,
						WSAStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0),
						43);
				try {
					__sJT_rtStmt.setInt(1, SESSIONID);
					__sJT_execCtx.executeUpdate();
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}

		}
			break;

		case 51: {
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
			int SESSIONID = ((Integer) hostVars[0]).intValue();
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null) {
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null) {
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_rtStmt = __sJT_execCtx.registerStatement(
						__sJT_connCtx,
						WSAStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0),
						44);
				try {
					__sJT_rtStmt.setInt(1, SESSIONID);
					__sJT_execCtx.executeUpdate();
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}

		}
			break;

		case 52: {
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
			int SESSIONID = ((Integer) hostVars[0]).intValue();
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null) {
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null) {
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_rtStmt = __sJT_execCtx.registerStatement(
						__sJT_connCtx,
						WSAStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0),
						45);
				try {
					__sJT_rtStmt.setInt(1, SESSIONID);
					__sJT_execCtx.executeUpdate();
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}

		}
			break;

		// sqlNo 53 takes the same String, Timestamp, String as query sqlNo 0 and runs entry 46 as
		// a standalone update, with no query after it.
		case 53: {
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 3);
			String WLNAME = (String) hostVars[0];
			Timestamp BEGINTIME = (Timestamp) hostVars[1];
			String STATUS = (String) hostVars[2];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null) {
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null) {
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_rtStmt = __sJT_execCtx.registerStatement(
						__sJT_connCtx,
						WSAStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0),
						46);
				try {
					__sJT_rtStmt.setString(1, WLNAME);
					__sJT_rtStmt.setTimestamp(2, BEGINTIME);
					__sJT_rtStmt.setString(3, STATUS);
					__sJT_execCtx.executeUpdate();
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}

		}
			break;

		// sqlNo 54 puts the Timestamp first, at index 0, and the session Integer second. hostVars
		// must follow this statement's bind order, whatever order the other statements use.
		case 54: {
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 5);
			Timestamp FREQSTATSTIME = (Timestamp) hostVars[0];
			int SESSIONID = ((Integer) hostVars[1]).intValue();
			String TBCREATOR = (String) hostVars[2];
			String TBNAME = (String) hostVars[3];
			byte[] COLGROUPCOLNO = (byte[]) hostVars[4];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null) {
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null) {
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_rtStmt = __sJT_execCtx.registerStatement(
						__sJT_connCtx,
						WSAStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0),
						47);
				try {
					__sJT_rtStmt.setTimestamp(1, FREQSTATSTIME);
					__sJT_rtStmt.setInt(2, SESSIONID);
					__sJT_rtStmt.setString(3, TBCREATOR);
					__sJT_rtStmt.setString(4, TBNAME);
					__sJT_rtStmt.setBytes(5, COLGROUPCOLNO);
					__sJT_execCtx.executeUpdate();
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}

		}
			break;

		// Same five-value layout as sqlNo 54; only the profile entry differs, 48 instead of 47.
		case 55: {
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 5);
			Timestamp HISTSTATSTIME = (Timestamp) hostVars[0];
			int SESSIONID = ((Integer) hostVars[1]).intValue();
			String TBCREATOR = (String) hostVars[2];
			String TBNAME = (String) hostVars[3];
			byte[] COLGROUPCOLNO = (byte[]) hostVars[4];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null) {
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null) {
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_rtStmt = __sJT_execCtx.registerStatement(
						__sJT_connCtx,
						WSAStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0),
						48);
				try {
					__sJT_rtStmt.setTimestamp(1, HISTSTATSTIME);
					__sJT_rtStmt.setInt(2, SESSIONID);
					__sJT_rtStmt.setString(3, TBCREATOR);
					__sJT_rtStmt.setString(4, TBNAME);
					__sJT_rtStmt.setBytes(5, COLGROUPCOLNO);
					__sJT_execCtx.executeUpdate();
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}

		}
			break;

		default:
			break;
		}

		// Read from the shared execution context after the lock has been released. On a path that
		// ran a case, it reports that statement's count.
		retValue = execSQLJCxt.getUpdateCount();

		return retValue;
	}

	/**
	 * Follows the same check, trace, condition and retry flow as executeQuery, with NON_SELECT as
	 * the statement kind, and returns the body's update count. After a retry the count comes from
	 * the second run only.
	 */
	public int executeUpdate(int sqlNo, ParaType[] hostVarTypes,
			Object[] hostVars) throws ConnectionFailException, OSCSQLException {
		String methodName = "executeUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";

		// Null arrays pass this check. checkInputSpecial rejects them inside the body, after the
		// contexts have been created.
		checkInputGeneral(sqlNo, hostVarTypes, hostVars);

		// Fetches the text through WSASQLsV8CM.getSQL rather than the sqls table.
		// checkInputGeneral has just bounded sqlNo from above.
		DAConst.entryTraceOnly(className, methodName,
				"Starts to execute the SQL statement:\n"
						+ WSASQLsV8CM.getSQL(sqlNo) + ". Parameters: "
						+ getArrayString(hostVars) + ". Parameter types: "
						+ getArrayString(hostVarTypes));

		// The statement kind is NON_SELECT. If checkConditions throws, the body never runs.
		checkConditions(WSASQLsV8CM.getSQL(sqlNo), NON_SELECT);

		// No return path leaves this initial -1 in place: either a body run assigns the count, or
		// an exception is thrown.
		int retValue = -1;

		try {
			retValue = executeUpdateBody(sqlNo, hostVarTypes, hostVars);
		} catch (SQLException sqlEx) {
			// Same two-part reroute test as in executeQuery: code -4498 and a class string
			// accepted by DSOECommon.
			if ((sqlEx.getErrorCode() == -4498)
					&& (DSOECommon.isClientRerouteException(sqlEx.getClass()
							.toString()))) {

				if (DAConst.isTraceEnabled()) {
					DAConst.traceOnly(className, methodName,
							"meet -4498 error, re-run the statement");
				}
				try {
					// The returned count is the retry's. The first, failed run contributes
					// nothing.
					retValue = executeUpdateBody(sqlNo, hostVarTypes, hostVars);

				} catch (SQLException e) {
					if (DAConst.isTraceEnabled()) {
						DAConst.exceptionTraceOnly(e, className,
								methodName, "Fails to execute the SQL statement.");
					}
					throw new OSCSQLException(e, new OSCMessage(
							"04010201"), e.getErrorCode(), e.getSQLState());
				}
			} else {

				if (DAConst.isTraceEnabled()) {
					DAConst.exceptionTraceOnly(sqlEx, className, methodName,
							"Fails to execute the SQL statement.");
				}
				throw new OSCSQLException(sqlEx, new OSCMessage(
						"04010201"), sqlEx.getErrorCode(),
						sqlEx.getSQLState());
			}
		}

		DAConst.exitTraceOnly(className, methodName,
				"Succeeds to execute the SQL statement.");

		return retValue;
	}

	/**
	 * Not supported by this executor. Every call throws UnsupportedOperationException without
	 * tracing or touching the contexts.
	 */
	public ResultSet executeStroredProcedure(int sqlNo,
			ParaType[] inParaTypes, Object[] inParas, ParaType[] outParaTypes,
			Object[] outParas) {
		throw new UnsupportedOperationException();
	}

	/**
	 * Binds hostVars as consecutive rows of equal width, queues one execution per row on the
	 * execution context, then sends the queue with executeBatch. Batching is turned on before the
	 * rows are bound and turned off in the finally block on every exit. No count check runs on
	 * this path, so the row width comes only from hostVarTypes.length.
	 */
	private void executeBatchUpdateBody(int sqlNo, ParaType[] hostVarTypes,
			Object[] hostVars) throws SQLException, OSCSQLException {

		if (sqljCxt == null) {
			sqljCxt = new WSASQLJContextV8CM(connection);
		}

		if (execSQLJCxt == null) {
			execSQLJCxt = sqljCxt.getExecutionContext();
		}

		// Must come before the loops so that each executeUpdate below is queued rather than run on
		// its own, leaving the rows for executeBatch to send together.
		execSQLJCxt.setBatching(true);
		// Set only after executeBatch returns, so the finally block can tell a completed batch
		// from one abandoned midway.
		boolean batchDone = false;
		try {

		// hostVars holds batchCount rows of batchLength values each
		int batchLength = hostVarTypes.length;

		// Integer division. 18 values with 9 types give 2 rows, and 20 values also give 2 rows,
		// leaving the 2 trailing values unbound. Null hostVarTypes throws NullPointerException and
		// an empty array throws ArithmeticException, both inside the try, so the finally block
		// still cancels and resets batching.
		int batchCount = hostVars.length / batchLength;

		// Batch numbers are 6, 7, 9, 10, 12, 13, 20 and 27, mapped to profile entries 49 to 56.
		// Any other sqlNo queues nothing before executeBatch is called.
		switch (sqlNo) {
		// sqlNo 6 reads nine values per row, so hostVarTypes must have length 9 for the offsets to
		// line up with the start of each row.
		case 6: {
			int __sJT_i = 0;
			while (__sJT_i < batchCount) {
				// Row i starts at i times batchLength. With batchLength 9, the row with i equal to
				// 2 reads SESSIONID from index 18 and TYPE from index 26.
				int SESSIONID = ((Integer) hostVars[(__sJT_i * batchLength) + 0])
						.intValue();
				String DBNAME = (String) hostVars[(__sJT_i * batchLength) + 1];
				String TSNAME = (String) hostVars[(__sJT_i * batchLength) + 2];
				String CREATOR = (String) hostVars[(__sJT_i * batchLength) + 3];
				String NAME = (String) hostVars[(__sJT_i * batchLength) + 4];
				double CARDINALITY = ((Double) hostVars[(__sJT_i * batchLength) + 5])
						.doubleValue();
				double PAGES = ((Double) hostVars[(__sJT_i * batchLength) + 6])
						.doubleValue();
				Timestamp STATSTIME = (Timestamp) hostVars[(__sJT_i * batchLength)
						+ 7];
				String TYPE = (String) hostVars[(__sJT_i * batchLength) + 8];
				ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null) {
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null) {
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				// Each row registers, binds and releases the statement at entry 49 anew, holding
				// the context lock only for that row.
				synchronized (__sJT_execCtx) {
					RTStatement __sJT_rtStmt = __sJT_execCtx
							.registerStatement(
									__sJT_connCtx,
									WSAStaticSQLExecutorImplV8CM_SJProfileKeys
											.getKey(0), 49);
					try {
						__sJT_rtStmt.setInt(1, SESSIONID);
						__sJT_rtStmt.setString(2, DBNAME);
						__sJT_rtStmt.setString(3, TSNAME);
						__sJT_rtStmt.setString(4, CREATOR);
						__sJT_rtStmt.setString(5, NAME);
						__sJT_rtStmt.setDouble(6, CARDINALITY);
						__sJT_rtStmt.setDouble(7, PAGES);
						__sJT_rtStmt.setTimestamp(8, STATSTIME);
						__sJT_rtStmt.setString(9, TYPE);
						// With batching on, this adds the bound row to the pending batch. The rows
						// reach the database at executeBatch, after the switch.
						__sJT_execCtx.executeUpdate();
					} finally {
						__sJT_execCtx.releaseStatement();
					}
				}
				__sJT_i++;
			}

		}
			break;

		// sqlNo 7 puts SESSIONID at offset 3, after REFCOUNT, WEIGHTEDREFCOUNT and PARTITIONS,
		// matching bind order 1 to 6. With six types, the second row reads SESSIONID from index 9.
		case 7: {
			int __sJT_i = 0;
			while (__sJT_i < batchCount) {
				int REFCOUNT = ((Integer) hostVars[(__sJT_i * batchLength) + 0])
						.intValue();
				double WEIGHTEDREFCOUNT = ((Double) hostVars[(__sJT_i * batchLength) + 1])
						.doubleValue();
				byte[] PARTITIONS = (byte[]) hostVars[(__sJT_i * batchLength)
						+ 2];
				int SESSIONID = ((Integer) hostVars[(__sJT_i * batchLength) + 3])
						.intValue();
				String CREATOR = (String) hostVars[(__sJT_i * batchLength) + 4];
				String NAME = (String) hostVars[(__sJT_i * batchLength) + 5];
				ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null) {
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null) {
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				synchronized (__sJT_execCtx) {
					RTStatement __sJT_rtStmt = __sJT_execCtx
							.registerStatement(
									__sJT_connCtx,
									WSAStaticSQLExecutorImplV8CM_SJProfileKeys
											.getKey(0), 50);
					try {
						__sJT_rtStmt.setInt(1, REFCOUNT);
						__sJT_rtStmt.setDouble(2, WEIGHTEDREFCOUNT);
						__sJT_rtStmt.setBytes(3, PARTITIONS);
						__sJT_rtStmt.setInt(4, SESSIONID);
						__sJT_rtStmt.setString(5, CREATOR);
						__sJT_rtStmt.setString(6, NAME);
						__sJT_execCtx.executeUpdate();
					} finally {
						__sJT_execCtx.releaseStatement();
					}
				}
				__sJT_i++;
			}

		}
			break;

		// sqlNo 9 reads nine values per row for entry 51, with Timestamps at offsets 6 to 8.
		case 9: {
			int __sJT_i = 0;
			while (__sJT_i < batchCount) {
				int SESSIONID = ((Integer) hostVars[(__sJT_i * batchLength) + 0])
						.intValue();
				String TBCREATOR = (String) hostVars[(__sJT_i * batchLength)
						+ 1];
				String TBNAME = (String) hostVars[(__sJT_i * batchLength) + 2];
				byte[] COLGROUPCOLNO = (byte[]) hostVars[(__sJT_i * batchLength)
						+ 3];
				String NAME = (String) hostVars[(__sJT_i * batchLength) + 4];
				// Names longer than 500 characters are cut to their first 500 before binding, so a
				// 620-character name is stored as its first 500. A null name throws
				// NullPointerException here, and the finally block then cancels the rows already
				// queued.
				if (NAME.length() > 500) {
					NAME = NAME.substring(0, 500);
				}
				double CARDINALITY = ((Double) hostVars[(__sJT_i * batchLength) + 5])
						.doubleValue();
				Timestamp UNIFORMSTATSTIME = (Timestamp) hostVars[(__sJT_i * batchLength)
						+ 6];
				Timestamp FREQSTATSTIME = (Timestamp) hostVars[(__sJT_i * batchLength)
						+ 7];
				Timestamp HISTSTATSTIME = (Timestamp) hostVars[(__sJT_i * batchLength)
						+ 8];
				ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null) {
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null) {
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				synchronized (__sJT_execCtx) {
					RTStatement __sJT_rtStmt = __sJT_execCtx
							.registerStatement(
									__sJT_connCtx,
									WSAStaticSQLExecutorImplV8CM_SJProfileKeys
											.getKey(0), 51);
					try {
						__sJT_rtStmt.setInt(1, SESSIONID);
						__sJT_rtStmt.setString(2, TBCREATOR);
						__sJT_rtStmt.setString(3, TBNAME);
						__sJT_rtStmt.setBytes(4, COLGROUPCOLNO);
						__sJT_rtStmt.setString(5, NAME);
						__sJT_rtStmt.setDouble(6, CARDINALITY);
						__sJT_rtStmt.setTimestamp(7, UNIFORMSTATSTIME);
						__sJT_rtStmt.setTimestamp(8, FREQSTATSTIME);
						__sJT_rtStmt.setTimestamp(9, HISTSTATSTIME);
						__sJT_execCtx.executeUpdate();
					} finally {
						__sJT_execCtx.releaseStatement();
					}
				}
				__sJT_i++;
			}

		}
			break;

		// sqlNo 10 reads fourteen values per row for entry 52. The session and table keys come
		// last, at offsets 10 to 13, matching their bind positions 11 to 14.
		case 10: {
			int __sJT_i = 0;
			while (__sJT_i < batchCount) {
				int MEDIUMCONFREFCOUNT = ((Integer) hostVars[(__sJT_i * batchLength)
						+ 0]).intValue();
				int HIGHCONFREFCOUNT = ((Integer) hostVars[(__sJT_i * batchLength)
						+ 1]).intValue();
				int HISTCONFREFCOUNT = ((Integer) hostVars[(__sJT_i * batchLength)
						+ 2]).intValue();
				double WMCONFREFCOUNT = ((Double) hostVars[(__sJT_i * batchLength)
						+ 3]).doubleValue();
				double WHIGHCONFREFCOUNT = ((Double) hostVars[(__sJT_i * batchLength)
						+ 4]).doubleValue();
				double WHISTCONFREFCOUNT = ((Double) hostVars[(__sJT_i * batchLength)
						+ 5]).doubleValue();
				// Cast to Short, so offsets 6 to 8 need boxed Short values. An Integer there
				// throws ClassCastException, after which the finally block cancels any queued
				// rows.
				short POINTSKEWREASONS = ((Short) hostVars[(__sJT_i * batchLength)
						+ 6]).shortValue();
				short RANGESKEWREASONS = ((Short) hostVars[(__sJT_i * batchLength)
						+ 7]).shortValue();
				short CORRELATIONREASONS = ((Short) hostVars[(__sJT_i * batchLength)
						+ 8]).shortValue();
				String UNDERFLOWED = (String) hostVars[(__sJT_i * batchLength)
						+ 9];
				int SESSIONID = ((Integer) hostVars[(__sJT_i * batchLength)
						+ 10]).intValue();
				String TBCREATOR = (String) hostVars[(__sJT_i * batchLength)
						+ 11];
				String TBNAME = (String) hostVars[(__sJT_i * batchLength) + 12];
				byte[] COLGROUPCOLNO = (byte[]) hostVars[(__sJT_i * batchLength)
						+ 13];
				ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null) {
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null) {
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				synchronized (__sJT_execCtx) {
					RTStatement __sJT_rtStmt = __sJT_execCtx
							.registerStatement(
									__sJT_connCtx,
									WSAStaticSQLExecutorImplV8CM_SJProfileKeys
											.getKey(0), 52);
					try {
						__sJT_rtStmt.setInt(1, MEDIUMCONFREFCOUNT);
						__sJT_rtStmt.setInt(2, HIGHCONFREFCOUNT);
						__sJT_rtStmt.setInt(3, HISTCONFREFCOUNT);
						__sJT_rtStmt.setDouble(4, WMCONFREFCOUNT);
						__sJT_rtStmt.setDouble(5, WHIGHCONFREFCOUNT);
						__sJT_rtStmt.setDouble(6, WHISTCONFREFCOUNT);
						__sJT_rtStmt.setShort(7, POINTSKEWREASONS);
						__sJT_rtStmt.setShort(8, RANGESKEWREASONS);
						__sJT_rtStmt.setShort(9, CORRELATIONREASONS);
						__sJT_rtStmt.setString(10, UNDERFLOWED);
						__sJT_rtStmt.setInt(11, SESSIONID);
						__sJT_rtStmt.setString(12, TBCREATOR);
						__sJT_rtStmt.setString(13, TBNAME);
						__sJT_rtStmt.setBytes(14, COLGROUPCOLNO);
						__sJT_execCtx.executeUpdate();
					} finally {
						__sJT_execCtx.releaseStatement();
					}
				}
				__sJT_i++;
			}

		}
			break;

		// sqlNo 12 reads six values per row for entry 53 and binds them all as given.
		case 12: {
			int __sJT_i = 0;
			while (__sJT_i < batchCount) {
				int SESSIONID = ((Integer) hostVars[(__sJT_i * batchLength) + 0])
						.intValue();
				String TBCREATOR = (String) hostVars[(__sJT_i * batchLength)
						+ 1];
				String TBNAME = (String) hostVars[(__sJT_i * batchLength) + 2];
				int COLNO = ((Integer) hostVars[(__sJT_i * batchLength) + 3])
						.intValue();
				String COLNAME = (String) hostVars[(__sJT_i * batchLength) + 4];
				String VALUE = (String) hostVars[(__sJT_i * batchLength) + 5];
				ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null) {
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null) {
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				synchronized (__sJT_execCtx) {
					RTStatement __sJT_rtStmt = __sJT_execCtx
							.registerStatement(
									__sJT_connCtx,
									WSAStaticSQLExecutorImplV8CM_SJProfileKeys
											.getKey(0), 53);
					try {
						__sJT_rtStmt.setInt(1, SESSIONID);
						__sJT_rtStmt.setString(2, TBCREATOR);
						__sJT_rtStmt.setString(3, TBNAME);
						__sJT_rtStmt.setInt(4, COLNO);
						__sJT_rtStmt.setString(5, COLNAME);
						__sJT_rtStmt.setString(6, VALUE);
						__sJT_execCtx.executeUpdate();
					} finally {
						__sJT_execCtx.releaseStatement();
					}
				}
				__sJT_i++;
			}

		}
			break;

		// sqlNo 13 starts each row with a Short and, like query sqlNo 11, adds a length parameter
		// computed from VALUE.
		case 13: {
			int __sJT_i = 0;
			while (__sJT_i < batchCount) {
				short REFCOUNT = ((Short) hostVars[(__sJT_i * batchLength) + 0])
						.shortValue();
				int SESSIONID = ((Integer) hostVars[(__sJT_i * batchLength) + 1])
						.intValue();
				String TBCREATOR = (String) hostVars[(__sJT_i * batchLength)
						+ 2];
				String TBNAME = (String) hostVars[(__sJT_i * batchLength) + 3];
				int COLNO = ((Integer) hostVars[(__sJT_i * batchLength) + 4])
						.intValue();
				String VALUE = (String) hostVars[(__sJT_i * batchLength) + 5];
				// Seven parameters are bound from six row values. For VALUE "abcd", parameter 7 is
				// 4. A null VALUE throws NullPointerException before its row is queued.
				int LENGTH = VALUE.length();
				ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null) {
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null) {
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				synchronized (__sJT_execCtx) {
					RTStatement __sJT_rtStmt = __sJT_execCtx
							.registerStatement(
									__sJT_connCtx,
									WSAStaticSQLExecutorImplV8CM_SJProfileKeys
											.getKey(0), 54);
					try {
						__sJT_rtStmt.setShort(1, REFCOUNT);
						__sJT_rtStmt.setInt(2, SESSIONID);
						__sJT_rtStmt.setString(3, TBCREATOR);
						__sJT_rtStmt.setString(4, TBNAME);
						__sJT_rtStmt.setInt(5, COLNO);
						__sJT_rtStmt.setString(6, VALUE);
						__sJT_rtStmt.setInt(7, LENGTH);
						__sJT_execCtx.executeUpdate();
					} finally {
						__sJT_execCtx.releaseStatement();
					}
				}
				__sJT_i++;
			}

		}
			break;

		// sqlNo 20 reads ten values per row for entry 55. LENGTH at offset 6 is taken from the
		// row, not computed.
		case 20: {
			int __sJT_i = 0;
			while (__sJT_i < batchCount) {
				int SESSIONID = ((Integer) hostVars[(__sJT_i * batchLength) + 0])
						.intValue();
				String TBCREATOR = (String) hostVars[(__sJT_i * batchLength)
						+ 1];
				String TBNAME = (String) hostVars[(__sJT_i * batchLength) + 2];
				int COLNO = ((Integer) hostVars[(__sJT_i * batchLength) + 3])
						.intValue();
				String NAME = (String) hostVars[(__sJT_i * batchLength) + 4];
				String COLTYPE = (String) hostVars[(__sJT_i * batchLength) + 5];
				int LENGTH = ((Integer) hostVars[(__sJT_i * batchLength) + 6])
						.intValue();
				int SCALE = ((Integer) hostVars[(__sJT_i * batchLength) + 7])
						.intValue();
				String NULLS = (String) hostVars[(__sJT_i * batchLength) + 8];
				int CCSID = ((Integer) hostVars[(__sJT_i * batchLength) + 9])
						.intValue();
				ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null) {
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null) {
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				synchronized (__sJT_execCtx) {
					RTStatement __sJT_rtStmt = __sJT_execCtx
							.registerStatement(
									__sJT_connCtx,
									WSAStaticSQLExecutorImplV8CM_SJProfileKeys
											.getKey(0), 55);
					try {
						__sJT_rtStmt.setInt(1, SESSIONID);
						__sJT_rtStmt.setString(2, TBCREATOR);
						__sJT_rtStmt.setString(3, TBNAME);
						__sJT_rtStmt.setInt(4, COLNO);
						__sJT_rtStmt.setString(5, NAME);
						__sJT_rtStmt.setString(6, COLTYPE);
						__sJT_rtStmt.setInt(7, LENGTH);
						__sJT_rtStmt.setInt(8, SCALE);
						__sJT_rtStmt.setString(9, NULLS);
						__sJT_rtStmt.setInt(10, CCSID);
						__sJT_execCtx.executeUpdate();
					} finally {
						__sJT_execCtx.releaseStatement();
					}
				}
				__sJT_i++;
			}

		}
			break;

		// sqlNo 27 reads six values per row for entry 56, with the same types in the same order as
		// update sqlNo 25.
		case 27: {
			int __sJT_i = 0;
			while (__sJT_i < batchCount) {
				int SESSIONID = ((Integer) hostVars[(__sJT_i * batchLength) + 0])
						.intValue();
				String TBCREATOR = (String) hostVars[(__sJT_i * batchLength)
						+ 1];
				String TBNAME = (String) hostVars[(__sJT_i * batchLength) + 2];
				byte[] COLGROUPCOLNO = (byte[]) hostVars[(__sJT_i * batchLength)
						+ 3];
				byte[] VALUE = (byte[]) hostVars[(__sJT_i * batchLength) + 4];
				double FREQUENCY = ((Double) hostVars[(__sJT_i * batchLength)
						+ 5]).doubleValue();
				ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null) {
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null) {
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				synchronized (__sJT_execCtx) {
					RTStatement __sJT_rtStmt = __sJT_execCtx
							.registerStatement(
									__sJT_connCtx,
									WSAStaticSQLExecutorImplV8CM_SJProfileKeys
											.getKey(0), 56);
					try {
						__sJT_rtStmt.setInt(1, SESSIONID);
						__sJT_rtStmt.setString(2, TBCREATOR);
						__sJT_rtStmt.setString(3, TBNAME);
						__sJT_rtStmt.setBytes(4, COLGROUPCOLNO);
						__sJT_rtStmt.setBytes(5, VALUE);
						__sJT_rtStmt.setDouble(6, FREQUENCY);
						__sJT_execCtx.executeUpdate();
					} finally {
						__sJT_execCtx.releaseStatement();
					}
				}
				__sJT_i++;
			}

		}
			break;

		default:
			break;
		}

		// Sends every queued row. A failure here, or in any row above, leaves batchDone false.
		execSQLJCxt.executeBatch();
		batchDone = true;
		} finally {
		try {
			// Rows still queued after a failure are dropped, not left for a later call.
			if (!batchDone)
				execSQLJCxt.cancel();
		} finally {
		// Runs whether or not executeBatch returns normally.
		execSQLJCxt.setBatching(false);
		}
		}
	}

	/**
	 * Traces the call and runs the batch body. On failure it retries the whole body once when
	 * either the exception or its first chained exception is a client-reroute -4498; other
	 * failures are wrapped in OSCSQLException. Unlike the other two execute methods, it calls
	 * neither checkInputGeneral nor checkConditions.
	 */
	public void executeBatchUpdate(int sqlNo, ParaType[] hostVarTypes,
			Object[] hostVars) throws ConnectionFailException, OSCSQLException {
		String methodName = "executeBatchUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";

		// sqlNo reaches WSASQLsV8CM.getSQL here without a range check. The batch body itself never
		// uses the text.
		DAConst.entryTraceOnly(className, methodName,
				"Starts to execute the SQL statement:\n"
						+ WSASQLsV8CM.getSQL(sqlNo) + ". Parameters: "
						+ getArrayString(hostVars) + ". Parameter types: "
						+ getArrayString(hostVarTypes));

		try {
			// Any SQLException from a row, the batch send or the cancel in the body's finally
			// block arrives here. If cancel itself throws, its exception replaces the original
			// one.
			executeBatchUpdateBody(sqlNo, hostVarTypes, hostVars);
		} catch (SQLException sqlEx) {
			// First test: the top exception is itself a client-reroute -4498.
			if ((sqlEx.getErrorCode() == -4498)
					&& (DSOECommon.isClientRerouteException(sqlEx.getClass()
							.toString()))) {

				if (DAConst.isTraceEnabled()) {
					DAConst.traceOnly(className, methodName,
							"sqlEx.getErrorCode() == -4498, re-run the statement");
				}

				try {
					// The retry rebinds and queues every row from the first, since the failed
					// run's finally block cancelled whatever was pending.
					executeBatchUpdateBody(sqlNo, hostVarTypes, hostVars);

				} catch (SQLException e) {
					if (DAConst.isTraceEnabled()) {
						DAConst.exceptionTraceOnly(e, className, methodName,
								"Fails to execute the SQL statement.");
					}
					throw new OSCSQLException(e, new OSCMessage(
							"04010201"),
							e.getErrorCode(), e.getSQLState());
				}
			} else {
				// A batch failure can carry the reroute error on a chained exception instead of
				// the top one. Only the first link of the chain is examined.
				SQLException nextSQLEx = sqlEx.getNextException();
				if (nextSQLEx == null) {
					if (DAConst.isTraceEnabled()) {
						DAConst.exceptionTraceOnly(sqlEx, className, methodName,
								"Fails to execute the SQL statement.");
					}
					throw new OSCSQLException(sqlEx, new OSCMessage(
							"04010201"), sqlEx.getErrorCode(),
							sqlEx.getSQLState());
				} else {
					// Second test: the first chained exception is a client-reroute -4498 while the
					// top one is not.
					if ((nextSQLEx.getErrorCode() == -4498)
							&& (DSOECommon.isClientRerouteException(nextSQLEx
									.getClass().toString()))) {

						if (DAConst.isTraceEnabled()) {
							DAConst.traceOnly(className, methodName,
									"nextSQLEx.getErrorCode() == -4498, re-run the statement");
						}

						try {
							// Same single retry as the top-level case. If it fails, the retry's
							// exception is the one wrapped.
							executeBatchUpdateBody(sqlNo, hostVarTypes, hostVars);

						} catch (SQLException e) {
							if (DAConst.isTraceEnabled()) {
								DAConst.exceptionTraceOnly(e, className,
										methodName, "Fails to execute the SQL statement.");
							}
							throw new OSCSQLException(e, new OSCMessage(
									"04010201"), e.getErrorCode(),
									e.getSQLState());
						}
					} else {

						if (DAConst.isTraceEnabled()) {
							DAConst.exceptionTraceOnly(sqlEx, className, methodName,
									"Fails to execute the SQL statement.");
						}
						// When the chained exception is not a reroute, the top exception is
						// wrapped, not the chained one.
						throw new OSCSQLException(sqlEx, new OSCMessage(
								"04010201"), sqlEx.getErrorCode(),
								sqlEx.getSQLState());
					}
				}
			}
		}

		DAConst.exitTraceOnly(className, methodName,
				"Succeeds to execute the SQL statement.");
	}

	/**
	 * Asks the execution context for the next result set of its last statement and stores the
	 * answer in rs. Before any execute call, or after close, execSQLJCxt is null, and this returns
	 * null without touching rs.
	 */
	public ResultSet getNextResultSet() throws OSCSQLException {
		String methodName = "getNextResultSet()";

		DAConst.entryTraceOnly(className, methodName, "");

		ResultSet retValue = null;

		try {
			// Null until a body method has run, so the runtime is asked nothing before the first
			// execute call.
			if (execSQLJCxt != null) {
				// The assignment happens whatever the call returns. When no set remains, rs
				// becomes null and retValue stays null.
				if ((rs = execSQLJCxt.getNextResultSet()) != null) {
					retValue = rs;
				}
			}
		} catch (SQLException sqlEx) {
			DAConst.traceOnly(className, methodName,
					"Fails to get more ResultSet.");
			throw new OSCSQLException(sqlEx, new OSCMessage(
					"04010201"), sqlEx.getErrorCode(),
					sqlEx.getSQLState());
		}

		DAConst.exitTraceOnly(className, methodName, "");

		return retValue;
	}

	/**
	 * Closes the current result set, then the SQLJ context. The nested finally closes the context
	 * even when rs.close throws. An SQLException is traced and logged as a warning rather than
	 * thrown, and all four fields are cleared regardless.
	 */
	public void close() {
		String methodName = "close()";

		DAConst.entryTraceOnly(className, methodName,
				"Starts to close the SQL executor.");

		try {
			try {
				// rs is null before any query and after getNextResultSet has run past the last
				// set.
				if (rs != null) {
					rs.close();
				}
			} finally {
				if (sqljCxt != null) {
					// In SQLJ, close(false) keeps the underlying JDBC connection open for whoever
					// supplied it. This executor only drops its own reference, below.
					sqljCxt.close(false);
				}
			}
		} catch (SQLException sqlEx) {
			// Both a trace with the exception and a warning log entry are written; callers of
			// close never see the failure.
			DAConst.exceptionTraceOnly(sqlEx, className, methodName,
					"Fails to close SQL executor.");
			DAConst.warningLogTrace(className, methodName,
					"Fails to close SQL executor.");
		} finally {
			// After this, a later execute call builds a new context from the now-null connection
			// field. The cleared execSQLJCxt also makes getNextResultSet return null.
			rs = null;
			connection = null;
			sqljCxt = null;
			execSQLJCxt = null;
		}

		DAConst.exitTraceOnly(className, methodName,
				"Succeeds to close the SQL executor.");
	}

}
