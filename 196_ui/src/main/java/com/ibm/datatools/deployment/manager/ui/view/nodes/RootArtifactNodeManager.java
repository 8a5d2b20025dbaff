package com.ibm.datatools.deployment.manager.ui.view.nodes;

import java.util.ArrayList;
import java.util.List;

/**
 * The artifact nodes the Deployment Manager view shows, so those of a changed artifact can be
 * found; cleared when the view's content is made anew.
 */
public class RootArtifactNodeManager {
	private static final RootArtifactNodeManager INSTANCE = new RootArtifactNodeManager();
	private final List<RootArtifactNode> nodes = new ArrayList<RootArtifactNode>();

	public static RootArtifactNodeManager getInstance() {
		return INSTANCE;
	}

	synchronized void add(RootArtifactNode node) {
		nodes.add(node);
	}

	/** @return the nodes shown for the artifact's path */
	public synchronized List<RootArtifactNode> getNodes(String filePath) {
		List<RootArtifactNode> result = new ArrayList<RootArtifactNode>();
		for (RootArtifactNode n : nodes) {
			if (n.getFilePath().equals(filePath)) {
				result.add(n);
			}
		}
		return result;
	}

	public synchronized void clear() {
		nodes.clear();
	}
}
