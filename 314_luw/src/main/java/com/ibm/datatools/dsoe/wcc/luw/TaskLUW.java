package com.ibm.datatools.dsoe.wcc.luw;

import com.ibm.datatools.dsoe.wcc.Task;

/**
 * A task of an LUW workload (capture, explain, analysis), run in the client.
 */
public interface TaskLUW extends Task {

	/** The workload the task is of. */
	public WorkloadLUW getWorkload();

	/** The number of statements the task works on. */
	public int getTotalQueryCount();
}
