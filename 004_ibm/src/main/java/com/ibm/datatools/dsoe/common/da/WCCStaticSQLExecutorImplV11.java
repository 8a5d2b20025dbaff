package com.ibm.datatools.dsoe.common.da;

import com.ibm.datatools.dsoe.common.DSOECommon;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Blob;
import java.sql.Timestamp;
import sqlj.runtime.ConnectionContext;
import sqlj.runtime.ExecutionContext;
import sqlj.runtime.error.RuntimeRefErrors;
import sqlj.runtime.profile.RTStatement;
import java.sql.ResultSet;

/**
 * Runs numbered update statements through precompiled SQLJ profile entries, and hands the higher
 * number ranges to the insert and delete helpers. One connection context and one execution context
 * are created lazily and shared by every call on an instance.
 */
public class WCCStaticSQLExecutorImplV11 extends SQLExecutorImpl implements StaticSQLExecutor,
		BatchStaticSQLExecutor {

	/**
	 * This is the class name passed to the entry, exception and exit trace calls.
	 */
	private static final String className = WCCStaticSQLExecutorImplV11.class.getName();

	/**
	 * This stays null until the first executeUpdateBody call. After that it is reused as is; it is
	 * package-private, so other code in the package can also set it.
	 */
	WCCSQLJContextV11 sqljCxt = null;
	/**
	 * This stays null until the first executeUpdateBody call, after which every statement shares
	 * it. It is package-private like sqljCxt.
	 */
	ExecutionContext execSQLJCxt = null;

	/**
	 * Runs statement sqlNo with hostVars bound in the order each case fixes. Each index must hold
	 * exactly the wrapper type its case casts to. Returns the execution context's update count for
	 * the switch cases, or the helper's result for inserts and deletes.
	 */
	private int executeUpdateBody(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
			throws SQLException, OSCSQLException, ConnectionFailException {
		// Every branch overwrites this before the return, so -1 only comes back if a helper
		// returns it.
		int retValue = -1;
		// The connection context is created on first use and kept for every later call. It stays
		// bound to the connection held at that first call.
		if (sqljCxt == null) {
			sqljCxt = new WCCSQLJContextV11(connection);
		}

		// The execution context is fetched once from sqljCxt. Every case below runs on it, and the
		// final update count is read from it.
		if (execSQLJCxt == null) {
			execSQLJCxt = sqljCxt.getExecutionContext();
		}

		// statement numbers above 4000 are deletes, above 3000 inserts, the rest updates
		if (sqlNo > 4000) {
			retValue = executeDelete(sqlNo, hostVarTypes, hostVars);
		} else if (sqlNo > 3000) {
			retValue = executeInsert(sqlNo, hostVarTypes, hostVars);
		} else {
			// Cases run from 2001 to 2106, except 2075 to 2077 and 2091.
			switch (sqlNo) {

			case 2001: {
				// In each int case, a null element throws NullPointerException at intValue, and an
				// element of another type throws ClassCastException. Either happens before any
				// statement is registered. Neither is an SQLException, so executeUpdate does not
				// retry or wrap them.
				int _query0 = ((Integer) hostVars[0]).intValue();
				int _report1 = ((Integer) hostVars[1]).intValue();

				{
					// The fields are copied to locals so that the checks, the lock and the release
					// all use the same context objects for the whole statement.
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					// The execution context is shared by every call on this executor. Registering,
					// binding, executing and releasing therefore run under its lock, so no other
					// statement is registered on it in between.
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 146);
						try {
							__sJT_stmt.setInt(1, _query0);
							__sJT_stmt.setInt(2, _report1);
							// The row count this leaves on the execution context is what the
							// switch path returns.
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			}

			// 2002 and 2003 bind the same four types in the same order and differ only in profile
			// entry, 147 and 148.
			case 2002: {
				int _query0 = ((Integer) hostVars[0]).intValue();
				int _report1 = ((Integer) hostVars[1]).intValue();
				java.sql.Timestamp _dateLoaded2 = ((java.sql.Timestamp) hostVars[2]);
				int _levels3 = ((Integer) hostVars[3]).intValue();

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 147);
						try {
							__sJT_stmt.setInt(1, _query0);
							__sJT_stmt.setInt(2, _report1);
							__sJT_stmt.setTimestamp(3, _dateLoaded2);
							__sJT_stmt.setInt(4, _levels3);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			}

			case 2003: {
				int _query0 = ((Integer) hostVars[0]).intValue();
				int _report1 = ((Integer) hostVars[1]).intValue();
				java.sql.Timestamp _dateLoaded2 = ((java.sql.Timestamp) hostVars[2]);
				int _drilldown3 = ((Integer) hostVars[3]).intValue();

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 148);
						try {
							__sJT_stmt.setInt(1, _query0);
							__sJT_stmt.setInt(2, _report1);
							__sJT_stmt.setTimestamp(3, _dateLoaded2);
							__sJT_stmt.setInt(4, _drilldown3);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			}

			case 2004: {
				java.sql.Timestamp _dateLoaded0 = ((java.sql.Timestamp) hostVars[0]);
				int _levelCost1 = ((Integer) hostVars[1]).intValue();

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 149);
						try {
							__sJT_stmt.setTimestamp(1, _dateLoaded0);
							__sJT_stmt.setInt(2, _levelCost1);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			}

			case 2005: {
				int _query0 = ((Integer) hostVars[0]).intValue();
				int _srcId1 = ((Integer) hostVars[1]).intValue();
				java.sql.Timestamp _dateLoaded2 = ((java.sql.Timestamp) hostVars[2]);

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 150);
						try {
							__sJT_stmt.setInt(1, _query0);
							__sJT_stmt.setInt(2, _srcId1);
							__sJT_stmt.setTimestamp(3, _dateLoaded2);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			}

			// 2006 and 2007 bind int, int and Timestamp in the same order and differ only in
			// profile entry, 151 and 152.
			case 2006: {
				int _query0 = ((Integer) hostVars[0]).intValue();
				int _wlId1 = ((Integer) hostVars[1]).intValue();
				java.sql.Timestamp _dateLoaded2 = ((java.sql.Timestamp) hostVars[2]);

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 151);
						try {
							__sJT_stmt.setInt(1, _query0);
							__sJT_stmt.setInt(2, _wlId1);
							__sJT_stmt.setTimestamp(3, _dateLoaded2);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			}

			case 2007: {
				int _query0 = ((Integer) hostVars[0]).intValue();
				int _wlId1 = ((Integer) hostVars[1]).intValue();
				java.sql.Timestamp _dateLoaded2 = ((java.sql.Timestamp) hostVars[2]);

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 152);
						try {
							__sJT_stmt.setInt(1, _query0);
							__sJT_stmt.setInt(2, _wlId1);
							__sJT_stmt.setTimestamp(3, _dateLoaded2);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			}

			case 2008: {
				int _statsId0 = ((Integer) hostVars[0]).intValue();
				int _wlId1 = ((Integer) hostVars[1]).intValue();
				java.sql.Timestamp _dateLoaded2 = ((java.sql.Timestamp) hostVars[2]);

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 153);
						try {
							__sJT_stmt.setInt(1, _statsId0);
							__sJT_stmt.setInt(2, _wlId1);
							__sJT_stmt.setTimestamp(3, _dateLoaded2);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			}

			case 2009: {
				int _queryId0 = ((Integer) hostVars[0]).intValue();
				int _wlId1 = ((Integer) hostVars[1]).intValue();
				java.sql.Timestamp _dateLoaded2 = ((java.sql.Timestamp) hostVars[2]);

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 154);
						try {
							__sJT_stmt.setInt(1, _queryId0);
							__sJT_stmt.setInt(2, _wlId1);
							__sJT_stmt.setTimestamp(3, _dateLoaded2);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			}

			// 2010 and 2014 take identical bindings and differ only in profile entry, 155 and 159.
			case 2010: {
				int _srcid0 = ((Integer) hostVars[0]).intValue();
				int _tabid1 = ((Integer) hostVars[1]).intValue();
				java.sql.Timestamp _startTime2 = ((java.sql.Timestamp) hostVars[2]);

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 155);
						try {
							__sJT_stmt.setInt(1, _srcid0);
							__sJT_stmt.setInt(2, _tabid1);
							__sJT_stmt.setTimestamp(3, _startTime2);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			}

			case 2011: {
				int _seqno0 = ((Integer) hostVars[0]).intValue();
				int _qblockid1 = ((Integer) hostVars[1]).intValue();
				java.sql.Timestamp _runStartTime2 = ((java.sql.Timestamp) hostVars[2]);

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 156);
						try {
							__sJT_stmt.setInt(1, _seqno0);
							__sJT_stmt.setInt(2, _qblockid1);
							__sJT_stmt.setTimestamp(3, _runStartTime2);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			}

			case 2012: {
				int _seqno0 = ((Integer) hostVars[0]).intValue();
				int _tabid1 = ((Integer) hostVars[1]).intValue();
				java.sql.Timestamp _runStartTime2 = ((java.sql.Timestamp) hostVars[2]);

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 157);
						try {
							__sJT_stmt.setInt(1, _seqno0);
							__sJT_stmt.setInt(2, _tabid1);
							__sJT_stmt.setTimestamp(3, _runStartTime2);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			}

			case 2013: {
				int _seqno0 = ((Integer) hostVars[0]).intValue();
				int _qbtid1 = ((Integer) hostVars[1]).intValue();
				java.sql.Timestamp _runStartTime2 = ((java.sql.Timestamp) hostVars[2]);

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 158);
						try {
							__sJT_stmt.setInt(1, _seqno0);
							__sJT_stmt.setInt(2, _qbtid1);
							__sJT_stmt.setTimestamp(3, _runStartTime2);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			}

			case 2014: {
				int _srcid0 = ((Integer) hostVars[0]).intValue();
				int _tabid1 = ((Integer) hostVars[1]).intValue();
				java.sql.Timestamp _startTime2 = ((java.sql.Timestamp) hostVars[2]);

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 159);
						try {
							__sJT_stmt.setInt(1, _srcid0);
							__sJT_stmt.setInt(2, _tabid1);
							__sJT_stmt.setTimestamp(3, _startTime2);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			}

			case 2015: {
				int _seqno0 = ((Integer) hostVars[0]).intValue();
				int _aprjid1 = ((Integer) hostVars[1]).intValue();
				java.sql.Timestamp _startTime2 = ((java.sql.Timestamp) hostVars[2]);

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 160);
						try {
							__sJT_stmt.setInt(1, _seqno0);
							__sJT_stmt.setInt(2, _aprjid1);
							__sJT_stmt.setTimestamp(3, _startTime2);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			}

			case 2016: {
				int _seqno0 = ((Integer) hostVars[0]).intValue();
				int _newsrcid1 = ((Integer) hostVars[1]).intValue();
				java.sql.Timestamp _startTime2 = ((java.sql.Timestamp) hostVars[2]);

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 161);
						try {
							__sJT_stmt.setInt(1, _seqno0);
							__sJT_stmt.setInt(2, _newsrcid1);
							__sJT_stmt.setTimestamp(3, _startTime2);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			}

			case 2017: {
				java.sql.Timestamp _dateLoaded0 = ((java.sql.Timestamp) hostVars[0]);
				int _wlId1 = ((Integer) hostVars[1]).intValue();

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 162);
						try {
							__sJT_stmt.setTimestamp(1, _dateLoaded0);
							__sJT_stmt.setInt(2, _wlId1);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			}

			// hostVars must hold exactly this sequence of Timestamp, Integer, Float and Long
			// wrappers across 58 positions. One wrong wrapper type fails its cast before anything
			// is bound.
			case 2018: {
				java.sql.Timestamp _dateLoaded0 = ((java.sql.Timestamp) hostVars[0]);
				int _srcid1 = ((Integer) hostVars[1]).intValue();
				int _queryId2 = ((Integer) hostVars[2]).intValue();
				int _qblockId3 = ((Integer) hostVars[3]).intValue();
				int _tabId4 = ((Integer) hostVars[4]).intValue();
				int _ordinal5 = ((Integer) hostVars[5]).intValue();
				int _accessType6 = ((Integer) hostVars[6]).intValue();
				int _joinType7 = ((Integer) hostVars[7]).intValue();
				int _sortType8 = ((Integer) hostVars[8]).intValue();
				int _sequentPrefetch9 = ((Integer) hostVars[9]).intValue();
				int _listPrefetch10 = ((Integer) hostVars[10]).intValue();
				float _pageRangeScreen11 = ((Float) hostVars[11]).floatValue();
				float _numIXUsed12 = ((Float) hostVars[12]).floatValue();
				float _parallelIOScheduleMode13 = ((Float) hostVars[13]).floatValue();
				float _parallelMethod14 = ((Float) hostVars[14]).floatValue();
				float _mcFetchPageRangeParalleSchedMode15 = ((Float) hostVars[15]).floatValue();
				float _queryBlockParalle16 = ((Float) hostVars[16]).floatValue();
				float _extraRowsInspected17 = ((Float) hostVars[17]).floatValue();
				float _rowsAdded18 = ((Float) hostVars[18]).floatValue();
				int _timeoutCount19 = ((Integer) hostVars[19]).intValue();
				int _rescan20 = ((Integer) hostVars[20]).intValue();
				float _costCategory21 = ((Float) hostVars[21]).floatValue();
				float _indexEffectiveness22 = ((Float) hostVars[22]).floatValue();
				float _filterEffectiveness23 = ((Float) hostVars[23]).floatValue();
				float _numDataPartitionScreen24 = ((Float) hostVars[24]).floatValue();
				float _numOverflowFetchPageInMemoryRelate25 = ((Float) hostVars[25]).floatValue();
				float _timeErrorWhenGoingparallel26 = ((Float) hostVars[26]).floatValue();
				float _numPartitionRangeScreen27 = ((Float) hostVars[27]).floatValue();
				float _numParallelIOParallelTasks28 = ((Float) hostVars[28]).floatValue();
				float _timeErrorwhenParallelDegradesToSerial29 = ((Float) hostVars[29]).floatValue();
				float _numMatchColsMarkerFastForward30 = ((Float) hostVars[30]).floatValue();
				float _numMatchColsFastForward31 = ((Float) hostVars[31]).floatValue();
				float _numOverFlowFetchPageInmemoryFastForwardRgrp32 = ((Float) hostVars[32]).floatValue();
				float _numUnPreformatPageFastForwardRprp33 = ((Float) hostVars[33]).floatValue();
				float _numProgressiveSlices34 = ((Float) hostVars[34]).floatValue();
				float _numExpectedFilteredRows35 = ((Float) hostVars[35]).floatValue();
				float _dpsmiaccessRid36 = ((Float) hostVars[36]).floatValue();
				float _tabAccessmethod37 = ((Float) hostVars[37]).floatValue();
				float _numPartitionTable38 = ((Float) hostVars[38]).floatValue();
				float _probeTableAccessMethod39 = ((Float) hostVars[39]).floatValue();
				int _db2Version40 = ((Integer) hostVars[40]).intValue();
				long _sizeSrcid41 = ((Long) hostVars[41]).longValue();
				long _sizeQueryId42 = ((Long) hostVars[42]).longValue();
				long _sizeQbId43 = ((Long) hostVars[43]).longValue();
				long _sizeTabId44 = ((Long) hostVars[44]).longValue();
				long _sizeOrdinal45 = ((Long) hostVars[45]).longValue();
				long _sizeAccessType46 = ((Long) hostVars[46]).longValue();
				long _sizeJoinType47 = ((Long) hostVars[47]).longValue();
				long _sizeSortType48 = ((Long) hostVars[48]).longValue();
				long _sizeSeqPref49 = ((Long) hostVars[49]).longValue();
				long _sizeListPref50 = ((Long) hostVars[50]).longValue();
				long _prefLrm51 = ((Long) hostVars[51]).longValue();
				long _indexUsed52 = ((Long) hostVars[52]).longValue();
				float _parallelScheduleMode53 = ((Float) hostVars[53]).floatValue();
				float _parallelMode54 = ((Float) hostVars[54]).floatValue();
				float _mcScheduingMode55 = ((Float) hostVars[55]).floatValue();
				float _qblockParallel56 = ((Float) hostVars[56]).floatValue();
				float _indexProperties57 = ((Float) hostVars[57]).floatValue();

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 163);
						try {
							__sJT_stmt.setTimestamp(1, _dateLoaded0);
							__sJT_stmt.setInt(2, _srcid1);
							__sJT_stmt.setInt(3, _queryId2);
							__sJT_stmt.setInt(4, _qblockId3);
							__sJT_stmt.setInt(5, _tabId4);
							__sJT_stmt.setInt(6, _ordinal5);
							__sJT_stmt.setInt(7, _accessType6);
							__sJT_stmt.setInt(8, _joinType7);
							__sJT_stmt.setInt(9, _sortType8);
							__sJT_stmt.setInt(10, _sequentPrefetch9);
							__sJT_stmt.setInt(11, _listPrefetch10);
							__sJT_stmt.setFloat(12, _pageRangeScreen11);
							__sJT_stmt.setFloat(13, _numIXUsed12);
							__sJT_stmt.setFloat(14, _parallelIOScheduleMode13);
							__sJT_stmt.setFloat(15, _parallelMethod14);
							__sJT_stmt.setFloat(16, _mcFetchPageRangeParalleSchedMode15);
							__sJT_stmt.setFloat(17, _queryBlockParalle16);
							__sJT_stmt.setFloat(18, _extraRowsInspected17);
							__sJT_stmt.setFloat(19, _rowsAdded18);
							__sJT_stmt.setInt(20, _timeoutCount19);
							__sJT_stmt.setInt(21, _rescan20);
							__sJT_stmt.setFloat(22, _costCategory21);
							__sJT_stmt.setFloat(23, _indexEffectiveness22);
							__sJT_stmt.setFloat(24, _filterEffectiveness23);
							__sJT_stmt.setFloat(25, _numDataPartitionScreen24);
							__sJT_stmt.setFloat(26, _numOverflowFetchPageInMemoryRelate25);
							__sJT_stmt.setFloat(27, _timeErrorWhenGoingparallel26);
							__sJT_stmt.setFloat(28, _numPartitionRangeScreen27);
							__sJT_stmt.setFloat(29, _numParallelIOParallelTasks28);
							__sJT_stmt.setFloat(30, _timeErrorwhenParallelDegradesToSerial29);
							__sJT_stmt.setFloat(31, _numMatchColsMarkerFastForward30);
							__sJT_stmt.setFloat(32, _numMatchColsFastForward31);
							__sJT_stmt.setFloat(33, _numOverFlowFetchPageInmemoryFastForwardRgrp32);
							__sJT_stmt.setFloat(34, _numUnPreformatPageFastForwardRprp33);
							__sJT_stmt.setFloat(35, _numProgressiveSlices34);
							__sJT_stmt.setFloat(36, _numExpectedFilteredRows35);
							__sJT_stmt.setFloat(37, _dpsmiaccessRid36);
							__sJT_stmt.setFloat(38, _tabAccessmethod37);
							__sJT_stmt.setFloat(39, _numPartitionTable38);
							__sJT_stmt.setFloat(40, _probeTableAccessMethod39);
							__sJT_stmt.setLong(41, _sizeSrcid41);
							__sJT_stmt.setLong(42, _sizeQueryId42);
							__sJT_stmt.setLong(43, _sizeQbId43);
							__sJT_stmt.setLong(44, _sizeTabId44);
							__sJT_stmt.setLong(45, _sizeOrdinal45);
							__sJT_stmt.setLong(46, _sizeAccessType46);
							__sJT_stmt.setLong(47, _sizeJoinType47);
							__sJT_stmt.setLong(48, _sizeSortType48);
							__sJT_stmt.setLong(49, _sizeSeqPref49);
							__sJT_stmt.setLong(50, _sizeListPref50);
							__sJT_stmt.setLong(51, _prefLrm51);
							__sJT_stmt.setLong(52, _indexUsed52);
							__sJT_stmt.setFloat(53, _parallelScheduleMode53);
							__sJT_stmt.setFloat(54, _parallelMode54);
							__sJT_stmt.setFloat(55, _mcScheduingMode55);
							__sJT_stmt.setFloat(56, _qblockParallel56);
							__sJT_stmt.setFloat(57, _indexProperties57);
							// Array order and marker order differ here. Entries 0 to 39 fill
							// markers 1 to 40, and entries 41 to 57 fill markers 41 to 57.
							// hostVars[40] is bound last, at marker 58.
							__sJT_stmt.setInt(58, _db2Version40);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			}

			// This is like 2018, but with a second Timestamp at hostVars[1], so each matching
			// later entry sits one index higher.
			case 2019: {
				java.sql.Timestamp _dateLoaded0 = ((java.sql.Timestamp) hostVars[0]);
				java.sql.Timestamp _dateUpdated1 = ((java.sql.Timestamp) hostVars[1]);
				int _queryId2 = ((Integer) hostVars[2]).intValue();
				int _qblockId3 = ((Integer) hostVars[3]).intValue();
				int _tabId4 = ((Integer) hostVars[4]).intValue();
				int _srcId5 = ((Integer) hostVars[5]).intValue();
				int _ordinal6 = ((Integer) hostVars[6]).intValue();
				int _accessType7 = ((Integer) hostVars[7]).intValue();
				int _joinType8 = ((Integer) hostVars[8]).intValue();
				int _sortType9 = ((Integer) hostVars[9]).intValue();
				int _sequentPrefetch10 = ((Integer) hostVars[10]).intValue();
				int _listPrefetch11 = ((Integer) hostVars[11]).intValue();
				float _pageRangeScreen12 = ((Float) hostVars[12]).floatValue();
				float _numIXUsed13 = ((Float) hostVars[13]).floatValue();
				float _parallelIOScheduleMode14 = ((Float) hostVars[14]).floatValue();
				float _parallelMethod15 = ((Float) hostVars[15]).floatValue();
				float _mcFetchPageRangeParallelSchedMode16 = ((Float) hostVars[16]).floatValue();
				float _queryBlockParallel17 = ((Float) hostVars[17]).floatValue();
				float _extraRowsInspected18 = ((Float) hostVars[18]).floatValue();
				float _rowsAdded19 = ((Float) hostVars[19]).floatValue();
				int _timeoutCount20 = ((Integer) hostVars[20]).intValue();
				int _rescan21 = ((Integer) hostVars[21]).intValue();
				float _indexEffectiveness22 = ((Float) hostVars[22]).floatValue();
				float _costCategory23 = ((Float) hostVars[23]).floatValue();
				float _filterFactor24 = ((Float) hostVars[24]).floatValue();
				float _numDatePartitionScreen25 = ((Float) hostVars[25]).floatValue();
				float _numOfOverFlowFetchPageInMemory26 = ((Float) hostVars[26]).floatValue();
				float _timeErrorWhenGoingParallel27 = ((Float) hostVars[27]).floatValue();
				float _numPartRangeScreen28 = ((Float) hostVars[28]).floatValue();
				float _numOfParallelIOTasks29 = ((Float) hostVars[29]).floatValue();
				float _timeErrorWhenParallelDegressToSerial30 = ((Float) hostVars[30]).floatValue();
				float _kcolsScreenForDataPartitionRangeScan31 = ((Float) hostVars[31]).floatValue();
				float _kcolsMarkerForDataPartitionRangeScan32 = ((Float) hostVars[32]).floatValue();
				float _numOfOverFlowFetchPageInmemoryFastForwardRgrp33 = ((Float) hostVars[33]).floatValue();
				float _rprpOfValCol34 = ((Float) hostVars[34]).floatValue();
				float _numOfProgressiveSlices35 = ((Float) hostVars[35]).floatValue();
				float _numExpectedFilteredRows36 = ((Float) hostVars[36]).floatValue();
				float _timeDatePartitionBoundScreen37 = ((Float) hostVars[37]).floatValue();
				float _timePartitionBoundScreen38 = ((Float) hostVars[38]).floatValue();
				float _timeFixIndexScreen39 = ((Float) hostVars[39]).floatValue();
				float _timeFixDataScreen40 = ((Float) hostVars[40]).floatValue();
				int _db2Version41 = ((Integer) hostVars[41]).intValue();
				long _sizeQueryId42 = ((Long) hostVars[42]).longValue();
				long _sizeQbId43 = ((Long) hostVars[43]).longValue();
				long _sizeTabId44 = ((Long) hostVars[44]).longValue();
				long _sizeSrcId45 = ((Long) hostVars[45]).longValue();
				long _sizeOrdinal46 = ((Long) hostVars[46]).longValue();
				long _sizeAccessType47 = ((Long) hostVars[47]).longValue();
				long _sizeJoinType48 = ((Long) hostVars[48]).longValue();
				long _sizeSortType49 = ((Long) hostVars[49]).longValue();
				long _sizeSeqPref50 = ((Long) hostVars[50]).longValue();
				long _sizeListPref51 = ((Long) hostVars[51]).longValue();
				long _sizeOptPref52 = ((Long) hostVars[52]).longValue();
				long _indexUsed53 = ((Long) hostVars[53]).longValue();
				float _parallelScheduleMode54 = ((Float) hostVars[54]).floatValue();
				float _parallelMode55 = ((Float) hostVars[55]).floatValue();
				float _mcScheduingMode56 = ((Float) hostVars[56]).floatValue();
				float _qblockParallel57 = ((Float) hostVars[57]).floatValue();
				float _indexProperties58 = ((Float) hostVars[58]).floatValue();

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 164);
						try {
							__sJT_stmt.setTimestamp(1, _dateLoaded0);
							__sJT_stmt.setTimestamp(2, _dateUpdated1);
							__sJT_stmt.setInt(3, _queryId2);
							__sJT_stmt.setInt(4, _qblockId3);
							__sJT_stmt.setInt(5, _tabId4);
							__sJT_stmt.setInt(6, _srcId5);
							__sJT_stmt.setInt(7, _ordinal6);
							__sJT_stmt.setInt(8, _accessType7);
							__sJT_stmt.setInt(9, _joinType8);
							__sJT_stmt.setInt(10, _sortType9);
							__sJT_stmt.setInt(11, _sequentPrefetch10);
							__sJT_stmt.setInt(12, _listPrefetch11);
							__sJT_stmt.setFloat(13, _pageRangeScreen12);
							__sJT_stmt.setFloat(14, _numIXUsed13);
							__sJT_stmt.setFloat(15, _parallelIOScheduleMode14);
							__sJT_stmt.setFloat(16, _parallelMethod15);
							__sJT_stmt.setFloat(17, _mcFetchPageRangeParallelSchedMode16);
							__sJT_stmt.setFloat(18, _queryBlockParallel17);
							__sJT_stmt.setFloat(19, _extraRowsInspected18);
							__sJT_stmt.setFloat(20, _rowsAdded19);
							__sJT_stmt.setInt(21, _timeoutCount20);
							__sJT_stmt.setInt(22, _rescan21);
							__sJT_stmt.setFloat(23, _indexEffectiveness22);
							__sJT_stmt.setFloat(24, _costCategory23);
							__sJT_stmt.setFloat(25, _filterFactor24);
							__sJT_stmt.setFloat(26, _numDatePartitionScreen25);
							__sJT_stmt.setFloat(27, _numOfOverFlowFetchPageInMemory26);
							__sJT_stmt.setFloat(28, _timeErrorWhenGoingParallel27);
							__sJT_stmt.setFloat(29, _numPartRangeScreen28);
							__sJT_stmt.setFloat(30, _numOfParallelIOTasks29);
							__sJT_stmt.setFloat(31, _timeErrorWhenParallelDegressToSerial30);
							__sJT_stmt.setFloat(32, _kcolsScreenForDataPartitionRangeScan31);
							__sJT_stmt.setFloat(33, _kcolsMarkerForDataPartitionRangeScan32);
							__sJT_stmt.setFloat(34, _numOfOverFlowFetchPageInmemoryFastForwardRgrp33);
							__sJT_stmt.setFloat(35, _rprpOfValCol34);
							__sJT_stmt.setFloat(36, _numOfProgressiveSlices35);
							__sJT_stmt.setFloat(37, _numExpectedFilteredRows36);
							__sJT_stmt.setFloat(38, _timeDatePartitionBoundScreen37);
							__sJT_stmt.setFloat(39, _timePartitionBoundScreen38);
							__sJT_stmt.setFloat(40, _timeFixIndexScreen39);
							__sJT_stmt.setFloat(41, _timeFixDataScreen40);
							__sJT_stmt.setLong(42, _sizeQueryId42);
							__sJT_stmt.setLong(43, _sizeQbId43);
							__sJT_stmt.setLong(44, _sizeTabId44);
							__sJT_stmt.setLong(45, _sizeSrcId45);
							__sJT_stmt.setLong(46, _sizeOrdinal46);
							__sJT_stmt.setLong(47, _sizeAccessType47);
							__sJT_stmt.setLong(48, _sizeJoinType48);
							__sJT_stmt.setLong(49, _sizeSortType49);
							__sJT_stmt.setLong(50, _sizeSeqPref50);
							__sJT_stmt.setLong(51, _sizeListPref51);
							__sJT_stmt.setLong(52, _sizeOptPref52);
							__sJT_stmt.setLong(53, _indexUsed53);
							__sJT_stmt.setFloat(54, _parallelScheduleMode54);
							__sJT_stmt.setFloat(55, _parallelMode55);
							__sJT_stmt.setFloat(56, _mcScheduingMode56);
							__sJT_stmt.setFloat(57, _qblockParallel57);
							__sJT_stmt.setFloat(58, _indexProperties58);
							// Entries 0 to 40 fill markers 1 to 41, and entries 42 to 58 fill
							// markers 42 to 58. hostVars[41] is bound last, at marker 59.
							__sJT_stmt.setInt(59, _db2Version41);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			}

			// 2020, 2024, 2028 and 2030 bind a String and then an int, and differ only in profile
			// entry.
			case 2020: {
				java.lang.String _status0 = ((java.lang.String) hostVars[0]);
				int _status1 = ((Integer) hostVars[1]).intValue();

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 165);
						try {
							__sJT_stmt.setString(1, _status0);
							__sJT_stmt.setInt(2, _status1);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			}

			case 2021: {
				int _processFlag0 = ((Integer) hostVars[0]).intValue();
				int _processFlag1 = ((Integer) hostVars[1]).intValue();

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 166);
						try {
							__sJT_stmt.setInt(1, _processFlag0);
							__sJT_stmt.setInt(2, _processFlag1);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			}

			case 2022: {
				java.lang.String _processFlag0 = ((java.lang.String) hostVars[0]);
				int _processFlag1 = ((Integer) hostVars[1]).intValue();

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 167);
						try {
							__sJT_stmt.setString(1, _processFlag0);
							__sJT_stmt.setInt(2, _processFlag1);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			}

			case 2023: {
				int _query0 = ((Integer) hostVars[0]).intValue();
				java.lang.String _status1 = ((java.lang.String) hostVars[1]);
				int _errorCode2 = ((Integer) hostVars[2]).intValue();

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 168);
						try {
							__sJT_stmt.setInt(1, _query0);
							__sJT_stmt.setString(2, _status1);
							__sJT_stmt.setInt(3, _errorCode2);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			}

			case 2024: {
				java.lang.String _status0 = ((java.lang.String) hostVars[0]);
				int _status1 = ((Integer) hostVars[1]).intValue();

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 169);
						try {
							__sJT_stmt.setString(1, _status0);
							__sJT_stmt.setInt(2, _status1);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			}

			// 2025, 2026 and 2031 bind a Timestamp and then an int, and differ only in profile
			// entry.
			case 2025: {
				java.sql.Timestamp _component0 = ((java.sql.Timestamp) hostVars[0]);
				int _component1 = ((Integer) hostVars[1]).intValue();

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 170);
						try {
							__sJT_stmt.setTimestamp(1, _component0);
							__sJT_stmt.setInt(2, _component1);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			}

			case 2026: {
				java.sql.Timestamp _component0 = ((java.sql.Timestamp) hostVars[0]);
				int _component1 = ((Integer) hostVars[1]).intValue();

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 171);
						try {
							__sJT_stmt.setTimestamp(1, _component0);
							__sJT_stmt.setInt(2, _component1);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			}

			case 2027: {
				int _status0 = ((Integer) hostVars[0]).intValue();
				int _errorCode1 = ((Integer) hostVars[1]).intValue();

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 172);
						try {
							__sJT_stmt.setInt(1, _status0);
							__sJT_stmt.setInt(2, _errorCode1);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			}

			case 2028: {
				java.lang.String _status0 = ((java.lang.String) hostVars[0]);
				int _status1 = ((Integer) hostVars[1]).intValue();

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 173);
						try {
							__sJT_stmt.setString(1, _status0);
							__sJT_stmt.setInt(2, _status1);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			}

			case 2029: {
				int _query0 = ((Integer) hostVars[0]).intValue();
				int _errorCode1 = ((Integer) hostVars[1]).intValue();

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 174);
						try {
							__sJT_stmt.setInt(1, _query0);
							__sJT_stmt.setInt(2, _errorCode1);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			}

			case 2030: {
				java.lang.String _status0 = ((java.lang.String) hostVars[0]);
				int _status1 = ((Integer) hostVars[1]).intValue();

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 175);
						try {
							__sJT_stmt.setString(1, _status0);
							__sJT_stmt.setInt(2, _status1);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			}

			case 2031: {
				java.sql.Timestamp _component0 = ((java.sql.Timestamp) hostVars[0]);
				int _component1 = ((Integer) hostVars[1]).intValue();

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 176);
						try {
							__sJT_stmt.setTimestamp(1, _component0);
							__sJT_stmt.setInt(2, _component1);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			}

			case 2032: {
				java.lang.String _component0 = ((java.lang.String) hostVars[0]);
				int _component1 = ((Integer) hostVars[1]).intValue();

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 177);
						try {
							__sJT_stmt.setString(1, _component0);
							__sJT_stmt.setInt(2, _component1);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			}

			case 2033: {
				int _graph0 = ((Integer) hostVars[0]).intValue();
				int _setop1 = ((Integer) hostVars[1]).intValue();
				int _node2 = ((Integer) hostVars[2]).intValue();
				int _instrType3 = ((Integer) hostVars[3]).intValue();
				int _instrOperand4 = ((Integer) hostVars[4]).intValue();
				int _instrOperand5instrOperand6 = ((Integer) hostVars[5]).intValue();
				int _instrOperand7instrOperand8 = ((Integer) hostVars[6]).intValue();
				int _instrOperand9instrOperand10 = ((Integer) hostVars[7]).intValue();
				int _version11 = ((Integer) hostVars[8]).intValue();
				int _totalInstrCount12 = ((Integer) hostVars[9]).intValue();
				int _pathId13 = ((Integer) hostVars[10]).intValue();

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 178);
						try {
							__sJT_stmt.setInt(1, _graph0);
							__sJT_stmt.setInt(2, _setop1);
							__sJT_stmt.setInt(3, _node2);
							__sJT_stmt.setInt(4, _instrType3);
							__sJT_stmt.setInt(5, _instrOperand4);
							__sJT_stmt.setInt(6, _instrOperand5instrOperand6);
							__sJT_stmt.setInt(7, _instrOperand7instrOperand8);
							__sJT_stmt.setInt(8, _instrOperand9instrOperand10);
							__sJT_stmt.setInt(9, _version11);
							__sJT_stmt.setInt(10, _totalInstrCount12);
							__sJT_stmt.setInt(11, _pathId13);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			}

			case 2034: {
				int _explQueryId0 = ((Integer) hostVars[0]).intValue();
				int _explSrcId1 = ((Integer) hostVars[1]).intValue();

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 179);
						try {
							__sJT_stmt.setInt(1, _explQueryId0);
							__sJT_stmt.setInt(2, _explSrcId1);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			}

			case 2035: {
				int _queryId0 = ((Integer) hostVars[0]).intValue();

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 180);
						try {
							__sJT_stmt.setInt(1, _queryId0);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			}

			// 2036 and 2037 bind one int and differ only in profile entry, 181 and 182.
			case 2036: {
				int _editionId0 = ((Integer) hostVars[0]).intValue();

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 181);
						try {
							__sJT_stmt.setInt(1, _editionId0);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			}

			case 2037: {
				int _editionId0 = ((Integer) hostVars[0]).intValue();

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 182);
						try {
							__sJT_stmt.setInt(1, _editionId0);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			}

			case 2038: {
				int _queryId0 = ((Integer) hostVars[0]).intValue();
				int _displayId1 = ((Integer) hostVars[1]).intValue();

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 183);
						try {
							__sJT_stmt.setInt(1, _queryId0);
							__sJT_stmt.setInt(2, _displayId1);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			}

			case 2039: {
				int _statsId0 = ((Integer) hostVars[0]).intValue();
				int _srcId1 = ((Integer) hostVars[1]).intValue();
				int _tabId2 = ((Integer) hostVars[2]).intValue();
				int _type3 = ((Integer) hostVars[3]).intValue();
				int _minCardinality4 = ((Integer) hostVars[4]).intValue();
				int _maxCardinality5 = ((Integer) hostVars[5]).intValue();
				int _num_levels6 = ((Integer) hostVars[6]).intValue();
				int _leafPages7 = ((Integer) hostVars[7]).intValue();
				int _clustering8 = ((Integer) hostVars[8]).intValue();
				int _clusterratio9 = ((Integer) hostVars[9]).intValue();
				int _density10 = ((Integer) hostVars[10]).intValue();

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 184);
						try {
							__sJT_stmt.setInt(1, _statsId0);
							__sJT_stmt.setInt(2, _srcId1);
							__sJT_stmt.setInt(3, _tabId2);
							__sJT_stmt.setInt(4, _type3);
							__sJT_stmt.setInt(5, _minCardinality4);
							__sJT_stmt.setInt(6, _maxCardinality5);
							__sJT_stmt.setInt(7, _num_levels6);
							__sJT_stmt.setInt(8, _leafPages7);
							__sJT_stmt.setInt(9, _clustering8);
							__sJT_stmt.setInt(10, _clusterratio9);
							__sJT_stmt.setInt(11, _density10);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			}

			// Cases 2040 to 2051 bind the same eleven ints in the same order and differ only in
			// profile entry, 185 to 196. Case 2052 adds a twelfth int at hostVars[11].
			case 2040: {
				int _srcId0 = ((Integer) hostVars[0]).intValue();
				int _queryId1 = ((Integer) hostVars[1]).intValue();
				int _qbId2 = ((Integer) hostVars[2]).intValue();
				int _tabId3 = ((Integer) hostVars[3]).intValue();
				int _ordinal4 = ((Integer) hostVars[4]).intValue();
				int _funcId5 = ((Integer) hostVars[5]).intValue();
				int _joinPredId6 = ((Integer) hostVars[6]).intValue();
				int _funcType7 = ((Integer) hostVars[7]).intValue();
				int _cldId8 = ((Integer) hostVars[8]).intValue();
				int _rootLeafId9 = ((Integer) hostVars[9]).intValue();
				int _degree10 = ((Integer) hostVars[10]).intValue();

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 185);
						try {
							__sJT_stmt.setInt(1, _srcId0);
							__sJT_stmt.setInt(2, _queryId1);
							__sJT_stmt.setInt(3, _qbId2);
							__sJT_stmt.setInt(4, _tabId3);
							__sJT_stmt.setInt(5, _ordinal4);
							__sJT_stmt.setInt(6, _funcId5);
							__sJT_stmt.setInt(7, _joinPredId6);
							__sJT_stmt.setInt(8, _funcType7);
							__sJT_stmt.setInt(9, _cldId8);
							__sJT_stmt.setInt(10, _rootLeafId9);
							__sJT_stmt.setInt(11, _degree10);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			}

			case 2041: {
				int _srcId0 = ((Integer) hostVars[0]).intValue();
				int _queryId1 = ((Integer) hostVars[1]).intValue();
				int _qbId2 = ((Integer) hostVars[2]).intValue();
				int _tabId3 = ((Integer) hostVars[3]).intValue();
				int _ordinal4 = ((Integer) hostVars[4]).intValue();
				int _funcId5 = ((Integer) hostVars[5]).intValue();
				int _joinPredId6 = ((Integer) hostVars[6]).intValue();
				int _funcType7 = ((Integer) hostVars[7]).intValue();
				int _cldId8 = ((Integer) hostVars[8]).intValue();
				int _rootLeafId9 = ((Integer) hostVars[9]).intValue();
				int _degree10 = ((Integer) hostVars[10]).intValue();

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 186);
						try {
							__sJT_stmt.setInt(1, _srcId0);
							__sJT_stmt.setInt(2, _queryId1);
							__sJT_stmt.setInt(3, _qbId2);
							__sJT_stmt.setInt(4, _tabId3);
							__sJT_stmt.setInt(5, _ordinal4);
							__sJT_stmt.setInt(6, _funcId5);
							__sJT_stmt.setInt(7, _joinPredId6);
							__sJT_stmt.setInt(8, _funcType7);
							__sJT_stmt.setInt(9, _cldId8);
							__sJT_stmt.setInt(10, _rootLeafId9);
							__sJT_stmt.setInt(11, _degree10);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			}

			case 2042: {
				int _srcId0 = ((Integer) hostVars[0]).intValue();
				int _queryId1 = ((Integer) hostVars[1]).intValue();
				int _qbId2 = ((Integer) hostVars[2]).intValue();
				int _tabId3 = ((Integer) hostVars[3]).intValue();
				int _ordinal4 = ((Integer) hostVars[4]).intValue();
				int _funcId5 = ((Integer) hostVars[5]).intValue();
				int _joinPredId6 = ((Integer) hostVars[6]).intValue();
				int _funcType7 = ((Integer) hostVars[7]).intValue();
				int _cldId8 = ((Integer) hostVars[8]).intValue();
				int _rootLeafId9 = ((Integer) hostVars[9]).intValue();
				int _degree10 = ((Integer) hostVars[10]).intValue();

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 187);
						try {
							__sJT_stmt.setInt(1, _srcId0);
							__sJT_stmt.setInt(2, _queryId1);
							__sJT_stmt.setInt(3, _qbId2);
							__sJT_stmt.setInt(4, _tabId3);
							__sJT_stmt.setInt(5, _ordinal4);
							__sJT_stmt.setInt(6, _funcId5);
							__sJT_stmt.setInt(7, _joinPredId6);
							__sJT_stmt.setInt(8, _funcType7);
							__sJT_stmt.setInt(9, _cldId8);
							__sJT_stmt.setInt(10, _rootLeafId9);
							__sJT_stmt.setInt(11, _degree10);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			}

			case 2043: {
				int _srcId0 = ((Integer) hostVars[0]).intValue();
				int _queryId1 = ((Integer) hostVars[1]).intValue();
				int _qbId2 = ((Integer) hostVars[2]).intValue();
				int _tabId3 = ((Integer) hostVars[3]).intValue();
				int _ordinal4 = ((Integer) hostVars[4]).intValue();
				int _funcId5 = ((Integer) hostVars[5]).intValue();
				int _joinPredId6 = ((Integer) hostVars[6]).intValue();
				int _funcType7 = ((Integer) hostVars[7]).intValue();
				int _cldId8 = ((Integer) hostVars[8]).intValue();
				int _rootLeafId9 = ((Integer) hostVars[9]).intValue();
				int _degree10 = ((Integer) hostVars[10]).intValue();

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 188);
						try {
							__sJT_stmt.setInt(1, _srcId0);
							__sJT_stmt.setInt(2, _queryId1);
							__sJT_stmt.setInt(3, _qbId2);
							__sJT_stmt.setInt(4, _tabId3);
							__sJT_stmt.setInt(5, _ordinal4);
							__sJT_stmt.setInt(6, _funcId5);
							__sJT_stmt.setInt(7, _joinPredId6);
							__sJT_stmt.setInt(8, _funcType7);
							__sJT_stmt.setInt(9, _cldId8);
							__sJT_stmt.setInt(10, _rootLeafId9);
							__sJT_stmt.setInt(11, _degree10);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			}

			case 2044: {
				int _srcId0 = ((Integer) hostVars[0]).intValue();
				int _queryId1 = ((Integer) hostVars[1]).intValue();
				int _qbId2 = ((Integer) hostVars[2]).intValue();
				int _tabId3 = ((Integer) hostVars[3]).intValue();
				int _ordinal4 = ((Integer) hostVars[4]).intValue();
				int _funcId5 = ((Integer) hostVars[5]).intValue();
				int _joinPredId6 = ((Integer) hostVars[6]).intValue();
				int _funcType7 = ((Integer) hostVars[7]).intValue();
				int _cldId8 = ((Integer) hostVars[8]).intValue();
				int _rootLeafId9 = ((Integer) hostVars[9]).intValue();
				int _degree10 = ((Integer) hostVars[10]).intValue();

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 189);
						try {
							__sJT_stmt.setInt(1, _srcId0);
							__sJT_stmt.setInt(2, _queryId1);
							__sJT_stmt.setInt(3, _qbId2);
							__sJT_stmt.setInt(4, _tabId3);
							__sJT_stmt.setInt(5, _ordinal4);
							__sJT_stmt.setInt(6, _funcId5);
							__sJT_stmt.setInt(7, _joinPredId6);
							__sJT_stmt.setInt(8, _funcType7);
							__sJT_stmt.setInt(9, _cldId8);
							__sJT_stmt.setInt(10, _rootLeafId9);
							__sJT_stmt.setInt(11, _degree10);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			}

			case 2045: {
				int _srcId0 = ((Integer) hostVars[0]).intValue();
				int _queryId1 = ((Integer) hostVars[1]).intValue();
				int _qbId2 = ((Integer) hostVars[2]).intValue();
				int _tabId3 = ((Integer) hostVars[3]).intValue();
				int _ordinal4 = ((Integer) hostVars[4]).intValue();
				int _funcId5 = ((Integer) hostVars[5]).intValue();
				int _joinPredId6 = ((Integer) hostVars[6]).intValue();
				int _funcType7 = ((Integer) hostVars[7]).intValue();
				int _cldId8 = ((Integer) hostVars[8]).intValue();
				int _rootLeafId9 = ((Integer) hostVars[9]).intValue();
				int _degree10 = ((Integer) hostVars[10]).intValue();

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 190);
						try {
							__sJT_stmt.setInt(1, _srcId0);
							__sJT_stmt.setInt(2, _queryId1);
							__sJT_stmt.setInt(3, _qbId2);
							__sJT_stmt.setInt(4, _tabId3);
							__sJT_stmt.setInt(5, _ordinal4);
							__sJT_stmt.setInt(6, _funcId5);
							__sJT_stmt.setInt(7, _joinPredId6);
							__sJT_stmt.setInt(8, _funcType7);
							__sJT_stmt.setInt(9, _cldId8);
							__sJT_stmt.setInt(10, _rootLeafId9);
							__sJT_stmt.setInt(11, _degree10);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			}

			case 2046: {
				int _srcId0 = ((Integer) hostVars[0]).intValue();
				int _queryId1 = ((Integer) hostVars[1]).intValue();
				int _qbId2 = ((Integer) hostVars[2]).intValue();
				int _tabId3 = ((Integer) hostVars[3]).intValue();
				int _ordinal4 = ((Integer) hostVars[4]).intValue();
				int _funcId5 = ((Integer) hostVars[5]).intValue();
				int _joinPredId6 = ((Integer) hostVars[6]).intValue();
				int _funcType7 = ((Integer) hostVars[7]).intValue();
				int _cldId8 = ((Integer) hostVars[8]).intValue();
				int _rootLeafId9 = ((Integer) hostVars[9]).intValue();
				int _degree10 = ((Integer) hostVars[10]).intValue();

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 191);
						try {
							__sJT_stmt.setInt(1, _srcId0);
							__sJT_stmt.setInt(2, _queryId1);
							__sJT_stmt.setInt(3, _qbId2);
							__sJT_stmt.setInt(4, _tabId3);
							__sJT_stmt.setInt(5, _ordinal4);
							__sJT_stmt.setInt(6, _funcId5);
							__sJT_stmt.setInt(7, _joinPredId6);
							__sJT_stmt.setInt(8, _funcType7);
							__sJT_stmt.setInt(9, _cldId8);
							__sJT_stmt.setInt(10, _rootLeafId9);
							__sJT_stmt.setInt(11, _degree10);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			}

			case 2047: {
				int _srcId0 = ((Integer) hostVars[0]).intValue();
				int _queryId1 = ((Integer) hostVars[1]).intValue();
				int _qbId2 = ((Integer) hostVars[2]).intValue();
				int _tabId3 = ((Integer) hostVars[3]).intValue();
				int _ordinal4 = ((Integer) hostVars[4]).intValue();
				int _funcId5 = ((Integer) hostVars[5]).intValue();
				int _joinPredId6 = ((Integer) hostVars[6]).intValue();
				int _funcType7 = ((Integer) hostVars[7]).intValue();
				int _cldId8 = ((Integer) hostVars[8]).intValue();
				int _rootLeafId9 = ((Integer) hostVars[9]).intValue();
				int _degree10 = ((Integer) hostVars[10]).intValue();

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 192);
						try {
							__sJT_stmt.setInt(1, _srcId0);
							__sJT_stmt.setInt(2, _queryId1);
							__sJT_stmt.setInt(3, _qbId2);
							__sJT_stmt.setInt(4, _tabId3);
							__sJT_stmt.setInt(5, _ordinal4);
							__sJT_stmt.setInt(6, _funcId5);
							__sJT_stmt.setInt(7, _joinPredId6);
							__sJT_stmt.setInt(8, _funcType7);
							__sJT_stmt.setInt(9, _cldId8);
							__sJT_stmt.setInt(10, _rootLeafId9);
							__sJT_stmt.setInt(11, _degree10);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			}

			case 2048: {
				int _srcId0 = ((Integer) hostVars[0]).intValue();
				int _queryId1 = ((Integer) hostVars[1]).intValue();
				int _qbId2 = ((Integer) hostVars[2]).intValue();
				int _tabId3 = ((Integer) hostVars[3]).intValue();
				int _ordinal4 = ((Integer) hostVars[4]).intValue();
				int _funcId5 = ((Integer) hostVars[5]).intValue();
				int _joinPredId6 = ((Integer) hostVars[6]).intValue();
				int _funcType7 = ((Integer) hostVars[7]).intValue();
				int _cldId8 = ((Integer) hostVars[8]).intValue();
				int _rootLeafId9 = ((Integer) hostVars[9]).intValue();
				int _degree10 = ((Integer) hostVars[10]).intValue();

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 193);
						try {
							__sJT_stmt.setInt(1, _srcId0);
							__sJT_stmt.setInt(2, _queryId1);
							__sJT_stmt.setInt(3, _qbId2);
							__sJT_stmt.setInt(4, _tabId3);
							__sJT_stmt.setInt(5, _ordinal4);
							__sJT_stmt.setInt(6, _funcId5);
							__sJT_stmt.setInt(7, _joinPredId6);
							__sJT_stmt.setInt(8, _funcType7);
							__sJT_stmt.setInt(9, _cldId8);
							__sJT_stmt.setInt(10, _rootLeafId9);
							__sJT_stmt.setInt(11, _degree10);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			}

			case 2049: {
				int _srcId0 = ((Integer) hostVars[0]).intValue();
				int _queryId1 = ((Integer) hostVars[1]).intValue();
				int _qbId2 = ((Integer) hostVars[2]).intValue();
				int _tabId3 = ((Integer) hostVars[3]).intValue();
				int _ordinal4 = ((Integer) hostVars[4]).intValue();
				int _funcId5 = ((Integer) hostVars[5]).intValue();
				int _joinPredId6 = ((Integer) hostVars[6]).intValue();
				int _funcType7 = ((Integer) hostVars[7]).intValue();
				int _cldId8 = ((Integer) hostVars[8]).intValue();
				int _rootLeafId9 = ((Integer) hostVars[9]).intValue();
				int _degree10 = ((Integer) hostVars[10]).intValue();

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 194);
						try {
							__sJT_stmt.setInt(1, _srcId0);
							__sJT_stmt.setInt(2, _queryId1);
							__sJT_stmt.setInt(3, _qbId2);
							__sJT_stmt.setInt(4, _tabId3);
							__sJT_stmt.setInt(5, _ordinal4);
							__sJT_stmt.setInt(6, _funcId5);
							__sJT_stmt.setInt(7, _joinPredId6);
							__sJT_stmt.setInt(8, _funcType7);
							__sJT_stmt.setInt(9, _cldId8);
							__sJT_stmt.setInt(10, _rootLeafId9);
							__sJT_stmt.setInt(11, _degree10);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			}

			case 2050: {
				int _srcId0 = ((Integer) hostVars[0]).intValue();
				int _queryId1 = ((Integer) hostVars[1]).intValue();
				int _qbId2 = ((Integer) hostVars[2]).intValue();
				int _tabId3 = ((Integer) hostVars[3]).intValue();
				int _ordinal4 = ((Integer) hostVars[4]).intValue();
				int _funcId5 = ((Integer) hostVars[5]).intValue();
				int _joinPredId6 = ((Integer) hostVars[6]).intValue();
				int _funcType7 = ((Integer) hostVars[7]).intValue();
				int _cldId8 = ((Integer) hostVars[8]).intValue();
				int _rootLeafId9 = ((Integer) hostVars[9]).intValue();
				int _degree10 = ((Integer) hostVars[10]).intValue();

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 195);
						try {
							__sJT_stmt.setInt(1, _srcId0);
							__sJT_stmt.setInt(2, _queryId1);
							__sJT_stmt.setInt(3, _qbId2);
							__sJT_stmt.setInt(4, _tabId3);
							__sJT_stmt.setInt(5, _ordinal4);
							__sJT_stmt.setInt(6, _funcId5);
							__sJT_stmt.setInt(7, _joinPredId6);
							__sJT_stmt.setInt(8, _funcType7);
							__sJT_stmt.setInt(9, _cldId8);
							__sJT_stmt.setInt(10, _rootLeafId9);
							__sJT_stmt.setInt(11, _degree10);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			}

			case 2051: {
				int _srcId0 = ((Integer) hostVars[0]).intValue();
				int _queryId1 = ((Integer) hostVars[1]).intValue();
				int _qbId2 = ((Integer) hostVars[2]).intValue();
				int _tabId3 = ((Integer) hostVars[3]).intValue();
				int _ordinal4 = ((Integer) hostVars[4]).intValue();
				int _funcId5 = ((Integer) hostVars[5]).intValue();
				int _joinPredId6 = ((Integer) hostVars[6]).intValue();
				int _funcType7 = ((Integer) hostVars[7]).intValue();
				int _cldId8 = ((Integer) hostVars[8]).intValue();
				int _rootLeafId9 = ((Integer) hostVars[9]).intValue();
				int _degree10 = ((Integer) hostVars[10]).intValue();

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 196);
						try {
							__sJT_stmt.setInt(1, _srcId0);
							__sJT_stmt.setInt(2, _queryId1);
							__sJT_stmt.setInt(3, _qbId2);
							__sJT_stmt.setInt(4, _tabId3);
							__sJT_stmt.setInt(5, _ordinal4);
							__sJT_stmt.setInt(6, _funcId5);
							__sJT_stmt.setInt(7, _joinPredId6);
							__sJT_stmt.setInt(8, _funcType7);
							__sJT_stmt.setInt(9, _cldId8);
							__sJT_stmt.setInt(10, _rootLeafId9);
							__sJT_stmt.setInt(11, _degree10);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			}

			case 2052: {
				int _srcId0 = ((Integer) hostVars[0]).intValue();
				int _queryId1 = ((Integer) hostVars[1]).intValue();
				int _qbId2 = ((Integer) hostVars[2]).intValue();
				int _tabId3 = ((Integer) hostVars[3]).intValue();
				int _ordinal4 = ((Integer) hostVars[4]).intValue();
				int _funcId5 = ((Integer) hostVars[5]).intValue();
				int _joinPredId6 = ((Integer) hostVars[6]).intValue();
				int _funcType7 = ((Integer) hostVars[7]).intValue();
				int _cldId8 = ((Integer) hostVars[8]).intValue();
				int _rootLeafId9 = ((Integer) hostVars[9]).intValue();
				int _degree10 = ((Integer) hostVars[10]).intValue();
				int _version11 = ((Integer) hostVars[11]).intValue();

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 197);
						try {
							__sJT_stmt.setInt(1, _srcId0);
							__sJT_stmt.setInt(2, _queryId1);
							__sJT_stmt.setInt(3, _qbId2);
							__sJT_stmt.setInt(4, _tabId3);
							__sJT_stmt.setInt(5, _ordinal4);
							__sJT_stmt.setInt(6, _funcId5);
							__sJT_stmt.setInt(7, _joinPredId6);
							__sJT_stmt.setInt(8, _funcType7);
							__sJT_stmt.setInt(9, _cldId8);
							__sJT_stmt.setInt(10, _rootLeafId9);
							__sJT_stmt.setInt(11, _degree10);
							__sJT_stmt.setInt(12, _version11);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			}

			// 2053, 2054 and 2063 bind statsId and then wlId, and differ only in profile entry.
			case 2053: {
				int _statsId0 = ((Integer) hostVars[0]).intValue();
				int _wlId1 = ((Integer) hostVars[1]).intValue();

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 198);
						try {
							__sJT_stmt.setInt(1, _statsId0);
							__sJT_stmt.setInt(2, _wlId1);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			}

			case 2054: {
				int _statsId0 = ((Integer) hostVars[0]).intValue();
				int _wlId1 = ((Integer) hostVars[1]).intValue();

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 199);
						try {
							__sJT_stmt.setInt(1, _statsId0);
							__sJT_stmt.setInt(2, _wlId1);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			}

			case 2055: {
				int _statsId0 = ((Integer) hostVars[0]).intValue();

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 200);
						try {
							__sJT_stmt.setInt(1, _statsId0);
							// The one host value fills both markers, so this case reads only
							// hostVars[0].
							__sJT_stmt.setInt(2, _statsId0);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			}

			// 2056 and 2057 bind the same two ints. 2058 also reuses statsId for a third marker.
			case 2056: {
				int _statsTime0 = ((Integer) hostVars[0]).intValue();
				int _statsId1 = ((Integer) hostVars[1]).intValue();

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 201);
						try {
							__sJT_stmt.setInt(1, _statsTime0);
							__sJT_stmt.setInt(2, _statsId1);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			}

			case 2057: {
				int _statsTime0 = ((Integer) hostVars[0]).intValue();
				int _statsId1 = ((Integer) hostVars[1]).intValue();

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 202);
						try {
							__sJT_stmt.setInt(1, _statsTime0);
							__sJT_stmt.setInt(2, _statsId1);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			}

			case 2058: {
				int _statsTime0 = ((Integer) hostVars[0]).intValue();
				int _statsId1 = ((Integer) hostVars[1]).intValue();

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 203);
						try {
							__sJT_stmt.setInt(1, _statsTime0);
							__sJT_stmt.setInt(2, _statsId1);
							// statsId fills both markers 2 and 3, so three markers are bound from
							// two array entries.
							__sJT_stmt.setInt(3, _statsId1);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			}

			case 2059: {
				java.lang.String _processFlag0 = ((java.lang.String) hostVars[0]);
				int _processFlag1 = ((Integer) hostVars[1]).intValue();

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 204);
						try {
							__sJT_stmt.setString(1, _processFlag0);
							__sJT_stmt.setInt(2, _processFlag1);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			}

			case 2060: {
				java.lang.String _processFlag0 = ((java.lang.String) hostVars[0]);
				int _processFlag1 = ((Integer) hostVars[1]).intValue();

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 205);
						try {
							__sJT_stmt.setString(1, _processFlag0);
							__sJT_stmt.setInt(2, _processFlag1);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			}

			case 2061: {
				int _query0 = ((Integer) hostVars[0]).intValue();
				int _report1 = ((Integer) hostVars[1]).intValue();

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 206);
						try {
							__sJT_stmt.setInt(1, _query0);
							__sJT_stmt.setInt(2, _report1);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			}

			case 2062: {
				int _query0 = ((Integer) hostVars[0]).intValue();
				int _srcId1 = ((Integer) hostVars[1]).intValue();
				int _dependsOnbi2 = ((Integer) hostVars[2]).intValue();
				int _dependsOncpu3 = ((Integer) hostVars[3]).intValue();
				int _dependOnSystemTime4 = ((Integer) hostVars[4]).intValue();
				int _dependsOnCostInsufficiency5 = ((Integer) hostVars[5]).intValue();
				int _dependsOnKeysInsufficiency6 = ((Integer) hostVars[6]).intValue();
				int _dependsOnKeysSubstandard7 = ((Integer) hostVars[7]).intValue();
				int _dependsOnLooseSearch8 = ((Integer) hostVars[8]).intValue();
				int _dependsOnResultSet9 = ((Integer) hostVars[9]).intValue();
				int _sortCache10 = ((Integer) hostVars[10]).intValue();

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 207);
						try {
							__sJT_stmt.setInt(1, _query0);
							__sJT_stmt.setInt(2, _srcId1);
							__sJT_stmt.setInt(3, _dependsOnbi2);
							__sJT_stmt.setInt(4, _dependsOncpu3);
							__sJT_stmt.setInt(5, _dependOnSystemTime4);
							__sJT_stmt.setInt(6, _dependsOnCostInsufficiency5);
							__sJT_stmt.setInt(7, _dependsOnKeysInsufficiency6);
							__sJT_stmt.setInt(8, _dependsOnKeysSubstandard7);
							__sJT_stmt.setInt(9, _dependsOnLooseSearch8);
							__sJT_stmt.setInt(10, _dependsOnResultSet9);
							__sJT_stmt.setInt(11, _sortCache10);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			}

			case 2063: {
				int _statsId0 = ((Integer) hostVars[0]).intValue();
				int _wlId1 = ((Integer) hostVars[1]).intValue();

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 208);
						try {
							__sJT_stmt.setInt(1, _statsId0);
							__sJT_stmt.setInt(2, _wlId1);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			}

			case 2064: {
				java.lang.String _sourcename0 = ((java.lang.String) hostVars[0]);
				int _id1 = ((Integer) hostVars[1]).intValue();
				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 209);
						try {
							__sJT_stmt.setString(1, _sourcename0);
							__sJT_stmt.setInt(2, _id1);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			}

			case 2065: {
				java.lang.String _description0 = ((java.lang.String) hostVars[0]);
				int _srcId1 = ((Integer) hostVars[1]).intValue();

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 210);
						try {
							__sJT_stmt.setString(1, _description0);
							__sJT_stmt.setInt(2, _srcId1);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			}

			case 2066: {
				java.lang.String _name0 = ((java.lang.String) hostVars[0]);
				int _wlId1 = ((Integer) hostVars[1]).intValue();

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 211);
						try {
							__sJT_stmt.setString(1, _name0);
							__sJT_stmt.setInt(2, _wlId1);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			}

			case 2067: {
				java.lang.String _description0 = ((java.lang.String) hostVars[0]);
				int _wlId1 = ((Integer) hostVars[1]).intValue();

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 212);
						try {
							__sJT_stmt.setString(1, _description0);
							__sJT_stmt.setInt(2, _wlId1);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			}

			// hostVars[0] must be a java.sql.Blob; it is passed to setBlob as given.
			case 2068: {
				java.sql.Blob _configuration0 = ((java.sql.Blob) hostVars[0]);
				int _wlId1 = ((Integer) hostVars[1]).intValue();

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 213);
						try {
							__sJT_stmt.setBlob(1, _configuration0);
							__sJT_stmt.setInt(2, _wlId1);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			}

			case 2069: {
				int _statsId0 = ((Integer) hostVars[0]).intValue();
				int _queryId1 = ((Integer) hostVars[1]).intValue();

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 214);
						try {
							__sJT_stmt.setInt(1, _statsId0);
							__sJT_stmt.setInt(2, _queryId1);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			}

			case 2070: {
				java.lang.Integer primarykeys0 = ((java.lang.Integer) hostVars[0]);
				java.lang.Integer testWLID1 = ((java.lang.Integer) hostVars[1]);
				java.lang.String _wiid2 = ((java.lang.String) hostVars[2]);
				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 215);
						try {
							// The wrapper setters take the Integer object without unboxing. A null
							// element therefore reaches the setter instead of failing in a cast,
							// as it would in the int cases.
							__sJT_stmt.setIntWrapper(1, primarykeys0);
							// hostVars[2] fills marker 2 and hostVars[1] fills marker 3, so
							// swapping the array entries changes which column gets which value.
							__sJT_stmt.setString(2, _wiid2);
							__sJT_stmt.setIntWrapper(3, testWLID1);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			}

			case 2071: {
				int _query0 = ((Integer) hostVars[0]).intValue();
				int _tab1 = ((Integer) hostVars[1]).intValue();

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 216);
						try {
							__sJT_stmt.setInt(1, _query0);
							__sJT_stmt.setInt(2, _tab1);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			}

			// Entries 0 to 40 match 2018. After them come an int id and a Timestamp instead of the
			// Long sizes.
			case 2072: {
				java.sql.Timestamp _dateLoaded0 = ((java.sql.Timestamp) hostVars[0]);
				int _srcid1 = ((Integer) hostVars[1]).intValue();
				int _queryId2 = ((Integer) hostVars[2]).intValue();
				int _qblockId3 = ((Integer) hostVars[3]).intValue();
				int _tabId4 = ((Integer) hostVars[4]).intValue();
				int _ordinal5 = ((Integer) hostVars[5]).intValue();
				int _accessType6 = ((Integer) hostVars[6]).intValue();
				int _joinType7 = ((Integer) hostVars[7]).intValue();
				int _sortType8 = ((Integer) hostVars[8]).intValue();
				int _sequentPrefetch9 = ((Integer) hostVars[9]).intValue();
				int _listPrefetch10 = ((Integer) hostVars[10]).intValue();
				float _pageRangeScreen11 = ((Float) hostVars[11]).floatValue();
				float _numIXUsed12 = ((Float) hostVars[12]).floatValue();
				float _parallelIOScheduleMode13 = ((Float) hostVars[13]).floatValue();
				float _parallelMethod14 = ((Float) hostVars[14]).floatValue();
				float _mcFetchPageRangeParalleSchedMode15 = ((Float) hostVars[15]).floatValue();
				float _queryBlockParalle16 = ((Float) hostVars[16]).floatValue();
				float _extraRowsInspected17 = ((Float) hostVars[17]).floatValue();
				float _rowsAdded18 = ((Float) hostVars[18]).floatValue();
				int _timeoutCount19 = ((Integer) hostVars[19]).intValue();
				int _rescan20 = ((Integer) hostVars[20]).intValue();
				float _costCategory21 = ((Float) hostVars[21]).floatValue();
				float _indexEffectiveness22 = ((Float) hostVars[22]).floatValue();
				float _filterEffectiveness23 = ((Float) hostVars[23]).floatValue();
				float _numDataPartitionScreen24 = ((Float) hostVars[24]).floatValue();
				float _numOverflowFetchPageInMemoryRelate25 = ((Float) hostVars[25]).floatValue();
				float _timeErrorWhenGoingparallel26 = ((Float) hostVars[26]).floatValue();
				float _numPartitionRangeScreen27 = ((Float) hostVars[27]).floatValue();
				float _numParallelIOParallelTasks28 = ((Float) hostVars[28]).floatValue();
				float _timeErrorwhenParallelDegradesToSerial29 = ((Float) hostVars[29]).floatValue();
				float _numMatchColsMarkerFastForward30 = ((Float) hostVars[30]).floatValue();
				float _numMatchColsFastForward31 = ((Float) hostVars[31]).floatValue();
				float _numOverFlowFetchPageInmemoryFastForwardRgrp32 = ((Float) hostVars[32]).floatValue();
				float _numUnPreformatPageFastForwardRprp33 = ((Float) hostVars[33]).floatValue();
				float _numProgressiveSlices34 = ((Float) hostVars[34]).floatValue();
				float _numExpectedFilteredRows35 = ((Float) hostVars[35]).floatValue();
				float _dpsmiaccessRid36 = ((Float) hostVars[36]).floatValue();
				float _tabAccessmethod37 = ((Float) hostVars[37]).floatValue();
				float _numPartitionTable38 = ((Float) hostVars[38]).floatValue();
				float _probeTableAccessMethod39 = ((Float) hostVars[39]).floatValue();
				int _db2Version40 = ((Integer) hostVars[40]).intValue();
				int _id41 = ((Integer) hostVars[41]).intValue();
				java.sql.Timestamp _timestamp42 = ((java.sql.Timestamp) hostVars[42]);

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 217);
						try {
							__sJT_stmt.setTimestamp(1, _dateLoaded0);
							__sJT_stmt.setInt(2, _srcid1);
							__sJT_stmt.setInt(3, _queryId2);
							__sJT_stmt.setInt(4, _qblockId3);
							__sJT_stmt.setInt(5, _tabId4);
							__sJT_stmt.setInt(6, _ordinal5);
							__sJT_stmt.setInt(7, _accessType6);
							__sJT_stmt.setInt(8, _joinType7);
							__sJT_stmt.setInt(9, _sortType8);
							__sJT_stmt.setInt(10, _sequentPrefetch9);
							__sJT_stmt.setInt(11, _listPrefetch10);
							__sJT_stmt.setFloat(12, _pageRangeScreen11);
							__sJT_stmt.setFloat(13, _numIXUsed12);
							__sJT_stmt.setFloat(14, _parallelIOScheduleMode13);
							__sJT_stmt.setFloat(15, _parallelMethod14);
							__sJT_stmt.setFloat(16, _mcFetchPageRangeParalleSchedMode15);
							__sJT_stmt.setFloat(17, _queryBlockParalle16);
							__sJT_stmt.setFloat(18, _extraRowsInspected17);
							__sJT_stmt.setFloat(19, _rowsAdded18);
							__sJT_stmt.setInt(20, _timeoutCount19);
							__sJT_stmt.setInt(21, _rescan20);
							__sJT_stmt.setFloat(22, _costCategory21);
							__sJT_stmt.setFloat(23, _indexEffectiveness22);
							__sJT_stmt.setFloat(24, _filterEffectiveness23);
							__sJT_stmt.setFloat(25, _numDataPartitionScreen24);
							__sJT_stmt.setFloat(26, _numOverflowFetchPageInMemoryRelate25);
							__sJT_stmt.setFloat(27, _timeErrorWhenGoingparallel26);
							__sJT_stmt.setFloat(28, _numPartitionRangeScreen27);
							__sJT_stmt.setFloat(29, _numParallelIOParallelTasks28);
							__sJT_stmt.setFloat(30, _timeErrorwhenParallelDegradesToSerial29);
							__sJT_stmt.setFloat(31, _numMatchColsMarkerFastForward30);
							__sJT_stmt.setFloat(32, _numMatchColsFastForward31);
							__sJT_stmt.setFloat(33, _numOverFlowFetchPageInmemoryFastForwardRgrp32);
							__sJT_stmt.setFloat(34, _numUnPreformatPageFastForwardRprp33);
							__sJT_stmt.setFloat(35, _numProgressiveSlices34);
							__sJT_stmt.setFloat(36, _numExpectedFilteredRows35);
							__sJT_stmt.setFloat(37, _dpsmiaccessRid36);
							__sJT_stmt.setFloat(38, _tabAccessmethod37);
							__sJT_stmt.setFloat(39, _numPartitionTable38);
							__sJT_stmt.setFloat(40, _probeTableAccessMethod39);
							__sJT_stmt.setInt(41, _db2Version40);
							// The timestamp at hostVars[42] goes to marker 42, and the id at
							// hostVars[41] goes to marker 43, after it.
							__sJT_stmt.setTimestamp(42, _timestamp42);
							__sJT_stmt.setInt(43, _id41);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			}

			case 2073: {
				java.lang.String _del0 = ((java.lang.String) hostVars[0]);
				int _query1 = ((Integer) hostVars[1]).intValue();

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 218);
						try {
							__sJT_stmt.setString(1, _del0);
							__sJT_stmt.setInt(2, _query1);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;

			}

			case 2074: {
				java.lang.String _is0 = ((java.lang.String) hostVars[0]);
				int _query1 = ((Integer) hostVars[1]).intValue();

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 219);
						try {
							__sJT_stmt.setString(1, _is0);
							__sJT_stmt.setInt(2, _query1);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;

			}

			case 2078: {
				java.lang.Integer minidx_flag0 = ((java.lang.Integer) hostVars[0]);
				java.lang.Integer archive_flag1 = ((java.lang.Integer) hostVars[1]);
				java.lang.Integer max_wlid2 = ((java.lang.Integer) hostVars[2]);
				java.lang.Integer wlnumber3 = ((java.lang.Integer) hostVars[3]);
				java.lang.Integer max_stats_id4 = ((java.lang.Integer) hostVars[4]);

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 220);
						try {
							__sJT_stmt.setIntWrapper(1, minidx_flag0);
							__sJT_stmt.setIntWrapper(2, archive_flag1);
							__sJT_stmt.setIntWrapper(3, max_wlid2);
							__sJT_stmt.setIntWrapper(4, wlnumber3);
							__sJT_stmt.setIntWrapper(5, max_stats_id4);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}

				break;

			}

			case 2079: {
				java.lang.Integer minidx_flag0 = ((java.lang.Integer) hostVars[0]);
				java.lang.Integer wlnumber1 = ((java.lang.Integer) hostVars[1]);

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 221);
						try {
							__sJT_stmt.setIntWrapper(1, minidx_flag0);
							__sJT_stmt.setIntWrapper(2, wlnumber1);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}

				break;

			}

			case 2080: {
				int _statsId0 = ((Integer) hostVars[0]).intValue();
				int _wlId1 = ((Integer) hostVars[1]).intValue();
				java.sql.Timestamp _dateLoaded2 = ((java.sql.Timestamp) hostVars[2]);

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 222);
						try {
							__sJT_stmt.setInt(1, _statsId0);
							__sJT_stmt.setInt(2, _wlId1);
							__sJT_stmt.setTimestamp(3, _dateLoaded2);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			}

			case 2081: {
				java.lang.Integer minidx_flag0 = ((java.lang.Integer) hostVars[0]);
				java.lang.Integer wlnumber1 = ((java.lang.Integer) hostVars[1]);
				java.lang.Integer max_wlid2 = ((java.lang.Integer) hostVars[2]);
				java.lang.Integer numberofdays3 = ((java.lang.Integer) hostVars[3]);
				java.lang.Integer turbo_suppression4 = ((java.lang.Integer) hostVars[4]);

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 223);
						try {
							__sJT_stmt.setIntWrapper(1, minidx_flag0);
							__sJT_stmt.setIntWrapper(2, wlnumber1);
							__sJT_stmt.setIntWrapper(3, max_wlid2);
							__sJT_stmt.setIntWrapper(4, numberofdays3);
							__sJT_stmt.setIntWrapper(5, turbo_suppression4);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}

				break;

			}

			case 2082: {
				java.lang.Integer sql_number0 = ((java.lang.Integer) hostVars[0]);
				java.sql.Timestamp end_dateLoaded1 = ((java.sql.Timestamp) hostVars[1]);
				java.lang.Integer query_number2 = ((java.lang.Integer) hostVars[2]);

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 224);
						try {
							__sJT_stmt.setIntWrapper(1, sql_number0);
							__sJT_stmt.setTimestamp(2, end_dateLoaded1);
							__sJT_stmt.setIntWrapper(3, query_number2);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}

				break;

			}

			// 2083 passes hostVars[2] as an Integer wrapper, while 2084 unboxes the same position
			// to int. Both pass the two Float values as wrappers.
			case 2083: {
				java.lang.Float countTotal = ((java.lang.Float) hostVars[0]);
				java.lang.Float countNew = ((java.lang.Float) hostVars[1]);
				java.lang.Integer tableName2 = ((java.lang.Integer) hostVars[2]);

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 225);
						try {
							__sJT_stmt.setFloatWrapper(1, countTotal);
							__sJT_stmt.setFloatWrapper(2, countNew);
							__sJT_stmt.setIntWrapper(3, tableName2);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}

				break;

			}

			case 2084: {
				java.lang.Float countTotal = ((java.lang.Float) hostVars[0]);
				java.lang.Float countNew = ((java.lang.Float) hostVars[1]);
				// This auto-unboxes, so a null hostVars[2] throws NullPointerException here. The
				// Float wrappers beside it are passed as objects.
				int tableName2 = ((Integer) hostVars[2]);

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 226);
						try {
							__sJT_stmt.setFloatWrapper(1, countTotal);
							__sJT_stmt.setFloatWrapper(2, countNew);
							__sJT_stmt.setInt(3, tableName2);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}

				break;

			}

			case 2085: {
				java.lang.Integer wlnumber0 = ((java.lang.Integer) hostVars[0]);
				java.lang.Integer max_wlid1 = ((java.lang.Integer) hostVars[1]);

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 227);
						try {
							__sJT_stmt.setIntWrapper(1, wlnumber0);
							__sJT_stmt.setIntWrapper(2, max_wlid1);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}

				break;

			}

			// 2086, 2087 and 2089 take the same three Integer wrappers in the same order and
			// differ only in profile entry, 228, 229 and 231.
			case 2086: {
				java.lang.Integer start_wlid1 = ((java.lang.Integer) hostVars[0]);
				java.lang.Integer last_wlid2 = ((java.lang.Integer) hostVars[1]);
				java.lang.Integer backup_wlid3 = ((java.lang.Integer) hostVars[2]);

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 228);
						try {
							__sJT_stmt.setIntWrapper(1, start_wlid1);
							__sJT_stmt.setIntWrapper(2, last_wlid2);
							__sJT_stmt.setIntWrapper(3, backup_wlid3);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}

				break;

			}

			case 2087: {
				java.lang.Integer start_wlid1 = ((java.lang.Integer) hostVars[0]);
				java.lang.Integer last_wlid2 = ((java.lang.Integer) hostVars[1]);
				java.lang.Integer backup_wlid3 = ((java.lang.Integer) hostVars[2]);

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 229);
						try {
							__sJT_stmt.setIntWrapper(1, start_wlid1);
							__sJT_stmt.setIntWrapper(2, last_wlid2);
							__sJT_stmt.setIntWrapper(3, backup_wlid3);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}

				break;

			}

			case 2088: {
				java.lang.Integer secondlastwlid0 = ((java.lang.Integer) hostVars[0]);
				java.lang.Integer con_num1 = ((java.lang.Integer) hostVars[1]);
				java.lang.Integer max_wlid2 = ((java.lang.Integer) hostVars[2]);

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 230);
						try {
							__sJT_stmt.setIntWrapper(1, secondlastwlid0);
							__sJT_stmt.setIntWrapper(2, con_num1);
							__sJT_stmt.setIntWrapper(3, max_wlid2);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}

				break;

			}

			case 2089: {
				java.lang.Integer start_wlid1 = ((java.lang.Integer) hostVars[0]);
				java.lang.Integer last_wlid2 = ((java.lang.Integer) hostVars[1]);
				java.lang.Integer backup_wlid3 = ((java.lang.Integer) hostVars[2]);

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 231);
						try {
							__sJT_stmt.setIntWrapper(1, start_wlid1);
							__sJT_stmt.setIntWrapper(2, last_wlid2);
							__sJT_stmt.setIntWrapper(3, backup_wlid3);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}

				break;

			}

			case 2090: {
				java.lang.Integer con_num1 = ((java.lang.Integer) hostVars[0]);

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 232);
						try {
							__sJT_stmt.setIntWrapper(1, con_num1);
							// con_num fills both markers, so this case reads only hostVars[0].
							__sJT_stmt.setIntWrapper(2, con_num1);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}

				break;

			}

			case 2092: {
				java.lang.Integer _tablename1 = ((java.lang.Integer) hostVars[0]);
				java.lang.String _tablename2 = ((java.lang.String) hostVars[1]);

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 233);
						try {
							// The String at hostVars[1] goes to marker 1 and the Integer at
							// hostVars[0] to marker 2, the reverse of the array order.
							__sJT_stmt.setString(1, _tablename2);
							__sJT_stmt.setIntWrapper(2, _tablename1);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}

				break;

			}

			case 2093: {
				java.lang.Integer _connum1 = ((java.lang.Integer) hostVars[0]);

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 234);
						try {
							__sJT_stmt.setIntWrapper(1, _connum1);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}

				break;

			}

			case 2094: {
				java.lang.Integer _wlid0 = ((java.lang.Integer) hostVars[0]);
				java.lang.String _type1 = ((java.lang.String) hostVars[1]);
				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 235);
						try {
							__sJT_stmt.setIntWrapper(1, _wlid0);
							__sJT_stmt.setString(2, _type1);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			}

			case 2095: {
				java.lang.Integer _wlnumber13 = ((java.lang.Integer) hostVars[0]);
				java.lang.Integer _last_wlid_in_turbo_set = ((java.lang.Integer) hostVars[1]);

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 236);
						try {
							__sJT_stmt.setIntWrapper(1, _wlnumber13);
							__sJT_stmt.setIntWrapper(2, _last_wlid_in_turbo_set);

							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			}

			// The Strings sit at hostVars[2] and hostVars[5]. Each position binds to the next
			// marker, 1 to 7, in array order.
			case 2096: {
				java.lang.Integer _dsms0 = ((java.lang.Integer) hostVars[0]);
				java.lang.Integer _wlDescriptionLength1 = ((java.lang.Integer) hostVars[1]);
				String _sQNO2 = ((java.lang.String) hostVars[2]);
				java.lang.Integer _qrwlrcp3 = ((java.lang.Integer) hostVars[3]);
				java.lang.Integer _qrwccst4 = ((java.lang.Integer) hostVars[4]);
				java.lang.String _description5 = ((java.lang.String) hostVars[5]);
				java.lang.Integer _query6 = ((java.lang.Integer) hostVars[6]);
				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 237);
						try {
							__sJT_stmt.setIntWrapper(1, _dsms0);
							__sJT_stmt.setIntWrapper(2, _wlDescriptionLength1);
							__sJT_stmt.setString(3, _sQNO2);
							__sJT_stmt.setIntWrapper(4, _qrwlrcp3);
							__sJT_stmt.setIntWrapper(5, _qrwccst4);
							__sJT_stmt.setString(6, _description5);
							__sJT_stmt.setIntWrapper(7, _query6);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			}

			case 2097: {
				java.lang.Integer _lastwlid0 = ((java.lang.Integer) hostVars[0]);
				java.lang.Integer _testwlid1 = ((java.lang.Integer) hostVars[1]);
				java.sql.Timestamp _parm2 = ((java.sql.Timestamp) hostVars[2]);

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 238);
						try {
							__sJT_stmt.setIntWrapper(1, _lastwlid0);
							__sJT_stmt.setIntWrapper(2, _testwlid1);
							__sJT_stmt.setTimestamp(3, _parm2);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			}

			// This is like 2018 with a String at hostVars[41], so each later entry is one index
			// higher. The Long sizes start at 42 and the last Float is at 58.
			case 2098: {
				java.sql.Timestamp _dateLoaded0 = ((java.sql.Timestamp) hostVars[0]);
				int _srcid1 = ((Integer) hostVars[1]).intValue();
				int _queryId2 = ((Integer) hostVars[2]).intValue();
				int _qblockId3 = ((Integer) hostVars[3]).intValue();
				int _tabId4 = ((Integer) hostVars[4]).intValue();
				int _ordinal5 = ((Integer) hostVars[5]).intValue();
				int _accessType6 = ((Integer) hostVars[6]).intValue();
				int _joinType7 = ((Integer) hostVars[7]).intValue();
				int _sortType8 = ((Integer) hostVars[8]).intValue();
				int _sequentPrefetch9 = ((Integer) hostVars[9]).intValue();
				int _listPrefetch10 = ((Integer) hostVars[10]).intValue();
				float _pageRangeScreen11 = ((Float) hostVars[11]).floatValue();
				float _numIXUsed12 = ((Float) hostVars[12]).floatValue();
				float _parallelIOScheduleMode13 = ((Float) hostVars[13]).floatValue();
				float _parallelMethod14 = ((Float) hostVars[14]).floatValue();
				float _mcFetchPageRangeParalleSchedMode15 = ((Float) hostVars[15]).floatValue();
				float _queryBlockParalle16 = ((Float) hostVars[16]).floatValue();
				float _extraRowsInspected17 = ((Float) hostVars[17]).floatValue();
				float _rowsAdded18 = ((Float) hostVars[18]).floatValue();
				int _timeoutCount19 = ((Integer) hostVars[19]).intValue();
				int _rescan20 = ((Integer) hostVars[20]).intValue();
				float _costCategory21 = ((Float) hostVars[21]).floatValue();
				float _indexEffectiveness22 = ((Float) hostVars[22]).floatValue();
				float _filterEffectiveness23 = ((Float) hostVars[23]).floatValue();
				float _numDataPartitionScreen24 = ((Float) hostVars[24]).floatValue();
				float _numOverflowFetchPageInMemoryRelate25 = ((Float) hostVars[25]).floatValue();
				float _timeErrorWhenGoingparallel26 = ((Float) hostVars[26]).floatValue();
				float _numPartitionRangeScreen27 = ((Float) hostVars[27]).floatValue();
				float _numParallelIOParallelTasks28 = ((Float) hostVars[28]).floatValue();
				float _timeErrorwhenParallelDegradesToSerial29 = ((Float) hostVars[29]).floatValue();
				float _numMatchColsMarkerFastForward30 = ((Float) hostVars[30]).floatValue();
				float _numMatchColsFastForward31 = ((Float) hostVars[31]).floatValue();
				float _numOverFlowFetchPageInmemoryFastForwardRgrp32 = ((Float) hostVars[32]).floatValue();
				float _numUnPreformatPageFastForwardRprp33 = ((Float) hostVars[33]).floatValue();
				float _numProgressiveSlices34 = ((Float) hostVars[34]).floatValue();
				float _numExpectedFilteredRows35 = ((Float) hostVars[35]).floatValue();
				float _dpsmiaccessRid36 = ((Float) hostVars[36]).floatValue();
				float _tabAccessmethod37 = ((Float) hostVars[37]).floatValue();
				float _numPartitionTable38 = ((Float) hostVars[38]).floatValue();
				float _probeTableAccessMethod39 = ((Float) hostVars[39]).floatValue();
				int _db2Version40 = ((Integer) hostVars[40]).intValue();
				String _prefetchType41 = ((String) hostVars[41]);
				long _sizeSrcid42 = ((Long) hostVars[42]).longValue();
				long _sizeQueryId43 = ((Long) hostVars[43]).longValue();
				long _sizeQbId44 = ((Long) hostVars[44]).longValue();
				long _sizeTabId45 = ((Long) hostVars[45]).longValue();
				long _sizeOrdinal46 = ((Long) hostVars[46]).longValue();
				long _sizeAccessType47 = ((Long) hostVars[47]).longValue();
				long _sizeJoinType48 = ((Long) hostVars[48]).longValue();
				long _sizeSortType49 = ((Long) hostVars[49]).longValue();
				long _sizeSeqPref50 = ((Long) hostVars[50]).longValue();
				long _sizeListPref51 = ((Long) hostVars[51]).longValue();
				long _prefLrm52 = ((Long) hostVars[52]).longValue();
				long _indexUsed53 = ((Long) hostVars[53]).longValue();
				float _parallelScheduleMode54 = ((Float) hostVars[54]).floatValue();
				float _parallelMode55 = ((Float) hostVars[55]).floatValue();
				float _mcScheduingMode56 = ((Float) hostVars[56]).floatValue();
				float _qblockParallel57 = ((Float) hostVars[57]).floatValue();
				float _indexProperties58 = ((Float) hostVars[58]).floatValue();

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 239);
						try {
							__sJT_stmt.setTimestamp(1, _dateLoaded0);
							__sJT_stmt.setInt(2, _srcid1);
							__sJT_stmt.setInt(3, _queryId2);
							__sJT_stmt.setInt(4, _qblockId3);
							__sJT_stmt.setInt(5, _tabId4);
							__sJT_stmt.setInt(6, _ordinal5);
							__sJT_stmt.setInt(7, _accessType6);
							__sJT_stmt.setInt(8, _joinType7);
							__sJT_stmt.setInt(9, _sortType8);
							__sJT_stmt.setInt(10, _sequentPrefetch9);
							__sJT_stmt.setInt(11, _listPrefetch10);
							__sJT_stmt.setFloat(12, _pageRangeScreen11);
							__sJT_stmt.setFloat(13, _numIXUsed12);
							__sJT_stmt.setFloat(14, _parallelIOScheduleMode13);
							__sJT_stmt.setFloat(15, _parallelMethod14);
							__sJT_stmt.setFloat(16, _mcFetchPageRangeParalleSchedMode15);
							__sJT_stmt.setFloat(17, _queryBlockParalle16);
							__sJT_stmt.setFloat(18, _extraRowsInspected17);
							__sJT_stmt.setFloat(19, _rowsAdded18);
							__sJT_stmt.setInt(20, _timeoutCount19);
							__sJT_stmt.setInt(21, _rescan20);
							__sJT_stmt.setFloat(22, _costCategory21);
							__sJT_stmt.setFloat(23, _indexEffectiveness22);
							__sJT_stmt.setFloat(24, _filterEffectiveness23);
							__sJT_stmt.setFloat(25, _numDataPartitionScreen24);
							__sJT_stmt.setFloat(26, _numOverflowFetchPageInMemoryRelate25);
							__sJT_stmt.setFloat(27, _timeErrorWhenGoingparallel26);
							__sJT_stmt.setFloat(28, _numPartitionRangeScreen27);
							__sJT_stmt.setFloat(29, _numParallelIOParallelTasks28);
							__sJT_stmt.setFloat(30, _timeErrorwhenParallelDegradesToSerial29);
							__sJT_stmt.setFloat(31, _numMatchColsMarkerFastForward30);
							__sJT_stmt.setFloat(32, _numMatchColsFastForward31);
							__sJT_stmt.setFloat(33, _numOverFlowFetchPageInmemoryFastForwardRgrp32);
							__sJT_stmt.setFloat(34, _numUnPreformatPageFastForwardRprp33);
							__sJT_stmt.setFloat(35, _numProgressiveSlices34);
							__sJT_stmt.setFloat(36, _numExpectedFilteredRows35);
							__sJT_stmt.setFloat(37, _dpsmiaccessRid36);
							__sJT_stmt.setFloat(38, _tabAccessmethod37);
							__sJT_stmt.setFloat(39, _numPartitionTable38);
							__sJT_stmt.setFloat(40, _probeTableAccessMethod39);
							__sJT_stmt.setLong(41, _sizeSrcid42);
							__sJT_stmt.setLong(42, _sizeQueryId43);
							__sJT_stmt.setLong(43, _sizeQbId44);
							__sJT_stmt.setLong(44, _sizeTabId45);
							__sJT_stmt.setLong(45, _sizeOrdinal46);
							__sJT_stmt.setLong(46, _sizeAccessType47);
							__sJT_stmt.setLong(47, _sizeJoinType48);
							__sJT_stmt.setLong(48, _sizeSortType49);
							__sJT_stmt.setLong(49, _sizeSeqPref50);
							__sJT_stmt.setLong(50, _sizeListPref51);
							__sJT_stmt.setLong(51, _prefLrm52);
							__sJT_stmt.setLong(52, _indexUsed53);
							__sJT_stmt.setFloat(53, _parallelScheduleMode54);
							__sJT_stmt.setFloat(54, _parallelMode55);
							__sJT_stmt.setFloat(55, _mcScheduingMode56);
							__sJT_stmt.setFloat(56, _qblockParallel57);
							__sJT_stmt.setFloat(57, _indexProperties58);
							// Entries 42 to 58 shift down one marker, so hostVars[42] lands on
							// marker 41 and hostVars[58] on marker 57. Entry 40 then binds to
							// marker 58 and entry 41 to marker 59.
							__sJT_stmt.setInt(58, _db2Version40);
							__sJT_stmt.setString(59, _prefetchType41);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			}

			// This is like 2019 with a String at hostVars[42]. The Long sizes start at 43 and the
			// last Float is at 59.
			case 2099: {
				java.sql.Timestamp _dateLoaded0 = ((java.sql.Timestamp) hostVars[0]);
				java.sql.Timestamp _dateUpdated1 = ((java.sql.Timestamp) hostVars[1]);
				int _queryId2 = ((Integer) hostVars[2]).intValue();
				int _qblockId3 = ((Integer) hostVars[3]).intValue();
				int _tabId4 = ((Integer) hostVars[4]).intValue();
				int _srcId5 = ((Integer) hostVars[5]).intValue();
				int _ordinal6 = ((Integer) hostVars[6]).intValue();
				int _accessType7 = ((Integer) hostVars[7]).intValue();
				int _joinType8 = ((Integer) hostVars[8]).intValue();
				int _sortType9 = ((Integer) hostVars[9]).intValue();
				int _sequentPrefetch10 = ((Integer) hostVars[10]).intValue();
				int _listPrefetch11 = ((Integer) hostVars[11]).intValue();
				float _pageRangeScreen12 = ((Float) hostVars[12]).floatValue();
				float _numIXUsed13 = ((Float) hostVars[13]).floatValue();
				float _parallelIOScheduleMode14 = ((Float) hostVars[14]).floatValue();
				float _parallelMethod15 = ((Float) hostVars[15]).floatValue();
				float _mcFetchPageRangeParallelSchedMode16 = ((Float) hostVars[16]).floatValue();
				float _queryBlockParallel17 = ((Float) hostVars[17]).floatValue();
				float _extraRowsInspected18 = ((Float) hostVars[18]).floatValue();
				float _rowsAdded19 = ((Float) hostVars[19]).floatValue();
				int _timeoutCount20 = ((Integer) hostVars[20]).intValue();
				int _rescan21 = ((Integer) hostVars[21]).intValue();
				float _indexEffectiveness22 = ((Float) hostVars[22]).floatValue();
				float _costCategory23 = ((Float) hostVars[23]).floatValue();
				float _filterFactor24 = ((Float) hostVars[24]).floatValue();
				float _numDatePartitionScreen25 = ((Float) hostVars[25]).floatValue();
				float _numOfOverFlowFetchPageInMemory26 = ((Float) hostVars[26]).floatValue();
				float _timeErrorWhenGoingParallel27 = ((Float) hostVars[27]).floatValue();
				float _numPartRangeScreen28 = ((Float) hostVars[28]).floatValue();
				float _numOfParallelIOTasks29 = ((Float) hostVars[29]).floatValue();
				float _timeErrorWhenParallelDegressToSerial30 = ((Float) hostVars[30]).floatValue();
				float _kcolsScreenForDataPartitionRangeScan31 = ((Float) hostVars[31]).floatValue();
				float _kcolsMarkerForDataPartitionRangeScan32 = ((Float) hostVars[32]).floatValue();
				float _numOfOverFlowFetchPageInmemoryFastForwardRgrp33 = ((Float) hostVars[33]).floatValue();
				float _rprpOfValCol34 = ((Float) hostVars[34]).floatValue();
				float _numOfProgressiveSlices35 = ((Float) hostVars[35]).floatValue();
				float _numExpectedFilteredRows36 = ((Float) hostVars[36]).floatValue();
				float _timeDatePartitionBoundScreen37 = ((Float) hostVars[37]).floatValue();
				float _timePartitionBoundScreen38 = ((Float) hostVars[38]).floatValue();
				float _timeFixIndexScreen39 = ((Float) hostVars[39]).floatValue();
				float _timeFixDataScreen40 = ((Float) hostVars[40]).floatValue();
				int _db2Version41 = ((Integer) hostVars[41]).intValue();
				String _prefetchType42 = ((String) hostVars[42]);
				long _sizeQueryId43 = ((Long) hostVars[43]).longValue();
				long _sizeQbId44 = ((Long) hostVars[44]).longValue();
				long _sizeTabId45 = ((Long) hostVars[45]).longValue();
				long _sizeSrcId46 = ((Long) hostVars[46]).longValue();
				long _sizeOrdinal47 = ((Long) hostVars[47]).longValue();
				long _sizeAccessType48 = ((Long) hostVars[48]).longValue();
				long _sizeJoinType49 = ((Long) hostVars[49]).longValue();
				long _sizeSortType50 = ((Long) hostVars[50]).longValue();
				long _sizeSeqPref51 = ((Long) hostVars[51]).longValue();
				long _sizeListPref52 = ((Long) hostVars[52]).longValue();
				long _sizeOptPref53 = ((Long) hostVars[53]).longValue();
				long _indexUsed54 = ((Long) hostVars[54]).longValue();
				float _parallelScheduleMode55 = ((Float) hostVars[55]).floatValue();
				float _parallelMode56 = ((Float) hostVars[56]).floatValue();
				float _mcScheduingMode57 = ((Float) hostVars[57]).floatValue();
				float _qblockParallel58 = ((Float) hostVars[58]).floatValue();
				float _indexProperties59 = ((Float) hostVars[59]).floatValue();

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 240);
						try {
							__sJT_stmt.setTimestamp(1, _dateLoaded0);
							__sJT_stmt.setTimestamp(2, _dateUpdated1);
							__sJT_stmt.setInt(3, _queryId2);
							__sJT_stmt.setInt(4, _qblockId3);
							__sJT_stmt.setInt(5, _tabId4);
							__sJT_stmt.setInt(6, _srcId5);
							__sJT_stmt.setInt(7, _ordinal6);
							__sJT_stmt.setInt(8, _accessType7);
							__sJT_stmt.setInt(9, _joinType8);
							__sJT_stmt.setInt(10, _sortType9);
							__sJT_stmt.setInt(11, _sequentPrefetch10);
							__sJT_stmt.setInt(12, _listPrefetch11);
							__sJT_stmt.setFloat(13, _pageRangeScreen12);
							__sJT_stmt.setFloat(14, _numIXUsed13);
							__sJT_stmt.setFloat(15, _parallelIOScheduleMode14);
							__sJT_stmt.setFloat(16, _parallelMethod15);
							__sJT_stmt.setFloat(17, _mcFetchPageRangeParallelSchedMode16);
							__sJT_stmt.setFloat(18, _queryBlockParallel17);
							__sJT_stmt.setFloat(19, _extraRowsInspected18);
							__sJT_stmt.setFloat(20, _rowsAdded19);
							__sJT_stmt.setInt(21, _timeoutCount20);
							__sJT_stmt.setInt(22, _rescan21);
							__sJT_stmt.setFloat(23, _indexEffectiveness22);
							__sJT_stmt.setFloat(24, _costCategory23);
							__sJT_stmt.setFloat(25, _filterFactor24);
							__sJT_stmt.setFloat(26, _numDatePartitionScreen25);
							__sJT_stmt.setFloat(27, _numOfOverFlowFetchPageInMemory26);
							__sJT_stmt.setFloat(28, _timeErrorWhenGoingParallel27);
							__sJT_stmt.setFloat(29, _numPartRangeScreen28);
							__sJT_stmt.setFloat(30, _numOfParallelIOTasks29);
							__sJT_stmt.setFloat(31, _timeErrorWhenParallelDegressToSerial30);
							__sJT_stmt.setFloat(32, _kcolsScreenForDataPartitionRangeScan31);
							__sJT_stmt.setFloat(33, _kcolsMarkerForDataPartitionRangeScan32);
							__sJT_stmt.setFloat(34, _numOfOverFlowFetchPageInmemoryFastForwardRgrp33);
							__sJT_stmt.setFloat(35, _rprpOfValCol34);
							__sJT_stmt.setFloat(36, _numOfProgressiveSlices35);
							__sJT_stmt.setFloat(37, _numExpectedFilteredRows36);
							__sJT_stmt.setFloat(38, _timeDatePartitionBoundScreen37);
							__sJT_stmt.setFloat(39, _timePartitionBoundScreen38);
							__sJT_stmt.setFloat(40, _timeFixIndexScreen39);
							__sJT_stmt.setFloat(41, _timeFixDataScreen40);
							__sJT_stmt.setLong(42, _sizeQueryId43);
							__sJT_stmt.setLong(43, _sizeQbId44);
							__sJT_stmt.setLong(44, _sizeTabId45);
							__sJT_stmt.setLong(45, _sizeSrcId46);
							__sJT_stmt.setLong(46, _sizeOrdinal47);
							__sJT_stmt.setLong(47, _sizeAccessType48);
							__sJT_stmt.setLong(48, _sizeJoinType49);
							__sJT_stmt.setLong(49, _sizeSortType50);
							__sJT_stmt.setLong(50, _sizeSeqPref51);
							__sJT_stmt.setLong(51, _sizeListPref52);
							__sJT_stmt.setLong(52, _sizeOptPref53);
							__sJT_stmt.setLong(53, _indexUsed54);
							__sJT_stmt.setFloat(54, _parallelScheduleMode55);
							__sJT_stmt.setFloat(55, _parallelMode56);
							__sJT_stmt.setFloat(56, _mcScheduingMode57);
							__sJT_stmt.setFloat(57, _qblockParallel58);
							__sJT_stmt.setFloat(58, _indexProperties59);
							// Entries 43 to 59 shift down one marker, so hostVars[43] lands on
							// marker 42 and hostVars[59] on marker 58. Entry 41 then binds to
							// marker 59 and entry 42 to marker 60.
							__sJT_stmt.setInt(59, _db2Version41);
							__sJT_stmt.setString(60, _prefetchType42);

							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			}

			// This is like 2072 with a String added at hostVars[43].
			case 2100: {
				java.sql.Timestamp _dateLoaded0 = ((java.sql.Timestamp) hostVars[0]);
				int _srcid1 = ((Integer) hostVars[1]).intValue();
				int _queryId2 = ((Integer) hostVars[2]).intValue();
				int _qblockId3 = ((Integer) hostVars[3]).intValue();
				int _tabId4 = ((Integer) hostVars[4]).intValue();
				int _ordinal5 = ((Integer) hostVars[5]).intValue();
				int _accessType6 = ((Integer) hostVars[6]).intValue();
				int _joinType7 = ((Integer) hostVars[7]).intValue();
				int _sortType8 = ((Integer) hostVars[8]).intValue();
				int _sequentPrefetch9 = ((Integer) hostVars[9]).intValue();
				int _listPrefetch10 = ((Integer) hostVars[10]).intValue();
				float _pageRangeScreen11 = ((Float) hostVars[11]).floatValue();
				float _numIXUsed12 = ((Float) hostVars[12]).floatValue();
				float _parallelIOScheduleMode13 = ((Float) hostVars[13]).floatValue();
				float _parallelMethod14 = ((Float) hostVars[14]).floatValue();
				float _mcFetchPageRangeParalleSchedMode15 = ((Float) hostVars[15]).floatValue();
				float _queryBlockParalle16 = ((Float) hostVars[16]).floatValue();
				float _extraRowsInspected17 = ((Float) hostVars[17]).floatValue();
				float _rowsAdded18 = ((Float) hostVars[18]).floatValue();
				int _timeoutCount19 = ((Integer) hostVars[19]).intValue();
				int _rescan20 = ((Integer) hostVars[20]).intValue();
				float _costCategory21 = ((Float) hostVars[21]).floatValue();
				float _indexEffectiveness22 = ((Float) hostVars[22]).floatValue();
				float _filterEffectiveness23 = ((Float) hostVars[23]).floatValue();
				float _numDataPartitionScreen24 = ((Float) hostVars[24]).floatValue();
				float _numOverflowFetchPageInMemoryRelate25 = ((Float) hostVars[25]).floatValue();
				float _timeErrorWhenGoingparallel26 = ((Float) hostVars[26]).floatValue();
				float _numPartitionRangeScreen27 = ((Float) hostVars[27]).floatValue();
				float _numParallelIOParallelTasks28 = ((Float) hostVars[28]).floatValue();
				float _timeErrorwhenParallelDegradesToSerial29 = ((Float) hostVars[29]).floatValue();
				float _numMatchColsMarkerFastForward30 = ((Float) hostVars[30]).floatValue();
				float _numMatchColsFastForward31 = ((Float) hostVars[31]).floatValue();
				float _numOverFlowFetchPageInmemoryFastForwardRgrp32 = ((Float) hostVars[32]).floatValue();
				float _numUnPreformatPageFastForwardRprp33 = ((Float) hostVars[33]).floatValue();
				float _numProgressiveSlices34 = ((Float) hostVars[34]).floatValue();
				float _numExpectedFilteredRows35 = ((Float) hostVars[35]).floatValue();
				float _dpsmiaccessRid36 = ((Float) hostVars[36]).floatValue();
				float _tabAccessmethod37 = ((Float) hostVars[37]).floatValue();
				float _numPartitionTable38 = ((Float) hostVars[38]).floatValue();
				float _probeTableAccessMethod39 = ((Float) hostVars[39]).floatValue();
				int _db2Version40 = ((Integer) hostVars[40]).intValue();
				int _id41 = ((Integer) hostVars[41]).intValue();
				java.sql.Timestamp _timestamp42 = ((java.sql.Timestamp) hostVars[42]);
				String _prefetchType43 = ((String) hostVars[43]);

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 241);
						try {
							__sJT_stmt.setTimestamp(1, _dateLoaded0);
							__sJT_stmt.setInt(2, _srcid1);
							__sJT_stmt.setInt(3, _queryId2);
							__sJT_stmt.setInt(4, _qblockId3);
							__sJT_stmt.setInt(5, _tabId4);
							__sJT_stmt.setInt(6, _ordinal5);
							__sJT_stmt.setInt(7, _accessType6);
							__sJT_stmt.setInt(8, _joinType7);
							__sJT_stmt.setInt(9, _sortType8);
							__sJT_stmt.setInt(10, _sequentPrefetch9);
							__sJT_stmt.setInt(11, _listPrefetch10);
							__sJT_stmt.setFloat(12, _pageRangeScreen11);
							__sJT_stmt.setFloat(13, _numIXUsed12);
							__sJT_stmt.setFloat(14, _parallelIOScheduleMode13);
							__sJT_stmt.setFloat(15, _parallelMethod14);
							__sJT_stmt.setFloat(16, _mcFetchPageRangeParalleSchedMode15);
							__sJT_stmt.setFloat(17, _queryBlockParalle16);
							__sJT_stmt.setFloat(18, _extraRowsInspected17);
							__sJT_stmt.setFloat(19, _rowsAdded18);
							__sJT_stmt.setInt(20, _timeoutCount19);
							__sJT_stmt.setInt(21, _rescan20);
							__sJT_stmt.setFloat(22, _costCategory21);
							__sJT_stmt.setFloat(23, _indexEffectiveness22);
							__sJT_stmt.setFloat(24, _filterEffectiveness23);
							__sJT_stmt.setFloat(25, _numDataPartitionScreen24);
							__sJT_stmt.setFloat(26, _numOverflowFetchPageInMemoryRelate25);
							__sJT_stmt.setFloat(27, _timeErrorWhenGoingparallel26);
							__sJT_stmt.setFloat(28, _numPartitionRangeScreen27);
							__sJT_stmt.setFloat(29, _numParallelIOParallelTasks28);
							__sJT_stmt.setFloat(30, _timeErrorwhenParallelDegradesToSerial29);
							__sJT_stmt.setFloat(31, _numMatchColsMarkerFastForward30);
							__sJT_stmt.setFloat(32, _numMatchColsFastForward31);
							__sJT_stmt.setFloat(33, _numOverFlowFetchPageInmemoryFastForwardRgrp32);
							__sJT_stmt.setFloat(34, _numUnPreformatPageFastForwardRprp33);
							__sJT_stmt.setFloat(35, _numProgressiveSlices34);
							__sJT_stmt.setFloat(36, _numExpectedFilteredRows35);
							__sJT_stmt.setFloat(37, _dpsmiaccessRid36);
							__sJT_stmt.setFloat(38, _tabAccessmethod37);
							__sJT_stmt.setFloat(39, _numPartitionTable38);
							__sJT_stmt.setFloat(40, _probeTableAccessMethod39);
							__sJT_stmt.setInt(41, _db2Version40);
							// As in 2072, hostVars[42] takes marker 42 and hostVars[41] takes
							// marker 43. The String at hostVars[43] is bound last, at marker 44.
							__sJT_stmt.setTimestamp(42, _timestamp42);
							__sJT_stmt.setInt(43, _id41);
							__sJT_stmt.setString(44, _prefetchType43);

							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			}

			case 2101: {
				java.lang.Integer _lastren0 = ((java.lang.Integer) hostVars[0]);
				java.lang.Integer _maxWlid1 = ((java.lang.Integer) hostVars[1]);

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 242);
						try {
							__sJT_stmt.setIntWrapper(1, _lastren0);
							__sJT_stmt.setIntWrapper(2, _maxWlid1);

							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			}

			case 2102: {
				int _srcId0 = ((Integer) hostVars[0]).intValue();
				int _queryId1 = ((Integer) hostVars[1]).intValue();
				int _qbId2 = ((Integer) hostVars[2]).intValue();
				int _tabId3 = ((Integer) hostVars[3]).intValue();
				int _ordinal4 = ((Integer) hostVars[4]).intValue();
				int _return_code5 = ((Integer) hostVars[5]).intValue();
				int _count6 = ((Integer) hostVars[6]).intValue();
				int _elapsed7 = ((Integer) hostVars[7]).intValue();
				int _cpu8 = ((Integer) hostVars[8]).intValue();
				int _returnedlob9 = ((Integer) hostVars[9]).intValue();
				int _imp10 = ((Integer) hostVars[10]).intValue();

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 243);
						try {
							__sJT_stmt.setInt(1, _srcId0);
							__sJT_stmt.setInt(2, _queryId1);
							__sJT_stmt.setInt(3, _qbId2);
							__sJT_stmt.setInt(4, _tabId3);
							__sJT_stmt.setInt(5, _ordinal4);
							__sJT_stmt.setInt(6, _return_code5);
							__sJT_stmt.setInt(7, _count6);
							__sJT_stmt.setInt(8, _elapsed7);
							__sJT_stmt.setInt(9, _cpu8);
							__sJT_stmt.setInt(10, _returnedlob9);
							__sJT_stmt.setInt(11, _imp10);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			}

			// The two Strings come first, at markers 1 and 2, and the two ints follow at markers 3
			// and 4.
			case 2103: {
				java.lang.String _ccsiddes0 = ((java.lang.String) hostVars[0]);
				java.lang.String _ccsidsource1 = ((java.lang.String) hostVars[1]);
				int _queryid2 = ((Integer) hostVars[2]).intValue();
				int _report3 = ((Integer) hostVars[3]).intValue();

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 244);
						try {
							__sJT_stmt.setString(1, _ccsiddes0);
							__sJT_stmt.setString(2, _ccsidsource1);
							__sJT_stmt.setInt(3, _queryid2);
							__sJT_stmt.setInt(4, _report3);

							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			}

			case 2104: {
				int _srcid0 = ((Integer) hostVars[0]).intValue();
				int _tabid1 = ((Integer) hostVars[1]).intValue();
				int _queryid2 = ((Integer) hostVars[2]).intValue();
				java.sql.Timestamp _dateLoaded3 = ((java.sql.Timestamp) hostVars[3]);
				int _skewValue4 = ((java.lang.Integer) hostVars[4]).intValue();

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 245);
						try {
							__sJT_stmt.setInt(1, _srcid0);
							__sJT_stmt.setInt(2, _tabid1);
							__sJT_stmt.setInt(3, _queryid2);
							__sJT_stmt.setTimestamp(4, _dateLoaded3);
							__sJT_stmt.setInt(5, _skewValue4);

							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			}

			case 2105: {
				int dateload0 = ((java.lang.Integer) hostVars[0]).intValue();

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 246);
						try {
							__sJT_stmt.setInt(1, dateload0);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			}

			case 2106: {
				int wlid0 = ((java.lang.Integer) hostVars[0]).intValue();

				{
					sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (__sJT_execCtx) {
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
								__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 247);
						try {
							__sJT_stmt.setInt(1, wlid0);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;
			}

			}

			// Only the switch path reads the count here; the delete and insert branches return
			// their helper's result unchanged. The count comes from the last executeUpdate on the
			// shared execution context. It is read after each case's lock on that context has been
			// released.
			retValue = execSQLJCxt.getUpdateCount();
		}

		return retValue;
	}

	/**
	 * Checks the input, traces, runs the body, and turns an SQLException into an OSCSQLException
	 * after at most one retry.
	 */
	@Override
	public int executeUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws ConnectionFailException, OSCSQLException {
		final String methodName = "executeUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";

		// This check runs before anything reads hostVars or touches the SQLJ contexts.
		checkInputGeneral(sqlNo, hostVarTypes, hostVars);

		// The trace text, including the SQL and every parameter, is concatenated on each call,
		// before entryTraceOnly is invoked.
		DAConst.entryTraceOnly(className, methodName, "Starts to execute the SQL statement:\n" + WCCSQLsV11.getSQL(sqlNo) + ". Parameters: " + getArrayString(hostVars) + ". Parameter types: " + getArrayString(hostVarTypes));

		int retValue = -1;

		try {
			// Only SQLException is caught. A ClassCastException or NullPointerException from an
			// unboxing cast, and a ConnectionFailException or OSCSQLException from the body, pass
			// through unchanged and skip the exit trace.
			retValue = executeUpdateBody(sqlNo, hostVarTypes, hostVars);
		} catch (SQLException sqlEx) {
			// -4498 with a client reroute: the connection was re-established, so run the statement once more
			if (sqlEx.getErrorCode() == -4498 && DSOECommon.isClientRerouteException(sqlEx.getClass().toString())) {
				if (DAConst.isTraceEnabled()) {
					DAConst.traceOnly(className, methodName, "meet -4498 error, re-run the statement");
				}
				try {
					// The retry happens exactly once, with the same hostVars and the same sqljCxt
					// and execSQLJCxt, since both fields are non-null after the first attempt. A
					// second failure of any kind is wrapped, with no further attempt.
					retValue = executeUpdateBody(sqlNo, hostVarTypes, hostVars);
				} catch (SQLException sqlEx2) {
					if (DAConst.isTraceEnabled())
						DAConst.exceptionTraceOnly(sqlEx2, className, methodName, "Fails to execute the SQL statement.");
					// Both failure paths build the same message id and keep the driver's error
					// code and SQLState from the exception that ended the call.
					throw new OSCSQLException(sqlEx2, new OSCMessage("04010201"), sqlEx2.getErrorCode(), sqlEx2.getSQLState());
				}
			} else {
				if (DAConst.isTraceEnabled())
					DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to execute the SQL statement.");
				throw new OSCSQLException(sqlEx, new OSCMessage("04010201"), sqlEx.getErrorCode(), sqlEx.getSQLState());
			}
		}

		// This is reached only on success; every failure leaves through a throw above, without an
		// exit trace.
		DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement.");

		return retValue;
	}

	/**
	 * Runs the insert numbered sqlNo with hostVars bound positionally and returns the update
	 * count. Some cases cross the order; they are marked. Element types must match each case's
	 * casts exactly: Integer, Float, Long, Timestamp, String or Blob, with no widening between
	 * them. For example, a Long where an Integer is expected throws ClassCastException.
	 * SQLException is passed to the caller unchanged.
	 */
	private int executeInsertBody(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) 
		throws SQLException, OSCSQLException{
	    int retValue = -1;
	    
	    // The contexts are built on first use and then reused for every later call on this
	    // executor. Once set, they are not rebuilt here, so they stay bound to the connection that
	    // was current at that first call.
	    if(sqljCxt == null) {
	    	sqljCxt = new WCCSQLJContextV11(connection);
	    }
    	// This is fetched once from sqljCxt. Every case below synchronizes on this one object and
    	// reads its update count.
    	if(execSQLJCxt == null){
    		execSQLJCxt = this.sqljCxt.getExecutionContext();
    	}

		// sqlNo selects one fixed statement. A number with no case here runs nothing, and the
		// update count read after the switch then comes from whatever this execution context last
		// ran.
		switch(sqlNo){ 
			case 3001:
				{
					// This is kept as an Integer, so a null element is not unboxed here. It is
					// handed to setIntWrapper as is.
					Integer hostVar_0 = (Integer) hostVars[0];
					
					{
		            sqlj.runtime.ConnectionContext __sJT_connCtx=this.sqljCxt;
		            // Both guards raise an SQLJ runtime error instead of a NullPointerException.
		            // After the lazy setup above, sqljCxt is never null. The second guard fires
		            // only if getExecutionContext returned null.
		            if (__sJT_connCtx == null)
		              sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
		            sqlj.runtime.ExecutionContext __sJT_execCtx=this.execSQLJCxt;
		            if (__sJT_execCtx == null)
		              sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
		            // The shared execution context is locked across register, bind, execute and
		            // release. This stops two threads using this executor from interleaving
		            // parameters on the same registered statement.
		            synchronized (__sJT_execCtx) {
		              // Every case registers against profile key 0 with its own statement index.
		              // The indexes run from 0xf8 here up to 0x10e in case order. Each index must
		              // keep pointing at the statement whose markers match the setters in its
		              // case; changing one binds these values to a different statement.
		              sqlj.runtime.profile.RTStatement __sJT_stmt=__sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 0xf8);
		              // The finally block runs releaseStatement even when a setter or
		              // executeUpdate throws. This keeps a failed insert from leaving its
		              // statement registered on the shared context for the next call.
		              try {
		                __sJT_stmt.setIntWrapper(1, hostVar_0);
		                __sJT_execCtx.executeUpdate();
		              }
					
					finally {__sJT_execCtx.releaseStatement();}
		            }
		 			} 
					
					break;
				}

			case 3002:
				{
					// Wrapper types in this case keep null elements from failing on unboxing. Only
					// a wrong element type fails here.
					Float hostVar_0 = (Float) hostVars[0];
					Float hostVar_1 = (Float) hostVars[1];
					Integer hostVar_2 = (Integer) hostVars[2];
					
					{
		            sqlj.runtime.ConnectionContext __sJT_connCtx=this.sqljCxt;
		            if (__sJT_connCtx == null)
		              sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
		            sqlj.runtime.ExecutionContext __sJT_execCtx=this.execSQLJCxt;
		            if (__sJT_execCtx == null)
		              sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
		            synchronized (__sJT_execCtx) {
		              sqlj.runtime.profile.RTStatement __sJT_stmt=__sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 0xf9);
		              try {
		                // The array order is not the marker order here. hostVars[2] goes to marker
		                // 1, hostVars[0] to marker 2 and hostVars[1] to marker 3. Reordering these
		                // setters without changing every caller would write the two floats and the
		                // int into different markers.
		                __sJT_stmt.setIntWrapper(1, hostVar_2);
		                __sJT_stmt.setFloatWrapper(2, hostVar_0);
		                __sJT_stmt.setFloatWrapper(3, hostVar_1);
		                __sJT_execCtx.executeUpdate();
		              }
					
					finally {__sJT_execCtx.releaseStatement();}
		            }
		 			} 
					
					break;
				}

			case 3003:
				{
					Float hostVar_0 = (Float) hostVars[0];
					Float hostVar_1 = (Float) hostVars[1];
					Integer hostVar_2 = (Integer) hostVars[2];
					
					{
		            sqlj.runtime.ConnectionContext __sJT_connCtx=this.sqljCxt;
		            if (__sJT_connCtx == null)
		              sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
		            sqlj.runtime.ExecutionContext __sJT_execCtx=this.execSQLJCxt;
		            if (__sJT_execCtx == null)
		              sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
		            synchronized (__sJT_execCtx) {
		              sqlj.runtime.profile.RTStatement __sJT_stmt=__sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 0xfa);
		              try {
		                // This has the same crossed order as case 3002. Element 2 binds first,
		                // then elements 0 and 1. Callers for 3002 and 3003 must fill the array the
		                // same way.
		                __sJT_stmt.setIntWrapper(1, hostVar_2);
		                __sJT_stmt.setFloatWrapper(2, hostVar_0);
		                __sJT_stmt.setFloatWrapper(3, hostVar_1);
		                __sJT_execCtx.executeUpdate();
		              }
					
					finally {__sJT_execCtx.releaseStatement();}
		            }
		 			} 
					
					break;
				}

			// This case binds 59 values, with marker = index + 1. The layout is: index 0 int, 1-2
			// Timestamp, 3-12 int, 13-20 float, 21-22 int, 23-41 float, 42-53 long, 54-58 float.
			// For example, hostVars[42] is the first long and binds as marker 43.
			case 3004:
				{
					// Assigning the cast straight to int unboxes it. A null element throws
					// NullPointerException and an element of another type throws
					// ClassCastException. Both happen before any statement is registered, and
					// neither is an SQLException, so executeInsert does not wrap them. An array
					// shorter than this case expects throws ArrayIndexOutOfBoundsException in the
					// same way.
					int hostVar_0 = (Integer) hostVars[0];
					Timestamp hostVar_1 = (Timestamp) hostVars[1];
					Timestamp hostVar_2 = (Timestamp) hostVars[2];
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
					float hostVar_13 = (Float) hostVars[13];
					float hostVar_14 = (Float) hostVars[14];
					float hostVar_15 = (Float) hostVars[15];
					float hostVar_16 = (Float) hostVars[16];
					float hostVar_17 = (Float) hostVars[17];
					float hostVar_18 = (Float) hostVars[18];
					float hostVar_19 = (Float) hostVars[19];
					float hostVar_20 = (Float) hostVars[20];
					int hostVar_21 = (Integer) hostVars[21];
					int hostVar_22 = (Integer) hostVars[22];
					float hostVar_23 = (Float) hostVars[23];
					float hostVar_24 = (Float) hostVars[24];
					float hostVar_25 = (Float) hostVars[25];
					float hostVar_26 = (Float) hostVars[26];
					float hostVar_27 = (Float) hostVars[27];
					float hostVar_28 = (Float) hostVars[28];
					float hostVar_29 = (Float) hostVars[29];
					float hostVar_30 = (Float) hostVars[30];
					float hostVar_31 = (Float) hostVars[31];
					float hostVar_32 = (Float) hostVars[32];
					float hostVar_33 = (Float) hostVars[33];
					float hostVar_34 = (Float) hostVars[34];
					float hostVar_35 = (Float) hostVars[35];
					float hostVar_36 = (Float) hostVars[36];
					float hostVar_37 = (Float) hostVars[37];
					float hostVar_38 = (Float) hostVars[38];
					float hostVar_39 = (Float) hostVars[39];
					float hostVar_40 = (Float) hostVars[40];
					float hostVar_41 = (Float) hostVars[41];
					long hostVar_42 = (Long) hostVars[42];
					long hostVar_43 = (Long) hostVars[43];
					long hostVar_44 = (Long) hostVars[44];
					long hostVar_45 = (Long) hostVars[45];
					long hostVar_46 = (Long) hostVars[46];
					long hostVar_47 = (Long) hostVars[47];
					long hostVar_48 = (Long) hostVars[48];
					long hostVar_49 = (Long) hostVars[49];
					long hostVar_50 = (Long) hostVars[50];
					long hostVar_51 = (Long) hostVars[51];
					long hostVar_52 = (Long) hostVars[52];
					long hostVar_53 = (Long) hostVars[53];
					float hostVar_54 = (Float) hostVars[54];
					float hostVar_55 = (Float) hostVars[55];
					float hostVar_56 = (Float) hostVars[56];
					float hostVar_57 = (Float) hostVars[57];
					float hostVar_58 = (Float) hostVars[58];
					
					{
		            sqlj.runtime.ConnectionContext __sJT_connCtx=this.sqljCxt;
		            if (__sJT_connCtx == null)
		              sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
		            sqlj.runtime.ExecutionContext __sJT_execCtx=this.execSQLJCxt;
		            if (__sJT_execCtx == null)
		              sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
		            synchronized (__sJT_execCtx) {
		              sqlj.runtime.profile.RTStatement __sJT_stmt=__sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 0xfb);
		              try {
		                // setInt, setFloat and setLong take primitives here, so no marker in this
		                // case can receive a null from the array. A null element has already
		                // failed during unboxing above.
		                __sJT_stmt.setInt(1, hostVar_0);
		                __sJT_stmt.setTimestamp(2, hostVar_1);
		                __sJT_stmt.setTimestamp(3, hostVar_2);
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
		                __sJT_stmt.setFloat(14, hostVar_13);
		                __sJT_stmt.setFloat(15, hostVar_14);
		                __sJT_stmt.setFloat(16, hostVar_15);
		                __sJT_stmt.setFloat(17, hostVar_16);
		                __sJT_stmt.setFloat(18, hostVar_17);
		                __sJT_stmt.setFloat(19, hostVar_18);
		                __sJT_stmt.setFloat(20, hostVar_19);
		                __sJT_stmt.setFloat(21, hostVar_20);
		                __sJT_stmt.setInt(22, hostVar_21);
		                __sJT_stmt.setInt(23, hostVar_22);
		                __sJT_stmt.setFloat(24, hostVar_23);
		                __sJT_stmt.setFloat(25, hostVar_24);
		                __sJT_stmt.setFloat(26, hostVar_25);
		                __sJT_stmt.setFloat(27, hostVar_26);
		                __sJT_stmt.setFloat(28, hostVar_27);
		                __sJT_stmt.setFloat(29, hostVar_28);
		                __sJT_stmt.setFloat(30, hostVar_29);
		                __sJT_stmt.setFloat(31, hostVar_30);
		                __sJT_stmt.setFloat(32, hostVar_31);
		                __sJT_stmt.setFloat(33, hostVar_32);
		                __sJT_stmt.setFloat(34, hostVar_33);
		                __sJT_stmt.setFloat(35, hostVar_34);
		                __sJT_stmt.setFloat(36, hostVar_35);
		                __sJT_stmt.setFloat(37, hostVar_36);
		                __sJT_stmt.setFloat(38, hostVar_37);
		                __sJT_stmt.setFloat(39, hostVar_38);
		                __sJT_stmt.setFloat(40, hostVar_39);
		                __sJT_stmt.setFloat(41, hostVar_40);
		                __sJT_stmt.setFloat(42, hostVar_41);
		                __sJT_stmt.setLong(43, hostVar_42);
		                __sJT_stmt.setLong(44, hostVar_43);
		                __sJT_stmt.setLong(45, hostVar_44);
		                __sJT_stmt.setLong(46, hostVar_45);
		                __sJT_stmt.setLong(47, hostVar_46);
		                __sJT_stmt.setLong(48, hostVar_47);
		                __sJT_stmt.setLong(49, hostVar_48);
		                __sJT_stmt.setLong(50, hostVar_49);
		                __sJT_stmt.setLong(51, hostVar_50);
		                __sJT_stmt.setLong(52, hostVar_51);
		                __sJT_stmt.setLong(53, hostVar_52);
		                __sJT_stmt.setLong(54, hostVar_53);
		                __sJT_stmt.setFloat(55, hostVar_54);
		                __sJT_stmt.setFloat(56, hostVar_55);
		                __sJT_stmt.setFloat(57, hostVar_56);
		                __sJT_stmt.setFloat(58, hostVar_57);
		                __sJT_stmt.setFloat(59, hostVar_58);
		                __sJT_execCtx.executeUpdate();
		              }
					
					finally {__sJT_execCtx.releaseStatement();}
		            }
		 			} 
					
					break;
				}

			case 3005:
				{
					// The Integer elements here go through setIntWrapper, so nulls are not
					// rejected by unboxing. Case 3004 and the other int cases do reject them.
					Integer hostVar_0 = (Integer) hostVars[0];
					Integer hostVar_1 = (Integer) hostVars[1];
					Timestamp hostVar_2 = (Timestamp) hostVars[2];
					Timestamp hostVar_3 = (Timestamp) hostVars[3];
					Integer hostVar_4 = (Integer) hostVars[4];
					String hostVar_5 = (String) hostVars[5];
					String hostVar_6 = (String) hostVars[6];
					Integer hostVar_7 = (Integer) hostVars[7];
					
					{
		            sqlj.runtime.ConnectionContext __sJT_connCtx=this.sqljCxt;
		            if (__sJT_connCtx == null)
		              sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
		            sqlj.runtime.ExecutionContext __sJT_execCtx=this.execSQLJCxt;
		            if (__sJT_execCtx == null)
		              sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
		            synchronized (__sJT_execCtx) {
		              sqlj.runtime.profile.RTStatement __sJT_stmt=__sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 0xfc);
		              try {
		                __sJT_stmt.setIntWrapper(1, hostVar_0);
		                __sJT_stmt.setIntWrapper(2, hostVar_1);
		                __sJT_stmt.setTimestamp(3, hostVar_2);
		                __sJT_stmt.setTimestamp(4, hostVar_3);
		                __sJT_stmt.setIntWrapper(5, hostVar_4);
		                __sJT_stmt.setString(6, hostVar_5);
		                __sJT_stmt.setString(7, hostVar_6);
		                __sJT_stmt.setIntWrapper(8, hostVar_7);
		                __sJT_execCtx.executeUpdate();
		              }
					
					finally {__sJT_execCtx.releaseStatement();}
		            }
		 			} 
					
					break;
				}

			// A single String is bound to marker 1. A null element passes the cast and reaches
			// setString.
			case 3006:
				{
					String hostVar_0 = (String) hostVars[0];
					
					{
		            sqlj.runtime.ConnectionContext __sJT_connCtx=this.sqljCxt;
		            if (__sJT_connCtx == null)
		              sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
		            sqlj.runtime.ExecutionContext __sJT_execCtx=this.execSQLJCxt;
		            if (__sJT_execCtx == null)
		              sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
		            synchronized (__sJT_execCtx) {
		              sqlj.runtime.profile.RTStatement __sJT_stmt=__sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 0xfd);
		              try {
		                __sJT_stmt.setString(1, hostVar_0);
		                __sJT_execCtx.executeUpdate();
		              }
					
					finally {__sJT_execCtx.releaseStatement();}
		            }
		 			} 
					
					break;
				}

			case 3007:
				{
					int hostVar_0 = (Integer) hostVars[0];
					String hostVar_1 = (String) hostVars[1];
					
					{
		            sqlj.runtime.ConnectionContext __sJT_connCtx=this.sqljCxt;
		            if (__sJT_connCtx == null)
		              sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
		            sqlj.runtime.ExecutionContext __sJT_execCtx=this.execSQLJCxt;
		            if (__sJT_execCtx == null)
		              sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
		            synchronized (__sJT_execCtx) {
		              sqlj.runtime.profile.RTStatement __sJT_stmt=__sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 0xfe);
		              try {
		                __sJT_stmt.setInt(1, hostVar_0);
		                __sJT_stmt.setString(2, hostVar_1);
		                __sJT_execCtx.executeUpdate();
		              }
					
					finally {__sJT_execCtx.releaseStatement();}
		            }
		 			} 
					
					break;
				}

			case 3008:
				{
					int hostVar_0 = (Integer) hostVars[0];
					int hostVar_1 = (Integer) hostVars[1];
					int hostVar_2 = (Integer) hostVars[2];
					Timestamp hostVar_3 = (Timestamp) hostVars[3];
					// This is cast to java.sql.Blob, so a byte[] element fails here with
					// ClassCastException rather than at bind time.
					Blob hostVar_4 = (Blob) hostVars[4];
					
					{
		            sqlj.runtime.ConnectionContext __sJT_connCtx=this.sqljCxt;
		            if (__sJT_connCtx == null)
		              sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
		            sqlj.runtime.ExecutionContext __sJT_execCtx=this.execSQLJCxt;
		            if (__sJT_execCtx == null)
		              sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
		            synchronized (__sJT_execCtx) {
		              sqlj.runtime.profile.RTStatement __sJT_stmt=__sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 0xff);
		              try {
		                __sJT_stmt.setInt(1, hostVar_0);
		                __sJT_stmt.setInt(2, hostVar_1);
		                __sJT_stmt.setInt(3, hostVar_2);
		                __sJT_stmt.setTimestamp(4, hostVar_3);
		                __sJT_stmt.setBlob(5, hostVar_4);
		                __sJT_execCtx.executeUpdate();
		              }
					
					finally {__sJT_execCtx.releaseStatement();}
		            }
		 			} 
					
					break;
				}

			case 3009:
				{
					int hostVar_0 = (Integer) hostVars[0];
					String hostVar_1 = (String) hostVars[1];
					String hostVar_2 = (String) hostVars[2];
					Timestamp hostVar_3 = (Timestamp) hostVars[3];
					Timestamp hostVar_4 = (Timestamp) hostVars[4];
					int hostVar_5 = (Integer) hostVars[5];
					Blob hostVar_6 = (Blob) hostVars[6];
					
					{
		            sqlj.runtime.ConnectionContext __sJT_connCtx=this.sqljCxt;
		            if (__sJT_connCtx == null)
		              sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
		            sqlj.runtime.ExecutionContext __sJT_execCtx=this.execSQLJCxt;
		            if (__sJT_execCtx == null)
		              sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
		            synchronized (__sJT_execCtx) {
		              sqlj.runtime.profile.RTStatement __sJT_stmt=__sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 0x100);
		              try {
		                __sJT_stmt.setInt(1, hostVar_0);
		                __sJT_stmt.setString(2, hostVar_1);
		                __sJT_stmt.setString(3, hostVar_2);
		                __sJT_stmt.setTimestamp(4, hostVar_3);
		                __sJT_stmt.setTimestamp(5, hostVar_4);
		                __sJT_stmt.setInt(6, hostVar_5);
		                __sJT_stmt.setBlob(7, hostVar_6);
		                __sJT_execCtx.executeUpdate();
		              }
					
					finally {__sJT_execCtx.releaseStatement();}
		            }
		 			} 
					
					break;
				}

			case 3010:
				{
					int hostVar_0 = (Integer) hostVars[0];
					String hostVar_1 = (String) hostVars[1];
					String hostVar_2 = (String) hostVars[2];
					
					{
		            sqlj.runtime.ConnectionContext __sJT_connCtx=this.sqljCxt;
		            if (__sJT_connCtx == null)
		              sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
		            sqlj.runtime.ExecutionContext __sJT_execCtx=this.execSQLJCxt;
		            if (__sJT_execCtx == null)
		              sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
		            synchronized (__sJT_execCtx) {
		              sqlj.runtime.profile.RTStatement __sJT_stmt=__sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 0x101);
		              try {
		                __sJT_stmt.setInt(1, hostVar_0);
		                __sJT_stmt.setString(2, hostVar_1);
		                __sJT_stmt.setString(3, hostVar_2);
		                __sJT_execCtx.executeUpdate();
		              }
					
					finally {__sJT_execCtx.releaseStatement();}
		            }
		 			} 
					
					break;
				}

			case 3011:
				{
					int hostVar_0 = (Integer) hostVars[0];
					int hostVar_1 = (Integer) hostVars[1];
					
					{
		            sqlj.runtime.ConnectionContext __sJT_connCtx=this.sqljCxt;
		            if (__sJT_connCtx == null)
		              sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
		            sqlj.runtime.ExecutionContext __sJT_execCtx=this.execSQLJCxt;
		            if (__sJT_execCtx == null)
		              sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
		            synchronized (__sJT_execCtx) {
		              sqlj.runtime.profile.RTStatement __sJT_stmt=__sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 0x102);
		              try {
		                // Marker 1 takes hostVars[1] and marker 2 takes hostVars[0]. Both are int,
		                // so swapping these two lines would still compile and run, and it would
		                // silently exchange the two values written.
		                __sJT_stmt.setInt(1, hostVar_1);
		                __sJT_stmt.setInt(2, hostVar_0);
		                __sJT_execCtx.executeUpdate();
		              }
					
					finally {__sJT_execCtx.releaseStatement();}
		            }
		 			} 
					
					break;
				}

			case 3012:
				{
					// Element 1 is read before element 0. The order of these two casts has no
					// effect; only the setter order below decides which marker gets which value.
					int hostVar_1 = (Integer) hostVars[1];
					Timestamp hostVar_0 = (Timestamp) hostVars[0];
					
					{
		            sqlj.runtime.ConnectionContext __sJT_connCtx=this.sqljCxt;
		            if (__sJT_connCtx == null)
		              sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
		            sqlj.runtime.ExecutionContext __sJT_execCtx=this.execSQLJCxt;
		            if (__sJT_execCtx == null)
		              sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
		            synchronized (__sJT_execCtx) {
		              sqlj.runtime.profile.RTStatement __sJT_stmt=__sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 0x103);
		              try {
		                // The local names follow the array index, not the marker position. The int
		                // from element 1 is marker 1 and the Timestamp from element 0 is marker 2.
		                __sJT_stmt.setInt(1, hostVar_1);
		                __sJT_stmt.setTimestamp(2, hostVar_0);
		                __sJT_execCtx.executeUpdate();
		              }
					
					finally {__sJT_execCtx.releaseStatement();}
		            }
		 			} 
					
					break;
				}

			case 3013:
				{
					// The locals are named, but binding is still positional. Index 0 binds to
					// marker 1 and index 4 to marker 5, in array order.
					int SRCID = (Integer) hostVars[0];
					int SEQNO= (Integer) hostVars[1];
					String CONDITION= (String) hostVars[2];
					String OPERATOR= (String) hostVars[3];
					String VALUE= (String) hostVars[4];
					
		            {
		            sqlj.runtime.ConnectionContext __sJT_connCtx=this.sqljCxt;
		            if (__sJT_connCtx == null)
		              sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
		            sqlj.runtime.ExecutionContext __sJT_execCtx=this.execSQLJCxt;
		            if (__sJT_execCtx == null)
		              sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
		            synchronized (__sJT_execCtx) {
		              sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 0x104);
		              try {
		                    __sJT_stmt.setInt(1, SRCID);
		                    __sJT_stmt.setInt(2, SEQNO);
		                    __sJT_stmt.setString(3, CONDITION);
		                    __sJT_stmt.setString(4, OPERATOR);
		                    __sJT_stmt.setString(5, VALUE);
		                    __sJT_execCtx.executeUpdate();
		              }
		              finally {__sJT_execCtx.releaseStatement();}
		            }
		          }
					break;
				}

			// This is a single int, bound to marker 1 of statement index 0x105. A null element
			// fails on unboxing.
			case 3014:
				{
					int hostVar_0 = (Integer) hostVars[0];
				

					{
		            sqlj.runtime.ConnectionContext __sJT_connCtx=this.sqljCxt;
		            if (__sJT_connCtx == null)
		              sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
		            sqlj.runtime.ExecutionContext __sJT_execCtx=this.execSQLJCxt;
		            if (__sJT_execCtx == null)
		              sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
		            synchronized (__sJT_execCtx) {
		              sqlj.runtime.profile.RTStatement __sJT_stmt=__sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 0x105);
		              try {
		                __sJT_stmt.setInt(1, hostVar_0);
		                __sJT_execCtx.executeUpdate();
		              }
					
					finally {__sJT_execCtx.releaseStatement();}
		            }
		 			} 
					
					break;
				}

			// This case binds 60 values, with marker = index + 1. The layout is: 0 Timestamp, 1-10
			// int, 11-18 float, 19-20 int, 21-39 float, 40-41 int, 42 Timestamp, 43-54 long, 55-59
			// float. So hostVars[59] binds as marker 60.
			case 3016:
				{
					Timestamp hostVar_0 = (Timestamp) hostVars[0];
					int hostVar_1 = (Integer) hostVars[1];
					int hostVar_2 = (Integer) hostVars[2];
					int hostVar_3 = (Integer) hostVars[3];
					int hostVar_4 = (Integer) hostVars[4];
					int hostVar_5 = (Integer) hostVars[5];
					int hostVar_6 = (Integer) hostVars[6];
					int hostVar_7 = (Integer) hostVars[7];
					int hostVar_8 = (Integer) hostVars[8];
					int hostVar_9 = (Integer) hostVars[9];
					int hostVar_10 = (Integer) hostVars[10];
					float hostVar_11 = (Float) hostVars[11];
					float hostVar_12 = (Float) hostVars[12];
					float hostVar_13 = (Float) hostVars[13];
					float hostVar_14 = (Float) hostVars[14];
					float hostVar_15 = (Float) hostVars[15];
					float hostVar_16 = (Float) hostVars[16];
					float hostVar_17 = (Float) hostVars[17];
					float hostVar_18 = (Float) hostVars[18];
					int hostVar_19 = (Integer) hostVars[19];
					int hostVar_20 = (Integer) hostVars[20];
					float hostVar_21 = (Float) hostVars[21];
					float hostVar_22 = (Float) hostVars[22];
					float hostVar_23 = (Float) hostVars[23];
					float hostVar_24 = (Float) hostVars[24];
					float hostVar_25 = (Float) hostVars[25];
					float hostVar_26 = (Float) hostVars[26];
					float hostVar_27 = (Float) hostVars[27];
					float hostVar_28 = (Float) hostVars[28];
					float hostVar_29 = (Float) hostVars[29];
					float hostVar_30 = (Float) hostVars[30];
					float hostVar_31 = (Float) hostVars[31];
					float hostVar_32 = (Float) hostVars[32];
					float hostVar_33 = (Float) hostVars[33];
					float hostVar_34 = (Float) hostVars[34];
					float hostVar_35 = (Float) hostVars[35];
					float hostVar_36 = (Float) hostVars[36];
					float hostVar_37 = (Float) hostVars[37];
					float hostVar_38 = (Float) hostVars[38];
					float hostVar_39 = (Float) hostVars[39];
					int hostVar_40 = (Integer) hostVars[40];
					int hostVar_41 = (Integer) hostVars[41];
					Timestamp hostVar_42 = (Timestamp) hostVars[42];
					long hostVar_43 = (Long) hostVars[43];
					long hostVar_44 = (Long) hostVars[44];
					long hostVar_45 = (Long) hostVars[45];
					long hostVar_46 = (Long) hostVars[46];
					long hostVar_47 = (Long) hostVars[47];
					long hostVar_48 = (Long) hostVars[48];
					long hostVar_49 = (Long) hostVars[49];
					long hostVar_50 = (Long) hostVars[50];
					long hostVar_51 = (Long) hostVars[51];
					long hostVar_52 = (Long) hostVars[52];
					long hostVar_53 = (Long) hostVars[53];
					long hostVar_54 = (Long) hostVars[54];
					float hostVar_55 = (Float) hostVars[55];
					float hostVar_56 = (Float) hostVars[56];
					float hostVar_57 = (Float) hostVars[57];
					float hostVar_58 = (Float) hostVars[58];
					float hostVar_59 = (Float) hostVars[59];
					
					{
		            sqlj.runtime.ConnectionContext __sJT_connCtx=this.sqljCxt;
		            if (__sJT_connCtx == null)
		              sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
		            sqlj.runtime.ExecutionContext __sJT_execCtx=this.execSQLJCxt;
		            if (__sJT_execCtx == null)
		              sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
		            synchronized (__sJT_execCtx) {
		              sqlj.runtime.profile.RTStatement __sJT_stmt=__sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 0x106);
		              try {
		                __sJT_stmt.setTimestamp(1, hostVar_0);
		                __sJT_stmt.setInt(2, hostVar_1);
		                __sJT_stmt.setInt(3, hostVar_2);
		                __sJT_stmt.setInt(4, hostVar_3);
		                __sJT_stmt.setInt(5, hostVar_4);
		                __sJT_stmt.setInt(6, hostVar_5);
		                __sJT_stmt.setInt(7, hostVar_6);
		                __sJT_stmt.setInt(8, hostVar_7);
		                __sJT_stmt.setInt(9, hostVar_8);
		                __sJT_stmt.setInt(10, hostVar_9);
		                __sJT_stmt.setInt(11, hostVar_10);
		                __sJT_stmt.setFloat(12, hostVar_11);
		                __sJT_stmt.setFloat(13, hostVar_12);
		                __sJT_stmt.setFloat(14, hostVar_13);
		                __sJT_stmt.setFloat(15, hostVar_14);
		                __sJT_stmt.setFloat(16, hostVar_15);
		                __sJT_stmt.setFloat(17, hostVar_16);
		                __sJT_stmt.setFloat(18, hostVar_17);
		                __sJT_stmt.setFloat(19, hostVar_18);
		                __sJT_stmt.setInt(20, hostVar_19);
		                __sJT_stmt.setInt(21, hostVar_20);
		                __sJT_stmt.setFloat(22, hostVar_21);
		                __sJT_stmt.setFloat(23, hostVar_22);
		                __sJT_stmt.setFloat(24, hostVar_23);
		                __sJT_stmt.setFloat(25, hostVar_24);
		                __sJT_stmt.setFloat(26, hostVar_25);
		                __sJT_stmt.setFloat(27, hostVar_26);
		                __sJT_stmt.setFloat(28, hostVar_27);
		                __sJT_stmt.setFloat(29, hostVar_28);
		                __sJT_stmt.setFloat(30, hostVar_29);
		                __sJT_stmt.setFloat(31, hostVar_30);
		                __sJT_stmt.setFloat(32, hostVar_31);
		                __sJT_stmt.setFloat(33, hostVar_32);
		                __sJT_stmt.setFloat(34, hostVar_33);
		                __sJT_stmt.setFloat(35, hostVar_34);
		                __sJT_stmt.setFloat(36, hostVar_35);
		                __sJT_stmt.setFloat(37, hostVar_36);
		                __sJT_stmt.setFloat(38, hostVar_37);
		                __sJT_stmt.setFloat(39, hostVar_38);
		                __sJT_stmt.setFloat(40, hostVar_39);
		                __sJT_stmt.setInt(41, hostVar_40);
		                __sJT_stmt.setInt(42, hostVar_41);
		                __sJT_stmt.setTimestamp(43, hostVar_42);
		                __sJT_stmt.setLong(44, hostVar_43);
		                __sJT_stmt.setLong(45, hostVar_44);
		                __sJT_stmt.setLong(46, hostVar_45);
		                __sJT_stmt.setLong(47, hostVar_46);
		                __sJT_stmt.setLong(48, hostVar_47);
		                __sJT_stmt.setLong(49, hostVar_48);
		                __sJT_stmt.setLong(50, hostVar_49);
		                __sJT_stmt.setLong(51, hostVar_50);
		                __sJT_stmt.setLong(52, hostVar_51);
		                __sJT_stmt.setLong(53, hostVar_52);
		                __sJT_stmt.setLong(54, hostVar_53);
		                __sJT_stmt.setLong(55, hostVar_54);
		                __sJT_stmt.setFloat(56, hostVar_55);
		                __sJT_stmt.setFloat(57, hostVar_56);
		                __sJT_stmt.setFloat(58, hostVar_57);
		                __sJT_stmt.setFloat(59, hostVar_58);
		                __sJT_stmt.setFloat(60, hostVar_59);
		                __sJT_execCtx.executeUpdate();
		              }
					
					finally {__sJT_execCtx.releaseStatement();}
		            }
		 			} 
					
					break;
				}

			case 3017:
				{
					Integer hostVar_0 = (Integer) hostVars[0];
					String hostVar_1 = (String) hostVars[1];
					
					{
		            sqlj.runtime.ConnectionContext __sJT_connCtx=this.sqljCxt;
		            if (__sJT_connCtx == null)
		              sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
		            sqlj.runtime.ExecutionContext __sJT_execCtx=this.execSQLJCxt;
		            if (__sJT_execCtx == null)
		              sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
		            synchronized (__sJT_execCtx) {
		              sqlj.runtime.profile.RTStatement __sJT_stmt=__sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 0x107);
		              try {
		                __sJT_stmt.setIntWrapper(1, hostVar_0);
		                __sJT_stmt.setString(2, hostVar_1);
		                __sJT_execCtx.executeUpdate();
		              }
					
					finally {__sJT_execCtx.releaseStatement();}
		            }
		 			} 
					
					break;
				}

			// Four Integer wrappers are bound in array order. Null elements are not unboxed before
			// binding.
			case 3018:
				{
					Integer hostVar_0 = (Integer) hostVars[0];
					Integer hostVar_1 = (Integer) hostVars[1];
					Integer hostVar_2 = (Integer) hostVars[2];
					Integer hostVar_3 = (Integer) hostVars[3];
					
					{
		            sqlj.runtime.ConnectionContext __sJT_connCtx=this.sqljCxt;
		            if (__sJT_connCtx == null)
		              sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
		            sqlj.runtime.ExecutionContext __sJT_execCtx=this.execSQLJCxt;
		            if (__sJT_execCtx == null)
		              sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
		            synchronized (__sJT_execCtx) {
		              sqlj.runtime.profile.RTStatement __sJT_stmt=__sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 0x108);
		              try {
		                __sJT_stmt.setIntWrapper(1, hostVar_0);
		                __sJT_stmt.setIntWrapper(2, hostVar_1);
		                __sJT_stmt.setIntWrapper(3, hostVar_2);
		                __sJT_stmt.setIntWrapper(4, hostVar_3);
		                __sJT_execCtx.executeUpdate();
		              }
					
					finally {__sJT_execCtx.releaseStatement();}
		            }
		 			} 
					
					break;
				}

	        // Cases 3019 to 3022 have the same single-int shape and differ only in statement
	        // index, 0x109 to 0x10c. Passing the wrong sqlNo runs a different statement without
	        // any type error.
	        case 3019:
	            {
	                int hostVar_0 = (Integer) hostVars[0];
	                
	                {
	                sqlj.runtime.ConnectionContext __sJT_connCtx=this.sqljCxt;
	                if (__sJT_connCtx == null)
	                  sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
	                sqlj.runtime.ExecutionContext __sJT_execCtx=this.execSQLJCxt;
	                if (__sJT_execCtx == null)
	                  sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
	                synchronized (__sJT_execCtx) {
	                  sqlj.runtime.profile.RTStatement __sJT_stmt=__sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 0x109);
	                  try {
	                    __sJT_stmt.setInt(1, hostVar_0);
	                    __sJT_execCtx.executeUpdate();
	                  }
	            
	            finally {__sJT_execCtx.releaseStatement();}
	                }
	                } 
	                
	                break;
	            }
	        
	        case 3020:
	            {
	                int hostVar_0 = (Integer) hostVars[0];
	                
	                {
	                sqlj.runtime.ConnectionContext __sJT_connCtx=this.sqljCxt;
	                if (__sJT_connCtx == null)
	                  sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
	                sqlj.runtime.ExecutionContext __sJT_execCtx=this.execSQLJCxt;
	                if (__sJT_execCtx == null)
	                  sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
	                synchronized (__sJT_execCtx) {
	                  sqlj.runtime.profile.RTStatement __sJT_stmt=__sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 0x10a);
	                  try {
	                    __sJT_stmt.setInt(1, hostVar_0);
	                    __sJT_execCtx.executeUpdate();
	                  }
	            
	            finally {__sJT_execCtx.releaseStatement();}
	                }
	                } 
	                
	                break;
	            }

	        case 3021:
	            {
	                int hostVar_0 = (Integer) hostVars[0];
	                
	                {
	                sqlj.runtime.ConnectionContext __sJT_connCtx=this.sqljCxt;
	                if (__sJT_connCtx == null)
	                  sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
	                sqlj.runtime.ExecutionContext __sJT_execCtx=this.execSQLJCxt;
	                if (__sJT_execCtx == null)
	                  sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
	                synchronized (__sJT_execCtx) {
	                  sqlj.runtime.profile.RTStatement __sJT_stmt=__sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 0x10b);
	                  try {
	                    __sJT_stmt.setInt(1, hostVar_0);
	                    __sJT_execCtx.executeUpdate();
	                  }
	            
	            finally {__sJT_execCtx.releaseStatement();}
	                }
	                } 
	                
	                break;
	            }

	        case 3022:
	            {
	                int hostVar_0 = (Integer) hostVars[0];
	                
	                {
	                sqlj.runtime.ConnectionContext __sJT_connCtx=this.sqljCxt;
	                if (__sJT_connCtx == null)
	                  sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
	                sqlj.runtime.ExecutionContext __sJT_execCtx=this.execSQLJCxt;
	                if (__sJT_execCtx == null)
	                  sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
	                synchronized (__sJT_execCtx) {
	                  sqlj.runtime.profile.RTStatement __sJT_stmt=__sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 0x10c);
	                  try {
	                    __sJT_stmt.setInt(1, hostVar_0);
	                    __sJT_execCtx.executeUpdate();
	                  }
	            
	            finally {__sJT_execCtx.releaseStatement();}
	                }
	                } 
	                
	                break;
	            }

	        // The layout matches case 3004 up to index 41. A String at index 42 then shifts the
	        // twelve longs to 43-54 and the five floats to 55-59, giving 60 values instead of 59.
	        // An array built for 3004 fails here with ClassCastException at index 42, because that
	        // element is a Long.
	        case 3037:
	            {
	                int hostVar_0 = (Integer) hostVars[0];
	                Timestamp hostVar_1 = (Timestamp) hostVars[1];
	                Timestamp hostVar_2 = (Timestamp) hostVars[2];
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
	                float hostVar_13 = (Float) hostVars[13];
	                float hostVar_14 = (Float) hostVars[14];
	                float hostVar_15 = (Float) hostVars[15];
	                float hostVar_16 = (Float) hostVars[16];
	                float hostVar_17 = (Float) hostVars[17];
	                float hostVar_18 = (Float) hostVars[18];
	                float hostVar_19 = (Float) hostVars[19];
	                float hostVar_20 = (Float) hostVars[20];
	                int hostVar_21 = (Integer) hostVars[21];
	                int hostVar_22 = (Integer) hostVars[22];
	                float hostVar_23 = (Float) hostVars[23];
	                float hostVar_24 = (Float) hostVars[24];
	                float hostVar_25 = (Float) hostVars[25];
	                float hostVar_26 = (Float) hostVars[26];
	                float hostVar_27 = (Float) hostVars[27];
	                float hostVar_28 = (Float) hostVars[28];
	                float hostVar_29 = (Float) hostVars[29];
	                float hostVar_30 = (Float) hostVars[30];
	                float hostVar_31 = (Float) hostVars[31];
	                float hostVar_32 = (Float) hostVars[32];
	                float hostVar_33 = (Float) hostVars[33];
	                float hostVar_34 = (Float) hostVars[34];
	                float hostVar_35 = (Float) hostVars[35];
	                float hostVar_36 = (Float) hostVars[36];
	                float hostVar_37 = (Float) hostVars[37];
	                float hostVar_38 = (Float) hostVars[38];
	                float hostVar_39 = (Float) hostVars[39];
	                float hostVar_40 = (Float) hostVars[40];
	                float hostVar_41 = (Float) hostVars[41];
	                String hostVar_42 = (String) hostVars[42];
	                long hostVar_43 = (Long) hostVars[43];
	                long hostVar_44 = (Long) hostVars[44];
	                long hostVar_45 = (Long) hostVars[45];
	                long hostVar_46 = (Long) hostVars[46];
	                long hostVar_47 = (Long) hostVars[47];
	                long hostVar_48 = (Long) hostVars[48];
	                long hostVar_49 = (Long) hostVars[49];
	                long hostVar_50 = (Long) hostVars[50];
	                long hostVar_51 = (Long) hostVars[51];
	                long hostVar_52 = (Long) hostVars[52];
	                long hostVar_53 = (Long) hostVars[53];
	                long hostVar_54 = (Long) hostVars[54];
	                float hostVar_55 = (Float) hostVars[55];
	                float hostVar_56 = (Float) hostVars[56];
	                float hostVar_57 = (Float) hostVars[57];
	                float hostVar_58 = (Float) hostVars[58];
	                float hostVar_59 = (Float) hostVars[59];
	                
	                {
	                sqlj.runtime.ConnectionContext __sJT_connCtx=this.sqljCxt;
	                if (__sJT_connCtx == null)
	                  sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
	                sqlj.runtime.ExecutionContext __sJT_execCtx=this.execSQLJCxt;
	                if (__sJT_execCtx == null)
	                  sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
	                synchronized (__sJT_execCtx) {
	                  sqlj.runtime.profile.RTStatement __sJT_stmt=__sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 0x10d);
	                  try {
	                    __sJT_stmt.setInt(1, hostVar_0);
	                    __sJT_stmt.setTimestamp(2, hostVar_1);
	                    __sJT_stmt.setTimestamp(3, hostVar_2);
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
	                    __sJT_stmt.setFloat(14, hostVar_13);
	                    __sJT_stmt.setFloat(15, hostVar_14);
	                    __sJT_stmt.setFloat(16, hostVar_15);
	                    __sJT_stmt.setFloat(17, hostVar_16);
	                    __sJT_stmt.setFloat(18, hostVar_17);
	                    __sJT_stmt.setFloat(19, hostVar_18);
	                    __sJT_stmt.setFloat(20, hostVar_19);
	                    __sJT_stmt.setFloat(21, hostVar_20);
	                    __sJT_stmt.setInt(22, hostVar_21);
	                    __sJT_stmt.setInt(23, hostVar_22);
	                    __sJT_stmt.setFloat(24, hostVar_23);
	                    __sJT_stmt.setFloat(25, hostVar_24);
	                    __sJT_stmt.setFloat(26, hostVar_25);
	                    __sJT_stmt.setFloat(27, hostVar_26);
	                    __sJT_stmt.setFloat(28, hostVar_27);
	                    __sJT_stmt.setFloat(29, hostVar_28);
	                    __sJT_stmt.setFloat(30, hostVar_29);
	                    __sJT_stmt.setFloat(31, hostVar_30);
	                    __sJT_stmt.setFloat(32, hostVar_31);
	                    __sJT_stmt.setFloat(33, hostVar_32);
	                    __sJT_stmt.setFloat(34, hostVar_33);
	                    __sJT_stmt.setFloat(35, hostVar_34);
	                    __sJT_stmt.setFloat(36, hostVar_35);
	                    __sJT_stmt.setFloat(37, hostVar_36);
	                    __sJT_stmt.setFloat(38, hostVar_37);
	                    __sJT_stmt.setFloat(39, hostVar_38);
	                    __sJT_stmt.setFloat(40, hostVar_39);
	                    __sJT_stmt.setFloat(41, hostVar_40);
	                    __sJT_stmt.setFloat(42, hostVar_41);
	                    __sJT_stmt.setString(43, hostVar_42);
	                    __sJT_stmt.setLong(44, hostVar_43);
	                    __sJT_stmt.setLong(45, hostVar_44);
	                    __sJT_stmt.setLong(46, hostVar_45);
	                    __sJT_stmt.setLong(47, hostVar_46);
	                    __sJT_stmt.setLong(48, hostVar_47);
	                    __sJT_stmt.setLong(49, hostVar_48);
	                    __sJT_stmt.setLong(50, hostVar_49);
	                    __sJT_stmt.setLong(51, hostVar_50);
	                    __sJT_stmt.setLong(52, hostVar_51);
	                    __sJT_stmt.setLong(53, hostVar_52);
	                    __sJT_stmt.setLong(54, hostVar_53);
	                    __sJT_stmt.setLong(55, hostVar_54);
	                    __sJT_stmt.setFloat(56, hostVar_55);
	                    __sJT_stmt.setFloat(57, hostVar_56);
	                    __sJT_stmt.setFloat(58, hostVar_57);
	                    __sJT_stmt.setFloat(59, hostVar_58);
	                    __sJT_stmt.setFloat(60, hostVar_59);
	                    
	                    __sJT_execCtx.executeUpdate();
	                  }
	            
	            finally {__sJT_execCtx.releaseStatement();}
	                }
	                } 
	                
	                break;
	            }

	        // The first 43 values match case 3016, indexes 0-42, ending with a Timestamp. Index 43
	        // is a String where 3016 has its first long, so there are 44 values in all, bound to
	        // markers 1 to 44. A 3016 array fails here with ClassCastException at index 43.
	        case 3038:
	            {
	                Timestamp hostVar_0 = (Timestamp) hostVars[0];
	                int hostVar_1 = (Integer) hostVars[1];
	                int hostVar_2 = (Integer) hostVars[2];
	                int hostVar_3 = (Integer) hostVars[3];
	                int hostVar_4 = (Integer) hostVars[4];
	                int hostVar_5 = (Integer) hostVars[5];
	                int hostVar_6 = (Integer) hostVars[6];
	                int hostVar_7 = (Integer) hostVars[7];
	                int hostVar_8 = (Integer) hostVars[8];
	                int hostVar_9 = (Integer) hostVars[9];
	                int hostVar_10 = (Integer) hostVars[10];
	                float hostVar_11 = (Float) hostVars[11];
	                float hostVar_12 = (Float) hostVars[12];
	                float hostVar_13 = (Float) hostVars[13];
	                float hostVar_14 = (Float) hostVars[14];
	                float hostVar_15 = (Float) hostVars[15];
	                float hostVar_16 = (Float) hostVars[16];
	                float hostVar_17 = (Float) hostVars[17];
	                float hostVar_18 = (Float) hostVars[18];
	                int hostVar_19 = (Integer) hostVars[19];
	                int hostVar_20 = (Integer) hostVars[20];
	                float hostVar_21 = (Float) hostVars[21];
	                float hostVar_22 = (Float) hostVars[22];
	                float hostVar_23 = (Float) hostVars[23];
	                float hostVar_24 = (Float) hostVars[24];
	                float hostVar_25 = (Float) hostVars[25];
	                float hostVar_26 = (Float) hostVars[26];
	                float hostVar_27 = (Float) hostVars[27];
	                float hostVar_28 = (Float) hostVars[28];
	                float hostVar_29 = (Float) hostVars[29];
	                float hostVar_30 = (Float) hostVars[30];
	                float hostVar_31 = (Float) hostVars[31];
	                float hostVar_32 = (Float) hostVars[32];
	                float hostVar_33 = (Float) hostVars[33];
	                float hostVar_34 = (Float) hostVars[34];
	                float hostVar_35 = (Float) hostVars[35];
	                float hostVar_36 = (Float) hostVars[36];
	                float hostVar_37 = (Float) hostVars[37];
	                float hostVar_38 = (Float) hostVars[38];
	                float hostVar_39 = (Float) hostVars[39];
	                int hostVar_40 = (Integer) hostVars[40];
	                int hostVar_41 = (Integer) hostVars[41];
	                Timestamp hostVar_42 = (Timestamp) hostVars[42];
	                String hostVar_43 = (String) hostVars[43];
	                
	                {
	                sqlj.runtime.ConnectionContext __sJT_connCtx=this.sqljCxt;
	                if (__sJT_connCtx == null)
	                  sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
	                sqlj.runtime.ExecutionContext __sJT_execCtx=this.execSQLJCxt;
	                if (__sJT_execCtx == null)
	                  sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
	                synchronized (__sJT_execCtx) {
	                  sqlj.runtime.profile.RTStatement __sJT_stmt=__sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 0x10e);
	                  try {
	                    __sJT_stmt.setTimestamp(1, hostVar_0);
	                    __sJT_stmt.setInt(2, hostVar_1);
	                    __sJT_stmt.setInt(3, hostVar_2);
	                    __sJT_stmt.setInt(4, hostVar_3);
	                    __sJT_stmt.setInt(5, hostVar_4);
	                    __sJT_stmt.setInt(6, hostVar_5);
	                    __sJT_stmt.setInt(7, hostVar_6);
	                    __sJT_stmt.setInt(8, hostVar_7);
	                    __sJT_stmt.setInt(9, hostVar_8);
	                    __sJT_stmt.setInt(10, hostVar_9);
	                    __sJT_stmt.setInt(11, hostVar_10);
	                    __sJT_stmt.setFloat(12, hostVar_11);
	                    __sJT_stmt.setFloat(13, hostVar_12);
	                    __sJT_stmt.setFloat(14, hostVar_13);
	                    __sJT_stmt.setFloat(15, hostVar_14);
	                    __sJT_stmt.setFloat(16, hostVar_15);
	                    __sJT_stmt.setFloat(17, hostVar_16);
	                    __sJT_stmt.setFloat(18, hostVar_17);
	                    __sJT_stmt.setFloat(19, hostVar_18);
	                    __sJT_stmt.setInt(20, hostVar_19);
	                    __sJT_stmt.setInt(21, hostVar_20);
	                    __sJT_stmt.setFloat(22, hostVar_21);
	                    __sJT_stmt.setFloat(23, hostVar_22);
	                    __sJT_stmt.setFloat(24, hostVar_23);
	                    __sJT_stmt.setFloat(25, hostVar_24);
	                    __sJT_stmt.setFloat(26, hostVar_25);
	                    __sJT_stmt.setFloat(27, hostVar_26);
	                    __sJT_stmt.setFloat(28, hostVar_27);
	                    __sJT_stmt.setFloat(29, hostVar_28);
	                    __sJT_stmt.setFloat(30, hostVar_29);
	                    __sJT_stmt.setFloat(31, hostVar_30);
	                    __sJT_stmt.setFloat(32, hostVar_31);
	                    __sJT_stmt.setFloat(33, hostVar_32);
	                    __sJT_stmt.setFloat(34, hostVar_33);
	                    __sJT_stmt.setFloat(35, hostVar_34);
	                    __sJT_stmt.setFloat(36, hostVar_35);
	                    __sJT_stmt.setFloat(37, hostVar_36);
	                    __sJT_stmt.setFloat(38, hostVar_37);
	                    __sJT_stmt.setFloat(39, hostVar_38);
	                    __sJT_stmt.setFloat(40, hostVar_39);
	                    __sJT_stmt.setInt(41, hostVar_40);
	                    __sJT_stmt.setInt(42, hostVar_41);
	                    __sJT_stmt.setTimestamp(43, hostVar_42);
	                    __sJT_stmt.setString(44, hostVar_43);
	                    
	                    __sJT_execCtx.executeUpdate();
	                  }
	            
	            finally {__sJT_execCtx.releaseStatement();}
	                }
	                } 
	                
	                break;
	            }
		}

		// The count is read from the execution context, not from executeUpdate, so every case
		// reports through this one read.
		retValue = execSQLJCxt.getUpdateCount();
		
		return retValue;
	}

	/**
	 * Wraps executeInsertBody and turns an SQLException into an OSCSQLException that carries the
	 * error code and SQLState. Runtime exceptions from the body are not caught here and reach the
	 * caller unchanged, such as ClassCastException or NullPointerException from a bad hostVars
	 * element.
	 */
	private int executeInsert(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) 
			throws ConnectionFailException, OSCSQLException {
		// Used only as the trace label for this method.
		String methodName = "executeInsert(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";
		int retValue = -1;
		
		try{
			retValue = executeInsertBody(sqlNo, hostVarTypes, hostVars);
		}catch(SQLException sqlEx){
			// a client reroute (-4498) re-runs the statement once; any other error is reported
			if(sqlEx.getErrorCode() == -4498 
					&& DSOECommon.isClientRerouteException(sqlEx.getClass().toString())){
				// Reaching here needs both the -4498 code and a class name that
				// DSOECommon.isClientRerouteException accepts. Either one alone is reported
				// without a retry.
				if(DAConst.isTraceEnabled()){
					DAConst.traceOnly(className, methodName, "meet -4498 error, re-run the statement");
				}
				// There is only one retry. Any SQLException from it, including a second -4498, is
				// wrapped and thrown.
				try{
					retValue = executeInsertBody(sqlNo, hostVarTypes, hostVars);
				}catch(SQLException e){
					if (DAConst.isTraceEnabled())
						DAConst.exceptionTraceOnly(e, className, methodName, "Fails to execute the SQL statement.");
					// Both failure paths use the same message id and pass on the error code and
					// SQLState. A failed retry and a first failure therefore differ only in the
					// trace line written.
					throw new OSCSQLException(e, new OSCMessage("04010201"),
							e.getErrorCode(), e.getSQLState());
				}
			}
			else{
				if (DAConst.isTraceEnabled())
					DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to execute the SQL statement.");
				throw new OSCSQLException(sqlEx, new OSCMessage("04010201"),
						sqlEx.getErrorCode(), sqlEx.getSQLState());
			}
		}
			
		// This is reached only when the first run or its retry returned normally. Failures leave
		// through the throws above without writing this exit trace.
		DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement.");
		
		// This is the update count from the run that succeeded. The -1 from initialisation is
		// never returned, because every path either assigns retValue or throws.
		return retValue;	
	}

	// Runs the delete statement; on a client reroute error (-4498) the statement
	// is run once more.
	private int executeDelete(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws ConnectionFailException,
			OSCSQLException {
		// Used as the method label in the trace output.
		final String methodName = "executeDelete(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";
		// Always overwritten before a normal return; every failure path throws instead.
		int retValue = -1;

		// Only SQLException is caught. A ClassCastException, NullPointerException or
		// ArrayIndexOutOfBoundsException from unpacking hostVars passes straight out of this
		// method without being wrapped or traced.
		try {
			retValue = executeDeleteBody(sqlNo, hostVarTypes, hostVars);
		} catch (SQLException sqlEx) {
			// Both tests must hold. A -4498 from an exception class that DSOECommon does not
			// recognise goes to the plain wrap branch and is not retried.
			if ((sqlEx.getErrorCode() == -4498)
					&& (DSOECommon.isClientRerouteException(sqlEx.getClass().toString()))) {
				// methodName is passed here as both the source and the method label.
				if (DAConst.isTraceEnabled())
					DAConst.traceOnly(className, methodName, "meet -4498 error, re-run the statement");
				// Exactly one retry is made. A second failure is wrapped and thrown even if it is
				// another -4498.
				try {
					// The same sqlNo and hostVars are handed to executeDeleteBody again. Its
					// result becomes the returned count.
					retValue = executeDeleteBody(sqlNo, hostVarTypes, hostVars);
				} catch (SQLException newSqlEx) {
					// The trace records the retry failure, not the first failure.
					if (DAConst.isTraceEnabled())
						DAConst.exceptionTraceOnly(newSqlEx, className, methodName,
								"Fails to execute the SQL statement.");
					// The retry failure is wrapped with the same message code as a first-attempt
					// failure. It keeps its own driver error code and SQLState, and the first
					// exception is dropped.
					throw new OSCSQLException(newSqlEx, new OSCMessage("04010201"), newSqlEx.getErrorCode(),
							newSqlEx.getSQLState());
				}
			} else {
				// Any other SQLException is wrapped at once and never retried.
				if (DAConst.isTraceEnabled())
					DAConst
							.exceptionTraceOnly(sqlEx, className, methodName, "Fails to execute the SQL statement.");
				// The wrapper carries the original exception plus its vendor error code and
				// SQLState, so callers can still branch on them.
				throw new OSCSQLException(sqlEx, new OSCMessage("04010201"),
						sqlEx.getErrorCode(), sqlEx.getSQLState());
			}
		}

		// This exit trace is not gated by isTraceEnabled, unlike the other trace calls here. It
		// runs after a first-try success and after a successful retry.
		DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement.");

		// The update count from whichever attempt succeeded. It can be -1 if the driver reports no
		// count.
		return retValue;
	}

	// Runs the static delete statement selected by sqlNo with its host variables
	// and returns the update count.
	private int executeDeleteBody(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws SQLException,
			OSCSQLException {

		// Always replaced by getUpdateCount before the return.
		int retValue = -1;

		// Must come before the next step, because the execution context is obtained from this
		// connection context.
		if (sqljCxt == null)
			sqljCxt = new WCCSQLJContextV11(connection);
		// Fetched once and reused. Every later call registers on the same execution context, even
		// if sqljCxt was created in an earlier call.
		if (execSQLJCxt == null)
			execSQLJCxt = sqljCxt.getExecutionContext();

		// Each case casts hostVars, binds the values in order and runs one profile entry. Bad
		// hostVars fail during the casts, before any statement is registered, so there is nothing
		// to release. An sqlNo with no case runs nothing.
		switch (sqlNo) {
		// Entry 271 takes no host variables, so hostVars is never read here and may be null or
		// empty. From 4001 to 4108 the entry index is sqlNo minus 3730: 4001 gives 271 and 4108
		// gives 378.
		case 4001: {
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			// The lock keeps register, bind, execute and release on the shared execution context
			// from interleaving between threads that share this executor.
			synchronized(__sJT_execCtx)
			{
				// The third argument selects the statement within profile key 0. It must match the
				// profile entry, and the number of values bound must match that statement's
				// markers.
				__sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 271);
				// releaseStatement runs in finally so that a failed execute does not leave the
				// statement registered on the shared context.
				try{__sJT_execCtx.executeUpdate();
				}finally{__sJT_execCtx.releaseStatement();    }
			}
			break;
		}
		// Entry 272 takes one Integer.
		case 4002: {
			// Kept as Integer, not unboxed, so a null element reaches setIntWrapper instead of
			// throwing NullPointerException here.
			Integer hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 272);
				try{
				__sJT_stmt.setIntWrapper(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 273 takes one int.
		case 4003: {
			// Unboxing throws NullPointerException on a null element and ClassCastException on a
			// non-Integer. Neither is caught by executeDelete.
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 273);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 274 takes an int then ten Timestamps, so hostVars needs at least 11 elements. A
		// shorter array throws ArrayIndexOutOfBoundsException at the first missing index.
		case 4004: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			Timestamp hostVar_2 = (Timestamp) hostVars[2];
			Timestamp hostVar_3 = (Timestamp) hostVars[3];
			Timestamp hostVar_4 = (Timestamp) hostVars[4];
			Timestamp hostVar_5 = (Timestamp) hostVars[5];
			Timestamp hostVar_6 = (Timestamp) hostVars[6];
			Timestamp hostVar_7 = (Timestamp) hostVars[7];
			Timestamp hostVar_8 = (Timestamp) hostVars[8];
			Timestamp hostVar_9 = (Timestamp) hostVars[9];
			Timestamp hostVar_10 = (Timestamp) hostVars[10];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 274);
				try{
				// Markers 1 to 11 take hostVars[0] to hostVars[10] in order. Swapping two
				// Timestamps still binds without error, so the order is not checked.
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_stmt.setTimestamp(3, hostVar_2);__sJT_stmt.setTimestamp(4, hostVar_3);__sJT_stmt.setTimestamp(5, hostVar_4);__sJT_stmt.setTimestamp(6, hostVar_5);__sJT_stmt.setTimestamp(7, hostVar_6);__sJT_stmt.setTimestamp(8, hostVar_7);__sJT_stmt.setTimestamp(9, hostVar_8);__sJT_stmt.setTimestamp(10, hostVar_9);__sJT_stmt.setTimestamp(11, hostVar_10);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 275 takes an int and ten Timestamps, bound to markers 1 to 11, and needs 11
		// elements.
		case 4005: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			Timestamp hostVar_2 = (Timestamp) hostVars[2];
			Timestamp hostVar_3 = (Timestamp) hostVars[3];
			Timestamp hostVar_4 = (Timestamp) hostVars[4];
			Timestamp hostVar_5 = (Timestamp) hostVars[5];
			Timestamp hostVar_6 = (Timestamp) hostVars[6];
			Timestamp hostVar_7 = (Timestamp) hostVars[7];
			Timestamp hostVar_8 = (Timestamp) hostVars[8];
			Timestamp hostVar_9 = (Timestamp) hostVars[9];
			Timestamp hostVar_10 = (Timestamp) hostVars[10];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 275);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_stmt.setTimestamp(3, hostVar_2);__sJT_stmt.setTimestamp(4, hostVar_3);__sJT_stmt.setTimestamp(5, hostVar_4);__sJT_stmt.setTimestamp(6, hostVar_5);__sJT_stmt.setTimestamp(7, hostVar_6);__sJT_stmt.setTimestamp(8, hostVar_7);__sJT_stmt.setTimestamp(9, hostVar_8);__sJT_stmt.setTimestamp(10, hostVar_9);__sJT_stmt.setTimestamp(11, hostVar_10);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 276 takes an int and ten Timestamps and needs 11 elements.
		case 4006: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			Timestamp hostVar_2 = (Timestamp) hostVars[2];
			Timestamp hostVar_3 = (Timestamp) hostVars[3];
			Timestamp hostVar_4 = (Timestamp) hostVars[4];
			Timestamp hostVar_5 = (Timestamp) hostVars[5];
			Timestamp hostVar_6 = (Timestamp) hostVars[6];
			Timestamp hostVar_7 = (Timestamp) hostVars[7];
			Timestamp hostVar_8 = (Timestamp) hostVars[8];
			Timestamp hostVar_9 = (Timestamp) hostVars[9];
			Timestamp hostVar_10 = (Timestamp) hostVars[10];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 276);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_stmt.setTimestamp(3, hostVar_2);__sJT_stmt.setTimestamp(4, hostVar_3);__sJT_stmt.setTimestamp(5, hostVar_4);__sJT_stmt.setTimestamp(6, hostVar_5);__sJT_stmt.setTimestamp(7, hostVar_6);__sJT_stmt.setTimestamp(8, hostVar_7);__sJT_stmt.setTimestamp(9, hostVar_8);__sJT_stmt.setTimestamp(10, hostVar_9);__sJT_stmt.setTimestamp(11, hostVar_10);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 277 takes an int and ten Timestamps and needs 11 elements.
		case 4007: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			Timestamp hostVar_2 = (Timestamp) hostVars[2];
			Timestamp hostVar_3 = (Timestamp) hostVars[3];
			Timestamp hostVar_4 = (Timestamp) hostVars[4];
			Timestamp hostVar_5 = (Timestamp) hostVars[5];
			Timestamp hostVar_6 = (Timestamp) hostVars[6];
			Timestamp hostVar_7 = (Timestamp) hostVars[7];
			Timestamp hostVar_8 = (Timestamp) hostVars[8];
			Timestamp hostVar_9 = (Timestamp) hostVars[9];
			Timestamp hostVar_10 = (Timestamp) hostVars[10];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 277);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_stmt.setTimestamp(3, hostVar_2);__sJT_stmt.setTimestamp(4, hostVar_3);__sJT_stmt.setTimestamp(5, hostVar_4);__sJT_stmt.setTimestamp(6, hostVar_5);__sJT_stmt.setTimestamp(7, hostVar_6);__sJT_stmt.setTimestamp(8, hostVar_7);__sJT_stmt.setTimestamp(9, hostVar_8);__sJT_stmt.setTimestamp(10, hostVar_9);__sJT_stmt.setTimestamp(11, hostVar_10);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 278 takes an int and ten Timestamps and needs 11 elements.
		case 4008: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			Timestamp hostVar_2 = (Timestamp) hostVars[2];
			Timestamp hostVar_3 = (Timestamp) hostVars[3];
			Timestamp hostVar_4 = (Timestamp) hostVars[4];
			Timestamp hostVar_5 = (Timestamp) hostVars[5];
			Timestamp hostVar_6 = (Timestamp) hostVars[6];
			Timestamp hostVar_7 = (Timestamp) hostVars[7];
			Timestamp hostVar_8 = (Timestamp) hostVars[8];
			Timestamp hostVar_9 = (Timestamp) hostVars[9];
			Timestamp hostVar_10 = (Timestamp) hostVars[10];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 278);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_stmt.setTimestamp(3, hostVar_2);__sJT_stmt.setTimestamp(4, hostVar_3);__sJT_stmt.setTimestamp(5, hostVar_4);__sJT_stmt.setTimestamp(6, hostVar_5);__sJT_stmt.setTimestamp(7, hostVar_6);__sJT_stmt.setTimestamp(8, hostVar_7);__sJT_stmt.setTimestamp(9, hostVar_8);__sJT_stmt.setTimestamp(10, hostVar_9);__sJT_stmt.setTimestamp(11, hostVar_10);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 279 takes an int and ten Timestamps and needs 11 elements.
		case 4009: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			Timestamp hostVar_2 = (Timestamp) hostVars[2];
			Timestamp hostVar_3 = (Timestamp) hostVars[3];
			Timestamp hostVar_4 = (Timestamp) hostVars[4];
			Timestamp hostVar_5 = (Timestamp) hostVars[5];
			Timestamp hostVar_6 = (Timestamp) hostVars[6];
			Timestamp hostVar_7 = (Timestamp) hostVars[7];
			Timestamp hostVar_8 = (Timestamp) hostVars[8];
			Timestamp hostVar_9 = (Timestamp) hostVars[9];
			Timestamp hostVar_10 = (Timestamp) hostVars[10];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 279);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_stmt.setTimestamp(3, hostVar_2);__sJT_stmt.setTimestamp(4, hostVar_3);__sJT_stmt.setTimestamp(5, hostVar_4);__sJT_stmt.setTimestamp(6, hostVar_5);__sJT_stmt.setTimestamp(7, hostVar_6);__sJT_stmt.setTimestamp(8, hostVar_7);__sJT_stmt.setTimestamp(9, hostVar_8);__sJT_stmt.setTimestamp(10, hostVar_9);__sJT_stmt.setTimestamp(11, hostVar_10);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 280 takes an int and ten Timestamps and needs 11 elements.
		case 4010: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			Timestamp hostVar_2 = (Timestamp) hostVars[2];
			Timestamp hostVar_3 = (Timestamp) hostVars[3];
			Timestamp hostVar_4 = (Timestamp) hostVars[4];
			Timestamp hostVar_5 = (Timestamp) hostVars[5];
			Timestamp hostVar_6 = (Timestamp) hostVars[6];
			Timestamp hostVar_7 = (Timestamp) hostVars[7];
			Timestamp hostVar_8 = (Timestamp) hostVars[8];
			Timestamp hostVar_9 = (Timestamp) hostVars[9];
			Timestamp hostVar_10 = (Timestamp) hostVars[10];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 280);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_stmt.setTimestamp(3, hostVar_2);__sJT_stmt.setTimestamp(4, hostVar_3);__sJT_stmt.setTimestamp(5, hostVar_4);__sJT_stmt.setTimestamp(6, hostVar_5);__sJT_stmt.setTimestamp(7, hostVar_6);__sJT_stmt.setTimestamp(8, hostVar_7);__sJT_stmt.setTimestamp(9, hostVar_8);__sJT_stmt.setTimestamp(10, hostVar_9);__sJT_stmt.setTimestamp(11, hostVar_10);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 281 takes an int and ten Timestamps and needs 11 elements.
		case 4011: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			Timestamp hostVar_2 = (Timestamp) hostVars[2];
			Timestamp hostVar_3 = (Timestamp) hostVars[3];
			Timestamp hostVar_4 = (Timestamp) hostVars[4];
			Timestamp hostVar_5 = (Timestamp) hostVars[5];
			Timestamp hostVar_6 = (Timestamp) hostVars[6];
			Timestamp hostVar_7 = (Timestamp) hostVars[7];
			Timestamp hostVar_8 = (Timestamp) hostVars[8];
			Timestamp hostVar_9 = (Timestamp) hostVars[9];
			Timestamp hostVar_10 = (Timestamp) hostVars[10];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 281);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_stmt.setTimestamp(3, hostVar_2);__sJT_stmt.setTimestamp(4, hostVar_3);__sJT_stmt.setTimestamp(5, hostVar_4);__sJT_stmt.setTimestamp(6, hostVar_5);__sJT_stmt.setTimestamp(7, hostVar_6);__sJT_stmt.setTimestamp(8, hostVar_7);__sJT_stmt.setTimestamp(9, hostVar_8);__sJT_stmt.setTimestamp(10, hostVar_9);__sJT_stmt.setTimestamp(11, hostVar_10);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 282 takes an int and ten Timestamps and needs 11 elements.
		case 4012: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			Timestamp hostVar_2 = (Timestamp) hostVars[2];
			Timestamp hostVar_3 = (Timestamp) hostVars[3];
			Timestamp hostVar_4 = (Timestamp) hostVars[4];
			Timestamp hostVar_5 = (Timestamp) hostVars[5];
			Timestamp hostVar_6 = (Timestamp) hostVars[6];
			Timestamp hostVar_7 = (Timestamp) hostVars[7];
			Timestamp hostVar_8 = (Timestamp) hostVars[8];
			Timestamp hostVar_9 = (Timestamp) hostVars[9];
			Timestamp hostVar_10 = (Timestamp) hostVars[10];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 282);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_stmt.setTimestamp(3, hostVar_2);__sJT_stmt.setTimestamp(4, hostVar_3);__sJT_stmt.setTimestamp(5, hostVar_4);__sJT_stmt.setTimestamp(6, hostVar_5);__sJT_stmt.setTimestamp(7, hostVar_6);__sJT_stmt.setTimestamp(8, hostVar_7);__sJT_stmt.setTimestamp(9, hostVar_8);__sJT_stmt.setTimestamp(10, hostVar_9);__sJT_stmt.setTimestamp(11, hostVar_10);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 283 takes an int and ten Timestamps and needs 11 elements.
		case 4013: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			Timestamp hostVar_2 = (Timestamp) hostVars[2];
			Timestamp hostVar_3 = (Timestamp) hostVars[3];
			Timestamp hostVar_4 = (Timestamp) hostVars[4];
			Timestamp hostVar_5 = (Timestamp) hostVars[5];
			Timestamp hostVar_6 = (Timestamp) hostVars[6];
			Timestamp hostVar_7 = (Timestamp) hostVars[7];
			Timestamp hostVar_8 = (Timestamp) hostVars[8];
			Timestamp hostVar_9 = (Timestamp) hostVars[9];
			Timestamp hostVar_10 = (Timestamp) hostVars[10];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 283);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_stmt.setTimestamp(3, hostVar_2);__sJT_stmt.setTimestamp(4, hostVar_3);__sJT_stmt.setTimestamp(5, hostVar_4);__sJT_stmt.setTimestamp(6, hostVar_5);__sJT_stmt.setTimestamp(7, hostVar_6);__sJT_stmt.setTimestamp(8, hostVar_7);__sJT_stmt.setTimestamp(9, hostVar_8);__sJT_stmt.setTimestamp(10, hostVar_9);__sJT_stmt.setTimestamp(11, hostVar_10);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 284 takes an int and ten Timestamps and needs 11 elements.
		case 4014: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			Timestamp hostVar_2 = (Timestamp) hostVars[2];
			Timestamp hostVar_3 = (Timestamp) hostVars[3];
			Timestamp hostVar_4 = (Timestamp) hostVars[4];
			Timestamp hostVar_5 = (Timestamp) hostVars[5];
			Timestamp hostVar_6 = (Timestamp) hostVars[6];
			Timestamp hostVar_7 = (Timestamp) hostVars[7];
			Timestamp hostVar_8 = (Timestamp) hostVars[8];
			Timestamp hostVar_9 = (Timestamp) hostVars[9];
			Timestamp hostVar_10 = (Timestamp) hostVars[10];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 284);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_stmt.setTimestamp(3, hostVar_2);__sJT_stmt.setTimestamp(4, hostVar_3);__sJT_stmt.setTimestamp(5, hostVar_4);__sJT_stmt.setTimestamp(6, hostVar_5);__sJT_stmt.setTimestamp(7, hostVar_6);__sJT_stmt.setTimestamp(8, hostVar_7);__sJT_stmt.setTimestamp(9, hostVar_8);__sJT_stmt.setTimestamp(10, hostVar_9);__sJT_stmt.setTimestamp(11, hostVar_10);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 285 takes an int and ten Timestamps and needs 11 elements.
		case 4015: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			Timestamp hostVar_2 = (Timestamp) hostVars[2];
			Timestamp hostVar_3 = (Timestamp) hostVars[3];
			Timestamp hostVar_4 = (Timestamp) hostVars[4];
			Timestamp hostVar_5 = (Timestamp) hostVars[5];
			Timestamp hostVar_6 = (Timestamp) hostVars[6];
			Timestamp hostVar_7 = (Timestamp) hostVars[7];
			Timestamp hostVar_8 = (Timestamp) hostVars[8];
			Timestamp hostVar_9 = (Timestamp) hostVars[9];
			Timestamp hostVar_10 = (Timestamp) hostVars[10];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 285);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_stmt.setTimestamp(3, hostVar_2);__sJT_stmt.setTimestamp(4, hostVar_3);__sJT_stmt.setTimestamp(5, hostVar_4);__sJT_stmt.setTimestamp(6, hostVar_5);__sJT_stmt.setTimestamp(7, hostVar_6);__sJT_stmt.setTimestamp(8, hostVar_7);__sJT_stmt.setTimestamp(9, hostVar_8);__sJT_stmt.setTimestamp(10, hostVar_9);__sJT_stmt.setTimestamp(11, hostVar_10);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 286 takes an int and ten Timestamps and needs 11 elements.
		case 4016: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			Timestamp hostVar_2 = (Timestamp) hostVars[2];
			Timestamp hostVar_3 = (Timestamp) hostVars[3];
			Timestamp hostVar_4 = (Timestamp) hostVars[4];
			Timestamp hostVar_5 = (Timestamp) hostVars[5];
			Timestamp hostVar_6 = (Timestamp) hostVars[6];
			Timestamp hostVar_7 = (Timestamp) hostVars[7];
			Timestamp hostVar_8 = (Timestamp) hostVars[8];
			Timestamp hostVar_9 = (Timestamp) hostVars[9];
			Timestamp hostVar_10 = (Timestamp) hostVars[10];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 286);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_stmt.setTimestamp(3, hostVar_2);__sJT_stmt.setTimestamp(4, hostVar_3);__sJT_stmt.setTimestamp(5, hostVar_4);__sJT_stmt.setTimestamp(6, hostVar_5);__sJT_stmt.setTimestamp(7, hostVar_6);__sJT_stmt.setTimestamp(8, hostVar_7);__sJT_stmt.setTimestamp(9, hostVar_8);__sJT_stmt.setTimestamp(10, hostVar_9);__sJT_stmt.setTimestamp(11, hostVar_10);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 287 takes one int. The cases through 4043 all share this shape, and a null element
		// throws during unboxing.
		case 4017: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 287);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 288 takes one int.
		case 4018: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 288);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 289 takes one int.
		case 4019: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 289);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 290 takes one int.
		case 4020: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 290);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 291 takes one int.
		case 4021: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 291);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 292 takes one int.
		case 4022: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 292);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 293 takes one int.
		case 4023: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 293);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 294 takes one int.
		case 4024: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 294);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 295 takes one int.
		case 4025: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 295);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 296 takes one int.
		case 4026: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 296);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 297 takes one int.
		case 4027: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 297);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 298 takes one int.
		case 4028: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 298);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 299 takes one int.
		case 4029: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 299);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 300 takes one int.
		case 4030: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 300);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 301 takes one int.
		case 4031: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 301);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 302 takes one int.
		case 4032: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 302);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 303 takes one int.
		case 4033: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 303);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 304 takes one int.
		case 4034: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 304);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 305 takes one int.
		case 4035: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 305);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 306 takes one int.
		case 4036: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 306);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 307 takes one int.
		case 4037: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 307);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 308 takes one int.
		case 4038: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 308);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 309 takes one int.
		case 4039: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 309);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 310 takes one int.
		case 4040: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 310);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 311 takes one int.
		case 4041: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 311);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 312 takes one int.
		case 4042: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 312);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 313 takes one int.
		case 4043: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 313);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 314 takes one String. A null element is not unboxed, so it passes the cast and
		// reaches setString.
		case 4044: {
			String hostVar_0 = (String) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 314);
				try{
				__sJT_stmt.setString(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 315 takes an int then ten Strings, bound to markers 1 to 11, so hostVars needs 11
		// elements. A non-String element throws ClassCastException.
		case 4045: {
			int hostVar_0 = (Integer) hostVars[0];
			String hostVar_1 = (String) hostVars[1];
			String hostVar_2 = (String) hostVars[2];
			String hostVar_3 = (String) hostVars[3];
			String hostVar_4 = (String) hostVars[4];
			String hostVar_5 = (String) hostVars[5];
			String hostVar_6 = (String) hostVars[6];
			String hostVar_7 = (String) hostVars[7];
			String hostVar_8 = (String) hostVars[8];
			String hostVar_9 = (String) hostVars[9];
			String hostVar_10 = (String) hostVars[10];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 315);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setString(2, hostVar_1);__sJT_stmt.setString(3, hostVar_2);__sJT_stmt.setString(4, hostVar_3);__sJT_stmt.setString(5, hostVar_4);__sJT_stmt.setString(6, hostVar_5);__sJT_stmt.setString(7, hostVar_6);__sJT_stmt.setString(8, hostVar_7);__sJT_stmt.setString(9, hostVar_8);__sJT_stmt.setString(10, hostVar_9);__sJT_stmt.setString(11, hostVar_10);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 316 takes an int, a String and two Timestamps, in that order and no other.
		case 4046: {
			int hostVar_0 = (Integer) hostVars[0];
			String hostVar_1 = (String) hostVars[1];
			Timestamp hostVar_2 = (Timestamp) hostVars[2];
			Timestamp hostVar_3 = (Timestamp) hostVars[3];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 316);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setString(2, hostVar_1);__sJT_stmt.setTimestamp(3, hostVar_2);__sJT_stmt.setTimestamp(4, hostVar_3);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 317 takes one int.
		case 4047: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 317);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 318 takes an int then a Timestamp. The cases from 4048 to 4060 all share this
		// two-value shape.
		case 4048: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 318);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 319 takes an int and a Timestamp.
		case 4049: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 319);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 320 takes an int and a Timestamp.
		case 4050: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 320);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 321 takes an int and a Timestamp.
		case 4051: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 321);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 322 takes an int and a Timestamp.
		case 4052: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 322);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 323 takes an int and a Timestamp.
		case 4053: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 323);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 324 takes an int and a Timestamp.
		case 4054: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 324);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 325 takes an int and a Timestamp.
		case 4055: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 325);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 326 takes an int and a Timestamp.
		case 4056: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 326);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 327 takes an int and a Timestamp.
		case 4057: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 327);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 328 takes an int and a Timestamp.
		case 4058: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 328);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 329 takes an int and a Timestamp.
		case 4059: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 329);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 330 takes an int and a Timestamp.
		case 4060: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 330);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 331 takes one int. The cases from 4061 to 4073 share this shape.
		case 4061: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 331);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 332 takes one int.
		case 4062: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 332);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 333 takes one int.
		case 4063: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 333);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 334 takes one int.
		case 4064: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 334);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 335 takes one int.
		case 4065: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 335);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 336 takes one int.
		case 4066: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 336);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 337 takes one int.
		case 4067: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 337);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 338 takes one int.
		case 4068: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 338);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 339 takes one int.
		case 4069: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 339);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 340 takes one int.
		case 4070: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 340);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 341 takes one int.
		case 4071: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 341);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 342 takes one int.
		case 4072: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 342);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 343 takes one int.
		case 4073: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 343);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 344 takes an int then two Timestamps, bound to markers 1 to 3. The cases from 4074
		// to 4087 share this shape.
		case 4074: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			Timestamp hostVar_2 = (Timestamp) hostVars[2];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 344);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_stmt.setTimestamp(3, hostVar_2);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 345 takes an int and two Timestamps.
		case 4075: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			Timestamp hostVar_2 = (Timestamp) hostVars[2];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 345);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_stmt.setTimestamp(3, hostVar_2);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 346 takes an int and two Timestamps.
		case 4076: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			Timestamp hostVar_2 = (Timestamp) hostVars[2];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 346);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_stmt.setTimestamp(3, hostVar_2);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 347 takes an int and two Timestamps.
		case 4077: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			Timestamp hostVar_2 = (Timestamp) hostVars[2];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 347);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_stmt.setTimestamp(3, hostVar_2);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 348 takes an int and two Timestamps.
		case 4078: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			Timestamp hostVar_2 = (Timestamp) hostVars[2];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 348);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_stmt.setTimestamp(3, hostVar_2);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 349 takes an int and two Timestamps.
		case 4079: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			Timestamp hostVar_2 = (Timestamp) hostVars[2];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 349);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_stmt.setTimestamp(3, hostVar_2);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 350 takes an int and two Timestamps.
		case 4080: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			Timestamp hostVar_2 = (Timestamp) hostVars[2];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 350);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_stmt.setTimestamp(3, hostVar_2);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 351 takes an int and two Timestamps.
		case 4081: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			Timestamp hostVar_2 = (Timestamp) hostVars[2];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 351);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_stmt.setTimestamp(3, hostVar_2);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 352 takes an int and two Timestamps.
		case 4082: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			Timestamp hostVar_2 = (Timestamp) hostVars[2];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 352);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_stmt.setTimestamp(3, hostVar_2);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 353 takes an int and two Timestamps.
		case 4083: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			Timestamp hostVar_2 = (Timestamp) hostVars[2];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 353);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_stmt.setTimestamp(3, hostVar_2);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 354 takes an int and two Timestamps.
		case 4084: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			Timestamp hostVar_2 = (Timestamp) hostVars[2];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 354);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_stmt.setTimestamp(3, hostVar_2);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 355 takes an int and two Timestamps.
		case 4085: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			Timestamp hostVar_2 = (Timestamp) hostVars[2];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 355);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_stmt.setTimestamp(3, hostVar_2);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 356 takes an int and two Timestamps.
		case 4086: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			Timestamp hostVar_2 = (Timestamp) hostVars[2];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 356);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_stmt.setTimestamp(3, hostVar_2);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 357 takes an int and two Timestamps.
		case 4087: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			Timestamp hostVar_2 = (Timestamp) hostVars[2];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 357);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_stmt.setTimestamp(3, hostVar_2);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 358 takes one String.
		case 4088: {
			String hostVar_0 = (String) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 358);
				try{
				__sJT_stmt.setString(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 359 takes an int then ten Timestamps and needs 11 elements in hostVars.
		case 4089: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			Timestamp hostVar_2 = (Timestamp) hostVars[2];
			Timestamp hostVar_3 = (Timestamp) hostVars[3];
			Timestamp hostVar_4 = (Timestamp) hostVars[4];
			Timestamp hostVar_5 = (Timestamp) hostVars[5];
			Timestamp hostVar_6 = (Timestamp) hostVars[6];
			Timestamp hostVar_7 = (Timestamp) hostVars[7];
			Timestamp hostVar_8 = (Timestamp) hostVars[8];
			Timestamp hostVar_9 = (Timestamp) hostVars[9];
			Timestamp hostVar_10 = (Timestamp) hostVars[10];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 359);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_stmt.setTimestamp(3, hostVar_2);__sJT_stmt.setTimestamp(4, hostVar_3);__sJT_stmt.setTimestamp(5, hostVar_4);__sJT_stmt.setTimestamp(6, hostVar_5);__sJT_stmt.setTimestamp(7, hostVar_6);__sJT_stmt.setTimestamp(8, hostVar_7);__sJT_stmt.setTimestamp(9, hostVar_8);__sJT_stmt.setTimestamp(10, hostVar_9);__sJT_stmt.setTimestamp(11, hostVar_10);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 360 takes an int and a Timestamp.
		case 4090: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 360);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 361 takes one int.
		case 4091: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 361);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 362 takes one int.
		case 4092: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 362);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 363 takes one int.
		case 4093: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 363);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 364 takes an int and two Timestamps.
		case 4094: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			Timestamp hostVar_2 = (Timestamp) hostVars[2];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 364);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_stmt.setTimestamp(3, hostVar_2);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 365 takes one int. The cases from 4095 to 4106 share this shape.
		case 4095: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 365);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 366 takes one int.
		case 4096: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 366);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 367 takes one int.
		case 4097: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 367);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 368 takes one int.
		case 4098: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 368);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 369 takes one int.
		case 4099: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 369);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 370 takes one int.
		case 4100: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 370);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 371 takes one int.
		case 4101: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 371);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 372 takes one int.
		case 4102: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 372);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 373 takes one int.
		case 4103: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 373);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 374 takes one int.
		case 4104: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 374);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 375 takes one int.
		case 4105: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 375);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 376 takes one int.
		case 4106: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 376);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 377 takes one int. Only the local name differs from the other single-int cases.
		case 4107: {
			int SRCID = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 377);
				try{
				__sJT_stmt.setInt(1, SRCID);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 378 takes one int. This is the last case where the index is sqlNo minus 3730.
		case 4108: {
			int SRCID = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 378);
				try{
				__sJT_stmt.setInt(1, SRCID);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 379 takes one int. sqlNo 4109 has no case, so the index no longer follows from the
		// number: 4110 gives 379, not 380.
		case 4110: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 379);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 380 takes one int. 4111 and 4112 fall to default.
		case 4113: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 380);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 381 takes an int then a String. Numbers 4114 to 4126 have no case and fall to
		// default. The cases from 4127 to 4139 share this shape.
		case 4127: {
			int hostVar_0 = (Integer) hostVars[0];
			String hostVar_1 = (String) hostVars[1];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 381);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setString(2, hostVar_1);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 382 takes an int and a String.
		case 4128: {
			int hostVar_0 = (Integer) hostVars[0];
			String hostVar_1 = (String) hostVars[1];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 382);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setString(2, hostVar_1);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 383 takes an int and a String.
		case 4129: {
			int hostVar_0 = (Integer) hostVars[0];
			String hostVar_1 = (String) hostVars[1];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 383);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setString(2, hostVar_1);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 384 takes an int and a String.
		case 4130: {
			int hostVar_0 = (Integer) hostVars[0];
			String hostVar_1 = (String) hostVars[1];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 384);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setString(2, hostVar_1);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 385 takes an int and a String.
		case 4131: {
			int hostVar_0 = (Integer) hostVars[0];
			String hostVar_1 = (String) hostVars[1];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 385);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setString(2, hostVar_1);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 386 takes an int and a String.
		case 4132: {
			int hostVar_0 = (Integer) hostVars[0];
			String hostVar_1 = (String) hostVars[1];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 386);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setString(2, hostVar_1);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 387 takes an int and a String.
		case 4133: {
			int hostVar_0 = (Integer) hostVars[0];
			String hostVar_1 = (String) hostVars[1];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 387);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setString(2, hostVar_1);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 388 takes an int and a String.
		case 4134: {
			int hostVar_0 = (Integer) hostVars[0];
			String hostVar_1 = (String) hostVars[1];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 388);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setString(2, hostVar_1);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 389 takes an int and a String.
		case 4135: {
			int hostVar_0 = (Integer) hostVars[0];
			String hostVar_1 = (String) hostVars[1];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 389);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setString(2, hostVar_1);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 390 takes an int and a String.
		case 4136: {
			int hostVar_0 = (Integer) hostVars[0];
			String hostVar_1 = (String) hostVars[1];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 390);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setString(2, hostVar_1);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 391 takes an int and a String.
		case 4137: {
			int hostVar_0 = (Integer) hostVars[0];
			String hostVar_1 = (String) hostVars[1];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 391);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setString(2, hostVar_1);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 392 takes an int and a String.
		case 4138: {
			int hostVar_0 = (Integer) hostVars[0];
			String hostVar_1 = (String) hostVars[1];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 392);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setString(2, hostVar_1);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 393 takes an int and a String.
		case 4139: {
			int hostVar_0 = (Integer) hostVars[0];
			String hostVar_1 = (String) hostVars[1];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 393);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setString(2, hostVar_1);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 394 takes an Integer and a String. The Integer is bound through setIntWrapper, so
		// a null first element is not unboxed here.
		case 4140: {
			Integer hostVar_0 = (Integer) hostVars[0];
			String hostVar_1 = (String) hostVars[1];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 394);
				try{
				__sJT_stmt.setIntWrapper(1, hostVar_0);__sJT_stmt.setString(2, hostVar_1);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 395 takes an Integer and a String, with no unboxing of the first element.
		case 4141: {
			Integer hostVar_0 = (Integer) hostVars[0];
			String hostVar_1 = (String) hostVars[1];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 395);
				try{
				__sJT_stmt.setIntWrapper(1, hostVar_0);__sJT_stmt.setString(2, hostVar_1);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 396 takes an Integer and a String, with no unboxing of the first element.
		case 4142: {
			Integer hostVar_0 = (Integer) hostVars[0];
			String hostVar_1 = (String) hostVars[1];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 396);
				try{
				__sJT_stmt.setIntWrapper(1, hostVar_0);__sJT_stmt.setString(2, hostVar_1);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 397 takes one Integer, bound through setIntWrapper without unboxing.
		case 4143: {
			Integer hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 397);
				try{
				__sJT_stmt.setIntWrapper(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 398 takes an int and two Timestamps. 4144 has no case.
		case 4145: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			Timestamp hostVar_2 = (Timestamp) hostVars[2];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 398);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_stmt.setTimestamp(3, hostVar_2);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 399 takes one int.
		case 4146: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 399);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 400 takes an int and a Timestamp.
		case 4147: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 400);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 401 takes one int.
		case 4148: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 401);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 402 takes two ints, and both elements are unboxed. 4149 and 4150 have no case.
		case 4151: {
			int hostVar_0 = (Integer) hostVars[0];
			int hostVar_1 = (Integer) hostVars[1];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 402);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setInt(2, hostVar_1);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 403 takes one int.
		case 4152: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 403);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 404 takes one int.
		case 4153: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 404);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 405 takes an int and two Timestamps.
		case 4154: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			Timestamp hostVar_2 = (Timestamp) hostVars[2];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 405);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_stmt.setTimestamp(3, hostVar_2);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 406 takes one int.
		case 4155: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 406);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 407 takes one int.
		case 4156: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 407);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 408 takes one int.
		case 4157: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 408);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 409 takes one int.
		case 4158: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 409);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 410 takes an int then ten Timestamps and needs 11 elements in hostVars.
		case 4159: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			Timestamp hostVar_2 = (Timestamp) hostVars[2];
			Timestamp hostVar_3 = (Timestamp) hostVars[3];
			Timestamp hostVar_4 = (Timestamp) hostVars[4];
			Timestamp hostVar_5 = (Timestamp) hostVars[5];
			Timestamp hostVar_6 = (Timestamp) hostVars[6];
			Timestamp hostVar_7 = (Timestamp) hostVars[7];
			Timestamp hostVar_8 = (Timestamp) hostVars[8];
			Timestamp hostVar_9 = (Timestamp) hostVars[9];
			Timestamp hostVar_10 = (Timestamp) hostVars[10];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 410);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_stmt.setTimestamp(3, hostVar_2);__sJT_stmt.setTimestamp(4, hostVar_3);__sJT_stmt.setTimestamp(5, hostVar_4);__sJT_stmt.setTimestamp(6, hostVar_5);__sJT_stmt.setTimestamp(7, hostVar_6);__sJT_stmt.setTimestamp(8, hostVar_7);__sJT_stmt.setTimestamp(9, hostVar_8);__sJT_stmt.setTimestamp(10, hostVar_9);__sJT_stmt.setTimestamp(11, hostVar_10);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 411 takes an int and a Timestamp.
		case 4160: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 411);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Numbers with no case, including the gaps at 4109, 4111, 4112, 4114 to 4126, 4144, 4149
		// and 4150, register and execute nothing, and no exception is raised.
		default:
			break;
		}

		// After a case, this is the count of the statement just run. After default, nothing ran,
		// so it is whatever this shared execution context last recorded.
		retValue = execSQLJCxt.getUpdateCount();

		return retValue;
	}

	/**
	 * Binds the host variables of every batch row to the statement chosen by sqlNo,
	 * queues each row in the SQLJ batch and then executes the batch.
	 */
	private void executeBatchUpdateBody(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws SQLException, OSCSQLException
	{
		// Built from the inherited connection on the first call only. Later calls reuse the same
		// context.
		if (sqljCxt == null)
			sqljCxt = new WCCSQLJContextV11(connection);

		if (execSQLJCxt == null)
			execSQLJCxt = sqljCxt.getExecutionContext();

		// Batching must be on before any row is registered. Otherwise each executeUpdate below
		// would run on its own instead of being queued for executeBatch.
		execSQLJCxt.setBatching(true);
		try {

		// Host variables per row, and the number of rows to batch:
		int numParas = hostVarTypes.length;
		// Integer division, so values that do not fill a whole row are ignored: 2 parameters and 7
		// values give 3 rows, and hostVars[6] is never read. An empty hostVars gives 0 rows, and
		// the batch is still executed. An empty hostVarTypes divides by zero here.
		int batchSize = hostVars.length / numParas;

		// Each case hard-codes how many values a row has and their types. Only the length of
		// hostVarTypes is used, not the types in it. An sqlNo with no case queues nothing, yet the
		// batch below is still executed and batching switched off.
		switch (sqlNo)
		{
			case 4048:
				for (int i = 0; i < batchSize; i++)
				{
					// Row i starts at i * numParas, so with 2 parameters row 1 reads hostVars[2]
					// and hostVars[3]. numParas must equal the number of values the case reads. A
					// larger value skips the extra values of each row, and a smaller one shifts
					// rows into each other. A value of the wrong type throws ClassCastException
					// here, after the earlier rows have already been queued.
					Integer hostVar_0 = (Integer) hostVars[i * numParas + 0];
					Timestamp hostVar_1 = (Timestamp) hostVars[i * numParas + 1];
					
					// These checks raise the SQLJ runtime's own error rather than letting
					// registerStatement fail on a null context.
					ConnectionContext __sJT_connCtx = sqljCxt;
					if(__sJT_connCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					}
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if(__sJT_execCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					}
					// Registering, binding, executing and releasing must run as one unit, so
					// another thread using the same execution context cannot interleave with them.
					synchronized(__sJT_execCtx)
					{
						// The last argument picks the statement within profile entry 0. Each sqlNo
						// maps to its own index, 4048 to 414 on through 4060 to 426 and 4090 to
						// 427. Changing a number here runs different SQL for that case.
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 414);
						try
						{
							// Parameter indexes are 1-based and must follow the order of the
							// statement's host variables.
							__sJT_stmt.setIntWrapper(1, hostVar_0);
							__sJT_stmt.setTimestamp(2, hostVar_1);
							// With batching on, this adds the bound row to the pending batch.
							__sJT_execCtx.executeUpdate();
						}
						finally
						{
							// Releasing in finally frees the registered statement even when a bind
							// throws. The next row or a later call can then register again.
							__sJT_execCtx.releaseStatement();
						}
					}
					
					
				}
				break;

			case 4049:
				for (int i = 0; i < batchSize; i++)
				{
					Integer hostVar_0 = (Integer) hostVars[i * numParas + 0];
					Timestamp hostVar_1 = (Timestamp) hostVars[i * numParas + 1];
					
					ConnectionContext __sJT_connCtx = sqljCxt;
					if(__sJT_connCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					}
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if(__sJT_execCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					}
					synchronized(__sJT_execCtx)
					{
						sqlj.runtime.profile.RTStatement __sJT_stmt =__sJT_execCtx.registerStatement(__sJT_connCtx, com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 415);
						try
						{
							__sJT_stmt.setIntWrapper(1, hostVar_0);
							__sJT_stmt.setTimestamp(2, hostVar_1);
							__sJT_execCtx.executeUpdate();
						}
						finally
						{
							__sJT_execCtx.releaseStatement();
						}
					}
					
				}
				break;

			case 4050:
				for (int i = 0; i < batchSize; i++)
				{
					Integer hostVar_0 = (Integer) hostVars[i * numParas + 0];
					Timestamp hostVar_1 = (Timestamp) hostVars[i * numParas + 1];
					
					ConnectionContext __sJT_connCtx = sqljCxt;
					if(__sJT_connCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					}
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if(__sJT_execCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					}
					synchronized(__sJT_execCtx)
					{
						sqlj.runtime.profile.RTStatement __sJT_stmt =__sJT_execCtx.registerStatement(__sJT_connCtx, com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 416);
						try
						{
							__sJT_stmt.setIntWrapper(1, hostVar_0);
							__sJT_stmt.setTimestamp(2, hostVar_1);
							__sJT_execCtx.executeUpdate();
						}
						finally
						{
							__sJT_execCtx.releaseStatement();
						}
					}
					
				}
				break;

			case 4051:
				for (int i = 0; i < batchSize; i++)
				{
					Integer hostVar_0 = (Integer) hostVars[i * numParas + 0];
					Timestamp hostVar_1 = (Timestamp) hostVars[i * numParas + 1];
					
					ConnectionContext __sJT_connCtx = sqljCxt;
					if(__sJT_connCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					}
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if(__sJT_execCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					}
					synchronized(__sJT_execCtx)
					{
						sqlj.runtime.profile.RTStatement __sJT_stmt =__sJT_execCtx.registerStatement(__sJT_connCtx, com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 417);
						try
						{
							__sJT_stmt.setIntWrapper(1, hostVar_0);
							__sJT_stmt.setTimestamp(2, hostVar_1);
							__sJT_execCtx.executeUpdate();
						}
						finally
						{
							__sJT_execCtx.releaseStatement();
						}
					}
					
				}
				break;

			case 4052:
				for (int i = 0; i < batchSize; i++)
				{
					Integer hostVar_0 = (Integer) hostVars[i * numParas + 0];
					Timestamp hostVar_1 = (Timestamp) hostVars[i * numParas + 1];
					
					ConnectionContext __sJT_connCtx = sqljCxt;
					if(__sJT_connCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					}
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if(__sJT_execCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					}
					synchronized(__sJT_execCtx)
					{
						sqlj.runtime.profile.RTStatement __sJT_stmt =__sJT_execCtx.registerStatement(__sJT_connCtx, com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 418);
						try
						{
							__sJT_stmt.setIntWrapper(1, hostVar_0);
							__sJT_stmt.setTimestamp(2, hostVar_1);
							__sJT_execCtx.executeUpdate();
						}
						finally
						{
							__sJT_execCtx.releaseStatement();
						}
					}
					
				}
				break;

			case 4053:
				for (int i = 0; i < batchSize; i++)
				{
					Integer hostVar_0 = (Integer) hostVars[i * numParas + 0];
					Timestamp hostVar_1 = (Timestamp) hostVars[i * numParas + 1];
					
					ConnectionContext __sJT_connCtx = sqljCxt;
					if(__sJT_connCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					}
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if(__sJT_execCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					}
					synchronized(__sJT_execCtx)
					{
						sqlj.runtime.profile.RTStatement __sJT_stmt =__sJT_execCtx.registerStatement(__sJT_connCtx, com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 419);
						try
						{
							__sJT_stmt.setIntWrapper(1, hostVar_0);
							__sJT_stmt.setTimestamp(2, hostVar_1);
							__sJT_execCtx.executeUpdate();
						}
						finally
						{
							__sJT_execCtx.releaseStatement();
						}
					}
					
				}
				break;

			case 4054:
				for (int i = 0; i < batchSize; i++)
				{
					Integer hostVar_0 = (Integer) hostVars[i * numParas + 0];
					Timestamp hostVar_1 = (Timestamp) hostVars[i * numParas + 1];
					
					ConnectionContext __sJT_connCtx = sqljCxt;
					if(__sJT_connCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					}
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if(__sJT_execCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					}
					synchronized(__sJT_execCtx)
					{
						sqlj.runtime.profile.RTStatement __sJT_stmt =__sJT_execCtx.registerStatement(__sJT_connCtx, com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 420);
						try
						{
							__sJT_stmt.setIntWrapper(1, hostVar_0);
							__sJT_stmt.setTimestamp(2, hostVar_1);
							__sJT_execCtx.executeUpdate();
						}
						finally
						{
							__sJT_execCtx.releaseStatement();
						}
					}
					
					
				}
				break;

			case 4055:
				for (int i = 0; i < batchSize; i++)
				{
					Integer hostVar_0 = (Integer) hostVars[i * numParas + 0];
					Timestamp hostVar_1 = (Timestamp) hostVars[i * numParas + 1];
					
					ConnectionContext __sJT_connCtx = sqljCxt;
					if(__sJT_connCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					}
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if(__sJT_execCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					}
					synchronized(__sJT_execCtx)
					{
						sqlj.runtime.profile.RTStatement __sJT_stmt =__sJT_execCtx.registerStatement(__sJT_connCtx, com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 421);
						try
						{
							__sJT_stmt.setIntWrapper(1, hostVar_0);
							__sJT_stmt.setTimestamp(2, hostVar_1);
							__sJT_execCtx.executeUpdate();
						}
						finally
						{
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;

			case 4056:
				for (int i = 0; i < batchSize; i++)
				{
					Integer hostVar_0 = (Integer) hostVars[i * numParas + 0];
					Timestamp hostVar_1 = (Timestamp) hostVars[i * numParas + 1];
					
					ConnectionContext __sJT_connCtx = sqljCxt;
					if(__sJT_connCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					}
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if(__sJT_execCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					}
					synchronized(__sJT_execCtx)
					{
						sqlj.runtime.profile.RTStatement __sJT_stmt =__sJT_execCtx.registerStatement(__sJT_connCtx, com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 422);
						try
						{
							__sJT_stmt.setIntWrapper(1, hostVar_0);
							__sJT_stmt.setTimestamp(2, hostVar_1);
							__sJT_execCtx.executeUpdate();
						}
						finally
						{
							__sJT_execCtx.releaseStatement();
						}
					}
					
				}
				break;

			case 4057:
				for (int i = 0; i < batchSize; i++)
				{
					Integer hostVar_0 = (Integer) hostVars[i * numParas + 0];
					Timestamp hostVar_1 = (Timestamp) hostVars[i * numParas + 1];
					
					ConnectionContext __sJT_connCtx = sqljCxt;
					if(__sJT_connCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					}
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if(__sJT_execCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					}
					synchronized(__sJT_execCtx)
					{
						sqlj.runtime.profile.RTStatement __sJT_stmt =__sJT_execCtx.registerStatement(__sJT_connCtx, com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 423);
						try
						{
							__sJT_stmt.setIntWrapper(1, hostVar_0);
							__sJT_stmt.setTimestamp(2, hostVar_1);
							__sJT_execCtx.executeUpdate();
						}
						finally
						{
							__sJT_execCtx.releaseStatement();
						}
					}
					
				}
				break;

			case 4058:
				for (int i = 0; i < batchSize; i++)
				{
					Integer hostVar_0 = (Integer) hostVars[i * numParas + 0];
					Timestamp hostVar_1 = (Timestamp) hostVars[i * numParas + 1];
					
					ConnectionContext __sJT_connCtx = sqljCxt;
					if(__sJT_connCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					}
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if(__sJT_execCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					}
					synchronized(__sJT_execCtx)
					{
						sqlj.runtime.profile.RTStatement __sJT_stmt =__sJT_execCtx.registerStatement(__sJT_connCtx, com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 424);
						try
						{
							__sJT_stmt.setIntWrapper(1, hostVar_0);
							__sJT_stmt.setTimestamp(2, hostVar_1);
							__sJT_execCtx.executeUpdate();
						}
						finally
						{
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;

			case 4059:
				for (int i = 0; i < batchSize; i++)
				{
					Integer hostVar_0 = (Integer) hostVars[i * numParas + 0];
					Timestamp hostVar_1 = (Timestamp) hostVars[i * numParas + 1];
					
					ConnectionContext __sJT_connCtx = sqljCxt;
					if(__sJT_connCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					}
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if(__sJT_execCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					}
					synchronized(__sJT_execCtx)
					{
						sqlj.runtime.profile.RTStatement __sJT_stmt =__sJT_execCtx.registerStatement(__sJT_connCtx, com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 425);
						try
						{
							__sJT_stmt.setIntWrapper(1, hostVar_0);
							__sJT_stmt.setTimestamp(2, hostVar_1);
							__sJT_execCtx.executeUpdate();
						}
						finally
						{
							__sJT_execCtx.releaseStatement();
						}
					}
					
					
					
				}
				break;

			case 4060:
				for (int i = 0; i < batchSize; i++)
				{
					Integer hostVar_0 = (Integer) hostVars[i * numParas + 0];
					Timestamp hostVar_1 = (Timestamp) hostVars[i * numParas + 1];
					
					ConnectionContext __sJT_connCtx = sqljCxt;
					if(__sJT_connCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					}
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if(__sJT_execCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					}
					synchronized(__sJT_execCtx)
					{
						sqlj.runtime.profile.RTStatement __sJT_stmt =__sJT_execCtx.registerStatement(__sJT_connCtx, com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 426);
						try
						{
							__sJT_stmt.setIntWrapper(1, hostVar_0);
							__sJT_stmt.setTimestamp(2, hostVar_1);
							__sJT_execCtx.executeUpdate();
						}
						finally
						{
							__sJT_execCtx.releaseStatement();
						}
					}
					
					
				}
				break;

			case 4090:
				for (int i = 0; i < batchSize; i++)
				{
					Integer hostVar_0 = (Integer) hostVars[i * numParas + 0];
					Timestamp hostVar_1 = (Timestamp) hostVars[i * numParas + 1];
					
					ConnectionContext __sJT_connCtx = sqljCxt;
					if(__sJT_connCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					}
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if(__sJT_execCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					}
					synchronized(__sJT_execCtx)
					{
						sqlj.runtime.profile.RTStatement __sJT_stmt =__sJT_execCtx.registerStatement(__sJT_connCtx, com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 427);
						try
						{
							__sJT_stmt.setIntWrapper(1, hostVar_0);
							__sJT_stmt.setTimestamp(2, hostVar_1);
							__sJT_execCtx.executeUpdate();
						}
						finally
						{
							__sJT_execCtx.releaseStatement();
						}
					}
					
					
				}
				break;

			// Uses statement index 429. The same two-value row layout applies.
			case 4147:
				for (int i = 0; i < batchSize; i++)
				{
					Integer hostVar_0 = (Integer) hostVars[i * numParas + 0];
					Timestamp hostVar_1 = (Timestamp) hostVars[i * numParas + 1];
					
					ConnectionContext __sJT_connCtx = sqljCxt;
					if(__sJT_connCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					}
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if(__sJT_execCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					}
					synchronized(__sJT_execCtx)
					{
						sqlj.runtime.profile.RTStatement __sJT_stmt =__sJT_execCtx.registerStatement(__sJT_connCtx, com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 429);
						try
						{
							__sJT_stmt.setIntWrapper(1, hostVar_0);
							__sJT_stmt.setTimestamp(2, hostVar_1);
							__sJT_execCtx.executeUpdate();
						}
						finally
						{
							__sJT_execCtx.releaseStatement();
						}
					}
					
					
				}
				break;

			// Uses statement index 430. The same two-value row layout applies.
			case 4160:
				for (int i = 0; i < batchSize; i++)
				{
					Integer hostVar_0 = (Integer) hostVars[i * numParas + 0];
					Timestamp hostVar_1 = (Timestamp) hostVars[i * numParas + 1];
					
					ConnectionContext __sJT_connCtx = sqljCxt;
					if(__sJT_connCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					}
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if(__sJT_execCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					}
					synchronized(__sJT_execCtx)
					{
						sqlj.runtime.profile.RTStatement __sJT_stmt =__sJT_execCtx.registerStatement(__sJT_connCtx, com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 430);
						try
						{
							__sJT_stmt.setIntWrapper(1, hostVar_0);
							__sJT_stmt.setTimestamp(2, hostVar_1);
							__sJT_execCtx.executeUpdate();
						}
						finally
						{
							__sJT_execCtx.releaseStatement();
						}
					}
					
					
				}
				break;

			case 2017:
				// The timestamp is bound as the first parameter, the id as the second.
				for (int i = 0; i < batchSize; i++)
				{
					Integer hostVar_0 = (Integer) hostVars[i * numParas + 0];
					Timestamp hostVar_1 = (Timestamp) hostVars[i * numParas + 1];
					ConnectionContext __sJT_connCtx = sqljCxt;
					if(__sJT_connCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					}
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if(__sJT_execCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					}
					synchronized(__sJT_execCtx)
					{
						sqlj.runtime.profile.RTStatement __sJT_stmt =__sJT_execCtx.registerStatement(__sJT_connCtx, com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 431);
						try
						{
							__sJT_stmt.setTimestamp(1, hostVar_1);
							__sJT_stmt.setIntWrapper(2, hostVar_0);
							__sJT_execCtx.executeUpdate();
						}
						finally
						{
							__sJT_execCtx.releaseStatement();
						}
					}
					
				}
				break;

			// Each row has 12 values: an Integer, four Strings, three Floats, two Integers, a
			// Timestamp and a String, bound to markers 1 to 12 in that order. numParas must be 12.
			// With 3 rows passed as 30 values and numParas 10, row 2 would read hostVars[31] and
			// throw ArrayIndexOutOfBoundsException.
			case 3023:
				for (int i = 0; i < batchSize; i++)
				{
					Integer hostVar_0 = (Integer) hostVars[i * numParas + 0];
					String hostVar_1 = (String) hostVars[i * numParas + 1];
					String hostVar_2 = (String) hostVars[i * numParas + 2];
					String hostVar_3 = (String) hostVars[i * numParas + 3];
					String hostVar_4 = (String) hostVars[i * numParas + 4];
					Float hostVar_5 = (Float) hostVars[i * numParas + 5];
					Float hostVar_6 = (Float) hostVars[i * numParas + 6];
					Float hostVar_7 = (Float) hostVars[i * numParas + 7];
					Integer hostVar_8 = (Integer) hostVars[i * numParas + 8];
					Integer hostVar_9 = (Integer) hostVars[i * numParas + 9];
					Timestamp hostVar_10 = (Timestamp) hostVars[i * numParas + 10];
					String hostVar_11 = (String) hostVars[i * numParas + 11];
					
					ConnectionContext __sJT_connCtx = sqljCxt;
					if(__sJT_connCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					}
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if(__sJT_execCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					}
					synchronized(__sJT_execCtx)
					{
						// Index 413 belongs to this 12-value statement only.
						sqlj.runtime.profile.RTStatement __sJT_stmt =__sJT_execCtx.registerStatement(__sJT_connCtx, com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 413);
						try
						{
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
						}
						finally
						{
							__sJT_execCtx.releaseStatement();
						}
					}
					
					
					
				}
				break;

			// Each row has 5 values: three Integers, a Timestamp and a Blob, so numParas must be
			// 5.
			case 3008:
				for (int i = 0; i < batchSize; i++)
				{
					Integer hostVar_0 = (Integer) hostVars[i * numParas + 0];
					Integer hostVar_1 = (Integer) hostVars[i * numParas + 1];
					Integer hostVar_2 = (Integer) hostVars[i * numParas + 2];
					Timestamp hostVar_3 = (Timestamp) hostVars[i * numParas + 3];
					Blob hostVar_4 = (Blob) hostVars[i * numParas + 4];
					
					ConnectionContext __sJT_connCtx = sqljCxt;
					if(__sJT_connCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					}
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if(__sJT_execCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					}
					synchronized(__sJT_execCtx)
					{
						// Index 428 sits between the indexes used by 4090 and 4147.
						sqlj.runtime.profile.RTStatement __sJT_stmt =__sJT_execCtx.registerStatement(__sJT_connCtx, com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 428);
						try
						{
							__sJT_stmt.setIntWrapper(1, hostVar_0);
							__sJT_stmt.setIntWrapper(2, hostVar_1);
							__sJT_stmt.setIntWrapper(3, hostVar_2);
							__sJT_stmt.setTimestamp(4, hostVar_3);
							__sJT_stmt.setBlob(5, hostVar_4);
							__sJT_execCtx.executeUpdate();
						}
						finally
						{
							__sJT_execCtx.releaseStatement();
						}
					}
					
					
					
					
				}
				break;
			


			// Same Integer and Timestamp row as the 404x cases, bound to statement index 432.
			case 3012:
				for (int i = 0; i < batchSize; i++)
				{

					Integer hostVar_0 = (Integer) hostVars[i * numParas + 0];
					Timestamp hostVar_1 = (Timestamp) hostVars[i * numParas + 1];

					ConnectionContext __sJT_connCtx = sqljCxt;
					if(__sJT_connCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					}
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if(__sJT_execCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					}
					synchronized(__sJT_execCtx)
					{
						sqlj.runtime.profile.RTStatement __sJT_stmt =__sJT_execCtx.registerStatement(__sJT_connCtx, com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 432);
						try
						{
							__sJT_stmt.setIntWrapper(1, hostVar_0);
							__sJT_stmt.setTimestamp(2, hostVar_1);
							__sJT_execCtx.executeUpdate();
						}
						finally
						{
							__sJT_execCtx.releaseStatement();
						}
					}
					
				}
				break;
			// Each row has four Integers, so numParas must be 4.
			case 3018:
				for (int i = 0; i < batchSize; i++)
				{

					Integer hostVar_0 = (Integer) hostVars[i * numParas + 0];
					Integer hostVar_1 = (Integer) hostVars[i * numParas + 1];
					Integer hostVar_2 = (Integer) hostVars[i * numParas + 2];
					Integer hostVar_3 = (Integer) hostVars[i * numParas + 3];

					ConnectionContext __sJT_connCtx = sqljCxt;
					if(__sJT_connCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					}
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if(__sJT_execCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					}
					synchronized(__sJT_execCtx)
					{
						// Index 412 is the lowest index used by any case here.
						sqlj.runtime.profile.RTStatement __sJT_stmt =__sJT_execCtx.registerStatement(__sJT_connCtx, com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 412);
						try
						{
							__sJT_stmt.setIntWrapper(1, hostVar_0);
							__sJT_stmt.setIntWrapper(2, hostVar_1);
							__sJT_stmt.setIntWrapper(3, hostVar_2);
							__sJT_stmt.setIntWrapper(4, hostVar_3);
							__sJT_execCtx.executeUpdate();
						}
						finally
						{
							__sJT_execCtx.releaseStatement();
						}
					}
					

				}
				break;
		}
		// Sends the rows queued above as one batch.
		execSQLJCxt.executeBatch();
		} finally {
		// Restores immediate execution for later statements run through this shared execution
		// context, also when a row or the batch fails.
		execSQLJCxt.setBatching(false);
		}

	}

  /**
   * the ResultSet handle.
   */
  private java.sql.ResultSet rs;

  @Override
  public void executeBatchUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
      throws ConnectionFailException, OSCSQLException {
    String methodName =
        "executeBatchUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";
    DAConst.entryTraceOnly(className, methodName, "Starts to execute the SQL statement:\n"
        + WCCSQLsV11.getSQL(sqlNo) + ". Parameters: " + getArrayString(hostVars)
        + ". Parameter types: " + getArrayString(hostVarTypes));


    // A failure is retried at most once. The retry happens only for error -4498 raised as a client
    // reroute exception, found either on the thrown exception or on the first chained one. Every
    // other failure is wrapped in OSCSQLException.
    try {
      executeBatchUpdateBody(sqlNo, hostVarTypes, hostVars);


    } catch (SQLException sqlEx) {
      // -4498 with a client reroute exception: the connection was rerouted, so run once more
      if (sqlEx.getErrorCode() == -4498
          && DSOECommon.isClientRerouteException(sqlEx.getClass().toString())) {
        if (DAConst.isTraceEnabled())
          DAConst.traceOnly(className, methodName,
              "sqlEx.getErrorCode() == -4498, re-run the statement");
        try {
          executeBatchUpdateBody(sqlNo, hostVarTypes, hostVars);
        } catch (SQLException e) {
          if (DAConst.isTraceEnabled())
            DAConst.exceptionTraceOnly(e, className, methodName,
                "Fails to execute the SQL statement.");
          // A failed retry is not retried again; its own error code and SQL state are reported,
          // not the original ones.
          throw new OSCSQLException(e, new OSCMessage("04010201"),
              e.getErrorCode(), e.getSQLState());
        }
      } else {
        SQLException nextSQLEx = sqlEx.getNextException();
        if (nextSQLEx == null) {
          if (DAConst.isTraceEnabled())
            DAConst.exceptionTraceOnly(sqlEx, className, methodName,
                "Fails to execute the SQL statement.");
          throw new OSCSQLException(sqlEx, new OSCMessage("04010201"),
              sqlEx.getErrorCode(), sqlEx.getSQLState());
        } else {

          // Only the first chained exception is examined; deeper links in the chain never trigger
          // a retry.
          if (nextSQLEx.getErrorCode() == -4498
              && DSOECommon.isClientRerouteException(nextSQLEx.getClass().toString())) {
            if (DAConst.isTraceEnabled())
              DAConst.traceOnly(className, methodName,
                  "nextSQLEx.getErrorCode() == -4498, re-run the statement");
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
    }
    // Reached only on success, because every failure path above throws.
    DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement.");
  }

  @Override
  public ResultSet executeStroredProcedure(int sqlNo, ParaType[] inParaTypes, Object[] inParas,
      ParaType[] outParaTypes, Object[] outParas) {
    // Stored procedures are not supported by this executor; callers always get
    // UnsupportedOperationException.
    throw new UnsupportedOperationException();

  }

  @Override
  public ResultSet getNextResultSet() throws OSCSQLException {
    String methodName = "getNextResultSet()";
    DAConst.entryTraceOnly(className, methodName, "");
    ResultSet retValue = null;
    try {
      // Returns null when nothing has been executed yet or when no result sets remain.
      if (execSQLJCxt != null) {
        // The new result set replaces rs, so close() releases only the most recent one.
        if ((rs = execSQLJCxt.getNextResultSet()) != null) {
          retValue = rs;
        }
      }
    } catch (SQLException sqlEx) {

      DAConst.traceOnly(className, methodName, "Fails to get more ResultSet.");
      throw new OSCSQLException(sqlEx, new OSCMessage("04010201"),
          sqlEx.getErrorCode(), sqlEx.getSQLState());
    }
    DAConst.exitTraceOnly(className, methodName, "");
    return retValue;
  }

  @Override
  public void close() {
    String methodName = "close()";
    DAConst.entryTraceOnly(className, methodName, "Starts to close the SQL executor.");
    try {
      try {
      if (rs != null) {
        rs.close();
      }
      } finally {
      if (sqljCxt != null) {
        sqljCxt.close(false);
      }
      }
    } catch (SQLException sqlEx) {
      // A close failure is only logged and never propagated.
      DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to close SQL executor.");


      DAConst.warningLogTrace(className, methodName, "Fails to close SQL executor.");

    } finally {
      // References are cleared even if closing threw, so the executor cannot be reused after
      // close().
      rs = null;
      connection = null;
      sqljCxt = null;
      execSQLJCxt = null;
    }
    DAConst.exitTraceOnly(className, methodName, "Succeeds to close the SQL executor.");
  }

  /*
   * Checks that the parameter values and the parameter types have the same length
   */
  private boolean checkInputGeneral(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
      throws OSCSQLException {
    String methodName =
        "checkInputGeneral(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";

    // Null arrays pass this check; only two non-null arrays of different lengths are rejected.
    if (hostVars != null && hostVarTypes != null && hostVars.length != hostVarTypes.length) {
      DAConst.traceOnly(className, methodName,
          "Fails to execute the SQL statement."
              + "Length of input parameters and parameter types are not same");
      throw new OSCSQLException(null, new OSCMessage("04010204"));

    }



    return true;
  }

	/**
	 * Runs a query of WCCSQLsV11 (this executor has no translated query bodies) over its
	 * connection; the statement closes with the result set.
	 */
	public ResultSet executeQuery(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
			throws ConnectionFailException, OSCSQLException {
		final String methodName = "executeQuery(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)"; //$NON-NLS-1$
		checkInputGeneral(sqlNo, hostVarTypes, hostVars);
		DAConst.entryTraceOnly(className, methodName, "Starts to execute the SQL statement:\n" + WCCSQLsV11.getSQL(sqlNo) //$NON-NLS-1$
				+ ". Parameters: " + getArrayString(hostVars) + ". Parameter types: " + getArrayString(hostVarTypes)); //$NON-NLS-1$ //$NON-NLS-2$
		checkConditions(WCCSQLsV11.getSQL(sqlNo), SELECT);
		PreparedStatement stmt = null;
		try {
			stmt = prepareCatalogStatement(WCCSQLsV11.getSQL(sqlNo), hostVarTypes, hostVars);
			stmt.closeOnCompletion();
			ResultSet rs = stmt.executeQuery();
			DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement."); //$NON-NLS-1$
			return rs;
		} catch (SQLException e) {
			if (DAConst.isTraceEnabled())
				DAConst.exceptionTraceOnly(e, className, methodName, "Fails to execute the SQL statement."); //$NON-NLS-1$
			if (stmt != null) {
				try {
					stmt.close();
				} catch (SQLException closeEx) {
					// the original failure is reported below
				}
			}
			throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(), e.getSQLState()); //$NON-NLS-1$
		}
	}

	public String getSQLStatement(int sqlNo) {
		return WCCSQLsV11.getSQL(sqlNo);
	}
}
