package com.ibm.datatools.dse.ui.internal.objectlist.prop;

/**
 * Contributes property types, properties of container types and value providers to a properties provider:
 * setting the provider registers them, types first, then properties, then value providers.
 */
public interface IPropertiesContributor
{
  public void setPropertiesProvider(IPropertiesProvider provider);
  public void registerPropertyTypes();
  public void registerProperties();
  public void registerPropertyValueProviders();
}
