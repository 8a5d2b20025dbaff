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
import java.sql.Blob;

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
   /**
    * Taken once from sqljCxt. Every statement in the switch registers, runs and releases on this
    * one execution context, and the update count returned below is read from it.
    */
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


	/**
	 * Runs statement sqlNo with hostVars bound positionally and returns its update count. Each
	 * array element must have exactly the runtime type its case casts to: a Double where a Float
	 * is expected, or a Long where an Integer is expected, throws ClassCastException. An array
	 * shorter than the case reads throws ArrayIndexOutOfBoundsException. hostVarTypes is passed on
	 * to the insert and delete helpers only; no case in the switch reads it.
	 */
	private int executeUpdateBody(int sqlNo, ParaType[] hostVarTypes,
			Object[] hostVars) throws SQLException, OSCSQLException,
			ConnectionFailException
	{

		// Every path that reaches the return overwrites this value, either with a helper's result
		// or with the execution context's update count.
		int retValue = -1;

		// If the constructor throws, the field stays null and the next call tries again. Once it
		// succeeds, the -4498 retry in executeUpdate reuses the same connection context instead of
		// building a new one.
		if (sqljCxt == null)
			sqljCxt = new WCCSQLJContextV10(connection);

		// Must come after sqljCxt is set, because the execution context is taken from it. The
		// order of these two lazy steps cannot be swapped.
		if (execSQLJCxt == null)
			execSQLJCxt = sqljCxt.getExecutionContext();

		// Numbers above 4000 are deletes, above 3000 inserts, the rest updates.
		if (sqlNo > 4000) {
			// Boundaries per the comment above: 4001 goes here, 4000 goes to executeInsert, 3000
			// falls into the switch. The helpers produce retValue themselves, so the
			// getUpdateCount read below applies only to the switch.
			retValue = executeDelete(sqlNo, hostVarTypes, hostVars);
		}
		else if (sqlNo > 3000) {
			// Covers 3001 through 4000 inclusive. For example, 3001 and 4000 both arrive here.
			retValue = executeInsert(sqlNo, hostVarTypes, hostVars);
		} else {
			// The cases run from 2001 to 2104. There is no case for 2075–2077 or 2091. Each case
			// uses its own profile entry, numbered in case order: 2001–2074 use sqlNo − 1861 (2001
			// → 140, 2074 → 213), 2078–2090 use sqlNo − 1864 (2078 → 214, 2090 → 226), and
			// 2092–2104 use sqlNo − 1865 (2092 → 227, 2104 → 239). Adding or removing a case means
			// keeping this numbering in line with the profile.
			switch (sqlNo) {
				case 2001: {

					// Every case converts its elements before touching the contexts. A null
					// element where a primitive is expected throws NullPointerException at
					// intValue(), and nothing has been registered on the execution context yet.
					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					// sqljCxt was assigned at the top of the method, so this guard fires only if
					// the field is cleared after that point. The same holds for every case below.
					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					// The field is copied to a local so that the lock, the registration and the
					// release below all act on one object, even if the field is reassigned
					// meanwhile.
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					// Register, bind, execute and release form one unit on the shared execution
					// context. Another thread using this executor waits here rather than binding
					// into a statement that is already registered.
					synchronized (execCtx) {
						// 140 is the index of this statement's entry in the profile returned by
						// getKey(0). It must match the entry whose SQL has the two markers bound
						// below.
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 140);
						// The setters run inside the try so that a failing setter still reaches
						// releaseStatement.
						try {
							// Marker positions are 1-based. Here hostVars[0] goes to marker 1 and
							// hostVars[1] to marker 2.
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							// Runs the statement with the values bound above. Its row count stays
							// on execCtx and is read after the switch.
							execCtx.executeUpdate();
						} finally {
							// Releases the registered statement on every exit, including a
							// SQLException from executeUpdate. Otherwise the next
							// registerStatement on this context would find the previous statement
							// still held.
							execCtx.releaseStatement();
						}
					}
					
					// Leaving the switch goes on to the getUpdateCount call, which turns this
					// statement's row count into the return value.
					break;
				}

				// Four elements: Integer, Integer, Timestamp, Integer, bound to markers 1–4 in
				// array order with profile entry 141.
				case 2002: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					// A Timestamp is cast without unboxing, so a null element passes the cast and
					// reaches setTimestamp unchanged. The same applies to every Timestamp, String
					// and Blob element in this method.
					java.sql.Timestamp hostVar2 = (java.sql.Timestamp) hostVars[2];

					int hostVar3 = ((Integer) hostVars[3]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 141);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							stmt.setTimestamp(3, hostVar2);

							stmt.setInt(4, hostVar3);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
				
					break;
				}

				// Same element shape as 2002, but bound to profile entry 142. The two numbers run
				// different statements.
				case 2003: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					java.sql.Timestamp hostVar2 = (java.sql.Timestamp) hostVars[2];

					int hostVar3 = ((Integer) hostVars[3]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 142);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							stmt.setTimestamp(3, hostVar2);

							stmt.setInt(4, hostVar3);

							execCtx.executeUpdate();
						}					
						finally {
							execCtx.releaseStatement();
						}
					}
					break;
				}

				// Here the Timestamp comes first: hostVars[0] goes to marker 1 and the Integer
				// hostVars[1] to marker 2. Entry 143.
				case 2004: {

					java.sql.Timestamp hostVar0 = (java.sql.Timestamp) hostVars[0];

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 143);
						try {
							stmt.setTimestamp(1, hostVar0);

							stmt.setInt(2, hostVar1);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
					break;
				}

				// Integer, Integer, Timestamp into markers 1–3. Cases 2005–2016 all share this
				// shape and differ only in the profile entry, 144 through 155. For example, 2010
				// uses 2010 − 1861 = 149.
				case 2005: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					java.sql.Timestamp hostVar2 = (java.sql.Timestamp) hostVars[2];

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 144);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							stmt.setTimestamp(3, hostVar2);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
		
					break;
				}

				// Same three-element shape as 2005, with entry 145.
				case 2006: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					java.sql.Timestamp hostVar2 = (java.sql.Timestamp) hostVars[2];

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 145);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							stmt.setTimestamp(3, hostVar2);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
					break;
				}

				// Same three-element shape, with entry 146.
				case 2007: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					java.sql.Timestamp hostVar2 = (java.sql.Timestamp) hostVars[2];

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 146);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							stmt.setTimestamp(3, hostVar2);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
		
					break;
				}

				// Same three-element shape, with entry 147.
				case 2008: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					java.sql.Timestamp hostVar2 = (java.sql.Timestamp) hostVars[2];

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 147);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							stmt.setTimestamp(3, hostVar2);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}

					break;
				}

				// Same three-element shape, with entry 148.
				case 2009: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					java.sql.Timestamp hostVar2 = (java.sql.Timestamp) hostVars[2];

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 148);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							stmt.setTimestamp(3, hostVar2);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
	
					break;
				}

				// Same three-element shape, with entry 149.
				case 2010: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					java.sql.Timestamp hostVar2 = (java.sql.Timestamp) hostVars[2];

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 149);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							stmt.setTimestamp(3, hostVar2);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
	
					break;
				}

				// Same three-element shape, with entry 150.
				case 2011: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					java.sql.Timestamp hostVar2 = (java.sql.Timestamp) hostVars[2];

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 150);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							stmt.setTimestamp(3, hostVar2);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
		
					break;
				}

				// Same three-element shape, with entry 151.
				case 2012: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					java.sql.Timestamp hostVar2 = (java.sql.Timestamp) hostVars[2];

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 151);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							stmt.setTimestamp(3, hostVar2);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
		
					break;
				}

				// Same three-element shape, with entry 152.
				case 2013: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					java.sql.Timestamp hostVar2 = (java.sql.Timestamp) hostVars[2];

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 152);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							stmt.setTimestamp(3, hostVar2);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
		
					break;
				}

				// Same three-element shape, with entry 153.
				case 2014: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					java.sql.Timestamp hostVar2 = (java.sql.Timestamp) hostVars[2];

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 153);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							stmt.setTimestamp(3, hostVar2);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
		
					break;
				}

				// Same three-element shape, with entry 154.
				case 2015: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					java.sql.Timestamp hostVar2 = (java.sql.Timestamp) hostVars[2];

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 154);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							stmt.setTimestamp(3, hostVar2);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}

					break;
				}

				// Last of the Integer, Integer, Timestamp group, with entry 155.
				case 2016: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					java.sql.Timestamp hostVar2 = (java.sql.Timestamp) hostVars[2];

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 155);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							stmt.setTimestamp(3, hostVar2);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
		
					break;
				}

				// Timestamp then Integer, like 2004, but with entry 156.
				case 2017: {

					java.sql.Timestamp hostVar0 = (java.sql.Timestamp) hostVars[0];

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 156);
						try {
							stmt.setTimestamp(1, hostVar0);

							stmt.setInt(2, hostVar1);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
	
					break;
				}

				// Needs 58 elements, hostVars[0] through hostVars[57]. The types by index are:
				// Timestamp at 0; Integer at 1–10; Float at 11–18; Integer at 19–20; Float at
				// 21–39; Integer at 40; Long at 41–52; Float at 53–57. The statement has 58
				// markers, one per element, but not all in array order.
				case 2018: {

					java.sql.Timestamp hostVar0 = (java.sql.Timestamp) hostVars[0];

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					int hostVar2 = ((Integer) hostVars[2]).intValue();

					int hostVar3 = ((Integer) hostVars[3]).intValue();

					int hostVar4 = ((Integer) hostVars[4]).intValue();

					int hostVar5 = ((Integer) hostVars[5]).intValue();

					int hostVar6 = ((Integer) hostVars[6]).intValue();

					int hostVar7 = ((Integer) hostVars[7]).intValue();

					int hostVar8 = ((Integer) hostVars[8]).intValue();

					int hostVar9 = ((Integer) hostVars[9]).intValue();

					int hostVar10 = ((Integer) hostVars[10]).intValue();

					// Float elements must be java.lang.Float. A Double with the same value fails
					// the cast.
					float hostVar11 = ((Float) hostVars[11]).floatValue();

					float hostVar12 = ((Float) hostVars[12]).floatValue();

					float hostVar13 = ((Float) hostVars[13]).floatValue();

					float hostVar14 = ((Float) hostVars[14]).floatValue();

					float hostVar15 = ((Float) hostVars[15]).floatValue();

					float hostVar16 = ((Float) hostVars[16]).floatValue();

					float hostVar17 = ((Float) hostVars[17]).floatValue();

					float hostVar18 = ((Float) hostVars[18]).floatValue();

					int hostVar19 = ((Integer) hostVars[19]).intValue();

					int hostVar20 = ((Integer) hostVars[20]).intValue();

					float hostVar21 = ((Float) hostVars[21]).floatValue();

					float hostVar22 = ((Float) hostVars[22]).floatValue();

					float hostVar23 = ((Float) hostVars[23]).floatValue();

					float hostVar24 = ((Float) hostVars[24]).floatValue();

					float hostVar25 = ((Float) hostVars[25]).floatValue();

					float hostVar26 = ((Float) hostVars[26]).floatValue();

					float hostVar27 = ((Float) hostVars[27]).floatValue();

					float hostVar28 = ((Float) hostVars[28]).floatValue();

					float hostVar29 = ((Float) hostVars[29]).floatValue();

					float hostVar30 = ((Float) hostVars[30]).floatValue();

					float hostVar31 = ((Float) hostVars[31]).floatValue();

					float hostVar32 = ((Float) hostVars[32]).floatValue();

					float hostVar33 = ((Float) hostVars[33]).floatValue();

					float hostVar34 = ((Float) hostVars[34]).floatValue();

					float hostVar35 = ((Float) hostVars[35]).floatValue();

					float hostVar36 = ((Float) hostVars[36]).floatValue();

					float hostVar37 = ((Float) hostVars[37]).floatValue();

					float hostVar38 = ((Float) hostVars[38]).floatValue();

					float hostVar39 = ((Float) hostVars[39]).floatValue();

					// Read here, but bound last to marker 58 rather than in its array position.
					int hostVar40 = ((Integer) hostVars[40]).intValue();

					// Long elements must be java.lang.Long. An Integer holding a small value still
					// fails the cast.
					long hostVar41 = ((Long) hostVars[41]).longValue();

					long hostVar42 = ((Long) hostVars[42]).longValue();

					long hostVar43 = ((Long) hostVars[43]).longValue();

					long hostVar44 = ((Long) hostVars[44]).longValue();

					long hostVar45 = ((Long) hostVars[45]).longValue();

					long hostVar46 = ((Long) hostVars[46]).longValue();

					long hostVar47 = ((Long) hostVars[47]).longValue();

					long hostVar48 = ((Long) hostVars[48]).longValue();

					long hostVar49 = ((Long) hostVars[49]).longValue();

					long hostVar50 = ((Long) hostVars[50]).longValue();

					long hostVar51 = ((Long) hostVars[51]).longValue();

					long hostVar52 = ((Long) hostVars[52]).longValue();

					float hostVar53 = ((Float) hostVars[53]).floatValue();

					float hostVar54 = ((Float) hostVars[54]).floatValue();

					float hostVar55 = ((Float) hostVars[55]).floatValue();

					float hostVar56 = ((Float) hostVars[56]).floatValue();

					float hostVar57 = ((Float) hostVars[57]).floatValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 157);
						try {
							// From hostVars[0] through hostVars[39], each element goes to marker
							// index + 1. For example, hostVars[39] goes to marker 40.
							stmt.setTimestamp(1, hostVar0);

							stmt.setInt(2, hostVar1);

							stmt.setInt(3, hostVar2);

							stmt.setInt(4, hostVar3);

							stmt.setInt(5, hostVar4);

							stmt.setInt(6, hostVar5);

							stmt.setInt(7, hostVar6);

							stmt.setInt(8, hostVar7);

							stmt.setInt(9, hostVar8);

							stmt.setInt(10, hostVar9);

							stmt.setInt(11, hostVar10);

							stmt.setFloat(12, hostVar11);

							stmt.setFloat(13, hostVar12);

							stmt.setFloat(14, hostVar13);

							stmt.setFloat(15, hostVar14);

							stmt.setFloat(16, hostVar15);

							stmt.setFloat(17, hostVar16);

							stmt.setFloat(18, hostVar17);

							stmt.setFloat(19, hostVar18);

							stmt.setInt(20, hostVar19);

							stmt.setInt(21, hostVar20);

							stmt.setFloat(22, hostVar21);

							stmt.setFloat(23, hostVar22);

							stmt.setFloat(24, hostVar23);

							stmt.setFloat(25, hostVar24);

							stmt.setFloat(26, hostVar25);

							stmt.setFloat(27, hostVar26);

							stmt.setFloat(28, hostVar27);

							stmt.setFloat(29, hostVar28);

							stmt.setFloat(30, hostVar29);

							stmt.setFloat(31, hostVar30);

							stmt.setFloat(32, hostVar31);

							stmt.setFloat(33, hostVar32);

							stmt.setFloat(34, hostVar33);

							stmt.setFloat(35, hostVar34);

							stmt.setFloat(36, hostVar35);

							stmt.setFloat(37, hostVar36);

							stmt.setFloat(38, hostVar37);

							stmt.setFloat(39, hostVar38);

							stmt.setFloat(40, hostVar39);

							// Because hostVars[40] moves to the end, the Longs keep their own
							// index as marker number: hostVars[41] → marker 41, through
							// hostVars[52] → marker 52.
							stmt.setLong(41, hostVar41);

							stmt.setLong(42, hostVar42);

							stmt.setLong(43, hostVar43);

							stmt.setLong(44, hostVar44);

							stmt.setLong(45, hostVar45);

							stmt.setLong(46, hostVar46);

							stmt.setLong(47, hostVar47);

							stmt.setLong(48, hostVar48);

							stmt.setLong(49, hostVar49);

							stmt.setLong(50, hostVar50);

							stmt.setLong(51, hostVar51);

							stmt.setLong(52, hostVar52);

							// The trailing Floats follow the same rule: hostVars[53] → marker 53,
							// through hostVars[57] → marker 57.
							stmt.setFloat(53, hostVar53);

							stmt.setFloat(54, hostVar54);

							stmt.setFloat(55, hostVar55);

							stmt.setFloat(56, hostVar56);

							stmt.setFloat(57, hostVar57);

							// hostVars[40] fills the last marker, 58. Moving this setter into
							// array order would shift every marker from 41 on by one.
							stmt.setInt(58, hostVar40);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}			
					break;
				}

				// Needs 59 elements, hostVars[0] through hostVars[58]. The types by index are:
				// Timestamp at 0–1; Integer at 2–11; Float at 12–19; Integer at 20–21; Float at
				// 22–40; Integer at 41; Long at 42–53; Float at 54–58. The statement has 59
				// markers.
				case 2019: {

					java.sql.Timestamp hostVar0 = (java.sql.Timestamp) hostVars[0];

					java.sql.Timestamp hostVar1 = (java.sql.Timestamp) hostVars[1];

					int hostVar2 = ((Integer) hostVars[2]).intValue();

					int hostVar3 = ((Integer) hostVars[3]).intValue();

					int hostVar4 = ((Integer) hostVars[4]).intValue();

					int hostVar5 = ((Integer) hostVars[5]).intValue();

					int hostVar6 = ((Integer) hostVars[6]).intValue();

					int hostVar7 = ((Integer) hostVars[7]).intValue();

					int hostVar8 = ((Integer) hostVars[8]).intValue();

					int hostVar9 = ((Integer) hostVars[9]).intValue();

					int hostVar10 = ((Integer) hostVars[10]).intValue();

					int hostVar11 = ((Integer) hostVars[11]).intValue();

					float hostVar12 = ((Float) hostVars[12]).floatValue();

					float hostVar13 = ((Float) hostVars[13]).floatValue();

					float hostVar14 = ((Float) hostVars[14]).floatValue();

					float hostVar15 = ((Float) hostVars[15]).floatValue();

					float hostVar16 = ((Float) hostVars[16]).floatValue();

					float hostVar17 = ((Float) hostVars[17]).floatValue();

					float hostVar18 = ((Float) hostVars[18]).floatValue();

					float hostVar19 = ((Float) hostVars[19]).floatValue();

					int hostVar20 = ((Integer) hostVars[20]).intValue();

					int hostVar21 = ((Integer) hostVars[21]).intValue();

					float hostVar22 = ((Float) hostVars[22]).floatValue();

					float hostVar23 = ((Float) hostVars[23]).floatValue();

					float hostVar24 = ((Float) hostVars[24]).floatValue();

					float hostVar25 = ((Float) hostVars[25]).floatValue();

					float hostVar26 = ((Float) hostVars[26]).floatValue();

					float hostVar27 = ((Float) hostVars[27]).floatValue();

					float hostVar28 = ((Float) hostVars[28]).floatValue();

					float hostVar29 = ((Float) hostVars[29]).floatValue();

					float hostVar30 = ((Float) hostVars[30]).floatValue();

					float hostVar31 = ((Float) hostVars[31]).floatValue();

					float hostVar32 = ((Float) hostVars[32]).floatValue();

					float hostVar33 = ((Float) hostVars[33]).floatValue();

					float hostVar34 = ((Float) hostVars[34]).floatValue();

					float hostVar35 = ((Float) hostVars[35]).floatValue();

					float hostVar36 = ((Float) hostVars[36]).floatValue();

					float hostVar37 = ((Float) hostVars[37]).floatValue();

					float hostVar38 = ((Float) hostVars[38]).floatValue();

					float hostVar39 = ((Float) hostVars[39]).floatValue();

					float hostVar40 = ((Float) hostVars[40]).floatValue();

					// Read here, but bound last to marker 59.
					int hostVar41 = ((Integer) hostVars[41]).intValue();

					long hostVar42 = ((Long) hostVars[42]).longValue();

					long hostVar43 = ((Long) hostVars[43]).longValue();

					long hostVar44 = ((Long) hostVars[44]).longValue();

					long hostVar45 = ((Long) hostVars[45]).longValue();

					long hostVar46 = ((Long) hostVars[46]).longValue();

					long hostVar47 = ((Long) hostVars[47]).longValue();

					long hostVar48 = ((Long) hostVars[48]).longValue();

					long hostVar49 = ((Long) hostVars[49]).longValue();

					long hostVar50 = ((Long) hostVars[50]).longValue();

					long hostVar51 = ((Long) hostVars[51]).longValue();

					long hostVar52 = ((Long) hostVars[52]).longValue();

					long hostVar53 = ((Long) hostVars[53]).longValue();

					float hostVar54 = ((Float) hostVars[54]).floatValue();

					float hostVar55 = ((Float) hostVars[55]).floatValue();

					float hostVar56 = ((Float) hostVars[56]).floatValue();

					float hostVar57 = ((Float) hostVars[57]).floatValue();

					float hostVar58 = ((Float) hostVars[58]).floatValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 158);
						try {
							// From hostVars[0] through hostVars[40], each element goes to marker
							// index + 1. For example, hostVars[40] goes to marker 41.
							stmt.setTimestamp(1, hostVar0);

							stmt.setTimestamp(2, hostVar1);

							stmt.setInt(3, hostVar2);

							stmt.setInt(4, hostVar3);

							stmt.setInt(5, hostVar4);

							stmt.setInt(6, hostVar5);

							stmt.setInt(7, hostVar6);

							stmt.setInt(8, hostVar7);

							stmt.setInt(9, hostVar8);

							stmt.setInt(10, hostVar9);

							stmt.setInt(11, hostVar10);

							stmt.setInt(12, hostVar11);

							stmt.setFloat(13, hostVar12);

							stmt.setFloat(14, hostVar13);

							stmt.setFloat(15, hostVar14);

							stmt.setFloat(16, hostVar15);

							stmt.setFloat(17, hostVar16);

							stmt.setFloat(18, hostVar17);

							stmt.setFloat(19, hostVar18);

							stmt.setFloat(20, hostVar19);

							stmt.setInt(21, hostVar20);

							stmt.setInt(22, hostVar21);

							stmt.setFloat(23, hostVar22);

							stmt.setFloat(24, hostVar23);

							stmt.setFloat(25, hostVar24);

							stmt.setFloat(26, hostVar25);

							stmt.setFloat(27, hostVar26);

							stmt.setFloat(28, hostVar27);

							stmt.setFloat(29, hostVar28);

							stmt.setFloat(30, hostVar29);

							stmt.setFloat(31, hostVar30);

							stmt.setFloat(32, hostVar31);

							stmt.setFloat(33, hostVar32);

							stmt.setFloat(34, hostVar33);

							stmt.setFloat(35, hostVar34);

							stmt.setFloat(36, hostVar35);

							stmt.setFloat(37, hostVar36);

							stmt.setFloat(38, hostVar37);

							stmt.setFloat(39, hostVar38);

							stmt.setFloat(40, hostVar39);

							stmt.setFloat(41, hostVar40);

							// Marker 42 takes hostVars[42], not hostVars[41]. From here to marker
							// 58, the marker number equals the array index.
							stmt.setLong(42, hostVar42);

							stmt.setLong(43, hostVar43);

							stmt.setLong(44, hostVar44);

							stmt.setLong(45, hostVar45);

							stmt.setLong(46, hostVar46);

							stmt.setLong(47, hostVar47);

							stmt.setLong(48, hostVar48);

							stmt.setLong(49, hostVar49);

							stmt.setLong(50, hostVar50);

							stmt.setLong(51, hostVar51);

							stmt.setLong(52, hostVar52);

							stmt.setLong(53, hostVar53);

							stmt.setFloat(54, hostVar54);

							stmt.setFloat(55, hostVar55);

							stmt.setFloat(56, hostVar56);

							stmt.setFloat(57, hostVar57);

							stmt.setFloat(58, hostVar58);

							// hostVars[41] fills the final marker, 59.
							stmt.setInt(59, hostVar41);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
			
					break;
				}

				// String then Integer into markers 1–2, with entry 159. The String is cast, not
				// converted, so a null String is passed to setString unchanged.
				case 2020: {

					String hostVar0 = (String) hostVars[0];

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 159);
						try {
							stmt.setString(1, hostVar0);

							stmt.setInt(2, hostVar1);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
		
					break;
				}

				// Two Integers in array order, with entry 160.
				case 2021: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 160);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}

					break;
				}

				// String then Integer, like 2020, but with entry 161.
				case 2022: {

					String hostVar0 = (String) hostVars[0];

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 161);
						try {
							stmt.setString(1, hostVar0);

							stmt.setInt(2, hostVar1);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
				
					break;
				}

				// Integer, String, Integer in array order into markers 1–3, with entry 162.
				case 2023: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					String hostVar1 = (String) hostVars[1];

					int hostVar2 = ((Integer) hostVars[2]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 162);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setString(2, hostVar1);

							stmt.setInt(3, hostVar2);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
	
					break;
				}

				// String then Integer, with entry 163.
				case 2024: {

					String hostVar0 = (String) hostVars[0];

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 163);
						try {
							stmt.setString(1, hostVar0);

							stmt.setInt(2, hostVar1);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
	
					break;
				}

				// Timestamp then Integer, with entry 164.
				case 2025: {

					java.sql.Timestamp hostVar0 = (java.sql.Timestamp) hostVars[0];

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 164);
						try {
							stmt.setTimestamp(1, hostVar0);

							stmt.setInt(2, hostVar1);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
					break;
				}

				// Timestamp then Integer, with entry 165.
				case 2026: {

					java.sql.Timestamp hostVar0 = (java.sql.Timestamp) hostVars[0];

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 165);
						try {
							stmt.setTimestamp(1, hostVar0);

							stmt.setInt(2, hostVar1);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
		
					break;
				}

				// Two Integers, with entry 166.
				case 2027: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 166);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
		
					break;
				}

				// String then Integer, with entry 167.
				case 2028: {

					String hostVar0 = (String) hostVars[0];

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 167);
						try {
							stmt.setString(1, hostVar0);

							stmt.setInt(2, hostVar1);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}

					break;
				}

				// Two Integers, with entry 168.
				case 2029: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 168);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
					break;
				}

				// String then Integer, with entry 169.
				case 2030: {

					String hostVar0 = (String) hostVars[0];

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 169);
						try {
							stmt.setString(1, hostVar0);

							stmt.setInt(2, hostVar1);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
					break;
				}

				// Timestamp then Integer, with entry 170.
				case 2031: {

					java.sql.Timestamp hostVar0 = (java.sql.Timestamp) hostVars[0];

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 170);
						try {
							stmt.setTimestamp(1, hostVar0);

							stmt.setInt(2, hostVar1);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
					break;
				}

				// String then Integer, with entry 171.
				case 2032: {

					String hostVar0 = (String) hostVars[0];

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 171);
						try {
							stmt.setString(1, hostVar0);

							stmt.setInt(2, hostVar1);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
		
					break;
				}

				// Eleven Integers, hostVars[0] through hostVars[10], bound to markers 1–11 in
				// array order, with entry 172. Cases 2039–2051, 2062 and 2102 have the same shape
				// but each runs its own entry.
				case 2033: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					int hostVar2 = ((Integer) hostVars[2]).intValue();

					int hostVar3 = ((Integer) hostVars[3]).intValue();

					int hostVar4 = ((Integer) hostVars[4]).intValue();

					int hostVar5 = ((Integer) hostVars[5]).intValue();

					int hostVar6 = ((Integer) hostVars[6]).intValue();

					int hostVar7 = ((Integer) hostVars[7]).intValue();

					int hostVar8 = ((Integer) hostVars[8]).intValue();

					int hostVar9 = ((Integer) hostVars[9]).intValue();

					int hostVar10 = ((Integer) hostVars[10]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 172);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							stmt.setInt(3, hostVar2);

							stmt.setInt(4, hostVar3);

							stmt.setInt(5, hostVar4);

							stmt.setInt(6, hostVar5);

							stmt.setInt(7, hostVar6);

							stmt.setInt(8, hostVar7);

							stmt.setInt(9, hostVar8);

							stmt.setInt(10, hostVar9);

							stmt.setInt(11, hostVar10);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
			
					break;
				}

				// Two Integers, with entry 173.
				case 2034: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 173);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}

					break;
				}

				// A single Integer to a single marker, with entry 174. Cases 2036 and 2037 share
				// this shape with entries 175 and 176.
				case 2035: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 174);
						try {
							stmt.setInt(1, hostVar0);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
	
					break;
				}

				// One Integer, one marker, with entry 175.
				case 2036: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 175);
						try {
							stmt.setInt(1, hostVar0);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
		
					break;
				}

				// One Integer, one marker, with entry 176.
				case 2037: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 176);
						try {
							stmt.setInt(1, hostVar0);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}

					break;
				}

				// Two Integers, with entry 177.
				case 2038: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 177);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
		
					break;
				}

				// Eleven Integers in array order, with entry 178.
				case 2039: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					int hostVar2 = ((Integer) hostVars[2]).intValue();

					int hostVar3 = ((Integer) hostVars[3]).intValue();

					int hostVar4 = ((Integer) hostVars[4]).intValue();

					int hostVar5 = ((Integer) hostVars[5]).intValue();

					int hostVar6 = ((Integer) hostVars[6]).intValue();

					int hostVar7 = ((Integer) hostVars[7]).intValue();

					int hostVar8 = ((Integer) hostVars[8]).intValue();

					int hostVar9 = ((Integer) hostVars[9]).intValue();

					int hostVar10 = ((Integer) hostVars[10]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 178);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							stmt.setInt(3, hostVar2);

							stmt.setInt(4, hostVar3);

							stmt.setInt(5, hostVar4);

							stmt.setInt(6, hostVar5);

							stmt.setInt(7, hostVar6);

							stmt.setInt(8, hostVar7);

							stmt.setInt(9, hostVar8);

							stmt.setInt(10, hostVar9);

							stmt.setInt(11, hostVar10);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
				
					break;
				}

				// Eleven Integers in array order, with entry 179.
				case 2040: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					int hostVar2 = ((Integer) hostVars[2]).intValue();

					int hostVar3 = ((Integer) hostVars[3]).intValue();

					int hostVar4 = ((Integer) hostVars[4]).intValue();

					int hostVar5 = ((Integer) hostVars[5]).intValue();

					int hostVar6 = ((Integer) hostVars[6]).intValue();

					int hostVar7 = ((Integer) hostVars[7]).intValue();

					int hostVar8 = ((Integer) hostVars[8]).intValue();

					int hostVar9 = ((Integer) hostVars[9]).intValue();

					int hostVar10 = ((Integer) hostVars[10]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 179);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							stmt.setInt(3, hostVar2);

							stmt.setInt(4, hostVar3);

							stmt.setInt(5, hostVar4);

							stmt.setInt(6, hostVar5);

							stmt.setInt(7, hostVar6);

							stmt.setInt(8, hostVar7);

							stmt.setInt(9, hostVar8);

							stmt.setInt(10, hostVar9);

							stmt.setInt(11, hostVar10);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
			
					break;
				}

				// Eleven Integers in array order, with entry 180.
				case 2041: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					int hostVar2 = ((Integer) hostVars[2]).intValue();

					int hostVar3 = ((Integer) hostVars[3]).intValue();

					int hostVar4 = ((Integer) hostVars[4]).intValue();

					int hostVar5 = ((Integer) hostVars[5]).intValue();

					int hostVar6 = ((Integer) hostVars[6]).intValue();

					int hostVar7 = ((Integer) hostVars[7]).intValue();

					int hostVar8 = ((Integer) hostVars[8]).intValue();

					int hostVar9 = ((Integer) hostVars[9]).intValue();

					int hostVar10 = ((Integer) hostVars[10]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 180);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							stmt.setInt(3, hostVar2);

							stmt.setInt(4, hostVar3);

							stmt.setInt(5, hostVar4);

							stmt.setInt(6, hostVar5);

							stmt.setInt(7, hostVar6);

							stmt.setInt(8, hostVar7);

							stmt.setInt(9, hostVar8);

							stmt.setInt(10, hostVar9);

							stmt.setInt(11, hostVar10);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
			
					break;
				}

				// Eleven Integers in array order, with entry 181.
				case 2042: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					int hostVar2 = ((Integer) hostVars[2]).intValue();

					int hostVar3 = ((Integer) hostVars[3]).intValue();

					int hostVar4 = ((Integer) hostVars[4]).intValue();

					int hostVar5 = ((Integer) hostVars[5]).intValue();

					int hostVar6 = ((Integer) hostVars[6]).intValue();

					int hostVar7 = ((Integer) hostVars[7]).intValue();

					int hostVar8 = ((Integer) hostVars[8]).intValue();

					int hostVar9 = ((Integer) hostVars[9]).intValue();

					int hostVar10 = ((Integer) hostVars[10]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 181);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							stmt.setInt(3, hostVar2);

							stmt.setInt(4, hostVar3);

							stmt.setInt(5, hostVar4);

							stmt.setInt(6, hostVar5);

							stmt.setInt(7, hostVar6);

							stmt.setInt(8, hostVar7);

							stmt.setInt(9, hostVar8);

							stmt.setInt(10, hostVar9);

							stmt.setInt(11, hostVar10);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
			
					break;
				}

				// Eleven Integers in array order, with entry 182.
				case 2043: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					int hostVar2 = ((Integer) hostVars[2]).intValue();

					int hostVar3 = ((Integer) hostVars[3]).intValue();

					int hostVar4 = ((Integer) hostVars[4]).intValue();

					int hostVar5 = ((Integer) hostVars[5]).intValue();

					int hostVar6 = ((Integer) hostVars[6]).intValue();

					int hostVar7 = ((Integer) hostVars[7]).intValue();

					int hostVar8 = ((Integer) hostVars[8]).intValue();

					int hostVar9 = ((Integer) hostVars[9]).intValue();

					int hostVar10 = ((Integer) hostVars[10]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 182);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							stmt.setInt(3, hostVar2);

							stmt.setInt(4, hostVar3);

							stmt.setInt(5, hostVar4);

							stmt.setInt(6, hostVar5);

							stmt.setInt(7, hostVar6);

							stmt.setInt(8, hostVar7);

							stmt.setInt(9, hostVar8);

							stmt.setInt(10, hostVar9);

							stmt.setInt(11, hostVar10);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
				
					break;
				}

				// Eleven Integers in array order, with entry 183.
				case 2044: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					int hostVar2 = ((Integer) hostVars[2]).intValue();

					int hostVar3 = ((Integer) hostVars[3]).intValue();

					int hostVar4 = ((Integer) hostVars[4]).intValue();

					int hostVar5 = ((Integer) hostVars[5]).intValue();

					int hostVar6 = ((Integer) hostVars[6]).intValue();

					int hostVar7 = ((Integer) hostVars[7]).intValue();

					int hostVar8 = ((Integer) hostVars[8]).intValue();

					int hostVar9 = ((Integer) hostVars[9]).intValue();

					int hostVar10 = ((Integer) hostVars[10]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 183);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							stmt.setInt(3, hostVar2);

							stmt.setInt(4, hostVar3);

							stmt.setInt(5, hostVar4);

							stmt.setInt(6, hostVar5);

							stmt.setInt(7, hostVar6);

							stmt.setInt(8, hostVar7);

							stmt.setInt(9, hostVar8);

							stmt.setInt(10, hostVar9);

							stmt.setInt(11, hostVar10);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
				
					break;
				}

				// Eleven Integers in array order, with entry 184.
				case 2045: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					int hostVar2 = ((Integer) hostVars[2]).intValue();

					int hostVar3 = ((Integer) hostVars[3]).intValue();

					int hostVar4 = ((Integer) hostVars[4]).intValue();

					int hostVar5 = ((Integer) hostVars[5]).intValue();

					int hostVar6 = ((Integer) hostVars[6]).intValue();

					int hostVar7 = ((Integer) hostVars[7]).intValue();

					int hostVar8 = ((Integer) hostVars[8]).intValue();

					int hostVar9 = ((Integer) hostVars[9]).intValue();

					int hostVar10 = ((Integer) hostVars[10]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 184);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							stmt.setInt(3, hostVar2);

							stmt.setInt(4, hostVar3);

							stmt.setInt(5, hostVar4);

							stmt.setInt(6, hostVar5);

							stmt.setInt(7, hostVar6);

							stmt.setInt(8, hostVar7);

							stmt.setInt(9, hostVar8);

							stmt.setInt(10, hostVar9);

							stmt.setInt(11, hostVar10);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}

					break;
				}

				// Eleven Integers in array order, with entry 185.
				case 2046: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					int hostVar2 = ((Integer) hostVars[2]).intValue();

					int hostVar3 = ((Integer) hostVars[3]).intValue();

					int hostVar4 = ((Integer) hostVars[4]).intValue();

					int hostVar5 = ((Integer) hostVars[5]).intValue();

					int hostVar6 = ((Integer) hostVars[6]).intValue();

					int hostVar7 = ((Integer) hostVars[7]).intValue();

					int hostVar8 = ((Integer) hostVars[8]).intValue();

					int hostVar9 = ((Integer) hostVars[9]).intValue();

					int hostVar10 = ((Integer) hostVars[10]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 185);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							stmt.setInt(3, hostVar2);

							stmt.setInt(4, hostVar3);

							stmt.setInt(5, hostVar4);

							stmt.setInt(6, hostVar5);

							stmt.setInt(7, hostVar6);

							stmt.setInt(8, hostVar7);

							stmt.setInt(9, hostVar8);

							stmt.setInt(10, hostVar9);

							stmt.setInt(11, hostVar10);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}

					break;
				}

				// Eleven Integers in array order, with entry 186.
				case 2047: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					int hostVar2 = ((Integer) hostVars[2]).intValue();

					int hostVar3 = ((Integer) hostVars[3]).intValue();

					int hostVar4 = ((Integer) hostVars[4]).intValue();

					int hostVar5 = ((Integer) hostVars[5]).intValue();

					int hostVar6 = ((Integer) hostVars[6]).intValue();

					int hostVar7 = ((Integer) hostVars[7]).intValue();

					int hostVar8 = ((Integer) hostVars[8]).intValue();

					int hostVar9 = ((Integer) hostVars[9]).intValue();

					int hostVar10 = ((Integer) hostVars[10]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 186);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							stmt.setInt(3, hostVar2);

							stmt.setInt(4, hostVar3);

							stmt.setInt(5, hostVar4);

							stmt.setInt(6, hostVar5);

							stmt.setInt(7, hostVar6);

							stmt.setInt(8, hostVar7);

							stmt.setInt(9, hostVar8);

							stmt.setInt(10, hostVar9);

							stmt.setInt(11, hostVar10);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
		
					break;
				}

				// Eleven Integers in array order, with entry 187.
				case 2048: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					int hostVar2 = ((Integer) hostVars[2]).intValue();

					int hostVar3 = ((Integer) hostVars[3]).intValue();

					int hostVar4 = ((Integer) hostVars[4]).intValue();

					int hostVar5 = ((Integer) hostVars[5]).intValue();

					int hostVar6 = ((Integer) hostVars[6]).intValue();

					int hostVar7 = ((Integer) hostVars[7]).intValue();

					int hostVar8 = ((Integer) hostVars[8]).intValue();

					int hostVar9 = ((Integer) hostVars[9]).intValue();

					int hostVar10 = ((Integer) hostVars[10]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 187);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							stmt.setInt(3, hostVar2);

							stmt.setInt(4, hostVar3);

							stmt.setInt(5, hostVar4);

							stmt.setInt(6, hostVar5);

							stmt.setInt(7, hostVar6);

							stmt.setInt(8, hostVar7);

							stmt.setInt(9, hostVar8);

							stmt.setInt(10, hostVar9);

							stmt.setInt(11, hostVar10);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
	
					break;
				}

				// Eleven Integers in array order, with entry 188.
				case 2049: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					int hostVar2 = ((Integer) hostVars[2]).intValue();

					int hostVar3 = ((Integer) hostVars[3]).intValue();

					int hostVar4 = ((Integer) hostVars[4]).intValue();

					int hostVar5 = ((Integer) hostVars[5]).intValue();

					int hostVar6 = ((Integer) hostVars[6]).intValue();

					int hostVar7 = ((Integer) hostVars[7]).intValue();

					int hostVar8 = ((Integer) hostVars[8]).intValue();

					int hostVar9 = ((Integer) hostVars[9]).intValue();

					int hostVar10 = ((Integer) hostVars[10]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 188);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							stmt.setInt(3, hostVar2);

							stmt.setInt(4, hostVar3);

							stmt.setInt(5, hostVar4);

							stmt.setInt(6, hostVar5);

							stmt.setInt(7, hostVar6);

							stmt.setInt(8, hostVar7);

							stmt.setInt(9, hostVar8);

							stmt.setInt(10, hostVar9);

							stmt.setInt(11, hostVar10);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
		
					break;
				}

				// Eleven Integers in array order, with entry 189.
				case 2050: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					int hostVar2 = ((Integer) hostVars[2]).intValue();

					int hostVar3 = ((Integer) hostVars[3]).intValue();

					int hostVar4 = ((Integer) hostVars[4]).intValue();

					int hostVar5 = ((Integer) hostVars[5]).intValue();

					int hostVar6 = ((Integer) hostVars[6]).intValue();

					int hostVar7 = ((Integer) hostVars[7]).intValue();

					int hostVar8 = ((Integer) hostVars[8]).intValue();

					int hostVar9 = ((Integer) hostVars[9]).intValue();

					int hostVar10 = ((Integer) hostVars[10]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 189);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							stmt.setInt(3, hostVar2);

							stmt.setInt(4, hostVar3);

							stmt.setInt(5, hostVar4);

							stmt.setInt(6, hostVar5);

							stmt.setInt(7, hostVar6);

							stmt.setInt(8, hostVar7);

							stmt.setInt(9, hostVar8);

							stmt.setInt(10, hostVar9);

							stmt.setInt(11, hostVar10);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
	
					break;
				}

				// Eleven Integers in array order, with entry 190.
				case 2051: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					int hostVar2 = ((Integer) hostVars[2]).intValue();

					int hostVar3 = ((Integer) hostVars[3]).intValue();

					int hostVar4 = ((Integer) hostVars[4]).intValue();

					int hostVar5 = ((Integer) hostVars[5]).intValue();

					int hostVar6 = ((Integer) hostVars[6]).intValue();

					int hostVar7 = ((Integer) hostVars[7]).intValue();

					int hostVar8 = ((Integer) hostVars[8]).intValue();

					int hostVar9 = ((Integer) hostVars[9]).intValue();

					int hostVar10 = ((Integer) hostVars[10]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 190);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							stmt.setInt(3, hostVar2);

							stmt.setInt(4, hostVar3);

							stmt.setInt(5, hostVar4);

							stmt.setInt(6, hostVar5);

							stmt.setInt(7, hostVar6);

							stmt.setInt(8, hostVar7);

							stmt.setInt(9, hostVar8);

							stmt.setInt(10, hostVar9);

							stmt.setInt(11, hostVar10);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
			
					break;
				}

				// Twelve Integers, hostVars[0] through hostVars[11], into markers 1–12, with entry
				// 191. This is one more element than the eleven-Integer group.
				case 2052: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					int hostVar2 = ((Integer) hostVars[2]).intValue();

					int hostVar3 = ((Integer) hostVars[3]).intValue();

					int hostVar4 = ((Integer) hostVars[4]).intValue();

					int hostVar5 = ((Integer) hostVars[5]).intValue();

					int hostVar6 = ((Integer) hostVars[6]).intValue();

					int hostVar7 = ((Integer) hostVars[7]).intValue();

					int hostVar8 = ((Integer) hostVars[8]).intValue();

					int hostVar9 = ((Integer) hostVars[9]).intValue();

					int hostVar10 = ((Integer) hostVars[10]).intValue();

					int hostVar11 = ((Integer) hostVars[11]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 191);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							stmt.setInt(3, hostVar2);

							stmt.setInt(4, hostVar3);

							stmt.setInt(5, hostVar4);

							stmt.setInt(6, hostVar5);

							stmt.setInt(7, hostVar6);

							stmt.setInt(8, hostVar7);

							stmt.setInt(9, hostVar8);

							stmt.setInt(10, hostVar9);

							stmt.setInt(11, hostVar10);

							stmt.setInt(12, hostVar11);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}

					break;
				}

				// Two Integers, with entry 192.
				case 2053: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 192);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
					break;
				}

				// Two Integers, with entry 193.
				case 2054: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 193);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
		
					break;
				}

				// Only hostVars[0] is read, but the statement has two markers.
				case 2055: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 194);
						try {
							stmt.setInt(1, hostVar0);

							// Marker 2 receives the same value as marker 1. A caller supplies one
							// element, and any extra elements are ignored.
							stmt.setInt(2, hostVar0);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
		
					break;
				}

				// Two Integers, with entry 195.
				case 2056: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 195);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
	
					break;
				}

				// Two Integers, with entry 196.
				case 2057: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 196);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
		
					break;
				}

				// Two elements feed three markers. hostVars[1] is used twice.
				case 2058: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 197);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							// Marker 3 repeats hostVars[1], so markers 2 and 3 always carry equal
							// values.
							stmt.setInt(3, hostVar1);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
	
					break;
				}

				// String then Integer, with entry 198.
				case 2059: {

					String hostVar0 = (String) hostVars[0];

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 198);
						try {
							stmt.setString(1, hostVar0);

							stmt.setInt(2, hostVar1);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
	
					break;
				}

				// String then Integer, with entry 199.
				case 2060: {

					String hostVar0 = (String) hostVars[0];

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 199);
						try {
							stmt.setString(1, hostVar0);

							stmt.setInt(2, hostVar1);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}

					break;
				}

				// Two Integers, with entry 200.
				case 2061: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 200);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
				
					break;
				}

				// Eleven Integers in array order, with entry 201.
				case 2062: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					int hostVar2 = ((Integer) hostVars[2]).intValue();

					int hostVar3 = ((Integer) hostVars[3]).intValue();

					int hostVar4 = ((Integer) hostVars[4]).intValue();

					int hostVar5 = ((Integer) hostVars[5]).intValue();

					int hostVar6 = ((Integer) hostVars[6]).intValue();

					int hostVar7 = ((Integer) hostVars[7]).intValue();

					int hostVar8 = ((Integer) hostVars[8]).intValue();

					int hostVar9 = ((Integer) hostVars[9]).intValue();

					int hostVar10 = ((Integer) hostVars[10]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 201);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							stmt.setInt(3, hostVar2);

							stmt.setInt(4, hostVar3);

							stmt.setInt(5, hostVar4);

							stmt.setInt(6, hostVar5);

							stmt.setInt(7, hostVar6);

							stmt.setInt(8, hostVar7);

							stmt.setInt(9, hostVar8);

							stmt.setInt(10, hostVar9);

							stmt.setInt(11, hostVar10);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
			
					break;
				}

				// Two Integers, with entry 202.
				case 2063: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 202);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}

					break;
				}

				// String then Integer, with entry 203.
				case 2064: {

					String hostVar0 = (String) hostVars[0];

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 203);
						try {
							stmt.setString(1, hostVar0);

							stmt.setInt(2, hostVar1);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
				
					break;
				}

				// String then Integer, with entry 204.
				case 2065: {

					String hostVar0 = (String) hostVars[0];

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 204);
						try {
							stmt.setString(1, hostVar0);

							stmt.setInt(2, hostVar1);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}

					break;
				}

				// String then Integer, with entry 205.
				case 2066: {

					String hostVar0 = (String) hostVars[0];

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 205);
						try {
							stmt.setString(1, hostVar0);

							stmt.setInt(2, hostVar1);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
		
					break;
				}

				// String then Integer, with entry 206.
				case 2067: {

					String hostVar0 = (String) hostVars[0];

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 206);
						try {
							stmt.setString(1, hostVar0);

							stmt.setInt(2, hostVar1);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}

					break;
				}

				// hostVars[0] must be a java.sql.Blob object. A byte array fails the cast.
				case 2068: {

					java.sql.Blob hostVar0 = (java.sql.Blob) hostVars[0];

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 207);
						try {
							// The Blob is passed as given, with no copy or length check here.
							stmt.setBlob(1, hostVar0);

							stmt.setInt(2, hostVar1);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
		
					break;
				}

				// Two Integers, with entry 208.
				case 2069: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 208);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
	
					break;
				}

				// The elements stay as Integer objects rather than being unboxed, so a null
				// Integer reaches the wrapper setter instead of throwing NullPointerException
				// here.
				case 2070: {

					Integer hostVar0 = (Integer) hostVars[0];

					Integer hostVar1 = (Integer) hostVars[1];

					String hostVar2 = (String) hostVars[2];

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 209);
						try {
							// The array order differs from the marker order: hostVars[0] → marker
							// 1, hostVars[2] (the String) → marker 2, hostVars[1] → marker 3.
							stmt.setIntWrapper(1, hostVar0);

							stmt.setString(2, hostVar2);

							stmt.setIntWrapper(3, hostVar1);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
		
					break;
				}

				// Two Integers, with entry 210.
				case 2071: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 210);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}

					break;
				}

				// Needs 43 elements, hostVars[0] through hostVars[42]. The types by index are:
				// Timestamp at 0; Integer at 1–10; Float at 11–18; Integer at 19–20; Float at
				// 21–39; Integer at 40–41; Timestamp at 42. There are 43 markers.
				case 2072: {

					java.sql.Timestamp hostVar0 = (java.sql.Timestamp) hostVars[0];

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					int hostVar2 = ((Integer) hostVars[2]).intValue();

					int hostVar3 = ((Integer) hostVars[3]).intValue();

					int hostVar4 = ((Integer) hostVars[4]).intValue();

					int hostVar5 = ((Integer) hostVars[5]).intValue();

					int hostVar6 = ((Integer) hostVars[6]).intValue();

					int hostVar7 = ((Integer) hostVars[7]).intValue();

					int hostVar8 = ((Integer) hostVars[8]).intValue();

					int hostVar9 = ((Integer) hostVars[9]).intValue();

					int hostVar10 = ((Integer) hostVars[10]).intValue();

					float hostVar11 = ((Float) hostVars[11]).floatValue();

					float hostVar12 = ((Float) hostVars[12]).floatValue();

					float hostVar13 = ((Float) hostVars[13]).floatValue();

					float hostVar14 = ((Float) hostVars[14]).floatValue();

					float hostVar15 = ((Float) hostVars[15]).floatValue();

					float hostVar16 = ((Float) hostVars[16]).floatValue();

					float hostVar17 = ((Float) hostVars[17]).floatValue();

					float hostVar18 = ((Float) hostVars[18]).floatValue();

					int hostVar19 = ((Integer) hostVars[19]).intValue();

					int hostVar20 = ((Integer) hostVars[20]).intValue();

					float hostVar21 = ((Float) hostVars[21]).floatValue();

					float hostVar22 = ((Float) hostVars[22]).floatValue();

					float hostVar23 = ((Float) hostVars[23]).floatValue();

					float hostVar24 = ((Float) hostVars[24]).floatValue();

					float hostVar25 = ((Float) hostVars[25]).floatValue();

					float hostVar26 = ((Float) hostVars[26]).floatValue();

					float hostVar27 = ((Float) hostVars[27]).floatValue();

					float hostVar28 = ((Float) hostVars[28]).floatValue();

					float hostVar29 = ((Float) hostVars[29]).floatValue();

					float hostVar30 = ((Float) hostVars[30]).floatValue();

					float hostVar31 = ((Float) hostVars[31]).floatValue();

					float hostVar32 = ((Float) hostVars[32]).floatValue();

					float hostVar33 = ((Float) hostVars[33]).floatValue();

					float hostVar34 = ((Float) hostVars[34]).floatValue();

					float hostVar35 = ((Float) hostVars[35]).floatValue();

					float hostVar36 = ((Float) hostVars[36]).floatValue();

					float hostVar37 = ((Float) hostVars[37]).floatValue();

					float hostVar38 = ((Float) hostVars[38]).floatValue();

					float hostVar39 = ((Float) hostVars[39]).floatValue();

					int hostVar40 = ((Integer) hostVars[40]).intValue();

					int hostVar41 = ((Integer) hostVars[41]).intValue();

					java.sql.Timestamp hostVar42 = (java.sql.Timestamp) hostVars[42];

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 211);
						try {
							// From hostVars[0] through hostVars[40], each element goes to marker
							// index + 1. For example, hostVars[40] goes to marker 41.
							stmt.setTimestamp(1, hostVar0);

							stmt.setInt(2, hostVar1);

							stmt.setInt(3, hostVar2);

							stmt.setInt(4, hostVar3);

							stmt.setInt(5, hostVar4);

							stmt.setInt(6, hostVar5);

							stmt.setInt(7, hostVar6);

							stmt.setInt(8, hostVar7);

							stmt.setInt(9, hostVar8);

							stmt.setInt(10, hostVar9);

							stmt.setInt(11, hostVar10);

							stmt.setFloat(12, hostVar11);

							stmt.setFloat(13, hostVar12);

							stmt.setFloat(14, hostVar13);

							stmt.setFloat(15, hostVar14);

							stmt.setFloat(16, hostVar15);

							stmt.setFloat(17, hostVar16);

							stmt.setFloat(18, hostVar17);

							stmt.setFloat(19, hostVar18);

							stmt.setInt(20, hostVar19);

							stmt.setInt(21, hostVar20);

							stmt.setFloat(22, hostVar21);

							stmt.setFloat(23, hostVar22);

							stmt.setFloat(24, hostVar23);

							stmt.setFloat(25, hostVar24);

							stmt.setFloat(26, hostVar25);

							stmt.setFloat(27, hostVar26);

							stmt.setFloat(28, hostVar27);

							stmt.setFloat(29, hostVar28);

							stmt.setFloat(30, hostVar29);

							stmt.setFloat(31, hostVar30);

							stmt.setFloat(32, hostVar31);

							stmt.setFloat(33, hostVar32);

							stmt.setFloat(34, hostVar33);

							stmt.setFloat(35, hostVar34);

							stmt.setFloat(36, hostVar35);

							stmt.setFloat(37, hostVar36);

							stmt.setFloat(38, hostVar37);

							stmt.setFloat(39, hostVar38);

							stmt.setFloat(40, hostVar39);

							stmt.setInt(41, hostVar40);

							// The last two are swapped: the Timestamp hostVars[42] goes to marker
							// 42, and the Integer hostVars[41] goes after it to marker 43.
							stmt.setTimestamp(42, hostVar42);

							stmt.setInt(43, hostVar41);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
				
					break;
				}

				// String then Integer, with entry 212.
				case 2073: {

					String hostVar0 = (String) hostVars[0];

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 212);
						try {
							stmt.setString(1, hostVar0);

							stmt.setInt(2, hostVar1);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
			
					break;
				}

				// String then Integer, with entry 213.
				case 2074: {

					String hostVar0 = (String) hostVars[0];

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 213);
						try {
							stmt.setString(1, hostVar0);

							stmt.setInt(2, hostVar1);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
		
					break;
				}

				// This is the first case after the jump from 2074, so the profile index offset
				// changes: 2078 − 1864 = 214.
				case 2078: {

					Integer hostVar0 = (Integer) hostVars[0];

					Integer hostVar1 = (Integer) hostVars[1];

					Integer hostVar2 = (Integer) hostVars[2];

					Integer hostVar3 = (Integer) hostVars[3];

					Integer hostVar4 = (Integer) hostVars[4];

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 214);
						try {
							// setIntWrapper takes the Integer object itself. It is the setter that
							// can carry a null element, where the primitive setInt cases would
							// already have failed at intValue().
							stmt.setIntWrapper(1, hostVar0);

							stmt.setIntWrapper(2, hostVar1);

							stmt.setIntWrapper(3, hostVar2);

							stmt.setIntWrapper(4, hostVar3);

							stmt.setIntWrapper(5, hostVar4);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
			
					break;
				}

				// Two Integer wrappers, with entry 215.
				case 2079: {

					Integer hostVar0 = (Integer) hostVars[0];

					Integer hostVar1 = (Integer) hostVars[1];

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 215);
						try {
							stmt.setIntWrapper(1, hostVar0);

							stmt.setIntWrapper(2, hostVar1);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
		
					break;
				}

				// Unlike the wrapper cases around it, these Integers are unboxed, so a null in
				// hostVars[0] or hostVars[1] throws NullPointerException before the statement is
				// registered.
				case 2080: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					java.sql.Timestamp hostVar2 = (java.sql.Timestamp) hostVars[2];

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 216);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							stmt.setTimestamp(3, hostVar2);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
		
					break;
				}

				// Five Integer wrappers in array order, with entry 217. Same shape as 2078 but a
				// different statement.
				case 2081: {

					Integer hostVar0 = (Integer) hostVars[0];

					Integer hostVar1 = (Integer) hostVars[1];

					Integer hostVar2 = (Integer) hostVars[2];

					Integer hostVar3 = (Integer) hostVars[3];

					Integer hostVar4 = (Integer) hostVars[4];

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 217);
						try {
							stmt.setIntWrapper(1, hostVar0);

							stmt.setIntWrapper(2, hostVar1);

							stmt.setIntWrapper(3, hostVar2);

							stmt.setIntWrapper(4, hostVar3);

							stmt.setIntWrapper(5, hostVar4);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
					break;
				}

				// Integer, Timestamp, Integer in array order. All three are passed as objects, so
				// any of them may be null.
				case 2082: {

					Integer hostVar0 = (Integer) hostVars[0];

					java.sql.Timestamp hostVar1 = (java.sql.Timestamp) hostVars[1];

					Integer hostVar2 = (Integer) hostVars[2];

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 218);
						try {
							stmt.setIntWrapper(1, hostVar0);

							stmt.setTimestamp(2, hostVar1);

							stmt.setIntWrapper(3, hostVar2);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
			
					break;
				}

				// Two Float wrappers and one Integer wrapper in array order. The Floats must be
				// java.lang.Float, not Double.
				case 2083: {

					Float hostVar0 = (Float) hostVars[0];

					Float hostVar1 = (Float) hostVars[1];

					Integer hostVar2 = (Integer) hostVars[2];

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 219);
						try {
							stmt.setFloatWrapper(1, hostVar0);

							stmt.setFloatWrapper(2, hostVar1);

							stmt.setIntWrapper(3, hostVar2);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}

					break;
				}

				// Same first two markers as 2083, but marker 3 is a primitive int. A null
				// hostVars[2] fails here, while nulls in hostVars[0] and hostVars[1] pass.
				case 2084: {

					Float hostVar0 = (Float) hostVars[0];

					Float hostVar1 = (Float) hostVars[1];

					int hostVar2 = ((Integer) hostVars[2]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 220);
						try {
							stmt.setFloatWrapper(1, hostVar0);

							stmt.setFloatWrapper(2, hostVar1);

							stmt.setInt(3, hostVar2);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}

					break;
				}

				// Two Integer wrappers, with entry 221.
				case 2085: {

					Integer hostVar0 = (Integer) hostVars[0];

					Integer hostVar1 = (Integer) hostVars[1];

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 221);
						try {
							stmt.setIntWrapper(1, hostVar0);

							stmt.setIntWrapper(2, hostVar1);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
		
					break;
				}

				// Three Integer wrappers, with entry 222.
				case 2086: {

					Integer hostVar0 = (Integer) hostVars[0];

					Integer hostVar1 = (Integer) hostVars[1];

					Integer hostVar2 = (Integer) hostVars[2];

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 222);
						try {
							stmt.setIntWrapper(1, hostVar0);

							stmt.setIntWrapper(2, hostVar1);

							stmt.setIntWrapper(3, hostVar2);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
		
					break;
				}

				// Three Integer wrappers, with entry 223.
				case 2087: {

					Integer hostVar0 = (Integer) hostVars[0];

					Integer hostVar1 = (Integer) hostVars[1];

					Integer hostVar2 = (Integer) hostVars[2];

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 223);
						try {
							stmt.setIntWrapper(1, hostVar0);

							stmt.setIntWrapper(2, hostVar1);

							stmt.setIntWrapper(3, hostVar2);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}

					break;
				}

				// Three Integer wrappers, with entry 224.
				case 2088: {

					Integer hostVar0 = (Integer) hostVars[0];

					Integer hostVar1 = (Integer) hostVars[1];

					Integer hostVar2 = (Integer) hostVars[2];

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 224);
						try {
							stmt.setIntWrapper(1, hostVar0);

							stmt.setIntWrapper(2, hostVar1);

							stmt.setIntWrapper(3, hostVar2);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}

					break;
				}

				// Three Integer wrappers, with entry 225.
				case 2089: {

					Integer hostVar0 = (Integer) hostVars[0];

					Integer hostVar1 = (Integer) hostVars[1];

					Integer hostVar2 = (Integer) hostVars[2];

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 225);
						try {
							stmt.setIntWrapper(1, hostVar0);

							stmt.setIntWrapper(2, hostVar1);

							stmt.setIntWrapper(3, hostVar2);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
		
					break;
				}

				// Only hostVars[0] is read. It fills both markers.
				case 2090: {

					Integer hostVar0 = (Integer) hostVars[0];

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 226);
						try {
							stmt.setIntWrapper(1, hostVar0);

							// Marker 2 repeats hostVars[0]. A null element therefore goes to both
							// markers.
							stmt.setIntWrapper(2, hostVar0);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
	
					break;
				}

				// 2091 has no case, so the offset changes again: 2092 − 1865 = 227.
				case 2092: {

					Integer hostVar0 = (Integer) hostVars[0];

					String hostVar1 = (String) hostVars[1];

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 227);
						try {
							// The String in hostVars[1] goes to marker 1, and the Integer in
							// hostVars[0] to marker 2, the reverse of the array order.
							stmt.setString(1, hostVar1);

							stmt.setIntWrapper(2, hostVar0);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
	
					break;
				}

				// A single Integer wrapper to a single marker, with entry 228.
				case 2093: {

					Integer hostVar0 = (Integer) hostVars[0];

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 228);
						try {
							stmt.setIntWrapper(1, hostVar0);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
		
					break;
				}

				// Integer then String in array order. Compare 2092, which takes the same element
				// types but binds them reversed.
				case 2094: {

					Integer hostVar0 = (Integer) hostVars[0];

					String hostVar1 = (String) hostVars[1];

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 229);
						try {
							stmt.setIntWrapper(1, hostVar0);

							stmt.setString(2, hostVar1);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}

					break;
				}

				// Two Integer wrappers, with entry 230.
				case 2095: {

					Integer hostVar0 = (Integer) hostVars[0];

					Integer hostVar1 = (Integer) hostVars[1];

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 230);
						try {
							stmt.setIntWrapper(1, hostVar0);

							stmt.setIntWrapper(2, hostVar1);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
		
					break;
				}

				// Seven elements in array order: Integer, Integer, String, Integer, Integer,
				// String, Integer, with entry 231. Only the two Strings are typed differently, at
				// indexes 2 and 5.
				case 2096: {

					Integer hostVar0 = (Integer) hostVars[0];

					Integer hostVar1 = (Integer) hostVars[1];

					String hostVar2 = (String) hostVars[2];

					Integer hostVar3 = (Integer) hostVars[3];

					Integer hostVar4 = (Integer) hostVars[4];

					String hostVar5 = (String) hostVars[5];

					Integer hostVar6 = (Integer) hostVars[6];

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 231);
						try {
							stmt.setIntWrapper(1, hostVar0);

							stmt.setIntWrapper(2, hostVar1);

							stmt.setString(3, hostVar2);

							stmt.setIntWrapper(4, hostVar3);

							stmt.setIntWrapper(5, hostVar4);

							stmt.setString(6, hostVar5);

							stmt.setIntWrapper(7, hostVar6);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
		
					break;
				}

				// Integer, Integer, Timestamp, all passed as objects, with entry 232.
				case 2097: {

					Integer hostVar0 = (Integer) hostVars[0];

					Integer hostVar1 = (Integer) hostVars[1];

					java.sql.Timestamp hostVar2 = (java.sql.Timestamp) hostVars[2];

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 232);
						try {
							stmt.setIntWrapper(1, hostVar0);

							stmt.setIntWrapper(2, hostVar1);

							stmt.setTimestamp(3, hostVar2);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
	
					break;
				}

				// Needs 59 elements, hostVars[0] through hostVars[58]. The types by index are:
				// Timestamp at 0; Integer at 1–10; Float at 11–18; Integer at 19–20; Float at
				// 21–39; Integer at 40; String at 41; Long at 42–53; Float at 54–58. There are 59
				// markers.
				case 2098: {

					java.sql.Timestamp hostVar0 = (java.sql.Timestamp) hostVars[0];

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					int hostVar2 = ((Integer) hostVars[2]).intValue();

					int hostVar3 = ((Integer) hostVars[3]).intValue();

					int hostVar4 = ((Integer) hostVars[4]).intValue();

					int hostVar5 = ((Integer) hostVars[5]).intValue();

					int hostVar6 = ((Integer) hostVars[6]).intValue();

					int hostVar7 = ((Integer) hostVars[7]).intValue();

					int hostVar8 = ((Integer) hostVars[8]).intValue();

					int hostVar9 = ((Integer) hostVars[9]).intValue();

					int hostVar10 = ((Integer) hostVars[10]).intValue();

					float hostVar11 = ((Float) hostVars[11]).floatValue();

					float hostVar12 = ((Float) hostVars[12]).floatValue();

					float hostVar13 = ((Float) hostVars[13]).floatValue();

					float hostVar14 = ((Float) hostVars[14]).floatValue();

					float hostVar15 = ((Float) hostVars[15]).floatValue();

					float hostVar16 = ((Float) hostVars[16]).floatValue();

					float hostVar17 = ((Float) hostVars[17]).floatValue();

					float hostVar18 = ((Float) hostVars[18]).floatValue();

					int hostVar19 = ((Integer) hostVars[19]).intValue();

					int hostVar20 = ((Integer) hostVars[20]).intValue();

					float hostVar21 = ((Float) hostVars[21]).floatValue();

					float hostVar22 = ((Float) hostVars[22]).floatValue();

					float hostVar23 = ((Float) hostVars[23]).floatValue();

					float hostVar24 = ((Float) hostVars[24]).floatValue();

					float hostVar25 = ((Float) hostVars[25]).floatValue();

					float hostVar26 = ((Float) hostVars[26]).floatValue();

					float hostVar27 = ((Float) hostVars[27]).floatValue();

					float hostVar28 = ((Float) hostVars[28]).floatValue();

					float hostVar29 = ((Float) hostVars[29]).floatValue();

					float hostVar30 = ((Float) hostVars[30]).floatValue();

					float hostVar31 = ((Float) hostVars[31]).floatValue();

					float hostVar32 = ((Float) hostVars[32]).floatValue();

					float hostVar33 = ((Float) hostVars[33]).floatValue();

					float hostVar34 = ((Float) hostVars[34]).floatValue();

					float hostVar35 = ((Float) hostVars[35]).floatValue();

					float hostVar36 = ((Float) hostVars[36]).floatValue();

					float hostVar37 = ((Float) hostVars[37]).floatValue();

					float hostVar38 = ((Float) hostVars[38]).floatValue();

					float hostVar39 = ((Float) hostVars[39]).floatValue();

					int hostVar40 = ((Integer) hostVars[40]).intValue();

					String hostVar41 = (String) hostVars[41];

					long hostVar42 = ((Long) hostVars[42]).longValue();

					long hostVar43 = ((Long) hostVars[43]).longValue();

					long hostVar44 = ((Long) hostVars[44]).longValue();

					long hostVar45 = ((Long) hostVars[45]).longValue();

					long hostVar46 = ((Long) hostVars[46]).longValue();

					long hostVar47 = ((Long) hostVars[47]).longValue();

					long hostVar48 = ((Long) hostVars[48]).longValue();

					long hostVar49 = ((Long) hostVars[49]).longValue();

					long hostVar50 = ((Long) hostVars[50]).longValue();

					long hostVar51 = ((Long) hostVars[51]).longValue();

					long hostVar52 = ((Long) hostVars[52]).longValue();

					long hostVar53 = ((Long) hostVars[53]).longValue();

					float hostVar54 = ((Float) hostVars[54]).floatValue();

					float hostVar55 = ((Float) hostVars[55]).floatValue();

					float hostVar56 = ((Float) hostVars[56]).floatValue();

					float hostVar57 = ((Float) hostVars[57]).floatValue();

					float hostVar58 = ((Float) hostVars[58]).floatValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 233);
						try {
							// From hostVars[0] through hostVars[39], each element goes to marker
							// index + 1.
							stmt.setTimestamp(1, hostVar0);

							stmt.setInt(2, hostVar1);

							stmt.setInt(3, hostVar2);

							stmt.setInt(4, hostVar3);

							stmt.setInt(5, hostVar4);

							stmt.setInt(6, hostVar5);

							stmt.setInt(7, hostVar6);

							stmt.setInt(8, hostVar7);

							stmt.setInt(9, hostVar8);

							stmt.setInt(10, hostVar9);

							stmt.setInt(11, hostVar10);

							stmt.setFloat(12, hostVar11);

							stmt.setFloat(13, hostVar12);

							stmt.setFloat(14, hostVar13);

							stmt.setFloat(15, hostVar14);

							stmt.setFloat(16, hostVar15);

							stmt.setFloat(17, hostVar16);

							stmt.setFloat(18, hostVar17);

							stmt.setFloat(19, hostVar18);

							stmt.setInt(20, hostVar19);

							stmt.setInt(21, hostVar20);

							stmt.setFloat(22, hostVar21);

							stmt.setFloat(23, hostVar22);

							stmt.setFloat(24, hostVar23);

							stmt.setFloat(25, hostVar24);

							stmt.setFloat(26, hostVar25);

							stmt.setFloat(27, hostVar26);

							stmt.setFloat(28, hostVar27);

							stmt.setFloat(29, hostVar28);

							stmt.setFloat(30, hostVar29);

							stmt.setFloat(31, hostVar30);

							stmt.setFloat(32, hostVar31);

							stmt.setFloat(33, hostVar32);

							stmt.setFloat(34, hostVar33);

							stmt.setFloat(35, hostVar34);

							stmt.setFloat(36, hostVar35);

							stmt.setFloat(37, hostVar36);

							stmt.setFloat(38, hostVar37);

							stmt.setFloat(39, hostVar38);

							stmt.setFloat(40, hostVar39);

							// After hostVars[40] and hostVars[41] move to the end, the rest shift
							// down by one: hostVars[42] → marker 41, through hostVars[58] → marker
							// 57.
							stmt.setLong(41, hostVar42);

							stmt.setLong(42, hostVar43);

							stmt.setLong(43, hostVar44);

							stmt.setLong(44, hostVar45);

							stmt.setLong(45, hostVar46);

							stmt.setLong(46, hostVar47);

							stmt.setLong(47, hostVar48);

							stmt.setLong(48, hostVar49);

							stmt.setLong(49, hostVar50);

							stmt.setLong(50, hostVar51);

							stmt.setLong(51, hostVar52);

							stmt.setLong(52, hostVar53);

							stmt.setFloat(53, hostVar54);

							stmt.setFloat(54, hostVar55);

							stmt.setFloat(55, hostVar56);

							stmt.setFloat(56, hostVar57);

							stmt.setFloat(57, hostVar58);

							// hostVars[40] takes marker 58.
							stmt.setInt(58, hostVar40);

							// The String hostVars[41] takes the last marker, 59.
							stmt.setString(59, hostVar41);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}							
					break;
				}

				// Needs 60 elements, hostVars[0] through hostVars[59]. The types by index are:
				// Timestamp at 0–1; Integer at 2–11; Float at 12–19; Integer at 20–21; Float at
				// 22–40; Integer at 41; String at 42; Long at 43–54; Float at 55–59. There are 60
				// markers.
				case 2099: {

					java.sql.Timestamp hostVar0 = (java.sql.Timestamp) hostVars[0];

					java.sql.Timestamp hostVar1 = (java.sql.Timestamp) hostVars[1];

					int hostVar2 = ((Integer) hostVars[2]).intValue();

					int hostVar3 = ((Integer) hostVars[3]).intValue();

					int hostVar4 = ((Integer) hostVars[4]).intValue();

					int hostVar5 = ((Integer) hostVars[5]).intValue();

					int hostVar6 = ((Integer) hostVars[6]).intValue();

					int hostVar7 = ((Integer) hostVars[7]).intValue();

					int hostVar8 = ((Integer) hostVars[8]).intValue();

					int hostVar9 = ((Integer) hostVars[9]).intValue();

					int hostVar10 = ((Integer) hostVars[10]).intValue();

					int hostVar11 = ((Integer) hostVars[11]).intValue();

					float hostVar12 = ((Float) hostVars[12]).floatValue();

					float hostVar13 = ((Float) hostVars[13]).floatValue();

					float hostVar14 = ((Float) hostVars[14]).floatValue();

					float hostVar15 = ((Float) hostVars[15]).floatValue();

					float hostVar16 = ((Float) hostVars[16]).floatValue();

					float hostVar17 = ((Float) hostVars[17]).floatValue();

					float hostVar18 = ((Float) hostVars[18]).floatValue();

					float hostVar19 = ((Float) hostVars[19]).floatValue();

					int hostVar20 = ((Integer) hostVars[20]).intValue();

					int hostVar21 = ((Integer) hostVars[21]).intValue();

					float hostVar22 = ((Float) hostVars[22]).floatValue();

					float hostVar23 = ((Float) hostVars[23]).floatValue();

					float hostVar24 = ((Float) hostVars[24]).floatValue();

					float hostVar25 = ((Float) hostVars[25]).floatValue();

					float hostVar26 = ((Float) hostVars[26]).floatValue();

					float hostVar27 = ((Float) hostVars[27]).floatValue();

					float hostVar28 = ((Float) hostVars[28]).floatValue();

					float hostVar29 = ((Float) hostVars[29]).floatValue();

					float hostVar30 = ((Float) hostVars[30]).floatValue();

					float hostVar31 = ((Float) hostVars[31]).floatValue();

					float hostVar32 = ((Float) hostVars[32]).floatValue();

					float hostVar33 = ((Float) hostVars[33]).floatValue();

					float hostVar34 = ((Float) hostVars[34]).floatValue();

					float hostVar35 = ((Float) hostVars[35]).floatValue();

					float hostVar36 = ((Float) hostVars[36]).floatValue();

					float hostVar37 = ((Float) hostVars[37]).floatValue();

					float hostVar38 = ((Float) hostVars[38]).floatValue();

					float hostVar39 = ((Float) hostVars[39]).floatValue();

					float hostVar40 = ((Float) hostVars[40]).floatValue();

					int hostVar41 = ((Integer) hostVars[41]).intValue();

					String hostVar42 = (String) hostVars[42];

					long hostVar43 = ((Long) hostVars[43]).longValue();

					long hostVar44 = ((Long) hostVars[44]).longValue();

					long hostVar45 = ((Long) hostVars[45]).longValue();

					long hostVar46 = ((Long) hostVars[46]).longValue();

					long hostVar47 = ((Long) hostVars[47]).longValue();

					long hostVar48 = ((Long) hostVars[48]).longValue();

					long hostVar49 = ((Long) hostVars[49]).longValue();

					long hostVar50 = ((Long) hostVars[50]).longValue();

					long hostVar51 = ((Long) hostVars[51]).longValue();

					long hostVar52 = ((Long) hostVars[52]).longValue();

					long hostVar53 = ((Long) hostVars[53]).longValue();

					long hostVar54 = ((Long) hostVars[54]).longValue();

					float hostVar55 = ((Float) hostVars[55]).floatValue();

					float hostVar56 = ((Float) hostVars[56]).floatValue();

					float hostVar57 = ((Float) hostVars[57]).floatValue();

					float hostVar58 = ((Float) hostVars[58]).floatValue();

					float hostVar59 = ((Float) hostVars[59]).floatValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 234);
						try {
							// From hostVars[0] through hostVars[40], each element goes to marker
							// index + 1. For example, hostVars[40] goes to marker 41.
							stmt.setTimestamp(1, hostVar0);

							stmt.setTimestamp(2, hostVar1);

							stmt.setInt(3, hostVar2);

							stmt.setInt(4, hostVar3);

							stmt.setInt(5, hostVar4);

							stmt.setInt(6, hostVar5);

							stmt.setInt(7, hostVar6);

							stmt.setInt(8, hostVar7);

							stmt.setInt(9, hostVar8);

							stmt.setInt(10, hostVar9);

							stmt.setInt(11, hostVar10);

							stmt.setInt(12, hostVar11);

							stmt.setFloat(13, hostVar12);

							stmt.setFloat(14, hostVar13);

							stmt.setFloat(15, hostVar14);

							stmt.setFloat(16, hostVar15);

							stmt.setFloat(17, hostVar16);

							stmt.setFloat(18, hostVar17);

							stmt.setFloat(19, hostVar18);

							stmt.setFloat(20, hostVar19);

							stmt.setInt(21, hostVar20);

							stmt.setInt(22, hostVar21);

							stmt.setFloat(23, hostVar22);

							stmt.setFloat(24, hostVar23);

							stmt.setFloat(25, hostVar24);

							stmt.setFloat(26, hostVar25);

							stmt.setFloat(27, hostVar26);

							stmt.setFloat(28, hostVar27);

							stmt.setFloat(29, hostVar28);

							stmt.setFloat(30, hostVar29);

							stmt.setFloat(31, hostVar30);

							stmt.setFloat(32, hostVar31);

							stmt.setFloat(33, hostVar32);

							stmt.setFloat(34, hostVar33);

							stmt.setFloat(35, hostVar34);

							stmt.setFloat(36, hostVar35);

							stmt.setFloat(37, hostVar36);

							stmt.setFloat(38, hostVar37);

							stmt.setFloat(39, hostVar38);

							stmt.setFloat(40, hostVar39);

							stmt.setFloat(41, hostVar40);

							// From here the marker is index − 1: hostVars[43] → marker 42, through
							// hostVars[59] → marker 58.
							stmt.setLong(42, hostVar43);

							stmt.setLong(43, hostVar44);

							stmt.setLong(44, hostVar45);

							stmt.setLong(45, hostVar46);

							stmt.setLong(46, hostVar47);

							stmt.setLong(47, hostVar48);

							stmt.setLong(48, hostVar49);

							stmt.setLong(49, hostVar50);

							stmt.setLong(50, hostVar51);

							stmt.setLong(51, hostVar52);

							stmt.setLong(52, hostVar53);

							stmt.setLong(53, hostVar54);

							stmt.setFloat(54, hostVar55);

							stmt.setFloat(55, hostVar56);

							stmt.setFloat(56, hostVar57);

							stmt.setFloat(57, hostVar58);

							stmt.setFloat(58, hostVar59);

							// hostVars[41] takes marker 59.
							stmt.setInt(59, hostVar41);

							// The String hostVars[42] takes the last marker, 60.
							stmt.setString(60, hostVar42);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
					break;
				}

				// Needs 44 elements. The layout is that of 2072 plus a String at hostVars[43].
				// There are 44 markers.
				case 2100: {

					java.sql.Timestamp hostVar0 = (java.sql.Timestamp) hostVars[0];

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					int hostVar2 = ((Integer) hostVars[2]).intValue();

					int hostVar3 = ((Integer) hostVars[3]).intValue();

					int hostVar4 = ((Integer) hostVars[4]).intValue();

					int hostVar5 = ((Integer) hostVars[5]).intValue();

					int hostVar6 = ((Integer) hostVars[6]).intValue();

					int hostVar7 = ((Integer) hostVars[7]).intValue();

					int hostVar8 = ((Integer) hostVars[8]).intValue();

					int hostVar9 = ((Integer) hostVars[9]).intValue();

					int hostVar10 = ((Integer) hostVars[10]).intValue();

					float hostVar11 = ((Float) hostVars[11]).floatValue();

					float hostVar12 = ((Float) hostVars[12]).floatValue();

					float hostVar13 = ((Float) hostVars[13]).floatValue();

					float hostVar14 = ((Float) hostVars[14]).floatValue();

					float hostVar15 = ((Float) hostVars[15]).floatValue();

					float hostVar16 = ((Float) hostVars[16]).floatValue();

					float hostVar17 = ((Float) hostVars[17]).floatValue();

					float hostVar18 = ((Float) hostVars[18]).floatValue();

					int hostVar19 = ((Integer) hostVars[19]).intValue();

					int hostVar20 = ((Integer) hostVars[20]).intValue();

					float hostVar21 = ((Float) hostVars[21]).floatValue();

					float hostVar22 = ((Float) hostVars[22]).floatValue();

					float hostVar23 = ((Float) hostVars[23]).floatValue();

					float hostVar24 = ((Float) hostVars[24]).floatValue();

					float hostVar25 = ((Float) hostVars[25]).floatValue();

					float hostVar26 = ((Float) hostVars[26]).floatValue();

					float hostVar27 = ((Float) hostVars[27]).floatValue();

					float hostVar28 = ((Float) hostVars[28]).floatValue();

					float hostVar29 = ((Float) hostVars[29]).floatValue();

					float hostVar30 = ((Float) hostVars[30]).floatValue();

					float hostVar31 = ((Float) hostVars[31]).floatValue();

					float hostVar32 = ((Float) hostVars[32]).floatValue();

					float hostVar33 = ((Float) hostVars[33]).floatValue();

					float hostVar34 = ((Float) hostVars[34]).floatValue();

					float hostVar35 = ((Float) hostVars[35]).floatValue();

					float hostVar36 = ((Float) hostVars[36]).floatValue();

					float hostVar37 = ((Float) hostVars[37]).floatValue();

					float hostVar38 = ((Float) hostVars[38]).floatValue();

					float hostVar39 = ((Float) hostVars[39]).floatValue();

					int hostVar40 = ((Integer) hostVars[40]).intValue();

					int hostVar41 = ((Integer) hostVars[41]).intValue();

					java.sql.Timestamp hostVar42 = (java.sql.Timestamp) hostVars[42];

					String hostVar43 = (String) hostVars[43];

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 235);
						try {
							// From hostVars[0] through hostVars[40], each element goes to marker
							// index + 1.
							stmt.setTimestamp(1, hostVar0);

							stmt.setInt(2, hostVar1);

							stmt.setInt(3, hostVar2);

							stmt.setInt(4, hostVar3);

							stmt.setInt(5, hostVar4);

							stmt.setInt(6, hostVar5);

							stmt.setInt(7, hostVar6);

							stmt.setInt(8, hostVar7);

							stmt.setInt(9, hostVar8);

							stmt.setInt(10, hostVar9);

							stmt.setInt(11, hostVar10);

							stmt.setFloat(12, hostVar11);

							stmt.setFloat(13, hostVar12);

							stmt.setFloat(14, hostVar13);

							stmt.setFloat(15, hostVar14);

							stmt.setFloat(16, hostVar15);

							stmt.setFloat(17, hostVar16);

							stmt.setFloat(18, hostVar17);

							stmt.setFloat(19, hostVar18);

							stmt.setInt(20, hostVar19);

							stmt.setInt(21, hostVar20);

							stmt.setFloat(22, hostVar21);

							stmt.setFloat(23, hostVar22);

							stmt.setFloat(24, hostVar23);

							stmt.setFloat(25, hostVar24);

							stmt.setFloat(26, hostVar25);

							stmt.setFloat(27, hostVar26);

							stmt.setFloat(28, hostVar27);

							stmt.setFloat(29, hostVar28);

							stmt.setFloat(30, hostVar29);

							stmt.setFloat(31, hostVar30);

							stmt.setFloat(32, hostVar31);

							stmt.setFloat(33, hostVar32);

							stmt.setFloat(34, hostVar33);

							stmt.setFloat(35, hostVar34);

							stmt.setFloat(36, hostVar35);

							stmt.setFloat(37, hostVar36);

							stmt.setFloat(38, hostVar37);

							stmt.setFloat(39, hostVar38);

							stmt.setFloat(40, hostVar39);

							stmt.setInt(41, hostVar40);

							// As in 2072, the Timestamp hostVars[42] goes before the Integer
							// hostVars[41] (markers 42 and 43).
							stmt.setTimestamp(42, hostVar42);

							stmt.setInt(43, hostVar41);

							// The added String takes marker 44.
							stmt.setString(44, hostVar43);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}						
					break;
				}

				// Two Integer wrappers, with entry 236.
				case 2101: {

					Integer hostVar0 = (Integer) hostVars[0];

					Integer hostVar1 = (Integer) hostVars[1];

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 236);
						try {
							stmt.setIntWrapper(1, hostVar0);

							stmt.setIntWrapper(2, hostVar1);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
	
					break;
				}

				// Eleven Integers in array order, with entry 237.
				case 2102: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					int hostVar2 = ((Integer) hostVars[2]).intValue();

					int hostVar3 = ((Integer) hostVars[3]).intValue();

					int hostVar4 = ((Integer) hostVars[4]).intValue();

					int hostVar5 = ((Integer) hostVars[5]).intValue();

					int hostVar6 = ((Integer) hostVars[6]).intValue();

					int hostVar7 = ((Integer) hostVars[7]).intValue();

					int hostVar8 = ((Integer) hostVars[8]).intValue();

					int hostVar9 = ((Integer) hostVars[9]).intValue();

					int hostVar10 = ((Integer) hostVars[10]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 237);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							stmt.setInt(3, hostVar2);

							stmt.setInt(4, hostVar3);

							stmt.setInt(5, hostVar4);

							stmt.setInt(6, hostVar5);

							stmt.setInt(7, hostVar6);

							stmt.setInt(8, hostVar7);

							stmt.setInt(9, hostVar8);

							stmt.setInt(10, hostVar9);

							stmt.setInt(11, hostVar10);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}

					break;
				}

				// String, String, Integer, Integer in array order into markers 1–4, with entry
				// 238.
				case 2103: {

					String hostVar0 = (String) hostVars[0];

					String hostVar1 = (String) hostVars[1];

					int hostVar2 = ((Integer) hostVars[2]).intValue();

					int hostVar3 = ((Integer) hostVars[3]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 238);
						try {
							stmt.setString(1, hostVar0);

							stmt.setString(2, hostVar1);

							stmt.setInt(3, hostVar2);

							stmt.setInt(4, hostVar3);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}

					break;
				}

				// Integer, Integer, Integer, Timestamp, Integer into markers 1–5, with entry 239,
				// the highest index used here.
				case 2104: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					int hostVar2 = ((Integer) hostVars[2]).intValue();

					java.sql.Timestamp hostVar3 = (java.sql.Timestamp) hostVars[3];

					int hostVar4 = ((Integer) hostVars[4]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 239);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							stmt.setInt(3, hostVar2);

							stmt.setTimestamp(4, hostVar3);

							stmt.setInt(5, hostVar4);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
					break;
				}

			}

			// Reached only for numbers up to 3000. It reads the row count that executeUpdate left
			// on the shared execution context.
			retValue = execSQLJCxt.getUpdateCount();
		}

		// The result is either the helper's value for inserts and deletes, or the execution
		// context's update count.
		return retValue;
	}

	/**
	 * Public entry point. It validates, traces, runs the body, and on a -4498 client reroute runs
	 * it exactly once more. Any other SQLException is wrapped in OSCSQLException.
	 */
	@Override
	public int executeUpdate(int sqlNo, ParaType[] hostVarTypes,
			Object[] hostVars) throws ConnectionFailException, OSCSQLException
	{

		final String methodName = "executeUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";
		// Runs before any trace or database work, so input it rejects never reaches
		// executeUpdateBody.
		checkInputGeneral(sqlNo, hostVarTypes, hostVars);

		// The message, including the SQL text for sqlNo and both arrays, is built on every call.
		// The concatenation happens before entryTraceOnly decides anything.
		DAConst.entryTraceOnly(className, methodName,
				"Starts to execute the SQL statement:\n"
						+ WCCSQLsV10.getSQL(sqlNo) + ". Parameters: "
						+ getArrayString(hostVars) + ". Parameter types: "
						+ getArrayString(hostVarTypes));

		// Always overwritten by a successful body run. If both attempts fail, an exception leaves
		// the method before the return.
		int retValue = -1;

		try {
			// Only SQLException is handled here. A ClassCastException or NullPointerException from
			// a mistyped element passes out unwrapped, and no exit trace is written.
			retValue = executeUpdateBody(sqlNo, hostVarTypes, hostVars);
		} catch (SQLException sqlEx) {
			// A client reroute (-4498) leaves a usable connection, so the statement is run once more.
			if (sqlEx.getErrorCode() == -4498
					&& DSOECommon.isClientRerouteException(sqlEx.getClass().toString())) {

				if (DAConst.isTraceEnabled()) {
					DAConst.traceOnly(className, methodName
							, "meet -4498 error, re-run the statement");
				}
				// The second run reuses the same sqljCxt and execSQLJCxt, because both fields are
				// already set. There is no third attempt: any SQLException here, including another
				// -4498, is wrapped and thrown.
				try {
					retValue = executeUpdateBody(sqlNo, hostVarTypes, hostVars);
				} catch (SQLException e) {
					if (DAConst.isTraceEnabled()) {
						DAConst.exceptionTraceOnly(e, className, methodName
								, "Fails to execute the SQL statement.");
					}
					// Keeps the driver's error code and SQLState on the wrapper, under the same
					// message id as the non-reroute path.
					throw new OSCSQLException(e, new OSCMessage(
							"04010201"), e
							.getErrorCode(), e.getSQLState());
				}

			}
			else {
				// Covers every SQLException that is not a client reroute with code -4498.
				if (DAConst.isTraceEnabled()) {
					DAConst.exceptionTraceOnly(sqlEx, className, methodName
							, "Fails to execute the SQL statement.");
				}
				// Wrapped with the same message id as a failed retry, so callers cannot tell from
				// the id whether a retry happened.
				throw new OSCSQLException(sqlEx, new OSCMessage(
						"04010201"), sqlEx
						.getErrorCode(), sqlEx.getSQLState());
			}
		}
		// Written only when one of the attempts succeeded.
		DAConst.exitTraceOnly(className, methodName,
				"Succeeds to execute the SQL statement.");
		return retValue;
	}

	/**
	 * Binds the host variables of the statement numbered sqlNo, runs it and
	 * returns the update count.
	 */
	private int executeInsertBody(int sqlNo, ParaType[] hostVarTypes,
			Object[] hostVars) throws SQLException, OSCSQLException {
		// Always overwritten at the end of the method, so -1 never reaches a caller from here.
		int retValue = -1;
		// Lazy creation; a later change to connection does not rebuild this context once it
		// exists.
		if (sqljCxt == null)
			sqljCxt = new WCCSQLJContextV10(connection);
		// Taken from the connection context on first use, so both fields stay paired for the life
		// of this object.
		if (execSQLJCxt == null)
			execSQLJCxt = sqljCxt.getExecutionContext();

		// An sqlNo with no case runs nothing and falls through to reading the update count from
		// the execution context as it stands. The hostVarTypes argument is not consulted; the
		// types come from the casts in each case. Locals declared in an unbraced case stay in
		// scope for the rest of the switch, so each name carries its case number; a new case needs
		// fresh names or its own braces.
		switch (sqlNo) {

		// The value stays an Integer and is bound with the wrapper setter, so a null element is
		// passed on without unboxing.
		case 3001:

			Integer hostVar_0 = (Integer) hostVars[0];
			{
				ConnectionContext  __sJT_connCtx = sqljCxt;
				// These checks raise the SQLJ runtime's own errors instead of failing later on a
				// null reference. The same guard pair opens every case.
				if  (__sJT_connCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				ExecutionContext  __sJT_execCtx = execSQLJCxt;
				if  (__sJT_execCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				// Register, bind, execute and release must not interleave with another thread
				// using the same execution context, because the context holds one current
				// statement.
				synchronized (__sJT_execCtx)
				{
				  // The last argument selects a statement entry in the profile reached through
				  // getKey(0). It must stay paired with the binding sequence below, since that
				  // entry defines the parameter count and types. Cases 3001 to 3022 use entries
				  // 240 to 260 in order, and 3037 and 3038 use 261 and 262.
				  RTStatement  __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 240);
				  try
				  {
				    __sJT_stmt.setIntWrapper(1, hostVar_0);
				     // The update count is not returned here; it stays on the execution context
				     // and is read after the switch.
				     __sJT_execCtx.executeUpdate();
				  } finally
				  {
				    // Runs even when a setter or the execution throws, so the context is freed for
				    // the next registerStatement.
				    __sJT_execCtx.releaseStatement();
				  }
				}
			}

			break;

		// hostVars carries two Floats and then an Integer. The bind order below differs from the
		// array order.
		case 3002:

			Float hostVar_0_3002 = (Float) hostVars[0];

			Float hostVar_1_3002 = (Float) hostVars[1];

			Integer hostVar_2_3002 = (Integer) hostVars[2];
			{
				ConnectionContext  __sJT_connCtx = sqljCxt;
				if  (__sJT_connCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				ExecutionContext  __sJT_execCtx = execSQLJCxt;
				if  (__sJT_execCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				synchronized (__sJT_execCtx)
				{
				  RTStatement  __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 241);
				  try
				  {
				    // Parameter 1 takes hostVars[2], and parameters 2 and 3 take hostVars[0] and
				    // hostVars[1]. Reordering the array without changing these lines would put
				    // values in the wrong columns.
				    __sJT_stmt.setIntWrapper(1, hostVar_2_3002);
				    __sJT_stmt.setFloatWrapper(2, hostVar_0_3002);
				    __sJT_stmt.setFloatWrapper(3, hostVar_1_3002);
				     __sJT_execCtx.executeUpdate();
				  } finally
				  {
				    __sJT_execCtx.releaseStatement();
				  }
				}
			}

			break;

		// Same element layout and parameter mapping as case 3002, run against statement entry 242.
		case 3003:

			Float hostVar_0_3003 = (Float) hostVars[0];

			Float hostVar_1_3003 = (Float) hostVars[1];

			Integer hostVar_2_3003 = (Integer) hostVars[2];
			{
				ConnectionContext  __sJT_connCtx = sqljCxt;
				if  (__sJT_connCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				ExecutionContext  __sJT_execCtx = execSQLJCxt;
				if  (__sJT_execCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				synchronized (__sJT_execCtx)
				{
				  RTStatement  __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 242);
				  try
				  {
				    __sJT_stmt.setIntWrapper(1, hostVar_2_3003);
				    __sJT_stmt.setFloatWrapper(2, hostVar_0_3003);
				    __sJT_stmt.setFloatWrapper(3, hostVar_1_3003);
				     __sJT_execCtx.executeUpdate();
				  } finally
				  {
				    __sJT_execCtx.releaseStatement();
				  }
				}
			}

			break;

		// Expects 59 elements. Integer, Float and Long elements are unboxed into primitives here,
		// so a null in any of those slots throws NullPointerException before the statement is
		// registered. A wrong element type throws ClassCastException.
		case 3004:

			int hostVar_0_3004 = (Integer) hostVars[0];
			Timestamp hostVar_1_3004 = (Timestamp) hostVars[1];
			Timestamp hostVar_2_3004 = (Timestamp) hostVars[2];
			int hostVar_3_3004 = (Integer) hostVars[3];
			int hostVar_4_3004 = (Integer) hostVars[4];
			int hostVar_5_3004 = (Integer) hostVars[5];
			int hostVar_6_3004 = (Integer) hostVars[6];
			int hostVar_7_3004 = (Integer) hostVars[7];
			int hostVar_8_3004 = (Integer) hostVars[8];
			int hostVar_9_3004 = (Integer) hostVars[9];
			int hostVar_10_3004 = (Integer) hostVars[10];
			int hostVar_11_3004 = (Integer) hostVars[11];
			int hostVar_12_3004 = (Integer) hostVars[12];
			float hostVar_13_3004 = (Float) hostVars[13];
			float hostVar_14_3004 = (Float) hostVars[14];
			float hostVar_15_3004 = (Float) hostVars[15];
			float hostVar_16_3004 = (Float) hostVars[16];
			float hostVar_17_3004 = (Float) hostVars[17];
			float hostVar_18_3004 = (Float) hostVars[18];
			float hostVar_19_3004 = (Float) hostVars[19];
			float hostVar_20_3004 = (Float) hostVars[20];
			int hostVar_21_3004 = (Integer) hostVars[21];
			int hostVar_22_3004 = (Integer) hostVars[22];
			float hostVar_23_3004 = (Float) hostVars[23];
			float hostVar_24_3004 = (Float) hostVars[24];
			float hostVar_25_3004 = (Float) hostVars[25];
			float hostVar_26_3004 = (Float) hostVars[26];
			float hostVar_27_3004 = (Float) hostVars[27];
			float hostVar_28_3004 = (Float) hostVars[28];
			float hostVar_29_3004 = (Float) hostVars[29];
			float hostVar_30_3004 = (Float) hostVars[30];
			float hostVar_31_3004 = (Float) hostVars[31];
			float hostVar_32_3004 = (Float) hostVars[32];
			float hostVar_33_3004 = (Float) hostVars[33];
			float hostVar_34_3004 = (Float) hostVars[34];
			float hostVar_35_3004 = (Float) hostVars[35];
			float hostVar_36_3004 = (Float) hostVars[36];
			float hostVar_37_3004 = (Float) hostVars[37];
			float hostVar_38_3004 = (Float) hostVars[38];
			float hostVar_39_3004 = (Float) hostVars[39];
			float hostVar_40_3004 = (Float) hostVars[40];
			float hostVar_41_3004 = (Float) hostVars[41];
			// Elements 42 to 53 must be Long objects; an Integer in these slots fails the cast
			// even though its value would fit.
			long hostVar_42_3004 = (Long) hostVars[42];
			long hostVar_43_3004 = (Long) hostVars[43];
			long hostVar_44_3004 = (Long) hostVars[44];
			long hostVar_45_3004 = (Long) hostVars[45];
			long hostVar_46_3004 = (Long) hostVars[46];
			long hostVar_47_3004 = (Long) hostVars[47];
			long hostVar_48_3004 = (Long) hostVars[48];
			long hostVar_49_3004 = (Long) hostVars[49];
			long hostVar_50_3004 = (Long) hostVars[50];
			long hostVar_51_3004 = (Long) hostVars[51];
			long hostVar_52_3004 = (Long) hostVars[52];
			long hostVar_53_3004 = (Long) hostVars[53];
			float hostVar_54_3004 = (Float) hostVars[54];
			float hostVar_55_3004 = (Float) hostVars[55];
			float hostVar_56_3004 = (Float) hostVars[56];
			float hostVar_57_3004 = (Float) hostVars[57];
			float hostVar_58_3004 = (Float) hostVars[58];
			{
				ConnectionContext  __sJT_connCtx = sqljCxt;
				if  (__sJT_connCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				ExecutionContext  __sJT_execCtx = execSQLJCxt;
				if  (__sJT_execCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				synchronized (__sJT_execCtx)
				{
				  RTStatement  __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 243);
				  try
				  {
				    // Parameter number is element index plus one throughout this case. For
				    // example, hostVars[42] goes to parameter 43 and hostVars[58] to parameter 59.
				    __sJT_stmt.setInt(1, hostVar_0_3004);
				    __sJT_stmt.setTimestamp(2, hostVar_1_3004);
				    __sJT_stmt.setTimestamp(3, hostVar_2_3004);
				    __sJT_stmt.setInt(4, hostVar_3_3004);
				    __sJT_stmt.setInt(5, hostVar_4_3004);
				    __sJT_stmt.setInt(6, hostVar_5_3004);
				    __sJT_stmt.setInt(7, hostVar_6_3004);
				    __sJT_stmt.setInt(8, hostVar_7_3004);
				    __sJT_stmt.setInt(9, hostVar_8_3004);
				    __sJT_stmt.setInt(10, hostVar_9_3004);
				    __sJT_stmt.setInt(11, hostVar_10_3004);
				    __sJT_stmt.setInt(12, hostVar_11_3004);
				    __sJT_stmt.setInt(13, hostVar_12_3004);
				    __sJT_stmt.setFloat(14, hostVar_13_3004);
				    __sJT_stmt.setFloat(15, hostVar_14_3004);
				    __sJT_stmt.setFloat(16, hostVar_15_3004);
				    __sJT_stmt.setFloat(17, hostVar_16_3004);
				    __sJT_stmt.setFloat(18, hostVar_17_3004);
				    __sJT_stmt.setFloat(19, hostVar_18_3004);
				    __sJT_stmt.setFloat(20, hostVar_19_3004);
				    __sJT_stmt.setFloat(21, hostVar_20_3004);
				    __sJT_stmt.setInt(22, hostVar_21_3004);
				    __sJT_stmt.setInt(23, hostVar_22_3004);
				    __sJT_stmt.setFloat(24, hostVar_23_3004);
				    __sJT_stmt.setFloat(25, hostVar_24_3004);
				    __sJT_stmt.setFloat(26, hostVar_25_3004);
				    __sJT_stmt.setFloat(27, hostVar_26_3004);
				    __sJT_stmt.setFloat(28, hostVar_27_3004);
				    __sJT_stmt.setFloat(29, hostVar_28_3004);
				    __sJT_stmt.setFloat(30, hostVar_29_3004);
				    __sJT_stmt.setFloat(31, hostVar_30_3004);
				    __sJT_stmt.setFloat(32, hostVar_31_3004);
				    __sJT_stmt.setFloat(33, hostVar_32_3004);
				    __sJT_stmt.setFloat(34, hostVar_33_3004);
				    __sJT_stmt.setFloat(35, hostVar_34_3004);
				    __sJT_stmt.setFloat(36, hostVar_35_3004);
				    __sJT_stmt.setFloat(37, hostVar_36_3004);
				    __sJT_stmt.setFloat(38, hostVar_37_3004);
				    __sJT_stmt.setFloat(39, hostVar_38_3004);
				    __sJT_stmt.setFloat(40, hostVar_39_3004);
				    __sJT_stmt.setFloat(41, hostVar_40_3004);
				    __sJT_stmt.setFloat(42, hostVar_41_3004);
				    __sJT_stmt.setLong(43, hostVar_42_3004);
				    __sJT_stmt.setLong(44, hostVar_43_3004);
				    __sJT_stmt.setLong(45, hostVar_44_3004);
				    __sJT_stmt.setLong(46, hostVar_45_3004);
				    __sJT_stmt.setLong(47, hostVar_46_3004);
				    __sJT_stmt.setLong(48, hostVar_47_3004);
				    __sJT_stmt.setLong(49, hostVar_48_3004);
				    __sJT_stmt.setLong(50, hostVar_49_3004);
				    __sJT_stmt.setLong(51, hostVar_50_3004);
				    __sJT_stmt.setLong(52, hostVar_51_3004);
				    __sJT_stmt.setLong(53, hostVar_52_3004);
				    __sJT_stmt.setLong(54, hostVar_53_3004);
				    __sJT_stmt.setFloat(55, hostVar_54_3004);
				    __sJT_stmt.setFloat(56, hostVar_55_3004);
				    __sJT_stmt.setFloat(57, hostVar_56_3004);
				    __sJT_stmt.setFloat(58, hostVar_57_3004);
				    __sJT_stmt.setFloat(59, hostVar_58_3004);
				     __sJT_execCtx.executeUpdate();
				  } finally
				  {
				    __sJT_execCtx.releaseStatement();
				  }
				}
			}

			break;

		// Eight elements: Integer, Integer, Timestamp, Timestamp, Integer, String, String,
		// Integer. The Integers stay as wrappers, so null is accepted in every slot. Parameter
		// number is element index plus one.
		case 3005:

			Integer hostVar_0_3005 = (Integer) hostVars[0];

			Integer hostVar_1_3005 = (Integer) hostVars[1];
			Timestamp hostVar_2_3005 = (Timestamp) hostVars[2];

			Timestamp hostVar_3_3005 = (Timestamp) hostVars[3];

			Integer hostVar_4_3005 = (Integer) hostVars[4];
			String hostVar_5_3005 = (String) hostVars[5];

			String hostVar_6_3005 = (String) hostVars[6];

			Integer hostVar_7_3005 = (Integer) hostVars[7];
			{
				ConnectionContext  __sJT_connCtx = sqljCxt;
				if  (__sJT_connCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				ExecutionContext  __sJT_execCtx = execSQLJCxt;
				if  (__sJT_execCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				synchronized (__sJT_execCtx)
				{
				  RTStatement  __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 244);
				  try
				  {
				    __sJT_stmt.setIntWrapper(1, hostVar_0_3005);
				    __sJT_stmt.setIntWrapper(2, hostVar_1_3005);
				    __sJT_stmt.setTimestamp(3, hostVar_2_3005);
				    __sJT_stmt.setTimestamp(4, hostVar_3_3005);
				    __sJT_stmt.setIntWrapper(5, hostVar_4_3005);
				    __sJT_stmt.setString(6, hostVar_5_3005);
				    __sJT_stmt.setString(7, hostVar_6_3005);
				    __sJT_stmt.setIntWrapper(8, hostVar_7_3005);
				     __sJT_execCtx.executeUpdate();
				  } finally
				  {
				    __sJT_execCtx.releaseStatement();
				  }
				}
			}

			break;

		// One String element, bound to parameter 1.
		case 3006:

			String hostVar_0_3006 = (String) hostVars[0];
			{
				ConnectionContext  __sJT_connCtx = sqljCxt;
				if  (__sJT_connCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				ExecutionContext  __sJT_execCtx = execSQLJCxt;
				if  (__sJT_execCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				synchronized (__sJT_execCtx)
				{
				  RTStatement  __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 245);
				  try
				  {
				    __sJT_stmt.setString(1, hostVar_0_3006);
				     __sJT_execCtx.executeUpdate();
				  } finally
				  {
				    __sJT_execCtx.releaseStatement();
				  }
				}
			}

			break;

		// Element 0 is unboxed, so it must not be null. Element 1 is a String bound to parameter
		// 2.
		case 3007:

			int hostVar_0_3007 = (Integer) hostVars[0];
			String hostVar_1_3007 = (String) hostVars[1];
			{
				ConnectionContext  __sJT_connCtx = sqljCxt;
				if  (__sJT_connCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				ExecutionContext  __sJT_execCtx = execSQLJCxt;
				if  (__sJT_execCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				synchronized (__sJT_execCtx)
				{
				  RTStatement  __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 246);
				  try
				  {
				    __sJT_stmt.setInt(1, hostVar_0_3007);
				    __sJT_stmt.setString(2, hostVar_1_3007);
				     __sJT_execCtx.executeUpdate();
				  } finally
				  {
				    __sJT_execCtx.releaseStatement();
				  }
				}
			}

			break;

		// Five elements: three Integers that are unboxed, one Timestamp and one Blob. Parameter
		// number is element index plus one.
		case 3008:

			int hostVar_0_3008 = (Integer) hostVars[0];
			int hostVar_1_3008 = (Integer) hostVars[1];
			int hostVar_2_3008 = (Integer) hostVars[2];
			Timestamp hostVar_3_3008 = (Timestamp) hostVars[3];

			Blob hostVar_4_3008 = (Blob) hostVars[4];
			{
				ConnectionContext  __sJT_connCtx = sqljCxt;
				if  (__sJT_connCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				ExecutionContext  __sJT_execCtx = execSQLJCxt;
				if  (__sJT_execCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				synchronized (__sJT_execCtx)
				{
				  RTStatement  __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 247);
				  try
				  {
				    __sJT_stmt.setInt(1, hostVar_0_3008);
				    __sJT_stmt.setInt(2, hostVar_1_3008);
				    __sJT_stmt.setInt(3, hostVar_2_3008);
				    __sJT_stmt.setTimestamp(4, hostVar_3_3008);
				    __sJT_stmt.setBlob(5, hostVar_4_3008);
				     __sJT_execCtx.executeUpdate();
				  } finally
				  {
				    __sJT_execCtx.releaseStatement();
				  }
				}
			}

			break;

		// Seven elements: Integer, String, String, Timestamp, Timestamp, Integer and Blob.
		// Elements 0 and 5 are unboxed, so they must not be null.
		case 3009:

			int hostVar_0_3009 = (Integer) hostVars[0];
			String hostVar_1_3009 = (String) hostVars[1];

			String hostVar_2_3009 = (String) hostVars[2];

			Timestamp hostVar_3_3009 = (Timestamp) hostVars[3];

			Timestamp hostVar_4_3009 = (Timestamp) hostVars[4];
			int hostVar_5_3009 = (Integer) hostVars[5];
			Blob hostVar_6_3009 = (Blob) hostVars[6];
			{
				ConnectionContext  __sJT_connCtx = sqljCxt;
				if  (__sJT_connCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				ExecutionContext  __sJT_execCtx = execSQLJCxt;
				if  (__sJT_execCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				synchronized (__sJT_execCtx)
				{
				  RTStatement  __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 248);
				  try
				  {
				    __sJT_stmt.setInt(1, hostVar_0_3009);
				    __sJT_stmt.setString(2, hostVar_1_3009);
				    __sJT_stmt.setString(3, hostVar_2_3009);
				    __sJT_stmt.setTimestamp(4, hostVar_3_3009);
				    __sJT_stmt.setTimestamp(5, hostVar_4_3009);
				    __sJT_stmt.setInt(6, hostVar_5_3009);
				    __sJT_stmt.setBlob(7, hostVar_6_3009);
				     __sJT_execCtx.executeUpdate();
				  } finally
				  {
				    __sJT_execCtx.releaseStatement();
				  }
				}
			}

			break;

		// Three elements: an Integer that is unboxed and two Strings.
		case 3010:

			int hostVar_0_3010 = (Integer) hostVars[0];
			String hostVar_1_3010 = (String) hostVars[1];

			String hostVar_2_3010 = (String) hostVars[2];
			{
				ConnectionContext  __sJT_connCtx = sqljCxt;
				if  (__sJT_connCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				ExecutionContext  __sJT_execCtx = execSQLJCxt;
				if  (__sJT_execCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				synchronized (__sJT_execCtx)
				{
				  RTStatement  __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 249);
				  try
				  {
				    __sJT_stmt.setInt(1, hostVar_0_3010);
				    __sJT_stmt.setString(2, hostVar_1_3010);
				    __sJT_stmt.setString(3, hostVar_2_3010);
				     __sJT_execCtx.executeUpdate();
				  } finally
				  {
				    __sJT_execCtx.releaseStatement();
				  }
				}
			}

			break;

		// Two Integers, both unboxed, and bound in reverse order.
		case 3011:

			int hostVar_0_3011 = (Integer) hostVars[0];
			int hostVar_1_3011 = (Integer) hostVars[1];
			{
				ConnectionContext  __sJT_connCtx = sqljCxt;
				if  (__sJT_connCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				ExecutionContext  __sJT_execCtx = execSQLJCxt;
				if  (__sJT_execCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				synchronized (__sJT_execCtx)
				{
				  RTStatement  __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 250);
				  try
				  {
				    // hostVars[1] goes to parameter 1 and hostVars[0] to parameter 2.
				    __sJT_stmt.setInt(1, hostVar_1_3011);
				    __sJT_stmt.setInt(2, hostVar_0_3011);
				     __sJT_execCtx.executeUpdate();
				  } finally
				  {
				    __sJT_execCtx.releaseStatement();
				  }
				}
			}

			break;

		// hostVars[0] is a Timestamp and hostVars[1] an Integer, but the Integer is bound first.
		case 3012:

			Timestamp hostVar_0_3012 = (Timestamp) hostVars[0];
			int hostVar_1_3012 = (Integer) hostVars[1];
			{
				ConnectionContext  __sJT_connCtx = sqljCxt;
				if  (__sJT_connCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				ExecutionContext  __sJT_execCtx = execSQLJCxt;
				if  (__sJT_execCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				synchronized (__sJT_execCtx)
				{
				  RTStatement  __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 251);
				  try
				  {
				    // Parameter 1 takes hostVars[1] and parameter 2 takes hostVars[0].
				    __sJT_stmt.setInt(1, hostVar_1_3012);
				    __sJT_stmt.setTimestamp(2, hostVar_0_3012);
				     __sJT_execCtx.executeUpdate();
				  } finally
				  {
				    __sJT_execCtx.releaseStatement();
				  }
				}
			}

			break;
			
		// Five elements: two Integers that are unboxed, followed by three Strings. Parameter
		// number is element index plus one.
		case 3013:
			int SRCID = (Integer) hostVars[0];
			int SEQNO = (Integer) hostVars[1];
			String CONDITION = (String) hostVars[2];
			String OPERATOR = (String) hostVars[3];
			String VALUE = (String) hostVars[4];

			{
			  ConnectionContext  __sJT_connCtx = sqljCxt;
			  if  (__sJT_connCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
			  ExecutionContext  __sJT_execCtx = execSQLJCxt;
			  if  (__sJT_execCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
			  synchronized (__sJT_execCtx)
			  {
			    RTStatement  __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 252);
			    try
			    {
			      __sJT_stmt.setInt(1, SRCID);
			      __sJT_stmt.setInt(2, SEQNO);
			      __sJT_stmt.setString(3, CONDITION);
			      __sJT_stmt.setString(4, OPERATOR);
			      __sJT_stmt.setString(5, VALUE);
			       __sJT_execCtx.executeUpdate();
			    } finally
			    {
			      __sJT_execCtx.releaseStatement();
			    }
			  }
			}
			break;
			
		// The braces keep this case's local out of the scope of later cases.
		case 3014:
		{

			int hostVal_0_3014 = (Integer) hostVars[0];
			{
			  ConnectionContext  __sJT_connCtx = sqljCxt;
			  if  (__sJT_connCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
			  ExecutionContext  __sJT_execCtx = execSQLJCxt;
			  if  (__sJT_execCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
			  synchronized (__sJT_execCtx)
			  {
			    RTStatement  __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 253);
			    try
			    {
			      __sJT_stmt.setInt(1, hostVal_0_3014);
			       __sJT_execCtx.executeUpdate();
			    } finally
			    {
			      __sJT_execCtx.releaseStatement();
			    }
			  }
			}

		}
			break;

		// Expects 60 elements, and parameter number is element index plus one, from hostVars[0] to
		// parameter 1 up to hostVars[59] to parameter 60. Every Integer, Float and Long slot is
		// unboxed, so nulls there throw NullPointerException.
		case 3016:
		{

			Timestamp hostVal_0_3016 = (Timestamp) hostVars[0];
			int hostVal_1_3016 = (Integer) hostVars[1];
			int hostVal_2_3016 = (Integer) hostVars[2];
			int hostVal_3_3016 = (Integer) hostVars[3];
			int hostVal_4_3016 = (Integer) hostVars[4];
			int hostVal_5_3016 = (Integer) hostVars[5];
			int hostVal_6_3016 = (Integer) hostVars[6];
			int hostVal_7_3016 = (Integer) hostVars[7];
			int hostVal_8_3016 = (Integer) hostVars[8];
			int hostVal_9_3016 = (Integer) hostVars[9];
			int hostVal_10_3016 = (Integer) hostVars[10];
			float hostVal_11_3016 = (Float) hostVars[11];
			float hostVal_12_3016 = (Float) hostVars[12];
			float hostVal_13_3016 = (Float) hostVars[13];
			float hostVal_14_3016 = (Float) hostVars[14];
			float hostVal_15_3016 = (Float) hostVars[15];
			float hostVal_16_3016 = (Float) hostVars[16];
			float hostVal_17_3016 = (Float) hostVars[17];
			float hostVal_18_3016 = (Float) hostVars[18];
			int hostVal_19_3016 = (Integer) hostVars[19];
			int hostVal_20_3016 = (Integer) hostVars[20];
			float hostVal_21_3016 = (Float) hostVars[21];
			float hostVal_22_3016 = (Float) hostVars[22];
			float hostVal_23_3016 = (Float) hostVars[23];
			float hostVal_24_3016 = (Float) hostVars[24];
			float hostVal_25_3016 = (Float) hostVars[25];
			float hostVal_26_3016 = (Float) hostVars[26];
			float hostVal_27_3016 = (Float) hostVars[27];
			float hostVal_28_3016 = (Float) hostVars[28];
			float hostVal_29_3016 = (Float) hostVars[29];
			float hostVal_30_3016 = (Float) hostVars[30];
			float hostVal_31_3016 = (Float) hostVars[31];
			float hostVal_32_3016 = (Float) hostVars[32];
			float hostVal_33_3016 = (Float) hostVars[33];
			float hostVal_34_3016 = (Float) hostVars[34];
			float hostVal_35_3016 = (Float) hostVars[35];
			float hostVal_36_3016 = (Float) hostVars[36];
			float hostVal_37_3016 = (Float) hostVars[37];
			float hostVal_38_3016 = (Float) hostVars[38];
			float hostVal_39_3016 = (Float) hostVars[39];
			int hostVal_40_3016 = (Integer) hostVars[40];
			int hostVal_41_3016 = (Integer) hostVars[41];
			// The second Timestamp sits at index 42, between the Integers at 40 and 41 and the
			// Longs at 43 to 54.
			Timestamp hostVal_42_3016 = (Timestamp) hostVars[42];
			long hostVal_43_3016 = (Long) hostVars[43];
			long hostVal_44_3016 = (Long) hostVars[44];
			long hostVal_45_3016 = (Long) hostVars[45];
			long hostVal_46_3016 = (Long) hostVars[46];
			long hostVal_47_3016 = (Long) hostVars[47];
			long hostVal_48_3016 = (Long) hostVars[48];
			long hostVal_49_3016 = (Long) hostVars[49];
			long hostVal_50_3016 = (Long) hostVars[50];
			long hostVal_51_3016 = (Long) hostVars[51];
			long hostVal_52_3016 = (Long) hostVars[52];
			long hostVal_53_3016 = (Long) hostVars[53];
			long hostVal_54_3016 = (Long) hostVars[54];
			float hostVal_55_3016 = (Float) hostVars[55];
			float hostVal_56_3016 = (Float) hostVars[56];
			float hostVal_57_3016 = (Float) hostVars[57];
			float hostVal_58_3016 = (Float) hostVars[58];
			float hostVal_59_3016 = (Float) hostVars[59];
			{
			  ConnectionContext  __sJT_connCtx = sqljCxt;
			  if  (__sJT_connCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
			  ExecutionContext  __sJT_execCtx = execSQLJCxt;
			  if  (__sJT_execCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
			  synchronized (__sJT_execCtx)
			  {
			    RTStatement  __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 254);
			    try
			    {
			      __sJT_stmt.setTimestamp(1, hostVal_0_3016);
			      __sJT_stmt.setInt(2, hostVal_1_3016);
			      __sJT_stmt.setInt(3, hostVal_2_3016);
			      __sJT_stmt.setInt(4, hostVal_3_3016);
			      __sJT_stmt.setInt(5, hostVal_4_3016);
			      __sJT_stmt.setInt(6, hostVal_5_3016);
			      __sJT_stmt.setInt(7, hostVal_6_3016);
			      __sJT_stmt.setInt(8, hostVal_7_3016);
			      __sJT_stmt.setInt(9, hostVal_8_3016);
			      __sJT_stmt.setInt(10, hostVal_9_3016);
			      __sJT_stmt.setInt(11, hostVal_10_3016);
			      __sJT_stmt.setFloat(12, hostVal_11_3016);
			      __sJT_stmt.setFloat(13, hostVal_12_3016);
			      __sJT_stmt.setFloat(14, hostVal_13_3016);
			      __sJT_stmt.setFloat(15, hostVal_14_3016);
			      __sJT_stmt.setFloat(16, hostVal_15_3016);
			      __sJT_stmt.setFloat(17, hostVal_16_3016);
			      __sJT_stmt.setFloat(18, hostVal_17_3016);
			      __sJT_stmt.setFloat(19, hostVal_18_3016);
			      __sJT_stmt.setInt(20, hostVal_19_3016);
			      __sJT_stmt.setInt(21, hostVal_20_3016);
			      __sJT_stmt.setFloat(22, hostVal_21_3016);
			      __sJT_stmt.setFloat(23, hostVal_22_3016);
			      __sJT_stmt.setFloat(24, hostVal_23_3016);
			      __sJT_stmt.setFloat(25, hostVal_24_3016);
			      __sJT_stmt.setFloat(26, hostVal_25_3016);
			      __sJT_stmt.setFloat(27, hostVal_26_3016);
			      __sJT_stmt.setFloat(28, hostVal_27_3016);
			      __sJT_stmt.setFloat(29, hostVal_28_3016);
			      __sJT_stmt.setFloat(30, hostVal_29_3016);
			      __sJT_stmt.setFloat(31, hostVal_30_3016);
			      __sJT_stmt.setFloat(32, hostVal_31_3016);
			      __sJT_stmt.setFloat(33, hostVal_32_3016);
			      __sJT_stmt.setFloat(34, hostVal_33_3016);
			      __sJT_stmt.setFloat(35, hostVal_34_3016);
			      __sJT_stmt.setFloat(36, hostVal_35_3016);
			      __sJT_stmt.setFloat(37, hostVal_36_3016);
			      __sJT_stmt.setFloat(38, hostVal_37_3016);
			      __sJT_stmt.setFloat(39, hostVal_38_3016);
			      __sJT_stmt.setFloat(40, hostVal_39_3016);
			      __sJT_stmt.setInt(41, hostVal_40_3016);
			      __sJT_stmt.setInt(42, hostVal_41_3016);
			      __sJT_stmt.setTimestamp(43, hostVal_42_3016);
			      __sJT_stmt.setLong(44, hostVal_43_3016);
			      __sJT_stmt.setLong(45, hostVal_44_3016);
			      __sJT_stmt.setLong(46, hostVal_45_3016);
			      __sJT_stmt.setLong(47, hostVal_46_3016);
			      __sJT_stmt.setLong(48, hostVal_47_3016);
			      __sJT_stmt.setLong(49, hostVal_48_3016);
			      __sJT_stmt.setLong(50, hostVal_49_3016);
			      __sJT_stmt.setLong(51, hostVal_50_3016);
			      __sJT_stmt.setLong(52, hostVal_51_3016);
			      __sJT_stmt.setLong(53, hostVal_52_3016);
			      __sJT_stmt.setLong(54, hostVal_53_3016);
			      __sJT_stmt.setLong(55, hostVal_54_3016);
			      __sJT_stmt.setFloat(56, hostVal_55_3016);
			      __sJT_stmt.setFloat(57, hostVal_56_3016);
			      __sJT_stmt.setFloat(58, hostVal_57_3016);
			      __sJT_stmt.setFloat(59, hostVal_58_3016);
			      __sJT_stmt.setFloat(60, hostVal_59_3016);
			       __sJT_execCtx.executeUpdate();
			    } finally
			    {
			      __sJT_execCtx.releaseStatement();
			    }
			  }
			}

		}
			break;
			
		// The Integer stays a wrapper, so element 0 may be null. Element 1 is a String.
		case 3017:
		{
			Integer hostVal_0_3017 = (Integer) hostVars[0];
			
			String hostVal_1_3017 = (String) hostVars[1];
			
			{
			  ConnectionContext  __sJT_connCtx = sqljCxt;
			  if  (__sJT_connCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
			  ExecutionContext  __sJT_execCtx = execSQLJCxt;
			  if  (__sJT_execCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
			  synchronized (__sJT_execCtx)
			  {
			    RTStatement  __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 255);
			    try
			    {
			      __sJT_stmt.setIntWrapper(1, hostVal_0_3017);
			      __sJT_stmt.setString(2, hostVal_1_3017);
			       __sJT_execCtx.executeUpdate();
			    } finally
			    {
			      __sJT_execCtx.releaseStatement();
			    }
			  }
			}

		}
			break;

		// Four Integers, all bound with the wrapper setter, so any of them may be null. Parameter
		// number is element index plus one.
		case 3018:

			Integer hostVar_0_3018 = (Integer) hostVars[0];

			Integer hostVar_1_3018 = (Integer) hostVars[1];

			Integer hostVar_2_3018 = (Integer) hostVars[2];

			Integer hostVar_3_3018 = (Integer) hostVars[3];
			{
				ConnectionContext  __sJT_connCtx = sqljCxt;
				if  (__sJT_connCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				ExecutionContext  __sJT_execCtx = execSQLJCxt;
				if  (__sJT_execCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				synchronized (__sJT_execCtx)
				{
				  RTStatement  __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 256);
				  try
				  {
				    __sJT_stmt.setIntWrapper(1, hostVar_0_3018);
				    __sJT_stmt.setIntWrapper(2, hostVar_1_3018);
				    __sJT_stmt.setIntWrapper(3, hostVar_2_3018);
				    __sJT_stmt.setIntWrapper(4, hostVar_3_3018);
				     __sJT_execCtx.executeUpdate();
				  } finally
				  {
				    __sJT_execCtx.releaseStatement();
				  }
				}
			}

			break;

		// Cases 3019 to 3022 each take one Integer, which is unboxed, but run different statement
		// entries, 257 to 260.
		case 3019:

			int hostVar_0_3019 = (Integer) hostVars[0];
			{
				ConnectionContext  __sJT_connCtx = sqljCxt;
				if  (__sJT_connCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				ExecutionContext  __sJT_execCtx = execSQLJCxt;
				if  (__sJT_execCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				synchronized (__sJT_execCtx)
				{
				  RTStatement  __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 257);
				  try
				  {
				    __sJT_stmt.setInt(1, hostVar_0_3019);
				     __sJT_execCtx.executeUpdate();
				  } finally
				  {
				    __sJT_execCtx.releaseStatement();
				  }
				}
			}

			break;

		case 3020:

			int hostVar_0_3020 = (Integer) hostVars[0];
			{
				ConnectionContext  __sJT_connCtx = sqljCxt;
				if  (__sJT_connCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				ExecutionContext  __sJT_execCtx = execSQLJCxt;
				if  (__sJT_execCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				synchronized (__sJT_execCtx)
				{
				  RTStatement  __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 258);
				  try
				  {
				    __sJT_stmt.setInt(1, hostVar_0_3020);
				     __sJT_execCtx.executeUpdate();
				  } finally
				  {
				    __sJT_execCtx.releaseStatement();
				  }
				}
			}

			break;

		case 3021:

			int hostVar_0_3021 = (Integer) hostVars[0];
			{
				ConnectionContext  __sJT_connCtx = sqljCxt;
				if  (__sJT_connCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				ExecutionContext  __sJT_execCtx = execSQLJCxt;
				if  (__sJT_execCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				synchronized (__sJT_execCtx)
				{
				  RTStatement  __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 259);
				  try
				  {
				    __sJT_stmt.setInt(1, hostVar_0_3021);
				     __sJT_execCtx.executeUpdate();
				  } finally
				  {
				    __sJT_execCtx.releaseStatement();
				  }
				}
			}

			break;

		case 3022:

			int hostVar_0_3022 = (Integer) hostVars[0];
			{
				ConnectionContext  __sJT_connCtx = sqljCxt;
				if  (__sJT_connCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				ExecutionContext  __sJT_execCtx = execSQLJCxt;
				if  (__sJT_execCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				synchronized (__sJT_execCtx)
				{
				  RTStatement  __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 260);
				  try
				  {
				    __sJT_stmt.setInt(1, hostVar_0_3022);
				     __sJT_execCtx.executeUpdate();
				  } finally
				  {
				    __sJT_execCtx.releaseStatement();
				  }
				}
			}

			break;

		// Same layout as case 3004, with one String inserted at index 42. Every later element
		// shifts up by one, to 60 elements in all. Parameter number is element index plus one, so
		// hostVars[59] goes to parameter 60.
		case 3037:
		{

			int hostVal_0_3037 = (Integer) hostVars[0];
			Timestamp hostVal_1_3037 = (Timestamp) hostVars[1];
			Timestamp hostVal_2_3037 = (Timestamp) hostVars[2];
			int hostVal_3_3037 = (Integer) hostVars[3];
			int hostVal_4_3037 = (Integer) hostVars[4];
			int hostVal_5_3037 = (Integer) hostVars[5];
			int hostVal_6_3037 = (Integer) hostVars[6];
			int hostVal_7_3037 = (Integer) hostVars[7];
			int hostVal_8_3037 = (Integer) hostVars[8];
			int hostVal_9_3037 = (Integer) hostVars[9];
			int hostVal_10_3037 = (Integer) hostVars[10];
			int hostVal_11_3037 = (Integer) hostVars[11];
			int hostVal_12_3037 = (Integer) hostVars[12];
			float hostVal_13_3037 = (Float) hostVars[13];
			float hostVal_14_3037 = (Float) hostVars[14];
			float hostVal_15_3037 = (Float) hostVars[15];
			float hostVal_16_3037 = (Float) hostVars[16];
			float hostVal_17_3037 = (Float) hostVars[17];
			float hostVal_18_3037 = (Float) hostVars[18];
			float hostVal_19_3037 = (Float) hostVars[19];
			float hostVal_20_3037 = (Float) hostVars[20];
			int hostVal_21_3037 = (Integer) hostVars[21];
			int hostVal_22_3037 = (Integer) hostVars[22];
			float hostVal_23_3037 = (Float) hostVars[23];
			float hostVal_24_3037 = (Float) hostVars[24];
			float hostVal_25_3037 = (Float) hostVars[25];
			float hostVal_26_3037 = (Float) hostVars[26];
			float hostVal_27_3037 = (Float) hostVars[27];
			float hostVal_28_3037 = (Float) hostVars[28];
			float hostVal_29_3037 = (Float) hostVars[29];
			float hostVal_30_3037 = (Float) hostVars[30];
			float hostVal_31_3037 = (Float) hostVars[31];
			float hostVal_32_3037 = (Float) hostVars[32];
			float hostVal_33_3037 = (Float) hostVars[33];
			float hostVal_34_3037 = (Float) hostVars[34];
			float hostVal_35_3037 = (Float) hostVars[35];
			float hostVal_36_3037 = (Float) hostVars[36];
			float hostVal_37_3037 = (Float) hostVars[37];
			float hostVal_38_3037 = (Float) hostVars[38];
			float hostVal_39_3037 = (Float) hostVars[39];
			float hostVal_40_3037 = (Float) hostVars[40];
			float hostVal_41_3037 = (Float) hostVars[41];
			// The only non-numeric element after the two Timestamps. It must be a String; the
			// Longs start at index 43.
			String hostVal_42_3037 = (String) hostVars[42];
			long hostVal_43_3037 = (Long) hostVars[43];
			long hostVal_44_3037 = (Long) hostVars[44];
			long hostVal_45_3037 = (Long) hostVars[45];
			long hostVal_46_3037 = (Long) hostVars[46];
			long hostVal_47_3037 = (Long) hostVars[47];
			long hostVal_48_3037 = (Long) hostVars[48];
			long hostVal_49_3037 = (Long) hostVars[49];
			long hostVal_50_3037 = (Long) hostVars[50];
			long hostVal_51_3037 = (Long) hostVars[51];
			long hostVal_52_3037 = (Long) hostVars[52];
			long hostVal_53_3037 = (Long) hostVars[53];
			long hostVal_54_3037 = (Long) hostVars[54];
			float hostVal_55_3037 = (Float) hostVars[55];
			float hostVal_56_3037 = (Float) hostVars[56];
			float hostVal_57_3037 = (Float) hostVars[57];
			float hostVal_58_3037 = (Float) hostVars[58];
			float hostVal_59_3037 = (Float) hostVars[59];
			{
			  ConnectionContext  __sJT_connCtx = sqljCxt;
			  if  (__sJT_connCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
			  ExecutionContext  __sJT_execCtx = execSQLJCxt;
			  if  (__sJT_execCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
			  synchronized (__sJT_execCtx)
			  {
			    RTStatement  __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 261);
			    try
			    {
			      __sJT_stmt.setInt(1, hostVal_0_3037);
			      __sJT_stmt.setTimestamp(2, hostVal_1_3037);
			      __sJT_stmt.setTimestamp(3, hostVal_2_3037);
			      __sJT_stmt.setInt(4, hostVal_3_3037);
			      __sJT_stmt.setInt(5, hostVal_4_3037);
			      __sJT_stmt.setInt(6, hostVal_5_3037);
			      __sJT_stmt.setInt(7, hostVal_6_3037);
			      __sJT_stmt.setInt(8, hostVal_7_3037);
			      __sJT_stmt.setInt(9, hostVal_8_3037);
			      __sJT_stmt.setInt(10, hostVal_9_3037);
			      __sJT_stmt.setInt(11, hostVal_10_3037);
			      __sJT_stmt.setInt(12, hostVal_11_3037);
			      __sJT_stmt.setInt(13, hostVal_12_3037);
			      __sJT_stmt.setFloat(14, hostVal_13_3037);
			      __sJT_stmt.setFloat(15, hostVal_14_3037);
			      __sJT_stmt.setFloat(16, hostVal_15_3037);
			      __sJT_stmt.setFloat(17, hostVal_16_3037);
			      __sJT_stmt.setFloat(18, hostVal_17_3037);
			      __sJT_stmt.setFloat(19, hostVal_18_3037);
			      __sJT_stmt.setFloat(20, hostVal_19_3037);
			      __sJT_stmt.setFloat(21, hostVal_20_3037);
			      __sJT_stmt.setInt(22, hostVal_21_3037);
			      __sJT_stmt.setInt(23, hostVal_22_3037);
			      __sJT_stmt.setFloat(24, hostVal_23_3037);
			      __sJT_stmt.setFloat(25, hostVal_24_3037);
			      __sJT_stmt.setFloat(26, hostVal_25_3037);
			      __sJT_stmt.setFloat(27, hostVal_26_3037);
			      __sJT_stmt.setFloat(28, hostVal_27_3037);
			      __sJT_stmt.setFloat(29, hostVal_28_3037);
			      __sJT_stmt.setFloat(30, hostVal_29_3037);
			      __sJT_stmt.setFloat(31, hostVal_30_3037);
			      __sJT_stmt.setFloat(32, hostVal_31_3037);
			      __sJT_stmt.setFloat(33, hostVal_32_3037);
			      __sJT_stmt.setFloat(34, hostVal_33_3037);
			      __sJT_stmt.setFloat(35, hostVal_34_3037);
			      __sJT_stmt.setFloat(36, hostVal_35_3037);
			      __sJT_stmt.setFloat(37, hostVal_36_3037);
			      __sJT_stmt.setFloat(38, hostVal_37_3037);
			      __sJT_stmt.setFloat(39, hostVal_38_3037);
			      __sJT_stmt.setFloat(40, hostVal_39_3037);
			      __sJT_stmt.setFloat(41, hostVal_40_3037);
			      __sJT_stmt.setFloat(42, hostVal_41_3037);
			      __sJT_stmt.setString(43, hostVal_42_3037);
			      __sJT_stmt.setLong(44, hostVal_43_3037);
			      __sJT_stmt.setLong(45, hostVal_44_3037);
			      __sJT_stmt.setLong(46, hostVal_45_3037);
			      __sJT_stmt.setLong(47, hostVal_46_3037);
			      __sJT_stmt.setLong(48, hostVal_47_3037);
			      __sJT_stmt.setLong(49, hostVal_48_3037);
			      __sJT_stmt.setLong(50, hostVal_49_3037);
			      __sJT_stmt.setLong(51, hostVal_50_3037);
			      __sJT_stmt.setLong(52, hostVal_51_3037);
			      __sJT_stmt.setLong(53, hostVal_52_3037);
			      __sJT_stmt.setLong(54, hostVal_53_3037);
			      __sJT_stmt.setLong(55, hostVal_54_3037);
			      __sJT_stmt.setFloat(56, hostVal_55_3037);
			      __sJT_stmt.setFloat(57, hostVal_56_3037);
			      __sJT_stmt.setFloat(58, hostVal_57_3037);
			      __sJT_stmt.setFloat(59, hostVal_58_3037);
			      __sJT_stmt.setFloat(60, hostVal_59_3037);
			       __sJT_execCtx.executeUpdate();
			    } finally
			    {
			      __sJT_execCtx.releaseStatement();
			    }
			  }
			}

		}
			break;

		// Elements 0 to 42 follow the layout of case 3016, and element 43 is a String where 3016
		// has a Long. That makes 44 elements in all. There are no braces, so the locals keep the
		// case-number suffix to avoid clashing with other cases.
		case 3038:
			Timestamp hostVal_0_3038 = (Timestamp) hostVars[0];
			int hostVal_1_3038 = (Integer) hostVars[1];
			int hostVal_2_3038 = (Integer) hostVars[2];
			int hostVal_3_3038 = (Integer) hostVars[3];
			int hostVal_4_3038 = (Integer) hostVars[4];
			int hostVal_5_3038 = (Integer) hostVars[5];
			int hostVal_6_3038 = (Integer) hostVars[6];
			int hostVal_7_3038 = (Integer) hostVars[7];
			int hostVal_8_3038 = (Integer) hostVars[8];
			int hostVal_9_3038 = (Integer) hostVars[9];
			int hostVal_10_3038 = (Integer) hostVars[10];
			float hostVal_11_3038 = (Float) hostVars[11];
			float hostVal_12_3038 = (Float) hostVars[12];
			float hostVal_13_3038 = (Float) hostVars[13];
			float hostVal_14_3038 = (Float) hostVars[14];
			float hostVal_15_3038 = (Float) hostVars[15];
			float hostVal_16_3038 = (Float) hostVars[16];
			float hostVal_17_3038 = (Float) hostVars[17];
			float hostVal_18_3038 = (Float) hostVars[18];
			int hostVal_19_3038 = (Integer) hostVars[19];
			int hostVal_20_3038 = (Integer) hostVars[20];
			float hostVal_21_3038 = (Float) hostVars[21];
			float hostVal_22_3038 = (Float) hostVars[22];
			float hostVal_23_3038 = (Float) hostVars[23];
			float hostVal_24_3038 = (Float) hostVars[24];
			float hostVal_25_3038 = (Float) hostVars[25];
			float hostVal_26_3038 = (Float) hostVars[26];
			float hostVal_27_3038 = (Float) hostVars[27];
			float hostVal_28_3038 = (Float) hostVars[28];
			float hostVal_29_3038 = (Float) hostVars[29];
			float hostVal_30_3038 = (Float) hostVars[30];
			float hostVal_31_3038 = (Float) hostVars[31];
			float hostVal_32_3038 = (Float) hostVars[32];
			float hostVal_33_3038 = (Float) hostVars[33];
			float hostVal_34_3038 = (Float) hostVars[34];
			float hostVal_35_3038 = (Float) hostVars[35];
			float hostVal_36_3038 = (Float) hostVars[36];
			float hostVal_37_3038 = (Float) hostVars[37];
			float hostVal_38_3038 = (Float) hostVars[38];
			float hostVal_39_3038 = (Float) hostVars[39];
			int hostVal_40_3038 = (Integer) hostVars[40];
			int hostVal_41_3038 = (Integer) hostVars[41];
			Timestamp hostVal_42_3038 = (Timestamp) hostVars[42];
			// Bound to parameter 44, the last one in this statement.
			String hostVal_43_3038 = (String) hostVars[43];
			{
			  ConnectionContext  __sJT_connCtx = sqljCxt;
			  if  (__sJT_connCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
			  ExecutionContext  __sJT_execCtx = execSQLJCxt;
			  if  (__sJT_execCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
			  synchronized (__sJT_execCtx)
			  {
			    RTStatement  __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 262);
			    try
			    {
			      __sJT_stmt.setTimestamp(1, hostVal_0_3038);
			      __sJT_stmt.setInt(2, hostVal_1_3038);     
			      __sJT_stmt.setInt(3, hostVal_2_3038);
			      __sJT_stmt.setInt(4, hostVal_3_3038);
			      __sJT_stmt.setInt(5, hostVal_4_3038);
			      __sJT_stmt.setInt(6, hostVal_5_3038);
			      __sJT_stmt.setInt(7, hostVal_6_3038);
			      __sJT_stmt.setInt(8, hostVal_7_3038);
			      __sJT_stmt.setInt(9, hostVal_8_3038);
			      __sJT_stmt.setInt(10, hostVal_9_3038);
			      __sJT_stmt.setInt(11, hostVal_10_3038);
			      __sJT_stmt.setFloat(12, hostVal_11_3038);
			      __sJT_stmt.setFloat(13, hostVal_12_3038);
			      __sJT_stmt.setFloat(14, hostVal_13_3038);
			      __sJT_stmt.setFloat(15, hostVal_14_3038);
			      __sJT_stmt.setFloat(16, hostVal_15_3038);
			      __sJT_stmt.setFloat(17, hostVal_16_3038);
			      __sJT_stmt.setFloat(18, hostVal_17_3038);
			      __sJT_stmt.setFloat(19, hostVal_18_3038);
			      __sJT_stmt.setInt(20, hostVal_19_3038);
			      __sJT_stmt.setInt(21, hostVal_20_3038);
			      __sJT_stmt.setFloat(22, hostVal_21_3038);
			      __sJT_stmt.setFloat(23, hostVal_22_3038);
			      __sJT_stmt.setFloat(24, hostVal_23_3038);
			      __sJT_stmt.setFloat(25, hostVal_24_3038);
			      __sJT_stmt.setFloat(26, hostVal_25_3038);
			      __sJT_stmt.setFloat(27, hostVal_26_3038);
			      __sJT_stmt.setFloat(28, hostVal_27_3038);
			      __sJT_stmt.setFloat(29, hostVal_28_3038);
			      __sJT_stmt.setFloat(30, hostVal_29_3038);
			      __sJT_stmt.setFloat(31, hostVal_30_3038);
			      __sJT_stmt.setFloat(32, hostVal_31_3038);
			      __sJT_stmt.setFloat(33, hostVal_32_3038);
			      __sJT_stmt.setFloat(34, hostVal_33_3038);
			      __sJT_stmt.setFloat(35, hostVal_34_3038);
			      __sJT_stmt.setFloat(36, hostVal_35_3038);
			      __sJT_stmt.setFloat(37, hostVal_36_3038);
			      __sJT_stmt.setFloat(38, hostVal_37_3038);
			      __sJT_stmt.setFloat(39, hostVal_38_3038);
			      __sJT_stmt.setFloat(40, hostVal_39_3038);
			      __sJT_stmt.setInt(41, hostVal_40_3038);
			      __sJT_stmt.setInt(42, hostVal_41_3038);
			      __sJT_stmt.setTimestamp(43, hostVal_42_3038);
			      __sJT_stmt.setString(44, hostVal_43_3038);
			       __sJT_execCtx.executeUpdate();
			    } finally
			    {
			      __sJT_execCtx.releaseStatement();
			    }
			  }
			} 

			break;

		}

		// Read from the shared execution context after the statement above is released. Only the
		// count of the statement just run is meant here.
		retValue = execSQLJCxt.getUpdateCount();

		return retValue;
	}

	/**
	 * Wraps executeInsertBody and turns any SQLException into OSCSQLException. The SQL error code
	 * and SQLState are kept on the wrapper, and all three failure paths use the same message id.
	 */
	@SuppressWarnings("unused")
	private int executeInsert(int sqlNo, ParaType[] hostVarTypes,
			Object[] hostVars) throws ConnectionFailException, OSCSQLException {

		final String methodName = "executeInsert(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";
		// Replaced by the body's result on success. Every failure path throws, so -1 is never
		// returned.
		int retValue = -1;

		// ClassCastException, NullPointerException and index errors from a wrongly built hostVars
		// are not SQLExceptions and pass through unwrapped.
		try {
			retValue = executeInsertBody(sqlNo, hostVarTypes, hostVars);

		} catch (SQLException sqlEx) 
		{
			// A client reroute (-4498) gets one more attempt at the statement
			if (-4498 == sqlEx.getErrorCode()) {
				// Besides the error code, the exception class must be recognized as a client
				// reroute. Otherwise the -4498 error is reported like any other failure, without a
				// second attempt.
				if (DSOECommon.isClientRerouteException(sqlEx.getClass().toString())) {

					if (DAConst.isTraceEnabled()) {
						DAConst.traceOnly(className, methodName,"meet -4498 error, re-run the statement");
					}
					try {
						// Only one further attempt is made. A second SQLException is wrapped and
						// thrown.
						retValue = executeInsertBody(sqlNo, hostVarTypes,
								hostVars);
					} catch (SQLException e) {
						// The trace is written only when tracing is on; the exception is thrown
						// either way.
						if (DAConst.isTraceEnabled())
							DAConst.exceptionTraceOnly(e, className,
									methodName,
									"Fails to execute the SQL statement.");

						// Carries the error code and SQLState of the second failure, not of the
						// first -4498 error.
						throw new OSCSQLException(e, new OSCMessage(
								"04010201"), e.getErrorCode(),
								e.getSQLState());
					}
				} else {
					// Error code -4498 with a class that is not recognized as a client reroute.
					if (DAConst.isTraceEnabled())
						DAConst.exceptionTraceOnly(sqlEx, className,
								methodName,
								"Fails to execute the SQL statement.");

					throw new OSCSQLException(sqlEx, new OSCMessage(
							"04010201"), sqlEx.getErrorCode(),
							sqlEx.getSQLState());
				}
			} else {
				// Every SQLException other than -4498 ends here, with no retry.
				if (DAConst.isTraceEnabled())
					DAConst.exceptionTraceOnly(sqlEx, className, methodName,
							"Fails to execute the SQL statement.");

				// Wraps the driver exception so callers see only OSCSQLException. The original
				// error code and SQLState are copied onto it.
				throw new OSCSQLException(sqlEx, new OSCMessage(
						"04010201"), sqlEx.getErrorCode(), sqlEx
						.getSQLState());
			}
		}

		// Reached only on success; the throwing paths leave without this exit trace.
		DAConst.exitTraceOnly(className, methodName,
				"Succeeds to execute the SQL statement.");

		return retValue;
	}

	/**
	 * Runs the statement for sqlNo and returns its update count. The types come from each case's
	 * casts, not from hostVarTypes, and a SQLException from binding or execution propagates to the
	 * caller.
	 */
	private int executeDeleteBody(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
			throws SQLException, OSCSQLException {
		int retValue = -1;
		// The SQLJ context is built from connection on the first call and reused by every later
		// call on this executor. It stays bound to the connection that was current at that first
		// call.
		if(sqljCxt == null)
		{
			sqljCxt = new WCCSQLJContextV10(connection);
		}		
		// The execution context is taken once and cached as well. Every case and the update count
		// read after the switch use this same object.
		if(execSQLJCxt == null)
			execSQLJCxt = sqljCxt.getExecutionContext();

		// each case runs one statement of the SQLJ profile, selected by its index
		switch(sqlNo) {	
		case 4001:
			{
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					// Registering, binding, executing and releasing all happen under the execution
					// context's lock. The context holds the one registered statement and its
					// results, so two threads sharing this executor must not interleave these
					// steps.
					synchronized (execCtx) { 
						// The third argument is the statement's index in profile key 0, not sqlNo
						// minus a fixed offset. 4001 maps to 263 and 4108 to 370, an offset of
						// 3738. 4110 maps to 371 and 4113 to 372, because 4109, 4111 and 4112 have
						// no case. A new case needs the index its statement actually has in the
						// profile.
						execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 263);
						try {
							// Case 4001 binds nothing, so hostVars is never read and may be empty
							// or null for this sqlNo.
							execCtx.executeUpdate();
						}
						finally {
							// The release sits in finally so the context is free for the next
							// registerStatement even when binding or execution throws.
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4002:
			{
				Integer hostVar0;
				// The value is kept as an Integer and bound with setIntWrapper, so a null first
				// host variable reaches the statement instead of being unboxed. The int cases,
				// such as 4003, throw NullPointerException on a null element.
				hostVar0 = ((Integer) hostVars[0]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 264);
						try {
							stmt.setIntWrapper(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4003:
			{
				int hostVar0;
				// Unboxing happens here, before any statement is registered. A null hostVars[0]
				// throws NullPointerException, and a value that is not an Integer throws
				// ClassCastException.
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 265);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4004:
			{
				int hostVar0;
				java.sql.Timestamp hostVar1;
				java.sql.Timestamp hostVar2;
				java.sql.Timestamp hostVar3;
				java.sql.Timestamp hostVar4;
				java.sql.Timestamp hostVar5;
				java.sql.Timestamp hostVar6;
				java.sql.Timestamp hostVar7;
				java.sql.Timestamp hostVar8;
				java.sql.Timestamp hostVar9;
				java.sql.Timestamp hostVar10;
				// hostVars must hold at least 11 elements: one Integer, then ten Timestamps, bound
				// to markers 1 to 11 in the same order. A shorter array throws
				// ArrayIndexOutOfBoundsException before anything is registered.
				hostVar0 = ((Integer) hostVars[0]).intValue();
				hostVar1 = ((java.sql.Timestamp) hostVars[1]);
				hostVar2 = ((java.sql.Timestamp) hostVars[2]);
				hostVar3 = ((java.sql.Timestamp) hostVars[3]);
				hostVar4 = ((java.sql.Timestamp) hostVars[4]);
				hostVar5 = ((java.sql.Timestamp) hostVars[5]);
				hostVar6 = ((java.sql.Timestamp) hostVars[6]);
				hostVar7 = ((java.sql.Timestamp) hostVars[7]);
				hostVar8 = ((java.sql.Timestamp) hostVars[8]);
				hostVar9 = ((java.sql.Timestamp) hostVars[9]);
				hostVar10 = ((java.sql.Timestamp) hostVars[10]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 266);
						try {
							// Marker positions are 1-based, so hostVars[i] is bound to marker i +
							// 1. In this case hostVars[10] goes to marker 11.
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							stmt.setTimestamp(3, hostVar2);
							stmt.setTimestamp(4, hostVar3);
							stmt.setTimestamp(5, hostVar4);
							stmt.setTimestamp(6, hostVar5);
							stmt.setTimestamp(7, hostVar6);
							stmt.setTimestamp(8, hostVar7);
							stmt.setTimestamp(9, hostVar8);
							stmt.setTimestamp(10, hostVar9);
							stmt.setTimestamp(11, hostVar10);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4005:
			{
				int hostVar0;
				java.sql.Timestamp hostVar1;
				java.sql.Timestamp hostVar2;
				java.sql.Timestamp hostVar3;
				java.sql.Timestamp hostVar4;
				java.sql.Timestamp hostVar5;
				java.sql.Timestamp hostVar6;
				java.sql.Timestamp hostVar7;
				java.sql.Timestamp hostVar8;
				java.sql.Timestamp hostVar9;
				java.sql.Timestamp hostVar10;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				hostVar1 = ((java.sql.Timestamp) hostVars[1]);
				hostVar2 = ((java.sql.Timestamp) hostVars[2]);
				hostVar3 = ((java.sql.Timestamp) hostVars[3]);
				hostVar4 = ((java.sql.Timestamp) hostVars[4]);
				hostVar5 = ((java.sql.Timestamp) hostVars[5]);
				hostVar6 = ((java.sql.Timestamp) hostVars[6]);
				hostVar7 = ((java.sql.Timestamp) hostVars[7]);
				hostVar8 = ((java.sql.Timestamp) hostVars[8]);
				hostVar9 = ((java.sql.Timestamp) hostVars[9]);
				hostVar10 = ((java.sql.Timestamp) hostVars[10]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 267);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							stmt.setTimestamp(3, hostVar2);
							stmt.setTimestamp(4, hostVar3);
							stmt.setTimestamp(5, hostVar4);
							stmt.setTimestamp(6, hostVar5);
							stmt.setTimestamp(7, hostVar6);
							stmt.setTimestamp(8, hostVar7);
							stmt.setTimestamp(9, hostVar8);
							stmt.setTimestamp(10, hostVar9);
							stmt.setTimestamp(11, hostVar10);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4006:
			{
				int hostVar0;
				java.sql.Timestamp hostVar1;
				java.sql.Timestamp hostVar2;
				java.sql.Timestamp hostVar3;
				java.sql.Timestamp hostVar4;
				java.sql.Timestamp hostVar5;
				java.sql.Timestamp hostVar6;
				java.sql.Timestamp hostVar7;
				java.sql.Timestamp hostVar8;
				java.sql.Timestamp hostVar9;
				java.sql.Timestamp hostVar10;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				hostVar1 = ((java.sql.Timestamp) hostVars[1]);
				hostVar2 = ((java.sql.Timestamp) hostVars[2]);
				hostVar3 = ((java.sql.Timestamp) hostVars[3]);
				hostVar4 = ((java.sql.Timestamp) hostVars[4]);
				hostVar5 = ((java.sql.Timestamp) hostVars[5]);
				hostVar6 = ((java.sql.Timestamp) hostVars[6]);
				hostVar7 = ((java.sql.Timestamp) hostVars[7]);
				hostVar8 = ((java.sql.Timestamp) hostVars[8]);
				hostVar9 = ((java.sql.Timestamp) hostVars[9]);
				hostVar10 = ((java.sql.Timestamp) hostVars[10]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 268);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							stmt.setTimestamp(3, hostVar2);
							stmt.setTimestamp(4, hostVar3);
							stmt.setTimestamp(5, hostVar4);
							stmt.setTimestamp(6, hostVar5);
							stmt.setTimestamp(7, hostVar6);
							stmt.setTimestamp(8, hostVar7);
							stmt.setTimestamp(9, hostVar8);
							stmt.setTimestamp(10, hostVar9);
							stmt.setTimestamp(11, hostVar10);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4007:
			{
				int hostVar0;
				java.sql.Timestamp hostVar1;
				java.sql.Timestamp hostVar2;
				java.sql.Timestamp hostVar3;
				java.sql.Timestamp hostVar4;
				java.sql.Timestamp hostVar5;
				java.sql.Timestamp hostVar6;
				java.sql.Timestamp hostVar7;
				java.sql.Timestamp hostVar8;
				java.sql.Timestamp hostVar9;
				java.sql.Timestamp hostVar10;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				hostVar1 = ((java.sql.Timestamp) hostVars[1]);
				hostVar2 = ((java.sql.Timestamp) hostVars[2]);
				hostVar3 = ((java.sql.Timestamp) hostVars[3]);
				hostVar4 = ((java.sql.Timestamp) hostVars[4]);
				hostVar5 = ((java.sql.Timestamp) hostVars[5]);
				hostVar6 = ((java.sql.Timestamp) hostVars[6]);
				hostVar7 = ((java.sql.Timestamp) hostVars[7]);
				hostVar8 = ((java.sql.Timestamp) hostVars[8]);
				hostVar9 = ((java.sql.Timestamp) hostVars[9]);
				hostVar10 = ((java.sql.Timestamp) hostVars[10]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 269);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							stmt.setTimestamp(3, hostVar2);
							stmt.setTimestamp(4, hostVar3);
							stmt.setTimestamp(5, hostVar4);
							stmt.setTimestamp(6, hostVar5);
							stmt.setTimestamp(7, hostVar6);
							stmt.setTimestamp(8, hostVar7);
							stmt.setTimestamp(9, hostVar8);
							stmt.setTimestamp(10, hostVar9);
							stmt.setTimestamp(11, hostVar10);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4008:
			{
				int hostVar0;
				java.sql.Timestamp hostVar1;
				java.sql.Timestamp hostVar2;
				java.sql.Timestamp hostVar3;
				java.sql.Timestamp hostVar4;
				java.sql.Timestamp hostVar5;
				java.sql.Timestamp hostVar6;
				java.sql.Timestamp hostVar7;
				java.sql.Timestamp hostVar8;
				java.sql.Timestamp hostVar9;
				java.sql.Timestamp hostVar10;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				hostVar1 = ((java.sql.Timestamp) hostVars[1]);
				hostVar2 = ((java.sql.Timestamp) hostVars[2]);
				hostVar3 = ((java.sql.Timestamp) hostVars[3]);
				hostVar4 = ((java.sql.Timestamp) hostVars[4]);
				hostVar5 = ((java.sql.Timestamp) hostVars[5]);
				hostVar6 = ((java.sql.Timestamp) hostVars[6]);
				hostVar7 = ((java.sql.Timestamp) hostVars[7]);
				hostVar8 = ((java.sql.Timestamp) hostVars[8]);
				hostVar9 = ((java.sql.Timestamp) hostVars[9]);
				hostVar10 = ((java.sql.Timestamp) hostVars[10]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 270);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							stmt.setTimestamp(3, hostVar2);
							stmt.setTimestamp(4, hostVar3);
							stmt.setTimestamp(5, hostVar4);
							stmt.setTimestamp(6, hostVar5);
							stmt.setTimestamp(7, hostVar6);
							stmt.setTimestamp(8, hostVar7);
							stmt.setTimestamp(9, hostVar8);
							stmt.setTimestamp(10, hostVar9);
							stmt.setTimestamp(11, hostVar10);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4009:
			{
				int hostVar0;
				java.sql.Timestamp hostVar1;
				java.sql.Timestamp hostVar2;
				java.sql.Timestamp hostVar3;
				java.sql.Timestamp hostVar4;
				java.sql.Timestamp hostVar5;
				java.sql.Timestamp hostVar6;
				java.sql.Timestamp hostVar7;
				java.sql.Timestamp hostVar8;
				java.sql.Timestamp hostVar9;
				java.sql.Timestamp hostVar10;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				hostVar1 = ((java.sql.Timestamp) hostVars[1]);
				hostVar2 = ((java.sql.Timestamp) hostVars[2]);
				hostVar3 = ((java.sql.Timestamp) hostVars[3]);
				hostVar4 = ((java.sql.Timestamp) hostVars[4]);
				hostVar5 = ((java.sql.Timestamp) hostVars[5]);
				hostVar6 = ((java.sql.Timestamp) hostVars[6]);
				hostVar7 = ((java.sql.Timestamp) hostVars[7]);
				hostVar8 = ((java.sql.Timestamp) hostVars[8]);
				hostVar9 = ((java.sql.Timestamp) hostVars[9]);
				hostVar10 = ((java.sql.Timestamp) hostVars[10]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 271);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							stmt.setTimestamp(3, hostVar2);
							stmt.setTimestamp(4, hostVar3);
							stmt.setTimestamp(5, hostVar4);
							stmt.setTimestamp(6, hostVar5);
							stmt.setTimestamp(7, hostVar6);
							stmt.setTimestamp(8, hostVar7);
							stmt.setTimestamp(9, hostVar8);
							stmt.setTimestamp(10, hostVar9);
							stmt.setTimestamp(11, hostVar10);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4010:
			{
				int hostVar0;
				java.sql.Timestamp hostVar1;
				java.sql.Timestamp hostVar2;
				java.sql.Timestamp hostVar3;
				java.sql.Timestamp hostVar4;
				java.sql.Timestamp hostVar5;
				java.sql.Timestamp hostVar6;
				java.sql.Timestamp hostVar7;
				java.sql.Timestamp hostVar8;
				java.sql.Timestamp hostVar9;
				java.sql.Timestamp hostVar10;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				hostVar1 = ((java.sql.Timestamp) hostVars[1]);
				hostVar2 = ((java.sql.Timestamp) hostVars[2]);
				hostVar3 = ((java.sql.Timestamp) hostVars[3]);
				hostVar4 = ((java.sql.Timestamp) hostVars[4]);
				hostVar5 = ((java.sql.Timestamp) hostVars[5]);
				hostVar6 = ((java.sql.Timestamp) hostVars[6]);
				hostVar7 = ((java.sql.Timestamp) hostVars[7]);
				hostVar8 = ((java.sql.Timestamp) hostVars[8]);
				hostVar9 = ((java.sql.Timestamp) hostVars[9]);
				hostVar10 = ((java.sql.Timestamp) hostVars[10]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 272);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							stmt.setTimestamp(3, hostVar2);
							stmt.setTimestamp(4, hostVar3);
							stmt.setTimestamp(5, hostVar4);
							stmt.setTimestamp(6, hostVar5);
							stmt.setTimestamp(7, hostVar6);
							stmt.setTimestamp(8, hostVar7);
							stmt.setTimestamp(9, hostVar8);
							stmt.setTimestamp(10, hostVar9);
							stmt.setTimestamp(11, hostVar10);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4011:
			{
				int hostVar0;
				java.sql.Timestamp hostVar1;
				java.sql.Timestamp hostVar2;
				java.sql.Timestamp hostVar3;
				java.sql.Timestamp hostVar4;
				java.sql.Timestamp hostVar5;
				java.sql.Timestamp hostVar6;
				java.sql.Timestamp hostVar7;
				java.sql.Timestamp hostVar8;
				java.sql.Timestamp hostVar9;
				java.sql.Timestamp hostVar10;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				hostVar1 = ((java.sql.Timestamp) hostVars[1]);
				hostVar2 = ((java.sql.Timestamp) hostVars[2]);
				hostVar3 = ((java.sql.Timestamp) hostVars[3]);
				hostVar4 = ((java.sql.Timestamp) hostVars[4]);
				hostVar5 = ((java.sql.Timestamp) hostVars[5]);
				hostVar6 = ((java.sql.Timestamp) hostVars[6]);
				hostVar7 = ((java.sql.Timestamp) hostVars[7]);
				hostVar8 = ((java.sql.Timestamp) hostVars[8]);
				hostVar9 = ((java.sql.Timestamp) hostVars[9]);
				hostVar10 = ((java.sql.Timestamp) hostVars[10]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 273);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							stmt.setTimestamp(3, hostVar2);
							stmt.setTimestamp(4, hostVar3);
							stmt.setTimestamp(5, hostVar4);
							stmt.setTimestamp(6, hostVar5);
							stmt.setTimestamp(7, hostVar6);
							stmt.setTimestamp(8, hostVar7);
							stmt.setTimestamp(9, hostVar8);
							stmt.setTimestamp(10, hostVar9);
							stmt.setTimestamp(11, hostVar10);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4012:
			{
				int hostVar0;
				java.sql.Timestamp hostVar1;
				java.sql.Timestamp hostVar2;
				java.sql.Timestamp hostVar3;
				java.sql.Timestamp hostVar4;
				java.sql.Timestamp hostVar5;
				java.sql.Timestamp hostVar6;
				java.sql.Timestamp hostVar7;
				java.sql.Timestamp hostVar8;
				java.sql.Timestamp hostVar9;
				java.sql.Timestamp hostVar10;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				hostVar1 = ((java.sql.Timestamp) hostVars[1]);
				hostVar2 = ((java.sql.Timestamp) hostVars[2]);
				hostVar3 = ((java.sql.Timestamp) hostVars[3]);
				hostVar4 = ((java.sql.Timestamp) hostVars[4]);
				hostVar5 = ((java.sql.Timestamp) hostVars[5]);
				hostVar6 = ((java.sql.Timestamp) hostVars[6]);
				hostVar7 = ((java.sql.Timestamp) hostVars[7]);
				hostVar8 = ((java.sql.Timestamp) hostVars[8]);
				hostVar9 = ((java.sql.Timestamp) hostVars[9]);
				hostVar10 = ((java.sql.Timestamp) hostVars[10]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 274);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							stmt.setTimestamp(3, hostVar2);
							stmt.setTimestamp(4, hostVar3);
							stmt.setTimestamp(5, hostVar4);
							stmt.setTimestamp(6, hostVar5);
							stmt.setTimestamp(7, hostVar6);
							stmt.setTimestamp(8, hostVar7);
							stmt.setTimestamp(9, hostVar8);
							stmt.setTimestamp(10, hostVar9);
							stmt.setTimestamp(11, hostVar10);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4013:
			{
				int hostVar0;
				java.sql.Timestamp hostVar1;
				java.sql.Timestamp hostVar2;
				java.sql.Timestamp hostVar3;
				java.sql.Timestamp hostVar4;
				java.sql.Timestamp hostVar5;
				java.sql.Timestamp hostVar6;
				java.sql.Timestamp hostVar7;
				java.sql.Timestamp hostVar8;
				java.sql.Timestamp hostVar9;
				java.sql.Timestamp hostVar10;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				hostVar1 = ((java.sql.Timestamp) hostVars[1]);
				hostVar2 = ((java.sql.Timestamp) hostVars[2]);
				hostVar3 = ((java.sql.Timestamp) hostVars[3]);
				hostVar4 = ((java.sql.Timestamp) hostVars[4]);
				hostVar5 = ((java.sql.Timestamp) hostVars[5]);
				hostVar6 = ((java.sql.Timestamp) hostVars[6]);
				hostVar7 = ((java.sql.Timestamp) hostVars[7]);
				hostVar8 = ((java.sql.Timestamp) hostVars[8]);
				hostVar9 = ((java.sql.Timestamp) hostVars[9]);
				hostVar10 = ((java.sql.Timestamp) hostVars[10]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 275);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							stmt.setTimestamp(3, hostVar2);
							stmt.setTimestamp(4, hostVar3);
							stmt.setTimestamp(5, hostVar4);
							stmt.setTimestamp(6, hostVar5);
							stmt.setTimestamp(7, hostVar6);
							stmt.setTimestamp(8, hostVar7);
							stmt.setTimestamp(9, hostVar8);
							stmt.setTimestamp(10, hostVar9);
							stmt.setTimestamp(11, hostVar10);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4014:
			{
				int hostVar0;
				java.sql.Timestamp hostVar1;
				java.sql.Timestamp hostVar2;
				java.sql.Timestamp hostVar3;
				java.sql.Timestamp hostVar4;
				java.sql.Timestamp hostVar5;
				java.sql.Timestamp hostVar6;
				java.sql.Timestamp hostVar7;
				java.sql.Timestamp hostVar8;
				java.sql.Timestamp hostVar9;
				java.sql.Timestamp hostVar10;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				hostVar1 = ((java.sql.Timestamp) hostVars[1]);
				hostVar2 = ((java.sql.Timestamp) hostVars[2]);
				hostVar3 = ((java.sql.Timestamp) hostVars[3]);
				hostVar4 = ((java.sql.Timestamp) hostVars[4]);
				hostVar5 = ((java.sql.Timestamp) hostVars[5]);
				hostVar6 = ((java.sql.Timestamp) hostVars[6]);
				hostVar7 = ((java.sql.Timestamp) hostVars[7]);
				hostVar8 = ((java.sql.Timestamp) hostVars[8]);
				hostVar9 = ((java.sql.Timestamp) hostVars[9]);
				hostVar10 = ((java.sql.Timestamp) hostVars[10]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 276);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							stmt.setTimestamp(3, hostVar2);
							stmt.setTimestamp(4, hostVar3);
							stmt.setTimestamp(5, hostVar4);
							stmt.setTimestamp(6, hostVar5);
							stmt.setTimestamp(7, hostVar6);
							stmt.setTimestamp(8, hostVar7);
							stmt.setTimestamp(9, hostVar8);
							stmt.setTimestamp(10, hostVar9);
							stmt.setTimestamp(11, hostVar10);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4015:
			{
				int hostVar0;
				java.sql.Timestamp hostVar1;
				java.sql.Timestamp hostVar2;
				java.sql.Timestamp hostVar3;
				java.sql.Timestamp hostVar4;
				java.sql.Timestamp hostVar5;
				java.sql.Timestamp hostVar6;
				java.sql.Timestamp hostVar7;
				java.sql.Timestamp hostVar8;
				java.sql.Timestamp hostVar9;
				java.sql.Timestamp hostVar10;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				hostVar1 = ((java.sql.Timestamp) hostVars[1]);
				hostVar2 = ((java.sql.Timestamp) hostVars[2]);
				hostVar3 = ((java.sql.Timestamp) hostVars[3]);
				hostVar4 = ((java.sql.Timestamp) hostVars[4]);
				hostVar5 = ((java.sql.Timestamp) hostVars[5]);
				hostVar6 = ((java.sql.Timestamp) hostVars[6]);
				hostVar7 = ((java.sql.Timestamp) hostVars[7]);
				hostVar8 = ((java.sql.Timestamp) hostVars[8]);
				hostVar9 = ((java.sql.Timestamp) hostVars[9]);
				hostVar10 = ((java.sql.Timestamp) hostVars[10]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 277);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							stmt.setTimestamp(3, hostVar2);
							stmt.setTimestamp(4, hostVar3);
							stmt.setTimestamp(5, hostVar4);
							stmt.setTimestamp(6, hostVar5);
							stmt.setTimestamp(7, hostVar6);
							stmt.setTimestamp(8, hostVar7);
							stmt.setTimestamp(9, hostVar8);
							stmt.setTimestamp(10, hostVar9);
							stmt.setTimestamp(11, hostVar10);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4016:
			{
				int hostVar0;
				java.sql.Timestamp hostVar1;
				java.sql.Timestamp hostVar2;
				java.sql.Timestamp hostVar3;
				java.sql.Timestamp hostVar4;
				java.sql.Timestamp hostVar5;
				java.sql.Timestamp hostVar6;
				java.sql.Timestamp hostVar7;
				java.sql.Timestamp hostVar8;
				java.sql.Timestamp hostVar9;
				java.sql.Timestamp hostVar10;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				hostVar1 = ((java.sql.Timestamp) hostVars[1]);
				hostVar2 = ((java.sql.Timestamp) hostVars[2]);
				hostVar3 = ((java.sql.Timestamp) hostVars[3]);
				hostVar4 = ((java.sql.Timestamp) hostVars[4]);
				hostVar5 = ((java.sql.Timestamp) hostVars[5]);
				hostVar6 = ((java.sql.Timestamp) hostVars[6]);
				hostVar7 = ((java.sql.Timestamp) hostVars[7]);
				hostVar8 = ((java.sql.Timestamp) hostVars[8]);
				hostVar9 = ((java.sql.Timestamp) hostVars[9]);
				hostVar10 = ((java.sql.Timestamp) hostVars[10]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 278);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							stmt.setTimestamp(3, hostVar2);
							stmt.setTimestamp(4, hostVar3);
							stmt.setTimestamp(5, hostVar4);
							stmt.setTimestamp(6, hostVar5);
							stmt.setTimestamp(7, hostVar6);
							stmt.setTimestamp(8, hostVar7);
							stmt.setTimestamp(9, hostVar8);
							stmt.setTimestamp(10, hostVar9);
							stmt.setTimestamp(11, hostVar10);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4017:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 279);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4018:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 280);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4019:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 281);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4020:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 282);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4021:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 283);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4022:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 284);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4023:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 285);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4024:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 286);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4025:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 287);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4026:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 288);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4027:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 289);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4028:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 290);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4029:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 291);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4030:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 292);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4031:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 293);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4032:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 294);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4033:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 295);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4034:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 296);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4035:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 297);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4036:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 298);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4037:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 299);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4038:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 300);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4039:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 301);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4040:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 302);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4041:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 303);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4042:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 304);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4043:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 305);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4044:
			{
				String hostVar0;
				// A single String is bound to marker 1, and a null element is passed to setString
				// as it is.
				hostVar0 = ((String) hostVars[0]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 306);
						try {
							stmt.setString(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4045:
			{
				int hostVar0;
				java.lang.String hostVar1;
				java.lang.String hostVar2;
				java.lang.String hostVar3;
				java.lang.String hostVar4;
				java.lang.String hostVar5;
				java.lang.String hostVar6;
				java.lang.String hostVar7;
				java.lang.String hostVar8;
				java.lang.String hostVar9;
				java.lang.String hostVar10;
				// This case expects an Integer followed by ten Strings, bound to markers 1 to 11.
				hostVar0 = ((Integer) hostVars[0]).intValue();
				hostVar1 = ((java.lang.String) hostVars[1]);
				hostVar2 = ((java.lang.String) hostVars[2]);
				hostVar3 = ((java.lang.String) hostVars[3]);
				hostVar4 = ((java.lang.String) hostVars[4]);
				hostVar5 = ((java.lang.String) hostVars[5]);
				hostVar6 = ((java.lang.String) hostVars[6]);
				hostVar7 = ((java.lang.String) hostVars[7]);
				hostVar8 = ((java.lang.String) hostVars[8]);
				hostVar9 = ((java.lang.String) hostVars[9]);
				hostVar10 = ((java.lang.String) hostVars[10]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 307);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setString(2, hostVar1);
							stmt.setString(3, hostVar2);
							stmt.setString(4, hostVar3);
							stmt.setString(5, hostVar4);
							stmt.setString(6, hostVar5);
							stmt.setString(7, hostVar6);
							stmt.setString(8, hostVar7);
							stmt.setString(9, hostVar8);
							stmt.setString(10, hostVar9);
							stmt.setString(11, hostVar10);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4046:
			{
				int hostVar0;
				// The layout is mixed: an Integer, a String, then two Timestamps, bound to markers
				// 1 to 4 in that order.
				hostVar0 = ((Integer) hostVars[0]).intValue();
				String hostVar1;
				hostVar1 = ((String) hostVars[1]);
				Timestamp hostVar2;
				hostVar2 = ((Timestamp) hostVars[2]);
				Timestamp hostVar3;
				hostVar3 = ((Timestamp) hostVars[3]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 308);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setString(2, hostVar1);
							stmt.setTimestamp(3, hostVar2);
							stmt.setTimestamp(4, hostVar3);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4047:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 309);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4048:
			{
				int hostVar0;
				// This case expects an Integer and a Timestamp. Cases 4048 to 4060, 4090, 4147 and
				// 4160 share this layout and differ only in profile index.
				hostVar0 = ((Integer) hostVars[0]).intValue();
				Timestamp hostVar1;
				hostVar1 = ((Timestamp) hostVars[1]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 310);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4049:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				Timestamp hostVar1;
				hostVar1 = ((Timestamp) hostVars[1]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 311);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4050:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				Timestamp hostVar1;
				hostVar1 = ((Timestamp) hostVars[1]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 312);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4051:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				Timestamp hostVar1;
				hostVar1 = ((Timestamp) hostVars[1]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 313);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4052:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				Timestamp hostVar1;
				hostVar1 = ((Timestamp) hostVars[1]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 314);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4053:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				Timestamp hostVar1;
				hostVar1 = ((Timestamp) hostVars[1]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 315);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4054:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				Timestamp hostVar1;
				hostVar1 = ((Timestamp) hostVars[1]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 316);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4055:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				Timestamp hostVar1;
				hostVar1 = ((Timestamp) hostVars[1]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 317);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4056:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				Timestamp hostVar1;
				hostVar1 = ((Timestamp) hostVars[1]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 318);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4057:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				Timestamp hostVar1;
				hostVar1 = ((Timestamp) hostVars[1]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 319);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4058:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				Timestamp hostVar1;
				hostVar1 = ((Timestamp) hostVars[1]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 320);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4059:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				Timestamp hostVar1;
				hostVar1 = ((Timestamp) hostVars[1]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 321);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4060:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				Timestamp hostVar1;
				hostVar1 = ((Timestamp) hostVars[1]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 322);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4061:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 323);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4062:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 324);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4063:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 325);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4064:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 326);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4065:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 327);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4066:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 328);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4067:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 329);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4068:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 330);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4069:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 331);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4070:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 332);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4071:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 333);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4072:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 334);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4073:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 335);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4074:
			{
				int hostVar0;
				// This case takes an Integer plus two Timestamps. The same layout is used by 4074
				// to 4087, 4094, 4145 and 4154.
				hostVar0 = ((Integer) hostVars[0]).intValue();
				java.sql.Timestamp hostVar1;
				hostVar1 = ((java.sql.Timestamp) hostVars[1]);
				java.sql.Timestamp hostVar2;
				hostVar2 = ((java.sql.Timestamp) hostVars[2]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 336);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							stmt.setTimestamp(3, hostVar2);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4075:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				java.sql.Timestamp hostVar1;
				hostVar1 = ((java.sql.Timestamp) hostVars[1]);
				java.sql.Timestamp hostVar2;
				hostVar2 = ((java.sql.Timestamp) hostVars[2]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 337);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							stmt.setTimestamp(3, hostVar2);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4076:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				java.sql.Timestamp hostVar1;
				hostVar1 = ((java.sql.Timestamp) hostVars[1]);
				java.sql.Timestamp hostVar2;
				hostVar2 = ((java.sql.Timestamp) hostVars[2]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 338);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							stmt.setTimestamp(3, hostVar2);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4077:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				java.sql.Timestamp hostVar1;
				hostVar1 = ((java.sql.Timestamp) hostVars[1]);
				java.sql.Timestamp hostVar2;
				hostVar2 = ((java.sql.Timestamp) hostVars[2]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 339);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							stmt.setTimestamp(3, hostVar2);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4078:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				java.sql.Timestamp hostVar1;
				hostVar1 = ((java.sql.Timestamp) hostVars[1]);
				java.sql.Timestamp hostVar2;
				hostVar2 = ((java.sql.Timestamp) hostVars[2]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 340);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							stmt.setTimestamp(3, hostVar2);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4079:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				java.sql.Timestamp hostVar1;
				hostVar1 = ((java.sql.Timestamp) hostVars[1]);
				java.sql.Timestamp hostVar2;
				hostVar2 = ((java.sql.Timestamp) hostVars[2]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 341);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							stmt.setTimestamp(3, hostVar2);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4080:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				java.sql.Timestamp hostVar1;
				hostVar1 = ((java.sql.Timestamp) hostVars[1]);
				java.sql.Timestamp hostVar2;
				hostVar2 = ((java.sql.Timestamp) hostVars[2]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 342);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							stmt.setTimestamp(3, hostVar2);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4081:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				java.sql.Timestamp hostVar1;
				hostVar1 = ((java.sql.Timestamp) hostVars[1]);
				java.sql.Timestamp hostVar2;
				hostVar2 = ((java.sql.Timestamp) hostVars[2]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 343);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							stmt.setTimestamp(3, hostVar2);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4082:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				java.sql.Timestamp hostVar1;
				hostVar1 = ((java.sql.Timestamp) hostVars[1]);
				java.sql.Timestamp hostVar2;
				hostVar2 = ((java.sql.Timestamp) hostVars[2]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 344);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							stmt.setTimestamp(3, hostVar2);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4083:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				java.sql.Timestamp hostVar1;
				hostVar1 = ((java.sql.Timestamp) hostVars[1]);
				java.sql.Timestamp hostVar2;
				hostVar2 = ((java.sql.Timestamp) hostVars[2]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 345);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							stmt.setTimestamp(3, hostVar2);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4084:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				java.sql.Timestamp hostVar1;
				hostVar1 = ((java.sql.Timestamp) hostVars[1]);
				java.sql.Timestamp hostVar2;
				hostVar2 = ((java.sql.Timestamp) hostVars[2]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 346);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							stmt.setTimestamp(3, hostVar2);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4085:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				java.sql.Timestamp hostVar1;
				hostVar1 = ((java.sql.Timestamp) hostVars[1]);
				java.sql.Timestamp hostVar2;
				hostVar2 = ((java.sql.Timestamp) hostVars[2]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 347);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							stmt.setTimestamp(3, hostVar2);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4086:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				java.sql.Timestamp hostVar1;
				hostVar1 = ((java.sql.Timestamp) hostVars[1]);
				java.sql.Timestamp hostVar2;
				hostVar2 = ((java.sql.Timestamp) hostVars[2]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 348);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							stmt.setTimestamp(3, hostVar2);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4087:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				java.sql.Timestamp hostVar1;
				hostVar1 = ((java.sql.Timestamp) hostVars[1]);
				java.sql.Timestamp hostVar2;
				hostVar2 = ((java.sql.Timestamp) hostVars[2]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 349);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							stmt.setTimestamp(3, hostVar2);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4088:
			{
				String hostVar0;
				// Like 4044, this case takes only a String for marker 1.
				hostVar0 = ((String) hostVars[0]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 350);
						try {
							stmt.setString(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4089:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				java.sql.Timestamp hostVar1;
				hostVar1 = ((java.sql.Timestamp) hostVars[1]);
				java.sql.Timestamp hostVar2;
				hostVar2 = ((java.sql.Timestamp) hostVars[2]);
				java.sql.Timestamp hostVar3;
				hostVar3 = ((java.sql.Timestamp) hostVars[3]);
				java.sql.Timestamp hostVar4;
				hostVar4 = ((java.sql.Timestamp) hostVars[4]);
				java.sql.Timestamp hostVar5;
				hostVar5 = ((java.sql.Timestamp) hostVars[5]);
				java.sql.Timestamp hostVar6;
				hostVar6 = ((java.sql.Timestamp) hostVars[6]);
				java.sql.Timestamp hostVar7;
				hostVar7 = ((java.sql.Timestamp) hostVars[7]);
				java.sql.Timestamp hostVar8;
				hostVar8 = ((java.sql.Timestamp) hostVars[8]);
				java.sql.Timestamp hostVar9;
				hostVar9 = ((java.sql.Timestamp) hostVars[9]);
				java.sql.Timestamp hostVar10;
				hostVar10 = ((java.sql.Timestamp) hostVars[10]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 351);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							stmt.setTimestamp(3, hostVar2);
							stmt.setTimestamp(4, hostVar3);
							stmt.setTimestamp(5, hostVar4);
							stmt.setTimestamp(6, hostVar5);
							// This case uses the same eleven-element layout as 4004 to 4016 and
							// 4159: one Integer, then ten Timestamps.
							stmt.setTimestamp(7, hostVar6);
							stmt.setTimestamp(8, hostVar7);
							stmt.setTimestamp(9, hostVar8);
							stmt.setTimestamp(10, hostVar9);
							stmt.setTimestamp(11, hostVar10);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4090:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				java.sql.Timestamp hostVar1;
				hostVar1 = ((java.sql.Timestamp) hostVars[1]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 352);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4091:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 353);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4092:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 354);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4093:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 355);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4094:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				java.sql.Timestamp hostVar1;
				hostVar1 = ((java.sql.Timestamp) hostVars[1]);
				java.sql.Timestamp hostVar2;
				hostVar2 = ((java.sql.Timestamp) hostVars[2]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 356);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							stmt.setTimestamp(3, hostVar2);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4095:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 357);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4096:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 358);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4097:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 359);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4098:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 360);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4099:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 361);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4100:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 362);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4101:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 363);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4102:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 364);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4103:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 365);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4104:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 366);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4105:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 367);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4106:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 368);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4107:
			{
				int SRCID;
				// The value goes to marker 1, just like hostVar0 in the other single-int cases;
				// only the local name differs.
				SRCID = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 369);
						try {
							stmt.setInt(1, SRCID);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4108:
			{
				int SRCID;
				SRCID = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 370);
						try {
							stmt.setInt(1, SRCID);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4110:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 371);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4113:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 372);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4127:
			{
				int hostVar0;
				java.lang.String hostVar1;
				// This case takes an Integer, then a String. Cases 4127 to 4139 share this layout.
				hostVar0 = ((Integer) hostVars[0]).intValue();
				hostVar1 = ((java.lang.String) hostVars[1]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 373);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setString(2, hostVar1);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4128:
			{
				int hostVar0;
				java.lang.String hostVar1;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				hostVar1 = ((java.lang.String) hostVars[1]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 374);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setString(2, hostVar1);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4129:
			{
				int hostVar0;
				java.lang.String hostVar1;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				hostVar1 = ((java.lang.String) hostVars[1]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 375);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setString(2, hostVar1);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4130:
			{
				int hostVar0;
				java.lang.String hostVar1;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				hostVar1 = ((java.lang.String) hostVars[1]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 376);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setString(2, hostVar1);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4131:
			{
				int hostVar0;
				java.lang.String hostVar1;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				hostVar1 = ((java.lang.String) hostVars[1]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 377);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setString(2, hostVar1);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4132:
			{
				int hostVar0;
				java.lang.String hostVar1;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				hostVar1 = ((java.lang.String) hostVars[1]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 378);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setString(2, hostVar1);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4133:
			{
				int hostVar0;
				java.lang.String hostVar1;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				hostVar1 = ((java.lang.String) hostVars[1]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 379);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setString(2, hostVar1);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4134:
			{
				int hostVar0;
				java.lang.String hostVar1;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				hostVar1 = ((java.lang.String) hostVars[1]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 380);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setString(2, hostVar1);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4135:
			{
				int hostVar0;
				java.lang.String hostVar1;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				hostVar1 = ((java.lang.String) hostVars[1]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 381);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setString(2, hostVar1);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4136:
			{
				int hostVar0;
				java.lang.String hostVar1;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				hostVar1 = ((java.lang.String) hostVars[1]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 382);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setString(2, hostVar1);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4137:
			{
				int hostVar0;
				java.lang.String hostVar1;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				hostVar1 = ((java.lang.String) hostVars[1]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 383);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setString(2, hostVar1);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4138:
			{
				int hostVar0;
				java.lang.String hostVar1;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				hostVar1 = ((java.lang.String) hostVars[1]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 384);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setString(2, hostVar1);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4139:
			{
				int hostVar0;
				java.lang.String hostVar1;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				hostVar1 = ((java.lang.String) hostVars[1]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 385);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setString(2, hostVar1);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4140:
			{
				Integer hostVar0;
				java.lang.String hostVar1;
				// Cases 4140 to 4142 take a nullable Integer, bound through setIntWrapper, and a
				// String. Case 4143 takes only the nullable Integer.
				hostVar0 = ((Integer) hostVars[0]);
				hostVar1 = ((java.lang.String) hostVars[1]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 386);
						try {
							stmt.setIntWrapper(1, hostVar0);
							stmt.setString(2, hostVar1);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4141:
			{
				Integer hostVar0;
				java.lang.String hostVar1;
				hostVar0 = ((Integer) hostVars[0]);
				hostVar1 = ((java.lang.String) hostVars[1]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 387);
						try {
							stmt.setIntWrapper(1, hostVar0);
							stmt.setString(2, hostVar1);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4142:
			{
				Integer hostVar0;
				java.lang.String hostVar1;
				hostVar0 = ((Integer) hostVars[0]);
				hostVar1 = ((java.lang.String) hostVars[1]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 388);
						try {
							stmt.setIntWrapper(1, hostVar0);
							stmt.setString(2, hostVar1);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4143:
			{
				Integer hostVar0;
				hostVar0 = ((Integer) hostVars[0]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 389);
						try {
							stmt.setIntWrapper(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4145:
			{
				int hostVar0;
				java.sql.Timestamp hostVar1;
				java.sql.Timestamp hostVar2;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				hostVar1 = ((java.sql.Timestamp) hostVars[1]);
				hostVar2 = ((java.sql.Timestamp) hostVars[2]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 390);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							stmt.setTimestamp(3, hostVar2);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4146:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 391);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4147:
			{
				int hostVar0;
				java.sql.Timestamp hostVar1;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				hostVar1 = ((java.sql.Timestamp) hostVars[1]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 392);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4148:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 393);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4151:
			{
				int hostVar0;
				int hostVar1;
				// Both Integers are unboxed, so neither of the first two elements may be null.
				hostVar0 = ((Integer) hostVars[0]).intValue();
				hostVar1 = ((Integer) hostVars[1]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 394);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setInt(2, hostVar1);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4152:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 395);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4153:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 396);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4154:
			{
				int hostVar0;
				java.sql.Timestamp hostVar1;
				java.sql.Timestamp hostVar2;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				hostVar1 = ((java.sql.Timestamp) hostVars[1]);
				hostVar2 = ((java.sql.Timestamp) hostVars[2]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 397);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							stmt.setTimestamp(3, hostVar2);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4155:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 398);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4156:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 399);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4157:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 400);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4158:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 401);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4159:
			{
				int hostVar0;
				java.sql.Timestamp hostVar1;
				java.sql.Timestamp hostVar2;
				java.sql.Timestamp hostVar3;
				java.sql.Timestamp hostVar4;
				java.sql.Timestamp hostVar5;
				java.sql.Timestamp hostVar6;
				java.sql.Timestamp hostVar7;
				java.sql.Timestamp hostVar8;
				java.sql.Timestamp hostVar9;
				java.sql.Timestamp hostVar10;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				hostVar1 = ((java.sql.Timestamp) hostVars[1]);
				hostVar2 = ((java.sql.Timestamp) hostVars[2]);
				hostVar3 = ((java.sql.Timestamp) hostVars[3]);
				hostVar4 = ((java.sql.Timestamp) hostVars[4]);
				hostVar5 = ((java.sql.Timestamp) hostVars[5]);
				hostVar6 = ((java.sql.Timestamp) hostVars[6]);
				hostVar7 = ((java.sql.Timestamp) hostVars[7]);
				hostVar8 = ((java.sql.Timestamp) hostVars[8]);
				hostVar9 = ((java.sql.Timestamp) hostVars[9]);
				hostVar10 = ((java.sql.Timestamp) hostVars[10]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 402);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							stmt.setTimestamp(3, hostVar2);
							stmt.setTimestamp(4, hostVar3);
							stmt.setTimestamp(5, hostVar4);
							stmt.setTimestamp(6, hostVar5);
							stmt.setTimestamp(7, hostVar6);
							stmt.setTimestamp(8, hostVar7);
							stmt.setTimestamp(9, hostVar8);
							stmt.setTimestamp(10, hostVar9);
							stmt.setTimestamp(11, hostVar10);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4160:
			{
				int hostVar0;
				java.sql.Timestamp hostVar1;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				hostVar1 = ((java.sql.Timestamp) hostVars[1]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 403);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		// An unknown sqlNo, including 4109, 4111 and 4112, runs nothing and raises no error. The
		// count returned below is then whatever the execution context already held.
		default:
			break;
		}
		// The count is read after the switch from the shared execution context, which holds the
		// update count of the statement the case just executed.
		retValue = execSQLJCxt.getUpdateCount();
		return retValue;
	}

	/**
	 * Runs one static DELETE statement of the profile.
	 * @param sqlNo sqlNo
	 * @param hostVarTypes host variable types
	 * @param hostVars host variables array
	 * @return the update count of the statement
	 * @throws ConnectionFailException if connection fail
	 * @throws OSCSQLException if execute sql fail
	 */
	private int executeDelete(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
			throws ConnectionFailException, OSCSQLException {
		// This is the method signature text that the trace calls use.
		String methodName = "executeDelete(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";
		int retValue = -1;
		try {
			// Only SQLException is handled below. A malformed hostVars array raises
			// ClassCastException, NullPointerException or ArrayIndexOutOfBoundsException, and
			// these pass through unwrapped.
			retValue = executeDeleteBody(sqlNo, hostVarTypes, hostVars);
		} 
		catch( SQLException sqlEx) {
			// client reroute (-4498): run the statement once more
			if(sqlEx.getErrorCode() == -4498 && DSOECommon.isClientRerouteException(sqlEx.getClass().toString()))
			{
				// The retry needs both the -4498 error code and a client-reroute exception class.
				// A -4498 code from any other exception class takes the plain failure path below.
				if(DAConst.isTraceEnabled()) DAConst.traceOnly(className, methodName, "meet -4498 error, re-run the statement");
				try
				{
					// There is only one retry. A second failure of any kind, reroute or not, is
					// wrapped and thrown.
					retValue = executeDeleteBody(sqlNo, hostVarTypes, hostVars);
				} 
				catch( SQLException e) {
					if(DAConst.isTraceEnabled())
						DAConst.exceptionTraceOnly(e, className, methodName, "Fails to execute the SQL statement.");
					// The thrown OSCSQLException carries the retry's error code and SQL state, not
					// those of the first -4498 failure.
					throw new OSCSQLException(e,new OSCMessage("04010201"), e.getErrorCode(), e.getSQLState());					
				}
			}
			else
			{
				if(DAConst.isTraceEnabled())
					DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to execute the SQL statement.");
				// The driver error is wrapped together with its own error code and SQL state.
				throw new OSCSQLException(sqlEx,new OSCMessage("04010201"), sqlEx.getErrorCode(), sqlEx.getSQLState());
			}

		}
		// The exit trace is written after any successful run, including a successful retry.
		DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement.");
		return retValue;
	}

	// Picks the statement by sqlNo, binds each row of the flat hostVars array
	// (hostVarTypes.length values per row) and runs all rows as one batch.
	private void executeBatchUpdateBody(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
			throws SQLException, OSCSQLException {

		// Both contexts are built on first use and kept in the fields, so later calls reuse them.
		// The execution context is the one returned by sqljCxt.
		if (sqljCxt == null)
			sqljCxt = new WCCSQLJContextV10(this.connection);
		if (execSQLJCxt == null)
			execSQLJCxt = sqljCxt.getExecutionContext();
		// While batching is on, each executeUpdate below is queued on this execution context
		// instead of running at once. Nothing is sent until executeBatch.
		execSQLJCxt.setBatching(true);
		try {
		// hostVarTypes is used only for its length. Each case casts by position, so the length
		// must equal the number of values that case reads: 2 for 2017, 5 for 3008, 4 for 3018, 12
		// for 3023. Otherwise rows shift and a cast throws ClassCastException.
		int batchLength = hostVarTypes.length;
		// Integer division drops a trailing partial row. With 2 types and 7 values, batchCount is
		// 3 and hostVars[6] is never bound. An empty hostVarTypes divides by zero here, after
		// batching has already been switched on.
		int batchCount = hostVars.length / batchLength;
		switch (sqlNo) {
			case 2017: {
				// The loop is skipped when hostVars holds fewer values than one row; executeBatch
				// below still runs.
				for (int i = 0; i < batchCount; i++) {
					// Row i starts at i * batchLength. With batchLength 2, row 1 reads hostVars[2]
					// and hostVars[3].
					Integer hostVar_0 = (Integer) hostVars[i * batchLength + 0];
					Timestamp hostVar_1 = (Timestamp) hostVars[i * batchLength + 1];

					// Copied into locals so the null checks and the synchronized block all act on
					// one reference, even if a field is reassigned meanwhile.
					ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();

					ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();

					// Locking the execution context keeps registerStatement, the binds and
					// releaseStatement from one thread from interleaving with another thread using
					// the same context.
					synchronized (__sJT_execCtx) {
						// Each case passes its own statement number. The setters that follow must
						// match that statement's parameter count and order.
						RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 423);
						try {
							// Parameter positions follow the statement, not the array. The
							// Timestamp at row offset 1 binds to position 1, and the Integer at
							// offset 0 binds to position 2. Swapping these sends values to the
							// wrong columns.
							__sJT_stmt.setTimestamp(1, hostVar_1);
							__sJT_stmt.setIntWrapper(2, hostVar_0);
							__sJT_execCtx.executeUpdate();
						} finally {
							// In finally so the registered statement is released even when a bind
							// or executeUpdate throws.
							__sJT_execCtx.releaseStatement();
						}
					}
				}
			}
				break;
			case 3008: {
				for (int i = 0; i < batchCount; i++) {
					Integer hostVar_0 = (Integer) hostVars[i * batchLength + 0];
					Integer hostVar_1 = (Integer) hostVars[i * batchLength + 1];
					Integer hostVar_2 = (Integer) hostVars[i * batchLength + 2];
					Timestamp hostVar_3 = (Timestamp) hostVars[i * batchLength + 3];
					Blob hostVar_4 = (Blob) hostVars[i * batchLength + 4];

					ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();

					ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();

					synchronized (__sJT_execCtx) {
						RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 420);
						try {
							// Five values per row: three Integers, a Timestamp and a Blob, bound
							// in array order.
							__sJT_stmt.setIntWrapper(1, hostVar_0);
							__sJT_stmt.setIntWrapper(2, hostVar_1);
							__sJT_stmt.setIntWrapper(3, hostVar_2);
							__sJT_stmt.setTimestamp(4, hostVar_3);
							__sJT_stmt.setBlob(5, hostVar_4);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
			}
				break;
			case 3012: {
				for (int i = 0; i < batchCount; i++) {
					Integer hostVar_0 = (Integer) hostVars[i * batchLength + 0];
					Timestamp hostVar_1 = (Timestamp) hostVars[i * batchLength + 1];

					ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();

					ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();

					synchronized (__sJT_execCtx) {
						RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 424);
						try {
							// The Integer binds first and the Timestamp second, the reverse of
							// 2017, though the row layout is the same.
							__sJT_stmt.setIntWrapper(1, hostVar_0);
							__sJT_stmt.setTimestamp(2, hostVar_1);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
			}
				break;
			case 3018: {
				for (int i = 0; i < batchCount; i++) {
					Integer hostVar_0 = (Integer) hostVars[i * batchLength + 0];
					Integer hostVar_1 = (Integer) hostVars[i * batchLength + 1];
					Integer hostVar_2 = (Integer) hostVars[i * batchLength + 2];
					Integer hostVar_3 = (Integer) hostVars[i * batchLength + 3];

					ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();

					ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();

					synchronized (__sJT_execCtx) {
						RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 404);
						try {
							// Four Integers per row, bound in array order.
							__sJT_stmt.setIntWrapper(1, hostVar_0);
							__sJT_stmt.setIntWrapper(2, hostVar_1);
							__sJT_stmt.setIntWrapper(3, hostVar_2);
							__sJT_stmt.setIntWrapper(4, hostVar_3);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
			}
				break;
			case 3023: {
				for (int i = 0; i < batchCount; i++) {
					Integer hostVar_0 = (Integer) hostVars[i * batchLength + 0];
					String hostVar_1 = (String) hostVars[i * batchLength + 1];
					String hostVar_2 = (String) hostVars[i * batchLength + 2];
					String hostVar_3 = (String) hostVars[i * batchLength + 3];
					String hostVar_4 = (String) hostVars[i * batchLength + 4];
					Float hostVar_5 = (Float) hostVars[i * batchLength + 5];
					Float hostVar_6 = (Float) hostVars[i * batchLength + 6];
					Float hostVar_7 = (Float) hostVars[i * batchLength + 7];
					Integer hostVar_8 = (Integer) hostVars[i * batchLength + 8];
					Integer hostVar_9 = (Integer) hostVars[i * batchLength + 9];
					Timestamp hostVar_10 = (Timestamp) hostVars[i * batchLength + 10];
					String hostVar_11 = (String) hostVars[i * batchLength + 11];

					ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();

					ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();

					synchronized (__sJT_execCtx) {
						RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 405);
						try {
							// Twelve values per row, bound in array order to positions 1 to 12, so
							// hostVarTypes must have length 12.
							__sJT_stmt.setIntWrapper(1, hostVar_0);
							__sJT_stmt.setString(2, hostVar_1);
							__sJT_stmt.setString(3, hostVar_2);
							__sJT_stmt.setString(4, hostVar_3);
							__sJT_stmt.setString(5, hostVar_4);
							__sJT_stmt.setFloatWrapper(6, hostVar_5);
							__sJT_stmt.setFloatWrapper(7, hostVar_6);
							__sJT_stmt.setFloatWrapper(8, hostVar_7);
							__sJT_stmt.setIntWrapper(9, hostVar_8);
							__sJT_stmt.setIntWrapper(10, hostVar_9);
							__sJT_stmt.setTimestamp(11, hostVar_10);
							__sJT_stmt.setString(12, hostVar_11);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
			}
				break;
			case 4048: {
				for (int i = 0; i < batchCount; i++) {
					Integer hostVar_0 = (Integer) hostVars[i * batchLength + 0];
					Timestamp hostVar_1 = (Timestamp) hostVars[i * batchLength + 1];

					ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();

					ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();

					synchronized (__sJT_execCtx) {
						RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 406);
						try {
							// Cases 4048 to 4160 share the 3012 layout: the Integer at position 1
							// and the Timestamp at position 2. Only the statement number differs
							// between them.
							__sJT_stmt.setIntWrapper(1, hostVar_0);
							__sJT_stmt.setTimestamp(2, hostVar_1);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
			}
				break;
			case 4049: {
				for (int i = 0; i < batchCount; i++) {
					Integer hostVar_0 = (Integer) hostVars[i * batchLength + 0];
					Timestamp hostVar_1 = (Timestamp) hostVars[i * batchLength + 1];

					ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();

					ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();

					synchronized (__sJT_execCtx) {
						RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 407);
						try {
							__sJT_stmt.setIntWrapper(1, hostVar_0);
							__sJT_stmt.setTimestamp(2, hostVar_1);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
			}
				break;
			case 4050: {
				for (int i = 0; i < batchCount; i++) {
					Integer hostVar_0 = (Integer) hostVars[i * batchLength + 0];
					Timestamp hostVar_1 = (Timestamp) hostVars[i * batchLength + 1];

					ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();

					ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();

					synchronized (__sJT_execCtx) {
						RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 408);
						try {
							__sJT_stmt.setIntWrapper(1, hostVar_0);
							__sJT_stmt.setTimestamp(2, hostVar_1);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
			}
				break;
			case 4051: {
				for (int i = 0; i < batchCount; i++) {
					Integer hostVar_0 = (Integer) hostVars[i * batchLength + 0];
					Timestamp hostVar_1 = (Timestamp) hostVars[i * batchLength + 1];

					ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();

					ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();

					synchronized (__sJT_execCtx) {
						RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 409);
						try {
							__sJT_stmt.setIntWrapper(1, hostVar_0);
							__sJT_stmt.setTimestamp(2, hostVar_1);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
			}
				break;
			case 4052: {
				for (int i = 0; i < batchCount; i++) {
					Integer hostVar_0 = (Integer) hostVars[i * batchLength + 0];
					Timestamp hostVar_1 = (Timestamp) hostVars[i * batchLength + 1];

					ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();

					ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();

					synchronized (__sJT_execCtx) {
						RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 410);
						try {
							__sJT_stmt.setIntWrapper(1, hostVar_0);
							__sJT_stmt.setTimestamp(2, hostVar_1);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
			}
				break;
			case 4053: {
				for (int i = 0; i < batchCount; i++) {
					Integer hostVar_0 = (Integer) hostVars[i * batchLength + 0];
					Timestamp hostVar_1 = (Timestamp) hostVars[i * batchLength + 1];

					ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();

					ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();

					synchronized (__sJT_execCtx) {
						RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 411);
						try {
							__sJT_stmt.setIntWrapper(1, hostVar_0);
							__sJT_stmt.setTimestamp(2, hostVar_1);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
			}
				break;
			case 4054: {
				for (int i = 0; i < batchCount; i++) {
					Integer hostVar_0 = (Integer) hostVars[i * batchLength + 0];
					Timestamp hostVar_1 = (Timestamp) hostVars[i * batchLength + 1];

					ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();

					ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();

					synchronized (__sJT_execCtx) {
						RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 412);
						try {
							__sJT_stmt.setIntWrapper(1, hostVar_0);
							__sJT_stmt.setTimestamp(2, hostVar_1);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
			}
				break;
			case 4055: {
				for (int i = 0; i < batchCount; i++) {
					Integer hostVar_0 = (Integer) hostVars[i * batchLength + 0];
					Timestamp hostVar_1 = (Timestamp) hostVars[i * batchLength + 1];

					ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();

					ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();

					synchronized (__sJT_execCtx) {
						RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 413);
						try {
							__sJT_stmt.setIntWrapper(1, hostVar_0);
							__sJT_stmt.setTimestamp(2, hostVar_1);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
			}
				break;
			case 4056: {
				for (int i = 0; i < batchCount; i++) {
					Integer hostVar_0 = (Integer) hostVars[i * batchLength + 0];
					Timestamp hostVar_1 = (Timestamp) hostVars[i * batchLength + 1];

					ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();

					ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();

					synchronized (__sJT_execCtx) {
						RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 414);
						try {
							__sJT_stmt.setIntWrapper(1, hostVar_0);
							__sJT_stmt.setTimestamp(2, hostVar_1);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
			}
				break;
			case 4057: {
				for (int i = 0; i < batchCount; i++) {
					Integer hostVar_0 = (Integer) hostVars[i * batchLength + 0];
					Timestamp hostVar_1 = (Timestamp) hostVars[i * batchLength + 1];

					ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();

					ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();

					synchronized (__sJT_execCtx) {
						RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 415);
						try {
							__sJT_stmt.setIntWrapper(1, hostVar_0);
							__sJT_stmt.setTimestamp(2, hostVar_1);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
			}
				break;
			case 4058: {
				for (int i = 0; i < batchCount; i++) {
					Integer hostVar_0 = (Integer) hostVars[i * batchLength + 0];
					Timestamp hostVar_1 = (Timestamp) hostVars[i * batchLength + 1];

					ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();

					ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();

					synchronized (__sJT_execCtx) {
						RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 416);
						try {
							__sJT_stmt.setIntWrapper(1, hostVar_0);
							__sJT_stmt.setTimestamp(2, hostVar_1);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
			}
				break;
			case 4059: {
				for (int i = 0; i < batchCount; i++) {
					Integer hostVar_0 = (Integer) hostVars[i * batchLength + 0];
					Timestamp hostVar_1 = (Timestamp) hostVars[i * batchLength + 1];

					ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();

					ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();

					synchronized (__sJT_execCtx) {
						RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 417);
						try {
							__sJT_stmt.setIntWrapper(1, hostVar_0);
							__sJT_stmt.setTimestamp(2, hostVar_1);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
			}
				break;
			case 4060: {
				for (int i = 0; i < batchCount; i++) {
					Integer hostVar_0 = (Integer) hostVars[i * batchLength + 0];
					Timestamp hostVar_1 = (Timestamp) hostVars[i * batchLength + 1];

					ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();

					ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();

					synchronized (__sJT_execCtx) {
						RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 418);
						try {
							__sJT_stmt.setIntWrapper(1, hostVar_0);
							__sJT_stmt.setTimestamp(2, hostVar_1);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
			}
				break;
			case 4090: {
				for (int i = 0; i < batchCount; i++) {
					Integer hostVar_0 = (Integer) hostVars[i * batchLength + 0];
					Timestamp hostVar_1 = (Timestamp) hostVars[i * batchLength + 1];

					ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();

					ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();

					synchronized (__sJT_execCtx) {
						RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 419);
						try {
							__sJT_stmt.setIntWrapper(1, hostVar_0);
							__sJT_stmt.setTimestamp(2, hostVar_1);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
			}
				break;
			case 4147: {
				for (int i = 0; i < batchCount; i++) {
					Integer hostVar_0 = (Integer) hostVars[i * batchLength + 0];
					Timestamp hostVar_1 = (Timestamp) hostVars[i * batchLength + 1];

					ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();

					ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();

					synchronized (__sJT_execCtx) {
						RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 421);
						try {
							__sJT_stmt.setIntWrapper(1, hostVar_0);
							__sJT_stmt.setTimestamp(2, hostVar_1);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
			}
				break;
			case 4160: {
				for (int i = 0; i < batchCount; i++) {
					Integer hostVar_0 = (Integer) hostVars[i * batchLength + 0];
					Timestamp hostVar_1 = (Timestamp) hostVars[i * batchLength + 1];

					ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();

					ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();

					synchronized (__sJT_execCtx) {
						RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 422);
						try {
							__sJT_stmt.setIntWrapper(1, hostVar_0);
							__sJT_stmt.setTimestamp(2, hostVar_1);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
			}
				break;
			// An unrecognised sqlNo binds nothing and goes on to executeBatch with no rows queued.
			default:
				break;
		}
		// Sends all rows queued by the loop. For an unknown sqlNo, or a batchCount of 0, nothing
		// was queued.
		execSQLJCxt.executeBatch();
		} finally {
		// Also when a cast, a setter, executeUpdate or executeBatch throws, so later statements on
		// the shared execution context run at once.
		execSQLJCxt.setBatching(false);
		}
	}

	/**
	 * Every SQLException ends up wrapped in OSCSQLException with message 04010201, keeping the
	 * original error code and SQL state.
	 */
	public void executeBatchUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
			throws ConnectionFailException, OSCSQLException {
		String methodName = "executeBatchUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";
        DAConst.entryTraceOnly(className, methodName,
				new StringBuilder("Starts to execute the SQL statement:\n").append(WCCSQLsV10.getSQL(sqlNo)).append(
						". Parameters: ").append(getArrayString(hostVars)).append(". Parameter types: ").append(
						getArrayString(hostVarTypes)).toString());

		// execute the statement.
		try {
			executeBatchUpdateBody(sqlNo, hostVarTypes, hostVars);
		} catch (SQLException sqlEx) {
			// The reroute check looks at this exception first. The chained one is examined only
			// when this one does not match.
			if (sqlEx.getErrorCode() == -4498
					&& DSOECommon.isClientRerouteException(sqlEx.getClass().toString())) {
				if (DAConst.isTraceEnabled())
					DAConst.traceOnly(className, methodName, "sqlEx.getErrorCode() == -4498, re-run the statement");
                // if the sqlcode is -4498 after a client reroute, re-execute the sql (only run once)
				try {
					executeBatchUpdateBody(sqlNo, hostVarTypes, hostVars);
				} catch (SQLException e) {
					if (DAConst.isTraceEnabled())
                        DAConst.exceptionTraceOnly(e, className, methodName,
                                "Fails to execute the SQL statement.");
                    throw new OSCSQLException(e, new OSCMessage("04010201"),
                            e.getErrorCode(), e.getSQLState());
				}
			} else {
                // With no chained exception there is nothing else to inspect, so the original
                // error is reported.
                SQLException nextSQLEx = sqlEx.getNextException();
                if (nextSQLEx == null) {
					if (DAConst.isTraceEnabled())
                        DAConst.exceptionTraceOnly(sqlEx, className, methodName,
                                "Fails to execute the SQL statement.");
                    throw new OSCSQLException(sqlEx, new OSCMessage("04010201"),
                            sqlEx.getErrorCode(), sqlEx.getSQLState());
                } else if (nextSQLEx.getErrorCode() == -4498
                        && DSOECommon.isClientRerouteException(nextSQLEx.getClass().toString())) {
					if (DAConst.isTraceEnabled())
						DAConst.traceOnly(className, methodName, "nextSQLEx.getErrorCode() == -4498, re-run the statement");
					// if the chained sqlcode is -4498 after a client reroute, re-execute the sql (only run once)
					try {
						executeBatchUpdateBody(sqlNo, hostVarTypes, hostVars);
					} catch (SQLException e) {
						if (DAConst.isTraceEnabled())
                            DAConst.exceptionTraceOnly(e, className, methodName,
                                    "Fails to execute the SQL statement.");
                        throw new OSCSQLException(e, new OSCMessage("04010201"),
                                e.getErrorCode(), e.getSQLState());
					}
				} else {
					if (DAConst.isTraceEnabled())
                        DAConst.exceptionTraceOnly(sqlEx, className, methodName,
                                "Fails to execute the SQL statement.");
                    throw new OSCSQLException(sqlEx, new OSCMessage("04010201"),
                            sqlEx.getErrorCode(), sqlEx.getSQLState());
				}
			}
		}
        DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement.");
	}

	/**
	 * Stored procedures are not supported by this executor; every call throws.
	 */
	public ResultSet executeStroredProcedure(int sqlNo, ParaType[] inParaTypes, Object[] inParas,
			ParaType[] outParaTypes, Object[] outParas) {
		throw new UnsupportedOperationException();
	}

	/**
	 * Returns null when no execution context exists or it holds no further result set.
	 */
	public ResultSet getNextResultSet() throws OSCSQLException {
		String methodName = "getNextResultSet()";
        DAConst.entryTraceOnly(className, methodName, "");

		ResultSet retValue = null;
		try {
			// The result is also kept in rs so that close() can release the last one handed out.
			ResultSet next = execSQLJCxt == null ? null : execSQLJCxt.getNextResultSet();
			if (next != null) {
				// the execution context may hold several result sets: RS1-RS2-RS3; null is
				// returned when there is no further one
				if (rs != null)
					rs.close();
				retValue = rs = next;

			}
		} catch (SQLException sqlEx) {
            DAConst.traceOnly(className, methodName, "Fails to get more ResultSet.");
			throw new OSCSQLException(sqlEx, new OSCMessage("04010201"), sqlEx
					.getErrorCode(), sqlEx.getSQLState());
		}

        DAConst.exitTraceOnly(className, methodName, "");

		return retValue;
	}

	/**
	 * Close failures are only traced and logged as a warning, never rethrown.
	 */
	public void close() {
		String methodName = "close()";
        DAConst.entryTraceOnly(className, methodName, "Starts to close the SQL executor.");

		try {
			try {
			if (rs != null)
				rs.close();
			} finally {
			if (sqljCxt != null)
				sqljCxt.close(false);
			}
		} catch (SQLException sqlEx) {
            DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to close SQL executor.");
            DAConst.warningLogTrace(className, methodName, "Fails to close SQL executor.");
		} finally {
			// Fields are cleared even if a close threw, so a later close() closes nothing again.
			rs = null;
			connection = null;
			sqljCxt = null;
			execSQLJCxt = null;
		}

        DAConst.exitTraceOnly(className, methodName, "Succeeds to close the SQL executor.");
	}

	/**
	 * Returns true or throws; it never returns false.
	 */
	private boolean checkInputGeneral(int sqlNo, ParaType hostVarTypes[], Object[] hostVars)
			throws OSCSQLException {
		String methodName = "checkInputGeneral(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";

		// When either array is null the lengths are not compared, so the check passes.
		if (hostVars != null && hostVarTypes != null && hostVars.length != hostVarTypes.length) {
            DAConst.traceOnly(className, methodName,
                    "Fails to execute the SQL statement." + "Length of input parameters and parameter types are not same");
			throw new OSCSQLException(null, new OSCMessage("04010204"));
		}


		return true;
	}
}
