/*
 * Looks up localized strings in one resource bundle, loaded once when the class initializes. A
 * missing key does not throw; it comes back wrapped in exclamation marks, so key "abc" yields
 * "!abc!".
 */
package com.ibm.datatools.db2.internal.ui.connection.dialogs;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages {
  private static final String BUNDLE_NAME = "com.ibm.datatools.db2.internal.ui.connection.dialogs.messages"; //$NON-NLS-1$

  private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

  /**
   * The private constructor keeps the class static-only.
   */
  private Messages() {
    super();
  }

  public static String getString(String key) {
    try {
      return RESOURCE_BUNDLE.getString(key);
    } catch (MissingResourceException e) {
      return '!' + key + '!';
    }
  }
}
