package com.ibm.datatools.metadata.mapping.ui.properties;

import com.ibm.datatools.metadata.mapping.ui.providers.impl.FileWrapperNode;

import org.eclipse.ui.views.properties.tabbed.AbstractTypeMapper;

/**
 * Map the selection to object by resolving to it a meaningful object
 * with which to associate the properties view.
 */
public class ResourcePropertyTypeMapper extends AbstractTypeMapper  {

  /**
   * A FileWrapperNode maps to the class of its wrapped data, so tabs registered for that type
   * apply.
   */
  public Class mapType(Object object)
  {
    if (object instanceof FileWrapperNode) 
    {
      return ((FileWrapperNode)object).getData().getClass();
    }
    
    return super.mapType(object);
  }
}
