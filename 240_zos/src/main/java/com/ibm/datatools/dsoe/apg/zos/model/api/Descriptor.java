package com.ibm.datatools.dsoe.apg.zos.model.api;

/**
 * The details of a node or of an object the plan reads (table, index ...): its attributes, their
 * views and the links to other descriptors.
 */
public abstract interface Descriptor
{
  public abstract String getDescriptorType();
  
  public abstract String getDescriptorId();
  
  public abstract String getDescriptorName();
  
  public abstract String[] getChildDescriptorTypes();
  
  public abstract Descriptor[] getChildDescriptorsByType(String descriptorType);
  
  public abstract APGDocument getParentDocument();
  
  public abstract String getAttrValueByName(String attrName);
  
  public abstract Attribute[] getAttrs();
  
  public abstract String getNameTitle();
  
  public abstract String getValueTitle();
  
  public abstract String getOtherTitle1();
  
  public abstract String getOtherTitle2();
  
  public abstract int getNumOfViews();
  
  public abstract String[] getAttrViews();
  
  public abstract DescriptorLinkSet getDescriptorLinkSetByType(String type);
  
  public abstract String[] getDescriptorLinkSetTypes();
  
  public abstract Attributes getAttributes();
  
  public abstract AttrViews getAttributeViews();
}
