/*
 * Collection of AttrView objects with a size, walked through an AttrViewIterator.
 */
package com.ibm.datatools.dsoe.apg.zos.model.api;

public abstract interface AttrViews
{
  public abstract int size();
  
  public abstract AttrViewIterator iterator();
}
