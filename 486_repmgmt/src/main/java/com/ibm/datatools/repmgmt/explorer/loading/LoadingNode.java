package com.ibm.datatools.repmgmt.explorer.loading;

/** The node shown in the repository explorer while an element's children load. */
public class LoadingNode {

	private final String description;

	public LoadingNode(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}

	@Override
	public String toString() {
		return description;
	}
}
