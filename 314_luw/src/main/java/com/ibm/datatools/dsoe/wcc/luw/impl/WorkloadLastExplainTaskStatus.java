package com.ibm.datatools.dsoe.wcc.luw.impl;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.luw.task.TaskLUWImpl;
import com.ibm.datatools.dsoe.wcc.luw.util.DBTemplate;

import java.sql.Connection;
import java.sql.Timestamp;

/**
 * Where the last explain task of an LUW workload stopped, for the user to resume it: the
 * workload (name, owner), who created the task and when it ended, the statements it left
 * unexplained and those whose explain failed.
 */
public class WorkloadLastExplainTaskStatus {

	private final String workloadName;
	private final String workloadOwner;
	private final String originalTaskCreator;
	private final Timestamp taskEndTS;
	private final int leftToBeExplainedCount;
	private final int explainFailedCount;

	public WorkloadLastExplainTaskStatus(Connection con, TaskLUWImpl task) {
		WorkloadLUWImpl workload = task.getWorkload();
		this.workloadName = workload.getName();
		this.workloadOwner = workload.getOwner() == null ? null : workload.getOwner().getName();
		this.originalTaskCreator = task.getOwner();
		this.taskEndTS = task.getActualEndTS();
		int failed = 0;
		int explained = 0;
		try {
			Object count = new DBTemplate().queryForOneCell(con, 1206, new ParaType[] { ParaType.INTEGER,
					ParaType.INTEGER }, new Object[] { task.getId(), workload.getId() });
			failed = count == null ? 0 : ((Number) count).intValue();
			explained = task.getExplainedQueryCount();
		} catch (DataAccessException e) {
			// the counts stay 0: nothing known of the task's statements
		}
		this.explainFailedCount = failed;
		this.leftToBeExplainedCount = Math.max(0, task.getTotalQueryCount() - explained - failed);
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

	public Timestamp getTaskEndTS() {
		return taskEndTS;
	}

	public int getLeftToBeExplainedCount() {
		return leftToBeExplainedCount;
	}

	public int getExplainFailedCount() {
		return explainFailedCount;
	}
}
