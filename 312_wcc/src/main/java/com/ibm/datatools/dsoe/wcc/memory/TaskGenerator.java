package com.ibm.datatools.dsoe.wcc.memory;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.wcc.ConsolidateAccessPlan;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.TaskType;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.IllegalTaskScheduleException;
import com.ibm.datatools.dsoe.wcc.task.TaskImpl;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.List;

/**
 * Factory class for creating the implementation object of task with the
 * information of the task.
 * 
 *
 */
public class TaskGenerator {
	private static String className = "com.ibm.datatools.dsoe.dc.wcc.memory.TaskGenerator";

	/**
	 * Create the TaskImpl object. the fields of the object are set. The new
	 * objects are generated when the pool has no free objects.
	 * 
	 * 
	 * @param object
	 *            object associated with this Task
	 * @param startTime
	 *            starttime for the Task
	 * @param endTime
	 *            endtime for the Task
	 * @param consolidationTime
	 *            consolidation time for the Task
	 * @param taskType
	 *            type for the Task
	 * @param consolidateRuntimeInfo
	 *            consolidate runtime information
	 * 
	 * @return the object created.
	 * @throws DataAccessException
	 * 
	 */
	public static final TaskImpl generate(Connection con, Object object, Timestamp startTime,
			Timestamp endTime, int interval, Timestamp consolidationTime,
			TaskType taskType, Object subType, boolean consolidateRuntimeInfo,
			ConsolidateAccessPlan consolidateAccessPlan, boolean consolidateLiteralValue,
			boolean keepStatements, boolean startTraceBeforeCapture, int warmUpTime,
			boolean stopTraceAfterCapture, List SSIDs) throws DataAccessException,
			IllegalTaskScheduleException {

		String methodName = "generate()"; //$NON-NLS-1$

		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName, "starts to create a task"); //$NON-NLS-1$
		}

		// For a task type outside codes 1 to 7 the factory returns null, and the next call fails
		// with a NullPointerException.
		TaskImpl task = TaskFactory.create(taskType);

		// The fixed arguments mark a new task: ID 0, no creator, FRESH status, true where the
		// database overload passes false, and admin task ID 0.
		task.setAttributes(0, con, object, null, startTime, endTime, interval,
				consolidationTime, taskType, subType, consolidateRuntimeInfo, consolidateAccessPlan,
				consolidateLiteralValue, keepStatements, EventStatusType.FRESH,
				startTraceBeforeCapture, warmUpTime, stopTraceAfterCapture, true, 0, SSIDs, null, null);
		// Runs only after every attribute is set. Its DataAccessException and
		// IllegalTaskScheduleException propagate to the caller.
		task.addDefinition();

		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName, "succeeds to create a task"); //$NON-NLS-1$
		}

		return task;
	}

	/**
	 * Create the Task object from the definition in the database. the fields
	 * of the object are set.
	 * 
	 * 
	 * @param taskID
	 *            ID of the task.
	 * @param object
	 *            object associated with this Task
	 * @param startTime
	 *            starttime for the Task
	 * @param endTime
	 *            endtime for the Task
	 * @param consolidationTime
	 *            consolidation time for the Task
	 * @param taskType
	 *            type for the Task
	 * @param consolidateRuntimeInfo
	 *            consolidate runtime information
	 * @param status
	 *            status of the task.
	 * 
	 * @return the object created.
	 * 
	 */
	public static final TaskImpl generate(Connection con, Object object, int taskID,
			String creator, Timestamp startTime, Timestamp endTime, int interval,
			Timestamp consolidationTime, TaskType taskType, Object subType,
			boolean consolidateRuntimeInfo, ConsolidateAccessPlan consolidateAccessPlan,
			boolean consolidateLiteralValue, boolean keepStatements, String status,
			boolean startTraceBeforeCapture, int warmUpTime, boolean stopTraceAfterCapture,
			Timestamp lastUpdateTS, int adminTaskId) {
		return generate(con, object, taskID, creator, startTime, endTime, interval, consolidationTime, taskType,
				subType, consolidateRuntimeInfo, consolidateAccessPlan, consolidateLiteralValue, keepStatements,
				status, startTraceBeforeCapture, warmUpTime, stopTraceAfterCapture, lastUpdateTS, null, null,
				adminTaskId);
	}

	/**
	 * Create the Task object from the definition in the database, with the times the task
	 * actually started and ended.
	 */
	public static final TaskImpl generate(Connection con, Object object, int taskID,
			String creator, Timestamp startTime, Timestamp endTime, int interval,
			Timestamp consolidationTime, TaskType taskType, Object subType,
			boolean consolidateRuntimeInfo, ConsolidateAccessPlan consolidateAccessPlan,
			boolean consolidateLiteralValue, boolean keepStatements, String status,
			boolean startTraceBeforeCapture, int warmUpTime, boolean stopTraceAfterCapture,
			Timestamp lastUpdateTS, Timestamp actualStartTS, Timestamp actualEndTS, int adminTaskId) {

		String methodName = "generate()"; //$NON-NLS-1$

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace(className, methodName,
					"starts to generate task according to the definition in the database.");
		}

		TaskImpl task = TaskFactory.create(taskType);

		// A DSOEException here is only traced and never rethrown, so the task is returned even
		// when setting its attributes failed.
		try {
			// Status is converted from its stored string, and SSIDs is always null on this path.
			task.setAttributes(taskID, con, object, creator, startTime, endTime,
					interval, consolidationTime, taskType, subType, consolidateRuntimeInfo,
					consolidateAccessPlan, consolidateLiteralValue, keepStatements,
					EventStatusType.getStatus(status), startTraceBeforeCapture, warmUpTime,
					stopTraceAfterCapture, false, adminTaskId, null, actualStartTS, actualEndTS);

		} catch (DSOEException e) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(e, className, methodName, "");
			}
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.exitLogTrace(className, methodName,
					"succeeds to generate task according to the definition in the database.");
		}

		return task;
	}

}
