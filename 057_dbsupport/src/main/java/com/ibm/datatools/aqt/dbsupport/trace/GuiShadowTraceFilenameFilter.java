package com.ibm.datatools.aqt.dbsupport.trace;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Filter for files containing GUI shadow traces. Accepts only file names which begin
 * with "gui-shadow-trace-" and end with the suffix specified by calling {@link #setSuffix(String)}.
 */
public class GuiShadowTraceFilenameFilter implements FilenameFilter {

  private static final String COPYRIGHT =
      "*************************************************************\n" + //$NON-NLS-1$
      "Licensed Materials - Property of Example\n" + //$NON-NLS-1$
      "5697-DAB\n" + //$NON-NLS-1$
      "(C) Copyright Example Corp. 2010, 2014.\n" + //$NON-NLS-1$
      "US Government Users Restricted Rights -\n" + //$NON-NLS-1$
      "Use, duplication or disclosure restricted by GSA ADP Schedule\n" + //$NON-NLS-1$
      "Contract with Example Corporation\n" + //$NON-NLS-1$
      "*************************************************************"; //$NON-NLS-1$

  /** Traces are stored in files which begin with this string. */
  public static final String GUI_SHADOW_TRACE_PREFIX = "gui-shadow-trace-"; //$NON-NLS-1$
  /** Traces are stored in files which end with this string. */
  public static final String GUI_SHADOW_TRACE_SUFFIX = ".txt"; //$NON-NLS-1$
  /** ZIP archives created from GUI traces are stored in files which end with this string. */
  public static final String GUI_SHADOW_ZIP_SUFFIX = ".zip"; //$NON-NLS-1$
  /** Format of the timestamp which is appended to the file name of traces. */
  public static final String GUI_SHADOW_TRACE_PATTERN = "'" + GUI_SHADOW_TRACE_PREFIX + "'yyyy-MMdd-HHmm-ss-SSS"; //$NON-NLS-1$ //$NON-NLS-2$

  private String mSuffix;

  
  /**
   * Constructor.
   * 
   * @param suffix
   *          final part of the file name which must match for the file name to be accepted.
   * @see #setSuffix(String)
   */
  public GuiShadowTraceFilenameFilter(String suffix) {
    // The suffix must not be null; accept calls endsWith on it. An empty suffix accepts any name
    // with the prefix.
    mSuffix = suffix;
  }

  /**
   * Checks whether the given filename passes this filter.
   */
  @Override
  public boolean accept(File dir, String name) {
    // Both prefix and suffix must match; a name equal to the prefix alone passes only if the
    // suffix is empty.
    if (name.startsWith(GUI_SHADOW_TRACE_PREFIX) && name.endsWith(mSuffix))
      return true;
    return false;
  }

  /**
   * Returns the suffix of the filename which must match for a filename to pass the filter.
   * @see #setSuffix(String)
   */
  public String getSuffix() {
    return mSuffix;
  }

  /**
   * Sets the suffix of the filename which must match for a filename to pass the filter.
   * @see #GUI_SHADOW_TRACE_SUFFIX
   * @see #GUI_SHADOW_ZIP_SUFFIX
   */
  public void setSuffix(String suffix) {
    mSuffix = suffix;
  }
}
