package com.ibm.db2zos.osc.sc.apg.ui.graph;

/**
 *
 * This interface defines of keys of property change events that happen in IGraph objects.
 *
 */
public interface GraphPropertyKeyConstant {

  /**
   * Used to indicate whether the change is position or offset for bounding rectangle.
   * It's used while firing property change event
   */
  public static final String DIAGRAM_OFFSET_POSITION_CHANGE = "DIAGRAM_OFFSET_POSITION_CHANGE";
  
  /**
   * Used to indicate whether the layout of diagram has been changed. It's used while firing property change event
   */
  public static final String DIAGRAM_LAYOUT_CHANGE = "DIAGRAM_LAYOUT_CHANGE";

}
