/*
 * Looks up the user-facing strings for these popup actions in a resource bundle loaded once, when
 * the class initializes.
 */
package com.ibm.datatools.connection.repository.internal.ui.actions.popup;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages {

  private static final String BUNDLE_NAME = "com.ibm.datatools.connection.repository.internal.ui.actions.popup.messages"; //$NON-NLS-1$

  private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

  private Messages() { }

  public static String getString(String key)
  {
    try
    {
      return RESOURCE_BUNDLE.getString(key);
    }
    catch(MissingResourceException e)
    {
      // A missing key does not throw. It comes back wrapped in exclamation marks, so key Foo gives
      // !Foo!.
      String missingString = "!" + key + "!";//$NON-NLS-2$ //$NON-NLS-1$
      return missingString;
    }
  }
}
