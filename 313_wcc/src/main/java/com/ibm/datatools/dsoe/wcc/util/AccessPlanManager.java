/*
 * Deletes, renumbers and copies DB2 access-plan rows stored in PLAN_TABLE and the DSN_* explain
 * tables for workload statements. Deletes and renumberings run prepared statements, picked by
 * number, on a StaticSQLExecutor; each call goes through deletePlan, which traces and skips two
 * SQL codes so one statement's failure of that kind does not stop the rest. Copies build INSERT
 * ... SELECT text for a DynamicSQLExecutor, choosing column lists by DB2 level and by whether the
 * explain tables use the V9 format, and they commit or roll back to a savepoint. Batch copies
 * first stage (INSTID, QUERYNO, BIND_TIME) triples in a temporary table or an inline UNION ALL
 * table, then join that table to the source tables. Consolidation finds a query's newest explain
 * time, deletes older plans with the same miniplan count, and recurses to earlier times.
 */
package com.ibm.datatools.dsoe.wcc.util;

import com.ibm.datatools.dsoe.common.admin.ExplainTableManager;
import com.ibm.datatools.dsoe.common.admin.TableManagerException;
import com.ibm.datatools.dsoe.common.da.BatchStaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;
import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.input.PackageStatementElement;
import java.sql.Savepoint;
import java.util.Locale;
import java.util.Map;
import com.ibm.datatools.dsoe.common.DSOECommonUtil;
import java.sql.ResultSet;
import java.util.Arrays;

public class AccessPlanManager {

	/**
	 * Class name passed as the first argument to every WCCConst trace call made in this class.
	 */
	private static String className = "com.ibm.datatools.dsoe.dc.wcc.util.AccessPlanManager";

