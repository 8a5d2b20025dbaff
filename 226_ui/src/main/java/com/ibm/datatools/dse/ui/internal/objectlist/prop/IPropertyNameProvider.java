package com.ibm.datatools.dse.ui.internal.objectlist.prop;

/**
 * Gives the display name of a property by its id.
 */
public interface IPropertyNameProvider
{
  public String getPropertyName(String propertyId);
}
