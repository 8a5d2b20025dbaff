/*
 * Supplies translated strings: when the class loads, NLS fills each public static String field
 * below from the messages bundle, pairing every field name with a key of the same name.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.internal.i18n;

import org.eclipse.osgi.util.NLS;

/**
 * Translation messages for the helpers
 * 
 * 
 */
public class IAManager extends NLS {
  private static final String BUNDLE_NAME =
      "com.ibm.datatools.adm.command.models.db2.luw.admincommands.internal.i18n.messages"; //$NON-NLS-1$

  /**
   * Renaming any of these fields requires renaming its bundle key too, since NLS matches them by
   * name.
   */
  public static String ONLINE;
  public static String OFFLINE;
  public static String FULL;
  public static String INCREMENTAL;
  public static String DELTA;
  public static String UNKNOWN;
  public static String STANDARD;
  public static String PRIMARY;
  public static String STANDBY;
  static {
    NLS.initializeMessages(BUNDLE_NAME, IAManager.class);
  }
}
