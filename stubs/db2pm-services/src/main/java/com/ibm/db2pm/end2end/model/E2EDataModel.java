// Stand-in for com.ibm.db2pm.end2end.model.E2EDataModel of the product maker's performance monitor libraries: the
// end-to-end workload definitions of one monitored database: its workload cluster groups (the database's own group
// among them) and each group's user defined clusters. Stored groups get their IDs here.
package com.ibm.db2pm.end2end.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.ibm.db2pm.end2end.exceptions.E2EModelUpdateException;
import com.ibm.db2pm.services.model.Subsystem;

public class E2EDataModel {

	private final int instanceId;
	private final String database;
	private final Map<Integer, WorkloadClusterGroup> groups = new LinkedHashMap<Integer, WorkloadClusterGroup>();
	private final Map<Integer, List<WorkloadCluster>> clusters = new LinkedHashMap<Integer, List<WorkloadCluster>>();
	private int lastId;

	E2EDataModel(int instanceId, String database) {
		this.instanceId = instanceId;
		this.database = database;
	}

	public String getDatabase() {
		return this.database;
	}

	/** The groups other than the database's own one. */
	public synchronized WorkloadClusterGroup[] getWorkloadClusterGroups() {
		List<WorkloadClusterGroup> result = new ArrayList<WorkloadClusterGroup>();
		for (WorkloadClusterGroup group : this.groups.values()) {
			if (!group.isOPMDatabaseWorkloadClusterGroup()) {
				result.add(group);
			}
		}
		return result.toArray(new WorkloadClusterGroup[result.size()]);
	}

	/** The database's own workload group, null where none is stored. */
	public synchronized WorkloadClusterGroup getOPMDatabaseWorkloadClusterGroup() {
		for (WorkloadClusterGroup group : this.groups.values()) {
			if (group.isOPMDatabaseWorkloadClusterGroup()) {
				return group;
			}
		}
		return null;
	}

	public synchronized List<WorkloadCluster> getUserDefinedWorkloadClusters(WorkloadClusterGroup group) {
		List<WorkloadCluster> list = this.clusters.get(Integer.valueOf(group.getID()));
		return list == null ? new ArrayList<WorkloadCluster>() : new ArrayList<WorkloadCluster>(list);
	}

	/**
	 * Stores a group of this database with its user defined clusters (none where null): a group without ID gets the
	 * next one, and so does each of its clusters without ID.
	 */
	public synchronized void storeWorkloadClusterGroup(Subsystem subsystem, WorkloadClusterGroup group, List<WorkloadCluster> userDefinedClusters)
			throws E2EModelUpdateException {
		check(subsystem, group);
		if (group.getID() <= 0) {
			group.setID(++this.lastId);
		}
		this.groups.put(Integer.valueOf(group.getID()), group);
		List<WorkloadCluster> stored = new ArrayList<WorkloadCluster>();
		if (userDefinedClusters != null) {
			for (WorkloadCluster cluster : userDefinedClusters) {
				if (cluster.getID() <= 0) {
					cluster.setID(++this.lastId);
				}
				stored.add(cluster);
			}
		}
		this.clusters.put(Integer.valueOf(group.getID()), stored);
	}

	public synchronized void deleteWorkloadClusterGroup(Subsystem subsystem, WorkloadClusterGroup group) throws E2EModelUpdateException {
		check(subsystem, group);
		this.groups.remove(Integer.valueOf(group.getID()));
		this.clusters.remove(Integer.valueOf(group.getID()));
	}

	private void check(Subsystem subsystem, WorkloadClusterGroup group) throws E2EModelUpdateException {
		if (subsystem == null || subsystem.getInstanceId() != this.instanceId) {
			throw new E2EModelUpdateException("The group is not changed through the instance of its database " + this.database); //$NON-NLS-1$
		}
		if (group.getDatabase() != null && !group.getDatabase().equalsIgnoreCase(this.database)) {
			throw new E2EModelUpdateException("The group " + group.getName() + " belongs to database " + group.getDatabase()); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	synchronized List<WorkloadClusterGroup> groups() {
		return new ArrayList<WorkloadClusterGroup>(this.groups.values());
	}
}
