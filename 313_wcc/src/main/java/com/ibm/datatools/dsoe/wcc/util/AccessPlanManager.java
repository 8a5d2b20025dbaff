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

/**
 * All public methods are static synchronized, so at most one of them runs at a time in the JVM,
 * whatever executor or connection is passed.
 */
public class AccessPlanManager {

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
		ParaType[] hvType = { ParaType.INTEGER };
		Object[] hvData = { new Integer(queryNo) };
		// Statements 4031 through 4043 run here, 13 in all, because the upper bound is exclusive.
		// The same 13-statement pattern appears in the other delete methods.
		for (int i = 4031; i < 4044; i++) {
			deletePlan(executor, i, hvType, hvData);
		}

		deletePlan(executor, 4113, hvType, hvData);

		// On a DB2 V8 connection a different statement number takes the place of 4158. Exactly one
		// of the pair always runs.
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
		// Every statement run with these arrays takes the query number first and the explain time
		// second. hvType and hvData must stay aligned index by index.
		ParaType[] hvType = { ParaType.INTEGER, ParaType.TIMESTAMP };
		Object[] hvData = { new Integer(queryNo), explainTime };
		for (int i = 4048; i < 4061; i++) {
			deletePlan(executor, i, hvType, hvData);
		}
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
		ParaType[] hvType = { ParaType.INTEGER, ParaType.TIMESTAMP };

