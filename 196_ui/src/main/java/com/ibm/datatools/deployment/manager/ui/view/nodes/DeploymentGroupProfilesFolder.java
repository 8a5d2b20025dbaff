/*
 * Wraps a deployment group as its Profiles folder node in the view; equality is by group identity,
 * so two folders made for the same group object count as one viewer element.
 */
package com.ibm.datatools.deployment.manager.ui.view.nodes;

import com.ibm.datatools.deployment.manager.core.model.IDeploymentGroup;

/**
 * The Profiles folder of a deployment group in the Deployment Manager view.
 */
public class DeploymentGroupProfilesFolder {
	private final IDeploymentGroup group;

	public DeploymentGroupProfilesFolder(IDeploymentGroup group) {
		this.group = group;
	}

	public IDeploymentGroup getDeploymentGroup() {
		return group;
	}

	public boolean equals(Object o) {
		return o instanceof DeploymentGroupProfilesFolder && ((DeploymentGroupProfilesFolder) o).group == group;
	}

	/**
	 * A null group hashes to 0, which stays consistent with equals.
	 */
	public int hashCode() {
		return group == null ? 0 : group.hashCode();
	}
}
