package com.ibm.datatools.dse.ui.internal.objectlist.prop;

/**
 * The properties shown for one container type of a vendor and version, with how they are displayed.
 */
public interface IPropertiesForContainerType
{
  public PropertyDisplayInfo[] propertyDisplayInfo();
  public void setPropertyDisplayInfo(PropertyDisplayInfo[] p_info);
  public String[] propertyIds();
  public String vendor();
  public String version();
}
