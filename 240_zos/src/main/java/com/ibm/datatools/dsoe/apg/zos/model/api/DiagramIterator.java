/*
 * Forward-only cursor over Diagram objects; check hasNext before each next.
 */
package com.ibm.datatools.dsoe.apg.zos.model.api;

public abstract interface DiagramIterator
{
  public abstract Diagram next();
  
  public abstract boolean hasNext();
}
