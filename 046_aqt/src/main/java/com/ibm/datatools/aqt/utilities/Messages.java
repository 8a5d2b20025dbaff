/*
 * Holds the localized texts of the utilities package. Each public static String field is filled,
 * when the class is first used, with the entry of the same key from the messages bundle.
 */
package com.ibm.datatools.aqt.utilities;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * The base name resolves to messages.properties in this package, along with its locale
	 * variants.
	 */
	private static final String BUNDLE_NAME = "com.ibm.datatools.aqt.utilities.messages"; //$NON-NLS-1$

	public static String DatabaseCacheInitJob_Name;

	public static String LoadMart_0;

	public static String LoadMartJob_0;

	public static String LoadMartJob_1;

	public static String LoadMartJob_2;

	public static String LoadMartJob_3;

	public static String LoadMartJob_4;

	public static String LoadMartJob_5;

	public static String LoadMartJob_6;

	public static String LoadMartJob_DEPLOYING_AND_LOADING;

	public static String LoadMartJob_MART_DEPLOYED_AND_LOADED;

	public static String AQTUtilities_1;
	public static String AQTUtilities_2;
	public static String AQTUtilities_3;
	public static String AQTUtilities_4;
	public static String AQTUtilities_5;
	public static String SpTraceMgr_InvalidProfileName;
	public static String DeployMartUtility_3;
	public static String DatabaseLookupService_NoServiceFromProviderError;
	public static String MartNameUtility_Empty;
	/**
	 * Is bound through NLS.bind with the maximum length, 128, as its first argument.
	 */
	public static String MartNameUtility_TooLong;
	public static String MartNameUtility_FirstCharacter;
	/**
	 * Is bound with the offending character.
	 */
	public static String MartNameUtility_InvalidCharacter;
	/**
	 * Is bound with the mart name that a project folder already has.
	 */
	public static String MartNameUtility_Exists;
	public static String DeployMartUtility_4;
	public static String InformixStoredProcUtilities_ConnectionClosed;
	public static String InformixStoredProcUtilities_WroteTraceFileTo;
	public static String InformixStoredProcUtilities_InvalidDirectory;

	public static String DeployMartJob_0;

	public static String DeployMartUtility_0;

	public static String DeployMartUtility_1;

	public static String DeployMartUtility_2;

	public static String DeployMartUtility_7;

	public static String DeployMartUtility_8;

	public static String CancelLongRunningTaskMsg;

	static {
		// Assigns each field by matching its name to a bundle key, so renaming a field without its
		// key loses the text.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
