package com.ibm.datatools.deployment.manager.ui.view.nodes;

import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;

import java.util.ArrayList;
import java.util.List;

/**
 * The profile nodes the Deployment Manager view shows, so those of a changed profile can be found
 * (to decorate them again); cleared when the view's content is made anew.
 */
public class ProfileNodeManager {
	private static final ProfileNodeManager INSTANCE = new ProfileNodeManager();
	private final List<ProfileNode> nodes = new ArrayList<ProfileNode>();

	public static ProfileNodeManager getInstance() {
		return INSTANCE;
	}

	synchronized void add(ProfileNode node) {
		nodes.add(node);
	}

	/** @return the nodes shown for the profile */
	public synchronized List<ProfileNode> getNodes(IServerProfile profile) {
		List<ProfileNode> result = new ArrayList<ProfileNode>();
		for (ProfileNode n : nodes) {
			if (n.getProfile() == profile || (n.getProfile() != null && profile != null && n.getProfile().getName().equals(profile.getName()))) {
				result.add(n);
			}
		}
		return result;
	}

	public synchronized void clear() {
		nodes.clear();
	}
}
