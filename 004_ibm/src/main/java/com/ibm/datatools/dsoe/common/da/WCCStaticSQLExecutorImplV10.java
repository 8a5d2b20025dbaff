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
 * Runs the statements numbered in WCCSQLsV10 through precompiled SQLJ profile entries. A statement
 * number selects one switch case, which binds the host variables by position and keeps the
 * returned ResultSet in rs.
 */
public class WCCStaticSQLExecutorImplV10 extends SQLExecutorImpl implements StaticSQLExecutor,
BatchStaticSQLExecutor
{
   // the class name for tracing use
   private final static String className = WCCStaticSQLExecutorImplV10.class.getName();
   
   /**
    * Statement texts from WCCSQLsV10, read once when the class loads. size is their count at that
    * moment.
    */
   private static final String[] sqls = WCCSQLsV10.getSqls();

   // the size of the sqls.
   private static final int size = sqls.length;
   
   private static int SELECT = 1;
   
   private static int NON_SELECT = 2;
   
   private static int STORED_PROC = 3;
   
   /**
    * Both contexts are created lazily by executeQueryBody and shared across calls.
    */
   WCCSQLJContextV10 sqljCxt = null;
   ExecutionContext execSQLJCxt = null;
   
   /**
    * Holds the result of the most recent statement and is what executeQuery returns. Each
    * successful case replaces it, so a new call drops the executor's reference to the earlier
    * result.
    */
   private ResultSet rs;
   
   /**
    * Default constructor.
    */
   public WCCStaticSQLExecutorImplV10()
   {
   }
   
   /**
    * Constructor with connection.
    * 
    * @param conn
    * 		the connection.
    */
   public WCCStaticSQLExecutorImplV10(Connection conn)
   {
      // Only stores the connection through SQLExecutorImpl. The SQLJ contexts are built from it on
      // the first query.
      super(conn);
   }
   
   /**
    * Returns the same text executeQuery writes to the trace for this number.
    */
   @Override
   public String getSQLStatement(int sqlNo)
   {
      return WCCSQLsV10.getSQL(sqlNo);
   }
   
   /**
    * The actual method to execute the statement with number of sqlNo, with the related values to the 
    * parameters.
    * 
    * @param sqlNo
    * 		the number of the SQL.
    * @param hostVarTypes
    * 		the type of the parameters.
    * @param hostVars
    * 		the array of the parameters, each item of the array is one value corresponding to the parameter.
    * @throws SQLException
    * @throws OSCSQLException
    */
   private void executeQueryBody(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws SQLException, OSCSQLException {
		// The SQLJ context is built from the connection on the first query and kept for every
		// later call on this executor. Later changes to the connection field are not picked up.
		if (sqljCxt == null) {
			sqljCxt = new WCCSQLJContextV10(connection);
		}
		// The execution context is taken once from the connection context and shared by all
		// statements this executor runs.
		if (execSQLJCxt == null) {
			execSQLJCxt = sqljCxt.getExecutionContext();
		}
		
		// Each case runs one statement from profile key 0. The last argument of registerStatement
		// is the statement's index in that profile, and it rises by one in case order, not by
		// sqlNo. 1001 to 1031 map to 0 to 30, 1034 maps to 31 because 1032 and 1033 have no case,
		// and 1192 maps to 139. Adding or removing a case shifts nothing here, but the index must
		// match the profile entry. Iterator classes are named sqlNo minus 1000, for example 1034
		// uses WCCV10Iter34.
		switch (sqlNo) {
		// Profile entry 0. One element, hostVars[0], kept as an Integer, so a null is passed on
		// and not rejected here.
		case 1001: {
			// An element kept as Integer goes through setIntWrapper, so a null element reaches the
			// statement instead of failing here. An element cast and unboxed to int throws
			// NullPointerException when null. A wrong element type throws ClassCastException, and
			// a short array throws ArrayIndexOutOfBoundsException. None of these is a
			// SQLException, so executeQuery passes them up unwrapped and with no retry.
			Integer hostVar_0 = (Integer) hostVars[0];
			// Each case copies the fields into locals, so the null check and the statement use the
			// same reference.
			ConnectionContext __sJT_connCtx = sqljCxt;
			// raise_NULL_CONN_CTX throws rather than letting a statement run without a connection
			// context.
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter1 iter = null;
			// registerStatement, the binds, executeQuery and releaseStatement must run as one unit
			// on the shared execution context. Locking it keeps another thread's statement from
			// interleaving between register and release.
			synchronized (__sJT_execCtx) {
				// The statement comes from profile key 0; this index is the entry for sqlNo 1001.
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 0);
				try {
					__sJT_stmt.setIntWrapper(1, hostVar_0);
					// The iterator takes the fetch size and row limit currently set on the shared
					// execution context. Only its ResultSet is kept, and the iterator object is
					// dropped after this case.
					iter = new WCCV10Iter1(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					// Runs even when a bind or the query throws, so the statement registered above
					// never stays attached to the execution context that later calls reuse.
					__sJT_execCtx.releaseStatement();
				}
			}
			// This line is reached only after executeQuery succeeded, so iter is set here. If the
			// query throws, the exception leaves the method and rs keeps its earlier value.
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 1. Same one-Integer layout as 1001, but a different statement.
		case 1002: {
			Integer hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter2 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 1);
				try {
					__sJT_stmt.setIntWrapper(1, hostVar_0);
					iter = new WCCV10Iter2(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 2. Three elements: nullable Integer, Timestamp, nullable Integer, bound in
		// array order.
		case 1003: {
			Integer hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			Integer hostVar_2 = (Integer) hostVars[2];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter3 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 2);
				try {
					__sJT_stmt.setIntWrapper(1, hostVar_0);
					__sJT_stmt.setTimestamp(2, hostVar_1);
					__sJT_stmt.setIntWrapper(3, hostVar_2);
					iter = new WCCV10Iter3(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 3. Five elements: int, Timestamp, int, int, String.
		case 1004: {
			// Unboxing into int makes a null in hostVars[0], [2] or [3] throw NullPointerException
			// here. This happens before registerStatement, so there is nothing to release.
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			int hostVar_2 = (Integer) hostVars[2];
			int hostVar_3 = (Integer) hostVars[3];
			String hostVar_4 = (String) hostVars[4];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter4 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 3);
				try {
					__sJT_stmt.setInt(1, hostVar_0);
					__sJT_stmt.setTimestamp(2, hostVar_1);
					__sJT_stmt.setInt(3, hostVar_2);
					// Binding order differs from array order here: hostVars[4], the String, goes
					// to marker 4 and hostVars[3] goes to marker 5. Callers must fill the array by
					// the indices read above, not by marker position.
					__sJT_stmt.setString(4, hostVar_4);
					__sJT_stmt.setInt(5, hostVar_3);
					iter = new WCCV10Iter4(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 4. Thirteen elements: a Timestamp at [1] and unboxed ints everywhere else,
		// bound in array order to markers 1 to 13.
		case 1005: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			int hostVar_2 = (Integer) hostVars[2];
			int hostVar_3 = (Integer) hostVars[3];
			int hostVar_4 = (Integer) hostVars[4];
			int hostVar_5 = (Integer) hostVars[5];
			int hostVar_6 = (Integer) hostVars[6];
			int hostVar_7 = (Integer) hostVars[7];
			int hostVar_8 = (Integer) hostVars[8];
			int hostVar_9 = (Integer) hostVars[9];
			int hostVar_10 = (Integer) hostVars[10];
			int hostVar_11 = (Integer) hostVars[11];
			int hostVar_12 = (Integer) hostVars[12];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter5 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 4);
				try {
					__sJT_stmt.setInt(1, hostVar_0);
					__sJT_stmt.setTimestamp(2, hostVar_1);
					__sJT_stmt.setInt(3, hostVar_2);
					__sJT_stmt.setInt(4, hostVar_3);
					__sJT_stmt.setInt(5, hostVar_4);
					__sJT_stmt.setInt(6, hostVar_5);
					__sJT_stmt.setInt(7, hostVar_6);
					__sJT_stmt.setInt(8, hostVar_7);
					__sJT_stmt.setInt(9, hostVar_8);
					__sJT_stmt.setInt(10, hostVar_9);
					__sJT_stmt.setInt(11, hostVar_10);
					__sJT_stmt.setInt(12, hostVar_11);
					__sJT_stmt.setInt(13, hostVar_12);
					iter = new WCCV10Iter5(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 5. Same thirteen-element layout as 1005; only the profile entry differs.
		case 1006: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			int hostVar_2 = (Integer) hostVars[2];
			int hostVar_3 = (Integer) hostVars[3];
			int hostVar_4 = (Integer) hostVars[4];
			int hostVar_5 = (Integer) hostVars[5];
			int hostVar_6 = (Integer) hostVars[6];
			int hostVar_7 = (Integer) hostVars[7];
			int hostVar_8 = (Integer) hostVars[8];
			int hostVar_9 = (Integer) hostVars[9];
			int hostVar_10 = (Integer) hostVars[10];
			int hostVar_11 = (Integer) hostVars[11];
			int hostVar_12 = (Integer) hostVars[12];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter6 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 5);
				try {
					__sJT_stmt.setInt(1, hostVar_0);
					__sJT_stmt.setTimestamp(2, hostVar_1);
					__sJT_stmt.setInt(3, hostVar_2);
					__sJT_stmt.setInt(4, hostVar_3);
					__sJT_stmt.setInt(5, hostVar_4);
					__sJT_stmt.setInt(6, hostVar_5);
					__sJT_stmt.setInt(7, hostVar_6);
					__sJT_stmt.setInt(8, hostVar_7);
					__sJT_stmt.setInt(9, hostVar_8);
					__sJT_stmt.setInt(10, hostVar_9);
					__sJT_stmt.setInt(11, hostVar_10);
					__sJT_stmt.setInt(12, hostVar_11);
					__sJT_stmt.setInt(13, hostVar_12);
					iter = new WCCV10Iter6(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 6. Same thirteen-element layout as 1005 and 1006.
		case 1007: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			int hostVar_2 = (Integer) hostVars[2];
			int hostVar_3 = (Integer) hostVars[3];
			int hostVar_4 = (Integer) hostVars[4];
			int hostVar_5 = (Integer) hostVars[5];
			int hostVar_6 = (Integer) hostVars[6];
			int hostVar_7 = (Integer) hostVars[7];
			int hostVar_8 = (Integer) hostVars[8];
			int hostVar_9 = (Integer) hostVars[9];
			int hostVar_10 = (Integer) hostVars[10];
			int hostVar_11 = (Integer) hostVars[11];
			int hostVar_12 = (Integer) hostVars[12];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter7 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 6);
				try {
					__sJT_stmt.setInt(1, hostVar_0);
					__sJT_stmt.setTimestamp(2, hostVar_1);
					__sJT_stmt.setInt(3, hostVar_2);
					__sJT_stmt.setInt(4, hostVar_3);
					__sJT_stmt.setInt(5, hostVar_4);
					__sJT_stmt.setInt(6, hostVar_5);
					__sJT_stmt.setInt(7, hostVar_6);
					__sJT_stmt.setInt(8, hostVar_7);
					__sJT_stmt.setInt(9, hostVar_8);
					__sJT_stmt.setInt(10, hostVar_9);
					__sJT_stmt.setInt(11, hostVar_10);
					__sJT_stmt.setInt(12, hostVar_11);
					__sJT_stmt.setInt(13, hostVar_12);
					iter = new WCCV10Iter7(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 7. One nullable Integer.
		case 1008: {
			Integer hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter8 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 7);
				try {
					__sJT_stmt.setIntWrapper(1, hostVar_0);
					iter = new WCCV10Iter8(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 8. int, Timestamp, int; a null int element throws on unboxing.
		case 1009: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			int hostVar_2 = (Integer) hostVars[2];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter9 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 8);
				try {
					__sJT_stmt.setInt(1, hostVar_0);
					__sJT_stmt.setTimestamp(2, hostVar_1);
					__sJT_stmt.setInt(3, hostVar_2);
					iter = new WCCV10Iter9(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 9. The Timestamp comes first here, followed by two ints.
		case 1010: {
			Timestamp hostVar_0 = (Timestamp) hostVars[0];
			int hostVar_1 = (Integer) hostVars[1];
			int hostVar_2 = (Integer) hostVars[2];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter10 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 9);
				try {
					__sJT_stmt.setTimestamp(1, hostVar_0);
					__sJT_stmt.setInt(2, hostVar_1);
					__sJT_stmt.setInt(3, hostVar_2);
					iter = new WCCV10Iter10(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 10. Same int, Timestamp, int layout as 1009.
		case 1011: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			int hostVar_2 = (Integer) hostVars[2];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter11 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 10);
				try {
					__sJT_stmt.setInt(1, hostVar_0);
					__sJT_stmt.setTimestamp(2, hostVar_1);
					__sJT_stmt.setInt(3, hostVar_2);
					iter = new WCCV10Iter11(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 11. A single int; a null element throws before registration.
		case 1012: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter12 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 11);
				try {
					__sJT_stmt.setInt(1, hostVar_0);
					iter = new WCCV10Iter12(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 12. int, then Timestamp.
		case 1013: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter13 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 12);
				try {
					__sJT_stmt.setInt(1, hostVar_0);
					__sJT_stmt.setTimestamp(2, hostVar_1);
					iter = new WCCV10Iter13(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 13. Same int, Timestamp layout as 1013.
		case 1014: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter14 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 13);
				try {
					__sJT_stmt.setInt(1, hostVar_0);
					__sJT_stmt.setTimestamp(2, hostVar_1);
					iter = new WCCV10Iter14(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 14. A single int.
		case 1015: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter15 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 14);
				try {
					__sJT_stmt.setInt(1, hostVar_0);
					iter = new WCCV10Iter15(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 15. A single int.
		case 1016: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter16 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 15);
				try {
					__sJT_stmt.setInt(1, hostVar_0);
					iter = new WCCV10Iter16(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 16. A single int.
		case 1017: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter17 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 16);
				try {
					__sJT_stmt.setInt(1, hostVar_0);
					iter = new WCCV10Iter17(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 17. A single int.
		case 1018: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter18 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 17);
				try {
					__sJT_stmt.setInt(1, hostVar_0);
					iter = new WCCV10Iter18(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 18. Four elements: nullable Integer, two Strings, nullable Integer.
		case 1019: {
			Integer hostVar_0 = (Integer) hostVars[0];
			String hostVar_1 = (String) hostVars[1];
			String hostVar_2 = (String) hostVars[2];
			Integer hostVar_3 = (Integer) hostVars[3];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter19 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 18);
				try {
					__sJT_stmt.setIntWrapper(1, hostVar_0);
					__sJT_stmt.setString(2, hostVar_1);
					__sJT_stmt.setString(3, hostVar_2);
					__sJT_stmt.setIntWrapper(4, hostVar_3);
					iter = new WCCV10Iter19(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 19. Eleven elements: ten unboxed ints at [0] to [9] and a String at [10].
		case 1020: {
			int hostVar_0 = (Integer) hostVars[0];
			int hostVar_1 = (Integer) hostVars[1];
			int hostVar_2 = (Integer) hostVars[2];
			int hostVar_3 = (Integer) hostVars[3];
			int hostVar_4 = (Integer) hostVars[4];
			int hostVar_5 = (Integer) hostVars[5];
			int hostVar_6 = (Integer) hostVars[6];
			int hostVar_7 = (Integer) hostVars[7];
			int hostVar_8 = (Integer) hostVars[8];
			int hostVar_9 = (Integer) hostVars[9];
			String hostVar_10 = (String) hostVars[10];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter20 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 19);
				try {
					__sJT_stmt.setInt(1, hostVar_0);
					__sJT_stmt.setInt(2, hostVar_1);
					__sJT_stmt.setInt(3, hostVar_2);
					__sJT_stmt.setInt(4, hostVar_3);
					__sJT_stmt.setInt(5, hostVar_4);
					__sJT_stmt.setInt(6, hostVar_5);
					__sJT_stmt.setInt(7, hostVar_6);
					__sJT_stmt.setInt(8, hostVar_7);
					__sJT_stmt.setInt(9, hostVar_8);
					__sJT_stmt.setInt(10, hostVar_9);
					__sJT_stmt.setString(11, hostVar_10);
					iter = new WCCV10Iter20(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 20. Same eleven-element layout as 1020.
		case 1021: {
			int hostVar_0 = (Integer) hostVars[0];
			int hostVar_1 = (Integer) hostVars[1];
			int hostVar_2 = (Integer) hostVars[2];
			int hostVar_3 = (Integer) hostVars[3];
			int hostVar_4 = (Integer) hostVars[4];
			int hostVar_5 = (Integer) hostVars[5];
			int hostVar_6 = (Integer) hostVars[6];
			int hostVar_7 = (Integer) hostVars[7];
			int hostVar_8 = (Integer) hostVars[8];
			int hostVar_9 = (Integer) hostVars[9];
			String hostVar_10 = (String) hostVars[10];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter21 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 20);
				try {
					__sJT_stmt.setInt(1, hostVar_0);
					__sJT_stmt.setInt(2, hostVar_1);
					__sJT_stmt.setInt(3, hostVar_2);
					__sJT_stmt.setInt(4, hostVar_3);
					__sJT_stmt.setInt(5, hostVar_4);
					__sJT_stmt.setInt(6, hostVar_5);
					__sJT_stmt.setInt(7, hostVar_6);
					__sJT_stmt.setInt(8, hostVar_7);
					__sJT_stmt.setInt(9, hostVar_8);
					__sJT_stmt.setInt(10, hostVar_9);
					__sJT_stmt.setString(11, hostVar_10);
					iter = new WCCV10Iter21(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 21. Same eleven-element layout as 1020 and 1021.
		case 1022: {
			int hostVar_0 = (Integer) hostVars[0];
			int hostVar_1 = (Integer) hostVars[1];
			int hostVar_2 = (Integer) hostVars[2];
			int hostVar_3 = (Integer) hostVars[3];
			int hostVar_4 = (Integer) hostVars[4];
			int hostVar_5 = (Integer) hostVars[5];
			int hostVar_6 = (Integer) hostVars[6];
			int hostVar_7 = (Integer) hostVars[7];
			int hostVar_8 = (Integer) hostVars[8];
			int hostVar_9 = (Integer) hostVars[9];
			String hostVar_10 = (String) hostVars[10];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter22 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 21);
				try {
					__sJT_stmt.setInt(1, hostVar_0);
					__sJT_stmt.setInt(2, hostVar_1);
					__sJT_stmt.setInt(3, hostVar_2);
					__sJT_stmt.setInt(4, hostVar_3);
					__sJT_stmt.setInt(5, hostVar_4);
					__sJT_stmt.setInt(6, hostVar_5);
					__sJT_stmt.setInt(7, hostVar_6);
					__sJT_stmt.setInt(8, hostVar_7);
					__sJT_stmt.setInt(9, hostVar_8);
					__sJT_stmt.setInt(10, hostVar_9);
					__sJT_stmt.setString(11, hostVar_10);
					iter = new WCCV10Iter22(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 22. String, int, String, nullable Integer; only [1] is unboxed.
		case 1023: {
			String hostVar_0 = (String) hostVars[0];
			int hostVar_1 = (Integer) hostVars[1];
			String hostVar_2 = (String) hostVars[2];
			Integer hostVar_3 = (Integer) hostVars[3];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter23 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 22);
				try {
					__sJT_stmt.setString(1, hostVar_0);
					__sJT_stmt.setInt(2, hostVar_1);
					__sJT_stmt.setString(3, hostVar_2);
					__sJT_stmt.setIntWrapper(4, hostVar_3);
					iter = new WCCV10Iter23(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 23. Nullable Integer, then String.
		case 1024: {
			Integer hostVar_0 = (Integer) hostVars[0];
			String hostVar_1 = (String) hostVars[1];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter24 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 23);
				try {
					__sJT_stmt.setIntWrapper(1, hostVar_0);
					__sJT_stmt.setString(2, hostVar_1);
					iter = new WCCV10Iter24(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 24. A single String.
		case 1025: {
			String hostVar_0 = (String) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter25 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 24);
				try {
					__sJT_stmt.setString(1, hostVar_0);
					iter = new WCCV10Iter25(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 25. A single int.
		case 1026: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter26 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 25);
				try {
					__sJT_stmt.setInt(1, hostVar_0);
					iter = new WCCV10Iter26(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 26. Two nullable Integers, neither unboxed.
		case 1027: {
			Integer hostVar_0 = (Integer) hostVars[0];
			Integer hostVar_1 = (Integer) hostVars[1];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter27 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 26);
				try {
					__sJT_stmt.setIntWrapper(1, hostVar_0);
					__sJT_stmt.setIntWrapper(2, hostVar_1);
					iter = new WCCV10Iter27(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 27. int, Timestamp, nullable Integer; only [0] must be non-null.
		case 1028: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			Integer hostVar_2 = (Integer) hostVars[2];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter28 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 27);
				try {
					__sJT_stmt.setInt(1, hostVar_0);
					__sJT_stmt.setTimestamp(2, hostVar_1);
					__sJT_stmt.setIntWrapper(3, hostVar_2);
					iter = new WCCV10Iter28(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 28. int, Timestamp, int.
		case 1029: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			int hostVar_2 = (Integer) hostVars[2];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter29 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 28);
				try {
					__sJT_stmt.setInt(1, hostVar_0);
					__sJT_stmt.setTimestamp(2, hostVar_1);
					__sJT_stmt.setInt(3, hostVar_2);
					iter = new WCCV10Iter29(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 29. A single int.
		case 1030: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter30 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 29);
				try {
					__sJT_stmt.setInt(1, hostVar_0);
					iter = new WCCV10Iter30(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 30. A single String.
		case 1031: {
			String hostVar_0 = (String) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter31 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 30);
				try {
					__sJT_stmt.setString(1, hostVar_0);
					iter = new WCCV10Iter31(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 31, directly after 1031's entry 30 because 1032 and 1033 have no case. One
		// nullable Integer.
		case 1034: {
			Integer hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter34 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 31);
				try {
					__sJT_stmt.setIntWrapper(1, hostVar_0);
					iter = new WCCV10Iter34(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 32. Nullable Integer, then String.
		case 1035: {
			Integer hostVar_0 = (Integer) hostVars[0];
			String hostVar_1 = (String) hostVars[1];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter35 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 32);
				try {
					__sJT_stmt.setIntWrapper(1, hostVar_0);
					__sJT_stmt.setString(2, hostVar_1);
					iter = new WCCV10Iter35(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 33. A single int.
		case 1036: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter36 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 33);
				try {
					__sJT_stmt.setInt(1, hostVar_0);
					iter = new WCCV10Iter36(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 34. A single int.
		case 1037: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter37 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 34);
				try {
					__sJT_stmt.setInt(1, hostVar_0);
					iter = new WCCV10Iter37(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 35. Nullable Integer, then Timestamp.
		case 1038: {
			Integer hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter38 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 35);
				try {
					__sJT_stmt.setIntWrapper(1, hostVar_0);
					__sJT_stmt.setTimestamp(2, hostVar_1);
					iter = new WCCV10Iter38(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 36, after 1038 because 1039 has no case. Fifteen elements bound in array
		// order, and no integer is unboxed, so nulls pass through. Layout: Integer, Integer,
		// Timestamp, Timestamp, Integer, Timestamp, three Integers, four Strings, Integer, String.
		case 1040: {
			Integer hostVar_0 = (Integer) hostVars[0];
			Integer hostVar_1 = (Integer) hostVars[1];
			Timestamp hostVar_2 = (Timestamp) hostVars[2];
			Timestamp hostVar_3 = (Timestamp) hostVars[3];
			Integer hostVar_4 = (Integer) hostVars[4];
			Timestamp hostVar_5 = (Timestamp) hostVars[5];
			Integer hostVar_6 = (Integer) hostVars[6];
			Integer hostVar_7 = (Integer) hostVars[7];
			Integer hostVar_8 = (Integer) hostVars[8];
			String hostVar_9 = (String) hostVars[9];
			String hostVar_10 = (String) hostVars[10];
			String hostVar_11 = (String) hostVars[11];
			String hostVar_12 = (String) hostVars[12];
			Integer hostVar_13 = (Integer) hostVars[13];
			String hostVar_14 = (String) hostVars[14];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter40 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 36);
				try {
					__sJT_stmt.setIntWrapper(1, hostVar_0);
					__sJT_stmt.setIntWrapper(2, hostVar_1);
					__sJT_stmt.setTimestamp(3, hostVar_2);
					__sJT_stmt.setTimestamp(4, hostVar_3);
					__sJT_stmt.setIntWrapper(5, hostVar_4);
					__sJT_stmt.setTimestamp(6, hostVar_5);
					__sJT_stmt.setIntWrapper(7, hostVar_6);
					__sJT_stmt.setIntWrapper(8, hostVar_7);
					__sJT_stmt.setIntWrapper(9, hostVar_8);
					__sJT_stmt.setString(10, hostVar_9);
					__sJT_stmt.setString(11, hostVar_10);
					__sJT_stmt.setString(12, hostVar_11);
					__sJT_stmt.setString(13, hostVar_12);
					__sJT_stmt.setIntWrapper(14, hostVar_13);
					__sJT_stmt.setString(15, hostVar_14);
					iter = new WCCV10Iter40(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 37. A single int.
		case 1042: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter42 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 37);
				try {
					__sJT_stmt.setInt(1, hostVar_0);
					iter = new WCCV10Iter42(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 38. A single int.
		case 1043: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter43 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 38);
				try {
					__sJT_stmt.setInt(1, hostVar_0);
					iter = new WCCV10Iter43(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 39, with no markers.
		case 1045: {
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter45 iter = null;
			synchronized (__sJT_execCtx) {
				// Cases with no markers discard the returned statement because nothing needs to be
				// bound. hostVars is not read in these cases.
				__sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 39);
				try {
					iter = new WCCV10Iter45(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 40. A single String.
		case 1046: {
			String hostVar_0 = (String) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter46 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 40);
				try {
					__sJT_stmt.setString(1, hostVar_0);
					iter = new WCCV10Iter46(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 41. A single String.
		case 1047: {
			String hostVar_0 = (String) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter47 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 41);
				try {
					__sJT_stmt.setString(1, hostVar_0);
					iter = new WCCV10Iter47(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 42. A single String.
		case 1048: {
			String hostVar_0 = (String) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter48 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 42);
				try {
					__sJT_stmt.setString(1, hostVar_0);
					iter = new WCCV10Iter48(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 43. Two elements, Integer and String, feeding three markers.
		case 1049: {
			Integer hostVar_0 = (Integer) hostVars[0];
			String hostVar_1 = (String) hostVars[1];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter49 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 43);
				try {
					__sJT_stmt.setIntWrapper(1, hostVar_0);
					__sJT_stmt.setString(2, hostVar_1);
					// hostVars[0] is bound again at marker 3. This statement has three markers but
					// reads only two array elements, and markers 1 and 3 always get the same
					// value.
					__sJT_stmt.setIntWrapper(3, hostVar_0);
					iter = new WCCV10Iter49(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 44. A single int.
		case 1051: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter51 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 44);
				try {
					__sJT_stmt.setInt(1, hostVar_0);
					iter = new WCCV10Iter51(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 45, with no markers.
		case 1052: {
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter52 iter = null;
			synchronized (__sJT_execCtx) {
				__sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 45);
				try {
					iter = new WCCV10Iter52(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 46, with no markers.
		case 1053: {
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter53 iter = null;
			synchronized (__sJT_execCtx) {
				__sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 46);
				try {
					iter = new WCCV10Iter53(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 47, with no markers.
		case 1054: {
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter54 iter = null;
			synchronized (__sJT_execCtx) {
				__sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 47);
				try {
					iter = new WCCV10Iter54(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 48. A single String.
		case 1055: {
			String hostVar_0 = (String) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter55 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 48);
				try {
					__sJT_stmt.setString(1, hostVar_0);
					iter = new WCCV10Iter55(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 49. A single int.
		case 1056: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter56 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 49);
				try {
					__sJT_stmt.setInt(1, hostVar_0);
					iter = new WCCV10Iter56(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 50. A single int.
		case 1057: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter57 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 50);
				try {
					__sJT_stmt.setInt(1, hostVar_0);
					iter = new WCCV10Iter57(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 51. int, then Timestamp.
		case 1058: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter58 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 51);
				try {
					__sJT_stmt.setInt(1, hostVar_0);
					__sJT_stmt.setTimestamp(2, hostVar_1);
					iter = new WCCV10Iter58(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 52. Same int, Timestamp layout as 1058.
		case 1059: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter59 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 52);
				try {
					__sJT_stmt.setInt(1, hostVar_0);
					__sJT_stmt.setTimestamp(2, hostVar_1);
					iter = new WCCV10Iter59(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 53. int and two Timestamps.
		case 1060: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			Timestamp hostVar_2 = (Timestamp) hostVars[2];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter60 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 53);
				try {
					__sJT_stmt.setInt(1, hostVar_0);
					__sJT_stmt.setTimestamp(2, hostVar_1);
					__sJT_stmt.setTimestamp(3, hostVar_2);
					iter = new WCCV10Iter60(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 54. int and two Timestamps, each bound twice.
		case 1061: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			Timestamp hostVar_2 = (Timestamp) hostVars[2];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter61 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 54);
				try {
					__sJT_stmt.setInt(1, hostVar_0);
					__sJT_stmt.setTimestamp(2, hostVar_1);
					__sJT_stmt.setTimestamp(3, hostVar_2);
					// Markers 4 to 6 repeat the values of markers 1 to 3. The statement has six
					// markers filled from a three-element array, so both halves always see the
					// same int and the same two Timestamps.
					__sJT_stmt.setInt(4, hostVar_0);
					__sJT_stmt.setTimestamp(5, hostVar_1);
					__sJT_stmt.setTimestamp(6, hostVar_2);
					iter = new WCCV10Iter61(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 55. Same three-element layout as 1060.
		case 1062: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			Timestamp hostVar_2 = (Timestamp) hostVars[2];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter62 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 55);
				try {
					__sJT_stmt.setInt(1, hostVar_0);
					__sJT_stmt.setTimestamp(2, hostVar_1);
					__sJT_stmt.setTimestamp(3, hostVar_2);
					iter = new WCCV10Iter62(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 56. Same three-element layout as 1060.
		case 1063: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			Timestamp hostVar_2 = (Timestamp) hostVars[2];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter63 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 56);
				try {
					__sJT_stmt.setInt(1, hostVar_0);
					__sJT_stmt.setTimestamp(2, hostVar_1);
					__sJT_stmt.setTimestamp(3, hostVar_2);
					iter = new WCCV10Iter63(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 57. Two ints, then a Timestamp.
		case 1064: {
			int hostVar_0 = (Integer) hostVars[0];
			int hostVar_1 = (Integer) hostVars[1];
			Timestamp hostVar_2 = (Timestamp) hostVars[2];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter64 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 57);
				try {
					__sJT_stmt.setInt(1, hostVar_0);
					__sJT_stmt.setInt(2, hostVar_1);
					__sJT_stmt.setTimestamp(3, hostVar_2);
					iter = new WCCV10Iter64(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 58. A single int.
		case 1065: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter65 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 58);
				try {
					__sJT_stmt.setInt(1, hostVar_0);
					iter = new WCCV10Iter65(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 59. A single int.
		case 1066: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter66 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 59);
				try {
					__sJT_stmt.setInt(1, hostVar_0);
					iter = new WCCV10Iter66(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 60. A single int.
		case 1067: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter67 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 60);
				try {
					__sJT_stmt.setInt(1, hostVar_0);
					iter = new WCCV10Iter67(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 61. Array order is int, String, Timestamp.
		case 1068: {
			int hostVar_0 = (Integer) hostVars[0];
			String hostVar_1 = (String) hostVars[1];
			Timestamp hostVar_2 = (Timestamp) hostVars[2];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter68 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 61);
				try {
					// 1068 binds hostVars[1], the String, at marker 1 and hostVars[0], the int, at
					// marker 2. The array layout is int, String, Timestamp, but the statement sees
					// String, int, Timestamp.
					__sJT_stmt.setString(1, hostVar_1);
					__sJT_stmt.setInt(2, hostVar_0);
					__sJT_stmt.setTimestamp(3, hostVar_2);
					iter = new WCCV10Iter68(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 62, with no markers.
		case 1069: {
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter69 iter = null;
			synchronized (__sJT_execCtx) {
				__sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 62);
				try {
					iter = new WCCV10Iter69(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 63, with no markers.
		case 1070: {
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter70 iter = null;
			synchronized (__sJT_execCtx) {
				__sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 63);
				try {
					iter = new WCCV10Iter70(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 64. A single int.
		case 1071: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter71 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 64);
				try {
					__sJT_stmt.setInt(1, hostVar_0);
					iter = new WCCV10Iter71(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 65. int, then String.
		case 1072: {
			int hostVar_0 = (Integer) hostVars[0];
			String hostVar_1 = (String) hostVars[1];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter72 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 65);
				try {
					__sJT_stmt.setInt(1, hostVar_0);
					__sJT_stmt.setString(2, hostVar_1);
					iter = new WCCV10Iter72(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 66. Two ints, then three Strings.
		case 1073: {
			int hostVar_0 = (Integer) hostVars[0];
			int hostVar_1 = (Integer) hostVars[1];
			String hostVar_2 = (String) hostVars[2];
			String hostVar_3 = (String) hostVars[3];
			String hostVar_4 = (String) hostVars[4];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter73 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 66);
				try {
					__sJT_stmt.setInt(1, hostVar_0);
					__sJT_stmt.setInt(2, hostVar_1);
					__sJT_stmt.setString(3, hostVar_2);
					__sJT_stmt.setString(4, hostVar_3);
					__sJT_stmt.setString(5, hostVar_4);
					iter = new WCCV10Iter73(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 67. Ten Integers kept as wrappers, so none throws on null here.
		case 1074: {
			Integer hostVar_0 = (Integer) hostVars[0];
			Integer hostVar_1 = (Integer) hostVars[1];
			Integer hostVar_2 = (Integer) hostVars[2];
			Integer hostVar_3 = (Integer) hostVars[3];
			Integer hostVar_4 = (Integer) hostVars[4];
			Integer hostVar_5 = (Integer) hostVars[5];
			Integer hostVar_6 = (Integer) hostVars[6];
			Integer hostVar_7 = (Integer) hostVars[7];
			Integer hostVar_8 = (Integer) hostVars[8];
			Integer hostVar_9 = (Integer) hostVars[9];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter74 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 67);
				try {
					__sJT_stmt.setIntWrapper(1, hostVar_0);
					__sJT_stmt.setIntWrapper(2, hostVar_1);
					__sJT_stmt.setIntWrapper(3, hostVar_2);
					__sJT_stmt.setIntWrapper(4, hostVar_3);
					__sJT_stmt.setIntWrapper(5, hostVar_4);
					__sJT_stmt.setIntWrapper(6, hostVar_5);
					__sJT_stmt.setIntWrapper(7, hostVar_6);
					__sJT_stmt.setIntWrapper(8, hostVar_7);
					__sJT_stmt.setIntWrapper(9, hostVar_8);
					__sJT_stmt.setIntWrapper(10, hostVar_9);
					iter = new WCCV10Iter74(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 68. Two ints.
		case 1075: {
			int hostVar_0 = (Integer) hostVars[0];
			int hostVar_1 = (Integer) hostVars[1];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter75 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 68);
				try {
					__sJT_stmt.setInt(1, hostVar_0);
					__sJT_stmt.setInt(2, hostVar_1);
					iter = new WCCV10Iter75(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 69. Thirteen elements: ints at [0] to [2] and [7], Strings everywhere
		// else, bound in array order.
		case 1076: {
			int hostVar_0 = (Integer) hostVars[0];
			int hostVar_1 = (Integer) hostVars[1];
			int hostVar_2 = (Integer) hostVars[2];
			String hostVar_3 = (String) hostVars[3];
			String hostVar_4 = (String) hostVars[4];
			String hostVar_5 = (String) hostVars[5];
			String hostVar_6 = (String) hostVars[6];
			int hostVar_7 = (Integer) hostVars[7];
			String hostVar_8 = (String) hostVars[8];
			String hostVar_9 = (String) hostVars[9];
			String hostVar_10 = (String) hostVars[10];
			String hostVar_11 = (String) hostVars[11];
			String hostVar_12 = (String) hostVars[12];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter76 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 69);
				try {
					__sJT_stmt.setInt(1, hostVar_0);
					__sJT_stmt.setInt(2, hostVar_1);
					__sJT_stmt.setInt(3, hostVar_2);
					__sJT_stmt.setString(4, hostVar_3);
					__sJT_stmt.setString(5, hostVar_4);
					__sJT_stmt.setString(6, hostVar_5);
					__sJT_stmt.setString(7, hostVar_6);
					__sJT_stmt.setInt(8, hostVar_7);
					__sJT_stmt.setString(9, hostVar_8);
					__sJT_stmt.setString(10, hostVar_9);
					__sJT_stmt.setString(11, hostVar_10);
					__sJT_stmt.setString(12, hostVar_11);
					__sJT_stmt.setString(13, hostVar_12);
					iter = new WCCV10Iter76(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 70. Three ints.
		case 1077: {
			int hostVar_0 = (Integer) hostVars[0];
			int hostVar_1 = (Integer) hostVars[1];
			int hostVar_2 = (Integer) hostVars[2];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter77 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 70);
				try {
					__sJT_stmt.setInt(1, hostVar_0);
					__sJT_stmt.setInt(2, hostVar_1);
					__sJT_stmt.setInt(3, hostVar_2);
					iter = new WCCV10Iter77(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 71. Ten elements: three ints, five Strings, two Timestamps.
		case 1078: {
			int hostVar_0 = (Integer) hostVars[0];
			int hostVar_1 = (Integer) hostVars[1];
			int hostVar_2 = (Integer) hostVars[2];
			String hostVar_3 = (String) hostVars[3];
			String hostVar_4 = (String) hostVars[4];
			String hostVar_5 = (String) hostVars[5];
			String hostVar_6 = (String) hostVars[6];
			String hostVar_7 = (String) hostVars[7];
			Timestamp hostVar_8 = (Timestamp) hostVars[8];
			Timestamp hostVar_9 = (Timestamp) hostVars[9];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter78 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 71);
				try {
					__sJT_stmt.setInt(1, hostVar_0);
					__sJT_stmt.setInt(2, hostVar_1);
					__sJT_stmt.setInt(3, hostVar_2);
					__sJT_stmt.setString(4, hostVar_3);
					__sJT_stmt.setString(5, hostVar_4);
					__sJT_stmt.setString(6, hostVar_5);
					__sJT_stmt.setString(7, hostVar_6);
					__sJT_stmt.setString(8, hostVar_7);
					__sJT_stmt.setTimestamp(9, hostVar_8);
					__sJT_stmt.setTimestamp(10, hostVar_9);
					iter = new WCCV10Iter78(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 72. Two ints, then a String.
		case 1079: {
			int hostVar_0 = (Integer) hostVars[0];
			int hostVar_1 = (Integer) hostVars[1];
			String hostVar_2 = (String) hostVars[2];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter79 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 72);
				try {
					__sJT_stmt.setInt(1, hostVar_0);
					__sJT_stmt.setInt(2, hostVar_1);
					__sJT_stmt.setString(3, hostVar_2);
					iter = new WCCV10Iter79(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 73. Seven elements: three ints, two Strings, two Timestamps.
		case 1080: {
			int hostVar_0 = (Integer) hostVars[0];
			int hostVar_1 = (Integer) hostVars[1];
			int hostVar_2 = (Integer) hostVars[2];
			String hostVar_3 = (String) hostVars[3];
			String hostVar_4 = (String) hostVars[4];
			Timestamp hostVar_5 = (Timestamp) hostVars[5];
			Timestamp hostVar_6 = (Timestamp) hostVars[6];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter80 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 73);
				try {
					__sJT_stmt.setInt(1, hostVar_0);
					__sJT_stmt.setInt(2, hostVar_1);
					__sJT_stmt.setInt(3, hostVar_2);
					__sJT_stmt.setString(4, hostVar_3);
					__sJT_stmt.setString(5, hostVar_4);
					__sJT_stmt.setTimestamp(6, hostVar_5);
					__sJT_stmt.setTimestamp(7, hostVar_6);
					iter = new WCCV10Iter80(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 74. A single int.
		case 1081: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter81 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 74);
				try {
					__sJT_stmt.setInt(1, hostVar_0);
					iter = new WCCV10Iter81(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 75. Nullable Integer, then String.
		case 1082: {
			Integer hostVar_0 = (Integer) hostVars[0];
			String hostVar_1 = (String) hostVars[1];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter82 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 75);
				try {
					__sJT_stmt.setIntWrapper(1, hostVar_0);
					__sJT_stmt.setString(2, hostVar_1);
					iter = new WCCV10Iter82(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 76. Ten unboxed ints.
		case 1083: {
			int hostVar_0 = (Integer) hostVars[0];
			int hostVar_1 = (Integer) hostVars[1];
			int hostVar_2 = (Integer) hostVars[2];
			int hostVar_3 = (Integer) hostVars[3];
			int hostVar_4 = (Integer) hostVars[4];
			int hostVar_5 = (Integer) hostVars[5];
			int hostVar_6 = (Integer) hostVars[6];
			int hostVar_7 = (Integer) hostVars[7];
			int hostVar_8 = (Integer) hostVars[8];
			int hostVar_9 = (Integer) hostVars[9];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter83 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 76);
				try {
					__sJT_stmt.setInt(1, hostVar_0);
					__sJT_stmt.setInt(2, hostVar_1);
					__sJT_stmt.setInt(3, hostVar_2);
					__sJT_stmt.setInt(4, hostVar_3);
					__sJT_stmt.setInt(5, hostVar_4);
					__sJT_stmt.setInt(6, hostVar_5);
					__sJT_stmt.setInt(7, hostVar_6);
					__sJT_stmt.setInt(8, hostVar_7);
					__sJT_stmt.setInt(9, hostVar_8);
					__sJT_stmt.setInt(10, hostVar_9);
					iter = new WCCV10Iter83(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 77. Same ten-int layout as 1083.
		case 1084: {
			int hostVar_0 = (Integer) hostVars[0];
			int hostVar_1 = (Integer) hostVars[1];
			int hostVar_2 = (Integer) hostVars[2];
			int hostVar_3 = (Integer) hostVars[3];
			int hostVar_4 = (Integer) hostVars[4];
			int hostVar_5 = (Integer) hostVars[5];
			int hostVar_6 = (Integer) hostVars[6];
			int hostVar_7 = (Integer) hostVars[7];
			int hostVar_8 = (Integer) hostVars[8];
			int hostVar_9 = (Integer) hostVars[9];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter84 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 77);
				try {
					__sJT_stmt.setInt(1, hostVar_0);
					__sJT_stmt.setInt(2, hostVar_1);
					__sJT_stmt.setInt(3, hostVar_2);
					__sJT_stmt.setInt(4, hostVar_3);
					__sJT_stmt.setInt(5, hostVar_4);
					__sJT_stmt.setInt(6, hostVar_5);
					__sJT_stmt.setInt(7, hostVar_6);
					__sJT_stmt.setInt(8, hostVar_7);
					__sJT_stmt.setInt(9, hostVar_8);
					__sJT_stmt.setInt(10, hostVar_9);
					iter = new WCCV10Iter84(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 78, after 1084 because 1085 has no case. A single int.
		case 1086: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter86 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 78);
				try {
					__sJT_stmt.setInt(1, hostVar_0);
					iter = new WCCV10Iter86(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 79. A single int.
		case 1087: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter87 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 79);
				try {
					__sJT_stmt.setInt(1, hostVar_0);
					iter = new WCCV10Iter87(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 80, after 1087 because 1088 has no case. A single int.
		case 1089: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter89 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 80);
				try {
					__sJT_stmt.setInt(1, hostVar_0);
					iter = new WCCV10Iter89(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 81. A single int.
		case 1090: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter90 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 81);
				try {
					__sJT_stmt.setInt(1, hostVar_0);
					iter = new WCCV10Iter90(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 82. A single int.
		case 1091: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter91 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 82);
				try {
					__sJT_stmt.setInt(1, hostVar_0);
					iter = new WCCV10Iter91(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 83. Two ints.
		case 1092: {
			int hostVar_0 = (Integer) hostVars[0];
			int hostVar_1 = (Integer) hostVars[1];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter92 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 83);
				try {
					__sJT_stmt.setInt(1, hostVar_0);
					__sJT_stmt.setInt(2, hostVar_1);
					iter = new WCCV10Iter92(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 84. int, then Timestamp.
		case 1093: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter93 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 84);
				try {
					__sJT_stmt.setInt(1, hostVar_0);
					__sJT_stmt.setTimestamp(2, hostVar_1);
					iter = new WCCV10Iter93(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 85. A single int.
		case 1094: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter94 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 85);
				try {
					__sJT_stmt.setInt(1, hostVar_0);
					iter = new WCCV10Iter94(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 86. Two ints.
		case 1095: {
			int hostVar_0 = (Integer) hostVars[0];
			int hostVar_1 = (Integer) hostVars[1];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter95 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 86);
				try {
					__sJT_stmt.setInt(1, hostVar_0);
					__sJT_stmt.setInt(2, hostVar_1);
					iter = new WCCV10Iter95(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 87. Same two-int layout as 1095.
		case 1096: {
			int hostVar_0 = (Integer) hostVars[0];
			int hostVar_1 = (Integer) hostVars[1];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter96 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 87);
				try {
					__sJT_stmt.setInt(1, hostVar_0);
					__sJT_stmt.setInt(2, hostVar_1);
					iter = new WCCV10Iter96(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 88, after 1096 because 1097 to 1101 have no case. Five Strings.
		case 1102: {
			String hostVar_0 = (String) hostVars[0];
			String hostVar_1 = (String) hostVars[1];
			String hostVar_2 = (String) hostVars[2];
			String hostVar_3 = (String) hostVars[3];
			String hostVar_4 = (String) hostVars[4];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter102 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 88);
				try {
					__sJT_stmt.setString(1, hostVar_0);
					__sJT_stmt.setString(2, hostVar_1);
					__sJT_stmt.setString(3, hostVar_2);
					__sJT_stmt.setString(4, hostVar_3);
					__sJT_stmt.setString(5, hostVar_4);
					iter = new WCCV10Iter102(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 89. Array order is Timestamp, Timestamp, int.
		case 1103: {
			Timestamp hostVar_0 = (Timestamp) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			int hostVar_2 = (Integer) hostVars[2];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter103 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 89);
				try {
					// 1103 binds hostVars[2] first and then the two Timestamps. For example, the
					// array {t1, t2, 7} binds 7, t1, t2 to markers 1 to 3.
					__sJT_stmt.setInt(1, hostVar_2);
					__sJT_stmt.setTimestamp(2, hostVar_0);
					__sJT_stmt.setTimestamp(3, hostVar_1);
					iter = new WCCV10Iter103(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 90. Four elements, int, String, int, String, bound in array order.
		case 1104: {
			int WLID = (Integer) hostVars[0];
			String NAME = (String) hostVars[1];
			int TYPE = (Integer) hostVars[2];
			String DESCRIPTION = (String) hostVars[3];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter104 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 90);
				try {
					__sJT_stmt.setInt(1, WLID);
					__sJT_stmt.setString(2, NAME);
					__sJT_stmt.setInt(3, TYPE);
					__sJT_stmt.setString(4, DESCRIPTION);
					iter = new WCCV10Iter104(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 91. Two Strings.
		case 1105: {
			String NAME = (String) hostVars[0];
			String DESCRIPTION = (String) hostVars[1];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter105 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 91);
				try {
					__sJT_stmt.setString(1, NAME);
					__sJT_stmt.setString(2, DESCRIPTION);
					iter = new WCCV10Iter105(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 92. A single int.
		case 1106: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter106 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 92);
				try {
					__sJT_stmt.setInt(1, hostVar_0);
					iter = new WCCV10Iter106(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 93. A single int.
		case 1107: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter107 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 93);
				try {
					__sJT_stmt.setInt(1, hostVar_0);
					iter = new WCCV10Iter107(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 94. A single int.
		case 1108: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter108 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 94);
				try {
					__sJT_stmt.setInt(1, hostVar_0);
					iter = new WCCV10Iter108(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 95. Two nullable Integers.
		case 1109: {
			Integer hostVar_0 = (Integer) hostVars[0];
			Integer hostVar_1 = (Integer) hostVars[1];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter109 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 95);
				try {
					__sJT_stmt.setIntWrapper(1, hostVar_0);
					__sJT_stmt.setIntWrapper(2, hostVar_1);
					iter = new WCCV10Iter109(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 96. One nullable Integer.
		case 1110: {
			Integer hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter110 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 96);
				try {
					__sJT_stmt.setIntWrapper(1, hostVar_0);
					iter = new WCCV10Iter110(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 97, with no markers.
		case 1111: {
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter111 iter = null;
			synchronized (__sJT_execCtx) {
				__sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 97);
				try {
					iter = new WCCV10Iter111(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 98, after 1111 because 1112 has no case. A single String.
		case 1113: {
			String hostVar_0 = (String) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter113 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 98);
				try {
					__sJT_stmt.setString(1, hostVar_0);
					iter = new WCCV10Iter113(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 99, after 1113 because 1114 to 1123 have no case. One nullable Integer.
		case 1124: {
			Integer hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter124 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 99);
				try {
					__sJT_stmt.setIntWrapper(1, hostVar_0);
					iter = new WCCV10Iter124(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 100. One nullable Integer.
		case 1125: {
			Integer hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter125 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 100);
				try {
					__sJT_stmt.setIntWrapper(1, hostVar_0);
					iter = new WCCV10Iter125(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 101. Two Strings, then a nullable Integer.
		case 1126: {
			String hostVar_0 = (String) hostVars[0];
			String hostVar_1 = (String) hostVars[1];
			Integer hostVar_2 = (Integer) hostVars[2];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter126 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 101);
				try {
					__sJT_stmt.setString(1, hostVar_0);
					__sJT_stmt.setString(2, hostVar_1);
					__sJT_stmt.setIntWrapper(3, hostVar_2);
					iter = new WCCV10Iter126(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 102. One nullable Integer.
		case 1127: {
			Integer hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter127 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 102);
				try {
					__sJT_stmt.setIntWrapper(1, hostVar_0);
					iter = new WCCV10Iter127(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 103, with no markers.
		case 1128: {
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter128 iter = null;
			synchronized (__sJT_execCtx) {
				__sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 103);
				try {
					iter = new WCCV10Iter128(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 104, with no markers.
		case 1129: {
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter129 iter = null;
			synchronized (__sJT_execCtx) {
				__sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 104);
				try {
					iter = new WCCV10Iter129(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 105. One nullable Integer.
		case 1131: {
			Integer hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter131 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 105);
				try {
					__sJT_stmt.setIntWrapper(1, hostVar_0);
					iter = new WCCV10Iter131(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 106. A Timestamp, then two nullable Integers.
		case 1134: {
			Timestamp hostVar_0 = (Timestamp) hostVars[0];
			Integer hostVar_1 = (Integer) hostVars[1];
			Integer hostVar_2 = (Integer) hostVars[2];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter134 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 106);
				try {
					__sJT_stmt.setTimestamp(1, hostVar_0);
					__sJT_stmt.setIntWrapper(2, hostVar_1);
					__sJT_stmt.setIntWrapper(3, hostVar_2);
					iter = new WCCV10Iter134(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 107. One nullable Integer used for two markers.
		case 1144: {
			Integer hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter144 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 107);
				try {
					__sJT_stmt.setIntWrapper(1, hostVar_0);
					// The single array element fills both markers, so the two markers can never
					// differ.
					__sJT_stmt.setIntWrapper(2, hostVar_0);
					iter = new WCCV10Iter144(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 108. One nullable Integer used for two markers.
		case 1145: {
			Integer hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter145 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 108);
				try {
					__sJT_stmt.setIntWrapper(1, hostVar_0);
					// As in 1144, hostVars[0] fills both markers.
					__sJT_stmt.setIntWrapper(2, hostVar_0);
					iter = new WCCV10Iter145(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 109. Three elements feeding seven markers.
		case 1146: {
			Integer hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			Timestamp hostVar_2 = (Timestamp) hostVars[2];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter146 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 109);
				try {
					__sJT_stmt.setIntWrapper(1, hostVar_0);
					// hostVars[0] fills markers 1 through 5, and the two Timestamps follow at 6
					// and 7. Seven markers are filled from a three-element array.
					__sJT_stmt.setIntWrapper(2, hostVar_0);
					__sJT_stmt.setIntWrapper(3, hostVar_0);
					__sJT_stmt.setIntWrapper(4, hostVar_0);
					__sJT_stmt.setIntWrapper(5, hostVar_0);
					__sJT_stmt.setTimestamp(6, hostVar_1);
					__sJT_stmt.setTimestamp(7, hostVar_2);
					iter = new WCCV10Iter146(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 110. One nullable Integer.
		case 1147: {
			Integer hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter147 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 110);
				try {
					__sJT_stmt.setIntWrapper(1, hostVar_0);
					iter = new WCCV10Iter147(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 111. One nullable Integer.
		case 1148: {
			Integer hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter148 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 111);
				try {
					__sJT_stmt.setIntWrapper(1, hostVar_0);
					iter = new WCCV10Iter148(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 112. One nullable Integer.
		case 1149: {
			Integer hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter149 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 112);
				try {
					__sJT_stmt.setIntWrapper(1, hostVar_0);
					iter = new WCCV10Iter149(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 113. One nullable Integer.
		case 1150: {
			Integer hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter150 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 113);
				try {
					__sJT_stmt.setIntWrapper(1, hostVar_0);
					iter = new WCCV10Iter150(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 114. One nullable Integer.
		case 1151: {
			Integer hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter151 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 114);
				try {
					__sJT_stmt.setIntWrapper(1, hostVar_0);
					iter = new WCCV10Iter151(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 115. One nullable Integer.
		case 1155: {
			Integer hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter155 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 115);
				try {
					__sJT_stmt.setIntWrapper(1, hostVar_0);
					iter = new WCCV10Iter155(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 116. Nullable Integer and two Timestamps feeding five markers.
		case 1156: {
			Integer hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			Timestamp hostVar_2 = (Timestamp) hostVars[2];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter156 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 116);
				try {
					__sJT_stmt.setIntWrapper(1, hostVar_0);
					// hostVars[0] fills markers 1 to 3, and the Timestamps from hostVars[1] and
					// [2] go to markers 4 and 5.
					__sJT_stmt.setIntWrapper(2, hostVar_0);
					__sJT_stmt.setIntWrapper(3, hostVar_0);
					__sJT_stmt.setTimestamp(4, hostVar_1);
					__sJT_stmt.setTimestamp(5, hostVar_2);
					iter = new WCCV10Iter156(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 117. A single String.
		case 1157: {
			String hostVar_0 = (String) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter157 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 117);
				try {
					__sJT_stmt.setString(1, hostVar_0);
					iter = new WCCV10Iter157(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 118. A single int.
		case 1158: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter158 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 118);
				try {
					__sJT_stmt.setInt(1, hostVar_0);
					iter = new WCCV10Iter158(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 119. Five elements: nullable Integer, Timestamp, two nullable Integers,
		// String.
		case 1159: {
			Integer hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			Integer hostVar_2 = (Integer) hostVars[2];
			Integer hostVar_3 = (Integer) hostVars[3];
			String hostVar_4 = (String) hostVars[4];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter159 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 119);
				try {
					__sJT_stmt.setIntWrapper(1, hostVar_0);
					__sJT_stmt.setTimestamp(2, hostVar_1);
					__sJT_stmt.setIntWrapper(3, hostVar_2);
					// As in 1004, hostVars[4], the String, is bound to marker 4 and hostVars[3] to
					// marker 5. Array order and marker order differ in the last two places.
					__sJT_stmt.setString(4, hostVar_4);
					__sJT_stmt.setIntWrapper(5, hostVar_3);
					iter = new WCCV10Iter159(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 120. Same Timestamp, int, int layout as 1010.
		case 1160: {
			Timestamp hostVar_0 = (Timestamp) hostVars[0];
			int hostVar_1 = (Integer) hostVars[1];
			int hostVar_2 = (Integer) hostVars[2];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter160 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 120);
				try {
					__sJT_stmt.setTimestamp(1, hostVar_0);
					__sJT_stmt.setInt(2, hostVar_1);
					__sJT_stmt.setInt(3, hostVar_2);
					iter = new WCCV10Iter160(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 121. Same layout as 1019: Integer, two Strings, Integer.
		case 1161: {
			Integer hostVar_0 = (Integer) hostVars[0];
			String hostVar_1 = (String) hostVars[1];
			String hostVar_2 = (String) hostVars[2];
			Integer hostVar_3 = (Integer) hostVars[3];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter161 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 121);
				try {
					__sJT_stmt.setIntWrapper(1, hostVar_0);
					__sJT_stmt.setString(2, hostVar_1);
					__sJT_stmt.setString(3, hostVar_2);
					__sJT_stmt.setIntWrapper(4, hostVar_3);
					iter = new WCCV10Iter161(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 122. Same layout as 1023: String, int, String, Integer.
		case 1162: {
			String hostVar_0 = (String) hostVars[0];
			int hostVar_1 = (Integer) hostVars[1];
			String hostVar_2 = (String) hostVars[2];
			Integer hostVar_3 = (Integer) hostVars[3];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter162 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 122);
				try {
					__sJT_stmt.setString(1, hostVar_0);
					__sJT_stmt.setInt(2, hostVar_1);
					__sJT_stmt.setString(3, hostVar_2);
					__sJT_stmt.setIntWrapper(4, hostVar_3);
					iter = new WCCV10Iter162(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 123, after 1162 because 1163 to 1169 have no case. One nullable Integer.
		case 1170: {
			Integer hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter170 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 123);
				try {
					__sJT_stmt.setIntWrapper(1, hostVar_0);
					iter = new WCCV10Iter170(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 124. One nullable Integer.
		case 1171: {
			Integer hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter171 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 124);
				try {
					__sJT_stmt.setIntWrapper(1, hostVar_0);
					iter = new WCCV10Iter171(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 125. A single int.
		case 1172: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter172 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 125);
				try {
					__sJT_stmt.setInt(1, hostVar_0);
					iter = new WCCV10Iter172(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 126. Twenty-seven elements bound in array order to markers 1 to 27:
		// Integers at [0], [1], [8] and [21] to [23], Timestamps at [18] to [20], Strings
		// everywhere else.
		case 1173: {
			Integer hostVar_0 = (Integer) hostVars[0];
			Integer hostVar_1 = (Integer) hostVars[1];
			String hostVar_2 = (String) hostVars[2];
			String hostVar_3 = (String) hostVars[3];
			String hostVar_4 = (String) hostVars[4];
			String hostVar_5 = (String) hostVars[5];
			String hostVar_6 = (String) hostVars[6];
			String hostVar_7 = (String) hostVars[7];
			Integer hostVar_8 = (Integer) hostVars[8];
			String hostVar_9 = (String) hostVars[9];
			String hostVar_10 = (String) hostVars[10];
			String hostVar_11 = (String) hostVars[11];
			String hostVar_12 = (String) hostVars[12];
			String hostVar_13 = (String) hostVars[13];
			String hostVar_14 = (String) hostVars[14];
			String hostVar_15 = (String) hostVars[15];
			String hostVar_16 = (String) hostVars[16];
			String hostVar_17 = (String) hostVars[17];
			Timestamp hostVar_18 = (Timestamp) hostVars[18];
			Timestamp hostVar_19 = (Timestamp) hostVars[19];
			Timestamp hostVar_20 = (Timestamp) hostVars[20];
			Integer hostVar_21 = (Integer) hostVars[21];
			Integer hostVar_22 = (Integer) hostVars[22];
			Integer hostVar_23 = (Integer) hostVars[23];
			String hostVar_24 = (String) hostVars[24];
			String hostVar_25 = (String) hostVars[25];
			String hostVar_26 = (String) hostVars[26];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter173 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 126);
				try {
					__sJT_stmt.setIntWrapper(1, hostVar_0);
					__sJT_stmt.setIntWrapper(2, hostVar_1);
					__sJT_stmt.setString(3, hostVar_2);
					__sJT_stmt.setString(4, hostVar_3);
					__sJT_stmt.setString(5, hostVar_4);
					__sJT_stmt.setString(6, hostVar_5);
					__sJT_stmt.setString(7, hostVar_6);
					__sJT_stmt.setString(8, hostVar_7);
					__sJT_stmt.setIntWrapper(9, hostVar_8);
					__sJT_stmt.setString(10, hostVar_9);
					__sJT_stmt.setString(11, hostVar_10);
					__sJT_stmt.setString(12, hostVar_11);
					__sJT_stmt.setString(13, hostVar_12);
					__sJT_stmt.setString(14, hostVar_13);
					__sJT_stmt.setString(15, hostVar_14);
					__sJT_stmt.setString(16, hostVar_15);
					__sJT_stmt.setString(17, hostVar_16);
					__sJT_stmt.setString(18, hostVar_17);
					__sJT_stmt.setTimestamp(19, hostVar_18);
					__sJT_stmt.setTimestamp(20, hostVar_19);
					__sJT_stmt.setTimestamp(21, hostVar_20);
					__sJT_stmt.setIntWrapper(22, hostVar_21);
					__sJT_stmt.setIntWrapper(23, hostVar_22);
					__sJT_stmt.setIntWrapper(24, hostVar_23);
					__sJT_stmt.setString(25, hostVar_24);
					__sJT_stmt.setString(26, hostVar_25);
					__sJT_stmt.setString(27, hostVar_26);
					iter = new WCCV10Iter173(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 127. One int used for two markers.
		case 1174: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter174 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 127);
				try {
					__sJT_stmt.setInt(1, hostVar_0);
					// The one int fills both markers. A null element fails at the unboxing above,
					// before the statement is registered.
					__sJT_stmt.setInt(2, hostVar_0);
					iter = new WCCV10Iter174(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 128. A single int.
		case 1175: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter175 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 128);
				try {
					__sJT_stmt.setInt(1, hostVar_0);
					iter = new WCCV10Iter175(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 129. Ten unboxed ints, the same layout as 1083.
		case 1176: {
			int hostVar_0 = (Integer) hostVars[0];
			int hostVar_1 = (Integer) hostVars[1];
			int hostVar_2 = (Integer) hostVars[2];
			int hostVar_3 = (Integer) hostVars[3];
			int hostVar_4 = (Integer) hostVars[4];
			int hostVar_5 = (Integer) hostVars[5];
			int hostVar_6 = (Integer) hostVars[6];
			int hostVar_7 = (Integer) hostVars[7];
			int hostVar_8 = (Integer) hostVars[8];
			int hostVar_9 = (Integer) hostVars[9];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter176 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 129);
				try {
					__sJT_stmt.setInt(1, hostVar_0);
					__sJT_stmt.setInt(2, hostVar_1);
					__sJT_stmt.setInt(3, hostVar_2);
					__sJT_stmt.setInt(4, hostVar_3);
					__sJT_stmt.setInt(5, hostVar_4);
					__sJT_stmt.setInt(6, hostVar_5);
					__sJT_stmt.setInt(7, hostVar_6);
					__sJT_stmt.setInt(8, hostVar_7);
					__sJT_stmt.setInt(9, hostVar_8);
					__sJT_stmt.setInt(10, hostVar_9);
					iter = new WCCV10Iter176(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 130. A single int.
		case 1177: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter177 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 130);
				try {
					__sJT_stmt.setInt(1, hostVar_0);
					iter = new WCCV10Iter177(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 131. A single int.
		case 1178: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter178 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 131);
				try {
					__sJT_stmt.setInt(1, hostVar_0);
					iter = new WCCV10Iter178(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 132. A single String.
		case 1179: {
			String hostVar_0 = (String) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter179 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 132);
				try {
					__sJT_stmt.setString(1, hostVar_0);
					iter = new WCCV10Iter179(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 133. A single String.
		case 1180: {
			String hostVar_0 = (String) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter180 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 133);
				try {
					__sJT_stmt.setString(1, hostVar_0);
					iter = new WCCV10Iter180(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 134, after 1180 because 1181 to 1186 have no case. One nullable Integer.
		case 1187: {
			Integer hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter187 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 134);
				try {
					__sJT_stmt.setIntWrapper(1, hostVar_0);
					iter = new WCCV10Iter187(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 135. Two nullable Integers.
		case 1188: {
			Integer hostVar_0 = (Integer) hostVars[0];
			Integer hostVar_1 = (Integer) hostVars[1];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter188 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 135);
				try {
					__sJT_stmt.setIntWrapper(1, hostVar_0);
					__sJT_stmt.setIntWrapper(2, hostVar_1);
					iter = new WCCV10Iter188(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 136. Two Timestamps, then a nullable Integer.
		case 1189: {
			Timestamp hostVar_0 = (Timestamp) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			Integer hostVar_2 = (Integer) hostVars[2];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter189 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 136);
				try {
					__sJT_stmt.setTimestamp(1, hostVar_0);
					__sJT_stmt.setTimestamp(2, hostVar_1);
					__sJT_stmt.setIntWrapper(3, hostVar_2);
					iter = new WCCV10Iter189(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 137. One nullable Integer.
		case 1190: {
			Integer hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter190 iter = null;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 137);
				try {
					__sJT_stmt.setIntWrapper(1, hostVar_0);
					iter = new WCCV10Iter190(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 138, with no markers.
		case 1191: {
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter191 iter = null;
			synchronized (__sJT_execCtx) {
				__sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 138);
				try {
					iter = new WCCV10Iter191(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// Profile entry 139, the last entry used, with no markers.
		case 1192: {
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WCCV10Iter192 iter = null;
			synchronized (__sJT_execCtx) {
				__sJT_execCtx.registerStatement(__sJT_connCtx,
						WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 139);
				try {
					iter = new WCCV10Iter192(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		// An sqlNo with no case runs nothing and leaves rs as it was. executeQuery then returns
		// the previous call's result set, or null if there was none.
		default:
			break;
		}
   }

   /**
    * Checks the input, traces the statement text and parameters, runs the statement, and returns
    * the result set. A client-reroute failure gets exactly one more run. Every SQLException that
    * escapes becomes an OSCSQLException.
    */
   @Override
   public ResultSet executeQuery(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws ConnectionFailException, OSCSQLException
   {
      // Tag used in every trace record of this method.
      String methodname = "executeQuery(int sqlNo, Object[] hostVar)";
      // Validation happens before tracing and execution, so a rejected call never reaches the
      // database.
      checkInputGeneral(sqlNo, hostVarTypes, hostVars);

      // Tracing
      DAConst.entryTraceOnly(
          className,
          methodname,
          new StringBuilder("Starts to execute the SQL statement:\n")
              .append(WCCSQLsV10.getSQL(sqlNo)).append(". Parameters: ")
              .append(getArrayString(hostVars)).append(". Parameter types: ")
              .append(getArrayString(hostVarTypes)).toString());

      // A SQLException from the first run is handled below. Runtime exceptions from the casts in
      // executeQueryBody are not caught.
      try {
        executeQueryBody(sqlNo, hostVarTypes, hostVars);
      } catch (SQLException sqlEx) {
		// a client reroute (-4498) gets one more run of the statement
		if (sqlEx.getErrorCode() == -4498 && DSOECommon.isClientRerouteException(sqlEx.getClass().toString())) {
			if (DAConst.isTraceEnabled())
				DAConst.traceOnly(className, methodname, "meet -4498 error, re-run the statement");
			// The retry reuses the same SQLJ connection and execution contexts created on the
			// first call, and they are not rebuilt. A second failure, including another -4498, is
			// not retried.
			try {
				executeQueryBody(sqlNo, hostVarTypes, hostVars);
			} catch (SQLException e) {
				if (DAConst.isTraceEnabled()) {
					DAConst.exceptionTraceOnly(e, className, methodname, "Fails to execute the SQL statement.");
				}
				// Only the second failure is reported; its error code and SQLState are kept, and
				// the first reroute exception is dropped.
				throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(), e.getSQLState());
			}
		} else {
			if (DAConst.isTraceEnabled()) {
				DAConst.exceptionTraceOnly(sqlEx, className, methodname, "Fails to execute the SQL statement.");
			}
			// Any SQLException other than a client reroute is wrapped at once with its error code
			// and SQLState kept, and there is no retry.
			throw new OSCSQLException(sqlEx, new OSCMessage("04010201"), sqlEx.getErrorCode(), sqlEx.getSQLState());
		}
      }

      // Raise the normal exit trace.
      DAConst.exitTraceOnly(className, methodname, "Succeeds to execute the SQL statement.");
      // Returns the field rather than a local, so the value is the result set of this call only
      // when the sqlNo has a case.
      return rs;
   }

}
