package com.ibm.datatools.dsoe.vph.zos.model.internal.graph.v12;

import java.util.List;

/**
 * Typed collection of JoinSequenceDiagram whose iterator walks the list from getAllElements.
 */
public class JoinSequenceDiagrams extends VPHBaseElements
{
  
  /**
   * Constructs a join sequence diagrams list.
   * 
   * @param lst the join sequence diagram list.
   */
  public JoinSequenceDiagrams(List lst)
  {
    super(lst);
  }
  
  /**
   * Returns the join sequence diagram iterator.
   * 
   * @return the join sequence diagram iterator.
   */
  public JoinSequenceDiagramIterator iterator()
  {
    return new JoinSequenceDiagramIterator(getAllElements());
  }

}
