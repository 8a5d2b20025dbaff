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

public class AccessPlanManager {
	private static String className = "com.ibm.datatools.dsoe.dc.wcc.util.AccessPlanManager";

	// SQL stmt 4031 - 4043, 4113, 4158, 4122
	public final static synchronized void deleteAccessPlanForConsolidateLiteralValues(
			StaticSQLExecutor executor, int queryNo) throws DataAccessException {
		String methodName = "deleteAccessPlanForConsolidateLiteralValues(StaticSQLExecutor executor, int queryNo)";

		// Trace INFO
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName,
					"starts to delete access plan for query " + queryNo);
		}

		ParaType[] hvType = { ParaType.INTEGER };
		Object[] hvData = { new Integer(queryNo) };

		// The upper bound is exclusive, so this runs 4031 to 4043, 13 statements. The same pattern
		// applies to every range loop in this class.
		for (int i = 4031; i < 4044; i++) {
			deletePlan(executor, i, hvType, hvData);
		}

		deletePlan(executor, 4113, hvType, hvData);

		// isDB2V8 picks which statement number runs, exactly one of each pair. The version is read
		// again from the executor's connection at each check.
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

		ParaType[] hvType = { ParaType.INTEGER, ParaType.TIMESTAMP };
		Object[] hvData = { new Integer(queryNo), explainTime };

		// Each statement here binds the query number and explain time, in that order.
		for (int i = 4048; i < 4061; i++) {
			deletePlan(executor, i, hvType, hvData);
		}

		if (!WCCConst.isDB2V8(executor.getConnection()))
		{
			deletePlan(executor, 4147, hvType, hvData);
		} else
			// z/OS V8
			deletePlan(executor, 4114, hvType, hvData);

		if (!WCCConst.isDB2V8(executor.getConnection())) {
			deletePlan(executor, 4160, hvType, hvData);
		} else {
			deletePlan(executor, 4124, hvType, hvData);
		}

		// Statement 4090 runs only after the range and both version-dependent deletes.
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

		ParaType[] hvType = { ParaType.INTEGER, ParaType.TIMESTAMP };
		BatchStaticSQLExecutor executor = null;
		try {
			executor = WCCConst.newBatchStaticSQLExecutor(conn);

			for (int i = 4048; i < 4061; i++) {
				executor.executeBatchUpdate(i, hvType, paraData);
			}

			if (!WCCConst.isDB2V8(executor.getConnection())) {
				executor.executeBatchUpdate(4147, hvType, paraData);
			} else // z/OS V8
				executor.executeBatchUpdate(4114, hvType, paraData);

			if (!WCCConst.isDB2V8(executor.getConnection())) {
				executor.executeBatchUpdate(4160, hvType, paraData);
			} else {
				executor.executeBatchUpdate(4124, hvType, paraData);
			}

			executor.executeBatchUpdate(4090, hvType, paraData);
		} catch (ConnectionFailException cfe) {
			// Trace Exception
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");
			}
			throw new DataAccessException(cfe,
					new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {

			// This catch sits outside all the batch calls. A -803 or -204 from any one of them
			// skips every later batch and still returns normally, with the success trace below.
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
				WCCConst.exceptionTraceOnly(sse, className, methodName,
						"there is no database connection");
			}
			throw new DataAccessException(sse,
					new OSCMessage("14010101"));
		} finally {
			// The executor is acquired inside try, so it is released whether the batch succeeds,
			// is swallowed or throws. It stays null only when creating it failed.
			if (executor != null) {
				SQLExecutorFactory.releaseSQLExecutor(executor);
			}
		}

		// Trace INFO
		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName,
					"Succeeded to batch delete access plan.");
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

		ParaType[] hvType = { ParaType.INTEGER };
		Object[] hvData = { new Integer(queryNo) };

		for (int i = 4061; i < 4074; i++) {
			deletePlan(executor, i, hvType, hvData);
		}

		if (!WCCConst.isDB2V8(executor.getConnection()))
		{
			deletePlan(executor, 4146, hvType, hvData);
		} else
			deletePlan(executor, 4115, hvType, hvData); // z/OS V8

		if (!WCCConst.isDB2V8(executor.getConnection())) {
			deletePlan(executor, 4156, hvType, hvData);
		} else {
			deletePlan(executor, 4120, hvType, hvData);
		}

		// Statements 4092 and 4047 run last and in this order.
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

		// Every statement in this method binds the three values in this order: workload id, start
		// time, end time.
		ParaType[] hvType = { ParaType.INTEGER, ParaType.TIMESTAMP,
				ParaType.TIMESTAMP };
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

		// Statements 4094 and 4087 run last, after the version-dependent pair.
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
		Object[] hvData = { new Integer(sourceId) };

		for (int i = 4018; i < 4031; i++) {
			deletePlan(executor, i, hvType, hvData);
		}

		if (!WCCConst.isDB2V8(executor.getConnection()))
		{
			deletePlan(executor, 4148, hvType, hvData);
		} else
			deletePlan(executor, 4112, hvType, hvData); // z/OS V8

		if (!WCCConst.isDB2V8(executor.getConnection())) {
			deletePlan(executor, 4157, hvType, hvData);
		} else {
			deletePlan(executor, 4121, hvType, hvData);
		}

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
		Object[] hvData = { new Integer(queryNo) };

		// This range includes 4114 to 4126. It runs all of them on every database version,
		// including the numbers other methods run only on V8.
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

		for (int i = 4128; i < 4143; i++) {
			deletePlan(executor, i, hvType, hvData);
		}

		// Statement 4127 runs only after the whole range has succeeded or been skipped.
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

		for (int i = 4095; i < 4107; i++) {
			deletePlan(executor, i, hvType, hvData);
		}

		// Unlike the other methods, this pair picks 4110 off V8 and 4117 on V8.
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
	 * Runs one numbered statement with the caller's host variables. It is the single place where a
	 * failure is turned into DataAccessException: 14010101 for a lost connection, 14010102 for
	 * other SQL errors.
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
			// SQL codes -803 and -204 are only traced, so the caller carries on with its next
			// statement. Every other SQL error aborts the caller's sequence, and the deletes
			// already run stay as they are.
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

		ParaType[] hvType = { ParaType.INTEGER, ParaType.TIMESTAMP };
		// The copy statements get the source query number and explain time only. destQueryNo is
		// used only by the update that follows.
		Object[] hvData = { new Integer(sourceQueryNo), explainTime };
		// Statements 3024 to 3026 (3 of them) always run. The upper bound is exclusive.
		for (int stmtNo = 3024; stmtNo < 3027; stmtNo++)
			try {
				executor.executeUpdate(stmtNo, hvType, hvData);
			} catch (DSOEException ose) {
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
					WCCConst.exceptionLogTrace(ose, className, methodName,
							"fail to execute sql " + stmtNo);
				}
			}

		// A partial copy skips statements 3027 to 3036 (10 of them). The same partial flag is
		// passed on to the query-number update.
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

		try {
			updateQueryNoForConsolidateSnapshot(executor, destQueryNo,
					sourceQueryNo, explainTime, partial);
		} catch (DSOEException ose) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(ose, className, methodName,
						"fail to update query numberss");
			}
		}

		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName,
					"starts to copy access path from " + sourceQueryNo + " to "
							+ destQueryNo);
		}
	}

}
