/*
 * Iteration over AttrSeq items: hasNext tells whether next has another.
 */
package com.ibm.datatools.dsoe.apg.zos.model.api;

public abstract interface AttrSeqIterator
{
  public abstract AttrSeq next();
  
  public abstract boolean hasNext();
}
