package com.ibm.datatools.dsoe.vph.zos.model.internal.graph.v12;

import java.util.List;

/**
 * Typed collection of JoinGraphEdge whose iterator walks the list held by the base class.
 */
public class JoinGraphEdges extends VPHBaseElements
{
  
  /**
   * Constructs a join graph edges list.
   * 
   * @param lst the join graph edge list.
   */
  public JoinGraphEdges(List lst)
  {
    super(lst);
  }
  
  /**
   * Returns the join graph edge iterator.
   * 
   * @return the join graph edge iterator.
   */
  public JoinGraphEdgeIterator iterator()
  {
    return new JoinGraphEdgeIterator(getAllElements());
  }

}
