/*
 * Runs a fixed set of SQLJ statements, picked by an integer code, over one JDBC connection through
 * the SQLJ runtime. Each execute method first calls establishConnection, which wraps the
 * constructor's connection in a UserContext and caches its execution context. Statements are
 * registered by index under profile key 0 from SCAStaticSQLs_SJProfileKeys. Query codes replace
 * the shared rs field, closing the previous result, and return it. Update codes return the
 * context's update count. Both paths retry once on a client-reroute error -4498, and close
 * releases the result and context and clears this state.
 */
package com.ibm.datatools.dsoe.sca.sp.da;

import com.ibm.datatools.dsoe.sca.sp.logging.SPLogger;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;
import java.util.Properties;

import sqlj.runtime.ConnectionContext;
import sqlj.runtime.ExecutionContext;
import sqlj.runtime.NamedIterator;
import sqlj.runtime.RuntimeContext;
import sqlj.runtime.error.RuntimeRefErrors;
import sqlj.runtime.profile.Loader;
import sqlj.runtime.profile.Profile;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.profile.RTStatement;
import sqlj.runtime.ref.ConnectionContextImpl;
import sqlj.runtime.ref.ProfileGroup;
import sqlj.runtime.ref.ResultSetIterImpl;

public class SCAStaticSQLs {
	/**
	 * Connection context type tied to one static ProfileGroup shared by every instance, so profile
	 * keys from getProfileKey resolve against the same group for all contexts.
	 */
	public static class UserContext extends ConnectionContextImpl implements
			ConnectionContext {
		/**
		 * Never assigned here, so getTypeMap returns null.
		 */
		private static Map typeMap = null;

		private static final ProfileGroup profiles = new ProfileGroup();

		/**
		 * Built lazily by getDefaultContext from the runtime's default connection, or replaced
		 * through setDefaultContext.
		 */
		private static UserContext defaultContext = null;

		public UserContext(Connection conn) throws SQLException {
			super(profiles, conn);
		}

		public UserContext(String url, String user, String password,
				boolean autoCommit) throws SQLException {
			super(profiles, url, user, password, autoCommit);
		}

		public UserContext(String url, Properties info, boolean autoCommit)
				throws SQLException {
			super(profiles, url, info, autoCommit);
		}

		public UserContext(String url, boolean autoCommit) throws SQLException {
			super(profiles, url, autoCommit);
		}

		public UserContext(ConnectionContext other) throws SQLException {
			super(profiles, other);
		}

		/**
		 * If the runtime has no default connection, or building the context throws SQLException,
		 * the exception is dropped and null is returned; the field stays null, so a later call
		 * tries again.
		 */
		public static UserContext getDefaultContext() {
			if (defaultContext == null) {
				Connection conn = RuntimeContext.getRuntime()
						.getDefaultConnection();

				if (conn != null) {
					try {
						defaultContext = new UserContext(conn);
					} catch (SQLException e) {
					}
				}
			}
			return defaultContext;
		}

		public static void setDefaultContext(UserContext ctx) {
			defaultContext = ctx;
		}

		public static Object getProfileKey(Loader loader, String profileName)
				throws SQLException {
			return profiles.getProfileKey(loader, profileName);
		}

		public static Profile getProfile(Object profileKey) {
			return profiles.getProfile(profileKey);
		}

		public Map getTypeMap() {
			return typeMap;
		}
	}

