// Stands in for the requirements repository client's RpRequirement (com.ibm.xtools.reqpro.dataaccess.model.internal.
// api): a requirement of a project, of a type, with the references (serialized linkables) it is linked to (its
// tag is read by no caller).
package com.ibm.xtools.reqpro.dataaccess.model.internal.api;

import java.util.ArrayList;
import java.util.List;

public class RpRequirement {
	private final RpProject project;
	private final RpReqType reqType;
	private final List<String> linkedRefs = new ArrayList<String>();

	public RpRequirement(RpProject project, RpReqType reqType, String tag) {
		this.project = project;
		this.reqType = reqType;
	}

	public RpProject getProject() {
		return project;
	}

	public RpReqType getReqType() {
		return reqType;
	}

	/** The serialized references of the linkables the requirement is linked to. */
	public List<String> getLinkedRefs() {
		return linkedRefs;
	}
}
