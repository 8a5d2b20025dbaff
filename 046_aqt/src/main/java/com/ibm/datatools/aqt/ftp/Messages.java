/*
 * Holds localized text for socket failures; when the class first loads, the static block fills
 * each public String field from the bundle entry with the same key.
 */
package com.ibm.datatools.aqt.ftp;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS
{
  private static final String BUNDLE_NAME = "com.ibm.datatools.aqt.ftp.messages";
  private static final String COPYRIGHT = "*************************************************************\nLicensed Materials - Property of Example\n5697-DA7\n(C) Copyright Example Corp. 2010, 2017.\nUS Government Users Restricted Rights -\nUse, duplication or disclosure restricted by GSA ADP Schedule\nContract with Example Corporation\n*************************************************************";

  private Messages()
  {
    //To prevent instantiation
  }

  static
  {
    // Bundle keys are matched to field names, so renaming a field needs the same change in the
    // bundle.
    NLS.initializeMessages(BUNDLE_NAME, Messages.class);
  }

  public static String FTPControlSocket_FailedCreateSocket;
  public static String FTPControlSocket_FailedSetTimeout;
}
