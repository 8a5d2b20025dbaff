// Stands in for the requirements repository client's RpProject (com.ibm.xtools.reqpro.dataaccess.model.internal.
// api): a requirements project, by name, with its drag-and-drop policy (requirements dropped make links).
package com.ibm.xtools.reqpro.dataaccess.model.internal.api;

public class RpProject {
	private final String name;
	private final String dragAndDropPolicy = "DndCreatesLink"; //$NON-NLS-1$

	public RpProject(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public String getDragAndDropPolicy() {
		return dragAndDropPolicy;
	}
}
