package com.ibm.datatools.dsoe.apg.zos.model.api;

/**
 * A named set of links from a descriptor to other descriptors.
 */
public abstract interface DescriptorLinkSet
{
  public abstract String getName();
  
  public abstract int getNumOfLinks();
  
  public abstract DescriptorLinkInfo[] getLinks();
}
