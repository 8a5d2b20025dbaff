/*
 * Collection of Label objects with a size, read only through a LabelIterator.
 */
package com.ibm.datatools.dsoe.apg.zos.model.api;

public abstract interface Labels
{
  public abstract int size();
  
  public abstract LabelIterator iterator();
}
