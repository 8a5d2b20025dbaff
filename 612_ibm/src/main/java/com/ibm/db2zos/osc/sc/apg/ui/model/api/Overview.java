package com.ibm.db2zos.osc.sc.apg.ui.model.api;

/**
 * An overview of a document's diagrams: a tree of OverviewNodes under a root, referring to a diagram.
 */
public interface Overview {
	public Diagram getReferenceDiagram();
	public String getName();
	public String getType();

	public Node getRootNode();
}
