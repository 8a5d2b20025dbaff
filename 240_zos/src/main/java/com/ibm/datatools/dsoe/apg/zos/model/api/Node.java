/*
 * A node in a plan diagram: it knows its type, id, attributes, labels and descriptors, and links
 * up to its parent node, diagram and document. Downward it gives all its children, separate H and
 * V child lists, and lookups by type or id. It also carries display state that the setters change:
 * selected, collapsed and highlighted.
 */
package com.ibm.datatools.dsoe.apg.zos.model.api;

public abstract interface Node
{
  /**
   * The state codes are distinct powers of two, 1 through 256, so they can be ORed into one int
   * without clashing; for example COLLAPSED | SELECTED gives 10, and 10 & COLLAPSED is nonzero.
   */
  public static final int NORMAL = 1;
  
  public static final int COLLAPSED = 2;
  
  public static final int MOUSEOVER = 4;
  
  public static final int SELECTED = 8;
  
  public static final int HILIGHTED = 16;
  
  public static final int EDGEHILIGHTED = 32;
  
  public static final int HIDDEN = 64;
  
  public static final int LEFT_COLLAPSED = 128;
  
  public static final int BELOW_COLLAPSED = 256;
  
  public abstract String getNodeType();
  
  public abstract String[] getNodeDetailType();
  
  public abstract boolean needToCollectStats();
  
  public abstract String getNodeId();
  
  public abstract int getState();
  
  public abstract Descriptor getDescriptor();
  
  public abstract Descriptor[] getDescriptorsByType(String type);
  
  public abstract String getAttrValueByName(String name);
  
  public abstract Attributes getAttributes();
  
  public abstract Node getParentNode();
  
  public abstract Node[] getChildNodes();
  
  /**
   * The H and V getters each have a ByType form, mirroring getChildNodes and getChildNodesByType.
   */
  public abstract Node[] getHChildNodes();
  
  public abstract Node[] getVChildNodes();
  
  public abstract Node[] getChildNodesByType(String type);
  
  public abstract Node[] getHChildNodesByType(String type);
  
  public abstract Node[] getVChildNodesByType(String type);
  
  public abstract Node getChildNodeById(String id);
  
  public abstract String getLabelTextByType(String type);
  
  public abstract Diagram getParentDiagram();
  
  public abstract APGDocument getParentDocument();
  
  public abstract boolean isSelected();
  
  public abstract void setSelected(boolean selected);
  
  public abstract boolean isCollapsed();
  
  public abstract boolean isLeftCollapsed();
  
  public abstract boolean isBelowCollapsed();
  
  /**
   * Unlike setSelected and setHilited, the collapse and expand setters take no argument, so each
   * call moves the node to one fixed state.
   */
  public abstract void setCollapsed();
  
  public abstract void setExpanded();
  
  public abstract void setLeftCollapsed();
  
  public abstract void setBelowCollapsed();
  
  public abstract boolean isHilited();
  
  public abstract void setHilited(boolean hilited);
  
  public abstract boolean isEdgeHilited();
  
  public abstract void setEdgeHilited(boolean edgeHilited);
  
  public abstract boolean isVENode();
  
  public abstract boolean isVDB2RNode();
  
  public abstract boolean isVDB2Node();
  
  public abstract boolean isIXMNode();
  
  public abstract Labels getLabels();
}
