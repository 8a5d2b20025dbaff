/*
 * Holds the localized cancel-notice text, which NLS fills from the bundle by field name at class
 * load.
 */
package com.ibm.datatools.aqt.jobs;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS
{
  private static final String BUNDLE_NAME = "com.ibm.datatools.aqt.jobs.messages";

  private Messages()
  {
    //To prevent instantiation
  }

  static
  {
    NLS.initializeMessages(BUNDLE_NAME, Messages.class);
  }

  public static String CancelLongRunningTaskMsg;
}
