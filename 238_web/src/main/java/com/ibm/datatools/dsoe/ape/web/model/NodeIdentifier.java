package com.ibm.datatools.dsoe.ape.web.model;

import com.ibm.datatools.dsoe.ape.web.jason.IJSONable;
import com.ibm.datatools.dsoe.ape.web.jason.annotation.JSONField;

import java.io.Serializable;

/**
 * Written (no part held it): a node of a session's cached plan, as a request names it.
 */
public class NodeIdentifier implements IJSONable, Serializable {
	private static final long serialVersionUID = 1518304271106777001L;
	@JSONField
	private String sessionId = "";
	@JSONField
	private String nodeId = "";

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public String getNodeId() {
		return nodeId;
	}

	public void setNodeId(String nodeId) {
		this.nodeId = nodeId;
	}
}
