package com.ibm.db2zos.osc.sc.apg.ui.graph;

/**
 * IStyleService.java
 * 
 */

public interface IStyleService {

  /**
   * Gets new IGraph the layout system needs
   * @return the graph 
   */
  public IGraph newLayoutManger();

  /**
   * Gets the node figure based on the style and layout
   * @param node
   * @param style the style of the node drawing
   * @return the NodeFigure
   */
  public AbstractNodeFigure newNodeFigure(INode node, String style);

  /**
   * Release the Color resource and children's resource
   */
  public void releaseResource();
}
