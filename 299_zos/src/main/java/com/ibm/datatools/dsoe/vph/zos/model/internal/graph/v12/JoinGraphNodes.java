package com.ibm.datatools.dsoe.vph.zos.model.internal.graph.v12;

import java.util.List;

/**
 * Typed collection of JoinGraphNode with a matching typed iterator.
 */
public class JoinGraphNodes extends VPHBaseElements
{
  
  /**
   * Constructs a join graph nodes list.
   * 
   * @param lst the join graph node list.
   */
  public JoinGraphNodes(List lst)
  {
    super(lst);
  }
  
  /**
   * Returns the join graph node iterator.
   * 
   * @return the join graph node iterator.
   */
  public JoinGraphNodeIterator iterator()
  {
    // The iterator runs over the list returned by getAllElements.
    return new JoinGraphNodeIterator(getAllElements());
  }

}
