/*
 * Names the DB2 LUW instance wizard texts. Several of them are patterns that are filled with
 * NLS.bind or InstanceHelper.formatMessage before they are shown.
 */
package com.ibm.datatools.adm.explorer.db2.luw.ui.i18n;

import org.eclipse.osgi.util.NLS;

/**
 * Holds this plug-in's translated strings. NLS fills each public static String field from the
 * messages.properties entry of the same name in this package.
 */
public class IAManager extends NLS {

	/**
	 * The base name of messages.properties in this package, written as a dotted path.
	 */
	private static final String BUNDLE_NAME = "com.ibm.datatools.adm.explorer.db2.luw.ui.i18n.messages"; //$NON-NLS-1$

	public static String ContextMenuActions_NewUDF;

	public static String LUW_INSTALLATION_LOCATION;

	public static String LUW_INSTALLATION_LOCATION_ERROR;

	public static String AddInstanceWizard_InformationIncorrectTitle;

	/**
	 * The {0} slot receives the reason of the InstanceException that was caught.
	 */
	public static String AddInstanceWizard_InformationIncorrectMessage;

	public static String AddInstanceWizard_AuthenticationIncorrectTitle;

	public static String AddInstanceWizard_AuthenticationIncorrectMessage;

	public static String InstanceWizardPage_VerifyInstanceJob;

	public static String InstanceWizardPage_VerifyInstanceError;

	/**
	 * The {0} slot receives the host name; the result becomes the job's name.
	 */
	public static String InstanceWizardPage_RetrieveInstancesJob;

	public static String InstanceWizardPage_Browse;

	public static String InstanceWizardPage_TestConnection;

	public static String InstanceWizardPage_TestConnectionSucceeded;

	/**
	 * The {0} slot receives the port and {1} the host name.
	 */
	public static String InstanceWizardPage_PortNotReachable;

	/**
	 * The {0} slot receives the host whose operating system came back unknown.
	 */
	public static String InstanceWizardPage_OSNotFound;


	static {
		NLS.initializeMessages(BUNDLE_NAME, IAManager.class);
	}

	/**
	 * No instances are made; the fields are reached statically.
	 */
	private IAManager() {
	}
}
