package com.ibm.datatools.dsoe.common.da;

import com.ibm.datatools.dsoe.common.DSOECommon;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

import java.sql.SQLException;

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
					DAConst.traceOnly(methodName, methodName, "meet -4498 error, re-run the statement");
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
}
