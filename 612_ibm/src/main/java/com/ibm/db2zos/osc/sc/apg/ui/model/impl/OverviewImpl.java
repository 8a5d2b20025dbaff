/*
 * Holds an overview's name, type and root node, and resolves its reference diagram by id through
 * the owning document.
 */
package com.ibm.db2zos.osc.sc.apg.ui.model.impl;

import com.ibm.db2zos.osc.sc.apg.ui.model.api.AccessPlanGraphDocument;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.Diagram;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.Node;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.Overview;

/**
 * An overview of a document: a tree of overview nodes, referring by id to a diagram of the document.
 */
public class OverviewImpl implements Overview {

	private AccessPlanGraphDocument document;
	private String referenceDiagramID;
	private String name;
	private String type;
	private Node rootNode;

	public void setAccessPlanGraphDocument(AccessPlanGraphDocument document) {
		this.document = document;
	}

	public Diagram getReferenceDiagram() {
		// The id is looked up on every call, so the id and document may be set in either order;
		// with no document set this gives null.
		return document == null ? null : document.getDiagramByID(referenceDiagramID);
	}

	public void setReferenceDiagramID(String referenceDiagramID) {
		this.referenceDiagramID = referenceDiagramID;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Node getRootNode() {
		return rootNode;
	}

	/**
	 * Unlike DiagramImpl, setting the root builds no node list here.
	 */
	public void setRootNode(Node rootNode) {
		this.rootNode = rootNode;
	}
}
