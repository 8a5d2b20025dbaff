/*
 * Holds the property ids and their display info for one container type, tagged with vendor and
 * version. A null id array becomes an empty one, and missing display info is built with one entry
 * per id at its array position. Getters return the stored arrays themselves, and display info can
 * be replaced later.
 */
package com.ibm.datatools.dse.ui.internal.objectlist.prop;

public class PropertiesForContainerType implements IPropertiesForContainerType
{

  public String vendor;
  public String version;
  public String[] propids;
  public PropertyDisplayInfo[] propdispinfo;

  public PropertiesForContainerType(IPropertyNameProvider p_mgr, String p_vendor, String p_version, String[] p_propids, PropertyDisplayInfo[] p_propdispinfo)
  {
    this.vendor = p_vendor;
    this.version = p_version;
    
    // An empty array keeps the length and the loop below valid when no ids are given.
    if (p_propids != null)
      this.propids = p_propids;
    else
      this.propids = new String[0];
    
    if (p_propdispinfo == null)
    {
      // Each generated entry gets the id's index as its position and a true flag, so the default
      // order follows the id array.
      propdispinfo = new PropertyDisplayInfo[this.propids.length];
      
      int ii=0;
      for(String propid : propids)
      {
        propdispinfo[ii] = new PropertyDisplayInfo(p_mgr, propid, ii, true);
        ii++;
      }
    }
    else
    {
      propdispinfo = p_propdispinfo;
    }
  }
  
  public PropertyDisplayInfo[] propertyDisplayInfo()
  {
    return this.propdispinfo;
  }
  
  /**
   * Stores the caller's array as given, with no copy or length check against propids.
   */
  public void setPropertyDisplayInfo(PropertyDisplayInfo[] p_info)
  {
    this.propdispinfo = p_info;
  }
  
  public String[] propertyIds()
  {
    return propids;
  }

  public String vendor()
  {
    return vendor;
  }

  public String version()
  {
    return version;
  }

  public static String copyright()
  {
    return IPropertiesProvider.IBM_COPYRIGHT;
  }

}
