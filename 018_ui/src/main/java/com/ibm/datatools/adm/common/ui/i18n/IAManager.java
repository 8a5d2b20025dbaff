package com.ibm.datatools.adm.common.ui.i18n;

import com.ibm.datatools.adm.common.ui.Copyright;

import org.eclipse.osgi.util.NLS;

/**
 * Internationalization manager
 */
public class IAManager extends NLS {

	// The path to the message.properties file.
	private static final String BUNDLE_NAME = "com.ibm.datatools.adm.common.ui.i18n.messages";//$IGNORE-I18N$ //$NON-NLS-1$
	
	/**
	 * NLS fills each of these fields from the bundle key of the same name, so renaming a field
	 * needs the matching key renamed too.
	 */
	public static String CONNECTION_TITLE;
	public static String HOSTNAME_TITLE;
	public static String CONNECTIONNAME_TITLE;
	public static String INSTANCE_TITLE;
	public static String DATABASENAME_TITLE;
	public static String PORTNUMBER_TITLE;
	public static String DATABASEVENDOR_TITLE;
	public static String USERID_TITLE;
	public static String DATABASEVERSION_TITLE;
	public static String UNKNOWN;	
	
	/**
	 * @return copyright string
	 */
	public static String copyright() {
		return Copyright.IBM_COPYRIGHT;
	}

	/*
	 * Loads the specified properties file. The properties
	 * file provides the text that shows up in the Java
	 * code.
	 */
	static {
		// Runs once when the class loads, so every message field is set before any caller reads
		// it.
		NLS.initializeMessages(BUNDLE_NAME, IAManager.class);
	}
}
