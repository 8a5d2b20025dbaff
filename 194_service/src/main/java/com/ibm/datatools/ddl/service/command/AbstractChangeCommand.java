package com.ibm.datatools.ddl.service.command;

import com.ibm.dbtools.sql.pkey.PKey;

import java.util.ArrayList;
import java.util.Collection;

public abstract class AbstractChangeCommand implements ChangeCommand {
 
  @Override
  public Collection<PKey> pkeys() {
    // Always returns a new single-element list holding pkey(), even when pkey() returns null, so
    // callers never get an empty collection.
    Collection<PKey> pkeys = new ArrayList<PKey>(1);
    PKey pkey = pkey();
    pkeys.add(pkey);
    return pkeys;
  }

  /**
   * Determines whether or not given string is null or empty.
   * 
   * @param string to check
   * @return true if the string is empty or null, false otherwise
   */
  protected static boolean isStringNullOrEmpty(String string) {
    if (string != null) {
      // Trimming first means a whitespace-only string such as "  " counts as empty.
      string = string.trim();
    }
    return (string == null) || (string.length() == 0);
  }

  public static String copyright() {
    return "Licensed Materials - Property of Example Corp. 5724-X85 \ufffd Copyright Example Corp. 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
  }

  
}
