package com.ibm.datatools.deployment.manager.ui.view.nodes;

/**
 * A folder of the Deployment Manager view under a root node (its deployment groups, its profiles or
 * artifacts): its label and the name of the profile or artifact it stands under.
 */
public class DeploymentManagerVirtualFolder {
	private final String name;
	private final String parentName;

	public DeploymentManagerVirtualFolder(String name, String parentName) {
		this.name = name;
		this.parentName = parentName;
	}

	public String getName() {
		return name;
	}

	public String getParentName() {
		return parentName;
	}

	public boolean equals(Object o) {
		return o instanceof DeploymentManagerVirtualFolder && name.equals(((DeploymentManagerVirtualFolder) o).name)
				&& String.valueOf(parentName).equals(String.valueOf(((DeploymentManagerVirtualFolder) o).parentName));
	}

	public int hashCode() {
		return name.hashCode() * 31 + String.valueOf(parentName).hashCode();
	}
}
