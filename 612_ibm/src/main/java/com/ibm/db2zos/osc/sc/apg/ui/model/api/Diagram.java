/*
 * One diagram: its structure, ID, name, root node, all nodes, and the document that holds it.
 */
package com.ibm.db2zos.osc.sc.apg.ui.model.api;

public interface Diagram {
	public DiagramStructure getStructure();
	public String getId();
	public String getName();
	
	public Node getRootNode();
	
	public Nodes getAllNodes();

	public AccessPlanGraphDocument getAccessPlanGraphDocument();
}
