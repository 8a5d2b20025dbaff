package com.ibm.datatools.dsoe.wcc.util;

import java.sql.Connection;
import java.sql.Timestamp;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.Task;
import com.ibm.datatools.dsoe.wcc.TaskIterator;
import com.ibm.datatools.dsoe.wcc.TaskType;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadStatusType;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;
import com.ibm.datatools.dsoe.wcc.task.ExplainTaskResult;

/**
 * Helpers of the workload tasks: message texts and the errors a task records for a workload's
 * statements in the workload error message table.
 */
public class WCCUtil {

	/** statement 2002 of the common workload statements */
	private static final String ADD_ERROR_MESSAGE = " INSERT INTO DB2OSC.DSN_WCC_ERROR_MESSAGE(TASKID, INSTID, WLID, "
			+ "SRCID, MESSAGE_ID, TOKEN_1, TOKEN_2, TOKEN_3, TOKEN_4,DESCRIPTION,ERROR_TIME) "
			+ "VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?,?,?)";

	/**
	 * @return the text of the message with the given id, its tokens filled in
	 */
	public static String getOSCMessage(String messageId, Object[] tokens) {
		return OSCMessage.getMessage(messageId, tokens);
	}

	/**
	 * Records an error of a task .
	 * 
	 * @param srcID
	 *            the source the error belongs to, or null
	 */
	public static void addErrorMessage(Connection con, int taskID, int instID, int wlID, Integer srcID, int msgID,
			String token1, String token2, String token3, String token4, String description, Timestamp errorTime)
			throws DataAccessException {
		DynamicSQLExecutor executor = SQLExecutorFactory.newDynamicSQLExecutor(con);
		try {
			executor.setSQLStatement(ADD_ERROR_MESSAGE);
			ParaType[] types = { ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER,
					ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR,
					ParaType.VARCHAR, ParaType.TIMESTAMP };
			Object[] values = { Integer.valueOf(taskID), Integer.valueOf(instID), Integer.valueOf(wlID), srcID,
					Integer.valueOf(msgID), token1, token2, token3, token4, description, errorTime };
			executor.executeUpdatePreparedStmt(types, values);
		} catch (ConnectionFailException e) {
			throw new DataAccessException(e, new OSCMessage("14010101"));
		} catch (OSCSQLException e) {
			throw new DataAccessException(e, new OSCMessage("14010102"));
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(executor);
		}
	}

	/**
	 * The type of the task a workload in a working (-ING) status waits on: capture while capturing,
	 * explain while explaining or with an explain pending, analyze while analyzing; null for any
	 * other status.
	 */
	public static TaskType getLastTaskTypeOnINGWorkload(Connection con, Workload wl) {
		WorkloadStatusType status = wl.getStatus();
		if (WorkloadStatusType.CAPTURING.equals(status))
			return TaskType.CAPTURE;
		if (WorkloadStatusType.EXPLAINING.equals(status) || WorkloadStatusType.EXPLAIN_PENDING.equals(status))
			return TaskType.EXPLAIN;
		if (WorkloadStatusType.ANALYZING.equals(status))
			return TaskType.ANALYZE;
		return null;
	}

	/**
	 * The last (latest defined) task of the given type in the given status among the workload's
	 * tasks; null when there is none.
	 */
	public static Task restoreLastTask(Connection con, Workload wl, EventStatusType taskStatus, TaskType taskType)
			throws DataAccessException {
		Task last = null;
		try {
			TaskIterator tasks = wl.getTasks().iterator();
			while (tasks.hasNext()) {
				Task task = tasks.next();
				if (taskType.equals(task.getType()) && taskStatus.equals(task.getStatus())
						&& (last == null || task.getId() > last.getId()))
					last = task;
			}
		} catch (ResourceNotFoundException e) {
			return null;
		}
		return last;
	}

	/** a workload's statements not explained yet */
	private static final String COUNT_NOT_EXPLAINED = "SELECT COUNT(*) FROM DB2OSC.DSN_WCC_STATEMENT_INSTANCES WHERE WLID = ? AND LAST_EXPLAIN_TS IS NULL";

	/** a workload's statements explained */
	private static final String COUNT_EXPLAINED = "SELECT COUNT(*) FROM DB2OSC.DSN_WCC_STATEMENT_INSTANCES WHERE WLID = ? AND LAST_EXPLAIN_TS IS NOT NULL";

	/** a workload's statements not explained for which a task recorded an error */
	private static final String COUNT_FAILED = "SELECT COUNT(DISTINCT E.INSTID) FROM DB2OSC.DSN_WCC_ERROR_MESSAGE E, "
			+ "DB2OSC.DSN_WCC_STATEMENT_INSTANCES I WHERE E.WLID = ? AND I.INSTID = E.INSTID AND I.LAST_EXPLAIN_TS IS NULL";

	/**
	 * Where the explain of a workload stands: its statements explained, those whose explain failed
	 * (an error is recorded for them) and those left to explain.
	 */
	public static ExplainTaskResult getLastExplainTaskResult(Connection con, int workloadId) throws DataAccessException {
		ExplainTaskResult result = new ExplainTaskResult();
		int failed = count(con, COUNT_FAILED, workloadId);
		result.setQueryCountFailExplained(failed);
		result.setQueryCountNotExplained(Math.max(0, count(con, COUNT_NOT_EXPLAINED, workloadId) - failed));
		result.setQueryCountExplained(count(con, COUNT_EXPLAINED, workloadId));
		return result;
	}

	private static int count(Connection con, String sql, int workloadId) throws DataAccessException {
		DynamicSQLExecutor executor = SQLExecutorFactory.newDynamicSQLExecutor(con);
		try {
			executor.setSQLStatement(sql);
			java.sql.ResultSet rs = executor.executeQueryPreparedStmt(new ParaType[] { ParaType.INTEGER },
					new Object[] { Integer.valueOf(workloadId) });
			int count = rs.next() ? rs.getInt(1) : 0;
			rs.close();
			return count;
		} catch (ConnectionFailException e) {
			throw new DataAccessException(e, new OSCMessage("14010101"));
		} catch (OSCSQLException e) {
			throw new DataAccessException(e, new OSCMessage("14010102"));
		} catch (java.sql.SQLException e) {
			throw new DataAccessException(e, new OSCMessage("14010102"));
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(executor);
		}
	}
}
