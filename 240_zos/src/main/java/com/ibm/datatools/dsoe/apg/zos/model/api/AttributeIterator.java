/*
 * Forward-only cursor over Attribute objects; call hasNext before each next.
 */
package com.ibm.datatools.dsoe.apg.zos.model.api;

public abstract interface AttributeIterator
{
  public abstract Attribute next();
  
  public abstract boolean hasNext();
}
