/*
 * Holds the translated strings of this package as public static fields, filled once when the class
 * is first loaded from the resource bundle named by BUNDLE_NAME.
 */
package com.ibm.datatools.aqt.dse.actions;

import org.eclipse.osgi.util.NLS;

/**
 * The NLS utility class for this package.
 * <p/>
 * Externalised strings(I18N).
 * 
 */
@SuppressWarnings("nls")
public class Messages extends NLS {
	/**
	 * Base name of the properties bundle, given without locale suffix or file extension.
	 */
	private static final String BUNDLE_NAME = "com.ibm.datatools.aqt.dse.actions.messages";//$NON-NLS-1$

	private static final String COPYRIGHT =
		"*************************************************************\n" +//$NON-NLS-1$
		"Licensed Materials - Property of IBM\n" +//$NON-NLS-1$
		"5697-DA7\n" +//$NON-NLS-1$
		"(C) Copyright IBM Corp. 2010, 2017.\n" +//$NON-NLS-1$
		"US Government Users Restricted Rights -\n" +//$NON-NLS-1$
		"Use, duplication or disclosure restricted by GSA ADP Schedule\n" +//$NON-NLS-1$
		"Contract with IBM Corporation\n" +//$NON-NLS-1$
		"*************************************************************";//$NON-NLS-1$

	/**
	 * Each field name must match a key in the bundle, since NLS assigns the values by field name.
	 */
	public static String Start;
	public static String Stop;
	public static String Immediate;
	public static String Start_Replication;
	public static String Stop_Replication;
	public static String No_Accelerator_is_selected;
	public static String Replication_can_not_be_started;
	public static String Error;
	public static String ChangeAccelerationInDSGAction_0;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private so the class is used only through its static fields.
	 */
	private Messages() {
	}
}
