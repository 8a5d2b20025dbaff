/*
 * Collection of Diagram objects with a size, read only through a DiagramIterator.
 */
package com.ibm.datatools.dsoe.apg.zos.model.api;

public abstract interface Diagrams
{
  public abstract int size();
  
  public abstract DiagramIterator iterator();
}
