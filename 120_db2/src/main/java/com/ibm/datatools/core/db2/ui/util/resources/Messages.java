/*
 * Exposes externalized UI strings as public static fields, which NLS assigns from the named
 * message bundle when the class initializes, matching each field name to a bundle key of the same
 * name.
 */
package com.ibm.datatools.core.db2.ui.util.resources;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

  private static final String BUNDLE_NAME = "com.ibm.datatools.core.db2.ui.util.i10n.messages"; //$NON-NLS-1$
  

  static {
    NLS.initializeMessages(BUNDLE_NAME, Messages.class);
  }

  private Messages() {}

  /**
   * These fields stay non-final so that NLS can assign them by reflection.
   */
  public static String CoreColumnAttributes_Hidden;

  public static String CoreColumnAttributes_inlineLength;

  public static String CoreColumnAttributes_NULLABLE;

  public static String CoreColumnAttributes_ROW_CHANGE_TIMESTAMP;

  public static String CoreColumnAttributes_setHidden;

  public static String CoreColumnAttributes_setInlineLength;

  public static String RestrictOnDrop_restrictOnDrop;

  public static String RestrictOnDrop_setRestrictOnDrop;

}
