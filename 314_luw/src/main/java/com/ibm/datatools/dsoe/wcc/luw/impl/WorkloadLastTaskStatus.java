package com.ibm.datatools.dsoe.wcc.luw.impl;

import com.ibm.datatools.dsoe.wcc.luw.task.TaskLUWImpl;

import java.sql.Timestamp;

/**
 * The task still running on an LUW workload, for the user told of it before another advisor runs
 * (the invoke tab's views: wait, or cancel it): the workload (name, owner), who created the task
 * and when it started. The running task's twin of WorkloadLastExplainTaskStatus.
 */
public class WorkloadLastTaskStatus {

	private final String workloadName;
	private final String workloadOwner;
	private final String originalTaskCreator;
	private final Timestamp taskStartTS;

	public WorkloadLastTaskStatus(TaskLUWImpl task) {
		WorkloadLUWImpl workload = task.getWorkload();
		this.workloadName = workload.getName();
		this.workloadOwner = workload.getOwner() == null ? null : workload.getOwner().getName();
		this.originalTaskCreator = task.getOwner();
		this.taskStartTS = task.getActualStartTS();
	}

	public String getWorkloadName() {
		return workloadName;
	}

	public String getWorkloadOwner() {
		return workloadOwner;
	}

	public String getOriginalTaskCreator() {
		return originalTaskCreator;
	}

	public Timestamp getTaskStartTS() {
		return taskStartTS;
	}
}
