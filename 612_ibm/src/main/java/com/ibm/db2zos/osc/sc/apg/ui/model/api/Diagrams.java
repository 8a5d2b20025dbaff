/*
 * Counted diagram collection, walkable by iterator or searched by ID.
 */
package com.ibm.db2zos.osc.sc.apg.ui.model.api;

public interface Diagrams {
	public int size();
	public DiagramIterator iterator();
	
	public Diagram getDiagramByID(String id);
}
