/*
 * Holds localized UI texts as public static fields that NLS fills from a message bundle when the
 * class loads, each from the key matching its field name. The private constructor means the class
 * is only used through its static fields.
 */
package com.ibm.datatools.teradata.internal.ui.util;

import org.eclipse.osgi.util.NLS;

public final class ResourceLoader extends NLS
{
  private static final String BUNDLE_NAME = "com.ibm.datatools.teradata.ui.l10n.datatoolsTeradataUI";
  public static String CUI_NEWCW_DATABASE_LBL_UI_;
  public static String CUI_NEWCW_HOST_LBL_UI_;
  public static String CUI_NEWCW_CONNECTIONURL_LBL_UI_;
  public static String PROP_COLUMN_COMPRESS_LABEL;
  public static String CMD_COLUMN_COMPRESS_LABEL;
  public static String PROP_COLUMN_COMPRESS_VALUES_LABEL;
  public static String CMD_COLUMN_COMPRESS_VALUES_LABEL;
  public static String PROP_INDEX_PARTITION_BY_LABEL;
  public static String CMD_INDEX_PARTITION_BY_LABEL;
  public static String EXPLORER_JOIN_INDEX;
  public static String TERADATA_ACTIONS_ADD_JOININDEX;
  public static String TERADATA_COMMAND_ADD_JOININDEX;

  /**
   * This runs once, on first access to the class, so fields are filled before readers such as the
   * driver UI contributor's static constants copy them.
   */
  static
  {
    NLS.initializeMessages("com.ibm.datatools.teradata.ui.l10n.datatoolsTeradataUI", ResourceLoader.class);
  }

  private ResourceLoader()
  {
  }
}
