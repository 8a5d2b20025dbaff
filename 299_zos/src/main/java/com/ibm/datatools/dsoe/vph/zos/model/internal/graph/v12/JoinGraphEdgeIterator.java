package com.ibm.datatools.dsoe.vph.zos.model.internal.graph.v12;

import java.util.List;

/**
 * Typed iterator over a list of JoinGraphEdge; a non-edge element in the list fails with
 * ClassCastException on next().
 */
public class JoinGraphEdgeIterator extends VPHBaseElementIterator
{
  /**
   * Constructs a join graph edge iterator.
   */
  public JoinGraphEdgeIterator(List lst){
    super(lst);
  }
  
  /**
   * @see VPHBaseElementIterator#nextElement()
   */
  public JoinGraphEdge next()
  {
    return (JoinGraphEdge) nextElement();
  }
}
