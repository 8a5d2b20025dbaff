/*
 * Typed iterator over a list of join sequence diagrams, as returned by
 * JoinSequenceDiagrams.iterator(), casting each element the base iterator returns.
 */
package com.ibm.datatools.dsoe.vph.zos.model.internal.graph.v12;

import java.util.List;

public class JoinSequenceDiagramIterator extends VPHBaseElementIterator
{
  
  /**
   * Constructs a join sequence diagram iterator.
   */
  public JoinSequenceDiagramIterator(List lst){
    super(lst);
  }
  
  /**
   * @see VPHBaseElementIterator#nextElement()
   */
  public JoinSequenceDiagram next()
  {
    // The cast throws ClassCastException if the list holds anything that is not a
    // JoinSequenceDiagram.
    return (JoinSequenceDiagram) nextElement();
  }

}
