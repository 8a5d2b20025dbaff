// Stand-in for com.ibm.db2pm.end2end.model.WorkloadCluster of the product maker's performance monitor libraries: one
// cluster of a workload cluster group, given by the values of the group's clustering attributes; its system name is
// made from the group and those values, so that the same values always name the same cluster.
package com.ibm.db2pm.end2end.model;

import java.util.Arrays;
import java.util.Comparator;

import com.ibm.datatools.perf.repository.api.end2end.Attribute;
import com.ibm.datatools.perf.repository.api.end2end.IWorkloadCluster;

public class WorkloadCluster extends AbstractClusterDefinition implements IWorkloadCluster {

	private static final long serialVersionUID = 1L;

	private final WorkloadClusterGroup parentGroup;
	private final Attribute[] attributes;

	public WorkloadCluster(WorkloadClusterGroup parentGroup, String name, Attribute[] attributes) {
		super(name, null);
		this.parentGroup = parentGroup;
		this.attributes = attributes == null ? new Attribute[0] : attributes.clone();
	}

	public WorkloadClusterGroup getParentGroup() {
		return this.parentGroup;
	}

	public Attribute[] getAttributes() {
		return this.attributes.clone();
	}

	public boolean isNameSet() {
		return getName() != null;
	}

	/** Clusters made for their own name or threshold (all those made here; the monitor's found ones are not). */
	public boolean isUserDefined() {
		return true;
	}

	public boolean isEnabled() {
		return this.parentGroup == null || this.parentGroup.isEnabled();
	}

	public String getDatabase() {
		return this.parentGroup == null ? null : this.parentGroup.getDatabase();
	}

	/** "group ID:type=value,..." with the attributes in the order of their types. */
	public String getSystemGeneratedName() {
		Attribute[] sorted = this.attributes.clone();
		Arrays.sort(sorted, new Comparator<Attribute>() {
			public int compare(Attribute a, Attribute b) {
				return a.getType().compareTo(b.getType());
			}
		});
		StringBuilder name = new StringBuilder().append(this.parentGroup == null ? 0 : this.parentGroup.getID()).append(':');
		for (int i = 0; i < sorted.length; i++) {
			name.append(i == 0 ? "" : ",").append(sorted[i].getType()).append('=').append(sorted[i].getValue()); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return name.toString();
	}
}
