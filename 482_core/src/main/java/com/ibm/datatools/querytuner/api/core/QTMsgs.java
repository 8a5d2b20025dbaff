/*
 * Holds localized message strings for the query tuner API: each public static String field is
 * filled, at class initialization, from the resource bundle named below, matching fields to keys
 * by name.
 */
package com.ibm.datatools.querytuner.api.core;

import org.eclipse.osgi.util.NLS;

public class QTMsgs extends NLS{
	
	private static final String BUNDLE_NAME = "com.ibm.datatools.querytuner.api.core.QTMsgs"; //$NON-NLS-1$

	private QTMsgs() {
	}
	
    public static String CANNOT_INSTANTIATE_QTAPI;
    public static String QT_API_NAME;
    public static String QT_CLASS_LOADED;
    public static String QT_WAQT_API_NAME;
    public static String QT_WORKLOAD_SUMMARY_REPORT_API_NAME;
    public static String QT_TUNING_REPORT_TITLE;
    public static String QT_TUNING_REPORT_GENERATION_TS;
	  

	  /**
	   * Runs once, when the class is first used, so the message fields are populated before any
	   * caller reads them.
	   */
	  static
	  {
	    // initialize resource bundle
	    NLS.initializeMessages(BUNDLE_NAME, QTMsgs.class);
	  }

}
