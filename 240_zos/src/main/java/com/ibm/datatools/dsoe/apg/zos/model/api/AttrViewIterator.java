/*
 * Iteration over AttrView items: hasNext tells whether next has another.
 */
package com.ibm.datatools.dsoe.apg.zos.model.api;

public abstract interface AttrViewIterator
{
  public abstract AttrView next();
  
  public abstract boolean hasNext();
}
