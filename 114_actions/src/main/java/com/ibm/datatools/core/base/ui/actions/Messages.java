/*
 * Supplies localized text for the properties action through static String fields that NLS fills
 * in.
 */
package com.ibm.datatools.core.base.ui.actions;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
  private static final String BUNDLE_NAME = "com.ibm.datatools.core.base.ui.messages"; //$NON-NLS-1$

  private Messages() {
  }
  
  public static String ShowPropertiesAction_ACTIVATE_PROPERTIES_ERROR;
  public static String ShowPropertiesAction_PROPERTIES;
  
  static {
    // Sets each field from its same-named bundle key when the class loads.
    NLS.initializeMessages(BUNDLE_NAME, Messages.class);    
  }
}
