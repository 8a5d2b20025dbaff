package com.ibm.datatools.deployment.manager.ui.view.nodes;

import com.ibm.datatools.deployment.manager.core.model.IDeploymentGroup;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;

/**
 * A server profile of a deployment group (or of an artifact's groups, group null) in the
 * Deployment Manager view; the nodes made are kept by the {@link ProfileNodeManager}.
 */
public class ProfileNode {
	private final IServerProfile profile;
	private final IDeploymentGroup group;

	public ProfileNode(IServerProfile profile, IDeploymentGroup group) {
		this.profile = profile;
		this.group = group;
		ProfileNodeManager.getInstance().add(this);
	}

	public IServerProfile getProfile() {
		return profile;
	}

	public IDeploymentGroup getDeploymentGroup() {
		return group;
	}

	public boolean equals(Object o) {
		return o instanceof ProfileNode && ((ProfileNode) o).profile == profile && ((ProfileNode) o).group == group;
	}

	public int hashCode() {
		return (profile == null ? 0 : profile.hashCode()) * 31 + (group == null ? 0 : group.hashCode());
	}
}
