/*
 * Eclipse NLS fills the public static String fields with localized report titles, loading the
 * bundle named by BUNDLE_NAME when the class loads and matching each key to a field.
 */
package com.ibm.datatools.dsoe.report.common;

import org.eclipse.osgi.util.NLS;

public class ReportNLSMessages extends NLS{
	private static final String BUNDLE_NAME = "com.ibm.datatools.dsoe.report.common.ReportNLSMessages"; //$NON-NLS-1$
	 
    public static String INDEX_REPORT;
    
    public static String TABLE_REPORT;
    
    public static String PREDICATE_REPORT;
    
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, ReportNLSMessages.class);
	}
	private ReportNLSMessages() {
	}

}