		BatchStaticSQLExecutor executor = null;
		try {
			// This executor is created and released inside this method, so the caller keeps
			// ownership of conn only.
			executor = WCCConst.newBatchStaticSQLExecutor(conn);
			for (int i = 4048; i < 4061; i++) {
				executor.executeBatchUpdate(i, hvType, paraData);
			}
			if (!WCCConst.isDB2V8(executor.getConnection())) {
				executor.executeBatchUpdate(4147, hvType, paraData);
			} else {
				executor.executeBatchUpdate(4114, hvType, paraData);
			}
			if (!WCCConst.isDB2V8(executor.getConnection())) {
				executor.executeBatchUpdate(4160, hvType, paraData);
			} else {
				executor.executeBatchUpdate(4124, hvType, paraData);
			}
			executor.executeBatchUpdate(4090, hvType, paraData);
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			// A tolerated SQL code leaves the try block without an error. None of the batch
			// statements after the one that raised it are run.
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
		} catch (StaticSQLExecutorException sse) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(sse, className, methodName,
						"there is no database connection");
			}
			throw new DataAccessException(sse, new OSCMessage("14010101"));
		} finally {
			// The executor is null only when creating it failed, so release is attempted only for
			// one that was actually obtained.
			if (executor != null) {
				SQLExecutorFactory.releaseSQLExecutor(executor);
			}
		}
		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName, "Succeeded to batch delete access plan.");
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
		ParaType[] hvType = { ParaType.INTEGER };
		Object[] hvData = { new Integer(queryNo) };
		// Statements 4092 and 4047 run after this range and the V8 pair, so they come last in the
		// sequence.
		for (int i = 4061; i < 4074; i++) {
			deletePlan(executor, i, hvType, hvData);
		}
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
		// The workload id comes first, then the start and end timestamps, in that order, for every
		// statement numbered 4074 through 4086 and each statement that follows.
		ParaType[] hvType = { ParaType.INTEGER, ParaType.TIMESTAMP, ParaType.TIMESTAMP };
		Object[] hvData = { new Integer(workloadId), startTime, endTime };
		for (int i = 4074; i < 4087; i++) {
			deletePlan(executor, i, hvType, hvData);
		}
		if (!WCCConst.isDB2V8(executor.getConnection())) {
			deletePlan(executor, 4145, hvType, hvData);
			deletePlan(executor, 4154, hvType, hvData);
		} else {
			deletePlan(executor, 4116, hvType, hvData);
			deletePlan(executor, 4118, hvType, hvData);
		}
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
		ParaType[] hvType = { ParaType.INTEGER };
		Object[] hvData = { new Integer(sourceId) };
		// The source id is the only parameter, so every statement from 4018 to 4030 and each one
		// after takes a single integer.
		for (int i = 4018; i < 4031; i++) {
			deletePlan(executor, i, hvType, hvData);
		}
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

	public static synchronized void deleteAccessPlanForDeleteStatementRuntimeInfo(
			StaticSQLExecutor executor, int queryNo) throws DataAccessException {
		String methodName = "deleteAccessPlanForDeleteStatementRuntimeInfo(StaticSQLExecutor executor, int stmtRuntimeInfoId)";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName, "starts to delete access plan for query "
					+ queryNo);
		}
		ParaType[] hvType = { ParaType.INTEGER };
		Object[] hvData = { new Integer(queryNo) };
		// This range has no DB2 V8 alternative. Statements 4114 through 4126 all run whatever the
		// server level.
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
		// Statements 4128 through 4142 run first, 15 in all, and 4127 runs last. The parameter
		// types and values come from the caller and must match every one of these statements.
		for (int i = 4128; i < 4143; i++) {
			deletePlan(executor, i, hvType, hvData);
		}
		deletePlan(executor, 4127, hvType, hvData);
		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName, "starts to delete access plan ");
		}
	}

	public final static synchronized void deleteAccessPlanForDeleteUnconsolidatedStatementsInCache(
			StaticSQLExecutor executor, ParaType[] hvType, Object[] hvData)
			throws DataAccessException {
		String methodName = "deleteAccessPlanForDeleteUnconsolidatedStatementsInCache(StaticSQLExecutor executor, ParaType[] hvType, Object[] hvData)";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName, "starts to delete access plan ");
		}
		// This range covers 4095 through 4106, 12 statements, one fewer than the other delete
		// ranges.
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
			executor.executeUpdate(stmtNo, hvType, hvData);
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			// These two SQL codes are only traced, so the caller goes on to the next statement.
			// Any other SQL code stops the whole delete sequence, and the statements already run
			// are not undone here.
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
	 * This method never throws. Each failing statement is logged and the next one is still
	 * attempted.
	 */
	public final static synchronized void copyAccessPlanFoLI800(int sourceQueryNo,
			Timestamp explainTime, int destQueryNo, boolean partial, StaticSQLExecutor executor) {
		String methodName = "copyAccessPlan(int sourceQueryNo, int destQueryNo, boolean partial, StaticSQLExecutor executor)";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName, "starts to copy access path from "
					+ sourceQueryNo + " to " + destQueryNo);
		}
		ParaType[] hvType = { ParaType.INTEGER, ParaType.TIMESTAMP };
		Object[] hvData = { new Integer(sourceQueryNo), explainTime };
		// Statements 3024 through 3026 always run. Statements 3027 through 3036 run only when
		// partial is false.
		for (int i = 3024; i < 3027; i++) {
			try {
				executor.executeUpdate(i, hvType, hvData);
			} catch (DSOEException ose) {
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
					WCCConst.exceptionLogTrace(ose, className, methodName, "fail to execute sql " + i);
				}
			}
		}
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
		// This runs even if some copy statements failed, because their errors were only logged.
		try {
			updateQueryNoForConsolidateSnapshot(executor, destQueryNo, sourceQueryNo, explainTime,
					partial);
		} catch (DSOEException ose) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(ose, className, methodName, "fail to update query numberss");
			}
		}
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName, "starts to copy access path from "
					+ sourceQueryNo + " to " + destQueryNo);
		}
	}

	/**
	 * Every list in the map is cleared in place, so any other holder of those lists sees them
	 * empty afterwards. A null map is ignored.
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

	public static void copyAccessPlan(Connection conn, String currentSQLID, ArrayList triples)
			throws OSCSQLException, DataAccessException {
		String methodName = "copyAccessPlan";
		// This is a one-entry map keyed by the current SQLID, holding the caller's own triples
		// list, not a copy.
		HashMap<String, ArrayList> batchData = new HashMap<String, ArrayList>();
		batchData.put(currentSQLID, triples);
		boolean isV8 = WCCConst.isRealDB2V8(conn);
		DynamicSQLExecutor dExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
		try {
			// This stays false unless the connection is real DB2 V8, so the DB2OSC tables are
			// checked only in that case.
			boolean isV9formatWCC = false;
			// format 3 marks V9 explain tables
			if (isV8) {
				isV9formatWCC = ExplainTableManager.getFormatWithCache(conn, "DB2OSC") == 3;
			}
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
			// This always runs, so the dynamic executor is released even when the copy throws.
			SQLExecutorFactory.releaseSQLExecutor(dExecutor);
		}
	}
}