	/**
	 * Named iterator over CREATOR, NAME and CARDF. Both constructors resolve the column positions
	 * once through findColumn, so each accessor then reads by index.
	 */
	public class SCASQLItera1 extends ResultSetIterImpl implements
			NamedIterator {
		private int CREATORNdx;

		private int NAMENdx;

		private int CARDFNdx;

		public SCASQLItera1(RTResultSet resultSet) throws SQLException {
			super(resultSet);
			this.CREATORNdx = findColumn("CREATOR");
			this.NAMENdx = findColumn("NAME");
			this.CARDFNdx = findColumn("CARDF");
		}

		public SCASQLItera1(RTResultSet resultSet, int fetchSize, int maxRows)
				throws SQLException {
			super(resultSet, fetchSize, maxRows);
			this.CREATORNdx = findColumn("CREATOR");
			this.NAMENdx = findColumn("NAME");
			this.CARDFNdx = findColumn("CARDF");
		}

		public String CREATOR() throws SQLException {
			return resultSet.getString(CREATORNdx);
		}

		public String NAME() throws SQLException {
			return resultSet.getString(NAMENdx);
		}

		/**
		 * Reads the column as a primitive float, not a nullable wrapper.
		 */
		public float CARDF() throws SQLException {
			return resultSet.getFloatNoNull(CARDFNdx);
		}
	}

	/**
	 * Iterator built by query code 2008, with the same by-name index lookup over DBNAME, TSNAME,
	 * TBNAME and CARDF.
	 */
	public class SCACardIter extends ResultSetIterImpl implements NamedIterator {
		private int DBNAMENdx;

		private int TSNAMENdx;

		private int TBNAMENdx;

		private int CARDFNdx;

		public SCACardIter(RTResultSet resultSet) throws SQLException {
			super(resultSet);
			this.DBNAMENdx = findColumn("DBNAME");
			this.TSNAMENdx = findColumn("TSNAME");
			this.TBNAMENdx = findColumn("TBNAME");
			this.CARDFNdx = findColumn("CARDF");
		}

		public SCACardIter(RTResultSet resultSet, int fetchSize, int maxRows)
				throws SQLException {
			super(resultSet, fetchSize, maxRows);
			this.DBNAMENdx = findColumn("DBNAME");
			this.TSNAMENdx = findColumn("TSNAME");
			this.TBNAMENdx = findColumn("TBNAME");
			this.CARDFNdx = findColumn("CARDF");
		}

		public String DBNAME() throws SQLException {
			return resultSet.getString(DBNAMENdx);
		}

		public String TSNAME() throws SQLException {
			return resultSet.getString(TSNAMENdx);
		}

		public String TBNAME() throws SQLException {
			return resultSet.getString(TBNAMENdx);
		}

		public float CARDF() throws SQLException {
			return resultSet.getFloatNoNull(CARDFNdx);
		}
	}

	/**
	 * Iterator built by query code 2009 over DBNAME, TSNAME, TBNAME, TBCREATOR and PROFILE_ACTION.
	 */
	public class SCAProfileIter extends ResultSetIterImpl implements
			NamedIterator {
		private int DBNAMENdx;

		private int TSNAMENdx;

		private int TBNAMENdx;

		private int TBCREATORNdx;

		private int PROFILE_ACTIONNdx;

		public SCAProfileIter(RTResultSet resultSet) throws SQLException {
			super(resultSet);
			this.DBNAMENdx = findColumn("DBNAME");
			this.TSNAMENdx = findColumn("TSNAME");
			this.TBNAMENdx = findColumn("TBNAME");
			this.TBCREATORNdx = findColumn("TBCREATOR");
			this.PROFILE_ACTIONNdx = findColumn("PROFILE_ACTION");
		}

		public SCAProfileIter(RTResultSet resultSet, int fetchSize, int maxRows)
				throws SQLException {
			super(resultSet, fetchSize, maxRows);
			this.DBNAMENdx = findColumn("DBNAME");
			this.TSNAMENdx = findColumn("TSNAME");
			this.TBNAMENdx = findColumn("TBNAME");
			this.TBCREATORNdx = findColumn("TBCREATOR");
			this.PROFILE_ACTIONNdx = findColumn("PROFILE_ACTION");
		}

		public static final boolean holdability = true;

		public String DBNAME() throws SQLException {
			return resultSet.getString(DBNAMENdx);
		}

		public String TSNAME() throws SQLException {
			return resultSet.getString(TSNAMENdx);
		}

		public String TBNAME() throws SQLException {
			return resultSet.getString(TBNAMENdx);
		}

		public String TBCREATOR() throws SQLException {
			return resultSet.getString(TBCREATORNdx);
		}

		public String PROFILE_ACTION() throws SQLException {
			return resultSet.getString(PROFILE_ACTIONNdx);
		}
	}

