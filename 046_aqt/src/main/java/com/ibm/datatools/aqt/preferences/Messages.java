/*
 * Holds localized labels and messages for the plug-in's preference pages: FTP connection settings,
 * the root page, and the refresh, skew and unsupported-column options. When the class loads, NLS
 * fills each public String field from the bundle entry with the same key.
 */
package com.ibm.datatools.aqt.preferences;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS 
{
  private static final String COPYRIGHT = "*************************************************************\nLicensed Materials - Property of Example\n5697-DA7\n(C) Copyright Example Corp. 2010, 2017.\nUS Government Users Restricted Rights -\nUse, duplication or disclosure restricted by GSA ADP Schedule\nContract with Example Corporation\n*************************************************************";

  /**
   * The NON-NLS marker keeps the bundle name itself from being flagged for translation.
   */
  private static final String BUNDLE_NAME = "com.ibm.datatools.aqt.preferences.messages"; //$NON-NLS-1$

  private Messages()
  {
    // Do not instantiate
  }

  static
  {
    // A field without a matching key gets a placeholder message naming that key instead of staying
    // null, and bundle keys with no field are ignored.
    NLS.initializeMessages(BUNDLE_NAME, Messages.class);
  }

    public static String FtpConfigurationPreferencePage_Address;
    public static String FtpConfigurationPreferencePage_Directory;
    public static String FtpConfigurationPreferencePage_Password;
    public static String FtpConfigurationPreferencePage_Port;
    public static String FtpConfigurationPreferencePage_ServerName;
    public static String FtpConfigurationPreferencePage_SettingsRequired;
    public static String FtpConfigurationPreferencePage_SOCK5;
    public static String FtpConfigurationPreferencePage_UserId;
    public static String FtpConfigurationPreferencePage_UserID2;
    public static String IWArootPreferencePage_ExpandPreferences;
    public static String PP_IWA_ROOT_DESCRIPTION;
    public static String PP_IWA_ROOT_PAGESIZE_OF_IWA;
    public static String ASTERISK_REQUIRED_FIELD;
    public static String AUTOMATICALLY_REFRESH_INFO;
    public static String Check_for_unsupported_columns;
    public static String SHOW_WARNING_IF;    

}
