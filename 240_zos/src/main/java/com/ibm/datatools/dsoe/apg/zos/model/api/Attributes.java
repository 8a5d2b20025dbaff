/*
 * Collection of Attribute objects with a size, read only through an AttributeIterator.
 */
package com.ibm.datatools.dsoe.apg.zos.model.api;

public abstract interface Attributes
{
  public abstract int size();
  
  public abstract AttributeIterator iterator();
}
