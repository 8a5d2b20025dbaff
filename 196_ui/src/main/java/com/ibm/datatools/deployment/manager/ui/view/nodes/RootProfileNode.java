package com.ibm.datatools.deployment.manager.ui.view.nodes;

/**
 * A server profile at the top of the Deployment Manager view's profiles hierarchy (by name).
 */
public class RootProfileNode {
	private final String name;

	public RootProfileNode(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public boolean equals(Object o) {
		return o instanceof RootProfileNode && name.equals(((RootProfileNode) o).name);
	}

	public int hashCode() {
		return name.hashCode();
	}
}
