/*
 * Lets the workbench save connection profiles by adapting them to IPersistableElement.
 * getAdapterList advertises that one adapter type. getAdapter wraps the adaptable object in a
 * PersistableConnectionProfileElementFactory only when that type is requested.
 */
package com.ibm.datatools.adm.explorer.ui.workingsets;

import org.eclipse.core.runtime.IAdapterFactory;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.ui.IPersistableElement;

public class ConnectionProfileElementAdapterFactory implements IAdapterFactory {

  /**
   * The same array instance is returned by every getAdapterList call.
   */
  private static Class<?>[] PROPERTIES = new Class[]{IPersistableElement.class};
  
  @SuppressWarnings("unchecked")
  @Override
  public Class[] getAdapterList(){
    return PROPERTIES;
  }
  
  @SuppressWarnings("unchecked")
  public Object getAdapter(Object adaptableObject, Class adapterType)
  {
      if (IPersistableElement.class.equals(adapterType))
      {
          // The cast requires adaptableObject to be an IConnectionProfile; any other object throws
          // ClassCastException here.
          return new PersistableConnectionProfileElementFactory(
                  (IConnectionProfile)adaptableObject);
      }
      
      // Any other adapter type gets null, meaning no adapter.
      return null;
  }

  public static String copyright()
  {
    return "Licensed Materials - Property of Example 5724-X85 \u00a9 Copyright Example Corp. 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
  }
}
