package com.ibm.datatools.dsoe.wcc.luw.impl;

import com.ibm.datatools.dsoe.wcc.ConsolidateAccessPlan;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.TaskType;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.IllegalTaskScheduleException;
import com.ibm.datatools.dsoe.wcc.luw.task.TaskLUWImpl;

import java.sql.Connection;
import java.sql.Timestamp;

/**
 * Makes the tasks of LUW workloads: a new one (fresh, its definition added) or one as it is
 * stored.
 */
public class TaskGenerator {

	/**
	 * A new task of the type on the object (the source captured, the workload explained or
	 * analyzed), fresh and owned by the current user, its definition added.
	 */
	public static final TaskLUWImpl generate(Connection con, Object object, Timestamp startTime, Timestamp endTime,
			int interval, Timestamp consolidationTime, TaskType taskType, Object subType,
			ConsolidateAccessPlan consolidateAccessPlan, boolean consolidateLiteralValue, boolean keepStatements,
			int adminTaskId, WorkloadLUWImpl workload) throws DataAccessException, IllegalTaskScheduleException {
		TaskLUWImpl task = TaskFactory.create(taskType);
		task.setAttributes(0, 0, adminTaskId, con, object, taskType, subType, EventStatusType.FRESH, null, startTime,
				endTime, interval, keepStatements, consolidationTime, consolidateAccessPlan, null, null, null, null, 0,
				workload);
		task.addDefinition();
		return task;
	}

	/** A task as it is stored (its row in the task table). */
	public static final TaskLUWImpl generate(Connection con, Object object, int taskId, int nextTask, String creator,
			Timestamp startTime, Timestamp endTime, int interval, Timestamp consolidationTime, TaskType taskType,
			Object subType, ConsolidateAccessPlan consolidateAccessPlan, boolean consolidateLiteralValue,
			boolean keepStatements, EventStatusType status, Timestamp lastFireTime, Timestamp lastUpdateTime,
			Timestamp actualStartTS, Timestamp actualEndTS, int explainedStmtCount, WorkloadLUWImpl workload)
			throws DataAccessException {
		TaskLUWImpl task = TaskFactory.create(taskType);
		try {
			task.setAttributes(taskId, nextTask, 0, con, object, taskType, subType, status, creator, startTime,
					endTime, interval, keepStatements, consolidationTime, consolidateAccessPlan, lastFireTime,
					lastUpdateTime, actualStartTS, actualEndTS, explainedStmtCount, workload);
		} catch (IllegalTaskScheduleException e) {
			// a stored task whose schedule has passed is still listed as it is stored
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(e, TaskGenerator.class.getName(), "generate", "the stored task " + taskId
						+ " has a schedule that can no longer run");
		}
		return task;
	}
}
