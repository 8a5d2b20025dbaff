package com.ibm.db2zos.osc.sc.apg.ui.model.impl;

import com.ibm.db2zos.osc.sc.apg.ui.model.api.Diagram;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.Node;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.OverviewNode;

/**
 * A node of an overview: refers by id to a diagram of the document and to a node of that diagram.
 */
public class OverviewNodeImpl extends NodeImpl implements OverviewNode {

	private String referenceDiagramID;
	private String referenceNodeID;

	public void setReferenceDiagramID(String referenceDiagramID) {
		this.referenceDiagramID = referenceDiagramID;
	}

	public void setReferenceNodeID(String referenceNodeID) {
		this.referenceNodeID = referenceNodeID;
	}

	public Diagram getReferenceDiagram() {
		Diagram diagram = getDiagram();
		if (diagram == null || diagram.getAccessPlanGraphDocument() == null) {
			return null;
		}
		return diagram.getAccessPlanGraphDocument().getDiagramByID(referenceDiagramID);
	}

	public Node getReferenceNode() {
		Diagram reference = getReferenceDiagram();
		return reference == null ? null : reference.getAllNodes().getNodeByID(referenceNodeID);
	}
}
