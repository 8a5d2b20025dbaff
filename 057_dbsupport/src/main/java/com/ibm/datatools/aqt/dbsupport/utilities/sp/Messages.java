/*
 * Holds the translatable texts of the stored-procedure utilities as public static String fields,
 * each filled once when the class is loaded, from the message bundle of this package. NLS finds a
 * value by matching the field name to a bundle key, so renaming a field without renaming its key
 * loses its text.
 */
package com.ibm.datatools.aqt.dbsupport.utilities.sp;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * This is a base name, which NLS resolves to a messages.properties file and its locale
	 * variants in this package.
	 */
	private static final String BUNDLE_NAME = "com.ibm.datatools.aqt.dbsupport.utilities.sp.messages"; //$NON-NLS-1$

	private static final String COPYRIGHT = 
		"*************************************************************\n" +  //$NON-NLS-1$
		"Licensed Materials - Property of Acme Software\n" + //$NON-NLS-1$
		"5697-DAB\n" + //$NON-NLS-1$
		"(C) Copyright Acme Software 2010, 2014.\n" + //$NON-NLS-1$
		"US Government Users Restricted Rights -\n" + //$NON-NLS-1$
		"Use, duplication or disclosure restricted by GSA ADP Schedule\n" + //$NON-NLS-1$
		"Contract with Acme Software\n" + //$NON-NLS-1$
		"*************************************************************"; //$NON-NLS-1$

	/**
	 * The part of each name before the underscore belongs to the bundle key too, so it cannot be
	 * dropped or changed without also changing the bundle.
	 */
	public static String AbstractStoredProcUtilities_InvalidDirectory;

	public static String AbstractStoredProcUtilities_MaxTablesTitle;

	public static String AbstractStoredProcUtilities_MaxTablesWarning;

    public static String AbstractStoredProcUtilities_MultiMessage;

    public static String AbstractStoredProcUtilities_TruncatedMessage;

	public static String AbstractStoredProcUtilities_NoOutput;
	
	public static String AbstractStoredProcUtilities_InvalidMsgOut;

	public static String AbstractStoredProcUtilities_NoMessageResult;

	public static String AbstractStoredProcUtilities_WroteTrace;

	public static String StoredProcUtilities_2;
	
	public static String StoredProcUtilities_Connection_profile;

	public static String StoredProcUtilities_SP_PARM_ACCEL_NAME;

	public static String StoredProcUtilities_SP_PARM_IP;

	public static String StoredProcUtilities_SP_PARM_LOCATION;

	public static String StoredProcUtilities_SP_PARM_LOCKMODE;

	public static String StoredProcUtilities_SP_PARM_ONOFF;

	public static String StoredProcUtilities_SP_PARM_Pin;

	public static String StoredProcUtilities_SP_PARM_PLAN;

	public static String StoredProcUtilities_SP_PARM_PORT;

	public static String StoredProcUtilities_SP_PARM_SP;

	public static String VirtualAcceleratorsManagerInformix_Informix;

	public static String VirtualAcceleratorsManagerInformix_VirualAccelerator;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * The constructor is private because the class only holds its static fields and is never
	 * instantiated.
	 */
	private Messages() {
	}
}
