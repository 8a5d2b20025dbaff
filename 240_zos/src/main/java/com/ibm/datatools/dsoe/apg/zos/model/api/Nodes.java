/*
 * Collection of Node objects with a size, read only through a NodeIterator;
 * APGDocument.getAllNodes returns one.
 */
package com.ibm.datatools.dsoe.apg.zos.model.api;

public abstract interface Nodes
{
  public abstract int size();
  
  public abstract NodeIterator iterator();
}
