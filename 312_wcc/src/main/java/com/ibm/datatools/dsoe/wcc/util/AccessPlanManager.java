/*
 * Maintains access path rows in the DB2OSC explain tables: it deletes them, renumbers them and
 * copies them in from other explain tables. Delete and renumber methods run numbered static
 * statements through StaticSQLExecutor, and every call goes through deletePlan, which traces and
 * swallows SQLCODE -803 and -204 and wraps any other failure in DataAccessException. Copy methods
 * build INSERT ... SELECT text for a DynamicSQLExecutor, choosing column lists by DB2 version and
 * table format. Every public method is static synchronized, so all of them share the class monitor
 * and run one at a time across threads. Where a version choice exists, WCCConst.isDB2V8 on the
 * executor's connection picks one of two statement numbers.
 */
package com.ibm.datatools.dsoe.wcc.util;

import com.ibm.datatools.dsoe.common.da.BatchStaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;

import java.sql.Connection;
import java.sql.Timestamp;
import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.input.PackageStatementElement;
import java.sql.SQLException;
import java.sql.Savepoint;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class AccessPlanManager {
	/**
	 * Label passed as the class argument to every WCCConst trace call in this class. It is used
	 * only as trace text, so changing it changes what trace output shows and nothing else.
	 */
	private static String className = "com.ibm.datatools.dsoe.dc.wcc.util.AccessPlanManager";

	// SQL stmt 4031 - 4043, 4113, 4158, 4122
	public final static synchronized void deleteAccessPlanForConsolidateLiteralValues(
			StaticSQLExecutor executor, int queryNo) throws DataAccessException {
		// Label for the entry, exit and exception traces of this method. The same local pattern
		// appears in every method and only matters when tracing is enabled.
		String methodName = "deleteAccessPlanForConsolidateLiteralValues(StaticSQLExecutor executor, int queryNo)";

		// Trace INFO
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName,
					"starts to delete access plan for query " + queryNo);
		}

		// Every statement this method runs binds a single INTEGER host variable, the query number.
		// The two arrays are built once and handed to each deletePlan call in turn.
		ParaType[] hvType = { ParaType.INTEGER };
		Object[] hvData = { new Integer(queryNo) };

		// The bound is exclusive, so thirteen statements run, 4031 through 4043, in ascending
		// order. The first DataAccessException from deletePlan leaves the rest of the loop and the
		// statements after it unrun. This method issues no rollback, so anything the earlier
		// statements already did is left to the caller's transaction handling.
		for (int i = 4031; i < 4044; i++) {
			deletePlan(executor, i, hvType, hvData);
		}

		// 4113 runs after the range on every DB2 version.
		deletePlan(executor, 4113, hvType, hvData);

		// Exactly one of two statements runs here: 4122 when WCCConst.isDB2V8 reports the
		// connection as version 8, and 4158 otherwise. Both use the same query number binding as
		// the loop.
		if (!WCCConst.isDB2V8(executor.getConnection()))
		{
			deletePlan(executor, 4158, hvType, hvData);
		} else
			// z/OS V8
			deletePlan(executor, 4122, hvType, hvData);

		// Trace INFO
		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to delete access plan for query " + queryNo);
		}
	}

	// SQL stmt 4048 - 4060, 4090, 4114, 4124, 4147, 4160
	public final static synchronized void deleteAccessPlanForReplaceAccessPlan(
			StaticSQLExecutor executor, int queryNo, Timestamp explainTime)
			throws DataAccessException {
		String methodName = "deleteAccessPlanForReplaceAccessPlan(StaticSQLExecutor executor, int queryNo, Timestamp explainTime)";

		// Trace INFO
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName,
					"starts to delete access plan for query " + queryNo);
		}

		// Every statement in this method binds two host variables in this order: the INTEGER query
		// number, then the TIMESTAMP explainTime. That includes the range and the version-specific
		// statements. Swapping the two entries would bind each value to the wrong marker.
		ParaType[] hvType = { ParaType.INTEGER, ParaType.TIMESTAMP };
		Object[] hvData = { new Integer(queryNo), explainTime };

		// Thirteen statements, 4048 through 4060, run in ascending order. Each one gets the same
		// (queryNo, explainTime) pair.
		for (int i = 4048; i < 4061; i++) {
			deletePlan(executor, i, hvType, hvData);
		}

		// The first of two separate version checks. It picks 4114 for a version 8 connection and
		// 4147 otherwise.
		if (!WCCConst.isDB2V8(executor.getConnection()))
		{
			deletePlan(executor, 4147, hvType, hvData);
		} else
			// z/OS V8
			deletePlan(executor, 4114, hvType, hvData);

		// The second check asks isDB2V8 again, this time choosing between 4124 for version 8 and
		// 4160 otherwise. If both checks answer alike, a run uses either 4114 with 4124 or 4147
		// with 4160.
		if (!WCCConst.isDB2V8(executor.getConnection())) {
			deletePlan(executor, 4160, hvType, hvData);
		} else {
			deletePlan(executor, 4124, hvType, hvData);
		}

		// 4090 runs last, regardless of version.
		deletePlan(executor, 4090, hvType, hvData);

		// Trace INFO
		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName,
					"starts to delete access plan for query " + queryNo);
		}
	}

	// SQL stmt 4048 - 4060, 4090, 4114, 4124, 4147, 4160
	public final static synchronized void deleteAccessPlanForReplaceAccessPlanBatch(
			Connection conn, Object[] paraData) throws DataAccessException {
		String methodName = "deleteAccessPlanForReplaceAccessPlanBatch(BatchStaticSQLExecutor executor, Object[] paraData)";

		// Trace INFO
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName,
					"Start to batch delete access plan.");
		}

		// The types for each batched execution are INTEGER then TIMESTAMP. paraData is handed
		// unchanged to every statement, so its contents must fit those two types in that order, in
		// whatever form executeBatchUpdate accepts.
		ParaType[] hvType = { ParaType.INTEGER, ParaType.TIMESTAMP };
		// The executor is declared outside the try so that finally can release it. If creating it
		// throws, it stays null and the null check skips the release.
		BatchStaticSQLExecutor executor = null;
		try {
			// A new batch executor is built on the caller's connection for this call only. The
			// finally block returns it to SQLExecutorFactory however the method exits.
			executor = WCCConst.newBatchStaticSQLExecutor(conn);

			// The statement numbers and order match the non-batch replace method. Each statement
			// goes through deletePlanBatch instead of deletePlan, so only codes other than -803
			// and -204 reach the catch blocks below and end the sequence.
			for (int i = 4048; i < 4061; i++) {
				deletePlanBatch(executor, i, hvType, paraData);
			}

			// The version check uses the batch executor's connection, which is the conn passed in.
			// It picks 4114 for version 8 and 4147 otherwise.
			if (!WCCConst.isDB2V8(executor.getConnection())) {
				deletePlanBatch(executor, 4147, hvType, paraData);
			} else // z/OS V8
				deletePlanBatch(executor, 4114, hvType, paraData);

			// A separate check picks 4124 for version 8 and 4160 otherwise.
			if (!WCCConst.isDB2V8(executor.getConnection())) {
				deletePlanBatch(executor, 4160, hvType, paraData);
			} else {
				deletePlanBatch(executor, 4124, hvType, paraData);
			}

			// 4090 is the last batch on every version.
			deletePlanBatch(executor, 4090, hvType, paraData);
		} catch (ConnectionFailException cfe) {
			// Trace Exception
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");
			}
			// A lost connection becomes DataAccessException with message 14010101.
			// StaticSQLExecutorException below gets the same message, and ordinary SQL errors get
			// 14010102.
			throw new DataAccessException(cfe,
					new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {

			// A -803 or -204 from a batch call is traced in deletePlanBatch, so the later batches
			// still run.
			if (ose.getSqlCode().equals("-803")
					|| ose.getSqlCode().equals("-204")) // only traced, not rethrown
			{
				// Trace Exception
				if (WCCConst.isTraceEnabled()) {
					WCCConst
							.exceptionTraceOnly(ose, className, methodName,
									"fail to delete or update access plan because of JDBC error.");
				}
			} else { // others

				// Create exception
				DataAccessException dae = new DataAccessException(ose,
						new OSCMessage("14010102"));

				// Trace Exception
				if (WCCConst.isTraceEnabled()) {
					WCCConst.exceptionTraceOnly(dae, className, methodName,
							"fail to delete access plan because of JDBC error.");
				}

				// Throw exception
				throw dae;
			}
		} catch (StaticSQLExecutorException sse) {
			// Trace Exception
			if (WCCConst.isTraceEnabled()) {
				// A StaticSQLExecutorException is treated like a missing connection. It is traced,
				// wrapped with message 14010101 and rethrown after finally has run.
				WCCConst.exceptionTraceOnly(sse, className, methodName,
						"there is no database connection");
			}
			throw new DataAccessException(sse,
					new OSCMessage("14010101"));
		} finally {
			if (executor != null) {
				// The release runs on every exit path, normal or exceptional, so a caller never
				// has to release the executor this method created.
				SQLExecutorFactory.releaseSQLExecutor(executor);
			}
		}

		// Trace INFO
		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName,
					"Succeeded to batch delete access plan.");
		}
	}

	/**
	 * Runs one numbered statement as a batch update over all of paraData. Unlike deletePlan it
	 * does not wrap errors: ConnectionFailException and any OSCSQLException other than -803 or
	 * -204 propagate unchanged, and the caller chooses the message. It is not synchronized, but
	 * its only caller here already holds the class monitor.
	 */
	private static void deletePlanBatch(BatchStaticSQLExecutor executor, int stmtNo,
			ParaType[] hvType, Object[] paraData) throws ConnectionFailException,
			OSCSQLException {
		try {
			executor.executeBatchUpdate(stmtNo, hvType, paraData);
		} catch (OSCSQLException ose) {
			// The condition is negated. The exception is rethrown for every code except -803 and
			// -204, and only those two codes reach the trace and let the caller's sequence
			// continue.
			if (!(ose.getSqlCode().equals("-803") || ose.getSqlCode().equals("-204")))
				throw ose;
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, className, "deletePlanBatch",
						"fail to delete or update access plan because of JDBC error.");
		}
	}

	// stmt 4061 to 4073, 4092, 4115, 4120, 4146, 4156, 4047

	public final static synchronized void deleteAccessPlanForDeleteStatementInstance(
			StaticSQLExecutor executor, int queryNo)
			throws DataAccessException {
		String methodName = "deleteAccessPlanForDeleteStatementInstance(StaticSQLExecutor executor, int queryNo)";
		// Trace INFO
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName,
					"starts to delete access plan for query " + queryNo);
		}

		// Every statement in this method takes one INTEGER, the query number, bound the same way
		// each time.
		ParaType[] hvType = { ParaType.INTEGER };
		Object[] hvData = { new Integer(queryNo) };

		// Thirteen statements, 4061 through 4073, run first in ascending order. The first
		// DataAccessException stops this loop and skips the version-specific and fixed statements
		// after it.
		for (int i = 4061; i < 4074; i++) {
			deletePlan(executor, i, hvType, hvData);
		}

		// Version 8 connections run 4115 and the rest run 4146.
		if (!WCCConst.isDB2V8(executor.getConnection()))
		{
			deletePlan(executor, 4146, hvType, hvData);
		} else
			deletePlan(executor, 4115, hvType, hvData); // z/OS V8

		// A second, independent check picks 4120 for version 8 and 4156 otherwise.
		if (!WCCConst.isDB2V8(executor.getConnection())) {
			deletePlan(executor, 4156, hvType, hvData);
		} else {
			deletePlan(executor, 4120, hvType, hvData);
		}

		// 4092 and then 4047 run on every version. 4047 comes last even though it is the lowest
		// number this method uses.
		deletePlan(executor, 4092, hvType, hvData);
		deletePlan(executor, 4047, hvType, hvData);

		// Trace INFO
		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName,
					"starts to delete access plan for query " + queryNo);
		}
	}

	// SQL stmt 4074 to 4086 holds three parameters:int,timestamp,timestamp
	public final static synchronized void deleteAccessPlanForDeleteStatementsFromWorkload(
			StaticSQLExecutor executor, int workloadId, Timestamp startTime,
			Timestamp endTime) throws DataAccessException {
		String methodName = "deleteAccessPlanForDeleteStatementsFromWorkload(StaticSQLExecutor executor, int workloadId, Timestamp startTime,"
				+ "Timestamp endTime)";
		// Trace INFO
		if (WCCConst.isTraceEnabled()) {
			WCCConst
					.entryTraceOnly(
							className,
							methodName,
							"starts to delete access path for statements in workload "
									+ workloadId);
		}

		// Three host variables in this fixed order: workload id as INTEGER, then start and end
		// TIMESTAMP. Every statement here, including the version-specific ones, is bound with this
		// same triple, so each must declare exactly three markers of these types.
		ParaType[] hvType = { ParaType.INTEGER, ParaType.TIMESTAMP,
				ParaType.TIMESTAMP };
		Object[] hvData = { new Integer(workloadId), startTime, endTime };

		// Thirteen statements, 4074 through 4086, run in ascending order with the workload triple.
		for (int i = 4074; i < 4087; i++) {
			deletePlan(executor, i, hvType, hvData);
		}

		// Unlike the other delete methods, one version check selects two statements at once. Other
		// versions run 4145 then 4154, and version 8 runs 4116 then 4118.
		if (!WCCConst.isDB2V8(executor.getConnection())) {
			deletePlan(executor, 4145, hvType, hvData);
			deletePlan(executor, 4154, hvType, hvData);
		} else {
			deletePlan(executor, 4116, hvType, hvData);
			deletePlan(executor, 4118, hvType, hvData);
		}

		// 4094 and then 4087 finish the sequence on every version.
		deletePlan(executor, 4094, hvType, hvData);
		deletePlan(executor, 4087, hvType, hvData);

		// Trace INFO
		if (WCCConst.isTraceEnabled()) {
			WCCConst
					.exitTraceOnly(
							className,
							methodName,
							"succeeds to delete access path for statements in workload "
									+ workloadId);
		}
	}

	// 4018 - 4030, 4091,4112,4121,4148,4157
	public final static synchronized void deleteAccessPlanBeforeCaptureSource(
			StaticSQLExecutor executor, int sourceId)
			throws DataAccessException {
		String methodName = "deleteAccessPlanBeforeCaptureSource((StaticSQLExecutor executor, int queryNo)";
		// Trace INFO
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName,
					"starts to delete access plan for source " + sourceId);
		}

		// SQL stmt 4018 - 4030, get one parameter:sourceId

		ParaType[] hvType = { ParaType.INTEGER };
		// Only sourceId is bound. All statements in this method take that single INTEGER.
		Object[] hvData = { new Integer(sourceId) };

		// Thirteen statements, 4018 through 4030, run in ascending order.
		for (int i = 4018; i < 4031; i++) {
			deletePlan(executor, i, hvType, hvData);
		}

		// Version 8 connections run 4112 and the rest run 4148.
		if (!WCCConst.isDB2V8(executor.getConnection()))
		{
			deletePlan(executor, 4148, hvType, hvData);
		} else
			deletePlan(executor, 4112, hvType, hvData); // z/OS V8

		// A second check picks 4121 for version 8 and 4157 otherwise.
		if (!WCCConst.isDB2V8(executor.getConnection())) {
			deletePlan(executor, 4157, hvType, hvData);
		} else {
			deletePlan(executor, 4121, hvType, hvData);
		}

		// 4091 runs last on every version.
		deletePlan(executor, 4091, hvType, hvData);

		// Trace INFO
		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName,
					"starts to delete access plan for query " + sourceId);
		}
	}

	// 4114 - 4126
	public static synchronized void deleteAccessPlanForDeleteStatementRuntimeInfo(
			StaticSQLExecutor executor, int queryNo)
			throws DataAccessException {
		String methodName = "deleteAccessPlanForDeleteStatementRuntimeInfo(StaticSQLExecutor executor, int stmtRuntimeInfoId)";
		// Trace INFO
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName,
					"starts to delete access plan for query " + queryNo);
		}

		ParaType[] hvType = { ParaType.INTEGER };
		// The parameter is named queryNo, but it is bound as the only INTEGER to every statement
		// below, whatever those statements compare it with.
		Object[] hvData = { new Integer(queryNo) };

		// Thirteen statements, 4114 through 4126, run in order. This method has no version branch,
		// so every number in the range runs on both kinds of connection.
		for (int i = 4114; i < 4127; i++) {
			deletePlan(executor, i, hvType, hvData);
		}

		// Trace INFO
		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName,
					"starts to delete access plan for query " + queryNo);
		}
	}

	// 4128 - 4142, 4127
	public final static synchronized void deleteAccessPlanForClearSnapshotStatementInstanceInSource(
			StaticSQLExecutor executor, ParaType[] hvType, Object[] hvData)
			throws DataAccessException {
		String methodName = "deleteAccessPlanForClearSnapshotStatementInstanceInSource(StaticSQLExecutor executor, ParaType[] hvType, Object[] hvData)";
		// Trace INFO
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName,
					"starts to delete access plan ");
		}

		// The caller supplies the host variable types and values. Every statement from 4128 to
		// 4142 (fifteen in all), and 4127 after them, must accept that same array.
		for (int i = 4128; i < 4143; i++) {
			deletePlan(executor, i, hvType, hvData);
		}

		// 4127 runs after the loop even though its number is lower than the range.
		deletePlan(executor, 4127, hvType, hvData);

		// Trace INFO
		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName,
					"starts to delete access plan ");
		}
	}

	// stmt 4095 - 4106, 4110, 4117
	public final static synchronized void deleteAccessPlanForDeleteUnconsolidatedStatementsInCache(
			StaticSQLExecutor executor, ParaType[] hvType, Object[] hvData)
			throws DataAccessException {
		String methodName = "deleteAccessPlanForDeleteUnconsolidatedStatementsInCache(StaticSQLExecutor executor, ParaType[] hvType, Object[] hvData)";
		// Trace INFO
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName,
					"starts to delete access plan ");
		}

		// Twelve statements, 4095 through 4106, run with the caller's types and values. Both
		// arrays must suit every statement in the range and the version-specific one after it.
		for (int i = 4095; i < 4107; i++) {
			deletePlan(executor, i, hvType, hvData);
		}

		// Only one of two statements runs: 4117 for version 8 and 4110 otherwise.
		if (!WCCConst.isDB2V8(executor.getConnection())) {
			deletePlan(executor, 4110, hvType, hvData);
		} else {
			deletePlan(executor, 4117, hvType, hvData);
		}

		// Trace INFO
		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName,
					"starts to delete access plan ");
		}
	}

	/**
	 * Runs one numbered static statement with the given host variables through executeUpdate.
	 * Despite its name, callers also use it as the general runner for the renumbering statements.
	 * It holds the class monitor, which its synchronized callers already own. Java monitors are
	 * reentrant, so this nested acquisition never blocks.
	 */
	private synchronized static void deletePlan(StaticSQLExecutor executor,
			int stmtNo, ParaType[] hvType, Object[] hvData)
			throws DataAccessException {
		String methodName = "deletePlan(StaticSQLExecutor executor, int stmtNo, ParaType[] hvType, Object[] hvData)";
		// Trace INFO
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName,
					"starts to delete access plan from one explain table.");
		}

		try {
			// The update count is discarded, so callers never learn how many rows a statement
			// touched, and a statement that matched nothing looks the same as one that did work.
			executor.executeUpdate(stmtNo, hvType, hvData);
		} catch (ConnectionFailException cfe) {
			// Trace Exception
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");
			}
			throw new DataAccessException(cfe,
					new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			// Returning normally on these two codes means a statement that hits an undefined
			// object (-204) or a duplicate key (-803) does no work, while the caller's sequence
			// carries on as though it had succeeded.
			if (ose.getSqlCode().equals("-803")
					|| ose.getSqlCode().equals("-204")) { // only traced, not rethrown
				// Trace Message
				if (WCCConst.isTraceEnabled()) {
					WCCConst
							.exceptionTraceOnly(ose, className, methodName,
									"fail to delete or update access plan because of JDBC error.");
				}
			} else { // others

				// Create exception
				DataAccessException dae = new DataAccessException(ose,
						new OSCMessage("14010102"));

				// Trace Exception
				if (WCCConst.isTraceEnabled()) {
					WCCConst.exceptionTraceOnly(dae, className, methodName,
							"fail to delete access plan because of JDBC error.");
				}

				// Throw exception
				throw dae;
			}
		}

		// Trace INFO
		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to delete access plan from one explain table.");
		}
	}

	/**
	 * Copies access plan for LI800
	 * 
	 * @param sourceQueryNo
	 * @param explainTime
	 * @param destQueryNo
	 * @param partial
	 * @param executor
	 */
	public final static synchronized void copyAccessPlanFoLI800(
			int sourceQueryNo, Timestamp explainTime, int destQueryNo,
			boolean partial, StaticSQLExecutor executor) {
		String methodName = "copyAccessPlan(int sourceQueryNo, int destQueryNo, boolean partial, StaticSQLExecutor executor)";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName,
					"starts to copy access path from " + sourceQueryNo + " to "
							+ destQueryNo);
		}

		// Statements 3024 onward bind only (sourceQueryNo, explainTime). destQueryNo is not part
		// of these bindings and first appears in the renumbering step at the end.
		ParaType[] hvType = { ParaType.INTEGER, ParaType.TIMESTAMP };
		Object[] hvData = { new Integer(sourceQueryNo), explainTime };
		// Statements 3024, 3025 and 3026 always run. The loop body is a bare try statement, so
		// when one statement fails, the failure is logged or traced and the loop moves on to the
		// next number. No copy failure ever reaches the caller.
		for (int stmtNo = 3024; stmtNo < 3027; stmtNo++)
			try {
				executor.executeUpdate(stmtNo, hvType, hvData);
			} catch (DSOEException ose) {
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
					WCCConst.exceptionLogTrace(ose, className, methodName,
							"fail to execute sql " + stmtNo);
				}
			}

		// With partial false, ten more statements, 3027 through 3036, run with the same bindings
		// and the same log-and-continue handling.
		if (!partial) {
			for (int stmtNo = 3027; stmtNo < 3037; stmtNo++)
				try {
					executor.executeUpdate(stmtNo, hvType, hvData);
				} catch (DSOEException ose) {
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
						WCCConst.exceptionLogTrace(ose, className, methodName,
								"fail to execute sql " + stmtNo);
					}
				}
		}

		// The copied rows' query numbers are then rewritten through
		// updateQueryNoForConsolidateSnapshot. partial is passed on, so that method runs three
		// statements for a partial copy and twelve otherwise, plus 2080 in both cases. This step
		// runs even if every copy statement above failed.
		try {
			updateQueryNoForConsolidateSnapshot(executor, destQueryNo,
					sourceQueryNo, explainTime, partial);
		} catch (DSOEException ose) {
			// A renumbering failure is only logged or traced. The method has a void return, so
			// callers see success in every case.
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(ose, className, methodName,
						"fail to update query numberss");
			}
		}

		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName,
					"starts to copy access path from " + sourceQueryNo + " to "
							+ destQueryNo);
		}
	}


	/*
	 * Copies access path data for capture SQLs from the given explain tables into
	 * the DB2OSC tables, choosing the copy statements by DB2 version and table format.
	 */
	public static synchronized void copyAccessPlanForCaptureSQLsFromCatalog(
			String qualifier, boolean isV8, DynamicSQLExecutor executor,
			boolean isV9formatWCC, boolean isV9formatUser, String tbname) {
		
		String methodName = "copyAccessPlanForCaptureSQLsFromCatalog(String qualifier, boolean isV8, DynamicSQLExecutor executor,"
				+ "boolean isV9formatWCC, boolean isV9formatUser)";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(
					className,
					methodName,
					"starts to copy access path for qualifier: " + qualifier);
		}
		// The DB2 version of the executor's connection makes the first split. Version 10 uses one
		// fixed set of column lists and ignores copyMethod entirely. Every other version falls
		// through to the copyMethod branches.
		int version = ConnectionFactory
				.getDBVersion(executor.getConnection());
		boolean isDB2V10 = version == 10;
		String query = null;
		// selects the column layout used for the copy statements
		int copyMethod = 1;

		// Worked cases: isV8 false gives 2 whatever the format flags are. isV8 true with
		// isV9formatWCC false gives 1. isV8, isV9formatWCC and isV9formatUser all true gives 2.
		// The only remaining case, isV8 and isV9formatWCC true with isV9formatUser false, gives 3.
		if (!isV8) {
			copyMethod = 2;
		} else {
			if (!isV9formatWCC) {
				copyMethod = 1;
			} else if (isV9formatUser) {
				copyMethod = 2;
			} else
				copyMethod = 3;

		}

		// No statement below binds parameters; each is complete SQL text. tbname goes right after
		// FROM, with qualifier joined to it without a separator. Every SELECT uses an alias T that
		// nothing else defines, so tbname must supply a table aliased T with INSTID, QUERYNO and
		// BIND_TIME, followed by a comma. For example, tbname "S.W T, " with qualifier "Q" yields
		// FROM S.W T, Q.PLAN_TABLE P.
		try {
			if (isDB2V10) {
				// The insert names no target columns, so values go in by position, and T.INSTID
				// fills the first destination column in place of the source query number.
				// P.BIND_TIME is qualified because T also has a BIND_TIME column, which the WHERE
				// clause uses. Matching on both query number and bind time copies only the explain
				// that belongs to each T row.
				query = "INSERT INTO DB2OSC.PLAN_TABLE "
						+ "SELECT  T.INSTID, QBLOCKNO,  APPLNAME, PROGNAME, PLANNO, METHOD, CREATOR, TNAME, TABNO, ACCESSTYPE, MATCHCOLS, ACCESSCREATOR, ACCESSNAME, INDEXONLY, SORTN_UNIQ, SORTN_JOIN, SORTN_ORDERBY, SORTN_GROUPBY, SORTC_UNIQ, SORTC_JOIN, SORTC_ORDERBY, SORTC_GROUPBY,"
						+ "TSLOCKMODE, TIMESTAMP, REMARKS, PREFETCH, COLUMN_FN_EVAL, MIXOPSEQ, VERSION, COLLID,"
						+ "ACCESS_DEGREE, ACCESS_PGROUP_ID, JOIN_DEGREE, JOIN_PGROUP_ID, SORTC_PGROUP_ID,"
						+ "SORTN_PGROUP_ID, PARALLELISM_MODE, MERGE_JOIN_COLS, CORRELATION_NAME, PAGE_RANGE,"
						+ "JOIN_TYPE, GROUP_MEMBER, IBM_SERVICE_DATA, WHEN_OPTIMIZE, QBLOCK_TYPE, P.BIND_TIME,"
						+ "OPTHINT, HINT_USED, PRIMARY_ACCESSTYPE, PARENT_QBLOCKNO, TABLE_TYPE, TABLE_ENCODE,"
						+ "TABLE_SCCSID, TABLE_MCCSID, TABLE_DCCSID, ROUTINE_ID, CTEREF, STMTTOKEN, PARENT_PLANNO "
						+ " , BIND_EXPLAIN_ONLY, SECTNOI, EXPLAIN_TIME, MERGC, MERGN "
						+ " FROM " + tbname
						+ qualifier
						+ ".PLAN_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.BIND_TIME";

				// Run the update
				executor.setSQLStatement(query);
				// The PLAN_TABLE and DSN_STATEMNT_TABLE inserts have no catch of their own. Any
				// SQL error in either one, even -204 or -117, skips every later table and lands in
				// the outer catch, which only traces.
				executor.executeUpdate();

				// Statement rows are matched with T.BIND_TIME = P.EXPLAIN_TIME. The plan table is
				// the only source matched on its own BIND_TIME column, and every table after this
				// one uses EXPLAIN_TIME as well.
				query = "INSERT INTO DB2OSC.DSN_STATEMNT_TABLE "
						+ "SELECT  T.INSTID, APPLNAME, PROGNAME, COLLID, GROUP_MEMBER, EXPLAIN_TIME,"
						+ "STMT_TYPE, COST_CATEGORY, PROCMS, PROCSU, REASON, STMT_ENCODE "
						+ " , TOTAL_COST "
						+ " , SECTNOI, VERSION "
						+ " FROM "
						+ tbname
						+ qualifier
						+ ".DSN_STATEMNT_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";

				// Run the update
				executor.setSQLStatement(query);
				executor.executeUpdate();
				
				// From here on, each table has its own try. -204 and -117 are traced as a format
				// mismatch and the next table is still copied. Any other code is rethrown to the
				// outer catch, which stops all remaining copies.
				try {
					// For version 10, FUNC_VERSION, SECURE, SECTNOI and VERSION are appended to
					// the function columns the older layouts copy. The destination needs exactly
					// that many columns, or the positional insert fails with -117 and the table is
					// skipped.
					query = "INSERT INTO DB2OSC.DSN_FUNCTION_TABLE "
							+ "SELECT  T.INSTID, QBLOCKNO, APPLNAME, PROGNAME, COLLID, GROUP_MEMBER, EXPLAIN_TIME,"
							+ " SCHEMA_NAME, FUNCTION_NAME, SPEC_FUNC_NAME, FUNCTION_TYPE, VIEW_CREATOR, VIEW_NAME, PATH, FUNCTION_TEXT "
							+  " , FUNC_VERSION, SECURE "
							+ " , SECTNOI, VERSION "
							+ " FROM "
							+ tbname
							+ qualifier
							+ ".DSN_FUNCTION_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";

					// Run the update
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}
					// The first trace records every failure. The second adds the format note only
					// for the two tolerated codes, so a -204 or -117 leaves two trace entries and
					// any other code leaves one before the rethrow.
					if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"the table format is wrong.");
						}
				} else {
					// other exceptions
					throw sqle;
				}
				}
				
				try {
					// The version 10 predicate copy reads CLAUSE and GROUP_MEMBER from the source,
					// then ORIGIN, UNCERTAINTY, SECTNOI, COLLID and VERSION. The source must have
					// all of them, or the insert fails and, for -204 or -117, is skipped.
					query = "INSERT INTO DB2OSC.DSN_PREDICAT_TABLE "
							+ "SELECT  T.INSTID, QBLOCKNO, APPLNAME, PROGNAME, PREDNO,"
							+ "TYPE, LEFT_HAND_SIDE, LEFT_HAND_PNO, LHS_TABNO, LHS_QBNO, RIGHT_HAND_SIDE, RIGHT_HAND_PNO, RHS_TABNO, RHS_QBNO, FILTER_FACTOR, BOOLEAN_TERM, SEARCHARG, JOIN, AFTER_JOIN, ADDED_PRED, REDUNDANT_PRED, DIRECT_ACCESS, KEYFIELD, EXPLAIN_TIME,"
							+ " CATEGORY, CATEGORY_B, TEXT, PRED_ENCODE, PRED_CCSID, PRED_MCCSID, MARKER, PARENT_PNO, NEGATION, LITERALS, CLAUSE, GROUP_MEMBER "
							+ " , ORIGIN, UNCERTAINTY"
							+ " , SECTNOI, COLLID, VERSION "
							+ " FROM "
							+ tbname
							+ qualifier
							+ ".DSN_PREDICAT_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";

					// Run the update
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}
					if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"the table format is wrong.");
						}
				} else {
					// other exceptions
					throw sqle;
				}
				}
				
				try {
					// The version 10 struct copy appends QUERY_STAGE, GROUP_MEMBER, ORIGIN,
					// SECTNOI, COLLID and VERSION to the older struct columns.
					query = "INSERT INTO DB2OSC.DSN_STRUCT_TABLE "
							+ "SELECT  T.INSTID, QBLOCKNO, APPLNAME, PROGNAME, PARENT, TIMES, ROWCOUNT, ATOPEN, CONTEXT, ORDERNO, DOATOPEN_PARENT, QBLOCK_TYPE, EXPLAIN_TIME,"
							+ " QUERY_STAGE, GROUP_MEMBER "
							+ " , ORIGIN"
							+ " , SECTNOI, COLLID, VERSION "
							+ " FROM "
							+ tbname
							+ qualifier
							+ ".DSN_STRUCT_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";

					// Run the update
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}
					if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"the table format is wrong.");
						}
				} else {
					// other exceptions
					throw sqle;
				}
				}
				
				
				
				try {
					// The parallel group list does not follow the leading pattern used elsewhere:
					// PLANNAME, COLLID and PROGNAME come right after QBLOCKNO, and APPLNAME sits
					// near the end with SECTNOI and STRAW_MODEL. Because the insert is positional,
					// this order must match the destination's own column order.
					query = "INSERT INTO DB2OSC.DSN_PGROUP_TABLE "
							+ "SELECT  T.INSTID ,QBLOCKNO, PLANNAME, COLLID, PROGNAME, EXPLAIN_TIME, VERSION, GROUPID, FIRSTPLAN, LASTPLAN, CPUCOST, "
							+ "IOCOST, BESTTIME, DEGREE, MODE, REASON, LOCALCPU, TOTALCPU, FIRSTBASE, LARGETS, PARTKIND, GROUPTYPE, ORDER, STYLE, RANGEKIND, "
							+ "NKEYCOLS, LOWBOUND, HIGHBOUND, LOWKEY, HIGHKEY, FIRSTPAGE, LASTPAGE"
							+ " , GROUP_MEMBER, HOST_REASON, PARA_TYPE, PART_INNER, GRNU_KEYRNG, OPEN_KEYRNG "
							+ " , APPLNAME, SECTNOI, STRAW_MODEL "
							+ " FROM " + tbname
							+ qualifier
							+ ".DSN_PGROUP_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";

					// Run the update
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}
					if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"the table format is wrong.");
						}
				} else {
					// other exceptions
					throw sqle;
				}
				}

				try {
					// The version 10 parallel task copy adds GROUP_MEMBER, SECTNOI, COLLID and
					// VERSION after EXPLAIN_TIME. Otherwise it keeps the same column order as the
					// older layouts.
					query = "INSERT INTO DB2OSC.DSN_PTASK_TABLE "
							+ "SELECT  T.INSTID, QBLOCKNO, PGDNO, APPLNAME, PROGNAME, LPTNO, KEYCOLID, DPSI, LPTLOKEY, LPTHIKEY, LPTLOPAG, LPTHIPAG, LPTLOPG, LPTHIPG,"
							+ " LPTLOPT, LPTHIPT, KEYCOLDT, KEYCOLPREC, KEYCOLSCAL, EXPLAIN_TIME, GROUP_MEMBER  "
							+ ", SECTNOI, COLLID, VERSION "
							+ " FROM " + tbname
							+ qualifier
							+ ".DSN_PTASK_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";

					// Run the update
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}
					if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"the table format is wrong.");
						}
				} else {
					// other exceptions
					throw sqle;
				}
				}

				try {
					// The version 10 filter copy adds MIXOPSEQNO, REEVAL, GROUP_MEMBER, SECTNOI,
					// VERSION and PUSHDOWN after EXPLAIN_TIME. Only this branch copies PUSHDOWN.
					query = "INSERT INTO DB2OSC.DSN_FILTER_TABLE "
							+ "SELECT  T.INSTID, QBLOCKNO, PLANNO, APPLNAME, PROGNAME, COLLID, ORDERNO, PREDNO, STAGE, ORDERCLASS, EXPLAIN_TIME, MIXOPSEQNO"
							+ " , REEVAL, GROUP_MEMBER "
							+ " , SECTNOI, VERSION , PUSHDOWN "
							+ " FROM " + tbname
							+ qualifier
							+ ".DSN_FILTER_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";

					// Run the update
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}
					if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"the table format is wrong.");
						}
				} else {
					// other exceptions
					throw sqle;
				}
				}

				try {
					// The detailed cost copy is the longest list. After TABREF it adds the limit,
					// keep and clip groups, GROUP_MEMBER, the parallel cost columns, UNCERTAINTY,
					// UNCERTAINTY_1T, SECTNOI, COLLID, VERSION and the IMNP to CRED group. Only
					// the version 10 branch reads those last two groups.
					query = "INSERT INTO DB2OSC.DSN_DETCOST_TABLE "
							+ "SELECT  T.INSTID, QBLOCKNO, APPLNAME, PROGNAME, PLANNO,"
							+ "OPENIO, OPENCPU, OPENCOST, DMIO, DMCPU, DMTOT, SUBQIO, SUBQCPU, SUBQCOST, BASEIO, BASECPU, BASETOT, ONECOMPROWS, IMLEAF, IMIO, IMPREFH, IMMPRED, IMFF, IMSRPRED, IMFFADJ, IMSCANCST, IMROWCST, IMPAGECST, IMRIDSORT, IMMERGCST, IMCPU, IMTOT, IMSEQNO, DMPREFH, DMCLUDIO, DMNCLUDIO, DMPREDS, DMSROWS, "
							+ "DMSCANCST, DMCOLS, DMROWS, RDSROWCST, DMPAGECST, DMDATAIO, DMDATACPU, DMDATATOT, RDSROW, SNCOLS, SNROWS, SNRECSZ, SNPAGES, SNRUNS, SNMERGES, SNIOCOST, SNCPUCOST, SNCOST, SNSCANIO, SNSCANCPU, SNSCANCOST, SCCOLS, SCROWS, SCRECSZ, SCPAGES, SCRUNS, SCMERGES, SCIOCOST, SCCPUCOST, SCCOST, "
							+ "SCSCANIO, SCSCANCPU, SCSCANCOST, COMPCARD, COMPIOCOST, COMPCPUCOST, COMPCOST, JOINCOLS, EXPLAIN_TIME, COSTBLK, COSTSTOR, MPBLK, MPSTOR, COMPOSITES, CLIPPED, PARTITION, TABREF "
							+ " , MAX_COMPOSITES, MAX_STOR, MAX_CPU, MAX_ELAP, TBL_JOINED_THRESH, STOR_USED, CPU_USED, ELAPSED "
							+ " , MIN_CARD_KEEP, MAX_CARD_KEEP, MIN_COST_KEEP, MAX_COST_KEEP "
							+ " , MIN_VALUE_KEEP, MIN_VALUE_CARD_KEEP, MIN_VALUE_COST_KEEP, MAX_VALUE_KEEP, MAX_VALUE_CARD_KEEP, MAX_VALUE_COST_KEEP "
							+ " , MIN_CARD_CLIP, MAX_CARD_CLIP, MIN_COST_CLIP, MAX_COST_CLIP "
							+ " , MIN_VALUE_CLIP, MIN_VALUE_CARD_CLIP, MIN_VALUE_COST_CLIP "
							+ " , MAX_VALUE_CLIP, MAX_VALUE_CARD_CLIP, MAX_VALUE_COST_CLIP "
							+ " , GROUP_MEMBER "
							+ " , PSEQIOCOST, PSEQCPUCOST, PSEQCOST, PADJIOCOST, PADJCPUCOST, PADJCOST "
							+ " , UNCERTAINTY, UNCERTAINTY_1T"
							+ " , SECTNOI, COLLID, VERSION "
							+ " , IMNP, DMNP, IMJC, IMFC, IMJBC, IMJFC, CRED "
							+ " FROM " + tbname
							+ qualifier
							+ ".DSN_DETCOST_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";

					// Run the update
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}
					if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"the table format is wrong.");
						}
				} else {
					// other exceptions
					throw sqle;
				}
				}

				try {
					// The version 10 sort copy adds GROUP_MEMBER, SECTNOI and VERSION after
					// EXPLAIN_TIME.
					query = "INSERT INTO DB2OSC.DSN_SORT_TABLE "
							+ "SELECT  T.INSTID, QBLOCKNO, PLANNO, APPLNAME, PROGNAME, COLLID, SORTC, SORTN, SORTNO, KEYSIZE, ORDERCLASS, EXPLAIN_TIME, GROUP_MEMBER "
							+ " , SECTNOI, VERSION "
							+ " FROM " + tbname
							+ qualifier
							+ ".DSN_SORT_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";

					// Run the update
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}
					if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"the table format is wrong.");
						}
				} else {
					// other exceptions
					throw sqle;
				}
				}

				try {
					// The version 10 sort key copy also ends with GROUP_MEMBER, SECTNOI and
					// VERSION, which keeps it aligned with the sort table copy above.
					query = "INSERT INTO DB2OSC.DSN_SORTKEY_TABLE "
							+ "SELECT  T.INSTID, QBLOCKNO, PLANNO, APPLNAME, PROGNAME,"
							+ "COLLID, SORTNO, ORDERNO, EXPTYPE, TEXT, TABNO, COLNO, DATATYPE, LENGTH, CCSID, ORDERCLASS, EXPLAIN_TIME, GROUP_MEMBER "
							+ " , SECTNOI, VERSION "
							+ " FROM " + tbname
							+ qualifier
							+ ".DSN_SORTKEY_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";

					// Run the update
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}
					if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"the table format is wrong.");
						}
				} else {
					// other exceptions
					throw sqle;
				}
				}

				try {
					// The version 10 page range copy adds GROUP_MEMBER and then SECTNOI, APPLNAME,
					// PROGNAME, COLLID and VERSION. The older layouts have no application or
					// collection columns for this table.
					query = "INSERT INTO DB2OSC.DSN_PGRANGE_TABLE "
							+ "SELECT  T.INSTID, QBLOCKNO, TABNO, RANGE, FIRSTPART, LASTPART, NUMPARTS, EXPLAIN_TIME, GROUP_MEMBER "
							+ " , SECTNOI, APPLNAME, PROGNAME, COLLID, VERSION "
							+ " FROM " + tbname
							+ qualifier
							+ ".DSN_PGRANGE_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";

					// Run the update
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}
					if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"the table format is wrong.");
						}
				} else {
					// other exceptions
					throw sqle;
				}
				}

				try {
					// The version 10 view reference copy adds only GROUP_MEMBER and SECTNOI after
					// EXPLAIN_TIME.
					query = "INSERT INTO DB2OSC.DSN_VIEWREF_TABLE "
							+ "SELECT  T.INSTID, APPLNAME, PROGNAME, VERSION, COLLID, CREATOR, NAME, TYPE, MQTUSE, EXPLAIN_TIME, GROUP_MEMBER "
							+ " , SECTNOI "
							+ " FROM " + tbname
							+ qualifier
							+ ".DSN_VIEWREF_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";

					// Run the update
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}
					if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"the table format is wrong.");
						}
				} else {
					// other exceptions
					throw sqle;
				}
				}

				// Unlike the other inserts, this one names its target columns, with QUERYNO
				// quoted, so the SELECT only has to match that list rather than the whole
				// destination row. T.INSTID goes into QUERYNO.
				query = "INSERT INTO DB2OSC.DSN_QUERY_TABLE(\"QUERYNO\", TYPE, QUERY_STAGE, SEQNO, NODE_DATA, EXPLAIN_TIME, GROUP_MEMBER, HASHKEY, HAS_PRED "
						+ ", SECTNOI, APPLNAME, PROGNAME, COLLID, VERSION ) "
						+ "SELECT  T.INSTID, TYPE, QUERY_STAGE, SEQNO, NODE_DATA, EXPLAIN_TIME, GROUP_MEMBER, HASHKEY, HAS_PRED "
						+ " , SECTNOI, APPLNAME, PROGNAME, COLLID, VERSION "
						+ " FROM " + tbname
						+ qualifier
						+ ".DSN_QUERY_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";

				// The statement text is set outside the try, so only execution failures are caught
				// below.
				executor.setSQLStatement(query);
				// a failed copy into DSN_QUERY_TABLE is only traced
				try{
				// Here every SQL code is tolerated, not just -204 and -117, and nothing remains to
				// be skipped after this last table.
				executor.executeUpdate();
				}catch(OSCSQLException sqle){
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"fail to copy data in query table.");
					}
				}

        
			} else {
				
				// Layout 1 copies only the oldest column set, ending at STMTTOKEN for the plan
				// table and STMT_ENCODE for the statement table. The inserts are positional, so a
				// destination with any other column count fails with -117. For these first two
				// tables that code is not tolerated and ends the whole copy.
				if (copyMethod == 1) {

					query = "INSERT INTO DB2OSC.PLAN_TABLE "
							+ "SELECT  T.INSTID, QBLOCKNO,  APPLNAME, PROGNAME, PLANNO, METHOD, CREATOR, TNAME, TABNO, ACCESSTYPE, MATCHCOLS, ACCESSCREATOR, ACCESSNAME, INDEXONLY, SORTN_UNIQ, SORTN_JOIN, SORTN_ORDERBY, SORTN_GROUPBY, SORTC_UNIQ, SORTC_JOIN, SORTC_ORDERBY, SORTC_GROUPBY,"
							+ "TSLOCKMODE, TIMESTAMP, REMARKS, PREFETCH, COLUMN_FN_EVAL, MIXOPSEQ, VERSION, COLLID,"
							+ "ACCESS_DEGREE, ACCESS_PGROUP_ID, JOIN_DEGREE, JOIN_PGROUP_ID, SORTC_PGROUP_ID,"
							+ "SORTN_PGROUP_ID, PARALLELISM_MODE, MERGE_JOIN_COLS, CORRELATION_NAME, PAGE_RANGE,"
							+ "JOIN_TYPE, GROUP_MEMBER, IBM_SERVICE_DATA, WHEN_OPTIMIZE, QBLOCK_TYPE, P.BIND_TIME,"
							+ "OPTHINT, HINT_USED, PRIMARY_ACCESSTYPE, PARENT_QBLOCKNO, TABLE_TYPE, TABLE_ENCODE,"
							+ "TABLE_SCCSID, TABLE_MCCSID, TABLE_DCCSID, ROUTINE_ID, CTEREF, STMTTOKEN "
							+ " FROM " + tbname
							+ qualifier
							+ ".PLAN_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.BIND_TIME";
					// Run the update
					executor.setSQLStatement(query);
					executor.executeUpdate();

					// The bind time in T is compared directly with EXPLAIN_TIME here. Unlike the
					// per-query overload's layout 1, this method converts no time value, because
					// the comparison is a join rather than a literal.
					query = "INSERT INTO DB2OSC.DSN_STATEMNT_TABLE "
							+ "SELECT  T.INSTID, APPLNAME, PROGNAME, COLLID, GROUP_MEMBER, EXPLAIN_TIME,"
							+ "STMT_TYPE, COST_CATEGORY, PROCMS, PROCSU, REASON, STMT_ENCODE "
							+ " FROM " + tbname
							+ qualifier
							+ ".DSN_STATEMNT_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";
					// Run the update
					executor.setSQLStatement(query);
					executor.executeUpdate();
					
					try {
						// The layout 1 function copy stops at FUNCTION_TEXT. The version-specific
						// columns copied in the version 10 branch are neither read nor filled
						// here.
						query = "INSERT INTO DB2OSC.DSN_FUNCTION_TABLE "
								+ "SELECT  T.INSTID, QBLOCKNO, APPLNAME, PROGNAME, COLLID, GROUP_MEMBER, EXPLAIN_TIME,"
								+ " SCHEMA_NAME, FUNCTION_NAME, SPEC_FUNC_NAME, FUNCTION_TYPE, VIEW_CREATOR, VIEW_NAME, PATH, FUNCTION_TEXT "
								+ " FROM "
								+ tbname
								+ qualifier
								+ ".DSN_FUNCTION_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";

						// Run the update
						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
					} else {
						// other exceptions
						throw sqle;
					}
					}
					  
					try{
					// DSOEConstants.OSC_EXTERNAL chooses between two predicate copies. When true,
					// the list stops at LITERALS. When false, a constant single blank is appended
					// as CLAUSE, so the destination for that setting needs one more column.
					if (DSOEConstants.OSC_EXTERNAL) {
						query = "INSERT INTO DB2OSC.DSN_PREDICAT_TABLE "
								+ "SELECT  T.INSTID, QBLOCKNO, APPLNAME, PROGNAME, PREDNO,"
								+ "TYPE, LEFT_HAND_SIDE, LEFT_HAND_PNO, LHS_TABNO, LHS_QBNO, RIGHT_HAND_SIDE, RIGHT_HAND_PNO, RHS_TABNO, RHS_QBNO, FILTER_FACTOR, BOOLEAN_TERM, SEARCHARG, JOIN, AFTER_JOIN, ADDED_PRED, REDUNDANT_PRED, DIRECT_ACCESS, KEYFIELD, EXPLAIN_TIME,"
								+ " CATEGORY, CATEGORY_B, TEXT, PRED_ENCODE, PRED_CCSID, PRED_MCCSID, MARKER, PARENT_PNO, NEGATION, LITERALS "
								+ " FROM "
								+ tbname
								+ qualifier
								+ ".DSN_PREDICAT_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";
					} else {
						query = "INSERT INTO DB2OSC.DSN_PREDICAT_TABLE "
								+ "SELECT  T.INSTID, QBLOCKNO, APPLNAME, PROGNAME, PREDNO,"
								+ "TYPE, LEFT_HAND_SIDE, LEFT_HAND_PNO, LHS_TABNO, LHS_QBNO, RIGHT_HAND_SIDE, RIGHT_HAND_PNO, RHS_TABNO, RHS_QBNO, FILTER_FACTOR, BOOLEAN_TERM, SEARCHARG, JOIN, AFTER_JOIN, ADDED_PRED, REDUNDANT_PRED, DIRECT_ACCESS, KEYFIELD, EXPLAIN_TIME,"
								+ " CATEGORY, CATEGORY_B, TEXT, PRED_ENCODE, PRED_CCSID, PRED_MCCSID, MARKER, PARENT_PNO, NEGATION, LITERALS, ' ' AS CLAUSE "
								+ " FROM "
								+ tbname
								+ qualifier
								+ ".DSN_PREDICAT_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";
					}
					// Run the update
					executor.setSQLStatement(query);
					executor.executeUpdate();
					}catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
					} else {
						// other exceptions
						throw sqle;
					}
					}
					try {
					// The same switch decides the struct copy. When true, it stops at
					// EXPLAIN_TIME. When false, it also reads QUERY_STAGE, so in that case the
					// source table must have that column.
					if (DSOEConstants.OSC_EXTERNAL) {
						query = "INSERT INTO DB2OSC.DSN_STRUCT_TABLE "
								+ "SELECT  T.INSTID, QBLOCKNO, APPLNAME, PROGNAME, PARENT, TIMES, ROWCOUNT, ATOPEN, CONTEXT, ORDERNO, DOATOPEN_PARENT, QBLOCK_TYPE, EXPLAIN_TIME "
								+ " FROM " + tbname
								+ qualifier
								+ ".DSN_STRUCT_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";
					} else {
						query = "INSERT INTO DB2OSC.DSN_STRUCT_TABLE "
								+ "SELECT  T.INSTID, QBLOCKNO, APPLNAME, PROGNAME, PARENT, TIMES, ROWCOUNT, ATOPEN, CONTEXT, ORDERNO, DOATOPEN_PARENT, QBLOCK_TYPE, EXPLAIN_TIME,"
								+ " QUERY_STAGE "
								+ " FROM " + tbname
								+ qualifier
								+ ".DSN_STRUCT_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";
					}
					// Run the update
					executor.setSQLStatement(query);
					executor.executeUpdate();
					}catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
					} else {
						// other exceptions
						throw sqle;
					}
					}
					try {
						// The layout 1 parallel group copy stops at LASTPAGE. GROUP_MEMBER and the
						// columns after it are not part of this layout.
						query = "INSERT INTO DB2OSC.DSN_PGROUP_TABLE "
								+ "SELECT  T.INSTID ,QBLOCKNO, PLANNAME, COLLID, PROGNAME, EXPLAIN_TIME, VERSION, GROUPID, FIRSTPLAN, LASTPLAN, CPUCOST, "
								+ "IOCOST, BESTTIME, DEGREE, MODE, REASON, LOCALCPU, TOTALCPU, FIRSTBASE, LARGETS, PARTKIND, GROUPTYPE, ORDER, STYLE, RANGEKIND, "
								+ "NKEYCOLS, LOWBOUND, HIGHBOUND, LOWKEY, HIGHKEY, FIRSTPAGE, LASTPAGE "
								+ " FROM " + tbname
								+ qualifier
								+ ".DSN_PGROUP_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";

						// Run the update
						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
					} else {
						// other exceptions
						throw sqle;
					}
					}
					try {
						// The layout 1 parallel task copy ends at EXPLAIN_TIME, with no
						// GROUP_MEMBER.
						query = "INSERT INTO DB2OSC.DSN_PTASK_TABLE "
								+ "SELECT  T.INSTID, QBLOCKNO, PGDNO, APPLNAME, PROGNAME, LPTNO, KEYCOLID, DPSI, LPTLOKEY, LPTHIKEY, LPTLOPAG, LPTHIPAG, LPTLOPG, LPTHIPG,"
								+ " LPTLOPT, LPTHIPT, KEYCOLDT, KEYCOLPREC, KEYCOLSCAL, EXPLAIN_TIME  "
										+ " FROM " + tbname
								+ qualifier
								+ ".DSN_PTASK_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";

						// Run the update
						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
					} else {
						// other exceptions
						throw sqle;
					}
					}

					try {
						// The layout 1 filter copy ends at EXPLAIN_TIME. MIXOPSEQNO, REEVAL and
						// GROUP_MEMBER are neither read nor filled.
						query = "INSERT INTO DB2OSC.DSN_FILTER_TABLE "
								+ "SELECT  T.INSTID, QBLOCKNO, PLANNO, APPLNAME, PROGNAME, COLLID, ORDERNO, PREDNO, STAGE, ORDERCLASS, EXPLAIN_TIME"
								+ " FROM " + tbname
								+ qualifier
								+ ".DSN_FILTER_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";

						// Run the update
						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
					} else {
						// other exceptions
						throw sqle;
					}
					}

					try {
						// The layout 1 detailed cost copy stops at TABREF. Every cost column after
						// that belongs only to layouts 2 and 3 and the version 10 branch.
						query = "INSERT INTO DB2OSC.DSN_DETCOST_TABLE "
								+ "SELECT  T.INSTID, QBLOCKNO, APPLNAME, PROGNAME, PLANNO,"
								+ "OPENIO, OPENCPU, OPENCOST, DMIO, DMCPU, DMTOT, SUBQIO, SUBQCPU, SUBQCOST, BASEIO, BASECPU, BASETOT, ONECOMPROWS, IMLEAF, IMIO, IMPREFH, IMMPRED, IMFF, IMSRPRED, IMFFADJ, IMSCANCST, IMROWCST, IMPAGECST, IMRIDSORT, IMMERGCST, IMCPU, IMTOT, IMSEQNO, DMPREFH, DMCLUDIO, DMNCLUDIO, DMPREDS, DMSROWS, "
								+ "DMSCANCST, DMCOLS, DMROWS, RDSROWCST, DMPAGECST, DMDATAIO, DMDATACPU, DMDATATOT, RDSROW, SNCOLS, SNROWS, SNRECSZ, SNPAGES, SNRUNS, SNMERGES, SNIOCOST, SNCPUCOST, SNCOST, SNSCANIO, SNSCANCPU, SNSCANCOST, SCCOLS, SCROWS, SCRECSZ, SCPAGES, SCRUNS, SCMERGES, SCIOCOST, SCCPUCOST, SCCOST, "
								+ "SCSCANIO, SCSCANCPU, SCSCANCOST, COMPCARD, COMPIOCOST, COMPCPUCOST, COMPCOST, JOINCOLS, EXPLAIN_TIME, COSTBLK, COSTSTOR, MPBLK, MPSTOR, COMPOSITES, CLIPPED, PARTITION, TABREF "
								+ " FROM " + tbname
								+ qualifier
								+ ".DSN_DETCOST_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";

						// Run the update
						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
					} else {
						// other exceptions
						throw sqle;
					}
					}

					try {
						// The layout 1 sort copy ends at EXPLAIN_TIME, as does the sort key copy
						// below.
						query = "INSERT INTO DB2OSC.DSN_SORT_TABLE "
								+ "SELECT  T.INSTID, QBLOCKNO, PLANNO, APPLNAME, PROGNAME, COLLID, SORTC, SORTN, SORTNO, KEYSIZE, ORDERCLASS, EXPLAIN_TIME"
								+ " FROM " + tbname
								+ qualifier
								+ ".DSN_SORT_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";

						// Run the update
						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
					} else {
						// other exceptions
						throw sqle;
					}
					}

					try {
						query = "INSERT INTO DB2OSC.DSN_SORTKEY_TABLE "
								+ "SELECT  T.INSTID, QBLOCKNO, PLANNO, APPLNAME, PROGNAME,"
								+ "COLLID, SORTNO, ORDERNO, EXPTYPE, TEXT, TABNO, COLNO, DATATYPE, LENGTH, CCSID, ORDERCLASS, EXPLAIN_TIME"
								+ " FROM " + tbname
								+ qualifier
								+ ".DSN_SORTKEY_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";

						// Run the update
						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
					} else {
						// other exceptions
						throw sqle;
					}
					}

					try {
						// The layout 1 page range copy ends at EXPLAIN_TIME, with no group member
						// or application columns.
						query = "INSERT INTO DB2OSC.DSN_PGRANGE_TABLE "
								+ "SELECT  T.INSTID, QBLOCKNO, TABNO, RANGE, FIRSTPART, LASTPART, NUMPARTS, EXPLAIN_TIME"
								+ " FROM " + tbname
								+ qualifier
								+ ".DSN_PGRANGE_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";

						// Run the update
						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
					} else {
						// other exceptions
						throw sqle;
					}
					}

					try {
						// The layout 1 view reference copy ends at EXPLAIN_TIME.
						query = "INSERT INTO DB2OSC.DSN_VIEWREF_TABLE "
								+ "SELECT  T.INSTID, APPLNAME, PROGNAME, VERSION, COLLID, CREATOR, NAME, TYPE, MQTUSE, EXPLAIN_TIME"
								+ " FROM " + tbname
								+ qualifier
								+ ".DSN_VIEWREF_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";

						// Run the update
						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
					} else {
						// other exceptions
						throw sqle;
					}
					}

					// This query table column list leaves out GROUP_MEMBER, which the other
					// layouts name. The destination's GROUP_MEMBER therefore gets whatever DB2
					// supplies for an unnamed column.
					query = "INSERT INTO DB2OSC.DSN_QUERY_TABLE(\"QUERYNO\", TYPE, QUERY_STAGE, SEQNO, NODE_DATA, EXPLAIN_TIME, HASHKEY, HAS_PRED) "
							+ "SELECT  T.INSTID, TYPE, QUERY_STAGE, SEQNO, NODE_DATA, EXPLAIN_TIME, HASHKEY, HAS_PRED"
							+ " FROM " + tbname
							+ qualifier
							+ ".DSN_QUERY_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";

					executor.setSQLStatement(query);
					// a failed copy into DSN_QUERY_TABLE is only traced
					try{
					executor.executeUpdate();
					}catch(OSCSQLException sqle){
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"fail to copy data in query table.");
						}
					}
				}
				else if(copyMethod == 3){

					// Layout 3 reads the same source columns as layout 1 and fills the newer
					// destination columns with literals. PARENT_PLANNO is set to 0 here, and the
					// statement table below gets TOTAL_COST as 0.
					query = "INSERT INTO DB2OSC.PLAN_TABLE "
							+ "SELECT  T.INSTID, QBLOCKNO,  APPLNAME, PROGNAME, PLANNO, METHOD, CREATOR, TNAME, TABNO, ACCESSTYPE, MATCHCOLS, ACCESSCREATOR, ACCESSNAME, INDEXONLY, SORTN_UNIQ, SORTN_JOIN, SORTN_ORDERBY, SORTN_GROUPBY, SORTC_UNIQ, SORTC_JOIN, SORTC_ORDERBY, SORTC_GROUPBY,"
							+ "TSLOCKMODE, TIMESTAMP, REMARKS, PREFETCH, COLUMN_FN_EVAL, MIXOPSEQ, VERSION, COLLID,"
							+ "ACCESS_DEGREE, ACCESS_PGROUP_ID, JOIN_DEGREE, JOIN_PGROUP_ID, SORTC_PGROUP_ID,"
							+ "SORTN_PGROUP_ID, PARALLELISM_MODE, MERGE_JOIN_COLS, CORRELATION_NAME, PAGE_RANGE,"
							+ "JOIN_TYPE, GROUP_MEMBER, IBM_SERVICE_DATA, WHEN_OPTIMIZE, QBLOCK_TYPE, P.BIND_TIME,"
							+ "OPTHINT, HINT_USED, PRIMARY_ACCESSTYPE, PARENT_QBLOCKNO, TABLE_TYPE, TABLE_ENCODE,"
							+ "TABLE_SCCSID, TABLE_MCCSID, TABLE_DCCSID, ROUTINE_ID, CTEREF, STMTTOKEN,0 AS PARENT_PLANNO "
							+ " FROM " + tbname
							+ qualifier
							+ ".PLAN_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.BIND_TIME";
					// Run the update
					executor.setSQLStatement(query);
					executor.executeUpdate();

					// The statement copy appends 0 AS TOTAL_COST so that the positional insert
					// lines up with a destination that has that column.
					query = "INSERT INTO DB2OSC.DSN_STATEMNT_TABLE "
							+ "SELECT  T.INSTID, APPLNAME, PROGNAME, COLLID, GROUP_MEMBER, EXPLAIN_TIME,"
							+ "STMT_TYPE, COST_CATEGORY, PROCMS, PROCSU, REASON, STMT_ENCODE "
							+ ",0 AS TOTAL_COST "
							+ " FROM " + tbname
							+ qualifier
							+ ".DSN_STATEMNT_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";
					// Run the update
					executor.setSQLStatement(query);
					executor.executeUpdate();

					try {
						// The layout 3 function copy is identical to layout 1. No padding is
						// needed for this table.
						query = "INSERT INTO DB2OSC.DSN_FUNCTION_TABLE "
								+ "SELECT  T.INSTID, QBLOCKNO, APPLNAME, PROGNAME, COLLID, GROUP_MEMBER, EXPLAIN_TIME,"
								+ " SCHEMA_NAME, FUNCTION_NAME, SPEC_FUNC_NAME, FUNCTION_TYPE, VIEW_CREATOR, VIEW_NAME, PATH, FUNCTION_TEXT "
								+ " FROM "
								+ tbname
								+ qualifier
								+ ".DSN_FUNCTION_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";

						// Run the update
						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
					} else {
						// other exceptions
						throw sqle;
					}
					}
					try {
						// CLAUSE and GROUP_MEMBER are filled with empty strings rather than read.
						// The OSC_EXTERNAL switch used by layout 1 does not apply in this layout.
						query = "INSERT INTO DB2OSC.DSN_PREDICAT_TABLE "
								+ "SELECT  T.INSTID, QBLOCKNO, APPLNAME, PROGNAME, PREDNO,"
								+ "TYPE, LEFT_HAND_SIDE, LEFT_HAND_PNO, LHS_TABNO, LHS_QBNO, RIGHT_HAND_SIDE, RIGHT_HAND_PNO, RHS_TABNO, RHS_QBNO, FILTER_FACTOR, BOOLEAN_TERM, SEARCHARG, JOIN, AFTER_JOIN, ADDED_PRED, REDUNDANT_PRED, DIRECT_ACCESS, KEYFIELD, EXPLAIN_TIME,"
								+ " CATEGORY, CATEGORY_B, TEXT, PRED_ENCODE, PRED_CCSID, PRED_MCCSID, MARKER, PARENT_PNO, NEGATION, LITERALS,'' AS CLAUSE,'' AS GROUP_MEMBER "
								+ " FROM "
								+ tbname
								+ qualifier
								+ ".DSN_PREDICAT_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";

						// Run the update
						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
					} else {
						// other exceptions
						throw sqle;
					}
					}
					try {
						// QUERY_STAGE is always read from the source here, and GROUP_MEMBER is
						// filled with an empty string.
						query = "INSERT INTO DB2OSC.DSN_STRUCT_TABLE "
								+ "SELECT  T.INSTID, QBLOCKNO, APPLNAME, PROGNAME, PARENT, TIMES, ROWCOUNT, ATOPEN, CONTEXT, ORDERNO, DOATOPEN_PARENT, QBLOCK_TYPE, EXPLAIN_TIME,"
								+ " QUERY_STAGE,'' AS GROUP_MEMBER "
								+ " FROM " + tbname
								+ qualifier
								+ ".DSN_STRUCT_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";
						// Run the update
						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
					} else {
						// other exceptions
						throw sqle;
					}
					}
					
					
					
					try {
						// After LASTPAGE, HOST_REASON is filled with 0, and GROUP_MEMBER,
						// PARA_TYPE, PART_INNER, GRNU_KEYRNG and OPEN_KEYRNG are filled with empty
						// strings.
						query = "INSERT INTO DB2OSC.DSN_PGROUP_TABLE "
								+ "SELECT  T.INSTID ,QBLOCKNO, PLANNAME, COLLID, PROGNAME, EXPLAIN_TIME, VERSION, GROUPID, FIRSTPLAN, LASTPLAN, CPUCOST, "
								+ "IOCOST, BESTTIME, DEGREE, MODE, REASON, LOCALCPU, TOTALCPU, FIRSTBASE, LARGETS, PARTKIND, GROUPTYPE, ORDER, STYLE, RANGEKIND, "
								+ "NKEYCOLS, LOWBOUND, HIGHBOUND, LOWKEY, HIGHKEY, FIRSTPAGE, LASTPAGE "
								+ " , '' AS GROUP_MEMBER, 0 AS HOST_REASON,'' AS PARA_TYPE,'' AS PART_INNER,'' AS GRNU_KEYRNG,'' AS OPEN_KEYRNG "
								+ " FROM " + tbname
								+ qualifier
								+ ".DSN_PGROUP_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";

						// Run the update
						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
					} else {
						// other exceptions
						throw sqle;
					}
					}
					try {
						// Only GROUP_MEMBER is padded, as an empty string after EXPLAIN_TIME.
						query = "INSERT INTO DB2OSC.DSN_PTASK_TABLE "
								+ "SELECT  T.INSTID, QBLOCKNO, PGDNO, APPLNAME, PROGNAME, LPTNO, KEYCOLID, DPSI, LPTLOKEY, LPTHIKEY, LPTLOPAG, LPTHIPAG, LPTLOPG, LPTHIPG,"
								+ " LPTLOPT, LPTHIPT, KEYCOLDT, KEYCOLPREC, KEYCOLSCAL, EXPLAIN_TIME,'' AS GROUP_MEMBER "
								+ " FROM " + tbname
								+ qualifier
								+ ".DSN_PTASK_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";

						// Run the update
						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
					} else {
						// other exceptions
						throw sqle;
					}
					}

					try {
						// MIXOPSEQNO is padded with 0, and REEVAL and GROUP_MEMBER with empty
						// strings.
						query = "INSERT INTO DB2OSC.DSN_FILTER_TABLE "
								+ "SELECT  T.INSTID, QBLOCKNO, PLANNO, APPLNAME, PROGNAME, COLLID, ORDERNO, PREDNO, STAGE, ORDERCLASS, EXPLAIN_TIME,0 AS MIXOPSEQNO,'' AS REEVAL,'' AS GROUP_MEMBER"
								+ " FROM " + tbname
								+ qualifier
								+ ".DSN_FILTER_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";

						// Run the update
						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
					} else {
						// other exceptions
						throw sqle;
					}
					}

					try {
						// Every cost column after TABREF is padded with 0, from MAX_COMPOSITES
						// through PADJCOST, and GROUP_MEMBER with an empty string. Unlike version
						// 10, no UNCERTAINTY or SECTNOI columns follow.
						query = "INSERT INTO DB2OSC.DSN_DETCOST_TABLE "
								+ "SELECT  T.INSTID, QBLOCKNO, APPLNAME, PROGNAME, PLANNO,"
								+ "OPENIO, OPENCPU, OPENCOST, DMIO, DMCPU, DMTOT, SUBQIO, SUBQCPU, SUBQCOST, BASEIO, BASECPU, BASETOT, ONECOMPROWS, IMLEAF, IMIO, IMPREFH, IMMPRED, IMFF, IMSRPRED, IMFFADJ, IMSCANCST, IMROWCST, IMPAGECST, IMRIDSORT, IMMERGCST, IMCPU, IMTOT, IMSEQNO, DMPREFH, DMCLUDIO, DMNCLUDIO, DMPREDS, DMSROWS, "
								+ "DMSCANCST, DMCOLS, DMROWS, RDSROWCST, DMPAGECST, DMDATAIO, DMDATACPU, DMDATATOT, RDSROW, SNCOLS, SNROWS, SNRECSZ, SNPAGES, SNRUNS, SNMERGES, SNIOCOST, SNCPUCOST, SNCOST, SNSCANIO, SNSCANCPU, SNSCANCOST, SCCOLS, SCROWS, SCRECSZ, SCPAGES, SCRUNS, SCMERGES, SCIOCOST, SCCPUCOST, SCCOST, "
								+ "SCSCANIO, SCSCANCPU, SCSCANCOST, COMPCARD, COMPIOCOST, COMPCPUCOST, COMPCOST, JOINCOLS, EXPLAIN_TIME, COSTBLK, COSTSTOR, MPBLK, MPSTOR, COMPOSITES, CLIPPED, PARTITION, TABREF "
								+ ",0 as  MAX_COMPOSITES,0 as  MAX_STOR,0 as  MAX_CPU,0 as  MAX_ELAP,0 as  TBL_JOINED_THRESH,0 as  STOR_USED,0 as  CPU_USED,0 as  ELAPSED  "
								+ ",0 as  MIN_CARD_KEEP,0 as  MAX_CARD_KEEP,0 as  MIN_COST_KEEP,0 as  MAX_COST_KEEP "
								+ " ,0 as  MIN_VALUE_KEEP,0 as  MIN_VALUE_CARD_KEEP,0 as  MIN_VALUE_COST_KEEP,0 as  MAX_VALUE_KEEP,0 as  MAX_VALUE_CARD_KEEP,0 as  MAX_VALUE_COST_KEEP "
								+ ",0 as  MIN_CARD_CLIP,0 as  MAX_CARD_CLIP,0 as  MIN_COST_CLIP,0 as  MAX_COST_CLIP "
								+ " ,0 as  MIN_VALUE_CLIP,0 as  MIN_VALUE_CARD_CLIP,0 as  MIN_VALUE_COST_CLIP "
								+ " ,0 as  MAX_VALUE_CLIP,0 as  MAX_VALUE_CARD_CLIP,0 as  MAX_VALUE_COST_CLIP "
								+ " ,'' AS GROUP_MEMBER "
								+ ",0 as  PSEQIOCOST,0 as  PSEQCPUCOST,0 as  PSEQCOST,0 as  PADJIOCOST,0 as  PADJCPUCOST,0 as  PADJCOST "
								+ " FROM " + tbname
								+ qualifier
								+ ".DSN_DETCOST_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";

						// Run the update
						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
					} else {
						// other exceptions
						throw sqle;
					}
					}

					try {
						// The sort, sort key, page range and view reference copies below each pad
						// only GROUP_MEMBER, as an empty string after EXPLAIN_TIME.
						query = "INSERT INTO DB2OSC.DSN_SORT_TABLE "
								+ "SELECT  T.INSTID, QBLOCKNO, PLANNO, APPLNAME, PROGNAME, COLLID, SORTC, SORTN, SORTNO, KEYSIZE, ORDERCLASS, EXPLAIN_TIME,'' AS GROUP_MEMBER"
								+ " FROM " + tbname
								+ qualifier
								+ ".DSN_SORT_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";

						// Run the update
						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
					} else {
						// other exceptions
						throw sqle;
					}
					}

					try {
						query = "INSERT INTO DB2OSC.DSN_SORTKEY_TABLE "
								+ "SELECT  T.INSTID, QBLOCKNO, PLANNO, APPLNAME, PROGNAME,"
								+ "COLLID, SORTNO, ORDERNO, EXPTYPE, TEXT, TABNO, COLNO, DATATYPE, LENGTH, CCSID, ORDERCLASS, EXPLAIN_TIME,'' AS GROUP_MEMBER"
								+ " FROM " + tbname
								+ qualifier
								+ ".DSN_SORTKEY_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";

						// Run the update
						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
					} else {
						// other exceptions
						throw sqle;
					}
					}

					try {
						query = "INSERT INTO DB2OSC.DSN_PGRANGE_TABLE "
								+ "SELECT  T.INSTID, QBLOCKNO, TABNO, RANGE, FIRSTPART, LASTPART, NUMPARTS, EXPLAIN_TIME,'' AS GROUP_MEMBER "
								+ " FROM " + tbname
								+ qualifier
								+ ".DSN_PGRANGE_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";

						// Run the update
						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
					} else {
						// other exceptions
						throw sqle;
					}
					}

					try {
						query = "INSERT INTO DB2OSC.DSN_VIEWREF_TABLE "
								+ "SELECT  T.INSTID, APPLNAME, PROGNAME, VERSION, COLLID, CREATOR, NAME, TYPE, MQTUSE, EXPLAIN_TIME,'' AS GROUP_MEMBER"
								+ " FROM " + tbname
								+ qualifier
								+ ".DSN_VIEWREF_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";

						// Run the update
						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
					} else {
						// other exceptions
						throw sqle;
					}
					}

					// The query table column list names GROUP_MEMBER, which is set to an empty
					// string. T.INSTID again goes into the quoted QUERYNO column.
					query = "INSERT INTO DB2OSC.DSN_QUERY_TABLE(\"QUERYNO\", TYPE, QUERY_STAGE, SEQNO, NODE_DATA, EXPLAIN_TIME, GROUP_MEMBER, HASHKEY, HAS_PRED) "
							+ "SELECT  T.INSTID, TYPE, QUERY_STAGE, SEQNO, NODE_DATA, EXPLAIN_TIME,'' AS GROUP_MEMBER, HASHKEY, HAS_PRED"
							+ " FROM " + tbname
							+ qualifier
							+ ".DSN_QUERY_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";

					executor.setSQLStatement(query);
					// a failed copy into DSN_QUERY_TABLE is only traced
					try{
						executor.executeUpdate();
					}catch(OSCSQLException sqle){
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"fail to copy data in query table.");
						}
					}
				
				}
				else{ //copyMethod==2
					// Layout 2 reads every newer column directly from the source, so both the
					// source and destination tables must have them. The version 10 additions, such
					// as SECTNOI and VERSION, are not part of this layout.
					query = "INSERT INTO DB2OSC.PLAN_TABLE "
							+ "SELECT  T.INSTID, QBLOCKNO,  APPLNAME, PROGNAME, PLANNO, METHOD, CREATOR, TNAME, TABNO, ACCESSTYPE, MATCHCOLS, ACCESSCREATOR, ACCESSNAME, INDEXONLY, SORTN_UNIQ, SORTN_JOIN, SORTN_ORDERBY, SORTN_GROUPBY, SORTC_UNIQ, SORTC_JOIN, SORTC_ORDERBY, SORTC_GROUPBY,"
							+ "TSLOCKMODE, TIMESTAMP, REMARKS, PREFETCH, COLUMN_FN_EVAL, MIXOPSEQ, VERSION, COLLID,"
							+ "ACCESS_DEGREE, ACCESS_PGROUP_ID, JOIN_DEGREE, JOIN_PGROUP_ID, SORTC_PGROUP_ID,"
							+ "SORTN_PGROUP_ID, PARALLELISM_MODE, MERGE_JOIN_COLS, CORRELATION_NAME, PAGE_RANGE,"
							+ "JOIN_TYPE, GROUP_MEMBER, IBM_SERVICE_DATA, WHEN_OPTIMIZE, QBLOCK_TYPE, P.BIND_TIME,"
							+ "OPTHINT, HINT_USED, PRIMARY_ACCESSTYPE, PARENT_QBLOCKNO, TABLE_TYPE, TABLE_ENCODE,"
							+ "TABLE_SCCSID, TABLE_MCCSID, TABLE_DCCSID, ROUTINE_ID, CTEREF, STMTTOKEN, PARENT_PLANNO "
							+ " FROM " + tbname
							+ qualifier
							+ ".PLAN_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.BIND_TIME";

					// Run the update
					executor.setSQLStatement(query);
					executor.executeUpdate();

					// TOTAL_COST is read from the source rather than padded with 0 as in layout 3.
					query = "INSERT INTO DB2OSC.DSN_STATEMNT_TABLE "
							+ "SELECT  T.INSTID, APPLNAME, PROGNAME, COLLID, GROUP_MEMBER, EXPLAIN_TIME,"
							+ "STMT_TYPE, COST_CATEGORY, PROCMS, PROCSU, REASON, STMT_ENCODE "
							+ " , TOTAL_COST "
							+ " FROM " + tbname
							+ qualifier
							+ ".DSN_STATEMNT_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";
					// Run the update
					executor.setSQLStatement(query);
					executor.executeUpdate();

					try {
						query = "INSERT INTO DB2OSC.DSN_FUNCTION_TABLE "
								+ "SELECT  T.INSTID, QBLOCKNO, APPLNAME, PROGNAME, COLLID, GROUP_MEMBER, EXPLAIN_TIME,"
								+ " SCHEMA_NAME, FUNCTION_NAME, SPEC_FUNC_NAME, FUNCTION_TYPE, VIEW_CREATOR, VIEW_NAME, PATH, FUNCTION_TEXT "
								+ " FROM "
								+ tbname
								+ qualifier
								+ ".DSN_FUNCTION_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";

						// Run the update
						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
					} else {
						// other exceptions
						throw sqle;
					}
					}
					
					
					try {
						// CLAUSE and GROUP_MEMBER come from the source. No OSC_EXTERNAL switch
						// applies here.
						query = "INSERT INTO DB2OSC.DSN_PREDICAT_TABLE "
								+ "SELECT  T.INSTID, QBLOCKNO, APPLNAME, PROGNAME, PREDNO,"
								+ "TYPE, LEFT_HAND_SIDE, LEFT_HAND_PNO, LHS_TABNO, LHS_QBNO, RIGHT_HAND_SIDE, RIGHT_HAND_PNO, RHS_TABNO, RHS_QBNO, FILTER_FACTOR, BOOLEAN_TERM, SEARCHARG, JOIN, AFTER_JOIN, ADDED_PRED, REDUNDANT_PRED, DIRECT_ACCESS, KEYFIELD, EXPLAIN_TIME,"
								+ " CATEGORY, CATEGORY_B, TEXT, PRED_ENCODE, PRED_CCSID, PRED_MCCSID, MARKER, PARENT_PNO, NEGATION, LITERALS, CLAUSE, GROUP_MEMBER "
								+ " FROM "
								+ tbname
								+ qualifier
								+ ".DSN_PREDICAT_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";

						// Run the update
						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
					} else {
						// other exceptions
						throw sqle;
					}
					}
					
					try {
						query = "INSERT INTO DB2OSC.DSN_STRUCT_TABLE "
								+ "SELECT  T.INSTID, QBLOCKNO, APPLNAME, PROGNAME, PARENT, TIMES, ROWCOUNT, ATOPEN, CONTEXT, ORDERNO, DOATOPEN_PARENT, QBLOCK_TYPE, EXPLAIN_TIME,"
								+ " QUERY_STAGE, GROUP_MEMBER "
								+ " FROM " + tbname
								+ qualifier
								+ ".DSN_STRUCT_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";
						// Run the update
						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
					} else {
						// other exceptions
						throw sqle;
					}
					}
					try {
						// HOST_REASON, PARA_TYPE, PART_INNER, GRNU_KEYRNG and OPEN_KEYRNG are read
						// from the source after GROUP_MEMBER.
						query = "INSERT INTO DB2OSC.DSN_PGROUP_TABLE "
								+ "SELECT  T.INSTID ,QBLOCKNO, PLANNAME, COLLID, PROGNAME, EXPLAIN_TIME, VERSION, GROUPID, FIRSTPLAN, LASTPLAN, CPUCOST, "
								+ "IOCOST, BESTTIME, DEGREE, MODE, REASON, LOCALCPU, TOTALCPU, FIRSTBASE, LARGETS, PARTKIND, GROUPTYPE, ORDER, STYLE, RANGEKIND, "
								+ "NKEYCOLS, LOWBOUND, HIGHBOUND, LOWKEY, HIGHKEY, FIRSTPAGE, LASTPAGE"
								+ " , GROUP_MEMBER, HOST_REASON, PARA_TYPE, PART_INNER, GRNU_KEYRNG, OPEN_KEYRNG "
								+ " FROM " + tbname
								+ qualifier
								+ ".DSN_PGROUP_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";

						// Run the update
						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
					} else {
						// other exceptions
						throw sqle;
					}
					}
					try {
						query = "INSERT INTO DB2OSC.DSN_PTASK_TABLE "
								+ "SELECT  T.INSTID, QBLOCKNO, PGDNO, APPLNAME, PROGNAME, LPTNO, KEYCOLID, DPSI, LPTLOKEY, LPTHIKEY, LPTLOPAG, LPTHIPAG, LPTLOPG, LPTHIPG,"
								+ " LPTLOPT, LPTHIPT, KEYCOLDT, KEYCOLPREC, KEYCOLSCAL, EXPLAIN_TIME, GROUP_MEMBER  "
								+ " FROM " + tbname
								+ qualifier
								+ ".DSN_PTASK_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";

						// Run the update
						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
					} else {
						// other exceptions
						throw sqle;
					}
					}

					try {
						// MIXOPSEQNO, REEVAL and GROUP_MEMBER are read from the source.
						query = "INSERT INTO DB2OSC.DSN_FILTER_TABLE "
								+ "SELECT  T.INSTID, QBLOCKNO, PLANNO, APPLNAME, PROGNAME, COLLID, ORDERNO, PREDNO, STAGE, ORDERCLASS, EXPLAIN_TIME, MIXOPSEQNO, REEVAL, GROUP_MEMBER "
								+ " FROM " + tbname
								+ qualifier
								+ ".DSN_FILTER_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";

						// Run the update
						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
					} else {
						// other exceptions
						throw sqle;
					}
					}

					try {
						// The cost columns from MAX_COMPOSITES through PADJCOST are copied as they
						// are, without the UNCERTAINTY or the IMNP to CRED groups of version 10.
						query = "INSERT INTO DB2OSC.DSN_DETCOST_TABLE "
								+ "SELECT  T.INSTID, QBLOCKNO, APPLNAME, PROGNAME, PLANNO,"
								+ "OPENIO, OPENCPU, OPENCOST, DMIO, DMCPU, DMTOT, SUBQIO, SUBQCPU, SUBQCOST, BASEIO, BASECPU, BASETOT, ONECOMPROWS, IMLEAF, IMIO, IMPREFH, IMMPRED, IMFF, IMSRPRED, IMFFADJ, IMSCANCST, IMROWCST, IMPAGECST, IMRIDSORT, IMMERGCST, IMCPU, IMTOT, IMSEQNO, DMPREFH, DMCLUDIO, DMNCLUDIO, DMPREDS, DMSROWS, "
								+ "DMSCANCST, DMCOLS, DMROWS, RDSROWCST, DMPAGECST, DMDATAIO, DMDATACPU, DMDATATOT, RDSROW, SNCOLS, SNROWS, SNRECSZ, SNPAGES, SNRUNS, SNMERGES, SNIOCOST, SNCPUCOST, SNCOST, SNSCANIO, SNSCANCPU, SNSCANCOST, SCCOLS, SCROWS, SCRECSZ, SCPAGES, SCRUNS, SCMERGES, SCIOCOST, SCCPUCOST, SCCOST, "
								+ "SCSCANIO, SCSCANCPU, SCSCANCOST, COMPCARD, COMPIOCOST, COMPCPUCOST, COMPCOST, JOINCOLS, EXPLAIN_TIME, COSTBLK, COSTSTOR, MPBLK, MPSTOR, COMPOSITES, CLIPPED, PARTITION, TABREF "
								+ " , MAX_COMPOSITES, MAX_STOR, MAX_CPU, MAX_ELAP, TBL_JOINED_THRESH, STOR_USED, CPU_USED, ELAPSED "
								+ " , MIN_CARD_KEEP, MAX_CARD_KEEP, MIN_COST_KEEP, MAX_COST_KEEP "
								+ " , MIN_VALUE_KEEP, MIN_VALUE_CARD_KEEP, MIN_VALUE_COST_KEEP, MAX_VALUE_KEEP, MAX_VALUE_CARD_KEEP, MAX_VALUE_COST_KEEP "
								+ " , MIN_CARD_CLIP, MAX_CARD_CLIP, MIN_COST_CLIP, MAX_COST_CLIP "
								+ " , MIN_VALUE_CLIP, MIN_VALUE_CARD_CLIP, MIN_VALUE_COST_CLIP "
								+ " , MAX_VALUE_CLIP, MAX_VALUE_CARD_CLIP, MAX_VALUE_COST_CLIP "
								+ " , GROUP_MEMBER "
								+ " , PSEQIOCOST, PSEQCPUCOST, PSEQCOST, PADJIOCOST, PADJCPUCOST, PADJCOST "
								+ " FROM " + tbname
								+ qualifier
								+ ".DSN_DETCOST_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";

						// Run the update
						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
					} else {
						// other exceptions
						throw sqle;
					}
					}

					try {
						query = "INSERT INTO DB2OSC.DSN_SORT_TABLE "
								+ "SELECT  T.INSTID, QBLOCKNO, PLANNO, APPLNAME, PROGNAME, COLLID, SORTC, SORTN, SORTNO, KEYSIZE, ORDERCLASS, EXPLAIN_TIME, GROUP_MEMBER "
								+ " FROM " + tbname
								+ qualifier
								+ ".DSN_SORT_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";

						// Run the update
						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
					} else {
						// other exceptions
						throw sqle;
					}
					}

					try {
						query = "INSERT INTO DB2OSC.DSN_SORTKEY_TABLE "
								+ "SELECT  T.INSTID, QBLOCKNO, PLANNO, APPLNAME, PROGNAME,"
								+ "COLLID, SORTNO, ORDERNO, EXPTYPE, TEXT, TABNO, COLNO, DATATYPE, LENGTH, CCSID, ORDERCLASS, EXPLAIN_TIME, GROUP_MEMBER  "
								+ " FROM " + tbname
								+ qualifier
								+ ".DSN_SORTKEY_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";

						// Run the update
						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
					} else {
						// other exceptions
						throw sqle;
					}
					}

					try {
						query = "INSERT INTO DB2OSC.DSN_PGRANGE_TABLE "
								+ "SELECT  T.INSTID, QBLOCKNO, TABNO, RANGE, FIRSTPART, LASTPART, NUMPARTS, EXPLAIN_TIME, GROUP_MEMBER  "
								+ " FROM " + tbname
								+ qualifier
								+ ".DSN_PGRANGE_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";

						// Run the update
						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
					} else {
						// other exceptions
						throw sqle;
					}
					}

					try {
						query = "INSERT INTO DB2OSC.DSN_VIEWREF_TABLE "
								+ "SELECT  T.INSTID, APPLNAME, PROGNAME, VERSION, COLLID, CREATOR, NAME, TYPE, MQTUSE, EXPLAIN_TIME, GROUP_MEMBER "
								+ " FROM " + tbname
								+ qualifier
								+ ".DSN_VIEWREF_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";

						// Run the update
						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
					} else {
						// other exceptions
						throw sqle;
					}
					}

					// The query table insert names GROUP_MEMBER and copies it from the source. As
					// in every branch, a failure here is tolerated whatever its code.
					query = "INSERT INTO DB2OSC.DSN_QUERY_TABLE(\"QUERYNO\", TYPE, QUERY_STAGE, SEQNO, NODE_DATA, EXPLAIN_TIME, GROUP_MEMBER, HASHKEY, HAS_PRED) "
							+ "SELECT  T.INSTID, TYPE, QUERY_STAGE, SEQNO, NODE_DATA, EXPLAIN_TIME, GROUP_MEMBER, HASHKEY, HAS_PRED"
							+ " FROM " + tbname
							+ qualifier
							+ ".DSN_QUERY_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";

					executor.setSQLStatement(query);
					// a failed copy into DSN_QUERY_TABLE is only traced
					try{
					executor.executeUpdate();
					}catch(OSCSQLException sqle){
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"fail to copy data in query table.");
						}
					}

					
				}
					
			}
		} catch (ConnectionFailException cfe) {
			// Both outer handlers only trace. This method never commits or rolls back, so undoing
			// statements that ran before a failure is left to the caller. The void return does not
			// show that the copy stopped early.
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"ConnectionFailException occured, the update was rolled back.");
			}
		} catch (OSCSQLException oscSqlE) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(oscSqlE, className, methodName,
						"OSCSQLException occured, the update was rolled back.");
			}
		}
		query = null;
		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName,
					"starts to copy access path");
		}

	}

	/**
	 * 
	 * Store the access plan selected for the SQL into the explain tables.
	 * 
	 * @param qualifier
	 *            The qualifier of the source explain tables.
	 * @param sourceQueryNo
	 *            The value to be searched for the column queryno in the explain table.
	 * @param explainTime
	 *            The value to be searched for the column explain_time (bind_time in the plan table) to locate the qualified access plan.
	 * @param destQueryNo
	 *            The queryno to be inserted into the destination plan table
	 * @param isV8
	 *            Whether it is V8 or lower format
	 * @param isV9formatWCC
	 *            Whether the WCC format is V9.
	 * @param isV9formatUser 
	 *            Whether the user setting format is V9
	 *            isV8 false: all columns are copied.
	 *            isV8 true, isV9formatWCC false: V8 columns are copied, the time is converted to host format.
	 *            isV9formatWCC true, isV9formatUser true: all columns are copied.
	 *            isV9formatWCC true, isV9formatUser false: the newer columns are filled with defaults.
	 * @return how many plan table records copied.
	 */
	
	public synchronized static int copyAccessPlanForCaptureSQLsFromCatalog(String qualifier,
			int sourceQueryNo,Timestamp explainTime, int destQueryNo, boolean isV8,
			DynamicSQLExecutor executor, boolean isV9formatWCC, boolean isV9formatUser) {
		
		String methodName="copyAccessPlanForCaptureSQLsFromCatalog(String qualifier, int sourceQueryNo, Timestamp explainTime, int destQueryNo, boolean isV8, DynamicSQLExecutor executor,boolean isV9formatWCC)";


		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, 
					methodName,"starts to copy access path: "+qualifier+"/"+sourceQueryNo+"/"+destQueryNo+"/"+explainTime);
		}
		// count holds only the PLAN_TABLE insert's row count; rows copied into the other tables
		// are not counted. Every rollback path resets it to 0.
		int count = 0;
		boolean autoCommit = false;
		String query = null;
		Savepoint savePoint = null;
		// The same four-way choice as in the other overload, but this method has no version 10
		// branch, so only these three column layouts exist here.
		int copyMethod = 1;
		if( !isV8 )
			copyMethod = 2;
		else {
			if( !isV9formatWCC )
				copyMethod = 1;
			else {
				if( isV9formatUser )
					copyMethod = 2;
				else
					copyMethod = 3;
			}
		}
		
		try {
			// The caller's auto-commit mode is saved and, if it was on, switched off. That puts
			// every insert in one transaction that the savepoint can undo, and finally restores
			// the mode.
			autoCommit = executor.getConnection().getAutoCommit();// save the autocommit setting
			if( autoCommit ){
				executor.getConnection().setAutoCommit(false);
			}
			// The savepoint marks the state before any insert. Each catch below rolls back to it
			// and releases it, so work the caller did earlier on the same connection is not
			// undone.
			savePoint = executor.getConnection().setSavepoint();
			// V8 
			if (copyMethod == 1)
			{
				// Layout 1 matches on the value
				// PackageStatementElement.convertBindTimeToHostFormat returns for
				// explainTime.toString(). The other layouts embed explainTime.toString() as is, in
				// the standard Timestamp text form. explainTime must not be null on any path,
				// because toString is called on it.
				String explainTimeV8 = PackageStatementElement.convertBindTimeToHostFormat(explainTime.toString());
			
				// destQueryNo becomes a constant column, and sourceQueryNo and the time become
				// literals in the text. With destQueryNo 57 and sourceQueryNo 12, the text reads
				// SELECT 57 AS QUERYNO, ... WHERE P.QUERYNO = 12 AND P.BIND_TIME = followed by the
				// converted time in quotes.
				query = "INSERT INTO "
						+ "DB2OSC"
						+ ".PLAN_TABLE SELECT "
						+ destQueryNo
						+ " AS QUERYNO, QBLOCKNO,  APPLNAME, PROGNAME, PLANNO, METHOD, CREATOR, TNAME, TABNO, ACCESSTYPE, MATCHCOLS, ACCESSCREATOR, ACCESSNAME, INDEXONLY"
						+ ", SORTN_UNIQ, SORTN_JOIN, SORTN_ORDERBY, SORTN_GROUPBY, SORTC_UNIQ, SORTC_JOIN, SORTC_ORDERBY, SORTC_GROUPBY,"
						+ "TSLOCKMODE, TIMESTAMP, REMARKS, PREFETCH, COLUMN_FN_EVAL, MIXOPSEQ, VERSION, COLLID,"
						+ "ACCESS_DEGREE, ACCESS_PGROUP_ID, JOIN_DEGREE, JOIN_PGROUP_ID, SORTC_PGROUP_ID,"
						+ "SORTN_PGROUP_ID, PARALLELISM_MODE, MERGE_JOIN_COLS, CORRELATION_NAME, PAGE_RANGE,"
						+ "JOIN_TYPE, GROUP_MEMBER, IBM_SERVICE_DATA, WHEN_OPTIMIZE, QBLOCK_TYPE, BIND_TIME,"
						+ "OPTHINT, HINT_USED, PRIMARY_ACCESSTYPE, PARENT_QBLOCKNO, TABLE_TYPE, TABLE_ENCODE,"
						+ "TABLE_SCCSID, TABLE_MCCSID, TABLE_DCCSID, ROUTINE_ID, CTEREF, STMTTOKEN "
						+ " FROM " + qualifier + ".PLAN_TABLE  P WHERE P.QUERYNO = "
						+ sourceQueryNo + " AND P.BIND_TIME = '" + explainTimeV8+"'";

				executor.setSQLStatement(query);
				// A count of 0 means no plan table row matched the query number and time. The
				// other tables are still copied and committed, so they may receive rows even then.
				count = executor.executeUpdate();
				query = "INSERT INTO "
						+ "DB2OSC"
						+ ".DSN_STATEMNT_TABLE SELECT "
						+ destQueryNo
						+ " AS QUERYNO, APPLNAME, PROGNAME, COLLID, GROUP_MEMBER, EXPLAIN_TIME,"
						+ "STMT_TYPE, COST_CATEGORY, PROCMS, PROCSU, REASON, STMT_ENCODE "
						+ "FROM "
						+ qualifier
						+ ".DSN_STATEMNT_TABLE ST WHERE ST.QUERYNO = "
						+ sourceQueryNo + " AND st.EXPLAIN_TIME = '"
						+ explainTimeV8+"'";

				executor.setSQLStatement(query);
				// Like the plan table copy, the statement table copy has no try of its own. Any
				// failure goes to the outer catch and rolls everything back to the savepoint.
				executor.executeUpdate();

				// A code other than -204 or -117 is rethrown to the outer OSCSQLException catch,
				// which rolls the whole copy back to the savepoint and returns 0.
				try {
					query = "INSERT INTO "
							+ "DB2OSC"
							+ ".DSN_FUNCTION_TABLE SELECT "
							+ destQueryNo
							+ " AS QUERYNO, QBLOCKNO, APPLNAME, PROGNAME, "
							+ "COLLID, GROUP_MEMBER, EXPLAIN_TIME, "
							+ "SCHEMA_NAME, FUNCTION_NAME, SPEC_FUNC_NAME, "
							+ "FUNCTION_TYPE, VIEW_CREATOR, VIEW_NAME, "
							+ "PATH, FUNCTION_TEXT FROM "
							+ qualifier
							+ ".DSN_FUNCTION_TABLE FT WHERE "
							+ "FT.QUERYNO = "
							+ sourceQueryNo
							+ " AND FT.EXPLAIN_TIME = '"
							+ explainTimeV8+"'";

					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}	
					// ignore SQLCODE -204 and -117, the table format is wrong
					if( !sqle.getSqlCode().equals("-204")&&!sqle.getSqlCode().equals("-117"))
						throw sqle;
					else if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"the table format is wrong.");
					}
				}
		
				try {
					// As in the other overload, OSC_EXTERNAL decides whether a blank CLAUSE column
					// is appended. The two choices differ in column count, so the destination must
					// match the current setting.
					if (DSOEConstants.OSC_EXTERNAL) {
						query = "INSERT INTO "
								+ "DB2OSC"
								+ ".DSN_PREDICAT_TABLE SELECT "
								+ destQueryNo
								+ " AS QUERYNO, QBLOCKNO, APPLNAME, PROGNAME, PREDNO,"
								+ "TYPE, LEFT_HAND_SIDE, LEFT_HAND_PNO, LHS_TABNO, "
								+ "LHS_QBNO, RIGHT_HAND_SIDE, RIGHT_HAND_PNO, "
								+ "RHS_TABNO, RHS_QBNO, FILTER_FACTOR, BOOLEAN_TERM, "
								+ "SEARCHARG, JOIN, AFTER_JOIN, ADDED_PRED, REDUNDANT_PRED, "
								+ "DIRECT_ACCESS, KEYFIELD, EXPLAIN_TIME, CATEGORY, "
								+ "CATEGORY_B, TEXT, PRED_ENCODE, PRED_CCSID, PRED_MCCSID, "
								+ "MARKER, PARENT_PNO, NEGATION, LITERALS "
								+ "FROM "
								+ qualifier
								+ ".DSN_PREDICAT_TABLE PT WHERE PT.QUERYNO = "
								+ sourceQueryNo
								+ " AND PT.EXPLAIN_TIME = '"
								+ explainTimeV8+"'";
					} else {
						query = "INSERT INTO "
								+ "DB2OSC"
								+ ".DSN_PREDICAT_TABLE SELECT "
								+ destQueryNo
								+ " AS QUERYNO, QBLOCKNO, APPLNAME, PROGNAME, PREDNO,"
								+ "TYPE, LEFT_HAND_SIDE, LEFT_HAND_PNO, LHS_TABNO, "
								+ "LHS_QBNO, RIGHT_HAND_SIDE, RIGHT_HAND_PNO, "
								+ "RHS_TABNO, RHS_QBNO, FILTER_FACTOR, BOOLEAN_TERM, "
								+ "SEARCHARG, JOIN, AFTER_JOIN, ADDED_PRED, REDUNDANT_PRED, "
								+ "DIRECT_ACCESS, KEYFIELD, EXPLAIN_TIME, CATEGORY, "
								+ "CATEGORY_B, TEXT, PRED_ENCODE, PRED_CCSID, PRED_MCCSID, "
								+ "MARKER, PARENT_PNO, NEGATION, LITERALS, ' ' AS CLAUSE "
								+ "FROM "
								+ qualifier
								+ ".DSN_PREDICAT_TABLE PT WHERE PT.QUERYNO = "
								+ sourceQueryNo
								+ " AND PT.EXPLAIN_TIME = '"
								+ explainTimeV8+"'";
					}

					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}
					// ignore SQLCODE -204 and -117, the table format is wrong
					if( !sqle.getSqlCode().equals("-204")&&!sqle.getSqlCode().equals("-117"))
						throw sqle;
					else if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"the table format is wrong.");
					}
				}
				try {
					// When OSC_EXTERNAL is true, the struct copy stops at EXPLAIN_TIME. When
					// false, it also reads QUERY_STAGE from the source.
					if (DSOEConstants.OSC_EXTERNAL) {
						query = "INSERT INTO "
								+ "DB2OSC"
								+ ".DSN_STRUCT_TABLE SELECT "
								+ destQueryNo
								+ " AS QUERYNO, QBLOCKNO, APPLNAME, PROGNAME, "
								+ "PARENT, TIMES, ROWCOUNT, ATOPEN, CONTEXT, "
								+ "ORDERNO, DOATOPEN_PARENT, QBLOCK_TYPE, "
								+ "EXPLAIN_TIME "
								+ "FROM "
								+ qualifier
								+ ".DSN_STRUCT_TABLE ST WHERE ST.QUERYNO = "
								+ sourceQueryNo
								+ " AND ST.EXPLAIN_TIME = '"
								+ explainTimeV8+"'";
					} else {
						query = "INSERT INTO "
								+ "DB2OSC"
								+ ".DSN_STRUCT_TABLE SELECT "
								+ destQueryNo
								+ " AS QUERYNO, QBLOCKNO, APPLNAME, PROGNAME, "
								+ "PARENT, TIMES, ROWCOUNT, ATOPEN, CONTEXT, "
								+ "ORDERNO, DOATOPEN_PARENT, QBLOCK_TYPE, "
								+ "EXPLAIN_TIME, QUERY_STAGE " + "FROM "
								+ qualifier
								+ ".DSN_STRUCT_TABLE ST WHERE ST.QUERYNO = "
								+ sourceQueryNo
								+ " AND ST.EXPLAIN_TIME = '"
								+ explainTimeV8+"'";
					}

					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}
					// ignore SQLCODE -204 and -117, the table format is wrong
					if( !sqle.getSqlCode().equals("-204")&&!sqle.getSqlCode().equals("-117"))
						throw sqle;
					else if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"the table format is wrong.");
					}
				}

				// The text is built before the try, so only its execution is guarded. Tolerated
				// codes behave the same as for the tables above.
				query = "INSERT INTO "
						+ "DB2OSC"
						+ ".DSN_PGROUP_TABLE SELECT "
						+ destQueryNo
						+ " AS QUERYNO ,QBLOCKNO, PLANNAME, COLLID, PROGNAME, "
						+ "EXPLAIN_TIME, VERSION, GROUPID, FIRSTPLAN, "
						+ "LASTPLAN, CPUCOST, IOCOST, BESTTIME, DEGREE, "
						+ "MODE, REASON, LOCALCPU, TOTALCPU, FIRSTBASE, "
						+ "LARGETS, PARTKIND, GROUPTYPE, ORDER, STYLE, "
						+ "RANGEKIND, NKEYCOLS, LOWBOUND, HIGHBOUND, "
						+ "LOWKEY, HIGHKEY, FIRSTPAGE, LASTPAGE " + "FROM "
						+ qualifier + ".DSN_PGROUP_TABLE PT WHERE PT.QUERYNO = "
						+ sourceQueryNo + " AND PT.EXPLAIN_TIME = '"
						+ explainTimeV8+"'";

				try {

					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}
					// ignore SQLCODE -204 and -117, the table format is wrong
					if( !sqle.getSqlCode().equals("-204")&&!sqle.getSqlCode().equals("-117"))
						throw sqle;
					else if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"the table format is wrong.");
					}
				}

				// The layout 1 parallel task copy ends at EXPLAIN_TIME and is matched on the
				// converted host-format time.
				query = "INSERT INTO "
						+ "DB2OSC"
						+ ".DSN_PTASK_TABLE SELECT "
						+ destQueryNo
						+ " AS QUERYNO, QBLOCKNO, PGDNO, APPLNAME, PROGNAME, "
						+ "LPTNO, KEYCOLID, DPSI, LPTLOKEY, LPTHIKEY, "
						+ "LPTLOPAG, LPTHIPAG, LPTLOPG, LPTHIPG, LPTLOPT, "
						+ "LPTHIPT, KEYCOLDT, KEYCOLPREC, KEYCOLSCAL, EXPLAIN_TIME "
						+ "FROM "
						+ qualifier
						+ ".DSN_PTASK_TABLE TT WHERE TT.QUERYNO = "
						+ sourceQueryNo
						+ " AND TT.EXPLAIN_TIME = '"
						+ explainTimeV8+"'";

				try {

					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}
					// ignore SQLCODE -204 and -117, the table format is wrong
					if( !sqle.getSqlCode().equals("-204")&&!sqle.getSqlCode().equals("-117"))
						throw sqle;
					else if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"the table format is wrong.");
					}
				}

				query = "INSERT INTO "
						+ "DB2OSC"
						+ ".DSN_FILTER_TABLE SELECT "
						+ destQueryNo
						+ " AS QUERYNO, QBLOCKNO, PLANNO, APPLNAME, PROGNAME, "
						+ "COLLID, ORDERNO, PREDNO, STAGE, ORDERCLASS, "
						+ "EXPLAIN_TIME " + " FROM "
						+ qualifier
						+ ".DSN_FILTER_TABLE FT WHERE FT.QUERYNO = "
						+ sourceQueryNo
						+ " AND FT.EXPLAIN_TIME = '"
						+ explainTimeV8+"'";

				try {
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}
					// ignore SQLCODE -204 and -117, the table format is wrong
					if( !sqle.getSqlCode().equals("-204")&&!sqle.getSqlCode().equals("-117"))
						throw sqle;
					else if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"the table format is wrong.");
					}
				}

				// The detailed cost copy stops at TABREF, the oldest column set, and uses the same
				// query number and converted time filter as every table in this branch.
				query = "INSERT INTO "
						+ "DB2OSC"
						+ ".DSN_DETCOST_TABLE SELECT "
						+ destQueryNo
						+ " AS QUERYNO, QBLOCKNO, APPLNAME, PROGNAME, PLANNO,"
						+ "OPENIO, OPENCPU, OPENCOST, DMIO, DMCPU, DMTOT, "
						+ "SUBQIO, SUBQCPU, SUBQCOST, BASEIO, BASECPU, "
						+ "BASETOT, ONECOMPROWS, IMLEAF, IMIO, IMPREFH, "
						+ "IMMPRED, IMFF, IMSRPRED, IMFFADJ, IMSCANCST, "
						+ "IMROWCST, IMPAGECST, IMRIDSORT, IMMERGCST, "
						+ "IMCPU, IMTOT, IMSEQNO, DMPREFH, DMCLUDIO, "
						+ "DMNCLUDIO, DMPREDS, DMSROWS, DMSCANCST, "
						+ "DMCOLS, DMROWS, RDSROWCST, DMPAGECST, DMDATAIO, "
						+ "DMDATACPU, DMDATATOT, RDSROW, SNCOLS, SNROWS, "
						+ "SNRECSZ, SNPAGES, SNRUNS, SNMERGES, SNIOCOST, "
						+ "SNCPUCOST, SNCOST, SNSCANIO, SNSCANCPU, SNSCANCOST, "
						+ "SCCOLS, SCROWS, SCRECSZ, SCPAGES, SCRUNS, SCMERGES, "
						+ "SCIOCOST, SCCPUCOST, SCCOST, SCSCANIO, SCSCANCPU, "
						+ "SCSCANCOST, COMPCARD, COMPIOCOST, COMPCPUCOST, "
						+ "COMPCOST, JOINCOLS, EXPLAIN_TIME, COSTBLK, COSTSTOR, "
						+ "MPBLK, MPSTOR, COMPOSITES, CLIPPED, PARTITION, TABREF "
						+ "FROM "
						+ qualifier
						+ ".DSN_DETCOST_TABLE DT WHERE DT.QUERYNO = "
						+ sourceQueryNo
						+ " AND DT.EXPLAIN_TIME = '"
						+ explainTimeV8+"'";

				try {
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}
					// ignore SQLCODE -204 and -117, the table format is wrong
					if( !sqle.getSqlCode().equals("-204")&&!sqle.getSqlCode().equals("-117"))
						throw sqle;
					else if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"the table format is wrong.");
					}
				}

				query = "INSERT INTO "
						+ "DB2OSC"
						+ ".DSN_SORT_TABLE SELECT "
						+ destQueryNo
						+ " AS QUERYNO, QBLOCKNO, PLANNO, APPLNAME, "
						+ "PROGNAME, COLLID, SORTC, SORTN, SORTNO, "
						+ "KEYSIZE, ORDERCLASS, EXPLAIN_TIME " + " FROM "
						+ qualifier
						+ ".DSN_SORT_TABLE ST WHERE ST.QUERYNO = "
						+ sourceQueryNo
						+ " AND ST.EXPLAIN_TIME = '"
						+ explainTimeV8+"'";

				try {
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}
					// ignore SQLCODE -204 and -117, the table format is wrong
					if( !sqle.getSqlCode().equals("-204")&&!sqle.getSqlCode().equals("-117"))
						throw sqle;
					else if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"the table format is wrong.");
					}
				}

				query = "INSERT INTO "
						+ "DB2OSC"
						+ ".DSN_SORTKEY_TABLE SELECT "
						+ destQueryNo
						+ " AS QUERYNO, QBLOCKNO, PLANNO, APPLNAME, PROGNAME,"
						+ "COLLID, SORTNO, ORDERNO, EXPTYPE, TEXT, TABNO, "
						+ "COLNO, DATATYPE, LENGTH, CCSID, ORDERCLASS, "
						+ "EXPLAIN_TIME " + " FROM "
						+ qualifier
						+ ".DSN_SORTKEY_TABLE ST WHERE "
						+ "ST.QUERYNO = "
						+ sourceQueryNo
						+ " AND ST.EXPLAIN_TIME = '"
						+ explainTimeV8+"'";

				try {
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}
					// ignore SQLCODE -204 and -117, the table format is wrong
					if( !sqle.getSqlCode().equals("-204")&&!sqle.getSqlCode().equals("-117"))
						throw sqle;
					else if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"the table format is wrong.");
					}
				}

				query = "INSERT INTO "
						+ "DB2OSC"
						+ ".DSN_PGRANGE_TABLE SELECT "
						+ destQueryNo
						+ " AS QUERYNO, QBLOCKNO, TABNO, RANGE, "
						+ "FIRSTPART, LASTPART, NUMPARTS, EXPLAIN_TIME "
						+ " FROM "
						+ qualifier
						+ ".DSN_PGRANGE_TABLE PT WHERE "
						+ "PT.QUERYNO = "
						+ sourceQueryNo
						+ " AND PT.EXPLAIN_TIME = '"
						+ explainTimeV8+"'";

				try {
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}
					// ignore SQLCODE -204 and -117, the table format is wrong
					if( !sqle.getSqlCode().equals("-204")&&!sqle.getSqlCode().equals("-117"))
						throw sqle;
					else if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"the table format is wrong.");
					}
				}

				query = "INSERT INTO "
						+ "DB2OSC"
						+ ".DSN_VIEWREF_TABLE SELECT "
						+ destQueryNo
						+ " AS QUERYNO, APPLNAME, PROGNAME, VERSION, "
						+ "COLLID, CREATOR, NAME, TYPE, MQTUSE, EXPLAIN_TIME "
						+ " FROM "
						+ qualifier
						+ ".DSN_VIEWREF_TABLE VT WHERE "
						+ "VT.QUERYNO = "
						+ sourceQueryNo
						+ " AND VT.EXPLAIN_TIME = '"
						+ explainTimeV8+"'";

				try {
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}
					// ignore SQLCODE -204 and -117, the table format is wrong
					if( !sqle.getSqlCode().equals("-204")&&!sqle.getSqlCode().equals("-117"))
						throw sqle;
					else if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"the table format is wrong.");
					}
				}
				// The column list leaves out GROUP_MEMBER, as in layout 1 of the other overload,
				// and the time compared is again the converted one.
				query = "INSERT INTO "
						+ "DB2OSC"
						+ ".DSN_QUERY_TABLE(\"QUERYNO\", TYPE, QUERY_STAGE, SEQNO, NODE_DATA, EXPLAIN_TIME, HASHKEY, HAS_PRED) SELECT "
						+ destQueryNo + " AS QUERYNO, TYPE, QUERY_STAGE, SEQNO, "
						+ "NODE_DATA, EXPLAIN_TIME, HASHKEY, HAS_PRED FROM "
						+ qualifier + ".DSN_QUERY_TABLE QT WHERE " + "QT.QUERYNO = "
						+ sourceQueryNo + " AND QT.EXPLAIN_TIME = '"
						+ explainTimeV8+"'";

				// Any SQL error from this insert is only traced. Unlike the tables above, no code
				// here can trigger the rollback.
				executor.setSQLStatement(query);
				try {
					executor.executeUpdate();
				}catch(OSCSQLException sqle)
				{
					if( WCCConst.isTraceEnabled())
					{
						WCCConst.exceptionTraceOnly(sqle, className, methodName, "fail to copy data in query table.");
					}
				}		
				
			}
			else if (copyMethod == 3)		
			{
				// the columns missing in the source tables are filled with defaults
				query = "INSERT INTO "
										+ "DB2OSC"
										+ ".PLAN_TABLE SELECT "
										+ destQueryNo
										+ " AS QUERYNO, QBLOCKNO,  APPLNAME, PROGNAME, PLANNO, METHOD"
						+ ", CREATOR, TNAME, TABNO, ACCESSTYPE, MATCHCOLS, ACCESSCREATOR, ACCESSNAME"
						+ ", INDEXONLY, SORTN_UNIQ, SORTN_JOIN, SORTN_ORDERBY, SORTN_GROUPBY"
						+ ", SORTC_UNIQ, SORTC_JOIN, SORTC_ORDERBY, SORTC_GROUPBY,"
						+ "TSLOCKMODE, TIMESTAMP, REMARKS, PREFETCH, COLUMN_FN_EVAL, MIXOPSEQ, VERSION, COLLID,"
						+ "ACCESS_DEGREE, ACCESS_PGROUP_ID, JOIN_DEGREE, JOIN_PGROUP_ID, SORTC_PGROUP_ID,"
						+ "SORTN_PGROUP_ID, PARALLELISM_MODE, MERGE_JOIN_COLS, CORRELATION_NAME, PAGE_RANGE,"
						+ "JOIN_TYPE, GROUP_MEMBER, IBM_SERVICE_DATA, WHEN_OPTIMIZE, QBLOCK_TYPE, BIND_TIME,"
						+ "OPTHINT, HINT_USED, PRIMARY_ACCESSTYPE, PARENT_QBLOCKNO, TABLE_TYPE, TABLE_ENCODE,"
						+ "TABLE_SCCSID, TABLE_MCCSID, TABLE_DCCSID, ROUTINE_ID, CTEREF, STMTTOKEN"
						+ ",0 AS PARENT_PLANNO "
						+ " FROM " + qualifier + ".PLAN_TABLE  P WHERE P.QUERYNO = "
						+ sourceQueryNo + " AND P.BIND_TIME = '" + explainTime+"'";

				
				// Layout 3 matches on explainTime.toString() instead of the converted host form.
				// It pads the same columns with the same 0 and empty-string values as layout 3 of
				// the other overload.
				executor.setSQLStatement(query);
				// Only this plan table count is returned from layout 3.
				count = executor.executeUpdate();

				// TOTAL_COST is padded with 0, and the statement copy has no try of its own, so
				// its failure rolls back the whole copy.
				query = "INSERT INTO "
						+ "DB2OSC"
						+ ".DSN_STATEMNT_TABLE SELECT "
						+ destQueryNo
						+ " AS QUERYNO, APPLNAME, PROGNAME, COLLID, GROUP_MEMBER, EXPLAIN_TIME,"
						+ "STMT_TYPE, COST_CATEGORY, PROCMS, PROCSU, REASON, STMT_ENCODE "
						+ ",0 AS TOTAL_COST "
						+ "FROM "
						+ qualifier
						+ ".DSN_STATEMNT_TABLE ST WHERE ST.QUERYNO = "+ sourceQueryNo + 
						" AND st.EXPLAIN_TIME = '"+ explainTime+"'";

				executor.setSQLStatement(query);
				executor.executeUpdate();
				try {
					query = "INSERT INTO "
							+ "DB2OSC"
							+ ".DSN_FUNCTION_TABLE SELECT "
							+ destQueryNo
							+ " AS QUERYNO, QBLOCKNO, APPLNAME, PROGNAME, "
							+ "COLLID, GROUP_MEMBER, EXPLAIN_TIME, "
							+ "SCHEMA_NAME, FUNCTION_NAME, SPEC_FUNC_NAME, "
							+ "FUNCTION_TYPE, VIEW_CREATOR, VIEW_NAME, "
							+ "PATH, FUNCTION_TEXT FROM "
							+ qualifier
							+ ".DSN_FUNCTION_TABLE FT WHERE "
							+ "FT.QUERYNO = "
							+ sourceQueryNo
							+ " AND FT.EXPLAIN_TIME = '"+ explainTime+"'";

					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}	
					// ignore SQLCODE -204 and -117, the table format is wrong
					if( !sqle.getSqlCode().equals("-204")&&!sqle.getSqlCode().equals("-117"))
						throw sqle;
					else if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"the table format is wrong.");
					}
				}
				
				try
				{
					// CLAUSE and GROUP_MEMBER are filled with empty strings, with no OSC_EXTERNAL
					// switch.
					query = "INSERT INTO "
							+ "DB2OSC"
							+ ".DSN_PREDICAT_TABLE SELECT "
							+ destQueryNo
							+ " AS QUERYNO, QBLOCKNO, APPLNAME, PROGNAME, PREDNO,"
							+ "TYPE, LEFT_HAND_SIDE, LEFT_HAND_PNO, LHS_TABNO, "
							+ "LHS_QBNO, RIGHT_HAND_SIDE, RIGHT_HAND_PNO, "
							+ "RHS_TABNO, RHS_QBNO, FILTER_FACTOR, BOOLEAN_TERM, "
							+ "SEARCHARG, JOIN, AFTER_JOIN, ADDED_PRED, REDUNDANT_PRED, "
							+ "DIRECT_ACCESS, KEYFIELD, EXPLAIN_TIME, CATEGORY, "
							+ "CATEGORY_B, TEXT, PRED_ENCODE, PRED_CCSID, PRED_MCCSID, "
							+ "MARKER, PARENT_PNO, NEGATION, LITERALS,'' AS CLAUSE,'' AS GROUP_MEMBER "
							+ "FROM "
							+ qualifier
							+ ".DSN_PREDICAT_TABLE PT WHERE PT.QUERYNO = "
							+ sourceQueryNo
							+ " AND PT.EXPLAIN_TIME = '"+ explainTime+"'";

					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}
					// ignore SQLCODE -204 and -117, the table format is wrong
					if( !sqle.getSqlCode().equals("-204")&&!sqle.getSqlCode().equals("-117"))
						throw sqle;
					else if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"the table format is wrong.");
					}
				}
				try
				{
					query = "INSERT INTO "
							+ "DB2OSC"
							+ ".DSN_STRUCT_TABLE SELECT "
							+ destQueryNo
							+ " AS QUERYNO, QBLOCKNO, APPLNAME, PROGNAME, "
							+ "PARENT, TIMES, ROWCOUNT, ATOPEN, CONTEXT, "
							+ "ORDERNO, DOATOPEN_PARENT, QBLOCK_TYPE, "
							+ "EXPLAIN_TIME, QUERY_STAGE,'' AS GROUP_MEMBER " 
							+ "FROM "
							+ qualifier
							+ ".DSN_STRUCT_TABLE ST WHERE ST.QUERYNO = "
							+ sourceQueryNo
							+ " AND ST.EXPLAIN_TIME = '"+ explainTime+"'";

					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}
					// ignore SQLCODE -204 and -117, the table format is wrong
					if( !sqle.getSqlCode().equals("-204")&&!sqle.getSqlCode().equals("-117"))
						throw sqle;
					else if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"the table format is wrong.");
					}
				}
				try
				{

					// HOST_REASON is padded with 0 and the other five newer parallel group columns
					// with empty strings.
					query = "INSERT INTO "
							+ "DB2OSC"
							+ ".DSN_PGROUP_TABLE SELECT "
							+ destQueryNo
							+ " AS QUERYNO ,QBLOCKNO, PLANNAME, COLLID, PROGNAME, "
							+ "EXPLAIN_TIME, VERSION, GROUPID, FIRSTPLAN, "
							+ "LASTPLAN, CPUCOST, IOCOST, BESTTIME, DEGREE, "
							+ "MODE, REASON, LOCALCPU, TOTALCPU, FIRSTBASE, "
							+ "LARGETS, PARTKIND, GROUPTYPE, ORDER, STYLE, "
							+ "RANGEKIND, NKEYCOLS, LOWBOUND, HIGHBOUND, "
							+ "LOWKEY, HIGHKEY, FIRSTPAGE, LASTPAGE, "
							+"'' AS GROUP_MEMBER, 0 AS HOST_REASON,'' AS PARA_TYPE,'' AS PART_INNER,'' AS GRNU_KEYRNG,'' AS OPEN_KEYRNG "
							+ "FROM "
							+ qualifier
							+ ".DSN_PGROUP_TABLE PT WHERE PT.QUERYNO = "
							+ sourceQueryNo
							+ " AND PT.EXPLAIN_TIME = '"+ explainTime+"'";

					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}
					// ignore SQLCODE -204 and -117, the table format is wrong
					if( !sqle.getSqlCode().equals("-204")&&!sqle.getSqlCode().equals("-117"))
						throw sqle;
					else if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"the table format is wrong.");
					}
				}
				try
				{
					query = "INSERT INTO "
									+ "DB2OSC"
									+ ".DSN_PTASK_TABLE SELECT "
									+ destQueryNo
									+ " AS QUERYNO, QBLOCKNO, PGDNO, APPLNAME, PROGNAME, "
									+ "LPTNO, KEYCOLID, DPSI, LPTLOKEY, LPTHIKEY, "
									+ "LPTLOPAG, LPTHIPAG, LPTLOPG, LPTHIPG, LPTLOPT, "
									+ "LPTHIPT, KEYCOLDT, KEYCOLPREC, KEYCOLSCAL, EXPLAIN_TIME,'' AS GROUP_MEMBER "
									+ "FROM "
									+ qualifier
									+ ".DSN_PTASK_TABLE TT WHERE TT.QUERYNO = "
									+ sourceQueryNo
									+ " AND TT.EXPLAIN_TIME = '" + explainTime+"'";
	
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}
					// ignore SQLCODE -204 and -117, the table format is wrong
					if( !sqle.getSqlCode().equals("-204")&&!sqle.getSqlCode().equals("-117"))
						throw sqle;
					else if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"the table format is wrong.");
					}
				}
				try
				{
					// MIXOPSEQNO is padded with 0, and REEVAL and GROUP_MEMBER with empty strings.
					query = "INSERT INTO "
						+ "DB2OSC"
						+ ".DSN_FILTER_TABLE SELECT "
						+ destQueryNo
						+ " AS QUERYNO, QBLOCKNO, PLANNO, APPLNAME, PROGNAME, "
						+ "COLLID, ORDERNO, PREDNO, STAGE, ORDERCLASS, "
						+ "EXPLAIN_TIME,0 AS MIXOPSEQNO,'' AS REEVAL,'' AS GROUP_MEMBER FROM "
						+ qualifier
						+ ".DSN_FILTER_TABLE FT WHERE FT.QUERYNO = "
						+ sourceQueryNo
						+ " AND FT.EXPLAIN_TIME = '"+ explainTime+"'";

					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}
					// ignore SQLCODE -204 and -117, the table format is wrong
					if( !sqle.getSqlCode().equals("-204")&&!sqle.getSqlCode().equals("-117"))
						throw sqle;
					else if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"the table format is wrong.");
					}
				}
				try
				{
					// Every cost column from MAX_COMPOSITES through PADJCOST is set to 0 and
					// GROUP_MEMBER to an empty string, matching the padding of the other overload.
					query = "INSERT INTO "
							+ "DB2OSC"
							+ ".DSN_DETCOST_TABLE SELECT "
							+ destQueryNo
							+ " AS QUERYNO, QBLOCKNO, APPLNAME, PROGNAME, PLANNO,"
							+ "OPENIO, OPENCPU, OPENCOST, DMIO, DMCPU, DMTOT, "
							+ "SUBQIO, SUBQCPU, SUBQCOST, BASEIO, BASECPU, "
							+ "BASETOT, ONECOMPROWS, IMLEAF, IMIO, IMPREFH, "
							+ "IMMPRED, IMFF, IMSRPRED, IMFFADJ, IMSCANCST, "
							+ "IMROWCST, IMPAGECST, IMRIDSORT, IMMERGCST, "
							+ "IMCPU, IMTOT, IMSEQNO, DMPREFH, DMCLUDIO, "
							+ "DMNCLUDIO, DMPREDS, DMSROWS, DMSCANCST, "
							+ "DMCOLS, DMROWS, RDSROWCST, DMPAGECST, DMDATAIO, "
							+ "DMDATACPU, DMDATATOT, RDSROW, SNCOLS, SNROWS, "
							+ "SNRECSZ, SNPAGES, SNRUNS, SNMERGES, SNIOCOST, "
							+ "SNCPUCOST, SNCOST, SNSCANIO, SNSCANCPU, SNSCANCOST, "
							+ "SCCOLS, SCROWS, SCRECSZ, SCPAGES, SCRUNS, SCMERGES, "
							+ "SCIOCOST, SCCPUCOST, SCCOST, SCSCANIO, SCSCANCPU, "
							+ "SCSCANCOST, COMPCARD, COMPIOCOST, COMPCPUCOST, "
							+ "COMPCOST, JOINCOLS, EXPLAIN_TIME, COSTBLK, COSTSTOR, "
							+ "MPBLK, MPSTOR, COMPOSITES, CLIPPED, PARTITION, TABREF "
							+",0 AS MAX_COMPOSITES,0 AS MAX_STOR,0 AS  MAX_CPU,0 AS  MAX_ELAP"
							+",0 AS  TBL_JOINED_THRESH,0 AS  STOR_USED,0 AS  CPU_USED,0 AS  ELAPSED  "
							+",0 AS  MIN_CARD_KEEP,0 AS  MAX_CARD_KEEP,0 AS  MIN_COST_KEEP,0 AS  MAX_COST_KEEP "
							+",0 AS  MIN_VALUE_KEEP,0 AS  MIN_VALUE_CARD_KEEP,0 AS  MIN_VALUE_COST_KEEP"
							+",0 AS  MAX_VALUE_KEEP,0 AS  MAX_VALUE_CARD_KEEP,0 AS  MAX_VALUE_COST_KEEP "
							+",0 AS  MIN_CARD_CLIP,0 AS  MAX_CARD_CLIP,0 AS  MIN_COST_CLIP,0 AS  MAX_COST_CLIP "
							+",0 AS  MIN_VALUE_CLIP,0 AS  MIN_VALUE_CARD_CLIP,0 AS  MIN_VALUE_COST_CLIP "
							+",0 AS  MAX_VALUE_CLIP,0 AS  MAX_VALUE_CARD_CLIP,0 AS  MAX_VALUE_COST_CLIP "
							+",'' AS GROUP_MEMBER "
							+",0 AS  PSEQIOCOST,0 AS  PSEQCPUCOST,0 AS  PSEQCOST,0 AS  PADJIOCOST,0 AS  PADJCPUCOST,0 AS  PADJCOST "
							+ "FROM "
							+ qualifier
							+ ".DSN_DETCOST_TABLE DT WHERE DT.QUERYNO = "
							+ sourceQueryNo
							+ " AND DT.EXPLAIN_TIME = '"+ explainTime+"'";
	
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}
					// ignore SQLCODE -204 and -117, the table format is wrong
					if( !sqle.getSqlCode().equals("-204")&&!sqle.getSqlCode().equals("-117"))
						throw sqle;
					else if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"the table format is wrong.");
					}
				}
				
				try
				{
					query = "INSERT INTO "
							+ "DB2OSC"
							+ ".DSN_SORT_TABLE SELECT "
							+ destQueryNo
							+ " AS QUERYNO, QBLOCKNO, PLANNO, APPLNAME, "
							+ "PROGNAME, COLLID, SORTC, SORTN, SORTNO, "
							+ "KEYSIZE, ORDERCLASS, EXPLAIN_TIME,'' AS GROUP_MEMBER FROM "
							+ qualifier
							+ ".DSN_SORT_TABLE ST WHERE "
							+ "ST.QUERYNO = "
							+ sourceQueryNo
							+ " AND ST.EXPLAIN_TIME = '"+ explainTime+"'";
	
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}
					// ignore SQLCODE -204 and -117, the table format is wrong
					if( !sqle.getSqlCode().equals("-204")&&!sqle.getSqlCode().equals("-117"))
						throw sqle;
					else if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"the table format is wrong.");
					}
				}
				try
				{
					query = "INSERT INTO "
							+ "DB2OSC"
							+ ".DSN_SORTKEY_TABLE SELECT "
							+ destQueryNo
							+ " AS QUERYNO, QBLOCKNO, PLANNO, APPLNAME, PROGNAME,"
							+ "COLLID, SORTNO, ORDERNO, EXPTYPE, TEXT, TABNO, "
							+ "COLNO, DATATYPE, LENGTH, CCSID, ORDERCLASS, "
							+ "EXPLAIN_TIME,'' AS GROUP_MEMBER FROM "
							+ qualifier
							+ ".DSN_SORTKEY_TABLE ST WHERE "
							+ "ST.QUERYNO = "
							+ sourceQueryNo
							+ " AND ST.EXPLAIN_TIME = '"+ explainTime+"'";
	
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}
					// ignore SQLCODE -204 and -117, the table format is wrong
					if( !sqle.getSqlCode().equals("-204")&&!sqle.getSqlCode().equals("-117"))
						throw sqle;
					else if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"the table format is wrong.");
					}
				}
				try
				{
					query = "INSERT INTO "
							+ "DB2OSC"
							+ ".DSN_PGRANGE_TABLE SELECT "
							+ destQueryNo
							+ " AS QUERYNO, QBLOCKNO, TABNO, RANGE, "
							+ "FIRSTPART, LASTPART, NUMPARTS, EXPLAIN_TIME,'' AS GROUP_MEMBER  FROM "
							+ qualifier
							+ ".DSN_PGRANGE_TABLE PT WHERE "
							+ "PT.QUERYNO = "
							+ sourceQueryNo
							+ " AND PT.EXPLAIN_TIME = '"+ explainTime+"'";
	
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}
					// ignore SQLCODE -204 and -117, the table format is wrong
					if( !sqle.getSqlCode().equals("-204")&&!sqle.getSqlCode().equals("-117"))
						throw sqle;
					else if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"the table format is wrong.");
					}
				}
				try
				{
	
					query = "INSERT INTO "
							+ "DB2OSC"
							+ ".DSN_VIEWREF_TABLE SELECT "
							+ destQueryNo
							+ " AS QUERYNO, APPLNAME, PROGNAME, VERSION, "
							+ "COLLID, CREATOR, NAME, TYPE, MQTUSE, EXPLAIN_TIME,'' AS GROUP_MEMBER FROM "
							+ qualifier
							+ ".DSN_VIEWREF_TABLE VT WHERE "
							+ "VT.QUERYNO = "
							+ sourceQueryNo
							+ " AND VT.EXPLAIN_TIME = '"+ explainTime+"'";
	
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}
					// ignore SQLCODE -204 and -117, the table format is wrong
					if( !sqle.getSqlCode().equals("-204")&&!sqle.getSqlCode().equals("-117"))
						throw sqle;
					else if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"the table format is wrong.");
					}
				}
	
				// GROUP_MEMBER is named in the column list and set to an empty string. The failure
				// of this last insert is only traced.
				query = "INSERT INTO "
						+ "DB2OSC"
						+ ".DSN_QUERY_TABLE(\"QUERYNO\", TYPE, QUERY_STAGE, SEQNO, NODE_DATA, EXPLAIN_TIME, GROUP_MEMBER, HASHKEY, HAS_PRED) SELECT "
						+ destQueryNo + " AS QUERYNO, TYPE, QUERY_STAGE, SEQNO, "
						+ "NODE_DATA, EXPLAIN_TIME,'' AS GROUP_MEMBER, HASHKEY, HAS_PRED FROM "
						+ qualifier + ".DSN_QUERY_TABLE QT WHERE " + "QT.QUERYNO = "
						+ sourceQueryNo + " AND QT.EXPLAIN_TIME = '"
						+ explainTime+"'";

				
				executor.setSQLStatement(query);
				try {
					executor.executeUpdate();
				}catch(OSCSQLException sqle)
				{
					if( WCCConst.isTraceEnabled())
					{
						WCCConst.exceptionTraceOnly(sqle, className, methodName, "fail to copy data in query table.");
					}
				}
			}
			else
			{
				// all columns are copied from the source tables
				query = "INSERT INTO "
										+ "DB2OSC"
										+ ".PLAN_TABLE SELECT "
										+ destQueryNo
										+ " AS QUERYNO, QBLOCKNO,  APPLNAME, PROGNAME, PLANNO, METHOD"
						+ ", CREATOR, TNAME, TABNO, ACCESSTYPE, MATCHCOLS, ACCESSCREATOR, ACCESSNAME"
						+ ", INDEXONLY, SORTN_UNIQ, SORTN_JOIN, SORTN_ORDERBY, SORTN_GROUPBY"
						+ ", SORTC_UNIQ, SORTC_JOIN, SORTC_ORDERBY, SORTC_GROUPBY,"
						+ "TSLOCKMODE, TIMESTAMP, REMARKS, PREFETCH, COLUMN_FN_EVAL, MIXOPSEQ, VERSION, COLLID,"
						+ "ACCESS_DEGREE, ACCESS_PGROUP_ID, JOIN_DEGREE, JOIN_PGROUP_ID, SORTC_PGROUP_ID,"
						+ "SORTN_PGROUP_ID, PARALLELISM_MODE, MERGE_JOIN_COLS, CORRELATION_NAME, PAGE_RANGE,"
						+ "JOIN_TYPE, GROUP_MEMBER, IBM_SERVICE_DATA, WHEN_OPTIMIZE, QBLOCK_TYPE, BIND_TIME,"
						+ "OPTHINT, HINT_USED, PRIMARY_ACCESSTYPE, PARENT_QBLOCKNO, TABLE_TYPE, TABLE_ENCODE,"
						+ "TABLE_SCCSID, TABLE_MCCSID, TABLE_DCCSID, ROUTINE_ID, CTEREF, STMTTOKEN"
						+ ", PARENT_PLANNO "
						+ " FROM " + qualifier + ".PLAN_TABLE  P WHERE P.QUERYNO = "
						+ sourceQueryNo + " AND P.BIND_TIME = '" + explainTime+"'";

				// Layout 2 reads every newer column from the source, with the plain explainTime
				// text as the filter.
				executor.setSQLStatement(query);
				// The returned count again reflects only this plan table insert.
				count = executor.executeUpdate();
				
				query = "INSERT INTO "
						+ "DB2OSC"
						+ ".DSN_STATEMNT_TABLE SELECT "
						+ destQueryNo
						+ " AS QUERYNO, APPLNAME, PROGNAME, COLLID, GROUP_MEMBER, EXPLAIN_TIME,"
						+ "STMT_TYPE, COST_CATEGORY, PROCMS, PROCSU, REASON, STMT_ENCODE "
						+ ", TOTAL_COST "
						+ "FROM "
						+ qualifier
						+ ".DSN_STATEMNT_TABLE ST WHERE ST.QUERYNO = "+ sourceQueryNo + 
						" AND st.EXPLAIN_TIME = '"+ explainTime+"'";
				executor.setSQLStatement(query);
				executor.executeUpdate();
				
				try {
					query = "INSERT INTO "
							+ "DB2OSC"
							+ ".DSN_FUNCTION_TABLE SELECT "
							+ destQueryNo
							+ " AS QUERYNO, QBLOCKNO, APPLNAME, PROGNAME, "
							+ "COLLID, GROUP_MEMBER, EXPLAIN_TIME, "
							+ "SCHEMA_NAME, FUNCTION_NAME, SPEC_FUNC_NAME, "
							+ "FUNCTION_TYPE, VIEW_CREATOR, VIEW_NAME, "
							+ "PATH, FUNCTION_TEXT FROM "
							+ qualifier
							+ ".DSN_FUNCTION_TABLE FT WHERE "
							+ "FT.QUERYNO = "
							+ sourceQueryNo
							+ " AND FT.EXPLAIN_TIME = '"+ explainTime+"'";

					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}	
					// ignore SQLCODE -204 and -117, the table format is wrong
					if( !sqle.getSqlCode().equals("-204")&&!sqle.getSqlCode().equals("-117"))
						throw sqle;
					else if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"the table format is wrong.");
					}
				}
		
				try {
					// CLAUSE and GROUP_MEMBER are read from the source, so a source without them
					// fails with -204 or -117 and the table is skipped rather than rolled back.
					query = "INSERT INTO "
							+ "DB2OSC"
							+ ".DSN_PREDICAT_TABLE SELECT "
							+ destQueryNo
							+ " AS QUERYNO, QBLOCKNO, APPLNAME, PROGNAME, PREDNO,"
							+ "TYPE, LEFT_HAND_SIDE, LEFT_HAND_PNO, LHS_TABNO, "
							+ "LHS_QBNO, RIGHT_HAND_SIDE, RIGHT_HAND_PNO, "
							+ "RHS_TABNO, RHS_QBNO, FILTER_FACTOR, BOOLEAN_TERM, "
							+ "SEARCHARG, JOIN, AFTER_JOIN, ADDED_PRED, REDUNDANT_PRED, "
							+ "DIRECT_ACCESS, KEYFIELD, EXPLAIN_TIME, CATEGORY, "
							+ "CATEGORY_B, TEXT, PRED_ENCODE, PRED_CCSID, PRED_MCCSID, "
							+ "MARKER, PARENT_PNO, NEGATION, LITERALS, CLAUSE, GROUP_MEMBER "
							+ "FROM "
							+ qualifier
							+ ".DSN_PREDICAT_TABLE PT WHERE PT.QUERYNO = "
							+ sourceQueryNo
							+ " AND PT.EXPLAIN_TIME = '"+ explainTime+"'";
					executor.setSQLStatement(query);
					executor.executeUpdate();					
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}
					// ignore SQLCODE -204 and -117, the table format is wrong
					if( !sqle.getSqlCode().equals("-204")&&!sqle.getSqlCode().equals("-117"))
						throw sqle;
					else if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"the table format is wrong.");
					}
				}

				try {
					query = "INSERT INTO "
							+ "DB2OSC"
							+ ".DSN_STRUCT_TABLE SELECT "
							+ destQueryNo
							+ " AS QUERYNO, QBLOCKNO, APPLNAME, PROGNAME, "
							+ "PARENT, TIMES, ROWCOUNT, ATOPEN, CONTEXT, "
							+ "ORDERNO, DOATOPEN_PARENT, QBLOCK_TYPE, "
							+ "EXPLAIN_TIME, QUERY_STAGE, GROUP_MEMBER " 
							+ "FROM "
							+ qualifier
							+ ".DSN_STRUCT_TABLE ST WHERE ST.QUERYNO = "
							+ sourceQueryNo
							+ " AND ST.EXPLAIN_TIME = '"+ explainTime+"'";
					executor.setSQLStatement(query);
					executor.executeUpdate();
					
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}
					// ignore SQLCODE -204 and -117, the table format is wrong
					if( !sqle.getSqlCode().equals("-204")&&!sqle.getSqlCode().equals("-117"))
						throw sqle;
					else if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"the table format is wrong.");
					}
				}

				
				try
				{

					// HOST_REASON through OPEN_KEYRNG are copied directly, following GROUP_MEMBER.
					query = "INSERT INTO "
							+ "DB2OSC"
							+ ".DSN_PGROUP_TABLE SELECT "
							+ destQueryNo
							+ " AS QUERYNO ,QBLOCKNO, PLANNAME, COLLID, PROGNAME, "
							+ "EXPLAIN_TIME, VERSION, GROUPID, FIRSTPLAN, "
							+ "LASTPLAN, CPUCOST, IOCOST, BESTTIME, DEGREE, "
							+ "MODE, REASON, LOCALCPU, TOTALCPU, FIRSTBASE, "
							+ "LARGETS, PARTKIND, GROUPTYPE, ORDER, STYLE, "
							+ "RANGEKIND, NKEYCOLS, LOWBOUND, HIGHBOUND, "
							+ "LOWKEY, HIGHKEY, FIRSTPAGE, LASTPAGE, GROUP_MEMBER, "
							+ "HOST_REASON, PARA_TYPE, PART_INNER, GRNU_KEYRNG, OPEN_KEYRNG "
							+ "FROM "
							+ qualifier
							+ ".DSN_PGROUP_TABLE PT WHERE PT.QUERYNO = "
							+ sourceQueryNo
							+ " AND PT.EXPLAIN_TIME = '"+ explainTime+"'";
					executor.setSQLStatement(query);
					executor.executeUpdate();
				
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}
					// ignore SQLCODE -204 and -117, the table format is wrong
					if( !sqle.getSqlCode().equals("-204")&&!sqle.getSqlCode().equals("-117"))
						throw sqle;
					else if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"the table format is wrong.");
					}
				}
				
				try
				{
					query = "INSERT INTO "
									+ "DB2OSC"
									+ ".DSN_PTASK_TABLE SELECT "
									+ destQueryNo
									+ " AS QUERYNO, QBLOCKNO, PGDNO, APPLNAME, PROGNAME, "
									+ "LPTNO, KEYCOLID, DPSI, LPTLOKEY, LPTHIKEY, "
									+ "LPTLOPAG, LPTHIPAG, LPTLOPG, LPTHIPG, LPTLOPT, "
									+ "LPTHIPT, KEYCOLDT, KEYCOLPREC, KEYCOLSCAL, EXPLAIN_TIME, GROUP_MEMBER "
									+ "FROM "
									+ qualifier
									+ ".DSN_PTASK_TABLE TT WHERE TT.QUERYNO = "
									+ sourceQueryNo
									+ " AND TT.EXPLAIN_TIME = '" + explainTime+"'";
	
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}
					// ignore SQLCODE -204 and -117, the table format is wrong
					if( !sqle.getSqlCode().equals("-204")&&!sqle.getSqlCode().equals("-117"))
						throw sqle;
					else if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"the table format is wrong.");
					}
				}
				
				try
				{
					query = "INSERT INTO "
						+ "DB2OSC"
						+ ".DSN_FILTER_TABLE SELECT "
						+ destQueryNo
						+ " AS QUERYNO, QBLOCKNO, PLANNO, APPLNAME, PROGNAME, "
						+ "COLLID, ORDERNO, PREDNO, STAGE, ORDERCLASS, "
						+ "EXPLAIN_TIME, MIXOPSEQNO, REEVAL, GROUP_MEMBER FROM "
						+ qualifier
						+ ".DSN_FILTER_TABLE FT WHERE FT.QUERYNO = "
						+ sourceQueryNo
						+ " AND FT.EXPLAIN_TIME = '"+ explainTime+"'";
	
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}
					// ignore SQLCODE -204 and -117, the table format is wrong
					if( !sqle.getSqlCode().equals("-204")&&!sqle.getSqlCode().equals("-117"))
						throw sqle;
					else if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"the table format is wrong.");
					}
				}
				try
				{

					// The full newer cost column set is copied as it is, matching layout 2 of the
					// other overload.
					query = "INSERT INTO "
							+ "DB2OSC"
							+ ".DSN_DETCOST_TABLE SELECT "
							+ destQueryNo
							+ " AS QUERYNO, QBLOCKNO, APPLNAME, PROGNAME, PLANNO,"
							+ "OPENIO, OPENCPU, OPENCOST, DMIO, DMCPU, DMTOT, "
							+ "SUBQIO, SUBQCPU, SUBQCOST, BASEIO, BASECPU, "
							+ "BASETOT, ONECOMPROWS, IMLEAF, IMIO, IMPREFH, "
							+ "IMMPRED, IMFF, IMSRPRED, IMFFADJ, IMSCANCST, "
							+ "IMROWCST, IMPAGECST, IMRIDSORT, IMMERGCST, "
							+ "IMCPU, IMTOT, IMSEQNO, DMPREFH, DMCLUDIO, "
							+ "DMNCLUDIO, DMPREDS, DMSROWS, DMSCANCST, "
							+ "DMCOLS, DMROWS, RDSROWCST, DMPAGECST, DMDATAIO, "
							+ "DMDATACPU, DMDATATOT, RDSROW, SNCOLS, SNROWS, "
							+ "SNRECSZ, SNPAGES, SNRUNS, SNMERGES, SNIOCOST, "
							+ "SNCPUCOST, SNCOST, SNSCANIO, SNSCANCPU, SNSCANCOST, "
							+ "SCCOLS, SCROWS, SCRECSZ, SCPAGES, SCRUNS, SCMERGES, "
							+ "SCIOCOST, SCCPUCOST, SCCOST, SCSCANIO, SCSCANCPU, "
							+ "SCSCANCOST, COMPCARD, COMPIOCOST, COMPCPUCOST, "
							+ "COMPCOST, JOINCOLS, EXPLAIN_TIME, COSTBLK, COSTSTOR, "
							+ "MPBLK, MPSTOR, COMPOSITES, CLIPPED, PARTITION, TABREF "
							+", MAX_COMPOSITES, MAX_STOR, MAX_CPU, MAX_ELAP"
							+", TBL_JOINED_THRESH, STOR_USED, CPU_USED, ELAPSED  "
							+", MIN_CARD_KEEP, MAX_CARD_KEEP, MIN_COST_KEEP, MAX_COST_KEEP "
							+", MIN_VALUE_KEEP, MIN_VALUE_CARD_KEEP, MIN_VALUE_COST_KEEP"
							+", MAX_VALUE_KEEP, MAX_VALUE_CARD_KEEP, MAX_VALUE_COST_KEEP "
							+", MIN_CARD_CLIP, MAX_CARD_CLIP, MIN_COST_CLIP, MAX_COST_CLIP "
							+", MIN_VALUE_CLIP, MIN_VALUE_CARD_CLIP, MIN_VALUE_COST_CLIP "
							+", MAX_VALUE_CLIP, MAX_VALUE_CARD_CLIP, MAX_VALUE_COST_CLIP "
							+", GROUP_MEMBER "
							+", PSEQIOCOST, PSEQCPUCOST, PSEQCOST, PADJIOCOST, PADJCPUCOST, PADJCOST "
							+ "FROM "
							+ qualifier
							+ ".DSN_DETCOST_TABLE DT WHERE DT.QUERYNO = "
							+ sourceQueryNo
							+ " AND DT.EXPLAIN_TIME = '"+ explainTime+"'";
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}
					// ignore SQLCODE -204 and -117, the table format is wrong
					if( !sqle.getSqlCode().equals("-204")&&!sqle.getSqlCode().equals("-117"))
						throw sqle;
					else if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"the table format is wrong.");
					}
				}
				try
				{
					query = "INSERT INTO "
							+ "DB2OSC"
							+ ".DSN_SORT_TABLE SELECT "
							+ destQueryNo
							+ " AS QUERYNO, QBLOCKNO, PLANNO, APPLNAME, "
							+ "PROGNAME, COLLID, SORTC, SORTN, SORTNO, "
							+ "KEYSIZE, ORDERCLASS, EXPLAIN_TIME, GROUP_MEMBER FROM "
							+ qualifier
							+ ".DSN_SORT_TABLE ST WHERE "
							+ "ST.QUERYNO = "
							+ sourceQueryNo
							+ " AND ST.EXPLAIN_TIME = '"+ explainTime+"'";
					executor.setSQLStatement(query);
					executor.executeUpdate();
					
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}
					// ignore SQLCODE -204 and -117, the table format is wrong
					if( !sqle.getSqlCode().equals("-204")&&!sqle.getSqlCode().equals("-117"))
						throw sqle;
					else if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"the table format is wrong.");
					}
				}

				try
				{
					query = "INSERT INTO "
							+ "DB2OSC"
							+ ".DSN_SORTKEY_TABLE SELECT "
							+ destQueryNo
							+ " AS QUERYNO, QBLOCKNO, PLANNO, APPLNAME, PROGNAME,"
							+ "COLLID, SORTNO, ORDERNO, EXPTYPE, TEXT, TABNO, "
							+ "COLNO, DATATYPE, LENGTH, CCSID, ORDERCLASS, "
							+ "EXPLAIN_TIME, GROUP_MEMBER FROM "
							+ qualifier
							+ ".DSN_SORTKEY_TABLE ST WHERE "
							+ "ST.QUERYNO = "
							+ sourceQueryNo
							+ " AND ST.EXPLAIN_TIME = '"+ explainTime+"'";
					executor.setSQLStatement(query);
					executor.executeUpdate();
					
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}
					// ignore SQLCODE -204 and -117, the table format is wrong
					if( !sqle.getSqlCode().equals("-204")&&!sqle.getSqlCode().equals("-117"))
						throw sqle;
					else if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"the table format is wrong.");
					}
				}

				try
				{
					query = "INSERT INTO "
							+ "DB2OSC"
							+ ".DSN_PGRANGE_TABLE SELECT "
							+ destQueryNo
							+ " AS QUERYNO, QBLOCKNO, TABNO, RANGE, "
							+ "FIRSTPART, LASTPART, NUMPARTS, EXPLAIN_TIME, GROUP_MEMBER  FROM "
							+ qualifier
							+ ".DSN_PGRANGE_TABLE PT WHERE "
							+ "PT.QUERYNO = "
							+ sourceQueryNo
							+ " AND PT.EXPLAIN_TIME = '"+ explainTime+"'";
					executor.setSQLStatement(query);
					executor.executeUpdate();
					
				}catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}
					// ignore SQLCODE -204 and -117, the table format is wrong
					if( !sqle.getSqlCode().equals("-204")&&!sqle.getSqlCode().equals("-117"))
						throw sqle;
					else if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"the table format is wrong.");
					}
				}

				try
				{
					query = "INSERT INTO "
							+ "DB2OSC"
							+ ".DSN_VIEWREF_TABLE SELECT "
							+ destQueryNo
							+ " AS QUERYNO, APPLNAME, PROGNAME, VERSION, "
							+ "COLLID, CREATOR, NAME, TYPE, MQTUSE, EXPLAIN_TIME, GROUP_MEMBER FROM "
							+ qualifier
							+ ".DSN_VIEWREF_TABLE VT WHERE "
							+ "VT.QUERYNO = "
							+ sourceQueryNo
							+ " AND VT.EXPLAIN_TIME = '"+ explainTime+"'";
					executor.setSQLStatement(query);
					executor.executeUpdate();
					
				}catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}
					// ignore SQLCODE -204 and -117, the table format is wrong
					if( !sqle.getSqlCode().equals("-204")&&!sqle.getSqlCode().equals("-117"))
						throw sqle;
					else if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"the table format is wrong.");
					}
				}

	
				// The query table insert copies GROUP_MEMBER from the source. Its failure is only
				// traced, and the commit still follows.
				query = "INSERT INTO "
						+ "DB2OSC"
						+ ".DSN_QUERY_TABLE(\"QUERYNO\", TYPE, QUERY_STAGE, SEQNO, NODE_DATA, EXPLAIN_TIME, GROUP_MEMBER, HASHKEY, HAS_PRED) SELECT "
						+ destQueryNo + " AS QUERYNO, TYPE, QUERY_STAGE, SEQNO, "
						+ "NODE_DATA, EXPLAIN_TIME, GROUP_MEMBER, HASHKEY, HAS_PRED FROM "
						+ qualifier + ".DSN_QUERY_TABLE QT WHERE " + "QT.QUERYNO = "
						+ sourceQueryNo + " AND QT.EXPLAIN_TIME = '"
						+ explainTime+"'";
				executor.setSQLStatement(query);
				try {
					executor.executeUpdate();
				}catch(OSCSQLException sqle)
				{
					if( WCCConst.isTraceEnabled())
					{
						WCCConst.exceptionTraceOnly(sqle, className, methodName, "fail to copy data in query table.");
					}
				}
			}
			
			// The commit runs only after every table has been attempted without a rethrown error.
			// It commits the whole transaction on the connection, including work the caller did
			// before the savepoint.
			executor.getConnection().commit();
		
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"ConnectionFailException occured, the update was rolled back.");
			}
			try {
				// Rolling back to the savepoint undoes only this method's inserts. count is reset
				// only if both the rollback and the release succeed, so a failed rollback leaves
				// the earlier count to be returned.
				executor.getConnection().rollback(savePoint);
				executor.getConnection().releaseSavepoint(savePoint);
				count = 0;
			} catch (SQLException e) {
				if (WCCConst.isTraceEnabled()) {
					WCCConst.exceptionTraceOnly(e, className, methodName,
							"Failed to rollback due to SQLException");
				}
			}
		} catch (OSCSQLException oscSqlE) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(oscSqlE, className, methodName,
						"OSCSQLException occured, the update was rolled back.");
			}
			try {
				executor.getConnection().rollback(savePoint);
				executor.getConnection().releaseSavepoint(savePoint);
				count = 0;
			} catch (SQLException e) {
				if (WCCConst.isTraceEnabled()) {
					WCCConst.exceptionTraceOnly(e, className, methodName,
							"Failed to rollback due to SQLException");
				}
			}
		} catch (SQLException sqlEx) {
			// A plain SQLException comes from the JDBC calls made directly on the connection, such
			// as getAutoCommit, setAutoCommit, setSavepoint or commit. It is handled with the same
			// rollback as the executor failures.
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(sqlEx, className, methodName,
						"SQLException occured, the update was rolled back.");
			}
			try {
				executor.getConnection().rollback(savePoint);
				executor.getConnection().releaseSavepoint(savePoint);
				count = 0;
			} catch (SQLException e) {
				if (WCCConst.isTraceEnabled()) {
					WCCConst.exceptionTraceOnly(e, className, methodName,
							"Failed to rollback due to SQLException");
				}
			}
		} finally {
			try {
				// This runs on success and failure alike. When auto-commit was on at entry, it
				// commits before re-enabling, so after a rollback the caller's earlier work is
				// committed too. When auto-commit was off, nothing is committed here and the mode
				// is left off.
				if (autoCommit)// change back to the autocommit setting
				{
					executor.getConnection().commit();
					executor.getConnection().setAutoCommit(true);	
				}
			} catch (SQLException sqlEx) {
				if (WCCConst.isTraceEnabled()) {
					WCCConst.exceptionTraceOnly(sqlEx, className, methodName,
							"Failed to rollback due to SQLException");
				}
			}
		}
		query = null;

		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName,
					"starts to copy access path");
		}
		// The return is the plan table row count, or 0 after a rollback that succeeded.
		return count;
	}

	/**
	 * Copies all access path rows of a captured statement from the source query number
	 * to the destination query number, inside a transaction guarded by a savepoint.
	 * @return the number of plan table rows copied, 0 if the copy was rolled back
	 */
	public static synchronized int copyAccessPlanForCaptureSQLsFromWorkload(int sourceQueryNo,
			int destQueryNo, boolean isV8, DynamicSQLExecutor executor, boolean isV9FormatWCC) {
		String methodName = "copyAccessPlanForCaptureSQLsFromWorkload(int sourceQueryNo, int destQueryNo, boolean isV8,"
				+ "DynamicSQLExecutor executor), boolean isV9FormatWCC";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName, "starts to copy access path for workload source: "
					+ sourceQueryNo + "/" + destQueryNo);
		}
		String query = null;
		int count = 0;

		boolean autoCommit = false;
		Savepoint savePoint = null;
		try {
			// The same pattern as the catalog copy: save auto-commit, turn it off, then set a
			// savepoint that every failure path rolls back to.
			autoCommit = executor.getConnection().getAutoCommit();
			if (autoCommit) {
				executor.getConnection().setAutoCommit(false);
			}
			savePoint = executor.getConnection().setSavepoint();

			// Only two layouts exist here: the older column set when isV8 is true and
			// isV9FormatWCC is false, and the full set otherwise. Source and destination are both
			// DB2OSC tables, so rows are copied within the same schema under the new query number.
			if (isV8 && !isV9FormatWCC) {
				// No time filter is applied, so every explain recorded for sourceQueryNo is
				// copied. With sourceQueryNo 12 and destQueryNo 57, each row with QUERYNO 12 gets
				// a twin with QUERYNO 57 in every table.
				query = ("INSERT INTO DB2OSC.PLAN_TABLE SELECT "
						+ destQueryNo
						+ " AS QUERYNO, QBLOCKNO, APPLNAME, PROGNAME"
						+ ", PLANNO, METHOD, CREATOR, TNAME, TABNO "
						+ ", ACCESSTYPE, MATCHCOLS, ACCESSCREATOR, ACCESSNAME"
						+ ", INDEXONLY, SORTN_UNIQ, SORTN_JOIN , SORTN_ORDERBY"
						+ ", SORTN_GROUPBY, SORTC_UNIQ, SORTC_JOIN, SORTC_ORDERBY"
						+ ", SORTC_GROUPBY, TSLOCKMODE, TIMESTAMP"
						+ ", REMARKS, PREFETCH, COLUMN_FN_EVAL"
						+ ", MIXOPSEQ, VERSION, COLLID, ACCESS_DEGREE"
						+ ", ACCESS_PGROUP_ID, JOIN_DEGREE, JOIN_PGROUP_ID"
						+ ", SORTC_PGROUP_ID, SORTN_PGROUP_ID"
						+ ", PARALLELISM_MODE, MERGE_JOIN_COLS"
						+ ", CORRELATION_NAME, PAGE_RANGE, JOIN_TYPE"
						+ ", GROUP_MEMBER, IBM_SERVICE_DATA"
						+ ", WHEN_OPTIMIZE, QBLOCK_TYPE, BIND_TIME "
						+ ", OPTHINT, HINT_USED, PRIMARY_ACCESSTYPE"
						+ ", PARENT_QBLOCKNO, TABLE_TYPE, TABLE_ENCODE "
						+ ", TABLE_SCCSID, TABLE_MCCSID, TABLE_DCCSID"
						+ ", ROUTINE_ID, CTEREF, STMTTOKEN "
						+ "FROM "
						+ " DB2OSC.PLAN_TABLE  P WHERE P.QUERYNO = "
						+ sourceQueryNo);

				executor.setSQLStatement(query);
				// Only this plan table insert's row count is kept and returned.
				count = executor.executeUpdate();

				query = ("INSERT INTO DB2OSC.DSN_STATEMNT_TABLE SELECT "
						+ destQueryNo
						+ " AS QUERYNO, APPLNAME, PROGNAME, COLLID, GROUP_MEMBER, EXPLAIN_TIME,"
						+ "STMT_TYPE, COST_CATEGORY, PROCMS, PROCSU, REASON, STMT_ENCODE  "
						+ "FROM "
						+ "DB2OSC.DSN_STATEMNT_TABLE ST WHERE ST.QUERYNO = "
						+ sourceQueryNo);

				executor.setSQLStatement(query);
				// This method has no per-table catch. A failure in any table except
				// DSN_QUERY_TABLE, including -204 or -117, rolls everything back to the savepoint
				// and returns 0.
				executor.executeUpdate();

				query = ("INSERT INTO DB2OSC.DSN_FUNCTION_TABLE SELECT "
						+ destQueryNo
						+ " AS QUERYNO, QBLOCKNO, APPLNAME, PROGNAME, "
						+ "COLLID, GROUP_MEMBER, EXPLAIN_TIME, "
						+ "SCHEMA_NAME, FUNCTION_NAME, SPEC_FUNC_NAME, "
						+ "FUNCTION_TYPE, VIEW_CREATOR, VIEW_NAME, "
						+ "PATH, FUNCTION_TEXT FROM DB2OSC.DSN_FUNCTION_TABLE FT WHERE "
						+ "FT.QUERYNO = " + sourceQueryNo);

				executor.setSQLStatement(query);
				executor.executeUpdate();

				// OSC_EXTERNAL true stops the predicate copy at LITERALS. When false, CLAUSE is
				// read from the source, not filled with a blank as in the catalog copy.
				if (DSOEConstants.OSC_EXTERNAL) {
					query = ("INSERT INTO DB2OSC.DSN_PREDICAT_TABLE SELECT "
							+ destQueryNo
							+ " AS QUERYNO, QBLOCKNO, APPLNAME, PROGNAME, PREDNO,"
							+ "TYPE, LEFT_HAND_SIDE, LEFT_HAND_PNO, LHS_TABNO, "
							+ "LHS_QBNO, RIGHT_HAND_SIDE, RIGHT_HAND_PNO, "
							+ "RHS_TABNO, RHS_QBNO, FILTER_FACTOR, BOOLEAN_TERM, "
							+ "SEARCHARG, JOIN, AFTER_JOIN, ADDED_PRED, REDUNDANT_PRED, "
							+ "DIRECT_ACCESS, KEYFIELD, EXPLAIN_TIME, CATEGORY, "
							+ "CATEGORY_B, TEXT, PRED_ENCODE, PRED_CCSID, PRED_MCCSID, "
							+ "MARKER, PARENT_PNO, NEGATION, LITERALS "
							+ "FROM DB2OSC.DSN_PREDICAT_TABLE PT WHERE PT.QUERYNO = "
							+ sourceQueryNo);
				}
				else {
					query = ("INSERT INTO DB2OSC.DSN_PREDICAT_TABLE SELECT "
							+ destQueryNo
							+ " AS QUERYNO, QBLOCKNO, APPLNAME, PROGNAME, PREDNO,"
							+ "TYPE, LEFT_HAND_SIDE, LEFT_HAND_PNO, LHS_TABNO, "
							+ "LHS_QBNO, RIGHT_HAND_SIDE, RIGHT_HAND_PNO, "
							+ "RHS_TABNO, RHS_QBNO, FILTER_FACTOR, BOOLEAN_TERM, "
							+ "SEARCHARG, JOIN, AFTER_JOIN, ADDED_PRED, REDUNDANT_PRED, "
							+ "DIRECT_ACCESS, KEYFIELD, EXPLAIN_TIME, CATEGORY, "
							+ "CATEGORY_B, TEXT, PRED_ENCODE, PRED_CCSID, PRED_MCCSID, "
							+ "MARKER, PARENT_PNO, NEGATION, LITERALS, CLAUSE "
							+ "FROM DB2OSC.DSN_PREDICAT_TABLE PT WHERE PT.QUERYNO = "
							+ sourceQueryNo);
				}

				executor.setSQLStatement(query);
				executor.executeUpdate();

				// When OSC_EXTERNAL is false, QUERY_STAGE is read as well. Both source and
				// destination are DB2OSC tables, so they share the same format.
				if (DSOEConstants.OSC_EXTERNAL) {
					query = ("INSERT INTO DB2OSC.DSN_STRUCT_TABLE SELECT "
							+ destQueryNo
							+ " AS QUERYNO, QBLOCKNO, APPLNAME, PROGNAME, "
							+ "PARENT, TIMES, ROWCOUNT, ATOPEN, CONTEXT, "
							+ "ORDERNO, DOATOPEN_PARENT, QBLOCK_TYPE, "
							+ "EXPLAIN_TIME "
							+ "FROM DB2OSC.DSN_STRUCT_TABLE ST WHERE ST.QUERYNO = "
							+ sourceQueryNo);
				}
				else {
					query = ("INSERT INTO DB2OSC.DSN_STRUCT_TABLE SELECT "
							+ destQueryNo
							+ " AS QUERYNO, QBLOCKNO, APPLNAME, PROGNAME, "
							+ "PARENT, TIMES, ROWCOUNT, ATOPEN, CONTEXT, "
							+ "ORDERNO, DOATOPEN_PARENT, QBLOCK_TYPE, "
							+ "EXPLAIN_TIME, QUERY_STAGE "
							+ "FROM DB2OSC.DSN_STRUCT_TABLE ST WHERE ST.QUERYNO = "
							+ sourceQueryNo);
				}

				executor.setSQLStatement(query);
				executor.executeUpdate();

				query = ("INSERT INTO DB2OSC.DSN_PGROUP_TABLE SELECT "
						+ destQueryNo
						+ " AS QUERYNO ,QBLOCKNO, PLANNAME, COLLID, PROGNAME, "
						+ "EXPLAIN_TIME, VERSION, GROUPID, FIRSTPLAN, "
						+ "LASTPLAN, CPUCOST, IOCOST, BESTTIME, DEGREE, "
						+ "MODE, REASON, LOCALCPU, TOTALCPU, FIRSTBASE, "
						+ "LARGETS, PARTKIND, GROUPTYPE, ORDER, STYLE, "
						+ "RANGEKIND, NKEYCOLS, LOWBOUND, HIGHBOUND, "
						+ "LOWKEY, HIGHKEY, FIRSTPAGE, LASTPAGE "
						+ "FROM DB2OSC.DSN_PGROUP_TABLE PT WHERE PT.QUERYNO = "
						+ sourceQueryNo);

				executor.setSQLStatement(query);
				executor.executeUpdate();

				query = ("INSERT INTO DB2OSC.DSN_PTASK_TABLE SELECT " + destQueryNo
						+ " AS QUERYNO, QBLOCKNO, PGDNO, APPLNAME, PROGNAME, "
						+ "LPTNO, KEYCOLID, DPSI, LPTLOKEY, LPTHIKEY, "
						+ "LPTLOPAG, LPTHIPAG, LPTLOPG, LPTHIPG, LPTLOPT, "
						+ "LPTHIPT, KEYCOLDT, KEYCOLPREC, KEYCOLSCAL, EXPLAIN_TIME "
						+ "FROM DB2OSC.DSN_PTASK_TABLE TT WHERE TT.QUERYNO = "
						+ sourceQueryNo);

				executor.setSQLStatement(query);
				executor.executeUpdate();

				query = ("INSERT INTO DB2OSC.DSN_FILTER_TABLE SELECT "
						+ destQueryNo
						+ " AS QUERYNO, QBLOCKNO, PLANNO, APPLNAME, PROGNAME, "
						+ "COLLID, ORDERNO, PREDNO, STAGE, ORDERCLASS, "
						+ "EXPLAIN_TIME "
						+ " FROM DB2OSC.DSN_FILTER_TABLE FT WHERE FT.QUERYNO = "
						+ sourceQueryNo);

				executor.setSQLStatement(query);
				executor.executeUpdate();

				query = ("INSERT INTO DB2OSC.DSN_DETCOST_TABLE SELECT "
						+ destQueryNo
						+ " AS QUERYNO, QBLOCKNO, APPLNAME, PROGNAME, PLANNO,"
						+ "OPENIO, OPENCPU, OPENCOST, DMIO, DMCPU, DMTOT, "
						+ "SUBQIO, SUBQCPU, SUBQCOST, BASEIO, BASECPU, "
						+ "BASETOT, ONECOMPROWS, IMLEAF, IMIO, IMPREFH, "
						+ "IMMPRED, IMFF, IMSRPRED, IMFFADJ, IMSCANCST, "
						+ "IMROWCST, IMPAGECST, IMRIDSORT, IMMERGCST, "
						+ "IMCPU, IMTOT, IMSEQNO, DMPREFH, DMCLUDIO, "
						+ "DMNCLUDIO, DMPREDS, DMSROWS, DMSCANCST, "
						+ "DMCOLS, DMROWS, RDSROWCST, DMPAGECST, DMDATAIO, "
						+ "DMDATACPU, DMDATATOT, RDSROW, SNCOLS, SNROWS, "
						+ "SNRECSZ, SNPAGES, SNRUNS, SNMERGES, SNIOCOST, "
						+ "SNCPUCOST, SNCOST, SNSCANIO, SNSCANCPU, SNSCANCOST, "
						+ "SCCOLS, SCROWS, SCRECSZ, SCPAGES, SCRUNS, SCMERGES, "
						+ "SCIOCOST, SCCPUCOST, SCCOST, SCSCANIO, SCSCANCPU, "
						+ "SCSCANCOST, COMPCARD, COMPIOCOST, COMPCPUCOST, "
						+ "COMPCOST, JOINCOLS, EXPLAIN_TIME, COSTBLK, COSTSTOR, "
						+ "MPBLK, MPSTOR, COMPOSITES, CLIPPED, PARTITION, TABREF "
						+ "FROM DB2OSC.DSN_DETCOST_TABLE DT WHERE DT.QUERYNO = "
						+ sourceQueryNo);

				executor.setSQLStatement(query);
				executor.executeUpdate();

				query = ("INSERT INTO DB2OSC.DSN_SORT_TABLE SELECT "
						+ destQueryNo
						+ " AS QUERYNO, QBLOCKNO, PLANNO, APPLNAME, "
						+ "PROGNAME, COLLID, SORTC, SORTN, SORTNO, "
						+ "KEYSIZE, ORDERCLASS, EXPLAIN_TIME "
						+ " FROM "
						+ "DB2OSC.DSN_SORT_TABLE ST WHERE "
						+ "ST.QUERYNO = " + sourceQueryNo);

				executor.setSQLStatement(query);
				executor.executeUpdate();

				query = ("INSERT INTO DB2OSC.DSN_SORTKEY_TABLE SELECT "
						+ destQueryNo
						+ " AS QUERYNO, QBLOCKNO, PLANNO, APPLNAME, PROGNAME,"
						+ "COLLID, SORTNO, ORDERNO, EXPTYPE, TEXT, TABNO, "
						+ "COLNO, DATATYPE, LENGTH, CCSID, ORDERCLASS, "
						+ "EXPLAIN_TIME "
						+ " FROM DB2OSC.DSN_SORTKEY_TABLE ST WHERE "
						+ "ST.QUERYNO = " + sourceQueryNo);

				executor.setSQLStatement(query);
				executor.executeUpdate();

				query = ("INSERT INTO DB2OSC.DSN_PGRANGE_TABLE SELECT " + destQueryNo
						+ " AS QUERYNO, QBLOCKNO, TABNO, RANGE, "
						+ "FIRSTPART, LASTPART, NUMPARTS, EXPLAIN_TIME "
						+ " FROM "
						+ "DB2OSC.DSN_PGRANGE_TABLE PT WHERE "
						+ "PT.QUERYNO = " + sourceQueryNo);

				executor.setSQLStatement(query);
				executor.executeUpdate();

				query = ("INSERT INTO DB2OSC.DSN_VIEWREF_TABLE SELECT " + destQueryNo
						+ " AS QUERYNO, APPLNAME, PROGNAME, VERSION, "
						+ "COLLID, CREATOR, NAME, TYPE, MQTUSE, EXPLAIN_TIME "
						+ " FROM "
						+ "DB2OSC.DSN_VIEWREF_TABLE VT WHERE "
						+ "VT.QUERYNO = " + sourceQueryNo);

				executor.setSQLStatement(query);
				executor.executeUpdate();

				// GROUP_MEMBER is left out of the column list in the older layout.
				query = ("INSERT INTO DB2OSC.DSN_QUERY_TABLE(\"QUERYNO\", TYPE, QUERY_STAGE, SEQNO, NODE_DATA, EXPLAIN_TIME, HASHKEY, HAS_PRED) SELECT " + destQueryNo
						+ " AS QUERYNO, TYPE, QUERY_STAGE, SEQNO, "
						+ "NODE_DATA, EXPLAIN_TIME, HASHKEY, HAS_PRED FROM "
						+ "DB2OSC.DSN_QUERY_TABLE QT WHERE "
						+ "QT.QUERYNO = " + sourceQueryNo);

				executor.setSQLStatement(query);

				// Only the DSN_QUERY_TABLE copy may fail without consequence. Its error is traced
				// and the commit below still happens.
				try {
					executor.executeUpdate();
				}
				catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"fail to copy data in query table.");
					}
				}
			}
			else {
				// The full layout adds PARENT_PLANNO, TOTAL_COST, GROUP_MEMBER and the other newer
				// columns. It is used for every call with isV8 false and for version 8 calls with
				// V9-format tables.
				query = ("INSERT INTO DB2OSC.PLAN_TABLE SELECT "
						+ destQueryNo
						+ " AS QUERYNO, QBLOCKNO, APPLNAME, PROGNAME"
						+ ", PLANNO, METHOD, CREATOR, TNAME, TABNO "
						+ ", ACCESSTYPE, MATCHCOLS, ACCESSCREATOR, ACCESSNAME"
						+ ", INDEXONLY, SORTN_UNIQ, SORTN_JOIN , SORTN_ORDERBY"
						+ ", SORTN_GROUPBY, SORTC_UNIQ, SORTC_JOIN, SORTC_ORDERBY"
						+ ", SORTC_GROUPBY, TSLOCKMODE, TIMESTAMP"
						+ ", REMARKS, PREFETCH, COLUMN_FN_EVAL"
						+ ", MIXOPSEQ, VERSION, COLLID, ACCESS_DEGREE"
						+ ", ACCESS_PGROUP_ID, JOIN_DEGREE, JOIN_PGROUP_ID"
						+ ", SORTC_PGROUP_ID, SORTN_PGROUP_ID"
						+ ", PARALLELISM_MODE, MERGE_JOIN_COLS"
						+ ", CORRELATION_NAME, PAGE_RANGE, JOIN_TYPE"
						+ ", GROUP_MEMBER, IBM_SERVICE_DATA"
						+ ", WHEN_OPTIMIZE, QBLOCK_TYPE, BIND_TIME "
						+ ", OPTHINT, HINT_USED, PRIMARY_ACCESSTYPE"
						+ ", PARENT_QBLOCKNO, TABLE_TYPE, TABLE_ENCODE "
						+ ", TABLE_SCCSID, TABLE_MCCSID, TABLE_DCCSID"
						+ ", ROUTINE_ID, CTEREF, STMTTOKEN"
						+ ", PARENT_PLANNO "
						+ "FROM "
						+ " DB2OSC.PLAN_TABLE  P WHERE P.QUERYNO = "
						+ sourceQueryNo);

				executor.setSQLStatement(query);
				count = executor.executeUpdate();

				query = ("INSERT INTO DB2OSC.DSN_STATEMNT_TABLE SELECT "
						+ destQueryNo
						+ " AS QUERYNO, APPLNAME, PROGNAME, COLLID, GROUP_MEMBER, EXPLAIN_TIME,"
						+ "STMT_TYPE, COST_CATEGORY, PROCMS, PROCSU, REASON, STMT_ENCODE  "
						+ ", TOTAL_COST "
						+ "FROM "
						+ "DB2OSC.DSN_STATEMNT_TABLE ST WHERE ST.QUERYNO = "
						+ sourceQueryNo);

				executor.setSQLStatement(query);
				executor.executeUpdate();

				query = ("INSERT INTO DB2OSC.DSN_FUNCTION_TABLE SELECT "
						+ destQueryNo
						+ " AS QUERYNO, QBLOCKNO, APPLNAME, PROGNAME, "
						+ "COLLID, GROUP_MEMBER, EXPLAIN_TIME, "
						+ "SCHEMA_NAME, FUNCTION_NAME, SPEC_FUNC_NAME, "
						+ "FUNCTION_TYPE, VIEW_CREATOR, VIEW_NAME, "
						+ "PATH, FUNCTION_TEXT FROM DB2OSC.DSN_FUNCTION_TABLE FT WHERE "
						+ "FT.QUERYNO = " + sourceQueryNo);

				executor.setSQLStatement(query);
				executor.executeUpdate();

				query = ("INSERT INTO DB2OSC.DSN_PREDICAT_TABLE SELECT "
						+ destQueryNo
						+ " AS QUERYNO, QBLOCKNO, APPLNAME, PROGNAME, PREDNO,"
						+ "TYPE, LEFT_HAND_SIDE, LEFT_HAND_PNO, LHS_TABNO, "
						+ "LHS_QBNO, RIGHT_HAND_SIDE, RIGHT_HAND_PNO, "
						+ "RHS_TABNO, RHS_QBNO, FILTER_FACTOR, BOOLEAN_TERM, "
						+ "SEARCHARG, JOIN, AFTER_JOIN, ADDED_PRED, REDUNDANT_PRED, "
						+ "DIRECT_ACCESS, KEYFIELD, EXPLAIN_TIME, CATEGORY, "
						+ "CATEGORY_B, TEXT, PRED_ENCODE, PRED_CCSID, PRED_MCCSID, "
						+ "MARKER, PARENT_PNO, NEGATION, LITERALS, CLAUSE, GROUP_MEMBER "
						+ "FROM DB2OSC.DSN_PREDICAT_TABLE PT WHERE PT.QUERYNO = "
						+ sourceQueryNo);

				executor.setSQLStatement(query);
				executor.executeUpdate();

				query = ("INSERT INTO DB2OSC.DSN_STRUCT_TABLE SELECT "
						+ destQueryNo
						+ " AS QUERYNO, QBLOCKNO, APPLNAME, PROGNAME, "
						+ "PARENT, TIMES, ROWCOUNT, ATOPEN, CONTEXT, "
						+ "ORDERNO, DOATOPEN_PARENT, QBLOCK_TYPE, "
						+ "EXPLAIN_TIME, QUERY_STAGE, GROUP_MEMBER "
						+ "FROM DB2OSC.DSN_STRUCT_TABLE ST WHERE ST.QUERYNO = "
						+ sourceQueryNo);

				executor.setSQLStatement(query);
				executor.executeUpdate();

				query = ("INSERT INTO DB2OSC.DSN_PGROUP_TABLE SELECT "
						+ destQueryNo
						+ " AS QUERYNO ,QBLOCKNO, PLANNAME, COLLID, PROGNAME, "
						+ "EXPLAIN_TIME, VERSION, GROUPID, FIRSTPLAN, "
						+ "LASTPLAN, CPUCOST, IOCOST, BESTTIME, DEGREE, "
						+ "MODE, REASON, LOCALCPU, TOTALCPU, FIRSTBASE, "
						+ "LARGETS, PARTKIND, GROUPTYPE, ORDER, STYLE, "
						+ "RANGEKIND, NKEYCOLS, LOWBOUND, HIGHBOUND, "
						+ "LOWKEY, HIGHKEY, FIRSTPAGE, LASTPAGE, GROUP_MEMBER, "
						+ "HOST_REASON, PARA_TYPE, PART_INNER, GRNU_KEYRNG, OPEN_KEYRNG "
						+ "FROM DB2OSC.DSN_PGROUP_TABLE PT WHERE PT.QUERYNO = "
						+ sourceQueryNo);

				executor.setSQLStatement(query);
				executor.executeUpdate();

				query = ("INSERT INTO DB2OSC.DSN_PTASK_TABLE SELECT " + destQueryNo
						+ " AS QUERYNO, QBLOCKNO, PGDNO, APPLNAME, PROGNAME, "
						+ "LPTNO, KEYCOLID, DPSI, LPTLOKEY, LPTHIKEY, "
						+ "LPTLOPAG, LPTHIPAG, LPTLOPG, LPTHIPG, LPTLOPT, "
						+ "LPTHIPT, KEYCOLDT, KEYCOLPREC, KEYCOLSCAL, EXPLAIN_TIME, GROUP_MEMBER "
						+ "FROM DB2OSC.DSN_PTASK_TABLE TT WHERE TT.QUERYNO = "
						+ sourceQueryNo);

				executor.setSQLStatement(query);
				executor.executeUpdate();

				// The full filter copy includes MIXOPSEQNO, REEVAL and GROUP_MEMBER. As with every
				// table here, a failure rolls back the whole copy.
				query = ("INSERT INTO DB2OSC.DSN_FILTER_TABLE SELECT "
						+ destQueryNo
						+ " AS QUERYNO, QBLOCKNO, PLANNO, APPLNAME, PROGNAME, "
						+ "COLLID, ORDERNO, PREDNO, STAGE, ORDERCLASS, "
						+ "EXPLAIN_TIME"
						+ ", MIXOPSEQNO, REEVAL "
						+ ", GROUP_MEMBER "
						+ "FROM DB2OSC.DSN_FILTER_TABLE FT WHERE FT.QUERYNO = "
						+ sourceQueryNo);

				executor.setSQLStatement(query);
				executor.executeUpdate();

				query = ("INSERT INTO DB2OSC.DSN_DETCOST_TABLE SELECT "
						+ destQueryNo
						+ " AS QUERYNO, QBLOCKNO, APPLNAME, PROGNAME, PLANNO,"
						+ "OPENIO, OPENCPU, OPENCOST, DMIO, DMCPU, DMTOT, "
						+ "SUBQIO, SUBQCPU, SUBQCOST, BASEIO, BASECPU, "
						+ "BASETOT, ONECOMPROWS, IMLEAF, IMIO, IMPREFH, "
						+ "IMMPRED, IMFF, IMSRPRED, IMFFADJ, IMSCANCST, "
						+ "IMROWCST, IMPAGECST, IMRIDSORT, IMMERGCST, "
						+ "IMCPU, IMTOT, IMSEQNO, DMPREFH, DMCLUDIO, "
						+ "DMNCLUDIO, DMPREDS, DMSROWS, DMSCANCST, "
						+ "DMCOLS, DMROWS, RDSROWCST, DMPAGECST, DMDATAIO, "
						+ "DMDATACPU, DMDATATOT, RDSROW, SNCOLS, SNROWS, "
						+ "SNRECSZ, SNPAGES, SNRUNS, SNMERGES, SNIOCOST, "
						+ "SNCPUCOST, SNCOST, SNSCANIO, SNSCANCPU, SNSCANCOST, "
						+ "SCCOLS, SCROWS, SCRECSZ, SCPAGES, SCRUNS, SCMERGES, "
						+ "SCIOCOST, SCCPUCOST, SCCOST, SCSCANIO, SCSCANCPU, "
						+ "SCSCANCOST, COMPCARD, COMPIOCOST, COMPCPUCOST, "
						+ "COMPCOST, JOINCOLS, EXPLAIN_TIME, COSTBLK, COSTSTOR, "
						+ "MPBLK, MPSTOR, COMPOSITES, CLIPPED, PARTITION, TABREF "
						+ ", MAX_COMPOSITES, MAX_STOR, MAX_CPU, MAX_ELAP "
						+ ", TBL_JOINED_THRESH, STOR_USED, CPU_USED, ELAPSED "
						+ ", MIN_CARD_KEEP, MAX_CARD_KEEP, MIN_COST_KEEP, MAX_COST_KEEP "
						+ ", MIN_VALUE_KEEP, MIN_VALUE_CARD_KEEP, MIN_VALUE_COST_KEEP"
						+ ", MAX_VALUE_KEEP, MAX_VALUE_CARD_KEEP, MAX_VALUE_COST_KEEP "
						+ ", MIN_CARD_CLIP, MAX_CARD_CLIP, MIN_COST_CLIP, MAX_COST_CLIP "
						+ ", MIN_VALUE_CLIP, MIN_VALUE_CARD_CLIP, MIN_VALUE_COST_CLIP "
						+ ", MAX_VALUE_CLIP, MAX_VALUE_CARD_CLIP, MAX_VALUE_COST_CLIP "
						+ ", GROUP_MEMBER "
						+ ", PSEQIOCOST, PSEQCPUCOST, PSEQCOST, PADJIOCOST, PADJCPUCOST, PADJCOST "
						+ "FROM DB2OSC.DSN_DETCOST_TABLE DT WHERE DT.QUERYNO = "
						+ sourceQueryNo);

				executor.setSQLStatement(query);
				executor.executeUpdate();

				query = ("INSERT INTO DB2OSC.DSN_SORT_TABLE SELECT "
						+ destQueryNo
						+ " AS QUERYNO, QBLOCKNO, PLANNO, APPLNAME, "
						+ "PROGNAME, COLLID, SORTC, SORTN, SORTNO, "
						+ "KEYSIZE, ORDERCLASS, EXPLAIN_TIME, GROUP_MEMBER "
						+ "FROM "
						+ "DB2OSC.DSN_SORT_TABLE ST WHERE "
						+ "ST.QUERYNO = " + sourceQueryNo);

				executor.setSQLStatement(query);
				executor.executeUpdate();

				query = ("INSERT INTO DB2OSC.DSN_SORTKEY_TABLE SELECT "
						+ destQueryNo
						+ " AS QUERYNO, QBLOCKNO, PLANNO, APPLNAME, PROGNAME,"
						+ "COLLID, SORTNO, ORDERNO, EXPTYPE, TEXT, TABNO, "
						+ "COLNO, DATATYPE, LENGTH, CCSID, ORDERCLASS, "
						+ "EXPLAIN_TIME, GROUP_MEMBER FROM DB2OSC.DSN_SORTKEY_TABLE ST WHERE "
						+ "ST.QUERYNO = " + sourceQueryNo);

				executor.setSQLStatement(query);
				executor.executeUpdate();

				query = ("INSERT INTO DB2OSC.DSN_PGRANGE_TABLE SELECT " + destQueryNo
						+ " AS QUERYNO, QBLOCKNO, TABNO, RANGE, "
						+ "FIRSTPART, LASTPART, NUMPARTS, EXPLAIN_TIME, GROUP_MEMBER FROM "
						+ "DB2OSC.DSN_PGRANGE_TABLE PT WHERE "
						+ "PT.QUERYNO = " + sourceQueryNo);

				executor.setSQLStatement(query);
				executor.executeUpdate();

				query = ("INSERT INTO DB2OSC.DSN_VIEWREF_TABLE SELECT " + destQueryNo
						+ " AS QUERYNO, APPLNAME, PROGNAME, VERSION, "
						+ "COLLID, CREATOR, NAME, TYPE, MQTUSE, EXPLAIN_TIME, GROUP_MEMBER FROM "
						+ "DB2OSC.DSN_VIEWREF_TABLE VT WHERE "
						+ "VT.QUERYNO = " + sourceQueryNo);

				executor.setSQLStatement(query);
				executor.executeUpdate();

				query = ("INSERT INTO DB2OSC.DSN_QUERY_TABLE(\"QUERYNO\", TYPE, QUERY_STAGE, SEQNO, NODE_DATA, EXPLAIN_TIME, GROUP_MEMBER, HASHKEY, HAS_PRED) SELECT " + destQueryNo
						+ " AS QUERYNO, TYPE, QUERY_STAGE, SEQNO, "
						+ "NODE_DATA, EXPLAIN_TIME, GROUP_MEMBER, HASHKEY, HAS_PRED FROM "
						+ "DB2OSC.DSN_QUERY_TABLE QT WHERE "
						+ "QT.QUERYNO = " + sourceQueryNo);

				executor.setSQLStatement(query);

				try {
					executor.executeUpdate();
				}
				catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"fail to copy data in query table.");
					}
				}
			}

			// The commit covers this method's inserts and any earlier work on the connection.
			executor.getConnection().commit();
		}
		catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(
						cfe,
						className,
						methodName,
						"the connection is fail during capturing access path.");
			}
			try {
				// The rollback undoes this method's inserts back to the savepoint. count becomes 0
				// only if the rollback and the release both succeed.
				executor.getConnection().rollback(savePoint);
				executor.getConnection().releaseSavepoint(savePoint);
				count = 0;
			}
			catch (SQLException e) {
				if (WCCConst.isTraceEnabled()) {
					WCCConst.exceptionTraceOnly(e, className, methodName,
							"Failed to rollback due to SQLException");
				}
			}
		}
		catch (OSCSQLException oscSqlE) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(oscSqlE, className, methodName,
						"OSCSQLException occured, the update was rolled back.");
			}
			try {
				executor.getConnection().rollback(savePoint);
				executor.getConnection().releaseSavepoint(savePoint);
				count = 0;
			}
			catch (SQLException e) {
				if (WCCConst.isTraceEnabled()) {
					WCCConst.exceptionTraceOnly(e, className, methodName,
							"Failed to rollback due to SQLException");
				}
			}
		}
		catch (SQLException sqlEx) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(sqlEx, className, methodName,
						"SQLException occured, the update was rolled back.");
			}
			try {
				executor.getConnection().rollback(savePoint);
				executor.getConnection().releaseSavepoint(savePoint);
				count = 0;
			}
			catch (SQLException e) {
				if (WCCConst.isTraceEnabled()) {
					WCCConst.exceptionTraceOnly(e, className, methodName,
							"Failed to rollback due to SQLException");
				}
			}
		}
		finally {
			// restore the connection's original auto-commit mode
			try {
				// The commit before auto-commit is switched back on also runs after a rollback,
				// committing the caller's work from before the savepoint.
				if (autoCommit) {
					executor.getConnection().commit();
					executor.getConnection().setAutoCommit(true);
				}
			}
			catch (SQLException sqlEx) {
				if (WCCConst.isTraceEnabled()) {
					WCCConst.exceptionTraceOnly(sqlEx, className, methodName,
							"Failed to rollback due to SQLException");
				}
			}
		}

		query = null;
		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName, "starts to copy access path for workload source");
		}
		return count;
	}

	public static synchronized void copyObjectRuntimeInfo(int QueryNo_source, int QueryNo_tar,
			StaticSQLExecutor dExecutor) {
		String methodName = "copyObjectRuntimeInfo(int sourceQueryNo, int destQueryNo, DynamicSQLExecutor executor)";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName,
					"starts to copy object runtime info for statement instance from " + QueryNo_source + " to "
							+ QueryNo_tar);
		}

		ParaType[] hvType_q;
		Object[] hvData_q;
		ParaType[] hvType;
		Object[] hvData;
		try {
			// hvType_q and hvData_q bind the source query number for lookup 1154. hvType and
			// hvData bind the target, the source and a timestamp, in that order, for update 2097.
			hvType_q = new ParaType[1];
			hvType_q[0] = ParaType.INTEGER;
			hvData_q = new Object[1];
			hvData_q[0] = new Integer(QueryNo_source);
			hvType = new ParaType[3];
			hvType[0] = ParaType.INTEGER;
			hvType[1] = ParaType.INTEGER;
			hvType[2] = ParaType.TIMESTAMP;
			hvData = new Object[3];
			hvData[0] = new Integer(QueryNo_tar);
			hvData[1] = new Integer(QueryNo_source);
			// Each row overwrites hvData[2], so only the last row's CREATION_TS is kept. With no
			// rows the slot stays null and update 2097 still runs with a null timestamp.
			ResultSet rs = dExecutor.executeQuery(1154, hvType_q, hvData_q);
			while (rs.next()) {
				hvData[2] = rs.getTimestamp("CREATION_TS");
			}
			rs.close();
			dExecutor.executeUpdate(2097, hvType, hvData);
		}
		// this is OS exception
		catch (DSOEException ose) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(ose, className, methodName,
						"fail to copy object runtime info for statement runtime info " + QueryNo_source);
			}

		}
		// this is for DB2 JCC exception
		catch (SQLException sqle) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(sqle, className, methodName,
						"fail to copy object runtime info for statement runtime info " + QueryNo_source);
			}
		}
		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName, "succeeds to copy object runtime info");
		}
	}

	/**
	 * Deletes older explains of queryNum whose miniplan count equals that of the newest explain
	 * returned for the threshold, then repeats with that explain's time as the new threshold.
	 * Recursion depth equals the number of explain times visited, and it stops when
	 * getMaxExplainTime returns null.
	 */
	public static synchronized void consolidateAccessPlan(StaticSQLExecutor executor, int queryNum,
			Timestamp explainTimeThreshold) throws DataAccessException {
		String methodName = "consolidateAccessPlan(StaticSQLExecutor executor, int queryNumber, Timestamp explainTimeThreshold)";

		// The entry and exit traces are written only when a threshold is given.
		if (null != explainTimeThreshold) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.entryTraceOnly(className, methodName, "starts to consolidate access plan for query "
						+ queryNum + " explain time before " + explainTimeThreshold);
			} else if (WCCConst.isTraceEnabled()) {
				WCCConst.entryTraceOnly(className, methodName,
						"starts to consolidate access plan for query " + queryNum + " explain time");
			}
		}

		// get the latest explain time before the threshold, then drop older plans
		// with an identical miniplan count and continue with the earlier ones
		Timestamp maxExplainTime = getMaxExplainTime(executor, queryNum, explainTimeThreshold);
		// A null result means the lookup found no explain for the threshold, which ends the
		// recursion.
		if (null != maxExplainTime) {
			// miniplanNumber is what statement 1013 returns for the newest explain, or 0 when it
			// returns no row.
			int miniplanNumber = getNewMiniPlanNumber(executor, queryNum, maxExplainTime);
			// getIdenticalMiniplan returns null when statement 1014 yields no rows and an empty
			// list when rows exist but none has this count; both cases skip the delete. The size
			// check also matters because the list form of deletePlan reads the first element
			// without checking.
			List identicalExplainTimes = getIdenticalMiniplan(executor, queryNum, maxExplainTime, miniplanNumber);
			if (null != identicalExplainTimes && identicalExplainTimes.size() > 0) {
				deletePlan(executor, queryNum, identicalExplainTimes);
			}

			// The recursive call uses the newest time as its threshold. Progress depends on
			// statement 1093 returning a time earlier than the one passed in; a statement that
			// returned the same time would repeat the same step.
			consolidateAccessPlan(executor, queryNum, maxExplainTime);
		}

		if (explainTimeThreshold != null) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exitTraceOnly(className, methodName, "succeeds to consolidate access plan for query "
						+ queryNum + " explain time before " + explainTimeThreshold);
			} else if (WCCConst.isTraceEnabled()) {
				WCCConst.exitTraceOnly(className, methodName,
						"succeeds to consolidate access plan for query " + queryNum + " explain time");
			}
		}
	}

	/**
	 * Returns the first column of the last row from statement 1087, which takes the query id only,
	 * or from 1093, which takes the query id and a time. Returns null when the result set is
	 * empty.
	 */
	public static synchronized Timestamp getMaxExplainTime(StaticSQLExecutor executor, int statementCacheId,
			Timestamp explainTime) throws DataAccessException {
		String methodName = "getMaxExplainTime(int queryNo, Timestamp explainTime)";
		if (explainTime != null) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.entryTraceOnly(className, methodName, "starts to retrieve the max BIND_TIME before "
						+ explainTime + " for query " + statementCacheId);
			} else if (WCCConst.isTraceEnabled()) {
				WCCConst.entryTraceOnly(className, methodName,
						"starts to retrieve the max BIND_TIME for query " + statementCacheId);
			}
		}

		Timestamp maxExplainTime = null;
		ParaType[] hvType = null;
		Object[] hvData = null;
		ResultSet rs = null;

		try {
			// A null explainTime selects statement 1087 with one INTEGER. Otherwise 1093 binds an
			// INTEGER and then a TIMESTAMP.
			if (explainTime == null) {
				hvType = new ParaType[1];
				hvType[0] = ParaType.INTEGER;
				hvData = new Object[1];
				hvData[0] = new Integer(statementCacheId);
				rs = executor.executeQuery(1087, hvType, hvData);
			} else {
				hvType = new ParaType[2];
				hvType[0] = ParaType.INTEGER;
				hvType[1] = ParaType.TIMESTAMP;
				hvData = new Object[2];
				hvData[0] = new Integer(statementCacheId);
				hvData[1] = explainTime;
				rs = executor.executeQuery(1093, hvType, hvData);
			}

			// If several rows come back, the last one wins, because each row overwrites
			// maxExplainTime.
			while (rs.next()) {
				maxExplainTime = rs.getTimestamp(1);
			}

			rs.close();
		}
		// this is OS exception
		catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			}

			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			// SQL errors from executing the query use message 14010102. JDBC errors from reading
			// or closing the result set below get the same message.
			DataAccessException dae = new DataAccessException(ose, new OSCMessage("14010102"));

			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to get the max BIND_TIME because of JDBC error.");
			}

			throw dae;
		}
		// this is for DB2 JCC exception
		catch (SQLException sqle) {
			DataAccessException dae = new DataAccessException(sqle, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to get the max BIND_TIME because of JDBC error.");
			}
			throw dae;
		}

		if (explainTime != null) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exitTraceOnly(className, methodName, "succeeds to retrieve the max BIND_TIME before "
						+ explainTime + " for query " + statementCacheId);
			} else if (WCCConst.isTraceEnabled()) {
				WCCConst.exitTraceOnly(className, methodName,
						"succeeds to retrieve the max BIND_TIME for query " + statementCacheId);
			}
		}

		return maxExplainTime;
	}

	/**
	 * Returns column 1 of the last row from statement 1013 for (queryNum, explainTime), or 0 when
	 * there is no row. A 0 here matches only rows whose count is also 0 in getIdenticalMiniplan.
	 */
	private static synchronized int getNewMiniPlanNumber(StaticSQLExecutor executor, int queryNum,
			Timestamp explainTime) throws DataAccessException {
		String methodName = "getNewMiniPlanNumber(PreparedStatement prepStmt, int statement_cache_id, Timestamp cached_ts)";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName,
					"starts to retrieve the number of miniplan in the cached access plan.");
		}

		int miniplan_number = 0;
		ParaType[] hvType = { ParaType.INTEGER, ParaType.TIMESTAMP };
		Object[] hvData = { new Integer(queryNum), explainTime };
		try {
			ResultSet rs = executor.executeQuery(1013, hvType, hvData);
			while (rs.next()) {
				miniplan_number = rs.getInt(1);
			}
			rs.close();
		} catch (SQLException sqle) {
			// An SQLException from next, getInt or close is wrapped with message 14010102. A lost
			// connection gets 14010101.
			DataAccessException dae = new DataAccessException(sqle, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to get the number of mini plan for the new access plan because of JDBC error.");
			}
			throw dae;
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			DataAccessException dae = new DataAccessException(ose, new OSCMessage("14010102"));

			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to get the number of mini plan for the new access plan because of JDBC error.");
			}

			throw dae;
		}

		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to retrieve the number of miniplan in the cached access plan.");
		}

		return miniplan_number;
	}

	private static synchronized List getIdenticalMiniplan(StaticSQLExecutor executor, int queryNum,
			Timestamp maxExplainTime, int miniplanNumber) throws DataAccessException {
		String methodName = "getIdenticalMiniplan(int queryNo, Timestamp maxExplainTime)";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName, "starts to retrieve the timestamp of identical miniplan.");
		}

		List explainTimes = null;
		ParaType[] hvType = { ParaType.INTEGER, ParaType.TIMESTAMP };
		Object[] hvData = { new Integer(queryNum), maxExplainTime };
		try {
			ResultSet rs = executor.executeQuery(1014, hvType, hvData);
			while (rs.next()) {
				// The list is created on the first row only. That is what separates a null return
				// (no rows) from an empty list (rows, none matching).
				if (null == explainTimes) {
					explainTimes = new ArrayList();
				}

				// Column 1 is compared with miniplanNumber, and column 2 is the explain time
				// collected; rows with another count are skipped. For example, miniplanNumber 3
				// with rows (3, t1), (4, t2), (3, t3) gives [t1, t3].
				if (miniplanNumber == rs.getInt(1)) {
					explainTimes.add(rs.getTimestamp(2));
				}
			}
			rs.close();
		} catch (SQLException sqle) {
			DataAccessException dae = new DataAccessException(sqle, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to get the  explain time of identical mini plan for query: " + queryNum
								+ " because of JDBC error.");
			}
			throw dae;
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			DataAccessException dae = new DataAccessException(ose, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to get the explain time of identical mini plan for query: " + queryNum
								+ " because of JDBC error.");
			}
			throw dae;
		}

		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName, "succeeds to retrieve the number of identical miniplan.");
		}
		return explainTimes;
	}

	/**
	 * Deletes the plans of queryNum for every time in explainTimes, in groups of up to ten. Each
	 * group runs statements 4004 through 4016, then 4089, then 4159, or 4123 on version 8.
	 * explainTimes must hold at least one element, because the first is read without a check.
	 */
	private static synchronized void deletePlan(StaticSQLExecutor executor, int queryNum, List explainTimes)
			throws DataAccessException {
		String methodName = "deletePlan(StaticSQLExecutor executor,int queryNo, List explainTimes)";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName,
					"starts to delete access plan for consolidate access plan for query " + queryNum);
		}

		Iterator iterator = explainTimes.iterator();
		Timestamp firstTimestamp = (Timestamp) iterator.next();

		// Eleven markers: one INTEGER for the query number followed by ten TIMESTAMPs. Every
		// statement in each group takes this same layout.
		ParaType[] hvType = { ParaType.INTEGER, ParaType.TIMESTAMP, ParaType.TIMESTAMP, ParaType.TIMESTAMP,
				ParaType.TIMESTAMP, ParaType.TIMESTAMP, ParaType.TIMESTAMP, ParaType.TIMESTAMP, ParaType.TIMESTAMP,
				ParaType.TIMESTAMP, ParaType.TIMESTAMP };
		Object[] hvData = new Object[11];
		int i = 0;
		hvData[i++] = new Integer(queryNum);

		// unused timestamp slots repeat the first explain time
		Arrays.fill(hvData, i, 11, firstTimestamp);
		// i counts the filled timestamp slots. Slot 1 already holds the first time, so the next
		// element goes into slot 2.
		i = 1;
		// delete in batches of up to ten explain times
		while (iterator.hasNext()) {
			// Trace with twelve times: t1 fills slot 1, and t2 to t10 fill slots 2 to 10 as i
			// rises to 10. Since t11 remains, the group runs, and then t11 and t12 go into slots 1
			// and 2 with t1 repeated in the rest.
			if (i < 10) {
				hvData[i + 1] = iterator.next();
				i++;
			} else {
				// When all ten slots are full and another time remains, the group runs before that
				// time is taken. i is reset to 0, so the pending time lands in slot 1 on the next
				// pass.
				i = 0;
				for (int j = 4004; j < 4017; j++) {
					deletePlan(executor, j, hvType, hvData);
				}
				deletePlan(executor, 4089, hvType, hvData);
				if (!WCCConst.isDB2V8(executor.getConnection())) {
					deletePlan(executor, 4159, hvType, hvData);
				} else {
					deletePlan(executor, 4123, hvType, hvData);
				}
				// Refilling slots 1 to 10 with the first time keeps every marker bound for a
				// shorter final group. That time is simply deleted again.
				Arrays.fill(hvData, 1, 11, firstTimestamp);
			}
		}

		// At loop exit i is at least 1, because a group run always leaves an untaken time for the
		// next pass. The final group therefore always runs. With a single time, the loop is
		// skipped and one group runs with t1 in every slot.
		if (i != 0) {
			for (int j = 4004; j < 4017; j++) {
				deletePlan(executor, j, hvType, hvData);
			}
			deletePlan(executor, 4089, hvType, hvData);
			if (!WCCConst.isDB2V8(executor.getConnection())) {
				deletePlan(executor, 4159, hvType, hvData);
			} else {
				deletePlan(executor, 4123, hvType, hvData);
			}
		}

		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to delete access plan for consolidate access plan for query " + queryNum);
		}
	}

	public static synchronized void updateQueryNoForMoveSnapshotToPermanent(StaticSQLExecutor executor,
			int sourceQueryNo, int tartgetQueryNo) throws DataAccessException {
		String methodName = "updateQueryNo(int fromQueryNo, int toQueryNo)";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName,
					"starts to update queryno from " + sourceQueryNo + " to " + tartgetQueryNo);
		}

		// All eleven markers are INTEGER: slot 0 is the target, slot 1 the source, and slots 2 to
		// 10 hold 0. Statements 2039 to 2051, 2033 and 2062 all receive these same eleven values.
		ParaType[] hvType = new ParaType[11];
		Arrays.fill(hvType, ParaType.INTEGER);
		Object[] hvData = new Object[11];
		Arrays.fill(hvData, new Integer(0));
		hvData[0] = new Integer(tartgetQueryNo);
		hvData[1] = new Integer(sourceQueryNo);

		for (int i = 2039; i < 2052; i++) {
			// deletePlan serves here as the general statement runner, so its tolerance applies. A
			// -803 or -204 from one of these statements is traced and skipped rather than
			// reported.
			deletePlan(executor, i, hvType, hvData);
		}

		deletePlan(executor, 2033, hvType, hvData);

		deletePlan(executor, 2062, hvType, hvData);

		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to update queryno from " + sourceQueryNo + " to " + tartgetQueryNo);
		}
	}

	public static synchronized void updateQueryNoForConsolidateLiteralValues(StaticSQLExecutor executor,
			ParaType[] sourceProperty, Object[] targetProperty) throws DataAccessException {
		String methodName = "updateQueryNoForConsolidateLiteralValues(int fromQueryNo, int toQueryNo)";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName, "starts to update queryno");
		}

		// The caller's types and values go unchanged to every statement and must suit all of them.
		// Here 2102 runs between the range and 2033, which the move method does not run.
		for (int i = 2039; i < 2052; i++) {
			deletePlan(executor, i, sourceProperty, targetProperty);
		}

		deletePlan(executor, 2102, sourceProperty, targetProperty);

		deletePlan(executor, 2033, sourceProperty, targetProperty);

		deletePlan(executor, 2062, sourceProperty, targetProperty);

		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName, "succeeds to update queryno");
		}
	}

	public static synchronized void updateQueryNoForConsolidateSnapshot(StaticSQLExecutor executor, int destQueryNo,
			int sourceQueryNo, Timestamp explainTime, boolean partial) throws DataAccessException {
		String methodName = "updateQueryNoForConsolidateSnapshot(StaticSQLExecutor executor, int destQueryNo, int sourceQueryNo,Timestamp explainTime)";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName, "starts to update query no from " + sourceQueryNo + "/"
					+ explainTime + " to " + destQueryNo);
		}

		// Three markers in this order: destQueryNo, sourceQueryNo, explainTime. Every statement in
		// both branches takes this same triple.
		ParaType[] hvType = { ParaType.INTEGER, ParaType.INTEGER, ParaType.TIMESTAMP };
		Object[] hvData = { new Integer(destQueryNo), new Integer(sourceQueryNo), explainTime };

		// a partial update only runs the first three statements
		int offset = 0;
		// offset starts at 2005 in both branches. A partial call runs 2005, 2006 and 2007; a full
		// call runs the twelve statements from 2005 through 2016.
		if (partial) {
			offset += 2005;
			while (offset < 2008) {
				deletePlan(executor, offset, hvType, hvData);
				offset++;
			}
		} else {
			offset += 2005;
			while (offset < 2017) {
				deletePlan(executor, offset, hvType, hvData);
				offset++;
			}
		}

		// 2080 runs after either branch, with the same three bindings.
		deletePlan(executor, 2080, hvType, hvData);

		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName, "succeeds to update query no");
		}
	}
}
