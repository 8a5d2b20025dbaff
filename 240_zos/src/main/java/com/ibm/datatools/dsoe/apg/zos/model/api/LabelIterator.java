/*
 * Forward-only cursor over Label objects; check hasNext before each next.
 */
package com.ibm.datatools.dsoe.apg.zos.model.api;

public abstract interface LabelIterator
{
  public abstract Label next();
  
  public abstract boolean hasNext();
}
