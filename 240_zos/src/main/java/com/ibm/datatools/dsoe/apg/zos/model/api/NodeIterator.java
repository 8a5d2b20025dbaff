/*
 * Forward-only cursor over Node objects; check hasNext before each next.
 */
package com.ibm.datatools.dsoe.apg.zos.model.api;

public abstract interface NodeIterator
{
  public abstract Node next();
  
  public abstract boolean hasNext();
}
