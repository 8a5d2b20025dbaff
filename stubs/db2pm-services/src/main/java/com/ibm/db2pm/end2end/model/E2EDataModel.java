// Stand-in for com.ibm.db2pm.end2end.model.E2EDataModel of the product maker's performance monitor libraries: the
// end-to-end workload definitions of one monitored database: its workload cluster groups (the database's own group
// among them) and each group's user defined clusters. Stored groups get their IDs here. The end-to-end metric data of
// the workloads (which the monitor server computes from the data it collects) is not here: a load gives the metric
// tables of the requested workloads for the time frame, without values.
package com.ibm.db2pm.end2end.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.ibm.datatools.perf.repository.api.end2end.AggregationLevel;
import com.ibm.datatools.perf.repository.api.end2end.IWorkloadDefinition;
import com.ibm.db2pm.end2end.exceptions.E2EModelUpdateException;
import com.ibm.db2pm.rsapi.access.Timeframe;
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

	/**
	 * The end-to-end metrics of the request's workloads in the time frame (the data's time frame where given), at the
	 * aggregation level given (else the request's, else the finest). No end-to-end monitor data is collected here, so
	 * each workload's table is empty.
	 */
	public E2EMetricModel loadData(Subsystem subsystem, java.sql.Connection connection, E2EDataUpdateRequest request, Timeframe timeframe,
			AggregationLevel aggregationLevel, Timeframe dataTimeframe, Object listener) throws E2EModelUpdateException {
		AggregationLevel level = aggregationLevel != null ? aggregationLevel
				: request.getAggregationLevel() != null ? request.getAggregationLevel() : AggregationLevel.AGG_LEVEL_1;
		E2EMetricModel model = new E2EMetricModel(dataTimeframe != null ? dataTimeframe : timeframe, level);
		java.util.Iterator<IWorkloadDefinition> it = request.getClusterDefinitionIterator();
		while (it.hasNext()) {
			IWorkloadDefinition workload = it.next();
			if (workload instanceof AbstractClusterDefinition) {
				model.getClusterMetrics((AbstractClusterDefinition) workload);
			}
		}
		return model;
	}
}
