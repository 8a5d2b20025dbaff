package com.ibm.datatools.db2.internal.ui.explorer.actions.popup.util;

import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * Utility used by other classes.
 */
public class ActionUtil {

  private static final String DB2 = "DB2";

  private static final String ZSERIES = "zSeries";

  private static final String LUW = "LUW";

  private static final String V7 = "V7";

  private static final String V8 = "V8";

  private static final String V9 = "V9";

  /**
   * Checks to see if temporal features (such as temporal SQL assist or temporal table wizard) are supported.
   * 
   * @param db instance of Database
   * @return true if temporal features are supported
   */
  public static boolean isTemporalFeatureSupported(Database db) {
    // Vendor and version are matched as substrings, so any vendor text containing both "DB2" and
    // "zSeries" qualifies, and any version text containing V7, V8 or V9 is excluded; every other
    // version is taken as supporting temporal features.
    if (!db.getVendor().contains(DB2)) {
      return false;
    }
    if (!db.getVendor().contains(ZSERIES)) {
      return false;
    }
    if (db.getVersion().contains(V7) || db.getVersion().contains(V8) || db.getVersion().contains(V9)) {   
      return false;
    }      
    return true;
  }
}
