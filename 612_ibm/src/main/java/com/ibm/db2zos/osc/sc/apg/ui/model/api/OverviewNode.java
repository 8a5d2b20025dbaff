/*
 * A Node that also points to a referenced diagram and a referenced node.
 */
package com.ibm.db2zos.osc.sc.apg.ui.model.api;

public interface OverviewNode extends Node {

	public Diagram getReferenceDiagram();
	public Node getReferenceNode();
}
