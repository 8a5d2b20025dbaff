/*
 * Named view over attributes, giving its type and id, the ids of the attributes it holds, their
 * ordering entries and how many it contains.
 */
package com.ibm.datatools.dsoe.apg.zos.model.api;

public abstract interface AttrView
{
  public abstract String getViewType();
  
  public abstract String getViewId();
  
  public abstract String[] getAttrIds();
  
  public abstract AttrSeqs getAttrSeqs();
  
  public abstract int getNumOfAttrsInView();
}
