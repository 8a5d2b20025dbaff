/*
 * Looks up UI strings for this package from its "messages" resource bundle, which is loaded once
 * when the class is initialized; a missing key returns a marked placeholder instead of throwing.
 */
package com.ibm.datatools.server.extensions.internal.ui.actions;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages
{
   private static final String BUNDLE_NAME = "com.ibm.datatools.server.extensions.internal.ui.actions.messages";

   private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

   private Messages()
   {
   }

   public static String getString(String key)
   {
      try
      {
         return RESOURCE_BUNDLE.getString(key);
      }
      catch (MissingResourceException e)
      {
         // A missing key "Foo" comes back as "!Foo!", which keeps the UI working and makes the gap
         // visible.
         return '!' + key + '!';
      }
   }
}
