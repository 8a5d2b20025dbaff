package com.ibm.datatools.dsoe.apg.zos.model.api;

import com.ibm.datatools.dsoe.apg.zos.model.impl.DescriptorImpl;

/**
 * A link from an attribute or a link set to a descriptor of the document, by the descriptor's id
 * (the descriptor itself once the document is read).
 */
public abstract interface DescriptorLinkInfo
{
  public abstract String getDescriptorId();
  
  public abstract String getDescriptorLinkType();
  
  public abstract DescriptorImpl getDescriptor();
  
  public abstract void setDescriptor(Descriptor desc);
}
