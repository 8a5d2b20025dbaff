package com.ibm.datatools.dsoe.wia.workload;

import com.ibm.datatools.dsoe.wcc.Task;
import com.ibm.datatools.dsoe.wcc.TaskIterator;
import com.ibm.datatools.dsoe.wcc.TaskType;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;

import java.sql.Connection;
import java.util.Properties;

/**
 * Helpers of the workload index advisor on the workload control center's workloads.
 */
public class WorkloadUtils {

	private WorkloadUtils() {
	}

	/**
	 * Adds the options the workload was last explained with (the properties of its latest explain
	 * task) to the advisor's parameters, so its what-if explains run as the workload's did; a
	 * parameter the caller gave is kept.
	 */
	public static void loadWccExplainParameters(Connection con, Workload workload, Properties parameters)
			throws DataAccessException, ResourceNotFoundException {
		Task latest = null;
		for (TaskIterator it = workload.getTasks().iterator(); it.hasNext();) {
			Task task = it.next();
			if (task.getType() == TaskType.EXPLAIN && (latest == null || task.getId() > latest.getId()))
				latest = task;
		}
		if (latest == null)
			return;
		Properties explainOptions = latest.getProperties();
		if (explainOptions == null)
			return;
		for (String key : explainOptions.stringPropertyNames())
			if (!parameters.containsKey(key))
				parameters.setProperty(key, explainOptions.getProperty(key));
	}
}
