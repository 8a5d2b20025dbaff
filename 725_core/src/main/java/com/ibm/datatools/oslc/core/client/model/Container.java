package com.ibm.datatools.oslc.core.client.model;

/**
 * A group of published items (a project, the client's own information), known by its ID.
 */
public class Container {

	protected String id;
	protected String name;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String toString() {
		return name + " (" + id + ")";
	}
}
