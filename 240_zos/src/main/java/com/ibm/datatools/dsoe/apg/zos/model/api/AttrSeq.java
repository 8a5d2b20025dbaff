/*
 * One entry in an attribute ordering: an attribute id paired with an integer position.
 */
package com.ibm.datatools.dsoe.apg.zos.model.api;

public abstract interface AttrSeq
{
  public abstract String getAttrId();
  
  public abstract int getOrder();
}
