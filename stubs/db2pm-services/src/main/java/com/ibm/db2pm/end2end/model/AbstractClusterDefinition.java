// Stand-in for the common part of the end-to-end workload definitions of the product maker's performance monitor
// libraries (AbstractClusterDefinition, the base of the clusters and cluster groups): an ID (0 until the repository gives one), a name and a response time
// threshold (the default one until one is set).
package com.ibm.db2pm.end2end.model;

import java.util.Locale;

import com.ibm.datatools.perf.repository.api.end2end.E2EThreshold;
import com.ibm.datatools.perf.repository.api.end2end.IWorkloadDefinition;

public abstract class AbstractClusterDefinition implements IWorkloadDefinition {

	private static final long serialVersionUID = 1L;

	private int id;
	private String name;
	private E2EThreshold threshold;

	protected AbstractClusterDefinition(String name, E2EThreshold threshold) {
		this.name = name;
		this.threshold = threshold;
	}

	public int getID() {
		return this.id;
	}

	public void setID(int id) {
		this.id = id;
	}

	public String getName() {
		return this.name;
	}

	public String getName(Locale loc) {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/** The threshold set, or a new default (empty) one. */
	public E2EThreshold getThreshold() {
		return this.threshold == null ? new E2EThreshold() : this.threshold;
	}

	public void setThreshold(E2EThreshold threshold) {
		this.threshold = threshold;
	}

	public boolean isDefaultTreshold() {
		return this.threshold == null;
	}
}
