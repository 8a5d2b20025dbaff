/*
 * Root of the graph model, made up of getters only: it exposes the SQL text and lets callers reach
 * descriptors, diagrams, nodes and attribute views, either as whole collections or by id, name or
 * type.
 */
package com.ibm.datatools.dsoe.apg.zos.model.api;

import java.util.List;

public interface APGDocument
{
	  /**
	   * Int codes for the kind of document, meant to be compared with the value that getType
	   * returns.
	   */
	  public static final int STANDARD = 1;
	  
	  public static final int COMPATIBLE = 2;
	  
	  public int getType();
	  
	  public String getSqlText();
	  
	  public Descriptor[] getDescriptors();
	  
	  public Descriptor getDescriptorById(String descriptorId);
	  
	  public Diagrams getAllDiagrams();
	  
	  public Diagram getDiagramByName(String diagramName);
	  
	  public Diagram getDiagramById(String diagramId);
	  
	  public Nodes getAllNodes();
	  
	  public Node[] getNodesByType(String nodeType);
	  
	  public Node getNodeById(String id);
	  
	  public AttrView getAttrView(String viewType);
	  
	  public String[] getAttrViewTypes();
	  
	  /**
	   * Returns a raw List, so callers cast the elements themselves; both the node and the diagram
	   * are passed in.
	   */
	  public List getLeftSiblingNodes(Node node, Diagram diagram);
	  
	  public List getRightSiblingNodes(Node node, Diagram diagram);
}
