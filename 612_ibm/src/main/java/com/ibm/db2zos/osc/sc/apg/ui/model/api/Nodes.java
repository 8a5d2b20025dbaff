/*
 * Counted node collection, walkable by iterator or looked up by ID or index.
 */
package com.ibm.db2zos.osc.sc.apg.ui.model.api;

public interface Nodes {
	public int size();
	public NodeIterator iterator();
	
	public Node getNodeByID(String nodeID);
	public Node getNodeAt(int index);
}
