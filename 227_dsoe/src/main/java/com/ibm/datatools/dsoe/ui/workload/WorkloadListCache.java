/*
 * Holds one workload list per database connection in a static map, reached through a lazily
 * created single instance; setting a connection again replaces its list, and looking up an unknown
 * connection returns null.
 */
package com.ibm.datatools.dsoe.ui.workload;

import com.ibm.datatools.dsoe.wcc.Workload;

import java.sql.Connection;
import java.util.HashMap;
import java.util.List;

public class WorkloadListCache {

	private static WorkloadListCache instance;

	public static HashMap<Connection, List<Workload>> subsystem2workload = new HashMap<Connection, List<Workload>>();

	private WorkloadListCache() {

	}

	public static WorkloadListCache getInstance() {
		if (instance == null) {
			instance = new WorkloadListCache();
		}
		return instance;
	}

	public void setSubsystem2Workload(Connection sys, List<Workload> workloadList) {
		subsystem2workload.put(sys, workloadList);
	}

	public List<Workload> getWorkloadList(Connection sys) {
		return subsystem2workload.get(sys);
	}
}
