// Stand-in for com.ibm.db2pm.end2end.model.WorkloadClusterGroup of the product maker's performance monitor libraries: a
// group of end-to-end workload clusters of a monitored database, made by a clustering rule (attributes the workload is
// clustered by and filters); a rule that neither filters nor clusters makes the database's own workload group.
package com.ibm.db2pm.end2end.model;

import java.util.Calendar;
import java.util.Locale;

import com.ibm.datatools.perf.repository.api.end2end.ApplicationCategory;
import com.ibm.datatools.perf.repository.api.end2end.ClusteringRule;
import com.ibm.datatools.perf.repository.api.end2end.E2EThreshold;
import com.ibm.datatools.perf.repository.api.end2end.IWorkloadClusterGroup;
import com.ibm.datatools.perf.repository.api.exceptions.RSConfigException;
import com.ibm.db2pm.services.model.Subsystem;

public class WorkloadClusterGroup extends AbstractClusterDefinition implements IWorkloadClusterGroup {

	private static final long serialVersionUID = 1L;

	private final String database;
	private final int instanceId;
	private transient Subsystem subsystem;
	private boolean enabled;
	private ClusteringRule clusteringRule;
	private String description;
	private Calendar lastEditTimestamp = Calendar.getInstance();

	public WorkloadClusterGroup(String name, String database, Subsystem subsystem, boolean enabled, E2EThreshold threshold,
			ClusteringRule clusteringRule) {
		super(name, threshold);
		this.database = database;
		this.subsystem = subsystem;
		this.instanceId = subsystem == null ? 0 : subsystem.getInstanceId();
		this.enabled = enabled;
		this.clusteringRule = clusteringRule;
	}

	public String getDatabase() {
		return this.database;
	}

	/** The monitor's ID of the instance of the group's database. */
	public int getInstanceId() {
		return this.instanceId;
	}

	public Subsystem getSubsystem() {
		return this.subsystem;
	}

	/** Whether this is the group of the database's whole workload (its rule neither filters nor clusters). */
	public boolean isOPMDatabaseWorkloadClusterGroup() {
		return this.clusteringRule != null && !this.clusteringRule.isFiltered() && !this.clusteringRule.isClustering();
	}

	/** A group belongs to no other group. */
	public IWorkloadClusterGroup getParentGroup() {
		return null;
	}

	public Calendar getLastEditTimestamp() {
		return this.lastEditTimestamp;
	}

	public String getDescription(Locale loc) {
		return this.description;
	}

	public void setDescription(String description) {
		this.description = description;
		touch();
	}

	public boolean isEnabled() {
		return this.enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
		touch();
	}

	public ClusteringRule getClusteringRule() {
		return this.clusteringRule;
	}

	public void setClusteringRule(ClusteringRule clusteringRule) {
		this.clusteringRule = clusteringRule;
		touch();
	}

	@Override
	public void setName(String name) {
		super.setName(name);
		touch();
	}

	public ApplicationCategory getApplicationCategory() {
		return ApplicationCategory.getFromWorkloadClusterGroup(this);
	}

	/** Whether another group of the same database, stored in the end-to-end model, has an equal clustering rule. */
	public boolean checkDuplicateGroupWithSameClusteringRuleExisting() throws RSConfigException {
		for (WorkloadClusterGroup other : E2EDataManager.getInstance().storedGroups(this.instanceId, this.database)) {
			if (other.getID() != getID() && this.clusteringRule != null && this.clusteringRule.equals(other.clusteringRule)) {
				return true;
			}
		}
		return false;
	}

	private void touch() {
		this.lastEditTimestamp = Calendar.getInstance();
	}

	@Override
	public String toString() {
		return getName() + " (" + this.database + ", " + this.clusteringRule + ")"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}
}
