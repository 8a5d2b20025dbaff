/*
 * One attribute of a node, holding name, value and type strings and an attribute id.
 */
package com.ibm.datatools.dsoe.apg.zos.model.api;

public abstract interface Attribute
{
  public abstract String getName();
  
  public abstract String getValue();
  
  public abstract String getType();
  
  public abstract String getAttrId();
  
  /**
   * Links the attribute to a descriptor; the two other-value getters give extra strings beside the
   * main value.
   */
  public abstract DescriptorLinkInfo getDescriptorLinkInfo();
  
  public abstract String getOtherValue1();
  
  public abstract String getOtherValue2();
}
