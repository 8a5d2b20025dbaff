package com.ibm.datatools.dsoe.vph.zos.model.internal.graph.v12;

import java.util.List;

/**
 * Typed iterator over a list of JoinGraphNode; next() casts every element.
 */
public class JoinGraphNodeIterator extends VPHBaseElementIterator
{
  
  /**
   * Constructs a join graph node iterator.
   */
  public JoinGraphNodeIterator(List lst){
    super(lst);
  }
  
  /**
   * @see VPHBaseElementIterator#nextElement()
   */
  public JoinGraphNode next()
  {
    return (JoinGraphNode) nextElement();
  }

}
