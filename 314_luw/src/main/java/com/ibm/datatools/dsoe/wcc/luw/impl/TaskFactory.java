package com.ibm.datatools.dsoe.wcc.luw.impl;

import com.ibm.datatools.dsoe.wcc.TaskType;
import com.ibm.datatools.dsoe.wcc.luw.task.AnalyzeTask;
import com.ibm.datatools.dsoe.wcc.luw.task.ConsolidateAccessPlanTask;
import com.ibm.datatools.dsoe.wcc.luw.task.ExplainTask;
import com.ibm.datatools.dsoe.wcc.luw.task.TaskLUWImpl;

/**
 * Makes the task object of an LUW workload task of a type: explain, analysis and access plan
 * consolidation have their own; capture and the others are run by the task base.
 */
public class TaskFactory {

	public static TaskLUWImpl create(TaskType taskType) {
		if (taskType == TaskType.EXPLAIN) {
			return new ExplainTask();
		}
		if (taskType == TaskType.ANALYZE) {
			return new AnalyzeTask();
		}
		if (taskType == TaskType.CONSOLIDATE_ACCESSPLAN) {
			return new ConsolidateAccessPlanTask();
		}
		return new TaskLUWImpl();
	}
}
