package com.ibm.datatools.dsoe.apg.zos.model.api;

/**
 * A diagram of an access plan graph document: a tree of nodes under its root node.
 */
public abstract interface Diagram
{
  public abstract String getDiagramId();
  
  public abstract String getDiagramName();
  
  public abstract int getSeqNo();
  
  public abstract Node getRootNode();
  
  public abstract Node[] getNodesByType(String nodeType);
  
  public abstract Node getNodeById(String id);
  
  public abstract Nodes getAllNodes();
  
  public abstract APGDocument getParentDocument();
}