	/**
	 * Delete explain table data for consolidate literal values process.
	 * 
	 * @param executor
	 * @param queryNo
	 * @throws DataAccessException
	 */
	public final static synchronized void deleteAccessPlanForConsolidateLiteralValues(
			StaticSQLExecutor executor, int queryNo) throws DataAccessException {
		String methodName = "deleteAccessPlanForConsolidateLiteralValues(StaticSQLExecutor executor, int queryNo)";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName, "starts to delete access plan for query "
					+ queryNo);
		}
		// A single INTEGER host variable holding the query number is bound to each statement
		// below, so every statement number used here must take exactly that one parameter.
		ParaType[] hvType = { ParaType.INTEGER };
		Object[] hvData = { new Integer(queryNo) };
		// Runs the thirteen statements 4031 through 4043 in order, because the upper bound is
		// exclusive. Any failure other than the two SQL codes that deletePlan tolerates comes back
		// as a DataAccessException. That ends this method and leaves the later statements unrun.
		for (int i = 4031; i < 4044; i++) {
			deletePlan(executor, i, hvType, hvData);
		}

		// Statement 4113 runs on every server level, unlike the version-dependent statement that
		// follows.
		deletePlan(executor, 4113, hvType, hvData);

		// One of two statements runs, chosen by WCCConst.isDB2V8 on the executor's own connection:
		// 4158 when it reports false, 4122 when it reports true.
		if (!WCCConst.isDB2V8(executor.getConnection())) {
			deletePlan(executor, 4158, hvType, hvData);
		} else {
			deletePlan(executor, 4122, hvType, hvData);
		}
		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to delete access plan for query " + queryNo);
		}
	}

	/**
	 * Delete explain table data for replace access plan process.
	 * 
	 * @param executor
	 * @param queryNo
	 * @param explainTime
	 * @throws DataAccessException
	 */
	public final static synchronized void deleteAccessPlanForReplaceAccessPlan(
			StaticSQLExecutor executor, int queryNo, Timestamp explainTime)
			throws DataAccessException {
		String methodName = "deleteAccessPlanForReplaceAccessPlan(StaticSQLExecutor executor, int queryNo, Timestamp explainTime)";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName, "starts to delete access plan for query "
					+ queryNo);
		}
		// Two host variables, query number first and explain time second, are shared by every
		// statement in this method. So 4048 to 4060, the version-dependent pairs and 4090 all read
		// the same values in the same order.
		ParaType[] hvType = { ParaType.INTEGER, ParaType.TIMESTAMP };
		Object[] hvData = { new Integer(queryNo), explainTime };
		// Thirteen statements, 4048 through 4060, run on one executor. An untolerated failure
		// stops the run at the failing statement.
		for (int i = 4048; i < 4061; i++) {
			deletePlan(executor, i, hvType, hvData);
		}
		// Each version-dependent pair is decided by its own isDB2V8 call on the same connection.
		// Non-V8 runs 4147 and then 4160; V8 runs 4114 and then 4124.
		if (!WCCConst.isDB2V8(executor.getConnection())) {
			deletePlan(executor, 4147, hvType, hvData);
		} else {
			deletePlan(executor, 4114, hvType, hvData);
		}
		if (!WCCConst.isDB2V8(executor.getConnection())) {
			deletePlan(executor, 4160, hvType, hvData);
		} else {
			deletePlan(executor, 4124, hvType, hvData);
		}
		// Statement 4090 runs last and on every level, after both version-dependent statements.
		deletePlan(executor, 4090, hvType, hvData);
		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName,
					"starts to delete access plan for query " + queryNo);
		}
	}

	/**
	 * Batch delete explain table for replace access plan process.
	 * 
	 * @param conn
	 * @param paraData
	 * @throws DataAccessException
	 */
	public final static synchronized void deleteAccessPlanForReplaceAccessPlanBatch(Connection conn,
			Object[] paraData) throws DataAccessException {
		String methodName = "deleteAccessPlanForReplaceAccessPlanBatch(BatchStaticSQLExecutor executor, Object[] paraData)";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName, "Start to batch delete access plan.");
		}
		// Same two parameter types as the single-row variant. paraData is passed unchanged to
		// every batch update, so its layout must fit what executeBatchUpdate expects for these two
		// types.
		ParaType[] hvType = { ParaType.INTEGER, ParaType.TIMESTAMP };

		// Declared outside the try so the finally block can release it. It stays null if creation
		// throws, and the null check then skips the release.
		BatchStaticSQLExecutor executor = null;
		try {
			// This method creates the batch executor on the caller's connection and owns it: the
			// finally block below hands it back to SQLExecutorFactory on every path, including a
			// thrown DataAccessException.
			executor = WCCConst.newBatchStaticSQLExecutor(conn);
			// Same statement sequence as deleteAccessPlanForReplaceAccessPlan, but through
			// deletePlanBatch. That helper rethrows raw executor exceptions to the catch blocks
			// here instead of wrapping them itself.
			for (int i = 4048; i < 4061; i++) {
				deletePlanBatch(executor, i, hvType, paraData);
			}
			if (!WCCConst.isDB2V8(executor.getConnection())) {
				deletePlanBatch(executor, 4147, hvType, paraData);
			} else {
				deletePlanBatch(executor, 4114, hvType, paraData);
			}
			if (!WCCConst.isDB2V8(executor.getConnection())) {
				deletePlanBatch(executor, 4160, hvType, paraData);
			} else {
				deletePlanBatch(executor, 4124, hvType, paraData);
			}
			deletePlanBatch(executor, 4090, hvType, paraData);
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");
			}
			// A lost connection is wrapped with message 14010101, the same code deletePlan uses
			// for that case.
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			// A tolerated SQL code leaves the try block without an error. Tolerated codes from the
			// batch statements are handled per statement, so the later statements still run.
			if (ose.getSqlCode().equals("-803") || ose.getSqlCode().equals("-204")) {
				if (WCCConst.isTraceEnabled()) {
					WCCConst.exceptionTraceOnly(ose, className, methodName,
							"fail to delete or update access plan because of JDBC error.");
				}
			} else {
				// Any SQL code that is not tolerated becomes a DataAccessException with message
				// 14010102, which is traced before it is thrown.
				DataAccessException dae = new DataAccessException(ose, new OSCMessage("14010102"));
				if (WCCConst.isTraceEnabled()) {
					WCCConst.exceptionTraceOnly(dae, className, methodName,
							"fail to delete access plan because of JDBC error.");
				}
				throw dae;
			}
		} catch (StaticSQLExecutorException sse) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(sse, className, methodName,
						"there is no database connection");
			}
			// Executor-level failures are reported with the same message code as a lost
			// connection.
			throw new DataAccessException(sse, new OSCMessage("14010101"));
		} finally {
			if (executor != null) {
				// The release happens before the exit trace below, so the executor is returned
				// even if tracing fails.
				SQLExecutorFactory.releaseSQLExecutor(executor);
			}
		}
		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName, "Succeeded to batch delete access plan.");
		}
	}

	/**
	 * Runs one numbered statement as a batch update. An OSCSQLException whose SQL code is -803 or
	 * -204 is traced and swallowed; any other SQL code, and every ConnectionFailException or
	 * StaticSQLExecutorException, reaches the caller unchanged. Handling the tolerated codes per
	 * statement lets the batch caller go on to the next statement number.
	 */
	private static void deletePlanBatch(BatchStaticSQLExecutor executor, int stmtNo,
			ParaType[] hvType, Object[] paraData) throws ConnectionFailException,
			OSCSQLException, StaticSQLExecutorException {
		try {
			// The statement number, the parameter types and the whole paraData array are passed
			// through unchanged; this helper does not split or inspect the rows.
			executor.executeBatchUpdate(stmtNo, hvType, paraData);
		} catch (OSCSQLException ose) {
			if (!(ose.getSqlCode().equals("-803") || ose.getSqlCode().equals("-204")))
				throw ose;
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, className, "deletePlanBatch",
						"fail to delete or update access plan because of JDBC error.");
		}
	}

	/**
	 * Delete explain table data for deleting a statement instance.
	 * 
	 * @param executor
	 * @param queryNo
	 * @throws DataAccessException
	 */
	public final static synchronized void deleteAccessPlanForDeleteStatementInstance(
			StaticSQLExecutor executor, int queryNo) throws DataAccessException {
		String methodName = "deleteAccessPlanForDeleteStatementInstance(StaticSQLExecutor executor, int queryNo)";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName, "starts to delete access plan for query "
					+ queryNo);
		}
		// The query number is the only INTEGER parameter bound to each statement in this method.
		ParaType[] hvType = { ParaType.INTEGER };
		Object[] hvData = { new Integer(queryNo) };
		// The thirteen statements 4061 through 4073 run first, in ascending order.
		for (int i = 4061; i < 4074; i++) {
			deletePlan(executor, i, hvType, hvData);
		}
		// Non-V8 connections run 4146 and then 4156; V8 connections run 4115 and then 4120. Each
		// pair member is chosen by its own isDB2V8 call.
		if (!WCCConst.isDB2V8(executor.getConnection())) {
			deletePlan(executor, 4146, hvType, hvData);
		} else {
			deletePlan(executor, 4115, hvType, hvData);
		}
		if (!WCCConst.isDB2V8(executor.getConnection())) {
			deletePlan(executor, 4156, hvType, hvData);
		} else {
			deletePlan(executor, 4120, hvType, hvData);
		}
		// Statement 4092 and then 4047 close the sequence on every level. Because of this order, a
		// failure in 4092 that is not tolerated keeps 4047 from running.
		deletePlan(executor, 4092, hvType, hvData);
		deletePlan(executor, 4047, hvType, hvData);
		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName,
					"starts to delete access plan for query " + queryNo);
		}
	}

	/**
	 * Delete explain table data for deleting statements in a workload.
	 * 
	 * @param executor
	 * @param workloadId
	 * @param startTime
	 * @param endTime
	 * @throws DataAccessException
	 */
	public final static synchronized void deleteAccessPlanForDeleteStatementsFromWorkload(
			StaticSQLExecutor executor, int workloadId, Timestamp startTime, Timestamp endTime)
			throws DataAccessException {
		String methodName = "deleteAccessPlanForDeleteStatementsFromWorkload(StaticSQLExecutor executor, int workloadId, Timestamp startTime,Timestamp endTime)";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName,
					"starts to delete access path for statements in workload " + workloadId);
		}
		// Three host variables, bound in this order to every statement here: the workload id, then
		// a start and an end timestamp.
		ParaType[] hvType = { ParaType.INTEGER, ParaType.TIMESTAMP, ParaType.TIMESTAMP };
		Object[] hvData = { new Integer(workloadId), startTime, endTime };
		// Statements 4074 to 4086 run first, then a version-dependent pair, then 4094 and 4087.
		for (int i = 4074; i < 4087; i++) {
			deletePlan(executor, i, hvType, hvData);
		}
		// Here a single isDB2V8 call chooses both statements of the pair: 4145 and 4154 for
		// non-V8, 4116 and 4118 for V8.
		if (!WCCConst.isDB2V8(executor.getConnection())) {
			deletePlan(executor, 4145, hvType, hvData);
			deletePlan(executor, 4154, hvType, hvData);
		} else {
			deletePlan(executor, 4116, hvType, hvData);
			deletePlan(executor, 4118, hvType, hvData);
		}
		// These two run on every level and in this order, after the version-dependent pair.
		deletePlan(executor, 4094, hvType, hvData);
		deletePlan(executor, 4087, hvType, hvData);
		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to delete access path for statements in workload " + workloadId);
		}
	}

	/**
	 * Delete explain table data for a capture source.
	 * 
	 * @param executor
	 * @param sourceId
	 * @throws DataAccessException
	 */
	public final static synchronized void deleteAccessPlanBeforeCaptureSource(
			StaticSQLExecutor executor, int sourceId) throws DataAccessException {
		String methodName = "deleteAccessPlanBeforeCaptureSource((StaticSQLExecutor executor, int queryNo)";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName, "starts to delete access plan for source "
					+ sourceId);
		}
		// The capture source id, not a query number, is the single INTEGER parameter bound to
		// every statement in this method.
		ParaType[] hvType = { ParaType.INTEGER };
		Object[] hvData = { new Integer(sourceId) };
		// Thirteen statements, 4018 through 4030.
		for (int i = 4018; i < 4031; i++) {
			deletePlan(executor, i, hvType, hvData);
		}
		// Non-V8 runs 4148 and 4157, V8 runs 4112 and 4121, each chosen by a separate isDB2V8
		// call. Statement 4091 follows on every level.
		if (!WCCConst.isDB2V8(executor.getConnection())) {
			deletePlan(executor, 4148, hvType, hvData);
		} else {
			deletePlan(executor, 4112, hvType, hvData);
		}
		if (!WCCConst.isDB2V8(executor.getConnection())) {
			deletePlan(executor, 4157, hvType, hvData);
		} else {
			deletePlan(executor, 4121, hvType, hvData);
		}
		deletePlan(executor, 4091, hvType, hvData);
		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName,
					"starts to delete access plan for query " + sourceId);
		}
	}

	/**
	 * Runs statements 4114 through 4126 in order, binding the query number as the only INTEGER
	 * parameter. Each call goes through deletePlan, so the two tolerated SQL codes are traced and
	 * skipped, while any other failure stops the run as a DataAccessException. Unlike most delete
	 * methods here, it has no DB2-level branch.
	 */
	public static synchronized void deleteAccessPlanForDeleteStatementRuntimeInfo(
			StaticSQLExecutor executor, int queryNo) throws DataAccessException {
		String methodName = "deleteAccessPlanForDeleteStatementRuntimeInfo(StaticSQLExecutor executor, int stmtRuntimeInfoId)";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName, "starts to delete access plan for query "
					+ queryNo);
		}
		ParaType[] hvType = { ParaType.INTEGER };
		Object[] hvData = { new Integer(queryNo) };
		for (int i = 4114; i < 4127; i++) {
			deletePlan(executor, i, hvType, hvData);
		}
		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName,
					"starts to delete access plan for query " + queryNo);
		}
	}

	/**
	 * Delete explain table data for clearing snapshot statement instances in a source.
	 * 
	 * @param executor
	 * @param hvType
	 * @param hvData
	 * @throws DataAccessException
	 */
	public final static synchronized void deleteAccessPlanForClearSnapshotStatementInstanceInSource(
			StaticSQLExecutor executor, ParaType[] hvType, Object[] hvData)
			throws DataAccessException {
		String methodName = "deleteAccessPlanForClearSnapshotStatementInstanceInSource(StaticSQLExecutor executor, ParaType[] hvType, Object[] hvData)";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName, "starts to delete access plan ");
		}
		// Fifteen statements, 4128 through 4142, are bound with the caller's hvType and hvData as
		// given. This method does not check that the arrays fit the statements' parameters.
		for (int i = 4128; i < 4143; i++) {
			deletePlan(executor, i, hvType, hvData);
		}
		// Statement 4127 runs after the range, not before it.
		deletePlan(executor, 4127, hvType, hvData);
		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName, "starts to delete access plan ");
		}
	}

	/**
	 * Runs statements 4095 through 4106, then one version-dependent statement: 4110 when
	 * WCCConst.isDB2V8 reports false, 4117 when it reports true. The caller's hvType and hvData
	 * are bound unchanged to each statement. Failures other than the two tolerated SQL codes come
	 * back from deletePlan as DataAccessException and stop the sequence at that statement.
	 */
	public final static synchronized void deleteAccessPlanForDeleteUnconsolidatedStatementsInCache(
			StaticSQLExecutor executor, ParaType[] hvType, Object[] hvData)
			throws DataAccessException {
		String methodName = "deleteAccessPlanForDeleteUnconsolidatedStatementsInCache(StaticSQLExecutor executor, ParaType[] hvType, Object[] hvData)";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName, "starts to delete access plan ");
		}
		for (int i = 4095; i < 4107; i++) {
			deletePlan(executor, i, hvType, hvData);
		}
		if (!WCCConst.isDB2V8(executor.getConnection())) {
			deletePlan(executor, 4110, hvType, hvData);
		} else {
			deletePlan(executor, 4117, hvType, hvData);
		}
		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName, "starts to delete access plan ");
		}
	}

	/**
	 * Delete access plan.
	 * 
	 * @param executor
	 * @param stmtNo
	 * @param hvType
	 * @param hvData
	 * @throws DataAccessException
	 */
	private synchronized static void deletePlan(StaticSQLExecutor executor, int stmtNo,
			ParaType[] hvType, Object[] hvData) throws DataAccessException {
		String methodName = "deletePlan(StaticSQLExecutor executor, int stmtNo, ParaType[] hvType, Object[] hvData)";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName,
					"starts to delete access plan from one explain table.");
		}
		try {
			// Any numbered statement can run through here, not only deletes; the renumbering
			// methods further down also pass their statement numbers through this helper to get
			// the same error handling.
			executor.executeUpdate(stmtNo, hvType, hvData);
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			// SQL codes -803 and -204 are tolerated: the exception is traced and the method
			// returns normally, so the caller goes on to its next statement. Every other SQL code
			// is wrapped in a DataAccessException with message 14010102.
			if (ose.getSqlCode().equals("-803") || ose.getSqlCode().equals("-204")) {
				if (WCCConst.isTraceEnabled()) {
					WCCConst.exceptionTraceOnly(ose, className, methodName,
							"fail to delete or update access plan because of JDBC error.");
				}
			} else {
				DataAccessException dae = new DataAccessException(ose, new OSCMessage("14010102"));
				if (WCCConst.isTraceEnabled()) {
					WCCConst.exceptionTraceOnly(dae, className, methodName,
							"fail to delete access plan because of JDBC error.");
				}
				throw dae;
			}
		}

		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to delete access plan from one explain table.");
		}
	}

	/**
	 * Copies the explain rows for one source query number and explain time with statements 3024 to
	 * 3026, and with 3027 to 3036 as well when partial is false. It then renumbers the rows
	 * through updateQueryNoForConsolidateSnapshot. Every step logs and swallows its DSOEException,
	 * so this method throws no checked exception and one failed statement does not stop the next.
	 */
	public final static synchronized void copyAccessPlanFoLI800(int sourceQueryNo,
			Timestamp explainTime, int destQueryNo, boolean partial, StaticSQLExecutor executor) {
		String methodName = "copyAccessPlan(int sourceQueryNo, int destQueryNo, boolean partial, StaticSQLExecutor executor)";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName, "starts to copy access path from "
					+ sourceQueryNo + " to " + destQueryNo);
		}
		// Source query number and explain time are the two parameters of every copy statement; the
		// destination query number is used only by the renumbering step.
		ParaType[] hvType = { ParaType.INTEGER, ParaType.TIMESTAMP };
		Object[] hvData = { new Integer(sourceQueryNo), explainTime };
		// Statements 3024 to 3026 run in every case. Each one has its own try, unlike the delete
		// methods, where one failure ends the run.
		for (int i = 3024; i < 3027; i++) {
			try {
				executor.executeUpdate(i, hvType, hvData);
			} catch (DSOEException ose) {
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
					WCCConst.exceptionLogTrace(ose, className, methodName, "fail to execute sql " + i);
				}
			}
		}
		// Ten more statements, 3027 to 3036, run only for a full copy.
		if (!partial) {
			for (int i = 3027; i < 3037; i++) {
				try {
					executor.executeUpdate(i, hvType, hvData);
				} catch (DSOEException ose) {
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
						WCCConst.exceptionLogTrace(ose, className, methodName, "fail to execute sql "
								+ i);
					}
				}
			}
		}
		try {
			// The renumbering gets the partial flag too. It updates statements 2005 to 2007 when
			// partial, 2005 to 2016 otherwise, and then 2080 in both cases.
			updateQueryNoForConsolidateSnapshot(executor, destQueryNo, sourceQueryNo, explainTime,
					partial);
		} catch (DSOEException ose) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(ose, className, methodName, "fail to update query numberss");
			}
		}
		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName, "starts to copy access path from "
					+ sourceQueryNo + " to " + destQueryNo);
		}
	}

	/**
	 * Empties every owner's triple list and then the map itself, so the caller's map and the lists
	 * it held are left empty. A null map is ignored, but each value in a non-null map must be
	 * non-null, because clear is called on it.
	 */
	public static void cleanBatchData(HashMap<String, ArrayList> batchData) {
		if (batchData == null) {
			return;
		}
		Iterator<String> iter = batchData.keySet().iterator();
		while (iter.hasNext()) {
			String owner = iter.next();
			ArrayList triples = batchData.get(owner);
			triples.clear();
			triples = null;
		}
		batchData.clear();
		batchData = null;
	}

	/**
	 * Copies access plans for one owner's triples into the DB2OSC tables. It wraps currentSQLID
	 * and triples in a one-entry batch map, looks up the explain-table formats, and delegates to
	 * the batch overload with DB2OSC as target qualifier. Table-format lookup and connection
	 * failures become DataAccessException with message 14010102; OSCSQLException from the copy
	 * itself passes through unchanged.
	 */
	public static void copyAccessPlan(Connection conn, String currentSQLID, ArrayList triples)
			throws OSCSQLException, DataAccessException {
		String methodName = "copyAccessPlan";
		HashMap<String, ArrayList> batchData = new HashMap<String, ArrayList>();
		batchData.put(currentSQLID, triples);
		// isV8 decides two things: the temporary-table kind in the batch overload, and whether the
		// DB2OSC table format is looked up below at all.
		boolean isV8 = WCCConst.isRealDB2V8(conn);
		// This method creates the dynamic executor and owns it; the finally block releases it on
		// every path.
		DynamicSQLExecutor dExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
		try {
			// Stays false for non-V8 servers because the lookup is skipped. The catalog copy does
			// not read it in that case, since copyMethod is 2 whenever isV8 is false.
			boolean isV9formatWCC = false;
			// format 3 marks V9 explain tables
			if (isV8) {
				isV9formatWCC = ExplainTableManager.getFormatWithCache(conn, "DB2OSC") == 3;
			}
			// The user's format is always looked up and stored under currentSQLID. That is the
			// only key the batch overload reads here, because batchData holds only that owner.
			boolean isV9formatUser = ExplainTableManager.getFormatWithCache(conn, currentSQLID) == 3;
			HashMap isUserV9EPFormatMap = new HashMap();
			isUserV9EPFormatMap.put(currentSQLID, isV9formatUser);
			copyAccessPlan(dExecutor, batchData, isV8, isV9formatWCC, isUserV9EPFormatMap, "DB2OSC");
		} catch (TableManagerException e) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(e, className, methodName, "Fail to copy access path.");
			}
			throw new DataAccessException(e, new OSCMessage("14010102"));
		} catch (ConnectionFailException e) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(e, className, methodName, "Fail to copy access path.");
			}
			throw new DataAccessException(e, new OSCMessage("14010102"));
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(dExecutor);
		}
	}

	/**
	 * Copies explain rows for many owners, in chunks. First it picks a staging mode. Type 1
	 * declares the global temporary table SESSION.PLAN_TABLE_TMP for non-V8. Type 2 creates
	 * DB2OSCA.PLAN_TABLE_TMP for V8. Type 3 uses no table and is chosen when the V8 create fails
	 * with a lost connection or with any SQL code other than -601. Each owner's flat triple list
	 * is then cut into chunks for the protected overload, and the table of type 1 or 2 is dropped
	 * at the end.
	 */
	public static void copyAccessPlan(DynamicSQLExecutor dynamicExecutor,
			HashMap<String, ArrayList> batchData, boolean isV8,
			boolean isV9formatWCC, HashMap isUserV9EPFormatMap, String targetQualitfier)
			throws ConnectionFailException, OSCSQLException {
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, "copyAccessPlan(HashMap<String, ArrayList> batchData, boolean isV8, boolean isV9formatWCC, HashMap isUserV9EPFormatMap)",
					"Start to copy access plan records.");
		// Staging mode. It stays 0 only until one of the branches below sets 1, 2 or 3.
		int type = 0;
		if (isV8) {
			try {
				dynamicExecutor.setSQLStatement("CREATE GLOBAL TEMPORARY TABLE DB2OSCA.PLAN_TABLE_TMP "
								+ "(INSTID INTEGER NOT NULL, QUERYNO INTEGER NOT NULL, BIND_TIME TIMESTAMP NOT NULL) CCSID UNICODE");
				dynamicExecutor.executeUpdate();
				// Reached only when the CREATE succeeds.
				type = 2;
			}catch (ConnectionFailException e) {
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(e, className, "copyAccessPlan(HashMap<String, ArrayList> batchData, boolean isV8, boolean isV9formatWCC, HashMap isUserV9EPFormatMap)",
							"Failed to create CGTT DB2OSCA.PLAN_TABLE_TMP.");
				// A lost connection during CREATE falls back to type 3 instead of failing, so the
				// inline UNION ALL path is tried next on the same executor.
				type = 3;
			}
			catch (OSCSQLException e) {
				// The trace below reports -601 as the table already existing, so the existing
				// table is reused as type 2. Any other SQL code falls back to type 3.
				if ("-601".equals(e.getSqlCode())) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(e, className, "copyAccessPlan(HashMap<String, ArrayList> batchData, boolean isV8, boolean isV9formatWCC, HashMap isUserV9EPFormatMap)",
								"CGTT DB2OSCA.PLAN_TABLE_TMP already existed.");
					type = 2;
				} else {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(e, className, "copyAccessPlan(HashMap<String, ArrayList> batchData, boolean isV8, boolean isV9formatWCC, HashMap isUserV9EPFormatMap)",
								"Failed to create CGTT DB2OSCA.PLAN_TABLE_TMP.");
					type = 3;
				}
			}
		} else {
			// Type 1 is set before the DECLARE. A -601, traced as the table already being
			// declared, therefore still leaves type 1 and reuses the session table. Any other SQL
			// code leaves the method before any copy runs. ON COMMIT PRESERVE ROWS keeps the
			// staged rows if the connection commits.
			type = 1;
			try {
				dynamicExecutor.setSQLStatement("DECLARE GLOBAL TEMPORARY TABLE SESSION.PLAN_TABLE_TMP "
								+ "(INSTID INTEGER NOT NULL, QUERYNO INTEGER NOT NULL, BIND_TIME TIMESTAMP NOT NULL) ON COMMIT PRESERVE ROWS");
				dynamicExecutor.executeUpdate();
			} catch (OSCSQLException e) {
				if ("-601".equals(e.getSqlCode())){
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(e, className, "copyAccessPlan(HashMap<String, ArrayList> batchData, boolean isV8, boolean isV9formatWCC, HashMap isUserV9EPFormatMap)",
								"DGTT SESSION.PLAN_TABLE_TMP already existed.");
				} else
					throw e;
			}			
		}
		if (WCCConst.isTraceEnabled())
			WCCConst.traceOnly(className, "copyAccessPlan(HashMap<String, ArrayList> batchData, boolean isV8, boolean isV9formatWCC, HashMap isUserV9EPFormatMap)",
					"The copy method is (1 for DGTT, 2 for CGTT, 3 for UNIONALL): "+type);
		// Rows per chunk: 500 normally, 100 for type 3, where every row becomes its own SELECT in
		// the SQL text. A chunk spans 3 * BATCH_NUMBER list entries because one triple takes three
		// consecutive entries.
		int BATCH_NUMBER = 500;
		if (type==3)
			BATCH_NUMBER = 100;
		Iterator<String> owners = batchData.keySet().iterator();
		while (owners.hasNext()) {
			String owner = owners.next();
			ArrayList triples = batchData.get(owner);
			// Number of full chunks. Example with type 1 and 1,100 triples (3,300 entries): round
			// = 3300 / 1500 = 2, giving slices [0,1500) and [1500,3000), and the tail below covers
			// [3000,3300).
			int round = triples.size() / (3 * BATCH_NUMBER);
			for (int i = 0; i < round; i++) {
				int start = i * 3 * BATCH_NUMBER;
				int end = (i + 1) * 3 * BATCH_NUMBER;
				// The map value is cast to Boolean and unboxed to boolean. Every owner in
				// batchData therefore needs a non-null entry in isUserV9EPFormatMap, or a
				// NullPointerException results.
				copyAccessPlan(dynamicExecutor, owner, triples.subList(start, end), isV8, isV9formatWCC,
						(Boolean) isUserV9EPFormatMap.get(owner), type, targetQualitfier);
			}
			// Copies what is left after the full chunks. It is skipped when the list length is an
			// exact multiple of the chunk size, which includes an empty list.
			int start = round * 3 * BATCH_NUMBER;
			int end = triples.size();
			if (start < end)
				copyAccessPlan(dynamicExecutor, owner, triples.subList(start, end), isV8, isV9formatWCC,
						(Boolean) isUserV9EPFormatMap.get(owner), type, targetQualitfier);
		}
		
		// Type 3 created nothing, so only types 1 and 2 drop their table, once, after all owners
		// are copied.
		if (type == 1) {
			dynamicExecutor.setSQLStatement("DROP TABLE SESSION.PLAN_TABLE_TMP");
			dynamicExecutor.executeUpdate();
		} else if (type == 2) {
			dynamicExecutor.setSQLStatement("DROP TABLE DB2OSCA.PLAN_TABLE_TMP");
			dynamicExecutor.executeUpdate();
		}
	}

	/**
	 * Copies one chunk of triples for one owner, using the staging mode from the batch overload.
	 * Types 1 and 2 insert the triples into the staging table and pass that table as T to the
	 * catalog copy; type 3 builds an inline table expression instead. The tbname handed on always
	 * ends in a comma and a space, because the catalog copy places it right after FROM and before
	 * the source table alias.
	 */
	protected static void copyAccessPlan(DynamicSQLExecutor dynamicExecutor, String owner, List triples,
			boolean isV8, boolean isV9formatWCC, boolean isV9formatUser, int type, String targetQualitfier)
			throws ConnectionFailException, OSCSQLException {
	    	// INTEGER, INTEGER and TIMESTAMP for each triple, in the column order INSTID, QUERYNO,
	    	// BIND_TIME of PLAN_TABLE_TMP.
	    	ParaType[] paraType = new ParaType[3];
	    	paraType[0] = ParaType.INTEGER;
	    	paraType[1] = ParaType.INTEGER;
	    	paraType[2] = ParaType.TIMESTAMP;
		if (type == 1) {
			dynamicExecutor.setSQLStatement("INSERT INTO SESSION.PLAN_TABLE_TMP VALUES"
					+ "(?, ?, ?)");
			// triples.toArray() flattens the chunk into one Object array that is passed with the
			// three parameter types.
			dynamicExecutor.batchUpdatePreparedStmt(paraType, triples.toArray());
		    copyAccessPlanForCaptureSQLsFromCatalog(owner, isV8, dynamicExecutor, 
		    		isV9formatWCC, isV9formatUser, "SESSION.PLAN_TABLE_TMP T, ", targetQualitfier);
			// Empties the session table after every chunk, so the next chunk's join sees only its
			// own triples.
			dynamicExecutor.setSQLStatement("DELETE FROM SESSION.PLAN_TABLE_TMP");
			dynamicExecutor.executeUpdate();
		} else if (type == 2) {
			// Remembers the caller's auto-commit setting so the finally block can restore it.
			boolean autoCommit = false;
			try {
			    autoCommit = dynamicExecutor.getConnection().getAutoCommit();
			    // Auto-commit is switched off so the staging insert and the copies that follow
			    // commit together.
			    if (autoCommit) dynamicExecutor.getConnection().setAutoCommit(false);			    
				// Staging for type 2 uses the private JDBC helper below instead of the executor's
				// batch method.
				batchUpdatePreparedStmt(dynamicExecutor.getConnection(), "INSERT INTO DB2OSCA.PLAN_TABLE_TMP VALUES"
                            + "(?, ?, ?)", triples.toArray());
			    copyAccessPlanForCaptureSQLsFromCatalog(owner, isV8, dynamicExecutor, isV9formatWCC, 
			    		isV9formatUser, "DB2OSCA.PLAN_TABLE_TMP T, ", targetQualitfier);
				// Commits the staging rows and the copied rows in one step.
				dynamicExecutor.getConnection().commit();
			} catch (SQLException e) {
			    try {
			    	dynamicExecutor.getConnection().rollback();
			    } catch (SQLException ex) {
			    	if (WCCConst.isTraceEnabled())
			    		WCCConst.exceptionTraceOnly(ex, className, "copyAccessPlan(String owner, List triples, boolean isV8, boolean isV9formatWCC, boolean isV9formatUser, int type)",
			    				"Failed to rollback the copy action.");
			    }
			} finally {
				try {
					// Commits whenever the connection is not in auto-commit mode at this point.
					// After the switch above that is every path, and when the caller had
					// auto-commit off it also commits the caller's pending work. Auto-commit is
					// turned back on only if it was on at entry.
					if (!dynamicExecutor.getConnection().getAutoCommit())
					    dynamicExecutor.getConnection().commit();
					if (autoCommit) dynamicExecutor.getConnection().setAutoCommit(true);
				} catch (SQLException e) {
					if (WCCConst.isTraceEnabled())
			    		WCCConst.exceptionTraceOnly(e, className, "copyAccessPlan(String owner, List triples, boolean isV8, boolean isV9formatWCC, boolean isV9formatUser, int type)",
			    				"Failed to set the auto commit to true.");
				}
			}
		} else {
			// no temporary table available: inline the triples as a UNION ALL table expression
			StringBuffer sb = new StringBuffer();
			sb.append(" TABLE( ");
			// One row takes three list entries, so count is the number of rows; with integer
			// division a trailing incomplete triple is left out.
			int count = triples.size() / 3;
			for (int i = 0; i < count; i++) {
				if (i > 0)
					sb.append(" UNION ALL ");
				// List entries are cast by position: entry 0 to Integer for INSTID, entry 1 to
				// Integer for QUERYNO, entry 2 to Timestamp. Any other type throws
				// ClassCastException.
				int instid = (Integer) triples.get(i * 3);
				int queryno = (Integer) triples.get(i * 3 + 1);
				Timestamp timstamp = (Timestamp) triples.get(i * 3 + 2);
				// Example for the triple (5, 12, t): " SELECT 5 INSTID, 12 QUERYNO, '<t as text>'
				// BIND_TIME FROM SYSIBM.SYSDUMMY1 ", with " UNION ALL " between rows. The
				// timestamp goes in as Timestamp.toString() text between single quotes.
				sb.append(" SELECT " + instid + " INSTID, " + queryno + " QUERYNO, '" + timstamp + "' BIND_TIME FROM SYSIBM.SYSDUMMY1 ");
			}
			// Closes the expression and names it T with the same three columns the temporary
			// tables have, so the joins on T.QUERYNO and T.BIND_TIME in the catalog copy work
			// unchanged.
			sb.append(" ) AS T(INSTID, QUERYNO, BIND_TIME), ");

		    copyAccessPlanForCaptureSQLsFromCatalog(owner, isV8, dynamicExecutor, isV9formatWCC,
		    		isV9formatUser, sb.toString(), targetQualitfier);
		}
	}

	/**
	 * Inserts a flat list of triples with plain JDBC batching: one prepared statement, one
	 * addBatch per triple and one executeBatch. paras must repeat INSTID, QUERYNO, BIND_TIME; a
	 * length not divisible by three leaves the trailing values out. A SQLException becomes
	 * OSCSQLException with message 04010201, carrying the driver's error code and SQL state, and
	 * the statement is closed in finally.
	 */
	private static void batchUpdatePreparedStmt(Connection connection, String sql, Object[] paras)
 throws ConnectionFailException, OSCSQLException {
                int batchCount = 1;
                PreparedStatement preparedStatement = null;
            try {
                preparedStatement = connection.prepareStatement(sql);
                // Example: 1,500 entries give 500 rows, so the loop adds 500 parameter sets to one
                // batch.
                batchCount = paras.length / 3;

                for (int i=0; i<batchCount; i++) {
                        preparedStatement.setObject(1, paras[i*3], Types.INTEGER); // INSTID
                        preparedStatement.setObject(2, paras[i*3+1], Types.INTEGER); // QUERYNO
                        preparedStatement.setTimestamp(3, (Timestamp) paras[i*3+2]); // BIND_TIME
                        preparedStatement.addBatch();
                }
                // All rows go to the server in one executeBatch call.
                preparedStatement.executeBatch();
            } catch (SQLException e) {
                OSCSQLException se;
                se = new OSCSQLException(e, new OSCMessage("04010201"),
                                        e.getErrorCode(), e.getSQLState());
                throw se;
            } finally {
                if (preparedStatement != null) {
                    try {
                        // A failure while closing is only traced, so it cannot replace an
                        // exception already thrown from the try.
                        preparedStatement.close();
                    } catch (SQLException ce) {
                        if (WCCConst.isTraceEnabled())
                            WCCConst.exceptionTraceOnly(ce, className, "batchUpdatePreparedStmt",
                                    "Failed to close the prepared statement.");
                    }
                }
            }
    }

	// Copies access path rows from a source qualifier's explain tables into a target qualifier,
	// choosing the statements by DB2 version and copy format.
	public static synchronized void copyAccessPlanForCaptureSQLsFromCatalog(String sourceQualifier,
			boolean isV8, DynamicSQLExecutor executor, boolean isV9formatWCC,
			boolean isV9formatUser, String tbname, String targetQualitfier) {

		String methodName = "copyAccessPlanForCaptureSQLsFromCatalog(String qualifier, boolean isV8, DynamicSQLExecutor executor,boolean isV9formatWCC, boolean isV9formatUser)";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName, new StringBuilder()
					.append("starts to copy access path for qualifier: ").append(sourceQualifier)
					.toString());
		}

		// V10 is detected by the version number from ConnectionFactory and V11 by a WCCConst
		// check. Either one sends the copy down the V10/V11 branch, where copyMethod is not
		// consulted.
		boolean isDB2V10 = ConnectionFactory.getDBVersion(executor.getConnection()) == 10;
		boolean isDB2V11 = WCCConst.isDB2V11(executor.getConnection());
		String query = null;

		int copyMethod = 1; // V8 format

		// copyMethod from the flags: non-V8 gives 2. V8 without V9-format WCC tables gives 1. V8
		// with V9-format WCC tables gives 2 if the user tables are also in V9 format, otherwise 3.
		// Example: isV8 true, isV9formatWCC true, isV9formatUser false gives 3.
		if (!isV8)
			copyMethod = 2; // V9 format
		else {
			if (!isV9formatWCC)
				copyMethod = 1; // V8 format
			else {
				if (isV9formatUser)
					copyMethod = 2; // V9 format
				else
					// V9 format, filling the columns a V8 user table lacks with defaults
					copyMethod = 3;

			}
		}

		// Each statement below selects T.INSTID into the target's first column, so the copied rows
		// are renumbered by instance id. Source rows are matched on T.QUERYNO and T.BIND_TIME
		// against the staging table or inline expression named T.
		try {
			if (isDB2V11 || isDB2V10) {
				// Shared PLAN_TABLE select list for V10 and V11. The version columns are added
				// after PARENT_PLANNO, and BIND_TIME is qualified with P because T has a BIND_TIME
				// column too.
				String commonInsertClause = new StringBuilder().append("INSERT INTO ")
						.append(targetQualitfier).append(".PLAN_TABLE SELECT ").append(
								" T.INSTID, QBLOCKNO,  APPLNAME, PROGNAME, PLANNO, METHOD")
						.append(
								", CREATOR, TNAME, TABNO, ACCESSTYPE, MATCHCOLS, ACCESSCREATOR, ACCESSNAME")
						.append(
								", INDEXONLY, SORTN_UNIQ, SORTN_JOIN, SORTN_ORDERBY, SORTN_GROUPBY")
						.append(
								", SORTC_UNIQ, SORTC_JOIN, SORTC_ORDERBY, SORTC_GROUPBY,")
						.append(
								"TSLOCKMODE, TIMESTAMP, REMARKS, PREFETCH, COLUMN_FN_EVAL, MIXOPSEQ, VERSION, COLLID,")
						.append(
								"ACCESS_DEGREE, ACCESS_PGROUP_ID, JOIN_DEGREE, JOIN_PGROUP_ID, SORTC_PGROUP_ID,")
						.append(
								"SORTN_PGROUP_ID, PARALLELISM_MODE, MERGE_JOIN_COLS, CORRELATION_NAME, PAGE_RANGE,")
						.append(
								"JOIN_TYPE, GROUP_MEMBER, IBM_SERVICE_DATA, WHEN_OPTIMIZE, QBLOCK_TYPE, P.BIND_TIME,")
						.append(
								"OPTHINT, HINT_USED, PRIMARY_ACCESSTYPE, PARENT_QBLOCKNO, TABLE_TYPE, TABLE_ENCODE,")
						.append(
								"TABLE_SCCSID, TABLE_MCCSID, TABLE_DCCSID, ROUTINE_ID, CTEREF, STMTTOKEN")
						.append(", PARENT_PLANNO ")
						.toString();
				// The FROM text is tbname followed by the source table. For type 1 it reads "FROM
				// SESSION.PLAN_TABLE_TMP T, <sourceQualifier>.PLAN_TABLE P WHERE ...".
				String commonPartEnd = new StringBuilder().append(" FROM ").append(tbname)
						.append(sourceQualifier).append(
								".PLAN_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.BIND_TIME")
						.toString();
				// V10 adds BIND_EXPLAIN_ONLY, SECTNOI, EXPLAIN_TIME, MERGC and MERGN. V11 adds the
				// same five plus SCAN_DIRECTION and EXPANSION_REASON. If both flags were true, the
				// V10 list would be used because it is tested first.
				String versionDependPart = "";
				if (isDB2V10) {
					versionDependPart = ", BIND_EXPLAIN_ONLY, SECTNOI, EXPLAIN_TIME, MERGC, MERGN ";
				} else if (isDB2V11) {
					versionDependPart = ", BIND_EXPLAIN_ONLY, SECTNOI, EXPLAIN_TIME, MERGC, MERGN , SCAN_DIRECTION, EXPANSION_REASON ";
				}

				// The PLAN_TABLE insert has no catch of its own: an OSCSQLException goes to the
				// outer catch, which traces it and skips all remaining tables.
				query = commonInsertClause + versionDependPart + commonPartEnd;

				executor.setSQLStatement(query);
				executor.executeUpdate();

				// DSN_STATEMNT_TABLE and the tables after it join T.BIND_TIME to P.EXPLAIN_TIME,
				// whereas PLAN_TABLE uses BIND_TIME on both sides.
				commonInsertClause = new StringBuilder().append("INSERT INTO ").append(
						targetQualitfier).append(".DSN_STATEMNT_TABLE SELECT ").append(
						" T.INSTID, APPLNAME, PROGNAME, COLLID, GROUP_MEMBER, EXPLAIN_TIME,")
						.append(
								"STMT_TYPE, COST_CATEGORY, PROCMS, PROCSU, REASON, STMT_ENCODE ")
						.append(", TOTAL_COST ").toString();

				commonPartEnd = new StringBuilder().append(" FROM ").append(tbname).append(
						sourceQualifier).append(
						".DSN_STATEMNT_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
						.toString();

				// Statement-table extras: SECTNOI and VERSION for V10, plus EXPANSION_REASON for
				// V11. versionDependPart is reassigned for each table before it is used.
				if (isDB2V10) {
					versionDependPart = ", SECTNOI, VERSION ";
				} else if (isDB2V11) {
					versionDependPart = ", SECTNOI, VERSION , EXPANSION_REASON ";
				}

				query = commonInsertClause + versionDependPart + commonPartEnd;

				executor.setSQLStatement(query);
				// Like PLAN_TABLE, this insert has no local catch, so a failure here ends the
				// copy.
				executor.executeUpdate();

				// From here on each table has its own try. SQL codes -204 and -117 are traced as a
				// wrong table format and skipped; other codes are rethrown to the outer catch and
				// end the copy.
				try {
					commonInsertClause = new StringBuilder().append("INSERT INTO ").append(
							targetQualitfier).append(".DSN_FUNCTION_TABLE SELECT ").append(
							" T.INSTID, QBLOCKNO, APPLNAME, PROGNAME, ").append(
							"COLLID, GROUP_MEMBER, EXPLAIN_TIME, ").append(
							"SCHEMA_NAME, FUNCTION_NAME, SPEC_FUNC_NAME, ").append(
							"FUNCTION_TYPE, VIEW_CREATOR, VIEW_NAME, ").append(
							"PATH, FUNCTION_TEXT ").toString();

					commonPartEnd = new StringBuilder().append(" FROM ").append(tbname).append(
							sourceQualifier).append(
							".DSN_FUNCTION_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
							.toString();

					if (isDB2V10) {
						// Function-table extras: FUNC_VERSION, SECURE, SECTNOI and VERSION, with
						// EXPANSION_REASON added for V11.
						versionDependPart = ", FUNC_VERSION, SECURE, SECTNOI, VERSION ";
					} else if (isDB2V11) {
						versionDependPart = ", FUNC_VERSION, SECURE, SECTNOI, VERSION , EXPANSION_REASON ";
					}

					query = commonInsertClause + versionDependPart + commonPartEnd;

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
						throw sqle;
					}
				}

				// In the V10/V11 layout, DSN_PREDICAT_TABLE copies CLAUSE and GROUP_MEMBER
				// straight from the source rows.
				try {
					commonInsertClause = new StringBuilder().append("INSERT INTO ").append(
							targetQualitfier).append(".DSN_PREDICAT_TABLE SELECT ").append(
							" T.INSTID, QBLOCKNO, APPLNAME, PROGNAME, PREDNO,").append(
							"TYPE, LEFT_HAND_SIDE, LEFT_HAND_PNO, LHS_TABNO, ").append(
							"LHS_QBNO, RIGHT_HAND_SIDE, RIGHT_HAND_PNO, ").append(
							"RHS_TABNO, RHS_QBNO, FILTER_FACTOR, BOOLEAN_TERM, ").append(
							"SEARCHARG, JOIN, AFTER_JOIN, ADDED_PRED, REDUNDANT_PRED, ").append(
							"DIRECT_ACCESS, KEYFIELD, EXPLAIN_TIME, CATEGORY, ").append(
							"CATEGORY_B, TEXT, PRED_ENCODE, PRED_CCSID, PRED_MCCSID, ").append(
							"MARKER, PARENT_PNO, NEGATION, LITERALS, CLAUSE, GROUP_MEMBER ").toString();

					commonPartEnd = new StringBuilder().append(" FROM ").append(tbname).append(
							sourceQualifier).append(
							".DSN_PREDICAT_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
							.toString();

					if (isDB2V10) {
						// Predicate extras: ORIGIN, UNCERTAINTY, SECTNOI, COLLID and VERSION, with
						// EXPANSION_REASON appended for V11.
						versionDependPart = ", ORIGIN, UNCERTAINTY, SECTNOI, COLLID, VERSION ";
					} else if (isDB2V11) {
						versionDependPart = ", ORIGIN, UNCERTAINTY, SECTNOI, COLLID, VERSION , EXPANSION_REASON ";
					}

					query = commonInsertClause + versionDependPart + commonPartEnd;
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
						throw sqle;
					}
				}

				try {
					// DSN_STRUCT_TABLE copies QUERY_STAGE and GROUP_MEMBER from the source. Its
					// extras are ORIGIN, SECTNOI, COLLID and VERSION.
					commonInsertClause = new StringBuilder().append("INSERT INTO ").append(
							targetQualitfier).append(".DSN_STRUCT_TABLE SELECT ").append(
							" T.INSTID, QBLOCKNO, APPLNAME, PROGNAME, ").append(
							"PARENT, TIMES, ROWCOUNT, ATOPEN, CONTEXT, ").append(
							"ORDERNO, DOATOPEN_PARENT, QBLOCK_TYPE, ").append(
							"EXPLAIN_TIME, QUERY_STAGE, GROUP_MEMBER ").toString();

					commonPartEnd = new StringBuilder().append(" FROM ").append(tbname).append(
							sourceQualifier).append(
							".DSN_STRUCT_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
							.toString();

					if (isDB2V10) {
						versionDependPart = ", ORIGIN, SECTNOI, COLLID, VERSION ";
					} else if (isDB2V11) {
						versionDependPart = ", ORIGIN, SECTNOI, COLLID, VERSION , EXPANSION_REASON ";
					}

					query = commonInsertClause + versionDependPart + commonPartEnd;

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
						throw sqle;
					}
				}

				try {
					commonInsertClause = new StringBuilder().append("INSERT INTO ").append(
							targetQualitfier).append(".DSN_PGROUP_TABLE SELECT ").append(
							" T.INSTID ,QBLOCKNO, PLANNAME, COLLID, PROGNAME, ").append(
							"EXPLAIN_TIME, VERSION, GROUPID, FIRSTPLAN, ").append(
							"LASTPLAN, CPUCOST, IOCOST, BESTTIME, DEGREE, ").append(
							"MODE, REASON, LOCALCPU, TOTALCPU, FIRSTBASE, ").append(
							"LARGETS, PARTKIND, GROUPTYPE, ORDER, STYLE, ").append(
							"RANGEKIND, NKEYCOLS, LOWBOUND, HIGHBOUND, ").append(
							"LOWKEY, HIGHKEY, FIRSTPAGE, LASTPAGE, GROUP_MEMBER, ").append(
							"HOST_REASON, PARA_TYPE, PART_INNER, GRNU_KEYRNG, OPEN_KEYRNG ")
							.toString();

					commonPartEnd = new StringBuilder().append(" FROM ").append(tbname).append(
							sourceQualifier).append(
							".DSN_PGROUP_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
							.toString();

					if (isDB2V10) {
						// Parallel-group extras are APPLNAME, SECTNOI and STRAW_MODEL. APPLNAME is
						// not in this table's common list, so it appears only through the version
						// part.
						versionDependPart = ", APPLNAME, SECTNOI, STRAW_MODEL ";
					} else if (isDB2V11) {
						versionDependPart = ", APPLNAME, SECTNOI, STRAW_MODEL , EXPANSION_REASON ";
					}

					query = commonInsertClause + versionDependPart + commonPartEnd;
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
						throw sqle;
					}
				}

				try {
					commonInsertClause = new StringBuilder().append("INSERT INTO ").append(
							targetQualitfier).append(".DSN_PTASK_TABLE SELECT ").append(
							" T.INSTID, QBLOCKNO, PGDNO, APPLNAME, PROGNAME, ").append(
							"LPTNO, KEYCOLID, DPSI, LPTLOKEY, LPTHIKEY, ").append(
							"LPTLOPAG, LPTHIPAG, LPTLOPG, LPTHIPG, LPTLOPT, ").append(
							"LPTHIPT, KEYCOLDT, KEYCOLPREC, KEYCOLSCAL, EXPLAIN_TIME, GROUP_MEMBER ")
							.toString();

					commonPartEnd = new StringBuilder().append(" FROM ").append(tbname).append(
							sourceQualifier).append(
							".DSN_PTASK_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
							.toString();

					// PTASK extras are SECTNOI, COLLID and VERSION, plus EXPANSION_REASON for V11.
					if (isDB2V10) {
						versionDependPart = ", SECTNOI, COLLID, VERSION ";
					} else if (isDB2V11) {
						versionDependPart = ", SECTNOI, COLLID, VERSION , EXPANSION_REASON ";
					}

					query = commonInsertClause + versionDependPart + commonPartEnd;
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
						throw sqle;
					}
				}

				try {
					commonInsertClause = new StringBuilder().append("INSERT INTO ").append(
							targetQualitfier).append(".DSN_FILTER_TABLE SELECT ").append(
							" T.INSTID, QBLOCKNO, PLANNO, APPLNAME, PROGNAME, ").append(
							"COLLID, ORDERNO, PREDNO, STAGE, ORDERCLASS, ").append(
							"EXPLAIN_TIME, MIXOPSEQNO, REEVAL, GROUP_MEMBER ").toString();

					commonPartEnd = new StringBuilder().append(" FROM ").append(tbname).append(
							sourceQualifier).append(
							".DSN_FILTER_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
							.toString();

					// FILTER extras are SECTNOI, VERSION and PUSHDOWN. MIXOPSEQNO and REEVAL are
					// already in the common list.
					if (isDB2V10) {
						versionDependPart = ", SECTNOI, VERSION, PUSHDOWN ";
					} else if (isDB2V11) {
						versionDependPart = ", SECTNOI, VERSION, PUSHDOWN , EXPANSION_REASON ";
					}

					query = commonInsertClause + versionDependPart + commonPartEnd;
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
						throw sqle;
					}
				}

				try {
					// DETCOST has the longest common list; it already includes the V9 KEEP, CLIP
					// and PSEQ/PADJ cost columns before any version extras.
					commonInsertClause = new StringBuilder().append("INSERT INTO ").append(
							targetQualitfier).append(".DSN_DETCOST_TABLE SELECT ").append(
							" T.INSTID, QBLOCKNO, APPLNAME, PROGNAME, PLANNO,").append(
							"OPENIO, OPENCPU, OPENCOST, DMIO, DMCPU, DMTOT, ").append(
							"SUBQIO, SUBQCPU, SUBQCOST, BASEIO, BASECPU, ").append(
							"BASETOT, ONECOMPROWS, IMLEAF, IMIO, IMPREFH, ").append(
							"IMMPRED, IMFF, IMSRPRED, IMFFADJ, IMSCANCST, ").append(
							"IMROWCST, IMPAGECST, IMRIDSORT, IMMERGCST, ").append(
							"IMCPU, IMTOT, IMSEQNO, DMPREFH, DMCLUDIO, ").append(
							"DMNCLUDIO, DMPREDS, DMSROWS, DMSCANCST, ").append(
							"DMCOLS, DMROWS, RDSROWCST, DMPAGECST, DMDATAIO, ").append(
							"DMDATACPU, DMDATATOT, RDSROW, SNCOLS, SNROWS, ").append(
							"SNRECSZ, SNPAGES, SNRUNS, SNMERGES, SNIOCOST, ").append(
							"SNCPUCOST, SNCOST, SNSCANIO, SNSCANCPU, SNSCANCOST, ").append(
							"SCCOLS, SCROWS, SCRECSZ, SCPAGES, SCRUNS, SCMERGES, ").append(
							"SCIOCOST, SCCPUCOST, SCCOST, SCSCANIO, SCSCANCPU, ").append(
							"SCSCANCOST, COMPCARD, COMPIOCOST, COMPCPUCOST, ").append(
							"COMPCOST, JOINCOLS, EXPLAIN_TIME, COSTBLK, COSTSTOR, ").append(
							"MPBLK, MPSTOR, COMPOSITES, CLIPPED, PARTITION, TABREF ").append(
							", MAX_COMPOSITES, MAX_STOR, MAX_CPU, MAX_ELAP").append(
							", TBL_JOINED_THRESH, STOR_USED, CPU_USED, ELAPSED  ").append(
							", MIN_CARD_KEEP, MAX_CARD_KEEP, MIN_COST_KEEP, MAX_COST_KEEP ")
							.append(
									", MIN_VALUE_KEEP, MIN_VALUE_CARD_KEEP, MIN_VALUE_COST_KEEP")
							.append(
									", MAX_VALUE_KEEP, MAX_VALUE_CARD_KEEP, MAX_VALUE_COST_KEEP ")
							.append(
									", MIN_CARD_CLIP, MAX_CARD_CLIP, MIN_COST_CLIP, MAX_COST_CLIP ")
							.append(
									", MIN_VALUE_CLIP, MIN_VALUE_CARD_CLIP, MIN_VALUE_COST_CLIP ")
							.append(
									", MAX_VALUE_CLIP, MAX_VALUE_CARD_CLIP, MAX_VALUE_COST_CLIP ")
							.append(", GROUP_MEMBER ").append(
									", PSEQIOCOST, PSEQCPUCOST, PSEQCOST, PADJIOCOST, PADJCPUCOST, PADJCOST ")
							.toString();

					commonPartEnd = new StringBuilder().append(" FROM ").append(tbname).append(
							sourceQualifier).append(
							".DSN_DETCOST_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
							.toString();

					// V10 appends twelve columns, UNCERTAINTY through CRED. V11 appends those
					// twelve plus IXSCAN_SKIP_DUPS, IXSCAN_SKIP_SCREEN, EARLY_OUT and
					// EXPANSION_REASON, sixteen in all.
					if (isDB2V10) {
						versionDependPart = ", UNCERTAINTY, UNCERTAINTY_1T, SECTNOI, COLLID, VERSION , IMNP, DMNP, IMJC, IMFC, IMJBC, IMJFC, CRED ";
					} else if (isDB2V11) {
						versionDependPart = ", UNCERTAINTY, UNCERTAINTY_1T, SECTNOI, COLLID, VERSION , IMNP, DMNP, IMJC, IMFC, IMJBC, IMJFC, CRED , IXSCAN_SKIP_DUPS, IXSCAN_SKIP_SCREEN, EARLY_OUT, EXPANSION_REASON ";
					}

					query = commonInsertClause + versionDependPart + commonPartEnd;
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
						throw sqle;
					}
				}

				try {
					commonInsertClause = new StringBuilder().append("INSERT INTO ").append(
							targetQualitfier).append(".DSN_SORT_TABLE SELECT ").append(
							" T.INSTID, QBLOCKNO, PLANNO, APPLNAME, ").append(
							"PROGNAME, COLLID, SORTC, SORTN, SORTNO, ").append(
							"KEYSIZE, ORDERCLASS, EXPLAIN_TIME, GROUP_MEMBER ").toString();

					commonPartEnd = new StringBuilder().append(" FROM ").append(tbname).append(
							sourceQualifier).append(
							".DSN_SORT_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
							.toString();

					// SORT and SORTKEY share the same extras: SECTNOI and VERSION, plus
					// EXPANSION_REASON for V11.
					if (isDB2V10) {
						versionDependPart = ", SECTNOI, VERSION ";
					} else if (isDB2V11) {
						versionDependPart = ", SECTNOI, VERSION , EXPANSION_REASON ";
					}

					query = commonInsertClause + versionDependPart + commonPartEnd;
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
						throw sqle;
					}
				}

				try {
					commonInsertClause = new StringBuilder().append("INSERT INTO ").append(
							targetQualitfier).append(".DSN_SORTKEY_TABLE SELECT ").append(
							" T.INSTID, QBLOCKNO, PLANNO, APPLNAME, PROGNAME,").append(
							"COLLID, SORTNO, ORDERNO, EXPTYPE, TEXT, TABNO, ").append(
							"COLNO, DATATYPE, LENGTH, CCSID, ORDERCLASS, ").append(
							"EXPLAIN_TIME, GROUP_MEMBER ").toString();

					commonPartEnd = new StringBuilder().append(" FROM ").append(tbname).append(
							sourceQualifier).append(
							".DSN_SORTKEY_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
							.toString();

					if (isDB2V10) {
						versionDependPart = ", SECTNOI, VERSION ";
					} else if (isDB2V11) {
						versionDependPart = ", SECTNOI, VERSION , EXPANSION_REASON ";
					}

					query = commonInsertClause + versionDependPart + commonPartEnd;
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
						throw sqle;
					}
				}

				try {
					commonInsertClause = new StringBuilder().append("INSERT INTO ").append(
							targetQualitfier).append(".DSN_PGRANGE_TABLE SELECT ").append(
							" T.INSTID, QBLOCKNO, TABNO, RANGE, ").append(
							"FIRSTPART, LASTPART, NUMPARTS, EXPLAIN_TIME, GROUP_MEMBER  ")
							.toString();

					commonPartEnd = new StringBuilder().append(" FROM ").append(tbname).append(
							sourceQualifier).append(
							".DSN_PGRANGE_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
							.toString();

					// PGRANGE extras are SECTNOI, APPLNAME, PROGNAME, COLLID and VERSION; the
					// common list has no APPLNAME or PROGNAME.
					if (isDB2V10) {
						versionDependPart = ", SECTNOI, APPLNAME, PROGNAME, COLLID, VERSION ";
					} else if (isDB2V11) {
						versionDependPart = ", SECTNOI, APPLNAME, PROGNAME, COLLID, VERSION , EXPANSION_REASON ";
					}

					query = commonInsertClause + versionDependPart + commonPartEnd;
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
						throw sqle;
					}
				}

				try {
					commonInsertClause = new StringBuilder().append("INSERT INTO ").append(
							targetQualitfier).append(".DSN_VIEWREF_TABLE SELECT ").append(
							" T.INSTID, APPLNAME, PROGNAME, VERSION, ").append(
							"COLLID, CREATOR, NAME, TYPE, MQTUSE, EXPLAIN_TIME, GROUP_MEMBER ")
							.toString();

					commonPartEnd = new StringBuilder().append(" FROM ").append(tbname).append(
							sourceQualifier).append(
							".DSN_VIEWREF_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
							.toString();

					// VIEWREF adds only SECTNOI for V10, and EXPANSION_REASON as well for V11.
					if (isDB2V10) {
						versionDependPart = ", SECTNOI ";
					} else if (isDB2V11) {
						versionDependPart = ", SECTNOI , EXPANSION_REASON ";
					}

					query = commonInsertClause + versionDependPart + commonPartEnd;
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
						throw sqle;
					}
				}

				// DSN_QUERY_TABLE is the only insert with an explicit target column list, and
				// QUERYNO is written as a quoted identifier. The list is left open here and closed
				// by tempVersionDepend below.
				commonInsertClause = new StringBuilder().append("INSERT INTO ").append(
						targetQualitfier).append(".DSN_QUERY_TABLE").append("(\"QUERYNO\"").append(
						", TYPE, QUERY_STAGE, SEQNO, NODE_DATA, EXPLAIN_TIME, GROUP_MEMBER, HASHKEY, HAS_PRED ")
						.append(", SECTNOI, APPLNAME, PROGNAME, COLLID, VERSION ").toString();

				// Stays empty only if neither flag is true, which cannot happen inside this
				// branch.
				String tempVersionDepend = "";
				if (isDB2V10) {
					tempVersionDepend = ")";
				} else if (isDB2V11) {
					tempVersionDepend = ", EXPANSION_REASON)";
				}
				String commonPartBeging = " SELECT  T.INSTID, TYPE, QUERY_STAGE, SEQNO, NODE_DATA, EXPLAIN_TIME, GROUP_MEMBER, HASHKEY, HAS_PRED ";

				commonPartEnd = new StringBuilder().append(" FROM ").append(tbname).append(
						sourceQualifier).append(
						".DSN_QUERY_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
						.toString();

				if (isDB2V10) {
					// The select-side extras mirror the insert list (SECTNOI, APPLNAME, PROGNAME,
					// COLLID, VERSION, plus EXPANSION_REASON for V11), so both sides have the same
					// number of columns.
					versionDependPart = ", SECTNOI, APPLNAME, PROGNAME, COLLID, VERSION";
				} else if (isDB2V11) {
					versionDependPart = ", SECTNOI, APPLNAME, PROGNAME, COLLID, VERSION , EXPANSION_REASON ";
				}

				query = commonInsertClause + tempVersionDepend + commonPartBeging
						+ versionDependPart + commonPartEnd;

				executor.setSQLStatement(query);
				// Any OSCSQLException from the query table is traced and ignored whatever its
				// code, so this table never ends the copy.
				try {
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"fail to copy data in query table.");
					}
				}

			} else {

				// V8 layout: PLAN_TABLE without PARENT_PLANNO, the statement table without
				// TOTAL_COST, and no GROUP_MEMBER in the child tables.
				if (copyMethod == 1)// V8 format
				{
					query = new StringBuilder().append("INSERT INTO ").append(targetQualitfier)
							.append(".PLAN_TABLE SELECT ").append(
									" T.INSTID, QBLOCKNO,  APPLNAME, PROGNAME, PLANNO, METHOD")
							.append(
									", CREATOR, TNAME, TABNO, ACCESSTYPE, MATCHCOLS, ACCESSCREATOR, ACCESSNAME")
							.append(
									", INDEXONLY, SORTN_UNIQ, SORTN_JOIN, SORTN_ORDERBY, SORTN_GROUPBY")
							.append(
									", SORTC_UNIQ, SORTC_JOIN, SORTC_ORDERBY, SORTC_GROUPBY,")
							.append(
									"TSLOCKMODE, TIMESTAMP, REMARKS, PREFETCH, COLUMN_FN_EVAL, MIXOPSEQ, VERSION, COLLID,")
							.append(
									"ACCESS_DEGREE, ACCESS_PGROUP_ID, JOIN_DEGREE, JOIN_PGROUP_ID, SORTC_PGROUP_ID,")
							.append(
									"SORTN_PGROUP_ID, PARALLELISM_MODE, MERGE_JOIN_COLS, CORRELATION_NAME, PAGE_RANGE,")
							.append(
									"JOIN_TYPE, GROUP_MEMBER, IBM_SERVICE_DATA, WHEN_OPTIMIZE, QBLOCK_TYPE, P.BIND_TIME,")
							.append(
									"OPTHINT, HINT_USED, PRIMARY_ACCESSTYPE, PARENT_QBLOCKNO, TABLE_TYPE, TABLE_ENCODE,")
							.append(
									"TABLE_SCCSID, TABLE_MCCSID, TABLE_DCCSID, ROUTINE_ID, CTEREF, STMTTOKEN ")
							.append(" FROM ").append(tbname).append(sourceQualifier).append(
									".PLAN_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.BIND_TIME")
							.toString();
					executor.setSQLStatement(query);
					executor.executeUpdate();

					// As in the V10 branch, PLAN_TABLE and DSN_STATEMNT_TABLE are copied without a
					// local catch, so either failing ends the copy.
					query = new StringBuilder().append("INSERT INTO ").append(targetQualitfier)
							.append(".DSN_STATEMNT_TABLE SELECT ").append(
									" T.INSTID, APPLNAME, PROGNAME, COLLID, GROUP_MEMBER, EXPLAIN_TIME,")
							.append(
									"STMT_TYPE, COST_CATEGORY, PROCMS, PROCSU, REASON, STMT_ENCODE ")
							.append(" FROM ").append(tbname).append(sourceQualifier).append(
									".DSN_STATEMNT_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
							.toString();
					executor.setSQLStatement(query);
					executor.executeUpdate();

					try {

						query = new StringBuilder().append("INSERT INTO ").append(
								targetQualitfier).append(".DSN_FUNCTION_TABLE SELECT ").append(
								" T.INSTID, QBLOCKNO, APPLNAME, PROGNAME, ").append(
								"COLLID, GROUP_MEMBER, EXPLAIN_TIME, ").append(
								"SCHEMA_NAME, FUNCTION_NAME, SPEC_FUNC_NAME, ").append(
								"FUNCTION_TYPE, VIEW_CREATOR, VIEW_NAME, ").append(
								"PATH, FUNCTION_TEXT ").append(" FROM ").append(tbname).append(
								sourceQualifier).append(
								".DSN_FUNCTION_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
								.toString();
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
							throw sqle;
						}
					}

					try {
						// When DSOEConstants.OSC_EXTERNAL is true the predicate copy ends at
						// LITERALS. Otherwise it appends a single-space CLAUSE, so the two
						// variants differ by one trailing column.
						if (DSOEConstants.OSC_EXTERNAL) {
							query = new StringBuilder().append("INSERT INTO ").append(
									targetQualitfier).append(".DSN_PREDICAT_TABLE SELECT ").append(
									" T.INSTID, QBLOCKNO, APPLNAME, PROGNAME, PREDNO,").append(
									"TYPE, LEFT_HAND_SIDE, LEFT_HAND_PNO, LHS_TABNO, ").append(
									"LHS_QBNO, RIGHT_HAND_SIDE, RIGHT_HAND_PNO, ").append(
									"RHS_TABNO, RHS_QBNO, FILTER_FACTOR, BOOLEAN_TERM, ").append(
									"SEARCHARG, JOIN, AFTER_JOIN, ADDED_PRED, REDUNDANT_PRED, ")
									.append(
											"DIRECT_ACCESS, KEYFIELD, EXPLAIN_TIME, CATEGORY, ")
									.append(
											"CATEGORY_B, TEXT, PRED_ENCODE, PRED_CCSID, PRED_MCCSID, ")
									.append(
											"MARKER, PARENT_PNO, NEGATION, LITERALS ").append(
											" FROM ").append(tbname).append(sourceQualifier)
									.append(
											".DSN_PREDICAT_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
									.toString();
						} else {
							query = new StringBuilder().append("INSERT INTO ").append(
									targetQualitfier).append(".DSN_PREDICAT_TABLE SELECT ").append(
									" T.INSTID, QBLOCKNO, APPLNAME, PROGNAME, PREDNO,").append(
									"TYPE, LEFT_HAND_SIDE, LEFT_HAND_PNO, LHS_TABNO, ").append(
									"LHS_QBNO, RIGHT_HAND_SIDE, RIGHT_HAND_PNO, ").append(
									"RHS_TABNO, RHS_QBNO, FILTER_FACTOR, BOOLEAN_TERM, ").append(
									"SEARCHARG, JOIN, AFTER_JOIN, ADDED_PRED, REDUNDANT_PRED, ")
									.append(
											"DIRECT_ACCESS, KEYFIELD, EXPLAIN_TIME, CATEGORY, ")
									.append(
											"CATEGORY_B, TEXT, PRED_ENCODE, PRED_CCSID, PRED_MCCSID, ")
									.append(
											"MARKER, PARENT_PNO, NEGATION, LITERALS, ' ' AS CLAUSE ")
									.append(" FROM ").append(tbname).append(sourceQualifier)
									.append(
											".DSN_PREDICAT_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
									.toString();

						}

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
							throw sqle;
						}
					}

					try {
						// OSC_EXTERNAL likewise leaves QUERY_STAGE out of the structure-table
						// copy.
						if (DSOEConstants.OSC_EXTERNAL) {
							query = new StringBuilder().append("INSERT INTO ").append(
									targetQualitfier).append(".DSN_STRUCT_TABLE SELECT ").append(
									" T.INSTID, QBLOCKNO, APPLNAME, PROGNAME, ").append(
									"PARENT, TIMES, ROWCOUNT, ATOPEN, CONTEXT, ").append(
									"ORDERNO, DOATOPEN_PARENT, QBLOCK_TYPE, ").append(
									"EXPLAIN_TIME ").append(" FROM ").append(tbname).append(
									sourceQualifier).append(
									".DSN_STRUCT_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
									.toString();
						} else {
							query = new StringBuilder().append("INSERT INTO ").append(
									targetQualitfier).append(".DSN_STRUCT_TABLE SELECT ").append(
									" T.INSTID, QBLOCKNO, APPLNAME, PROGNAME, ").append(
									"PARENT, TIMES, ROWCOUNT, ATOPEN, CONTEXT, ").append(
									"ORDERNO, DOATOPEN_PARENT, QBLOCK_TYPE, ").append(
									"EXPLAIN_TIME, QUERY_STAGE ").append(" FROM ").append(tbname)
									.append(sourceQualifier).append(
											".DSN_STRUCT_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
									.toString();
						}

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
							throw sqle;
						}
					}

					try {
						// The V8 parallel-group list ends at LASTPAGE, with none of the V9 columns
						// GROUP_MEMBER through OPEN_KEYRNG.
						query = new StringBuilder().append("INSERT INTO ").append(
								targetQualitfier).append(".DSN_PGROUP_TABLE SELECT ").append(
								" T.INSTID ,QBLOCKNO, PLANNAME, COLLID, PROGNAME, ").append(
								"EXPLAIN_TIME, VERSION, GROUPID, FIRSTPLAN, ").append(
								"LASTPLAN, CPUCOST, IOCOST, BESTTIME, DEGREE, ").append(
								"MODE, REASON, LOCALCPU, TOTALCPU, FIRSTBASE, ").append(
								"LARGETS, PARTKIND, GROUPTYPE, ORDER, STYLE, ").append(
								"RANGEKIND, NKEYCOLS, LOWBOUND, HIGHBOUND, ").append(
								"LOWKEY, HIGHKEY, FIRSTPAGE, LASTPAGE ").append(" FROM ").append(
								tbname).append(sourceQualifier).append(
								".DSN_PGROUP_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
								.toString();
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
							throw sqle;
						}
					}

					try {
						query = new StringBuilder().append("INSERT INTO ").append(
								targetQualitfier).append(".DSN_PTASK_TABLE SELECT ").append(
								" T.INSTID, QBLOCKNO, PGDNO, APPLNAME, PROGNAME, ").append(
								"LPTNO, KEYCOLID, DPSI, LPTLOKEY, LPTHIKEY, ").append(
								"LPTLOPAG, LPTHIPAG, LPTLOPG, LPTHIPG, LPTLOPT, ").append(
								"LPTHIPT, KEYCOLDT, KEYCOLPREC, KEYCOLSCAL, EXPLAIN_TIME ")
								.append(" FROM ").append(tbname).append(sourceQualifier).append(
										".DSN_PTASK_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
								.toString();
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
							throw sqle;
						}
					}

					try {
						query = new StringBuilder().append("INSERT INTO ").append(
								targetQualitfier).append(".DSN_FILTER_TABLE SELECT ").append(
								" T.INSTID, QBLOCKNO, PLANNO, APPLNAME, PROGNAME, ").append(
								"COLLID, ORDERNO, PREDNO, STAGE, ORDERCLASS, ").append(
								"EXPLAIN_TIME ").append(" FROM ").append(tbname).append(
								sourceQualifier).append(
								".DSN_FILTER_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
								.toString();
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
							throw sqle;
						}
					}

					try {
						// The V8 DETCOST list ends at TABREF, leaving out every KEEP, CLIP and
						// PSEQ/PADJ cost column.
						query = new StringBuilder().append("INSERT INTO ").append(
								targetQualitfier).append(".DSN_DETCOST_TABLE SELECT ").append(
								" T.INSTID, QBLOCKNO, APPLNAME, PROGNAME, PLANNO,").append(
								"OPENIO, OPENCPU, OPENCOST, DMIO, DMCPU, DMTOT, ").append(
								"SUBQIO, SUBQCPU, SUBQCOST, BASEIO, BASECPU, ").append(
								"BASETOT, ONECOMPROWS, IMLEAF, IMIO, IMPREFH, ").append(
								"IMMPRED, IMFF, IMSRPRED, IMFFADJ, IMSCANCST, ").append(
								"IMROWCST, IMPAGECST, IMRIDSORT, IMMERGCST, ").append(
								"IMCPU, IMTOT, IMSEQNO, DMPREFH, DMCLUDIO, ").append(
								"DMNCLUDIO, DMPREDS, DMSROWS, DMSCANCST, ").append(
								"DMCOLS, DMROWS, RDSROWCST, DMPAGECST, DMDATAIO, ").append(
								"DMDATACPU, DMDATATOT, RDSROW, SNCOLS, SNROWS, ").append(
								"SNRECSZ, SNPAGES, SNRUNS, SNMERGES, SNIOCOST, ").append(
								"SNCPUCOST, SNCOST, SNSCANIO, SNSCANCPU, SNSCANCOST, ").append(
								"SCCOLS, SCROWS, SCRECSZ, SCPAGES, SCRUNS, SCMERGES, ").append(
								"SCIOCOST, SCCPUCOST, SCCOST, SCSCANIO, SCSCANCPU, ").append(
								"SCSCANCOST, COMPCARD, COMPIOCOST, COMPCPUCOST, ").append(
								"COMPCOST, JOINCOLS, EXPLAIN_TIME, COSTBLK, COSTSTOR, ").append(
								"MPBLK, MPSTOR, COMPOSITES, CLIPPED, PARTITION, TABREF ")
								.append(" FROM ").append(tbname).append(sourceQualifier).append(
										".DSN_DETCOST_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
								.toString();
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
							throw sqle;
						}
					}

					try {
						query = new StringBuilder().append("INSERT INTO ").append(
								targetQualitfier).append(".DSN_SORT_TABLE SELECT ").append(
								" T.INSTID, QBLOCKNO, PLANNO, APPLNAME, ").append(
								"PROGNAME, COLLID, SORTC, SORTN, SORTNO, ").append(
								"KEYSIZE, ORDERCLASS, EXPLAIN_TIME ").append(" FROM ").append(
								tbname).append(sourceQualifier).append(
								".DSN_SORT_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
								.toString();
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
							throw sqle;
						}
					}

					try {
						query = new StringBuilder().append("INSERT INTO ").append(
								targetQualitfier).append(".DSN_SORTKEY_TABLE SELECT ").append(
								" T.INSTID, QBLOCKNO, PLANNO, APPLNAME, PROGNAME,").append(
								"COLLID, SORTNO, ORDERNO, EXPTYPE, TEXT, TABNO, ").append(
								"COLNO, DATATYPE, LENGTH, CCSID, ORDERCLASS, ").append(
								"EXPLAIN_TIME ").append(" FROM ").append(tbname).append(
								sourceQualifier).append(
								".DSN_SORTKEY_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
								.toString();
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
							throw sqle;
						}
					}

					try {
						query = new StringBuilder().append("INSERT INTO ").append(
								targetQualitfier).append(".DSN_PGRANGE_TABLE SELECT ").append(
								" T.INSTID, QBLOCKNO, TABNO, RANGE, ").append(
								"FIRSTPART, LASTPART, NUMPARTS, EXPLAIN_TIME ").append(" FROM ")
								.append(tbname).append(sourceQualifier).append(
										".DSN_PGRANGE_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
								.toString();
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
							throw sqle;
						}
					}

					try {
						query = new StringBuilder().append("INSERT INTO ").append(
								targetQualitfier).append(".DSN_VIEWREF_TABLE SELECT ").append(
								" T.INSTID, APPLNAME, PROGNAME, VERSION, ").append(
								"COLLID, CREATOR, NAME, TYPE, MQTUSE, EXPLAIN_TIME ").append(
								" FROM ").append(tbname).append(sourceQualifier).append(
								".DSN_VIEWREF_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
								.toString();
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
							throw sqle;
						}
					}

					// The V8 query-table copy names eight target columns and leaves GROUP_MEMBER
					// out. Failures are traced and ignored, as in the other layouts.
					query = new StringBuilder().append("INSERT INTO ").append(targetQualitfier)
							.append(".DSN_QUERY_TABLE").append("(\"QUERYNO\"").append(
									", TYPE, QUERY_STAGE, SEQNO, NODE_DATA, EXPLAIN_TIME, HASHKEY, HAS_PRED) SELECT ")
							.append(" T.INSTID, TYPE, QUERY_STAGE, SEQNO, ").append(
									"NODE_DATA, EXPLAIN_TIME, HASHKEY, HAS_PRED ").append(" FROM ")
							.append(tbname).append(sourceQualifier).append(
									".DSN_QUERY_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
							.toString();
					executor.setSQLStatement(query);
					try {
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"fail to copy data in query table.");
						}
					}
				} else if (copyMethod == 3)// V9 format, filling missing columns with defaults
				{
					// V9-format target fed from a V8-format source: columns the source lacks are
					// supplied as literals, 0 for numbers and '' for character data. Here
					// PARENT_PLANNO is filled with 0.
					query = new StringBuilder().append("INSERT INTO ").append(targetQualitfier)
							.append(".PLAN_TABLE SELECT ").append(
									" T.INSTID, QBLOCKNO,  APPLNAME, PROGNAME, PLANNO, METHOD")
							.append(
									", CREATOR, TNAME, TABNO, ACCESSTYPE, MATCHCOLS, ACCESSCREATOR, ACCESSNAME")
							.append(
									", INDEXONLY, SORTN_UNIQ, SORTN_JOIN, SORTN_ORDERBY, SORTN_GROUPBY")
							.append(
									", SORTC_UNIQ, SORTC_JOIN, SORTC_ORDERBY, SORTC_GROUPBY,")
							.append(
									"TSLOCKMODE, TIMESTAMP, REMARKS, PREFETCH, COLUMN_FN_EVAL, MIXOPSEQ, VERSION, COLLID,")
							.append(
									"ACCESS_DEGREE, ACCESS_PGROUP_ID, JOIN_DEGREE, JOIN_PGROUP_ID, SORTC_PGROUP_ID,")
							.append(
									"SORTN_PGROUP_ID, PARALLELISM_MODE, MERGE_JOIN_COLS, CORRELATION_NAME, PAGE_RANGE,")
							.append(
									"JOIN_TYPE, GROUP_MEMBER, IBM_SERVICE_DATA, WHEN_OPTIMIZE, QBLOCK_TYPE, P.BIND_TIME,")
							.append(
									"OPTHINT, HINT_USED, PRIMARY_ACCESSTYPE, PARENT_QBLOCKNO, TABLE_TYPE, TABLE_ENCODE,")
							.append(
									"TABLE_SCCSID, TABLE_MCCSID, TABLE_DCCSID, ROUTINE_ID, CTEREF, STMTTOKEN")
							.append(",0 AS PARENT_PLANNO ").append(" FROM ").append(tbname).append(
									sourceQualifier).append(
									".PLAN_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.BIND_TIME")
							.toString();
					executor.setSQLStatement(query);
					executor.executeUpdate();

					// TOTAL_COST is filled with 0 for every copied row.
					query = new StringBuilder().append("INSERT INTO ").append(targetQualitfier)
							.append(".DSN_STATEMNT_TABLE SELECT ").append(
									" T.INSTID, APPLNAME, PROGNAME, COLLID, GROUP_MEMBER, EXPLAIN_TIME,")
							.append(
									"STMT_TYPE, COST_CATEGORY, PROCMS, PROCSU, REASON, STMT_ENCODE ")
							.append(",0 AS TOTAL_COST ").append(" FROM ").append(tbname).append(
									sourceQualifier).append(
									".DSN_STATEMNT_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
							.toString();
					executor.setSQLStatement(query);
					executor.executeUpdate();

					try {

						query = new StringBuilder().append("INSERT INTO ").append(
								targetQualitfier).append(".DSN_FUNCTION_TABLE SELECT ").append(
								" T.INSTID, QBLOCKNO, APPLNAME, PROGNAME, ").append(
								"COLLID, GROUP_MEMBER, EXPLAIN_TIME, ").append(
								"SCHEMA_NAME, FUNCTION_NAME, SPEC_FUNC_NAME, ").append(
								"FUNCTION_TYPE, VIEW_CREATOR, VIEW_NAME, ").append(
								"PATH, FUNCTION_TEXT ").append(" FROM ").append(tbname).append(
								sourceQualifier).append(
								".DSN_FUNCTION_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
								.toString();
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
							throw sqle;
						}
					}

					try {
						// This layout supplies '' for both CLAUSE and GROUP_MEMBER, whereas
						// copyMethod 1 supplies a single space for CLAUSE.
						query = new StringBuilder().append("INSERT INTO ").append(
								targetQualitfier).append(".DSN_PREDICAT_TABLE SELECT ").append(
								" T.INSTID, QBLOCKNO, APPLNAME, PROGNAME, PREDNO,").append(
								"TYPE, LEFT_HAND_SIDE, LEFT_HAND_PNO, LHS_TABNO, ").append(
								"LHS_QBNO, RIGHT_HAND_SIDE, RIGHT_HAND_PNO, ").append(
								"RHS_TABNO, RHS_QBNO, FILTER_FACTOR, BOOLEAN_TERM, ").append(
								"SEARCHARG, JOIN, AFTER_JOIN, ADDED_PRED, REDUNDANT_PRED, ")
								.append(
										"DIRECT_ACCESS, KEYFIELD, EXPLAIN_TIME, CATEGORY, ")
								.append(
										"CATEGORY_B, TEXT, PRED_ENCODE, PRED_CCSID, PRED_MCCSID, ")
								.append(
										"MARKER, PARENT_PNO, NEGATION, LITERALS,'' AS CLAUSE,'' AS GROUP_MEMBER ")
								.append(" FROM ").append(tbname).append(sourceQualifier).append(
										".DSN_PREDICAT_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
								.toString();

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
							throw sqle;
						}
					}

					try {
						// Structure rows keep QUERY_STAGE from the source and get GROUP_MEMBER as
						// ''.
						query = new StringBuilder().append("INSERT INTO ").append(
								targetQualitfier).append(".DSN_STRUCT_TABLE SELECT ").append(
								" T.INSTID, QBLOCKNO, APPLNAME, PROGNAME, ").append(
								"PARENT, TIMES, ROWCOUNT, ATOPEN, CONTEXT, ").append(
								"ORDERNO, DOATOPEN_PARENT, QBLOCK_TYPE, ").append(
								"EXPLAIN_TIME, QUERY_STAGE,'' AS GROUP_MEMBER ").append(" FROM ")
								.append(tbname).append(sourceQualifier).append(
										".DSN_STRUCT_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
								.toString();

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
							throw sqle;
						}
					}

					try {
						// The V9 parallel-group columns get defaults: GROUP_MEMBER, PARA_TYPE,
						// PART_INNER, GRNU_KEYRNG and OPEN_KEYRNG as '', HOST_REASON as 0.
						query = new StringBuilder().append("INSERT INTO ").append(
								targetQualitfier).append(".DSN_PGROUP_TABLE SELECT ").append(
								" T.INSTID ,QBLOCKNO, PLANNAME, COLLID, PROGNAME, ").append(
								"EXPLAIN_TIME, VERSION, GROUPID, FIRSTPLAN, ").append(
								"LASTPLAN, CPUCOST, IOCOST, BESTTIME, DEGREE, ").append(
								"MODE, REASON, LOCALCPU, TOTALCPU, FIRSTBASE, ").append(
								"LARGETS, PARTKIND, GROUPTYPE, ORDER, STYLE, ").append(
								"RANGEKIND, NKEYCOLS, LOWBOUND, HIGHBOUND, ").append(
								"LOWKEY, HIGHKEY, FIRSTPAGE, LASTPAGE, ").append(
								"'' AS GROUP_MEMBER, 0 AS HOST_REASON,'' AS PARA_TYPE,'' AS PART_INNER,'' AS GRNU_KEYRNG,'' AS OPEN_KEYRNG ")
								.append(" FROM ").append(tbname).append(sourceQualifier).append(
										".DSN_PGROUP_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
								.toString();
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
							throw sqle;
						}
					}

					try {
						query = new StringBuilder().append("INSERT INTO ").append(
								targetQualitfier).append(".DSN_PTASK_TABLE SELECT ").append(
								" T.INSTID, QBLOCKNO, PGDNO, APPLNAME, PROGNAME, ").append(
								"LPTNO, KEYCOLID, DPSI, LPTLOKEY, LPTHIKEY, ").append(
								"LPTLOPAG, LPTHIPAG, LPTLOPG, LPTHIPG, LPTLOPT, ").append(
								"LPTHIPT, KEYCOLDT, KEYCOLPREC, KEYCOLSCAL, EXPLAIN_TIME,'' AS GROUP_MEMBER ")
								.append(" FROM ").append(tbname).append(sourceQualifier).append(
										".DSN_PTASK_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
								.toString();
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
							throw sqle;
						}
					}

					try {
						// FILTER defaults: MIXOPSEQNO 0, REEVAL '' and GROUP_MEMBER ''.
						query = new StringBuilder().append("INSERT INTO ").append(
								targetQualitfier).append(".DSN_FILTER_TABLE SELECT ").append(
								" T.INSTID, QBLOCKNO, PLANNO, APPLNAME, PROGNAME, ").append(
								"COLLID, ORDERNO, PREDNO, STAGE, ORDERCLASS, ").append(
								"EXPLAIN_TIME,0 AS MIXOPSEQNO,'' AS REEVAL,'' AS GROUP_MEMBER ")
								.append(" FROM ").append(tbname).append(sourceQualifier).append(
										".DSN_FILTER_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
								.toString();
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
							throw sqle;
						}
					}

					try {
						// Every V9 DETCOST column after TABREF is filled with 0, except
						// GROUP_MEMBER, which gets ''.
						query = new StringBuilder().append("INSERT INTO ").append(
								targetQualitfier).append(".DSN_DETCOST_TABLE SELECT ").append(
								" T.INSTID, QBLOCKNO, APPLNAME, PROGNAME, PLANNO,").append(
								"OPENIO, OPENCPU, OPENCOST, DMIO, DMCPU, DMTOT, ").append(
								"SUBQIO, SUBQCPU, SUBQCOST, BASEIO, BASECPU, ").append(
								"BASETOT, ONECOMPROWS, IMLEAF, IMIO, IMPREFH, ").append(
								"IMMPRED, IMFF, IMSRPRED, IMFFADJ, IMSCANCST, ").append(
								"IMROWCST, IMPAGECST, IMRIDSORT, IMMERGCST, ").append(
								"IMCPU, IMTOT, IMSEQNO, DMPREFH, DMCLUDIO, ").append(
								"DMNCLUDIO, DMPREDS, DMSROWS, DMSCANCST, ").append(
								"DMCOLS, DMROWS, RDSROWCST, DMPAGECST, DMDATAIO, ").append(
								"DMDATACPU, DMDATATOT, RDSROW, SNCOLS, SNROWS, ").append(
								"SNRECSZ, SNPAGES, SNRUNS, SNMERGES, SNIOCOST, ").append(
								"SNCPUCOST, SNCOST, SNSCANIO, SNSCANCPU, SNSCANCOST, ").append(
								"SCCOLS, SCROWS, SCRECSZ, SCPAGES, SCRUNS, SCMERGES, ").append(
								"SCIOCOST, SCCPUCOST, SCCOST, SCSCANIO, SCSCANCPU, ").append(
								"SCSCANCOST, COMPCARD, COMPIOCOST, COMPCPUCOST, ").append(
								"COMPCOST, JOINCOLS, EXPLAIN_TIME, COSTBLK, COSTSTOR, ").append(
								"MPBLK, MPSTOR, COMPOSITES, CLIPPED, PARTITION, TABREF ").append(
								",0 AS MAX_COMPOSITES,0 AS MAX_STOR,0 AS  MAX_CPU,0 AS  MAX_ELAP")
								.append(",0 AS  TBL_JOINED_THRESH,0 AS  STOR_USED,0 AS  CPU_USED,0 AS  ELAPSED  ")
								.append(
										",0 AS  MIN_CARD_KEEP,0 AS  MAX_CARD_KEEP,0 AS  MIN_COST_KEEP,0 AS  MAX_COST_KEEP ")
								.append(
										",0 AS  MIN_VALUE_KEEP,0 AS  MIN_VALUE_CARD_KEEP,0 AS  MIN_VALUE_COST_KEEP")
								.append(
										",0 AS  MAX_VALUE_KEEP,0 AS  MAX_VALUE_CARD_KEEP,0 AS  MAX_VALUE_COST_KEEP ")
								.append(
										",0 AS  MIN_CARD_CLIP,0 AS  MAX_CARD_CLIP,0 AS  MIN_COST_CLIP,0 AS  MAX_COST_CLIP ")
								.append(
										",0 AS  MIN_VALUE_CLIP,0 AS  MIN_VALUE_CARD_CLIP,0 AS  MIN_VALUE_COST_CLIP ")
								.append(
										",0 AS  MAX_VALUE_CLIP,0 AS  MAX_VALUE_CARD_CLIP,0 AS  MAX_VALUE_COST_CLIP ")
								.append(",'' AS GROUP_MEMBER ")
								.append(
										",0 AS  PSEQIOCOST,0 AS  PSEQCPUCOST,0 AS  PSEQCOST,0 AS  PADJIOCOST,0 AS  PADJCPUCOST,0 AS  PADJCOST ")
								.append(" FROM ").append(tbname).append(sourceQualifier).append(
										".DSN_DETCOST_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
								.toString();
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
							throw sqle;
						}
					}

					try {
						query = new StringBuilder().append("INSERT INTO ").append(
								targetQualitfier).append(".DSN_SORT_TABLE SELECT ").append(
								" T.INSTID, QBLOCKNO, PLANNO, APPLNAME, ").append(
								"PROGNAME, COLLID, SORTC, SORTN, SORTNO, ").append(
								"KEYSIZE, ORDERCLASS, EXPLAIN_TIME,'' AS GROUP_MEMBER ").append(
								" FROM ").append(tbname).append(sourceQualifier).append(
								".DSN_SORT_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
								.toString();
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
							throw sqle;
						}
					}

					try {
						query = new StringBuilder().append("INSERT INTO ").append(
								targetQualitfier).append(".DSN_SORTKEY_TABLE SELECT ").append(
								" T.INSTID, QBLOCKNO, PLANNO, APPLNAME, PROGNAME,").append(
								"COLLID, SORTNO, ORDERNO, EXPTYPE, TEXT, TABNO, ").append(
								"COLNO, DATATYPE, LENGTH, CCSID, ORDERCLASS, ").append(
								"EXPLAIN_TIME,'' AS GROUP_MEMBER ").append(" FROM ").append(tbname)
								.append(sourceQualifier).append(
										".DSN_SORTKEY_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
								.toString();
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
							throw sqle;
						}
					}

					try {
						query = new StringBuilder().append("INSERT INTO ").append(
								targetQualitfier).append(".DSN_PGRANGE_TABLE SELECT ").append(
								" T.INSTID, QBLOCKNO, TABNO, RANGE, ").append(
								"FIRSTPART, LASTPART, NUMPARTS, EXPLAIN_TIME,'' AS GROUP_MEMBER ")
								.append(" FROM ").append(tbname).append(sourceQualifier).append(
										".DSN_PGRANGE_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
								.toString();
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
							throw sqle;
						}
					}

					try {
						query = new StringBuilder().append("INSERT INTO ").append(
								targetQualitfier).append(".DSN_VIEWREF_TABLE SELECT ").append(
								" T.INSTID, APPLNAME, PROGNAME, VERSION, ").append(
								"COLLID, CREATOR, NAME, TYPE, MQTUSE, EXPLAIN_TIME,'' AS GROUP_MEMBER ")
								.append(" FROM ").append(tbname).append(sourceQualifier).append(
										".DSN_VIEWREF_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
								.toString();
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
							throw sqle;
						}
					}

					// Query-table rows get GROUP_MEMBER as '' so the nine named target columns all
					// receive a value.
					query = new StringBuilder().append("INSERT INTO ").append(targetQualitfier)
							.append(".DSN_QUERY_TABLE").append("(\"QUERYNO\"").append(
									", TYPE, QUERY_STAGE, SEQNO, NODE_DATA, EXPLAIN_TIME, GROUP_MEMBER, HASHKEY, HAS_PRED) SELECT ")
							.append(" T.INSTID, TYPE, QUERY_STAGE, SEQNO, ").append(
									"NODE_DATA, EXPLAIN_TIME,'' AS GROUP_MEMBER, HASHKEY, HAS_PRED ")
							.append(" FROM ").append(tbname).append(sourceQualifier).append(
									".DSN_QUERY_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
							.toString();
					executor.setSQLStatement(query);
					try {
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"fail to copy data in query table.");
						}
					}
				} else {
					// V9 layout copied column for column, including PARENT_PLANNO and TOTAL_COST.
					// It matches the V10/V11 common lists without the version extras.
					query = new StringBuilder().append("INSERT INTO ").append(targetQualitfier)
							.append(".PLAN_TABLE SELECT ").append(
									" T.INSTID, QBLOCKNO,  APPLNAME, PROGNAME, PLANNO, METHOD")
							.append(
									", CREATOR, TNAME, TABNO, ACCESSTYPE, MATCHCOLS, ACCESSCREATOR, ACCESSNAME")
							.append(
									", INDEXONLY, SORTN_UNIQ, SORTN_JOIN, SORTN_ORDERBY, SORTN_GROUPBY")
							.append(
									", SORTC_UNIQ, SORTC_JOIN, SORTC_ORDERBY, SORTC_GROUPBY,")
							.append(
									"TSLOCKMODE, TIMESTAMP, REMARKS, PREFETCH, COLUMN_FN_EVAL, MIXOPSEQ, VERSION, COLLID,")
							.append(
									"ACCESS_DEGREE, ACCESS_PGROUP_ID, JOIN_DEGREE, JOIN_PGROUP_ID, SORTC_PGROUP_ID,")
							.append(
									"SORTN_PGROUP_ID, PARALLELISM_MODE, MERGE_JOIN_COLS, CORRELATION_NAME, PAGE_RANGE,")
							.append(
									"JOIN_TYPE, GROUP_MEMBER, IBM_SERVICE_DATA, WHEN_OPTIMIZE, QBLOCK_TYPE, P.BIND_TIME,")
							.append(
									"OPTHINT, HINT_USED, PRIMARY_ACCESSTYPE, PARENT_QBLOCKNO, TABLE_TYPE, TABLE_ENCODE,")
							.append(
									"TABLE_SCCSID, TABLE_MCCSID, TABLE_DCCSID, ROUTINE_ID, CTEREF, STMTTOKEN")
							.append(", PARENT_PLANNO ").append(" FROM ").append(tbname).append(
									sourceQualifier).append(
									".PLAN_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.BIND_TIME")
							.toString();
					executor.setSQLStatement(query);
					executor.executeUpdate();

					query = new StringBuilder().append("INSERT INTO ").append(targetQualitfier)
							.append(".DSN_STATEMNT_TABLE SELECT ").append(
									" T.INSTID, APPLNAME, PROGNAME, COLLID, GROUP_MEMBER, EXPLAIN_TIME,")
							.append(
									"STMT_TYPE, COST_CATEGORY, PROCMS, PROCSU, REASON, STMT_ENCODE ")
							.append(", TOTAL_COST ").append(" FROM ").append(tbname).append(
									sourceQualifier).append(
									".DSN_STATEMNT_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
							.toString();
					executor.setSQLStatement(query);
					executor.executeUpdate();

					try {

						query = new StringBuilder().append("INSERT INTO ").append(
								targetQualitfier).append(".DSN_FUNCTION_TABLE SELECT ").append(
								" T.INSTID, QBLOCKNO, APPLNAME, PROGNAME, ").append(
								"COLLID, GROUP_MEMBER, EXPLAIN_TIME, ").append(
								"SCHEMA_NAME, FUNCTION_NAME, SPEC_FUNC_NAME, ").append(
								"FUNCTION_TYPE, VIEW_CREATOR, VIEW_NAME, ").append(
								"PATH, FUNCTION_TEXT ").append(" FROM ").append(tbname).append(
								sourceQualifier).append(
								".DSN_FUNCTION_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
								.toString();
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
							throw sqle;
						}
					}

					try {
						// CLAUSE and GROUP_MEMBER come from the source here; unlike copyMethod 1,
						// this layout has no OSC_EXTERNAL switch.
						query = new StringBuilder().append("INSERT INTO ").append(
								targetQualitfier).append(".DSN_PREDICAT_TABLE SELECT ").append(
								" T.INSTID, QBLOCKNO, APPLNAME, PROGNAME, PREDNO,").append(
								"TYPE, LEFT_HAND_SIDE, LEFT_HAND_PNO, LHS_TABNO, ").append(
								"LHS_QBNO, RIGHT_HAND_SIDE, RIGHT_HAND_PNO, ").append(
								"RHS_TABNO, RHS_QBNO, FILTER_FACTOR, BOOLEAN_TERM, ").append(
								"SEARCHARG, JOIN, AFTER_JOIN, ADDED_PRED, REDUNDANT_PRED, ")
								.append(
										"DIRECT_ACCESS, KEYFIELD, EXPLAIN_TIME, CATEGORY, ")
								.append(
										"CATEGORY_B, TEXT, PRED_ENCODE, PRED_CCSID, PRED_MCCSID, ")
								.append(
										"MARKER, PARENT_PNO, NEGATION, LITERALS, CLAUSE, GROUP_MEMBER ")
								.append(" FROM ").append(tbname).append(sourceQualifier).append(
										".DSN_PREDICAT_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
								.toString();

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
							throw sqle;
						}
					}

					try {
						query = new StringBuilder().append("INSERT INTO ").append(
								targetQualitfier).append(".DSN_STRUCT_TABLE SELECT ").append(
								" T.INSTID, QBLOCKNO, APPLNAME, PROGNAME, ").append(
								"PARENT, TIMES, ROWCOUNT, ATOPEN, CONTEXT, ").append(
								"ORDERNO, DOATOPEN_PARENT, QBLOCK_TYPE, ").append(
								"EXPLAIN_TIME, QUERY_STAGE, GROUP_MEMBER ").append(" FROM ").append(
								tbname).append(sourceQualifier).append(
								".DSN_STRUCT_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
								.toString();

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
							throw sqle;
						}
					}

					try {
						query = new StringBuilder().append("INSERT INTO ").append(
								targetQualitfier).append(".DSN_PGROUP_TABLE SELECT ").append(
								" T.INSTID ,QBLOCKNO, PLANNAME, COLLID, PROGNAME, ").append(
								"EXPLAIN_TIME, VERSION, GROUPID, FIRSTPLAN, ").append(
								"LASTPLAN, CPUCOST, IOCOST, BESTTIME, DEGREE, ").append(
								"MODE, REASON, LOCALCPU, TOTALCPU, FIRSTBASE, ").append(
								"LARGETS, PARTKIND, GROUPTYPE, ORDER, STYLE, ").append(
								"RANGEKIND, NKEYCOLS, LOWBOUND, HIGHBOUND, ").append(
								"LOWKEY, HIGHKEY, FIRSTPAGE, LASTPAGE, GROUP_MEMBER, ").append(
								"HOST_REASON, PARA_TYPE, PART_INNER, GRNU_KEYRNG, OPEN_KEYRNG ")
								.append(" FROM ").append(tbname).append(sourceQualifier).append(
										".DSN_PGROUP_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
								.toString();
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
							throw sqle;
						}
					}

					try {
						query = new StringBuilder().append("INSERT INTO ").append(
								targetQualitfier).append(".DSN_PTASK_TABLE SELECT ").append(
								" T.INSTID, QBLOCKNO, PGDNO, APPLNAME, PROGNAME, ").append(
								"LPTNO, KEYCOLID, DPSI, LPTLOKEY, LPTHIKEY, ").append(
								"LPTLOPAG, LPTHIPAG, LPTLOPG, LPTHIPG, LPTLOPT, ").append(
								"LPTHIPT, KEYCOLDT, KEYCOLPREC, KEYCOLSCAL, EXPLAIN_TIME, GROUP_MEMBER ")
								.append(" FROM ").append(tbname).append(sourceQualifier).append(
										".DSN_PTASK_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
								.toString();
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
							throw sqle;
						}
					}

					try {
						query = new StringBuilder().append("INSERT INTO ").append(
								targetQualitfier).append(".DSN_FILTER_TABLE SELECT ").append(
								" T.INSTID, QBLOCKNO, PLANNO, APPLNAME, PROGNAME, ").append(
								"COLLID, ORDERNO, PREDNO, STAGE, ORDERCLASS, ").append(
								"EXPLAIN_TIME, MIXOPSEQNO, REEVAL, GROUP_MEMBER ").append(
								" FROM ").append(tbname).append(sourceQualifier).append(
								".DSN_FILTER_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
								.toString();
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
							throw sqle;
						}
					}

					try {
						query = new StringBuilder().append("INSERT INTO ").append(
								targetQualitfier).append(".DSN_DETCOST_TABLE SELECT ").append(
								" T.INSTID, QBLOCKNO, APPLNAME, PROGNAME, PLANNO,").append(
								"OPENIO, OPENCPU, OPENCOST, DMIO, DMCPU, DMTOT, ").append(
								"SUBQIO, SUBQCPU, SUBQCOST, BASEIO, BASECPU, ").append(
								"BASETOT, ONECOMPROWS, IMLEAF, IMIO, IMPREFH, ").append(
								"IMMPRED, IMFF, IMSRPRED, IMFFADJ, IMSCANCST, ").append(
								"IMROWCST, IMPAGECST, IMRIDSORT, IMMERGCST, ").append(
								"IMCPU, IMTOT, IMSEQNO, DMPREFH, DMCLUDIO, ").append(
								"DMNCLUDIO, DMPREDS, DMSROWS, DMSCANCST, ").append(
								"DMCOLS, DMROWS, RDSROWCST, DMPAGECST, DMDATAIO, ").append(
								"DMDATACPU, DMDATATOT, RDSROW, SNCOLS, SNROWS, ").append(
								"SNRECSZ, SNPAGES, SNRUNS, SNMERGES, SNIOCOST, ").append(
								"SNCPUCOST, SNCOST, SNSCANIO, SNSCANCPU, SNSCANCOST, ").append(
								"SCCOLS, SCROWS, SCRECSZ, SCPAGES, SCRUNS, SCMERGES, ").append(
								"SCIOCOST, SCCPUCOST, SCCOST, SCSCANIO, SCSCANCPU, ").append(
								"SCSCANCOST, COMPCARD, COMPIOCOST, COMPCPUCOST, ").append(
								"COMPCOST, JOINCOLS, EXPLAIN_TIME, COSTBLK, COSTSTOR, ").append(
								"MPBLK, MPSTOR, COMPOSITES, CLIPPED, PARTITION, TABREF ").append(
								", MAX_COMPOSITES, MAX_STOR, MAX_CPU, MAX_ELAP").append(
								", TBL_JOINED_THRESH, STOR_USED, CPU_USED, ELAPSED  ").append(
								", MIN_CARD_KEEP, MAX_CARD_KEEP, MIN_COST_KEEP, MAX_COST_KEEP ")
								.append(
										", MIN_VALUE_KEEP, MIN_VALUE_CARD_KEEP, MIN_VALUE_COST_KEEP")
								.append(
										", MAX_VALUE_KEEP, MAX_VALUE_CARD_KEEP, MAX_VALUE_COST_KEEP ")
								.append(
										", MIN_CARD_CLIP, MAX_CARD_CLIP, MIN_COST_CLIP, MAX_COST_CLIP ")
								.append(
										", MIN_VALUE_CLIP, MIN_VALUE_CARD_CLIP, MIN_VALUE_COST_CLIP ")
								.append(
										", MAX_VALUE_CLIP, MAX_VALUE_CARD_CLIP, MAX_VALUE_COST_CLIP ")
								.append(", GROUP_MEMBER ").append(
										", PSEQIOCOST, PSEQCPUCOST, PSEQCOST, PADJIOCOST, PADJCPUCOST, PADJCOST ")
								.append(" FROM ").append(tbname).append(sourceQualifier).append(
										".DSN_DETCOST_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
								.toString();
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
							throw sqle;
						}
					}

					try {
						query = new StringBuilder().append("INSERT INTO ").append(
								targetQualitfier).append(".DSN_SORT_TABLE SELECT ").append(
								" T.INSTID, QBLOCKNO, PLANNO, APPLNAME, ").append(
								"PROGNAME, COLLID, SORTC, SORTN, SORTNO, ").append(
								"KEYSIZE, ORDERCLASS, EXPLAIN_TIME, GROUP_MEMBER ").append(
								" FROM ").append(tbname).append(sourceQualifier).append(
								".DSN_SORT_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
								.toString();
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
							throw sqle;
						}
					}

					try {
						query = new StringBuilder().append("INSERT INTO ").append(
								targetQualitfier).append(".DSN_SORTKEY_TABLE SELECT ").append(
								" T.INSTID, QBLOCKNO, PLANNO, APPLNAME, PROGNAME,").append(
								"COLLID, SORTNO, ORDERNO, EXPTYPE, TEXT, TABNO, ").append(
								"COLNO, DATATYPE, LENGTH, CCSID, ORDERCLASS, ").append(
								"EXPLAIN_TIME, GROUP_MEMBER ").append(" FROM ").append(tbname)
								.append(sourceQualifier).append(
										".DSN_SORTKEY_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
								.toString();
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
							throw sqle;
						}
					}

					try {
						query = new StringBuilder().append("INSERT INTO ").append(
								targetQualitfier).append(".DSN_PGRANGE_TABLE SELECT ").append(
								" T.INSTID, QBLOCKNO, TABNO, RANGE, ").append(
								"FIRSTPART, LASTPART, NUMPARTS, EXPLAIN_TIME, GROUP_MEMBER  ")
								.append(" FROM ").append(tbname).append(sourceQualifier).append(
										".DSN_PGRANGE_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
								.toString();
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
							throw sqle;
						}
					}

					try {
						query = new StringBuilder().append("INSERT INTO ").append(
								targetQualitfier).append(".DSN_VIEWREF_TABLE SELECT ").append(
								" T.INSTID, APPLNAME, PROGNAME, VERSION, ").append(
								"COLLID, CREATOR, NAME, TYPE, MQTUSE, EXPLAIN_TIME, GROUP_MEMBER ")
								.append(" FROM ").append(tbname).append(sourceQualifier).append(
										".DSN_VIEWREF_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
								.toString();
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
							throw sqle;
						}
					}

					query = new StringBuilder().append("INSERT INTO ").append(targetQualitfier)
							.append(".DSN_QUERY_TABLE").append("(\"QUERYNO\"").append(
									", TYPE, QUERY_STAGE, SEQNO, NODE_DATA, EXPLAIN_TIME, GROUP_MEMBER, HASHKEY, HAS_PRED) SELECT ")
							.append(" T.INSTID, TYPE, QUERY_STAGE, SEQNO, ").append(
									"NODE_DATA, EXPLAIN_TIME, GROUP_MEMBER, HASHKEY, HAS_PRED ")
							.append(" FROM ").append(tbname).append(sourceQualifier).append(
									".DSN_QUERY_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
							.toString();
					executor.setSQLStatement(query);
					try {
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"fail to copy data in query table.");
						}
					}
				}
			}

		} catch (ConnectionFailException cfe) {
			// Both outer catches only trace. This method neither rolls back nor commits, and it
			// returns normally, so the statements already run stay pending for whoever controls
			// the transaction; in the type 2 path, the protected copy commits afterwards.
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
			WCCConst.exitTraceOnly(className, methodName, "starts to copy access path");
		}

	}

	/**
	 * Returns the schema name as a delimited SQL identifier. An ordinary name is
	 * folded to upper case as DB2 does; an already delimited name keeps its case.
	 */
	private static String delimitSchema(String qualifier) {
		if (qualifier == null)
			return null;
		String name = qualifier.trim();
		// Example: "  db2osc " becomes "DB2OSC" in quotes; a quoted "Mixed" keeps its case; a
		// quoted A""B is unescaped to A"B and then escaped back to the same text.
		if (name.length() > 1 && name.startsWith("\"") && name.endsWith("\"")) {
			name = name.substring(1, name.length() - 1).replace("\"\"", "\"");
		} else {
			name = name.toUpperCase(Locale.ENGLISH);
		}
		// Every embedded quote is doubled, so the result is always one delimited identifier. A
		// lone double-quote character has length 1, is treated as an ordinary name, and comes out
		// as four quote characters.
		return "\"" + name.replace("\"", "\"\"") + "\"";
	}

	/**
	 * Copies the explain rows of one source query number and explain time from sourceQualifier's
	 * tables into the DB2OSC tables under destQueryNo, inside its own savepoint. It returns the
	 * number of PLAN_TABLE rows inserted, or 0 after a rollback. copyMethod follows the same rule
	 * as the batch overload, but there is no V10/V11 branch and no staging table: both query
	 * numbers and the timestamp are written into the SQL as literals.
	 */
	public static synchronized int copyAccessPlanForCaptureSQLsFromCatalog(String sourceQualifier, int sourceQueryNo,
			Timestamp explainTime, int destQueryNo, boolean isV8, DynamicSQLExecutor executor, boolean isV9formatWCC,
			boolean isV9formatUser) {

		String methodName = "copyAccessPlanForCaptureSQLsFromCatalog(String qualifier, int sourceQueryNo, Timestamp explainTime, int destQueryNo, boolean isV8, DynamicSQLExecutor executor,boolean isV9formatWCC)";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName,
					"starts to copy access path: " + sourceQualifier + "/" + sourceQueryNo + "/" + destQueryNo + "/"
							+ explainTime);

		// The qualifier becomes a delimited identifier before it is concatenated into every FROM
		// clause below; a null qualifier stays null.
		sourceQualifier = delimitSchema(sourceQualifier);

		int count = 0;
		boolean autoCommit = false;
		String query = null;
		Savepoint savePoint = null;
		// choose the column layout of the explain tables to copy
		int copyMethod = 1;
		// With isV8 false, both format flags are ignored and the V9 layout is used.
		if (!isV8)
			copyMethod = 2;
		else if (!isV9formatWCC)
			copyMethod = 1;
		else if (isV9formatUser)
			copyMethod = 2;
		else
			copyMethod = 3;

		try {

			// Auto-commit is turned off for the copy so that the savepoint and the rollbacks below
			// take effect; the original setting is restored in finally.
			autoCommit = executor.getConnection().getAutoCommit();
			if (autoCommit)
				executor.getConnection().setAutoCommit(false);
			// Marks the start of this copy; every catch below rolls back to this savepoint and
			// then releases it.
			savePoint = executor.getConnection().setSavepoint();

			if (copyMethod == 1) {
				// copyMethod 1 compares BIND_TIME and EXPLAIN_TIME with the string from
				// PackageStatementElement.convertBindTimeToHostFormat; copyMethods 2 and 3 use
				// Timestamp.toString() directly.
				String explainTimeV8 = PackageStatementElement.convertBindTimeToHostFormat(explainTime.toString());

				// populate the DB2OSC.PLAN_TABLE
				query = "INSERT INTO DB2OSC.PLAN_TABLE " + "SELECT " + destQueryNo + " AS QUERYNO"
						+ ", QBLOCKNO,  APPLNAME" + ", PROGNAME" + ", PLANNO" + ", METHOD"
						+ ", CREATOR, TNAME, TABNO" + ", ACCESSTYPE, MATCHCOLS, ACCESSCREATOR, ACCESSNAME"
						+ ", INDEXONLY, SORTN_UNIQ, SORTN_JOIN, SORTN_ORDERBY, SORTN_GROUPBY"
						+ ", SORTC_UNIQ, SORTC_JOIN, SORTC_ORDERBY, SORTC_GROUPBY,"
						+ "TSLOCKMODE, TIMESTAMP, REMARKS, PREFETCH, COLUMN_FN_EVAL, MIXOPSEQ, VERSION, COLLID,"
						+ "ACCESS_DEGREE, ACCESS_PGROUP_ID, JOIN_DEGREE, JOIN_PGROUP_ID, SORTC_PGROUP_ID,"
						+ "SORTN_PGROUP_ID, PARALLELISM_MODE, MERGE_JOIN_COLS, CORRELATION_NAME, PAGE_RANGE,"
						+ "JOIN_TYPE, GROUP_MEMBER, IBM_SERVICE_DATA, WHEN_OPTIMIZE, QBLOCK_TYPE, BIND_TIME,"
						+ "OPTHINT, HINT_USED, PRIMARY_ACCESSTYPE, PARENT_QBLOCKNO, TABLE_TYPE, TABLE_ENCODE,"
						+ "TABLE_SCCSID, TABLE_MCCSID, TABLE_DCCSID, ROUTINE_ID, CTEREF, STMTTOKEN " + " FROM "
						+ sourceQualifier + ".PLAN_TABLE " + " P WHERE P.QUERYNO = " + sourceQueryNo
						+ " AND P.BIND_TIME = '" + explainTimeV8 + "'";
				executor.setSQLStatement(query);
				// count keeps only the PLAN_TABLE row count; the counts of the later inserts are
				// discarded.
				count = executor.executeUpdate();

				// populate the DB2OSC.DSN_STATEMNT_TABLE
				query = "INSERT INTO DB2OSC.DSN_STATEMNT_TABLE " + "SELECT " + destQueryNo + " AS QUERYNO"
						+ ", APPLNAME, PROGNAME, COLLID, GROUP_MEMBER, EXPLAIN_TIME,"
						+ "STMT_TYPE, COST_CATEGORY, PROCMS, PROCSU, REASON, STMT_ENCODE " + "FROM " + sourceQualifier
						+ ".DSN_STATEMNT_TABLE " + "ST WHERE ST.QUERYNO = " + sourceQueryNo
						+ " AND st.EXPLAIN_TIME = '" + explainTimeV8 + "'";

				executor.setSQLStatement(query);
				// DSN_STATEMNT_TABLE has no local catch, like PLAN_TABLE, so a failure here rolls
				// the whole copy back to the savepoint.
				executor.executeUpdate();

				// this is not required, if not exist, will not failed
				try {
					// populate the DB2OSC.DSN_FUNCTION_TABLE
					query = "INSERT INTO DB2OSC.DSN_FUNCTION_TABLE " + "SELECT " + destQueryNo + " AS QUERYNO"
							+ ", QBLOCKNO, APPLNAME, PROGNAME, " + "COLLID, GROUP_MEMBER, EXPLAIN_TIME, "
							+ "SCHEMA_NAME, FUNCTION_NAME, SPEC_FUNC_NAME, " + "FUNCTION_TYPE, VIEW_CREATOR, VIEW_NAME, "
							+ "PATH, FUNCTION_TEXT " + "FROM " + sourceQualifier + ".DSN_FUNCTION_TABLE "
							+ "FT WHERE " + "FT.QUERYNO = " + sourceQueryNo + " AND FT.EXPLAIN_TIME = '" + explainTimeV8
							+ "'";
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(sqle, className, methodName, "Fail to copy access path.");
					if (!(sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")))
						throw sqle;
					else
						// when the table is not exist or table format is wrong,
						// it is OK to fail
						if (WCCConst.isTraceEnabled())
							WCCConst.exceptionTraceOnly(sqle, className, methodName, "the table format is wrong.");
				}

				// 	POPULATE DSN_PREDICAT_TABLE
				try {

					// With OSC_EXTERNAL true the predicate copy omits CLAUSE; otherwise CLAUSE is
					// filled with a single space.
					if (DSOEConstants.OSC_EXTERNAL) { // for OSC
						query = "INSERT INTO DB2OSC.DSN_PREDICAT_TABLE " + "SELECT " + destQueryNo + " AS QUERYNO"
								+ ", QBLOCKNO, APPLNAME, PROGNAME, PREDNO," + "TYPE, LEFT_HAND_SIDE, LEFT_HAND_PNO, LHS_TABNO, "
								+ "LHS_QBNO, RIGHT_HAND_SIDE, RIGHT_HAND_PNO, " + "RHS_TABNO, RHS_QBNO, FILTER_FACTOR, BOOLEAN_TERM, "
								+ "SEARCHARG, JOIN, AFTER_JOIN, ADDED_PRED, REDUNDANT_PRED, " + "DIRECT_ACCESS, KEYFIELD, EXPLAIN_TIME, CATEGORY, "
								+ "CATEGORY_B, TEXT, PRED_ENCODE, PRED_CCSID, PRED_MCCSID, " + "MARKER, PARENT_PNO, NEGATION, LITERALS " + "FROM " + sourceQualifier
								+ ".DSN_PREDICAT_TABLE PT " + "WHERE PT.QUERYNO = " + sourceQueryNo + " AND PT.EXPLAIN_TIME = '"
								+ explainTimeV8 + "'";
					} else {
						query = "INSERT INTO DB2OSC.DSN_PREDICAT_TABLE " + "SELECT " + destQueryNo + " AS QUERYNO"
								+ ", QBLOCKNO, APPLNAME, PROGNAME, PREDNO," + "TYPE, LEFT_HAND_SIDE, LEFT_HAND_PNO, LHS_TABNO, "
								+ "LHS_QBNO, RIGHT_HAND_SIDE, RIGHT_HAND_PNO, " + "RHS_TABNO, RHS_QBNO, FILTER_FACTOR, BOOLEAN_TERM, "
								+ "SEARCHARG, JOIN, AFTER_JOIN, ADDED_PRED, REDUNDANT_PRED, " + "DIRECT_ACCESS, KEYFIELD, EXPLAIN_TIME, CATEGORY, "
								+ "CATEGORY_B, TEXT, PRED_ENCODE, PRED_CCSID, PRED_MCCSID, " + "MARKER, PARENT_PNO, NEGATION, LITERALS, ' ' AS CLAUSE " + "FROM " + sourceQualifier
								+ ".DSN_PREDICAT_TABLE PT " + "WHERE PT.QUERYNO = " + sourceQueryNo + " AND PT.EXPLAIN_TIME = '" + explainTimeV8
								+ "'";
					}
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(sqle, className, methodName, "Fail to copy access path.");
					if (!(sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")))
						throw sqle;
					else
						// when the table is not exist or table format is wrong,
						// it is OK to fail
						if (WCCConst.isTraceEnabled())
							WCCConst.exceptionTraceOnly(sqle, className, methodName, "the table format is wrong.");
				}

				// POPULATE DSN_STRUCT_TABLE
				try {
					// With OSC_EXTERNAL true the structure copy also leaves out QUERY_STAGE.
					if (DSOEConstants.OSC_EXTERNAL) { // for OSC
						query = "INSERT INTO DB2OSC.DSN_STRUCT_TABLE " + "SELECT " + destQueryNo + " AS QUERYNO"
								+ ", QBLOCKNO, APPLNAME, PROGNAME, " + "PARENT, TIMES, ROWCOUNT, ATOPEN, CONTEXT, "
								+ "ORDERNO, DOATOPEN_PARENT, QBLOCK_TYPE, " + "EXPLAIN_TIME "
								+ "FROM " + sourceQualifier + ".DSN_STRUCT_TABLE ST WHERE ST.QUERYNO = "
								+ sourceQueryNo + " AND ST.EXPLAIN_TIME = '" + explainTimeV8 + "'";

					} else {
						query = "INSERT INTO DB2OSC.DSN_STRUCT_TABLE " + "SELECT " + destQueryNo + " AS QUERYNO"
								+ ", QBLOCKNO, APPLNAME, PROGNAME, " + "PARENT, TIMES, ROWCOUNT, ATOPEN, CONTEXT, "
								+ "ORDERNO, DOATOPEN_PARENT, QBLOCK_TYPE, " + "EXPLAIN_TIME, QUERY_STAGE "
								+ "FROM " + sourceQualifier + ".DSN_STRUCT_TABLE ST WHERE ST.QUERYNO = "
								+ sourceQueryNo + " AND ST.EXPLAIN_TIME = '" + explainTimeV8 + "'";
					}
					executor.setSQLStatement(query);
					executor.executeUpdate();

				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(sqle, className, methodName, "Fail to copy access path.");
					if (!(sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")))
						throw sqle;
					else
						// when the table is not exist or table format is wrong,
						// it is OK to fail
						if (WCCConst.isTraceEnabled())
							WCCConst.exceptionTraceOnly(sqle, className, methodName, "the table format is wrong.");
				}

				// POPULATE DSN_PGROUP_TABLE
				try {
					// The V8 parallel-group copy stops at LASTPAGE.
					query = "INSERT INTO DB2OSC.DSN_PGROUP_TABLE " + "SELECT " +destQueryNo+ " AS QUERYNO "  
							+ "," + "QBLOCKNO, PLANNAME, COLLID, PROGNAME, " + "EXPLAIN_TIME, VERSION, GROUPID, FIRSTPLAN, "
							+ "LASTPLAN, CPUCOST, IOCOST, BESTTIME, DEGREE, " + "MODE, REASON, LOCALCPU, TOTALCPU, FIRSTBASE, "
							+ "LARGETS, PARTKIND, GROUPTYPE, ORDER, STYLE, " + "RANGEKIND, NKEYCOLS, LOWBOUND, HIGHBOUND, "
							+ "LOWKEY, HIGHKEY, FIRSTPAGE, LASTPAGE " + "FROM " + sourceQualifier + ".DSN_PGROUP_TABLE PT "
							+ "WHERE PT.QUERYNO = " + sourceQueryNo + " AND PT.EXPLAIN_TIME = '" + explainTimeV8 + "'";
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(sqle, className, methodName, "Fail to copy access path.");
					if (!(sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")))
						throw sqle;
					else
						// when the table is not exist or table format is wrong,
						// it is OK to fail
						if (WCCConst.isTraceEnabled())
							WCCConst.exceptionTraceOnly(sqle, className, methodName, "the table format is wrong.");
				}

				// POPULATE DSN_PTASK_TABLE
				try {
					query = "INSERT INTO DB2OSC.DSN_PTASK_TABLE " + "SELECT " + destQueryNo + " AS QUERYNO"
							+ ", QBLOCKNO, PGDNO, APPLNAME, PROGNAME, " + "LPTNO, KEYCOLID, DPSI, LPTLOKEY, LPTHIKEY, "
							+ "LPTLOPAG, LPTHIPAG, LPTLOPG, LPTHIPG, LPTLOPT, " + "LPTHIPT, KEYCOLDT, KEYCOLPREC, KEYCOLSCAL, EXPLAIN_TIME "
							+ "FROM " + sourceQualifier + ".DSN_PTASK_TABLE TT WHERE TT.QUERYNO = " + sourceQueryNo
							+ " AND TT.EXPLAIN_TIME = '" + explainTimeV8 + "'";
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(sqle, className, methodName, "Fail to copy access path.");
					if (!(sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")))
						throw sqle;
					else
						// when the table is not exist or table format is wrong,
						// it is OK to fail
						if (WCCConst.isTraceEnabled())
							WCCConst.exceptionTraceOnly(sqle, className, methodName, "the table format is wrong.");
				}

				// POPULATE DSN_FILTER_TABLE
				try {
					query = "INSERT INTO DB2OSC.DSN_FILTER_TABLE " + "SELECT " + destQueryNo + " AS QUERYNO"
							+ ", QBLOCKNO, PLANNO, APPLNAME, PROGNAME, " + "COLLID, ORDERNO, PREDNO, STAGE, ORDERCLASS, "
							+ "EXPLAIN_TIME " +" FROM " + sourceQualifier + ".DSN_FILTER_TABLE FT WHERE FT.QUERYNO = " + sourceQueryNo
							+ " AND FT.EXPLAIN_TIME = '" + explainTimeV8 + "'";
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(sqle, className, methodName, "Fail to copy access path.");
					if (!(sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")))
						throw sqle;
					else
						// when the table is not exist or table format is wrong,
						// it is OK to fail
						if (WCCConst.isTraceEnabled())
							WCCConst.exceptionTraceOnly(sqle, className, methodName, "the table format is wrong.");
				}

				// POPULATE DB2OSC.DSN_DETCOST_TABLE
				try {
					query = "INSERT INTO DB2OSC.DSN_DETCOST_TABLE " + "SELECT " + destQueryNo + " AS QUERYNO"
							+ ", QBLOCKNO, APPLNAME, PROGNAME, PLANNO," + "OPENIO, OPENCPU, OPENCOST, DMIO, DMCPU, DMTOT, "
							+ "SUBQIO, SUBQCPU, SUBQCOST, BASEIO, BASECPU, " + "BASETOT, ONECOMPROWS, IMLEAF, IMIO, IMPREFH, "
							+ "IMMPRED, IMFF, IMSRPRED, IMFFADJ, IMSCANCST, " + "IMROWCST, IMPAGECST, IMRIDSORT, IMMERGCST, "
							+ "IMCPU, IMTOT, IMSEQNO, DMPREFH, DMCLUDIO, " + "DMNCLUDIO, DMPREDS, DMSROWS, DMSCANCST, "
							+ "DMCOLS, DMROWS, RDSROWCST, DMPAGECST, DMDATAIO, " + "DMDATACPU, DMDATATOT, RDSROW, SNCOLS, SNROWS, "
							+ "SNRECSZ, SNPAGES, SNRUNS, SNMERGES, SNIOCOST, " + "SNCPUCOST, SNCOST, SNSCANIO, SNSCANCPU, SNSCANCOST, "
							+ "SCCOLS, SCROWS, SCRECSZ, SCPAGES, SCRUNS, SCMERGES, " + "SCIOCOST, SCCPUCOST, SCCOST, SCSCANIO, SCSCANCPU, "
							+ "SCSCANCOST, COMPCARD, COMPIOCOST, COMPCPUCOST, " + "COMPCOST, JOINCOLS, EXPLAIN_TIME, COSTBLK, COSTSTOR, "
							+ "MPBLK, MPSTOR, COMPOSITES, CLIPPED, PARTITION, TABREF " + "FROM " + sourceQualifier + ".DSN_DETCOST_TABLE DT "
							+ "WHERE DT.QUERYNO = " + sourceQueryNo + " AND DT.EXPLAIN_TIME = '" + explainTimeV8 + "'";
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(sqle, className, methodName, "Fail to copy access path.");
					if (!(sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")))
						throw sqle;
					else
						// when the table is not exist or table format is wrong,
						// it is OK to fail
						if (WCCConst.isTraceEnabled())
							WCCConst.exceptionTraceOnly(sqle, className, methodName, "the table format is wrong.");
				}

				// POPULATE DSN_SORT_TABLE
				try {
					query = "INSERT INTO DB2OSC.DSN_SORT_TABLE " + "SELECT " + destQueryNo + " AS QUERYNO"
							+ ", QBLOCKNO, PLANNO, APPLNAME, " + "PROGNAME, COLLID, SORTC, SORTN, SORTNO, "
							+ "KEYSIZE, ORDERCLASS, EXPLAIN_TIME " + " FROM " + sourceQualifier + ".DSN_SORT_TABLE ST WHERE "
							+ "ST.QUERYNO = " + sourceQueryNo + " AND ST.EXPLAIN_TIME = '" + explainTimeV8 + "'";
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(sqle, className, methodName, "Fail to copy access path.");
					if (!(sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")))
						throw sqle;
					else
						// when the table is not exist or table format is wrong,
						// it is OK to fail
						if (WCCConst.isTraceEnabled())
							WCCConst.exceptionTraceOnly(sqle, className, methodName, "the table format is wrong.");
				}

				// POPULATE DSN_SORTKEY_TABLE
				try {
					query = "INSERT INTO DB2OSC.DSN_SORTKEY_TABLE " + "SELECT " + destQueryNo + " AS QUERYNO"
							+ ", QBLOCKNO, PLANNO, APPLNAME, PROGNAME," + "COLLID, SORTNO, ORDERNO, EXPTYPE, TEXT, TABNO, "
							+ "COLNO, DATATYPE, LENGTH, CCSID, ORDERCLASS, " + "EXPLAIN_TIME " + " FROM " + sourceQualifier
							+ ".DSN_SORTKEY_TABLE ST WHERE " + "ST.QUERYNO = " + sourceQueryNo + " AND ST.EXPLAIN_TIME = '"
							+ explainTimeV8 + "'";
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(sqle, className, methodName, "Fail to copy access path.");
					if (!(sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")))
						throw sqle;
					else
						// when the table is not exist or table format is wrong,
						// it is OK to fail
						if (WCCConst.isTraceEnabled())
							WCCConst.exceptionTraceOnly(sqle, className, methodName, "the table format is wrong.");
				}

				// POPULATE DSN_PGRANGE_TABLE
				try {
					query = "INSERT INTO DB2OSC.DSN_PGRANGE_TABLE " + "SELECT " + destQueryNo + " AS QUERYNO"
							+ ", QBLOCKNO, TABNO, RANGE, " + "FIRSTPART, LASTPART, NUMPARTS, EXPLAIN_TIME " + " FROM "
							+ sourceQualifier + ".DSN_PGRANGE_TABLE PT WHERE " + "PT.QUERYNO = " + sourceQueryNo
							+ " AND PT.EXPLAIN_TIME = '" + explainTimeV8 + "'";
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(sqle, className, methodName, "Fail to copy access path.");
					if (!(sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")))
						throw sqle;
					else
						// when the table is not exist or table format is wrong,
						// it is OK to fail
						if (WCCConst.isTraceEnabled())
							WCCConst.exceptionTraceOnly(sqle, className, methodName, "the table format is wrong.");
				}

				// POPULATE DSN_VIEWREF_TABLE
				try {
					query = "INSERT INTO DB2OSC.DSN_VIEWREF_TABLE " + "SELECT " + destQueryNo + " AS QUERYNO"
							+ ", APPLNAME, PROGNAME, VERSION, " + "COLLID, CREATOR, NAME, TYPE, MQTUSE, EXPLAIN_TIME "
							+ " FROM " + sourceQualifier + ".DSN_VIEWREF_TABLE VT WHERE " + "VT.QUERYNO = " + sourceQueryNo
							+ " AND VT.EXPLAIN_TIME = '" + explainTimeV8 + "'";
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(sqle, className, methodName, "Fail to copy access path.");
					if (!(sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")))
						throw sqle;
					else
						// when the table is not exist or table format is wrong,
						// it is OK to fail
						if (WCCConst.isTraceEnabled())
							WCCConst.exceptionTraceOnly(sqle, className, methodName, "the table format is wrong.");
				}

				// POPULATE DSN_QUERY_TABLE
				query = "INSERT INTO DB2OSC.DSN_QUERY_TABLE(\"QUERYNO\", TYPE, QUERY_STAGE, SEQNO, NODE_DATA, EXPLAIN_TIME, HASHKEY, HAS_PRED) "
						+ "SELECT " + destQueryNo + " AS QUERYNO, TYPE, QUERY_STAGE, SEQNO, " + "NODE_DATA, EXPLAIN_TIME, HASHKEY, HAS_PRED"
						+ " FROM " + sourceQualifier + ".DSN_QUERY_TABLE QT WHERE " + "QT.QUERYNO = " + sourceQueryNo
						+ " AND QT.EXPLAIN_TIME = '" + explainTimeV8 + "'";

				// The query-table insert names its eight target columns and swallows any
				// OSCSQLException, so it can neither stop nor roll back this copy.
				executor.setSQLStatement(query);
				try {
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(sqle, className, methodName, "fail to copy data in query table.");
				}
			}
			else if (copyMethod == 3) {
				// populate the DB2OSC.PLAN_TABLE
				query = "INSERT INTO DB2OSC.PLAN_TABLE " + "SELECT " + destQueryNo + " AS QUERYNO"
						+ ", QBLOCKNO,  APPLNAME" + ", PROGNAME" + ", PLANNO" + ", METHOD"
						+ ", CREATOR, TNAME, TABNO" + ", ACCESSTYPE, MATCHCOLS, ACCESSCREATOR, ACCESSNAME"
						+ ", INDEXONLY, SORTN_UNIQ, SORTN_JOIN, SORTN_ORDERBY, SORTN_GROUPBY"
						+ ", SORTC_UNIQ, SORTC_JOIN, SORTC_ORDERBY, SORTC_GROUPBY,"
						+ "TSLOCKMODE, TIMESTAMP, REMARKS, PREFETCH, COLUMN_FN_EVAL, MIXOPSEQ, VERSION, COLLID,"
						+ "ACCESS_DEGREE, ACCESS_PGROUP_ID, JOIN_DEGREE, JOIN_PGROUP_ID, SORTC_PGROUP_ID,"
						+ "SORTN_PGROUP_ID, PARALLELISM_MODE, MERGE_JOIN_COLS, CORRELATION_NAME, PAGE_RANGE,"
						+ "JOIN_TYPE, GROUP_MEMBER, IBM_SERVICE_DATA, WHEN_OPTIMIZE, QBLOCK_TYPE, BIND_TIME,"
						+ "OPTHINT, HINT_USED, PRIMARY_ACCESSTYPE, PARENT_QBLOCKNO, TABLE_TYPE, TABLE_ENCODE,"
						+ "TABLE_SCCSID, TABLE_MCCSID, TABLE_DCCSID, ROUTINE_ID, CTEREF, STMTTOKEN"
								+",0 AS PARENT_PLANNO "+" FROM "
						+ sourceQualifier + ".PLAN_TABLE " + " P WHERE P.QUERYNO = " + sourceQueryNo
						+ " AND P.BIND_TIME = '" + explainTime + "'";
				// copyMethod 3 fills PARENT_PLANNO with 0 and compares against the raw Timestamp
				// text instead of the converted V8 form.
				executor.setSQLStatement(query);
				count = executor.executeUpdate();

				// populate the DB2OSC.DSN_STATEMNT_TABLE
				query = "INSERT INTO DB2OSC.DSN_STATEMNT_TABLE " + "SELECT " + destQueryNo + " AS QUERYNO"
						+ ", APPLNAME, PROGNAME, COLLID, GROUP_MEMBER, EXPLAIN_TIME,"
						+ "STMT_TYPE, COST_CATEGORY, PROCMS, PROCSU, REASON, STMT_ENCODE "
						+",0 AS TOTAL_COST "+"FROM " + sourceQualifier
						+ ".DSN_STATEMNT_TABLE " + "ST WHERE ST.QUERYNO = " + sourceQueryNo
						+ " AND st.EXPLAIN_TIME = '" + explainTime + "'";

				executor.setSQLStatement(query);
				// TOTAL_COST is supplied as 0 in the statement-table copy above.
				executor.executeUpdate();

				// this is not required, if not exist, will not failed
				try {
					// populate the DB2OSC.DSN_FUNCTION_TABLE
					query = "INSERT INTO DB2OSC.DSN_FUNCTION_TABLE " + "SELECT " + destQueryNo + " AS QUERYNO"
							+ ", QBLOCKNO, APPLNAME, PROGNAME, " + "COLLID, GROUP_MEMBER, EXPLAIN_TIME, "
							+ "SCHEMA_NAME, FUNCTION_NAME, SPEC_FUNC_NAME, " + "FUNCTION_TYPE, VIEW_CREATOR, VIEW_NAME, "
							+ "PATH, FUNCTION_TEXT " + "FROM " + sourceQualifier + ".DSN_FUNCTION_TABLE "
							+ "FT WHERE " + "FT.QUERYNO = " + sourceQueryNo + " AND FT.EXPLAIN_TIME = '" + explainTime
							+ "'";
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(sqle, className, methodName, "Fail to copy access path.");
					if (!(sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")))
						throw sqle;
					else
						// when the table is not exist or table format is wrong,
						// it is OK to fail
						if (WCCConst.isTraceEnabled())
							WCCConst.exceptionTraceOnly(sqle, className, methodName, "the table format is wrong.");
				}

				// 	POPULATE DSN_PREDICAT_TABLE
				try {

					query = "INSERT INTO DB2OSC.DSN_PREDICAT_TABLE " + "SELECT " + destQueryNo + " AS QUERYNO"
							+ ", QBLOCKNO, APPLNAME, PROGNAME, PREDNO," + "TYPE, LEFT_HAND_SIDE, LEFT_HAND_PNO, LHS_TABNO, "
							+ "LHS_QBNO, RIGHT_HAND_SIDE, RIGHT_HAND_PNO, " + "RHS_TABNO, RHS_QBNO, FILTER_FACTOR, BOOLEAN_TERM, "
							+ "SEARCHARG, JOIN, AFTER_JOIN, ADDED_PRED, REDUNDANT_PRED, " + "DIRECT_ACCESS, KEYFIELD, EXPLAIN_TIME, CATEGORY, "
							+ "CATEGORY_B, TEXT, PRED_ENCODE, PRED_CCSID, PRED_MCCSID, " + "MARKER, PARENT_PNO, NEGATION, LITERALS,"
							+"'' AS CLAUSE,'' AS GROUP_MEMBER "+"FROM " + sourceQualifier + ".DSN_PREDICAT_TABLE PT "
							+ "WHERE PT.QUERYNO = " + sourceQueryNo + " AND PT.EXPLAIN_TIME = '" + explainTime + "'";
					// The predicate copy supplies '' for CLAUSE and GROUP_MEMBER.
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(sqle, className, methodName, "Fail to copy access path.");
					if (!(sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")))
						throw sqle;
					else
						// when the table is not exist or table format is wrong,
						// it is OK to fail
						if (WCCConst.isTraceEnabled())
							WCCConst.exceptionTraceOnly(sqle, className, methodName, "the table format is wrong.");
				}

				// POPULATE DSN_STRUCT_TABLE
				try {

						query = "INSERT INTO DB2OSC.DSN_STRUCT_TABLE " + "SELECT " + destQueryNo + " AS QUERYNO"
								+ ", QBLOCKNO, APPLNAME, PROGNAME, " + "PARENT, TIMES, ROWCOUNT, ATOPEN, CONTEXT, "
								+ "ORDERNO, DOATOPEN_PARENT, QBLOCK_TYPE, " + "EXPLAIN_TIME, QUERY_STAGE,'' AS GROUP_MEMBER "
								+ "FROM " + sourceQualifier + ".DSN_STRUCT_TABLE ST WHERE ST.QUERYNO = "
								+ sourceQueryNo + " AND ST.EXPLAIN_TIME = '" + explainTime + "'";

					executor.setSQLStatement(query);
					executor.executeUpdate();

				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(sqle, className, methodName, "Fail to copy access path.");
					if (!(sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")))
						throw sqle;
					else
						// when the table is not exist or table format is wrong,
						// it is OK to fail
						if (WCCConst.isTraceEnabled())
							WCCConst.exceptionTraceOnly(sqle, className, methodName, "the table format is wrong.");
				}

				// POPULATE DSN_PGROUP_TABLE
				try {
					query = "INSERT INTO DB2OSC.DSN_PGROUP_TABLE " + "SELECT " + destQueryNo + " AS QUERYNO "
							+ "," + "QBLOCKNO, PLANNAME, COLLID, PROGNAME, " + "EXPLAIN_TIME, VERSION, GROUPID, FIRSTPLAN, "
							+ "LASTPLAN, CPUCOST, IOCOST, BESTTIME, DEGREE, " + "MODE, REASON, LOCALCPU, TOTALCPU, FIRSTBASE, "
							+ "LARGETS, PARTKIND, GROUPTYPE, ORDER, STYLE, " + "RANGEKIND, NKEYCOLS, LOWBOUND, HIGHBOUND, "
							+ "LOWKEY, HIGHKEY, FIRSTPAGE, LASTPAGE, "
							+"'' AS GROUP_MEMBER, 0 AS HOST_REASON,'' AS PARA_TYPE,'' AS PART_INNER,'' AS GRNU_KEYRNG,'' AS OPEN_KEYRNG "
							+ "FROM " + sourceQualifier + ".DSN_PGROUP_TABLE PT "
							+ "WHERE PT.QUERYNO = " + sourceQueryNo + " AND PT.EXPLAIN_TIME = '" + explainTime + "'";
					// Parallel-group defaults: '' for GROUP_MEMBER, PARA_TYPE, PART_INNER,
					// GRNU_KEYRNG and OPEN_KEYRNG; 0 for HOST_REASON.
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(sqle, className, methodName, "Fail to copy access path.");
					if (!(sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")))
						throw sqle;
					else
						// when the table is not exist or table format is wrong,
						// it is OK to fail
						if (WCCConst.isTraceEnabled())
							WCCConst.exceptionTraceOnly(sqle, className, methodName, "the table format is wrong.");
				}

				// POPULATE DSN_PTASK_TABLE
				try {
					query = "INSERT INTO DB2OSC.DSN_PTASK_TABLE " + "SELECT " + destQueryNo + " AS QUERYNO"
							+ ", QBLOCKNO, PGDNO, APPLNAME, PROGNAME, " + "LPTNO, KEYCOLID, DPSI, LPTLOKEY, LPTHIKEY, "
							+ "LPTLOPAG, LPTHIPAG, LPTLOPG, LPTHIPG, LPTLOPT, " + "LPTHIPT, KEYCOLDT, KEYCOLPREC, KEYCOLSCAL, EXPLAIN_TIME,"
							+"'' AS GROUP_MEMBER "
							+ "FROM " + sourceQualifier + ".DSN_PTASK_TABLE TT WHERE TT.QUERYNO = " + sourceQueryNo
							+ " AND TT.EXPLAIN_TIME = '" + explainTime + "'";
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(sqle, className, methodName, "Fail to copy access path.");
					if (!(sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")))
						throw sqle;
					else
						// when the table is not exist or table format is wrong,
						// it is OK to fail
						if (WCCConst.isTraceEnabled())
							WCCConst.exceptionTraceOnly(sqle, className, methodName, "the table format is wrong.");
				}

				// POPULATE DSN_FILTER_TABLE
				try {
					query = "INSERT INTO DB2OSC.DSN_FILTER_TABLE " + "SELECT " + destQueryNo + " AS QUERYNO"
							+ ", QBLOCKNO, PLANNO, APPLNAME, PROGNAME, " + "COLLID, ORDERNO, PREDNO, STAGE, ORDERCLASS, "
							+ "EXPLAIN_TIME,0 AS MIXOPSEQNO,'' AS REEVAL,'' AS GROUP_MEMBER FROM " + sourceQualifier + ".DSN_FILTER_TABLE FT WHERE FT.QUERYNO = " + sourceQueryNo
							+ " AND FT.EXPLAIN_TIME = '" + explainTime + "'";
					// FILTER defaults are MIXOPSEQNO 0, REEVAL '' and GROUP_MEMBER ''.
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(sqle, className, methodName, "Fail to copy access path.");
					if (!(sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")))
						throw sqle;
					else
						// when the table is not exist or table format is wrong,
						// it is OK to fail
						if (WCCConst.isTraceEnabled())
							WCCConst.exceptionTraceOnly(sqle, className, methodName, "the table format is wrong.");
				}

				// POPULATE DB2OSC.DSN_DETCOST_TABLE
				try {
					query = "INSERT INTO DB2OSC.DSN_DETCOST_TABLE " + "SELECT " + destQueryNo + " AS QUERYNO"
							+ ", QBLOCKNO, APPLNAME, PROGNAME, PLANNO," + "OPENIO, OPENCPU, OPENCOST, DMIO, DMCPU, DMTOT, "
							+ "SUBQIO, SUBQCPU, SUBQCOST, BASEIO, BASECPU, " + "BASETOT, ONECOMPROWS, IMLEAF, IMIO, IMPREFH, "
							+ "IMMPRED, IMFF, IMSRPRED, IMFFADJ, IMSCANCST, " + "IMROWCST, IMPAGECST, IMRIDSORT, IMMERGCST, "
							+ "IMCPU, IMTOT, IMSEQNO, DMPREFH, DMCLUDIO, " + "DMNCLUDIO, DMPREDS, DMSROWS, DMSCANCST, "
							+ "DMCOLS, DMROWS, RDSROWCST, DMPAGECST, DMDATAIO, " + "DMDATACPU, DMDATATOT, RDSROW, SNCOLS, SNROWS, "
							+ "SNRECSZ, SNPAGES, SNRUNS, SNMERGES, SNIOCOST, " + "SNCPUCOST, SNCOST, SNSCANIO, SNSCANCPU, SNSCANCOST, "
							+ "SCCOLS, SCROWS, SCRECSZ, SCPAGES, SCRUNS, SCMERGES, " + "SCIOCOST, SCCPUCOST, SCCOST, SCSCANIO, SCSCANCPU, "
							+ "SCSCANCOST, COMPCARD, COMPIOCOST, COMPCPUCOST, " + "COMPCOST, JOINCOLS, EXPLAIN_TIME, COSTBLK, COSTSTOR, "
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
							+"FROM " + sourceQualifier + ".DSN_DETCOST_TABLE DT "
							+ "WHERE DT.QUERYNO = " + sourceQueryNo + " AND DT.EXPLAIN_TIME = '" + explainTime + "'";
					// All V9 DETCOST columns after TABREF are 0, except GROUP_MEMBER, which is ''.
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(sqle, className, methodName, "Fail to copy access path.");
					if (!(sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")))
						throw sqle;
					else
						// when the table is not exist or table format is wrong,
						// it is OK to fail
						if (WCCConst.isTraceEnabled())
							WCCConst.exceptionTraceOnly(sqle, className, methodName, "the table format is wrong.");
				}

				// POPULATE DSN_SORT_TABLE
				try {
					query = "INSERT INTO DB2OSC.DSN_SORT_TABLE " + "SELECT " + destQueryNo + " AS QUERYNO"
							+ ", QBLOCKNO, PLANNO, APPLNAME, " + "PROGNAME, COLLID, SORTC, SORTN, SORTNO, "
							+ "KEYSIZE, ORDERCLASS, EXPLAIN_TIME,'' AS GROUP_MEMBER" + " FROM " + sourceQualifier + ".DSN_SORT_TABLE ST WHERE "
							+ "ST.QUERYNO = " + sourceQueryNo + " AND ST.EXPLAIN_TIME = '" + explainTime + "'";
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(sqle, className, methodName, "Fail to copy access path.");
					if (!(sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")))
						throw sqle;
					else
						// when the table is not exist or table format is wrong,
						// it is OK to fail
						if (WCCConst.isTraceEnabled())
							WCCConst.exceptionTraceOnly(sqle, className, methodName, "the table format is wrong.");
				}

				// POPULATE DSN_SORTKEY_TABLE
				try {
					query = "INSERT INTO DB2OSC.DSN_SORTKEY_TABLE " + "SELECT " + destQueryNo + " AS QUERYNO"
							+ ", QBLOCKNO, PLANNO, APPLNAME, PROGNAME," + "COLLID, SORTNO, ORDERNO, EXPTYPE, TEXT, TABNO, "
							+ "COLNO, DATATYPE, LENGTH, CCSID, ORDERCLASS, " + "EXPLAIN_TIME,'' AS GROUP_MEMBER"+" FROM " + sourceQualifier
							+ ".DSN_SORTKEY_TABLE ST WHERE " + "ST.QUERYNO = " + sourceQueryNo + " AND ST.EXPLAIN_TIME = '"
							+ explainTime + "'";
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(sqle, className, methodName, "Fail to copy access path.");
					if (!(sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")))
						throw sqle;
					else
						// when the table is not exist or table format is wrong,
						// it is OK to fail
						if (WCCConst.isTraceEnabled())
							WCCConst.exceptionTraceOnly(sqle, className, methodName, "the table format is wrong.");
				}

				// POPULATE DSN_PGRANGE_TABLE
				try {
					query = "INSERT INTO DB2OSC.DSN_PGRANGE_TABLE " + "SELECT " + destQueryNo + " AS QUERYNO"
							+ ", QBLOCKNO, TABNO, RANGE, " + "FIRSTPART, LASTPART, NUMPARTS, EXPLAIN_TIME,'' AS GROUP_MEMBER "
							+ " FROM " + sourceQualifier + ".DSN_PGRANGE_TABLE PT WHERE " + "PT.QUERYNO = " + sourceQueryNo
							+ " AND PT.EXPLAIN_TIME = '" + explainTime + "'";
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(sqle, className, methodName, "Fail to copy access path.");
					if (!(sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")))
						throw sqle;
					else
						// when the table is not exist or table format is wrong,
						// it is OK to fail
						if (WCCConst.isTraceEnabled())
							WCCConst.exceptionTraceOnly(sqle, className, methodName, "the table format is wrong.");
				}

				// POPULATE DSN_VIEWREF_TABLE
				try {
					query = "INSERT INTO DB2OSC.DSN_VIEWREF_TABLE " + "SELECT " + destQueryNo + " AS QUERYNO"
							+ ", APPLNAME, PROGNAME, VERSION, " + "COLLID, CREATOR, NAME, TYPE, MQTUSE, EXPLAIN_TIME,'' AS GROUP_MEMBER FROM "
							+ sourceQualifier + ".DSN_VIEWREF_TABLE VT WHERE " + "VT.QUERYNO = " + sourceQueryNo
							+ " AND VT.EXPLAIN_TIME = '" + explainTime + "'";
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(sqle, className, methodName, "Fail to copy access path.");
					if (!(sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")))
						throw sqle;
					else
						// when the table is not exist or table format is wrong,
						// it is OK to fail
						if (WCCConst.isTraceEnabled())
							WCCConst.exceptionTraceOnly(sqle, className, methodName, "the table format is wrong.");
				}

				// POPULATE DSN_QUERY_TABLE
				query = "INSERT INTO DB2OSC.DSN_QUERY_TABLE(\"QUERYNO\", TYPE, QUERY_STAGE, SEQNO, NODE_DATA, EXPLAIN_TIME, GROUP_MEMBER, HASHKEY, HAS_PRED) "
						+ "SELECT " + destQueryNo + " AS QUERYNO, TYPE, QUERY_STAGE, SEQNO, " + "NODE_DATA, EXPLAIN_TIME,'' AS GROUP_MEMBER, HASHKEY, HAS_PRED"
						+ " FROM " + sourceQualifier + ".DSN_QUERY_TABLE QT WHERE " + "QT.QUERYNO = " + sourceQueryNo
						+ " AND QT.EXPLAIN_TIME = '" + explainTime + "'";

				// The query-table copy supplies '' for GROUP_MEMBER, and any failure is only
				// traced.
				executor.setSQLStatement(query);
				try {
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(sqle, className, methodName, "fail to copy data in query table.");
				}
			}
			else {
				// populate the DB2OSC.PLAN_TABLE
				query = "INSERT INTO DB2OSC.PLAN_TABLE " + "SELECT " + destQueryNo + " AS QUERYNO"
						+ ", QBLOCKNO,  APPLNAME" + ", PROGNAME" + ", PLANNO" + ", METHOD"
						+ ", CREATOR, TNAME, TABNO" + ", ACCESSTYPE, MATCHCOLS, ACCESSCREATOR, ACCESSNAME"
						+ ", INDEXONLY, SORTN_UNIQ, SORTN_JOIN, SORTN_ORDERBY, SORTN_GROUPBY"
						+ ", SORTC_UNIQ, SORTC_JOIN, SORTC_ORDERBY, SORTC_GROUPBY,"
						+ "TSLOCKMODE, TIMESTAMP, REMARKS, PREFETCH, COLUMN_FN_EVAL, MIXOPSEQ, VERSION, COLLID,"
						+ "ACCESS_DEGREE, ACCESS_PGROUP_ID, JOIN_DEGREE, JOIN_PGROUP_ID, SORTC_PGROUP_ID,"
						+ "SORTN_PGROUP_ID, PARALLELISM_MODE, MERGE_JOIN_COLS, CORRELATION_NAME, PAGE_RANGE,"
						+ "JOIN_TYPE, GROUP_MEMBER, IBM_SERVICE_DATA, WHEN_OPTIMIZE, QBLOCK_TYPE, BIND_TIME,"
						+ "OPTHINT, HINT_USED, PRIMARY_ACCESSTYPE, PARENT_QBLOCKNO, TABLE_TYPE, TABLE_ENCODE,"
						+ "TABLE_SCCSID, TABLE_MCCSID, TABLE_DCCSID, ROUTINE_ID, CTEREF, STMTTOKEN"
								+ ", PARENT_PLANNO "+ " FROM "
						+ sourceQualifier + ".PLAN_TABLE " + " P WHERE P.QUERYNO = " + sourceQueryNo
						+ " AND P.BIND_TIME = '" + explainTime + "'";
				// copyMethod 2 copies the V9 columns unchanged, including PARENT_PLANNO.
				executor.setSQLStatement(query);
				count = executor.executeUpdate();

				// populate the DB2OSC.DSN_STATEMNT_TABLE
				query = "INSERT INTO DB2OSC.DSN_STATEMNT_TABLE " + "SELECT " + destQueryNo + " AS QUERYNO"
						+ ", APPLNAME, PROGNAME, COLLID, GROUP_MEMBER, EXPLAIN_TIME,"
						+ "STMT_TYPE, COST_CATEGORY, PROCMS, PROCSU, REASON, STMT_ENCODE "
						+ ", TOTAL_COST "+"FROM " + sourceQualifier
						+ ".DSN_STATEMNT_TABLE " + "ST WHERE ST.QUERYNO = " + sourceQueryNo
						+ " AND st.EXPLAIN_TIME = '" + explainTime + "'";

				executor.setSQLStatement(query);
				// TOTAL_COST is copied from the source row rather than filled with a literal.
				executor.executeUpdate();

				// this is not required, if not exist, will not failed
				try {
					// populate the DB2OSC.DSN_FUNCTION_TABLE
					query = "INSERT INTO DB2OSC.DSN_FUNCTION_TABLE " + "SELECT " + destQueryNo + " AS QUERYNO"
							+ ", QBLOCKNO, APPLNAME, PROGNAME, " + "COLLID, GROUP_MEMBER, EXPLAIN_TIME, "
							+ "SCHEMA_NAME, FUNCTION_NAME, SPEC_FUNC_NAME, " + "FUNCTION_TYPE, VIEW_CREATOR, VIEW_NAME, "
							+ "PATH, FUNCTION_TEXT " + "FROM " + sourceQualifier + ".DSN_FUNCTION_TABLE "
							+ "FT WHERE " + "FT.QUERYNO = " + sourceQueryNo + " AND FT.EXPLAIN_TIME = '" + explainTime
							+ "'";
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(sqle, className, methodName, "Fail to copy access path.");
					if (!(sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")))
						throw sqle;
					else
						// when the table is not exist or table format is wrong,
						// it is OK to fail
						if (WCCConst.isTraceEnabled())
							WCCConst.exceptionTraceOnly(sqle, className, methodName, "the table format is wrong.");
				}

				// 	POPULATE DSN_PREDICAT_TABLE
				try {

					query = "INSERT INTO DB2OSC.DSN_PREDICAT_TABLE " + "SELECT " + destQueryNo + " AS QUERYNO"
							+ ", QBLOCKNO, APPLNAME, PROGNAME, PREDNO," + "TYPE, LEFT_HAND_SIDE, LEFT_HAND_PNO, LHS_TABNO, "
							+ "LHS_QBNO, RIGHT_HAND_SIDE, RIGHT_HAND_PNO, " + "RHS_TABNO, RHS_QBNO, FILTER_FACTOR, BOOLEAN_TERM, "
							+ "SEARCHARG, JOIN, AFTER_JOIN, ADDED_PRED, REDUNDANT_PRED, " + "DIRECT_ACCESS, KEYFIELD, EXPLAIN_TIME, CATEGORY, "
							+ "CATEGORY_B, TEXT, PRED_ENCODE, PRED_CCSID, PRED_MCCSID, " + "MARKER, PARENT_PNO, NEGATION, LITERALS, CLAUSE, GROUP_MEMBER "+"FROM " + sourceQualifier + ".DSN_PREDICAT_TABLE PT "
							+ "WHERE PT.QUERYNO = " + sourceQueryNo + " AND PT.EXPLAIN_TIME = '" + explainTime + "'";
					executor.setSQLStatement(query);
					// In this layout CLAUSE and GROUP_MEMBER come from the source.
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(sqle, className, methodName, "Fail to copy access path.");
					if (!(sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")))
						throw sqle;
					else
						// when the table is not exist or table format is wrong,
						// it is OK to fail
						if (WCCConst.isTraceEnabled())
							WCCConst.exceptionTraceOnly(sqle, className, methodName, "the table format is wrong.");
				}

				// POPULATE DSN_STRUCT_TABLE
				try {

						query = "INSERT INTO DB2OSC.DSN_STRUCT_TABLE " + "SELECT " + destQueryNo + " AS QUERYNO"
								+ ", QBLOCKNO, APPLNAME, PROGNAME, " + "PARENT, TIMES, ROWCOUNT, ATOPEN, CONTEXT, "
								+ "ORDERNO, DOATOPEN_PARENT, QBLOCK_TYPE, " + "EXPLAIN_TIME, QUERY_STAGE, GROUP_MEMBER "
								+ "FROM " + sourceQualifier + ".DSN_STRUCT_TABLE ST WHERE ST.QUERYNO = "
								+ sourceQueryNo + " AND ST.EXPLAIN_TIME = '" + explainTime + "'";

					executor.setSQLStatement(query);
					executor.executeUpdate();

				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(sqle, className, methodName, "Fail to copy access path.");
					if (!(sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")))
						throw sqle;
					else
						// when the table is not exist or table format is wrong,
						// it is OK to fail
						if (WCCConst.isTraceEnabled())
							WCCConst.exceptionTraceOnly(sqle, className, methodName, "the table format is wrong.");
				}

				// POPULATE DSN_PGROUP_TABLE
				try {
					query = "INSERT INTO DB2OSC.DSN_PGROUP_TABLE " + "SELECT " + destQueryNo + " AS QUERYNO "
							+ "," + "QBLOCKNO, PLANNAME, COLLID, PROGNAME, " + "EXPLAIN_TIME, VERSION, GROUPID, FIRSTPLAN, "
							+ "LASTPLAN, CPUCOST, IOCOST, BESTTIME, DEGREE, " + "MODE, REASON, LOCALCPU, TOTALCPU, FIRSTBASE, "
							+ "LARGETS, PARTKIND, GROUPTYPE, ORDER, STYLE, " + "RANGEKIND, NKEYCOLS, LOWBOUND, HIGHBOUND, "
							+ "LOWKEY, HIGHKEY, FIRSTPAGE, LASTPAGE, GROUP_MEMBER, "
							+ "HOST_REASON, PARA_TYPE, PART_INNER, GRNU_KEYRNG, OPEN_KEYRNG "
							+ "FROM " + sourceQualifier + ".DSN_PGROUP_TABLE PT "
							+ "WHERE PT.QUERYNO = " + sourceQueryNo + " AND PT.EXPLAIN_TIME = '" + explainTime + "'";
					executor.setSQLStatement(query);
					// All V9 parallel-group columns are copied from the source.
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(sqle, className, methodName, "Fail to copy access path.");
					if (!(sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")))
						throw sqle;
					else
						// when the table is not exist or table format is wrong,
						// it is OK to fail
						if (WCCConst.isTraceEnabled())
							WCCConst.exceptionTraceOnly(sqle, className, methodName, "the table format is wrong.");
				}

				// POPULATE DSN_PTASK_TABLE
				try {
					query = "INSERT INTO DB2OSC.DSN_PTASK_TABLE " + "SELECT " + destQueryNo + " AS QUERYNO"
							+ ", QBLOCKNO, PGDNO, APPLNAME, PROGNAME, " + "LPTNO, KEYCOLID, DPSI, LPTLOKEY, LPTHIKEY, "
							+ "LPTLOPAG, LPTHIPAG, LPTLOPG, LPTHIPG, LPTLOPT, " + "LPTHIPT, KEYCOLDT, KEYCOLPREC, KEYCOLSCAL, EXPLAIN_TIME, GROUP_MEMBER "
							+ "FROM " + sourceQualifier + ".DSN_PTASK_TABLE TT WHERE TT.QUERYNO = " + sourceQueryNo
							+ " AND TT.EXPLAIN_TIME = '" + explainTime + "'";
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(sqle, className, methodName, "Fail to copy access path.");
					if (!(sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")))
						throw sqle;
					else
						// when the table is not exist or table format is wrong,
						// it is OK to fail
						if (WCCConst.isTraceEnabled())
							WCCConst.exceptionTraceOnly(sqle, className, methodName, "the table format is wrong.");
				}

				// POPULATE DSN_FILTER_TABLE
				try {
					query = "INSERT INTO DB2OSC.DSN_FILTER_TABLE " + "SELECT " + destQueryNo + " AS QUERYNO"
							+ ", QBLOCKNO, PLANNO, APPLNAME, PROGNAME, " + "COLLID, ORDERNO, PREDNO, STAGE, ORDERCLASS, "
							+ "EXPLAIN_TIME, MIXOPSEQNO, REEVAL, GROUP_MEMBER FROM " + sourceQualifier + ".DSN_FILTER_TABLE FT WHERE FT.QUERYNO = " + sourceQueryNo
							+ " AND FT.EXPLAIN_TIME = '" + explainTime + "'";
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(sqle, className, methodName, "Fail to copy access path.");
					if (!(sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")))
						throw sqle;
					else
						// when the table is not exist or table format is wrong,
						// it is OK to fail
						if (WCCConst.isTraceEnabled())
							WCCConst.exceptionTraceOnly(sqle, className, methodName, "the table format is wrong.");
				}

				// POPULATE DB2OSC.DSN_DETCOST_TABLE
				try {
					query = "INSERT INTO DB2OSC.DSN_DETCOST_TABLE " + "SELECT " + destQueryNo + " AS QUERYNO"
							+ ", QBLOCKNO, APPLNAME, PROGNAME, PLANNO," + "OPENIO, OPENCPU, OPENCOST, DMIO, DMCPU, DMTOT, "
							+ "SUBQIO, SUBQCPU, SUBQCOST, BASEIO, BASECPU, " + "BASETOT, ONECOMPROWS, IMLEAF, IMIO, IMPREFH, "
							+ "IMMPRED, IMFF, IMSRPRED, IMFFADJ, IMSCANCST, " + "IMROWCST, IMPAGECST, IMRIDSORT, IMMERGCST, "
							+ "IMCPU, IMTOT, IMSEQNO, DMPREFH, DMCLUDIO, " + "DMNCLUDIO, DMPREDS, DMSROWS, DMSCANCST, "
							+ "DMCOLS, DMROWS, RDSROWCST, DMPAGECST, DMDATAIO, " + "DMDATACPU, DMDATATOT, RDSROW, SNCOLS, SNROWS, "
							+ "SNRECSZ, SNPAGES, SNRUNS, SNMERGES, SNIOCOST, " + "SNCPUCOST, SNCOST, SNSCANIO, SNSCANCPU, SNSCANCOST, "
							+ "SCCOLS, SCROWS, SCRECSZ, SCPAGES, SCRUNS, SCMERGES, " + "SCIOCOST, SCCPUCOST, SCCOST, SCSCANIO, SCSCANCPU, "
							+ "SCSCANCOST, COMPCARD, COMPIOCOST, COMPCPUCOST, " + "COMPCOST, JOINCOLS, EXPLAIN_TIME, COSTBLK, COSTSTOR, "
							+ "MPBLK, MPSTOR, COMPOSITES, CLIPPED, PARTITION, TABREF "
							+ ", MAX_COMPOSITES, MAX_STOR, MAX_CPU, MAX_ELAP"
							+", TBL_JOINED_THRESH, STOR_USED, CPU_USED, ELAPSED  "
							+", MIN_CARD_KEEP, MAX_CARD_KEEP, MIN_COST_KEEP, MAX_COST_KEEP "
							+", MIN_VALUE_KEEP, MIN_VALUE_CARD_KEEP, MIN_VALUE_COST_KEEP"
							+", MAX_VALUE_KEEP, MAX_VALUE_CARD_KEEP, MAX_VALUE_COST_KEEP "
							+", MIN_CARD_CLIP, MAX_CARD_CLIP, MIN_COST_CLIP, MAX_COST_CLIP "
							+", MIN_VALUE_CLIP, MIN_VALUE_CARD_CLIP, MIN_VALUE_COST_CLIP "
							+", MAX_VALUE_CLIP, MAX_VALUE_CARD_CLIP, MAX_VALUE_COST_CLIP "
							+", GROUP_MEMBER "
							+", PSEQIOCOST, PSEQCPUCOST, PSEQCOST, PADJIOCOST, PADJCPUCOST, PADJCOST "
							+"FROM " + sourceQualifier + ".DSN_DETCOST_TABLE DT "
							+ "WHERE DT.QUERYNO = " + sourceQueryNo + " AND DT.EXPLAIN_TIME = '" + explainTime + "'";
					executor.setSQLStatement(query);
					// The full V9 DETCOST column set is copied, with GROUP_MEMBER between the CLIP
					// and the PSEQ/PADJ groups as in the target.
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(sqle, className, methodName, "Fail to copy access path.");
					if (!(sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")))
						throw sqle;
					else
						// when the table is not exist or table format is wrong,
						// it is OK to fail
						if (WCCConst.isTraceEnabled())
							WCCConst.exceptionTraceOnly(sqle, className, methodName, "the table format is wrong.");
				}

				// POPULATE DSN_SORT_TABLE
				try {
					query = "INSERT INTO DB2OSC.DSN_SORT_TABLE " + "SELECT " + destQueryNo + " AS QUERYNO"
							+ ", QBLOCKNO, PLANNO, APPLNAME, " + "PROGNAME, COLLID, SORTC, SORTN, SORTNO, "
							+ "KEYSIZE, ORDERCLASS, EXPLAIN_TIME, GROUP_MEMBER FROM " + sourceQualifier + ".DSN_SORT_TABLE ST WHERE "
							+ "ST.QUERYNO = " + sourceQueryNo + " AND ST.EXPLAIN_TIME = '" + explainTime + "'";
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(sqle, className, methodName, "Fail to copy access path.");
					if (!(sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")))
						throw sqle;
					else
						// when the table is not exist or table format is wrong,
						// it is OK to fail
						if (WCCConst.isTraceEnabled())
							WCCConst.exceptionTraceOnly(sqle, className, methodName, "the table format is wrong.");
				}

				// POPULATE DSN_SORTKEY_TABLE
				try {
					query = "INSERT INTO DB2OSC.DSN_SORTKEY_TABLE " + "SELECT " + destQueryNo + " AS QUERYNO"
							+ ", QBLOCKNO, PLANNO, APPLNAME, PROGNAME," + "COLLID, SORTNO, ORDERNO, EXPTYPE, TEXT, TABNO, "
							+ "COLNO, DATATYPE, LENGTH, CCSID, ORDERCLASS, " + "EXPLAIN_TIME, GROUP_MEMBER FROM " + sourceQualifier
							+ ".DSN_SORTKEY_TABLE ST WHERE " + "ST.QUERYNO = " + sourceQueryNo + " AND ST.EXPLAIN_TIME = '"
							+ explainTime + "'";
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(sqle, className, methodName, "Fail to copy access path.");
					if (!(sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")))
						throw sqle;
					else
						// when the table is not exist or table format is wrong,
						// it is OK to fail
						if (WCCConst.isTraceEnabled())
							WCCConst.exceptionTraceOnly(sqle, className, methodName, "the table format is wrong.");
				}

				// POPULATE DSN_PGRANGE_TABLE
				try {
					query = "INSERT INTO DB2OSC.DSN_PGRANGE_TABLE " + "SELECT " + destQueryNo + " AS QUERYNO"
							+ ", QBLOCKNO, TABNO, RANGE, " + "FIRSTPART, LASTPART, NUMPARTS, EXPLAIN_TIME, GROUP_MEMBER  FROM "
							+ sourceQualifier + ".DSN_PGRANGE_TABLE PT WHERE " + "PT.QUERYNO = " + sourceQueryNo
							+ " AND PT.EXPLAIN_TIME = '" + explainTime + "'";
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(sqle, className, methodName, "Fail to copy access path.");
					if (!(sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")))
						throw sqle;
					else
						// when the table is not exist or table format is wrong,
						// it is OK to fail
						if (WCCConst.isTraceEnabled())
							WCCConst.exceptionTraceOnly(sqle, className, methodName, "the table format is wrong.");
				}

				// POPULATE DSN_VIEWREF_TABLE
				try {
					query = "INSERT INTO DB2OSC.DSN_VIEWREF_TABLE " + "SELECT " + destQueryNo + " AS QUERYNO"
							+ ", APPLNAME, PROGNAME, VERSION, " + "COLLID, CREATOR, NAME, TYPE, MQTUSE, EXPLAIN_TIME, GROUP_MEMBER FROM "
							+ sourceQualifier + ".DSN_VIEWREF_TABLE VT WHERE " + "VT.QUERYNO = " + sourceQueryNo
							+ " AND VT.EXPLAIN_TIME = '" + explainTime + "'";
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(sqle, className, methodName, "Fail to copy access path.");
					if (!(sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")))
						throw sqle;
					else
						// when the table is not exist or table format is wrong,
						// it is OK to fail
						if (WCCConst.isTraceEnabled())
							WCCConst.exceptionTraceOnly(sqle, className, methodName, "the table format is wrong.");
				}

				// POPULATE DSN_QUERY_TABLE
				query = "INSERT INTO DB2OSC.DSN_QUERY_TABLE(\"QUERYNO\", TYPE, QUERY_STAGE, SEQNO, NODE_DATA, EXPLAIN_TIME, GROUP_MEMBER, HASHKEY, HAS_PRED) "
						+ "SELECT " + destQueryNo + " AS QUERYNO, TYPE, QUERY_STAGE, SEQNO, " + "NODE_DATA, EXPLAIN_TIME, GROUP_MEMBER, HASHKEY, HAS_PRED"
						+ " FROM " + sourceQualifier + ".DSN_QUERY_TABLE QT WHERE " + "QT.QUERYNO = " + sourceQueryNo
						+ " AND QT.EXPLAIN_TIME = '" + explainTime + "'";

				executor.setSQLStatement(query);
				try {
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(sqle, className, methodName, "fail to copy data in query table.");
				}
			}			
			// Commits the whole copy. This runs even when the caller had auto-commit off, so it
			// also ends the caller's open transaction.
			executor.getConnection().commit();
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"ConnectionFailException occured, the update was rolled back.");
			try {
				// Rollback to the savepoint and then its release. count is set to 0 only after
				// both succeed; if either throws, count keeps the PLAN_TABLE count.
				executor.getConnection().rollback(savePoint);
				executor.getConnection().releaseSavepoint(savePoint);
				count = 0; // nothing was copied after the rollback
			} catch (SQLException e) {
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(e, className, methodName, "Failed to rollback due to SQLException");
			}
		} catch (OSCSQLException oscSqlE) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(oscSqlE, className, methodName,
						"OSCSQLException occured, the update was rolled back.");
			try {
				// Same rollback as for a lost connection, here for SQL errors not tolerated by a
				// table's local catch.
				executor.getConnection().rollback(savePoint);
				executor.getConnection().releaseSavepoint(savePoint);
				count = 0;
			} catch (SQLException e) {
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(e, className, methodName, "Failed to rollback due to SQLException");
			}
		} catch (SQLException sqlEx) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(sqlEx, className, methodName,
						"SQLException occured, the update was rolled back.");
			try {
				// A SQLException from the auto-commit or savepoint calls is handled the same way:
				// rollback to the savepoint, release, count 0.
				executor.getConnection().rollback(savePoint);
				executor.getConnection().releaseSavepoint(savePoint);
				count = 0; // nothing was copied after the rollback
			} catch (SQLException e) {
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(e, className, methodName, "Failed to rollback due to SQLException");
			}
		} finally {
			try {
				// Only when auto-commit was on at entry: commit, which has nothing pending after a
				// rollback, then turn auto-commit back on.
				if (autoCommit) {
					executor.getConnection().commit();
					executor.getConnection().setAutoCommit(true);
				}
			} catch (SQLException sqlEx) {
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(sqlEx, className, methodName, "Failed to rollback due to SQLException");
			}
		}
		query = null;

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName, "starts to copy access path");

		return count;
	}

	/**
	 * copy Explain Info For Capture SQLs From Workload, remapping instance IDs
	 * through a session temporary table
	 * 
	 * @param conn
	 * @param instIDMap
	 */
	public static synchronized int copyExplainInfoForCaptureSQLsFromWorkload(Connection conn,
			Map instIDMap) {
		
		final String methodName = "copyExplainInfoForCaptureSQLsFromWorkload";
		
		int result = 0;
		
		// A null or empty map skips all work, and the method returns 0.
		if (instIDMap != null && !instIDMap.isEmpty()) {
			DynamicSQLExecutor dExec = SQLExecutorFactory.newDynamicSQLExecutor(conn);

			// Session table that pairs each old instance id with its new one; PRESERVE ROWS keeps
			// its rows across commits until the table is dropped.
			String defineSQL = "DECLARE GLOBAL TEMPORARY TABLE SESSION.INSTID_MAP "
					+ " (oldInstID integer, InstID integer) ON COMMIT PRESERVE ROWS ";

			String insertSQL = "Insert into SESSION.INSTID_MAP values (?,?) ";

			// Duplicates every DSN_WCC_STMT_INFO row of TYPE 1 or 2 that belongs to an old
			// instance id, writing it under the mapped new id; rows of other types are not copied.
			// The tab characters in the text are only whitespace.
			String updateSQL = "\tINSERT INTO DB2OSC.DSN_WCC_STMT_INFO (INSTID, TYPE, SEQNO, EXPLAIN_TIME, DETAIL, TASKID)"
					+ "\t\t  SELECT IM.INSTID, SI.TYPE, SI.SEQNO, SI.EXPLAIN_TIME, SI.DETAIL,"
					+ "\t\t      SI.TASKID"
					+ "\t\t    FROM DB2OSC.DSN_WCC_STMT_INFO AS SI, SESSION.INSTID_MAP AS IM"
					+ "\t\t    WHERE SI.INSTID = IM.OLDINSTID AND SI.TYPE IN (1, 2)\t";

			String dropSQL = "drop TABLE SESSION.INSTID_MAP ";

			ParaType hvType[] = new ParaType[] { ParaType.INTEGER, ParaType.INTEGER };
			// Flat parameter array of key/value pairs. Example: a map of 7 to 42 and 9 to 43 gives
			// [7, 42, 9, 43]. Pair order follows the map's iteration order, and each pair is bound
			// as two INTEGERs.
			Object[] paras = new Object[instIDMap.size() * 2];
			int i = 0;
			for (Iterator iterator = instIDMap.keySet().iterator(); iterator.hasNext();) {
				Object oldInstID = iterator.next();
				paras[i] = oldInstID;
				i++;
				paras[i] = (Object) instIDMap.get(oldInstID);
				i++;
			}

			// Declare, fill, copy and drop run in this order on one executor. The DECLARE must
			// come first because both the batch insert and the join read SESSION.INSTID_MAP.
			try {
				dExec.setSQLStatement(defineSQL);
				dExec.execute();
				dExec.setSQLStatement(insertSQL);
				dExec.batchUpdatePreparedStmt(hvType, paras);
				dExec.setSQLStatement(updateSQL);
				dExec.execute();
				dExec.setSQLStatement(dropSQL);
				dExec.execute();
			} catch (Throwable e) {
				// Any Throwable, including errors, is traced, and then a drop is tried so that a
				// later DECLARE on the same connection does not find the table still there. A
				// failed drop is traced too.
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(e, className, methodName,
							"fail to copy explain info because of JDBC error.");
				try {
					dExec.setSQLStatement(dropSQL);
					dExec.execute();
				} catch (Throwable de) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(de, className, methodName,
								"fail to drop SESSION.INSTID_MAP.");
				}

			} finally {
				if(dExec != null){
					// The executor is always returned to SQLExecutorFactory, whether or not the
					// copy succeeded.
					SQLExecutorFactory.releaseSQLExecutor(dExec);
				}
			}
		}

		// result keeps its starting value on every path, so the method returns 0 whether or not
		// the copy succeeded.
		return result;
	}

	/**
	 * Copies the explain rows of one query number to another query number in the
	 * DB2OSC explain tables. The copied columns depend on the DB2 version.
	 * 
	 * @param sourceQueryNo
	 * @param destQueryNo
	 * @param isV8
	 * @param executor
	 * @param isV9FormatWCC
	 *            (if true, a v8 WCC uses the v9 column set.)
	 * @return the number of rows copied into PLAN_TABLE, or 0 after a rollback
	 */
	public static synchronized int copyAccessPlanForCaptureSQLsFromWorkload(int sourceQueryNo,
			int destQueryNo, boolean isV8, DynamicSQLExecutor executor, boolean isV9FormatWCC) {
		final String methodName = "copyAccessPlanForCaptureSQLsFromWorkload(int sourceQueryNo, int destQueryNo, boolean isV8,DynamicSQLExecutor executor), boolean isV9FormatWCC";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName,
					"starts to copy access path for workload source: " + sourceQueryNo + "/"
							+ destQueryNo);

		}

		int rc = 0;
		String sql = null;
		boolean autoCommit = false;
		Savepoint savePoint = null;

		try {
			// V10 comes from ConnectionFactory's version number and V11 from a WCCConst check.
			// When neither is true, the layout depends on isV8 and isV9FormatWCC.
			boolean isV10 = ConnectionFactory.getDBVersion(executor.getConnection()) == 10;
			boolean isV11 = WCCConst.isDB2V11(executor.getConnection());
			// Auto-commit is switched off for the copy so the savepoint below can undo it; finally
			// restores the setting.
			autoCommit = executor.getConnection().getAutoCommit();
			if (autoCommit) {
				executor.getConnection().setAutoCommit(false);
			}
			// All catches below roll back to this savepoint, so a failed copy leaves no partial
			// rows under destQueryNo.
			savePoint = executor.getConnection().setSavepoint();
			if (!isV10 && !isV11) {
				// V8 without V9-format WCC tables copies the V8 column lists; every other server
				// before V10, including non-V8 ones, copies the V9 lists.
				if (isV8 && !isV9FormatWCC) {
					// Source and target are both DB2OSC tables. Rows are picked by QUERYNO alone,
					// so every explain time of the source query is copied, and destQueryNo goes
					// into the first column as a literal.
					sql = "INSERT INTO DB2OSC.PLAN_TABLE" + " SELECT " + destQueryNo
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
							+ ", ROUTINE_ID, CTEREF, STMTTOKEN " + "FROM "
							+ " DB2OSC.PLAN_TABLE  P WHERE P.QUERYNO = " + sourceQueryNo;

					executor.setSQLStatement(sql);

					// rc is the number of PLAN_TABLE rows inserted and becomes the return value
					// unless a rollback resets it.
					rc = executor.executeUpdate();

					sql = "INSERT INTO DB2OSC.DSN_STATEMNT_TABLE"
							+ " SELECT "
							+ destQueryNo
							+ " AS QUERYNO, APPLNAME, PROGNAME, COLLID, GROUP_MEMBER, EXPLAIN_TIME,"
							+ "STMT_TYPE, COST_CATEGORY, PROCMS, PROCSU, REASON, STMT_ENCODE  "
							+ "FROM "
							+ "DB2OSC.DSN_STATEMNT_TABLE ST WHERE ST.QUERYNO = " + sourceQueryNo;

					executor.setSQLStatement(sql);
					// Unlike the catalog copy, none of these inserts has its own catch. An
					// OSCSQLException from any table except DSN_QUERY_TABLE rolls the whole copy
					// back to the savepoint.
					executor.executeUpdate();

					sql = "INSERT INTO DB2OSC.DSN_FUNCTION_TABLE"
							+ " SELECT "
							+ destQueryNo
							+ " AS QUERYNO, QBLOCKNO, APPLNAME, PROGNAME, "
							+ "COLLID, GROUP_MEMBER, EXPLAIN_TIME, "
							+ "SCHEMA_NAME, FUNCTION_NAME, SPEC_FUNC_NAME, "
							+ "FUNCTION_TYPE, VIEW_CREATOR, VIEW_NAME, "
							+ "PATH, FUNCTION_TEXT FROM DB2OSC.DSN_FUNCTION_TABLE FT "
							+ "WHERE " + "FT.QUERYNO = " + sourceQueryNo;

					executor.setSQLStatement(sql);
					executor.executeUpdate();

					// With OSC_EXTERNAL true CLAUSE is left out; otherwise CLAUSE is copied from
					// the source rows, not filled with a literal as in the catalog copy.
					if (DSOEConstants.OSC_EXTERNAL) {
						sql = "INSERT INTO DB2OSC.DSN_PREDICAT_TABLE"
								+ " SELECT "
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
								+ sourceQueryNo;
					} else {
						sql = "INSERT INTO DB2OSC.DSN_PREDICAT_TABLE"
								+ " SELECT "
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
								+ sourceQueryNo;
					}
					executor.setSQLStatement(sql);
					executor.executeUpdate();

					// OSC_EXTERNAL also decides whether QUERY_STAGE is copied in the structure
					// table.
					if (DSOEConstants.OSC_EXTERNAL) {
						sql = "INSERT INTO DB2OSC.DSN_STRUCT_TABLE" + " SELECT " + destQueryNo
								+ " AS QUERYNO, QBLOCKNO, APPLNAME, PROGNAME, " + "PARENT, TIMES, "
								+ "ROWCOUNT, ATOPEN, CONTEXT, " + "ORDERNO, DOATOPEN_PARENT, "
								+ "QBLOCK_TYPE, " + "EXPLAIN_TIME "
								+ "FROM DB2OSC.DSN_STRUCT_TABLE ST WHERE ST.QUERYNO = "
								+ sourceQueryNo;
					} else {
						sql = "INSERT INTO DB2OSC.DSN_STRUCT_TABLE" + " SELECT " + destQueryNo
								+ " AS QUERYNO, QBLOCKNO, APPLNAME, PROGNAME, " + "PARENT, TIMES, "
								+ "ROWCOUNT, ATOPEN, CONTEXT, " + "ORDERNO, DOATOPEN_PARENT, "
								+ "QBLOCK_TYPE, " + "EXPLAIN_TIME, QUERY_STAGE "
								+ "FROM DB2OSC.DSN_STRUCT_TABLE ST WHERE ST.QUERYNO = "
								+ sourceQueryNo;
					}
					executor.setSQLStatement(sql);
					executor.executeUpdate();

					sql = "INSERT INTO DB2OSC.DSN_PGROUP_TABLE" + " SELECT " + destQueryNo
							+ " AS QUERYNO ," + "QBLOCKNO, PLANNAME, COLLID, PROGNAME, "
							+ "EXPLAIN_TIME, VERSION, GROUPID, FIRSTPLAN, "
							+ "LASTPLAN, CPUCOST, IOCOST, BESTTIME, DEGREE, "
							+ "MODE, REASON, LOCALCPU, TOTALCPU, FIRSTBASE, "
							+ "LARGETS, PARTKIND, GROUPTYPE, ORDER, STYLE, "
							+ "RANGEKIND, NKEYCOLS, LOWBOUND, HIGHBOUND, "
							+ "LOWKEY, HIGHKEY, FIRSTPAGE, LASTPAGE "
							+ "FROM DB2OSC.DSN_PGROUP_TABLE PT WHERE PT.QUERYNO = " + sourceQueryNo;

					executor.setSQLStatement(sql);
					executor.executeUpdate();

					sql = "INSERT INTO DB2OSC.DSN_PTASK_TABLE" + " SELECT " + destQueryNo
							+ " AS QUERYNO, QBLOCKNO, PGDNO, APPLNAME, PROGNAME, "
							+ "LPTNO, KEYCOLID, DPSI, LPTLOKEY, LPTHIKEY, "
							+ "LPTLOPAG, LPTHIPAG, LPTLOPG, LPTHIPG, LPTLOPT, "
							+ "LPTHIPT, KEYCOLDT, KEYCOLPREC, KEYCOLSCAL, EXPLAIN_TIME "
							+ "FROM DB2OSC.DSN_PTASK_TABLE TT WHERE TT.QUERYNO = " + sourceQueryNo;

					executor.setSQLStatement(sql);
					executor.executeUpdate();

					sql = "INSERT INTO DB2OSC.DSN_FILTER_TABLE" + " SELECT " + destQueryNo
							+ " AS QUERYNO, QBLOCKNO, PLANNO, APPLNAME, PROGNAME, "
							+ "COLLID, ORDERNO, PREDNO, STAGE, ORDERCLASS, "
							+ "EXPLAIN_TIME "
							+ " FROM DB2OSC.DSN_FILTER_TABLE FT WHERE FT.QUERYNO = "
							+ sourceQueryNo;

					executor.setSQLStatement(sql);
					executor.executeUpdate();

					sql = "INSERT INTO DB2OSC.DSN_DETCOST_TABLE"
							+ " SELECT "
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
							+ sourceQueryNo;

					executor.setSQLStatement(sql);
					executor.executeUpdate();

					sql = "INSERT INTO DB2OSC.DSN_SORT_TABLE"
							+ " SELECT "
							+ destQueryNo
							+ " AS QUERYNO, QBLOCKNO, PLANNO, APPLNAME, "
							+ "PROGNAME, COLLID, SORTC, SORTN, SORTNO, "
							+ "KEYSIZE, ORDERCLASS, EXPLAIN_TIME "
							+ " FROM "
							+ "DB2OSC.DSN_SORT_TABLE ST WHERE "
							+ "ST.QUERYNO = " + sourceQueryNo;

					executor.setSQLStatement(sql);
					executor.executeUpdate();

					sql = "INSERT INTO DB2OSC.DSN_SORTKEY_TABLE"
							+ " SELECT "
							+ destQueryNo
							+ " AS QUERYNO, QBLOCKNO, PLANNO, APPLNAME, PROGNAME,"
							+ "COLLID, SORTNO, ORDERNO, EXPTYPE, TEXT, TABNO, "
							+ "COLNO, DATATYPE, LENGTH, CCSID, ORDERCLASS, "
							+ "EXPLAIN_TIME "
							+ " FROM DB2OSC.DSN_SORTKEY_TABLE ST WHERE "
							+ "ST.QUERYNO = " + sourceQueryNo;

					executor.setSQLStatement(sql);
					executor.executeUpdate();

					sql = "INSERT INTO DB2OSC.DSN_PGRANGE_TABLE"
							+ " SELECT "
							+ destQueryNo
							+ " AS QUERYNO, QBLOCKNO, TABNO, RANGE, "
							+ "FIRSTPART, LASTPART, NUMPARTS, EXPLAIN_TIME "
							+ " FROM "
							+ "DB2OSC.DSN_PGRANGE_TABLE PT WHERE "
							+ "PT.QUERYNO = " + sourceQueryNo;

					executor.setSQLStatement(sql);
					executor.executeUpdate();

					sql = "INSERT INTO DB2OSC.DSN_VIEWREF_TABLE"
							+ " SELECT "
							+ destQueryNo
							+ " AS QUERYNO, APPLNAME, PROGNAME, VERSION, "
							+ "COLLID, CREATOR, NAME, TYPE, MQTUSE, EXPLAIN_TIME "
							+ " FROM "
							+ "DB2OSC.DSN_VIEWREF_TABLE VT WHERE "
							+ "VT.QUERYNO = " + sourceQueryNo;

					executor.setSQLStatement(sql);
					executor.executeUpdate();

					sql = "INSERT INTO DB2OSC.DSN_QUERY_TABLE(\"QUERYNO\", " +
							"TYPE, QUERY_STAGE, SEQNO, NODE_DATA, EXPLAIN_TIME, HASHKEY, HAS_PRED) "
							+ "SELECT " + destQueryNo
							+ " AS QUERYNO, TYPE, QUERY_STAGE, SEQNO, "
							+ "NODE_DATA, EXPLAIN_TIME, HASHKEY, HAS_PRED FROM "
							+ "DB2OSC.DSN_QUERY_TABLE QT WHERE " + "QT.QUERYNO = "
							+ sourceQueryNo;
					executor.setSQLStatement(sql);

					// Only the query-table insert has a local catch; its failure is traced and
					// does not trigger the rollback.
					try {
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"fail to copy data in query table.");
						}
					}
				} else {
					// V9 column lists: PARENT_PLANNO, TOTAL_COST, GROUP_MEMBER and the V9 cost
					// columns are all copied from the DB2OSC source rows.
					sql = "INSERT INTO DB2OSC.PLAN_TABLE" + " SELECT " + destQueryNo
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
							+ ", ROUTINE_ID, CTEREF, STMTTOKEN" + ", PARENT_PLANNO " + "FROM "
							+ " DB2OSC.PLAN_TABLE  P WHERE P.QUERYNO = " + sourceQueryNo;
					executor.setSQLStatement(sql);

					rc = executor.executeUpdate();

					sql = "INSERT INTO DB2OSC.DSN_STATEMNT_TABLE"
							+ " SELECT "
							+ destQueryNo
							+ " AS QUERYNO, APPLNAME, PROGNAME, COLLID, GROUP_MEMBER, EXPLAIN_TIME,"
							+ "STMT_TYPE, COST_CATEGORY, PROCMS, PROCSU, REASON, STMT_ENCODE  "
							+ ", TOTAL_COST " + "FROM "
							+ "DB2OSC.DSN_STATEMNT_TABLE ST WHERE ST.QUERYNO = " + sourceQueryNo;
					executor.setSQLStatement(sql);
					executor.executeUpdate();

					sql = "INSERT INTO DB2OSC.DSN_FUNCTION_TABLE"
							+ " SELECT "
							+ destQueryNo
							+ " AS QUERYNO, QBLOCKNO, APPLNAME, PROGNAME, "
							+ "COLLID, GROUP_MEMBER, EXPLAIN_TIME, "
							+ "SCHEMA_NAME, FUNCTION_NAME, SPEC_FUNC_NAME, "
							+ "FUNCTION_TYPE, VIEW_CREATOR, VIEW_NAME, "
							+ "PATH, FUNCTION_TEXT FROM DB2OSC.DSN_FUNCTION_TABLE FT "
							+ "WHERE " + "FT.QUERYNO = " + sourceQueryNo;
					executor.setSQLStatement(sql);
					executor.executeUpdate();

					sql = "INSERT INTO DB2OSC.DSN_PREDICAT_TABLE"
							+ " SELECT "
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
							+ sourceQueryNo;
					executor.setSQLStatement(sql);
					executor.executeUpdate();

					sql = "INSERT INTO DB2OSC.DSN_STRUCT_TABLE"
							+ " SELECT "
							+ destQueryNo
							+ " AS QUERYNO, QBLOCKNO, APPLNAME, PROGNAME, "
							+ "PARENT, TIMES, ROWCOUNT, ATOPEN, CONTEXT, "
							+ "ORDERNO, DOATOPEN_PARENT, QBLOCK_TYPE, "
							+ "EXPLAIN_TIME, QUERY_STAGE, GROUP_MEMBER "
							+ "FROM DB2OSC.DSN_STRUCT_TABLE ST WHERE ST.QUERYNO = "
							+ sourceQueryNo;
					executor.setSQLStatement(sql);
					executor.executeUpdate();

					sql = "INSERT INTO DB2OSC.DSN_PGROUP_TABLE"
							+ " SELECT "
							+ destQueryNo
							+ " AS QUERYNO ,"
							+ "QBLOCKNO, PLANNAME, COLLID, PROGNAME, "
							+ "EXPLAIN_TIME, VERSION, GROUPID, FIRSTPLAN, "
							+ "LASTPLAN, CPUCOST, IOCOST, BESTTIME, DEGREE, "
							+ "MODE, REASON, LOCALCPU, TOTALCPU, FIRSTBASE, "
							+ "LARGETS, PARTKIND, GROUPTYPE, ORDER, STYLE, "
							+ "RANGEKIND, NKEYCOLS, LOWBOUND, HIGHBOUND, "
							+ "LOWKEY, HIGHKEY, FIRSTPAGE, LASTPAGE, GROUP_MEMBER, "
							+ "HOST_REASON, PARA_TYPE, PART_INNER, GRNU_KEYRNG, OPEN_KEYRNG "
							+ "FROM DB2OSC.DSN_PGROUP_TABLE PT WHERE PT.QUERYNO = " + sourceQueryNo;
					executor.setSQLStatement(sql);
					executor.executeUpdate();

					sql = "INSERT INTO DB2OSC.DSN_PTASK_TABLE" + " SELECT " + destQueryNo
							+ " AS QUERYNO, QBLOCKNO, PGDNO, APPLNAME, PROGNAME, "
							+ "LPTNO, KEYCOLID, DPSI, LPTLOKEY, LPTHIKEY, "
							+ "LPTLOPAG, LPTHIPAG, LPTLOPG, LPTHIPG, LPTLOPT, "
							+ "LPTHIPT, KEYCOLDT, KEYCOLPREC, KEYCOLSCAL, EXPLAIN_TIME, GROUP_MEMBER "
							+ "FROM DB2OSC.DSN_PTASK_TABLE TT WHERE TT.QUERYNO = " + sourceQueryNo;

					executor.setSQLStatement(sql);
					executor.executeUpdate();

					// The V9 filter copy adds MIXOPSEQNO, REEVAL and GROUP_MEMBER to the V8 list.
					sql = "INSERT INTO DB2OSC.DSN_FILTER_TABLE" + " SELECT " + destQueryNo
							+ " AS QUERYNO, QBLOCKNO, PLANNO, APPLNAME, PROGNAME, "
							+ "COLLID, ORDERNO, PREDNO, STAGE, ORDERCLASS, "
							+ "EXPLAIN_TIME" + ", MIXOPSEQNO, REEVAL " + ", GROUP_MEMBER "
							+ "FROM DB2OSC.DSN_FILTER_TABLE FT WHERE FT.QUERYNO = "
							+ sourceQueryNo;

					executor.setSQLStatement(sql);
					executor.executeUpdate();

					sql = "INSERT INTO DB2OSC.DSN_DETCOST_TABLE"
							+ " SELECT "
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
							+ "FROM DB2OSC.DSN_DETCOST_TABLE DT WHERE DT.QUERYNO = " + sourceQueryNo;

					executor.setSQLStatement(sql);
					executor.executeUpdate();

					sql = "INSERT INTO DB2OSC.DSN_SORT_TABLE"
							+ " SELECT "
							+ destQueryNo
							+ " AS QUERYNO, QBLOCKNO, PLANNO, APPLNAME, "
							+ "PROGNAME, COLLID, SORTC, SORTN, SORTNO, "
							+ "KEYSIZE, ORDERCLASS, EXPLAIN_TIME, GROUP_MEMBER FROM "
							+ "DB2OSC.DSN_SORT_TABLE ST WHERE "
							+ "ST.QUERYNO = " + sourceQueryNo;

					executor.setSQLStatement(sql);
					executor.executeUpdate();

					sql = "INSERT INTO DB2OSC.DSN_SORTKEY_TABLE"
							+ " SELECT "
							+ destQueryNo
							+ " AS QUERYNO, QBLOCKNO, PLANNO, APPLNAME, PROGNAME,"
							+ "COLLID, SORTNO, ORDERNO, EXPTYPE, TEXT, TABNO, "
							+ "COLNO, DATATYPE, LENGTH, CCSID, ORDERCLASS, "
							+ "EXPLAIN_TIME, GROUP_MEMBER FROM DB2OSC.DSN_SORTKEY_TABLE ST WHERE "
							+ "ST.QUERYNO = " + sourceQueryNo;

					executor.setSQLStatement(sql);
					executor.executeUpdate();

					sql = "INSERT INTO DB2OSC.DSN_PGRANGE_TABLE"
							+ " SELECT "
							+ destQueryNo
							+ " AS QUERYNO, QBLOCKNO, TABNO, RANGE, "
							+ "FIRSTPART, LASTPART, NUMPARTS, EXPLAIN_TIME, GROUP_MEMBER FROM "
							+ "DB2OSC.DSN_PGRANGE_TABLE PT WHERE "
							+ "PT.QUERYNO = " + sourceQueryNo;

					executor.setSQLStatement(sql);
					executor.executeUpdate();

					sql = "INSERT INTO DB2OSC.DSN_VIEWREF_TABLE"
							+ " SELECT "
							+ destQueryNo
							+ " AS QUERYNO, APPLNAME, PROGNAME, VERSION, "
							+ "COLLID, CREATOR, NAME, TYPE, MQTUSE, EXPLAIN_TIME, GROUP_MEMBER FROM "
							+ "DB2OSC.DSN_VIEWREF_TABLE VT WHERE "
							+ "VT.QUERYNO = " + sourceQueryNo;

					executor.setSQLStatement(sql);
					executor.executeUpdate();

					sql = "INSERT INTO DB2OSC.DSN_QUERY_TABLE(\"QUERYNO\", " +
							"TYPE, QUERY_STAGE, SEQNO, NODE_DATA, EXPLAIN_TIME, GROUP_MEMBER, HASHKEY, HAS_PRED) "
							+
							"SELECT " + destQueryNo
							+ " AS QUERYNO, TYPE, QUERY_STAGE, SEQNO, "
							+ "NODE_DATA, EXPLAIN_TIME, GROUP_MEMBER, HASHKEY, HAS_PRED FROM "
							+ "DB2OSC.DSN_QUERY_TABLE QT WHERE " + "QT.QUERYNO = "
							+ sourceQueryNo;
					executor.setSQLStatement(sql);

					try {
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"fail to copy data in query table.");
						}
					}
				}
			} else {
				{// plan table
					// The V10/V11 plan-table list always has the V10 columns BIND_EXPLAIN_ONLY,
					// SECTNOI, EXPLAIN_TIME, MERGC and MERGN; V11 appends SCAN_DIRECTION and
					// EXPANSION_REASON through versionDependPart.
					String commonPartBegin = "INSERT INTO DB2OSC.PLAN_TABLE"
							+ " SELECT "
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
							+ ", ROUTINE_ID, CTEREF, STMTTOKEN" + ", PARENT_PLANNO "
							+ ", BIND_EXPLAIN_ONLY, SECTNOI, EXPLAIN_TIME, MERGC, MERGN "// for
																							// v10
							 ;
					// The text pieces are joined with no separator, so each piece ends or starts
					// with a space to keep the column names and FROM apart.
					String commonPartEnd = "FROM "
							+ " DB2OSC.PLAN_TABLE  P WHERE P.QUERYNO = " + sourceQueryNo;
					String versionDependPart = "";
					if (isV11) {
						versionDependPart = ", SCAN_DIRECTION, EXPANSION_REASON "// v11 special
																					// column
								 ;
					}

					sql = commonPartBegin + versionDependPart + commonPartEnd;
					executor.setSQLStatement(sql);

					rc = executor.executeUpdate();
				}
				{// statement table
					// Each block below follows the same pattern: a fixed list with the V10
					// columns, optional V11 columns, then the FROM text. For this and most later
					// tables, V11 adds only EXPANSION_REASON.
					String commonPartBegin = "INSERT INTO DB2OSC.DSN_STATEMNT_TABLE"
							+ " SELECT "
							+ destQueryNo
							+ " AS QUERYNO, APPLNAME, PROGNAME, COLLID, GROUP_MEMBER, EXPLAIN_TIME,"
							+ "STMT_TYPE, COST_CATEGORY, PROCMS, PROCSU, REASON, STMT_ENCODE  "
							+ ", TOTAL_COST " + ", SECTNOI, VERSION "// for v10
							 ;
					String commonPartEnd = "FROM DB2OSC.DSN_STATEMNT_TABLE ST WHERE ST.QUERYNO = "
							+ sourceQueryNo;
					String versionDependPart = "";
					if (isV11) {
						versionDependPart = ", EXPANSION_REASON ";
					}

					sql = commonPartBegin + versionDependPart + commonPartEnd;
					executor.setSQLStatement(sql);
					executor.executeUpdate();
				}
				{// func table
					// The function-table V10 columns are FUNC_VERSION, SECURE, SECTNOI and
					// VERSION.
					String commonPartBegin = "INSERT INTO DB2OSC.DSN_FUNCTION_TABLE"
							+ " SELECT "
							+ destQueryNo
							+ " AS QUERYNO, QBLOCKNO, APPLNAME, PROGNAME, "
							+ "COLLID, GROUP_MEMBER, EXPLAIN_TIME, "
							+ "SCHEMA_NAME, FUNCTION_NAME, SPEC_FUNC_NAME, "
							+ "FUNCTION_TYPE, VIEW_CREATOR, VIEW_NAME, "
							+ "PATH, FUNCTION_TEXT "
							+ ", FUNC_VERSION, SECURE, SECTNOI, VERSION ";// for
																			// v10
					String commonPartEnd = "FROM DB2OSC.DSN_FUNCTION_TABLE FT WHERE FT.QUERYNO = "
							+ sourceQueryNo;
					String versionDependPart = "";
					if (isV11) {
						versionDependPart = ", EXPANSION_REASON ";
					}

					sql = commonPartBegin + versionDependPart + commonPartEnd;
					executor.setSQLStatement(sql);
					executor.executeUpdate();
				}
				{// pred table
					// The predicate V10 columns are ORIGIN, UNCERTAINTY, SECTNOI, COLLID and
					// VERSION.
					String commonPartBegin = "INSERT INTO DB2OSC.DSN_PREDICAT_TABLE"
							+ " SELECT "
							+ destQueryNo
							+ " AS QUERYNO, QBLOCKNO, APPLNAME, PROGNAME, PREDNO,"
							+ "TYPE, LEFT_HAND_SIDE, LEFT_HAND_PNO, LHS_TABNO, "
							+ "LHS_QBNO, RIGHT_HAND_SIDE, RIGHT_HAND_PNO, "
							+ "RHS_TABNO, RHS_QBNO, FILTER_FACTOR, BOOLEAN_TERM, "
							+ "SEARCHARG, JOIN, AFTER_JOIN, ADDED_PRED, REDUNDANT_PRED, "
							+ "DIRECT_ACCESS, KEYFIELD, EXPLAIN_TIME, CATEGORY, "
							+ "CATEGORY_B, TEXT, PRED_ENCODE, PRED_CCSID, PRED_MCCSID, "
							+ "MARKER, PARENT_PNO, NEGATION, LITERALS, CLAUSE, GROUP_MEMBER "
							+ ", ORIGIN, UNCERTAINTY, SECTNOI, COLLID, VERSION "// for v10
							 ;
					String commonPartEnd = "FROM DB2OSC.DSN_PREDICAT_TABLE PT WHERE PT.QUERYNO = "
							+ sourceQueryNo;
					String versionDependPart = "";
					if (isV11) {
						versionDependPart = ", EXPANSION_REASON ";
					}

					sql = commonPartBegin + versionDependPart + commonPartEnd;
					executor.setSQLStatement(sql);
					executor.executeUpdate();
				}
				{// struct table
					// The structure V10 columns are ORIGIN, SECTNOI, COLLID and VERSION.
					String commonPartBegin = "INSERT INTO DB2OSC.DSN_STRUCT_TABLE"
							+ " SELECT "
							+ destQueryNo
							+ " AS QUERYNO, QBLOCKNO, APPLNAME, PROGNAME, "
							+ "PARENT, TIMES, ROWCOUNT, ATOPEN, CONTEXT, "
							+ "ORDERNO, DOATOPEN_PARENT, QBLOCK_TYPE, "
							+ "EXPLAIN_TIME, QUERY_STAGE, GROUP_MEMBER "
							+ ", ORIGIN, SECTNOI, COLLID, VERSION ";// for v10
					String commonPartEnd = "FROM DB2OSC.DSN_STRUCT_TABLE ST WHERE ST.QUERYNO = "
							+ sourceQueryNo;
					String versionDependPart = "";
					if (isV11) {
						versionDependPart = ", EXPANSION_REASON ";
					}

					sql = commonPartBegin + versionDependPart + commonPartEnd;
					executor.setSQLStatement(sql);
					executor.executeUpdate();
				}
				{// PGROUP table
					// The parallel-group V10 columns are APPLNAME, SECTNOI and STRAW_MODEL.
					String commonPartBegin = "INSERT INTO DB2OSC.DSN_PGROUP_TABLE"
							+ " SELECT "
							+ destQueryNo
							+ " AS QUERYNO ,"
							+ "QBLOCKNO, PLANNAME, COLLID, PROGNAME, "
							+ "EXPLAIN_TIME, VERSION, GROUPID, FIRSTPLAN, "
							+ "LASTPLAN, CPUCOST, IOCOST, BESTTIME, DEGREE, "
							+ "MODE, REASON, LOCALCPU, TOTALCPU, FIRSTBASE, "
							+ "LARGETS, PARTKIND, GROUPTYPE, ORDER, STYLE, "
							+ "RANGEKIND, NKEYCOLS, LOWBOUND, HIGHBOUND, "
							+ "LOWKEY, HIGHKEY, FIRSTPAGE, LASTPAGE, GROUP_MEMBER, "
							+ "HOST_REASON, PARA_TYPE, PART_INNER, GRNU_KEYRNG, OPEN_KEYRNG "
							+ ", APPLNAME, SECTNOI, STRAW_MODEL ";// for v10
					String commonPartEnd = "FROM DB2OSC.DSN_PGROUP_TABLE PT WHERE PT.QUERYNO = "
							+ sourceQueryNo;
					String versionDependPart = "";
					if (isV11) {
						versionDependPart = ", EXPANSION_REASON ";
					}

					sql = commonPartBegin + versionDependPart + commonPartEnd;
					executor.setSQLStatement(sql);
					executor.executeUpdate();
				}
				{// PTASK table
					String commonPartBegin = "INSERT INTO DB2OSC.DSN_PTASK_TABLE"
							+ " SELECT "
							+ destQueryNo
							+ " AS QUERYNO, QBLOCKNO, PGDNO, APPLNAME, PROGNAME, "
							+ "LPTNO, KEYCOLID, DPSI, LPTLOKEY, LPTHIKEY, "
							+ "LPTLOPAG, LPTHIPAG, LPTLOPG, LPTHIPG, LPTLOPT, "
							+ "LPTHIPT, KEYCOLDT, KEYCOLPREC, KEYCOLSCAL, EXPLAIN_TIME, GROUP_MEMBER "
							+ ", SECTNOI, COLLID, VERSION ";// for v10
					String commonPartEnd = "FROM DB2OSC.DSN_PTASK_TABLE TT WHERE TT.QUERYNO = "
							+ sourceQueryNo;
					String versionDependPart = "";
					if (isV11) {
						versionDependPart = ", EXPANSION_REASON ";
					}

					sql = commonPartBegin + versionDependPart + commonPartEnd;
					executor.setSQLStatement(sql);
					executor.executeUpdate();
				}
				{// FILTER table
					// The filter V10 columns are SECTNOI, VERSION and PUSHDOWN.
					String commonPartBegin = "INSERT INTO DB2OSC.DSN_FILTER_TABLE"
							+ " SELECT "
							+ destQueryNo
							+ " AS QUERYNO, QBLOCKNO, PLANNO, APPLNAME, PROGNAME, "
							+ "COLLID, ORDERNO, PREDNO, STAGE, ORDERCLASS, "
							+ "EXPLAIN_TIME" + ", MIXOPSEQNO, REEVAL " + ", GROUP_MEMBER "
							+ ", SECTNOI, VERSION, PUSHDOWN ";
					String commonPartEnd = " FROM DB2OSC.DSN_FILTER_TABLE FT WHERE FT.QUERYNO = "
							+ sourceQueryNo;
					String versionDependPart = "";
					if (isV11) {
						versionDependPart = ", EXPANSION_REASON ";
					}

					sql = commonPartBegin + versionDependPart + commonPartEnd;
					executor.setSQLStatement(sql);
					executor.executeUpdate();
				}
				{// DETCOST table
					// DETCOST has twelve V10 columns, and V11 adds four more instead of the single
					// EXPANSION_REASON used by the other tables.
					String commonPartBegin = "INSERT INTO DB2OSC.DSN_DETCOST_TABLE"
							+ " SELECT "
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
							+ ", UNCERTAINTY, UNCERTAINTY_1T, SECTNOI, COLLID, VERSION "// for v10
							+ ", IMNP, DMNP, IMJC, IMFC, IMJBC, IMJFC, CRED ";// also
																				// v10
					String commonPartEnd = "FROM DB2OSC.DSN_DETCOST_TABLE DT WHERE DT.QUERYNO = "
							+ sourceQueryNo;
					String versionDependPart = "";
					if (isV11) {
						versionDependPart = ", IXSCAN_SKIP_DUPS, IXSCAN_SKIP_SCREEN, EARLY_OUT, EXPANSION_REASON ";// also
																													// v11
																													// special
																													// column
					}

					sql = commonPartBegin + versionDependPart + commonPartEnd;
					executor.setSQLStatement(sql);
					executor.executeUpdate();
				}
				{// SORT table
					String commonPartBegin = "INSERT INTO DB2OSC.DSN_SORT_TABLE"
							+ " SELECT "
							+ destQueryNo
							+ " AS QUERYNO, QBLOCKNO, PLANNO, APPLNAME, "
							+ "PROGNAME, COLLID, SORTC, SORTN, SORTNO, "
							+ "KEYSIZE, ORDERCLASS, EXPLAIN_TIME, GROUP_MEMBER "
							+ ", SECTNOI, VERSION "// for v10
					;
					String commonPartEnd = "FROM DB2OSC.DSN_SORT_TABLE ST WHERE ST.QUERYNO = "
							+ sourceQueryNo;
					String versionDependPart = "";
					if (isV11) {
						versionDependPart = ", EXPANSION_REASON ";
					}

					sql = commonPartBegin + versionDependPart + commonPartEnd;
					executor.setSQLStatement(sql);
					executor.executeUpdate();
				}
				{// SORTKEY table
					String commonPartBegin = "INSERT INTO DB2OSC.DSN_SORTKEY_TABLE"
							+ " SELECT "
							+ destQueryNo
							+ " AS QUERYNO, QBLOCKNO, PLANNO, APPLNAME, PROGNAME,"
							+ "COLLID, SORTNO, ORDERNO, EXPTYPE, TEXT, TABNO, "
							+ "COLNO, DATATYPE, LENGTH, CCSID, ORDERCLASS, "
							+ "EXPLAIN_TIME, GROUP_MEMBER "
							+ ", SECTNOI, VERSION ";// for v10
					String commonPartEnd = " FROM DB2OSC.DSN_SORTKEY_TABLE ST WHERE ST.QUERYNO = "
							+ sourceQueryNo;
					String versionDependPart = "";
					if (isV11) {
						versionDependPart = ", EXPANSION_REASON ";
					}

					sql = commonPartBegin + versionDependPart + commonPartEnd;
					executor.setSQLStatement(sql);
					executor.executeUpdate();
				}
				{// PGRANGE table
					// The PGRANGE V10 columns are SECTNOI, APPLNAME, PROGNAME, COLLID and VERSION.
					String commonPartBegin = "INSERT INTO DB2OSC.DSN_PGRANGE_TABLE"
							+ " SELECT "
							+ destQueryNo
							+ " AS QUERYNO, QBLOCKNO, TABNO, RANGE, "
							+ "FIRSTPART, LASTPART, NUMPARTS, EXPLAIN_TIME, GROUP_MEMBER "
							+ ", SECTNOI, APPLNAME, PROGNAME, COLLID, VERSION ";// for v10
					String commonPartEnd = "FROM DB2OSC.DSN_PGRANGE_TABLE PT WHERE PT.QUERYNO = "
							+ sourceQueryNo;
					String versionDependPart = "";
					if (isV11) {
						versionDependPart = ", EXPANSION_REASON ";
					}

					sql = commonPartBegin + versionDependPart + commonPartEnd;
					executor.setSQLStatement(sql);
					executor.executeUpdate();
				}
				{// VIEWREF table
					// VIEWREF adds only SECTNOI for V10.
					String commonPartBegin = "INSERT INTO DB2OSC.DSN_VIEWREF_TABLE"
							+ " SELECT "
							+ destQueryNo
							+ " AS QUERYNO, APPLNAME, PROGNAME, VERSION, "
							+ "COLLID, CREATOR, NAME, TYPE, MQTUSE, EXPLAIN_TIME, GROUP_MEMBER "
							+ ", SECTNOI "// for v10
					;
					String commonPartEnd = "FROM DB2OSC.DSN_VIEWREF_TABLE VT WHERE VT.QUERYNO = "
							+ sourceQueryNo;
					String versionDependPart = "";
					if (isV11) {
						versionDependPart = ", EXPANSION_REASON ";
					}

					sql = commonPartBegin + versionDependPart + commonPartEnd;
					executor.setSQLStatement(sql);
					executor.executeUpdate();
				}{// QUERY table
					// The query table names its target columns, and the list is closed by
					// tempVersionDepend: ")" for V10 or ", EXPANSION_REASON)" for V11. The select
					// side gets the matching EXPANSION_REASON from versionDependPart.
					String commonInsertClause = "INSERT INTO DB2OSC.DSN_QUERY_TABLE(\"QUERYNO\", "
							+
							"TYPE, QUERY_STAGE, SEQNO, NODE_DATA, EXPLAIN_TIME, GROUP_MEMBER, HASHKEY, HAS_PRED "
							+ ", SECTNOI, APPLNAME, PROGNAME, COLLID, VERSION ";// for v10
					String tempVersionDepend = "";
					if (isV10) {
						tempVersionDepend = ")";
					} else if (isV11) {
						tempVersionDepend = ", EXPANSION_REASON)";// v11 special column
					}
					String commonPartBegin = " SELECT "
							+ destQueryNo
							+ " AS QUERYNO, TYPE, QUERY_STAGE, SEQNO, "
							+ "NODE_DATA, EXPLAIN_TIME, GROUP_MEMBER, HASHKEY, HAS_PRED "
							+ ", SECTNOI, APPLNAME, PROGNAME, COLLID, VERSION ";// for v10

					String commonPartEnd = " FROM DB2OSC.DSN_QUERY_TABLE QT WHERE QT.QUERYNO = "
							+ sourceQueryNo;
					String versionDependPart = "";
					if (isV11) {
						versionDependPart = ", EXPANSION_REASON ";
					}

					sql = commonInsertClause + tempVersionDepend + commonPartBegin
							+ versionDependPart + commonPartEnd;
					executor.setSQLStatement(sql);

					// As in the other layouts, a query-table failure is only traced and does not
					// roll back the copy.
					try {
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"fail to copy data in query table.");
						}
					}
				}
			}
			// Commits the copy; like the catalog copy, this also commits any work the caller left
			// open when auto-commit was already off.
			executor.getConnection().commit();
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"the connection is fail during capturing access path.");
			}
			try {
				// Rollback to the savepoint and release; rc becomes 0 only if both calls succeed.
				executor.getConnection().rollback(savePoint);
				executor.getConnection().releaseSavepoint(savePoint);
				rc = 0;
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
				rc = 0;
			} catch (SQLException e) {
				if (WCCConst.isTraceEnabled()) {
					WCCConst.exceptionTraceOnly(e, className, methodName,
							"Failed to rollback due to SQLException");
				}
			}
		} catch (SQLException sqlEx) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(sqlEx, className, methodName,
						"SQLException occured, the update was rolled back.");
			}
			try {
				executor.getConnection().rollback(savePoint);
				executor.getConnection().releaseSavepoint(savePoint);
				rc = 0;
			} catch (SQLException e) {
				if (WCCConst.isTraceEnabled()) {
					WCCConst.exceptionTraceOnly(e, className, methodName,
							"Failed to rollback due to SQLException");
				}
			}
		} finally {
			try {
				// Runs only when auto-commit was on at entry: a final commit, then auto-commit is
				// turned back on.
				if (autoCommit) {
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

		sql = null;

		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName,
					"starts to copy access path for workload source");
		}
		return rc;
	}

	/**
	 * copy object runtime info from the source query number to the destination query number
	 * @param sourceQueryNo
	 * @param destQueryNo
	 * @param executor
	 */
	public synchronized static void copyObjectRuntimeInfo(int sourceQueryNo, int destQueryNo,
			StaticSQLExecutor executor) {
		String methodName = "copyObjectRuntimeInfo(int sourceQueryNo, int destQueryNo, DynamicSQLExecutor executor)";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName, "starts to copy object runtime info for statement instance from "
					+ sourceQueryNo + " to " + destQueryNo);
		}
		
		try {
			ParaType[] paraType = { ParaType.INTEGER };
			Object[] paraValue = { new Integer(sourceQueryNo) };
			// Update parameters: destination query number, source query number, and a CREATION_TS
			// timestamp that stays null unless the query returns a row.
			ParaType[] paraType1 = { ParaType.INTEGER, ParaType.INTEGER, ParaType.TIMESTAMP };
			Object[] paraValue1 = { new Integer(destQueryNo), new Integer(sourceQueryNo), null };

			// Statement 1154 is queried with the source query number. When it returns several
			// rows, the loop keeps the CREATION_TS of the last one.
			ResultSet rs = executor.executeQuery(1154, paraType,
					paraValue);
			while (rs.next()) {
				paraValue1[2] = rs.getTimestamp("CREATION_TS");
			}

			rs.close();
			// Statement 2097 runs even when 1154 returned no rows, in which case the timestamp
			// parameter is null.
			executor.executeUpdate(2097, paraType1, paraValue1);
		} catch (DSOEException ose) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(ose, className, methodName,
						"fail to copy object runtime info for statement runtime info " + sourceQueryNo);
			}
		} catch (SQLException sqle) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(sqle, className, methodName,
						"fail to copy object runtime info for statement runtime info " + sourceQueryNo);
			}
		}

		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className,  methodName, "succeeds to copy object runtime info");
		}
	}

	/**
	 *  consolidate the access plan to a specified query number 
	 *  -- StaticSQLExecutor.
	 * @param executor
	 * @param queryNo
	 * @param explainTimeThreshold
	 * @throws DataAccessException
	 */
	public synchronized static void consolidateAccessPlan(StaticSQLExecutor executor, int queryNo, Timestamp explainTimeThreshold)
			throws DataAccessException {
		String methodName = "consolidateAccessPlan(StaticSQLExecutor executor, int queryNumber, Timestamp explainTimeThreshold)";
		
		if (explainTimeThreshold != null) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.entryTraceOnly(className, methodName, "starts to consolidate access plan for query "
						+ queryNo + " explain time before " + explainTimeThreshold);
			} else if (WCCConst.isTraceEnabled()) {
				WCCConst.entryTraceOnly(className, methodName, "starts to consolidate access plan for query "
						+ queryNo + " explain time");
			}	
		}
		
		// Newest explain time for the query, limited to times before the threshold when one is
		// given. Null means there is nothing left to consolidate and ends the recursion below.
		Timestamp maxExplainTime = getMaxExplainTime(executor, queryNo, explainTimeThreshold);
		// In this block: count the newest plan's miniplans, delete older explain times with the
		// same count, then call this method again with the newest time as the threshold. Each
		// level handles one explain time, and the recursion stops when getMaxExplainTime returns
		// null.
		if (maxExplainTime != null) {
			
			// get the number of miniplan for the max explain time
			int miniplanNumber = getNewMiniPlanNumber(executor, queryNo, maxExplainTime);
			
			// delete the older plans which have the same number of miniplan as the newest one
			List identicalExplainTimes = getIdenticalMiniplan(executor, queryNo, maxExplainTime, miniplanNumber);
			// getIdenticalMiniplan returns null when its query has no rows, and may return an
			// empty list when no count matches. Both cases are checked here because deletePlan
			// reads the list's first element without checking.
			if (identicalExplainTimes != null && identicalExplainTimes.size() > 0) {
				// here identicalExplainTimes has at least one timestamp entry 
				deletePlan(executor, queryNo, identicalExplainTimes);
			}
			
			// consolidate the plans explained before the max BIND_TIME
			consolidateAccessPlan(executor, queryNo, maxExplainTime);
		}
		
		if (explainTimeThreshold != null) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exitTraceOnly(className, methodName, "succeeds to consolidate access plan for query "
						+ queryNo + " explain time before " + explainTimeThreshold);
			} else if (WCCConst.isTraceEnabled()) {
				WCCConst.exitTraceOnly(className, methodName, "succeeds to consolidate access plan for query "
						+ queryNo + " explain time");
			}
		}
	}

	/**
	 * get the max explain time - StaticSQLExecutor
	 * @param queryNo
	 * @param explainTime
	 * @return
	 * @throws DataAccessException
	 */
	public synchronized static Timestamp getMaxExplainTime(StaticSQLExecutor executor, int queryNo, Timestamp explainTime)
			throws DataAccessException {
		String methodName = "getMaxExplainTime(int queryNo, Timestamp explainTime)";
		
		if (explainTime != null) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.entryTraceOnly(className, methodName, "starts to retrieve the max BIND_TIME before "
						+ explainTime + " for query " + queryNo);
			} else if (WCCConst.isTraceEnabled()) {
				WCCConst.entryTraceOnly(className, methodName, "starts to retrieve the max BIND_TIME for query "
						+ queryNo);
			}
		}
		
		Timestamp maxExplainTime = null;
		
		ParaType[] paramType = null;
		Object[] paramMapping = null;
		ResultSet rs = null;
		try {
			// Two statements: 1087 with only the query number when explainTime is null, and 1093
			// with the query number and explainTime otherwise.
			if (explainTime == null) {
				paramType = new ParaType[1];
				paramType[0] = ParaType.INTEGER;
				paramMapping = new Object[1];
				// set query number
				paramMapping[0] = new Integer(queryNo);
				rs = executor.executeQuery(1087, paramType, paramMapping);
				
			} else {
				paramType = new ParaType[2];
				paramType[0] = ParaType.INTEGER;
				paramType[1] = ParaType.TIMESTAMP;
				paramMapping = new Object[2];
				// set query number
				paramMapping[0] = new Integer(queryNo);
				// set BIND_TIME
				paramMapping[1] = explainTime;
				rs = executor.executeQuery(1093, paramType, paramMapping);
			}

			// The loop keeps the first column of the last row. With no row, or a row holding SQL
			// NULL, the result stays null, which consolidateAccessPlan treats as nothing left to
			// consolidate.
			while (rs.next()) {

				maxExplainTime = rs.getTimestamp(1);
			}
			rs.close();

		} catch (ConnectionFailException cfe) {
			// A lost connection maps to message 14010101; OSCSQLException and SQLException both
			// map to 14010102.
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			DataAccessException dae = new DataAccessException(ose, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to get the max BIND_TIME because of JDBC error.");
			}
			throw dae;
		} catch (SQLException sqle) {
			DataAccessException dae = new DataAccessException(sqle, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to get the max BIND_TIME because of JDBC error.");
			}
			throw dae;
		} //end of try
		
		if (explainTime != null) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exitTraceOnly(className, methodName, "succeeds to retrieve the max BIND_TIME before "
						+ explainTime + " for query " + queryNo);
			} else if (WCCConst.isTraceEnabled()) {
				WCCConst.exitTraceOnly(className, methodName, "succeeds to retrieve the max BIND_TIME for query "
						+ queryNo);
			}
		}

		return maxExplainTime;
	}

	/**
	 * get the max explain time - use connection
	 * @param conn
	 * @param queryNo
	 * @param explainTime
	 * @return
	 * @throws DataAccessException
	 */
	public synchronized static Timestamp getMaxExplainTime(Connection conn, int queryNo, Timestamp explainTime, String currentSQLID)
			throws DataAccessException {
		String methodName = "getMaxExplainTime(int queryNo, Timestamp explainTime)";
		
		// The executor is created before the try and released in the finally block on every path,
		// including thrown exceptions.
		DynamicSQLExecutor dExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
		
		if (explainTime != null) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.entryTraceOnly(className, methodName, "starts to retrieve the max BIND_TIME before "
						+ explainTime + " for query " + queryNo);
			} else if (WCCConst.isTraceEnabled()) {
				WCCConst.entryTraceOnly(className, methodName, "starts to retrieve the max BIND_TIME for query "
						+ queryNo);
			}
		}
		
		Timestamp maxExplainTime = null;
		ParaType[] paramType = null;
		Object[] paramMapping = null;
		ResultSet rs = null;
		try {
			if (explainTime == null) {
				paramType = new ParaType[1];
				paramType[0] = ParaType.INTEGER;
				paramMapping = new Object[1];
				// set query number
				paramMapping[0] = new Integer(queryNo);
				// Dynamic SQL against currentSQLID.PLAN_TABLE: the SQLID goes through
				// DSOECommonUtil.addQuotesIfLowerOrMixedCase before concatenation, and the query
				// number is bound as a parameter. MAX(BIND_TIME) over no matching rows gives one
				// row holding NULL, so the result is null.
				dExecutor.setSQLStatement(new StringBuilder(" SELECT         MAX(BIND_TIME) AS BIND_TIME ")
						.append(" FROM        ").append(DSOECommonUtil.addQuotesIfLowerOrMixedCase(currentSQLID))
						.append(".PLAN_TABLE  ").append(" WHERE  ")
						.append("      QUERYNO = ? ").toString());
				rs = dExecutor.executeQueryPreparedStmt(paramType, paramMapping);
				
			} else {
				paramType = new ParaType[2];
				paramType[0] = ParaType.INTEGER;
				paramType[1] = ParaType.TIMESTAMP;
				paramMapping = new Object[2];
				// set query number
				paramMapping[0] = new Integer(queryNo);
				// set BIND_TIME
				paramMapping[1] = explainTime;
				// BIND_TIME < ? keeps only times strictly earlier than explainTime, so a plan
				// bound exactly at explainTime is excluded.
				dExecutor.setSQLStatement(new StringBuilder(" SELECT        MAX(BIND_TIME) AS BIND_TIME ")
						.append("  FROM        ").append(DSOECommonUtil.addQuotesIfLowerOrMixedCase(currentSQLID))
						.append(".PLAN_TABLE  ")
						.append(" WHERE  ").append("      QUERYNO = ? ")
						.append("      AND BIND_TIME < ? ").toString());
				rs = dExecutor.executeQueryPreparedStmt(paramType, paramMapping);
			}
			
			while (rs.next()) {
				maxExplainTime = rs.getTimestamp(1);
			}
			rs.close();

		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			DataAccessException dae = new DataAccessException(ose, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to get the max BIND_TIME because of JDBC error.");
			}
			throw dae;
		} catch (SQLException sqle) {
			DataAccessException dae = new DataAccessException(sqle, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to get the max BIND_TIME because of JDBC error.");
			}
			throw dae;
		} finally{
			SQLExecutorFactory.releaseSQLExecutor(dExecutor);
		}
		
		if (explainTime != null) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exitTraceOnly(className, methodName, "succeeds to retrieve the max BIND_TIME before "
						+ explainTime + " for query " + queryNo);
			} else if (WCCConst.isTraceEnabled()) {
				WCCConst.exitTraceOnly(className, methodName, "succeeds to retrieve the max BIND_TIME for query "
						+ queryNo);
			}
		}

		return maxExplainTime;
	}

	/**
	 * get the miniplan number of new access plan
	 * 
	 * @param queryNo
	 * @param explainTime
	 * @return
	 * @throws DataAccessException 
	 */
	private synchronized static int getNewMiniPlanNumber(StaticSQLExecutor executor, int queryNo, Timestamp explainTime) throws DataAccessException {
		String methodName = "getNewMiniPlanNumber(PreparedStatement prepStmt, int statement_cache_id, Timestamp cached_ts)";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName, "starts to retrieve the number of miniplan in the cached access plan.");
		}
		int miniplan_number = 0;
		ParaType[] paramType = { ParaType.INTEGER, ParaType.TIMESTAMP };
		Object[] paramMapping = { new Integer(queryNo), explainTime };

		try {

			// Statement 1013 with the query number and explain time. The first column of the last
			// row is the miniplan count, and the count stays 0 when no row comes back.
			ResultSet rs = executor.executeQuery(1013, paramType, paramMapping);

			while (rs.next()) {
				// get the miniplan number
				miniplan_number = rs.getInt(1);
			}
			rs.close();
		}  catch (SQLException sqle) {
			DataAccessException dae = new DataAccessException(sqle, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to get the number of mini plan for the new access plan because of JDBC error.");
			}
			throw dae;
		}catch (ConnectionFailException cfe) {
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
			WCCConst.exitTraceOnly(className, methodName, "succeeds to retrieve the number of miniplan in the cached access plan.");
		}
		return miniplan_number;
	}

	/**
	 * get the explain times of older plans with an identical miniplan number
	 * 
	 * @param executor
	 * @param queryNo
	 * @param maxExplainTime
	 * @param miniplanNumber
	 * @return List of explain times
	 * @throws DataAccessException
	 */
	private synchronized static List getIdenticalMiniplan(StaticSQLExecutor executor, int queryNo, Timestamp maxExplainTime, int miniplanNumber ) throws DataAccessException {
		String methodName = "getIdenticalMiniplan(int queryNo, Timestamp maxExplainTime)";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName, "starts to retrieve the timestamp of identical miniplan.");
		}
		List explainTimes = null;
		
		ParaType[] paramType = { ParaType.INTEGER, ParaType.TIMESTAMP };
		Object[] paramMapping = { new Integer(queryNo), maxExplainTime };

		try {

			// Statement 1014 returns rows with a miniplan count in column 1 and an explain time in
			// column 2. Only the times whose count equals miniplanNumber are kept.
			ResultSet rs = executor.executeQuery(1014, paramType, paramMapping);

			while (rs.next()) {
				
				// The list is created on the first row whether or not it matches. The result is
				// therefore null with no rows and can be empty when rows exist but none match.
				// Example: miniplanNumber 3 and rows (3,t1), (2,t2), (3,t4) give [t1, t4].
				if (explainTimes == null) {
					explainTimes = new ArrayList();
				}
				
				int miniplanNumberForTimestamp2 = rs.getInt(1);
				if (miniplanNumber == miniplanNumberForTimestamp2) {
					explainTimes.add(rs.getTimestamp(2));
				}
				
			}
			rs.close();
		} catch (SQLException sqle) {
			DataAccessException dae = new DataAccessException(sqle, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to get the  explain time of identical mini plan for query: " + queryNo + " because of JDBC error.");
			}
			throw dae;
		}catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			DataAccessException dae = new DataAccessException(ose, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to get the explain time of identical mini plan for query: " + queryNo  + " because of JDBC error.");
			}
			throw dae;
		}

		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName, "succeeds to retrieve the number of identical miniplan.");
		}
		return explainTimes;
	}

	/**
	 * delete duplicate access plan
	 * 
	 * @param executor
	 * @param queryNo
	 * @param explainTimes
	 * @throws DataAccessException
	 */
	private synchronized static void deletePlan(StaticSQLExecutor executor, int queryNo, List explainTimes) throws DataAccessException {
		String methodName = "deletePlan(StaticSQLExecutor executor,int queryNo, List explainTimes)";
		
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName,
					"starts to delete access plan for consolidate access plan for query " + queryNo);
		}
		
		Iterator iterator = explainTimes.iterator();
		// The list must hold at least one Timestamp, because the first one is read without
		// checking.
		Timestamp firstTimestamp = (Timestamp) iterator.next();
		// Eleven parameters: the query number and ten explain times. Each batch runs statements
		// 4004 to 4016, then 4089, then one version-dependent statement, all with the ten time
		// slots bound.
		ParaType[] paramType = { ParaType.INTEGER, ParaType.TIMESTAMP,
				ParaType.TIMESTAMP, ParaType.TIMESTAMP, ParaType.TIMESTAMP,
				ParaType.TIMESTAMP, ParaType.TIMESTAMP, ParaType.TIMESTAMP,
				ParaType.TIMESTAMP, ParaType.TIMESTAMP, ParaType.TIMESTAMP };
		// query number followed by up to ten explain times per batch
		Object[] paramMapping = new Object[11]; 
		paramMapping[0] = new Integer(queryNo);
		// Slots 1 to 10 start as copies of the first time, so a batch with fewer distinct times
		// repeats that time instead of binding null.
		Arrays.fill(paramMapping, 1, 11, firstTimestamp);
				
		// Counts the slots used in the current batch. It starts at 1 because slot 1 already holds
		// the first time.
		int explainTimeCount = 1;
		while (iterator.hasNext()) {
			// The next time goes into slot 1 + count. Example with 12 times: t2 to t10 fill slots
			// 2 to 10 (count 10). Then t11 triggers a flush of t1 to t10 and resets count to 0
			// without consuming t11. t11 and t12 then fill slots 1 and 2, and the final flush runs
			// with slots 3 to 10 still holding t1.
			if (explainTimeCount < 10) {
				paramMapping[1+explainTimeCount] = iterator.next();
				explainTimeCount++;
			} else {
				// The pending element is not read in this branch, so the loop's next pass puts it
				// into slot 1 of the fresh batch.
				explainTimeCount = 0;
				// consolidate
				for (int i = 4004; i < 4017; i++) {
					deletePlan(executor, i, paramType, paramMapping);
				}
				deletePlan(executor, 4089, paramType, paramMapping);

				// the statement deleting the source differs on DB2 V8
				if (!WCCConst.isDB2V8(executor.getConnection())) {
					deletePlan(executor, 4159, paramType, paramMapping);
				} else {
					deletePlan(executor, 4123, paramType, paramMapping);
				}

				// reset paramMapping
				Arrays.fill(paramMapping, 1, 11, firstTimestamp);
			}
		}
		
		// Flushes the last, possibly partial, batch with the same statement sequence as a full
		// one.
		if (explainTimeCount != 0) {
			// consolidate
			for (int i = 4004; i < 4017; i++) {
				deletePlan(executor, i, paramType, paramMapping);
			}
			deletePlan(executor, 4089, paramType, paramMapping);

			// the statement deleting the source differs on DB2 V8
			if (!WCCConst.isDB2V8(executor.getConnection())) {
				deletePlan(executor, 4159, paramType, paramMapping);
			} else {
				deletePlan(executor, 4123, paramType, paramMapping);
			}
		}
		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to delete access plan for consolidate access plan for query " + queryNo);
		}
	}

	/**
	 * update queryno for snapshot
	 * 
	 * @param fromQueryNo
	 * @param toQueryNo
	 * @throws DataAccessException
	 */
	public synchronized static void updateQueryNoForMoveSnapshotToPermanent(StaticSQLExecutor executor, int fromQueryNo,
			int toQueryNo) throws DataAccessException {
		String methodName = "updateQueryNo(int fromQueryNo, int toQueryNo)";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName, "starts to update queryno from "  + fromQueryNo + " to " + toQueryNo);
		}
		
		// Eleven INTEGER parameters: slot 0 holds the new query number, slot 1 the old one, and
		// slots 2 to 10 stay 0. The same array goes to every statement, so each one reads its
		// values from these positions.
		ParaType[] paramType = new ParaType[11];
		Arrays.fill(paramType, ParaType.INTEGER);
		
		Object[] paramMapping = new Object[11];
		Arrays.fill(paramMapping, new Integer(0));
		paramMapping[0] = new Integer(toQueryNo);
		paramMapping[1] = new Integer(fromQueryNo);
		
		// Thirteen statements, 2039 to 2051, then 2033 and 2062, each going through deletePlan for
		// its handling of the two tolerated SQL codes.
		for (int i = 2039; i < 2052; i++) {
			deletePlan(executor, i, paramType, paramMapping);
		}
		deletePlan(executor, 2033, paramType, paramMapping);
		deletePlan(executor, 2062, paramType, paramMapping);
		
		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName, "succeeds to update queryno from "  + fromQueryNo + " to " + toQueryNo);
		}
	}

	/**
	 * Runs the renumbering statements 2039 to 2051, then 2102, 2033 and 2062, binding the caller's
	 * parameter types and values unchanged to each. It uses the same range and the same 2033 and
	 * 2062 as updateQueryNoForMoveSnapshotToPermanent, and adds 2102 before them. Failures other
	 * than the two tolerated SQL codes come back from deletePlan as DataAccessException and stop
	 * the sequence.
	 */
	public synchronized static void updateQueryNoForConsolidateLiteralValues(StaticSQLExecutor executor, ParaType[] paramType, Object[] paramMapping) throws DataAccessException {
		String methodName = "updateQueryNoForConsolidateLiteralValues(int fromQueryNo, int toQueryNo)";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName, "starts to update queryno");
		}
		
		for (int i = 2039; i < 2052; i++) {
			deletePlan(executor, i, paramType, paramMapping);
		}
		deletePlan(executor, 2102, paramType, paramMapping);
		deletePlan(executor, 2033, paramType, paramMapping);
		deletePlan(executor, 2062, paramType, paramMapping);
		
		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName, "succeeds to update queryno");
		}
	}

	/**
	 * update queryno for snapshot consolidating with StaticSQLExecutor
	 * 
	 * @param executor
	 * @param destQueryNo
	 * @param sourceQueryNo
	 * @param explainTime
	 *            : snapshot timestamp
	 * @param partial
	 * @throws DataAccessException
	 */
	public synchronized static void updateQueryNoForConsolidateSnapshot(StaticSQLExecutor executor, int destQueryNo,
			int sourceQueryNo, Timestamp explainTime, boolean partial) throws DataAccessException {
		String methodName = "updateQueryNoForConsolidateSnapshot(StaticSQLExecutor executor, int destQueryNo, int sourceQueryNo,Timestamp explainTime)";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName, "starts to update query no from " + sourceQueryNo + "/" + explainTime  + " to " + destQueryNo);
		}
		// Parameter order: destination query number, source query number, then the snapshot time,
		// used by every statement in this method.
		ParaType[] paramType = { ParaType.INTEGER, ParaType.INTEGER, ParaType.TIMESTAMP };
		Object[] paramMapping = { new Integer(destQueryNo), // present first question mark
				new Integer(sourceQueryNo), // present second question mark
				explainTime };
		
		// a partial update only covers the statements 2005-2007
		if (partial) {
			for (int i = 2005; i < 2008; i++) {
				deletePlan(executor, i, paramType, paramMapping);
			}
		} else {
			// A full update runs twelve statements, 2005 to 2016; the partial branch above runs
			// only the first three.
			for (int i = 2005; i < 2017; i++) {
				deletePlan( executor, i, paramType, paramMapping);
			}
		}
		
		// Statement 2080 runs after either range.
		deletePlan(executor, 2080, paramType, paramMapping);
		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName, "succeeds to update query no");
		}
	}
}
