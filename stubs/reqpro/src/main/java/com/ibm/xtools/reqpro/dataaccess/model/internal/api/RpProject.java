// Stands in for the requirements repository client's RpProject (com.ibm.xtools.reqpro.dataaccess.model.internal.
// api): a requirements project, with its drag-and-drop policy (requirements dropped make links); its name is
// read by no caller.
package com.ibm.xtools.reqpro.dataaccess.model.internal.api;

public class RpProject {
	private final String dragAndDropPolicy = "DndCreatesLink"; //$NON-NLS-1$

	public RpProject(String name) {
	}

	public String getDragAndDropPolicy() {
		return dragAndDropPolicy;
	}
}
