/*
 * Builds table space names from a prefix and a number padded with zeros, and finds the first
 * number, counting up from a start, whose name is not already in a given set.
 */
package com.ibm.datatools.storage.ui.util;

import java.util.HashSet;

public class TableSpaceCommandUtil
{
  public static TableSpaceCommandUtil INSTANCE = new TableSpaceCommandUtil();

  TableSpaceCommandUtil() {}

  public String composeName(String prefix, int tsSuffix)
  {
    String suffix = new String("");
    suffix = new StringBuilder(String.valueOf(suffix)).append(tsSuffix).toString();
    // Pads to at least four digits, so 7 gives 0007 while 12345 is left as it is.
    while (suffix.length() < 4) {
      suffix = new StringBuilder("0").append(suffix).toString();
    }
    return new StringBuilder(String.valueOf(prefix)).append(suffix).toString();
  }

  public int getUniqueTableSpaceSuffix(HashSet names, String prefix, int start) {
    int suffix = start;
    String newName = composeName(prefix, suffix);
    while (names.contains(newName)) {
      suffix++;
      newName = composeName(prefix, suffix);
    }
    return suffix;
  }
}
