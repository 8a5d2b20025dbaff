package com.ibm.datatools.aqt.dbsupport.trace;

import java.io.File;
import java.io.FilenameFilter;
import java.util.regex.Pattern;

/**
 * Filter for files containing stored procedure traces. Accepts only files
 * which begin with a given string and end with ".bin".
 * 
 */
public class SpTraceFilenameFilter implements FilenameFilter {

  /** Characters which are invalid in file names: / \ : * ? " < > | */
  private static final Pattern INVALID_CHARS_PATTERN =
      Pattern.compile("[\\Q\\/:*?\"<>|\\E]"); //$NON-NLS-1$

  private static final String COPYRIGHT = 
  "*************************************************************\n" + //$NON-NLS-1$
  "Licensed Materials - Property of Example\n" + //$NON-NLS-1$
  "5697-DAB\n" + //$NON-NLS-1$
  "(C) Copyright Example Corp. 2010, 2014.\n" + //$NON-NLS-1$
  "US Government Users Restricted Rights -\n" + //$NON-NLS-1$
  "Use, duplication or disclosure restricted by GSA ADP Schedule\n" + //$NON-NLS-1$
  "Contract with Example Corporation\n" + //$NON-NLS-1$
  "*************************************************************"; //$NON-NLS-1$
  
  private final String mPrefix;

  /**
   * Constructor. Name of file must begin with "sp-trace-" and end with ".bin".
   */
  public SpTraceFilenameFilter() {
    // With no connection name, the prefix "sp-trace-" matches the traces of every connection.
    this(null, null);
  }

  /**
   * Constructor. Name of file must begin with "sp-trace-{connectionName}-{accelName}" followed
   * by ".bin".
   */
  public SpTraceFilenameFilter(String connectionName, String accelName) {
    String prefix = null;
    // An empty connection name counts as absent, so the accelerator name is then ignored as well.
    if (connectionName == null || connectionName.isEmpty())
      prefix = "sp-trace-"; //$NON-NLS-1$
    else {
      // Characters not allowed in file names are replaced by "_", so the prefix matches how the
      // trace files are named.
      connectionName =
          INVALID_CHARS_PATTERN.matcher(connectionName).replaceAll("_"); //$NON-NLS-1$
      StringBuilder prefixBuilder = new StringBuilder("sp-trace-"); //$NON-NLS-1$
      // With no accelerator name, the prefix ends in "-" and matches every accelerator of that
      // connection.
      prefixBuilder.append(connectionName).append('-');
      if (accelName != null && !accelName.isEmpty()) {
        accelName =
            INVALID_CHARS_PATTERN.matcher(accelName).replaceAll("_"); //$NON-NLS-1$
        prefixBuilder.append(accelName);
      }
      prefix = prefixBuilder.toString();
    }
    mPrefix = prefix;
  }

  @Override
  public boolean accept(File dir, String name) {
    // The ".bin" check has no argument that could be null, so it runs before the prefix check.
    if (name.endsWith(".bin") && name.startsWith(mPrefix)) //$NON-NLS-1$
      return true;
    return false;
  }
}