	/**
	 * Set only by the constructor and read by establishConnection to build ctx; close sets it to
	 * null.
	 */
	protected Connection con = null;

	protected UserContext ctx;

	/**
	 * Execution context taken once from ctx; the update path uses it, while the query paths ask
	 * ctx for its execution context on every call.
	 */
	ExecutionContext execSQLJCxt = null;

	SCASQLItera1 iter = null;

	SCACardIter cardIter = null;

	/**
	 * Result of the most recent query; executeQueryBody closes it before running the next one, and
	 * executeQuery returns it.
	 */
	ResultSet rs = null;

	SCAProfileIter pIter = null;

	public SCAStaticSQLs(Connection conn) {
		con = conn;
	}

	public Connection getConnection() {
		return con;
	}

	/**
	 * Creates ctx and execSQLJCxt only when they are null, so repeated calls before close reuse
	 * the same context and execution context.
	 */
	public boolean establishConnection() throws SQLException{
		if (ctx == null) {
			ctx = new UserContext(con);
		}
		if (execSQLJCxt == null) {
			execSQLJCxt = ctx.getExecutionContext();
		}
		return true;
	}

	/**
	 * Runs statement index 0 whatever sqlNo is, printing a message first, and leaves its iterator
	 * in iter and its result set in rs without closing an earlier rs.
	 */
	public void executeTestCase(int sqlNo) throws SQLException {
		
		establishConnection();

		{
			System.out.println("Retrieve some data from the database.");
			ConnectionContext connCtx = ctx;
			if (connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();

			ExecutionContext execCtx = connCtx.getExecutionContext();
			if (execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();

			// Locking the execution context keeps one statement registered on it at a time;
			// releaseStatement in the finally block frees the registration even when executeQuery
			// throws.
			synchronized (execCtx) {
				execCtx.registerStatement(connCtx, SCAStaticSQLs_SJProfileKeys
						.getKey(0), 0);
				try {
					iter = new SCASQLItera1(execCtx.executeQuery(), execCtx
							.getFetchSize(), execCtx.getMaxRows());
				} finally {
					execCtx.releaseStatement();
				}
			}

		}
		rs = iter.getResultSet();
	}

	/**
	 * The hostVars array goes to the first attempt only, and none of the query codes read it; an
	 * unknown code returns rs unchanged from the previous query.
	 */
	public ResultSet executeQuery(int sqlNo, Object[] hostVars)
			throws SQLException {
		
		establishConnection();
		
		try{
			executeQueryBody(sqlNo, hostVars);
		}catch (SQLException sqlEx)
		{
			// -4498: the connection was rerouted by the client, retry once
			if (sqlEx.getErrorCode()==-4498 && SCAConst.isClientRerouteException(sqlEx.getClass().toString()))
			{
				SPLogger.exceptionLog(this.getClass().toString(), "", sqlEx);
				try {
					// Single retry after logging the reroute exception; a failure here propagates
					// to the caller with no further attempt.
					executeQueryBody(sqlNo, null);
				} catch (SQLException e) {
					throw e;
				}
			}
			else
			{
				// Any other SQL error is rethrown unchanged, with no retry.
				throw sqlEx;
			}
		}
		return rs;
	}


	/**
	 * Same once-only client-reroute retry as executeQuery; the body always gets null host
	 * variables, and the result is the update count from execSQLJCxt.
	 */
	public int executeUpdate(int sqlNo) throws SQLException {
		
		establishConnection();
		
		int retValue = -1;
		try{
			retValue = executeUpdateBody(sqlNo, null);
		}catch (SQLException sqlEx)
		{
			if (sqlEx.getErrorCode()==-4498 && SCAConst.isClientRerouteException(sqlEx.getClass().toString()))
			{
				SPLogger.exceptionLog(this.getClass().toString(), "", sqlEx);
				try {
					retValue = executeUpdateBody(sqlNo, null);
				} catch (SQLException e) {
					throw e;
				}
			}
			else
			{
				throw sqlEx;
			}
		}
		return retValue;
	}

	/**
	 * Maps update codes to profile statement indices: 2001 to 1, 2002 to 2, 2003 to 3, 2004 to 4
	 * and 2007 to 5. Any other code executes nothing and returns whatever update count execSQLJCxt
	 * reports from its last statement.
	 */
	private int executeUpdateBody(int sqlNo, Object[] hostVars)
			throws SQLException {
		int retValue;

		if (sqlNo == 2001) {
			ConnectionContext connCtx = ctx;
			if (connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();

			ExecutionContext execCtx = execSQLJCxt;
			if (execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();

			synchronized (execCtx) {
				execCtx.registerStatement(connCtx, SCAStaticSQLs_SJProfileKeys
						.getKey(0), 1);
				try {
					execCtx.executeUpdate();
				} finally {
					execCtx.releaseStatement();
				}
			}

		} else if (sqlNo == 2002) {
			ConnectionContext connCtx = ctx;
			if (connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();

			ExecutionContext execCtx = execSQLJCxt;
			if (execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();

			synchronized (execCtx) {
				execCtx.registerStatement(connCtx, SCAStaticSQLs_SJProfileKeys
						.getKey(0), 2);
				try {
					execCtx.executeUpdate();
				} finally {
					execCtx.releaseStatement();
				}
			}

		} else if (sqlNo == 2003) {
			ConnectionContext connCtx = ctx;
			if (connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();

			ExecutionContext execCtx = execSQLJCxt;
			if (execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();

			synchronized (execCtx) {
				execCtx.registerStatement(connCtx, SCAStaticSQLs_SJProfileKeys
						.getKey(0), 3);
				try {
					execCtx.executeUpdate();
				} finally {
					execCtx.releaseStatement();
				}
			}

		} else if (sqlNo == 2004) {
			// hostVars[0] must hold an Integer; it is unboxed here and bound to parameter 1 of
			// statement 4.
			int hostVar = ((Integer) (hostVars[0])).intValue();

			ConnectionContext connCtx = ctx;
			if (connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();

			ExecutionContext execCtx = execSQLJCxt;
			if (execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();

			synchronized (execCtx) {
				RTStatement stmt = null;
				stmt = execCtx.registerStatement(connCtx,
						SCAStaticSQLs_SJProfileKeys.getKey(0), 4);
				try {
					stmt.setInt(1, hostVar);
					execCtx.executeUpdate();
				} finally {
					execCtx.releaseStatement();
				}
			}

		} else if (sqlNo == 2007) {
			ConnectionContext connCtx = ctx;
			if (connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();

			ExecutionContext execCtx = execSQLJCxt;
			if (execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();

			synchronized (execCtx) {
				execCtx.registerStatement(connCtx, SCAStaticSQLs_SJProfileKeys
						.getKey(0), 5);
				try {
					execCtx.executeUpdate();
				} finally {
					execCtx.releaseStatement();
				}
			}
		}
		// Read after the lock is released, from the shared execSQLJCxt, which every update branch
		// above uses.
		retValue = execSQLJCxt.getUpdateCount();
		return retValue;
	}

	/**
	 * Maps query codes to statement indices: 2005 to 6 and 2006 to 7, read through SCASQLItera1;
	 * 2008 to 8 through SCACardIter; 2009 to 9 through SCAProfileIter. In every case rs ends up
	 * holding the new iterator's result set.
	 */
	private ResultSet executeQueryBody(int sqlNo, Object[] hostVars)
			throws SQLException {
		switch (sqlNo) {
		case 2005:
			ConnectionContext connCtx = ctx;
			if (connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();

			ExecutionContext execCtx = connCtx.getExecutionContext();
			if (execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();

			// Closing the previous result first keeps at most one query result open on this
			// object.
			if (rs != null)
				rs.close();

			synchronized (execCtx) {
				execCtx.registerStatement(connCtx, SCAStaticSQLs_SJProfileKeys
						.getKey(0), 6);
				try {
					iter = new SCASQLItera1(execCtx.executeQuery(), execCtx
							.getFetchSize(), execCtx.getMaxRows());
				} finally {
					execCtx.releaseStatement();
				}
			}

			rs = iter.getResultSet();
			break;

		case 2006:
			ConnectionContext connCtx2 = ctx;
			if (connCtx2 == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();

			ExecutionContext execCtx2 = connCtx2.getExecutionContext();
			if (execCtx2 == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();

			if (rs != null)
				rs.close();

			synchronized (execCtx2) {
				execCtx2.registerStatement(connCtx2,
						SCAStaticSQLs_SJProfileKeys.getKey(0), 7);
				try {
					iter = new SCASQLItera1(execCtx2.executeQuery(), execCtx2
							.getFetchSize(), execCtx2.getMaxRows());
				} finally {
					execCtx2.releaseStatement();
				}
			}

			rs = iter.getResultSet();
			break;

		case 2008:
			ConnectionContext connCtx4 = ctx;
			if (connCtx4 == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();

			ExecutionContext execCtx4 = connCtx4.getExecutionContext();
			if (execCtx4 == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();

			if (rs != null)
				rs.close();

			synchronized (execCtx4) {
				execCtx4.registerStatement(connCtx4,
						SCAStaticSQLs_SJProfileKeys.getKey(0), 8);
				try {
					cardIter = new SCACardIter(execCtx4.executeQuery(),
							execCtx4.getFetchSize(), execCtx4.getMaxRows());
				} finally {
					execCtx4.releaseStatement();
				}
			}

			// rs now refers to cardIter's result while iter still holds its earlier iterator, so
			// next() and getResultSet() do not see this result.
			rs = cardIter.getResultSet();
			break;

		case 2009:

			ConnectionContext connCtx10 = ctx;
			if (connCtx10 == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();

			ExecutionContext execCtx10 = connCtx10.getExecutionContext();
			if (execCtx10 == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();

			if (rs != null)
				rs.close();

			synchronized (execCtx10) {
				execCtx10.registerStatement(connCtx10,
						SCAStaticSQLs_SJProfileKeys.getKey(0), 9);
				try {
					pIter = new SCAProfileIter(execCtx10.executeQuery(),
							execCtx10.getFetchSize(), execCtx10.getMaxRows());
				} finally {
					execCtx10.releaseStatement();
				}
			}

			rs = pIter.getResultSet();
			break;
		default:
			break;
		}
		return rs;
	}

	/**
	 * Advances iter only, the iterator from executeTestCase or codes 2005 and 2006; rows from 2008
	 * or 2009 must be read through the returned ResultSet.
	 */
	public boolean next() throws SQLException {
		return iter.next();
	}

	/**
	 * Closes rs and then ctx, reaching ctx even if closing rs throws. Passing false to close keeps
	 * the JDBC connection open for its owner. The outer finally nulls every field on success and
	 * on failure.
	 */
	public void close() throws SQLException {
		try {
			try {
				if (rs != null) {
					rs.close();
				}
			} finally {
				if (ctx != null) {
					ctx.close(false);
				}
			}
		} catch (SQLException sqlEx) {
			throw sqlEx;
		} finally {
			rs = null;
			con = null;
			ctx = null;
			execSQLJCxt = null;
		}
	}

	/**
	 * Returns iter's result set, which can differ from rs after codes 2008 or 2009; null until an
	 * SCASQLItera1 query has run.
	 */
	public ResultSet getResultSet() throws SQLException {
		if (iter != null) {
			return iter.getResultSet();
		} else
			return null;
	}
}
