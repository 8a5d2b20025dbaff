/*
 * Collection of AttrSeq entries with a size, walked through an AttrSeqIterator.
 */
package com.ibm.datatools.dsoe.apg.zos.model.api;

public abstract interface AttrSeqs
{
  public abstract int size();
  
  public abstract AttrSeqIterator iterator();
}
