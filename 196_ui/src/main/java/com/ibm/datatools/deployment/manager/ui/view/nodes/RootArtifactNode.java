package com.ibm.datatools.deployment.manager.ui.view.nodes;

/**
 * An artifact at the top of the Deployment Manager view's artifacts hierarchy (by its workspace
 * path); the nodes made are kept by the {@link RootArtifactNodeManager}.
 */
public class RootArtifactNode {
	private final String filePath;

	public RootArtifactNode(String filePath) {
		this.filePath = filePath;
		RootArtifactNodeManager.getInstance().add(this);
	}

	public String getFilePath() {
		return filePath;
	}

	public boolean equals(Object o) {
		return o instanceof RootArtifactNode && filePath.equals(((RootArtifactNode) o).filePath);
	}

	public int hashCode() {
		return filePath.hashCode();
	}
}
